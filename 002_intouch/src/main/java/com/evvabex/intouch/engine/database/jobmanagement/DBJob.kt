/*
 * Persists jobs in bis_job along with the records attached to them. These are bis_link links for
 * collision jobs and trigger files, bis_callink schedule links, bis_dnlist subscriber and
 * publisher notifications, bis_transferq content, tasks through DBTask and bis_processobj
 * completion rows. Most methods check ids, confirm the job with exists, open one Dal per
 * statement, close it in finally and report the integer codes listed above the object. getDetail
 * assembles a JobDetailBean from getById plus every child list, and insertDetail writes the job
 * row first and its children after it. copyAs chains the two. rs2jobBean is the shared mapping
 * from the joined SELECT to JobBean.
 */
package com.evvabex.intouch.engine.database.jobmanagement

import com.evvabex.intouch.common.beans.ContentBean
import com.evvabex.intouch.common.beans.CredentialBean
import com.evvabex.intouch.common.beans.ItemEntryBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.JobDetailBean
import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.common.beans.NotificationBean
import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.SubscriberBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.beans.TaskItemBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.constants.jobmanagement.FETCH_JOB_PUBLISHER_NOTIFICATIONS
import com.evvabex.intouch.engine.database.constants.jobmanagement.INSERT_PUBLISHER_NOTIFICATION
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.engine.database.schedule.ScheduleCoreRepository
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.engine.database.access.DBPublisher
import com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile
import com.evvabex.intouch.engine.database.connection.DBCredential
import com.evvabex.intouch.engine.fileio.DB_IO
import com.evvabex.intouch.engine.groups.CalLink
import com.evvabex.intouch.engine.groups.Link
import com.evvabex.intouch.engine.groups.dnList
import com.evvabex.intouch.engine.tasks.workflow.DBLinkBean
import com.evvabex.intouch.engine.tasks.workflow.beans.LinkBeanBase
import com.evvabex.intouch.engine.tasks.workflow.beans.TaskWorkflowBean
import com.evvabex.intouch.engine.utility.permissiveMapper

import java.math.BigInteger
import java.sql.ResultSet
import java.sql.Timestamp
import java.util.Calendar
import java.util.Date

import org.apache.commons.beanutils.BeanUtils
import org.apache.commons.lang3.exception.ExceptionUtils
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

// Return codes: 0 ok, -1 bad parameter, -5 not found, -7 database error, -20 already exists, -25 dependent object errors
object DBJob {
    private val log: Logger = LoggerFactory.getLogger(DBJob::class.java)
    /** bis_calendar lookups of the schedules a job is linked to. */
    private val scheduleRepo = ScheduleCoreRepository()

    /**
     * Links the job to the job named by fqnCollisionJob in bis_link, with the job as parent and
     * the collision job as member (both type 1). Both jobs must exist, and the name is resolved
     * through getId, so it must have the project:jobset:job form. An existing link gives -20, and
     * an exception is logged and leaves -7.
     */
    fun addCollisionJob(jobId: Int, fqnCollisionJob: String): Int {
        var result = -7
        try {
            if (jobId > 0 && fqnCollisionJob.isNotEmpty()) {
                if (exists(jobId) && exists(fqnCollisionJob)) {
                    val collisionJobId = getId(fqnCollisionJob)
                    // The trigger-file link in this object is built as DBLinkBean(15, fileId, 1,
                    // jobId) with the parent first, so here this job is the parent and the
                    // collision job the member.
                    val link = DBLinkBean(1, jobId, 1, collisionJobId)
                    if (!link.exists()) {
                        val idx = link.insert()
                        // insert returns the new link index: for example 42 yields 0, while 0 or a
                        // negative value is passed back unchanged as the result.
                        result = if (idx > 0) 0 else idx
                    } else result = -20  // link exists
                }
            } else result = -1
        } catch (ex: Exception) {
            log.error("Exception adding collision job - " + ex.message)
        }
        return result
    }

    /**
     * Same as the name-based overload, but the collision job is given by id and its existence is
     * checked with exists(Int).
     */
    fun addCollisionJob(jobId: Int, collisionJobId: Int): Int {
        var result = -7
        try {
            if (jobId > 0 && collisionJobId > 0) {
                if (exists(jobId) && exists(collisionJobId)) {
                    val link = DBLinkBean(1, jobId, 1, collisionJobId)
                    if (!link.exists()) {
                        val idx = link.insert()
                        result = if (idx > 0) 0 else idx
                    } else result = -20  // link exists
                }
            } else result = -1
        } catch (ex: Exception) {
            log.error("Exception adding collision job - " + ex.message)
        }
        return result
    }

    /**
     * Adds one content row for the job in bis_transferq. parenttype 1 marks the parent as a job,
     * which is how getContent and deleteContent find the job's rows again. A blank url, a
     * non-positive typeCode or a non-positive jobId gives -1, an unknown job -5 and a failed
     * insert -7.
     */
    fun addContent(jobId: Int, url: String, typeCode: Int): Int {
        if (jobId > 0 && typeCode > 0 && !url.isBlank()) {
            if (!exists(jobId)) return -5
            var dal: Dal? = null
            try {
                dal = Dal("INSERT INTO bis_transferq (parentid, parenttype, transfertype, url, org) VALUES (?,?,?,?,?)")
                dal.prepared.setInt(1, jobId)
                dal.prepared.setInt(2, 1)
                dal.prepared.setInt(3, typeCode)
                dal.prepared.setString(4, url)
                dal.prepared.setInt(5, 1)   // organization id
                dal.prepared.execute()
                return 0
            } catch (ex: Exception) {
                log.error("Exception adding job content - " + ex.message)
            } finally {
                Dal.closeQuietly(dal)
            }
        } else return -1
        return -7
    }

    /**
     * Rewrites the type and url of the bis_transferq row whose idx is contentId. Only the job's
     * existence is checked and the row is matched on contentId alone. 0 is returned once the
     * statement runs, since execute's result is not inspected.
     */
    fun updateContent(jobId: Int, contentId: Int, url: String, typeCode: Int): Int {
        if (jobId > 0 && typeCode > 0 && contentId > 0 && !url.isBlank()) {
            if (!exists(jobId)) return -5
            var dal: Dal? = null
            try {
                dal = Dal("UPDATE bis_transferq SET transfertype = ?, url = ? WHERE idx = ?")
                dal.prepared.setInt(1, typeCode)
                dal.prepared.setString(2, url)
                dal.prepared.setInt(3, contentId)
                dal.prepared.execute()
                return 0
            } catch (ex: Exception) {
                log.error("Exception updating job content - " + ex.message)
            } finally {
                Dal.closeQuietly(dal)
            }
        } else return -1
        return -7
    }

    /**
     * Subscribes a subscriber to the job by inserting a bis_dnlist row with targetid set to the
     * subscriber. alertCode is stored as alrtmask unchanged, as built by
     * DBSubscription.alerts2mask in insertDetail. nreserve1 is not set here and keeps the column
     * default. Non-positive ids give -1, a missing job or subscriber -5, and an exception -7.
     */
    fun addNotification(jobId: Int, subscriberId: Int, alertCode: Int): Int {
        if (jobId > 0 && subscriberId > 0) {
            if (exists(jobId) && DMSubscriberManager.exists(subscriberId)) {
                var dal: Dal? = null
                try {
                    dal = Dal("INSERT INTO bis_dnlist (jobid, targetid, alrtmask) VALUES (?,?,?)")
                    dal.prepared.setInt(1, jobId)
                    dal.prepared.setInt(2, subscriberId)
                    dal.prepared.setInt(3, alertCode)
                    dal.prepared.execute()
                    return 0
                } catch (ex: Exception) {
                    log.error("Exception adding job subscription - " + ex.message)
                } finally {
                    Dal.closeQuietly(dal)
                }
            } else return -5
        } else return -1
        return -7
    }

