package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/**
 * One inbox message with its rendered body and attachments; readAt is null while it is unread.
 */
@Introspected
@Schema(name = "MessageDTO")
open class MessageDTO {
    var id: Long = 0L
    var severity: String = ""
    var senderName: String = ""
    var subject: String = ""
    var sentAt: String = ""
    var readAt: String? = null
    var bodyRendered: String = ""
    var jobId: Int = 0
    /**
     * jobName may be null while jobId stays an Int that defaults to 0.
     */
    var jobName: String? = null
    var attachments: List<MessageAttachmentDTO> = emptyList()
}
