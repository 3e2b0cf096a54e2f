/*
 * Turns Job File text into a YamlJobDefinition and stops at the first problem it meets. The parse
 * overloads keep only the definition and drop the reason. A missing or wrongly typed optional
 * section gives an empty list or default instead of an error.
 */
package com.evvabex.intouch.engine.tasks.connector.yamljob

import java.io.File
import org.yaml.snakeyaml.Yaml

/**
 * Reads a Job File: name, version, description, category, tasks (name, tool, operation,
 * credential, maxTime, properties), notifications and content.
 */
object YamlJobParser {

    fun parse(file: File): YamlJobDefinition? = parse(file.readText())

    fun parse(content: String): YamlJobDefinition? = parseWithError(content).first

    /** The definition, or null and the reason it can't be read. */
    @Suppress("UNCHECKED_CAST")
    fun parseWithError(content: String): Pair<YamlJobDefinition?, String?> {
        val root = try {
            Yaml().load<Any?>(content) as? Map<String, Any?> ?: return null to "A Job File is a YAML map"
        } catch (ex: Exception) {
            return null to "Invalid YAML: ${ex.message}"
        }
        val name = root["name"]?.toString()?.trim().orEmpty()
        if (name.isEmpty()) return null to "The Job File has no name"
        // The returns inside this inline lambda leave parseWithError, so one bad task fails the
        // whole file; a file with no tasks is accepted.
        val tasks = (root["tasks"] as? List<Any?>).orEmpty().mapIndexed { i, t ->
            val m = t as? Map<String, Any?> ?: return null to "tasks[$i] is not a map"
            val taskName = m["name"]?.toString()?.trim().orEmpty()
            val tool = m["tool"]?.toString()?.trim().orEmpty()
            if (taskName.isEmpty() || tool.isEmpty()) return null to "tasks[$i] needs a name and a tool"
            YamlJobTaskDef(taskName, tool, m["operation"]?.toString().orEmpty(), m["credential"]?.toString().orEmpty(),
                m["maxTime"]?.toString()?.toLongOrNull() ?: 0,
                (m["properties"] as? Map<String, Any?>).orEmpty().filterValues { it != null } as Map<String, Any>)
        }
        // Entries that are not maps are skipped without an error.
        val notifications = (root["notifications"] as? List<Any?>).orEmpty().filterIsInstance<Map<String, Any?>>().map { n ->
            fun flag(k: String) = n[k] == true || n[k]?.toString() == "true"
            YamlJobNotification(names(n["subscriberNames"]), names(n["publisherNames"]), flag("alertOnStart"), flag("alertOnDone"),
                flag("alertOnError"), flag("alertOnOverrun"), flag("alertOnRetry"), flag("alertOnWarning"))
        }
        val contents = (root["content"] as? List<Any?>).orEmpty().filterIsInstance<Map<String, Any?>>()
            .map { YamlJobContent(it["type"]?.toString().orEmpty(), it["uri"]?.toString().orEmpty()) }
        return YamlJobDefinition(name, root["version"]?.toString() ?: "1.0.0", root["description"]?.toString().orEmpty(),
            root["category"]?.toString().orEmpty(), tasks, notifications, contents) to null
    }

    /**
     * A list keeps its non-null items as text; a single value is split on commas and trimmed, e.g.
     * "ops, dev" gives ["ops", "dev"].
     */
    private fun names(v: Any?): List<String> = when (v) {
        null -> emptyList()
        is List<*> -> v.mapNotNull { it?.toString() }
        else -> v.toString().split(',').map { it.trim() }
    }
}
