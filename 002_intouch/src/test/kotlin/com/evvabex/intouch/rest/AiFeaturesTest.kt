/*
 * Exercises the AI features against a local HTTP server from AiProviderStandIn that answers like
 * an AI provider. The assistant is driven through its routes once configure points the server
 * settings at that port. Prompt templates, usage and gateway routes are refused under Personal
 * (code -22), so their behaviour is checked by calling the repository and service objects
 * directly. getProperties builds the repository and starts the provider before the application
 * starts, and stopProvider shuts it down after all tests.
 */
package com.evvabex.intouch.rest

import com.evvabex.intouch.http.ServerFoundationTest
import com.evvabex.intouch.common.beans.PromptTemplateBean
import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.database.prompt_template.PromptTemplateCoreRepository
import com.evvabex.intouch.engine.tasks.embeddings.TaskToolEmbeddings
import com.evvabex.intouch.rest.services.ai.AiGatewayService
import com.evvabex.intouch.rest.services.ai.AiUsageService
import com.evvabex.stubs.AiProviderStandIn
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
import java.time.LocalDate
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

/**
 * The AI assistant against the AI-provider stand-in, prompt templates, AI usage and the AI gateway
 * on a fresh repository (Personal edition: the last three refuse through their routes).
 */
@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class AiFeaturesTest : TestPropertyProvider {

    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    /**
     * Started on port 0, so the system picks a free port, read later from address.port.
     */
    private lateinit var provider: HttpServer
    /**
     * Lazy, so the login happens on first use, once the server is running; getProperties runs too
     * early for it.
     */
    private val token by lazy { login() }

    override fun getProperties(): MutableMap<String, String> {
        ServerFoundationTest.newRepository()
        provider = AiProviderStandIn.start(0)
        return mutableMapOf()
    }

    @AfterAll
    fun stopProvider() = provider.stop(0)

    private fun login(): String = ServerFoundationTest.login(client)

    /**
     * An empty chatSessionId starts a new chat whose id comes back in the answer.
     */
    private fun ask(question: String, chat: String = ""): Map<*, *> = client.toBlocking().retrieve(
        HttpRequest.POST("/intouch/assistant/ask?sessionId=$token&chatSessionId=$chat", mapOf("question" to question)), Map::class.java)

    /**
     * Points the server's assistant at the local provider's port; passing false stores the
     * settings with the assistant disabled.
     */
    private fun configure(enabled: Boolean = true) {
        client.toBlocking().exchange<Any, Any>(HttpRequest.PUT("/intouch/configuration/set-server-ai-assistant-settings?sessionId=$token",
            mapOf("enabled" to enabled, "provider" to "openai", "apiKey" to "sk-test", "model" to "gpt-test",
                "apiUrl" to "http://localhost:${provider.address.port}", "systemPrompt" to "Answer briefly")))
    }

    /**
     * Each refused route must throw with 403 and carry code -22 in its JSON body.
     */
    private fun refused(request: HttpRequest<*>) {
        val ex = assertThrows<HttpClientResponseException> { client.toBlocking().exchange(request, Map::class.java) }
        assertEquals(HttpStatus.FORBIDDEN, ex.status)
        assertEquals(-22, ex.response.getBody(Map::class.java).get()["code"])
    }

    @Test
    fun `the assistant answers once configured, streams, keeps and deletes its history`() {
        // With the assistant disabled, ask answers NOT_FOUND.
        configure(false)
        val unconfigured = assertThrows<HttpClientResponseException> { ask("hello") }
        assertEquals(HttpStatus.NOT_FOUND, unconfigured.status)
        configure()
        assertEquals(true, client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/configuration/is-ai-assistant-configured?sessionId=$token"), Map::class.java)["configured"])
        val first = ask("How do I schedule a job?")
        val chat = first["chatSessionId"] as String
        // The provider echoes the question into the answer.
        assertTrue((first["answer"] as String).contains("How do I schedule a job?"))

        // Asking for text/event-stream in the same chat; the whole event stream is read as one
        // string.
        val stream = client.toBlocking().retrieve(HttpRequest.POST("/intouch/assistant/ask/stream?sessionId=$token&chatSessionId=$chat",
            mapOf("question" to "And run it now?")).accept(MediaType.TEXT_EVENT_STREAM_TYPE), String::class.java)
        // The stream opens with a token event whose text is "You ".
        assertTrue(stream.startsWith("event: token\ndata: {\"text\":\"You \"}"))
        // The done event holds the full answer and the chat id. It counts 4 words in the question,
        // 2 questions in the chat (so the first one was kept) and 2 words in the system prompt
        // "Answer briefly".
        assertTrue(stream.contains("event: done\ndata: {\"answer\":\"You asked: \\\"And run it now?\\\" (4 words). This conversation holds 2 question(s) and a system prompt of 2 words.\",\"chatSessionId\":\"$chat\""))
        // A body without a question is refused with "Question is required".
        val empty = assertThrows<HttpClientResponseException> { client.toBlocking().exchange(HttpRequest.POST("/intouch/assistant/ask?sessionId=$token", "{}"), Map::class.java) }
        assertEquals("Question is required", empty.response.getBody(Map::class.java).get()["error"])

        // A lambda, so each call fetches the current set of chat ids.
        val history = { client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/assistant/history?sessionId=$token"), List::class.java).map { (it as Map<*, *>)["chatSessionId"] }.toSet() }
        // Chats left by other tests are set aside, so the comparisons hold whatever order the
        // tests run in.
        val earlier = history() - chat
        val others = listOf(ask("second")["chatSessionId"], ask("third")["chatSessionId"])
        assertEquals(earlier + chat + others, history())
        val messages = client.toBlocking().retrieve(HttpRequest.GET<Any>("/intouch/assistant/history/$chat?sessionId=$token"), List::class.java)
        // The plain ask and the streamed ask make four messages in this chat.
        assertEquals(listOf("user", "assistant", "user", "assistant"), messages.map { (it as Map<*, *>)["role"] })
        client.toBlocking().exchange<Any, Any>(HttpRequest.DELETE<Any>("/intouch/assistant/history/$chat?sessionId=$token"))
        assertEquals(earlier + others, history())
        // Deletes several chats in one call from a list of ids.
        client.toBlocking().exchange<Any, Any>(HttpRequest.POST("/intouch/assistant/chat/delete-sessions?sessionId=$token", others))
        assertEquals(earlier, history())
    }

    @Test
    fun `prompt templates are refused under Personal, stored, edited, resolved and deleted`() {
        refused(HttpRequest.GET<Any>("/intouch/ai/prompts/list?sessionId=$token"))
        refused(HttpRequest.POST("/intouch/ai/prompts/insert?sessionId=$token", mapOf("name" to "greet", "content" to "Hi")))
        refused(HttpRequest.DELETE<Any>("/intouch/ai/prompts/delete?sessionId=$token&id=1"))
        // Routes refuse under Personal, so templates are written through the repository.
        val repo = PromptTemplateCoreRepository()
        // The escaped dollar leaves a literal ${name} placeholder in the content.
        val id = repo.insert(PromptTemplateBean().apply { name = "greet"; content = "Hello \${name}" }).second
        // update returns 0, and after this one update the version reads 2.
        assertEquals(0, repo.update(repo.fetchById(id).second!!.apply { content = "Hello \${name}, today is \${day}" }))
        assertEquals(2, repo.fetchByName("greet").second!!.version)
        // The resolve route is not refused; it fills the placeholders, so ${name} and ${day}
        // become Ann and Monday.
        val resolve = { name: String -> client.toBlocking().retrieve(HttpRequest.POST("/intouch/ai/prompts/resolve?sessionId=$token",
            mapOf("name" to name, "variables" to mapOf("name" to "Ann", "day" to "Monday"))), Map::class.java)["content"] }
        assertEquals("Hello Ann, today is Monday", resolve("greet"))
        assertEquals(0, repo.deleteById(id))
        // After the delete, resolving the same name answers NOT_FOUND.
        assertEquals(HttpStatus.NOT_FOUND, assertThrows<HttpClientResponseException> { resolve("greet") }.status)
    }

    @Test
    fun `AI usage sums the assistant's answers and is refused under Personal`() {
        configure()
        val today = LocalDate.now().toString()
        // With no grouping there is one summary row; its count is taken first because asks from
        // other tests are counted too.
        val before = AiUsageService.summary(null, today, today).second.single()["requestCount"] as Int
        ask("one two three"); ask("four five")
        // Grouped by model, today's assistant requests sit in a single row for the configured
        // model.
        val byModel = AiUsageService.summary("model", today, today).second.single()
        assertEquals("gpt-test", byModel["name"])
        assertEquals(before + 2, byModel["requestCount"])
        // totalTokens is the sum of inputTokens and outputTokens.
        assertEquals(byModel["inputTokens"] as Long + byModel["outputTokens"] as Long, byModel["totalTokens"])
        // An embeddings task run directly against the provider port records usage under the model
        // embed-test.
        TaskToolEmbeddings().apply {
            setCredentialProperties(SecureCredentialBean().apply { server = "http://localhost"; port = provider.address.port; secret = "k" })
            json = """{"input": "alpha beta gamma", "model": "embed-test"}"""
        }.execute()
        // The test expects the embed-test row first, with 3 input tokens for the three-word input.
        assertEquals(listOf("embed-test", 3L), AiUsageService.summary("model", today, today).second.first().let { listOf(it["name"], it["inputTokens"]) })
        // A from-date that is not a date makes the result's first element -1.
        assertEquals(-1, AiUsageService.summary("provider", "yesterday", today).first)
        refused(HttpRequest.GET<Any>("/intouch/ai/usage/summary/total?sessionId=$token&fromDate=$today&toDate=$today"))
        refused(HttpRequest.DELETE<Any>("/intouch/ai/usage/purge?sessionId=$token&olderThan=$today"))
    }

    @Test
    fun `the AI gateway routes by its rules and its routes are refused under Personal`() {
        refused(HttpRequest.GET<Any>("/intouch/ai/gateway/routes?sessionId=$token"))
        refused(HttpRequest.POST("/intouch/ai/gateway/route?sessionId=$token", mapOf("model" to "m")))
        // One route with only a provider, and one tied to model claude-x with priority 5.
        AiGatewayService.addRoute(AiGatewayService.RouteConfig("any", "openai"))
        AiGatewayService.addRoute(AiGatewayService.RouteConfig("claude", "anthropic", model = "claude-x", priority = 5))
        // The model match ignores case, so CLAUDE-X picks the second route.
        assertEquals("anthropic", AiGatewayService.route(AiGatewayService.RequestContext("CLAUDE-X")).provider)
        // A model no route names falls to the route without a model.
        assertEquals("openai", AiGatewayService.route(AiGatewayService.RequestContext("gpt")).provider)
        AiGatewayService.removeRoute("any")
        assertEquals(listOf("claude"), AiGatewayService.listRoutes().map { it.name })
        // With that route removed, gpt matches nothing and success is false.
        assertEquals(false, AiGatewayService.route(AiGatewayService.RequestContext("gpt")).success)
    }
}
