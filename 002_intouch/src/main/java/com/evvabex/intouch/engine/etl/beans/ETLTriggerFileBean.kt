package com.evvabex.intouch.engine.etl.beans

import com.evvabex.intouch.common.beans.TriggerFileBean
import io.micronaut.core.annotation.Introspected
import org.apache.commons.beanutils.PropertyUtils

/** A trigger file linked to an exported job: a copy of the trigger file's properties. */
@Introspected
class ETLTriggerFileBean(triggerFileBean: TriggerFileBean) : TriggerFileBean() {
    init {
        // PropertyUtils copies each property by getter and setter without conversion. Nested
        // objects are shared, not copied.
        PropertyUtils.copyProperties(this, triggerFileBean)
    }
}
