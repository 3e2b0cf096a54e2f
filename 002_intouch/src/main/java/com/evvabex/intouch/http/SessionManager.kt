package com.evvabex.intouch.http

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.utility.Time
import java.security.SecureRandom
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * - Session manager
 */
object SessionManager {
    /** Static logger object */
    val log: Logger = LoggerFactory.getLogger(SessionManager::class.java)
    
    /** Concurrent hashmap for sessions */
    private val sessions: ConcurrentHashMap<Int, Session> = ConcurrentHashMap()
    
    /** Maximum number of concurrent sessions */
    private const val MAX_SESSIONS = 10000
    
    /** Session warning thresholds */
    private const val SESSION_WARNING_THRESHOLD = 8000
    
    /**-------------------------------------------------------------------------
      - Default inactive timeout in milliseconds (3 hours)*/
    var timeoutMs: Int = 10800000
        set(value) {
            // Converts minutes to milliseconds and keeps timeoutMinutes in step, so assigning 180
            // stores 10800000 here and 180 in timeoutMinutes.
            field = Time.minutes2ms(value).toInt()
            timeoutMinutes = value
        }
    
    /**
     * timeoutSessions compares elapsed minutes against this value on the purge timer thread, so
     * writes from init must be visible there.
     */
    @Volatile
    var timeoutMinutes: Int = 0

    
    /**-------------------------------------------------------------------------
      - Timeout administrator accounts, true or false*/
    @Volatile
    var timeoutAdmins: Boolean = false
    
    /**-------------------------------------------------------------------------
      - Secure random generator for session IDs and magic numbers*/
    private val secureRandom = SecureRandom()
    
    /**-------------------------------------------------------------------------
      - Timers*/
    private val timers: MutableList<Timer> = Collections.synchronizedList(ArrayList<Timer>())
    
    /**-------------------------------------------------------------------------
      - Timer*/
    var timer: Timer? = null
    
    /**-------------------------------------------------------------------------
      - Initializer*/
    init {
        // Disable timeouts for Personal and Team editions regardless of configuration
        val timeoutsDisabledByEdition = ServerLicense.isPersonal() || ServerLicense.isTeam()
        
        // When the edition check wins, the purge timer is never scheduled and inactivityLimit is
        // ignored.
        if (timeoutsDisabledByEdition) {
            // Disable timeouts for these editions
            this.timeoutMinutes = 0
            this.timeoutAdmins = false
        } else if (ServerBean.inactivityLimit > 0) {
            // Timeouts governed by server bean config
            val timer = Timer()
            this.timeoutMinutes = ServerBean.inactivityLimit
            this.timeoutAdmins = ServerBean.timeoutAdmins
            timers.add(timer)
            
            // Minutes to milliseconds, e.g. a limit of 30 gives 1800000; the same value is both
            // the first delay and the repeat period.
            val msDelay = (ServerBean.inactivityLimit * 60 * 1000).toLong()
            timer.schedule(PurgeSessionCache(), msDelay, msDelay)
            
            log.info("User inactivity timeout set to ${ServerBean.inactivityLimit} minute(s).")
            log.info("Admin users${if (ServerBean.timeoutAdmins) " will " else " will not "}be timed-out.")
        } else {
            log.info("User inactivity timeout set to 0. User sessions will not be timed-out.")
        }
    }
    
    /**-------------------------------------------------------------------------
      - Add a new session
      - @param publisherBean is the publisher bean
      - @return Session object
    */
    fun addSession(publisherBean: PublisherBean): Session {
        // Check if we've hit the maximum session limit
        val currentSize = sessions.size
        // At the cap the store is purged of idle sessions, yet the new session is still added, so
        // the count can exceed MAX_SESSIONS when no session is old enough to purge.
        if (currentSize >= MAX_SESSIONS) {
            log.error("Maximum session limit ($MAX_SESSIONS) reached - forcing session cleanup")
            timeoutSessions()
        } else if (currentSize >= SESSION_WARNING_THRESHOLD) {
            log.warn("Session count (${currentSize}) approaching maximum limit ($MAX_SESSIONS)")
        }
        
        val session = Session()
        var id: Int
        do {
            // nextInt(Int.MAX_VALUE) returns 0 to Int.MAX_VALUE - 1, so adding 1 keeps IDs in
            // 1..Int.MAX_VALUE and never zero or negative.
            id = secureRandom.nextInt(Int.MAX_VALUE) + 1
        } while (sessions.containsKey(id))
        
        session.id = id
        // Masking the sign bit keeps the magic number non-negative, so the "ID-MagicNumber" token
        // never holds a second minus sign.
        session.magicNumber = secureRandom.nextLong() and Long.MAX_VALUE
        session.publisherBean = publisherBean
        
        // The ID is checked and then inserted in two steps, so two concurrent calls could both
        // pick the same unused ID and the later put replaces the earlier session.
        sessions[id] = session
        return session
    }
    
