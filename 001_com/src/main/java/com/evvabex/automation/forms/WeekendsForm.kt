/*
 * Holds the weekend schedule being edited. The bean getter writes the every-field count and the
 * intra-day row into the held DTO. The setter keeps the caller's DTO and loads it into those
 * fields.
 */
package com.evvabex.automation.forms

import com.evvabex.rest.dto.ScheduleWeekendDTO
import com.evvabex.utils.populateIntraDayBean
import org.apache.commons.beanutils.BeanUtils

class WeekendsForm : AbstractScheduleForm(true) {

    private var scheduleWeekendBean: ScheduleWeekendDTO = ScheduleWeekendDTO()

    init {
        setEveryWhat("Weekend(s)")
    }

    var bean: ScheduleWeekendDTO
        get() {
            // The held instance is changed in place, so a bean passed to the setter is the object
            // updated and returned here.
            scheduleWeekendBean.increment = (everyField!!.value as Number).toInt()
            // The copy goes from the intra-day bean onto the DTO, overwriting its same-named
            // properties.
            BeanUtils.copyProperties(scheduleWeekendBean, getIntraDayBean())
            return scheduleWeekendBean
        }
        set(bean) {
            scheduleWeekendBean = bean
            everyField!!.value = scheduleWeekendBean.increment
            setIntraDayBean(populateIntraDayBean(scheduleWeekendBean))
        }

}
