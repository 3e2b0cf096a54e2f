/*
 * Drives InTouchUI through login, sign-out and console actions against in-process HttpServer
 * instances that answer the InTouch REST paths with fixed JSON. Before each test, start creates a
 * fresh server and opens the UI on it. open writes a settings file that lists the servers under
 * the temporary home, then runs the UI's init by reflection. logIn fills the login view's text and
 * password fields and clicks Log in. Every path the server sees is appended to calls, so tests can
 * assert which endpoints were hit.
 */
package com.evvabex

import com.evvabex.access.PublishersPresenter
import com.evvabex.access.PublishersView
import com.evvabex.access.model.AccessObjectModel
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.jobmanagement.JobsPresenter
import com.evvabex.jobmanagement.JobsView
import com.evvabex.system.model.Settings
import com.sun.net.httpserver.HttpServer
import com.vaadin.server.Page
import com.vaadin.server.VaadinRequest
import com.vaadin.server.VaadinSession
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HasComponents
import com.vaadin.ui.Notification
import com.vaadin.ui.PasswordField
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/**
 * The login flow as InTouchUI joins it, against servers whose edition asks for the login view, and
 * a task paste, a jobs refresh and a role membership removal in the logged-in console.
 */
class InTouchUILoginTest {

    /**
     * Temporary InTouch home: start points the home system property at it before open writes
     * config/intouchui_settings.xml inside it.
     */
    @TempDir
    lateinit var home: File
    private lateinit var server: HttpServer
    private val ui = InTouchUI()
    /**
     * Holds paths in arrival order. It also holds the body of each delete-member request, which
     * starts with "{" and so can be told apart from a path.
     */
    private val calls = mutableListOf<String>()
    /**
     * Read each time get-members is answered, so a test can change the reply between calls. For
     * example, ["publisher", "publisher group"] becomes two members, both with id 7 and role 9,
     * that differ only in typeName.
     */
    private var roleMembers = listOf<String>()

    private fun serve(calls: MutableList<String>): HttpServer = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { ex ->
            calls.add(ex.requestURI.path)
            val (code, body) = when (ex.requestURI.path) {
                "/intouch/configuration/get-edition" -> 200 to """{"edition":"Team"}"""
                "/intouch/access/login" ->
                    if (ex.requestBody.readBytes().decodeToString().contains("\"password\":\"secret\""))
                        // Only a body holding "password":"secret" gets a session. The sessionToken
                        // 1-2 is what the first test expects as the UI's session id.
                        200 to """{"sessionId":1,"sessionToken":"1-2","publisher":"admin"}"""
                    else 403 to """{"error":"Wrong password"}"""
                "/intouch/configuration/get-build-version" -> 200 to """{"buildVersion":"1.0"}"""
                "/intouch/configuration/get-license" -> 200 to """{"edition":"Team","editionCode":4}"""
                "/intouch/access/logout" -> 204 to ""
                "/intouch/role/get-members" -> 200 to roleMembers.joinToString(",", "[", "]") { """{"id":7,"roleId":9,"typeName":"$it"}""" }
                "/intouch/job/list" -> 200 to """[{"id":4,"name":"b"}]"""
                "/intouch/job/get-tasks-by-id" ->
                    200 to (if (ex.requestURI.query.contains("jobId=2")) """[{"id":12,"jobId":2,"name":"t"}]""" else "[]")
                "/intouch/role/delete-member" -> 204.also { calls.add(ex.requestBody.readBytes().decodeToString()) } to ""
                else -> 404 to """{"error":"Not found"}"""
            }
            // A length of -1 tells HttpServer there is no body, as for the 204 replies. The length
            // counts characters, which equals the byte count here because every reply is ASCII.
            ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }

    private fun url(s: HttpServer) = "http://localhost:${s.address.port}"

