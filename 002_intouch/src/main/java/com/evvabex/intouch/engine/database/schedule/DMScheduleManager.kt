/*
 * Validates arguments and checks that referenced schedules, groups, publishers and jobs exist,
 * then hands schedule reads and writes to a core repository or to DBSchedule and returns their
 * result codes unchanged. Most operations take the same path: a non-positive id or blank name
 * returns -1 (logged as BAD_PARMS), a failed existence lookup returns -5, and otherwise the call
 * is delegated and its outcome logged. Write operations return a bare Int code, while lookups
 * return a Pair of code and payload whose payload is null or 0 on failure. The object holds no
 * state besides the logger and the repository instance.
 */
package com.evvabex.intouch.engine.database.schedule

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.constants.Names
import com.evvabex.intouch.engine.database.automation.schedule.DBSchedule
import com.evvabex.intouch.engine.utility.relativeScheduleWhatTypes
import com.evvabex.intouch.engine.utility.relativeScheduleWhichTypes
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import java.util.Date
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * Schedule Manager
 *
 * Primary orchestrator for schedule operations. Delegates to specialized repositories.
 */
object DMScheduleManager : ScheduleBean() {

    /**
     * Used only for debug tracing: every method logs its inputs on entry, and most also log the
     * result code they return.
     */
    private val log = LoggerFactory.getLogger(DMScheduleManager::class.java)

    // Repository instances; the execution, job, ownership and query work is DBSchedule's
    private val coreRepo = ScheduleCoreRepository()

    // ===== VALIDATION METHODS =====

    /**
     * Validate relative schedule which type
     */
    fun validRelativeScheduleWhichType(type: String): Boolean {
        log.debug("validRelativeScheduleWhichType: type='$type'")
        // The string is tested as given against relativeScheduleWhichTypes, with no trimming or
        // case folding first.
        val result = type in relativeScheduleWhichTypes
        log.debug("validRelativeScheduleWhichType: type='$type' result=$result")
        return result
    }

    /**
     * Validate relative schedule what type
     */
    fun validRelativeScheduleWhatType(type: String): Boolean {
        log.debug("validRelativeScheduleWhatType: type='$type'")
        // Same exact-membership test as the which-type check, against relativeScheduleWhatTypes
        // instead.
        val result = type in relativeScheduleWhatTypes
        log.debug("validRelativeScheduleWhatType: type='$type' result=$result")
        return result
    }

    /**
     * Validate schedule parameters
     */
    fun validSchedule(scheduleBean: ScheduleBean): Boolean {
        log.debug("validSchedule: id=${scheduleBean.id} name='${scheduleBean.name}'")
        // No id or name guards run here, so the only rules applied are those inside
        // DBSchedule.validSchedule.
        val result = DBSchedule.validSchedule(scheduleBean)
        log.debug("validSchedule: id=${scheduleBean.id} result=$result")
        return result
    }

    // ===== EXISTENCE CHECK METHODS =====

    /**
     * Check if schedule exists by name
     */
    fun exists(name: String): Boolean {
        log.debug("exists: name='$name'")
        // A blank name returns false before any query, so a blank name never reaches the
        // repository.
        if (name.isBlank()) {
            log.debug("exists: name is blank, returning false")
            return false
        }

        val result = coreRepo.existsByName(name)
        log.debug("exists: name='$name' result=$result")
        return result
    }

    /**
     * Check if schedule exists by id
     */
    fun exists(id: Int): Boolean {
        log.debug("exists: id=$id")
        // Only positive ids are looked up; zero or a negative id returns false with no query.
        // Callers below apply the same id guard first, so this branch mainly matters for outside
        // callers.
        if (id <= 0) {
            log.debug("exists: id=$id invalid, returning false")
            return false
        }

        val result = coreRepo.existsById(id)
        log.debug("exists: id=$id result=$result")
        return result
    }

    // ===== RETRIEVAL METHODS =====

