package com.evvabex.intouch.engine.rbac.automation.triggerfile

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.common.enums.RoleObjectTypes
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.rbac.access.RBRole

/**
 * Rights on trigger files: root and library administrators and the owner hold every right, others
 * what their roles grant on the file (type 15) or its trigger file group (42). 0 or -6.
 */
object RBTriggerFile {

    fun hasRight(caller: PublisherBean, triggerFile: TriggerFileBean, right: Right): Int {
        if (caller.isRootAdmin || caller.isLibraryAdmin || caller.id == triggerFile.ownerId) return 0
        val ros = RBRole.getCallerRoleObjects(caller).filter {
            (it.typeCode == RoleObjectTypes.TriggerFile.code && it.objectId == triggerFile.id) ||
                (it.typeCode == 42 && it.objectId == triggerFile.groupId)
        }
        return if (RBRole.hasRight(RoleObjectBean(RBRole.mergeRoleObjectRights(ros)), right)) 0 else -6
    }
}
