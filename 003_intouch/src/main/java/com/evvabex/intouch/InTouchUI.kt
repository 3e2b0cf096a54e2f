/*
 * Starts an embedded Jetty server that serves the web application archive from the home
 * directory's bin folder, configured from environment variables, command-line flags, a properties
 * file and an XML settings file. main calls applySettings first, which fills the object's private
 * fields and publishes the home and file paths as system properties. setupConnection then reads
 * those fields to install either one plain HTTP connector or, when a keystore is given, one HTTPS
 * connector. On the HTTPS path, setSecurity filters protocols and cipher suites from the XML
 * against what the JVM's default SSL server socket supports, and builds the session handler that
 * main installs.
 */
package com.evvabex.intouch

import java.io.File
import java.io.FileInputStream
import java.util.Properties
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLServerSocketFactory
import org.eclipse.jetty.http.HttpVersion
import org.eclipse.jetty.server.Connector
import org.eclipse.jetty.server.HttpConfiguration
import org.eclipse.jetty.server.HttpConnectionFactory
import org.eclipse.jetty.server.SecureRequestCustomizer
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.eclipse.jetty.server.SslConnectionFactory
import org.eclipse.jetty.server.session.SessionHandler
import org.eclipse.jetty.util.ssl.SslContextFactory
import org.eclipse.jetty.webapp.WebAppContext
import org.jdom.Document
import org.jdom.Element
import org.jdom.input.SAXBuilder

/**
 * Singleton holding all configuration as mutable fields, so the call order in main matters:
 * applySettings, then setupConnection, then web app setup.
 */
object InTouchUI {

    /**
     * Fallback ports, used only when a port is still 0 after the environment and the properties
     * file have been read.
     */
    private const val DEFAULT_HTTP_PORT = 8080
    private const val DEFAULT_HTTPS_PORT = 8443

    private const val DEFAULT_PROPERTIES_FILE = "intouchui.properties"
    private const val DEFAULT_SETTINGS_FILE = "intouchui_settings.xml"

    /**
     * System property names set in applySettings; loadProperties reads the properties path back
     * through PROPERTIES_PROPERTY.
     */
    private const val PROPERTIES_PROPERTY = "intouch.properties_file"
    private const val SETTINGS_PROPERTY = "intouch.settings_file"
    private const val HOME_PROPERTY = "intouch.home"

    private const val TAG_SECURITY = "security"
    private const val TAG_PROTOCOL = "protocol"
    private const val TAG_CIPHERSUITE = "cipherSuite"
    private const val TAG_COOKIE = "cookie"
    private const val TAG_COOKIE_HTTPONLY = "httponly"
    private const val TAG_COOKIE_SECURE = "secure"
    private const val TAG_COOKIE_SAMESITE = "samesite"
    private const val TAG_NAME = "name"
    private const val TAG_INCLUDE = "include"

    private const val ENV_HTTPS_PORT = "HTTPS_PORT"
    private const val ENV_HTTP_PORT = "HTTP_PORT"
    private const val ENV_INTOUCH_HOME = "INTOUCH_HOME"
    private const val ENV_SETTINGS_FILE = "SETTINGS_FILE"
    private const val ENV_PROPERTIES_FILE = "PROPERTIES_FILE"

    @JvmStatic
    fun main(args: Array<String>) {
        // Nothing about the server is created when settings fail, so a missing home directory or
        // config file stops startup before any port is bound.
        if (applySettings(args)) {
            println("Instantiating InTouch UI Server...")
            Server().apply {
                if (setupConnection(this)) {
                    val intouchWebApp = WebAppContext()
                    intouchWebApp.contextPath = "/"
                    println("Setting WAR file to $intouchHome/bin/intouch.war")
                    intouchWebApp.war = "$intouchHome/bin/intouch.war"
                    // The supplier is set only when setSecurity succeeds, so on plain HTTP the web
                    // app keeps its own default session handler and the cookie settings are never
                    // read.
                    sessionHandlerSupplier?.let { intouchWebApp.sessionHandler = it() }
                    handler = intouchWebApp
                    println("Starting InTouch UI Server...")
                    // start binds the connectors; join then blocks the main thread until the
                    // server stops, so the final message prints only at shutdown.
                    start()
                    println("InTouch UI running")
                    join()
                    println("InTouch UI Server has stopped")
                } else {
                    println("InTouch was NOT started!")
                }
            }
        } else {
            println("ERROR: Failed to apply InTouch UI Server settings")
        }
    }

