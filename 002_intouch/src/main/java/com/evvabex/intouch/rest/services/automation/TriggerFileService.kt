package com.evvabex.intouch.rest.services.automation

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.common.dto.CreateTriggerFileDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.dto.UpdateTriggerFileDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.triggerfile.DMTriggerFileManager
import com.evvabex.intouch.engine.rbac.automation.triggerfile.RBTriggerFile
import com.evvabex.intouch.engine.rbac.group.RBGroup
import com.evvabex.intouch.rest.utility.BadParameterException
import com.evvabex.intouch.rest.utility.toJobDTO
import com.evvabex.intouch.rest.utility.toTriggerFileBean
import com.evvabex.intouch.rest.utility.toTriggerFileDTO

import jakarta.inject.Singleton

import org.slf4j.LoggerFactory

/**
 * Business logic for trigger files:
 *
 * - Target resolution + group-existence-and-type validation on copy, move
 *   and insert.
 * - The `-20` duplicate-name check on insert, the `-5` not-found checks,
 *   and single-field validation (name, settleTime >= 0).
 *
 * Most client-caused problems are reported as rc-style returns; a
 * non-positive trigger file id passed to [withTriggerExists] throws
 * [BadParameterException]. Every rc path emits a DEBUG breadcrumb naming
 * the failing check and included identifiers.
 */
@Singleton
class TriggerFileService {
    private val log = LoggerFactory.getLogger(TriggerFileService::class.java)

    // ===== helpers =====

    /** Looks up the TriggerFileBean for `triggerFileId` and runs `block` on it, or
     *  returns a `(errCode, null)` pair if it can't be loaded. Throws
     *  [BadParameterException] for a non-positive id. Emits debug breadcrumbs on rc. */
    private inline fun <T> withTriggerExists(
        triggerFileId: Int,
        block: (TriggerFileBean) -> Pair<Int, T?>,
    ): Pair<Int, T?> {
        if (triggerFileId <= 0) {
            throw BadParameterException("triggerFileId must be a positive integer (got $triggerFileId)")
        }
        // The existence check runs before the load so a missing id gives -5 rather than whatever
        // rc getById would produce.
        if (!DMTriggerFileManager.exists(triggerFileId)) {
            log.debug("withTriggerExists: FAIL id=$triggerFileId not found")
            return -5 to null
        }
        val (rc, bean) = DMTriggerFileManager.getById(triggerFileId)
        if (rc != 0) {
            log.debug("withTriggerExists: FAIL getById rc=$rc")
            return rc to null
        }
        // A zero rc from getById is relied on to come with a non-null bean.
        return block(bean!!)
    }

    /** Returns `null` if the group exists. On failure returns the error code. */
    private fun ensureGroup(groupId: Int): Int? {
        // -1 means a non-positive id and -5 an id not in the group table; null means both checks
        // passed.
        if (groupId <= 0) {
            log.debug("ensureGroup: FAIL groupId=$groupId <= 0")
            return -1
        }
        if (!DMGroupManager.exists(groupId)) {
            log.debug("ensureGroup: FAIL groupId=$groupId not found")
            return -5
        }
        return null
    }

    // ===== APIs =====

    fun copy(caller: PublisherBean, triggerFileId: Int, groupId: Int): Int {
        log.debug("copy: triggerFileId=$triggerFileId groupId=$groupId caller=${caller.name}")
        // Unlike move, a non-positive triggerFileId is not rejected here; it reaches the existence
        // check and yields -5.
        ensureGroup(groupId)?.let { rc -> log.debug("copy: ensureGroup failed rc=$rc"); return rc }
        if (!DMTriggerFileManager.exists(triggerFileId)) {
            log.debug("copy: triggerFile $triggerFileId not found"); return -5
        }
        return RBTriggerFile.copy(caller, triggerFileId, groupId)
    }

    fun delete(caller: PublisherBean, triggerFileId: Int): Int {
        log.debug("delete: triggerFileId=$triggerFileId caller=${caller.name}")
        // Unlike copy, a non-positive id gives -1 here, before the existence lookup.
        if (triggerFileId <= 0) { log.debug("delete: bad id"); return -1 }
        if (!DMTriggerFileManager.exists(triggerFileId)) { log.debug("delete: not found"); return -5 }
        return RBTriggerFile.delete(caller, triggerFileId)
    }

    fun getTriggerFiles(caller: PublisherBean): List<TriggerFileDTO> {
        log.debug("getTriggerFiles: caller=${caller.name}")
        return RBTriggerFile.getTriggerFiles(caller).map { it.toTriggerFileDTO() }
    }

    /** Lists the trigger files in the given group. */
    fun getTriggerFilesForGroupId(
        caller: PublisherBean,
        groupId: Int,
    ): Pair<Int, List<TriggerFileDTO>?> {
        log.debug("getTriggerFilesForGroupId: groupId=$groupId caller=${caller.name}")
        ensureGroup(groupId)?.let { err ->
            log.debug("getTriggerFilesForGroupId: ensureGroup failed rc=$err")
            return err to null
        }
        val (rc, group) = RBGroup.getGroup(caller, groupId)
        if (rc != 0) { log.debug("getTriggerFilesForGroupId: RBGroup.getGroup failed rc=$rc"); return rc to null }
        // A successful getGroup is relied on to give a non-null group.
        val (rc2, beans) = RBTriggerFile.getTriggerFilesForGroup(caller, group!!)
        log.debug("getTriggerFilesForGroupId: rc=$rc2 count=${beans?.size}")
        // rc2 is returned together with the list, and the list is dereferenced even when rc2 is
        // non-zero, so a non-zero rc2 must still come with a non-null list.
        return rc2 to beans!!.map { it.toTriggerFileDTO() }
    }

