/*
 * Summarizes one work record of a job: ids and names, result text and code, duration in minutes,
 * and start and end dates that default to the epoch instant.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema
import java.util.Date

@Introspected
@Schema(name = "JobWorkDTO")
open class JobWorkDTO {
    var workId: Int = 0
    var jobId: Int = 0
    var jobName: String = ""
    var fqnJobAsWas: String = ""
    var projectName: String = ""
    var jobsetName: String = ""
    var result: String = ""
    var resultCode: Int = 0
    var durationMinutes: Int = 0
    var startDate: Date = Date(0)
    var endDate: Date = Date(0)
}
