/*
 * Checks callers and drives DMPublisherManager for account operations, returning integer codes
 * from the scheme in the class comment. Login walks a fixed order: name lookup, password, active
 * flag and the server's logins switch. After those checks RBAC rights are loaded onto the
 * publisher, and then SessionManager creates the session. API keys are stored through
 * DMPublisherManager and also held by ApiKeyAuthFilter, so replacing or revoking one drops the old
 * key from the filter when a filter instance exists.
 */
package com.evvabex.intouch.rest.services.access

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.LoginDTO
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.intouch.engine.core.ServerControl
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.rbac.services.access.RBAC
import com.evvabex.intouch.http.ApiKeyAuthFilter
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.utility.toSessionDTO
import jakarta.inject.Singleton
import java.security.SecureRandom
import java.util.Base64
import org.slf4j.LoggerFactory

/**
 * Login, logout, passwords, ownership and API keys of publishers. Result codes: 0 success,
 * -3 wrong password, -5 publisher not found, -6 not authorized, -11 logins disabled,
 * -27 unacceptable password, -48 account not active.
 */
@Singleton
class AccessService {

    /**
     * One shared SecureRandom supplies the 32 bytes of each new API key.
     */
    private val random = SecureRandom()

    /**
     * The order decides which code a caller sees. An inactive account with a wrong password gets
     * -3, not -48, and a failed lookup passes DMPublisherManager's own code through unchanged.
     */
    fun login(dto: LoginDTO): Pair<Int, SessionDTO?> {
        log.debug("login: publisher={}", dto.publisher)
        val (rc, publisher) = DMPublisherManager.getByName(dto.publisher)
        if (rc != 0 || publisher == null) return rc to null
        if (!DMPublisherManager.passwordMatches(publisher.id, dto.password)) {
            log.info("Failed login for publisher {}: wrong password", dto.publisher)
            return -3 to null
        }
        if (!publisher.active) return -48 to null
        // Root admins may still log in while logins are disabled.
        if (!ServerControl.getServer().loginsEnabled && !publisher.isRootAdmin) return -11 to null
        // Rights are set on the publisher bean before the session is built from it.
        RBAC.setPublisherRights(publisher)
        val session = SessionManager.addSession(publisher)
        log.info("Publisher {} logged in, session id {}", publisher.name, session.id)
        return 0 to session.toSessionDTO()
    }

    fun logout(sessionId: Int) {
        SessionManager.removeSession(sessionId)
    }

    /**
     * A publisher may change its own password and a root admin may change anyone's. The check
     * order gives -6 before -5, so a non-admin naming another id gets -6 even if that id does not
     * exist. Only blank passwords are refused here.
     */
    fun changePassword(caller: PublisherBean, publisherId: Int, newPassword: String): Int {
        if (!caller.isRootAdmin && caller.id != publisherId) return -6
        if (!DMPublisherManager.exists(publisherId)) return -5
        if (newPassword.isBlank()) return -27
        return DMPublisherManager.setPassword(publisherId, newPassword)
    }

    fun confirmPassword(caller: PublisherBean, publisherId: Int, testPassword: String): Int {
        if (!caller.isRootAdmin && caller.id != publisherId) return -6
        if (!DMPublisherManager.exists(publisherId)) return -5
        return if (DMPublisherManager.passwordMatches(publisherId, testPassword)) 0 else -3
    }

    fun changeOwnership(caller: PublisherBean, fromPublisherId: Int, toPublisherId: Int): Int {
        if (!caller.isRootAdmin && !caller.isLibraryAdmin) return -6
        if (!DMPublisherManager.exists(fromPublisherId) || !DMPublisherManager.exists(toPublisherId)) return -5
        return DMPublisherManager.changeOwnership(fromPublisherId, toPublisherId)
    }

    /**
     * Library admins and the publisher itself may also count; on any failure the count returned is
     * 0.
     */
    fun countOwnerships(caller: PublisherBean, publisherId: Int): Pair<Int, Int> {
        if (!caller.isRootAdmin && !caller.isLibraryAdmin && caller.id != publisherId) return -6 to 0
        if (!DMPublisherManager.exists(publisherId)) return -5 to 0
        return DMPublisherManager.countOwnerships(publisherId)
    }

    fun generateApiKey(publisherId: Int): Pair<Int, String?> {
        if (!DMPublisherManager.exists(publisherId)) return -5 to null
        // A new key replaces the publisher's earlier one, which stops working.
        DMPublisherManager.getApiKey(publisherId)?.let { ApiKeyAuthFilter.instance?.invalidateApiKey(it) }
        // 32 random bytes encode to a 43-character URL-safe string, because the padding is
        // dropped.
        val bytes = ByteArray(32).also { random.nextBytes(it) }
        val apiKey = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        val rc = DMPublisherManager.setApiKey(publisherId, apiKey)
        return if (rc == 0) 0 to apiKey else rc to null
    }

    fun revokeApiKey(publisherId: Int): Int {
        if (!DMPublisherManager.exists(publisherId)) return -5
        val apiKey = DMPublisherManager.getApiKey(publisherId)
        val rc = DMPublisherManager.setApiKey(publisherId, null)
        // The filter forgets the old key only after the database change succeeded and only if a
        // key existed.
        if (rc == 0 && apiKey != null) {
            ApiKeyAuthFilter.instance?.invalidateApiKey(apiKey)
        }
        return rc
    }

    companion object {
        private val log = LoggerFactory.getLogger(AccessService::class.java)
    }
}
