/*
 * Holds one group with type code and name, its owner, and a rights object that starts with every
 * flag off.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class GroupBean {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var typeCode: Int = 0
    var typeName: String = ""
    var ownerId: Int = 0
    var ownerName: String = ""
    var rights: RoleObjectRightsBean = RoleObjectRightsBean()
}
