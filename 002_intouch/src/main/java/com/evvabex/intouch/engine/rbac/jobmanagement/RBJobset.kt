package com.evvabex.intouch.engine.rbac.jobmanagement

import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.enums.RoleObjectTypes
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.rbac.access.RBRole

/**
 * Rights on jobsets: root and library administrators and the owner hold every right, others what
 * their roles grant on the jobset (type 54) and, when cascading, on its project (type 53).
 * Codes: 0, -1 bad ids, -5 jobset not found, -6 no right.
 */
object RBJobset {

    fun hasRight(caller: PublisherBean, jobset: JobsetBean, right: Right): Int {
        if (caller.isRootAdmin || caller.isLibraryAdmin || caller.id == jobset.ownerId) return 0
        // Any failure to load role objects, such as a bad id or a missing jobset, denies the
        // right.
        val (rc, ro) = getConsolidatedJobsetRoleObject(caller, jobset)
        return if (rc == 0 && ro != null && RBRole.hasRight(ro, right)) 0 else -6
    }

    /** The caller's role objects on the jobset, those on its project with cascade taken as jobset (54) objects. */
    fun getAllJobsetRoleObjects(caller: PublisherBean, jobset: JobsetBean): Pair<Int, List<RoleObjectBean>?> {
        if (caller.id <= 0 || jobset.id <= 0) return -1 to null
        val (rc, stored) = DMJobsetManager.getById(jobset.id)
        // The jobset is reloaded so that the project id comes from the database, not from the
        // passed bean.
        if (rc != 0 || stored == null) return (if (rc == 0) -5 else rc) to null
        return 0 to RBRole.getCallerRoleObjects(caller).mapNotNull { ro ->
            when {
                ro.typeCode == RoleObjectTypes.Jobset.code && ro.objectId == stored.id -> ro
                // Project rights count only with cascade. They are copied as jobset (54) objects
                // so the merge sees one object.
                ro.typeCode == RoleObjectTypes.Project.code && ro.objectId == stored.projectId && ro.rights.hasCascade ->
                    RoleObjectBean(ro.rightsCode).apply { roleId = ro.roleId; typeCode = RoleObjectTypes.Jobset.code; objectId = stored.id }
                else -> null
            }
        }
    }

    fun getConsolidatedJobsetRoleObject(caller: PublisherBean, jobset: JobsetBean): Pair<Int, RoleObjectBean?> {
        val (rc, ros) = getAllJobsetRoleObjects(caller, jobset)
        if (rc != 0 || ros == null) return rc to null
        // The id and name come from the bean passed in.
        return 0 to RoleObjectBean(RBRole.mergeRoleObjectRights(ros)).apply {
            typeCode = RoleObjectTypes.Jobset.code
            objectId = jobset.id
            objectName = jobset.name
        }
    }
}
