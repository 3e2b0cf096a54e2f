/*
 * Checks for and deletes job notification rows matched by a filter built from the instance's
 * fields; each call opens its own Dal and closes it through use.
 */
package com.evvabex.intouch.engine.groups

import com.evvabex.intouch.engine.database.Dal

/**
 * bis_dnlist rows: the notifications of a job (jobid, targetid = subscriber, alrtmask). An id of 0
 * matches every row in exists() and delete().
 */
class dnList(var id: Int, var jobId: Int, var targetId: Int, var alertMask: Int) {

    constructor(jobId: Int, targetId: Int, alertMask: Int) : this(0, jobId, targetId, alertMask)

    private fun where(): Pair<String, List<Int>> {
        // jobid is always in the filter, while id and targetId narrow it only when nonzero, and
        // alertMask is never used; for example, jobId 7 and targetId 3 give "jobid = ? AND
        // targetid = ?" bound to 7 and 3.
        val clauses = mutableListOf("jobid = ?")
        val values = mutableListOf(jobId)
        if (id != 0) { clauses.add("idx = ?"); values.add(id) }
        if (targetId != 0) { clauses.add("targetid = ?"); values.add(targetId) }
        return clauses.joinToString(" AND ") to values
    }

    fun exists(): Boolean {
        val (clause, values) = where()
        Dal("SELECT idx FROM bis_dnlist WHERE $clause").use { dal ->
            values.forEachIndexed { i, v -> dal.prepared.setInt(i + 1, v) }
            dal.prepared.executeQuery().use { rs -> return rs.next() }
        }
    }

    fun delete(): Boolean {
        val (clause, values) = where()
        Dal("DELETE FROM bis_dnlist WHERE $clause").use { dal ->
            values.forEachIndexed { i, v -> dal.prepared.setInt(i + 1, v) }
            dal.prepared.executeUpdate()
        }
        // True even when no row matched.
        return true
    }
}
