package com.evvabex.intouch.engine.jobmanagement

import com.evvabex.intouch.common.beans.JobDetailBean
import com.evvabex.intouch.common.beans.JobLogMessageBean
import com.evvabex.intouch.engine.threading.InTouchThread
import java.util.Collections

/**
 * A job run: a job thread (InTouchThread of type JOB_THREAD, its handle is the process id) with
 * the job it runs and the state of the run that the active job lists show.
 */
class OnJob : InTouchThread() {

    var jobDetailBean: JobDetailBean? = null
    var refid: Int = 0
    var isKilled: Boolean = false
    var status: String = ""
    var currentStatus: String = ""
    var triggerType: Int = 0
    var startTaskNumber: Int = 0
    var endTaskNumber: Int = 0
    var taskNumber: Int = 0
    var failedTaskId: Int = 0

    /** The messages the run has logged so far. */
    val logMessages: MutableList<JobLogMessageBean> = Collections.synchronizedList(mutableListOf())

    /** The process id of the run. */
    val pid: Int
        get() = handle

    init {
        type = JOB_THREAD
    }
}
