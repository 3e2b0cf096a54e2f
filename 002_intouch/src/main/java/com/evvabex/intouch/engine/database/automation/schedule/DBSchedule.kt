/*
 * Stores schedules as rows of bis_calendar and reads them back as ScheduleBean objects, ties them
 * to jobs and alerts through bis_callink and to groups through bis_link, and works out run dates
 * by handing a bean to the Schedule subclass for its type code. Most public methods return a
 * status code (0 success, -1 bad input, -5 missing, -20 duplicate, -7 exception), either alone or
 * as the first half of a Pair with the data. Lookups run existence checks before the main query,
 * so a caller always gets the cheap -1 or -5 answer before any join runs. Writes go through insert
 * or update, which first pass validSchedule and then fill a missing next-run date from firstRun
 * before the row is written; performInsert also creates the group link. Each query opens its own
 * Dal and closes it with closeQuietly in a finally block.
 */
package com.evvabex.intouch.engine.database.automation.schedule

import com.evvabex.intouch.common.beans.AlertBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleCustomBean
import com.evvabex.intouch.common.beans.ScheduleDayBean
import com.evvabex.intouch.common.beans.ScheduleMonthRelativeDaysBean
import com.evvabex.intouch.common.beans.ScheduleMonthSpecificDaysBean
import com.evvabex.intouch.common.beans.ScheduleWeekBean
import com.evvabex.intouch.common.beans.ScheduleWeekdayBean
import com.evvabex.intouch.common.beans.ScheduleWeekendBean
import com.evvabex.intouch.engine.automation.schedule.Schedule
import com.evvabex.intouch.engine.automation.schedule.ScheduleCustom
import com.evvabex.intouch.engine.automation.schedule.ScheduleDay
import com.evvabex.intouch.engine.automation.schedule.ScheduleMonthRelativeDays
import com.evvabex.intouch.engine.automation.schedule.ScheduleMonthSpecificDays
import com.evvabex.intouch.engine.automation.schedule.ScheduleWeek
import com.evvabex.intouch.engine.automation.schedule.ScheduleWeekday
import com.evvabex.intouch.engine.automation.schedule.ScheduleWeekend
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.Dal.Companion.closeQuietly
import com.evvabex.intouch.engine.database.access.DBPublisher
import com.evvabex.intouch.engine.database.alert.DMAlertManager
import com.evvabex.intouch.engine.database.group.DBGroup
import com.evvabex.intouch.engine.database.jobmanagement.DBJob
import com.evvabex.intouch.engine.fileio.DB_IO
import com.evvabex.intouch.engine.groups.CalLink
import com.evvabex.intouch.engine.groups.Link
import com.evvabex.intouch.engine.tasks.workflow.DBLinkBean
import com.evvabex.intouch.engine.utility.expirations
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.engine.utility.relativeScheduleWhatTypes
import com.evvabex.intouch.engine.utility.relativeScheduleWhichTypes
import com.evvabex.intouch.engine.utility.types
import java.math.BigInteger
import java.sql.ResultSet
import java.sql.SQLException
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import org.apache.commons.beanutils.BeanUtils
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Singleton that also extends ScheduleBean, so the inherited fields (enabled, usageCount,
 * lastRanDate, name) are one shared instance; saveNextExecutionDate sets lastRanDate there.
 */
object DBSchedule : ScheduleBean() {

    private val log: Logger = LoggerFactory.getLogger(DBSchedule::class.java)

    /**
     * Alert ids linked to a schedule; the join to bis_alert drops links whose alert row is gone,
     * and target type 2 marks alert links, the same value addAlert and removeAlert pass to
     * CalLink.
     */
    private val GET_SCHEDULED_ALERTS = "SELECT ba.idx alertid FROM bis_alert ba, bis_callink cl WHERE cl.calid = ? AND cl.targettype = 2 AND cl.targetid = ba.idx"
    /**
     * Same links as above without the join, so ids of alerts that no longer exist are still
     * returned.
     */
    private val GET_SCHEDULED_ALERT_IDS = "SELECT targetid FROM bis_callink WHERE calid = ? AND targettype = 2"

    /**
     * Links an alert to a schedule as a CalLink of target type 2. Returns -1 for a non-positive
     * id, -5 when either side is missing or the insert reports no row, -20 when the link already
     * exists, -7 on an exception.
     */
    fun addAlert(scheduleId: Int, alertId: Int): Int {

        // Checked before the database is touched, so ids of 0 or less never reach a query.
        if (alertId <= 0 || scheduleId <= 0) {
            return -1
        }

        if (!DMAlertManager.exists(alertId) || !exists(scheduleId)) {
            return -5
        }

        try {
            val cl = CalLink(2, alertId, scheduleId)
            // Only one link per alert and schedule is kept; a second add returns -20 instead of
            // inserting a duplicate row.
            if (!cl.exists()) {
                return if (cl.insert() > 0) 0 else -5
            } else {
                return -20
            }
        } catch (ex: Exception) {
            log.error("Exception adding alert id: $alertId to schedule id: $scheduleId - " + ex.message)
            return -7
        }
    }

    /**
     * Links a job to schedule id as a CalLink of target type 1, the type getJobs reads back.
     * Status codes match addAlert.
     */
    fun addJob(id: Int, jobId: Int): Int {
        if (jobId <= 0 || id <= 0) {
            return -1
        }

        if (!DBJob.exists(jobId) || !exists(id)) {
            return -5
        }

        try {
            val cl = CalLink(1, jobId, id)
            if (!cl.exists()) {
                return if (cl.insert() > 0) 0 else -5
            } else {
                return -20
            }
        } catch (ex: Exception) {
            log.error("Exception adding job id: $jobId to schedule id: $id  - " + ex.message)
            return -7
        }
    }

    /**
     * Resolves the schedule name to its id and delegates to addJob(id, jobId); note that the
     * schedule id goes first in that call. A non-zero status from getId (-1 blank name, -5 unknown
     * name, -7 error) is returned as is.
     */
    fun addJob(jobId: Int, name: String): Int {
        val tuple = getId(name)

        return when (tuple.first) {
            0 -> addJob(tuple.second, jobId)
            else -> tuple.first
        }
    }

