/*
 * Tests the credential routes and the rights checks behind them on a fresh repository. The session
 * token is fetched lazily, and the helpers prefix /intouch/credential/ and add sessionId. The
 * tests cover type schemas registered in TaskConnectorRegistry, secret changes read back in clear,
 * copies into another group and renames carried into job tasks. They also cover role-based rights
 * and SMTP and LDAP connection tests. Some steps call engine classes such as DMJobManager,
 * DMRoleManager, RBCredential and CredentialService directly, either to set up data or to check
 * results the routes do not return.
 */
package com.evvabex.intouch.http

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleBean
import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.dto.CreateCredentialDTO
import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.UpdateCredentialDTO
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobmanagement.DBTask
import com.evvabex.intouch.engine.database.role.DMRoleManager
import com.evvabex.intouch.engine.rbac.connection.RBCredential
import com.evvabex.intouch.rest.services.credential.CredentialService
import com.evvabex.intouch.engine.security.Encryption
import com.evvabex.intouch.engine.tasks.connector.ConnectorDescriptor
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.http.client.HttpClient
import io.micronaut.http.client.annotation.Client
import io.micronaut.http.client.exceptions.HttpClientResponseException
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import io.micronaut.test.support.TestPropertyProvider
import jakarta.inject.Inject
import java.net.ServerSocket
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

