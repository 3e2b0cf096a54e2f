package com.evvabex.intouch.engine.automation.schedule

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleMonthSpecificDaysBean
import com.evvabex.intouch.engine.utility.incrementDate
import com.evvabex.intouch.engine.utility.permissiveMapper
import org.joda.time.DateTime

/**
 * Runs on the selected days of the month (days[0] is the 1st) at the start time of day: the later
 * selected days of this month, then those of the month increment months on. A selected day that a
 * month lacks (31 in April) is skipped in that month.
 */
class ScheduleMonthSpecificDays(scheduleBean: ScheduleBean) : Schedule(scheduleBean) {
    val scheduleMonthSpecificDaysBean: ScheduleMonthSpecificDaysBean =
        permissiveMapper.readValue(json, ScheduleMonthSpecificDaysBean::class.java)

    fun simulate(endDateTime: DateTime): List<DateTime> = simulateRuns(endDateTime, ::getNextRunDate)

    /** Null when no selected day comes up within 100 steps (e.g. only the 31st, every 12 months from February). */
    private fun getNextRunDate(dtVirtualNow: DateTime): DateTime? {
        applyIntradayStep(dtVirtualNow, scheduleMonthSpecificDaysBean)?.let { return it }
        val days = scheduleMonthSpecificDaysBean.days
        var month = dtVirtualNow.withDayOfMonth(1)
        // The search starts the day after today, so today is never picked again, even before its
        // start time.
        var from = dtVirtualNow.dayOfMonth + 1
        // Bounded to 100 month steps, so a selection no reachable month has ends with null instead
        // of looping forever.
        repeat(100) {
            // Months with 28 to 30 days never reach the later selected days.
            for (day in from..month.dayOfMonth().maximumValue) {
                // Days beyond the end of the list count as not selected.
                if (days.getOrElse(day - 1) { false }) return atStartTime(month.withDayOfMonth(day))
            }
            // month stays on the 1st, so stepping it never clamps to a shorter month's end.
            month = incrementDate(month, scheduleMonthSpecificDaysBean.increment, INTERVAL.MONTHS)
            from = 1
        }
        return null
    }

    /** With no later run the schedule is disabled. */
    override fun reschedule(): Boolean {
        val next = getNextRunDate(DateTime())
        // When disabled, nextExecutionDate keeps its old value; super.reschedule runs in both
        // cases.
        if (next == null) isEnabled = false else nextExecutionDate = next.toDate()
        return super.reschedule()
    }
}
