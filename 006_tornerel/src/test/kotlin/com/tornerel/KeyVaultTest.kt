/*
 * Drives the vault's HTTP API end to end through Micronaut's HTTP client, checking status codes
 * and JSON bodies of the auth, credential and category endpoints. The four tests share one server
 * and one database, so each builds on what the previous one left: the first creates the master
 * password "first" and ends unlocked, the middle two rely on that, and the last changes it to
 * "second". The helpers turn a request into a status code, a JSON object or a list of objects, and
 * addCredential creates a record and finds its id by title.
 */
package com.tornerel

import io.micronaut.core.type.Argument
import io.micronaut.http.HttpRequest
import io.micronaut.http.client.HttpClient
import io.micronaut.http.client.annotation.Client
import io.micronaut.http.client.exceptions.HttpClientResponseException
import io.micronaut.http.cookie.Cookie
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import jakarta.inject.Inject
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.TestMethodOrder

/** Runs against the vault on a fresh Derby database in a temp directory; the methods run in order. */
@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
class KeyVaultTest {
    init {
        // This runs once per test instance, and with PER_CLASS there is one instance, so all four
        // tests use the same directory.
        System.setProperty("derby.system.home", Files.createTempDirectory("keyvault-test").toString())
    }

    @Inject
    @field:Client("/")
    lateinit var http: HttpClient

    /**
     * The blocking client throws HttpClientResponseException for error statuses, so catching it
     * lets tests compare 401, 404 or 400 as easily as 200.
     */
    private fun code(req: HttpRequest<*>): Int = try {
        http.toBlocking().exchange(req, String::class.java).status.code
    } catch (e: HttpClientResponseException) {
        e.status.code
    }

    private fun map(req: HttpRequest<*>): Map<*, *> = http.toBlocking().retrieve(req, Map::class.java)

    /**
     * Argument.listOf(Map) makes the client decode the JSON array into maps, and the cast only
     * narrows the element type for callers.
     */
    private fun list(uri: String): List<Map<*, *>> =
            http.toBlocking().retrieve(HttpRequest.GET<Any>(uri), Argument.listOf(Map::class.java)).map { it as Map<*, *> }

    /**
     * The POST's status is not checked here, and the id is looked up by title afterwards, so a
     * title must be unique among live records or first returns the earlier match.
     */
    private fun addCredential(categoryId: Int, title: String, password: String, notes: String): Int {
        code(HttpRequest.POST("/api/credential/", mapOf("categoryId" to categoryId, "title" to title, "username" to "u",
                "password" to password, "url" to "", "notes" to notes)))
        return list("/api/credential/list").first { it["title"] == title }["id"] as Int
    }

    @Test
    @Order(1)
    fun setupUnlockLockAndSessions() {
        assertTrue(code(HttpRequest.GET<Any>("/")) == 200 && http.toBlocking().retrieve("/").contains("/api/auth/login"))
        // Before setup the vault is neither initialized nor unlocked, and setup does both at once,
        // as the next status check shows.
        assertEquals(mapOf("initialized" to false, "unlocked" to false), map(HttpRequest.GET<Any>("/api/auth/status")))
        assertEquals(200, code(HttpRequest.POST("/api/auth/setup", mapOf("password" to "first"))))
        assertEquals(mapOf("initialized" to true, "unlocked" to true), map(HttpRequest.GET<Any>("/api/auth/status")))

        // While locked, data endpoints answer 401 until unlock is called with the setup password.
        assertEquals(200, code(HttpRequest.POST("/api/auth/lock", "")))
        assertEquals(401, code(HttpRequest.GET<Any>("/api/credential/list")))
        assertEquals(401, code(HttpRequest.POST("/api/auth/unlock", mapOf("password" to "wrong"))))
        assertEquals(200, code(HttpRequest.POST("/api/auth/unlock", mapOf("password" to "first"))))
        assertEquals(200, code(HttpRequest.GET<Any>("/api/credential/list")))

        assertEquals(401, code(HttpRequest.POST("/api/auth/login", mapOf("login" to "ann", "password" to "wrong"))))
        // The session travels in the kv_session cookie; its value is copied into a new Cookie so
        // it can be attached to later requests.
        val login = http.toBlocking().exchange(HttpRequest.POST("/api/auth/login", mapOf("login" to "ann", "password" to "first")), Map::class.java)
        val session = Cookie.of("kv_session", login.getCookie("kv_session").get().value)
        assertEquals("ann", map(HttpRequest.GET<Any>("/api/auth/session-status").cookie(session))["login"])
        assertEquals(200, code(HttpRequest.POST("/api/auth/logout", "").cookie(session)))
        // After logout the same cookie reports neither logged in nor unlocked, so logout also
        // locks the vault, and the closing unlock restores the state the next tests need.
        val after = map(HttpRequest.GET<Any>("/api/auth/session-status").cookie(session))
        assertEquals(false, after["loggedIn"])
        assertEquals(false, after["unlocked"])
        assertEquals(200, code(HttpRequest.POST("/api/auth/unlock", mapOf("password" to "first"))))
    }

