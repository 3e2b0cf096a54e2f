package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/**
 * Carries an id beside the create fields, so the create conversions apply to it as well.
 */
@Introspected
@Schema(name = "UpdateJobBaseDTO")
open class UpdateJobBaseDTO : CreateJobBaseDTO() {
    /**
     * The only field added; the rest come from CreateJobBaseDTO.
     */
    var id: Int = 0
}
