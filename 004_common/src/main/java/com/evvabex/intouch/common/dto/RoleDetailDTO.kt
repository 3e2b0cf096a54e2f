package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "RoleDetailDTO")
open class RoleDetailDTO : RoleDTO() {
    // Read-only so a bulk property copy leaves the list alone; entries are added to it.
    val members: MutableList<RoleMemberDTO> = mutableListOf()
    /**
     * Same as members: a read-only reference, filled by adding entries.
     */
    val objects: MutableList<RoleObjectDTO> = mutableListOf()
}
