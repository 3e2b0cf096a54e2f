/*
 * Declares the remote calls for managing jobs. They cover lookup, editing a job's base record, and
 * editing what is attached to it: contents, schedules, notifications, trigger files, AI triggers,
 * collision jobs and tasks. They also start full or partial runs and read task-type schemas by
 * type name. Every method takes the session id first, and reads return DTOs or lists of them.
 * Mutations return Unit, so their effect is only visible through a later read such as getJobDetail
 * or getJobTasks.
 */
package com.evvabex.rest.interfaces.restclients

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

interface IJobRestClient {
    fun getJobById(sessionId: String, jobId: Int): JobDTO
    /**
     * A job can be found by id, by name within a jobset (getJobId returns only the Int id), or by
     * one fully qualified name string; runJobNames takes names in that same fqn form.
     */
    fun getJobId(sessionId: String, jobName: String, jobsetId: Int): Int
    fun getJobByFqn(sessionId: String, fqnJob: String): JobDTO
    fun getJobDetail(sessionId: String, jobId: Int): JobDetailDTO
    fun listJobs(sessionId: String): List<JobDTO>
    fun listJobsByIds(sessionId: String, jobIds: List<Int>): List<JobDTO>
    fun listJobsetJobs(sessionId: String, jobsetId: Int): List<JobDTO>
    fun listProjectJobs(sessionId: String, projectId: Int): List<JobDTO>
    fun getExclusiveJobs(sessionId: String, jobId: Int): List<JobDTO>
    fun getJobContent(sessionId: String, jobId: Int): List<ContentDTO>
    fun getJobSchedules(sessionId: String, jobId: Int): List<ScheduleDTO>
    fun getJobSubscribers(sessionId: String, jobId: Int): List<SubscriberDTO>
    fun getJobNotifications(sessionId: String, jobId: Int): List<NotificationDTO>
    fun getJobTasks(sessionId: String, jobId: Int): List<TaskDTO>
    fun getJobTriggerFiles(sessionId: String, jobId: Int): List<TriggerFileDTO>
    fun getJobAiTriggers(sessionId: String, jobId: Int): List<AiTriggerDTO>
    fun getTask(sessionId: String, jobId: Int, taskId: Int): TaskDTO
    /**
     * Both insert variants take the same CreateJobBaseDTO and return nothing, so the new job's id
     * has to be looked up afterwards, for example through getJobId.
     */
    fun insertBaseJob(sessionId: String, createJobBaseDTO: CreateJobBaseDTO)
    fun insertBaseJobInDefault(sessionId: String, createJobBaseDTO: CreateJobBaseDTO)
    fun updateBaseJob(sessionId: String, updateJobBaseDTO: UpdateJobBaseDTO)
    fun copyJob(sessionId: String, jobId: Int, jobsetId: Int)
    fun deleteJob(sessionId: String, jobId: Int)
    /**
     * Child links come in two forms. Collision jobs, schedules, trigger files and AI triggers are
     * attached and removed by existing ids. Contents and notifications are added from Create DTOs
     * and changed through Update DTOs, yet they are removed by id.
     */
    fun removeCollisionJobs(sessionId: String, jobId: Int, collisionJobIds: List<Int>)
    fun removeContents(sessionId: String, jobId: Int, contentIds: List<Int>)
    fun removeSchedules(sessionId: String, jobId: Int, scheduleIds: List<Int>)
    fun removeNotifications(sessionId: String, jobId: Int, notificationIds: List<Int>)
    fun removeTriggerFiles(sessionId: String, jobId: Int, triggerFileIds: List<Int>)
    /**
     * Takes the target value rather than toggling, so repeating a call with the same flag requests
     * the same state.
     */
    fun setEnabledStatus(sessionId: String, jobId: Int, enabled: Boolean)
    fun addCollisionJobs(sessionId: String, jobId: Int, collisionJobIds: List<Int>)
    fun addContents(sessionId: String, jobId: Int, createContentDTOs: List<CreateContentDTO>)
    fun updateContents(sessionId: String, jobId: Int, updateContentDTOs: List<UpdateContentDTO>)

    /** Batch-add existing schedules to a job. */
    fun addSchedules(sessionId: String, jobId: Int, scheduleIds: List<Int>)
    fun addNotifications(sessionId: String, jobId: Int, createNotificationDTOs: List<CreateNotificationDTO>)
    fun updateNotifications(sessionId: String, jobId: Int, updateNotificationDTOs: List<UpdateNotificationDTO>)
    fun addTriggerFiles(sessionId: String, jobId: Int, triggerFileIds: List<Int>)

    /** Batch-add existing AI triggers to a job by id. */
    fun addAiTriggers(sessionId: String, jobId: Int, aiTriggerIds: List<Int>)
    fun removeAiTriggers(sessionId: String, jobId: Int, aiTriggerIds: List<Int>)
    /**
     * Trigger state calls work in two scopes. The set calls take one id and an explicit Boolean.
     * The reset calls take a list of ids, or only the job id in resetAllAiTriggers and the
     * one-argument resetTriggerFiles overload.
     */
    fun resetAiTriggers(sessionId: String, jobId: Int, aiTriggerIds: List<Int>)
    fun resetAllAiTriggers(sessionId: String, jobId: Int)
    fun setAiTriggerState(sessionId: String, jobId: Int, aiTriggerId: Int, triggered: Boolean)
    fun moveJob(sessionId: String, jobId: Int, jobsetId: Int)
    /**
     * Each move takes a single task id and no distance, so shifting a task by several places needs
     * one call per place.
     */
    fun moveTaskDown(sessionId: String, jobId: Int, taskId: Int)
    fun moveTaskUp(sessionId: String, jobId: Int, taskId: Int)
    fun resetTriggerFiles(sessionId: String, jobId: Int)
    fun resetTriggerFiles(sessionId: String, jobId: Int, triggerFileIds: List<Int>)
    fun runJobIds(sessionId: String, jobIds: List<Int>)
    /**
     * Partial runs address tasks by task number (a start, a start-end pair, or a list). getTask,
     * deleteTask and the move calls take a task id instead; both are plain Int parameters and must
     * not be swapped.
     */
    fun runJobStartAtTask(sessionId: String, jobId: Int, startTaskNumber: Int)
    fun runJobTaskRange(sessionId: String, jobId: Int, startTaskNumber: Int, endTaskNumber: Int)
    fun runJobTaskNumbers(sessionId: String, jobId: Int, taskNumbers: List<Int>)
    fun runJobNames(sessionId: String, fqnJobNames: List<String>)
    fun runTask(sessionId: String, jobId: Int, taskNumber: Int)
    fun setTriggerFileState(sessionId: String, jobId: Int, triggerFileId: Int, triggered: Boolean)
    fun deleteTask(sessionId: String, jobId: Int, taskId: Int)
    fun insertTask(sessionId: String, createTaskDTO: CreateTaskDTO)
    fun updateTask(sessionId: String, updateTaskDTO: UpdateTaskDTO)

    // --- Dynamic task types ---

    /** Schema for the named task type's parameters. */
    fun getTaskSchema(sessionId: String, typeName: String): List<CredentialSchemaFieldDTO>

    /** Default-config JSON for the named task type. */
    fun getTaskDefaultJson(sessionId: String, typeName: String): String

    /** The model name of the named task type. */
    fun getTaskModel(sessionId: String, typeName: String): String

    /** Options for a field of the named task type; {@code credentialId} selects
     *  the credential used to resolve them. */
    fun getTaskFieldOptions(
        sessionId: String,
        typeName: String,
        fieldName: String,
        credentialId: Int
    ): List<String>
}
