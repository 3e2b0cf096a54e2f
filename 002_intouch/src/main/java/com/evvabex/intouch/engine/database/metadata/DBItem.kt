/*
 * Lists the id, name and owner of every item of one object type. A fixed map from type code to
 * table, name column and owner flag decides the SQL. The group codes 40 to 45 all read bis_group
 * and add a grouptype filter, and owned tables join bis_sysuser for the owner's name. Errors are
 * logged, and the beans read before the error are returned.
 */
package com.evvabex.intouch.engine.database.metadata

import com.evvabex.intouch.common.beans.ItemEntryBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.groups.Link
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/**
 * Item lists by object type code (the bis_link type codes): each item's id, name and owner.
 */
object DBItem {

    private val log = LoggerFactory.getLogger(DBItem::class.java)

    /** type code to table, name column and whether the table has an ownerid column */
    private val tables = mapOf(
        1 to Triple("bis_job", "name", true),
        14 to Triple("bis_calendar", "name", true),
        15 to Triple("bis_eventfile", "eventobj", true),
        16 to Triple("bis_ai_trigger", "name", true),
        22 to Triple("bis_credential", "name", true),
        24 to Triple("bis_runtimeenv", "name", false),
        50 to Triple("bis_sysuser", "name", false),
        51 to Triple("bis_subscriber", "name", false),
        53 to Triple("bis_project", "name", true),
        54 to Triple("bis_jobset", "name", true),
        40 to Triple("bis_group", "name", true),
        41 to Triple("bis_group", "name", true),
        42 to Triple("bis_group", "name", true),
        43 to Triple("bis_group", "name", true),
        44 to Triple("bis_group", "name", true),
        45 to Triple("bis_group", "name", true)
    )

    /** The items of the type, ordered by name; empty for an unknown type code. */
    fun getItemEntryBeans(typeCode: Int): List<ItemEntryBean> {
        // An unknown type code returns an empty list before any SQL runs.
        val (table, nameColumn, owned) = tables[typeCode] ?: return emptyList()
        // Only bis_group rows are filtered by group type. Code 45 maps to group type 7 directly,
        // and the other group codes go through Link.linktype2grouptype.
        val groupType = if (table == "bis_group") (if (typeCode == 45) 7 else Link.linktype2grouptype(typeCode)) else 0
        // For example type 14 gives "SELECT t.idx, t.name, t.ownerid, u.name uname FROM
        // bis_calendar t LEFT JOIN bis_sysuser u ON u.idx = t.ownerid ORDER BY t.name".
        val sql = "SELECT t.idx, t.$nameColumn" +
                (if (owned) ", t.ownerid, u.name uname FROM $table t LEFT JOIN bis_sysuser u ON u.idx = t.ownerid" else " FROM $table t") +
                (if (groupType > 0) " WHERE t.grouptype = ?" else "") +
                " ORDER BY t.$nameColumn"
        val beans = mutableListOf<ItemEntryBean>()
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal(sql)
            if (groupType > 0) dal.prepared.setInt(1, groupType)
            rs = dal.prepared.executeQuery()
            while (rs.next()) {
                // Columns are read by position, so owner id and owner name at 3 and 4 exist only
                // for owned tables. Unowned items get owner 0 and an empty name.
                beans.add(ItemEntryBean(rs.getInt(1), rs.getString(2) ?: "", typeCode,
                        if (owned) rs.getInt(3) else 0, if (owned) rs.getString(4) ?: "" else ""))
            }
        } catch (ex: Exception) {
            log.error("Exception fetching items of type $typeCode - ${ex.message}")
        } finally {
            Dal.closeQuietly(dal, rs)
        }
        return beans
    }
}
