package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/**
 * A job with its tasks, contents, schedules, trigger files, collision jobs and notifications.
 */
@Introspected
@Schema(name = "JobDetailDTO")
open class JobDetailDTO : JobDTO() {
    /**
     * Each list starts empty and is var, so it can be filled in place or replaced; equality still
     * compares only the id inherited from JobDTO.
     */
    var tasks: MutableList<TaskDTO> = mutableListOf()
    var contents: MutableList<ContentDTO> = mutableListOf()
    var schedules: MutableList<ScheduleDTO> = mutableListOf()
    var triggerFiles: MutableList<TriggerFileDTO> = mutableListOf()
    var collisionJobs: MutableList<JobDTO> = mutableListOf()
    var notifications: MutableList<NotificationDTO> = mutableListOf()
}
