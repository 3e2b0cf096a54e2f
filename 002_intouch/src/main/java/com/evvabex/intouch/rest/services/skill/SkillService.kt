/*
 * Manages skills stored as SKILL.md files in the skills directory of the server home; parse turns
 * a file into a SkillBean, and listing, installing, updating, deleting and exporting work on those
 * folders. Running or testing a skill posts its instructions and input to a chat-completions
 * endpoint built from the AI assistant settings, then reduces the JSON answer to text and token
 * counts. The hub methods fetch index.json and SKILL.md files over HTTP through one shared client.
 * The bulk install runs on a background thread and reports through the shared bulk map, guarded by
 * synchronized. Conversion stages a skill folder as a bundle and yields job YAML whose single task
 * names the skill.
 */
package com.evvabex.intouch.rest.services.skill

import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.beans.SkillBean
import com.evvabex.intouch.common.constants.Names
import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.rest.services.server.AssistantService
import com.evvabex.intouch.rest.services.server.ConfigurationService
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import jakarta.inject.Singleton
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.slf4j.LoggerFactory
import org.yaml.snakeyaml.DumperOptions
import org.yaml.snakeyaml.Yaml

/**
 * Skills: a SKILL.md (YAML front matter with name, description, version, requirements and
 * recipients, then the instructions) in skills/<name>/ of the InTouch home. Running a skill sends
 * its instructions and the input to the AI assistant of the server settings. Skills of the hub
 * (index.json at ServerBean.hubUrl) are searched, installed and converted here too. A converted
 * skill is staged as a bundle in skills/.bundles/<job name>/, which its job runs when the skill is
 * not installed. Codes: 0 ok, -1 invalid input, -5 not found, -7 error, -20 already exists,
 * -30 still referenced by tasks.
 */
@Singleton
open class SkillService {

    /**
     * A Jackson mapper with the Kotlin module, used for task JSON, hub JSON and chat requests; AI
     * settings are read through ConfigurationService instead.
     */
    private val mapper = jacksonObjectMapper()

    /**
     * Dot-prefixed entries, which include .bundles and staging folders, are skipped, as are
     * folders without SKILL.md. A SKILL.md that fails to parse is dropped without notice. A
     * missing skills directory makes listFiles null and yields an empty list with code 0.
     */
    fun listSkills(): Pair<Int, List<SkillBean>> =
        0 to (skillsDir().listFiles()?.filter { !it.name.startsWith(".") && File(it, SKILL_MD).isFile }
            ?.mapNotNull { parse(File(it, SKILL_MD).readText()).first }?.sortedBy { it.name } ?: emptyList())

    fun getSkill(name: String): Pair<Int, SkillBean?> {
        // skillFile also finds a bundle's SKILL.md, so a converted skill that is not installed is
        // returned as well.
        val file = skillFile(name) ?: return -5 to null
        // -7 here means the file exists but does not parse.
        return parse(file.readText()).first?.let { 0 to it } ?: (-7 to null)
    }

    /**
     * Returns the raw text without parsing, so an invalid SKILL.md can still be read and repaired.
     */
    fun getSkillSource(name: String): Pair<Int, String?> = skillFile(name)?.let { 0 to it.readText() } ?: (-5 to null)

    /**
     * The target folder comes from the parsed name, not from a caller argument; parse already
     * rejects names with slashes, backslashes or a leading dot.
     */
    fun installSkill(content: String): Pair<Int, SkillBean?> {
        val skill = parse(content).first ?: return -1 to null
        // -20 when that name already has a SKILL.md in skills/; a bundle of the same name does not
        // count.
        if (File(skillsDir(), "${skill.name}/$SKILL_MD").exists()) return -20 to null
        return write(skill, content)
    }

    fun updateSkill(content: String): Pair<Int, SkillBean?> {
        val skill = parse(content).first ?: return -1 to null
        // Update requires the file in skills/, so a skill present only as a bundle gives -5.
        if (!File(skillsDir(), "${skill.name}/$SKILL_MD").exists()) return -5 to null
        return write(skill, content)
    }

