/*
 * Fields a caller supplies to create an alert; unlike AlertDTO, it has no id, group or owner
 * fields.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "CreateAlertDTO")
open class CreateAlertDTO {
    var name: String = ""
    var subject: String = ""
    var body: String = ""
    var bodyType: String = ""
}
