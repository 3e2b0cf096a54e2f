/*
 * Create request for a publisher; authenticationTypeName defaults to native, the same default as
 * ServerBean's authentication setting.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "CreatePublisherDTO")
open class CreatePublisherDTO {
    var name: String = ""
    var password: String = ""
    var emailAddress: String = ""
    var authenticationTypeName: String = "native"
}
