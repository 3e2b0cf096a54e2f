/*
 * Runs a worker Java thread that loops until a stop is requested, and records each instance in a
 * shared registry keyed by an increasing handle. On each pass, runWork first parks in
 * waitWhileSuspended if a suspend was asked for, then calls doThreadWork straight away, after
 * sleeping idle ms, or not at all, depending on type. Suspension is cooperative: suspendRequest
 * sets a lock flag that the worker checks between passes, and waitForActualSuspension lets the
 * caller wait until the worker marks itself parked. doStop runs suspend, wait and stop in that
 * order, and the companion reads the registry as ThreadEntry lists and iterators.
 */
package com.evvabex.intouch.engine.threading

import com.evvabex.intouch.engine.utility.BooleanLock
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Base class for all task threads.
 */
open class InTouchThread {

    /**
     * Set in both constructors and never cleared, so the !! uses below rely on construction having
     * completed.
     */
    var thread: Thread? = null
        private set
    private var threadGroup: ThreadGroup? = null
    /**
     * Volatile because stopRequest writes this from another thread while the runWork loop reads
     * it.
     */
    @Volatile
    private var stopRequested = false
    private var suspendRequested: BooleanLock? = null
    private var waitRequested = false
    private var resumeRequested = false
    private var internalThreadSuspended: BooleanLock? = null
    /**
     * Sleep in milliseconds before each doThreadWork for types other than job, task and oneshot;
     * zero or less means a 60-second sleep with no work done.
     */
    open var idle: Long = 0L

    private var group: String? = null
    var handle: Int = 0
        private set
    var startTime: Date? = null
        private set
    @JvmField
    var type: Int = 0
    @JvmField
    var currentTry: Int = 0
    @JvmField
    var currentTaskId: Int = 0
    @JvmField
    var currentTask: String = ""

    /**
     * Handles come from a shared counter, so the first instance gets 1; the instance is registered
     * under its handle before any start call.
     */
    constructor() {
        this.handle = threadCount.incrementAndGet()
        this.thread = Thread(init())
        this.startTime = Calendar.getInstance().time
        this.type = UNDEFINED_THREAD
        threads.put(this.handle, this)
    }

    /**
     * Leaves type at its initial 0, which equals UNDEFINED_THREAD, and startTime null until
     * runWork sets it; the thread goes into a new ThreadGroup with this name.
     */
    constructor(group: String?) {
        this.handle = threadCount.incrementAndGet()
        this.thread = Thread(ThreadGroup(group), init())
        threads.put(this.handle, this)
    }

    /**
     * Called before the Thread is built, so both locks exist before any method dereferences them;
     * an Exception escaping runWork is logged, and the thread then ends.
     */
    private fun init(): Runnable {
        stopRequested = false
        suspendRequested = BooleanLock(false)
        internalThreadSuspended = BooleanLock(false)
        return Runnable {
                try {
                    runWork()
                } catch (e: Exception) {
                    LoggerFactory.getLogger(InTouchThread::class.java)
                            .error("Exception in thread " + Thread.currentThread().name, e)
                }
            }
    }

    /**
     * isAlive is also false once the thread has finished, and Thread.start then throws
     * IllegalThreadStateException instead of restarting it.
     */
    fun start(name: String) {
        val log = LoggerFactory.getLogger(InTouchThread::class.java)
        if (thread!!.isAlive == false) {
            thread!!.name = name
            thread!!.isDaemon = false
            thread!!.start()
            log.info("$name started.")
        } else {
            log.error("$name already started!")
        }
    }

    fun setGroup(name: String) {
        group = name
        start(name)
    }

    /**
     * A daemon thread does not keep the JVM alive, so work may be cut off at shutdown.
     */
    fun startDaemon(name: String) {
        val log = LoggerFactory.getLogger(InTouchThread::class.java)
        if (thread!!.isAlive == false) {
            thread!!.isDaemon = true
            thread!!.name = name
            thread!!.start()
            log.info("$name daemon started.")
        } else {
            log.error("$name already started!")
        }
    }