    /**
     * Writes one server element per given server and makes u the current UI. It then calls the
     * protected UI.init with a proxy request whose every method returns null, after the settings
     * file is in place.
     */
    private fun open(u: InTouchUI, vararg servers: HttpServer) {
        File(home, "config").mkdirs()
        File(home, "config/intouchui_settings.xml")
            .writeText(servers.joinToString("", "<settings>", "</settings>") { """<server url="${url(it)}"/>""" })
        UI.setCurrent(u)
        UI::class.java.getDeclaredMethod("init", VaadinRequest::class.java).apply { isAccessible = true }
            .invoke(u, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VaadinRequest::class.java)) { _, _, _ -> null })
    }

    @BeforeEach
    fun start() {
        server = serve(calls)
        System.setProperty(Settings.HOME_PROPERTY, home.path)
        open(ui, server)
    }

    @AfterEach
    fun stop() {
        server.stop(0)
        UI.setCurrent(null)
        VaadinSession.setCurrent(null)
        System.clearProperty(Settings.HOME_PROPERTY)
    }

    /**
     * Depth-first flattening: the component itself, then recursively the children of any
     * container, so searches reach fields nested in layouts.
     */
    private fun all(c: Component): List<Component> = listOf(c) + ((c as? HasComponents)?.flatMap { all(it) } ?: emptyList())

    /**
     * Reads the Page's private notifications field by reflection. A null or non-list value reads
     * as no notifications.
     */
    @Suppress("UNCHECKED_CAST")
    private fun notifications(): List<String> = Page::class.java.getDeclaredField("notifications")
        .apply { isAccessible = true }.get(ui.page).let { it as? List<Notification> ?: emptyList() }.map { it.caption }

    /**
     * single() makes the call fail unless the view shows exactly one text field, one password
     * field and one Log in button.
     */
    private fun logIn(password: String, u: InTouchUI = ui) {
        all(u).filterIsInstance<TextField>().single().value = "admin"
        all(u).filterIsInstance<PasswordField>().single().value = password
        all(u).filterIsInstance<Button>().single { it.caption == "Log in" }.click()
    }

    @Test
    fun `a wrong password keeps the login view, the right one opens the main view, sign out returns`() {
        assertTrue(ui.content is LoginView)

        logIn("wrong")
        assertTrue(ui.content is LoginView)
        assertTrue(notifications().any { it.startsWith("Login failed") }, notifications().toString())

        logIn("secret")
        assertTrue(ui.content is MainView)
        // The UI keeps the server's sessionToken "1-2", not the numeric sessionId 1. The edition
        // code 4 comes from get-license.
        assertEquals("1-2", ui.sessionId)
        assertEquals(4, ui.licenseDTO.editionCode)

        all(ui).filterIsInstance<Button>().single { it.description == "Sign Out" }.click()
        assertTrue(ui.content is LoginView)
        assertEquals("", ui.sessionId)
    }

    @Test
    fun `removing a publisher or a group from a role removes the member of that type`() {
        logIn("secret")
        ui.licenseDTO.apply { rolesEnabled = true; editionCode = 5 }
        val presenter = PublishersView::class.java.getDeclaredField("presenter").apply { isAccessible = true }
            .get(PublishersView()) as PublishersPresenter
        val role = AccessObjectModel().apply { typeName = "role"; this.role = RoleDTO().apply { id = 9 } }
        // Both calls find two members with the same id 7, in opposite orders. Only a choice by
        // type, not by position or id, sends "publisher" for the publisher and "publisher group"
        // for the group.
        roleMembers = listOf("publisher group", "publisher")
        presenter.memberWasDeleted(role, PublisherDTO().apply { id = 7 })
        roleMembers = listOf("publisher", "publisher group")
        presenter.memberWasDeleted(role, GroupDTO().apply { id = 7 })
        assertEquals(listOf("publisher", "publisher group"),
            calls.filter { it.startsWith("{") }.map { Regex("\"typeName\":\"([^\"]*)\"").find(it)!!.groupValues[1] })
    }

    @Test
    fun `a task pasted into a job that has one of that name is refused, and a refresh skips a job gone`() {
        logIn("secret")
        // The job editor's fields convert through the session's converters.
        VaadinSession.setCurrent(object : VaadinSession(null) { override fun hasLock() = true })
        val view = JobsView()
        val presenter = JobsView::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(view) as JobsPresenter
        val job = JobDTO().apply { id = 2; name = "a"; rights.hasUpdate = true }
        view.setJobs(listOf(job))
        view.setAsSelected(job)
        // The copied task is named "t", and get-tasks-by-id answers jobId=2 with a task also named
        // "t". The paste must therefore detect the clash and send no insert-task.
        presenter.setJobTasksClipboard(setOf(TaskDTO().apply { id = 11; jobId = 1; name = "t" }))
        presenter.pasteJobTasks()
        assertTrue("/intouch/job/insert-task" !in calls, calls.toString())

        view.setAsSelected(job)
        // The server's job list holds only job 4, so the still-selected job 2 is gone after the
        // refresh.
        presenter.refreshJobs()
        assertEquals(listOf(4), view.getJobs()!!.map { it.id })
    }

    @Test
    fun `a login to another server from a second UI leaves the first UI on its own server`() {
        val otherCalls = mutableListOf<String>()
        val other = serve(otherCalls)
        try {
            logIn("secret")
            val second = InTouchUI()
            // The second UI's settings list both servers; its only combo box then picks the other
            // server before logging in.
            open(second, server, other)
            all(second).filterIsInstance<ComboBox>().single().value = url(other)
            logIn("secret", second)
            assertTrue(second.content is MainView)

            // open made the second UI current, so the first UI is made current again before its
            // Sign Out button is clicked.
            UI.setCurrent(ui)
            all(ui).filterIsInstance<Button>().single { it.description == "Sign Out" }.click()
            // The logout must reach only the first server, the one the first UI logged in to.
            assertTrue("/intouch/access/logout" in calls, calls.toString())
            assertTrue("/intouch/access/logout" !in otherCalls, otherCalls.toString())
        } finally {
            other.stop(0)
        }
    }
}
