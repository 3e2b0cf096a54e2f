package com.evvabex.intouch.engine.tasks.http.beans

import com.evvabex.intouch.common.beans.TaskBeanBase

/** The json of an http task. */
class TaskHttpBean : TaskBeanBase()