    // Subclass should override
    @Throws(Exception::class)
    open fun doThreadWork() {
    }

    // Blocks while a suspension has been requested. Subclass work should
    // return periodically or this check will be delayed.
    @Throws(InterruptedException::class)
    fun waitWhileSuspended() {
        // internalThreadSuspended is true only while the worker is parked here; the finally resets
        // it after a resume or an interruption.
        synchronized(suspendRequested!!) {
            try {
                if (suspendRequested!!.isTrue) {
                    internalThreadSuspended!!.setValue(true)
                    suspendRequested!!.waitUntilFalse(0)
                }
            } finally {
                internalThreadSuspended!!.setValue(false)
            }
        }
    }

    /**
     * Takes effect only when the worker next reaches waitWhileSuspended; the log names the calling
     * thread, not the worker.
     */
    fun suspendRequest() {
        val log = LoggerFactory.getLogger(InTouchThread::class.java)
        suspendRequested!!.setValue(true)
        log.info("Suspend " + Thread.currentThread().name + " thread signalled.")
    }

    @Throws(InterruptedException::class)
    fun waitForActualSuspension(msTimeout: Long): Boolean {
        val log = LoggerFactory.getLogger(InTouchThread::class.java)
        log.info("Waiting for " + Thread.currentThread().name + " thread suspension.")
        // Returns the lock's result, but the next line logs "suspended" whatever that result is.
        val bDone = internalThreadSuspended!!.waitUntilTrue(msTimeout)
        log.info(Thread.currentThread().name + " thread suspended.")
        return bDone
    }

    fun stopRequest() {
        stopRequested = true
        // The interrupt wakes the worker from sleep or from a suspension wait so that the loop
        // re-checks the stop flag.
        thread!!.interrupt()
    }

    fun stopRequested(): Boolean {
        return stopRequested
    }

    /**
     * Blocks the calling thread on the worker Thread object's monitor until resumeRequest notifies
     * it; an interruption silently ends the wait.
     */
    fun waitRequest() {
        waitRequested = true
        try {
            synchronized(thread!!) {
                (thread!! as java.lang.Object).wait()
            }
        } catch (e: InterruptedException) {
        }
    }

    fun waitRequested(): Boolean {
        return waitRequested
    }

