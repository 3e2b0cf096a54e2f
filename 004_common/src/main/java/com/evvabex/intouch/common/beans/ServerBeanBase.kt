package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

/**
 * The general server settings, without repository, email, SMS and messaging settings.
 */
@Introspected
open class ServerBeanBase {
    /**
     * Same general fields and defaults as ServerBean, authentication native included.
     */
    var adminEmailAddress: String = ""
    var authentication: String = "native"
    var autostart: Boolean = false
    var inactivityLimit: Int = 0
    var logRetention: Int = 0
    var schedulePolling: Int = 0
    var timeoutAdmins: Boolean = false
}
