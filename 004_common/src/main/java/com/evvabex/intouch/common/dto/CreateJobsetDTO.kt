/*
 * Create request for a jobset; it names its project rather than giving the project's id.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "CreateJobsetDTO")
open class CreateJobsetDTO {
    var name: String = ""
    var description: String = ""
    var projectName: String = ""
}
