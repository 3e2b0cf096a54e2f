/*
 * Adds an increment, default 1, and a 31-entry boolean array that starts all false.
 */
package com.evvabex.rest.dto

open class ScheduleMonthSpecificDaysDTO : ScheduleIntraDayDTO() {
    var increment: Int = 1
    var days: BooleanArray = BooleanArray(31)
}
