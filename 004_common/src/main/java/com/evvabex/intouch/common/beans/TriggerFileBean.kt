package com.evvabex.intouch.common.beans

import com.fasterxml.jackson.annotation.JsonIgnore
import io.micronaut.core.annotation.Introspected
import java.util.Date

/**
 * A watched file: the jobs linked to it run once it has stayed unchanged for settleTime.
 */
@Introspected
open class TriggerFileBean {
    var id = 0
    var name = ""
    var typeName = ""
    var objectType = 0
    var state = 0
    var settleTime = 0
    /**
     * Starts at the epoch rather than at construction time.
     */
    var lastChangedDate = Date(0)
    var credentialName = ""
    var skillName = ""
    var skillInput = ""
    var groupId = 0
    var groupName = ""
    var ownerId = 0
    var ownerName = ""
    var rights = RoleObjectRightsBean()

    /**
     * Assigns a new rights object built from the packed code instead of editing the current one,
     * so anyone still holding the old object keeps the old rights.
     */
    fun applyRightsCode(code: Int) {
        rights = RoleObjectRightsBean(code)
    }

    /**
     * JsonIgnore keeps the code out of the JSON beside rights; it is recomputed from rights on
     * every read.
     */
    @get:JsonIgnore
    val rightsCode: Int
        get() = rights.getRightsCode()
}
