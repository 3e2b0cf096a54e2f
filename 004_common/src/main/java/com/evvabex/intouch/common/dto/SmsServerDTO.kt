/*
 * Holds an API key and a phone number, both empty strings by default.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "SmsServerDTO")
open class SmsServerDTO {
    var apiKey: String = ""
    var phoneNumber: String = ""
}
