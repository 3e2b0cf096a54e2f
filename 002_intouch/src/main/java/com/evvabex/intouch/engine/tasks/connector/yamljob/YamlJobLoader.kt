package com.evvabex.intouch.engine.tasks.connector.yamljob

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.engine.core.Server
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.slf4j.LoggerFactory

/**
 * Loads and manages YAML job definitions.
 */
object YamlJobLoader {

    private val log = LoggerFactory.getLogger(YamlJobLoader::class.java)

    /** Loaded YAML jobs indexed by lowercase name */
    private val loadedJobs = ConcurrentHashMap<String, YamlJobDefinition>()

    /** Map of job name to the YAML file it was loaded from */
    private val jobFiles = ConcurrentHashMap<String, File>()

    /**
     * Get the Job Files directory.
     */
    private fun getJobsDir(): File {
        // Without a server home, paths resolve against the process working directory.
        val home = Server.getHome() ?: System.getProperty("user.dir")
        val jobsDir = File(home, "jobs/files")
        // Fall back to legacy jobs/yaml/ path if jobs/files/ doesn't exist
        return if (jobsDir.exists()) jobsDir else File(home, "jobs/yaml").let {
            // When neither directory exists, the preferred jobs/files path is returned so that
            // callers create it.
            if (it.exists()) it else jobsDir
        }
    }

    /**
     * Load all YAML job definitions from the filesystem and register them in the DB.
     */
    fun loadJobs() {
        loadJobFiles()
        registerAllInDatabase()
    }

    /**
     * Load YAML job files from the filesystem only (no DB registration).
     * Call registerAllInDatabase() separately once the repository is confirmed ready.
     */
    fun loadJobFiles() {
        log.info("Loading YAML job definitions...")

        val jobsDir = getJobsDir()
        // Only reached when neither directory exists; an empty but present directory still scans
        // and logs zero jobs.
        if (!jobsDir.exists()) {
            jobsDir.mkdirs()
            log.info("No Job Files found (created jobs/files/)")
            return
        }

        val yamlFiles = findYamlFiles(jobsDir)
        var loadedCount = 0
        val failures = mutableListOf<String>()

        for (yamlFile in yamlFiles) {
            try {
                if (loadJob(yamlFile)) {
                    loadedCount++
                } else {
                    failures.add(yamlFile.name)
                }
            } catch (ex: Exception) {
                // One unreadable file is recorded and skipped, so the others still load.
                failures.add(yamlFile.name)
                log.error("Failed to load YAML job from {}: {}", yamlFile.name, ex.message)
            }
        }

        if (failures.isEmpty()) {
            log.info("Loaded $loadedCount YAML job(s)")
        } else {
            log.warn("Loaded $loadedCount YAML job(s); ${failures.size} failed: ${failures.joinToString(", ")}")
        }
    }

    /**
     * Hydrate the in-memory [loadedJobs] registry from `bis_job.yaml_content`.
     *
     * Rows with blank `yaml_content` are skipped.
     *
     * Failures are logged at WARN and don't abort the loop; a single corrupt
     * row won't prevent other jobs from loading.
     */
    fun loadJobsFromDb() {
        // A null datasource means the repository is not connected yet, and getJobs cannot be
        // called safely.
        val dsReady = (com.evvabex.intouch.engine.connections.beans.RepositoryConnection.datasource != null)
        if (!dsReady) {
            log.warn("loadJobsFromDb called before repository connection — skipping")
            return
        }
        val jobs = try {
            com.evvabex.intouch.engine.database.job.DMJobManager.getJobs()
        } catch (ex: Exception) {
            log.error("loadJobsFromDb: DMJobManager.getJobs threw: " + ex.message)
            return
        }
        var loaded = 0
        for (bean in jobs) {
            // Blank yaml_content marks a row with no Job File body, such as a stub or native job.
            if (bean.yamlContent.isBlank()) {
                continue
            }
            val def = try {
                YamlJobParser.parse(bean.yamlContent)
            } catch (ex: Exception) {
                log.warn("loadJobsFromDb: parse failed for job id=" + bean.id + " name='" + bean.name + "': " + ex.message)
                continue
            }
            // A null parse result is skipped silently, unlike a thrown parse error, which is
            // logged.
            if (def == null) continue
            // Only the definition is stored; jobFiles is not filled here, so jobs loaded this way
            // have no source file, and rename, archive and getReadme fall back accordingly.
            loadedJobs[def.name.lowercase()] = def
            loaded++
        }
        log.info("loadJobsFromDb: hydrated " + loaded + " YAML job(s) from bis_job.yaml_content")
    }

    /**
     * Register all loaded YAML jobs in the DB. Call only after the repository is confirmed available.
     */
    fun registerAllInDatabase() {
        for (definition in loadedJobs.values) {
            registerInDatabase(definition)
        }
    }

