/*
 * Edits a monthly schedule that runs every N months on chosen days of the month. Thirty-one
 * checkboxes, captioned 1 to 31, are laid out in rows beside the base form's every field. Checkbox
 * i stands for element i of the DTO's days array. The getter and setter move the increment, day
 * flags and intra-day values between the controls and one shared DTO instance.
 */
package com.evvabex.automation.forms

import com.evvabex.rest.dto.ScheduleMonthSpecificDaysDTO
import com.evvabex.utils.populateIntraDayBean
import com.vaadin.ui.CheckBox
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.VerticalLayout
import org.apache.commons.beanutils.BeanUtils

class MonthSpecificDaysForm : AbstractScheduleForm(true) {
    private var scheduleMonthSpecificDaysBean: ScheduleMonthSpecificDaysDTO = ScheduleMonthSpecificDaysDTO()
    var ckArray: ArrayList<CheckBox> = ArrayList()

    companion object {
        // Fixed at 31 for every month. The DTO's days array must hold at least this many entries,
        // or writing and reading throw.
        private const val DAYS_IN_MONTH: Int = 31
    }

    init {
        setEveryWhat("Month(s) on days")
        ckArray = createCheckboxArray()
        super.addToEveryRow(createMonthDaysLayout())
    }

    fun getBean(): ScheduleMonthSpecificDaysDTO {
        scheduleMonthSpecificDaysBean.increment = (everyField!!.getValue() as Number).toInt()
        BeanUtils.copyProperties(scheduleMonthSpecificDaysBean, super.getIntraDayBean())
        readCheckboxArray()
        return scheduleMonthSpecificDaysBean
    }

    fun setBean(bean: ScheduleMonthSpecificDaysDTO) {
        scheduleMonthSpecificDaysBean = bean
        writeCheckboxArray()
        everyField!!.setValue(scheduleMonthSpecificDaysBean.increment)
        super.setIntraDayBean(populateIntraDayBean(scheduleMonthSpecificDaysBean))
    }

    private fun createCheckboxArray(): ArrayList<CheckBox> {
        val array = ArrayList<CheckBox>()
        for (i in 0 until DAYS_IN_MONTH) {
            // Index i holds the checkbox for day i + 1; for example, index 0 is captioned 1.
            val ck = CheckBox((i + 1).toString())
            ck.setWidth("5em")
            array.add(ck)
        }
        return array
    }

    private fun writeCheckboxArray() {
        for (i in 0 until DAYS_IN_MONTH)
            ckArray[i].setValue(scheduleMonthSpecificDaysBean.days[i])
    }

    private fun readCheckboxArray() {
        for (i in 0 until DAYS_IN_MONTH)
            scheduleMonthSpecificDaysBean.days[i] = ckArray[i].getValue()
    }

    private fun createHLDays(): HorizontalLayout {
        val hl = HorizontalLayout()
        hl.setSpacing(true)
        return hl
    }

    private fun createVLDays(): VerticalLayout {
        val vl = VerticalLayout()
        vl.setSpacing(true)
        return vl
    }

    // Lays the day checkboxes out in rows of seven.
    private fun createMonthDaysLayout(): VerticalLayout {
        val vl = VerticalLayout()
        vl.setSpacing(true)

        // Five rows of seven give 35 slots for 31 days, so the last row, starting at index 28,
        // holds days 29 to 31.
        for (i in 0..4) {
            vl.addComponent(createWeekLayout(i * 7))
        }
        return vl
    }

    private fun createWeekLayout(startIndex: Int): HorizontalLayout {
        val hl = HorizontalLayout()
        hl.setSpacing(true)
        var index: Int = 0
        for (i in 0..6) {
            index = startIndex + i
            // Ends a row early once it passes the last day.
            if (index >= DAYS_IN_MONTH) {
                break
            }
            hl.addComponent(ckArray[index])
        }
        return hl
    }
}
