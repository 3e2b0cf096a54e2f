package com.evvabex.intouch.engine.etl.beans

import com.evvabex.intouch.common.beans.ContentBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.NotificationBean
import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import io.micronaut.core.annotation.Introspected

/** A job as an export file holds it: the job with its tasks and what it links to. */
@Introspected
class ETLJobBean : JobBean() {
    var collisionJobBeans: List<JobBean> = emptyList()
    /**
     * Every list defaults to empty, so a job without links exports empty lists, not nulls.
     */
    var contentBeans: List<ContentBean> = emptyList()
    var notificationBeans: List<NotificationBean> = emptyList()
    var scheduleBeans: List<ScheduleBean> = emptyList()
    var taskBeans: List<TaskBean> = emptyList()
    var triggerFileBeans: List<TriggerFileBean> = emptyList()
}
