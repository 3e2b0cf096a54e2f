/*
 * Maps rows of the bis_link table onto Link objects and back. Each row ties a parent object (type
 * and id) to a member object (type and id) and carries a handler mask. Constructors load one row
 * by idx or by parts of the parent/member key. insert, update, move, delete and setTriggered write
 * rows, and the list methods build fresh Link objects from result rows. Names come from
 * getChildDal and getParentDal, which join bis_link to the table that getTableName picks for an
 * object type. Query and write methods open a Dal, bind its prepared statement and close it
 * through use, logging exceptions and returning a default instead of throwing.
 */
package com.evvabex.intouch.engine.groups

import com.evvabex.intouch.engine.common.beans.LinkBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.fileio.DB_IO
import java.sql.Timestamp
import java.util.Calendar
import java.util.Date
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Identity for equality, hashing and ordering is id alone; the key fields and name play no part in
 * it.
 */
class Link : Comparable<Link?> {
    /**
     * Row key from the idx column; it stays 0 until a row is loaded, found or inserted.
     */
    var id = 0
    /**
     * parentType, parentId, memberType and memberId together form the key that update, move,
     * delete and isExists match on, rather than id.
     */
    var parentType = 0
    var parentId = 0
    var memberType = 0
    var memberId = 0
    var level = 0
    var status = 0
    /**
     * Handler mask from the hndmask column, read through mask and written through setMask.
     */
    var hndMask = 0
    var ownerId = 0
    var name: String = ""
    /**
     * Set by the four- and five-argument constructors: false when a matching row was found, true
     * otherwise, including when the lookup throws.
     */
    var isNew = false
    val mask: Int
        get() = hndMask

    fun setMask(mask: Int) {
        hndMask = mask
    }

    /**
     * Empty link with every key 0 and an empty name; the list methods fill one of these per result
     * row.
     */
    constructor() {}

    /**
     * Loads the row whose idx equals key. If no row matches, id and the keys stay 0 and the name
     * lookup still runs on them.
     */
    constructor(key: Int) {
        try {
            // use closes the Dal, and the inner use closes the result set, even when a read
            // throws.
            Dal("SELECT * FROM bis_link WHERE idx = ?").use { dal ->
                dal.prepared.setInt(1, key)
                dal.prepared.executeQuery().use { rs ->
                    if (rs.next()) {
                        id = key
                        parentType = rs.getInt("parenttype")
                        parentId = rs.getInt("parentid")
                        memberType = rs.getInt("membertype")
                        memberId = rs.getInt("memberid")
                        hndMask = rs.getInt("hndmask")
                    }
                }
            }
            // Runs after the query has closed, so the member name is looked up with the keys just
            // read; getLinkMemberName catches its own errors and gives "n/a" when no name row is
            // found.
            name = getLinkMemberName(this)
        } catch (ex: Exception) {
            log.error("Exception fetching Link by id = $key. ${ex.message}")
        }
    }