    /**
     * Get schedule id by name
     */
    fun getId(name: String): Pair<Int, Int> {
        log.debug("getId: name='$name'")
        // Failure pairs carry 0 as the id, so callers must test the first element before using the
        // second; for example getId("  ") yields (-1, 0).
        if (name.isBlank()) {
            log.debug("getId: name is blank, returning BAD_PARMS")
            return Pair(-1, 0)
        }

        // Existence and id lookup are two separate repository calls, and whatever getIdByName
        // reports is passed through without further checks.
        if (!exists(name)) {
            log.debug("getId: name='$name' not found")
            return Pair(-5, 0)
        }

        val result = coreRepo.getIdByName(name)
        log.debug("getId: name='$name' rc=${result.first} id=${result.second}")
        return result
    }

    /**
     * Get schedule name by id
     */
    fun getName(id: Int): Pair<Int, String?> {
        log.debug("getName: id=$id")
        // Same guard pattern as getId, but failures carry a null name rather than 0.
        if (id <= 0) {
            log.debug("getName: id=$id invalid, returning BAD_PARMS")
            return Pair(-1, null)
        }

        if (!exists(id)) {
            log.debug("getName: id=$id not found")
            return Pair(-5, null)
        }

        val result = coreRepo.getNameById(id)
        log.debug("getName: id=$id rc=${result.first} name='${result.second}'")
        return result
    }

    /**
     * Get schedule by id
     */
    fun getById(id: Int): Pair<Int, ScheduleBean?> {
        log.debug("getById: id=$id")
        // The pair from fetchById is returned without further checks, so callers should test the
        // code before using the bean.
        if (id <= 0) {
            log.debug("getById: id=$id invalid, returning BAD_PARMS")
            return Pair(-1, null)
        }

        if (!exists(id)) {
            log.debug("getById: id=$id not found")
            return Pair(-5, null)
        }

        val result = coreRepo.fetchById(id)
        log.debug("getById: id=$id rc=${result.first}")
        return result
    }

    /**
     * Get all schedules
     */
    fun getSchedules(): Pair<Int, List<ScheduleBean>?> {
        log.debug("getSchedules: fetching all")
        // There are no guards here: the pair from fetchAll is returned directly, and the log
        // prints null for the count when the list is null.
        val result = coreRepo.fetchAll()
        log.debug("getSchedules: rc=${result.first} count=${result.second?.size}")
        return result
    }

    /**
     * Get schedules by group id
     */
    fun getGroupSchedules(groupId: Int): Pair<Int, List<ScheduleBean>?> {
        log.debug("getGroupSchedules: groupId=$groupId")
        if (groupId <= 0) {
            log.debug("getGroupSchedules: groupId=$groupId invalid, returning BAD_PARMS")
            return Pair(-1, null)
        }

        // The group's existence is checked through DMGroupManager, so a missing group yields -5
        // before any schedule query runs.
        if (!DMGroupManager.exists(groupId)) {
            log.debug("getGroupSchedules: groupId=$groupId not found")
            return Pair(-5, null)
        }

        val result = coreRepo.fetchByGroupId(groupId)
        log.debug("getGroupSchedules: groupId=$groupId rc=${result.first} count=${result.second?.size}")
        return result
    }

    /**
     * Get schedules owned by publisher
     */
    fun getPublisherOwnedSchedules(publisherId: Int): Pair<Int, List<ScheduleBean>?> {
        log.debug("getPublisherOwnedSchedules: publisherId=$publisherId")
        if (publisherId <= 0) {
            log.debug("getPublisherOwnedSchedules: publisherId=$publisherId invalid, returning BAD_PARMS")
            return Pair(-1, null)
        }

        // Only the publisher must exist; the listing itself comes from DBSchedule rather than the
        // core repository.
        if (!DMPublisherManager.exists(publisherId)) {
            log.debug("getPublisherOwnedSchedules: publisherId=$publisherId not found")
            return Pair(-5, null)
        }

        val result = DBSchedule.getPublisherOwnedSchedules(publisherId)
        log.debug("getPublisherOwnedSchedules: publisherId=$publisherId rc=${result.first} count=${result.second?.size}")
        return result
    }

