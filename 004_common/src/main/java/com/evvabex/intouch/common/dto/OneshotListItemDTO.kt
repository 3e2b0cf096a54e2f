package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/**
 * One one-shot run as listed; times are ISO strings, endTime empty while running.
 */
@Introspected
@Schema(name = "OneshotListItemDTO")
open class OneshotListItemDTO {
    /**
     * runId is a String, unlike the Int ids of the stored-object DTOs.
     */
    var runId: String = ""
    var type: String = ""
    var name: String = ""
    var status: String = ""
    var startTime: String = ""
    var endTime: String = ""
}
