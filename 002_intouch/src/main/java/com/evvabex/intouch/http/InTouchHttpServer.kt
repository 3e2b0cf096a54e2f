/*
 * Starts the automation server. Settings are read first from environment variables and then from
 * command-line flags, which overwrite them. They go into fields of this object and into a
 * RepositoryBean that is handed to ServerBean. main then publishes the port and name as system
 * properties, points logback at an external config if one exists, initializes the encryption
 * master key, and builds and registers the engine Server through ServerControl. Only after that
 * does it start the Micronaut context on the chosen port. A shutdown hook stops the HTTP server,
 * then the engine, then the repository connection, and a lone --help argument skips all of this
 * and logs the option list.
 */
package com.evvabex.intouch.http

import com.evvabex.intouch.common.beans.RepositoryBean
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.core.ServerControl
import com.evvabex.intouch.engine.security.Encryption
import io.micronaut.runtime.Micronaut
import io.micronaut.runtime.server.EmbeddedServer
import io.swagger.v3.oas.annotations.OpenAPIDefinition
import io.swagger.v3.oas.annotations.info.Contact
import io.swagger.v3.oas.annotations.info.Info
import io.swagger.v3.oas.annotations.info.License
import java.io.File
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

/**
 * Supplies the title, contact, license and version metadata for the OpenAPI document generated for
 * this API.
 */
@OpenAPIDefinition(
    info = Info(
        title = "InTouch Automation API",
        description = "API documentation for the InTouch Automation Server",
        contact = Contact(
            name = "Example Software",
            url = "https://www.vendor.example",
            email = "support@vendor.example"
        ),
        license = License(
            name = "Apache 2.0",
            url = "https://www.apache.org/licenses/LICENSE-2.0"
        ),
        version = "1.0"
    )
)
object InTouchHttpServer {
    private const val httpServerTag = "InTouch Http Server"
    private val log = LoggerFactory.getLogger(InTouchHttpServer::class.java)
    // These defaults apply only when neither the environment nor the arguments supply a value.
    private var debug = false
    private var port = 2200
    private var name = "intouch"
    // Filled in place by parseEnvironment and getRepositoryParameterSettings, then assigned to
    // ServerBean.repositoryBean in main.
    private val repositoryBean = RepositoryBean()
    var intouchServer = Server

    private fun parseArgs(args: Array<String>) : Boolean {
        var result = true
        val argsList = args.toList()
        // Unlike the other flags, this is assigned unconditionally, so whenever any arguments are
        // passed the DEBUG environment setting is replaced: DEBUG=true with arguments "-port 8080"
        // ends with debug false.
        debug = argsList.contains("-debug")
        if (argsList.contains("-port")) {
            val arrIdx = argsList.indexOf("-port")
            if (arrIdx >= 0 && arrIdx < argsList.size) {
                // toInt throws NumberFormatException on a non-numeric value, whereas the PORT
                // environment path keeps the previous port instead.
                port = (argsList[arrIdx + 1]).toInt()
            }
        }
        if (argsList.contains("-name")) {
            var arrIdx = argsList.indexOf("-name")
            if (arrIdx >= 0 && arrIdx < argsList.size) {
                name = argsList[arrIdx + 1]
            }
        }
        if (argsList.contains("-licensefile")) {
            val arrIdx = argsList.indexOf("-licensefile")
            if (arrIdx >= 0 && arrIdx < argsList.size) {
                ServerBean.licenseFile = argsList[arrIdx + 1]
            }
        }
        // DB settings
        getRepositoryParameterSettings(argsList)

        return result
    }

    // Each flag takes the token that follows it as its value; an absent flag gives indexOf -1 and
    // leaves the field as the environment set it.
    private fun getRepositoryParameterSettings(args: List<String>) {
        // check for database connection settings
        var arrIdx = args.indexOf("-dbvendor")
        if (arrIdx >= 0 && arrIdx < args.size) {
            repositoryBean.vendor = args[arrIdx + 1]
        }
        arrIdx = args.indexOf("-dblogin")
        if (arrIdx >= 0 && arrIdx < args.size) {
            repositoryBean.login = args[arrIdx + 1]
        }
        arrIdx = args.indexOf("-dbpassword")
        if (arrIdx >= 0 && arrIdx < args.size) {
            repositoryBean.password = args[arrIdx + 1]
        }
        arrIdx = args.indexOf("-dbserver")
        if (arrIdx >= 0 && arrIdx < args.size) {
            repositoryBean.server = args[arrIdx + 1]
        }
        arrIdx = args.indexOf("-dbdatabase")
        if (arrIdx >= 0 && arrIdx < args.size) {
            repositoryBean.database = args[arrIdx + 1]
        }
        arrIdx = args.indexOf("-dbport")
        if (arrIdx >= 0 && arrIdx < args.size) {
            repositoryBean.port = args[arrIdx + 1].toInt()
        }
        arrIdx = args.indexOf("-dbssl")
        if (arrIdx >= 0 && arrIdx < args.size) {
            // String.toBoolean yields true only for "true" ignoring case, so "-dbssl yes" sets ssl
            // to false.
            repositoryBean.ssl = args[arrIdx + 1].toBoolean()
        }
        arrIdx = args.indexOf("-dbsslcertlocation")
        if (arrIdx >= 0 && arrIdx < args.size) {
            repositoryBean.sslCertLocation = args[arrIdx + 1]
        }
    }

