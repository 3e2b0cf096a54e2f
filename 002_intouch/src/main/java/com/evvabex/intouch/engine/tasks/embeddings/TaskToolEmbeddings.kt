/*
 * Runs a text-embeddings request against an OpenAI-style HTTP API as a credential-based job task.
 * The credential supplies the API key, server and port, and an optional nested JSON supplies the
 * API path. execute re-reads the task settings from json and re-applies the recorded overrides. It
 * then sends the input text and publishes the first returned vector, its size, the model and token
 * counts, records usage, and can also write the result to a file. kill works through
 * activeConnection, which execute sets only while a request is in flight.
 */
package com.evvabex.intouch.engine.tasks.embeddings

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.exceptions.TaskException
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.interfaces.Overrideable
import com.evvabex.intouch.engine.jobmanagement.OnTaskConnectable
import com.evvabex.intouch.engine.tasks.embeddings.beans.TaskEmbeddingsBean
import com.evvabex.intouch.engine.tasks.openai.beans.OpenAiCredentialBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.services.ai.AiUsageService
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import java.io.File
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import org.json.simple.JSONObject
import org.slf4j.LoggerFactory

class TaskToolEmbeddings : OnTaskConnectable(), Overrideable, ITool {
    private val log = LoggerFactory.getLogger(TaskToolEmbeddings::class.java)
    private var taskBean = TaskEmbeddingsBean()
    private var connBean = OpenAiCredentialBean()
    private var secureBean = SecureCredentialBean()
    private var activeConnection: HttpURLConnection? = null
    /**
     * Keys are lowercased property names; execute replays these after re-parsing json so overrides
     * are not lost.
     */
    private val overrides = mutableMapOf<String, String>()

