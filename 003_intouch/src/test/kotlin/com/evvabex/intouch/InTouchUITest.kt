/*
 * Tests run the InTouchUI launcher in a child JVM whose INTOUCH_HOME points at a temporary
 * directory, then read its merged console output before making HTTP or HTTPS requests. layHome
 * builds that directory with a one-page war, a properties file holding the HTTP port and a
 * settings file with the given security section. start builds the child's command from the test
 * JVM's own classpath, clears inherited port and file variables, and streams output into a shared
 * buffer that waitFor polls. Each test calls layHome, then start, then waitFor; stop kills the
 * child and deletes the home after every test.
 */
package com.evvabex.intouch

import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.nio.file.Files
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Runs the launcher as the README starts it: its own JVM, INTOUCH_HOME and ports from the environment. */
class InTouchUITest {

    /**
     * JUnit Jupiter builds a new instance per test method by default, so each test gets its own
     * home, which stop deletes.
     */
    private val home: File = Files.createTempDirectory("intouch-home").toFile()
    private var process: Process? = null
    /**
     * StringBuffer is synchronized: the reader thread appends to it while waitFor reads it on the
     * test thread.
     */
    private val output = StringBuffer()

    @AfterEach
    fun stop() {
        // Waits up to 10 s so the child has exited before its home is deleted; does nothing when
        // start never ran.
        process?.destroyForcibly()?.waitFor(10, TimeUnit.SECONDS)
        home.deleteRecursively()
    }

    /**
     * security goes verbatim inside the settings element, so an empty string leaves no security
     * section at all, which the last test relies on.
     */
    private fun layHome(security: String, httpPort: Int = 0) {
        File(home, "bin").mkdirs()
        // The war is a zip with a single index.html entry, whose text the first test fetches and
        // checks.
        ZipOutputStream(File(home, "bin/intouch.war").outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("index.html"))
            zip.write("<html><body>InTouch console</body></html>".toByteArray())
            zip.closeEntry()
        }
        File(home, "config").mkdirs()
        File(home, "config/intouchui.properties").writeText("http_port=$httpPort\n")
        File(home, "config/intouchui_settings.xml").writeText("<settings>$security</settings>")
    }

    /**
     * Binding port 0 lets the OS pick a free port; the socket is closed again and only the number
     * is returned.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    private fun start(env: Map<String, String>, vararg args: String) {
        val java = File(System.getProperty("java.home"), "bin/java").path
        // surefire.test.class.path is set when Maven Surefire runs the tests; otherwise the test
        // JVM's own class path is used.
        val classpath = System.getProperty("surefire.test.class.path") ?: System.getProperty("java.class.path")
        val builder = ProcessBuilder(listOf(java, "-cp", classpath, "com.evvabex.intouch.InTouchUI", *args))
            .redirectErrorStream(true)
        builder.environment().apply {
            // Variables inherited from the calling shell are removed first, and env is added last,
            // so a test's own values override everything, INTOUCH_HOME included.
            remove("HTTPS_PORT"); remove("HTTP_PORT"); remove("SETTINGS_FILE"); remove("PROPERTIES_FILE")
            put("INTOUCH_HOME", home.path)
            putAll(env)
        }
        val started = builder.start()
        process = started
        // The daemon thread keeps draining the child's output so the pipe cannot fill, and it does
        // not keep the test JVM alive.
        Thread { started.inputStream.bufferedReader().forEachLine { output.append(it).append('\n') } }
            .apply { isDaemon = true }.start()
    }

    /**
     * Polls every 200 ms for up to 60 s; once the child has exited it checks one last time and
     * returns at once instead of waiting out the deadline.
     */
    private fun waitFor(text: String): Boolean {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            if (output.contains(text)) return true
            // With no process, null == false is false, so polling simply continues.
            if (process?.isAlive == false) return output.contains(text)
            Thread.sleep(200)
        }
        return false
    }

    @Test
    fun `serves the war from INTOUCH_HOME bin on the port of the properties file`() {
        val port = freePort()
        layHome("", httpPort = port)
        start(emptyMap())
        // The collected output is the failure message, so a failed start shows the launcher's log.
        assertTrue(waitFor("InTouch UI running"), output.toString())

        val connection = URL("http://localhost:$port/index.html").openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        assertTrue(connection.inputStream.bufferedReader().readText().contains("InTouch console"))
    }

    @Test
    fun `http listens on HTTP_PORT when HTTPS_PORT is set too`() {
        val port = freePort()
        // The properties file carries http_port=0 here, so the port that answers is the one
        // HTTP_PORT names.
        layHome("")
        start(mapOf("HTTPS_PORT" to "${freePort()}", "HTTP_PORT" to "$port"))
        assertTrue(waitFor("InTouch UI running"), output.toString())
        assertEquals(200, (URL("http://localhost:$port/index.html").openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun `https takes only the protocols the settings file includes`() {
        val port = freePort()
        // All protocols are included by wildcard, then TLSv1.3 is excluded; all cipher suites are
        // included.
        layHome("""<security>
                     <protocol name="*" include="true"/>
                     <protocol name="TLSv1.3" include="false"/>
                     <cipherSuite name="*" include="true"/>
                   </security>""")
        val keystore = File(home, "keystore.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        // keytool writes a PKCS12 keystore with an RSA key under alias jetty and CN=localhost,
        // matching the host the test connects to; the test waits up to 60 s for it.
        ProcessBuilder(keytool, "-genkeypair", "-keystore", keystore.path, "-storetype", "PKCS12",
            "-storepass", "secret", "-alias", "jetty", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2")
            .inheritIO().start().waitFor(60, TimeUnit.SECONDS)

        // -k and -w hand the launcher the keystore path and its store password.
        start(mapOf("HTTPS_PORT" to "$port"), "-k", keystore.path, "-w", "secret")
        assertTrue(waitFor("InTouch UI running"), output.toString())

        assertEquals(200, httpsStatus(port))
        assertEquals("TLSv1.2", handshake(port, "TLSv1.2"))
        // Offering only TLSv1.3 to a server that excludes it leaves no common protocol, so the
        // handshake throws.
        assertThrows(SSLHandshakeException::class.java) { handshake(port, "TLSv1.3") }
    }

    @Test
    fun `https does not start without a security section`() {
        layHome("")
        // The file holds plain text, not a key store; the test expects the launcher to refuse to
        // start because the settings file has no security section.
        val keystore = File(home, "keystore.p12").apply { writeText("not empty") }
        start(mapOf("HTTPS_PORT" to "${freePort()}"), "-k", keystore.path, "-w", "secret")
        assertTrue(waitFor("InTouch was NOT started!"), output.toString())
        // The failure line alone is not enough; the running line must not appear as well.
        assertFalse(output.contains("InTouch UI running"))
    }

    private val trustAll = SSLContext.getInstance("TLS").apply {
        init(null, arrayOf<TrustManager>(object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }), null)
    }

    private fun httpsStatus(port: Int): Int {
        val connection = URL("https://localhost:$port/index.html").openConnection() as HttpsURLConnection
        connection.sslSocketFactory = trustAll.socketFactory
        connection.setHostnameVerifier { _, _ -> true }
        return connection.responseCode
    }

    /** Handshakes offering the one protocol given, and answers the protocol agreed. */
    private fun handshake(port: Int, protocol: String): String =
        (trustAll.socketFactory.createSocket("localhost", port) as SSLSocket).use { socket ->
            socket.enabledProtocols = arrayOf(protocol)
            // With enabledProtocols limited to one entry, the session's protocol shows whether the
            // server accepted that protocol.
            socket.startHandshake()
            socket.session.protocol
        }
}