    fun getTriggerFileJobs(caller: PublisherBean, triggerFileId: Int): Pair<Int, List<JobDTO>?> {
        log.debug("getTriggerFileJobs: triggerFileId=$triggerFileId caller=${caller.name}")
        return withTriggerExists(triggerFileId) { target ->
            val (rc, beans) = RBTriggerFile.getTriggerFileJobs(caller, target)
            log.debug("getTriggerFileJobs: rc=$rc count=${beans?.size}")
            // The job list is dereferenced regardless of rc, so a non-null list is relied on for
            // every rc.
            rc to beans!!.map { it.toJobDTO() }
        }
    }

    fun move(caller: PublisherBean, triggerFileId: Int, groupId: Int): Int {
        log.debug("move: triggerFileId=$triggerFileId groupId=$groupId caller=${caller.name}")
        // The group is validated before the trigger file, so when both are bad the group's rc is
        // returned.
        ensureGroup(groupId)?.let { rc -> log.debug("move: ensureGroup failed rc=$rc"); return rc }
        // The block only hands the loaded bean back, so the existence check and load are shared
        // with the other trigger-file paths; a non-positive id throws here instead of returning
        // -1.
        val (rc, target) = withTriggerExists(triggerFileId) { 0 to it }
        if (rc != 0 || target == null) { log.debug("move: withTriggerExists failed rc=$rc"); return rc }
        return RBTriggerFile.move(caller, target, groupId)
    }

    fun insert(caller: PublisherBean, dto: CreateTriggerFileDTO): Pair<Int, Int> {
        log.debug("insert: name='${dto.name}' groupName='${dto.groupName}' settleTime=${dto.settleTime} caller=${caller.name}")
        if (dto.name.isBlank()) {
            log.debug("insert: FAIL blank name"); return -1 to 0
        }
        if (dto.settleTime < 0) {
            log.debug("insert: FAIL settleTime=${dto.settleTime} < 0"); return -1 to 0
        }
        // Name uniqueness is checked before the group is resolved, so a duplicate name reports -20
        // even when the group is also missing.
        if (DMTriggerFileManager.exists(dto.name)) {
            log.debug("insert: FAIL name='${dto.name}' already exists")
            return -20 to 0
        }

        // Resolve target group: use the provided groupName, but fall back to
        // the reserved "Default Trigger Files" group if left blank or if this
        // is a personal or team license.
        val groupType = GroupType.fromCode(3)
        // On personal or team licenses the requested group name is ignored entirely, even when
        // non-blank, so every trigger file lands in the reserved group.
        val groupName = if (ServerLicense.isPersonal() || ServerLicense.isTeam() || dto.groupName.isBlank())
            DEFAULT_TRIGGER_FILE_GROUP else dto.groupName
        log.debug("insert: checking group='$groupName' typeLabel='${groupType.label}' typeCode=${groupType.code}")
        // The group is checked by name together with the type label from code 3, so a group of the
        // same name but another type counts as not found (-5).
        if (!DMGroupManager.exists(groupName, groupType.label)) {
            log.debug("insert: FAIL group not found by name+type")
            return -5 to 0
        }

        // Build the bean: copy DTO fields, set owner + group.
        val bean = dto.toTriggerFileBean()
        // The caller always becomes the owner, whatever owner the DTO carried.
        bean.ownerId = caller.id
        // A group id already set on the bean from the DTO is kept; only a non-positive one is
        // replaced by the id looked up from the resolved name and type code.
        if (bean.groupId <= 0) {
            bean.groupId = DMGroupManager.getId(groupName, groupType.code)
        }
        log.debug("insert: bean groupId=${bean.groupId} ownerId=${bean.ownerId} settleTime=${bean.settleTime} name='${bean.name}' groupName='${bean.groupName}'")

        val rc = RBTriggerFile.insert(caller, bean)
        log.debug("insert: RBTriggerFile.insert returned rc=$rc newId=${bean.id}")
        // The new id is read from the bean after RBTriggerFile.insert, so the returned id reflects
        // whatever that call set, and is 0 on every early rc path here.
        return rc to bean.id
    }

    fun update(caller: PublisherBean, dto: UpdateTriggerFileDTO): Int {
        log.debug("update: id=${dto.id} name='${dto.name}' settleTime=${dto.settleTime} caller=${caller.name}")
        // Checks run id, existence, then settleTime, so a missing trigger file with a negative
        // settleTime reports -5, not -1.
        if (dto.id <= 0) { log.debug("update: FAIL bad id"); return -1 }
        if (!DMTriggerFileManager.exists(dto.id)) { log.debug("update: FAIL not found"); return -5 }
        if (dto.settleTime < 0) { log.debug("update: FAIL settleTime < 0"); return -1 }
        val rc = RBTriggerFile.update(caller, dto.toTriggerFileBean())
        log.debug("update: rc=$rc")
        return rc
    }

    /** Checks the right to change a trigger file, as update does: 0, -5 not found or -6. */
    fun checkUpdateRight(caller: PublisherBean, triggerFileId: Int): Int =
        withTriggerExists(triggerFileId) { RBTriggerFile.hasRight(caller, it, Right.UPDATE) to null }.first

    companion object {
        /** Default trigger file group name used when creating trigger files
         *  on personal/team editions or when the caller omits the group. */
        private const val DEFAULT_TRIGGER_FILE_GROUP = "Default Trigger Files"
    }
}
