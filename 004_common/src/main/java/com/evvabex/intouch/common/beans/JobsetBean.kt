package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class JobsetBean {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var ownerId: Int = 0
    var ownerName: String = ""
    var projectId: Int = 0
    var projectName: String = ""
    var rights: RoleObjectRightsBean = RoleObjectRightsBean()

    constructor()
    constructor(id: Int) : this() {
            this.id = id
        }
}
