package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "ToolDTO")
open class ToolDTO {
    var typeName: String = ""
    var displayName: String = ""
    var isCredentialBased: Boolean = false
}
