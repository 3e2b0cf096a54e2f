package com.evvabex.intouch.engine.automation.schedule

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleCustomBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import org.joda.time.DateTime

/** Runs on each of its dates at the start time of day. */
class ScheduleCustom(scheduleBean: ScheduleBean) : Schedule(scheduleBean) {
    val scheduleCustomBean: ScheduleCustomBean = permissiveMapper.readValue(json, ScheduleCustomBean::class.java)

    fun simulate(endDateTime: DateTime): List<DateTime> = simulateRuns(endDateTime, ::getNextRunDate)

    /** Null once the last date has passed. */
    private fun getNextRunDate(dtVirtualNow: DateTime): DateTime? = applyIntradayStep(dtVirtualNow, scheduleCustomBean)
        ?: scheduleCustomBean.dates.map { atStartTime(DateTime(it)) }.filter { it.isAfter(dtVirtualNow) }.minOrNull()

    /** With no later date the schedule is disabled. */
    override fun reschedule(): Boolean {
        // An intraday step wins. Otherwise the next run is the earliest date whose start time is
        // after now, so a date whose start time has passed today no longer counts.
        val next = getNextRunDate(DateTime())
        // When disabled, nextExecutionDate keeps its old value; super.reschedule runs in both
        // cases.
        if (next == null) isEnabled = false else nextExecutionDate = next.toDate()
        return super.reschedule()
    }
}
