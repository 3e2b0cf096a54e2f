/*
 * Create request for a channel: transport, address and inbound flag, without ChannelDTO's id or
 * subscriber name.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "CreateChannelDTO")
open class CreateChannelDTO {
    var transportName: String = ""
    var address: String = ""
    var inboundEnabled: Boolean = false
}
