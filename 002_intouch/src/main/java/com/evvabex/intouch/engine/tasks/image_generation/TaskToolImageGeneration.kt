/*
 * Runs one image-generation request against an OpenAI-style images endpoint as a task. Credentials
 * arrive first through setCredentialProperties: the secret, server and port, plus a nested JSON
 * holding the API path. execute then rereads the task settings from json, reapplies any pending
 * overrides, POSTs a JSON body, passes the first image's URL and revised prompt to
 * publishProperty, and can write the image to a file. While the request is open, activeConnection
 * holds the connection so kill can disconnect it.
 */
package com.evvabex.intouch.engine.tasks.image_generation

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.exceptions.TaskException
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.interfaces.Overrideable
import com.evvabex.intouch.engine.jobmanagement.OnTaskConnectable
import com.evvabex.intouch.engine.tasks.image_generation.beans.TaskImageGenerationBean
import com.evvabex.intouch.engine.tasks.openai.beans.OpenAiCredentialBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import org.json.simple.JSONObject
import org.slf4j.LoggerFactory
import java.io.File
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

class TaskToolImageGeneration : OnTaskConnectable(), Overrideable, ITool {

    companion object {
        const val TASKNAME = "image_generation"
        const val TASKDISPLAY = "Image Generation"
        private val mapper = permissiveMapper
        /**
         * Builds the request body and parses the response; with INDENT_OUTPUT the body is sent
         * pretty-printed.
         */
        private val jsonMapper = ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT)
    }

    private val log = LoggerFactory.getLogger(TaskToolImageGeneration::class.java)
    private var taskBean: TaskImageGenerationBean = TaskImageGenerationBean()
    private var connBean: OpenAiCredentialBean = OpenAiCredentialBean()
    private var secureBean: SecureCredentialBean = SecureCredentialBean()
    /**
     * Non-null only while the main request is open, so kill has something to disconnect; cleared
     * in execute's finally block.
     */
    private var activeConnection: HttpURLConnection? = null
    /**
     * Keys are lowercased and a later value for the same key replaces an earlier one; entries stay
     * until the next execute replays them over the freshly read bean.
     */
    private val pendingOverrides = mutableMapOf<String, String>()

    init {
        typeName = TASKNAME
        displayName = TASKDISPLAY
        isCredentialBased = true
    }

    /**
     * Returns an empty string when the credential is usable, otherwise a message; it only checks
     * that the secret is non-blank and makes no network call.
     */
    override fun testCredential(jsonCredential: String): String {
        return try {
            setCredentialProperties(jsonCredential)
            if (secureBean.getSecret().isBlank()) "API key is not configured" else ""
        } catch (e: Exception) {
            e.message ?: "Connection failed"
        }
    }

    override fun testCredential(secureCredentialBean: SecureCredentialBean): String {
        return try {
            setCredentialProperties(secureCredentialBean)
            if (secureBean.getSecret().isBlank()) "API key is not configured" else ""
        } catch (e: Exception) {
            e.message ?: "Connection failed"
        }
    }

    /**
     * connBean is replaced only when the nested json field is non-blank; otherwise it keeps
     * whatever an earlier call set.
     */
    override fun setCredentialProperties(jsonCredential: String) {
        mapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        secureBean = mapper.readValue(jsonCredential, SecureCredentialBean::class.java)
        if (secureBean.getJson().isNotBlank()) {
            connBean = mapper.readValue(secureBean.getJson(), OpenAiCredentialBean::class.java)
        }
    }

    /**
     * Takes the bean as given; only its nested json is parsed, and connBean is kept when that is
     * blank.
     */
    override fun setCredentialProperties(secureCredentialBean: SecureCredentialBean) {
        secureBean = secureCredentialBean
        if (secureBean.getJson().isNotBlank()) {
            connBean = mapper.readValue(secureBean.getJson(), OpenAiCredentialBean::class.java)
        }
    }

    @Throws(TaskException::class)
    override fun execute() {
        if (state == 1) return
        // Re-read on every run, so overrides from a previous run are replaced by what json holds;
        // overrides set through setOverride since the last run are applied again after the read.
        taskBean = mapper.readValue(json, TaskImageGenerationBean::class.java)
        // Iterates a copy because setOverride writes back into pendingOverrides during the loop;
        // the clear then empties the entries just re-added.
        pendingOverrides.toMap().forEach { (key, value) -> setOverride(key, value) }
        pendingOverrides.clear()

        // Both checks run before setStarted, so a missing prompt or key fails without the task
        // being marked started.
        if (taskBean.prompt.isBlank()) {
            throw TaskException("$name: No prompt provided.")
        }

        val apiKey = secureBean.getSecret()
        if (apiKey.isBlank()) {
            throw TaskException("$name: API key is not configured on the connection.")
        }

        setStarted()

        try {
            val model = taskBean.model.ifBlank { "dall-e-3" }

            val body = jsonMapper.createObjectNode().apply {
                put("model", model)
                put("prompt", taskBean.prompt)
                put("n", taskBean.n)
                put("size", taskBean.size)
                put("response_format", taskBean.responseFormat)
                // Quality and style are sent only for dall-e-3; with model "dall-e-2" the body
                // holds just model, prompt, n, size and response_format.
                if (model == "dall-e-3") {
                    put("quality", taskBean.quality)
                    put("style", taskBean.style)
                }
            }

            postActivityInfoMessage("$name: Generating image (model: $model, size: ${taskBean.size})")
            // A 250-character prompt is logged as its first 200 characters followed by "...".
            postActivityInfoMessage("$name: Prompt: ${taskBean.prompt.take(200)}${if (taskBean.prompt.length > 200) "..." else ""}")

            val server = secureBean.server.ifBlank { "api.openai.com" }
            val port = secureBean.port
            val scheme = if ("://" in server) "" else "https://"
            val host = if (port > 0 && port != 443) "$scheme$server:$port" else "$scheme$server"
            // Trimming the trailing slash makes apiPath "/v1/" yield ".../v1/images/generations";
            // a blank apiPath yields host + "/images/generations".
            val apiPath = connBean.apiPath.trimEnd('/')
            val endpoint = "$host${apiPath}/images/generations"
            val connection = URL(endpoint).openConnection() as HttpURLConnection
            activeConnection = connection
            connection.requestMethod = "POST"
            // The timeout is given in seconds, so 60 becomes 60000 ms; 0 means no timeout for
            // HttpURLConnection.
            connection.connectTimeout = taskBean.timeoutSeconds * 1000
            connection.readTimeout = taskBean.timeoutSeconds * 1000
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Bearer $apiKey")
            connection.doOutput = true

            OutputStreamWriter(connection.outputStream).use { writer ->
                writer.write(jsonMapper.writeValueAsString(body))
            }

            // Reading responseCode sends the request and waits for the status; any status other
            // than 200, including other 2xx codes, is treated as failure.
            val responseCode = connection.responseCode
            if (responseCode != 200) {
                val errorBody = connection.errorStream?.bufferedReader()?.readText() ?: ""
                connection.disconnect()
                throw TaskException("$name: Image API returned HTTP $responseCode: $errorBody")
            }

            val responseBody = connection.inputStream.bufferedReader().readText()
            connection.disconnect()
            activeConnection = null

            val response = jsonMapper.readTree(responseBody)
            val data = response.path("data")

            // path returns a missing node when "data" is absent, whose size is 0, so a response
            // without data also throws here.
            if (data.size() == 0) {
                throw TaskException("$name: No images returned")
            }

            // Only the first image is used; imageCount still reports how many were returned.
            val firstImage = data[0]
            // asText("") yields an empty string when the field is absent or null, so the blank
            // checks below decide which output path runs.
            val imageUrl = firstImage.path("url").asText("")
            val b64Data = firstImage.path("b64_json").asText("")
            val revisedPrompt = firstImage.path("revised_prompt").asText("")

            // Publish the results as task properties
            publishProperty("imageUrl", imageUrl)
            publishProperty("revisedPrompt", revisedPrompt)
            publishProperty("imageCount", data.size().toString())
            publishProperty("model", model)

            if (revisedPrompt.isNotBlank()) {
                postActivityInfoMessage("$name: Revised prompt: ${revisedPrompt.take(200)}")
            }
            postActivityInfoMessage("$name: Generated ${data.size()} image(s)")

            // If an output file is specified, save the image
            if (taskBean.outputFile.isNotBlank()) {
                // Inline base64 data is preferred over the URL when both are present.
                if (b64Data.isNotBlank()) {
                    // Decode base64 and save
                    val bytes = Base64.getDecoder().decode(b64Data)
                    File(taskBean.outputFile).writeBytes(bytes)
                    postActivityInfoMessage("$name: Image saved to ${taskBean.outputFile}")
                } else if (imageUrl.isNotBlank()) {
                    // Download from URL and save
                    val imgConn = URL(imageUrl).openConnection() as HttpURLConnection
                    // The download uses fixed 30-second timeouts, independent of timeoutSeconds.
                    imgConn.connectTimeout = 30000
                    imgConn.readTimeout = 30000
                    File(taskBean.outputFile).writeBytes(imgConn.inputStream.readBytes())
                    imgConn.disconnect()
                    postActivityInfoMessage("$name: Image downloaded to ${taskBean.outputFile}")
                }
                publishProperty("outputFile", taskBean.outputFile)
            }

        } catch (e: TaskException) {
            // TaskExceptions pass through unchanged; any other exception, such as a socket
            // timeout, is wrapped with the task name prefixed to its message.
            throw e
        } catch (e: Exception) {
            throw TaskException("$name: ${e.message}")
        } finally {
            activeConnection = null
        }

        // Reached only when no exception was thrown above.
        super.setCompleted()
    }

    override fun kill() {
        // Disconnecting while execute is blocked on the request can make that read throw, which
        // execute reports as a TaskException.
        activeConnection?.disconnect()
        isKilled = true
    }

    override fun isKillable(): Boolean = true

    override fun setOverride(property: String, value: String): Boolean {
        // Every property is recorded, even unknown ones that return false, and all of them are
        // replayed on the next execute; matching is case-insensitive, so "OutputFile" sets
        // outputFile.
        pendingOverrides[property.lowercase()] = value
        when (property.lowercase()) {
            "prompt" -> { taskBean.prompt = value; return true }
            "model" -> { taskBean.model = value; return true }
            "size" -> { taskBean.size = value; return true }
            "quality" -> { taskBean.quality = value; return true }
            "style" -> { taskBean.style = value; return true }
            "outputfile" -> { taskBean.outputFile = value; return true }
        }
        return false
    }

    /**
     * JSON overrides are not supported; nothing is applied and false is returned.
     */
    override fun setOverrides(jo: JSONObject): Boolean = false
}
