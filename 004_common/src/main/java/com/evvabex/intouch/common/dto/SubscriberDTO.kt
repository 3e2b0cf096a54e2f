package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "SubscriberDTO")
open class SubscriberDTO {
    var id: Int = 0
    var name: String = ""
    var transportName: String = ""
    var channels: MutableList<ChannelDTO> = mutableListOf()
}
