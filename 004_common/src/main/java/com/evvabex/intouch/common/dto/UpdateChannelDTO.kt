/*
 * Carries a channel's id with its subscriber name, transport name, address and inbound flag; unset
 * fields stay 0, empty or false.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "UpdateChannelDTO")
open class UpdateChannelDTO {
    var id: Int = 0
    var subscriberName: String = ""
    var transportName: String = ""
    var address: String = ""
    var inboundEnabled: Boolean = false
}
