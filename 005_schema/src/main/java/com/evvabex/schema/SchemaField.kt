/*
 * Mutable bean for one field definition, written and read as JSON by SchemaModel's mapper; every
 * property has a default, so an entry missing keys still loads.
 */
package com.evvabex.schema

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A single JSON-Schema property definition.
 */
class SchemaField {
    var name: String = ""
    var type: String = "string"
    var defaultValue: Any? = null
    var description: String = ""
    var format: String = ""
    var extensionFilter: String = ""
    /**
     * Maps the JSON key "enum" to this property; null means no value list.
     */
    @JsonProperty("enum")
    var enum_: List<String>? = null
    var rows: Int = 0
    var label: String = ""
    var showWhen: String = ""
    var group: String = ""
    var groupShowWhen: String = ""
    var required: Boolean = false
    var itemSchema: String = ""
}
