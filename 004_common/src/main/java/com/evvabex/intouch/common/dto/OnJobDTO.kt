/*
 * Reports one job's state: refid, pid, a killed flag, status text, start, end and current task
 * numbers, failed task id, and duration in minutes.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "OnJobDTO")
open class OnJobDTO {
    var refid: Int = 0
    var pid: Int = 0
    var isKilled: Boolean = false
    var currentStatus: String = ""
    var startTaskNumber: Int = 0
    var endTaskNumber: Int = 0
    var taskNumber: Int = 0
    var failedTaskId: Int = 0
    var durationMinutes: Int = 0
}
