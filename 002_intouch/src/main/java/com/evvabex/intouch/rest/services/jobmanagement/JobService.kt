package com.evvabex.intouch.rest.services.jobmanagement

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.beans.TaskBeanBase
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.CreateContentDTO
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.evvabex.intouch.common.dto.CreateTaskDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobDetailDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.dto.UpdateContentDTO
import com.evvabex.intouch.common.dto.UpdateJobBaseDTO
import com.evvabex.intouch.common.dto.UpdateTaskDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.core.ServerControl
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobmanagement.DBTask
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.engine.database.triggerfile.DMTriggerFileManager
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.jobmanagement.OnTask
import com.evvabex.intouch.engine.rbac.jobmanagement.RBJob
import com.evvabex.intouch.engine.tasks.connector.ConnectorDescriptor
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolLoader
import com.evvabex.intouch.engine.tasks.http.beans.TaskHttpBean
import com.evvabex.intouch.engine.tasks.workflow.beans.TaskWorkflowBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.utility.BadParameterException
import com.evvabex.intouch.rest.utility.JobConverterUtils
import com.evvabex.intouch.rest.utility.toAiTriggerDTO
import com.evvabex.intouch.rest.utility.toContentBean
import com.evvabex.intouch.rest.utility.toContentDTO
import com.evvabex.intouch.rest.utility.toNotificationDTO
import com.evvabex.intouch.rest.utility.toScheduleDTO
import com.evvabex.intouch.rest.utility.toSubscriberDTO
import com.evvabex.intouch.rest.utility.toCreateContentDTO
import com.evvabex.intouch.rest.utility.toCreateNotificationDTO
import com.evvabex.intouch.rest.utility.toJobBean
import com.evvabex.intouch.rest.utility.toJobDTO
import com.evvabex.intouch.rest.utility.toJobDetailDTO
import com.evvabex.intouch.rest.utility.toNotificationBean
import com.evvabex.intouch.rest.utility.toTaskBean
import com.evvabex.intouch.rest.utility.toTaskDTO
import com.evvabex.intouch.rest.utility.toTriggerFileDTO
import com.evvabex.intouch.rest.utility.toUpdateContentDTO
import com.fasterxml.jackson.databind.json.JsonMapper
import io.swagger.v3.oas.annotations.media.Schema
import jakarta.inject.Singleton
import java.util.Locale
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * One shared instance serves every call, and it holds only the logger, so no request state is kept
 * between calls.
 */
/**
 * Job management service.
 */
@Singleton
class JobService {

    private val log: Logger = LoggerFactory.getLogger(JobService::class.java)

    fun getJobTriggerFiles(caller: PublisherBean, jobId: Int): Pair<Int, List<TriggerFileDTO>?> {
        log.debug("getJobTriggerFiles: jobId=$jobId caller=${caller.name}")
        // withJob wraps the job-level checks, so the block runs only once jobId has passed them.
        return withJob(jobId) {
            val (rc, beans) = RBJob.getTriggerFiles(caller, jobId)
            log.debug("getJobTriggerFiles: rc=$rc count=${beans?.size}")
            if (rc == 0 && beans != null) {
                Pair(rc, beans.map { it.toTriggerFileDTO() })
            } else {
                Pair(rc, null)
            }
        }
    }

    fun getJobTask(caller: PublisherBean, jobId: Int, taskId: Int): Pair<Int, TaskDTO?> {
        log.debug("getJobTask: jobId=$jobId taskId=$taskId caller=${caller.name}")
        if (jobId <= 0) throw BadParameterException("jobId must be a positive integer (got $jobId)")
        if (taskId <= 0) throw BadParameterException("taskId must be a positive integer (got $taskId)")
        // -5 is returned for a missing job or a missing task alike, so the caller cannot tell
        // which one was absent.
        if (!DMJobManager.exists(jobId) || !DBTask.exists(taskId)) {
            log.debug("getJobTask: not found jobId=$jobId taskId=$taskId")
            return Pair(-5, null)
        }
        // The bean is discarded; this call only surfaces a non-zero rc for a job that exists but
        // cannot be loaded.
        val (rc, _) = DMJobManager.getById(jobId)
        if (rc != 0) {
            log.debug("getJobTask: getById failed rc=$rc")
            return Pair(rc, null)
        }
        val (rc2, bean2) = RBJob.getTask(caller, jobId, taskId)
        log.debug("getJobTask: returning rc=$rc2")
        // A null bean yields a null DTO, so a failed lookup reaches the caller as an error code.
        return Pair(rc2, bean2?.toTaskDTO())
    }

    fun getJobDetail(caller: PublisherBean, jobId: Int): Pair<Int, JobDetailDTO?> {
        log.debug("getJobDetail: jobId=$jobId caller=${caller.name}")
        return withJob(jobId) {
            val (rc, bean) = RBJob.getDetail(caller, jobId)
            log.debug("getJobDetail: rc=$rc")
            // As in getJobTask, a failed lookup that yields no bean returns rc with a null DTO.
            Pair(rc, bean?.toJobDetailDTO())
        }
    }

    // ────────────────────────────────────────────────────────────────────────────
    // BY NAME
    // ────────────────────────────────────────────────────────────────────────────

