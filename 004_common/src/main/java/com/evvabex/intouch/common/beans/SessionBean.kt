/*
 * One admin session: its ids, the publisher name, the start and last-activity times, and five
 * admin-role flags.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected
import java.util.Date
import org.joda.time.DateTime

@Introspected
open class SessionBean {
    var sessionId: Int = 0
    var publisherId: Int = 0
    var publisher: String = ""
    /**
     * DateTime() takes the current time when the bean is built.
     */
    var started: DateTime = DateTime()
    var lastActivity: DateTime = DateTime()
    var rootAdmin: Boolean = false
    var libraryAdmin: Boolean = false
    var projectAdmin: Boolean = false
    var securityAdmin: Boolean = false
    var supportAdmin: Boolean = false
}
