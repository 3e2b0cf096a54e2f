/*
 * Gates server control, session lists and running jobs by the caller's rights. Job lookups go
 * through getActiveJobs, which keeps only the jobs the caller may access, so a job owned by
 * someone else reads as -5 rather than -6. terminateJobProcess instead searches all active jobs
 * and answers -6 for one the caller may not touch. Every control action passes through asRoot,
 * which checks the caller, logs the request and only then runs the action.
 */
package com.evvabex.intouch.engine.rbac.server

import com.evvabex.intouch.common.beans.JobLogMessageBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.engine.automation.AutomationManager
import com.evvabex.intouch.engine.common.beans.ActiveJobBean
import com.evvabex.intouch.engine.core.ServerControl
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.http.Session
import com.evvabex.intouch.http.SessionManager
import org.slf4j.LoggerFactory
import kotlin.concurrent.thread
import kotlin.system.exitProcess

/**
 * Rights checks of the server operations. Server control and session lists are for root
 * administrators (-6 otherwise); a publisher sees and ends the job runs it owns, a root
 * administrator all of them. -5: no such process or session.
 */
object RBServer {

    private val log = LoggerFactory.getLogger(RBServer::class.java)

    /** How long shutdown waits before ending the process, so the request is answered first. */
    private const val SHUTDOWN_DELAY_MS = 500L

    /**
     * Each job is checked with mayAccess, so a non-root caller who owns no running job gets an
     * empty list.
     */
    fun getActiveJobs(caller: PublisherBean): List<OnJob> =
        AutomationManager.getActiveJobs().filter { mayAccess(caller, it) }

    fun getActiveJobBean(caller: PublisherBean, pid: Int): Pair<Int, ActiveJobBean?> {
        val job = findJob(caller, pid) ?: return -5 to null
        return 0 to ActiveJobBean(job)
    }

    fun getActiveJobProcessLog(caller: PublisherBean, pid: Int): Pair<Int, List<JobLogMessageBean>?> {
        val job = findJob(caller, pid) ?: return -5 to null
        // The copy is made while holding the list's own monitor, so a writer that locks the same
        // list cannot change it mid-copy. The caller gets a snapshot that later messages leave
        // unchanged.
        return 0 to synchronized(job.logMessages) { job.logMessages.toList() }
    }

    fun getSessions(caller: PublisherBean): Pair<Int, List<Session>?> {
        if (!caller.isRootAdmin) return -6 to null
        return 0 to SessionManager.getSessions()
    }

    fun start(caller: PublisherBean): Int = asRoot(caller, "start") { ServerControl.getServer().start() }

    fun stop(caller: PublisherBean): Int = asRoot(caller, "stop") { ServerControl.getServer().stop() }

    fun restart(caller: PublisherBean): Int = asRoot(caller, "restart") {
        // Stop returns before start is called on the same server object, so the two never overlap.
        ServerControl.getServer().stop()
        ServerControl.getServer().start()
    }

    fun halt(caller: PublisherBean): Int = asRoot(caller, "halt") { ServerControl.getServer().halt() }

    fun suspend(caller: PublisherBean): Int = asRoot(caller, "suspend") { ServerControl.getServer().suspend() }

    fun resume(caller: PublisherBean): Int = asRoot(caller, "resume") { ServerControl.getServer().resume() }

    /** Stops the automation and ends the process; the shutdown hook closes the repository. */
    fun shutdown(caller: PublisherBean): Int = asRoot(caller, "shutdown") {
        ServerControl.getServer().stop()
        // Exit runs on its own thread after the delay, so asRoot still returns 0 to the request
        // before the process ends.
        thread(name = "shutdown") {
            Thread.sleep(SHUTDOWN_DELAY_MS)
            exitProcess(0)
        }
    }

    /** 0 when sessionId is an open session of the publisher named publisherName. */
    fun isSessionActive(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, sessionId: Int, publisherName: String): Int {
        val session = SessionManager.getSession(sessionId) ?: return -5
        // Only the publisher name is compared. The result is 0 for a matching open session and -5
        // for an unknown id or any other name.
        return if (session.publisherBean.name == publisherName) 0 else -5
    }

    fun terminateJobProcess(caller: PublisherBean, pid: Int): Int {
        val job = AutomationManager.getActiveJobs().firstOrNull { it.pid == pid } ?: return -5
        if (!mayAccess(caller, job)) return -6
        log.warn("Job process {} terminated by {}", pid, caller.name)
        // The kill is recorded before the stop request goes out, so it is already set when the job
        // reacts.
        job.isKilled = true
        job.stopRequest()
        return 0
    }

    fun terminatePublisherSession(caller: PublisherBean, @Suppress("UNUSED_PARAMETER") publisherSessionId: Int, terminateSessionId: Int): Int {
        if (!caller.isRootAdmin) return -6
        // removeSession answering false, for example for an unknown id, becomes -5.
        return if (SessionManager.removeSession(terminateSessionId)) 0 else -5
    }

    private fun findJob(caller: PublisherBean, pid: Int): OnJob? =
        getActiveJobs(caller).firstOrNull { it.pid == pid }

    /**
     * A job without a jobDetailBean has no owner to match, so only a root administrator reaches
     * it.
     */
    private fun mayAccess(caller: PublisherBean, job: OnJob): Boolean =
        caller.isRootAdmin || job.jobDetailBean?.ownerId == caller.id

    /**
     * A denied caller gets -6 before anything is logged or run. An exception thrown by the action
     * propagates instead of returning 0.
     */
    private fun asRoot(caller: PublisherBean, what: String, action: () -> Unit): Int {
        if (!caller.isRootAdmin) return -6
        log.warn("Server {} requested by {}", what, caller.name)
        action()
        return 0
    }
}
