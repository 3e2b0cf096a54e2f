package com.evvabex.intouch.engine.jobmanagement

import com.evvabex.intouch.engine.interfaces.IConnectableServer
import io.micronaut.core.annotation.Introspected

/** A task that runs against a connection (a connector task). */
@Introspected
open class OnTaskConnectable : OnTask() {
    /**
     * Null when no server connection has been assigned.
     */
    var connection: IConnectableServer? = null
}
