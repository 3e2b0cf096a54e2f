/*
 * A tool type, its display name, and whether it takes a credential.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class ToolBean {
    var type: String = ""
    var displayName: String = ""
    var credentialBased: Boolean = false
}
