package com.evvabex.intouch.engine.automation.schedule

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleMonthRelativeDaysBean
import com.evvabex.intouch.engine.utility.incrementDate
import com.evvabex.intouch.engine.utility.permissiveMapper
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants.FRIDAY
import org.joda.time.DateTimeConstants.SATURDAY

/**
 * Runs every increment months on one relative day at the start time of day: which (first to
 * fourth, last, secondToLast to fourthToLast) of the days that what names (day, weekday, weekend
 * or a weekday name), e.g. the second Tuesday or the last weekday.
 */
class ScheduleMonthRelativeDays(scheduleBean: ScheduleBean) : Schedule(scheduleBean) {
    val scheduleMonthRelativeDaysBean: ScheduleMonthRelativeDaysBean =
        permissiveMapper.readValue(json, ScheduleMonthRelativeDaysBean::class.java)

    /** 1 counts from the start of the month (first..fourth), -1 from its end (last, ...ToLast). */
    var rollDirection: Int = if (scheduleMonthRelativeDaysBean.which.endsWith("ast")) -1 else 1
    /** 1 (Monday) to 7 (Sunday) when what names a weekday, else 0. */
    var specificDayOfWeek: Int = WEEKDAY_NAMES.indexOf(scheduleMonthRelativeDaysBean.what) + 1
    var anyDay: Boolean = scheduleMonthRelativeDaysBean.what == "day"
    var weekend: Boolean = scheduleMonthRelativeDaysBean.what == "weekend"
    var weekday: Boolean = scheduleMonthRelativeDaysBean.what == "weekday"

    /** 0 for first/last, 1 for second/secondToLast, ... */
    private val position = ORDINALS.indexOf(scheduleMonthRelativeDaysBean.which.removeSuffix("ToLast")).coerceAtLeast(0)

    fun simulate(endDateTime: DateTime): List<DateTime> = simulateRuns(endDateTime, ::getNextRunDate)

    /**
     * specificDayOfWeek is 0 when what is not a weekday name, and no Joda dayOfWeek (1..7) equals
     * it.
     */
    private fun matches(day: DateTime): Boolean = anyDay || day.dayOfWeek == specificDayOfWeek ||
            (weekday && day.dayOfWeek <= FRIDAY) || (weekend && day.dayOfWeek >= SATURDAY)

    /** The day the rule picks in the month of [month], at the start time of day. */
    private fun dayIn(month: DateTime): DateTime {
        val first = month.withDayOfMonth(1)
        // maximumValue is the length of this month (28 to 31), so every day of it is tested.
        val days = (0 until first.dayOfMonth().maximumValue).map { first.plusDays(it) }.filter(::matches)
        // rollDirection is -1 for "last" and each "...ToLast", since both end in "ast"; reversing
        // the list makes position count from the month's end.
        val ordered = if (rollDirection < 0) days.reversed() else days
        // "secondToLast" loses its suffix to give "second", which is position 1, while "last" is
        // not an ordinal and becomes 0. A position past the matches takes the last of them.
        return atStartTime(ordered[position.coerceAtMost(ordered.size - 1)])
    }

    private fun getNextRunDate(dtVirtualNow: DateTime): DateTime {
        applyIntradayStep(dtVirtualNow, scheduleMonthRelativeDaysBean)?.let { return it }
        val thisMonth = dayIn(dtVirtualNow)
        // E.g. second Tuesday, increment 1, on the 20th: this month's pick has passed, so the next
        // run is the second Tuesday of the following month.
        return if (thisMonth.isAfter(dtVirtualNow)) thisMonth
        else dayIn(incrementDate(dtVirtualNow.withDayOfMonth(1), scheduleMonthRelativeDaysBean.increment, INTERVAL.MONTHS))
    }

    override fun reschedule(): Boolean {
        nextExecutionDate = getNextRunDate(DateTime()).toDate()
        return super.reschedule()
    }

    companion object {
        private val ORDINALS = listOf("first", "second", "third", "fourth")
        private val WEEKDAY_NAMES = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
    }
}
