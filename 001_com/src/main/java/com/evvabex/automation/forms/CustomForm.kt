/*
 * Edits a schedule that runs on an explicit list of dates, pairing a date field with the intra-day
 * settings kept by the base form. The setter spreads a DTO over both, and the getter gathers them
 * back into that same DTO instance.
 */
package com.evvabex.automation.forms

import com.evvabex.rest.dto.ScheduleCustomDTO
import com.evvabex.utils.populateIntraDayBean
import org.apache.commons.beanutils.BeanUtils
import java.util.Date

class CustomForm: AbstractScheduleForm() {

    private val customDateField: CustomDateField = createDateField()
    private var scheduleCustom: ScheduleCustomDTO = ScheduleCustomDTO()

    init {
        super.addComponent(customDateField)
    }

    var bean:ScheduleCustomDTO
        get() {
            // Intra-day values are copied first, so the dates set on the next line win over any
            // dates the copy brings in. The object returned is the one last passed to the setter.
            BeanUtils.copyProperties(scheduleCustom, super.getIntraDayBean())
            scheduleCustom.dates = customDateField.getDates()
            return scheduleCustom
        }
        set(bean) {
            scheduleCustom = bean
            customDateField.setDates(scheduleCustom.dates)
            super.setIntraDayBean(populateIntraDayBean(scheduleCustom))
        }

    private fun createDateField(): CustomDateField {
        val dateField = CustomDateField()
        dateField.setSizeFull()
        return dateField
    }

    fun setRunDates(dates: List<Date>) {
        customDateField.setDates(dates)
    }

    fun setDate(date: Date) {
        customDateField.setCalendarDate(date)
    }

    fun setCalendarReadOnly(value: Boolean) {
        customDateField.setCalendarReadOnly(value)
    }
}
