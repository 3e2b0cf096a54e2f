package com.evvabex.intouch.engine.groups

import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.fileio.DB_IO

/**
 * A bis_callink row: a calendar (schedule) linked to a target (type 1 = job). An id of 0 in
 * targetId or calId matches every row in exists() and delete().
 */
class CalLink(var targetType: Int, var targetId: Int, var calId: Int) {

    private fun where(): Pair<String, List<Int>> {
        val clauses = mutableListOf("targettype = ?")
        val values = mutableListOf(targetType)
        if (targetId != 0) { clauses.add("targetid = ?"); values.add(targetId) }
        if (calId != 0) { clauses.add("calid = ?"); values.add(calId) }
        return clauses.joinToString(" AND ") to values
    }

    fun exists(): Boolean {
        val (clause, values) = where()
        Dal("SELECT idx FROM bis_callink WHERE $clause").use { dal ->
            values.forEachIndexed { i, v -> dal.prepared.setInt(i + 1, v) }
            dal.prepared.executeQuery().use { rs -> return rs.next() }
        }
    }

    /** @return the new row id */
    fun insert(): Int {
        Dal("INSERT INTO bis_callink (calid, targettype, targetid) VALUES (?,?,?)").use { dal ->
            dal.prepared.setInt(1, calId)
            dal.prepared.setInt(2, targetType)
            dal.prepared.setInt(3, targetId)
            dal.prepared.executeUpdate()
        }
        return DB_IO.getLastInsertId("bis_callink")
    }

    fun delete(): Boolean {
        val (clause, values) = where()
        Dal("DELETE FROM bis_callink WHERE $clause").use { dal ->
            values.forEachIndexed { i, v -> dal.prepared.setInt(i + 1, v) }
            dal.prepared.executeUpdate()
        }
        return true
    }
}
