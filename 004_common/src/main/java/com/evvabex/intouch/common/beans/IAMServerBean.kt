package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

/**
 * Connection to a CyberArk credential provider.
 */
@Introspected
open class IAMServerBean {
    var server: String = ""
    /**
     * Port is 0 and every string is empty until set.
     */
    var port: Int = 0
    var applicationId: String = ""
    var safe: String = ""
    var folder: String = ""
}
