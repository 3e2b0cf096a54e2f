/*
 * A role plus its members and the objects it grants rights on; both lists start empty.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class RoleDetailBean : RoleBean() {
    var members: MutableList<RoleMemberBean> = mutableListOf()
    var objects: MutableList<RoleObjectBean> = mutableListOf()
}
