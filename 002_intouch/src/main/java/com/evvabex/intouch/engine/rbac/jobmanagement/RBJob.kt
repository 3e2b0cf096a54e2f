/*
 * Enforces role-based access on jobs and on everything attached to them: tasks, content,
 * schedules, notifications, collision jobs, trigger files and ai triggers. Only after that check
 * does it hand a change or read to the DM and DB managers. Root admins, library admins and the
 * job's owner usually pass directly, while other callers go through getConsolidatedJobRoleObject,
 * which uses getAllJobRoleObjects to gather direct, group and cascading jobset role objects and
 * merges them into one rights code tested with RBRole.hasRight. Results are Int codes, where 0
 * means success and the logs name -1 as bad parameters, -5 as not found, -6 as permission denied
 * and -22 as feature disabled; bulk edits return a Pair whose second item lists the rows that
 * failed. The object keeps no state besides its logger, so its methods can be called in any order.
 */
package com.evvabex.intouch.engine.rbac.jobmanagement

import com.evvabex.intouch.common.beans.AiTriggerBean
import com.evvabex.intouch.common.beans.ContentBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.JobDetailBean
import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.common.beans.NotificationBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.SubscriberBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.database.aitrigger.DMAiTriggerManager
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobmanagement.DBSubscription
import com.evvabex.intouch.engine.database.jobmanagement.DBTask
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.schedule.DMScheduleManager
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.engine.database.triggerfile.DMTriggerFileManager
import com.evvabex.intouch.engine.rbac.access.RBRole
import com.evvabex.intouch.engine.rbac.automation.schedule.RBSchedule
import com.evvabex.intouch.engine.rbac.automation.triggerfile.RBTriggerFile
import com.evvabex.intouch.engine.rbac.connection.RBCredential
import org.slf4j.LoggerFactory

/** RBAC for [JobBean]. */
object RBJob {
    private val log = LoggerFactory.getLogger(RBJob::class.java)

    /**
     * Returns 0 when the caller holds the given right on the job and -6 otherwise; it never
     * returns any other code. Admins and the owner pass without a lookup. Any failure inside
     * getConsolidatedJobRoleObject, such as bad ids or an unknown publisher or job, is reported as
     * -6 rather than as its own code. Many methods below use this as their only guard, so a change
     * here changes all of them.
     */
    fun hasRight(caller: PublisherBean, jobBean: JobBean, right: Right): Int {
        log.debug( "hasRight: caller=${caller.name} jobId=${jobBean.id} right=$right")
        if (caller.isRootAdmin || caller.isLibraryAdmin || caller.id == jobBean.ownerId) {
            log.debug( "hasRight: admin/owner bypass")
            return 0
        }
            // The bypass above has already handled owners, so this path only covers callers whose
            // rights come from role objects.
            val (rc, ro) = getConsolidatedJobRoleObject(caller, jobBean)
        if (rc != 0 || ro == null) {
            log.debug( "hasRight: PERMISSION_DENIED no consolidated role object")
            return -6
        }
        // The right is tested on the merged role object, so it may come from a direct, group or
        // cascading jobset grant.
        val result = if (RBRole.hasRight(ro, right)) 0 else -6
        log.debug( "hasRight: result=${if (result == 0) "SUCCESS" else "PERMISSION_DENIED"}")
        return result
    }


    /**
     * Checks run in this order: the target jobset exists, the failure job (if any) exists and is
     * readable, and the caller has CREATE on the jobset. Only then is the row written. A failed
     * jobset lookup returns that lookup's own code, while a failed rights check returns -6.
     */
    fun insert(caller: PublisherBean, jobBean: JobBean): Int {
        log.debug( "insert: caller=${caller.name} jobName=${jobBean.fqnName} jobsetId=${jobBean.jobsetId}")
            val (rcJs, jobset) = DMJobsetManager.getById(jobBean.jobsetId)
        if (rcJs != 0 || jobset == null) {
            log.debug( "insert: jobset lookup failed rc=$rcJs")
            return rcJs
        }
        // The owner fields are overwritten with the caller before the rights checks, so the
        // caller's bean keeps these values even when the insert is later refused.
        jobBean.ownerId = caller.id
        jobBean.ownerName = caller.name

        // A failureJobId of 0 or less means no failure job and skips these checks. A positive id
        // must name an existing job the caller can READ; for example, failureJobId=42 with no READ
        // right on job 42 gives -6.
        if (jobBean.failureJobId > 0) {
            // exists is checked before getById, so a missing id gives -5 rather than whatever code
            // the lookup would return.
            if (!DMJobManager.exists(jobBean.failureJobId)) {
                log.debug( "insert: NOT_FOUND failureJobId=${jobBean.failureJobId}")
                return -5
            }
            val (rcFail, failureJob) = DMJobManager.getById(jobBean.failureJobId)
            if (rcFail != 0 || failureJob == null) {
                log.debug( "insert: failure job lookup failed rc=$rcFail")
                return rcFail
            }
            if (hasRight(caller, failureJob, Right.READ) != 0) {
                log.debug( "insert: PERMISSION_DENIED no READ right on failureJob=${jobBean.failureJobId}")
                return -6
            }
        }

        // CREATE is checked on the jobset bean that was just loaded, not on anything taken from
        // jobBean.
        if (RBJobset.hasRight(caller, jobset, Right.CREATE) != 0) {
            log.debug( "insert: PERMISSION_DENIED no CREATE right on jobset=${jobset.id}")
            return -6
        }
            val rc = DMJobManager.insert(jobBean)
        log.debug( "insert: returning rc=$rc")
        return rc
    }


    /**
     * Validation comes before the rights check on the job. The job must exist (-5). A non-blank
     * credentialName must name an existing credential (-5) that the caller can READ (-6). Only
     * after that is UPDATE on the owning job required before DBTask.insert runs.
     */
    fun insertTask(caller: PublisherBean, taskBean: TaskBean): Int {
        log.debug( "insertTask: caller=${caller.name} jobId=${taskBean.jobId} taskType=${taskBean.typeName} credentialName=${taskBean.credentialName}")

        if (!DMJobManager.exists(taskBean.jobId)) {
            log.debug( "insertTask: NOT_FOUND jobId=${taskBean.jobId}")
            return -5
        }

        // A blank credentialName means the task names no credential, so no credential check is
        // made.
        if (taskBean.credentialName.isNotBlank()) {
            if (!DMCredentialManager.exists(taskBean.credentialName)) {
                log.debug( "insertTask: NOT_FOUND credentialName=${taskBean.credentialName}")
                return -5
            }
            // A null credential from getByName is treated as denied, so a credential that vanishes
            // between exists and getByName gives -6, not -5.
            val conn = DMCredentialManager.getByName(taskBean.credentialName).second
            if (conn == null || RBCredential.hasRight(caller, conn, Right.READ) != 0) {
                log.debug( "insertTask: PERMISSION_DENIED no READ right on connection=${taskBean.credentialName}")
                return -6
            }
        }

            val (rcJob, job) = DMJobManager.getById(taskBean.jobId)
        if (rcJob != 0 || job == null) {
            log.debug( "insertTask: job lookup failed rc=$rcJob")
            return rcJob
        }
        // The return in the else branch leaves the function directly, so rc only ever holds the
        // result of DBTask.insert.
        val rc = if (hasRight(caller, job, Right.UPDATE) == 0) {
            log.debug( "insertTask: has UPDATE right on job")
                DBTask.insert(taskBean)
        } else {
            log.debug( "insertTask: PERMISSION_DENIED no UPDATE right on job")
            return -6
        }
        log.debug( "insertTask: returning rc=$rc")
        return rc
    }


