package com.evvabex.intouch.engine.rbac.services.access

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.engine.access.ServerLicense

/**
 * Rights a publisher holds for a session, beyond those stored with it: in the Team edition all
 * publishers have admin rights.
 */
object RBAC {
    /**
     * This only turns rights on. Outside the Team edition the stored flags are left as they are.
     */
    fun setPublisherRights(publisher: PublisherBean) {
        if (ServerLicense.isTeam()) {
            publisher.isLibraryAdmin = true
            publisher.isProjectAdmin = true
        }
    }
}
