package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/** A task's new settings: those of a new task, with the id of the task. */
@Introspected
@Schema(name = "UpdateTaskDTO")
open class UpdateTaskDTO : CreateTaskDTO() {
    /**
     * Defaults to 0 when the request gives no id.
     */
    var id: Int = 0
}
