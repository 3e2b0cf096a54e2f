/*
 * Weekly schedule settings: an increment defaulting to 1 and one flag per weekday, plus the
 * inherited intra-day repeat fields.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class ScheduleWeekBean : ScheduleIntraDayBean() {
    var increment: Int = 1
    /**
     * All seven day flags start false, so a new bean has no day selected.
     */
    var monday: Boolean = false
    var tuesday: Boolean = false
    var wednesday: Boolean = false
    var thursday: Boolean = false
    var friday: Boolean = false
    var saturday: Boolean = false
    var sunday: Boolean = false
}
