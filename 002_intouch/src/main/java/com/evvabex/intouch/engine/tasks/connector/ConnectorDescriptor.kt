package com.evvabex.intouch.engine.tasks.connector

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO

/**
 * A registered task type (connector): how it is shown, which credential it takes and how the
 * console edits that credential, its default task JSON and form model, and the factory that makes
 * a task instance, with or without the credential.
 */
class ConnectorDescriptor(
    val typeName: String,
    val displayName: String = typeName,
    val credentialBased: Boolean = false,
    val acceptsCredential: Boolean = credentialBased,
    val credentialTypeName: String = "",
    val defaultJson: String = "",
    val taskModel: String = "",
    val schemaFields: List<CredentialSchemaFieldDTO>? = null,
    private val credentialModel: String = "{}",
    val category: String = "General",
    val authType: String = "credentials",
    val secretLabel: String = "Password",
    val loginLabel: String = "Login",
    val defaultServer: String = "",
    val factory: (SecureCredentialBean?) -> Any
) {
    /** The form model of the connector's credential; "{}" when it has none. */
    fun getCredentialModel(): String = credentialModel
}
