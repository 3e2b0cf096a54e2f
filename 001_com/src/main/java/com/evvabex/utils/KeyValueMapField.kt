package com.evvabex.utils

import com.vaadin.ui.Component
import com.vaadin.ui.CustomField

/**
 * CustomField backed by [EnvVarsTablePanel].
 *
 * The field value is a [Map<String, String>] that is written to the panel
 * via setMap() in [setInternalValue] and read back via getMap() in
 * [getInternalValue].
 *
 * @param keyHeader   Column header for the key column.
 * @param valueHeader Column header for the value column.
 * @param keyPlaceholder   Placeholder for the key text field.
 * @param valuePlaceholder Placeholder for the value text field.
 */
class KeyValueMapField(
    keyHeader: String = "Key",
    valueHeader: String = "Value",
    keyPlaceholder: String = "KEY",
    valuePlaceholder: String = "value",
) : CustomField<Map<String, String>>() {

    private val panel = EnvVarsTablePanel(
        keyHeader = keyHeader,
        valueHeader = valueHeader,
        keyPlaceholder = keyPlaceholder,
        valuePlaceholder = valuePlaceholder,
    )

    override fun initContent(): Component = panel

    @Suppress("UNCHECKED_CAST")
    override fun getType(): Class<out Map<String, String>> = Map::class.java as Class<out Map<String, String>>

    override fun setInternalValue(newValue: Map<String, String>?) {
        // A null value is stored as an empty map, but the panel still receives the original null.
        val m: Map<String, String> = newValue ?: LinkedHashMap()
        super.setInternalValue(m)
        panel.setMap(newValue)
    }

    /**
     * The value is always read back from the panel, so edits in the table show up without a
     * setValue call.
     */
    override fun getInternalValue(): Map<String, String> = panel.getMap()
}
