package com.evvabex.intouch.engine.security

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encryption of stored secrets (AES-GCM under a key derived from the master key) and
 * one-way hashing of publisher passwords (PBKDF2 with a random salt).
 */
object Encryption {
    /**
     * decrypt reads the IV from the first 12 bytes, so this length must match every stored value.
     */
    private const val GCM_IV_LENGTH = 12
    private const val GCM_TAG_BITS = 128
    /**
     * The iteration count and key length are not stored with the hash, so changing them breaks
     * every stored hash.
     */
    private const val HASH_ITERATIONS = 65536
    private const val HASH_PREFIX = "pbkdf2"

    private val random = SecureRandom()

    @Volatile
    private var key: SecretKeySpec = deriveKey("")

    /** Sets the master key; every later encrypt and decrypt uses the key derived from it. */
    fun initMasterKey(masterKey: String) {
        key = deriveKey(masterKey)
    }

    private fun deriveKey(masterKey: String): SecretKeySpec {
        // SHA-256 yields 32 bytes, so the key is AES-256.
        val digest = MessageDigest.getInstance("SHA-256").digest(masterKey.toByteArray(Charsets.UTF_8))
        return SecretKeySpec(digest, "AES")
    }

    /** Returns Base64 of the IV followed by the cipher text. */
    fun encrypt(value: String): String {
        // A fresh random IV on each call. GCM must never reuse an IV under one key.
        val iv = ByteArray(GCM_IV_LENGTH).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, iv))
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // Layout is 12 IV bytes, then the cipher text with the 16-byte tag at its end.
        return Base64.getEncoder().encodeToString(iv + encrypted)
    }

    fun decrypt(value: String): String {
        val bytes = Base64.getDecoder().decode(value)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, bytes, 0, GCM_IV_LENGTH))
        // doFinal checks the tag and throws on a wrong key or altered data.
        return String(cipher.doFinal(bytes, GCM_IV_LENGTH, bytes.size - GCM_IV_LENGTH), Charsets.UTF_8)
    }

    /** One-way hash of a password, "pbkdf2:salt:hash" in Base64. */
    fun hashPassword(password: String): String {
        val salt = ByteArray(16).also { random.nextBytes(it) }
        val enc = Base64.getEncoder()
        return "$HASH_PREFIX:${enc.encodeToString(salt)}:${enc.encodeToString(pbkdf2(password, salt))}"
    }

    /** True when the password hashes to the stored value. */
    fun passwordMatches(password: String, stored: String): Boolean {
        val parts = stored.split(":")
        // A stored value not in the three-part pbkdf2 form never matches.
        if (parts.size != 3 || parts[0] != HASH_PREFIX) return false
        val dec = Base64.getDecoder()
        // Compares in constant time.
        return MessageDigest.isEqual(pbkdf2(password, dec.decode(parts[1])), dec.decode(parts[2]))
    }

    private fun pbkdf2(password: String, salt: ByteArray): ByteArray {
        val spec = PBEKeySpec(password.toCharArray(), salt, HASH_ITERATIONS, 256)
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    }
}
