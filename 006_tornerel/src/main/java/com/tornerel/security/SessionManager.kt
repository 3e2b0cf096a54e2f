package com.tornerel.security

import jakarta.inject.Singleton
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * Web sessions behind the kv_session cookie: a random token per login, held in memory.
 */
@Singleton
class SessionManager {
    private val random = SecureRandom()
    /**
     * Held in memory only: a restart drops every session, and a session ends only through remove.
     */
    private val sessions = ConcurrentHashMap<String, String>()

    /** Starts a session for this login and returns its token. */
    fun create(login: String): String {
        // 32 random bytes give 43 URL-safe characters without padding.
        val token = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also { random.nextBytes(it) })
        sessions[token] = login
        return token
    }

    /** The login of a live session, or null. */
    fun login(token: String?): String? = token?.let { sessions[it] }

    fun remove(token: String?) {
        token?.let { sessions.remove(it) }
    }
}
