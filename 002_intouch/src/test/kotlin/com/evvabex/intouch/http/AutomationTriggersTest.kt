/*
 * Drives alerts, trigger files and AI triggers through the server's REST routes with a blocking
 * HTTP client, using one session token for every test in the class. getProperties builds a fresh
 * repository before the application starts, and login then stores the token that url and list
 * append as sessionId. The CRUD tests create objects and read their ids back by listing or
 * fetching by name. They also check the status codes for invalid, duplicate, missing and forbidden
 * requests. Two tests start the server, wait for the engine to run a linked job, and stop the
 * server in finally. They read the run count from the database or from job activity.
 */
package com.evvabex.intouch.http

import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.dto.CreateAiTriggerDTO
import com.evvabex.intouch.common.dto.CreateAlertDTO
import com.evvabex.intouch.common.dto.CreateCredentialDTO
import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.CreateTriggerFileDTO
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO
import com.evvabex.intouch.common.dto.UpdateAlertDTO
import com.evvabex.intouch.common.dto.UpdateTriggerFileDTO
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetupTest
import java.io.File
import com.evvabex.stubs.AiProviderStandIn
import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.http.MutableHttpRequest
import io.micronaut.http.client.HttpClient
import io.micronaut.http.client.annotation.Client
import io.micronaut.http.client.exceptions.HttpClientResponseException
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import io.micronaut.test.support.TestPropertyProvider
import jakarta.inject.Inject
import java.nio.file.Files
import java.util.Date
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

