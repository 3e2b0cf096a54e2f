/*
 * Exposes server-control operations to callers as thin wrappers that return an integer result code
 * (0 on success, a negative code otherwise), or a Pair of that code and a payload. Most methods
 * pass the caller to RBServer and convert the beans it returns into DTOs. A few methods check the
 * edition and root rights themselves, then read or change the shared object returned by
 * ServerControl.getServer(). The server-log methods check root rights first, then their
 * parameters, then resolve the file through ServerLogReader. The class holds no state of its own;
 * the only field is the logger in the companion object.
 */
package com.evvabex.intouch.rest.services.server

import com.evvabex.intouch.common.beans.ItemEntryBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.ActiveJobDTO
import com.evvabex.intouch.common.dto.JobLogMessageDTO
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.automation.AutomationManager
import com.evvabex.intouch.engine.common.beans.ActiveJobBean
import com.evvabex.intouch.engine.core.ServerControl
import com.evvabex.intouch.engine.database.metadata.DBItem
import com.evvabex.intouch.engine.rbac.server.RBServer
import com.evvabex.intouch.engine.security.Encryption
import com.evvabex.intouch.engine.utility.ServerLogReader
import com.evvabex.intouch.engine.utility.getISOFormattedDate
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.utility.BadParameterException
import com.evvabex.intouch.rest.utility.JobConverterUtils
import com.evvabex.intouch.rest.utility.toActiveJobDTO
import com.evvabex.intouch.rest.utility.toJobLogMessageDTO
import com.evvabex.intouch.rest.utility.toSessionDTO

import jakarta.inject.Singleton

import java.util.regex.PatternSyntaxException

import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * Stateless singleton service for server-control operations. All
 * methods are synchronous.
 */
@Singleton
class ServerService {

    /**
     * Stop logins for all Publishers. Requires root administrator
     * privileges. Sysadmin only.
     */
    fun disableLogins(caller: PublisherBean): Int {
        log.debug("disableLogins: caller={}", caller.name)
        // The Personal-edition check runs before the root check, so on that edition even a root
        // administrator gets -22 and not -6.
        if (ServerLicense.isPersonal()) {
            log.debug("disableLogins: FEATURE_DISABLED (Personal edition)")
            return -22
        }

        // requireRoot returns null for a root administrator, so any non-null value is the code to
        // hand back unchanged.
        val denied = requireRoot(caller)
        if (denied != null) {
            log.debug("disableLogins: permission denied for caller={}", caller.name)
            return denied
        }

        log.warn("Disable logins requested by admin {}", caller.name)
        // This changes a flag on the shared server object, so it affects every later login check,
        // including isLoginsEnabled below, until enableLogins sets it back.
        ServerControl.getServer().loginsEnabled = false
        log.debug("disableLogins: returning SUCCESS")
        return 0
    }

    /**
     * Re-enable logins for all Publishers. Requires root administrator
     * privileges. Sysadmin only.
     */
    fun enableLogins(caller: PublisherBean): Int {
        log.debug("enableLogins: caller={}", caller.name)
        // The checks mirror disableLogins: edition first, then root rights, and the flag is
        // changed only if both pass.
        if (ServerLicense.isPersonal()) {
            log.debug("enableLogins: FEATURE_DISABLED (Personal edition)")
            return -22
        }

        val denied = requireRoot(caller)
        if (denied != null) {
            log.debug("enableLogins: permission denied for caller={}", caller.name)
            return denied
        }

        log.warn("Enable logins requested by admin {}", caller.name)
        // Setting the flag to true when it is already true still returns 0; no earlier state is
        // checked.
        ServerControl.getServer().loginsEnabled = true
        log.debug("enableLogins: returning SUCCESS")
        return 0
    }

    /** Return the encrypted value for the given plain text. */
    fun encrypt(value: String): String {
        // Only the fact of the call is logged, so the plain text never reaches the log; there are
        // no edition or permission checks here.
        log.debug("encrypt: invoked (value not logged)")
        return Encryption.encrypt(value)
    }

