/*
 * Extends the intra-day fields with an increment and two string selectors, which and what, whose
 * named values are the companion constants; both selectors default to empty, which matches none of
 * the constants.
 */
package com.evvabex.rest.dto

open class ScheduleMonthRelativeDTO : ScheduleIntraDayDTO() {
    var increment: Int = 1
    var which: String = "" //first,second,third,fourth,last,secondToLast,thirdToLast,fourthToLast
    var what: String = "" //day,weekday,weekend,monday,tuesday,wednesday,thursday,friday,saturday,sunday
                            // THIS IS NOT A CALENDAR CONSTANT!!!

    companion object {
        /**
         * Values for which; the ones that count back from the end of the month are camel-case
         * strings such as secondToLast.
         */
        const val FIRST = "first"
        const val SECOND = "second"
        const val THIRD = "third"
        const val FOURTH = "fourth"
        const val LAST = "last"
        const val SECOND_LAST = "secondToLast"
        const val THIRD_LAST = "thirdToLast"
        const val FOURTH_LAST = "fourthToLast"

        /**
         * Values for what that name a group of days rather than one weekday.
         */
        const val DAY = "day"
        const val WEEKDAY = "weekday"
        const val WEEKEND = "weekend"

        const val MONDAY = "monday"
        const val TUESDAY = "tuesday"
        const val WEDNESDAY = "wednesday"
        const val THURSDAY = "thursday"
        const val FRIDAY = "friday"
        const val SATURDAY = "saturday"
        const val SUNDAY = "sunday"

    }

}
