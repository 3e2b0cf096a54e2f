/*
 * Runs one Hugging Face inference request as a job task and turns the reply into a short text
 * result plus published properties. Credential setup fills the token, server, port and default
 * model; execute reads those beans, so credentials are expected to be set before it runs. execute
 * reparses the task bean from the task JSON, replays stored overrides, and reads the input from a
 * file or the bean. It then posts a JSON body built for the task kind and reduces the reply
 * according to that kind. kill disconnects the connection that activeConnection holds while the
 * request is in flight.
 */
package com.evvabex.intouch.engine.tasks.huggingface

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.exceptions.TaskException
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.interfaces.Overrideable
import com.evvabex.intouch.engine.jobmanagement.OnTaskConnectable
import com.evvabex.intouch.engine.tasks.huggingface.beans.HuggingFaceCredentialBean
import com.evvabex.intouch.engine.tasks.huggingface.beans.TaskHuggingFaceBean
import com.evvabex.intouch.engine.utility.getPermissiveMapper
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.File
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import org.json.simple.JSONObject
import org.slf4j.LoggerFactory

class TaskToolHuggingFace : OnTaskConnectable(), Overrideable, ITool {

    private val log = LoggerFactory.getLogger(javaClass)
    private var taskBean = TaskHuggingFaceBean()
    private var connBean = HuggingFaceCredentialBean()
    private var secureBean = SecureCredentialBean()
    /**
     * Set only while a request is open, so kill can disconnect it; cleared in the finally block of
     * execute.
     */
    private var activeConnection: HttpURLConnection? = null
    /**
     * Keys are lowercased by setOverride, and execute replays every entry onto each freshly parsed
     * taskBean.
     */
    private val overrides = mutableMapOf<String, String>()

