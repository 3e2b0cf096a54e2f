/*
 * Wraps the publisher REST endpoints behind IPublisherRestClient. Each method builds an OkHttp
 * request from baseUrl with the caller's session id in the query string, then runs it through
 * RestClientHelper.executeRequestWithErrorHandling on the shared client. The lambda it passes maps
 * the response: an expected status (200 with a JSON body for reads, 204 for writes) gives the
 * result, and any other status goes to ErrorHandler.handleErrorResponse. One ObjectMapper both
 * writes request DTOs and parses response bodies, and calls need no particular order.
 */
package com.evvabex.rest.clients.publisher

import com.evvabex.intouch.common.dto.CreatePublisherDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.UpdatePublisherDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IPublisherRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

/**
 * REST client for publisher endpoints. Every call builds its URL from baseUrl and runs
 * on HttpClientConfig.sharedClient, with the session id passed to each method.
 */
class PublisherApiClient(private val baseUrl: String, _sessionId: String) : IPublisherRestClient {

    /**
     * KotlinModule lets Jackson build Kotlin DTOs through their constructors, and turning off
     * FAIL_ON_UNKNOWN_PROPERTIES makes extra fields in server JSON be skipped rather than failing
     * the parse.
     */
    private val objectMapper: ObjectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    /**
     * Passed to toRequestBody by insert and update so their bodies are tagged as JSON.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /** GET /publisher/get-by-name?sessionId={sessionId}&name={name} */
    @Throws(ApiException::class)
    override fun getPublisherByName(sessionId: String, name: String): PublisherDTO {
        // Form-encoding keeps reserved characters from breaking the query, e.g. "A & B" becomes
        // "A+%26+B", so the & does not start a new parameter.
        val encodedName = URLEncoder.encode(name, "UTF-8")

        val request = Request.Builder()
            .url("$baseUrl/publisher/get-by-name?sessionId=$sessionId&name=$encodedName")
            .get()
            .build()
        // Only status 200 counts as success; every other code, including other 2xx codes, is
        // handed to ErrorHandler.handleErrorResponse.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    // The body is read once as a string; a null body on a 200 raises
                    // IllegalStateException instead of reaching the parser.
                    val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // The reified target type is inferred from the method's return type,
                    // PublisherDTO here.
                    objectMapper.readValue(responseBody)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /** GET /publisher/get-by-id?sessionId={sessionId}&publisherId={id} */
    @Throws(ApiException::class)
    override fun getPublisherById(sessionId: String, publisherId: Int): PublisherDTO {
        // The Int id is written into the URL as its decimal text, e.g. 42 gives publisherId=42.
        val request = Request.Builder()
            .url("$baseUrl/publisher/get-by-id?sessionId=$sessionId&publisherId=$publisherId")
            .get()
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue(responseBody)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /** GET /publisher/list?sessionId={sessionId} */
    @Throws(ApiException::class)
    override fun getPublishers(sessionId: String): List<PublisherDTO> {
        val request = Request.Builder()
            .url("$baseUrl/publisher/list?sessionId=$sessionId")
            .get()
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // The inferred target here is List<PublisherDTO>, so the 200 body must be a
                    // JSON array.
                    objectMapper.readValue(responseBody)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /** POST /publisher/copy?sessionId={sessionId}&publisherId={id} -> 204 */
    @Throws(ApiException::class)
    override fun copyPublisher(sessionId: String, publisherId: Int) {
        // OkHttp needs a request body for POST, so an empty body is supplied; the id travels only
        // in the query string.
        val request = Request.Builder()
            .url("$baseUrl/publisher/copy?sessionId=$sessionId&publisherId=$publisherId")
            .post("".toRequestBody())
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Success here means 204 No Content; a 200 reply would go to the error handler.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /** DELETE /publisher/delete?sessionId={sessionId}&publisherId={id} -> 204 */
    @Throws(ApiException::class)
    override fun deletePublisher(sessionId: String, publisherId: Int) {
        // delete() with no argument sends a DELETE with no body.
        val request = Request.Builder()
            .url("$baseUrl/publisher/delete?sessionId=$sessionId&publisherId=$publisherId")
            .delete()
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /** POST /publisher/insert?sessionId={sessionId} -> 204 */
    @Throws(ApiException::class)
    override fun insertPublisher(sessionId: String, createPublisherDTO: CreatePublisherDTO) {
        // The DTO is written by the same mapper that reads responses, so its Kotlin field mapping
        // matches on both directions.
        val json = objectMapper.writeValueAsString(createPublisherDTO)
        val body = json.toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/publisher/insert?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /** PUT /publisher/update?sessionId={sessionId} -> 204 */
    @Throws(ApiException::class)
    override fun updatePublisher(sessionId: String, updatePublisherDTO: UpdatePublisherDTO) {
        // Same flow as insertPublisher, but sent as PUT to the update endpoint.
        val json = objectMapper.writeValueAsString(updatePublisherDTO)
        val body = json.toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/publisher/update?sessionId=$sessionId")
            .put(body)
            .header("Content-Type", "application/json")
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // A 204 is the only status treated as a completed update.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

}
