/*
 * Sits between request handlers and the credential store, checking rights before each
 * DMCredentialManager call. Reads pass through readable, which drops credentials the caller may
 * not read and fills in the caller's rights and the type's display name. Changes go through
 * changeable, which loads the credential and checks one right on it; group placement is checked
 * separately through credentialGroup and the create right on the group. Stored and unstored
 * credentials are tested by the tool that the type's connector factory builds, and an empty answer
 * means success. LDAP and SMTP tests open a real connection with ten-second timeouts.
 */
package com.evvabex.intouch.rest.services.credential

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.common.dto.CreateCredentialDTO
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.CredentialTypeDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.TestCredentialDTO
import com.evvabex.intouch.common.dto.UpdateCredentialDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.rbac.connection.RBCredential
import com.evvabex.intouch.engine.rbac.group.RBGroup
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.utility.JobConverterUtils
import com.evvabex.intouch.rest.utility.toJobDTO
import jakarta.mail.Session
import java.util.Hashtable
import java.util.Properties
import javax.naming.Context
import javax.naming.directory.InitialDirContext

import jakarta.inject.Singleton

import org.slf4j.LoggerFactory

/**
 * Credentials: read with the caller's rights on them, changed with update/delete rights, added into
 * a credential group with create right on it. Types are the built-in credential types and the
 * credential-based connectors. Codes: -1 bad parameter, -5 not found, -6 no right, -20 name taken,
 * -30 still named by tasks, -32 test failed (with the reason).
 */
@Singleton
class CredentialService {

    /**
     * Used only to record failed connection tests, at debug level.
     */
    private val log = LoggerFactory.getLogger(CredentialService::class.java)

    /** The built-in credential-based task types. */
    private val builtInTypes = listOf("essbase", "ftp", "jde", "jdedwards", "sql", "ssh", "tm1")

    fun getCredentialTypeNames(): List<String> = getCredentialTypes().map { it.typeName }

    /**
     * The built-in types come first, with a fixed category, fixed labels and no default server,
     * followed by every credential-based connector.
     */
    fun getCredentialTypes(): List<CredentialTypeDTO> =
        builtInTypes.map { name ->
            CredentialTypeDTO().apply { typeName = name; displayName = JobConverterUtils.taskTypeName2DisplayName(name); category = "General"; authType = "credentials"; loginLabel = "Login"; secretLabel = "Password" }
        } + TaskConnectorRegistry.getAll().filter { it.credentialBased }.map { c ->
            CredentialTypeDTO().apply {
                typeName = c.typeName
                displayName = c.displayName
                category = c.category
                authType = c.authType
                loginLabel = c.loginLabel
                secretLabel = c.secretLabel
                defaultServer = c.defaultServer
            }
        }

    fun getSchema(typeName: String): Pair<Int, List<CredentialSchemaFieldDTO>?> {
        val connector = TaskConnectorRegistry.getByName(typeName)
        // A connector match is taken before the built-in list, and a null schema becomes an empty
        // list. Only the built-in comparison lowercases the name, so "SQL" counts as sql.
        return if (connector != null) 0 to (connector.schemaFields ?: emptyList())
        else if (typeName.lowercase() in builtInTypes) 0 to emptyList() else -1 to null
    }

    /** Null for an unknown type or one that takes no credential. */
    fun getDefaultCredentialJson(typeName: String): String? {
        val connector = TaskConnectorRegistry.getByName(typeName)
        // A credential-based connector with blank default json gives "{}". A connector that is not
        // credential-based gives null even though it is known, and each built-in type gives "{}".
        return if (connector != null) connector.defaultJson.ifBlank { "{}" }.takeIf { connector.credentialBased }
        else if (typeName.lowercase() in builtInTypes) "{}" else null
    }

    fun getCredentials(caller: PublisherBean): List<CredentialDTO> = readable(caller, DMCredentialManager.getCredentials())

