/*
 * Serves the vault's auth endpoints: first setup, unlock, lock, master password change, login,
 * logout and status queries. Each call that needs the password checks it through Encryption.unlock
 * against the stored salt and check value, and storing a new password writes a fresh salt and its
 * check value. Sessions and the vault state are separate: SessionManager maps the kv_session
 * cookie to a login, while the key lives in the single Encryption object, so one logout locks the
 * vault for every session.
 */
package com.tornerel.controllers

import com.tornerel.repository.VaultConfigRepository
import com.tornerel.security.Encryption
import com.tornerel.security.SessionManager
import io.micronaut.http.HttpResponse
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.CookieValue
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Post
import io.micronaut.http.cookie.Cookie

/**
 * Master password and web sessions. The master password's salt and check value live in
 * VAULT_CONFIG; the key itself is only held by Encryption while the vault is unlocked.
 */
@Controller("/api/auth")
class AuthController(private val configRepo: VaultConfigRepository, private val sessionManager: SessionManager) {

    @Get("/session-status")
    fun sessionStatus(@CookieValue("kv_session") sessionToken: String?): HttpResponse<Map<String, Any>> {
        // A missing or unknown cookie gives null, reported as loggedIn false with an empty login.
        val login = sessionManager.login(sessionToken)
        return HttpResponse.ok(mapOf(
                "loggedIn" to (login != null),
                "login" to (login ?: ""),
                "initialized" to isInitialized(),
                "unlocked" to Encryption.isUnlocked()))
    }

    /**
     * Logs in with the master password: unlocks the vault and starts a session for the login name.
     */
    @Post("/login")
    fun login(@Body body: LoginRequest): HttpResponse<*> {
        // Setup has to come first; without a stored check value the !! in unlockWith would throw.
        if (!isInitialized()) {
            return HttpResponse.badRequest(mapOf("error" to "Vault is not set up"))
        }
        // A wrong password leaves the vault as it was and starts no session.
        if (!unlockWith(body.password)) {
            return HttpResponse.unauthorized<String>().body("Invalid login")
        }
        // The cookie is HttpOnly with path / so every API path receives it.
        val token = sessionManager.create(body.login)
        return HttpResponse.ok(mapOf("login" to body.login))
                .cookie(Cookie.of(SESSION_COOKIE, token).path("/").httpOnly(true))
    }

    /**
     * Ends the session and locks the vault.
     */
    @Post("/logout")
    fun logout(@CookieValue("kv_session") sessionToken: String?): HttpResponse<Map<String, String>> {
        // Both remove and lock accept a missing cookie, so logout always succeeds.
        sessionManager.remove(sessionToken)
        Encryption.lock()
        // An empty kv_session cookie with max age 0 tells the browser to delete it.
        return HttpResponse.ok(mapOf("status" to "logged out"))
                .cookie(Cookie.of(SESSION_COOKIE, "").path("/").maxAge(0))
    }

    @Get("/status")
    fun status(): HttpResponse<Map<String, Any>> {
        // Like session-status but with no session or login information.
        return HttpResponse.ok(mapOf("initialized" to isInitialized(), "unlocked" to Encryption.isUnlocked()))
    }

    /**
     * First run: sets the master password and leaves the vault unlocked.
     */
    @Post("/setup")
    fun setup(@Body body: MasterPasswordRequest): HttpResponse<Map<String, String>> {
        // A second setup is refused, so the stored salt and check value cannot be replaced without
        // the current password.
        if (isInitialized()) {
            return HttpResponse.badRequest(mapOf("error" to "Vault is already set up"))
        }
        // Only an empty password is refused; any other length is accepted.
        if (body.password.isEmpty()) {
            return HttpResponse.badRequest(mapOf("error" to "Master password is empty"))
        }
        // storeKey derives and loads the key, so the vault is unlocked as soon as setup returns.
        storeKey(body.password)
        return HttpResponse.ok(mapOf("status" to "unlocked"))
    }

    @Post("/unlock")
    fun unlock(@Body body: MasterPasswordRequest): HttpResponse<Map<String, String>> {
        // Same guard as login, since unlockWith needs the stored values.
        if (!isInitialized()) {
            return HttpResponse.badRequest(mapOf("error" to "Vault is not set up"))
        }
        if (!unlockWith(body.password)) {
            return HttpResponse.unauthorized<Map<String, String>>().body(mapOf("error" to "Wrong master password"))
        }
        return HttpResponse.ok(mapOf("status" to "unlocked"))
    }

    @Post("/lock")
    fun lock(): HttpResponse<Map<String, String>> {
        Encryption.lock()
        return HttpResponse.ok(mapOf("status" to "locked"))
    }

    /**
     * Checks the current master password and makes the new one's key current; the old key stays
     * loaded so that /api/credential/re-encrypt can move the stored secrets to the new key.
     */
    @Post("/change-password")
    fun changePassword(@Body body: ChangePasswordRequest): HttpResponse<Map<String, String>> {
        // The new password is checked before the current one, so an empty new password is refused
        // even when the current one is wrong.
        if (!isInitialized()) {
            return HttpResponse.badRequest(mapOf("error" to "Vault is not set up"))
        }
        if (body.newPassword.isEmpty()) {
            return HttpResponse.badRequest(mapOf("error" to "New master password is empty"))
        }
        // Unlocking with the current password also clears any previous key, so setKey next keeps
        // exactly the current key for decrypting old values.
        if (!unlockWith(body.currentPassword)) {
            return HttpResponse.unauthorized<Map<String, String>>().body(mapOf("error" to "Wrong master password"))
        }
        // Stored secrets stay under the old key until re-encrypted; a later lock or unlock drops
        // that old key.
        storeKey(body.newPassword)
        return HttpResponse.ok(mapOf("status" to "changed"))
    }

    /**
     * The vault counts as set up once a check value is stored.
     */
    private fun isInitialized() = configRepo.getValue(CHECK_KEY) != null

    /**
     * Callers check isInitialized first, because the !! throw when either stored value is missing.
     */
    private fun unlockWith(password: String): Boolean =
            Encryption.unlock(password, configRepo.getValue(SALT_KEY)!!, configRepo.getValue(CHECK_KEY)!!)

    /**
     * A fresh salt each time means even the same password yields a new key and check value after a
     * change.
     */
    private fun storeKey(password: String) {
        val salt = Encryption.newSalt()
        val check = Encryption.setKey(password, salt)
        configRepo.setValue(SALT_KEY, salt)
        configRepo.setValue(CHECK_KEY, check)
    }

    companion object {
        const val SESSION_COOKIE = "kv_session"
        private const val SALT_KEY = "masterSalt"
        private const val CHECK_KEY = "masterCheck"
    }
}
