/*
 * Stores and reads task rows in bis_task, and keeps the links between workflow-type tasks and the
 * jobs they name. Each write first checks the bean's fields, then checks that the referenced job,
 * publisher, resume task and credential exist, and only then runs prepared SQL through a Dal that
 * is closed in a finally block. Most methods return an int status: 0 for success, -1 for bad
 * arguments, -5 for a missing referenced row, -7 for a caught exception and -20 for a duplicate
 * task name within a job. Pair-returning methods put that status first and the payload second. For
 * workflow types, the task row is written before links are built from the job ids in the task's
 * json, because links use the id that performTaskInsert writes back into the bean.
 */
package com.evvabex.intouch.engine.database.jobmanagement

import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.access.DBPublisher
import com.evvabex.intouch.engine.database.connection.DBCredential
import com.evvabex.intouch.engine.database.task.TaskTypeManager
import com.evvabex.intouch.engine.fileio.DB_IO
import com.evvabex.intouch.engine.tasks.workflow.DBLinkBean
import com.evvabex.intouch.engine.tasks.workflow.beans.TaskWorkflowBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.fasterxml.jackson.databind.json.JsonMapper
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.sql.ResultSet
import java.util.Locale

/**
 * Stateless singleton. Its only fields are the logger and the shared mapper, so callers can use
 * every method from any point in the program without setup.
 */
object DBTask {
    private val log: Logger = LoggerFactory.getLogger(DBTask::class.java)
    /**
     * Used both to read a whole TaskBean from request JSON and to read the job-id list
     * (TaskWorkflowBean) stored in a task's own json field.
     */
    private val mapper: JsonMapper = permissiveMapper

    /**
     * Adds a link from a task to a job and returns nothing. A non-positive id, a missing task, a
     * missing job or a link that already exists makes it return quietly, with only a log line for
     * the first three.
     */
    fun addWorkflowLink(taskId: Int, jobId: Int) {
        if (taskId <= 0 || jobId <= 0) {
            log.error(
                "Add job workflow link called with task id or job id of zero"
            )
            return
        }

        if (!exists(taskId)) {
            log.error(
                "Job workflow cannot be added because task id: " + taskId + " does not exist"
            )
            return
        }

        if (!DBJob.exists(jobId)) {
            log.error(
                "Job workflow cannot be added because job id: " + jobId + " does not exist"
            )
            return
        }

        // Link key: type code 21 with the task id as primary parent, and type code 1 with the job
        // id as secondary parent. deleteWorkflowLink and existsWorkflowLink build the same key, so
        // all three look up the same link.
        val dbLinkBean = DBLinkBean(
            21, taskId, // PRIMARY PARENT
            1, jobId // SECONDARY PARENT
        )

        // Checking first makes the call idempotent: adding the same task/job pair twice leaves a
        // single link.
        if (dbLinkBean.exists()) return

        dbLinkBean.insert()
    }