    companion object {
        const val TASKNAME = "huggingface"
        const val TASKDISPLAY = "Hugging Face"
        const val DEFAULT_SERVER = "api-inference.huggingface.co"
        // Shared by all instances; setCredentialProperties changes its configuration on each call.
        private val mapper = getPermissiveMapper()
        // Indented output applies both to the request body sent and to the reply parsing in
        // execute.
        private val jsonMapper = ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT)
    }

    init {
        typeName = TASKNAME
        displayName = TASKDISPLAY
        isCredentialBased = true
    }

    /**
     * Checks the token against the fixed huggingface.co whoami endpoint, ignoring the configured
     * server and port; an empty string means success, otherwise the HTTP code or the exception
     * message is returned.
     */
    override fun testCredential(jsonCredential: String): String {
        return try {
            setCredentialProperties(jsonCredential)
            val apiKey = secureBean.secret
            if (apiKey.isBlank()) return "HF API token is not configured"
            val url = URL("https://huggingface.co/api/whoami-v2")
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.setRequestProperty("Authorization", "Bearer $apiKey")
            try {
                val code = conn.responseCode
                if (code == 200) "" else "HTTP $code"
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            e.message ?: "Connection failed"
        }
    }

    /**
     * Makes no network call; it only checks that the token is non-blank.
     */
    override fun testCredential(secureCredentialBean: SecureCredentialBean): String {
        return try {
            setCredentialProperties(secureCredentialBean)
            val apiKey = secureBean.secret
            if (apiKey.isBlank()) "HF API token is not configured" else ""
        } catch (e: Exception) {
            e.message ?: "Connection failed"
        }
    }

    override fun setCredentialProperties(jsonCredential: String) {
        // These settings are applied to the shared companion mapper, so they hold for every later
        // read by any instance.
        mapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        secureBean = mapper.readValue(jsonCredential, SecureCredentialBean::class.java)
        // When the nested json is blank, connBean keeps whatever it held before, including a
        // default model from an earlier credential.
        if (secureBean.json.isNotBlank()) {
            connBean = mapper.readValue(secureBean.json, HuggingFaceCredentialBean::class.java)
        }
    }

    override fun setCredentialProperties(secureCredentialBean: SecureCredentialBean) {
        secureBean = secureCredentialBean
        if (secureBean.json.isNotBlank()) {
            connBean = mapper.readValue(secureBean.json, HuggingFaceCredentialBean::class.java)
        }
    }

    override fun execute() {
        // Returns before any parsing or validation when state is 1, so nothing is published in
        // that case.
        if (state == 1) return
        // Reparsed from the task JSON on every run; values applied earlier through setOverride
        // are applied again to the new taskBean so they are kept.
        taskBean = mapper.readValue(super.json, TaskHuggingFaceBean::class.java)
        // Iterates over a copy because setOverride writes back into overrides while the loop runs.
        overrides.toList().forEach { (k, v) -> setOverride(k, v) }
        val input = resolveInput()
        if (input.isBlank()) throw TaskException("$name: No input text provided.")
        val apiKey = secureBean.secret
        if (apiKey.isBlank()) throw TaskException("$name: HF API token is not configured on the connection.")
        // A model on the task wins; otherwise the connection's default model is used.
        val model = if (taskBean.model.isNotBlank()) taskBean.model else connBean.defaultModel
        if (model.isBlank()) throw TaskException("$name: No model specified. Set model on the task or connection.")
        // Marked started only after every validation passes, so those failures throw before the
        // task counts as started.
        setStarted()
        try {
            val body = buildRequestBody(input)
            postActivityInfoMessage("$name: Running ${taskBean.task} on $model")
            postActivityInfoMessage("$name: Input: ${input.take(200)}${if (input.length > 200) "..." else ""}")
            // The credential's server (with its scheme, e.g. http://localhost) replaces the default.
            val server = secureBean.server.ifBlank { DEFAULT_SERVER }
            val base = (if ("://" in server) server else "https://$server") + if (secureBean.port > 0) ":${secureBean.port}" else ""
            // The model id goes into the path as given, so an id such as "org/name" adds a path
            // segment.
            val url = URL("$base/models/$model")
            val conn = url.openConnection() as HttpURLConnection
            activeConnection = conn
            conn.requestMethod = "POST"
            // timeoutSeconds is converted to milliseconds; a value of 0 means no timeout for
            // HttpURLConnection.
            conn.connectTimeout = taskBean.timeoutSeconds * 1000
            conn.readTimeout = taskBean.timeoutSeconds * 1000
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Authorization", "Bearer $apiKey")
            if (taskBean.waitForModel) {
                conn.setRequestProperty("X-Wait-For-Model", "true")
            }
            conn.doOutput = true
            OutputStreamWriter(conn.outputStream).use { writer ->
                writer.write(jsonMapper.writeValueAsString(body))
            }
            // Reading responseCode completes the exchange; any status other than 200 is treated as
            // failure, including other 2xx codes.
            val statusCode = conn.responseCode
            if (statusCode != 200) {
                // errorStream can be null, in which case the message carries an empty error text.
                val errorText = conn.errorStream?.bufferedReader()?.readText() ?: ""
                conn.disconnect()
                throw TaskException("$name: HF Inference API returned HTTP $statusCode: $errorText")
            }
            val responseText = conn.inputStream.bufferedReader().readText()
            conn.disconnect()
            activeConnection = null
            val result = jsonMapper.readTree(responseText)
            // Each task kind pulls its result from a different reply shape; unknown kinds and
            // unexpected shapes fall back to the raw reply text.
            val resultText: String = when (taskBean.task) {
                "text-classification", "zero-shot-classification" -> {
                    // Only the first entry is used. Example:
                    // [{"label":"POSITIVE","score":0.98765}] gives "POSITIVE (0.9877)", with the
                    // score formatted in the default locale.
                    if (result.isArray && result.size() > 0) {
                        val first = result[0]
                        val label = first.path("label").asText("")
                        val score = first.path("score").asDouble(0.0)
                        publishProperty("label", label)
                        publishProperty("score", score.toString())
                        "$label (${String.format("%.4f", score)})"
                    } else responseText
                }
                "token-classification" -> {
                    if (result.isArray) {
                        // Each entity becomes "word:entity_group"; for example, "Paris:LOC". A
                        // missing group leaves the part after the colon empty.
                        val entities = result.map { item ->
                            val word = item.path("word").asText()
                            val entity = item.path("entity_group").asText("")
                            "$word:$entity"
                        }
                        publishProperty("entityCount", result.size().toString())
                        entities.joinToString(", ")
                    } else responseText
                }
                "question-answering" -> {
                    // Expects a single JSON object rather than an array; missing fields give an
                    // empty answer and a score of 0.0.
                    val answer = result.path("answer").asText("")
                    val score = result.path("score").asDouble(0.0)
                    publishProperty("score", score.toString())
                    answer
                }
                "summarization" -> {
                    if (result.isArray && result.size() > 0) {
                        result[0].path("summary_text").asText("")
                    } else responseText
                }
                "translation" -> {
                    if (result.isArray && result.size() > 0) {
                        result[0].path("translation_text").asText("")
                    } else responseText
                }
                "text-generation" -> {
                    if (result.isArray && result.size() > 0) {
                        result[0].path("generated_text").asText("")
                    } else {
                        // When the reply is an object without generated_text, the whole reply text
                        // is the result.
                        result.path("generated_text").asText(responseText)
                    }
                }
                "fill-mask" -> {
                    if (result.isArray && result.size() > 0) {
                        val topToken = result[0].path("token_str").asText("")
                        val score = result[0].path("score").asDouble(0.0)
                        publishProperty("topToken", topToken)
                        publishProperty("score", score.toString())
                        // Lists every candidate token with its score, while topToken and score are
                        // published for the first one only.
                        result.map { item ->
                            "${item.path("token_str").asText()}(${String.format("%.4f", item.path("score").asDouble())})"
                        }.joinToString(", ")
                    } else responseText
                }
                "feature-extraction" -> {
                    // size() counts the top-level elements of the reply, so the message reports
                    // that count, not vector lengths.
                    publishProperty("embeddings", responseText)
                    "Extracted ${result.size()} feature vectors"
                }
                "sentence-similarity" -> {
                    publishProperty("similarities", responseText)
                    responseText
                }
                else -> responseText
            }
            // Published for every task kind, after any kind-specific properties.
            publishProperty("response", resultText)
            publishProperty("model", model)
            publishProperty("task", taskBean.task)
            publishProperty("rawResponse", responseText)
            postActivityInfoMessage("$name: Result: ${resultText.take(300)}${if (resultText.length > 300) "..." else ""}")
            if (taskBean.outputFile.isNotBlank()) {
                // Overwrites the file with the reduced result, not the raw reply.
                File(taskBean.outputFile).writeText(resultText)
                postActivityInfoMessage("$name: Output written to ${taskBean.outputFile}")
            }
        } catch (te: TaskException) {
            // Task errors pass through unchanged; any other exception is wrapped with the task
            // name and its message.
            throw te
        } catch (e: Exception) {
            throw TaskException("$name: ${e.message}")
        } finally {
            activeConnection = null
        }
        // Reached only when the request and result handling succeed.
        super.setCompleted()
    }

    /**
     * Question answering sends question and context at the top level; zero-shot adds candidate
     * labels under parameters. Example: candidateLabels "sports, politics,," gives
     * ["sports","politics"].
     */
    private fun buildRequestBody(input: String): ObjectNode {
        val body: ObjectNode = jsonMapper.createObjectNode()
        when (taskBean.task) {
            "question-answering" -> {
                body.put("question", input)
                body.put("context", taskBean.context)
            }
            "zero-shot-classification" -> {
                body.put("inputs", input)
                val params = body.putObject("parameters")
                val labels = taskBean.candidateLabels.split(",").map { it.trim() }.filter { it.isNotBlank() }
                val labelsArray = params.putArray("candidate_labels")
                labels.forEach { labelsArray.add(it) }
            }
            else -> {
                body.put("inputs", input)
            }
        }
        // User parameters are merged into the parameters object and replace same-named keys such
        // as candidate_labels. A non-object value is ignored, and a parse error is only logged, so
        // the request is still sent without those parameters.
        if (taskBean.parameters.isNotBlank()) {
            try {
                val customParams = jsonMapper.readTree(taskBean.parameters)
                if (customParams.isObject) {
                    if (!body.has("parameters")) {
                        body.putObject("parameters")
                    }
                    // The cast holds because parameters is created only by putObject in this
                    // method.
                    val paramsNode = body.get("parameters") as ObjectNode
                    customParams.fields().forEach { (key, value) ->
                        paramsNode.set<com.fasterxml.jackson.databind.JsonNode>(key, value)
                    }
                }
            } catch (e: Exception) {
                log.warn("Failed to parse custom parameters: ${e.message}")
            }
        }
        return body
    }

    /**
     * A configured input file takes precedence over inline input and is read whole; a missing file
     * stops the task with an error.
     */
    private fun resolveInput(): String {
        if (taskBean.inputFile.isNotBlank()) {
            val file = File(taskBean.inputFile)
            if (!file.exists()) throw TaskException("$name: Input file not found: ${taskBean.inputFile}")
            return file.readText()
        }
        return taskBean.input
    }

    /**
     * Disconnecting makes the blocked request call in execute throw, which execute wraps as a
     * TaskException.
     */
    override fun kill() {
        activeConnection?.disconnect()
        isKilled = true
    }

    override fun isKillable(): Boolean = true

    /**
     * Every property is stored for replay, including unknown names, which return false.
     * Lowercasing makes "InputFile" and "inputfile" the same override.
     */
    override fun setOverride(property: String, value: String): Boolean {
        overrides[property.lowercase()] = value
        when (property.lowercase()) {
            "input" -> { taskBean.input = value; return true }
            "inputfile" -> { taskBean.inputFile = value; return true }
            "outputfile" -> { taskBean.outputFile = value; return true }
            "task" -> { taskBean.task = value; return true }
            "model" -> { taskBean.model = value; return true }
        }
        return false
    }

    /**
     * Overrides given as a JSON object are not applied; this always returns false.
     */
    override fun setOverrides(jo: JSONObject): Boolean = false
}
