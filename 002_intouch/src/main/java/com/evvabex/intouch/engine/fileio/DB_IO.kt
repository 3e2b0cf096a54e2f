package com.evvabex.intouch.engine.fileio

import com.evvabex.intouch.engine.database.Dal
import java.sql.ResultSet
import java.sql.Timestamp

/** Helpers for reading repository rows. */
object DB_IO {
    /** An empty string for a NULL column. */
    fun replaceNull(value: String?): String = value ?: ""

    /** The epoch start for a NULL timestamp. */
    fun replaceNull(value: Timestamp?): Timestamp = value ?: Timestamp(0)

    /** The highest key of table, that of the row inserted last; 0 when the table is empty. */
    fun getLastInsertId(table: String): Int {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            // table is put into the SQL as given, and callers pass fixed table names. Errors are
            // thrown, not turned into codes.
            dal = Dal("SELECT MAX(idx) FROM $table")
            rs = dal.prepared.executeQuery()
            // MAX over an empty table is NULL, and getInt reads that as 0.
            return if (rs.next()) rs.getInt(1) else 0
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }
}
