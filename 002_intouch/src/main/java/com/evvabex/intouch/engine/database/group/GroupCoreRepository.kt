package com.evvabex.intouch.engine.database.group

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.engine.database.Dal
import java.sql.ResultSet
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Core repository for group CRUD operations.
 *
 * Handles:
 * - Group insert/update/delete
 * - Group retrieval by ID, name, type
 * - Group listing and filtering
 *
 * Does NOT handle:
 * - Duplicate and existence checks (see GroupQueryManager)
 * - Member management (see GroupMemberRepository)
 * - Ownership operations (see GroupOwnershipRepository)
 */
class GroupCoreRepository {
    private val log: Logger = LoggerFactory.getLogger(GroupCoreRepository::class.java)

    /**
     * Inserts a new group into the database.
     *
     * This method only checks the basic parameters; it does not check for duplicates.
     * For validated insert, use GroupQueryManager.insertWithValidation().
     *
     * @param groupBean The group to insert
     * @return Error code (0 = success)
     */
    fun insert(groupBean: GroupBean): Int {
        // Rejects a blank name, a non-positive owner, or a type code outside 1..10 before any
        // database work, so no row is written for these.
        if (groupBean.name.isBlank() || groupBean.ownerId <= 0 ||
            groupBean.typeCode < 1 || groupBean.typeCode > 10) {
            // Returns -1 for bad parameters, so callers can tell it apart from -7, which means the
            // database step threw.
            return -1
        }

        var dal: Dal? = null
        try {
            // The second argument asks Dal to keep the generated key, which lastInsertId reads
            // once the insert has run.
            dal = Dal("INSERT into bis_group (name, description,groupType,ownerid) values (?,?,?,?)", true)

            dal.prepared.setString(1, groupBean.name)

            // Truncate description if too long
            if (groupBean.description.length > 1024) {
                // A description longer than 1024 characters is cut to its first 1023; for example,
                // 2000 characters are stored as 1023.
                dal.prepared.setString(2, groupBean.description.substring(0, 1023))
            } else {
                dal.prepared.setString(2, groupBean.description)
            }

            dal.prepared.setInt(3, groupBean.typeCode)
            dal.prepared.setInt(4, groupBean.ownerId)

            dal.prepared.execute()

            // Get the auto-generated ID
            groupBean.id = dal.lastInsertId.toInt()

            // On success groupBean.id holds the new key, so the caller's bean is changed in place.
            return 0
        } catch (ex: Exception) {
            log.error("Exception inserting group - ${ex.message}")
            // Any exception is logged and turned into -7, and the statement is still closed in the
            // finally block.
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Updates an existing group in the database.
     *
     * This method only checks the basic parameters; it does not check that the group exists.
     * For validated update, use GroupQueryManager.updateWithValidation().
     *
     * @param groupBean The group to update
     * @return Error code (0 = success)
     */
    fun update(groupBean: GroupBean): Int {
        // Only the id and name are checked here; typeCode and ownerId are never written by this
        // update.
        if (groupBean.id <= 0 || groupBean.name.isBlank()) {
            return -1
        }

        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_group set name= ?, description = ? WHERE idx =?")

            dal.prepared.setString(1, groupBean.name)

            // Truncate description if too long
            if (groupBean.description.length > 1024) {
                // Uses the same truncation rule as insert: text over 1024 characters keeps its
                // first 1023.
                dal.prepared.setString(2, groupBean.description.substring(0, 1023))
            } else {
                dal.prepared.setString(2, groupBean.description)
            }

            dal.prepared.setInt(3, groupBean.id)

            // If no row matches the id, nothing changes and 0 is still returned.
            dal.prepared.execute()

            return 0
        } catch (ex: Exception) {
            log.error("Exception updating group - ${ex.message}")
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Renames a group by ID.
     *
     * This method performs basic rename without validation.
     * For validated rename, use GroupQueryManager.renameWithValidation().
     *
     * @param groupId The group ID
     * @param newName The new name
     * @return Error code (0 = success)
     */
    fun rename(groupId: Int, newName: String): Int {
        // No parameter checks are made, so a blank name or an unknown id still reaches the
        // database; an unknown id returns 0.
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_group set name= ? WHERE idx =?")

            dal.prepared.setString(1, newName)
            dal.prepared.setInt(2, groupId)

            dal.prepared.execute()

            return 0
        } catch (ex: Exception) {
            log.error("Exception renaming group - ${ex.message}")
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Deletes a group by ID.
     *
     * This method performs basic delete without validation.
     * For validated delete, use GroupQueryManager.deleteWithValidation().
     *
     * @param groupId The group ID to delete
     * @return Error code (0 = success)
     */
    fun deleteById(groupId: Int): Int {
        var dal: Dal? = null
        try {
            // Deletes only the bis_group row. The validated delete in GroupQueryManager removes
            // the links first.
            dal = Dal("DELETE FROM bis_group WHERE idx = ?")

            dal.prepared.setInt(1, groupId)
            dal.prepared.execute()

            return 0
        } catch (ex: Exception) {
            log.error("Exception deleting group - ${ex.message}")
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Gets a group by ID.
     *
     * @param groupId The group ID
     * @return Pair of error code and GroupBean (null if not found)
     */
    fun getById(groupId: Int): Pair<Int, GroupBean?> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            // The inner join drops a group whose owner has no bis_sysuser row, so that group reads
            // as not found (-5).
            dal = Dal("SELECT G.*, U.name uname FROM bis_group G INNER JOIN bis_sysuser U ON G.ownerid = U.idx WHERE G.idx = ?")

            dal.prepared.setInt(1, groupId)
            rs = dal.prepared.executeQuery()

            val groupBean = if (rs.next()) mapToGroup(rs) else null

            return if (groupBean != null) {
                // A missing row gives -5 here, while getByNameAndType gives 0 with a null bean.
                0 to groupBean
            } else {
                -5 to null
            }
        } catch (ex: Exception) {
            log.error("Exception getting group - ${ex.message}")
            return -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Gets a group by name and type.
     *
     * @param name The group name
     * @param typeCode The group type code
     * @return Pair of error code and GroupBean (null if not found)
     */
    fun getByNameAndType(name: String, typeCode: Int): Pair<Int, GroupBean?> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT G.*, U.name uname FROM bis_group G INNER JOIN bis_sysuser U ON G.ownerid = U.idx WHERE G.name = ? AND G.grouptype = ?")

            dal.prepared.setString(1, name)
            dal.prepared.setInt(2, typeCode)
            rs = dal.prepared.executeQuery()

            val groupBean = if (rs.next()) mapToGroup(rs) else null

            // No match still returns 0; the caller has to check the bean for null. Only the first
            // matching row is used.
            return 0 to groupBean
        } catch (ex: Exception) {
            log.error("Exception getting group - ${ex.message}")
            return -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Gets all groups.
     *
     * @return Pair of error code and list of GroupBeans
     */
    fun getGroups(): Pair<Int, List<GroupBean>?> {
        val beans = ArrayList<GroupBean>()
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            // Groups whose owner has no bis_sysuser row are left out because of the inner join.
            dal = Dal("SELECT G.*, U.name uname FROM bis_group G INNER JOIN bis_sysuser U ON G.ownerid = U.idx")
            rs = dal.prepared.executeQuery()

            while (rs.next()) {
                beans.add(mapToGroup(rs))
            }

            return 0 to beans
        } catch (ex: Exception) {
            log.error("Exception getting groups - ${ex.message}")
            // On failure the list is null, not empty, so callers must check the code before using
            // it.
            return -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Gets groups by type.
     *
     * @param typeCode The group type code
     * @return Pair of error code and list of GroupBeans
     */
    fun getByType(typeCode: Int): Pair<Int, List<GroupBean>?> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            val groupBeans = ArrayList<GroupBean>()

            dal = Dal("SELECT G.*, U.name uname FROM bis_group G INNER JOIN bis_sysuser U ON G.ownerid = U.idx WHERE grouptype = ?")
            dal.prepared.setInt(1, typeCode)
            rs = dal.prepared.executeQuery()

            while (rs.next()) {
                groupBeans.add(mapToGroup(rs))
            }

            return 0 to groupBeans
        } catch (ex: Exception) {
            log.error("Exception getting groups by type - ${ex.message}")
            return -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Checks if a group exists by ID.
     *
     * @param groupId The group ID
     * @return true if exists, false otherwise
     */
    fun existsById(groupId: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_group WHERE idx = ?")
            dal.prepared.setInt(1, groupId)
            rs = dal.prepared.executeQuery()

            // Any exception makes this return false, so a database fault looks the same as a
            // missing group.
            return rs.next()
        } catch (ex: Exception) {
            log.error("Exception checking group existence - ${ex.message}")
            return false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Checks if a group exists by name and type.
     *
     * @param name The group name
     * @param typeCode The group type code
     * @return true if exists, false otherwise
     */
    fun existsByNameAndType(name: String, typeCode: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_group WHERE name = ? AND grouptype = ?")

            dal.prepared.setString(1, name)
            dal.prepared.setInt(2, typeCode)
            rs = dal.prepared.executeQuery()

            return rs.next()
        } catch (ex: Exception) {
            log.error("Exception checking group existence - ${ex.message}")
            // A database fault gives false, which GroupQueryManager reads as "no duplicate" and
            // goes on to insert or rename.
            return false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Gets a group ID by name and type.
     *
     * @param name The group name
     * @param typeCode The group type code
     * @return Pair of error code and group ID (0 if not found)
     */
    fun getIdByNameAndType(name: String, typeCode: Int): Pair<Int, Int> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_group WHERE name = ? AND grouptype = ?")

            dal.prepared.setString(1, name)
            dal.prepared.setInt(2, typeCode)
            rs = dal.prepared.executeQuery()

            // A missing row gives 0; ids at or below 0 are then reported as not found (-5).
            val id = if (rs.next()) rs.getInt("idx") else 0

            return if (id > 0) {
                0 to id
            } else {
                -5 to 0
            }
        } catch (ex: Exception) {
            log.error("Exception getting group id - ${ex.message}")
            return -7 to 0
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Helper method to map ResultSet to GroupBean.
     *
     * @param rs The ResultSet positioned at a row
     * @return GroupBean populated from the ResultSet
     */
    private fun mapToGroup(rs: ResultSet): GroupBean {
        // Expects the row to carry the join alias uname besides the bis_group columns; every query
        // that calls this selects it.
        val groupBean = GroupBean()
        groupBean.id = rs.getInt("idx")
        groupBean.name = rs.getString("name") ?: ""
        groupBean.description = rs.getString("description") ?: ""
        groupBean.typeCode = rs.getInt("groupType")

        // Get type name from GroupType enum
        val type = GroupType.findByCode(groupBean.typeCode)
        // A type code that GroupType does not know gives an empty typeName instead of failing the
        // mapping.
        groupBean.typeName = type?.label ?: ""

        groupBean.ownerId = rs.getInt("ownerid")
        groupBean.ownerName = rs.getString("uname") ?: ""

        return groupBean
    }
}
