/*
 * Wraps the plugin and tool-hub calls of ConnectorPluginApiClient so that callers get a numeric
 * result code instead of an exception. The code is 0 on success, -1 when the session id or a
 * required argument is blank (the client is then never called), and -25 when the client throws;
 * the payload then falls back to null, an empty list or an empty string. Each method passes the
 * session id from the constructor to the client on every call, and no other state is shared
 * between calls. Most state-changing calls show a Vaadin notification on success and report
 * failures through ErrorHandler, while read-only calls only log their failures.
 */
package com.evvabex.rest.services.connector

import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.connector.ConnectorPluginApiClient
import com.evvabex.rest.dto.JobUsageDTO
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * Service for plugin management operations.
 */
class ConnectorPluginApiService(baseUrl: String, private val sessionId: String) {

    private val log = LoggerFactory.getLogger(ConnectorPluginApiService::class.java)
    /**
     * The client is built once with the base URL and session id, yet every method below still
     * passes sessionId explicitly on each call.
     */
    private val apiClient = ConnectorPluginApiClient(baseUrl, sessionId)

    fun listPlugins(): Pair<Int, List<Map<String, Any>>> {
        // A blank session id short-circuits to -1 with an empty list, so the UI can tell "not
        // logged in" apart from a failed call (-25).
        if (sessionId.isBlank()) return Pair(-1, emptyList())
        return try {
            Pair(0, apiClient.listPlugins(sessionId))
        } catch (e: Exception) {
            log.error("List plugins failed", e)
            // Read failures are only logged; no error is shown to the user here, unlike the
            // install and update paths.
            Pair(-25, emptyList())
        }
    }

