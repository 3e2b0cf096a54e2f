/*
 * Holds a project's name, description, owner id and name, and a rights object that starts with
 * every flag off.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class ProjectBean {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var ownerId: Int = 0
    var ownerName: String = ""
    var rights: RoleObjectRightsBean = RoleObjectRightsBean()
}