    /** Return an ActiveJobDTO (as the console's Active view reads them) for each currently active job. */
    fun getActiveJobs(caller: PublisherBean): List<ActiveJobDTO> {
        log.debug("getActiveJobs: caller={}", caller.name)
        // Each raw entry from RBServer is wrapped in an ActiveJobBean before conversion, and the
        // list keeps RBServer's order; an empty result gives an empty list.
        val result = RBServer.getActiveJobs(caller).map { ActiveJobBean(it).toActiveJobDTO() }
        log.debug("getActiveJobs: returning count={}", result.size)
        return result
    }

    /** Return an ActiveJobDTO for the active job with the given process id. */
    fun getActiveJobBean(caller: PublisherBean, pid: Int): Pair<Int, ActiveJobDTO?> {
        log.debug("getActiveJobBean: caller={}, pid={}", caller.name, pid)
        // A non-positive pid raises BadParameterException here, whereas terminateJobProcess
        // returns -1 for the same input.
        if (pid <= 0) throw BadParameterException("pid must be a positive integer (got $pid)")
        val (rc, bean) = RBServer.getActiveJobBean(caller, pid)
        log.debug("getActiveJobBean: returning rc={}", rc)
        // The code from RBServer is passed on as given, and the DTO is null whenever RBServer
        // returned no bean.
        return rc to bean?.toActiveJobDTO()
    }

    /** Return all job log messages for the active job with the given process id. */
    fun getActiveJobProcessLog(caller: PublisherBean, pid: Int): Pair<Int, List<JobLogMessageDTO>?> {
        log.debug("getActiveJobProcessLog: caller={}, pid={}", caller.name, pid)
        // Same pid rule as getActiveJobBean: 0 or a negative pid throws before RBServer is called.
        if (pid <= 0) throw BadParameterException("pid must be a positive integer (got $pid)")
        val (rc, beans) = RBServer.getActiveJobProcessLog(caller, pid)
        log.debug("getActiveJobProcessLog: returning rc={}, count={}", rc, beans?.size)
        // When RBServer gives a null list the payload stays null; an empty list maps to an empty
        // list.
        return rc to beans?.map { it.toJobLogMessageDTO() }
    }

    /** Return all active Publisher sessions. */
    fun getSessions(caller: PublisherBean): Pair<Int, List<SessionDTO>?> {
        // The edition check comes before the debug log, so on the Personal edition the caller's
        // name is not logged and null is paired with -22.
        if (ServerLicense.isPersonal()) {
            log.debug("getSessions: FEATURE_DISABLED (Personal edition)")
            return -22 to null
        }
        log.debug("getSessions: caller={}", caller.name)
        val (rc, beans) = RBServer.getSessions(caller)
        log.debug("getSessions: returning rc={}, count={}", rc, beans?.size)
        return rc to beans?.map { it.toSessionDTO() }
    }

    /** Return the current server time in milliseconds since UNIX epoch. */
    fun getCurrentTimeMillis(): Long {
        log.debug("getCurrentTimeMillis: invoked")
        // A new Joda DateTime holds the current instant, and millis is that instant in
        // milliseconds since the epoch, whatever the time zone.
        return DateTime().millis
    }

    /** Return the current server time as an ISO8601 formatted string. */
    fun getCurrentTimeISO(): String {
        log.debug("getCurrentTimeISO: invoked")
        // Formatting is left to getISOFormattedDate; the DateTime is created in the JVM default
        // zone.
        return getISOFormattedDate(DateTime())
    }

    /** Return the numeric server status code. */
    fun getServerStatusCode(@Suppress("UNUSED_PARAMETER") _caller: PublisherBean): Pair<Int, Int> {
        // The state is read directly with no permission check; the caller argument is unused, and
        // the first element of the pair is always 0.
        val code = ServerControl.getServer().state
        log.debug("getServerStatusCode: state={}", code)
        return 0 to code
    }

    /** Return the current server status as a text description. */
    fun getServerStatus(@Suppress("UNUSED_PARAMETER") _caller: PublisherBean): Pair<Int, String> {
        // This is the same state value as getServerStatusCode, turned into text by
        // JobConverterUtils.convertStatus, and the code is again always 0.
        val text = JobConverterUtils.convertStatus(ServerControl.getServer().state)
        log.debug("getServerStatus: status={}", text)
        return 0 to text
    }

