package com.evvabex.rest.services.server

import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.server.FilesystemApiClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * Service layer for Filesystem REST API calls.
 * Handles business logic and delegates to FilesystemApiClient.
 */
class FilesystemApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log = LoggerFactory.getLogger(FilesystemApiService::class.java)
    private val apiClient = FilesystemApiClient(baseUrl, sessionId)

    /**
     * Lists contents of a directory on the filesystem.
     *
     * @param path Optional directory path
     * @param showHidden Whether to include hidden files/directories
     * @param extensionFilter Optional file extension filter
     * @param directoriesOnly If true, return only directories
     * @return Pair of result code and FilesystemListResponse
     */
    fun listDirectory(
        path: String? = null,
        showHidden: Boolean = false,
        extensionFilter: String? = null,
        directoriesOnly: Boolean = false
    ): Pair<Int, FilesystemApiClient.FilesystemListResponse?> {
        // Validate input
        if (sessionId.isBlank()) {
            // This service shows a UI warning directly, so calling it needs an active Vaadin UI
            // context.
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val response = apiClient.listDirectory(sessionId, path, showHidden, extensionFilter, directoriesOnly)
            Pair(0, response)
        } catch (e: IllegalStateException) {
            log.error("List directory failed: {}", e.message)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            // The full exception is logged here, with its stack trace, because this path is
            // unexpected. The mapped path above logs only the message.
            log.error("Unexpected error listing directory", e)
            Pair(-25, null)
        }
    }
}
