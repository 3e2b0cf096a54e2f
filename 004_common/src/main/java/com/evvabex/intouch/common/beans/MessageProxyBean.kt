package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

/**
 * Proxy the messaging platforms are reached through; an empty host means no proxy.
 */
@Introspected
open class MessageProxyBean {
    var host: String = ""
    /**
     * Port defaults to 0, and user and password to empty strings.
     */
    var port: Int = 0
    var user: String = ""
    var password: String = ""
}
