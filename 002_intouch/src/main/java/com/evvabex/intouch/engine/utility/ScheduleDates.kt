/*
 * Shifts a Joda DateTime by a count of a Schedule interval, or sets one of its fields, through
 * exhaustive when expressions, so a new interval or property value needs a branch here before it
 * compiles; decrementDate only negates the count.
 */
package com.evvabex.intouch.engine.utility

import com.evvabex.intouch.engine.automation.schedule.Schedule
import org.joda.time.DateTime

/** [dt] moved forward by [amount] of [interval]. */
fun incrementDate(dt: DateTime, amount: Int, interval: Schedule.INTERVAL): DateTime = when (interval) {
    Schedule.INTERVAL.MINUTES -> dt.plusMinutes(amount)
    Schedule.INTERVAL.HOURS -> dt.plusHours(amount)
    Schedule.INTERVAL.DAYS -> dt.plusDays(amount)
    Schedule.INTERVAL.WEEKS -> dt.plusWeeks(amount)
    // Joda clamps to the month's end: January 31 plus one month gives February 28, or 29 in a leap
    // year.
    Schedule.INTERVAL.MONTHS -> dt.plusMonths(amount)
    Schedule.INTERVAL.YEARS -> dt.plusYears(amount)
}

/** [dt] moved back by [amount] of [interval]. */
fun decrementDate(dt: DateTime, amount: Int, interval: Schedule.INTERVAL): DateTime = incrementDate(dt, -amount, interval)

/** [dt] with one of its fields set to [value]. */
fun setDateProperty(dt: DateTime, value: Int, property: Schedule.DATETIME_PROPERTY): DateTime = when (property) {
    Schedule.DATETIME_PROPERTY.MINUTE -> dt.withMinuteOfHour(value)
    Schedule.DATETIME_PROPERTY.SECOND -> dt.withSecondOfMinute(value)
    Schedule.DATETIME_PROPERTY.HOUR -> dt.withHourOfDay(value)
    // A value the month lacks, such as 31 in April, throws instead of rolling over.
    Schedule.DATETIME_PROPERTY.DAY_OF_MONTH -> dt.withDayOfMonth(value)
    Schedule.DATETIME_PROPERTY.DAY_OF_YEAR -> dt.withDayOfYear(value)
    Schedule.DATETIME_PROPERTY.WEEK_OF_YEAR -> dt.withWeekOfWeekyear(value)
    Schedule.DATETIME_PROPERTY.MONTH -> dt.withMonthOfYear(value)
    Schedule.DATETIME_PROPERTY.YEAR -> dt.withYear(value)
}
