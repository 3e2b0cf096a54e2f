package com.evvabex.intouch.engine.exceptions

/** A task failed; the message says why. */
class TaskException(message: String) : Exception(message)
