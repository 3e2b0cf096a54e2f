/*
 * Serves REST endpoints for managing installed tools (JAR plugins and YAML definitions) and for
 * searching and installing from a remote hub. All real work is passed to ConnectorPluginService
 * and HubService. Every handler first looks up the session id through SessionManager and returns
 * the session-not-found response if it is missing. The folder-install and export handlers also
 * require the session's publisher to be root admin. Most service calls return a numeric result
 * code, often paired with a payload, and each handler turns that code into an HTTP response. Code
 * 0 means success, and any code a handler does not map itself goes to getErrorResponse.
 */
package com.evvabex.intouch.rest.controllers.connector

import com.evvabex.intouch.common.dto.ExportRequestDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.connector.ConnectorPluginService
import com.evvabex.intouch.rest.services.connector.HubService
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
import io.micronaut.http.annotation.PathVariable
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

import java.io.File

@Validated
@Controller("\${rest.root:/api}/intouch-tool")
@Tag(name = "InTouch Tool REST calls")
open class ConnectorPluginController @Inject constructor(
        private val service: ConnectorPluginService,
        private val hubService: HubService
) {

    /**
     * Returns every installed tool. There is no not-found mapping here, so any non-zero code from
     * listPlugins goes straight to getErrorResponse.
     */
    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "List installed InTouch Tools (JAR plugins and YAML skills)",
            responses = [
                ApiResponse(responseCode = "200", description = "List of installed plugins"),
                ApiResponse(responseCode = "401", description = "Session not found")
            ]
    )
    open fun listPlugins(
            @NotBlank @QueryValue sessionId: String
    ): HttpResponse<Any> {
        // Only the session's existence matters here. The elvis return stops an unknown session id
        // before any service call runs.
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // listPlugins returns a result code and the plugin list as a destructurable pair. The list
        // is only sent when the code is 0.
        val (result, plugins) = service.listPlugins()
        return if (result == 0) {
            HttpResponse.ok(plugins)
        } else {
            // The declared type pins this branch to HttpResponse<Any>, the same type the method
            // returns.
            val error: HttpResponse<Any> = getErrorResponse(result)
            error
        }
    }

    /**
     * Looks up one tool by name. Code -5 gives a 404 whose message repeats the requested name:
     * name=sql produces "Plugin 'sql' not found".
     */
    @Get("/get")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get InTouch Tool details by name (JAR or YAML)",
            responses = [
                ApiResponse(responseCode = "200", description = "Plugin details"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Plugin not found")
            ]
    )
    open fun getPlugin(
            @NotBlank @QueryValue sessionId: String,
            @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val (result, plugin) = service.getPlugin(name)
        // Only 0 returns the plugin. Any code other than -5 or 0 is handed to getErrorResponse.
        return when (result) {
            0 -> HttpResponse.ok(plugin)
            -5 -> notFound("Plugin '$name' not found")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Installs a JAR plugin from a folder on the server's own filesystem. The folder is checked
     * before anything is handed to the service.
     */
    @Post("/install-folder")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Install InTouch Tool JAR plugin from an unpacked folder",
            description = "Installs a JAR plugin from a folder on the server filesystem that contains " +
                    "connector.json + one or more *.jar files. This is the only JAR-plugin install path — " +
                    "InTouch no longer accepts ZIP archives. The folder source can be anywhere reachable " +
                    "by the server: a hub clone (e.g. /path/to/intouch_hub/tools/sql), a vendor-supplied " +
                    "directory, or a local development build. The server copies the folder into " +
                    "\${INTOUCH_HOME}/tools/installed/<name>/, computes SHA-256 hashes for the JARs, " +
                    "and hot-loads the plugin — no restart required.",
            responses = [
                ApiResponse(responseCode = "200", description = "Plugin installed and loaded"),
                ApiResponse(responseCode = "400", description = "Folder path missing connector.json or invalid"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Folder not found")
            ]
    )
    open fun installPluginFromFolder(
            @NotBlank @QueryValue sessionId: String,
            @NotBlank @QueryValue path: String
    ): HttpResponse<Any> {
        // Unlike most handlers here, this one keeps the session, because its publisher bean
        // carries the root-admin flag checked next. A non-admin gets the access-denied response
        // before the path is even looked at.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        if (!session.publisherBean.isRootAdmin) {
            return accessDenied("Root admin privileges required to install plugins from a folder")
        }

        // The path is used exactly as given. A relative path resolves against the server process's
        // working directory, as java.io.File does.
        val folder = File(path)
        // The checks run in a fixed order so each failure gets its own status. A missing path
        // gives 404, an existing regular file gives 400 "not a directory", and a directory without
        // connector.json gives 400. For example, a path naming a plain file returns 400 before
        // connector.json is ever looked for.
        if (!folder.exists()) {
            return notFound("Folder not found: $path")
        }
        if (!folder.isDirectory) {
            return HttpResponse.badRequest(mapOf("error" to "Path is not a directory: $path"))
        }
        // Only the presence of connector.json is checked here. Its contents and the JAR files are
        // left for installFromFolder to judge.
        if (!File(folder, "connector.json").exists()) {
            return HttpResponse.badRequest(mapOf("error" to "Folder does not contain connector.json: $path"))
        }

        // The service only receives a folder that passed all three checks. Its result code has no
        // special 404 branch, because a missing folder was already answered above.
        val (result, plugin) = service.installFromFolder(folder)
        return if (result == 0) {
            HttpResponse.ok(plugin)
        } else {
            getErrorResponse(result)
        }
    }

    @Get("/hub/search")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Search the InTouchHub registry for installable tools, skills, and jobs",
            description = "Hits the configured InTouchHub origin (serverbase.hubUrl), fetches the catalog, " +
                    "and returns matching entries across tools (YAML + JAR), skills, and jobs. Each result " +
                    "carries its `type` field so the caller can render and install accordingly. Empty query, " +
                    "`*`, or `**` returns every entry. The hub origin is cached briefly so repeat searches are cheap.",
            responses = [
                ApiResponse(responseCode = "200", description = "Matching entries (tools, skills, jobs)"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "502", description = "Hub origin unreachable")
            ]
    )
    open fun hubSearch(
            @NotBlank @QueryValue sessionId: String,
            @QueryValue(defaultValue = "") query: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The query, including an empty one, is passed unchanged to searchHub, which decides how
        // to match it.
        val (result, results) = hubService.searchHub(query)
        return if (result == 0) {
            // Results are wrapped in an object under the "results" key, not returned as a bare
            // list the way /list returns plugins.
            HttpResponse.ok(mapOf("results" to results))
        } else {
            getErrorResponse(result)
        }
    }

    /**
     * Fetches one hub catalog entry by slug. Code -5 from getHubTool becomes a 404 naming the
     * slug, and 0 returns the tool object as is.
     */
    @Get("/hub/get")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get a hub tool's manifest + README for the install preview pane",
            description = "Returns the catalog entry for a tool by slug, plus its README content if available.",
            responses = [
                ApiResponse(responseCode = "200", description = "Tool details"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Slug not found in hub catalog")
            ]
    )
    open fun hubGet(
            @NotBlank @QueryValue sessionId: String,
            @NotBlank @QueryValue slug: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (result, tool) = hubService.getHubTool(slug)
        return when (result) {
            0 -> HttpResponse.ok(tool)
            -5 -> notFound("Hub tool not found: $slug")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Installs a hub tool by slug, with an optional version. The whole install flow is chosen
     * inside installFromHub; this handler only maps its result.
     */
    @Post("/hub/install")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Install a tool from the InTouchHub registry by slug",
            description = "Downloads the tool's source files from the configured hub origin and installs " +
                    "locally. YAML tools are installed via the content path; JAR plugins are downloaded " +
                    "into a temp folder (connector.json + every JAR listed + optional README/schema) and " +
                    "then installed via the standard folder-install path. The UI calls this regardless of " +
                    "tool type — the server picks the right install flow from the manifest's `source` field.",
            responses = [
                ApiResponse(responseCode = "200", description = "Tool installed and loaded"),
                ApiResponse(responseCode = "400", description = "Invalid slug or unknown source type"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Slug not in hub catalog or files missing")
            ]
    )
    open fun hubInstall(
            @NotBlank @QueryValue sessionId: String,
            @NotBlank @QueryValue slug: String,
            @QueryValue(defaultValue = "") version: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // ifBlank turns both a missing version (the default is "") and a whitespace-only one into
        // null. So the service sees null rather than an empty string when no version was asked
        // for. version="  " becomes null, while version="1.2" passes through unchanged.
        val (result, plugin) = hubService.installFromHub(slug, version.ifBlank { null })
        // Here -5 covers both an unknown slug and missing files, which is why the 404 message
        // names both cases.
        return when (result) {
            0 -> HttpResponse.ok(plugin)
            -5 -> notFound("Hub tool not found or files missing: $slug")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Checks YAML content without installing it. The body is read as a plain string map, so only
     * its "content" key is used.
     */
    @Post("/validate-yaml")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Validate a YAML tool definition without installing",
            description = "Parses and validates the YAML content. Returns validation result with tool metadata if valid.",
            responses = [
                ApiResponse(responseCode = "200", description = "Validation result (valid or errors)"),
                ApiResponse(responseCode = "401", description = "Session not found")
            ]
    )
    open fun validateYaml(
            @NotBlank @QueryValue sessionId: String,
            @Body request: Map<String, String>
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // A body without a "content" key gets a 400 before the service is called. An empty string
        // still counts as present and is passed on.
        val content = request["content"] ?: return HttpResponse.badRequest(mapOf("error" to "Missing 'content' field"))
        val (result, validationResult) = service.validateYaml(content)
        // Both -1 and 0 return 200 with the validation result, so a client must read the body to
        // tell valid from invalid. Only other codes become error statuses.
        return when (result) {
            -1 -> HttpResponse.ok(validationResult) // Return validation errors as 200
            0 -> HttpResponse.ok(validationResult)
            else -> getErrorResponse(result)
        }
    }

    /**
     * Installs a YAML tool from content in the same string-map body that /validate-yaml takes.
     */
    @Post("/install-yaml")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Install a YAML tool from YAML content",
            description = "Parses, validates, and installs the YAML tool. Creates tools/installed/{name}/skill.yaml and registers it.",
            responses = [
                ApiResponse(responseCode = "200", description = "Tool installed"),
                ApiResponse(responseCode = "400", description = "Invalid YAML content"),
                ApiResponse(responseCode = "401", description = "Session not found")
            ]
    )
    open fun installYaml(
            @NotBlank @QueryValue sessionId: String,
            @Body request: Map<String, String>
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val content = request["content"] ?: return HttpResponse.badRequest(mapOf("error" to "Missing 'content' field"))
        val (result, plugin) = service.installFromYaml(content)
        // Unlike /validate-yaml, code -1 here becomes a 400 with a fixed message, and the
        // service's payload is dropped. Callers that need the detailed errors get them from
        // /validate-yaml.
        return when (result) {
            -1 -> HttpResponse.badRequest(mapOf("error" to "Invalid YAML content"))
            0 -> HttpResponse.ok(plugin)
            else -> getErrorResponse(result)
        }
    }

    /**
     * Returns the raw source of a YAML tool. The service tells "unknown tool" (-5) apart from
     * "exists but is not YAML" (-1).
     */
    @Get("/source")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get YAML tool source",
            description = "Returns the raw YAML source of a YAML-based tool. Returns 400 for JAR plugins.",
            responses = [
                ApiResponse(responseCode = "200", description = "YAML source content"),
                ApiResponse(responseCode = "400", description = "Tool is not a YAML tool"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Tool not found")
            ]
    )
    open fun getSource(
            @NotBlank @QueryValue sessionId: String,
            @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (result, content) = service.getSource(name)
        return when (result) {
            -5 -> notFound("Tool '$name' not found")
            -1 -> HttpResponse.badRequest(mapOf("error" to "Tool '$name' is not a YAML tool"))
            // On success the content is wrapped together with the requested name, so the response
            // says which tool it belongs to.
            0 -> HttpResponse.ok(mapOf("name" to name, "content" to content))
            else -> getErrorResponse(result)
        }
    }

    /**
     * Replaces and reloads a YAML tool's source. The name and the new content both come from the
     * JSON body, not from query parameters.
     */
    @Put("/update")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Update a YAML tool",
            description = "Replaces the YAML source of an existing YAML tool and reloads it.",
            responses = [
                ApiResponse(responseCode = "200", description = "Tool updated and reloaded"),
                ApiResponse(responseCode = "400", description = "Invalid YAML or not a YAML tool"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Tool not found")
            ]
    )
    open fun updateSource(
            @NotBlank @QueryValue sessionId: String,
            @Body request: UpdateToolRequest
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (result, plugin) = service.updateSource(request.name, request.content)
        // Code -1 covers both invalid YAML and a tool that is not YAML. The 400 message cannot
        // tell them apart, so it names both.
        return when (result) {
            -5 -> notFound("Tool '${request.name}' not found")
            -1 -> HttpResponse.badRequest(mapOf("error" to "Invalid YAML content or not a YAML tool"))
            0 -> HttpResponse.ok(plugin)
            else -> getErrorResponse(result)
        }
    }

    /**
     * Returns a tool's help as HTML, not JSON, so the route declares TEXT_HTML.
     */
    @Get("/help")
    @Produces(MediaType.TEXT_HTML)
    @Operation(
            summary = "Get tool help page (HTML)",
            description = "Returns HTML help for a tool. Checks for help.html in tool directory, then README.md, then auto-generates from tool metadata.",
            responses = [
                ApiResponse(responseCode = "200", description = "HTML help content"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Tool not found or no help available")
            ]
    )
    open fun getHelp(
            @NotBlank @QueryValue sessionId: String,
            @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (result, content) = service.getHelp(name)
        return when (result) {
            -5 -> notFound("Help not found for tool '$name'")
            // The explicit type argument keeps this branch an HttpResponse<Any> like the others.
            // contentType marks the body as text/html so the content is not treated as JSON.
            0 -> HttpResponse.ok<Any>(content).contentType(MediaType.TEXT_HTML_TYPE)
            else -> getErrorResponse(result)
        }
    }

    /**
     * Returns a tool's README text. Code -5 covers both an unknown tool and a tool without a
     * README, and both give the same 404.
     */
    @Get("/readme")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get tool README documentation",
            description = "Returns the README.md content for a tool (JAR or YAML). Tools should include a README.md in their install directory.",
            responses = [
                ApiResponse(responseCode = "200", description = "README content"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Tool or README not found")
            ]
    )
    open fun getReadme(
            @NotBlank @QueryValue sessionId: String,
            @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (result, content) = service.getReadme(name)
        return when (result) {
            -5 -> notFound("README not found for tool '$name'")
            // Success wraps the text with the requested name, the same shape /source uses.
            0 -> HttpResponse.ok(mapOf("name" to name, "content" to content))
            else -> getErrorResponse(result)
        }
    }

    /**
     * Removes one tool. A tool still referenced by tasks is refused with 409, not removed.
     */
    @Delete("/uninstall")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Uninstall an InTouch Tool (JAR or YAML)",
            responses = [
                ApiResponse(responseCode = "204", description = "Plugin uninstalled"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Plugin not found"),
                ApiResponse(responseCode = "409", description = "Tool is still referenced by one or more tasks — list them via /usages and remove them first")
            ]
    )
    open fun uninstallPlugin(
            @NotBlank @QueryValue sessionId: String,
            @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // uninstall returns only a result code, with no payload.
        val result = service.uninstall(name)
        // -30 becomes a 409 that also carries the code itself, so clients can recognise the in-use
        // case. -5 becomes 404, and 0 gives 204 with an empty body.
        return when (result) {
            -30 -> conflict(
                "Tool '$name' is still referenced by one or more tasks — list them via /usages and remove or re-point them first",
                result
            )
            -5 -> notFound("Plugin '$name' not found")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    /**
     * Removes several tools in one call. The body is a JSON array of names.
     */
    @Post("/uninstall-many")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Bulk uninstall InTouch Tools (JAR or YAML) by name",
            description = "Body: JSON array of tool names. Per-name idempotent. Returns a breakdown of " +
                "`ok` / `notFound` / `inUse` (with taskCount) / `failed`. Tools that are still referenced " +
                "by any bis_task row land in `inUse` and are NOT uninstalled — call `/usages` for the " +
                "offending names to see which jobs to fix.",
            responses = [
                ApiResponse(responseCode = "200", description = "Per-name breakdown"),
                ApiResponse(responseCode = "401", description = "Session not found")
            ]
    )
    open fun uninstallMany(
            @NotBlank @QueryValue sessionId: String,
            @Body names: List<String>
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // After the session check the status is always 200, and uninstallMany's breakdown is
        // returned unchanged. Per-name outcomes live only in the body, so a partial failure does
        // not change the HTTP status.
        return HttpResponse.ok(service.uninstallMany(names))
    }

    /**
     * Lists the jobs that still reference a tool, so they can be fixed before uninstalling it.
     */
    @Get("/usages")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "List jobs that reference an InTouch Tool",
            description = "Returns every bis_job whose bis_task references the tool by typeName. Used by the " +
                "UI to show which jobs must be edited before the tool can be uninstalled.",
            responses = [
                ApiResponse(responseCode = "200", description = "List of referencing jobs (possibly empty)"),
                ApiResponse(responseCode = "401", description = "Session not found")
            ]
    )
    open fun toolUsages(
            @NotBlank @QueryValue sessionId: String,
            @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // There is no result code and no error mapping here. Whatever getToolUsages returns is
        // sent with 200, even for a name that matches no installed tool.
        val usages = service.getToolUsages(name)
        return HttpResponse.ok(usages)
    }

    /**
     * Reloads every kind of tool at once. The service returns only a result code.
     */
    @Post("/reload")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Reload all InTouch Tools (core built-ins, JAR plugins, and YAML tools)",
            responses = [
                ApiResponse(responseCode = "200", description = "Tools reloaded"),
                ApiResponse(responseCode = "401", description = "Session not found")
            ]
    )
    open fun reloadPlugins(
            @NotBlank @QueryValue sessionId: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val result = service.reload()
        return if (result == 0) {
            // Success answers with a fixed confirmation message, not with the reloaded tools.
            HttpResponse.ok(mapOf("message" to "All tools reloaded (core schema.json/README re-read, JAR plugins hot-reloaded, YAML tools refreshed)"))
        } else {
            getErrorResponse(result)
        }
    }

    /**
     * Reloads one JAR plugin. The name is a path segment, so a call looks like POST
     * .../reload/sql?sessionId=..., and this route stays separate from the bare /reload above.
     */
    @Post("/reload/{name}")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Hot-reload a single JAR plugin by name (drop new JAR, hit reload — no restart needed)",
            responses = [
                ApiResponse(responseCode = "200", description = "Plugin reloaded"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Plugin not found")
            ]
    )
    open fun reloadPlugin(
            @NotBlank @QueryValue sessionId: String,
            @PathVariable name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val (result, plugin) = service.reloadPlugin(name)
        // -5 becomes 404 and 0 returns the reloaded plugin. Other codes go to getErrorResponse.
        return when (result) {
            -5 -> notFound("Plugin '$name' not found")
            0 -> HttpResponse.ok(plugin)
            else -> getErrorResponse(result)
        }
    }

    /**
     * Loads only plugins that are not yet loaded and leaves existing ones alone.
     */
    @Post("/scan")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Scan for and load newly added plugins without touching existing ones",
            responses = [
                ApiResponse(responseCode = "200", description = "New plugins loaded"),
                ApiResponse(responseCode = "401", description = "Session not found")
            ]
    )
    open fun scanNewPlugins(
            @NotBlank @QueryValue sessionId: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // On code 0 the response lists the newly loaded plugins, as loadNewPlugins reports them.
        val (result, plugins) = service.loadNewPlugins()
        return if (result == 0) {
            HttpResponse.ok(plugins)
        } else {
            getErrorResponse(result)
        }
    }

    /**
     * Passes a license string for a tool to the service and maps the outcome to HTTP.
     */
    @Post("/apply-license")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Apply a license to a JAR tool plugin",
            description = "The license string is opaque to InTouch — it is passed directly to the tool plugin " +
                    "for validation. The tool vendor provides the license to the InTouch administrator.",
            responses = [
                ApiResponse(responseCode = "200", description = "License applied successfully"),
                ApiResponse(responseCode = "400", description = "Tool does not require a license or bad parameters"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Tool not found"),
                ApiResponse(responseCode = "500", description = "License rejected by tool")
            ]
    )
    open fun applyLicense(
            @NotBlank @QueryValue sessionId: String,
            @Body request: ApplyLicenseRequest
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // Blank values are checked by hand here, before the service runs. Either a blank name or a
        // blank license returns 400.
        if (request.name.isBlank() || request.license.isBlank()) {
            return HttpResponse.badRequest(mapOf("error" to "Both 'name' and 'license' are required"))
        }

        val (result, body) = service.applyLicense(request.name, request.license)
        // Unlike the other handlers, the service's own body is sent back for -1 (400), 0 (200) and
        // every unlisted code (500 via serverError). So a rejection message produced by the tool
        // reaches the client, rather than a getErrorResponse result.
        return when (result) {
            -5 -> notFound("Tool '${request.name}' not found")
            -1 -> HttpResponse.badRequest(body)
            0 -> HttpResponse.ok(body)
            else -> HttpResponse.serverError(body)
        }
    }

    /**
     * Reports one tool's license state. -5 becomes 404 and 0 returns the status object from
     * getLicenseStatus.
     */
    @Get("/license-status")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get license status for a JAR tool plugin",
            responses = [
                ApiResponse(responseCode = "200", description = "License status"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Tool not found")
            ]
    )
    open fun getLicenseStatus(
            @NotBlank @QueryValue sessionId: String,
            @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val (result, status) = service.getLicenseStatus(name)
        return when (result) {
            -5 -> notFound("Tool '$name' not found")
            0 -> HttpResponse.ok(status)
            else -> getErrorResponse(result)
        }
    }

    /**
     * Writes installed YAML tools out to a directory on the server. It needs root admin, like
     * folder install.
     */
    @Post("/export")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Export installed YAML tools to the server filesystem",
            description = "Writes each named YAML tool to <outputPath>/<name>/ with skill.yaml plus any " +
                    "sidecar files (schema.json, README.md, scripts, etc.). If `names` is empty, exports " +
                    "every installed YAML tool. JAR plugins are skipped. Root admin only. Returns " +
                    "{ written, skipped, errors, outputPath }.",
            responses = [
                ApiResponse(responseCode = "200", description = "Export summary"),
                ApiResponse(responseCode = "400", description = "Invalid outputPath"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Access denied — root admin required")
            ]
    )
    open fun exportTools(
            @NotBlank @QueryValue sessionId: String,
            @Body request: ExportRequestDTO
    ): HttpResponse<Any> {
        // The session is kept for the root-admin check. A non-admin is refused before any file is
        // written.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        if (!session.publisherBean.isRootAdmin) {
            return accessDenied("Root admin privileges required to export")
        }
        // The names, outputPath and overwrite flag from the body are passed unchanged. Choosing
        // tools and writing files is left entirely to exportTools.
        val (result, data) = service.exportTools(request.names, request.outputPath, request.overwrite)
        // -1 becomes 400 and 0 becomes 200, both carrying the service's data as the body. So a bad
        // outputPath and a successful summary arrive in the same shape.
        return when (result) {
            -1 -> HttpResponse.badRequest(data)
            0 -> HttpResponse.ok(data)
            else -> getErrorResponse(result)
        }
    }
}