    fun resumeRequest() {
        resumeRequested = true
        try {
            // notify wakes only one thread waiting in waitRequest, even if several are waiting.
            synchronized(thread!!) {
                (thread!! as java.lang.Object).notify()
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    fun resumeRequested(): Boolean {
        return resumeRequested
    }

    /**
     * If the final wait ends by interruption, runWork restores the interrupt flag and continues,
     * the loop sees stopRequested true, and the worker exits.
     */
    fun doStop() {
        val log = LoggerFactory.getLogger(InTouchThread::class.java)
        log.warn("Stopping " + Thread.currentThread().name + " thread...")
        suspendRequest()
        try {
            if (thread!!.isAlive) {
                waitForActualSuspension(0)
            }
            stopRequest()
        } catch (ex: InterruptedException) {
            log.error("Exception occurred waiting for " + Thread.currentThread().name + " thread to suspend")
            ex.printStackTrace()
        }
        log.info(Thread.currentThread().name + " thread stopped.")
    }

    fun isAlive(): Boolean {
        return thread!!.isAlive
    }

    /**
     * Also true before the thread is started, since the flag starts false.
     */
    val running: Boolean
        get() = internalThreadSuspended!!.isFalse

    @Throws(Exception::class)
    fun runWork() {
        val log = LoggerFactory.getLogger(InTouchThread::class.java)
        val c = Calendar.getInstance()
        startTime = c.time
        log.info("${Thread.currentThread().name} running...")
        while (stopRequested() == false) {
            try {
                waitWhileSuspended()
            } catch (ex: InterruptedException) {
                // Restores the interrupt status, and continue goes straight back to the stop check
                // without calling doThreadWork.
                Thread.currentThread().interrupt()
                continue
            }
            try {
                // Checked only when the JVM runs with assertions enabled.
                assert(this.type != UNDEFINED_THREAD)
                // For example, type 3 with idle 500 sleeps 500 ms and then works each pass, while
                // type 3 with idle 0 only sleeps 60 s and never works.
                if (this.type == JOB_THREAD || this.type == TASK_THREAD || this.type == InTouchThread.Companion.ONESHOT_THREAD) {
                    doThreadWork()
                } else if (idle > 0) {
                    Thread.sleep(idle)
                    doThreadWork()
                } else {
                    Thread.sleep(60000)
                }
            } catch (e: InterruptedException) {
            } catch (e: Exception) {
                log.error("Exception in thread " + Thread.currentThread().name, e)
            }

        }
        // Integer division truncates: 125500 ms of run time reports 125 seconds.
        val timeRan = "${Thread.currentThread().name} thread ran for ${(System.currentTimeMillis() - startTime!!.time) / 1000} seconds"
        log.info(timeRan)
        // While the shared state is STOPPING, the entry stays in the registry after the thread
        // exits.
        if (state != STOPPING) {
            threads.remove(handle)
        }
    }

    fun stopRequested(blnValue: Boolean) {
        stopRequested = blnValue
    }

    fun removeThread(_handle: Int) {
        threads.remove(this.handle)
    }

    companion object {

        /**
         * These are mutable vars and are compared against the type field when runWork chooses a
         * branch.
         */
        var UNDEFINED_THREAD = 0
        var JOB_THREAD = 1
        var TASK_THREAD = 2
        var EVENT_THREAD = 3
        var DEMAND_THREAD = 4
        var SCHEDULE_THREAD = 5
        var AGENT_THREAD = 6
        var ONESHOT_THREAD = 7

        /**
         * Shared by all instances; runWork only checks it for STOPPING.
         */
        var state = STOPPED
        const val STOPPED: Int = 0
        const val STOPPING: Int = 1
        const val STARTING: Int = 2
        const val RUNNING: Int = 3
        const val SUSPEND: Int = 4

        var isHalted: Boolean = false

        protected var log: Logger? = null
            private set
        /**
         * Concurrent map, because workers remove their own entries while other threads read the
         * registry.
         */
        private val threads = ConcurrentHashMap<Int, InTouchThread>()

        private val threadCount = AtomicInteger(0)

        @JvmStatic
        fun getThreads(): Iterator<ThreadEntry> {
            val result = mutableListOf<ThreadEntry>()
            // toList takes a snapshot, so later registry changes do not affect the returned
            // iterator.
            threads.values.toList().forEach {
                if (it != null) {
                    result.add(ThreadEntry(it))
                }
            }
            return result.iterator()
        }

        @JvmStatic
        fun getThreads(threadType: Int): Iterator<ThreadEntry> {
            return threads.values
                    .filterIsInstance<InTouchThread>()
                    .filter { it.type == threadType }
                    .map { ThreadEntry(it) }
                    .iterator()
        }

        fun getThreadList(threadType: Int): ArrayList<ThreadEntry> {
            return threads.values
                    .filterIsInstance<InTouchThread>()
                    .filter { it.type == threadType }
                    .mapTo(ArrayList()) { ThreadEntry(it) }
        }

        fun getThreadList(): ArrayList<ThreadEntry> {
            return threads.values
                    .filterIsInstance<InTouchThread>()
                    .mapTo(ArrayList()) { ThreadEntry(it) }
        }

        @JvmStatic
        fun getThread(handle: Int): InTouchThread? {
            // A removal between containsKey and get can make this return null instead of throwing.
            if (threads.containsKey(handle)) {
                return threads.get(handle)
            }
            throw Exception("Thread $handle does not exist.")
        }

        fun threadExists(handle: Int): Boolean {
            return if (threads.containsKey(handle)) {
                true
            } else false
        }
    }

}
