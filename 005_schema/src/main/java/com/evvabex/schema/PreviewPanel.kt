/*
 * Builds a live, editable preview of the form described by SchemaModel, rebuilding it from scratch
 * on each refresh call. The header combo switches between two layouts. The task layout keeps
 * fields in schema order, places them in named group sections and obeys showWhen rules. The
 * credential layout lists fields flat by name, with no visibility rules and no array tables.
 * During a task render, each field's component and row are recorded in name-keyed maps and its
 * rules are collected; listeners are attached to condition fields only after every field exists,
 * so a rule may point at a field rendered later.
 */
package com.evvabex.schema

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.vaadin.data.Property
import com.vaadin.shared.ui.combobox.FilteringMode
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.AbstractField
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Panel
import com.vaadin.ui.PasswordField
import com.vaadin.ui.Table
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.slf4j.LoggerFactory

/**
 * Live preview of the schema form.
 * Renders form components for the fields of the schema model.
 */
class PreviewPanel(private val model: SchemaModel) : VerticalLayout() {

    /**
     * Logger used only to report itemSchema text that cannot be read as property definitions.
     */
    private val log = LoggerFactory.getLogger(PreviewPanel::class.java)
    /**
     * Jackson mapper with the Kotlin module. It writes map and list defaults as JSON text and
     * parses itemSchema into a LinkedHashMap, which keeps columns in the order written.
     */
    private val mapper = ObjectMapper().registerModule(KotlinModule.Builder().build())

    /**
     * Holds every rendered row and group section; refresh empties it first, so it only ever shows
     * one render.
     */
    private val contentLayout = VerticalLayout()

    // Registry of dynamic fields for visibility wiring after refresh
    private val dynamicFields = mutableMapOf<String, AbstractField<*>>()
    /**
     * Array table editors keyed by field name. Array fields never enter dynamicFields, so a rule
     * can hide them but they can never act as its condition.
     */
    private val arrayTables = mutableMapOf<String, ArrayTablePreview>()
    /**
     * Row wrapper of each task field, array fields included, keyed by field name. Field-level
     * rules hide these rows rather than the bare inputs, so the label disappears with its input.
     * Credential rendering leaves this map empty.
     */
    private val fieldRows = mutableMapOf<String, Component>()
    /**
     * Group sections keyed by group name, created when the first field of that group is met.
     * Group-level rules toggle these, so every row inside hides at once.
     */
    private val groupContainers = mutableMapOf<String, VerticalLayout>()

    /**
     * A visibility rule parsed from a showWhen tag.
     */
    private data class VisibilityRule(
        val targetKey: String,      // field name or "group:groupName"
        val conditionField: String,
        val conditionValues: List<String>,
        val isGroup: Boolean = false
    )

    /**
     * Rules collected during a task render. Several rules may share one condition field, and one
     * target may appear in more than one rule.
     */
    private val visibilityRules = mutableListOf<VisibilityRule>()

    // Schema type selector
    private val schemaTypeCombo = ComboBox()
    /**
     * True when the header combo reads Credential Schema. Only the combo listener changes it, so
     * callers can read the mode but not set it.
     */
    var credentialMode = false
        private set

