/*
 * Lists the contents of a server directory for a logged-in session. The session's publisher bean
 * is handed to FilesystemService, so the controller itself does no admin check. Blank path and
 * extension-filter values become null before the call, and the service's return code becomes the
 * HTTP status.
 */
package com.evvabex.intouch.rest.controllers.server

import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.server.FilesystemService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.badRequest
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.MediaType
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Produces
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.NotBlank

@Validated
@Controller("\${rest.root:/api}/filesystem")
@Tag(name = "Filesystem REST calls")
class FilesystemController @Inject constructor(
    private val service: FilesystemService
) {

    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List directory contents on the server",
        description = "Returns files and subdirectories at the given path. Root admin only. " +
                "If path is blank, lands at INTOUCH_HOME (from ESS_ES_HOME system property, " +
                "then INTOUCH_HOME env var, then user.dir). Falls back to filesystem roots only " +
                "when none of those resolve to a readable directory.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Access denied — root admin required", responseCode = "403"),
            ApiResponse(description = "Path not found", responseCode = "404")
        ]
    )
    /**
     * The return code picks the response: 0 sends the listing, -5 a 404, -1 a 400 for a path that
     * isn't a directory, -6 a 403, and any other code a 500 with no body. For example, a non-admin
     * caller is answered through the -6 branch whenever the service returns that code.
     */
    fun listDirectory(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue(defaultValue = "") path: String,
        @QueryValue(defaultValue = "false") showHidden: Boolean,
        @QueryValue(defaultValue = "") extensionFilter: String,
        @QueryValue(defaultValue = "false") directoriesOnly: Boolean
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val publisherBean = session.publisherBean
        // Blank query values are passed on as null so the service applies its defaults
        val resolvedPath = if (path.isBlank()) null else path
        // The extension filter goes on as the raw query string, with no splitting or trimming
        // here.
        val resolvedExtFilter = if (extensionFilter.isBlank()) null else extensionFilter

        // showHidden and directoriesOnly pass straight through, both defaulting to false when
        // absent from the query.
        val (rc, result) = service.listDirectory(publisherBean, resolvedPath, showHidden,
            resolvedExtFilter, directoriesOnly)
        return when (rc.toInt()) {
            0 -> HttpResponse.ok(result)
            -5 -> notFound("Path not found")
            -1 -> badRequest("Path is not a directory")
            -6 -> accessDenied("Root admin privileges required to browse filesystem")
            else -> HttpResponse.serverError()
        }
    }
}
