package com.evvabex.intouch.engine.logging

/** An activity message of a job, its text filled in as the job runs. */
class JobActivityMessage(source: Class<*>) : ActivityMessage(0, "", source)