/** Alerts, trigger files and AI triggers through their REST routes, on a fresh repository. */
@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class AutomationTriggersTest : TestPropertyProvider {

    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    /**
     * Set once in login, which works because the PER_CLASS lifecycle keeps a single instance for
     * every test.
     */
    private lateinit var token: String

    /**
     * Micronaut reads this provider before it starts the application, so the new repository exists
     * before the server opens it; it adds no properties of its own.
     */
    override fun getProperties(): MutableMap<String, String> {
        ServerFoundationTest.newRepository()
        return mutableMapOf()
    }

    @BeforeAll
    fun login() {
        token = ServerFoundationTest.login(client)
    }

    /**
     * Returns the status of a successful exchange; a 4xx or 5xx reply throws
     * HttpClientResponseException instead, so tests that expect an error use status.
     */
    private fun call(request: MutableHttpRequest<*>): HttpStatus = client.toBlocking().exchange<Any?, Any>(request as HttpRequest<Any?>).status
    /**
     * Turns the client's error exception back into its status, so an expected 400, 403, 404 or 409
     * compares like a success.
     */
    private fun status(request: MutableHttpRequest<*>): HttpStatus =
        try { call(request) } catch (ex: HttpClientResponseException) { ex.status }
    /**
     * Joins sessionId with & when the uri already has a query, else with ?: "alert/list" gives
     * /intouch/alert/list?sessionId=…, while "x?groupId=3" gives …&sessionId=…. Each element is
     * cast to a Map.
     */
    private fun list(uri: String): List<Map<*, *>> =
        client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/$uri${if ('?' in uri) "&" else "?"}sessionId=$token"), List::class.java).map { it as Map<*, *> }
    private fun url(path: String) = "/intouch/$path${if ('?' in path) "&" else "?"}sessionId=$token"
    /**
     * single throws unless exactly one alert has this name, so a duplicate name also fails the
     * test.
     */
    private fun alert(name: String) = list("alert/list").single { it["name"] == name }
    private fun get(path: String): Map<*, *> = client.toBlocking().retrieve(HttpRequest.GET<Any>(url(path)), Map::class.java)
    /**
     * The insert status is not checked; the group is fetched back by name and type. Spaces are
     * hand-encoded as %20 because the query is built as text, so "ops alerts" becomes
     * ops%20alerts, and other special characters are not escaped.
     */
    private fun group(name: String, type: String): Map<*, *> {
        call(HttpRequest.POST(url("group/insert"), CreateGroupDTO().apply { this.name = name; typeName = type }))
        return get("group/get-by-name-and-typename?groupName=${name.replace(" ", "%20")}&typeName=${type.replace(" ", "%20")}")
    }

    @Test
    fun `creates, edits, copies, moves and deletes alerts with their subscribers`() {
        // Neither alert names a group, and the next lookup shows they land in "Default Alerts".
        for (n in listOf("disk full", "late run"))
            assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST(url("alert/insert"), CreateAlertDTO().apply { name = n; subject = "$n!"; bodyType = "text" })))
        // A name of only a space is refused with 400, while a name already taken gives 409.
        assertEquals(HttpStatus.BAD_REQUEST, status(HttpRequest.POST(url("alert/insert"), CreateAlertDTO().apply { name = " " })))
        assertEquals(HttpStatus.CONFLICT, status(HttpRequest.POST(url("alert/insert"), CreateAlertDTO().apply { name = "late run" })))
        // A snapshot: later steps keep using its id and its original groupId even after the alert
        // is moved.
        val disk = alert("disk full")
        assertEquals("Default Alerts", disk["groupName"])
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.PUT(url("alert/update"),
            UpdateAlertDTO().apply { id = disk["id"] as Int; name = "disk full"; subject = "Disk"; body = "90%"; bodyType = "html" })))
        assertEquals("90%", alert("disk full")["body"])
        // Copy takes the target group in the query; the copy gets " Copy" appended to its name and
        // keeps the subject set by the update.
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST(url("alert/copy?alertId=${disk["id"]}&groupId=${disk["groupId"]}"), "")))
        assertEquals("Disk", alert("disk full Copy")["subject"])
        val group = group("ops alerts", "alert")
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.PUT(url("alert/move?alertId=${disk["id"]}&groupId=${group["id"]}"), "")))
        assertEquals("ops alerts", alert("disk full")["groupName"])
        // Group id 1 was not created here as an alert group, and moving into it is answered with
        // 404.
        assertEquals(HttpStatus.NOT_FOUND, status(HttpRequest.PUT(url("alert/move?alertId=${disk["id"]}&groupId=1"), "")))

        // The insert status is unchecked; the id is found by listing subscribers by name.
        call(HttpRequest.POST(url("subscriber/insert"), CreateSubscriberDTO().apply { name = "oncall" }))
        val sub = list("subscriber/list").single { it["name"] == "oncall" }["id"]
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST(url("alert/add-subscriber?alertId=${disk["id"]}&subscriberId=$sub"), "")))
        // A second link of the same pair gives 409, so each alert–subscriber pair is stored once.
        assertEquals(HttpStatus.CONFLICT, status(HttpRequest.POST(url("alert/add-subscriber?alertId=${disk["id"]}&subscriberId=$sub"), "")))
        // list-subscribers returns bare subscriber ids rather than objects, hence the comparison
        // with listOf(sub).
        assertEquals(listOf(sub), client.toBlocking().retrieve(HttpRequest.GET<Any>(url("alert/list-subscribers?alertId=${disk["id"]}")), List::class.java))
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.DELETE<Any>(url("alert/remove-subscriber?alertId=${disk["id"]}&subscriberId=$sub"))))
        // Removing a link that no longer exists gives 404.
        assertEquals(HttpStatus.NOT_FOUND, status(HttpRequest.DELETE<Any>(url("alert/remove-subscriber?alertId=${disk["id"]}&subscriberId=$sub"))))

        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.DELETE<Any>(url("alert/delete?alertId=${disk["id"]}"))))
        // Deleting the original leaves its copy: the pair checks that "disk full" is absent and
        // "disk full Copy" is present.
        assertEquals(listOf(false, true), list("alert/list").map { it["name"] }.let { listOf("disk full" in it, "disk full Copy" in it) })
    }

    @Test
    fun `creates, edits, copies, moves, enables and deletes AI triggers with their alerts`() {
        for (n in listOf("summarise logs", "watch costs"))
            assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST(url("aitrigger/insert"), CreateAiTriggerDTO().apply { name = n; prompt = "Look at $n" })))
        // An empty name is refused with 400.
        assertEquals(HttpStatus.BAD_REQUEST, status(HttpRequest.POST(url("aitrigger/insert"), CreateAiTriggerDTO().apply { name = "" })))
        val logs = get("aitrigger/get-by-name?name=summarise%20logs")
        assertEquals("Default AI Triggers", logs["groupName"])
        // rights is a nested map of the caller's permissions on this trigger; the session from
        // login may update.
        assertEquals(true, (logs["rights"] as Map<*, *>)["hasUpdate"])
        // The update fills model, provider, type, credential and skill fields, and the copy below
        // must carry all of these.
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.PUT(url("aitrigger/update"),
            UpdateAiTriggerDTO().apply { id = logs["id"] as Int; name = "summarise logs"; prompt = "Summarise the log"; model = "small"
                provider = "openai"; typeName = "skill"; credentialName = "ai key"; skillName = "digest"; skillInput = "the log" })))
        assertEquals("small", get("aitrigger/get-by-id?aiTriggerId=${logs["id"]}")["model"])
        // Disabling goes through its own route, not through update.
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.PUT(url("aitrigger/set-enabled?aiTriggerId=${logs["id"]}&enabled=false"), "")))
        assertEquals(false, get("aitrigger/get-by-id?aiTriggerId=${logs["id"]}")["enabled"])
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST(url("aitrigger/copy?aiTriggerId=${logs["id"]}&groupId=${logs["groupId"]}"), "")))
        val copy = get("aitrigger/get-by-name?name=summarise%20logs%20Copy")
        // The copy holds the updated values, not the ones first inserted.
        assertEquals(listOf("Summarise the log", "openai", "skill", "ai key", "digest", "the log"),
            listOf("prompt", "provider", "typeName", "credentialName", "skillName", "skillInput").map { copy[it] })
        val group = group("nightly ai", "ai trigger")
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.PUT(url("aitrigger/move?aiTriggerId=${logs["id"]}&groupId=${group["id"]}"), "")))
        // After the move, the new group holds only the original; the default group keeps the copy
        // and the untouched trigger. A set is used there because that listing's order is not
        // asserted.
        assertEquals(listOf("summarise logs"), list("aitrigger/list-by-groupid?groupId=${group["id"]}").map { it["name"] })
        assertEquals(setOf("summarise logs Copy", "watch costs"), list("aitrigger/list-by-groupid?groupId=${logs["groupId"]}").map { it["name"] }.toSet())

        // The job helper links this trigger to a new job in the default jobset.
        val jobId = job("ai follow-up", "add-ai-triggers", listOf(logs["id"]))
        assertEquals(listOf("ai follow-up"), list("aitrigger/list-jobs-by-aitriggerid?aiTriggerId=${logs["id"]}").map { it["name"] })
        // The statuses of these two calls are not checked; the untriggered counts confirm them.
        // Marking the trigger triggered takes the count from 1 to 0, and reset-ai-triggers with
        // the id in the body brings it back to 1.
        call(HttpRequest.PUT(url("job/set-ai-trigger-state-by-id?jobId=$jobId&aiTriggerId=${logs["id"]}&triggered=true"), ""))
        assertEquals(0, DMJobManager.countUntriggeredAiTriggers(jobId))
        call(HttpRequest.PUT(url("job/reset-ai-triggers?jobId=$jobId"), listOf(logs["id"])))
        assertEquals(1, DMJobManager.countUntriggeredAiTriggers(jobId))

        call(HttpRequest.POST(url("alert/insert"), CreateAlertDTO().apply { name = "ai says" }))
        val alertId = alert("ai says")["id"]
        // A second session for a user named "ai reader", given no extra pairs; the add and remove
        // routes refuse it with 403.
        val reader = ServerFoundationTest.reader(client, "ai reader")
        assertEquals(HttpStatus.FORBIDDEN, status(HttpRequest.POST("/intouch/aitrigger/add-alert?sessionId=$reader&aiTriggerId=${logs["id"]}&alertId=$alertId", "")))
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST(url("aitrigger/add-alert?aiTriggerId=${logs["id"]}&alertId=$alertId"), "")))
        // Linking the same alert twice gives 409.
        assertEquals(HttpStatus.CONFLICT, status(HttpRequest.POST(url("aitrigger/add-alert?aiTriggerId=${logs["id"]}&alertId=$alertId"), "")))
        // The reader's refused remove leaves the link in place, as the listing that follows shows.
        assertEquals(HttpStatus.FORBIDDEN, status(HttpRequest.DELETE<Any>("/intouch/aitrigger/remove-alert?sessionId=$reader&aiTriggerId=${logs["id"]}&alertId=$alertId")))
        assertEquals(listOf("ai says"), list("aitrigger/list-alerts?aiTriggerId=${logs["id"]}").map { it["name"] })
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.DELETE<Any>(url("aitrigger/remove-alert?aiTriggerId=${logs["id"]}&alertId=$alertId"))))
        assertEquals(emptyList<Any>(), list("aitrigger/list-alerts?aiTriggerId=${logs["id"]}"))

        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.DELETE<Any>(url("aitrigger/delete?aiTriggerId=${logs["id"]}"))))
        // A second delete of the same id gives 404.
        assertEquals(HttpStatus.NOT_FOUND, status(HttpRequest.DELETE<Any>(url("aitrigger/delete?aiTriggerId=${logs["id"]}"))))
        // Here the order of the remaining names is asserted too.
        assertEquals(listOf("summarise logs Copy", "watch costs"), list("aitrigger/list").map { it["name"] })
    }

    /**
     * single fails unless exactly one trigger file has this name.
     */
    private fun triggerFile(name: String) = list("triggerfile/list").single { it["name"] == name }
    /** A job in the default jobset linked through the job routes to the trigger files or AI triggers of the ids. */
    private fun job(name: String, link: String, ids: List<Any?>): Int {
        // insert-base-in-default puts the job into the default jobset, which is why ids elsewhere
        // are looked up as "Default Project:Default Jobset:name".
        call(HttpRequest.POST(url("job/insert-base-in-default"), CreateJobBaseDTO().apply { this.name = name; enabled = true }))
        val id = list("job/list").single { it["name"] == name }["id"] as Int
        // link is the route name, such as add-trigger-files or add-ai-triggers; the ids go as a
        // JSON list body, and the 204 check makes every caller verify the link.
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST(url("job/$link?jobId=$id"), ids)))
        return id
    }

    @Test
    fun `creates, edits, copies, moves and deletes trigger files with their jobs and alerts`() {
        // Trigger file names are file-system paths, so a new temp directory gives paths unique to
        // this run.
        val dir = Files.createTempDirectory("tf").toString()
        for (n in listOf("$dir/in.csv", "$dir/drop"))
            assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST(url("triggerfile/insert"), CreateTriggerFileDTO().apply { name = n; settleTime = 5 })))
        assertEquals(HttpStatus.BAD_REQUEST, status(HttpRequest.POST(url("triggerfile/insert"), CreateTriggerFileDTO().apply { name = ""; settleTime = 5 })))
        // Re-inserting an existing path gives 409.
        assertEquals(HttpStatus.CONFLICT, status(HttpRequest.POST(url("triggerfile/insert"), CreateTriggerFileDTO().apply { name = "$dir/drop"; settleTime = 5 })))
        val csv = triggerFile("$dir/in.csv")
        assertEquals("Default Trigger Files", csv["groupName"])
        assertEquals(true, (csv["rights"] as Map<*, *>)["hasDelete"])
        // The update raises settleTime from 5 to 9 and adds a skill name; the copy below must keep
        // the 9.
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.PUT(url("triggerfile/update"),
            UpdateTriggerFileDTO().apply { id = csv["id"] as Int; name = "$dir/in.csv"; settleTime = 9; skillName = "tidy" })))
        assertEquals("tidy", triggerFile("$dir/in.csv")["skillName"])
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST(url("triggerfile/copy?triggerFileId=${csv["id"]}&groupId=${csv["groupId"]}"), "")))
        assertEquals(9, triggerFile("$dir/in.csv Copy")["settleTime"])
        val group = group("inbound", "trigger file")
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.PUT(url("triggerfile/move?triggerFileId=${csv["id"]}&groupId=${group["id"]}"), "")))
        assertEquals(listOf("$dir/in.csv"), list("triggerfile/list-by-groupid?groupId=${group["id"]}").map { it["name"] })

        job("load csv", "add-trigger-files", listOf(csv["id"]))
        // This route names its parameter triggerId, not triggerFileId.
        assertEquals(listOf("load csv"), list("triggerfile/list-jobs-by-triggerfileid?triggerId=${csv["id"]}").map { it["name"] })
        call(HttpRequest.POST(url("alert/insert"), CreateAlertDTO().apply { name = "csv arrived" }))
        val alertId = alert("csv arrived")["id"]
        // The reader is created with the pair 15 to this trigger file's id, yet it still gets 403
        // when adding or removing alerts.
        val reader = ServerFoundationTest.reader(client, "csv reader", 15 to csv["id"])
        assertEquals(HttpStatus.FORBIDDEN, status(HttpRequest.POST("/intouch/triggerfile/add-alert?sessionId=$reader&triggerFileId=${csv["id"]}&alertId=$alertId", "")))
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST(url("triggerfile/add-alert?triggerFileId=${csv["id"]}&alertId=$alertId"), "")))
        assertEquals(HttpStatus.FORBIDDEN, status(HttpRequest.DELETE<Any>("/intouch/triggerfile/remove-alert?sessionId=$reader&triggerFileId=${csv["id"]}&alertId=$alertId")))
        assertEquals(listOf("csv arrived"), list("triggerfile/list-alerts?triggerFileId=${csv["id"]}").map { it["name"] })
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.DELETE<Any>(url("triggerfile/remove-alert?triggerFileId=${csv["id"]}&alertId=$alertId"))))
        assertEquals(emptyList<Any>(), list("triggerfile/list-alerts?triggerFileId=${csv["id"]}"))

        // The delete route also takes triggerId.
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.DELETE<Any>(url("triggerfile/delete?triggerId=${csv["id"]}"))))
        assertEquals(HttpStatus.NOT_FOUND, status(HttpRequest.DELETE<Any>(url("triggerfile/delete?triggerId=${csv["id"]}"))))
        // Deleting the trigger file unlinks it from the job too: getTriggerFiles returns a pair
        // whose second part, the linked list, is empty.
        assertEquals(emptyList<Any>(), DMJobManager.getTriggerFiles(DMJobManager.getId("Default Project:Default Jobset:load csv")).second)
    }

    @Test
    fun `a file written into a watched folder runs its job once and mails the folder's alert`() {
        // An in-process SMTP server on a dynamic port; the engine's mail settings in ServerBean
        // are pointed at it so the alert mail can be caught.
        val mail = GreenMail(ServerSetupTest.SMTP.dynamicPort()).apply { start() }
        ServerBean.eMailServerBean.apply { smtpServer = "127.0.0.1"; smtpPort = mail.smtp.port; emailAddress = "intouch@localhost" }
        val folder = Files.createTempDirectory("watched").toFile()
        // A settleTime of 1 keeps the wait after the file write short.
        call(HttpRequest.POST(url("triggerfile/insert"), CreateTriggerFileDTO().apply { name = folder.path; settleTime = 1 }))
        val jobId = job("on drop", "add-trigger-files", listOf(triggerFile(folder.path)["id"]))
        // The subscriber gets one smtp channel, and the chain is completed below: trigger file to
        // alert, alert to subscriber.
        call(HttpRequest.POST(url("subscriber/insert"), CreateSubscriberDTO().apply {
            name = "inbox"; channels = mutableListOf(ChannelDTO().apply { transportName = "smtp"; address = "ops@localhost" }) }))
        call(HttpRequest.POST(url("alert/insert"), CreateAlertDTO().apply { name = "dropped"; subject = "A file was dropped" }))
        val alertId = alert("dropped")["id"]
        call(HttpRequest.POST(url("alert/add-subscriber?alertId=$alertId&subscriberId=${list("subscriber/list").single { it["name"] == "inbox" }["id"]}"), ""))
        call(HttpRequest.POST(url("triggerfile/add-alert?triggerFileId=${triggerFile(folder.path)["id"]}&alertId=$alertId"), ""))
        // Counts bis_processobj rows with objtype 1 and destobjid equal to the job's id; the test
        // uses this as the job's run count.
        val runs = { Dal.single(Dal.query("runs", "SELECT count(*) FROM bis_processobj WHERE objtype = 1 AND destobjid = ?", { it.setInt(1, jobId) }) { it.getInt(1) }).second }
        try {
            call(HttpRequest.POST(url("server/start"), ""))
            // 2.5 s with the server running and an empty folder shows nothing fires before a file
            // appears.
            Thread.sleep(2500)
            assertEquals(0, runs())
            File(folder, "orders.csv").writeText("1,2,3")
            // Polls every 250 ms for up to 20 s until the first run is recorded.
            val deadline = System.currentTimeMillis() + 20000
            while (runs() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(250)
            // The extra 3 s lets a second, unwanted run be recorded before the count is required
            // to be exactly 1.
            Thread.sleep(3000)
            assertEquals(1, runs())
            // Waits up to 5 s for one message from the folder's alert.
            assertTrue(mail.waitForIncomingEmail(5000, 1))
            assertEquals("A file was dropped", mail.receivedMessages.single().subject)
        } finally {
            call(HttpRequest.POST(url("server/stop"), ""))
            mail.stop()
        }
    }

    @Test
    fun `an AI trigger due now whose condition holds starts its job and is rescheduled`() {
        // Starts AiProviderStandIn; the credential below points at the port it reports.
        val provider = AiProviderStandIn.start(0)
        call(HttpRequest.POST(url("credential/insert"), CreateCredentialDTO().apply {
            name = "stand-in ai"; typeName = "openai"; server = "http://localhost:${provider.address.port}"; secret = "sk-test" }))
        call(HttpRequest.POST(url("aitrigger/insert"), CreateAiTriggerDTO().apply {
            // A nextExecutionDate of now makes the trigger due at once, and its schedule type is
            // "hour".
            name = "disk check"; prompt = "Is the disk full? true"; credentialName = "stand-in ai"; scheduleType = "hour"; nextExecutionDate = Date() }))
        val trigger = get("aitrigger/get-by-name?name=disk%20check")
        val jobId = job("on ai", "add-ai-triggers", listOf(trigger["id"]))
        // The run count here is the number of completed job-activity entries for the job in the
        // last day.
        val runs = { list("job-activity/get-jobid-work-completed-from-days-ago?jobId=$jobId&daysago=1").size }
        try {
            call(HttpRequest.POST(url("server/start"), ""))
            val deadline = System.currentTimeMillis() + 20000
            while (runs() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(250)
            assertEquals(1, runs())
            val after = get("aitrigger/get-by-id?aiTriggerId=${trigger["id"]}")
            assertEquals(1, after["usageCount"])
            // 3,000,000 ms is 50 minutes, so the next run must have moved at least that far ahead,
            // which fits the hourly schedule.
            assertTrue((after["nextExecutionDate"] as Number).toLong() > System.currentTimeMillis() + 3000000)
        } finally {
            call(HttpRequest.POST(url("server/stop"), ""))
            provider.stop(0)
        }
    }
}
