/*
 * SMTP settings: server, port, sender address, authentication mode, user and password; ServerBean
 * starts with an empty instance of it.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "EMailServerDTO")
open class EMailServerDTO {
    var smtpServer: String = ""
    var smtpPort: Int = 0
    var emailAddress: String = ""
    var authentication: String = ""
    var user: String = ""
    var password: String = ""
}
