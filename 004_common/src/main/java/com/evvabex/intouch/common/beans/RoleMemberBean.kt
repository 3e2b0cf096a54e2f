/*
 * One member of a role: its id, name, role id and type code.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class RoleMemberBean {
    var id: Int = 0
    var name: String = ""
    var roleId: Int = 0
    var typeCode: Int = 0
}
