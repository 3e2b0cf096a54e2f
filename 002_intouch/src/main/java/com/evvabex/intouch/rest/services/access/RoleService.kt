/*
 * Validates role requests and drives DMRoleManager, which stores a role's members and objects as
 * links keyed by role, type code and item id, each carrying a rights code. Most entry points run
 * the same gate, check: the edition test, then the admin test. Many of them reach it through
 * checkRole, which also loads the role, and the first failing code is returned. Member links are
 * stored with rights 0. Object links carry the requested rights, which holds compares as bits
 * against the rights the caller's own roles give on that object.
 */
package com.evvabex.intouch.rest.services.access

import com.evvabex.intouch.common.beans.ProjectBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleBean
import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import com.evvabex.intouch.common.dto.CreateRoleDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.RoleDetailDTO
import com.evvabex.intouch.common.dto.RoleMemberDTO
import com.evvabex.intouch.common.dto.RoleObjectDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.role.DMRoleManager
import com.evvabex.intouch.rest.utility.toRoleDTO
import com.evvabex.intouch.rest.utility.toRoleDetailBean
import com.evvabex.intouch.rest.utility.toRoleDetailDTO
import com.evvabex.intouch.rest.utility.toRoleMemberBean
import com.evvabex.intouch.rest.utility.toRoleMemberDTO
import com.evvabex.intouch.rest.utility.toRoleObjectBean
import com.evvabex.intouch.rest.utility.toRoleObjectDTO

import jakarta.inject.Singleton

import org.slf4j.LoggerFactory

/**
 * Roles: members (publishers, publisher groups) and the objects they get rights on. Department and
 * Enterprise editions only (-22 otherwise). Root, library and project admins manage them (-6);
 * a project admin grants no right on an object that its own roles do not give it. System roles
 * keep their name and objects (-41) and are neither copied nor deleted (-6). Codes: -1 bad
 * parameter, -5 not found, -20 already exists.
 */
@Singleton
class RoleService {

    private val log = LoggerFactory.getLogger(RoleService::class.java)

    /**
     * Both lookups go through detail; when the manager finds no role, its code is passed on with a
     * null DTO.
     */
    fun getById(caller: PublisherBean, roleId: Int): Pair<Int, RoleDetailDTO?> = detail(caller, DMRoleManager.getById(roleId))

    fun getByName(caller: PublisherBean, name: String): Pair<Int, RoleDetailDTO?> = detail(caller, DMRoleManager.getByName(name))

    fun getRoles(caller: PublisherBean): Pair<Int, List<RoleDTO>?> {
        check(caller)?.let { return it to null }
        return 0 to DMRoleManager.getRoles().map { it.toRoleDTO() }
    }

    /**
     * Only the code from checkRole is used, so a role id of 0 or less gives -1 before any lookup.
     */
    fun getRoleMembers(caller: PublisherBean, roleId: Int): Pair<Int, List<RoleMemberDTO>?> {
        val rc = checkRole(caller, roleId).first
        return if (rc != 0) rc to null else 0 to DMRoleManager.getMembers(roleId).map { it.toRoleMemberDTO() }
    }

    fun getRoleObjects(caller: PublisherBean, roleId: Int): Pair<Int, List<RoleObjectDTO>?> {
        val rc = checkRole(caller, roleId).first
        return if (rc != 0) rc to null else 0 to DMRoleManager.getObjects(roleId).map { it.toRoleObjectDTO() }
    }

    /** The roles holding the group, as member (publisher group) or as object. */
    fun getGroupRoles(caller: PublisherBean, groupId: Int): Pair<Int, List<RoleDTO>?> {
        check(caller)?.let { return it to null }
        val (rc, group) = DMGroupManager.getById(groupId)
        if (rc != 0) return rc to null
        // The link type given to getLinkedRoles is derived from the group's type code, not fixed
        // as in the publisher and project lookups.
        return 0 to DMRoleManager.getLinkedRoles(DMGroupManager.getLinkType(group!!.typeCode), groupId).map { it.toRoleDTO() }
    }

    /** A publisher may list its own roles. */
    fun getPublisherRoles(caller: PublisherBean, publisherId: Int): Pair<Int, List<RoleDTO>?> {
        // Only the edition is tested up front. The admin test is widened so a publisher may ask
        // about its own id, and for other ids -6 comes before -5.
        editionCheck()?.let { return it to null }
        if (!isAdmin(caller) && caller.id != publisherId) return -6 to null
        if (!DMPublisherManager.exists(publisherId)) return -5 to null
        return 0 to DMRoleManager.getLinkedRoles(50, publisherId).map { it.toRoleDTO() }
    }

    fun getProjectRoles(caller: PublisherBean, projectId: Int): Pair<Int, List<RoleDTO>?> {
        check(caller)?.let { return it to null }
        if (!DMProjectManager.exists(projectId)) return -5 to null
        return 0 to DMRoleManager.getLinkedRoles(53, projectId).map { it.toRoleDTO() }
    }