    fun getCredentialsForGroupId(caller: PublisherBean, groupId: Int): Pair<Int, List<CredentialDTO>?> {
        // The return code of RBGroup.getGroup, for example for a missing right, is passed through
        // unchanged.
        val (rc, group) = RBGroup.getGroup(caller, groupId)
        if (rc != 0) return rc to null
        // A group that exists but is not a credential group gives -1.
        if (group!!.typeCode != GroupType.Credential.code) return -1 to null
        val (rcList, list) = DMCredentialManager.getGroupCredentials(groupId)
        return if (rcList != 0) rcList to null else 0 to readable(caller, list!!)
    }

    fun getCredentialsOfTypeName(caller: PublisherBean, typeName: String): Pair<Int, List<CredentialDTO>?> =
        getCredentialsOfTypeNames(caller, listOf(typeName))

    /**
     * Type names are compared ignoring case. The result is always 0, and an empty name list gives
     * an empty list.
     */
    fun getCredentialsOfTypeNames(caller: PublisherBean, typeNames: List<String>): Pair<Int, List<CredentialDTO>?> =
        0 to getCredentials(caller).filter { c -> typeNames.any { it.equals(c.typeName, ignoreCase = true) } }

    fun getById(caller: PublisherBean, id: Int): Pair<Int, CredentialDTO?> = read(caller, DMCredentialManager.getById(id))

    fun getByName(caller: PublisherBean, name: String): Pair<Int, CredentialDTO?> = read(caller, DMCredentialManager.getByName(name))

    /** The jobs with a task that names the credential. */
    fun getCredentialJobs(caller: PublisherBean, id: Int): Pair<Int, List<JobDTO>?> {
        // getById already demands read right, so jobs are listed only for a credential the caller
        // may read.
        val (rc, credential) = getById(caller, id)
        if (rc != 0) return rc to null
        // Jobs are found by the credential's name, not its id.
        val (rcIds, ids) = DMCredentialManager.getJobIds(credential!!.name)
        if (rcIds != 0) return rcIds to null
        // Ids whose job cannot be loaded are dropped without an error.
        return 0 to ids!!.mapNotNull { DMJobManager.getById(it).second?.toJobDTO() }
    }

    /** The secret as stored, encrypted. */
    fun getTM1EncryptedSecret(caller: PublisherBean, name: String): Pair<Int, String?> {
        val (rc, credential) = getByName(caller, name)
        // Read right comes from getByName; the code and value from getEncryptedSecret are returned
        // as they are.
        return if (rc != 0) rc to null else DMCredentialManager.getEncryptedSecret(credential!!.id)
    }

    /** Adds the credential into the named credential group (none when blank); 0 with the new id. */
    fun insert(caller: PublisherBean, dto: CreateCredentialDTO): Pair<Int, Int> {
        // The name is trimmed before it is checked and stored, so "  a " is stored as "a".
        val name = dto.name.trim()
        if (name.isEmpty() || dto.typeName.isBlank()) return -1 to 0
        // For this type the login must equal the caller's name exactly; only the type name is
        // compared ignoring case.
        if (dto.typeName.equals("intouch_publisher", ignoreCase = true) && dto.login != caller.name) return -6 to 0
        if (DMCredentialManager.exists(name)) return -20 to 0
        var group: GroupBean? = null
        // With a blank group name no group is looked up and no group right is needed.
        if (dto.groupName.isNotBlank()) {
            val (rc, found) = DMGroupManager.getByNameAndType(dto.groupName, GroupType.Credential.code)
            if (rc != 0) return rc to 0
            // hasRight returns 0 when the right is held, so any other value refuses.
            if (RBGroup.hasRight(caller, found!!, Right.CREATE) != 0) return -6 to 0
            group = found
        }
        // The caller becomes the owner; the secret goes to the manager separately from the DTO.
        val (rc, id) = DMCredentialManager.insert(CredentialDTO().apply {
            this.name = name
            typeName = dto.typeName
            server = dto.server
            port = dto.port
            login = dto.login
            json = dto.json
            ownerId = caller.id
        }, dto.secret)
        // When the insert fails, or no group was named, the insert's code and id are returned as
        // they are.
        if (rc != 0 || group == null) return rc to id
        // The credential is already stored at this point, so a nonzero code from setGroup comes
        // back together with the new id.
        return DMCredentialManager.setGroup(id, group.id) to id
    }

