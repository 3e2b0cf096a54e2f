package com.evvabex.intouch.rest.services.jobmanagement

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.triggerfile.DMTriggerFileManager
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.rbac.jobmanagement.RBJob
import jakarta.inject.Singleton
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Singleton
class JobService {

    private val log: Logger = LoggerFactory.getLogger(JobService::class.java)

    // -----
    // Run job(s)
    // -----

    /**
     * LOGIC :
     *   check if server accepting work
     *   lookup names
     *   check rights
     *   if found then
     *     execute
     *
     * RETURNS : rc (int), jobNames [notAllowedFqnJobNames (list of strings)]
     *    0    - jobs started
     *    -28  - server not accepting work
     *    -25  - some names were not approved, these names are returned
     */
    fun runJobNames(
        caller: PublisherBean,
        fqnJobNames: List<String>,
    ): Pair<Int, List<String>?> {
        log.debug("runJobNames: fqnJobNames=$fqnJobNames caller=${caller.name}")

        // Server availability is tested before the empty-list shortcut, so an empty request still
        // yields -28 while the server is not accepting work.
        if (!serverAccepting()) {
            log.debug("runJobNames: server not accepting work")
            return Pair(-28, null)
        } else if (fqnJobNames.isEmpty()) {
            log.debug("runJobNames: empty names list")
            // Nothing is started for an empty list, and it counts as full success with no rejected
            // names.
            return Pair(0, null)
        }

        // check right execute on all jobNames found in caller permissions
        val allowedFqnJobNames = RBJob.hasExecuteRightOnNames(caller, fqnJobNames)
        log.debug("runJobNames: approved ${allowedFqnJobNames.size}/${fqnJobNames.size} jobs")

        // start threads
        for (fqname in allowedFqnJobNames) {
            // An approved name that no longer resolves to a job is skipped silently and still
            // counts as allowed, so the caller sees 0 or -25 without learning that nothing started
            // for it.
            val (_, jobBean) = DMJobManager.getByName(fqname)
            if (jobBean != null) {
                fireupJob(jobBean)
            }
        }

        // Approval is judged by count alone, so a duplicate in the request makes the sizes differ
        // even when every distinct name is allowed, and the caller then gets -25 with an empty
        // rejected list.
        return if (fqnJobNames.size == allowedFqnJobNames.size) {
            Pair(0, null)
        } else {
            // return list with jobNames which could not be executed
            val notAllowedFqnJobNames = fqnJobNames.subtract(allowedFqnJobNames).toList()
            log.debug("runJobNames: rejected names=$notAllowedFqnJobNames")
            Pair(-25, notAllowedFqnJobNames)
        }
    }

    /**
     * LOGIC : check if server accepting work
     *         check if jobId exists
     *         [check number of tasks]
     *         check right execute on job
     *         execute job
     * RETURNS : rc
     */
    fun runJob(
        caller: PublisherBean,
        jobId: Int,
        startTaskNumber: Int,
    ): Int {
        log.debug("runJob: jobId=$jobId startTaskNumber=$startTaskNumber caller=${caller.name}")

        if (!serverAccepting()) {
            log.debug("runJob: server not accepting work")
            return -28
        } else if (startTaskNumber <= 0) {
            log.debug("runJob: bad startTaskNumber=$startTaskNumber")
            return -1
        }

        // withJobInt looks up jobId, runs the block with the job, and its result becomes rc; the
        // block's own codes are -1 for a bad range, -6 for a missing right, getTasks' code on
        // failure and 0 once the thread is started.
        val rc = withJobInt(jobId) { job ->
            // get tasks
            val (rcTasks, tasks) = DMJobManager.getTasks(job.id)

            when {
                rcTasks != 0 -> {
                    log.debug("runJob: getTasks failed rc=$rcTasks")
                    rcTasks
                }
                // Task numbers are 1-based: with 3 tasks, startTaskNumber 3 is accepted and 4
                // returns -1. The lower bound was already checked before the job lookup.
                startTaskNumber > tasks!!.size -> {
                    // tasknumber out of bounds
                    log.debug("runJob: startTaskNumber=$startTaskNumber exceeds task count=${tasks.size}")
                    -1
                }
                // Rights are checked only after the task range is validated, so a caller without
                // execute right on a job with a bad range receives -1, not -6.
                RBJob.hasRight(caller, job, Right.EXECUTE) != 0 -> {
                    // check rights
                    log.debug("runJob: permission denied for jobId=$jobId")
                    -6
                }
                else -> {
                    // start job
                    val jobThread = OnJob(job.id)
                    // Every run started through this service sets trigger type 0, and the thread
                    // name gets the suffix "(OnCommand)", matching that.
                    jobThread.triggerType = 0
                    jobThread.startTaskNumber = startTaskNumber
                    // The job name is read from the detail bean filled for the new OnJob; this
                    // line fails if that bean is absent.
                    jobThread.start("${jobThread.jobDetailBean!!.name} (OnCommand)")
                    log.debug("runJob: started job thread for jobId=$jobId from task $startTaskNumber")
                    0
                }
            }
        }
        log.debug("runJob: returning rc=$rc")
        return rc
    }

