package com.evvabex.intouch.engine.rbac.jobmanagement

import com.evvabex.intouch.common.beans.ProjectBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.enums.RoleObjectTypes
import com.evvabex.intouch.engine.rbac.access.RBRole

/** Rights on projects held through roles. */
object RBProject {

    /** One role object (type 53) with the merged rights the caller's roles grant on the project; -1 bad ids. */
    fun getConsolidatedProjectRoleObject(caller: PublisherBean, project: ProjectBean): Pair<Int, RoleObjectBean?> {
        // Bad ids return -1 without reading any roles.
        if (caller.id <= 0 || project.id <= 0) return -1 to null
        // Only role objects on the project count. There is no admin or owner short-cut here.
        val ros = RBRole.getCallerRoleObjects(caller).filter { it.typeCode == RoleObjectTypes.Project.code && it.objectId == project.id }
        return 0 to RoleObjectBean(RBRole.mergeRoleObjectRights(ros)).apply {
            typeCode = RoleObjectTypes.Project.code
            objectId = project.id
            objectName = project.name
        }
    }
}