    fun getPlugin(name: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.getPlugin(sessionId, name))
        } catch (e: Exception) {
            log.error("Get plugin failed: {}", name, e)
            Pair(-25, null)
        }
    }

    fun installPluginFromFolder(folderPath: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || folderPath.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.installPluginFromFolder(sessionId, folderPath)
            // The success message runs only after the client returns, so a throwing install never
            // shows it and goes straight to the catch block.
            Notification.show("Plugin installed successfully", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Install plugin from folder failed: {}", folderPath, e)
            ErrorHandler.showError("Install plugin failed", e)
            Pair(-25, null)
        }
    }

    fun hubSearch(query: String): Pair<Int, List<Map<String, Any>>> {
        if (sessionId.isBlank()) return Pair(-1, emptyList())
        return try {
            val result = apiClient.hubSearch(sessionId, query)
            // The as? cast checks only that the value is a List, not its element types; a missing
            // or non-list "results" entry yields an empty list with code 0 rather than an error.
            val results = result["results"] as? List<Map<String, Any>> ?: emptyList()
            Pair(0, results)
        } catch (e: Exception) {
            log.error("Hub search failed", e)
            ErrorHandler.showError("Hub search failed", e)
            Pair(-25, emptyList())
        }
    }

    fun hubGet(slug: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || slug.isBlank()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.hubGet(sessionId, slug))
        } catch (e: Exception) {
            log.error("Hub get failed: {}", slug, e)
            Pair(-25, null)
        }
    }

    /**
     * A null version is passed through to the client unchanged.
     */
    fun hubInstall(slug: String, version: String? = null): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || slug.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.hubInstall(sessionId, slug, version)
            Notification.show("Tool '$slug' installed from hub", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Hub install failed: {}", slug, e)
            ErrorHandler.showError("Hub install failed", e)
            Pair(-25, null)
        }
    }

    fun getSource(name: String): Pair<Int, String?> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.getSource(sessionId, name)
            // A response without "content" gives an empty string with code 0, while a failure
            // gives null, so callers can tell an empty source from an error.
            Pair(0, result["content"]?.toString() ?: "")
        } catch (e: Exception) {
            log.error("Get tool source failed: {}", name, e)
            Pair(-25, null)
        }
    }

    fun updateSource(name: String, content: String): Pair<Int, Map<String, Any>?> {
        // Blank content is rejected with -1, so this method cannot be used to save an empty
        // source.
        if (sessionId.isBlank() || name.isBlank() || content.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.updateSource(sessionId, name, content)
            Notification.show("Tool updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Update tool source failed: {}", name, e)
            ErrorHandler.showError("Update tool failed", e)
            Pair(-25, null)
        }
    }

    fun installYaml(content: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || content.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.installYaml(sessionId, content)
            Notification.show("YAML tool installed successfully", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Install YAML tool failed", e)
            ErrorHandler.showError("Install YAML tool failed", e)
            Pair(-25, null)
        }
    }

    fun validateYaml(content: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || content.isBlank()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.validateYaml(sessionId, content))
        } catch (e: Exception) {
            log.error("Validate YAML tool failed", e)
            Pair(-25, null)
        }
    }

    fun getHelp(name: String): Pair<Int, String> {
        // Both the precondition failure and an exception return an empty string, so only the code
        // tells them apart from help text that is really empty.
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, "")
        return try {
            Pair(0, apiClient.getHelp(sessionId, name))
        } catch (e: Exception) {
            log.error("Get tool help failed: {}", name, e)
            Pair(-25, "")
        }
    }

    fun uninstallPlugin(name: String): Int {
        if (sessionId.isBlank() || name.isBlank()) return -1
        return try {
            apiClient.uninstallPlugin(sessionId, name)
            Notification.show("Tool uninstalled successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            val rc = ErrorHandler.mapExceptionToResultCode(e)
            if (rc != -30) {
                ErrorHandler.showError("Uninstall tool failed", e)
            }
            log.error("Uninstall tool failed: {} (rc={})", name, rc)
            rc
        } catch (e: Exception) {
            log.error("Uninstall tool failed: {}", name, e)
            ErrorHandler.showError("Uninstall tool failed", e)
            -25
        }
    }

    /**
     * Returns a bare code because there is no payload to pass back.
     */
    fun reloadPlugins(): Int {
        if (sessionId.isBlank()) return -1
        return try {
            apiClient.reloadPlugins(sessionId)
            Notification.show("All tools reloaded", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: Exception) {
            log.error("Reload plugins failed", e)
            ErrorHandler.showError("Reload plugins failed", e)
            -25
        }
    }

    fun reloadPlugin(name: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.reloadPlugin(sessionId, name)
            Notification.show("Tool '$name' reloaded", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Reload plugin failed: {}", name, e)
            ErrorHandler.showError("Reload tool failed", e)
            Pair(-25, null)
        }
    }

    fun uninstallMany(names: List<String>): Pair<Int, Map<String, Any>?> {
        // Only an empty list is rejected; individual names are not checked for blanks here.
        if (sessionId.isBlank() || names.isEmpty()) return Pair(-1, null)
        return try {
            // Unlike uninstallPlugin, a success shows no notification, so the caller must read the
            // returned map itself.
            Pair(0, apiClient.uninstallMany(sessionId, names))
        } catch (e: Exception) {
            log.error("Bulk uninstall tools failed", e)
            ErrorHandler.showError("Uninstall tools failed", e)
            Pair(-25, null)
        }
    }

    fun getUsages(name: String): Pair<Int, List<JobUsageDTO>> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, emptyList())
        return try {
            Pair(0, apiClient.getUsages(sessionId, name))
        } catch (e: Exception) {
            log.error("Get tool usages failed: {}", name, e)
            Pair(-25, emptyList())
        }
    }

    fun scanPlugins(): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.scanPlugins(sessionId)
            // If "loaded" is missing, the message reports 0; whatever value is present is printed
            // through its string form in the message below.
            val loaded = result["loaded"] ?: 0
            Notification.show("Scan complete: $loaded new tools discovered", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Scan plugins failed", e)
            ErrorHandler.showError("Scan plugins failed", e)
            Pair(-25, null)
        }
    }

}