    /**
     * An empty string means "not supplied" for each path and password field below; applySettings
     * and setupConnection test for that.
     */
    private var propertiesFile = ""
    private var settingsFile = ""
    private var intouchHome = ""
    private var keystoreFile = ""
    private var keystorePassword = ""
    /**
     * A port of 0 means "not yet set"; applySettings replaces it with the properties file value or
     * the default.
     */
    private var httpPort = 0
    private var httpsPort = 0
    private var httpOnlyCookie = false
    /**
     * Used only if the settings file has no cookie element; with one, getCookieSettings overwrites
     * these three values.
     */
    private var secureCookie = true
    private var sameSiteCookieType = "strict"
    /**
     * Most recently parsed settings document; each of the three settings readers reparses the file
     * and replaces it.
     */
    private var doc: Document? = null
    private var sessionHandlerSupplier: (() -> SessionHandler)? = null

    /**
     * Returns false only on the HTTPS path, when the keystore checks or setSecurity fail; with no
     * keystore it always installs HTTP and returns true.
     */
    private fun setupConnection(server: Server): Boolean {
        println("Configuring server connection...")
        val httpConfig = HttpConfiguration().apply {
            outputBufferSize = 32768
            requestHeaderSize = 8192
            responseHeaderSize = 8192
            sendServerVersion = true
            sendDateHeader = false
        }

        // Built before the keystore check but installed only at the end of the plain HTTP path.
        val http = ServerConnector(server, HttpConnectionFactory(httpConfig)).apply {
            port = httpPort
            idleTimeout = 30000
        }


        // A supplied keystore switches the server to HTTPS only; both branches below return, so
        // the HTTP connector is never added alongside it.
        if (keystoreFile.isNotEmpty()) {
            val fKeystore = File(keystoreFile)
            println("Using keystore $keystoreFile")

            if (!fKeystore.exists()) {
                println("WARNING: $keystoreFile keystore file does not exist")
                return false
            }
            if (!fKeystore.isFile) {
                println("ERROR: $keystoreFile keystore file is not a file")
                return false
            }
            if (fKeystore.length() == 0L) {
                println("ERROR: $keystoreFile keystore file is empty")
                return false
            }
            if (keystorePassword.isEmpty()) {
                println("ERROR: Keystore password was not supplied for $keystoreFile keystore")
                return false
            }

            println("Setting up https connection...")
            // These are set on the shared httpConfig before it is copied for HTTPS, so the copy
            // inherits the secure scheme and port.
            httpConfig.secureScheme = "https"
            httpConfig.securePort = httpsPort
            val secureRequestCustomizer = SecureRequestCustomizer().apply {
                // Strict-Transport-Security max-age in seconds, 31536000 being 365 days.
                stsMaxAge = 31536000
                isStsIncludeSubDomains = true

            }
            httpConfig.addCustomizer(secureRequestCustomizer)

            val sslContextFactory = SslContextFactory.Server().apply {
                keyStorePath = keystoreFile
                setKeyStorePassword(keystorePassword)
            }

            println("Reading default cipher suites and protocols...")
            // Called before the include lists are set, so this prints the factory's starting lists
            // for comparison with the second call inside setSecurity.
            showSecurity(sslContextFactory)

            return if (setSecurity(sslContextFactory)) {
                // The copy constructor carries over buffer sizes, headers, secure scheme and the
                // first customizer, and a second SecureRequestCustomizer is added on top.
                val httpsConfig = HttpConfiguration(httpConfig).apply { addCustomizer(SecureRequestCustomizer()) }

                val https = ServerConnector(server,
                    SslConnectionFactory(sslContextFactory, HttpVersion.HTTP_1_1.asString()),
                    HttpConnectionFactory(httpsConfig)).apply {
                    port = httpsPort
                    // Jetty idle timeouts are in milliseconds: 500 seconds here versus 30 seconds
                    // for the HTTP connector.
                    idleTimeout = 500000
                }

                // Assigning the array replaces any connectors, leaving HTTPS as the only listener.
                server.connectors = arrayOf<Connector>(https)
                println("HTTPS established on port $httpsPort")
                true
            } else {
                println("ERROR: HTTPS connection was not established because security could not be established!")
                false
            }
        }

        server.connectors = arrayOf<Connector>(http)
        println("HTTP connection established on port $httpPort")
        return true
    }

