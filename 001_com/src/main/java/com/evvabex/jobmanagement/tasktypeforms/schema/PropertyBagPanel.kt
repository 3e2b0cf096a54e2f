/*
 * Builds a Vaadin form for one task type from a field schema fetched from the job service, and
 * stores all the entered values as a single JSON string. configure(typeName) clears all state and
 * builds the header rows, which hold the supplied buttons, name and tool type fields plus optional
 * credential and runtime environment selectors. loadPropertyBag then creates one component per
 * schema field, places it in its group container and records show/hide rules. bindFields binds the
 * hidden jsonField to the FieldGroup: loading a value into it triggers decode, which fills the
 * components. A pre-commit handler validates the visible required fields and writes encode output
 * back into jsonField. The header setters must run before configure, and configure before
 * bindFields.
 */
package com.evvabex.jobmanagement.tasktypeforms.schema

import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.RuntimeEnvDTO
import com.evvabex.jobmanagement.JobTaskProperty
import com.evvabex.jobmanagement.tasktypeforms.TaskForm
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.FileBrowserWindow
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.server.ThemeResource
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
import com.vaadin.ui.Notification
import com.vaadin.ui.PasswordField
import com.vaadin.ui.Table
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.slf4j.LoggerFactory

class PropertyBagPanel : VerticalLayout(), TaskForm {

    /**
     * Hidden carrier for the JSON property. Its value-change listener feeds decode, and the commit
     * handler overwrites it with encode output.
     */
    private val jsonField: TextField = createJsonField()
    /**
     * Credential selector filled by populateConnections. Each value change reloads dropdown-format
     * fields, whose options are requested with the selected credential's id.
     */
    private val connectionField: ComboBox = createConnectionField()
    /**
     * Visible runtime environment chooser. Its selection is copied into runtimeEnvNameField during
     * pre-commit.
     */
    private val runtimeEnvField: ComboBox = createRuntimeEnvField()
    /**
     * Hidden proxy bound to RUNTIME_ENV_NAME, so the FieldGroup reads and writes the name through
     * this field rather than through the visible combo box.
     */
    private val runtimeEnvNameField = TextField().also { it.isVisible = false }

    /**
     * Set by bindFields and cleared by unbindFields, so unbinding only happens after a bind.
     */
    private var bound = false
    private var credentialBased = false
    private var isRuntimeEnvTask = false
    /**
     * Type built last. configure returns early for the same name, so the existing components and
     * entered values survive a repeated call. clear resets it to empty to force a rebuild.
     */
    private var currentTypeName: String = ""

    /**
     * Keyed by schema field name, and by group name for groupContainers. Insertion order follows
     * the schema. A field name lands in arrayTables when its type is "array" and in dynamicFields
     * otherwise. fieldRows holds the wrapper row whose visibility the rules toggle.
     */
    private val dynamicFields = LinkedHashMap<String, AbstractField<*>>()
    private val arrayTables = LinkedHashMap<String, ArrayTableEditor>()
    private val fieldRows = LinkedHashMap<String, Component>()
    private val groupContainers = LinkedHashMap<String, VerticalLayout>()

    /**
     * Ordered list walked by encode and validateRequired. Its order also decides the key order of
     * the JSON produced by encode.
     */
    private var schemaFields: List<CredentialSchemaFieldDTO> = emptyList()
    /**
     * True when any field carries group, showWhen or label metadata. In that case the schema order
     * is kept; otherwise fields are sorted by name.
     */
    private var hasSchemaJson = false

    init {
        setSpacing(false)
        setMargin(true)
    }

    // --- Setup / Teardown ---

    private var toolTypeComboBox: ComboBox? = null
    private var taskNameField: TextField? = null
    private var btnSave: Button? = null
    private var btnCancel: Button? = null

    /**
     * The header components are handed in by the enclosing editor. buildHeader only places those
     * already set, so these setters must be called before configure or setVisible.
     */
    fun setToolTypeField(comboBox: ComboBox) {
        toolTypeComboBox = comboBox
    }

    fun setTaskNameField(field: TextField) {
        taskNameField = field
    }

    fun setActionButtons(save: Button, cancel: Button) {
        btnSave = save
        btnCancel = cancel
    }

    /**
     * Switching to a new type discards every component and rule of the old type, rebuilds the
     * header, adds the credential and/or runtime environment rows, and finally loads the schema
     * fields. The type name is compared ignoring case, so "RuntimeEnv" also counts as a runtime
     * environment task.
     */
    fun configure(typeName: String, isCredentialBased: Boolean) {
        if (typeName == currentTypeName) {
            return
        }
        currentTypeName = typeName
        credentialBased = isCredentialBased
        isRuntimeEnvTask = typeName.equals("runtimeenv", ignoreCase = true)

        // The visibility rules and row maps are emptied together with the components, so rules
        // from the previous type cannot target rows of the new one.
        removeAllComponents()
        dynamicFields.clear()
        arrayTables.clear()
        fieldRows.clear()
        groupContainers.clear()
        visibilityRules.clear()
        schemaFields = emptyList()
        hasSchemaJson = false

        // Header: save/cancel buttons (top) + name + tool type
        buildHeader()
        addSeparator()

        if (credentialBased) {
            populateConnections(typeName)
            // The caption is cleared because addPropertyRow renders its own label above the
            // component.
            connectionField.caption = null
            addPropertyRow("Credential", connectionField)
        }
        if (isRuntimeEnvTask) {
            populateRuntimeEnvs()
            runtimeEnvField.caption = null
            addPropertyRow("Runtime Environment", runtimeEnvField)
        }

        // Schema fields are added last, so they appear below the header, the credential row and
        // the environment row.
        loadPropertyBag(typeName)
    }

