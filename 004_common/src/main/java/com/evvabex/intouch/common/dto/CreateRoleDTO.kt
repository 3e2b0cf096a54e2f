package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "CreateRoleDTO")
open class CreateRoleDTO {
    var name: String = ""
    var description: String = ""
    var members: MutableList<RoleMemberDTO> = mutableListOf()
    var objects: MutableList<RoleObjectDTO> = mutableListOf()
}