    /** Checks the content, its environment variables and binaries; runs it unless [dryRun]. Nothing is saved. */
    fun testSkill(content: String, input: String?, dryRun: Boolean): Pair<Int, Map<String, Any?>?> {
        val (skill, error) = parse(content)
        if (skill == null) return -1 to mapOf("valid" to false, "error" to error)
        // Only unset variables are listed; one set to an empty string counts as present.
        val missingEnv = skill.requiredEnvVars.filter { System.getenv(it) == null }
        val missingBins = skill.requiredBins.filter { !onPath(it) }
        val result = mutableMapOf<String, Any?>(
            "valid" to true, "name" to skill.name, "envVarsOk" to missingEnv.isEmpty(), "missingEnvVars" to missingEnv,
            "binsOk" to missingBins.isEmpty(), "missingBins" to missingBins, "hasInstructions" to skill.instructions.isNotBlank())
        // A dry run skips the AI call. When the call fails, only its error text is added and the
        // overall code stays 0, so callers detect a failed run by the error key.
        if (!dryRun) {
            val (rc, run) = ask(skill, input)
            // run is non-null whenever ask returns 0, which the !! relies on.
            if (rc != 0) result["error"] = run?.get("error") else result.putAll(run!!)
        }
        return 0 to result
    }

    fun deleteSkill(name: String): Int {
        // Rejects names that could address another folder (slashes, backslashes, a leading dot)
        // before any file access.
        if (Names.clean(name) == null || name.contains('/') || name.contains('\\') || name.startsWith(".")) return -1
        val dir = File(skillsDir(), name)
        if (!File(dir, SKILL_MD).exists()) return -5
        // Deletion is refused while any openclaw or intouch-skill task still names the skill.
        // Otherwise the whole folder is removed, including files other than SKILL.md.
        if (getSkillUsages(name).isNotEmpty()) return -30
        return if (dir.deleteRecursively()) 0 else -7
    }

    fun deleteMany(names: List<String>): Map<String, Any> {
        val ok = mutableListOf<String>()
        val notFound = mutableListOf<String>()
        val inUse = mutableListOf<Map<String, Any>>()
        val failed = mutableListOf<String>()
        // Each name is handled on its own, so one failure does not stop the rest. For -30 the
        // usages are queried a second time to report a task count, e.g. two jobs with 3 and 1
        // matching tasks give taskCount 4. Invalid names (-1) land in failed, along with -7.
        for (name in names) {
            when (deleteSkill(name)) {
                0 -> ok.add(name)
                -5 -> notFound.add(name)
                -30 -> inUse.add(mapOf("name" to name, "taskCount" to getSkillUsages(name).sumOf { it["taskCount"] as Int }))
                else -> failed.add(name)
            }
        }
        // No inUse count is added; callers take the list length.
        return mapOf("ok" to ok, "notFound" to notFound, "inUse" to inUse, "failed" to failed,
            "okCount" to ok.size, "notFoundCount" to notFound.size, "failedCount" to failed.size)
    }

    /** The jobs whose openclaw or intouch-skill tasks name the skill (task.json.skillName). */
    fun getSkillUsages(name: String): List<Map<String, Any>> = taskUsages(listOf("openclaw", TASKNAME)) { json ->
        runCatching { mapper.readTree(json).path("skillName").asText("") }.getOrDefault("").trim().equals(name, true)
    }

    /** Runs the skill with [input]: answer, model, inputTokens, outputTokens and toolCallCount, or an error. */
    fun runSkill(name: String, input: String?, sessionId: String? = null): Pair<Int, Map<String, Any?>?> {
        val (rc, skill) = getSkill(name)
        // getSkill's -7 for an unparsable file is passed on as is, with the same not-found
        // message.
        if (rc != 0 || skill == null) return rc to mapOf("error" to "Skill '$name' not found")
        log.info("Running skill '{}'{}", name, if (sessionId != null) " for session $sessionId" else "")
        return ask(skill, input)
    }

