/*
 * LoggedInServerTest starts the server on a fresh repository once per test class, logs in lazily
 * as the root admin, and offers call, which returns any status with its body text, and get, which
 * parses a successful JSON reply into a map. InboxTest delivers messages straight through
 * IntouchMessenger to publisher 1 and then checks the REST routes for listing, filtering, reading,
 * CSV export, deletion and folders. Before each test the inbox is emptied, but folders made by
 * earlier tests remain in the shared repository.
 */
package com.evvabex.intouch.http

import com.evvabex.intouch.engine.messaging.IntouchMessenger
import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.http.MutableHttpRequest
import io.micronaut.http.client.HttpClient
import io.micronaut.http.client.annotation.Client
import io.micronaut.http.client.exceptions.HttpClientResponseException
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import io.micronaut.test.support.TestPropertyProvider
import jakarta.inject.Inject
import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

/** The server on a fresh repository, logged in as the root admin intouch. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class LoggedInServerTest : TestPropertyProvider {

    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    /**
     * Lazy, so the login happens on first use, after injection, and one session token serves every
     * test of the instance.
     */
    val token by lazy { ServerFoundationTest.login(client) }

    /**
     * Micronaut reads these properties before building the application context, so the new
     * repository exists before the server starts; no properties are added.
     */
    override fun getProperties(): MutableMap<String, String> {
        newRepository()
        return mutableMapOf()
    }

    /** Makes a fresh repository from CreateInTouchDB.sql and connects the engine to it. */
    fun newRepository() {
        ServerFoundationTest.newRepository()
    }

    /** Sends the request with the session and returns the status and the body text. */
    fun call(request: MutableHttpRequest<*>): Pair<HttpStatus, String?> {
        // Adds the session to the request itself, so sending the same request object twice would
        // add the parameter twice.
        request.parameters.add("sessionId", token)
        return try {
            // A blocking exchange throws HttpClientResponseException on an error status; the catch
            // turns that into a status and body, which is null when the response has none.
            client.toBlocking().exchange(request, String::class.java).let { it.status to it.body() }
        } catch (ex: HttpClientResponseException) {
            ex.status to ex.response.getBody(String::class.java).orElse(null)
        }
    }

    /**
     * Appends the session with &, so every uri passed in must already carry a query string, which
     * is why callers add x=1. retrieve throws on an error status, so get is used only where
     * success is expected.
     */
    fun get(uri: String): Map<*, *> = client.toBlocking().retrieve(HttpRequest.GET<Any>(uri + "&sessionId=$token"), Map::class.java)
}

/** The inbox and its folders through the REST routes, with messages the server delivers. */
@MicronautTest
class InboxTest : LoggedInServerTest() {

