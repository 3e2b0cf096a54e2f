/*
 * Exercises the tool, hub and Job File endpoints through helpers inherited from StandInServerTest:
 * get, post, put, call, status, token, hubFile and skillMd. UpperConnector and WORDS_TOOL are the
 * two kinds of tool installed. The first is a JAR plugin packed from this test's own compiled
 * class; the second is a YAML tool with one shell step. ToolsAndJobFilesTest installs tools from a
 * folder, from YAML and from a hub folder, lists them as task types, shows their help and reloads
 * and uninstalls them. Its tests remove what they install, so exact list assertions hold on the
 * shared server. JobFilesTest chains a tool and a skill in Job Files, then runs, updates, links,
 * converts and deletes them.
 */
package com.evvabex.intouch.rest

import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.http.MediaType
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import java.io.File
import java.nio.file.Files
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows
import io.micronaut.http.client.exceptions.HttpClientResponseException

/** A JAR plugin's connector: upper-cases the task JSON's "text". */
class UpperConnector {
    /**
     * Takes the first string value of "text" from the task JSON and returns it upper-cased under
     * "upper", e.g. {"text": "a b"} gives {"upper": "A B"}; with no "text" key, !! throws.
     */
    fun execute(json: String): Map<String, String> = mapOf("upper" to Regex("\"text\"\\s*:\\s*\"([^\"]*)\"").find(json)!!.groupValues[1].uppercase())
}

/**
 * One input "text", defaulting to "one two", is substituted into the command for {{text}}. wc -w
 * counts the words and tr removes its padding, so "a b c" yields "3", as JobFilesTest asserts.
 */
const val WORDS_TOOL = """name: words
displayName: Word Count
description: Counts the words of a text
input:
  text: {type: string, description: The text, default: one two}
steps:
  - name: count
    command: echo "{{text}}" | wc -w | tr -d ' '
"""

/**
 * The per-class lifecycle shares one server between both tests.
 */
