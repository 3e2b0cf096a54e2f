package com.evvabex.intouch.engine.tasks.runtimeenv.beans

import com.evvabex.intouch.common.beans.TaskBeanBase

/** The json of a runtime environment task: the script its environment runs. */
class TaskRuntimeEnvBean : TaskBeanBase() {
    var script = ""
}