    /**
     * Get schedules owned by publisher in a group
     */
    fun getPublisherOwnedGroupSchedules(publisherId: Int, groupId: Int): Pair<Int, List<ScheduleBean>?> {
        log.debug("getPublisherOwnedGroupSchedules: publisherId=$publisherId groupId=$groupId")
        // Both ids must be positive and both rows must exist. Because || short-circuits, the group
        // lookup is skipped when the publisher is missing, and either miss returns the same -5.
        if (publisherId <= 0 || groupId <= 0) {
            log.debug("getPublisherOwnedGroupSchedules: invalid params, returning BAD_PARMS")
            return Pair(-1, null)
        }

        if (!DMPublisherManager.exists(publisherId) || !DMGroupManager.exists(groupId)) {
            log.debug("getPublisherOwnedGroupSchedules: publisherId=$publisherId or groupId=$groupId not found")
            return Pair(-5, null)
        }

        val result = DBSchedule.getPublisherOwnedGroupSchedules(publisherId, groupId)
        log.debug("getPublisherOwnedGroupSchedules: publisherId=$publisherId groupId=$groupId rc=${result.first} count=${result.second?.size}")
        return result
    }

    /**
     * Get schedules eligible for execution
     */
    fun getSchedulesToExecute(byWhen: DateTime): List<ScheduleBean> {
        log.debug("getSchedulesToExecute: byWhen=$byWhen")
        // Unlike the other lookups, this returns a bare list with no result code, and the instant
        // is passed on unchecked.
        val result = DBSchedule.getSchedulesToExecute(byWhen)
        log.debug("getSchedulesToExecute: byWhen=$byWhen count=${result.size}")
        return result
    }

    // ===== CREATE/UPDATE/DELETE METHODS =====

    /**
     * Insert new schedule with orchestration
     */
    fun insert(scheduleBean: ScheduleBean): Int {
        log.debug("insert: name='${scheduleBean.name}' groupId=${scheduleBean.groupId} groupName='${scheduleBean.groupName}'")

        // Clean and validate name
        val cleanName = Names.clean(scheduleBean.name) ?: run {
            log.debug("insert: name invalid, returning BAD_PARMS")
            return -1
        }
        // The cleaned name is written back into the caller's bean before any other check, so the
        // caller sees the change even when insert later fails with -20 or -5.
        scheduleBean.name = cleanName

        // Existence check
        if (exists(scheduleBean.name)) {
            // The duplicate test uses the cleaned name, so two inputs that clean to the same name
            // conflict.
            log.debug("insert: name='${scheduleBean.name}' already exists")
            return -20
        }

        // Validate group if specified
        if (scheduleBean.groupId > 0 && !DMGroupManager.exists(scheduleBean.groupId)) {
            // Both group checks are optional: with a groupId of 0 or less and a blank groupName,
            // the bean reaches DBSchedule.insert with no group validation here.
            log.debug("insert: groupId=${scheduleBean.groupId} not found")
            return -5
        }
        // The name-based group lookup passes 4 as a second argument to DMGroupManager.exists; both
        // checks run when the bean carries a group id and a group name.
        if (scheduleBean.groupName.isNotBlank() && !DMGroupManager.exists(scheduleBean.groupName, 4)) {
            log.debug("insert: groupName='${scheduleBean.groupName}' not found")
            return -5
        }

        // Use orchestrated insert with group resolution
        val result = DBSchedule.insert(scheduleBean)
        log.debug("insert: name='${scheduleBean.name}' returning rc=$result")
        return result
    }

    /**
     * Update existing schedule
     */
    fun update(scheduleBean: ScheduleBean): Int {
        log.debug("update: id=${scheduleBean.id} name='${scheduleBean.name}'")

        // This exit for a non-positive id is the only rejection in update that is not logged.
        if (scheduleBean.id <= 0) {
            return -1
        }

        // Clean and validate name
        val cleanName = Names.clean(scheduleBean.name) ?: run {
            log.debug("update: invalid name, returning BAD_PARMS")
            return -1
        }
        // As in insert, the cleaned name replaces the caller's value before the id check; unlike
        // insert, update makes no duplicate-name check of its own.
        scheduleBean.name = cleanName

        // Check if exists by id
        val existsById = exists(scheduleBean.id)
        // Only the id must exist; the bean's other fields, group and ownership included, go to
        // DBSchedule.update without checks here.
        if (!existsById) {
            log.debug("update: id=${scheduleBean.id} not found")
            return -5
        }

        val result = DBSchedule.update(scheduleBean)
        log.debug("update: id=${scheduleBean.id} returning rc=$result")
        return result
    }

