/*
 * Exposes jobs, their tasks and their links over REST: each endpoint turns the session token into
 * the caller's PublisherBean, hands it with the request's ids or DTOs to JobService, and turns the
 * service's answer into an HTTP response. Every endpoint runs through call, which rejects an
 * unresolved session. Most then go through reply to map the result code, while list, list-by-ids,
 * task-default-json and task-model answer directly. No state is shared beyond the injected service
 * and the SessionManager lookup. The class and its functions are open because Micronaut's
 * @Validated interception works through a generated subclass, which a final Kotlin class would
 * block.
 */
package com.evvabex.intouch.rest.controllers.jobmanagement

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.CreateContentDTO
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.evvabex.intouch.common.dto.CreateTaskDTO
import com.evvabex.intouch.common.dto.UpdateContentDTO
import com.evvabex.intouch.common.dto.UpdateJobBaseDTO
import com.evvabex.intouch.common.dto.UpdateTaskDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.jobmanagement.JobService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.MediaType
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.PathVariable
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Produces
import io.micronaut.http.annotation.Put
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.NotBlank

/**
 * Jobs, their tasks and the objects linked to them. Every call resolves the session first (401);
 * the service's result code then gives the answer: 0 is 200 with the data or 204, -25 is 207 with
 * what failed, the others go through the shared error mapping (-1 400, -5 404, -6 403, -20 409,
 * -22 and -28 403).
 */
@Validated
@Controller("\${rest.root:/api}/job")
@Produces(MediaType.APPLICATION_JSON)
@Tag(name = "Job REST calls")
open class JobController @Inject constructor(private val service: JobService) {

    /**
     * Keeps only the publisher of the session, so endpoints never see the session itself. A token
     * SessionManager does not resolve yields null, which call turns into the session-not-found
     * answer.
     */
    private fun caller(sessionId: String): PublisherBean? = SessionManager.getSession(sessionId)?.publisherBean

    /**
     * The branch order matters: the data test must come before the bare rc == 0 case. For example,
     * reply(0, listOf<Int>()) answers 200 with an empty array, reply(0) answers 204, and reply(-5,
     * x) goes to getErrorResponse(-5, x).
     */
    private fun reply(rc: Int, data: Any? = null): HttpResponse<Any> = when {
        // Any non-null data, even an empty list or string, gives 200; only null gives 204.
        rc == 0 && data != null -> HttpResponse.ok(data)
        rc == 0 -> HttpResponse.noContent()
        // -28 is answered here with a fixed message before the shared mapping is reached, so any
        // data that came with it is not sent.
        rc == -28 -> accessDenied("Server is not accepting work")
        else -> getErrorResponse(rc, data)
    }

    /**
     * Used when a service call returns a (code, data) pair. Kotlin picks this overload by argument
     * type, and picks the other one when the service returns a bare code.
     */
    private fun reply(result: Pair<Int, Any?>): HttpResponse<Any> = reply(result.first, result.second)

    /**
     * Because the function is inline, each endpoint's lambda compiles into that endpoint's body.
     * The block always returns a non-null response, so sessionNotFound is reached only when caller
     * finds no publisher.
     */
    private inline fun call(sessionId: String, block: (PublisherBean) -> HttpResponse<Any>): HttpResponse<Any> =
        caller(sessionId)?.let(block) ?: sessionNotFound()