    /**
     * Load a single YAML job file.
     * @return true if the job was successfully loaded, false if parsing or validation failed.
     */
    private fun loadJob(file: File): Boolean {
        val definition = YamlJobParser.parse(file) ?: return false

        // Normalize job name via Names.clean
        val cleanedName = com.evvabex.intouch.common.constants.Names.clean(definition.name)
        if (cleanedName == null) {
            log.warn("YAML job '{}' at {} rejected: invalid name", definition.name, file.path)
            return false
        }
        // copy runs only when the cleaned name differs, so an already clean definition keeps its
        // identity.
        val normalizedDef = if (cleanedName != definition.name) definition.copy(name = cleanedName) else definition

        // Validate before registering
        val validation = YamlJobValidator.validate(normalizedDef)
        if (!validation.valid) {
            log.warn("YAML job '{}' failed validation ({} error(s)):", normalizedDef.name, validation.errors.size)
            validation.errors.forEach { log.warn("  - {}", it) }
            return false
        }

        // Store under the lowercase key for case-insensitive lookup
        loadedJobs[normalizedDef.name.lowercase()] = normalizedDef
        jobFiles[normalizedDef.name.lowercase()] = file

        // Auto-generate README on disk if not already present (persist so user can edit)
        ensureReadme(normalizedDef, file)

        log.info("Loaded YAML job: {} ({} tasks)", normalizedDef.name, normalizedDef.tasks.size)
        return true
    }

    /**
     * Generate README-[JOBNAME].md on disk next to the YAML file if one does not already exist.
     * Once on disk, the file can be edited by the user and will be served by [getReadme].
     */
    private fun ensureReadme(def: YamlJobDefinition, yamlFile: File) {
        val readmeFile = File(yamlFile.parentFile, "README-${def.name}.md")
        // An existing README is never overwritten, so user edits survive reloads.
        if (readmeFile.exists()) return
        try {
            readmeFile.writeText(generateReadme(def))
            log.info("Auto-generated README for YAML job: {}", def.name)
        } catch (e: Exception) {
            log.warn("Could not persist auto-generated README for YAML job {}: {}", def.name, e.message)
        }
    }

    /**
     * Get README text for a YAML job.
     * If README-[JOBNAME].md exists on disk, serve it directly.
     * Otherwise fall back to dynamically generating it.
     */
    fun getReadme(name: String): String {
        val def = getJob(name) ?: return ""
        val nameLower = name.lowercase()
        val yamlFile = jobFiles[nameLower]
        if (yamlFile != null) {
            val readmeFile = File(yamlFile.parentFile, "README-${def.name}.md")
            if (readmeFile.exists()) {
                // An unreadable README falls back to generated text rather than failing.
                return try { readmeFile.readText() } catch (e: Exception) { generateReadme(def) }
            }
        }
        return generateReadme(def)
    }

    /**
     * Build a comprehensive markdown README for a YAML job.
     */
    internal fun generateReadme(def: YamlJobDefinition): String {
        val sb = StringBuilder()

        sb.appendLine("# ${def.name} — YAML Job")
        sb.appendLine()

        if (def.description.isNotBlank()) {
            sb.appendLine(def.description)
            sb.appendLine()
        }

        sb.appendLine("## Job ID")
        sb.appendLine("`${def.name}`")
        sb.appendLine()

        if (def.category.isNotBlank()) {
            sb.appendLine("## Category")
            sb.appendLine(def.category)
            sb.appendLine()
        }

        // Tasks table
        if (def.tasks.isNotEmpty()) {
            sb.appendLine("## Tasks")
            sb.appendLine()
            sb.appendLine("Tasks run sequentially in the order listed. Any failure stops the job.")
            sb.appendLine()
            sb.appendLine("| # | Name | Tool | Operation | Max Time (s) |")
            sb.appendLine("|---|------|------|-----------|--------------|")
            def.tasks.forEachIndexed { i, task ->
                val op = task.operation.ifBlank { "—" }
                sb.appendLine("| ${i + 1} | `${task.name}` | ${task.tool} | $op | ${task.maxTime} |")
            }
            sb.appendLine()

            // Per-task properties (compact)
            val tasksWithProps = def.tasks.filter { it.properties.isNotEmpty() }
            if (tasksWithProps.isNotEmpty()) {
                sb.appendLine("### Task Properties")
                sb.appendLine()
                for (task in tasksWithProps) {
                    sb.appendLine("**${task.name}** (`${task.tool}`):")
                    for ((k, v) in task.properties) {
                        // Only the first line of each value is shown, cut to 120 characters, so
                        // multi-line scripts stay on one table row.
                        val valueStr = v.toString().lineSequence().firstOrNull().orEmpty().take(120)
                        sb.appendLine("- `$k`: $valueStr")
                    }
                    sb.appendLine()
                }
            }
        }

        // Notifications — one row per subscription entry, with a "Recipients"
        // column listing both subscribers and publishers.
        if (def.notifications.isNotEmpty()) {
            sb.appendLine("## Alert Subscriptions")
            sb.appendLine()
            sb.appendLine("| Recipients | On Start | On Done | On Error | On Overrun | On Retry | On Warning |")
            sb.appendLine("|-----------|:--:|:--:|:--:|:--:|:--:|:--:|")
            for (sub in def.notifications) {
                val parts = mutableListOf<String>()
                val subs = expandNames(sub.subscriberNames)
                if (subs.isNotEmpty()) parts += "subscribers: ${subs.joinToString(", ")}"
                val pubs = expandNames(sub.publisherNames)
                if (pubs.isNotEmpty()) parts += "publishers: ${pubs.joinToString(", ")}"
                // A subscription with no non-blank names still gets a row, with an em dash as
                // recipient.
                val recipientCell = if (parts.isEmpty()) "—" else parts.joinToString("<br>")
                sb.appendLine("| $recipientCell | ${mark(sub.alertOnStart)} | ${mark(sub.alertOnDone)} | ${mark(sub.alertOnError)} | ${mark(sub.alertOnOverrun)} | ${mark(sub.alertOnRetry)} | ${mark(sub.alertOnWarning)} |")
            }
            sb.appendLine()
        }

        // Content
        if (def.content.isNotEmpty()) {
            sb.appendLine("## Content")
            sb.appendLine()
            def.content.forEach { sb.appendLine("- **${it.type}**: ${it.uri}") }
            sb.appendLine()
        }

        return sb.toString()
    }

