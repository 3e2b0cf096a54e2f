/*
 * Exposes the AI assistant over HTTP: a one-shot question endpoint, a streaming variant that
 * writes Server-Sent Events straight to the servlet response, chat-history listing and deletion,
 * and a cache reload. Each endpoint first resolves the sessionId query value through
 * SessionManager and stops early when it is unknown. Where the publisher matters, the session's
 * publisher id is passed along to AssistantService or ChatHistoryRepository. The ask endpoints get
 * back a return-code and result-map pair, which they turn into an HTTP status or, once streaming
 * has begun, an SSE error event.
 */
package com.evvabex.intouch.rest.controllers.server

import com.evvabex.intouch.engine.database.assistant.ChatHistoryRepository
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.server.AssistantService
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.MediaType
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.PathVariable
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Produces
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.servlet.http.HttpServletResponse
import jakarta.validation.constraints.NotBlank

import org.slf4j.LoggerFactory

/**
 * The only state is the injected service and the logger, so the endpoints share nothing between
 * requests beyond what SessionManager, the service and the repository hold.
 */
@Validated
@Controller("\${rest.root:/api}/assistant")
@Tag(name = "Assistant REST calls")
class AssistantController @Inject constructor(
    private val service: AssistantService
) {
    private val log = LoggerFactory.getLogger(AssistantController::class.java)

    @Post("/ask")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Ask the InTouch AI assistant a question",
        description = "Sends a question to the AI assistant. Supports multi-turn conversation via chatSessionId.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "AI Assistant not configured", responseCode = "404")
        ]
    )
    /**
     * The return code picks the response: 0 sends the result map, -1 a 400, -5 a 404 with a fixed
     * hint, and any other code a 500. For example, rc -1 with no "error" key in the result gives
     * the body {"error":"Question is required"}.
     */
    fun ask(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue(defaultValue = "") credentialName: String,
        @QueryValue(defaultValue = "") chatSessionId: String,
        @Body request: AskRequest
    ): HttpResponse<Any> {
        // An unknown session returns at once, so the service is never called without a publisher
        // id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val publisherId = session.publisherBean.id

        // The result map may be null, which is why every branch below reads it with safe calls and
        // a default message.
        val (rc, result) = service.ask(request.question, sessionId, chatSessionId, publisherId)
        return when (rc.toInt()) {
            0 -> HttpResponse.ok(result)
            -1 -> HttpResponse.badRequest(mapOf("error" to (result?.get("error") ?: "Question is required")))
            -5 -> notFound("AI Assistant is not configured. Go to Server Settings > AI Assistant.")
            else -> HttpResponse.serverError(mapOf("error" to (result?.get("error")?.toString() ?: "Failed to get a response")))
        }
    }

    @Post("/ask/stream")
    @Produces("text/event-stream")
    @Operation(
        summary = "Ask the AI assistant with streaming SSE response",
        description = "Sends a question to the AI assistant and streams the response as Server-Sent Events. Events: token (text deltas), tool_start, tool_end, done, error.",
        responses = [
            ApiResponse(description = "SSE stream", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "AI Assistant not configured", responseCode = "404")
        ]
    )
    /**
     * Returns nothing, because the answer is written to the servlet response as it is produced,
     * not built into an HttpResponse.
     */
    fun askStream(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue(defaultValue = "") chatSessionId: String,
        @Body request: AskRequest,
        response: HttpServletResponse
    ) {
        // There is no HttpResponse to return here, so the 401 status and JSON body for a missing
        // session are written by hand before any SSE headers are set.
        val session = SessionManager.getSession(sessionId)
        if (session == null) {
            response.status = HttpServletResponse.SC_UNAUTHORIZED
            response.contentType = "application/json"
            response.writer.write("""{"error":"Session not found"}""")
            return
        }
        val publisherId = session.publisherBean.id

        // The buffer size, no-cache header and X-Accel-Buffering "no" keep tokens from being held
        // back by the container or by a proxy in front of it.
        response.bufferSize = 0
        response.contentType = "text/event-stream"
        response.characterEncoding = "UTF-8"
        response.setHeader("Cache-Control", "no-cache")
        response.setHeader("Connection", "keep-alive")
        response.setHeader("X-Accel-Buffering", "no")
        // Flushing commits the status and headers, so the client sees the stream open before the
        // first token. After this point the status can no longer change, so later failures can
        // only be reported as SSE events.
        response.flushBuffer()

        try {
            val writer = response.writer
            // Set once a write fails so no further events are sent to a disconnected client
            var closed = false
            // Each event is written as one SSE frame and flushed at once. For example,
            // emit("done", "{}") writes "event: done", then "data: {}", then a blank line. Since
            // data goes out behind a single "data:" prefix, it has to stay on one line.
            val emitter = AssistantService.SseEmitter { event, data ->
                if (!closed) {
                    try {
                        writer.write("event: $event\n")
                        writer.write("data: $data\n\n")
                        writer.flush()
                    } catch (e: Exception) {
                        closed = true
                        log.debug("Assistant: SSE write failed (client disconnected): ${e.message}")
                    }
                }
            }

            // askStreaming pushes token and tool events through the emitter while it runs, and
            // only hands back its return code once the answer is finished or has failed.
            val (rc, result) = service.askStreaming(request.question, sessionId, chatSessionId, publisherId, emitter)

            // A final error event is sent only for a nonzero code and only while the client is
            // still connected. For example, a nonzero code with no "error" key sends data
            // {"error":"Failed to get a response"}.
            if (rc.toInt() != 0 && !closed) {
                val errorMsg = result?.get("error")?.toString() ?: "Failed to get a response"
                emitter.emit("error", """{"error":"$errorMsg"}""")
            }
        } catch (e: Exception) {
            // Anything thrown here is only logged at debug level, because the committed response
            // can no longer carry an error status.
            log.debug("Assistant: streaming endpoint error: ${e.message}")
        }
    }

    @Get("/history")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List chat conversation sessions",
        description = "Returns a list of past conversation sessions for the current user.",
        responses = [
            ApiResponse(description = "List of chat sessions", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Lists every conversation that ChatHistoryRepository finds for the caller's publisher id.
     */
    fun listSessions(
        @QueryValue @NotBlank sessionId: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val sessions = ChatHistoryRepository.fetchSessionsByPublisher(session.publisherBean.id)
        return HttpResponse.ok(sessions)
    }

    @Get("/history/{chatSessionId}")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get messages for a chat session",
        description = "Returns all messages in a conversation.",
        responses = [
            ApiResponse(description = "List of messages", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    fun getSession(
        @QueryValue @NotBlank sessionId: String,
        @PathVariable @NotBlank chatSessionId: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The chat session id and the caller's publisher id are both passed to the repository, so
        // the lookup is tied to the caller's publisher.
        val messages = ChatHistoryRepository.fetchBySession(chatSessionId, session.publisherBean.id)
        return HttpResponse.ok(messages)
    }

    @Delete("/history/{chatSessionId}")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Delete a chat session",
        description = "Deletes all messages in a conversation.",
        responses = [
            ApiResponse(description = "Session deleted", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    fun deleteSession(
        @QueryValue @NotBlank sessionId: String,
        @PathVariable @NotBlank chatSessionId: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        ChatHistoryRepository.deleteSession(chatSessionId, session.publisherBean.id)
        // The response is 204 whether or not anything matched, so a repeated delete gives the same
        // answer.
        return HttpResponse.noContent()
    }

    @Post("/chat/delete-sessions")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Delete multiple chat sessions",
        description = "Deletes all messages for the specified conversation IDs.",
        responses = [
            ApiResponse(description = "Sessions deleted", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    fun deleteSessions(
        @QueryValue @NotBlank sessionId: String,
        @Body chatSessionIds: List<String>
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val publisherId = session.publisherBean.id
        // Each id is deleted with its own repository call, in list order. An empty list deletes
        // nothing and still gets a 204.
        chatSessionIds.forEach { chatSessionId ->
            ChatHistoryRepository.deleteSession(chatSessionId, publisherId)
        }
        return HttpResponse.noContent()
    }

    @Post("/reload-docs")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Reload assistant docs and prompts from disk",
        description = "Clears in-memory caches for INTOUCH_REFERENCE.md, EDITION_*.md, and " +
                "ASSISTANT_*_PROMPT.md. The next request re-reads them from disk. Use after " +
                "editing any of those files in INTOUCH_HOME/docs/ to apply changes without " +
                "restarting the server.",
        responses = [
            ApiResponse(description = "Caches cleared", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    fun reloadDocs(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        // The session is only checked to exist. Its publisher plays no part in clearing the
        // caches.
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        service.reloadAssistantDocs()
        return HttpResponse.ok(mapOf("status" to "success",
                                     "message" to "Assistant doc and prompt caches cleared"))
    }
}
