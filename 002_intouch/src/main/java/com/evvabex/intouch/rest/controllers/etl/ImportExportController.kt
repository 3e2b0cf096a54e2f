/*
 * Exposes HTTP POST endpoints for backing up, restoring, exporting and importing data through
 * files named by the caller. Every handler follows the same path: it resolves the sessionId query
 * value through SessionManager, stops with a session-not-found reply if there is no session, then
 * passes the session's publisherBean and the request values to ImportExportService. The service
 * answers with an integer status code, or with a pair led by that code for imports, and the
 * handler maps the code to an HTTP response. The controller keeps no state of its own beyond the
 * injected service, and the calls need no particular order.
 */
package com.evvabex.intouch.rest.controllers.etl

import com.evvabex.intouch.engine.etl.beans.ETLImportFileResultsBean
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.etl.ImportExportService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound
import io.micronaut.http.HttpResponse
import io.micronaut.http.HttpStatus
import io.micronaut.http.MediaType
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Produces
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag
import jakarta.inject.Inject
import jakarta.validation.constraints.NotBlank

@Validated
@Controller("\${rest.root:/api}/import-export")
@Tag(name = "Import/Export REST calls")
class ImportExportController @Inject constructor(private val service: ImportExportService)
{
    /**
     * Writes a backup to the named file for the session's publisher. The service reports an
     * integer status rather than a response, and this handler turns that status into the HTTP
     * reply.
     */
    @Post("/backup")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Create backup file", responses = [
        ApiResponse(description = "Success", responseCode = "204"),
        ApiResponse(description = "Backup/restore feature disabled", responseCode = "400"),
        ApiResponse(description = "Session not found", responseCode = "401"),
        ApiResponse(description = "Publisher is not root admin or does not have write access to file", responseCode = "403"),
        ApiResponse(description = "Restore file not found", responseCode = "404")
    ])
    fun backup(@QueryValue @NotBlank sessionId: String,
               @QueryValue @NotBlank file: String): HttpResponse<Any>
    {
        // The elvis return ends the request early when the id matches no session, so the service
        // is only ever called with a resolved publisherBean.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The publisher is handed to the service, and any refusal comes back as -6 rather than
        // being checked here.
        val result = service.backup(session.publisherBean, file)
        // Only 0, -6 and -5 get dedicated replies here. Every other code goes to getErrorResponse,
        // which derives the status and message from the code alone.
        return when (result)
        {
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Permission denied")
            -5 -> notFound("File not found or could not be opened for write access")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Exports projects chosen by numeric id, read from the JSON request body as a list of ints,
     * into the file named by the query value. Unlike backup, this handler also recognises -25 as a
     * partial outcome.
     */
    @Post("/export-projects-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Export projects to file", description = "Projects exported to file in format where they can be imported. File must end in .json",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Partial success but there were errors generated", responseCode = "207"),
            ApiResponse(description = "Import/export feature disabled", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform the operation", responseCode = "403"),
            ApiResponse(description = "Import file not found", responseCode = "404")
        ])
    fun exportProjects(@QueryValue @NotBlank sessionId: String,
                   @Body projectIds: List<Int>, @QueryValue @NotBlank file: String): HttpResponse<Any>
    {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val result = service.exportProjects(session.publisherBean, projectIds, file)
        return when (result)
        {
            // -25 becomes 207 Multi-Status, so callers must read 207 as "some ids exported, some
            // failed" rather than as success. Only 0 yields 204 with no body.
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Permission denied")
            -5 -> notFound("File not found or could not be opened for write access")
            -25 -> getErrorResponse(HttpStatus.MULTI_STATUS, "Partial succes but there were errors", result)
            else -> getErrorResponse(result)
        }
    }

    /**
     * Follows the same flow as exportProjects, with jobset ids in the body and
     * service.exportJobsets doing the work. The code-to-status mapping is identical, so a change
     * to one mapping usually has to be repeated in the others.
     */
    @Post("/export-jobsets-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Export jobsets to file", description = "Jobsets exported to file in format where they can be imported. File must end in .json",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Partial success but there were errors generated", responseCode = "207"),
            ApiResponse(description = "Import/export feature disabled", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform the operation", responseCode = "403"),
            ApiResponse(description = "Import file not found", responseCode = "404")
        ])
    fun exportJobsets(@QueryValue @NotBlank sessionId: String,
                   @Body jobsetIds: List<Int>, @QueryValue @NotBlank file: String): HttpResponse<Any>
    {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val result = service.exportJobsets(session.publisherBean, jobsetIds, file)
        return when (result)
        {
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Permission denied")
            -5 -> notFound("File not found or could not be opened for write access")
            -25 -> getErrorResponse(HttpStatus.MULTI_STATUS, "Partial succes but there were errors", result)
            else -> getErrorResponse(result)
        }
    }

    /**
     * Follows the same flow again for job ids, delegated to service.exportJobs, with the same
     * mapping of 0, -6, -5 and -25.
     */
    @Post("/export-jobs-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Export jobs to file", description = "Jobs exported to file in format where they can be imported. File must end in .json",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Partial success but there were errors generated", responseCode = "207"),
            ApiResponse(description = "Import/export feature disabled", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform the operation", responseCode = "403"),
            ApiResponse(description = "Import file not found", responseCode = "404")
        ])
    fun exportJobs(@QueryValue @NotBlank sessionId: String,
                   @Body jobIds: List<Int>, @QueryValue @NotBlank file: String): HttpResponse<Any>
    {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val result = service.exportJobs(session.publisherBean, jobIds, file)
        return when (result)
        {
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Permission denied")
            -5 -> notFound("File not found or could not be opened for write access")
            -25 -> getErrorResponse(HttpStatus.MULTI_STATUS, "Partial succes but there were errors", result)
            else -> getErrorResponse(result)
        }
    }

    /**
     * Exports a single project looked up by its name rather than by id, into the named file.
     */
    @Post("/export-project-by-name")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Export project to file", description = "Project exported to file in format where it can be imported. File must end in .json",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Import/export feature disabled", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform the operation", responseCode = "403"),
            ApiResponse(description = "Import file not found", responseCode = "404")
        ])
    fun exportProject(@QueryValue @NotBlank sessionId: String,
                   @QueryValue @NotBlank project: String, @QueryValue @NotBlank file: String, @QueryValue noop: Boolean): HttpResponse<Any>
    {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val result = service.exportProject(session.publisherBean, project, file)
        return when (result)
        {
            // There is no -25 branch here, so that code would reach getErrorResponse like any
            // other unlisted value. The -5 message covers both a missing file and an unknown
            // project name.
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Permission denied")
            -5 -> notFound("File or project name not found")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Imports the contents of the named file. The service returns a pair: its first element is the
     * status code and its second is a payload for the caller.
     */
    @Post("/import-file")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Import the contents of the file are imported", description = "The contents of the supplied file are imported",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Partial success but there were errors generated", responseCode = "207"),
            ApiResponse(description = "Import/export feature disabled", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform the operation", responseCode = "403"),
            ApiResponse(description = "Import file not found", responseCode = "404")
        ])
    fun importFile(@QueryValue @NotBlank sessionId: String,
                   @QueryValue @NotBlank file: String): HttpResponse<Any>
    {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val tuple = service.importFile(session.publisherBean, file)
        // Branches on the status code only. The payload is used for 0, where it becomes the 200
        // body, and for -25, where it is read as an ETLImportFileResultsBean so that its log text
        // becomes the 207 message.
        return when (tuple.first)
        {
            // Returns 200 with a body, unlike the export endpoints, which answer 204 with no body
            // on success.
            0 -> HttpResponse.ok(tuple.second)
            -25 -> getErrorResponse(HttpStatus.MULTI_STATUS, (tuple.second as ETLImportFileResultsBean).log, tuple.first)
            -6 -> accessDenied("Permission denied")
            -5 -> notFound("File not found")
            else -> getErrorResponse(tuple.first)
        }
    }

    /**
     * Restores data from the named file on behalf of the session's publisher, using the same
     * session lookup as the other handlers.
     */
    @Post("/restore")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Test SMTP connection", responses = [
        ApiResponse(description = "Success", responseCode = "204"),
        ApiResponse(description = "Backup/restore feature disabled", responseCode = "400"),
        ApiResponse(description = "Session not found", responseCode = "401"),
        ApiResponse(description = "Publisher is not root admin or does not have read access fo file", responseCode = "403"),
        ApiResponse(description = "Restore file not found", responseCode = "404")
    ])
    fun restore(@QueryValue @NotBlank sessionId: String, @QueryValue @NotBlank file: String): HttpResponse<Any>
    {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val result = service.restore(session.publisherBean, file)
        return when (result)
        {
            // Only 0 and -6 are mapped here, so a missing file or any other failure goes through
            // getErrorResponse. The -6 message says the publisher must be root admin, rather than
            // the generic "Permission denied" text used elsewhere.
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Publisher must be root admin")
            else -> getErrorResponse(result)
        }
    }
}
