package com.evvabex.intouch.engine.jobmanagement

import com.evvabex.intouch.common.beans.JobDetailBean
import com.evvabex.intouch.common.beans.JobLogMessageBean
import com.evvabex.intouch.common.beans.NotificationBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.automation.AutomationManager
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.logging.ActivityMessage
import com.evvabex.intouch.engine.messaging.AlertSender
import com.evvabex.intouch.engine.messaging.IntouchMessenger
import com.evvabex.intouch.engine.tasks.TaskActivity
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.engine.threading.InTouchThread
import com.evvabex.intouch.engine.utility.ResolverContext
import org.joda.time.DateTime
import org.slf4j.LoggerFactory
import java.sql.Timestamp
import java.util.Collections
import java.util.Date
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.schedule

/**
 * A job run: a job thread (InTouchThread of type JOB_THREAD, its handle is the process id) that
 * runs the job's tasks in sequence order (or the task, range or numbers set before the start),
 * each through its tool. A failing task ends the run unless a retry is left (the retry starts at
 * the failed task's resume task, else at the failed task); a failed run starts the job's failure
 * job and, when set, disables the job. A task over its time limit (maxTime seconds, 0 unlimited) is
 * ended and fails, and the subscribers alerted on overrun are notified. Where the edition enables
 * exclusive jobs, a job started while an earlier run of itself or of one of its collision jobs is
 * active follows its exclusive option: 0 ignore (runs), 1 fail (not run, a warning in the server
 * log), 2 wait (runs once those have ended), 3 warn (runs with a warning), 4 skip (not run). A stop request of the automation engine ends the run
 * before its next task, terminate also kills the running task. The end writes the completion (work) record, the log
 * messages under its run id, and notifies the job's subscribers. Job results: 0 done, 1 done
 * with warnings, 2 failed, -1 terminated. Message types: 0 information, 1 warning, 3 error.
 */
class OnJob() : InTouchThread() {

    var jobDetailBean: JobDetailBean? = null
    var refid: Int = 0
    var status: String = ""
    var currentStatus: String = ""
    var triggerType: Int = 0
    var startTaskNumber: Int = 0
    var endTaskNumber: Int = 0
    var taskNumber: Int = 0
    var taskNumbers: MutableList<Int> = mutableListOf()
    var failedTaskId: Int = 0
    var endTime: Date? = null
    val resolverContext = ResolverContext()

    /** What the run's tasks published, as "task.property". */
    val outputs: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * Volatile because terminate's thread reads it in the isKilled setter while the job thread
     * assigns it.
     */
    @Volatile
    private var onTask: OnTask? = null

    /** Set by terminate: the running task is interrupted and killed, and the run ends. */
    @Volatile
    var isKilled: Boolean = false
        set(value) {
            field = value
            // Reaches the task that is running right now; between tasks, runTasks checks isKilled
            // itself.
            if (value) onTask?.let { interrupt(it) }
        }

    /** The messages the run has logged so far. */
    val logMessages: MutableList<JobLogMessageBean> = Collections.synchronizedList(mutableListOf())

    /** The messages the tasks posted themselves, which a recipient's Content option sends. */
    private val taskOutput: MutableList<JobLogMessageBean> = Collections.synchronizedList(mutableListOf())

    /** The process id of the run. */
    val pid: Int
        get() = handle

    init {
        // Runs before any secondary constructor body, so every run is typed as a job thread.
        type = JOB_THREAD
    }

    /** A run of job [jobId]; its detail bean stays null when the job can't be read. */
    constructor(jobId: Int) : this() {
        // fqnName is filled here because the start message, end message and notification subjects
        // all use it.
        jobDetailBean = DMJobManager.getDetail(jobId).second?.also { it.fqnName = DMJobManager.makeJobFqn(it.projectName, it.jobsetName, it.name) }
    }

    /** Runs the job once; the thread then ends. */
    override fun doThreadWork() {
        try {
            runJob()
        } catch (ex: Exception) {
            log.error("Job run {} failed", pid, ex)
        } finally {
            // Runs even after runJob throws, so the thread always ends through the stop request.
            stopRequested(true)
        }
    }

