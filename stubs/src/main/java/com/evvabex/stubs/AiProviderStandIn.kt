/*
 * Stand-in for the outside AI providers (OpenAI-style API, Hugging Face Inference API) that the
 * InTouch server calls: the AI assistant, the AI gateway and the AI task tools. A plain HTTP service
 * on this machine; every answer is computed from the request. Not a model: the chat answer restates
 * the question, embeddings hash the text's words, speech is a tone per character, images are drawn
 * from the prompt. Start: mvn -pl stubs exec:java@ai-provider (port: first argument or PORT, 8091).
 */
package com.evvabex.stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlin.math.sin
import kotlin.math.sqrt

object AiProviderStandIn {
    private val mapper = ObjectMapper()
    private val images = ConcurrentHashMap<String, ByteArray>()

    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toInt() ?: System.getenv("PORT")?.toInt() ?: 8091
        start(port)
        println("AI provider stand-in on http://localhost:$port")
    }

    /** Starts the service on [port] (0: a free one); the caller stops it. */
    fun start(port: Int): HttpServer {
        val server = HttpServer.create(InetSocketAddress(port), 0)
        server.createContext("/") { ex ->
            try { handle(ex) } catch (e: Exception) { send(ex, 400, mapOf("error" to mapOf("message" to e.toString()))) }
            ex.close()
        }
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.start()
        return server
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (ex.requestMethod == "GET" && path.startsWith("/images/")) {
            val png = images[path.removePrefix("/images/")] ?: return send(ex, 404, mapOf("error" to "no such image"))
            return sendBytes(ex, 200, "image/png", png)
        }
        val auth = ex.requestHeaders.getFirst("Authorization") ?: ex.requestHeaders.getFirst("x-api-key") ?: ""
        // Any non-blank key is accepted here, from either the Authorization or the x-api-key
        // header, unlike the real services, which answer 401 to a key they do not recognise.
        if (auth.removePrefix("Bearer").isBlank())
            return send(ex, 401, mapOf("error" to mapOf("message" to "No API key provided", "type" to "invalid_request_error")))
        if (path.endsWith("/whoami-v2")) return send(ex, 200, mapOf("name" to "stand-in", "type" to "user"))
        val body = mapper.readTree(ex.requestBody.readBytes().decodeToString().ifBlank { "{}" })
        when {
            path.endsWith("/chat/completions") -> chat(ex, body)
            path.endsWith("/embeddings") -> embeddings(ex, body)
            path.endsWith("/audio/speech") -> speech(ex, body)
            path.endsWith("/images/generations") -> image(ex, body)
            path.contains("/models/") -> huggingFace(ex, path.substringAfter("/models/"), body)
            else -> send(ex, 404, mapOf("error" to mapOf("message" to "Unknown path $path")))
        }
    }

    private fun words(s: String) = Regex("\\w+").findAll(s.lowercase()).map { it.value }.toList()

    // Chat: the answer restates the last user message and counts what the conversation holds.
    private fun chat(ex: HttpExchange, body: JsonNode) {
        val messages = body.path("messages")
        if (!messages.isArray || messages.size() == 0) return send(ex, 400, mapOf("error" to mapOf("message" to "messages is required")))
        val text = { m: JsonNode -> if (m.path("content").isArray) m.path("content").joinToString(" ") { it.path("text").asText() } else m.path("content").asText() }
        val question = messages.lastOrNull { it.path("role").asText() == "user" }?.let(text) ?: ""
        val system = messages.filter { it.path("role").asText() == "system" }.joinToString(" ") { text(it) }
        val answer = "You asked: \"${question.trim()}\" (${words(question).size} words). " +
            "This conversation holds ${messages.count { it.path("role").asText() == "user" }} question(s)" +
            (if (system.isNotBlank()) " and a system prompt of ${words(system).size} words." else ".")
        val model = body.path("model").asText("stand-in")
        val promptTokens = messages.sumOf { words(text(it)).size }
        val usage = mapOf("prompt_tokens" to promptTokens, "completion_tokens" to words(answer).size,
            "total_tokens" to promptTokens + words(answer).size)
        val id = "chatcmpl-" + Integer.toHexString((question + messages.size()).hashCode())
        if (!body.path("stream").asBoolean(false)) {
            return send(ex, 200, mapOf("id" to id, "object" to "chat.completion", "model" to model, "usage" to usage,
                "choices" to listOf(mapOf("index" to 0, "finish_reason" to "stop",
                    "message" to mapOf("role" to "assistant", "content" to answer)))))
        }
        ex.responseHeaders.add("Content-Type", "text/event-stream")
        ex.sendResponseHeaders(200, 0)
        val out = ex.responseBody
        fun event(o: Any) { out.write("data: ${mapper.writeValueAsString(o)}\n\n".toByteArray()); out.flush() }
        Regex("\\S+\\s*").findAll(answer).forEach {
            event(mapOf("id" to id, "object" to "chat.completion.chunk", "model" to model,
                "choices" to listOf(mapOf("index" to 0, "delta" to mapOf("content" to it.value)))))
        }
        // Usage is always sent in the last chunk here, while the OpenAI API sends it in a stream
        // only when stream_options.include_usage is set.
        event(mapOf("id" to id, "object" to "chat.completion.chunk", "model" to model, "usage" to usage,
            "choices" to listOf(mapOf("index" to 0, "delta" to emptyMap<String, Any>(), "finish_reason" to "stop"))))
        out.write("data: [DONE]\n\n".toByteArray())
        out.close()
    }

    // A unit vector of the text's hashed words: texts sharing words point the same way.
    private fun vector(text: String, dims: Int): FloatArray {
        val v = FloatArray(dims)
        words(text).forEach { w -> val h = w.hashCode(); v[Math.floorMod(h, dims)] += if (h and 1 == 0) 1f else -1f }
        val norm = sqrt(v.sumOf { (it * it).toDouble() }).toFloat()
        return if (norm == 0f) v else FloatArray(dims) { v[it] / norm }
    }

    private fun embeddings(ex: HttpExchange, body: JsonNode) {
        val input = body.path("input")
        val texts = if (input.isArray) input.map { it.asText() } else listOf(input.asText())
        if (texts.all { it.isBlank() }) return send(ex, 400, mapOf("error" to mapOf("message" to "input is required")))
        // The length is 1536 for every model unless dimensions is given, whereas OpenAI's models
        // differ, text-embedding-3-large giving 3072 by default.
        val dims = body.path("dimensions").asInt(0).takeIf { it > 0 } ?: 1536
        val base64 = body.path("encoding_format").asText() == "base64"
        val data = texts.mapIndexed { i, t ->
            val v = vector(t, dims)
            val enc: Any = if (base64) Base64.getEncoder().encodeToString(
                ByteBuffer.allocate(dims * 4).order(ByteOrder.LITTLE_ENDIAN).apply { v.forEach { putFloat(it) } }.array()) else v
            mapOf("object" to "embedding", "index" to i, "embedding" to enc)
        }
        val tokens = texts.sumOf { words(it).size }
        send(ex, 200, mapOf("object" to "list", "data" to data, "model" to body.path("model").asText("stand-in"),
            "usage" to mapOf("prompt_tokens" to tokens, "total_tokens" to tokens)))
    }

    // Speech: a 16-bit mono WAV, one short tone per character, its pitch from the character.
    private fun speech(ex: HttpExchange, body: JsonNode) {
        val input = body.path("input").asText()
        if (input.isBlank()) return send(ex, 400, mapOf("error" to mapOf("message" to "input is required")))
        val rate = 16000
        val per = (rate * 0.06 / body.path("speed").asDouble(1.0).coerceIn(0.25, 4.0)).toInt()
        val pcm = ByteBuffer.allocate(input.length * per * 2).order(ByteOrder.LITTLE_ENDIAN)
        input.forEach { c ->
            val f = if (c.isWhitespace()) 0.0 else 200.0 + (c.code % 64) * 12
            for (i in 0 until per) pcm.putShort((sin(2 * Math.PI * f * i / rate) * 8000).toInt().toShort())
        }
        val data = pcm.array()
        // The answer is always WAV whatever response_format asks for, where OpenAI's speech
        // endpoint gives MP3 by default.
        val wav = ByteBuffer.allocate(44 + data.size).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data.size).put(data)
        sendBytes(ex, 200, "audio/wav", wav.array())
    }

    // Image: the asked size, coloured from the prompt's hash, with the prompt written on it.
    private fun image(ex: HttpExchange, body: JsonNode) {
        val prompt = body.path("prompt").asText()
        if (prompt.isBlank()) return send(ex, 400, mapOf("error" to mapOf("message" to "prompt is required")))
        val (w, h) = body.path("size").asText("1024x1024").split("x").map { it.trim().toInt() }
        // Here n is clamped to 1..10 instead of being rejected, and dall-e-3, which the OpenAI API
        // limits to one image per request, gets as many as asked.
        val n = body.path("n").asInt(1).coerceIn(1, 10)
        val data = (0 until n).map { i ->
            val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics()
            g.color = Color((prompt + i).hashCode() or 0x404040); g.fillRect(0, 0, w, h)
            g.color = Color.BLACK; g.drawString(prompt.take(80), 10, h / 2); g.dispose()
            val png = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
            if (body.path("response_format").asText("url") == "b64_json")
                mapOf("b64_json" to Base64.getEncoder().encodeToString(png), "revised_prompt" to prompt)
            else {
                // Images are kept in this process's memory and served by handle's /images/ branch,
                // where OpenAI's links point to hosted storage and expire after an hour.
                val id = "${System.nanoTime()}.png"; images[id] = png
                mapOf("url" to "http://localhost:${ex.localAddress.port}/images/$id", "revised_prompt" to prompt)
            }
        }
        send(ex, 200, mapOf("created" to System.currentTimeMillis() / 1000, "data" to data))
    }

    // Hugging Face Inference API: the answer's shape follows the request (question, labels,
    // sentences, mask) and otherwise the model's name, as the real service follows the model.
    private fun huggingFace(ex: HttpExchange, model: String, body: JsonNode) {
        val inputs = body.path("inputs")
        val text = inputs.asText(body.path("question").asText())
        val m = model.lowercase()
        if (text.isBlank() && !inputs.has("source_sentence")) return send(ex, 400, mapOf("error" to "inputs is required"))
        val result: Any = when {
            body.has("question") -> {
                val ctx = body.path("context").asText()
                val q = words(text).toSet()
                val best = ctx.split(Regex("(?<=[.!?])\\s+")).maxByOrNull { s -> words(s).count { it in q } } ?: ""
                mapOf("answer" to best.trim(), "score" to if (ctx.isEmpty()) 0.0 else 0.5, "start" to ctx.indexOf(best), "end" to ctx.indexOf(best) + best.length)
            }
            body.path("parameters").has("candidate_labels") -> {
                val labels = body.path("parameters").path("candidate_labels").map { it.asText() }
                val tw = words(text).toSet()
                val raw = labels.map { l -> 1.0 + words(l).count { it in tw } }
                labels.zip(raw.map { it / raw.sum() }).sortedByDescending { it.second }.map { mapOf("label" to it.first, "score" to it.second) }
            }
            inputs.has("source_sentence") -> {
                val src = vector(inputs.path("source_sentence").asText(), 256)
                inputs.path("sentences").map { s -> vector(s.asText(), 256).zip(src.toList()).sumOf { (a, b) -> (a * b).toDouble() } }
            }
            text.contains("[MASK]") || text.contains("<mask>") -> words(text.replace(Regex("\\[MASK]|<mask>"), " ")).distinct().take(5)
                .mapIndexed { i, w -> mapOf("token_str" to w, "score" to 1.0 / (i + 2), "sequence" to text.replace(Regex("\\[MASK]|<mask>"), w)) }
            m.contains("ner") -> Regex("\\b[A-Z][a-z]+\\b").findAll(text).map { mapOf("word" to it.value, "entity_group" to "MISC", "score" to 0.9, "start" to it.range.first, "end" to it.range.last + 1) }.toList()
            m.contains("sentiment") || m.contains("sst") || m.contains("classif") -> {
                val pos = words(text).count { it in setOf("good", "great", "love", "like", "happy", "excellent", "fine", "best") }
                val neg = words(text).count { it in setOf("bad", "awful", "hate", "sad", "poor", "worst", "terrible", "wrong") }
                val p = (pos + 1.0) / (pos + neg + 2.0)
                listOf(mapOf("label" to "POSITIVE", "score" to p), mapOf("label" to "NEGATIVE", "score" to 1 - p)).sortedByDescending { it["score"] as Double }
            }
            m.contains("summar") || m.contains("bart-large-cnn") -> listOf(mapOf("summary_text" to (text.split(Regex("(?<=[.!?])\\s+")).firstOrNull() ?: "")))
            m.contains("opus-mt") || m.contains("translat") || m.contains("t5") -> listOf(mapOf("translation_text" to text.split(" ").reversed().joinToString(" ")))
            m.contains("sentence-transformers") || m.contains("minilm") || m.contains("embed") -> vector(text, 384).toList()
            else -> listOf(mapOf("generated_text" to "$text ... (${words(text).size} words continued by $model)"))
        }
        send(ex, 200, result)
    }

    private fun send(ex: HttpExchange, code: Int, o: Any) = sendBytes(ex, code, "application/json", mapper.writeValueAsBytes(o))

    private fun sendBytes(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
