package com.evvabex.intouch.common.dto

import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "CredentialDTO")
open class CredentialDTO {
    var id: Int = 0
    var name: String = ""
    var typeName: String = ""
    var groupId: Int = 0
    var groupName: String = ""
    var server: String = ""
    var port: Int = 0
    var login: String = ""
    var password: String = ""
    var json: String = ""
    var ownerId: Int = 0
    var ownerName: String = ""
    var rights: RoleObjectRightsBean = RoleObjectRightsBean()
}
