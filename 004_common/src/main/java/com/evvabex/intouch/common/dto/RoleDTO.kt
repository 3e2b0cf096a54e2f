/*
 * Carries one role's id, name, description, type name and owner, with empty strings and zeros as
 * defaults.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "RoleDTO")
open class RoleDTO {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var typeName: String = ""
    var ownerId: Int = 0
    var ownerName: String = ""
}
