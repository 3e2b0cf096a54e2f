/*
 * Holds one prompt template's fields in a mutable data class; every field has a default, so it can
 * be built with no arguments.
 */
package com.evvabex.system

data class PromptTemplateItem(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var content: String = "",
    var variables: String = "",
    var category: String = "",
    var version: Int = 1
)
