package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/**
 * One inbox line; readAt is null while the message is unread.
 */
@Introspected
@Schema(name = "MessageSummaryDTO")
open class MessageSummaryDTO {
    var id: Long = 0L
    var severity: String = ""
    var senderName: String = ""
    var subject: String = ""
    var sentAt: String = ""
    var readAt: String? = null
    /**
     * A flag stands in for MessageDTO's attachment list, so a summary line carries no attachment
     * data.
     */
    var hasAttachments: Boolean = false
    var jobId: Int = 0
    var jobName: String? = null
}