@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ToolsAndJobFilesTest : StandInServerTest() {

    /**
     * Appends "&sessionId=", so the uri passed in must already carry a query string, and the body
     * comes back as raw text.
     */
    private fun text(uri: String) = call(HttpRequest.GET<Any>("/intouch$uri&sessionId=$token"), String::class.java)
    /**
     * Sends the YAML as text/plain rather than JSON.
     */
    private fun plain(uri: String, yaml: String) = post(uri, yaml, MediaType.TEXT_PLAIN_TYPE) as Map<*, *>
    /**
     * Returns the status instead of a body; like text, it needs a uri that already has a query.
     */
    private fun delete(uri: String) = client.toBlocking().exchange<Any, Any>(HttpRequest.DELETE<Any>("/intouch$uri&sessionId=$token")).status

    /** A plugin folder: connector.json, a jar holding UpperConnector, a README. */
    private fun pluginFolder(): File = Files.createTempDirectory("plugin").toFile().apply {
        // The entry path comes from the class name with dots turned into slashes, e.g.
        // a.b.UpperConnector becomes a/b/UpperConnector.class.
        JarOutputStream(File(this, "upper.jar").outputStream()).use { jar ->
            val path = UpperConnector::class.java.name.replace('.', '/') + ".class"
            jar.putNextEntry(JarEntry(path))
            // Copies the compiled bytes from the test's own class loader, so the plugin runs the
            // same class that is defined above.
            jar.write(UpperConnector::class.java.classLoader.getResourceAsStream(path)!!.readBytes())
        }
        // mainClass names UpperConnector and jars lists the upper.jar written above.
        File(this, "connector.json").writeText("""{"name": "upper", "displayName": "Upper Case", "vendor": "test", "version": "1.0",
            "mainClass": "${UpperConnector::class.java.name}", "jars": ["upper.jar"]}""")
        File(this, "README.md").writeText("# Upper\nUpper-cases text.")
    }

    @Test
    fun `installs tools from a folder and from YAML, shows them as task types, helps, reloads and uninstalls them`() {
        // "steps: [" never closes, so the YAML does not parse and validation reports it as
        // invalid.
        val bad = post("/intouch-tool/validate-yaml", mapOf("content" to "name: x\nsteps: [")) as Map<*, *>
        assertEquals(false, bad["valid"])
        // Parseable YAML with no steps gives exactly this one error.
        assertEquals(listOf("steps must list at least one step"), (post("/intouch-tool/validate-yaml", mapOf("content" to "name: x")) as Map<*, *>)["errors"])
        // The "steps" field holds the step count, which is one for WORDS_TOOL.
        assertEquals(1, (post("/intouch-tool/validate-yaml", mapOf("content" to WORDS_TOOL)) as Map<*, *>)["steps"])
        // Install runs the same checks as validation and refuses with 400.
        assertEquals(HttpStatus.BAD_REQUEST, status { post("/intouch-tool/install-yaml", mapOf("content" to "name: x")) })
        assertEquals("yaml", (post("/intouch-tool/install-yaml", mapOf("content" to WORDS_TOOL)) as Map<*, *>)["type"])
        // Folder installs report type "jar", YAML installs type "yaml".
        assertEquals("jar", (post("/intouch-tool/install-folder?path=${pluginFolder().path}", "") as Map<*, *>)["type"])
        // An empty folder has no connector.json, so the install is refused.
        assertEquals(HttpStatus.BAD_REQUEST, status { post("/intouch-tool/install-folder?path=${Files.createTempDirectory("x")}", "") })

        // Listed in name order, not install order: upper comes before words.
        assertEquals(listOf("upper", "words"), (get("/intouch-tool/list") as List<*>).map { (it as Map<*, *>)["name"] })
        val types = (get("/configuration/get-task-types") as List<*>).map { (it as Map<*, *>)["typeName"] }
        // Installed tools appear as task types next to the built-in intouch-skill.
        assertTrue(types.containsAll(listOf("upper", "words", "intouch-skill")), types.toString())

        // YAML help renders each input name in bold.
        assertTrue(text("/intouch-tool/help?name=words").contains("<b>text</b>"))
        // JAR help includes the README text.
        assertTrue(text("/intouch-tool/help?name=upper").contains("Upper-cases text."))
        assertEquals("# Upper\nUpper-cases text.", (get("/intouch-tool/readme?name=upper") as Map<*, *>)["content"])
        // words came from YAML content alone and has no README, hence 404.
        assertEquals(HttpStatus.NOT_FOUND, status { get("/intouch-tool/readme?name=words") })
        // Source is refused for a JAR tool and served only for YAML tools.
        assertEquals(HttpStatus.BAD_REQUEST, status { get("/intouch-tool/source?name=upper") })
        // Update replaces the whole YAML, here with only the display name changed.
        put("/intouch-tool/update", mapOf("name" to "words", "content" to WORDS_TOOL.replace("Word Count", "Words")))
        assertTrue(((get("/intouch-tool/source?name=words") as Map<*, *>)["content"] as String).contains("displayName: Words"))

        // A reload of all tools answers 200 rather than 204.
        assertEquals(HttpStatus.OK, client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/intouch-tool/reload?sessionId=$token", "")).status)
        // A reload by name returns the reloaded tool.
        assertEquals("upper", (post("/intouch-tool/reload/upper", "") as Map<*, *>)["name"])
        // Reloading neither drops nor duplicates tools.
        assertEquals(listOf("upper", "words"), (get("/intouch-tool/list") as List<*>).map { (it as Map<*, *>)["name"] })

        assertEquals(HttpStatus.NO_CONTENT, delete("/intouch-tool/uninstall?name=upper"))
        // upper is already gone, so the counts come out as one removed (words) and one not found
        // (upper).
        val many = post("/intouch-tool/uninstall-many", listOf("words", "upper")) as Map<*, *>
        assertEquals(listOf(1, 1), listOf(many["okCount"], many["notFoundCount"]))
        assertEquals(emptyList<Any>(), get("/intouch-tool/list"))
    }

    @Test
    fun `installs a YAML tool, a JAR tool, a Job File and a skill from the hub`() {
        // The index holds three tools, one of them from an unsupported "zip" source, plus one job
        // and one skill.
        hubFile("index.json", """{"tools": [{"name": "words", "type": "tool", "source": "yaml"}, {"name": "upper", "type": "tool", "source": "jar", "path": "jars/upper"},
            {"name": "odd", "type": "tool", "source": "zip"}], "jobs": [{"name": "hello-job", "type": "job", "path": "jobs/hello"}],
            "skills": [{"name": "hub-skill", "type": "skill", "path": "skills/hub-skill"}]}""")
        // The words entry gives no path, and its files sit under tools/words.
        hubFile("tools/words/tool.yaml", WORDS_TOOL)
        hubFile("tools/words/README.md", "Counts words.")
        // Copies the plugin folder into the hub at the path named by the upper entry.
        pluginFolder().listFiles()!!.forEach { it.copyTo(File(hubDir, "jars/upper/${it.name}")) }
        hubFile("jobs/hello/job.yaml", "name: hello-job\ntasks:\n  - {name: n, tool: words}\n")
        hubFile("skills/hub-skill/SKILL.md", skillMd("hub-skill"))

        // An empty query returns every entry: tools first, then skills, then jobs.
        assertEquals(listOf("words", "upper", "odd", "hub-skill", "hello-job"), ((get("/intouch-tool/hub/search?query=") as Map<*, *>)["results"] as List<*>).map { (it as Map<*, *>)["name"] })
        assertEquals("Counts words.", (get("/intouch-tool/hub/get?slug=words") as Map<*, *>)["readme"])
        // Each installable slug answers with its own name.
        for (slug in listOf("words", "upper", "hello-job", "hub-skill")) assertEquals(slug, (post("/intouch-tool/hub/install?slug=$slug", "") as Map<*, *>)["name"])
        // The "zip" source is refused with 400, while an unknown slug is 404.
        assertEquals(HttpStatus.BAD_REQUEST, status { post("/intouch-tool/hub/install?slug=odd", "") })
        assertEquals(HttpStatus.NOT_FOUND, status { post("/intouch-tool/hub/install?slug=none", "") })
        // Hub jobs and skills are not added to the tool list.
        assertEquals(listOf("upper", "words"), (get("/intouch-tool/list") as List<*>).map { (it as Map<*, *>)["name"] })
        assertEquals("hello-job", (get("/yaml-job/get?name=hello-job") as Map<*, *>)["name"])
        assertEquals("hub-skill", (get("/skill/get?name=hub-skill") as Map<*, *>)["name"])
        // Cleanup, so later tests on the shared server start without these names.
        post("/yaml-job/delete-many", mapOf("names" to listOf("hello-job")))
        post("/intouch-tool/uninstall-many", listOf("words", "upper"))
        post("/skill/delete-many", listOf("hub-skill"))
    }
}

@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class JobFilesTest : StandInServerTest() {

    private fun text(uri: String) = call(HttpRequest.GET<Any>("/intouch$uri&sessionId=$token"), String::class.java)
    private fun plain(uri: String, yaml: String) = post(uri, yaml, MediaType.TEXT_PLAIN_TYPE) as Map<*, *>
    private fun delete(uri: String) = client.toBlocking().exchange<Any, Any>(HttpRequest.DELETE<Any>("/intouch$uri&sessionId=$token")).status

    @Test
    fun `validates, installs, runs, updates, links, converts and deletes Job Files`() {
        // Called before the skill task runs in the Job File below.
        configureAi()
        // The job's first task refers to this tool by the name counter.
        post("/intouch-tool/install-yaml", mapOf("content" to WORDS_TOOL.replace("name: words", "name: counter")))
        post("/skill/install", mapOf("content" to skillMd("digest")))
        // The digest task reads {{count.output}}, which the count task publishes, so the order of
        // the tasks matters.
        val job = """name: nightly
description: counts and digests
tasks:
  - name: count
    tool: counter
    properties: {text: "a b c"}
  - name: digest
    tool: intouch-skill
    properties: {skillName: digest, input: "{{count.output}} words counted"}
"""
        // YAML that does not parse gives 400, while parseable but invalid YAML gives 200 with
        // valid false.
        assertEquals(HttpStatus.BAD_REQUEST, status { plain("/yaml-job/validate", "name: [unclosed") })
        val invalid = plain("/yaml-job/validate", "name: broken\ntasks:\n  - {name: t, tool: no-such-tool}\n")
        assertEquals(listOf(false, listOf("Task 't': tool 'no-such-tool' is not registered")), listOf(invalid["valid"], invalid["errors"]))
        assertEquals(true, plain("/yaml-job/validate", job)["valid"])
        // Install refuses what validation flags.
        assertEquals(HttpStatus.BAD_REQUEST, status { plain("/yaml-job/install", "name: broken\ntasks:\n  - {name: t, tool: no-such-tool}\n") })
        assertEquals("nightly", plain("/yaml-job/install", job)["name"])

        // The published map is keyed "<task>.<output>".
        val run = post("/yaml-job/run?name=nightly", "") as Map<*, *>
        val published = run["published"] as Map<*, *>
        assertEquals("3", published["count.output"])
        assertTrue((published["digest.answer"] as String).contains("3 words counted"), published.toString())

        // Update takes the YAML as text/plain.
        val update = HttpRequest.PUT("/intouch/yaml-job/update?sessionId=$token", job.replace("a b c", "a b")).contentType(MediaType.TEXT_PLAIN_TYPE)
        assertEquals(HttpStatus.OK, client.toBlocking().exchange(update, Any::class.java).status)
        assertTrue(text("/yaml-job/source?name=nightly").contains("a b\""))
        // Two words now, so count.output is "2".
        assertEquals("2", ((post("/yaml-job/run?name=nightly", "") as Map<*, *>)["published"] as Map<*, *>)["count.output"])

        // Linking creates a stub job with a positive id, which the dependencies report as enabled.
        val linked = post("/yaml-job/link-stub?name=nightly", "") as Map<*, *>
        assertTrue((linked["jobId"] as Int) > 0)
        assertEquals(mapOf("id" to linked["jobId"], "name" to "nightly", "enabled" to true), (get("/yaml-job/dependencies?name=nightly") as Map<*, *>)["stub"])
        assertEquals(HttpStatus.OK, delete("/yaml-job/unlink-stub?name=nightly"))
        // A second unlink finds no stub and answers 404.
        assertEquals(HttpStatus.NOT_FOUND, status { delete("/yaml-job/unlink-stub?name=nightly") })

        // Conversion places the job in the default project and jobset and removes the Job File,
        // hence the 404 below.
        val conv = post("/yaml-job/convert?name=nightly", "") as Map<*, *>
        assertEquals(listOf("Default Project", "Default Jobset"), listOf(conv["project"], conv["jobset"]))
        // The converted job still uses the digest skill, so deleting the skill is refused with
        // 409.
        assertEquals(1, (get("/skill/usages?name=digest") as List<*>).size)
        assertEquals(HttpStatus.CONFLICT, status { delete("/skill/delete?name=digest") })
        assertEquals(HttpStatus.NOT_FOUND, status { get("/yaml-job/get?name=nightly") })

        // The tell task delivers to the root admin's inbox; the warn task names a subscriber that
        // does not exist.
        plain("/yaml-job/install", "name: notify\ntasks:\n  - {name: tell, tool: intouch-skill, properties: {skillName: digest, input: hi, publisherNames: intouch}}\n" +
            "  - {name: warn, tool: intouch-skill, properties: {skillName: digest, subscriberNames: [ghost]}}\n")
        // The failed run still returns what earlier tasks published, here one inbox delivered
        // before warn failed.
        val failed = assertThrows<HttpClientResponseException> { post("/yaml-job/run?name=notify", "") }.response.getBody(Map::class.java).get()
        assertEquals("1", (failed["published"] as Map<*, *>)["tell.inboxesDelivered"])
        assertTrue((failed["message"] as String).contains("subscriber 'ghost' not found"), failed.toString())
        post("/yaml-job/delete-many", mapOf("names" to listOf("notify")))

        plain("/yaml-job/install", job)
        // A reload reads the stored Job Files again; nightly survives it.
        post("/yaml-job/reload", "")
        assertEquals(listOf("nightly"), (get("/yaml-job/list") as List<*>).map { (it as Map<*, *>)["name"] })
        assertEquals(HttpStatus.NO_CONTENT, delete("/yaml-job/delete?name=nightly"))
        // Deleting the Job File leaves no stub to unlink.
        assertEquals(HttpStatus.NOT_FOUND, status { delete("/yaml-job/unlink-stub?name=nightly") })
        // The usage still counted is the job converted earlier.
        assertEquals(1, (get("/skill/usages?name=digest") as List<*>).size)
        plain("/yaml-job/install", job); plain("/yaml-job/install", job.replace("nightly", "weekly"))
        // delete-many splits the names into removed and not found.
        assertEquals(mapOf("ok" to listOf("nightly", "weekly"), "notFound" to listOf("gone")),
            post("/yaml-job/delete-many", mapOf("names" to listOf("nightly", "weekly", "gone"))))
        post("/yaml-job/reload", "")
        assertEquals(emptyList<Any>(), get("/yaml-job/list"))
    }

    @Test
    fun `a linked Job File whose conversion fails keeps its stub and the stub's schedule`() {
        // The credential on the task makes the conversion below fail.
        val mailer = "name: mailer\ntasks:\n  - {name: greet, tool: intouch-skill, credential: mailbox}\n"
        plain("/yaml-job/install", mailer)
        val stubId = (post("/yaml-job/link-stub?name=mailer", "") as Map<*, *>)["jobId"]
        // Schedules a daily run under the name mailer-daily; single then fails unless exactly one
        // schedule has that name.
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/schedule/import-cron?name=mailer-daily&cron=@daily&sessionId=$token", ""))
        val scheduleId = (get("/schedule/list") as List<*>).map { it as Map<*, *> }.single { it["name"] == "mailer-daily" }["id"]
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/job/add-schedules?jobId=$stubId&sessionId=$token", listOf(scheduleId)))

        // When conversion fails, nothing changes: the stub and its schedule stay.
        assertEquals(HttpStatus.BAD_REQUEST, status { post("/yaml-job/convert?name=mailer", "") })
        val kept = get("/yaml-job/dependencies?name=mailer") as Map<*, *>
        assertEquals(listOf(mapOf("id" to stubId, "name" to "mailer", "enabled" to true), listOf("mailer-daily")), listOf(kept["stub"], kept["schedules"]))

        // Dropping the credential lets the conversion succeed.
        val update = HttpRequest.PUT("/intouch/yaml-job/update?sessionId=$token", mailer.replace(", credential: mailbox", "")).contentType(MediaType.TEXT_PLAIN_TYPE)
        client.toBlocking().exchange(update, Any::class.java)
        assertTrue(((post("/yaml-job/convert?name=mailer", "") as Map<*, *>)["jobId"] as Int) > 0)
        // After a successful conversion the stub job is gone.
        assertEquals(HttpStatus.NOT_FOUND, status { get("/job/get-by-id?jobId=$stubId") })
    }
}
