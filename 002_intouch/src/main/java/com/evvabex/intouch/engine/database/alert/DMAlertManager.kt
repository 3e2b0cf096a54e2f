package com.evvabex.intouch.engine.database.alert

import com.evvabex.intouch.common.beans.AlertBean
import com.evvabex.intouch.engine.database.Dal
import java.sql.ResultSet
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Alert lookups for the schedules and triggers that send alerts: -1 bad input, -5 not found,
 * -7 on an exception.
 */
object DMAlertManager {

    private val log: Logger = LoggerFactory.getLogger(DMAlertManager::class.java)

    fun exists(id: Int): Boolean {
        if (id <= 0) return false
        var dal: Dal? = null; var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_alert WHERE idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            return rs.next()
        } catch (ex: Exception) {
            log.error("Failed to find alert id: $id - ${ex.message}")
            return false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    fun getById(id: Int): Pair<Int, AlertBean?> {
        if (id <= 0) return Pair(-1, null)
        var dal: Dal? = null; var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx, name FROM bis_alert WHERE idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            if (!rs.next()) return Pair(-5, null)
            val bean = AlertBean()
            bean.id = rs.getInt("idx")
            bean.name = rs.getString("name")
            return Pair(0, bean)
        } catch (ex: Exception) {
            log.error("Failed to fetch alert id: $id - ${ex.message}")
            return Pair(-7, null)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }
}
