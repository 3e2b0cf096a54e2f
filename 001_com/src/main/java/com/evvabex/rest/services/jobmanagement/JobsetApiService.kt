/*
 * Wraps each jobset operation of JobsetApiClient so a Vaadin screen gets an integer result code
 * and, for reads, the fetched data, with user feedback already shown. Every method follows one
 * path: check the session and any ids locally, call the client, log, then turn the outcome into a
 * code. Zero means success and -1 means a local check rejected the input before any client call.
 * -25 covers exceptions other than IllegalStateException, whose code comes from
 * ErrorHandler.mapExceptionToResultCode instead. Reads pair the code with data that is null on
 * every non-zero path; writes return only the code and show a success notification.
 */
package com.evvabex.rest.services.jobmanagement

import com.evvabex.intouch.common.dto.CreateJobsetDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.UpdateJobsetDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.jobmanagement.JobsetApiClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * Service layer for JobsetApiClient providing UI-friendly operations.
 * Wraps API client calls with UI feedback and error handling.
 */
class JobsetApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log = LoggerFactory.getLogger(JobsetApiService::class.java)
    /**
     * The client receives sessionId at construction, and every call below also passes the same
     * sessionId explicitly, so both always carry one value per instance.
     */
    private val apiClient = JobsetApiClient(baseUrl, sessionId)

    /**
     * Ids below 1 never reach the client. Example: jobsetId 0 shows a warning and returns (-1,
     * null); jobsetId 7 that the client returns normally gives (0, result).
     */
    fun getJobsetById(jobsetId: Int): Pair<Int, JobsetDTO?> {
        // A blank session and a bad id share one generic warning, so the user cannot tell which
        // check failed; a session of only whitespace counts as blank.
        if (sessionId.isBlank() || jobsetId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val result = apiClient.getJobsetById(sessionId, jobsetId)
            log.debug("Retrieved jobset by id: {}", jobsetId)
            0 to result
        } catch (e: IllegalStateException) {
            log.error("Get jobset by id failed for {}: {}", jobsetId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get jobset failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting jobset by id", e)
            ErrorHandler.showErrorNotification("Get jobset failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Session and name are checked separately so the warning names what is missing, but both cases
     * return -1.
     */
    fun getJobsetByName(fqnJobset: String): Pair<Int, JobsetDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        if (fqnJobset.isBlank()) {
            Notification.show("FQN jobset name is required", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val result = apiClient.getJobsetByName(sessionId, fqnJobset)
            log.debug("Retrieved jobset by name: {}", fqnJobset)
            0 to result
        } catch (e: IllegalStateException) {
            log.error("Get jobset by name failed for {}: {}", fqnJobset, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get jobset failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting jobset by name", e)
            ErrorHandler.showErrorNotification("Get jobset failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Fetches jobsets with no filter argument, so only the session is checked; result.size in the
     * log treats the client result as a non-null list.
     */
    fun getJobsets(): Pair<Int, List<JobsetDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val result = apiClient.getJobsets(sessionId)
            log.debug("Retrieved {} jobsets", result.size)
            0 to result
        } catch (e: IllegalStateException) {
            log.error("Get jobsets failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get jobsets failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting jobsets", e)
            ErrorHandler.showErrorNotification("Get jobsets failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Same flow as getJobsets, filtered by projectId, which must be at least 1; projectId -3
     * returns (-1, null) without a client call.
     */
    fun getJobsetsByProjectId(projectId: Int): Pair<Int, List<JobsetDTO>?> {
        if (sessionId.isBlank() || projectId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val result = apiClient.getJobsetsByProjectId(sessionId, projectId)
            log.debug("Retrieved {} jobsets for project {}", result.size, projectId)
            0 to result
        } catch (e: IllegalStateException) {
            log.error("Get jobsets by project id failed for project {}: {}", projectId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get jobsets failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting jobsets by project id", e)
            ErrorHandler.showErrorNotification("Get jobsets failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * The DTO is passed on unchecked and whatever the client call returns is discarded, so callers
     * learn only the code and must read again to see the new jobset.
     */
    fun insertJobset(createJobsetDTO: CreateJobsetDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.insertJobset(sessionId, createJobsetDTO)
            log.info("Inserted jobset")
            // Reached only when the client call returned without throwing, so the success message
            // never appears for a failed insert.
            Notification.show("Jobset created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert jobset failed: {}", e.message)
            // The mapped code is the last expression of the catch block and therefore the method's
            // return value.
            ErrorHandler.showError("Insert jobset failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting jobset", e)
            ErrorHandler.showErrorNotification("Insert jobset failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * No local check on updateJobsetDTO.id; an invalid id reaches the client and comes back
     * through the catch branches.
     */
    fun updateJobset(updateJobsetDTO: UpdateJobsetDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.updateJobset(sessionId, updateJobsetDTO)
            log.info("Updated jobset {}", updateJobsetDTO.id)
            Notification.show("Jobset updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update jobset failed: {}", e.message)
            ErrorHandler.showError("Update jobset failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating jobset", e)
            ErrorHandler.showErrorNotification("Update jobset failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Both ids must be at least 1. Example: (5, 0) shows the warning and returns -1 without
     * contacting the client.
     */
    fun copyJobset(jobsetId: Int, dstProjectId: Int): Int {
        if (sessionId.isBlank() || jobsetId < 1 || dstProjectId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.copyJobset(sessionId, jobsetId, dstProjectId)
            log.info("Copied jobset {} to project {}", jobsetId, dstProjectId)
            Notification.show("Jobset copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy jobset failed for jobset {}: {}", jobsetId, e.message)
            ErrorHandler.showError("Copy jobset failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying jobset", e)
            ErrorHandler.showErrorNotification("Copy jobset failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Validation, logging and codes match copyJobset exactly; only the client call and the
     * messages differ.
     */
    fun moveJobset(jobsetId: Int, dstProjectId: Int): Int {
        if (sessionId.isBlank() || jobsetId < 1 || dstProjectId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.moveJobset(sessionId, jobsetId, dstProjectId)
            log.info("Moved jobset {} to project {}", jobsetId, dstProjectId)
            Notification.show("Jobset moved successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Move jobset failed for jobset {}: {}", jobsetId, e.message)
            ErrorHandler.showError("Move jobset failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error moving jobset", e)
            ErrorHandler.showErrorNotification("Move jobset failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Returns 0 only after the client call succeeds; any displayed list stays as it is until the
     * caller reloads it.
     */
    fun deleteJobset(jobsetId: Int): Int {
        if (sessionId.isBlank() || jobsetId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deleteJobset(sessionId, jobsetId)
            log.info("Deleted jobset {}", jobsetId)
            Notification.show("Jobset deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete jobset failed for jobset {}: {}", jobsetId, e.message)
            ErrorHandler.showError("Delete jobset failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting jobset", e)
            ErrorHandler.showErrorNotification("Delete jobset failed", "Unexpected error occurred")
            -25
        }
    }
}
