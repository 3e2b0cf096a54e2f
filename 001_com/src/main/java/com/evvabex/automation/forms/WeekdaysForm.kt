/*
 * Holds the weekday schedule being edited. The bean getter writes the every-field count and the
 * intra-day row into the held DTO. The setter keeps the caller's DTO and loads it into those
 * fields.
 */
package com.evvabex.automation.forms

import com.evvabex.rest.dto.ScheduleWeekdayDTO
import com.evvabex.utils.populateIntraDayBean
import org.apache.commons.beanutils.BeanUtils

class WeekdaysForm : AbstractScheduleForm(true) {

    private var scheduleWeekdayBean: ScheduleWeekdayDTO = ScheduleWeekdayDTO()

    init {
        setEveryWhat("Weekday(s)")
    }

    var bean: ScheduleWeekdayDTO
        get() {
            // The getter changes and returns the held instance, so a bean given to the setter is
            // the object updated here. The cast fails if the field's value is not a Number.
            scheduleWeekdayBean.increment = (everyField!!.value as Number).toInt()
            // The copy goes from the intra-day bean onto the DTO, so its same-named properties
            // overwrite the DTO's.
            BeanUtils.copyProperties(scheduleWeekdayBean, getIntraDayBean())
            return scheduleWeekdayBean
        }
        set(bean) {
            scheduleWeekdayBean = bean
            everyField!!.value = scheduleWeekdayBean.increment
            setIntraDayBean(populateIntraDayBean(scheduleWeekdayBean))
        }

}