    private fun buildHeader() {
        // Local copies let the null check smart-cast the mutable properties. The button row is
        // only added when both buttons are set, and the expanding spacer pushes them to the right
        // edge.
        val save = btnSave
        val cancel = btnCancel
        if (save != null && cancel != null) {
            val btnRow = HorizontalLayout().apply {
                isSpacing = true
                setWidth("100%")
                val spacer = Label("")
                addComponents(spacer, save, cancel)
                setExpandRatio(spacer, 1f)
            }
            addComponent(btnRow)
        }

        taskNameField?.let {
            // The caption is removed because the property row supplies the "Name" label.
            it.caption = null
            it.setSizeUndefined()
            it.setWidth("100%")
            addPropertyRow("Name", it)
        }
        toolTypeComboBox?.let {
            it.caption = null
            it.setWidth("100%")
            addPropertyRow("Tool Type", it)
        }
    }

    private fun addSeparator() {
        // HTML content draws a thin horizontal rule between the header and the fields.
        val hr = Label("<hr style='border:none;border-top:1px solid #ddd;margin:4px 0'>")
        hr.contentMode = ContentMode.HTML
        hr.setWidth("100%")
        addComponent(hr)
    }

    /**
     * A nonzero return code, or a schema that is null, not a list or empty, leaves only the header
     * rows. Otherwise a single pass over schemaFields creates the group containers, field
     * components and visibility rules, and the rules are then wired to their condition fields.
     */
    private fun loadPropertyBag(typeName: String) {
        val result = ApiConfig.restService.jobService.getTaskSchema(typeName)
        val rc = result.first.toInt()
        @Suppress("UNCHECKED_CAST")
        val schema = result.second as? List<CredentialSchemaFieldDTO>

        if (rc != 0 || schema.isNullOrEmpty()) return

        // Example: with fields "timeout" and "host" and no group, showWhen or label on either, the
        // list is sorted to "host", "timeout". If either field had a label, the schema order would
        // be kept.
        hasSchemaJson = schema.any { it.group.isNotBlank() || it.showWhen.isNotBlank() || it.label.isNotBlank() }
        schemaFields = if (hasSchemaJson) {
            schema
        } else {
            schema.sortedBy { it.name }
        }

        // Pre-create group containers (preserves group order from schema)
        val createdGroups = LinkedHashSet<String>()
        for (field in schemaFields) {
            // A group's container is appended at the point of its first field, so group blocks
            // appear in first-mention order. Later fields of that group go into the same container
            // even if ungrouped fields came between them. groupShowWhen is read only from that
            // first field.
            if (field.group.isNotBlank() && field.group !in createdGroups) {
                createdGroups.add(field.group)
                val gc = createGroupContainer(field.group)
                groupContainers[field.group] = gc
                addComponent(gc)
                // Group-level visibility
                if (field.groupShowWhen.isNotBlank()) {
                    parseVisibilityRule("group:${field.group}", field.groupShowWhen)
                }
            }

            // Array fields get a table editor whose rows encode as a list of maps. Every other
            // type gets a single input component.
            if (field.type == "array") {
                val tableEditor = createArrayTable(field)
                arrayTables[field.name] = tableEditor
                addFieldToLayout(field, tableEditor)
            } else {
                val component = createFieldComponent(field)
                dynamicFields[field.name] = component
                addFieldToLayout(field, component)
            }
        }

        // Wire up visibility rules
        wireVisibilityRules()
    }

    /**
     * Wraps the component in a labelled row, puts the row in its group container or directly in
     * the panel, and registers the row's show and hide rules.
     */
    private fun addFieldToLayout(field: CredentialSchemaFieldDTO, component: Component) {
        val label = resolveLabel(field)
        val tip = resolveTooltip(field)

        // When called from loadPropertyBag the container already exists, because the group is
        // created just before its first field is laid out.
        val targetLayout: VerticalLayout? = if (field.group.isNotBlank()) {
            groupContainers[field.group]
        } else {
            this
        }

        // Only TextField components get the browse button, so an enum or textarea field with a
        // path-like name keeps its plain component.
        val row = if (isPathField(field) && component is TextField) {
            createPropertyRow(label, wrapWithBrowseButton(component, field), tip)
        } else {
            createPropertyRow(label, component, tip)
        }
        targetLayout?.addComponent(row)
        fieldRows[field.name] = row

        // Field-level visibility
        val fieldShowWhen = field.showWhen.ifBlank {
            showWhenTagPattern.find(field.description)?.groupValues?.get(1) ?: ""
        }
        if (fieldShowWhen.isNotBlank()) {
            parseVisibilityRule(field.name, fieldShowWhen)
        }
        // hideWhen (inverse visibility)
        val fieldHideWhen = hideWhenTagPattern.find(field.description)?.groupValues?.get(1) ?: ""
        if (fieldHideWhen.isNotBlank()) {
            parseVisibilityRule(field.name, fieldHideWhen, inverted = true)
        }
    }

    // --- Group container ---

    private fun createGroupContainer(groupName: String): VerticalLayout {
        // The group name is escaped because the header label renders as HTML.
        return VerticalLayout().apply {
            isSpacing = false
            setMargin(false)
            setWidth("100%")
            val header = Label("<span style='font-weight:600;font-size:13px;color:#444;border-bottom:1px solid #ddd;display:block;padding-bottom:3px;margin-top:8px'>${escapeHtml(groupName)}</span>")
            header.contentMode = ContentMode.HTML
            header.setWidth("100%")
            addComponent(header)
        }
    }

    // --- Property row (vertical: label on top, component below) ---

    private fun createPropertyRow(label: String, component: Component, tooltip: String? = null): VerticalLayout {
        // Both the label text and the tooltip are escaped, since the label renders as HTML.
        val lb = Label("<span style='font-weight:500;font-size:12px;color:#555'>${escapeHtml(label)}</span>").apply {
            contentMode = ContentMode.HTML
            if (!tooltip.isNullOrBlank()) description = escapeHtml(tooltip)
        }
        return VerticalLayout().apply {
            isSpacing = false
            setMargin(false)
            setWidth("100%")
            addStyleName("property-bag-row")
            addComponents(lb, component)
        }
    }

