package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

/**
 * days holds one flag per day of the month, index 0 for the 1st.
 */
@Introspected
open class ScheduleMonthSpecificDaysBean : ScheduleIntraDayBean() {
    var increment: Int = 1
    /**
     * Thirty-one flags, all false at first; days[30] is the 31st.
     */
    var days: BooleanArray = BooleanArray(31)
}
