package com.evvabex.intouch.engine.tasks.workflow.beans

/** The json of a workflow task: the operation and the ids of the jobs it works on. */
class TaskWorkflowBean {
    var name: String = ""
    var operation: Int = 0
    var ids: MutableList<Int> = ArrayList()
}
