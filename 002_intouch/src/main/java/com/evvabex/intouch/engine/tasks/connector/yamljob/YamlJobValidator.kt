package com.evvabex.intouch.engine.tasks.connector.yamljob

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.connections.beans.RepositoryConnection
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import org.slf4j.LoggerFactory

/**
 * Static + lightweight database check for YAML job definitions.
 *
 * Validation scope:
 * - Duplicate task names within the job document → hard error (broken structure)
 * - Unknown tool (not in [TaskConnectorRegistry]) → hard error
 * - `credentialBased=true` but `credential:` empty → hard error
 * - `credential:` set but the named credential row is missing → LOG INFO ONLY
 *   (operator may bootstrap credentials after job import)
 * - `notifications:` row without any subscriberNames or publisherNames → hard error
 * - `message` / `intouch-skill` task with `subscriberNames:` or `publisherNames:`
 *   referencing a row that doesn't exist → LOG INFO ONLY (operator may import
 *   subscribers/publishers later)
 */
object YamlJobValidator {

    /**
     * Result of validate. valid is true exactly when errors is empty, and errors holds one
     * readable message per hard failure.
     */
    data class ValidationResult(
        val valid: Boolean,
        val errors: List<String> = emptyList()
    )

    private val log = LoggerFactory.getLogger(YamlJobValidator::class.java)