    /**
     * Delete schedule with cascade logic
     */
    fun delete(id: Int): Int {
        log.debug("delete: id=$id")

        if (id <= 0) {
            log.debug("delete: id=$id invalid, returning BAD_PARMS")
            return -1
        }

        if (!exists(id)) {
            log.debug("delete: id=$id not found")
            return -5
        }

        // Whatever happens to rows tied to the schedule is decided inside DBSchedule.delete; this
        // method only guards and checks the id.
        val result = DBSchedule.delete(id)
        log.debug("delete: id=$id returning rc=$result")
        return result
    }

    // ===== STATUS AND ORGANIZATION =====

    /**
     * Set schedule status (active/disabled)
     */
    fun setStatus(id: Int, enabled: Boolean): Int {
        log.debug("setStatus: id=$id enabled=$enabled")

        if (id <= 0) {
            log.debug("setStatus: id=$id invalid, returning BAD_PARMS")
            return -1
        }

        if (!exists(id)) {
            log.debug("setStatus: id=$id not found")
            return -5
        }

        // Status is written through the core repository, while most other writes in this object go
        // through DBSchedule.
        val result = coreRepo.setStatus(id, enabled)
        log.debug("setStatus: id=$id enabled=$enabled returning rc=$result")
        return result
    }

    /**
     * Move schedule to different group
     */
    fun move(id: Int, toGroupId: Int): Int {
        log.debug("move: id=$id toGroupId=$toGroupId")

        if (id <= 0 || toGroupId <= 0) {
            log.debug("move: invalid params id=$id toGroupId=$toGroupId, returning BAD_PARMS")
            return -1
        }

        // Validate schedule and target group exist
        if (!exists(id) || !DMGroupManager.exists(toGroupId)) {
            // The schedule is checked before the target group and the first miss ends the chain,
            // so -5 does not say which one was absent. A move to the schedule's current group is
            // not rejected here.
            log.debug("move: id=$id or toGroupId=$toGroupId not found")
            return -5
        }

        val result = DBSchedule.move(id, toGroupId)
        log.debug("move: id=$id toGroupId=$toGroupId returning rc=$result")
        return result
    }

    /**
     * Copy schedule to different group with new ownership
     */
    fun copyToGroup(id: Int, toGroupId: Int, newOwnerId: Int): Int {
        log.debug("copyToGroup: id=$id toGroupId=$toGroupId newOwnerId=$newOwnerId")

        if (id <= 0 || toGroupId <= 0 || newOwnerId <= 0) {
            log.debug("copyToGroup: invalid params, returning BAD_PARMS")
            return -1
        }

        // Validate schedule, target group and new owner exist
        if (!exists(id) || !DMGroupManager.exists(toGroupId) || !DMPublisherManager.exists(newOwnerId)) {
            // Lookups run in the order schedule, group, publisher and stop at the first miss, so a
            // -5 here does not tell the caller which of the three failed.
            log.debug("copyToGroup: id=$id or toGroupId=$toGroupId or newOwnerId=$newOwnerId not found")
            return -5
        }

        val result = DBSchedule.copyToGroup(id, toGroupId, newOwnerId)
        log.debug("copyToGroup: id=$id returning rc=$result")
        return result
    }

    // ===== JOB MANAGEMENT =====

