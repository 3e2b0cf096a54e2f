/*
 * Holds one logged message with the ids of its work and task, its type code, its text and its
 * date.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema
import java.util.Date

@Introspected
@Schema(name = "JobLogMessageDTO")
open class JobLogMessageDTO {
    var id: Int = 0
    var workId: Int = 0
    var taskId: Int = 0
    var type: Int = 0
    var message: String = ""
    var logDate: Date = Date(0)
}