    init {
        setSizeFull()
        setMargin(true)
        setSpacing(true)

        val headerRow = HorizontalLayout()
        headerRow.setSpacing(true)
        headerRow.setWidth("100%")

        val header = Label("<b>Preview</b>")
        header.contentMode = ContentMode.HTML

        schemaTypeCombo.addItem("Task Schema")
        schemaTypeCombo.addItem("Credential Schema")
        // With null selection off, the combo always holds one of its two items, and credentialMode
        // is always defined by it.
        schemaTypeCombo.isNullSelectionAllowed = false
        schemaTypeCombo.value = "Task Schema"
        schemaTypeCombo.isImmediate = true
        schemaTypeCombo.setWidth("160px")
        // The listener is attached after the initial value is set, so construction does not
        // trigger a refresh. That matters because the tag regex properties declared further down
        // are not yet initialized while this init block runs.
        schemaTypeCombo.addValueChangeListener {
            credentialMode = schemaTypeCombo.value == "Credential Schema"
            refresh()
        }

        headerRow.addComponents(header, schemaTypeCombo)
        headerRow.setComponentAlignment(schemaTypeCombo, Alignment.MIDDLE_RIGHT)
        headerRow.setExpandRatio(header, 1f)
        addComponent(headerRow)

        val scrollPanel = Panel()
        scrollPanel.setSizeFull()
        scrollPanel.addStyleName("preview-panel")
        contentLayout.setSpacing(false)
        contentLayout.setMargin(true)
        contentLayout.setWidth("100%")
        scrollPanel.content = contentLayout
        addComponent(scrollPanel)
        // The scroll panel takes all the height left under the header row, so long forms scroll
        // inside it.
        setExpandRatio(scrollPanel, 1f)
    }

    /**
     * Rebuild the preview from the current model state and wire showWhen logic.
     */
    fun refresh() {
        // Everything from the previous render is dropped before building again. Old components are
        // discarded together with the listeners attached to them, so no rule from an earlier
        // render stays in effect.
        contentLayout.removeAllComponents()
        dynamicFields.clear()
        arrayTables.clear()
        fieldRows.clear()
        groupContainers.clear()
        visibilityRules.clear()

        // An empty model shows a placeholder and skips both render paths, leaving all maps and
        // rules empty.
        if (model.fields.isEmpty()) {
            contentLayout.addComponent(Label("<i>No fields defined</i>", ContentMode.HTML))
            return
        }

        // Credential schemas render flat and sorted; task schemas grouped and ordered
        if (credentialMode) renderCredentialFields(model.fields) else renderTaskFields(model.fields)
    }

    /**
     * Render task fields with grouping and showWhen support.
     */
    private fun renderTaskFields(schema: List<SchemaField>) {
        // Keep schema order if any field has group, showWhen or label; otherwise sort by name
        val hasSchemaJson = schema.any { it.group.isNotBlank() || it.showWhen.isNotBlank() || it.label.isNotBlank() }
        // Example: fields zeta and Alpha with no group, showWhen or label come out as Alpha, then
        // zeta, because the sort compares lowercase names. A single labelled field anywhere keeps
        // the model's order for all fields.
        val ordered = if (hasSchemaJson) schema else schema.sortedBy { it.name.lowercase() }

        val createdGroups = mutableSetOf<String>()

        for (field in ordered) {
            // Create section header for new group
            if (field.group.isNotBlank() && field.group !in createdGroups) {
                // A group's section is placed where its first field occurs. Later fields of the
                // same group join that section even when other fields come between them in the
                // list.
                createdGroups.add(field.group)
                val groupContainer = createGroupContainer(field.group)
                groupContainers[field.group] = groupContainer
                contentLayout.addComponent(groupContainer)

                // Register group-level showWhen
                if (field.groupShowWhen.isNotBlank()) {
                    // Only the groupShowWhen of the field that opens the group is read; values on
                    // later fields of that group are not consulted.
                    parseShowWhenRule("group:${field.group}", field.groupShowWhen)
                }
            }

            // Array fields become an inline table editor. All other types go through
            // createFieldComponent and are registered as possible rule conditions.
            if (field.type == "array") {
                val table = createArrayTable(field)
                arrayTables[field.name] = table
                addFieldToLayout(field, table, ordered)
            } else {
                val component = createFieldComponent(field)
                dynamicFields[field.name] = component
                addFieldToLayout(field, component, ordered)
            }
        }

        // Wiring runs after the loop, so a rule can name a condition field that appears later in
        // the schema.
        wireVisibilityRules()
    }