    /**
     * Add job association to schedule
     */
    fun addJob(scheduleId: Int, jobId: Int): Int {
        log.debug("addJob: scheduleId=$scheduleId jobId=$jobId")

        // This overload takes the schedule id first and the job id second, the reverse of the
        // name-based overload below. The job is checked for existence before the schedule.
        if (jobId <= 0 || scheduleId <= 0) {
            log.debug("addJob: invalid params, returning BAD_PARMS")
            return -1
        }

        // Validate both exist
        if (!DMJobManager.exists(jobId) || !exists(scheduleId)) {
            log.debug("addJob: scheduleId=$scheduleId or jobId=$jobId not found")
            return -5
        }

        val result = DBSchedule.addJob(scheduleId, jobId)
        log.debug("addJob: scheduleId=$scheduleId jobId=$jobId returning rc=$result")
        return result
    }

    /**
     * Add job association to schedule by schedule name
     */
    fun addJob(jobId: Int, name: String): Int {
        log.debug("addJob: jobId=$jobId scheduleName='$name'")

        // Resolve name to id then delegate to addJob
        val idResult = getId(name)
        // Success is taken to be code 0. For example, addJob(7, "Nightly") with getId returning
        // (0, 12) calls addJob(12, 7), putting the schedule id first. Any other code from getId,
        // such as -1 for a blank name or -5 for an unknown one, becomes the result.
        return if (idResult.first == 0) {
            log.debug("addJob: resolved scheduleName='$name' to id=${idResult.second}")
            addJob(idResult.second, jobId)
        } else {
            log.debug("addJob: scheduleName='$name' lookup failed rc=${idResult.first}")
            idResult.first
        }
    }

    /**
     * Remove job association from schedule
     */
    fun removeJob(scheduleId: Int, jobId: Int): Int {
        log.debug("removeJob: scheduleId=$scheduleId jobId=$jobId")

        // Mirrors addJob(scheduleId, jobId), but checks the schedule before the job.
        if (scheduleId <= 0 || jobId <= 0) {
            log.debug("removeJob: invalid params, returning BAD_PARMS")
            return -1
        }

        // Validate both exist
        if (!exists(scheduleId) || !DMJobManager.exists(jobId)) {
            log.debug("removeJob: scheduleId=$scheduleId or jobId=$jobId not found")
            return -5
        }

        val result = DBSchedule.removeJob(scheduleId, jobId)
        log.debug("removeJob: scheduleId=$scheduleId jobId=$jobId returning rc=$result")
        return result
    }

    /**
     * Get jobs associated with schedule
     */
    fun getJobs(scheduleId: Int): Pair<Int, List<JobBean>?> {
        log.debug("getJobs: scheduleId=$scheduleId")
        if (scheduleId <= 0) {
            log.debug("getJobs: scheduleId=$scheduleId invalid, returning BAD_PARMS")
            return Pair(-1, null)
        }

        // The schedule must exist; after that, the list from DBSchedule is passed through as
        // returned, whether empty or null.
        if (!exists(scheduleId)) {
            log.debug("getJobs: scheduleId=$scheduleId not found")
            return Pair(-5, null)
        }

        val result = DBSchedule.getJobs(scheduleId)
        log.debug("getJobs: scheduleId=$scheduleId rc=${result.first} count=${result.second?.size}")
        return result
    }

    // ===== SCHEDULING AND TIMING =====

    /**
     * Test schedule and calculate next execution dates
     */
    fun testSchedule(scheduleId: Int, endDate: Date): Pair<Int, List<Date>?> {
        log.debug("testSchedule: scheduleId=$scheduleId endDate=$endDate")

        // endDate is not checked at all; any date goes straight to DBSchedule.testSchedule, which
        // decides what dates to produce.
        if (scheduleId <= 0) {
            log.debug("testSchedule: scheduleId=$scheduleId invalid, returning BAD_PARMS")
            return Pair(-1, null)
        }

        if (!exists(scheduleId)) {
            log.debug("testSchedule: scheduleId=$scheduleId not found")
            return Pair(-5, null)
        }

        val result = DBSchedule.testSchedule(scheduleId, endDate)
        log.debug("testSchedule: scheduleId=$scheduleId rc=${result.first} count=${result.second?.size}")
        return result
    }

