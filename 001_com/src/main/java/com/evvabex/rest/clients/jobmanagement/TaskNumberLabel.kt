/*
 * Turns a task number into a key=value label, so 3 becomes "taskNumbers=3".
 */
package com.evvabex.rest.clients.jobmanagement

internal object TaskNumberLabel : (Int) -> CharSequence {
    override fun invoke(taskNumber: Int) = "taskNumbers=$taskNumber"
}
