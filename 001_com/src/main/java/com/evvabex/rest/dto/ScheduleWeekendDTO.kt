/*
 * Adds only an increment, default 1, to the inherited intra-day fields.
 */
package com.evvabex.rest.dto

open class ScheduleWeekendDTO : ScheduleIntraDayDTO() {
    var increment: Int = 1
}