    /**
     * The include lists are applied even when empty; only afterwards does an empty list make this
     * return false, which setupConnection reports as no HTTPS.
     */
    private fun setSecurity(sslContextFactory: SslContextFactory): Boolean {
        val cipherSuites = getSettingsCipherSuites()
        cipherSuites.let {
            sslContextFactory.setIncludeCipherSuites(*it.toTypedArray())
            println("Including support for the following cipher suites...")
            it.forEach { cipherSuite ->
                println("\t$cipherSuite")
            }
        }

        val protocols = getSettingsProtocols()
        protocols.let {
            sslContextFactory.setIncludeProtocols(*it.toTypedArray())
            println("Including support for the following protocols...")
            it.forEach { protocol ->
                println("\t$protocol")
            }
        }
        showSecurity(sslContextFactory)

        // Cipher suites are checked first, so when both lists are empty only the cipher suite
        // error is printed.
        return if (cipherSuites.isEmpty()) {
            println("ERROR: No supported cipher suites!")
            false
        } else if (protocols.isEmpty()) {
            println("ERROR: No supported protocols!")
            false
        } else {
            // The handler is built and logged here; main installs it on the web application.
            getCookieSettings()
            sessionHandlerSupplier = customSessionHandlerSupplier()
            true
        }
    }

    private fun showSecurity(sslContextFactory: SslContextFactory) {
        println("Currently included SSL context factory protocols...")
        sslContextFactory.includeProtocols.forEach { protocol ->
            println("\t$protocol")
        }

        println("Currently included SSL context factory cipher suites...")
        sslContextFactory.includeCipherSuites.forEach { cipherSuite ->
            println("\t$cipherSuite")
        }
    }

