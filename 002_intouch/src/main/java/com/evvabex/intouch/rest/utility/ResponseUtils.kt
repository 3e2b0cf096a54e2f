/*
 * Builds the HTTP error responses of the REST layer. Every helper ends in respond, which sets the
 * status and passes the message through body to shape the JSON. A String message becomes {"error":
 * message}, plus "code" when a code is given; any other message, such as a prepared map, is sent
 * unchanged. getErrorResponse(code) turns a service result code into a fixed status and message,
 * and the String and Int extensions let callers write "text".notFound() or rc.getErrorResponse().
 */
package com.evvabex.intouch.rest.utility

import io.micronaut.http.HttpResponse
import io.micronaut.http.HttpStatus

/**
 * Responses for the result codes the services return: a JSON body with the message as "error" and,
 * where one is given, the result code.
 */
class BadParameterException(message: String) : RuntimeException(message)

/**
 * Only a String is wrapped. A map or null passes through unchanged and the code is then dropped.
 * For example, body("Gone", 7) gives {"error":"Gone","code":7}, but body(mapOf("x" to 1), 7) gives
 * the map alone.
 */
private fun body(message: Any?, code: Any?): Any? = when {
    message !is String -> message
    code == null -> mapOf("error" to message)
    else -> mapOf("error" to message, "code" to code)
}

fun respond(status: HttpStatus, message: Any?, code: Any? = null): HttpResponse<Any> =
    HttpResponse.status<Any>(status).body(body(message, code))

fun sessionNotFound(): HttpResponse<Any> = respond(HttpStatus.UNAUTHORIZED, "Session not found")

fun accessDenied(message: String = "Publisher is not authorized to perform operation"): HttpResponse<Any> =
    respond(HttpStatus.FORBIDDEN, message)

/**
 * Without its own JVM name, this extension would compile to the same static accessDenied(String)
 * as the function above, and the two would clash.
 */
@JvmName("accessDeniedOf")
fun String.accessDenied(): HttpResponse<Any> = accessDenied(this)

fun notFound(message: Any?, code: Any? = null): HttpResponse<Any> = respond(HttpStatus.NOT_FOUND, message, code)

@JvmName("notFoundOf")
fun String.notFound(code: Any? = null): HttpResponse<Any> = notFound(this, code)

fun badRequest(message: Any?, code: Any? = null): HttpResponse<Any> = respond(HttpStatus.BAD_REQUEST, message, code)

fun conflict(message: Any?, code: Any? = null): HttpResponse<Any> = respond(HttpStatus.CONFLICT, message, code)

@JvmName("conflictOf")
fun String.conflict(code: Any? = null): HttpResponse<Any> = conflict(this, code)

fun getErrorResponse(status: HttpStatus, message: String, code: Any? = null): HttpResponse<Any> =
    respond(status, message, code)

/** Maps a service result code to its HTTP status and message. */
fun getErrorResponse(code: Int = -7, detail: Any? = null): HttpResponse<Any> {
    // Codes not listed, including the default -7, fall to 500 "Internal server error". For
    // example, -20 gives 409 with {"error":"Already exists","code":-20}.
    val (status, message) = when (code) {
        -1 -> HttpStatus.BAD_REQUEST to "Invalid parameter"
        -2 -> HttpStatus.FORBIDDEN to "Supplied server name does not match InTouch server name"
        -3 -> HttpStatus.FORBIDDEN to "Wrong password"
        -5 -> HttpStatus.NOT_FOUND to "Not found"
        -6 -> HttpStatus.FORBIDDEN to "Publisher is not authorized to perform operation"
        -10 -> HttpStatus.BAD_REQUEST to "A session cannot terminate itself"
        -11 -> HttpStatus.FORBIDDEN to "Logins are disabled"
        -20 -> HttpStatus.CONFLICT to "Already exists"
        -21 -> HttpStatus.FORBIDDEN to "Publisher limit has been reached"
        -22 -> HttpStatus.FORBIDDEN to "Feature is not available in this edition"
        -24 -> HttpStatus.FORBIDDEN to "License has expired"
        -25 -> HttpStatus.MULTI_STATUS to "Partial success but there were errors"
        -27 -> HttpStatus.FORBIDDEN to "New password is unacceptable"
        -30 -> HttpStatus.CONFLICT to "Object is linked to other objects"
        -46 -> HttpStatus.CONFLICT to "Server is not configured"
        -48 -> HttpStatus.FORBIDDEN to "Publisher account is not enabled/active"
        else -> HttpStatus.INTERNAL_SERVER_ERROR to "Internal server error"
    }
    // With a detail, the three fields are packed into a map here, so body sends that map unchanged
    // instead of wrapping it.
    return if (detail == null) respond(status, message, code)
    else respond(status, mapOf("error" to message, "code" to code, "detail" to detail))
}

@JvmName("getErrorResponseOf")
fun Int.getErrorResponse(): HttpResponse<Any> = getErrorResponse(this)
