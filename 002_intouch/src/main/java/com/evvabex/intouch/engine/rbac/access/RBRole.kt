package com.evvabex.intouch.engine.rbac.access

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import com.evvabex.intouch.common.enums.RoleMemberTypes
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.tasks.workflow.DBLinkBean

/**
 * Rights held through roles. A role is a bis_role row; its members and objects are bis_link rows
 * with parent type 30 and the role as parent: a member is a publisher (member type 50) or a
 * publisher group (40) with its id, an object is any other member type (1 job, 14 schedule,
 * 15 trigger file, 22 credential, 53 project, 54 jobset, 42/43/44 trigger file/schedule/credential
 * group) with its id, and its hndmask holds the rights code the role grants on it.
 */
object RBRole {

    /**
     * True when any bit of the right's code is set; rightsCode 5 and code 4 give true.
     */
    fun hasRight(roleObject: RoleObjectBean, right: Right): Boolean = (roleObject.rightsCode and right.code) != 0

    /** The role objects of the roles that hold the member (memberId of member type memberTypeCode). */
    fun getRoleObjects(memberId: Int, memberTypeCode: Int): List<RoleObjectBean> {
        val links = DBLinkBean()
        // Distinct roles, so a member linked twice to one role doesn't repeat its objects. Objects
        // reached through different roles still repeat.
        return links.getRoleObjectsByMemberTypeAndMemberId(memberTypeCode, memberId, false).map { it.parentId }.distinct()
            .flatMap { roleId ->
                links.getRoleObjectDependents(roleId).map { link ->
                    RoleObjectBean(link.mask).apply {
                        // Each object carries its link's mask as the rights code, with the link id
                        // as its id.
                        id = link.id
                        this.roleId = roleId
                        typeCode = link.memberTypeCode
                        objectId = link.memberId
                        objectName = link.name
                    }
                }
            }
    }

    /** The role objects of the roles the publisher itself belongs to. */
    fun getPublisherRoleObjects(caller: PublisherBean): List<RoleObjectBean> =
        getRoleObjects(caller.id, RoleMemberTypes.Publisher.code)

    /** The role objects the caller holds directly and through its publisher groups. */
    fun getCallerRoleObjects(caller: PublisherBean): List<RoleObjectBean> =
        getPublisherRoleObjects(caller) + (DMPublisherManager.getPublisherGroups(caller.id).second ?: emptyList())
            .flatMap { getRoleObjects(it.id, RoleMemberTypes.PublisherGroup.code) }

    /** Rights of an administrator: every right for root and library administrators, else read. */
    fun getAdminRoleObjectRights(caller: PublisherBean): RoleObjectBean =
        RoleObjectBean(if (caller.isRootAdmin || caller.isLibraryAdmin) -1 else RoleObjectRightsBean.READ)

    /**
     * ORs the codes; 1 and 4 give 5 before RoleObjectRightsBean reads it.
     */
    fun mergeRoleObjectsRightsCodes(first: Int, second: Int): Int = RoleObjectRightsBean(first or second).rightsCode

    /**
     * An empty list gives 0, which grants no rights.
     */
    fun mergeRoleObjectRights(roleObjects: List<RoleObjectBean>): Int =
        roleObjects.fold(0) { code, ro -> mergeRoleObjectsRightsCodes(code, ro.rightsCode) }
}
