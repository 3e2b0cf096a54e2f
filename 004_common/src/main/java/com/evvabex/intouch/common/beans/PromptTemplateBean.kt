/*
 * Holds a prompt template's text, category, variables string and owner; version starts at 1, while
 * the other numbers start at 0.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class PromptTemplateBean {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var content: String = ""
    var category: String = ""
    var variables: String = ""
    var version: Int = 1
    var ownerId: Int = 0
}
