package com.evvabex.intouch.engine.automation.schedule

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleWeekendBean
import com.evvabex.intouch.engine.utility.incrementDate
import com.evvabex.intouch.engine.utility.permissiveMapper
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants.SATURDAY
import org.joda.time.DateTimeConstants.SUNDAY

/** Runs on the Saturday and Sunday of every increment-th weekend at the start time of day. */
class ScheduleWeekend(scheduleBean: ScheduleBean) : Schedule(scheduleBean) {
    var scheduleWeekendBean: ScheduleWeekendBean = permissiveMapper.readValue(json, ScheduleWeekendBean::class.java)

    fun simulate(endDateTime: DateTime): List<DateTime> = simulateRuns(endDateTime, ::getNextRunDate)

    private fun getNextRunDate(dtVirtualNow: DateTime): DateTime {
        // When applyIntradayStep gives a time, it is the next run and the weekend step below is
        // skipped.
        applyIntradayStep(dtVirtualNow, scheduleWeekendBean)?.let { return it }
        // Saturday goes on to its Sunday; Sunday goes to the Saturday increment weeks on, as
        // ScheduleWeek wraps; a weekday goes to the coming Saturday.
        val day = when (dtVirtualNow.dayOfWeek) {
            SATURDAY -> incrementDate(dtVirtualNow, 1, INTERVAL.DAYS)
            // minusDays(1) steps back to the weekend's Saturday first, so the result is always a
            // Saturday. With increment 2, a Sunday leads to the Saturday 13 days later.
            SUNDAY -> incrementDate(dtVirtualNow.minusDays(1), scheduleWeekendBean.increment, INTERVAL.WEEKS)
            else -> incrementDate(dtVirtualNow, SATURDAY - dtVirtualNow.dayOfWeek, INTERVAL.DAYS)
        }
        return atStartTime(day)
    }

    override fun reschedule(): Boolean {
        nextExecutionDate = getNextRunDate(DateTime()).toDate()
        return super.reschedule()
    }
}
