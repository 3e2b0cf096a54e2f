package com.evvabex.intouch.engine.etl.beans

import com.evvabex.intouch.common.beans.ScheduleBean
import io.micronaut.core.annotation.Introspected
import org.apache.commons.beanutils.PropertyUtils

/** A schedule linked to an exported job: a copy of the schedule's properties. */
@Introspected
class ETLScheduleBean(scheduleBean: ScheduleBean) : ScheduleBean() {
    init {
        // PropertyUtils copies each property by getter and setter without conversion. Nested
        // objects are shared, not copied.
        PropertyUtils.copyProperties(this, scheduleBean)
    }
}
