/*
 * Puts the JAR plugin loader and the YAML tool loader behind one name-based interface. Each
 * descriptor is turned into a map by jar or yaml, so both kinds come back in the same shape, told
 * apart by "type". Lookups by name (info, dir) ask the YAML loader first and the plugin loader
 * second, so a YAML tool hides a plugin of the same name. Source editing and export work on YAML
 * tools only, licences on JAR plugins only, and uninstall is refused while getToolUsages finds
 * tasks using the tool.
 */
package com.evvabex.intouch.rest.services.connector

import com.evvabex.intouch.engine.tasks.connector.plugin.PluginDescriptor
import com.evvabex.intouch.engine.tasks.connector.plugin.PluginLoader
import com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolDefinition
import com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolLoader
import com.evvabex.intouch.rest.services.skill.SkillService
import jakarta.inject.Singleton
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * InTouch Tools: JAR plugins ([PluginLoader]) and YAML tools ([YamlToolLoader]), both kept in
 * tools/installed/<name>/ and offered as task types. Codes: 0 ok, -1 invalid input or not a
 * YAML tool, -5 not found, -7 error, -30 still referenced by tasks.
 */
@Singleton
open class ConnectorPluginService {

    /**
     * Both lists are merged and then sorted by the name's string form, compared case-sensitively.
     */
    fun listPlugins(): Pair<Int, List<Map<String, Any?>>> =
        0 to (PluginLoader.listPlugins().map { jar(it) } + YamlToolLoader.listTools().map { yaml(it) }).sortedBy { it["name"].toString() }

    /**
     * When neither loader knows the name, the result is -5.
     */
    fun getPlugin(name: String): Pair<Int, Map<String, Any?>?> = info(name)?.let { 0 to it } ?: (-5 to null)

    /**
     * Any null from the loader becomes -1; the reason is not passed on.
     */
    fun installFromFolder(folder: File): Pair<Int, Map<String, Any?>?> =
        PluginLoader.installAndLoadFromFolder(folder)?.let { 0 to jar(it) } ?: (-1 to null)

    fun validateYaml(content: String): Pair<Int, Map<String, Any?>> {
        // parse returns a definition, or null, together with a list of errors, which is returned
        // unchanged on failure.
        val (def, errors) = YamlToolLoader.parse(content)
        if (def == null) return -1 to mapOf("valid" to false, "errors" to errors)
        // In a map sum the right-hand entries win on equal keys, so the "steps" here replaces
        // yaml's entry with the same count. alreadyInstalled is true when a tool of the parsed
        // name is already loaded.
        return 0 to yaml(def) + mapOf("valid" to true, "steps" to def.steps.size, "alreadyInstalled" to (YamlToolLoader.getTool(def.name) != null))
    }

    fun installFromYaml(content: String): Pair<Int, Map<String, Any?>?> =
        YamlToolLoader.installFromContent(content)?.let { 0 to yaml(it) } ?: (-1 to null)

    fun getSource(name: String): Pair<Int, String?> {
        // A JAR plugin of that name gives -1 because it has no YAML source; an unknown name gives
        // -5.
        val tool = YamlToolLoader.getTool(name) ?: return (if (PluginLoader.getPlugin(name) != null) -1 else -5) to null
        // The text is read from the loader's FILE inside the tool's install folder.
        return 0 to File(tool.installDir, YamlToolLoader.FILE).readText()
    }

    /** Replaces a YAML tool's source; the content must name the same tool. */
    fun updateSource(name: String, content: String): Pair<Int, Map<String, Any?>?> {
        if (YamlToolLoader.getTool(name) == null) return (if (PluginLoader.getPlugin(name) != null) -1 else -5) to null
        // The names are compared ignoring case, so content naming "foo" may update "Foo". Content
        // that does not parse also fails, because null is not true.
        if (YamlToolLoader.parse(content).first?.name?.equals(name, true) != true) return -1 to null
        // The new content goes through the same install path as a fresh YAML install.
        return installFromYaml(content)
    }

