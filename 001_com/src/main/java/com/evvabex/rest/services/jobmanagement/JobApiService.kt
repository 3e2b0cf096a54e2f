/*
 * Wraps a job-management REST client for a Vaadin UI, turning each client call into an integer
 * result code and user-facing messages. Every method first checks the session id fixed at
 * construction and its own arguments, and returns -1 without calling the client when a check
 * fails; all but getTaskModel and getTaskFieldOptions also show a warning. Otherwise it calls the
 * matching JobApiClient method, logs the outcome and returns 0, with the fetched data for reads
 * and usually a success message for writes. Except in getTaskFieldOptions, an
 * IllegalStateException is turned into a code by ErrorHandler.mapExceptionToResultCode, and any
 * other exception gives -25. The class has no mutable fields of its own, so its methods can be
 * called in any order.
 */
package com.evvabex.rest.services.jobmanagement

import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.CreateContentDTO
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.evvabex.intouch.common.dto.CreateTaskDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobDetailDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.dto.UpdateContentDTO
import com.evvabex.intouch.common.dto.UpdateJobBaseDTO
import com.evvabex.intouch.common.dto.UpdateNotificationDTO
import com.evvabex.intouch.common.dto.UpdateTaskDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.jobmanagement.JobApiClient
import com.vaadin.ui.Notification
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Each instance is bound to one session id, which goes to the JobApiClient constructor and is also
 * passed again as the first argument of every client call. Reads return Pair(code, data) and
 * writes return the code alone. A result of 0 means the client call returned without throwing. -1
 * means a local check failed. -25 means a non-IllegalStateException was caught. An
 * IllegalStateException yields whatever ErrorHandler.mapExceptionToResultCode returns.
 */
class JobApiService(baseUrl: String, private val sessionId: String) {
    /**
     * Shared by all methods. IllegalStateException failures are logged with e.message only, while
     * other exceptions are passed to SLF4J as the last argument, which keeps their stack trace in
     * the log.
     */
    private val log: Logger = LoggerFactory.getLogger(JobApiService::class.java)
    /**
     * Built once per service from the constructor's baseUrl and sessionId. baseUrl is used only
     * here and is not kept in a field, so it cannot be changed without a new service.
     */
    private val apiClient: JobApiClient = JobApiClient(baseUrl, sessionId)