    /** Updates the fields; a new name is carried into the tasks as rename does, a secret given replaces the stored one. */
    fun update(caller: PublisherBean, dto: UpdateCredentialDTO): Int {
        // Update right is checked here, and rename and move check their own rights again.
        val (rc, current) = changeable(caller, dto.id, Right.UPDATE)
        if (rc != 0) return rc
        val name = dto.name.trim()
        if (name.isEmpty()) return -1
        // Rename, move, secret and field update run in that order. Each step returns on its own
        // failure without undoing the steps before it.
        if (name != current!!.name) {
            val renameRc = rename(caller, dto.id, name)
            if (renameRc != 0) return renameRc
        }
        // A blank group name leaves the group as it is. A move also needs delete right on the
        // credential and create right on the target group.
        if (dto.groupName.isNotBlank() && dto.groupName != current.groupName) {
            val (rcGroup, group) = DMGroupManager.getByNameAndType(dto.groupName, GroupType.Credential.code)
            if (rcGroup != 0) return rcGroup
            val moveRc = move(caller, dto.id, group!!.id)
            if (moveRc != 0) return moveRc
        }
        // An empty secret keeps the stored one. The check is isNotEmpty, so a secret made only of
        // spaces still replaces it.
        if (dto.secret.isNotEmpty()) {
            val secretRc = DMCredentialManager.changeSecret(dto.id, dto.secret)
            if (secretRc != 0) return secretRc
        }
        // The loaded object is changed and written back. A blank type name keeps the old type,
        // while server, port, login and json are replaced even when blank.
        return DMCredentialManager.update(current.apply {
            this.name = name
            typeName = dto.typeName.ifBlank { typeName }
            server = dto.server
            port = dto.port
            login = dto.login
            json = dto.json
        })
    }

    fun rename(caller: PublisherBean, id: Int, newName: String): Int {
        val (rc, current) = changeable(caller, id, Right.UPDATE)
        if (rc != 0) return rc
        val name = newName.trim()
        if (name.isEmpty()) return -1
        // A name held by another credential gives -20. Renaming a credential to its own current
        // name is allowed.
        if (DMCredentialManager.getByName(name).second?.let { it.id != id } == true) return -20
        return DMCredentialManager.rename(id, current!!.name, name)
    }

    fun changeSecret(caller: PublisherBean, id: Int, newSecret: String): Int {
        val rc = changeable(caller, id, Right.UPDATE).first
        return if (rc != 0) rc else DMCredentialManager.changeSecret(id, newSecret)
    }

    /** Adds a copy named after the original with " Copy" appended into the group. */
    fun copy(caller: PublisherBean, id: Int, groupId: Int): Int {
        // The secure form is loaded first, and its code is returned when the credential is
        // missing.
        val (rc, secure) = DMCredentialManager.getSecureCredentialById(id)
        if (rc != 0) return rc
        // The !! relies on getById finding the same id that the secure lookup just found.
        val credential = DMCredentialManager.getById(id).second!!
        val (rcGroup, group) = credentialGroup(groupId)
        if (rcGroup != 0) return rcGroup
        // The caller needs read right on the source and create right on the target group; either
        // one missing gives -6.
        if (RBCredential.hasRight(caller, credential, Right.READ) != 0 || RBGroup.hasRight(caller, group!!, Right.CREATE) != 0) return -6
        // "Mail" is copied as "Mail Copy". Because the name is fixed, a second copy collides and
        // gives -20.
        val name = credential.name + " Copy"
        if (DMCredentialManager.exists(name)) return -20
        // The loaded DTO itself is changed, so the copy keeps the source's type, server, port,
        // login and json, with the caller as owner and the stored secret.
        val (rcInsert, newId) = DMCredentialManager.insert(credential.apply { this.name = name; ownerId = caller.id }, secure!!.secret)
        // On success the code from setGroup is returned, not the new id.
        return if (rcInsert != 0) rcInsert else DMCredentialManager.setGroup(newId, groupId)
    }

