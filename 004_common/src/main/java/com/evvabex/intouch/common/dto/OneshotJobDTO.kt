/*
 * Names a one-shot job and lists its tasks as OneshotRunTaskDTO entries; the list starts empty.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "OneshotJobDTO")
open class OneshotJobDTO {
    var name: String = ""
    var tasks: List<OneshotRunTaskDTO> = emptyList()
}