    /**
     * Returns (0, job) when the client call returns. Example: getJobById(0) fails the jobId < 1
     * check, shows the warning and returns (-1, null) with no client call. getJobById(7) reaches
     * the client, and if the client throws IllegalStateException the method returns (mapped code,
     * null).
     */
    fun getJobById(jobId: Int): Pair<Int, JobDTO?> {
        // isBlank is true for an empty or whitespace-only string. Every method here runs this
        // session check before anything else, so a service built with a blank session id never
        // reaches the client at all.
        if (sessionId.isBlank() || jobId < 1) {
            // Notification.show acts on the current Vaadin page, so this method and its siblings
            // are meant to run inside a UI request or UI access, not on a bare background thread.
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        // try is used as an expression, so the method returns the value of whichever branch
        // completes: the success Pair, or the Pair built in the catch block that ran.
        return try {
            val job = apiClient.getJobById(sessionId, jobId)
            log.debug("Retrieved job by id: {}", jobId)
            Pair(0, job)
        } catch (e: IllegalStateException) {
            log.error("Get job by id failed for {}: {}", jobId, e.message)
            // In the reads, the code is computed before showError and returned inside the Pair.
            // The write methods below call showError first and leave the mapping call as the
            // block's last expression, so that value becomes their return value.
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job by id", e)
            ErrorHandler.showErrorNotification("Get job failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Resolves a job name within one jobset to a numeric id. The checks run in order, so a call
     * with jobsetId 0 and a blank name shows "Invalid parameters" and returns before the name
     * check can show its own message.
     */
    fun getJobId(jobName: String, jobsetId: Int): Pair<Int, Int?> {
        if (sessionId.isBlank() || jobsetId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        // A whitespace-only name is rejected here. Any other name is passed to the client exactly
        // as given, without trimming, so leading or trailing spaces reach the client.
        if (jobName.isBlank()) {
            Notification.show("Job name is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val jobId = apiClient.getJobId(sessionId, jobName, jobsetId)
            log.debug("Retrieved job id for job {} in jobset {}", jobName, jobsetId)
            Pair(0, jobId)
        } catch (e: IllegalStateException) {
            log.error("Get job id failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job id failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job id", e)
            ErrorHandler.showErrorNotification("Get job id failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Same flow as getJobById, but keyed by the fqnJob string. The string is only checked for
     * blankness here, and its format is not checked. The session and name checks are separate, so
     * each failure shows its own warning text.
     */
    fun getJobByFqn(fqnJob: String): Pair<Int, JobDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        if (fqnJob.isBlank()) {
            Notification.show("FQN job name is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val job = apiClient.getJobByFqn(sessionId, fqnJob)
            log.debug("Retrieved job by fqn: {}", fqnJob)
            Pair(0, job)
        } catch (e: IllegalStateException) {
            log.error("Get job by fqn failed for {}: {}", fqnJob, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job by fqn", e)
            ErrorHandler.showErrorNotification("Get job failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns a JobDetailDTO rather than a JobDTO. Validation and error handling match getJobById,
     * including (-1, null) for a jobId of 0 or below and a null detail on every failure path.
     */
    fun getJobDetail(jobId: Int): Pair<Int, JobDetailDTO?> {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val jobDetail = apiClient.getJobDetail(sessionId, jobId)
            log.debug("Retrieved job detail for job {}", jobId)
            Pair(0, jobDetail)
        } catch (e: IllegalStateException) {
            log.error("Get job detail failed for {}: {}", jobId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job detail failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job detail", e)
            ErrorHandler.showErrorNotification("Get job detail failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Needs only a non-blank session. The debug log reads jobs.size after the call returns, so it
     * is written only on success. On failure the list slot is null, not empty, so callers can tell
     * "no jobs", which is (0, []), apart from a failure, which is (code, null).
     */
    fun listJobs(): Pair<Int, List<JobDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val jobs = apiClient.listJobs(sessionId)
            log.debug("Retrieved {} jobs", jobs.size)
            Pair(0, jobs)
        } catch (e: IllegalStateException) {
            log.error("List jobs failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("List jobs failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error listing jobs", e)
            ErrorHandler.showErrorNotification("List jobs failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * An empty id list is refused locally with -1. A non-empty list is sent unchanged, so
     * duplicate ids or ids below 1 are not filtered here. The debug log records the size of the
     * returned list, not jobIds.size.
     */
    fun listJobsByIds(jobIds: List<Int>): Pair<Int, List<JobDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        if (jobIds.isEmpty()) {
            Notification.show("At least one job ID is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val jobs = apiClient.listJobsByIds(sessionId, jobIds)
            log.debug("Retrieved {} jobs by ids", jobs.size)
            Pair(0, jobs)
        } catch (e: IllegalStateException) {
            log.error("List jobs by ids failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("List jobs failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error listing jobs by ids", e)
            ErrorHandler.showErrorNotification("List jobs failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Lists the jobs of one jobset, and jobsetId must be at least 1. The failure title "List jobs
     * failed" is shared with listJobs, listJobsByIds and listProjectJobs, so only the log message
     * shows which listing failed.
     */
    fun listJobsetJobs(jobsetId: Int): Pair<Int, List<JobDTO>?> {
        if (sessionId.isBlank() || jobsetId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val jobs = apiClient.listJobsetJobs(sessionId, jobsetId)
            log.debug("Retrieved {} jobs for jobset {}", jobs.size, jobsetId)
            Pair(0, jobs)
        } catch (e: IllegalStateException) {
            log.error("List jobset jobs failed for jobset {}: {}", jobsetId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("List jobs failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error listing jobset jobs", e)
            ErrorHandler.showErrorNotification("List jobs failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Same pattern keyed by projectId. Example: listProjectJobs(-3) returns (-1, null) with
     * "Invalid parameters". listProjectJobs(4) with a client call that returns yields (0, list)
     * and logs the list's size together with the project id.
     */
    fun listProjectJobs(projectId: Int): Pair<Int, List<JobDTO>?> {
        if (sessionId.isBlank() || projectId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val jobs = apiClient.listProjectJobs(sessionId, projectId)
            log.debug("Retrieved {} jobs for project {}", jobs.size, projectId)
            Pair(0, jobs)
        } catch (e: IllegalStateException) {
            log.error("List project jobs failed for project {}: {}", projectId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("List jobs failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error listing project jobs", e)
            ErrorHandler.showErrorNotification("List jobs failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * The jobs list comes from the client for this one job id. Reads show no success message, only
     * the warning or error notifications, so an empty result looks the same to the user as a full
     * one.
     */
    fun getExclusiveJobs(jobId: Int): Pair<Int, List<JobDTO>?> {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val jobs = apiClient.getExclusiveJobs(sessionId, jobId)
            log.debug("Retrieved {} exclusive jobs for job {}", jobs.size, jobId)
            Pair(0, jobs)
        } catch (e: IllegalStateException) {
            log.error("Get exclusive jobs failed for job {}: {}", jobId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get exclusive jobs failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting exclusive jobs", e)
            ErrorHandler.showErrorNotification("Get exclusive jobs failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns the job's ContentDTO items. The list's size is only logged and never checked, so an
     * empty list still counts as success with code 0.
     */
    fun getJobContent(jobId: Int): Pair<Int, List<ContentDTO>?> {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val content = apiClient.getJobContent(sessionId, jobId)
            log.debug("Retrieved {} content items for job {}", content.size, jobId)
            Pair(0, content)
        } catch (e: IllegalStateException) {
            log.error("Get job content failed for job {}: {}", jobId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job content failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job content", e)
            ErrorHandler.showErrorNotification("Get job content failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns ScheduleDTO objects, while addSchedules and removeSchedules below take plain Int
     * schedule ids. Callers map between the two themselves.
     */
    fun getJobSchedules(jobId: Int): Pair<Int, List<ScheduleDTO>?> {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val schedules = apiClient.getJobSchedules(sessionId, jobId)
            log.debug("Retrieved {} schedules for job {}", schedules.size, jobId)
            Pair(0, schedules)
        } catch (e: IllegalStateException) {
            log.error("Get job schedules failed for job {}: {}", jobId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job schedules failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job schedules", e)
            ErrorHandler.showErrorNotification("Get job schedules failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Follows the same per-job read pattern as the methods around it: jobId must be at least 1,
     * and a failed call leaves the list slot null.
     */
    fun getJobSubscribers(jobId: Int): Pair<Int, List<SubscriberDTO>?> {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val subscribers = apiClient.getJobSubscribers(sessionId, jobId)
            log.debug("Retrieved {} subscribers for job {}", subscribers.size, jobId)
            Pair(0, subscribers)
        } catch (e: IllegalStateException) {
            log.error("Get job subscribers failed for job {}: {}", jobId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job subscribers failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job subscribers", e)
            ErrorHandler.showErrorNotification("Get job subscribers failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * NotificationDTO items from the client are a different type from com.vaadin.ui.Notification.
     * This method uses the latter only to show UI messages, and both are referred to by their
     * simple names through the imports.
     */
    fun getJobNotifications(jobId: Int): Pair<Int, List<NotificationDTO>?> {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val notifications = apiClient.getJobNotifications(sessionId, jobId)
            log.debug("Retrieved {} notifications for job {}", notifications.size, jobId)
            Pair(0, notifications)
        } catch (e: IllegalStateException) {
            log.error("Get job notifications failed for job {}: {}", jobId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job notifications failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job notifications", e)
            ErrorHandler.showErrorNotification("Get job notifications failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Task methods here use two kinds of key. getTask, moveTaskUp, moveTaskDown and deleteTask
     * take a taskId, while runTask and the runJob… methods take task numbers. This service passes
     * both through as given and converts neither into the other.
     */
    fun getJobTasks(jobId: Int): Pair<Int, List<TaskDTO>?> {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val tasks = apiClient.getJobTasks(sessionId, jobId)
            log.debug("Retrieved {} tasks for job {}", tasks.size, jobId)
            Pair(0, tasks)
        } catch (e: IllegalStateException) {
            log.error("Get job tasks failed for job {}: {}", jobId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job tasks failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job tasks", e)
            ErrorHandler.showErrorNotification("Get job tasks failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Read counterpart to addAiTriggers, removeAiTriggers, resetAiTriggers, resetAllAiTriggers and
     * setAiTriggerState below. The logged count is the size of the list the client returned.
     */
    fun getJobAiTriggers(jobId: Int): Pair<Int, List<AiTriggerDTO>?> {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val aiTriggers = apiClient.getJobAiTriggers(sessionId, jobId)
            log.debug("Retrieved {} AI triggers for job {}", aiTriggers.size, jobId)
            Pair(0, aiTriggers)
        } catch (e: IllegalStateException) {
            log.error("Get job AI triggers failed for job {}: {}", jobId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job AI triggers failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job AI triggers", e)
            ErrorHandler.showErrorNotification("Get job AI triggers failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns (0, list) even when the list is empty. The resetTriggerFiles, addTriggerFiles,
     * removeTriggerFiles and setTriggerFileState methods below act on the trigger files of the
     * same job.
     */
    fun getJobTriggerFiles(jobId: Int): Pair<Int, List<TriggerFileDTO>?> {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val triggerFiles = apiClient.getJobTriggerFiles(sessionId, jobId)
            log.debug("Retrieved {} trigger files for job {}", triggerFiles.size, jobId)
            Pair(0, triggerFiles)
        } catch (e: IllegalStateException) {
            log.error("Get job trigger files failed for job {}: {}", jobId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job trigger files failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting job trigger files", e)
            ErrorHandler.showErrorNotification("Get job trigger files failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * All three checks sit in one condition, so they share one warning text. Example: getTask(5,
     * 0) fails on taskId and returns (-1, null). When the client throws IllegalStateException, the
     * error log records the task id first and then the job id.
     */
    fun getTask(jobId: Int, taskId: Int): Pair<Int, TaskDTO?> {
        if (sessionId.isBlank() || jobId < 1 || taskId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val task = apiClient.getTask(sessionId, jobId, taskId)
            log.debug("Retrieved task {} for job {}", taskId, jobId)
            Pair(0, task)
        } catch (e: IllegalStateException) {
            log.error("Get task failed for task {} in job {}: {}", taskId, jobId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get task failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting task", e)
            ErrorHandler.showErrorNotification("Get task failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Write methods return only an Int code. Only the session is checked here, and the DTO's
     * fields go to the client unchecked. The info log names a fixed destination, unlike the log in
     * insertBaseJob.
     */
    fun insertBaseJobInDefault(createJobBaseDTO: CreateJobBaseDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        // The info log and the "Job created successfully" message both come after the client call
        // returns, so neither appears when the call throws.
        return try {
            apiClient.insertBaseJobInDefault(sessionId, createJobBaseDTO)
            log.info("Inserted base job into Default/Default")
            Notification.show("Job created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert base job (default) failed: {}", e.message)
            // Notification first, then the mapping call as the catch block's last expression. That
            // value is what the try expression, and so the method, returns.
            ErrorHandler.showError("Insert job failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting base job (default)", e)
            ErrorHandler.showErrorNotification("Insert job failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same as insertBaseJobInDefault, but it calls the client's insertBaseJob. Both share their
     * notification texts, so only the log lines tell them apart.
     */
    fun insertBaseJob(createJobBaseDTO: CreateJobBaseDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.insertBaseJob(sessionId, createJobBaseDTO)
            log.info("Inserted base job")
            Notification.show("Job created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert base job failed: {}", e.message)
            ErrorHandler.showError("Insert job failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting base job", e)
            ErrorHandler.showErrorNotification("Insert job failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * updateJobBaseDTO.id is read only for the success log. It is not range-checked, so a DTO with
     * id 0 still reaches the client.
     */
    fun updateBaseJob(updateJobBaseDTO: UpdateJobBaseDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.updateBaseJob(sessionId, updateJobBaseDTO)
            log.info("Updated base job {}", updateJobBaseDTO.id)
            Notification.show("Job updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update base job failed: {}", e.message)
            ErrorHandler.showError("Update job failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating base job", e)
            ErrorHandler.showErrorNotification("Update job failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Both the source jobId and the target jobsetId must be at least 1. Example: copyJob(12, 0)
     * returns -1 without a client call, while copyJob(12, 3) calls the client and returns 0 with
     * "Job copied successfully".
     */
    fun copyJob(jobId: Int, jobsetId: Int): Int {
        if (sessionId.isBlank() || jobId < 1 || jobsetId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.copyJob(sessionId, jobId, jobsetId)
            log.info("Copied job {} to jobset {}", jobId, jobsetId)
            Notification.show("Job copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy job failed: {}", e.message)
            ErrorHandler.showError("Copy job failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying job", e)
            ErrorHandler.showErrorNotification("Copy job failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * No confirmation is asked here, so callers that want one must ask before calling. The method
     * returns 0 as soon as the client call returns without throwing.
     */
    fun deleteJob(jobId: Int): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.deleteJob(sessionId, jobId)
            log.info("Deleted job {}", jobId)
            Notification.show("Job deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete job failed for job {}: {}", jobId, e.message)
            ErrorHandler.showError("Delete job failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting job", e)
            ErrorHandler.showErrorNotification("Delete job failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * There are two separate checks, ids first and then the list, so removeCollisionJobs(0,
     * emptyList()) shows "Invalid parameters" rather than the list message. Entries are neither
     * range-checked nor de-duplicated, and the logged count is collisionJobIds.size, duplicates
     * included.
     */
    fun removeCollisionJobs(jobId: Int, collisionJobIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (collisionJobIds.isEmpty()) {
            Notification.show("At least one collision job ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.removeCollisionJobs(sessionId, jobId, collisionJobIds)
            log.info("Removed {} collision jobs from job {}", collisionJobIds.size, jobId)
            Notification.show("Collision jobs removed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Remove collision jobs failed: {}", e.message)
            ErrorHandler.showError("Remove collision jobs failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error removing collision jobs", e)
            ErrorHandler.showErrorNotification("Remove collision jobs failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Removes content by id, while addContents and updateContents take DTO lists. The empty-list
     * guard gives a caller with nothing selected -1 and a warning instead of a client call with no
     * ids.
     */
    fun removeContents(jobId: Int, contentIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (contentIds.isEmpty()) {
            Notification.show("At least one content ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.removeContents(sessionId, jobId, contentIds)
            log.info("Removed {} content items from job {}", contentIds.size, jobId)
            Notification.show("Content removed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Remove contents failed: {}", e.message)
            ErrorHandler.showError("Remove content failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error removing contents", e)
            ErrorHandler.showErrorNotification("Remove content failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Mirrors addSchedules. Schedule ids are passed through as given, and the success message and
     * log follow only from the client call returning.
     */
    fun removeSchedules(jobId: Int, scheduleIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (scheduleIds.isEmpty()) {
            Notification.show("At least one schedule ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.removeSchedules(sessionId, jobId, scheduleIds)
            log.info("Removed {} schedules from job {}", scheduleIds.size, jobId)
            Notification.show("Schedules removed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Remove schedules failed: {}", e.message)
            ErrorHandler.showError("Remove schedules failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error removing schedules", e)
            ErrorHandler.showErrorNotification("Remove schedules failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same two-step validation as the other remove methods: the jobId check first, then the
     * non-empty list check, each with its own warning text.
     */
    fun removeNotifications(jobId: Int, notificationIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (notificationIds.isEmpty()) {
            Notification.show("At least one notification ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.removeNotifications(sessionId, jobId, notificationIds)
            log.info("Removed {} notifications from job {}", notificationIds.size, jobId)
            Notification.show("Notifications removed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Remove notifications failed: {}", e.message)
            ErrorHandler.showError("Remove notifications failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error removing notifications", e)
            ErrorHandler.showErrorNotification("Remove notifications failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Trigger file ids must form a non-empty list. Compare the resetTriggerFiles overload that
     * takes ids, which does not check its list for emptiness.
     */
    fun removeTriggerFiles(jobId: Int, triggerFileIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (triggerFileIds.isEmpty()) {
            Notification.show("At least one trigger file ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.removeTriggerFiles(sessionId, jobId, triggerFileIds)
            log.info("Removed {} trigger files from job {}", triggerFileIds.size, jobId)
            Notification.show("Trigger files removed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Remove trigger files failed: {}", e.message)
            ErrorHandler.showError("Remove trigger files failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error removing trigger files", e)
            ErrorHandler.showErrorNotification("Remove trigger files failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * The same success text is shown whether the job is enabled or disabled. The enabled flag
     * appears only in the info log.
     */
    fun setEnabledStatus(jobId: Int, enabled: Boolean): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.setEnabledStatus(sessionId, jobId, enabled)
            log.info("Set job {} enabled status to {}", jobId, enabled)
            Notification.show("Job status updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set enabled status failed: {}", e.message)
            ErrorHandler.showError("Set enabled status failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting enabled status", e)
            ErrorHandler.showErrorNotification("Set enabled status failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Mirror of removeCollisionJobs, with the same checks and the same pass-through of the id
     * list, so any ordering or duplicates in collisionJobIds reach the client unchanged.
     */
    fun addCollisionJobs(jobId: Int, collisionJobIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (collisionJobIds.isEmpty()) {
            Notification.show("At least one collision job ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.addCollisionJobs(sessionId, jobId, collisionJobIds)
            log.info("Added {} collision jobs to job {}", collisionJobIds.size, jobId)
            Notification.show("Collision jobs added successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Add collision jobs failed: {}", e.message)
            ErrorHandler.showError("Add collision jobs failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error adding collision jobs", e)
            ErrorHandler.showErrorNotification("Add collision jobs failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Takes CreateContentDTO items. Only the list's emptiness is checked here, and the items'
     * fields are not inspected before the client call.
     */
    fun addContents(jobId: Int, createContentDTOs: List<CreateContentDTO>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (createContentDTOs.isEmpty()) {
            Notification.show("At least one content item is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.addContents(sessionId, jobId, createContentDTOs)
            log.info("Added {} content items to job {}", createContentDTOs.size, jobId)
            Notification.show("Content added successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Add contents failed: {}", e.message)
            ErrorHandler.showError("Add content failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error adding contents", e)
            ErrorHandler.showErrorNotification("Add content failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same checks as addContents, but takes UpdateContentDTO items. Any job id the DTOs carry is
     * not compared with the jobId argument here.
     */
    fun updateContents(jobId: Int, updateContentDTOs: List<UpdateContentDTO>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (updateContentDTOs.isEmpty()) {
            Notification.show("At least one content item is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.updateContents(sessionId, jobId, updateContentDTOs)
            log.info("Updated {} content items for job {}", updateContentDTOs.size, jobId)
            Notification.show("Content updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update contents failed: {}", e.message)
            ErrorHandler.showError("Update content failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating contents", e)
            ErrorHandler.showErrorNotification("Update content failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Takes schedule ids, not ScheduleDTOs. An empty list gets -1 and "At least one schedule ID is
     * required" before any client call.
     */
    fun addSchedules(jobId: Int, scheduleIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (scheduleIds.isEmpty()) {
            Notification.show("At least one schedule ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.addSchedules(sessionId, jobId, scheduleIds)
            log.info("Added {} schedules to job {}", scheduleIds.size, jobId)
            Notification.show("Schedules added successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Add schedules failed: {}", e.message)
            ErrorHandler.showError("Add schedules failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error adding schedules", e)
            ErrorHandler.showErrorNotification("Add schedules failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Uses CreateNotificationDTO items. The Vaadin Notification messages shown here report the
     * outcome to the user and are separate from the notification data being added.
     */
    fun addNotifications(jobId: Int, createNotificationDTOs: List<CreateNotificationDTO>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (createNotificationDTOs.isEmpty()) {
            Notification.show("At least one notification is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.addNotifications(sessionId, jobId, createNotificationDTOs)
            log.info("Added {} notifications to job {}", createNotificationDTOs.size, jobId)
            Notification.show("Notifications added successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Add notifications failed: {}", e.message)
            ErrorHandler.showError("Add notifications failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error adding notifications", e)
            ErrorHandler.showErrorNotification("Add notifications failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Update counterpart of addNotifications, with the same checks and the same success and
     * failure flow.
     */
    fun updateNotifications(jobId: Int, updateNotificationDTOs: List<UpdateNotificationDTO>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (updateNotificationDTOs.isEmpty()) {
            Notification.show("At least one notification is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.updateNotifications(sessionId, jobId, updateNotificationDTOs)
            log.info("Updated {} notifications for job {}", updateNotificationDTOs.size, jobId)
            Notification.show("Notifications updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update notifications failed: {}", e.message)
            ErrorHandler.showError("Update notifications failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating notifications", e)
            ErrorHandler.showErrorNotification("Update notifications failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Ids must be non-empty, and the log records how many were sent, which counts duplicates.
     */
    fun addTriggerFiles(jobId: Int, triggerFileIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (triggerFileIds.isEmpty()) {
            Notification.show("At least one trigger file ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.addTriggerFiles(sessionId, jobId, triggerFileIds)
            log.info("Added {} trigger files to job {}", triggerFileIds.size, jobId)
            Notification.show("Trigger files added successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Add trigger files failed: {}", e.message)
            ErrorHandler.showError("Add trigger files failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error adding trigger files", e)
            ErrorHandler.showErrorNotification("Add trigger files failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Adds AI triggers to a job by id. The list must be non-empty, and individual ids are not
     * range-checked here.
     */
    fun addAiTriggers(jobId: Int, aiTriggerIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (aiTriggerIds.isEmpty()) {
            Notification.show("At least one AI trigger ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.addAiTriggers(sessionId, jobId, aiTriggerIds)
            log.info("Added {} AI triggers to job {}", aiTriggerIds.size, jobId)
            Notification.show("AI triggers added successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Add AI triggers failed: {}", e.message)
            ErrorHandler.showError("Add AI triggers failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error adding AI triggers", e)
            ErrorHandler.showErrorNotification("Add AI triggers failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same checks as addAiTriggers. Removal by id returns 0 once the client call returns.
     */
    fun removeAiTriggers(jobId: Int, aiTriggerIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (aiTriggerIds.isEmpty()) {
            Notification.show("At least one AI trigger ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.removeAiTriggers(sessionId, jobId, aiTriggerIds)
            log.info("Removed {} AI triggers from job {}", aiTriggerIds.size, jobId)
            Notification.show("AI triggers removed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Remove AI triggers failed: {}", e.message)
            ErrorHandler.showError("Remove AI triggers failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error removing AI triggers", e)
            ErrorHandler.showErrorNotification("Remove AI triggers failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Resets only the listed AI triggers and requires a non-empty list. resetAllAiTriggers below
     * takes no list, and both show the same success text.
     */
    fun resetAiTriggers(jobId: Int, aiTriggerIds: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (aiTriggerIds.isEmpty()) {
            Notification.show("At least one AI trigger ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.resetAiTriggers(sessionId, jobId, aiTriggerIds)
            log.info("Reset {} AI triggers for job {}", aiTriggerIds.size, jobId)
            Notification.show("AI triggers reset successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Reset AI triggers failed: {}", e.message)
            ErrorHandler.showError("Reset AI triggers failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error resetting AI triggers", e)
            ErrorHandler.showErrorNotification("Reset AI triggers failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Takes only the job id and resets every AI trigger through a single client call. Its failure
     * title matches resetAiTriggers, and the log text tells the two apart.
     */
    fun resetAllAiTriggers(jobId: Int): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.resetAllAiTriggers(sessionId, jobId)
            log.info("Reset all AI triggers for job {}", jobId)
            Notification.show("AI triggers reset successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Reset all AI triggers failed: {}", e.message)
            ErrorHandler.showError("Reset AI triggers failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error resetting all AI triggers", e)
            ErrorHandler.showErrorNotification("Reset AI triggers failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Unlike the other write methods, success shows no notification, and only the info log records
     * it. Failures still show error notifications. aiTriggerId must be at least 1, as must jobId.
     */
    fun setAiTriggerState(jobId: Int, aiTriggerId: Int, triggered: Boolean): Int {
        if (sessionId.isBlank() || jobId < 1 || aiTriggerId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.setAiTriggerState(sessionId, jobId, aiTriggerId, triggered)
            log.info("Set AI trigger {} state to {} for job {}", aiTriggerId, triggered, jobId)
            0
        } catch (e: IllegalStateException) {
            log.error("Set AI trigger state failed: {}", e.message)
            ErrorHandler.showError("Set AI trigger state failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting AI trigger state", e)
            ErrorHandler.showErrorNotification("Set AI trigger state failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Moves a job to another jobset. Both ids must be at least 1, and no comparison with the job's
     * current jobset is made here.
     */
    fun moveJob(jobId: Int, jobsetId: Int): Int {
        if (sessionId.isBlank() || jobId < 1 || jobsetId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.moveJob(sessionId, jobId, jobsetId)
            log.info("Moved job {} to jobset {}", jobId, jobsetId)
            Notification.show("Job moved successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Move job failed: {}", e.message)
            ErrorHandler.showError("Move job failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error moving job", e)
            ErrorHandler.showErrorNotification("Move job failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Works on the task with this taskId. Both ids must be at least 1. The failure title "Move
     * task failed" is shared with moveTaskUp, so only the log shows the direction.
     */
    fun moveTaskDown(jobId: Int, taskId: Int): Int {
        if (sessionId.isBlank() || jobId < 1 || taskId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.moveTaskDown(sessionId, jobId, taskId)
            log.info("Moved task {} down in job {}", taskId, jobId)
            Notification.show("Task moved down successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Move task down failed: {}", e.message)
            ErrorHandler.showError("Move task failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error moving task down", e)
            ErrorHandler.showErrorNotification("Move task failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Upward counterpart of moveTaskDown, with identical validation and error handling. Its
     * success text names the direction.
     */
    fun moveTaskUp(jobId: Int, taskId: Int): Int {
        if (sessionId.isBlank() || jobId < 1 || taskId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.moveTaskUp(sessionId, jobId, taskId)
            log.info("Moved task {} up in job {}", taskId, jobId)
            Notification.show("Task moved up successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Move task up failed: {}", e.message)
            ErrorHandler.showError("Move task failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error moving task up", e)
            ErrorHandler.showErrorNotification("Move task failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Kotlin picks this overload when the call passes only a jobId. It logs and shows the same
     * texts as the list overload below, so neither log nor message shows which form ran.
     */
    fun resetTriggerFiles(jobId: Int): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.resetTriggerFiles(sessionId, jobId)
            log.info("Reset trigger files for job {}", jobId)
            Notification.show("Trigger files reset successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Reset trigger files failed: {}", e.message)
            ErrorHandler.showError("Reset trigger files failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error resetting trigger files", e)
            ErrorHandler.showErrorNotification("Reset trigger files failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * The ids list is passed through without an emptiness check, unlike addTriggerFiles and
     * removeTriggerFiles. An empty list therefore reaches the client, and the outcome is whatever
     * the client does with it.
     */
    fun resetTriggerFiles(jobId: Int, ids: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.resetTriggerFiles(sessionId, jobId, ids)
            log.info("Reset trigger files for job {}", jobId)
            Notification.show("Trigger files reset successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Reset trigger files failed: {}", e.message)
            ErrorHandler.showError("Reset trigger files failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error resetting trigger files", e)
            ErrorHandler.showErrorNotification("Reset trigger files failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Starts several jobs in one client call and needs no jobId beyond the list. Ids in the list
     * are not checked for being at least 1, and the message reports the jobs as started once the
     * call returns.
     */
    fun runJobIds(jobIds: List<Int>): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (jobIds.isEmpty()) {
            Notification.show("At least one job ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.runJobIds(sessionId, jobIds)
            log.info("Running {} jobs", jobIds.size)
            Notification.show("Jobs started successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Run jobs failed: {}", e.message)
            ErrorHandler.showError("Run jobs failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error running jobs", e)
            ErrorHandler.showErrorNotification("Run jobs failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * startTaskNumber must be at least 1. Example: runJobStartAtTask(8, 0) is rejected with -1 and
     * no client call, while runJobStartAtTask(8, 1) reaches the client.
     */
    fun runJobStartAtTask(jobId: Int, startTaskNumber: Int): Int {
        if (sessionId.isBlank() || jobId < 1 || startTaskNumber < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.runJobStartAtTask(sessionId, jobId, startTaskNumber)
            log.info("Running job {} starting at task {}", jobId, startTaskNumber)
            Notification.show("Job started successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Run job start at task failed: {}", e.message)
            ErrorHandler.showError("Run job failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error running job start at task", e)
            ErrorHandler.showErrorNotification("Run job failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Each bound is only checked to be at least 1, and the two are not compared. A call of
     * runJobTaskRange(8, 5, 3) passes validation and goes to the client with start 5 and end 3.
     */
    fun runJobTaskRange(jobId: Int, startTaskNumber: Int, endTaskNumber: Int): Int {
        if (sessionId.isBlank() || jobId < 1 || startTaskNumber < 1 || endTaskNumber < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.runJobTaskRange(sessionId, jobId, startTaskNumber, endTaskNumber)
            log.info("Running job {} task range {}-{}", jobId, startTaskNumber, endTaskNumber)
            Notification.show("Job started successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Run job task range failed: {}", e.message)
            ErrorHandler.showError("Run job failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error running job task range", e)
            ErrorHandler.showErrorNotification("Run job failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * taskNumbers must be non-empty, but its entries are not range-checked here. The info log
     * records how many numbers were given, not which ones.
     */
    fun runJobTaskNumbers(jobId: Int, taskNumbers: List<Int>): Int {
        if (sessionId.isBlank() || jobId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (taskNumbers.isEmpty()) {
            Notification.show("At least one task number is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.runJobTaskNumbers(sessionId, jobId, taskNumbers)
            log.info("Running job {} with {} specific tasks", jobId, taskNumbers.size)
            Notification.show("Job started successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Run job task numbers failed: {}", e.message)
            ErrorHandler.showError("Run job failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error running job task numbers", e)
            ErrorHandler.showErrorNotification("Run job failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Only the list is checked. Blank strings inside it are not rejected, unlike getJobByFqn,
     * which refuses a single blank name.
     */
    fun runJobNames(fqnJobNames: List<String>): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (fqnJobNames.isEmpty()) {
            Notification.show("At least one job name is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.runJobNames(sessionId, fqnJobNames)
            log.info("Running {} jobs by name", fqnJobNames.size)
            Notification.show("Jobs started successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Run job names failed: {}", e.message)
            ErrorHandler.showError("Run jobs failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error running job names", e)
            ErrorHandler.showErrorNotification("Run jobs failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Runs one task by number. taskNumber must be at least 1, and the message reports the task as
     * started once the client call returns.
     */
    fun runTask(jobId: Int, taskNumber: Int): Int {
        if (sessionId.isBlank() || jobId < 1 || taskNumber < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.runTask(sessionId, jobId, taskNumber)
            log.info("Running task {} in job {}", taskNumber, jobId)
            Notification.show("Task started successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Run task failed: {}", e.message)
            ErrorHandler.showError("Run task failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error running task", e)
            ErrorHandler.showErrorNotification("Run task failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Counterpart to setAiTriggerState. triggerFileId must be at least 1, and unlike that method
     * it shows a success message.
     */
    fun setTriggerFileState(jobId: Int, triggerFileId: Int, triggered: Boolean): Int {
        if (sessionId.isBlank() || jobId < 1 || triggerFileId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.setTriggerFileState(sessionId, jobId, triggerFileId, triggered)
            log.info("Set trigger file {} state to {} for job {}", triggerFileId, triggered, jobId)
            Notification.show("Trigger file state updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set trigger file state failed: {}", e.message)
            ErrorHandler.showError("Set trigger file state failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting trigger file state", e)
            ErrorHandler.showErrorNotification("Set trigger file state failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Deletes by taskId, and both ids must be at least 1. Like deleteJob, it asks for no
     * confirmation.
     */
    fun deleteTask(jobId: Int, taskId: Int): Int {
        if (sessionId.isBlank() || jobId < 1 || taskId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.deleteTask(sessionId, jobId, taskId)
            log.info("Deleted task {} from job {}", taskId, jobId)
            Notification.show("Task deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete task failed: {}", e.message)
            ErrorHandler.showError("Delete task failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting task", e)
            ErrorHandler.showErrorNotification("Delete task failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * createTaskDTO.jobId is read only for the log. Unlike the methods that take jobId directly,
     * no jobId < 1 check is made, so the DTO goes to the client unchecked.
     */
    fun insertTask(createTaskDTO: CreateTaskDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.insertTask(sessionId, createTaskDTO)
            log.info("Inserted task into job {}", createTaskDTO.jobId)
            Notification.show("Task created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert task failed: {}", e.message)
            ErrorHandler.showError("Insert task failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting task", e)
            ErrorHandler.showErrorNotification("Insert task failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * updateTaskDTO.id and jobId are read only for the success log and are not range-checked. Only
     * the session is validated before the client call.
     */
    fun updateTask(updateTaskDTO: UpdateTaskDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.updateTask(sessionId, updateTaskDTO)
            log.info("Updated task {} in job {}", updateTaskDTO.id, updateTaskDTO.jobId)
            Notification.show("Task updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update task failed: {}", e.message)
            ErrorHandler.showError("Update task failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating task", e)
            ErrorHandler.showErrorNotification("Update task failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Returns the field schema for a task type name as CredentialSchemaFieldDTO entries. Unlike
     * most reads it writes no success debug log. On IllegalStateException the mapped code is built
     * inside the Pair after showError runs.
     */
    fun getTaskSchema(typeName: String): Pair<Int, List<CredentialSchemaFieldDTO>?> {
        if (sessionId.isBlank() || typeName.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val schema = apiClient.getTaskSchema(sessionId, typeName)
            Pair(0, schema)
        } catch (e: IllegalStateException) {
            log.error("Get task schema failed for {}: {}", typeName, e.message)
            ErrorHandler.showError("Get task schema failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error getting task schema", e)
            ErrorHandler.showErrorNotification("Get task schema failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * The default JSON is returned as a raw String. Nothing here parses or validates it, so
     * callers must handle malformed text.
     */
    fun getTaskDefaultJson(typeName: String): Pair<Int, String?> {
        if (sessionId.isBlank() || typeName.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val json = apiClient.getTaskDefaultJson(sessionId, typeName)
            Pair(0, json)
        } catch (e: IllegalStateException) {
            log.error("Get task default json failed for {}: {}", typeName, e.message)
            ErrorHandler.showError("Get task default json failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error getting task default json", e)
            ErrorHandler.showErrorNotification("Get task default json failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    // Failures are reported only through the result code; no notification is shown.
    fun getTaskModel(typeName: String): Pair<Int, String?> {
        // Rejects a blank session or type name with (-1, null), the same shape as the lookup
        // failures below, so the code is the only way to tell the cases apart.
        if (sessionId.isBlank() || typeName.isBlank()) {
            return Pair(-1, null)
        }
        return try {
            val model = apiClient.getTaskModel(sessionId, typeName)
            Pair(0, model)
        } catch (e: IllegalStateException) {
            // Logged at debug rather than error, so a type without a model does not show up among
            // the error log entries.
            log.debug("No task model for {}: {}", typeName, e.message)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.debug("No task model available for {}", typeName)
            Pair(-25, null)
        }
    }

    // A failed lookup yields an empty option list with result code 0.
    fun getTaskFieldOptions(typeName: String, fieldName: String, credentialId: Int): Pair<Int, List<String>> {
        // credentialId is not validated, so any Int, including 0 or a negative number, is passed
        // on. The list slot is never null: bad input gives (-1, emptyList()), and success gives
        // the client's list.
        if (sessionId.isBlank() || typeName.isBlank() || fieldName.isBlank()) {
            return Pair(-1, emptyList())
        }
        return try {
            val options = apiClient.getTaskFieldOptions(sessionId, typeName, fieldName, credentialId)
            Pair(0, options)
        } catch (e: Exception) {
            log.debug("Failed to get field options for {}.{}: {}", typeName, fieldName, e.message)
            Pair(0, emptyList())
        }
    }
}
