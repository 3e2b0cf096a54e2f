/*
 * Edits a schedule that repeats every N days. The base form's every field holds N, and the base
 * form keeps the intra-day settings; the bean property gathers both into one DTO.
 */
package com.evvabex.automation.forms

import com.evvabex.rest.dto.ScheduleDayDTO
import com.evvabex.utils.populateIntraDayBean
import org.apache.commons.beanutils.BeanUtils

class DaysForm : AbstractScheduleForm(true) {

    private var scheduleDayBean: ScheduleDayDTO = ScheduleDayDTO()

    init {
        setEveryWhat("Day(s)")
    }

    var bean:ScheduleDayDTO
        get() {
            // Any numeric field value is truncated to an Int, so 2.7 becomes 2. A null field
            // throws.
            scheduleDayBean.increment = (everyField!!.getValue() as Number).toInt()
            BeanUtils.copyProperties(scheduleDayBean, super.getIntraDayBean())
            return scheduleDayBean
        }
        set(bean) {
            scheduleDayBean = bean
            everyField!!.setValue(scheduleDayBean.increment)
            super.setIntraDayBean(populateIntraDayBean(scheduleDayBean))
        }

}
