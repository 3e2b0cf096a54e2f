package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

/**
 * Repeat-within-a-day settings every schedule type shares; interval is MINUTE_INTERVAL or HOUR_INTERVAL.
 */
@Introspected
open class ScheduleIntraDayBean {
    var multiple: Boolean = false
    /**
     * every starts at 1, and interval starts empty, so it matches neither constant until set.
     */
    var every: Int = 1
    var interval: String = ""
    var cutoff: String = ""

    companion object {
            const val MINUTE_INTERVAL = "minute"
            const val HOUR_INTERVAL = "hour"
        }
}
