package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

/**
 * which is first..fourth, last or secondToLast..fourthToLast; what is day, weekday, weekend or a weekday name.
 */
@Introspected
open class ScheduleMonthRelativeDaysBean : ScheduleIntraDayBean() {
    var increment: Int = 1
    /**
     * Both start empty, so they match none of the listed values until set.
     */
    var which: String = ""
    var what: String = ""
}
