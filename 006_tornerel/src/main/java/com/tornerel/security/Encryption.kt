package com.tornerel.security

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Holds the vault key while the vault is unlocked. The key is derived from the master password
 * (PBKDF2) and encrypts with AES-GCM; a stored value is Base64 of IV followed by cipher text.
 * After a change of master password the previous key is kept for decrypting until the
 * credentials are re-encrypted.
 */
object Encryption {
    /**
     * Changing the count changes every derived key, so stored check values and secrets would no
     * longer match.
     */
    private const val ITERATIONS = 65536
    /**
     * 12-byte GCM IV, stored as the first 12 bytes of each value.
     */
    private const val IV_LENGTH = 12
    /**
     * I, O, l, 0 and 1 are absent: 57 letters and digits, 80 characters with the symbols.
     */
    private const val LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789"
    private const val SYMBOLS = "!@#$%^&*()-_=+[]{};:,.?"

    private val random = SecureRandom()
    private val b64 = Base64.getEncoder()
    private val unb64 = Base64.getDecoder()

    @Volatile private var key: SecretKeySpec? = null
    @Volatile private var previousKey: SecretKeySpec? = null

    fun isUnlocked(): Boolean = key != null

    fun newSalt(): String = b64.encodeToString(ByteArray(16).also { random.nextBytes(it) })

    /**
     * Loads the key of this password when it matches the stored check value; false otherwise.
     */
    fun unlock(password: String, salt: String, check: String): Boolean {
        val bytes = deriveKey(password, salt)
        // Constant-time comparison of SHA-256 of the derived key with the stored check.
        if (!MessageDigest.isEqual(checkOf(bytes), unb64.decode(check))) return false
        key = SecretKeySpec(bytes, "AES")
        // Unlocking drops the previous key, so re-encryption must happen before the next lock and
        // unlock.
        previousKey = null
        return true
    }

    /**
     * Makes the key of a new master password current, keeps the current one for decrypting,
     * and returns the check value to store for it.
     */
    fun setKey(password: String, salt: String): String {
        val bytes = deriveKey(password, salt)
        // On first setup key is still null, so no previous key is kept.
        previousKey = key
        key = SecretKeySpec(bytes, "AES")
        return b64.encodeToString(checkOf(bytes))
    }

    fun lock() {
        key = null
        previousKey = null
    }

    fun encrypt(plain: String): String {
        val iv = ByteArray(IV_LENGTH).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key ?: throw IllegalStateException("Vault is locked"), GCMParameterSpec(128, iv))
        // Example: "pw1" gives 12 IV + 3 text + 16 tag = 31 bytes, 44 Base64 characters.
        return b64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }

    fun decrypt(encrypted: String): String {
        val current = key ?: throw IllegalStateException("Vault is locked")
        val data = unb64.decode(encrypted)
        return try {
            decrypt(data, current)
        } catch (e: AEADBadTagException) {
            decrypt(data, previousKey ?: throw e)
        }
    }

    fun generatePassword(length: Int, symbols: Boolean): String {
        val chars = if (symbols) LETTERS + SYMBOLS else LETTERS
        // A length of 0 or less gives an empty string.
        return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    private fun decrypt(data: ByteArray, k: SecretKeySpec): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, k, GCMParameterSpec(128, data, 0, IV_LENGTH))
        return String(cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH), Charsets.UTF_8)
    }

    private fun deriveKey(password: String, salt: String): ByteArray {
        // A 256-bit key, so AES-256.
        val spec = PBEKeySpec(password.toCharArray(), unb64.decode(salt), ITERATIONS, 256)
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    }

    /** A one-way value of the key, stored to recognise the master password. */
    private fun checkOf(keyBytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(keyBytes)
}