    private fun parseEnvironment() {
        val env = HashMap<String, String>(System.getenv())
        // An absent DEBUG gives false; PORT=abc fails toIntOrNull and keeps the current port, 2200
        // by default.
        debug = env["DEBUG"]?.toBoolean() ?: false
        env["PORT"]?.let { port = it.toIntOrNull() ?: port }
        env["NAME"]?.let { name = it }
        env["DB_VENDOR"]?.let { repositoryBean.vendor = it }
        env["DB_SERVER"]?.let { repositoryBean.server = it }
        env["DB_LOGIN"]?.let { repositoryBean.login = it }
        env["DB_PASSWORD"]?.let { repositoryBean.password = it }
        env["DB_PORT"]?.let { repositoryBean.port = it.toIntOrNull() ?: repositoryBean.port }
        env["DB_DATABASE"]?.let { repositoryBean.database = it }
        env["DB_SSL"]?.let { repositoryBean.ssl = it.toBoolean() }
        env["DB_SSL_CERT_LOCATION"]?.let { repositoryBean.sslCertLocation = it }
        env["LICENSE_FILE"]?.let { ServerBean.licenseFile = it }
        env["HUB_URL"]?.let { ServerBean.hubUrl = it }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        // Global uncaught exception handler
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                // Writes to stderr and to the log; the empty catch swallows any error raised while
                // reporting, so the handler itself never throws.
                System.err.println("UNCAUGHT on thread ${thread.name}: ${throwable.javaClass.name}: ${throwable.message}")
                throwable.printStackTrace(System.err)
                log.error("Uncaught exception on thread {}: {}", thread.name, throwable.message, throwable)
            } catch (_: Throwable) {}
        }

        // Help is recognized only as the sole argument, case-insensitively, so "--help -port 1"
        // starts the server instead.
        if (!helpRequested(args)) {
            // The environment is read before the arguments so that any flag given on the command
            // line overrides the matching variable.
            parseEnvironment()
            if (args.isNotEmpty()) {
                parseArgs(args)
            }
            ServerBean.repositoryBean = repositoryBean
            System.setProperty("intouch.port", port.toString())
            System.setProperty("intouch.name", name)
            System.setProperty("org.eclipse.jetty.server.HttpChannelState.DEFAULT_TIMEOUT", "300000")

            // External logback.xml — check INTOUCH_HOME, then current working directory
            val intouchHome = System.getenv("INTOUCH_HOME") ?: System.getProperty("user.dir")
            // With INTOUCH_HOME=/opt/intouch this resolves to /opt/intouch/config/logback.xml; a
            // missing file only prints a warning and startup continues.
            val logbackPath = "$intouchHome/config/logback.xml"
            val logFile = File(logbackPath)
            if (logFile.exists()) {
                System.setProperty("logback.configurationFile", logFile.absolutePath)
            } else {
                println("WARNING: Could not find logback.xml at ${logFile.absolutePath}")
            }

            // Initialize encryption master key before the server is initialized
            val argsList = args.toList()
            val masterKeyIdx = argsList.indexOf("-masterkey")
            // The -masterkey argument wins over INTOUCH_MASTER_KEY; this check requires a
            // following token, so a trailing -masterkey falls back to the variable.
            val masterKey = if (masterKeyIdx >= 0 && masterKeyIdx + 1 < argsList.size) {
                argsList[masterKeyIdx + 1]
            } else {
                System.getenv("INTOUCH_MASTER_KEY") ?: ""
            }
            Encryption.initMasterKey(masterKey)

            // The engine is initialized and registered with ServerControl before Micronaut starts,
            // so ServerControl.getServer() in the shutdown hook returns it.
            Server().also {
                it.init()
                ServerControl.setServer(it)
            }
            // The parsed port overrides micronaut.server.port and the "prod" environment is
            // activated; the raw arguments are also passed through to Micronaut.
            val context = Micronaut.build(*args)
                .properties(mapOf("micronaut.server.port" to port))
                .environments("prod")
                .start()
            val server = context.getBean(EmbeddedServer::class.java)
            // The hook stops the HTTP server before the engine and closes the repository
            // connection last.
            Runtime.getRuntime().addShutdownHook(Thread {
                println("Shutting down server...")
                server.stop()
                ServerControl.getServer().stop()
                ServerControl.getServer().shutdownRepositoryConnection()
                println("Server stopped.")
            })
            server.start()
            log.info("Waiting for requests on port $port...")
        } else {
            displayUsage()
        }
    }

    private fun helpRequested(args: Array<String>) = args.size == 1 && args[0].equals("--help", ignoreCase = true)

    private fun displayUsage() {
        log.info("Supported command line options:  \n")
        log.info("\t-name\t\t\t\t\tautomation server name used to connect to the server (default is intouch)\n")
        log.info("\t-port\t\t\t\t\tautomation server http port (default is 2200)\n")
        log.info("\t-dbvendor\t\t\t\t\tdatabase vendor (mysql, ibm, microsoft)\n")
        log.info("\t-dbport\t\t\t\t\tdatabase port\n")
        log.info("\t-dblogin\t\t\t\t\tdatabase login\n")
        log.info("\t-dbpassword\t\t\t\t\tdatabase password\n")
        log.info("\t-dbdatabase\t\t\t\t\tautomation server database name\n")
        log.info("\t-dbserver\t\t\t\t\tdatabase server\n")
        log.info("\t-dbssl\t\t\t\t\tdatabase connection uses ssl (true/false)\n")
        log.info("\t-dbsslcertlocation\t\t\t\t\tdatabase connection ssl certification file\n")
        log.info("\t-licensefile\t\t\t\t\tpath to the license file\n")
    }

    class ControllerWrapper
}
