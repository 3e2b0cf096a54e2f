/*
 * Reassigns and counts group ownership in bis_group, one prepared statement per call. Both change
 * methods go through the private update, which binds the new owner first and the old owner second,
 * so their SQL must keep that placeholder order. countOwnerships answers with a code and a count.
 */
package com.evvabex.intouch.engine.database.group

import com.evvabex.intouch.engine.database.Dal
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/** Group ownership (bis_group.ownerid). 0 means success, -7 a database error. */
class GroupOwnershipRepository {

    private val log = LoggerFactory.getLogger(GroupOwnershipRepository::class.java)

    /** Moves the groups named name owned by from to to. */
    fun changeOwnershipByName(name: String, from: Int, to: Int): Int =
        update("UPDATE bis_group SET ownerid = ? WHERE ownerid = ? AND name = ?", to, from, name)

    /** Moves every group owned by from to to. */
    fun changeAllOwnership(from: Int, to: Int): Int =
        update("UPDATE bis_group SET ownerid = ? WHERE ownerid = ?", to, from, null)

    /**
     * Returns 0 with the number of groups publisherId owns, or -7 with 0 when the query throws.
     */
    fun countOwnerships(publisherId: Int): Pair<Int, Int> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal("SELECT count(*) FROM bis_group WHERE ownerid = ?")
            dal.prepared.setInt(1, publisherId)
            rs = dal.prepared.executeQuery()
            0 to if (rs.next()) rs.getInt(1) else 0
        } catch (ex: Exception) {
            log.error("Exception counting group ownerships - ${ex.message}")
            -7 to 0
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    private fun update(sql: String, to: Int, from: Int, name: String?): Int {
        var dal: Dal? = null
        return try {
            dal = Dal(sql)
            dal.prepared.setInt(1, to)
            dal.prepared.setInt(2, from)
            // changeAllOwnership passes null because its SQL has only two placeholders, and
            // binding a third index would throw.
            if (name != null) dal.prepared.setString(3, name)
            dal.prepared.executeUpdate()
            0
        } catch (ex: Exception) {
            log.error("Exception changing group ownership - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }
}
