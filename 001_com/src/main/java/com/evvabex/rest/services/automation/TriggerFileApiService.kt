/*
 * Wraps trigger-file operations for a Vaadin UI, turning each remote call into an integer result
 * code instead of letting exceptions escape. Every public method first checks that the session id
 * is not blank (and, where ids are taken, that they are at least 1), then calls the matching
 * client method, logs the outcome and shows a notification. Result codes are 0 on success, -1 when
 * validation fails, -25 for any unexpected exception, and whatever ErrorHandler maps an
 * IllegalStateException to. Query methods pair the code with data that is null on every failure
 * path. The session id is shared: it is given to the client when it is built and passed again on
 * each call.
 */
package com.evvabex.rest.services.automation

import com.evvabex.intouch.common.dto.CreateTriggerFileDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.dto.UpdateTriggerFileDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.triggerfile.TriggerFileApiClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * TriggerFile API service
 * Wrapper around TriggerFileApiClient returning result codes (0 on success),
 * with Pair<Int, T?> for queries
 */
class TriggerFileApiService(baseUrl: String, private val sessionId: String) {
    private val log = LoggerFactory.getLogger(TriggerFileApiService::class.java)
    /**
     * The client is built once with the same session id, so a blank id still yields a client;
     * blocking it is left to the per-method checks.
     */
    private val apiClient = TriggerFileApiClient(baseUrl, sessionId)