    @Test
    @Order(2)
    fun credentialsAndGeneratedPasswords() {
        val id = addCredential(1, "Mail", "pw1", "note1")
        val other = addCredential(1, "Bank", "pw2", "")
        // The list masks every password as eight asterisks, while the single GET and the /password
        // endpoint give plain text.
        assertEquals("********", list("/api/credential/list").first { it["id"] == id }["password"])
        val one = map(HttpRequest.GET<Any>("/api/credential/$id"))
        assertEquals(listOf("pw1", "note1"), listOf(one["password"], one["notes"]))
        assertEquals("pw2", map(HttpRequest.GET<Any>("/api/credential/$other/password"))["password"])
        assertEquals(404, code(HttpRequest.GET<Any>("/api/credential/9999")))

        // The edit sends an empty password and empty notes, yet the read-back still shows "pw1"
        // and "note1", so empty fields leave stored secrets as they were while title and category
        // change.
        assertEquals(200, code(HttpRequest.PUT("/api/credential/", mapOf("id" to id, "categoryId" to 2, "title" to "Mail2",
                "username" to "u", "password" to "", "url" to "", "notes" to ""))))
        val edited = map(HttpRequest.GET<Any>("/api/credential/$id"))
        assertEquals(listOf("Mail2", "Email", "pw1", "note1"), listOf(edited["title"], edited["categoryName"], edited["password"], edited["notes"]))

        assertEquals(200, code(HttpRequest.DELETE<Any>("/api/credential/$other")))
        assertEquals(404, code(HttpRequest.GET<Any>("/api/credential/$other")))
        val third = addCredential(1, "Third", "pw3", "")
        // The bulk delete with "x" among the ids fails with 400 and removes nothing, as the next
        // GET of id shows.
        assertEquals(400, code(HttpRequest.DELETE<Any>("/api/credential/bulk?ids=$id,x")))
        assertEquals(200, code(HttpRequest.GET<Any>("/api/credential/$id")))
        assertEquals(200, code(HttpRequest.DELETE<Any>("/api/credential/bulk?ids=$id,$third")))
        // Mail and Third go in the bulk delete and Bank was deleted earlier, so no credential is
        // left.
        assertTrue(list("/api/credential/list").isEmpty())

        val plain = map(HttpRequest.GET<Any>("/api/credential/generate-password?length=12&symbols=false"))["password"] as String
        assertTrue(plain.length == 12 && plain.all { it.isLetterOrDigit() })
        // This request leaves symbols out and still expects a character that is neither letter nor
        // digit, so symbols are on by default.
        val withSymbols = map(HttpRequest.GET<Any>("/api/credential/generate-password?length=60"))["password"] as String
        assertTrue(withSymbols.length == 60 && withSymbols.any { !it.isLetterOrDigit() })
    }

    @Test
    @Order(3)
    fun categories() {
        val seeded = list("/api/category/list")
        assertEquals(10, seeded.size)
        assertEquals("General", seeded[0]["name"])
        assertEquals(200, code(HttpRequest.POST("/api/category/", mapOf("name" to "Mine", "icon" to "star", "sortOrder" to 50))))
        val id = list("/api/category/list").first { it["name"] == "Mine" }["id"] as Int
        assertEquals(200, code(HttpRequest.PUT("/api/category/", mapOf("id" to id, "name" to "Mine2", "icon" to "star", "sortOrder" to 50))))
        assertEquals("Mine2", map(HttpRequest.GET<Any>("/api/category/$id"))["name"])
        // Updating an id that does not exist gives 404 instead of creating a category.
        assertEquals(404, code(HttpRequest.PUT("/api/category/", mapOf("id" to 9999, "name" to "x", "icon" to "", "sortOrder" to 0))))

        val cred = addCredential(id, "InMine", "pw", "")
        // Deleting a category that still holds a credential succeeds and moves that credential to
        // category 1.
        assertEquals(200, code(HttpRequest.DELETE<Any>("/api/category/$id")))
        assertEquals(404, code(HttpRequest.GET<Any>("/api/category/$id")))
        assertEquals(1, map(HttpRequest.GET<Any>("/api/credential/$cred"))["categoryId"])
    }

    @Test
    @Order(4)
    fun changeMasterPasswordKeepsSecrets() {
        val id = addCredential(1, "Kept", "secret", "notes")
        // A wrong current password gives 401. After the change and the confirmed re-encrypt, only
        // "second" unlocks and the stored password and notes still read back, so the secrets
        // survive the key change.
        assertEquals(401, code(HttpRequest.POST("/api/auth/change-password", mapOf("currentPassword" to "wrong", "newPassword" to "second"))))
        assertEquals(200, code(HttpRequest.POST("/api/auth/change-password", mapOf("currentPassword" to "first", "newPassword" to "second"))))
        assertEquals(200, code(HttpRequest.POST("/api/credential/re-encrypt", mapOf("confirm" to true))))

        // The lock's own status is not asserted.
        code(HttpRequest.POST("/api/auth/lock", ""))
        assertEquals(401, code(HttpRequest.POST("/api/auth/unlock", mapOf("password" to "first"))))
        assertEquals(200, code(HttpRequest.POST("/api/auth/unlock", mapOf("password" to "second"))))
        val read = map(HttpRequest.GET<Any>("/api/credential/$id"))
        assertEquals(listOf("secret", "notes"), listOf(read["password"], read["notes"]))
    }
}
