/*
 * Wraps a credential REST client for a Vaadin UI, turning each remote call into an integer result
 * code and, for reads, an optional payload, while showing the outcome to the user as a
 * notification. Every public method follows the same path: check the session id and arguments
 * locally and return -1 with a warning if they fail, otherwise call the matching
 * CredentialApiClient method with the session id. A call that returns normally yields 0, and
 * writes and tests also show a confirmation. An IllegalStateException is logged and converted by
 * ErrorHandler into the returned code, and any other Exception is logged with its stack trace and
 * returned as -25. Nothing in this class changes after construction, and every failure branch
 * returns a null payload, so callers must check the code before using the second element of a
 * Pair.
 */
package com.evvabex.rest.services.credential

import com.evvabex.intouch.common.dto.CreateCredentialDTO
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.CredentialTypeDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.TestCredentialDTO
import com.evvabex.intouch.common.dto.UpdateCredentialDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.credential.CredentialApiClient
import com.vaadin.ui.Notification
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * REST API-based service for InTouch credentials.
 */
class CredentialApiService(baseUrl: String, private val sessionId: String) {

    /**
     * One logger for the whole service. Failures are logged at error level everywhere except
     * getCredentialModel, which logs only at debug level.
     */
    private val log: Logger = LoggerFactory.getLogger(CredentialApiService::class.java)
    /**
     * Built once from the constructor arguments. The same sessionId is also passed explicitly to
     * every client call below, and neither the client nor sessionId can be reassigned afterwards.
     */
    private val apiClient: CredentialApiClient = CredentialApiClient(baseUrl, sessionId)

