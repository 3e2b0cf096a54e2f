/*
 * Base class for every schedule DTO shown, holding mutable multiple, every, interval and cutoff
 * fields plus constants for the minute and hour interval strings.
 */
package com.evvabex.rest.dto

open class ScheduleIntraDayDTO{
    var multiple: Boolean = false
    var every: Int = 1
    /**
     * The two companion constants give the interval strings named here; the empty default matches
     * neither of them.
     */
    var interval: String = ""
    var cutoff: String = ""

    companion object {

        const val MINUTE_INTERVAL = "minute"
        const val HOUR_INTERVAL = "hour"
    }

}
