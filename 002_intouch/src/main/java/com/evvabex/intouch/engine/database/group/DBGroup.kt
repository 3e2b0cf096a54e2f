package com.evvabex.intouch.engine.database.group

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.access.DBPublisher
import com.evvabex.intouch.engine.groups.Link
import com.evvabex.intouch.engine.tasks.workflow.DBLinkBean
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/**
 * Database access for bis_group rows and their links. Methods return 0 for success and negative
 * codes for failure: -1 invalid arguments, -5 not found, -7 database exception, -20 already
 * exists, -30 group still has links, -45 invalid group type. Pair results carry the code first and
 * a value that is null on failure.
 */
object DBGroup {

    private val log = LoggerFactory.getLogger(DBGroup::class.java)

    /**
     * Links a member to a group and returns the code with the result of link.insert(). A link that
     * already exists gives -20 and nothing is inserted.
     */
    fun addMember(groupId: Int, memberType: Int, memberId: Int): Pair<Int, Int?> {
        if (groupId <= 0 || memberType <= 0 || memberId <= 0) return -1 to null
        // exists is checked before getById, and getById repeats that check itself; either one
        // failing reports -5.
        if (!DBGroup.exists(groupId)) return -5 to null

        val tupleGroup = DBGroup.getById(groupId)
        if (tupleGroup.first != 0) return -5 to null
        val groupBean = tupleGroup.second!!

        // The link type comes from getLinkType(typeCode), not from the raw typeCode; the other
        // member methods look links up with the type they each build.
        val link = DBLinkBean(DBGroup.getLinkType(groupBean.typeCode), groupId, memberType, memberId)
        return when {
            link.exists() -> -20 to null
            else -> 0 to link.insert()
        }
    }

    /**
     * Removes a link for the given group and member. Links can only be removed for valid
     * groups and members.
     *
     * @param groupId the target current group
     * @param memberType the target member type, i.e. Playlist
     * @param memberId the target member Id
     * @return 0 means success
     */
    fun removeMember(groupId: Int, memberType: Int, memberId: Int): Int {
        if (groupId <= 0 || memberType <= 0 || memberId <= 0) return -1
        if (!DBGroup.exists(groupId)) return -5

        val tupleGroup = DBGroup.getById(groupId)
        if (tupleGroup.first != 0) return -5
        val groupBean = tupleGroup.second!!

        // The link is built with the group's typeCode as its link type, whereas addMember passes
        // getLinkType(typeCode). removeMember finds a link made by addMember only when both values
        // agree.
        val link = DBLinkBean(groupBean.typeCode, groupId, memberType, memberId)
        return when {
            link.exists() -> {
                when {
                    link.delete() -> 0
                    else -> -7
                }
            }
            else -> -5 // link doesn't exist
        }
    }

