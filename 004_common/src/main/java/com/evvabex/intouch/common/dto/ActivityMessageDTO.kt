/*
 * One activity message with its task id, severity and time; the timestamp starts at epoch 0.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema
import java.util.Date

@Introspected
@Schema(name = "ActivityMessageDTO")
open class ActivityMessageDTO {
    var text: String = ""
    var taskId: Int = 0
    var severity: Int = 0
    var timestamp: Date = Date(0)
}