    /**
     * Find all YAML files recursively in the jobs directory.
     */
    private fun findYamlFiles(dir: File): List<File> {
        val yamlFiles = mutableListOf<File>()
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                // Dot-prefixed directories such as .converted are not scanned, so archived files
                // are never reloaded.
                if (!file.name.startsWith(".")) {
                    yamlFiles.addAll(findYamlFiles(file))
                }
            } else if (file.name.endsWith(".yaml") || file.name.endsWith(".yml")) {
                yamlFiles.add(file)
            }
        }
        return yamlFiles
    }

    /**
     * Install a YAML job from content string.
     * Writes the file to the Job Files directory then loads it.
     * @return The parsed definition, or null if parsing/validation/writing fails.
     */
    fun install(content: String): YamlJobDefinition? = installWithError(content).first

    /**
     * Install a YAML job and return both the parsed definition and any error message.
     * On success returns (definition, null). On failure returns (null, errorMessage).
     */
    fun installWithError(content: String): Pair<YamlJobDefinition?, String?> {
        val (parsed, parseError) = YamlJobParser.parseWithError(content)
        // A parse failure without its own message still yields a non-null error text.
        if (parsed == null) return Pair(null, parseError ?: "Failed to parse YAML")

        // Normalize job name via Names.clean
        val cleanedName = com.evvabex.intouch.common.constants.Names.clean(parsed.name)
        if (cleanedName == null) {
            log.warn("Job File install rejected: invalid name '{}'", parsed.name)
            return Pair(null, "Invalid job name: '${parsed.name}'")
        }
        val definition = if (cleanedName != parsed.name) parsed.copy(name = cleanedName) else parsed

        val validation = YamlJobValidator.validate(definition)
        if (!validation.valid) {
            log.warn("Job File '{}' failed validation: {}", definition.name, validation.errors)
            // An empty error list still yields a non-blank message.
            return Pair(null, validation.errors.joinToString("; ").ifBlank { "Validation failed" })
        }

        // Write to Job Files directory
        val jobsDir = getJobsDir()
        if (!jobsDir.exists()) jobsDir.mkdirs()

        // The file name comes from the cleaned name, and an existing file of that name is
        // overwritten.
        val file = File(jobsDir, "${definition.name}.yaml")
        try {
            // The original content is written unchanged, even when the name was cleaned, so the
            // stored name: line can differ from the file name.
            file.writeText(content)
        } catch (ex: Exception) {
            log.error("Failed to write Job File for '{}': {}", definition.name, ex.message)
            return Pair(null, "Failed to write Job File: ${ex.message ?: ex.javaClass.simpleName}")
        }

        // Installing does not register a database stub; that happens through linkToStub or
        // enableAutomation.
        loadedJobs[definition.name.lowercase()] = definition
        jobFiles[definition.name.lowercase()] = file

        // Auto-generate README on disk right away
        ensureReadme(definition, file)

        log.info("Installed Job File '{}' to {} ({} bytes)", definition.name, file.absolutePath, content.length)
        return Pair(definition, null)
    }

    /**
     * On-demand stub linking: creates the bis_job link stub for a loaded
     * Job File in the default jobset, unless a native job already occupies
     * the `(name, jobsetId)` slot.
     *
     * @return `0` on success (or stub already exists), `-5` when the
     *         in-memory definition is missing, `-20` when a native job
     *         already occupies the `(name, jobsetId)` slot, or `-7` when
     *         the default jobset is missing or the stub could not be
     *         confirmed. The Job File's on-disk YAML is preserved on every
     *         failure path so the operator can fix and retry.
     */
    fun linkToStub(name: String): Int {
        val def = loadedJobs[name.lowercase()] ?: return -5
        // The default jobset is resolved by name on every call, costing two database lookups each
        // time.
        val jobsetId = defaultJobsetId()
        if (jobsetId <= 0) {
            log.error("linkToStub: Default Project / Default Jobset missing for Job File '${def.name}'")
            return -7
        }

        // Composite-uniqueness pre-flight on (name, jobsetId).
        nativeJobCollisionOrNull(def.name, jobsetId)?.let { existing ->
            log.warn("linkToStub: cannot link '${def.name}' — native job id=${existing.id} already has that name in jobset=$jobsetId")
            return -20
        }

        // registerInDatabase swallows its own failures, so success is judged only by the lookup
        // below, not by this call.
        registerInDatabase(def)

        // Confirm the stub landed.
        val (rc, bean) = com.evvabex.intouch.engine.database.job.DMJobManager
            .getByNameAndJobsetId(def.name, jobsetId)
        // Any non-zero lookup code or a missing row maps to -7, the same code as a missing default
        // jobset.
        return if (rc == 0 && bean != null) 0
        else -7
    }

    /**
     * Composite-uniqueness probe for [linkToStub].
     * Returns the colliding `bis_job` row when a *native* job already
     * occupies `(name, jobsetId)`, or null when the slot is free or
     * the colliding row is itself a Job File link stub (existing
     * stubs are idempotent — re-linking is a no-op, not a conflict).
     */
    fun nativeJobCollisionOrNull(name: String, jobsetId: Int): JobBean? {
        val (rc, bean) = com.evvabex.intouch.engine.database.job.DMJobManager
            .getByNameAndJobsetId(name, jobsetId)
        // A lookup error and an empty slot are treated alike: both report no collision, so linking
        // goes ahead.
        if (rc != 0 || bean == null) return null
        // Same-concept rows are fine — a Job File stub at this slot is
        // exactly what `linkToStub` is trying to ensure exists.
        if (bean.jobTypeCode == 0) return bean
        return null
    }

    /**
     * Bulk-enable Job File execution. Creates the linked bis_job stub (or
     * re-enables a previously disabled one) and registers it in the database.
     */
    fun enableAutomation(names: List<String>): Map<String, List<String>> {
        val ok = mutableListOf<String>()
        val notFound = mutableListOf<String>()
        val failed = mutableListOf<String>()
        for (name in names) {
            val def = loadedJobs[name.lowercase()]
            if (def == null) { notFound.add(name); continue }
            val jobsetId = defaultJobsetId()
            if (jobsetId <= 0) { failed.add(name); continue }
            try {
                // Re-enable a previously-disabled stub instead of inserting a fresh one.
                val existing = findLinkedStub(def.name)
                if (existing != null && isDisabledStubName(existing.name)) {
                    // Restoring the plain name puts the row back in the (name, jobsetId) slot, so
                    // the registerInDatabase call that follows finds it and does not insert a
                    // second stub.
                    existing.name = def.name
                    existing.enabled = true
                    existing.yamlJobName = def.name
                    // Modifier id 1 matches the owner and modifier id written when the stub is
                    // first inserted.
                    existing.modifierId = 1
                    existing.modified = java.util.Date()
                    com.evvabex.intouch.engine.database.jobmanagement.DBJob.update(existing)
                    log.info("enableAutomation: re-enabled stub id={} for Job File '{}'", existing.id, def.name)
                }
                // This runs for both fresh and re-enabled stubs; for a re-enabled one it only logs
                // that the stub already exists.
                registerInDatabase(def)
                ok.add(name)
            } catch (ex: Exception) {
                log.warn("enableAutomation: failed for '{}': {}", name, ex.message)
                failed.add(name)
            }
        }
        return mapOf("ok" to ok, "notFound" to notFound, "failed" to failed)
    }

    /**
     * Bulk-disable Job File execution. Renames the linked bis_job stub to
     * its disabled form and marks it disabled. The YAML definition stays
     * in the filesystem and the registry — re-enabling later restores
     * the stub.
     */
    fun disableAutomation(names: List<String>): Map<String, List<String>> {
        val ok = mutableListOf<String>()
        val notFound = mutableListOf<String>()
        val failed = mutableListOf<String>()
        for (name in names) {
            // Unlike enableAutomation, the name is not checked against the in-memory registry, so
            // a stub can be disabled even when its YAML is no longer loaded.
            val jobsetId = defaultJobsetId()
            if (jobsetId <= 0) { failed.add(name); continue }
            try {
                val (rc, jobBean) = com.evvabex.intouch.engine.database.job.DMJobManager
                    .getByNameAndJobsetId(name, jobsetId)
                // Lookup is by the plain name only; a row that was already renamed to the prefixed
                // form is not found here and lands in notFound.
                if (rc != 0 || jobBean == null) {
                    notFound.add(name)
                    continue
                }
                // This guards against a caller passing the prefixed name itself, which would
                // otherwise get the prefix twice.
                if (isDisabledStubName(jobBean.name)) {
                    // Already disabled (idempotent re-disable).
                    notFound.add(name)
                    continue
                }
                // Rename the stub in place to a hidden `__disabled__<name>` form
                // instead of deleting it, so the row stays available for
                // re-enabling.
                jobBean.name = DISABLED_STUB_PREFIX + jobBean.name
                jobBean.enabled = false
                jobBean.modifierId = 1
                jobBean.modified = java.util.Date()
                com.evvabex.intouch.engine.database.jobmanagement.DBJob.update(jobBean)
                log.info("disableAutomation: disabled stub id={} (name now '{}') for Job File '{}'",
                         jobBean.id, jobBean.name, name)
                ok.add(name)
            } catch (ex: Exception) {
                log.warn("disableAutomation: failed for '{}': {}", name, ex.message)
                failed.add(name)
            }
        }
        return mapOf("ok" to ok, "notFound" to notFound, "failed" to failed)
    }

    /**
     * Remove the DB-side link for a Job File — deletes the associated
     * `bis_job` stub but leaves the in-memory registry, on-disk YAML,
     * and README untouched.
     *
     * @return `0` on success, `-5` when no linked stub exists, `-7` when
     *         the default jobset is missing, or the non-zero delete result.
     */
    fun unlinkStub(name: String): Int {
        val jobsetId = defaultJobsetId()
        if (jobsetId <= 0) return -7
        val (rc, jobBean) = com.evvabex.intouch.engine.database.job.DMJobManager
            .getByNameAndJobsetId(name, jobsetId)
        // Lookup errors, absent rows and a native job (type 0) of the name all return -5: no stub is
        // linked.
        if (rc != 0 || jobBean == null || jobBean.jobTypeCode == 0) {
            return -5
        }
        val delRc = com.evvabex.intouch.engine.database.job.DMJobManager.delete(jobBean.id)
        if (delRc != 0) {
            log.warn("unlinkStub: DMJobManager.delete(jobId=${jobBean.id}) returned rc=$delRc for Job File '$name'")
            return delRc
        }
        log.info("Unlinked Job File '{}' — deleted stub bis_job id={}", name, jobBean.id)
        return 0
    }

    /**
     * Rename a Job File — moves the on-disk YAML, rewrites the
     * `name:` field inside the YAML to match the new file basename,
     * and re-keys the in-memory `loadedJobs` entry.
     *
     * Does NOT touch the linked `bis_job` stub.
     *
     * @return `0` on success, `-1` when the new name is invalid, `-5`
     *         when the job isn't in the registry, `-7` when the filesystem
     *         rename fails, `-20` when a job with the new name already exists.
     */
    fun rename(oldName: String, newName: String): Int {
        // Normalize the new name through Names.clean before we
        // touch the registry / filesystem / YAML body.
        val cleanedNewName = com.evvabex.intouch.common.constants.Names.clean(newName) ?: return -1
        val oldKey = oldName.lowercase()
        val newKey = cleanedNewName.lowercase()
        // Keys are lowercase, so a case-only rename counts as the same job and leaves both the
        // file name and the registry entry as they were.
        if (oldKey == newKey) return 0  // case-only or trim-only rename — nothing to do
        val def = loadedJobs[oldKey] ?: return -5
        // The collision check covers only the registry; the file check below covers a file on disk
        // that is not loaded.
        if (loadedJobs.containsKey(newKey)) {
            log.warn("rename: cannot rename Job File '$oldName' to '$cleanedNewName' — target already exists")
            return -20
        }
        val oldFile = jobFiles[oldKey]
        // With no registered file, newFile is null and the filesystem and README steps are
        // skipped; only the registry is re-keyed.
        val newFile = oldFile?.let { File(it.parentFile, "$cleanedNewName.yaml") }

        // 1 — Filesystem rename (skipped when no file is registered for the job).
        if (oldFile != null && newFile != null) {
            // renameTo may overwrite or fail on an existing target depending on the platform, so
            // an existing file is refused up front.
            if (newFile.exists()) {
                log.warn("rename: target file ${newFile.name} already exists on disk")
                return -20
            }
            if (!oldFile.renameTo(newFile)) {
                log.warn("rename: filesystem rename '{}' -> '{}' failed", oldFile.name, newFile.name)
                return -7
            }
        }

        // 2 — Rewrite the `name:` field in the YAML body so the file
        // is self-consistent. Best-effort: if the body has no top-level
        // `name:` line we leave it alone (the file rename already
        // landed).
        if (newFile != null) {
            try {
                val content = newFile.readText()
                // (?m) anchors ^ and $ at each line, and replaceFirst touches only the first line
                // that starts with name: in column 0, so indented name: keys inside tasks are left
                // alone.
                val rewritten = content.replaceFirst(
                    Regex("(?m)^name:\\s*.+$"),
                    "name: $cleanedNewName"
                )
                // Writing only on change keeps the file untouched when the body has no top-level
                // name: line.
                if (rewritten != content) newFile.writeText(rewritten)
            } catch (ex: Exception) {
                log.warn("rename: could not rewrite name field inside '{}': {}", newFile.name, ex.message)
            }
        }

        // 3 — Re-key in-memory registry. YamlJobDefinition is a data
        // class — copy() returns a new instance with the updated name.
        val renamedDef = def.copy(name = cleanedNewName)
        // Removal comes before insertion; since oldKey differs from newKey here, the new entry is
        // never removed.
        loadedJobs.remove(oldKey)
        loadedJobs[newKey] = renamedDef
        if (newFile != null) {
            jobFiles.remove(oldKey)
            jobFiles[newKey] = newFile
        }

        // 4 — README follows the YAML (best-effort).
        if (oldFile != null && newFile != null) {
            // The README name is built from oldName as passed by the caller, while ensureReadme
            // names it from the cleaned definition name.
            val oldReadme = File(oldFile.parentFile, "README-$oldName.md")
            val newReadme = File(newFile.parentFile, "README-$cleanedNewName.md")
            // An existing README at the new name is kept, and the old one then stays where it was.
            if (oldReadme.exists() && !newReadme.exists()) {
                try { oldReadme.renameTo(newReadme) } catch (_: Exception) {}
            }
        }

        // The bis_job stub still carries the old name, so linkToStub or enableAutomation under the
        // new name creates a second stub.
        log.info("Renamed Job File '{}' -> '{}' (linked stub, if any, is now out of sync and must be fixed manually)",
            oldName, cleanedNewName)
        return 0
    }

    /**
     * Remove a YAML job registration and delete its file.
     * Also deletes the linked bis_job stub record and any skill bundle for the job.
     */
    fun remove(name: String): Boolean {
        val key = name.lowercase()
        // The stored definition's name is used for the stub lookup below, because its casing can
        // differ from the caller's name.
        val def = loadedJobs[key] ?: return false

        // Delete the linked bis_job stub from the database
        try {
            val jobsetId = defaultJobsetId()
            // When no default jobset exists, stub deletion is skipped and the in-memory and
            // on-disk removal still goes ahead.
            if (jobsetId > 0) {
                val (jobRc, jobBean) = com.evvabex.intouch.engine.database.job.DMJobManager.getByNameAndJobsetId(def.name, jobsetId)
                // Only a link stub goes with the file; a native job (type 0) of the same name stays.
                if (jobRc == 0 && jobBean != null && jobBean.jobTypeCode != 0) {
                    val delRc = com.evvabex.intouch.engine.database.job.DMJobManager.delete(jobBean.id)
                    if (delRc != 0) {
                        log.warn("remove: DMJobManager.delete(jobId=${jobBean.id}) returned rc=$delRc for YAML job '${def.name}'")
                    } else {
                        log.info("Deleted stub bis_job id=${jobBean.id} for YAML job '${def.name}'")
                    }
                }
            }
        } catch (ex: Exception) {
            log.warn("remove: failed to delete stub bis_job for '${def.name}': ${ex.message}")
        }

        // The registry entry is removed even if the stub delete failed; the failure is only
        // logged.
        loadedJobs.remove(key)
        val file = jobFiles.remove(key)
        if (file != null && file.exists()) {
            file.delete()
            log.info("Removed YAML job: {}", name)
        }

        // Cascade: delete any skill bundle owned by this job.
        com.evvabex.intouch.rest.services.skill.SkillService.removeBundleForName(def.name)

        return true
    }

    /**
     * Reload all YAML jobs.
     *
     * If [loadJobs] throws, the previous registry is restored so it isn't
     * left empty, and the exception is re-thrown so the caller still sees
     * the failure.
     */
    @Synchronized
    fun reload() {
        // Snapshots are taken before clearing so a failed reload can put back exactly what was
        // visible before; toMap copies the entries, so later clears do not empty the snapshot.
        val prevJobs = loadedJobs.toMap()
        val prevFiles = jobFiles.toMap()
        loadedJobs.clear()
        jobFiles.clear()
        try {
            // loadJobs also registers every loaded job in the database, and registerInDatabase can
            // drop jobs from the registry when the default jobset is missing, so a reload can end
            // with fewer jobs than files on disk.
            loadJobs()
        } catch (ex: Exception) {
            log.error("reload(): loadJobs threw, restoring previous YAML job registry: ${ex.message}")
            // Restoring clears first so that jobs loaded before the exception do not mix with the
            // snapshot.
            loadedJobs.clear(); loadedJobs.putAll(prevJobs)
            jobFiles.clear(); jobFiles.putAll(prevFiles)
            throw ex
        }
    }

    /**
     * Resolve the default project + jobset IDs for YAML-managed jobs.
     * Returns 0 if defaults cannot be resolved.
     */
    private fun defaultJobsetId(): Int {
        val (projRc, projId) = com.evvabex.intouch.engine.database.project.DMProjectManager.getId(DEFAULT_PROJECT)
        if (projRc != 0) return 0
        val (jobsetRc, jobsetId) = com.evvabex.intouch.engine.database.jobset.DMJobsetManager.getId(DEFAULT_JOBSET, projId)
        return if (jobsetRc == 0) jobsetId else 0
    }

    /**
     * Drop a YAML job from the in-memory registry without touching
     * disk or DB.
     */
    fun dropFromRegistry(name: String) {
        val key = name.lowercase()
        loadedJobs.remove(key)
        jobFiles.remove(key)
    }

    /**
     * After a successful conversion, move the source `.yaml` into a
     * `.converted/` directory next to it and drop the entry from the
     * in-memory registry. If an archived file of the same name already
     * exists, a timestamp is inserted before the extension.
     *
     * The `.converted` directory is skipped when scanning for Job Files
     * because its name starts with a dot.
     *
     * Returns the archived file, or `null` if no source file was
     * registered for [name] or archiving failed. The registry entry is
     * dropped in every case.
     */
    fun archiveAfterConversion(name: String): File? {
        val key = name.lowercase()
        val source = jobFiles[key]
        // The registry entry is dropped before any file work, so even a failed archive leaves the
        // job unloaded until the next reload.
        loadedJobs.remove(key)
        jobFiles.remove(key)
        if (source == null || !source.exists()) {
            log.warn("archiveAfterConversion: no source file on disk for '$name' — nothing to archive")
            return null
        }
        val archiveDir = File(source.parentFile, ".converted")
        if (!archiveDir.exists() && !archiveDir.mkdirs()) {
            log.warn("archiveAfterConversion: failed to create archive dir ${archiveDir.absolutePath}")
            return null
        }
        val target = File(archiveDir, source.name)
        // Keep an earlier archive of the same name by adding a timestamp.
        val finalTarget = if (target.exists()) File(archiveDir, "${source.nameWithoutExtension}.${System.currentTimeMillis()}.${source.extension}") else target
        if (source.renameTo(finalTarget)) {
            log.info("Archived converted Job File '$name' to ${finalTarget.absolutePath}")
            return finalTarget
        }
        // renameTo fails across filesystems; fall back to copy+delete.
        return try {
            // overwrite = false makes copyTo throw if the target appeared meanwhile, which the
            // catch turns into a null result.
            source.copyTo(finalTarget, overwrite = false)
            // A failed delete leaves the original in the scanned directory, so the next reload
            // loads it again.
            if (!source.delete()) {
                log.warn("archiveAfterConversion: copied '$name' to archive but could not delete original ${source.absolutePath}")
            }
            log.info("Archived converted Job File '$name' to ${finalTarget.absolutePath} (via copy)")
            finalTarget
        } catch (ex: Exception) {
            log.warn("archiveAfterConversion: failed to archive '$name': ${ex.message}")
            null
        }
    }

    /**
     * Get all loaded YAML jobs.
     */
    fun listJobs(): List<YamlJobDefinition> = loadedJobs.values.toList()

    /**
     * Get a specific YAML job by name.
     */
    fun getJob(name: String): YamlJobDefinition? = loadedJobs[name.lowercase()]

    /**
     * Get the source YAML file for a loaded job.
     * Returns null if no file is registered for the job.
     */
    fun getJobFile(name: String): File? = jobFiles[name.lowercase()]

    /**
     * Look up the linked bis_job record for a Job File, if one exists.
     *
     * The link stub is created at load time by [registerInDatabase] and
     * holds the canonical DB identifier for the job. Returns `null` when
     * the default jobset is missing or the stub hasn't been linked yet.
     */
    fun getJobBeanByName(name: String): JobBean? {
        val jobsetId = defaultJobsetId()
        if (jobsetId <= 0) return null
        val (rc, bean) = com.evvabex.intouch.engine.database.job.DMJobManager.getByNameAndJobsetId(name, jobsetId)
        // A non-zero lookup code returns null even if a bean came back.
        return if (rc == 0) bean else null
    }

    /**
     * Update the YAML file content for an existing Job File.
     * Used by the UI editor to save modifications.
     *
     * Writes to the file registered in [jobFiles] (whose casing matches the
     * file actually on disk); falls back to [getJobsDir]/{name}.yaml when no
     * file is registered.
     * Returns the updated YamlJobDefinition, or `null` if nothing was written
     * (file write failure or registry entry gone).
     */
    fun updateContent(definition: YamlJobDefinition, content: String): YamlJobDefinition? {
        val key = definition.name.lowercase()
        // The registered file keeps the casing of the file on disk; the fallback uses the
        // definition name, which can differ in case.
        val file = jobFiles[key]
            ?: File(getJobsDir(), "${definition.name}.yaml").also { fallback ->
                if (!fallback.parentFile.exists()) fallback.parentFile.mkdirs()
            }
        // A job missing from the registry returns null before any write, so this never creates a
        // new job.
        if (!loadedJobs.containsKey(key)) return null
        try {
            file.writeText(content)
        } catch (ex: Exception) {
            log.warn("updateContent: failed to write '{}': {}", file.absolutePath, ex.message)
            return null
        }
        // The definition is stored as given; content is not parsed again, so the caller must pass
        // a definition matching the written YAML.
        val updated = definition
        loadedJobs[updated.name.lowercase()] = updated
        jobFiles[updated.name.lowercase()] = file
        return updated
    }

    /**
     * Execute a YAML job by name (delegates to YamlJobExecutor).
     *
     * @return Triple(returnCode, endMessage, fileResults) — same shape as
     *         [YamlJobExecutor.execute]. Return code is 2 when the Job File is
     *         not found.
     */
    fun executeJob(name: String, messageCallback: ((String) -> Unit)? = null): Triple<Int, String, String> {
        // Code 2 keeps the same Triple shape as the executor, with an empty JSON object for file
        // results.
        val def = getJob(name) ?: return Triple(2, "YAML job '$name' not found", "{}")
        return YamlJobExecutor.execute(def, messageCallback)
    }

    /** Trim and drop empty entries from a list of names. */
    private fun expandNames(raw: List<String>): List<String> =
        raw.mapNotNull { it.trim().takeIf { s -> s.isNotEmpty() } }

    /** Render a boolean as a check mark or em dash for the notifications table. */
    private fun mark(b: Boolean): String = if (b) "✓" else "—"

    /**
     * Presence-only link for a Job File.
     *
     * bis_job is just a link stub for the YAML job. If the stub does not
     * exist for this (jobName, defaultJobsetId), create it; an existing
     * stub is left unchanged.
     *
     * Failures are logged, not fatal.
     */
    fun registerInDatabase(definition: YamlJobDefinition) {
        try {
            val jobsetId = defaultJobsetId()
            // A missing default jobset removes the job from memory, so a loaded file without its
            // project and jobset is not listed or runnable.
            if (jobsetId <= 0) {
                // Default Project / Default Jobset are missing. Log, remove the
                // YAML from the in-memory registry (so it isn't half-visible),
                // and return — the operator must fix the DB and reload the YAML.
                log.error(
                    "registerInDatabase: Default Project / Default Jobset missing for YAML job '${definition.name}' — " +
                    "check CreateInTouchDB.sql seed and Server.ensureDefaultProject(); removing from in-memory registry"
                )
                val key = definition.name.lowercase()
                loadedJobs.remove(key)
                jobFiles.remove(key)
                return
            }

            // Presence is checked by name only; an existing native row with the same name also
            // counts as present, and no stub is inserted.
            if (com.evvabex.intouch.engine.database.jobmanagement.DBJob.existsInJobset(definition.name, jobsetId)) {
                // Stub already exists — nothing to change
                try {
                    val (getRc, existing) = com.evvabex.intouch.engine.database.job.DMJobManager
                        .getByNameAndJobsetId(definition.name, jobsetId)
                    if (getRc == 0 && existing != null) {
                        log.debug("registerInDatabase: stub id={} already exists for Job File '{}'; no changes made", existing.id, definition.name)
                    }
                } catch (ex: Exception) {
                    log.warn("registerInDatabase: failed to read existing stub for '${definition.name}': ${ex.message}")
                }
                return
            }

            val bean = JobBean()
            bean.name = definition.name
            bean.jobsetId = jobsetId
            bean.description = definition.description
            bean.enabled = true
            bean.ownerId = 1
            bean.modifierId = 1
            bean.yamlJobName = definition.name
            // Job type code 1 marks this bis_job row as a Job File link stub
            // (native jobs use 0).
            bean.jobTypeCode = 1

            // A non-zero insert code is logged, not thrown, so callers learn of failure only by
            // looking the stub up again.
            val rc = com.evvabex.intouch.engine.database.jobmanagement.DBJob.insert(bean)
            if (rc != 0) {
                log.warn("registerInDatabase: failed to insert bis_job stub for '${definition.name}', rc=$rc")
                return
            }
            log.info("Registered Job File link stub for '${definition.name}' in database")
        } catch (ex: Exception) {
            log.warn("registerInDatabase: error for '${definition.name}': ${ex.message}")
        }
    }

    /**
     * Prefix the loader uses to encode the inactive state on the `bis_job.name`
     * column. Disabling a Job File renames the linked stub in-place to
     * `__disabled__<origName>` rather than deleting it — keeping the row
     * available for re-enabling.
     */
    private const val DISABLED_STUB_PREFIX: String = "__disabled__"

    private const val DEFAULT_PROJECT: String = "Default Project"

    private const val DEFAULT_JOBSET: String = "Default Jobset"

    /** True if the stored name carries the disabled-state prefix. */
    internal fun isDisabledStubName(name: String): Boolean =
        name.startsWith(DISABLED_STUB_PREFIX)

    /** Strip the disabled-state prefix to recover the Job File name. */
    internal fun undecoratedName(name: String): String =
        if (isDisabledStubName(name)) name.removePrefix(DISABLED_STUB_PREFIX) else name

    /**
     * Look up the linked bis_job stub for a Job File regardless of its
     * current `enabled` flag.
     *
     * Returns the active stub if one exists; otherwise looks for a
     * disabled-state stub (name prefix [DISABLED_STUB_PREFIX]) so the
     * caller can re-enable it instead of inserting a new one.
     *
     * Only reads the bis_job table, so it works regardless of whether the
     * YAML file or registry entry exists. Uses the Default Project +
     * Default Jobset.
     */
    internal fun findLinkedStub(jobFileName: String): JobBean? {
        val jobsetId = defaultJobsetId()
        if (jobsetId <= 0) return null
        // Active row first (the common case)
        val (rcActive, active) =
            com.evvabex.intouch.engine.database.job.DMJobManager
                .getByNameAndJobsetId(jobFileName, jobsetId)
        // The active row wins when both a plain and a prefixed row exist.
        if (rcActive == 0 && active != null) return active
        // Disabled-state stub (rename-flipped on prior disable)
        val (rcDisabled, disabled) =
            com.evvabex.intouch.engine.database.job.DMJobManager
                .getByNameAndJobsetId(DISABLED_STUB_PREFIX + jobFileName, jobsetId)
        if (rcDisabled == 0 && disabled != null) return disabled
        return null
    }
}
