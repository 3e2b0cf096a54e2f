/*
 * Tests schedules through the REST routes. It covers creating each kind with its JSON settings,
 * validation, edits, copy, move, enable and delete, the run-dates preview, cron import, and links
 * to jobs and alerts. A final test runs one schedule live. insert defaults the start to a fixed
 * future Monday at 09:00, so the expected run dates do not depend on today. runDates turns the
 * preview's epoch millis into "MM-dd HH:mm" strings in the JVM's time zone. The live test lowers
 * ServerBean.schedulePolling, starts the server, and stops it in finally.
 */
package com.evvabex.intouch.http

import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.dto.CreateAlertDTO
import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.CreateScheduleDTO
import com.evvabex.intouch.common.dto.UpdateScheduleDTO
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.job.DMJobManager
import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.http.HttpStatus.BAD_REQUEST
import io.micronaut.http.HttpStatus.CONFLICT
import io.micronaut.http.HttpStatus.NO_CONTENT
import io.micronaut.http.MutableHttpRequest
import io.micronaut.http.client.HttpClient
import io.micronaut.http.client.annotation.Client
import io.micronaut.http.client.exceptions.HttpClientResponseException
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import io.micronaut.test.support.TestPropertyProvider
import jakarta.inject.Inject
import org.joda.time.DateTime
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance

