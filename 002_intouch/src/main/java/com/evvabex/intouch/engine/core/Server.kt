/*
 * Brings the engine up and tracks its run state. init() works in a fixed order: it checks and
 * opens the repository, loads the stored settings into ServerBean, loads the licence, makes sure a
 * default project and jobset exist, and loads plugins, YAML tools and YAML jobs. Only then does it
 * start, and only when the loaded autostart setting is on. Each control method sets a transitional
 * state, calls the matching AutomationManager method, and then sets the settled state.
 */
package com.evvabex.intouch.engine.core

import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO
import com.evvabex.intouch.common.dto.ServerSettingsDTO
import com.evvabex.intouch.common.dto.SmsServerDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.automation.AutomationManager
import com.evvabex.intouch.engine.configuration.DBServerSettings
import com.evvabex.intouch.engine.configuration.DBSettings
import com.evvabex.intouch.engine.connections.beans.RepositoryConnection
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.tasks.connector.plugin.PluginLoader
import com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolLoader
import com.evvabex.intouch.engine.tasks.connector.yamljob.YamlJobLoader
import com.evvabex.intouch.engine.utility.permissiveMapper
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/**
 * The engine server: connects to the repository, loads the core settings and the licence, and
 * keeps the run state that the server REST calls report (see JobConverterUtils.convertStatus).
 */
class Server {

    /**
     * Volatile so that a state written by the control thread is seen by the threads that report
     * it. If an AutomationManager call throws, the transitional value written before the call
     * stays in place.
     */
    @Volatile
    var state: Int = STOPPED

    @Volatile
    var loginsEnabled: Boolean = true

    /** Connects the repository and loads settings and licence; throws when the repository can't be used. */
    fun init() {
        log.info("Starting InTouch server {}", System.getProperty("intouch.name", "intouch"))
        if (!DBServerSettings.repositorySettingsValid()) {
            throw IllegalStateException("Repository settings are not valid for vendor '${ServerBean.repositoryBean.vendor}'")
        }
        if (!RepositoryConnection.connect()) {
            throw IllegalStateException("Could not connect to the repository")
        }
        // Settings must load before the autostart check below, because ServerBean.autostart is
        // filled from the stored base settings.
        if (!loadServerCoreSettings()) {
            throw IllegalStateException("Could not load the server settings")
        }
        // A licence failure is only logged: any nonzero rc lets init carry on through every
        // remaining step, autostart included.
        val (rc, _) = ServerLicense.loadLicense()
        if (rc != 0) {
            log.error("License file {} could not be loaded (rc={})", ServerBean.licenseFile, rc)
        }
        // Needs the open repository connection, since it queries and inserts through Dal.
        ensureDefaultProject()
        PluginLoader.loadPlugins()
        YamlToolLoader.loadTools()
        YamlJobLoader.loadJobs()
        // Called only for its log line. The Boolean is discarded, so an unconfigured server still
        // goes on to the autostart check.
        isConfigured(true)
        if (ServerBean.autostart) {
            start()
        } else {
            log.info("Autostart is off: the server waits for a start command")
        }
    }

    fun start() {
        // Status readers see STARTING while AutomationManager.start() runs; RUNNING is set only
        // after it returns.
        state = STARTING
        AutomationManager.start()
        state = RUNNING
        log.info("InTouch server is running")
    }

    fun stop() {
        state = STOPPING
        AutomationManager.stop()
        state = STOPPED
        log.info("InTouch server is stopped")
    }

    /** Stops at once, ending the running jobs. */
    fun halt() {
        // Uses the same STOPPING and STOPPED values as stop(), so the state alone does not tell a
        // halt from a normal stop.
        state = STOPPING
        AutomationManager.halt()
        state = STOPPED
        log.info("InTouch server is halted")
    }

    fun suspend() {
        state = SUSPENDING
        AutomationManager.suspend()
        state = SUSPENDED
        log.info("InTouch server is suspended")
    }

    fun resume() {
        state = RESUMING
        AutomationManager.resume()
        state = RUNNING
        log.info("InTouch server is running")
    }

    fun shutdownRepositoryConnection() {
        RepositoryConnection.cleanup()
    }

    /** True when the repository and the other settings are valid; with logResult the outcome is logged. */
    fun isConfigured(logResult: Boolean): Boolean {
        // The repository check runs first and short-circuits the second.
        val configured = DBServerSettings.repositorySettingsValid() && DBServerSettings.settingsValid()
        if (logResult) {
            log.info("Server is {}configured", if (configured) "" else "not ")
        }
        return configured
    }

