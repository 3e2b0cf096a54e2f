/*
 * Implements the job REST client by turning each interface call into one HTTP request against
 * baseUrl under the /job path. The session id and scalar arguments go in the query string, and
 * lists or DTOs are sent as JSON bodies. Reads go through exec, which checks for one exact status
 * and maps the JSON body onto the declared return type with the shared objectMapper. Writes go
 * through execNoContent, which accepts any 2xx and discards the body. Both run on
 * HttpClientConfig.sharedClient inside RestClientHelper.executeRequestWithErrorHandling, while
 * listJobsByIds alone uses the JDK HTTP client and the task-type lookups near the end inline the
 * same status handling themselves.
 */
package com.evvabex.rest.clients.jobmanagement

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
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IJobRestClient
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implementation of IJobRestClient using OkHttp.
 */
class JobApiClient(
    private val baseUrl: String,
    _sessionId: String
) : IJobRestClient {
    /**
     * Shared by every request and response in this class, for writing bodies and reading results
     * alike. KotlinModule lets Jackson build Kotlin classes through their constructors. Turning
     * off FAIL_ON_UNKNOWN_PROPERTIES means fields the server sends but a DTO lacks are skipped
     * rather than failing the read.
     */
    val objectMapper: ObjectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * jsonBody tags every body it builds with this type, and OkHttp takes a body's media type as
     * the request's Content-Type. A JSON body is therefore typed as JSON whether or not the
     * builder also sets the header.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Form-encodes one query or path value with URLEncoder in UTF-8, so a space becomes '+' and
     * reserved characters such as '&', '=' and '/' become percent escapes. For example, 'Daily
     * Load/A' is sent as 'Daily+Load%2FA'. Ids, booleans and sessionId are put into URLs without
     * passing through here.
     */
    private fun enc(value: String): String = java.net.URLEncoder.encode(value, "UTF-8")

    /**
     * Serializes any value, a DTO or a plain list of ids, to JSON text with objectMapper; a
     * List<Int> holding 4 and 9 becomes the body [4,9].
     */
    private fun jsonBody(any: Any): okhttp3.RequestBody {
        val json = objectMapper.writeValueAsString(any)
        return json.toRequestBody(jsonMediaType)
    }

    // Deserializes the response body as T when the status equals okCode, otherwise delegates to the error handler.
    private inline fun <reified T> exec(request: okhttp3.Request, okCode: Int = 200): T {
        // Every OkHttp call in this class runs on the one shared client from HttpClientConfig, and
        // the lambda decides what the response turns into.
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { resp ->
            if (resp.code == okCode) {
                // A matching status with no body fails with IllegalStateException rather than
                // yielding a default value.
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                // Being reified, T keeps its full generic type here, so a List<JobDTO> result is
                // read as a list of JobDTO objects rather than generic maps. Only the exact okCode
                // counts as success: with the default of 200, a 201 or 204 is passed to the error
                // handler.
                objectMapper.readValue<T>(body)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Used by every call that returns nothing. Any status from 200 to 299 counts as success and
     * the response body is never read, so a 204 with no body is accepted; other statuses go to
     * ErrorHandler.handleErrorResponse.
     */
    private fun execNoContent(request: okhttp3.Request) {
        RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { resp ->
            if (!resp.isSuccessful) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun getJobById(sessionId: String, jobId: Int): JobDTO {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-by-id?sessionId=$sessionId&jobId=$jobId")
            .get()
            .build()
        // T is inferred from the declared return type JobDTO, so the JSON object in the body is
        // mapped onto it.
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getJobId(sessionId: String, jobName: String, jobsetId: Int): Int {
        // jobName is encoded because a name can hold spaces or '&', which would otherwise break
        // the query; the Int jobsetId contains no such characters.
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-id-by-name-and-jobset-id?sessionId=$sessionId&jobName=${enc(jobName)}&jobsetId=$jobsetId")
            .get()
            .build()
        // The body is read as a bare JSON number, so a body of 42 returns 42; a non-numeric body
        // fails inside Jackson.
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getJobByFqn(sessionId: String, fqnJob: String): JobDTO {
        // fqnJob goes through enc, so dots pass through unchanged while spaces and '&' are
        // escaped.
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-by-name?sessionId=$sessionId&fqnJob=${enc(fqnJob)}")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getJobDetail(sessionId: String, jobId: Int): JobDetailDTO {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-detail-by-id?sessionId=$sessionId&jobId=$jobId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun listJobs(sessionId: String): List<JobDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/list?sessionId=$sessionId")
            .get()
            .build()
        // Returns the list the server sends, mapped element by element; an empty JSON array gives
        // an empty list.
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun listJobsByIds(sessionId: String, jobIds: List<Int>): List<JobDTO> {
        // The server reads the ids from the body of a GET, which OkHttp refuses to send, so this
        // call goes through the JDK's client.
        val request = java.net.http.HttpRequest.newBuilder(java.net.URI("$baseUrl/job/list-by-ids?sessionId=$sessionId"))
            .method("GET", java.net.http.HttpRequest.BodyPublishers.ofString(objectMapper.writeValueAsString(jobIds)))
            .header("Content-Type", "application/json")
            .timeout(java.time.Duration.ofSeconds(ApiConfig.readTimeoutSeconds))
            .build()
        // A new JDK HttpClient is built on each call and the shared OkHttp client is not used, so
        // settings in HttpClientConfig do not apply. Only the per-request timeout above, taken
        // from ApiConfig.readTimeoutSeconds, bounds the wait for the response. IOException or
        // InterruptedException from send leave this method unchanged, not wrapped as ApiException.
        val response = java.net.http.HttpClient.newHttpClient().send(request, java.net.http.HttpResponse.BodyHandlers.ofString())
        // Non-200 statuses bypass ErrorHandler and become an ApiException carrying only the code,
        // for example 'HTTP 404', with the response body dropped.
        if (response.statusCode() != 200) throw ApiException(response.statusCode(), "HTTP ${response.statusCode()}")
        // The body string is parsed with the same mapper, with the element type taken from the
        // declared List<JobDTO>. The id list was sent as a JSON array such as [1,2,3].
        return objectMapper.readValue(response.body())
    }

    @Throws(ApiException::class)
    override fun listJobsetJobs(sessionId: String, jobsetId: Int): List<JobDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/list-by-jobset-id?sessionId=$sessionId&jobsetId=$jobsetId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun listProjectJobs(sessionId: String, projectId: Int): List<JobDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/list-by-project-id?sessionId=$sessionId&projectId=$projectId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getExclusiveJobs(sessionId: String, jobId: Int): List<JobDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-exclusive-jobs-by-id?sessionId=$sessionId&jobId=$jobId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getJobContent(sessionId: String, jobId: Int): List<ContentDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-content-by-id?sessionId=$sessionId&jobId=$jobId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getJobSchedules(sessionId: String, jobId: Int): List<ScheduleDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-schedules-by-id?sessionId=$sessionId&jobId=$jobId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getJobSubscribers(sessionId: String, jobId: Int): List<SubscriberDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-subscribers-by-id?sessionId=$sessionId&jobId=$jobId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getJobNotifications(sessionId: String, jobId: Int): List<NotificationDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-notifications-by-id?sessionId=$sessionId&jobId=$jobId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getJobTasks(sessionId: String, jobId: Int): List<TaskDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-tasks-by-id?sessionId=$sessionId&jobId=$jobId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getJobTriggerFiles(sessionId: String, jobId: Int): List<TriggerFileDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-trigger-files-by-id?sessionId=$sessionId&jobId=$jobId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getJobAiTriggers(sessionId: String, jobId: Int): List<AiTriggerDTO> {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-ai-triggers-by-id?sessionId=$sessionId&jobId=$jobId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun getTask(sessionId: String, jobId: Int, taskId: Int): TaskDTO {
        val request = okhttp3.Request.Builder()
            .url("$baseUrl/job/get-task-by-id?sessionId=$sessionId&jobId=$jobId&taskId=$taskId")
            .get()
            .build()
        return exec(request)
    }

    @Throws(ApiException::class)
    override fun insertBaseJob(sessionId: String, createJobBaseDTO: CreateJobBaseDTO) {
        // The DTO travels as the JSON body of a POST, success is any 2xx and nothing is read back.
        // The new job's id is not returned here; getJobId can look it up by name and jobset.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/insert-base?sessionId=$sessionId")
            .post(jsonBody(createJobBaseDTO))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun insertBaseJobInDefault(sessionId: String, createJobBaseDTO: CreateJobBaseDTO) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/insert-base-in-default?sessionId=$sessionId")
            .post(jsonBody(createJobBaseDTO))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun updateBaseJob(sessionId: String, updateJobBaseDTO: UpdateJobBaseDTO) {
        // The base update is sent with POST, while updateTask and the content and notification
        // updates below use PUT.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/update-base?sessionId=$sessionId")
            .post(jsonBody(updateJobBaseDTO))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun copyJob(sessionId: String, jobId: Int, jobsetId: Int) {
        // OkHttp rejects a POST or PUT without a body, so an empty body is supplied and all inputs
        // ride in the query string. Every bodiless POST and PUT below follows the same pattern.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/copy-by-id?sessionId=$sessionId&jobId=$jobId&jobsetId=$jobsetId")
            .post("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun deleteJob(sessionId: String, jobId: Int) {
        // This DELETE carries no body; the jobId in the query alone identifies the job.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/delete-by-id?sessionId=$sessionId&jobId=$jobId")
            .delete()
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun removeCollisionJobs(sessionId: String, jobId: Int, collisionJobIds: List<Int>) {
        // OkHttp allows a body on DELETE, so the ids to remove go as a JSON array such as [5,8],
        // while the owning jobId stays in the query.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/remove-collision-jobs?sessionId=$sessionId&jobId=$jobId")
            .delete(jsonBody(collisionJobIds))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun removeContents(sessionId: String, jobId: Int, contentIds: List<Int>) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/remove-contents?sessionId=$sessionId&jobId=$jobId")
            .delete(jsonBody(contentIds))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun removeSchedules(sessionId: String, jobId: Int, scheduleIds: List<Int>) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/remove-schedules?sessionId=$sessionId&jobId=$jobId")
            .delete(jsonBody(scheduleIds))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun removeNotifications(sessionId: String, jobId: Int, notificationIds: List<Int>) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/remove-notifications?sessionId=$sessionId&jobId=$jobId")
            .delete(jsonBody(notificationIds))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun removeTriggerFiles(sessionId: String, jobId: Int, triggerFileIds: List<Int>) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/remove-trigger-files?sessionId=$sessionId&jobId=$jobId")
            .delete(jsonBody(triggerFileIds))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun setEnabledStatus(sessionId: String, jobId: Int, enabled: Boolean) {
        // enabled is written into the query as the literal true or false.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/update-enabled-status?sessionId=$sessionId&jobId=$jobId&enabled=${enabled}")
            .put("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun addCollisionJobs(sessionId: String, jobId: Int, collisionJobIds: List<Int>) {
        // The add and remove calls mirror each other: the same kind of id list goes in a POST body
        // to add and in a DELETE body to remove.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/add-collision-jobs?sessionId=$sessionId&jobId=$jobId")
            .post(jsonBody(collisionJobIds))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun addContents(sessionId: String, jobId: Int, createContentDTOs: List<CreateContentDTO>) {
        // Unlike the id-list calls, contents are created from full DTOs, serialized together as
        // one JSON array.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/add-contents?sessionId=$sessionId&jobId=$jobId")
            .post(jsonBody(createContentDTOs))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun updateContents(sessionId: String, jobId: Int, updateContentDTOs: List<UpdateContentDTO>) {
        // Content updates use PUT with a JSON array of update DTOs; the notification calls below
        // follow the same add-by-POST, update-by-PUT split.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/update-contents?sessionId=$sessionId&jobId=$jobId")
            .put(jsonBody(updateContentDTOs))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun addSchedules(sessionId: String, jobId: Int, scheduleIds: List<Int>) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/add-schedules?sessionId=$sessionId&jobId=$jobId")
            .post(jsonBody(scheduleIds))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun addNotifications(sessionId: String, jobId: Int, createNotificationDTOs: List<CreateNotificationDTO>) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/add-notifications?sessionId=$sessionId&jobId=$jobId")
            .post(jsonBody(createNotificationDTOs))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun updateNotifications(sessionId: String, jobId: Int, updateNotificationDTOs: List<UpdateNotificationDTO>) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/update-notifications?sessionId=$sessionId&jobId=$jobId")
            .put(jsonBody(updateNotificationDTOs))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun addTriggerFiles(sessionId: String, jobId: Int, triggerFileIds: List<Int>) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/add-trigger-files?sessionId=$sessionId&jobId=$jobId")
            .post(jsonBody(triggerFileIds))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun addAiTriggers(sessionId: String, jobId: Int, aiTriggerIds: List<Int>) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/add-ai-triggers?sessionId=$sessionId&jobId=$jobId")
            .post(jsonBody(aiTriggerIds))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun removeAiTriggers(sessionId: String, jobId: Int, aiTriggerIds: List<Int>) {
        // No Content-Type header is set here, so the request's content type comes only from the
        // media type that jsonBody attached to the body.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/remove-ai-triggers?sessionId=$sessionId&jobId=$jobId")
            .delete(jsonBody(aiTriggerIds))
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun resetAiTriggers(sessionId: String, jobId: Int, aiTriggerIds: List<Int>) {
        // Resets only the listed AI triggers; resetAllAiTriggers sends no list and uses the
        // reset-ai-triggers-all endpoint instead.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/reset-ai-triggers?sessionId=$sessionId&jobId=$jobId")
            .put(jsonBody(aiTriggerIds))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun resetAllAiTriggers(sessionId: String, jobId: Int) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/reset-ai-triggers-all?sessionId=$sessionId&jobId=$jobId")
            .put("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun setAiTriggerState(sessionId: String, jobId: Int, aiTriggerId: Int, triggered: Boolean) {
        // aiTriggerId and the new triggered flag are both query values, and the body is empty.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/set-ai-trigger-state-by-id?sessionId=$sessionId&jobId=$jobId&aiTriggerId=$aiTriggerId&triggered=$triggered")
            .put("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun moveJob(sessionId: String, jobId: Int, jobsetId: Int) {
        // Moving and copying take the same pair of jobId and target jobsetId, but copy uses POST
        // while move uses PUT.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/move-job-to-jobset?sessionId=$sessionId&jobId=$jobId&jobsetId=$jobsetId")
            .put("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun moveTaskDown(sessionId: String, jobId: Int, taskId: Int) {
        // moveTaskDown and moveTaskUp identify the task by taskId, while the run calls further
        // down address tasks by taskNumber.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/move-task-down?sessionId=$sessionId&jobId=$jobId&taskId=$taskId")
            .put("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun moveTaskUp(sessionId: String, jobId: Int, taskId: Int) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/move-task-up?sessionId=$sessionId&jobId=$jobId&taskId=$taskId")
            .put("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun resetTriggerFiles(sessionId: String, jobId: Int) {
        // resetTriggerFiles has two overloads. This one takes no ids and hits the
        // reset-trigger-files-all endpoint, while the one taking a list sends the ids as a JSON
        // array in a PUT body.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/reset-trigger-files-all?sessionId=$sessionId&jobId=$jobId")
            .put("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun resetTriggerFiles(sessionId: String, jobId: Int, triggerFileIds: List<Int>) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/reset-trigger-files?sessionId=$sessionId&jobId=$jobId")
            .put(jsonBody(triggerFileIds))
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun runJobIds(sessionId: String, jobIds: List<Int>) {
        // Each id becomes its own repeated jobIds parameter, so [3,7] yields jobIds=3&jobIds=7.
        // With an empty list the string is empty and the URL ends in a bare '&' with no jobIds at
        // all.
        val idsParam = jobIds.joinToString("&") { "jobIds=$it" }
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/run-jobs?sessionId=$sessionId&$idsParam")
            .post("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun runJobStartAtTask(sessionId: String, jobId: Int, startTaskNumber: Int) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/run-job-start-task-number?sessionId=$sessionId&jobId=$jobId&startTaskNumber=$startTaskNumber")
            .post("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun runJobTaskRange(sessionId: String, jobId: Int, startTaskNumber: Int, endTaskNumber: Int) {
        // Both bounds are plain query values, for example startTaskNumber=2&endTaskNumber=5,
        // passed through unchanged.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/run-job-task-range?sessionId=$sessionId&jobId=$jobId&startTaskNumber=$startTaskNumber&endTaskNumber=$endTaskNumber")
            .post("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun runJobTaskNumbers(sessionId: String, jobId: Int, taskNumbers: List<Int>) {
        // Uses the same repeated-parameter scheme as runJobIds, so [1,4] gives
        // taskNumbers=1&taskNumbers=4 after the jobId.
        val nums = taskNumbers.joinToString("&") { "taskNumbers=$it" }
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/run-job-task-numbers?sessionId=$sessionId&jobId=$jobId&$nums")
            .post("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun runJobNames(sessionId: String, fqnJobNames: List<String>) {
        // Each name is encoded before it is repeated, so a name such as 'A B&C' is sent as
        // fqnJobNames=A+B%26C and cannot split into extra parameters.
        val names = fqnJobNames.joinToString("&") { "fqnJobNames=${enc(it)}" }
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/run-job-by-names?sessionId=$sessionId&$names")
            .post("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun runTask(sessionId: String, jobId: Int, taskNumber: Int) {
        // Runs a single task by its number; runJobTaskNumbers covers several numbers in one
        // request.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/run-job-task-by-number?sessionId=$sessionId&jobId=$jobId&taskNumber=$taskNumber")
            .post("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun setTriggerFileState(sessionId: String, jobId: Int, triggerFileId: Int, triggered: Boolean) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/set-trigger-file-state-by-id?sessionId=$sessionId&jobId=$jobId&triggerFileId=$triggerFileId&triggered=$triggered")
            .put("".toRequestBody())
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun deleteTask(sessionId: String, jobId: Int, taskId: Int) {
        // The task is deleted by taskId, with jobId naming its job, through a DELETE without a
        // body.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/delete-task-by-id?sessionId=$sessionId&jobId=$jobId&taskId=$taskId")
            .delete()
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun insertTask(sessionId: String, createTaskDTO: CreateTaskDTO) {
        // The create DTO is posted as JSON; updateTask below sends its DTO with PUT.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/insert-task?sessionId=$sessionId")
            .post(jsonBody(createTaskDTO))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun updateTask(sessionId: String, updateTaskDTO: UpdateTaskDTO) {
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/update-task?sessionId=$sessionId")
            .put(jsonBody(updateTaskDTO))
            .header("Content-Type", "application/json")
            .build()
        execNoContent(req)
    }

    @Throws(ApiException::class)
    override fun getTaskSchema(sessionId: String, typeName: String): List<CredentialSchemaFieldDTO> {
        // The type name is placed in the path, not the query, and encoded with the form encoder
        // described at enc, a space as %20.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/task-schema/${enc(typeName).replace("+", "%20")}?sessionId=$sessionId")
            .get()
            .build()
        // Inlines the same logic as exec with the list type spelled out. A 200 with no body throws
        // IllegalStateException, and any other status goes to the error handler.
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            req
        ) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<List<CredentialSchemaFieldDTO>>(body)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun getTaskDefaultJson(sessionId: String, typeName: String): String {
        // The type name is encoded as in getTaskSchema, with '+' turned into %20 for the path.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/task-default-json/${enc(typeName).replace("+", "%20")}?sessionId=$sessionId")
            .get()
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            req
        ) { resp ->
            if (resp.code == 200) {
                // The body is returned as raw text and not parsed, so the caller receives the
                // default JSON exactly as the server sent it.
                resp.body?.string() ?: throw IllegalStateException("Empty response body")
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun getTaskModel(sessionId: String, typeName: String): String {
        // Returns the response text unparsed, as getTaskDefaultJson does, and throws
        // IllegalStateException when a 200 has no body.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/task-model/${enc(typeName)}?sessionId=$sessionId")
            .get()
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            req
        ) { resp ->
            if (resp.code == 200) {
                resp.body?.string() ?: throw IllegalStateException("Empty response body")
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun getTaskFieldOptions(sessionId: String, typeName: String, fieldName: String, credentialId: Int): List<String> {
        // typeName and fieldName are each encoded into their own path segment, and credentialId
        // goes in the query.
        val req = okhttp3.Request.Builder()
            .url("$baseUrl/job/task-field-options/${enc(typeName)}/${enc(fieldName)}?sessionId=$sessionId&credentialId=$credentialId")
            .get()
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            req
        ) { resp ->
            if (resp.code == 200) {
                // Unlike the other readers, a missing body is not an error here: it falls back to
                // an empty JSON array, so the result is an empty list.
                val body = resp.body?.string() ?: "[]"
                objectMapper.readValue<List<String>>(body)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

}
