package com.evvabex.intouch.engine.database.constants.automation.schedule

/** Schedule type codes 1 to 7 and the names the REST calls give them. */
val mapScheduleNames = mapOf(1 to "day", 2 to "week", 3 to "weekday", 4 to "weekend",
    5 to "month/specific days", 6 to "month/relative days", 7 to "custom")
