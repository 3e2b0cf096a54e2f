/*
 * Manages publisher accounts in bis_sysuser. Lookups and lists are passed to DBPublisher, and
 * group membership to DMGroupManager. Single columns such as password, API key, e-mail address and
 * authentication type are read through readString and written through update. Passwords are hashed
 * through Encryption before they are stored, and checked through Encryption against the stored
 * value. Ownership counting and ownership transfer walk the same table list, with one statement
 * per table.
 */
package com.evvabex.intouch.engine.database.publisher

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.access.DBPublisher
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.security.Encryption
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/**
 * Publishers (bis_sysuser): lookup, password and API key. Result codes: 0 success, -5 not found,
 * -7 repository error.
 */
object DMPublisherManager {
    private val log = LoggerFactory.getLogger(DMPublisherManager::class.java)

    /** Tables whose rows a publisher owns, with their owner column. */
    private val ownedObjects = listOf(
        "bis_job" to "owner", "bis_task" to "ownerid", "bis_calendar" to "ownerid", "bis_eventfile" to "ownerid",
        "bis_ai_trigger" to "ownerid", "bis_group" to "ownerid", "bis_project" to "ownerid", "bis_jobset" to "ownerid")

    fun getById(id: Int): Pair<Int, PublisherBean?> = DBPublisher.getById(id)

    fun getByName(name: String): Pair<Int, PublisherBean?> = DBPublisher.getByName(name)

    fun getByApiKey(apiKey: String): Pair<Int, PublisherBean?> = DBPublisher.getByApiKey(apiKey)

    fun exists(id: Int): Boolean = DBPublisher.exists(id)

    /**
     * A publisher with no stored password, or one whose read fails, never matches. Insert stores
     * NULL for an empty password, so such a publisher never passes this check.
     */
    fun passwordMatches(id: Int, password: String): Boolean {
        val stored = readString("password", id) ?: return false
        return Encryption.passwordMatches(password, stored)
    }

    /**
     * Stores only the hash from Encryption.hashPassword; -5 when no row has the id.
     */
    fun setPassword(id: Int, password: String): Int =
        update("UPDATE bis_sysuser SET password = ? WHERE idx = ?", Encryption.hashPassword(password), id)

    fun getApiKey(id: Int): String? = readString("apikey", id)

    /**
     * A null apiKey sets the column to NULL.
     */
    fun setApiKey(id: Int, apiKey: String?): Int = update("UPDATE bis_sysuser SET apikey = ? WHERE idx = ?", apiKey, id)

    /** Number of objects the publisher owns. */
    fun countOwnerships(id: Int): Pair<Int, Int> {
        // Sums count(*) over the eight tables in ownedObjects; for example 3 jobs and 2 calendars
        // give 5. The first failing table stops the loop and returns -7 with 0, dropping the
        // partial sum.
        var count = 0
        for ((table, column) in ownedObjects) {
            var dal: Dal? = null
            var rs: ResultSet? = null
            try {
                dal = Dal("SELECT count(*) FROM $table WHERE $column = ?")
                dal.prepared.setInt(1, id)
                rs = dal.prepared.executeQuery()
                if (rs.next()) count += rs.getInt(1)
            } catch (ex: Exception) {
                log.error("Exception counting ownerships in $table - " + ex.message)
                return -7 to 0
            } finally {
                Dal.closeQuietly(dal, rs)
            }
        }
        return 0 to count
    }

    /** Moves every object owned by publisher from to publisher to. */
    fun changeOwnership(from: Int, to: Int): Int {
        // Runs one UPDATE per table in list order and returns the first non-zero code without
        // trying the remaining tables. A table with no rows owned by from still gives 0.
        for ((table, column) in ownedObjects) {
            val rc = updateInts("UPDATE $table SET $column = ? WHERE $column = ?", to, from)
            if (rc != 0) return rc
        }
        return 0
    }

