package com.evvabex.intouch.engine.rbac.access

import com.evvabex.intouch.common.beans.PublisherBean

/** Publisher-level access checks. */
object RBPublisher {
    /** True when the publisher holds any of the administrator roles. */
    fun isAnyAdmin(caller: PublisherBean): Boolean =
        caller.isRootAdmin || caller.isLibraryAdmin || caller.isProjectAdmin || caller.isSecurityAdmin || caller.isSupportAdmin
}