    /** The tool of [taskBean] with the task's settings and credential: 0, -5 unknown type or credential, -7. */
    fun materializeOnTask(taskBean: TaskBean): Pair<Int, OnTask?> {
        // A blank credential name passes null to the factory; only a named credential that can't
        // be read gives -5.
        val connector = TaskConnectorRegistry.getByName(taskBean.typeName) ?: return -5 to null
        val credential = if (taskBean.credentialName.isNotBlank()) {
            DMCredentialManager.getSecureCredentialByName(taskBean.credentialName).second ?: return -5 to null
        } else null
        val task = connector.factory(credential) as? OnTask ?: return -7 to null
        // id and taskId both carry the task bean's id.
        task.id = taskBean.id
        task.taskId = taskBean.id
        task.jobId = taskBean.jobId
        task.name = taskBean.name
        task.json = taskBean.json
        task.sequence = taskBean.sequence
        task.credentialName = taskBean.credentialName
        task.maxTime = taskBean.maxTime
        task.runCount = taskBean.runCount
        task.runif = taskBean.runif
        task.resumeTaskId = taskBean.resumeTaskId
        task.resumeTaskName = taskBean.resumeTaskName
        task.runtimeEnvName = taskBean.runtimeEnvName
        task.ownerId = taskBean.ownerId
        task.ownerName = taskBean.ownerName
        return 0 to task
    }

    private fun runJob() {
        val job = jobDetailBean ?: return
        // Checked before admission, so a run on a stopped engine never waits on collision jobs.
        if (!AutomationManager.isRunning) {
            log.warn("Job {} not run: the automation engine is not running", job.name)
            status = "Not run"
            return
        }
        // With exclusive option 2, this call blocks until the earlier runs end.
        if (ServerLicense.serverLicenseBean.collisionJobsEnabled && !admitted(job)) {
            status = "Not run"
            return
        }
        // The task numbers are 1-based positions in this sequence order, not task ids. An
        // out-of-range number throws, and doThreadWork logs the run as failed.
        val tasks = job.taskBeans.sortedBy { it.sequence }
        val selected = when {
            taskNumber > 0 -> listOf(tasks[taskNumber - 1])
            taskNumbers.isNotEmpty() -> taskNumbers.map { tasks[it - 1] }
            // endTaskNumber is inclusive. With start 2 and end 4 on 5 tasks, this gives subList(1,
            // 4), which is tasks 2 to 4. An end of 0 runs to the last task.
            startTaskNumber > 0 -> tasks.subList(startTaskNumber - 1, if (endTaskNumber > 0) endTaskNumber else tasks.size)
            else -> tasks
        }
        val start = DateTime.now()
        status = "Running"
        // A trigger type missing from TRIGGERS leaves the wording empty.
        post(0, 0, "Job ${job.fqnName} started ${TRIGGERS.getOrElse(triggerType) { "" }} with ${selected.size} task(s)")
        notifySubscribers(job) { it.alertOnStart }
        var result = DONE
        var from = 0
        // The first run is try 1, so maximumRetry 2 allows three runs in all.
        currentTry = 1
        while (true) {
            val failedAt = runTasks(selected, from)
            // Checked before failedAt, because runTasks also returns an index when it was stopped.
            if (isKilled || stopRequested()) {
                result = TERMINATED
                break
            }
            if (failedAt < 0) break
            // With maximumRetry 0, the first failure fails the job.
            if (currentTry > job.maximumRetry) {
                result = FAILED
                break
            }
            val failed = selected[failedAt]
            // The resume task must be among the selected tasks; otherwise the retry starts again
            // at the failed task.
            from = selected.indexOfFirst { it.id == failed.resumeTaskId }.takeIf { it >= 0 } ?: failedAt
            post(1, failed.id, "Job ${job.name} retry $currentTry of ${job.maximumRetry} in ${job.retryRate} minute(s) from task ${selected[from].name}")
            notifySubscribers(job) { it.alertOnRetry }
            currentTry++
            try {
                // retryRate is in minutes; 5 sleeps 300000 ms.
                Thread.sleep(job.retryRate * 60_000L)
            } catch (ex: InterruptedException) {
                // An interrupt that is not a terminate just cuts the wait short, and the retry
                // starts at once.
                if (isKilled) {
                    result = TERMINATED
                    break
                }
            }
        }
        // Any type 1 message downgrades the result, including task warnings and the option 3
        // collision warning.
        if (result == DONE && logMessages.any { it.type == 1 }) result = WARNING
        status = RESULTS.getValue(result)
        // Failed and terminated runs both end with an error message.
        post(if (result == DONE) 0 else if (result == WARNING) 1 else 3, 0, "Job ${job.fqnName} ended: $status")
        val end = DateTime.now()
        endTime = end.toDate()
        // terminate interrupts the thread, and the repository refuses work on an interrupted thread
        Thread.interrupted()
        // Counts the retries made, not the tries.
        job.currentRetry = currentTry - 1
        // Written before the failure job starts and before the final notifications.
        writeRecords(job, result, start, end)
        if (result == FAILED) {
            if (job.disableOnFailure) DMJobManager.setEnabledStatus(job.id, false)
            if (job.failureJobId > 0) {
                val failureJob = OnJob(job.failureJobId)
                // The failure job starts only when its detail could be read, and it runs on its
                // own thread.
                failureJob.jobDetailBean?.let { failureJob.start("${it.name} (OnFailure - ${job.name})") }
            }
        }
        when (result) {
            FAILED -> notifySubscribers(job) { it.alertOnError }
            // Subscribers of either warning or done hear of a run that completed with warnings.
            WARNING -> notifySubscribers(job) { it.alertOnWarning || it.alertOnDone }
            DONE -> notifySubscribers(job) { it.alertOnDone }
        }
    }