    /** Fully-qualified form: project:jobset:job */
    fun getJobId(caller: PublisherBean, fqnJobName: String): Pair<Int, Int?> {
        log.debug("getJobId: fqnJobName='$fqnJobName' caller=${caller.name}")
        if (fqnJobName.isBlank()) throw BadParameterException("fqnJobName is required")
        if (!DMJobManager.isValidFqnJobName(fqnJobName)) {
            throw BadParameterException(
                "fqnJobName '$fqnJobName' is not a valid fully-qualified job name " +
                    "(expected format: <project>:<jobset>:<job>)"
            )
        }

        // DMJobManager.exists(fqnJobName) resolves to the fqn-String overload
        if (!DMJobManager.exists(fqnJobName)) {
            log.debug("getJobId: job not found '$fqnJobName'")
            return Pair(-5, null)
        }

        val result = RBJob.getJobId(caller, fqnJobName)
        log.debug("getJobId: returning rc=${result.first} id=${result.second}")
        return result
    }

    /** Simple form: jobName + jobsetId. Builds the full fqn internally. */
    fun getJobId(caller: PublisherBean, jobName: String, jobsetId: Int): Pair<Int, Int?> {
        log.debug(
            "getJobId: jobName='$jobName' jobsetId=$jobsetId caller=${caller.name}"
        )
        // This overload reports a bad jobsetId as rc -1 with id 0 rather than throwing
        // BadParameterException like the other id checks.
        if (jobsetId <= 0) {
            log.debug("getJobId: bad jobsetId=$jobsetId")
            return Pair(-1, 0)
        }

        // Need jobset fullName to build the fqn — validate jobset exists first
        val (rc, js) = DMJobsetManager.getById(jobsetId)
        if (rc != 0) {
            log.debug("getJobId: jobset lookup failed rc=$rc")
            // A failed jobset lookup returns id 0 instead of null, so callers must check rc, not
            // only the id.
            return Pair(rc, 0)
        }

        // The jobset's fullName supplies the project:jobset prefix, so for example a fullName of
        // "P:S" and jobName "J" gives "P:S:J", which the fqn overload then validates.
        val fqnJobName = "${js!!.fullName}:$jobName"
        return getJobId(caller, fqnJobName)
    }

    fun getJobs(caller: PublisherBean): List<JobDTO> {
        log.debug("getJobs: caller=${caller.name}")
        val result = RBJob.getJobs(caller).map { it.toJobDTO() }
        log.debug("getJobs: returning ${result.size} jobs")
        return result
    }

    /**
     * Unlike the single-id lookups, no existence check or error code is used; the result has one
     * entry per input id that resolves to a job the caller has a role on, in input order,
     * duplicates included.
     */
    fun getJobs(_caller: PublisherBean, jobIds: List<Int>): List<JobDTO> {
        log.debug("getJobs: jobIds=$jobIds")
        val result = jobIds.mapNotNull { id ->
            val job = DMJobManager.getById(id).second ?: return@mapNotNull null
            val rb = RBJob.getJob(_caller, id).second ?: return@mapNotNull null
            job.applyRightsCode(rb.rightsCode)
            job.toJobDTO()
        }
        log.debug("getJobs: returning ${result.size} jobs")
        return result
    }

    fun getJobsetJobs(caller: PublisherBean, jobsetId: Int): Pair<Int, List<JobDTO>?> {
        log.debug("getJobsetJobs: jobsetId=$jobsetId caller=${caller.name}")
        if (jobsetId <= 0) throw BadParameterException("jobsetId must be a positive integer (got $jobsetId)")

        if (!DMJobsetManager.exists(jobsetId)) {
            log.debug("getJobsetJobs: jobsetId=$jobsetId not found")
            return Pair(-5, null)
        }

        val (rc, jobs) = DMJobsetManager.getJobs(jobsetId)
        if (rc != 0) {
            log.debug("getJobsetJobs: getJobs failed rc=$rc")
            return Pair(rc, null)
        }
        // Rights codes are applied to the beans before they are converted, so each DTO carries the
        // caller's rights; the assertion throws if RBJob returns no bean for a job.
        jobs!!.forEach { job ->
            job.applyRightsCode(RBJob.getJob(caller, job.id).second!!.rightsCode)
        }
        log.debug("getJobsetJobs: returning ${jobs.size} jobs")
        return Pair(0, jobs.map { it.toJobDTO() })
    }

    fun getExclusiveJobs(caller: PublisherBean, jobId: Int): Pair<Int, List<JobDTO>?> {
        log.debug("getExclusiveJobs: jobId=$jobId caller=${caller.name}")
        // When collision jobs are not licensed the method returns -22 before the job id is checked
        // at all.
        if (!ServerLicense.serverLicenseBean.collisionJobsEnabled) {
            log.debug("getExclusiveJobs: FEATURE_DISABLED")
            return Pair(-22, null)
        }
        return withJob(jobId) {
            val (rc, detail) = DMJobManager.getDetail(jobId)
            if (rc != 0) {
                log.debug("getExclusiveJobs: getDetail failed rc=$rc")
                return@withJob Pair(rc, null)
            }
            // Each collision job gets the caller's rights code applied before conversion; a job
            // with no bean for the caller throws on the assertion.
            val beans = detail!!.collisionJobBeans
            beans.forEach { bean ->
                bean.applyRightsCode(RBJob.getJob(caller, bean.id).second!!.rightsCode)
            }

            log.debug("getExclusiveJobs: returning ${beans.size} collision jobs")
            Pair(
                0,
                beans.map { it.toJobDTO() }
            )
        }
    }

