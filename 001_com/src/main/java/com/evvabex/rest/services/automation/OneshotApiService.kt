/*
 * Wraps OneshotApiClient for a Vaadin UI, covering submission of oneshot tasks and jobs, listing
 * executions, status lookup, cancellation and validation, with each call reporting a numeric
 * result code. Submissions return the run id string from the client, and that string is the key
 * later passed to status and cancel. Every method checks the session locally, and the run id where
 * one is taken, returning -1 on failure without a request. IllegalStateException is mapped through
 * ErrorHandler, other exceptions give -25, and success gives 0 with any data.
 */
package com.evvabex.rest.services.automation

import com.evvabex.intouch.common.dto.OneshotJobDTO
import com.evvabex.intouch.common.dto.OneshotListItemDTO
import com.evvabex.intouch.common.dto.OneshotRunTaskDTO
import com.evvabex.intouch.common.dto.OneshotStatusDTO
import com.evvabex.intouch.common.dto.OneshotValidationDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.oneshot.OneshotApiClient
import com.vaadin.ui.Notification
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * As with the alert service, the session id goes to the client at construction and is also checked
 * and passed on each call, so one instance serves one session.
 */
class OneshotApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log: Logger = LoggerFactory.getLogger(OneshotApiService::class.java)
    private val apiClient = OneshotApiClient(baseUrl, sessionId)

    /**
     * On success, returns (0, runId) and shows a confirmation. Callers need runId for status and
     * cancel. The dto itself is not checked here.
     */
    fun runTask(dto: OneshotRunTaskDTO): Pair<Int, String?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val runId = apiClient.runTask(sessionId, dto)
            log.info("Submitted oneshot task, runId={}", runId)
            Notification.show("Task submitted successfully", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, runId)
        } catch (e: IllegalStateException) {
            log.error("Run oneshot task failed: {}", e.message)
            ErrorHandler.showError("Run task failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error running oneshot task", e)
            ErrorHandler.showErrorNotification("Run task failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Same flow as runTask but for an OneshotJobDTO. validate accepts the same DTO type, so a job
     * can be checked before it is submitted.
     */
    fun runJob(dto: OneshotJobDTO): Pair<Int, String?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val runId = apiClient.runJob(sessionId, dto)
            log.info("Submitted oneshot job, runId={}", runId)
            Notification.show("Job submitted successfully", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, runId)
        } catch (e: IllegalStateException) {
            log.error("Run oneshot job failed: {}", e.message)
            ErrorHandler.showError("Run job failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error running oneshot job", e)
            ErrorHandler.showErrorNotification("Run job failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * An empty list from the client is a success, returned as (0, []), whereas failures return
     * null data.
     */
    fun list(): Pair<Int, List<OneshotListItemDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val items = apiClient.list(sessionId)
            log.debug("Retrieved {} oneshot executions", items.size)
            Pair(0, items)
        } catch (e: IllegalStateException) {
            log.error("List oneshot executions failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("List executions failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error listing oneshot executions", e)
            ErrorHandler.showErrorNotification("List executions failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * runId is checked only with isBlank, so "" and whitespace-only ids return (-1, null). Any
     * other string, including one the server does not know, is sent to the client, and failures
     * come back through the catch branches.
     */
    fun status(runId: String): Pair<Int, OneshotStatusDTO?> {
        if (sessionId.isBlank() || runId.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val dto = apiClient.status(sessionId, runId)
            Pair(0, dto)
        } catch (e: IllegalStateException) {
            log.error("Get oneshot status failed for {}: {}", runId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get status failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting oneshot status", e)
            ErrorHandler.showErrorNotification("Get status failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns only the code. A run id that passes the blank check is forwarded as is.
     */
    fun cancel(runId: String): Int {
        if (sessionId.isBlank() || runId.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.cancel(sessionId, runId)
            log.info("Cancelled oneshot execution {}", runId)
            Notification.show("Execution cancelled", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Cancel oneshot execution failed for {}: {}", runId, e.message)
            ErrorHandler.showError("Cancel failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error cancelling oneshot execution", e)
            ErrorHandler.showErrorNotification("Cancel failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Success shows no notification. The outcome is in the returned DTO, and a code of 0 only
     * means the call completed without an exception, not necessarily that the job passed
     * validation.
     */
    fun validate(dto: OneshotJobDTO): Pair<Int, OneshotValidationDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val result = apiClient.validate(sessionId, dto)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Validate oneshot failed: {}", e.message)
            ErrorHandler.showError("Validation failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error validating oneshot", e)
            ErrorHandler.showErrorNotification("Validation failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }
}
