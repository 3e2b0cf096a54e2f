/*
 * Counts increment Monday-to-Friday days forward from a moment and sets the start time.
 * getNextRunDate serves both simulate and reschedule.
 */
package com.evvabex.intouch.engine.automation.schedule

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleWeekdayBean
import com.evvabex.intouch.engine.utility.incrementDate
import com.evvabex.intouch.engine.utility.permissiveMapper
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

/** Runs every increment weekdays (Monday to Friday) at the start time of day. */
class ScheduleWeekday(scheduleBean: ScheduleBean) : Schedule(scheduleBean) {
    var scheduleWeekdayBean: ScheduleWeekdayBean = permissiveMapper.readValue(json, ScheduleWeekdayBean::class.java)

    fun simulate(endDateTime: DateTime): List<DateTime> = simulateRuns(endDateTime, ::getNextRunDate)

    private fun getNextRunDate(dtVirtualNow: DateTime): DateTime {
        applyIntradayStep(dtVirtualNow, scheduleWeekdayBean)?.let { return it }
        var day = dtVirtualNow
        // Counts increment weekdays forward; Saturdays and Sundays are not counted.
        repeat(scheduleWeekdayBean.increment) {
            // Each counted step first moves one day, then skips Saturday and Sunday. From Friday
            // with increment 1, the steps run Saturday, Sunday, Monday, giving Monday. From
            // Thursday with increment 2, the result is also Monday.
            do {
                day = incrementDate(day, 1, INTERVAL.DAYS)
            } while (day.dayOfWeek > DateTimeConstants.FRIDAY)
        }
        return atStartTime(day)
    }

    override fun reschedule(): Boolean {
        // reschedule takes its next run from the current time.
        nextExecutionDate = getNextRunDate(DateTime()).toDate()
        return super.reschedule()
    }
}
