package com.evvabex.rest.services.server

import com.evvabex.rest.clients.server.AssistantApiClient
import com.evvabex.rest.clients.server.SseEvent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service layer for Assistant REST API calls.
 */
class AssistantApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log: Logger = LoggerFactory.getLogger(AssistantApiService::class.java)
    private val apiClient = AssistantApiClient(baseUrl, sessionId)

    /**
     * Sends a question to the AI assistant.
     *
     * @param question The user's question
     * @param chatSessionId Optional session ID for continuing a conversation
     * @return Pair of result code and response map
     */
    fun ask(question: String, chatSessionId: String = ""): Pair<Int, Map<String, Any?>?> {
        // chatSessionId is not checked here, because its blank default is passed through for a new
        // conversation.
        if (sessionId.isBlank() || question.isBlank()) {
            return Pair(-1, null)
        }
        return try {
            val result = apiClient.ask(sessionId, question, chatSessionId)
            Pair(0, result)
        } catch (e: Exception) {
            log.error("Assistant ask failed: {}", e.message)
            // Unlike the other failure paths, this one returns a map holding the "error" key, so
            // the second value is non-null on -25.
            Pair(-25, mapOf("error" to (e.message ?: "Request failed")))
        }
    }

    /**
     * Sends a streaming question to the AI assistant.
     * SSE events are delivered via the provided callback.
     *
     * @param question The user's question
     * @param chatSessionId Optional conversation session ID
     * @param onEvent Callback for each SSE event
     */
    fun askStream(question: String, chatSessionId: String = "", onEvent: (SseEvent) -> Unit) {
        // Stream callers get no return code. They always receive an "error" event followed by
        // "done", so a listener waiting for "done" never hangs.
        if (sessionId.isBlank() || question.isBlank()) {
            onEvent(SseEvent("error", "Session or question is blank"))
            onEvent(SseEvent("done"))
            return
        }
        // If the client throws partway through streaming, onEvent may already have seen events.
        // The "error" and "done" pair is then sent after them.
        try {
            apiClient.askStream(sessionId, question, chatSessionId, onEvent)
        } catch (e: Exception) {
            log.error("Assistant streaming ask failed: {}", e.message)
            onEvent(SseEvent("error", e.message ?: "Request failed"))
            onEvent(SseEvent("done"))
        }
    }

    /**
     * Lists chat history.
     *
     * @return Pair of result code and list of chat sessions
     */
    fun listHistory(): Pair<Int, List<Map<String, Any?>>> {
        if (sessionId.isBlank()) {
            // History listing returns an empty list, not null, on both -1 and -25, so callers can
            // iterate without a null check.
            return Pair(-1, emptyList())
        }
        return try {
            Pair(0, apiClient.listHistory(sessionId))
        } catch (e: Exception) {
            log.error("List chat history failed: {}", e.message)
            Pair(-25, emptyList())
        }
    }

    /**
     * Gets messages for a specific chat session.
     *
     * @param chatSessionId The chat session identifier
     * @return Pair of result code and list of messages
     */
    fun getHistory(chatSessionId: String): Pair<Int, List<Map<String, Any?>>> {
        if (sessionId.isBlank() || chatSessionId.isBlank()) {
            return Pair(-1, emptyList())
        }
        return try {
            Pair(0, apiClient.getHistory(sessionId, chatSessionId))
        } catch (e: Exception) {
            log.error("Get chat history failed: {}", e.message)
            Pair(-25, emptyList())
        }
    }

    /**
     * Deletes a chat session.
     *
     * @param chatSessionId The chat session identifier
     * @return Result code
     */
    fun deleteHistory(chatSessionId: String): Int {
        if (sessionId.isBlank() || chatSessionId.isBlank()) {
            return -1
        }
        return try {
            apiClient.deleteHistory(sessionId, chatSessionId)
            0
        } catch (e: Exception) {
            log.error("Delete chat history failed: {}", e.message)
            -25
        }
    }

    /**
     * Deletes multiple chat sessions by their IDs.
     *
     * @param chatSessionIds List of chat session IDs to delete
     * @return Result code
     */
    fun deleteSessions(chatSessionIds: List<String>): Int {
        // An empty id list is treated as invalid input (-1), not as a successful no-op.
        if (sessionId.isBlank() || chatSessionIds.isEmpty()) {
            return -1
        }
        return try {
            // The batch is sent in one client call, so a failure gives -25 for the whole batch
            // with no per-id result.
            apiClient.deleteSessions(sessionId, chatSessionIds)
            0
        } catch (e: Exception) {
            log.error("Bulk delete chat sessions failed: {}", e.message)
            -25
        }
    }
}
