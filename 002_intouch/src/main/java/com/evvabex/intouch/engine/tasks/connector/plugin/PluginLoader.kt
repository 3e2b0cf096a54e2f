/*
 * Finds, validates, installs and unloads JAR plugins. Each plugin is kept under its lowercased
 * name together with the class loader over its jars. load adds both that entry and a registry
 * descriptor whose factory builds an adapter; unload removes both and closes the loader. Install,
 * reload and uninstall all unload before touching files, so a plugin's jars are closed before they
 * are replaced or deleted.
 */
package com.evvabex.intouch.engine.tasks.connector.plugin

import com.evvabex.intouch.common.constants.Names
import com.evvabex.intouch.engine.tasks.connector.ConnectorDescriptor
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolLoader
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.io.File
import java.net.URLClassLoader
import java.util.concurrent.ConcurrentHashMap
import org.slf4j.LoggerFactory

/**
 * JAR plugins: a folder with connector.json (a [PluginDescriptor]) and the jars it lists, kept in
 * tools/installed/<name>/. Each loaded plugin's main class (public, no-argument constructor) is a
 * task type in [TaskConnectorRegistry], run through [ExternalConnectorAdapter].
 */
object PluginLoader {

    private val log = LoggerFactory.getLogger(PluginLoader::class.java)
    /**
     * Fields of connector.json that PluginDescriptor does not declare are ignored rather than
     * failing the read.
     */
    private val mapper = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * The class loader must stay open while the plugin's classes are in use and is closed on
     * unload.
     */
    private val plugins = ConcurrentHashMap<String, Pair<PluginDescriptor, URLClassLoader>>()
    const val DESCRIPTOR = "connector.json"

    fun getPlugin(name: String): PluginDescriptor? = plugins[name.lowercase()]?.first

    fun listPlugins(): List<PluginDescriptor> = plugins.values.map { it.first }.sortedBy { it.name }

    /** (Re)loads every installed plugin. */
    fun loadPlugins() {
        // Keys are copied first and then unloaded one by one. The map ends up empty, so
        // loadNewPlugins loads every folder that holds connector.json.
        plugins.keys.toList().forEach { unload(it) }
        loadNewPlugins()
        // Counts only the plugins that loaded.
        log.info("Loaded {} JAR plugin(s)", plugins.size)
    }

    /** Loads the installed plugins not loaded yet; the ones it loaded. */
    fun loadNewPlugins(): List<PluginDescriptor> = YamlToolLoader.installedDir().listFiles()
        ?.filter { File(it, DESCRIPTOR).isFile && getPlugin(it.name) == null }?.mapNotNull { load(it) } ?: emptyList()

    /** Copies the folder into tools/installed/<name>/ (replacing an installed one) and loads it. */
    fun installAndLoadFromFolder(folder: File): PluginDescriptor? {
        // An invalid descriptor returns null before anything is unloaded or deleted.
        val descriptor = read(folder) ?: return null
        unload(descriptor.name)
        val target = File(YamlToolLoader.installedDir(), descriptor.name)
        // Removes the files of the replaced version so none outlive the copy; the copy itself
        // overwrites.
        target.deleteRecursively()
        folder.copyRecursively(target, true)
        // Loading from target makes installDir the installed copy, not the source folder.
        return load(target)
    }

    fun reload(name: String): PluginDescriptor? {
        val dir = getPlugin(name)?.installDir ?: return null
        unload(name)
        // load reads connector.json again, so changes to the descriptor take effect.
        return load(dir)
    }

    fun uninstall(name: String): Boolean {
        val dir = getPlugin(name)?.installDir ?: return false
        unload(name)
        // The plugin stays unloaded even when deletion fails and false is returned.
        return dir.deleteRecursively()
    }

    /** A new instance of the plugin's main class. */
    fun newInstance(name: String): Any? = plugins[name.lowercase()]?.let { (d, cl) ->
        cl.loadClass(d.mainClass).getDeclaredConstructor().newInstance()
    }

    private fun read(folder: File): PluginDescriptor? = try {
        // The name becomes a folder under the installed directory, so it must equal its
        // Names.clean form and contain no '/'.
        mapper.readValue(File(folder, DESCRIPTOR), PluginDescriptor::class.java).takeIf { Names.clean(it.name) == it.name && !it.name.contains('/') }
            ?: null.also { log.warn("Plugin in {} has an invalid name", folder) }
    } catch (ex: Exception) {
        // A missing file or bad JSON is logged and yields null.
        log.warn("Plugin descriptor in {} unreadable: {}", folder, ex.message)
        null
    }

    private fun load(dir: File): PluginDescriptor? {
        val read = read(dir) ?: return null
        val jars = read.jars.map { File(dir, it) }
        // Example: jars ["a.jar"] with no a.jar in dir is refused; an empty list is refused too.
        if (jars.isEmpty() || jars.any { !it.isFile }) {
            log.warn("Plugin '{}' not loaded: jars missing in {}", read.name, dir)
            return null
        }
        // The parent is the engine's class loader, so plugin classes can see engine types.
        val loader = URLClassLoader(jars.map { it.toURI().toURL() }.toTypedArray(), PluginLoader::class.java.classLoader)
        return try {
            val cls = loader.loadClass(read.mainClass)
            // licenseRequired is true when the main class has a public method named applyLicense,
            // inherited ones included.
            val descriptor = read.copy(installDir = dir, licenseRequired = cls.methods.any { it.name == "applyLicense" })
            plugins[descriptor.name.lowercase()] = descriptor to loader
            // Each task gets a new instance of the main class. Constructor failures surface when
            // the factory runs, not in this catch.
            TaskConnectorRegistry.register(ConnectorDescriptor(descriptor.name, descriptor.displayName, descriptor.credentialBased) { cred ->
                ExternalConnectorAdapter(cls.getDeclaredConstructor().newInstance(), cls, descriptor.name, descriptor.displayName, descriptor.credentialBased)
                    .also { a -> cred?.let { a.setCredentialProperties(it) } }
            })
            log.info("Loaded JAR plugin '{}' ({})", descriptor.name, descriptor.mainClass)
            descriptor
        } catch (ex: Throwable) {
            log.warn("Plugin '{}' not loaded: {}", read.name, ex.toString())
            // Closing the loader releases the jar files of a failed load.
            loader.close()
            null
        }
    }

    private fun unload(name: String) {
        plugins.remove(name.lowercase())?.second?.close()
        // The registry entry is removed even when no plugin of that name was loaded.
        TaskConnectorRegistry.unregister(name)
    }
}