    /**
     * Sources are layered by call order: environment first, then command-line flags overwrite it,
     * then defaults fill whatever is still empty.
     */
    private fun applySettings(args: Array<String>): Boolean {

        parseEnvironment()

        if (args.isNotEmpty()) {
            parseArgs(args)
        }

        // user.dir is the JVM working directory, so without INTOUCH_HOME or a flag the server
        // looks for config and bin under the launch directory.
        if (intouchHome.isEmpty()) {
            intouchHome = System.getProperty("user.dir")
            println("INTOUCH_HOME defaulted to $intouchHome")
        } else {
            println("INTOUCH_HOME value passed as $intouchHome")
        }

        val homeDir = File(intouchHome)

        if (!homeDir.exists()) {
            println("ERROR: Supplied value for INTOUCH_HOME does not exist - $homeDir")
            return false
        }

        if (!homeDir.isDirectory) {
            println("ERROR: $homeDir cannot be INTOUCH_HOME - it is not a directory!")
            return false
        }

        // Default paths hang off the validated home directory, for example home /opt/it gives
        // /opt/it/config/intouchui.properties.
        if (propertiesFile.isEmpty()) {
            propertiesFile = "$homeDir/config/$DEFAULT_PROPERTIES_FILE"
        }

        if (settingsFile.isEmpty()) {
            settingsFile = "$homeDir/config/$DEFAULT_SETTINGS_FILE"
        }

        // Both files must exist, be regular files and be non-empty; the first failing check
        // returns false and main never creates the server.
        File(propertiesFile).let {
            if (!it.exists()) {
                println("ERROR: $propertiesFile properties file does not exist.")
                return false
            }

            if (!it.isFile) {
                println("ERROR: $propertiesFile properties file is not a file!")
                return false
            }

            if (it.length() == 0L) {
                println("ERROR: $propertiesFile properties file is empty!")
                return false
            }
        }

        File(settingsFile).let {
            if (!it.exists()) {
                println("ERROR: $settingsFile settings file does not exist.")
                return false
            }

            if (!it.isFile) {
                println("ERROR: $settingsFile settings file is not a file!")
                return false
            }

            if (it.length() == 0L) {
                println("ERROR: $settingsFile settings file is empty!")
                return false
            }
        }

        println("Setting InTouch UI system properties...")
        // These must be set before loadProperties, which reads the properties path back from
        // PROPERTIES_PROPERTY rather than from the field.
        System.setProperty(HOME_PROPERTY, intouchHome)
        println("\t$HOME_PROPERTY = $intouchHome")
        System.setProperty(PROPERTIES_PROPERTY, propertiesFile)
        println("\t$PROPERTIES_PROPERTY = $propertiesFile")
        System.setProperty(SETTINGS_PROPERTY, settingsFile)
        println("\t$SETTINGS_PROPERTY = $settingsFile")

        // Ports from the properties file are used only when neither port came from the
        // environment; one port set there suppresses both file values. A port still 0 afterwards
        // takes its default.
        if (httpsPort == 0 && httpPort == 0) {
            loadProperties()
        }
        if (httpPort == 0) httpPort = DEFAULT_HTTP_PORT
        if (httpsPort == 0) httpsPort = DEFAULT_HTTPS_PORT
        return true
    }

