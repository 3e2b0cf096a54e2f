/*
 * Carries a group's id with its new name and description; unset fields stay 0 or empty.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "UpdateGroupDTO")
open class UpdateGroupDTO {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
}
