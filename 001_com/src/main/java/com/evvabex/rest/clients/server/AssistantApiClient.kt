/*
 * Talks to a server's assistant endpoints over HTTP: a blocking question call, a streamed question
 * call, and listing, reading and deleting chat histories. Each request URL is built from baseUrl
 * with the session id as a query parameter, and a chat session id is URL-encoded into the path or
 * query where one is used. ask and the history methods run through RestClientHelper on
 * HttpClientConfig.sharedClient and decode JSON with one shared ObjectMapper. askStream uses its
 * own long-timeout client, parses Server-Sent Events line by line and hands each event to a
 * callback. When the stream request fails, askStream falls back to ask and replays its result as a
 * token event followed by a done event.
 */
package com.evvabex.rest.clients.server

import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IAssistantRestClient
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.slf4j.LoggerFactory

/**
 * Requests go to the base URL the client was built with, as the streamed answer is read on a
 * worker thread that has no current UI.
 */
class AssistantApiClient(private val baseUrl: String, _sessionId: String) : IAssistantRestClient {

    private val log = LoggerFactory.getLogger(AssistantApiClient::class.java)

    /**
     * Uses UTF-8 form encoding, so a space becomes '+' rather than '%20', both in query values and
     * in the path segments built below.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /**
     * Unknown JSON properties are ignored, so extra fields in a response don't make decoding fail;
     * the Kotlin module lets Jackson handle Kotlin types.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    private val jsonMediaType = "application/json".toMediaType()

    /** SSE-dedicated OkHttpClient with a long read timeout for streaming responses. */
    private val streamingClient by lazy {
        // Built on first use only. The pool keeps at most two idle connections, each dropped after
        // one idle minute. OkHttp's read timeout limits the wait between reads rather than the
        // whole stream, so a long answer that keeps sending bytes is not cut off.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(2, 1, TimeUnit.MINUTES))
            .build()
    }

