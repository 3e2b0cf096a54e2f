/*
 * Drives the job routes over HTTP against a freshly built repository, checking status codes and
 * returned JSON for editing jobs, tasks, contents, notifications and triggers, then checks job
 * rights through RBJob directly. getProperties builds the repository before the server starts. The
 * @BeforeAll login then fetches a session token, reads the default jobset id and stores a
 * credential that task inserts refer to by name. The helpers url, status, list, get and job add
 * the token to each request and turn client errors into statuses. All tests share one server and
 * repository (PER_CLASS), and each creates jobs under its own names.
 */
package com.evvabex.intouch.http

import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.common.beans.RoleBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.intouch.common.dto.CreateAiTriggerDTO
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.CreateTaskDTO
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.UpdateJobBaseDTO
import com.evvabex.intouch.common.dto.UpdateTaskDTO
import com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.role.DMRoleManager
import com.evvabex.intouch.engine.rbac.jobmanagement.RBJob
import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.http.MutableHttpRequest
import io.micronaut.http.client.HttpClient
import io.micronaut.http.client.annotation.Client
import io.micronaut.http.client.exceptions.HttpClientResponseException
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import io.micronaut.test.support.TestPropertyProvider
import jakarta.inject.Inject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance

/** The jobs editor through the /job routes, on a fresh repository. */
@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class JobsTest : TestPropertyProvider {

    /**
     * Bound to the root of the embedded server, so every path below starts with /intouch.
     */
    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    /**
     * Set by login before any test runs; url appends it to every request.
     */
    private lateinit var token: String
    /**
     * Id of Default Project:Default Jobset. It stays 0 until login runs, and every job made by the
     * job helper goes into this jobset.
     */
    private var jobsetId = 0

    /**
     * Micronaut calls this before it starts the application context, so newRepository runs before
     * the server opens the repository; no extra properties are added.
     */
    override fun getProperties(): MutableMap<String, String> {
        ServerFoundationTest.newRepository()
        return mutableMapOf()
    }

    @BeforeAll
    fun login() {
        token = ServerFoundationTest.login(client)
        // getByFqn returns a pair whose second element is the jobset; the !! makes setup fail at
        // once if the default jobset is missing.
        jobsetId = DMJobsetManager.getByFqn("Default Project:Default Jobset").second!!.id
        // Stores the credential, owned by id 1, that every task insert below names through
        // credentialName.
        DMCredentialManager.insert(CredentialDTO().apply { name = "openai"; typeName = "embeddings"; ownerId = 1 }, "sk-test")
    }

    /**
     * Picks '&' when the path already has a query and '?' otherwise, e.g. "list" gives
     * /intouch/job/list?sessionId=T and "get-by-id?jobId=3" gives
     * /intouch/job/get-by-id?jobId=3&sessionId=T.
     */
    private fun url(path: String) = "/intouch/job/$path${if ('?' in path) '&' else '?'}sessionId=$token"
    /**
     * The blocking exchange throws HttpClientResponseException on an error status, so the catch
     * turns 404, 409 and the like into a plain status that can be compared like 204.
     */
    private fun status(request: MutableHttpRequest<*>): HttpStatus = try {
        client.toBlocking().exchange<Any?, Any>(request as HttpRequest<Any?>).status
    } catch (ex: HttpClientResponseException) { ex.status }
    /**
     * Reads a JSON array as a raw List and casts each element to a Map; a non-object element fails
     * with ClassCastException.
     */
    private fun list(path: String): List<Map<*, *>> =
        client.toBlocking().retrieve(HttpRequest.GET<Any>(url(path)), List::class.java).map { it as Map<*, *> }
    private fun get(path: String): Map<*, *> = client.toBlocking().retrieve(HttpRequest.GET<Any>(url(path)), Map::class.java)
    /**
     * insert-base answers with no body, so the new id is looked up by name and jobset. Asserting
     * 204 here stops a test at the first failed insert.
     */
    private fun job(name: String): Int {
        // Inside apply, jobsetId means the DTO's property, so the label reaches the test's field.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.POST(url("insert-base"), CreateJobBaseDTO().apply { this.name = name; jobsetId = this@JobsTest.jobsetId })))
        return client.toBlocking().retrieve(HttpRequest.GET<Any>(url("get-id-by-name-and-jobset-id?jobName=$name&jobsetId=$jobsetId")), Int::class.java)
    }

    @Test
    fun `creates, edits, enables and deletes jobs`() {
        val load = job("load")
        job("report")
        // A second job named load in the same jobset is refused with CONFLICT.
        assertEquals(HttpStatus.CONFLICT, status(HttpRequest.POST(url("insert-base"), CreateJobBaseDTO().apply { name = "load"; jobsetId = this@JobsTest.jobsetId })))
        // Keeping its own name is accepted; only the description changes.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.POST(url("update-base"),
            UpdateJobBaseDTO().apply { id = load; name = "load"; jobsetId = this@JobsTest.jobsetId; description = "nightly" })))
        // Renaming load to the name already held by report is refused with CONFLICT.
        assertEquals(HttpStatus.CONFLICT, status(HttpRequest.POST(url("update-base"),
            UpdateJobBaseDTO().apply { id = load; name = "report"; jobsetId = this@JobsTest.jobsetId })))
        // get-by-name takes the project:jobset:job name with spaces encoded as %20.
        assertEquals("nightly", get("get-by-name?fqnJob=Default%20Project:Default%20Jobset:load")["description"])
        // Sets true and then false and reads each value back, so both directions are checked.
        for (enabled in listOf(true, false)) {
            // The body is empty because jobId and enabled travel in the query.
            assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.PUT(url("update-enabled-status?jobId=$load&enabled=$enabled"), "")))
            assertEquals(enabled, get("get-by-id?jobId=$load")["enabled"])
        }
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.DELETE<Any>(url("delete-by-id?jobId=$load"))))
        // Deleting the same id a second time answers NOT_FOUND.
        assertEquals(HttpStatus.NOT_FOUND, status(HttpRequest.DELETE<Any>(url("delete-by-id?jobId=$load"))))
        // Other tests add jobs to the same repository, so only this test's two names are kept
        // before comparing; report must be the only one left.
        assertEquals(listOf("Default Project:Default Jobset:report"), list("list").map { it["fqnName"] }.filter { it == "Default Project:Default Jobset:load" || it == "Default Project:Default Jobset:report" })
    }

    @Test
    fun `copies and moves a job to another jobset`() {
        val extract = job("extract")
        // The statuses of the task and notification inserts are not asserted; the checks on the
        // copy below show both were stored.
        status(HttpRequest.POST(url("insert-task"), CreateTaskDTO().apply { jobId = extract; name = "t"; typeName = "embeddings"; credentialName = "openai"; json = "{}" }))
        status(HttpRequest.POST(url("add-notifications?jobId=$extract"), listOf(mapOf("publisherId" to 1, "alertOnDone" to true))))
        // A second jobset in project 1, made directly through the manager; the second element of
        // the result is its id.
        val other = DMJobsetManager.insert(JobsetBean().apply { name = "Archive"; projectId = 1; ownerId = 1 }).second
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.POST(url("copy-by-id?jobId=$extract&jobsetId=$other"), "")))
        // Copying the same job into the same jobset again is refused with CONFLICT.
        assertEquals(HttpStatus.CONFLICT, status(HttpRequest.POST(url("copy-by-id?jobId=$extract&jobsetId=$other"), "")))
        // single() also asserts that the copy is the only job in the new jobset.
        val copy = list("list-by-jobset-id?jobsetId=$other").single()["id"]
        assertEquals(listOf("t"), list("get-tasks-by-id?jobId=$copy").map { it["name"] })
        // The notification added for publisher 1 comes back on the copy under
        // recipientPublisherId.
        assertEquals(listOf(1), list("get-notifications-by-id?jobId=$copy").map { it["recipientPublisherId"] })
        // Deleting the copy empties the second jobset, so after the move its list holds only the
        // moved job.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.DELETE<Any>(url("delete-by-id?jobId=$copy"))))
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.PUT(url("move-job-to-jobset?jobId=$extract&jobsetId=$other"), "")))
        assertEquals(listOf("extract"), list("list-by-jobset-id?jobsetId=$other").map { it["name"] })
        // Moving to the unknown jobset 999 answers NOT_FOUND.
        assertEquals(HttpStatus.NOT_FOUND, status(HttpRequest.PUT(url("move-job-to-jobset?jobId=$extract&jobsetId=999"), "")))
    }

    @Test
    fun `adds, edits, reorders and deletes tasks`() {
        val jobId = job("embed")
        for (n in listOf("first", "second")) assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.POST(url("insert-task"),
            CreateTaskDTO().apply { this.jobId = jobId; name = n; typeName = "embeddings"; credentialName = "openai"; json = "{}" })))
        // Without a credential name and json, the task insert is refused with BAD_REQUEST.
        assertEquals(HttpStatus.BAD_REQUEST, status(HttpRequest.POST(url("insert-task"),
            CreateTaskDTO().apply { this.jobId = jobId; name = "third"; typeName = "embeddings" })))
        // The destructuring expects the tasks in insertion order: first, then second.
        val (first, second) = list("get-tasks-by-id?jobId=$jobId").map { it["id"] as Int }
        // update-task sends the whole task; sequence 2 keeps second in place, so only its json
        // changes.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.PUT(url("update-task"), UpdateTaskDTO().apply {
            id = second; this.jobId = jobId; sequence = 2; name = "second"; typeName = "embeddings"; credentialName = "openai"; json = """{"input":"hi"}""" })))
        assertEquals("""{"input":"hi"}""", get("get-task-by-id?jobId=$jobId&taskId=$second")["json"])
        // Moving second up swaps it with first, which the next list shows.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.PUT(url("move-task-up?jobId=$jobId&taskId=$second"), "")))
        assertEquals(listOf("second", "first"), list("get-tasks-by-id?jobId=$jobId").map { it["name"] })
        // Moving second back down restores the order; once first is deleted, only second remains.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.PUT(url("move-task-down?jobId=$jobId&taskId=$second"), "")))
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.DELETE<Any>(url("delete-task-by-id?jobId=$jobId&taskId=$first"))))
        assertEquals(listOf("second"), list("get-tasks-by-id?jobId=$jobId").map { it["name"] })
    }

    @Test
    fun `answers not found for a task of another job`() {
        // Two jobs, and only the first gets a task.
        val (first, second) = listOf("stage", "ship").map { job(it) }
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.POST(url("insert-task"),
            CreateTaskDTO().apply { jobId = first; name = "only"; typeName = "embeddings"; credentialName = "openai"; json = "{}" })))
        val taskId = list("get-tasks-by-id?jobId=$first").single()["id"]
        // Asking for the first job's task under the second job's id answers NOT_FOUND, so the
        // lookup needs the task to belong to the given job.
        assertEquals(HttpStatus.NOT_FOUND, status(HttpRequest.GET<Any>(url("get-task-by-id?jobId=$second&taskId=$taskId"))))
    }

    @Test
    fun `adds, changes and removes contents and notifications`() {
        val jobId = job("mail")
        // The subscriber is made through its own routes. exchange throws on an error status, so a
        // failed insert stops the test here.
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/subscriber/insert?sessionId=$token", CreateSubscriberDTO().apply {
            name = "ops"; channels = mutableListOf(ChannelDTO().apply { transportName = "email"; address = "ops@localhost" }) }))
        val ops = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/subscriber/list?sessionId=$token"), List::class.java)
            .map { it as Map<*, *> }.single { it["name"] == "ops" }["id"]
        // Two contents are added in one call.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.POST(url("add-contents?jobId=$jobId"),
            listOf(mapOf("typeName" to "url", "uri" to "http://localhost/a"), mapOf("typeName" to "text", "uri" to "hello")))))
        // A batch holding a content with an empty uri answers MULTI_STATUS instead of NO_CONTENT;
        // the final list, which holds only bye, shows it was not kept.
        assertEquals(HttpStatus.MULTI_STATUS, status(HttpRequest.POST(url("add-contents?jobId=$jobId"), listOf(mapOf("typeName" to "text", "uri" to "")))))
        val (url, text) = list("get-content-by-id?jobId=$jobId").map { it["id"] }
        // Updating by id turns the text content's hello into bye.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.PUT(url("update-contents?jobId=$jobId"), listOf(mapOf("id" to text, "typeName" to "text", "uri" to "bye")))))
        // DELETE carries the list of content ids in its body.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.DELETE(url("remove-contents?jobId=$jobId"), listOf(url))))
        assertEquals(listOf("bye"), list("get-content-by-id?jobId=$jobId").map { it["uri"] })

        // One notification for the subscriber and one for publisher 1.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.POST(url("add-notifications?jobId=$jobId"),
            listOf(mapOf("subscriberId" to ops, "alertOnError" to true), mapOf("publisherId" to 1, "alertOnDone" to true)))))
        // Updating by subscriberId sets alertOnStart and clears alertOnError, which the next
        // assertion reads as true and false.
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.PUT(url("update-notifications?jobId=$jobId"), listOf(mapOf("subscriberId" to ops, "alertOnStart" to true)))))
        // partition splits the subscriber's entry from the publisher's.
        val (notification, publisher) = list("get-notifications-by-id?jobId=$jobId").partition { it["subscriberId"] == ops }
        assertEquals(listOf(true, false), listOf(notification.single()["alertOnStart"], notification.single()["alertOnError"]))
        assertEquals(listOf("ops"), list("get-subscribers-by-id?jobId=$jobId").map { it["name"] })
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.DELETE(url("remove-notifications?jobId=$jobId"), listOf(notification.single()["id"]))))
        // Only the publisher's notification remains, unchanged field for field.
        assertEquals(publisher, list("get-notifications-by-id?jobId=$jobId"))
    }

    @Test
    fun `lists the trigger files and AI triggers linked to a job`() {
        val jobId = job("watch")
        // The trigger file is inserted directly with a settle time of 5; its id is then read back
        // by name.
        DBTriggerFile.insert(TriggerFileBean().apply { name = "/tmp/in.csv"; settleTime = 5; ownerId = 1; groupId = 1 })
        val file = DBTriggerFile.getId("/tmp/in.csv").second
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/aitrigger/insert?sessionId=$token", CreateAiTriggerDTO().apply { name = "logs"; prompt = "Look" }))
        val ai = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/aitrigger/get-by-name?sessionId=$token&name=logs"), Map::class.java)["id"]
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.POST(url("add-trigger-files?jobId=$jobId"), listOf(file))))
        // One real AI trigger id and the unknown 999 answer MULTI_STATUS, yet the next lists show
        // the real one linked.
        assertEquals(HttpStatus.MULTI_STATUS, status(HttpRequest.POST(url("add-ai-triggers?jobId=$jobId"), listOf(ai, 999))))
        assertEquals(listOf("/tmp/in.csv"), list("get-trigger-files-by-id?jobId=$jobId").map { it["name"] })
        assertEquals(listOf("logs"), list("get-ai-triggers-by-id?jobId=$jobId").map { it["name"] })
        // Nothing linked a schedule to this job, so the list is empty.
        assertEquals(emptyList<Any>(), list("get-schedules-by-id?jobId=$jobId"))
        assertEquals(HttpStatus.NO_CONTENT, status(HttpRequest.DELETE(url("remove-trigger-files?jobId=$jobId"), listOf(file))))
        assertEquals(emptyList<Any>(), list("get-trigger-files-by-id?jobId=$jobId"))
    }

    @Test
    fun `grants a publisher the rights its roles hold on a job`() {
        // The job is loaded as an engine object so that RBJob can be called on it directly.
        val job = DMJobManager.getById(job("roles")).second!!
        val user = DMPublisherManager.getById(DMPublisherManager.insert("viewer", "pw", "", "native").second).second!!
        // A user with no role gets -6 for READ.
        assertEquals(-6, RBJob.hasRight(user, job, Right.READ))
        val role = DMRoleManager.insert(RoleBean().apply { name = "readers"; ownerId = 1 }).second
        // Links the new user to the role with code 50 and no rights, the same kind of link
        // RoleTest reads back through getMembers.
        DMRoleManager.addLink(role, 50, user.id, 0)
        // Links the role to this job with the READ and EXECUTE bits combined by or.
        DMRoleManager.addLink(role, 1, job.id, Right.READ.code or Right.EXECUTE.code)
        // READ now returns 0, while UPDATE is still -6 because it is not in the mask.
        assertEquals(0, RBJob.hasRight(user, job, Right.READ))
        assertEquals(-6, RBJob.hasRight(user, job, Right.UPDATE))
        // Jobs from other tests exist, but getJobs lists only this one for the user.
        assertEquals(listOf("roles"), RBJob.getJobs(user).map { it.name })
        // A further link with code 53 on object 1 and READ plus bit 32; the job must still be
        // listed, so contains is used.
        DMRoleManager.addLink(role, 53, 1, Right.READ.code or 32)
        assertTrue(RBJob.getJobs(user).map { it.name }.contains("roles"))
    }
}
