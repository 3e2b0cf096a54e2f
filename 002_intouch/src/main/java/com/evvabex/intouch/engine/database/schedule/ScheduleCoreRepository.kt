/*
 * Reads and writes schedule rows in the bis_calendar table through Dal prepared statements, and
 * maps them to and from ScheduleBean. Each public method opens its own Dal, binds parameters by
 * position, runs one statement and closes the Dal (and result set) in finally, so calls share no
 * database state. Most methods report a status code: 0 for success, -5 when a lookup finds nothing
 * and -7 when an exception was caught and logged. The fetch methods join owner and group data, map
 * rows with mapToSchedule and then fill in a readable schedule type name. enabled is stored as the
 * integer statuscode and onTimeOnly as bit 0 of execmask.
 */
package com.evvabex.intouch.engine.database.schedule

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.fileio.DB_IO
import java.math.BigInteger
import java.sql.ResultSet
import java.sql.Timestamp
import java.util.ArrayList
import kotlin.Pair
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds no state besides the logger, so one instance can serve any number of calls.
 */
class ScheduleCoreRepository {

    /**
     * Failure paths log only the exception message, not the stack trace.
     */
    private val log : Logger = LoggerFactory.getLogger(ScheduleCoreRepository::class.java)

    fun insert(
        scheduleBean: ScheduleBean
    ): Pair<Int,Int> {
        var dal: Dal? = null
        try {
            // Fifteen placeholders are bound in column order below. idx, usecnt and execlast are
            // not written here.
            dal = Dal("INSERT INTO bis_calendar ( name, statuscode, schedperiod, expiretype, " +
                    "expires, startson, maxusecnt, execnext, execmask, ownerid, json, typename, credentialname, skillname, skillinput)" +
                    " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")

            dal?.prepared?.setString(1, scheduleBean.name)
            // statuscode is 1 for an enabled schedule and 0 for a disabled one.
            dal?.prepared?.setInt(2, getStatusCode(scheduleBean))
            dal?.prepared?.setInt(3, scheduleBean.scheduleType)
            dal?.prepared?.setInt(4, scheduleBean.expirationType)
            // Each date is turned into an SQL timestamp through its epoch milliseconds.
            dal?.prepared?.setTimestamp(5, Timestamp(scheduleBean.endDate.time))
            dal?.prepared?.setTimestamp(6, Timestamp(scheduleBean.startDate.time))
            dal?.prepared?.setInt(7, scheduleBean.maxUsageCount)
            dal?.prepared?.setTimestamp(8, Timestamp(scheduleBean.nextExecutionDate.time))
            dal?.prepared?.setInt(9, getMask(scheduleBean))
            dal?.prepared?.setInt(10, scheduleBean.ownerId)
            dal?.prepared?.setString(11, scheduleBean.json)
            dal?.prepared?.setString(12, scheduleBean.typeName)
            dal?.prepared?.setString(13, scheduleBean.credentialName)
            dal?.prepared?.setString(14, scheduleBean.skillName)
            dal?.prepared?.setString(15, scheduleBean.skillInput)
            dal?.prepared?.execute()

            // The new row's key comes from DB_IO.getLastInsertId, which is read after execute and
            // before finally closes the Dal. The first element, 0, marks success.
            return Pair(0, DB_IO.getLastInsertId("bis_calendar"))
        } catch (ex: Exception) {
            log.error("Exception adding schedule - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        // Reached only when an exception was caught, in which case the id is 0.
        return Pair(-7, 0)
    }

    fun update(
        scheduleBean: ScheduleBean
    ): Int {
        var dal: Dal? = null
        try {
            // Writes the same columns as insert except ownerid, so an update never changes the
            // owner. The row to change is picked by the bean's id, bound as parameter 15.
            dal = Dal("UPDATE bis_calendar SET " +
                    "name=?, statuscode=?, schedperiod=?, expiretype=?, expires=?, " +
                    "startson=?, maxusecnt=?, execnext=?, execmask=?, json=?, " +
                    "typename=?, credentialname=?, skillname=?, skillinput=? " +
                    "WHERE idx=?")
            dal?.prepared?.setString(1, scheduleBean.name)
            dal?.prepared?.setInt(2, if (scheduleBean.enabled) 1 else 0)
            dal?.prepared?.setInt(3, scheduleBean.scheduleType)
            dal?.prepared?.setInt(4, scheduleBean.expirationType)
            dal?.prepared?.setTimestamp(5, Timestamp(scheduleBean.endDate.time))
            dal?.prepared?.setTimestamp(6, Timestamp(scheduleBean.startDate.time))
            dal?.prepared?.setInt(7, scheduleBean.maxUsageCount)
            dal?.prepared?.setTimestamp(8, Timestamp(scheduleBean.nextExecutionDate.time))
            dal?.prepared?.setInt(9, getMask(scheduleBean))
            dal?.prepared?.setString(10, scheduleBean.json)
            dal?.prepared?.setString(11, scheduleBean.typeName)
            dal?.prepared?.setString(12, scheduleBean.credentialName)
            dal?.prepared?.setString(13, scheduleBean.skillName)
            dal?.prepared?.setString(14, scheduleBean.skillInput)
            dal?.prepared?.setInt(15, scheduleBean.id)
            dal?.prepared?.execute()
            // Returns 0 even when no row has that idx, because the affected row count is not
            // checked.
            return 0
        } catch (ex: Exception) {
            log.error("Exception updating schedule - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        return -7
    }

    fun deleteById(id: Int): Int {
        var dal: Dal? = null
        try {
            dal = Dal("DELETE FROM bis_calendar WHERE idx = ?")
            dal?.prepared?.setInt(1, id)
            dal?.prepared?.execute()
            // Returns 0 whether or not a row was actually deleted.
            return 0
        } catch (ex: Exception) {
            log.error("Exception deleting schedule id: " + id + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }

        return -7
    }

    fun fetchById(id: Int): Pair<Int,ScheduleBean?> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            // The LEFT JOINs keep schedules that have no group link, leaving groupname and groupid
            // NULL. The INNER JOIN on bis_sysuser drops any schedule whose owner has no user row.
            // bc.* and bl.idx both supply an idx column, and JDBC resolves getInt("idx") to the
            // first match, which is bc.idx.
            dal = Dal("SELECT bc.*, U.name uname, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx FROM bis_calendar bc " +
                    "LEFT JOIN bis_link bl ON bl.parenttype = 43 AND bl.membertype = 14 AND bc.idx = bl.memberid " +
                    "LEFT JOIN bis_group bg ON bl.parentid = bg.idx " +
                    "INNER JOIN bis_sysuser U ON bc.ownerid = U.idx WHERE bc.idx = ?")
            dal?.prepared?.setInt(1, id)
            rs = dal?.prepared?.executeQuery()
            // Only the first row is mapped. A schedule linked to several groups comes back as
            // several rows, so only one group is kept.
            val schedule = if (rs!!.next()) mapToSchedule(rs) else null
            if (schedule != null) {
                schedule.scheduleTypeName = getScheduleTypeName(schedule.scheduleType)
            }
            // -5 means no row matched the id.
            return Pair(if (schedule != null) 0 else -5, schedule)
        } catch (ex: Exception) {
            log.error("Exception fetching schedule - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return Pair(-7, null)
    }

    fun fetchAll(): Pair<Int,MutableList<ScheduleBean>?> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT bc.*, U.name uname, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx FROM bis_calendar bc " +
                    "LEFT JOIN bis_link bl ON bl.parenttype = 43 AND bl.membertype = 14 AND bc.idx = bl.memberid " +
                    "LEFT JOIN bis_group bg ON bl.parentid = bg.idx " +
                    "INNER JOIN bis_sysuser U ON bc.ownerid = U.idx")
            // A schedule with several matching links yields one bean per link, so ids can repeat
            // in the list. An empty table gives 0 with an empty list.
            rs = dal?.prepared?.executeQuery()
            val schedules = mapToSchedules(rs!!)
            for (schedule in schedules) {
                schedule.scheduleTypeName = getScheduleTypeName(schedule.scheduleType)
            }
            return Pair(0, schedules)
        } catch (ex: Exception) {
            log.error("Exception fetching all schedules - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return Pair(-7, null)
    }

    fun fetchByGroupId(groupId: Int): Pair<Int,MutableList<ScheduleBean>?> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            // Unlike fetchAll, the link join here is INNER, so only schedules linked to groupId
            // are returned. The membertype test sits in the sysuser join but still filters the
            // rows.
            dal = Dal("SELECT bc.*, U.name uname, bl.parentid, bg.name groupname, bg.idx groupid, bl.idx FROM bis_calendar bc " +
                    "INNER JOIN bis_link bl ON bc.idx = bl.memberid AND bl.parenttype = 43 " +
                    "INNER JOIN bis_sysuser U ON bc.ownerid = U.idx AND bl.membertype = 14 " +
                    "LEFT JOIN bis_group bg ON bl.parentid = bg.idx " +
                    "WHERE bl.parentid = ?")
            dal?.prepared?.setInt(1, groupId)
            rs = dal?.prepared?.executeQuery()
            val schedules = mapToSchedules(rs!!)
            for (schedule in schedules) {
                schedule.scheduleTypeName = getScheduleTypeName(schedule.scheduleType)
            }
            return Pair(0, schedules)
        } catch (ex: Exception) {
            log.error("Exception fetching group schedules - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return Pair(-7, null)
    }

    fun existsById(id: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_calendar WHERE idx = ?")
            dal?.prepared?.setInt(1, id)
            rs = dal?.prepared?.executeQuery()
            // A caught exception also yields false, so a failed query looks the same as a missing
            // row.
            return if (rs!!.next()) true else false
        } catch (ex: Exception) {
            log.error("Failed to find schedule id: " + id + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return false
    }

    fun existsByName(name: String): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_calendar WHERE name = ?")
            dal?.prepared?.setString(1, name)
            rs = dal?.prepared?.executeQuery()
            // True when at least one row has this name. More than one row may match.
            return if (rs!!.next()) true else false
        } catch (ex: Exception) {
            log.error("Failed to find schedule named " + name + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return false
    }

    fun getIdByName(name: String): Pair<Int,Int> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_calendar WHERE name = ?")
            dal?.prepared?.setString(1, name )
            rs = dal?.prepared?.executeQuery()

            // Only the first matching row's idx is used. An idx of 0 is treated as not found and
            // gives (-5, 0).
            var id = if (rs!!.next()) rs.getInt("idx") else 0
            return if(id > 0) Pair(0, id) else Pair(-5, 0)
        } catch (ex: Exception) {
            log.error("Failed to get id for schedule " + name + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return Pair(-7, 0)
    }

    fun getNameById(id: Int): Pair<Int,String?> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT name FROM bis_calendar WHERE idx = ?")
            dal?.prepared?.setInt(1, id)
            rs = dal?.prepared?.executeQuery()
            val name = if (rs!!.next()) rs.getString("name") else null
            // A row whose name column is NULL is reported as -5, the same as no row.
            return if(name != null) Pair(0, name) else Pair(-5, null)
        } catch (ex: Exception) {
            log.error("Failed to get name for schedule id " + id + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return Pair(-7, null)
    }

    fun setStatus(id: Int, enabled: Boolean): Int {
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_calendar SET statuscode = ? WHERE idx = ?")
            // Uses the same 1/0 encoding as getStatusCode and leaves every other column untouched.
            dal?.prepared?.setInt(1, if (enabled) 1 else 0)
            dal?.prepared?.setInt(2, id)
            dal?.prepared?.execute()
            return 0
        } catch (ex: Exception) {
            log.error("Failed to set status for schedule id: " + id + " - " + ex.message)
        } finally {
            Dal.closeQuietly(dal)
        }
        return -7
    }

    /**
     * Maps the row the result set is currently positioned on, so next() must already have returned
     * true. It reads uname and groupid, which only the join queries supply.
     */
    private fun mapToSchedule(rs: ResultSet): ScheduleBean {
        val bean = ScheduleBean()
        // bl.idx is also in the row, so this name resolves to the first idx column, bc.idx.
        bean.id = rs.getInt("idx")
        bean.name = rs.getString("name")
        bean.enabled = rs.getInt("statuscode") == 1
        bean.scheduleType = rs.getInt("schedperiod")
        bean.expirationType = rs.getInt("expiretype")
        // Each timestamp passes through DB_IO.replaceNull before Joda DateTime converts it to a
        // java.util.Date.
        bean.endDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("expires"))).toDate()
        bean.lastRanDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("execlast"))).toDate()
        bean.usageCount = rs.getInt("usecnt")
        bean.maxUsageCount = rs.getInt("maxusecnt")
        bean.startDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("startson"))).toDate()
        bean.nextExecutionDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("execnext"))).toDate()
        // execmask is read as an int and widened to BigInteger. Bit 0 gives onTimeOnly, so 5 reads
        // as true and 4 as false. Higher bits are not read into the bean.
        val mask = BigInteger(rs.getInt("execmask").toString())
        bean.onTimeOnly = mask.testBit(0)
        bean.json = DB_IO.replaceNull(rs.getString("json"))
        bean.ownerId = rs.getInt("ownerid")
        bean.ownerName = rs.getString("uname")
        // getInt returns 0 for SQL NULL, so a schedule with no group link gets groupId 0.
        bean.groupId = rs.getInt("groupid")
        bean.groupName = DB_IO.replaceNull(rs.getString("groupname"))

        // These four columns are read defensively. If the result set lacks one, getString throws
        // and the field becomes an empty string instead of failing the whole row.
        try {
            bean.typeName = DB_IO.replaceNull(rs.getString("typename"))
        } catch (e: Exception) {
            bean.typeName =  ""
        }

        try {
            bean.credentialName = DB_IO.replaceNull(rs.getString("credentialname"))
        } catch (e: Exception) {
            bean.credentialName =  ""
        }

        try {
            bean.skillName = DB_IO.replaceNull(rs.getString("skillname"))
        } catch (e: Exception) {
            bean.skillName =  ""
        }

        try {
            bean.skillInput = DB_IO.replaceNull(rs.getString("skillinput"))
        } catch (e: Exception) {
            bean.skillInput =  ""
        }

        return bean
    }

    /**
     * Same mapping as mapToSchedule without the owner and group fields, so it works on rows that
     * hold only bis_calendar columns.
     */
    private fun mapToScheduleBase(rs: ResultSet): ScheduleBean {
        val bean = ScheduleBean()
        bean.id = rs.getInt("idx")
        bean.name = rs.getString("name")
        bean.enabled = rs.getInt("statuscode") == 1
        bean.scheduleType = rs.getInt("schedperiod")
        bean.expirationType = rs.getInt("expiretype")
        bean.endDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("expires"))).toDate()
        bean.lastRanDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("execlast"))).toDate()
        bean.usageCount = rs.getInt("usecnt")
        bean.maxUsageCount = rs.getInt("maxusecnt")
        bean.startDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("startson"))).toDate()
        bean.nextExecutionDate = DateTime(DB_IO.replaceNull(rs.getTimestamp("execnext"))).toDate()
        val mask = BigInteger(rs.getInt("execmask").toString())
        bean.onTimeOnly = mask.testBit(0)
        bean.json = DB_IO.replaceNull(rs.getString("json"))
        try {
            bean.typeName = DB_IO.replaceNull(rs.getString("typename"))
        } catch (e: Exception) {
            bean.typeName =  ""
        }

        try {
            bean.credentialName = DB_IO.replaceNull(rs.getString("credentialname"))
        } catch (e: Exception) {
            bean.credentialName =  ""
        }

        try {
            bean.skillName = DB_IO.replaceNull(rs.getString("skillname"))
        } catch (e: Exception) {
            bean.skillName =  ""
        }

        try {
            bean.skillInput = DB_IO.replaceNull(rs.getString("skillinput"))
        } catch (e: Exception) {
            bean.skillInput =  ""
        }

        return bean
    }

    private fun mapToSchedules(rs: ResultSet): MutableList<ScheduleBean> {
        val schedules: MutableList<ScheduleBean> = ArrayList()
        try {
            // An exception partway through is logged and the rows mapped so far are returned. The
            // callers then still report 0 with a partial list.
            while (rs.next()) {
                schedules.add(mapToSchedule(rs))
            }
        } catch (e: Exception) {
            log.error("Exception converting resultset to schedule beans - " + e.message)
        }
        return schedules
    }

    /**
     * Public counterpart of mapToSchedules for a result set the caller supplies. The caller keeps
     * ownership of rs and has to close it.
     */
    fun mapToScheduleBases(rs: ResultSet): MutableList<ScheduleBean> {
        val schedules: MutableList<ScheduleBean> = ArrayList()
        try {
            while (rs.next()) {
                schedules.add(mapToScheduleBase(rs))
            }
        } catch (e: Exception) {
            log.error("Exception converting resultset to schedule beans - " + e.message)
        }
        return schedules
    }

    /**
     * The names of mapScheduleNames. Any code outside 1 to 7 maps to "n/a".
     */
    private fun getScheduleTypeName(typeCode: Int): String {
        // For example, 3 gives "weekday". The name is set only on fetched beans and is never
        // written to the table.
        when (typeCode) {
            1 -> return "day"
            2 -> return "week"
            3 -> return "weekday"
            4 -> return "weekend"
            5 -> return "month/specific days"
            6 -> return "month/relative days"
            7 -> return "custom"
        }
        return "n/a"
    }

    private fun getStatusCode(scheduleBean: ScheduleBean): Int {
        // Used by insert. update and setStatus write the same 1/0 value inline.
        return if (scheduleBean.enabled) 1 else 0
    }

    // Bit 0 of the execution mask holds the on-time-only flag
    private fun getMask(scheduleBean: ScheduleBean): Int {
        // The mask starts from zero, so every bit other than bit 0 is cleared: an onTimeOnly
        // schedule stores 1, and any other schedule stores 0. Saving a bean therefore overwrites
        // any higher bits already held in execmask.
        var mask = BigInteger(0.toString())
        mask = if (scheduleBean.onTimeOnly) mask.setBit(0) else mask.clearBit(0)
        return mask.toInt()
    }
}
