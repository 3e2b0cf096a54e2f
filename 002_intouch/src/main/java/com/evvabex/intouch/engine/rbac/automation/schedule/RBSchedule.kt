/*
 * Guards schedule operations with publisher role checks before handing them to DMScheduleManager.
 * Root and library admins and the schedule's owner skip role lookups. Other callers get their role
 * objects from getAllScheduleRoleObjects, which getConsolidatedScheduleRoleObject merges into one
 * rights code that hasRight tests through RBRole. Results are Int status codes, or pairs of a code
 * and a value, with 0 for success. Returned beans are stamped through applyRightsCode: -1 for
 * admins and owners, otherwise the caller's merged code.
 */
package com.evvabex.intouch.engine.rbac.automation.schedule

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.schedule.DMScheduleManager
import com.evvabex.intouch.engine.rbac.access.RBPublisher
import com.evvabex.intouch.engine.rbac.access.RBRole
import com.evvabex.intouch.engine.rbac.group.RBGroup
import com.evvabex.intouch.engine.rbac.jobmanagement.RBJob

import java.util.Date

import org.slf4j.LoggerFactory

/**
 * Holds no state besides the logger, so every method reads current data from the database managers
 * on each call.
 */
object RBSchedule {

    private val log = LoggerFactory.getLogger(RBSchedule::class.java)

    /**
     * Returns (status, rightsCode). Ids that are not positive give (-1, 0). With checkExistence, a
     * missing publisher or schedule gives (-5, 0). A non-admin who is not the owner gets the
     * merged code, or (-6, 0) if no role object results. Admins and owners get (0, -1) with no
     * lookup.
     */
    fun getConsolidatedRightCode(caller: PublisherBean, schedule: ScheduleBean, checkExistence: Boolean = false): Pair<Int, Int> {
        if (caller.id <= 0 || schedule.id <= 0) {
            return Pair(-1, 0)
        }

        if (checkExistence && (!DMPublisherManager.exists(caller.id) || !DMScheduleManager.exists(schedule.id))) {
            return Pair(-5, 0)
        }

        if (!caller.isRootAdmin && !caller.isLibraryAdmin && caller.id != schedule.ownerId) {
            val (rc, roleObject) = getConsolidatedScheduleRoleObject(caller, schedule)
            if (rc == 0 && roleObject != null) {
                return Pair(0, roleObject.rightsCode)
            } else {
                return Pair(-6, 0)
            }
        }

        return Pair(0, -1)
    }

    /**
     * Returns 0 when allowed, else -6. Admins and the owner pass without any lookup. For others,
     * any failure to build the merged role object also becomes -6, so a missing schedule and a
     * missing right give the same code.
     */
    fun hasRight(caller: PublisherBean, schedule: ScheduleBean, right: Right): Int {
        if (!caller.isRootAdmin && !caller.isLibraryAdmin && caller.id != schedule.ownerId) {
            val (rc, roleObject) = getConsolidatedScheduleRoleObject(caller, schedule)
            if (rc == 0 && roleObject != null) {
                return if (RBRole.hasRight(roleObject, right)) 0 else -6
            } else {
                return -6
            }
        }
        return 0
    }

    /**
     * A failed fetch also returns status 0 with an empty list, so callers cannot tell it apart
     * from owning nothing; owned beans are stamped with -1 in place.
     */
    fun getPublisherOwnedSchedules(caller: PublisherBean): Pair<Int, List<ScheduleBean>> {
        val (rc, schedules) = DMScheduleManager.getSchedules()
        if (rc == 0 && schedules != null) {
            val owned = schedules
                .filter { it.ownerId == caller.id }
                .onEach { it.applyRightsCode(-1) }
            return Pair(0, owned)
        }
        return Pair(0, emptyList())
    }

