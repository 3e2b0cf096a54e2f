/*
 * Parses a Task Scheduler export with a DOM parser and turns its single trigger into a
 * ScheduleBean, plus the command line of its Exec action. fromXml is the entry point and folds
 * every failure into Result.Err. parse picks a type code and bean by the trigger's tag, with
 * calendar and monthStep reading the CalendarTrigger variants. A Repetition then fills the
 * intra-day fields of whichever bean was chosen, before that bean is serialized into the
 * schedule's JSON and the first run is computed from the finished schedule.
 */
package com.evvabex.intouch.engine.utility

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleCustomBean
import com.evvabex.intouch.common.beans.ScheduleDayBean
import com.evvabex.intouch.common.beans.ScheduleIntraDayBean
import com.evvabex.intouch.common.beans.ScheduleMonthRelativeDaysBean
import com.evvabex.intouch.common.beans.ScheduleMonthSpecificDaysBean
import com.evvabex.intouch.common.beans.ScheduleWeekBean
import com.evvabex.intouch.engine.database.automation.schedule.DBSchedule
import com.evvabex.intouch.engine.database.constants.automation.schedule.mapScheduleNames
import java.io.StringReader
import java.time.Duration
import javax.xml.parsers.DocumentBuilderFactory
import org.joda.time.DateTime
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * Maps a Windows Task Scheduler task export to an InTouch schedule: its one trigger (a
 * TimeTrigger is a custom schedule on its date; a CalendarTrigger by day, by week, by month on days
 * of the month or on a week's day of the month) from its StartBoundary, until its EndBoundary, with
 * its Repetition as runs within the day, and the command of its Exec action.
 */
object TaskSchedulerImporter {

    sealed class Result {
        class Ok(val bean: ScheduleBean, val command: String) : Result()
        class Err(val message: String) : Result()
    }

    private val DAYS = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
    private val MONTHS = listOf("January", "February", "March", "April", "May", "June", "July", "August",
        "September", "October", "November", "December")
    /**
     * Keys are the texts of a Week element: "2" maps to "second" and "Last" to "last". Any other
     * text is refused.
     */
    private val WEEKS = mapOf("1" to "first", "2" to "second", "3" to "third", "4" to "fourth", "Last" to "last")

    fun fromXml(xml: String): Result = try {
        // With this feature, any document containing a DOCTYPE fails to parse and ends in the
        // generic Err below.
        val factory = DocumentBuilderFactory.newInstance().apply { setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
        parse(factory.newDocumentBuilder().parse(InputSource(StringReader(xml))).documentElement)
    } catch (ex: IllegalArgumentException) {
        Result.Err(ex.message ?: "Invalid task XML")
    } catch (ex: Exception) {
        Result.Err("The task XML could not be read - ${ex.message}")
    }

    /**
     * getElementsByTagName searches all descendants, so this returns the first match anywhere
     * below in document order, not only a direct child.
     */
    private fun Element.child(name: String): Element? = getElementsByTagName(name).item(0) as Element?

    private fun Element.text(name: String): String? = child(name)?.textContent?.trim()

    /**
     * Returns only element children, skipping text and comment nodes. It is used where the tag
     * name itself is the value, as with the days of the week.
     */
    private fun Element.elements(): List<Element> =
        (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()

    private fun parse(task: Element): Result {
        val triggers = task.child("Triggers")?.elements().orEmpty()
        require(triggers.size == 1) { "The task needs exactly one trigger, it has ${triggers.size}" }
        val trigger = triggers[0]
        val start = DateTime.parse(trigger.text("StartBoundary") ?: throw IllegalArgumentException("The trigger has no StartBoundary"))
        val (type, typeBean) = when (trigger.tagName) {
            "TimeTrigger" -> 7 to ScheduleCustomBean().apply { dates.add(start.withTimeAtStartOfDay().toDate()) }
            "CalendarTrigger" -> calendar(trigger)
            else -> throw IllegalArgumentException("A ${trigger.tagName} has no InTouch schedule equivalent")
        }
        trigger.child("Repetition")?.let { repetition ->
            val every = Duration.parse(repetition.text("Interval")).toMinutes().toInt()
            val until = repetition.text("Duration")?.let { start.plusMinutes(Duration.parse(it).toMinutes().toInt()) }
            with(typeBean) {
                multiple = true
                interval = if (every % 60 == 0) ScheduleIntraDayBean.HOUR_INTERVAL else ScheduleIntraDayBean.MINUTE_INTERVAL
                this.every = if (every % 60 == 0) every / 60 else every
                // The cutoff is the end of repetition as HH:mm when it falls on the start's day of
                // year; it is 23:59 when there is no Duration or the end falls on another day. For
                // example, a start at 08:00 with Duration PT4H gives 12:00.
                cutoff = if (until == null || until.dayOfYear != start.dayOfYear) "23:59" else until.toString("HH:mm")
            }
        }
        val bean = ScheduleBean().apply {
            scheduleType = type
            scheduleTypeName = mapScheduleNames.getValue(type)
            enabled = trigger.text("Enabled") != "false"
            json = permissiveMapper.writeValueAsString(typeBean)
            startDate = start.toDate()
            trigger.text("EndBoundary")?.let { endDate = DateTime.parse(it).toDate(); expirationType = 2 }
        }
        bean.nextExecutionDate = DBSchedule.firstRun(bean)
        val exec = task.child("Exec")
        // Command and Arguments are joined by one space, and a missing part is left out. A task
        // without an Exec element gives an empty command.
        val command = listOfNotNull(exec?.text("Command"), exec?.text("Arguments")).joinToString(" ")
        return Result.Ok(bean, command)
    }

    /**
     * Returns the schedule type code with its bean. It tries ScheduleByDay, ByWeek, ByMonth and
     * ByMonthDayOfWeek in that order, and the first one present wins.
     */
    private fun calendar(trigger: Element): Pair<Int, ScheduleIntraDayBean> {
        trigger.child("ScheduleByDay")?.let {
            return 1 to ScheduleDayBean().apply { increment = it.text("DaysInterval")?.toInt() ?: 1 }
        }
        trigger.child("ScheduleByWeek")?.let { byWeek ->
            val days = byWeek.child("DaysOfWeek")?.elements().orEmpty().map { it.tagName }
            return 2 to ScheduleWeekBean().apply {
                increment = byWeek.text("WeeksInterval")?.toInt() ?: 1
                monday = DAYS[0] in days; tuesday = DAYS[1] in days; wednesday = DAYS[2] in days; thursday = DAYS[3] in days
                friday = DAYS[4] in days; saturday = DAYS[5] in days; sunday = DAYS[6] in days
            }
        }
        trigger.child("ScheduleByMonth")?.let { byMonth ->
            val days = byMonth.child("DaysOfMonth")?.elements().orEmpty().map { it.textContent.trim() }
            require(days.isNotEmpty()) { "The monthly trigger names no day" }
            if ("Last" in days) {
                require(days.size == 1) { "The last day of the month cannot be combined with other days" }
                return 6 to ScheduleMonthRelativeDaysBean().apply { increment = monthStep(byMonth); which = "last"; what = "day" }
            }
            return 5 to ScheduleMonthSpecificDaysBean().apply {
                increment = monthStep(byMonth)
                // Day texts are 1-based, so "15" sets days[14].
                days.forEach { this.days[it.toInt() - 1] = true }
            }
        }
        trigger.child("ScheduleByMonthDayOfWeek")?.let { byDayOfWeek ->
            val weeks = byDayOfWeek.child("Weeks")?.elements().orEmpty().map { it.textContent.trim() }
            val days = byDayOfWeek.child("DaysOfWeek")?.elements().orEmpty().map { it.tagName }
            require(weeks.size == 1 && days.size == 1 && weeks[0] in WEEKS) { "The monthly trigger must name one week and one day" }
            return 6 to ScheduleMonthRelativeDaysBean().apply {
                // The day's tag name, lowercased, gives what (Tuesday becomes "tuesday"), and a
                // Week of "Last" gives which "last".
                increment = monthStep(byDayOfWeek); which = WEEKS.getValue(weeks[0]); what = days[0].lowercase()
            }
        }
        throw IllegalArgumentException("The calendar trigger has no schedule InTouch can map")
    }

    /** Every n months: the trigger's months must be evenly spaced through the year. */
    private fun monthStep(schedule: Element): Int {
        val months = schedule.child("Months")?.elements().orEmpty().map { MONTHS.indexOf(it.tagName) }.sorted()
        if (months.isEmpty() || months.size == 12) return 1
        // Month tag names become sorted 0-based indexes. January, April, July and October give 0,
        // 3, 6, 9 with step 3, and 4 × 3 = 12, so every 3 months. A single month gives step 12.
        // January and March give step 2, but 2 × 2 is not 12, so they are refused.
        val step = if (months.size == 1) 12 else months[1] - months[0]
        require(months.zipWithNext { a, b -> b - a }.all { it == step } && months.size * step == 12) {
            "The months are not every n months" }
        return step
    }
}
