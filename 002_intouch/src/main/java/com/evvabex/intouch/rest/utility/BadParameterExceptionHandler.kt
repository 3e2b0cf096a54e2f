/*
 * Turns a BadParameterException that escapes a request into a 400 response. The JSON body carries
 * the exception message, or "Invalid parameter" when there is none, together with the code -1.
 */
package com.evvabex.intouch.rest.utility

import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpResponse
import io.micronaut.http.HttpStatus
import io.micronaut.http.server.exceptions.ExceptionHandler
import jakarta.inject.Singleton

/** A BadParameterException thrown by a service becomes a 400 with its message. */
@Singleton
class BadParameterExceptionHandler : ExceptionHandler<BadParameterException, HttpResponse<Any>> {
    override fun handle(request: HttpRequest<*>, exception: BadParameterException): HttpResponse<Any> =
        respond(HttpStatus.BAD_REQUEST, exception.message ?: "Invalid parameter", -1)
}