    /**
     * Works like insertTask, with two extra rules: the task id must be positive (-1), and the task
     * must exist and pass DBTask.existsInJob for taskBean.jobId (-5). Rights are then checked
     * against the job named in the bean.
     */
    fun updateTask(caller: PublisherBean, taskBean: TaskBean): Int {
        log.debug( "updateTask: caller=${caller.name} taskId=${taskBean.id} jobId=${taskBean.jobId}")

        if (taskBean.id <= 0) {
            log.debug( "updateTask: BAD_PARMS taskId=${taskBean.id}")
            return -1
        }

        if (!DMJobManager.exists(taskBean.jobId) || !DBTask.exists(taskBean.id)) {
            log.debug( "updateTask: NOT_FOUND jobId=${taskBean.jobId} taskId=${taskBean.id}")
            return -5
        }
        // Both exists checks have already passed, so a -5 here means the job and the task each
        // exist but existsInJob rejected the pair.
        if (!DBTask.existsInJob(taskBean.id, taskBean.jobId)) {
            log.debug( "updateTask: NOT_FOUND taskId=${taskBean.id} does not belong to jobId=${taskBean.jobId}")
            return -5
        }

        if (taskBean.credentialName.isNotBlank()) {
            if (!DMCredentialManager.exists(taskBean.credentialName)) {
                log.debug( "updateTask: NOT_FOUND credentialName=${taskBean.credentialName}")
                return -5
            }
            val conn = DMCredentialManager.getByName(taskBean.credentialName).second
            if (conn == null || RBCredential.hasRight(caller, conn, Right.READ) != 0) {
                log.debug( "updateTask: PERMISSION_DENIED no READ right on connection=${taskBean.credentialName}")
                return -6
            }
        }

            // The job is reloaded from the database, so the owner bypass in hasRight uses the
            // stored ownerId rather than one from the incoming bean.
            val (rcJob, job) = DMJobManager.getById(taskBean.jobId)
        if (rcJob != 0 || job == null) {
            log.debug( "updateTask: job lookup failed rc=$rcJob")
            return rcJob
        }
        val rc = if (hasRight(caller, job, Right.UPDATE) == 0) {
            log.debug( "updateTask: has UPDATE right on job")
                DBTask.update(taskBean)
        } else {
            log.debug( "updateTask: PERMISSION_DENIED no UPDATE right on job")
            return -6
        }
        log.debug( "updateTask: returning rc=$rc")
        return rc
    }

    /**
     * Moving needs DELETE on the job where it is now and CREATE on the target jobset, the same
     * pair of rights that delete and insert require. The source check uses jobBean as passed, so
     * its ownerId decides the owner bypass.
     */
    fun move(caller: PublisherBean, jobBean: JobBean, toJobsetId: Int): Int {
        log.debug( "move: caller=${caller.name} jobId=${jobBean.id} toJobsetId=$toJobsetId")
        // Non-positive ids give -1 before any rights check or lookup.
        if (jobBean.id <= 0 || toJobsetId <= 0) {
            log.debug( "move: BAD_PARMS")
            return -1
        }
        if (hasRight(caller, jobBean, Right.DELETE) != 0) {
            log.debug( "move: PERMISSION_DENIED no DELETE right on source job")
            return -6
        }
            // If the target jobset cannot be loaded, that lookup's code is returned as is.
            val (rcJs, toJobset) = DMJobsetManager.getById(toJobsetId)
        if (rcJs != 0 || toJobset == null) {
            log.debug( "move: target jobset lookup failed rc=$rcJs")
            return rcJs
        }
        if (RBJobset.hasRight(caller, toJobset, Right.CREATE) != 0) {
            log.debug( "move: PERMISSION_DENIED no CREATE right on target jobset=$toJobsetId")
            return -6
        }
            val rc = DMJobManager.move(jobBean.id, toJobsetId)
        log.debug( "move: returning rc=$rc")
        return rc
    }


    /**
     * Both paths end in DMJobManager.copyAs, which receives caller.id as its third argument.
     * Non-positive ids give -1 before any rights logic.
     */
    fun copy(caller: PublisherBean, jobBean: JobBean, toJobsetBean: JobsetBean): Int {
        log.debug( "copy: caller=${caller.name} jobId=${jobBean.id} jobName=${jobBean.fqnName} toJobsetId=${toJobsetBean.id}")
        if (jobBean.id <= 0 || toJobsetBean.id <= 0) {
            log.debug( "copy: BAD_PARMS jobId=${jobBean.id} toJobsetId=${toJobsetBean.id}")
            return -1
        }
        // There are four ways past the role check: root admin, library admin, owner of the job, or
        // owner of the target jobset who also has READ on the job. For example, a caller who owns
        // jobset 9 but not job 5 still needs hasRight READ on job 5 to copy it into 9.
        if (caller.isRootAdmin || caller.isLibraryAdmin || jobBean.ownerId == caller.id ||
            (toJobsetBean.ownerId == caller.id && hasRight(caller, jobBean, Right.READ) == 0)) {
            log.debug( "copy: admin/owner bypass isRootAdmin=${caller.isRootAdmin} isLibraryAdmin=${caller.isLibraryAdmin}")
            val rc = DMJobManager.copyAs(jobBean.id, toJobsetBean.id, caller.id)
            log.debug( "copy: returning rc=$rc")
            return rc
        }
        // Otherwise both role objects are resolved and both rights are required: READ on the
        // source job and CREATE on the target jobset. A non-zero rc from either lookup makes its
        // flag false. The !! is only reached when the rc is 0, which relies on a zero code always
        // coming with a role object.
        val (rcJob, roJob) = getConsolidatedJobRoleObject(caller, jobBean)
        val (rcJs, roJs) = RBJobset.getConsolidatedJobsetRoleObject(caller, toJobsetBean)
        val hasReadOnJob = rcJob == 0 && RBRole.hasRight(roJob!!, Right.READ)
        val hasCreateOnJobset = rcJs == 0 && RBRole.hasRight(roJs!!, Right.CREATE)
        log.debug( "copy: hasReadOnJob=$hasReadOnJob hasCreateOnJobset=$hasCreateOnJobset")
        if (!hasReadOnJob || !hasCreateOnJobset) {
            log.debug( "copy: PERMISSION_DENIED")
            return -6
        }
        val rc = DMJobManager.copyAs(jobBean.id, toJobsetBean.id, caller.id)
        log.debug( "copy: returning rc=$rc")
        return rc
    }


    /**
     * Admins and the owner delete without a role lookup, and everyone else needs DELETE in the
     * consolidated role object. A failed consolidation gives -6, not its own code.
     */
    fun delete(caller: PublisherBean, jobBean: JobBean): Int {
        log.debug( "delete: caller=${caller.name} jobId=${jobBean.id} jobName=${jobBean.fqnName}")
        if (jobBean.id <= 0) {
            log.debug( "delete: BAD_PARMS jobId=${jobBean.id}")
            return -1
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin || jobBean.ownerId == caller.id) {
            log.debug( "delete: admin/owner bypass")
            val rc = DMJobManager.delete(jobBean.id)
            log.debug( "delete: returning rc=$rc")
            return rc
        }
        val (rc, ro) = getConsolidatedJobRoleObject(caller, jobBean)
        // The !! relies on getConsolidatedJobRoleObject, which returns a new RoleObjectBean
        // whenever its code is 0.
        if (rc == 0 && RBRole.hasRight(ro!!, Right.DELETE)) {
            log.debug( "delete: has DELETE right")
            val result = DMJobManager.delete(jobBean.id)
            log.debug( "delete: returning rc=$result")
            return result
        }
        log.debug( "delete: PERMISSION_DENIED")
        return -6
    }


    /**
     * Deleting a task counts as editing its job, so a caller who is not an admin or the owner
     * needs UPDATE on the job rather than DELETE. taskBean.jobId must equal jobBean.id (-1), and
     * DBTask.existsInJob must accept the pair (-5), before any rights check.
     */
    fun deleteTask(caller: PublisherBean, jobBean: JobBean, taskBean: TaskBean): Int {
        log.debug( "deleteTask: caller=${caller.name} jobId=${jobBean.id} taskId=${taskBean.id}")
        if (jobBean.id <= 0 || taskBean.id <= 0 || taskBean.jobId != jobBean.id) {
            log.debug( "deleteTask: BAD_PARMS jobId=${jobBean.id} taskId=${taskBean.id} taskJobId=${taskBean.jobId}")
            return -1
        }
        if (!DBTask.existsInJob(taskBean.id, jobBean.id)) {
            log.debug( "deleteTask: NOT_FOUND taskId=${taskBean.id} does not belong to jobId=${jobBean.id}")
            return -5
        }
        // For admins and the owner, rc is DBTask.delete's result. In the else branch, each denial
        // returns -6 directly, so rc there also only ever holds a delete result.
        val rc = if (caller.isRootAdmin || caller.isLibraryAdmin || jobBean.ownerId == caller.id) {
            log.debug( "deleteTask: admin/owner bypass")
                DBTask.delete(taskBean.id)
        } else {
                val (rcLvl, ro) = getConsolidatedJobRoleObject(caller, jobBean)
            if (rcLvl != 0 || ro == null) {
                log.debug( "deleteTask: PERMISSION_DENIED")
                return -6
            } else if (RBRole.hasRight(ro, Right.UPDATE)) {
                log.debug( "deleteTask: has UPDATE right")
                    DBTask.delete(taskBean.id)
            } else {
                log.debug( "deleteTask: PERMISSION_DENIED")
                return -6
            }
        }
        log.debug( "deleteTask: returning rc=$rc")
        return rc
    }


