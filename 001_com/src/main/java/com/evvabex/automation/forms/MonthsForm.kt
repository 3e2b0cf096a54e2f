/*
 * Schedule form that repeats every N months, adding nothing to the base form.
 */
package com.evvabex.automation.forms

class MonthsForm : AbstractScheduleForm(true)
