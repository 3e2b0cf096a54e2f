/*
 * Schedule form that repeats every N hours, with only the label changed.
 */
package com.evvabex.automation.forms

class HoursForm : AbstractScheduleForm(true) {
    init {
        setEveryWhat("Hour(s)")
    }
}
