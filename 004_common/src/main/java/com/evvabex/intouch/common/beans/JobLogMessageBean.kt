/*
 * One job log message, keyed by work and task ids, with a type code and a timestamp.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected
import java.util.Date

@Introspected
open class JobLogMessageBean {
    var id: Int = 0
    var workId: Int = 0
    var taskId: Int = 0
    var type: Int = 0
    var message: String = ""
    var logDate: Date = Date(0)
}
