/*
 * Returns a validity flag with error and warning texts; valid starts false and both lists start
 * empty.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "OneshotValidationDTO")
open class OneshotValidationDTO {
    var valid: Boolean = false
    var errors: List<String> = emptyList()
    var warnings: List<String> = emptyList()
}
