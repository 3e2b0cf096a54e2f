/*
 * Fetches AI usage summaries from a remote service, grouped by provider, model or project or as
 * one overall total, and deletes older usage records. Each method builds a URL from the base
 * address, the URL-encoded date parameters and the session id. It sends the request through the
 * shared OkHttp client via RestClientHelper. A 200 response (or 204 for purge) counts as success.
 * Any other status goes to ErrorHandler.handleErrorResponse, and all parsing uses the one object
 * mapper.
 */
package com.evvabex.rest.clients.server

import com.evvabex.rest.ApiConfig
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IAiUsageRestClient
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.net.URLEncoder
import okhttp3.Request

class AiUsageApiClient(
    private val _baseUrl: String,
    _sessionId: String
) : IAiUsageRestClient {

    /**
     * Registering the Kotlin module lets Jackson work with Kotlin types, and turning off
     * FAIL_ON_UNKNOWN_PROPERTIES stops extra fields from failing a read.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Uses form encoding, so "a b:c" becomes "a+b%3Ac", which keeps spaces, ampersands and colons
     * in a date value from breaking the query string.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    @Throws(ApiException::class)
    override fun usageByProvider(sessionId: String, fromDate: String, toDate: String): List<Map<String, Any>> {
        val request = Request.Builder()
            .url("${_baseUrl}/ai/usage/summary/provider?fromDate=${enc(fromDate)}&toDate=${enc(toDate)}&sessionId=${sessionId}")
            .get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                // Only status 200 is parsed, so any other success code, such as 204, falls to the
                // error handler.
                200 -> {
                    // A missing body counts as an empty JSON array, so the caller gets an empty
                    // list rather than a parse failure.
                    val bodyStr = resp.body?.string() ?: "[]"
                    // The anonymous TypeReference keeps the generic type at runtime, so Jackson
                    // builds a list of maps whose values are whatever JSON types the server sent.
                    objectMapper.readValue(bodyStr, object : TypeReference<List<Map<String, Any>>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun usageByModel(sessionId: String, fromDate: String, toDate: String): List<Map<String, Any>> {
        // Follows the same request and parse path as usageByProvider, with only the summary path
        // segment changed.
        val request = Request.Builder()
            .url("${_baseUrl}/ai/usage/summary/model?fromDate=${enc(fromDate)}&toDate=${enc(toDate)}&sessionId=${sessionId}")
            .get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                200 -> {
                    val bodyStr = resp.body?.string() ?: "[]"
                    objectMapper.readValue(bodyStr, object : TypeReference<List<Map<String, Any>>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun usageByProject(sessionId: String, fromDate: String, toDate: String): List<Map<String, Any>> {
        // Follows the same request and parse path again, this time grouping by project.
        val request = Request.Builder()
            .url("${_baseUrl}/ai/usage/summary/project?fromDate=${enc(fromDate)}&toDate=${enc(toDate)}&sessionId=${sessionId}")
            .get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                200 -> {
                    val bodyStr = resp.body?.string() ?: "[]"
                    objectMapper.readValue(bodyStr, object : TypeReference<List<Map<String, Any>>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun usageTotal(sessionId: String, fromDate: String, toDate: String): Map<String, Any> {
        val request = Request.Builder()
            .url("${_baseUrl}/ai/usage/summary/total?fromDate=${enc(fromDate)}&toDate=${enc(toDate)}&sessionId=${sessionId}")
            .get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                200 -> {
                    // There is no neutral default for a single total object, so a missing body
                    // throws here instead of falling back to an empty value.
                    val bodyStr = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue(bodyStr, object : TypeReference<Map<String, Any>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun purge(sessionId: String, olderThan: String) {
        val request = Request.Builder()
            .url("${_baseUrl}/ai/usage/purge?olderThan=${enc(olderThan)}&sessionId=${sessionId}")
            .delete().build()

        // Both 200 and 204 count as success, and the helper's return value is discarded because
        // purge returns nothing.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) { 200, 204 -> Unit; else -> ErrorHandler.handleErrorResponse(resp) }
        }
    }
}
