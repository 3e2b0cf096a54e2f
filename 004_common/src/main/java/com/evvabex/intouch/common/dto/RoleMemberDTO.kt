/*
 * Links one member, given by id, name and type name, to the role given by roleId.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "RoleMemberDTO")
open class RoleMemberDTO {
    var id: Int = 0
    var name: String = ""
    var roleId: Int = 0
    var typeName: String = ""
}
