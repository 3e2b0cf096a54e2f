/*
 * Schedule form that repeats every N minutes, with only the label changed.
 */
package com.evvabex.automation.forms

class MinutesForm : AbstractScheduleForm(true) {
    init {
        setEveryWhat("Minute(s)")
    }
}
