/*
 * Drives the HTTP API end to end against a Derby repository built from CreateInTouchDB.sql.
 * Micronaut calls getProperties before it starts the application context, so newRepository creates
 * the database, points ServerBean at it, sets the master key and registers the engine with
 * ServerControl before any controller exists. The class lifecycle is per class, so every test
 * shares that repository, the engine and the injected client. Tests that change shared state, such
 * as the root password or the automation server, put it back before they end. Each test logs in
 * through the companion's login and passes the returned token as the sessionId query parameter.
 */
package com.evvabex.intouch.http

import com.evvabex.intouch.common.beans.RepositoryBean
import com.evvabex.intouch.common.beans.RoleBean
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.CreatePublisherDTO
import com.evvabex.intouch.common.dto.CreateRuntimeEnvDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.LoginDTO
import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.core.ServerControl
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.role.DMRoleManager
import com.evvabex.intouch.engine.security.Encryption
import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.http.client.HttpClient
import io.micronaut.http.client.annotation.Client
import io.micronaut.http.client.exceptions.HttpClientResponseException
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import io.micronaut.test.support.TestPropertyProvider
import jakarta.inject.Inject
import java.nio.file.Files
import java.sql.DriverManager
import org.apache.derby.tools.ij
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

/**
 * The server on a fresh repository made from CreateInTouchDB.sql: start, login, the console's
 * login calls, change password, logout and API keys.
 */
