/*
 * Answers questions through an OpenAI-style chat-completions endpoint, either as one JSON response
 * or streamed as server-sent events. askStreaming builds the messages from the system prompt, the
 * stored conversation and the question, and complete sends them and reads back the answer and the
 * usage. Only after a success are the question and answer appended to the history and the tokens
 * recorded. The prompt documents are read from disk once and cached in docs until
 * reloadAssistantDocs clears them.
 */
package com.evvabex.intouch.rest.services.server

import com.evvabex.intouch.common.dto.AiAssistantDTO
import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.database.assistant.ChatHistoryRepository
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.services.ai.AiUsageService
import com.fasterxml.jackson.databind.JsonNode
import jakarta.inject.Singleton
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.slf4j.LoggerFactory

/**
 * The AI assistant: answers a question through the chat-completions API of the provider named in
 * the AI Assistant settings (apiUrl, apiKey, model), with the conversation so far from
 * ChatHistoryRepository and a system prompt from the settings or INTOUCH_HOME/docs, and records
 * the tokens used. Codes: 0 success, -1 no question, -5 assistant not configured, -7 failure.
 */
@Singleton
class AssistantService(private val configuration: ConfigurationService) {

    private val log = LoggerFactory.getLogger(AssistantService::class.java)
    /**
     * Document text by file name; a missing file is cached as empty text as well.
     */
    private val docs = ConcurrentHashMap<String, String>()

    /** Receives one server-sent event: its name and its one-line JSON data. */
    fun interface SseEmitter {
        fun emit(event: String, data: String)
    }

    /**
     * Without an emitter the response arrives whole and no events are sent.
     */
    fun ask(question: String, sessionId: String, chatSessionId: String, publisherId: Int): Pair<Int, Map<String, Any?>?> =
        askStreaming(question, sessionId, chatSessionId, publisherId, null)

    /** With an emitter the answer streams as token events and ends with a done event. */
    fun askStreaming(question: String, sessionId: String, chatSessionId: String, publisherId: Int,
                     emitter: SseEmitter?): Pair<Int, Map<String, Any?>?> {
        if (question.isBlank()) return -1 to mapOf("error" to "Question is required")
        if (!configuration.isAiAssistantConfigured()) return -5 to null
        val ai = configuration.getServerAiAssistantSettings().second ?: return -5 to null
        // A blank chat session id starts a new conversation under a fresh UUID, which the result
        // returns so the caller can continue it.
        val chatId = chatSessionId.ifBlank { UUID.randomUUID().toString() }
        return try {
            // The history is read before the new question is stored, so the question appears once,
            // at the end.
            val messages = listOf(mapOf("role" to "system", "content" to systemPrompt(ai))) +
                ChatHistoryRepository.fetchBySession(chatId, publisherId).map { mapOf("role" to it["role"], "content" to it["content"]) } +
                mapOf("role" to "user", "content" to question)
            val (answer, usage) = complete(ai, messages, emitter)
            // The history is written only after the completion succeeds; a failure leaves the
            // conversation unchanged.
            ChatHistoryRepository.append(chatId, publisherId, "user", question)
            ChatHistoryRepository.append(chatId, publisherId, "assistant", answer)
            // When the response has no usage, zero tokens are recorded.
            AiUsageService.record(ai.provider, ai.model, "", usage?.path("prompt_tokens")?.asInt() ?: 0, usage?.path("completion_tokens")?.asInt() ?: 0)
            // toolCallCount is always 0 here.
            val result = mapOf("answer" to answer, "chatSessionId" to chatId, "toolCallCount" to 0)
            // The done event carries the same map that is returned; on failure no done event is
            // sent from here.
            emitter?.emit("done", permissiveMapper.writeValueAsString(result))
            0 to result
        } catch (e: Exception) {
            // Every failure, including a non-200 response, becomes -7 with the exception's
            // message.
            log.error("Assistant: ${e.message}")
            -7 to mapOf("error" to (e.message ?: "Failed to get a response"))
        }
    }

    /** Clears the cached docs and prompts; the next question reads them again. */
    fun reloadAssistantDocs() = docs.clear()

    private fun doc(name: String): String = docs.getOrPut(name) {
        // The docs live under the server home, or under the working directory when there is none.
        File(File(Server.getHome() ?: System.getProperty("user.dir"), "docs"), name).takeIf { it.isFile }?.readText() ?: ""
    }

