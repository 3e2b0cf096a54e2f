/*
 * Serves group requests for the REST layer by looking groups up through DMGroupManager and turning
 * them into DTOs that carry the caller's rights on each group. Every change first loads the group
 * by id and passes on a non-zero lookup code unchanged; only then does it check the type and the
 * caller's ownership. Member changes work only for the two member-holding group types, with
 * membership checked against publishers or subscribers, and a move is built as a copy followed by
 * a delete.
 */
package com.evvabex.intouch.rest.services.group

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.GroupMemberDTO
import com.evvabex.intouch.common.dto.UpdateGroupDTO
import com.evvabex.intouch.engine.common.beans.GroupMemberBean
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.engine.rbac.group.RBGroup
import com.evvabex.intouch.rest.utility.toGroupBean
import com.evvabex.intouch.rest.utility.toGroupDTO
import com.evvabex.intouch.rest.utility.toGroupMemberDTO

import jakarta.inject.Singleton

/**
 * Groups of publishers, subscribers, trigger files, schedules, credentials and AI triggers. Any
 * publisher reads them; changing a group needs its owner or a root administrator (-6). Members
 * are added here only to publisher and subscriber groups (-45 otherwise); the other objects name
 * their group themselves. Codes: -1 bad parameter, -5 not found, -20 name taken, -30 in use.
 */
@Singleton
class GroupService {

    /**
     * A failed lookup gives an empty list rather than an error code.
     */
    fun getGroups(caller: PublisherBean): List<GroupDTO> =
        DMGroupManager.getGroups().second?.map { it.toGroupDTO(caller) } ?: emptyList()

    fun getGroups(caller: PublisherBean, typeName: String): Pair<Int, List<GroupDTO>?> {
        // The type name is checked first, so an unknown name gives -1 instead of a repository
        // code.
        if (!DMGroupManager.isValidGroupTypeName(typeName)) return -1 to null
        val (rc, beans) = DMGroupManager.getByType(DMGroupManager.getTypeCode(typeName))
        return rc to beans?.map { it.toGroupDTO(caller) }
    }

    fun getGroup(caller: PublisherBean, id: Int): Pair<Int, GroupDTO?> {
        val (rc, bean) = DMGroupManager.getById(id)
        return rc to bean?.toGroupDTO(caller)
    }

    fun getGroupByNameAndType(caller: PublisherBean, name: String, typeName: String): Pair<Int, GroupDTO?> {
        val (rc, bean) = DMGroupManager.getByNameAndTypeName(name, typeName)
        return rc to bean?.toGroupDTO(caller)
    }

    fun getGroupMembers(caller: PublisherBean, groupId: Int): Pair<Int, List<GroupMemberDTO>?> {
        val (rc, group) = DMGroupManager.getById(groupId)
        if (rc != 0) return rc to null
        // A lookup code of 0 is taken to mean the group is present. Members are fetched with the
        // group's own type code, and each link is wrapped with the group id and type before
        // conversion.
        val (linkRc, links) = DMGroupManager.getMembers(groupId, group!!.typeCode)
        return linkRc to links?.map { link ->
            GroupMemberBean().apply {
                this.groupId = groupId
                typeCode = group.typeCode
                memberId = link.memberId
                name = link.name
            }.toGroupMemberDTO()
        }
    }

    /** The publisher or subscriber groups memberId is in. */
    fun getMemberGroups(caller: PublisherBean, memberTypeName: String, memberId: Int): Pair<Int, List<GroupDTO>?> {
        val groupType = DMGroupManager.getTypeCode(memberTypeName)
        // Only type codes 1 and 2 hold members. An unknown member gives -5 before any group is
        // read.
        if (groupType != 1 && groupType != 2) return -45 to null
        if (!memberExists(groupType, memberId)) return -5 to null
        val (rc, beans) = DMGroupManager.getMemberGroups(groupType, memberId)
        return rc to beans?.map { it.toGroupDTO(caller) }
    }

    /** 0 with the new group's id; -1 for an unknown type name. */
    fun insertGroup(caller: PublisherBean, dto: CreateGroupDTO): Pair<Int, Int> {
        val bean = dto.toGroupBean()
        // toGroupBean leaves typeCode at 0 when the type name is unknown.
        if (bean.typeCode == 0) return -1 to 0
        bean.ownerId = caller.id
        val rc = DMGroupManager.insert(bean)
        // The new id is read from the bean after a successful insert, and is 0 otherwise.
        return rc to if (rc == 0) bean.id else 0
    }

