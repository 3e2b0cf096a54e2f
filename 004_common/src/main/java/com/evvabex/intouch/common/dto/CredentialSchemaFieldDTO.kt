package com.evvabex.intouch.common.dto

import com.fasterxml.jackson.annotation.JsonProperty
import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

/**
 * One field of a credential or task settings form: the JSON-Schema property plus the captions of key/value rows.
 */
@Introspected
@Schema(name = "CredentialSchemaFieldDTO")
open class CredentialSchemaFieldDTO {
    var name: String = ""
    var type: String = "string"
    /**
     * Typed Any? because a default may be any JSON type; null when there is none.
     */
    var defaultValue: Any? = null
    var description: String = ""
    var format: String = ""
    var extensionFilter: String = ""
    /**
     * JsonProperty keeps the JSON key as "enum", the JSON-Schema name. Null when there is no fixed
     * list.
     */
    @JsonProperty("enum") var enum_: List<String>? = null
    var rows: Int = 0
    var label: String = ""
    var showWhen: String = ""
    var group: String = ""
    var groupShowWhen: String = ""
    var required: Boolean = false
    var itemSchema: String = ""
    var keyLabel: String = ""
    var valueLabel: String = ""
}