    /**
     * Get all credentials.
     * @return Pair of result code (0 = success) and list of credentials
     */
    fun getCredentials(): Pair<Int, List<CredentialDTO>?> {
        // A blank session id, whether empty or whitespace only, is rejected before any network
        // call. The caller gets -1 and a warning, never an exception.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        // The try is used as an expression, so the last line of whichever branch runs becomes the
        // returned Pair.
        return try {
            val list = apiClient.getCredentials(sessionId)
            // Only the count is logged, never the credential contents.
            log.debug("Retrieved {} credentials", list.size)
            0 to list
        } catch (e: IllegalStateException) {
            log.error("Get credentials failed: {}", e.message)
            // The code comes from ErrorHandler rather than being fixed here, so the value a caller
            // receives for a client-reported failure depends on how that mapping classifies the
            // exception. It is computed before the error is shown.
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get credentials failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credentials", e)
            ErrorHandler.showErrorNotification("Get credentials failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get credentials by group id.
     */
    fun getCredentialsByGroupId(groupId: Int): Pair<Int, List<CredentialDTO>?> {
        // Ids below 1 are invalid. For example, groupId 0 or -3 returns (-1, null) with the
        // "Invalid parameters" warning, and no request is sent. A blank session produces the same
        // message, so the warning alone does not show which check failed.
        if (sessionId.isBlank() || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            // The group id is passed through unchanged after the range check. Whether the group
            // exists is left to the client call.
            val list = apiClient.getCredentialsByGroupId(sessionId, groupId)
            log.debug("Retrieved {} credentials for group {}", list.size, groupId)
            0 to list
        } catch (e: IllegalStateException) {
            log.error("Get credentials by group id failed for group {}: {}", groupId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get credentials failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credentials by group id", e)
            ErrorHandler.showErrorNotification("Get credentials failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get credentials by credential type name.
     */
    fun getCredentialsOfTypeName(typeName: String): Pair<Int, List<CredentialDTO>?> {
        // The session and the type name are checked separately, so each failure gets its own
        // warning text. Both still return -1.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        // A type name of "  " counts as blank, so it produces "Type name is required" and (-1,
        // null) without contacting the client.
        if (typeName.isBlank()) {
            Notification.show("Type name is required", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val list = apiClient.getCredentialsOfTypeName(sessionId, typeName)
            log.debug("Retrieved {} credentials of type name {}", list.size, typeName)
            0 to list
        } catch (e: IllegalStateException) {
            log.error("Get credentials of type name failed for type {}: {}", typeName, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get credentials failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credentials of type name", e)
            ErrorHandler.showErrorNotification("Get credentials failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get credentials by credential type names.
     */
    fun getCredentialsOfTypeNames(typeNames: List<String>): Pair<Int, List<CredentialDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        // Only an empty list is rejected. A list holding blank or repeated names is passed to the
        // client unchanged.
        if (typeNames.isEmpty()) {
            Notification.show("Type names are required", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val list = apiClient.getCredentialsOfTypeNames(sessionId, typeNames)
            // The whole list of requested names is formatted into the debug message, and the
            // result size is logged next to it.
            log.debug("Retrieved {} credentials of type names {}", list.size, typeNames)
            0 to list
        } catch (e: IllegalStateException) {
            log.error("Get credentials of type names failed for types {}: {}", typeNames, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get credentials failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credentials of type names", e)
            ErrorHandler.showErrorNotification("Get credentials failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get credential by id.
     * @return Pair of result code (0 = success) and credential
     */
    fun getCredentialById(credentialId: Int): Pair<Int, CredentialDTO?> {
        // For example, credentialId 0 yields (-1, null) and the "Invalid parameters" warning
        // before any request is made.
        if (sessionId.isBlank() || credentialId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            // The DTO is returned exactly as the client produced it, paired with 0.
            val dto = apiClient.getCredentialById(sessionId, credentialId)
            log.debug("Retrieved credential by id: {}", credentialId)
            0 to dto
        } catch (e: IllegalStateException) {
            log.error("Get credential by id failed for {}: {}", credentialId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get credential failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credential by id", e)
            ErrorHandler.showErrorNotification("Get credential failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get credential by name.
     */
    fun getCredentialByName(name: String): Pair<Int, CredentialDTO?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        // A blank name is rejected only after the session check passes, so a blank session and a
        // blank name never produce two warnings.
        if (name.isBlank()) {
            Notification.show("Credential name is required", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val dto = apiClient.getCredentialByName(sessionId, name)
            log.debug("Retrieved credential by name: {}", name)
            0 to dto
        } catch (e: IllegalStateException) {
            log.error("Get credential by name failed for {}: {}", name, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get credential failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credential by name", e)
            ErrorHandler.showErrorNotification("Get credential failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get jobs using the credential by credential id.
     */
    fun getCredentialJobs(credentialId: Int): Pair<Int, List<JobDTO>?> {
        // This uses the same id rule as getCredentialById: anything below 1 returns (-1, null)
        // without calling the client.
        if (sessionId.isBlank() || credentialId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            // The jobs are fetched for the given credential id, and only their count is logged.
            val list = apiClient.getCredentialJobs(sessionId, credentialId)
            log.debug("Retrieved {} jobs for credential {}", list.size, credentialId)
            0 to list
        } catch (e: IllegalStateException) {
            log.error("Get credential jobs failed for credential {}: {}", credentialId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get credential jobs failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credential jobs", e)
            ErrorHandler.showErrorNotification("Get credential jobs failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get the TM1 encrypted password by credential name.
     */
    fun getTM1EncryptedPassword(credentialName: String): Pair<Int, String?> {
        // The session is checked first, then the name. Each check returns (-1, null) with its own
        // warning.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        if (credentialName.isBlank()) {
            Notification.show("Credential name is required", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            val encryptedPassword = apiClient.getTM1EncryptedPassword(sessionId, credentialName)
            // Only the credential name is logged. The returned password string never appears in
            // the log or in a notification.
            log.debug("Retrieved TM1 encrypted password for credential {}", credentialName)
            0 to encryptedPassword
        } catch (e: IllegalStateException) {
            log.error("Get TM1 encrypted password failed for {}: {}", credentialName, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get TM1 password failed", e)
            resultCode to null
        } catch (e: Exception) {
            log.error("Unexpected error getting TM1 encrypted password", e)
            ErrorHandler.showErrorNotification("Get TM1 password failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Insert a credential.
     * @return result code (0 = success)
     */
    fun insertCredential(createCredentialDTO: CreateCredentialDTO): Int {
        // Only the session is checked here. The DTO's contents go to the client without any local
        // check.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // Any return value of the client call is ignored. Success means only that no exception
            // was thrown.
            apiClient.insertCredential(sessionId, createCredentialDTO)
            log.info("Inserted credential")
            // Successful writes use the HUMANIZED_MESSAGE style, while rejected input uses
            // WARNING_MESSAGE.
            Notification.show("Credential created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert credential failed: {}", e.message)
            // Unlike the read methods, the error is shown before the code is mapped. The mapped
            // code, as the last expression of the catch, is the method's return value.
            ErrorHandler.showError("Insert credential failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting credential", e)
            ErrorHandler.showErrorNotification("Insert credential failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Update a credential.
     * @return result code (0 = success)
     */
    fun updateCredential(updateCredentialDTO: UpdateCredentialDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.updateCredential(sessionId, updateCredentialDTO)
            // The DTO id is read here only for the log message. Nothing in this method checks that
            // it is positive.
            log.info("Updated credential {}", updateCredentialDTO.id)
            Notification.show("Credential updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update credential failed: {}", e.message)
            ErrorHandler.showError("Update credential failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating credential", e)
            ErrorHandler.showErrorNotification("Update credential failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Rename a credential.
     * @return result code (0 = success)
     */
    fun renameCredential(credentialId: Int, newName: String): Int {
        // The id is checked together with the session under one generic warning. The name is
        // checked afterwards with its own message.
        if (sessionId.isBlank() || credentialId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (newName.isBlank()) {
            Notification.show("New name is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // newName is sent as given, surrounding whitespace included. Only a wholly blank name
            // is rejected above.
            apiClient.renameCredential(sessionId, credentialId, newName)
            log.info("Renamed credential {} to {}", credentialId, newName)
            Notification.show("Credential renamed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Rename credential failed for {}: {}", credentialId, e.message)
            ErrorHandler.showError("Rename credential failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error renaming credential", e)
            ErrorHandler.showErrorNotification("Rename credential failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Change a credential secret.
     * @return result code (0 = success)
     */
    fun changeCredentialSecret(credentialId: Int, newSecret: String): Int {
        if (sessionId.isBlank() || credentialId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        // A secret made only of whitespace counts as blank and returns -1 with "New secret is
        // required".
        if (newSecret.isBlank()) {
            Notification.show("New secret is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.changeCredentialSecret(sessionId, credentialId, newSecret)
            // Only the credential id is logged. newSecret never reaches the log or any
            // notification.
            log.info("Changed secret for credential {}", credentialId)
            Notification.show("Credential secret changed successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Change credential secret failed for {}: {}", credentialId, e.message)
            ErrorHandler.showError("Change credential secret failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error changing credential secret", e)
            ErrorHandler.showErrorNotification("Change credential secret failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Copy a credential to another group.
     * @return result code (0 = success)
     */
    fun copyCredential(credentialId: Int, groupId: Int): Int {
        // Both ids must be at least 1. For example, copyCredential(5, 0) returns -1 with "Invalid
        // parameters" and does not call the client.
        if (sessionId.isBlank() || credentialId < 1 || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // The target group is not checked against the credential's current group here. Any
            // such rule would have to come from the client call.
            apiClient.copyCredential(sessionId, credentialId, groupId)
            log.info("Copied credential {} to group {}", credentialId, groupId)
            Notification.show("Credential copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy credential failed for credential {}: {}", credentialId, e.message)
            ErrorHandler.showError("Copy credential failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying credential", e)
            ErrorHandler.showErrorNotification("Copy credential failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Move a credential to another group.
     * @return result code (0 = success)
     */
    fun moveCredential(credentialId: Int, groupId: Int): Int {
        // The checks match copyCredential, but the move goes through a separate client call and
        // has its own success message.
        if (sessionId.isBlank() || credentialId < 1 || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.moveCredential(sessionId, credentialId, groupId)
            log.info("Moved credential {} to group {}", credentialId, groupId)
            Notification.show("Credential moved successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Move credential failed for credential {}: {}", credentialId, e.message)
            ErrorHandler.showError("Move credential failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error moving credential", e)
            ErrorHandler.showErrorNotification("Move credential failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Delete a credential.
     * @return result code (0 = success)
     */
    fun deleteCredential(credentialId: Int): Int {
        // Deletion is attempted only after the range check. No confirmation is asked for here, and
        // a successful return shows "Credential deleted successfully" straight away.
        if (sessionId.isBlank() || credentialId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deleteCredential(sessionId, credentialId)
            log.info("Deleted credential {}", credentialId)
            Notification.show("Credential deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete credential failed for credential {}: {}", credentialId, e.message)
            ErrorHandler.showError("Delete credential failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting credential", e)
            ErrorHandler.showErrorNotification("Delete credential failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Test an existing credential by id.
     * @return result code (0 = success)
     */
    fun testCredentialById(credentialId: Int): Int {
        // The session and the id are validated together, so either failure shows the same "Invalid
        // parameters" warning and returns -1.
        if (sessionId.isBlank() || credentialId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // A test passes when this call returns without throwing. An IllegalStateException from
            // it is reported as a failed test with the mapped code.
            apiClient.testCredentialById(sessionId, credentialId)
            log.info("Test credential succeeded for credential {}", credentialId)
            Notification.show("Credential test successful", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Test credential failed for credential {}: {}", credentialId, e.message)
            ErrorHandler.showError("Test credential failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error testing credential", e)
            ErrorHandler.showErrorNotification("Test credential failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Test a credential given by its properties.
     * @return result code (0 = success)
     */
    fun testCredentialByProperties(testCredentialDTO: TestCredentialDTO): Int {
        // Only the session is checked. Every property of the test DTO is passed to the client
        // unexamined.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // The outcome comes only from whether the client throws. No result value is inspected.
            apiClient.testCredentialByProperties(sessionId, testCredentialDTO)
            log.info("Test credential by properties succeeded")
            Notification.show("Credential test successful", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Test credential by properties failed: {}", e.message)
            ErrorHandler.showError("Test credential failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error testing credential by properties", e)
            ErrorHandler.showErrorNotification("Test credential failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Test LDAP connection credentials using explicit LDAP settings.
     * @return result code (0 = success)
     */
    fun testLdapCredential(dto: LdapCredentialDTO): Int {
        // No LDAP field is checked locally. A blank session is the only case rejected before the
        // request.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // This returns 0 and shows the LDAP success message only if the client call completes
            // without an exception.
            apiClient.testLdapCredential(sessionId, dto)
            log.info("Test LDAP connection succeeded")
            Notification.show("LDAP credential test successful", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Test LDAP credential failed: {}", e.message)
            ErrorHandler.showError("Test LDAP credential failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error testing LDAP connection", e)
            ErrorHandler.showErrorNotification("Test LDAP credential failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Test SMTP connection credentials using explicit SMTP settings.
     * @return result code (0 = success)
     */
    fun testSmtpCredential(dto: EMailServerDTO): Int {
        // This mirrors testLdapCredential but takes an EMailServerDTO and reports SMTP-specific
        // messages.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // Only the session is checked before this call, so any SMTP field problems surface as
            // exceptions from the client.
            apiClient.testSmtpCredential(sessionId, dto)
            log.info("Test SMTP connection succeeded")
            Notification.show("SMTP credential test successful", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Test SMTP credential failed: {}", e.message)
            ErrorHandler.showError("Test SMTP credential failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error testing SMTP connection", e)
            ErrorHandler.showErrorNotification("Test SMTP credential failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Get credential type names.
     * @return Pair of result code (0 = success) and credential type names
     */
    fun getCredentialTypeNames(): Pair<Int, List<String>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            // There is no success log here, unlike the credential getters. The client's list is
            // paired with 0 directly.
            0 to apiClient.getCredentialTypeNames(sessionId)
        } catch (e: IllegalStateException) {
            log.error("Get credential type names failed: {}", e.message)
            ErrorHandler.showError("Get credential type names failed", e)
            // Here the error is shown first and the code is mapped afterwards, inside the Pair
            // construction.
            ErrorHandler.mapExceptionToResultCode(e) to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credential type names", e)
            ErrorHandler.showErrorNotification("Get credential type names failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get credential types.
     * @return Pair of result code (0 = success) and credential types
     */
    fun getCredentialTypes(): Pair<Int, List<CredentialTypeDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            // The credential types are returned exactly as the client produced them, paired with
            // 0.
            0 to apiClient.getCredentialTypes(sessionId)
        } catch (e: IllegalStateException) {
            log.error("Get credential types failed: {}", e.message)
            ErrorHandler.showError("Get credential types failed", e)
            ErrorHandler.mapExceptionToResultCode(e) to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credential types", e)
            ErrorHandler.showErrorNotification("Get credential types failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get the credential properties schema for a credential type.
     * @return Pair of result code (0 = success) and schema fields
     */
    fun getCredentialSchema(typeName: String): Pair<Int, List<CredentialSchemaFieldDTO>?> {
        // The session and the type name share one check and one generic warning, unlike
        // getCredentialsOfTypeName, which reports them separately.
        if (sessionId.isBlank() || typeName.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            // Schema fields for the named type are returned unchanged, so callers can build input
            // forms from them.
            0 to apiClient.getCredentialSchema(sessionId, typeName)
        } catch (e: IllegalStateException) {
            log.error("Get credential schema failed for {}: {}", typeName, e.message)
            ErrorHandler.showError("Get credential schema failed", e)
            ErrorHandler.mapExceptionToResultCode(e) to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credential schema", e)
            ErrorHandler.showErrorNotification("Get credential schema failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get the default JSON for a credential type.
     * @return Pair of result code (0 = success) and JSON string
     */
    fun getCredentialDefaultJson(typeName: String): Pair<Int, String?> {
        if (sessionId.isBlank() || typeName.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }

        return try {
            // The JSON is returned as the raw string from the client. Nothing here parses or
            // validates it.
            0 to apiClient.getCredentialDefaultJson(sessionId, typeName)
        } catch (e: IllegalStateException) {
            log.error("Get credential default json failed for {}: {}", typeName, e.message)
            ErrorHandler.showError("Get credential default json failed", e)
            ErrorHandler.mapExceptionToResultCode(e) to null
        } catch (e: Exception) {
            log.error("Unexpected error getting credential default json", e)
            ErrorHandler.showErrorNotification("Get credential default json failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Get the raw credential model for a credential type, if one is available.
     * Failures are only logged at debug level and not shown to the user.
     * @return Pair of result code (0 = success) and model content
     */
    fun getCredentialModel(typeName: String): Pair<Int, String?> {
        // Invalid input returns -1 silently, with neither a warning nor a log entry. This is the
        // only method that skips the notification on a rejected argument.
        if (sessionId.isBlank() || typeName.isBlank()) {
            return -1 to null
        }

        return try {
            0 to apiClient.getCredentialModel(sessionId, typeName)
        } catch (e: IllegalStateException) {
            // Failures are logged only at debug level and never shown. A caller cannot tell from
            // the UI whether the model was absent or the request failed, and must inspect the
            // returned code.
            log.debug("No credential model for {}: {}", typeName, e.message)
            ErrorHandler.mapExceptionToResultCode(e) to null
        } catch (e: Exception) {
            // Only the type name is logged. The exception and its stack trace are dropped, and the
            // returned code is -25 as in the other methods.
            log.debug("No credential model available for {}", typeName)
            -25 to null
        }
    }
}