    /**
     * Render credential fields flat (no grouping).
     */
    private fun renderCredentialFields(schema: List<SchemaField>) {
        // Credential fields are always sorted by lowercase name, whatever order, group or showWhen
        // the model holds.
        val ordered = schema.sortedBy { it.name.lowercase() }

        for (field in ordered) {
            val component = createFieldComponent(field)
            dynamicFields[field.name] = component

            // The label comes from the field name only, and its tooltip is the raw description
            // with tags included. The task path instead uses resolveLabel and resolveTooltip.
            val label = Label("<span style='font-weight:500;font-size:12px;color:#555'>${camelToLabel(field.name)}</span>")
            label.contentMode = ContentMode.HTML
            if (field.description.isNotBlank()) {
                label.description = field.description
            }

            val row = VerticalLayout()
            row.setSpacing(false)
            row.setMargin(false)
            row.setWidth("100%")
            row.addStyleName("property-bag-row")

            // Path fields get a disabled browse button beside the text box. The TextField check
            // leaves other component kinds unwrapped, such as a combo box for an enum field whose
            // name ends in path.
            if (isPathField(field) && component is TextField) {
                row.addComponents(label, wrapWithBrowseIndicator(component, field))
            } else {
                row.addComponents(label, component)
            }
            contentLayout.addComponent(row)

            // A fixed 6px spacer separates rows because contentLayout has spacing turned off.
            val spacer = Label("")
            spacer.setHeight("6px")
            contentLayout.addComponent(spacer)
        }
    }

    /**
     * Add field component to the layout (group or top-level) as a property-bag row.
     */
    private fun addFieldToLayout(field: SchemaField, component: Component, schema: List<SchemaField>) {
        val label = resolveLabel(field)
        val tooltip = resolveTooltip(field)

        // In a task render the group's section already exists, because renderTaskFields creates it
        // on the group's first field before adding that field.
        val targetLayout: VerticalLayout? = if (field.group.isNotBlank()) {
            groupContainers[field.group]
        } else {
            contentLayout
        }

        val row: Component = if (isPathField(field) && component is TextField) {
            createPropertyRow(label, wrapWithBrowseIndicator(component, field), tooltip)
        } else {
            createPropertyRow(label, component, tooltip)
        }

        targetLayout?.addComponent(row)

        // Track the row component for visibility wiring
        fieldRows[field.name] = row

        // Register field-level showWhen (from field.showWhen or embedded in description)
        val showWhen = field.showWhen.ifBlank {
            // Example: a blank showWhen with the description 'Shell binary [showWhen:type=shell]'
            // yields type=shell. Without a tag the result is empty and no rule is added.
            showWhenTagPattern.find(field.description)?.groupValues?.get(1) ?: ""
        }
        if (showWhen.isNotBlank()) {
            parseShowWhenRule(field.name, showWhen)
        }
    }

    /**
     * Builds an empty section whose first child is the group heading. addFieldToLayout appends
     * field rows below it, so hiding the section hides the heading and its rows together.
     */
    private fun createGroupContainer(groupName: String): VerticalLayout {
        val container = VerticalLayout()
        container.setSpacing(false)
        container.setMargin(false)
        container.setWidth("100%")

        val header = Label("<span style='font-weight:600;font-size:13px;color:#444;border-bottom:1px solid #ddd;display:block;padding-bottom:3px;margin-top:8px'>${groupName}</span>")
        header.contentMode = ContentMode.HTML
        header.setWidth("100%")
        container.addComponent(header)

        return container
    }

    /**
     * Shared row shape for task fields: a small label above the input. The tooltip is set on the
     * label only when it has text.
     */
    private fun createPropertyRow(label: String, component: Component, tooltip: String? = null): VerticalLayout {
        val lb = Label("<span style='font-weight:500;font-size:12px;color:#555'>$label</span>")
        lb.contentMode = ContentMode.HTML
        if (!tooltip.isNullOrBlank()) {
            lb.description = tooltip
        }
        val row = VerticalLayout()
        row.setSpacing(false)
        row.setMargin(false)
        row.setWidth("100%")
        row.addStyleName("property-bag-row")
        row.addComponents(lb, component)
        return row
    }

