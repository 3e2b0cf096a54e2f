/*
 * Captures a snapshot of a running unit of work for reporting, built either from a job-management
 * OnJob or from an InTouchThread. Both constructors copy progress fields (pid, start time, try,
 * current task) into plain mutable properties. Only the OnJob path fills owner, status and the job
 * detail fields.
 */
package com.evvabex.intouch.engine.common.beans

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.threading.InTouchThread
import io.micronaut.core.annotation.Introspected
import java.util.Date

@Introspected
class ActiveJobBean : JobBean {
    var pid: Int = 0
    var jobId: Int = 0
    var startTime: Date = Date()
    var currentTry: Int = 0
    var currentTaskId: Int = 0
    var currentTaskName: String = ""
    var jobName: String = ""
    var owner: String = ""
    var status: String = ""

    /**
     * Throws NullPointerException if jobDetailBean or startTime is null; jobsetName and
     * projectName are properties inherited from JobBean.
     */
    constructor(onJob: OnJob) : super(onJob.jobDetailBean!!.id) {
        pid = onJob.pid
        startTime = onJob.startTime!!
        currentTry = onJob.currentTry
        currentTaskId = onJob.currentTaskId
        currentTaskName = onJob.currentTask
        jobName = onJob.jobDetailBean!!.name
        jobsetName = onJob.jobDetailBean!!.jobsetName
        projectName = onJob.jobDetailBean!!.projectName
        status = onJob.status
        owner = onJob.jobDetailBean!!.ownerName
    }

    /**
     * toInt keeps only the low 32 bits of the thread's Long id; owner, status and the inherited
     * names keep their defaults.
     */
    constructor(thread: InTouchThread) : super() {
        pid = thread.thread!!.id.toInt()
        startTime = thread.startTime!!
        currentTry = thread.currentTry
        currentTaskId = thread.currentTaskId
        currentTaskName = thread.currentTask
        jobName = thread.thread!!.name
    }
}
