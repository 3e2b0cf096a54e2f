package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/**
 * A credential type and how the console edits it: captions, defaults, and whether the server is fixed.
 */
@Introspected
@Schema(name = "CredentialTypeDTO")
open class CredentialTypeDTO {
    var typeName: String = ""
    var displayName: String = ""
    var category: String = ""
    var authType: String = ""
    var loginLabel: String = ""
    var secretLabel: String = ""
    var defaultServer: String = ""
    var defaultPort: Int = 0
    /**
     * When true, the console keeps the server at defaultServer.
     */
    var serverLocked: Boolean = false
    var minEdition: Int = 0
}
