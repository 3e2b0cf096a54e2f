/*
 * Each case builds a schedule of one type number from a JSON rule and a start date, then asks it
 * for every run up to an end date. The results are compared as "MM-dd HH:mm" strings with dates
 * worked out by hand. Types 1 to 7 cover days with optional repeats inside a day, weekly by
 * weekday, weekdays, weekends, months by day number, months by relative day, and a list of custom
 * dates.
 */
package com.evvabex.intouch.engine.automation.schedule

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.engine.database.automation.schedule.DBSchedule
import org.joda.time.DateTime
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** The run dates each schedule kind works out, against dates worked out by hand (1 Jan 2030 is a Tuesday). */
class ScheduleRulesTest {

    /**
     * simulate is looked up by reflection with a single DateTime parameter, and its result is cast
     * unchecked. nextExecutionDate starts at the start date, and the first run the tests expect is
     * the start itself.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runs(type: Int, json: String, start: String, end: String): List<String> {
        val bean = ScheduleBean().apply {
            scheduleType = type; this.json = json; enabled = true
            startDate = DateTime.parse(start).toDate(); nextExecutionDate = startDate
        }
        val schedule = DBSchedule.toSchedule(bean)
        val dates = schedule.javaClass.getMethod("simulate", DateTime::class.java).invoke(schedule, DateTime.parse(end)) as List<DateTime>
        return dates.map { it.toString("MM-dd HH:mm") }
    }

    @Test
    fun `days, and minutes and hours within a day`() {
        assertEquals(listOf("01-07 09:00", "01-09 09:00", "01-11 09:00", "01-13 09:00"),
            runs(1, """{"increment":2}""", "2030-01-07T09:00", "2030-01-14T00:00"))
        // The cutoff is inclusive. Every 20 minutes from 09:00 up to 10:00 gives four runs, the
        // next day restarts at 09:00, and the end at 09:30 excludes 09:40.
        assertEquals(listOf("01-07 09:00", "01-07 09:20", "01-07 09:40", "01-07 10:00", "01-08 09:00", "01-08 09:20"),
            runs(1, """{"increment":1,"multiple":true,"every":20,"interval":"minute","cutoff":"10:00"}""", "2030-01-07T09:00", "2030-01-08T09:30"))
        // 21:00 is past the 18:00 cutoff, so after 17:00 the next run is 09:00 the following day.
        assertEquals(listOf("01-07 09:00", "01-07 13:00", "01-07 17:00", "01-08 09:00"),
            runs(1, """{"increment":1,"multiple":true,"every":4,"interval":"hour","cutoff":"18:00"}""", "2030-01-07T09:00", "2030-01-08T12:00"))
    }

    @Test
    fun `weekdays, weekends and weeks`() {
        // 11 Jan is a Friday. Every second weekday gives Tue 15, Thu 17 and Mon 21, with weekends
        // not counted.
        assertEquals(listOf("01-11 09:00", "01-15 09:00", "01-17 09:00", "01-21 09:00"),
            runs(3, """{"increment":2}""", "2030-01-11T09:00", "2030-01-22T00:00"))
        assertEquals(listOf("01-12 08:30", "01-13 08:30", "01-26 08:30", "01-27 08:30"),
            runs(4, """{"increment":2}""", "2030-01-12T08:30", "2030-02-01T00:00"))
        assertEquals(listOf("01-07 09:00", "01-09 09:00", "01-14 09:00", "01-16 09:00"),
            runs(2, """{"increment":1,"monday":true,"wednesday":true}""", "2030-01-07T09:00", "2030-01-20T00:00"))
    }

    @Test
    fun `months by specific days and by relative days, and custom dates`() {
        // Index i stands for day i+1, so this marks the 1st and the 15th. Every second month from
        // 15 Jan gives 1 and 15 March, then 1 May.
        val days = BooleanArray(31).also { it[0] = true; it[14] = true }.joinToString(",")
        assertEquals(listOf("01-15 09:00", "03-01 09:00", "03-15 09:00", "05-01 09:00"),
            runs(5, """{"increment":2,"days":[$days]}""", "2030-01-15T09:00", "2030-05-10T00:00"))
        val only31st = BooleanArray(31).also { it[30] = true }.joinToString(",")
        // February and April have no 31st, so they get no run rather than one on their last day.
        assertEquals(listOf("01-31 09:00", "03-31 09:00", "05-31 09:00"),
            runs(5, """{"increment":1,"days":[$only31st]}""", "2030-01-31T09:00", "2030-06-15T00:00"))
        assertEquals(listOf("01-08 09:00", "02-12 09:00", "03-12 09:00"),
            runs(6, """{"increment":1,"which":"second","what":"tuesday"}""", "2030-01-08T09:00", "2030-03-31T00:00"))
        // 31 Mar is a Sunday, so March's last weekday is Friday 29.
        assertEquals(listOf("01-31 18:00", "02-28 18:00", "03-29 18:00"),
            runs(6, """{"increment":1,"which":"last","what":"weekday"}""", "2030-01-31T18:00", "2030-04-15T00:00"))
        // The dates are given unsorted as midnight millis. Runs come back sorted and at the
        // start's time, 07:15.
        val dates = listOf("2030-01-09", "2030-02-02", "2030-01-20").joinToString(",") { "${DateTime.parse(it).millis}" }
        assertEquals(listOf("01-09 07:15", "01-20 07:15", "02-02 07:15"),
            runs(7, """{"dates":[$dates]}""", "2030-01-09T07:15", "2030-12-31T00:00"))
    }
}
