/*
 * Weekend schedule settings: an increment defaulting to 1, plus inherited intra-day repeat fields.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class ScheduleWeekendBean : ScheduleIntraDayBean() {
    var increment: Int = 1
}