    /**
     * Return a List of ItemEntryBeans that matches the type code provided
     * by the code parameter.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getItemEntryBeans(_caller: PublisherBean, typeCode: Int): List<ItemEntryBean> {
        log.debug("getItemEntryBeans: typeCode={}", typeCode)
        // The list comes straight from DBItem with no permission check and is returned unchanged.
        val beans = DBItem.getItemEntryBeans(typeCode)
        log.debug("getItemEntryBeans: returning count={}", beans.size)
        return beans
    }

    /** Halt the server. */
    fun halt(caller: PublisherBean): Int {
        log.debug("halt: caller={}", caller.name)
        // halt, restart, resume, shutdown, start, stop and suspend only log and delegate; any
        // permission or state checks are left to RBServer.
        val rc = RBServer.halt(caller)
        log.debug("halt: returning rc={}", rc)
        return rc
    }

    /** Restart the server. */
    fun restart(caller: PublisherBean): Int {
        log.debug("restart: caller={}", caller.name)
        val rc = RBServer.restart(caller)
        log.debug("restart: returning rc={}", rc)
        return rc
    }

    /** Resume the server instance. */
    fun resume(caller: PublisherBean): Int {
        log.debug("resume: caller={}", caller.name)
        val rc = RBServer.resume(caller)
        log.debug("resume: returning rc={}", rc)
        return rc
    }

    /** Shut down the server. */
    fun shutdown(caller: PublisherBean): Int {
        log.debug("shutdown: caller={}", caller.name)
        val rc = RBServer.shutdown(caller)
        log.debug("shutdown: returning rc={}", rc)
        return rc
    }

    /** Start the automation server instance. */
    fun start(caller: PublisherBean): Int {
        log.debug("start: caller={}", caller.name)
        val rc = RBServer.start(caller)
        log.debug("start: returning rc={}", rc)
        return rc
    }

    /** Stop the server instance. */
    fun stop(caller: PublisherBean): Int {
        log.debug("stop: caller={}", caller.name)
        val rc = RBServer.stop(caller)
        log.debug("stop: returning rc={}", rc)
        return rc
    }

    /** Suspend the automation server instance. */
    fun suspend(caller: PublisherBean): Int {
        log.debug("suspend: caller={}", caller.name)
        val rc = RBServer.suspend(caller)
        log.debug("suspend: returning rc={}", rc)
        return rc
    }

    /**
     * Return 0 if server instance has been configured. Otherwise return
     * -46. Requires root administrator privileges.
     */
    fun isConfigured(caller: PublisherBean): Int {
        log.debug("isConfigured: caller={}", caller.name)
        val denied = requireRoot(caller)
        if (denied != null) {
            log.debug("isConfigured: permission denied for caller={}", caller.name)
            return denied
        }

        // The argument true is passed to isConfigured; a false result maps to -46.
        val rc = if (ServerControl.getServer().isConfigured(true)) {
            0
        } else {
            -46
        }
        log.debug("isConfigured: configured={}", rc == 0)
        return rc
    }

    /**
     * Return 0 if server license is not expired. Otherwise return -24.
     */
    fun isLicenseActive(@Suppress("UNUSED_PARAMETER") _caller: PublisherBean): Int {
        // Only the expiry flag of the loaded license is checked: 0 when it is not expired, -24
        // when it is.
        val rc = if (!ServerLicense.license.isExpired) {
            0
        } else {
            -24
        }
        log.debug("isLicenseActive: expired={}", rc == -24)
        return rc
    }

    /**
     * Return 0 if server allows User logins to the application. Otherwise
     * return -11.
     */
    fun isLoginsEnabled(@Suppress("UNUSED_PARAMETER") _caller: PublisherBean): Int {
        // This reads the flag set by disableLogins and enableLogins: 0 when logins are on, -11
        // when they are off.
        val rc = if (ServerControl.getServer().loginsEnabled) {
            0
        } else {
            -11
        }
        log.debug("isLoginsEnabled: enabled={}", rc == 0)
        return rc
    }

    /**
     * Return 0 if the Publisher has an active web service session.
     */
    fun isSessionActive(caller: PublisherBean, sessionId: Int, publisherName: String): Int {
        log.debug("isSessionActive: caller={}, sessionId={}, publisherName={}",
                caller.name, sessionId, publisherName)
        // The session id and publisher name are passed straight to RBServer, and its code is
        // returned unchanged.
        val rc = RBServer.isSessionActive(caller, sessionId, publisherName)
        log.debug("isSessionActive: returning rc={}", rc)
        return rc
    }

