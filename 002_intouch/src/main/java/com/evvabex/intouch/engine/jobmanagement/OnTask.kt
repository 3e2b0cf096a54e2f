/*
 * Holds one task of a job run: its settings, run state, activity messages and published
 * properties. setStarted and setCompleted stamp the start and end times and move state to STARTED
 * and then COMPLETED. Each posted message goes into the shared TaskActivity tagged with this
 * task's id. Subclasses supply execute, kill, isKillable and setOverrides; the base versions do
 * nothing, only set isKilled, or return false.
 */
package com.evvabex.intouch.engine.jobmanagement

import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.logging.ActivityMessage
import com.evvabex.intouch.engine.tasks.TaskActivity
import io.micronaut.core.annotation.Introspected
import org.json.simple.JSONObject
import java.util.Date

/**
 * One task of a job run: the task's settings (json) and identity, the activity messages it posts
 * (0 information, 1 warning, 3 error) and the properties it publishes for the tasks after it.
 * state is INTERRUPTED once the run was ended; a tool then returns without running.
 */
@Introspected
open class OnTask {
    var id = 0
    var taskId = 0
    var jobId = 0
    var name = ""
    var displayName = ""
    var typeName = ""
    var json = ""
    var credentialName = ""
    var isCredentialBased = false
    var maxTime = 0
    var ownerId = 0
    var ownerName = ""
    var resumeTaskId = 0
    var resumeTaskName = ""
    var runCount = 0
    var runif = ""
    var runtimeEnvName = ""
    var sequence = 0
    var state = 0
    var isKilled = false
    var activity = TaskActivity()
    /**
     * startTime and endTime stay null until setStarted or setCompleted sets them.
     */
    var startTime: Date? = null
        private set
    var endTime: Date? = null
        private set
    private val publishedProperties = HashMap<String, String>()

    fun getActivityMessages(): List<ActivityMessage> = activity.activity

    /**
     * Returns the live map, so changes a caller makes are seen here; publishing a property again
     * replaces its value.
     */
    fun getPublishedProperties(): HashMap<String, String> = publishedProperties

    fun publishProperty(property: String, value: String) {
        publishedProperties[property] = value
    }

    open fun setOverrides(jo: JSONObject): Boolean = false

    open fun isKillable(): Boolean = false

    fun isTool(): Boolean = this is ITool

    open fun execute() {}

    open fun kill() {
        isKilled = true
    }

    fun setStarted() {
        startTime = Date()
        state = STARTED
    }

    fun setCompleted() {
        endTime = Date()
        state = COMPLETED
    }

    fun postActivityInfoMessage(msg: String, source: Class<*> = javaClass) = post(0, msg, source)

    fun postActivityWarningMessage(msg: String, source: Class<*> = javaClass) = post(1, msg, source)

    fun postActvityErrorMessage(msg: String, source: Class<*> = javaClass) = post(3, msg, source)

    /**
     * The message takes id as it is when posted, so messages posted while id is still 0 keep 0.
     */
    private fun post(severity: Int, msg: String, source: Class<*>) {
        activity.put(ActivityMessage(severity, msg, source).also { it.taskId = id })
    }

    companion object {
        /**
         * state starts at 0, which is none of these constants.
         */
        const val INTERRUPTED = 1
        const val STARTED = 2
        const val COMPLETED = 3
    }
}
