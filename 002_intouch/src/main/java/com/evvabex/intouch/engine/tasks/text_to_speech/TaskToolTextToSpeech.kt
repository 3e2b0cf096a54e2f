/*
 * Turns text into an audio file by posting a JSON request to an OpenAI-style audio/speech endpoint
 * and writing the returned bytes to the outputFile path. Credentials come in as JSON or as a bean:
 * the secret becomes the bearer token, and the nested json supplies the API path. execute rebuilds
 * the task bean from the inherited json, replays stored overrides, checks inputs, sends the
 * request and publishes result properties. activeConnection is shared with kill so that an
 * in-flight request can be cut off from another call.
 */
package com.evvabex.intouch.engine.tasks.text_to_speech

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.exceptions.TaskException
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.interfaces.Overrideable
import com.evvabex.intouch.engine.jobmanagement.OnTaskConnectable
import com.evvabex.intouch.engine.tasks.openai.beans.OpenAiCredentialBean
import com.evvabex.intouch.engine.tasks.text_to_speech.beans.TaskTextToSpeechBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.json.JsonMapper

import java.io.File
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

import org.json.simple.JSONObject
import org.slf4j.LoggerFactory

/**
 * OpenAI Text to Speech tool.
 * Converts text (or the contents of an input file) to a spoken audio file using an OpenAI TTS model.
 *
 * The audio is saved to the nominated outputFile path, which is published as an exit
 * parameter so downstream tasks can reference it.
 */
class TaskToolTextToSpeech : OnTaskConnectable(), Overrideable, ITool {

    private val log = LoggerFactory.getLogger(TaskToolTextToSpeech::class.java)

    private var taskBean = TaskTextToSpeechBean()
    private var connBean = OpenAiCredentialBean()
    private var secureBean = SecureCredentialBean()
    /**
     * Set when the connection is opened and cleared after the response or in finally, so kill only
     * has something to disconnect while a request is running.
     */
    private var activeConnection: HttpURLConnection? = null
    /**
     * Keys are stored lowercased and values unparsed, so execute can replay them after it replaces
     * taskBean.
     */
    private val overrides = mutableMapOf<String, String>()

