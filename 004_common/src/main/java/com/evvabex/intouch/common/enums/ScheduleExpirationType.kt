package com.evvabex.intouch.common.enums

/**
 * How a schedule expires: stored as code (never 1, date 2, count 3), named by label over REST.
 */
enum class ScheduleExpirationType(val code: Int, val label: String) {
    /**
     * fromCode reads any code outside 1 to 3, such as 0, as NEVER.
     */
    NEVER(1, "never"),
    DATE(2, "date"),
    COUNT(3, "count");

    companion object {
        /** An unknown code reads as NEVER, the rule the scheduler applies to plain schedules. */
        fun fromCode(code: Int): ScheduleExpirationType = entries.firstOrNull { it.code == code } ?: NEVER

        /**
         * Unlike fromCode, an unknown label gives null rather than NEVER.
         */
        fun fromLabel(label: String): ScheduleExpirationType? = entries.firstOrNull { it.label == label }
    }
}
