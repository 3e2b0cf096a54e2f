package com.evvabex.intouch.engine.database.task

import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry

/** Task type checks against the registered task connectors. */
object TaskTypeManager {
    fun isTaskTypeValid(typeName: String): Boolean = TaskConnectorRegistry.getByName(typeName) != null

    /**
     * Only the name "workflow", in any letter case, counts. It is not checked against the
     * registry.
     */
    fun isWorkflowTask(typeName: String): Boolean = typeName.equals("workflow", ignoreCase = true)
}
