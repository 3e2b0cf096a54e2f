/*
 * Stores and reads alerts in bis_alert. Reads go through the private query, which joins the owner
 * from bis_sysuser and the alert's group through bis_link; Dal.single then narrows a result to its
 * first row for the by-id and by-name lookups. Writes use Dal.insert and Dal.update, with bind
 * filling the first four placeholders. delete clears the alert's links before the row itself.
 */
package com.evvabex.intouch.engine.database.alert

import com.evvabex.intouch.common.beans.AlertBean
import com.evvabex.intouch.engine.database.Dal
import java.sql.PreparedStatement
import java.sql.ResultSet
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Alerts (bis_alert: name, subject, body, body type, owner) for the schedules and triggers that
 * send them: -1 bad input, -5 not found, -7 on an exception.
 */
object DMAlertManager {

    private val log: Logger = LoggerFactory.getLogger(DMAlertManager::class.java)

    fun exists(id: Int): Boolean {
        // Ids at or below 0 return false without a query, and a repository error also returns
        // false after being logged.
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
        // Returns -1 before any query. Dal.single gives -5 when no row matches.
        if (id <= 0) return Pair(-1, null)
        return Dal.single(query("WHERE a.idx = ?") { it.setInt(1, id) })
    }

    fun getByName(name: String): Pair<Int, AlertBean?> = Dal.single(query("WHERE a.name = ?") { it.setString(1, name) })

    /** Every alert, ordered by name. */
    fun getAlerts(): Pair<Int, List<AlertBean>?> = query("ORDER BY a.name") {}

    /** 0 with the new id. */
    fun insert(bean: AlertBean): Pair<Int, Int> {
        return Dal.insert("alert", "INSERT INTO bis_alert (name, subject, body, bodytype, ownerid) VALUES (?, ?, ?, ?, ?)") {
            bind(it, bean)
            it.setInt(5, bean.ownerId)
        }
    }

    /**
     * The id takes placeholder 5, after the four fields from bind. ownerid is not in the SET list,
     * so this never changes the owner.
     */
    fun update(bean: AlertBean): Int =
        Dal.update("alert", "UPDATE bis_alert SET name = ?, subject = ?, body = ?, bodytype = ? WHERE idx = ?") {
            bind(it, bean); it.setInt(5, bean.id)
        }

    /** Deletes the alert with its group, subscriber, trigger and schedule links. */
    fun delete(id: Int): Int {
        // The link deletes run first and their codes are ignored. The returned code comes only
        // from the bis_alert delete, which gives -5 when there is no such alert.
        Dal.update("alert links", "DELETE FROM bis_link WHERE (parenttype = 17 AND parentid = ?) OR (membertype = 17 AND memberid = ?)") {
            it.setInt(1, id); it.setInt(2, id)
        }
        Dal.update("alert schedule links", "DELETE FROM bis_callink WHERE targettype = 2 AND targetid = ?") { it.setInt(1, id) }
        return Dal.update("alert", "DELETE FROM bis_alert WHERE idx = ?") { it.setInt(1, id) }
    }

    private fun bind(ps: PreparedStatement, bean: AlertBean) {
        // Fills placeholders 1 to 4 as name, subject, body and bodytype; callers bind placeholder
        // 5 themselves.
        ps.setString(1, bean.name); ps.setString(2, bean.subject); ps.setString(3, bean.body); ps.setString(4, bean.bodyType)
    }

    /** Alerts with their owner and their group (a group of type 6, link type 46). */
    private fun query(where: String, bind: (PreparedStatement) -> Unit): Pair<Int, List<AlertBean>?> =
        Dal.query("alerts", "SELECT a.idx, a.name, a.subject, a.body, a.bodytype, a.ownerid, u.name uname, g.idx gid, g.name gname " +
                "FROM bis_alert a LEFT JOIN bis_sysuser u ON u.idx = a.ownerid " +
                "LEFT JOIN bis_link bl ON bl.parenttype = 46 AND bl.membertype = 17 AND bl.memberid = a.idx " +
                "LEFT JOIN bis_group g ON g.idx = bl.parentid $where", bind) { rs ->
            AlertBean().apply {
                // An alert linked into more than one group yields one row per link, so getAlerts
                // can list it more than once and the single lookups keep the first row.
                id = rs.getInt("idx"); name = rs.getString("name"); subject = rs.getString("subject") ?: ""
                body = rs.getString("body") ?: ""; bodyType = rs.getString("bodytype") ?: ""
                ownerId = rs.getInt("ownerid"); ownerName = rs.getString("uname") ?: ""
                // Null text columns become empty strings; groupId reads 0 when there is no group,
                // because getInt returns 0 for SQL NULL.
                groupId = rs.getInt("gid"); groupName = rs.getString("gname") ?: ""
            }
        }
}