    /**
     * Parse showWhen expression into a visibility rule.
     * Supports both explicit conditions ("type=shell") and bare boolean toggles ("useKnox").
     */
    private fun parseShowWhenRule(targetKey: String, showWhen: String) {
        // Group targets are recognised by the group: prefix that renderTaskFields puts on them.
        val isGroup = targetKey.startsWith("group:")
        val eqIdx = showWhen.indexOf('=')
        // Example: 'type=shell, bash' gives condition field type and values shell and bash, with
        // spaces around each value trimmed. A string with no '=', or one starting with '=', is
        // taken whole as the name of a boolean toggle.
        if (eqIdx > 0) {
            val condField = showWhen.substring(0, eqIdx)
            val condValues = showWhen.substring(eqIdx + 1).split(",").map { it.trim() }
            visibilityRules.add(VisibilityRule(targetKey, condField, condValues, isGroup))
        } else {
            // Bare property name — boolean toggle (true = visible)
            visibilityRules.add(VisibilityRule(targetKey, showWhen, emptyList(), isGroup))
        }
    }

    /**
     * After all fields are rendered, wire up value change listeners for showWhen conditions.
     */
    private fun wireVisibilityRules() {
        // With no rules, no listener is attached to any field.
        if (visibilityRules.isEmpty()) return

        // Collect unique condition fields
        val conditionFields = visibilityRules.map { it.conditionField }.toSet()

        // Looping over distinct names gives each condition field one listener, however many rules
        // depend on it.
        for (condFieldName in conditionFields) {
            // A condition that names an array field, or any name not among the rendered non-array
            // fields, has no entry here and is skipped, so its targets keep their default visible
            // state.
            val condField = dynamicFields[condFieldName] ?: continue

            // Apply initial visibility
            applyVisibilityForCondition(condFieldName)

            // Wire listener for changes
            condField.addValueChangeListener {
                applyVisibilityForCondition(condFieldName)
            }
        }
    }

    /**
     * Apply visibility for all rules that depend on the given condition field.
     */
    private fun applyVisibilityForCondition(condFieldName: String) {
        // Reads the condition value as text: a combo's selected item through toString, a checkbox
        // as true or false, or a text field's content. Any other component type yields an empty
        // string.
        val condField = dynamicFields[condFieldName] ?: return

        // Get current value from the condition field
        val currentValue = when (condField) {
            is ComboBox -> condField.value?.toString() ?: ""
            is CheckBox -> condField.value.toString()
            is TextField -> condField.value ?: ""
            else -> ""
        }

        // Bare toggles match only the exact text true. A checkbox or an enum combo with a true
        // item can drive them, but a text field holding TRUE would not.
        val isBoolTrue = currentValue == "true"

        val rules = visibilityRules.filter { it.conditionField == condFieldName }
        for (rule in rules) {
            // Bare boolean: true = show, false = hide
            // Explicit condition: currentValue in conditionValues = show, otherwise hide
            val shouldShow = if (rule.conditionValues.isEmpty()) isBoolTrue
                             else currentValue in rule.conditionValues
            // Example: with the value bash, a rule listing shell and bash shows its target, while
            // one listing only shell hides it. A group target hides its whole section; a field
            // target hides only that row.
            if (rule.isGroup) {
                val groupName = rule.targetKey.removePrefix("group:")
                // Targets that were never rendered are skipped without notice.
                val containerLayout = groupContainers[groupName] ?: continue
                containerLayout.isVisible = shouldShow
            } else {
                val fieldRow = fieldRows[rule.targetKey] ?: continue
                fieldRow.isVisible = shouldShow
            }
        }
    }

