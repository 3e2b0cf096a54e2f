package com.evvabex.intouch.engine.groups

import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.fileio.DB_IO

/**
 * A bis_callink row: a calendar (schedule) linked to a target (type 1 = job, 2 = alert). A value
 * of 0 in targetType, targetId or calId matches every row in exists() and delete().
 */
class CalLink(var targetType: Int, var targetId: Int, var calId: Int) {

    /** Every link of one calendar, whatever the target. */
    constructor(calId: Long) : this(0, 0, calId.toInt())

    /**
     * Adds a clause only for non-zero fields and collects the values in the same order as their
     * parameters. Example: targetType 1, targetId 0 and calId 7 give "targettype = ? AND calid =
     * ?" with [1, 7].
     */
    private fun where(): Pair<String, List<Int>> {
        val clauses = mutableListOf<String>()
        val values = mutableListOf<Int>()
        if (targetType != 0) { clauses.add("targettype = ?"); values.add(targetType) }
        if (targetId != 0) { clauses.add("targetid = ?"); values.add(targetId) }
        if (calId != 0) { clauses.add("calid = ?"); values.add(calId) }
        // With every field 0 the clause matches the whole table.
        return (if (clauses.isEmpty()) "1 = 1" else clauses.joinToString(" AND ")) to values
    }

    fun exists(): Boolean {
        val (clause, values) = where()
        Dal("SELECT idx FROM bis_callink WHERE $clause").use { dal ->
            values.forEachIndexed { i, v -> dal.prepared.setInt(i + 1, v) }
            // True as soon as one matching row exists.
            dal.prepared.executeQuery().use { rs -> return rs.next() }
        }
    }

    /** @return the new row id */
    fun insert(): Int {
        // All three fields are written as they are, zeros included.
        Dal("INSERT INTO bis_callink (calid, targettype, targetid) VALUES (?,?,?)").use { dal ->
            dal.prepared.setInt(1, calId)
            dal.prepared.setInt(2, targetType)
            dal.prepared.setInt(3, targetId)
            dal.prepared.executeUpdate()
        }
        // The new id is read back as the table's highest key, not from the insert itself.
        return DB_IO.getLastInsertId("bis_callink")
    }

    fun delete(): Boolean {
        val (clause, values) = where()
        Dal("DELETE FROM bis_callink WHERE $clause").use { dal ->
            values.forEachIndexed { i, v -> dal.prepared.setInt(i + 1, v) }
            dal.prepared.executeUpdate()
        }
        // Always true when no exception was thrown, even if no row matched.
        return true
    }
}