    /** Every publisher, ordered by name. */
    fun getPublishers(): Pair<Int, List<PublisherBean>?> = DBPublisher.getPublishers()

    /** The publisher groups the publisher belongs to. */
    fun getPublisherGroups(id: Int): Pair<Int, List<GroupBean>?> = DMGroupManager.getMemberGroups(GroupType.Publisher.code, id)

    /**
     * Empty when the column is null, the publisher is missing or the read fails.
     */
    fun getEmailAddress(id: Int): String = readString("emailaddress", id) ?: ""

    /**
     * Falls back to "native" when nothing can be read.
     */
    fun getAuthenticationType(id: Int): String = readString("authtype", id) ?: "native"

    /** Adds a publisher without admin rights; the password is stored hashed. 0 with the new id. */
    fun insert(name: String, password: String, emailAddress: String, authType: String): Pair<Int, Int> {
        return Dal.insert("publisher", "INSERT INTO bis_sysuser (name, password, emailaddress, authtype) VALUES (?, ?, ?, ?)") {
            it.setString(1, name)
            // An empty password is stored as NULL, not hashed.
            it.setString(2, if (password.isEmpty()) null else Encryption.hashPassword(password))
            it.setString(3, emailAddress)
            it.setString(4, authType)
        }
    }

    /** Name, e-mail address and authentication type of the publisher; -5 when there is none. */
    fun update(id: Int, name: String, emailAddress: String, authType: String): Int {
        var dal: Dal? = null
        return try {
            dal = Dal("UPDATE bis_sysuser SET name = ?, emailaddress = ?, authtype = ? WHERE idx = ?")
            dal.prepared.setString(1, name)
            dal.prepared.setString(2, emailAddress)
            dal.prepared.setString(3, authType)
            dal.prepared.setInt(4, id)
            // executeUpdate returns the number of changed rows; 0 rows means no publisher has this
            // id.
            if (dal.prepared.executeUpdate() > 0) 0 else -5
        } catch (ex: Exception) {
            log.error("Exception updating publisher - " + ex.message)
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Deletes the bis_sysuser row; 0 when a row was deleted, -5 when none was, -7 on an error.
     */
    fun delete(id: Int): Int {
        var dal: Dal? = null
        return try {
            dal = Dal("DELETE FROM bis_sysuser WHERE idx = ?")
            dal.prepared.setInt(1, id)
            if (dal.prepared.executeUpdate() > 0) 0 else -5
        } catch (ex: Exception) {
            log.error("Exception deleting publisher - " + ex.message)
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * The column name is placed into the SQL text, not bound, so it must be a bis_sysuser column;
     * every call here passes a fixed name. Returns null for no row, a NULL value or an error.
     */
    private fun readString(column: String, id: Int): String? {
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal("SELECT $column FROM bis_sysuser WHERE idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            if (rs.next()) rs.getString(1) else null
        } catch (ex: Exception) {
            log.error("Exception reading publisher $column - " + ex.message)
            null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Shared by setPassword and setApiKey: the value is parameter 1 and the id parameter 2.
     */
    private fun update(sql: String, value: String?, id: Int): Int {
        var dal: Dal? = null
        return try {
            dal = Dal(sql)
            dal.prepared.setString(1, value)
            dal.prepared.setInt(2, id)
            if (dal.prepared.executeUpdate() > 0) 0 else -5
        } catch (ex: Exception) {
            log.error("Exception updating publisher - " + ex.message)
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Ignores the row count, so unlike update it gives 0 even when no row changed.
     */
    private fun updateInts(sql: String, first: Int, second: Int): Int {
        var dal: Dal? = null
        return try {
            dal = Dal(sql)
            dal.prepared.setInt(1, first)
            dal.prepared.setInt(2, second)
            dal.prepared.executeUpdate()
            0
        } catch (ex: Exception) {
            log.error("Exception changing ownership - " + ex.message)
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }
}