    /** Runs the tasks from index [from]; the index of the task that failed, or -1. */
    private fun runTasks(tasks: List<TaskBean>, from: Int): Int {
        for (i in from until tasks.size) {
            // Returning the index here makes runJob classify the run as terminated.
            if (isKilled || stopRequested()) return i
            val taskBean = tasks[i]
            currentTaskId = taskBean.id
            currentTask = taskBean.name
            currentStatus = "Running task ${taskBean.name}"
            val (rc, task) = materializeOnTask(taskBean)
            // A task that can't be prepared counts as a failed task, so a retry may follow.
            if (rc != 0 || task == null) {
                failedTaskId = taskBean.id
                post(3, taskBean.id, "Task ${taskBean.name} of type ${taskBean.typeName} could not be prepared (rc=$rc)")
                return i
            }
            // Mirrors each task message into the run log and into taskOutput for the Content
            // option.
            task.activity = object : TaskActivity() {
                override fun put(message: ActivityMessage) {
                    super.put(message)
                    taskOutput.add(post(message.severity, taskBean.id, message.text))
                }
            }
            post(0, taskBean.id, "Task ${taskBean.name} started")
            // Set before the timer and execute, so a terminate arriving during execution reaches
            // this task.
            onTask = task
            var overran = false
            // A daemon timer, so a pending limit can't keep the JVM alive. The finally block
            // cancels it.
            val timer = if (taskBean.maxTime > 0) Timer(true).also {
                it.schedule(taskBean.maxTime * 1000L) {
                    overran = true
                    post(3, taskBean.id, "Task ${taskBean.name} exceeded its time limit of ${taskBean.maxTime} second(s)")
                    notifySubscribers(jobDetailBean!!, "Overrun of task ${taskBean.name}") { n -> n.alertOnOverrun }
                    interrupt(task)
                }
            } else null
            try {
                // Covers a terminate that came before onTask was set, which the setter could not
                // reach.
                if (isKilled) interrupt(task)
                task.execute()
                if (isKilled) return i
                // An overrun fails the task even when execute returned normally.
                if (overran) {
                    failedTaskId = taskBean.id
                    return i
                }
                // Keys are "task.property", for example "Extract.rows". A later task with the same
                // name overwrites the value.
                task.getPublishedProperties().forEach { (k, v) -> outputs["${taskBean.name}.$k"] = v }
                post(0, taskBean.id, "Task ${taskBean.name} completed")
            } catch (ex: Exception) {
                failedTaskId = taskBean.id
                post(3, taskBean.id, "Task ${taskBean.name} failed: ${ex.message}")
                return i
            } finally {
                // Cancelled in every outcome so the limit can't fire after the task ended. onTask
                // is cleared so terminate can't reach a finished task.
                timer?.cancel()
                onTask = null
            }
        }
        return -1
    }

    /** False when the job's exclusive option refuses this run beside the earlier active runs of it or its collision jobs; wait waits for them. */
    internal fun admitted(job: JobDetailBean): Boolean {
        val ids = job.collisionJobBeans.map { it.id } + job.id
        // A lambda, so option 2 can re-evaluate it while polling. Only runs with a lower pid
        // count, which excludes this run and keeps two runs from waiting on each other.
        val others = { AutomationManager.getActiveJobs().filter { it.pid < pid && it.jobDetailBean?.id in ids }.map { it.jobDetailBean!!.name } }
        // With no earlier run active, every option admits the run.
        val running = others().ifEmpty { return true }
        when (job.exclusiveOption) {
            1 -> log.warn("Job {} failed: {} running", job.name, running)
            // Polls once a second. A kill or stop also ends the wait, and the run is then still
            // admitted.
            2 -> while (others().isNotEmpty() && !isKilled && !stopRequested()) Thread.sleep(1000)
            3 -> post(1, 0, "Job ${job.name} runs beside $running")
            4 -> log.info("Job {} skipped: {} running", job.name, running)
        }
        // Options 0, 2, 3 and any unlisted value admit the run.
        return job.exclusiveOption !in listOf(1, 4)
    }

