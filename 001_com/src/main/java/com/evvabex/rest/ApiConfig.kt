/*
 * Holds process-wide settings for reaching the REST server and builds its base URL from the
 * scheme, host, port and path. The host and port setters check each value as it is assigned, so
 * initialize, the presets and fromUrl all pass the same checks. The base URL prefers the current
 * UI's own URL, while the service, API and session accessors always read from the current UI. Each
 * call overwrites what earlier calls set, so the order of calls decides which settings win.
 */
package com.evvabex.rest

import com.evvabex.InTouchUI
import com.evvabex.rest.clients.RestApi
import com.evvabex.rest.services.RestService
import java.net.URI

object ApiConfig {
    /**
     * Always the last path segment of the built URL, after any basePath.
     */
    val restRoot = "intouch"

    var host: String = "localhost"
        set(value) {
            if (value.isBlank()) {
                throw IllegalArgumentException("Host cannot be blank")
            }
            field = value
        }

    var port: Int? = null
        set(value) {
            // Null means no explicit port, so the scheme's default applies; any other value
            // outside 1..65535 is rejected.
            if (value != null) require(value in 1..65535) { "Port must be between 1 and 65535" }
            field = value
        }

    var isHttps: Boolean = false

    var basePath: String = ""
        set(value) {
            // Slashes are trimmed from both ends so baseUrl adds exactly one in front; for example
            // "/v1/" is stored as "v1".
            field = value.trim('/')
        }

    var connectTimeoutSeconds: Long = 30
    var readTimeoutSeconds: Long = 60
    var writeTimeoutSeconds: Long = 60
    var enableLogging: Boolean = false

    var maxRetries: Int = 3
    var retryDelayMs: Long = 1000

    var userAgent: String = "IntouchApiClient/1.0"
    var authToken: String? = null
    val defaultHeaders = mutableMapOf<String, String>()

    /**
     * A UI that has chosen its server reads that server's base URL, so sessions on different
     * servers stay apart; without one the URL is built from the settings above.
     */
    val baseUrl: String
        get() {
            InTouchUI.getCurrent()?.baseUrl?.takeIf { it.isNotEmpty() }?.let { return it }
            val protocol = if (isHttps) "https" else "http"
            val defaultPort = if (isHttps) 443 else 80
            // The port is written only when it differs from the scheme default: https with 443
            // adds nothing, while https with 8443 and basePath v1 gives host:8443/v1/intouch.
            val portString = port?.let { if (it != defaultPort) ":$it" else "" } ?: ""
            val pathString = if (basePath.isNotBlank()) "/$basePath" else ""
            return "$protocol://$host$portString$pathString/$restRoot"
        }

    val restService: RestService
        get() = InTouchUI.getCurrent().restService

    val restApi: RestApi
        get() = InTouchUI.getCurrent().restApi

    val sessionId: String
        get() = InTouchUI.getCurrent().sessionId

    fun initialize() {
        System.getProperty("api.host")?.let { hostValue ->
            host = hostValue
        }

        System.getProperty("api.port")?.toIntOrNull()?.let { portValue ->
            port = portValue
        }

        // Only the exact text true or false is accepted; anything else leaves isHttps unchanged.
        System.getProperty("api.https")?.toBooleanStrictOrNull()?.let { httpsValue ->
            isHttps = httpsValue
        }

        // Environment variables are read after the system properties, so they win when both are
        // set; an unparsable port is skipped, but one out of range throws from the setter.
        System.getenv("API_HOST")?.let { host = it }
        System.getenv("API_PORT")?.toIntOrNull()?.let { port = it }
        System.getenv("API_TOKEN")?.let { authToken = it }
    }

    fun setDevelopment(devPort: Int = 8080) {
        host = "localhost"
        port = devPort
        isHttps = false
        enableLogging = true
        maxRetries = 1
    }

    fun setProduction(prodHost: String) {
        host = prodHost
        port = null
        isHttps = true
        enableLogging = false
        maxRetries = 5
    }

    fun setStaging(stagingHost: String) {
        // The port is left as it was, so any earlier port stays in the URL.
        host = stagingHost
        isHttps = true
        enableLogging = true
        maxRetries = 3
    }

    fun fromUrl(url: String) {
        val uri = URI(url)
        val uriHost = uri.host ?: throw IllegalArgumentException("Invalid URL: no host")
        host = uriHost
        // URI reports -1 when no port is given, which maps to null so the scheme default applies.
        port = if (uri.port != -1) uri.port else null
        isHttps = uri.scheme?.lowercase() == "https"
        // The setter trims slashes, so a path of /v1/ becomes v1.
        basePath = uri.path ?: ""
    }

    fun addHeader(name: String, value: String) {
        defaultHeaders[name] = value
    }

    /**
     * Restores every setting to its initial value.
     */
    fun reset() {
        host = "localhost"
        port = null
        isHttps = false
        basePath = ""
        connectTimeoutSeconds = 30
        readTimeoutSeconds = 60
        writeTimeoutSeconds = 60
        enableLogging = false
        maxRetries = 3
        retryDelayMs = 1000
        userAgent = "IntouchApiClient/1.0"
        authToken = null
        defaultHeaders.clear()
    }

    override fun toString(): String {
        return "com.evvabex.rest.ApiConfig(baseUrl='$baseUrl', logging=$enableLogging, retries=$maxRetries)"
    }
}
