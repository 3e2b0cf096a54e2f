/*
 * Drives whole job runs through the HTTP routes of a running Micronaut server on one shared
 * repository. Its collaborators are an AiProviderStandIn server, a GreenMail SMTP server and a
 * silent socket. getProperties prepares the repository, mail settings and two credentials before
 * the server starts. job() stores jobs whose tasks are mostly workflow tasks that enable or
 * disable a target job, so the target's final state shows which tasks ran and in what order. run()
 * posts a run route, polls until a new work record appears and then until its log has ended, and
 * returns both.
 */
package com.evvabex.intouch.engine.jobmanagement

import com.evvabex.intouch.http.ServerFoundationTest
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.CreateTaskDTO
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.OneshotJobDTO
import com.evvabex.intouch.common.dto.OneshotRunTaskDTO
import com.evvabex.intouch.engine.automation.AutomationManager
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobmanagement.DBTask
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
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
import java.net.URLEncoder
import java.nio.file.Files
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

    /**
     * The client is injected against the root of the embedded server started for this test class.
     */
    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    /**
     * Port 0 lets the server take a free port, which is read back through ai.address.port when its
     * credential is created.
     */
    private val ai = AiProviderStandIn.start(0)
    /**
     * GreenMail is started while the instance is built, because getProperties reads its SMTP port
     * before the server is up.
     */
    private val mail = GreenMail(ServerSetupTest.SMTP.dynamicPort()).also { it.start() }
    /** Accepts connections and never answers: a task calling it runs until it is killed. */
    private val silent = ServerSocket(0)
    /**
     * Set in getProperties and read by job(), so every job in these tests lands in the default
     * jobset.
     */
    private var jobsetId = 0

    /**
     * Micronaut reads these properties before starting the application context. The repository,
     * mail settings and credentials therefore exist by the first request, and the returned map is
     * empty because all setup happens as side effects.
     */
    override fun getProperties(): MutableMap<String, String> {
        ServerFoundationTest.newRepository().start()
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

    /**
     * The operation and ids go into the task's JSON. In these tests, 1 enables and 2 disables the
     * listed jobs, 4 submits them and waits, and 3 with no ids is the task that fails.
     */
    private fun workflow(name: String, operation: Int, vararg ids: Int) =
        TaskBean().apply { this.name = name; typeName = "workflow"; json = """{"operation":$operation,"ids":[${ids.joinToString(",")}]}""" }

    /**
     * setup runs last inside apply, so it can override the defaults, as enabled = false does.
     * Tasks are numbered 1, 2, and so on in argument order.
     */
    private fun job(name: String, vararg tasks: TaskBean, setup: JobBean.() -> Unit = {}): Int {
        assertEquals(0, DMJobManager.insert(JobBean().apply { this.name = name; jobsetId = this@JobRunTest.jobsetId; ownerId = 1; enabled = true; setup() }))
        val id = DMJobManager.getId("Default Project:Default Jobset:$name")
        tasks.forEachIndexed { i, t ->
            t.jobId = id; t.sequence = i + 1; t.ownerId = 1
            assertEquals(0, DBTask.insert(t))
        }
        return id
    }

    private fun get(uri: String): List<Map<*, *>> = client.toBlocking().retrieve(HttpRequest.GET<Any>(uri), List::class.java).map { it as Map<*, *> }

    /**
     * daysago=1 lists runs completed from one day ago onwards, which includes every run these
     * tests start.
     */
    private fun runs(token: String, jobId: Int) = get("/intouch/job-activity/get-jobid-work-completed-from-days-ago?sessionId=$token&jobId=$jobId&daysago=1")

    /** Runs the job by a route of the Jobs screen and waits for its work record: the record and the run's log messages. */
    private fun run(jobId: Int, route: String = "run-jobs?jobIds=$jobId"): Pair<Map<*, *>, List<String>> {
        // The route gets "&jobId=...&sessionId=..." appended, so any route passed in must already
        // contain its "?".
        val token = login()
        // Counting the records first tells the new record apart from earlier runs of the same job.
        val before = runs(token, jobId).size
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/job/$route&jobId=$jobId&sessionId=$token", ""))
        // Polls up to 150 times at 200 ms, about 30 seconds. Thread.sleep returns Unit, and let
        // turns it into null so firstNotNullOf keeps going; if no record appears, firstNotNullOf
        // throws NoSuchElementException.
        val work = (1..150).firstNotNullOf { runs(token, jobId).takeIf { it.size > before }?.first() ?: Thread.sleep(200).let { null } }
        // The run's record is written before its log lines; the log is read once its last line, "... ended: ...", is in.
        val log = { get("/intouch/job-activity/get-jobid-runid-job-log-messages?sessionId=$token&jobId=$jobId&runId=${work["workId"]}").map { it["message"] as String } }
        return work to (1..150).firstNotNullOf { log().takeIf { lines -> lines.any { " ended: " in it } } ?: Thread.sleep(200).let { null } }
    }

    /**
     * Keeps only "Task <name> started" lines, giving task names in the order they started, retries
     * included.
     */
    private fun started(log: List<String>) = log.filter { it.startsWith("Task ") && it.endsWith(" started") }.map { it.removePrefix("Task ").removeSuffix(" started") }

    private fun enabled(jobId: Int) = DMJobManager.getById(jobId).second!!.enabled

    private fun login(): String = ServerFoundationTest.login(client)

    @Test
    fun `runs a job's tasks in order, records the run and notifies by e-mail and inbox`() {
        val target = job("target")
        // two-tasks disables the target and then enables it, so the target ends enabled only if
        // the tasks ran in that order.
        val id = job("two-tasks", workflow("disable", 2, target), workflow("enable", 1, target))
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/subscriber/insert?sessionId=${login()}", CreateSubscriberDTO().apply {
            name = "ops"; channels = mutableListOf(ChannelDTO().apply { transportName = "smtp"; address = "ops@localhost" })
        }))
        // The notification masks in these tests are 2 on completion runs, 4 on the failing run, 32
        // on the overrun run, and 64 or 128 added to 2 in the options test.
        assertEquals(0, DMJobManager.addNotification(id, DMSubscriberManager.getId("ops").second, 2))
        // Publisher 1 is notified as well, and the inbox check below expects a message there.
        assertEquals(0, DMJobManager.addPublisherNotification(id, 1, 2))
        val (work, log) = run(id)
        assertEquals(listOf("disable", "enable"), started(log))
        assertEquals("Completed", work["result"])
        assertTrue(enabled(target))
        // getByRunId maps the work record's id back to this job.
        assertEquals(id, DMJobManager.getByRunId(work["workId"] as Int).second!!.id)
        // Waits up to 10 seconds for the single e-mail sent to the ops subscriber's smtp channel.
        assertTrue(mail.waitForIncomingEmail(10_000, 1))
        assertEquals("InTouch job Default Project:Default Jobset:two-tasks: Completed", mail.receivedMessages.single().subject)
        val inbox = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/intouch-message/list-mine?sessionId=${login()}"), Map::class.java)
        assertTrue(inbox.toString().contains("two-tasks: Completed"), inbox.toString())
    }

    @Test
    fun `runs from a start task, a task range, chosen task numbers and a single task`() {
        val target = job("range-target")
        val id = job("three-tasks", workflow("t1", 2, target), workflow("t2", 1, target), workflow("t3", 2, target))
        // startTaskNumber=2 runs t2 and t3. The range 1..2 then runs t1 followed by t2.
        assertEquals(listOf("t2", "t3"), started(run(id, "run-job-start-task-number?startTaskNumber=2").second))
        assertEquals(listOf("t1", "t2"), started(run(id, "run-job-task-range?startTaskNumber=1&endTaskNumber=2").second))
        // t2 enables after t1 disables, so an enabled target confirms the range ran in order.
        assertTrue(enabled(target))
        // Chosen numbers run in the order given, 3 before 1, not in sequence order.
        assertEquals(listOf("t3", "t1"), started(run(id, "run-job-task-numbers?taskNumbers=3&taskNumbers=1").second))
        assertEquals(listOf("t2"), started(run(id, "run-job-task-by-number?taskNumber=2").second))
    }

    @Test
    fun `a failing task is retried from its resume task, then the job fails, is disabled, starts its failure job and sends errors to the inbox`() {
        val target = job("failure-target")
        val onFailure = job("on-failure", workflow("re-enable", 1, target))
        // maximumRetry = 1 allows one retry. failureJobId names the job that re-enables the target
        // after this one fails.
        val id = job("failing", workflow("first", 2, target), workflow("empty", 3)) { maximumRetry = 1; runMask = 1; failureJobId = onFailure }
        val tasks = DMJobManager.getTasks(id).second!!
        // Index 1 is "empty". Making "first" its resume task means the retry restarts at "first",
        // which produces the four starts asserted below.
        DBTask.update(tasks[1].apply { resumeTaskId = tasks[0].id })
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/subscriber/insert?sessionId=${login()}", CreateSubscriberDTO().apply {
            name = "inbox"; channels = mutableListOf(ChannelDTO().apply { transportName = "intouch"; address = "intouch" })
        }))
        assertEquals(0, DMJobManager.addNotification(id, DMSubscriberManager.getId("inbox").second, 4))
        assertEquals(0, DMJobManager.addPublisherNotification(id, 1, 4))
        val (work, log) = run(id)
        assertEquals(listOf("first", "empty", "first", "empty"), started(log))
        assertEquals(2, work["resultCode"])
        assertTrue(log.any { it.startsWith("Job failing retry 1 of 1") })
        // A job that still fails after its retries is left disabled.
        assertFalse(enabled(id))
        // The failure job runs separately, so the sleep gives it time to re-enable the target that
        // "first" disabled.
        Thread.sleep(2000)
        assertTrue(enabled(target))
        val inbox = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/intouch-message/list-mine?sessionId=${login()}&severities=error"), Map::class.java)
        // The inbox subscriber and the publisher both use mask 4, and two error items for the
        // failing job are expected.
        assertEquals(List(2) { "Default Project:Default Jobset:failing" }, (inbox["items"] as List<*>).map { (it as Map<*, *>)["jobName"] })
    }

    @Test
    fun `each recipient's message carries the run's log, the tasks' own messages or the last line, as its options say`() {
        val target = job("options-target")
        val id = job("options", workflow("enable", 1, target))
        // The masks are 130 and 66, and the publisher gets plain 2 below, so three inbox messages
        // are expected for this job.
        for ((name, mask) in listOf("with-log" to 2 + 128, "with-content" to 2 + 64)) {
            client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/subscriber/insert?sessionId=${login()}", CreateSubscriberDTO().apply {
                this.name = name; channels = mutableListOf(ChannelDTO().apply { transportName = "intouch"; address = "intouch" })
            }))
            assertEquals(0, DMJobManager.addNotification(id, DMSubscriberManager.getId(name).second, mask))
        }
        assertEquals(0, DMJobManager.addPublisherNotification(id, 1, 2))
        run(id)
        val token = login()
        // Polls up to 50 times at 200 ms until exactly three items for this job are listed.
        val ids = (1..50).firstNotNullOf {
            val items = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/intouch-message/list-mine?sessionId=$token"), Map::class.java)["items"] as List<*>
            items.map { it as Map<*, *> }.filter { it["jobName"] == "Default Project:Default Jobset:options" }.takeIf { it.size == 3 } ?: Thread.sleep(200).let { null }
        }
        // peek=true fetches each rendered body. Which body came from which recipient is then told
        // apart by content alone.
        val bodies = ids.map { client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/intouch-message/get-by-id?sessionId=$token&id=${it["id"]}&peek=true"), Map::class.java)["bodyRendered"] as String }
        // The log body holds the task's start line. The content body is the other one mentioning
        // "enabled", and the last-line body is the one left.
        val log = bodies.single { "Task enable started" in it }
        val content = bodies.single { it != log && "enabled" in it }
        val last = bodies.single { it != log && it != content }
        assertTrue(log.contains("enabled") && log.contains("ended: Completed"), log)
        assertFalse(content.contains("ended"), content)
        // The last-line body holds only the final "ended" line, with no HTML line break.
        assertTrue(last.endsWith("Job Default Project:Default Jobset:options ended: Completed") && "<br>" !in last, last)
    }

    @Test
    fun `a workflow task submits the jobs it links and waits for them`() {
        // The target starts disabled, so only the child's enable task, reached through the
        // parent's submit, can turn it on.
        val target = job("wf-target") { enabled = false }
        val child = job("child", workflow("enable", 1, target))
        val (work, log) = run(job("parent", workflow("submit", 4, child)))
        assertEquals("Completed", work["result"])
        assertTrue(enabled(target))
        // A log line ending "ALL jobs have completed" shows that the parent waited for the child.
        assertTrue(log.any { it.endsWith("ALL jobs have completed") })
    }

    @Test
    fun `terminating a job whose workflow task waits for a submitted job ends it`() {
        val token = login()
        // The child hangs on the silent credential for up to 20 seconds, so the parent is still
        // waiting when it is terminated.
        val child = job("slow-child", TaskBean().apply { name = "slow"; typeName = "embeddings"; credentialName = "silent"; json = """{"input":"x","timeoutSeconds":20}""" })
        val parent = job("waiting-parent", workflow("submit", 4, child))
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/job/run-jobs?jobIds=$parent&sessionId=$token", ""))
        // The sleep gives both runs time to appear among the active jobs, whose pids are then
        // mapped by job name.
        Thread.sleep(1500)
        val pids = get("/intouch/server/list-active-jobs?sessionId=$token").associate { it["jobName"] to it["pid"] }
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/server/terminate-job-process-by-process-id?sessionId=$token&processId=${pids["waiting-parent"]}", ""))
        Thread.sleep(2500)
        // Ending the parent records its run as Terminated while the child is still running.
        assertEquals(listOf("Terminated"), runs(token, parent).map { it["result"] })
        // The child is ended too, and the active list is then polled until empty, because later
        // tests take a single active job.
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/server/terminate-job-process-by-process-id?sessionId=$token&processId=${pids["slow-child"]}", ""))
        (1..50).first { get("/intouch/server/list-active-jobs?sessionId=$token").isEmpty() || Thread.sleep(200) != Unit }
    }

    @Test
    fun `a cron import's command runs in its runtime environment, and a non-zero exit fails the task and terminate ends its process`() {
        val imported = { name: String, cron: String ->
            client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/schedule/import-cron?sessionId=${login()}&name=$name&cron=${URLEncoder.encode(cron, "UTF-8")}", ""))
            DMJobManager.getId("Default Project:Default Jobset:$name")
        }
        // \$0 keeps a literal dollar sign in the cron line. The shell prints its own name, so
        // "hello from /bin/sh" shows the command ran under /bin/sh.
        val (work, log) = run(imported("greet", "0 9 * * * echo hello from \$0"))
        assertEquals("Completed", work["result"], log.toString())
        assertTrue("hello from /bin/sh" in log, log.toString())
        // Exit code 3 fails the Execute task, and the log keeps both the command's output and the
        // exit code.
        val (failed, failedLog) = run(imported("broken", "0 9 * * * echo oops; exit 3"))
        assertEquals("Failed", failed["result"])
        assertTrue("oops" in failedLog && "Task Execute failed: Execute: exited with code 3" in failedLog, failedLog.toString())
        val id = imported("sleeper", "0 9 * * * sleep 30; echo late")
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/job/run-jobs?jobIds=$id&sessionId=${login()}", ""))
        Thread.sleep(1500)
        // single() relies on no earlier test having left a job active.
        val pid = get("/intouch/server/list-active-jobs?sessionId=${login()}").single()["pid"]
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/server/terminate-job-process-by-process-id?sessionId=${login()}&processId=$pid", ""))
        Thread.sleep(1000)
        // The sleep lets the termination be recorded before the run's result is read.
        assertEquals(listOf("Terminated"), runs(login(), id).map { it["result"] })
    }

    @Test
    fun `lists a running job with its log and terminates it`() {
        val token = login()
        // With the silent credential and no timeout in its JSON, the task hangs until it is
        // terminated.
        val embed = TaskBean().apply { name = "hang"; typeName = "embeddings"; credentialName = "silent"; json = """{"input":"x"}""" }
        val id = job("hanging", embed)
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/job/run-jobs?jobIds=$id&sessionId=$token", ""))
        Thread.sleep(1500)
        val active = get("/intouch/server/list-active-jobs?sessionId=$token").single()
        assertEquals("hanging", active["jobName"])
        val log = get("/intouch/server/get-active-job-log-by-pid?sessionId=$token&processId=${active["pid"]}")
        assertTrue(log.any { it["message"] == "Task hang started" })
        // A successful terminate answers 204 No Content.
        assertEquals(HttpStatus.NO_CONTENT, client.toBlocking().exchange<Any, Any>(
            HttpRequest.POST("/intouch/server/terminate-job-process-by-process-id?sessionId=$token&processId=${active["pid"]}", "")).status)
        Thread.sleep(1000)
        assertEquals(listOf("Terminated"), runs(token, id).map { it["result"] })
    }

    @Test
    fun `a task over its time limit is ended, fails the job and alerts the subscribers on overrun`() {
        val id = job("overrun")
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/job/insert-task?sessionId=${login()}", CreateTaskDTO().apply {
            // timeLimit = 1 is set through the REST route and read back below. The log line
            // expected later states it in seconds.
            jobId = id; name = "hang"; typeName = "embeddings"; credentialName = "silent"; json = """{"input":"x"}"""; sequence = 1; timeLimit = 1
        }))
        assertEquals(1, get("/intouch/job/get-tasks-by-id?sessionId=${login()}&jobId=$id").single()["timeLimit"])
        // Mask 32 on the publisher is the notification the inbox check below expects for the
        // overrun.
        assertEquals(0, DMJobManager.addPublisherNotification(id, 1, 32))
        val (work, log) = run(id)
        assertEquals("Failed", work["result"])
        assertTrue("Task hang exceeded its time limit of 1 second(s)" in log, log.toString())
        val inbox = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/intouch-message/list-mine?sessionId=${login()}"), Map::class.java)
        assertTrue(inbox.toString().contains("overrun: Overrun of task hang"), inbox.toString())
    }

    @Test
    fun `a job's exclusive option is not enforced under Personal, below the edition check it skips, fails, warns or waits beside a run of itself or a collision job`() {
        val token = login()
        val hang = TaskBean().apply { name = "hang"; typeName = "embeddings"; credentialName = "silent"; json = """{"input":"x"}""" }
        val id = job("exclusive", hang) { exclusiveOption = 4 }
        val other = job("colliding") { exclusiveOption = 4 }
        assertEquals(0, DMJobManager.addCollisionJob(other, id))
        // Two runs of the same exclusive job are started, and under Personal both become active.
        repeat(2) { client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/job/run-jobs?jobIds=$id&sessionId=$token", "")) }
        Thread.sleep(1500)
        val active = get("/intouch/server/list-active-jobs?sessionId=$token").filter { it["jobName"] == "exclusive" }
        assertEquals(2, active.size)
        // admitted is called on OnJob directly, below the edition check, after the job's detail
        // bean is changed in place to the option under test. The OnJob is returned too, so its log
        // messages can be inspected.
        val admitted = { jobId: Int, option: Int -> OnJob(jobId).let { it to it.admitted(it.jobDetailBean!!.apply { exclusiveOption = option }) } }
        // With a run of itself active, option 4 refuses the job. For colliding, whose collision
        // job is running, 4 and 1 refuse it, 0 admits it, and 3 admits it with one log message of
        // type 1.
        assertFalse(admitted(id, 4).second)
        assertFalse(admitted(other, 4).second)
        assertFalse(admitted(other, 1).second)
        assertTrue(admitted(other, 0).second)
        val (warned, ran) = admitted(other, 3)
        assertTrue(ran && warned.logMessages.single().type == 1)
        var waited = false
        // Option 2 blocks: the thread is still alive after 1.5 seconds and returns true once the
        // active runs are terminated. The join gives the main thread a consistent view of waited.
        val waiter = Thread { waited = admitted(other, 2).second }.also { it.start() }
        Thread.sleep(1500)
        assertTrue(waiter.isAlive)
        active.forEach { client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/server/terminate-job-process-by-process-id?sessionId=$token&processId=${it["pid"]}", "")) }
        waiter.join(5000)
        assertTrue(waited)
    }

    @Test
    fun `a stop ends a running job before its next task, and no job runs while suspended or stopped`() {
        val target = job("idle-target") { enabled = false }
        val id = job("idle", workflow("enable", 1, target))
        val token = login()
        // The slow task hangs on the silent credential for up to 2 seconds, so the stop arrives
        // while it is still running.
        val slow = TaskBean().apply { name = "slow"; typeName = "embeddings"; credentialName = "silent"; json = """{"input":"x","timeoutSeconds":2}""" }
        val stopped = job("stopped", slow, workflow("next", 1, target))
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/job/run-jobs?jobIds=$stopped&sessionId=$token", ""))
        Thread.sleep(500)
        // idle is submitted once while suspended and once while stopped, and neither submission
        // may start it.
        for (op in listOf("suspend", "stop")) {
            client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/server/$op?sessionId=$token", ""))
            client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/job/run-jobs?jobIds=$id&sessionId=$token", ""))
        }
        Thread.sleep(1000)
        // Starting the server again leaves it running for the tests after this one.
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/server/start?sessionId=$token", ""))
        // The target stays disabled because neither idle nor the next task of stopped ran.
        assertFalse(enabled(target))
        assertEquals(0, runs(token, id).size)
        assertEquals(listOf("Terminated"), runs(token, stopped).map { it["result"] })
    }

    @Test
    fun `lists finished runs with their log messages by job, run and dates`() {
        val token = login()
        val id = job("reported", workflow("noop", 1))
        val (work, log) = run(id)
        val today = java.time.LocalDate.now()
        // on returns the workId of each record that a job-activity route lists.
        val on = { uri: String -> get("/intouch/job-activity/$uri&sessionId=$token").map { it["workId"] } }
        assertTrue(work["workId"] in on("get-work-completed-on-date?date=$today"))
        assertEquals(listOf(work["workId"]), on("get-jobid-work-completed-on-date-range?jobId=$id&from=${today.minusDays(3)}&to=$today"))
        // A run from today is not among the runs completed exactly one day ago.
        assertEquals(emptyList<Any>(), on("get-jobid-work-completed-on-days-ago?jobId=$id&daysago=1"))
        val messages = { uri: String -> get("/intouch/job-activity/$uri&sessionId=$token").map { it["message"] } }
        // The run's log reads back identically by run id, by last execution and by date.
        assertEquals(log, messages("get-runid-job-log-messages?runId=${work["workId"]}"))
        assertEquals(log, messages("get-job-log-messages-for-last-execution?jobId=$id"))
        assertEquals(log, messages("get-job-log-messages-on-date?jobId=$id&date=$today"))
        // A range whose end comes before its start is answered with 400.
        val ex = assertThrows<HttpClientResponseException> { on("get-work-completed-on-date-range?from=$today&to=${today.minusDays(1)}") }
        assertEquals(HttpStatus.BAD_REQUEST, ex.status)
    }

    @Test
    fun `runs one-shot tasks and jobs with the AI tools, validates, lists, reports and cancels them`() {
        val token = login()
        val dir = Files.createTempDirectory("oneshot").toFile()
        // Each task's name equals its type, and the credential defaults to the AiProviderStandIn
        // one.
        fun task(type: String, json: String, credential: String = "stand-in") = OneshotRunTaskDTO().apply { name = type; typeName = type; credentialName = credential; this.json = json }
        val tasks = listOf(
            task("embeddings", """{"input":"hello world","dimensions":8}"""),
            task("text_to_speech", """{"input":"hi","outputFile":"${File(dir, "a.mp3")}"}"""),
            task("image_generation", """{"prompt":"a red square","size":"64x64","responseFormat":"b64_json","outputFile":"${File(dir, "a.png")}"}"""),
            task("huggingface", """{"task":"summarization","model":"m","input":"one two three"}"""))
        val post = { uri: String, body: Any -> client.toBlocking().retrieve(HttpRequest.POST("/intouch/oneshot/$uri?sessionId=$token", body), Map::class.java) }
        // One extra task is added with an unknown type and JSON that does not parse. The whole job
        // is then reported as not valid, with two errors.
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
        // The embeddings task's dimensions output comes back as the string "8", matching the
        // requested 8.
        assertEquals("8", (done["outputs"] as Map<*, *>)["embeddings.dimensions"])
        // The speech and image tasks write their output files into the temporary directory.
        assertTrue(File(dir, "a.mp3").length() > 0 && File(dir, "a.png").length() > 0)
        // A single task against the silent credential hangs until it is cancelled.
        val hanging = post("run-task", task("embeddings", """{"input":"x"}""", "silent"))["runId"]
        Thread.sleep(1000)
        assertEquals(HttpStatus.NO_CONTENT, client.toBlocking().exchange<Any, Any>(HttpRequest.DELETE<Any>("/intouch/oneshot/cancel?sessionId=$token&runId=$hanging")).status)
        assertEquals("cancelled", status(hanging)["status"])
        val list = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/oneshot/list?sessionId=$token"), List::class.java)
        // The list gives both one-shot runs in order, each with its type and final status.
        assertEquals(listOf("job" to "success", "task" to "cancelled"), list.map { (it as Map<*, *>)["type"] to it["status"] })
        val ex = assertThrows<HttpClientResponseException> {
            client.toBlocking().exchange<Any, Any>(HttpRequest.DELETE<Any>("/intouch/oneshot/cancel?sessionId=$token&runId=$hanging"))
        }
        // Cancelling a run that is already cancelled answers 404.
        assertEquals(HttpStatus.NOT_FOUND, ex.status)
    }
}