    /**
     * Loads by idx, also requiring parenttype to equal type. id is set from the argument before
     * the query, so it is kept even when no row matches.
     */
    constructor(type: Int, id: Int) {
        this.id = id
        try {
            val sql = "SELECT * FROM bis_link WHERE idx = ? AND parenttype = ?"
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, id)
                dal.prepared.setInt(2, type)
                dal.prepared.executeQuery().use { rs ->
                    if (rs.next()) {
                        parentType = rs.getInt("parenttype")
                        parentId = rs.getInt("parentid")
                        memberType = rs.getInt("membertype")
                        memberId = rs.getInt("memberid")
                        hndMask = rs.getInt("hndmask")
                    }
                }
            }
            name = getLinkMemberName(this)
        } catch (ex: Exception) {
            log.error("Exception fetching Link by id = $id. " + ex.message)
        }
    }

    /**
     * Finds a link by parent key and member id without filtering on membertype; when several rows
     * match, only the first returned row is read. id comes from the row, so it stays 0 on a miss.
     */
    constructor(parenttype: Int, parentid: Int, memberid: Int) {
        try {
            val sql = "SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ? AND memberid = ?"
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, parenttype)
                dal.prepared.setInt(2, parentid)
                dal.prepared.setInt(3, memberid)
                dal.prepared.executeQuery().use { rs ->
                    if (rs.next()) {
                        id = rs.getInt("idx")
                        parentType = rs.getInt("parenttype")
                        parentId = rs.getInt("parentid")
                        memberType = rs.getInt("membertype")
                        memberId = rs.getInt("memberid")
                        hndMask = rs.getInt("hndmask")
                    }
                }
            }
            name = getLinkMemberName(this)
        } catch (ex: Exception) {
            log.error("Exception fetching Link by id = $id. " + ex.message)
        }
    }

    /**
     * Looks up the exact four-part key. On a hit it copies the row, including idx and hndmask, and
     * clears isNew; on a miss it stores the arguments and leaves id 0, ready for insert.
     */
    constructor(parentType: Int, parentId: Int, memberType: Int, memberId: Int) {
        isNew = true
        try {
            val sql = "SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ? AND membertype = ? AND memberid = ?"
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, parentType)
                dal.prepared.setInt(2, parentId)
                dal.prepared.setInt(3, memberType)
                dal.prepared.setInt(4, memberId)
                dal.prepared.executeQuery().use { rs ->
                    if (rs.next()) {
                        id = rs.getInt("idx")
                        this.parentType = rs.getInt("parenttype")
                        this.parentId = rs.getInt("parentid")
                        this.memberType = rs.getInt("membertype")
                        this.memberId = rs.getInt("memberid")
                        hndMask = rs.getInt("hndmask")
                        isNew = false
                        // The name is resolved only for an existing row; a new link keeps an empty
                        // name.
                        name = getLinkMemberName(this)
                    } else {
                        this.parentType = parentType
                        this.parentId = parentId
                        this.memberType = memberType
                        this.memberId = memberId
                        isNew = true
                    }
                }
            }
        } catch (ex: Exception) {
            log.error("Exception fetching Link. ${ex.message}")
        }
    }

    /**
     * Runs the four-argument lookup first and then overwrites hndMask, so the argument replaces
     * any stored mask. Example: stored mask 3 and argument 7 leave hndMask 7 for a later update or
     * insert.
     */
    constructor(parentType: Int, parentId: Int, memberType: Int, memberId: Int, hndmask: Int) : this(parentType, parentId, memberType, memberId) {
        hndMask = hndmask
    }

    /**
     * Uses none of this object's fields. It returns a new Link for the first row whose parenttype,
     * membertype and memberid match, which gives the member's parent. With no match the returned
     * link has id 0.
     */
    fun getParentLink(parentType: Int, memberType: Int, memberId: Int): Link {
        val link = Link()
        try {
            val sql = "SELECT * FROM bis_link WHERE parenttype = ? AND membertype = ? AND memberid = ?"
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, parentType)
                dal.prepared.setInt(2, memberType)
                dal.prepared.setInt(3, memberId)
                dal.prepared.executeQuery().use { rs ->
                    if (rs.next()) {
                        link.id = rs.getInt("idx")
                        link.parentType = rs.getInt("parenttype")
                        link.parentId = rs.getInt("parentid")
                        link.memberType = rs.getInt("membertype")
                        link.memberId = rs.getInt("memberid")
                        link.setMask(rs.getInt("hndmask"))
                    }
                }
            }
            // Resolved through getChildDal, so this is the member's name, not the parent's.
            link.name = getLinkMemberName(link)
        } catch (ex: Exception) {
            log.error("Exception in getParentId - " + ex.message)
        }
        return link
    }

    /**
     * All links under this object's parent key, queried again on every read. A memberType of 0
     * means no member-type filter; any other value returns only that type. Names are not resolved,
     * so each entry's name is empty.
     */
    val links: List<Link>
        get() {
            val v: MutableList<Link> = ArrayList()
            try {
                val sql = if (memberType != 0) "SELECT * FROM bis_link WHERE parenttype = ? and parentid = ? AND membertype = ?" else "SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ?"
                Dal(sql).use { dal ->
                    dal.prepared.setInt(1, parentType)
                    dal.prepared.setInt(2, parentId)
                    // The third placeholder exists only in the filtered query, so it is bound
                    // under the same condition that chose the SQL.
                    if (memberType != 0) {
                        dal.prepared.setInt(3, memberType)
                    }
                    dal.prepared.executeQuery().use { rs ->
                        while (rs.next()) {
                            val L = Link()
                            L.id = rs.getInt("idx")
                            L.parentType = rs.getInt("parenttype")
                            L.parentId = rs.getInt("parentid")
                            L.memberType = rs.getInt("membertype")
                            L.memberId = rs.getInt("memberid")
                            L.setMask(rs.getInt("hndmask"))
                            v.add(L)
                        }
                    }
                }
            } catch (ex: Exception) {
                log.error("Exception fetching Links.")
            }
            return v
        }

    /**
     * Members of this object's parent, leaving out types 50 and 40, which getTableName maps to
     * bis_sysuser and bis_group.
     */
    fun getRoleObjects(): List<Link> {
        val v: MutableList<Link> = ArrayList()
        try {
            val sql = "SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ?  AND membertype not in (50,40)"
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, parentType)
                dal.prepared.setInt(2, parentId)
                dal.prepared.executeQuery().use { rs ->
                    while (rs.next()) {
                        val L = Link()
                        L.id = rs.getInt("idx")
                        L.parentType = rs.getInt("parenttype")
                        L.parentId = rs.getInt("parentid")
                        L.memberType = rs.getInt("membertype")
                        L.memberId = rs.getInt("memberid")
                        L.setMask(rs.getInt("hndmask"))
                        // getLinkMemberName writes the resolved name onto L as well as returning
                        // it.
                        name = getLinkMemberName(L)
                        v.add(L)
                    }
                }
            }
        } catch (ex: Exception) {
            log.error("Exception fetching Links.")
        }
        return v
    }

    /**
     * Runs the same query and builds the list the same way as getRoleObjects.
     */
    fun getRoleAutomationObjectLinks(): List<Link> {
        val objects: MutableList<Link> = ArrayList()
        try {
            val sql = "SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ?  AND membertype not in (50,40)"
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, parentType)
                dal.prepared.setInt(2, parentId)
                dal.prepared.executeQuery().use { rs ->
                    while (rs.next()) {
                        val L = Link()
                        L.id = rs.getInt("idx")
                        L.parentType = rs.getInt("parenttype")
                        L.parentId = rs.getInt("parentid")
                        L.memberType = rs.getInt("membertype")
                        L.memberId = rs.getInt("memberid")
                        L.setMask(rs.getInt("hndmask"))
                        name = getLinkMemberName(L)
                        objects.add(L)
                    }
                }
            }
        } catch (ex: Exception) {
            log.error("Exception fetching Links.")
        }
        return objects
    }

    /**
     * Inserts this link, stores the new idx in id and returns it. On failure it returns 0 and
     * leaves id unchanged. No existence check is made, so whether a repeated key is rejected
     * depends on the table's constraints.
     */
    fun insert(): Int {
        var id = 0
        try {
            // A link from type 15 (bis_eventfile) to type 1 (bis_job) also gets status 0 and an
            // epoch statusdate (Timestamp(0)), the two columns that setTriggered later changes.
            val sql = if (parentType == 15 && memberType == 1) {
                "INSERT into bis_link (parenttype, parentid, membertype, memberid  , hndmask,  " + "status, statusdate ) values(?,?,?,?,?,?,?)"
            } else "INSERT into bis_link (parenttype, parentid, membertype, memberid, hndmask) values(?,?,?,?,?)"
            Dal(sql).use { dal ->
                if (parentType == 15 && memberType == 1) {
                    // JDBC parameters may be bound in any order before execute, so binding 6 and 7
                    // before 1 to 5 works.
                    dal.prepared.setInt(6, 0)
                    dal.prepared.setTimestamp(7, Timestamp(0))
                }
                dal.prepared.setInt(1, parentType)
                dal.prepared.setInt(2, parentId)
                dal.prepared.setInt(3, memberType)
                dal.prepared.setInt(4, memberId)
                dal.prepared.setInt(5, hndMask)
                dal.prepared.execute()
                // Read right after execute and while the Dal is still open; DB_IO.getLastInsertId
                // is given the table name.
                id = DB_IO.getLastInsertId("bis_link")
                this.id = id
            }
        } catch (ex: Exception) {
            log.error("Exception in Inserting Link. " + ex.message)
        }
        return id
    }

    /**
     * Writes only hndmask, matching on the four-part key rather than id, so every row with that
     * key changes. Returns true whenever nothing throws, even if no row matched.
     */
    fun update(): Boolean {
        try {
            val sql = "UPDATE bis_link SET hndmask = ? WHERE parenttype = ? AND parentid = ? AND membertype = ? AND memberid = ?"
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, hndMask)
                dal.prepared.setInt(2, parentType)
                dal.prepared.setInt(3, parentId)
                dal.prepared.setInt(4, memberType)
                dal.prepared.setInt(5, memberId)
                dal.prepared.execute()
            }
            return true
        } catch (ex: Exception) {
            log.error("Exception in Updating Link. " + ex.message)
        }
        return false
    }

    /**
     * Re-parents the row that matches the current four-part key to newParentId. This object's
     * parentId keeps the old value, so later key-based calls on it still match the old parent.
     * Returns true unless an exception is thrown.
     */
    fun move(newParentId: Int): Boolean {
        try {
            val sql = "UPDATE bis_link SET parentid = ? WHERE parenttype = ? AND parentid = ? AND membertype = ? and memberid = ?"
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, newParentId)
                dal.prepared.setInt(2, parentType)
                dal.prepared.setInt(3, parentId)
                dal.prepared.setInt(4, memberType)
                dal.prepared.setInt(5, memberId)
                dal.prepared.execute()
            }
            return true
        } catch (ex: Exception) {
            log.error("Exception in Move Link. " + ex.message)
        }
        return false
    }

    /**
     * Chooses the WHERE clause from which key fields are 0. Branches are tried in order and the
     * first match wins. The last branch ignores memberId: parentType 40, parentId 7, memberType 2
     * and memberId 0 delete every type-2 member of parent 7. Returns true whenever nothing throws,
     * whatever the number of rows removed.
     */
    fun delete(): Boolean {
        try {
            val (sql, params) = when {
                parentType != 0 && parentId != 0 && memberType != 0 && memberId != 0 ->
                    "DELETE FROM bis_link WHERE parenttype = ? and parentid = ? and membertype = ? and memberid = ?" to
                            listOf(parentType, parentId, memberType, memberId)

                // Parent unset: removes every link of the member under any parent. When all four
                // fields are 0 this branch is taken, matching rows whose member type and id are
                // both 0.
                parentType == 0 && parentId == 0 ->
                    "DELETE FROM bis_link WHERE membertype = ? and memberid = ?" to
                            listOf(memberType, memberId)

                // Member unset: removes every link under the parent.
                memberType == 0 && memberId == 0 ->
                    "DELETE FROM bis_link WHERE parenttype = ? and parentid = ?" to
                            listOf(parentType, parentId)

                // Example: parentType 40, parentId 0, memberType 2 and memberId 9 fail the three
                // branches above, so this deletes that member's links under every parent of type
                // 40.
                parentId == 0 ->
                    "DELETE FROM bis_link WHERE parenttype = ? AND  membertype = ? AND memberid = ?" to
                            listOf(parentType, memberType, memberId)

                else ->
                    "DELETE FROM bis_link WHERE parenttype = ? AND  membertype = ? AND parentid = ?" to
                            listOf(parentType, memberType, parentId)
            }
            // Values are bound in list order, so each list must follow the placeholder order of
            // its SQL.
            Dal(sql).use { dal ->
                params.forEachIndexed { index, value ->
                    dal.prepared.setInt(index + 1, value)
                }
                dal.prepared.execute()
            }
            return true
        } catch (ex: Exception) {
            log.error("Exception in Deleting Link(s). " + ex.message)
        }
        return false
    }

    /**
     * Builds, without running it, a query for a parent's members. It joins the member's table
     * (getTableName(memberType)) to bis_link and selects id, name and hndmask. parentType and
     * memberType are written into the SQL text, while parentId and memberId are bound. The caller
     * executes and closes the returned Dal. If building fails, the bare Dal() created at the start
     * comes back with nothing bound.
     */
    fun getChildDal(parentType: Int, parentId: Int, memberType: Int, memberId: Int): Dal {
        var sql: String
        var dal: Dal = Dal()
        // event files (type 15) keep their name in the eventobj column
        val nameField = if (memberType == 15) "s.eventobj " else "s.name"
        try {
            sql = "SELECT s.idx id, $nameField name, bl.hndmask hndmask " +
                    "FROM ${getTableName(memberType)}  s " +
                    "INNER JOIN bis_link bl ON bl.memberid = s.idx ${if (memberType == 0) "" else " and bl.membertype = $memberType"}" +
                    " and bl.parenttype = $parentType and bl.parentid = ? "
            // Example: memberType 2, parentType 40, parentId 7 and memberId 3 select from bis_task
            // where membertype is 2, parenttype 40, parentid 7 and memberid 3. With memberId 0 the
            // last condition is dropped and only parentId is bound.
            if (memberId > 0) sql = "$sql and bl.memberid = ? "
            dal = Dal(sql)
            dal.prepared.setInt(1, parentId)
            if (memberId > 0) dal.prepared.setInt(2, memberId)
        } catch (ex: Exception) {
            log.error("Exception in building child sql statement. " + ex.message)
        }
        return dal
    }

    /**
     * Maps an object type to its table. Types 40 to 44 and 46 all share bis_group, and any type
     * not listed gives an empty name.
     */
    fun getTableName(tableId: Int): String {
        return when (tableId) {
            1 -> "bis_job"
            2 -> "bis_task"
            15 -> "bis_eventfile"
            54 -> "bis_jobset"
            40,
            41,
            42,
            43,
            44,
            46 -> "bis_group"

            53 -> "bis_project"
            16 -> "bis_ai_trigger"
            22 -> "bis_credential"
            51 -> "bis_subscriber"
            50 -> "bis_sysuser"
            17 -> "bis_alert"
            14 -> "bis_calendar"
            else -> ""
        }
    }

    /**
     * Parent-side counterpart of getChildDal: it selects from the parent's table and joins on
     * bl.parentid. memberId is always bound first, and a bound parentId condition is added only
     * when parentId is above 0. The caller executes and closes the Dal.
     */
    fun getParentDal(parentType: Int, parentId: Int, memberType: Int, memberId: Int): Dal {
        var sql: String
        var dal: Dal = Dal()
        try {
            sql = "SELECT s.idx id, s.name name, bl.hndmask hndmask " +
                    "FROM ${getTableName(parentType)} s " +
                    "INNER JOIN bis_link bl " +
                    " ON bl.parentid = s.idx and bl.parenttype = $parentType and bl.membertype = $memberType and bl.memberid = ? "
            if (parentId > 0) sql = "$sql and bl.parentid = ? "
            dal = Dal(sql)
            dal.prepared.setInt(1, memberId)
            if (parentId > 0) dal.prepared.setInt(2, parentId)
        } catch (ex: Exception) {
            log.error("Exception in fetching Parent Objects. " + ex.message)
        }
        return dal
    }

    /**
     * Lists the parents of type parentType that contain memberId, with no membertype condition;
     * both values are bound. It returns null if building the statement throws, whereas the
     * four-argument form returns a bare Dal.
     */
    fun getParentDal(parentType: Int, memberId: Int): Dal? {
        var sql: String
        var dal: Dal? = null
        try {
            sql = "SELECT s.idx id, s.name name, bl.hndmask hndmask " +
                    "FROM ${getTableName(parentType)} s " +
                    "INNER JOIN bis_link bl ON bl.parentid = s.idx and bl.parenttype = ? and bl.memberid = ? "
            dal = Dal(sql)
            dal.prepared.setInt(1, parentType)
            dal.prepared.setInt(2, memberId)
        } catch (ex: Exception) {
            log.error("Exception in fetching Parent Objects. " + ex.message)
        }
        return dal
    }

    /**
     * True only when all four key fields are nonzero and a matching row exists. If any field is 0,
     * it returns false without querying.
     */
    val isExists: Boolean
        get() {
            if ((parentId != 0 && parentType != 0) && (memberId != 0 && memberType != 0)) {
                try {
                    val sql = "SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ? AND membertype = ? AND memberid = ?"
                    Dal(sql).use { dal ->
                        dal.prepared.setInt(1, parentType)
                        dal.prepared.setInt(2, parentId)
                        dal.prepared.setInt(3, memberType)
                        dal.prepared.setInt(4, memberId)
                        // use is inline, so this return leaves the getter directly while still
                        // closing the result set and the Dal.
                        dal.prepared.executeQuery().use { rs -> return rs.next() }
                    }
                } catch (ex: Exception) {
                    log.error("Exception fetching Link. " + ex.message)
                }
            }
            return false
        }

    /**
     * Sets status and statusdate on the links of a parent and member type, then records the change
     * in bis_processobj. It uses the parameters, not this object's keys, except that destobjname
     * comes from this object's name. It returns false if either statement throws; if only the
     * insert fails, the update has already taken effect.
     */
    fun setTriggered(isTriggered: Int, parentType: Int, parentid: Int, memberType: Int, memberid: Int): Boolean {
        var sql = "UPDATE bis_link SET status = ?, statusdate = ? WHERE parenttype = ? and parentid = ? and membertype = ?"
        // Captured once and used both as statusdate and as the process row's start time; the
        // completion time is read again at insert.
        val ts = Timestamp(Calendar.getInstance().time.time)
        try {
            // A memberid of 0 or below drops the member filter. Example: parentType 15, parentid
            // 12, memberType 1 and memberid 0 update every job link of event file 12.
            if (memberid > 0) sql += " and memberid = ?" else sql += ""
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, isTriggered)
                dal.prepared.setTimestamp(2, ts)
                dal.prepared.setInt(3, parentType)
                dal.prepared.setInt(4, parentid)
                dal.prepared.setInt(5, memberType)
                if (memberid > 0) dal.prepared.setInt(6, memberid)
                dal.prepared.execute()
            }
            log.info("Trigger Link Updated at " + Date() + " to " + isTriggered + " for parent idx " + parentid + " and member " + memberid)

            // record the trigger change as a process object
            sql = "INSERT INTO bis_processobj " +
                    "(started, completed, destobjid, destobjname, objtype, msg, statuscode, parentid) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
            Dal(sql).use { dal ->
                dal.prepared.setTimestamp(1, ts)
                dal.prepared.setTimestamp(2, Timestamp(Calendar.getInstance().time.time))
                // destobjid holds the parent id and objtype is fixed at 15; statuscode receives
                // isTriggered, and the parentid column receives memberid.
                dal.prepared.setLong(3, parentid.toLong())
                dal.prepared.setString(4, this.name)
                dal.prepared.setLong(5, 15L)
                // A memberid of 0 picks the all-jobs message; any other value names the job id.
                val msg = if (memberid == 0) "Trigger updated to " + isTriggered + " for file id " + parentid + " and all jobs by client update at " + ts else
                    "Trigger updated to " + isTriggered + " for file id " + parentid + " and job id " + memberid + " by client update at " + ts
                dal.prepared.setString(6, msg)
                dal.prepared.setLong(7, isTriggered.toLong())
                dal.prepared.setLong(8, memberid.toLong())

                dal.prepared.execute()
            }
            return true
        } catch (ex: Exception) {
            log.error("Exception in setTriggered. " + ex.message)
        }
        return false
    }

    /**
     * Returns every link under the given parent without names, and also sets this object's
     * parentType and parentId to the arguments.
     */
    fun getLinkList(
        parentType: Int,
        parentId: Int,
    ): List<Link> {
        this.memberType = this.memberType
        this.memberId = this.memberId
        this.parentType = parentType
        this.parentId = parentId
        val sql = "SELECT * FROM bis_link L WHERE parentType = ? and parentid = ?"
        val links: MutableList<Link> = ArrayList()
        try {
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, parentType)
                dal.prepared.setInt(2, parentId)
                dal.prepared.executeQuery().use { rs ->
                    while (rs.next()) {
                        val link = Link()
                        link.id = rs.getInt("idx")
                        link.parentType = rs.getInt("parenttype")
                        link.parentId = rs.getInt("parentid")
                        link.memberType = rs.getInt("membertype")
                        link.memberId = rs.getInt("memberid")
                        link.setMask(rs.getInt("hndmask"))
                        links.add(link)
                    }
                }
            }
        } catch (ex: Exception) {
            log.error("Exception in fetching Links. " + ex.message)
        }
        return links
    }

    // get members
    fun getMembers(
        parentType: Int,
        parentId: Int,
    ): List<Link> {
        // Each row needs a second query through getChildDal to get its name. Rows whose name does
        // not resolve are logged and left out, so the result can be shorter than the number of
        // links. An exception ends the loop and returns the links gathered so far.
        val sql = "SELECT * FROM bis_link L WHERE parentType = ? and parentid = ?"
        val result: MutableList<Link> = ArrayList()
        try {
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, parentType)
                dal.prepared.setInt(2, parentId)
                dal.prepared.executeQuery().use { rs ->
                    while (rs.next()) {
                        val link = Link()
                        link.id = rs.getInt("idx")
                        // Parent fields are taken from the arguments, since the query already
                        // fixed them.
                        link.parentType = parentType
                        link.parentId = parentId
                        link.memberType = rs.getInt("membertype")
                        link.memberId = rs.getInt("memberid")
                        link.setMask(rs.getInt("hndmask"))

                        // add to list if name has been resolved
                        getChildDal(link.parentType, link.parentId, link.memberType, link.memberId).use { nameDal ->
                            nameDal.prepared.executeQuery().use { nameRs ->
                                if (nameRs.next()) {
                                    link.name = nameRs.getString("name")
                                    result.add(link)
                                } else {
                                    log.error(
                                        "getMembers: Unresolved link member name for parentType:${link.parentType} parentId:${link.parentId} memberType:${link.memberType} memberId:${link.memberId}"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            log.error("Exception in fetching Links. " + ex.message)
        }
        return result
    }

    fun getMemberList(
        parentType: Int,
        parentId: Int,
    ): List<Link> {
        // Same query as getMembers, but every link is kept; a link's name stays empty when no
        // child row is found.
        val sql = "SELECT * FROM bis_link L WHERE parentType = ? and parentid = ?"
        val members: MutableList<Link> = ArrayList()
        try {
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, parentType)
                dal.prepared.setInt(2, parentId)
                dal.prepared.executeQuery().use { rs ->
                    while (rs.next()) {
                        val link = Link()
                        link.id = rs.getInt("idx")
                        link.parentType = parentType
                        link.parentId = parentId
                        link.memberType = rs.getInt("membertype")
                        link.memberId = rs.getInt("memberid")
                        link.setMask(rs.getInt("hndmask"))

                        getChildDal(link.parentType, link.parentId, link.memberType, link.memberId).use { nameDal ->
                            nameDal.prepared.executeQuery().use { nameRs ->
                                if (nameRs.next()) {
                                    link.name = nameRs.getString("name")
                                }
                            }
                        }
                        members.add(link)
                    }
                }
            }
        } catch (ex: Exception) {
            log.error("Exception in fetching Links. " + ex.message)
        }
        return members
    }

    // get member's groups
    fun getMemberGroups(
        groupType: Int,
        memberId: Int,
    ): List<Link> {
        // Finds every parent of type groupType that contains memberId, whatever the membertype,
        // and names each parent through getParentDal. A link is kept even when its name is not
        // found. An exception in any name query ends the loop and returns the links gathered so
        // far.
        val sql = "SELECT * FROM bis_link L WHERE parenttype = ? and memberid = ?"
        val result: MutableList<Link> = ArrayList()
        try {
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, groupType)
                dal.prepared.setInt(2, memberId)
                dal.prepared.executeQuery().use { rs ->
                    while (rs.next()) {
                        val link = Link()
                        link.id = rs.getInt("idx")
                        link.parentType = groupType
                        link.parentId = rs.getInt("parentid")
                        link.memberType = rs.getInt("membertype")
                        link.memberId = memberId
                        link.setMask(rs.getInt("hndmask"))
                        getParentDal(link.parentType, link.parentId, link.memberType, link.memberId).use { nameDal ->
                            nameDal.prepared.executeQuery().use { nameRs ->
                                if (nameRs.next()) {
                                    link.name = nameRs.getString("name")
                                }
                            }
                        }
                        result.add(link)
                    }
                }
            }
        } catch (ex: Exception) {
            log.error("Exception in fetching Links. " + ex.message)
        }
        return result
    }

    // get member's groups
    fun getMemberGroupList(
        groupType: Int,
        memberId: Int,
    ): List<Link> {
        // Builds the list by the same query and name lookup as getMemberGroups.
        val sql = "SELECT * FROM bis_link L WHERE parenttype = ? and memberid = ?"
        val result: MutableList<Link> = ArrayList()
        try {
            Dal(sql).use { dal ->
                dal.prepared.setInt(1, groupType)
                dal.prepared.setInt(2, memberId)
                dal.prepared.executeQuery().use { rs ->
                    while (rs.next()) {
                        val link = Link()
                        link.id = rs.getInt("idx")
                        link.parentType = groupType
                        link.parentId = rs.getInt("parentid")
                        link.memberType = rs.getInt("membertype")
                        link.memberId = memberId
                        link.setMask(rs.getInt("hndmask"))
                        getParentDal(link.parentType, link.parentId, link.memberType, link.memberId).use { nameDal ->
                            nameDal.prepared.executeQuery().use { nameRs ->
                                if (nameRs.next()) {
                                    link.name = nameRs.getString("name")
                                }
                            }
                        }
                        result.add(link)
                    }
                }
            }
        } catch (ex: Exception) {
            log.error("Exception in fetching Links. " + ex.message)
        }
        return result
    }

    /**
     * Ordering depends only on id: equal ids give 0, and other non-null links order by ascending id. A null
     * argument also gives 0.
     */
    override fun compareTo(other: Link?): Int {
        if (other != null) return id.compareTo(other.id)
        return 0
    }

    /**
     * Uses only id, consistent with equals: for id 5 the result is 31 * 1 + 5 = 36.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + id
        return result
    }

    /**
     * Equal when the ids match, whatever the key fields, so two unsaved links with id 0 are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        val otherLink = other as Link?
        if (id != otherLink!!.id) return false
        return true
    }

    /**
     * Looks up the member's name with getChildDal, stores it on link as well as returning it, and
     * gives "n/a" when no row is found or the lookup throws.
     */
    private fun getLinkMemberName(link: Link): String {
        // set link member name
        var name = "n/a"
        try {
            getChildDal(link.parentType, link.parentId, link.memberType, link.memberId).use { nameDal ->
                nameDal.prepared.executeQuery().use { nameRs ->
                    if (nameRs.next()) {
                        name = nameRs.getString("name")
                        link.name = name
                    }
                }
            }
        } catch (e: Exception) {
            log.error(e.message ?: "Exception fetching link member name")
        }
        return name
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(Link::class.java)

        @JvmStatic
        fun linktype2grouptype(linkgrouptype: Int): Int {
            var type = 0
            when (linkgrouptype) {
                40 -> type = 1
                41 -> type = 2
                42 -> type = 3
                43 -> type = 4
                44 -> type = 5
            }
            return type
        }

        /**
         * Copies id, name, the four key fields and mask into a new LinkBean; isNew, level, status
         * and ownerId are not carried over. Because it is declared in the companion, code outside
         * this class needs Link.Companion.toLinkBean in scope to call it.
         */
        fun Link.toLinkBean(): LinkBean {
            val bean = LinkBean()
            bean.id = this.id
            bean.name = this.name
            bean.parentType = this.parentType
            bean.parentId = this.parentId
            bean.memberType = this.memberType
            bean.memberId = this.memberId
            bean.mask = this.mask
            return bean
        }
    }
}