    /** help.html of the tool's folder, else its README.md, else a page made from the tool's description. */
    fun getHelp(name: String): Pair<Int, String?> {
        val info = info(name) ?: return -5 to null
        val dir = dir(name)
        // The first file present wins. help.html is returned raw, while README.md is escaped and
        // wrapped in pre.
        File(dir, "help.html").takeIf { it.isFile }?.let { return 0 to it.readText() }
        File(dir, "README.md").takeIf { it.isFile }?.let { return 0 to "<pre>${escape(it.readText())}</pre>" }
        // Only YAML tools have inputs. For a plugin the list stays empty and the Inputs section is
        // left out.
        val inputs = (YamlToolLoader.getTool(name)?.input ?: emptyMap()).entries
            .joinToString("") { "<li><b>${escape(it.key)}</b> (${escape(it.value.type)}): ${escape(it.value.description)}</li>" }
        // The jar map has no description key, so a plugin's page gets an empty paragraph.
        return 0 to "<h2>${escape(info["displayName"].toString())}</h2><p>${escape(info["description"]?.toString() ?: "")}</p>" +
            (if (inputs.isNotEmpty()) "<h3>Inputs</h3><ul>$inputs</ul>" else "")
    }

    fun getReadme(name: String): Pair<Int, String?> {
        // A missing tool and a missing README.md both give -5.
        val readme = File(dir(name) ?: return -5 to null, "README.md")
        return if (readme.isFile) 0 to readme.readText() else -5 to null
    }

    fun uninstall(name: String): Int {
        if (info(name) == null) return -5
        // Usage is checked before anything is removed, so a tool still used by tasks stays
        // installed.
        if (getToolUsages(name).isNotEmpty()) return -30
        // The || short-circuits: the plugin loader is asked only when the YAML loader reports
        // false. -7 means neither removed it.
        return if (YamlToolLoader.uninstall(name) || PluginLoader.uninstall(name)) 0 else -7
    }

    fun uninstallMany(names: List<String>): Map<String, Any> {
        // Each name is uninstalled once, in list order, and grouped by its result code.
        val result = names.groupBy { uninstall(it) }
        val ok = result[0].orEmpty()
        val notFound = result[-5].orEmpty()
        // Usages are queried again for names refused as in use. Each entry's taskCount must be an
        // Int for the cast, and the counts are summed per name.
        val inUse = result[-30].orEmpty().map { n -> mapOf("name" to n, "toolName" to n, "taskCount" to getToolUsages(n).sumOf { it["taskCount"] as Int }) }
        // Every other code, for example -7, counts as failed. inUse has no count field of its own.
        val failed = result.filterKeys { it !in listOf(0, -5, -30) }.values.flatten()
        return mapOf("ok" to ok, "notFound" to notFound, "inUse" to inUse, "failed" to failed,
            "okCount" to ok.size, "notFoundCount" to notFound.size, "failedCount" to failed.size)
    }

    /**
     * The selector accepts every task, so all usages of the name are returned.
     */
    fun getToolUsages(name: String): List<Map<String, Any>> = SkillService.taskUsages(listOf(name)) { true }

    fun reload(): Int {
        // Plugins are reloaded before YAML tools, and the call always reports 0.
        PluginLoader.loadPlugins()
        YamlToolLoader.loadTools()
        return 0
    }

    /**
     * A null from the loader is reported as -5.
     */
    fun reloadPlugin(name: String): Pair<Int, Map<String, Any?>?> = PluginLoader.reload(name)?.let { 0 to jar(it) } ?: (-5 to null)

    fun loadNewPlugins(): Pair<Int, List<Map<String, Any?>>> = 0 to PluginLoader.loadNewPlugins().map { jar(it) }

    /** Hands the licence to the plugin's applyLicense(String); what it answers decides. */
    fun applyLicense(name: String, license: String): Pair<Int, Map<String, Any?>> {
        val plugin = PluginLoader.getPlugin(name) ?: return -5 to mapOf("error" to "Tool '$name' not found")
        if (!plugin.licenseRequired) return -1 to mapOf("error" to "Tool '$name' does not require a license")
        // Only an answer of exactly true counts as accepted. An exception thrown inside the
        // plugin's method arrives as InvocationTargetException and counts as a rejection.
        val ok = try {
            pluginCall(name, "applyLicense", license) == true
        } catch (ex: InvocationTargetException) {
            false
        }
        return if (ok) 0 to mapOf("message" to "License applied to '$name'") else -7 to mapOf("error" to "License rejected by '$name'")
    }

