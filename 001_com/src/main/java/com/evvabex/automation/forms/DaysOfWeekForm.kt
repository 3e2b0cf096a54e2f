/*
 * Edits a weekly schedule that runs every N weeks on a chosen set of weekdays. Seven checkboxes,
 * each tagged with its DaysOfWeek value, sit in one horizontal row added beside the base form's
 * every field. The setter writes the DTO's increment, weekday flags and intra-day values into the
 * controls and keeps that DTO instance. The getter reads them all back into the same instance and
 * returns it.
 */
package com.evvabex.automation.forms

import com.evvabex.rest.dto.ScheduleWeekDTO
import com.evvabex.utils.populateIntraDayBean
import com.vaadin.ui.CheckBox
import com.vaadin.ui.HorizontalLayout
import org.apache.commons.beanutils.BeanUtils

class DaysOfWeekForm : AbstractScheduleForm(true) {
    /**
     * Replaced by setBean and changed in place by getBean, so callers share one instance.
     */
    private var scheduleWeekBean: ScheduleWeekDTO = ScheduleWeekDTO()
    /**
     * Built at declaration so it exists before the init block fills it with checkboxes.
     */
    private var hlWeek: HorizontalLayout = createHLWeek()
    var ckArray: ArrayList<CheckBox> = ArrayList()

    companion object {
        // Captions shown on the checkboxes. The tag in each checkbox's data, not its caption,
        // decides which flag it maps to.
        const val MONDAY: String = "Monday"
        const val TUESDAY: String = "Tuesday"
        const val WEDNESDAY: String = "Wednesday"
        const val THURSDAY: String = "Thursday"
        const val FRIDAY: String = "Friday"
        const val SATURDAY: String = "Saturday"
        const val SUNDAY: String = "Sunday"
    }
    
    init {
        setSpacing(true)
        // The list order must match DaysOfWeek order, because writeCheckboxArray indexes the list
        // by ordinal.
        ckArray = createCheckboxArray()
        ckArray.forEach { hlWeek.addComponent(it) }
        setEveryWhat("Week(s) on")
        super.addToEveryRow(hlWeek)
    }

    fun getBean(): ScheduleWeekDTO {
        scheduleWeekBean.increment = (everyField!!.getValue() as Number).toInt()
        readCheckboxArray()
        BeanUtils.copyProperties(scheduleWeekBean, super.getIntraDayBean())
        return scheduleWeekBean
    }

    fun setBean(bean: ScheduleWeekDTO) {
        scheduleWeekBean = bean
        everyField!!.setValue(scheduleWeekBean.increment)
        writeCheckboxArray()
        super.setIntraDayBean(populateIntraDayBean(scheduleWeekBean))
    }

    private fun createHLWeek(): HorizontalLayout {
        val hl = HorizontalLayout()
        hl.setSpacing(true)
        return hl
    }

    private fun writeCheckboxArray() {
        // Indexing by ordinal works only while createCheckboxArray adds the boxes Monday first;
        // for example, SUNDAY has ordinal 6 and maps to the seventh box.
        ckArray[DaysOfWeek.MONDAY.ordinal].setValue(scheduleWeekBean.monday)
        ckArray[DaysOfWeek.TUESDAY.ordinal].setValue(scheduleWeekBean.tuesday)
        ckArray[DaysOfWeek.WEDNESDAY.ordinal].setValue(scheduleWeekBean.wednesday)
        ckArray[DaysOfWeek.THURSDAY.ordinal].setValue(scheduleWeekBean.thursday)
        ckArray[DaysOfWeek.FRIDAY.ordinal].setValue(scheduleWeekBean.friday)
        ckArray[DaysOfWeek.SATURDAY.ordinal].setValue(scheduleWeekBean.saturday)
        ckArray[DaysOfWeek.SUNDAY.ordinal].setValue(scheduleWeekBean.sunday)
    }

    private fun readCheckboxArray() {
        for (checkBox in ckArray) {
            // Matches on the tag set in createCheckboxArray, so list order does not matter here. A
            // box with any other data is skipped.
            when (checkBox.getData()) {
                DaysOfWeek.MONDAY -> scheduleWeekBean.monday = checkBox.getValue() as Boolean
                DaysOfWeek.TUESDAY ->
                    scheduleWeekBean.tuesday = checkBox.getValue() as Boolean
                DaysOfWeek.WEDNESDAY ->
                    scheduleWeekBean.wednesday = checkBox.getValue() as Boolean
                DaysOfWeek.THURSDAY ->
                    scheduleWeekBean.thursday = checkBox.getValue() as Boolean
                DaysOfWeek.FRIDAY ->
                    scheduleWeekBean.friday = checkBox.getValue() as Boolean
                DaysOfWeek.SATURDAY ->
                    scheduleWeekBean.saturday = checkBox.getValue() as Boolean
                DaysOfWeek.SUNDAY ->
                    scheduleWeekBean.sunday = checkBox.getValue() as Boolean
            }
        }
    }

    private fun createCheckboxArray(): ArrayList<CheckBox> {
        val ckMonday = CheckBox(MONDAY)
        ckMonday.data = DaysOfWeek.MONDAY
        val ckTuesday = CheckBox(TUESDAY)
        ckTuesday.data = DaysOfWeek.TUESDAY
        val ckWednesday = CheckBox(WEDNESDAY)
        ckWednesday.data = DaysOfWeek.WEDNESDAY
        val ckThursday = CheckBox(THURSDAY)
        ckThursday.data = DaysOfWeek.THURSDAY
        val ckFriday = CheckBox(FRIDAY)
        ckFriday.data = DaysOfWeek.FRIDAY
        val ckSaturday = CheckBox(SATURDAY)
        ckSaturday.data = DaysOfWeek.SATURDAY
        val ckSunday = CheckBox(SUNDAY)
        ckSunday.data = DaysOfWeek.SUNDAY
        val boxs = arrayOf(
            ckMonday, ckTuesday, ckWednesday, ckThursday,
            ckFriday, ckSaturday, ckSunday
        )
        // Spreads the array into a mutable list in Monday-to-Sunday order.
        val array: ArrayList<CheckBox> = arrayListOf(*boxs)
        return array
    }
}
