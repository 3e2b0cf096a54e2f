/*
 * Implements IYamlJobRestClient by turning each call into a single HTTP request under baseUrl's
 * /yaml-job path, with sessionId passed as a query parameter. Every method builds an OkHttp
 * Request and passes it, with HttpClientConfig.sharedClient, to
 * RestClientHelper.executeRequestWithErrorHandling, along with a lambda that checks the status
 * code. Methods that return data read the body as text, and most parse it with the one shared
 * objectMapper into the map or list shape fixed by a TypeReference subclass. Non-success statuses
 * go to ErrorHandler.handleErrorResponse. The only state is the mapper, media types and empty body
 * built at construction, so the client imposes no call order.
 */
package com.evvabex.rest.clients.yamljob

import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IYamlJobRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * REST client for managing YAML jobs via OkHttp.
 */
class YamlJobApiClient(
    private val baseUrl:    String,
    _sessionId:  String
) : IYamlJobRestClient {

    /**
     * Built once and reused by every parsing method; KotlinModule adds Kotlin type support, and
     * unknown JSON properties are ignored instead of raising an error.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * YAML payloads for validate, install and update are sent as raw text/plain, not wrapped in
     * JSON.
     */
    private val textMediaType = "text/plain".toMediaType()
    private val jsonMediaType = "application/json".toMediaType()
    /**
     * A single "{}" JSON body shared by runJob, convertJob, linkStub and reloadJobs, because
     * OkHttp's post() requires a body even when the endpoint needs no payload.
     */
    private val emptyBody     = "{}".toRequestBody(jsonMediaType)

    /** URL-encode a job name for use in query params */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /**
     * Only sessionId goes in the query; it is interpolated as given, while job names elsewhere
     * pass through enc, so "my job" becomes "my+job".
     */
    override fun listJobs(sessionId: String): List<Map<String, Any>> {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/list?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                // A null body is parsed as an empty list rather than reaching the parser as null;
                // any status other than 200, including other 2xx codes, goes to ErrorHandler.
                val body = response.body?.string() ?: "[]"
                // The TypeReference subclass carries the full generic type, so each element comes
                // back as a Map and not as an erased raw object.
                objectMapper.readValue(body, ListJobsResultType())
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Looks up one job by its encoded name and parses the reply into a map, falling back to "{}"
     * when the body is null.
     */
    override fun getJob(sessionId: String, name: String): Map<String, Any> {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/get?sessionId=$sessionId&name=${enc(name)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: "{}"
                objectMapper.readValue(body, GetJobResultType())
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Posts the YAML text unchanged and returns the server's validation result as a map.
     */
    override fun validateJob(sessionId: String, yaml: String): Map<String, Any> {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/validate?sessionId=$sessionId")
            .post(yaml.toRequestBody(textMediaType))
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: "{}"
                objectMapper.readValue(body, ValidateJobResultType())
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Same request shape as validateJob but sent to the install endpoint; the parsed map from a
     * 200 reply is returned.
     */
    override fun installJob(sessionId: String, yaml: String): Map<String, Any> {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/install?sessionId=$sessionId")
            .post(yaml.toRequestBody(textMediaType))
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: "{}"
                objectMapper.readValue(body, InstallJobResultType())
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Returns nothing, so a successful reply body is never read.
     */
    override fun deleteJob(sessionId: String, name: String) {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/delete?sessionId=$sessionId&name=${enc(name)}")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            when (response.code) {
                // Both 200 and 204 count as success, since a delete may legitimately answer with
                // no content; every other code goes to ErrorHandler.
                200, 204 -> Unit
                else     -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Triggers a run by name through a POST with the shared empty body; only a 200 reply is parsed
     * and returned.
     */
    override fun runJob(sessionId: String, name: String): Map<String, Any> {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/run?sessionId=$sessionId&name=${enc(name)}")
            .post(emptyBody)
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: "{}"
                objectMapper.readValue(body, RunJobResultType())
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun convertJob(
        sessionId: String,
        name: String,
        projectName: String,
        jobsetName: String
    ): Map<String, Any> {
        // Holds the whole URL, not just the query. Blank optional names are left out entirely:
        // projectName "" and jobsetName "Nightly Set" give ...&name=a&jobsetName=Nightly+Set.
        val queryParams = buildString {
            append("$baseUrl/yaml-job/convert?sessionId=$sessionId&name=${enc(name)}")
            if (projectName.isNotBlank()) append("&projectName=${enc(projectName)}")
            if (jobsetName.isNotBlank())  append("&jobsetName=${enc(jobsetName)}")
        }

        val request = Request.Builder()
            .url(queryParams)
            .post(emptyBody)
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: "{}"
                objectMapper.readValue(body, ConvertJobResultType())
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Returns the body as raw text with no JSON parsing; a null body becomes an empty string.
     */
    override fun getSource(sessionId: String, name: String): String {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/source?sessionId=$sessionId&name=${enc(name)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                response.body?.string() ?: ""
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Uses PUT, not POST, with the YAML as text/plain; the job to update is identified from the
     * YAML itself, since no name parameter is sent.
     */
    override fun updateJob(sessionId: String, yaml: String): Map<String, Any> {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/update?sessionId=$sessionId")
            .put(yaml.toRequestBody(textMediaType))
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: "{}"
                objectMapper.readValue(body, UpdateJobResultType())
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Posts the shared empty body for the named job and returns the parsed map from a 200 reply.
     */
    override fun linkStub(sessionId: String, name: String): Map<String, Any> {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/link-stub?sessionId=$sessionId&name=${enc(name)}")
            .post(emptyBody)
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: "{}"
                objectMapper.readValue(body, LinkStubResultType())
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Mirrors deleteJob: a DELETE for which 200 or 204 counts as success, and the body is not
     * read.
     */
    override fun unlinkStub(sessionId: String, name: String) {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/unlink-stub?sessionId=$sessionId&name=${enc(name)}")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            when (response.code) {
                200, 204 -> Unit
                else     -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun deleteMany(sessionId: String, names: List<String>): Map<String, Any> {
        // The list is wrapped in a JSON object, so ["a","b"] is sent as {"names":["a","b"]}; an
        // empty list still sends {"names":[]}.
        val bodyJson = objectMapper.writeValueAsString(mapOf("names" to names))
        val body = bodyJson.toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/yaml-job/delete-many?sessionId=$sessionId")
            .post(body)
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                val responseBody = response.body?.string() ?: "{}"
                objectMapper.readValue(responseBody, DeleteManyResultType())
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Fetches the named job's dependency information and parses it into a map, falling back to
     * "{}" when the body is null.
     */
    override fun getDependencies(sessionId: String, name: String): Map<String, Any> {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/dependencies?sessionId=$sessionId&name=${enc(name)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: "{}"
                objectMapper.readValue(body, GetDependenciesResultType())
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Only a status of exactly 200 counts as success here, so a 204 reply would go to
     * ErrorHandler, unlike deleteJob and unlinkStub.
     */
    override fun reloadJobs(sessionId: String) {
        val request = Request.Builder()
            .url("$baseUrl/yaml-job/reload?sessionId=$sessionId")
            .post(emptyBody)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request
        ) { response ->
            if (response.code != 200) {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
