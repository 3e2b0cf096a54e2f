/*
 * Serves skill management over HTTP: listing, reading, installing, updating, testing, running,
 * converting, deleting and exporting local skills, plus searching, installing and converting
 * skills from the hub registry. Each handler first looks up the sessionId in SessionManager and
 * returns early when no session exists. It then delegates to the injected SkillService and turns
 * the service's return code into an HTTP response. Most service calls return a code paired with a
 * payload, deleteSkill returns a bare code, and deleteMany, usages and bulk-install status return
 * a payload with no code. The controller holds no state of its own, and export alone adds a
 * root-admin check after the session lookup.
 */
package com.evvabex.intouch.rest.controllers.skill

import com.evvabex.intouch.common.dto.ExportRequestDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.skill.SkillService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.conflict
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
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.NotBlank

// Service return codes: 0 ok, -1 invalid input, -5 not found, -20 already exists, -30 still referenced by tasks.
@Validated
@Controller("\${rest.root:/api}/skill")
@Tag(name = "Skill REST calls")
class SkillController @Inject constructor(private val service: SkillService) {

    /**
     * Only two outcomes are distinguished here: code 0 returns the skill list, and every other
     * code goes to getErrorResponse, so listing has no not-found branch.
     */
    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "List all installed skills")
    fun listSkills(@NotBlank @QueryValue sessionId: String): HttpResponse<Any> {
        // The session object is discarded, so this is only an existence check; any valid session
        // may list skills, and no per-user filtering happens in this handler.
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Destructuring needs the service result to expose component1 and component2, for example
        // a Pair; here the pair is the code and the list.
        val (rc, skills) = service.listSkills()
        return if (rc == 0) HttpResponse.ok(skills) else getErrorResponse(rc)
    }

    @Get("/get")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get a skill by name")
    fun getSkill(
        @NotBlank @QueryValue sessionId: String,
        @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, skill) = service.getSkill(name)
        // Only -5 gets a skill-specific message; any other non-zero code, including -1, falls
        // through to the generic getErrorResponse mapping.
        return when (rc) {
            0 -> HttpResponse.ok(skill)
            -5 -> notFound("Skill '$name' not found")
            else -> getErrorResponse(rc)
        }
    }

    @Post("/install")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Install a skill from SKILL.md content",
        description = "Upload the raw SKILL.md content to install a new skill.")
    /**
     * The skill name is not a parameter; the service reads it from the raw content in the body, so
     * a name clash shows up as -20 after parsing.
     */
    fun installSkill(
        @NotBlank @QueryValue sessionId: String,
        @Body request: InstallSkillRequest
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.installSkill(request.content)
        // Both -1 and -20 become 400 Bad Request and differ only in the error text; a duplicate
        // install is not reported through conflict() the way a referenced delete is.
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -1 -> HttpResponse.badRequest(mapOf("error" to "Invalid SKILL.md content"))
            -20 -> HttpResponse.badRequest(mapOf("error" to "Skill already exists"))
            else -> getErrorResponse(rc)
        }
    }

    @Put("/update")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Update an existing skill",
        description = "Replace the SKILL.md content of an existing skill. The skill name in the content must match an installed skill.")
    /**
     * This reuses InstallSkillRequest, so the body shape matches install; the target skill is
     * found by the name inside the content, not by a query value.
     */
    fun updateSkill(
        @NotBlank @QueryValue sessionId: String,
        @Body request: InstallSkillRequest
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.updateSkill(request.content)
        // There is no -20 branch here. An update whose content names an uninstalled skill yields
        // -5 and a not-found telling the caller to install first.
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -1 -> HttpResponse.badRequest(mapOf("error" to "Invalid SKILL.md content"))
            -5 -> notFound("Skill not found — install it first")
            else -> getErrorResponse(rc)
        }
    }

    @Post("/test")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Test a skill without installing",
        description = "Validates SKILL.md content, checks required env vars and binaries, and " +
                "optionally runs the skill — all without saving to disk."
    )
    /**
     * The body's input and dryRun are passed through unchanged, so whether the skill actually runs
     * is decided by the service from dryRun.
     */
    fun testSkill(
        @NotBlank @QueryValue sessionId: String,
        @Body request: TestSkillRequest
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.testSkill(request.content, request.input, request.dryRun)
        // On -1 the service's own payload, such as validation details, is returned when it is
        // non-null, and the generic message is used only when it is null. Other failures also
        // forward the payload to getErrorResponse.
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -1 -> HttpResponse.badRequest(result ?: mapOf("error" to "Invalid SKILL.md content"))
            else -> getErrorResponse(rc, result)
        }
    }

    @Get("/source")
    @Produces("text/plain;charset=UTF-8")
    @Operation(summary = "Get the raw SKILL.md content for a skill",
        description = "Returns the raw markdown source of an installed skill.")
    /**
     * This is the only handler declaring a text/plain response, so clients receive raw markdown
     * rather than a JSON-encoded string.
     */
    fun getSkillSource(
        @NotBlank @QueryValue sessionId: String,
        @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, content) = service.getSkillSource(name)
        return when (rc) {
            // The explicit <Any> type argument makes ok() produce HttpResponse<Any> to match the
            // return type, and contentType is set on the response in addition to the @Produces
            // annotation.
            0 -> HttpResponse.ok<Any>(content).contentType("text/plain;charset=UTF-8")
            -5 -> notFound("Skill '$name' not found")
            else -> getErrorResponse(rc)
        }
    }

    @Delete("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Delete a skill by name",
        description = "Refuses with 409 if any task references this skill. Call /usages first " +
                "to see the offending jobs and edit them before retrying.",
        responses = [
            ApiResponse(responseCode = "200", description = "Skill deleted"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "404", description = "Skill not found"),
            ApiResponse(responseCode = "409", description = "Skill is still referenced by one or more tasks")
        ]
    )
    /**
     * This is a single-name delete; for several names use deleteMany, which reports per-name
     * outcomes instead of failing the whole call.
     */
    fun deleteSkill(
        @NotBlank @QueryValue sessionId: String,
        @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Binding rc inside when lets the -30 branch pass the code on to conflict(), which the 409
        // response declared in the annotation relies on.
        return when (val rc = service.deleteSkill(name)) {
            0 -> HttpResponse.ok(mapOf("message" to "Skill '$name' deleted"))
            -5 -> notFound("Skill '$name' not found")
            -30 -> conflict("Skill '$name' is still referenced by one or more tasks — list them via /usages and remove or re-point them first", rc)
            else -> getErrorResponse(rc)
        }
    }

    @Post("/delete-many")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Bulk delete skills by name",
        description = "Body: JSON array of skill names. Per-name idempotent. Returns a breakdown " +
                "of `ok` / `notFound` / `inUse` (with taskCount) / `failed`. Skills that are " +
                "still referenced by any task land in `inUse` and are NOT deleted.",
        responses = [
            ApiResponse(responseCode = "200", description = "Per-name breakdown"),
            ApiResponse(responseCode = "401", description = "Session not found")
        ]
    )
    /**
     * No return code is inspected, so once the session exists the response is always 200 with
     * whatever breakdown the service builds. An empty list is passed straight through.
     */
    fun deleteMany(
        @NotBlank @QueryValue sessionId: String,
        @Body names: List<String>
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.deleteMany(names))
    }

    @Get("/usages")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List jobs that reference a skill",
        description = "Returns every bis_job whose bis_task references the skill via the " +
                "openclaw or intouch-skill task type (skill name lives inside `task.json.skillName`). " +
                "Used by the UI to show which jobs must be edited before the skill can be deleted.",
        responses = [
            ApiResponse(responseCode = "200", description = "List of referencing jobs (possibly empty)"),
            ApiResponse(responseCode = "401", description = "Session not found")
        ]
    )
    /**
     * Like deleteMany, this wraps the service result in 200 without checking any code, so an
     * unknown skill name produces whatever the service returns for it.
     */
    fun skillUsages(
        @NotBlank @QueryValue sessionId: String,
        @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.getSkillUsages(name))
    }

    @Post("/run")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Run a skill",
        description = "Execute a skill by name with optional input. The skill instructions are sent to the AI assistant."
    )
    /**
     * The skill name comes from the request body rather than the query, and not-found messages
     * quote request.name.
     */
    fun runSkill(
        @NotBlank @QueryValue sessionId: String,
        @Body request: RunSkillRequest
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // This is the only call that forwards sessionId to the service; every other handler uses
        // the session solely for the existence check.
        val (rc, result) = service.runSkill(request.name, request.input, sessionId)
        // The -5 and -1 codes are distinct, so branch order does not matter. As in testSkill, a -1
        // payload from the service takes priority over the generic text.
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -5 -> notFound("Skill '${request.name}' not found")
            -1 -> HttpResponse.badRequest(result ?: mapOf("error" to "Bad parameters"))
            else -> getErrorResponse(rc, result)
        }
    }

    @Post("/convert")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Convert an installed OpenClaw skill to an InTouch YAML job",
        description = "Analyzes the skill's SKILL.md and produces a YAML job definition using native InTouch tools. " +
                "Returns the YAML job content, required credentials/runtime environments, and any warnings."
    )
    /**
     * Only the name is sent; the service loads the installed skill itself, so a skill that is not
     * installed yields -5.
     */
    fun convertSkill(
        @NotBlank @QueryValue sessionId: String,
        @Body request: ConvertSkillRequest
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, result) = service.convertSkill(request.name)
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -5 -> notFound("Skill '${request.name}' not found")
            -1 -> HttpResponse.badRequest(result ?: mapOf("error" to "Bad parameters"))
            else -> getErrorResponse(rc, result)
        }
    }

    @Get("/hub/search")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Search ClawHub for skills",
        description = "Search the ClawHub skill registry by keyword or natural language query.")
    fun searchHub(
        @NotBlank @QueryValue sessionId: String,
        @NotBlank @QueryValue query: String
    ): HttpResponse<Any> {
        // The free-text query is passed unchanged to the service, and any non-zero code goes to
        // getErrorResponse without the service payload.
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, results) = service.searchHub(query)
        return if (rc == 0) HttpResponse.ok(results) else getErrorResponse(rc)
    }

    @Get("/hub/get")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get skill details from ClawHub",
        description = "Get metadata for a skill on ClawHub by its slug.")
    fun getHubSkill(
        @NotBlank @QueryValue sessionId: String,
        @NotBlank @QueryValue slug: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Unlike searchHub, a failed lookup forwards the service payload to getErrorResponse, so
        // hub error details can reach the client.
        val (rc, result) = service.getHubSkill(slug)
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -5 -> notFound("Skill '$slug' not found on ClawHub")
            else -> getErrorResponse(rc, result)
        }
    }

    @Post("/hub/install")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Install a skill from ClawHub",
        description = "Download and install a skill directly from ClawHub by its slug.")
    fun installFromHub(
        @NotBlank @QueryValue sessionId: String,
        @Body request: HubInstallRequest
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // version is passed through as given; the request type decides whether it may be omitted.
        val (rc, result) = service.installFromHub(request.slug, request.version)
        // An existing install (-20) becomes 400 Bad Request with its own message, the same mapping
        // installSkill uses.
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -1 -> HttpResponse.badRequest(mapOf("error" to "Invalid skill slug"))
            -5 -> notFound("Skill '${request.slug}' not found on ClawHub")
            -20 -> HttpResponse.badRequest(mapOf("error" to "Skill already installed"))
            else -> getErrorResponse(rc)
        }
    }

    @Post("/hub/install-all")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Install all skills from ClawHub",
        description = "Pages through the entire ClawHub registry and installs every skill that isn't already installed. Runs in the background. Poll /hub/install-all/status for progress.")
    /**
     * This call starts the bulk job and returns right away with the service's immediate result.
     * Progress is read through bulkInstallStatus, so callers poll that endpoint after this one
     * succeeds.
     */
    fun bulkInstallFromHub(
        @NotBlank @QueryValue sessionId: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // A non-zero code, for example when the service refuses to start, is mapped by
        // getErrorResponse without the service payload.
        val (rc, result) = service.bulkInstallFromHub()
        return if (rc == 0) HttpResponse.ok(result) else getErrorResponse(rc)
    }

    @Get("/hub/install-all/status")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get bulk install progress",
        description = "Returns the status of the background bulk install from ClawHub.")
    /**
     * This always returns 200 with the service's status object whenever the session exists,
     * including when no bulk install has been started.
     */
    fun bulkInstallStatus(
        @NotBlank @QueryValue sessionId: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The status is read fresh from the service on each call, and the controller caches
        // nothing between polls.
        return HttpResponse.ok(service.getBulkInstallStatus())
    }

    @Post("/hub/convert")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Convert a ClawHub skill to an InTouch YAML job",
        description = "Fetches the skill from ClawHub and converts it directly to an InTouch YAML job definition " +
                "without installing it as an OpenClaw skill."
    )
    /**
     * Unlike /install, this handler installs nothing locally; the service fetches by slug and
     * version and converts the result.
     */
    fun convertFromHub(
        @NotBlank @QueryValue sessionId: String,
        @Body request: HubConvertRequest
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The branches match convertSkill, so hub-sourced and local conversions report errors to
        // the client in the same way.
        val (rc, result) = service.convertFromHub(request.slug, request.version)
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -5 -> notFound("Skill '${request.slug}' not found on ClawHub")
            -1 -> HttpResponse.badRequest(result ?: mapOf("error" to "Bad parameters"))
            else -> getErrorResponse(rc, result)
        }
    }

    @Post("/export")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Export installed skills to the server filesystem",
        description = "Writes each named skill to <outputPath>/<name>/ with SKILL.md and all sidecar files. " +
                "If `names` is empty, exports every installed skill. Root admin only. " +
                "Returns { written, skipped, errors, outputPath }.",
        responses = [
            ApiResponse(responseCode = "200", description = "Export summary"),
            ApiResponse(responseCode = "400", description = "Invalid outputPath"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Access denied — root admin required")
        ]
    )
    /**
     * Export writes to the server filesystem, so it is the only handler that checks privileges
     * beyond having a session.
     */
    fun exportSkills(
        @NotBlank @QueryValue sessionId: String,
        @Body request: ExportRequestDTO
    ): HttpResponse<Any> {
        // The session is kept here, unlike in other handlers, because the admin check below needs
        // its publisherBean.
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()
        // The root-admin check runs before the service call, so a non-admin request never reaches
        // the code that writes to disk.
        if (!session.publisherBean.isRootAdmin()) {
            return accessDenied("Root admin privileges required to export")
        }
        // Per the operation description, an empty names list exports every installed skill, and
        // overwrite controls whether existing output is replaced.
        val (rc, result) = service.exportSkills(request.names, request.outputPath, request.overwrite)
        // On -1, for example a rejected outputPath, the service payload is returned as the 400
        // body so the client sees the reason.
        return when (rc) {
            0 -> HttpResponse.ok(result)
            -1 -> HttpResponse.badRequest(result)
            else -> getErrorResponse(rc, result)
        }
    }

}
