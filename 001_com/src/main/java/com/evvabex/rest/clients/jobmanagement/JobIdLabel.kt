/*
 * Turns a job id into a key=value label, so 42 becomes "jobIds=42".
 */
package com.evvabex.rest.clients.jobmanagement

internal object JobIdLabel : (Int) -> CharSequence {
    override fun invoke(jobId: Int) = "jobIds=$jobId"
}
