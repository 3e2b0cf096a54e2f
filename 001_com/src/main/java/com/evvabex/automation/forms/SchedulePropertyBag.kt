/*
 * Builds schedule property inputs at runtime from a JSON schema fetched for each schedule type,
 * and places them in a host FormLayout. Call host() first to choose the layout and an optional
 * anchor. loadFor() then removes the earlier inputs, fetches and parses the schema, and inserts
 * one input for each supported field in group order. setBeanJson and getBeanJson move values
 * between those inputs and a flat JSON object keyed by field name, and reset blanks them.
 */
package com.evvabex.automation.forms

import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.getPermissiveMapper
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper
import com.vaadin.ui.AbstractField
import com.vaadin.ui.CheckBox
import com.vaadin.ui.Component
import com.vaadin.ui.FormLayout
import com.vaadin.ui.TextField
import org.slf4j.LoggerFactory

/**
 * JSON-backed property bag for schedule properties.
 *
 * Generates Vaadin UI fields for a given scheduleType by reading the schema via
 * [com.evvabex.rest.services.ScheduleService.getScheduleSchema].
 *
 * Switching between types is supported at runtime: previously-rendered
 * fields are removed from the host layout before the new ones render.
 */
class SchedulePropertyBag {

    private val mapper: JsonMapper = getPermissiveMapper()

    /**
     * Insertion order matches render order, so getBeanJson writes its keys in the order the inputs
     * appear.
     */
    private val fields = linkedMapOf<String, AbstractField<*>>()
    /**
     * Keeps each field's schema type, because integer fields are text boxes and need it to turn
     * their text back into numbers.
     */
    private val fieldTypes = linkedMapOf<String, String>()
    private var currentTypeName: String = ""
    private var host: FormLayout? = null
    private var anchor: Component? = null

    fun host(form: FormLayout, insertAfter: Component? = null) {
        host = form
        anchor = insertAfter
    }

    fun supportsType(typeName: String): Boolean = SUPPORTED_TYPES.contains(typeName.lowercase())

    fun loadFor(typeName: String): Boolean {
        if (typeName.equals(currentTypeName, ignoreCase = true) && fields.isNotEmpty()) {
            setVisible(true); return true
        }
        currentTypeName = typeName
        // Old inputs are removed before the fetch, so a failed fetch or parse leaves no property
        // inputs on the form.
        clearFromHost()

        val (rc, json) = ApiConfig.restService.scheduleService.getScheduleSchema(typeName)
        if (rc != 0 || json.isNullOrBlank()) return false

        val list: List<CredentialSchemaFieldDTO> = try {
            mapper.readValue(json, object : TypeReference<List<CredentialSchemaFieldDTO>>() {})
        } catch (ex: Exception) {
            log.error("Failed to parse schedule schema for {}: {}", typeName, ex.message)
            return false
        }

        // If host() was never called, this returns false after fetching and parsing, and nothing
        // is rendered.
        val h = host ?: return false
        // Inputs go right after the anchor, or at the end when there is no anchor; with the anchor
        // at index 3, they take indexes 4, 5, 6 and so on.
        val base = anchor?.let { h.getComponentIndex(it) + 1 } ?: h.componentCount
        var added = 0
        // Sorted by group and then by name ignoring case: increment, monday, which and cutoff come
        // out in that order (groups 0, 1, 2, 5).
        list.sortedWith(compareBy({ groupOrder(it.name) }, { it.name.lowercase() }))
            .forEach { f ->
                val comp = createComponent(f) ?: return@forEach
                comp.caption = camelToLabel(f.name)
                f.description?.takeIf { it.isNotBlank() }?.let { comp.description = it }
                fields[f.name] = comp
                fieldTypes[f.name] = f.type
                h.addComponent(comp, base + (added++))
            }
        return true
    }

    fun setVisible(visible: Boolean) {
        for (c in fields.values) c.isVisible = visible
    }

    fun clearFromHost() {
        val h = host ?: return
        for (c in fields.values) h.removeComponent(c)
        fields.clear()
        fieldTypes.clear()
        currentTypeName = ""
    }

