package com.evvabex.intouch.engine.automation

import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.threading.AiTriggerThread
import com.evvabex.intouch.engine.threading.EventThread
import com.evvabex.intouch.engine.threading.InTouchThread
import com.evvabex.intouch.engine.threading.ScheduleThread
import org.slf4j.LoggerFactory

/**
 * The automation engine's run state (InTouchThread.state, which schedules, trigger files and job
 * starts consult), the job threads it runs, the event thread that watches the trigger files and
 * the schedule thread that runs the due schedules and the AI trigger thread that evaluates the due AI
 * triggers.
 */
object AutomationManager {

    private val log = LoggerFactory.getLogger(AutomationManager::class.java)

    /** How long stop() waits for each job thread to end. */
    private const val STOP_WAIT_MS = 5000L

    /** The thread that watches the trigger files while the engine runs. */
    private var eventThread: EventThread? = null
    /** The thread that runs the due schedules while the engine runs. */
    private var scheduleThread: ScheduleThread? = null
    /** The thread that evaluates the due AI triggers while the engine runs. */
    private var aiTriggerThread: AiTriggerThread? = null

    val isRunning: Boolean
        get() = InTouchThread.state == InTouchThread.RUNNING

    fun start() {
        // STARTING covers the transport reload; RUNNING is set before the threads start, so they
        // never begin under STARTING.
        InTouchThread.state = InTouchThread.STARTING
        // Clears a previous halt so the restarted engine is not treated as halted.
        InTouchThread.isHalted = false
        reloadTransports()
        InTouchThread.state = InTouchThread.RUNNING
        eventThread = EventThread().also { it.startDaemon("Event thread") }
        scheduleThread = ScheduleThread().also { it.startDaemon("Schedule thread") }
        aiTriggerThread = AiTriggerThread().also { it.startDaemon("AI trigger thread") }
        log.info("Automation manager started")
    }

    /** Asks every job thread to stop and waits for them; no new work starts meanwhile. */
    fun stop() {
        // STOPPING is set before any thread is asked to end.
        InTouchThread.state = InTouchThread.STOPPING
        // Each join waits at most 5 s. A thread still alive after that is dropped from the field
        // all the same.
        eventThread?.let { it.stopRequest(); it.thread?.join(STOP_WAIT_MS) }
        eventThread = null
        scheduleThread?.let { it.stopRequest(); it.thread?.join(STOP_WAIT_MS) }
        scheduleThread = null
        aiTriggerThread?.let { it.stopRequest(); it.thread?.join(STOP_WAIT_MS) }
        aiTriggerThread = null
        // Captured once; a job thread that starts after this is neither asked to stop nor waited
        // for.
        val jobs = getActiveJobs()
        // All jobs are asked first and joined afterwards, so they wind down together. Each join
        // can still take up to 5 s, e.g. 4 slow jobs add up to 20 s.
        jobs.forEach { it.stopRequest() }
        jobs.forEach { it.thread?.join(STOP_WAIT_MS) }
        // Set even when a thread has outlived its wait.
        InTouchThread.state = InTouchThread.STOPPED
        log.info("Automation manager stopped ({} job threads ended)", jobs.size)
    }

    /** Stops at once: running jobs are marked killed and interrupted. */
    fun halt() {
        InTouchThread.isHalted = true
        // Jobs are marked killed before stop() sends its stop requests.
        getActiveJobs().forEach { it.isKilled = true }
        stop()
    }

    fun suspend() {
        // SUSPEND is set before the jobs are asked to pause; resume reverses this order, resuming
        // the jobs before RUNNING is restored.
        InTouchThread.state = InTouchThread.SUSPEND
        getActiveJobs().forEach { it.suspendRequest() }
        log.info("Automation manager suspended")
    }

    fun resume() {
        getActiveJobs().forEach { it.resumeRequest() }
        InTouchThread.state = InTouchThread.RUNNING
        log.info("Automation manager resumed")
    }

    /** The job threads alive now. */
    fun getActiveJobs(): List<OnJob> =
        InTouchThread.getThreadList(InTouchThread.JOB_THREAD).map { it.thread }.filterIsInstance<OnJob>().filter { it.isAlive() }

    /**
     * The transports (mail, SMS, messaging platforms) read their settings from ServerBean when
     * they send, so a reload only has to report what is now configured.
     */
    fun reloadTransports() {
        // Only logs; each transport reads its settings from ServerBean when it sends.
        val mail = ServerBean.eMailServerBean
        log.info("Transports: e-mail {}, SMS {}, messaging platforms {}",
                if (mail.smtpServer.isBlank()) "not configured" else "${mail.smtpServer}:${mail.smtpPort}",
                if (ServerBean.smsServerBean.apiKey.isBlank()) "not configured" else "configured",
                if (ServerBean.messagingPlatformsBean.botToken.isBlank()) "not configured" else "configured")
    }
}
