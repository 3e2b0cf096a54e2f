/*
 * An API failure that keeps the HTTP status and an optional server code; the flags classify the
 * status, with -1 meaning network failure.
 */
package com.evvabex.rest

class ApiException(
    val httpCode: Int,
    message: String,
    val serverCode: Int? = null,
    cause: Throwable? = null
) : IllegalStateException(message, cause) {

    override fun toString(): String {
        return "ApiException(httpCode=$httpCode, message='$message', serverCode=$serverCode)"
    }

    val isClientError: Boolean get() = httpCode in 400..499
    val isServerError: Boolean get() = httpCode in 500..599
    val isNetworkError: Boolean get() = httpCode == -1
}