    /**-------------------------------------------------------------------------
      - Remove a session
      - @param id is the session ID
      - @return true if session removed, false otherwise
    */
    fun removeSession(id: Int): Boolean {
        return sessions.remove(id) != null
    }
    
    /**-------------------------------------------------------------------------
      - Get session by ID
      - @param id is the session ID
      - @return Session object or null
    */
    fun getSession(id: Int): Session? {
        return sessions[id]
    }
    
    /** The open sessions. */
    fun getSessions(): List<Session> = sessions.values.toList()

    /**-------------------------------------------------------------------------
      - Get session by session token (ID-MagicNumber combination)
      - @param sessionToken is the token in format "ID-MagicNumber"
      - @return Session object or null
    */
    fun getSession(sessionToken: String): Session? {
        // limit = 2 splits only at the first dash, so a negative number after it stays in the
        // second part and fails the magic-number match.
        val parts = sessionToken.split("-", limit = 2)
        if (parts.size != 2) return null

        val id = parts[0].toIntOrNull() ?: return null
        val magicNumber = parts[1].toLongOrNull() ?: return null

        // A session is returned only when both the ID and the magic number match; a known ID alone
        // is not enough.
        val sess = sessions[id] ?: return null
        // Use == for Long comparison, not ===
        return if (sess.magicNumber == magicNumber) sess else null
    }
    
    /**-------------------------------------------------------------------------
      - Purge and timeout sessions
    */
    fun timeoutSessions() {
        // Never timeout sessions in Personal edition
        if (ServerLicense.isPersonal()) {
            // Personal edition never expires sessions, even when the cap in addSession forces a
            // purge.
            return
        }
        
        val now = DateTime()
        val nowSec = now.millis / 1000
        var sesSec: Long = 0
        val sessionsToKill = mutableListOf<Session>()
        
        for (entry in sessions.entries) {

            sesSec = entry.value.lastActivity.millis / 1000

            // Whole seconds, then whole minutes truncated down: 119 seconds idle counts as 1
            // minute.
            val elapsedSeconds = nowSec - sesSec
            val elapsedMinutes = elapsedSeconds / 60

            // With timeoutMinutes at 0 timeouts are disabled, so no session qualifies.
            if (timeoutMinutes > 0 && elapsedMinutes >= timeoutMinutes) {
                //if we aren't a admin
                val publisherBean = entry.value.publisherBean
                // Root admins are kept unless timeoutAdmins is set; every other publisher is
                // removed once idle long enough.
                if (!publisherBean.isRootAdmin) {
                    sessionsToKill.add(entry.value)
                } else {
                    //admin time out flag
                    if (timeoutAdmins) {
                        sessionsToKill.add(entry.value)
                    }
                }
            }
        }

        // Remove timed-out sessions
        for (kill in sessionsToKill) {
            // Removal happens after the scan, so the loop above never changes the map it walks.
            removeSession(kill.id)
            log.info("User ${kill.publisherBean.name} session id ${kill.id} has timed-out")
        }
    }
    
    /**-------------------------------------------------------------------------
      - Touch (update) last activity on a session
      - @param id is the session ID
    */
    fun touchSession(id: Int) {
        val s = getSession(id)
        if (s != null) {
            s.touch()
        }
    }
    
    /**-------------------------------------------------------------------------
      - Get all sessions for a specific user
      - @param user is the username
      - @return list of sessions for the user
    */
    fun getUserSessions(user: String): List<Session> {
        return sessions.values.filter { it.publisherBean.name == user }
    }
    
    /**-------------------------------------------------------------------------
      - Get all sessions
      - @return collection of all sessions
    */
    fun getAllSessions(): Collection<Session> {
        // This is the live view of the map, not a copy; it changes as sessions are added and
        // removed.
        return sessions.values
    }
    
    /**-------------------------------------------------------------------------
      - Session purge timer task
    */
    private class PurgeSessionCache : TimerTask() {
        override fun run() {
            // Runs on the Timer thread, not on a request thread.
            SessionManager.timeoutSessions()
        }
    }
    
}
