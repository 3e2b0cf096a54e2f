package com.evvabex.intouch.engine.jobmanagement

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.RepositoryBean
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.LoginDTO
import com.evvabex.intouch.common.dto.OneshotJobDTO
import com.evvabex.intouch.common.dto.OneshotRunTaskDTO
import com.evvabex.intouch.engine.automation.AutomationManager
import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.core.ServerControl
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobmanagement.DBTask
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.engine.security.Encryption
import com.evvabex.stubs.AiProviderStandIn
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetupTest
import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.http.client.HttpClient
import io.micronaut.http.client.annotation.Client
import io.micronaut.http.client.exceptions.HttpClientResponseException
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import io.micronaut.test.support.TestPropertyProvider
import jakarta.inject.Inject
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.sql.DriverManager
import org.apache.derby.tools.ij
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

/**
 * Job runs on a fresh repository: task order, start task/range/numbers, failure with retries,
 * workflow, terminate, notifications by e-mail (GreenMail), the AI tools against the stand-in and
 * the one-shot routes.
 */
@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class JobRunTest : TestPropertyProvider {

    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    private val ai = AiProviderStandIn.start(0)
    private val mail = GreenMail(ServerSetupTest.SMTP.dynamicPort()).also { it.start() }
    /** Accepts connections and never answers: a task calling it runs until it is killed. */
    private val silent = ServerSocket(0)
    private var jobsetId = 0

    override fun getProperties(): MutableMap<String, String> {
        val database = Files.createTempDirectory("intouch").resolve("intouch_db").toString()
        DriverManager.getConnection("jdbc:derby:$database;create=true").use { conn ->
            assertEquals(0, ij.runScript(conn, Server::class.java.getResourceAsStream("/CreateInTouchDB.sql")!!, "UTF-8", System.out, "UTF-8"))
        }
        ServerBean.repositoryBean = RepositoryBean().apply { vendor = "native"; this.database = database }
        Encryption.initMasterKey("test-master-key")
        Server().also {
            it.init()
            ServerControl.setServer(it)
            it.start()
        }
        ServerBean.eMailServerBean.apply { smtpServer = "localhost"; smtpPort = mail.smtp.port; emailAddress = "intouch@localhost" }
        jobsetId = DMJobsetManager.getByFqn("Default Project:Default Jobset").second!!.id
        credential("stand-in", ai.address.port)
        credential("silent", silent.localPort)
        return mutableMapOf()
    }

    @AfterAll
    fun stop() {
        ai.stop(0)
        mail.stop()
        silent.close()
    }

    private fun credential(name: String, port: Int) = DMCredentialManager.insert(CredentialDTO().apply {
        this.name = name; typeName = "openai"; server = "http://localhost"; this.port = port; ownerId = 1
    }, "test-key")

    private fun workflow(name: String, operation: Int, vararg ids: Int) =
        TaskBean().apply { this.name = name; typeName = "workflow"; json = """{"operation":$operation,"ids":[${ids.joinToString(",")}]}""" }

    private fun job(name: String, vararg tasks: TaskBean, setup: JobBean.() -> Unit = {}): Int {
        assertEquals(0, DMJobManager.insert(JobBean().apply { this.name = name; jobsetId = this@JobRunTest.jobsetId; ownerId = 1; enabled = true; setup() }))
        val id = DMJobManager.getId("Default Project:Default Jobset:$name")
        tasks.forEachIndexed { i, t ->
            t.jobId = id; t.sequence = i + 1; t.ownerId = 1
            assertEquals(0, DBTask.insert(t))
        }
        return id
    }

    private fun run(jobId: Int, setup: OnJob.() -> Unit = {}): OnJob = OnJob(jobId).apply {
        setup()
        start("test run")
        thread!!.join(30_000)
    }

    private fun started(run: OnJob) = run.logMessages.map { it.message }.filter { it.endsWith(" started") && it.startsWith("Task ") }
        .map { it.removePrefix("Task ").removeSuffix(" started") }

    private fun enabled(jobId: Int) = DMJobManager.getById(jobId).second!!.enabled

    private fun login(): String = client.toBlocking().retrieve(
        HttpRequest.POST("/intouch/access/login", LoginDTO().apply { publisher = "intouch"; password = "PASSWORD_PLACEHOLDER" }),
        Map::class.java)["sessionToken"] as String

    @Test
    fun `runs a job's tasks in order, records the run and notifies by e-mail and inbox`() {
        val target = job("target")
        val id = job("two-tasks", workflow("disable", 2, target), workflow("enable", 1, target))
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/subscriber/insert?sessionId=${login()}", CreateSubscriberDTO().apply {
            name = "ops"; channels = mutableListOf(ChannelDTO().apply { transportName = "smtp"; address = "ops@localhost" })
        }))
        assertEquals(0, DMJobManager.addNotification(id, DMSubscriberManager.getId("ops").second, 2))
        assertEquals(0, DMJobManager.addPublisherNotification(id, 1, 2))
        val run = run(id)
        assertEquals(listOf("disable", "enable"), started(run))
        assertEquals("Completed", run.status)
        assertTrue(enabled(target))
        assertEquals(id, DMJobManager.getByRunId(run.refid).second!!.id)
        assertTrue(mail.waitForIncomingEmail(10_000, 1))
        assertEquals("InTouch job Default Project:Default Jobset:two-tasks: Completed", mail.receivedMessages.single().subject)
        val inbox = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/intouch-message/list-mine?sessionId=${login()}"), Map::class.java)
        assertTrue(inbox.toString().contains("two-tasks: Completed"), inbox.toString())
    }

    @Test
    fun `runs from a start task, a task range, chosen task numbers and a single task`() {
        val target = job("range-target")
        val id = job("three-tasks", workflow("t1", 2, target), workflow("t2", 1, target), workflow("t3", 2, target))
        assertEquals(listOf("t2", "t3"), started(run(id) { startTaskNumber = 2 }))
        assertEquals(listOf("t1", "t2"), started(run(id) { startTaskNumber = 1; endTaskNumber = 2 }))
        assertTrue(enabled(target))
        assertEquals(listOf("t3", "t1"), started(run(id) { taskNumbers = mutableListOf(3, 1) }))
        assertEquals(listOf("t2"), started(run(id) { taskNumber = 2 }))
    }

    @Test
    fun `a failing task is retried from its resume task, then the job fails, is disabled and starts its failure job`() {
        val target = job("failure-target")
        val onFailure = job("on-failure", workflow("re-enable", 1, target))
        val id = job("failing", workflow("first", 2, target), workflow("empty", 3)) { maximumRetry = 1; runMask = 1; failureJobId = onFailure }
        val tasks = DMJobManager.getTasks(id).second!!
        DBTask.update(tasks[1].apply { resumeTaskId = tasks[0].id })
        val run = run(id)
        assertEquals(listOf("first", "empty", "first", "empty"), started(run))
        assertEquals("Failed", run.status)
        assertEquals(tasks[1].id, run.failedTaskId)
        assertFalse(enabled(id))
        Thread.sleep(2000)
        assertTrue(enabled(target))
    }

    @Test
    fun `a workflow task submits the jobs it links and waits for them`() {
        val target = job("wf-target") { enabled = false }
        val child = job("child", workflow("enable", 1, target))
        val run = run(job("parent", workflow("submit", 4, child)))
        assertEquals("Completed", run.status)
        assertTrue(enabled(target))
        assertTrue(run.logMessages.any { it.message.endsWith("ALL jobs have completed") })
    }

    @Test
    fun `lists a running job with its log and terminates it`() {
        val token = login()
        val embed = TaskBean().apply { name = "hang"; typeName = "embeddings"; credentialName = "silent"; json = """{"input":"x"}""" }
        val onJob = OnJob(job("hanging", embed)).apply { start("hanging") }
        Thread.sleep(1500)
        val active = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/server/list-active-jobs?sessionId=$token"), List::class.java)
        assertEquals(listOf(onJob.pid to "hanging"), active.map { (it as Map<*, *>)["pid"] to it["jobName"] })
        val log = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/server/get-active-job-log-by-pid?sessionId=$token&processId=${onJob.pid}"), List::class.java)
        assertTrue(log.any { (it as Map<*, *>)["message"] == "Task hang started" })
        assertEquals(HttpStatus.NO_CONTENT, client.toBlocking().exchange<Any, Any>(
            HttpRequest.POST("/intouch/server/terminate-job-process-by-process-id?sessionId=$token&processId=${onJob.pid}", "")).status)
        onJob.thread!!.join(10_000)
        assertEquals("Terminated", onJob.status)
    }

    @Test
    fun `runs no job while the automation engine is stopped or suspended`() {
        val target = job("idle-target") { enabled = false }
        val id = job("idle", workflow("enable", 1, target))
        AutomationManager.suspend()
        assertEquals("Not run", run(id).status)
        AutomationManager.stop()
        assertEquals("Not run", run(id).status)
        AutomationManager.start()
        assertFalse(enabled(target))
    }

    @Test
    fun `runs one-shot tasks and jobs with the AI tools, validates, lists, reports and cancels them`() {
        val token = login()
        val dir = Files.createTempDirectory("oneshot").toFile()
        fun task(type: String, json: String, credential: String = "stand-in") = OneshotRunTaskDTO().apply { name = type; typeName = type; credentialName = credential; this.json = json }
        val tasks = listOf(
            task("embeddings", """{"input":"hello world","dimensions":8}"""),
            task("text_to_speech", """{"input":"hi","outputFile":"${File(dir, "a.mp3")}"}"""),
            task("image_generation", """{"prompt":"a red square","size":"64x64","responseFormat":"b64_json","outputFile":"${File(dir, "a.png")}"}"""),
            task("huggingface", """{"task":"summarization","model":"m","input":"one two three"}"""))
        val post = { uri: String, body: Any -> client.toBlocking().retrieve(HttpRequest.POST("/intouch/oneshot/$uri?sessionId=$token", body), Map::class.java) }
        val validation = post("validate", OneshotJobDTO().apply { this.tasks = tasks + task("nope", "{") })
        assertEquals(false, validation["valid"])
        assertEquals(2, (validation["errors"] as List<*>).size)
        val jobRun = post("run-job", OneshotJobDTO().apply { name = "ai"; this.tasks = tasks })["runId"]
        val status = { runId: Any? ->
            (1..100).map { client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/oneshot/status?sessionId=$token&runId=$runId"), Map::class.java) }
                .first { it["status"] != "running" || Thread.sleep(200) != Unit }
        }
        val done = status(jobRun)
        assertEquals("success", done["status"], done.toString())
        assertEquals("8", (done["outputs"] as Map<*, *>)["embeddings.dimensions"])
        assertTrue(File(dir, "a.mp3").length() > 0 && File(dir, "a.png").length() > 0)
        val hanging = post("run-task", task("embeddings", """{"input":"x"}""", "silent"))["runId"]
        Thread.sleep(1000)
        assertEquals(HttpStatus.NO_CONTENT, client.toBlocking().exchange<Any, Any>(HttpRequest.DELETE<Any>("/intouch/oneshot/cancel?sessionId=$token&runId=$hanging")).status)
        assertEquals("cancelled", status(hanging)["status"])
        val list = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/oneshot/list?sessionId=$token"), List::class.java)
        assertEquals(listOf("job" to "success", "task" to "cancelled"), list.map { (it as Map<*, *>)["type"] to it["status"] })
        val ex = assertThrows<HttpClientResponseException> {
            client.toBlocking().exchange<Any, Any>(HttpRequest.DELETE<Any>("/intouch/oneshot/cancel?sessionId=$token&runId=$hanging"))
        }
        assertEquals(HttpStatus.NOT_FOUND, ex.status)
    }
}
