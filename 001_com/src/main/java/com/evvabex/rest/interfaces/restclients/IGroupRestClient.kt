/*
 * Declares the group service calls: lookups, member management, and creating, updating, copying
 * and deleting groups, each scoped by a session id. Groups carry a type name, and getMemberGroups
 * works in reverse, going from a member, given as a type name plus an id, to the groups that hold
 * it.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.GroupMemberDTO
import com.evvabex.intouch.common.dto.UpdateGroupDTO

interface IGroupRestClient {
    fun getGroupById(sessionId: String, groupId: Int): GroupDTO
    /**
     * A group name alone is not enough for this lookup; the type name is required as well.
     */
    fun getGroupByNameAndTypeName(sessionId: String, groupName: String, typeName: String): GroupDTO
    fun getGroupMembers(sessionId: String, groupId: Int): List<GroupMemberDTO>
    fun getGroups(sessionId: String): List<GroupDTO>
    fun getGroupsByTypeName(sessionId: String, typeName: String): List<GroupDTO>
    fun getMemberGroups(sessionId: String, memberTypeName: String, memberId: Int): List<GroupDTO>
    fun copyGroup(sessionId: String, groupId: Int)
    fun deleteGroup(sessionId: String, groupId: Int)
    /**
     * Member operations name the group first and then the member id.
     */
    fun deleteGroupMember(sessionId: String, groupId: Int, memberId: Int)
    /**
     * Copy and move also take toGroupId.
     */
    fun copyGroupMember(sessionId: String, groupId: Int, memberId: Int, toGroupId: Int)
    fun moveGroupMember(sessionId: String, groupId: Int, memberId: Int, toGroupId: Int)
    fun insertGroup(sessionId: String, createGroupDTO: CreateGroupDTO)
    /**
     * Only ids are passed here, with no member type name, unlike getMemberGroups.
     */
    fun insertGroupMember(sessionId: String, groupId: Int, memberId: Int)
    fun updateGroup(sessionId: String, updateGroupDTO: UpdateGroupDTO)
}