@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ServerFoundationTest : TestPropertyProvider {

    /**
     * An HttpClient bound to the root of the embedded server; lateinit because Micronaut injects
     * it after construction.
     */
    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    /**
     * Runs once per class, before the application context starts, which is why the repository and
     * the engine already exist when the controllers are built. It adds no configuration, so the
     * map is empty.
     */
    override fun getProperties(): MutableMap<String, String> {
        newRepository()
        return mutableMapOf()
    }

    /**
     * Delegates to the companion's login, which takes the client as a parameter so that other test
     * classes can call it too.
     */
    private fun login(password: String = PASSWORD): String = login(client, password)

    /**
     * Blocking GET whose JSON body is decoded into a map; any non-2xx answer throws
     * HttpClientResponseException, which the tests catch with assertThrows.
     */
    private fun get(uri: String): Map<*, *> = client.toBlocking().retrieve(HttpRequest.GET<Any>(uri), Map::class.java)

    @Test
    fun `starts on a fresh repository and reports its edition`() {
        // Also relies on the start and stop test leaving the automation server stopped, because
        // all tests share the engine.
        assertEquals(Server.STOPPED, ServerControl.getServer().state)
        assertEquals("Personal", get("/intouch/configuration/get-edition")["edition"])
    }

    @Test
    fun `logs in as intouch and refuses a wrong password`() {
        // A session token has the form "<digits>-<digits>"; the next test splits it into a session
        // id and a magic number.
        assertTrue(login().matches(Regex("\\d+-\\d+")))
        val ex = assertThrows<HttpClientResponseException> { login("not-the-password") }
        assertEquals(HttpStatus.FORBIDDEN, ex.status)
        assertEquals("Wrong password", ex.response.getBody(Map::class.java).get()["error"])
    }

    @Test
    fun `refuses a session token whose magic number does not match`() {
        // Raising only the magic keeps the session id real but breaks the pair, e.g. "4-1000" is
        // sent as "4-1001", so the server has to check both halves and answers 401.
        val (id, magic) = login().split("-")
        val ex = assertThrows<HttpClientResponseException> {
            get("/intouch/configuration/get-license?sessionId=$id-${magic.toLong() + 1}")
        }
        assertEquals(HttpStatus.UNAUTHORIZED, ex.status)
    }

    @Test
    fun `answers the console's login calls`() {
        val token = login()
        assertTrue((get("/intouch/configuration/get-build-version?sessionId=$token")["buildVersion"] as String).isNotBlank())
        val license = get("/intouch/configuration/get-license?sessionId=$token")
        assertEquals("Personal", license["edition"])
        // The Personal edition allows one publisher, and the seeded root admin already takes it,
        // which the publisher test relies on.
        assertEquals(1, license["publisherLimit"])
    }

    @Test
    fun `changes and confirms the password sent in the request body`() {
        val token = login()
        // publisherId=1 is the seeded root admin. The new password travels in the JSON body, not
        // in the query.
        val change = { pw: String ->
            client.toBlocking().exchange<Any, Any>(
                HttpRequest.PUT("/intouch/access/change-password?sessionId=$token&publisherId=1", mapOf("newPassword" to pw)))
        }
        val confirm = { pw: String ->
            client.toBlocking().exchange<Any, Any>(
                HttpRequest.POST("/intouch/access/confirm-password?sessionId=$token&publisherId=1", mapOf("testPassword" to pw))).status
        }
        // The '&' in "n3w&secret" would split a query string, so a working login with it shows
        // that the body carried it intact.
        assertEquals(HttpStatus.NO_CONTENT, change("n3w&secret").status)
        login("n3w&secret")
        // Once the password is changed, the old one no longer logs in.
        assertThrows<HttpClientResponseException> { login() }
        assertEquals(HttpStatus.NO_CONTENT, confirm("n3w&secret"))
        assertEquals(HttpStatus.FORBIDDEN, assertThrows<HttpClientResponseException> { confirm(PASSWORD) }.status)
        // A blank password is refused with 400 and leaves the password unchanged.
        assertEquals(HttpStatus.BAD_REQUEST, assertThrows<HttpClientResponseException> { change(" ") }.status)
        // Restores the seeded password; without this, every later test in the shared repository
        // would fail at login with 403.
        change(PASSWORD)
    }

    @Test
    fun `logs out`() {
        val token = login()
        // Logout takes an empty body; after it the same token is refused with 401.
        assertEquals(HttpStatus.NO_CONTENT,
            client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/access/logout?sessionId=$token", "")).status)
        val ex = assertThrows<HttpClientResponseException> { get("/intouch/configuration/get-license?sessionId=$token") }
        assertEquals(HttpStatus.UNAUTHORIZED, ex.status)
    }

    @Test
    fun `generates, accepts and revokes an API key`() {
        val token = login()
        val apiKey = client.toBlocking().retrieve(
            HttpRequest.POST("/intouch/access/generate-api-key?sessionId=$token&publisherId=1", ""), Map::class.java)["apiKey"] as String
        // The key goes in the X-API-Key header with no sessionId. The request is a lambda so that
        // it can be repeated after revocation.
        val withKey = { client.toBlocking().exchange(HttpRequest.GET<Any>("/intouch/configuration/get-license").header("X-API-Key", apiKey), Map::class.java) }
        assertEquals("Personal", withKey().body()!!["edition"])
        assertEquals(HttpStatus.NO_CONTENT,
            client.toBlocking().exchange<Any, Any>(HttpRequest.DELETE<Any>("/intouch/access/revoke-api-key?sessionId=$token&publisherId=1")).status)
        val ex = assertThrows<HttpClientResponseException> { withKey() }
        // Only the absence of 200 is checked, so any refusal status passes.
        assertNotEquals(HttpStatus.OK, ex.status)
    }

    @Test
    fun `starts and stops the automation server`() {
        val token = login()
        // Start and stop are POSTs with an empty body, each answering 204.
        val post = { op: String -> client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/server/$op?sessionId=$token", "")).status }
        assertEquals("stopped", get("/intouch/server/get-status?sessionId=$token")["status"])
        assertEquals(HttpStatus.NO_CONTENT, post("start"))
        assertEquals("running", get("/intouch/server/get-status?sessionId=$token")["status"])
        // Stopping here leaves the engine in the state the first test expects.
        assertEquals(HttpStatus.NO_CONTENT, post("stop"))
        assertEquals("stopped", get("/intouch/server/get-status?sessionId=$token")["status"])
    }

    @Test
    fun `lists publishers and refuses a second one on the Personal edition`() {
        val token = login()
        // The fresh repository has exactly one publisher, the root admin "intouch".
        val list = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/publisher/list?sessionId=$token"), List::class.java)
        assertEquals(listOf("intouch"), list.map { (it as Map<*, *>)["name"] })
        val ex = assertThrows<HttpClientResponseException> {
            // A second publisher goes over the Personal limit of one, so the insert is refused
            // with 403 and that error text.
            client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/publisher/insert?sessionId=$token",
                CreatePublisherDTO().apply { name = "second"; password = "s3cret" }))
        }
        assertEquals(HttpStatus.FORBIDDEN, ex.status)
        assertEquals("Publisher limit has been reached", ex.response.getBody(Map::class.java).get()["error"])
    }

    @Test
    fun `lists the default project and its jobset`() {
        val token = login()
        val projects = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/project/list?sessionId=$token"), List::class.java)
        val project = projects.single() as Map<*, *>
        assertEquals("Default Project", project["name"])
        val jobsets = client.toBlocking().retrieve(
            HttpRequest.GET<Any>("/intouch/jobset/list-by-project-id?sessionId=$token&projectId=${project["id"]}"), List::class.java)
        assertEquals(listOf("Default Jobset"), jobsets.map { (it as Map<*, *>)["name"] })
        // fqnJobset is "project:jobset", with the spaces sent as %20.
        assertEquals(project["id"], get("/intouch/jobset/get-by-name?sessionId=$token&fqnJobset=Default%20Project:Default%20Jobset")["projectId"])
    }

    @Test
    fun `adds a subscriber with a channel and lists it`() {
        val token = login()
        val dto = CreateSubscriberDTO().apply {
            name = "ops"
            channels = mutableListOf(ChannelDTO().apply { transportName = "email"; address = "ops@localhost" })
        }
        assertEquals(HttpStatus.NO_CONTENT,
            client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/subscriber/insert?sessionId=$token", dto)).status)
        // single fails on zero or several rows named "ops", so the name must stay unique in the
        // shared repository.
        val ops = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/subscriber/list?sessionId=$token"), List::class.java)
            .map { it as Map<*, *> }.single { it["name"] == "ops" }
        assertEquals(listOf("ops@localhost"), (ops["channels"] as List<*>).map { (it as Map<*, *>)["address"] })
    }

    @Test
    fun `adds a publisher group with a member`() {
        val token = login()
        // The status of the group insert is not checked; the lookup below fails if the group was
        // not created.
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/group/insert?sessionId=$token",
            CreateGroupDTO().apply { name = "admins"; typeName = "publisher" }))
        val group = get("/intouch/group/get-by-name-and-typename?sessionId=$token&groupName=admins&typeName=publisher")
        assertEquals(true, (group["rights"] as Map<*, *>)["hasCreate"], "a root admin holds every right on a group")
        // memberId=1 is the root admin, so the member list then holds only "intouch".
        assertEquals(HttpStatus.NO_CONTENT, client.toBlocking().exchange<Any, Any>(
            HttpRequest.POST("/intouch/group/insert-member-by-id?sessionId=$token&groupId=${group["id"]}&memberId=1", "")).status)
        val members = client.toBlocking().retrieve(
            HttpRequest.GET<Any>("/intouch/group/get-members-by-id?sessionId=$token&groupId=${group["id"]}"), List::class.java)
        assertEquals(listOf("intouch"), members.map { (it as Map<*, *>)["memberName"] })
    }

    @Test
    fun `adds and renames a runtime environment, handing its owner full rights`() {
        val token = login()
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/runtimeenv/insert?sessionId=$token",
            CreateRuntimeEnvDTO().apply { name = "sh"; command = "/bin/sh -c" }))
        val env = get("/intouch/runtimeenv/get-by-name?sessionId=$token&name=sh")
        assertEquals("/bin/sh -c", env["command"])
        // The creator owns the environment and gets full rights on it.
        assertEquals(true, (env["rights"] as Map<*, *>)["hasDelete"])
        val listed = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/runtimeenv/list?sessionId=$token"), List::class.java)
        // single requires this to be the only runtime environment in the shared repository.
        assertEquals(true, ((listed.single() as Map<*, *>)["rights"] as Map<*, *>)["hasUpdate"])
        // A rename keeps the id, which the lookup under the new name confirms.
        client.toBlocking().exchange<Any, Any>(HttpRequest.PUT("/intouch/runtimeenv/rename?sessionId=$token&runtimeEnvId=${env["id"]}&newName=bash", ""))
        assertEquals(env["id"], get("/intouch/runtimeenv/get-by-name?sessionId=$token&name=bash")["id"])
    }

    companion object {
        /** The password of the seeded root admin, the one the console's auto-login sends. */
        const val PASSWORD = "PASSWORD_PLACEHOLDER"

        /** Logs the root admin in through /access/login and hands back its session token. */
        fun login(client: HttpClient, password: String = PASSWORD): String = client.toBlocking().retrieve(
            HttpRequest.POST("/intouch/access/login", LoginDTO().apply { publisher = "intouch"; this.password = password }),
            Map::class.java)["sessionToken"] as String

        /** Adds a publisher whose one role grants read on each (type code, object id), logs it in and hands back its session token. */
        fun reader(client: HttpClient, name: String, vararg objects: Pair<Int, Any?>): String {
            // insert returns a pair whose second value is the new role's id.
            val role = DMRoleManager.insert(RoleBean().apply { this.name = name; ownerId = 1 }).second
            // Links the role to the new publisher's id, the second value from
            // DMPublisherManager.insert, with rights 0.
            DMRoleManager.addLink(role, 50, DMPublisherManager.insert(name, PASSWORD, "", "native").second, 0)
            // Each id is cast to Int, so a non-Int id throws ClassCastException.
            objects.forEach { (typeCode, id) -> DMRoleManager.addLink(role, typeCode, id as Int, Right.READ.code) }
            // The new publisher logs in with the same PASSWORD as the root admin.
            return client.toBlocking().retrieve(HttpRequest.POST("/intouch/access/login", LoginDTO().apply { publisher = name; password = PASSWORD }),
                Map::class.java)["sessionToken"] as String
        }

        /** Makes a fresh repository from CreateInTouchDB.sql and the engine on it, as InTouchHttpServer.main does, before Micronaut starts. */
        fun newRepository(): Server {
            // A new temporary directory on each call gives every test class its own empty
            // database; create=true has Derby create it.
            val database = Files.createTempDirectory("intouch").resolve("intouch_db").toString()
            DriverManager.getConnection("jdbc:derby:$database;create=true").use { conn ->
                val script = Server::class.java.getResourceAsStream("/CreateInTouchDB.sql")!!
                // ij.runScript returns the number of failed statements, so 0 means the whole
                // schema and seed data loaded.
                assertEquals(0, ij.runScript(conn, script, "UTF-8", System.out, "UTF-8"))
            }
            // Set before Server() is built and initialised, so the repository is in place when the
            // engine starts.
            ServerBean.repositoryBean = RepositoryBean().apply {
                vendor = "native"
                this.database = database
            }
            // The master key is set before init, which runs next.
            Encryption.initMasterKey("test-master-key")
            // Registering the engine makes it the one ServerControl.getServer() returns, whose
            // state the first test reads.
            return Server().also {
                it.init()
                ServerControl.setServer(it)
            }
        }
    }
}
