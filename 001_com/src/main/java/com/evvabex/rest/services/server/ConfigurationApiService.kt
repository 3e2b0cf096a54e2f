/*
 * Wraps a REST client for server configuration in calls that report outcomes to a Vaadin user
 * interface and hand back a numeric result code. The service owns one ConfigurationApiClient built
 * from the base URL and session id, and every public method forwards a single request to it. Most
 * methods first reject a blank session id, then call the client inside a try block and turn
 * failures into codes: 0 for success, -1 for input rejected locally, a code from ErrorHandler for
 * an IllegalStateException, and -25 for any other exception. Getters return a Pair of code and
 * value, setters return the code alone, and a few lookup helpers fail quietly with an empty or
 * false result.
 */
package com.evvabex.rest.services.server

import com.evvabex.intouch.common.dto.AiAssistantDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.IAMServerDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.LicenseDTO
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO
import com.evvabex.intouch.common.dto.ServerSettingsDTO
import com.evvabex.intouch.common.dto.SmsServerDTO
import com.evvabex.intouch.common.dto.ToolDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.server.ConfigurationApiClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * Service for configuration-related operations
 */
class ConfigurationApiService(
    baseUrl: String,
    private val sessionId: String
) {
    /**
     * SLF4J logger shared by every method; debug lines record successful reads, info lines record
     * successful writes, and error or warn lines record failures along with the exception.
     */
    private val log = LoggerFactory.getLogger(ConfigurationApiService::class.java)
    /**
     * Single client instance used by every method below; it receives the session id here at
     * construction, and most calls also pass the same sessionId explicitly.
     */
    private val apiClient = ConfigurationApiClient(baseUrl, sessionId)

    /**
     * Returns Pair(0, version) on success; on failure the second element is an empty string rather
     * than null, unlike most other getters here, so callers that test for null will not detect a
     * failure from this method.
     */
    fun getBuildVersion(): Pair<Int, String?> {
        // Guard repeated in nearly every method: a blank id (empty or whitespace only, such as "
        // ") stops the call before any request is made and shows a warning to the current user.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            // The -1 code marks a request refused locally; no server round trip happened.
            return Pair(-1, "")
        }

        // The try expression's value is the method's result, so each branch ends by producing the
        // Pair to return.
        return try {
            val version = apiClient.getBuildVersion(sessionId)
            log.debug("Retrieved build version: {}", version)
            Pair(0, version)
        } catch (e: IllegalStateException) {
            // Logging the exception object as the last argument makes SLF4J print the stack trace.
            log.error("Get build version failed", e)
            // ErrorHandler decides which numeric code an IllegalStateException maps to, so the
            // code seen by callers depends on that mapping rather than on this class.
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            // Shows the error to the user as well as returning the code, so callers do not need to
            // display it a second time.
            ErrorHandler.showError("Get build version failed", e)
            Pair(resultCode, "")
        } catch (e: Exception) {
            // This branch catches every other exception; the IllegalStateException branch above
            // must stay first, otherwise this general branch would take every failure and the
            // mapped codes would never be produced.
            log.error("Unexpected error getting build version", e)
            ErrorHandler.showErrorNotification("Get build version failed", "Unexpected error occurred")
            // -25 is the fixed code for any failure that is not an IllegalStateException, and the
            // value slot again holds an empty string.
            Pair(-25, "")
        }
    }

    /**
     * Unlike its neighbours, this getter has no blank-session guard and can never return -1; a
     * failure yields a mapped code or -25 with a null value.
     */
    fun getEdition(): Pair<Int, String?> {
        return try {
            // The client is called without an explicit session id here, so the request relies only
            // on what the client received at construction.
            val edition = apiClient.getEdition()
            log.debug("Retrieved edition: {}", edition)
            Pair(0, edition)
        } catch (e: IllegalStateException) {
            log.error("Get edition failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get edition failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting edition", e)
            ErrorHandler.showErrorNotification("Get edition failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Fetches the license object; a failure yields null as the value, never a partly filled DTO.
     */
    fun getLicense(): Pair<Int, LicenseDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val license = apiClient.getLicense(sessionId)
            // Only the fact of retrieval is logged, not the license content.
            log.debug("Retrieved license information")
            Pair(0, license)
        } catch (e: IllegalStateException) {
            log.error("Get license failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get license failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting license", e)
            ErrorHandler.showErrorNotification("Get license failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns the remaining license days as an Int?; null appears only alongside a nonzero code,
     * so a 0 code with a number means the server answered.
     */
    fun getLicenseDaysLeft(): Pair<Int, Int?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val daysLeft = apiClient.getLicenseDaysLeft(sessionId)
            log.debug("Retrieved license days left: {}", daysLeft)
            Pair(0, daysLeft)
        } catch (e: IllegalStateException) {
            log.error("Get license days left failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get license days left failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting license days left", e)
            ErrorHandler.showErrorNotification("Get license days left failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * The Boolean? value separates three outcomes: true or false with code 0 is the server's
     * answer, while null with a nonzero code means the status is unknown and must not be read as
     * "not expired".
     */
    fun isLicenseExpired(): Pair<Int, Boolean?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val expired = apiClient.isLicenseExpired(sessionId)
            log.debug("License expired status: {}", expired)
            Pair(0, expired)
        } catch (e: IllegalStateException) {
            log.error("Get license expired status failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            // The message shown to the user differs slightly from the logged text, so searching
            // logs for the on-screen wording will not match.
            ErrorHandler.showError("Get license status failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting license expired status", e)
            ErrorHandler.showErrorNotification("Get license status failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Fetches the license tag string; on failure the value is null, not an empty string as in
     * getBuildVersion.
     */
    fun getLicenseTag(): Pair<Int, String?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val tag = apiClient.getLicenseTag(sessionId)
            log.debug("Retrieved license tag: {}", tag)
            Pair(0, tag)
        } catch (e: IllegalStateException) {
            log.error("Get license tag failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get license tag failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting license tag", e)
            ErrorHandler.showErrorNotification("Get license tag failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Reads one setting by name; both the session id and the name must be non-blank, and either
     * check failing returns Pair(-1, null) with a warning.
     */
    fun getSettingByName(name: String): Pair<Int, String?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        // Runs after the session check, so a blank session with a blank name shows only the
        // session warning.
        if (name.isBlank()) {
            Notification.show("Setting name is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val setting = apiClient.getSettingByName(sessionId, name)
            // Logs the requested name, not the returned value.
            log.debug("Retrieved setting: {}", name)
            Pair(0, setting)
        } catch (e: IllegalStateException) {
            // The name fills the placeholder and the trailing exception is treated by SLF4J as the
            // throwable, so the stack trace is still logged.
            log.error("Get setting by name failed for {}", name, e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get setting failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting setting by name", e)
            ErrorHandler.showErrorNotification("Get setting failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Fetches the base server settings DTO; follows the same guard, try and two-level catch
     * pattern as the other getters, with null on any failure.
     */
    fun getServerBaseSettings(): Pair<Int, ServerSettingsDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val settings = apiClient.getServerBaseSettings(sessionId)
            log.debug("Retrieved server base settings")
            Pair(0, settings)
        } catch (e: IllegalStateException) {
            log.error("Get server base settings failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get server settings failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting server base settings", e)
            ErrorHandler.showErrorNotification("Get server settings failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Fetches the e-mail server settings DTO; a null value always comes with a nonzero code.
     */
    fun getServerEmailSettings(): Pair<Int, EMailServerDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val settings = apiClient.getServerEmailSettings(sessionId)
            log.debug("Retrieved server email settings")
            Pair(0, settings)
        } catch (e: IllegalStateException) {
            log.error("Get server email settings failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get email settings failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting server email settings", e)
            ErrorHandler.showErrorNotification("Get email settings failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Fetches the SMS server settings DTO using the same result-code scheme.
     */
    fun getServerSmsSettings(): Pair<Int, SmsServerDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val settings = apiClient.getServerSmsSettings(sessionId)
            log.debug("Retrieved server SMS settings")
            Pair(0, settings)
        } catch (e: IllegalStateException) {
            log.error("Get server SMS settings failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get SMS settings failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting server SMS settings", e)
            ErrorHandler.showErrorNotification("Get SMS settings failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Fetches the messaging platforms DTO; the log and notification texts in this method mention
     * Slack, so search for that word when tracing its failures.
     */
    fun getServerMessagingPlatformsSettings(): Pair<Int, MessagingPlatformsDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val settings = apiClient.getServerMessagingPlatformsSettings(sessionId)
            log.debug("Retrieved server Slack settings")
            Pair(0, settings)
        } catch (e: IllegalStateException) {
            log.error("Get server Slack settings failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get Slack settings failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting server Slack settings", e)
            ErrorHandler.showErrorNotification("Get Slack settings failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Fetches the IAM server settings DTO using the same result-code scheme.
     */
    fun getServerIAMSettings(): Pair<Int, IAMServerDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val settings = apiClient.getServerIAMSettings(sessionId)
            log.debug("Retrieved server IAM settings")
            Pair(0, settings)
        } catch (e: IllegalStateException) {
            log.error("Get server IAM settings failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get IAM settings failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting server IAM settings", e)
            ErrorHandler.showErrorNotification("Get IAM settings failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Fetches the LDAP credential DTO using the same pattern; only the fact of retrieval is
     * logged, not the DTO content.
     */
    fun getServerLdapSettings(): Pair<Int, LdapCredentialDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val settings = apiClient.getServerLdapSettings(sessionId)
            log.debug("Retrieved server LDAP settings")
            Pair(0, settings)
        } catch (e: IllegalStateException) {
            log.error("Get server LDAP settings failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get LDAP settings failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting server LDAP settings", e)
            ErrorHandler.showErrorNotification("Get LDAP settings failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns every setting as a name-to-value map; the explicit type fixes what the client must
     * return, and a failure yields null rather than an empty map, so callers can tell "no
     * settings" from "request failed".
     */
    fun getAllSettings(): Pair<Int, Map<String, String>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val settings: Map<String, String> = apiClient.getAllSettings(sessionId)
            // The log records only the number of entries, for example "Retrieved 12 settings", and
            // no names or values.
            log.debug("Retrieved {} settings", settings.size)
            Pair(0, settings)
        } catch (e: IllegalStateException) {
            log.error("Get all settings failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get settings failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting all settings", e)
            ErrorHandler.showErrorNotification("Get settings failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Fetches several settings in one request; the returned map may hold fewer entries than the
     * names asked for, depending on what the server returns.
     */
    fun getSettingsByNames(names: List<String>): Pair<Int, Map<String, String>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        // Only an empty list is rejected here; the names inside are not checked, so blank or
        // duplicate names go to the client as given.
        if (names.isEmpty()) {
            Notification.show("At least one setting name is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val settings: Map<String, String> = apiClient.getSettingsByNames(sessionId, names)
            log.debug("Retrieved {} settings by names", settings.size)
            Pair(0, settings)
        } catch (e: IllegalStateException) {
            log.error("Get settings by names failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get settings failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting settings by names", e)
            ErrorHandler.showErrorNotification("Get settings failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns the list of ToolDTO entries; a failure yields null, while an empty list with code 0
     * means the server reported no tools.
     */
    fun getTools(): Pair<Int, List<ToolDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val tools: List<ToolDTO> = apiClient.getTools(sessionId)
            log.debug("Retrieved {} tools", tools.size)
            Pair(0, tools)
        } catch (e: IllegalStateException) {
            log.error("Get tools failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get tools failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting tools", e)
            ErrorHandler.showErrorNotification("Get tools failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Task types are returned as ToolDTO objects too, through a separate client call.
     */
    fun getTaskTypes(): Pair<Int, List<ToolDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val taskTypes: List<ToolDTO> = apiClient.getTaskTypes(sessionId)
            log.debug("Retrieved {} task types", taskTypes.size)
            Pair(0, taskTypes)
        } catch (e: IllegalStateException) {
            log.error("Get task types failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get task types failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting task types", e)
            ErrorHandler.showErrorNotification("Get task types failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Reads a task type readme without any user-facing notification, on success or failure, so the
     * caller is responsible for telling the user; typeName is not checked for blank here.
     */
    fun getTaskTypeReadme(typeName: String): Pair<Int, String?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            // Success is not logged, unlike the other getters.
            val readme = apiClient.getTaskTypeReadme(sessionId, typeName)
            Pair(0, readme)
        } catch (e: IllegalStateException) {
            log.error("Get task type readme failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            // The mapped code is still returned, but ErrorHandler.showError is not called, so
            // nothing appears on screen.
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting task type readme", e)
            // Same silent handling for unexpected exceptions: only the log records the failure.
            Pair(-25, null)
        }
    }

    // ========== AI Assistant Settings ==========

    fun getAiAssistantSettings(): Pair<Int, AiAssistantDTO?> {
        // Guard for the AI assistant settings getter; on rejection the value is null with code -1.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            // The DTO from the client is returned unchanged with code 0.
            val settings = apiClient.getAiAssistantSettings(sessionId)
            log.debug("Retrieved AI Assistant settings")
            Pair(0, settings)
        } catch (e: IllegalStateException) {
            log.error("Get AI Assistant settings failed", e)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get AI Assistant settings failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting AI Assistant settings", e)
            ErrorHandler.showErrorNotification("Get AI Assistant settings failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Setters return only the Int code: 0 when the client call finished without throwing, -1 for a
     * blank session, a mapped code or -25 otherwise.
     */
    fun setAiAssistantSettings(dto: AiAssistantDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            // The client call's return value, if any, is not used; success is inferred only from
            // the absence of an exception.
            apiClient.setAiAssistantSettings(sessionId, dto)
            log.info("Set AI Assistant settings")
            // The success notification is shown only after the client call returns, so a thrown
            // exception skips it and the user sees just the error.
            Notification.show("AI Assistant settings updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set AI Assistant settings failed", e)
            ErrorHandler.showError("Set AI Assistant settings failed", e)
            // Being the last expression of the catch block, the mapped code becomes the method's
            // return value after the error has been shown.
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting AI Assistant settings", e)
            ErrorHandler.showErrorNotification("Set AI Assistant settings failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Lookup helper that never notifies the user: a blank session or any exception yields an empty
     * map, so callers cannot tell a failure from "no channels configured".
     */
    fun getConfiguredChannels(): Map<String, Any> {
        if (sessionId.isBlank()) return emptyMap()
        return try {
            // The client's map is returned directly on success, without copying or filtering here.
            apiClient.getConfiguredChannels(sessionId)
        } catch (e: Exception) {
            // Logged at warn level with the stack trace, since the empty-map fallback lets the
            // caller continue.
            log.warn("Get configured channels failed", e)
            emptyMap()
        }
    }

    /**
     * Lists models for one provider; a blank session or any exception yields an empty list with no
     * notification, and the provider string is passed without validation.
     */
    fun getAiModels(provider: String): List<Map<String, Any>> {
        if (sessionId.isBlank()) return emptyList()
        return try {
            apiClient.getAiModels(sessionId, provider)
        } catch (e: Exception) {
            // Only the exception message is logged, not the stack trace, because the final
            // argument fills the second placeholder instead of being treated as a throwable.
            log.warn("Get AI models failed for provider {}: {}", provider, e.message)
            emptyList()
        }
    }

    /**
     * Returns false for a blank session or any exception, so false means either "not configured"
     * or "could not check"; no notification is shown.
     */
    fun isAiAssistantConfigured(): Boolean {
        if (sessionId.isBlank()) return false
        return try {
            apiClient.isAiAssistantConfigured(sessionId)
        } catch (e: Exception) {
            // Failures are logged at error level even though the caller only sees false.
            log.error("Check AI Assistant configured failed", e)
            false
        }
    }

    /**
     * Writes one named setting; the session and name are checked in that order, each returning -1
     * with its own warning.
     */
    fun setSetting(name: String, setting: String): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        // A blank name is rejected, for example "" or "   ", while the value passed in as setting
        // is never checked and may be empty.
        if (name.isBlank()) {
            Notification.show("Setting name is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // The value is sent as given; the success path then logs only the name, so setting
            // values do not reach the log.
            apiClient.setSetting(sessionId, name, setting)
            log.info("Set setting: {}", name)
            Notification.show("Setting updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set setting failed for {}", name, e)
            ErrorHandler.showError("Set setting failed", e)
            // Returns the code from ErrorHandler after the error notification has been shown.
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting setting", e)
            ErrorHandler.showErrorNotification("Set setting failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Saves base server settings from the DTO; the DTO is passed through without local validation,
     * and the result is 0, -1, a mapped code or -25.
     */
    fun setServerBaseSettings(dto: ServerSettingsDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.setServerBaseSettings(sessionId, dto)
            log.info("Set server base settings")
            // The confirmation appears only after the client call completes without throwing.
            Notification.show("Server settings updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set server base settings failed", e)
            ErrorHandler.showError("Set server settings failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting server base settings", e)
            ErrorHandler.showErrorNotification("Set server settings failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Saves e-mail server settings; same validation, notification and return-code pattern as
     * setServerBaseSettings.
     */
    fun setServerEmailSettings(dto: EMailServerDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.setServerEmailSettings(sessionId, dto)
            log.info("Set server email settings")
            Notification.show("Email settings updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set server email settings failed", e)
            ErrorHandler.showError("Set email settings failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting server email settings", e)
            ErrorHandler.showErrorNotification("Set email settings failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Saves SMS server settings using the same pattern; a success notification is shown before 0
     * is returned.
     */
    fun setServerSmsSettings(dto: SmsServerDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.setServerSmsSettings(sessionId, dto)
            log.info("Set server SMS settings")
            Notification.show("SMS settings updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set server SMS settings failed", e)
            ErrorHandler.showError("Set SMS settings failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting server SMS settings", e)
            ErrorHandler.showErrorNotification("Set SMS settings failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Saves messaging platform settings; its log and on-screen texts mention Slack, though the DTO
     * passed is MessagingPlatformsDTO.
     */
    fun setServerMessagingPlatformsSettings(dto: MessagingPlatformsDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.setServerMessagingPlatformsSettings(sessionId, dto)
            log.info("Set server Slack settings")
            Notification.show("Slack settings updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set server Slack settings failed", e)
            ErrorHandler.showError("Set Slack settings failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting server Slack settings", e)
            ErrorHandler.showErrorNotification("Set Slack settings failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Saves IAM server settings using the same pattern and return codes.
     */
    fun setServerIAMSettings(dto: IAMServerDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.setServerIAMSettings(sessionId, dto)
            log.info("Set server IAM settings")
            Notification.show("IAM settings updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set server IAM settings failed", e)
            ErrorHandler.showError("Set IAM settings failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting server IAM settings", e)
            ErrorHandler.showErrorNotification("Set IAM settings failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Saves LDAP credential settings; the DTO is not logged, only the fact that the save succeeded
     * or failed.
     */
    fun setServerLdapSettings(dto: LdapCredentialDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.setServerLdapSettings(sessionId, dto)
            log.info("Set server LDAP settings")
            Notification.show("LDAP settings updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Set server LDAP settings failed", e)
            ErrorHandler.showError("Set LDAP settings failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error setting server LDAP settings", e)
            ErrorHandler.showErrorNotification("Set LDAP settings failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Get a server-setting config model by name
     * @param name Name of the server setting
     * @return Pair of result code and the model string
     */
    fun getServerSettingModel(name: String): Pair<Int, String?> {
        // Both checks are combined and produce no notification, so a blank session or name
        // silently yields Pair(-1, null).
        if (sessionId.isBlank() || name.isBlank()) {
            return Pair(-1, null)
        }
        // Any failure here is treated as "no model available" and shown to no one, which suits
        // callers that probe names that may not exist.
        return try {
            val model = apiClient.getServerSettingModel(sessionId, name)
            Pair(0, model)
        } catch (e: IllegalStateException) {
            // Logged at debug level only, with the exception message but no stack trace, so these
            // failures stay out of normal error logs.
            log.debug("No server-setting model for {}: {}", name, e.message)
            // The code still comes from ErrorHandler, letting callers tell an
            // IllegalStateException apart from other failures without any UI effect.
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            // Neither the exception nor its message is logged in this branch; only the name is
            // recorded before -25 is returned.
            log.debug("No server-setting model available for {}", name)
            Pair(-25, null)
        }
    }
}
