/*
 * Exercises the REST clients against a local HttpServer that answers three InTouch paths, with
 * ApiConfig pointed at it before each test. editionReply is read on each request, so a test can
 * swap the status and body that get-edition returns. Other tests add contexts of their own or
 * start a second server.
 */
package com.evvabex

import com.evvabex.rest.ApiConfig
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.access.AccessApiClient
import com.evvabex.rest.clients.credential.CredentialApiClient
import com.evvabex.rest.clients.jobmanagement.JobApiClient
import com.evvabex.rest.clients.server.ConfigurationApiClient
import com.evvabex.rest.clients.server.ServerApiClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * The edition check the auto-login makes, how a refused call becomes a result code, the jobs of a
 * list of ids, the client settings after a reset, where the password and secret calls put what
 * they send, and that a client calls the server it was built for.
 */
class ServerInfoTest {

    private lateinit var server: HttpServer
    /**
     * A pair of HTTP status and JSON body, sent as-is by the get-edition handler.
     */
    private var editionReply = 200 to """{"edition":"Team"}"""

    @BeforeEach
    fun start() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/intouch/configuration/get-edition") { ex ->
            val (code, body) = editionReply
            ex.sendResponseHeaders(code, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.createContext("/intouch/server/get-logins-enabled") { ex ->
            val body = """{"enabled":false}"""
            ex.sendResponseHeaders(200, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.createContext("/intouch/job/list-by-ids") { ex ->
            // Like the server, reads the ids from the body of a GET.
            val ids = ex.requestBody.readBytes().decodeToString().trim('[', ']').split(',')
            val body = if (ex.requestMethod == "GET") ids.joinToString(",", "[", "]") { """{"id":$it}""" } else "[]"
            ex.sendResponseHeaders(200, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        ApiConfig.fromUrl("http://localhost:${server.address.port}")
    }

    @AfterEach
    fun stop() = server.stop(0)

    @Test
    fun `edition comes from the server`() {
        assertEquals("Team", ConfigurationApiClient(ApiConfig.baseUrl, "").getEdition())
    }

    @Test
    fun `a refused call carries the server's message and maps to its result code`() {
        // Both codes must survive on the ApiException: HTTP 409 and server code 12, which map to
        // result code -30.
        editionReply = 409 to """{"error":"Conflict: in use","code":12}"""
        val e = assertThrows<ApiException> { ConfigurationApiClient(ApiConfig.baseUrl, "").getEdition() }
        assertEquals(409, e.httpCode)
        assertEquals(12, e.serverCode)
        assertEquals(-30, ErrorHandler.mapExceptionToResultCode(e))
    }

    @Test
    fun `disabled logins read as disabled`() {
        assertFalse(ServerApiClient(ApiConfig.baseUrl, "s").isLoginsEnabled("s"))
    }

    @Test
    fun `a client built with another server's base URL calls that server, not the configured one`() {
        // given points at the first server, where logins are disabled, while ApiConfig is switched
        // to a second server that answers enabled. A false reply therefore shows the client used
        // the URL it was built with.
        val given = "http://localhost:${server.address.port}/intouch"
        val other = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        other.createContext("/intouch/server/get-logins-enabled") { ex ->
            val body = """{"enabled":true}"""
            ex.sendResponseHeaders(200, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        other.start()
        try {
            ApiConfig.fromUrl("http://localhost:${other.address.port}")
            assertFalse(ServerApiClient(given, "s").isLoginsEnabled("s"))
        } finally {
            other.stop(0)
        }
    }

    @Test
    fun `jobs by ids are read from the ids sent in the body of a GET`() {
        assertEquals(listOf(3, 5), JobApiClient(ApiConfig.baseUrl, "s").listJobsByIds("s", listOf(3, 5)).map { it.id })
    }

    @Test
    fun `reset returns to plain http on localhost`() {
        ApiConfig.reset()
        assertEquals("http://localhost/intouch", ApiConfig.baseUrl)
    }

    @Test
    fun `a new or tested password and a new secret go in the request body, not in the URL`() {
        val seen = mutableListOf<String>()
        // HttpServer chooses the context with the longest matching path prefix, so these two catch
        // every access and credential call below.
        listOf("/intouch/access", "/intouch/credential").forEach { path ->
            server.createContext(path) { ex ->
                seen += "${ex.requestURI.rawQuery} ${ex.requestBody.readBytes().decodeToString()}"
                ex.sendResponseHeaders(204, -1)
                ex.close()
            }
        }
        AccessApiClient(ApiConfig.baseUrl, "s").changePassword("s", 1, "pw&1")
        AccessApiClient(ApiConfig.baseUrl, "s").confirmPassword("s", 1, "pw&2")
        CredentialApiClient(ApiConfig.baseUrl, "s").changeCredentialSecret("s", 2, "pw&3")
        // Each value holds an &, which in a query would split off a new parameter. The expected
        // queries carry only ids, and each value appears whole in a JSON body.
        assertEquals(listOf("""sessionId=s&publisherId=1 {"newPassword":"pw&1"}""",
            """sessionId=s&publisherId=1 {"testPassword":"pw&2"}""",
            """sessionId=s&credentialId=2 {"newSecret":"pw&3"}"""), seen)
    }
}