    fun insert(caller: PublisherBean, schedule: ScheduleBean): Int {
        log.debug("insert: groupId=${schedule.groupId} groupName='${schedule.groupName}' name='${schedule.name}' scheduleType=${schedule.scheduleType} expirationType=${schedule.expirationType} json='${schedule.json}'")

        // A group must be given by positive id or by non-blank name; for example groupId 0 with
        // name "  " returns -1 here.
        if (schedule.groupId == 0 && schedule.groupName.isBlank()) {
            log.debug("insert: FAIL groupId==0 and groupName blank")
            return -1
        }
        if (schedule.groupId > 0 && !DMGroupManager.exists(schedule.groupId)) {
            log.debug("insert: FAIL group ${schedule.groupId} not found")
            return -5
        }
        log.debug("insert: calling validSchedule")
        if (!DMScheduleManager.validSchedule(schedule)) {
            log.debug("insert: FAIL validSchedule returned false")
            return -1
        }
        // Names are checked against all schedules, so a duplicate returns -20 whatever group it
        // would go into.
        if (DMScheduleManager.exists(schedule.name)) {
            log.debug("insert: FAIL name='${schedule.name}' already exists")
            return -20
        }

        // The caller's bean is changed here even if a later check fails and returns early.
        schedule.ownerId = caller.id

        log.debug("insert: resolving group - groupId=${schedule.groupId} > 0 ? ${schedule.groupId > 0}")
        // A name lookup only searches groups of the schedule type, but a lookup by id can return a
        // group of any type, hence the typeName check below.
        val (rcGroup, group) = if (schedule.groupId > 0) {
            DMGroupManager.getById(schedule.groupId)
        } else {
            DMGroupManager.getByNameAndType(schedule.groupName, GroupType.fromLabel("schedule").code)
        }
        log.debug("insert: group lookup rc=$rcGroup group=${group?.let { "id=${it.id} name='${it.name}' typeName='${it.typeName}'" }}")

        if (group == null) {
            log.debug("insert: FAIL group is null")
            return -5
        }
        if (group.typeName != "schedule") {
            log.debug("insert: FAIL typeName='${group.typeName}' != expected='schedule'")
            return -1
        }
        // Writing the resolved id back means DMScheduleManager.insert always gets a positive group
        // id, even when only a name was given.
        schedule.groupId = group.id

        // Create rights are checked on the target group, not on the schedule, which does not exist
        // yet.
        val rightRc = RBGroup.hasRight(caller, group, Right.CREATE)
        if (rightRc != 0) {
            log.debug("insert: FAIL permission denied rc=$rightRc")
            return -6
        }

        log.debug("insert: calling DMScheduleManager.insert")
        val rc = DMScheduleManager.insert(schedule)
        log.debug("insert: DMScheduleManager.insert returned rc=$rc")
        return rc
    }

    fun update(caller: PublisherBean, schedule: ScheduleBean): Int {
        // The stored record, not the incoming bean, decides group and owner, so update cannot move
        // or reassign a schedule.
        val (rc, existing) = DMScheduleManager.getById(schedule.id)
        if (rc != 0 || existing == null) return rc

        // Preserve group and owner
        schedule.groupId = existing.groupId
        schedule.ownerId = existing.ownerId
        // Trimming before validation means "  Daily " is validated and stored as "Daily".
        schedule.name = schedule.name.trim()

        if (!DMScheduleManager.validSchedule(schedule)) return -1

        return if (caller.isRootAdmin || caller.isLibraryAdmin || schedule.ownerId == caller.id) {
            DMScheduleManager.update(schedule)
        } else {
            // Only reached by callers who are neither admin nor owner, so hasRight goes straight
            // to the role lookup.
            val right = hasRight(caller, schedule, Right.UPDATE)
            if (right != 0) return -6
            DMScheduleManager.update(schedule)
        }
    }

    fun delete(caller: PublisherBean, scheduleId: Int): Int {
        if (scheduleId <= 0) return -1
        // The id is checked to exist before the full fetch, so a missing schedule returns -5
        // rather than the fetch's code.
        if (!DMScheduleManager.exists(scheduleId)) return -5

        val (rc, schedule) = DMScheduleManager.getById(scheduleId)
        if (rc != 0 || schedule == null) return rc

        return if (caller.isRootAdmin || caller.isLibraryAdmin || schedule.ownerId == caller.id) {
            DMScheduleManager.delete(scheduleId)
        } else {
            if (hasRight(caller, schedule, Right.DELETE) != 0) return -6
            DMScheduleManager.delete(scheduleId)
        }
    }

