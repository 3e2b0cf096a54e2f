/*
 * Declares how callers reach the credential service: listing and looking up credentials, changing
 * and placing them in groups, testing connections, and reading per-type schema data. Every call
 * takes the session id as its first argument. Credential types are addressed by name, so a string
 * from getCredentialTypeNames is the key that the schema, default JSON and model lookups expect.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.CreateCredentialDTO
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.CredentialTypeDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.TestCredentialDTO
import com.evvabex.intouch.common.dto.UpdateCredentialDTO

interface ICredentialRestClient {
    fun getCredentials(sessionId: String): List<CredentialDTO>
    fun getCredentialsByGroupId(sessionId: String, groupId: Int): List<CredentialDTO>
    fun getCredentialsOfTypeName(sessionId: String, typeName: String): List<CredentialDTO>
    fun getCredentialsOfTypeNames(sessionId: String, typeNames: List<String>): List<CredentialDTO>
    /**
     * The return type is non-null, so a lookup by id or name cannot answer a miss with null.
     */
    fun getCredentialById(sessionId: String, credentialId: Int): CredentialDTO
    fun getCredentialByName(sessionId: String, name: String): CredentialDTO
    fun getCredentialJobs(sessionId: String, credentialId: Int): List<JobDTO>
    fun getTM1EncryptedPassword(sessionId: String, credentialName: String): String
    fun insertCredential(sessionId: String, createCredentialDTO: CreateCredentialDTO)
    fun updateCredential(sessionId: String, updateCredentialDTO: UpdateCredentialDTO)
    fun renameCredential(sessionId: String, credentialId: Int, newName: String)
    fun changeCredentialSecret(sessionId: String, credentialId: Int, newSecret: String)
    /**
     * Copy and move share one signature: the credential id plus a groupId.
     */
    fun copyCredential(sessionId: String, credentialId: Int, groupId: Int)
    fun moveCredential(sessionId: String, credentialId: Int, groupId: Int)
    fun deleteCredential(sessionId: String, credentialId: Int)
    fun testCredentialById(sessionId: String, credentialId: Int)
    /**
     * Takes the credential's properties in a DTO rather than a stored id, so a definition can be
     * tested before insertCredential is called.
     */
    fun testCredentialByProperties(sessionId: String, testCredentialDTO: TestCredentialDTO)
    /**
     * LDAP and SMTP tests take their own DTOs instead of the generic TestCredentialDTO.
     */
    fun testLdapCredential(sessionId: String, ldapConnectionBean: LdapCredentialDTO)
    fun testSmtpCredential(sessionId: String, eMailServerBean: EMailServerDTO)
    fun getCredentialTypeNames(sessionId: String): List<String>
    fun getCredentialTypes(sessionId: String): List<CredentialTypeDTO>
    fun getCredentialSchema(sessionId: String, typeName: String): List<CredentialSchemaFieldDTO>
    /**
     * The default JSON and the model come back as raw strings, and any parsing is left to the
     * caller.
     */
    fun getCredentialDefaultJson(sessionId: String, typeName: String): String
    fun getCredentialModel(sessionId: String, typeName: String): String
}
