/*
 * Custom schedule: a list of explicit dates plus the inherited intra-day repeat settings.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected
import java.util.Date

@Introspected
open class ScheduleCustomBean : ScheduleIntraDayBean() {
    var dates: MutableList<Date> = mutableListOf()
}
