/*
 * Computes run times for a schedule that repeats on chosen weekdays every given number of weeks,
 * with the weekday flags and week increment read from the schedule's JSON. getNextRunDate tries an
 * intraday step first and otherwise moves to the next flagged weekday at the start date's time of
 * day. reschedule stores that result as the next execution date before calling the base class.
 * simulate steps forward repeatedly, collects the dates recorded by setDateRan, and then restores
 * the bean state it changed.
 */
package com.evvabex.intouch.engine.automation.schedule

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleWeekBean
import com.evvabex.intouch.engine.database.automation.schedule.DBSchedule
import com.evvabex.intouch.engine.utility.decrementDate
import com.evvabex.intouch.engine.utility.getDateTimeHour
import com.evvabex.intouch.engine.utility.getDateTimeMinutes
import com.evvabex.intouch.engine.utility.getDateTimeSeconds
import com.evvabex.intouch.engine.utility.incrementDate
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.engine.utility.setDateProperty
import org.apache.commons.beanutils.BeanUtils
import org.joda.time.DateTime
import java.math.BigInteger

class ScheduleWeek internal constructor(scheduleBean: ScheduleBean) : Schedule(scheduleBean) {
    var scheduleWeekBean: ScheduleWeekBean

    init {
        // Every later calculation takes its weekday flags and week increment from this bean.
        scheduleWeekBean = permissiveMapper.readValue(json, ScheduleWeekBean::class.java)
    }

    fun simulate(endDateTime: DateTime) : List<DateTime> {
        var nextRunDateTime: DateTime
        val  dtNow = DateTime()

        datesRan.clear()

        /*
			Do not mess with internal variables. ScheduleWeek Objects are transient.
			Since simulate calls setDateRan which will set the nextrun date, we revert all variables to non-simulated
			values.
		*/
        val originalScheduleBean = ScheduleBean()
        // BeanUtils takes the destination first, so this copies from this object into
        // originalScheduleBean; the copy back at the end undoes whatever setDateRan changed.
        BeanUtils.copyProperties(originalScheduleBean, this)

        // An end time that is not after now leaves datesRan empty.
        if (endDateTime.isAfter(dtNow)) {
            nextRunDateTime = DateTime(nextExecutionDate.time)
            if (nextRunDateTime.isBefore(endDateTime)) {
                // A future pending run is recorded as is; a past one counts only under onTimeOnly
                // when compliant, otherwise stepping starts from now.
                if (nextRunDateTime.isAfter(dtNow)) {
                    setDateRan(nextRunDateTime)
                } else if (onTimeOnly) {
                    if (isRuntimeOnlyCompliant(nextRunDateTime)) {
                        setDateRan(nextRunDateTime)
                    }
                } else {
                    nextRunDateTime = dtNow
                }

                while (nextRunDateTime.isBefore(endDateTime)) {
                    // nextActiveDay clears enabled when no weekday is flagged, which ends the loop
                    // instead of producing the same date again.
                    if (!enabled)
                        break

                    nextRunDateTime = getNextRunDate(nextRunDateTime)
                    // A step that lands past endDateTime is not recorded.
                    if (nextRunDateTime.isAfter(endDateTime))
                        break

                    setDateRan(nextRunDateTime)
                }
            }
        }
        BeanUtils.copyProperties(this, originalScheduleBean)

        return datesRan
    }

    private fun getNextRunDate(dtVirtualNow: DateTime) = applyIntradayStep(dtVirtualNow, scheduleWeekBean) ?: nextActiveDay(dtVirtualNow)

    private fun nextActiveDay(dtVirtualNow: DateTime): DateTime {
        var result = DateTime()
        var dtNow = DateTime(dtVirtualNow)
        val nCurrentWeekday = dtNow.dayOfWeek   // 1 == Monday, 7 = Sunday
        var nNextWeekday = 0
        val mask = convertWeek2Mask()

        // With no weekday flagged, the schedule is disabled in the database and in memory, and the
        // current time created above is returned.
        if (mask.toInt()>0) {
            // Search forward for next active weekday
            for (x in nCurrentWeekday+1..7) {
                if (mask.testBit(x)) {
                    nNextWeekday = x
                    break
                }
            }

            // nNextWeekday is still 0 when no later day this week is flagged, so the search wraps
            // to the first flagged day, which may be today.
            if (nNextWeekday < nCurrentWeekday) {
                for (i in 1 .. 7) {
                    if (mask.testBit(i)) {
                        nNextWeekday = i
                        break
                    }
                }
            }

            // Example: on Wednesday (3) with only Monday flagged, the wrap gives 1, so the date
            // goes back two days to Monday and then forward by increment weeks.
            val earlierWeekday = nNextWeekday-nCurrentWeekday < 0
            if (!earlierWeekday) {
                // If only today is flagged, the date advances exactly increment weeks.
                if (nNextWeekday == nCurrentWeekday)
                    dtNow = incrementDate(dtNow, scheduleWeekBean.increment, Schedule.INTERVAL.WEEKS)
                else
                    dtNow = incrementDate(dtNow, nNextWeekday-nCurrentWeekday, INTERVAL.DAYS)
            } else {
                dtNow = decrementDate(dtNow, nCurrentWeekday-nNextWeekday, INTERVAL.DAYS)
                dtNow = incrementDate(dtNow, scheduleWeekBean.increment, Schedule.INTERVAL.WEEKS)
            }

            // The run time of day always comes from startDate, whatever time dtVirtualNow had.
            dtNow = setDateProperty(dtNow, getDateTimeHour(startDate.time), Schedule.DATETIME_PROPERTY.HOUR)
            dtNow = dtNow.withMinuteOfHour(getDateTimeMinutes(startDate.time))
            dtNow = dtNow.withSecondOfMinute(getDateTimeSeconds(startDate.time))

            result = dtNow

        } else {
            DBSchedule.setStatus(id, false)
            enabled = false
        }

        return result
    }

    /**
     * Bit n matches Joda's dayOfWeek n (1 is Monday), so bit 0 stays unused and a non-zero mask
     * means at least one day is flagged.
     */
    private fun convertWeek2Mask() : BigInteger {
        var mask = BigInteger("0")
        with(scheduleWeekBean) {
            if (monday)
                mask=mask.setBit(1)
            if (tuesday)
                mask=mask.setBit(2)
            if (wednesday)
                mask=mask.setBit(3)
            if (thursday)
                mask=mask.setBit(4)
            if (friday)
                mask=mask.setBit(5)
            if (saturday)
                mask=mask.setBit(6)
            if (sunday)
                mask=mask.setBit(7)
        }

        return mask
    }

    override fun reschedule() : Boolean {
        // The next run is computed from the current time, not from the previous execution date.
        val nextRunDate = getNextRunDate(DateTime())
        nextExecutionDate = nextRunDate.toDate()

        return super.reschedule()
    }
}
