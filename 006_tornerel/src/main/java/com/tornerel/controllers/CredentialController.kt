/*
 * Exposes REST endpoints under /api/credential that create, read, update and delete vault
 * credentials through CredentialRepository. Passwords and notes are encrypted with Encryption
 * before they are saved and decrypted on the way out. Every endpoint except password generation
 * first checks Encryption.isUnlocked and answers 401 while the vault is locked. Empty passwords or
 * notes are stored as empty strings rather than ciphertext, and every path that decrypts skips
 * them. Single-credential reads go through decryptCredential, while listing masks secrets without
 * decrypting anything.
 */
package com.tornerel.controllers

import com.tornerel.models.Credential
import com.tornerel.models.DTICredential
import com.tornerel.models.DecryptedCredential
import com.tornerel.repository.CredentialRepository
import com.tornerel.security.Encryption
import io.micronaut.http.HttpResponse
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Put
import io.micronaut.http.annotation.QueryValue
import org.slf4j.LoggerFactory

@Controller("/api/credential")
class CredentialController(private val credentialRepo: CredentialRepository) {

    private val log = LoggerFactory.getLogger(CredentialController::class.java)

    /**
     * List all credentials WITHOUT decrypting passwords.
     * Returns metadata only.
     */
    @Get("/list")
    fun listCredentials(): HttpResponse<*> {
        // This is the same lock gate used by every endpoint below except generatePassword; a
        // locked vault yields 401 with a plain text body.
        if (!Encryption.isUnlocked()) {
            return HttpResponse.unauthorized<String>().body("Vault is locked")
        }
        val creds = credentialRepo.allCredentials()
        // Builds DecryptedCredential objects without calling Encryption, so no secret is returned
        // in plaintext here: the password becomes a fixed mask and the notes become empty,
        // whatever is stored.
        val masked = creds.map { c ->
            val d = DecryptedCredential()
            d.id = c.id
            d.categoryId = c.categoryId
            d.categoryName = c.categoryName
            d.title = c.title
            d.username = c.username
            d.password = "********"
            d.url = c.url
            d.notes = ""
            d.createdAt = c.createdAt
            d.updatedAt = c.updatedAt
            d
        }
        return HttpResponse.ok(masked)
    }

    /**
     * Get a single credential with password and notes decrypted.
     */
    @Get("/{id}")
    fun getCredential(id: Int): HttpResponse<*> {
        if (!Encryption.isUnlocked()) {
            return HttpResponse.unauthorized<String>().body("Vault is locked")
        }
        // A missing id gives 404 before any decryption is attempted.
        val credential = credentialRepo.credential(id)
        if (credential == null) {
            return HttpResponse.notFound<String>("No credential with id $id")
        }
        return HttpResponse.ok(decryptCredential(credential!!))
    }

    /**
     * Get ONLY the decrypted password for a credential.
     */
    @Get("/{id}/password")
    fun getPassword(id: Int): HttpResponse<*> {
        if (!Encryption.isUnlocked()) {
            return HttpResponse.unauthorized<String>().body("Vault is locked")
        }
        val credential = credentialRepo.credential(id)
        if (credential == null) {
            return HttpResponse.notFound<String>("No credential with id $id")
        }
        // Unlike decryptCredential, a decryption failure here is logged and turned into a 500
        // instead of a placeholder. An empty stored password is returned as an empty string
        // without touching Encryption.
        val password = try {
            if (credential!!.password.isNotEmpty()) {
                Encryption.decrypt(credential!!.password)
            } else {
                ""
            }
        } catch (e: Exception) {
            log.error("Failed to decrypt password for credential ${credential!!.id}: ${e.message}")
            return HttpResponse.serverError<String>("Failed to decrypt password")
        }

        // The response body is a map whose single key is password.
        return HttpResponse.ok(mapOf("password" to password))
    }

    /**
     * Create a new credential.
     * Password and notes are encrypted before storing.
     */
    @Post("/")
    fun createCredential(@Body dti: DTICredential): HttpResponse<*> {
        if (!Encryption.isUnlocked()) {
            return HttpResponse.unauthorized<String>().body("Vault is locked")
        }
        // The id, categoryName and timestamps are not set on this new object; only the fields
        // taken from the request are filled.
        val cred = Credential()
        cred.categoryId = dti.categoryId
        cred.title = dti.title
        cred.username = dti.username
        // Empty input is stored as an empty string, not as an encrypted empty value, and the read
        // paths rely on that to skip decryption.
        cred.password = if (dti.password.isNotEmpty()) {
            Encryption.encrypt(dti.password)
        } else {
            ""
        }
        cred.url = dti.url
        cred.notes = if (dti.notes.isNotEmpty()) {
            Encryption.encrypt(dti.notes)
        } else {
            ""
        }

        credentialRepo.addCredential(cred)
        return HttpResponse.ok("Credential created")
    }

    /**
     * Update an existing credential.
     * If password/notes are empty, they keep their old encrypted values.
     */
    @Put("/")
    fun updateCredential(@Body dti: DTICredential): HttpResponse<*> {
        if (!Encryption.isUnlocked()) {
            return HttpResponse.unauthorized<String>().body("Vault is locked")
        }
        // The stored row is loaded to return 404 for unknown ids and to supply fallback values for
        // password and notes.
        val existing = credentialRepo.credential(dti.id)
        if (existing == null) {
            return HttpResponse.notFound<String>("No credential with id ${dti.id}")
        }

        val cred = Credential()
        cred.id = dti.id
        cred.categoryId = dti.categoryId
        cred.title = dti.title
        cred.username = dti.username
        // Because an empty field falls back to the stored ciphertext, an update cannot clear the
        // password or notes. Title, username, url and category are overwritten from the request as
        // given.
        cred.password = if (dti.password.isNotEmpty()) {
            Encryption.encrypt(dti.password)
        } else {
            existing!!.password // keep old encrypted value
        }
        cred.url = dti.url
        cred.notes = if (dti.notes.isNotEmpty()) {
            Encryption.encrypt(dti.notes)
        } else {
            existing!!.notes
        }

        credentialRepo.updateCredential(cred)
        return HttpResponse.ok("Credential updated")
    }

