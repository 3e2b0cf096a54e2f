/*
 * Builds a credential editing form for the credential type named by typeName, in one of two modes
 * chosen at construction. Model mode loads a JsonForm from the backend's credential model. When
 * that call fails or returns blank JSON, schema mode generates the form field by field from the
 * credential schema list. In schema mode each schema entry becomes a Vaadin field or an
 * ArrayTableEditor and goes into a group container or the main FormLayout. An entry may also
 * register a showWhen rule that toggles a row's or group's visibility when a condition field
 * changes. The json property reads or fills whichever mode is active, and bindFields connects this
 * to a FieldGroup: it loads credential.json into the form and, on pre-commit, checks visible
 * required fields and writes the form's JSON back to the bound CredentialDTO.
 */
package com.evvabex.jobmanagement.tasktypeforms.schema

import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.jobmanagement.tasktypeforms.AbstractCredentialForm
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.FileBrowserWindow
import com.evvabex.utils.JsonForm
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.shared.ui.combobox.FilteringMode
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.AbstractComponent
import com.vaadin.ui.AbstractField
import com.vaadin.ui.AbstractOrderedLayout
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.ComponentContainer
import com.vaadin.ui.FormLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.PasswordField
import com.vaadin.ui.Table
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.slf4j.LoggerFactory

/**
 * Dynamic credential form driven by the backend.
 * Two modes:
 *   - Model mode: JsonForm built from the credential model
 *   - Schema mode: dynamic form from the credential schema property bag
 */
