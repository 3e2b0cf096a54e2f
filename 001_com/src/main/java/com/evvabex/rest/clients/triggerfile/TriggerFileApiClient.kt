/*
 * Exposes the trigger-file endpoints under baseUrl as blocking calls. Each method builds an OkHttp
 * request that carries the session id and any numeric ids in the query string, then hands it with
 * HttpClientConfig.sharedClient to RestClientHelper.executeRequestWithErrorHandling along with a
 * lambda that maps the response by status code. Read methods accept only 200 and deserialize the
 * JSON body with the shared objectMapper, and write methods accept only 204 and return Unit. The
 * only state is the mapper and the media type, both fixed at construction, so the methods have no
 * required call order.
 */
package com.evvabex.rest.clients.triggerfile

import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.CreateTriggerFileDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.dto.UpdateTriggerFileDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.ITriggerFileRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * REST client for trigger-file endpoints. Every request goes through HttpClientConfig.sharedClient
 * against baseUrl, and any unexpected status is passed to ErrorHandler.
 */
class TriggerFileApiClient(
    private val baseUrl: String,
    _sessionId: String,
) : ITriggerFileRestClient {

    /**
     * Every method shares this mapper. KotlinModule lets Jackson build Kotlin classes through
     * their constructors, and turning off FAIL_ON_UNKNOWN_PROPERTIES makes it skip JSON fields the
     * DTOs do not declare instead of throwing.
     */
    private val objectMapper: ObjectMapper = ObjectMapper().registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * insertTriggerFile and updateTriggerFile attach this type to their serialized request bodies.
     */
    private val jsonMediaType: MediaType = "application/json".toMediaType()

    /**
     * URL-encodes in UTF-8 form style, for example "a b&c" becomes "a+b%26c".
     */
    @Throws(UnsupportedEncodingException::class)
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    /**
     * GET triggerfile/list, which reads the body as a list of TriggerFileDTO.
     */
    @Throws(ApiException::class)
    override fun getTriggerFiles(sessionId: String): List<TriggerFileDTO> {
        val request = Request.Builder()
            .url("$baseUrl/triggerfile/list?sessionId=${sessionId}")
            .get()
            .build()

        // The value of the lambda becomes the method's return value, so the success branch must
        // yield a List<TriggerFileDTO>.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    // A 200 with no body throws IllegalStateException from error() inside the
                    // lambda, not an ApiException.
                    val responseBody = response.body?.string() ?: error("Empty response body")
                    // readValue takes its target type from the function's declared return type, so
                    // the body must be a JSON array of trigger-file objects.
                    objectMapper.readValue(responseBody)
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Uses the same flow as getTriggerFiles, with groupId added as a second parameter, for example
     * groupId 7 gives list-by-groupid?sessionId=<id>&groupId=7.
     */
    @Throws(ApiException::class)
    override fun getTriggerFilesByGroupId(sessionId: String, groupId: Int): List<TriggerFileDTO> {
        val request = Request.Builder()
            .url("$baseUrl/triggerfile/list-by-groupid?sessionId=${sessionId}&groupId=${groupId}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val responseBody = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue(responseBody)
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Sends the id as triggerId, and the array it gets back is read as JobDTO items.
     */
    @Throws(ApiException::class)
    override fun getJobsForTriggerFile(sessionId: String, triggerId: Int): List<JobDTO> {
        val request = Request.Builder()
            .url("$baseUrl/triggerfile/list-jobs-by-triggerfileid?sessionId=${sessionId}&triggerId=${triggerId}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val responseBody = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue(responseBody)
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Serializes the DTO to JSON and POSTs it. Only 204 counts as success, so a 200 or 201 from
     * the server is also handed to ErrorHandler.
     */
    @Throws(ApiException::class)
    override fun insertTriggerFile(sessionId: String, createTriggerFileDTO: CreateTriggerFileDTO) {
        val jsonBody = objectMapper.writeValueAsString(createTriggerFileDTO)
        // toRequestBody with jsonMediaType already sets the Content-Type, and the explicit header
        // below repeats the same value.
        val requestBody = (jsonBody).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/triggerfile/insert?sessionId=${sessionId}")
            .post(requestBody)
            .header("Content-Type", "application/json")
            .build()

        // The handler's result is discarded because a successful branch evaluates to Unit.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> {/*OK*/
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Uses the same body handling as insertTriggerFile, but sends it with PUT to the update path.
     */
    @Throws(ApiException::class)
    override fun updateTriggerFile(sessionId: String, updateTriggerFileDTO: UpdateTriggerFileDTO) {
        val jsonBody = objectMapper.writeValueAsString(updateTriggerFileDTO)
        val requestBody = (jsonBody).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/triggerfile/update?sessionId=${sessionId}")
            .put(requestBody)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> {/*OK*/
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun copyTriggerFile(sessionId: String, triggerId: Int, groupId: Int) {
        // OkHttp rejects a POST without a body, so an empty body with no media type is sent and
        // every argument travels in the query string.
        val requestBody = "".toRequestBody()
        val request = Request.Builder()
            .url("$baseUrl/triggerfile/copy?sessionId=${sessionId}&triggerFileId=${triggerId}&groupId=${groupId}")
            .post(requestBody)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> {/*OK*/
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Takes the same parameters and query names as copyTriggerFile but uses PUT, which also needs
     * the empty body.
     */
    @Throws(ApiException::class)
    override fun moveTriggerFile(sessionId: String, triggerId: Int, groupId: Int) {
        val requestBody = "".toRequestBody()
        val request = Request.Builder()
            .url("$baseUrl/triggerfile/move?sessionId=${sessionId}&triggerFileId=${triggerId}&groupId=${groupId}")
            .put(requestBody)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> {/*OK*/
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Sends DELETE with no body. Unlike copy, move and the alert calls, this one names the query
     * parameter triggerId.
     */
    @Throws(ApiException::class)
    override fun deleteTriggerFile(sessionId: String, triggerId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/triggerfile/delete?sessionId=${sessionId}&triggerId=${triggerId}")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> {/*OK*/
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Sends POST with an empty body, passing triggerFileId and alertId as query parameters.
     */
    @Throws(ApiException::class)
    override fun addAlert(sessionId: String, triggerId: Int, alertId: Int) {
        val requestBody = "".toRequestBody()
        val request = Request.Builder()
            .url("$baseUrl/triggerfile/add-alert?sessionId=${sessionId}&triggerFileId=${triggerId}&alertId=${alertId}")
            .post(requestBody)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> {/*OK*/
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Uses the same query parameters as addAlert, sent with DELETE and no body.
     */
    @Throws(ApiException::class)
    override fun removeAlert(sessionId: String, triggerId: Int, alertId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/triggerfile/remove-alert?sessionId=${sessionId}&triggerFileId=${triggerId}&alertId=${alertId}")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> {/*OK*/
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Returns only the alert ids, not the full alert objects, for example a reply with alerts
     * whose ids are 3 and 9 yields [3, 9], and an empty array yields an empty list.
     */
    @Throws(ApiException::class)
    override fun listAlerts(sessionId: String, triggerId: Int): List<Int> {
        val request = Request.Builder()
            .url("$baseUrl/triggerfile/list-alerts?sessionId=${sessionId}&triggerFileId=${triggerId}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    // As in the other read methods, a missing body fails with
                    // IllegalStateException before any parsing happens.
                    val responseBody = response.body?.string() ?: error("Empty response body")
                    // The server replies with the linked alerts; their ids are handed on.
                    objectMapper.readValue<List<AlertDTO>>(responseBody).map { it.id }
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
