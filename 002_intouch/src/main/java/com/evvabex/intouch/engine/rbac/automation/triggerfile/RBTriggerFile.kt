package com.evvabex.intouch.engine.rbac.automation.triggerfile

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.common.enums.RoleObjectTypes
import com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.rbac.access.RBRole
import com.evvabex.intouch.engine.rbac.group.RBGroup

/**
 * Rights on trigger files: root and library administrators and the owner hold every right, others
 * what their roles grant on the file (type 15) or its trigger file group (42). A new file or a
 * copy needs the create right on its group. 0 or -6; other codes from DBTriggerFile.
 */
object RBTriggerFile {

    /** The caller's rights code on the trigger file: -1 (all) for admins and the owner. */
    fun getRightsCode(caller: PublisherBean, triggerFile: TriggerFileBean): Int {
        // -1 has every bit set, so admins and the owner pass every check without loading roles.
        if (caller.isRootAdmin || caller.isLibraryAdmin || caller.id == triggerFile.ownerId) return -1
        // Rights given on the file itself and on its trigger file group (42) are merged into one
        // code.
        return RBRole.mergeRoleObjectRights(RBRole.getCallerRoleObjects(caller).filter {
            (it.typeCode == RoleObjectTypes.TriggerFile.code && it.objectId == triggerFile.id) ||
                (it.typeCode == 42 && it.objectId == triggerFile.groupId)
        })
    }

    /**
     * The code is wrapped in a role object only so RBRole.hasRight can test it.
     */
    fun hasRight(caller: PublisherBean, triggerFile: TriggerFileBean, right: Right): Int =
        if (RBRole.hasRight(RoleObjectBean(getRightsCode(caller, triggerFile)), right)) 0 else -6

    /** The trigger files the caller may read. */
    fun getTriggerFiles(caller: PublisherBean): List<TriggerFileBean> =
        readable(caller, DBTriggerFile.getTriggerFiles().second)

    fun getTriggerFilesForGroup(caller: PublisherBean, group: GroupBean): Pair<Int, List<TriggerFileBean>?> {
        // The data-layer code is passed on even when it is not 0. readable treats a null list as
        // empty.
        val (rc, beans) = DBTriggerFile.getGroupTriggerFiles(group.id)
        return rc to readable(caller, beans)
    }

    /** The jobs the trigger file starts. */
    fun getTriggerFileJobs(caller: PublisherBean, triggerFile: TriggerFileBean): Pair<Int, List<JobBean>?> {
        // Unlike the other lookups, a denial here returns an empty list, not null.
        if (hasRight(caller, triggerFile, Right.READ) != 0) return -6 to emptyList()
        val (rc, jobs) = DBTriggerFile.getJobs(triggerFile.id)
        return rc to jobs.orEmpty()
    }

    /** Adds the file to its group triggerFile.groupId; the new id is left on the bean. */
    fun insert(caller: PublisherBean, triggerFile: TriggerFileBean): Int {
        // The file does not exist yet, so only the create right on the target group is checked.
        val rc = mayCreateIn(caller, triggerFile.groupId)
        return if (rc != 0) rc else DBTriggerFile.insert(triggerFile)
    }

    fun update(caller: PublisherBean, triggerFile: TriggerFileBean): Int {
        val (rc, current) = DBTriggerFile.getById(triggerFile.id)
        if (rc != 0) return rc
        // Update rights come from the stored file, not from the changed bean.
        if (hasRight(caller, current!!, Right.UPDATE) != 0) return -6
        return DBTriggerFile.update(triggerFile)
    }

    fun delete(caller: PublisherBean, id: Int): Int {
        val (rc, current) = DBTriggerFile.getById(id)
        if (rc != 0) return rc
        if (hasRight(caller, current!!, Right.DELETE) != 0) return -6
        return DBTriggerFile.delete(id)
    }

    /** Copies the file as "<name> Copy" into the group, owned by the caller. */
    fun copy(caller: PublisherBean, id: Int, groupId: Int): Int {
        val (rc, current) = DBTriggerFile.getById(id)
        if (rc != 0) return rc
        // A copy needs read on the source and create on the target group. Neither update nor
        // delete is needed.
        if (hasRight(caller, current!!, Right.READ) != 0) return -6
        val groupRc = mayCreateIn(caller, groupId)
        return if (groupRc != 0) groupRc else DBTriggerFile.copyToGroup(id, groupId, caller.id)
    }

    fun move(caller: PublisherBean, triggerFile: TriggerFileBean, groupId: Int): Int {
        // Rights come from the bean as passed, not reloaded. A move needs update on the file and
        // create on the target group.
        if (hasRight(caller, triggerFile, Right.UPDATE) != 0) return -6
        val rc = mayCreateIn(caller, groupId)
        return if (rc != 0) rc else DBTriggerFile.move(triggerFile.id, groupId)
    }

    /** The files the caller may read, each with the caller's rights on it. */
    private fun readable(caller: PublisherBean, beans: List<TriggerFileBean>?): List<TriggerFileBean> =
        beans.orEmpty().onEach { it.applyRightsCode(getRightsCode(caller, it)) }.filter { it.rights.hasRead }

    /**
     * Returns getGroup's code (-1, -5, -6 or a data-layer code) before create is tested. 0 only
     * when both pass.
     */
    private fun mayCreateIn(caller: PublisherBean, groupId: Int): Int {
        val (rc, group) = RBGroup.getGroup(caller, groupId)
        if (rc != 0) return rc
        return RBGroup.hasRight(caller, group!!, Right.CREATE)
    }
}