    companion object {
        const val TASKNAME = "embeddings"
        const val TASKDISPLAY = "Embeddings"
        // configure calls in setCredentialProperties change this companion-held mapper, so the
        // settings persist for later reads by every instance.
        private val mapper = permissiveMapper
        // INDENT_OUTPUT makes the published embedding JSON and the output file multi-line.
        private val jsonMapper = ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT)
    }

    init {
        typeName = TASKNAME
        displayName = TASKDISPLAY
        isCredentialBased = true
    }

    /**
     * Returns an empty string when the key is present and a message otherwise; no request is sent,
     * so a wrong key still passes.
     */
    override fun testCredential(jsonCredential: String): String {
        try {
            setCredentialProperties(jsonCredential)
            val apiKey = secureBean.secret
            if (apiKey.isBlank()) {
                return "API key is not configured"
            }
            return ""
        } catch (ex: Exception) {
            return ex.message ?: "Connection failed"
        }
    }

    override fun testCredential(secureCredentialBean: SecureCredentialBean): String {
        try {
            setCredentialProperties(secureCredentialBean)
            val apiKey = secureBean.secret
            if (apiKey.isBlank()) {
                return "API key is not configured"
            }
            return ""
        } catch (ex: Exception) {
            return ex.message ?: "Connection failed"
        }
    }

    /**
     * secureBean is always replaced, but connBean is replaced only when the nested json is
     * non-blank; otherwise it keeps its previous or default value.
     */
    override fun setCredentialProperties(jsonCredential: String) {
        mapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        secureBean = mapper.readValue(jsonCredential, SecureCredentialBean::class.java)
        if (secureBean.json.isNotBlank()) {
            connBean = mapper.readValue(secureBean.json, OpenAiCredentialBean::class.java)
        }
    }

    override fun setCredentialProperties(secureCredentialBean: SecureCredentialBean) {
        secureBean = secureCredentialBean
        if (secureBean.json.isNotBlank()) {
            connBean = mapper.readValue(secureBean.json, OpenAiCredentialBean::class.java)
        }
    }

    override fun execute() {
        if (state == 1) return

        // Parsed here on every run; overrides applied before execute are then applied again on top
        // of the values in json.
        taskBean = mapper.readValue(json, TaskEmbeddingsBean::class.java)
        // Iterates a copy because setOverride writes back into overrides.
        overrides.toList().forEach { (property, value) -> setOverride(property, value) }

        val input = resolveInput()
        // A whitespace-only input file is rejected here as well.
        if (input.isBlank()) {
            throw TaskException("${name}: No input text provided. Set input or inputFile.")
        }

        val apiKey = secureBean.secret
        if (apiKey.isBlank()) {
            throw TaskException("${name}: API key is not configured on the connection.")
        }

        // Validation failures above throw before the task is marked started.
        setStarted()

        try {
            val model = taskBean.model.ifBlank { "text-embedding-3-small" }
            val body = jsonMapper.createObjectNode()
            body.put("model", model)
            body.put("input", input)
            body.put("encoding_format", taskBean.encodingFormat)
            // Zero or negative dimensions leaves the field out, so the model's default size
            // applies.
            if (taskBean.dimensions > 0) {
                body.put("dimensions", taskBean.dimensions)
            }

            postActivityInfoMessage("${name}: Generating embeddings (model: $model, ${input.length} chars)")

            val endpoint = buildEndpoint("/embeddings")
            val connection = URL(endpoint).openConnection() as HttpURLConnection
            activeConnection = connection
            connection.requestMethod = "POST"
            // For example, 60 seconds gives 60000 ms; 0 means no timeout for HttpURLConnection.
            connection.connectTimeout = taskBean.timeoutSeconds * 1000
            connection.readTimeout = taskBean.timeoutSeconds * 1000
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Bearer $apiKey")
            connection.doOutput = true

            OutputStreamWriter(connection.outputStream).use { it.write(jsonMapper.writeValueAsString(body)) }

            // Reading responseCode sends the request, and any status other than 200, including
            // other 2xx codes, is treated as failure.
            val responseCode = connection.responseCode
            if (responseCode != 200) {
                val errorBody = connection.errorStream?.bufferedReader()?.readText() ?: ""
                connection.disconnect()
                throw TaskException("${name}: Embeddings API returned HTTP $responseCode: $errorBody")
            }

            val responseBody = connection.inputStream.bufferedReader().readText()
            connection.disconnect()
            activeConnection = null

            val response = jsonMapper.readTree(responseBody)
            val data = response.path("data")
            // Only the first entry is used; an empty data array publishes "[]" with dimensions 0.
            val embeddingNode = if (data.size() > 0) data[0].path("embedding") else jsonMapper.createArrayNode()
            val embeddingJson = jsonMapper.writeValueAsString(embeddingNode)
            // If the service returns the embedding as a string rather than an array, dimensions is
            // 0.
            val dimensions = if (embeddingNode.isArray) embeddingNode.size() else 0

            val promptTokens = response.path("usage").path("prompt_tokens").asInt(0)
            val totalTokens = response.path("usage").path("total_tokens").asInt(0)
            // Completion tokens are recorded as 0. The model falls back to the requested one. The
            // third argument is the text before the first colon of the second element of the job's
            // FQN pair, or empty.
            AiUsageService.record("openai", response.path("model").asText(model), DMJobManager.getFqn(jobId).second?.substringBefore(":") ?: "", promptTokens, 0)

            publishProperty("embedding", embeddingJson)
            publishProperty("dimensions", dimensions.toString())
            publishProperty("model", response.path("model").asText(""))
            publishProperty("promptTokens", promptTokens.toString())
            publishProperty("totalTokens", totalTokens.toString())
            publishProperty("embeddingCount", data.size().toString())

            postActivityInfoMessage("${name}: Generated ${data.size()} embedding(s), $dimensions dimensions")
            postActivityInfoMessage("${name}: Tokens - prompt: $promptTokens, total: $totalTokens")

            if (taskBean.outputFile.isNotBlank()) {
                // With several entries, the whole data array, including each entry's other fields,
                // is written; otherwise only the single vector is written.
                val outputContent = if (data.size() > 1) jsonMapper.writeValueAsString(data) else embeddingJson
                File(taskBean.outputFile).writeText(outputContent)
                postActivityInfoMessage("${name}: Embedding(s) written to ${taskBean.outputFile}")
            }

        } catch (ex: TaskException) {
            // Rethrown unchanged so the name prefix is not added twice.
            throw ex
        } catch (ex: Exception) {
            throw TaskException("${name}: ${ex.message}")
        } finally {
            // Cleared on every path so a later kill cannot disconnect a finished connection.
            activeConnection = null
        }

        // Reached only when no exception was thrown.
        super.setCompleted()
    }

    private fun resolveInput(): String {
        // inputFile takes precedence over input whenever both are set.
        if (taskBean.inputFile.isNotBlank()) {
            val f = File(taskBean.inputFile)
            if (!f.exists()) throw TaskException("${name}: Input file not found: ${taskBean.inputFile}")
            return f.readText()
        }
        return taskBean.input
    }

    private fun buildEndpoint(path: String): String {
        val server = secureBean.server.ifBlank { "api.openai.com" }
        val port = secureBean.port
        // A server given with its scheme (http://localhost) is taken as it is.
        val scheme = if ("://" in server) "" else "https://"
        val base = if (port > 0 && port != 443) "${scheme}${server}:${port}" else "${scheme}${server}"
        // apiPath is appended as is, so it must start with "/" itself.
        val apiPath = connBean.apiPath.trimEnd('/')
        return "${base}${apiPath}${path}"
    }

    /**
     * Disconnecting makes the blocked read in execute throw, which surfaces as a TaskException.
     */
    override fun kill() {
        activeConnection?.disconnect()
        isKilled = true
    }

    override fun isKillable() = true

    /**
     * Every property is recorded, even unrecognised ones, which return false. Names match
     * case-insensitively. A non-numeric dimensions value keeps the current size.
     */
    override fun setOverride(property: String, value: String): Boolean {
        overrides[property.lowercase()] = value
        when (property.lowercase()) {
            "input" -> { taskBean.input = value; return true }
            "inputfile" -> { taskBean.inputFile = value; return true }
            "model" -> { taskBean.model = value; return true }
            "outputfile" -> { taskBean.outputFile = value; return true }
            "dimensions" -> { taskBean.dimensions = value.toIntOrNull() ?: taskBean.dimensions; return true }
        }
        return false
    }

    /**
     * Overrides given as a JSON object are not applied.
     */
    override fun setOverrides(jo: JSONObject): Boolean = false
}
