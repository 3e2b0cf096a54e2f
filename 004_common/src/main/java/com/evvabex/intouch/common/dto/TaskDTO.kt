/*
 * Describes one task of a job: its sequence and time limit, resumeTaskId and resumeTaskName, a
 * json string, a credentialBased flag, and credential and runtime environment names.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "TaskDTO")
open class TaskDTO {
    var id: Int = 0
    var jobId: Int = 0
    var name: String = ""
    var typeName: String = ""
    var json: String = ""
    var sequence: Int = 0
    var timeLimit: Int = 0
    var resumeTaskId: Int = 0
    var resumeTaskName: String = ""
    var credentialBased: Boolean = false
    var credentialName: String = ""
    var runtimeEnvName: String = ""
}
