/*
 * A running job as the API reports it: process id, the job and its jobset and project names,
 * owner, duration, status, start time, and the current try and task.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema
import java.util.Date

@Introspected
@Schema(name = "ActiveJobDTO")
open class ActiveJobDTO {
    var pid: Int = 0
    var jobId: Int = 0
    var jobName: String = ""
    var jobsetName: String = ""
    var projectName: String = ""
    var owner: String = ""
    var ownerName: String = ""
    var durationMinutes: Int = 0
    var status: String = ""
    /**
     * The start date defaults to the time the DTO is built.
     */
    var startDate: Date = Date()
    var currentTry: Int = 0
    var currentTaskId: Int = 0
    var currentTaskName: String = ""
}
