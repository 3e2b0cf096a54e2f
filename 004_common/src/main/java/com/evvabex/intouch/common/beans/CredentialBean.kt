/*
 * Holds one credential's name, type name, group id and name, and a JSON string.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class CredentialBean {
    var id: Int = 0
    var name: String = ""
    var typeName: String = ""
    var groupId: Int = 0
    var groupName: String = ""
    var json: String = ""
}
