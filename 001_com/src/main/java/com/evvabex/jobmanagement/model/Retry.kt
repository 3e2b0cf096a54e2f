package com.evvabex.jobmanagement.model

/**
 * describes what to retry if a task in a job fails in case the job definition specifies that it should be retried
 */
enum class Retry {
    /**
     * Only consulted when the job definition asks for retries.
     */
    NO_RETRY,   // don't retry but fail the job
    RETRY_ME,   // retry this task
    RETRY_TASK  // retry the last task that has this flag set + this task
}