    /**
     * Hard errors are collected into the result, while missing database rows are only logged at
     * info level. A job can therefore pass validation even though it references credentials,
     * subscribers or publishers that do not exist yet.
     */
    fun validate(definition: YamlJobDefinition): ValidationResult {
        val errors = mutableListOf<String>()

        // Duplicate task names
        val taskNames = definition.tasks.map { it.name }
        /**
         * Each repeated name is reported once. For example, ["a","b","a","a"] gives the single key
         * "a".
         */
        val duplicates = taskNames.groupBy { it }.filter { it.value.size > 1 }.keys
        if (duplicates.isNotEmpty()) {
            errors.add("Duplicate task names: ${duplicates.joinToString(", ")}")
        }

        for (task in definition.tasks) {
            // Unknown tool — hard error (broken reference at parse time).
            val connector = TaskConnectorRegistry.getByName(task.tool)
            if (connector == null) {
                errors.add("Task '${task.name}': tool '${task.tool}' is not registered")
                // An unregistered tool has no connector to read credentialBased from, so the
                // credential checks are skipped for that task.
                continue
            }

            // credentialBased=true but no credential — hard error.
            if (connector.credentialBased && task.credential.isBlank()) {
                errors.add("Task '${task.name}': tool '${task.tool}' requires a connection")
            }

            // credential:named — DB check is best-effort. If the credential isn't
            // there YET (operator will import later), log but don't block.
            if (task.credential.isNotBlank() && RepositoryConnection.datasource != null) {
                try {
                    val rs = DMCredentialManager.getSecureCredentialByName(task.credential)
                    // The second component carries the credential bean; null means no row has that
                    // name, which is only logged.
                    val conn: SecureCredentialBean? = rs.component2()
                    if (conn == null) {
                        log.info(
                            "YAML job '{}' task '{}': references credential '{}' which " +
                                "doesn't exist yet (ok — runtime check)", definition.name, task.name, task.credential
                        )
                    }
                } catch (_: Exception) {
                    // DB unreachable — treat as passing
                }
            }
        }

        /**
         * The whole notifications block runs only with a datasource, so without one even a row
         * with no recipients is not reported as an error.
         */
        val dbAvailable = RepositoryConnection.datasource != null

        // Validate notifications[] rows by name against the bean tables.
        // Each name is trimmed and validated against its bean table as
        // INFO-only (job still imports). Row structure errors still
        // hard-fail (no recipients at all).
        if (dbAvailable) {
            for ((rowIndex, sub) in definition.notifications.withIndex()) {
                // A null entry is not possible here because the list is typed List<String>. Blank
                // entries are dropped before the recipient check.
                val subNames = expandNames(sub.subscriberNames)
                val pubNames = expandNames(sub.publisherNames)
                // Names are checked after trimming, so a row whose lists hold only blank strings,
                // such as ["  "], counts as having no recipients and hard-fails.
                if (subNames.isEmpty() && pubNames.isEmpty()) {
                    errors.add(
                        "notifications[$rowIndex]: row has no subscriberNames or publisherNames " +
                            "— at least one recipient is required"
                    )
                    continue
                }
                for (name in subNames) {
                    try {
                        if (!DMSubscriberManager.exists(name)) {
                            log.info(
                                "YAML job '{}': notifications[{}] subscriber '{}' doesn't exist yet " +
                                    "(ok — runtime check)", definition.name, rowIndex, name
                            )
                        }
                    } catch (_: Exception) {
                        // DB unreachable — treat as passing
                    }
                }
                for (name in pubNames) {
                    try {
                        // The first component is read as a numeric return code where 0 means the
                        // publisher was found. A non-numeric value throws ClassCastException,
                        // which the catch below treats as passing.
                        val rc = (DMPublisherManager.getByName(name).component1() as Number).toInt()
                        if (rc != 0) {
                            log.info(
                                "YAML job '{}': notifications[{}] publisher '{}' doesn't exist yet " +
                                    "(ok — runtime check)", definition.name, rowIndex, name
                            )
                        }
                    } catch (_: Exception) {
                        // DB unreachable — treat as passing
                    }
                }
            }
        }

        // Validate message/intouch-skill tasks' subscriberNames/publisherNames
        // properties. Soft warnings (don't block job creation).
        if (dbAvailable) {
            for (task in definition.tasks) {
                // Tool names match case-insensitively here, so "Message" is treated as a message
                // task.
                val isMessageOrSkill = task.tool.equals("message", ignoreCase = true) ||
                    task.tool.equals("intouch-skill", ignoreCase = true)
                if (!isMessageOrSkill) continue

                // The property may be a YAML list or a single scalar. A list like [null, " ", "y
                // "] becomes ["y"], and a scalar " x " becomes ["x"].
                val subNames: List<String> = when (val raw = task.properties["subscriberNames"]) {
                    null -> emptyList()
                    is List<*> -> raw.mapNotNull { it?.toString()?.trim() }.filter { it.isNotBlank() }
                    else -> raw.toString().trim().let { if (it.isNotBlank()) listOf(it) else emptyList() }
                }
                for (name in subNames) {
                    try {
                        if (!DMSubscriberManager.exists(name)) {
                            log.info(
                                "YAML job '{}' task '{}': subscriber '{}' doesn't exist yet " +
                                    "(ok — runtime check)", definition.name, task.name, name
                            )
                        }
                    } catch (_: Exception) {
                        // DB unreachable — treat as passing
                    }
                }

                val pubNames: List<String> = when (val raw = task.properties["publisherNames"]) {
                    null -> emptyList()
                    is List<*> -> raw.mapNotNull { it?.toString()?.trim() }.filter { it.isNotBlank() }
                    else -> raw.toString().trim().let { if (it.isNotBlank()) listOf(it) else emptyList() }
                }
                for (name in pubNames) {
                    try {
                        // Same return-code rule as the notifications check: 0 means found, and any
                        // exception is ignored.
                        val rc = (DMPublisherManager.getByName(name).component1() as Number).toInt()
                        if (rc != 0) {
                            log.info(
                                "YAML job '{}' task '{}': publisher '{}' doesn't exist yet " +
                                    "(ok — runtime check)", definition.name, task.name, name
                            )
                        }
                    } catch (_: Exception) {
                        // DB unreachable — treat as passing
                    }
                }
            }
        }

        /**
         * Each hard error is also logged at warn level with the job name, so it shows up in the
         * logs even if the caller ignores the returned result.
         */
        if (errors.isNotEmpty()) {
            errors.forEach { log.warn("YAML job '{}' validation: {}", definition.name, it) }
        }
        /**
         * valid is true only when no hard error was collected. Info-level findings never reach
         * this list.
         */
        return ValidationResult(errors.isEmpty(), errors)
    }

    /**
     * Trims each name of a `notifications:` row's `subscriberNames`/`publisherNames`
     * list and drops empty entries.
     */
    private fun expandNames(raw: List<String>): List<String> =
        raw.map { it.trim() }
            .filter { it.isNotEmpty() }
}
