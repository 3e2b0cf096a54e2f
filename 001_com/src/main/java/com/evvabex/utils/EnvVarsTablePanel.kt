package com.evvabex.utils

import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Table
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import java.util.LinkedHashMap

/**
 * Editor for environment variables as `KEY=value` rows.
 *
 * Backed by a Vaadin [Table] with an editable KEY column, an editable VALUE
 * column and a trailing delete button column. A simple input row at the
 * bottom — [ KEY ] [ value ] [Add] — creates new rows. Plaintext `.env`-style
 * serialization round-trips through [getText] / [setText]; [setMap] / [getMap]
 * do the same with a map.
 *
 * The delete column uses [ButtonFactory.createDeleteIconButton] with the
 * description "Remove".
 */
class EnvVarsTablePanel(
    keyHeader: String = "Key",
    valueHeader: String = "Value",
    keyPlaceholder: String = "KEY",
    valuePlaceholder: String = "value"
) : VerticalLayout() {

    private val table = Table()
    private val keyField: TextField
    private val valueField: TextField
    private var nextRowId = 0

    init {
        isSpacing = true
        setMargin(false)
        setWidth("100%")

        // Order of container properties is the visual order of columns.
        // VALUE goes before the trailing X. Both editable — keys can be corrected
        // in place without a delete-and-retype dance.
        table.addContainerProperty(COL_KEY, String::class.java, "")
        table.addContainerProperty(COL_VALUE, String::class.java, "")

        table.setColumnHeaders(keyHeader, valueHeader)

        table.addGeneratedColumn(COL_DELETE, Table.ColumnGenerator { _, itemId, _ ->
            val btn = ButtonFactory.createDeleteIconButton()
            btn.description = "Remove"
            btn.addStyleName("link")
            btn.addClickListener(Button.ClickListener {
                // Only the item id is captured by this listener, so the button still removes its
                // own row after other rows are deleted.
                table.removeItem(itemId)
            })
            btn
        })
        table.setColumnHeader(COL_DELETE, "")
        // This is a fixed pixel width, so only the key and value columns share the extra space, in
        // a 1:2 ratio.
        table.setColumnWidth(COL_DELETE, 28)

        table.setColumnExpandRatio(COL_KEY, 1f)
        table.setColumnExpandRatio(COL_VALUE, 2f)

        table.isEditable = true
        table.isImmediate = true
        table.pageLength = 4
        table.setWidth("100%")

        // Input row: dropped under the table. The ratios here mirror the table's
        // expand ratios so each input sits neatly above its column.
        keyField = TextField().apply {
            inputPrompt = keyPlaceholder
            setWidth("100%")
        }
        valueField = TextField().apply {
            inputPrompt = valuePlaceholder
            setWidth("100%")
        }
        val addBtn = Button("Add").apply {
            addStyleName("link")
            addClickListener(Button.ClickListener { addRowFromInputs() })
        }
        val inputRow = HorizontalLayout().apply {
            isSpacing = true
            setWidth("100%")
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            addComponents(keyField, valueField, addBtn)
            setExpandRatio(keyField, 1f)
            setExpandRatio(valueField, 2f)
        }

        addComponents(table, inputRow)
    }

    /**
     * Replaces the table contents by parsing [text] as `KEY=value\n` lines.
     * Blank lines, lines starting with `#` and lines without a key before `=`
     * are skipped. Blank input clears.
     */
    fun setText(text: String?) {
        table.removeAllItems()
        // The counter restarts only after the table is emptied, so ids from 0 cannot collide with
        // rows that still exist.
        nextRowId = 0
        if (text.isNullOrBlank()) return
        text.lines().forEach { rawLine ->
            val line = rawLine.trim()
            if (line.isEmpty() || line.startsWith("#")) return@forEach
            val eq = line.indexOf('=')
            // An index of 0 means the line starts with '=' and has no key. An index of -1 means
            // the line has no '=' at all. Both are skipped.
            if (eq <= 0) return@forEach
            val k = line.substring(0, eq).trim()
            // Only the first '=' splits the line, so "A=b=c" gives key "A" and value "b=c". The
            // value is not trimmed, so spaces after '=' are kept.
            val v = line.substring(eq + 1)
            addRow(k, v)
        }
    }

    /**
     * Serializes the current table contents as `KEY=value\n` lines, in the
     * order items were inserted. Values are kept verbatim (no quoting); if a
     * value contains a newline it will not round-trip.
     */
    fun getText(): String {
        val sb = StringBuilder()
        for (id in table.itemIds) {
            val item = table.getItem(id) ?: continue
            val k = (item.getItemProperty(COL_KEY).value as? String)?.trim().orEmpty()
            val v = (item.getItemProperty(COL_VALUE).value as? String).orEmpty()
            // Rows whose key was cleared by editing in place are left out here, though they stay
            // visible in the table.
            if (k.isEmpty()) continue
            if (sb.isNotEmpty()) sb.append('\n')
            sb.append(k).append('=').append(v)
        }
        return sb.toString()
    }

    /** Clears all rows and resets the input row. */
    fun clear() {
        table.removeAllItems()
        keyField.value = ""
        valueField.value = ""
        nextRowId = 0
    }

    /**
     * Replaces the table contents from a typed map. A null or empty map clears.
     */
    fun setMap(map: Map<String, String>?) {
        table.removeAllItems()
        nextRowId = 0
        if (map.isNullOrEmpty()) return
        for ((k, v) in map) {
            addRow(k, v)
        }
    }

    /**
     * Serializes the current table contents as a `Map<String, String>`,
     * preserving insertion order. Empty-key rows are skipped.
     */
    fun getMap(): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        for (id in table.itemIds) {
            val item = table.getItem(id) ?: continue
            val k = (item.getItemProperty(COL_KEY).value as? String)?.trim().orEmpty()
            val v = (item.getItemProperty(COL_VALUE).value as? String).orEmpty()
            if (k.isEmpty()) continue
            // A later row with the same trimmed key overwrites the earlier value but keeps the
            // earlier position in the map.
            out[k] = v
        }
        return out
    }

    // ---- internals ----

    private fun addRowFromInputs() {
        val k = keyField.value?.trim().orEmpty()
        if (k.isEmpty()) return // require a non-empty key
        // The value is kept untrimmed, matching setText, which also keeps leading spaces.
        val v = valueField.value ?: ""
        addRow(k, v)
        // The inputs are cleared only after the row is added. If the key is empty, the method
        // returns early and the typed value stays in place.
        keyField.value = ""
        valueField.value = ""
        keyField.focus()
    }

    private fun addRow(key: String, value: String) {
        // Row ids come only from this counter, so an id is never reused while rows exist. Removing
        // a row leaves a gap: after ids 0, 1, 2, deleting 1 and adding gives 3.
        val id = nextRowId++
        val item = table.addItem(id) ?: return
        item.getItemProperty(COL_KEY).value = key
        item.getItemProperty(COL_VALUE).value = value
    }

    companion object {
        private const val COL_KEY = "key"
        private const val COL_VALUE = "value"
        private const val COL_DELETE = "delete"
    }
}
