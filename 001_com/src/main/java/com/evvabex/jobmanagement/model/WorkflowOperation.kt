/*
 * Lists the three workflow operations: enable, disable and submit.
 */
package com.evvabex.jobmanagement.model

enum class WorkflowOperation {
    ENABLE,
    DISABLE,
    SUBMIT
}
