/*
 * Weekdays starting from Monday; ordinals 0 to 6 index the weekday checkboxes.
 */
package com.evvabex.automation.forms

 enum class DaysOfWeek {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
