package com.evvabex.intouch.common.dto

import com.evvabex.intouch.common.beans.AiAssistantBean
import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/**
 * The AI assistant settings as they travel between server and console.
 */
@Introspected
@Schema(name = "AiAssistantDTO")
open class AiAssistantDTO : AiAssistantBean()
