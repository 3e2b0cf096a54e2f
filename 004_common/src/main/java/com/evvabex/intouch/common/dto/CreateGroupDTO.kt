/*
 * Create request for a group: name, description and type name, all starting as empty strings.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "CreateGroupDTO")
open class CreateGroupDTO {
    var name: String = ""
    var description: String = ""
    var typeName: String = ""
}
