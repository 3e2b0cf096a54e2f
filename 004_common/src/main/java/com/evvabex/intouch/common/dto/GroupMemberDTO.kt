package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "GroupMemberDTO")
open class GroupMemberDTO {
    var groupId: Int = 0
    var groupTypeName: String = ""
    var memberId: Int = 0
    var memberName: String = ""
}
