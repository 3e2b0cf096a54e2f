/*
 * Checks that CronImporter maps five-field cron lines, an optional trailing command and @
 * shortcuts to schedule beans, and that TaskSchedulerImporter maps an XML export to a bean and a
 * command line. Each importer returns either Ok, with the bean and command, or Err. The tests
 * check the schedule type, the JSON settings text and the first run date, and never look inside an
 * Err.
 */
package com.evvabex.intouch.engine.utility

import org.joda.time.DateTime
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Cron lines and Task Scheduler exports mapped to schedules, and the lines they refuse. */
class ScheduleImportTest {

    /**
     * The cast throws ClassCastException when the line is refused, so this helper is only used for
     * lines expected to parse.
     */
    private fun cron(line: String) = CronImporter.fromCron(line) as CronImporter.Result.Ok

    @Test
    fun `cron lines become schedules whose first run is the next time they name`() {
        // Minute 30, hour 9, Monday to Friday; whatever follows the five fields is kept as the
        // command.
        val weekdays = cron("30 9 * * 1-5 /usr/bin/backup.sh --all")
        assertEquals(3, weekdays.bean.scheduleType)
        assertEquals("/usr/bin/backup.sh --all", weekdays.command)
        val next = DateTime(weekdays.bean.nextExecutionDate)
        // In Joda, dayOfWeek 1 to 5 is Monday to Friday, and the first run must lie in the future.
        assertTrue(next.isAfterNow && next.dayOfWeek <= 5 && next.toString("HH:mm") == "09:30")
        // Every 15 minutes during hours 9 to 17 becomes one repeating run that starts at 09:00 and
        // is cut off at 17:45, the last quarter hour inside hour 17.
        val quarterHours = cron("*/15 9-17 * * *").bean
        assertEquals(1, quarterHours.scheduleType)
        assertTrue(quarterHours.json.contains("\"multiple\":true") && quarterHours.json.contains("\"every\":15") &&
                quarterHours.json.contains("\"interval\":\"minute\"") && quarterHours.json.contains("\"cutoff\":\"17:45\""))
        assertEquals("09:00", DateTime(quarterHours.startDate).toString("HH:mm"))
        // Months 1, 4, 7 and 10 are three apart, which gives the increment 3; monthOfYear % 3 == 1
        // holds for exactly those months.
        val quarterly = cron("0 6 1,15 1,4,7,10 *").bean
        assertEquals(5, quarterly.scheduleType)
        assertTrue(quarterly.json.contains("\"increment\":3"))
        assertTrue(DateTime(quarterly.nextExecutionDate).let { it.dayOfMonth in listOf(1, 15) && it.monthOfYear % 3 == 1 })
        assertEquals(2, cron("@weekly").bean.scheduleType)
        // Refused shapes: a day of month and a day of week together, a weekday name, an hour list
        // with uneven gaps, a single month, and a line with only three fields.
        for (bad in listOf("0 9 1 * 1", "0 9 * * mon", "0 9,10,12 * * *", "0 9 * 2 *", "0 9 *")) {
            // The line itself is the assertion message, so a failure names the input.
            assertTrue(CronImporter.fromCron(bad) is CronImporter.Result.Err, bad)
        }
    }

    @Test
    fun `a Task Scheduler export becomes a schedule until its end boundary`() {
        // The trigger starts at 08:00, repeats every two hours for eight hours on the last Friday
        // of each month, and stops at its end boundary.
        val xml = """<?xml version="1.0"?><Task xmlns="http://schemas.microsoft.com/windows/2004/02/mit/task"><Triggers>
            <CalendarTrigger><StartBoundary>2031-03-03T08:00:00</StartBoundary><EndBoundary>2031-12-31T00:00:00</EndBoundary>
            <Repetition><Interval>PT2H</Interval><Duration>PT8H</Duration></Repetition>
            <ScheduleByMonthDayOfWeek><Weeks><Week>Last</Week></Weeks><DaysOfWeek><Friday/></DaysOfWeek></ScheduleByMonthDayOfWeek>
            </CalendarTrigger></Triggers><Actions><Exec><Command>C:\jobs\sync.cmd</Command><Arguments>/q</Arguments></Exec></Actions></Task>"""
        val ok = TaskSchedulerImporter.fromXml(xml) as TaskSchedulerImporter.Result.Ok
        assertEquals(6, ok.bean.scheduleType)
        assertEquals(2, ok.bean.expirationType)
        // Command and Arguments are joined with one space.
        assertEquals("C:\\jobs\\sync.cmd /q", ok.command)
        // The cutoff of 16:00 is the 08:00 start plus the PT8H duration, and every 2 comes from
        // the PT2H interval.
        assertTrue(ok.bean.json.contains("\"which\":\"last\"") && ok.bean.json.contains("\"what\":\"friday\"") &&
                ok.bean.json.contains("\"every\":2") && ok.bean.json.contains("\"cutoff\":\"16:00\""))
        // Renaming the trigger element leaves the export without a calendar trigger, and that is
        // refused.
        assertTrue(TaskSchedulerImporter.fromXml(xml.replace("CalendarTrigger", "BootTrigger")) is TaskSchedulerImporter.Result.Err)
    }
}