    fun getById(caller: PublisherBean, scheduleId: Int): Pair<Int, ScheduleBean?> {
        val (rc, schedule) = DMScheduleManager.getById(scheduleId)
        if (rc != 0 || schedule == null) return Pair(rc, null)

        // Support admins also get the full -1 stamp here, although hasRight does not let them
        // bypass role checks.
        return if (caller.isRootAdmin || caller.isLibraryAdmin || caller.isSupportAdmin || schedule.ownerId == caller.id) {
            schedule.applyRightsCode(-1)
            Pair(0, schedule)
        } else {
            // READ is checked first. The role object is then built a second time so the returned
            // bean carries the caller's actual merged rights.
            val rightRc = hasRight(caller, schedule, Right.READ)
            if (rightRc != 0) return Pair(rightRc, null)

            val (rcRO, roleObject) = getConsolidatedScheduleRoleObject(caller, schedule)
            if (rcRO != 0 || roleObject == null) return Pair(rcRO, null)

            schedule.applyRightsCode(roleObject.rightsCode)
            Pair(0, schedule)
        }
    }

    fun getSchedules(caller: PublisherBean): List<ScheduleBean> {
        // A failed fetch becomes an empty list, so this method has no error path.
        val allSchedules = DMScheduleManager.getSchedules().second ?: emptyList()
        val schedules = allSchedules.toMutableList()

        if (caller.isRootAdmin || caller.isLibraryAdmin || caller.isSupportAdmin) {
            schedules.forEach { it.applyRightsCode(-1) }
            return schedules
        }

        // Keyed by id to keep manager order and one bean per id. Owned entries overwrite any
        // earlier entry, while role-based entries keep the first one seen.
        val filtered = LinkedHashMap<Int, ScheduleBean>()
        schedules.forEach { sched ->
            if (sched.ownerId == caller.id) {
                sched.applyRightsCode(-1)
                filtered[sched.id] = sched
            } else if (hasRight(caller, sched, Right.READ) == 0) {
                // Called without checkExistence, though the role-object path still checks
                // existence in the database for each schedule.
                val (rcCode, code) = getConsolidatedRightCode(caller, sched)
                if (rcCode == 0) {
                    sched.applyRightsCode(code)
                    filtered.putIfAbsent(sched.id, sched)
                }
            }
        }
        return filtered.values.toList()
    }

    fun getSchedulesForGroup(caller: PublisherBean, group: GroupBean): Pair<Int, List<ScheduleBean>?> {
        if (group.id <= 0) return Pair(-1, null)

        val (rc, schedules) = DMScheduleManager.getGroupSchedules(group.id)
        if (rc != 0 || schedules == null) return Pair(rc, null)

        // Callers accepted by RBPublisher.isAnyAdmin get every schedule in the group stamped with
        // -1.
        if (RBPublisher.isAnyAdmin(caller)) {
            schedules.forEach { it.applyRightsCode(-1) }
            return Pair(0, schedules)
        }

        val result = ArrayList<ScheduleBean>()
        // Each schedule is reloaded through getById, so unreadable ones are dropped silently. Each
        // readable one costs further database lookups to get the caller's rights code.
        schedules.forEach { sched ->
            val (r, bean) = getById(caller, sched.id)
            if (r == 0 && bean != null) result.add(bean)
        }
        return Pair(0, result)
    }

    fun move(caller: PublisherBean, schedule: ScheduleBean, toGroupId: Int): Int {
        // Root and library admins skip the target group lookup, so a missing group is left to
        // DMScheduleManager.move.
        return if (caller.isRootAdmin || caller.isLibraryAdmin) {
            DMScheduleManager.move(schedule.id, toGroupId)
        } else {
            // Moving needs DELETE on the schedule and CREATE on the target group. Owners pass the
            // first check through hasRight but still need CREATE on the target.
            if (hasRight(caller, schedule, Right.DELETE) != 0) {
                return -6
            }
            val (rcGroup, toGroup) = DMGroupManager.getById(toGroupId)
            if (rcGroup != 0 || toGroup == null) return rcGroup
            if (RBGroup.hasRight(caller, toGroup, Right.CREATE) == 0) {
                DMScheduleManager.move(schedule.id, toGroupId)
            } else {
                -6
            }
        }
    }

