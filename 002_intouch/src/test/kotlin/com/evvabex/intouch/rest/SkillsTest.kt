/*
 * StandInServerTest builds a fresh server for subclasses. Its getProperties clears INTOUCH_HOME
 * and builds the repository. It then starts a skill hub server that serves hubDir and an AI
 * provider server, both on free ports, and points ServerBean.hubUrl and aiUrl at them. Its helpers
 * add the session token to each request and either parse the JSON reply or return the error
 * status. SkillsTest uses it to drive the skill routes: installing SKILL.md text built by skillMd,
 * dry-run testing, running through the AI provider, updating, converting to a YAML job, exporting
 * and deleting. It also searches, installs and converts skills from index and SKILL.md files
 * written into hubDir.
 */
package com.evvabex.intouch.rest

import com.evvabex.intouch.http.ServerFoundationTest
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.stubs.AiProviderStandIn
import com.evvabex.stubs.SkillHubStandIn
import com.sun.net.httpserver.HttpServer
import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.http.MediaType
import io.micronaut.http.client.HttpClient
import io.micronaut.http.client.annotation.Client
import io.micronaut.http.client.exceptions.HttpClientResponseException
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import io.micronaut.test.support.TestPropertyProvider
import jakarta.inject.Inject
import java.io.File
import java.nio.file.Files
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

/** The server on a fresh repository, with the skill hub and AI provider stand-ins on free ports. */
abstract class StandInServerTest : TestPropertyProvider {

    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    /**
     * Created when the instance is built, before getProperties starts the hub on it; hubFile
     * writes here.
     */
    val hubDir: File = Files.createTempDirectory("hub").toFile()
    /**
     * Index 0 is the hub and index 1 the AI provider, so the order of the += lines in
     * getProperties matters.
     */
    private val stands = mutableListOf<HttpServer>()
    lateinit var aiUrl: String

    override fun getProperties(): MutableMap<String, String> {
        // Removes the whole folder named by INTOUCH_HOME before the repository is rebuilt.
        File(System.getenv("INTOUCH_HOME")).deleteRecursively()
        ServerFoundationTest.newRepository()
        stands += SkillHubStandIn.start(hubDir, 0)
        // Set on ServerBean before the context starts, so the server's hub calls reach the local
        // hub.
        ServerBean.hubUrl = "http://localhost:${stands[0].address.port}"
        stands += AiProviderStandIn.start(0)
        aiUrl = "http://localhost:${stands[1].address.port}/v1"
        return mutableMapOf()
    }

    @AfterAll
    fun stopStandIns() = stands.forEach { it.stop(0) }

    /**
     * Lazy, so login waits until the server is running.
     */
    val token by lazy { ServerFoundationTest.login(client) }

    /**
     * retrieve throws HttpClientResponseException on an error status, which status turns into a
     * value.
     */
    fun <T : Any> call(req: HttpRequest<*>, type: Class<T>): T = client.toBlocking().retrieve(req, type)
    /**
     * Appends the token after '?' or '&' as the path needs, and returns the parsed JSON, a List or
     * a Map.
     */
    fun get(uri: String): Any = call(HttpRequest.GET<Any>("/intouch$uri${if ('?' in uri) '&' else '?'}sessionId=$token"), Any::class.java)
    fun post(uri: String, body: Any, type: MediaType = MediaType.APPLICATION_JSON_TYPE): Any =
        call(HttpRequest.POST("/intouch$uri${if ('?' in uri) '&' else '?'}sessionId=$token", body).contentType(type), Any::class.java)
    /**
     * Runs the call, requires it to throw, and returns the error status; a call that succeeds
     * fails the test.
     */
    fun status(e: () -> Unit): HttpStatus = assertThrows<HttpClientResponseException> { e() }.status

    /** Writes a hub file (and its parent folders) under the stand-in's folder. */
    fun hubFile(path: String, text: String) = File(hubDir, path).apply { parentFile.mkdirs(); writeText(text) }

    fun put(uri: String, body: Any): HttpStatus =
        client.toBlocking().exchange<Any, Any>(HttpRequest.PUT("/intouch$uri${if ('?' in uri) '&' else '?'}sessionId=$token", body)).status

    /**
     * Enables the assistant against the local provider's /v1 url.
     */
    fun configureAi() = put("/configuration/set-server-ai-assistant-settings",
        mapOf("enabled" to true, "provider" to "openai", "model" to "gpt-test", "apiUrl" to aiUrl, "apiKey" to "k"))
}