    fun getProjectByName(caller: PublisherBean, name: String): Pair<Int, ProjectBean?> {
        check(caller)?.let { return it to null }
        return DMProjectManager.getByName(name)
    }

    /** Adds the role with the members and objects the DTO lists. */
    fun insert(caller: PublisherBean, dto: CreateRoleDTO): Pair<Int, Int> {
        // The role is written before its members and objects. The first member or object that
        // fails deletes the role again and returns that failure code. Members go first, so a
        // failing member stops any object from being tried, and each DTO gets the new role id
        // before insertion.
        check(caller)?.let { return it to 0 }
        val name = dto.name.trim()
        if (name.isEmpty()) return -1 to 0
        if (DMRoleManager.getByName(name).first == 0) return -20 to 0
        val (rc, id) = DMRoleManager.insert(RoleBean().apply { this.name = name; description = dto.description; ownerId = caller.id })
        if (rc != 0) return rc to 0
        dto.members.forEach { it.roleId = id; insertRoleMember(caller, it).let { r -> if (r != 0) { DMRoleManager.delete(id); return r to 0 } } }
        dto.objects.forEach { it.roleId = id; insertRoleObject(caller, it).let { r -> if (r != 0) { DMRoleManager.delete(id); return r to 0 } } }
        log.info("Role {} added by {}", name, caller.name)
        return 0 to id
    }

    fun updateRoleName(caller: PublisherBean, roleId: Int, newName: String): Int {
        val (rc, role) = checkRole(caller, roleId)
        if (rc != 0) return rc
        if (isSystem(role!!)) return -41
        val name = newName.trim()
        if (name.isEmpty()) return -1
        // Renaming a role to its current name passes; only another role already holding that name
        // gives -20.
        if (DMRoleManager.getByName(name).second?.let { it.id != roleId } == true) return -20
        return DMRoleManager.rename(roleId, name)
    }

    /** Adds a role named after the original with " Copy" appended, with its members and objects. */
    fun copy(caller: PublisherBean, roleId: Int): Int {
        // The copy keeps members at rights 0 and objects at their rights codes, and its owner
        // becomes the caller, not the original's owner.
        val (rc, role) = checkRole(caller, roleId)
        if (rc != 0) return rc
        if (isSystem(role!!)) return -6
        val name = role.name + " Copy"
        if (DMRoleManager.getByName(name).first == 0) return -20
        val (rcInsert, id) = DMRoleManager.insert(RoleBean().apply { this.name = name; description = role.description; ownerId = caller.id })
        if (rcInsert != 0) return rcInsert
        DMRoleManager.getMembers(roleId).forEach { DMRoleManager.addLink(id, it.typeCode, it.id, 0) }
        DMRoleManager.getObjects(roleId).forEach { DMRoleManager.addLink(id, it.typeCode, it.objectId, it.rightsCode) }
        return 0
    }

    fun delete(caller: PublisherBean, roleId: Int): Int {
        val (rc, role) = checkRole(caller, roleId)
        if (rc != 0) return rc
        if (isSystem(role!!)) return -6
        return DMRoleManager.delete(roleId)
    }

    /**
     * Type code 0 is refused as -1 before the role gate. The item must exist, and any existing
     * link for it gives -20. System roles still accept members; only their objects are locked.
     */
    fun insertRoleMember(caller: PublisherBean, dto: RoleMemberDTO): Int {
        val bean = dto.toRoleMemberBean()
        if (bean.typeCode == 0) return -1
        val rc = checkRole(caller, bean.roleId).first
        if (rc != 0) return rc
        if (!DMRoleManager.itemExists(bean.typeCode, bean.id)) return -5
        if (DMRoleManager.getLinkMask(bean.roleId, bean.typeCode, bean.id) != null) return -20
        return DMRoleManager.addLink(bean.roleId, bean.typeCode, bean.id, 0)
    }

    /**
     * Here, unlike insert, the role gate comes first, and both a type code of 0 and a missing link
     * give -5.
     */
    fun deleteRoleMember(caller: PublisherBean, dto: RoleMemberDTO): Int {
        val bean = dto.toRoleMemberBean()
        val rc = checkRole(caller, bean.roleId).first
        if (rc != 0) return rc
        if (bean.typeCode == 0 || DMRoleManager.getLinkMask(bean.roleId, bean.typeCode, bean.id) == null) return -5
        return DMRoleManager.removeLink(bean.roleId, bean.typeCode, bean.id)
    }

