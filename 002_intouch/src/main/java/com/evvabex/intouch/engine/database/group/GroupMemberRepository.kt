package com.evvabex.intouch.engine.database.group

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.engine.common.beans.LinkBean
import com.evvabex.intouch.engine.groups.Link
import com.evvabex.intouch.engine.groups.Link.Companion.toLinkBean

/**
 * Group membership: the bis_link rows whose parent is a group (parent type GroupHelper.getLinkType
 * of the group's type). GroupQueryManager validates before calling.
 */
class GroupMemberRepository {

    /**
     * Used to load groups by type and by id.
     */
    private val coreRepo = GroupCoreRepository()

    /** The group's member links, with the members' names. */
    fun getMembers(groupId: Int, typeCode: Int): Pair<Int, List<LinkBean>?> =
        0 to Link().getLinkList(GroupHelper.getLinkType(typeCode), groupId)
            .map { Link(it.parentType, it.parentId, it.memberType, it.memberId).toLinkBean() }

    /** -20 when the member is already linked, else 0 with the new link id. */
    fun addMember(groupId: Int, memberType: Int, memberId: Int, typeCode: Int): Pair<Int, Int?> {
        // The parent type comes from typeCode. A typeCode that does not match the group looks at
        // another type's links.
        val link = Link(GroupHelper.getLinkType(typeCode), groupId, memberType, memberId)
        // Existence is checked before insert, so a duplicate gets -20 instead of a second row.
        return if (link.isExists) -20 to null else 0 to link.insert()
    }

    /** -5 when the member is not linked, -7 when the delete fails. */
    fun removeMember(groupId: Int, memberType: Int, memberId: Int, typeCode: Int): Int {
        val link = Link(GroupHelper.getLinkType(typeCode), groupId, memberType, memberId)
        if (!link.isExists) return -5
        return if (link.delete()) 0 else -7
    }

    /** Links the member of groupBean to toGroupBean as well: -5 not a member, -20 already there. */
    fun copyMember(groupBean: GroupBean, toGroupBean: GroupBean, memberType: Int, memberId: Int): Int {
        // Both links use the source group's parent type, so the target is treated as the same
        // group type.
        val parentType = GroupHelper.getParentType(groupBean.typeCode)
        if (!Link(parentType, groupBean.id, memberType, memberId).isExists) return -5
        val target = Link(parentType, toGroupBean.id, memberType, memberId)
        if (target.isExists) return -20
        return if (target.insert() > 0) 0 else -7
    }

    /** Removes the first link of the group to memberId; -5 when there is none. */
    fun deleteMember(groupBean: GroupBean, memberId: Int): Int {
        // Only the first link to memberId is removed, whatever its member type.
        val link = Link().getLinkList(GroupHelper.getParentType(groupBean.typeCode), groupBean.id)
            .find { it.memberId == memberId } ?: return -5
        return if (Link(link.parentType, link.parentId, link.memberType, link.memberId).delete()) 0 else -7
    }

    /** The groups of groupType that hold memberId. */
    fun getMemberGroups(groupType: Int, memberId: Int): Pair<Int, List<GroupBean>?> {
        val (rc, groups) = coreRepo.getByType(groupType)
        if (rc != 0) return rc to null
        val linkType = GroupHelper.getLinkType(groupType)
        val memberType = GroupHelper.getGroupMemberType(groupType)
        // One existence query is made per group of the type.
        return 0 to groups!!.filter { Link(linkType, it.id, memberType, memberId).isExists }
    }

    /** The group a member of link type memberType belongs to; -5 when it is in none. */
    fun getMemberGroup(memberId: Int, memberType: Int): Pair<Int, GroupBean?> {
        val groupLinkType = GroupHelper.getMemberGroupType(memberType)
        // A member type no group type holds gives -1, not -5.
        if (groupLinkType == 0) return -1 to null
        val link = Link().getParentLink(groupLinkType, memberType, memberId)
        if (!link.isExists) return -5 to null
        return coreRepo.getById(link.parentId)
    }
}
