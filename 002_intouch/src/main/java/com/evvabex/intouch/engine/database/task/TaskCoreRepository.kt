/*
 * Reads and writes rows of the bis_task table through Dal prepared statements, maps each row to a
 * TaskBean, and reports outcomes as integer codes rather than exceptions. The codes are 0 for
 * success, -1 for invalid arguments, -5 when a referenced task, job or credential does not exist,
 * -7 when an exception was caught, and -20 when the name is already used in the job. Public insert
 * and update skip workflow task types, and otherwise hand off to private perform methods that
 * check the bean against jobs, credentials and other tasks before running SQL. Listing and
 * deletion go through getById, so a task whose owner has no bis_sysuser row is treated as not
 * found. Every method that opens a Dal closes it, and any ResultSet, in its finally block.
 */
package com.evvabex.intouch.engine.database.task

import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.utility.DBUtility
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.utility.JobConverterUtils
import com.fasterxml.jackson.databind.json.JsonMapper
import java.sql.ResultSet
import java.util.Locale
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TaskCoreRepository {
    private val log: Logger = LoggerFactory.getLogger(TaskCoreRepository::class.java)

    /**
     * Shared JSON mapper that the string overloads of insert and update use to turn request JSON
     * into a TaskBean.
     */
    private val mapper: JsonMapper = permissiveMapper

    //region Public

    fun getById(id: Int, checkExistence: Boolean = false): Pair<Int, TaskBean?> {
        // Ids of zero or below are rejected before any query runs, so delete(0) also ends here
        // with -1.
        if (id <= 0) {
            return -1 to null
        }
        // The existence check is optional because the join query below already yields -5 for a
        // missing id; callers that have just verified the id pass false to avoid a second query.
        if (checkExistence && !exists(id)) {
            return -5 to null
        }

        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            // The INNER JOIN on bis_sysuser drops tasks whose owner row is missing, so such a task
            // returns -5 here even though exists(id) would be true. The LEFT JOIN keeps tasks with
            // no resume task, and leaves resumetaskname null in that case.
            dal = Dal(
                "SELECT T.*, U.name uname, RT.name resumetaskname FROM bis_task T " +
                        " INNER JOIN bis_sysuser U ON T.ownerid = U.idx " +
                        " LEFT JOIN bis_task RT ON T.resumetask=RT.idx WHERE T.idx = ?"
            )
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()

            val task = if (rs.next()) {
                TaskBean().apply {
                    this.id = rs.getInt("idx")
                    jobId = rs.getInt("jobid")
                    name = rs.getString("name")
                    credentialName = rs.getString("dstcred")
                    runtimeEnvName = DBUtility.replaceNull(rs.getString("runtimeenvname"))
                    // The type name is lowercased with Locale.ROOT so the result does not depend
                    // on the JVM default locale, and it is lowercased before credentialBased is
                    // derived from it.
                    typeName = DBUtility.replaceNull(rs.getString("typename")).lowercase(Locale.ROOT)
                    credentialBased = JobConverterUtils.isTaskCredentialBased(typeName)

                    runCount = rs.getInt("runcnt")
                    resumeTaskId = rs.getInt("resumetask")
                    resumeTaskName = DBUtility.replaceNull(rs.getString("resumetaskname"))
                    sequence = rs.getInt("seq")
                    ownerId = rs.getInt("ownerid")
                    maxTime = rs.getInt("maxtime")
                    json = rs.getString("json")
                    ownerName = rs.getString("uname")
                    // Any exception reading runif is swallowed and yields an empty string, so a
                    // problem with that one column does not fail the whole fetch.
                    runif = try { DBUtility.replaceNull(rs.getString("runif")) } catch (e: Exception) { "" }
                }
            } else {
                null
            }

            // No row means either no such id or no joined owner, and both report -5.
            if (task != null) 0 to task else -5 to null
        } catch (ex: Exception) {
            log.error("Exception fetching task by id $id - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    fun getTasks(jobId: Int): Pair<Int, List<TaskBean>?> {
        if (jobId <= 0) return -1 to null
        // An unknown job gives -5 rather than an empty list, so callers can tell a missing job
        // from a job that has no tasks.
        if (!DMJobManager.exists(jobId)) return -5 to null

        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            val tasks = arrayListOf<TaskBean>()
            dal = Dal(
                "SELECT T.*, U.name uname, RT.name resumetaskname FROM bis_task T " +
                        " INNER JOIN bis_sysuser U ON T.ownerid = U.idx " +
                        " LEFT JOIN bis_task RT ON T.resumetask = RT.idx "+
                        " WHERE T.jobid = ? ORDER BY T.seq"
            )
            dal.prepared.setInt(1, jobId)
            rs = dal.prepared.executeQuery()

            while (rs.next()) {
                // Each row is fetched again in full through getById, which opens its own Dal while
                // this ResultSet is still open. Rows for which getById returns a nonzero code are
                // skipped silently, so the list can be shorter than the row count.
                val taskInfo = getById(rs.getInt("idx"))
                if (taskInfo.first == 0)
                    tasks.add(taskInfo.second!!)
            }

            // The list keeps the ORDER BY seq order; a job with no tasks returns 0 with an empty
            // list.
            0 to tasks
        } catch (ex: Exception) {
            log.error("Failed to fetch tasks for job $jobId - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    fun insert(taskBean: TaskBean): Int {
        return try {
            // Workflow task types are reported as success (0) without writing any row; every other
            // type goes to performTaskInsert, which sets the new id on the bean.
            if (!TaskTypeManager.isWorkflowTask(taskBean.typeName)) performTaskInsert(taskBean)
            else 0
        } catch (ex: Exception) {
            log.error("Exception inserting task '${taskBean.name}' - ${ex.message}")
            -7
        }
    }

    fun insert(ownerId: Int, json: String): Int {
        // ownerId is only validated to be positive here; the owner that gets stored comes from the
        // ownerId field in the deserialized JSON.
        if (ownerId <= 0 || json.isBlank()) return -1

        return try {
            // A JSON parse failure is caught below and becomes -7, so a malformed body is not
            // reported as -1.
            val taskBean: TaskBean = mapper.readValue(json, TaskBean::class.java)
            insert(taskBean)
        } catch (ex: Exception) {
            log.error("Exception inserting task from JSON - ${ex.message}")
            -7
        }
    }

    fun update(taskBean: TaskBean): Int {
        return try {
            // Mirrors insert: workflow types return 0 without an update, and all other types go to
            // performTaskUpdate.
            if (!TaskTypeManager.isWorkflowTask(taskBean.typeName)) performTaskUpdate(taskBean)
            else 0
        } catch (ex: Exception) {
            log.error("Exception updating task '${taskBean.name}' - ${ex.message}")
            -7
        }
    }

    fun update(json: String): Int {
        if (json.isBlank()) return -1

        return try {
            val taskBean: TaskBean = mapper.readValue(json, TaskBean::class.java)
            update(taskBean)
        } catch (ex: Exception) {
            log.error("Exception updating task from JSON - ${ex.message}")
            -7
        }
    }

    fun delete(id: Int): Int {
        return try {
            // getById is called without the existence flag, so id <= 0 gives -1 and a missing task
            // gives -5, and that code is returned as is.
            val taskInfo = getById(id)
            if (taskInfo.first == 0) {
                performDeleteTask(id)
            } else taskInfo.first
        } catch (ex: Exception) {
            log.error("Exception deleting task id $id - ${ex.message}")
            -7
        }
    }

    fun remove(jobId: Int, taskId: Int): Int {
        if (jobId <= 0 || taskId <= 0) return -1

        // The job and task are checked separately, then together. For example, task 7 that exists
        // but belongs to job 3 fails existsInJob(7, 4) and returns -5 without deleting anything.
        if (!DMJobManager.exists(jobId) || !exists(taskId))
            return -5

        if (!existsInJob(taskId, jobId)) return -5

        return try {
            delete(taskId)
        } catch (ex: Exception) {
            log.error("Exception removing task $taskId from job $jobId - ${ex.message}")
            -7
        }
    }

    fun updateResumeTask(taskIdToUpdate: Int, resumeTaskId: Int): Int {
        if (taskIdToUpdate <= 0) return -1
        if (!exists(taskIdToUpdate)) return -5
        // A resumeTaskId of zero or below skips the existence check and is written as given; only
        // positive ids must refer to an existing task.
        if (resumeTaskId > 0 && !exists(resumeTaskId)) return -5

        var dal: Dal? = null
        return try {
            dal = Dal("UPDATE bis_task SET resumetask = ? WHERE idx = ?")
            dal.prepared.setInt(1, resumeTaskId)
            dal.prepared.setInt(2, taskIdToUpdate)
            // The update count is ignored, so 0 is returned whether or not a row changed.
            dal.prepared.executeUpdate()
            0
        } catch (ex: Exception) {
            log.error("Exception updating resume task for task $taskIdToUpdate - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Updates all the tasks for a given connection
     * @param from the connection name to change from
     * @param to the new connection name to change to
     */
    fun renameTasksCredentialName(from:String, to:String) : Int {
        if(from.isBlank() || to.isBlank()) return -1

        var dal : Dal? = null
        return try {
            // Renames every task that references the old credential name in one statement; with no
            // matching rows it still returns 0.
            dal = Dal("UPDATE bis_task SET dstcred = ? where dstcred = ?")
            dal.prepared.setString(1, to)
            dal.prepared.setString(2, from)
            dal.prepared.executeUpdate()
            0
        } catch (ex: Exception) {
            log.error("Exception renaming connection from '$from' to '$to' - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Get number of tasks using a credential name
     */
    fun countTasksByCredential(credentialName: String): Int {
        // A blank name returns 0, and so does a query failure, so callers cannot tell an error
        // from a zero count.
        if (credentialName.isBlank()) return 0

        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT count(*) FROM bis_task WHERE dstcred = ?")
            dal.prepared.setString(1, credentialName)
            rs = dal.prepared.executeQuery()

            // count(*) always yields one row; the else branch only guards against an empty result.
            if (rs.next()) rs.getInt(1) else 0
        } catch (ex: Exception) {
            log.error("Exception counting tasks by connection '$credentialName' - ${ex.message}")
            0
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Get number of tasks using a runtime environment name
     */
    fun countTasksByRuntimeEnv(runtimeEnvName: String): Int {
        // As with credentials, a blank name and a query failure both return 0.
        if (runtimeEnvName.isBlank()) return 0

        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT count(*) FROM bis_task WHERE runtimeenvname = ?")
            dal.prepared.setString(1, runtimeEnvName)
            rs = dal.prepared.executeQuery()

            if (rs.next()) rs.getInt(1) else 0
        } catch (ex: Exception) {
            log.error("Exception counting tasks by runtime env '$runtimeEnvName' - ${ex.message}")
            0
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Updates all the tasks for a given runtime environment
     * @param from the runtime environment name to change from
     * @param to the new runtime environment name to change to
     */
    fun renameTasksRuntimeEnvName(from: String, to: String): Int {
        if (from.isBlank() || to.isBlank()) return -1

        var dal: Dal? = null
        return try {
            // Case-sensitive equality on the stored name; tasks whose runtimeenvname differs only
            // in case are not renamed.
            dal = Dal("UPDATE bis_task SET runtimeenvname = ? WHERE runtimeenvname = ?")
            dal.prepared.setString(1, to)
            dal.prepared.setString(2, from)
            dal.prepared.executeUpdate()
            0
        } catch (ex: Exception) {
            log.error("Exception renaming runtime env from '$from' to '$to' - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * True when any row has this idx. A query error is logged and reported as false, so callers
     * treat it the same as a missing task.
     */
    fun exists(id: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT idx from bis_task WHERE idx = ?")
            dal.prepared.setInt(1, id)

            rs = dal.prepared.executeQuery()

            rs.next()
        } catch (ex: java.lang.Exception) {
            log.error("Exception checking task existence for id $id - ${ex.message}")
            false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Matches the name across all jobs; existsInJob(name, jobId) is the per-job check that insert
     * uses for duplicates.
     */
    fun exists(name: String): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT idx from bis_task WHERE name = ?")
            dal.prepared.setString(1, name)

            rs = dal.prepared.executeQuery()

            rs.next()
        } catch (ex: java.lang.Exception) {
            log.error("Exception checking task existence for name '$name' - ${ex.message}")
            false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Used by performTaskInsert to reject a second task with the same name in one job, which
     * returns -20.
     */
    fun existsInJob(name: String, jobId: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT idx from bis_task WHERE name = ? AND jobid = ?")
            dal.prepared.setString(1, name)
            dal.prepared.setInt(2, jobId)

            rs = dal.prepared.executeQuery()

            rs.next()
        } catch (ex: java.lang.Exception) {
            log.error("Exception checking task '$name' existence in job $jobId - ${ex.message}")
            false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Used by remove to confirm that a task belongs to the given job before deleting it.
     */
    fun existsInJob(taskId: Int, jobId: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT idx from bis_task WHERE idx = ? AND jobid = ?")
            dal.prepared.setInt(1, taskId)
            dal.prepared.setInt(2, jobId)

            rs = dal.prepared.executeQuery()

            rs.next()
        } catch (ex: java.lang.Exception) {
            log.error("Exception checking task $taskId existence in job $jobId - ${ex.message}")
            false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    //endregion

    //region Private

    private fun performTaskInsert(taskBean: TaskBean): Int {
        // Checks run in a fixed order: required fields and a valid type give -1, then a missing
        // job, resume task or credential gives -5, with the duplicate-name check (-20) in between.
        // A blank credential or a resumeTaskId of zero or below skips its lookup.
        if (taskBean.jobId <= 0 || taskBean.sequence <= 0 || taskBean.typeName.isBlank()) return -1

        if (taskBean.name.isBlank() || !TaskTypeManager.isTaskTypeValid(taskBean.typeName))
            return -1

        if (!DMJobManager.exists(taskBean.jobId)) return -5
        if (existsInJob(taskBean.name, taskBean.jobId)) return -20
        if (taskBean.resumeTaskId > 0 && !exists(taskBean.resumeTaskId)) return -5
        if (taskBean.credentialName.isNotBlank() && !DMCredentialManager.exists(taskBean.credentialName))
            return -5

        var dal: Dal? = null
        return try {
            // The second Dal argument is passed along with this INSERT, and lastInsertId is read
            // from the same Dal after it runs.
            dal = Dal("INSERT INTO bis_task (name, jobid, seq, typename, runcnt, maxtime, ownerid, resumetask, dstcred, runtimeenvname, json, runif) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)", true)
            dal.prepared.setString(1, taskBean.name)
            dal.prepared.setInt(2, taskBean.jobId)
            dal.prepared.setInt(3, taskBean.sequence)
            // The type name is stored lowercase, which matches how getById lowercases it on read.
            dal.prepared.setString(4, taskBean.typeName.lowercase(Locale.ROOT))
            dal.prepared.setInt(5, taskBean.runCount)
            dal.prepared.setInt(6, taskBean.maxTime)
            dal.prepared.setInt(7, taskBean.ownerId)

            dal.prepared.setInt(8, taskBean.resumeTaskId)
            dal.prepared.setString(9, taskBean.credentialName)
            dal.prepared.setString(10, taskBean.runtimeEnvName)
            dal.prepared.setString(11, taskBean.json)

            dal.prepared.setString(12, taskBean.runif)

            dal.prepared.executeUpdate()

            // The generated key is written back onto the caller's bean, so after a 0 result
            // taskBean.id holds the new row id.
            taskBean.id = dal.lastInsertId.toInt()


            0
        } catch (ex: Exception) {
            log.error("Exception inserting task record - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Applies the same validation as insert but also requires a positive, existing id. It has no
     * duplicate-name check, so an update may give a task a name that another task in the job
     * already uses.
     */
    private fun performTaskUpdate(taskBean: TaskBean): Int {
        if (taskBean.id <= 0 || taskBean.jobId <= 0 ||
            taskBean.sequence <= 0 || taskBean.typeName.isBlank())
            return -1

        if (taskBean.name.isBlank() || !TaskTypeManager.isTaskTypeValid(taskBean.typeName))
            return -1

        if (!exists(taskBean.id) || !DMJobManager.exists(taskBean.jobId))
            return -5

        if (taskBean.resumeTaskId > 0 && !exists(taskBean.resumeTaskId))
            return -5

        if (taskBean.credentialName.isNotBlank() && !DMCredentialManager.exists(taskBean.credentialName))
            return -5

        var dal: Dal? = null
        return try {
            // ownerid is not in the SET list, so an update never changes the stored owner, even if
            // the bean carries a different ownerId.
            dal = Dal("UPDATE bis_task SET name = ? ," +
                    "jobid = ? , seq = ?, typename = ?, runcnt = ?," +
                    " maxtime = ?, resumetask = ?, dstcred = ?, runtimeenvname = ?, json = ?, runif = ? WHERE idx = ?")
            dal.prepared.setString(1, taskBean.name)
            dal.prepared.setInt(2, taskBean.jobId)
            dal.prepared.setInt(3, taskBean.sequence)
            dal.prepared.setString(4, taskBean.typeName.lowercase(Locale.ROOT))
            dal.prepared.setInt(5, taskBean.runCount)
            dal.prepared.setInt(6, taskBean.maxTime)

            dal.prepared.setInt(7, taskBean.resumeTaskId)
            dal.prepared.setString(8, taskBean.credentialName)
            dal.prepared.setString(9, taskBean.runtimeEnvName)
            dal.prepared.setString(10, taskBean.json)

            dal.prepared.setString(11, taskBean.runif)

            // The WHERE parameter is the twelfth placeholder, after the eleven SET values.
            dal.prepared.setInt(12, taskBean.id)
            dal.prepared.executeUpdate()


            0
        } catch (ex: Exception) {
            log.error("Exception updating task record - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    private fun performDeleteTask(id: Int): Int {
        if (id <= 0) return -1
        // The existence check here is separate from the getById call below. A task that exists but
        // whose owner does not join passes this check and then returns -5 from getById.
        if (!exists(id)) return  -5

        return try {
            val taskInfo = getById(id, checkExistence = false)
            if (taskInfo.first != 0)
                return taskInfo.first

            // The non-null assertion holds because getById returns a task only with code 0, which
            // the check above requires.
            val task = taskInfo.second!!

            if (TaskTypeManager.isWorkflowTask(task.typeName)) {

            }

            // Any exception from the record delete is rethrown and caught by the handler below,
            // which turns it into -7.
            performDeleteTaskRecord(id)
            0
        } catch (ex: Exception) {
            log.error("Exception performing delete task $id - ${ex.message}")
            -7
        }
    }

    /**
     * Unlike the other methods, this returns nothing and signals failure by logging and
     * rethrowing; performDeleteTask maps the exception to a code.
     */
    private fun performDeleteTaskRecord(id: Int) {
        var dal: Dal? = null
        try {
            dal = Dal("DELETE FROM bis_task WHERE idx = ? ")
            dal.prepared.setInt(1, id)

            // execute() is used and its result ignored, so deleting an id that has no row does not
            // raise an error.
            dal.prepared.execute()
            return
        } catch (ex : Exception) {
            log.error("Exception deleting task record $id - ${ex.message}")
            throw ex
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    //endregion
}