    /**
     * A field is a path field when its resolved format (explicit or derived from the name) is a path format.
     */
    private fun isPathField(field: SchemaField): Boolean {
        // Example: a field named outputDir with no format resolves to directorypath and counts as
        // a path field. An explicit format such as password overrides any name-based guess.
        val format = resolveFormat(field)
        return format == "filepath" || format == "directorypath" || format == "path"
    }

    /**
     * An explicit format is returned as is. Otherwise the lowercase name decides, and the
     * directory suffixes are tested before the file ones.
     */
    private fun resolveFormat(field: SchemaField): String {
        if (field.format.isNotBlank()) return field.format
        val name = field.name.lowercase()
        return when {
            name.endsWith("dir") || name.endsWith("directory") -> "directorypath"
            name.endsWith("path") || name.endsWith("file") || name.endsWith("filepath") -> "path"
            name == "script" || name == "source" || name == "target" -> "path"
            else -> ""
        }
    }

    /**
     * The label comes from the explicit label; else from the description before ' — ' once
     * showWhen and hideWhen tags are removed; else from the field name. Example: 'Work Dir — where
     * output goes [showWhen:mode=local]' gives Work Dir.
     */
    private fun resolveLabel(field: SchemaField): String {
        if (field.label.isNotBlank()) return field.label
        var desc = field.description
        desc = showWhenTagPattern.replace(desc, "").trim()
        desc = hideWhenTagPattern.replace(desc, "").trim()
        val dashIdx = desc.indexOf(" — ")
        // dashIdx must be above zero, so a description that starts with the separator falls back
        // to the name.
        if (dashIdx > 0) return desc.substring(0, dashIdx)
        return camelToLabel(field.name)
    }

    /**
     * Mirrors resolveLabel: the same example gives 'where output goes', taken after the three
     * characters of the separator. A description without the separator is used whole, and one
     * holding only tags gives null.
     */
    private fun resolveTooltip(field: SchemaField): String? {
        if (field.description.isBlank()) return null
        var desc = field.description
        desc = showWhenTagPattern.replace(desc, "").trim()
        desc = hideWhenTagPattern.replace(desc, "").trim()
        if (desc.isBlank()) return null
        val dashIdx = desc.indexOf(" — ")
        return if (dashIdx > 0) desc.substring(dashIdx + 3) else desc
    }

    /**
     * Both patterns capture the text between the tag name and the closing bracket, so a tag's
     * content cannot itself contain ']'.
     */
    private val showWhenTagPattern = Regex("\\[showWhen:([^\\]]+)]")
    private val hideWhenTagPattern = Regex("\\[hideWhen:([^\\]]+)]")

    /**
     * An explicit row count above zero wins. Otherwise exact names are checked before substrings,
     * so jsonPrompt gets 8 from the json test rather than 5 from the prompt test.
     */
    private fun resolveRows(field: SchemaField): Int {
        if (field.rows > 0) return field.rows
        val name = field.name.lowercase()
        return when {
            name == "code" || name == "script" || name == "source" -> 30
            name == "libraries" || name == "dependencies" -> 10
            name.contains("json") || name.contains("body") || name.contains("template") -> 8
            name.contains("prompt") -> 5
            name.contains("maxl") -> 15
            else -> 3
        }
    }

    // --- Field component creation ---