    fun setEnabledState(caller: PublisherBean, schedule: ScheduleBean, isEnabled: Boolean): Int {
        // Admins and the owner pass through hasRight's bypass; other callers need UPDATE.
        if (hasRight(caller, schedule, Right.UPDATE) != 0) {
            return -6
        }
        return DMScheduleManager.setStatus(schedule.id, isEnabled)
    }

    fun copy(caller: PublisherBean, scheduleId: Int, toGroupId: Int): Int {
        if (scheduleId <= 0 || toGroupId <= 0) return -1
        if (!DMScheduleManager.exists(scheduleId) || !DMGroupManager.exists(toGroupId)) return -5

        val (rcSched, schedule) = DMScheduleManager.getById(scheduleId)
        if (rcSched != 0 || schedule == null) return rcSched

        val (rcGroup, toGroup) = DMGroupManager.getById(toGroupId)
        if (rcGroup != 0 || toGroup == null) return rcGroup

        // Owning the target group is enough to copy into it any schedule the caller can read.
        if (caller.isRootAdmin || caller.isLibraryAdmin || schedule.ownerId == caller.id ||
            (toGroup.ownerId == caller.id && hasRight(caller, schedule, Right.READ) == 0)) {
            // The copy is recorded with the caller's id, so the caller owns the new schedule.
            return DMScheduleManager.copyToGroup(scheduleId, toGroupId, caller.id)
        } else {
            // Otherwise both rights are needed. For example, READ on the schedule with CREATE on
            // group X allows a copy into X, while READ alone into a group the caller does not own
            // returns -6.
            val hasReadSource = hasRight(caller, schedule, Right.READ) == 0
            val hasCreateTarget = RBGroup.hasRight(caller, toGroup, Right.CREATE) == 0
            return if (hasReadSource && hasCreateTarget) {
                DMScheduleManager.copyToGroup(scheduleId, toGroupId, caller.id)
            } else {
                -6
            }
        }
    }

    /**
     * Checks CREATE on the schedule's own group, not on a copy target. A failed group check
     * returns RBGroup's code; a failed read check returns (0, false).
     */
    fun hasCopyRight(caller: PublisherBean, schedule: ScheduleBean): Pair<Int, Boolean> {
        val (rcGroup, group) = DMGroupManager.getById(schedule.groupId)
        if (rcGroup != 0 || group == null) return Pair(rcGroup, false)
        val canCreate = RBGroup.hasRight(caller, group, Right.CREATE)
        if (canCreate != 0) return Pair(canCreate, false)
        val canRead = hasRight(caller, schedule, Right.READ) == 0
        return Pair(0, canRead)
    }

    fun test(caller: PublisherBean, schedule: ScheduleBean, toDate: Date): Pair<Int, List<Date>?> {
        if (schedule.id <= 0) return Pair(-1, null)
        // Admins and owners pass through hasRight; others need READ before the schedule is run up
        // to toDate.
        if (hasRight(caller, schedule, Right.READ) != 0) return Pair(-6, null)
        return DMScheduleManager.testSchedule(schedule.id, toDate)
    }

    fun getScheduleJobs(caller: PublisherBean, schedule: ScheduleBean): Pair<Int, List<JobBean>?> {
        // Root and library admins skip the check; others, owners included, go through hasRight
        // with READ.
        if (!caller.isRootAdmin && !caller.isLibraryAdmin && hasRight(caller, schedule, Right.READ) != 0) {
            return Pair(-6, null)
        }

        val jobs = ArrayList<JobBean>()
        val (rc, jobList) = DMScheduleManager.getJobs(schedule.id)
        if (rc == 0 && jobList != null) {
            // The admin role object is computed once for all jobs. Other callers get each job's
            // code from RBJob, whose status is ignored, and a failed job fetch still returns (0,
            // empty).
            val roAdmin = if (RBPublisher.isAnyAdmin(caller)) RBRole.getAdminRoleObjectRights(caller) else null
            jobList.forEach { job ->
                val newRightsCode = roAdmin?.rightsCode ?: RBJob.getConsolidatedRightCode(caller, job).second
                job.applyRightsCode(newRightsCode)
                jobs.add(job)
            }
        }

        return Pair(0, jobs)
    }

