/*
 * Serves YAML job files over HTTP. The files can be listed, read, validated, installed, updated,
 * renamed, deleted, run, converted and exported, and they can be linked to or unlinked from
 * automation stubs. Every handler first looks up the session from the `sessionId` query value and
 * returns `sessionNotFound()` when the lookup yields null. It then delegates to the injected
 * `YamlJobService`, which returns a numeric code, usually paired with a payload. The handler turns
 * that code into a status: 0 is success, -5 is 404, -1 is 400 where handled, -20 is 409 on rename,
 * and other codes go to `getErrorResponse` or a 400, depending on the endpoint. The controller
 * holds no state of its own besides the service.
 */
package com.evvabex.intouch.rest.controllers.yamljob

import com.evvabex.intouch.common.dto.ExportRequestDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.yamljob.YamlJobService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.HttpStatus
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
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.NotBlank

@Validated
@Controller("\${rest.root:/api}/yaml-job")
@Tag(name = "YAML Job REST calls")
open class YamlJobController @Inject constructor(
    private val service: YamlJobService
) {

    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List all YAML jobs",
        responses = [
            ApiResponse(description = "List of YAML jobs", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Returns the service's job list unchanged on code 0. Any other code goes through
     * `getErrorResponse`, so this endpoint has no not-found case of its own.
     */
    fun listJobs(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        // Only the presence of a session matters here; the session object itself is discarded, and
        // no privilege check follows.
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, data) = service.listJobs()
        return if (rc == 0) HttpResponse.ok(data) else getErrorResponse(rc)
    }

    @Get("/get")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get YAML job definition by name",
        responses = [
            ApiResponse(description = "Job definition", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Job not found", responseCode = "404")
        ]
    )
    /**
     * Fetches one job definition by name. Code -5 becomes a 404 whose message quotes the requested
     * name; any code other than 0 or -5 is handed to `getErrorResponse`.
     */
    fun getJob(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, data) = service.getJob(name)
        return when (rc) {
            0 -> HttpResponse.ok(data)
            -5 -> notFound("YAML job '$name' not found")
            else -> getErrorResponse(rc)
        }
    }

    @Post("/validate")
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Validate a YAML job definition",
        description = "Parses and validates the YAML job content. Checks tools, connections, and dependency graph.",
        responses = [
            ApiResponse(description = "Validation result", responseCode = "200"),
            ApiResponse(description = "Invalid YAML", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Takes the YAML as a raw byte body so the text can be decoded explicitly. Any nonzero code
     * from validation returns 400 with the service's result as the body, so callers get the
     * validation details either way.
     */
    fun validateJob(
        @QueryValue @NotBlank sessionId: String,
        @Body bytes: ByteArray
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Decoding with a fixed UTF-8 charset means the result does not depend on any charset
        // named in the request's Content-Type header.
        val content = String(bytes, Charsets.UTF_8)
        val (rc, result) = service.validateJob(content)
        return if (rc == 0) HttpResponse.ok(result) else HttpResponse.badRequest(result)
    }

    @Post("/install")
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Install a YAML job from YAML content",
        description = "Parses, validates, and installs the YAML job. Saves to jobs/yaml/{name}.yaml.",
        responses = [
            ApiResponse(description = "Job installed", responseCode = "200"),
            ApiResponse(description = "Invalid YAML or validation failed", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Same byte-to-UTF-8 path as validation, but the service also installs the job. Any nonzero
     * code, not only parse failures, is reported as 400 carrying the service's result.
     */
    fun installJob(
        @QueryValue @NotBlank sessionId: String,
        @Body bytes: ByteArray
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val content = String(bytes, Charsets.UTF_8)
        val (rc, result) = service.installJob(content)
        return if (rc == 0) HttpResponse.ok(result) else HttpResponse.badRequest(result)
    }

    @Delete("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Delete a YAML job by name",
        responses = [
            ApiResponse(description = "Job deleted", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Job not found", responseCode = "404")
        ]
    )
    /**
     * Removes a job by name. Success is a 204 with no body, -5 becomes a 404 naming the job, and
     * other codes go through `getErrorResponse`.
     */
    fun deleteJob(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // `removeJob` returns only a code and no payload, so unlike most handlers there is no pair
        // to destructure.
        val rc = service.removeJob(name)
        return when (rc) {
            0 -> HttpResponse.noContent()
            -5 -> notFound("YAML job '$name' not found")
            else -> getErrorResponse(rc)
        }
    }

    @Get("/dependencies")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List everything that will be cascade-deleted with a Job File",
        description = "Returns the linked stub (if any) plus its attached schedules, trigger files, AI triggers, " +
            "subscriptions, and content count. Informational only — Job File deletion always cascades these and " +
            "never fails on dependencies.",
        responses = [
            ApiResponse(description = "Dependency inventory", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Job File not found", responseCode = "404")
        ]
    )
    /**
     * Read-only inventory of what is attached to a Job File. The code mapping matches `getJob`,
     * but the 404 message says "Job File" rather than "YAML job".
     */
    fun getDependencies(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, data) = service.getDependencies(name)
        return when (rc) {
            0 -> HttpResponse.ok(data)
            -5 -> notFound("Job File '$name' not found")
            else -> getErrorResponse(rc)
        }
    }

    @Post("/run")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Run a YAML job immediately",
        description = "Executes a YAML job synchronously and returns the result with all published properties.",
        responses = [
            ApiResponse(description = "Job execution result", responseCode = "200"),
            ApiResponse(description = "Job failed", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Job not found", responseCode = "404")
        ]
    )
    /**
     * Runs the named job through the service and waits for the result. Only code 0 gives 200;
     * every other code, including one the service might use for a missing job, is sent as 400 with
     * the service's result as the body.
     */
    fun runJob(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.runJob(name)
        return if (rc == 0) HttpResponse.ok(result) else HttpResponse.badRequest(result)
    }

    @Post("/convert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Convert a YAML job to a first-class InTouch job",
        description = "Creates a database job from the YAML job definition (project, jobset, job, tasks). Deletes the YAML job after successful conversion.",
        responses = [
            ApiResponse(description = "Job converted", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "YAML job not found", responseCode = "404")
        ]
    )
    /**
     * Both `projectName` and `jobsetName` default to an empty string when omitted, so the service
     * always receives non-null strings. Deciding what an empty value means is left to
     * `convertToJob`.
     */
    fun convertJob(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank name: String,
        @QueryValue(defaultValue = "") projectName: String,
        @QueryValue(defaultValue = "") jobsetName: String
    ): HttpResponse<Any> {
        // The session is kept here, unlike most handlers, because its `publisherBean` is passed to
        // the service as the acting user for the conversion.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.convertToJob(session.publisherBean, name, projectName, jobsetName)
        // Apart from -5, failures become 400 with the service's result rather than going through
        // `getErrorResponse`, so the caller sees whatever details the service returned.
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -5 -> notFound("YAML job '$name' not found")
            else -> HttpResponse.badRequest(result)
        }
    }

    @Post("/link-stub")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Link a Job File to a bis_job stub (State 1 → State 2)",
        description = "Creates a bis_job stub row for the Job File and syncs subscriptions, schedules, " +
            "trigger files, AI triggers, and content from the YAML. Required before a Job File can be " +
            "scheduled, trigger-fired, or AI-triggered. Idempotent: re-syncs if a stub already exists.",
        responses = [
            ApiResponse(description = "Stub linked", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Job File not found", responseCode = "404")
        ]
    )
    /**
     * Creates or re-syncs the stub for one Job File. The 404 for -5 names the Job File, and other
     * nonzero codes go through `getErrorResponse`.
     */
    fun linkStub(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.linkStub(name)
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -5 -> notFound("Job File '$name' not found")
            else -> getErrorResponse(rc)
        }
    }

    @Post("/enable-automation")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Bulk enable automation for Job Files",
        description = "For each Job File name in the request body, create a stub (or re-enable a previously-disabled one) " +
            "and sync automation entities from the YAML. Idempotent — safe to call repeatedly.",
        responses = [
            ApiResponse(description = "Per-name result: ok[], notFound[], failed[]", responseCode = "200"),
            ApiResponse(description = "Empty or missing names", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Takes the Job File names as a bare JSON array in the body. Code -1 from the service, which
     * is how it signals a bad request such as an empty list, becomes 400 with the service's
     * result; other nonzero codes go through `getErrorResponse`.
     */
    fun enableAutomation(
        @QueryValue @NotBlank sessionId: String,
        @Body names: List<String>
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.enableAutomation(names)
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -1 -> HttpResponse.badRequest(result)
            else -> getErrorResponse(rc)
        }
    }

    @Post("/disable-automation")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Bulk disable automation for Job Files",
        description = "For each Job File name, rename the linked stub to __disabled__{name} and set enabled=false. " +
            "Schedules/subscriptions/content attached to the stub are preserved; nothing fires until re-enabled.",
        responses = [
            ApiResponse(description = "Per-name result: ok[], notFound[], failed[]", responseCode = "200"),
            ApiResponse(description = "Empty or missing names", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Mirrors `enableAutomation`: the body is a bare JSON array of names, the reply is the
     * service's per-name result on 0 and a 400 on -1, and other codes go through
     * `getErrorResponse`.
     */
    fun disableAutomation(
        @QueryValue @NotBlank sessionId: String,
        @Body names: List<String>
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.disableAutomation(names)
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -1 -> HttpResponse.badRequest(result)
            else -> getErrorResponse(rc)
        }
    }

    @Post("/delete-many")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Bulk delete Job Files",
        description = "For each name in the request body: deletes the disk file AND the linked stub (if any). " +
            "Returns per-name result: ok[], notFound[], failed[].",
        responses = [
            ApiResponse(description = "Per-name result", responseCode = "200"),
            ApiResponse(description = "Empty or missing names", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    fun deleteMany(
        @QueryValue @NotBlank sessionId: String,
        @Body("names") names: List<String>
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.deleteManyJobs(names)
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -1 -> HttpResponse.badRequest(result)
            else -> getErrorResponse(rc)
        }
    }

    @Post("/unlink-stub-many")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Bulk unlink stubs for Job Files",
        description = "For each name in the request body: deletes the linked stub (State 2 → State 1) but " +
            "preserves the YAML file on disk. Returns per-name result: ok[], notFound[], failed[].",
        responses = [
            ApiResponse(description = "Per-name result", responseCode = "200"),
            ApiResponse(description = "Empty or missing names", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Bulk version of `unlinkStub`. The body is a bare JSON array of names, and the result and
     * code mapping match the other bulk endpoints, with -1 giving 400.
     */
    fun unlinkStubMany(
        @QueryValue @NotBlank sessionId: String,
        @Body names: List<String>
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.unlinkStubMany(names)
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -1 -> HttpResponse.badRequest(result)
            else -> getErrorResponse(rc)
        }
    }

    @Delete("/unlink-stub")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Unlink a Job File from its bis_job stub (State 2 → State 1)",
        description = "Deletes the bis_job stub row and its attached automation (schedules, trigger-file " +
            "links, AI-trigger links, subscriptions, content). **The YAML file on disk is preserved** " +
            "and can still be run ad-hoc.",
        responses = [
            ApiResponse(description = "Stub unlinked", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "No stub linked to this Job File", responseCode = "404")
        ]
    )
    /**
     * Removes the stub for one Job File. Here -5 means no stub is linked, not that the file is
     * missing, and the 404 message says so.
     */
    fun unlinkStub(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.unlinkStub(name)
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -5 -> notFound("No stub linked to Job File '$name'")
            else -> getErrorResponse(rc)
        }
    }

    @Put("/rename")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Rename a Job File",
        description = "Renames the YAML file on disk, rewrites the name field inside it, renames its README, updates the in-memory registry, and if a stub is linked updates its name + yaml_job_name fields.",
        responses = [
            ApiResponse(description = "Renamed", responseCode = "200"),
            ApiResponse(description = "Invalid new name", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Job File not found", responseCode = "404"),
            ApiResponse(description = "Target name already exists", responseCode = "409")
        ]
    )
    /**
     * Both the old and new names must be non-blank. Checks on the new name and on collisions
     * happen in the service, which reports them through the codes mapped below.
     */
    fun renameJob(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank oldName: String,
        @QueryValue @NotBlank newName: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.renameJob(oldName, newName)
        // Code -20 is reserved for a target name that already exists and becomes 409 with the
        // service's result as the body. Code -1 means an invalid new name. For example, renaming
        // "a" to an existing "b" yields -20 and so 409.
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -5 -> notFound("Job File '$oldName' not found")
            -20 -> HttpResponse.status<Any>(HttpStatus.CONFLICT).body(result)
            -1 -> HttpResponse.badRequest(result)
            else -> getErrorResponse(rc)
        }
    }

    @Get("/source")
    @Produces(MediaType.TEXT_PLAIN + ";charset=UTF-8")
    @Operation(
        summary = "Get raw YAML source of a job",
        description = "Returns the raw YAML text of an installed job file.",
        responses = [
            ApiResponse(description = "YAML source text", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Job not found", responseCode = "404")
        ]
    )
    /**
     * Returns the stored YAML text as it is, not a parsed structure. That is why this endpoint
     * produces plain text instead of JSON.
     */
    fun getSource(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, yamlSource) = service.getJobSource(name)
        return when (rc) {
            // The content type is set again on the response itself so the UTF-8 charset is sent
            // with the text body.
            0 -> HttpResponse.ok<Any>(yamlSource)
                .contentType("text/plain;charset=UTF-8")
            -5 -> notFound("YAML job '$name' not found")
            else -> getErrorResponse(rc)
        }
    }

    @Put("/update")
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Update an existing YAML job",
        description = "Validates the YAML, verifies the job already exists, overwrites the file, and reloads.",
        responses = [
            ApiResponse(description = "Job updated", responseCode = "200"),
            ApiResponse(description = "Invalid YAML or validation failed", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Job not found (use install for new jobs)", responseCode = "404")
        ]
    )
    /**
     * Overwrites an existing job from a UTF-8 decoded body. Code -5 means the job is not installed
     * yet, and all other nonzero codes become 400 with the service's result.
     */
    fun updateJob(
        @QueryValue @NotBlank sessionId: String,
        @Body bytes: ByteArray
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val content = String(bytes, Charsets.UTF_8)
        val (rc, result) = service.updateJob(content)
        // On -5 the 404 message is taken from the result's `error` entry when the result and that
        // entry are present. Otherwise it falls back to "Job not found".
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -5 -> notFound(result?.get("error")?.toString() ?: "Job not found")
            else -> HttpResponse.badRequest(result)
        }
    }

    @Post("/reload")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Reload all YAML jobs from disk",
        responses = [
            ApiResponse(description = "Jobs reloaded", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Asks the service to reload jobs from disk. On code 0 it returns a fixed confirmation message
     * instead of any service payload, since the service returns only a code.
     */
    fun reloadJobs(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val rc = service.reloadJobs()
        return if (rc == 0) {
            HttpResponse.ok(mapOf("message" to "YAML jobs reloaded"))
        } else {
            getErrorResponse(rc)
        }
    }

    @Post("/export")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Export installed YAML jobs to the server filesystem",
        description = "Writes each named YAML job as <outputPath>/<name>.yaml. " +
            "If `names` is empty, exports every installed YAML job. " +
            "Root admin only. Returns { written, skipped, errors, outputPath }.",
        responses = [
            ApiResponse(description = "Export summary", responseCode = "200"),
            ApiResponse(description = "Invalid outputPath", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Access denied — root admin required", responseCode = "403")
        ]
    )
    /**
     * Writes jobs to the server's filesystem. It is the only handler here that checks privileges
     * beyond having a session.
     */
    fun exportJobs(
        @QueryValue @NotBlank sessionId: String,
        @Body request: ExportRequestDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The root-admin check runs before the service is called, so a non-admin session never
        // reaches the export and gets the `accessDenied` response instead.
        if (!session.publisherBean.isRootAdmin) {
            return accessDenied("Root admin privileges required to export")
        }
        // The names, output path and overwrite flag are taken from the request DTO and passed on
        // unchanged. Whether an empty name list means every job is decided by the service.
        val (rc, result) = service.exportJobs(request.names, request.outputPath, request.overwrite)
        // Code -1 is how the service reports a bad output path and becomes 400 with the service's
        // result. Other nonzero codes go through `getErrorResponse`.
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -1 -> {
                HttpResponse.badRequest(result)
            }
            else -> getErrorResponse(rc)
        }
    }
}
