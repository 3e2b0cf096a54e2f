package com.evvabex.intouch.rest.services.jobmanagement

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.CreateTaskDTO
import com.evvabex.intouch.common.dto.UpdateTaskDTO
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.task.DMTaskManager
import com.evvabex.intouch.engine.rbac.jobmanagement.RBJob
import com.evvabex.intouch.rest.utility.BadParameterException
import com.evvabex.intouch.rest.utility.JobConverterUtils
import com.evvabex.intouch.rest.utility.toJobBean
import com.evvabex.intouch.rest.utility.toTaskBean
import jakarta.inject.Singleton
import org.slf4j.LoggerFactory

@Singleton
class JobService {

    private val log = LoggerFactory.getLogger(JobService::class.java)

    /**
     * Build a JobBean from the supplied DTO, resolve the ownerId from the caller,
     * then delegate to [RBJob.insert].
     *
     * @return pair of return code and new job id
     */
    fun insertJob(caller: PublisherBean, dto: CreateJobBaseDTO): Pair<Int, Int> {
        log.debug("insertJob: name='${dto.name}' jobsetId=${dto.jobsetId} caller=${caller.name}")
        // Basic validation
        if (dto.name.trim().isBlank() || dto.jobsetId <= 0 || dto.retryRate < 0 || dto.maximumRetry < 0) {
            log.debug("insertJob: bad parms name='${dto.name}' jobsetId=${dto.jobsetId} retryRate=${dto.retryRate} maximumRetry=${dto.maximumRetry}")
            return -1 to 0
        }
        // Jobset must exist
        if (!DMJobsetManager.exists(dto.jobsetId)) {
            log.debug("insertJob: jobsetId=${dto.jobsetId} not found")
            return -5 to 0
        }
        // Duplicate fqn check
        val fqnJobset = DMJobsetManager.getFqn(dto.jobsetId).second as String
        // The fully qualified name is the jobset's fqn, a colon, then the raw job name, so a job
        // "load" in jobset "a:b" becomes "a:b:load". The name is not trimmed here, so surrounding
        // spaces become part of the fqn used for the duplicate check.
        val fqn = "$fqnJobset:${dto.name}"
        if (DMJobManager.exists(fqn)) {
            log.debug("insertJob: job already exists fqn='$fqn'")
            return -20 to 0
        }
        // failureJobId must exist if set
        if (dto.failureJobId > 0 && !DMJobManager.exists(dto.failureJobId)) {
            log.debug("insertJob: failureJobId=${dto.failureJobId} not found")
            return -5 to 0
        }
        // exclusiveOptionTypeName must be valid or empty/blank
        if (dto.exclusiveOptionTypeName.isNotBlank() &&
            !isValidExclusiveOption(dto.exclusiveOptionTypeName)
        ) {
            log.debug("insertJob: invalid exclusiveOptionTypeName='${dto.exclusiveOptionTypeName}'")
            return -1 to 0
        }
        // Target jobset must be loadable
        val rcJs = DMJobsetManager.getById(dto.jobsetId).first
        if (rcJs != 0) {
            log.debug("insertJob: jobset getById failed rc=$rcJs")
            return rcJs to 0
        }
        // The jobset lookup here only gates the insert; its result is not used further, and a
        // non-zero rc is passed back to the caller as is.
        val jobBean = dto.toJobBean()
        // The owner always comes from the caller, overriding anything the DTO carried.
        jobBean.ownerId = caller.id
        val rc = RBJob.insert(caller, jobBean)
        log.debug("insertJob: returning rc=$rc newId=${jobBean.id}")
        // The id is read from the bean after RBJob.insert, so it is only meaningful when rc is 0.
        return rc to jobBean.id
    }

