/*
 * Wraps a YAML job client so that no call throws: each method first checks that the session id and
 * its argument are non-blank, then forwards to the client and turns any exception into a logged
 * error plus a status code. Install, delete, convert, update and reload show a notification after
 * the client returns. Most failures are also shown to the user through ErrorHandler.showError,
 * while list, get, dependencies and source failures are only logged. The only state is the session
 * id and the client fixed at construction, so the methods may be called in any order.
 */
package com.evvabex.rest.services.yamljob

import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.yamljob.YamlJobApiClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * Results carry a status code: 0 on success, -1 when the session or input is blank,
 * -25 when the request failed.
 */
class YamlJobApiService(baseUrl: String, private val sessionId: String) {

    private val log = LoggerFactory.getLogger(YamlJobApiService::class.java)
    /**
     * The client gets the same base URL and session id, and the session id is also passed again on
     * every call.
     */
    private val apiClient = YamlJobApiClient(baseUrl, sessionId)

    /**
     * Both a blank session and a failed request give an empty list rather than null, so callers
     * can iterate without a null check; only the code tells "no jobs" apart from an error.
     */
    fun listJobs(): Pair<Int, List<Map<String, Any>>> {
        if (sessionId.isBlank()) return Pair(-1, emptyList())
        return try {
            Pair(0, apiClient.listJobs(sessionId))
        } catch (e: Exception) {
            log.error("List YAML jobs failed", e)
            Pair(-25, emptyList())
        }
    }

    /**
     * A blank name such as "  " returns -1 without contacting the service.
     */
    fun getJob(name: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.getJob(sessionId, name))
        } catch (e: Exception) {
            log.error("Get YAML job failed: {}", name, e)
            Pair(-25, null)
        }
    }

    /**
     * Success shows no notification; the returned map is handed back as is for the caller to
     * inspect.
     */
    fun validateJob(yaml: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || yaml.isBlank()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.validateJob(sessionId, yaml))
        } catch (e: Exception) {
            log.error("Validate YAML job failed", e)
            ErrorHandler.showError("Validation failed", e)
            Pair(-25, null)
        }
    }

    /**
     * The success notification runs only after the client returns, so a client exception skips it
     * and goes straight to the error path.
     */
    fun installJob(yaml: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || yaml.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.installJob(sessionId, yaml)
            Notification.show("YAML job installed successfully", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Install YAML job failed", e)
            ErrorHandler.showError("Install YAML job failed", e)
            Pair(-25, null)
        }
    }

    /**
     * Only a status code comes back; any value from the client call is discarded.
     */
    fun deleteJob(name: String): Int {
        if (sessionId.isBlank() || name.isBlank()) return -1
        return try {
            apiClient.deleteJob(sessionId, name)
            Notification.show("YAML job deleted", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: Exception) {
            log.error("Delete YAML job failed: {}", name, e)
            ErrorHandler.showError("Delete YAML job failed", e)
            -25
        }
    }

    /**
     * Failures here are logged but not shown to the user.
     */
    fun getDependencies(name: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.getDependencies(sessionId, name)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Get Job File dependencies failed: {}", name, e)
            Pair(-25, null)
        }
    }

    /**
     * Failures are shown to the user, but success has no notification.
     */
    fun runJob(name: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.runJob(sessionId, name)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Run YAML job failed: {}", name, e)
            ErrorHandler.showError("Run YAML job failed", e)
            Pair(-25, null)
        }
    }

    /**
     * The project and jobset names default to empty strings and are forwarded unchecked; only name
     * is tested for blankness.
     */
    fun convertJob(name: String, projectName: String = "",
                   jobsetName: String = ""): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.convertJob(sessionId, name, projectName, jobsetName)
            Notification.show("YAML job converted to job successfully",
                Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Convert YAML job failed: {}", name, e)
            ErrorHandler.showError("Convert YAML job failed", e)
            Pair(-25, null)
        }
    }

    /**
     * Blank input and failure both yield "", so an empty source is distinguishable only by the
     * code.
     */
    fun getSource(name: String): Pair<Int, String> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, "")
        return try {
            Pair(0, apiClient.getSource(sessionId, name))
        } catch (e: Exception) {
            log.error("Get YAML job source failed: {}", name, e)
            Pair(-25, "")
        }
    }

    /**
     * Unlike getJob or deleteJob, this takes the full YAML text rather than a job name.
     */
    fun updateJob(yaml: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || yaml.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.updateJob(sessionId, yaml)
            Notification.show("YAML job updated", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Update YAML job failed", e)
            ErrorHandler.showError("Update YAML job failed", e)
            Pair(-25, null)
        }
    }

    /**
     * Failures are logged and shown under the message "Enable automation failed".
     */
    fun linkStub(name: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, null)
        return try {
            val result = apiClient.linkStub(sessionId, name)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Enable automation failed: {}", name, e)
            ErrorHandler.showError("Enable automation failed", e)
            Pair(-25, null)
        }
    }

    /**
     * Like deleteJob, this returns only a code, but it shows no notification on success.
     */
    fun unlinkStub(name: String): Int {
        if (sessionId.isBlank() || name.isBlank()) return -1
        return try {
            apiClient.unlinkStub(sessionId, name)
            0
        } catch (e: Exception) {
            log.error("Unlink stub failed: {}", name, e)
            ErrorHandler.showError("Remove link stub failed", e)
            -25
        }
    }

    /**
     * Only an empty list is rejected; blank or duplicate entries inside the list reach the client
     * unchecked.
     */
    fun deleteMany(names: List<String>): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || names.isEmpty()) return Pair(-1, null)
        return try {
            val result = apiClient.deleteMany(sessionId, names)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Delete many job files failed", e)
            ErrorHandler.showError("Delete failed", e)
            Pair(-25, null)
        }
    }

    /**
     * This needs only the session id, so the sole early return is for a blank session.
     */
    fun reloadJobs(): Int {
        if (sessionId.isBlank()) return -1
        return try {
            apiClient.reloadJobs(sessionId)
            Notification.show("YAML jobs reloaded", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: Exception) {
            log.error("Reload YAML jobs failed", e)
            ErrorHandler.showError("Reload YAML jobs failed", e)
            -25
        }
    }
}