    /** Converts an installed skill to a Job File whose task runs the skill; the skill is staged as its bundle. */
    fun convertSkill(name: String): Pair<Int, Map<String, Any?>?> {
        val file = skillFile(name) ?: return -5 to null
        // The source is the skill folder or, for an uninstalled skill, its bundle; convert leaves
        // a bundle in place when it is already the source.
        val skill = parse(file.readText()).first ?: return -1 to mapOf("error" to "Invalid SKILL.md content")
        return 0 to convert(skill, file.parentFile, "skill:${skill.name}")
    }

    fun exportSkills(names: List<String>, outputPath: String, overwrite: Boolean): Pair<Int, Map<String, Any>> {
        if (outputPath.isBlank()) return -1 to mapOf("error" to "outputPath is required")
        val out = File(outputPath)
        if (out.exists() && !out.isDirectory) return -1 to mapOf("error" to "outputPath is not a directory: $outputPath")
        val written = mutableListOf<String>()
        val skipped = mutableListOf<String>()
        val errors = mutableListOf<String>()
        // An empty names list exports every skill listSkills returns. Only skills/<name> is
        // checked, so a skill present only as a bundle is reported as not found.
        for (name in names.ifEmpty { listSkills().second.map { it.name } }) {
            val dir = File(skillsDir(), name)
            val target = File(out, name)
            // An existing target is skipped unless overwrite is set. With overwrite,
            // copyRecursively replaces matching files but keeps extra files already in the target
            // folder, and it creates the output folders as needed.
            when {
                !File(dir, SKILL_MD).exists() -> errors.add("$name: not found")
                target.exists() && !overwrite -> skipped.add(name)
                else -> runCatching { dir.copyRecursively(target, true) }
                    .onSuccess { written.add(name) }.onFailure { errors.add("$name: ${it.message}") }
            }
        }
        // The code is 0 even when every name failed; the outcome of each name is in the lists.
        return 0 to mapOf("written" to written, "skipped" to skipped, "errors" to errors, "outputPath" to out.absolutePath)
    }

    // ---------------------------------------------------------------- hub

    fun searchHub(query: String): Pair<Int, List<Map<String, String>>> {
        // A hub that cannot be reached or parsed gives -7 with an empty list.
        val skills = hubSkills() ?: return -7 to emptyList()
        val q = query.trim().lowercase()
        // Each hub entry becomes a map of its top-level fields as text. A blank query or "*"
        // matches all entries. Otherwise the query must appear case-insensitively in name,
        // displayName or description, e.g. "pdf" matches displayName "PDF Tools".
        return 0 to skills.map { node -> node.fields().asSequence().associate { it.key to it.value.asText("") } }
            .filter { e -> q.isEmpty() || q == "*" || listOf("name", "displayName", "description").any { e[it]?.lowercase()?.contains(q) == true } }
    }

    fun getHubSkill(slug: String): Pair<Int, Map<String, Any?>?> {
        // A second index fetch tells an unreachable hub (-7) from a slug the index lacks (-5).
        val entry = hubEntry(slug) ?: return (if (hubSkills() == null) -7 else -5) to null
        return 0 to mapper.convertValue(entry, Map::class.java).mapKeys { it.key.toString() }
    }

    fun installFromHub(slug: String, version: String?): Pair<Int, SkillBean?> {
        // The slug is checked before any fetch. The installed folder takes the name from the
        // fetched SKILL.md, which may differ from the slug, and an existing skill gives -20
        // through installSkill.
        if (Names.clean(slug) == null) return -1 to null
        val md = hubSkillMd(slug) ?: return -5 to null
        // version is only logged; the SKILL.md at the entry's path is fetched either way.
        log.info("Installing skill '{}' {} from the hub", slug, version ?: "")
        return installSkill(md)
    }

