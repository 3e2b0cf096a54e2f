package com.evvabex.rest.services.audit

import com.evvabex.intouch.common.dto.JobLogMessageDTO
import com.evvabex.intouch.common.dto.JobWorkDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.jobactivity.JobActivityApiClient
import com.vaadin.ui.Notification
import java.util.Date
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service wrapper for JobActivityApiClient with Vaadin-specific error handling.
 *
 * This service uses JobActivityApiClient directly to get only the data,
 * then handles UI-specific logic (notifications, error handling).
 */
class JobActivityApiService(
    baseUrl: String,
    private val sessionId: String
) {
    /**
     * One logger per service instance; all methods log the count of records returned at debug
     * level only.
     */
    private val log: Logger = LoggerFactory.getLogger(JobActivityApiService::class.java)
    /**
     * The same session id is held here and also passed on each client call, so every request
     * carries the id this service was built with; it is never refreshed.
     */
    private val apiClient: JobActivityApiClient = JobActivityApiClient(baseUrl, sessionId)

    // ============================================================
    // Get Job Work Completed From Date
    // ============================================================

    /**
     * Retrieves job work completed for a specific job from a date.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @param from Start date
     * @return Pair of (result code, list of job work items)
     */
    fun getJobWorkCompletedFromDate(jobId: Int, from: Date): Pair<Int, List<JobWorkDTO>?> {
        // A blank session id and a job id below 1 share one check and one warning, so the user
        // cannot tell which of the two was rejected.
        return if (sessionId.isNotBlank() && jobId >= 1) {
            try {
                val work = apiClient.getJobWorkCompletedFromDate(sessionId, jobId, from)
                log.debug("Retrieved {} work records for job {} from date {}", work.size, jobId, from)
                // The client call is the only statement that can throw here; on success the result
                // code is always 0 and the list is passed through as returned.
                0 to work
            } catch (e: IllegalStateException) {
                log.error("Get job work completed from date failed: {}", e.message)
                // IllegalStateException is treated as the expected failure from the client, so its
                // result code comes from ErrorHandler rather than a fixed value, and the message
                // alone is logged without the stack trace.
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                // The notification is shown after the code is mapped, so the caller receives the
                // mapped code even though the user has already been told of the failure.
                ErrorHandler.showError("Get job work failed", e)
                resultCode to null
            } catch (e: Exception) {
                // Any other exception is logged with its stack trace and always collapses to -25,
                // so callers cannot tell one unexpected failure from another by code alone.
                log.error("Unexpected error getting job work completed from date", e)
                ErrorHandler.showErrorNotification("Get job work failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            // Validation failures never reach the client and always return -1 with a null list;
            // callers should check the code before using the list, since null means failure and an
            // empty list means no records.
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    /**
     * Retrieves all work completed from a specific date.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param from Start date
     * @return Pair of (result code, list of job work items)
     */
    fun getAllWorkCompletedFromDate(from: Date): Pair<Int, List<JobWorkDTO>?> {
        // Only the session is checked for the all-jobs queries, because there is no job id to
        // validate; the warning text says "Invalid session" accordingly.
        return if (sessionId.isNotBlank()) {
            try {
                val work = apiClient.getAllWorkCompletedFromDate(sessionId, from)
                log.debug("Retrieved {} work records from date {}", work.size, from)
                0 to work
            } catch (e: IllegalStateException) {
                log.error("Get all work completed from date failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get work failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting all work completed from date", e)
                ErrorHandler.showErrorNotification("Get work failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            // Returns -1, the same code as a bad job id, so -1 always means the request was
            // rejected before any call was made.
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    // ============================================================
    // Get Job Work Completed From Days Ago
    // ============================================================

    /**
     * Retrieves job work completed for a specific job from X days ago.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @param daysAgo Number of days ago (must be non-negative)
     * @return Pair of (result code, list of job work items)
     */
    fun getJobWorkCompletedFromDaysAgo(jobId: Int, daysAgo: Int): Pair<Int, List<JobWorkDTO>?> {
        return if (sessionId.isNotBlank() && jobId >= 1) {
            // The negative-days check runs only after the session and job id pass, so a bad
            // session with negative days reports "Invalid parameters" rather than the days
            // warning. Zero days is accepted.
            if (daysAgo < 0) {
                Notification.show("Days ago must be non-negative", Notification.Type.WARNING_MESSAGE)
                // An early return from inside the if-expression is needed here; without it the try
                // block would still run with a negative value.
                return -1 to null
            }

            try {
                val work = apiClient.getJobWorkCompletedFromDaysAgo(sessionId, jobId, daysAgo)
                log.debug("Retrieved {} work records for job {} from {} days ago", work.size, jobId, daysAgo)
                0 to work
            } catch (e: IllegalStateException) {
                log.error("Get job work completed from days ago failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get job work failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job work completed from days ago", e)
                ErrorHandler.showErrorNotification("Get job work failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    /**
     * Retrieves all work completed from X days ago.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param daysAgo Number of days ago (must be non-negative)
     * @return Pair of (result code, list of job work items)
     */
    fun getAllWorkCompletedFromDaysAgo(daysAgo: Int): Pair<Int, List<JobWorkDTO>?> {
        return if (sessionId.isNotBlank()) {
            // Same ordering as the per-job variant: the session is checked first, then the day
            // count; zero is allowed.
            if (daysAgo < 0) {
                Notification.show("Days ago must be non-negative", Notification.Type.WARNING_MESSAGE)
                // Returns -1 like every other validation failure, so callers cannot separate a bad
                // day count from a bad session by code.
                return -1 to null
            }

            try {
                val work = apiClient.getAllWorkCompletedFromDaysAgo(sessionId, daysAgo)
                log.debug("Retrieved {} work records from {} days ago", work.size, daysAgo)
                0 to work
            } catch (e: IllegalStateException) {
                log.error("Get all work completed from days ago failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get work failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting all work completed from days ago", e)
                ErrorHandler.showErrorNotification("Get work failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    // ============================================================
    // Get Job Work Completed On Date
    // ============================================================

    /**
     * Retrieves job work completed for a specific job on a specific date.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @param date The date to filter by
     * @return Pair of (result code, list of job work items)
     */
    fun getJobWorkCompletedOnDate(jobId: Int, date: Date): Pair<Int, List<JobWorkDTO>?> {
        // No relation between the date and the current time is checked; any Date is passed through
        // to the client as given.
        return if (sessionId.isNotBlank() && jobId >= 1) {
            try {
                val work = apiClient.getJobWorkCompletedOnDate(sessionId, jobId, date)
                log.debug("Retrieved {} work records for job {} on date {}", work.size, jobId, date)
                0 to work
            } catch (e: IllegalStateException) {
                log.error("Get job work completed on date failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get job work failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job work completed on date", e)
                ErrorHandler.showErrorNotification("Get job work failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    /**
     * Retrieves all work completed on a specific date.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param date The date to filter by
     * @return Pair of (result code, list of job work items)
     */
    fun getAllWorkCompletedOnDate(date: Date): Pair<Int, List<JobWorkDTO>?> {
        return if (sessionId.isNotBlank()) {
            try {
                val work = apiClient.getAllWorkCompletedOnDate(sessionId, date)
                log.debug("Retrieved {} work records on date {}", work.size, date)
                0 to work
            } catch (e: IllegalStateException) {
                log.error("Get all work completed on date failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get work failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting all work completed on date", e)
                ErrorHandler.showErrorNotification("Get work failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    // ============================================================
    // Get Job Work Completed On Date Range
    // ============================================================

    /**
     * Retrieves job work completed for a specific job within a date range.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @param from Start date
     * @param to End date
     * @return Pair of (result code, list of job work items)
     */
    fun getJobWorkCompletedOnDateRange(jobId: Int, from: Date, to: Date): Pair<Int, List<JobWorkDTO>?> {
        // The order of from and to is not checked here, so a range where from is after to is sent
        // to the client unchanged and its handling is left to the client or server.
        return if (sessionId.isNotBlank() && jobId >= 1) {
            try {
                val work = apiClient.getJobWorkCompletedOnDateRange(sessionId, jobId, from, to)
                log.debug(
                    "Retrieved {} work records for job {} from {} to {}",
                    work.size,
                    jobId,
                    from,
                    to
                )
                0 to work
            } catch (e: IllegalStateException) {
                log.error("Get job work completed on date range failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get job work failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job work completed on date range", e)
                ErrorHandler.showErrorNotification("Get job work failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    /**
     * Retrieves all work completed within a date range.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param from Start date
     * @param to End date
     * @return Pair of (result code, list of job work items)
     */
    fun getAllWorkCompletedOnDateRange(from: Date, to: Date): Pair<Int, List<JobWorkDTO>?> {
        // As with the per-job range, only the session is validated; both dates go to the client
        // unchecked.
        return if (sessionId.isNotBlank()) {
            try {
                val work = apiClient.getAllWorkCompletedOnDateRange(sessionId, from, to)
                log.debug("Retrieved {} work records from {} to {}", work.size, from, to)
                0 to work
            } catch (e: IllegalStateException) {
                log.error("Get all work completed on date range failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get work failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting all work completed on date range", e)
                ErrorHandler.showErrorNotification("Get work failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    // ============================================================
    // Get Job Work Completed On Days Ago
    // ============================================================

    /**
     * Retrieves job work completed for a specific job on a specific number of days ago.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @param daysAgo Number of days ago (must be non-negative)
     * @return Pair of (result code, list of job work items)
     */
    fun getJobWorkCompletedOnDaysAgo(jobId: Int, daysAgo: Int): Pair<Int, List<JobWorkDTO>?> {
        return if (sessionId.isNotBlank() && jobId >= 1) {
            // Validation order matches the other days-ago methods: session and job id first, then
            // days must be zero or more.
            if (daysAgo < 0) {
                Notification.show("Days ago must be non-negative", Notification.Type.WARNING_MESSAGE)
                return -1 to null
            }

            try {
                val work = apiClient.getJobWorkCompletedOnDaysAgo(sessionId, jobId, daysAgo)
                log.debug("Retrieved {} work records for job {} on {} days ago", work.size, jobId, daysAgo)
                0 to work
            } catch (e: IllegalStateException) {
                log.error("Get job work completed on days ago failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get job work failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job work completed on days ago", e)
                ErrorHandler.showErrorNotification("Get job work failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    /**
     * Retrieves all work completed on a specific number of days ago.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param daysAgo Number of days ago (must be non-negative)
     * @return Pair of (result code, list of job work items)
     */
    fun getAllWorkCompletedOnDaysAgo(daysAgo: Int): Pair<Int, List<JobWorkDTO>?> {
        return if (sessionId.isNotBlank()) {
            // Zero or more days is accepted; a negative count returns -1 before any client call.
            if (daysAgo < 0) {
                Notification.show("Days ago must be non-negative", Notification.Type.WARNING_MESSAGE)
                return -1 to null
            }

            try {
                val work = apiClient.getAllWorkCompletedOnDaysAgo(sessionId, daysAgo)
                log.debug("Retrieved {} work records on {} days ago", work.size, daysAgo)
                0 to work
            } catch (e: IllegalStateException) {
                log.error("Get all work completed on days ago failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get work failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting all work completed on days ago", e)
                ErrorHandler.showErrorNotification("Get work failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    // ============================================================
    // Get Job Log Messages By Job Id And Run Id
    // ============================================================

    /**
     * Retrieves job log messages by job ID and run ID.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @param runId Run ID (must be >= 1)
     * @return Pair of (result code, list of job log messages)
     */
    fun getJobLogMessagesByJobIdAndRunId(jobId: Int, runId: Int): Pair<Int, List<JobLogMessageDTO>?> {
        // Both ids must be at least 1; a failure on either or on the session shows the same single
        // warning.
        return if (sessionId.isNotBlank() && jobId >= 1 && runId >= 1) {
            try {
                val messages = apiClient.getJobLogMessagesByJobIdAndRunId(sessionId, jobId, runId)
                log.debug("Retrieved {} log messages for job {} run {}", messages.size, jobId, runId)
                0 to messages
            } catch (e: IllegalStateException) {
                log.error("Get job log messages by job id and run id failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get log messages failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job log messages by job id and run id", e)
                ErrorHandler.showErrorNotification("Get log messages failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    /**
     * Retrieves job log messages by run ID.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param runId Run ID (must be >= 1)
     * @return Pair of (result code, list of job log messages)
     */
    fun getJobLogMessagesByRunId(runId: Int): Pair<Int, List<JobLogMessageDTO>?> {
        // Only the run id is validated here, since no job id is involved.
        return if (sessionId.isNotBlank() && runId >= 1) {
            try {
                val messages = apiClient.getJobLogMessagesByRunId(sessionId, runId)
                log.debug("Retrieved {} log messages for run {}", messages.size, runId)
                0 to messages
            } catch (e: IllegalStateException) {
                log.error("Get job log messages by run id failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get log messages failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job log messages by run id", e)
                ErrorHandler.showErrorNotification("Get log messages failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    // ============================================================
    // Get Job Log Messages By Job ID On Date
    // ============================================================

    /**
     * Retrieves job log messages by job ID on a specific date.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @param date Date
     * @return Pair of (result code, list of job log messages)
     */
    fun getJobLogMessagesByJobIdOnDate(jobId: Int, date: Date): Pair<Int, List<JobLogMessageDTO>?> {
        // The date is not validated; only the session and the job id gate the call.
        return if (sessionId.isNotBlank() && jobId >= 1) {
            try {
                val messages = apiClient.getJobLogMessagesByJobIdOnDate(sessionId, jobId, date)
                log.debug("Retrieved {} log messages for job {} on date {}", messages.size, jobId, date)
                0 to messages
            } catch (e: IllegalStateException) {
                log.error("Get job log messages on date failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get log messages failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job log messages on date", e)
                ErrorHandler.showErrorNotification("Get log messages failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    // ============================================================
    // Get Job Log Messages By Job ID From Date
    // ============================================================

    /**
     * Retrieves job log messages by job ID from a specific date.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @param from Start date
     * @return Pair of (result code, list of job log messages)
     */
    fun getJobLogMessagesByJobIdFromDate(jobId: Int, from: Date): Pair<Int, List<JobLogMessageDTO>?> {
        return if (sessionId.isNotBlank() && jobId >= 1) {
            try {
                val messages = apiClient.getJobLogMessagesByJobIdFromDate(sessionId, jobId, from)
                log.debug("Retrieved {} log messages for job {} from date {}", messages.size, jobId, from)
                0 to messages
            } catch (e: IllegalStateException) {
                log.error("Get job log messages from date failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get log messages failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job log messages from date", e)
                ErrorHandler.showErrorNotification("Get log messages failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    // ============================================================
    // Get Job Log Messages By Job ID To Date
    // ============================================================

    /**
     * Retrieves job log messages by job ID to a specific date.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @param to End date
     * @return Pair of (result code, list of job log messages)
     */
    fun getJobLogMessagesByJobIdToDate(jobId: Int, to: Date): Pair<Int, List<JobLogMessageDTO>?> {
        return if (sessionId.isNotBlank() && jobId >= 1) {
            try {
                val messages = apiClient.getJobLogMessagesByJobIdToDate(sessionId, jobId, to)
                log.debug("Retrieved {} log messages for job {} to date {}", messages.size, jobId, to)
                0 to messages
            } catch (e: IllegalStateException) {
                log.error("Get job log messages to date failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get log messages failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job log messages to date", e)
                ErrorHandler.showErrorNotification("Get log messages failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    // ============================================================
    // Get Job Log Messages By Job ID For Date Range
    // ============================================================

    /**
     * Retrieves job log messages by job ID for a specific date range.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @param from Start date
     * @param to End date
     * @return Pair of (result code, list of job log messages)
     */
    fun getJobLogMessagesByJobIdForDateRange(
        jobId: Int,
        from: Date,
        to: Date
    ): Pair<Int, List<JobLogMessageDTO>?> {
        // Range order is not checked; from and to are forwarded in the order given.
        return if (sessionId.isNotBlank() && jobId >= 1) {
            try {
                val messages = apiClient.getJobLogMessagesByJobIdForDateRange(sessionId, jobId, from, to)
                log.debug("Retrieved {} log messages for job {} from {} to {}", messages.size, jobId, from, to)
                0 to messages
            } catch (e: IllegalStateException) {
                log.error("Get job log messages for date range failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get log messages failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job log messages for date range", e)
                ErrorHandler.showErrorNotification("Get log messages failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }

    // ============================================================
    // Get Job Log Messages By Job ID For Last Execution
    // ============================================================

    /**
     * Retrieves job log messages by job ID for the last execution.
     * Handles session validation, error handling, and UI notifications.
     *
     * @param jobId Job ID (must be >= 1)
     * @return Pair of (result code, list of job log messages)
     */
    fun getJobLogMessagesByJobIdForLastExecution(jobId: Int): Pair<Int, List<JobLogMessageDTO>?> {
        // No date or run is supplied, so the job id and session are the only inputs that can be
        // rejected.
        return if (sessionId.isNotBlank() && jobId >= 1) {
            try {
                val messages = apiClient.getJobLogMessagesByJobIdForLastExecution(sessionId, jobId)
                log.debug("Retrieved {} log messages for job {} last execution", messages.size, jobId)
                0 to messages
            } catch (e: IllegalStateException) {
                log.error("Get job log messages for last execution failed: {}", e.message)
                val resultCode = ErrorHandler.mapExceptionToResultCode(e)
                ErrorHandler.showError("Get log messages failed", e)
                resultCode to null
            } catch (e: Exception) {
                log.error("Unexpected error getting job log messages for last execution", e)
                ErrorHandler.showErrorNotification("Get log messages failed", "Unexpected error occurred")
                -25 to null
            }
        } else {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            -1 to null
        }
    }
}