    /**
     * Matches the schema type ignoring case; any other type returns null and gets no input.
     */
    private fun createComponent(field: CredentialSchemaFieldDTO): AbstractField<*>? {
        return when (field.type.lowercase()) {
            "string" -> TextField().apply {
                nullRepresentation = ""
                value = field.defaultValue?.toString() ?: ""
                if (field.name.lowercase() in NARROW_STRING_FIELDS) {
                    columns = 6
                    setWidth("80px")
                } else {
                    setWidth("180px")
                }
                isImmediate = true
            }
            "int", "integer" -> TextField().apply {
                nullRepresentation = ""
                value = field.defaultValue?.toString() ?: ""
                columns = 4
                setWidth("60px")
                isImmediate = true
            }
            "boolean" -> CheckBox().apply {
                // Only a real JSON boolean counts; a default such as the string "true" gives
                // false.
                value = field.defaultValue as? Boolean ?: false
                isImmediate = true
            }
            else -> null
        }
    }

    /**
     * Only keys that match a rendered field are applied; inputs with no key in the JSON keep their
     * current value, and parse errors are logged, not thrown.
     */
    fun setBeanJson(json: String) {
        if (json.isBlank()) return
        try {
            @Suppress("UNCHECKED_CAST")
            val map = mapper.readValue(json, Map::class.java) as Map<Any?, Any?>
            for ((k, v) in map) {
                val name = k as? String ?: continue
                val comp = fields[name] ?: continue
                when (comp) {
                    is CheckBox -> comp.value = v as? Boolean ?: false
                    is TextField -> comp.value = v?.toString() ?: ""
                }
            }
        } catch (ex: Exception) {
            log.error("Failed to populate schedule property bag from JSON", ex)
        }
    }

    /**
     * Integer fields are parsed from their text, so "12" gives 12 while empty or "abc" gives 0;
     * other text fields send "" in place of null.
     */
    fun getBeanJson(): String {
        val map = linkedMapOf<String, Any?>()
        for ((name, comp) in fields) {
            val v = when (comp) {
                is CheckBox -> comp.value
                is TextField -> {
                    val s = comp.value
                    when (fieldTypes[name]?.lowercase()) {
                        "int", "integer" -> s?.toIntOrNull() ?: 0
                        else -> s ?: ""
                    }
                }
                else -> null
            }
            map[name] = v
        }
        // An encoding failure is logged and an empty object is returned.
        return try { mapper.writeValueAsString(map) } catch (ex: Exception) {
            log.error("Failed to encode schedule property bag", ex); "{}"
        }
    }

    /**
     * Blanks the values but keeps the inputs, and does not bring back the schema defaults.
     */
    fun reset() {
        for (c in fields.values) when (c) {
            is CheckBox -> c.value = false
            is TextField -> c.value = ""
        }
    }

    companion object {
        private val log = LoggerFactory.getLogger(SchedulePropertyBag::class.java)

        /**
         * Compared in lowercase by supportsType; loadFor does not check this set.
         */
        private val SUPPORTED_TYPES = setOf("day", "week", "weekday", "weekend", "month/relative days")

        // String fields rendered with a compact width.
        private val NARROW_STRING_FIELDS = setOf("interval", "cutoff", "increment", "every")

        /**
         * Puts a space at each lowercase-to-uppercase boundary and capitalizes the first letter:
         * "cutoffTime" becomes "Cutoff Time".
         */
        private fun camelToLabel(name: String): String =
            name.replace(Regex("([a-z])([A-Z])"), "$1 $2")
                .replaceFirstChar { it.uppercase() }

        // Sort group of a schema field; fields with a lower value are rendered first.
        private fun groupOrder(name: String): Int = when (name.lowercase()) {
            "increment" -> 0
            "which", "what" -> 2
            "multiple" -> 3
            "interval", "every" -> 4
            "cutoff" -> 5
            "friday", "saturday", "sunday" -> 1
            "monday", "tuesday", "wednesday", "thursday" -> 1
            else -> 6
        }
    }
}