    /**
     * Any failure, such as an unreadable file or a non-integer port, is swallowed and leaves the
     * ports as they were; a valid http_port stays set even when https_port then fails to parse.
     */
    private fun loadProperties() {
        try {
            val propFile = System.getProperty(PROPERTIES_PROPERTY)
            val props = Properties()
            FileInputStream(propFile).use{ props.load(it) }

            // Keys absent from the file leave that port at 0, which applySettings then turns into
            // the default.
            props.getProperty("http_port")?.let { httpPort = it.toInt() }
            props.getProperty("https_port")?.let { httpsPort = it.toInt() }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * The same handler instance is built once here, and the returned function hands back that one
     * instance on every call.
     */
    private fun customSessionHandlerSupplier(): () -> SessionHandler {
        val sessionHandler = SessionHandler().apply {
            sessionCookieConfig.isHttpOnly = httpOnlyCookie
        }

       println("Cookie httponly attribute set to ${httpOnlyCookie}")

        sessionHandler.sessionCookieConfig.isSecure = secureCookie
        println("Cookie secure attribute set to ${secureCookie}")

        // Comparison ignores case; any other value, including the empty string getCookieSettings
        // stores for an unsupported setting, falls through to the none marker.
        val attribute = if (sameSiteCookieType.equals("strict", true)) "__SAME_SITE_STRICT__"
        else if (sameSiteCookieType.equals("lax", true)) "__SAME_SITE_LAX__"
        else "__SAME_SITE_NONE__"

        // The SameSite choice is carried as a marker string in the session cookie comment.
        sessionHandler.sessionCookieConfig.comment = attribute
        println("Cookie samesite attribute set to $attribute")

        println("Reading Cookie handling settings...")
        println("\tHttpOnly attribute read value is ${sessionHandler.httpOnly}")
        println("\tSecure attribute read value is ${sessionHandler.secureCookies}")
        println("\tSamesite attribute read value is ${sessionHandler.sameSite}")
        println("\tSession cookie: ${sessionHandler.sessionCookie}")

        return { sessionHandler }
    }

    /**
     * Reads supported protocols by briefly binding an SSL server socket on httpsPort; if that
     * fails, for example because the port is already in use, the trace is printed and the set
     * comes back empty, so every wildcard rule in the settings then matches nothing.
     */
    private fun getSSLProtocols(): Set<String> {
        val protocols: MutableSet<String> = LinkedHashSet()

        try {
            val factory = SSLServerSocketFactory.getDefault() as SSLServerSocketFactory
            factory.createServerSocket(httpsPort).let {
                val serverSocket = it as SSLServerSocket
                protocols.addAll(serverSocket.supportedProtocols)
                serverSocket.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return protocols
    }

    /**
     * Same socket probe as getSSLProtocols, returning supported cipher suites in the order the
     * socket reports them, or an empty set if binding fails.
     */
    private fun getSSLCipherSuites(): Set<String> {
        val ciphers: MutableSet<String> = LinkedHashSet()
        try {
            val factory = SSLServerSocketFactory.getDefault() as SSLServerSocketFactory
            factory.createServerSocket(httpsPort).let { socket ->
                val serverSocket = socket as SSLServerSocket
                ciphers.addAll(serverSocket.supportedCipherSuites)
                serverSocket.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ciphers
    }

    // Builder for the settings file that does not resolve external entities
    private fun settingsBuilder(): SAXBuilder = SAXBuilder().apply {
        setFeature("http://xml.org/sax/features/external-general-entities", false)
        setFeature("http://xml.org/sax/features/external-parameter-entities", false)
    }

    /**
     * A missing security or cookie element, or any parse error, leaves the cookie fields at their
     * current values without a message.
     */
    private fun getCookieSettings() {
        try {
            doc = settingsBuilder().build(settingsFile)

            doc?.rootElement?.let { root ->
                root.getChild(TAG_SECURITY)?.let { security ->
                    security.getChild(TAG_COOKIE)?.let { cookie ->
                        httpOnlyCookie = cookie.getAttributeValue(TAG_COOKIE_HTTPONLY, "true").equals("true", true)
                        secureCookie = cookie.getAttributeValue(TAG_COOKIE_SECURE, "true").equals("true", true)
                        sameSiteCookieType = cookie.getAttributeValue(TAG_COOKIE_SAMESITE, "strict")
                        // Unlike the later lookup, this check is case sensitive, so "Strict" is
                        // rejected here and stored as empty.
                        if (!listOf("strict", "lax", "none").contains(sameSiteCookieType)) {
                            println("$settingsFile Cookie samesite attribute value $sameSiteCookieType is not supported. Must be strict, lax or none")
                            sameSiteCookieType = ""
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Protocol elements are applied in document order to one set, so later rules override earlier
     * ones: name "*" include true followed by name "TLSv1" include false yields every supported
     * protocol except TLSv1.
     */
    private fun getSettingsProtocols(): Set<String> {
        val protocols: MutableSet<String> = LinkedHashSet()

        try {
            doc = settingsBuilder().build(settingsFile)
            doc?.rootElement?.let { root ->
                root.getChild(TAG_SECURITY)?.let { security ->
                    val availableProtocols = getSSLProtocols()
                    // Every child of the security element is visited; only those named protocol,
                    // in any case, are applied, and cipherSuite children are left to
                    // getSettingsCipherSuites.
                    security.children.forEach {
                        if ((it as Element).name.equals(TAG_PROTOCOL, true)) {
                            // An element missing either attribute is skipped; include is true only
                            // for the text "true" in any case, and any other value removes.
                            val protocol = it.getAttribute(TAG_NAME)?.value ?: return@forEach
                            val include = it.getAttribute(TAG_INCLUDE)?.value?.toBoolean() ?: return@forEach
                            // A bare "*" adds or removes the whole supported set.
                            if (protocol == "*") {
                                if (include) protocols.addAll(availableProtocols)
                                else protocols.removeAll(availableProtocols)
                            } else if (protocol.contains("*")) {
                                // "?" is replaced before "*" so the "?" inside the inserted ".*?"
                                // is not rewritten; for example "TLSv1.*" becomes "TLSv1..*?",
                                // which matches "TLSv1.2" and "TLSv1.3". Patterns with "?" but no
                                // "*" skip this branch and are taken literally.
                                val regex = protocol.replace("?", ".?").replace("*", ".*?")
                                availableProtocols.forEach { available ->
                                    if (available.matches(Regex(regex))) {
                                        if (include) protocols.add(available)
                                        else protocols.remove(available)
                                    }
                                }
                            } else if (include) protocols.add(protocol)
                            else protocols.remove(protocol)

                        }
                    }
                } ?: run {
                    // This return and the one below leave getSettingsProtocols early with the
                    // empty set, which makes setSecurity fail.
                    println( "$settingsFile does not contain the security section - NO protocols will be supported")
                    return protocols
                }
            } ?: run {
                println("$settingsFile does not contain root element - xml parsing failed.")
                return protocols
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return protocols
    }

    /**
     * Mirrors getSettingsProtocols for cipherSuite elements, applying the same document order,
     * wildcard and literal rules to the supported cipher suites.
     */
    private fun getSettingsCipherSuites(): Set<String> {
        val ciphers: MutableSet<String> = LinkedHashSet()
        try {
            doc = settingsBuilder().build(settingsFile)
            doc?.rootElement?.let { root ->
                root.getChild(TAG_SECURITY)?.let { security ->
                    val availableCiphers = getSSLCipherSuites()
                    security.children.forEach {
                        if ((it as Element).name.equals(TAG_CIPHERSUITE, true)) {
                            val cipher = it.getAttribute(TAG_NAME)?.value ?: return@forEach
                            val include = it.getAttribute(TAG_INCLUDE)?.value?.toBoolean() ?: return@forEach
                            if (cipher == "*") {
                                if (include) ciphers.addAll(availableCiphers)
                                else ciphers.removeAll(availableCiphers)
                            } else if (cipher.contains("*")) {
                                val regex = cipher.replace("?", ".?").replace("*", ".*?")
                                availableCiphers.forEach { available ->
                                    if (available.matches(Regex(regex))) {
                                        if (include) ciphers.add(available)
                                        else ciphers.remove(available)
                                    }
                                }
                            } else if (include) ciphers.add(cipher)
                            else ciphers.remove(cipher)
                        }
                    }
                } ?: run {
                    println("$settingsFile does not contain the security section - NO cipher suites will be supported")
                    return ciphers
                }
            } ?: run {
                println("$settingsFile does not contain root element - xml parsing failed.")
                return ciphers
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ciphers
    }

    /**
     * Each flag takes the next argument as its value; only the first occurrence counts, and a flag
     * given as the last argument is ignored. Values set here override those from parseEnvironment.
     */
    private fun parseArgs(args: Array<String>) {
        args.toList().indexOf("-i").let {
            if (it >= 0 && it + 1 < args.size)
                settingsFile = args[it + 1]
        }

        args.toList().indexOf("-p").let {
            if (it >= 0 && it + 1 < args.size)
                propertiesFile = args[it + 1]
        }

        args.toList().indexOf("-k").let {
            if (it >= 0 && it + 1 < args.size)
                keystoreFile = args[it + 1]
        }

        args.toList().indexOf("-w").let {
            if (it >= 0 && it + 1 < args.size)
                keystorePassword = args[it + 1]
        }
    }

    /**
     * Runs before parseArgs, so an environment value survives only when no matching flag is given.
     */
    private fun parseEnvironment() {
        System.getenv().let { env ->
            env[ENV_INTOUCH_HOME]?.let { intouchHome = it }
            env[ENV_SETTINGS_FILE]?.let { settingsFile = it }
            env[ENV_PROPERTIES_FILE]?.let { propertiesFile = it }
            // HTTPS_PORT and HTTP_PORT are read independently. A non-numeric value throws
            // NumberFormatException here and aborts startup.
            env[ENV_HTTPS_PORT]?.let { httpsPort = it.toInt() }
            env[ENV_HTTP_PORT]?.let { httpPort = it.toInt() }
        }
    }

}
