/*
 * Base for REST clients: it joins endpoints onto a base URL, runs OkHttp calls synchronously and
 * parses the JSON reply into the requested type with Gson.
 */
package com.evvabex.rest

import com.google.gson.Gson
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.slf4j.LoggerFactory

abstract class BaseApiClient(
    protected val baseUrl: String,
    protected val httpClient: OkHttpClient = HttpClientConfig.sharedClient
) {
    protected val gson = Gson()

    /**
     * Plain concatenation with no separator added, so the endpoint must bring its own leading
     * slash.
     */
    protected fun buildUrl(endpoint: String): String = "$baseUrl$endpoint"

    // Returns null when the response has no body
    protected inline fun <reified T>executeRequest(request: Request): T? = try {
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // A non-2xx reply becomes an IOException, which the catch below logs and rethrows.
                throw IOException("HTTP ${response.code}: ${response.message}")
            }

            response.body?.string()?.let { json ->
                gson.fromJson(json, T::class.java)
            }
        }
    } catch (e: Exception) {
        // Logged under the runtime subclass, then rethrown unchanged so the caller still sees the
        // failure.
        LoggerFactory.getLogger(this::class.java).error("Request failed", e)
        throw e
    }
}