    /** Reads the stored setting groups into ServerBean; settings never stored keep their defaults. */
    fun loadServerCoreSettings(): Boolean {
        return try {
            // A group is read only when DBSettings returns a stored value; null skips the block
            // and leaves ServerBean as it was. Only these seven base fields are copied.
            DBSettings.get(SERVER_BASE_SETTINGS)?.let {
                val base = permissiveMapper.readValue(it, ServerSettingsDTO::class.java)
                ServerBean.adminEmailAddress = base.adminEmailAddress
                ServerBean.authentication = base.authentication
                ServerBean.autostart = base.autostart
                ServerBean.inactivityLimit = base.inactivityLimit
                ServerBean.logRetention = base.logRetention
                ServerBean.schedulePolling = base.schedulePolling
                ServerBean.timeoutAdmins = base.timeoutAdmins
            }
            // The e-mail, SMS and messaging-platform groups each replace their whole ServerBean
            // object rather than single fields.
            DBSettings.get(SERVER_EMAIL_SETTINGS)?.let {
                ServerBean.eMailServerBean = permissiveMapper.readValue(it, EMailServerDTO::class.java)
            }
            DBSettings.get(SERVER_SMS_SETTINGS)?.let {
                ServerBean.smsServerBean = permissiveMapper.readValue(it, SmsServerDTO::class.java)
            }
            DBSettings.get(SERVER_MESSAGING_PLATFORMS_SETTINGS)?.let {
                ServerBean.messagingPlatformsBean = permissiveMapper.readValue(it, MessagingPlatformsDTO::class.java)
            }
            true
        } catch (ex: Exception) {
            log.error("Exception loading server settings - " + ex.message)
            false
        }
    }

    /** Creates the Default Project and its Default Jobset when the repository lacks them. */
    private fun ensureDefaultProject() {
        // findId gives 0 when no row matches, so an id at or below 0 means the project is missing.
        // The new id then comes from the generated key.
        var projectId = findId("SELECT idx FROM bis_project WHERE name = ?", DEFAULT_PROJECT)
        if (projectId <= 0) {
            projectId = insert("INSERT INTO bis_project (name, description, ownerid) VALUES (?, ?, ?)", DEFAULT_PROJECT, 0)
            log.info("Created {}", DEFAULT_PROJECT)
        }
        // The lookup is scoped to the project id, so a jobset with the same name under another
        // project does not count.
        if (findId("SELECT idx FROM bis_jobset WHERE name = ? AND projectid = ?", DEFAULT_JOBSET, projectId) <= 0) {
            insert("INSERT INTO bis_jobset (name, description, projectid, ownerid) VALUES (?, ?, ?, ?)", DEFAULT_JOBSET, projectId)
            log.info("Created {}", DEFAULT_JOBSET)
        }
    }

    /**
     * Binds parentId to the second placeholder only when it is above 0. Returns the first column
     * of the first row, or 0 when there is none. Exceptions propagate to init after the statement
     * and result set are closed.
     */
    private fun findId(sql: String, name: String, parentId: Int = 0): Int {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal(sql)
            dal.prepared.setString(1, name)
            if (parentId > 0) dal.prepared.setInt(2, parentId)
            rs = dal.prepared.executeQuery()
            return if (rs.next()) rs.getInt(1) else 0
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Binds name to both name and description, and ownerid to 0. For example, projectId 0 fills
     * the three project placeholders with name, name, 0, while projectId 7 fills the four jobset
     * placeholders with name, name, 7, 0.
     */
    private fun insert(sql: String, name: String, projectId: Int): Int {
        var dal: Dal? = null
        try {
            dal = Dal(sql, true)
            dal.prepared.setString(1, name)
            dal.prepared.setString(2, name)
            if (projectId > 0) {
                dal.prepared.setInt(3, projectId)
                dal.prepared.setInt(4, 0)
            } else {
                dal.prepared.setInt(3, 0)
            }
            dal.prepared.executeUpdate()
            return dal.lastInsertId.toInt()
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    companion object {
        private val log = LoggerFactory.getLogger(Server::class.java)

        const val STOPPED = 0
        const val STOPPING = 1
        const val STARTING = 2
        const val RUNNING = 3
        const val SUSPENDING = 4
        const val SUSPENDED = 5
        const val RESUMING = 6

        const val SERVER_BASE_SETTINGS = "serverbase"
        const val SERVER_EMAIL_SETTINGS = "serveremail"
        const val SERVER_SMS_SETTINGS = "serversms"
        const val SERVER_MESSAGING_PLATFORMS_SETTINGS = "servermessagingplatforms"

        private const val DEFAULT_PROJECT = "Default Project"
        private const val DEFAULT_JOBSET = "Default Jobset"

        /** The InTouch home folder, INTOUCH_HOME when set. */
        fun getHome(): String? = System.getenv("INTOUCH_HOME")
    }
}
