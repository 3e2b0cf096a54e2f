/*
 * Turns the AI trigger client's calls into integer result codes and Vaadin notifications so UI
 * code never sees an exception. Every public method follows one shape: reject a blank session or
 * any id below 1 with a warning and -1, then call the client with the stored sessionId. On success
 * it logs and returns 0; list queries return the data as the second half of a Pair. An
 * IllegalStateException is turned into a code by ErrorHandler and shown to the user; any other
 * exception is shown as a generic error and yields -25. Notification.show works on the current
 * Vaadin page, so these methods expect to run in a UI request.
 */
package com.evvabex.rest.services.automation

import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.CreateAiTriggerDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.aitrigger.AiTriggerApiClient
import com.vaadin.ui.Notification
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * API service for AI trigger operations.
 */
class AiTriggerApiService(baseUrl: String, private val sessionId: String) {

    /**
     * Shared by all methods. Expected client failures are logged with only the message; unexpected
     * ones are logged with the full stack trace.
     */
    private val log: Logger = LoggerFactory.getLogger(AiTriggerApiService::class.java)
    /**
     * Built once from baseUrl and sessionId. The same sessionId is still passed explicitly on each
     * client call below.
     */
    private val apiClient = AiTriggerApiClient(baseUrl, sessionId)

    /**
     * Returns (code, triggers), where the list is non-null only when the code is 0. For example, a
     * blank session gives (-1, null) and the client is never called.
     */
    fun getAiTriggers(): Pair<Int, List<AiTriggerDTO>?> {
        // isBlank is true for both an empty string and an all-whitespace id, so either one
        // short-circuits here.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE); return Pair(-1, null)
        }
        return try {
            val triggers = apiClient.getAiTriggers(sessionId)
            log.debug("Retrieved {} AI triggers", triggers.size)
            Pair(0, triggers)
        } catch (e: IllegalStateException) {
            log.error("Get AI triggers failed: {}", e.message)
            // The code is computed before the error is shown here and in the other list queries.
            // The write methods show first and map last, but both orders return the mapped code.
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get AI triggers failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting AI triggers", e)
            ErrorHandler.showErrorNotification("Get AI triggers failed", "Unexpected error occurred")
            // -25 is the fixed code for any failure other than IllegalStateException and is used
            // the same way by every method.
            Pair(-25, null)
        }
    }

    /**
     * A groupId of 0 or below is rejected with -1 before any client call. The blank-session case
     * gets the same generic "Invalid parameters" warning.
     */
    fun getAiTriggersByGroupId(groupId: Int): Pair<Int, List<AiTriggerDTO>?> {
        if (sessionId.isBlank() || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE); return Pair(-1, null)
        }
        return try {
            val triggers = apiClient.getAiTriggersByGroupId(sessionId, groupId)
            log.debug("Retrieved {} AI triggers for group {}", triggers.size, groupId)
            Pair(0, triggers)
        } catch (e: IllegalStateException) {
            log.error("Get AI triggers by group id failed for group {}: {}", groupId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get AI triggers failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting AI triggers by group id", e)
            ErrorHandler.showErrorNotification("Get AI triggers failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Same contract as the trigger queries, but the result is the jobs linked to one trigger,
     * keyed by triggerId.
     */
    fun getJobsForAiTrigger(triggerId: Int): Pair<Int, List<JobDTO>?> {
        if (sessionId.isBlank() || triggerId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE); return Pair(-1, null)
        }
        return try {
            val jobs = apiClient.getJobsForAiTrigger(sessionId, triggerId)
            log.debug("Retrieved {} jobs for AI trigger {}", jobs.size, triggerId)
            Pair(0, jobs)
        } catch (e: IllegalStateException) {
            log.error("Get jobs for AI trigger failed for trigger {}: {}", triggerId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get jobs failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting jobs for AI trigger", e)
            ErrorHandler.showErrorNotification("Get jobs failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns only a status code. Whatever the client call produces is discarded, so callers that
     * need the created trigger must query again. The dto itself is not checked here.
     */
    fun insertAiTrigger(dto: CreateAiTriggerDTO): Int {
        if (sessionId.isBlank()) { Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE); return -1 }
        return try {
            apiClient.insertAiTrigger(sessionId, dto)
            log.info("Inserted AI trigger")
            // Reached only if the client call returned without throwing, so the success
            // notification never shows on failure.
            Notification.show("AI trigger created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert AI trigger failed: {}", e.message)
            ErrorHandler.showError("Insert AI trigger failed", e)
            // The catch block's last expression is its value. The mapped code, not a fixed
            // constant, becomes the method's return.
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting AI trigger", e)
            ErrorHandler.showErrorNotification("Insert AI trigger failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Only the session is checked; dto.id is logged but not range-checked, unlike the methods that
     * take an id parameter.
     */
    fun updateAiTrigger(dto: UpdateAiTriggerDTO): Int {
        if (sessionId.isBlank()) { Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE); return -1 }
        return try {
            apiClient.updateAiTrigger(sessionId, dto)
            log.info("Updated AI trigger {}", dto.id)
            Notification.show("AI trigger updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update AI trigger failed: {}", e.message)
            ErrorHandler.showError("Update AI trigger failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating AI trigger", e)
            ErrorHandler.showErrorNotification("Update AI trigger failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Both ids must be at least 1. For example, copyAiTrigger(5, 0) returns -1 and the client is
     * not called.
     */
    fun copyAiTrigger(triggerId: Int, groupId: Int): Int {
        if (sessionId.isBlank() || triggerId < 1 || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE); return -1
        }
        return try {
            apiClient.copyAiTrigger(sessionId, triggerId, groupId)
            log.info("Copied AI trigger {} to group {}", triggerId, groupId)
            Notification.show("AI trigger copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy AI trigger failed for trigger {}: {}", triggerId, e.message)
            ErrorHandler.showError("Copy AI trigger failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying AI trigger", e)
            ErrorHandler.showErrorNotification("Copy AI trigger failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same checks and codes as copyAiTrigger; only the client operation and the messages differ.
     */
    fun moveAiTrigger(triggerId: Int, groupId: Int): Int {
        if (sessionId.isBlank() || triggerId < 1 || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE); return -1
        }
        return try {
            apiClient.moveAiTrigger(sessionId, triggerId, groupId)
            log.info("Moved AI trigger {} to group {}", triggerId, groupId)
            Notification.show("AI trigger moved successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Move AI trigger failed for trigger {}: {}", triggerId, e.message)
            ErrorHandler.showError("Move AI trigger failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error moving AI trigger", e)
            ErrorHandler.showErrorNotification("Move AI trigger failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * A triggerId of 0 or below returns -1 without a delete call. Success is reported by both the
     * log and a notification.
     */
    fun deleteAiTrigger(triggerId: Int): Int {
        if (sessionId.isBlank() || triggerId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE); return -1
        }
        return try {
            apiClient.deleteAiTrigger(sessionId, triggerId)
            log.info("Deleted AI trigger {}", triggerId)
            Notification.show("AI trigger deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete AI trigger failed for trigger {}: {}", triggerId, e.message)
            ErrorHandler.showError("Delete AI trigger failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting AI trigger", e)
            ErrorHandler.showErrorNotification("Delete AI trigger failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Unlike the other write methods, success here is only logged and no notification is shown.
     * Failures still notify through ErrorHandler.
     */
    fun addAlert(triggerId: Int, alertId: Int): Int {
        if (sessionId.isBlank() || triggerId < 1 || alertId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE); return -1
        }
        return try {
            apiClient.addAlert(sessionId, triggerId, alertId)
            log.info("Added alert {} to AI trigger {}", alertId, triggerId)
            0
        } catch (e: IllegalStateException) {
            log.error("Add alert to AI trigger failed: {}", e.message)
            ErrorHandler.showError("Add alert failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error adding alert to AI trigger", e)
            ErrorHandler.showErrorNotification("Add alert failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same validation and silent success as addAlert; both ids must be at least 1.
     */
    fun removeAlert(triggerId: Int, alertId: Int): Int {
        if (sessionId.isBlank() || triggerId < 1 || alertId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE); return -1
        }
        return try {
            apiClient.removeAlert(sessionId, triggerId, alertId)
            log.info("Removed alert {} from AI trigger {}", alertId, triggerId)
            0
        } catch (e: IllegalStateException) {
            log.error("Remove alert from AI trigger failed: {}", e.message)
            ErrorHandler.showError("Remove alert failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error removing alert from AI trigger", e)
            ErrorHandler.showErrorNotification("Remove alert failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Returns the alert ids attached to the trigger, with null instead of a list whenever the code
     * is not 0. Unlike the other list queries, success is not logged.
     */
    fun listAlerts(triggerId: Int): Pair<Int, List<Int>?> {
        if (sessionId.isBlank() || triggerId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE); return Pair(-1, null)
        }
        return try {
            val alertIds = apiClient.listAlerts(sessionId, triggerId)
            Pair(0, alertIds)
        } catch (e: IllegalStateException) {
            log.error("List alerts for AI trigger failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("List alerts failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error listing alerts for AI trigger", e)
            ErrorHandler.showErrorNotification("List alerts failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * The same call covers both directions; the flag is passed through to the client unchanged.
     */
    fun setEnabled(triggerId: Int, enabled: Boolean): Int {
        if (sessionId.isBlank() || triggerId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE); return -1
        }
        return try {
            apiClient.setEnabled(sessionId, triggerId, enabled)
            log.info("Set AI trigger {} enabled={}", triggerId, enabled)
            // The message text follows the flag. For example, enabled = false shows "AI trigger
            // disabled successfully".
            Notification.show("AI trigger ${if (enabled) "enabled" else "disabled"} successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set AI trigger enabled failed for trigger {}: {}", triggerId, e.message)
            ErrorHandler.showError("Set AI trigger enabled failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting AI trigger enabled", e)
            ErrorHandler.showErrorNotification("Set AI trigger enabled failed", "Unexpected error occurred")
            -25
        }
    }
}