    /**
     * LOGIC : check if server accepting work
     *         check if jobId exists
     *         check if tasknumbers lie between 1 and number of job tasks
     *         check right execute on job
     *         execute job
     * RETURNS : rc
     */
    fun runJob(
        caller: PublisherBean,
        jobId: Int,
        startTaskNumber: Int,
        endTaskNumber: Int,
    ): Int {
        log.debug("runJob: jobId=$jobId startTaskNumber=$startTaskNumber endTaskNumber=$endTaskNumber caller=${caller.name}")

        if (!serverAccepting()) {
            log.debug("runJob: server not accepting work")
            return -28
        } else if (startTaskNumber <= 0 || endTaskNumber < startTaskNumber) {
            log.debug("runJob: bad range start=$startTaskNumber end=$endTaskNumber")
            return -1
        }

        val rc = withJobInt(jobId) { job ->
            // get tasks
            val (rcTasks, tasks) = DMJobManager.getTasks(job.id)

            when {
                rcTasks != 0 -> {
                    log.debug("runJob: getTasks failed rc=$rcTasks")
                    rcTasks
                }
                // Once the lower bound is checked up front and end >= start is known, only the end
                // bound matters here. Example: with 5 tasks, start=2 and end=6 fails, and start=2
                // with end=5 runs tasks 2 through 5.
                startTaskNumber > tasks!!.size || endTaskNumber > tasks.size -> {
                    // tasknumber out of bounds
                    log.debug("runJob: task range out of bounds start=$startTaskNumber end=$endTaskNumber size=${tasks.size}")
                    -1
                }
                RBJob.hasRight(caller, job, Right.EXECUTE) != 0 -> {
                    // check rights
                    log.debug("runJob: permission denied for jobId=$jobId")
                    -6
                }
                else -> {
                    // start job
                    val jobThread = OnJob(job.id)
                    jobThread.triggerType = 0
                    jobThread.startTaskNumber = startTaskNumber
                    jobThread.endTaskNumber = endTaskNumber
                    jobThread.start("${jobThread.jobDetailBean!!.name} (OnCommand)")
                    log.debug("runJob: started job thread for jobId=$jobId tasks $startTaskNumber-$endTaskNumber")
                    0
                }
            }
        }
        log.debug("runJob: returning rc=$rc")
        return rc
    }

    /**
     * LOGIC : check if server accepting work
     *         check if jobId exists
     *         check if tasknumbers lie between 1 and number of job tasks
     *         check right execute on job
     *         execute job
     * RETURNS : rc
     */
    fun runJob(
        caller: PublisherBean,
        jobId: Int,
        taskNumbers: List<Int>,
    ): Int {
        log.debug("runJob: jobId=$jobId taskNumbers=$taskNumbers caller=${caller.name}")

        if (!serverAccepting()) {
            log.debug("runJob: server not accepting work")
            return -28
        }

        val rc = withJobInt(jobId) { job ->
            // get tasks
            val (rcTasks, tasks) = DMJobManager.getTasks(job.id)

            if (rcTasks != 0) {
                log.debug("runJob: getTasks failed rc=$rcTasks")
                rcTasks
            } else {
                val size = tasks!!.size
                when {
                    // An empty taskNumbers list passes this check, because any() is false on an
                    // empty list, and the job is started with no task numbers selected.
                    taskNumbers.any { !(it > 0 && it <= size) } -> {
                        // check tasknumbers
                        log.debug("runJob: invalid task numbers in $taskNumbers, max=$size")
                        -1
                    }
                    RBJob.hasRight(caller, job, Right.EXECUTE) != 0 -> {
                        // check rights
                        log.debug("runJob: permission denied for jobId=$jobId")
                        -6
                    }
                    else -> {
                        // start job
                        val jobThread = OnJob(job.id)
                        jobThread.triggerType = 0
                        // A copy is handed to the job thread, so later changes to the caller's
                        // list do not reach the running job.
                        jobThread.taskNumbers = taskNumbers.toMutableList()
                        jobThread.start("${jobThread.jobDetailBean!!.name} (OnCommand)")
                        log.debug("runJob: started job thread for jobId=$jobId tasks $taskNumbers")
                        0
                    }
                }
            }
        }
        log.debug("runJob: returning rc=$rc")
        return rc
    }

