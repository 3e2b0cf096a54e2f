package com.evvabex.intouch.common.jackson

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

/**
 * Reads a list of strings given either as a JSON array or as one string; a single string is split
 * on commas, and entries are trimmed with blanks dropped. null reads as an empty list.
 */
class StringOrListDeserializer : JsonDeserializer<List<String>>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): List<String> {
        return when (p.currentToken) {
            JsonToken.START_ARRAY -> {
                val out = mutableListOf<String>()
                while (p.nextToken() != JsonToken.END_ARRAY) {
                    // Null entries are skipped rather than kept.
                    if (p.currentToken == JsonToken.VALUE_NULL) continue
                    // Numbers and booleans arrive as their text; objects and nested arrays become
                    // their JSON text, so [" a ", 2, {"b":1}] gives a, 2 and {"b":1}.
                    val s = p.valueAsString?.trim() ?: p.readValueAsTree<com.fasterxml.jackson.databind.JsonNode>().toString()
                    if (s.isNotEmpty()) out.add(s)
                }
                out
            }
            JsonToken.VALUE_NULL -> emptyList()
            else -> split(p.valueAsString ?: "")
        }
    }

    /**
     * Jackson asks getNullValue, not deserialize, for a JSON null, so null still reads as an empty
     * list.
     */
    override fun getNullValue(ctxt: DeserializationContext): List<String> = emptyList()

    private fun split(s: String): List<String> = s.split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
