/*
 * Wraps the project endpoints of a REST service. Each method builds an OkHttp request against
 * baseUrl, puts the session id and its other arguments in the query string, and runs it on
 * HttpClientConfig.sharedClient through RestClientHelper.executeRequestWithErrorHandling. The
 * lambda given to that helper reads the status code. The three reads turn a 200 body into DTOs
 * with one Jackson mapper. Insert, update, copy, delete and the two admin checks accept only 204,
 * and every other status goes to ErrorHandler.handleErrorResponse. Calls share only the base URL,
 * mapper and media type, which are set once, so they need no particular order.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.CreateProjectDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.UpdateProjectDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IProjectRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue

import java.net.URLEncoder

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor's _sessionId is not stored, so every call needs the session id passed to it
 * again.
 */
class ProjectApiClient(
    private val baseUrl: String,
    _sessionId: String,
) : IProjectRestClient {
    /**
     * KotlinModule lets Jackson build the Kotlin DTO classes through their constructors. With
     * unknown-property failure turned off, extra fields in a response are dropped instead of
     * raising an exception.
     */
    private val objectMapper =
        ObjectMapper()
            .registerModule(KotlinModule.Builder().build())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    private val jsonMediaType: MediaType = "application/json".toMediaType()

    /**
     * Form-encodes a query value so reserved characters cannot split the query string; "A & B"
     * becomes "A+%26+B".
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    @Throws(ApiException::class)
    override fun getProjectById(
        sessionId: String,
        projectId: Int,
    ): ProjectDTO {
        val request =
            Request
                .Builder()
                .url("$baseUrl/project/get-by-id?sessionId=$sessionId&projectId=$projectId")
                .get()
                .build()

        // Only a 200 with a body is parsed; a body-less 200 throws IllegalStateException from
        // inside the lambda.
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<ProjectDTO>(body)
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getProjectByName(
        sessionId: String,
        name: String,
    ): ProjectDTO {
        val request =
            Request
                .Builder()
                .url("$baseUrl/project/get-by-name?sessionId=$sessionId&name=${enc(name)}")
                .get()
                .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<ProjectDTO>(body)
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getProjects(sessionId: String): List<ProjectDTO> {
        val request =
            Request
                .Builder()
                .url("$baseUrl/project/list?sessionId=$sessionId")
                .get()
                .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            if (response.code == 200) {
                val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                // The reified readValue keeps the element type, so Jackson builds ProjectDTO items
                // rather than generic maps, and a JSON array of [] gives an empty list.
                objectMapper.readValue<List<ProjectDTO>>(body)
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertProject(
        sessionId: String,
        createProjectDTO: CreateProjectDTO,
    ) {
        // The DTO is serialized to a JSON string before the request is built, so a Jackson failure
        // here throws before anything is sent.
        val requestBody = objectMapper.writeValueAsString(createProjectDTO).toRequestBody(jsonMediaType)
        val request =
            Request
                .Builder()
                .url("$baseUrl/project/insert?sessionId=$sessionId")
                .post(requestBody)
                .header("Content-Type", "application/json")
                .build()

        // Success is 204 with no content, so a 200 is also sent to the error handler.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code != 204) {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun updateProject(
        sessionId: String,
        updateProjectDTO: UpdateProjectDTO,
    ) {
        val requestBody = objectMapper.writeValueAsString(updateProjectDTO).toRequestBody(jsonMediaType)
        val request =
            Request
                .Builder()
                .url("$baseUrl/project/update?sessionId=$sessionId")
                .post(requestBody)
                .header("Content-Type", "application/json")
                .build()

        // Update uses POST like insert. The two are told apart only by their endpoint path and DTO
        // type.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code != 204) {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun copyProject(
        sessionId: String,
        projectId: Int,
    ) {
        val request =
            Request
                .Builder()
                .url("$baseUrl/project/copy-by-id?sessionId=$sessionId&projectId=$projectId")
                .post("".toRequestBody(null))
                .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code != 204) {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteProject(
        sessionId: String,
        projectId: Int,
    ) {
        // Delete uses a body-less DELETE, with the project id in the query.
        val request =
            Request
                .Builder()
                .url("$baseUrl/project/delete-by-id?sessionId=$sessionId&projectId=$projectId")
                .delete()
                .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code != 204) {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    // These methods are not part of the IProjectRestClient interface
    @Throws(ApiException::class)
    fun assertIsProjectAdmin(
        sessionId: String,
        publisherId: Int,
    ) {
        // Returns normally only when the server answers 204 for this publisher. Any other status
        // goes to ErrorHandler, so callers use this as a check that stops on failure rather than a
        // boolean.
        val request =
            Request
                .Builder()
                .url("$baseUrl/project/get-is-project-admin?sessionId=$sessionId&publisherId=$publisherId")
                .get()
                .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code != 204) {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    fun assertIsProjectAdminForProject(
        sessionId: String,
        publisherId: Int,
        projectId: Int,
    ) {
        // The URL is split across two literals joined by +, and the trailing ? on the first part
        // separates the path from the parameters.
        val request =
            Request
                .Builder()
                .url(
                    "$baseUrl/project/get-is-project-admin-for-project-id?" +
                        "sessionId=$sessionId&publisherId=$publisherId&projectId=$projectId",
                ).get()
                .build()

        // The rule is the same as in assertIsProjectAdmin, but this check is scoped to one project
        // id as well as the publisher.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code != 204) {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
