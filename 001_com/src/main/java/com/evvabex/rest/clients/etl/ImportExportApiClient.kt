/*
 * Wraps the server's import-export REST endpoints (backup, restore, exports by id or by name, file
 * import) as blocking POST calls. Each method builds a URL from the constructor's base URL, the
 * caller's session id and URL-encoded text parameters. It sends either an empty body or a JSON
 * array of ids, and runs the request on the shared HTTP client through RestClientHelper. Each call
 * checks the status in its own lambda: accepted codes return normally and every other code is
 * handed to ErrorHandler. Only importFile returns data, which it parses from the JSON body with
 * the shared ObjectMapper.
 */
package com.evvabex.rest.clients.etl

import com.evvabex.rest.ApiConfig
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IImportExportRestClient
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Apart from the base URL and the serialization helpers, keeps no per-session state; every method
 * takes the session id as an argument.
 */
class ImportExportApiClient(
    private val _baseUrl: String,
    _sessionId: String
) : IImportExportRestClient {

    /**
     * Ignoring unknown properties matters only when reading. Here the mapper writes id lists and
     * reads importFile's body into a plain map.
     */
    private val objectMapper: ObjectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * Media type attached to the JSON id-list bodies.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Form-style encoding, so "my file.zip" becomes "my+file.zip" and "a/b" becomes "a%2Fb", and
     * each path travels as a single query value.
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    /**
     * Asks the server to write a backup to file, and only 204 counts as success. The POST carries
     * an empty body because OkHttp requires a body for POST.
     */
    @Throws(ApiException::class)
    override fun backup(sessionId: String, file: String) {
        // Only file is URL-encoded; sessionId is inserted as given, so a session id holding '&' or
        // '=' would change the query. The URL uses the constructor's _baseUrl.
        val request = Request.Builder()
            .url("${_baseUrl}/import-export/backup?sessionId=$sessionId&file=${enc(file)}")
            .post("".toRequestBody())
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code != 204) ErrorHandler.handleErrorResponse(response)
        }
    }

    /**
     * Sends the project ids as JSON and the target file in the query. Both 204 and 207 are
     * accepted, so a 207 returns normally and its body is never read.
     */
    @Throws(ApiException::class)
    override fun exportProjectsById(sessionId: String, projectIds: List<Int>, file: String) {
        // For example, listOf(3, 7) serializes to "[3,7]", and an empty list still sends "[]".
        val body = objectMapper.writeValueAsString(projectIds).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("${_baseUrl}/import-export/export-projects-by-id?sessionId=$sessionId&file=${enc(file)}")
            .post(body)
            .header("Content-Type", "application/json")
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204, 207 -> {} // No content or multi-status
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Same flow and status rule as exportProjectsById, with jobset ids in the body.
     */
    @Throws(ApiException::class)
    override fun exportJobsetsById(sessionId: String, jobsetIds: List<Int>, file: String) {
        val body = objectMapper.writeValueAsString(jobsetIds).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("${_baseUrl}/import-export/export-jobsets-by-id?sessionId=$sessionId&file=${enc(file)}")
            .post(body)
            .header("Content-Type", "application/json")
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204, 207 -> {} // No content or multi-status
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Same flow and status rule as exportProjectsById, with job ids in the body.
     */
    @Throws(ApiException::class)
    override fun exportJobsById(sessionId: String, jobIds: List<Int>, file: String) {
        val body = objectMapper.writeValueAsString(jobIds).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("${_baseUrl}/import-export/export-jobs-by-id?sessionId=$sessionId&file=${enc(file)}")
            .post(body)
            .header("Content-Type", "application/json")
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204, 207 -> {} // No content or multi-status
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Unlike the id exports, picks one project by name in the query and sends no body. noop is
     * written as "true" or "false", and only 204 is success.
     */
    @Throws(ApiException::class)
    override fun exportProjectByName(sessionId: String, project: String, file: String, noop: Boolean) {
        val request = Request.Builder()
            .url("${_baseUrl}/import-export/export-project-by-name?sessionId=$sessionId&project=${enc(project)}&file=${enc(file)}&noop=$noop")
            .post("".toRequestBody())
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> {} // No data (success)
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Imports the named file and returns the server's JSON object as a map. Here a 207 goes to
     * ErrorHandler like any other non-200 code, unlike in the exports.
     */
    @Throws(ApiException::class)
    override fun importFile(sessionId: String, file: String): Map<String, Any> {
        val request = Request.Builder()
            .url("${_baseUrl}/import-export/import-file?sessionId=$sessionId&file=${enc(file)}")
            .post("".toRequestBody())
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    // A 200 without a body raises IllegalStateException from inside the handler
                    // lambda rather than an ApiException.
                    val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // The anonymous TypeReference keeps the generic type at runtime, so Jackson
                    // builds a Map<String, Any> whose nested objects and arrays become maps and
                    // lists.
                    objectMapper.readValue(responseBody, object : TypeReference<Map<String, Any>>() {})
                }
                207 -> {
                    ErrorHandler.handleErrorResponse(response)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Restores from file, with the same status rule as backup: only 204 succeeds.
     */
    @Throws(ApiException::class)
    override fun restore(sessionId: String, file: String) {
        val request = Request.Builder()
            .url("${_baseUrl}/import-export/restore?sessionId=$sessionId&file=${enc(file)}")
            .post("".toRequestBody())
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code != 204) ErrorHandler.handleErrorResponse(response)
        }
    }
}