    fun getProjectJobs(caller: PublisherBean, projectId: Int): Pair<Int, List<JobDTO>?> {
        log.debug("getProjectJobs: projectId=$projectId caller=${caller.name}")
        if (projectId <= 0) throw BadParameterException("projectId must be a positive integer (got $projectId)")

        if (!DMProjectManager.exists(projectId)) {
            log.debug("getProjectJobs: projectId=$projectId not found")
            return Pair(-5, null)
        }

        // Like getJobTask, the project is loaded only to detect a non-zero rc after the existence
        // check has passed.
        val (rcProj, _) = DMProjectManager.getById(projectId)
        if (rcProj != 0) {
            log.debug("getProjectJobs: getById failed rc=$rcProj")
            return Pair(rcProj, null)
        }

        val (rc, jobs) = DMJobManager.getProjectJobs(projectId)
        if (rc != 0) {
            log.debug("getProjectJobs: getProjectJobs failed rc=$rc")
            return Pair(rc, null)
        }
        jobs!!.forEach { job ->
            val (rrc, rb) = RBJob.getConsolidatedJobRoleObject(caller, job)
            // Jobs whose role lookup fails are still returned, keeping whatever rights code they
            // already carried, whereas the other list methods assert a bean for every job.
            if (rrc == 0) job.applyRightsCode(rb!!.rightsCode)
        }
        log.debug("getProjectJobs: returning ${jobs.size} jobs")
        return Pair(0, jobs.map { it.toJobDTO() })
    }

