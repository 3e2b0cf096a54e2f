package com.evvabex.intouch.engine.configuration

import com.evvabex.intouch.engine.database.Dal
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/**
 * Named server settings kept in the repository table bis_setting, one text value (JSON for the
 * setting groups) per name.
 */
object DBSettings {
    private val log = LoggerFactory.getLogger(DBSettings::class.java)

    /** The value stored under name, or null when there is none. */
    fun get(name: String): String? {
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal("SELECT setting FROM bis_setting WHERE name = ?")
            dal.prepared.setString(1, name)
            rs = dal.prepared.executeQuery()
            // If a name has more than one row, only the first is read. A stored SQL NULL also
            // gives null, the same as a missing name.
            if (rs.next()) rs.getString(1) else null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Every stored setting, keyed by name in sorted order; a NULL value becomes an empty string.
     */
    fun getAll(): Map<String, String> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        val result = sortedMapOf<String, String>()
        try {
            dal = Dal("SELECT name, setting FROM bis_setting")
            rs = dal.prepared.executeQuery()
            while (rs.next()) {
                result[rs.getString(1)] = rs.getString(2) ?: ""
            }
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return result
    }

    /** Stores value under name, replacing any earlier value. */
    fun set(name: String, value: String) {
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_setting SET setting = ? WHERE name = ?")
            dal.prepared.setString(1, value)
            dal.prepared.setString(2, name)
            // executeUpdate gives the count of changed rows. A count of 0 means no row has this
            // name yet, so one is inserted.
            if (dal.prepared.executeUpdate() == 0) {
                // The UPDATE statement is closed before dal is replaced, so the finally block only
                // has the INSERT statement left to close.
                Dal.closeQuietly(dal)
                dal = Dal("INSERT INTO bis_setting (name, setting) VALUES (?, ?)")
                dal.prepared.setString(1, name)
                dal.prepared.setString(2, value)
                dal.prepared.executeUpdate()
            }
            log.debug("Setting {} stored", name)
        } finally {
            Dal.closeQuietly(dal)
        }
    }
}
