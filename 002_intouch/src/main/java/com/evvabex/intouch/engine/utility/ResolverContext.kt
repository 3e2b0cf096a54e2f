package com.evvabex.intouch.engine.utility

import java.util.concurrent.ConcurrentHashMap

/** The properties of a job run that task settings refer to as {{job.name}}. */
class ResolverContext {
    /**
     * Concurrent, so several threads may set and read; setting a name again replaces its value.
     */
    private val jobProperties = ConcurrentHashMap<String, String>()

    fun setJobProperty(name: String, value: String) {
        jobProperties[name] = value
    }

    fun getJobProperty(name: String): String? = jobProperties[name]
}
