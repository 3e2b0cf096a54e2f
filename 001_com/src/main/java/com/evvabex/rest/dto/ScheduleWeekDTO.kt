/*
 * Adds an increment, default 1, and one flag for each day of the week, all false by default.
 */
package com.evvabex.rest.dto

open class ScheduleWeekDTO : ScheduleIntraDayDTO() {
    var increment: Int = 1
    var monday: Boolean = false
    var tuesday: Boolean = false
    var wednesday: Boolean = false
    var thursday: Boolean = false
    var friday: Boolean = false
    var saturday: Boolean = false
    var sunday: Boolean = false
}