    /** Moves the credential into the group: delete right on it and create right on the group. */
    fun move(caller: PublisherBean, id: Int, groupId: Int): Int {
        val (rc, _) = changeable(caller, id, Right.DELETE)
        if (rc != 0) return rc
        // credentialGroup gives -1 for a group of another type before any right on it is checked.
        val (rcGroup, group) = credentialGroup(groupId)
        if (rcGroup != 0) return rcGroup
        if (RBGroup.hasRight(caller, group!!, Right.CREATE) != 0) return -6
        return DMCredentialManager.setGroup(id, groupId)
    }

    /** Refused (-30) while tasks name the credential. */
    fun delete(caller: PublisherBean, id: Int): Int {
        val (rc, current) = changeable(caller, id, Right.DELETE)
        if (rc != 0) return rc
        // Tasks are counted by the credential's name; a negative count means the count itself
        // failed.
        val tasks = DMCredentialManager.countTasks(current!!.name)
        if (tasks < 0) return -7
        if (tasks > 0) return -30
        return DMCredentialManager.delete(id)
    }

    /**
     * Rights are checked inside testStored, after the credential has been loaded.
     */
    fun testById(caller: PublisherBean, id: Int): Pair<Int, String> = testStored(caller, DMCredentialManager.getSecureCredentialById(id))

    fun testByName(caller: PublisherBean, name: String): Pair<Int, String> = testStored(caller, DMCredentialManager.getSecureCredentialByName(name))

    /** Tests the properties with the tool of their type, without storing them. */
    fun test(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, dto: TestCredentialDTO): Pair<Int, String> {
        // -32 with a reason when there is no connector or its factory does not produce an ITool.
        val tool = tool(dto.typeName) ?: return -32 to "No test for credential type '${dto.typeName}'"
        // The whole DTO is serialised to JSON for the tool, and the tool's text decides the
        // result.
        return result(tool.testCredential(permissiveMapper.writeValueAsString(dto)))
    }

    /** Binds to the directory with the login and password: root admins only. */
    fun testLdapCredential(caller: PublisherBean, dto: LdapCredentialDTO): Pair<Int, String> {
        if (!caller.isRootAdmin) return -6 to ""
        val env = Hashtable<String, String>()
        env[Context.INITIAL_CONTEXT_FACTORY] = "com.sun.jndi.ldap.LdapCtxFactory"
        env[Context.PROVIDER_URL] = "${if (dto.ssl) "ldaps" else "ldap"}://${dto.server}:${dto.port}/${dto.searchBase}"
        env[Context.SECURITY_AUTHENTICATION] = "simple"
        env[Context.SECURITY_PRINCIPAL] = dto.login
        env[Context.SECURITY_CREDENTIALS] = dto.password
        // The connect timeout is 10000 ms. A simple bind uses the login as the principal exactly
        // as given.
        env["com.sun.jndi.ldap.connect.timeout"] = "10000"
        // Success means the bind worked, and the context is closed at once. Any exception becomes
        // -32 with its message.
        return attempt { InitialDirContext(env).close() }
    }