    /**
     * Moves every task owned by publisher `from` to publisher `to` in one UPDATE. It returns 0
     * even when `from` owns no tasks, because the number of affected rows is not read.
     */
    fun changeOwnership(from: Int, to: Int): Int {
        if (from <= 0 || to <= 0) {
            return -1
        }
        if (!DBPublisher.exists(from) || !DBPublisher.exists(to)) {
            return -5
        }
        var dal: Dal? = null

        try {
            dal = Dal("UPDATE bis_task SET ownerid = ? WHERE ownerid = ?")

            dal.prepared.setInt(1, to)
            dal.prepared.setInt(2, from)
            dal.prepared.execute()
            return 0
        } catch (ex: Exception) {
            log.error("Exception changing task ownership - " + ex.message)
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Returns (status, count), and the count is 0 whenever the status is not 0. For example, a
     * publisher owning three tasks gives (0, 3), and an unknown publisher gives (-5, 0).
     */
    fun countOwnership(publisherId: Int): Pair<Int, Int> {

        if (publisherId <= 0) {
            return Pair(-1, 0)
        }

        if (!DBPublisher.exists(publisherId)) {
            return Pair(-5, 0)
        }

        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT count(*) from bis_task WHERE ownerid = ?")

            dal.prepared.setInt(1, publisherId)
            rs = dal.prepared.executeQuery()
            val count: Int
            // count(*) without GROUP BY yields one row, so the else branch only covers an empty
            // result set.
            if (rs.next()) {
                count = rs.getInt(1)
            } else {
                count = 0
            }

            return Pair(0, count)
        } catch (ex: Exception) {
            log.error("Exception counting task ownerships - " + ex.message)
            return Pair(-7, 0)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Mirror of addWorkflowLink. It uses the same validation and the same link key, and does
     * nothing when the link is already absent.
     */
    fun deleteWorkflowLink(taskId: Int, jobId: Int) {
        if (taskId <= 0 || jobId <= 0) {
            log.error(
                "Delete job workflow link called with task id or job id of zero"
            )
            return
        }

        if (!exists(taskId)) {
            log.error(
                "Job workflow cannot be deleted because task id: " + taskId + " does not exist"
            )
            return
        }

        if (!DBJob.exists(jobId)) {
            log.error(
                "Job workflow cannot be deleted because job id: " + jobId + " does not exist"
            )
            return
        }

        val dbLinkBean = DBLinkBean(
            21, taskId, // PRIMARY PARENT
            1, jobId // SECONDARY PARENT
        )

        if (!dbLinkBean.exists()) return

        dbLinkBean.delete()
    }

    /**
     * The Boolean is null whenever the status is not 0, so callers must check first before
     * unwrapping second, as update does.
     */
    fun existsWorkflowLink(taskId: Int, jobId: Int): Pair<Int, Boolean?> {
        if (taskId <= 0 || jobId <= 0) {
            return Pair(-1, null)
        }

        if (!exists(taskId) || !DBJob.exists(jobId)) {
            return Pair(-5, null)
        }

        val dbLinkBean = DBLinkBean(
            21, taskId, // PRIMARY PARENT
            1, jobId // SECONDARY PARENT
        )
        val result = dbLinkBean.exists()
        return Pair(0, result)
    }

    /**
     * Builds a link bean with only the primary parent type and task id set, then hands it to
     * delete. performDeleteTask calls this for workflow tasks before removing the row.
     */
    fun deleteWorkflowLinks(taskId: Int) {
        if (taskId <= 0) {
            log.error(
                "Delete job workflow link called with task id or job id of zero"
            )
            return
        }

        if (!exists(taskId)) {
            log.error(
                "Job workflow cannot be deleted because task id: " + taskId + " does not exist"
            )
            return
        }

        val dbLinkBean = DBLinkBean()
        dbLinkBean.parentTypeCode = 21
        dbLinkBean.parentId = taskId
        dbLinkBean.delete()
    }

    /**
     * Never returns null: a bad or unknown task id gives an empty array after a log line.
     */
    fun getWorkflowJobIds(taskId: Int): IntArray {
        val ids = ArrayList<Int>()

        if (taskId <= 0) {
            log.error("Get job workflow job ids called with task id of zero")
            return ids.toIntArray()
        }
        if (!exists(taskId)) {
            log.error(
                "Get job workflow job ids called with task id "
                        + taskId + " - which does not exist"
            )
            return ids.toIntArray()
        }

        val dbLinkBean = DBLinkBean()
        for (id in dbLinkBean.getWorkflowTaskJobIds(taskId)) {
            // Elements returned by getWorkflowTaskJobIds are cast to Int. A non-Int element would
            // throw ClassCastException, which this method does not catch.
            ids.add(id as Int)
        }
        return ids.toIntArray()
    }

    /**
     * Resolves each linked job id to its name through DBJob.getFqn. Ids whose lookup status is not
     * 0 are skipped, so this list can be shorter than getWorkflowJobIds for the same task.
     */
    fun getWorkflowJobFqns(taskId: Int): List<String> {
        val fqns = ArrayList<String>()

        if (taskId <= 0) {
            log.error("Get job workflow job names called with task id of zero")
            return fqns
        }

        if (!exists(taskId)) {
            log.error(
                "Get job workflow job names called with task id "
                        + taskId + " - which does not exist"
            )
            return fqns
        }

        val dbLinkBean = DBLinkBean()
        for (id in dbLinkBean.getWorkflowTaskJobIds(taskId)) {
            val tuple = DBJob.getFqn(id as Int)
            if (tuple.first != 0) {
                continue
            }
            // Unwrapping relies on getFqn returning a non-null name whenever its status is 0.
            fqns.add(tuple.second!!)
        }
        return fqns
    }

    /**
     * getById runs here without its existence check, so an unknown positive id gets past this
     * point. performDeleteTask then reports -5 for it, and a non-positive id gets -1 from getById.
     */
    fun delete(id: Int): Int {
        try {
            val tuple = getById(id)
            if (tuple.first != 0) {
                return tuple.first
            }
            return performDeleteTask(id)
        } catch (ex: Exception) {
            log.error("Exception in deleteTask - " + ex.message)
            return -7
        }
    }

    /**
     * Deletes a task only if it belongs to the given job. For example, with task 7 in job 3,
     * remove(4, 7) returns -5 and deletes nothing, while remove(3, 7) returns the delete status.
     */
    fun remove(jobId: Int, taskId: Int): Int {
        if (jobId <= 0 || taskId <= 0) {
            return -1
        }

        if (!DBJob.exists(jobId) || !exists(taskId)) {
            return -5
        }

        if (!existsInJob(taskId, jobId)) {
            return -5
        }

        try {
            val tuple = delete(taskId)
            return tuple
        } catch (ex: Exception) {
            log.error(
                "Exception removing task id: " + taskId + " from job id: " + jobId + "  - " + ex.message
            )
            return -7
        }
    }

    /**
     * A workflow task also gets links to the jobs listed in its JSON. Ids of
     * jobs that do not exist are skipped silently.
     */
    fun insert(taskBean: TaskBean): Int {
        // The row is inserted first so that taskBean.id holds the generated key before links are
        // added. A failed insert, or any non-workflow type, returns the insert status unchanged.
        try {
            val tuple = performTaskInsert(taskBean)
            if (!isWorkflowTask(taskBean.typeName) || tuple != 0) {
                return tuple
            }
            // A parse failure here returns -7 even though the task row is already stored, and no
            // links are added.
            val taskWorkflowBean = mapper.readValue(taskBean.json, TaskWorkflowBean::class.java)

            // An empty job list only produces a warning, and the method still returns 0 with the
            // task stored.
            if (taskWorkflowBean.ids.size == 0) {
                val jobFqn = DBJob.getFqn(taskBean.jobId)
                log.warn(
                    (("Job id: " + taskBean.jobId) + " name: " + jobFqn)
                            + "} workflow task name: " + taskBean.name + " does not have any jobs linked to it!"
                )
            } else {
                // Ids of jobs that do not exist are skipped. A repeated id still yields one link
                // because addWorkflowLink checks for an existing link first.
                for (wfTaskLinkId in taskWorkflowBean.ids) {
                    if (!DBJob.exists(wfTaskLinkId)) {
                        continue
                    }
                    addWorkflowLink(taskBean.id, wfTaskLinkId)
                }
                if (taskWorkflowBean.ids.size == 0) {
                    val jobFqn = DBJob.getFqn(taskBean.jobId)
                    log.warn(
                        (("Job id: " + taskBean.jobId) + " name: " + jobFqn)
                                + "} workflow task name: " + taskBean.name + " does not have any jobs linked to it"
                    )
                }
            }
            return 0
        } catch (ex: Exception) {
            log.error("Exception in insertTask - " + ex.message)
            return -7
        }
    }

    /**
     * Reads a full TaskBean from JSON and then overwrites its ownerId with the argument, whatever
     * the JSON held. A non-positive owner or blank JSON returns -1 before any parsing.
     */
    fun insert(ownerId: Int, json: String): Int {
        if (ownerId <= 0 || json.isBlank()) {
            return -1
        }
        try {
            val taskBean = mapper.readValue(json, TaskBean::class.java)
            taskBean.ownerId = ownerId
            if (!isWorkflowTask(taskBean.typeName)) {
                val tuple = performTaskInsert(taskBean)
                return tuple
            } else {
                // The workflow branch follows the same insert-then-link steps as insert(taskBean):
                // stop on a non-zero insert status, warn on an empty id list, and link only jobs
                // that exist.
                val tuple = performTaskInsert(taskBean)
                if (tuple != 0) {
                    return tuple
                }
                val taskWorkflowBean = mapper.readValue(taskBean.json, TaskWorkflowBean::class.java)

                if (taskWorkflowBean.ids.size == 0) {
                    val jobFqn = DBJob.getFqn(taskBean.jobId)
                    log.warn(
                        (("Job id: " + taskBean.jobId) + " name: " + jobFqn)
                                + "} workflow task name: " + taskBean.name + " does not have any jobs linked to it!"
                    )
                } else {
                    for (wfTaskLinkId in taskWorkflowBean.ids) {
                        if (!DBJob.exists(wfTaskLinkId)) {
                            continue
                        }
                        addWorkflowLink(taskBean.id, wfTaskLinkId)
                    }
                    if (taskWorkflowBean.ids.size == 0) {
                        val jobFqn = DBJob.getFqn(taskBean.jobId)
                        log.warn(
                            (("Job id: " + taskBean.jobId) + " name: " + jobFqn)
                                    + "} workflow task name: " + taskBean.name + " does not have any jobs linked to it"
                        )
                    }
                }
                return 0
            }
        } catch (ex: Exception) {
            log.error("Exception in insertTask - " + ex.message)
            return -7
        }
    }

    /**
     * The query only supplies the task ids, in seq order. Each task is then loaded again through
     * getById, so the list follows seq and tasks whose reload fails are left out.
     */
    fun getTasks(jobId: Int): Pair<Int, List<TaskBean>?> {
        if (jobId <= 0) {
            return Pair(-1, null)
        }
        if (!DBJob.exists(jobId)) {
            return Pair(-5, null)
        }

        var dal: Dal? = null
        var rs: ResultSet? = null

        try {
            val beans = ArrayList<TaskBean>()

            // The INNER JOIN to bis_sysuser leaves out tasks whose ownerid has no matching user
            // row.
            val query = ("SELECT T.*, U.name uname, RT.name resumetaskname FROM bis_task T  INNER JOIN bis_sysuser U ON T.ownerid = U.idx "
                    + " LEFT JOIN bis_task RT ON T.resumetask = RT.idx "
                    + " WHERE T.jobid = ? ORDER BY T.seq")

            dal = Dal(query)
            dal.prepared.setInt(1, jobId)
            rs = dal.prepared.executeQuery()

            while (rs.next()) {
                val tId = rs.getInt("idx")
                val tuple = getById(tId)
                if (tuple.first != 0) {
                    continue
                }
                // getById gives a non-null bean whenever its status is 0, so the unwrap holds
                // here.
                beans.add(tuple.second!!)
            }
            return Pair(0, beans)
        } catch (ex: Exception) {
            log.error(
                "Failed to fetch tasks for job idx: " + jobId + " - " + ex.message
            )
            return Pair(-7, null)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Updates the row, then reconciles links only for the ids listed in the json. Each existing
     * job gets a link if it lacks one, and the link is removed for each listed id whose job no
     * longer exists. Links to jobs that are no longer listed are not touched here.
     */
    fun update(taskBean: TaskBean): Int {
        try {
            val rc = performTaskUpdate(taskBean)
            if (!isWorkflowTask(taskBean.typeName) || rc != 0) {
                return rc
            }
            val taskWorkflowBean = mapper.readValue(taskBean.json, TaskWorkflowBean::class.java)

            if (taskWorkflowBean.ids.size == 0) {
                val jobFqn = DBJob.getFqn(taskBean.jobId)
                log.warn(
                    (("Job id: " + taskBean.jobId) + " name: " + jobFqn)
                            + "} workflow task name: " + taskBean.name + " does not have any jobs linked to it!"
                )
            } else {
                for (wfTaskLinkId in taskWorkflowBean.ids) {
                    if (!DBJob.exists(wfTaskLinkId)) {
                        deleteWorkflowLink(taskBean.id, wfTaskLinkId)
                        log.warn(
                            (("Job id: " + taskBean.jobId) + " workflow task name: "
                                    + taskBean.name)
                                    + " specifies job id: " + wfTaskLinkId + " which does not exist - removed from workflow"
                        )
                        continue
                    }
                    // The status is checked before second is unwrapped, because second is null
                    // whenever the status is not 0.
                    val existsWfTaskLink = existsWorkflowLink(taskBean.id, wfTaskLinkId)
                    if (existsWfTaskLink.first != 0) {
                        continue
                    }
                    // A link that is already present is skipped with a warning, so re-saving an
                    // unchanged workflow adds no duplicate links.
                    if (existsWfTaskLink.second!!) {
                        log.warn(
                            (("Job id: " + taskBean.jobId) + " workflow task name: "
                                    + taskBean.name)
                                    + " specifies job id: " + wfTaskLinkId + " which already not exists in the workflow"
                        )
                        continue
                    }
                    addWorkflowLink(taskBean.id, wfTaskLinkId)
                }
                if (taskWorkflowBean.ids.size == 0) {
                    val jobFqn = DBJob.getFqn(taskBean.jobId)
                    log.warn(
                        (("Job id: " + taskBean.jobId) + " name: " + jobFqn)
                                + "} workflow task name: " + taskBean.name + " does not have any jobs linked to it"
                    )
                }
            }
            return 0
        } catch (ex: Exception) {
            log.error("Exception in updateTask - " + ex.message)
            return -7
        }
    }

    /**
     * The JSON must carry the task id, because the update is keyed on it. ownerId from the JSON
     * has no effect, since performTaskUpdate does not set ownerid.
     */
    fun update(json: String): Int {
        if (json.isBlank()) {
            return -1
        }
        try {
            val taskBean = mapper.readValue(json, TaskBean::class.java)
            return update(taskBean)
        } catch (ex: Exception) {
            log.error("Exception in updateTask - " + ex.message)
            return -7
        }
    }

    /**
     * Checks run in this order: field checks return -1, then checks on referenced rows return -5,
     * and only then is the row written. Unlike insert there is no duplicate-name check. A
     * resumeTaskId of 0 or less skips its existence check, and a blank credentialName skips the
     * credential check.
     */
    fun performTaskUpdate(taskBean: TaskBean): Int {
        if (taskBean.id <= 0 || taskBean.jobId <= 0 || taskBean.sequence <= 0 || taskBean.typeName.isNullOrBlank()) {
            return -1
        }

        if (taskBean.name.isNullOrBlank() || !isTaskTypeValid(taskBean.typeName)) {
            return -1
        }

        if (!exists(taskBean.id) || !DBJob.exists(taskBean.jobId)) {
            return -5
        }
        if (taskBean.resumeTaskId > 0 && !exists(taskBean.resumeTaskId)) {
            return -5
        }

        if (!taskBean.credentialName.isNullOrBlank()) {
            if (!DBCredential.exists(taskBean.credentialName)) {
                return -5
            }
        }

        var dal: Dal? = null
        try {
            // Parameters are bound by position in the order of this SET list, with the row's idx
            // last as parameter 12.
            dal = Dal(
                "UPDATE bis_task SET name = ? " + ",jobid = ? " + ", seq = ?" + ", typename = ?" + ", runcnt = ?"
                        + ", maxtime = ?" + ", resumetask = ?" + ", dstcred = ?" + ", runtimeenvname = ?" + ", json = ?" + ", runif = ? WHERE idx = ?"
            )

            dal.prepared.setString(1, taskBean.name)
            dal.prepared.setInt(2, taskBean.jobId)
            dal.prepared.setInt(3, taskBean.sequence)
            // The type name is lowercased with Locale.ROOT, so the stored value does not depend on
            // the JVM's default locale (for example, Turkish dotted and dotless i). getById
            // lowercases the same way on read.
            dal.prepared.setString(
                4,
                taskBean.typeName.lowercase(
                    Locale.ROOT
                )
            )
            dal.prepared.setInt(5, taskBean.runCount)
            dal.prepared.setInt(6, taskBean.maxTime)
            dal.prepared.setInt(7, taskBean.resumeTaskId)
            dal.prepared.setString(8, taskBean.credentialName)
            dal.prepared.setString(9, taskBean.runtimeEnvName)
            dal.prepared.setString(10, taskBean.json)
            dal.prepared.setString(11, taskBean.runif)

            dal.prepared.setInt(12, taskBean.id)
            // The updated-row count is not checked. The task's existence was confirmed above, so 0
            // is returned after any update that does not throw.
            dal.prepared.executeUpdate()

            return 0
        } catch (ex: Exception) {
            log.error("Exception updating task record - " + ex.message)
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Task names must be unique within a job, not across jobs: a second "backup" in job 3 returns
     * -20, while "backup" in job 4 is allowed. On success, the generated key is written into
     * taskBean.id, which the insert methods then use to build workflow links.
     */
    fun performTaskInsert(taskBean: TaskBean): Int {
        if (taskBean.jobId <= 0 || taskBean.sequence <= 0 || taskBean.typeName.isNullOrBlank()) {
            return -1
        }

        if (taskBean.name.isNullOrBlank() || !isTaskTypeValid(taskBean.typeName)) {
            return -1
        }

        if (!DBJob.exists(taskBean.jobId)) {
            return -5
        }
        if (existsInJob(taskBean.name, taskBean.jobId)) {
            return -20
        }
        if (taskBean.resumeTaskId > 0 && !exists(taskBean.resumeTaskId)) {
            return -5
        }

        if (!taskBean.credentialName.isNullOrBlank()) {
            if (!DBCredential.exists(taskBean.credentialName)) {
                return -5
            }
        }

        var dal: Dal? = null
        try {
            dal = Dal(
                "INSERT INTO bis_task (name, jobid, seq, typename, runcnt, maxtime, ownerid, resumetask, dstcred, runtimeenvname, json, runif) "
                        + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?)", true
            )

            dal.prepared.setString(1, taskBean.name)
            dal.prepared.setInt(2, taskBean.jobId)
            dal.prepared.setInt(3, taskBean.sequence)
            dal.prepared.setString(
                4,
                taskBean.typeName.lowercase(
                    Locale.ROOT
                )
            )
            dal.prepared.setInt(5, taskBean.runCount)
            dal.prepared.setInt(6, taskBean.maxTime)
            // ownerId is written only on insert. performTaskUpdate leaves the owner unchanged, and
            // changeOwnership is the only method here that reassigns owners afterwards.
            dal.prepared.setInt(7, taskBean.ownerId)
            dal.prepared.setInt(8, taskBean.resumeTaskId)
            dal.prepared.setString(9, taskBean.credentialName)
            dal.prepared.setString(10, taskBean.runtimeEnvName)
            dal.prepared.setString(11, taskBean.json)
            dal.prepared.setString(12, taskBean.runif)

            dal.prepared.executeUpdate()
            // The generated key is narrowed with toInt, so a key above Int.MAX_VALUE would wrap to
            // a wrong id.
            taskBean.id = dal.lastInsertId.toInt()
            return 0
        } catch (ex: Exception) {
            log.error("Exception insert task record - " + ex.message)
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Writes no bis_task row itself. It runs the insert-style field checks for a workflow type,
     * then adds links from the json to taskBean.id. If that id is still 0, each addWorkflowLink
     * call only logs and returns.
     */
    fun performWFTaskInsert(taskBean: TaskBean): Int {
        if (taskBean.jobId <= 0 || taskBean.sequence <= 0 || taskBean.typeName.isNullOrBlank()) {
            return -1
        }

        if (taskBean.name.isNullOrBlank() || !isWorkflowTask(taskBean.typeName)) {
            return -1
        }

        if (!DBJob.exists(taskBean.jobId)) {
            return -5
        }
        if (existsInJob(taskBean.name, taskBean.jobId)) {
            return -20
        }
        if (taskBean.resumeTaskId > 0 && !exists(taskBean.resumeTaskId)) {
            return -5
        }

        try {
            val taskWorkflowBean = mapper.readValue(taskBean.json, TaskWorkflowBean::class.java)

            if (taskWorkflowBean.ids.size == 0) {
                val jobFqn = DBJob.getFqn(taskBean.jobId)
                log.warn(
                    (("Job id: " + taskBean.jobId) + " name: " + jobFqn)
                            + "} workflow task name: " + taskBean.name + " does not have any jobs linked to it!"
                )
            } else {
                for (wfTaskLinkId in taskWorkflowBean.ids) {
                    if (!DBJob.exists(wfTaskLinkId)) {
                        deleteWorkflowLink(taskBean.id, wfTaskLinkId)
                        log.warn(
                            (("Job id: " + taskBean.jobId) + " workflow task name: "
                                    + taskBean.name)
                                    + " specifies job id: " + wfTaskLinkId + " which does not exist - removed from workflow"
                        )
                        continue
                    }
                    addWorkflowLink(taskBean.id, wfTaskLinkId)
                }
                if (taskWorkflowBean.ids.size == 0) {
                    val jobFqn = DBJob.getFqn(taskBean.jobId)
                    log.warn(
                        (("Job id: " + taskBean.jobId) + " name: " + jobFqn)
                                + "} workflow task name: " + taskBean.name + " does not have any jobs linked to it"
                    )
                }
            }
            return 0
        } catch (ex: Exception) {
            log.error("Exception in performWFTaskInsert - " + ex.message)
            return -7
        }
    }

    /**
     * For workflow types, links are removed before the row so that no link still names the deleted
     * task id.
     */
    fun performDeleteTask(id: Int): Int {
        if (id <= 0) {
            return -1
        }
        if (!exists(id)) {
            return -5
        }

        try {
            val tuple = getById(id)
            if (tuple.first != 0) {
                return tuple.first
            }

            val taskBean = tuple.second
            if (!isWorkflowTask(taskBean!!.typeName)) {
                // performDeleteTaskRecord logs and swallows its own errors, so the row is checked
                // again afterwards to detect a failed delete.
                performDeleteTaskRecord(id)
            } else {
                deleteWorkflowLinks(id)
                performDeleteTaskRecord(id)
            }
            if (exists(id)) {
                return -7
            }
            return 0
        } catch (ex: Exception) {
            log.error("Exception in performDeleteTask - " + ex.message)
            return -7
        }
    }

    /**
     * Returns nothing and logs instead of throwing, so callers learn the outcome only by checking
     * exists afterwards.
     */
    fun performDeleteTaskRecord(id: Int) {
        var dal: Dal? = null
        try {
            dal = Dal("DELETE FROM bis_task WHERE idx = ? ")
            dal.prepared.setInt(1, id)
            dal.prepared.execute()
        } catch (ex: Exception) {
            log.error("Exception in performDeleteTaskRecord - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * A resumeTaskId of 0 or less is stored without a lookup. For example, updateResumeTask(5, 0)
     * sets task 5's resumetask to 0.
     */
    fun updateResumeTask(taskIdToUpdate: Int, resumeTaskId: Int): Int {
        if (taskIdToUpdate <= 0) {
            return -1
        }

        if (!exists(taskIdToUpdate)) {
            return -5
        }

        if (resumeTaskId > 0 && !exists(resumeTaskId)) {
            return -5
        }

        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_task SET resumetask = ? WHERE idx = ?")
            dal.prepared.setInt(1, resumeTaskId)
            dal.prepared.setInt(2, taskIdToUpdate)
            dal.prepared.executeUpdate()
            return 0
        } catch (ex: Exception) {
            log.error("Exception in updateResumeTask - " + ex.message)
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * When no row matches, the result is (0, empty TaskBean) with id 0, unless checkExistence is
     * true. In that case an unknown id gives (-5, null). The INNER JOIN to bis_sysuser also makes
     * a task without a matching owner user come back as the empty bean.
     */
    fun getById(id: Int, checkExistence: Boolean = false): Pair<Int, TaskBean?> {
        if (id <= 0) {
            return Pair(-1, null)
        }
        if (checkExistence && !exists(id)) {
            return Pair(-5, null)
        }

        var dal: Dal? = null
        var rs: ResultSet? = null

        val taskBean = TaskBean()
        try {
            dal = Dal("SELECT T.*, U.name uname, RT.name resumetaskname FROM bis_task T  INNER JOIN bis_sysuser U ON T.ownerid = U.idx "
                        + " LEFT JOIN bis_task RT ON T.resumetask=RT.idx WHERE T.idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()

            if (rs.next()) {
                taskBean.id = rs.getInt("idx")
                taskBean.jobId = rs.getInt("jobid")
                taskBean.name = rs.getString("name")
                taskBean.credentialName = rs.getString("dstcred")
                // Read back lowercased, matching how performTaskInsert and performTaskUpdate store
                // it, so isWorkflowTask and TaskTypeManager see the same form either way.
                taskBean.typeName = DB_IO.replaceNull(rs.getString("typename")).lowercase(
                    Locale.ROOT
                )
                taskBean.runCount = rs.getInt("runcnt")
                taskBean.resumeTaskId = rs.getInt("resumetask")
                taskBean.resumeTaskName = (DB_IO.replaceNull(rs.getString("resumetaskname")))
                taskBean.sequence = rs.getInt("seq")
                taskBean.ownerId = rs.getInt("ownerid")
                taskBean.maxTime = rs.getInt("maxtime")
                taskBean.json = rs.getString("json")
                taskBean.runif = DB_IO.replaceNull(rs.getString("runif"))
                taskBean.runtimeEnvName = DB_IO.replaceNull(rs.getString("runtimeenvname"))
                taskBean.ownerName = (rs.getString("uname"))
            }
            return Pair(0, taskBean)
        } catch (ex: Exception) {
            log.error(
                "Exception fetching task properties - " + ex.message
            )
            return Pair(-7, null)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Both parameters are non-null Strings, so this check only rejects blank names. The method
     * returns 0 even when no task used the old credential name.
     */
    fun renameTasksCredentialName(from: String, to: String): Int {
        if (from.isNullOrBlank() || to.isNullOrBlank()) {
            return -1
        } else {
            var dal: Dal? = null
            try {
                dal = Dal("UPDATE bis_task SET dstcred = ? where dstcred = ?")
                dal.prepared.setString(1, to)
                dal.prepared.setString(2, from)
                dal.prepared.executeUpdate()
                return 0
            } catch (ex: Exception) {
                log.error(
                    "Exception renaming connection name for tasks - " + ex.message
                )
                return -7
            } finally {
                Dal.closeQuietly(dal)
            }
        }
    }

    /**
     * Returns false on a query exception as well as on a missing row, so callers report a database
     * error as -5.
     */
    fun exists(id: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null

        var rval = false
        try {
            dal = Dal("SELECT idx from bis_task WHERE idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()

            if (rs.next()) rval = true
        } catch (ex: Exception) {
            log.error("Exception checking task existence - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return rval
    }

    /**
     * Matches the name in any job. existsInJob(name, jobId) is the per-job check that insert uses
     * for -20.
     */
    fun exists(name: String): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null
        var rval = false

        try {
            dal = Dal("SELECT idx from bis_task WHERE name = ?")
            dal.prepared.setString(1, name)
            rs = dal.prepared.executeQuery()

            if (rs.next()) rval = true
        } catch (ex: Exception) {
            log.error("Exception checking task existence - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return rval
    }

    /**
     * Used by performTaskInsert and performWFTaskInsert to refuse a second task with the same name
     * in one job.
     */
    fun existsInJob(name: String, jobId: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null
        var rval = false

        try {
            dal = Dal("SELECT idx from bis_task WHERE name = ? AND jobid = ?")
            dal.prepared.setString(1, name)
            dal.prepared.setInt(2, jobId)
            rs = dal.prepared.executeQuery()

            if (rs.next()) rval = true
        } catch (ex: Exception) {
            log.error(
                "Exception checking task existence in job - " + ex.message
            )
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return rval
    }

    /**
     * Confirms that a task belongs to a specific job, which remove requires before it deletes
     * anything.
     */
    fun existsInJob(taskId: Int, jobId: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null
        var rval = false

        try {
            dal = Dal("SELECT idx from bis_task WHERE idx = ? AND jobid = ?")
            dal.prepared.setInt(1, taskId)
            dal.prepared.setInt(2, jobId)
            rs = dal.prepared.executeQuery()

            if (rs.next()) rval = true
        } catch (ex: Exception) {
            log.error(
                "Exception checking task existence in job - " + ex.message
            )
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return rval
    }

    /**
     * Checks validity of task type.
     *
     * @param typeName type name
     * @return true if type is valid
     */
    private fun isTaskTypeValid(typeName: String): Boolean {
        return TaskTypeManager.isTaskTypeValid(typeName)
    }

    /**
     * Chooses between the plain path and the link-maintaining path in insert, update and
     * performDeleteTask, so a type that TaskTypeManager reports as workflow always has its json
     * read as a job-id list.
     */
    fun isWorkflowTask(typeName: String): Boolean {
        return TaskTypeManager.isWorkflowTask(typeName)
    }

}
