package com.evvabex.intouch.engine.messaging

import org.slf4j.LoggerFactory

/**
 * Delivery of system messages to the InTouch in-app inbox. This build has no inbox store yet, so
 * a message for the root admins goes to the server log and counts as not delivered.
 */
object IntouchMessenger {
    private val log = LoggerFactory.getLogger(IntouchMessenger::class.java)

    /** Returns the number of inboxes the message reached. */
    fun deliverToRootAdmins(subject: String, body: String, severity: String, bodyType: String): Int {
        log.warn("[{}] {} - {} ({})", severity, subject, body, bodyType)
        return 0
    }
}
