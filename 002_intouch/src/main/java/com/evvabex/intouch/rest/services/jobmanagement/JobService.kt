package com.evvabex.intouch.rest.services.jobmanagement

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobDetailDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobmanagement.DBJobset
import com.evvabex.intouch.engine.database.jobmanagement.DBProject
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.engine.database.task.DMTaskManager
import com.evvabex.intouch.engine.rbac.jobmanagement.RBJob
import com.evvabex.intouch.rest.utility.BadParameterException
import com.evvabex.intouch.rest.utility.toJobDTO
import com.evvabex.intouch.rest.utility.toJobDetailDTO
import com.evvabex.intouch.rest.utility.toTaskDTO
import com.evvabex.intouch.rest.utility.toTriggerFileDTO

import jakarta.inject.Singleton

import org.slf4j.Logger
import org.slf4j.LoggerFactory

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
        if (!DMJobManager.exists(jobId) || !DMTaskManager.exists(taskId)) {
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
        // The non-null assertion assumes RBJob.getTask always returns a bean, even when rc2 is
        // non-zero; a null bean throws here instead of reaching the caller as an error code.
        return Pair(rc2, bean2!!.toTaskDTO())
    }

    fun getJobDetail(caller: PublisherBean, jobId: Int): Pair<Int, JobDetailDTO?> {
        log.debug("getJobDetail: jobId=$jobId caller=${caller.name}")
        return withJob(jobId) {
            val (rc, bean) = RBJob.getDetail(caller, jobId)
            log.debug("getJobDetail: rc=$rc")
            // As in getJobTask, bean is asserted non-null whatever rc is, so a failed lookup that
            // yields no bean throws rather than returning rc.
            Pair(rc, bean!!.toJobDetailDTO())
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
     * entry per input id, in input order, duplicates included.
     */
    fun getJobs(_caller: PublisherBean, jobIds: List<Int>): List<JobDTO> {
        log.debug("getJobs: jobIds=$jobIds")
        val result = jobIds.map { id ->
            val job = DMJobManager.getById(id).second!!
            job.applyRightsCode(RBJob.getJob(_caller, id).second!!.rightsCode)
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
        val (projRc, projId) = DBProject.getId("Default Project")
        if (projRc != 0 || projId <= 0) {
            log.warn("insertJobInDefault: Default Project not found")
            return Pair(-5, 0)
        }

        val (jsRc, jsId) = DBJobset.getId("Default Jobset", projId)
        if (jsRc != 0 || jsId <= 0) {
            log.warn("insertJobInDefault: Default Jobset not found in Default Project")
            return Pair(-5, 0)
        }

        // The dto is modified in place, so the caller's object keeps the default jobset id after
        // this call.
        dto.jobsetId = jsId
        return insertJob(caller, dto)
    }

}
