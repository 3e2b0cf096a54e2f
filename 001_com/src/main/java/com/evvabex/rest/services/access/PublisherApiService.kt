/*
 * Wraps the publisher REST client for a Vaadin UI: each method checks its inputs, calls
 * PublisherApiClient with the session id given at construction, logs, shows a notification and
 * returns an Int result code instead of throwing. 0 means success, -1 a failed local check, -27 a
 * too-short password and -25 an exception other than IllegalStateException; codes for
 * IllegalStateException come from ErrorHandler.mapExceptionToResultCode. Lookups pair the code
 * with the data, which is null on any failure, while the changing methods return only the code and
 * show a success message.
 */
package com.evvabex.rest.services.access

import com.evvabex.intouch.common.dto.CreatePublisherDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.UpdatePublisherDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.publisher.PublisherApiClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * baseUrl only configures the client; sessionId goes to the client at construction and is also
 * passed with every call.
 */
class PublisherApiService(baseUrl: String, private val sessionId: String) {
    private val log = LoggerFactory.getLogger(PublisherApiService::class.java)
    private val apiClient = PublisherApiClient(baseUrl, sessionId)

    /**
     * Get publisher by name with validation and error handling
     */
    fun getPublisherByName(name: String): Pair<Int, PublisherDTO?> {
        // sessionId is a non-null String, so this works as a blank check; it runs first so no
        // request leaves without a session.
        if (sessionId.isNullOrBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        if (name.isNullOrBlank()) {
            Notification.show("Publisher name is required", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val result = apiClient.getPublisherByName(sessionId, name)
            log.debug("Retrieved publisher by name: {}", name)
            0 to result
        } catch (e: IllegalStateException) {
            log.error("Get publisher by name failed for {}: {}", name, e.message)
            // The code is mapped first, then also runs showError and yields null as the pair's
            // second value.
            ErrorHandler.mapExceptionToResultCode(e) to null.also {
                ErrorHandler.showError("Get publisher failed", e)
            }
        } catch (e: Exception) {
            log.error("Unexpected error getting publisher by name", e)
            -25 to null.also {
                ErrorHandler.showErrorNotification("Get publisher failed", "Unexpected error occurred")
            }
        }
    }

    /**
     * Get publisher by ID with validation and error handling
     */
    fun getPublisherById(publisherId: Int): Pair<Int, PublisherDTO?> {
        // Ids of 0 or below are rejected locally with -1, and the message doesn't say which
        // parameter was wrong.
        if (sessionId.isNullOrBlank() || publisherId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val result = apiClient.getPublisherById(sessionId, publisherId)
            log.debug("Retrieved publisher by id: {}", publisherId)
            0 to result
        } catch (e: IllegalStateException) {
            log.error("Get publisher by id failed for {}: {}", publisherId, e.message)
            ErrorHandler.mapExceptionToResultCode(e) to null.also {
                ErrorHandler.showError("Get publisher failed", e)
            }
        } catch (e: Exception) {
            log.error("Unexpected error getting publisher by id", e)
            -25 to null.also {
                ErrorHandler.showErrorNotification("Get publisher failed", "Unexpected error occurred")
            }
        }
    }

    /**
     * Get all publishers with error handling
     */
    fun getPublishers(): Pair<Int, List<PublisherDTO>?> {
        if (sessionId.isNullOrBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val result = apiClient.getPublishers(sessionId)
            log.debug("Retrieved {} publishers", result.size)
            0 to result
        } catch (e: IllegalStateException) {
            log.error("Get publishers failed: {}", e.message)
            ErrorHandler.mapExceptionToResultCode(e) to null.also {
                ErrorHandler.showError("Get publishers failed", e)
            }
        } catch (e: Exception) {
            log.error("Unexpected error getting publishers", e)
            -25 to null.also {
                ErrorHandler.showErrorNotification("Get publishers failed", "Unexpected error occurred")
            }
        }
    }

    /**
     * Copy publisher with validation and error handling
     */
    fun copyPublisher(publisherId: Int): Int {
        if (sessionId.isNullOrBlank() || publisherId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // The client's return value is ignored; getting past this call without an exception is
            // what counts as success.
            apiClient.copyPublisher(sessionId, publisherId)
            log.info("Copied publisher {}", publisherId)
            Notification.show("Publisher copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy publisher failed for {}: {}", publisherId, e.message)
            // Here the error is shown before the code is mapped, the reverse of the lookups; both
            // still run.
            ErrorHandler.showError("Copy publisher failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying publisher", e)
            ErrorHandler.showErrorNotification("Copy publisher failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Delete publisher with validation and error handling
     */
    fun deletePublisher(publisherId: Int): Int {
        if (sessionId.isNullOrBlank() || publisherId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deletePublisher(sessionId, publisherId)
            log.info("Deleted publisher {}", publisherId)
            // Shown only after the client call returned normally, so a failed delete never reports
            // success.
            Notification.show("Publisher deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete publisher failed for {}: {}", publisherId, e.message)
            ErrorHandler.showError("Delete publisher failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting publisher", e)
            ErrorHandler.showErrorNotification("Delete publisher failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Insert publisher with validation and error handling
     */
    fun insertPublisher(createPublisherDTO: CreatePublisherDTO): Int {
        if (sessionId.isNullOrBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        // Session and name failures share -1, while a weak password gets its own code so callers
        // can tell them apart.
        if (createPublisherDTO.name.isNullOrBlank()) {
            Notification.show("Publisher name is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        // Blank is checked before length, so six spaces fail too; e.g. "abc12" (5 chars) returns
        // -27 and "abc123" goes on to the client.
        if (createPublisherDTO.password.isNullOrBlank() || createPublisherDTO.password.length < 6) {
            Notification.show("Password must be at least 6 characters", Notification.Type.WARNING_MESSAGE)
            return -27 // Invalid password code
        }

        return try {
            apiClient.insertPublisher(sessionId, createPublisherDTO)
            log.info("Inserted publisher {}", createPublisherDTO.name)
            Notification.show("Publisher created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            // Only the name is logged, never the password held in the same DTO.
            log.error("Insert publisher failed for {}: {}", createPublisherDTO.name, e.message)
            ErrorHandler.showError("Insert publisher failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting publisher", e)
            ErrorHandler.showErrorNotification("Insert publisher failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Update publisher with validation and error handling
     */
    fun updatePublisher(publisherDTO: UpdatePublisherDTO): Int {
        if (sessionId.isNullOrBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        // The id check comes before the name check, so an invalid id is the one reported when both
        // are wrong.
        if (publisherDTO.id < 1) {
            Notification.show("Invalid publisher ID", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        if (publisherDTO.name.isNullOrBlank()) {
            Notification.show("Publisher name is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // The whole DTO is sent; this method checks only id and name and leaves any other
            // fields to the client.
            apiClient.updatePublisher(sessionId, publisherDTO)
            log.info("Updated publisher {}", publisherDTO.id)
            Notification.show("Publisher updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update publisher failed for {}: {}", publisherDTO.id, e.message)
            ErrorHandler.showError("Update publisher failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating publisher", e)
            ErrorHandler.showErrorNotification("Update publisher failed", "Unexpected error occurred")
            -25
        }
    }
}
