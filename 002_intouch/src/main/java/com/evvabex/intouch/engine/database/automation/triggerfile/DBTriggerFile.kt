package com.evvabex.intouch.engine.database.automation.triggerfile

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.engine.fileio.DB_IO
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.access.DBPublisher
import com.evvabex.intouch.engine.database.constants.jobmanagement.LOG_EVENT
import com.evvabex.intouch.engine.database.constants.jobmanagement.LOG_EVENT_DB2
import com.evvabex.intouch.engine.database.group.DBGroup
import com.evvabex.intouch.engine.database.jobmanagement.DBJob
import com.evvabex.intouch.engine.groups.Link
import com.evvabex.intouch.engine.tasks.workflow.DBLinkBean

import java.io.File
import java.sql.ResultSet
import java.sql.Timestamp
import java.util.Calendar
import java.util.Date

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Data access for trigger files in bis_eventfile. Methods return status codes: 0 success, -1 bad
 * argument, -5 not found or failed, -7 exception, -20 already exists. The object extends
 * TriggerFileBean, so `name` used without a receiver refers to this object's own name, not a
 * row's.
 */
object DBTriggerFile : TriggerFileBean() {
    private val log: Logger = LoggerFactory.getLogger(DBTriggerFile::class.java)

    /**
     * Associate a single job with a trigger file.
     *
     * @param id    Trigger file ID.
     * @param jobId Job ID.
     * @return Integer status code.
     */
    fun addJob(id: Int, jobId: Int): Int {
        if (id <= 0 || jobId <= 0) return -1

        if (!exists(id) || !DBJob.exists(jobId))
            return -5

        return try {
            // Type 15 is the trigger file parent and type 1 the job member. Existing link returns
            // -20, and a failed insert returns -5.
            val link = DBLinkBean(15, id, 1, jobId)

            // The mask is set to 0 before looking for an existing link.
            link.mask = 0

            if (!link.exists()) {
                if (link.insert() > 0) 0
                else -5
            } else -20
        } catch (ex: Exception) {
            log.error("Exception in addJob - ${ex.message}")
            -7
        }
    }