    /**
     * Delete a single credential by ID.
     */
    @Delete("/{id}")
    fun deleteCredential(id: Int): HttpResponse<*> {
        if (!Encryption.isUnlocked()) {
            return HttpResponse.unauthorized<String>().body("Vault is locked")
        }
        // The repository's returned count decides the status: any value above zero gives 200, and
        // anything else gives 404.
        val deleted = credentialRepo.deleteCredential(id)
        return if (deleted > 0) {
            HttpResponse.ok("Credential deleted")
        } else {
            HttpResponse.notFound<String>("No credential with id $id")
        }
    }

    /**
     * Delete multiple credentials by IDs (comma-separated).
     */
    @Delete("/bulk")
    fun deleteCredentials(@QueryValue ids: String): HttpResponse<*> {
        if (!Encryption.isUnlocked()) {
            return HttpResponse.unauthorized<String>().body("Vault is locked")
        }
        return try {
            // All ids are parsed before any delete runs. Input "1, 2,3" deletes 1, 2 and 3, while
            // "1,x" or an empty string throws NumberFormatException and returns 400 with nothing
            // deleted.
            val idList = ids.split(',').map { it.trim().toInt() }
            // An exception from the repository partway through also returns 400, but ids deleted
            // before it stay deleted.
            idList.forEach { credentialRepo.deleteCredential(it) }
            HttpResponse.ok("Deleted")
        } catch (e: Exception) {
            HttpResponse.badRequest<String>("Error deleting credentials: ${e.message}")
        }
    }

    /**
     * Generate a random password.
     */
    @Get("/generate-password")
    fun generatePassword(
            @QueryValue(defaultValue = "20") length: Int,
            @QueryValue(defaultValue = "true") symbols: Boolean
    ): HttpResponse<Map<String, String>> {
        // There is no lock check here, since nothing stored is read. With no query values, the
        // call passes length 20 and symbols true.
        val password = Encryption.generatePassword(length, symbols)
        return HttpResponse.ok(mapOf("password" to password))
    }

    /**
     * Re-encrypt all credentials with the key currently loaded in Encryption.
     */
    @Post("/re-encrypt")
    fun reEncrypt(@Body body: ReEncryptRequest): HttpResponse<*> {
        if (!Encryption.isUnlocked()) {
            return HttpResponse.unauthorized<String>().body("Vault is locked")
        }
        val creds = credentialRepo.allCredentials()
        var reEncrypted = 0
        // Each credential is decrypted and re-encrypted with whatever key Encryption currently
        // holds, then written back. A failure on one credential is logged and skipped, so the rest
        // still proceed.
        for (cred in creds) {
            try {
                val decryptedPassword =
                        if (cred.password.isNotEmpty()) Encryption.decrypt(cred.password) else ""
                val decryptedNotes =
                        if (cred.notes.isNotEmpty()) Encryption.decrypt(cred.notes) else ""
                val updated = Credential()
                updated.id = cred.id
                updated.categoryId = cred.categoryId
                updated.title = cred.title
                updated.username = cred.username
                // Empty plaintext stays an empty string, which keeps the rule that empty means not
                // encrypted.
                updated.password =
                        if (decryptedPassword.isNotEmpty())
                                Encryption.encrypt(decryptedPassword)
                        else ""
                updated.url = cred.url
                updated.notes =
                        if (decryptedNotes.isNotEmpty())
                                Encryption.encrypt(decryptedNotes)
                        else ""
                credentialRepo.updateCredential(updated)
                reEncrypted++
            } catch (e: Exception) {
                log.error("Failed to re-encrypt credential ${cred.id}: ${e.message}")
            }
        }
        // The count covers only successes; for example, 5 stored credentials with one failing
        // decryption returns reEncrypted 4.
        return HttpResponse.ok(mapOf("reEncrypted" to reEncrypted))
    }

    /**
     * Convert a DB credential to a decrypted version for the UI. If decryption fails for any field,
     * we return a placeholder instead of crashing.
     */
    private fun decryptCredential(cred: Credential): DecryptedCredential {
        val d = DecryptedCredential()
        d.id = cred.id
        d.categoryId = cred.categoryId
        d.categoryName = cred.categoryName
        d.title = cred.title
        d.username = cred.username
        d.url = cred.url
        d.createdAt = cred.createdAt
        d.updatedAt = cred.updatedAt
        // Password and notes are decrypted in separate try blocks, so a bad password still lets
        // the notes decrypt, and the reverse. Each failure becomes the visible marker text in that
        // field.
        d.password =
                try {
                    if (cred.password.isNotEmpty()) Encryption.decrypt(cred.password) else ""
                } catch (e: Exception) {
                    "[decrypt error]"
                }
        d.notes =
                try {
                    if (cred.notes.isNotEmpty()) Encryption.decrypt(cred.notes) else ""
                } catch (e: Exception) {
                    "[decrypt error]"
                }
        return d
    }
}