/** Credentials through their routes, on a fresh repository. */
@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CredentialTest : TestPropertyProvider {

    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    /**
     * Lazy, so login runs on first use after client is injected; a plain initializer would run
     * before injection.
     */
    private val token by lazy { ServerFoundationTest.login(client) }

    override fun getProperties(): MutableMap<String, String> {
        ServerFoundationTest.newRepository()
        return mutableMapOf()
    }

    /**
     * Adds sessionId with & or ? depending on whether uri already has a query, and returns the
     * body untyped, so callers cast it to List or Map.
     */
    private fun get(uri: String): Any = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/credential/$uri${if ('?' in uri) '&' else '?'}sessionId=$token"), Any::class.java)

    /**
     * Error statuses throw HttpClientResponseException here; tests that expect one wrap the call
     * in failure.
     */
    private fun send(request: HttpRequest<*>): HttpStatus = client.toBlocking().exchange(request, Any::class.java).status

    /**
     * Always joins sessionId with &, so uri must already carry a query string.
     */
    private fun put(uri: String) = send(HttpRequest.PUT("/intouch/credential/$uri&sessionId=$token", ""))

    /**
     * Every credential gets the same server, login and secret; json defaults to empty for types
     * without schema fields.
     */
    private fun insert(name: String, type: String, json: String = "") = send(HttpRequest.POST("/intouch/credential/insert?sessionId=$token",
        CreateCredentialDTO().apply { this.name = name; typeName = type; server = "db.local"; login = "scott"; secret = "tiger"; this.json = json }))

    /**
     * The name goes into the query unencoded, so callers use names without spaces.
     */
    private fun byName(name: String) = get("get-by-name?name=$name") as Map<*, *>

    /**
     * assertThrows fails the test if block succeeds, and otherwise hands back the exception so its
     * status can be checked.
     */
    private fun failure(block: () -> Any): HttpClientResponseException = assertThrows { block() }

    @Test
    fun `creates a credential from its type's schema, edits, renames, changes its secret, copies and deletes it`() {
        // Registering the sftp connector with a login label and one schema field is what makes it
        // appear in list-types and schema/sftp.
        TaskConnectorRegistry.register(ConnectorDescriptor("sftp", "SFTP", credentialBased = true, loginLabel = "User",
            schemaFields = listOf(CredentialSchemaFieldDTO().apply { name = "hostKey" })) { Any() })
        assertEquals("User", (get("list-types") as List<*>).map { it as Map<*, *> }.single { it["typeName"] == "sftp" }["loginLabel"])
        assertEquals(listOf("hostKey"), (get("schema/sftp") as List<*>).map { (it as Map<*, *>)["name"] })
        // The json carries a value for the hostKey schema field.
        assertEquals(HttpStatus.NO_CONTENT, insert("files", "sftp", """{"hostKey":"ssh-ed25519 AAAA"}"""))
        // The name alone decides the clash: the second insert has no json and still gets 409.
        assertEquals(HttpStatus.CONFLICT, failure { insert("files", "sftp") }.status)
        val id = byName("files")["id"]
        // The update status is not checked; the next read shows the new server and port, plus the
        // display name taken from the registry.
        send(HttpRequest.PUT("/intouch/credential/update?sessionId=$token",
            UpdateCredentialDTO().apply { this.id = id as Int; name = "files"; typeName = "sftp"; server = "sftp.local"; port = 22; login = "scott" }))
        assertEquals(listOf("sftp.local", 22, "SFTP"), byName("files").let { listOf(it["server"], it["port"], it["typeDisplayName"]) })
        assertEquals(HttpStatus.NO_CONTENT, put("rename?credentialId=$id&newName=sftp-files"))
        val changeSecret = { secret: String ->
            send(HttpRequest.PUT("/intouch/credential/change-secret?sessionId=$token&credentialId=$id", mapOf("newSecret" to secret)))
        }
        // A secret of only a space is refused with 400.
        assertEquals(HttpStatus.BAD_REQUEST, failure { changeSecret(" ") }.status)
        assertEquals(HttpStatus.NO_CONTENT, changeSecret("lion"))
        // The second part of the returned pair holds the credential with its secret in readable
        // form.
        assertEquals("lion", DMCredentialManager.getSecureCredentialByName("sftp-files").second!!.secret)
        // This route returns the secret encrypted, and Encryption.decrypt must turn it back into
        // the new value.
        assertEquals("lion", Encryption.decrypt(client.toBlocking().retrieve(
            "/intouch/credential/get-tm1-encrypted-secret?credentialName=sftp-files&sessionId=$token")))
        send(HttpRequest.POST("/intouch/group/insert?sessionId=$token", CreateGroupDTO().apply { name = "remote"; typeName = "connection" }))
        val groupId = (client.toBlocking().retrieve(HttpRequest.GET<Any>(
            "/intouch/group/get-by-name-and-typename?sessionId=$token&groupName=remote&typeName=connection"), Map::class.java))["id"]
        // The copy goes into the "remote" group and keeps the changed secret, as the two checks
        // after it show.
        assertEquals(HttpStatus.NO_CONTENT, send(HttpRequest.POST("/intouch/credential/copy?sessionId=$token&credentialId=$id&groupId=$groupId", "")))
        assertEquals(listOf("sftp-files Copy"), (get("list-by-groupid?groupId=$groupId") as List<*>).map { (it as Map<*, *>)["name"] })
        assertEquals("lion", DMCredentialManager.getSecureCredentialByName("sftp-files Copy").second!!.secret)
        assertEquals(HttpStatus.NO_CONTENT, send(HttpRequest.DELETE<Any>("/intouch/credential/delete?sessionId=$token&credentialId=$id")))
        // Once the credential is deleted, looking it up by name gives 404.
        assertEquals(HttpStatus.NOT_FOUND, failure { byName("sftp-files") }.status)
    }

    @Test
    fun `lists the jobs that use a credential, carries a rename into their tasks and refuses to delete it`() {
        insert("warehouse", "sql")
        val id = byName("warehouse")["id"] as Int
        // The engine inserts return 0 on success, as asserted here and for the task.
        assertEquals(0, DMJobManager.insert(JobBean().apply { name = "load"; jobsetId = 1; ownerId = 1 }))
        val jobId = DMJobManager.getId("Default Project:Default Jobset:load")
        // The task refers to the credential by name, which is why the rename must rewrite
        // credentialName in the task.
        assertEquals(0, DBTask.insert(TaskBean().apply { this.jobId = jobId; name = "query"; typeName = "huggingface"; sequence = 1; json = "{}"; ownerId = 1; credentialName = "warehouse" }))
        assertEquals(listOf("load"), (get("get-jobs-by-id?credentialId=$id") as List<*>).map { (it as Map<*, *>)["name"] })
        put("rename?credentialId=$id&newName=dwh")
        assertEquals(listOf("dwh"), DMJobManager.getTasks(jobId).second!!.map { it.credentialName })
        // A credential still used by a job's task cannot be deleted and gets 409.
        val ex = failure { send(HttpRequest.DELETE<Any>("/intouch/credential/delete?sessionId=$token&credentialId=$id")) }
        assertEquals(HttpStatus.CONFLICT, ex.status)
    }

    @Test
    fun `gives a publisher the rights its roles grant on a credential or on its group`() {
        insert("ledger", "sql")
        insert("payroll", "sql")
        val ledger = DMCredentialManager.getByName("ledger").second!!
        // The publisher is built in memory with id 2; only its id and name feed the checks.
        val clerk = PublisherBean().apply { id = 2; name = "clerk" }
        val roleId = DMRoleManager.insert(RoleBean().apply { name = "clerks"; ownerId = 1 }).second
        // One link ties the role to the clerk; the next link grants READ on the ledger credential
        // only.
        DMRoleManager.addLink(roleId, 50, clerk.id, 0)
        DMRoleManager.addLink(roleId, 22, ledger.id, RoleObjectRightsBean.READ)
        // hasRight returns 0 when the right is held and -6 when it is not: READ passes and UPDATE
        // fails.
        assertEquals(listOf(0, -6), listOf(RBCredential.hasRight(clerk, ledger, Right.READ), RBCredential.hasRight(clerk, ledger, Right.UPDATE)))
        // Only ledger is listed; payroll has no link to the clerk's role.
        assertEquals(listOf("ledger"), CredentialService().getCredentials(clerk).map { it.name })
        assertEquals(0, DMGroupManager.insert(GroupBean().apply { name = "finance"; typeCode = 5; ownerId = 1 }))
        val groupId = DMGroupManager.getByNameAndType("finance", 5).second!!.id
        // Putting ledger into the group and granting UPDATE on that group gives the clerk UPDATE
        // on the credential through its group.
        DMCredentialManager.setGroup(ledger.id, groupId)
        DMRoleManager.addLink(roleId, 44, groupId, RoleObjectRightsBean.UPDATE)
        // The credential is fetched again so the bean reflects the new group.
        assertEquals(0, RBCredential.hasRight(clerk, DMCredentialManager.getById(ledger.id).second!!, Right.UPDATE))
        // payroll has no grant at all, so changeSecret returns -6.
        assertEquals(-6, CredentialService().changeSecret(clerk, DMCredentialManager.getByName("payroll").second!!.id, "x"))
    }

    @Test
    fun `tests an SMTP credential against a mail server on this machine and reports servers it cannot reach`() {
        // Binding port 0 picks a free port, and the socket is closed at once so GreenMail can bind
        // it.
        val port = ServerSocket(0).use { it.localPort }
        val mail = GreenMail(ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)).apply { start(); setUser("ops@localhost", "ops", "s3cret") }
        try {
            val dto = EMailServerDTO().apply { smtpServer = "127.0.0.1"; smtpPort = port; emailAddress = "ops@localhost"; user = "ops"; password = "s3cret" }
            assertEquals(HttpStatus.NO_CONTENT, send(HttpRequest.POST("/intouch/credential/test-smtp-credential?sessionId=$token", dto)))
            // With the mail server stopped, nothing listens on the port, and the same test is
            // answered with 504.
            mail.stop()
            assertEquals(HttpStatus.GATEWAY_TIMEOUT, failure { send(HttpRequest.POST("/intouch/credential/test-smtp-credential?sessionId=$token", dto)) }.status)
            // The LDAP test against the same closed port is also answered with 504.
            val ldap = LdapCredentialDTO().apply { server = "127.0.0.1"; this.port = port; login = "cn=admin"; password = "x" }
            assertEquals(HttpStatus.GATEWAY_TIMEOUT, failure { send(HttpRequest.POST("/intouch/credential/test-ldap-credential?sessionId=$token", ldap)) }.status)
        } finally {
            mail.stop()
        }
    }
}
