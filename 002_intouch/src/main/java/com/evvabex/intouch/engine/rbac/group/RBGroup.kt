package com.evvabex.intouch.engine.rbac.group

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.rbac.access.RBRole

/**
 * Access to groups. Root and library administrators and the owner hold every right; others the
 * rights their roles grant on the group (trigger file, schedule and credential groups), and read
 * on groups no role can name. Codes: 0, -1 bad id, -5 not found, -6 no right.
 */
object RBGroup {

    /**
     * Only these group types have role objects. Group type codes map to role object types 42, 43
     * and 44.
     */
    private val roleObjectTypes = mapOf(GroupType.TriggerFile.code to 42, GroupType.Schedule.code to 43, GroupType.Credential.code to 44)

    fun getRightsCode(caller: PublisherBean, group: GroupBean): Int {
        if (caller.isRootAdmin || caller.isLibraryAdmin || caller.id == group.ownerId) return -1
        // A group type that no role can name gives read to everyone.
        val type = roleObjectTypes[group.typeCode] ?: return Right.READ.code
        return RBRole.mergeRoleObjectRights(RBRole.getCallerRoleObjects(caller).filter { it.typeCode == type && it.objectId == group.id })
    }

    fun hasRight(caller: PublisherBean, group: GroupBean, right: Right): Int =
        if (RBRole.hasRight(RoleObjectBean(getRightsCode(caller, group)), right)) 0 else -6

    /** The group with the caller's rights applied; -6 without read right. */
    fun getGroup(caller: PublisherBean, groupId: Int): Pair<Int, GroupBean?> {
        // Ids of 0 or below return -1 before any lookup.
        if (groupId <= 0) return -1 to null
        val (rc, group) = DMGroupManager.getById(groupId)
        if (rc != 0 || group == null) return (if (rc == 0) -5 else rc) to null
        val code = getRightsCode(caller, group)
        if (!RBRole.hasRight(RoleObjectBean(code), Right.READ)) return -6 to null
        // The rights are left on the returned bean so callers see what they may do with it.
        group.rights = RoleObjectBean(code).rights
        return 0 to group
    }
}