    fun updateGroup(caller: PublisherBean, dto: UpdateGroupDTO): Int {
        val (rc, current) = DMGroupManager.getById(dto.id)
        if (rc != 0) return rc
        if (!mayChange(caller, current!!)) return -6
        val bean = dto.toGroupBean()
        // The stored type is kept, so an update cannot change a group's type.
        bean.typeCode = current.typeCode
        // The name clash is checked only when the name changes, and only among groups of the same
        // type.
        if (bean.name != current.name && DMGroupManager.exists(bean.name, current.typeCode)) return -20
        return DMGroupManager.update(bean)
    }

    /** Adds "<name> Copy" owned by the caller. */
    fun copyGroup(caller: PublisherBean, id: Int): Int {
        // Any caller may copy a group: only existence is checked, and the copy belongs to the
        // caller.
        if (!DMGroupManager.exists(id)) return -5
        return DMGroupManager.copy(id, caller.id)
    }

    fun deleteGroup(caller: PublisherBean, id: Int): Int {
        val (rc, group) = DMGroupManager.getById(id)
        if (rc != 0) return rc
        if (!mayChange(caller, group!!)) return -6
        return DMGroupManager.delete(id)
    }

    fun insertGroupMember(caller: PublisherBean, groupId: Int, memberId: Int): Int {
        val (rc, group) = DMGroupManager.getById(groupId)
        if (rc != 0) return rc
        // The type is checked before the rights, so a non-owner also gets -45 for a wrong type.
        if (group!!.typeCode != 1 && group.typeCode != 2) return -45
        if (!mayChange(caller, group)) return -6
        if (!memberExists(group.typeCode, memberId)) return -5
        // The member type is derived from the group type, and only the code of the add is
        // returned.
        return DMGroupManager.addMember(groupId, DMGroupManager.getGroupMemberType(group.typeCode), memberId).first
    }

    fun deleteGroupMember(caller: PublisherBean, groupId: Int, memberId: Int): Int {
        val (rc, group) = DMGroupManager.getById(groupId)
        if (rc != 0) return rc
        // Unlike the insert, the delete has no type check.
        if (!mayChange(caller, group!!)) return -6
        return DMGroupManager.deleteMember(group, memberId)
    }

    fun copyGroupMember(caller: PublisherBean, groupId: Int, memberId: Int, toGroupId: Int): Int {
        val (rc, group) = DMGroupManager.getById(groupId)
        if (rc != 0) return rc
        val (toRc, toGroup) = DMGroupManager.getById(toGroupId)
        if (toRc != 0) return toRc
        // Both groups must have the same type. Rights are checked only on the target; the source
        // is only read.
        if (toGroup!!.typeCode != group!!.typeCode) return -1
        if (!mayChange(caller, toGroup)) return -6
        return DMGroupManager.copyMember(group, toGroup, DMGroupManager.getGroupMemberType(group.typeCode), memberId)
    }

    fun moveGroupMember(caller: PublisherBean, groupId: Int, memberId: Int, toGroupId: Int): Int {
        val (rc, group) = DMGroupManager.getById(groupId)
        if (rc != 0) return rc
        // A move needs rights on both groups: the source is checked here and the target inside
        // copyGroupMember. The delete runs only after a successful copy, so a failed copy leaves
        // the member where it was.
        if (!mayChange(caller, group!!)) return -6
        val copyRc = copyGroupMember(caller, groupId, memberId, toGroupId)
        if (copyRc != 0) return copyRc
        return DMGroupManager.deleteMember(group, memberId)
    }

    /** The group with the caller's rights on it, which the console checks before it changes the group's objects. */
    private fun GroupBean.toGroupDTO(caller: PublisherBean): GroupDTO =
        apply { rights = RoleObjectRightsBean(RBGroup.getRightsCode(caller, this)) }.toGroupDTO()

    /**
     * Type 1 is checked against publishers and any other type against subscribers; callers pass
     * only 1 or 2.
     */
    private fun memberExists(groupType: Int, memberId: Int): Boolean =
        if (groupType == 1) DMPublisherManager.exists(memberId) else DMSubscriberManager.exists(memberId)

    /**
     * Library administrators get no extra right here, only the owner or a root administrator.
     */
    private fun mayChange(caller: PublisherBean, group: GroupBean): Boolean = caller.isRootAdmin || caller.id == group.ownerId
}
