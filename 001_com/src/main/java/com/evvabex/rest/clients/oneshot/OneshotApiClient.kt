/*
 * Calls a server's one-shot HTTP endpoints with OkHttp, turning DTOs into JSON and JSON replies
 * back into DTOs with Jackson. Each method builds a Request against baseUrl with the session id in
 * the query string and runs it through RestClientHelper.executeRequestWithErrorHandling on
 * HttpClientConfig.sharedClient. Inside the callback, the method decodes the body when the status
 * is the expected one and otherwise hands the response to ErrorHandler.handleErrorResponse. Calls
 * don't depend on one another beyond the run id that runTask or runJob returns, which status and
 * cancel take.
 */
package com.evvabex.rest.clients.oneshot

import com.evvabex.intouch.common.dto.OneshotJobDTO
import com.evvabex.intouch.common.dto.OneshotListItemDTO
import com.evvabex.intouch.common.dto.OneshotRunTaskDTO
import com.evvabex.intouch.common.dto.OneshotStatusDTO
import com.evvabex.intouch.common.dto.OneshotValidationDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IOneshotRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue

import java.net.URLEncoder

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One-shot REST client.
 *
 * runTask  → POST /oneshot/run-task?sessionId=...   body: OneshotRunTaskDTO   → returns runId
 * runJob   → POST /oneshot/run-job?sessionId=...    body: OneshotJobDTO       → returns runId
 * list     → GET    /oneshot/list?sessionId=...      → List<OneshotListItemDTO>
 * status   → GET    /oneshot/status?sessionId=&runId=         → OneshotStatusDTO
 * cancel   → DELETE /oneshot/cancel?sessionId=&runId=        → void
 * validate → POST   /oneshot/validate?sessionId=...          body: OneshotJobDTO  → OneshotValidationDTO
 */
class OneshotApiClient(
    private val baseUrl: String,
    _sessionId: String
) : IOneshotRestClient {

    /**
     * The Kotlin module lets Jackson build Kotlin classes through their constructors, and turning
     * off FAIL_ON_UNKNOWN_PROPERTIES means extra fields in a server reply are skipped instead of
     * throwing.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Form-style encoding, so for example "a b&c" becomes "a+b%26c", which keeps a run id from
     * adding or splitting query parameters.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /**
     * The reply is read as a loose JSON map, not a DTO, and only its runId entry is kept; a
     * numeric {"runId": 42} comes back as the string "42" through toString.
     */
    @Throws(ApiException::class)
    override fun runTask(sessionId: String, dto: OneshotRunTaskDTO): String {
        val body = objectMapper.writeValueAsString(dto)
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/oneshot/run-task?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { resp ->
            if (resp.code == 200) {
                // string() reads and consumes the whole body, so it can be read only once; a
                // missing body becomes an IllegalStateException.
                val responseBody = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                val map: Map<String, Any?> = objectMapper.readValue(responseBody)
                // A reply without runId, or with runId set to null, throws instead of returning an
                // empty id.
                map["runId"]?.toString() ?: throw IllegalStateException("No runId in response")
            } else {
                // Any status other than exactly 200 ends up here, including other success codes
                // such as 201.
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * Follows the same steps as runTask, but sends an OneshotJobDTO to run-job and returns the
     * runId from the reply in the same way.
     */
    @Throws(ApiException::class)
    override fun runJob(sessionId: String, dto: OneshotJobDTO): String {
        val body = objectMapper.writeValueAsString(dto)
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/oneshot/run-job?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { resp ->
            if (resp.code == 200) {
                val responseBody = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                val map: Map<String, Any?> = objectMapper.readValue(responseBody)
                map["runId"]?.toString() ?: throw IllegalStateException("No runId in response")
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun list(sessionId: String): List<OneshotListItemDTO> {
        val request = Request.Builder()
            .url("$baseUrl/oneshot/list?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                // The reified readValue takes its target type from the return type,
                // List<OneshotListItemDTO>, so a JSON [] gives an empty list.
                objectMapper.readValue(body)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun status(sessionId: String, runId: String): OneshotStatusDTO {
        val request = Request.Builder()
            .url("$baseUrl/oneshot/status?sessionId=$sessionId&runId=${enc(runId)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                // Decoded straight into OneshotStatusDTO; fields the server adds beyond the DTO
                // are skipped by the mapper settings.
                objectMapper.readValue(body)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun cancel(sessionId: String, runId: String) {
        val request = Request.Builder()
            .url("$baseUrl/oneshot/cancel?sessionId=$sessionId&runId=${enc(runId)}")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { resp ->
            if (resp.code != 204) {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * Posts the same job DTO that runJob takes to the validate endpoint, with no run started by
     * this call, and decodes the reply as OneshotValidationDTO.
     */
    @Throws(ApiException::class)
    override fun validate(sessionId: String, dto: OneshotJobDTO): OneshotValidationDTO {
        val body = objectMapper.writeValueAsString(dto)
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/oneshot/validate?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { resp ->
            if (resp.code == 200) {
                val responseBody = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(responseBody)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }
}
