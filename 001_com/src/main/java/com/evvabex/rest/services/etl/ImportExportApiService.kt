/*
 * Wraps each ImportExportApiClient operation (backup, restore, import and the exports by id or by
 * name) with input checks, logging, Vaadin notifications and an integer result code. Every public
 * method follows the same path: it rejects a blank session id, then any missing input, showing a
 * warning and returning -1 before the client is called. On success it logs, shows a humanized
 * notification and returns 0. An IllegalStateException is handed to ErrorHandler for display and a
 * mapped code, and any other exception gives -25.
 */
package com.evvabex.rest.services.etl

import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.etl.ImportExportApiClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * Only sessionId is kept as a property, while baseUrl is used once to build the client.
 */
class ImportExportApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log = LoggerFactory.getLogger(ImportExportApiService::class.java)
    /**
     * The client is built once per service, so every method talks to the same base URL with the
     * same session; sessionId is still passed again on each client call.
     */
    private val apiClient = ImportExportApiClient(baseUrl, sessionId)

    /**
     * Returns 0 on success, -1 for rejected input, the mapped code for an IllegalStateException,
     * or -25 for any other failure.
     */
    fun backup(file: String): Int {
        // The session check runs first, so with a blank session and a blank file only "Invalid
        // session" is shown.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        // isBlank also rejects whitespace, so a file of "   " returns -1 without reaching the
        // client.
        if (file.isBlank()) {
            Notification.show("File path is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        // The try is an expression: the last value of whichever branch runs is what the method
        // returns.
        return try {
            apiClient.backup(sessionId, file)
            log.info("Backup completed to file: {}", file)
            Notification.show("Backup completed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            // The IllegalStateException catch comes before the general one, so these failures get
            // a mapped code and not the fixed -25.
            log.error("Backup failed: {}", e.message)
            ErrorHandler.showError("Backup failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            // The exception is passed as the last argument, so SLF4J logs its stack trace, while
            // the user sees only the generic text.
            log.error("Unexpected error during backup", e)
            ErrorHandler.showErrorNotification("Backup failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Checks run in order session, list, file; an empty list returns -1 even when the file is also
     * blank.
     */
    fun exportProjectsById(projectIds: List<Int>, file: String): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (projectIds.isEmpty()) {
            Notification.show("At least one project ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (file.isBlank()) {
            Notification.show("File path is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.exportProjectsById(sessionId, projectIds, file)
            // The logged count is the list size as given, so duplicate ids count twice: [3, 3]
            // logs 2 projects.
            log.info("Exported {} projects to file: {}", projectIds.size, file)
            Notification.show("Projects exported successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Export projects failed: {}", e.message)
            ErrorHandler.showError("Export projects failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error exporting projects", e)
            ErrorHandler.showErrorNotification("Export projects failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same flow as exportProjectsById, with jobset ids forwarded unchanged to the client.
     */
    fun exportJobsetsById(jobsetIds: List<Int>, file: String): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (jobsetIds.isEmpty()) {
            Notification.show("At least one jobset ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (file.isBlank()) {
            Notification.show("File path is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.exportJobsetsById(sessionId, jobsetIds, file)
            log.info("Exported {} jobsets to file: {}", jobsetIds.size, file)
            Notification.show("Jobsets exported successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Export jobsets failed: {}", e.message)
            ErrorHandler.showError("Export jobsets failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error exporting jobsets", e)
            ErrorHandler.showErrorNotification("Export jobsets failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same flow as exportProjectsById, with job ids forwarded unchanged to the client.
     */
    fun exportJobsById(jobIds: List<Int>, file: String): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (jobIds.isEmpty()) {
            Notification.show("At least one job ID is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (file.isBlank()) {
            Notification.show("File path is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.exportJobsById(sessionId, jobIds, file)
            log.info("Exported {} jobs to file: {}", jobIds.size, file)
            Notification.show("Jobs exported successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Export jobs failed: {}", e.message)
            ErrorHandler.showError("Export jobs failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error exporting jobs", e)
            ErrorHandler.showErrorNotification("Export jobs failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Here the project is named by a string, not an id list, and blank names are rejected. noop is
     * forwarded to the client as is and not read here.
     */
    fun exportProjectByName(project: String, file: String, noop: Boolean): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (project.isBlank()) {
            Notification.show("Project name is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (file.isBlank()) {
            Notification.show("File path is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // A blank project name never reaches this call because of the check above.
            apiClient.exportProjectByName(sessionId, project, file, noop)
            log.info("Exported project {} to file: {}", project, file)
            Notification.show("Project exported successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Export project by name failed for {}: {}", project, e.message)
            ErrorHandler.showError("Export project failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error exporting project by name", e)
            ErrorHandler.showErrorNotification("Export project failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * The first element of the pair carries the same result codes as the other methods. The map is
     * whatever the client returned on success and is null on every failure path.
     */
    fun importFile(file: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        if (file.isBlank()) {
            Notification.show("File path is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val result = apiClient.importFile(sessionId, file)
            log.info("Imported file: {}", file)
            Notification.show("File imported successfully", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Import file failed: {}", e.message)
            // Unlike the other methods, this one maps the code before showing the error, and both
            // calls receive the same exception.
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Import file failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error importing file", e)
            ErrorHandler.showErrorNotification("Import file failed", "Unexpected error occurred")
            // The generic failure pairs -25 with a null map, matching the other error returns.
            Pair(-25, null)
        }
    }

    /**
     * Mirrors backup: only the session and the file path are checked before the client restores
     * from that file.
     */
    fun restore(file: String): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (file.isBlank()) {
            Notification.show("File path is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.restore(sessionId, file)
            log.info("Restore completed from file: {}", file)
            // Reached only if the client call returns without throwing, so the success notice
            // never follows a failed restore.
            Notification.show("Restore completed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Restore failed: {}", e.message)
            ErrorHandler.showError("Restore failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error during restore", e)
            ErrorHandler.showErrorNotification("Restore failed", "Unexpected error occurred")
            -25
        }
    }
}
