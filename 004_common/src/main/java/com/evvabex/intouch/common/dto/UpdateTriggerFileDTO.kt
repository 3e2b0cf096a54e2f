/*
 * Carries a trigger file's id with its name, type, settle time and the names of the credential,
 * skill and group it uses; unset values stay 0 or empty.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "UpdateTriggerFileDTO")
open class UpdateTriggerFileDTO {
    var id: Int = 0
    var name: String = ""
    var typeName: String = ""
    var settleTime: Int = 0
    var credentialName: String = ""
    var skillName: String = ""
    var skillInput: String = ""
    var groupName: String = ""
}