    companion object {
        const val TASKNAME = "text_to_speech"
        const val TASKDISPLAY = "Text to Speech"
        // configure in setCredentialProperties mutates this shared instance, so the settings apply
        // to every user of the same mapper object.
        private val mapper: JsonMapper = permissiveMapper
        private val jsonMapper = ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT)
    }

    init {
        typeName = TASKNAME
        displayName = TASKDISPLAY
        isCredentialBased = true
    }

    /**
     * An empty string means success; otherwise a reason is returned. A parse failure yields its
     * message, or the fallback text if it has none.
     */
    override fun testCredential(jsonCredential: String): String {
        return try {
            setCredentialProperties(jsonCredential)
            if (secureBean.secret.isBlank()) "API key is not configured" else ""
        } catch (e: Exception) {
            e.message ?: "Connection failed"
        }
    }

    override fun testCredential(secureCredentialBean: SecureCredentialBean): String {
        return try {
            setCredentialProperties(secureCredentialBean)
            if (secureBean.secret.isBlank()) "API key is not configured" else ""
        } catch (e: Exception) {
            e.message ?: "Connection failed"
        }
    }

    override fun setCredentialProperties(jsonCredential: String) {
        mapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        secureBean = mapper.readValue(jsonCredential, SecureCredentialBean::class.java)
        // A blank nested json leaves the previous connBean, and so its apiPath, in place.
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
        if (this.state == 1) return

        // execute re-reads the task bean from the JSON, then reapplies any values given earlier
        // through setOverride.
        taskBean = mapper.readValue(super.json, TaskTextToSpeechBean::class.java)
        // A copy is iterated because setOverride writes back into overrides, and changing the map
        // while iterating it would throw.
        overrides.toMap().forEach { (property, value) -> setOverride(property, value) }

        // Resolve text input — from direct text, or read from file
        val input = resolveInput()
        // These checks run before setStarted, so a task with bad settings fails without being
        // marked started.
        if (input.isBlank()) throw TaskException("$name: No input text provided.")
        if (taskBean.outputFile.isBlank()) throw TaskException("$name: outputFile is required for audio output.")

        val apiKey = secureBean.secret
        if (apiKey.isBlank()) throw TaskException("$name: API key is not configured on the connection.")
        setStarted()

        try {
            val model = taskBean.model.ifBlank { "tts-1" }

            // Build request body
            val body = jsonMapper.createObjectNode()
            body.put("model", model)
            body.put("input", input)
            body.put("voice", taskBean.voice)
            body.put("response_format", taskBean.responseFormat)
            // Speed is sent only when it differs from the default: 1.25 is included, while 1.0 is
            // left out.
            if (taskBean.speed != 1.0) body.put("speed", taskBean.speed)

            postActivityInfoMessage("$name: Generating speech (model: $model, voice: ${taskBean.voice}, ${input.length} chars)")

            val server = secureBean.server.ifBlank { "api.openai.com" }
            val port = secureBean.port
            val scheme = if ("://" in server) "" else "https://"
            val configuredBase = if (port > 0 && port != 443) "$scheme$server:$port" else "$scheme$server"
            val apiPath = connBean.apiPath.trimEnd('/')
            val endpoint = "$configuredBase$apiPath/audio/speech"

            val connection = (URL(endpoint).openConnection() as HttpURLConnection).also {
                activeConnection = it
                it.requestMethod = "POST"
                // Seconds are converted to milliseconds, so 30 becomes 30000; HttpURLConnection
                // treats 0 as no timeout.
                it.connectTimeout = taskBean.timeoutSeconds * 1000
                it.readTimeout = taskBean.timeoutSeconds * 1000
                it.setRequestProperty("Content-Type", "application/json")
                it.setRequestProperty("Authorization", "Bearer $apiKey")
                it.doOutput = true
            }

            // use closes the writer, which flushes the body before responseCode is requested.
            OutputStreamWriter(connection.outputStream).use { it.write(jsonMapper.writeValueAsString(body)) }

            val responseCode = connection.responseCode
            if (responseCode != 200) {
                // errorStream can be null, for instance when the server sent no body, in which
                // case the message ends with nothing after the colon.
                val errorBody = connection.errorStream?.bufferedReader()?.readText() ?: ""
                connection.disconnect()
                throw TaskException("$name: TTS API returned HTTP $responseCode: $errorBody")
            }

            // Save audio bytes to output file
            val audioBytes = connection.inputStream.readBytes()
            connection.disconnect()
            activeConnection = null

            File(taskBean.outputFile).writeBytes(audioBytes)

            // Publish parameters
            publishProperty("outputFile", taskBean.outputFile)
            publishProperty("model", model)
            publishProperty("voice", taskBean.voice)
            publishProperty("format", taskBean.responseFormat)
            publishProperty("inputLength", input.length.toString())
            publishProperty("audioSize", audioBytes.size.toString())

            // Integer division rounds down, so 1500 bytes is reported as 1 KB.
            postActivityInfoMessage("$name: Audio generated (${audioBytes.size / 1024} KB) → ${taskBean.outputFile}")

        } catch (ex: TaskException) {
            throw ex
        } catch (ex: Exception) {
            throw TaskException("$name: ${ex.message}")
        } finally {
            activeConnection = null
        }

        // Reached only when the request and the file write both succeed.
        super.setCompleted()
    }

    /**
     * Resolves input text — either directly from [TaskTextToSpeechBean.input] or
     * by reading the [TaskTextToSpeechBean.inputFile] from disk.
     */
    private fun resolveInput(): String {
        // inputFile takes precedence, so a non-blank inputFile makes any direct input text unused.
        if (taskBean.inputFile.isNotBlank()) {
            val file = File(taskBean.inputFile)
            if (!file.exists()) throw TaskException("$name: Input file not found: ${taskBean.inputFile}")
            return file.readText()
        }
        return taskBean.input
    }

    override fun kill() {
        // Disconnecting makes a blocked write or read in execute throw, which ends the run through
        // its catch blocks.
        activeConnection?.disconnect()
        isKilled = true
    }

    override fun isKillable(): Boolean = true

    /**
     * Property names are matched case-insensitively. responseFormat and timeoutSeconds are not
     * listed, so overriding them returns false. An unparseable speed keeps the current value but
     * is still accepted and stored, so every replay falls back the same way.
     */
    override fun setOverride(property: String, value: String): Boolean {
        val accepted = when (property.lowercase()) {
            "input" -> { taskBean.input = value; true }
            "inputfile" -> { taskBean.inputFile = value; true }
            "model" -> { taskBean.model = value; true }
            "voice" -> { taskBean.voice = value; true }
            "outputfile" -> { taskBean.outputFile = value; true }
            "speed" -> { taskBean.speed = value.toDoubleOrNull() ?: taskBean.speed; true }
            else -> false
        }
        if (accepted) overrides[property.lowercase()] = value
        return accepted
    }

    /**
     * JSON-object overrides are always rejected; only single properties through setOverride are
     * supported.
     */
    override fun setOverrides(jo: JSONObject): Boolean = false
}
