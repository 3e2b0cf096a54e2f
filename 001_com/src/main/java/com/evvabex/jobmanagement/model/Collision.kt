package com.evvabex.jobmanagement.model

/**
 * describes how a JobDefinition should handle it when it is triggered to start when there is already an instance of it running
 */
enum class Collision {
    /**
     * Only the constant names are stored or compared, so renaming a constant changes what existing
     * definitions refer to.
     */
    NOTHING,        // just pretend no other instance is running and run it
    FAIL,           // fail the run immediately but don't create a job and produce a warning log entry
    WAIT,           // put the trigger to sleep until the other job has finished and then run
    WARN,           // output a warning and run
    SKIP,           // just skip the run request
}
