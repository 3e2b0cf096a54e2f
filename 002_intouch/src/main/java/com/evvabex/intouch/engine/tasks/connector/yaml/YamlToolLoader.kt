/*
 * Turns skill.yaml text into tool definitions, keeps them in a map keyed by lower-cased name and
 * mirrors every add and remove in TaskConnectorRegistry. loadTools drops all loaded tools, then
 * rescans the install folder. installFromContent parses first and writes to disk only when parsing
 * succeeds, then registers. uninstall unregisters before deleting the folder. parse gathers every
 * problem it finds rather than stopping at the first one.
 */
package com.evvabex.intouch.engine.tasks.connector.yaml

import com.evvabex.intouch.common.constants.Names
import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.tasks.connector.ConnectorDescriptor
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.slf4j.LoggerFactory
import org.yaml.snakeyaml.Yaml

/** One input of a YAML tool, as the job editor's task form shows it. */
data class YamlToolInput(val type: String = "string", val description: String = "", val default: String = "", val format: String = "")

/** One step of a YAML tool: a shell command, its {{input}} and {{step}} references filled in. */
data class YamlToolStep(val name: String, val command: String)

/** A YAML tool: a task type whose run is its steps, in order. */
data class YamlToolDefinition(
    val name: String,
    val displayName: String = name,
    val description: String = "",
    val category: String = "General",
    val version: String = "1.0.0",
    val credentialBased: Boolean = false,
    val input: Map<String, YamlToolInput> = emptyMap(),
    val steps: List<YamlToolStep> = emptyList(),
    val installedFrom: String = "",
    val installDir: File? = null
)

/**
 * Loads the YAML tools of tools/installed/<name>/skill.yaml under the InTouch home and registers
 * each as a task type in [TaskConnectorRegistry]:
 *
 *   name, displayName, description, category, version, credentialBased,
 *   input: { <name>: { type, description, default, format } },
 *   steps: [ { name, command } ]
 */
object YamlToolLoader {

    /**
     * Keyed by the lower-cased tool name, so lookups ignore case; the registry entry uses the name
     * as written.
     */
    private val log = LoggerFactory.getLogger(YamlToolLoader::class.java)
    private val tools = ConcurrentHashMap<String, YamlToolDefinition>()
    const val FILE = "skill.yaml"

    /**
     * With no server home set, tools are looked up under the process's working directory.
     */
    fun installedDir(): File = File(Server.getHome() ?: System.getProperty("user.dir"), "tools/installed")

    /** (Re)loads every installed YAML tool. */
    fun loadTools() {
        // Copies the keys first because unregister removes from this same map; clearing first
        // means a tool whose folder is gone stays unregistered.
        tools.keys.toList().forEach { unregister(it) }
        // A missing install folder makes listFiles return null, so nothing loads; only subfolders
        // holding a skill.yaml file count.
        installedDir().listFiles()?.filter { File(it, FILE).isFile }?.forEach { dir ->
            val (def, errors) = parse(File(dir, FILE).readText())
            // The folder is recorded so uninstall can delete it; the folder name need not match
            // the tool's name.
            if (def == null) log.warn("YAML tool in {} not loaded: {}", dir, errors) else register(def.copy(installDir = dir))
        }
        log.info("Loaded {} YAML tool(s)", tools.size)
    }

    /**
     * For example, "Backup" and "backup" find the same tool.
     */
    fun getTool(name: String): YamlToolDefinition? = tools[name.lowercase()]

    fun listTools(): List<YamlToolDefinition> = tools.values.sortedBy { it.name }

    /** Validates, writes tools/installed/<name>/skill.yaml (replacing an installed one) and registers the tool. */
    fun installFromContent(content: String, provenance: String = ""): YamlToolDefinition? {
        // Parsing comes before any write, so invalid content leaves an installed tool of the same
        // name untouched.
        val (def, errors) = parse(content)
        if (def == null) {
            log.warn("YAML tool not installed: {}", errors)
            return null
        }
        // parse only accepts names of letters, digits, '.', '_' and '-' that don't start with '.',
        // so the name makes a single folder.
        val dir = File(installedDir(), def.name).apply { mkdirs() }
        File(dir, FILE).writeText(content)
        if (provenance.isNotBlank()) File(dir, ".installedFrom").writeText(provenance)
        // Registering under the same lower-cased key replaces the old entry.
        return def.copy(installDir = dir, installedFrom = provenance).also { register(it) }
    }

