package com.evvabex.intouch.common.dto

import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema
import java.util.Date

@Introspected
@Schema(name = "JobDTO")
open class JobDTO {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var enabled: Boolean = false
    var disableOnFailure: Boolean = false
    var jobTypeCode: Int = 0
    var jobTypeName: String = ""
    var fqnName: String = ""
    var fqnJobsetName: String = ""
    var jobsetId: Int = 0
    var jobsetName: String = ""
    var projectId: Int = 0
    var projectName: String = ""
    var exclusiveOptionCode: Int = 0
    var exclusiveOptionName: String = ""
    var failureJobId: Int = 0
    var fqnFailureJobName: String = ""
    var retryLimit: Int = 0
    var retryRate: Int = 0
    var lastDuration: Int = 0
    var lastResultCode: Int = -2
    var lastRanDate: Date = Date(0)
    var createdDate: Date = Date(0)
    var modifiedDate: Date = Date(0)
    var ownerId: Int = 0
    var ownerName: String = ""
    var yamlJobName: String = ""
    var rights: RoleObjectRightsBean = RoleObjectRightsBean()
}