    /**
     * LOGIC : check if server accepting work
     *         check if jobId exists
     *         check if tasknumber lies between 1 and number of job tasks
     *         check right execute on job
     *         execute job
     * RETURNS : rc
     */
    fun runJobTask(
        caller: PublisherBean,
        jobId: Int,
        taskNumber: Int,
    ): Int {
        log.debug("runJobTask: jobId=$jobId taskNumber=$taskNumber caller=${caller.name}")

        if (!serverAccepting()) {
            log.debug("runJobTask: server not accepting work")
            return -28
        } else if (taskNumber <= 0) {
            log.debug("runJobTask: bad taskNumber=$taskNumber")
            return -1
        }

        val rc = withJobInt(jobId) { job ->
            // get tasks
            val (rcTasks, tasks) = DMJobManager.getTasks(job.id)

            when {
                rcTasks != 0 -> {
                    log.debug("runJobTask: getTasks failed rc=$rcTasks")
                    rcTasks
                }
                taskNumber > tasks!!.size -> {
                    // tasknumber out of bounds
                    log.debug("runJobTask: taskNumber=$taskNumber exceeds count=${tasks.size}")
                    -1
                }
                RBJob.hasRight(caller, job, Right.EXECUTE) != 0 -> {
                    // check rights
                    log.debug("runJobTask: permission denied for jobId=$jobId")
                    -6
                }
                else -> {
                    // start job
                    val jobThread = OnJob(job.id)
                    jobThread.triggerType = 0
                    // Only the single task number is set here, not a start or end range, so one
                    // task is run in this OnJob.
                    jobThread.taskNumber = taskNumber
                    jobThread.start("${jobThread.jobDetailBean!!.name} (OnCommand)")
                    log.debug("runJobTask: started job thread for jobId=$jobId task $taskNumber")
                    0
                }
            }
        }
        log.debug("runJobTask: returning rc=$rc")
        return rc
    }

    /**
     * RETURNS : rc
     */
    // set isTriggered state of given job
    fun setTriggerFileState(
        caller: PublisherBean,
        jobId: Int,
        triggerFileId: Int,
        isTriggered: Boolean,
    ): Int {
        log.debug("setTriggerFileState: jobId=$jobId triggerFileId=$triggerFileId isTriggered=$isTriggered caller=${caller.name}")

        // The id is checked and its existence confirmed before the job lookup, so a missing
        // trigger file returns -5 whether or not the job exists.
        if (triggerFileId <= 0) {
            log.debug("setTriggerFileState: bad triggerFileId=$triggerFileId")
            return -1
        } else if (!DMTriggerFileManager.exists(triggerFileId)) {
            log.debug("setTriggerFileState: triggerFileId=$triggerFileId not found")
            return -5
        }

        val rc = withJobInt(jobId) { job ->
            // set isTriggered status
            RBJob.setTriggerFileState(caller, job, triggerFileId, isTriggered)
        }
        log.debug("setTriggerFileState: returning rc=$rc")
        return rc
    }

    /**
     * RETURNS : rc
     */
    // set enabled state of given job
    fun setEnabledStatus(
        caller: PublisherBean,
        jobId: Int,
        enabled: Boolean,
    ): Int {
        log.debug("setEnabledStatus: jobId=$jobId enabled=$enabled caller=${caller.name}")

        val rc = withJobInt(jobId) { job ->
            // set enabled status
            RBJob.setEnabledState(caller, job, enabled)
        }
        log.debug("setEnabledStatus: returning rc=$rc")
        return rc
    }

}
