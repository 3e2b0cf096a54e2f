/*
 * Turns runtime environment calls on RuntimeEnvApiClient (list, create, update, delete) into
 * integer result codes so UI code never has to catch exceptions. Each method first rejects a blank
 * session id with a warning notification and -1. It then calls the client with the stored session
 * id and returns 0 on success. An IllegalStateException is mapped to a code by ErrorHandler and
 * shown to the user, while any other exception is logged with its stack trace and returns -25. The
 * listing method pairs the code with the list, which is null on every failure path.
 */
package com.evvabex.rest.services.server

import com.evvabex.intouch.common.dto.CreateRuntimeEnvDTO
import com.evvabex.intouch.common.dto.RuntimeEnvDTO
import com.evvabex.intouch.common.dto.UpdateRuntimeEnvDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.runtimeenv.RuntimeEnvApiClient
import com.vaadin.ui.Notification
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service wrapper for RuntimeEnv API operations
 */
class RuntimeEnvApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log: Logger = LoggerFactory.getLogger(RuntimeEnvApiService::class.java)
    /**
     * The client is built with the same session id that each method also passes per call, and both
     * come from one immutable property.
     */
    private val apiClient = RuntimeEnvApiClient(baseUrl, sessionId)

    /**
     * Get all runtime environments
     */
    fun getRuntimeEnvs(): Pair<Int, List<RuntimeEnvDTO>?> {
        // A session id of "" or "   " returns (-1, null) without contacting the client at all.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val envs = apiClient.getRuntimeEnvs(sessionId)
            log.debug("Retrieved {} runtime environments", envs.size)
            // Success is code 0 and, unlike the other methods, shows no notification, only a debug
            // log with the list size.
            Pair(0, envs)
        } catch (e: IllegalStateException) {
            log.error("Get runtime environments failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get runtime environments failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting runtime environments", e)
            ErrorHandler.showErrorNotification("Get runtime environments failed", "Unexpected error occurred")
            // Every unexpected exception gets the fixed code -25, whatever its type, and the user
            // sees only a generic message.
            Pair(-25, null)
        }
    }

    /**
     * Insert new runtime environment
     */
    fun insertRuntimeEnv(dto: CreateRuntimeEnvDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.insertRuntimeEnv(sessionId, dto)
            log.info("Inserted runtime environment")
            // The success notification appears only once the client call returns without throwing.
            Notification.show("Runtime environment created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert runtime environment failed: {}", e.message)
            ErrorHandler.showError("Insert runtime environment failed", e)
            // As the last expression of the catch block, the mapped code becomes the method's
            // return value.
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting runtime environment", e)
            ErrorHandler.showErrorNotification("Insert runtime environment failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Update runtime environment
     */
    fun updateRuntimeEnv(dto: UpdateRuntimeEnvDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.updateRuntimeEnv(sessionId, dto)
            log.info("Updated runtime environment {}", dto.id)
            Notification.show("Runtime environment updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update runtime environment failed: {}", e.message)
            ErrorHandler.showError("Update runtime environment failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating runtime environment", e)
            ErrorHandler.showErrorNotification("Update runtime environment failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Delete runtime environment
     */
    fun deleteRuntimeEnv(id: Int): Int {
        // An id of 0 or below fails the same way as a blank session, so both return -1 and callers
        // cannot tell them apart.
        if (sessionId.isBlank() || id < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deleteRuntimeEnv(sessionId, id)
            log.info("Deleted runtime environment {}", id)
            Notification.show("Runtime environment deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            // Unlike the other methods, this log line includes the id, so a failed delete can be
            // traced to its record.
            log.error("Delete runtime environment failed for id {}: {}", id, e.message)
            ErrorHandler.showError("Delete runtime environment failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting runtime environment", e)
            ErrorHandler.showErrorNotification("Delete runtime environment failed", "Unexpected error occurred")
            -25
        }
    }
}
