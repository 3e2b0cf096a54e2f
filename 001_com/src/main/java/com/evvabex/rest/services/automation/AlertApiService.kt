/*
 * Wraps AlertApiClient for a Vaadin UI so that listing, fetching, creating, updating, copying,
 * moving and deleting alerts, and managing their subscribers, report failure as a numeric result
 * code. Each method follows the same path: check the session and any ids locally, call the client
 * with the stored session id, log, and show a Vaadin notification. Success yields 0. A failed
 * local check yields -1 without contacting the client. An IllegalStateException is turned into a
 * code by ErrorHandler.mapExceptionToResultCode, and any other exception yields -25. Read methods
 * pair the code with data that is null on every failure path.
 */
package com.evvabex.rest.services.automation

import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.CreateAlertDTO
import com.evvabex.intouch.common.dto.UpdateAlertDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.alert.AlertApiClient
import com.vaadin.ui.Notification
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The session id is handed to the client at construction and is also kept here, where it is
 * checked for blankness and passed again on every call. Because it is a val, an instance serves
 * one session for its whole life.
 */
class AlertApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log: Logger = LoggerFactory.getLogger(AlertApiService::class.java)
    /**
     * The client is built eagerly even when sessionId is blank. The blank check happens only when
     * a method is called.
     */
    private val apiClient = AlertApiClient(baseUrl, sessionId)
    
    /**
     * Returns (0, alerts) on success. An empty list from the client still counts as success, which
     * sets it apart from the null data of failures. A blank session id such as "" or "   " shows a
     * warning and returns (-1, null) without making a request.
     */
    fun getAlerts(): Pair<Int, List<AlertDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val alerts = apiClient.getAlerts(sessionId)
            log.debug("Retrieved {} alerts", alerts.size)
            Pair(0, alerts)
        } catch (e: IllegalStateException) {
            log.error("Get alerts failed: {}", e.message)
            // The code comes from ErrorHandler rather than being fixed here. It is computed before
            // the error notification is shown, then returned with null data.
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get alerts failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting alerts", e)
            ErrorHandler.showErrorNotification("Get alerts failed", "Unexpected error occurred")
            // -25 is the fixed code for any exception other than IllegalStateException. The user
            // sees only a generic message, while the full stack trace goes to the log.
            Pair(-25, null)
        }
    }
    
    fun getAlertsByGroupId(groupId: Int): Pair<Int, List<AlertDTO>?> {
        // Group ids below 1 are rejected locally. For example, getAlertsByGroupId(0) shows a
        // warning and returns (-1, null) without calling the client.
        if (sessionId.isBlank() || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val alerts = apiClient.getAlertsByGroupId(sessionId, groupId)
            log.debug("Retrieved {} alerts for group {}", alerts.size, groupId)
            Pair(0, alerts)
        } catch (e: IllegalStateException) {
            log.error("Get alerts by group id failed for group {}: {}", groupId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get alerts failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting alerts by group id", e)
            ErrorHandler.showErrorNotification("Get alerts failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }
    
    /**
     * Same checks and code scheme as the list methods, but the data is a single AlertDTO. Nothing
     * is logged on success.
     */
    fun getAlertById(alertId: Int): Pair<Int, AlertDTO?> {
        if (sessionId.isBlank() || alertId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val alert = apiClient.getAlertById(sessionId, alertId)
            Pair(0, alert)
        } catch (e: IllegalStateException) {
            log.error("Get alert by id failed for id {}: {}", alertId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get alert failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting alert by id", e)
            ErrorHandler.showErrorNotification("Get alert failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }
    
    /**
     * Write methods return only the code, and on success they show a confirmation as well as
     * logging. The dto is passed to the client unchecked; only the session is validated here.
     */
    fun insertAlert(dto: CreateAlertDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.insertAlert(sessionId, dto)
            log.info("Inserted alert")
            Notification.show("Alert created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert alert failed: {}", e.message)
            ErrorHandler.showError("Insert alert failed", e)
            // Here the error notification is shown before the code is mapped. As the last
            // expression of the catch block, the mapped value becomes the method's return value.
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting alert", e)
            ErrorHandler.showErrorNotification("Insert alert failed", "Unexpected error occurred")
            -25
        }
    }
    
    /**
     * dto.id is used only in the log message. Whether it refers to an existing alert is not
     * checked here, so a bad id surfaces only through the catch branches.
     */
    fun updateAlert(dto: UpdateAlertDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.updateAlert(sessionId, dto)
            log.info("Updated alert {}", dto.id)
            Notification.show("Alert updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update alert failed: {}", e.message)
            ErrorHandler.showError("Update alert failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating alert", e)
            ErrorHandler.showErrorNotification("Update alert failed", "Unexpected error occurred")
            -25
        }
    }
    
    /**
     * Both ids must be at least 1. For example, copyAlert(5, 0) shows a warning and returns -1
     * before any request is made.
     */
    fun copyAlert(alertId: Int, groupId: Int): Int {
        if (sessionId.isBlank() || alertId < 1 || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.copyAlert(sessionId, alertId, groupId)
            log.info("Copied alert {} to group {}", alertId, groupId)
            Notification.show("Alert copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy alert failed for alert {}: {}", alertId, e.message)
            ErrorHandler.showError("Copy alert failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying alert", e)
            ErrorHandler.showErrorNotification("Copy alert failed", "Unexpected error occurred")
            -25
        }
    }
    
    /**
     * Uses the same checks and codes as copyAlert; it differs only in the client call and the
     * messages.
     */
    fun moveAlert(alertId: Int, groupId: Int): Int {
        if (sessionId.isBlank() || alertId < 1 || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.moveAlert(sessionId, alertId, groupId)
            log.info("Moved alert {} to group {}", alertId, groupId)
            Notification.show("Alert moved successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Move alert failed for alert {}: {}", alertId, e.message)
            ErrorHandler.showError("Move alert failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error moving alert", e)
            ErrorHandler.showErrorNotification("Move alert failed", "Unexpected error occurred")
            -25
        }
    }
    
    /**
     * An alertId of 0 or below returns -1 locally. Any id that passes this check goes to the
     * client, and failures come back through the catch branches.
     */
    fun deleteAlert(alertId: Int): Int {
        if (sessionId.isBlank() || alertId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.deleteAlert(sessionId, alertId)
            log.info("Deleted alert {}", alertId)
            Notification.show("Alert deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete alert failed for alert {}: {}", alertId, e.message)
            ErrorHandler.showError("Delete alert failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting alert", e)
            ErrorHandler.showErrorNotification("Delete alert failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Three conditions must all hold before the client is called: a non-blank session, alertId of
     * at least 1, and subscriberId of at least 1. Failing any one of them returns -1.
     */
    fun addSubscriber(alertId: Int, subscriberId: Int): Int {
        if (sessionId.isBlank() || alertId < 1 || subscriberId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.addSubscriber(sessionId, alertId, subscriberId)
            log.info("Added subscriber {} to alert {}", subscriberId, alertId)
            Notification.show("Subscriber added to alert", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Add subscriber to alert failed: {}", e.message)
            ErrorHandler.showError("Add subscriber failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error adding subscriber to alert", e)
            ErrorHandler.showErrorNotification("Add subscriber failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Mirrors addSubscriber with the same three checks and the same codes.
     */
    fun removeSubscriber(alertId: Int, subscriberId: Int): Int {
        if (sessionId.isBlank() || alertId < 1 || subscriberId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.removeSubscriber(sessionId, alertId, subscriberId)
            log.info("Removed subscriber {} from alert {}", subscriberId, alertId)
            Notification.show("Subscriber removed from alert", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Remove subscriber from alert failed: {}", e.message)
            ErrorHandler.showError("Remove subscriber failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error removing subscriber from alert", e)
            ErrorHandler.showErrorNotification("Remove subscriber failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * The data is a list of subscriber ids as plain Ints, the same kind of value addSubscriber and
     * removeSubscriber take.
     */
    fun listSubscribers(alertId: Int): Pair<Int, List<Int>?> {
        if (sessionId.isBlank() || alertId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val subscribers = apiClient.listSubscribers(sessionId, alertId)
            Pair(0, subscribers)
        } catch (e: IllegalStateException) {
            log.error("List subscribers for alert failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("List subscribers failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error listing subscribers for alert", e)
            ErrorHandler.showErrorNotification("List subscribers failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }
}
