/*
 * Declares plugin management calls: listing and reading installed plugins, installing from a
 * folder, the hub or YAML text, editing and validating YAML source, reloading or scanning, and
 * uninstalling one or many. Most results are untyped maps; getUsages is the only typed result, a
 * list of JobUsageDTO.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.rest.dto.JobUsageDTO

/** Connector-plugin lifecycle. */
interface IConnectorPluginRestClient {
    fun listPlugins(sessionId: String): List<Map<String, Any>>
    fun getPlugin(sessionId: String, name: String): Map<String, Any>
    fun installPluginFromFolder(sessionId: String,  folderPath: String): Map<String, Any>

    // Community connector plugin hub
    fun hubSearch(sessionId: String, query: String): Map<String, Any>
    fun hubGet(sessionId: String, slug: String): Map<String, Any>
    /**
     * version is nullable, so a hub install can be requested without naming a version.
     */
    fun hubInstall(sessionId: String, slug: String, version: String?): Map<String, Any>

    // YAML builder
    fun getSource(sessionId: String, name: String): Map<String, Any>
    fun updateSource(sessionId: String, name: String, content: String): Map<String, Any>
    fun installYaml(sessionId: String, content: String): Map<String, Any>
    fun getHelp(sessionId: String, name: String): String
    fun uninstallPlugin(sessionId: String, name: String)

    fun reloadPlugins(sessionId: String)
    fun reloadPlugin(sessionId: String, name: String): Map<String, Any>
    fun scanPlugins(sessionId: String): Map<String, Any>
    /**
     * Takes the same raw content string as installYaml and updateSource.
     */
    fun validateYaml(sessionId: String, content: String): Map<String, Any>

    // Usage introspection + bulk uninstall
    fun getUsages(sessionId: String, name: String): List<JobUsageDTO>
    /**
     * Returns a map for the batch, whereas uninstallPlugin returns nothing for a single name.
     */
    fun uninstallMany(sessionId: String, names: List<String>): Map<String, Any>
}