    private fun interrupt(task: OnTask) {
        // The state is set first so the tool sees INTERRUPTED. A tool that isn't killable only
        // gets the state.
        task.state = OnTask.INTERRUPTED
        if (task.isKillable()) task.kill()
    }

    private fun post(type: Int, taskId: Int, message: String): JobLogMessageBean =
        JobLogMessageBean().also {
            it.taskId = taskId
            it.type = type
            it.message = message
            it.logDate = Date()
            logMessages.add(it)
        }

    /** The completion (work) record, the job's last result and run id, and the log under that run id. */
    private fun writeRecords(job: JobDetailBean, result: Int, start: DateTime, end: DateTime) {
        DMJobManager.markCompleted(job, result, start, end)
        // Any nonzero result skips the run id and the log.
        if (DMJobManager.insertCompletionRecord(job, result, start, end) != 0) return
        refid = job.referenceId
        DMJobManager.updateLastReferenceId(job.id, refid)
        var dal: Dal? = null
        try {
            dal = Dal("INSERT INTO bis_processobj (parentid, destobjid, objtype, statuscode, started, msg) VALUES (?, ?, $LOG_OBJTYPE, ?, ?, ?)")
            // Iterating a synchronized list needs its lock. Copying first lets a timer keep
            // posting while the rows are written.
            for (m in synchronized(logMessages) { logMessages.toList() }) {
                m.workId = refid
                dal.prepared.setInt(1, refid)
                dal.prepared.setInt(2, m.taskId)
                dal.prepared.setInt(3, m.type)
                dal.prepared.setTimestamp(4, Timestamp(m.logDate.time))
                // Messages are cut to 1024 characters.
                dal.prepared.setString(5, m.message.take(1024))
                dal.prepared.executeUpdate()
            }
        } catch (ex: Exception) {
            log.error("Failed to write the log of job {} run {} - {}", job.name, refid, ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * The subject names the current status, and "Started" only while the status is blank.
     */
    private fun notifySubscribers(job: JobDetailBean, what: String = status.ifBlank { "Started" }, event: (NotificationBean) -> Boolean) {
        val notifications = job.notificationBeans.filter(event)
        if (notifications.isEmpty()) return
        val subject = "InTouch job ${job.fqnName}: $what"
        val lines = synchronized(logMessages) { logMessages.toList() }
        // The severity follows the status at send time, so start and retry notices go out as info.
        val severity = when (status) { RESULTS[FAILED] -> "error"; RESULTS[WARNING] -> "warn"; else -> "info" }
        for (n in notifications) {
            // Log sends the run's log, Content the tasks' own messages, neither the last line
            val body = when {
                n.sendDetail -> lines
                n.sendContent -> synchronized(taskOutput) { taskOutput.toList() }
                else -> lines.takeLast(1)
            }.joinToString("\n") { "${it.logDate} ${it.message}" }
            // A publisher recipient goes straight to the inbox; deliverMessage returns the new id,
            // or -7 when it fails.
            val sent = if (n.recipientPublisherId > 0)
                IntouchMessenger.deliverMessage(n.recipientPublisherId, n.recipientPublisherName, subject, body, severity = severity, jobId = job.id, jobName = job.fqnName) > 0
            else AlertSender.send(n.transportName, n.address, subject, body, severity, job.id, job.fqnName)
            if (!sent) {
                log.warn("Job {}: notification of {} by {} to {} was not sent", job.name, n.name.ifBlank { n.recipientPublisherName }, n.transportName, n.address)
            }
        }
    }

    companion object {
        private val log = LoggerFactory.getLogger(OnJob::class.java)

        const val DONE = 0
        const val WARNING = 1
        const val FAILED = 2
        const val TERMINATED = -1

        /** bis_processobj.objtype of a job log message; its parentid is the run (work) id. */
        const val LOG_OBJTYPE = 2

        private val RESULTS = mapOf(DONE to "Completed", WARNING to "Completed with warnings", FAILED to "Failed", TERMINATED to "Terminated")
        private val TRIGGERS = mapOf(0 to "on command", 2 to "by schedule", 3 to "by trigger file", 5 to "by workflow")
    }
}
