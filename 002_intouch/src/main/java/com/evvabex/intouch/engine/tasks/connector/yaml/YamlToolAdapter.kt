package com.evvabex.intouch.engine.tasks.connector.yaml

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.exceptions.TaskException
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.jobmanagement.OnTask
import com.evvabex.intouch.engine.utility.permissiveMapper
import java.util.concurrent.TimeUnit
import org.json.simple.JSONObject

/**
 * Runs a YAML tool's steps as a task: each command runs in `sh -c` in the tool's folder, with
 * {{input}} and {{step}} references filled in from the task's JSON (defaults for what it leaves
 * out) and the output of the steps before it; the inputs are also in the environment as
 * INPUT_<NAME>, the credential as INTOUCH_CREDENTIAL. Each step publishes its output under its
 * name, the last one also as "output"; a step that exits non-zero fails the task.
 */
open class YamlToolAdapter(val definition: YamlToolDefinition) : OnTask(), ITool {

    /**
     * Stays blank unless a credential is set; while blank, INTOUCH_CREDENTIAL is left out of the
     * environment.
     */
    private var credentialJson = ""
    var overrides = JSONObject()
    @Volatile private var process: Process? = null

    init {
        typeName = definition.name
        displayName = definition.displayName
        isCredentialBased = definition.credentialBased
    }

    override fun testCredential(jsonCredential: String): String = ""

    override fun testCredential(secureCredentialBean: SecureCredentialBean): String = ""

    override fun setCredentialProperties(jsonCredential: String) {
        credentialJson = jsonCredential
    }

    override fun setCredentialProperties(secureCredentialBean: SecureCredentialBean) {
        credentialJson = permissiveMapper.writeValueAsString(secureCredentialBean)
    }

    override fun setOverrides(jo: JSONObject): Boolean {
        overrides = jo
        return true
    }

    override fun isKillable(): Boolean = true

    override fun kill() {
        super.kill()
        // Destroying the running step ends its waitFor; the loop checks isKilled before starting
        // the next step.
        process?.destroyForcibly()
    }

    override fun execute() {
        if (state == INTERRUPTED) return
        setStarted()
        // A blank task json means no inputs were given, so only overrides and defaults apply.
        val given: Map<*, *> = if (json.isBlank()) emptyMap<String, Any>() else permissiveMapper.readValue(json, Map::class.java)
        val values = LinkedHashMap<String, String>()
        // The task json wins, then the overrides, then the input's default. With city defaulting
        // to "Paris", json {} and overrides {city: "Rome"}, the value is "Rome".
        definition.input.forEach { (k, v) -> values[k] = (given[k] ?: overrides[k])?.toString() ?: v.default }
        // Keys in the json that the tool does not declare are still passed on; a null value
        // becomes "".
        given.forEach { (k, v) -> if (k.toString() !in values) values[k.toString()] = v?.toString() ?: "" }
        var last = ""
        for (step in definition.steps) {
            if (isKilled) throw TaskException("Task ${definition.name} was killed")
            // A {{ name }} reference becomes a shell variable, so the value comes from the
            // environment and is not pasted into the command text. For example, "echo {{ city }}"
            // becomes "echo ${INPUT_CITY}". Unknown names become "".
            val command = Regex("\\{\\{\\s*([\\w.-]+)\\s*}}").replace(step.command) { m -> if (values.containsKey(m.groupValues[1])) "\${" + inputVariable(m.groupValues[1]) + "}" else "" }
            postActivityInfoMessage("Step '${step.name}': $command")
            // stderr is merged, so the output and the failure message hold both streams.
            val pb = ProcessBuilder("sh", "-c", command).redirectErrorStream(true)
            definition.installDir?.takeIf { it.isDirectory }?.let { pb.directory(it) }
            // Every value, including the outputs of earlier steps, goes into the environment of
            // each step.
            values.forEach { (k, v) -> pb.environment()[inputVariable(k)] = v }
            if (credentialJson.isNotBlank()) pb.environment()["INTOUCH_CREDENTIAL"] = credentialJson
            val p = pb.start().also { process = it }
            var out = ""
            // Output is read on its own thread so a step that fills the pipe does not stall before
            // waitFor returns.
            val reader = Thread { out = p.inputStream.bufferedReader().readText().trim() }.apply { isDaemon = true; start() }
            // maxTime is in seconds; 0 or less allows one hour per step.
            if (!p.waitFor(if (maxTime > 0) maxTime.toLong() else 3600L, TimeUnit.SECONDS)) {
                p.destroyForcibly()
                throw TaskException("Step '${step.name}' timed out")
            }
            // The join makes sure out holds the whole output before it is used.
            reader.join()
            if (p.exitValue() != 0) throw TaskException("Step '${step.name}' exited with ${p.exitValue()}: ${out.take(500)}")
            // Stored under the step's name so later steps can reference it as {{name}}.
            values[step.name] = out
            publishProperty(step.name, out)
            last = out
        }
        publishProperty("output", last)
        setCompleted()
    }

    /** The environment variable that carries an input or earlier step's value to a step's command. */
    private fun inputVariable(name: String): String = "INPUT_" + name.uppercase().replace(Regex("[^A-Z0-9]"), "_")
}