    /**
     * Changes ownership of a group to another publisher.
     *
     * @param name the name of the group
     * @param from the original owner to check
     * @param to the target owner
     * @return 0 means success, otherwise a value less than 0 is an error code
     */
    fun changeOwnership(name: String, from: Int, to: Int): Int {
        // Moves only the group with this exact name owned by from. A name or owner that matches no
        // row still returns 0, because the update count is not checked.
        if (name.isBlank() || from <= 0 || to <= 0) return -1
        if (!DBPublisher.exists(from) || !(DBPublisher.exists(to))) return -5

        var dal: Dal? = null
        return try {
            dal = Dal("UPDATE bis_group SET ownerid = ? WHERE ownerid = ? AND name = ?")
            dal.prepared.setInt(1, to)
            dal.prepared.setInt(2, from)
            dal.prepared.setString(3, name)
            dal.prepared.execute()
            0
        } catch (ex: Exception) {
            log.error("Exception changing group ownership - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Moves every group owned by from over to to. It returns 0 even when from owns no groups.
     */
    fun changeOwnership(from: Int, to: Int): Int {
        if (from <= 0 || to <= 0) return -1
        if (!DBPublisher.exists(from) || !(DBPublisher.exists(to))) return -5

        var dal: Dal? = null
        return try {
            dal = Dal("UPDATE bis_group SET ownerid = ? WHERE ownerid = ?")
            dal.prepared.setInt(1, to)
            dal.prepared.setInt(2, from)
            dal.prepared.execute()
            0
        } catch (ex: Exception) {
            log.error("Exception changing all group ownership - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Returns the code with the number of groups owned by publisherId. The count is 0 on every
     * failure, so read the code before the count.
     */
    fun countOwnership(publisherId: Int): Pair<Int, Int> {
        if (publisherId <= 0) return -1 to 0
        if (!DBPublisher.exists(publisherId)) return -5 to 0

        var dal: Dal? = null
        var rs: ResultSet? = null

        try {
            dal = Dal("SELECT count(*) FROM bis_group WHERE ownerid = ?")
            dal.prepared.setInt(1, publisherId)
            rs = dal.prepared.executeQuery()

            // count(*) always yields one row; the else branch only guards an empty result.
            return 0 to if (rs.next()) rs.getInt(1) else 0
        } catch (ex: Exception) {
            log.error("Exception counting group ownerships - ${ex.message}")
            return -7 to 0
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Creates a copy of an existing group under a new owner. The copy is named
     * after the original with " Copy" appended; if that name exists, nothing is created.
     *
     * @param groupId the target group Id
     * @param newOwnerId the publisher Id of the target group, i.e. who copied the group
     * @return 0 means success, otherwise a value less than 0 is an error code
     */
    fun copy(groupId: Int, newOwnerId: Int): Int {
        // The copy is a new bis_group row only; member links of the source group are not copied
        // here.
        if (groupId <= 0 || newOwnerId <= 0) return -1

        if (!DBPublisher.exists(newOwnerId)) return -5

        val tuple = DBGroup.getById(groupId)
        if (tuple.first != 0) return tuple.first

        val groupBean = tuple.second!!
        // The fetched bean is changed in place and then inserted. Its id is ignored by insert,
        // which writes only name, description, type and owner.
        groupBean.ownerId = newOwnerId
        // For example "Alpha" becomes "Alpha Copy"; copying again gives "Alpha Copy Copy", and so
        // on.
        groupBean.name = "${groupBean.name} Copy"

        // insert runs this same name-and-type check and would also return -20. Checking here only
        // avoids the insert call.
        val groupExists = DBGroup.exists(groupBean.name, groupBean.typeCode)
        if (groupExists) return -20

        return DBGroup.insert(groupBean)
    }

    /**
     * Copies a group member to a new member group. If a member already exists,
     * it is not re-created.
     *
     * @param groupBean the original [GroupBean]
     * @param toGroupBean the target [GroupBean]
     * @param memberType the member link type, i.e. Member for Playlist
     * @param memberId the Id of the member, i.e. a playlistId
     * @return 0 means success
     */
    fun copyMember(groupBean: GroupBean, toGroupBean: GroupBean, memberType: Int, memberId: Int): Int {
        // Only zero is rejected here, not negative ids; the link type check follows on the next
        // line.
        if (memberId == 0 || memberType == 0) return -1 // invalid args
        if (!isValidMemberLinkType(memberType)) return -1 // invalid args

        val memberLink = DBLinkBean(getParentType(groupBean.typeCode), groupBean.id, memberType, memberId)
        if (memberLink.exists()) {
            // The target link is looked up with the source group's parent type, so both groups are
            // assumed to share a type.
            val targetMemberLink = DBLinkBean(getParentType(groupBean.typeCode), toGroupBean.id, memberType, memberId)
            if (!targetMemberLink.exists()) {
                // The source link object is reused: re-pointing its parentId and inserting it
                // writes a new row for the target group.
                memberLink.parentId = toGroupBean.id
                return if (memberLink.insert() > 0) 0 else -7
            }
            return -20 // exists
        }
        return -5 // doesn't exist
    }

    /**
     * Deletes a group provided it can be deleted. If there are any links,
     * the group cannot be deleted.
     *
     * @param groupId the target group Id to delete
     * @return 0 means success, otherwise a value less than 0 is an error code
     */
    fun delete(groupId: Int): Int {
        if (groupId <= 0) return -1
        if (!DBGroup.exists(groupId)) return -5

        val tupleGroup = DBGroup.getById(groupId)
        if (tupleGroup.first != 0) return -5

        val groupBean = tupleGroup.second

        // must not have links in order to delete
        val tupleMembers = DBGroup.getMembers(groupId, groupBean!!.typeCode)
        // A nonzero code from getMembers, such as -1 for a typeCode outside 1..10, is passed
        // straight back, so no delete happens.
        if (tupleMembers.first != 0) return tupleMembers.first

        val links = tupleMembers.second

        // A group with any member links is refused with -30. Only links where it is the parent
        // count here; memberships of this group in other groups are swept after the delete.
        if (links!!.size > 0) return -30

        var dal: Dal? = null
        return try {
            // The row is deleted before the link sweeps. A failure in either sweep still returns
            // -7, though the group row is already gone.
            dal = Dal("DELETE FROM bis_group WHERE idx = ?")
            dal.prepared.setInt(1, groupBean.id)
            dal.prepared.execute()

            // remove remaining links, i.e. memberships for the group
            var r = Link(0 , 0, DBGroup.getLinkType(groupBean.typeCode), groupBean.id)
            r.delete()

            r = Link(DBGroup.getLinkType(groupBean.typeCode), groupBean.id, 0, 0)
            r.delete()

            0
        } catch (ex: Exception) {
            log.error("Exception deleting group - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Deletes a group member for the given groupBean.
     *
     * @param groupBean the original [GroupBean]
     * @param memberId the Id of the member, i.e. a playlistId
     * @return 0 means success, otherwise a value less than 0 is an error code
     */
    fun deleteMember(groupBean: GroupBean, memberId: Int): Int {
        // memberId is matched among the group's parent links and the first match is removed by its
        // link id. -5 means no link has that member.
        val lnkBean = DBLinkBean()
        if (memberId == 0) return -1  // invalid
        if (!isValidGroupType(groupBean.typeCode)) return -1

        val links = lnkBean.getParentLinks(getParentType(groupBean.typeCode), groupBean.id)

        val link = links.find { it.memberId == memberId }
        return if (link != null)  DBLinkBean.deleteLink(link.id) else -5
    }

    /**
     * Retrieves a group given its Id.
     *
     * @param id the target group Id to retrieve
     * @return a [Pair], the first element is an error code where 0 means success
     * and a value less than 0 is an error code. Second [GroupBean] is the group bean
     * if the group was found, or null if not found or there was an error
     */
    fun getById(id: Int): Pair<Int, GroupBean?> {
        // Returns -1 for a non-positive id and -5 when no row exists. The inner join with
        // bis_sysuser also drops groups whose ownerid has no user row, which returns -5 too.
        if (id <= 0) return -1 to null
        if (!DBGroup.exists(id)) return -5 to null

        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT G.*, U.name uname FROM bis_group G INNER JOIN bis_sysuser U ON G.ownerid = U.idx WHERE G.idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()

            val bean = if (rs.next()) rs2bean(rs) else null

            // A row that exists but fails the owner join still yields -5 here.
            if (bean != null) 0 to bean else -5 to null
        } catch (ex: Exception) {
            log.error("Exception getting group - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    fun getByType(typeCode: Int): Pair<Int, List<GroupBean>?> {
        // Valid group type codes run from 1 to 10, matching insert and getMembers.
        if (typeCode < 1 || typeCode > 10) return -1 to null

        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT G.*, U.name uname FROM bis_group G INNER JOIN bis_sysuser U ON G.ownerid = U.idx WHERE grouptype = ?")
            dal.prepared.setInt(1, typeCode)
            rs = dal.prepared.executeQuery()
            val list = mutableListOf<GroupBean>()
            while (rs.next()) {
                list.add(rs2bean(rs))
            }
            0 to list
        } catch (ex: Exception) {
            log.error("Exception getting group - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Retrieves a group based on the name and type.
     *
     * @param name the name of the group
     * @param typeCode the type code as Int of the group
     * @return a [Pair], the first element is an error code where 0 means success
     * and a value less than 0 is an error code. Second [GroupBean] is the group bean
     * if the group was found, or null if not found or there was an error
     */
    fun getByNameAndType(name: String, typeCode: Int): Pair<Int, GroupBean?> {
        if (typeCode < 1 || typeCode > 10) return -1 to null

        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT G.*, U.name uname FROM bis_group G INNER JOIN bis_sysuser U ON G.ownerid = U.idx WHERE G.name = ? AND G.grouptype = ?")
            dal.prepared.setString(1, name)
            dal.prepared.setInt(2, typeCode)
            rs = dal.prepared.executeQuery()

            // A missing group is still success: the code is 0 and the bean is null. Check the
            // bean, not the code.
            val bean = if (rs.next()) rs2bean(rs) else null

            0 to bean
        } catch (ex: Exception) {
            log.error("Exception getting group - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Checks the given group name exists
     *
     * @param name the name to check for existence
     * @return true if group name exists, otherwise false
     */
    fun exists(name: String, typeCode: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT idx FROM bis_group WHERE name = ? AND grouptype = ?")
            dal.prepared.setString(1, name)
            dal.prepared.setInt(2, typeCode)
            rs = dal.prepared.executeQuery()

            // Returns true when at least one row matches; a query error is logged and reads as
            // false, that is "not found".
            rs.next()
        } catch (ex: Exception) {
            log.error("Exception checking group existence - ${ex.message}")
            false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    fun exists(id: Int): Boolean {
        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT idx FROM bis_group WHERE idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()

            rs.next()
        } catch (ex: Exception) {
            log.error("Exception checking group existence - ${ex.message}")
            false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Returns the group id when found, -5 when absent and -7 on error. A value below 1 is
     * therefore a code, not an id.
     */
    fun getId(name: String, typeCode: Int): Int {
        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT idx FROM bis_group WHERE name = ? AND grouptype = ?")
            dal.prepared.setString(1, name)
            dal.prepared.setInt(2, typeCode)
            rs = dal.prepared.executeQuery()

            if (rs.next()) rs.getInt("idx") else -5
        } catch (ex: Exception) {
            log.error("Exception getting group - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Retrieves all groups for the system.
     *
     * @return a [Pair], the first element is an error code where 0 means success
     * and a value less than 0 is an error code. Second [List<GroupBean>] contains
     * the groups found (empty if none), or null if there was an error
     */
    fun getGroups(): Pair<Int, List<GroupBean>?> {
        val beans = mutableListOf<GroupBean>()

        var dal: Dal? = null
        var rs: ResultSet? = null

        return try {
            dal = Dal("SELECT G.*, U.name uname FROM bis_group G INNER JOIN bis_sysuser U ON G.ownerid = U.idx")
            rs = dal.prepared.executeQuery()

            while (rs.next()) {
                beans.add(rs2bean(rs))
            }
            0 to beans
        } catch (ex: Exception) {
            log.error("Exception getting groups - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    fun getMembers(groupId: Int, typeCode: Int): Pair<Int, List<Link>?> {
        // The second test makes the first's typeCode check redundant; together they accept only
        // 1..10.
        if (groupId <= 0 || typeCode <= 0) return -1 to null
        if (typeCode < 1 || typeCode > 10) return -1 to null

        if (!DBGroup.exists(groupId)) return -5 to null

        val linkType = getLinkType(typeCode)

        // Links are listed with the mapped link type, so the typeCode must be the group's own
        // type.
        return 0 to Link().getLinkList(linkType, groupId)
    }

    fun getMemberGroup(memberId: Int, memberType: Int): Pair<Int, GroupBean?> {
        if (memberId <= 0 || memberType <= 0) return -1 to null
        if (!isValidMemberLinkType(memberType)) return -1 to null

        // get groupType based on link type (memberType)
        val groupLinkTypeCode = getMemberGroupType(memberType)
        when {
            groupLinkTypeCode == 0 -> return -1 to null
        }

        // Only the single parent link returned is used; a member under several groups yields just
        // one of them.
        var lnk = Link().getParentLink(groupLinkTypeCode, memberType, memberId)

        return when {
            lnk.isExists -> {
                // get group bean for the link
                val tuple = getById(lnk.parentId)
                if (tuple.first == 0) {
                    0 to tuple.second!!
                } else  tuple.first to null
            }
            else -> -5 to null
        }
    }

    /**
     * Retrieves groups given the groups type and the members Id for the given
     * group type. This is used to obtain a list of a member's group..
     *
     * @param groupType the [DBGroup] type to retrieve [GroupBean]s
     * @param memberId the Id of the member for the given [groupType], i.e. playlistId
     * @return Pair<Int, List<GroupBean>?>
     *
     */
    fun getMemberGroups(groupType: Int, memberId: Int): Pair<Int, List<GroupBean>?> {
        // Only group types 1 and 2 are accepted here, narrower than the 1..10 range used
        // elsewhere.
        if (groupType !in 1..2) return -45 to null // invalid group type

        val beans = mutableListOf<GroupBean>()
        val linkBean = DBLinkBean()
        // Every link of this parent type is loaded and then filtered by memberId in memory. Groups
        // that fail getById are skipped silently, so the list may be shorter than the links found.
        val destination = linkBean.getParentTypeLinks(DBGroup.getParentType(groupType)).filter { it.memberId == memberId }
        destination.forEach {
            val tuple = getById(it.parentId)
            if (tuple.first == 0) {
                beans.add(tuple.second!!)
            }
        }
        return 0 to beans
    }

    fun groupHasLinks(groupBean: GroupBean): Boolean {
        val tuple = getMembers(groupBean.id, groupBean.typeCode)
        return when(tuple.first) {
            // When the lookup fails, the answer is true so that callers treat the group as not
            // deletable.
            0 -> tuple.second!!.size > 0
            else -> true // on error assume links exist, so the group can't be deleted
        }
    }

    fun insert(groupBean: GroupBean): Int {
        if (groupBean.name.isBlank() || groupBean.ownerId <= 0) return -1
        if (groupBean.typeCode < 1 || groupBean.typeCode > 10) return -1

        // Names are unique per type only; the same name may exist under another type code.
        if (DBGroup.exists(groupBean.name, groupBean.typeCode)) return -20

        var dal: Dal? = null

        return try {
            dal = Dal("INSERT into bis_group (name, description,groupType,ownerid) values (?,?,?,?)")
            dal.prepared.setString(1, groupBean.name)
            when {
                // Descriptions over 1024 characters are cut to their first 1023 (substring end is
                // exclusive). A description of exactly 1024 characters is stored whole.
                groupBean.description.length > 1024 -> dal.prepared.setString(2, groupBean.description.substring(0, 1023))
                else -> dal.prepared.setString(2, groupBean.description)
            }
            dal.prepared.setInt(3, groupBean.typeCode)
            dal.prepared.setInt(4, groupBean.ownerId)

            dal.prepared.execute()

            0
        } catch (ex: Exception) {
            log.error("Exception inserting group - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    fun rename(groupId: Int, newName: String): Int {
        if (groupId <= 0 || newName.isBlank()) return -1

        if (!DBGroup.exists(groupId)) return -5

        val tuple = DBGroup.getById(groupId)
        if (tuple.first != 0) return tuple.first
        val bean = tuple.second!!

        // Renaming to the group's current name also returns -20, since that name already exists
        // for the type.
        when (DBGroup.exists(newName, bean.typeCode)) {
            true -> return -20
            false -> {}
        }

        var dal: Dal? = null

        return try {
            dal = Dal("UPDATE bis_group set name= ? WHERE idx =?")
            dal.prepared.setString(1, newName)
            dal.prepared.setInt(2, groupId)

            dal.prepared.execute()

            0
        } catch (ex: Exception) {
            log.error("Exception renaming group - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    fun update(groupBean: GroupBean): Int {
        if (groupBean.id <= 0 || groupBean.name.isBlank()) return -1

        if (!DBGroup.exists(groupBean.id)) return -5

        // The group is fetched only to confirm it exists and that the owner join succeeds; the
        // bean is not used. typeCode and owner are never written, and the new name is not checked
        // for duplicates.
        val tuple = DBGroup.getById(groupBean.id)
        if (tuple.first != 0) return tuple.first

        var dal: Dal? = null
        return try {
            dal = Dal("UPDATE bis_group set name= ?, description = ? WHERE idx =?")
            dal.prepared.setString(1, groupBean.name)
            when {
                // Same cut as insert: over 1024 characters keeps the first 1023, exactly 1024
                // passes unchanged.
                groupBean.description.length > 1024 -> dal.prepared.setString(2, groupBean.description.substring(0, 1023))
                else -> dal.prepared.setString(2, groupBean.description)
            }
            dal.prepared.setInt(3, groupBean.id)

            dal.prepared.execute()

            0
        } catch (ex: Exception) {
            log.error("Exception updating group - ${ex.message}")
            -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    private fun rs2bean(rs: ResultSet): GroupBean {
        val bean = GroupBean()

        bean.id = rs.getInt("idx")
        bean.name = rs.getString("name")
        bean.description = rs.getString("description")
        bean.typeCode = rs.getInt("groupType")
        // Type codes unknown to GroupHelper get the name "n/a" through getTypeName.
        bean.typeName = getTypeName(bean.typeCode)
        bean.ownerId = rs.getInt("ownerid")
        bean.ownerName = rs.getString("uname")

        return bean
    }

    fun getLinkType(typeCode: Int): Int = GroupHelper.getLinkType(typeCode)

    fun isValidMemberLinkType(linkType: Int): Boolean = GroupHelper.isValidMemberLinkType(linkType)

    fun isValidGroupType(typeCode: Int): Boolean = GroupHelper.isValidGroupType(typeCode)

    fun getTypeName(typeCode: Int): String = GroupHelper.getTypeName(typeCode).ifEmpty { "n/a" }

    fun getTypeCode(typeName: String): Int = GroupHelper.getTypeCode(typeName)

    fun getGroupMemberType(groupType: Int) = GroupHelper.getGroupMemberType(groupType)

    fun getParentType(groupType: Int) = GroupHelper.getParentType(groupType)

    fun getMemberGroupType(linkType: Int) = GroupHelper.getMemberGroupType(linkType)
}
