/*
 * Specifies one task of a one-shot job: its name and type, a json string, credential and runtime
 * environment names, and a maxTime limit.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "OneshotRunTaskDTO")
open class OneshotRunTaskDTO {
    var name: String = ""
    var typeName: String = ""
    var json: String = ""
    var credentialName: String = ""
    var runtimeEnvName: String = ""
    var maxTime: Int = 0
}