    /**
     * The checks run in order: type code, role gate, system role (-41), item existence (-5),
     * duplicate link (-20), then holds (-6). A project admin lacking rights on the object
     * therefore gets -6 only after all the other checks pass.
     */
    fun insertRoleObject(caller: PublisherBean, dto: RoleObjectDTO): Int {
        val bean = dto.toRoleObjectBean()
        if (bean.typeCode == 0) return -1
        val (rc, role) = checkRole(caller, bean.roleId)
        if (rc != 0) return rc
        if (isSystem(role!!)) return -41
        if (!DMRoleManager.itemExists(bean.typeCode, bean.objectId)) return -5
        if (DMRoleManager.getLinkMask(bean.roleId, bean.typeCode, bean.objectId) != null) return -20
        if (!holds(caller, bean.typeCode, bean.objectId, bean.rightsCode)) return -6
        return DMRoleManager.addLink(bean.roleId, bean.typeCode, bean.objectId, bean.rightsCode)
    }

    /**
     * Replaces the rights code of an existing link. The new code goes through the same holds test,
     * so a project admin cannot raise rights above its own.
     */
    fun updateRoleObject(caller: PublisherBean, dto: RoleObjectDTO): Int {
        val bean = dto.toRoleObjectBean()
        val (rc, role) = checkRole(caller, bean.roleId)
        if (rc != 0) return rc
        if (isSystem(role!!)) return -41
        if (bean.typeCode == 0 || DMRoleManager.getLinkMask(bean.roleId, bean.typeCode, bean.objectId) == null) return -5
        if (!holds(caller, bean.typeCode, bean.objectId, bean.rightsCode)) return -6
        return DMRoleManager.updateLink(bean.roleId, bean.typeCode, bean.objectId, bean.rightsCode)
    }

    /**
     * Removing needs no holds test, only an existing link on a non-system role.
     */
    fun deleteRoleObject(caller: PublisherBean, dto: RoleObjectDTO): Int {
        val bean = dto.toRoleObjectBean()
        val (rc, role) = checkRole(caller, bean.roleId)
        if (rc != 0) return rc
        if (isSystem(role!!)) return -41
        if (bean.typeCode == 0 || DMRoleManager.getLinkMask(bean.roleId, bean.typeCode, bean.objectId) == null) return -5
        return DMRoleManager.removeLink(bean.roleId, bean.typeCode, bean.objectId)
    }

    /**
     * result is the lookup made by the calling method. The gate runs first, then a missing role
     * passes the lookup code on; the detail is built from the role and then filled with its member
     * and object links.
     */
    private fun detail(caller: PublisherBean, result: Pair<Int, RoleBean?>): Pair<Int, RoleDetailDTO?> {
        check(caller)?.let { return it to null }
        val role = result.second ?: return result.first to null
        return 0 to role.toRoleDetailBean().apply {
            members.addAll(DMRoleManager.getMembers(role.id))
            objects.addAll(DMRoleManager.getObjects(role.id))
        }.toRoleDetailDTO()
    }

    /**
     * Returns the gate's code, -1 for a non-positive id, or the manager's own (code, role) pair
     * unchanged.
     */
    private fun checkRole(caller: PublisherBean, roleId: Int): Pair<Int, RoleBean?> {
        check(caller)?.let { return it to null }
        if (roleId <= 0) return -1 to null
        return DMRoleManager.getById(roleId)
    }

    /** The edition check, then the admin check: null when both pass. */
    private fun check(caller: PublisherBean): Int? = editionCheck() ?: if (isAdmin(caller)) null else -6

    /**
     * Any edition other than Department or Enterprise gives -22.
     */
    private fun editionCheck(): Int? = if (ServerLicense.isDepartment() || ServerLicense.isEnterprise()) null else -22

    private fun isAdmin(caller: PublisherBean) = caller.isRootAdmin || caller.isLibraryAdmin || caller.isProjectAdmin

    private fun isSystem(role: RoleBean) = role.typeName == "system"

    /** Root and library admins grant anything; others only rights their own roles give them on the object. */
    private fun holds(caller: PublisherBean, type: Int, objectId: Int, code: Int): Boolean {
        if (caller.isRootAdmin || caller.isLibraryAdmin) return true
        // own ORs the masks of every role linked to the caller under the link type
        // getPublisherRoles uses, for this exact object; a missing link counts as 0. A request
        // passes when it asks for no bit outside own: with own 0b0110, 0b0100 passes because
        // 0b0100 and inv(0b0110) is 0, while 0b0001 is refused.
        val own = DMRoleManager.getLinkedRoles(50, caller.id)
            .fold(0) { acc, role -> acc or bits(DMRoleManager.getLinkMask(role.id, type, objectId) ?: 0) }
        return bits(code) and own.inv() == 0
    }

    /**
     * A code of -1 is widened to RoleObjectRightsBean.ALL before the bit test; any other code is
     * used as a mask directly.
     */
    private fun bits(code: Int) = if (code == -1) RoleObjectRightsBean.ALL else code
}
