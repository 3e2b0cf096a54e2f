package com.evvabex.intouch.engine.rbac.connection

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.rbac.access.RBRole

/**
 * Access rules for credentials. Root admins, library admins and the owner hold every right; anyone
 * else the merged rights of the role objects on the credential (type 22) or on its credential
 * group (type 44), given to the caller or to one of the caller's publisher groups (member type 40).
 * Codes: 0 granted, -6 denied.
 */
object RBCredential {

    fun hasRight(caller: PublisherBean, credential: CredentialDTO, right: Right): Int {
        // Admins and the owner are answered before any role objects are loaded.
        if (caller.isRootAdmin || caller.isLibraryAdmin || caller.id == credential.ownerId) return 0
        return if (RBRole.hasRight(getConsolidatedRoleObject(caller, credential), right)) 0 else -6
    }

    /** The caller's rights code on the credential: -1 (all) for admins and the owner. */
    fun getRightsCode(caller: PublisherBean, credential: CredentialDTO): Int =
        if (caller.isRootAdmin || caller.isLibraryAdmin || caller.id == credential.ownerId) -1
        else getConsolidatedRoleObject(caller, credential).rightsCode

    fun getConsolidatedRoleObject(caller: PublisherBean, credential: CredentialDTO): RoleObjectBean {
        // Group role objects (44) count only when the credential has a group, that is, groupId >
        // 0.
        val applicable = RBRole.getCallerRoleObjects(caller).filter {
            (it.typeCode == 22 && it.objectId == credential.id) ||
                    (it.typeCode == 44 && credential.groupId > 0 && it.objectId == credential.groupId)
        }
        // The result is always typed as a credential object (22), even when its rights came from
        // the group.
        return RoleObjectBean().apply {
            typeCode = 22
            objectId = credential.id
            objectName = credential.name
            applyRightsCode(RBRole.mergeRoleObjectRights(applicable))
        }
    }
}
