/*
 * Wraps each ServerApiClient call into a UI-facing operation that reports its outcome twice: as a
 * numeric result code and as a Vaadin notification. The operations cover login control,
 * encryption, server time, jobs, server lifecycle, status queries, configuration reload and
 * sessions. Every method first rejects a blank session id, and where present a non-positive id or
 * blank text argument, with a warning notification and -1, and never reaches the client in that
 * case. Otherwise it makes one client call and turns the outcome into 0 on success, a code from
 * ErrorHandler.mapExceptionToResultCode for an IllegalStateException, or -25 for any other
 * Exception. Query methods return a Pair of that code and the fetched value, whose second element
 * is null on every failure path. The only state is the fixed session id, client and logger, so the
 * methods need no call order.
 */
package com.evvabex.rest.services.server

import com.evvabex.intouch.common.dto.ActiveJobDTO
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.server.ServerApiClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * sessionId is used twice: it goes to the client's constructor and is also passed as the first
 * argument of every client call. It is a val fixed at construction, so a blank id makes every
 * method of this instance return -1, and a different session needs a new instance.
 */
class ServerApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log = LoggerFactory.getLogger(ServerApiService::class.java)
    /**
     * One client is built per service from the same baseUrl and sessionId and is reused by every
     * method. The exceptions it throws decide which catch branch, and so which result code, each
     * method ends in.
     */
    private val apiClient = ServerApiClient(baseUrl, sessionId)

    // ========== CONTROL OPERATIONS ==========

    fun disableLogins(): Int {
        // A blank session id (empty or whitespace only) is caught here before any request is made.
        // Notification.show displays the warning on the current Vaadin page. The same guard,
        // returning -1, opens every method in this class.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        // try is used as an expression, so the value of the try block or of whichever catch runs
        // becomes the method's return value, and each branch must end in an Int.
        return try {
            // Any value this call returns is discarded. Success means only that control reaches
            // the next line without an exception.
            apiClient.disableLogins(sessionId)
            log.info("Disabled server logins")
            Notification.show("Server logins disabled", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            // IllegalStateException must be caught before Exception because it is a subclass; in
            // the reverse order it would fall into the -25 branch. Its message goes in as a {}
            // argument rather than as a trailing throwable, so SLF4J logs only the text and no
            // stack trace.
            log.error("Disable logins failed: {}", e.message)
            // Here the exception object itself goes to showError, while the fallback branch below
            // passes only fixed strings to showErrorNotification.
            ErrorHandler.showError("Disable logins failed", e)
            // The code is decided by ErrorHandler's mapping of this exception, not by this class.
            // As the last expression of the catch block, it becomes the method's return value.
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            // e is passed as the last argument, so SLF4J logs the full stack trace for any
            // exception that is not an IllegalStateException.
            log.error("Unexpected error disabling logins", e)
            // Unexpected failures show the user a fixed message, and the method returns -25
            // whatever the exception type was.
            ErrorHandler.showErrorNotification("Disable logins failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Works like disableLogins, with the same codes: 0, -1 for a blank session, the mapped code,
     * or -25.
     */
    fun enableLogins(): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.enableLogins(sessionId)
            log.info("Enabled server logins")
            Notification.show("Server logins enabled", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Enable logins failed: {}", e.message)
            ErrorHandler.showError("Enable logins failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error enabling logins", e)
            ErrorHandler.showErrorNotification("Enable logins failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * The first element of the Pair is the result code and the second is the flag. The flag is
     * null on every failure path, so callers test the code first. For example, a blank session
     * gives Pair(-1, null) without any request being sent.
     */
    fun isLoginsEnabled(): Pair<Int, Boolean?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val enabled = apiClient.isLoginsEnabled(sessionId)
            // The flag is logged at debug level only, so routine status polling stays out of
            // info-level logs.
            log.debug("Logins enabled status: {}", enabled)
            Pair(0, enabled)
        } catch (e: IllegalStateException) {
            log.error("Get logins enabled status failed: {}", e.message)
            // Unlike the Int-returning methods, the code is computed into a local first so that it
            // can be paired with a null value after the error is shown.
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get logins status failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting logins enabled status", e)
            ErrorHandler.showErrorNotification("Get logins status failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Two guards run in order: a blank session gives "Invalid session", then a blank value gives
     * its own warning. Both return Pair(-1, null), so the code alone does not tell the two cases
     * apart.
     */
    fun encrypt(value: String): Pair<Int, String?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        if (value.isBlank()) {
            Notification.show("Value to encrypt is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            // value is sent unchanged, including any leading or trailing spaces, because isBlank
            // rejects only empty or whitespace-only input.
            val encrypted = apiClient.encrypt(sessionId, value)
            // Neither the input value nor the encrypted result is written to the log; the line
            // records only that the call happened.
            log.debug("Encrypted value")
            Pair(0, encrypted)
        } catch (e: IllegalStateException) {
            log.error("Encrypt failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Encrypt failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error encrypting", e)
            ErrorHandler.showErrorNotification("Encrypt failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * The timestamp comes from the client call, not from this JVM's clock, and arrives as a Long
     * in the second slot of the Pair.
     */
    fun getCurrentTimeMillis(): Pair<Int, Long?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val time = apiClient.getCurrentTimeMillis(sessionId)
            log.debug("Retrieved current time millis: {}", time)
            Pair(0, time)
        } catch (e: IllegalStateException) {
            log.error("Get current time millis failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get current time failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting current time millis", e)
            ErrorHandler.showErrorNotification("Get current time failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Follows the same path as getCurrentTimeMillis but yields the time as a String. Both methods
     * use the user-facing title "Get current time failed", so only the log line tells which one
     * failed.
     */
    fun getCurrentTimeISO(): Pair<Int, String?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val time = apiClient.getCurrentTimeISO(sessionId)
            log.debug("Retrieved current time ISO: {}", time)
            Pair(0, time)
        } catch (e: IllegalStateException) {
            log.error("Get current time ISO failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get current time failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting current time ISO", e)
            ErrorHandler.showErrorNotification("Get current time failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    // ========== JOB OPERATIONS ==========


    fun getActiveJobs(): Pair<Int, List<ActiveJobDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val jobs = apiClient.getActiveJobs(sessionId)
            // The logged count is the size of the same list that is handed back to the caller.
            log.debug("Retrieved {} active jobs", jobs.size)
            Pair(0, jobs)
        } catch (e: IllegalStateException) {
            log.error("Get active jobs failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get active jobs failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting active jobs", e)
            ErrorHandler.showErrorNotification("Get active jobs failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * pid must be at least 1. For pid 0 or -5 the guard shows "Invalid parameters" and returns
     * Pair(-1, null) without calling the client; a blank session gets the same message.
     */
    fun getActiveJobByPid(pid: Int): Pair<Int, ActiveJobDTO?> {
        if (sessionId.isBlank() || pid < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val job = apiClient.getActiveJobByPid(sessionId, pid)
            log.debug("Retrieved active job by PID: {}", pid)
            // The caller should rely on the code to detect success, not on whether the job value
            // is null.
            Pair(0, job)
        } catch (e: IllegalStateException) {
            log.error("Get active job by PID failed for {}: {}", pid, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get active job failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting active job by PID", e)
            ErrorHandler.showErrorNotification("Get active job failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Applies the same id rule as getActiveJobByPid to processId, and returns the job's log as a
     * single String.
     */
    fun getActiveJobLogByPid(processId: Int): Pair<Int, String?> {
        if (sessionId.isBlank() || processId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val jobLog = apiClient.getActiveJobLogByPid(sessionId, processId)
            // This retrieval is logged at info, where the other queries use debug, so it appears
            // whenever info logging is enabled.
            log.info("Retrieved active job log for process {}", processId)
            Pair(0, jobLog)
        } catch (e: IllegalStateException) {
            log.error("Get active job log failed for process {}: {}", processId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get job log failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting active job log", e)
            ErrorHandler.showErrorNotification("Get job log failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * processId below 1 is rejected before any request. The confirmation notification is shown
     * only after the client call returns without throwing.
     */
    fun terminateJobProcess(processId: Int): Int {
        if (sessionId.isBlank() || processId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.terminateJobProcess(sessionId, processId)
            log.info("Terminated job process {}", processId)
            Notification.show("Job process terminated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Terminate job process failed for process {}: {}", processId, e.message)
            ErrorHandler.showError("Terminate job process failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error terminating job process", e)
            ErrorHandler.showErrorNotification("Terminate job process failed", "Unexpected error occurred")
            -25
        }
    }

    // ========== LIFECYCLE OPERATIONS ==========

    fun halt(): Int {
        // The lifecycle methods halt, resume, restart, shutdown, start, stop and suspend each send
        // a single command and differ only in the client call and the texts. None of them checks
        // the server's current status before sending.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.halt(sessionId)
            log.info("Server halted")
            // The success text reflects only that the client call returned normally.
            Notification.show("Server halted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Halt server failed: {}", e.message)
            ErrorHandler.showError("Halt server failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error halting server", e)
            ErrorHandler.showErrorNotification("Halt server failed", "Unexpected error occurred")
            -25
        }
    }

    fun resume(): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.resume(sessionId)
            log.info("Server resumed")
            Notification.show("Server resumed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Resume server failed: {}", e.message)
            ErrorHandler.showError("Resume server failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error resuming server", e)
            ErrorHandler.showErrorNotification("Resume server failed", "Unexpected error occurred")
            -25
        }
    }

    fun restart(): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.restart(sessionId)
            log.info("Server restarted")
            Notification.show("Server restarted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Restart server failed: {}", e.message)
            ErrorHandler.showError("Restart server failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error restarting server", e)
            ErrorHandler.showErrorNotification("Restart server failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * The success message here says the shutdown was initiated rather than completed, but the
     * return code is 0 either way.
     */
    fun shutdown(): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.shutdown(sessionId)
            log.info("Server shutdown initiated")
            Notification.show("Server shutdown initiated", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Shutdown server failed: {}", e.message)
            ErrorHandler.showError("Shutdown server failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error shutting down server", e)
            ErrorHandler.showErrorNotification("Shutdown server failed", "Unexpected error occurred")
            -25
        }
    }

    fun start(): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.start(sessionId)
            log.info("Server started")
            Notification.show("Server started successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Start server failed: {}", e.message)
            ErrorHandler.showError("Start server failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error starting server", e)
            ErrorHandler.showErrorNotification("Start server failed", "Unexpected error occurred")
            -25
        }
    }

    fun stop(): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.stop(sessionId)
            log.info("Server stopped")
            Notification.show("Server stopped successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Stop server failed: {}", e.message)
            ErrorHandler.showError("Stop server failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error stopping server", e)
            ErrorHandler.showErrorNotification("Stop server failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * suspend is a Kotlin modifier keyword but not a reserved word, so it is valid as a function
     * name. This is an ordinary blocking function, not a coroutine.
     */
    fun suspend(): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.suspend(sessionId)
            log.info("Server suspended")
            Notification.show("Server suspended successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Suspend server failed: {}", e.message)
            ErrorHandler.showError("Suspend server failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error suspending server", e)
            ErrorHandler.showErrorNotification("Suspend server failed", "Unexpected error occurred")
            -25
        }
    }

    // ========== INFORMATION ==========

    fun isConfigured(): Pair<Int, Boolean?> {
        // The same blank-session guard applies; the configured flag travels in the second slot and
        // is null on failure.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val configured = apiClient.isConfigured(sessionId)
            log.debug("Server configured status: {}", configured)
            Pair(0, configured)
        } catch (e: IllegalStateException) {
            log.error("Get configured status failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get configured status failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting configured status", e)
            ErrorHandler.showErrorNotification("Get configured status failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    fun isLicenseActive(): Pair<Int, Boolean?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            // The license flag comes straight from the client, with no caching, so each call makes
            // a fresh request.
            val active = apiClient.isLicenseActive(sessionId)
            log.debug("License active status: {}", active)
            Pair(0, active)
        } catch (e: IllegalStateException) {
            log.error("Get license active status failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get license status failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting license active status", e)
            ErrorHandler.showErrorNotification("Get license status failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * The numeric status in the second slot is separate from the result code in the first: a
     * result code of 0 with any status value means only that the query succeeded.
     */
    fun getStatusCode(): Pair<Int, Int?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val statusCode = apiClient.getStatusCode(sessionId)
            log.debug("Retrieved server status code: {}", statusCode)
            Pair(0, statusCode)
        } catch (e: IllegalStateException) {
            log.error("Get status code failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get status code failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting status code", e)
            ErrorHandler.showErrorNotification("Get status code failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns the status as text. Its failures use the same result codes as getStatusCode.
     */
    fun getStatus(): Pair<Int, String?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val status = apiClient.getStatus(sessionId)
            log.debug("Retrieved server status: {}", status)
            Pair(0, status)
        } catch (e: IllegalStateException) {
            log.error("Get status failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get status failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting status", e)
            ErrorHandler.showErrorNotification("Get status failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * typeCode is not range-checked here, so 0 or negative codes are sent to the client. Each item
     * is an untyped map of field names to values, exactly as the client returns it.
     */
    fun getItemsByTypeCode(typeCode: Int): Pair<Int, List<Map<String, Any>>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val items = apiClient.getItemsByTypeCode(sessionId, typeCode)
            // The count and the type code are both logged, so an empty result for a given code can
            // be seen at debug level.
            log.debug("Retrieved {} items for type code {}", items.size, typeCode)
            Pair(0, items)
        } catch (e: IllegalStateException) {
            log.error("Get items by type code failed for type {}: {}", typeCode, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get items failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting items by type code", e)
            ErrorHandler.showErrorNotification("Get items failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    // ========== CONFIGURATION ==========

    fun reloadConfiguration(): Int {
        // Success means only that the reload call returned; the notification does not describe
        // what changed.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.reloadConfiguration(sessionId)
            log.info("Reloaded server configuration")
            Notification.show("Configuration reloaded successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Reload configuration failed: {}", e.message)
            ErrorHandler.showError("Reload configuration failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error reloading configuration", e)
            ErrorHandler.showErrorNotification("Reload configuration failed", "Unexpected error occurred")
            -25
        }
    }

    // ========== SESSION OPERATIONS ==========

    fun terminatePublisherSession(terminateSessionId: Int): Int {
        // terminateSessionId is the numeric id of the session to end, separate from the String
        // sessionId that goes with every call. Ids below 1 are rejected locally with "Invalid
        // parameters".
        if (sessionId.isBlank() || terminateSessionId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // Both ids are sent: this service's own session first, then the target session.
            apiClient.terminatePublisherSession(sessionId, terminateSessionId)
            log.info("Terminated publisher session {}", terminateSessionId)
            Notification.show("Session terminated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Terminate publisher session failed for session {}: {}", terminateSessionId, e.message)
            ErrorHandler.showError("Terminate session failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error terminating publisher session", e)
            ErrorHandler.showErrorNotification("Terminate session failed", "Unexpected error occurred")
            -25
        }
    }

    fun getSessions(): Pair<Int, List<SessionDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val sessions = apiClient.getSessions(sessionId)
            // The logged count is the size of the same list that is returned to the caller.
            log.debug("Retrieved {} sessions", sessions.size)
            Pair(0, sessions)
        } catch (e: IllegalStateException) {
            log.error("Get sessions failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get sessions failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting sessions", e)
            ErrorHandler.showErrorNotification("Get sessions failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Checks run in order: a blank session or a checkSessionId below 1 gives "Invalid parameters",
     * then a blank publisherName gives its own message. For example, (0, "") stops at the first
     * check, so the name is never examined. Every case returns Pair(-1, null).
     */
    fun isSessionActive(checkSessionId: Int, publisherName: String): Pair<Int, Boolean?> {
        if (sessionId.isBlank() || checkSessionId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        if (publisherName.isBlank()) {
            Notification.show("Publisher name is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val active = apiClient.isSessionActive(sessionId, checkSessionId, publisherName)
            // The publisher name, the session id and the result all go into the debug log
            // together.
            log.debug("Session {} active status for publisher {}: {}", checkSessionId, publisherName, active)
            Pair(0, active)
        } catch (e: IllegalStateException) {
            log.error("Check session active failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Check session failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error checking session active", e)
            ErrorHandler.showErrorNotification("Check session failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }
}