    /** Notifies a publisher (bis_dnlist row with nreserve1 = 1) of the job's alerts in alertCode. */
    fun addPublisherNotification(jobId: Int, publisherId: Int, alertCode: Int): Int {
        // Ids are checked before existence, so a non-positive id gives -1 without a query, and a
        // job or publisher that cannot be found gives -5.
        if (jobId <= 0 || publisherId <= 0) return -1
        if (!exists(jobId) || !DBPublisher.exists(publisherId)) return -5
        var dal: Dal? = null
        try {
            // INSERT_PUBLISHER_NOTIFICATION binds the job, the publisher and the mask in that
            // order.
            dal = Dal(INSERT_PUBLISHER_NOTIFICATION)
            dal.prepared.setInt(1, jobId)
            dal.prepared.setInt(2, publisherId)
            dal.prepared.setInt(3, alertCode)
            dal.prepared.execute()
            return 0
        } catch (ex: Exception) {
            log.error("Exception adding job publisher notification - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        return -7
    }

    /**
     * Links a trigger file, looked up by name, to the job: the file is the parent (type 15) and
     * the job the member (type 1), the shape countUntriggeredFiles joins on. An existing link
     * gives -20, a failed id lookup passes DBTriggerFile's code through, and a failed insert or an
     * exception gives -7. A missing job or file gives -5.
     */
    fun addTriggerFile(jobId: Int, triggerFileName: String): Int {
        if (jobId <= 0) return -1
        if (exists(jobId) && DBTriggerFile.exists(triggerFileName)) {
            try {
                var rc: Int
                val tuple = DBTriggerFile.getId(triggerFileName)
                // tuple.first is DBTriggerFile's status code and tuple.second the file id; only a
                // status of 0 lets the id be used.
                if (tuple.first == 0) {
                    val link = DBLinkBean(15, tuple.second, 1, jobId)
                    if (!link.exists()) {
                        if (link.insert() > 0) rc = 0 else rc = -7
                    } else rc = -20
                } else {
                    rc = tuple.first
                }
                return rc
            } catch (ex: Exception) {
                log.error("Exception adding job trigger file - " + ex.message)
            }
            return -7
        } else return -5
    }

    /**
     * Attaches an existing schedule to the job through a bis_callink row. A fetch that fails after
     * existsById succeeded returns the fetch's own code. A duplicate link gives -20, a failed
     * insert -7, and a missing job or schedule -5.
     */
    fun addSchedule(jobId: Int, scheduleId: Int): Int {
        if (jobId <= 0) return -1
        if (exists(jobId) && scheduleRepo.existsById(scheduleId)) {
            try {
                var rc: Int
                val tuple = scheduleRepo.fetchById(scheduleId)
                if (tuple.first == 0) {
                    // The job is a target (type 1) of the schedule's bis_callink rows, where the
                    // schedule reads the jobs it runs.
                    val link = CalLink(1, jobId, scheduleId)
                    if (!link.exists()) {
                        if (link.insert() > 0) rc = 0 else rc = -7
                    } else rc = -20
                } else {
                    rc = tuple.first
                }
                return rc
            } catch (ex: Exception) {
                log.error("Exception adding job schedule - " + ex.message)
            }
            return -7
        } else return -5
    }

    /**
     * Moves every job owned by publisher from to publisher to in one UPDATE, and records to as
     * modifier as well. Both publishers must exist. The update count is not checked, so a
     * publisher with no jobs still returns 0.
     */
    fun changeOwnership(from: Int, to: Int): Int {
        if (from > 0 && to > 0) {
            if (DBPublisher.exists(from) && DBPublisher.exists(to)) {
                var dal: Dal? = null
                try {
                    dal = Dal("UPDATE bis_job SET ownerid = ?, modifierid = ? WHERE ownerid = ?")
                    dal.prepared.setInt(1, to)
                    dal.prepared.setInt(2, to)
                    dal.prepared.setInt(3, from)
                    dal.prepared.executeUpdate()
                    return 0
                } catch (ex: Exception) {
                    log.error("Exception changing job ownership - " + ex.message)
                } finally {
                    Dal.closeQuietly(dal)
                }
            } else return -5
        } else return -1
        return -7
    }

    /**
     * Removes the job's parent links, schedule links, subscriptions, content and tasks in that
     * order. It leaves the bis_job row and links where the job is a member untouched. Each step is
     * joined with &&, so the first failure skips the rest. For example, if deleteSubscribers
     * returns false, content and tasks stay in place and false is returned.
     */
    fun deleteDependencies(jobId: Int): Boolean {
        var result = true
        result = deleteAsParentLinks(jobId)
        result = result && deleteSchedules(jobId)
        result = result && deleteSubscribers(jobId)
        result = result && deleteContent(jobId)
        result = result && (deleteTasks(jobId) == 0)
        return result
    }

    /**
     * Reads the job's task rows in sequence order and deletes each one through DBTask.delete,
     * continuing past failed deletes. It returns 0 when every delete reported 0, otherwise -25. An
     * exception ends the loop and is logged, and only the deletes already counted decide the
     * result.
     */
    fun deleteTasks(jobId: Int): Int {
        var errors = 0
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            // Because of the INNER JOIN to bis_sysuser on ownerid, only tasks with a matching
            // owner row are visited.
            dal = Dal("SELECT T.*, U.name uname, RT.name resumetaskname FROM bis_task T  INNER JOIN bis_sysuser U ON T.ownerid = U.idx  LEFT JOIN bis_task RT ON T.resumetask = RT.idx  WHERE T.jobid = ? ORDER BY T.seq")
            dal.prepared.setInt(1, jobId)
            rs = dal.prepared.executeQuery()
            while (rs.next()) {
                if (DBTask.delete(rs.getInt("idx")) != 0) ++errors
            }
        } catch (e: Exception) {
            log.error(ExceptionUtils.getStackTrace(e))
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return if (errors == 0) 0 else -25
    }

    // Removes the job record along with its tasks, links, subscriptions, schedules and content
    fun delete(jobId: Int): Int {
        if (jobId <= 0) return -1
        if (!exists(jobId)) {
        }
        // Each failing step adds to errors, but the later steps still run. Any total other than 0
        // is reported as -25, and the bis_job row is still deleted unless the DELETE itself
        // throws.
        var errors = 0
        var dal: Dal? = null
        try {
            // deleteTasks yields 0 or -25, so a task failure alone makes errors -25 and the result
            // -25.
            errors += deleteTasks(jobId)
            // Links with this job in the member position go first, then the links where it is the
            // parent.
            if (!deleteAsMemberLinks(jobId)) {
                log.error("Exception deleting job member links")
                ++errors
            }
            if (!deleteAsParentLinks(jobId)) {
                log.error("Exception deleting job parent links")
                ++errors
            }
            if (!deleteSubscribers(jobId)) { // subscriptions
                log.error("Exception deleting job subscriber links")
                ++errors
            }
            if (!deleteSchedules(jobId)) { // calendars
                log.error("Exception deleting schedule links")
                ++errors
            }
            if (!deleteContent(jobId)) {
                ++errors
            }
            // Jobs that use this job as their failure job have that reference cleared before the
            // DELETE below removes the row.
            removeAsFailureJob(jobId)
            dal = Dal("DELETE FROM bis_job WHERE idx = ? ")
            dal.prepared.setInt(1, jobId)
            dal.prepared.execute()
        } catch (ex: Exception) {
            log.error("Exception deleting job - " + ex.message)
            ++errors
        } finally {
            Dal.closeQuietly(dal)
        }
        return if (errors == 0) 0 else -25
    }

    /**
     * Renames the job and stamps modified and modifiedby. Renaming a job to its current name
     * returns 0 without writing. A name already used in the same jobset returns -20, which keeps
     * names unique per jobset as insert also requires. Bad arguments give -1, a missing job or
     * modifier -5, and a failed update -7.
     */
    fun rename(jobId: Int, newName: String, modifierId: Int): Int {
        if (jobId <= 0 || modifierId <= 0 || newName.isBlank()) return -1
        if (exists(jobId) && DBPublisher.exists(modifierId)) {
            val tuple = getById(jobId)
            if (tuple.first == 0) {
                val jobBean = tuple.second
                if (jobBean!!.name == newName) return 0
                if (existsInJobset(newName, jobBean.jobsetId)) return -20
            }
            val modified = Calendar.getInstance().time
            var dal: Dal? = null
            try {
                dal = Dal("UPDATE bis_job SET name = ?, modified = ?, modifiedby = ? WHERE idx = ? ")
                dal.prepared.setString(1, newName)
                dal.prepared.setTimestamp(2, Timestamp(modified.time))
                dal.prepared.setInt(3, modifierId)
                dal.prepared.setInt(4, jobId)
                dal.prepared.execute()
                return 0
            } catch (ex: Exception) {
                log.error("Exception renaming job - " + ex.message)
            } finally {
                Dal.closeQuietly(dal)
            }
        } else return -5
        return -7
    }

    /**
     * Sets modifierid to 0 on every job whose modifierid is the given publisher. Nothing is
     * returned and failures are only logged.
     */
    fun resetModifier(publisherId: Int) {
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET modifierid = 0 WHERE modifierid = ?")
            dal.prepared.setInt(1, publisherId)
            dal.prepared.executeUpdate()
        } catch (ex: Exception) {
            log.error("Exception resetting modifier of jobs modified by publisher id " + publisherId + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }

    }

    /**
     * Checks the id, then existence, then runs the joined SELECT and maps the single row through
     * rs2jobBean. The INNER JOINs to jobset, project and owner user mean that a job missing any of
     * those rows is reported as -5, even though exists found it. An exception gives -7.
     */
    fun getById(id: Int): Pair<Int, JobBean?> {
        if (id <= 0) return -1 to null
        if (!exists(id)) return -5 to null
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            var jobBean: JobBean? = null
            // J.owner is selected again as ownerid, and the joined ids as jobset_idx and
            // project_idx, because rs2jobBean reads those aliases. M is a LEFT JOIN, so a job with
            // no modifier row still comes back, with mname null.
            dal = Dal("SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name,  P.idx project_idx, P.name project_name, M.name mname FROM bis_job J  INNER JOIN (bis_jobset JS  INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx  LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx  INNER JOIN bis_sysuser U ON J.owner = U.idx  WHERE J.idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            if (rs.next()) {
                jobBean = rs2jobBean(rs)
            }
            if (jobBean != null) return 0 to jobBean
            else return -5 to null
        } catch (ex1: Exception) {
            log.error("Exception getting job by id: " + id + " - " + ex1.message)
            return -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Finds the job whose refid equals runId, the column updateLastReferenceId writes, using the
     * same joins and mapping as getById. There is no existence check first, so no match gives -5
     * from the empty result, and only the first matching row is used.
     */
    fun getByRunId(runId: Int): Pair<Int, JobBean?> {
        if (runId <= 0) return -1 to null
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            var jobBean: JobBean? = null
            dal = Dal("SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name,  P.idx project_idx, P.name project_name, M.name mname FROM bis_job J  INNER JOIN (bis_jobset JS  INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx  LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx  INNER JOIN bis_sysuser U ON J.owner = U.idx  WHERE J.refid = ?")
            dal.prepared.setInt(1, runId)
            rs = dal.prepared.executeQuery()
            if (rs.next()) {
                jobBean = rs2jobBean(rs)
            }
            if (jobBean != null) return 0 to jobBean
            else return -5 to null
        } catch (ex1: Exception) {
            log.error("Exception getting job by run id: " + runId + " - " + ex1.message)
            return -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Resolves the project:jobset:job name with getId and passes the id to getById. A malformed
     * name makes getId return -1 and an unknown name -5. getById turns either into -1, because it
     * rejects ids of 0 or less.
     */
    fun getByName(fqnName: String): Pair<Int, JobBean?> {
        if (fqnName.isBlank()) return -1 to null
        return getById(getId(fqnName))
    }

    /**
     * Builds the job's project:jobset:job name through makeJobFqn. For example, project Sales,
     * jobset Nightly and job Load give Sales:Nightly:Load, the form getId splits apart again. A
     * job whose jobset or project row is missing produces no row and -5.
     */
    fun getFqn(id: Int): Pair<Int, String?> {
        if (id <= 0) return -1 to null
        if (!exists(id)) return -5 to null
        var jobFqn = ""
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT J.idx idx, J.name job_name, JS.idx jobset_idx, JS.name jobset_name,  P.idx project_idx, P.name project_name FROM bis_job J  INNER JOIN (bis_jobset JS  INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx  WHERE J.idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            if (rs.next()) {
                val projectName = rs.getString("project_name")
                val jobsetName = rs.getString("jobset_name")
                val jobName = rs.getString("job_name")
                jobFqn = makeJobFqn(projectName, jobsetName, jobName)
            }
            if (!jobFqn.isBlank()) return 0 to jobFqn
            else return -5 to null
        } catch (e: Exception) {
            log.error("Exception getting job fqn - " + e.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to null
    }

    /**
     * Lists every job the joined SELECT can resolve, mapped by rs2jobBeans. An exception in the
     * query leaves the empty list, and rs2jobBeans itself stops at a failing row but keeps the
     * earlier ones.
     */
    fun getJobs(): List<JobBean> {
        var jobBeans: List<JobBean> = ArrayList()
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name,  P.idx project_idx, P.name project_name, M.name mname FROM bis_job J  INNER JOIN (bis_jobset JS  INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx  LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx  INNER JOIN bis_sysuser U ON J.owner = U.idx ")
            rs = dal.prepared.executeQuery()
            jobBeans = rs2jobBeans(rs).toMutableList()
        } catch (ex: Exception) {
            log.error("Exception getting jobs - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return jobBeans
    }

    // fqnName=<project>:<jobset>:<job>
    fun getId(fqnName: String): Int {
        var id = -5
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            val tokens = fqnName.split(":")
            if (tokens.size == 3) {
                // The WHERE conditions on P.name and JS.name drop the rows the LEFT JOIN could
                // leave without a jobset, so only jobs with a named jobset and project match.
                dal = Dal("SELECT J.idx idx FROM bis_job J LEFT JOIN (bis_jobset JS INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx WHERE P.name = ? AND JS.name = ? AND J.name = ?")
                dal.prepared.setString(1, tokens[0])
                dal.prepared.setString(2, tokens[1])
                dal.prepared.setString(3, tokens[2])
                rs = dal.prepared.executeQuery()
                if (rs.next()) {
                    id = rs.getInt("idx")
                }
            } else id = -1
        } catch (ex: Exception) {
            log.error("Failed to find id for job " + fqnName + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return id
    }

    /**
     * Applies the same three-part colon test as getId and does not require any part to be
     * non-empty: ::Load splits into three parts and passes.
     */
    fun isValidFqnJobName(fqnName: String): Boolean {
        val tokens = fqnName.split(":")
        if (tokens.size == 3) return true
        else return false
    }

    /**
     * Validates and writes one bis_job row from a caller-built bean. Unlike createJobRecord, it
     * keeps run history fields such as laststat, lastran and refid from the bean. Checks run in
     * order: a blank name or an exclusive option outside 0..4 gives -1, a duplicate name in the
     * jobset -20, a failure job id above 0 that does not exist -1, and an unknown owner -5. The
     * new id is not read back into the bean.
     */
    fun insert(jobBean: JobBean): Int {
        if (jobBean.name.isBlank()) return -1
        if (!isValidExclusiveOption(jobBean.exclusiveOption)) return -1
        if (existsInJobset(jobBean.name, jobBean.jobsetId)) return -20
        if (jobBean.failureJobId > 0 && !exists(jobBean.failureJobId)) return -1
        if (!DBPublisher.exists(jobBean.ownerId)) return -5
        // A missing modifier defaults to the owner, and the caller's bean is changed.
        if (jobBean.modifierId <= 0) jobBean.modifierId = jobBean.ownerId
        var dal: Dal? = null
        try {
            dal = Dal("INSERT INTO bis_job (name, created, modified, description, jobsetid, enabled,runmask, maxtry, retryitvl, retryrate, failjobid, owner, laststat, nreserve1, modifiedby, lastduration, lastran, refid, yaml_job_name, yaml_content, job_type_code)   VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")
            dal.prepared.setString(1, jobBean.name)
            // A created or modified time at the epoch (time 0) is treated as unset and replaced
            // with the current time, which is also written back into the bean.
            if (jobBean.created.time == 0L) {
                val date = DateTime().toDate()
                jobBean.created = date
            }
            if (jobBean.modified.time == 0L) {
                val date = DateTime().toDate()
                jobBean.modified = date
            }
            dal.prepared.setTimestamp(2, Timestamp(jobBean.created.time))
            dal.prepared.setTimestamp(3, Timestamp(jobBean.modified.time))
            // Descriptions longer than 1024 characters are stored as their first 1023 characters.
            if (jobBean.description.length > 1024) dal.prepared.setString(4, jobBean.description.substring(0, 1023))
            else dal.prepared.setString(4, jobBean.description)
            dal.prepared.setInt(5, jobBean.jobsetId)
            // enabled is stored as -1 for true and 0 for false; rs2jobBean reads only -1 as
            // enabled.
            dal.prepared.setInt(6, if (jobBean.enabled) -1 else 0)
            dal.prepared.setInt(7, jobBean.runMask)
            dal.prepared.setInt(8, jobBean.maximumRetry)
            dal.prepared.setInt(9, jobBean.retryInterval)
            dal.prepared.setInt(10, jobBean.retryRate)
            dal.prepared.setInt(11, jobBean.failureJobId)
            dal.prepared.setInt(12, jobBean.ownerId)
            dal.prepared.setInt(13, jobBean.lastResult)
            // The exclusive option is kept in nreserve1, which rs2jobBean maps back to
            // exclusiveOption.
            dal.prepared.setInt(14, jobBean.exclusiveOption)
            dal.prepared.setInt(15, jobBean.modifierId)
            dal.prepared.setInt(16, jobBean.lastDuration)
            // A lastRan at the epoch is written as SQL NULL, which rs2jobBean turns back into
            // Date(0).
            dal.prepared.setTimestamp(17,
                    if (jobBean.lastRan.time != 0L) Timestamp(jobBean.lastRan.time)
                    else null)
            dal.prepared.setInt(18, jobBean.referenceId)
            dal.prepared.setString(19, jobBean.yamlJobName)
            dal.prepared.setString(20, jobBean.yamlContent)
            dal.prepared.setInt(21, jobBean.jobTypeCode)
            dal.prepared.execute()
            return 0
        } catch (ex: Exception) {
            log.error("Exception inserting job - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        return -7
    }

    /**
     * Creates a job and its children from a JobDetailBean. It checks the names, the project, the
     * jobset and that the fqn is free. It fills owner and modifier ids from their names when they
     * are 0, then writes the row with createJobRecord, which sets jobDetailBean.id. Schedules,
     * trigger files, notifications, content, collision jobs and tasks are then added under that
     * id. Nothing is rolled back, so a -7 result can leave the job row and some children in place.
     */
    fun insertDetail(jobDetailBean: JobDetailBean, includeTasks: Boolean = true, includeCollisionJobs: Boolean = true): Int {
        var result = 0
        // The result starts at -7 and becomes 0 only at the end, when errors is still 0. The early
        // branches overwrite it with -1, -5 or -20.
        result = -7
        var errors = 0
        if (!jobDetailBean.projectName.isEmpty() && !jobDetailBean.jobsetName.isEmpty() && jobDetailBean.name.isNotEmpty()) {
            if (DMProjectManager.exists(jobDetailBean.projectName) && DMJobsetManager.exists(jobDetailBean.projectName, jobDetailBean.jobsetId)) {
                // An existing job with the same project:jobset:job name stops the insert with -20.
                if (!exists(jobDetailBean.fqnName)) {
                    // resolve owner and modifier ids from their names when not supplied
                    if (jobDetailBean.ownerId == 0) {
                        val tuple = DBPublisher.getId(jobDetailBean.ownerName)
                        // A failed lookup leaves the id at 0, and createJobRecord still writes it.
                        if (tuple.first == 0) jobDetailBean.ownerId = tuple.second
                    }
                    if (jobDetailBean.modifierId == 0) {
                        val tuple = DBPublisher.getId(jobDetailBean.modifierName)
                        if (tuple.first == 0) jobDetailBean.modifierId = tuple.second
                    }
                    // The children below are keyed by jobDetailBean.id, which createJobRecord sets
                    // from the last insert id, so the row must be written first. When copyAs
                    // passes a loaded job, this replaces the source job's id.
                    val jobResult = createJobRecord(jobDetailBean)
                    if (jobResult == 0) {
                        for (schedule in jobDetailBean.scheduleBeans) {
                            val tuple = scheduleRepo.getIdByName(schedule.name)
                            if (tuple.first == 0) {
                                // the job is linked to the schedule in bis_callink (target type 1), -20 when it already is
                                val calLink = CalLink(1, jobDetailBean.id, tuple.second)
                                // An existing link yields -20 and a failed insert -5. Both are
                                // only logged and do not count toward errors, while a schedule
                                // that cannot be found by name does count.
                                val scheduleResult = if (calLink.exists()) -20 else if (calLink.insert() > 0) 0 else -5
                                if (scheduleResult != 0) {
                                    log.error("Failed to add schedule " + schedule.name + " to " + jobDetailBean.fqnName + " - RC = " + scheduleResult)
                                }
                            } else {
                                errors++
                                log.error("Failed to add schedule " + schedule.name + " to job " + jobDetailBean.fqnName + " - schedule not found")
                            }
                        }
                        for (triggerFile in jobDetailBean.triggerFileBeans) {
                            val tuple = DBTriggerFile.getByName(triggerFile.name)
                            if (tuple.first == 0) {
                                // addTriggerFile looks the file up again by name. Its non-zero
                                // codes, such as -20, are logged but not counted, unlike a file
                                // missing in the lookup above.
                                val tfResult = addTriggerFile(jobDetailBean.id, triggerFile.name)
                                if (tfResult != 0) {
                                    log.error("Failed to add trigger file " + triggerFile.name + " to " + jobDetailBean.fqnName + " - RC = " + tfResult)
                                }
                            } else {
                                errors++
                                log.error("Failed to add trigger file " + triggerFile.name + " to job " + jobDetailBean.fqnName + " - trigger file not found")
                            }
                        }
                        for (notification in jobDetailBean.notificationBeans) {
                            // A notification becomes a publisher row when recipientPublisherId is
                            // positive and a subscriber row otherwise, with the alerts turned into
                            // a mask by DBSubscription.alerts2mask. Every non-zero result is
                            // counted as an error.
                            val alertMask = DBSubscription.alerts2mask(notification)
                            val subResult = if (notification.recipientPublisherId > 0) addPublisherNotification(jobDetailBean.id, notification.recipientPublisherId, alertMask)
                                else addNotification(jobDetailBean.id, notification.subscriberId, alertMask)
                            if (subResult != 0) {
                                ++errors
                                log.error("Failed to add subscriber " + notification.name + " to " + jobDetailBean.fqnName + " - RC = " + subResult)
                            }
                        }
                        for (content in jobDetailBean.contentBeans) {
                            // Content failures are only logged and never make the result non-zero.
                            val contentResult = addContent(jobDetailBean.id, content.uri, content.typeCode)
                            if (contentResult != 0) {
                                log.error("Failed to add content " + content.uri + " to " + jobDetailBean.fqnName + " - RC = " + contentResult)
                            }
                        }
                        if (includeCollisionJobs) {
                            for (job in jobDetailBean.collisionJobBeans) {
                                // Collision jobs are resolved by name, so each must already exist
                                // as a job; any non-zero code from addCollisionJob is counted.
                                val collisionResult = addCollisionJob(jobDetailBean.id, job.fqnName)
                                if (collisionResult != 0) {
                                    ++errors
                                    log.error("Failed to add collision job " + job.fqnName + " to " + jobDetailBean.fqnName + " - RC = " + collisionResult)
                                }
                            }
                        }
                        if (includeTasks) {
                            for (task in jobDetailBean.taskBeans) {
                                // Each task is pointed at the new job and given the job's owner
                                // before DBTask.insert, which changes the beans in the caller's
                                // list.
                                task.jobId = jobDetailBean.id
                                task.ownerId = jobDetailBean.ownerId
                                val taskResult = DBTask.insert(task)
                                if (taskResult != 0) {
                                    ++errors
                                    log.error("Failed to add task " + task.name + " to " + jobDetailBean.fqnName + " - RC = " + taskResult)
                                }
                            }
                        }
                        if (errors == 0) result = 0
                    } else {
                        result = jobResult
                    }
                } else {
                    log.error("Job " + jobDetailBean.fqnName + " cannot be inserted - it already exists")
                    result = -20
                }
            } else {
                log.error("Job " + jobDetailBean.fqnName + " cannot be inserted - jobset and/or project name(s) not supplied")
                result = -5
            }
        } else {
            log.error("Job " + jobDetailBean.fqnName + " cannot be inserted - job name, jobset name and project name must be supplied")
            result = -1
        }
        return result
    }

    /**
     * Records one finished run in bis_processobj with objtype 1 and stores the new row id in
     * jobDetailBean.referenceId. The job id must be positive and resultCode at least -1, otherwise
     * -1 is returned. An end before the start is moved one hour later: a start of 10:30 with an
     * end of 10:10 is stored as 10:30 and 11:10.
     */
    fun insertCompletionRecord(jobDetailBean: JobDetailBean, resultCode: Int, dtStart: DateTime, dtEnd: DateTime): Int {
        if (jobDetailBean.id > 0 && resultCode >= -1) {
            val st = Timestamp(dtStart.millis)
            var et = Timestamp(dtEnd.millis)
            if (et.before(st)) {
                var dt = DateTime(et)
                dt = dt.plusHours(1)
                et = Timestamp(dt.millis)
            }
            var dal: Dal? = null
            try {
                dal = Dal("INSERT INTO bis_processobj (started, completed, result, destobjid, objtype, destobjname) VALUES (?, ?, ?, ?, 1, ?)", true)
                dal.prepared.setTimestamp(1, st)
                dal.prepared.setTimestamp(2, et)
                dal.prepared.setInt(3, resultCode)
                dal.prepared.setInt(4, jobDetailBean.id)
                dal.prepared.setString(5, jobDetailBean.name)
                dal.prepared.execute()
                // lastInsertId is read from this Dal before finally closes it, and is converted
                // with toInt.
                jobDetailBean.referenceId = dal.lastInsertId.toInt()
                return 0
            } catch (ex: Exception) {
                log.error(ex.message)
            } finally {
                Dal.closeQuietly(dal)
            }
        } else return -1
        return -7
    }

    /**
     * Writes a run's outcome into the job row: laststat, the duration in whole seconds, lastran as
     * the end time, and the bean's currentRetry. The method is synchronized on the DBJob object,
     * so concurrent callers run it one at a time. The duration is truncated: a start at
     * 12:00:00.000 and an end at 12:01:30.900 store 90.
     */
    @Synchronized
    fun markCompleted(jobBean: JobBean, resultCode: Int, dtStart: DateTime, dtEnd: DateTime) {
        val tsStart = Timestamp(dtStart.millis)
        val tsEnd = Timestamp(dtEnd.millis)
        val nDuration = (tsEnd.time - tsStart.time) / 1000
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET laststat = ?, lastduration = ?, lastran = ?, currenttry = ? WHERE idx = ?")
            dal.prepared.setInt(1, resultCode)
            dal.prepared.setLong(2, nDuration)
            dal.prepared.setTimestamp(3, tsEnd)
            dal.prepared.setInt(4, jobBean.currentRetry)
            dal.prepared.setInt(5, jobBean.id)
            dal.prepared.execute()
        } catch (ex: Exception) {
            log.error("Failed to mark job " + jobBean.name + "(id = " + jobBean.id + ") completed. - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Looks up a job by project id, jobset id and name. -5 covers invalid input, no match and an
     * exception alike.
     */
    fun getId(projectId: Int, jobsetId: Int, name: String): Int {
        var id = -5
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            if (projectId > 0 && jobsetId > 0 && name.isNotEmpty()) {
                dal = Dal("SELECT J.idx idx FROM bis_job J LEFT JOIN (bis_jobset JS INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx WHERE P.idx = ? AND JS.idx = ? AND J.name = ?")
                dal.prepared.setInt(1, projectId)
                dal.prepared.setInt(2, jobsetId)
                dal.prepared.setString(3, name)
                rs = dal.prepared.executeQuery()
                if (rs.next()) {
                    id = rs.getInt("idx")
                }
            }
        } catch (ex: Exception) {
            log.error("Failed to find id for job " + name + " in project id " + projectId + " and jobset id " + jobsetId + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return id
    }

    /**
     * Looks up a job by jobset id and name in bis_job alone, without the project join. Invalid
     * input, no match and an exception all give -5.
     */
    fun getId(jobsetId: Int, name: String): Int {
        var id = -5
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            if (jobsetId > 0 && !name.isEmpty()) {
                dal = Dal("SELECT idx FROM bis_job WHERE jobsetid = ? AND name = ?")
                dal.prepared.setInt(1, jobsetId)
                dal.prepared.setString(2, name)
                rs = dal.prepared.executeQuery()
                if (rs.next()) {
                    id = rs.getInt("idx")
                }
            }
        } catch (ex: Exception) {
            log.error("Failed to find id for job " + name + " in jobset id " + jobsetId + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return id
    }

    /**
     * Ids of 0 or less are reported absent without a query, and an exception is also reported as
     * absent.
     */
    fun exists(id: Int): Boolean {
        var found = false
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            if (id > 0) {
                dal = Dal("SELECT idx FROM bis_job WHERE idx = ?")
                dal.prepared.setInt(1, id)
                rs = dal.prepared.executeQuery()
                found = rs.next()
            }
        } catch (ex: Exception) {
            log.error("Failed to existence check for job id " + id + " " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return found
    }

    /**
     * True only for a positive id from getId, so a malformed name (-1) and an unknown name (-5)
     * both read as false.
     */
    fun exists(fqnName: String): Boolean {
        var found = false
        try {
            found = getId(fqnName) > 0
        } catch (ex: Exception) {
            log.error("Failed to existence check for job name " + fqnName + " " + ex.message)
        }
        return found
    }

    /**
     * Same name parsing and lookup as getId, but returns the job's jobsetid: -1 for a name without
     * three parts, -5 when nothing matches or the query throws.
     */
    fun getJobsetId(fqnName: String): Int {
        var id = -5
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            val tokens = fqnName.split(":")
            if (tokens.size == 3) {
                dal = Dal("SELECT J.jobsetid idx FROM bis_job J LEFT JOIN (bis_jobset JS INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx WHERE P.name = ? AND JS.name = ? AND J.name = ?")
                dal.prepared.setString(1, tokens[0])
                dal.prepared.setString(2, tokens[1])
                dal.prepared.setString(3, tokens[2])
                rs = dal.prepared.executeQuery()
                if (rs.next()) {
                    id = rs.getInt("idx")
                }
            } else id = -1
        } catch (ex: Exception) {
            log.error("Failed to find jobset id for job " + fqnName + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return id
    }

    /**
     * Gives the same result as getByName.
     */
    fun getJob(fqnJobName: String): Pair<Int, JobBean?> {
        return getByName(fqnJobName)
    }

    /**
     * Checks the jobset through DMJobsetManager before querying, then maps the first row with that
     * name in the jobset. No row gives -5. An exception is logged and -7 is returned after the
     * finally block.
     */
    fun getByNameAndJobsetId(name: String, jobsetId: Int): Pair<Int, JobBean?> {
        if (name.isBlank() || jobsetId <= 0) return -1 to null
        if (!DMJobsetManager.exists(jobsetId)) return -5 to null
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            var jobBean: JobBean? = null
            dal = Dal("SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name,  P.idx project_idx, P.name project_name, M.name mname FROM bis_job J  INNER JOIN (bis_jobset JS  INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx  LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx  INNER JOIN bis_sysuser U ON J.owner = U.idx  WHERE J.name = ? and JS.idx = ? ")
            dal.prepared.setString(1, name)
            dal.prepared.setInt(2, jobsetId)
            rs = dal.prepared.executeQuery()
            if (rs.next()) {
                jobBean = rs2jobBean(rs)
            }
            if (jobBean != null) return 0 to jobBean
            else return -5 to null
        } catch (ex: Exception) {
            log.error("Exception fetching job name " + name + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to null
    }

    /**
     * Runs the full joined SELECT only to see whether a row exists, so a job whose jobset, project
     * or owner row is missing is not counted, and an exception reads as false. insert, rename and
     * copyAs use it to keep names unique per jobset.
     */
    fun existsInJobset(name: String, jobsetId: Int): Boolean {
        var found = false
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name,  P.idx project_idx, P.name project_name, M.name mname FROM bis_job J  INNER JOIN (bis_jobset JS  INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx  LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx  INNER JOIN bis_sysuser U ON J.owner = U.idx  WHERE J.name = ? and JS.idx = ? ")
            dal.prepared.setString(1, name)
            dal.prepared.setInt(2, jobsetId)
            rs = dal.prepared.executeQuery()
            found = rs.next()
        } catch (ex: Exception) {
            log.error("Exception fetching job name " + name + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return found
    }

    /**
     * Assembles a JobDetailBean. The job's own fields are copied from getById's JobBean with
     * BeanUtils.copyProperties, which takes the destination first. Each child list is then filled
     * from getSchedules, getNotifications, getTasks, getTriggerFiles, getContent and
     * getExclusiveJobs. The lists are fetched with checkExistence false because exists was already
     * checked here. A missing job or a failed getById gives -5.
     */
    fun getDetail(jobId: Int): Pair<Int, JobDetailBean?> {
        var pair: Pair<Int, JobDetailBean?>
        if (exists(jobId)) {
            val tuple = getById(jobId)
            if (tuple.first == 0) {
                val jobBean = tuple.second!!
                val jobDetailBean = JobDetailBean()
                BeanUtils.copyProperties(jobDetailBean, jobBean)
                val tupleSchedule = getSchedules(jobId, false)
                jobDetailBean.scheduleBeans = tupleSchedule.second!!.toMutableList()
                val subscriptionTuple = getNotifications(jobId, false)
                jobDetailBean.notificationBeans = subscriptionTuple.second!!.toMutableList()
                val tupleTask = getTasks(jobId, false)
                jobDetailBean.taskBeans = tupleTask.second!!.toMutableList()
                val tupleTriggerFile = getTriggerFiles(jobId, false)
                jobDetailBean.triggerFileBeans = tupleTriggerFile.second!!.toMutableList()
                val tupleContent = getContent(jobId)
                jobDetailBean.contentBeans = tupleContent.second!!.toMutableList()
                val tupleCollision = getExclusiveJobs(jobId, false)
                jobDetailBean.collisionJobBeans = tupleCollision.second!!.toMutableList()
                pair = 0 to jobDetailBean
            } else pair = -5 to null
        } else pair = -5 to null
        return pair
    }

    /**
     * Sets failjobid to 0 on every job that names jobId as its failure job. insert and update only
     * check failure job ids above 0. Errors are only logged.
     */
    private fun removeAsFailureJob(jobId: Int) {
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET failjobid = 0 WHERE failjobid = ?")
            dal.prepared.setInt(1, jobId)
            dal.prepared.execute()
        } catch (ex: Exception) {
            log.error("Exception removing jobid " + jobId + " as a failure job for any jobs.")
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Sets the status of every trigger-file link of the job back to 0, the value
     * countUntriggeredFiles and getUntriggeredFiles count as not yet triggered. Each link is
     * addressed by trigger file (parent type 15) and job (member type 1). Any failed update makes
     * the result -25, and a job with no trigger files returns 0.
     */
    fun resetTriggerFiles(jobId: Int): Int {
        if (!exists(jobId)) return -5
        var errors = 0
        var result: Boolean
        val link = Link()
        val tuple = getTriggerFiles(jobId, false)
        if (tuple.first == 0) {
            for (triggerFile in tuple.second!!) {
                result = link.setTriggered(0, 15, triggerFile.id, 1, jobId)
                if (!result) ++errors
            }
        }
        return if (errors == 0) 0 else -25
    }

    /**
     * Sets the single link between the job and triggerFileId to 1 or 0. When the file exists but
     * is not linked to this job, the loop matches nothing and 0 is returned.
     */
    fun setTriggerFileState(jobId: Int, triggerFileId: Int, isTriggered: Boolean): Int {
        if (!exists(jobId) || !DBTriggerFile.exists(triggerFileId)) return -5
        var errors = 0
        var result: Boolean
        val link = Link()

        val tuple = getTriggerFiles(jobId, false)
        if (tuple.first == 0) {
            for (triggerFile in tuple.second!!) {
                if (triggerFile.id == triggerFileId) {
                    result = link.setTriggered(if (isTriggered) 1 else 0, 15, triggerFile.id, 1, jobId)
                    if (!result) ++errors
                }
            }
        }
        return if (errors == 0) 0 else -25
    }

    /**
     * Overwrites lastran with no job check. true means the statement ran, not that a row matched.
     */
    fun updateLastRan(jobId: Int, lastran: Date): Boolean {
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET lastran = ? WHERE idx = ?")
            dal.prepared.setTimestamp(1, Timestamp(lastran.time))
            dal.prepared.setInt(2, jobId)
            dal.prepared.execute()
            return true
        } catch (ex: Exception) {
            log.error("Exception in updateLastRan - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        return false
    }

    /**
     * Writes failjobid directly for the job. A value of 0 is the same cleared state
     * removeAsFailureJob leaves.
     */
    fun updateFailureId(jobId: Int, failureJobId: Int): Boolean {
        var bOk = false
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET failjobid = ? WHERE idx = ?")
            dal.prepared.setInt(1, failureJobId)
            dal.prepared.setInt(2, jobId)
            dal.prepared.execute()
            bOk = true
        } catch (ex: Exception) {
            log.error("Exception updating failure job id - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        return bOk
    }

    /**
     * Changes the alert mask of a subscriber's subscription to the job, finding the subscriber by
     * name. A failed name lookup returns that lookup's code before anything else. After that,
     * jobId and alertCode must be positive, otherwise -7 is kept. Only rows with nreserve1 = 0 are
     * touched, so the job's publisher notifications are left alone, and no matching row gives -5.
     */
    fun updateNotification(jobId: Int, subscriberName: String, alertCode: Int): Int {
        var result = -7
        val tupleSubscriberId = DMSubscriberManager.getId(subscriberName)
        if (tupleSubscriberId.first != 0) return tupleSubscriberId.first
        var dal: Dal? = null
        try {
            if (jobId > 0 && alertCode > 0 && subscriberName.isNotEmpty()) {
                if (DMSubscriberManager.exists(subscriberName) && exists(jobId)) {
                    dal = Dal("UPDATE bis_dnlist SET alrtmask = ? WHERE jobid = ? AND targetid = ? AND nreserve1 = 0")
                    dal.prepared.setInt(1, alertCode)
                    dal.prepared.setInt(2, jobId)
                    dal.prepared.setInt(3, tupleSubscriberId.second)
                    val count = dal.prepared.executeUpdate()
                    result = if (count > 0) 0 else -5
                } else {
                    result = -5
                }
            }
        } catch (ex: Exception) {
            log.error("Exception updating subscriber " + subscriberName + " to job id: " + jobId + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        return result
    }

    /**
     * Sets enabled to -1 or 0 and stamps modified with the current time. setEnabledStatus does the
     * same with an integer result, and enable and disable do it without any result.
     */
    fun setActive(id: Int, active: Boolean): Boolean {
        var result = false
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET enabled = ?, modified = ? WHERE idx = ?")
            dal.prepared.setInt(1, if (active) -1 else 0)
            dal.prepared.setTimestamp(2, Timestamp(DateTime.now().millis))
            dal.prepared.setInt(3, id)
            dal.prepared.execute()
            result = true
        } catch (ex: Exception) {
            log.error("Failed to set job active/inactive - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        return result
    }

    /**
     * Lists every job with its owner as ItemEntryBean entries built with the literal 7 as their
     * third argument. The INNER JOIN drops jobs whose owner row is missing.
     */
    fun getItems(_id: Int): List<ItemEntryBean> {
        val items = ArrayList<ItemEntryBean>()
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT J.idx, J.name, J.owner, U.name uname FROM bis_job J INNER JOIN bis_sysuser U ON J.owner = U.idx ")
            rs = dal.prepared.executeQuery()
            var idx: Int
            var name: String
            var ownerId: Int
            var ownerName: String
            while (rs.next()) {
                idx = rs.getInt("idx")
                name = rs.getString("name")
                ownerId = rs.getInt("owner")
                ownerName = rs.getString("uname")
                items.add(ItemEntryBean(idx, name, 7, ownerId, ownerName))
            }
        } catch (ex1: Exception) {
            log.error("Failed to fetch job items - " + ex1.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return items
    }

    /**
     * Returns every job in the jobsets of an existing project, mapped with rs2jobBean. An empty
     * project gives 0 with an empty list, and an exception gives -7.
     */
    fun getProjectJobs(projectId: Int): Pair<Int, List<JobBean>?> {
        if (projectId <= 0) return -1 to null
        if (!DMProjectManager.exists(projectId)) return -5 to null
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            val beans = ArrayList<JobBean>()
            dal = Dal("SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name,  P.idx project_idx, P.name project_name, M.name mname FROM bis_job J  INNER JOIN (bis_jobset JS  INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx  LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx  INNER JOIN bis_sysuser U ON J.owner = U.idx  WHERE JS.projectid = ?")
            dal.prepared.setInt(1, projectId)
            rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val jobBean = rs2jobBean(rs)
                beans.add(jobBean)
            }
            return 0 to beans
        } catch (ex1: Exception) {
            log.error("Failed to fetch project jobs - " + ex1.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to null
    }

    /**
     * Stores count in runcnt of the bis_task row whose idx is id; failures are only logged.
     */
    fun updateRetryCount(id: Int, count: Int) {
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_task SET runcnt = ? WHERE idx = ?")
            dal.prepared.setInt(1, count)
            dal.prepared.setInt(2, id)
            dal.prepared.execute()
        } catch (ex: Exception) {
            log.error("Failed to increment retry count for job id: " + id + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Stores refId in the job's refid column, the one getByRunId searches; errors are only logged.
     */
    fun updateLastReferenceId(jobId: Int, refId: Int) {
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET refid = ? WHERE idx = ?")
            dal.prepared.setInt(1, refId)
            dal.prepared.setInt(2, jobId)
            dal.prepared.executeUpdate()
        } catch (ex: Exception) {
            log.error(ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Moves the job into another existing jobset by changing its jobsetid, keeping its name.
     */
    fun move(id: Int, jobsetId: Int): Int {
        if (id > 0 && jobsetId > 0) {
            if (exists(id) && DMJobsetManager.exists(jobsetId)) {
                var dal: Dal? = null
                try {
                    dal = Dal("UPDATE bis_job SET jobsetid = ? WHERE idx = ?")
                    dal.prepared.setInt(1, jobsetId)
                    dal.prepared.setInt(2, id)
                    dal.prepared.execute()
                    return 0
                } catch (ex: Exception) {
                    log.error("Exception moving job - " + ex.message)
                } finally {
                    Dal.closeQuietly(dal)
                }
            } else return -5
        } else return -1
        return -7
    }

    /**
     * Deletes the link addCollisionJob creates, with the job as parent and the collision job as
     * member. A missing link gives -5, and a delete that reports false leaves -7.
     */
    fun removeCollisionJob(jobId: Int, fqnCollisionJob: String): Int {
        var result = -7
        try {
            if (jobId > 0 && fqnCollisionJob.isNotEmpty()) {
                if (exists(jobId) && exists(fqnCollisionJob)) {
                    val collisionJobId = getId(fqnCollisionJob)
                    val li = Link(1, jobId, 1, collisionJobId, 0)
                    // isNew being true means no such link row exists, which is reported as -5.
                    if (!li.isNew) {
                        // A delete that returns false leaves the result at -7.
                        if (li.delete()) result = 0
                    } else result = -5
                }
            } else result = -1
        } catch (ex: Exception) {
            log.error("Exception adding collision job - " + ex.message)
        }
        return result
    }

    /**
     * Same as the name-based overload, with the collision job given by id.
     */
    fun removeCollisionJob(jobId: Int, collisionJobId: Int): Int {
        var result = -7
        try {
            if (jobId > 0 && collisionJobId > 0) {
                if (exists(jobId) && exists(collisionJobId)) {
                    val li = Link(1, jobId, 1, collisionJobId, 0)
                    if (!li.isNew) {
                        if (li.delete()) result = 0
                    } else result = -5
                }
            } else result = -1
        } catch (ex: Exception) {
            log.error("Exception removing collision job - " + ex.message)
        }
        return result
    }

    /**
     * Fetches the content row first so that a row belonging to another job cannot be removed
     * through this one. A mismatch gives -5, and a failed fetch passes DBContent's code through.
     */
    fun removeContent(jobId: Int, contentId: Int): Int {
        if (jobId > 0 && contentId > 0) {
            val tuple = DBContent.getById(contentId)
            if (tuple.first != 0) return tuple.first
            val content = tuple.second!!
            // the content must belong to this job
            if (content.jobId != jobId) return -5
            try {
                DBContent.delete(contentId)
                return 0
            } catch (ex: Exception) {
                log.error("Exception in removeJobContent - " + ex.message)
            }
            return -7
        } else return -1
    }

    /**
     * Deletes the bis_callink row with the job as target type 1, as addSchedule creates it. false
     * from the delete gives -7.
     */
    fun removeSchedule(jobId: Int, scheduleId: Int): Int {
        if (jobId > 0 && scheduleId > 0) {
            return if (deleteCalLink(1, jobId, scheduleId)) 0 else -7
        }
        return -1
    }

    /**
     * 0 when the dnList built from subscriptionId and jobId deletes, otherwise -7.
     */
    fun removeNotification(jobId: Int, subscriptionId: Int): Int {
        return if (deleteSubscriptionLink(jobId, subscriptionId)) 0 else -7
    }

    /**
     * 0 when deleteTriggerFileLink finds and removes the link, otherwise -7.
     */
    fun removeTriggerFile(jobId: Int, triggerFileId: Int): Int {
        return if (deleteTriggerFileLink(jobId, triggerFileId)) 0 else -7
    }

    /**
     * Like setActive, but returns 0 or -7 instead of a boolean.
     */
    fun setEnabledStatus(jobId: Int, enabled: Boolean): Int {
        val modified = Calendar.getInstance().time
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET enabled = ?, modified = ? WHERE idx = ?")
            dal.prepared.setInt(1, if (enabled) -1 else 0)
            dal.prepared.setTimestamp(2, Timestamp(modified.time))
            dal.prepared.setInt(3, jobId)
            dal.prepared.execute()
            return 0
        } catch (ex: Exception) {
            log.error("Failed to set job enabled/disabled status - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        return -7
    }

    /**
     * Writes a new bis_job row for insertDetail without the validation insert performs, with
     * laststat, lastduration, lastran and refid reset. It stores the new id from
     * DB_IO.getLastInsertId in the bean. It returns 0 only when that id is positive, so a written
     * row with no id read back still reports -7. created and modified are written as given, with
     * no epoch replacement.
     */
    private fun createJobRecord(jobBean: JobBean): Int {
        var result = -7
        if (jobBean.name.isNotEmpty()) {
            var dal: Dal? = null
            try {
                dal = Dal("INSERT INTO bis_job (name, created, modified, description, jobsetid, enabled,runmask, maxtry, retryitvl, retryrate, failjobid, owner, laststat, nreserve1, modifiedby, lastduration, lastran, refid, yaml_job_name, yaml_content, job_type_code)   VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")
                dal.prepared.setString(1, jobBean.name)
                dal.prepared.setTimestamp(2, Timestamp(jobBean.created.time))
                dal.prepared.setTimestamp(3, Timestamp(jobBean.modified.time))
                if (jobBean.description.length > 1024) dal.prepared.setString(4, jobBean.description.substring(0, 1023))
                else dal.prepared.setString(4, jobBean.description)
                dal.prepared.setInt(5, jobBean.jobsetId)
                dal.prepared.setInt(6, if (jobBean.enabled) -1 else 0)
                dal.prepared.setInt(7, jobBean.runMask)
                dal.prepared.setInt(8, jobBean.maximumRetry)
                dal.prepared.setInt(9, jobBean.retryInterval)
                dal.prepared.setInt(10, jobBean.retryRate)
                dal.prepared.setInt(11, jobBean.failureJobId)
                dal.prepared.setInt(12, jobBean.ownerId)
                // the new job has not run yet: no result, duration, last run or reference
                dal.prepared.setInt(13, 0)
                dal.prepared.setInt(14, jobBean.exclusiveOption)
                dal.prepared.setInt(15, jobBean.modifierId)
                dal.prepared.setInt(16, 0)
                dal.prepared.setTimestamp(17, null)
                dal.prepared.setInt(18, 0)
                dal.prepared.setString(19, jobBean.yamlJobName)
                dal.prepared.setString(20, jobBean.yamlContent)
                dal.prepared.setInt(21, jobBean.jobTypeCode)
                dal.prepared.execute()
                // The id is read in a separate call by table name rather than from this Dal.
                jobBean.id = DB_IO.getLastInsertId("bis_job")
                if (jobBean.id > 0) result = 0
            } catch (ex: Exception) {
                log.error(ex.message)
            } finally {
                Dal.closeQuietly(dal)
            }
        }
        return result
    }

    /**
     * Copies a job with all its children into dstJobsetId under newOwnerId. It loads getDetail,
     * edits the bean and passes it to insertDetail with tasks and collision jobs. The project of
     * the destination jobset replaces the source project, and the jobset and owner names are
     * refreshed to match the new ids.
     */
    fun copyAs(jobId: Int, dstJobsetId: Int, newOwnerId: Int): Int {
        try {
            val tuple = getDetail(jobId)
            if (tuple.first == 0) {
                val jobDetailBean = tuple.second!!
                // A copy into the job's own jobset is a clone named "<name> Copy" (as the console
                // clones a job); a job with the same name already in the destination gives -20.
                if (dstJobsetId == jobDetailBean.jobsetId) jobDetailBean.name += " Copy"
                if (!existsInJobset(jobDetailBean.name, dstJobsetId)) {
                    // If the jobset lookup fails, the bean keeps its source project, jobset and
                    // owner, and insertDetail is still called with them.
                    val tupleJobset = DMJobsetManager.getById(dstJobsetId)
                    if (tupleJobset.first == 0) {
                        val jobsetBean: JobsetBean = tupleJobset.second!!
                        // The project id is found by the jobset's project name, and the name is
                        // then read back from that id.
                        val t1 = DMProjectManager.getId(jobsetBean.projectName)
                        if (t1.first == 0) {
                            jobDetailBean.projectId = t1.second
                            val t2 = DMProjectManager.getName(jobDetailBean.projectId)
                            if (t2.first == 0) jobDetailBean.projectName = t2.second!!
                        }
                        jobDetailBean.jobsetId = dstJobsetId
                        val tupleName = DMJobsetManager.getName(jobDetailBean.jobsetId)
                        if (tupleName.first == 0) jobDetailBean.jobsetName = tupleName.second!!
                        jobDetailBean.ownerId = newOwnerId
                        val tuplePublisher = DBPublisher.getName(jobDetailBean.ownerId)
                        if (tuplePublisher.first == 0) jobDetailBean.ownerName = tuplePublisher.second!!
                    }
                    return insertDetail(jobDetailBean, true, true)
                } else return -20
            } else return -5
        } catch (e: Exception) {
            log.error("Error in copyJob - " + e.message)
        }
        return -7
    }

    // returns -1 when the job has no trigger files, otherwise the number not yet triggered
    fun countUntriggeredFiles(id: Int): Pair<Int, Int> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            // The job is the member (type 1) and the bis_eventfile row the parent (type 15) of
            // each link.
            dal = Dal("SELECT link.status FROM bis_job job INNER JOIN bis_link link ON job.idx = link.memberid AND membertype = 1 INNER JOIN bis_eventfile ef ON link.parentid = ef.idx and parenttype = 15 WHERE job.idx = ? ")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            var result = -1
            while (rs.next()) {
                if (result == -1) result = 0
                if (rs.getInt(1) == 0) ++result
            }
            return 0 to result
        } catch (ex: Exception) {
            log.error("Exception counting job untriggered files - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to 0
    }

    /**
     * Counts the bis_job rows whose owner is the publisher. A non-positive id gives -1 and an
     * unknown publisher -5, each with a count of 0.
     */
    fun countOwnership(publisherId: Int): Pair<Int, Int> {
        if (publisherId <= 0) return -1 to 0
        if (!DBPublisher.exists(publisherId)) return -5 to 0
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT count(*) FROM bis_job WHERE owner = ?")
            dal.prepared.setInt(1, publisherId)
            rs = dal.prepared.executeQuery()
            val count = if (rs.next()) rs.getInt(1) else 0
            return 0 to count
        } catch (ex: Exception) {
            log.error("Exception counting job ownerships - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to 0
    }

    /**
     * Walks the same links as countUntriggeredFiles and loads the full TriggerFileBean for each
     * link with status 0. Files that fail to load are skipped.
     */
    fun getUntriggeredFiles(id: Int): Pair<Int, List<TriggerFileBean>?> {
        if (id <= 0) return -1 to null
        if (!exists(id)) return -5 to null
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            val beans = ArrayList<TriggerFileBean>()
            dal = Dal("SELECT link.status, ef.idx, ef.settletime, ef.eventobj, ef.lastchanged FROM bis_job job INNER JOIN bis_link link ON job.idx = link.memberid AND membertype = 1 INNER JOIN bis_eventfile ef ON link.parentid = ef.idx and parenttype = 15 WHERE job.idx = ? ")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            var tuple: Pair<Int, TriggerFileBean?>
            while (rs.next()) {
                if (rs.getInt("status") == 0) {
                    tuple = DBTriggerFile.getById(rs.getInt("idx"))
                    if (tuple.first == 0) beans.add(tuple.second!!)
                }
            }
            return 0 to beans
        } catch (ex: Exception) {
            log.error("Exception getting untriggered files for job - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to null
    }

    /**
     * Returns the job's bis_transferq rows with parenttype 1 in idx order, the same rows
     * addContent creates and deleteContent removes.
     */
    fun getContent(id: Int): Pair<Int, List<ContentBean>?> {
        if (id <= 0) return -1 to null
        if (!exists(id)) return -5 to null
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT * FROM bis_transferq WHERE parentid = ? and parenttype = 1 ORDER BY idx")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            val beans = ArrayList<ContentBean>()
            while (rs.next()) {
                val bean = ContentBean()
                // the id and job are what removeContent and updateContent take back
                bean.id = rs.getInt("idx")
                bean.jobId = id
                bean.uri = rs.getString("url")
                bean.typeCode = rs.getInt("transfertype")
                beans.add(bean)
            }
            return 0 to beans
        } catch (ex: Exception) {
            log.error("Exception in Job.getContent - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to null
    }

    /**
     * Rewrites the editable columns of an existing job row, including jobsetid and modifiedby, and
     * leaves owner, created and run history alone. The name, id, modifier and jobset must be set,
     * otherwise -1. The jobset and the modifier must exist, and a failure job id above 0 must
     * exist, otherwise -5. The bean's modified value is written as given.
     */
    fun update(jobBean: JobBean): Int {
        if (!jobBean.name.isBlank() && jobBean.id > 0 && jobBean.modifierId > 0 && jobBean.jobsetId > 0) {
            if (DMJobsetManager.exists(jobBean.jobsetId) && DBPublisher.exists(jobBean.modifierId)) {
                if (jobBean.failureJobId > 0 && !exists(jobBean.failureJobId)) return -5
                var dal: Dal? = null
                try {
                    dal = Dal("UPDATE bis_job SET name = ?, modified = ?, description = ?, enabled = ?, runmask = ?, maxtry = ?, retryitvl = ?, retryrate = ?, failjobid = ?, nreserve1 = ?, jobsetid = ?, modifiedby = ?, yaml_job_name = ?, yaml_content = ?, job_type_code = ? WHERE idx = ? ")
                    dal.prepared.setString(1, jobBean.name)
                    dal.prepared.setTimestamp(2, Timestamp(jobBean.modified.time))
                    if (jobBean.description.length > 1024) dal.prepared.setString(3, jobBean.description.substring(0, 1023))
                    else dal.prepared.setString(3, jobBean.description)
                    dal.prepared.setInt(4, if (jobBean.enabled) -1 else 0)
                    dal.prepared.setInt(5, jobBean.runMask)
                    dal.prepared.setInt(6, jobBean.maximumRetry)
                    dal.prepared.setInt(7, jobBean.retryInterval)
                    dal.prepared.setInt(8, jobBean.retryRate)
                    dal.prepared.setInt(9, jobBean.failureJobId)
                    dal.prepared.setInt(10, jobBean.exclusiveOption)
                    dal.prepared.setInt(11, jobBean.jobsetId)
                    dal.prepared.setInt(12, jobBean.modifierId)
                    dal.prepared.setString(13, jobBean.yamlJobName)
                    dal.prepared.setString(14, jobBean.yamlContent)
                    dal.prepared.setInt(15, jobBean.jobTypeCode)
                    dal.prepared.setInt(16, jobBean.id)
                    dal.prepared.executeUpdate()
                    return 0
                } catch (ex: Exception) {
                    log.error(ex.message)
                } finally {
                    Dal.closeQuietly(dal)
                }
            } else return -5
        } else return -1
        return -7
    }

    /**
     * Any exception from CalLink is logged and turns into false.
     */
    fun deleteCalLink(targettype: Int, targetid: Int, calId: Int): Boolean {
        var result = false
        try {
            val cl = CalLink(targettype, targetid, calId)
            result = cl.delete()
        } catch (ex: Exception) {
            log.error("Exception in deleteCalLink - " + ex.message)
        }
        return result
    }

    /**
     * Returns the delete result of the dnList built from subscriptionId and jobId; an exception
     * gives false.
     */
    fun deleteSubscriptionLink(jobId: Int, subscriptionId: Int): Boolean {
        var result = false
        try {
            val dnl = dnList(subscriptionId, jobId, 0, 0)
            result = dnl.delete()
        } catch (ex: Exception) {
            log.error("Exception in deleteSubscriptionLink - " + ex.message)
        }
        return result
    }

    /**
     * The link bean is built from its key, and its id decides the outcome. An id of 0 or less
     * gives false without a delete; otherwise the result is true only when DBLinkBean.deleteLink
     * returns 0.
     */
    fun deleteTriggerFileLink(jobId: Int, triggerFileId: Int): Boolean {
        // the trigger file (15) is the parent of the job (1) in its link
        val link: LinkBeanBase = DBLinkBean(15, triggerFileId, 1, jobId)
        return if (link.id > 0) DBLinkBean.deleteLink(link.id) == 0 else false
    }

    /**
     * Sets enabled to 0 and stamps modified; failures are only logged.
     */
    fun disable(id: Int) {
        val modified = Calendar.getInstance().time
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET enabled = ?, modified = ? WHERE idx = ?")
            dal.prepared.setInt(1, 0)
            dal.prepared.setTimestamp(2, Timestamp(modified.time))
            dal.prepared.setInt(3, id)
            dal.prepared.execute()
        } catch (ex: Exception) {
            log.error("Failed to disable job id: " + id + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Sets enabled to -1, the value rs2jobBean reads as enabled, and stamps modified; failures are
     * only logged.
     */
    fun enable(id: Int) {
        val modified = Calendar.getInstance().time
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET enabled = ?, modified = ? WHERE idx = ?")
            dal.prepared.setInt(1, -1)
            dal.prepared.setTimestamp(2, Timestamp(modified.time))
            dal.prepared.setInt(3, id)
            dal.prepared.execute()
        } catch (ex: Exception) {
            log.error("Failed to enable job id: " + id + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Existence check on the dnList built from subscriptionId and jobId, the same key
     * deleteSubscriptionLink deletes by.
     */
    fun subscriptionExists(jobId: Int, subscriptionId: Int): Boolean {
        val dnl = dnList(subscriptionId, jobId, 0, 0)
        return dnl.exists()
    }

    /**
     * Stamps modified with the current time without changing the modifier; failures are only
     * logged.
     */
    fun updateModifiedDate(id: Int) {
        val modified = Calendar.getInstance().time
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET modified = ? WHERE idx = ?")
            dal.prepared.setTimestamp(1, Timestamp(modified.time))
            dal.prepared.setInt(2, id)
            dal.prepared.execute()
        } catch (ex: Exception) {
            log.error("Failed to update modified timestamp for job id: " + id + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Stamps modified and writes modifierid; true means the statement ran.
     */
    fun updateModifiedBy(jobId: Int, modifiedById: Int): Boolean {
        var result = false
        val modified = Calendar.getInstance().time
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_job SET modified = ?, modifierid = ? WHERE idx = ?")
            dal.prepared.setTimestamp(1, Timestamp(modified.time))
            dal.prepared.setInt(2, modifiedById)
            dal.prepared.setInt(3, jobId)
            dal.prepared.execute()
            result = true
        } catch (ex: Exception) {
            log.error("Failed to update modified fields for job id: " + jobId + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        return result
    }

    //  Returns a list of job objects that are or were set as collision jobs for this job
    fun getExclusiveJobs(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<JobBean>?> {
        // Each link's memberId is loaded with getById, and jobs that no longer load are left out.
        // The job itself is checked only when checkExistence is true.
        if (jobId <= 0) return -1 to null
        if (checkExistence && !exists(jobId)) return -5 to null
        val links = DBLinkBean().getJobExclusiveJobs(jobId, false)
        var tuple: Pair<Int, JobBean?>
        val beans = ArrayList<JobBean>()
        for (link in links) {
            tuple = getById(link.memberId)
            if (tuple.first == 0) beans.add(tuple.second!!)
        }
        return 0 to beans
    }

    // Returns the failure job, collision jobs and jobs referenced by workflow tasks of this job
    fun getExternalJobReferences(jobId: Int): Pair<Int, List<JobBean>?> {
        if (jobId <= 0) return -1 to null
        if (!exists(jobId)) return -5 to null
        val tuple = getById(jobId)
        if (tuple.first != 0) return -5 to null
        // The LinkedHashSet keeps the order failure job, collision jobs, workflow targets, and
        // drops a bean equal to one already added.
        val set = LinkedHashSet<JobBean>()
        val job = tuple.second
        if (job!!.failureJobId > 0) {
            val tupleFailure = getById(job.failureJobId)
            if (tupleFailure.first == 0) set.add(tupleFailure.second!!)
        }
        val detailTuple = getDetail(jobId)
        if (detailTuple.first == 0) {
            val jobDetailBean = detailTuple.second
            set.addAll(jobDetailBean!!.collisionJobBeans)
            for (task in jobDetailBean.taskBeans) {
                // Workflow tasks are those whose typeName is workflow in any case. Their json is
                // read as a TaskWorkflowBean, and each id in ids is loaded with getById.
                if (task.typeName.equals("workflow", ignoreCase = true)) {
                    if (!task.json.isBlank()) {
                        try {
                            val wfBean = permissiveMapper.readValue(task.json, TaskWorkflowBean::class.java)
                            for (idx in wfBean.ids) {
                                val jobTuple = getById(idx)
                                if (jobTuple.first == 0) set.add(jobTuple.second!!)
                            }
                        } catch (e: Exception) {
                            // unreadable workflow json is skipped
                        }

                    }
                }
            }
        }
        return 0 to set.toMutableList()
    }

    // Returns a list of job objects that are or were set as the job's failure job
    fun getFailureJobs(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<JobBean>?> {
        if (jobId <= 0) return -1 to null
        if (checkExistence && !exists(jobId)) return -5 to null
        val beans = ArrayList<JobBean>()
        val tuple = getById(jobId)
        var tupleFailureJob: Pair<Int, JobBean?>
        if (tuple.first == 0) {
            // With no failure job the id 0 passes this test. getById(0) then returns -1, and the
            // result is 0 with an empty list. A job that cannot be loaded gives -5.
            if (tuple.second!!.failureJobId >= 0) {
                tupleFailureJob = getById(tuple.second!!.failureJobId)
                if (tupleFailureJob.first == 0) beans.add(tupleFailureJob.second!!)
            } else return -5 to null
        } else return -5 to null
        return 0 to beans
    }

    // returns list of schedules linked to this job
    fun getSchedules(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<ScheduleBean>?> {
        val beans = ArrayList<ScheduleBean>()
        var tuple: Pair<Int, ScheduleBean?>
        if (if (checkExistence) exists(jobId) else true) {
            val scheduleIds = Dal.query("job schedules", "SELECT calid FROM bis_callink WHERE targettype = 1 AND targetid = ?",
                { it.setInt(1, jobId) }) { it.getInt(1) }.second.orEmpty()
            for (scheduleId in scheduleIds) {
                tuple = scheduleRepo.fetchById(scheduleId)
                if (tuple.first == 0) beans.add(tuple.second!!)
            }
            return 0 to beans
        }
        return -5 to null
    }

    // returns list of connections employed by one or more of this job's tasks
    fun getConnections(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<CredentialBean>?> {
        val beans = ArrayList<CredentialBean>()
        var tupleConnection: Pair<Int, CredentialBean?>
        var tupleTasks: Pair<Int, List<TaskBean>?>
        if (if (checkExistence) exists(jobId) else true) {
            tupleTasks = getTasks(jobId, checkExistence)
            if (tupleTasks.first == 0) {
                for (task in tupleTasks.second!!) {
                    if (!task.credentialName.isBlank()) {
                        tupleConnection = DBCredential.getByName(task.credentialName)
                        if (tupleConnection.first == 0) beans.add(tupleConnection.second!!)
                    }
                }

                val tuple = getDetail(jobId)
                if (tuple.first == 0) {
                    val jobTaskBeans = tuple.second!!.taskBeans
                    for (task in jobTaskBeans) {
                        if (!task.credentialName.isBlank() && tupleTasks.second!!.none { it.credentialName == task.credentialName }) {
                            tupleConnection = DBCredential.getByName(task.credentialName)
                            if (tupleConnection.first == 0) beans.add(tupleConnection.second!!)
                        }
                    }
                } else return -5 to null
                return 0 to beans
            } else return tupleTasks.first to null
        } else return -5 to null
    }

    /**
     * Builds one list from two sources: subscriber rows with nreserve1 = 0 joined to their
     * channels, then publisher notifications from FETCH_JOB_PUBLISHER_NOTIFICATIONS. A subscriber
     * with two channels yields two beans with the same dnlist id, one per address. Every bean
     * carries the job's fqn and the alerts that DBSubscription.mask2alerts decodes from alrtmask.
     */
    fun getNotifications(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<NotificationBean>?> {
        if (jobId <= 0) return -1 to null
        if (checkExistence && !exists(jobId)) return -5 to null
        var dal: Dal? = null
        var rs: ResultSet?
        try {
            val list = ArrayList<NotificationBean>()
            dal = Dal("SELECT bis_dnlist.idx as dnlistid, bis_dnlist.alrtmask, bis_dnlist.targetid as subscriberid, bis_subscriber.name, bis_channel.transport, bis_channel.address FROM bis_dnlist INNER JOIN (bis_subscriber INNER JOIN bis_channel ON bis_subscriber.idx = bis_channel.subid) ON bis_dnlist.targetid = bis_subscriber.idx WHERE bis_dnlist.jobid = ? AND bis_dnlist.nreserve1 = 0")
            dal!!.prepared.setInt(1, jobId)

            rs = dal!!.prepared.executeQuery()
            val tuple = DBJob.getFqn(jobId)
            var jobFqn = ""
            if (tuple.first == 0) jobFqn = tuple.second!!
            var subscriptionBean: NotificationBean
            while (rs!!.next()) {
                subscriptionBean = NotificationBean()
                subscriptionBean.id = rs.getInt("dnlistid")
                subscriptionBean.jobId = jobId
                subscriptionBean.subscriberId = rs.getInt("subscriberid")
                subscriptionBean.address = rs.getString("address")
                subscriptionBean.transportName = rs.getString("transport")
                subscriptionBean.name = rs.getString("name")
                subscriptionBean.jobAbsoluteName = jobFqn
                DBSubscription.mask2alerts(subscriptionBean, rs.getInt("alrtmask"))
                list.add(subscriptionBean)
            }
            // The first statement is closed before Dal.query opens the second, and a null second
            // value from that query counts as no publisher rows.
            rs.close()
            dal!!.close()
            // the publishers notified in their InTouch inbox
            list.addAll(Dal.query("publisher notifications", FETCH_JOB_PUBLISHER_NOTIFICATIONS, { it.setInt(1, jobId) }) { r ->
                NotificationBean().also {
                    it.id = r.getInt("dnlistid")
                    it.jobId = jobId
                    it.jobAbsoluteName = jobFqn
                    it.recipientPublisherId = r.getInt("publisherid")
                    it.recipientPublisherName = r.getString("publishername")
                    DBSubscription.mask2alerts(it, r.getInt("alrtmask"))
                }
            }.second ?: emptyList())
            return 0 to list
        } catch (ex: Exception) {
            log.error("Exception getting subscriptions for job id: " + jobId + " - " + ex.message)
        }
        return -7 to null
    }

    /**
     * Loads each subscribed subscriber in full through DMSubscriberManager.getById. A subscriber
     * with several rows for the job appears once per row, and subscribers that fail to load are
     * skipped.
     */
    fun getSubscribers(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<SubscriberBean>?> {
        if (jobId <= 0) return -1 to null
        if (checkExistence && !exists(jobId)) return -5 to null
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            val list = ArrayList<SubscriberBean>()
            dal = Dal("""
    SELECT S.idx, S.name, DN.idx AS dnidx, DN.alrtmask
    FROM bis_dnlist DN
    INNER JOIN bis_subscriber S ON S.idx = DN.targetid
    WHERE DN.jobid = ? AND DN.nreserve1 = 0
""")
            dal.prepared.setInt(1, jobId)
            rs = dal.prepared.executeQuery()
            var tuple: Pair<Int, SubscriberBean?>
            while (rs.next()) {
                tuple = DMSubscriberManager.getById(rs.getInt("idx"))
                if (tuple.first == 0) list.add(tuple.second!!)
            }
            return 0 to list
        } catch (ex: Exception) {
            log.error("Exception getting job subscribers - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to null
    }

    /**
     * Loads, for each trigger-file link of the job, the file named by the link's parentId. Files
     * that fail to load are skipped.
     */
    fun getTriggerFiles(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<TriggerFileBean>?> {
        if (jobId <= 0) return -1 to null
        if (checkExistence && !exists(jobId)) return -5 to null
        val beans = ArrayList<TriggerFileBean>()
        var tuple: Pair<Int, TriggerFileBean?>
        val links = DBLinkBean().getJobTriggerFiles(jobId, false)
        for (link in links) {
            tuple = DBTriggerFile.getById(link.parentId)
            if (tuple.first == 0) beans.add(tuple.second!!)
        }
        return 0 to beans
    }

    /**
     * Returns project:jobset:job names built from columns 4, 3 and 2 of the SELECT, the order
     * makeJobFqn uses.
     */
    fun getOwnedByPublisher(publisherId: Int): Pair<Int, List<String>?> {
        if (publisherId <= 0) return -1 to null
        if (!DBPublisher.exists(publisherId)) return -5 to null
        val owned = ArrayList<String>()
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT DISTINCT j.idx, j.name jname, js.name jsname, p.name pname FROM bis_job j JOIN bis_jobset js ON js.idx = j.jobsetid JOIN bis_project p ON js.projectid = p.idx WHERE j.ownerid = ?")
            dal.prepared.setInt(1, publisherId)
            rs = dal.prepared.executeQuery()
            while (rs.next()) {
                owned.add(rs.getString(4) + ":" + rs.getString(3) + ":" + rs.getString(2))
            }
            return 0 to owned
        } catch (ex: Exception) {
            log.error("Exception getting jobs owned by publisher id " + publisherId + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to null
    }

    /**
     * Returns the ids (column 1) of the jobs whose ownerid is the publisher.
     */
    fun getOwnedJobIds(publisherId: Int): Pair<Int, List<Int>?> {
        if (publisherId <= 0) return -1 to null
        if (!DBPublisher.exists(publisherId)) return -5 to null
        val owned = ArrayList<Int>()
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT DISTINCT j.idx, j.name jname, js.name jsname, p.name pname FROM bis_job j JOIN bis_jobset js ON js.idx = j.jobsetid JOIN bis_project p ON js.projectid = p.idx WHERE j.ownerid = ?")
            dal.prepared.setInt(1, publisherId)
            rs = dal.prepared.executeQuery()
            while (rs.next()) {
                owned.add(rs.getInt(1))
            }
            return 0 to owned
        } catch (ex: Exception) {
            log.error("Exception getting jobs owned by publisher id " + publisherId + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to null
    }

    /**
     * Returns project:jobset:job names built from columns 3, 2 and 1 of the SELECT for jobs whose
     * modifierid is the publisher.
     */
    fun getModifiedByPublisher(publisherId: Int): Pair<Int, List<String>?> {
        if (publisherId <= 0) return -1 to null
        if (!DBPublisher.exists(publisherId)) return -5 to null
        val modified = ArrayList<String>()
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT DISTINCT j.name jname, js.name jsname, p.name pname FROM bis_job j JOIN bis_jobset js ON js.idx = j.jobsetid JOIN bis_project p ON js.projectid = p.idx WHERE j.modifierid = ?")
            dal.prepared.setInt(1, publisherId)
            rs = dal.prepared.executeQuery()
            while (rs.next()) {
                modified.add(rs.getString(3) + ":" + rs.getString(2) + ":" + rs.getString(1))
            }
            return 0 to modified
        } catch (ex: Exception) {
            log.error("Exception getting jobs modified by publisher id " + publisherId + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return -7 to null
    }

    /**
     * Any non-zero code from DBTask.getTasks is reported as -5.
     */
    fun getTasks(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<TaskBean>?> {
        if (jobId <= 0) return -1 to null
        if (checkExistence && !exists(jobId)) return -5 to null
        val tuple = DBTask.getTasks(jobId)
        return if (tuple.first == 0) 0 to tuple.second!!
        else -5 to null
    }

    /**
     * Reduces each task to a TaskItemBean of its id, its name, the literal 0 and its sequence.
     */
    fun getTaskItems(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<TaskItemBean>?> {
        if (jobId <= 0) return -1 to null
        if (checkExistence && !exists(jobId)) return -5 to null
        val tuple = DBTask.getTasks(jobId)
        if (tuple.first == 0) {
            val beans = ArrayList<TaskItemBean>()
            for (task in tuple.second!!) {
                beans.add(TaskItemBean(task.id, task.name, 0, task.sequence))
            }
            return 0 to beans
        } else return -5 to null
    }

    /**
     * Returns false without changes when there is only one task or taskBean is first in the list.
     * Otherwise it returns true only when both DBTask.update calls return 0, and the neighbour's
     * change stays saved if the second update fails.
     */
    fun moveUp(taskBean: TaskBean, taskBeans: List<TaskBean>): Boolean {
        var ret = false
        if (taskBeans.size > 1 && taskBean.id != taskBeans[0].id) {
            var tb: TaskBean
            var tb_sqn = taskBean.sequence - 1
            tb = taskBeans[tb_sqn]
            tb_sqn = tb.sequence - 2
            tb = taskBeans[tb_sqn]
            // swap sequence numbers with the previous task
            tb.sequence += 1
            if (DBTask.update(tb) == 0) {
                taskBean.sequence -= 1
                if (DBTask.update(taskBean) == 0) ret = true
            }
        }
        return ret
    }

    /**
     * Returns false without changes when there is only one task or taskBean is last in the list.
     * Otherwise it returns true only when both DBTask.update calls return 0, and the neighbour's
     * change stays saved if the second update fails.
     */
    fun moveDown(taskBean: TaskBean, taskBeans: List<TaskBean>): Boolean {
        var ret = false
        if (taskBeans.size > 1 && taskBean.id != taskBeans[taskBeans.size - 1].id) {
            var tb: TaskBean
            var tb_sqn = taskBean.sequence - 1
            tb = taskBeans[tb_sqn]
            tb_sqn = tb.sequence
            tb = taskBeans[tb_sqn]
            // swap sequence numbers with the next task
            tb.sequence -= 1
            if (DBTask.update(tb) == 0) {
                taskBean.sequence += 1
                if (DBTask.update(taskBean) == 0) ret = true
            }
        }
        return ret
    }

    /**
     * Accepts 0 through 4, and insert rejects anything else with -1; for example 5 is refused.
     */
    fun isValidExclusiveOption(exclusiveOption: Int): Boolean {
        return (0 <= exclusiveOption && exclusiveOption < 5)
    }

    /**
     * Accepts content types 1, 2 and 3 only.
     */
    fun isValidContentType(type: Int): Boolean {
        when (type) {
            1, 2, 3 -> return true
            else -> return false
        }
    }

    /**
     * Joins the three names with colons, the form getId and getJobsetId split back into exactly
     * three parts.
     */
    fun makeJobFqn(projectName: String, jobsetName: String, jobName: String): String {
        val sb = StringBuilder()
        sb.append(projectName).append(":")
        sb.append(jobsetName).append(":")
        sb.append(jobName)
        return sb.toString()
    }

    /**
     * Maps one row of the joined SELECT to a JobBean. A modifiedby of 0 falls back to the owner's
     * id and name. A column failure stops the filling, logs the error and returns the bean as far
     * as it got. When a failure job is set, its fqn is fetched with getFqn, which costs one more
     * query per job.
     */
    private fun rs2jobBean(rs: ResultSet): JobBean {
        val jobBean = JobBean()
        try {
            jobBean.id = rs.getInt("idx")
            jobBean.name = rs.getString("name")
            jobBean.projectId = rs.getInt("project_idx")
            jobBean.projectName = rs.getString("project_name")
            jobBean.jobsetId = rs.getInt("jobset_idx")
            jobBean.jobsetName = rs.getString("jobset_name")
            jobBean.ownerId = rs.getInt("ownerid")
            jobBean.ownerName = rs.getString("uname")
            jobBean.modifierId = rs.getInt("modifiedby")
            if (jobBean.modifierId == 0) {
                jobBean.modifierId = jobBean.ownerId
                jobBean.modifierName = jobBean.ownerName
            } else jobBean.modifierName = rs.getString("mname")
            jobBean.enabled = rs.getInt("enabled") == -1
            jobBean.maximumRetry = rs.getInt("maxtry")
            jobBean.retryRate = rs.getInt("retryrate")
            jobBean.currentRetry = rs.getInt("currenttry")
            jobBean.failureJobId = rs.getInt("failjobid")
            jobBean.runMask = rs.getInt("runmask")
            // disableOnFailure is bit 0 of runmask: runmask 5 (binary 101) gives true and 4
            // (binary 100) gives false.
            val mask = BigInteger(rs.getInt("runmask").toString())
            jobBean.disableOnFailure = mask.testBit(0)
            var ts: java.sql.Timestamp
            ts = rs.getTimestamp("created")
            jobBean.created = ts
            ts = rs.getTimestamp("modified")
            jobBean.modified = ts
            jobBean.description = DB_IO.replaceNull(rs.getString("description"))
            jobBean.retryInterval = rs.getInt("retryitvl")
            jobBean.referenceId = rs.getInt("refid")
            // A NULL lastran becomes the epoch Date(0), which insert writes back as NULL.
            val date: Date = if (rs.getTimestamp("lastran") != null)
                rs.getTimestamp("lastran")
            else
                Date(0L)
            jobBean.lastRan = date
            jobBean.lastResult = rs.getInt("laststat")
            jobBean.lastDuration = rs.getInt("lastduration")
            jobBean.exclusiveOption = rs.getInt("nreserve1")
            // The yaml and job type columns are each read inside their own try, so a result set
            // without them yields an empty string or 0 instead of ending the mapping.
            val s = try {
                DB_IO.replaceNull(rs.getString("yaml_job_name"))
            } catch (e: Exception) {
                ""
            }
            jobBean.yamlJobName = s
            val s2 = try {
                rs.getString("yaml_content") ?: ""
            } catch (e: Exception) {
                ""
            }
            jobBean.yamlContent = s2
            val i3 = try {
                rs.getInt("job_type_code")
            } catch (e: Exception) {
                0
            }
            jobBean.jobTypeCode = i3
            if (jobBean.failureJobId > 0) {
                val tuple = getFqn(jobBean.failureJobId)
                if (tuple.first == 0) jobBean.failureJobName = tuple.second!!
            }
        } catch (ex: Exception) {
            log.error(ex.message)
        }

        return jobBean
    }

    /**
     * Applies the same mapping as rs2jobBean to each row and advances the cursor itself. An
     * exception ends the loop, and the beans built so far are returned.
     */
    private fun rs2jobBeans(rs: ResultSet): List<JobBean> {
        var jobBean: JobBean
        val beans = ArrayList<JobBean>()
        try {
            while (rs.next()) {
                jobBean = JobBean()
                jobBean.id = rs.getInt("idx")
                jobBean.name = rs.getString("name")
                jobBean.projectId = rs.getInt("project_idx")
                jobBean.projectName = rs.getString("project_name")
                jobBean.jobsetId = rs.getInt("jobset_idx")
                jobBean.jobsetName = rs.getString("jobset_name")
                jobBean.ownerId = rs.getInt("ownerid")
                jobBean.ownerName = rs.getString("uname")
                jobBean.modifierId = rs.getInt("modifiedby")
                if (jobBean.modifierId == 0) {
                    jobBean.modifierId = jobBean.ownerId
                    jobBean.modifierName = jobBean.ownerName
                } else jobBean.modifierName = rs.getString("mname")
                jobBean.enabled = rs.getInt("enabled") == -1
                jobBean.maximumRetry = rs.getInt("maxtry")
                jobBean.retryRate = rs.getInt("retryrate")
                jobBean.currentRetry = rs.getInt("currenttry")
                jobBean.failureJobId = rs.getInt("failjobid")
                jobBean.runMask = rs.getInt("runmask")
                val mask = BigInteger(rs.getInt("runmask").toString())
                jobBean.disableOnFailure = mask.testBit(0)
                var ts: Timestamp
                ts = rs.getTimestamp("created")
                jobBean.created = ts
                ts = rs.getTimestamp("modified")
                jobBean.modified = ts
                jobBean.description = DB_IO.replaceNull(rs.getString("description"))
                jobBean.retryInterval = rs.getInt("retryitvl")
                jobBean.referenceId = rs.getInt("refid")
                val date: Date = if (rs.getTimestamp("lastran") != null)
                    rs.getTimestamp("lastran")
                else
                    Date(0L)
                jobBean.lastRan = date
                jobBean.lastResult = rs.getInt("laststat")
                jobBean.lastDuration = rs.getInt("lastduration")
                jobBean.exclusiveOption = rs.getInt("nreserve1")
                val s = try {
                    DB_IO.replaceNull(rs.getString("yaml_job_name"))
                } catch (e: Exception) {
                    ""
                }
                jobBean.yamlJobName = s
                val s2 = try {
                    rs.getString("yaml_content") ?: ""
                } catch (e: Exception) {
                    ""
                }
                jobBean.yamlContent = s2
                val i3 = try {
                    rs.getInt("job_type_code")
                } catch (e: Exception) {
                    0
                }
                jobBean.jobTypeCode = i3
                if (jobBean.failureJobId > 0) {
                    val tuple = getFqn(jobBean.failureJobId)
                    if (tuple.first == 0) jobBean.failureJobName = tuple.second!!
                }
                beans.add(jobBean)
            }
        } catch (ex: Exception) {
            log.error("Exception fetching jobs - " + ex.message)
        }

        return beans
    }

    /**
     * Mirror of deleteAsParentLinks, with the job in the member position (type 1).
     */
    private fun deleteAsMemberLinks(jobId: Int): Boolean {
        val l = Link(0, 0, 1, jobId)
        return l.delete()
    }

    // delete job as a parent (it's associated with job members as children)
    private fun deleteAsParentLinks(jobId: Int): Boolean {
        val l = Link(1, jobId, 0, 0)
        return l.delete()
    }

    private fun deleteSubscribers(jobId: Int): Boolean {
        return dnList(jobId, 0, 0).delete()
    }

    /**
     * Deletes the job's bis_callink rows as target type 1 through a CalLink built with a calendar
     * id of 0.
     */
    fun deleteSchedules(jobId: Int): Boolean {
        return CalLink(1, jobId, 0).delete()
    }

    /**
     * Deletes every bis_transferq row of the job with parenttype 1. It returns true unless the
     * statement throws, including when there were no rows.
     */
    private fun deleteContent(jobId: Int): Boolean {
        val DELETE_CONTENT = "DELETE FROM bis_transferq WHERE parentid = ? AND parenttype = 1"
        var bOk = true
        var dal: Dal? = null
        try {
            dal = Dal(DELETE_CONTENT)
            dal.prepared.setInt(1, jobId)
            dal.prepared.execute()
        } catch (e: Exception) {
            log.error("Exception deleting job content - " + e.message)
            bOk = false
        } finally {
            Dal.closeQuietly(dal)
        }
        return bOk
    }

}