    /**
     * Reload the server instance's configuration settings. Requires root
     * administrator privileges.
     */
    fun reloadConfiguration(caller: PublisherBean): Int {
        log.debug("reloadConfiguration: caller={}", caller.name)
        val denied = requireRoot(caller)
        if (denied != null) {
            log.debug("reloadConfiguration: permission denied for caller={}", caller.name)
            return denied
        }

        // Core settings must load before the license is reloaded; if they fail, the license and
        // transports are left alone and -7 is returned.
        val rc: Int = if (ServerControl.getServer().loadServerCoreSettings()) {
            log.debug("reloadConfiguration: core settings loaded, loading license")
            // Only the license result code is kept, and it becomes this method's return value.
            val (licRc, _) = ServerLicense.loadLicense()
            // Re-initialize transports after reloading settings.
            log.debug("reloadConfiguration: reinitializing transports")
            // Transports are reloaded whatever the license code was, so a non-zero licRc still
            // comes after a transport reload.
            AutomationManager.reloadTransports()
            log.debug("reloadConfiguration: returning rc={}", licRc)
            licRc
        } else {
            log.debug("reloadConfiguration: loadServerCoreSettings failed")
            -7
        }
        return rc
    }

    /**
     * Terminate the job process with process id specified by the
     * pid argument.
     */
    fun terminateJobProcess(caller: PublisherBean, pid: Int): Int {
        log.debug("terminateJobProcess: caller={}, pid={}", caller.name, pid)
        // A pid of 0 or below returns -1 without calling RBServer.
        if (pid <= 0) {
            log.debug("terminateJobProcess: bad pid param")
            return -1
        }
        val rc = RBServer.terminateJobProcess(caller, pid)
        log.debug("terminateJobProcess: returning rc={}", rc)
        return rc
    }

    /**
     * Terminate a Publisher session specified by id. A session cannot
     * terminate itself.
     */
    fun terminatePublisherSession(caller: PublisherBean, publisherSessionId: Int, terminateSessionId: Int): Int {
        // As in getSessions, the edition check runs before the parameters are logged.
        if (ServerLicense.isPersonal()) {
            log.debug("terminatePublisherSession: FEATURE_DISABLED (Personal edition)")
            return -22
        }
        log.debug("terminatePublisherSession: caller={}, publisherSessionId={}, terminateSessionId={}",
                caller.name, publisherSessionId, terminateSessionId)
        // Both ids must be positive. For example, ids 0 and 7 give -1 before the self-termination
        // check.
        if (publisherSessionId <= 0 || terminateSessionId <= 0) {
            log.debug("terminatePublisherSession: bad session id params")
            return -1
        }
        // With equal ids, for example 7 and 7, the result is -10 and no session lookup is made.
        if (publisherSessionId == terminateSessionId) {
            log.debug("terminatePublisherSession: cannot terminate own session")
            return -10
        }

        // Both sessions must exist in SessionManager, and a missing one of either gives -5. The
        // caller's own session is looked up first.
        val publisherSession = SessionManager.getSession(publisherSessionId)
        if (publisherSession == null) {
            log.debug("terminatePublisherSession: publisher session not found id={}", publisherSessionId)
            return -5
        }
        val terminateSession = SessionManager.getSession(terminateSessionId)
        if (terminateSession == null) {
            log.debug("terminatePublisherSession: terminate session not found id={}", terminateSessionId)
            return -5
        }
        // The ids passed to RBServer come from the session objects that were found, not from the
        // raw arguments.
        val rc = RBServer.terminatePublisherSession(caller, publisherSession.getId(), terminateSession.getId())
        log.debug("terminatePublisherSession: returning rc={}", rc)
        return rc
    }

    /** Enumerate the server log directory. Sysadmin only. */
    fun listServerLogFiles(caller: PublisherBean): Pair<Int, List<ServerLogReader.LogFileInfo>?> {
        log.debug("listServerLogFiles: caller={}", caller.name)
        val denied = requireRoot(caller)
        if (denied != null) {
            log.debug("listServerLogFiles: permission denied for caller={}", caller.name)
            // A permission failure pairs the requireRoot code with a null list.
            return denied to null
        }
        // An empty directory listing still returns 0 with an empty list.
        val files = ServerLogReader.listFiles()
        log.debug("listServerLogFiles: returning count={}", files.size)
        return 0 to files
    }