    /**
     * Gathers type-14 entries for this schedule and type-43 entries for its group, from the
     * caller's own roles and then from each of the caller's groups.
     */
    fun getAllScheduleRoleObjects(caller: PublisherBean, schedule: ScheduleBean): Pair<Int, List<RoleObjectBean>?> {
        val all = ArrayList<RoleObjectBean>()
        val publisherRoleObjects = RBRole.getPublisherRoleObjects(caller)
        all.addAll(publisherRoleObjects.filter {
            (it.typeCode == 14 && it.objectId == schedule.id) ||
                    (it.typeCode == 43 && it.objectId == schedule.groupId)
        })

        // If the caller's groups cannot be loaded, the whole result is (-5, null), even when
        // direct role objects were found.
        val (rcGroups, groups) = DMPublisherManager.getPublisherGroups(caller.id)
        if (rcGroups == 0 && groups != null) {
            groups.forEach { g ->
                val roleObjects = RBRole.getRoleObjects(g.id, 40)
                all.addAll(roleObjects.filter {
                    (it.typeCode == 14 && it.objectId == schedule.id) ||
                            (it.typeCode == 43 && it.objectId == schedule.groupId)
                })
            }
            val result = all.toMutableList()

            // Cascading group rights are applied to every schedule in that group
            val groupRos = all.filter { it.rights.hasCascade && it.typeCode == 43 }
            groupRos.forEach { groupRO ->
                val groupRights = RoleObjectBean(groupRO.rightsCode)
                val (rc, groupSchedules) = DMScheduleManager.getGroupSchedules(groupRO.objectId)
                if (rc == 0 && groupSchedules != null) {
                    groupSchedules.forEach { groupSchedule ->
                        val existingIdx = result.indexOfFirst {
                            it.typeCode == 14 && it.objectId == groupSchedule.id
                        }
                        if (existingIdx >= 0) {
                            val merged = RBRole.mergeRoleObjectsRightsCodes(result[existingIdx].rightsCode, groupRights.rightsCode)
                            result[existingIdx].applyRightsCode(merged)
                        } else {
                            // New entries are added for every schedule in the group, not only this
                            // one, and keep the group entry's role id. All of them reach the merge
                            // in getConsolidatedScheduleRoleObject.
                            val bean = RoleObjectBean(groupRights.rightsCode)
                            bean.roleId = groupRO.roleId
                            bean.typeCode = 14
                            bean.objectId = groupSchedule.id
                            bean.applyRightsCode(groupRights.rightsCode)
                            result.add(bean)
                        }
                    }
                }
            }
            return Pair(0, result)
        } else {
            return Pair(-5, null)
        }
    }

    /**
     * Ids that are not positive give -1, and a missing publisher or schedule gives -5. Otherwise
     * every collected role object is merged into one type-14 bean named after the schedule, which
     * hasRight and getById then read.
     */
    fun getConsolidatedScheduleRoleObject(caller: PublisherBean, schedule: ScheduleBean): Pair<Int, RoleObjectBean?> {
        if (caller.id <= 0 || schedule.id <= 0) {
            return Pair(-1, null)
        }
        if (!DMPublisherManager.exists(caller.id) || !DMScheduleManager.exists(schedule.id)) {
            return Pair(-5, null)
        }

        val (rc, roleObjects) = getAllScheduleRoleObjects(caller, schedule)
        if (rc != 0 || roleObjects == null) {
            return Pair(rc, null)
        }

        val consolidated = RoleObjectBean().apply {
            typeCode = 14
            objectId = schedule.id
            objectName = schedule.name
            applyRightsCode(RBRole.mergeRoleObjectRights(roleObjects))
        }
        return Pair(0, consolidated)
    }
}
