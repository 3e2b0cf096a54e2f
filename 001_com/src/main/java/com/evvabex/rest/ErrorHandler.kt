package com.evvabex.rest

import com.evvabex.utils.getPermissiveMapper
import com.fasterxml.jackson.databind.json.JsonMapper
import com.vaadin.server.Page
import com.vaadin.shared.Position
import com.vaadin.ui.Notification
import okhttp3.Response
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Centralized error handling for REST API responses.
 *
 * Provides consistent mapping of HTTP errors and server error codes
 * to numeric result codes and user notifications.
 */
object ErrorHandler {

    private val log: Logger = LoggerFactory.getLogger(ErrorHandler::class.java)
    private val objectMapper: JsonMapper = getPermissiveMapper()

    /**
     * Map an HTTP error message to a numeric result code.
     *
     * @param e the IllegalStateException containing the HTTP error message
     * @return the matching result code
     */
    fun mapExceptionToResultCode(e: IllegalStateException): Int = when {
        // Checks run top to bottom and the first match wins, so a message holding both "400" and
        // "404" maps to -1. A bare substring match also fires on those digits anywhere in the
        // text.
        e.message?.contains("400") == true || e.message?.contains("Bad request") == true -> -1
        e.message?.contains("401") == true || e.message?.contains("Unauthorized") == true
            || e.message?.contains("Session not found") == true -> -9
        e.message?.contains("403") == true || e.message?.contains("Forbidden") == true
            || e.message?.contains("Access denied") == true -> -6
        e.message?.contains("404") == true || e.message?.contains("Not found") == true -> -5
        // The "referenced by" check catches the 409 fallback text that handleErrorResponse builds,
        // so that message maps to -30 even without the status digits.
        e.message?.contains("409") == true || e.message?.contains("Conflict") == true
            || e.message?.contains("referenced by") == true -> -30
        e.message?.contains("500") == true || e.message?.contains("Internal server") == true -> -26
        e.message?.contains("Network error") == true -> -51
        else -> -25
    }

    /**
     * Show an error notification to the user.
     */
    fun showErrorNotification(title: String, message: String?) {
        val notificationMessage = if (message != null) "$title: $message" else title
        Notification.show(notificationMessage, Notification.Type.ERROR_MESSAGE)
    }

    /**
     * Handle a caught exception by mapping to a user-friendly notification.
     *
     * Server code -52 is special-cased: rather than a toast, render a
     * persistent top-centered warning styled with `.security-warning`.
     */
    fun showError(title: String, e: Throwable) {
        val serverCode = (e as? ApiException)?.serverCode
        // A null code from a non-ApiException never equals -52, so those errors always take the
        // toast path.
        if (serverCode == -52) {
            showSecurityBanner(title, e.message)
        } else {
            showErrorNotification(title, e.message)
        }
    }

    private fun showSecurityBanner(title: String, message: String?) {
        val body = if (!message.isNullOrBlank()) message
        else "Content was flagged as potentially malicious."
        val n = Notification("⚠ Security: $title", body, Notification.Type.ERROR_MESSAGE, false)
        // A negative delay keeps the notification on screen until the user clicks it.
        n.delayMsec = -1  // stays until user dismisses
        n.position = Position.TOP_CENTER
        n.styleName = "security-warning"
        // Page.getCurrent() is taken from the current UI thread, so this must run on a request or
        // UI access thread.
        n.show(Page.getCurrent())
    }

    /**
     * Data class representing the JSON error response returned by the server.
     */
    data class ErrorResponse(
        val error: String = "",
        val code: Int? = null
    )

    /**
     * Parse the JSON error response body.
     * Returns null if the body is not valid JSON or doesn't match the expected format.
     */
    private fun parseErrorResponse(responseBody: String?): ErrorResponse? {
        if (responseBody == null) return null
        return try {
            // Any parse failure, including a body that is not JSON, yields null so the caller
            // falls back to the status code mapping.
            objectMapper.readValue(responseBody, ErrorResponse::class.java)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Extract a human-readable error message for non-2xx HTTP responses.
     *
     * Tries JSON parsing first, then falls back to HTTP status code mapping.
     * Throws an ApiException with the extracted message.
     *
     * @param response the failed OkHttp response (non-2xx)
     */
    fun handleErrorResponse(response: Response): Nothing {
        // The body can be read only once, so this string feeds both the parser and the log
        // preview.
        val responseBody = response.body?.string()
        val errorResponse = parseErrorResponse(responseBody)

        val message = when {
            // A blank server error string counts as absent and falls through to the status
            // mapping.
            errorResponse?.error != null && !errorResponse.error.isNullOrBlank() -> errorResponse.error
            response.code == 400 -> "Bad request"
            response.code == 403 -> "Access denied"
            response.code == 404 -> "Not found"
            response.code == 409 -> "Cannot delete — referenced by other items"
            response.code == 500 -> "Internal server error"
            response.code == 401 -> "Session not found"
            else -> "HTTP ${response.code}: ${response.message}"
        }

        // Log up to the first 1000 characters of the body.
        val bodyPreview = responseBody?.take(1000) ?: "<no body>"

        // Redact session IDs from any URL that may end up in the log line.
        val safeUrl = response.request.url.toString().replace(Regex("(sessionId=)[^&]+"), "$1***")
        // The URL is logged with the session ID masked, for example "sessionId=abc&x=1" becomes
        // "sessionId=***&x=1".
        log.warn("REST error: {} {} status={} serverCode={} message='{}' body={}",
            response.request.method, safeUrl, response.code, errorResponse?.code, message, bodyPreview)
        // The server code stays null when the body has no parsable code field.
        throw ApiException(response.code, message, errorResponse?.code)
    }
}
