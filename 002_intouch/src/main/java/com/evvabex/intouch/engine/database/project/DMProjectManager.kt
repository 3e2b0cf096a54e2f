package com.evvabex.intouch.engine.database.project

import com.evvabex.intouch.engine.database.Dal
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/** Project data management (bis_project). */
object DMProjectManager {

    private val log = LoggerFactory.getLogger(DMProjectManager::class.java)

    /** 0 with the id of the project named name, -5 when there is none, -7 on a database error. */
    fun getId(name: String): Pair<Int, Int> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal("SELECT idx FROM bis_project WHERE name = ?")
            dal.prepared.setString(1, name)
            rs = dal.prepared.executeQuery()
            if (rs.next()) 0 to rs.getInt(1) else -5 to 0
        } catch (ex: Exception) {
            log.error("Exception fetching project id - ${ex.message}")
            -7 to 0
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }
}
