/*
 * Turns the jobset operations of IJobsetRestClient into HTTP calls against baseUrl: lookups send a
 * GET, insert and update POST a DTO serialized to JSON, and copy, move and delete carry all their
 * input in the query string. Each method builds an OkHttp Request and hands it to
 * RestClientHelper.executeRequestWithErrorHandling with a lambda that maps the response to a
 * result. One ObjectMapper per instance both writes request bodies and parses replies. No call
 * depends on another having run first, and each passes the session id in its own query string.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.CreateJobsetDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.UpdateJobsetDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IJobsetRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue

import java.net.URLEncoder

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * REST client for jobset endpoints. Every call goes through the shared OkHttp client and the base
 * URL it was built with. Each call maps its expected status to a result and passes any other status
 * to ErrorHandler.
 */
class JobsetApiClient(private val baseUrl: String, _sessionId: String) : IJobsetRestClient {
    /**
     * The Kotlin module lets Jackson build DTOs through their Kotlin constructors, and turning off
     * FAIL_ON_UNKNOWN_PROPERTIES makes extra fields in a reply be skipped instead of throwing.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * Shared by insertJobset and updateJobset as the content type of their JSON bodies.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Form-encodes a query value as UTF-8, so a name like "a b/c" becomes "a+b%2Fc";
     * getJobsetByName is its only caller.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    @Throws(ApiException::class)
    override fun getJobsetById(sessionId: String, jobsetId: Int): JobsetDTO {
        val request = Request.Builder()
            .url("$baseUrl/jobset/get-by-id?sessionId=$sessionId&jobsetId=$jobsetId")
            .get()
            .build()

        // Only a 200 is read as success; any other code, including other 2xx codes such as 204, is
        // passed to ErrorHandler.handleErrorResponse.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    // A 200 with no body throws IllegalStateException instead of handing an empty
                    // string to the parser.
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue<JobsetDTO>(body)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobsetByName(sessionId: String, fqnJobset: String): JobsetDTO {
        val request = Request.Builder()
            .url("$baseUrl/jobset/get-by-name?sessionId=$sessionId&fqnJobset=${enc(fqnJobset)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue<JobsetDTO>(body)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobsets(sessionId: String): List<JobsetDTO> {
        val request = Request.Builder()
            .url("$baseUrl/jobset/list?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // The reified readValue keeps the element type, so the body is read as a list
                    // of JobsetDTO rather than a list of maps; an empty JSON array yields an empty
                    // list.
                    objectMapper.readValue<List<JobsetDTO>>(body)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobsetsByProjectId(sessionId: String, projectId: Int): List<JobsetDTO> {
        val request = Request.Builder()
            .url("$baseUrl/jobset/list-by-project-id?sessionId=$sessionId&projectId=$projectId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue<List<JobsetDTO>>(body)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertJobset(sessionId: String, createJobsetDTO: CreateJobsetDTO) {
        // The DTO is serialized before the request is built, so a serialization failure throws
        // before any network call is made.
        val json = objectMapper.writeValueAsString(createJobsetDTO)
        val body = json.toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/jobset/insert?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Success here is 204 only, so a 200 or 201 reply still goes to ErrorHandler.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun updateJobset(sessionId: String, updateJobsetDTO: UpdateJobsetDTO) {
        val json = objectMapper.writeValueAsString(updateJobsetDTO)
        val body = json.toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/jobset/update?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // As with insert, only 204 counts as success and the reply body is never read.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun copyJobset(sessionId: String, jobsetId: Int, dstProjectId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/jobset/copy-by-id?sessionId=$sessionId&jobsetId=$jobsetId&dstProjectId=$dstProjectId")
            .post("".toRequestBody())
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun moveJobset(sessionId: String, jobsetId: Int, dstProjectId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/jobset/move-to-project?sessionId=$sessionId&jobsetId=$jobsetId&dstProjectId=$dstProjectId")
            .put("".toRequestBody())
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Move accepts 207 as well as 204; in both cases the method returns normally
                // without reading the body.
                204, 207 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteJobset(sessionId: String, jobsetId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/jobset/delete-by-id?sessionId=$sessionId&jobsetId=$jobsetId")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Only 204 counts as success, so a 404 for an unknown jobsetId is handed to
                // ErrorHandler.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
