/*
 * Wraps each schedule operation of the client in one fixed shape: it validates the session and ids
 * locally, calls the client, and turns the outcome into an integer result code plus, where the
 * user should see it, a Vaadin notification. Read methods return a Pair of that code and the data,
 * and the data is null on any failure. Write methods return only the code. Codes are 0 on success,
 * -1 when local validation stops the call, -25 for any exception other than IllegalStateException,
 * and whatever ErrorHandler maps an IllegalStateException to. The sessionId given at construction
 * is shared by the client and by every call, so an instance is bound to one session.
 */
package com.evvabex.rest.services.automation

import com.evvabex.intouch.common.dto.CreateScheduleDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.UpdateScheduleDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.schedule.ScheduleApiClient
import com.vaadin.ui.Notification
import java.util.Date
import org.slf4j.LoggerFactory

/**
 * This service provides an abstraction over the ScheduleApiClient,
 * returning result codes and showing UI notifications.
 */
class ScheduleApiService(
    baseUrl: String,
    private val sessionId: String
) {
    /**
     * Successful reads log here at debug and successful writes at info; every failure logs at
     * error.
     */
    private val log = LoggerFactory.getLogger(ScheduleApiService::class.java)
    /**
     * The client is built once from the same baseUrl and sessionId, so all calls on this instance
     * go through one client; the session id is still passed explicitly on each client call below.
     */
    private val apiClient = ScheduleApiClient(baseUrl, sessionId)

    /**
     * Fetches every schedule the client returns for the session. Only the session is checked,
     * since there is no id argument; an empty list from the client still counts as success and
     * yields a code of 0.
     */
    fun getSchedules(): Pair<Int, List<ScheduleDTO>?> {
        // A blank session, meaning empty or whitespace only, never reaches the client: the user
        // gets a warning and the caller gets -1 with no data.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        // The try is an expression, so whichever branch finishes supplies the returned Pair.
        return try {
            val result = apiClient.getSchedules(sessionId)
            log.debug("Retrieved {} schedules", result.size)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Get schedules failed: {}", e.message)
            // The code comes from ErrorHandler's mapping of this exception rather than being a
            // constant here, and it is computed before the error is shown.
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get schedules failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting schedules", e)
            ErrorHandler.showErrorNotification("Get schedules failed", "Unexpected error occurred")
            // -25 is the fixed code for unexpected failures and is used the same way in every
            // method of this class.
            Pair(-25, null)
        }
    }

    /**
     * Loads one schedule and passes the client's ScheduleDTO through as the data. Ids below 1 are
     * rejected before any client call: getScheduleById(0) shows "Invalid parameters" and returns
     * Pair(-1, null).
     */
    fun getScheduleById(scheduleId: Int): Pair<Int, ScheduleDTO?> {
        // The session check and the id check share one warning and one code, so -1 alone does not
        // say which of them failed.
        if (sessionId.isBlank() || scheduleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val result = apiClient.getScheduleById(sessionId, scheduleId)
            log.debug("Retrieved schedule by id: {}", scheduleId)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Get schedule by id failed for {}: {}", scheduleId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get schedule failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting schedule by id", e)
            ErrorHandler.showErrorNotification("Get schedule failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Same pattern keyed by group: groupId must be 1 or more, and the data is the list the client
     * returns for that group.
     */
    fun getSchedulesByGroupId(groupId: Int): Pair<Int, List<ScheduleDTO>?> {
        if (sessionId.isBlank() || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val result = apiClient.getSchedulesByGroupId(sessionId, groupId)
            log.debug("Retrieved {} schedules for group {}", result.size, groupId)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Get schedules by group id failed for group {}: {}", groupId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get schedules failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting schedules by group id", e)
            ErrorHandler.showErrorNotification("Get schedules failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Lists the jobs the client returns for one schedule; the Pair carries List<JobDTO> on success
     * and null on any failure, including failed validation.
     */
    fun getJobsForSchedule(scheduleId: Int): Pair<Int, List<JobDTO>?> {
        if (sessionId.isBlank() || scheduleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val result = apiClient.getJobsForSchedule(sessionId, scheduleId)
            log.debug("Retrieved {} jobs for schedule {}", result.size, scheduleId)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Get jobs for schedule failed for schedule {}: {}", scheduleId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get jobs failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting jobs for schedule", e)
            ErrorHandler.showErrorNotification("Get jobs failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Passes endDate to the client unchecked, since only the session and scheduleId are validated
     * here. The client's list of Date values becomes the data.
     */
    fun testSchedule(scheduleId: Int, endDate: Date): Pair<Int, List<Date>?> {
        if (sessionId.isBlank() || scheduleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val result = apiClient.testSchedule(sessionId, scheduleId, endDate)
            log.debug("Retrieved {} test dates for schedule {}", result.size, scheduleId)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Test schedule failed for schedule {}: {}", scheduleId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Test schedule failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error testing schedule", e)
            ErrorHandler.showErrorNotification("Test schedule failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Creates a schedule from the DTO. Only the session is checked, not the DTO's contents, so any
     * rejection has to come back from the client as an exception. On success it also shows a
     * confirmation.
     */
    fun insertSchedule(dto: CreateScheduleDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // Whatever the client returns is ignored, so callers learn only the code 0 and not
            // anything about the created schedule.
            apiClient.insertSchedule(sessionId, dto)
            log.info("Inserted schedule")
            Notification.show("Schedule created successfully", Notification.Type.HUMANIZED_MESSAGE)
            // 0 is returned only after the client call, the log line and the notification all
            // complete; an exception in any of them falls to a catch branch.
            0
        } catch (e: IllegalStateException) {
            log.error("Insert schedule failed: {}", e.message)
            ErrorHandler.showError("Insert schedule failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting schedule", e)
            ErrorHandler.showErrorNotification("Insert schedule failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Updates a schedule described by the DTO. As with insertSchedule, only the session is
     * validated, not the DTO's fields.
     */
    fun updateSchedule(dto: UpdateScheduleDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.updateSchedule(sessionId, dto)
            // dto.id is read here only for the log line; the DTO is handed to the client whole.
            log.info("Updated schedule {}", dto.id)
            Notification.show("Schedule updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update schedule failed: {}", e.message)
            ErrorHandler.showError("Update schedule failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating schedule", e)
            ErrorHandler.showErrorNotification("Update schedule failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Copies a schedule into a group. Both ids must be 1 or more, so copySchedule(5, 0) returns -1
     * with a warning and never calls the client.
     */
    fun copySchedule(scheduleId: Int, groupId: Int): Int {
        if (sessionId.isBlank() || scheduleId < 1 || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.copySchedule(sessionId, scheduleId, groupId)
            log.info("Copied schedule {} to group {}", scheduleId, groupId)
            Notification.show("Schedule copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy schedule failed for schedule {}: {}", scheduleId, e.message)
            ErrorHandler.showError("Copy schedule failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying schedule", e)
            ErrorHandler.showErrorNotification("Copy schedule failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Moves a schedule to a group, using the same two-id validation and result codes as
     * copySchedule.
     */
    fun moveSchedule(scheduleId: Int, groupId: Int): Int {
        if (sessionId.isBlank() || scheduleId < 1 || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.moveSchedule(sessionId, scheduleId, groupId)
            log.info("Moved schedule {} to group {}", scheduleId, groupId)
            Notification.show("Schedule moved successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Move schedule failed for schedule {}: {}", scheduleId, e.message)
            ErrorHandler.showError("Move schedule failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error moving schedule", e)
            ErrorHandler.showErrorNotification("Move schedule failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Enables or disables a schedule. The flag is sent as is, so one call serves both directions.
     */
    fun setScheduleStatus(scheduleId: Int, enabled: Boolean): Int {
        if (sessionId.isBlank() || scheduleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.setScheduleStatus(sessionId, scheduleId, enabled)
            // The Boolean is turned into a word only for the log; the client receives the raw
            // value.
            log.info("Set schedule {} status to {}", scheduleId, if (enabled) "enabled" else "disabled")
            Notification.show("Schedule status updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set schedule status failed for schedule {}: {}", scheduleId, e.message)
            ErrorHandler.showError("Set schedule status failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting schedule status", e)
            ErrorHandler.showErrorNotification("Set schedule status failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Links an alert to a schedule; both ids must be 1 or more.
     */
    fun addAlert(scheduleId: Int, alertId: Int): Int {
        if (sessionId.isBlank() || scheduleId < 1 || alertId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.addAlert(sessionId, scheduleId, alertId)
            log.info("Added alert {} to schedule {}", alertId, scheduleId)
            // Unlike the other write methods, success here and in removeAlert shows no
            // notification, only a log line, so any user feedback on success is up to the caller.
            0
        } catch (e: IllegalStateException) {
            log.error("Add alert to schedule failed: {}", e.message)
            ErrorHandler.showError("Add alert failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error adding alert to schedule", e)
            ErrorHandler.showErrorNotification("Add alert failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Unlinks an alert from a schedule, with the same checks and codes as addAlert.
     */
    fun removeAlert(scheduleId: Int, alertId: Int): Int {
        if (sessionId.isBlank() || scheduleId < 1 || alertId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.removeAlert(sessionId, scheduleId, alertId)
            log.info("Removed alert {} from schedule {}", alertId, scheduleId)
            0
        } catch (e: IllegalStateException) {
            log.error("Remove alert from schedule failed: {}", e.message)
            ErrorHandler.showError("Remove alert failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error removing alert from schedule", e)
            ErrorHandler.showErrorNotification("Remove alert failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Returns the alert ids linked to a schedule as plain Ints, with no DTOs involved.
     */
    fun listAlerts(scheduleId: Int): Pair<Int, List<Int>?> {
        if (sessionId.isBlank() || scheduleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            // Unlike the other reads, a successful call here leaves no debug log entry.
            val result = apiClient.listAlerts(sessionId, scheduleId)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("List alerts for schedule failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("List alerts failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error listing alerts for schedule", e)
            ErrorHandler.showErrorNotification("List alerts failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Deletes one schedule. A -1 result means the client was never called, while a mapped code or
     * -25 means the call was attempted and failed.
     */
    fun deleteSchedule(scheduleId: Int): Int {
        if (sessionId.isBlank() || scheduleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deleteSchedule(sessionId, scheduleId)
            log.info("Deleted schedule {}", scheduleId)
            Notification.show("Schedule deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete schedule failed for schedule {}: {}", scheduleId, e.message)
            ErrorHandler.showError("Delete schedule failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting schedule", e)
            ErrorHandler.showErrorNotification("Delete schedule failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Fetches the schema for a type name as a String. A blank name is rejected the same way as a
     * bad id.
     */
    fun getScheduleSchema(typeName: String): Pair<Int, String?> {
        // isBlank also rejects names made only of whitespace, such as " ", so those never reach
        // the client.
        if (sessionId.isBlank() || typeName.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val result = apiClient.getScheduleSchema(sessionId, typeName)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Get schedule schema failed for {}: {}", typeName, e.message)
            // Here the error is shown before the code is mapped, the reverse of the order in the
            // other read methods.
            ErrorHandler.showError("Get schedule schema failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error getting schedule schema", e)
            ErrorHandler.showErrorNotification("Get schedule schema failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }
}