    fun insertJobInDefault(caller: PublisherBean, dto: CreateJobBaseDTO): Pair<Int, Int> {
        log.debug("insertJobInDefault: name='${dto.name}' caller=${caller.name}")

        // The default project and jobset are looked up by fixed name; an rc of 0 with a
        // non-positive id is also treated as not found.
        val (projRc, projId) = DMProjectManager.getId("Default Project")
        if (projRc != 0 || projId <= 0) {
            log.warn("insertJobInDefault: Default Project not found")
            return Pair(-5, 0)
        }

        val (jsRc, jsId) = DMJobsetManager.getId("Default Jobset", projId)
        if (jsRc != 0 || jsId <= 0) {
            log.warn("insertJobInDefault: Default Jobset not found in Default Project")
            return Pair(-5, 0)
        }

        // The dto is modified in place, so the caller's object keeps the default jobset id after
        // this call.
        dto.jobsetId = jsId
        return insertJob(caller, dto)
    }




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
        val (rcSeq, existingTasks) = DBTask.getTasks(dto.jobId)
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
        if (!DMJobManager.exists(dto.jobId) || !DBTask.exists(dto.id)) {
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
            if (!DBTask.existsInJob(t.id, j.id)) {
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
            if (!DBTask.existsInJob(t.id, j.id)) {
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




    fun addContents(
        caller: PublisherBean,
        jobId: Int,
        createContentDTOs: List<CreateContentDTO>
    ): Pair<Int, List<CreateContentDTO>?> {
        // Only the count is logged, not the DTO contents, to keep the debug log short for large
        // batches.
        log.debug("addContents: jobId=$jobId count=${createContentDTOs.size} caller=${caller.name}")
        // Requests are turned into beans before RBJob sees them, and RBJob's results are turned
        // back into DTOs. The response therefore shows what RBJob returned, which need not match
        // the request as sent.
        return withJob(jobId) { job ->
            RBJob.addContents(caller, job, createContentDTOs.map { it.toContentBean() }).let { (rc, result) ->
                log.debug("addContents: rc=$rc")
                // A null result stays null rather than becoming an empty list, so callers must
                // check both rc and the list.
                rc to result?.map { it.toCreateContentDTO() }
            }
        }
    }

    fun removeContents(
        caller: PublisherBean,
        jobId: Int,
        contentIds: List<Int>
    ): Int {
        log.debug("removeContents: jobId=$jobId contentIds=$contentIds caller=${caller.name}")
        // Removals report only the return code; no list of removed ids comes back.
        return withJobInt(jobId) { job ->
            RBJob.removeContents(caller, job, contentIds)
        }.also { rc -> log.debug("removeContents: returning rc=$rc") }
    }

    fun addSchedules(
        caller: PublisherBean,
        jobId: Int,
        scheduleIds: List<Int>
    ): Pair<Int, List<Int>?> {
        log.debug("addSchedules: jobId=$jobId scheduleIds=$scheduleIds caller=${caller.name}")
        // Ids go to RBJob unchanged, and its id list, possibly null, is returned as is, with no
        // conversion in either direction.
        return withJob(jobId) { job -> RBJob.addSchedules(caller, job, scheduleIds) }
            .also { (rc, _) -> log.debug("addSchedules: returning rc=$rc") }
    }

    fun removeSchedules(
        caller: PublisherBean,
        jobId: Int,
        scheduleIds: List<Int>
    ): Int {
        log.debug("removeSchedules: jobId=$jobId scheduleIds=$scheduleIds caller=${caller.name}")
        return withJobInt(jobId) { job ->
            RBJob.removeSchedules(caller, job, scheduleIds)
        }.also { rc -> log.debug("removeSchedules: returning rc=$rc") }
    }

    fun addNotifications(
        caller: PublisherBean,
        jobId: Int,
        subs: List<CreateNotificationDTO>
    ): Pair<Int, List<CreateNotificationDTO>?> {
        log.debug("addNotifications: jobId=$jobId count=${subs.size} caller=${caller.name}")
        return withJob(jobId) { job ->
            RBJob.addNotifications(caller, job, subs.map { it.toNotificationBean() }).let { (rc, result) ->
                log.debug("addNotifications: rc=$rc")
                rc to result?.map { it.toCreateNotificationDTO() }
            }
        }
    }

    fun removeNotifications(
        caller: PublisherBean,
        jobId: Int,
        subscriptionIds: List<Int>
    ): Int {
        log.debug("removeNotifications: jobId=$jobId subscriptionIds=$subscriptionIds caller=${caller.name}")
        return withJobInt(jobId) { job ->
            RBJob.removeNotifications(caller, job, subscriptionIds)
        }.also { rc -> log.debug("removeNotifications: returning rc=$rc") }
    }

    fun updateNotifications(
        caller: PublisherBean,
        jobId: Int,
        subs: List<CreateNotificationDTO>
    ): Pair<Int, List<CreateNotificationDTO>?> {
        log.debug("updateNotifications: jobId=$jobId count=${subs.size} caller=${caller.name}")
        // This uses the same bean conversion as addNotifications, so both directions must stay in
        // step with it.
        return withJob(jobId) { job ->
            RBJob.updateNotifications(caller, job, subs.map { it.toNotificationBean() }).let { (rc, result) ->
                log.debug("updateNotifications: rc=$rc")
                rc to result?.map { it.toCreateNotificationDTO() }
            }
        }
    }

    fun addTriggerFiles(
        caller: PublisherBean,
        jobId: Int,
        triggerFileIds: List<Int>
    ): Pair<Int, List<Int>?> {
        log.debug("addTriggerFiles: jobId=$jobId triggerFileIds=$triggerFileIds caller=${caller.name}")
        // Trigger file ids follow the same pass-through rules as schedule ids.
        return withJob(jobId) { job -> RBJob.addTriggerFiles(caller, job, triggerFileIds) }
            .also { (rc, _) -> log.debug("addTriggerFiles: returning rc=$rc") }
    }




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



	// -------------------------------------------------------------------------
	// Job CRUD
	// -------------------------------------------------------------------------

	fun updateJob(caller: PublisherBean, dto: UpdateJobBaseDTO): Int
	{
		log.debug ("updateJob: id=${dto.id} name='${dto.name}' jobsetId=${dto.jobsetId} caller=${caller.name}")

		// Trimming before isBlank changes nothing; a blank name, a non-positive jobsetId or a
		// negative retry setting all give -1.
		if (dto.name.trim().isBlank() || dto.jobsetId  <= 0 || dto.retryRate < 0 || dto.maximumRetry < 0)
		{
			log.debug ("updateJob: bad parms name='${dto.name}' jobsetId=${dto.jobsetId} retryRate=${dto.retryRate} maximumRetry=${dto.maximumRetry}")
			return -1
		}

		// Both the job being updated and the target jobset must exist before the fqn can be built
		// from the jobset.
		if (!DMJobManager.exists (dto.id) || !DMJobsetManager.exists (dto.jobsetId))
		{
			log.debug ("updateJob: not found id=${dto.id} jobsetId=${dto.jobsetId}")
			return -5
		}

		// The new fully qualified name is the jobset's fqn plus ':' plus the job name, so moving
		// or renaming a job is refused when that name is already taken.
		val fqn = "${DMJobsetManager.getFqn (dto.jobsetId).second}:${dto.name}"
		if (DMJobManager.exists (fqn) && DMJobManager.getId (fqn) != dto.id)
		{
			log.debug ("updateJob: job already exists fqn='$fqn'")
			return -20
		}

		// A failureJobId of zero or less means no failure job, so it is only looked up when
		// positive.
		if (dto.failureJobId > 0 && !DMJobManager.exists (dto.failureJobId))
		{
			log.debug ("updateJob: failureJobId=${dto.failureJobId} not found")
			return -5
		}

		// A blank exclusive option is accepted as unset; only a non-blank value must pass
		// isValidExclusiveOption.
		if (dto.exclusiveOptionTypeName.isNotBlank () && !isValidExclusiveOption (dto.exclusiveOptionTypeName))
		{
			log.debug ("updateJob: invalid exclusiveOptionTypeName='${dto.exclusiveOptionTypeName}'")
			return -1
		}

		val jobBean = dto.toJobBean ()
		// The modifier is always the caller, whatever the DTO carries.
		jobBean.modifierId = caller.id
		val rc = RBJob.update (caller, jobBean)
		log.debug ("updateJob: returning rc=$rc")
		return rc
	}

	// -------------------------------------------------------------------------
	// Content CRUD
	// -------------------------------------------------------------------------

	fun updateContents (caller: PublisherBean, jobId: Int, dtos: List<UpdateContentDTO>): Pair<Int, List<UpdateContentDTO>?>
	{
		log.debug ("updateContents: jobId=$jobId count=${dtos.size} caller=${caller.name}")

		return withJob (jobId) { job ->
			val (rc, updated) = RBJob.updateContents (caller, job, dtos.map { it.toContentBean () })
			log.debug ("updateContents: rc=$rc")
			rc to updated?.map { it.toUpdateContentDTO () }
		}
	}

	// -------------------------------------------------------------------------
	// Task support service endpoints
	// -------------------------------------------------------------------------

	fun getTaskDefaultJson (typeName: String, operation: String?): String?
	{
		log.debug ("getTaskDefaultJson: typeName='$typeName' operation='$operation'")
		val mapper: JsonMapper = permissiveMapper
		// Built-in names match case-insensitively through Locale.ROOT, while the registry lookup
		// below uses typeName as given.
		val lowerType = typeName.lowercase (Locale.ROOT)
		// Built-in task types are serialized from a fresh bean; others come from their registered connector
		val simpleInstance: Any? = when (lowerType)
		{
			"workflow" -> TaskWorkflowBean ()
			"http"     -> TaskHttpBean ()
			else       -> null
		}
		if (simpleInstance != null)
		{
			log.debug ("getTaskDefaultJson: matched built-in type '$lowerType'")
			return mapper.writerWithDefaultPrettyPrinter ().writeValueAsString (simpleInstance)
		}
		val connector = TaskConnectorRegistry.getByName (typeName)
		if (connector != null)
		{
			log.debug ("getTaskDefaultJson: found connector for '$typeName'")
			// A blank default from a connector gives null, the same result as an unknown type.
			return connector.defaultJson.ifBlank { null }
		}
		log.debug ("getTaskDefaultJson: no match for typeName='$typeName'")
		return null
	}

	private inline fun <T> withJob (jobId: Int, block: (JobBean) -> Pair<Int, T?>): Pair<Int, T?>
	{
		// A non-positive id is a caller error and is thrown, while a missing job is reported
		// through the -5 return code.
		if (jobId <= 0) throw BadParameterException ("jobId must be a positive integer (got $jobId)")
		if (!DMJobManager.exists (jobId))
		{
			log.debug ("withJob: jobId=$jobId not found")
			return -5 to null
		}
		val (rc, job) = DMJobManager.getById (jobId)
		if (rc != 0)
		{
			log.debug ("withJob: getById failed rc=$rc")
			return rc to null
		}
		// A zero rc from getById is taken to mean the bean is present; the !! turns a null into an
		// exception instead of a silent failure.
		return block (job!!)
	}

	private inline fun withJobInt (jobId: Int, block: (JobBean) -> Int): Int
	{
		// Reuses withJob's checks by passing the job through as the payload; a zero rc with a null
		// job still returns rc, so block only runs with a loaded job.
		val (rc, job) = withJob (jobId) { 0 to it }
		if (rc != 0 || job == null) return rc
		return block (job)
	}

	/**
	 * Ensures [jobId] and [taskId] are positive and exist.
	 * Calls [block] with both beans; returns -1 for bad parameters, -5 when either is not found,
	 * the rc of a failed lookup, or the rc from [block].
	 */
	private inline fun withJobAndTaskInt (jobId: Int, taskId: Int, block: (JobBean, TaskBean) -> Int): Int
	{
		if (jobId <= 0 || taskId <= 0)
		{
			log.debug ("withJobAndTaskInt: bad parms jobId=$jobId taskId=$taskId")
			return -1
		}
		if (!DMJobManager.exists (jobId) || !DBTask.exists (taskId))
		{
			log.debug ("withJobAndTaskInt: not found jobId=$jobId taskId=$taskId")
			return -5
		}
		// Each lookup's non-zero rc is returned as is, so the task is never fetched when the job
		// lookup fails.
		val (rcJ, j) = DMJobManager.getById (jobId);  if (rcJ != 0) return rcJ
		val (rcT, t) = DBTask.getById (taskId); if (rcT != 0) return rcT
		return block (j!!, t!!)
	}

	/** True unless the server is in state -28. */
	private fun serverAccepting (): Boolean =
		ServerControl.getServer().state != -28

	/**
	 * Validates that [credentialName] is the right credential type for the task type registered
	 * under [taskTypeName].  For registered connectors whose [ConnectorDescriptor.credentialTypeName]
	 * is non-blank and does not match the task type itself, the credential's actual type is fetched
	 * from the DB and compared.  Throws [BadParameterException] on mismatch.
	 */
	private fun validateCredentialTypeForTask (taskTypeName: String, credentialName: String)
	{
		// A blank credential name skips the check, as does an unknown task type or a connector
		// that takes no credential.
		if (credentialName.isBlank()) return
		val connector = TaskConnectorRegistry.getByName (taskTypeName) ?: return
		if (!connector.acceptsCredential) return
		val expectedType = connector.credentialTypeName
		// When the expected credential type is blank or equals the connector's own type name, no
		// lookup is made.
		if (expectedType.isBlank() || expectedType == connector.typeName) return
		val (rc, cred) = DMCredentialManager.getSecureCredentialByName (credentialName)
		if (rc != 0 || cred == null)
			throw BadParameterException ("Credential '$credentialName' not found")
		// Type names are compared ignoring case, so "HTTP" matches "http".
		if (!cred.typeName.equals (expectedType, ignoreCase = true))
			throw BadParameterException (
				"Task type '$taskTypeName' only accepts credentials of type '$expectedType' " +
				"(credential '$credentialName' is type '${cred.typeName}')")
	}

	// -------------------------------------------------------------------------
	// Command handlers
	// -------------------------------------------------------------------------

	/** Fires a job immediately on its own thread. */
	private fun fireupJob (jobBean: JobBean)
	{
		log.debug ("fireupJob: jobId=${jobBean.id} name=${jobBean.name}")
		val thread = OnJob (jobBean.id)
		// Trigger type 0 marks a command-driven run; the thread name gets the suffix "
		// (OnCommand)".
		thread.triggerType = 0
		// jobDetailBean must be filled once OnJob is constructed with the id, or this throws
		// before the thread starts.
		thread.start ("${thread.jobDetailBean!!.name} (OnCommand)")
	}



    /**
     * Returns task configuration schema fields for a specific task type (connector, built-in, YAML).
     * Dispatches through the TaskConnectorRegistry. Returns code 0 with the fields found;
     * throws BadParameterException for an unknown task type.
     */
    fun getTaskSchema(typeName: String, operation: String?): Pair<Int, List<CredentialSchemaFieldDTO>> {
        log.debug("getTaskSchema: typeName='{}' operation='{}'", typeName, operation)

        // Built-in types retain their hand-constructed config objects
        val simpleInstance: Any? = when (typeName.lowercase()) {
            "workflow" -> TaskWorkflowBean()
            "http" -> TaskHttpBean()
            else -> null
        }

        if (simpleInstance != null) {
            log.debug("getTaskSchema: matched built-in type '{}'", typeName.lowercase())
            return Pair(0, reflectFields(simpleInstance))
        }

        // Dispatch through connector registry
        val connector = TaskConnectorRegistry.getByName(typeName)
        if (connector != null) {
            log.debug("getTaskSchema: found connector for '{}'", typeName)

            // Priority 1: schema.json of the connector
            connector.schemaFields?.let { schemaFields ->
                log.debug("getTaskSchema: using schema.json for '{}' ({} fields)", typeName, schemaFields.size)
                // A connector's schema.json overrides every other schema source.
                return Pair(0, schemaFields)
            }

            // Priority 1.5: YAML tool definition
            val yamlTool = YamlToolLoader.getTool(typeName)
            if (yamlTool != null) {
                val fields = yamlTool.input.map { (name, prop) ->
                    CredentialSchemaFieldDTO().apply {
                        this.name = name
                        this.type = prop.type
                        this.description = prop.description
                        this.defaultValue = prop.default
                        this.format = prop.format
                    }
                }
                return Pair(0, fields)
            }

            // Priority 2: Explicit taskModel from connector metadata
            if (connector.taskModel.isNotBlank() && connector.taskModel != "{}") {
                try {
                    val mapper = permissiveMapper
                    val parsed = mapper.readTree(connector.taskModel)
                    // The taskModel may hold the schema under a "schema" key or be the schema
                    // object itself; both forms are accepted.
                    val schemaNode = parsed.get("schema") ?: parsed
                    val props = schemaNode.get("properties")
                    val required = schemaNode.get("required")?.map { it.asText() } ?: emptyList<String>()

                    // A missing or empty "properties" object is not treated as a result, so lookup
                    // falls through to reflection and then to defaultJson.
                    if (props != null && props.size() > 0) {
                        val fields = mutableListOf<CredentialSchemaFieldDTO>()
                        props.fieldNames().forEach { fieldName ->
                            val prop = props.get(fieldName)
                            fields.add(CredentialSchemaFieldDTO().apply {
                                this.name = fieldName
                                this.type = prop.get("type")?.asText() ?: "string"
                                this.description = prop.get("description")?.asText() ?: ""
                                this.defaultValue = prop.get("default")?.asText() ?: ""
                                this.format = prop.get("format")?.asText() ?: ""
                                // Infer format from field name if schema doesn't specify one
                                if (this.format.isBlank()) {
                                    this.format = inferFieldFormat(fieldName)
                                }
                            })
                        }
                        return Pair(0, fields)
                    }
                } catch (ex: Exception) {
                    // Parse failures only log at debug level and fall through to the next source
                    // rather than failing the request.
                    log.debug("getTaskSchema: failed to parse taskModel for '{}': {}", typeName, ex.message)
                }
            }

            // Priority 3: Create instance and reflect from its TaskBeanBase property
            try {
                // The instance is built without a credential, since only its config bean is needed
                // here. If the result is not an OnTask, the cast throws and the outer catch falls
                // through to defaultJson.
                val baseTool = connector.factory(null)
                val task = baseTool as OnTask
                // This takes the first declared property whose current value is a TaskBeanBase.
                // Properties whose getter throws are skipped instead of aborting the search.
                val beanProp = task::class.declaredMemberProperties
                    .firstOrNull { prop ->
                        try {
                            // Private backing properties must be made accessible before their
                            // getter can be called reflectively.
                            prop.isAccessible = true
                            prop.getter.call(task) is TaskBeanBase
                        } catch (e: Exception) { false }
                    }
                if (beanProp != null) {
                    beanProp.isAccessible = true
                    val bean = beanProp.getter.call(task) as TaskBeanBase
                    val fields = reflectFields(bean)
                    // A bean with no declared properties yields no fields, so defaultJson is tried
                    // instead of returning an empty schema.
                    if (fields.isNotEmpty()) {
                        return Pair(0, fields)
                    }
                }
            } catch (e: Exception) {
                // Connector creation or reflection failed — fall through to defaultJson
            }

            // Priority 4: Use defaultJson from connector metadata
            val defaultJsonStr = connector.defaultJson
            if (defaultJsonStr.isNotBlank() && defaultJsonStr != "{}") {
                val fields = mutableListOf<CredentialSchemaFieldDTO>()
                try {
                    val mapper = permissiveMapper
                    val parsed = mapper.readTree(defaultJsonStr)
                    parsed.fieldNames().forEach { fieldName ->
                        val valueNode = parsed.get(fieldName)
                        // Types are inferred from the JSON value kinds. For example,
                        // {"retries":3,"verbose":true,"ratio":0.5,"outputDir":"/tmp"} gives
                        // integer, boolean, number and string, and the last field gets the format
                        // "directorypath".
                        val fieldType = when {
                            valueNode.isBoolean -> "boolean"
                            valueNode.isInt || valueNode.isLong -> "integer"
                            valueNode.isDouble || valueNode.isFloat -> "number"
                            else -> "string"
                        }
                        fields.add(CredentialSchemaFieldDTO().apply {
                            this.name = fieldName
                            this.type = fieldType
                            // A JSON null becomes an empty default instead of the text "null".
                            this.defaultValue = if (valueNode.isNull) "" else valueNode.asText()
                            this.format = inferFieldFormat(fieldName)
                        })
                    }
                } catch (ex: Exception) {
                    log.warn("getTaskSchema: failed to parse defaultJson for '{}': {}", typeName, ex.message)
                }
                // This returns code 0 with whatever fields were collected before a parse failure,
                // which may be none.
                return Pair(0, fields)
            }
            // A registered connector with no usable schema source still succeeds, with an empty
            // field list.
            return Pair(0, emptyList())
        }

        log.debug("getTaskSchema: no match for typeName='{}'", typeName)
        throw BadParameterException(
            "Unknown task type '$typeName' — no matching connector or YAML tool is registered"
        )
    }

    /**
     * Returns dynamic option values for a task field.
     * Creates a task instance via the connector factory and calls its getFieldOptions() method.
     */
    fun getTaskFieldOptions(typeName: String, fieldName: String, credentialId: Int): Pair<Int, List<String>?> {
        val connector = TaskConnectorRegistry.getByName(typeName)
            ?: throw BadParameterException(
                "Unknown task type '$typeName' — no matching connector is registered"
            )

        try {
            // Create a task instance — credentialId references a stored credential by ID
            val baseTool = if (credentialId > 0 && connector.credentialBased) {
                val pair = DMCredentialManager.getSecureCredentialById(credentialId)
                val rc = pair.first
                val secureBean = pair.second
                if (rc != 0 || secureBean == null) {
                    // Code -5 signals that the credential could not be loaded, with no options
                    // returned.
                    return Pair(-5, null)
                }
                connector.factory(secureBean)
            } else {
                connector.factory(null)
            }

            // Only ITool instances can supply field options
            val task = baseTool as? ITool
                ?: throw BadParameterException(
                    "Task type '$typeName' did not produce a usable ITool instance " +
                    "— connector factory returned a non-ITool object"
                )

            return Pair(0, task.getFieldOptions(fieldName))
        } catch (ex: BadParameterException) {
            // This is rethrown so the generic handler below does not turn a bad type into an empty
            // success.
            throw ex
        } catch (ex: Exception) {
            log.error("getTaskFieldOptions failed for {}.{}: {}", typeName, fieldName, ex.message)
            // Any other failure, including errors inside getFieldOptions, is logged and reported
            // as code 0 with no options.
            return Pair(0, emptyList())
        }
    }

    // -------------------------------------------------------------------------
    // Job, its linked objects, copy/delete, trigger file and AI trigger states
    // -------------------------------------------------------------------------

    fun getJob(caller: PublisherBean, jobId: Int): Pair<Int, JobDTO?> =
        withJob(jobId) { RBJob.getJob(caller, jobId).let { (rc, bean) -> rc to bean?.toJobDTO() } }

    fun getJobByName(caller: PublisherBean, fqnJobName: String): Pair<Int, JobDTO?> {
        val (rc, id) = getJobId(caller, fqnJobName)
        return if (rc != 0 || id == null) rc to null else getJob(caller, id)
    }

    fun getJobContent(caller: PublisherBean, jobId: Int): Pair<Int, List<ContentDTO>?> =
        withJob(jobId) { RBJob.getContent(caller, jobId).let { (rc, l) -> rc to l?.map { it.toContentDTO() } } }

    fun getJobSchedules(caller: PublisherBean, jobId: Int): Pair<Int, List<ScheduleDTO>?> =
        withJob(jobId) { RBJob.getSchedules(caller, jobId).let { (rc, l) -> rc to l?.map { it.toScheduleDTO() } } }

    fun getJobSubscribers(caller: PublisherBean, jobId: Int): Pair<Int, List<SubscriberDTO>?> =
        withJob(jobId) { RBJob.getSubscribers(caller, jobId).let { (rc, l) -> rc to l?.map { it.toSubscriberDTO() } } }

    fun getJobNotifications(caller: PublisherBean, jobId: Int): Pair<Int, List<NotificationDTO>?> =
        withJob(jobId) { RBJob.getNotifications(caller, jobId).let { (rc, l) -> rc to l?.map { it.toNotificationDTO() } } }

    fun getJobTasks(caller: PublisherBean, jobId: Int): Pair<Int, List<TaskDTO>?> =
        withJob(jobId) { RBJob.getTasks(caller, jobId).let { (rc, l) -> rc to l?.map { it.toTaskDTO() } } }

    fun getJobAiTriggers(caller: PublisherBean, jobId: Int): Pair<Int, List<AiTriggerDTO>?> =
        withJob(jobId) { RBJob.getAiTriggers(caller, jobId).let { (rc, l) -> rc to l?.map { it.toAiTriggerDTO() } } }

    /** Copies the job with its tasks into jobset toJobsetId: -1 bad id, -5 no such jobset. */
    fun copyJob(caller: PublisherBean, jobId: Int, toJobsetId: Int): Int {
        if (toJobsetId <= 0) return -1
        val (rcJs, jobset) = DMJobsetManager.getById(toJobsetId)
        if (rcJs != 0) return rcJs
        return withJobInt(jobId) { RBJob.copy(caller, it, jobset!!) }
    }

    fun deleteJob(caller: PublisherBean, jobId: Int): Int = withJobInt(jobId) { RBJob.delete(caller, it) }

    fun deleteJobTask(caller: PublisherBean, jobId: Int, taskId: Int): Int =
        withJobAndTaskInt(jobId, taskId) { j, t -> RBJob.deleteTask(caller, j, t) }

    fun removeTriggerFiles(caller: PublisherBean, jobId: Int, triggerFileIds: List<Int>): Int =
        withJobInt(jobId) { RBJob.removeTriggerFiles(caller, it, triggerFileIds) }

    /** Resets the given trigger files of the job, or all of them when ids is null. */
    fun resetTriggerFiles(caller: PublisherBean, jobId: Int, ids: List<Int>?): Int =
        withJobInt(jobId) { if (ids == null) RBJob.resetTriggerFiles(caller, it) else RBJob.resetTriggerFiles(caller, it, ids) }

    fun addAiTriggers(caller: PublisherBean, jobId: Int, aiTriggerIds: List<Int>): Pair<Int, List<Int>?> =
        withJob(jobId) { RBJob.addAiTriggers(caller, it, aiTriggerIds) }

    fun removeAiTriggers(caller: PublisherBean, jobId: Int, aiTriggerIds: List<Int>): Int =
        withJobInt(jobId) { RBJob.removeAiTriggers(caller, it, aiTriggerIds) }

    /** Resets the given AI triggers of the job, or all of them when ids is null. */
    fun resetAiTriggers(caller: PublisherBean, jobId: Int, ids: List<Int>?): Int =
        withJobInt(jobId) { if (ids == null) RBJob.resetAiTriggers(caller, it) else RBJob.resetAiTriggers(caller, it, ids) }

    fun setAiTriggerState(caller: PublisherBean, jobId: Int, aiTriggerId: Int, isTriggered: Boolean): Int =
        withJobInt(jobId) { RBJob.setAiTriggerState(caller, it, aiTriggerId, isTriggered) }

    /** Starts the jobs the caller may execute: 0, -28 not accepting work, -25 with the ids not started. */
    fun runJobs(caller: PublisherBean, jobIds: List<Int>): Pair<Int, List<Int>?> {
        if (!serverAccepting()) return Pair(-28, null)
        val allowed = RBJob.hasExecuteRightOnIds(caller, jobIds)
        allowed.forEach { id -> DMJobManager.getById(id).second?.let { fireupJob(it) } }
        return if (allowed.size == jobIds.size) Pair(0, null) else Pair(-25, jobIds - allowed.toSet())
    }

    /** The task model (JSON) of a registered task type, null when there is none. */
    fun getTaskModel(typeName: String): String? = TaskConnectorRegistry.getByName(typeName)?.taskModel?.ifBlank { null }

    companion object {
        /**
         * Validates an exclusive option name.
         *
         * @param optionName to validate
         * @return true if the option is valid, false otherwise
         */
        fun isValidExclusiveOption(optionName: String): Boolean {
            // Matching is exact and case-sensitive, so "Fail" is rejected.
            return when (optionName) {
                "ignore", "fail", "skip", "wait", "warn" -> true
                else -> false
            }
        }

        /**
         * Infer a default format from a field name when the schema doesn't specify one.
         * Used to hint to the UI which picker dialog (file, directory, path) to show.
         */
        private fun inferFieldFormat(fieldName: String): String {
            val lower = fieldName.lowercase()
            return when {
                // The directory suffixes are checked before the path suffixes. For example,
                // "outputDir" gives "directorypath", and "configFile" or "inputPath" gives "path".
                lower.endsWith("dir") || lower.endsWith("directory") -> "directorypath"
                lower.endsWith("path") || lower.endsWith("file") || lower.endsWith("filepath") -> "path"
                // These exact names get a path picker even though they carry no path-like suffix.
                lower == "script" || lower == "source" || lower == "target" -> "path"
                else -> ""
            }
        }

        /**
         * Reflects over the properties of an instance
         * and builds a list of CredentialSchemaFieldDTO for UI rendering.
         */
        private fun reflectFields(instance: Any): List<CredentialSchemaFieldDTO> {
            // Task beans use only their declared properties; other instances use all member properties
            val props = if (instance is TaskBeanBase) {
                // For task beans, only their own declared properties are listed, so properties
                // inherited from TaskBeanBase are left out of the schema.
                instance::class.declaredMemberProperties
            } else {
                instance::class.memberProperties
            }
            return props
                .map { prop ->
                    val javaField = prop.javaField
                    val schema = javaField?.getAnnotation(Schema::class.java)
                    CredentialSchemaFieldDTO().apply {
                        this.name = prop.name
                        // The type is the last segment of the Kotlin type text, lowercased. For
                        // example, "kotlin.String?" becomes "string?".
                        this.type = prop.returnType.toString()
                            .substringAfterLast(".")
                            .lowercase()
                        // The current property value on the fresh instance serves as the field's
                        // default.
                        this.defaultValue = prop.getter.call(instance)
                        this.description = schema?.description ?: ""
                        this.format = schema?.format ?: ""
                        // Infer format from field name if schema doesn't specify one
                        if (this.format.isBlank()) {
                            this.format = inferFieldFormat(prop.name)
                        }
                        // When the property has no @Schema annotation, the safe call yields null,
                        // so no enum is set.
                        if (!schema?.allowableValues.isNullOrEmpty()) {
                            this.enum_ = schema!!.allowableValues.toList()
                        }
                    }
                }
        }
    }
}
