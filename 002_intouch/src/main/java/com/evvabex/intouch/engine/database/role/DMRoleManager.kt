package com.evvabex.intouch.engine.database.role

import com.evvabex.intouch.common.beans.RoleBean
import com.evvabex.intouch.common.beans.RoleMemberBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.groups.Link
import java.sql.PreparedStatement
import org.slf4j.LoggerFactory

/**
 * Roles (bis_role) with their links (bis_link, parent type 30): members are publishers (50) and
 * publisher groups (40); every other member type is an object the role grants rights on, the
 * rights code held in hndmask. Codes: 0 success, -5 not found, -7 repository error.
 */
object DMRoleManager {

    private val log = LoggerFactory.getLogger(DMRoleManager::class.java)

    /**
     * parenttype of every role link in bis_link.
     */
    const val ROLE = 30

    private const val SELECT_ROLE = "SELECT r.idx, r.name, r.description, r.typename, r.ownerid, u.name uname " +
            "FROM bis_role r LEFT JOIN bis_sysuser u ON u.idx = r.ownerid "

    /**
     * A repository error gives an empty list, the same as having no roles.
     */
    fun getRoles(): List<RoleBean> = query(SELECT_ROLE + "ORDER BY r.name") {}.second ?: emptyList()

    fun getById(id: Int): Pair<Int, RoleBean?> = Dal.single(query(SELECT_ROLE + "WHERE r.idx = ?") { it.setInt(1, id) })

    fun getByName(name: String): Pair<Int, RoleBean?> = Dal.single(query(SELECT_ROLE + "WHERE r.name = ?") { it.setString(1, name) })

    /** The roles linking the member or object of the type. */
    fun getLinkedRoles(type: Int, id: Int): List<RoleBean> =
        query(SELECT_ROLE + "WHERE r.idx IN (SELECT parentid FROM bis_link WHERE parenttype = $ROLE AND membertype = ? AND memberid = ?) ORDER BY r.name") {
            it.setInt(1, type); it.setInt(2, id)
        }.second ?: emptyList()

    /** 0 with the new id. */
    fun insert(role: RoleBean): Pair<Int, Int> {
        return Dal.insert("role", "INSERT INTO bis_role (name, description, typename, ownerid) VALUES (?, ?, ?, ?)") {
            it.setString(1, role.name)
            it.setString(2, role.description)
            // A blank type name is stored as "custom".
            it.setString(3, role.typeName.ifBlank { "custom" })
            it.setInt(4, role.ownerId)
        }
    }

    fun rename(id: Int, name: String): Int = Dal.update("role", "UPDATE bis_role SET name = ? WHERE idx = ?") { it.setString(1, name); it.setInt(2, id) }

    /** Deletes the role and its member and object links. */
    fun delete(id: Int): Int {
        val rc = Dal.update("role", "DELETE FROM bis_role WHERE idx = ?") { it.setInt(1, id) }
        // Links are removed only after the role row is deleted; on -5 or -7 they stay. The result
        // of the link delete does not change rc.
        if (rc == 0) Link().apply { parentType = ROLE; parentId = id }.delete()
        return rc
    }

    /**
     * Publishers (50) come first, then publisher groups (40), each ordered by name. A failing
     * query for one type adds no rows for it.
     */
    fun getMembers(roleId: Int): List<RoleMemberBean> = listOf(50, 40).flatMap { type ->
        Dal.query("role members", "SELECT s.idx, s.name FROM ${Link().getTableName(type)} s INNER JOIN bis_link l ON l.memberid = s.idx " +
                "AND l.parenttype = $ROLE AND l.membertype = $type AND l.parentid = ? ORDER BY s.name", { it.setInt(1, roleId) }) { rs ->
            RoleMemberBean().apply { id = rs.getInt(1); name = rs.getString(2); this.roleId = roleId; typeCode = type }
        }.second ?: emptyList()
    }

    fun getObjects(roleId: Int): List<RoleObjectBean> =
        Link().apply { parentType = ROLE; parentId = roleId }.getRoleObjects().map { link ->
            RoleObjectBean(link.mask).apply {
                id = link.id
                this.roleId = roleId
                objectId = link.memberId
                objectName = link.name
                typeCode = link.memberType
            }
        }

    /** The rights code the role grants on the object, or null when it holds no such link. */
    fun getLinkMask(roleId: Int, type: Int, id: Int): Int? =
        Link(ROLE, roleId, type, id).let { if (it.isNew) null else it.mask }

    /** Links the member or object (with its rights code) to the role: 0, or -7. */
    fun addLink(roleId: Int, type: Int, id: Int, mask: Int): Int = if (Link(ROLE, roleId, type, id, mask).insert() > 0) 0 else -7

    fun updateLink(roleId: Int, type: Int, id: Int, mask: Int): Int = if (Link(ROLE, roleId, type, id, mask).update()) 0 else -7

    fun removeLink(roleId: Int, type: Int, id: Int): Int = if (Link(ROLE, roleId, type, id).delete()) 0 else -7

    /** True when a row of the member or object type has the id. */
    fun itemExists(type: Int, id: Int): Boolean {
        val table = Link().getTableName(type)
        // An empty table name gives false instead of a query against no table.
        if (table.isEmpty()) return false
        // No row (-5) and a repository error (-7) both give false.
        return Dal.single(Dal.query("item", "SELECT idx FROM $table WHERE idx = ?", { it.setInt(1, id) }) { it.getInt(1) }).first == 0
    }

    private fun query(sql: String, bind: (PreparedStatement) -> Unit): Pair<Int, List<RoleBean>?> =
        Dal.query("roles", sql, bind) { rs ->
            RoleBean().apply {
                id = rs.getInt("idx")
                name = rs.getString("name")
                description = rs.getString("description") ?: ""
                typeName = rs.getString("typename") ?: ""
                ownerId = rs.getInt("ownerid")
                ownerName = rs.getString("uname") ?: ""
            }
        }
}
