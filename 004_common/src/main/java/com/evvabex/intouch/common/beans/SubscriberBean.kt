/*
 * A subscriber with its owner id and channels; each bean gets its own empty mutable list.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class SubscriberBean {
    var id: Int = 0
    var name: String = ""
    var ownerId: Int = 0
    var channels: MutableList<ChannelBean> = mutableListOf()
}
