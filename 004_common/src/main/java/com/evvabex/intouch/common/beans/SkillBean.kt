/*
 * A skill: its name, version, description and instructions, plus lists of linked publishers,
 * subscribers, required binaries and environment variables.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class SkillBean {
    var name: String = ""
    var version: String = ""
    var description: String = ""
    var instructions: String = ""
    /**
     * The lists default to Kotlin's read-only empty list, so assign a new list to change them.
     */
    var publisherNames: List<String> = emptyList()
    var subscriberNames: List<String> = emptyList()
    var requiredBins: List<String> = emptyList()
    var requiredEnvVars: List<String> = emptyList()
}