    /**
     * Build a TaskBean from the supplied DTO and delegate to RBJob.insertTask.
     * Task type must be a known type name.
     *
     * @return return code and new task id
     * @throws BadParameterException if name or type validation fails
     */
    fun insertJobTask(caller: PublisherBean, dto: CreateTaskDTO): Pair<Int, Int> {
        log.debug("insertJobTask: name='${dto.name}' jobId=${dto.jobId} typeName='${dto.typeName}' caller=${caller.name}")
        if (dto.name.trim().isBlank())
            throw BadParameterException("Task name is required")
        if (dto.jobId <= 0)
            throw BadParameterException("Job id is required")
        if (dto.typeName.isBlank())
            throw BadParameterException("Task type name is required")
        if (!JobConverterUtils.isValidTaskTypeName(dto.typeName))
            throw BadParameterException("Unknown task type: ${dto.typeName}")
        // Credential-based task types need a non-blank credential name before the credential type
        // check runs.
        if (JobConverterUtils.isTaskCredentialBased(dto.typeName) && dto.credentialName.isBlank())
            throw BadParameterException("Credential name is required for ${dto.typeName} tasks")
        validateCredentialTypeForTask(dto.typeName, dto.credentialName)
        // Job must exist
        if (!DMJobManager.exists(dto.jobId)) {
            log.debug("insertJobTask: jobId=${dto.jobId} not found")
            return -5 to 0
        }
        val taskBean = dto.toTaskBean()
        taskBean.ownerId = caller.id
        // Place the new task after the existing tasks of the job
        val (rcSeq, existingTasks) = DMTaskManager.getTasks(dto.jobId)
        if (rcSeq == 0 && existingTasks != null) {
            taskBean.sequence = existingTasks.size + 1
            log.debug("insertJobTask: auto-assigned sequence=${taskBean.sequence}")
        }
        val rc = RBJob.insertTask(caller, taskBean)
        log.debug("insertJobTask: returning rc=$rc newId=${taskBean.id}")
        return rc to taskBean.id
    }

    // ---- Job Factory: insert / update Job Tasks --------------------------

    /**
     * Update an existing Job Task. Delegates to RBJob.updateTask after validation.
     *
     * @throws BadParameterException if validation fails
     */
    fun updateJobTask(caller: PublisherBean, dto: UpdateTaskDTO): Int {
        log.debug("updateJobTask: id=${dto.id} jobId=${dto.jobId} typeName='${dto.typeName}' name='${dto.name}' caller=${caller.name}")
        // Validation order decides which message the caller sees when several fields are wrong.
        if (dto.id <= 0)
            throw BadParameterException("Task id is required")
        if (dto.jobId <= 0)
            throw BadParameterException("Job id is required")
        if (dto.typeName.isBlank())
            throw BadParameterException("Task type name is required")
        if (dto.name.trim().isBlank())
            throw BadParameterException("Task name is required")
        if (!JobConverterUtils.isValidTaskTypeName(dto.typeName))
            throw BadParameterException("Unknown task type: ${dto.typeName}")
        if (JobConverterUtils.isTaskCredentialBased(dto.typeName) && dto.credentialName.isBlank())
            throw BadParameterException("Credential name is required for ${dto.typeName} tasks")
        validateCredentialTypeForTask(dto.typeName, dto.credentialName)
        // Both the job and the task must exist; either missing yields -5 without saying which.
        if (!DMJobManager.exists(dto.jobId) || !DMTaskManager.exists(dto.id)) {
            log.debug("updateJobTask: not found jobId=${dto.jobId} taskId=${dto.id}")
            return -5
        }
        // The update DTO is cast to CreateTaskDTO to reuse its bean conversion, so UpdateTaskDTO
        // must remain a subtype of it or this throws ClassCastException.
        val taskBean = (dto as CreateTaskDTO).toTaskBean()
        taskBean.ownerId = caller.id
        val rc = RBJob.updateTask(caller, taskBean)
        log.debug("updateJobTask: returning rc=$rc")
        return rc
    }

    // ---- Job Factory: job/task ordering -----------------------------------

