/*
 * Defines a runtime environment: a command, a working directory and environment variables held as
 * one string, plus the owner and the caller's rights. Each instance has its own rights object.
 */
package com.evvabex.intouch.common.dto

import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "RuntimeEnvDTO")
open class RuntimeEnvDTO {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var command: String = ""
    var workingDirectory: String = ""
    var environmentVariables: String = ""
    var ownerId: Int = 0
    var ownerName: String = ""
    var rights: RoleObjectRightsBean = RoleObjectRightsBean()
}
