/*
 * Carries one trigger file's settings and state: a settle time, a triggered flag, the last change
 * date, credential, skill and group, owner, and the caller's rights.
 */
package com.evvabex.intouch.common.dto

import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema
import java.util.Date

@Introspected
@Schema(name = "TriggerFileDTO")
open class TriggerFileDTO {
    var id: Int = 0
    var name: String = ""
    var typeName: String = ""
    var settleTime: Int = 0
    var triggered: Boolean = false
    /**
     * Starts at the epoch instant rather than null.
     */
    var lastChangeDate: Date = Date(0)
    var credentialName: String = ""
    var skillName: String = ""
    var skillInput: String = ""
    var groupId: Int = 0
    var groupName: String = ""
    var ownerId: Int = 0
    var ownerName: String = ""
    var rights: RoleObjectRightsBean = RoleObjectRightsBean()
}