    @BeforeEach
    fun emptyInbox() {
        // Deletes everything before a far-future cutoff, leaving each test with an empty inbox.
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST("/intouch/intouch-message/delete-before?before=2999-01-01", "")).first)
    }

    /**
     * Delivers a markdown message with a job name to publisher 1 and returns its id, which the
     * routes take as the message id.
     */
    private fun deliver(subject: String, severity: String = "info") =
        IntouchMessenger.deliverMessage(1, "intouch", subject, "**done**", "markdown", severity, "Job notification", 7, "P:S:nightly")

    private fun list(query: String = "") = get("/intouch/intouch-message/list-mine?x=1$query")

    private fun subjects(query: String = "") = (list(query)["items"] as List<*>).map { (it as Map<*, *>)["subject"] }

    private fun unread() = get("/intouch/intouch-message/get-unread-count?x=1")["count"]

    @Test
    fun `lists the job notifications and system messages the server delivers`() {
        deliver("nightly ended")
        // A fresh repository has one root admin, so exactly one copy is delivered.
        assertEquals(1, IntouchMessenger.deliverToRootAdmins("Repository lost", "reconnecting", "critical", "text"))
        val items = list()["items"] as List<*>
        // Lists come newest first by default.
        assertEquals(listOf("Repository lost", "nightly ended"), items.map { (it as Map<*, *>)["subject"] })
        assertEquals("P:S:nightly", (items[1] as Map<*, *>)["jobName"])
        val id = (items[1] as Map<*, *>)["id"]
        // bodyRendered is the markdown turned into HTML, so the bold markup becomes a strong
        // element.
        assertEquals("<p><strong>done</strong></p>\n", get("/intouch/intouch-message/get-by-id?id=$id")["bodyRendered"])
        // pom.xml is resolved against the working directory and is attached as it stands.
        val attached = IntouchMessenger.deliverMessage(1, "intouch", "report", "x", attachments = listOf(File("pom.xml")))
        val att = ((get("/intouch/intouch-message/get-by-id?id=$attached")["attachments"] as List<*>)[0] as Map<*, *>)["id"]
        // The attachment is fetched as raw bytes, so the session goes straight into the query
        // string instead of through call.
        val download = client.toBlocking().exchange(HttpRequest.GET<Any>("/intouch/intouch-message/get-attachment?sessionId=$token&messageId=$attached&attachmentId=$att"), ByteArray::class.java)
        assertEquals(File("pom.xml").readText(), String(download.body()!!))
        assertEquals("attachment; filename=\"pom.xml\"", download.header("Content-Disposition"))
    }

    @Test
    fun `marks messages read and unread and filters them`() {
        // Only a is read afterwards: the unread filter gives c, b newest first, the severity
        // filter keeps the errors, and sortDir=asc puts the oldest first.
        val a = deliver("a", "error"); deliver("b", "warn"); deliver("c", "error")
        call(HttpRequest.POST("/intouch/intouch-message/mark-read", mapOf("id" to a)))
        assertEquals(listOf("c", "b"), subjects("&unreadOnly=true"))
        assertEquals(listOf("c"), subjects("&unreadOnly=true&severities=error"))
        assertEquals(listOf("a", "c"), subjects("&severities=error&sortDir=asc"))
        // mark-unread takes an ids list where mark-read took a single id; after it all three
        // messages count as unread.
        call(HttpRequest.POST("/intouch/intouch-message/mark-unread", mapOf("ids" to listOf(a))))
        assertEquals(3, (get("/intouch/intouch-message/list-mine-unread?x=1")["total"]))
        // since must parse as a date, so a word is a bad request.
        assertEquals(HttpStatus.BAD_REQUEST, call(HttpRequest.GET<Any>("/intouch/intouch-message/list-mine?since=yesterday")).first)
    }

    @Test
    fun `the bell count drops when a message is read`() {
        val id = deliver("one"); deliver("two")
        assertEquals(2, unread())
        get("/intouch/intouch-message/get-by-id?id=$id&peek=true")
        assertEquals(2, unread())
        assertTrue(get("/intouch/intouch-message/get-by-id?id=$id")["readAt"] != null)
        assertEquals(1, unread())
        call(HttpRequest.POST("/intouch/intouch-message/mark-all-read", ""))
        assertEquals(0, unread())
    }

    @Test
    fun `refuses another publisher's message`() {
        // Publisher 99 owns this message; reading it and its attachment is forbidden, while delete
        // and CSV export answer 404.
        val foreign = IntouchMessenger.deliverMessage(99, "other", "theirs", "x")
        assertEquals(HttpStatus.FORBIDDEN, call(HttpRequest.GET<Any>("/intouch/intouch-message/get-by-id?id=$foreign")).first)
        assertEquals(HttpStatus.NOT_FOUND, call(HttpRequest.DELETE<Any>("/intouch/intouch-message/delete?id=$foreign")).first)
        assertEquals(HttpStatus.NOT_FOUND, call(HttpRequest.POST("/intouch/intouch-message/export-csv", mapOf("ids" to listOf(foreign)))).first)
        assertEquals(HttpStatus.FORBIDDEN, call(HttpRequest.GET<Any>("/intouch/intouch-message/get-attachment?messageId=$foreign&attachmentId=1")).first)
    }

    @Test
    fun `exports messages to CSV`() {
        // The quotes in the subject test CSV escaping: each field is quoted and inner quotes are
        // doubled.
        val a = deliver("say \"hi\""); val b = deliver("second")
        val (status, csv) = call(HttpRequest.POST("/intouch/intouch-message/export-csv", mapOf("ids" to listOf(a, b))))
        assertEquals(HttpStatus.OK, status)
        val lines = csv!!.trim().lines()
        assertEquals("\"id\",\"sentAt\",\"severity\",\"sender\",\"subject\",\"readAt\",\"job\",\"body\"", lines[0])
        assertTrue(lines[1].startsWith("\"$a\",") && lines[1].contains("\"say \"\"hi\"\"\"") && lines[1].endsWith("\"**done**\""))
        // One header and one row per message.
        assertEquals(3, lines.size)
    }

    @Test
    fun `deletes messages singly, in a batch and by age`() {
        // ids[0] is deleted singly and subList(1, 3), the second and third ids, as a batch,
        // leaving m4.
        val ids = (1..4).map { deliver("m$it") }
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.DELETE<Any>("/intouch/intouch-message/delete?id=${ids[0]}")).first)
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.POST("/intouch/intouch-message/delete-batch", mapOf("ids" to ids.subList(1, 3)))).first)
        assertEquals(listOf("m4"), subjects())
        // m4 was just delivered, so a one-day age limit keeps it.
        call(HttpRequest.POST("/intouch/intouch-message/delete-older-than-days?days=1", ""))
        assertEquals(listOf("m4"), subjects())
        assertEquals(HttpStatus.BAD_REQUEST, call(HttpRequest.POST("/intouch/intouch-message/delete-before?before=soon", "")).first)
    }

    /**
     * call returns text, so the new folder id is read from the response with a regex; a parentId
     * of 0 makes a top-level folder.
     */
    private fun folder(name: String, parentId: Long = 0) =
        Regex("\"id\":(\\d+)").find(call(HttpRequest.POST("/intouch/intouch-folder/create",
            mapOf("name" to name, "parentId" to parentId))).second!!)!!.groupValues[1].toLong()

    private fun folders() = get("/intouch/intouch-folder/list-mine?x=1")

    @Test
    fun `moves messages into folders and lists a folder with its subfolders`() {
        val reports = folder("Reports"); val daily = folder("Daily", reports)
        val a = deliver("a"); val b = deliver("b"); deliver("c")
        call(HttpRequest.POST("/intouch/intouch-folder/move-messages", mapOf("ids" to listOf(a), "folderId" to reports)))
        call(HttpRequest.POST("/intouch/intouch-folder/move-messages", mapOf("ids" to listOf(b), "folderId" to daily)))
        assertEquals(listOf("a"), subjects("&folderId=$reports"))
        // With includeSubfolders, b in Daily under Reports is listed too, newest first.
        assertEquals(listOf("b", "a"), subjects("&folderId=$reports&includeSubfolders=true"))
        // Folder id -1 selects messages in no folder; only c is left there, and the root counts
        // show one message that is unread.
        assertEquals(listOf("c"), subjects("&folderId=-1"))
        assertEquals(mapOf("messageCount" to 1, "unreadCount" to 1), folders()["root"])
        // Moving into a folder that does not exist answers 404.
        assertEquals(HttpStatus.NOT_FOUND, call(HttpRequest.POST("/intouch/intouch-folder/move-messages", mapOf("ids" to listOf(a), "folderId" to 999))).first)
    }

    @Test
    fun `creates, renames, moves and deletes folders`() {
        val a = folder("A"); val b = folder("B"); val child = folder("child", a)
        // Creating a second top-level folder named A conflicts.
        assertEquals(HttpStatus.CONFLICT, call(HttpRequest.POST("/intouch/intouch-folder/create", mapOf("name" to "A"))).first)
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.PUT("/intouch/intouch-folder/rename", mapOf("id" to b, "name" to "Bee"))).first)
        // A cannot move under its own child, which would make a cycle.
        assertEquals(HttpStatus.BAD_REQUEST, call(HttpRequest.PUT("/intouch/intouch-folder/move", mapOf("id" to a, "newParentId" to child))).first)
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.PUT("/intouch/intouch-folder/move", mapOf("id" to a, "newParentId" to b))).first)
        // Only these three names are kept because folders from other tests stay in the shared
        // repository.
        val items = (folders()["items"] as List<*>).associate { (it as Map<*, *>)["name"] to it["materializedPath"] }.filterKeys { it in setOf("A", "Bee", "child") }
        // A materialized path is the chain of ancestor ids ending with the folder's own id; moving
        // A under B also rewrites child's path.
        assertEquals(mapOf("A" to "/$b/$a/", "Bee" to "/$b/", "child" to "/$b/$a/$child/"), items)
        val tree = folders()["tree"] as List<*>
        assertEquals("A", (((tree[0] as Map<*, *>)["children"] as List<*>)[0] as Map<*, *>)["name"])
        val m = deliver("kept")
        // The message goes into child, so B holds content two levels down.
        call(HttpRequest.POST("/intouch/intouch-folder/move-messages", mapOf("id" to m, "folderId" to child)))
        // A folder with content is kept unless recursive is set.
        assertEquals(HttpStatus.CONFLICT, call(HttpRequest.DELETE<Any>("/intouch/intouch-folder/delete?id=$b")).first)
        assertEquals(HttpStatus.NO_CONTENT, call(HttpRequest.DELETE<Any>("/intouch/intouch-folder/delete?id=$b&recursive=true")).first)
        assertTrue((folders()["items"] as List<*>).none { (it as Map<*, *>)["name"] in setOf("A", "Bee", "child") })
        // Deleting the folders sends the message back to the root instead of deleting it.
        assertEquals(listOf("kept"), subjects("&folderId=-1"))
    }
}
