/*
 * Fetches a directory listing from a remote server and decodes the JSON reply into the data
 * classes below. listDirectory builds a query string from its arguments, sends a GET through the
 * shared HTTP client via RestClientHelper, and parses a 200 reply with the class's Jackson mapper;
 * any other status goes to ErrorHandler.
 */
package com.evvabex.rest.clients.server

import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import okhttp3.Request
import java.net.URLEncoder

/**
 * Client for ServerApi filesystem browsing endpoints.
 * Provides read-only directory listing.
 */
class FilesystemApiClient(private val baseUrl: String, _sessionId: String) {

    /**
     * Unknown JSON properties are ignored, and the Kotlin module lets absent fields fall back to
     * the data classes' default values.
     */
    private val objectMapper =
        ObjectMapper()
            .registerModule(KotlinModule.Builder().build())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    // ---------- Response models ----------

    data class FilesystemListResponse(
        val currentPath: String = "",
        val parentPath: String? = null,
        val entries: List<FileEntry> = emptyList(),
        val roots: List<String> = emptyList(),
    )

    /**
     * The explicit name makes the JSON key "isDirectory" bind to this field.
     */
    data class FileEntry(
        val name: String = "",
        val path: String = "",
        @JsonProperty("isDirectory") val isDirectory: Boolean = false,
        val size: Long = 0,
        val lastModified: Long = 0,
        val readable: Boolean = true,
        val writable: Boolean = false,
    )

    // ---------- URL encoding helper ----------

    private fun enc(value: String): String = URLEncoder.encode(value, "UTF-8")

    // ---------- Endpoints ----------

    /**
     * List directory contents on the server's filesystem.
     *
     * GET {baseUrl}/filesystem/list
     */
    fun listDirectory(
        sessionId: String,
        path: String? = null,
        showHidden: Boolean = false,
        extensionFilter: String? = null,
        directoriesOnly: Boolean = false,
    ): FilesystemListResponse {
        // sessionId always comes first, so each later parameter can start with "&". For example,
        // path "/tmp/a b" appends "&path=%2Ftmp%2Fa+b".
        val sb = StringBuilder("?sessionId=${enc(sessionId)}")
        // A null or blank path is left out of the query entirely.
        if (!path.isNullOrBlank()) sb.append("&path=${enc(path)}")
        // Flags are sent only when true; false is expressed by omitting them.
        if (showHidden) sb.append("&showHidden=true")
        if (!extensionFilter.isNullOrBlank()) sb.append("&extensionFilter=${enc(extensionFilter)}")
        if (directoriesOnly) sb.append("&directoriesOnly=true")

        // The host comes from the constructor's base URL.
        val request =
            Request
                .Builder()
                .url("$baseUrl/filesystem/list$sb")
                .get()
                .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { resp ->
            when (resp.code) {
                200 -> {
                    // A 200 reply without a body raises IllegalStateException instead of returning
                    // an empty listing.
                    val body =
                        resp.body?.string()
                            ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue(body, FilesystemListResponse::class.java)
                }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }
}
