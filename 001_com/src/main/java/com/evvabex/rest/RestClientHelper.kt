package com.evvabex.rest

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException

/**
 * Utility for wrapping OkHttp calls with consistent logging and
 * network error handling.
 */
object RestClientHelper {

    private val log: Logger = LoggerFactory.getLogger(RestClientHelper::class.java)

    private fun redactSessionId(url: String): String =
        url.replace(Regex("(sessionId=)[^&]+"), "\$1***")

    /**
     * Execute an HTTP request, log its outcome and pass the response to responseHandler.
     * Throws ApiException when the request fails with a network error.
     *
     * @param client the OkHttp client
     * @param request the HTTP request to execute
     * @param responseHandler lambda that processes the response and returns a result
     * @return the result from responseHandler, or throws ApiException on network failure
     */
    fun <T> executeRequestWithErrorHandling(
        client: OkHttpClient,
        request: Request,
        responseHandler: (Response) -> T
    ): T {
        val startMs = System.currentTimeMillis()
        try {
            // use closes the response after responseHandler returns, so the handler must not keep
            // the body for later reading.
            client.newCall(request).execute().use { response ->
                val elapsedMs = System.currentTimeMillis() - startMs
                if (response.isSuccessful) {
                    log.debug("HTTP {} {} → {} ({} ms)",
                        request.method, redactSessionId(request.url.toString()),
                        response.code, elapsedMs)
                } else {
                    log.warn("HTTP {} {} → {} ({} ms)",
                        request.method, redactSessionId(request.url.toString()),
                        response.code, elapsedMs)
                }
                // The handler gets both successful and failed responses; a non-2xx status is only
                // logged here, not thrown.
                return responseHandler(response)
            }
        } catch (e: IOException) {
            val elapsedMs = System.currentTimeMillis() - startMs
            log.warn("HTTP {} {} → network error after {} ms: {}",
                request.method, redactSessionId(request.url.toString()),
                elapsedMs, e.message)
            // Code -1 marks a network failure. Its message starts with "Network error", which
            // mapToResultCode turns into -51.
            throw ApiException(
                -1,
                "Network error: ${e.message}",
                null,
                e
            )
        }
    }
}
