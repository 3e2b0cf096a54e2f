package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

/**
 * A job with everything attached to it: tasks, contents, schedules, trigger files, collision jobs and notifications.
 */
@Introspected
open class JobDetailBean : JobBean() {
    /**
     * Each list starts empty and mutable, so callers can add to it in place.
     */
    var taskBeans: MutableList<TaskBean> = mutableListOf()
    var contentBeans: MutableList<ContentBean> = mutableListOf()
    var scheduleBeans: MutableList<ScheduleBean> = mutableListOf()
    var triggerFileBeans: MutableList<TriggerFileBean> = mutableListOf()
    /**
     * Collision jobs are held as JobBean, not JobDetailBean.
     */
    var collisionJobBeans: MutableList<JobBean> = mutableListOf()
    var notificationBeans: MutableList<NotificationBean> = mutableListOf()
}
