package com.evvabex.intouch.common.dto

/**
 * The console's name for one task of a one-shot run.
 */
typealias OneshotTaskDTO = OneshotRunTaskDTO
