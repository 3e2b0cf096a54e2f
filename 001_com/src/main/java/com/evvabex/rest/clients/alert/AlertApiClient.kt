/*
 * Wraps the alert endpoints of a REST service as blocking OkHttp calls that implement
 * IAlertRestClient. Each method builds one request against baseUrl, with its arguments as query
 * parameters. It sends the request through the shared client in HttpClientConfig via
 * executeRequestWithErrorHandling and reads the response inside the lambda it passes there. Read
 * calls accept only status 200 and map the JSON body to DTOs with the single ObjectMapper held
 * here; write calls accept only 204 and return nothing. Every other status is handed to
 * ErrorHandler.handleErrorResponse, and the client keeps no per-call state of its own.
 */
package com.evvabex.rest.clients.alert

import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.CreateAlertDTO
import com.evvabex.intouch.common.dto.UpdateAlertDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper.executeRequestWithErrorHandling
import com.evvabex.rest.interfaces.restclients.IAlertRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

/**
 * Each request builds its URL from baseUrl and from the sessionId passed to that method.
 */
class AlertApiClient(private val baseUrl: String,
                     _sessionId: String
) : IAlertRestClient {

    /**
     * One mapper is shared by all methods, both for request serialization and for response
     * parsing. KotlinModule lets Jackson build Kotlin DTOs through their constructors. With
     * FAIL_ON_UNKNOWN_PROPERTIES off, JSON fields that a DTO lacks are skipped instead of failing
     * the parse.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Form-encodes a value for use in a query string, so "Low battery & heat" becomes
     * "Low+battery+%26+heat". Only the alert name passes through here, because Int parameters need
     * no escaping.
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    /**
     * Attached to serialized DTO bodies so that OkHttp sends them as JSON.
     */
    private val jsonMediaType = "application/json".toMediaType()

    @Throws(ApiException::class)
    override fun getAlerts(sessionId: String): List<AlertDTO> {
        val request = Request.Builder()
            .url("$baseUrl/alert/list?sessionId=${sessionId}")
            .get()
            .build()

        // The lambda's value becomes the method's result. In the else branch, handleErrorResponse
        // must type-check as List<AlertDTO>, so it cannot hand back an ordinary value of its own.
        return executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                200 -> {
                    // OkHttp's body may be null. Calling string() reads the whole body once and
                    // consumes it, so it must not be read again later in this lambda.
                    val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                    // readValue is reified, so the target type comes from the return type, here
                    // List<AlertDTO>; a JSON array of two alert objects becomes a two-element
                    // list.
                    objectMapper.readValue(body)
                }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getAlertsByGroupId(sessionId: String, groupId: Int): List<AlertDTO> {
        val request = Request.Builder()
            .url("$baseUrl/alert/list?sessionId=${sessionId}&groupId=${groupId}")
            .get()
            .build()

        return executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                200 -> {
                    val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue(body)
                }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getAlertById(sessionId: String, alertId: Int): AlertDTO {
        val request = Request.Builder()
            .url("$baseUrl/alert/get-by-id?sessionId=$sessionId&alertId=$alertId")
            .get()
            .build()

        return executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                200 -> {
                    val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                    // Here the expected type is AlertDTO, so the body must be a single JSON object
                    // rather than an array.
                    objectMapper.readValue(body)
                }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getAlertByName(sessionId: String, name: String): AlertDTO {
        val request = Request.Builder()
            .url("$baseUrl/alert/get-by-name?sessionId=${sessionId}&name=${enc(name)}")
            .get()
            .build()

        return executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                200 -> {
                    val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue(body)
                }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertAlert(sessionId: String, dto: CreateAlertDTO) {
        // The DTO is serialized with the same mapper configuration used for parsing. The resulting
        // string is wrapped as a JSON request body.
        val requestBody = objectMapper.writeValueAsString(dto).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/alert/insert?sessionId=${sessionId}")
            .post(requestBody)
            .header("Content-Type", "application/json")
            .build()

        executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun updateAlert(sessionId: String, dto: UpdateAlertDTO) {
        val requestBody = objectMapper.writeValueAsString(dto).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/alert/update?sessionId=${sessionId}")
            .put(requestBody)
            .header("Content-Type", "application/json")
            .build()

        executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun copyAlert(sessionId: String, alertId: Int, groupId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/alert/copy?sessionId=${sessionId}&alertId=${alertId}&groupId=${groupId}")
            .post("".toRequestBody())
            .build()

        executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun moveAlert(sessionId: String, alertId: Int, groupId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/alert/move?sessionId=${sessionId}&alertId=${alertId}&groupId=${groupId}")
            .put("".toRequestBody())
            .build()

        executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteAlert(sessionId: String, alertId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/alert/delete?sessionId=${sessionId}&alertId=${alertId}")
            .delete()
            .build()

        executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun addSubscriber(sessionId: String, alertId: Int, subscriberId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/alert/add-subscriber?sessionId=${sessionId}&alertId=${alertId}&subscriberId=${subscriberId}")
            .post("".toRequestBody())
            .build()

        executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun removeSubscriber(sessionId: String, alertId: Int, subscriberId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/alert/remove-subscriber?sessionId=${sessionId}&alertId=${alertId}&subscriberId=${subscriberId}")
            .delete()
            .build()

        executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun listSubscribers(sessionId: String, alertId: Int): List<Int> {
        val request = Request.Builder()
            .url("$baseUrl/alert/list-subscribers?sessionId=${sessionId}&alertId=${alertId}")
            .get()
            .build()

        return executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                200 -> {
                    val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                    // The expected type is List<Int>, so the response must be a JSON array of
                    // numbers such as [3, 17]. An empty array yields an empty list, not an error.
                    objectMapper.readValue(body)
                }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }
}
