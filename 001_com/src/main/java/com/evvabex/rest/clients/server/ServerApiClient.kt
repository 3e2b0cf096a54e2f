/*
 * Sends server-control commands and queries to a REST service. Each public method builds an OkHttp
 * request under baseUrl/server, with the session id as a query parameter, and passes it to
 * executeRequest together with a lambda that reads the response. executeRequest runs the call on
 * the shared HttpClientConfig client, hands the open response to that lambda and then closes it,
 * so every body must be read inside the lambda. Action endpoints report success as a Boolean taken
 * from the status code. Query endpoints parse the JSON body with the one objectMapper and send
 * non-2xx replies to handleErrorResponse. Flag queries go through readBooleanBody, which gives
 * false on failure instead of throwing.
 */
package com.evvabex.rest.clients.server

import com.evvabex.intouch.common.dto.ActiveJobDTO
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.interfaces.restclients.IServerRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Requests go to the base URL the client was built with, so a call made off the UI thread still
 * reaches that UI's server.
 */
class ServerApiClient(
    private val baseUrl: String,
    _sessionId: String
) : IServerRestClient {


    /**
     * Every parse in the class uses this one mapper. The Kotlin module lets Jackson build Kotlin
     * classes such as ActiveJobDTO through their constructors. With FAIL_ON_UNKNOWN_PROPERTIES
     * off, extra fields the server adds are ignored instead of failing the parse.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Form-style URL encoding for free-text query values: spaces become plus signs and reserved
     * characters are escaped, so "a b&c" is sent as "a+b%26c". It is applied to encrypt's value
     * and isSessionActive's publisherName.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")


    /**
     * POST with an empty body, because the server takes everything from the query string. A
     * non-2xx status returns false rather than throwing, but a network failure still surfaces as
     * IllegalStateException from executeRequest.
     */
    override fun disableLogins(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/disable-logins?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    /**
     * Same contract as disableLogins: true only for a 2xx status.
     */
    override fun enableLogins(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/enable-logins?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    override fun isLoginsEnabled(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/get-logins-enabled?sessionId=$sessionId")
            .get()
            .build()
        // true means the call answered with a 2xx status and "enabled": true in the body.
        return executeRequest(request) { response -> readBooleanBody(response, "enabled") }
    }

    /**
     * The value is free text, so it is URL-encoded. The reply must be a JSON object whose "value"
     * key holds the encrypted string.
     */
    override fun encrypt(sessionId: String, value: String): String {
        val request = Request.Builder()
            .url("$baseUrl/server/encrypt?sessionId=$sessionId&value=${enc(value)}")
            .get()
            .build()
        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                // The body can be read only once, and only before executeRequest closes the
                // response, so it is pulled into a string here. A 2xx response with no body skips
                // this branch and falls through to handleErrorResponse.
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    val result: Map<String, String> = objectMapper.readValue(responseBody)
                    // A successful reply that lacks the key is still treated as an error, and this
                    // ApiException carries the 2xx status code. Like any exception raised in the
                    // lambda, it leaves executeRequest wrapped in an IllegalStateException.
                    return@executeRequest result["value"] ?: throw ApiException(response.code, "Encrypted value not found in response")
                }
            }
            handleErrorResponse(response)
        }
    }

    override fun getCurrentTimeMillis(sessionId: String): Long {
        val request = Request.Builder()
            .url("$baseUrl/server/get-current-time-millis?sessionId=$sessionId")
            .get()
            .build()
        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    // The map's value type makes Jackson read the number as Long, so a value such
                    // as 5000000000, beyond Int range, arrives intact.
                    val result: Map<String, Long> = objectMapper.readValue(responseBody)
                    return@executeRequest result["currentTimeMilliseconds"] ?: throw ApiException(response.code, "Current time not found in response")
                }
            }
            handleErrorResponse(response)
        }
    }

    override fun getCurrentTimeISO(sessionId: String): String {
        val request = Request.Builder()
            .url("$baseUrl/server/get-current-time-iso?sessionId=$sessionId")
            .get()
            .build()
        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    // The server's string is returned unchanged; no ISO parsing or validation
                    // happens on this side.
                    val result: Map<String, String> = objectMapper.readValue(responseBody)
                    return@executeRequest result["currentTimeISO"] ?: throw ApiException(response.code, "Current time ISO not found in response")
                }
            }
            handleErrorResponse(response)
        }
    }

    override fun getActiveJobs(sessionId: String): List<ActiveJobDTO> {
        val request = Request.Builder()
            .url("$baseUrl/server/list-active-jobs?sessionId=$sessionId")
            .get()
            .build()
        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    // The reified readValue takes its target type from the method's return type,
                    // so the JSON array maps straight to a List of ActiveJobDTO.
                    return@executeRequest objectMapper.readValue(responseBody)
                }
            }
            handleErrorResponse(response)
        }
    }

    override fun getActiveJobByPid(sessionId: String, pid: Int): ActiveJobDTO {
        val request = Request.Builder()
            .url("$baseUrl/server/get-active-job-by-pid?sessionId=$sessionId&pid=$pid")
            .get()
            .build()
        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    // Expects a single JSON object, not an array.
                    return@executeRequest objectMapper.readValue(responseBody)
                }
            }
            handleErrorResponse(response)
        }
    }

    override fun getActiveJobLogByPid(sessionId: String, processId: Int): String {
        val request = Request.Builder()
            .url("$baseUrl/server/get-active-job-log-by-pid?sessionId=$sessionId&processId=$processId")
            .get()
            .build()
        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    // The log is returned as raw body text and is not parsed as JSON.
                    return@executeRequest responseBody
                }
            }
            handleErrorResponse(response)
        }
    }

    /**
     * True only for a 2xx status; any body is ignored.
     */
    override fun terminateJobProcess(sessionId: String, processId: Int): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/terminate-job-process-by-process-id?sessionId=$sessionId&processId=$processId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    /**
     * halt, resume, restart, shutdown, start, stop and suspend all follow one pattern: an empty
     * POST to a named endpoint, returning true for a 2xx status and false otherwise.
     */
    override fun halt(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/halt?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    override fun resume(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/resume?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    override fun restart(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/restart?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    override fun shutdown(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/shutdown?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    override fun start(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/start?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    override fun stop(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/stop?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    override fun suspend(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/suspend?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    override fun isConfigured(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/get-configured?sessionId=$sessionId")
            .get()
            .build()
        // The response body decides the result; a non-2xx status yields false.
        return executeRequest(request) { response -> readBooleanBody(response, "configured") }
    }

    override fun isLicenseActive(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/get-is-license-active?sessionId=$sessionId")
            .get()
            .build()
        // Unlike the other flag queries, the answer comes only from the status code. Any 2xx means
        // active and the body is never read, so a non-2xx reply reads as inactive.
        return executeRequest(request) { response -> response.isSuccessful }
    }

    override fun getStatusCode(sessionId: String): Int {
        val request = Request.Builder()
            .url("$baseUrl/server/get-status-code?sessionId=$sessionId")
            .get()
            .build()
        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    val result: Map<String, Int> = objectMapper.readValue(responseBody)
                    // If statusCode is missing from a 2xx reply, this raises ApiException. A
                    // non-numeric value fails inside Jackson instead, and executeRequest wraps
                    // that failure.
                    return@executeRequest result["statusCode"] ?: throw ApiException(response.code, "Status code not found in response")
                }
            }
            handleErrorResponse(response)
        }
    }

    /**
     * Same shape as getStatusCode, but the "status" key is read as text.
     */
    override fun getStatus(sessionId: String): String {
        val request = Request.Builder()
            .url("$baseUrl/server/get-status?sessionId=$sessionId")
            .get()
            .build()
        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    val result: Map<String, String> = objectMapper.readValue(responseBody)
                    return@executeRequest result["status"] ?: throw ApiException(response.code, "Status not found in response")
                }
            }
            handleErrorResponse(response)
        }
    }

    override fun getItemsByTypeCode(sessionId: String, typeCode: Int): List<Map<String, Any>> {
        val request = Request.Builder()
            .url("$baseUrl/server/list-items-by-type-code?sessionId=$sessionId&typeCode=$typeCode")
            .get()
            .build()
        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    // Each element is read as an untyped map, so nested values arrive as Jackson's
                    // default strings, numbers, Booleans, lists and maps, and callers must cast
                    // them.
                    return@executeRequest objectMapper.readValue(responseBody)
                }
            }
            handleErrorResponse(response)
        }
    }

    override fun reloadConfiguration(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/reload-configuration?sessionId=$sessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    /**
     * terminateSessionId names the session to end; sessionId identifies the caller's own session.
     */
    override fun terminatePublisherSession(sessionId: String, terminateSessionId: Int): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/server/terminate-session-by-session-id?sessionId=$sessionId&terminateSessionId=$terminateSessionId")
            .post("".toRequestBody())
            .build()
        return executeRequest(request) { response -> response.isSuccessful }
    }

    /**
     * Mapped the same way as getActiveJobs; a 2xx reply holding an empty array gives an empty
     * list.
     */
    override fun getSessions(sessionId: String): List<SessionDTO> {
        val request = Request.Builder()
            .url("$baseUrl/server/list-sessions?sessionId=$sessionId")
            .get()
            .build()
        return executeRequest(request) { response ->
            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (responseBody != null) {
                    return@executeRequest objectMapper.readValue(responseBody)
                }
            }
            handleErrorResponse(response)
        }
    }

    override fun isSessionActive(sessionId: String, checkSessionId: Int, publisherName: String): Boolean {
        // publisherName is free text, so it is encoded. A missing "active" key or a non-2xx reply
        // gives false.
        val request = Request.Builder()
            .url("$baseUrl/server/get-session-active?sessionId=$sessionId&checkSessionId=$checkSessionId&publisherName=${enc(publisherName)}")
            .get()
            .build()
        return executeRequest(request) { response -> readBooleanBody(response, "active") }
    }


    /**
     * Runs synchronously on the calling thread. An IOException becomes an IllegalStateException
     * labelled as a network error. Jackson's parse exceptions extend IOException, so malformed
     * JSON carries that same label. Other Exceptions thrown inside the handler are wrapped as
     * unexpected errors, and in both cases the original is kept as the cause.
     */
    private fun <T> executeRequest(request: Request, responseHandler: (Response) -> T): T {
        try {
            // use closes the response as soon as the handler returns, so a handler must finish
            // reading the body before it returns a value.
            HttpClientConfig.sharedClient.newCall(request).execute().use { response ->
                return responseHandler(response)
            }
        } catch (e: IOException) {
            throw IllegalStateException("Network error: ${e.message}", e)
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error: ${e.message}", e)
        }
    }

    /**
     * Declared as Nothing, so it never returns normally. That lets handlers use it as their final
     * expression wherever a value of type T is expected.
     */
    private fun handleErrorResponse(response: Response): Nothing {
        ErrorHandler.handleErrorResponse(response)
    }

    private fun readBooleanBody(response: Response, name: String): Boolean {
        // Checked first so that an error body is never parsed as a flag object.
        if (!response.isSuccessful) return false
        val responseBody = response.body?.string() ?: return false
        // Comparing with true makes a missing key or a JSON null count as false. For example,
        // {"enabled":true} gives true, while {} or {"enabled":null} gives false.
        return objectMapper.readValue<Map<String, Boolean>>(responseBody)[name] == true
    }
}
