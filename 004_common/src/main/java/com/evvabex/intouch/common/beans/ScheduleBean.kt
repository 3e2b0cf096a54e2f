package com.evvabex.intouch.common.beans

import com.fasterxml.jackson.annotation.JsonIgnore
import io.micronaut.core.annotation.Introspected
import java.util.Date

/**
 * A stored schedule. scheduleType is the type code 1 to 7 (day, week, weekday, weekend,
 * month/specific days, month/relative days, custom); expirationType is never 1, date 2, count 3.
 * json holds the settings of the schedule type.
 */
@Introspected
open class ScheduleBean {
    var id = 0
    var name = ""
    var typeName = ""
    var enabled = false
    var onTimeOnly = false
    var scheduleType = 0
    var scheduleTypeName = ""
    var expirationType = 1
    var startDate = Date(0)
    var endDate = Date(0)
    var lastRanDate = Date(0)
    var nextExecutionDate = Date(0)
    var usageCount = 0
    var maxUsageCount = 0
    var json = ""
    var credentialName = ""
    var skillName = ""
    var skillInput = ""
    var groupId = 0
    var groupName = ""
    var ownerId = 0
    var ownerName = ""
    var rights = RoleObjectRightsBean()

    fun applyRightsCode(code: Int) {
        rights = RoleObjectRightsBean(code)
    }

    @get:JsonIgnore
    val rightsCode: Int
        get() = rights.getRightsCode()
}