class SchemaCredentialForm(
    private val typeName: String,
    isUpdate: Boolean,
    authType: String = "credentials",
    secretLabel: String = "Password",
    loginLabel: String = "Login"
) : AbstractCredentialForm(isUpdate, authType, secretLabel, loginLabel) {

    /**
     * Shared layout widths and a single ObjectMapper used by every instance for map/list defaults,
     * itemSchema parsing and the JSON encode/decode round trip.
     */
    companion object {
        private const val LABEL_WIDTH = "130px"
        private const val SHORT_FIELD_WIDTH = "400px"
        private const val TALL_FIELD_WIDTH = "550px"
        private val log = LoggerFactory.getLogger(SchemaCredentialForm::class.java)
        private val mapper = ObjectMapper()

        /** Regex to parse [showWhen:field=value] from description text */
        private val showWhenTagPattern = Regex("""\[showWhen:([^\]]+)]""")
        /**
         * hideWhen tags are only stripped out of labels and tooltips; no visibility rule is built
         * from them. Both patterns capture everything up to the first closing bracket, so
         * "[showWhen:mode=a,b]" yields "mode=a,b".
         */
        private val hideWhenTagPattern = Regex("""\[hideWhen:([^\]]+)]""")
    }

    /** Fields with property metadata */
    private val dynamicFields = mutableMapOf<String, AbstractField<*>>()
    /** Array fields rendered as interactive tables */
    private val arrayTables = mutableMapOf<String, ArrayTableEditor>()
    /** Field rows by field name for visibility control */
    private val fieldRows = mutableMapOf<String, Component>()
    /** Group container layouts by group name */
    private val groupContainers = mutableMapOf<String, VerticalLayout>()
    /**
     * Schema entries in display order; encode and validateRequired iterate this list, so only
     * fields listed here are written to JSON or checked.
     */
    private var schemaFields: List<CredentialSchemaFieldDTO> = emptyList()
    /** True when the loaded schema has group/showWhen/label metadata — determines field ordering */
    private var hasSchemaJson = false

    /** Rules for conditional field visibility: condition field → target fields */
    private data class VisibilityRule(
        val targetKey: String,       // field name or "group:groupName"
        val conditionField: String,
        val conditionValues: List<String>,
        val isGroup: Boolean = false // true if targetKey is a group name
    )
    /**
     * Filled while fields are laid out and read by wireVisibilityRules and decode; a rule whose
     * condition field is not in dynamicFields is never evaluated.
     */
    private val visibilityRules = mutableListOf<VisibilityRule>()

    /** True when schema JSON handles server/login/password */
    private var schemaOwnsCommonFields = false

    /** JsonForm for model mode */
    private var modelJsonForm: JsonForm? = null

    /**
     * Bean taken from the FieldGroup in bindFields; the commit handler writes json back into it
     * with a non-null assertion, so bindFields must run before any commit.
     */
    private var credential: CredentialDTO? = null

    /**
     * The property-bag schema is fetched only when loadFromModel reports failure, so a form never
     * mixes both modes, and modelJsonForm being non-null marks model mode in every later method.
     */
    init {
        if (!loadFromModel()) {
            loadPropertyBag()
        }
    }

    /**
     * Try loading credential form from the backend credential model.
     * Returns true if model mode succeeded.
     */
    private fun loadFromModel(): Boolean {
        // A non-zero return code or blank model JSON means no model is available for this type,
        // and the caller falls back to the schema.
        val (rc, modelJson) = ApiConfig.restService.credentialService.getCredentialModel(typeName)
        if (rc.toInt() != 0 || modelJson.isNullOrBlank()) return false

        val form = JsonForm()
        form.forceVertical = true
        form.loadModel(modelJson)
        modelJsonForm = form
        // hideCommonFields is called before the JsonForm is added; in this mode bindFields and
        // unbindFields also skip the base class binding because modelJsonForm is set.
        hideCommonFields()
        addRow(form)
        return true
    }

    /** Fallback: load from property bag schema JSON */
    private fun loadPropertyBag() {
        val (rc, schema) = ApiConfig.restService.credentialService.getCredentialSchema(typeName)
        // On a failed call or an empty schema nothing is added and schemaFields stays empty, so
        // encode later produces "{}".
        if (rc.toInt() != 0 || schema.isNullOrEmpty()) return

        // Detect if property-bag JSON has format info
        hasSchemaJson = schema.any {
            // Any group, showWhen or label value counts as format info; e.g. one field labelled
            // "Host" keeps backend order for every field, while otherwise names are sorted
            // case-insensitively so "apiKey" precedes "Base".
            it.group.isNullOrBlank().not() || it.showWhen.isNullOrBlank().not() || it.label.isNullOrBlank().not()
        }

        // Only sort alphabetically when there's no format-info JSON
        schemaFields = if (hasSchemaJson) schema else schema.sortedBy { it.name.lowercase() }

        // If schema has server/login/password → base form hides its own copies
        val hasBaseOverlap = schema.any {
            // The name match ignores case, so a field named "Password" or "LOGIN" also makes the
            // schema own the common fields, and bindFields/unbindFields then skip the base class
            // binding.
            it.name.equals("server", true) || it.name.equals("login", true) || it.name.equals("password", true)
        }
        if (hasBaseOverlap) {
            hideCommonFields()
            schemaOwnsCommonFields = true
        }

        val bagLayout = FormLayout()
        bagLayout.setMargin(false)
        bagLayout.addStyleName("credential-form-row")

        // Groups are created on their first member in schema order, so a group's header sits where
        // that member appears and later members are appended into the same container even if other
        // fields come between them.
        val groupsCreated = mutableSetOf<String>()

        for (field in schemaFields) {
            // Create group container if this field starts a new group
            val groupName = field.group
            if (!groupName.isNullOrBlank() && groupName !in groupsCreated) {
                groupsCreated.add(groupName)
                val groupContainer = createGroupContainer(groupName)
                groupContainers[groupName] = groupContainer
                bagLayout.addComponent(groupContainer)
                // Register group-level visibility rule
                val grpShowWhen = field.groupShowWhen
                // groupShowWhen is read only from the field that opens the group; the same
                // property on later members of that group has no effect.
                if (!grpShowWhen.isNullOrBlank()) {
                    parseShowWhenRule("group:$groupName", grpShowWhen)
                }
            }

            // Array fields go into arrayTables rather than dynamicFields, so they are encoded and
            // decoded through ArrayTableEditor and are never condition fields or required-checked.
            if (field.type == "array") {
                val table = createArrayTable(field)
                arrayTables[field.name] = table
                addFieldToLayout(field, table, bagLayout)
            } else {
                val component = createFieldComponent(field)
                dynamicFields[field.name] = component
                addFieldToLayout(field, component, bagLayout)
            }
        }

        // Rules are wired only after every field exists, since a showWhen may name a condition
        // field that appears later in schema order.
        addComponent(bagLayout)
        wireVisibilityRules()
    }

    /**
     * Attaches a field's component, or a row wrapping it, to its group or the main layout. It
     * records that outer component in fieldRows for visibility and validation, then registers the
     * field's showWhen rule.
     */
    private fun addFieldToLayout(field: CredentialSchemaFieldDTO, component: Component, bagLayout: ComponentContainer) {
        val label = resolveLabel(field)
        val tooltip = resolveTooltip(field)

        // Determine target layout: group container or main bagLayout
        val groupName = field.group
        // For grouped fields the container lookup finds the layout that loadPropertyBag creates
        // before adding the group's first member.
        val targetLayout: ComponentContainer? = if (!groupName.isNullOrBlank()) {
            groupContainers[groupName]
        } else {
            bagLayout
        }

        // Tall components get a bold HTML label placed above them instead of a caption, with the
        // tooltip attached to that label.
        if (component is TextArea || component is ArrayTableEditor) {
            val lb = Label("<b>$label</b>", ContentMode.HTML)
            lb.setWidthUndefined()
            if (!tooltip.isNullOrBlank()) lb.setDescription(tooltip)
            // ArrayTableEditor is a VerticalLayout and therefore an AbstractComponent, so both it
            // and TextArea are set to TALL_FIELD_WIDTH, replacing the 100% width set when they
            // were created.
            if (component is AbstractComponent) component.setWidth(TALL_FIELD_WIDTH)
            val row = VerticalLayout()
            row.setSpacing(true)
            row.setMargin(false)
            row.addComponents(lb, component)
            targetLayout?.addComponent(row)
            fieldRows[field.name] = row
        } else if (isPathField(field) && component is TextField) {
            // Caption and tooltip go on the wrapper row, and the wrapper is what fieldRows stores,
            // so visibility rules hide the text field and its browse button together.
            val rowWithBrowse = wrapWithBrowseButton(component, field)
            rowWithBrowse.setCaption(label)
            if (!tooltip.isNullOrBlank()) rowWithBrowse.setDescription(tooltip)
            targetLayout?.addComponent(rowWithBrowse)
            fieldRows[field.name] = rowWithBrowse
        } else {
            if (component is AbstractComponent) {
                component.setCaption(label)
                if (!tooltip.isNullOrBlank()) component.setDescription(tooltip)
                // A negative width means undefined; this gives a fixed width to components created
                // without one, such as the CheckBox from createFieldComponent.
                if (component.getWidth() < 0) component.setWidth(SHORT_FIELD_WIDTH)
            }
            targetLayout?.addComponent(component)
            fieldRows[field.name] = component
        }

        // Register field-level showWhen visibility rule
        val showWhen = field.showWhen.ifBlank {
            // An explicit showWhen takes precedence; otherwise the first tag in the description is
            // used, e.g. "Token [showWhen:auth=token]" makes the field visible only when auth is
            // "token".
            showWhenTagPattern.find(field.description)?.groupValues?.get(1) ?: ""
        }
        if (showWhen.isNotBlank()) {
            parseShowWhenRule(field.name, showWhen)
        }
    }

    /**
     * Returns a full-width container whose first child is an HTML header showing the group name;
     * addFieldToLayout appends the group's members below it.
     */
    private fun createGroupContainer(groupName: String): VerticalLayout {
        val container = VerticalLayout()
        container.setSpacing(false)
        container.setMargin(false)
        container.setWidth("100%")
        val header = Label("<span style='font-weight:600;font-size:13px;color:#444;border-bottom:1px solid #ddd;" +
                "display:block;padding-bottom:3px;margin-top:8px'>$groupName</span>")
        header.setContentMode(ContentMode.HTML)
        header.setWidth("100%")
        container.addComponent(header)
        return container
    }

    private fun createPropertyRow(label: String, component: Component, tooltip: String? = null): AbstractOrderedLayout {
        val isTallComponent = component is TextArea || component is ArrayTableEditor
        return if (isTallComponent) {
            val lb = Label("<b>$label</b>", ContentMode.HTML)
            lb.setWidthUndefined()
            if (!tooltip.isNullOrBlank()) lb.setDescription(tooltip)
            if (component is AbstractComponent) {
                component.setWidth(TALL_FIELD_WIDTH)
            }
            val vl = VerticalLayout()
            vl.setSpacing(true)
            vl.setMargin(false)
            vl.addComponents(lb, component)
            vl
        } else {
            val lb = Label(label)
            lb.setWidth(LABEL_WIDTH)
            if (!tooltip.isNullOrBlank()) lb.setDescription(tooltip)
            if (component is AbstractComponent && component !is HorizontalLayout) {
                component.setWidth(SHORT_FIELD_WIDTH)
            }
            val row = HorizontalLayout()
            row.setSpacing(true)
            row.setMargin(false)
            row.setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            row.addComponents(lb, component)
            row
        }
    }

    /** Parse a condition string and register the visibility rule */
    private fun parseShowWhenRule(targetKey: String, showWhen: String) {
        val isGroup = targetKey.startsWith("group:")
        val eqIdx = showWhen.indexOf('=')
        // Splits on the first '=': "mode=basic, oauth" gives condition field "mode" and values
        // ["basic", "oauth"], each value trimmed. Without '=', or with '=' at index 0, the whole
        // string becomes a checkbox condition with no values.
        if (eqIdx > 0) {
            val condField = showWhen.substring(0, eqIdx)
            val showValues = showWhen.substring(eqIdx + 1).split(",").map { it.trim() }
            visibilityRules.add(VisibilityRule(targetKey, condField, showValues, isGroup))
        } else {
            // Boolean condition: "fieldName" → show when checked
            visibilityRules.add(VisibilityRule(targetKey, showWhen, emptyList(), isGroup))
        }
    }

    /** Apply initial visibility for all condition fields and wire ValueChangeListeners */
    private fun wireVisibilityRules() {
        if (visibilityRules.isEmpty()) return

        // Collect unique condition fields
        val condFields = visibilityRules.map { it.conditionField }.toSet()
        // Condition names are deduplicated, so one listener serves all targets of a field. Names
        // not found in dynamicFields get no listener, and their targets keep default visibility.
        // Visibility is applied once before wiring so targets match the default values set at
        // creation.
        for (condFieldName in condFields) {
            val condField = dynamicFields[condFieldName] ?: continue

            // Apply initial visibility
            applyVisibilityForCondition(condFieldName)

            // Wire listener
            condField.addValueChangeListener {
                applyVisibilityForCondition(condFieldName)
            }
        }
    }

    /** Apply visibility rules triggered by a specific condition field */
    private fun applyVisibilityForCondition(condFieldName: String) {
        // Evaluates every rule for one condition field against its current value as a string; e.g.
        // a ComboBox set to "oauth" shows targets with values ["basic","oauth"] and hides those
        // with ["basic"].
        val condField = dynamicFields[condFieldName] ?: return
        // CheckBox values become "true" or "false", a null ComboBox becomes "", and other kinds
        // such as TextArea or PasswordField always yield "".
        val currentValue = when (condField) {
            is CheckBox -> condField.value.toString()
            is ComboBox -> condField.value?.toString() ?: ""
            is TextField -> condField.value ?: ""
            else -> ""
        }
        val isCheckboxTrue = currentValue == "true"

        for (rule in visibilityRules.filter { it.conditionField == condFieldName }) {
            // Rules without values act as boolean conditions: visible only when the value string
            // is exactly "true", which a TextField containing "true" also satisfies.
            val visible = if (rule.conditionValues.isEmpty()) {
                isCheckboxTrue
            } else {
                // Comparison is exact and case-sensitive against the trimmed values from the rule.
                currentValue in rule.conditionValues
            }
            if (rule.isGroup) {
                val groupName = rule.targetKey.removePrefix("group:")
                // Group rules toggle the whole container, header included; field rules toggle the
                // component stored in fieldRows for that name.
                groupContainers[groupName]?.isVisible = visible
            } else {
                fieldRows[rule.targetKey]?.isVisible = visible
            }
        }
    }

    /** Check if a field is a file/directory path field. */
    private fun isPathField(field: CredentialSchemaFieldDTO): Boolean {
        val fmt = resolveFormat(field)
        return fmt == "filepath" || fmt == "directorypath" || fmt == "path"
    }

    /** Resolve effective format from explicit format or field name heuristics. */
    private fun resolveFormat(field: CredentialSchemaFieldDTO): String {
        // An explicit format wins; otherwise name suffixes decide, e.g. "outputDir" gives
        // "directorypath", "configFile" gives "path", "script" gives "path" and "username" gives
        // "".
        if (!field.format.isNullOrBlank()) return field.format
        val lower = field.name.lowercase()
        return when {
            lower.endsWith("dir") || lower.endsWith("directory") -> "directorypath"
            lower.endsWith("path") || lower.endsWith("file") || lower.endsWith("filepath") -> "path"
            lower == "script" || lower == "source" || lower == "target" -> "path"
            else -> ""
        }
    }

    /**
     * The label comes from the explicit label, then the text before " — " in the tag-stripped
     * description, then the camel-cased name. e.g. "Base URL — root of the API" gives "Base URL",
     * while "apiKey" with a description lacking the dash gives "Api Key".
     */
    private fun resolveLabel(field: CredentialSchemaFieldDTO): String {
        if (!field.label.isNullOrBlank()) return field.label
        val desc = showWhenTagPattern.replace(field.description, "")
            .let { hideWhenTagPattern.replace(it, "") }.trim()
        val dashIdx = desc.indexOf(" — ")
        if (dashIdx > 0) return desc.substring(0, dashIdx)
        return camelToLabel(field.name)
    }

    /**
     * The tooltip is the tag-stripped description minus any label prefix. substring(dashIdx + 3)
     * skips the space, dash and space, so "Base URL — root of the API" yields "root of the API",
     * and a blank description gives null.
     */
    private fun resolveTooltip(field: CredentialSchemaFieldDTO): String? {
        val desc = field.description.let {
            val cleaned = showWhenTagPattern.replace(it, "")
            hideWhenTagPattern.replace(cleaned, "").trim()
        }
        if (desc.isBlank()) return null
        val dashIdx = desc.indexOf(" — ")
        return if (dashIdx > 0) desc.substring(dashIdx + 3) else desc
    }

    /**
     * A positive explicit rows value wins; otherwise name rules apply in order, e.g. "script" gets
     * 30, "libraries" 10, "requestBody" 8, "systemPrompt" 5 and others 3. Order matters, so
     * "jsonPrompt" gets 8.
     */
    private fun resolveRows(field: CredentialSchemaFieldDTO): Int {
        if (field.rows > 0) return field.rows
        val lower = field.name.lowercase()
        return when {
            lower == "code" || lower == "script" || lower == "source" -> 30
            lower == "libraries" || lower == "dependencies" -> 10
            lower.contains("json") || lower.contains("body") || lower.contains("template") -> 8
            lower.contains("prompt") -> 5
            else -> 3
        }
    }

    private fun createFieldComponent(field: CredentialSchemaFieldDTO): AbstractField<*> {
        // Branch order decides the component: an enum beats the type, so an enumerated integer
        // becomes a ComboBox, and type beats format, so a "map" with format "password" becomes a
        // TextArea. Format values match case-sensitively.
        val component: AbstractField<*> = when {
            // Enumerated → ComboBox
            !field.enum_.isNullOrEmpty() -> {
                val combo = ComboBox()
                combo.setNullSelectionAllowed(!field.required)
                combo.isTextInputAllowed = true
                combo.filteringMode = FilteringMode.CONTAINS
                field.enum_!!.forEach { combo.addItem(it) }
                field.defaultValue?.let { combo.setValue(it.toString()) }
                combo.setWidth("100%")
                combo
            }
            // Boolean → CheckBox
            field.type == "boolean" -> {
                val cb = CheckBox()
                // Only a real Boolean default is honoured; a string default such as "true" leaves
                // the box unchecked.
                cb.setValue(field.defaultValue as? Boolean ?: false)
                cb
            }
            // Integer → TextField
            field.type == "integer" || field.type == "int" -> {
                val tf = TextField()
                tf.setNullRepresentation("")
                // Integer and number fields hold plain text; encode converts that text to numbers.
                tf.setValue(field.defaultValue?.toString() ?: "")
                tf.setWidth("100%")
                tf
            }
            // Number → TextField
            field.type == "number" -> {
                val tf = TextField()
                tf.setNullRepresentation("")
                tf.setValue(field.defaultValue?.toString() ?: "")
                tf.setWidth("100%")
                tf
            }
            // Map → TextArea with JSON
            field.type == "map" -> {
                val ta = TextArea()
                ta.setNullRepresentation("")
                // Map and list defaults are serialised to JSON text; without a default the area
                // shows "{}" for maps or "[]" for lists.
                ta.setValue(if (field.defaultValue != null) mapper.writeValueAsString(field.defaultValue) else "{}")
                ta.setRows(resolveRows(field))
                ta.setWidth("100%")
                ta
            }
            // List → TextArea with JSON
            field.type == "list" -> {
                val ta = TextArea()
                ta.setNullRepresentation("")
                ta.setValue(if (field.defaultValue != null) mapper.writeValueAsString(field.defaultValue) else "[]")
                ta.setRows(resolveRows(field))
                ta.setWidth("100%")
                ta
            }
            // Format password → PasswordField
            field.format == "password" -> {
                val pf = PasswordField()
                pf.setNullRepresentation("")
                pf.setValue(field.defaultValue?.toString() ?: "")
                pf.setWidth("100%")
                pf
            }
            // Format textarea → TextArea
            field.format == "textarea" -> {
                val ta = TextArea()
                ta.setNullRepresentation("")
                ta.setValue(field.defaultValue?.toString() ?: "")
                ta.setRows(resolveRows(field))
                ta.setWidth("100%")
                ta
            }
            // Path field (filepath/directorypath/path) → TextField, browse button added on layout
            isPathField(field) -> {
                val tf = TextField()
                tf.setNullRepresentation("")
                tf.setValue(field.defaultValue?.toString() ?: "")
                tf.setWidth("100%")
                tf
            }
            // Default → TextField
            else -> {
                val tf = TextField()
                tf.setNullRepresentation("")
                tf.setValue(field.defaultValue?.toString() ?: "")
                tf.setWidth("100%")
                tf
            }
        }

        // Tooltip (strip showWhen/hideWhen tags)
        if (field.description.isNotBlank()) {
            // The tag-stripped tooltip is set here, and addFieldToLayout sets the same text again
            // on non-tall components.
            component.description = resolveTooltip(field)
        }

        // Sets Vaadin's required flag on the field; validateRequired separately checks for empty
        // values before commit.
        if (field.required) {
            component.isRequired = true
        }

        // Immediate mode sends each value change to the server at once, which the visibility
        // listeners need to react while the user edits.
        component.isImmediate = true
        return component
    }

    /**
     * Parses itemSchema as a JSON object mapping property names to definitions; LinkedHashMap
     * keeps the JSON order for table columns and input fields. A parse error or a non-object
     * definition falls back to one string column "value" labelled "Value".
     */
    private fun createArrayTable(field: CredentialSchemaFieldDTO): ArrayTableEditor {
        val itemProps: Map<String, Map<String, Any?>> = if (!field.itemSchema.isNullOrBlank()) {
            try {
                val parsed = mapper.readValue(field.itemSchema, LinkedHashMap::class.java)
                // require throws IllegalArgumentException, which the catch below handles, so e.g.
                // {"host":"string"} produces the fallback column.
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

    /** Wrap a TextField with a browse "..." button for path fields */
    private fun wrapWithBrowseButton(textField: TextField, field: CredentialSchemaFieldDTO): HorizontalLayout {
        val fmt = resolveFormat(field)
        val mode = when (fmt) {
            "filepath" -> FileBrowserWindow.Mode.FILE
            "directorypath" -> FileBrowserWindow.Mode.DIRECTORY
            else -> FileBrowserWindow.Mode.FILE_OR_DIRECTORY
        }
        // A blank extension filter is passed to the browser as null.
        val extFilter = field.extensionFilter.ifBlank { null }

        val row = HorizontalLayout()
        row.setSpacing(true)
        row.setWidth(SHORT_FIELD_WIDTH)
        textField.setWidth("100%")

        val browseBtn = Button("...")
        browseBtn.addStyleName("file-browse-button")
        browseBtn.description = "Browse server files"
        // The path picked in FileBrowserWindow replaces the text field's value through the
        // callback.
        browseBtn.addClickListener {
            FileBrowserWindow.open(mode, extFilter) { path ->
                textField.value = path
            }
        }

        row.addComponents(textField, browseBtn)
        // The text field takes the row's remaining width while the button keeps its natural width.
        row.setExpandRatio(textField, 1f)
        row.setComponentAlignment(browseBtn, Alignment.MIDDLE_LEFT)
        return row
    }

    // ==================== JSON Encode/Decode ====================

    var json: String
        get() = modelJsonForm?.encode() ?: encode()
        set(value) {
            // The getter and setter both go to the JsonForm in model mode; otherwise encode and
            // decode handle the schema fields.
            val jf = modelJsonForm
            if (jf != null) {
                jf.setData(value)
            } else {
                decode(value)
            }
        }

    /**
     * Writes values in schemaFields order, so JSON keys follow display order, and skips fields
     * without a component. A serialisation error is logged and "{}" is returned.
     */
    private fun encode(): String {
        val data = LinkedHashMap<String, Any?>()
        for (field in schemaFields) {
            if (arrayTables.containsKey(field.name)) {
                data[field.name] = arrayTables[field.name]!!.encode()
                continue
            }
            val comp = dynamicFields[field.name] ?: continue
            // Values follow the field type: number text "12.5" gives 12.5 and "abc" or blank gives
            // 0.0. Integer text "7" gives 7, while "7.5" gives 0. Map or list text that is not
            // valid JSON is kept as the raw string.
            val value: Any? = when (comp) {
                is CheckBox -> comp.value
                is ComboBox -> comp.value?.toString() ?: ""
                is TextArea -> {
                    val text = comp.value
                    if (field.type == "map" || field.type == "list") {
                        // Blank map or list text becomes an empty collection, so those keys are
                        // never written as null.
                        if (text.isNullOrBlank()) {
                            if (field.type == "list") emptyList<Any>() else emptyMap<String, Any>()
                        } else {
                            try { mapper.readValue(text, Any::class.java) }
                            catch (e: Exception) { text }
                        }
                    } else {
                        text ?: ""
                    }
                }
                is TextField -> {
                    val text = comp.value
                    when (field.type) {
                        "number" -> if (text.isNullOrBlank()) 0.0 else text.toDoubleOrNull() ?: 0.0
                        "integer", "int" -> if (text.isNullOrBlank()) 0 else text.toIntOrNull() ?: 0
                        else -> text ?: ""
                    }
                }
                is PasswordField -> comp.value ?: ""
                else -> null
            }
            data[field.name] = value
        }
        return try {
            mapper.writeValueAsString(data)
        } catch (e: Exception) {
            log.error("Error encoding credential form", e)
            "{}"
        }
    }

    /**
     * Empty input leaves the current values. Keys not in the schema are ignored, and schema fields
     * missing from the JSON keep their values. Malformed JSON is logged and leaves values already
     * set before the error.
     */
    private fun decode(json: String) {
        if (json.isEmpty()) return
        try {
            @Suppress("UNCHECKED_CAST")
            val data = mapper.readValue(json, Map::class.java) as Map<String, Any?>
            for ((key, value) in data) {
                if (arrayTables.containsKey(key)) {
                    @Suppress("UNCHECKED_CAST")
                    val arrayData = value as? List<Map<String, Any?>> ?: emptyList()
                    arrayTables[key]!!.decode(arrayData)
                    continue
                }
                val comp = dynamicFields[key] ?: continue
                when (comp) {
                    is CheckBox -> comp.value = value as? Boolean ?: false
                    is ComboBox -> comp.value = value?.toString()
                    is TextArea -> {
                        val field = schemaFields.find { it.name == key }
                        // Map and list values are serialised back to JSON text; a null value shows
                        // "{}" for both types.
                        comp.value = if (field?.type == "map" || field?.type == "list") {
                            if (value != null) mapper.writeValueAsString(value) else "{}"
                        } else {
                            value?.toString() ?: ""
                        }
                    }
                    is TextField -> comp.value = value?.toString() ?: ""
                    is PasswordField -> comp.value = value?.toString() ?: ""
                }
            }
            // Re-apply visibility rules after decode
            val condFields = visibilityRules.map { it.conditionField }.toSet()
            // Visibility is recomputed for each condition field after all values are set, so rows
            // match the decoded state.
            for (cf in condFields) applyVisibilityForCondition(cf)
        } catch (e: Exception) {
            log.error("Error decoding credential form JSON", e)
        }
    }

    // ==================== Required Validation ====================

    private fun validateRequired(): Boolean {
        // Gathers labels of empty required fields whose row is visible and shows one warning such
        // as "Required: Host, Token", returning false if any are found. Checkboxes always count as
        // filled, and array tables are skipped because they are not in dynamicFields.
        val missing = mutableListOf<String>()
        for (field in schemaFields) {
            if (!field.required) continue
            // Skip validation for hidden fields
            val row = fieldRows[field.name]
            // A field in a hidden row is skipped, so a required field hidden by its own showWhen
            // rule does not block commit.
            if (row != null && !row.isVisible) continue
            val comp = dynamicFields[field.name] ?: continue
            val isEmpty = when (comp) {
                is TextField -> comp.value.isNullOrBlank()
                is ComboBox -> comp.value == null || comp.value.toString().isBlank()
                is TextArea -> comp.value.isNullOrBlank()
                is PasswordField -> comp.value.isNullOrBlank()
                is CheckBox -> false
                else -> false
            }
            if (isEmpty) {
                missing.add(resolveLabel(field))
            }
        }
        if (missing.isNotEmpty()) {
            Notification.show(
                "Required: ${missing.joinToString(", ")}",
                Notification.Type.WARNING_MESSAGE
            )
            return false
        }
        return true
    }

    // ==================== FieldGroup Integration ====================

    override fun bindFields(fieldGroup: FieldGroup) {
        // Schema-driven forms handle server/login/password themselves
        val hasOwnCommonFields = modelJsonForm != null || schemaOwnsCommonFields
        // When the JsonForm or the schema supplies server/login/password, the base class binding
        // is skipped.
        if (!hasOwnCommonFields) {
            super.bindFields(fieldGroup)
        }
        @Suppress("UNCHECKED_CAST")
        val beanItem = fieldGroup.itemDataSource as BeanItem<CredentialDTO>
        credential = beanItem.bean

        // Runs before the FieldGroup writes its bound fields; throwing CommitException aborts the
        // commit. Model mode skips the required check, and each successful pre-commit replaces
        // credential.json with the form's current JSON.
        fieldGroup.addCommitHandler(object : FieldGroup.CommitHandler {
            override fun preCommit(commitEvent: FieldGroup.CommitEvent) {
                if (modelJsonForm == null && !validateRequired()) {
                    throw FieldGroup.CommitException("Required fields missing")
                }
                credential!!.json = json
            }

            override fun postCommit(commitEvent: FieldGroup.CommitEvent) {}
        })

        // Loads the bean's stored JSON into the form once the handler is registered; an empty
        // string leaves the defaults in schema mode.
        json = credential!!.json
    }

    /**
     * Uses the same mode test as bindFields, so the base class unbinds only when it has bound.
     */
    override fun unbindFields(fieldGroup: FieldGroup) {
        val hasOwnCommonFields = modelJsonForm != null || schemaOwnsCommonFields
        if (!hasOwnCommonFields) {
            super.unbindFields(fieldGroup)
        }
    }

    // ==================== Utilities ====================

    private fun camelToLabel(name: String): String {
        // Inserts a space only where a lowercase letter meets an uppercase one, then turns
        // underscores into spaces. e.g. "apiKey_id" gives "Api Key id", and "URLPath" is only
        // capitalised.
        return name.replace(Regex("([a-z])([A-Z])"), "$1 $2")
            .replace('_', ' ')
            .replaceFirstChar { it.uppercase() }
    }

    // ==================== Inner Classes ====================

    /**
     * Editable table for array fields. Uses a Table plus inline add/modify
     * controls rendered from itemSchema properties.
     */
    inner class ArrayTableEditor(
        private val fieldName: String,
        private val itemProperties: Map<String, Map<String, Any?>>
    ) : VerticalLayout() {

        /**
         * dataList holds the rows; the Table is rebuilt from it using each row's list index as
         * item id, which is how a selection maps back to selectedIndex.
         */
        private val table = Table()
        private val dataList = mutableListOf<MutableMap<String, Any?>>()
        private val editFields = linkedMapOf<String, AbstractField<*>>()
        /**
         * -1 means no row is selected; Add resets it, and Modify acts only when it is within
         * dataList's range.
         */
        private var selectedIndex = -1

        init {
            setSpacing(true)
            setWidth("100%")

            // Build table columns
            buildTable()

            // Build edit row
            buildInputRow()

            // Build buttons
            buildButtons()
        }

        private fun buildTable() {
            // Add columns based on item properties
            for ((propName, propDef) in itemProperties) {
                val propType = propDef["type"] as? String
                // Column types are boxed Java classes, so the table stores Double, Integer and
                // Boolean objects that refreshTable converts values into.
                val javaType: Class<*> = when (propType) {
                    "number" -> Double::class.javaObjectType
                    "integer", "int" -> Int::class.javaObjectType
                    "boolean" -> Boolean::class.javaObjectType
                    else -> String::class.java
                }
                table.addContainerProperty(propName, javaType, null)
                val propLabel = (propDef["label"] as? String) ?: camelToLabel(propName)
                table.setColumnHeader(propName, propLabel)
            }

            table.isImmediate = true
            table.isSelectable = true
            table.pageLength = 5
            table.setSizeFull()
            // Selecting a row copies its values into the edit fields; a null selection leaves
            // selectedIndex and the inputs unchanged.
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
            val inputRow = VerticalLayout()
            inputRow.setSpacing(false)
            inputRow.setWidth("100%")

            for ((propName, propDef) in itemProperties) {
                val propType = propDef["type"] as? String
                val propLabel = (propDef["label"] as? String) ?: camelToLabel(propName)
                val enumValues = propDef["enum"] as? List<*>

                // Enum properties become combos without null selection that preselect the first
                // value, booleans become captioned checkboxes, and everything else, including
                // numeric types, becomes a text field.
                val field: AbstractField<*> = when {
                    enumValues != null && enumValues.isNotEmpty() -> {
                        val combo = ComboBox(propLabel)
                        combo.setNullSelectionAllowed(false)
                        combo.isTextInputAllowed = false
                        enumValues.forEach { combo.addItem(it) }
                        if (enumValues.isNotEmpty()) combo.setValue(enumValues[0])
                        combo.setWidth("100%")
                        combo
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
            val btnRow = HorizontalLayout()
            btnRow.setSpacing(true)

            val addBtn = Button("Add")
            addBtn.addStyleName("link")
            // Add appends whatever the inputs hold, even if empty, then clears the inputs without
            // changing the table's selection.
            addBtn.addClickListener {
                val newRow = readEditFields()
                dataList.add(newRow)
                refreshTable()
                clearEditFields()
                selectedIndex = -1
            }

            val modifyBtn = Button("Modify")
            modifyBtn.addStyleName("link")
            modifyBtn.addClickListener {
                // Modify replaces the selected row in place, then clears the inputs and the
                // selection; without a valid selection the click does nothing.
                if (selectedIndex in 0 until dataList.size) {
                    val modRow = readEditFields()
                    dataList[selectedIndex] = modRow
                    refreshTable()
                    clearEditFields()
                    selectedIndex = -1
                    table.value = null
                }
            }

            btnRow.addComponents(addBtn, modifyBtn)
            addComponent(btnRow)
        }

        private fun readEditFields(): MutableMap<String, Any?> {
            val row = LinkedHashMap<String, Any?>()
            for ((propName, propDef) in itemProperties) {
                val field = editFields[propName] ?: continue
                val propType = propDef["type"] as? String
                // ComboBox values are stored as the selected item object and checkbox values as
                // Boolean; string-typed text is stored as entered.
                val value: Any? = when {
                    field is CheckBox -> field.value
                    field is ComboBox -> field.value
                    // Integer text that fails to parse is stored as 0, and number text that fails
                    // to parse is stored as 0.0.
                    propType == "integer" || propType == "int" -> (field as TextField).value?.toIntOrNull() ?: 0
                    propType == "number" -> (field as TextField).value?.toDoubleOrNull() ?: 0.0
                    else -> (field as TextField).value ?: ""
                }
                row[propName] = value
            }
            return row
        }

        /**
         * An out-of-range index is ignored; a ComboBox receives the stored value as is, so it is
         * shown only when it equals one of the enum items.
         */
        private fun populateEditFields(index: Int) {
            if (index !in 0 until dataList.size) return
            val row = dataList[index]
            for ((propName, _) in itemProperties) {
                val field = editFields[propName] ?: continue
                val value = row[propName]
                when (field) {
                    is CheckBox -> field.value = value as? Boolean ?: false
                    is ComboBox -> field.value = value
                    is TextField -> field.value = value?.toString() ?: ""
                }
            }
        }

        /**
         * Resets inputs after Add, Modify and decode: checkboxes to false, combos to no selection
         * and text fields to empty.
         */
        private fun clearEditFields() {
            for ((_, field) in editFields) {
                when (field) {
                    is CheckBox -> field.value = false
                    is ComboBox -> field.value = null
                    is TextField -> field.value = ""
                }
            }
        }

        /**
         * Rebuilds every table row from dataList and converts each value to its column type.
         * Integer columns take any Number, so 3.9 becomes 3, and non-numbers become 0; booleans
         * default to false and other values show as strings.
         */
        fun refreshTable() {
            table.removeAllItems()
            for (i in dataList.indices) {
                val row = dataList[i]
                val item = table.addItem(i) ?: continue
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
            // Shows 2 rows when empty, otherwise one per item up to 8, e.g. 3 items give 3 and 12
            // items give 8.
            table.pageLength = if (dataList.isEmpty()) 2 else minOf(dataList.size, 8)
        }

        /**
         * Returns a copy of each row, so changes to the result do not reach dataList.
         */
        fun encode(): List<Map<String, Any?>> = dataList.map { it.toMap() }

        /**
         * Replaces all rows with copies of the given maps in order; values keep their parsed JSON
         * types in dataList and are converted only for display by refreshTable.
         */
        fun decode(items: List<Map<String, Any?>>) {
            dataList.clear()
            for (item in items) {
                dataList.add(LinkedHashMap(item))
            }
            refreshTable()
            clearEditFields()
        }
    }
}
