/*
 * Describes one attachment by id, file name, MIME type and size in bytes; the id and the size are
 * Long values.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "MessageAttachmentDTO")
open class MessageAttachmentDTO {
    var id: Long = 0L
    var filename: String = ""
    var mimeType: String = ""
    var sizeBytes: Long = 0L
}