    /**
     * Move a Job to a different Jobset. Delegates to RBJob.move after resolving the bean.
     *
     * @param toJobsetId The identifier of the target Jobset
     * @return rcOk (0) on success, or a non-zero error code
     */
    fun moveJob(caller: PublisherBean, jobId: Int, toJobsetId: Int): Int {
        log.debug("moveJob: jobId=$jobId toJobsetId=$toJobsetId caller=${caller.name}")
        // Codes mirror insertJob: -1 bad target id, -5 target jobset missing, -20 a job with the
        // same name already in the target.
        if (toJobsetId <= 0) {
            log.debug("moveJob: bad toJobsetId=$toJobsetId")
            return -1
        }
        if (!DMJobsetManager.exists(toJobsetId)) {
            log.debug("moveJob: toJobsetId=$toJobsetId not found")
            return -5
        }
        // Target jobset must be loadable
        val rcJs = DMJobsetManager.getById(toJobsetId).first
        if (rcJs != 0) {
            log.debug("moveJob: jobset getById failed rc=$rcJs")
            return rcJs
        }
        val rc = withJobInt(jobId) { j ->
            // Duplicate check in the target jobset
            if (DMJobManager.existsInJobset(j.name, toJobsetId)) {
                log.debug("moveJob: job already exists in target jobset")
                -20
            } else {
                RBJob.move(caller, j, toJobsetId)
            }
        }
        log.debug("moveJob: returning rc=$rc")
        return rc
    }

    /**
     * Swap a Task with the Task that follows it in sequence within its Job.
     *
     * @param jobId  The identifier of the Job that contains the Task
     * @param taskId The identifier of the Task to move down
     * @return rcOk (0) on success, or a non-zero error code
     */
    fun moveTaskDown(caller: PublisherBean, jobId: Int, taskId: Int): Int {
        log.debug("moveTaskDown: jobId=$jobId taskId=$taskId caller=${caller.name}")
        val rc = withJobAndTaskInt(jobId, taskId) { j, t ->
            // Task must belong to the job
            if (!DMTaskManager.existsInJob(j.id, t.id)) {
                log.debug("moveTaskDown: task not in job")
                -5
            } else {
                RBJob.moveTaskDown(caller, j, t)
            }
        }
        log.debug("moveTaskDown: returning rc=$rc")
        return rc
    }

    /**
     * Swap a Task with the Task that precedes it in sequence within its Job.
     *
     * @param jobId  The identifier of the Job that contains the Task
     * @param taskId The identifier of the Task to move up
     * @return rcOk (0) on success, or a non-zero error code
     */
    fun moveTaskUp(caller: PublisherBean, jobId: Int, taskId: Int): Int {
        log.debug("moveTaskUp: jobId=$jobId taskId=$taskId caller=${caller.name}")
        val rc = withJobAndTaskInt(jobId, taskId) { j, t ->
            // Task must belong to the job
            if (!DMTaskManager.existsInJob(j.id, t.id)) {
                log.debug("moveTaskUp: task not in job")
                -5
            } else {
                RBJob.moveTaskUp(caller, j, t)
            }
        }
        log.debug("moveTaskUp: returning rc=$rc")
        return rc
    }

    // ---- Job Factory: Collision Jobs --------------------------------------

    /**
     * Add a list of Jobs to the Collision Jobs list for a given Job.
     *
     * @param jobId            The identifier of the Job to add collision jobs to
     * @param collisionJobIds  The identifiers of the Jobs to be marked as collision jobs
     * @return a pair of (code, list of job ids returned by RBJob.addCollisionJobs)
     */
    fun addCollisionJobs(caller: PublisherBean, jobId: Int, collisionJobIds: List<Int>): Pair<Int, List<Int>?> {
        log.debug("addCollisionJobs: jobId=$jobId collisionJobIds=$collisionJobIds caller=${caller.name}")
        // Unlike the other methods this returns a pair, so the job lookup wrapper must supply both
        // the code and the optional id list.
        val rc = withJob(jobId) { j ->
            RBJob.addCollisionJobs(caller, j, collisionJobIds)
        }
        log.debug("addCollisionJobs: returning rc=${rc.first}")
        return rc
    }

    /**
     * Remove a list of Jobs from the Collision Jobs list for a given Job.
     *
     * @param jobId            The identifier of the Job to remove collision jobs from
     * @param collisionJobIds  The identifiers of the Jobs to be removed from the collision list
     * @return rcOk (0) on success, or a non-zero error code
     */
    fun removeCollisionJobs(caller: PublisherBean, jobId: Int, collisionJobIds: List<Int>): Int {
        log.debug("removeCollisionJobs: jobId=$jobId collisionJobIds=$collisionJobIds caller=${caller.name}")
        val rc = withJobInt(jobId) { j ->
            RBJob.removeCollisionJobs(caller, j, collisionJobIds)
        }
        log.debug("removeCollisionJobs: returning rc=$rc")
        return rc
    }

}
