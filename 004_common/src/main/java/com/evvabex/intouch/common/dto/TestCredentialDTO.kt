/*
 * Carries a credential's name, type name, server, port, login, secret and json, all empty or 0 by
 * default.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "TestCredentialDTO")
open class TestCredentialDTO {
    var name: String = ""
    var typeName: String = ""
    var server: String = ""
    var port: Int = 0
    var login: String = ""
    var secret: String = ""
    var json: String = ""
}