    /** Tail the most recent lines of a server log file. Sysadmin only. */
    fun tailServerLog(caller: PublisherBean, fileName: String?, lines: Int): Pair<Int, ServerLogReader.LogSlice?> {
        log.debug("tailServerLog: caller={}, fileName={}, lines={}", caller.name, fileName, lines)
        val denied = requireRoot(caller)
        // The root check runs before file resolution, so a caller without root rights gets -6 even
        // for a file name that does not exist.
        if (denied != null) return denied to null
        // resolve returning null, for example for an unknown name, gives -5. The line count is
        // passed to tail without any check here.
        val file = ServerLogReader.resolve(fileName) ?: return -5 to null
        return 0 to ServerLogReader.tail(file, lines)
    }

    /** Return the first lines of a server log file. Sysadmin only. */
    fun headServerLog(caller: PublisherBean, fileName: String?, lines: Int): Pair<Int, ServerLogReader.LogSlice?> {
        log.debug("headServerLog: caller={}, fileName={}, lines={}", caller.name, fileName, lines)
        val denied = requireRoot(caller)
        if (denied != null) return denied to null
        // Same order as tailServerLog: permission, then file resolution, then head with the line
        // count as given.
        val file = ServerLogReader.resolve(fileName) ?: return -5 to null
        return 0 to ServerLogReader.head(file, lines)
    }

    /** Return a line range from a server log file. Sysadmin only. */
    fun rangeServerLog(caller: PublisherBean, fileName: String?, fromLine: Long, toLine: Long): Pair<Int, ServerLogReader.LogSlice?> {
        log.debug("rangeServerLog: caller={}, fileName={}, from={}, to={}", caller.name, fileName, fromLine, toLine)
        val denied = requireRoot(caller)
        if (denied != null) return denied to null
        // The bounds are 1-based and inclusive. fromLine 10 and toLine 10 asks for one line, while
        // fromLine 10 and toLine 9 throws.
        if (fromLine < 1L) throw BadParameterException("fromLine must be >= 1 (got $fromLine)")
        if (toLine < fromLine) throw BadParameterException("toLine ($toLine) must be >= fromLine ($fromLine)")
        // Parameters are checked before the file is resolved, so bad bounds throw even when the
        // name would give -5.
        val file = ServerLogReader.resolve(fileName) ?: return -5 to null
        return 0 to ServerLogReader.range(file, fromLine, toLine)
    }

    /** Search a server log file for a regex. Sysadmin only. */
    fun grepServerLog(caller: PublisherBean, fileName: String?, pattern: String, ignoreCase: Boolean): Pair<Int, ServerLogReader.LogSlice?> {
        // The pattern itself is left out of the debug log; only the file name and the case flag
        // are logged.
        log.debug("grepServerLog: caller={}, fileName={}, ignoreCase={}", caller.name, fileName, ignoreCase)
        val denied = requireRoot(caller)
        if (denied != null) return denied to null
        // A blank pattern, such as "" or "   ", throws before the file is resolved.
        if (pattern.isBlank()) throw BadParameterException("Search pattern is required")
        val file = ServerLogReader.resolve(fileName) ?: return -5 to null
        // The regex is compiled inside ServerLogReader.grep, so syntax errors show up only there
        // and are caught below.
        return try {
            0 to ServerLogReader.grep(file, pattern, ignoreCase)
        } catch (ex: PatternSyntaxException) {
            log.debug("grepServerLog: bad regex={}", ex.message)
            // An invalid regex is reported through the same BadParameterException type as the
            // other parameter errors, with the parser's message included.
            throw BadParameterException("Invalid regex pattern: ${ex.message}")
        }
    }

    /** Return null for a root administrator, otherwise the permission-denied code. */
    private fun requireRoot(caller: PublisherBean): Int? {
        // This check is used only by the methods that call it directly; the RBServer-delegating
        // methods do not go through it.
        return if (caller.isRootAdmin) null else -6
    }

    /**
     * The logger is the only field and is shared by all instances.
     */
    companion object {
        private val log = LoggerFactory.getLogger(ServerService::class.java)
    }
}
