/*
 * Wraps AccessApiClient calls for logout, password checks and changes, and ownership transfer and
 * counting, turning each outcome into an integer result code. Most paths also show the user a
 * Vaadin notification. Every method first checks the stored session id and its arguments locally,
 * and returns -1 without calling the client if that check fails. Success returns 0. An
 * IllegalStateException from the client is logged and converted by
 * ErrorHandler.mapExceptionToResultCode, and any other exception becomes -25.
 */
package com.evvabex.rest.services.access

import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.access.AccessApiClient
import com.vaadin.ui.Notification

import org.slf4j.LoggerFactory

/**
 * The same sessionId is given to the client at construction and is also passed explicitly on every
 * client call.
 */
class AccessApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log = LoggerFactory.getLogger(AccessApiService::class.java)
    private val apiClient = AccessApiClient(baseUrl, sessionId)

    /**
     * Returns -1 for a blank session, 0 when the client reports true, and -25 when it reports
     * false.
     */
    fun logout(): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            val success = apiClient.logout(sessionId)
            if (success) {
                log.info("Logged out session")
                0
            } else {
                ErrorHandler.showErrorNotification("Logout failed", "Could not logout session")
                -25
            }
        } catch (e: IllegalStateException) {
            // This catch must stay before the general Exception catch, because the first matching
            // catch wins and the general one would otherwise turn every mapped code into -25.
            log.error("Logout failed: {}", e.message)
            ErrorHandler.showErrorNotification("Logout failed", e.message)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error during logout", e)
            ErrorHandler.showErrorNotification("Logout failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * The session and id check runs before the password rule, so a blank session with the password
     * "abc" yields -1, not -27.
     */
    fun changePassword(publisherId: Int, newPassword: String): Int {
        if (sessionId.isBlank() || publisherId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        // Length counts every character, spaces included, so "abc12" (length 5) fails with -27,
        // and six spaces fail through isBlank.
        if (newPassword.isBlank() || newPassword.length < 6) {
            Notification.show("Password must be at least 6 characters", Notification.Type.WARNING_MESSAGE)
            return -27
        }
        return try {
            // Success means only that the client returned without throwing; no return value is
            // inspected.
            apiClient.changePassword(sessionId, publisherId, newPassword)
            log.info("Changed password for publisher {}", publisherId)
            Notification.show("Password changed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Change password failed: {}", e.message)
            ErrorHandler.showErrorNotification("Change password failed", e.message)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error during password change", e)
            ErrorHandler.showErrorNotification("Change password failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Both ids must be at least 1; equal ids are not rejected here and are sent to the client as
     * given.
     */
    fun changeOwnership(fromPublisherId: Int, toPublisherId: Int): Int {
        if (sessionId.isBlank() || fromPublisherId < 1 || toPublisherId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.changeOwnership(sessionId, fromPublisherId, toPublisherId)
            log.info("Changed ownership from {} to {}", fromPublisherId, toPublisherId)
            Notification.show("Ownership changed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Change ownership failed: {}", e.message)
            ErrorHandler.showErrorNotification("Change ownership failed", e.message)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error during ownership change", e)
            ErrorHandler.showErrorNotification("Change ownership failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Shows no notification on any path and returns 0 on a match, -3 on a mismatch and -1 for a
     * blank session, an id below 1 or a blank password.
     */
    fun confirmPassword(publisherId: Int, testPassword: String): Int {
        if (sessionId.isBlank() || publisherId < 1 || testPassword.isBlank()) {
            return -1
        }
        return try {
            val matches = apiClient.confirmPassword(sessionId, publisherId, testPassword)
            if (matches) 0 else -3
        } catch (e: IllegalStateException) {
            log.error("Confirm password failed: {}", e.message)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error during password confirmation", e)
            -25
        }
    }

    /**
     * The first value is the result code and the second the count. The count is 0 on every failure
     * path, so check the code before trusting a zero count.
     */
    fun countOwnerships(publisherId: Int): Pair<Int, Int> {
        if (sessionId.isBlank() || publisherId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to 0
        }
        return try {
            val count = apiClient.countOwnership(sessionId, publisherId)
            0 to count
        } catch (e: IllegalStateException) {
            log.error("Count ownerships failed: {}", e.message)
            ErrorHandler.showErrorNotification("Count ownerships failed", e.message)
            // Pairs the mapped code with a count of 0, matching the shape of the other failure
            // returns.
            ErrorHandler.mapExceptionToResultCode(e) to 0
        } catch (e: Exception) {
            log.error("Unexpected error during count ownerships", e)
            ErrorHandler.showErrorNotification("Count ownerships failed", "Unexpected error occurred")
            -25 to 0
        }
    }
}