    /**
     * Reassigns only the schedule with this name, and only if it belongs to from. There are no
     * range or existence checks, so a call that matches no row still returns 0; only an exception
     * yields -7.
     */
    fun changeOwnership(name: String, from: Int, to: Int): Int {
        var result = 0
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_calendar SET ownerid = ? WHERE ownerid = ? AND name = ?")
            dal.getPrepared()!!.setInt(1, to)
            dal.getPrepared()!!.setInt(2, from)
            dal.getPrepared()!!.setString(3, name)

            dal.getPrepared()!!.execute()
        } catch (ex: Exception) {
            log.error("Exception changing schedule ownership - " + ex.message)
            result = -7
        } finally {
            closeQuietly(dal)
        }

        return result
    }

    /**
     * Moves every schedule owned by publisher from to publisher to in one UPDATE. Both publishers
     * must exist (else -5); the result is 0 even when from owned nothing.
     */
    fun changeOwnership(from: Int, to: Int): Int {
        if (from <= 0 || to <= 0) {
            return -1
        }

        if (DBPublisher.exists(from) && DBPublisher.exists(to)) {
            var dal: Dal? = null
            try {
                dal = Dal("UPDATE bis_calendar SET ownerid = ? WHERE ownerid = ?")
                dal.getPrepared()!!.setInt(1, to)
                dal.getPrepared()!!.setInt(2, from)

                dal.getPrepared()!!.execute()
            } catch (ex: Exception) {
                log.error("Exception changing schedule ownership - " + ex.message)
                return -7
            } finally {
                closeQuietly(dal)
            }
        } else {
            return -5
        }

        return 0
    }

    /**
     * Returns a status and the number of schedules owned by the publisher; the count is 0 whenever
     * the status is not 0.
     */
    fun countOwnership(publisherId: Int): Pair<Int, Int> {
        if (publisherId <= 0) {
            return -1 to 0
        }

        if (DBPublisher.exists(publisherId)) {
            var dal: Dal? = null
            var rs: ResultSet? = null
            try {
                var count = 0

                dal = Dal("SELECT count(*) FROM bis_calendar WHERE ownerid = ?")
                dal.getPrepared()!!.setInt(1, publisherId)

                rs = dal.getPrepared()!!.executeQuery()
                // count(*) always yields one row, so the guard only protects the default of 0.
                if (rs!!.next()) {
                    count = rs.getInt(1)
                }

                return 0 to count
            } catch (ex: Exception) {
                log.error("Exception counting schedule ownerships - " + ex.message)
                return -7 to 0
            } finally {
                closeQuietly(dal, rs)
            }

        } else {
            return -5 to 0
        }

    }

    /**
     * Inserts a new schedule row built from the stored bean, with the owner and group replaced and
     * named "<name> Copy". It returns -20 when a schedule has that name already.
     */
    fun copyToGroup(id: Int, toGroupId: Int, newOwnerId: Int): Int {
        // Checks run in order: ranges, then existence of schedule, group and publisher, then the
        // name clash.
        if (id <= 0 || toGroupId <= 0 || newOwnerId <= 0) {
            return -1
        }

        if (!exists(id) || !DBGroup.exists(toGroupId) || !DBPublisher.exists(newOwnerId)) {
            return -5
        }

        // The copy is named from the stored name; for a schedule named Daily the copy is Daily
        // Copy, and copying again returns -20 because Daily Copy now exists.
        val (first, second) = getName(id)
        if (first != 0) {
            return first

        } else if (exists(second + " Copy")) {
            return -20

        } else {
            // Reuses the bean getById built; performInsert gives it a fresh id and links it to
            // toGroupId, so the source row and its links are untouched.
            val tuple = getById(id)
            return if (tuple.first == 0) {
                val bean = tuple.second
                bean!!.ownerId = newOwnerId
                bean.groupId = toGroupId
                bean.name = second + " Copy"

                performInsert(bean)
            } else {
                tuple.first
            }
        }
    }

    /**
     * Removes the schedule row and then its group links and its job and alert links. Returns -1
     * for a non-positive id, -5 when missing, -7 on an exception.
     */
    fun delete(id: Int): Int {
        if (id <= 0) {
            return -1
        }

        if (!exists(id)) {
            return -5
        }


        var dal: Dal? = null
        try {
            dal = Dal("DELETE FROM bis_calendar WHERE idx = ?")
            dal.getPrepared()!!.setInt(1, id)
            dal.getPrepared()!!.execute()

            // Link entries are built with member type 14, the type under which schedules are
            // stored in bis_link; these deletes run after the row delete, so an exception here
            // returns -7 with the calendar row already removed.
            val l = Link(0, 0, 14, id)
            l.delete()

            // remove all calendar links of the schedule
            val cl = CalLink(id.toLong())
            cl.delete()
        } catch (ex: Exception) {
            log.error("Exception deleting schedule id: $id - " + ex.message)
            return -7
        } finally {
            closeQuietly(dal)
        }

        return 0
    }

    /**
     * True when at least one schedule has this exact name. A query failure is logged and reported
     * as false, so callers treat it as not found and answer -5, or for insert and update as no
     * clash.
     */
    fun exists(name: String): Boolean {
        var result = false

        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_calendar WHERE name = ?")
            dal.getPrepared()!!.setString(1, name)

            rs = dal.getPrepared()!!.executeQuery()
            if (rs!!.next()) {
                result = true
            }
        } catch (ex: Exception) {
            log.error("Failed to find schedule named $name - " + ex.message)
            result = false
        } finally {
            closeQuietly(dal, rs)
        }

        return result
    }

    /**
     * True when a row with this idx exists; as with the name lookup, an exception reads as false.
     */
    fun exists(id: Int): Boolean {
        var result = false

        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_calendar WHERE idx = ?")
            dal.getPrepared()!!.setInt(1, id)

            rs = dal.getPrepared()!!.executeQuery()
            if (rs!!.next()) {
                result = true
            }
        } catch (ex: Exception) {
            log.error("Failed to find schedule id: $id - " + ex.message)
            result = false
        } finally {
            closeQuietly(dal, rs)
        }

        return result
    }

    /**
     * Loads one schedule with owner name and group. Returns -1 for a non-positive id, -5 if
     * missing, -7 on an exception.
     */
    fun getById(id: Int): Pair<Int, ScheduleBean?> {
        if (id <= 0) {
            return -1 to null
        }

        if (!exists(id)) {
            return -5 to null
        }

        var schedule: ScheduleBean? = null

        var rs: ResultSet? = null
        var dal: Dal? = null
        try {
            //@@formatter:off
            val sql = "SELECT bc.*, U.name uname, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx "+
                      "FROM bis_calendar bc "+
                      "LEFT JOIN bis_link bl ON bl.parenttype = 43 AND bl.membertype = 14 AND bc.idx = bl.memberid "+
                      "LEFT JOIN bis_group bg ON bl.parentid = bg.idx " +
            		  "INNER JOIN bis_sysuser U ON bc.ownerid = U.idx "+
                      "WHERE bc.idx = ?"
            //@@formatter:on
            dal = Dal(sql)
            // The LEFT JOINs keep a schedule that has no group link, with groupid and groupname
            // empty; the INNER JOIN on bis_sysuser drops a schedule whose owner row is missing, in
            // which case this returns 0 with a null bean although exists passed.
            dal.getPrepared()!!.setInt(1, id)
            rs = dal.getPrepared()!!.executeQuery()

            if (rs!!.next()) {
                schedule = rs2scheduleBean(rs)
            }

            if (schedule != null) {
                // scheduleTypeName is not a column; it is derived from schedperiod on every read,
                // e.g. 5 becomes month/specific days.
                schedule.scheduleTypeName = getScheduleTypeName(schedule.scheduleType)
            }

            return 0 to schedule
        } catch (ex: Exception) {
            log.error(ex.message)
            return -7 to null
        } finally {
            closeQuietly(dal, rs)
        }

    }

    /**
     * Resolves a name to its id as a pair of status and id. A blank name gives -1, an unknown one
     * -5, an exception -7; the id is 0 whenever the status is not 0.
     */
    fun getId(name: String): Pair<Int, Int> {

        if (name.isBlank()) {
            return -1 to 0
        }

        if (!exists(name)) {
            return -5 to 0
        } else {
            var dal: Dal? = null
            var rs: ResultSet? = null

            try {
                dal = Dal("SELECT idx FROM bis_calendar WHERE name = ?")
                dal.getPrepared()!!.setString(1, name)

                var id = 0

                rs = dal.getPrepared()!!.executeQuery()

                if (rs!!.next()) {
                    id = rs.getInt("idx")
                }


                // An idx of 0 or less counts as not found.
                return if (id > 0) 0 to id else -5 to 0
            } catch (ex: Exception) {
                log.error("Failed to get id for schedule $name - " + ex.message)
                return -7 to 0
            } finally {
                closeQuietly(dal, rs)
            }

        }
    }

    /**
     * Returns the stored name as a pair of status and name; the name is null whenever the status
     * is not 0.
     */
    fun getName(id: Int): Pair<Int, String?> {
        if (id <= 0) {
            return -1 to null
        }

        if (!exists(id)) {
            return -5 to null
        }

        var name: String? = null
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT name FROM bis_calendar WHERE idx = ?")
            dal.getPrepared()!!.setInt(1, id)

            rs = dal.getPrepared()!!.executeQuery()
            if (rs!!.next()) {
                name = rs.getString("name")
            }

            return if (name != null) 0 to name else -5 to null
        } catch (ex: Exception) {
            log.error("Failed to get name for schedule id $id - " + ex.message)
            return -7 to null
        } finally {
            closeQuietly(dal, rs)
        }
    }

    /**
     * Returns the jobs linked through bis_callink with target type 1. Each row is loaded again by
     * DBJob.getById and rows that fail that lookup are skipped without changing the status, so the
     * list may be shorter than the link count.
     */
    fun getJobs(scheduleId: Int): Pair<Int, List<JobBean>?> {
        if (scheduleId <= 0) {
            return -1 to null
        }

        if (!exists(scheduleId)) {
            return -5 to null
        }

        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            val jobs = ArrayList<JobBean>()

            dal = Dal("SELECT bj.* FROM bis_job bj ,bis_callink cl WHERE cl.calid = ? AND cl.targettype = 1 AND cl.targetid = bj.idx")
            dal.getPrepared()!!.setInt(1, scheduleId)

            rs = dal.getPrepared()!!.executeQuery()

            while (rs!!.next()) {
                val tuple = DBJob.getById(rs.getInt("idx"))
                if (tuple.first == 0) {
                    jobs.add(tuple.second!!)
                }
            }
            return 0 to jobs
        } catch (ex: Exception) {
            log.error("Exception fetching schedule jobs - " + ex.message)
            return -7 to null
        } finally {
            closeQuietly(dal, rs)
        }

    }

    /**
     * Returns the schedules linked to the group. Unlike getById, the bis_link join here is INNER,
     * so only schedules with a link of parent type 43 to this group come back.
     */
    fun getGroupSchedules(groupId: Int): Pair<Int, List<ScheduleBean>?> {
        if (groupId <= 0) {
            return -1 to null
        }

        if (!DBGroup.exists(groupId)) {
            return -5 to null
        }

        val schedulesList: List<ScheduleBean>
        var rs: ResultSet? = null
        var dal: Dal? = null
        try {
            var sql = "SELECT bc.*, U.name uname, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx "+
		              "FROM bis_calendar bc " +
		              "INNER JOIN bis_link bl ON bc.idx = bl.memberid AND bl.parenttype = 43 " +
		              "INNER JOIN bis_sysuser U ON bc.ownerid = U.idx AND bl.membertype = 14 "+
		              "LEFT JOIN bis_group bg ON bl.parentid = bg.idx "+
		              "WHERE bl.parentid = ?"
		    dal = Dal(sql)
            dal.getPrepared()!!.setInt(1, groupId)
            rs = dal.getPrepared()!!.executeQuery()

            schedulesList = rs2scheduleBeans(rs)

            for (schedule in schedulesList) {
                schedule.scheduleTypeName = getScheduleTypeName(schedule.scheduleType)
            }

            return 0 to schedulesList
        } catch (ex: Exception) {
            log.error(ex.message)
            return -7 to null
        } finally {
            closeQuietly(dal, rs)
        }

    }

    /**
     * Returns every schedule owned by the publisher, with or without a group link, each with its
     * type name filled in.
     */
    fun getPublisherOwnedSchedules(publisherId: Int): Pair<Int, List<ScheduleBean>?> {
        if (publisherId <= 0) {
            return -1 to null
        }

        if (!DBPublisher.exists(publisherId)) {
            return -5 to null
        }

        val schedulesList: List<ScheduleBean>
        var rs: ResultSet? = null
        var dal: Dal? = null
        try {
			var sql = "SELECT bc.*, U.name uname, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx "+
	                  "FROM bis_calendar bc "+
	                  "LEFT JOIN bis_link bl ON bl.parenttype = 43 AND bl.membertype = 14 AND bc.idx = bl.memberid "+
	                  "LEFT JOIN bis_group bg ON bl.parentid = bg.idx " +
	                  "INNER JOIN bis_sysuser U ON bc.ownerid = U.idx "+
	                  "WHERE bc.ownerid = ?"
            dal = Dal(sql)
            dal.getPrepared()!!.setInt(1, publisherId)
            rs = dal.getPrepared()!!.executeQuery()
		    schedulesList = rs2scheduleBeans(rs)

            for (schedule in schedulesList) {
                schedule.scheduleTypeName = getScheduleTypeName(schedule.scheduleType)
            }

            return 0 to schedulesList
        } catch (ex: Exception) {
            log.error("Exception fetching publisher schedules - " + ex.message)
            return -7 to null
        } finally {
            closeQuietly(dal, rs)
        }
    }

    /**
     * Schedules that are both linked to the group and owned by the publisher; bind order is group
     * first, then owner, matching the WHERE clause.
     */
    fun getPublisherOwnedGroupSchedules(publisherId: Int, groupId: Int): Pair<Int, List<ScheduleBean>?> {
        if (publisherId <= 0 || groupId <= 0) {
            return -1 to null
        }

        if (!DBPublisher.exists(publisherId) || !DBGroup.exists(groupId)) {
            return -5 to null
        }

        val schedulesList: List<ScheduleBean>
        var rs: ResultSet? = null
        var dal: Dal? = null
        try {
			val sql = "SELECT bc.*, U.name uname, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx "+
	                  "FROM bis_calendar bc "+
	                  "INNER JOIN bis_link bl ON bc.idx = bl.memberid AND bl.parenttype = 43 "+
	                  "INNER JOIN bis_sysuser U ON bc.ownerid = U.idx AND bl.membertype = 14 "+
	                  "LEFT JOIN bis_group bg ON bl.parentid = bg.idx "+
	                  "WHERE bl.parentid = ? AND bc.ownerid = ?"
            dal = Dal(sql)
            dal.getPrepared()!!.setInt(1, groupId)
            dal.getPrepared()!!.setInt(2, publisherId)

            rs = dal.getPrepared()!!.executeQuery()
            schedulesList = rs2scheduleBeans(rs)

            for (schedule in schedulesList) {
                schedule.scheduleTypeName = getScheduleTypeName(schedule.scheduleType)
            }

            return 0 to schedulesList
        } catch (ex: Exception) {
            log.error("Exception fetching publisher schedules - " + ex.message)
            return -7 to null
        } finally {
            closeQuietly(dal, rs)
        }
    }

    /**
     * All schedules, with no input checks. Because bis_link is LEFT JOINed per link row, a
     * schedule linked to two groups appears twice, once per group.
     */
    fun getSchedules(): Pair<Int, List<ScheduleBean>?> {
        val schedulesList: MutableList<ScheduleBean>
        var rs: ResultSet? = null
        var dal: Dal? = null
        try {
			val sql =  "SELECT bc.*, U.name uname, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx "+
	                   "FROM bis_calendar bc "+
	                   "LEFT JOIN bis_link bl ON bl.parenttype = 43 AND bl.membertype = 14 AND bc.idx = bl.memberid "+
	                   "LEFT JOIN bis_group bg ON bl.parentid = bg.idx " +
	                   "INNER JOIN bis_sysuser U ON bc.ownerid = U.idx"
            dal = Dal(sql)
            rs = dal.getPrepared()!!.executeQuery()
            schedulesList = rs2scheduleBeans(rs).toMutableList()

			for (schedule in schedulesList) {
                schedule.scheduleTypeName = getScheduleTypeName(schedule.scheduleType)
            }

            return 0 to schedulesList
        } catch (ex: Exception) {
            log.error(ex.message)
            return -7 to null
        } finally {
            closeQuietly(dal, rs)
        }
    }

    /**
     * Enabled schedules (statuscode 1) whose next run is due at or before byWhen. On any exception
     * an empty list is returned, so an error and no due schedule look the same to the caller.
     */
    fun getSchedulesToExecute(byWhen: DateTime): List<ScheduleBean> {

        val scheduleBeansList: List<ScheduleBean>

        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT * FROM bis_calendar WHERE statuscode=1 AND execnext <= ?")
            dal.getPrepared()!!.setTimestamp(1, Timestamp(byWhen.millis))

            rs = dal.getPrepared()!!.executeQuery()
            // The query has no owner or group joins, so the base mapper is used; it does not read
            // uname, groupid or groupname, which these rows lack.
            scheduleBeansList = rs2scheduleBeanBases(rs)

            for (bean in scheduleBeansList) {
                bean.scheduleTypeName = getScheduleTypeName(bean.scheduleType)
            }

            return scheduleBeansList.toList()
        } catch (ex: Exception) {
            log.error("Exception getting schedules to execute - " + ex.message)
            return emptyList()
        } finally {
            closeQuietly(dal, rs)
        }
    }

    /**
     * Validates and inserts a new schedule, then links it to its group. Returns -1 for a blank
     * name, a group that resolves to 0 or less, or an invalid schedule; -20 for a name in use; -5
     * for a missing group; otherwise the status of DBGroup.getById or of performInsert.
     */
    fun insert(scheduleBean: ScheduleBean): Int {
        if (scheduleBean.name.isBlank()) {
            return -1
        }

        if (exists(scheduleBean.name)) {
            return -20
        }

        // the group given by id or by name must exist
	    if (scheduleBean.groupId > 0 && !DBGroup.exists(scheduleBean.groupId) ||
	        (!scheduleBean.groupName.isBlank() && !DBGroup.exists(scheduleBean.groupName, 4))) {
		        return -5
	    }

		// A non-empty groupName wins over groupId; for groupId 0 and groupName Ops the id comes
		// from DBGroup.getId, for groupId 12 and an empty name it is 12.
		val groupId = if(scheduleBean.groupName.isNotEmpty()) {
		    DBGroup.getId(scheduleBean.groupName, 4)
	    } else {
			scheduleBean.groupId
		}

		if(groupId <= 0) {
            return -1
        }
		// Filled in only when unset, so a bean given just a group name passes the groupId > 0 test
		// in validSchedule and is linked to that id by performInsert.
		if (scheduleBean.groupId <= 0) scheduleBean.groupId = groupId

        // validSchedule parses the bean's JSON and also trims the bean's name in place before it
        // is stored.
        if (!validSchedule(scheduleBean)) {
            return -1
        }

        val pair = DBGroup.getById(groupId)
            
        return if(pair.first != 0) {
            pair.first
        } else {
            performInsert(scheduleBean)
        }
    }

    /**
     * Sets statuscode to 1 or 0 with no id checks; an id that matches no row still returns 0.
     */
    fun setStatus(id: Int, enabled: Boolean): Int {
        var dal: Dal? = null

        try {
            dal = Dal("UPDATE bis_calendar SET statuscode = ? WHERE idx = ?")
            dal.getPrepared()!!.setInt(1, if (enabled) 1 else 0)
            dal.getPrepared()!!.setInt(2, id)

            dal.getPrepared()!!.execute()

            return 0
        } catch (ex: Exception) {
            log.error("Failed to set status for schedule id: $id - " + ex.message)
            return -7
        } finally {
            closeQuietly(dal)
        }
    }

    /**
     * Lists the dates the schedule would run from now until endDate. An end date already in the
     * past gives -1, like a bad id.
     */
    fun testSchedule(scheduleId: Int, endDate: Date): Pair<Int, List<Date>?> {
        if (scheduleId <= 0) {
            return -1 to null
        }

        if (!exists(scheduleId)) {
            return -5 to null
        }

        val dtEndDate = DateTime(endDate)

        if (dtEndDate.isBefore(DateTime())) {
            return -1 to null
        }

        val runDates = ArrayList<Date>()

        val tuple = getById(scheduleId)
        if (tuple.first != 0) {
            return tuple.first to null

        } else {
            // getById returns 0 with a null bean when the owner join drops the row, so the
            // not-null assertion can throw here.
            val dtRuns = simulate(tuple.second!!, dtEndDate)

            for (dtRun in dtRuns) {
                runDates.add(dtRun.toDate())
            }
        }

        return 0 to runDates
    }

    /**
     * The bean's run dates up to dtEndDate. Each schedule type is dispatched to its own simulate.
     * Anything that is not one of these classes yields an empty list.
     */
    fun simulate(bean: ScheduleBean, dtEndDate: DateTime): List<DateTime> = when (val schedule = toSchedule(bean)) {
        is ScheduleDay -> schedule.simulate(dtEndDate)
        is ScheduleWeekday -> schedule.simulate(dtEndDate)
        is ScheduleWeekend -> schedule.simulate(dtEndDate)
        is ScheduleWeek -> schedule.simulate(dtEndDate)
        is ScheduleMonthSpecificDays -> schedule.simulate(dtEndDate)
        is ScheduleMonthRelativeDays -> schedule.simulate(dtEndDate)
        is ScheduleCustom -> schedule.simulate(dtEndDate)
        else -> ArrayList()
    }

    /** A new schedule's first run: its start date, or once that has passed, the next run by its rule. */
    fun firstRun(bean: ScheduleBean): Date {
        if (bean.startDate.after(Date())) return bean.startDate
        // BeanUtils copies the properties onto a fresh bean so that forcing enabled to true
        // touches only the probe, never the caller's bean.
        val probe = ScheduleBean().also { BeanUtils.copyProperties(it, bean); it.enabled = true }
        // The search window is two years from now; if the rule yields no date in that window the
        // start date is returned even though it has passed.
        return simulate(probe, DateTime().plusYears(2)).firstOrNull()?.toDate() ?: bean.startDate
    }

    /** The schedule of the bean's type, which works out the run dates by the type's rule. */
    fun toSchedule(bean: ScheduleBean): Schedule = when (bean.scheduleType) {
        // Codes 1 to 7 match getScheduleTypeName and the checks in validSchedule; any other code
        // gets a plain Schedule, for which simulate returns no dates.
        1 -> ScheduleDay(bean)
        2 -> ScheduleWeek(bean)
        3 -> ScheduleWeekday(bean)
        4 -> ScheduleWeekend(bean)
        5 -> ScheduleMonthSpecificDays(bean)
        6 -> ScheduleMonthRelativeDays(bean)
        7 -> ScheduleCustom(bean)
        else -> Schedule(bean)
    }

    /**
     * A next date at or before the epoch (time <= 0) is rejected. The status and usage count
     * written are the schedule's, as the caller passes them.
     */
    fun saveNextExecutionDate(id: Int, nextExecutionDate: Date, lastExecutionDate: Date,
                              enabled: Boolean, usageCount: Int): Int {
        // Checked first: an id of 0 or less, or a next date at time 0 or earlier, gives -1 before
        // the existence check.
        if (id <= 0 || nextExecutionDate.time <= 0) {
            return -1
        }

        if (!exists(id)) {
            return -5
        }

        var dal: Dal? = null
        try {
			val formatter = SimpleDateFormat("yyyy-mm-dd hh:mm:ss")
			val sql = "UPDATE bis_calendar SET statuscode=?, usecnt=?, execlast=?, execnext=? WHERE idx = ?"
            dal = Dal(sql)

            // Set on this object's inherited field before the UPDATE runs, so it changes even when
            // the write then fails; the value written to execlast comes from lastExecutionDate.
            lastRanDate = Date()

            dal.getPrepared()!!.setBoolean(1, enabled)
            dal.getPrepared()!!.setInt(2, usageCount)
            dal.getPrepared()!!.setTimestamp(3, Timestamp(lastExecutionDate.time))
            dal.getPrepared()!!.setTimestamp(4, Timestamp(nextExecutionDate.time))

			dal.getPrepared()!!.setInt(5, id)

            dal.getPrepared()!!.execute()

            return 0
        } catch (ex: Exception) {
            log.error("Failed to reschedule schedule $name - " + ex.message)
            return -7
        } finally {
            closeQuietly(dal)
        }
    }

    /**
     * True when type is one of relativeScheduleWhichTypes, the same list validSchedule checks for
     * month/relative days schedules.
     */
    fun validRelativeScheduleWhichType(type: String): Boolean {
        return type in relativeScheduleWhichTypes
    }

    /**
     * True when type is one of relativeScheduleWhatTypes, used the same way for the what field.
     */
    fun validRelativeScheduleWhatType(type: String): Boolean {
        return type in relativeScheduleWhatTypes
    }

    /**
     * Display name for a schedperiod code; codes outside 1 to 7 read as n/a.
     */
    private fun getScheduleTypeName(typeCode: Int): String {
        return when (typeCode) {
            1 -> "day"
            2 -> "week"
            3 -> "weekday"
            4 -> "weekend"
            5 -> "month/specific days"
            6 -> "month/relative days"
            7 -> "custom"
            else -> "n/a"

        }
    }

    /**
     * Rewrites every editable column of an existing schedule. Owner and group are not written
     * here; changeOwnership and move handle those. Returns -1 for bad input or an invalid
     * schedule, -5 if missing, -20 for a name clash, -7 on an exception.
     */
    fun update(scheduleBean: ScheduleBean): Int {
        if (scheduleBean.id <= 0 || scheduleBean.name.isBlank()) {
            return -1
        }

        if (!exists(scheduleBean.id)) {
            return -5
        }

        if (!validSchedule(scheduleBean)) {
            return -1
        }

        val tuple = getById(scheduleBean.id)
        if (tuple.first != 0) {
            return tuple.first

        } else {

			val originalScheduleBean = tuple.second!!
	        // The clash check runs only when the name changed, so saving a schedule under its own
	        // name is allowed.
	        if (originalScheduleBean.name != scheduleBean.name && exists(scheduleBean.name)) {
                return -20
            }

			var dal: Dal? = null
	        try {
		        // A next date at time 0 or earlier is recomputed from the start date and rule
		        // before the row is written, the same step performInsert takes.
		        if (scheduleBean.nextExecutionDate.time <= 0) scheduleBean.nextExecutionDate = firstRun(scheduleBean)
		        dal = Dal("UPDATE bis_calendar SET name=?, statuscode=?, schedperiod=?, expiretype=?, expires=?, startson=?, maxusecnt=?, execnext=?, execmask=?, json=?, typename=?, credentialname=?, skillname=?, skillinput=? WHERE idx=?")
                dal.getPrepared()!!.setString(1, scheduleBean.name)
                dal.getPrepared()!!.setInt(2, if (scheduleBean.enabled) 1 else 0)
                dal.getPrepared()!!.setInt(3, scheduleBean.scheduleType)
                dal.getPrepared()!!.setInt(4, scheduleBean.expirationType)
                dal.getPrepared()!!.setTimestamp(5, Timestamp(scheduleBean.endDate.time))
                dal.getPrepared()!!.setTimestamp(6, Timestamp(scheduleBean.startDate.time))
                dal.getPrepared()!!.setInt(7, scheduleBean.maxUsageCount)
                dal.getPrepared()!!.setTimestamp(8, Timestamp(scheduleBean.nextExecutionDate.time))
                // getMask writes only bit 0, so the stored execmask becomes 0 or 1 whatever other
                // bits it held.
                dal.getPrepared()!!.setInt(9, getMask(scheduleBean))
                dal.getPrepared()!!.setString(10, scheduleBean.json)
                dal.getPrepared()!!.setString(11, scheduleBean.typeName)
                dal.getPrepared()!!.setString(12, scheduleBean.credentialName)
                dal.getPrepared()!!.setString(13, scheduleBean.skillName)
                dal.getPrepared()!!.setString(14, scheduleBean.skillInput)
                dal.getPrepared()!!.setInt(15, scheduleBean.id)

                dal.getPrepared()!!.execute()
                return 0
            } catch (ex: Exception) {
                log.error("Exception adding schedule. - " + ex.message)
                return -7
            } finally {
                closeQuietly(dal)
            }
        }
    }

    /**
     * Unlinks an alert from a schedule. Returns -5 both when no such link exists and when the
     * delete reports failure, -7 on an exception.
     */
    fun removeAlert(scheduleId: Int, alertId: Int): Int {
        if (scheduleId <= 0 || alertId <= 0) {
            return -1
        }

        if (!exists(scheduleId) || !DMAlertManager.exists(alertId)) {
            return -5
        }

        try {
            val cl = CalLink(2, alertId, scheduleId)
            return if (cl.exists()) {
                if (cl.delete()) 0 else -5
            } else {
                -5
            }
        } catch (ex: Exception) {
            log.error("Exception removing alert id: $alertId from schedule id: $scheduleId - " + ex.message)
            return -7
        }
    }

    /**
     * Unlinks a job from schedule id; codes match removeAlert.
     */
    fun removeJob(id: Int, jobId: Int): Int {
        if (id <= 0 || jobId <= 0) {
            return -1
        }

        if (!exists(id) || !DBJob.exists(jobId)) {
            return -5
        }

        try {
            val cl = CalLink(1, jobId, id)
            return if (cl.exists()) {
                if (cl.delete()) 0 else -5
            } else {
                -5
            }
        } catch (ex: Exception) {
            log.error("Exception removing job id: $jobId from schedule id: $id  - " + ex.message)
            return -7
        }
    }

    /**
     * Maps one row of the joined queries, which carry the owner name and group columns as well as
     * the calendar columns.
     */
    private fun rs2scheduleBean(rs: ResultSet): ScheduleBean {
        val scheduleBean = ScheduleBean()

        scheduleBean.id = rs.getInt("idx")
        scheduleBean.name = rs.getString("name")
        scheduleBean.enabled = rs.getInt("statuscode") == 1

        scheduleBean.scheduleType = rs.getInt("schedperiod")
        scheduleBean.expirationType = rs.getInt("expiretype")
        scheduleBean.endDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("expires"))).toDate()
        scheduleBean.lastRanDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("execlast"))).toDate()
        scheduleBean.usageCount = rs.getInt("usecnt")
        scheduleBean.maxUsageCount = rs.getInt("maxusecnt")
        scheduleBean.startDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("startson"))).toDate()
        scheduleBean.nextExecutionDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("execnext"))).toDate()
        // Only bit 0 of execmask is used: a stored 3 or 1 sets onTimeOnly, a stored 2 or 0 clears
        // it.
        val mask = BigInteger(rs.getInt("execmask").toString())
        scheduleBean.onTimeOnly = mask.testBit(0)
        scheduleBean.json = DB_IO.replaceNull(rs.getString("json"))
        scheduleBean.typeName = DB_IO.replaceNull(rs.getString("typename"))
        scheduleBean.credentialName = DB_IO.replaceNull(rs.getString("credentialname"))
        scheduleBean.skillName = DB_IO.replaceNull(rs.getString("skillname"))
        scheduleBean.skillInput = DB_IO.replaceNull(rs.getString("skillinput"))
        scheduleBean.ownerId = rs.getInt("ownerid")
        scheduleBean.ownerName = rs.getString("uname")
        // groupid comes from the LEFT JOIN to bis_group; with no group link the column is NULL and
        // getInt yields 0.
        scheduleBean.groupId = rs.getInt("groupid")
        scheduleBean.groupName = DB_IO.replaceNull(rs.getString("groupname"))

        return scheduleBean
    }

    /**
     * Maps a plain bis_calendar row; it reads the same columns as rs2scheduleBean except owner and
     * group, which SELECT * on that table does not supply.
     */
    private fun rs2scheduleBeanBase(rs: ResultSet): ScheduleBean {
        val scheduleBean = ScheduleBean()

        scheduleBean.id = rs.getInt("idx")
        scheduleBean.name = rs.getString("name")
        scheduleBean.enabled = rs.getInt("statuscode") == 1
        scheduleBean.scheduleType = rs.getInt("schedperiod")
        scheduleBean.expirationType = rs.getInt("expiretype")
        scheduleBean.endDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("expires"))).toDate()
        scheduleBean.lastRanDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("execlast"))).toDate()
        scheduleBean.usageCount = rs.getInt("usecnt")
        scheduleBean.maxUsageCount = rs.getInt("maxusecnt")
        scheduleBean.startDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("startson"))).toDate()
        scheduleBean.nextExecutionDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("execnext"))).toDate()
        val mask = BigInteger(rs.getInt("execmask").toString())
        scheduleBean.onTimeOnly = mask.testBit(0)
        scheduleBean.json = DB_IO.replaceNull(rs.getString("json"))
        scheduleBean.typeName = DB_IO.replaceNull(rs.getString("typename"))
        scheduleBean.credentialName = DB_IO.replaceNull(rs.getString("credentialname"))
        scheduleBean.skillName = DB_IO.replaceNull(rs.getString("skillname"))
        scheduleBean.skillInput = DB_IO.replaceNull(rs.getString("skillinput"))

        return scheduleBean
    }

    /**
     * Reads every remaining row; an SQLException part way through is logged and the rows read so
     * far are returned as a success.
     */
    private fun rs2scheduleBeans(rs: ResultSet): List<ScheduleBean> {
        val list = ArrayList<ScheduleBean>()

        try {
            while (rs.next()) {
                list.add(rs2scheduleBean(rs))
            }
        } catch (e: SQLException) {
            log.error("Exception converting resultset to schedule beans - " + e.message)
        }

        return list
    }

    /**
     * Same loop over the base mapper, with the same partial result on an SQLException.
     */
    private fun rs2scheduleBeanBases(rs: ResultSet): List<ScheduleBean> {
        val list = ArrayList<ScheduleBean>()

        try {
            while (rs.next()) {
                list.add(rs2scheduleBeanBase(rs))
            }
        } catch (e: SQLException) {
            log.error("Exception converting resultset to schedule beans - " + e.message)
        }

        return list
    }

    /**
     * Checks the common fields and then parses the bean's JSON as the bean class for its type and
     * applies that type's rule. Any type outside the seven handled codes, or a failed common
     * check, returns false. A JSON parse error is not caught here and reaches the caller of insert
     * or update.
     */
    fun validSchedule(scheduleBean: ScheduleBean): Boolean {
        var result = false

        val mapper = permissiveMapper

        var dayScheduleBean: ScheduleDayBean
        var weekScheduleBean: ScheduleWeekBean
        var weekDayScheduleBean: ScheduleWeekdayBean
        var weekEndScheduleBean: ScheduleWeekendBean
        var monthSpecificDaysBean: ScheduleMonthSpecificDaysBean
        var monthRelativeDaysBean: ScheduleMonthRelativeDaysBean
        var customScheduleBean: ScheduleCustomBean

        // The trim is written back to the bean, so a name with spaces is stored trimmed.
        scheduleBean.name = scheduleBean.name.trim()

        if (scheduleBean.name.isNotEmpty() && scheduleBean.groupId > 0 && scheduleBean.scheduleType in types &&
            scheduleBean.expirationType in expirations) {

            when (scheduleBean.scheduleType) {
                1 -> {
	                dayScheduleBean = mapper.readValue(scheduleBean.json, ScheduleDayBean::class.java)
                    result = dayScheduleBean.increment > 0
                }
                2 -> {
	                weekScheduleBean = mapper.readValue(scheduleBean.json, ScheduleWeekBean::class.java)
                    // Besides a positive increment, at least one weekday must be ticked; a week
                    // rule with all seven flags false is rejected.
                    result = weekScheduleBean.increment > 0 && (weekScheduleBean.monday || weekScheduleBean.tuesday || weekScheduleBean.wednesday || weekScheduleBean.thursday || weekScheduleBean.friday || weekScheduleBean.saturday || weekScheduleBean.sunday)
                }
		        3 -> {
			        weekDayScheduleBean = mapper.readValue(scheduleBean.json, ScheduleWeekdayBean::class.java)
			        result = weekDayScheduleBean.increment > 0
		        }
                4 -> {
	                weekEndScheduleBean = mapper.readValue(scheduleBean.json, ScheduleWeekendBean::class.java)
			        result = weekEndScheduleBean.increment > 0
                }
                5 -> {
	                monthSpecificDaysBean = mapper.readValue(scheduleBean.json, ScheduleMonthSpecificDaysBean::class.java)
	                val days = monthSpecificDaysBean.days
	                // days holds one flag per day; the rule passes only if at least one flag is
	                // true, e.g. no day ticked gives null here and the check fails.
	                val anydaySet = days.firstOrNull { it }
                    result = monthSpecificDaysBean.increment > 0 && anydaySet == true
                }
                6 -> {
                    monthRelativeDaysBean = mapper.readValue(scheduleBean.json, ScheduleMonthRelativeDaysBean::class.java)

                    // Both the which and what values must come from the relative schedule lists
                    // checked by the two valid methods above.
                    result = monthRelativeDaysBean.increment > 0 && monthRelativeDaysBean.which in relativeScheduleWhichTypes && monthRelativeDaysBean.what in relativeScheduleWhatTypes
                }
                7 -> {
	                customScheduleBean = mapper.readValue(scheduleBean.json, ScheduleCustomBean::class.java)
                    // A custom schedule needs at least one date; it has no increment to check.
                    result = customScheduleBean.dates.size > 0
                }
            }

        }

        return result
    }

    /**
     * Maps enabled to the statuscode values used throughout: 1 for enabled, 0 for disabled.
     */
    fun getStatusCode(scheduleBean: ScheduleBean): Int {
        return if (scheduleBean.enabled) 1 else 0
    }

    /**
     * Builds execmask from the bean; only bit 0 is ever set, so the result is 1 when onTimeOnly is
     * true and 0 otherwise.
     */
    fun getMask(scheduleBean: ScheduleBean): Int {
        var mask = BigInteger(0.toString())
        mask = if (scheduleBean.onTimeOnly) mask.setBit(0) else mask.clearBit(0)
        return mask.toInt()
    }

    /**
     * Moves a schedule's group link to another group. Returns -1 for a non-positive id, -5 when
     * the schedule or group is missing or the schedule has no current link, -20 when it is already
     * in the target group.
     */
    fun move(id: Int, toGroupId: Int): Int {
        if (id <= 0 || toGroupId <= 0) {
            return -1
        }

        return if (exists(id) && DBGroup.exists(toGroupId)) {

            // check whether the schedule is already linked to the target group
            val toLink = Link(43, toGroupId, 14, id)
            if (toLink.isExists) {
                return -20
            } else {
                // get the link to the current group
	            val pair = getById(id)
                if (pair.first != 0) {
                    return pair.first

                } else {
	                val currentSchedule = pair.second
	                // The current link is rebuilt from the group id getById read; a schedule with
	                // no group link reads groupId 0, finds no link and returns -5.
	                val currentLink = Link(43, currentSchedule!!.groupId, 14, id)
                    if (!currentLink.isExists) {
                        return -5
                    } else {
                        // performs the move
                        return if (currentLink.move(toGroupId)) 0 else -5
                    }
                }
            }
        } else {
            -5
        }

    }

    /**
     * Returns the alerts linked to the schedule. Each id found by the join is loaded again with
     * DMAlertManager.getById; failed or null lookups are skipped while the status stays 0.
     */
    fun getAlerts(scheduleId: Int): Pair<Int, List<AlertBean>?> {
        if (scheduleId <= 0) {
            return -1 to null
        }

        if (!exists(scheduleId)) {
            return -5 to null
        }

        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            val alerts = ArrayList<AlertBean>()

            dal = Dal(GET_SCHEDULED_ALERTS)
            dal.getPrepared()!!.setInt(1, scheduleId)

            rs = dal.getPrepared()!!.executeQuery()

            while (rs!!.next()) {
                val tuple = DMAlertManager.getById(rs.getInt("alertid"))
                if (tuple.first == 0) {
                    if (tuple.second != null) {
                        alerts.add(tuple.second!!)
                    }
                }
            }

            return 0 to alerts
        } catch (ex: Exception) {
            log.error("Exception fetching schedule alerts - " + ex.message)
            return -7 to null
        } finally {
            closeQuietly(dal, rs)
        }
    }

    /**
     * Returns the linked alert ids without any existence check on the schedule or alerts. A
     * non-positive id gives an empty list, and an exception returns whatever ids were read before
     * it.
     */
    fun getAlertIds(scheduleId: Int): List<Int> {
        if (scheduleId <= 0) {
            return emptyList()
        }

        val ids = ArrayList<Int>()

        var dal: Dal? = null
        var rs: ResultSet? = null
        try {

            dal = Dal(GET_SCHEDULED_ALERT_IDS)
            dal.getPrepared()!!.setInt(1, scheduleId)

            rs = dal.getPrepared()!!.executeQuery()

            while (rs!!.next()) {
                ids.add(rs.getInt("targetid"))
            }

            return ids
        } catch (ex: Exception) {
            log.error("Exception fetching alert ids for schedule $scheduleId - " + ex.message)
            return ids
        } finally {
            closeQuietly(dal, rs)
        }
    }


	/**
	 * Writes the bean as a new row, stores the new idx back into the bean and links the schedule
	 * to bean.groupId. Callers are expected to have validated the bean; insert and copyToGroup do
	 * this first.
	 */
	fun performInsert(scheduleBean: ScheduleBean): Int {
		var result: Int = 0

		// Starts as -7 and becomes 0 only after both the insert and the link succeed; any
		// exception before that leaves -7.
		result = -7

		var dal: Dal? = null
		try {
			//@@formatter:off
			if (scheduleBean.nextExecutionDate.time <= 0) scheduleBean.nextExecutionDate = firstRun(scheduleBean)
			dal = Dal("INSERT INTO bis_calendar ( name, statuscode, schedperiod, expiretype, expires, startson, maxusecnt, execnext, execmask, ownerid, json, typename, credentialname, skillname, skillinput) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")
			//@@formatter:on

            dal.getPrepared()!!.setString(1, scheduleBean.name)
            dal.getPrepared()!!.setInt(2, getStatusCode(scheduleBean))
            dal.getPrepared()!!.setInt(3, scheduleBean.scheduleType)
            dal.getPrepared()!!.setInt(4, scheduleBean.expirationType)
            dal.getPrepared()!!.setTimestamp(5, Timestamp(scheduleBean.endDate.time))
            dal.getPrepared()!!.setTimestamp(6, Timestamp(scheduleBean.startDate.time))
            dal.getPrepared()!!.setInt(7, scheduleBean.maxUsageCount)
            dal.getPrepared()!!.setTimestamp(8, Timestamp(scheduleBean.nextExecutionDate.time))
            dal.getPrepared()!!.setInt(9, getMask(scheduleBean))
            dal.getPrepared()!!.setInt(10, scheduleBean.ownerId)
            dal.getPrepared()!!.setString(11, scheduleBean.json)
            dal.getPrepared()!!.setString(12, scheduleBean.typeName)
            dal.getPrepared()!!.setString(13, scheduleBean.credentialName)
            dal.getPrepared()!!.setString(14, scheduleBean.skillName)
            dal.getPrepared()!!.setString(15, scheduleBean.skillInput)

			dal.getPrepared()!!.execute()

            // The new idx is read back after the insert; the link below needs it, so it must
            // follow the execute.
            val id = DB_IO.getLastInsertId("bis_calendar")

            scheduleBean.id = id

            // Parent type 43 and member type 14 are the values the group queries join on, so the
            // new schedule shows up in getGroupSchedules; if this insert throws, the calendar row
            // stays and the method returns -7.
            val link = DBLinkBean(43, scheduleBean.groupId, 14, scheduleBean.id)
            link.insert()

			result = 0
        } catch (ex: Exception) {
            log.error("Exception adding schedule. - " + ex.message)
		} finally {
			closeQuietly(dal)
		}

		return result
	}

}
