/*
 * Parses the day bean from the schedule's json. getNextRunDate serves both simulate and
 * reschedule, and reschedule stores the next run before the superclass step.
 */
package com.evvabex.intouch.engine.automation.schedule

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleDayBean
import com.evvabex.intouch.engine.utility.incrementDate
import com.evvabex.intouch.engine.utility.permissiveMapper
import org.joda.time.DateTime

/** Runs every increment days at the start time of day. */
class ScheduleDay(scheduleBean: ScheduleBean) : Schedule(scheduleBean) {
    var scheduleDayBean: ScheduleDayBean = permissiveMapper.readValue(json, ScheduleDayBean::class.java)

    fun simulate(endDateTime: DateTime): List<DateTime> = simulateRuns(endDateTime, ::getNextRunDate)

    /**
     * A non-null intra-day step wins. Otherwise the date moves on increment days and takes the
     * start time, so increment 2 from a Monday lands on Wednesday.
     */
    private fun getNextRunDate(dtVirtualNow: DateTime): DateTime = applyIntradayStep(dtVirtualNow, scheduleDayBean)
        ?: atStartTime(incrementDate(dtVirtualNow, scheduleDayBean.increment, INTERVAL.DAYS))

    override fun reschedule(): Boolean {
        // Counted from the current time.
        nextExecutionDate = getNextRunDate(DateTime()).toDate()
        return super.reschedule()
    }
}