    /** Installs, on a thread of its own, every hub skill not installed yet; getBulkInstallStatus tells the progress. */
    fun bulkInstallFromHub(): Pair<Int, Map<String, Any?>> {
        // The running check, the index fetch and the reset share one lock, so two concurrent calls
        // cannot both start a thread; the second gets a copy of the current state.
        synchronized(bulk) {
            if (bulk["running"] == true) return 0 to HashMap(bulk)
            val skills = hubSkills() ?: return -7 to emptyMap()
            bulk.clear()
            bulk.putAll(mapOf("running" to true, "total" to skills.size, "installed" to 0, "skipped" to 0, "failed" to 0, "errors" to mutableListOf<String>()))
        }
        Thread({
            // The index is fetched again on the thread and each slug is installed in turn. An
            // exception for one slug counts as -7 and the loop goes on.
            for (slug in hubSkills().orEmpty().map { it.path("name").asText("") }) {
                val rc = runCatching { installFromHub(slug, null).first }.getOrDefault(-7)
                synchronized(bulk) {
                    val key = when (rc) { 0 -> "installed"; -20 -> "skipped"; else -> "failed" }
                    // Each counter update holds the lock that getBulkInstallStatus uses, so
                    // readers never see half of an update. -20, an already installed skill, counts
                    // as skipped.
                    bulk[key] = (bulk[key] as Int) + 1
                    @Suppress("UNCHECKED_CAST")
                    if (key == "failed") (bulk["errors"] as MutableList<String>).add("$slug: rc=$rc")
                }
            }
            // running drops to false only after the last slug, which lets a new bulk install
            // start.
            synchronized(bulk) { bulk["running"] = false }
        }, "skill-hub-install-all").start()
        // Returns at once with the status as it stands when the thread has just started.
        return 0 to getBulkInstallStatus()
    }

    /**
     * A shallow copy: the errors list inside is the same list object the worker thread appends to.
     */
    fun getBulkInstallStatus(): Map<String, Any?> = synchronized(bulk) { HashMap(bulk) }

    /** Converts a hub skill without installing it; its SKILL.md is staged as the job's bundle. */
    fun convertFromHub(slug: String, version: String?): Pair<Int, Map<String, Any?>?> {
        val md = hubSkillMd(slug) ?: return -5 to null
        val (skill, error) = parse(md)
        if (skill == null) return -1 to mapOf("error" to error)
        // Staged under a dot-prefixed folder so listSkills ignores it. finally removes the folder
        // even if convert throws, and by then convert has already copied it into the bundle.
        val staging = File(skillsDir(), ".staging-${skill.name}").apply { mkdirs(); File(this, SKILL_MD).writeText(md) }
        return try {
            // sourceBundle records the origin, e.g. slug pdf with version 2 gives hub:pdf@2, and
            // without a version hub:pdf.
            0 to convert(skill, staging, "hub:$slug${version?.let { "@$it" } ?: ""}")
        } finally {
            staging.deleteRecursively()
        }
    }

    // ---------------------------------------------------------------- helpers

    private fun convert(skill: SkillBean, source: File, sourceBundle: String): Map<String, Any?> {
        val bundle = bundleDir(skill.name)
        // When the source already is the bundle, copying is skipped, since deleting the bundle
        // first would destroy the source. Otherwise the bundle is replaced wholesale by the source
        // folder.
        if (source.canonicalFile != bundle.canonicalFile) {
            bundle.deleteRecursively()
            source.copyRecursively(bundle, true)
        }
        // A blank version becomes 1.0.0. The single task has tool TASKNAME, which getSkillUsages
        // searches for, and carries the skill name with an empty input.
        val job = linkedMapOf<String, Any>("name" to skill.name, "version" to skill.version.ifBlank { "1.0.0" },
            "description" to skill.description, "category" to "skill",
            "tasks" to listOf(mapOf("name" to "run-skill", "tool" to TASKNAME, "properties" to mapOf("skillName" to skill.name, "input" to ""))))
        // Notifications are added only when the front matter named publishers or subscribers, with
        // alertOnError always on.
        if (skill.subscriberNames.isNotEmpty() || skill.publisherNames.isNotEmpty()) {
            job["notifications"] = listOf(mapOf("subscriberNames" to skill.subscriberNames, "publisherNames" to skill.publisherNames, "alertOnError" to true))
        }
        // Missing requirements only produce warnings; the conversion still succeeds.
        val warnings = skill.requiredEnvVars.filter { System.getenv(it) == null }.map { "Environment variable $it is not set on the server" } +
            skill.requiredBins.filter { !onPath(it) }.map { "Binary $it is not on the server's PATH" }
        // The YAML is dumped in block style. bundleFiles lists each file relative to the bundle,
        // e.g. SKILL.md and scripts/run.sh.
        return mapOf("name" to skill.name, "description" to skill.description, "convertedTo" to "yaml_job",
            "yamlContent" to Yaml(DumperOptions().apply { defaultFlowStyle = DumperOptions.FlowStyle.BLOCK }).dump(job),
            "requirements" to mapOf("credentials" to emptyList<Any>(), "runtimeEnvs" to emptyList<Any>(), "binaries" to skill.requiredBins),
            "warnings" to warnings, "bundleFiles" to bundle.walkTopDown().filter { it.isFile }.map { it.relativeTo(bundle).path }.toList(),
            "bundlePath" to bundle.absolutePath, "sourceBundle" to sourceBundle)
    }