    /** Connects and logs in to the SMTP server as sending does: root admins only. */
    fun testSmtpCredential(caller: PublisherBean, dto: EMailServerDTO): Pair<Int, String> {
        if (!caller.isRootAdmin) return -6 to ""
        val props = Properties()
        // Authentication is switched on only when a user is given.
        props["mail.smtp.auth"] = dto.user.isNotBlank().toString()
        props["mail.smtp.connectiontimeout"] = "10000"
        props["mail.smtp.timeout"] = "10000"
        // ssl uses TLS from the start, tls or starttls upgrades a plain connection, and any other
        // value stays plain.
        when (dto.authentication.lowercase()) {
            "ssl" -> props["mail.smtp.ssl.enable"] = "true"
            "tls", "starttls" -> props["mail.smtp.starttls.enable"] = "true"
        }
        return attempt {
            // A blank user or password is passed as null, and use closes the transport after the
            // connect.
            Session.getInstance(props).getTransport("smtp").use { it.connect(dto.smtpServer, dto.smtpPort, dto.user.ifBlank { null }, dto.password.ifBlank { null }) }
        }
    }

    /**
     * Only Exception subclasses are caught and turned into -32; errors propagate.
     */
    private fun attempt(block: () -> Unit): Pair<Int, String> = try {
        block()
        0 to ""
    } catch (ex: Exception) {
        log.debug("Credential test failed - {}", ex.message)
        -32 to (ex.message ?: ex.javaClass.simpleName)
    }

    private fun testStored(caller: PublisherBean, result: Pair<Int, SecureCredentialBean?>): Pair<Int, String> {
        // When loading failed, the load code is returned with an empty message.
        val secure = result.second ?: return result.first to ""
        // Read right is checked against the plain credential of the same id, and the secure bean
        // then goes to the tool.
        if (RBCredential.hasRight(caller, DMCredentialManager.getById(secure.id).second!!, Right.READ) != 0) return -6 to ""
        val tool = tool(secure.typeName) ?: return -32 to "No test for credential type '${secure.typeName}'"
        return result(tool.testCredential(secure))
    }

    /**
     * The factory is called with null, and any result that is not an ITool gives null.
     */
    private fun tool(typeName: String): ITool? = TaskConnectorRegistry.getByName(typeName)?.factory?.invoke(null) as? ITool

    /**
     * An empty message means success; any other text is the reason for failure.
     */
    private fun result(message: String): Pair<Int, String> = if (message.isEmpty()) 0 to "" else -32 to message

    private fun credentialGroup(groupId: Int): Pair<Int, GroupBean?> {
        val (rc, group) = DMGroupManager.getById(groupId)
        if (rc != 0) return rc to null
        return if (group!!.typeCode == GroupType.Credential.code) 0 to group else -1 to null
    }

    /** The credential when the caller holds the right on it. */
    private fun changeable(caller: PublisherBean, id: Int, right: Right): Pair<Int, CredentialDTO?> {
        val (rc, credential) = DMCredentialManager.getById(id)
        if (rc != 0) return rc to null
        // Any nonzero answer from hasRight becomes -6, and its own code is not passed on.
        return if (RBCredential.hasRight(caller, credential!!, right) != 0) -6 to null else 0 to credential
    }

    private fun read(caller: PublisherBean, result: Pair<Int, CredentialDTO?>): Pair<Int, CredentialDTO?> {
        val credential = result.second ?: return result.first to null
        // A credential that exists but cannot be read gives -6, not -5.
        return readable(caller, listOf(credential)).firstOrNull()?.let { 0 to it } ?: (-6 to null)
    }

    /** The credentials the caller may read, with its rights and the type's display name. */
    private fun readable(caller: PublisherBean, credentials: List<CredentialDTO>): List<CredentialDTO> =
        credentials.mapNotNull { c ->
            val rights = RoleObjectRightsBean(RBCredential.getRightsCode(caller, c))
            // The items are changed in place, so the objects passed in gain the rights and the
            // display name.
            if (!rights.hasRead) null else c.apply {
                this.rights = rights
                typeDisplayName = JobConverterUtils.taskTypeName2DisplayName(typeName)
            }
        }
}
