/*
 * Create request for a runtime environment: name, description, command, working directory, and
 * environment variables held as a single string.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "CreateRuntimeEnvDTO")
open class CreateRuntimeEnvDTO {
    var name: String = ""
    var description: String = ""
    var command: String = ""
    var workingDirectory: String = ""
    var environmentVariables: String = ""
}