    /**
     * Fetches all trigger files for the session; a caller should test the first element for 0
     * before reading the list, because the list is null on every non-zero code.
     */
    fun getTriggerFiles(): Pair<Int, List<TriggerFileDTO>?> {
        // A session id made only of whitespace counts as blank, so " " is rejected here with -1
        // and the client is never called.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val tfs = apiClient.getTriggerFiles(sessionId)
            log.debug("Retrieved {} trigger files", tfs.size)
            Pair(0, tfs)
        } catch (e: IllegalStateException) {
            log.error("Get trigger files failed: {}", e.message)
            // In the query methods the code is mapped before the error is shown, whereas the
            // mutating methods show the error first and return the mapped code as the last
            // expression; the value returned is the same either way.
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get trigger files failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting trigger files", e)
            ErrorHandler.showErrorNotification("Get trigger files failed", "Unexpected error occurred")
            // -25 is the fixed code for any failure other than IllegalStateException, and the user
            // only sees a generic message while the full stack trace goes to the log.
            Pair(-25, null)
        }
    }

    /**
     * Same flow as getTriggerFiles, narrowed to one group id.
     */
    fun getTriggerFilesByGroupId(groupId: Int): Pair<Int, List<TriggerFileDTO>?> {
        // Ids must be positive; for example groupId 0 or -3 returns -1 with a warning, and no
        // request is made.
        if (sessionId.isBlank() || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val tfs = apiClient.getTriggerFilesByGroupId(sessionId, groupId)
            log.debug("Retrieved {} trigger files for group {}", tfs.size, groupId)
            Pair(0, tfs)
        } catch (e: IllegalStateException) {
            log.error("Get trigger files by group id failed for group {}: {}", groupId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get trigger files failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting trigger files by group id", e)
            ErrorHandler.showErrorNotification("Get trigger files failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Lists the jobs tied to one trigger file; a triggerId below 1 is rejected before any call.
     */
    fun getJobsForTriggerFile(triggerId: Int): Pair<Int, List<JobDTO>?> {
        if (sessionId.isBlank() || triggerId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val jobs = apiClient.getJobsForTriggerFile(sessionId, triggerId)
            log.debug("Retrieved {} jobs for trigger file {}", jobs.size, triggerId)
            Pair(0, jobs)
        } catch (e: IllegalStateException) {
            log.error("Get jobs for trigger file failed for trigger {}: {}", triggerId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get jobs failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting jobs for trigger file", e)
            ErrorHandler.showErrorNotification("Get jobs failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Only the session is checked here; the DTO's fields are passed to the client unvalidated.
     */
    fun insertTriggerFile(createTriggerFileDTO: CreateTriggerFileDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.insertTriggerFile(sessionId, createTriggerFileDTO)
            log.info("Inserted trigger file")
            // The success notification is shown only after the client call returns without
            // throwing, so a failed insert never shows it.
            Notification.show("Trigger file created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert trigger file failed: {}", e.message)
            ErrorHandler.showError("Insert trigger file failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting trigger file", e)
            ErrorHandler.showErrorNotification("Insert trigger file failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Returns 0 on success, -1 for a blank session, a mapped code for IllegalStateException, or
     * -25 otherwise.
     */
    fun updateTriggerFile(dto: UpdateTriggerFileDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.updateTriggerFile(sessionId, dto)
            // dto.id is read only for the log message; the DTO itself goes to the client
            // unchanged.
            log.info("Updated trigger file {}", dto.id)
            Notification.show("Trigger file updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update trigger file failed: {}", e.message)
            ErrorHandler.showError("Update trigger file failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating trigger file", e)
            ErrorHandler.showErrorNotification("Update trigger file failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Copies one trigger file into the given group; both ids must be at least 1.
     */
    fun copyTriggerFile(triggerId: Int, groupId: Int): Int {
        // A single check covers the session and both ids, so the warning does not say which value
        // was wrong.
        if (sessionId.isBlank() || triggerId < 1 || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.copyTriggerFile(sessionId, triggerId, groupId)
            log.info("Copied trigger file {} to group {}", triggerId, groupId)
            Notification.show("Trigger file copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy trigger file failed for trigger {}: {}", triggerId, e.message)
            ErrorHandler.showError("Copy trigger file failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying trigger file", e)
            ErrorHandler.showErrorNotification("Copy trigger file failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same validation and code scheme as copyTriggerFile, but calls the client's move operation.
     */
    fun moveTriggerFile(triggerId: Int, groupId: Int): Int {
        if (sessionId.isBlank() || triggerId < 1 || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.moveTriggerFile(sessionId, triggerId, groupId)
            log.info("Moved trigger file {} to group {}", triggerId, groupId)
            Notification.show("Trigger file moved successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Move trigger file failed for trigger {}: {}", triggerId, e.message)
            ErrorHandler.showError("Move trigger file failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error moving trigger file", e)
            ErrorHandler.showErrorNotification("Move trigger file failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Links an alert id to a trigger file; both ids must be at least 1.
     */
    fun addAlert(triggerId: Int, alertId: Int): Int {
        if (sessionId.isBlank() || triggerId < 1 || alertId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.addAlert(sessionId, triggerId, alertId)
            log.info("Added alert {} to trigger file {}", alertId, triggerId)
            // Unlike the create, update, copy, move and delete methods, adding an alert shows no
            // success notification; the only trace of success is the log line.
            0
        } catch (e: IllegalStateException) {
            log.error("Add alert to trigger file failed: {}", e.message)
            ErrorHandler.showError("Add alert failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error adding alert to trigger file", e)
            ErrorHandler.showErrorNotification("Add alert failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Mirrors addAlert and likewise shows no success notification.
     */
    fun removeAlert(triggerId: Int, alertId: Int): Int {
        if (sessionId.isBlank() || triggerId < 1 || alertId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.removeAlert(sessionId, triggerId, alertId)
            log.info("Removed alert {} from trigger file {}", alertId, triggerId)
            0
        } catch (e: IllegalStateException) {
            log.error("Remove alert from trigger file failed: {}", e.message)
            ErrorHandler.showError("Remove alert failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error removing alert from trigger file", e)
            ErrorHandler.showErrorNotification("Remove alert failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Returns the ids of alerts linked to a trigger file, paired with a result code as in the
     * other queries.
     */
    fun listAlerts(triggerId: Int): Pair<Int, List<Int>?> {
        if (sessionId.isBlank() || triggerId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            // This query logs nothing on success, unlike the other list methods, which log the
            // count they received.
            val alertIds = apiClient.listAlerts(sessionId, triggerId)
            Pair(0, alertIds)
        } catch (e: IllegalStateException) {
            log.error("List alerts for trigger file failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("List alerts failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error listing alerts for trigger file", e)
            ErrorHandler.showErrorNotification("List alerts failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Deletes one trigger file by id; an id below 1 returns -1 without calling the client.
     */
    fun deleteTriggerFile(triggerId: Int): Int {
        if (sessionId.isBlank() || triggerId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deleteTriggerFile(sessionId, triggerId)
            log.info("Deleted trigger file {}", triggerId)
            // The confirmation appears only once the client call has returned without an
            // exception.
            Notification.show("Trigger file deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete trigger file failed for trigger {}: {}", triggerId, e.message)
            ErrorHandler.showError("Delete trigger file failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting trigger file", e)
            ErrorHandler.showErrorNotification("Delete trigger file failed", "Unexpected error occurred")
            -25
        }
    }
}