    /** Sends the instructions (system) and the input (user) to the AI assistant of the server settings. */
    private fun ask(skill: SkillBean, input: String?): Pair<Int, Map<String, Any?>?> {
        // Settings are read from the repository on each run, so a changed AI configuration applies
        // to the next run.
        val ai = ConfigurationService().getServerAiAssistantSettings().second
        // Needs enabled, an API URL and a model. A failed settings read (null) is treated the same
        // as not configured.
        if (ai == null || !ai.enabled || ai.apiUrl.isBlank() || ai.model.isBlank())
            return -1 to mapOf("error" to "The AI assistant is not configured (server settings)")
        val url = AssistantService.chatCompletionsUrl(ai)
        // The instructions go as the system message. A null or blank input is replaced by a fixed
        // prompt, so the user message is never empty.
        val body = mapper.writeValueAsString(mapOf("model" to ai.model, "max_tokens" to ai.maxTokens, "temperature" to ai.temperature,
            "messages" to listOf(mapOf("role" to "system", "content" to skill.instructions),
                mapOf("role" to "user", "content" to (input ?: "").ifBlank { "Run the skill." }))))
        return try {
            // A five-minute request timeout applies on top of the shared client's 10-second
            // connect timeout.
            val req = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofMinutes(5))
                .header("Content-Type", "application/json").header("Authorization", "Bearer ${ai.apiKey}")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build()
            val resp = http.send(req, HttpResponse.BodyHandlers.ofString())
            // A non-2xx answer gives -7 with at most 300 characters of the body.
            if (resp.statusCode() !in 200..299) return -7 to mapOf("error" to "AI assistant answered HTTP ${resp.statusCode()}: ${resp.body().take(300)}")
            val node = mapper.readTree(resp.body())
            // Only the first choice is read. Missing fields give "" or 0, and the reported model
            // falls back to the configured one.
            val message = node.path("choices").path(0).path("message")
            0 to mapOf("skillName" to skill.name, "answer" to message.path("content").asText(""),
                "model" to node.path("model").asText(ai.model), "inputTokens" to node.path("usage").path("prompt_tokens").asInt(),
                "outputTokens" to node.path("usage").path("completion_tokens").asInt(), "toolCallCount" to message.path("tool_calls").size())
        } catch (ex: Exception) {
            log.error("Skill '{}' run failed: {}", skill.name, ex.message)
            -7 to mapOf("error" to "AI assistant call failed: ${ex.message}")
        }
    }

    /**
     * Creates the folder if needed and overwrites an existing SKILL.md; other files in the folder
     * are kept.
     */
    private fun write(skill: SkillBean, content: String): Pair<Int, SkillBean?> = try {
        File(skillsDir(), skill.name).apply { mkdirs() }.resolve(SKILL_MD).writeText(content)
        0 to skill
    } catch (ex: Exception) {
        log.error("Writing skill '{}' failed: {}", skill.name, ex.message)
        -7 to null
    }

    /** The installed skill's SKILL.md, else that of a job's bundle of the name. */
    private fun skillFile(name: String): File? = if (Names.clean(name) == null || name.contains('/') || name.contains('\\')) null
        else listOf(File(skillsDir(), "$name/$SKILL_MD"), File(bundleDir(name), SKILL_MD)).firstOrNull { it.isFile }

    /**
     * null when the fetch fails or the body is not JSON. An index with no skills array yields an
     * empty list.
     */
    private fun hubSkills(): List<JsonNode>? = fetch("${hubBase()}/index.json")
        ?.let { runCatching { mapper.readTree(it).path("skills").toList() }.getOrNull() }

    private fun hubEntry(slug: String): JsonNode? = hubSkills()?.firstOrNull { it.path("name").asText("") == slug }

    private fun hubSkillMd(slug: String): String? {
        val entry = hubEntry(slug) ?: return null
        // The entry's path field locates the skill folder and defaults to skills/<slug>; e.g. path
        // tools/pdf fetches <hub>/tools/pdf/SKILL.md.
        return fetch("${hubBase()}/${entry.path("path").asText("skills/$slug")}/$SKILL_MD")
    }

    private fun fetch(url: String): String? = try {
        val resp = http.send(HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(20)).GET().build(),
            HttpResponse.BodyHandlers.ofString())
        // A non-2xx status or any exception is logged as a warning and becomes null, so callers
        // see only present or absent.
        if (resp.statusCode() in 200..299) resp.body() else null.also { log.warn("Hub fetch {} -> HTTP {}", url, resp.statusCode()) }
    } catch (ex: Exception) {
        log.warn("Hub fetch {} failed: {}", url, ex.message)
        null
    }

    /**
     * Each PATH entry is joined with the name exactly as given, so a binary that carries an
     * extension, such as a Windows .exe, must be named with it.
     */
    private fun onPath(bin: String): Boolean =
        System.getenv("PATH").orEmpty().split(File.pathSeparator).any { File(it, bin).canExecute() }

    companion object {
        private val log = LoggerFactory.getLogger(SkillService::class.java)
        private val http: HttpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()
        /**
         * Companion state shared by every SkillService instance, so the bulk status survives
         * across instances; all access locks on this map.
         */
        private val bulk = mutableMapOf<String, Any?>("running" to false)
        private const val SKILL_MD = "SKILL.md"
        const val TASKNAME = "intouch-skill"

        /**
         * Falls back to the working directory when Server.getHome gives null.
         */
        private fun home(): String = Server.getHome() ?: System.getProperty("user.dir")

        fun skillsDir(): File = File(home(), "skills")

        private fun bundleDir(jobName: String): File = File(skillsDir(), ".bundles/$jobName")

        /**
         * Trailing slashes are trimmed so that paths can be appended after a single slash.
         */
        private fun hubBase(): String = ServerBean.hubUrl.trim().trimEnd('/')

        /** Deletes the skill bundle a converted Job File of this name owns. */
        fun removeBundleForName(jobName: String) {
            // Names that Names.clean rejects are skipped without touching the filesystem.
            if (Names.clean(jobName) != null && bundleDir(jobName).deleteRecursively()) log.info("Removed skill bundle of '{}'", jobName)
        }

        /**
         * Parses SKILL.md: the front matter gives name, version, description, publisherNames,
         * subscriberNames and the requirements (requires.bins/env, at the top or under one metadata
         * key); the body is the instructions. The skill or the reason it is invalid.
         */
        @Suppress("UNCHECKED_CAST")
        fun parse(content: String): Pair<SkillBean?, String?> {
            // The content must open, after optional whitespace, with a --- line, and the front
            // matter ends at the next --- line because the match is lazy; everything after it is
            // the body. E.g. "---\nname: pdf\n---\nDo X" gives front matter "name: pdf" and body
            // "Do X".
            val m = Regex("\\A\\s*---\\r?\\n(.*?)\\r?\\n---\\s*?(?:\\r?\\n|\\z)(.*)\\z", RegexOption.DOT_MATCHES_ALL).find(content)
                ?: return null to "SKILL.md must start with a front matter block between --- lines"
            val fm = try {
                // Valid YAML that is not a map, such as a bare string, is rejected, as is
                // unparsable YAML in the catch below.
                Yaml().load<Any?>(m.groupValues[1]) as? Map<String, Any?> ?: return null to "The front matter is not a YAML map"
            } catch (ex: Exception) {
                return null to "Invalid YAML front matter: ${ex.message}"
            }
            // The name becomes a folder name, so it must pass Names.clean and must not contain
            // path separators or start with a dot.
            val name = Names.clean(fm["name"]?.toString())?.takeIf { !it.contains('/') && !it.contains('\\') && !it.startsWith(".") }
                ?: return null to "The front matter has no valid name"
            // metadata may be a map or a YAML string that holds one; unparsable text gives null.
            val meta = fm["metadata"].let { if (it is String) runCatching { Yaml().load<Any?>(it) }.getOrNull() else it } as? Map<String, Any?>
            // A top-level requires wins. Otherwise the first map value under metadata that has a
            // requires key is used, e.g. metadata: {tool: {requires: {bins: [git]}}}.
            val requires = (fm["requires"] ?: meta?.values?.filterIsInstance<Map<String, Any?>>()?.firstNotNullOfOrNull { it["requires"] }) as? Map<String, Any?>
            // Accepts a YAML list or a comma-separated string, trimming items and dropping blanks,
            // e.g. "git, curl," gives [git, curl].
            fun list(v: Any?): List<String> = when (v) {
                null -> emptyList()
                is List<*> -> v.mapNotNull { it?.toString()?.trim()?.takeIf(String::isNotEmpty) }
                else -> v.toString().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            }
            return SkillBean().apply {
                this.name = name
                version = fm["version"]?.toString() ?: ""
                description = fm["description"]?.toString() ?: ""
                instructions = m.groupValues[2].trim()
                publisherNames = list(fm["publisherNames"])
                subscriberNames = list(fm["subscriberNames"])
                // requires.bins and requires.env take precedence over the flat requiredBins and
                // requiredEnvVars keys.
                requiredBins = list(requires?.get("bins") ?: fm["requiredBins"])
                requiredEnvVars = list(requires?.get("env") ?: fm["requiredEnvVars"])
            } to null
        }

        /** Task usages of the given task types whose task JSON matches, one entry per job. */
        fun taskUsages(typeNames: List<String>, matches: (String) -> Boolean): List<Map<String, Any>> {
            // One placeholder per type name, e.g. two names give IN (?, ?). Both sides are
            // lowercased, so the type match ignores case.
            val sql = "SELECT J.idx, J.name, S.idx, S.name, P.idx, P.name, J.job_type_code, T.json FROM bis_task T " +
                "JOIN bis_job J ON J.idx = T.jobid JOIN bis_jobset S ON S.idx = J.jobsetid JOIN bis_project P ON P.idx = S.projectid " +
                "WHERE LOWER(T.typename) IN (${typeNames.joinToString { "?" }})"
            // A null task JSON becomes "", so matches always gets a string. The query's code is
            // ignored, and null rows count as no usages.
            val (_, rows) = Dal.query("task usages", sql, { ps -> typeNames.forEachIndexed { i, t -> ps.setString(i + 1, t.lowercase()) } }) { rs ->
                listOf<Any>(rs.getInt(1), rs.getString(2), rs.getInt(3), rs.getString(4), rs.getInt(5), rs.getString(6), rs.getInt(7), rs.getString(8) ?: "")
            }
            // Rows pass the caller's predicate and are then grouped by job id, so a job with
            // several matching tasks gives one entry whose taskCount is their number. yamlOnly is
            // true when job_type_code is 1.
            return rows.orEmpty().filter { matches(it[7] as String) }.groupBy { it[0] as Int }.map { (_, tasks) ->
                val r = tasks.first()
                mapOf("jobId" to r[0], "jobName" to r[1], "jobsetId" to r[2], "jobsetName" to r[3], "projectId" to r[4], "projectName" to r[5],
                    "fqnName" to "${r[5]}:${r[3]}:${r[1]}", "taskCount" to tasks.size, "yamlOnly" to (r[6] == 1))
            }
        }
    }
}
