package com.evvabex

import com.evvabex.rest.ApiConfig
import com.evvabex.rest.services.access.AuthService
import com.evvabex.system.model.Settings
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

/** The login path: server list from the settings file, then POST /intouch/access/login. */
class LoginTest {

    private lateinit var server: HttpServer
    private var lastBody = ""

    @BeforeEach
    fun start() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/intouch/access/login") { ex ->
            lastBody = ex.requestBody.readBytes().decodeToString()
            val (code, body) = if (lastBody.contains("\"password\":\"secret\""))
                200 to """{"sessionId":7,"sessionToken":"tok-7","publisher":"intouch","rootAdmin":true,"extra":1}"""
            else 401 to ""
            ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.length.toLong())
            if (body.isNotEmpty()) ex.responseBody.use { it.write(body.toByteArray()) }
            ex.close()
        }
        server.start()
    }

    @AfterEach
    fun stop() = server.stop(0)

    @Test
    fun `settings file lists the servers the login view offers`(@TempDir dir: File) {
        val file = File(dir, "intouchui_settings.xml")
        file.writeText("""<settings><server name="main" host="localhost" port="2300" url="http://localhost:2300"/><server/></settings>""")
        System.setProperty(Settings.SETTINGS_PROPERTY, file.path)
        try {
            val settings = Settings()
            // The empty server element takes the defaults.
            assertEquals(setOf("http://localhost:2300", "http://localhost:2200"), settings.getUrls().toSet())
        } finally {
            System.clearProperty(Settings.SETTINGS_PROPERTY)
        }
    }

    @Test
    fun `login posts the credentials and reads the session`() {
        ApiConfig.fromUrl("http://localhost:${server.address.port}")
        val (rc, session) = AuthService.login("intouch", "secret", "")
        assertEquals(0, rc)
        assertEquals("tok-7", session.sessionToken)
        assertTrue(session.rootAdmin)
        assertTrue(lastBody.contains("\"publisher\":\"intouch\""))
    }

    @Test
    fun `refused login is an error, not a session`() {
        ApiConfig.fromUrl("http://localhost:${server.address.port}")
        val e = assertThrows<IllegalStateException> { AuthService.login("intouch", "wrong", "") }
        assertTrue(e.message!!.contains("Unauthorized"))
    }
}