    fun getLicenseStatus(name: String): Pair<Int, Map<String, Any?>?> {
        val plugin = PluginLoader.getPlugin(name) ?: return -5 to null
        // Any failure while asking the plugin leaves status null instead of giving an error code.
        // Plugins that need no licence are never called.
        val status = if (plugin.licenseRequired) runCatching { pluginCall(name, "getLicenseStatus") }.getOrNull() else null
        return 0 to mapOf("name" to name, "licenseRequired" to plugin.licenseRequired, "status" to status?.toString())
    }

    /** Writes each YAML tool's folder to <outputPath>/<name>/ (all of them when [names] is empty). */
    fun exportTools(names: List<String>, outputPath: String, overwrite: Boolean): Pair<Int, Map<String, Any>> {
        // A blank path gives -1 before anything is copied.
        if (outputPath.isBlank()) return -1 to mapOf("error" to "outputPath is required")
        val out = File(outputPath)
        val written = mutableListOf<String>()
        val skipped = mutableListOf<String>()
        val errors = mutableListOf<String>()
        // An empty name list means every loaded YAML tool.
        for (name in names.ifEmpty { YamlToolLoader.listTools().map { it.name } }) {
            val tool = YamlToolLoader.getTool(name)
            when {
                // A name that is not a YAML tool is skipped when it is a JAR plugin. When it is
                // unknown, the bare name is added to errors, unlike copy failures, which carry the
                // message.
                tool?.installDir == null -> (if (PluginLoader.getPlugin(name) != null) skipped else errors).add(name)
                // The target folder is named after tool.name, which can differ in case from the
                // name asked for. An existing folder is left alone unless overwrite is set.
                File(out, tool.name).exists() && !overwrite -> skipped.add(name)
                else -> runCatching { tool.installDir.copyRecursively(File(out, tool.name), true) }
                    .onSuccess { written.add(name) }.onFailure { errors.add("$name: ${it.message}") }
            }
        }
        // The call always returns 0; the outcome for each name is in the three lists.
        return 0 to mapOf("written" to written, "skipped" to skipped, "errors" to errors, "outputPath" to out.absolutePath)
    }

    /**
     * Null comes back when no instance can be made. The first public method with a matching name
     * and number of parameters is used, and the parameter types are not compared.
     */
    private fun pluginCall(name: String, method: String, vararg args: Any): Any? {
        val instance = PluginLoader.newInstance(name) ?: return null
        return instance.javaClass.methods.first { it.name == method && it.parameterCount == args.size }.invoke(instance, *args)
    }

    /**
     * A YAML tool wins over a plugin of the same name.
     */
    private fun info(name: String): Map<String, Any?>? =
        YamlToolLoader.getTool(name)?.let { yaml(it) } ?: PluginLoader.getPlugin(name)?.let { jar(it) }

    /**
     * The same YAML-first order as info, so help and readme come from the tool that info
     * describes.
     */
    private fun dir(name: String): File? = YamlToolLoader.getTool(name)?.installDir ?: PluginLoader.getPlugin(name)?.installDir

    private fun jar(d: PluginDescriptor): Map<String, Any?> = mapOf("name" to d.name, "displayName" to d.displayName, "type" to "jar",
        "vendor" to d.vendor, "version" to d.version, "mainClass" to d.mainClass, "credentialBased" to d.credentialBased,
        "category" to d.category, "assistantDescription" to d.assistantDescription, "licenseRequired" to d.licenseRequired)

    private fun yaml(d: YamlToolDefinition): Map<String, Any?> = mapOf("name" to d.name, "displayName" to d.displayName, "type" to "yaml",
        "description" to d.description, "version" to d.version, "credentialBased" to d.credentialBased, "category" to d.category,
        "steps" to d.steps.size, "input" to d.input.keys.toList(), "installedFrom" to d.installedFrom)

    /**
     * & is replaced first, so the entities added by the later replacements are not escaped a
     * second time.
     */
    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
