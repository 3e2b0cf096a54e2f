package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/**
 * State of one one-shot run: progress, the outputs its tasks published and its activity messages.
 * Times are ISO strings, endTime empty while running.
 */
@Introspected
@Schema(name = "OneshotStatusDTO")
open class OneshotStatusDTO {
    var runId: String = ""
    var type: String = ""
    var name: String = ""
    var status: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var currentTask: String = ""
    /**
     * currentTaskNumber and totalTasks start at 0, so progress reads 0 of 0 before any task runs.
     */
    var currentTaskNumber: Int = 0
    var totalTasks: Int = 0
    /**
     * outputs defaults to an empty map, never null.
     */
    var outputs: Map<String, String> = emptyMap()
    var messages: List<Message> = emptyList()

    /** severity is info, warn or error. */
    @Introspected
    open class Message {
        var timestamp: String = ""
        var severity: String = ""
        var text: String = ""
    }
}
