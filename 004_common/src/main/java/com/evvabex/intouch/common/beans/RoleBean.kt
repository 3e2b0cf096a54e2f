/*
 * Holds one role: name, description, type name, and owner id and name.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class RoleBean {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var typeName: String = ""
    var ownerId: Int = 0
    var ownerName: String = ""
}
