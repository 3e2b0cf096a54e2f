/*
 * Provides HTTP endpoints for submitting, listing, polling, cancelling and validating ad-hoc tasks
 * and jobs, all served under the configured REST root plus "/oneshot". Every handler first looks
 * up the sessionId query value through SessionManager and returns the session-not-found response
 * when no session matches. Otherwise it passes that session's publisherBean to OneshotService and
 * turns the integer return code into an HTTP response. Code 0 means success, a few negative codes
 * get their own responses, and every other code goes to getErrorResponse. The runId returned by
 * run-task or run-job is the value that status and cancel later take as their runId query value.
 */
package com.evvabex.intouch.rest.controllers.automation

import com.evvabex.intouch.common.dto.OneshotJobDTO
import com.evvabex.intouch.common.dto.OneshotRunTaskDTO
import com.evvabex.intouch.common.dto.OneshotStatusDTO
import com.evvabex.intouch.common.dto.OneshotValidationDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.automation.OneshotService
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
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.media.Schema
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.NotBlank

@Validated
@Controller("\${rest.root:/api}/oneshot")
@Tag(name = "Oneshot REST calls")
class OneshotController @Inject constructor(
    private val service: OneshotService
) {
    @Post("/run-task")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Run a single ephemeral task",
        description = "Execute an ad-hoc task without persisting it to the database. Returns a runId for status polling.",
        responses = [
            ApiResponse(description = "Task submitted, returns runId", responseCode = "200"),
            ApiResponse(description = "Invalid task definition", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Server is not accepting work", responseCode = "403")
        ]
    )
    /**
     * Return code -1 becomes a 400 with an "Invalid task definition" message, and -28 goes to
     * accessDenied; every other nonzero code is left to getErrorResponse.
     */
    fun runTask(
        @QueryValue @NotBlank sessionId: String,
        @Body @Schema(implementation = OneshotRunTaskDTO::class, description = "Task definition") dto: OneshotRunTaskDTO
    ): HttpResponse<Any> {
        // The Elvis return stops the request at this point, so the service is only reached with a
        // resolved session.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The service returns a pair of return code and runId. Only the 0 branch reads runId, and
        // it wraps the value in a one-key JSON object such as {"runId": "<id>"}.
        val (rc, runId) = service.runTask(session.publisherBean, dto)
        return when (rc) {
            0 -> HttpResponse.ok(mapOf("runId" to runId))
            -1 -> HttpResponse.badRequest(mapOf("error" to "Invalid task definition"))
            -28 -> accessDenied("Server is not accepting work")
            else -> getErrorResponse(rc)
        }
    }

    @Post("/run-job")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Run an ephemeral job with multiple tasks",
        description = "Execute a sequence of ad-hoc tasks without persisting them. Returns a runId for status polling.",
        responses = [
            ApiResponse(description = "Job submitted, returns runId", responseCode = "200"),
            ApiResponse(description = "Invalid job definition", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Server is not accepting work", responseCode = "403")
        ]
    )
    /**
     * Works the same way as runTask but takes an OneshotJobDTO and calls service.runJob, and it
     * maps the same two special codes, -1 and -28.
     */
    fun runJob(
        @QueryValue @NotBlank sessionId: String,
        @Body @Schema(implementation = OneshotJobDTO::class, description = "Job definition") dto: OneshotJobDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, runId) = service.runJob(session.publisherBean, dto)
        return when (rc) {
            0 -> HttpResponse.ok(mapOf("runId" to runId))
            -1 -> HttpResponse.badRequest(mapOf("error" to "Invalid job definition"))
            -28 -> accessDenied("Server is not accepting work")
            else -> getErrorResponse(rc)
        }
    }

    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List all oneshot executions",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * No return code other than 0 gets special handling here, and a successful call sends the
     * service's items back as the response body unchanged.
     */
    fun list(
        @QueryValue @NotBlank sessionId: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, items) = service.list(session.publisherBean)
        return if (rc == 0) {
            HttpResponse.ok(items)
        } else {
            getErrorResponse(rc)
        }
    }

    @Get("/status")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get status of a oneshot execution",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Run not found", responseCode = "404")
        ]
    )
    /**
     * Code -5 is sent to notFound together with the code and a message that includes the requested
     * runId.
     */
    fun status(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank runId: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, dto) = service.status(session.publisherBean, runId)
        return when (rc) {
            0 -> HttpResponse.ok(dto)
            -5 -> notFound("Run not found: $runId", rc)
            else -> getErrorResponse(rc)
        }
    }

    @Delete("/cancel")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Cancel a running oneshot execution",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Run not found or already completed", responseCode = "404")
        ]
    )
    /**
     * Unlike the other service calls, cancel returns a plain code with no payload, so success is
     * answered with 204 No Content. Code -5 covers a run that is unknown and one that has already
     * finished, which the caller can't tell apart.
     */
    fun cancel(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank runId: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val rc = service.cancel(session.publisherBean, runId)
        return when (rc) {
            0 -> HttpResponse.noContent()
            -5 -> notFound("Run not found or already completed: $runId", rc)
            else -> getErrorResponse(rc)
        }
    }

    @Post("/validate")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Validate oneshot task definitions",
        description = "Validate task definitions without executing them. Checks task types, connections, and JSON.",
        responses = [
            ApiResponse(description = "Validation result", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Takes the same OneshotJobDTO body as run-job, so a definition can be checked in the exact
     * form that would later be submitted there. When the code is 0, the service's validation
     * object is returned as the body as it is.
     */
    fun validate(
        @QueryValue @NotBlank sessionId: String,
        @Body @Schema(implementation = OneshotJobDTO::class, description = "Job definition to validate") dto: OneshotJobDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, validation) = service.validate(session.publisherBean, dto)
        return if (rc == 0) {
            HttpResponse.ok(validation)
        } else {
            getErrorResponse(rc)
        }
    }
}