    /**
     * Save next execution date for schedule
     */
    fun saveNextExecutionDate(id: Int, nextExecutionDate: Date, lastExecutionDate: Date): Int {
        log.debug("saveNextExecutionDate: id=$id nextExecutionDate=$nextExecutionDate lastExecutionDate=$lastExecutionDate")

        // nextExecutionDate must be after the epoch, so Date(0) or any earlier instant returns -1.
        // lastExecutionDate is not checked.
        if (id <= 0 || nextExecutionDate.time <= 0) {
            log.debug("saveNextExecutionDate: invalid params, returning BAD_PARMS")
            return -1
        }

        if (!exists(id)) {
            log.debug("saveNextExecutionDate: id=$id not found")
            return -5
        }

        // The stored status and usage count are written back unchanged.
        val stored = DBSchedule.getById(id).second ?: return -5
        // The stored bean is read through DBSchedule.getById rather than the core repository, and
        // a null bean there returns -5 with no log line. Only then is the save called, with the
        // new dates and the stored enabled flag and usageCount.
        val result = DBSchedule.saveNextExecutionDate(id, nextExecutionDate, lastExecutionDate, stored.enabled, stored.usageCount)
        log.debug("saveNextExecutionDate: id=$id returning rc=$result")
        return result
    }

    // ===== OWNERSHIP MANAGEMENT =====

    /**
     * Change ownership of specific schedule
     */
    fun changeOwnership(name: String, from: Int, to: Int): Int {
        log.debug("changeOwnership: name='$name' from=$from to=$to")

        if (name.isBlank() || from <= 0 || to <= 0) {
            log.debug("changeOwnership: invalid params, returning BAD_PARMS")
            return -1
        }

        if (!exists(name)) {
            log.debug("changeOwnership: name='$name' not found")
            return -5
        }

        // Only the schedule name is checked for existence. The from and to publishers are not
        // looked up here, unlike in the all-schedules overload, so their validity is left to
        // DBSchedule.changeOwnership.
        val result = DBSchedule.changeOwnership(name, from, to)
        log.debug("changeOwnership: name='$name' returning rc=$result")
        return result
    }

    /**
     * Change ownership of all schedules from one publisher to another
     */
    fun changeOwnership(from: Int, to: Int): Int {
        log.debug("changeOwnership: from=$from to=$to")

        if (from <= 0 || to <= 0) {
            log.debug("changeOwnership: invalid params, returning BAD_PARMS")
            return -1
        }

        // Both publishers must exist; from and to may be the same id, since nothing here compares
        // them.
        if (!DMPublisherManager.exists(from) || !DMPublisherManager.exists(to)) {
            log.debug("changeOwnership: from=$from or to=$to not found")
            return -5
        }

        val result = DBSchedule.changeOwnership(from, to)
        log.debug("changeOwnership: from=$from to=$to returning rc=$result")
        return result
    }

    /**
     * Count ownership records for publisher
     */
    fun countOwnership(publisherId: Int): Pair<Int, Int> {
        log.debug("countOwnership: publisherId=$publisherId")

        if (publisherId <= 0) {
            log.debug("countOwnership: publisherId=$publisherId invalid, returning BAD_PARMS")
            return Pair(-1, 0)
        }

        if (!DMPublisherManager.exists(publisherId)) {
            log.debug("countOwnership: publisherId=$publisherId not found")
            return Pair(-5, 0)
        }

        // The pair is (code, count). Guard failures also carry a count of 0, so a count of 0 alone
        // does not mean the publisher owns nothing.
        val result = DBSchedule.countOwnership(publisherId)
        log.debug("countOwnership: publisherId=$publisherId rc=${result.first} count=${result.second}")
        return result
    }

    // ===== INTERNAL METHODS =====

    /**
     * Internal method to perform the actual insertion
     */
    fun performInsert(scheduleBean: ScheduleBean): Int {
        log.debug("performInsert: name='${scheduleBean.name}' groupId=${scheduleBean.groupId}")

        // Use query manager for orchestrated insert
        val result = DBSchedule.insert(scheduleBean)
        log.debug("performInsert: name='${scheduleBean.name}' returning rc=$result")
        return result
    }
}
