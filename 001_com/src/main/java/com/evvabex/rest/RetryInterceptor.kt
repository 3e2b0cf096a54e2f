/*
 * Retries a call only when it throws an IOException, making up to maxRetries + 1 attempts; any
 * HTTP response, even an error status, returns at once.
 */
package com.evvabex.rest

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * OkHttp interceptor that retries requests on transient network errors.
 *
 * Uses linear backoff: delay * (attempt + 1).
 */
class RetryInterceptor(
    private val maxRetries: Int,
    private val retryDelayMs: Long
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var lastException: IOException? = null

        for (attempt in 0..maxRetries) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                lastException = e
                if (attempt < maxRetries) {
                    // With retryDelayMs 500 the waits are 500, 1000, 1500 ms, and none follows the
                    // last attempt.
                    Thread.sleep(retryDelayMs * (attempt + 1))
                }
            }
        }

        // The fallback is reached only if maxRetries is negative, so the loop never runs.
        throw lastException ?: IOException("Max retries exceeded")
    }
}