/**
 * Builds SKILL.md text with front matter between --- lines; extra goes just before the closing
 * line, so it must end with a newline. For example, skillMd("a") gives "---\nname: a\ndescription:
 * the a skill\nversion: 1.0.0\n---\nSummarise the input.\n".
 */
fun skillMd(name: String, extra: String = "", body: String = "Summarise the input.") =
    "---\nname: $name\ndescription: the $name skill\nversion: 1.0.0\n$extra---\n$body\n"

@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SkillsTest : StandInServerTest() {

    @Test
    fun `installs, tests, runs, updates, converts, exports and deletes two skills`() {
        // Running a skill below needs the assistant configured.
        configureAi()
        // Requires the sh binary and the unset variable NO_SUCH_VAR_X; the unset variable becomes
        // the conversion warning checked further down.
        val req = "metadata: {\"openclaw\": {\"requires\": {\"bins\": [\"sh\"], \"env\": [\"NO_SUCH_VAR_X\"]}}}\n"
        for (n in listOf("alpha", "beta")) post("/skill/install", mapOf("content" to skillMd(n, req)))
        assertEquals(listOf("alpha", "beta"), (get("/skill/list") as List<*>).map { (it as Map<*, *>)["name"] })
        // Installing a name that already exists, or text with no front matter, is refused with
        // BAD_REQUEST.
        assertEquals(HttpStatus.BAD_REQUEST, status { post("/skill/install", mapOf("content" to skillMd("alpha"))) })
        assertEquals(HttpStatus.BAD_REQUEST, status { post("/skill/install", mapOf("content" to "no front matter")) })

        // A dry run validates gamma without installing it: no-such-bin is reported missing and
        // there is no answer. The NOT_FOUND on get shows nothing was stored.
        val test = post("/skill/test", mapOf("content" to skillMd("gamma", "requires:\n  bins: [sh, no-such-bin]\n"), "input" to "x", "dryRun" to true)) as Map<*, *>
        assertEquals(listOf(true, false, listOf("no-such-bin"), null), listOf(test["valid"], test["binsOk"], test["missingBins"], test["answer"]))
        assertEquals(HttpStatus.NOT_FOUND, status { get("/skill/get?name=gamma") })

        // The provider echoes the input into the answer, and the model comes from the assistant
        // settings.
        val run = post("/skill/run", mapOf("name" to "beta", "input" to "three little words")) as Map<*, *>
        assertTrue((run["answer"] as String).contains("three little words"), run.toString())
        assertEquals("gpt-test", run["model"])

        // update replaces the body, which the source route then shows; updating an unknown skill
        // answers NOT_FOUND.
        put("/skill/update", mapOf("content" to skillMd("alpha", req, "New steps.")))
        assertTrue(call(HttpRequest.GET<Any>("/intouch/skill/source?sessionId=$token&name=alpha"), String::class.java).contains("New steps."))
        assertEquals(HttpStatus.NOT_FOUND, status { put("/skill/update", mapOf("content" to skillMd("delta"))) })

        // Conversion yields a YAML job using tool intouch-skill, bundles SKILL.md and warns about
        // the unset variable.
        val conv = post("/skill/convert", mapOf("name" to "alpha")) as Map<*, *>
        assertEquals("yaml_job", conv["convertedTo"])
        assertTrue((conv["yamlContent"] as String).contains("tool: intouch-skill"))
        assertEquals(listOf("SKILL.md"), conv["bundleFiles"])
        assertEquals(listOf("Environment variable NO_SUCH_VAR_X is not set on the server"), conv["warnings"])

        val out = Files.createTempDirectory("export").toFile()
        // An empty names list exports every skill; exporting beta again into the same folder lists
        // it as skipped.
        val exp = post("/skill/export", mapOf("names" to emptyList<String>(), "outputPath" to out.path)) as Map<*, *>
        assertEquals(listOf("alpha", "beta"), exp["written"])
        assertEquals(listOf("beta"), (post("/skill/export", mapOf("names" to listOf("beta"), "outputPath" to out.path)) as Map<*, *>)["skipped"])
        assertTrue(File(out, "beta/SKILL.md").readText().contains("name: beta"))

        assertEquals(emptyList<Any>(), get("/skill/usages?name=alpha"))
        call(HttpRequest.DELETE<Any>("/intouch/skill/delete?sessionId=$token&name=alpha"), Any::class.java)
        // One name is deleted and nope is counted as not found.
        val many = post("/skill/delete-many", listOf("beta", "nope")) as Map<*, *>
        assertEquals(listOf(1, 1), listOf(many["okCount"], many["notFoundCount"]))
        assertEquals(emptyList<Any>(), get("/skill/list"))
    }

    @Test
    fun `runs no skill without the AI assistant or the skill`() {
        post("/skill/install", mapOf("content" to skillMd("solo")))
        // A missing skill answers NOT_FOUND; this is checked while the assistant is still in
        // whatever state it was left.
        assertEquals(HttpStatus.NOT_FOUND, status { post("/skill/run", mapOf("name" to "missing", "input" to "")) })
        put("/configuration/set-server-ai-assistant-settings", mapOf("enabled" to false))
        // With the assistant disabled, running an existing skill is refused with BAD_REQUEST.
        assertEquals(HttpStatus.BAD_REQUEST, status { post("/skill/run", mapOf("name" to "solo", "input" to "")) })
        post("/skill/delete-many", listOf("solo"))
    }

    @Test
    fun `converts a skill that is only a converted job's bundle`() {
        // The hub index lists one skill whose SKILL.md sits at the given path.
        hubFile("index.json", """{"skills": [{"name": "hub-solo", "description": "solo", "version": "1.0.0", "type": "skill", "path": "skills/hub-solo"}]}""")
        hubFile("skills/hub-solo/SKILL.md", skillMd("hub-solo"))
        post("/skill/hub/convert", mapOf("slug" to "hub-solo"))
        // Converting the skill made by the hub conversion reports its bundle as skill:hub-solo.
        val conv = post("/skill/convert", mapOf("name" to "hub-solo")) as Map<*, *>
        assertEquals(listOf("skill:hub-solo", listOf("SKILL.md")), listOf(conv["sourceBundle"], conv["bundleFiles"]))
    }

    @Test
    fun `searches the hub, installs one skill and all, converts one`() {
        // hub-bad's SKILL.md below has no front matter.
        hubFile("index.json", """{"skills": [{"name": "hub-one", "description": "weather report", "version": "2.0.0", "type": "skill", "path": "skills/hub-one"},
            {"name": "hub-two", "description": "news digest", "version": "1.0.0", "type": "skill", "path": "skills/hub-two"},
            {"name": "hub-bad", "description": "broken", "version": "1.0.0", "type": "skill", "path": "skills/hub-bad"}]}""")
        hubFile("skills/hub-one/SKILL.md", skillMd("hub-one"))
        hubFile("skills/hub-two/SKILL.md", skillMd("hub-two"))
        hubFile("skills/hub-bad/SKILL.md", "name: hub-bad")
        // The search matches on description, so only hub-one is found.
        assertEquals(listOf("hub-one"), (get("/skill/hub/search?query=weather") as List<*>).map { (it as Map<*, *>)["name"] })
        assertEquals("2.0.0", (get("/skill/hub/get?slug=hub-one") as Map<*, *>)["version"])
        assertEquals("hub-one", (post("/skill/hub/install", mapOf("slug" to "hub-one", "version" to "2.0.0")) as Map<*, *>)["name"])
        assertEquals(HttpStatus.NOT_FOUND, status { post("/skill/hub/install", mapOf("slug" to "hub-none")) })

        // install-all reports progress through a status route; it is polled up to 50 times at 100
        // ms until running is false.
        post("/skill/hub/install-all", "")
        var st = get("/skill/hub/install-all/status") as Map<*, *>
        for (i in 1..50) { if (st["running"] == false) break; Thread.sleep(100); st = get("/skill/hub/install-all/status") as Map<*, *> }
        // Of the 3 index entries, 1 is installed, 1 skipped and 1 failed.
        assertEquals(listOf(3, 1, 1, 1), listOf(st["total"], st["installed"], st["skipped"], st["failed"]))

        val conv = post("/skill/hub/convert", mapOf("slug" to "hub-two", "version" to "1.0.0")) as Map<*, *>
        // Converting with a version gives the bundle name hub:slug@version.
        assertEquals(listOf("hub-two", "hub:hub-two@1.0.0"), listOf(conv["name"], conv["sourceBundle"]))
        // Converting hub-bad, whose SKILL.md has no front matter, is refused with BAD_REQUEST.
        assertEquals(HttpStatus.BAD_REQUEST, status { post("/skill/hub/convert", mapOf("slug" to "hub-bad")) })
        post("/skill/delete-many", listOf("hub-one", "hub-two"))
    }
}
