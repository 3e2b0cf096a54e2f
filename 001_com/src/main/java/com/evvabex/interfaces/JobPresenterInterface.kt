/*
 * Declares the callbacks a job presenter receives when parts of a job change: schedules,
 * notifications, tasks, trigger files, contents, collision jobs and failure jobs are each reported
 * through their own method.
 */
package com.evvabex.interfaces

import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO

/**
 * Each callback carries only the single affected item, never the whole job.
 */
interface JobPresenterInterface {
    fun jobScheduleAdded(schedule: ScheduleDTO)
    fun jobScheduleRemoved(schedule: ScheduleDTO)
    fun jobNotificationRemoved(notification: NotificationDTO)
    fun jobNotificationAdded(notification: NotificationDTO)
    fun jobNotificationUpdated(notification: NotificationDTO)
    fun jobTaskAdded(task: TaskDTO)
    fun jobTaskRemoved(task: TaskDTO)
    fun jobTaskUpdated(task: TaskDTO)
    fun jobTaskSelected(task: TaskDTO)
    fun jobTriggerFileAdded(triggerFile: TriggerFileDTO)
    fun jobTriggerFileRemoved(triggerFile: TriggerFileDTO)
    fun jobContentAdded(content: ContentDTO)
    fun jobContentRemoved(content: ContentDTO)
    fun jobCollisionJobAdded(job: JobDTO)
    fun jobCollisionJobRemoved(job: JobDTO)
    fun jobFailureJobAdded(job: JobDTO)
    /**
     * This is the only callback that takes no argument.
     */
    fun setAvailableObjects()
}
