/*
 * One content item of a job: its id, job id, type name and uri, all zero or empty by default.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "ContentDTO")
open class ContentDTO {
    var id: Int = 0
    var jobId: Int = 0
    var typeName: String = ""
    var uri: String = ""
}