    private fun createFieldComponent(field: SchemaField): AbstractField<*> {
        // Branch order sets precedence. An enum list wins over any type, so a boolean with enum
        // values becomes a combo. Type checks come before format checks, so an integer with format
        // password stays a plain text field.
        val component: AbstractField<*> = when {
            !field.enum_.isNullOrEmpty() -> {
                // Enum → ComboBox with filtering
                ComboBox().apply {
                    // A required enum field cannot be cleared back to no selection. Typing filters
                    // the items by substring.
                    isNullSelectionAllowed = !field.required
                    isTextInputAllowed = true
                    filteringMode = FilteringMode.CONTAINS
                    for (v in field.enum_!!) {
                        addItem(v)
                    }
                    if (field.defaultValue != null) {
                        value = field.defaultValue.toString()
                    }
                    setWidth("100%")
                }
            }
            field.type == "boolean" -> {
                // Boolean → CheckBox
                CheckBox().apply {
                    // A default that is not a Boolean, such as the string true, leaves the box
                    // unchecked.
                    value = field.defaultValue as? Boolean ?: false
                }
            }
            field.type == "integer" || field.type == "int" || field.type == "number" -> {
                // Integer/Number → TextField (no NumberFormatter in preview)
                TextField().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    setWidth("100%")
                }
            }
            field.type == "map" -> {
                // Map → TextArea (JSON default)
                TextArea().apply {
                    nullRepresentation = ""
                    // A non-null default is written as JSON text, so a map default shows as an
                    // object literal. Without a default the area starts as an empty object here,
                    // and as an empty array in the list branch below.
                    value = if (field.defaultValue != null)
                        mapper.writeValueAsString(field.defaultValue) else "{}"
                    rows = resolveRows(field)
                    setWidth("100%")
                }
            }
            field.type == "list" -> {
                // List → TextArea (JSON default)
                TextArea().apply {
                    nullRepresentation = ""
                    value = if (field.defaultValue != null)
                        mapper.writeValueAsString(field.defaultValue) else "[]"
                    rows = resolveRows(field)
                    setWidth("100%")
                }
            }
            field.format == "password" -> {
                // Password → PasswordField
                PasswordField().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    setWidth("100%")
                }
            }
            field.format == "textarea" -> {
                // Textarea → TextArea
                TextArea().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    rows = resolveRows(field)
                    setWidth("100%")
                }
            }
            // Path fields get a plain text field here; the browse button is added later, when the
            // row is built.
            isPathField(field) -> {
                TextField().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    setWidth("100%")
                }
            }
            else -> {
                // Text default
                TextField().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    setWidth("100%")
                }
            }
        }

        // The component tooltip uses the cleaned description, which is null when the description
        // held only tags.
        if (field.description.isNotBlank()) {
            component.description = resolveTooltip(field)
        }
        if (field.required) {
            component.isRequired = true
        }
        // Immediate mode sends each change to the server as it happens, so the showWhen listeners
        // react without a form submit.
        component.isImmediate = true

        return component
    }

    // --- Array table preview ---

    inner class ArrayTablePreview(
        private val fieldName: String,
        private val itemProperties: Map<String, Map<String, Any>>
    ) : VerticalLayout() {

        /**
         * Rows are table items keyed by their index in dataList, so the table's selected value is
         * that index.
         */
        private val table = Table()
        private val editFields = mutableMapOf<String, AbstractField<*>>()
        /**
         * Row values keyed by property name, typed as readEditFields produced them. refreshTable
         * rebuilds the table from this list alone.
         */
        private val dataList = mutableListOf<MutableMap<String, Any?>>()
        /**
         * Index of the row loaded into the edit fields, or -1 when there is none. Modify acts only
         * when this points inside dataList.
         */
        private var selectedIndex = -1

        init {
            setSpacing(true)
            setWidth("100%")
            // The call order sets the layout: table on top, then one input per property, then the
            // buttons.
            buildTable()
            buildInputRow()
            buildButtons()
        }

        private fun buildTable() {
            for (entry in itemProperties.entries) {
                val propName = entry.key
                val propDef = entry.value
                val propType = propDef["type"] as? String
                // Column types follow the property type, and refreshTable converts values to these
                // same types before storing them.
                val javaType: Class<*> = when (propType) {
                    "number" -> Double::class.javaObjectType
                    "int", "integer" -> Int::class.javaObjectType
                    "boolean" -> Boolean::class.javaObjectType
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
            // Deselecting gives a null value, which is ignored, so selectedIndex keeps the last
            // row picked until Modify resets it.
            table.addValueChangeListener {
                val sel = table.value
                if (sel != null) {
                    selectedIndex = sel as Int
                    populateEditFields(selectedIndex)
                }
            }
            addComponent(table)
        }

        private fun buildInputRow() {
            val vl = VerticalLayout()
            vl.setSpacing(false)
            vl.setWidth("100%")

            for (entry in itemProperties.entries) {
                val propName = entry.key
                val propDef = entry.value
                val propType = propDef["type"] as? String
                val propLabel = propDef["label"] as? String ?: camelToLabel(propName)
                @Suppress("UNCHECKED_CAST")
                val enumValues = propDef["enum"] as? List<Any?>

                val field: AbstractField<*> = when {
                    // An enum property gets a combo that starts on its first value and allows
                    // neither typing nor an empty selection.
                    enumValues != null && enumValues.isNotEmpty() -> {
                        ComboBox(propLabel).apply {
                            isNullSelectionAllowed = false
                            isTextInputAllowed = false
                            for (v in enumValues) addItem(v)
                            value = enumValues[0]
                            setWidth("100%")
                        }
                    }
                    propType == "boolean" -> {
                        CheckBox(propLabel)
                    }
                    else -> {
                        TextField(propLabel).apply {
                            nullRepresentation = ""
                            setWidth("100%")
                        }
                    }
                }
                field.isImmediate = true
                editFields[propName] = field
                vl.addComponent(field)
            }
            addComponent(vl)
        }

        private fun buildButtons() {
            val hl = HorizontalLayout()
            hl.setSpacing(true)

            val addBtn = Button("Add")
            addBtn.addStyleName("link")
            addBtn.addClickListener {
                val row = readEditFields()
                // Add always appends, even when the inputs are empty, then redraws the whole table
                // and clears the inputs.
                dataList.add(row)
                refreshTable()
                clearEditFields()
            }

            val modifyBtn = Button("Modify")
            modifyBtn.addStyleName("link")
            modifyBtn.addClickListener {
                // The bounds check rejects an index outside dataList. After the row is replaced,
                // clearing the table selection fires the listener with null, which it ignores.
                if (selectedIndex >= 0 && selectedIndex < dataList.size) {
                    dataList[selectedIndex] = readEditFields()
                    refreshTable()
                    clearEditFields()
                    selectedIndex = -1
                    table.value = null
                }
            }

            hl.addComponents(addBtn, modifyBtn)
            addComponent(hl)
        }

        private fun readEditFields(): MutableMap<String, Any?> {
            val row = mutableMapOf<String, Any?>()
            for (entry in itemProperties.entries) {
                val propName = entry.key
                val propDef = entry.value
                val field = editFields[propName] ?: continue
                val propType = propDef["type"] as? String
                // Values are read in the property's type. Example: an integer property holding
                // '12a' or nothing stores 0, and a number property holding '2.5' stores 2.5.
                row[propName] = when {
                    field is CheckBox -> field.value
                    field is ComboBox -> field.value
                    propType == "integer" || propType == "int" -> {
                        (field as TextField).value?.toIntOrNull() ?: 0
                    }
                    propType == "number" -> {
                        (field as TextField).value?.toDoubleOrNull() ?: 0.0
                    }
                    else -> (field as TextField).value ?: ""
                }
            }
            return row
        }

        private fun populateEditFields(index: Int) {
            // Fills each input from the stored row; a checkbox falls back to unchecked when the
            // stored value is not a Boolean.
            if (index < 0 || index >= dataList.size) return
            val row = dataList[index]
            for (propName in itemProperties.keys) {
                val field = editFields[propName] ?: continue
                val value = row[propName]
                when {
                    field is CheckBox -> field.value = value as? Boolean ?: false
                    field is ComboBox -> field.value = value
                    field is TextField -> field.value = value?.toString() ?: ""
                }
            }
        }

        private fun clearEditFields() {
            for (field in editFields.values) {
                when {
                    field is CheckBox -> field.value = false
                    field is ComboBox -> field.value = null
                    field is TextField -> field.value = ""
                }
            }
        }

        fun refreshTable() {
            // The table is rebuilt from dataList every time, so item ids and list indices stay
            // equal after an Add or Modify.
            table.removeAllItems()
            for ((i, row) in dataList.withIndex()) {
                // addItem returns null for an id already present, and such a row is skipped.
                val item = table.addItem(i) ?: continue
                for (entry in itemProperties.entries) {
                    val propName = entry.key
                    val propDef = entry.value
                    val propType = propDef["type"] as? String
                    val value = row[propName]
                    val prop = item.getItemProperty(propName) ?: continue
                    @Suppress("UNCHECKED_CAST")
                    val typedProp = prop as Property<Any>
                    // Each value is converted to the column type declared in buildTable. Missing
                    // or mismatched values become 0, 0.0, false or an empty string.
                    when (propType) {
                        "number" -> typedProp.value = (value as? Number)?.toDouble() ?: 0.0
                        "int", "integer" -> typedProp.value = (value as? Number)?.toInt() ?: 0
                        "boolean" -> typedProp.value = value as? Boolean ?: false
                        else -> typedProp.value = value?.toString() ?: ""
                    }
                }
            }
            // Example: no rows shows 2 lines, 3 rows show 3, and 12 rows show 8 with scrolling.
            table.pageLength = if (dataList.isEmpty()) 2 else dataList.size.coerceAtMost(8)
        }
    }

    /**
     * Parses itemSchema into ordered column definitions. Example: a top-level object mapping host
     * to a string definition and port to an integer one labelled Port yields columns Host and
     * Port. Unreadable JSON, or any property that is not an object, logs a warning and falls back
     * to one string column labelled Value, as a blank itemSchema does.
     */
    private fun createArrayTable(field: SchemaField): ArrayTablePreview {
        val itemProps: Map<String, Map<String, Any>> = if (field.itemSchema.isNotBlank()) {
            try {
                val parsed = mapper.readValue(field.itemSchema, LinkedHashMap::class.java)
                require(parsed.values.all { it is Map<*, *> }) { "itemSchema property definitions must be JSON objects" }
                @Suppress("UNCHECKED_CAST")
                parsed as Map<String, Map<String, Any>>
            } catch (e: Exception) {
                log.warn("Failed to parse itemSchema for {}: {}", field.name, e.message)
                linkedMapOf("value" to mapOf("type" to "string", "label" to "Value"))
            }
        } else {
            linkedMapOf("value" to mapOf("type" to "string", "label" to "Value"))
        }
        return ArrayTablePreview(field.name, itemProps)
    }

    // --- Helpers ---

    private fun wrapWithBrowseIndicator(textField: TextField, field: SchemaField): HorizontalLayout {
        // The text field takes all free width, and the disabled button sits to its right as a
        // visual marker.
        val wrapper = HorizontalLayout()
        wrapper.setSpacing(true)
        wrapper.setWidth("100%")

        textField.setWidth("100%")

        val browseBtn = Button("...")
        browseBtn.addStyleName("file-browse-button")
        browseBtn.description = "Browse (preview only)"
        browseBtn.isEnabled = false // not clickable in preview

        wrapper.addComponents(textField, browseBtn)
        wrapper.setExpandRatio(textField, 1f)
        wrapper.setComponentAlignment(browseBtn, Alignment.MIDDLE_LEFT)
        return wrapper
    }

    /**
     * Example: maxRetryCount becomes Max Retry Count and api_key becomes Api key. A space is
     * inserted only where a lowercase letter is followed by an uppercase one.
     */
    private fun camelToLabel(name: String): String {
        return name
            .replace(Regex("([a-z])([A-Z])"), "$1 $2")
            .replace('_', ' ')
            .replaceFirstChar { it.uppercase() }
    }
}
