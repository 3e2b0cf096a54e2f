package com.evvabex.intouch.engine.tasks.workflow.beans

import com.evvabex.intouch.common.beans.TaskBeanBase

/** The json of a workflow task: the operation and the ids of the jobs it works on. */
class TaskWorkflowBean : TaskBeanBase() {
    var operation: Int = 0
    var ids: MutableList<Int> = ArrayList()
}
