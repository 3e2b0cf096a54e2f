package com.evvabex.intouch.common.constants

/**
 * Object names (jobs, groups, schedules, triggers) as stored: trimmed, never blank, and free of
 * ':' since fully qualified names join project, jobset and job with it.
 */
object Names {
    const val FQN_SEPARATOR = ":"

    /** The trimmed name, or null when it is blank or holds the FQN separator. */
    fun clean(name: String?): String? {
        // A null name yields null, the same as a blank one.
        val trimmed = name?.trim() ?: return null
        // Example: "  job " yields "job", while " a:b " trims to "a:b" and is rejected.
        if (trimmed.isEmpty() || trimmed.contains(FQN_SEPARATOR)) return null
        return trimmed
    }
}