    @Throws(ApiException::class)
    override fun ask(sessionId: String, question: String, chatSessionId: String): Map<String, Any?> {
        val bodyJson = objectMapper.writeValueAsString(mapOf("question" to question))
            .toRequestBody(jsonMediaType)

        // A blank chatSessionId leaves the parameter off entirely; for example "c 1" becomes
        // "&chatSessionId=c+1".
        val chatParam = if (chatSessionId.isNotBlank()) "&chatSessionId=${enc(chatSessionId)}" else ""
        val request = Request.Builder()
            .url("$baseUrl/assistant/ask?sessionId=$sessionId$chatParam")
            .post(bodyJson)
            .header("Content-Type", "application/json")
            .build()

        // A 200 response is decoded into a loose map, and a missing body raises
        // IllegalStateException instead of giving an empty map; any other status goes to
        // ErrorHandler.handleErrorResponse.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(body, object : TypeReference<Map<String, Any?>>() {})
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * Streaming SSE call.  Calls blocking HTTP in the calling thread.
     */
    fun askStream(
        sessionId: String,
        question: String,
        chatSessionId: String,
        onEvent: (SseEvent) -> Unit
    ) {
        val bodyJson = objectMapper.writeValueAsString(mapOf("question" to question))
            .toRequestBody(jsonMediaType)

        val chatParam = if (chatSessionId.isNotBlank()) "&chatSessionId=${enc(chatSessionId)}" else ""
        // The Accept header asks for text/event-stream, but the Content-Type of the reply is still
        // checked below rather than assumed.
        val request = Request.Builder()
            .url("$baseUrl/assistant/ask/stream?sessionId=$sessionId$chatParam")
            .post(bodyJson)
            .header("Content-Type", "application/json")
            .header("Accept", "text/event-stream")
            .build()

        // execute() blocks until the headers arrive, and an IOException from it reaches the caller
        // unchanged. use closes the response on every exit, including the early return and thrown
        // exceptions.
        val response = streamingClient.newCall(request).execute()
        response.use {
            if (!it.isSuccessful) {
                it.close()
                // Fall back to non-streaming call
                val result = ask(sessionId, question, chatSessionId)
                val answer = result["answer"]?.toString() ?: ""
                val chatId = result["chatSessionId"]?.toString() ?: ""
                // A missing answer or chat id becomes an empty string, and a missing or
                // non-numeric toolCallCount becomes 0.
                val toolCount = (result["toolCallCount"] as? Number)?.toInt() ?: 0
                // Emit as a single 'token' event (full answer at once)
                if (answer.isNotEmpty()) onEvent(SseEvent("token", answer))
                // done is emitted even when the answer is empty, so on this path the callback
                // always receives a closing event.
                onEvent(SseEvent("done", data = mapOf("answer" to answer, "chatSessionId" to chatId, "toolCallCount" to toolCount)))
                return
            }

            val contentType = it.header("Content-Type") ?: ""
            // contains rather than equals accepts parameters such as "; charset=utf-8" after the
            // media type.
            if (contentType.contains("text/event-stream")) {
                // Parse SSE stream
                val stream = it.body?.byteStream()
                    ?: throw ApiException(200, "Empty response body")
                val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)

                // eventType and dataBuf collect one event at a time. inData records that a data:
                // line was seen, so that lines without a prefix are appended to it. done stops the
                // reading after a done or error event.
                var eventType = ""
                val dataBuf = mutableListOf<String>()
                var inData = false
                var done = false

                reader.useLines { lines ->
                    for (line in lines) {
                        when {
                            // A new event: line discards any data buffered before it, so data
                            // lines only count when they follow their event line.
                            line.startsWith("event:") -> {
                                eventType = line.removePrefix("event:").trim()
                                dataBuf.clear()
                                inData = false
                            }
                            line.startsWith("data:") -> {
                                // Only the whitespace after "data:" is stripped. Several data
                                // lines are later joined with newlines, so 'data: {"text":' and
                                // 'data: "hi"}' give '{"text":\n"hi"}', which still parses as
                                // JSON.
                                dataBuf += line.removePrefix("data:").trimStart()
                                inData = true
                            }
                            // A blank line ends the event. It is dispatched only when it has both
                            // a type and some data, so data without an event line, or an event
                            // line without data, is dropped.
                            line.isEmpty() -> {
                                if (eventType.isNotEmpty() && dataBuf.isNotEmpty()) {
                                    val dataStr = dataBuf.joinToString("\n")
                                    val type = eventType
                                    eventType = ""
                                    dataBuf.clear()
                                    inData = false
                                    // The try also wraps onEvent, so an exception thrown by the
                                    // callback is logged as a parse failure and reading goes on.
                                    try {
                                        val parsed = objectMapper.readValue(
                                            dataStr, object : TypeReference<Map<String, Any?>>() {}
                                        )
                                        // text and name default to empty strings, and the whole
                                        // parsed map is passed along as well.
                                        val text = parsed["text"]?.toString() ?: ""
                                        val name = parsed["name"]?.toString() ?: ""
                                        onEvent(SseEvent(type, text, name, parsed))
                                    } catch (e: Exception) {
                                        log.warn("SSE: failed to parse {} data: {}", type, dataStr, e)
                                    }
                                    // Reading stops after a done or error event whether or not its
                                    // data parsed, so nothing after it on the connection is read.
                                    if (type == "done" || type == "error") done = true
                                } else {
                                    eventType = ""
                                    dataBuf.clear()
                                    inData = false
                                }
                            }
                            else -> {
                                // continuation of a multi-line data block
                                if (inData) dataBuf += line
                            }
                        }
                        // stop without reading further once the stream is finished
                        if (done) break
                    }
                }

                // Flush any remaining buffered event
                if (!done && eventType.isNotEmpty() && dataBuf.isNotEmpty()) {
                    // A stream that ends without a final blank line still delivers its last
                    // buffered event here. Nothing is sent once done has been seen.
                    val dataStr = dataBuf.joinToString("\n")
                    try {
                        val parsed = objectMapper.readValue(
                            dataStr, object : TypeReference<Map<String, Any?>>() {}
                        )
                        onEvent(SseEvent(
                            eventType,
                            parsed["text"]?.toString() ?: "",
                            parsed["name"]?.toString() ?: "",
                            parsed
                        ))
                    } catch (e: Exception) {
                        log.warn("SSE: failed to parse trailing {} data: {}", eventType, dataStr, e)
                    }
                }
            } else {
                // Server returned a non-SSE response
                val body = it.body?.string() ?: ""
                it.close()
                // A JSON object body is handled like ask's result: its answer becomes one token
                // event and the whole map becomes the done data. Any other body is passed on as
                // raw token text followed by a done event with no data. An empty body fails to
                // parse, so only done is sent.
                try {
                    val parsed = objectMapper.readValue(body, object : TypeReference<Map<String, Any?>>() {})
                    val answer = parsed["answer"]?.toString() ?: ""
                    if (answer.isNotEmpty()) onEvent(SseEvent("token", answer))
                    onEvent(SseEvent("done", data = parsed))
                } catch (e: Exception) {
                    if (body.isNotEmpty()) onEvent(SseEvent("token", body))
                    onEvent(SseEvent("done"))
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun listHistory(sessionId: String): List<Map<String, Any?>> {
        val request = Request.Builder()
            .url("$baseUrl/assistant/history?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                // A 200 response with no body gives an empty list through the "[]" default.
                val body = resp.body?.string() ?: "[]"
                objectMapper.readValue(body, object : TypeReference<List<Map<String, Any?>>>() {})
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getHistory(sessionId: String, chatSessionId: String): List<Map<String, Any?>> {
        // The chat session id is put into the path using the same form encoding as the query
        // values.
        val request = Request.Builder()
            .url("$baseUrl/assistant/history/${enc(chatSessionId)}?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string() ?: "[]"
                objectMapper.readValue(body, object : TypeReference<List<Map<String, Any?>>>() {})
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteHistory(sessionId: String, chatSessionId: String) {
        val request = Request.Builder()
            .url("$baseUrl/assistant/history/${enc(chatSessionId)}?sessionId=$sessionId")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                204 -> Unit
                200 -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteSessions(sessionId: String, chatSessionIds: List<String>) {
        // The ids are sent as a bare JSON array, for example ["a","b"]; an empty list sends [].
        val json = objectMapper.writeValueAsString(chatSessionIds)
        val body = json.toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url("$baseUrl/assistant/chat/delete-sessions?sessionId=$sessionId")
            .post(body)
            .build()
        // Uses the same success rule as deleteHistory: 200 or 204 succeed and every other status
        // is handed to ErrorHandler.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                200, 204 -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }
}
