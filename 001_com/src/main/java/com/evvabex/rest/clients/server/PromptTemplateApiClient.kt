/*
 * Wraps the prompt template HTTP endpoints. Each method builds an OkHttp request from baseUrl plus
 * a path and query string. It passes that request and the shared client to
 * RestClientHelper.executeRequestWithErrorHandling. In the callback, accepted status codes parse
 * the body through the one Jackson mapper, and every other code is handed to
 * ErrorHandler.handleErrorResponse. The mapper and JSON media type are built once per instance and
 * reused by every call, and nothing else is held between calls.
 */
package com.evvabex.rest.clients.server

import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IPromptTemplateRestClient
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * REST client for prompt template operations.
 *
 * Implements [IPromptTemplateRestClient] for CRUD operations on
 * prompt templates via HTTP REST API.
 *
 * Requests go to the constructor's [baseUrl]; its session id argument is not used.
 * Uses [HttpClientConfig.sharedClient] for all requests.
 * Uses Jackson ObjectMapper for JSON serialization/deserialization.
 *
 * Endpoints:
 * - GET    /ai/prompts/list?sessionId=...                 -> listTemplates
 * - GET    /ai/prompts/get?id=123&sessionId=...           -> getTemplate
 * - GET    /ai/prompts/get-by-name?name=...&sessionId=... -> getTemplateByName
 * - POST   /ai/prompts/insert?sessionId=...               -> insertTemplate (body: JSON map)
 * - PUT    /ai/prompts/update?sessionId=...               -> updateTemplate (body: JSON map)
 * - DELETE /ai/prompts/delete?id=123&sessionId=...        -> deleteTemplate
 * - POST   /ai/prompts/resolve?sessionId=...              -> resolveTemplate (body: {name, variables})
 */
class PromptTemplateApiClient(private val baseUrl: String, _sessionId: String) : IPromptTemplateRestClient {

    /**
     * Registers the Kotlin module and turns off FAIL_ON_UNKNOWN_PROPERTIES, so fields in a server
     * reply beyond the target type do not make deserialization throw. The same mapper also writes
     * the request bodies.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Attached to every request body. Insert, update and resolve also set the Content-Type header
     * explicitly.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Form-style encoding in UTF-8, so "my prompt" becomes "my+prompt" and "a&b" becomes "a%26b".
     * It is applied only to the name query value in getTemplateByName.
     */
    private fun enc(value: String): String = java.net.URLEncoder.encode(value, "UTF-8")

    @Throws(ApiException::class)
    override fun listTemplates(sessionId: String): List<Map<String, Any>> {
        // The host comes from the constructor's baseUrl. The sessionId argument
        // is placed unencoded into the sessionToken parameter.
        val request = Request.Builder()
            .url("$baseUrl/ai/prompts/list?sessionId=$sessionId")
            .get()
            .build()

        // Only 200 is treated as success here, and the reply is read as a JSON array of objects.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    // A missing body falls back to "[]", so this call returns an empty list
                    // instead of throwing. The single-object calls below throw in that case.
                    val body = response.body?.string() ?: "[]"
                    objectMapper.readValue(body, object : TypeReference<List<Map<String, Any>>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getTemplate(sessionId: String, id: Int): Map<String, Any> {
        val request = Request.Builder()
            .url("$baseUrl/ai/prompts/get?id=$id&sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    // With no body on a 200, an IllegalStateException is raised inside the
                    // callback. The reply otherwise becomes a string-keyed map of JSON values.
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue(body, object : TypeReference<Map<String, Any>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getTemplateByName(sessionId: String, name: String): Map<String, Any> {
        // The name is encoded before joining the query, so a value such as "a&b" stays one
        // parameter instead of splitting into two.
        val request = Request.Builder()
            .url("$baseUrl/ai/prompts/get-by-name?name=${enc(name)}&sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue(body, object : TypeReference<Map<String, Any>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertTemplate(sessionId: String, template: Map<String, Any>): Map<String, Any> {
        // The map is written as a JSON object by the same mapper, so nested maps and lists become
        // nested JSON.
        val bodyJson = objectMapper.writeValueAsString(template).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/ai/prompts/insert?sessionId=$sessionId")
            .post(bodyJson)
            .header("Content-Type", "application/json")
            .build()

        // Only 200 is accepted. A 201 or 204 from the server would go to
        // ErrorHandler.handleErrorResponse like any other code.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue(body, object : TypeReference<Map<String, Any>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun updateTemplate(sessionId: String, template: Map<String, Any>): Map<String, Any> {
        val bodyJson = objectMapper.writeValueAsString(template).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/ai/prompts/update?sessionId=$sessionId")
            .put(bodyJson)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // A 204 has no body to parse, so the caller gets an empty map. A 200 is parsed
                // like insert.
                204 -> emptyMap()
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue(body, object : TypeReference<Map<String, Any>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteTemplate(sessionId: String, id: Int) {
        val request = Request.Builder()
            .url("$baseUrl/ai/prompts/delete?id=$id&sessionId=$sessionId")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Both codes count as success, and any body is ignored. The method returns Unit
                // and signals failure only through the error handler.
                200, 204 -> {}
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun resolveTemplate(
        sessionId: String,
        name: String,
        variables: Map<String, String>
    ): Map<String, Any> {
        // Builds a body of the form {"name": ..., "variables": {...}}. Because the name travels in
        // JSON rather than the query, it is not URL-encoded here. For example, name "greet" with
        // variables {"user":"Ann"} serializes to {"name":"greet","variables":{"user":"Ann"}}.
        val bodyJson = objectMapper.writeValueAsString(mapOf("name" to name, "variables" to variables))
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/ai/prompts/resolve?sessionId=$sessionId")
            .post(bodyJson)
            .header("Content-Type", "application/json")
            .build()

        // Only a 200 with a body yields a result map. Other codes go to the error handler, as in
        // the other calls.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue(body, object : TypeReference<Map<String, Any>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
