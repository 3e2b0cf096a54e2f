/*
 * Open base holding the fields for creating a job: name, description, two flags, jobset and
 * failure job ids, retry count and rate, and an exclusive option type name.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "CreateJobBaseDTO")
open class CreateJobBaseDTO {
    var name: String = ""
    var description: String = ""
    var enabled: Boolean = false
    var disableOnFailure: Boolean = false
    var jobsetId: Int = 0
    var failureJobId: Int = 0
    var maximumRetry: Int = 0
    var retryRate: Int = 0
    var exclusiveOptionTypeName: String = ""
}
