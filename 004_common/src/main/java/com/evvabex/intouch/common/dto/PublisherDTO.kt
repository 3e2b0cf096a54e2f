/*
 * Describes one publisher account by id, name, publisher and email address, plus authentication
 * flags. nativeAuthentication and active default to true; native and ldap default to false.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "PublisherDTO")
open class PublisherDTO {
    var id: Int = 0
    var name: String = ""
    var publisher: String = ""
    var emailAddress: String = ""
    var nativeAuthentication: Boolean = true
    var native: Boolean = false
    var ldap: Boolean = false
    var active: Boolean = true
}
