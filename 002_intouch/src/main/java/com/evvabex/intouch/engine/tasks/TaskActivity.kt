package com.evvabex.intouch.engine.tasks

import com.evvabex.intouch.engine.logging.Activity

/** The activity log of one task run. */
open class TaskActivity : Activity()
