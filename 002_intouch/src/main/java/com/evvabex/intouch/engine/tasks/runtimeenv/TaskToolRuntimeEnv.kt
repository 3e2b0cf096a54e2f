/*
 * Provides a task type that needs no credential, so the four credential methods do nothing.
 * execute reads the task json, finds the named runtime environment, starts the process, then
 * publishes its output and exit code. kill can run on another thread while execute blocks, which
 * is why process is volatile and is cleared once the run ends.
 */
package com.evvabex.intouch.engine.tasks.runtimeenv

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.database.runtimeenv.DMRuntimeEnvManager
import com.evvabex.intouch.engine.exceptions.TaskException
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.jobmanagement.OnTask
import com.evvabex.intouch.engine.tasks.runtimeenv.beans.TaskRuntimeEnvBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import java.io.File

/**
 * Runs the task's script under its runtime environment: the environment's command (e.g.
 * "/bin/sh -c") with the script as its last argument, in its working directory, with its
 * KEY=VALUE environment variables. The output is published; a non-zero exit fails the task.
 */
class TaskToolRuntimeEnv : OnTask(), ITool {
    private var taskBean = TaskRuntimeEnvBean()
    @Volatile
    private var process: Process? = null

    init {
        typeName = TASKNAME
        displayName = TASKDISPLAY
        isCredentialBased = false
    }

    override fun testCredential(jsonCredential: String): String = ""
    override fun testCredential(secureCredentialBean: SecureCredentialBean): String = ""
    override fun setCredentialProperties(jsonCredential: String) {}
    override fun setCredentialProperties(secureCredentialBean: SecureCredentialBean) {}

    override fun execute() {
        if (state == INTERRUPTED) return
        taskBean = mapper.readValue(json, TaskRuntimeEnvBean::class.java)
        val env = DMRuntimeEnvManager.getByName(runtimeEnvName).second
            ?: throw TaskException("$name: runtime environment '$runtimeEnvName' not found")
        setStarted()
        // Splitting on whitespace gives no quoting: "/bin/sh -c" yields ["/bin/sh", "-c", script],
        // and the script stays one argument even if it holds spaces.
        val command = env.command.split(Regex("\\s+")).filter { it.isNotEmpty() } + taskBean.script
        // Merging stderr into stdout means one read drains both streams, so the process cannot
        // stall on a full error pipe.
        val builder = ProcessBuilder(command).redirectErrorStream(true)
        if (env.workingDirectory.isNotBlank()) builder.directory(File(env.workingDirectory))
        // Lines are trimmed; comments and lines with no '=' or a leading '=' are skipped. Only the
        // first '=' splits the line, so "A=x=y" sets A to "x=y". These variables are added to the
        // inherited environment.
        env.environmentVariables.lines().map { it.trim() }.filter { !it.startsWith("#") && it.indexOf('=') > 0 }
            .forEach { builder.environment()[it.substringBefore('=').trim()] = it.substringAfter('=') }
        postActivityInfoMessage("$name: running ${command.joinToString(" ")} (runtime environment ${env.name})")
        val exitCode = try {
            val p = builder.start().also { process = it }
            // readText returns only when every writer has closed the output, which is before
            // waitFor is reached.
            val output = p.inputStream.bufferedReader().readText().trimEnd()
            if (output.isNotEmpty()) postActivityInfoMessage(output)
            // Output is published before the exit code is checked, so it is there even when the
            // task fails.
            publishProperty("output", output)
            p.waitFor()
        } catch (ex: Exception) {
            throw TaskException("$name: ${ex.message}")
        } finally {
            // Cleared so a later kill does not touch a finished process.
            process = null
        }
        // Published before the non-zero check, so a failed run still reports its code.
        publishProperty("exitCode", exitCode.toString())
        if (exitCode != 0) throw TaskException("$name: exited with code $exitCode")
        setCompleted()
    }

    override fun kill() {
        // Its children too: one left running would hold the output open and the task with it.
        process?.let { p -> p.descendants().forEach { it.destroyForcibly() }; p.destroyForcibly() }
        // Set even when no process is running.
        isKilled = true
    }

    override fun isKillable() = true

    companion object {
        const val TASKNAME = "runtimeenv"
        const val TASKDISPLAY = "Runtime Environment"
        private val mapper = permissiveMapper
    }
}
