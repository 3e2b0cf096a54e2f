/*
 * Wraps the access endpoints of a REST server (logout, ownership transfer and counting, password
 * change and confirmation) as blocking OkHttp calls. Each public method checks its arguments with
 * require, builds a URL carrying the session id and ids as query parameters, and passes the
 * request to executeRequest. executeRequest gets a client that is cached until the ApiConfig hash
 * changes, runs the call, closes the response and turns network and other failures into
 * IllegalStateException. Non-2xx responses either become false or are handed to ErrorHandler.
 */
package com.evvabex.rest.clients.access

import com.evvabex.rest.ApiConfig
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.RetryInterceptor
import com.evvabex.rest.interfaces.restclients.IAccessRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * API client for access management via the Evvabex REST Server.
 */
class AccessApiClient(
    private val baseUrl: String,
    _sessionId: String) : IAccessRestClient {

    /**
     * Only used to serialize the small JSON request maps; the Kotlin module and lenient
     * unknown-property setting do not affect writing.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Content type for the JSON password bodies; the empty POST and PUT bodies are sent without
     * one.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Cached client, rebuilt lazily by getHttpClient; refreshHttpClient clears it.
     */
    private var _httpClient: OkHttpClient? = null
    private var lastConfigHash: Int = 0

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    // Rebuilds the HTTP client whenever the global configuration has changed.
    private fun getHttpClient(): OkHttpClient {
        // The client is rebuilt whenever ApiConfig.hashCode() differs from the value recorded at
        // the last build.
        val currentHash = ApiConfig.hashCode()
        if (_httpClient == null || lastConfigHash != currentHash) {
            _httpClient = createHttpClient()
            lastConfigHash = currentHash
        }
        return _httpClient!!
    }

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(ApiConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(ApiConfig.readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(ApiConfig.writeTimeoutSeconds, TimeUnit.SECONDS)

        if (ApiConfig.defaultHeaders.isNotEmpty()) {
            // The header map is read again on every request, but this interceptor is installed
            // only if the map was non-empty when the client was built.
            builder.addInterceptor { chain ->
                val requestBuilder = chain.request().newBuilder()
                ApiConfig.defaultHeaders.forEach { (name, value) ->
                    requestBuilder.addHeader(name, value)
                }
                chain.proceed(requestBuilder.build())
            }
        }

        // Unlike the default headers, the token value is captured when the client is built, so a
        // new token takes effect only after a rebuild.
        ApiConfig.authToken?.let { token ->
            builder.addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
                chain.proceed(request)
            }
        }

        if (ApiConfig.maxRetries > 0) {
            // Application interceptors run in the order they were added, so retried requests
            // already carry the default and Authorization headers.
            builder.addInterceptor(RetryInterceptor(ApiConfig.maxRetries, ApiConfig.retryDelayMs))
        }

        return builder.build()
    }

    @Throws(ApiException::class)
    override fun logout(sessionId: String): Boolean {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }

        val request = Request.Builder()
            .url("$baseUrl/access/logout?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()

        // A non-2xx status yields false instead of an exception.
        return executeRequest(request) { response -> response.isSuccessful }
    }

    @Throws(ApiException::class)
    override fun changeOwnership(
        sessionId: String,
        fromPublisherId: Int,
        toPublisherId: Int) {

        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(fromPublisherId >= 1) { "fromPublisherId must be >= 1" }
        require(toPublisherId >= 1) { "toPublisherId must be >= 1" }

        val urlBuilder = StringBuilder()
        urlBuilder.append("$baseUrl/access/change-ownership")
        urlBuilder.append("?sessionId=$sessionId")
        urlBuilder.append("&fromPublisherId=$fromPublisherId")
        urlBuilder.append("&toPublisherId=$toPublisherId")

        val request = Request.Builder()
            .url(urlBuilder.toString())
            .put("".toRequestBody())
            .build()

        executeRequest(request) { response ->
            if (!response.isSuccessful) {
                // The server's error response is passed to ErrorHandler; a 2xx response returns
                // Unit with the body ignored.
                handleErrorResponse<Unit>(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun changePassword(
        sessionId: String,
        publisherId: Int,
        newPassword: String) {

        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(publisherId >= 1) { "publisherId must be >= 1" }
        require(newPassword.isNotBlank()) { "newPassword cannot be blank" }

        val urlBuilder = StringBuilder()
        urlBuilder.append("$baseUrl/access/change-password")
        urlBuilder.append("?sessionId=$sessionId")
        urlBuilder.append("&publisherId=$publisherId")

        val request = Request.Builder()
            .url(urlBuilder.toString())
            .put(objectMapper.writeValueAsString(mapOf("newPassword" to newPassword)).toRequestBody(jsonMediaType))
            .build()

        executeRequest(request) { response ->
            if (!response.isSuccessful) {
                handleErrorResponse<Unit>(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun confirmPassword(sessionId: String, publisherId: Int, testPassword: String): Boolean {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(publisherId >= 1) { "publisherId must be >= 1" }
        require(testPassword.isNotBlank()) { "testPassword cannot be blank" }

        val urlBuilder = StringBuilder()
        urlBuilder.append("$baseUrl/access/confirm-password")
        urlBuilder.append("?sessionId=$sessionId")
        urlBuilder.append("&publisherId=$publisherId")

        val request = Request.Builder()
            .url(urlBuilder.toString())
            .post(objectMapper.writeValueAsString(mapOf("testPassword" to testPassword)).toRequestBody(jsonMediaType))
            .build()

        // A rejected password, or any other non-2xx status, comes back as false.
        return executeRequest(request) { response -> response.isSuccessful }
    }

    @Throws(ApiException::class)
    override fun countOwnership(
        sessionId: String,
        publisherId: Int): Int {

        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(publisherId >= 1) { "publisherId must be >= 1" }

        val urlBuilder = StringBuilder()
        urlBuilder.append("$baseUrl/access/count-ownership")
        urlBuilder.append("?sessionId=$sessionId")
        urlBuilder.append("&publisherId=$publisherId")

        val request = Request.Builder()
            .url(urlBuilder.toString())
            .get()
            .build()

        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                    ?: throw IllegalStateException("Empty response body")
                // The body must be a bare integer: "42" gives 42, while "4.2" or "42 items" throw.
                // That IllegalStateException is then caught by executeRequest and rewrapped as
                // "Request failed: ...".
                responseBody.toIntOrNull()
                    ?: throw IllegalStateException("Invalid count response: $responseBody")
            } else {
                // T is inferred as Int here, which type-checks because the call never returns
                // normally.
                handleErrorResponse(response)
            }
        }
    }

    fun refreshHttpClient() {
        // Forces the next request to build a fresh client from the current ApiConfig, even if its
        // hash is unchanged.
        _httpClient = null
    }

    private fun <T> executeRequest(request: Request, responseHandler: (Response) -> T): T {
        return try {
            // use closes the response after the handler runs, so handlers must finish reading the
            // body inside the lambda.
            getHttpClient().newCall(request).execute().use { response ->
                responseHandler(response)
            }
        } catch (e: ApiException) {
            // ApiException is rethrown as is, so the generic Exception branch below does not wrap
            // it.
            throw e
        } catch (e: IOException) {
            // Connection, timeout and read failures surface as IllegalStateException naming
            // ApiConfig.host. IllegalArgumentException from the require checks is thrown before
            // this try and is not wrapped.
            throw IllegalStateException("Network error connecting to ${ApiConfig.host}: ${e.message}", e)
        } catch (e: Exception) {
            throw IllegalStateException("Request failed: ${e.message}", e)
        }
    }

    private fun <T> handleErrorResponse(response: Response): T {
        // This block body declares a return type T but has no return statement, so it compiles
        // only because ErrorHandler.handleErrorResponse never returns normally.
        ErrorHandler.handleErrorResponse(response)
    }
}
