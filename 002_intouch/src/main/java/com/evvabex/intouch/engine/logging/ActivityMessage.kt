package com.evvabex.intouch.engine.logging

/**
 * One entry of an activity log: severity (0 information, higher is worse), text, the class that
 * wrote it, the task it belongs to and when it was written (epoch milliseconds).
 */
open class ActivityMessage(var severity: Int, var text: String, val source: Class<*>) {
    var taskId: Int = 0
    /**
     * Stamped when the message is created, not when it is put.
     */
    var timestamp: Long = System.currentTimeMillis()
}
