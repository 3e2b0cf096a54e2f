/*
 * Exposes jobset read and write operations over HTTP and turns each request into one call on
 * JobsetService. Every handler first resolves the sessionId query value through SessionManager and
 * returns sessionNotFound when no session matches. Otherwise the session's publisherBean is passed
 * to the service as the caller. The insert, move, copy, update and delete handlers also go through
 * personalBlock before reaching the service. The service reports each outcome as an integer code:
 * handlers map -6 to accessDenied, -5 to notFound, 0 to a success response, and any other code to
 * getErrorResponse.
 */
package com.evvabex.intouch.rest.controllers.jobmanagement

import com.evvabex.intouch.common.dto.CreateJobsetDTO
import com.evvabex.intouch.common.dto.UpdateJobsetDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.jobmanagement.JobsetService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.MediaType
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Consumes
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Produces
import io.micronaut.http.annotation.Put
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.media.Schema
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.Min
import jakarta.validation.constraints.NotBlank

@Validated
@Controller("\${rest.root:/api}/jobset")
@Tag(name = "Jobset REST calls")
open class JobsetController @Inject constructor(private val service: JobsetService) {
    // Modifying operations are refused under a personal server license
    private fun personalBlock(): HttpResponse<Any>? =
        if (ServerLicense.isPersonal()) getErrorResponse(-22) else null

    /**
     * Lists every jobset the session's publisher can read. This service overload returns the
     * result directly rather than a code, so the only outcomes here are 200 or a missing session.
     */
    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get all jobsets", description = "Return all jobsets to which user has at least read access",
            responses = [
                ApiResponse(responseCode = "200", description = "Success"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ])
    open fun getJobsets(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        // The elvis operator returns from the handler at once when the lookup yields null. This
        // means no service call is made for an unknown or expired session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        return HttpResponse.ok(service.getJobsets(session.publisherBean))
    }

