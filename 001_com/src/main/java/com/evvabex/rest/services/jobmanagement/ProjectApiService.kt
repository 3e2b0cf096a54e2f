/*
 * Gives Vaadin screens project operations and project-admin checks on top of ProjectApiClient,
 * each returning an integer result code with feedback already shown to the user. Each method
 * checks the session and ids locally, calls the client, logs, and maps the outcome: 0 for success,
 * -1 when a local check fails, a code from ErrorHandler.mapExceptionToResultCode for
 * IllegalStateException, and -25 for any other exception. Reads pair the code with data that is
 * null whenever the code is non-zero. Create, update, copy and delete also show a success
 * notification, while the admin checks stay silent when they pass.
 */
package com.evvabex.rest.services.jobmanagement

import com.evvabex.intouch.common.dto.CreateProjectDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.UpdateProjectDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.jobmanagement.ProjectApiClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * Service layer for ProjectApiClient providing UI-friendly operations.
 * Wraps API client calls with UI feedback and error handling.
 */
class ProjectApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log = LoggerFactory.getLogger(ProjectApiService::class.java)
    /**
     * Built with the same sessionId that each method passes to it again, so the two never differ
     * within one instance.
     */
    private val apiClient = ProjectApiClient(baseUrl, sessionId)

    /**
     * Example: projectId 0 gives (-1, null) after a warning; a valid id the client answers gives
     * (0, result).
     */
    fun getProjectById(projectId: Int): Pair<Int, ProjectDTO?> {
        if (sessionId.isBlank() || projectId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val result = apiClient.getProjectById(sessionId, projectId)
            log.debug("Retrieved project by id: {}", projectId)
            0 to result
        } catch (e: IllegalStateException) {
            log.error("Get project by id failed for {}: {}", projectId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get project failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting project by id", e)
            ErrorHandler.showErrorNotification("Get project failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Session and name give separate warnings so the user sees which is missing; whitespace-only
     * names count as blank and return -1.
     */
    fun getProjectByName(name: String): Pair<Int, ProjectDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        if (name.isBlank()) {
            Notification.show("Project name is required", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val result = apiClient.getProjectByName(sessionId, name)
            log.debug("Retrieved project by name: {}", name)
            0 to result
        } catch (e: IllegalStateException) {
            log.error("Get project by name failed for {}: {}", name, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get project failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting project by name", e)
            ErrorHandler.showErrorNotification("Get project failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Only the session is checked because the call takes no other argument; result.size in the log
     * treats the client result as a non-null list.
     */
    fun getProjects(): Pair<Int, List<ProjectDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val result = apiClient.getProjects(sessionId)
            log.debug("Retrieved {} projects", result.size)
            0 to result
        } catch (e: IllegalStateException) {
            log.error("Get projects failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get projects failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting projects", e)
            ErrorHandler.showErrorNotification("Get projects failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * The DTO goes to the client unchecked and any value the client returns is dropped, so callers
     * get only the code.
     */
    fun insertProject(dto: CreateProjectDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.insertProject(sessionId, dto)
            log.info("Inserted project")
            Notification.show("Project created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert project failed: {}", e.message)
            ErrorHandler.showError("Insert project failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting project", e)
            ErrorHandler.showErrorNotification("Insert project failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * dto.id is logged but not validated locally; a bad id is reported only through the catch
     * branches.
     */
    fun updateProject(dto: UpdateProjectDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.updateProject(sessionId, dto)
            log.info("Updated project {}", dto.id)
            Notification.show("Project updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update project failed: {}", e.message)
            ErrorHandler.showError("Update project failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating project", e)
            ErrorHandler.showErrorNotification("Update project failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Only the source id is given, unlike copyJobset, which also takes a destination; projectId
     * below 1 returns -1 without a call.
     */
    fun copyProject(projectId: Int): Int {
        if (sessionId.isBlank() || projectId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.copyProject(sessionId, projectId)
            log.info("Copied project {}", projectId)
            Notification.show("Project copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy project failed for project {}: {}", projectId, e.message)
            ErrorHandler.showError("Copy project failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying project", e)
            ErrorHandler.showErrorNotification("Copy project failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * The success message appears only after the client call returns normally; on failure the user
     * sees only the error from ErrorHandler.
     */
    fun deleteProject(projectId: Int): Int {
        if (sessionId.isBlank() || projectId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deleteProject(sessionId, projectId)
            log.info("Deleted project {}", projectId)
            Notification.show("Project deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete project failed for project {}: {}", projectId, e.message)
            ErrorHandler.showError("Delete project failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting project", e)
            ErrorHandler.showErrorNotification("Delete project failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Success shows no notification, only a debug log, so a passing check is silent and a caller
     * can treat 0 as confirmed. A failing check shows an error and returns a non-zero code.
     */
    fun assertIsProjectAdmin(publisherId: Int): Int {
        if (sessionId.isBlank() || publisherId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // Any return value is ignored; the result rests only on whether this call throws.
            apiClient.assertIsProjectAdmin(sessionId, publisherId)
            log.debug("Confirmed publisher {} is project admin", publisherId)
            0
        } catch (e: IllegalStateException) {
            log.error("Assert is project admin failed for publisher {}: {}", publisherId, e.message)
            ErrorHandler.showError("Project admin check failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error checking project admin", e)
            ErrorHandler.showErrorNotification("Project admin check failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Both publisherId and projectId must be at least 1; example (4, 0) returns -1 after a warning
     * and no client call.
     */
    fun assertIsProjectAdminForProject(publisherId: Int, projectId: Int): Int {
        if (sessionId.isBlank() || publisherId < 1 || projectId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.assertIsProjectAdminForProject(sessionId, publisherId, projectId)
            log.debug("Confirmed publisher {} is project admin for project {}", publisherId, projectId)
            0
        } catch (e: IllegalStateException) {
            // This log line omits both ids, unlike the other failure logs, so only the exception
            // message identifies the failing check.
            log.error("Assert is project admin for project failed: {}", e.message)
            ErrorHandler.showError("Project admin check failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error checking project admin for project", e)
            ErrorHandler.showErrorNotification("Project admin check failed", "Unexpected error occurred")
            -25
        }
    }
}
