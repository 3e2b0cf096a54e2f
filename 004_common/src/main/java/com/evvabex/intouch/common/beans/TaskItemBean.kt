package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

/**
 * One line of a job's task list.
 */
@Introspected
open class TaskItemBean(var id: Int = 0, var name: String = "", var typeCode: Int = 0, var sequence: Int = 0)