    /**
     * The ampersand is replaced first so the entities added by the later replacements are not
     * escaped again. Example: "a<b & c" becomes "a&lt;b &amp; c".
     */
    private fun escapeHtml(s: String): String =
        s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /**
     * Used for header and fixed rows and adds a 6px spacer after each one. Schema rows built by
     * addFieldToLayout get no spacer.
     */
    private fun addPropertyRow(label: String, component: Component, tooltip: String? = null) {
        val row = createPropertyRow(label, component, tooltip)
        addComponent(row)
        val spacer = Label("").apply { setHeight("6px") }
        addComponent(spacer)
    }

    // --- Visibility rules ---

    // Rule: show/hide key or group when conditionField matches value(s)
    private data class VisibilityRule(
        val targetKey: String,        // field name or "group:groupName"
        val conditionField: String,   // field to watch
        val conditionValues: List<String>,
        val isGroup: Boolean = false,
        val inverted: Boolean = false  // true = hideWhen (visible when NOT matching)
    )

    /**
     * Filled while fields are laid out and read by applyVisibilityForCondition. configure and
     * clear empty it.
     */
    private val visibilityRules = mutableListOf<VisibilityRule>()

    /**
     * Captures the text between "[showWhen:" and the next "]". The hide pattern works the same
     * way.
     */
    private val showWhenTagPattern = Regex("\\[showWhen:([^\\]]+)]")
    private val hideWhenTagPattern = Regex("\\[hideWhen:([^\\]]+)]")

    /**
     * Example: "mode=tcp, udp" gives condition field "mode" with values ["tcp", "udp"] after
     * trimming, while "enabled" gives an empty value list, meaning it matches the string "true".
     * Because the index must be greater than zero, a leading "=" is not treated as a separator and
     * the whole text becomes the field name.
     */
    private fun parseVisibilityRule(targetKey: String, condition: String, inverted: Boolean = false) {
        // Formats:
        //   "fieldName"                    -> field checked (CheckBox) becomes true
        //   "fieldName=value1,value2"      -> field value matches one of the listed values
        val isGroup = targetKey.startsWith("group:")
        val eqIdx = condition.indexOf('=')
        if (eqIdx > 0) {
            val condField = condition.substring(0, eqIdx)
            val condValues = condition.substring(eqIdx + 1).split(",").map { it.trim() }
            visibilityRules.add(VisibilityRule(targetKey, condField, condValues, isGroup, inverted))
        } else {
            // Single field: visible when == "true"
            visibilityRules.add(VisibilityRule(targetKey, condition, emptyList(), isGroup, inverted))
        }
    }

    /**
     * Each distinct condition field gets one listener, however many rules watch it. A condition
     * name missing from dynamicFields, such as an array field or an unknown name, is skipped, so
     * its targets keep their default visibility. Initial visibility is applied before the listener
     * is attached.
     */
    private fun wireVisibilityRules() {
        if (visibilityRules.isEmpty()) return

        // Collect all condition fields we need to watch
        val conditionFields = visibilityRules.map { it.conditionField }.toSet()

        for (condFieldName in conditionFields) {
            val condField = dynamicFields[condFieldName] ?: continue

            // Apply initial visibility
            applyVisibilityForCondition(condFieldName)

            // Add listener
            condField.addValueChangeListener {
                applyVisibilityForCondition(condFieldName)
            }
        }
    }

    /**
     * The condition field's value is turned into a string: a CheckBox gives "true" or "false", a
     * ComboBox gives its item or "", and other component types, such as text areas, compare as "".
     * Example: rule mode=tcp,udp with "udp" selected matches, so the target is shown, or hidden if
     * the rule is inverted.
     */
    private fun applyVisibilityForCondition(condFieldName: String) {
        val condField = dynamicFields[condFieldName] ?: return
        val currentValue = when (condField) {
            is CheckBox -> condField.value.toString()
            is ComboBox -> condField.value?.toString() ?: ""
            is TextField -> condField.value ?: ""
            else -> ""
        }

        for (rule in visibilityRules.filter { it.conditionField == condFieldName }) {
            val matches = if (rule.conditionValues.isEmpty()) {
                currentValue == "true"
            } else {
                currentValue in rule.conditionValues
            }
            val visible = if (rule.inverted) !matches else matches

            if (rule.isGroup) {
                val groupName = rule.targetKey.removePrefix("group:")
                // A missing group container or row is ignored.
                groupContainers[groupName]?.let { it.isVisible = visible }
            } else {
                fieldRows[rule.targetKey]?.let { it.isVisible = visible }
            }
        }
    }

    // --- Type-aware helpers ---

    private fun isPathField(field: CredentialSchemaFieldDTO): Boolean {
        val fmt = resolveFormat(field)
        // Only these three formats count as path fields. Inferred formats come from resolveFormat.
        return fmt == "filepath" || fmt == "directorypath" || fmt == "path"
    }