    /**
     * Change ownership from a publisher to another.
     *
     * @param name Trigger file to change ownership of.
     * @param from Current trigger file owner ID.
     * @param to   New trigger file owner ID.
     * @return Integer status code.
     */
    fun changeOwnership(name: String, from: Int, to: Int): Int {
        if (name.isBlank() || from <= 0 || to <= 0) return -1

        if (!exists(name) || !DBPublisher.exists(from) || !DBPublisher.exists(to))
            return -5

        var dal: Dal? = null
        return try {
            // Only a trigger file currently owned by `from` is changed. If the owner differs, no
            // rows change and 0 is still returned.
            dal = Dal("UPDATE bis_eventfile SET ownerid = ? WHERE ownerid = ? AND eventobj = ?")
            dal.prepared.setInt(1, to)
            dal.prepared.setInt(2, from)
            dal.prepared.setString(3, name)
            dal.prepared.execute()

            0
        } catch (ex: Exception) {
            log.error("Exception changing named trigger file ownership - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Change ownership from a publisher to another for all trigger files.
     *
     * @param from Current trigger file owner ID.
     * @param to   New trigger file owner ID.
     * @return Integer status code.
     */
    fun changeOwnership(from: Int, to: Int): Int {
        if (from <= 0 || to <= 0) return -1

        if (!DBPublisher.exists(from) || !DBPublisher.exists(to))
            return -5

        var dal: Dal? = null
        return try {
            // Reassigns every trigger file owned by `from`. No match still returns 0.
            dal = Dal("UPDATE bis_eventfile SET ownerid = ? WHERE ownerid = ?")
            dal.prepared.setInt(1, to)
            dal.prepared.setInt(2, from)
            dal.prepared.execute()

            0
        } catch (ex: Exception) {
            log.error("Exception changing all trigger file from/to ownership - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Get ownership count of trigger files.
     *
     * @param publisherId Trigger file owner ID of which to get count.
     * @return Integer status code and integer count.
     */
    fun countOwnership(publisherId: Int): Pair<Int, Int> {
        if (publisherId <= 0) return -1 to 0

        if (!DBPublisher.exists(publisherId)) return -5 to 0

        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal("SELECT count(*) FROM bis_eventfile WHERE ownerid = ?")
            dal.prepared.setInt(1, publisherId)
            rs = dal.prepared.executeQuery()
            // An empty result set yields a count of 0.
            0 to if (rs.next()) rs.getInt(1) else 0
        } catch (ex: Exception) {
            log.error("Exception counting trigger file ownerships - ${ex.message}")
            -7 to 0
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Copies a trigger file to another group. All attributes except the name and group, and
     * the owner are copied. Overwriting is not allowed.
     *
     * @param id         Source trigger file ID to copy.
     * @param toGroupId  Group ID where to copy the trigger file to.
     * @param newOwnerId New owner ID of the trigger file.
     * @return Integer status code.
     */
    fun copyToGroup(id: Int, toGroupId: Int, newOwnerId: Int): Int {
        if (id <= 0 || toGroupId <= 0 || newOwnerId <= 0)
            return -1

        if (!exists(id) || !DBGroup.exists(toGroupId) || !DBPublisher.exists(newOwnerId))
            return -5

        val tuple = getById(id)
        if (tuple.first != 0) return tuple.first

        val newBean = tuple.second!!
        // The copy takes the name plus " Copy"; if that name is already taken the copy is refused
        // with -20 rather than numbered. insert then rejects a zero settleTime or a failed group
        // link.
        if (exists("${newBean.name} Copy")) return -20

        // Change the name, group, and owner.
        newBean.name = "${newBean.name} Copy"
        newBean.groupId = toGroupId
        newBean.ownerId = newOwnerId

        // insert assigns a new ID to the bean and links it to toGroupId.
        return this.insert(newBean)
    }

    /**
     * Delete a single trigger file by ID.
     *
     * @param id ID of trigger file to delete.
     * @return Integer status code.
     */
    fun delete(id: Int): Int {
        if (id <= 0) return -1

        if (!exists(id))
            return -5

        var dal: Dal? = null
        return try {
            // The row is removed before its links, and the link deletes' results are ignored. An
            // exception after the row delete leaves links behind and returns -7.
            dal = Dal("DELETE FROM bis_eventfile WHERE idx = ?")
            dal.prepared.setInt(1, id)
            dal.prepared.execute()

            // Links are deleted on both sides of the trigger file.

            // links where the trigger file is the member
            var l = Link(0, 0, 15, id)
            l.delete()
            // links where the trigger file is the parent
            l = Link(15, id, 0, 0)
            l.delete()

            0
        } catch (ex: Exception) {
            log.error("Exception deleting trigger file - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Check if a trigger file exists in the system by trigger file ID.
     *
     * @param id Trigger file ID.
     * @return Boolean flag.
     */
    fun exists(id: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal("SELECT idx FROM bis_eventfile WHERE idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            // True when at least one row matches; a query error is logged and reported as false.
            rs.next()
        } catch (ex: Exception) {
            log.error("Exception checking existence for trigger file id: $id - ${ex.message}")
            false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Check if a trigger file exists in the system.
     *
     * @param name Trigger file to look for in the DB.
     * @return Boolean flag.
     */
    fun exists(name: String): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal("SELECT idx FROM bis_eventfile WHERE eventobj = ?")
            dal.prepared.setString(1, name)
            rs = dal.prepared.executeQuery()
            // Names are matched exactly, with case sensitivity depending on the database
            // collation.
            rs.next()
        } catch (ex: Exception) {
            log.error("Exception checking existence for trigger file name: $name - ${ex.message}")
            false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    fun getById(id: Int): Pair<Int, TriggerFileBean?> {
        if (id <= 0)
            return -1 to null

        if (!exists(id))
            return -5 to null

        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            var bean: TriggerFileBean? = null
            // Type 42 links give the parent group and type 15 is the trigger file. Without a group
            // link the row still comes back with null group columns. If a file has several group
            // links, only the first row is used.
            dal = Dal("SELECT ef.*, U.name uname, U.idx, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx " +
                    "FROM bis_eventfile ef " +
                    "LEFT JOIN bis_link bl ON bl.parenttype = 42 AND bl.membertype = 15 AND ef.idx = bl.memberid " +
                    "LEFT JOIN bis_group bg ON bl.parentid = bg.idx " +
                    "LEFT JOIN bis_sysuser U ON ef.ownerid = U.idx " +
                    "WHERE ef.idx = ?")
            dal.prepared.setInt(1, id)

            rs = dal.prepared.executeQuery()
            // Only the first row is mapped.
            if (rs.next()) bean = this.rs2bean(rs)

            if (bean != null) 0 to bean
            else -5 to null
        } catch (ex: Exception) {
            log.error(ex.message)
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Get an existing trigger file from the DB by name.
     *
     * @param name Trigger file to get from DB.
     * @return Integer status code and found trigger file bean.
     */
    fun getByName(name: String): Pair<Int, TriggerFileBean?> {
        if (name.isBlank())
            return -1 to null

        if (!exists(name))
            return -5 to null

        val tuple = this.getId(name)
        // The name is looked up twice, once for existence and once for the ID, before the full row
        // is loaded.
        return if (tuple.first == 0) this.getById(tuple.second)
        else tuple.first to null
    }

    /**
     * Get trigger file's ID by name.
     *
     * @param name Trigger file name.
     * @return Int status code and trigger file ID.
     */
    fun getId(name: String): Pair<Int, Int> {
        if (name.isBlank())
            return -1 to 0

        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal("SELECT idx FROM bis_eventfile WHERE eventobj = ?")
            dal.prepared.setString(1, name)
            rs = dal.prepared.executeQuery()

            // Takes the first matching row's ID; 0 or no row maps to -5.
            val idx = if (rs.next()) rs.getInt(1) else 0

            if (idx > 0)
                0 to idx
            else -5 to 0
        } catch (ex: Exception) {
            log.error("Exception getting trigger file name: $name - ${ex.message}")
            -7 to 0
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Get all trigger file jobs by trigger file ID.
     *
     * @param id trigger file ID, from which to get jobs.
     * @return Integer status code and optional job list.
     */
    fun getJobs(id: Int): Pair<Int, List<JobBean>?> {
        if (id <= 0)
            return -1 to null

        if (!exists(id))
            return -5 to null

        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            val jobBeans = mutableListOf<JobBean>()

            // Trigger file links use type 15 as parent, and job members use type 1.
            dal = Dal("SELECT job.idx, ef.idx " +
                    "FROM bis_job job " +
                    "INNER JOIN bis_link link ON job.idx = link.memberid AND membertype = 1 " +
                    "INNER JOIN bis_eventfile ef ON link.parentid = ef.idx and parenttype = 15 " +
                    "WHERE ef.idx = ?")
            dal.prepared.setInt(1, id)

            rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val tuple = DBJob.getById(rs.getInt(1))
                // A job that cannot be loaded is skipped, so the list can be shorter than the
                // number of links.
                if (tuple.first == 0) jobBeans.add(tuple.second!!)
            }

            0 to jobBeans
        } catch (ex: Exception) {
            log.error("Exception getting jobs for trigger file - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Get all trigger files found in the system.
     *
     * @return Integer status code and optional trigger file sequence.
     */
    fun getTriggerFiles(): Pair<Int, List<TriggerFileBean>?> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            val beans = mutableListOf<TriggerFileBean>()
            dal = Dal("SELECT ef.*, U.name uname, U.idx, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx " +
                    "FROM bis_eventfile ef " +
                    "LEFT JOIN bis_link bl ON bl.parenttype = 42 " +
                    "AND bl.membertype = 15 " +
                    "AND ef.idx = bl.memberid " +
                    "LEFT JOIN bis_group bg ON bl.parentid = bg.idx " +
                    "LEFT JOIN bis_sysuser U ON ef.ownerid = U.idx")

            rs = dal.prepared.executeQuery()
            while (rs.next()) beans.add(this.rs2bean(rs))

            0 to beans
        } catch (ex: Exception) {
            log.error("Exception getting trigger files - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Get all trigger files owned by given publisher.
     *
     * @param publisherId Trigger file owner ID, for which to get trigger files.
     * @return Integer status code and optional trigger file sequence.
     */
    fun getOwnedTriggerFiles(publisherId: Int): Pair<Int, List<TriggerFileBean>?> {
        if (publisherId <= 0) return -1 to null

        if (!DBPublisher.exists(publisherId)) return -5 to null

        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            val beans = mutableListOf<TriggerFileBean>()
            dal = Dal("SELECT ef.*, U.name uname, U.idx, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx " +
                    "FROM bis_eventfile ef " +
                    "LEFT JOIN bis_link bl ON bl.parenttype = 42 AND bl.membertype = 15 AND ef.idx = bl.memberid " +
                    "LEFT JOIN bis_group bg ON bl.parentid = bg.idx " +
                    "LEFT JOIN bis_sysuser U ON ef.ownerid = U.idx " +
                    "WHERE ef.ownerid = ?")
            dal.prepared.setInt(1, publisherId)
            rs = dal.prepared.executeQuery()
            while (rs.next()) beans.add(this.rs2bean(rs))

            0 to beans
        } catch (ex: Exception) {
            log.error("Exception getting trigger files - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Get all trigger files in a group.
     *
     * @param groupId Group ID, from which we search trigger file.
     * @return Integer status code and trigger file sequence.
     */
    fun getGroupTriggerFiles(groupId: Int): Pair<Int, List<TriggerFileBean>?> {
        // A group ID with no row gives an empty list with status 0, not -5.
        if (groupId <= 0) return -1 to null

        // Group existence is not checked here.

        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            val beans = mutableListOf<TriggerFileBean>()
            // Unlike the other listings, the owner join is INNER, so a trigger file whose owner
            // has no bis_sysuser row is left out.
            dal = Dal("SELECT ef.*, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx, U.name uname, U.idx " +
                    "FROM bis_eventfile ef " +
                    "INNER JOIN bis_link bl ON bl.memberid = ef.idx " +
                    "AND bl.parenttype = 42 AND bl.membertype = 15 " +
                    "INNER JOIN bis_sysuser U ON ef.ownerid = U.idx " +
                    "LEFT JOIN bis_group bg ON bl.parentid = bg.idx " +
                    "WHERE bl.parentid = ?")
            dal.prepared.setInt(1, groupId)

            rs = dal.prepared.executeQuery()
            while (rs.next()) beans.add(this.rs2bean(rs))

            0 to beans
        } catch (ex: Exception) {
            log.error("Exception getting group trigger files - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Add a new trigger file to the database.
     *
     * @param triggerFileBean A valid trigger file bean to be added.
     * @return An Integer status code.
     */
    fun insert(triggerFileBean: TriggerFileBean): Int {
        // settleTime must be positive. The group ID is not validated here.
        if (triggerFileBean.name.isBlank()
                || triggerFileBean.ownerId <= 0 || triggerFileBean.settleTime <= 0
        ) return -1

        if (!DBPublisher.exists(triggerFileBean.ownerId)) return -5

        // Names must be unique across all trigger files, not just within one group.
        if (exists(triggerFileBean.name)) return -20

        var dal: Dal? = null
        return try {
            dal = Dal("INSERT into bis_eventfile (eventobj, objtype,settletime,ownerid,typename,credentialname,skillname,skillinput,lastchanged) values(?,?,?,?,?,?,?,?,?)")
            dal.prepared.setString(1, triggerFileBean.name)
            dal.prepared.setInt(2, triggerFileBean.objectType)
            dal.prepared.setInt(3, triggerFileBean.settleTime)
            dal.prepared.setInt(4, triggerFileBean.ownerId)
            dal.prepared.setString(5, triggerFileBean.typeName)
            dal.prepared.setString(6, triggerFileBean.credentialName)
            dal.prepared.setString(7, triggerFileBean.skillName)
            dal.prepared.setString(8, triggerFileBean.skillInput)

            // lastchanged starts as the file's modification time on disk, taken from the name as a
            // path. File.lastModified returns 0 when the file is missing, which stores the epoch.
            val mtime = File(triggerFileBean.name).lastModified()
            dal.prepared.setTimestamp(9, Timestamp(mtime))
            dal.prepared.execute()
            // The new ID is read back by table name after the insert, so the link created below
            // depends on it belonging to this row.
            triggerFileBean.id = DB_IO.getLastInsertId("bis_eventfile")

            // Links the new trigger file (type 15) as a member of its group (type 42). groupId is
            // not checked, and if the link fails the row stays inserted and -5 is returned.
            val link = DBLinkBean(
                42,
                triggerFileBean.groupId,
                15,
                triggerFileBean.id
            )
            val lIdx = link.insert()

            // Check if ID and link are valid.
            if (triggerFileBean.id > 0 && lIdx > 0) 0
            else -5
        } catch (ex: Exception) {
            log.error("Exception inserting trigger file - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Move trigger file from one group to another. This can change the
     * Group/Link structure the trigger file is in, but not the location on
     * disk. There is no overwriting allowed.
     *
     * @param id        Trigger file ID to move.
     * @param toGroupId Group ID where to move the trigger file.
     * @return Integer status code.
     */
    fun move(id: Int, toGroupId: Int): Int {
        if (id <= 0 || toGroupId <= 0)
            return -1

        if (!exists(id) || !DBGroup.exists(toGroupId))
            return -5

        // The move is refused with -20 when the trigger file is already linked to the target
        // group.
        val toLink = Link(42, toGroupId, 15, id)
        if (toLink.isExists)
            return -20

        val tuple = this.getById(id)
        if (tuple.first != 0) return tuple.first

        val currentTriggerFile = tuple.second!!

        // The current link is rebuilt from the groupId that getById loads, so a trigger file with
        // no group link has groupId 0 and returns -5.
        val currentLink = Link(42, currentTriggerFile.groupId, 15, id)
        if (!currentLink.isExists)
            return -5

        return if (currentLink.move(toGroupId)) 0
        else -5
    }

    /**
     * Rename trigger file.
     *
     * @param id      Trigger file ID to rename.
     * @param newName New name to set to it.
     * @return Integer status code.
     */
    fun rename(id: Int, newName: String): Int {
        if (id <= 0 || newName.isBlank()) return -1

        if (!exists(id)) return -5

        // The check runs against the new name, so renaming a file to its own current name returns
        // -20.
        if (exists(newName)) return -20

        var dal: Dal? = null
        return try {
            dal = Dal("UPDATE bis_eventfile set eventobj =? WHERE idx =?")
            dal.prepared.setString(1, newName)
            dal.prepared.setInt(2, id)
            dal.prepared.execute()

            0
        } catch (ex: Exception) {
            log.error("Exception renaming trigger file - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Remove a job from a trigger file.
     *
     * @param id    Trigger file ID from which to remove the job.
     * @param jobId Job ID to remove from the trigger file.
     * @return Integer status code.
     */
    fun removeJob(id: Int, jobId: Int): Int {
        if (id <= 0 || jobId <= 0) return -1

        if (!exists(id) || !DBJob.exists(jobId))
            return -5

        return try {
            val l = Link(15, id, 1, jobId)
            // A missing link is reported as -5, the same code as a failed delete.
            if (l.isExists) {
                if (l.delete()) 0
                else -5
            } else -5
        } catch (ex: Exception) {
            log.error("Exception removing trigger file job - ${ex.message}")
            -7
        }
    }

    /**
     * Set trigger jobs when a file event occurs.
     *
     * @param id         Trigger file ID to evaluate.
     * @param lastChange The date/time when the trigger file changed.
     * @return Integer status code.
     */
    fun setTriggers(id: Int, lastChange: Date): Int {
        // Rejects a time at or before the epoch, since the stored timestamps are built from this
        // value.
        if (id <= 0 || lastChange.time <= 0) return -1

        if (!exists(id)) return -5

        var dal: Dal? = null
        var dalEvent: Dal? = null
        return try {
            // Statements run one by one without a transaction. If a later one throws, the earlier
            // updates stay and -7 is returned.
            dal = Dal("UPDATE bis_eventfile SET lastchanged=? WHERE idx=?")
            dal.prepared.setTimestamp(1, Timestamp(lastChange.time))
            dal.prepared.setInt(2, id)
            dal.prepared.execute()

            // The first statement is closed before the variable is reused, because only the last
            // statement held in dal is closed in finally.
            dal.close()
            // Only job links of this trigger file whose statusdate is not later than the change
            // time are set to status 1 and stamped with that time. A link stamped at or before
            // 10:00 is flagged by a change at 10:00, while a link already stamped at 10:05 is left
            // alone.
            dal = Dal("UPDATE bis_link SET status = 1, statusdate = ? WHERE membertype = 1 AND parenttype = 15 AND parentid=? AND statusdate <= ?")
            dal.prepared.setTimestamp(1, Timestamp(lastChange.time))
            dal.prepared.setInt(2, id)
            dal.prepared.setTimestamp(3, Timestamp(lastChange.time))
            dal.prepared.execute()

            // The event log statement differs by repository vendor; an "ibm" vendor, compared
            // case-insensitively, uses the DB2 variant and every other vendor uses the default
            // one.
            dalEvent = if (ServerBean.repositoryBean.vendor.equals("ibm", true))
                Dal(LOG_EVENT_DB2)
            else Dal(LOG_EVENT)

            // completed, objtype, msg and the link key, in the statement's order
            var i = 0
            dalEvent.prepared.setTimestamp(++i, Timestamp(Calendar.getInstance().time.time))
            dalEvent.prepared.setInt(++i, 15)
            // The message text uses this object's own name rather than the name stored for the
            // given id.
            dalEvent.prepared.setString(++i, "Trigger evaluated for file $name by file change at " + Timestamp(lastChange.time))
            dalEvent.prepared.setInt(++i, id)
            dalEvent.prepared.execute()

            0
        } catch (ex: Exception) {
            log.error("Exception setting trigger file links - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
            Dal.closeQuietly(dalEvent)
        }
    }

    /**
     * Update an existing trigger file in the database.
     *
     * @param triggerFileBean A valid trigger file bean that needs to be updated.
     * @return An Integer status code.
     */
    fun update(triggerFileBean: TriggerFileBean): Int {
        var dal: Dal? = null
        return try {
            // Owner and group are not changed here; use changeOwnership and move for those. The
            // bean is not validated, and an ID with no row updates nothing yet still returns 0.
            dal = Dal("UPDATE bis_eventfile set eventobj  =?, objtype= ?, settletime = ?, typename=?, credentialname=?, skillname=?, skillinput=? WHERE idx =?")
            dal.prepared.setString(1, triggerFileBean.name)
            dal.prepared.setInt(2, triggerFileBean.objectType)
            dal.prepared.setInt(3, triggerFileBean.settleTime)
            dal.prepared.setString(4, triggerFileBean.typeName)
            dal.prepared.setString(5, triggerFileBean.credentialName)
            dal.prepared.setString(6, triggerFileBean.skillName)
            dal.prepared.setString(7, triggerFileBean.skillInput)
            dal.prepared.setInt(8, triggerFileBean.id)
            dal.prepared.execute()

            0
        } catch (ex: Exception) {
            log.error("Exception updating trigger file - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Maps a row of the joined queries to a bean. A column error is logged and the partly filled
     * bean is still returned.
     */
    private fun rs2bean(rs: ResultSet): TriggerFileBean {
        val bean = TriggerFileBean()
        try {
            // The joined queries also select U.idx and bl.idx, so more than one column is labelled
            // idx. Which one this lookup reads depends on the driver.
            bean.id = rs.getInt("idx")
            bean.name = rs.getString("eventobj")
            bean.objectType = rs.getInt("objtype")
            bean.settleTime = rs.getInt("settletime")
            bean.ownerId = rs.getInt("ownerid")
            bean.ownerName = rs.getString("uname")
            bean.lastChangedDate = DB_IO.replaceNull(rs.getTimestamp("lastchanged"))
            bean.typeName = rs.getString("typename") ?: ""
            bean.credentialName = rs.getString("credentialname") ?: ""
            bean.skillName = rs.getString("skillname") ?: ""
            bean.skillInput = rs.getString("skillinput") ?: ""
            // groupid comes from the LEFT JOIN, so a trigger file with no group link gets 0 from
            // getInt on NULL, and groupName becomes "".
            bean.groupId = rs.getInt("groupid")
            bean.groupName = if (rs.getString("groupname") != null) rs.getString("groupname")
            else ""
        } catch (ex: Exception) {
            log.error("Exception in rs2bean - ${ex.message}")
        }

        return bean
    }
}
