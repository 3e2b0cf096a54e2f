package com.evvabex.intouch.common.beans

import com.fasterxml.jackson.annotation.JsonIgnore
import io.micronaut.core.annotation.Introspected

/**
 * Base of the settings bean of each task type. The task's own identity travels beside the
 * settings, not in them, so these fields stay out of the settings JSON.
 */
@Introspected
open class TaskBeanBase {
    /**
     * JsonIgnore on each getter keeps these out of the settings JSON, so a subclass serialises
     * only its own settings fields.
     */
    @get:JsonIgnore var id = 0
    @get:JsonIgnore var jobId = 0
    @get:JsonIgnore var name = ""
    @get:JsonIgnore var json = ""
    @get:JsonIgnore var credentialName = ""
    @get:JsonIgnore var maxTime = 0
    @get:JsonIgnore var resumeTaskId = 0
    @get:JsonIgnore var sequence = 0
    @get:JsonIgnore var taskType = 0
}
