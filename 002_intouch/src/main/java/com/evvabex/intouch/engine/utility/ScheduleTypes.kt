package com.evvabex.intouch.engine.utility

/** Schedule type codes: 1 day, 2 week, 3 weekday, 4 weekend, 5 month/specific days, 6 month/relative days, 7 custom. */
val types = setOf(1, 2, 3, 4, 5, 6, 7)

/** Expiration types: 1 never, 2 at the end date, 3 after the maximum usage count. */
val expirations = setOf(1, 2, 3)

/** Which occurrence in the month a relative schedule picks; the ToLast forms count back from the end. */
val relativeScheduleWhichTypes = setOf("first", "second", "third", "fourth", "last", "secondToLast", "thirdToLast", "fourthToLast")

/** What kind of day a relative schedule picks: a day class or a weekday name. */
val relativeScheduleWhatTypes = setOf("day", "weekday", "weekend", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