    fun uninstall(name: String): Boolean {
        val def = getTool(name) ?: return false
        unregister(def.name)
        // A tool with no folder counts as removed; false means some of the folder could not be
        // deleted, though the tool is already unregistered.
        return def.installDir?.deleteRecursively() ?: true
    }

    private fun register(def: YamlToolDefinition) {
        tools[def.name.lowercase()] = def
        // Maps each input name to its default, e.g. input {path: {default: "/tmp"}} gives {"path"
        // : "/tmp"}.
        val defaults = jacksonObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(def.input.mapValues { it.value.default })
        // The factory makes a new adapter each time and applies the credential only when one is
        // passed.
        TaskConnectorRegistry.register(ConnectorDescriptor(def.name, def.displayName, def.credentialBased, defaultJson = defaults) { cred ->
            YamlToolAdapter(def).also { a -> cred?.let { a.setCredentialProperties(it) } }
        })
    }

    private fun unregister(name: String) {
        tools.remove(name.lowercase())
        TaskConnectorRegistry.unregister(name)
    }

    /** The tool, or null and what is wrong with the content. */
    @Suppress("UNCHECKED_CAST")
    fun parse(content: String): Pair<YamlToolDefinition?, List<String>> {
        val root = try {
            // An empty document or a top-level list or scalar is not a map, so it is rejected
            // here.
            Yaml().load<Any?>(content) as? Map<String, Any?> ?: return null to listOf("A YAML tool is a YAML map")
        } catch (ex: Exception) {
            return null to listOf("Invalid YAML: ${ex.message}")
        }
        val errors = mutableListOf<String>()
        // The whole name must match; "my-tool" passes, while "a/b" and ".hidden" fail.
        val name = Names.clean(root["name"]?.toString())?.takeIf { Regex("[A-Za-z0-9_.-]+").matches(it) && !it.startsWith(".") }
        if (name == null) errors.add("name is required (letters, digits, '.', '_', '-')")
        // An input whose value is not a map gets every default; scalar values are turned into
        // strings, so default: 5 becomes "5".
        val input = (root["input"] as? Map<String, Any?>).orEmpty().mapValues { (_, v) ->
            val m = v as? Map<String, Any?> ?: emptyMap()
            YamlToolInput(m["type"]?.toString() ?: "string", m["description"]?.toString() ?: "", m["default"]?.toString() ?: "", m["format"]?.toString() ?: "")
        }
        val steps = (root["steps"] as? List<Any?>).orEmpty().mapIndexedNotNull { i, s ->
            val m = s as? Map<String, Any?>
            val command = m?.get("command")?.toString().orEmpty()
            // A step without a command is dropped but recorded as an error; an unnamed step gets a
            // 1-based name, so the second becomes "step2".
            if (command.isBlank()) { errors.add("steps[$i] needs a command"); null } else YamlToolStep(m?.get("name")?.toString() ?: "step${i + 1}", command)
        }
        // Reported only when no step error was recorded, so it covers a missing or empty steps
        // list.
        if (steps.isEmpty() && errors.none { it.startsWith("steps") }) errors.add("steps must list at least one step")
        if (errors.isNotEmpty()) return null to errors
        // name is non-null here because a null name added an error; credentialBased must be the
        // YAML boolean true, so the string "true" gives false.
        return YamlToolDefinition(name!!, root["displayName"]?.toString() ?: name, root["description"]?.toString() ?: "",
            root["category"]?.toString() ?: "General", root["version"]?.toString() ?: "1.0.0",
            root["credentialBased"] == true, input, steps) to emptyList()
    }
}
