/*
 * Holds a bot token and a channel name, both empty strings until set.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "MessagingPlatformsDTO")
open class MessagingPlatformsDTO {
    var botToken: String = ""
    var channel: String = ""
}
