package com.evvabex.intouch.engine.database.jobmanagement

import com.evvabex.intouch.common.beans.ContentBean
import com.evvabex.intouch.engine.database.Dal

/** Job content rows in bis_transferq (parentid = job id, transfertype = content type, url). */
object DBContent {

    /** 0 with the content, -1 for a bad id, -5 when there is none. */
    fun getById(id: Int): Pair<Int, ContentBean?> {
        // Ids of 0 or less get -1 without a query.
        if (id <= 0) return -1 to null
        Dal("SELECT idx, parentid, transfertype, url FROM bis_transferq WHERE idx = ?").use { dal ->
            dal.prepared.setInt(1, id)
            dal.prepared.executeQuery().use { rs ->
                if (!rs.next()) return -5 to null
                return 0 to ContentBean().apply {
                    this.id = rs.getInt("idx")
                    jobId = rs.getInt("parentid")
                    typeCode = rs.getInt("transfertype")
                    // A NULL url becomes an empty string.
                    uri = rs.getString("url") ?: ""
                }
            }
        }
    }

    /**
     * Nothing is returned: an unknown id deletes nothing, and exceptions reach the caller.
     */
    fun delete(id: Int) {
        Dal("DELETE FROM bis_transferq WHERE idx = ?").use { dal ->
            dal.prepared.setInt(1, id)
            dal.prepared.executeUpdate()
        }
    }
}
