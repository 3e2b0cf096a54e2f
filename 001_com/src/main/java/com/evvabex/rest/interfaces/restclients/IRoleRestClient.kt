/*
 * Declares role calls for a REST client, covering roles and their member and object entries
 * (RoleMemberDTO, RoleObjectDTO). Every method takes the session id first. The list lookups filter
 * by project id or name, group id or publisher, and the writes return Unit.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.CreateRoleDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.RoleMemberDTO
import com.evvabex.intouch.common.dto.RoleObjectDTO

interface IRoleRestClient
{
	fun getRoles(sessionId: String): List<RoleDTO>

	fun getRolesByProjectId(sessionId: String, projectId: Int): List<RoleDTO>

	fun getRolesByProjectName(sessionId: String, name: String): List<RoleDTO>

	fun getRoleByName(sessionId: String, name: String): RoleDTO

	fun getRoleById(sessionId: String, roleId: Int): RoleDTO

	fun copyRole(sessionId: String, roleId: Int)

	fun deleteRole(sessionId: String, roleId: Int)

	// The member and object deletes take a whole DTO rather than an id.
	fun deleteRoleMember(sessionId: String, roleMemberDTO: RoleMemberDTO)

	fun deleteRoleObject(sessionId: String, roleObjectDTO: RoleObjectDTO)

	fun getGroupRoles(sessionId: String, groupId: Int): List<RoleDTO>

	// Overloaded with the next method: this one picks the publisher by name and the other by Int
	// id, and both return a RoleDTO list.
	fun getPublisherRoles(sessionId: String, publisherName: String): List<RoleDTO>

	fun getPublisherRoles(sessionId: String, publisherId: Int): List<RoleDTO>

	fun getRoleMembers(sessionId: String, roleId: Int): List<RoleMemberDTO>

	fun getRoleObjects(sessionId: String, roleId: Int): List<RoleObjectDTO>

	fun insertRole(sessionId: String, createRoleDTO: CreateRoleDTO)

	fun insertRoleMember(sessionId: String, roleMemberDTO: RoleMemberDTO)

	fun insertRoleObject(sessionId: String, roleObjectDTO: RoleObjectDTO)

	// The rename takes only the role id and the new name, while updateRoleObject takes a full DTO.
	fun updateRoleName(sessionId: String, roleId: Int, newName: String)

	fun updateRoleObject(sessionId: String, roleObjectDTO: RoleObjectDTO)
}
