package com.evvabex.system

import com.evvabex.rest.ApiConfig
import com.evvabex.utils.FileBrowserWindow
import com.vaadin.data.Property
import com.vaadin.navigator.View
import com.vaadin.ui.AbstractField
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Table
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import java.util.LinkedHashMap
import org.tepi.filtertable.FilterTable

class InTouchToolsView : HorizontalLayout(), View {

    private var pluginsTable: FilterTable? = null

    /**
     * Each plugin operation re-reads the list afterwards so the table reflects the server state.
     */
    private fun reloadPlugins() {
        ApiConfig.restService.connectorPluginService.reloadPlugins()
        refreshPlugins()
    }

    private fun reloadSelectedPlugin() {
        // Does nothing when no plugin row is selected or the selection is not a PluginItem.
        val item = pluginsTable?.value as? PluginItem ?: return
        ApiConfig.restService.connectorPluginService.reloadPlugin(item.name)
        refreshPlugins()
    }

    private fun scanPlugins() {
        ApiConfig.restService.connectorPluginService.scanPlugins()
        refreshPlugins()
    }

    /** Convert CamelCase attribute names to human-readable labels. */

    private fun camelToLabel(name: String): String {
        // dataToSend -> "Data To Send", inputEncoding -> "Input Encoding"
        val spaced = name.replace(Regex("([a-z])([A-Z])"), "$1 $2").replace('_', ' ')
        // A regex inserts a space at each lower-to-upper boundary and underscores become spaces,
        // then the first letter is capitalised: "max_retry" becomes "Max retry". Consecutive
        // capitals such as "URLPath" stay joined.
        return spaced.replaceFirstChar { it.uppercase() }
    }

