package com.evvabex.intouch.engine.database.constants.access

import com.evvabex.intouch.common.beans.RoleObjectRightsBean

/** A right a role grants on an object, with its bit in the rights code. */
enum class Right(val code: Int) {
    /**
     * The codes come from RoleObjectRightsBean, so the bits stay in step with it.
     */
    READ(RoleObjectRightsBean.READ),
    CREATE(RoleObjectRightsBean.CREATE),
    UPDATE(RoleObjectRightsBean.UPDATE),
    DELETE(RoleObjectRightsBean.DELETE),
    EXECUTE(RoleObjectRightsBean.EXECUTE)
}