    private fun systemPrompt(ai: AiAssistantDTO): String =
        listOf(ai.systemPrompt.ifBlank { doc("ASSISTANT_SYSTEM_PROMPT.md") }, doc("INTOUCH_REFERENCE.md"),
            doc("EDITION_${configuration.getEdition().uppercase()}.md")).filter { it.isNotBlank() }.joinToString("\n\n")

    /** The answer and the usage node of one chat completion, streamed to the emitter when there is one. */
    private fun complete(ai: AiAssistantDTO, messages: List<Map<String, Any?>>, emitter: SseEmitter?): Pair<String, JsonNode?> {
        if (ai.apiUrl.isBlank()) throw IllegalStateException("The AI Assistant settings have no server URL")
        val body = mutableMapOf("model" to ai.model, "messages" to messages, "max_tokens" to ai.maxTokens,
            "temperature" to ai.temperature, "stream" to (emitter != null))
        // Asks for the usage in the stream, so tokens can be recorded for streamed answers too.
        if (emitter != null) body["stream_options"] = mapOf("include_usage" to true)
        val conn = URL(chatCompletionsUrl(ai)).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            // Allows 30 seconds to connect and up to 5 minutes between reads, for long answers.
            conn.connectTimeout = 30000
            conn.readTimeout = 300000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            if (ai.apiKey.isNotBlank()) conn.setRequestProperty("Authorization", "Bearer ${ai.apiKey}")
            if (ai.organizationId.isNotBlank()) conn.setRequestProperty("OpenAI-Organization", ai.organizationId)
            conn.outputStream.use { it.write(permissiveMapper.writeValueAsBytes(body)) }
            if (conn.responseCode != 200) {
                // The error body, if any, goes into the message that askStreaming returns.
                throw IllegalStateException("${ai.provider} returned HTTP ${conn.responseCode}: ${conn.errorStream?.bufferedReader()?.readText() ?: ""}")
            }
            if (emitter == null) {
                val response = permissiveMapper.readTree(conn.inputStream)
                // Missing fields give an empty answer rather than an error.
                return response.path("choices").path(0).path("message").path("content").asText("") to response.get("usage")
            }
            val answer = StringBuilder()
            var usage: JsonNode? = null
            conn.inputStream.bufferedReader().useLines { lines ->
                for (line in lines) {
                    // Lines other than data lines, such as blank separators and event names, are
                    // skipped, and [DONE] ends the stream.
                    val data = line.removePrefix("data:").trim()
                    if (!line.startsWith("data:") || data.isEmpty()) continue
                    if (data == "[DONE]") break
                    val chunk = permissiveMapper.readTree(data)
                    // Usage arrives in its own chunk, and the last usage object seen is kept.
                    chunk.get("usage")?.takeIf { it.isObject }?.let { usage = it }
                    val text = chunk.path("choices").path(0).path("delta").path("content").asText("")
                    if (text.isNotEmpty()) {
                        answer.append(text)
                        // Each piece of text is sent as soon as it arrives and is also collected
                        // for the stored answer.
                        emitter.emit("token", permissiveMapper.writeValueAsString(mapOf("text" to text)))
                    }
                }
            }
            return answer.toString() to usage
        } finally {
            // The connection is closed on every path, errors included.
            conn.disconnect()
        }
    }

    companion object {
        /** The chat completions address of the settings' server URL, with the provider's API version unless it has one. */
        fun chatCompletionsUrl(ai: AiAssistantDTO): String {
            // Trailing slashes are trimmed first, so a URL ending in "/v1/" still counts as having
            // a version.
            val base = ai.apiUrl.trim().trimEnd('/')
            val prefix = when {
                // A base that already ends in a version such as /v1 or /v1beta, with or without a
                // trailing /openai, gets nothing added. Otherwise groq gets /openai/v1, google
                // gets /v1beta/openai and any other provider gets /v1; for example, a base ending
                // in /api with provider groq ends in /api/openai/v1/chat/completions.
                Regex("/v\\d+\\w*(/openai)?$").containsMatchIn(base) -> ""
                ai.provider == "groq" -> "/openai/v1"
                ai.provider == "google" -> "/v1beta/openai"
                else -> "/v1"
            }
            return "$base$prefix/chat/completions"
        }
    }
}