    /**
     * Inline editable table: the table, input fields below it, and Add/Modify buttons below those.
     */
    inner class ArrayTableEditor(
        private val fieldName: String,
        private val itemProperties: Map<String, Map<String, Any?>>
    ) : VerticalLayout() {
        private val dataList = mutableListOf<MutableMap<String, Any?>>()
        private val table = Table()
        private val editFields = LinkedHashMap<String, AbstractField<*>>()
        private var selectedIndex = -1

        init {
            setSpacing(true)
            setWidth("100%")
            buildTable()
            buildInputRow()
            buildButtons()
        }

        private fun buildTable() {
            for ((propName, propDef) in itemProperties) {
                val propType = propDef["type"] as? String
                // Column types must match what refreshTable writes: "number" stores Double,
                // "integer"/"int" stores Int, "boolean" stores Boolean, and everything else stores
                // String.
                val javaType: Class<*> = when (propType) {
                    "boolean" -> Boolean::class.javaObjectType
                    "number" -> Double::class.javaObjectType
                    "integer", "int" -> Int::class.javaObjectType
                    else -> String::class.java
                }
                table.addContainerProperty(propName, javaType, null)
                val colLabel = propDef["label"] as? String ?: camelToLabel(propName)
                table.setColumnHeader(propName, colLabel)
            }
            table.isImmediate = true
            table.isSelectable = true
            table.pageLength = 5
            table.setSizeFull()
            table.addValueChangeListener {
                val sel = table.getValue()
                if (sel != null) {
                    // Selecting a row only loads it into the edit fields; the row is not changed
                    // until Modify is pressed.
                    selectedIndex = sel as Int
                    populateEditFields(selectedIndex)
                }
            }
            addComponent(table)
        }

        private fun buildInputRow() {
            val inputRow = VerticalLayout()
            inputRow.setSpacing(false)
            inputRow.setWidth("100%")
            for ((propName, propDef) in itemProperties) {
                val propType = propDef["type"] as? String
                val propLabel = propDef["label"] as? String ?: camelToLabel(propName)
                val enumValues = propDef["enum"] as? List<*>
                val field: AbstractField<*> = when {
                    // Any property with a non-empty enum list becomes a fixed drop-down, whatever
                    // its declared type. The first enum value is preselected because null
                    // selection is disallowed.
                    enumValues != null && enumValues.isNotEmpty() -> {
                        val cb = ComboBox(propLabel)
                        cb.isNullSelectionAllowed = false
                        cb.isTextInputAllowed = false
                        enumValues.forEach { cb.addItem(it) }
                        if (enumValues.isNotEmpty()) cb.setValue(enumValues[0])
                        cb.setWidth("100%")
                        cb
                    }
                    propType == "boolean" -> CheckBox(propLabel)
                    else -> {
                        val tf = TextField(propLabel)
                        tf.setNullRepresentation("")
                        tf.setWidth("100%")
                        tf
                    }
                }
                field.isImmediate = true
                editFields[propName] = field
                inputRow.addComponent(field)
            }
            addComponent(inputRow)
        }

        private fun buildButtons() {
            val buttons = HorizontalLayout()
            buttons.setSpacing(true)
            val addBtn = Button("Add").apply {
                addStyleName("link")
                addClickListener {
                    dataList.add(readEditFields())
                    refreshTable()
                    clearEditFields()
                }
            }
            val modifyBtn = Button("Modify").apply {
                addStyleName("link")
                addClickListener {
                    // Modify does nothing unless a valid row is selected, so pressing it without a
                    // selection never appends or overwrites.
                    if (selectedIndex >= 0 && selectedIndex < dataList.size) {
                        dataList[selectedIndex] = readEditFields()
                        refreshTable()
                        clearEditFields()
                        selectedIndex = -1
                        // Clearing the table selection fires the value-change listener with null,
                        // which the listener ignores, so the just-cleared fields are not refilled.
                        table.setValue(null)
                    }
                }
            }
            buttons.addComponents(addBtn, modifyBtn)
            addComponent(buttons)
        }

        private fun readEditFields(): MutableMap<String, Any?> {
            val row = mutableMapOf<String, Any?>()
            for ((propName, propDef) in itemProperties) {
                val field = editFields[propName] ?: continue
                val propType = propDef["type"] as? String
                row[propName] = when {
                    field is CheckBox -> field.value
                    field is ComboBox -> field.value
                    // An integer column with empty or non-numeric text is stored as 0, not null,
                    // so refreshTable always sees a number for it.
                    propType == "integer" || propType == "int" ->
                        (field as TextField).value?.toIntOrNull() ?: 0
                    else -> (field as TextField).value ?: ""
                }
            }
            return row
        }

        private fun populateEditFields(index: Int) {
            if (index < 0 || index >= dataList.size) return
            val row = dataList[index]
            for (propName in itemProperties.keys) {
                val field = editFields[propName] ?: continue
                val value = row[propName]
                when (field) {
                    is CheckBox -> field.setValue(value as? Boolean ?: false)
                    is ComboBox -> field.setValue(value)
                    is TextField -> field.setValue(value?.toString() ?: "")
                }
            }
        }

        private fun clearEditFields() {
            for (field in editFields.values) {
                when (field) {
                    is CheckBox -> field.setValue(false)
                    is ComboBox -> field.setValue(null)
                    is TextField -> field.setValue("")
                }
            }
        }

        fun refreshTable() {
            table.removeAllItems()
            dataList.forEachIndexed { idx, row ->
                @Suppress("UNCHECKED_CAST")
                val item = table.addItem(idx as Any) ?: return@forEachIndexed
                for ((propName, propDef) in itemProperties) {
                    val propType = propDef["type"] as? String
                    val value = row[propName]
                    // A property that the container does not expose is skipped rather than failing
                    // the whole row.
                    val prop = item.getItemProperty(propName) as? Property<Any?> ?: continue
                    when (propType) {
                        "number" -> prop.value = (value as? Number)?.toDouble() ?: 0.0
                        "integer", "int" -> prop.value = (value as? Number)?.toInt() ?: 0
                        "boolean" -> prop.value = value as? Boolean ?: false
                        else -> prop.value = value?.toString() ?: ""
                    }
                }
            }
            // Page length tracks the row count so the table never shows empty padding rows: 0 rows
            // gives 2, 3 rows gives 3, 20 rows is capped at 8 and scrolls.
            table.pageLength =
                if (dataList.isEmpty()) 2 else dataList.size.coerceAtMost(8)
        }

        /**
         * Each row is copied into a read-only map so callers cannot change the editor's backing
         * list through the result.
         */
        fun encode(): List<Map<String, Any?>> = dataList.map { it.toMap() }
    }

    // -------------------------------------------------------------------------
    // Visibility Rule
    // -------------------------------------------------------------------------

    private data class VisibilityRule(
        val targetKey: String,
        val conditionField: String,
        val conditionValues: List<String>,
        val isGroup: Boolean = false,
        val inverted: Boolean = false
    )

    // -------------------------------------------------------------------------
    // PluginItem
    // -------------------------------------------------------------------------

    class PluginItem {
        var name: String = ""
        var displayName: String = ""
        var type: String = "JAR"
        var vendor: String = ""
        var version: String = ""
        var mainClass: String = ""
        var credentialBased: Boolean = false
        var group: String = ""
        var description: String = ""
        var assistantDescription: String = ""
        var steps: Int = 0
        var input: List<String> = emptyList()
    }

    companion object {
        private fun browseButtonClicked(mode: FileBrowserWindow.Mode, extFilter: String?, textField: TextField, event: Button.ClickEvent?) {
            // The chosen path replaces the text field's whole contents.
            FileBrowserWindow.open(mode, extFilter) { path -> textField.value = path }
        }
    }
}