    /**
     * Sequences are compared with the task count, so they are taken to run from 1 to tasks.size.
     * With 3 tasks, a task at sequence 3 returns 0 without calling moveDown. The sequence tested
     * is the one in the caller's taskBean, not one re-read from tasks.
     */
    fun moveTaskDown(caller: PublisherBean, jobBean: JobBean, taskBean: TaskBean): Int {
        log.debug( "moveTaskDown: caller=${caller.name} jobId=${jobBean.id} taskId=${taskBean.id} sequence=${taskBean.sequence}")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "moveTaskDown: PERMISSION_DENIED")
            return -6
        }
        val (rc, tasks) = DMJobManager.getTasks(jobBean.id)
        if (rc != 0 || tasks == null) {
            log.debug( "moveTaskDown: tasks lookup failed rc=$rc")
            return rc
        }
        if (taskBean.sequence == tasks.size) {
            log.debug( "moveTaskDown: already at bottom")
            return 0
        }
        // A false from moveDown becomes -7. The full task list is passed so moveDown can work out
        // which neighbour to swap with.
        val result = if (DMJobManager.moveDown(taskBean, tasks)) 0 else -7
        log.debug( "moveTaskDown: returning rc=$result")
        return result
    }


    /**
     * Sequence 1 is the top, so a task there returns 0 with no change. A task at sequence 2 of 3
     * goes to moveUp, and a false from moveUp gives -7.
     */
    fun moveTaskUp(caller: PublisherBean, jobBean: JobBean, taskBean: TaskBean): Int {
        log.debug( "moveTaskUp: caller=${caller.name} jobId=${jobBean.id} taskId=${taskBean.id} sequence=${taskBean.sequence}")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "moveTaskUp: PERMISSION_DENIED")
            return -6
        }
        val (rc, tasks) = DMJobManager.getTasks(jobBean.id)
        if (rc != 0 || tasks == null) {
            log.debug( "moveTaskUp: tasks lookup failed rc=$rc")
            return rc
        }
        if (taskBean.sequence == 1) {
            log.debug( "moveTaskUp: already at top")
            return 0
        }
        val result = if (DMJobManager.moveUp(taskBean, tasks)) 0 else -7
        log.debug( "moveTaskUp: returning rc=$result")
        return result
    }


    /**
     * Requires the collisionJobsEnabled licence flag (-22 when off) and UPDATE on the job, then
     * handles each id on its own. An id must be positive, must exist and must be readable by the
     * caller; failures are collected while the other ids are still linked. For example, ids [4, 0,
     * 9] with no READ on job 9 links 4 and returns (-25, [0, 9]).
     */
    fun addCollisionJobs(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Pair<Int, List<Int>?> {
        log.debug( "addCollisionJobs: caller=${caller.name} jobId=${jobBean.id} ids=$ids")

        if (!ServerLicense.serverLicenseBean.collisionJobsEnabled) {
            log.debug( "addCollisionJobs: FEATURE_DISABLED")
            return Pair(-22, null)
        }
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "addCollisionJobs: PERMISSION_DENIED")
            return Pair(-6, null)
        }

            val problemIds = mutableListOf<Int>()
        for (id in ids) {
            // A non-positive id short-circuits before the exists call, so no database lookup is
            // made for it.
            val problem = if (id <= 0 || !DMJobManager.exists(id)) {
                log.debug( "addCollisionJobs: invalid or missing collision jobId=$id")
                true
            } else {
                    val (rc, other) = DMJobManager.getById(id)
                if (rc != 0 || other == null || hasRight(caller, other, Right.READ) != 0) {
                    log.debug( "addCollisionJobs: no READ right on collision jobId=$id")
                    true
                } else {
                        // An id counts as a problem only when it fails validation or the READ
                        // check; addCollisionJob's own outcome does not change that.
                        DMJobManager.addCollisionJob(jobBean.id, id)
                    false
                }
            }
            if (problem) problemIds.add(id)
        }
        // An empty ids list, or one where every id passed, gives (0, null), so the second item is
        // null rather than an empty list on success.
        val result = if (problemIds.isEmpty()) Pair(0, null) else Pair(-25, problemIds)
        log.debug( "addCollisionJobs: returning rc=${result.first} problemIds=${problemIds.size}")
        return result
    }

    /**
     * Uses the same licence and UPDATE gate as addCollisionJobs. The ids are not validated, and
     * the method returns 0 once the gate passes, whatever removeCollisionJob reports for each id.
     */
    fun removeCollisionJobs(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Int {
        log.debug( "removeCollisionJobs: caller=${caller.name} jobId=${jobBean.id} ids=$ids")

        if (!ServerLicense.serverLicenseBean.collisionJobsEnabled) {
            log.debug( "removeCollisionJobs: FEATURE_DISABLED")
            return -22
        }
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "removeCollisionJobs: PERMISSION_DENIED")
            return -6
        }
        for (id in ids) {
                DMJobManager.removeCollisionJob(jobBean.id, id)
        }
        log.debug( "removeCollisionJobs: SUCCESS removed ${ids.size} collision jobs")
        return 0
    }

    /**
     * A content row is a problem when its typeCode fails isValidContentType, its uri is blank, or
     * addContent returns non-zero. Because of the || order, addContent only runs for rows that
     * pass the first two checks. Good rows are stored even when others fail, and the failing beans
     * themselves are returned with -25.
     */
    fun addContents(caller: PublisherBean, jobBean: JobBean, contents: List<ContentBean>): Pair<Int, List<ContentBean>?> {
        log.debug( "addContents: caller=${caller.name} jobId=${jobBean.id} count=${contents.size}")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "addContents: PERMISSION_DENIED")
            return Pair(-6, null)
        }

            val problems = mutableListOf<ContentBean>()

        for (content in contents) {

            if (!DMJobManager.isValidContentType(content.typeCode) ||
                content.uri.isBlank() ||
                DMJobManager.addContent(jobBean.id, content.uri, content.typeCode) != 0) {
                problems.add(content)
            }
        }

        val result = if (problems.isEmpty())
            Pair(0, null)
        else
            Pair(-25, problems)

        log.debug( "addContents: returning rc=${result.first} problems=${problems.size}")
        return result
    }

    /**
     * Only UPDATE on the job is checked. Each id is passed to removeContent, and the method
     * returns 0 regardless of what those calls return.
     */
    fun removeContents(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Int {
        log.debug( "removeContents: caller=${caller.name} jobId=${jobBean.id} ids=$ids")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "removeContents: PERMISSION_DENIED")
            return -6
        }
        for (id in ids) {
                DMJobManager.removeContent(jobBean.id, id)
        }
        log.debug( "removeContents: SUCCESS")
        return 0
    }

    /**
     * Uses the same row rules as addContents, but each row is addressed by content.id, and
     * updateContent only runs for rows with a valid type and a non-blank uri. A row whose id
     * matches nothing fails only if updateContent returns non-zero.
     */
    fun updateContents(caller: PublisherBean, jobBean: JobBean, contents: List<ContentBean>): Pair<Int, List<ContentBean>?> {
        log.debug( "updateContents: caller=${caller.name} jobId=${jobBean.id} count=${contents.size}")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "updateContents: PERMISSION_DENIED")
            return Pair(-6, null)
        }

            val problems = mutableListOf<ContentBean>()

        for (content in contents) {

            if (!DMJobManager.isValidContentType(content.typeCode) ||
                content.uri.isBlank() ||
                DMJobManager.updateContent(jobBean.id, content.id, content.uri, content.typeCode) != 0) {
                problems.add(content)
            }
        }

        val result = if (problems.isEmpty())
            Pair(0, null)
        else
            Pair(-25, problems)

        log.debug( "updateContents: returning rc=${result.first} problems=${problems.size}")
        return result
    }

    /**
     * Each schedule id must be positive, must exist and must pass RBSchedule's READ check before
     * DMJobManager.addSchedule links it. Ids are not de-duplicated here, so [3, 3] calls
     * addSchedule twice for schedule 3.
     */
    fun addSchedules(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Pair<Int, List<Int>?> {
        log.debug( "addSchedules: caller=${caller.name} jobId=${jobBean.id} ids=$ids")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "addSchedules: PERMISSION_DENIED")
            return Pair(-6, null)
        }

            val problemIds = mutableListOf<Int>()
        for (id in ids) {
            val problem = if (id <= 0 || !DMScheduleManager.exists(id)) {
                log.debug( "addSchedules: invalid or missing scheduleId=$id")
                true
            } else {
                    // The schedule is loaded only so its own rights can be checked; linking uses
                    // the id.
                    val (rc, sched) = DMScheduleManager.getById(id)
                if (rc != 0 || sched == null || RBSchedule.hasRight(caller, sched, Right.READ) != 0) {
                    log.debug( "addSchedules: no READ right on scheduleId=$id")
                    true
                } else {
                        DMJobManager.addSchedule(jobBean.id, id)
                    false
                }
            }
            if (problem) problemIds.add(id)
        }
        val result = if (problemIds.isEmpty()) Pair(0, null) else Pair(-25, problemIds)
        log.debug( "addSchedules: returning rc=${result.first} problems=${problemIds.size}")
        return result
    }

    /**
     * Only UPDATE on the job is checked. Every id is passed to removeSchedule, and the method
     * returns 0 once the gate passes.
     */
    fun removeSchedules(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Int {
        log.debug( "removeSchedules: caller=${caller.name} jobId=${jobBean.id} ids=$ids")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "removeSchedules: PERMISSION_DENIED")
            return -6
        }
        for (id in ids) {
                DMJobManager.removeSchedule(jobBean.id, id)
        }
        log.debug( "removeSchedules: SUCCESS")
        return 0
    }

    /** Accepts subscriber or publisher rows. */
    fun addNotifications(
        caller: PublisherBean,
        jobBean: JobBean,
        notifications: List<NotificationBean>
    ): Pair<Int, List<NotificationBean>?> {
        // A row picks its recipient by which id is positive: subscriberId goes to addNotification
        // and recipientPublisherId goes to addPublisherNotification. A row is returned as a
        // problem when both ids are positive, when neither is, or when the chosen recipient does
        // not exist. For example, subscriberId=0 with recipientPublisherId=0 falls through to the
        // else branch.
        log.debug( "addNotifications: caller=${caller.name} jobId=${jobBean.id} count=${notifications.size}")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "addNotifications: PERMISSION_DENIED")
            return Pair(-6, null)
        }

            val problems = mutableListOf<NotificationBean>()

        for (notification in notifications) {

            val hasSub = notification.subscriberId > 0
            val hasPub = notification.recipientPublisherId > 0
            // Rows with both ids set are rejected before the mask is computed and before any
            // database lookup.
            if (hasSub && hasPub) {
                log.debug( "addNotifications: row sets both subscriberId and recipientPublisherId — exactly one is required")
                problems.add(notification)
                continue
            }

            // The mask is built from the notification bean once per row and is used by whichever
            // add call the row reaches.
            val mask = DBSubscription.alerts2mask(notification)
            when {
                // A row counts as handled once an add call is made; the add calls' return values
                // do not add it to problems.
                hasSub && DMSubscriberManager.exists(notification.subscriberId) ->
                        DMJobManager.addNotification(jobBean.id, notification.subscriberId, mask)
                hasPub && DMPublisherManager.exists(notification.recipientPublisherId) ->
                        DMJobManager.addPublisherNotification(jobBean.id, notification.recipientPublisherId, mask)
                else -> {
                    log.debug( "addNotifications: unresolved recipient " +
                            "(subscriberId=${notification.subscriberId}, recipientPublisherId=${notification.recipientPublisherId})")
                    problems.add(notification)
                }
            }
        }

        val result = if (problems.isEmpty())
            Pair(0, null)
        else
            Pair(-25, problems)

        log.debug( "addNotifications: returning rc=${result.first} problems=${problems.size}")
        return result
    }

    /**
     * Only UPDATE on the job is checked. Each id goes to removeNotification, and the result is 0
     * whatever those calls return.
     */
    fun removeNotifications(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Int {
        log.debug( "removeNotifications: caller=${caller.name} jobId=${jobBean.id} ids=$ids")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "removeNotifications: PERMISSION_DENIED")
            return -6
        }
        for (id in ids) {
                DMJobManager.removeNotification(jobBean.id, id)
        }
        log.debug( "removeNotifications: SUCCESS")
        return 0
    }


    /**
     * Only subscriber rows are handled here. A row needs a positive, existing subscriberId, and
     * the update is keyed by the subscriber's name, not its id. A row that sets only
     * recipientPublisherId fails the first check and is returned as a problem.
     */
    fun updateNotifications(caller: PublisherBean, jobBean: JobBean, subs: List<NotificationBean>): Pair<Int, List<NotificationBean>?> {
        log.debug( "updateNotifications: caller=${caller.name} jobId=${jobBean.id} count=${subs.size}")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "updateNotifications: PERMISSION_DENIED")
            return Pair(-6, null)
        }

            val problems = mutableListOf<NotificationBean>()

        for (notification in subs) {
            val problem = if (notification.subscriberId <= 0 || !DMSubscriberManager.exists(notification.subscriberId)) {
                true
            } else {
                    // The subscriber is loaded so that its name can be passed to
                    // updateNotification.
                    val sub = DMSubscriberManager.getById(notification.subscriberId).second
                    val mask = DBSubscription.alerts2mask(notification)

                // A null subscriber or a non-zero updateNotification result both mark the row as a
                // problem.
                if (sub == null || DMJobManager.updateNotification(jobBean.id, sub.name, mask) != 0)
                    true
                else
                    false
            }
            if (problem) problems.add(notification)
        }
        val result = if (problems.isEmpty()) Pair(0, null) else Pair(-25, problems)
        log.debug( "updateNotifications: returning rc=${result.first} problems=${problems.size}")
        return result
    }

    /**
     * Follows the same pattern as addSchedules, using RBTriggerFile's READ check. The link is made
     * by the trigger file's name, taken from the loaded bean, while problems are reported by the
     * id that was passed in.
     */
    fun addTriggerFiles(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Pair<Int, List<Int>?> {
        log.debug( "addTriggerFiles: caller=${caller.name} jobId=${jobBean.id} ids=$ids")

        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "addTriggerFiles: PERMISSION_DENIED")
            return Pair(-6, null)
        }

            val problemIds = mutableListOf<Int>()
        for (id in ids) {
            val problem = if (id <= 0 || !DMTriggerFileManager.exists(id)) {
                log.debug( "addTriggerFiles: invalid or missing triggerFileId=$id")
                true
            } else {
                    val (rc, tf) = DMTriggerFileManager.getById(id)
                if (rc != 0 || tf == null || RBTriggerFile.hasRight(caller, tf, Right.READ) != 0) {
                    log.debug( "addTriggerFiles: no READ right on triggerFileId=$id")
                    true
                } else {

                        DMJobManager.addTriggerFile(jobBean.id, tf.name)
                    false
                }
            }
            if (problem) problemIds.add(id)
        }
        val result = if (problemIds.isEmpty()) Pair(0, null) else Pair(-25, problemIds)
        log.debug( "addTriggerFiles: returning rc=${result.first} problems=${problemIds.size}")
        return result
    }

    /**
     * Only UPDATE on the job is checked. Every id goes to removeTriggerFile, and the method
     * returns 0 once the gate passes.
     */
    fun removeTriggerFiles(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Int {
        log.debug( "removeTriggerFiles: caller=${caller.name} jobId=${jobBean.id} ids=$ids")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "removeTriggerFiles: PERMISSION_DENIED")
            return -6
        }
        for (id in ids) {
                DMJobManager.removeTriggerFile(jobBean.id, id)
        }
        log.debug( "removeTriggerFiles: SUCCESS")
        return 0
    }

    /**
     * Gathers every role object that can give the caller rights on this job. These are the
     * caller's own entries of typeCode 1 for this job id, the same filter applied to each of the
     * caller's groups, and, from the parent jobset, role objects whose rights have hasCascade. Bad
     * or unknown ids give -1 or -5, and a failed group lookup gives -5. A failed jobset lookup
     * only drops the jobset part. The list may come back empty with code 0.
     */
    fun getAllJobRoleObjects(caller: PublisherBean, jobBean: JobBean): Pair<Int, List<RoleObjectBean>?> {
        log.debug( "getAllJobRoleObjects: callerId=${caller.id} jobId=${jobBean.id} jobsetId=${jobBean.jobsetId}")
        if (caller.id <= 0 || jobBean.id <= 0 || jobBean.jobsetId <= 0) {
            log.debug( "getAllJobRoleObjects: BAD_PARMS callerId=${caller.id} jobId=${jobBean.id} jobsetId=${jobBean.jobsetId}")
            return Pair(-1, null)
        }
        if (!DMPublisherManager.exists(caller.id) || !DMJobManager.exists(jobBean.id) || !DMJobsetManager.exists(jobBean.jobsetId)) {
            log.debug( "getAllJobRoleObjects: NOT_FOUND")
            return Pair(-5, null)
        }

            val allJobRoleObjects = mutableListOf<RoleObjectBean>()

        // Only entries with typeCode 1 whose objectId is this job's id are kept, here and for each
        // group below.
        allJobRoleObjects.addAll(RBRole.getPublisherRoleObjects(caller).filter {
            it.typeCode == 1 && it.objectId == jobBean.id })

            val (rcGroups, groups) = DMPublisherManager.getPublisherGroups(caller.id)
        if (rcGroups != 0 || groups == null) {
            log.debug( "getAllJobRoleObjects: NOT_FOUND publisher groups")
            return Pair(-5, null)
        }
        for (group in groups) {
                val roJobs = RBRole.getRoleObjects(group.id, 40).filter { it.typeCode == 1 && it.objectId == jobBean.id }
            allJobRoleObjects.addAll(roJobs)
        }

            // This is a new list holding the same bean objects. The loop below adds to it, and
            // applyRightsCode changes beans that both lists share.
            val mergedRos = allJobRoleObjects.toMutableList()

            val (rcJsAll, jsRos) = RBJobset.getAllJobsetRoleObjects(caller, JobsetBean(jobBean.jobsetId))
        if (rcJsAll != 0 || jsRos == null) {
            // jobset-derived rights are best-effort, not fatal
        } else {
            log.debug( "getAllJobRoleObjects: merging ${jsRos.count { it.rights.hasCascade }} cascading jobset role objects")

                // For each cascading jsRo, the jobs are listed under jsRo.objectId, and every job
                // returned is visited.
                for (jsRo in jsRos.filter { it.rights.hasCascade }) {

                    val rob = RoleObjectBean(jsRo.getRightsCode())

                    val (rcJobs, jobs) = DMJobsetManager.getJobs(jsRo.objectId)
                // A jobset whose job list cannot be loaded is skipped, and the remaining cascading
                // role objects are still processed.
                if (rcJobs != 0 || jobs == null) continue
                for (j in jobs) {
                        // The lookup matches a typeCode 1 entry for jobBean.id, not for j. When
                        // the job already has a direct or group entry, each pass merges the jobset
                        // rights into it. Otherwise a typeCode 54 entry for job j is added; for
                        // example, with no direct entries and a cascading jobset holding jobs 5
                        // and 6, entries for 5 and 6 are both added.
                        val existing = mergedRos.firstOrNull { it.typeCode == 1 && it.objectId == jobBean.id }
                    if (existing == null) {

                        // The new bean carries the cascading role object's rights code and roleId.
                        val bean = RoleObjectBean(rob.getRightsCode())
                        bean.roleId = jsRo.roleId
                        bean.typeCode = 54
                        bean.objectId = j.id
                        bean.applyRightsCode(rob.getRightsCode())
                        mergedRos.add(bean)
                    } else {

                        // Every entry with the same objectId and typeCode as the match receives
                        // the merged code, so duplicates coming from the direct and group lists
                        // are all updated.
                        for (ro in mergedRos) {
                            if (ro.objectId == existing.objectId && ro.typeCode == existing.typeCode) {
                                ro.applyRightsCode(
                                    RBRole.mergeRoleObjectsRightsCodes(
                                        ro.getRightsCode(),
                                        rob.getRightsCode()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        log.debug( "getAllJobRoleObjects: returning ${mergedRos.size} role objects")
        return Pair(0, mergedRos)
    }


    /**
     * Reduces the list from getAllJobRoleObjects to one typeCode 1 bean for this job, whose rights
     * code comes from RBRole.mergeRoleObjectRights. It does not test any particular right, so
     * callers check the result with RBRole.hasRight. No admin or owner bypass applies here. A zero
     * code always comes with a non-null bean, which the !! uses in copy and delete rely on.
     */
    fun getConsolidatedJobRoleObject(caller: PublisherBean, jobBean: JobBean): Pair<Int, RoleObjectBean?> {
        log.debug( "getConsolidatedJobRoleObject: callerId=${caller.id} jobId=${jobBean.id}")
        if (caller.id <= 0 || jobBean.id <= 0) {
            log.debug( "getConsolidatedJobRoleObject: BAD_PARMS")
            return Pair(-1, null)
        }
        // These existence checks repeat part of the ones in getAllJobRoleObjects, so a missing
        // publisher or job gives -5 before any role objects are gathered.
        if (!DMPublisherManager.exists(caller.id) || !DMJobManager.exists(jobBean.id)) {
            log.debug( "getConsolidatedJobRoleObject: NOT_FOUND")
            return Pair(-5, null)
        }
            val (rc, ros) = getAllJobRoleObjects(caller, jobBean)
        if (rc != 0 || ros == null) {
            log.debug( "getConsolidatedJobRoleObject: getAllJobRoleObjects failed rc=$rc")
            return Pair(rc, null)
        }

            val roleObject = RoleObjectBean()
        roleObject.typeCode = 1
        roleObject.objectId = jobBean.id
        roleObject.objectName = jobBean.fqnName

            // The merge runs even when ros is empty, so a caller with no grants still gets a bean,
            // carrying whatever code mergeRoleObjectRights produces for an empty list.
            val mergedRights = RBRole.mergeRoleObjectRights(ros)
        roleObject.applyRightsCode(mergedRights)
        log.debug( "getConsolidatedJobRoleObject: SUCCESS rightsCode=${roleObject.getRightsCode()}")
        return Pair(0, roleObject)
    }


    /**
     * Admins get every job, each carrying their admin rights code. Other callers get the union of
     * jobs they own, which get rights code -1 (the value getConsolidatedRightCode returns for full
     * rights), and jobs reached through projects and jobsets, whose codes merge project, jobset
     * and job rights. Only jobs present in rightsSet are returned, in the order
     * DMJobManager.getJobs gives them.
     */
    fun getJobs(caller: PublisherBean): List<JobBean> {
        log.debug( "getJobs: caller=${caller.name} isRootAdmin=${caller.isRootAdmin} isLibraryAdmin=${caller.isLibraryAdmin}")
        val searchResults = mutableListOf<JobBean>()

        if (caller.isRootAdmin || caller.isLibraryAdmin) {
            log.debug( "getJobs: admin bypass")
            val roAdmin = RBRole.getAdminRoleObjectRights(caller)
            for (job in DMJobManager.getJobs()) {
                job.applyRightsCode(roAdmin.getRightsCode())
                searchResults.add(job)
            }
            log.debug( "getJobs: returning ${searchResults.size} jobs (admin)")
            return searchResults
        }

            val rightsSet = linkedMapOf<Int, Int>()

            val (rcOwned, ownedIds) = DMJobManager.getOwnedJobIds(caller.id)
        if (rcOwned == 0 && ownedIds != null) {
            // Owned ids are seeded with -1. If the same id is reached again below, -1 is combined
            // with the role-derived code through mergeRoleObjectsRightsCodes.
            for (id in ownedIds) rightsSet[id] = -1
            log.debug( "getJobs: ${ownedIds.size} owned jobs")
        }

            val projects = DMProjectManager.getProjects()
        for (projectBean in projects) {
                // Project rights only count when the consolidated project role object has
                // hasCascade set. Otherwise projRights stays null, and each job must carry READ on
                // its own.
                val (rcProj, roProjInitial) = RBProject.getConsolidatedProjectRoleObject(caller, projectBean)
            val projRights: Int? = if (rcProj == 0 && roProjInitial != null && roProjInitial.rights.hasCascade)
                roProjInitial.getRightsCode() else null
                val (rcJs, jobsets) = DMProjectManager.getJobsets(projectBean.id)
            if (rcJs != 0 || jobsets == null) continue

            for (jobsetBean in jobsets) {

                    val (rcJsRo, roJs) = RBJobset.getConsolidatedJobsetRoleObject(caller, jobsetBean)
                // jsRights is the project code merged with the jobset's code, or just projRights
                // when the jobset lookup fails. A null projRights therefore leaves jsRights null
                // even when the jobset itself grants rights.
                val jsRights = if (projRights != null && rcJsRo == 0 && roJs != null)
                    RBRole.mergeRoleObjectsRightsCodes(projRights, roJs.getRightsCode()) else projRights

                    val (rcJobs, jobs) = DMJobsetManager.getJobs(jobsetBean.id)
                if (rcJobs != 0 || jobs == null) continue

                for (j in jobs) {
                        // A job whose own role lookup fails is skipped, even when a cascade from
                        // above would grant rights.
                        val (rcJRo, roJ) = getConsolidatedJobRoleObject(caller, j)
                    if (rcJRo != 0 || roJ == null) continue
                    // Without cascading rights from above, a job is kept only when its own role
                    // object has READ. With them, the job is kept whatever its own rights are.
                    if (jsRights == null && !RBRole.hasRight(roJ, Right.READ)) continue
                    val merged = if (jsRights == null) roJ.getRightsCode()
                    else RBRole.mergeRoleObjectsRightsCodes(jsRights, roJ.getRightsCode())
                    // A job reached more than once, for example already seeded as owned, has all
                    // its codes merged rather than replaced.
                    val existing = rightsSet[j.id]
                    rightsSet[j.id] = if (existing == null) merged
                    else RBRole.mergeRoleObjectsRightsCodes(existing, merged)
                }
            }
        }

        // Returning early here avoids loading the full job list when nothing is accessible.
        if (rightsSet.isEmpty()) {
            log.debug( "getJobs: no accessible jobs found")
            return searchResults
        }
            val jobs = DMJobManager.getJobs()
        for (job in jobs) {
                // Jobs missing from rightsSet are dropped, and each kept job is given its merged
                // code.
                val rc = rightsSet[job.id] ?: continue
            job.applyRightsCode(rc)
            searchResults.add(job)
        }
        log.debug( "getJobs: returning ${searchResults.size} jobs")
        return searchResults
    }


    /**
     * Returns a pair of code and rights. Admins and the owner get (0, -1), and other callers get
     * (0, code) from the consolidated role object. On failure the rights value is 0 and the code
     * is -1, -5 or -6. The up-front existence check only runs when checkExistence is true; the
     * existence checks inside getConsolidatedJobRoleObject still run, but any failure there is
     * reported as -6.
     */
    fun getConsolidatedRightCode(caller: PublisherBean, jobBean: JobBean, checkExistence: Boolean = false): Pair<Int, Int> {
        log.debug( "getConsolidatedRightCode: callerId=${caller.id} jobId=${jobBean.id} checkExistence=$checkExistence")
        if (caller.id <= 0 || jobBean.id <= 0) {
            log.debug( "getConsolidatedRightCode: BAD_PARMS")
            return Pair(-1, 0)
        }
        if (checkExistence && (!DMPublisherManager.exists(caller.id) || !DMJobManager.exists(jobBean.id))) {
            log.debug( "getConsolidatedRightCode: NOT_FOUND")
            return Pair(-5, 0)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin || caller.id == jobBean.ownerId) {
            log.debug( "getConsolidatedRightCode: admin/owner bypass returning full rights")
            return Pair(0, -1)
        }
            val (rc, ro) = getConsolidatedJobRoleObject(caller, jobBean)
        if (rc != 0 || ro == null) {
            log.debug( "getConsolidatedRightCode: PERMISSION_DENIED")
            return Pair(-6, 0)
        }
            val rightCode = ro.getRightsCode()
        log.debug( "getConsolidatedRightCode: returning rightsCode=$rightCode")
        return Pair(0, rightCode)
    }

    /**
     * Rights are checked against the bean as passed, including its ownerId, before
     * DMJobManager.update writes it.
     */
    fun update(caller: PublisherBean, jobBean: JobBean): Int {
        log.debug( "update: caller=${caller.name} jobId=${jobBean.id} jobName=${jobBean.fqnName}")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "update: PERMISSION_DENIED")
            return -6
        }
            val rc = DMJobManager.update(jobBean)
        log.debug( "update: returning rc=$rc")
        return rc
    }

    /**
     * Strips fqnNames the caller lacks EXECUTE on, or that don't exist.
     */
    fun hasExecuteRightOnNames(caller: PublisherBean, fqnNames: List<String>): List<String> {
        // Each name is handled on its own, and the result keeps the input order. A name listed
        // twice is approved twice, and an empty input gives an empty list.
        log.debug( "hasExecuteRightOnNames: caller=${caller.name} names=$fqnNames")
        val approved = mutableListOf<String>()
        for (name in fqnNames) {
            if (!DMJobManager.exists(name)) {
                log.debug( "hasExecuteRightOnNames: name=$name does not exist")
                continue
            }
                // A non-zero lookup code or a null job is treated the same as a denial, so the
                // name is simply left out.
                val (rc, job) = DMJobManager.getByName(name)
            if (rc == 0 && job != null && hasRight(caller, job, Right.EXECUTE) == 0) {
                log.debug( "hasExecuteRightOnNames: approved name=$name")
                approved.add(name)
            } else {
                log.debug( "hasExecuteRightOnNames: denied name=$name")
            }
        }
        log.debug( "hasExecuteRightOnNames: returning ${approved.size} approved out of ${fqnNames.size}")
        return approved
    }

    /**
     * Works like hasExecuteRightOnNames but is keyed by job id. Ids that do not exist are dropped
     * before getById, and the approved ids keep their input order.
     */
    fun hasExecuteRightOnIds(caller: PublisherBean, ids: List<Int>): List<Int> {
        log.debug( "hasExecuteRightOnIds: caller=${caller.name} ids=$ids")
        val approved = mutableListOf<Int>()
        for (id in ids) {
            if (!DMJobManager.exists(id)) {
                log.debug( "hasExecuteRightOnIds: jobId=$id does not exist")
                continue
            }
                val (rc, job) = DMJobManager.getById(id)
            if (rc == 0 && job != null && hasRight(caller, job, Right.EXECUTE) == 0) {
                log.debug( "hasExecuteRightOnIds: approved jobId=$id")
                approved.add(id)
            } else {
                log.debug( "hasExecuteRightOnIds: denied jobId=$id")
            }
        }
        log.debug( "hasExecuteRightOnIds: returning ${approved.size} approved out of ${ids.size}")
        return approved
    }

    /**
     * For callers who are not admins, the job is returned whenever a consolidated role object can
     * be built. No particular right is tested, and the returned job carries that role object's
     * rights code. The owner has no bypass here and goes through the role path. A non-positive id
     * gives -1, and a failed lookup returns its own code.
     */
    fun getJob(caller: PublisherBean, jobId: Int): Pair<Int, JobBean?> {
        log.debug( "getJob: caller=${caller.name} jobId=$jobId")
        if (jobId <= 0) {
            log.debug( "getJob: BAD_PARMS jobId=$jobId")
            return Pair(-1, null)
        }
            val (rc, job) = DMJobManager.getById(jobId)
        if (rc != 0 || job == null) {
            log.debug( "getJob: lookup failed rc=$rc")
            return Pair(rc, null)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin) {
            log.debug( "getJob: admin bypass")
            val roAdmin = RBRole.getAdminRoleObjectRights(caller)
            // The admin rights code is applied to the loaded job, so callers see the same rights
            // shape on both paths.
            job.applyRightsCode(roAdmin.getRightsCode())
            return Pair(0, job)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, job)
        if (rrc != 0 || ro == null) {
            log.debug( "getJob: PERMISSION_DENIED")
            return Pair(-6, null)
        }
        log.debug( "getJob: has access via role object")
        job.applyRightsCode(ro.getRightsCode())
        return Pair(0, job)
    }

    /**
     * Follows getJob. The detail is loaded first; admins get it with their admin rights code, and
     * other callers get it with their consolidated rights code, or -6 when none can be built.
     * Lookup failures return their own code before access is decided.
     */
    fun getDetail(caller: PublisherBean, jobId: Int): Pair<Int, JobDetailBean?> {
        log.debug( "getDetail: caller=${caller.name} jobId=$jobId")
        if (jobId <= 0) {
            log.debug( "getDetail: BAD_PARMS")
            return Pair(-1, null)
        }
            val (rc, detail) = DMJobManager.getDetail(jobId)
        if (rc != 0 || detail == null) {
            log.debug( "getDetail: lookup failed rc=$rc")
            return Pair(rc, null)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin) {
            log.debug( "getDetail: admin bypass")
            val roAdmin = RBRole.getAdminRoleObjectRights(caller)
            detail.applyRightsCode(roAdmin.getRightsCode())
            return Pair(0, detail)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, detail as JobBean)
        if (rrc != 0 || ro == null) {
            log.debug( "getDetail: PERMISSION_DENIED")
            return Pair(-6, null)
        }
        log.debug( "getDetail: has access via role object")
        detail.applyRightsCode(ro.getRightsCode())
        return Pair(0, detail)
    }

    /**
     * Only UPDATE on the job is checked, and the result code of setEnabledStatus is returned
     * unchanged.
     */
    fun setEnabledState(caller: PublisherBean, jobBean: JobBean, isEnabled: Boolean): Int {
        log.debug( "setEnabledState: caller=${caller.name} jobId=${jobBean.id} isEnabled=$isEnabled")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "setEnabledState: PERMISSION_DENIED")
            return -6
        }
            val rc = DMJobManager.setEnabledStatus(jobBean.id, isEnabled)
        log.debug( "setEnabledState: returning rc=$rc")
        return rc
    }

    /**
     * The job and its schedules are both loaded before access is decided, so lookup failures are
     * reported with their own codes first. Admins and the owner then pass, while other callers
     * need READ in the consolidated role object, or get -6.
     */
    fun getSchedules(caller: PublisherBean, jobId: Int): Pair<Int, List<ScheduleBean>?> {
        log.debug( "getSchedules: caller=${caller.name} jobId=$jobId")
        if (jobId <= 0) {
            log.debug( "getSchedules: BAD_PARMS")
            return Pair(-1, null)
        }
            val (rcJob, job) = DMJobManager.getById(jobId)
        if (rcJob != 0 || job == null) {
            log.debug( "getSchedules: job lookup failed rc=$rcJob")
            return Pair(rcJob, null)
        }

            val (rc, schedules) = DMJobManager.getSchedules(jobId)
        if (rc != 0 || schedules == null) {
            log.debug( "getSchedules: schedules lookup failed rc=$rc")
            return Pair(rc, null)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin || job.ownerId == caller.id) {
            log.debug( "getSchedules: admin/owner bypass returning ${schedules.size} schedules")
            return Pair(0, schedules)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, job)
        if (rrc != 0 || ro == null || !RBRole.hasRight(ro, Right.READ)) {
            log.debug( "getSchedules: PERMISSION_DENIED")
            return Pair(-6, null)
        }

        log.debug( "getSchedules: has READ right returning ${schedules.size} schedules")
        return Pair(0, schedules)
    }

    /**
     * Uses the same order as getSchedules: job lookup, subscriber lookup, then admin or owner
     * bypass, then READ through the consolidated role object.
     */
    fun getSubscribers(caller: PublisherBean, jobId: Int): Pair<Int, List<SubscriberBean>?> {
        log.debug( "getSubscribers: caller=${caller.name} jobId=$jobId")
        if (jobId <= 0) {
            log.debug( "getSubscribers: BAD_PARMS")
            return Pair(-1, null)
        }
            val (rcJob, job) = DMJobManager.getById(jobId)
        if (rcJob != 0 || job == null) {
            log.debug( "getSubscribers: job lookup failed rc=$rcJob")
            return Pair(rcJob, null)
        }

            val (rc, subs) = DMJobManager.getSubscribers(jobId)
        if (rc != 0 || subs == null) {
            log.debug( "getSubscribers: subscribers lookup failed rc=$rc")
            return Pair(rc, null)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin || job.ownerId == caller.id) {
            log.debug( "getSubscribers: admin/owner bypass returning ${subs.size} subscribers")
            return Pair(0, subs)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, job)
        if (rrc != 0 || ro == null || !RBRole.hasRight(ro, Right.READ)) {
            log.debug( "getSubscribers: PERMISSION_DENIED")
            return Pair(-6, null)
        }

        log.debug( "getSubscribers: has READ right returning ${subs.size} subscribers")
        return Pair(0, subs)
    }

    /**
     * Uses the same order as getSchedules. The list comes from DMJobManager.getNotifications and
     * is returned unfiltered once access is granted.
     */
    fun getNotifications(caller: PublisherBean, jobId: Int): Pair<Int, List<NotificationBean>?> {
        log.debug( "getNotifications: caller=${caller.name} jobId=$jobId")
        if (jobId <= 0) {
            log.debug( "getNotifications: BAD_PARMS")
            return Pair(-1, null)
        }
            val (rcJob, job) = DMJobManager.getById(jobId)
        if (rcJob != 0 || job == null) {
            log.debug( "getNotifications: job lookup failed rc=$rcJob")
            return Pair(rcJob, null)
        }

            val (rc, subs) = DMJobManager.getNotifications(jobId)
        if (rc != 0 || subs == null) {
            log.debug( "getNotifications: subscriptions lookup failed rc=$rc")
            return Pair(rc, null)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin || job.ownerId == caller.id) {
            log.debug( "getNotifications: admin/owner bypass returning ${subs.size} subscriptions")
            return Pair(0, subs)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, job)
        if (rrc != 0 || ro == null || !RBRole.hasRight(ro, Right.READ)) {
            log.debug( "getNotifications: PERMISSION_DENIED")
            return Pair(-6, null)
        }

        log.debug( "getNotifications: has READ right returning ${subs.size} subscriptions")
        return Pair(0, subs)
    }

    /**
     * Uses the same order as getSchedules: content is loaded before access is decided, and is
     * returned whole to admins, the owner, or callers holding READ.
     */
    fun getContent(caller: PublisherBean, jobId: Int): Pair<Int, List<ContentBean>?> {
        log.debug( "getContent: caller=${caller.name} jobId=$jobId")
        if (jobId <= 0) {
            log.debug( "getContent: BAD_PARMS")
            return Pair(-1, null)
        }
            val (rcJob, job) = DMJobManager.getById(jobId)
        if (rcJob != 0 || job == null) {
            log.debug( "getContent: job lookup failed rc=$rcJob")
            return Pair(rcJob, null)
        }

            val (rc, content) = DMJobManager.getContent(jobId)
        if (rc != 0 || content == null) {
            log.debug( "getContent: content lookup failed rc=$rc")
            return Pair(rc, null)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin || job.ownerId == caller.id) {
            log.debug( "getContent: admin/owner bypass returning ${content.size} items")
            return Pair(0, content)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, job)
        if (rrc != 0 || ro == null || !RBRole.hasRight(ro, Right.READ)) {
            log.debug( "getContent: PERMISSION_DENIED")
            return Pair(-6, null)
        }

        log.debug( "getContent: has READ right returning ${content.size} items")
        return Pair(0, content)
    }

    /**
     * Unlike the other getters, only admins skip the role check here; the owner needs READ through
     * a role object. A blank name gives -1 without a lookup, and every failure returns 0 as the
     * id.
     */
    fun getJobId(caller: PublisherBean, fqnName: String): Pair<Int, Int> {
        log.debug( "getJobId: caller=${caller.name} fqnName=$fqnName")
        if (fqnName.isBlank()) {
            log.debug( "getJobId: BAD_PARMS blank name")
            return Pair(-1, 0)
        }
            val (rc, job) = DMJobManager.getByName(fqnName)
        if (rc != 0 || job == null) {
            log.debug( "getJobId: lookup failed rc=$rc")
            return Pair(rc, 0)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin) {
            log.debug( "getJobId: admin bypass returning jobId=${job.id}")
            return Pair(0, job.id)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, job)
        if (rrc != 0 || ro == null || !RBRole.hasRight(ro, Right.READ)) {
            log.debug( "getJobId: PERMISSION_DENIED")
            return Pair(-6, 0)
        }

        log.debug( "getJobId: has READ right returning jobId=${job.id}")
        return Pair(0, job.id)
    }

    /**
     * Uses the same order as getSchedules. The tasks come from DMJobManager.getTasks, the same
     * source moveTaskUp and moveTaskDown use for ordering.
     */
    fun getTasks(caller: PublisherBean, jobId: Int): Pair<Int, List<TaskBean>?> {
        log.debug( "getTasks: caller=${caller.name} jobId=$jobId")
        if (jobId <= 0) {
            log.debug( "getTasks: BAD_PARMS")
            return Pair(-1, null)
        }
            val (rcJob, job) = DMJobManager.getById(jobId)
        if (rcJob != 0 || job == null) {
            log.debug( "getTasks: job lookup failed rc=$rcJob")
            return Pair(rcJob, null)
        }

            val (rc, tasks) = DMJobManager.getTasks(jobId)
        if (rc != 0 || tasks == null) {
            log.debug( "getTasks: tasks lookup failed rc=$rc")
            return Pair(rc, null)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin || job.ownerId == caller.id) {
            log.debug( "getTasks: admin/owner bypass returning ${tasks.size} tasks")
            return Pair(0, tasks)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, job)
        if (rrc != 0 || ro == null || !RBRole.hasRight(ro, Right.READ)) {
            log.debug( "getTasks: PERMISSION_DENIED")
            return Pair(-6, null)
        }

        log.debug( "getTasks: has READ right returning ${tasks.size} tasks")
        return Pair(0, tasks)
    }

    /**
     * The task is fetched by its own id and must report a jobId equal to the requested job, or the
     * result is -5. This keeps access to a task tied to the rights on the job it belongs to.
     * Non-positive ids give -1 before any lookup.
     */
    fun getTask(caller: PublisherBean, jobId: Int, taskId: Int): Pair<Int, TaskBean?> {
        log.debug( "getTask: caller=${caller.name} jobId=$jobId taskId=$taskId")
        if (jobId <= 0 || taskId <= 0) {
            log.debug( "getTask: BAD_PARMS jobId=$jobId taskId=$taskId")
            return Pair(-1, null)
        }
            val (rcJob, job) = DMJobManager.getById(jobId)
        if (rcJob != 0 || job == null) {
            log.debug( "getTask: job lookup failed rc=$rcJob")
            return Pair(rcJob, null)
        }

            val (rcTask, task) = DBTask.getById(taskId)
        if (rcTask != 0 || task == null) {
            log.debug( "getTask: task lookup failed rc=$rcTask")
            return Pair(rcTask, null)
        }
        if (task.jobId != jobId) {
            log.debug( "getTask: NOT_FOUND task.jobId=${task.jobId} does not match jobId=$jobId")
            return Pair(-5, null)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin || job.ownerId == caller.id) {
            log.debug( "getTask: admin/owner bypass")
            return Pair(0, task)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, job)
        if (rrc != 0 || ro == null || !RBRole.hasRight(ro, Right.READ)) {
            log.debug( "getTask: PERMISSION_DENIED")
            return Pair(-6, null)
        }

        log.debug( "getTask: has READ right")
        return Pair(0, task)
    }

    /**
     * Uses the same order as getSchedules, returning the trigger file list once the admin, owner
     * or READ check passes.
     */
    fun getTriggerFiles(caller: PublisherBean, jobId: Int): Pair<Int, List<TriggerFileBean>?> {
        log.debug( "getTriggerFiles: caller=${caller.name} jobId=$jobId")
        if (jobId <= 0) {
            log.debug( "getTriggerFiles: BAD_PARMS")
            return Pair(-1, null)
        }
            val (rcJob, job) = DMJobManager.getById(jobId)
        if (rcJob != 0 || job == null) {
            log.debug( "getTriggerFiles: job lookup failed rc=$rcJob")
            return Pair(rcJob, null)
        }

            val (rc, tfs) = DMJobManager.getTriggerFiles(jobId)
        if (rc != 0 || tfs == null) {
            log.debug( "getTriggerFiles: trigger files lookup failed rc=$rc")
            return Pair(rc, null)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin || job.ownerId == caller.id) {
            log.debug( "getTriggerFiles: admin/owner bypass returning ${tfs.size} trigger files")
            return Pair(0, tfs)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, job)
        if (rrc != 0 || ro == null || !RBRole.hasRight(ro, Right.READ)) {
            log.debug( "getTriggerFiles: PERMISSION_DENIED")
            return Pair(-6, null)
        }

        log.debug( "getTriggerFiles: has READ right returning ${tfs.size} trigger files")
        return Pair(0, tfs)
    }

    /**
     * Only UPDATE on the job is checked. triggerFileId is passed on as given, and the code from
     * setTriggerFileState is returned.
     */
    fun setTriggerFileState(caller: PublisherBean, jobBean: JobBean, triggerFileId: Int, isTriggered: Boolean): Int {
        log.debug( "setTriggerFileState: caller=${caller.name} jobId=${jobBean.id} triggerFileId=$triggerFileId isTriggered=$isTriggered")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "setTriggerFileState: PERMISSION_DENIED")
            return -6
        }
            val rc = DMJobManager.setTriggerFileState(jobBean.id, triggerFileId, isTriggered)
        log.debug( "setTriggerFileState: returning rc=$rc")
        return rc
    }

    /**
     * Resets through a single DMJobManager call that takes only the job id, unlike the overload
     * below, which resets one id at a time.
     */
    fun resetTriggerFiles(caller: PublisherBean, jobBean: JobBean): Int {
        log.debug( "resetTriggerFiles: caller=${caller.name} jobId=${jobBean.id}")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "resetTriggerFiles: PERMISSION_DENIED")
            return -6
        }
            val rc = DMJobManager.resetTriggerFiles(jobBean.id)
        log.debug( "resetTriggerFiles: returning rc=$rc")
        return rc
    }

    /** Returns 0, or -25 when any row's state call returned non-zero. */
    fun resetTriggerFiles(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Int {
        // Each id is set to false, and the return codes are added together, so any non-zero code
        // makes the sum non-zero in the usual case. For example, with ids [1, 2], if the second
        // call returns -5, errors is -5 and rc is -25. An empty list gives 0.
        log.debug( "resetTriggerFiles: caller=${caller.name} jobId=${jobBean.id} ids=$ids")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "resetTriggerFiles: PERMISSION_DENIED")
            return -6
        }
            var errors = 0
        for (id in ids) {
            errors += DMJobManager.setTriggerFileState(jobBean.id, id, false)
        }
        val rc = if (errors == 0) 0 else -25
        log.debug( "resetTriggerFiles: returning rc=$rc errors=$errors")
        return rc
    }

    /**
     * Uses the same order as getSchedules: job lookup, ai trigger lookup, admin or owner bypass,
     * then READ through the consolidated role object.
     */
    fun getAiTriggers(caller: PublisherBean, jobId: Int): Pair<Int, List<AiTriggerBean>?> {
        log.debug( "getAiTriggers: caller=${caller.name} jobId=$jobId")
        if (jobId <= 0) {
            log.debug( "getAiTriggers: BAD_PARMS")
            return Pair(-1, null)
        }
            val (rcJob, job) = DMJobManager.getById(jobId)
        if (rcJob != 0 || job == null) {
            log.debug( "getAiTriggers: job lookup failed rc=$rcJob")
            return Pair(rcJob, null)
        }

            val (rc, ats) = DMJobManager.getAiTriggers(jobId)
        if (rc != 0 || ats == null) {
            log.debug( "getAiTriggers: ai triggers lookup failed rc=$rc")
            return Pair(rc, null)
        }
        if (caller.isRootAdmin || caller.isLibraryAdmin || job.ownerId == caller.id) {
            log.debug( "getAiTriggers: admin/owner bypass returning ${ats.size} ai triggers")
            return Pair(0, ats)
        }

            val (rrc, ro) = getConsolidatedJobRoleObject(caller, job)
        if (rrc != 0 || ro == null || !RBRole.hasRight(ro, Right.READ)) {
            log.debug( "getAiTriggers: PERMISSION_DENIED")
            return Pair(-6, null)
        }

        log.debug( "getAiTriggers: has READ right returning ${ats.size} ai triggers")
        return Pair(0, ats)
    }

    /**
     * Ids are only checked for being positive and existing. Each passing id is linked, and the ids
     * that failed are returned. For example, [7, -1] links 7 and returns (-25, [-1]).
     */
    fun addAiTriggers(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Pair<Int, List<Int>?> {
        log.debug( "addAiTriggers: caller=${caller.name} jobId=${jobBean.id} ids=$ids")

        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "addAiTriggers: PERMISSION_DENIED")
            return Pair(-6, null)
        }

            val problemIds = mutableListOf<Int>()
        for (id in ids) {
            if (id <= 0 || !DMAiTriggerManager.exists(id)) {
                log.debug( "addAiTriggers: invalid or missing aiTriggerId=$id")
                problemIds.add(id)
                continue
            }
            // no rights check on the ai trigger itself, only UPDATE on the job
                DMJobManager.addAiTrigger(jobBean.id, id)
        }
        val result = if (problemIds.isEmpty()) Pair(0, null) else Pair(-25, problemIds)
        log.debug( "addAiTriggers: returning rc=${result.first} problems=${problemIds.size}")
        return result
    }

    /**
     * Only UPDATE on the job is checked. Each id goes to removeAiTrigger, and the method returns 0
     * once the gate passes.
     */
    fun removeAiTriggers(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Int {
        log.debug( "removeAiTriggers: caller=${caller.name} jobId=${jobBean.id} ids=$ids")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "removeAiTriggers: PERMISSION_DENIED")
            return -6
        }
        for (id in ids) {
                DMJobManager.removeAiTrigger(jobBean.id, id)
        }
        log.debug( "removeAiTriggers: SUCCESS")
        return 0
    }

    /**
     * Resets through a single DMJobManager call that takes only the job id, as resetTriggerFiles
     * does for trigger files.
     */
    fun resetAiTriggers(caller: PublisherBean, jobBean: JobBean): Int {
        log.debug( "resetAiTriggers: caller=${caller.name} jobId=${jobBean.id}")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "resetAiTriggers: PERMISSION_DENIED")
            return -6
        }
            val rc = DMJobManager.resetAiTriggers(jobBean.id)
        log.debug( "resetAiTriggers: returning rc=$rc")
        return rc
    }

    /** Returns 0, or -25 when any row's state call returned non-zero. */
    fun resetAiTriggers(caller: PublisherBean, jobBean: JobBean, ids: List<Int>): Int {
        // Mirrors the id-based resetTriggerFiles: each ai trigger state is set to false, the
        // return codes are summed, and a non-zero sum gives -25.
        log.debug( "resetAiTriggers: caller=${caller.name} jobId=${jobBean.id} ids=$ids")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "resetAiTriggers: PERMISSION_DENIED")
            return -6
        }
            var errors = 0
        for (id in ids) {
            errors += DMJobManager.setAiTriggerState(jobBean.id, id, false)
        }
        val rc = if (errors == 0) 0 else -25
        log.debug( "resetAiTriggers: returning rc=$rc errors=$errors")
        return rc
    }

    /**
     * Only UPDATE on the job is checked. aiTriggerId is passed on unvalidated, and the code from
     * setAiTriggerState is returned.
     */
    fun setAiTriggerState(caller: PublisherBean, jobBean: JobBean, aiTriggerId: Int, isTriggered: Boolean): Int {
        log.debug( "setAiTriggerState: caller=${caller.name} jobId=${jobBean.id} aiTriggerId=$aiTriggerId isTriggered=$isTriggered")
        if (hasRight(caller, jobBean, Right.UPDATE) != 0) {
            log.debug( "setAiTriggerState: PERMISSION_DENIED")
            return -6
        }
            val rc = DMJobManager.setAiTriggerState(jobBean.id, aiTriggerId, isTriggered)
        log.debug( "setAiTriggerState: returning rc=$rc")
        return rc
    }

}
