/*
 * Carries a schedule's id with its timing, expiry, usage limit, JSON settings and the names of the
 * credential, skill and group it uses. The dates start at the epoch (Date(0)), and the expiration
 * type name starts at "never", one of the labels ScheduleExpirationType.fromLabel reads.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema
import java.util.Date

@Introspected
@Schema(name = "UpdateScheduleDTO")
open class UpdateScheduleDTO {
    var id: Int = 0
    var name: String = ""
    var typeName: String = ""
    var enabled: Boolean = false
    var onTimeOnly: Boolean = false
    var scheduleTypeName: String = ""
    var expirationTypeName: String = "never"
    var startDate: Date = Date(0)
    var endDate: Date = Date(0)
    var nextExecutionDate: Date = Date(0)
    var maxUsageCount: Int = 0
    var json: String = ""
    var credentialName: String = ""
    var skillName: String = ""
    var skillInput: String = ""
    var groupName: String = ""
}
