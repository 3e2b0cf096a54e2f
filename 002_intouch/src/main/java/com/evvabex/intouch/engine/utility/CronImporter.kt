package com.evvabex.intouch.engine.utility

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleDayBean
import com.evvabex.intouch.common.beans.ScheduleIntraDayBean
import com.evvabex.intouch.common.beans.ScheduleMonthSpecificDaysBean
import com.evvabex.intouch.common.beans.ScheduleWeekBean
import com.evvabex.intouch.common.beans.ScheduleWeekdayBean
import com.evvabex.intouch.common.beans.ScheduleWeekendBean
import com.evvabex.intouch.engine.database.constants.automation.schedule.mapScheduleNames
import org.joda.time.DateTime

/**
 * Maps a classic 5-field cron line (minute hour day-of-month month day-of-week, then the command)
 * or a macro (@yearly, @monthly, @weekly, @daily, @hourly) to an InTouch schedule: days (every
 * day, or a day-of-month step), weekdays, weekends, weeks (days of the week) or months on days of
 * the month (every n months). The times of a day must be evenly spaced (one run, or runs every n
 * minutes or hours); the month field is * except with days of the month; day of month and day of
 * week cannot both be set. The first run is the next time the line names.
 */
object CronImporter {

    sealed class Result {
        class Ok(val bean: ScheduleBean, val command: String) : Result()
        class Err(val message: String) : Result()
    }

    private val MACROS = mapOf("@yearly" to "0 0 1 1 *", "@annually" to "0 0 1 1 *", "@monthly" to "0 0 1 * *",
        "@weekly" to "0 0 * * 0", "@daily" to "0 0 * * *", "@midnight" to "0 0 * * *", "@hourly" to "0 * * * *")

    fun fromCron(cron: String): Result {
        // A blank line splits into one empty word and fails the 5-field check.
        val words = cron.trim().split(Regex("\\s+"))
        val macro = MACROS[words[0].lowercase()]
        // A macro stands for the five fields, so the command then starts at the second word.
        val fields = macro?.split(" ") ?: words.take(5)
        if (fields.size < 5) return Result.Err("A cron line has 5 fields: minute hour day-of-month month day-of-week")
        return try {
            // NumberFormatException is an IllegalArgumentException too, so a bad number also comes
            // back as Err.
            Result.Ok(toSchedule(fields), words.drop(if (macro != null) 1 else 5).joinToString(" "))
        } catch (ex: IllegalArgumentException) {
            Result.Err(ex.message ?: "Invalid cron expression")
        }
    }

    /** The values of a field within min..max: *, n, a-b, each with an optional /step, comma-separated. */
    private fun values(field: String, min: Int, max: Int, name: String): List<Int> = field.split(",").flatMap { part ->
        val range = part.substringBefore("/")
        // A step that is not a number becomes 0 and fails the check below.
        val step = if (part.contains("/")) part.substringAfter("/").toIntOrNull() ?: 0 else 1
        val bounds = if (range == "*") listOf(min, max)
            else range.split("-").map { it.toIntOrNull() ?: throw IllegalArgumentException("Unsupported $name field '$field'") }
        val from = bounds[0]
        // "n/step" runs to the field's end, as in cron: "5/15" minutes gives 5, 20, 35, 50.
        val to = if (bounds.size > 1) bounds[1] else if (part.contains("/")) max else from
        require(step > 0 && from in min..max && to in min..max && from <= to) { "Invalid $name field '$field' ($min-$max)" }
        (from..to step step).toList()
    }.distinct().sorted()

    /** The even distance between the values, null for one value. */
    private fun evenStep(list: List<Int>, what: String): Int? {
        val steps = list.zipWithNext { a, b -> b - a }.distinct()
        require(steps.size <= 1) { "The $what are not evenly spaced" }
        return steps.firstOrNull()
    }

    private fun toSchedule(f: List<String>): ScheduleBean {
        val minutes = values(f[0], 0, 59, "minute")
        // Times are minutes of the day: "0,30 9-10" gives 540, 570, 600, 630.
        val times = values(f[1], 0, 23, "hour").flatMap { h -> minutes.map { h * 60 + it } }
        val step = evenStep(times, "times of day")
        val byDom = f[2] != "*"
        val byDow = f[4] != "*"
        require(!(byDom && byDow)) { "Day of month and day of week cannot both be set" }
        val doms = values(f[2], 1, 31, "day-of-month")
        // Cron's 0 and 7 both mean Sunday. 7 matches Joda's dayOfWeek, which runs from Monday 1 to
        // Sunday 7.
        val dows = values(f[4], 0, 7, "day-of-week").map { if (it == 0) 7 else it }.toSet()
        val months = values(f[3], 1, 12, "month")
        // One month counts as every 12. "1,4,7,10" is step 3, and 4 × 3 = 12 passes the check
        // below, while "1,2,3" fails it.
        val monthStep = if (months.size == 1) 12 else evenStep(months, "months") ?: 1
        require(months.size == 12 || (byDom && !f[2].startsWith("*/") && months.size * monthStep == 12)) {
            "The month field must be * or every n months with days of the month" }

        val (type, typeBean) = when {
            byDom && f[2].startsWith("*/") -> 1 to ScheduleDayBean().apply { increment = f[2].substringAfter("/").toInt() }
            byDom -> 5 to ScheduleMonthSpecificDaysBean().apply { increment = monthStep; doms.forEach { days[it - 1] = true } }
            dows == (1..5).toSet() -> 3 to ScheduleWeekdayBean()
            dows == setOf(6, 7) -> 4 to ScheduleWeekendBean()
            byDow -> 2 to ScheduleWeekBean().apply {
                monday = 1 in dows; tuesday = 2 in dows; wednesday = 3 in dows; thursday = 4 in dows
                friday = 5 in dows; saturday = 6 in dows; sunday = 7 in dows
            }
            else -> 1 to ScheduleDayBean()
        }
        if (step != null) with(typeBean as ScheduleIntraDayBean) {
            multiple = true
            // A step in whole hours is kept in hours: 120 minutes is every 2 hours, while 90 stays
            // 90 minutes.
            interval = if (step % 60 == 0) ScheduleIntraDayBean.HOUR_INTERVAL else ScheduleIntraDayBean.MINUTE_INTERVAL
            every = if (step % 60 == 0) step / 60 else step
            // The cutoff is the last time of the day, e.g. 17:30 for "0,30 9-17".
            cutoff = String.format("%02d:%02d", times.last() / 60, times.last() % 60)
        }

        val now = DateTime()
        // Looks a little over two years ahead. A day that its month never has, such as 31
        // February, finds nothing and gives the error.
        val first = (0..800).asSequence().map { now.withTimeAtStartOfDay().plusDays(it) }
            .filter { it.monthOfYear in months && (!byDom || it.dayOfMonth in doms) && (!byDow || it.dayOfWeek in dows) }
            .flatMap { day -> times.asSequence().map { day.plusMinutes(it) } }
            .firstOrNull { it.isAfter(now) } ?: throw IllegalArgumentException("The cron line names no date")
        return ScheduleBean().apply {
            scheduleType = type
            scheduleTypeName = mapScheduleNames.getValue(type)
            enabled = true
            json = permissiveMapper.writeValueAsString(typeBean)
            // The start date is the first run's day at the day's first time.
            startDate = first.withTimeAtStartOfDay().plusMinutes(times[0]).toDate()
            nextExecutionDate = first.toDate()
        }
    }
}