/** Schedules through their REST routes on a fresh repository (1 Jan 2030 is a Tuesday). */
@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ScheduleTest : TestPropertyProvider {

    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    private lateinit var token: String

    override fun getProperties(): MutableMap<String, String> {
        ServerFoundationTest.newRepository()
        return mutableMapOf()
    }

    @BeforeAll
    fun login() {
        token = ServerFoundationTest.login(client)
    }

    private fun url(path: String) = "/intouch/$path${if ('?' in path) "&" else "?"}sessionId=$token"
    /**
     * Turns an error reply's exception back into its status, so expected failures compare like
     * successes.
     */
    private fun status(request: MutableHttpRequest<*>): HttpStatus =
        try { client.toBlocking().exchange<Any?, Any>(request as HttpRequest<Any?>).status } catch (ex: HttpClientResponseException) { ex.status }
    private fun list(path: String): List<Map<*, *>> =
        client.toBlocking().retrieve(HttpRequest.GET<Any>(url(path)), List::class.java).map { it as Map<*, *> }
    private fun schedule(name: String) = list("schedule/list").single { it["name"] == name }
    /**
     * The default start is a Monday at 09:00; tests pass their own start when the first run
     * matters.
     */
    private fun insert(name: String, type: String, json: String, start: DateTime = DateTime(2030, 1, 7, 9, 0)) =
        status(HttpRequest.POST(url("schedule/insert"), CreateScheduleDTO().apply {
            this.name = name; scheduleTypeName = type; this.json = json; enabled = true; startDate = start.toDate() }))
    /**
     * Spaces in endDate are hand-encoded as %20; each returned Long is formatted in the JVM's
     * default zone.
     */
    private fun runDates(id: Any?, end: String): List<String> =
        client.toBlocking().retrieve(HttpRequest.GET<Any>(url("schedule/test?scheduleId=$id&endDate=${end.replace(" ", "%20")}")), List::class.java)
            .map { DateTime(it as Long).toString("MM-dd HH:mm") }
    private fun job(name: String): Int {
        assertEquals(NO_CONTENT, status(HttpRequest.POST(url("job/insert-base-in-default"), CreateJobBaseDTO().apply { this.name = name; enabled = true })))
        // insert-base-in-default places the job in the default jobset, hence this path.
        return DMJobManager.getId("Default Project:Default Jobset:$name")
    }

    @Test
    fun `creates schedules of each kind, edits, copies, moves, enables and deletes them`() {
        // Thirty-one flags with indexes 0 and 14 set, meaning the 1st and 15th of the month,
        // joined as "true,false,…" inside the JSON array.
        val days = BooleanArray(31).also { it[0] = true; it[14] = true }.joinToString(",")
        // linkedMapOf keeps insertion order; each entry maps a schedule name to its type name and
        // its JSON settings.
        val kinds = linkedMapOf(
            "every 15 minutes" to ("day" to """{"increment":1,"multiple":true,"every":15,"interval":"minute","cutoff":"17:00"}"""),
            "every 2 hours" to ("day" to """{"increment":1,"multiple":true,"every":2,"interval":"hour","cutoff":"18:00"}"""),
            "every 3 days" to ("day" to """{"increment":3}"""), "weekdays" to ("weekday" to """{"increment":1}"""),
            "weekends" to ("weekend" to """{"increment":2}"""), "mon and thu" to ("week" to """{"increment":1,"monday":true,"thursday":true}"""),
            "1st and 15th" to ("month/specific days" to """{"increment":1,"days":[$days]}"""),
            "last friday" to ("month/relative days" to """{"increment":1,"which":"last","what":"friday"}"""),
            "two dates" to ("custom" to """{"dates":[${DateTime(2030, 1, 7, 0, 0).millis},${DateTime(2030, 2, 1, 0, 0).millis}]}"""))
        // Passing the name as the assertion message shows which kind failed.
        kinds.forEach { (name, kind) -> assertEquals(NO_CONTENT, insert(name, kind.first, kind.second), name) }
        assertEquals(kinds.mapValues { it.value.first }, list("schedule/list").filter { it["name"] in kinds }.associate { it["name"] to it["scheduleTypeName"] })
        // A week schedule with no day chosen, an increment of 0 and an unknown type each give 400,
        // while a taken name gives 409.
        assertEquals(BAD_REQUEST, insert("no day", "week", """{"increment":1}"""))
        assertEquals(BAD_REQUEST, insert("no increment", "day", """{"increment":0}"""))
        assertEquals(BAD_REQUEST, insert("fortnightly", "fortnight", "{}"))
        assertEquals(CONFLICT, insert("weekdays", "weekday", """{"increment":1}"""))

        // A snapshot kept after the rename; the id stays valid for the copy, move, status and
        // delete steps.
        val week = schedule("mon and thu")
        assertEquals(NO_CONTENT, status(HttpRequest.PUT(url("schedule/update"), UpdateScheduleDTO().apply {
            id = week["id"] as Int; name = "mon and fri"; scheduleTypeName = "week"; enabled = true; startDate = DateTime(2030, 1, 7, 9, 0).toDate()
            // The explicit nextExecutionDate, a Friday at 09:00, is stored as given, as the next
            // check shows.
            nextExecutionDate = DateTime(2030, 1, 11, 9, 0).toDate(); json = """{"increment":1,"monday":true,"friday":true}""" })))
        assertEquals(DateTime(2030, 1, 11, 9, 0).millis, schedule("mon and fri")["nextExecutionDate"])
        // The preview starts at the stored next run: that Friday at 09:00, then the following
        // Monday. No further Thursday appears, because the update swapped Thursday for Friday.
        assertEquals(listOf("01-11 09:00", "01-14 09:00"), runDates(week["id"], "2030-01-15 00:00:00"))
        // This update leaves the start date, next run and enabled flag unset and only raises the
        // increment.
        assertEquals(NO_CONTENT, status(HttpRequest.PUT(url("schedule/update"), UpdateScheduleDTO().apply {
            id = schedule("weekdays")["id"] as Int; name = "weekdays"; scheduleTypeName = "weekday"; json = """{"increment":2}""" })))
        assertEquals(NO_CONTENT, status(HttpRequest.POST(url("schedule/copy?scheduleId=${week["id"]}&groupId=${week["groupId"]}"), "")))
        assertEquals("""{"increment":1,"monday":true,"friday":true}""", schedule("mon and fri Copy")["json"])
        // A second copy clashes with the existing "mon and fri Copy", so it gets 409.
        assertEquals(CONFLICT, status(HttpRequest.POST(url("schedule/copy?scheduleId=${week["id"]}&groupId=${week["groupId"]}"), "")))
        status(HttpRequest.POST(url("group/insert"), CreateGroupDTO().apply { name = "nightly"; typeName = "schedule" }))
        val nightly = list("group/list").single { it["name"] == "nightly" }["id"]
        assertEquals(NO_CONTENT, status(HttpRequest.PUT(url("schedule/move?scheduleId=${week["id"]}&groupId=$nightly"), "")))
        assertEquals(listOf("mon and fri"), list("schedule/list-by-groupid?groupId=$nightly").map { it["name"] })
        // Disabling goes through set-status rather than update.
        assertEquals(NO_CONTENT, status(HttpRequest.PUT(url("schedule/set-status?scheduleId=${week["id"]}&enabled=false"), "")))
        assertEquals(false, schedule("mon and fri")["enabled"])
        assertEquals(NO_CONTENT, status(HttpRequest.DELETE<Any>(url("schedule/delete?scheduleId=${week["id"]}"))))
        // A second delete of the same id gives 404.
        assertEquals(HttpStatus.NOT_FOUND, status(HttpRequest.DELETE<Any>(url("schedule/delete?scheduleId=${week["id"]}"))))
        assertEquals(emptyList<Any>(), list("schedule/list-by-groupid?groupId=$nightly"))
    }

    @Test
    fun `the run dates window lists each kind's runs and refuses an end date in the past`() {
        // A weekday schedule with increment 2 that starts on a Friday skips one weekday each step:
        // Friday, Tuesday, Thursday, then Monday, before the end bound.
        insert("fri then every 2nd weekday", "weekday", """{"increment":2}""", DateTime(2030, 1, 11, 9, 0))
        assertEquals(listOf("01-11 09:00", "01-15 09:00", "01-17 09:00", "01-21 09:00"),
            runDates(schedule("fri then every 2nd weekday")["id"], "2030-01-22 00:00:00"))
        // Starting on the month's second Tuesday at 06:30, it runs that day and then on the second
        // Tuesday of the next two months.
        insert("second tuesday", "month/relative days", """{"increment":1,"which":"second","what":"tuesday"}""", DateTime(2030, 1, 8, 6, 30))
        val id = schedule("second tuesday")["id"]
        assertEquals(listOf("01-08 06:30", "02-12 06:30", "03-12 06:30"), runDates(id, "2030-03-31 00:00:00"))
        // An end date in the past is refused with 400.
        assertEquals(BAD_REQUEST, status(HttpRequest.GET<Any>(url("schedule/test?scheduleId=$id&endDate=2020-01-01%2000:00:00"))))
    }

    @Test
    fun `imports a cron line as a schedule`() {
        // The cron line "30 2 * * 1-5" (minute 30, hour 2, days of week 1 to 5) becomes a weekday
        // schedule at 02:30.
        assertEquals(NO_CONTENT, status(HttpRequest.POST(url("schedule/import-cron?name=backup&cron=30%202%20*%20*%201-5"), "")))
        val backup = schedule("backup")
        assertEquals("weekday", backup["scheduleTypeName"])
        val next = DateTime(backup["nextExecutionDate"] as Long)
        // Joda numbers Monday as 1 and Sunday as 7, so dayOfWeek ≤ 5 means a weekday.
        assertTrue(next.isAfterNow && next.dayOfWeek <= 5 && next.toString("HH:mm") == "02:30")
        // "0 9 1 * 1" restricts both the day of month and the day of week, and that mix is refused
        // with 400.
        assertEquals(BAD_REQUEST, status(HttpRequest.POST(url("schedule/import-cron?name=both&cron=0%209%201%20*%201"), "")))
        // Reusing the name "backup" gives 409 even though @daily is a different schedule.
        assertEquals(CONFLICT, status(HttpRequest.POST(url("schedule/import-cron?name=backup&cron=@daily"), "")))
    }

    @Test
    fun `jobs added to a schedule from the job are listed from the schedule`() {
        insert("jobs schedule", "day", """{"increment":1}""")
        val id = schedule("jobs schedule")["id"]
        val jobs = listOf(job("extract"), job("load"))
        // The schedule is linked from the job side, with its id in a JSON list body.
        jobs.forEach { assertEquals(NO_CONTENT, status(HttpRequest.POST(url("job/add-schedules?jobId=$it"), listOf(id)))) }
        assertEquals(setOf("extract", "load"), list("schedule/list-jobs-by-scheduleid?scheduleId=$id").map { it["name"] }.toSet())
        // The link reads back from the job side too.
        assertEquals(listOf("jobs schedule"), list("job/get-schedules-by-id?jobId=${jobs[0]}").map { it["name"] })
    }

    @Test
    fun `adds, lists and removes the alerts of a schedule`() {
        insert("alerted", "day", """{"increment":1}""")
        val id = schedule("alerted")["id"]
        status(HttpRequest.POST(url("alert/insert"), CreateAlertDTO().apply { name = "schedule ran" }))
        val alertId = list("alert/list").single { it["name"] == "schedule ran" }["id"]
        // The reader is created with the pair 14 to this schedule's id, and it still gets 403 on
        // adding and removing alerts.
        val reader = ServerFoundationTest.reader(client, "schedule reader", 14 to id)
        assertEquals(HttpStatus.FORBIDDEN, status(HttpRequest.POST("/intouch/schedule/add-alert?sessionId=$reader&scheduleId=$id&alertId=$alertId", "")))
        assertEquals(NO_CONTENT, status(HttpRequest.POST(url("schedule/add-alert?scheduleId=$id&alertId=$alertId"), "")))
        // Linking the same alert twice gives 409.
        assertEquals(CONFLICT, status(HttpRequest.POST(url("schedule/add-alert?scheduleId=$id&alertId=$alertId"), "")))
        assertEquals(HttpStatus.FORBIDDEN, status(HttpRequest.DELETE<Any>("/intouch/schedule/remove-alert?sessionId=$reader&scheduleId=$id&alertId=$alertId")))
        // list-alerts returns bare alert ids, hence the comparison with listOf(alertId).
        assertEquals(listOf(alertId), client.toBlocking().retrieve(HttpRequest.GET<Any>(url("schedule/list-alerts?scheduleId=$id")), List::class.java))
        assertEquals(NO_CONTENT, status(HttpRequest.DELETE<Any>(url("schedule/remove-alert?scheduleId=$id&alertId=$alertId"))))
        assertEquals(emptyList<Any>(), list("schedule/list-alerts?scheduleId=$id"))
    }

    @Test
    fun `a schedule coming due starts its job once`() {
        // Set on the shared ServerBean before the server starts, so the engine picks the value up
        // when it starts.
        ServerBean.schedulePolling = 1
        val jobId = job("due job")
        // The first run is 3 seconds ahead, so the schedule comes due only after the server is
        // running.
        insert("soon", "day", """{"increment":1}""", DateTime.now().plusSeconds(3))
        val id = schedule("soon")["id"]
        status(HttpRequest.POST(url("job/add-schedules?jobId=$jobId"), listOf(id)))
        // Counts bis_processobj rows with objtype 1 and destobjid equal to the job's id, and uses
        // that as the job's run count.
        val runs = { Dal.single(Dal.query("runs", "SELECT count(*) FROM bis_processobj WHERE objtype = 1 AND destobjid = ?", { it.setInt(1, jobId) }) { it.getInt(1) }).second }
        try {
            status(HttpRequest.POST(url("server/start"), ""))
            val deadline = System.currentTimeMillis() + 20000
            // Polls every 250 ms for up to 20 s until the first run is recorded.
            while (runs() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(250)
            // The extra 3 s lets a second, unwanted run be recorded before the count is required
            // to be exactly 1.
            Thread.sleep(3000)
            assertEquals(1, runs())
            // With an increment of 1 day, the next run must have moved more than 23 hours ahead of
            // now.
            assertTrue(DateTime(schedule("soon")["nextExecutionDate"] as Long).isAfter(DateTime.now().plusHours(23)))
        } finally {
            // Stops the engine even after a failed assertion, so later tests do not find it
            // running.
            status(HttpRequest.POST(url("server/stop"), ""))
        }
    }
}