    /**
     * An explicit format wins; otherwise the name's suffix decides, with "dir" checked first.
     * Examples: "outputDir" gives "directorypath", "configFile" gives "path", and a name ending in
     * "filepath" also gives "path". The browse button therefore opens in FILE_OR_DIRECTORY mode
     * for them.
     */
    private fun resolveFormat(field: CredentialSchemaFieldDTO): String {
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
     * The label comes from the explicit label, else the text before " — " in the description once
     * tags are stripped, else the humanised field name. Example: "Host name — server to reach
     * [showWhen:remote]" gives "Host name".
     */
    private fun resolveLabel(field: CredentialSchemaFieldDTO): String {
        if (field.label.isNotBlank()) return field.label
        // Extract label from "Label — description" pattern
        val desc = field.description
            .replace(showWhenTagPattern, "")
            .replace(hideWhenTagPattern, "")
            .trim()
        // Requiring an index greater than zero means a description that starts with the separator
        // falls through to camelToLabel.
        val emIdx = desc.indexOf(" — ")
        if (emIdx > 0) return desc.substring(0, emIdx)
        return camelToLabel(field.name)
    }

    /**
     * Returns the same stripped description as resolveLabel, but the part after " — ", or the
     * whole text when there is no separator. For the example above the tooltip is "server to
     * reach". A description made only of tags gives null.
     */
    private fun resolveTooltip(field: CredentialSchemaFieldDTO): String? {
        if (field.description.isBlank()) return null
        val desc = field.description
            .replace(showWhenTagPattern, "")
            .replace(hideWhenTagPattern, "")
            .trim()
        if (desc.isBlank()) return null
        val emIdx = desc.indexOf(" — ")
        // Adding 3 skips the three characters of the space, dash, space separator.
        return if (emIdx > 0) desc.substring(emIdx + 3) else desc
    }

    private fun resolveRows(field: CredentialSchemaFieldDTO): Int {
        if (field.rows > 0) return field.rows
        return inferTextAreaRows(field.name)
    }

    /**
     * Exact names are checked first, then substrings in order. Example: "requestBody" gives 8,
     * "jsonPrompt" also gives 8 because "json" is tested before "prompt", and an unmatched name
     * gives 3.
     */
    private fun inferTextAreaRows(fieldName: String): Int {
        val name = fieldName.lowercase()
        return when {
            name == "code" || name == "script" || name == "source" -> 30
            name == "libraries" || name == "dependencies" -> 10
            name.contains("json") || name.contains("body") || name.contains("template") -> 8
            name.contains("prompt") -> 5
            name.contains("maxl") -> 15
            else -> 3
        }
    }

    // --- Component creation ---

    private fun createFieldComponent(field: CredentialSchemaFieldDTO): AbstractField<*> {
        // Branch order decides the component: any non-empty enum wins over type, so a boolean with
        // an enum becomes a ComboBox. Type checks come before format checks, so "dropdown",
        // "password" or "textarea" only apply to other types.
        val field2: AbstractField<*> = when {
            !field.enum_.isNullOrEmpty() -> {
                ComboBox().apply {
                    // A selection may be cleared only when the field is not required.
                    isNullSelectionAllowed = !field.required
                    isTextInputAllowed = true
                    filteringMode = FilteringMode.CONTAINS
                    field.enum_!!.forEach { addItem(it) }
                    if (field.defaultValue != null) {
                        value = field.defaultValue.toString()
                    }
                    setWidth("100%")
                }
            }
            field.type == "boolean" -> {
                CheckBox().apply {
                    // A default that is not a Boolean leaves the box unchecked.
                    value = field.defaultValue as? Boolean ?: false
                }
            }
            field.type == "integer" || field.type == "int" -> {
                TextField().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    setWidth("100%")
                }
            }
            field.type == "number" -> {
                TextField().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    setWidth("100%")
                }
            }
            field.type == "map" -> {
                TextArea().apply {
                    nullRepresentation = ""
                    // Map and list defaults are shown as JSON text. Without a default, the box
                    // starts as "{}" or "[]" respectively.
                    value = if (field.defaultValue != null) mapper.writeValueAsString(field.defaultValue) else "{}"
                    rows = resolveRows(field)
                    setWidth("100%")
                }
            }
            field.type == "list" -> {
                TextArea().apply {
                    nullRepresentation = ""
                    value = if (field.defaultValue != null) mapper.writeValueAsString(field.defaultValue) else "[]"
                    rows = resolveRows(field)
                    setWidth("100%")
                }
            }
            field.format == "dropdown" -> {
                val cb = ComboBox().apply {
                    isNullSelectionAllowed = !field.required
                    isTextInputAllowed = true
                    // Typing new values is allowed, so a user can enter a value even when loading
                    // returns no options.
                    isNewItemsAllowed = true
                    filteringMode = FilteringMode.CONTAINS
                    inputPrompt = "Loading options..."
                    // A non-blank default is added as an item before loading so it stays
                    // selectable and selected. The loading prompt is replaced by
                    // loadDropdownOptions.
                    if (field.defaultValue != null && field.defaultValue.toString().isNotBlank()) {
                        addItem(field.defaultValue.toString())
                        value = field.defaultValue.toString()
                    }
                    setWidth("100%")
                }
                // Options are fetched synchronously while the field is built, using whatever
                // credential is selected at that moment.
                loadDropdownOptions(cb, field.name)
                cb
            }
            field.format == "password" -> {
                PasswordField().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    setWidth("100%")
                }
            }
            field.format == "textarea" -> {
                TextArea().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    rows = resolveRows(field)
                    setWidth("100%")
                }
            }
            isPathField(field) -> {
                TextField().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    setWidth("100%")
                }
            }
            else -> {
                TextField().apply {
                    nullRepresentation = ""
                    value = field.defaultValue?.toString() ?: ""
                    setWidth("100%")
                }
            }
        }

        if (field.description.isNotBlank()) {
            // The tooltip is set on the input as well as on the row label, using the same
            // description text with tags stripped.
            field2.description = resolveTooltip(field)
        }
        if (field.required) {
            field2.isRequired = true
        }
        // Immediate mode sends each change to the server straight away, which the visibility
        // listeners depend on.
        field2.isImmediate = true
        return field2
    }

    /**
     * itemSchema is a JSON object mapping property names to definitions, for example
     * {"host":{"type":"string"},"port":{"type":"integer"}}, which gives two columns. A parse
     * error, or any definition that is not an object (the require throws inside the try), logs a
     * warning and falls back to a single string column "value".
     */
    private fun createArrayTable(field: CredentialSchemaFieldDTO): ArrayTableEditor {
        val itemProps: Map<String, Map<String, Any?>> = if (field.itemSchema.isNotBlank()) {
            try {
                val parsed = mapper.readValue(field.itemSchema, LinkedHashMap::class.java)
                require(parsed.values.all { it is Map<*, *> }) { "itemSchema property definitions must be JSON objects" }
                @Suppress("UNCHECKED_CAST")
                parsed as Map<String, Map<String, Any?>>
            } catch (e: Exception) {
                log.warn("Failed to parse itemSchema for {}: {}", field.name, e.message)
                linkedMapOf("value" to mapOf("type" to "string", "label" to "Value"))
            }
        } else {
            linkedMapOf("value" to mapOf("type" to "string", "label" to "Value"))
        }
        return ArrayTableEditor(field.name, itemProps)
    }

    // --- Browse button ---

    private fun wrapWithBrowseButton(textField: TextField, field: CredentialSchemaFieldDTO): HorizontalLayout {
        val fmt = resolveFormat(field)
        // Only an explicit "filepath" gives FILE mode; "path", whether explicit or inferred, gives
        // FILE_OR_DIRECTORY.
        val mode = when (fmt) {
            "filepath" -> FileBrowserWindow.Mode.FILE
            "directorypath" -> FileBrowserWindow.Mode.DIRECTORY
            else -> FileBrowserWindow.Mode.FILE_OR_DIRECTORY
        }
        // A blank filter is passed as null.
        val extFilter = field.extensionFilter.ifBlank { null }

        val wrapper = HorizontalLayout().apply {
            isSpacing = true
            setWidth("100%")
        }
        textField.setWidth("100%")
        val browseBtn = Button("...").apply {
            addStyleName("file-browse-button")
            description = "Browse server files"
            addClickListener {
                // The chosen path replaces the text field's value.
                FileBrowserWindow.open(mode, extFilter) { path -> textField.value = path }
            }
        }
        wrapper.addComponents(textField, browseBtn)
        wrapper.setExpandRatio(textField, 1.0f)
        wrapper.setComponentAlignment(browseBtn, Alignment.MIDDLE_LEFT)
        return wrapper
    }

    // --- Encode / Decode ---

    private fun encode(): String {
        // Walks schemaFields in order. Array tables give lists of row maps and CheckBoxes give
        // booleans. Text is converted by schema type: non-numeric or blank integer text gives 0,
        // and number text gives 0.0. Example: "42" in an integer field encodes as 42, while "4x"
        // encodes as 0.
        val result = LinkedHashMap<String, Any?>()
        for (field in schemaFields) {
            val arrayTable = arrayTables[field.name]
            if (arrayTable != null) {
                result[field.name] = arrayTable.encode()
                continue
            }
            // Fields with no component are left out of the JSON.
            val component = dynamicFields[field.name] ?: continue
            result[field.name] = when (component) {
                is CheckBox -> component.value
                is ComboBox -> component.value?.toString() ?: ""
                is TextArea -> {
                    val text = component.value as? String
                    if (field.type == "map" || field.type == "list") {
                        if (text.isNullOrBlank()) {
                            if (field.type == "list") listOf<Any>() else emptyMap<String, Any>()
                        } else {
                            // Map or list text that is not valid JSON is kept as the raw string,
                            // so invalid input is stored as-is rather than rejected.
                            try { mapper.readValue(text, Any::class.java) } catch (e: Exception) { text }
                        }
                    } else {
                        text ?: ""
                    }
                }
                is TextField, is PasswordField -> {
                    val text = component.value as String?
                    when (field.type) {
                        "number" -> if (text.isNullOrBlank()) 0.0 else text.toDoubleOrNull() ?: 0.0
                        "int", "integer" -> if (text.isNullOrBlank()) 0 else text.toIntOrNull() ?: 0
                        else -> text ?: ""
                    }
                }
                else -> null
            }
        }
        // If serialisation fails, the error is logged and "{}" is returned.
        return try {
            mapper.writeValueAsString(result)
        } catch (e: Exception) {
            log.error("Error encoding property bag", e)
            "{}"
        }
    }

    /**
     * Only keys present in the JSON are applied. Schema fields missing from it keep their current
     * values, and unknown keys are ignored. An exception stops the loop, leaves the values already
     * set and is logged.
     */
    private fun decode(json: String) {
        if (json.isEmpty()) return
        try {
            @Suppress("UNCHECKED_CAST")
            val values = mapper.readValue(json, Map::class.java) as Map<String, Any?>
            for ((key, value) in values) {
                val arrayTable = arrayTables[key]
                if (arrayTable != null) {
                    @Suppress("UNCHECKED_CAST")
                    arrayTable.decode(value as? List<Map<String, Any?>> ?: emptyList())
                    continue
                }
                val component = dynamicFields[key] ?: continue
                when (component) {
                    is CheckBox -> component.value = value as? Boolean ?: false
                    is ComboBox -> component.value = value?.toString()
                    is TextArea -> {
                        // The schema type tells a map or list box, which gets JSON text, apart
                        // from a plain textarea.
                        val field = schemaFields.find { it.name == key }
                        component.value = if (field?.type == "map" || field?.type == "list") {
                            // A null map or list value shows "{}".
                            if (value != null) mapper.writeValueAsString(value) else "{}"
                        } else {
                            value?.toString() ?: ""
                        }
                    }
                    is TextField -> component.value = value?.toString() ?: ""
                    is PasswordField -> component.value = value?.toString() ?: ""
                }
            }
            // Re-apply visibility rules after decode
            for (condFieldName in visibilityRules.map { it.conditionField }.toSet()) {
                // Re-applied so that rows hidden or shown by conditions follow the loaded values.
                applyVisibilityForCondition(condFieldName)
            }
        } catch (e: Exception) {
            log.error("Error decoding property bag JSON", e)
        }
    }

    // --- Required validation ---

    private fun validateRequired(): Boolean {
        // Required fields are skipped when their row is hidden. Array fields are never checked,
        // because they have no entry in dynamicFields, and a CheckBox never counts as empty.
        // Example: empty required "host" and "port" produce one warning, "Required: Host, Port".
        val missing = mutableListOf<String>()
        for (field in schemaFields) {
            if (field.required) {
                val rowVisible = fieldRows[field.name]?.isVisible ?: true
                if (!rowVisible) continue // Skip hidden fields
                val component = dynamicFields[field.name] ?: continue
                val isEmpty = when (component) {
                    is TextField, is PasswordField -> (component.value as? String)?.isBlank() ?: true
                    is TextArea -> (component.value as? String)?.isBlank() ?: true
                    is ComboBox -> component.value == null || component.value.toString().isBlank()
                    is CheckBox -> false
                    else -> false
                }
                if (isEmpty) {
                    missing.add(resolveLabel(field))
                }
            }
        }
        if (missing.isNotEmpty()) {
            Notification.show("Required: ${missing.joinToString(", ")}", Notification.Type.WARNING_MESSAGE)
            return false
        }
        return true
    }

    // --- TaskForm implementation ---

    override fun bindFields(fieldGroup: FieldGroup) {
        // Must follow configure, since the flags tell which extra fields exist for the current
        // type. Once the runtime environment name is bound, the FieldGroup has loaded the stored
        // name, which is copied into the visible combo box.
        if (credentialBased) {
            fieldGroup.bind(connectionField, JobTaskProperty.CONNECTION.id)
        }
        if (isRuntimeEnvTask) {
            fieldGroup.bind(runtimeEnvNameField, JobTaskProperty.RUNTIME_ENV_NAME.id)
            val name = runtimeEnvNameField.value as? String
            if (!name.isNullOrBlank()) {
                runtimeEnvField.value = name
            }
        }
        // Binding loads the stored JSON into jsonField, which fires its listener and decode fills
        // the dynamic fields.
        fieldGroup.bind(jsonField, JobTaskProperty.JSON.id)

        // Throwing CommitException in preCommit aborts the commit before any value reaches the
        // item. The encoded JSON and the environment name are placed in their bound fields before
        // the FieldGroup copies values across.
        fieldGroup.addCommitHandler(object : FieldGroup.CommitHandler {
            override fun preCommit(commitEvent: FieldGroup.CommitEvent) {
                if (!validateRequired()) {
                    throw FieldGroup.CommitException("Required fields missing")
                }
                jsonField.value = encode()
                if (isRuntimeEnvTask) {
                    runtimeEnvNameField.value = runtimeEnvField.value as String? ?: ""
                }
            }

            override fun postCommit(commitEvent: FieldGroup.CommitEvent) {
            }
        })

        bound = true
    }

    override fun unbindFields(fieldGroup: FieldGroup) {
        // Values are reset after unbinding so the next bind starts clean. Setting jsonField to ""
        // does not trigger decode, because its listener ignores empty strings.
        if (bound) {
            if (credentialBased) {
                fieldGroup.unbind(connectionField)
            }
            if (isRuntimeEnvTask) {
                fieldGroup.unbind(runtimeEnvNameField)
                runtimeEnvNameField.value = ""
                // Resets the visible combo to its null selection item.
                runtimeEnvField.value = runtimeEnvField.nullSelectionItemId
            }
            fieldGroup.unbind(jsonField)
            jsonField.value = ""
            bound = false
        }
    }

    override fun setViewMode() {
    }

    override fun setVisible() {
        // An empty panel, for example after clear, gets its header and separator back. Schema
        // fields only return through configure.
        if (componentCount == 0) {
            buildHeader()
            addSeparator()
        }
        isVisible = true
    }

    override fun setInvisible() {
        isVisible = false
    }

    override fun getHelpFile(): String {
        return "task_schema_help"
    }

    /**
     * currentTypeName is reset so the next configure rebuilds even for the same type.
     * credentialBased, isRuntimeEnvTask, bound and hasSchemaJson keep their values.
     */
    override fun clear() {
        currentTypeName = ""
        dynamicFields.clear()
        arrayTables.clear()
        fieldRows.clear()
        groupContainers.clear()
        visibilityRules.clear()
        schemaFields = emptyList()
        removeAllComponents()
    }

    // --- Dropdown lazy loading ---

    private fun loadDropdownOptions(comboBox: ComboBox, fieldName: String) {
        // Requests options for the current type and field, scoped by credential id (0 when none is
        // selected). Options are added to the existing items and the previous value is reselected.
        // A nonzero code or empty list adds nothing, and the prompt then reflects whether any
        // items exist. An exception switches the prompt to "Type a value".
        val credentialId = getSelectedCredentialId()
        try {
            val result = ApiConfig.restService.jobService.getTaskFieldOptions(
                currentTypeName, fieldName, credentialId
            )
            val rc = result.first.toInt()
            @Suppress("UNCHECKED_CAST")
            val options = result.second as List<String>
            if (rc == 0 && options.isNotEmpty()) {
                val currentValue = comboBox.value?.toString()
                options.forEach { comboBox.addItem(it) }
                if (currentValue != null) {
                    comboBox.value = currentValue
                }
            }
            comboBox.inputPrompt = if (comboBox.itemIds.isEmpty()) "No options available" else ""
        } catch (e: Exception) {
            log.debug("Failed to load dropdown options for {}.{}: {}", currentTypeName, fieldName, e.message)
            comboBox.inputPrompt = "Type a value"
        }
    }

    private fun getSelectedCredentialId(): Int {
        // Maps the selected credential name to its id by fetching the credentials of the current
        // type again. The first credential with that name wins; no selection, no match, a nonzero
        // code or an exception gives 0.
        val credName = connectionField.value?.toString() ?: return 0
        if (credName.isBlank()) return 0
        return try {
            val result = ApiConfig.restService.credentialService.getCredentialsOfTypeName(currentTypeName)
            val rc = result.first.toInt()
            @Suppress("UNCHECKED_CAST")
            val creds = result.second as? List<CredentialDTO>
            if (rc == 0 && creds != null) {
                creds.firstOrNull { it.name == credName }?.id ?: 0
            } else 0
        } catch (e: Exception) {
            0
        }
    }

    private fun refreshDropdownFields() {
        // Runs on every credential change. Each dropdown keeps its current value as the only item,
        // then reloads options for the new credential.
        for (field in schemaFields) {
            if (field.format == "dropdown") {
                (dynamicFields[field.name] as? ComboBox)?.let { cb ->
                    val currentValue = cb.value?.toString()
                    cb.removeAllItems()
                    if (currentValue != null) cb.addItem(currentValue)
                    loadDropdownOptions(cb, field.name)
                }
            }
        }
    }

    // --- Hidden field creation ---

    private fun populateConnections(typeName: String) {
        // Items are rebuilt from scratch. A nonzero code or a missing list leaves the selector
        // empty.
        connectionField.removeAllItems()
        val result = ApiConfig.restService.credentialService.getCredentialsOfTypeName(typeName)
        val rc = result.first.toInt()
        @Suppress("UNCHECKED_CAST")
        val connections = result.second as? List<CredentialDTO>
        if (rc == 0 && connections != null) {
            connections.forEach { connectionField.addItem(it.name) }
        }
    }

    private fun populateRuntimeEnvs() {
        runtimeEnvField.removeAllItems()
        val result = ApiConfig.restService.runtimeEnvService.getRuntimeEnvs()
        val rc = result.first.toInt()
        @Suppress("UNCHECKED_CAST")
        val envs = result.second as? List<RuntimeEnvDTO>
        if (rc == 0 && envs != null) {
            envs.forEach { runtimeEnvField.addItem(it.name) }
        }
    }

    /**
     * Required and without a null entry, so a runtime environment must be chosen.
     */
    private fun createRuntimeEnvField(): ComboBox {
        return ComboBox().apply {
            isTextInputAllowed = true
            isNullSelectionAllowed = false
            isRequired = true
            setWidth("100%")
        }
    }

    private fun createJsonField(): TextField {
        return TextField().apply {
            isVisible = false
            addValueChangeListener { event ->
                val json = event.property.value as String
                if (json.isNotEmpty()) decode(json)
            }
        }
    }

    private fun createConnectionField(): ComboBox {
        return ComboBox().apply {
            isTextInputAllowed = false
            isNullSelectionAllowed = false
            isRequired = true
            isReadOnly = true
            setWidth("100%")
            // Value changes reload dropdown options, which depend on the selected credential.
            addValueChangeListener { refreshDropdownFields() }
        }
    }

    // --- Utility ---

    private fun camelToLabel(name: String): String {
        // Inserts a space at each lower-to-upper case change, turns underscores into spaces and
        // capitalises the first character. Examples: "maxRetryCount" becomes "Max Retry Count" and
        // "api_key" becomes "Api key".
        return name
            .replace(Regex("([a-z])([A-Z])"), "$1 $2")
            .replace('_', ' ')
            .replaceFirstChar { it.uppercase() }
    }

    // === ArrayTableEditor: Table + input fields for array type ===

    inner class ArrayTableEditor(
        private val fieldName: String,
        private val itemProperties: Map<String, Map<String, Any?>>
    ) : VerticalLayout() {

        /**
         * Edits a list of row maps. dataList is the source of truth, the table is a view rebuilt
         * by refreshTable with item ids equal to list indices, and editFields form the entry row
         * read by Add and Modify. As an inner class it reuses camelToLabel.
         */
        private val dataList = mutableListOf<MutableMap<String, Any?>>()
        private val table = Table()
        private val editFields = LinkedHashMap<String, AbstractField<*>>()
        /**
         * -1 means no table row is selected for Modify.
         */
        private var selectedIndex: Int = -1

        init {
            isSpacing = true
            setWidth("100%")
            buildTable()
            buildInputRow()
            buildButtons()
        }

        private fun buildTable() {
            for ((propName, propDef) in itemProperties) {
                // The column type follows the definition's "type"; anything else, or no type,
                // becomes a String column.
                val columnType: Class<*> = when (propDef["type"] as? String) {
                    "boolean" -> Boolean::class.javaObjectType
                    "number" -> Double::class.javaObjectType
                    "integer", "int" -> Int::class.javaObjectType
                    else -> String::class.java
                }
                table.addContainerProperty(propName, columnType, null)
                table.setColumnHeader(propName, (propDef["label"] as? String) ?: camelToLabel(propName))
            }

            // Each row's delete button casts its item id to the list index. After removal
            // refreshTable renumbers the items, keeping ids equal to indices.
            table.addGeneratedColumn("delete", Table.ColumnGenerator { _, itemId, _ ->
                Button().apply {
                    icon = ThemeResource("button/img/blk_x16.png")
                    addStyleName("link")
                    setWidth("12px")
                    description = "Delete"
                    addClickListener {
                        val idx = itemId as Int
                        if (idx in dataList.indices) {
                            dataList.removeAt(idx)
                            refreshTable()
                        }
                    }
                }
            })
            table.setColumnWidth("delete", 12)
            table.setColumnHeader("delete", "")

            table.isImmediate = true
            table.isSelectable = true
            // Initial height only; refreshTable changes it to fit the number of rows.
            table.pageLength = 5
            table.setSizeFull()

            // Selecting a row copies it into the edit fields for Modify. A null selection changes
            // neither the fields nor selectedIndex.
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
            val inputLayout = VerticalLayout().apply {
                isSpacing = false
                setWidth("100%")
            }
            for ((propName, propDef) in itemProperties) {
                val propType = propDef["type"] as? String
                val label = (propDef["label"] as? String) ?: camelToLabel(propName)

                @Suppress("UNCHECKED_CAST")
                val enumValues = propDef["enum"] as? List<Any>

                // Enum definitions get a ComboBox preset to the first value, booleans get a
                // CheckBox, and everything else, including numbers, gets a TextField that
                // readEditFields parses.
                val fieldComp: AbstractField<*> = when {
                    enumValues != null && enumValues.isNotEmpty() -> {
                        ComboBox(label).apply {
                            isNullSelectionAllowed = false
                            isTextInputAllowed = false
                            enumValues.forEach { addItem(it) }
                            if (enumValues.isNotEmpty()) value = enumValues[0]
                            setWidth("100%")
                        }
                    }
                    propType == "boolean" -> CheckBox(label)
                    else -> TextField(label).apply {
                        nullRepresentation = ""
                        setWidth("100%")
                    }
                }
                fieldComp.isImmediate = true
                editFields[propName] = fieldComp
                inputLayout.addComponent(fieldComp)
            }
            addComponent(inputLayout)
        }

        private fun buildButtons() {
            val btnLayout = HorizontalLayout().apply { isSpacing = true }
            btnLayout.addComponent(Button("Add").apply {
                addStyleName("link")
                // Add appends the edit fields' contents without checks, then resets the entry row
                // and the selection.
                addClickListener {
                    val row = readEditFields()
                    dataList.add(row)
                    refreshTable()
                    clearEditFields()
                    selectedIndex = -1
                }
            })
            btnLayout.addComponent(Button("Modify").apply {
                addStyleName("link")
                // Only applies when a valid row is selected. The row is replaced in place and the
                // table selection is cleared.
                addClickListener {
                    if (selectedIndex in dataList.indices) {
                        dataList[selectedIndex] = readEditFields()
                        refreshTable()
                        clearEditFields()
                        selectedIndex = -1
                        table.value = null
                    }
                }
            })
            addComponent(btnLayout)
        }

        /**
         * Builds one row from the edit fields. TextField text is parsed by the property type: "7"
         * gives 7 for an integer, and "abc" gives 0. Other types keep the raw string.
         */
        private fun readEditFields(): MutableMap<String, Any?> {
            val row = mutableMapOf<String, Any?>()
            for ((propName, propDef) in itemProperties) {
                val field2 = editFields[propName] ?: continue
                val propType = propDef["type"] as? String
                row[propName] = when (field2) {
                    is CheckBox -> field2.value
                    is ComboBox -> field2.value
                    else -> {
                        // The cast holds because buildInputRow creates only these three component
                        // kinds.
                        val strValue = (field2 as TextField).value as? String ?: ""
                        when (propType) {
                            "number" -> strValue.toDoubleOrNull() ?: 0.0
                            "int", "integer" -> strValue.toIntOrNull() ?: 0
                            else -> strValue
                        }
                    }
                }
            }
            return row
        }

        /**
         * An index outside dataList is ignored.
         */
        private fun populateEditFields(index: Int) {
            if (index !in dataList.indices) return
            val row = dataList[index]
            for ((propName, _) in itemProperties) {
                val field2 = editFields[propName] ?: continue
                val value = row[propName]
                when (field2) {
                    is CheckBox -> field2.value = value as? Boolean ?: false
                    is ComboBox -> field2.value = value
                    is TextField -> field2.value = value?.toString() ?: ""
                }
            }
        }

        private fun clearEditFields() {
            for ((_, field2) in editFields) {
                when (field2) {
                    is CheckBox -> field2.value = false
                    is ComboBox -> field2.value = null
                    is TextField -> field2.value = ""
                }
            }
        }

        /**
         * Rebuilds the items from dataList, using each index as the item id and coercing values to
         * the column type. Example: a JSON-decoded 3.7 in an integer column shows 3, and a missing
         * value shows 0. Height is 2 rows when empty, otherwise the row count capped at 8, so 12
         * rows show 8.
         */
        fun refreshTable() {
            table.removeAllItems()
            for ((index, row) in dataList.withIndex()) {
                val item = table.addItem(index) ?: continue
                for ((propName, propDef) in itemProperties) {
                    val propType = propDef["type"] as? String
                    val value = row[propName]
                    val prop = item.getItemProperty(propName) ?: continue
                    when (propType) {
                        "number" -> prop.value = (value as? Number)?.toDouble() ?: 0.0
                        "integer", "int" -> prop.value = (value as? Number)?.toInt() ?: 0
                        "boolean" -> prop.value = value as? Boolean ?: false
                        else -> prop.value = value?.toString() ?: ""
                    }
                }
            }
            table.pageLength = if (dataList.isEmpty()) 2 else minOf(dataList.size, 8)
        }

        /**
         * Each row is copied, so the caller cannot change the editor's rows through the result.
         */
        fun encode(): List<Map<String, Any?>> = dataList.map { it.toMap() }

        /**
         * Replaces all rows with copies of the given maps, refreshes the view and empties the
         * entry row.
         */
        fun decode(items: List<Map<String, Any?>>) {
            dataList.clear()
            for (item in items) dataList.add(LinkedHashMap(item))
            refreshTable()
            clearEditFields()
        }
    }

    companion object {
        /**
         * One ObjectMapper is shared by every panel for JSON reading and writing.
         */
        private val mapper = ObjectMapper()
        private val log = LoggerFactory.getLogger(PropertyBagPanel::class.java)
    }
}