    @Get("/get-by-id")
    @Operation(summary = "Get job by id")
    open fun getJobById(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.getJob(it, jobId)) }

    /**
     * The name is passed exactly as received, with no trimming or case change here; together with
     * the jobset id it is all the service gets to find the job.
     */
    @Get("/get-id-by-name-and-jobset-id")
    @Operation(summary = "Get the id of a job by its name and jobset id")
    open fun getJobId(@QueryValue @NotBlank sessionId: String, @QueryValue jobName: String, @QueryValue jobsetId: Int) =
        call(sessionId) { reply(service.getJobId(it, jobName, jobsetId)) }

    /**
     * fqnJob reaches the service unparsed, so a malformed name shows up only as the service's
     * error code.
     */
    @Get("/get-by-name")
    @Operation(summary = "Get job by fully-qualified name (project:jobset:job)")
    open fun getJobByName(@QueryValue @NotBlank sessionId: String, @QueryValue fqnJob: String) =
        call(sessionId) { reply(service.getJobByName(it, fqnJob)) }

    /**
     * Goes through reply like the single-object getters, so a failing code becomes an error
     * status, not an empty body.
     */
    @Get("/get-detail-by-id")
    @Operation(summary = "Get job with its tasks and linked objects")
    open fun getJobDetail(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.getJobDetail(it, jobId)) }

    /**
     * Skips reply: whatever the service returns is sent as 200, so an empty list answers 200
     * rather than 204, and there is no result code to map.
     */
    @Get("/list")
    @Operation(summary = "Get all jobs the publisher may read")
    open fun getJobs(@QueryValue @NotBlank sessionId: String) = call(sessionId) { HttpResponse.ok(service.getJobs(it)) }

    /**
     * A GET that reads its ids from the request body. Like list, it always answers 200 with the
     * service's result.
     */
    @Get("/list-by-ids")
    @Operation(summary = "Get the jobs of the ids in the body")
    open fun getJobsByIds(@QueryValue @NotBlank sessionId: String, @Body jobIds: List<Int>) =
        call(sessionId) { HttpResponse.ok(service.getJobs(it, jobIds)) }

    /**
     * Unlike list, this goes through reply, so the service's code can turn the request into an
     * error status.
     */
    @Get("/list-by-jobset-id")
    @Operation(summary = "Get the jobs of a jobset")
    open fun getJobsetJobs(@QueryValue @NotBlank sessionId: String, @QueryValue jobsetId: Int) =
        call(sessionId) { reply(service.getJobsetJobs(it, jobsetId)) }

    /**
     * The project-level counterpart of list-by-jobset-id, with the same reply handling.
     */
    @Get("/list-by-project-id")
    @Operation(summary = "Get the jobs of a project")
    open fun getProjectJobs(@QueryValue @NotBlank sessionId: String, @QueryValue projectId: Int) =
        call(sessionId) { reply(service.getProjectJobs(it, projectId)) }

    /**
     * This and the get-*-by-id calls down to get-ai-triggers-by-id share one shape: the publisher
     * and the job id go in, and the service's answer comes out through reply.
     */
    @Get("/get-exclusive-jobs-by-id")
    @Operation(summary = "Get the collision (exclusive) jobs of a job")
    open fun getExclusiveJobs(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.getExclusiveJobs(it, jobId)) }

    @Get("/get-content-by-id")
    @Operation(summary = "Get the contents of a job")
    open fun getJobContent(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.getJobContent(it, jobId)) }

    @Get("/get-schedules-by-id")
    @Operation(summary = "Get the schedules linked to a job")
    open fun getJobSchedules(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.getJobSchedules(it, jobId)) }

    @Get("/get-subscribers-by-id")
    @Operation(summary = "Get the subscribers notified by a job")
    open fun getJobSubscribers(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.getJobSubscribers(it, jobId)) }

    @Get("/get-notifications-by-id")
    @Operation(summary = "Get the notifications of a job")
    open fun getJobNotifications(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.getJobNotifications(it, jobId)) }

    @Get("/get-tasks-by-id")
    @Operation(summary = "Get the tasks of a job")
    open fun getJobTasks(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.getJobTasks(it, jobId)) }

    @Get("/get-trigger-files-by-id")
    @Operation(summary = "Get the trigger files linked to a job")
    open fun getJobTriggerFiles(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.getJobTriggerFiles(it, jobId)) }

    @Get("/get-ai-triggers-by-id")
    @Operation(summary = "Get the AI triggers linked to a job")
    open fun getJobAiTriggers(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.getJobAiTriggers(it, jobId)) }

    /**
     * Takes the job id as well as the task id, as do the task delete, move and run calls below.
     */
    @Get("/get-task-by-id")
    @Operation(summary = "Get a task of a job")
    open fun getTask(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @QueryValue taskId: Int) =
        call(sessionId) { reply(service.getJobTask(it, jobId, taskId)) }

    /**
     * Only the code of the service's result is kept. A successful insert therefore answers 204
     * with no body, whatever the pair's second value holds.
     */
    @Post("/insert-base")
    @Operation(summary = "Insert a job into a jobset")
    open fun insertJob(@QueryValue @NotBlank sessionId: String, @Body dto: CreateJobBaseDTO) =
        call(sessionId) { reply(service.insertJob(it, dto).first) }

    /**
     * Drops the second value the same way as insert-base; no jobset comes from the request.
     */
    @Post("/insert-base-in-default")
    @Operation(summary = "Insert a job into the default jobset")
    open fun insertJobInDefault(@QueryValue @NotBlank sessionId: String, @Body dto: CreateJobBaseDTO) =
        call(sessionId) { reply(service.insertJobInDefault(it, dto).first) }

    /**
     * No job id comes from the query: the DTO alone tells the service which job to change.
     */
    @Post("/update-base")
    @Operation(summary = "Update a job")
    open fun updateJob(@QueryValue @NotBlank sessionId: String, @Body dto: UpdateJobBaseDTO) =
        call(sessionId) { reply(service.updateJob(it, dto)) }

    /**
     * Both the source job and the target jobset are query values; nothing is read from the body.
     */
    @Post("/copy-by-id")
    @Operation(summary = "Copy a job into a jobset")
    open fun copyJob(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @QueryValue jobsetId: Int) =
        call(sessionId) { reply(service.copyJob(it, jobId, jobsetId)) }

    @Delete("/delete-by-id")
    @Operation(summary = "Delete a job")
    open fun deleteJob(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.deleteJob(it, jobId)) }

    /**
     * enabled is bound from the query text. A value Micronaut cannot convert to Boolean fails
     * binding before call runs.
     */
    @Put("/update-enabled-status")
    @Operation(summary = "Enable or disable a job")
    open fun setEnabledStatus(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @QueryValue enabled: Boolean) =
        call(sessionId) { reply(service.setEnabledStatus(it, jobId, enabled)) }

    @Put("/move-job-to-jobset")
    @Operation(summary = "Move a job to another jobset")
    open fun moveJob(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @QueryValue jobsetId: Int) =
        call(sessionId) { reply(service.moveJob(it, jobId, jobsetId)) }

    /**
     * The job id names the job and the body lists the jobs to add. remove-collision-jobs takes the
     * same shape under DELETE.
     */
    @Post("/add-collision-jobs")
    @Operation(summary = "Add collision jobs")
    open fun addCollisionJobs(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.addCollisionJobs(it, jobId, ids)) }

    @Delete("/remove-collision-jobs")
    @Operation(summary = "Remove collision jobs")
    open fun removeCollisionJobs(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.removeCollisionJobs(it, jobId, ids)) }

    /**
     * Each DTO in the body is one content to add; the whole list goes to the service in one call,
     * and one result code comes back.
     */
    @Post("/add-contents")
    @Operation(summary = "Add contents to a job")
    open fun addContents(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body dtos: List<CreateContentDTO>) =
        call(sessionId) { reply(service.addContents(it, jobId, dtos)) }

    /**
     * Uses UpdateContentDTO, a type separate from the one add-contents takes, whereas
     * update-notifications reuses its create type.
     */
    @Put("/update-contents")
    @Operation(summary = "Update contents of a job")
    open fun updateContents(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body dtos: List<UpdateContentDTO>) =
        call(sessionId) { reply(service.updateContents(it, jobId, dtos)) }

    /**
     * The removals read a list of ids, not DTOs, from the body, here and in the other remove-*
     * DELETE calls.
     */
    @Delete("/remove-contents")
    @Operation(summary = "Remove contents from a job")
    open fun removeContents(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.removeContents(it, jobId, ids)) }

    @Post("/add-schedules")
    @Operation(summary = "Link schedules to a job")
    open fun addSchedules(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.addSchedules(it, jobId, ids)) }

    @Delete("/remove-schedules")
    @Operation(summary = "Unlink schedules from a job")
    open fun removeSchedules(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.removeSchedules(it, jobId, ids)) }

    @Post("/add-notifications")
    @Operation(summary = "Add notifications to a job")
    open fun addNotifications(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body dtos: List<CreateNotificationDTO>) =
        call(sessionId) { reply(service.addNotifications(it, jobId, dtos)) }

    /**
     * Takes the same CreateNotificationDTO list as add-notifications, not a separate update type.
     */
    @Put("/update-notifications")
    @Operation(summary = "Update notifications of a job")
    open fun updateNotifications(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body dtos: List<CreateNotificationDTO>) =
        call(sessionId) { reply(service.updateNotifications(it, jobId, dtos)) }

    @Delete("/remove-notifications")
    @Operation(summary = "Remove notifications from a job")
    open fun removeNotifications(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.removeNotifications(it, jobId, ids)) }

    /**
     * The trigger-file link calls mirror the schedule link calls: ids in the body, one result code
     * for the batch.
     */
    @Post("/add-trigger-files")
    @Operation(summary = "Link trigger files to a job")
    open fun addTriggerFiles(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.addTriggerFiles(it, jobId, ids)) }

    @Delete("/remove-trigger-files")
    @Operation(summary = "Unlink trigger files from a job")
    open fun removeTriggerFiles(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.removeTriggerFiles(it, jobId, ids)) }

    /**
     * Calls the same service method as reset-trigger-files, with null in place of the body's id
     * list.
     */
    @Put("/reset-trigger-files-all")
    @Operation(summary = "Reset all trigger files of a job")
    open fun resetAllTriggerFiles(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.resetTriggerFiles(it, jobId, null)) }

    /**
     * The body's list is passed through as is, even when empty, so it stays distinct from the null
     * that the -all route sends.
     */
    @Put("/reset-trigger-files")
    @Operation(summary = "Reset trigger files of a job")
    open fun resetTriggerFiles(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.resetTriggerFiles(it, jobId, ids)) }

    /**
     * triggered is applied either way, so one endpoint both sets and clears a single trigger
     * file's state.
     */
    @Put("/set-trigger-file-state-by-id")
    @Operation(summary = "Set the triggered state of a trigger file of a job")
    open fun setTriggerFileState(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int,
                                 @QueryValue triggerFileId: Int, @QueryValue triggered: Boolean) =
        call(sessionId) { reply(service.setTriggerFileState(it, jobId, triggerFileId, triggered)) }

    @Post("/add-ai-triggers")
    @Operation(summary = "Link AI triggers to a job")
    open fun addAiTriggers(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.addAiTriggers(it, jobId, ids)) }

    @Delete("/remove-ai-triggers")
    @Operation(summary = "Unlink AI triggers from a job")
    open fun removeAiTriggers(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.removeAiTriggers(it, jobId, ids)) }

    /**
     * Shares resetAiTriggers with reset-ai-triggers-all; this route passes the body list where
     * that one passes null.
     */
    @Put("/reset-ai-triggers")
    @Operation(summary = "Reset AI triggers of a job")
    open fun resetAiTriggers(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @Body ids: List<Int>) =
        call(sessionId) { reply(service.resetAiTriggers(it, jobId, ids)) }

    @Put("/reset-ai-triggers-all")
    @Operation(summary = "Reset all AI triggers of a job")
    open fun resetAllAiTriggers(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int) =
        call(sessionId) { reply(service.resetAiTriggers(it, jobId, null)) }

    /**
     * The AI counterpart of set-trigger-file-state-by-id, with the same both-ways Boolean.
     */
    @Put("/set-ai-trigger-state-by-id")
    @Operation(summary = "Set the triggered state of an AI trigger of a job")
    open fun setAiTriggerState(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int,
                               @QueryValue aiTriggerId: Int, @QueryValue triggered: Boolean) =
        call(sessionId) { reply(service.setAiTriggerState(it, jobId, aiTriggerId, triggered)) }

    /**
     * .first again: a task insert answers 204 on success, its second value dropped as insert-base
     * drops its own.
     */
    @Post("/insert-task")
    @Operation(summary = "Add a task to a job")
    open fun insertTask(@QueryValue @NotBlank sessionId: String, @Body dto: CreateTaskDTO) =
        call(sessionId) { reply(service.insertJobTask(it, dto).first) }

    /**
     * Only the session comes from the query; the DTO identifies the task and carries its new
     * settings.
     */
    @Put("/update-task")
    @Operation(summary = "Update a task")
    open fun updateTask(@QueryValue @NotBlank sessionId: String, @Body dto: UpdateTaskDTO) =
        call(sessionId) { reply(service.updateJobTask(it, dto)) }

    @Delete("/delete-task-by-id")
    @Operation(summary = "Delete a task of a job")
    open fun deleteTask(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @QueryValue taskId: Int) =
        call(sessionId) { reply(service.deleteJobTask(it, jobId, taskId)) }

    /**
     * Moving down and moving up are separate service calls; what happens at either end of the task
     * list is left to the service's result code.
     */
    @Put("/move-task-down")
    @Operation(summary = "Move a task one place down")
    open fun moveTaskDown(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @QueryValue taskId: Int) =
        call(sessionId) { reply(service.moveTaskDown(it, jobId, taskId)) }

    @Put("/move-task-up")
    @Operation(summary = "Move a task one place up")
    open fun moveTaskUp(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @QueryValue taskId: Int) =
        call(sessionId) { reply(service.moveTaskUp(it, jobId, taskId)) }

    /**
     * The ids come from the query string as a list, not from the body as in the link calls. One
     * result code covers the whole batch.
     */
    @Post("/run-jobs")
    @Operation(summary = "Run jobs by id")
    open fun runJobs(@QueryValue @NotBlank sessionId: String, @QueryValue jobIds: List<Int>) =
        call(sessionId) { reply(service.runJobs(it, jobIds)) }

    /**
     * Each entry is a project:jobset:job name, as in get-by-name, passed unparsed.
     */
    @Post("/run-job-by-names")
    @Operation(summary = "Run jobs by fully-qualified name")
    open fun runJobNames(@QueryValue @NotBlank sessionId: String, @QueryValue fqnJobNames: List<String>) =
        call(sessionId) { reply(service.runJobNames(it, fqnJobNames)) }

    /**
     * This route and the next two call the overloaded service.runJob, which Kotlin selects by
     * argument types: one start number, a start and an end number, or a list of numbers.
     */
    @Post("/run-job-start-task-number")
    @Operation(summary = "Run a job from a task number")
    open fun runJobStartAtTask(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @QueryValue startTaskNumber: Int) =
        call(sessionId) { reply(service.runJob(it, jobId, startTaskNumber)) }

    /**
     * These are task numbers, not task ids. The order of start and end is not checked here.
     */
    @Post("/run-job-task-range")
    @Operation(summary = "Run a range of tasks of a job")
    open fun runJobTaskRange(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int,
                             @QueryValue startTaskNumber: Int, @QueryValue endTaskNumber: Int) =
        call(sessionId) { reply(service.runJob(it, jobId, startTaskNumber, endTaskNumber)) }

    @Post("/run-job-task-numbers")
    @Operation(summary = "Run the given tasks of a job")
    open fun runJobTaskNumbers(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @QueryValue taskNumbers: List<Int>) =
        call(sessionId) { reply(service.runJob(it, jobId, taskNumbers)) }

    /**
     * Uses runJobTask, a different service method from the runJob overloads above.
     */
    @Post("/run-job-task-by-number")
    @Operation(summary = "Run one task of a job")
    open fun runTask(@QueryValue @NotBlank sessionId: String, @QueryValue jobId: Int, @QueryValue taskNumber: Int) =
        call(sessionId) { reply(service.runJobTask(it, jobId, taskNumber)) }

    /**
     * Neither the publisher nor a credential is passed, so the session only gates access; null is
     * the second argument.
     */
    @Get("/task-schema/{typeName}")
    @Operation(summary = "Get the form fields of a task type")
    open fun getTaskSchema(@QueryValue @NotBlank sessionId: String, @PathVariable typeName: String) =
        call(sessionId) { reply(service.getTaskSchema(typeName, null)) }

    /**
     * Skips reply. A null default JSON becomes 404 with code -5 through notFound; otherwise the
     * JSON is sent as 200.
     */
    @Get("/task-default-json/{typeName}")
    @Operation(summary = "Get the default settings JSON of a task type")
    open fun getTaskDefaultJson(@QueryValue @NotBlank sessionId: String, @PathVariable typeName: String) =
        call(sessionId) { service.getTaskDefaultJson(typeName, null)?.let { HttpResponse.ok<Any>(it) } ?: notFound("Task type not found", -5) }

    /**
     * Same pattern as task-default-json: there is no result code, and only null means not found.
     */
    @Get("/task-model/{typeName}")
    @Operation(summary = "Get the task model of a task type")
    open fun getTaskModel(@QueryValue @NotBlank sessionId: String, @PathVariable typeName: String) =
        call(sessionId) { service.getTaskModel(typeName)?.let { HttpResponse.ok<Any>(it) } ?: notFound("Task model not found", -5) }

    /**
     * credentialId is 0 when the query leaves it out. The publisher is not passed, so the options
     * do not vary by caller here.
     */
    @Get("/task-field-options/{typeName}/{fieldName}")
    @Operation(summary = "Get the values a task field may take")
    open fun getTaskFieldOptions(@QueryValue @NotBlank sessionId: String, @PathVariable typeName: String,
                                 @PathVariable fieldName: String, @QueryValue(defaultValue = "0") credentialId: Int) =
        call(sessionId) { reply(service.getTaskFieldOptions(typeName, fieldName, credentialId)) }
}
