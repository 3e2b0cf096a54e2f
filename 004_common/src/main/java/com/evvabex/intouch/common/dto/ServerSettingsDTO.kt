/*
 * Groups the admin email address, the authentication mode, the autostart and timeoutAdmins flags,
 * and three integer settings, each starting at 0, false or empty unless noted.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/**
 * The general server settings as the console edits them.
 */
@Introspected
@Schema(name = "ServerSettingsDTO")
open class ServerSettingsDTO {
    var adminEmailAddress: String = ""
    /**
     * Defaults to native rather than an empty string.
     */
    var authentication: String = "native"
    var autostart: Boolean = false
    var inactivityLimit: Int = 0
    var logRetention: Int = 0
    var schedulePolling: Int = 0
    var timeoutAdmins: Boolean = false
}
