/*
 * Export request: the names to export, an output path, and an overwrite flag that is false by
 * default.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "ExportRequestDTO")
open class ExportRequestDTO {
    var names: List<String> = emptyList()
    var outputPath: String = ""
    var overwrite: Boolean = false
}
