/*
 * Holds LDAP connection settings: server and port, login and password, a search base and an SSL
 * flag. Each starts empty, 0 or false.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "LdapCredentialDTO")
open class LdapCredentialDTO {
    var server: String = ""
    var port: Int = 0
    var login: String = ""
    var password: String = ""
    var searchBase: String = ""
    var ssl: Boolean = false
}
