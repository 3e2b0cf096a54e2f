/*
 * Wraps the server's aitrigger HTTP endpoints in blocking calls exposed through
 * IAiTriggerRestClient. Each method builds an OkHttp Request, putting the session id and any ids
 * in the query string, then hands it to RestClientHelper.executeRequestWithErrorHandling with a
 * lambda that reads the response. Reads succeed only on status 200 and turn the JSON body into
 * DTOs with the shared objectMapper. Writes succeed only on 204 and ignore any body. Every other
 * status goes to ErrorHandler.handleErrorResponse, and the class keeps no per-call state, so the
 * client itself needs no call order.
 */
package com.evvabex.rest.clients.aitrigger

import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.CreateAiTriggerDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IAiTriggerRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

/**
 * REST client for the aitrigger endpoints. Every call builds its URL from baseUrl and runs on
 * HttpClientConfig.sharedClient; the _sessionId argument is not used.
 */
class AiTriggerApiClient(private val baseUrl: String, _sessionId: String) :
    IAiTriggerRestClient {

    /**
     * Shared by every method. The Kotlin module lets Jackson fill Kotlin DTO constructors, and
     * turning off FAIL_ON_UNKNOWN_PROPERTIES means fields the server adds that the DTOs lack are
     * dropped rather than failing the read.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * Only insertAiTrigger and updateAiTrigger send JSON bodies with this type; the other writes
     * send an empty body with no media type.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Form-style URL encoding, so a space becomes '+' and '&' becomes %26; for example "a b&c"
     * becomes "a+b%26c". Only getAiTriggerByName passes a value through it, while sessionId and
     * the numeric or boolean arguments are placed in URLs as they are.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    @Throws(ApiException::class)
    override fun getAiTriggers(sessionId: String): List<AiTriggerDTO> {
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/list?sessionId=$sessionId")
            .get()
            .build()

        // The lambda's value is the method's result. Only exactly 200 counts as success here, so
        // any other 2xx code goes to handleErrorResponse like an error.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                // A 200 with no body stops the read with IllegalStateException from error(), not
                // with an ApiException built from the response.
                val body = resp.body?.string() ?: error("Empty response body")
                // The reified readValue takes its target type from the function's return type,
                // here List<AiTriggerDTO>, so changing that return type changes what Jackson
                // parses.
                objectMapper.readValue(body)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getAiTriggersByGroupId(sessionId: String, groupId: Int): List<AiTriggerDTO> {
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/list-by-groupid?sessionId=$sessionId&groupId=$groupId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string() ?: error("Empty response body")
                objectMapper.readValue(body)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getAiTriggerById(sessionId: String, triggerId: Int): AiTriggerDTO {
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/get-by-id?sessionId=$sessionId&aiTriggerId=$triggerId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string() ?: error("Empty response body")
                // Parsed as one AiTriggerDTO object, so the server must answer with a JSON object
                // rather than a list.
                objectMapper.readValue(body)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getAiTriggerByName(sessionId: String, name: String): AiTriggerDTO {
        // Unlike the id lookups, the name is free text and is encoded so spaces or '&' in it
        // cannot split the query string.
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/get-by-name?sessionId=$sessionId&name=${enc(name)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string() ?: error("Empty response body")
                objectMapper.readValue(body)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobsForAiTrigger(sessionId: String, triggerId: Int): List<JobDTO> {
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/list-jobs-by-aitriggerid?sessionId=$sessionId&aiTriggerId=$triggerId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string() ?: error("Empty response body")
                objectMapper.readValue(body)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertAiTrigger(sessionId: String, dto: CreateAiTriggerDTO) {
        // The DTO is serialized in full by objectMapper; its JSON field names are what the server
        // receives.
        val body = objectMapper.writeValueAsString(dto).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/insert?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        // Success is only 204 No Content; a 200 or 201 from the server would be passed to
        // handleErrorResponse.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun updateAiTrigger(sessionId: String, dto: UpdateAiTriggerDTO) {
        val body = objectMapper.writeValueAsString(dto).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/update?sessionId=$sessionId")
            .put(body)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun copyAiTrigger(sessionId: String, triggerId: Int, groupId: Int) {
        // OkHttp refuses to build a POST or PUT without a body, so an empty one is sent; the null
        // media type means no Content-Type header is added for it.
        val body = "".toRequestBody(null)
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/copy?sessionId=$sessionId&aiTriggerId=$triggerId&groupId=$groupId")
            .post(body)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun moveAiTrigger(sessionId: String, triggerId: Int, groupId: Int) {
        val body = "".toRequestBody(null)
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/move?sessionId=$sessionId&aiTriggerId=$triggerId&groupId=$groupId")
            .put(body)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun deleteAiTrigger(sessionId: String, triggerId: Int) {
        // Sent as DELETE with no body, and the target is named only by the query parameters.
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/delete?sessionId=$sessionId&aiTriggerId=$triggerId")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun setEnabled(sessionId: String, triggerId: Int, enabled: Boolean) {
        val body = "".toRequestBody(null)
        // enabled is written as the text true or false in the query string.
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/set-enabled?sessionId=$sessionId&aiTriggerId=$triggerId&enabled=$enabled")
            .put(body)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Links an existing alert to a trigger by id; removeAlert undoes this with a DELETE to
     * remove-alert using the same two parameters.
     */
    @Throws(ApiException::class)
    override fun addAlert(sessionId: String, triggerId: Int, alertId: Int) {
        val body = "".toRequestBody(null)
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/add-alert?sessionId=$sessionId&aiTriggerId=$triggerId&alertId=$alertId")
            .post(body)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun removeAlert(sessionId: String, triggerId: Int, alertId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/remove-alert?sessionId=$sessionId&aiTriggerId=$triggerId&alertId=$alertId")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun listAlerts(sessionId: String, triggerId: Int): List<Int> {
        val request = Request.Builder()
            .url("$baseUrl/aitrigger/list-alerts?sessionId=$sessionId&aiTriggerId=$triggerId")
            .get()
            .build()

        // The ids keep the order the server lists the alerts in, and an alert listed twice yields
        // its id twice; an empty JSON array gives an empty list.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string() ?: error("Empty response body")
                // The server answers with the linked alerts; their ids are handed on.
                objectMapper.readValue<List<AlertDTO>>(body).map { it.id }
            } else {
                // The same status rule as the other reads: anything but 200, including 204, is
                // treated as an error rather than as an empty list.
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }
}
