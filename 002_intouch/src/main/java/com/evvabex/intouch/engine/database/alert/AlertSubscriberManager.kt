package com.evvabex.intouch.engine.database.alert

import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.groups.Link

/**
 * Who an alert goes to and what raises it, as bis_link rows: the alert (type 17) is the parent of
 * its subscribers (type 51), and a trigger file (15) or AI trigger (16) is the parent of the
 * alerts it raises. Codes: 0 success, -5 not found or not linked, -20 already linked, -7 error.
 */
object AlertSubscriberManager {

    fun addSubscriber(alertId: Int, subscriberId: Int): Int = add(17, alertId, 51, subscriberId)

    fun removeSubscriber(alertId: Int, subscriberId: Int): Int = remove(17, alertId, 51, subscriberId)

    fun getSubscriberIds(alertId: Int): List<Int> = members(17, alertId, 51)

    /** Links the alert to the trigger of the type (15 trigger file, 16 AI trigger); -5 when the trigger is missing. */
    fun addAlertToTrigger(triggerType: Int, triggerId: Int, alertId: Int): Int = add(triggerType, triggerId, 17, alertId)

    fun removeAlertFromTrigger(triggerType: Int, triggerId: Int, alertId: Int): Int = remove(triggerType, triggerId, 17, alertId)

    fun getAlertIdsForTrigger(triggerType: Int, triggerId: Int): List<Int> = members(triggerType, triggerId, 17)

    private fun add(parentType: Int, parentId: Int, memberType: Int, memberId: Int): Int {
        // Both ends must exist in the table their type maps to; otherwise -5, and no link is
        // written.
        if (!exists(parentType, parentId) || !exists(memberType, memberId)) return -5
        val link = Link(parentType, parentId, memberType, memberId)
        // The link is checked for before the insert, so the same pair is never linked twice.
        if (link.isExists) return -20
        // An insert result of 0 or less is reported as -7.
        return if (link.insert() > 0) 0 else -7
    }

    /**
     * Gives -5 when no such link existed, and -7 on an error.
     */
    private fun remove(parentType: Int, parentId: Int, memberType: Int, memberId: Int): Int =
        Dal.update("alert link", "DELETE FROM bis_link WHERE parenttype = ? AND parentid = ? AND membertype = ? AND memberid = ?") {
            it.setInt(1, parentType); it.setInt(2, parentId); it.setInt(3, memberType); it.setInt(4, memberId)
        }

    /**
     * A repository error gives an empty list, the same as having no links; the ids come in link
     * row order.
     */
    private fun members(parentType: Int, parentId: Int, memberType: Int): List<Int> =
        Dal.query("alert links", "SELECT memberid FROM bis_link WHERE parenttype = ? AND parentid = ? AND membertype = ? ORDER BY idx", {
            it.setInt(1, parentType); it.setInt(2, parentId); it.setInt(3, memberType)
        }) { it.getInt(1) }.second ?: emptyList()

    private fun exists(type: Int, id: Int): Boolean {
        val table = Link().getTableName(type)
        // A type with no table, or an id of 0 or less, counts as missing without a query.
        if (table.isEmpty() || id <= 0) return false
        // The table name is written into the SQL text and comes only from getTableName; the id is
        // bound.
        return Dal.single(Dal.query(table, "SELECT idx FROM $table WHERE idx = ?", { it.setInt(1, id) }) { it.getInt(1) }).first == 0
    }
}
