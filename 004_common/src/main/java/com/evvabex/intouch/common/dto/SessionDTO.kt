package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema
import java.util.Date

@Introspected
@Schema(name = "SessionDTO")
open class SessionDTO {
    var sessionId: String = ""
    var sessionToken: String = ""
    var magicNumber: String = ""
    var started: Date = Date(0)
    var lastActivity: Date = Date(0)
    var publisher: String = ""
    var publisherId: Int = 0
    var rootAdmin: Boolean = false
    var libraryAdmin: Boolean = false
    var projectAdmin: Boolean = false
    var securityAdmin: Boolean = false
    var supportAdmin: Boolean = false
}