    /**
     * Restricts the listing to one project, so unlike the unfiltered list the service can fail on
     * the project itself.
     */
    @Get("/list-by-project-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get project jobsets", description = "Return jobsets to which user has at least read access",
            responses = [
                ApiResponse(responseCode = "200", description = "Success"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ])
    open fun getJobsetsByProjectId(@QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) projectId: Int): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // The service returns a pair of result code and payload. The payload is only sent back
        // when the code is 0.
        val (rc, jobsets) = service.getJobsets(session.publisherBean, projectId)
        // Code checks come before success, but each branch is exclusive. For example, rc -5
        // produces a not-found response and the payload is dropped, while an unlisted code such as
        // -1 falls through to getErrorResponse.
        return when (rc) {
            -6 -> accessDenied("Publisher does not have sufficient rights to project")
            -5 -> notFound("Project id not found", rc)
            0 -> HttpResponse.ok(jobsets)
            else -> getErrorResponse(rc)
        }
    }

    @Get("/get-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get jobset by id", description = "Return jobset for supplied jobset id",
            responses = [
                ApiResponse(responseCode = "200", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid jobset id"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Jobset not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ])
    open fun getJobsetById(@QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) jobsetId: Int): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // The id is resolved against the session publisher's rights, so a jobset that exists but
        // is not readable returns -6 rather than the jobset.
        val (rc, jobsets) = service.getById(session.publisherBean, jobsetId)
        return when (rc) {
            -6 -> accessDenied("Publisher does not have sufficient rights to jobset")
            -5 -> notFound("Jobset id not found", rc)
            0 -> HttpResponse.ok(jobsets)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Looks a jobset up by its fully-qualified name instead of by id. The code mapping is the same
     * as the id lookup.
     */
    @Get("/get-by-name")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get jobset by fully-qualified name", description = "Return jobset for supplied jobset fully-qualified name",
            responses = [
                ApiResponse(responseCode = "200", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid jobset name"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Jobset not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ])
    open fun getJobsetByName(@QueryValue @NotBlank sessionId: String, @QueryValue @NotBlank fqnJobset: String): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val (rc, jobsets) = service.getByName(session.publisherBean, fqnJobset)
        return when (rc) {
            -6 -> accessDenied("Publisher does not have sufficient rights to jobset")
            -5 -> notFound("Jobset id not found", rc)
            0 -> HttpResponse.ok(jobsets)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Creates a jobset from the JSON body. Like every modifying endpoint below, it checks the
     * session first and the license second, so an unknown session gets sessionNotFound even on a
     * personal license.
     */
    @Post("/insert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Insert jobset", description = "Insert jobset into supplied project id",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Project id not found")
            ])
    open fun insertJobset(@QueryValue @NotBlank sessionId: String,
                            @Body @Schema(implementation = CreateJobsetDTO::class, description = "Group properties")
                            dto: CreateJobsetDTO): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // When personalBlock returns a response, the non-local return in let sends it as the
        // handler's result. When it returns null, execution continues to the service call.
        personalBlock()?.let { return it }

        // The service's second value is not used in building the response.
        val (rc, data) = service.insert(session.publisherBean, dto)
        return when (rc) {
            -5 -> notFound("Project not found", rc)
            -6 -> accessDenied("Publisher does not have create right on project")
            // Success yields 204 with an empty body, so callers learn nothing about the created
            // jobset from this response.
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Moves a jobset to another project, identified by the jobsetId and dstProjectId query values.
     * No request body is read.
     */
    @Put("/move-to-project")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Move jobset to project",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "207", description = "Partial success but there were errors generated"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Jobset id not found")
            ])
    open fun moveJobset(@QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) jobsetId: Int,
                          @QueryValue @Min(1) dstProjectId: Int): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        personalBlock()?.let { return it }

        // This service method returns only a code, not a pair. A -5 or -6 here can come from
        // either the jobset or the destination project, and the response does not say which.
        val rc = service.move(session.publisherBean, jobsetId, dstProjectId)
        return when (rc) {
            -5 -> notFound("Jobset or project not found", rc)
            -6 -> accessDenied("Publisher does not have update right on jobset or create right on project")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Copies a jobset into the destination project and reports success as 204.
     */
    @Post("/copy-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Make a copy of jobset into supplied project",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid jobset or project id"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Jobset not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ])
    open fun copyJobset(@QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) jobsetId: Int,
                          @QueryValue @Min(1) dstProjectId: Int): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        personalBlock()?.let { return it }

        // The copy is done by the service using the session publisher's rights. The only outcomes
        // the handler distinguishes are the codes mapped below.
        val rc = service.copy(session.publisherBean, jobsetId, dstProjectId)
        return when (rc) {
            -5 -> notFound("Job or jobset id not found", rc)
            -6 -> accessDenied("Publisher does not have read access to job or create access to jobset")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Applies the changes in the JSON body to an existing jobset. The jobset is identified by data
     * inside the body rather than by a query value.
     */
    @Post("/update")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Update jobset", description = "Update jobset",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Jobset or project not found")
            ])
    open fun updateJobset(@QueryValue @NotBlank sessionId: String,
                          @Body @Schema(implementation = UpdateJobsetDTO::class, description = "Group properties")
                          dto: UpdateJobsetDTO): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        personalBlock()?.let { return it }

        // The whole dto is handed to the service, so any field-level checks beyond what the
        // framework validates happen there.
        val rc = service.update(session.publisherBean, dto)
        return when (rc) {
            -5 -> notFound("Jobset or project not found", rc)
            -6 -> accessDenied("Publisher does not have update right on jobset")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Deletes a jobset by id after the session and license checks, returning 204 when the service
     * reports 0.
     */
    @Delete("/delete-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Delete jobset",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid jobset id"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Jobset not found")
            ])
    open fun deleteJobset(@QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) jobsetId: Int): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        personalBlock()?.let { return it }

        // Failures other than -5 and -6 reach getErrorResponse with the raw service code, as in
        // the other handlers.
        val rc = service.delete(session.publisherBean, jobsetId)
        return when (rc) {
            -5 -> notFound("Job or jobset id not found", rc)
            -6 -> accessDenied("Publisher does not have delete right on jobset")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(rc)
        }
    }
}
