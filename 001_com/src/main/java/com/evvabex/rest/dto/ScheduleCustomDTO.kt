/*
 * Adds an explicit list of dates, empty by default, to the inherited intra-day fields.
 */
package com.evvabex.rest.dto

import java.util.Date

open class ScheduleCustomDTO : ScheduleIntraDayDTO() {
    var dates: MutableList<Date> = mutableListOf()
}
