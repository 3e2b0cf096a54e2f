/*
 * Holds one channel: subscriber and transport names, address and an inbound flag that starts
 * false.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class ChannelBean {
    var id: Int = 0
    var subscriberName: String = ""
    var transportName: String = ""
    var address: String = ""
    var inboundEnabled: Boolean = false
}
