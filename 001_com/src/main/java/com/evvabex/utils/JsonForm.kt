/*
 * Builds a Vaadin form from JSON in one of two modes: a flat map of values whose types are
 * inferred, or a JSON Schema plus a UI schema whose layout tree is rendered recursively. Every
 * property becomes an entry in `fields` that pairs its component with a FieldType, and that type
 * governs how text is converted back into values. In schema mode all components are built first.
 * The UI schema then places them, and only after that are rules and dynamic enum options applied
 * and wired to value-change listeners. Array properties with item properties are held by
 * ArrayTableComponent rather than a plain field. encode, setData and getFieldValue convert between
 * these components and JSON. Each change calls the field listener with the field's value and the
 * JSON listener with the whole encoded form.
 */
package com.evvabex.utils

import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.server.ThemeResource
import com.vaadin.ui.AbstractField
import com.vaadin.ui.AbstractTextField
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.FormLayout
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
 * Generic Vaadin form that renders dynamic fields from a JSON map.
 * Supports flat key-value forms and forms driven by JSON Schema + UI Schema.
 */
class JsonForm : VerticalLayout() {

    companion object {
        /**
         * A single ObjectMapper serves all parsing and printing. Top-level objects are read into
         * LinkedHashMap so that key order, and therefore field order, follows the input.
         */
        private val mapper = ObjectMapper()
        private val log = LoggerFactory.getLogger(JsonForm::class.java)
    }

    // Internal field entry: holds component + type info for decode
    private data class FieldEntry(
        var component: AbstractField<*>,
        val type: FieldType
    )

    /**
     * readFieldValue and writeFieldValue use this to convert component text. schemaTypeToFieldType
     * never yields LONG, TEXT or NULL, so those values come only from inferType in flat mode.
     */
    private enum class FieldType { BOOLEAN, INT, LONG, DOUBLE, STRING, TEXT, OBJECT, ARRAY, NULL }

    /**
     * Keeps schema property order in schema mode and JSON key order in flat mode, and encode walks
     * it in that order. Array-table properties have a hidden placeholder entry here so they keep
     * their position.
     */
    private val fields = LinkedHashMap<String, FieldEntry>()
    /**
     * Every reader (encode, setData, getFieldValue, getFieldComponent) checks this map before
     * `fields`, so a table always takes precedence over its placeholder entry.
     */
    private val arrayTables = LinkedHashMap<String, ArrayTableComponent>()

    /**
     * Filled by registerRule while rendering and by parseDescriptionVisibilityTags afterwards.
     * applyRules runs the bindings in list order, so when two bindings set the same target's
     * visibility or enabled state, the later one wins.
     */
    private val ruleBindings = mutableListOf<RuleBinding>()
    /**
     * Filled by createSchemaComponent for properties that have enumByField metadata. Read by
     * applyDynamicEnums, wireDynamicEnumListeners and setData.
     */
    private val dynamicEnumBindings = mutableListOf<DynamicEnumBinding>()
    /**
     * Records file-path properties while their components are built, so that renderControl can
     * wrap them with a browse button later.
     */
    private val pathFields = LinkedHashMap<String, PathFieldInfo>()
    /**
     * Holds the component that was actually placed in the layout for each field name, which can be
     * a browse wrapper rather than the field. Only fields named by a Control appear here.
     */
    private val renderedComponents = LinkedHashMap<String, Component>()
    /**
     * Read only by layoutFieldsSimple, so it affects flat mode alone.
     */
    private var columnsPerRow: Int = 3  // how many fields per horizontal row
    /**
     * Each listener slot holds one callback, and a new registration replaces the old one. Both
     * slots survive calls to load.
     */
    private var changeListener: ((String, Any?) -> Unit)? = null
    private var jsonChangeListener: ((String) -> Unit)? = null

    /**
     * Each property definition that is not a map is stored as an empty map, so later lookups can
     * index it without casting.
     */
    private var schemaProperties: Map<String, Map<String, Any?>> = emptyMap()
    /**
     * Marks components as required and disallows null selection in their combos.
     */
    private var requiredFields: Set<String> = emptySet()

    /**
     * When true, VerticalLayout and HorizontalLayout elements in uischema render as a vertical
     * FormLayout with name-value rows instead of the regular layouts.
     */
    var forceVertical: Boolean = false

    /**
     * Holds the browse mode and optional extension filter that the browse button passes to
     * FileBrowserWindow.open.
     */
    private data class PathFieldInfo(
        val mode: FileBrowserWindow.Mode,
        val extensionFilter: String?
    )

    /**
     * A binding between a target component and a condition for dynamic rules.
     * Supports single-value conditions (conditionValue) and enum list conditions (enumValues).
     */
    private data class RuleBinding(
        val targetFieldName: String,
        val targetComponent: Component,
        val effect: String,              // DISABLE, HIDE, SHOW, ENABLE
        val conditionFieldName: String,  // field name being watched
        val conditionValue: Any?,        // value to match (for uischema rule const + visibility tags)
        val enumValues: List<Any?>? = null  // allowed values (for uischema rule enum conditions)
    )

    /**
     * A binding that dynamically repopulates a target combo based on another field's value.
     */
    private data class DynamicEnumBinding(
        val targetFieldName: String,
        val targetCombo: ComboBox,
        val parameterFieldName: String,
        val optionsByParamValue: Map<String, List<Pair<String, String>>>  // paramValue -> [(value, label)]
    )

    // Regex patterns for visibility tags in description
    private val showWhenTagPattern = Regex("""\[showWhen:([^\]]+)]""")
    /**
     * The capture group takes everything up to the first ']' as the condition field name. Only the
     * first match of each pattern in a description is used, because parseDescriptionVisibilityTags
     * calls find.
     */
    private val hideWhenTagPattern = Regex("""\[hideWhen:([^\]]+)]""")

    init {
        setSpacing(true)
    }

    /**
     * Layout happens once, inside load(json), so this must be called before that load to take
     * effect. A value of 0 or less puts each field on its own row, because the count check passes
     * after every field.
     */
    fun setColumnsPerRow(cols: Int): JsonForm {
        this.columnsPerRow = cols
        return this
    }

    /**
     * Called with the field name and its converted value. For array tables the value is the list
     * of row maps. Setting a value from code after the listeners are attached, as setData and
     * dynamic enums do, also triggers it.
     */
    fun onFieldChange(listener: (String, Any?) -> Unit): JsonForm {
        this.changeListener = listener
        return this
    }

    /**
     * Receives the complete encode() output after every change, so each keystroke-level change
     * produces a full JSON serialization.
     */
    fun onJsonChange(listener: (String) -> Unit): JsonForm {
        this.jsonChangeListener = listener
        return this
    }

    /**
     * Load a combined model JSON containing {schema, uischema}.
     */
    fun loadModel(modelJson: String) {
        // If either key is missing, or its value is not an object, the method returns without
        // calling load, and the current form is left as it was.
        try {
            val model = mapper.readValue(modelJson, LinkedHashMap::class.java) as Map<String, Any?>
            val schema = model["schema"] as? Map<String, Any?> ?: return
            val uischema = model["uischema"] as? Map<String, Any?> ?: return
            load(schema, uischema)
        } catch (e: Exception) {
            log.error("Error parsing model JSON", e)
            // A parse failure only appends this label; existing components are not cleared first.
            addComponent(Label("Invalid model JSON: ${e.message}"))
        }
    }

    /**
     * Load form from pre-parsed JSON Schema + UI Schema maps.
     */
    fun load(schema: Map<String, Any?>, uischema: Map<String, Any?>) {
        // Every collection is reset before rebuilding, so a second load replaces the form
        // completely. schemaProperties and requiredFields are reassigned just below rather than
        // cleared here.
        removeAllComponents()
        fields.clear()
        arrayTables.clear()
        ruleBindings.clear()
        dynamicEnumBindings.clear()
        pathFields.clear()
        renderedComponents.clear()

        try {
            val properties = schema["properties"] as? Map<String, Any?> ?: emptyMap()
            // A property definition that is not a map is kept as an empty map, so it still gets a
            // plain text field with a label built from its name.
            schemaProperties = properties.mapValues { it.value as? Map<String, Any?> ?: emptyMap() }
            val required = schema["required"] as? List<String> ?: emptyList()
            requiredFields = required.toSet()

            // Pre-build all fields from schema properties
            for ((name, propDef) in schemaProperties) {
                // A missing or unknown type falls back to STRING in schemaTypeToFieldType.
                val schemaType = propDef["type"] as? String
                val fieldType = schemaTypeToFieldType(schemaType)

                // Array fields with item properties -> table component
                if (fieldType == FieldType.ARRAY && hasItemProperties(propDef)) {
                    // Item property definitions become the columns of the table and its edit
                    // fields.
                    val itemProps = getItemProperties(propDef)
                    val arrayLabel = propDef["label"] as? String ?: camelToLabel(name)
                    val arrayOpts = propDef["options"] as? Map<String, Any?> ?: emptyMap()
                    val arrayTable = ArrayTableComponent(name, itemProps, arrayLabel, arrayOpts)
                    // Tables are created during this pass, before rendering, so that renderControl
                    // can find them by name.
                    arrayTables[name] = arrayTable

                    // Also register in fields map so encode() includes the table in field order
                    val placeholder = TextField().also { it.isVisible = false }
                    // The placeholder is never placed in a layout, and its value is never read,
                    // because encode and getFieldValue take the table's rows instead.
                    fields[name] = FieldEntry(placeholder, FieldType.ARRAY)
                    continue
                }

                // Besides returning the component, this can add a DynamicEnumBinding or a
                // pathFields entry as a side effect.
                val component = createSchemaComponent(name, propDef, fieldType)
                fields[name] = FieldEntry(component, fieldType)
            }

            // Render uischema layout
            val layout = renderUiSchema(uischema)
            // The steps after this depend on order. Description tags are resolved against
            // renderedComponents, so they must come after rendering. Rules are applied once before
            // their listeners are wired, so the initial visibility and enabled state match the
            // default values. Dynamic enums are applied after the rules.
            addComponent(layout)

            // Parse description visibility tags and add as rule bindings
            parseDescriptionVisibilityTags()

            // Apply initial rule states
            applyRules()

            // Wire up rule listeners for condition fields
            wireRuleListeners()

            // Apply initial dynamic enum state
            applyDynamicEnums()

            // Wire up listeners for dynamic enum parameter fields
            wireDynamicEnumListeners()

        } catch (e: Exception) {
            // Components added before the exception stay in place, and this label is appended
            // after them.
            log.error("Error building schema form", e)
            addComponent(Label("Error building form: ${e.message}"))
        }
    }

    /**
     * Load form from JSON Schema + UI Schema strings.
     */
    fun load(schemaJson: String, uischemaJson: String) {
        // This overload only parses the two strings and delegates to the map overload. A parse
        // error appends a label without clearing the form.
        try {
            val schema = mapper.readValue(schemaJson, LinkedHashMap::class.java) as Map<String, Any?>
            val uischema = mapper.readValue(uischemaJson, LinkedHashMap::class.java) as Map<String, Any?>
            load(schema, uischema)
        } catch (e: Exception) {
            log.error("Error parsing schema/uischema JSON", e)
            addComponent(Label("Invalid JSON: ${e.message}"))
        }
    }

    // ========== UI Schema recursive layout renderer ==========

    @Suppress("UNCHECKED_CAST")
    private fun renderUiSchema(node: Map<String, Any?>): Component {
        // A node without a string "type" renders as a placeholder label instead of failing the
        // whole form.
        val type = node["type"] as? String ?: return Label("Unknown element")

        return when (type) {
            "VerticalLayout" -> {
                // With forceVertical set, both layout kinds become a FormLayout. Nested layouts
                // still recurse, so each child keeps its own rendering.
                if (forceVertical) {
                    // Credential form layout: render as vertical FormLayout with
                    // name-value rows
                    val fl = FormLayout()
                    fl.setMargin(false)
                    fl.addStyleName("credential-form-row")
                    getElements(node).forEach { el ->
                        fl.addComponent(renderUiSchema(el))
                    }
                    fl
                } else {
                    val vl = VerticalLayout()
                    vl.setSpacing(true)
                    getElements(node).forEach { el ->
                        vl.addComponent(renderUiSchema(el))
                    }
                    vl
                }
            }

            "HorizontalLayout" -> {
                // A missing or malformed "elements" value yields an empty list, and so an empty
                // layout.
                val elements = getElements(node)

                if (forceVertical) {
                    // Credential form layout: elements side-by-side become
                    // a vertical FormLayout with name-value rows
                    val fl = FormLayout()
                    fl.setMargin(false)
                    fl.addStyleName("credential-form-row")
                    elements.forEach { el ->
                        fl.addComponent(renderUiSchema(el))
                    }
                    fl
                } else {
                    val hl = HorizontalLayout()
                    hl.setSpacing(true)

                    // Check if any element has flex options
                    val hasFlex = elements.any { el ->
                        val opts = el["options"] as? Map<String, Any?>
                        // Only the presence of the "flex" key counts. A non-numeric flex value
                        // still switches the layout into flex mode.
                        opts?.containsKey("flex") == true
                    }
                    if (hasFlex) {
                        // Expand ratios divide the horizontal space only when the layout has a
                        // defined width, so full width is set whenever any child uses flex.
                        hl.setWidth("100%")
                    }

                    elements.forEach { el ->
                        val child = renderUiSchema(el)
                        hl.addComponent(child)
                        if (hasFlex) {
                            val opts = el["options"] as? Map<String, Any?>
                            // Once flex mode is on, every child gets a ratio, and a child without
                            // a flex value gets 1. For example, children with flex 2 and no flex
                            // get ratios 2 and 1, so the first takes two thirds of the width.
                            val flex = (opts?.get("flex") as? Number)?.toFloat() ?: 1f
                            hl.setExpandRatio(child, flex)
                            // Each child is stretched to fill its slot so that the ratios show in
                            // its own width.
                            child.setWidth("100%")
                        }
                    }
                    hl
                }
            }

            "Group" -> {
                // A Group becomes a captioned Panel with a margin around its children. A missing
                // label gives an empty caption.
                val groupLabel = node["label"] as? String ?: ""
                val panel = Panel(groupLabel)
                val vl = VerticalLayout()
                vl.setSpacing(true)
                vl.setMargin(true)
                getElements(node).forEach { el ->
                    vl.addComponent(renderUiSchema(el))
                }
                panel.setContent(vl)
                panel
            }

            "Control" -> {
                renderControl(node)
            }

            else -> Label("Unsupported layout: $type")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderControl(node: Map<String, Any?>): Component {
        // Only the "#/properties/" prefix is removed. A nested scope such as
        // "#/properties/a/properties/b" becomes "a/properties/b", which matches no field and
        // renders as "Unknown field".
        val scope = node["scope"] as? String ?: return Label("No scope")
        // #/properties/fieldName -> fieldName
        val fieldName = scope.removePrefix("#/properties/")
        val showLabel = node["label"] as? String
        val controlOptions = node["options"] as? Map<String, Any?> ?: emptyMap()

        // Check if this is an array field with items (use ArrayTableComponent)
        val arrayTable = arrayTables[fieldName]
        // An array table is placed directly and returns early. Its rule binding targets the table
        // itself.
        if (arrayTable != null) {
            if (showLabel != null) arrayTable.caption = showLabel
            registerRule(node, fieldName, arrayTable)
            renderedComponents[fieldName] = arrayTable
            return arrayTable
        }

        val entry = fields[fieldName]
        if (entry != null) {
            // Handle multi option: convert TextField to TextArea
            val isMulti = controlOptions["multi"] as? Boolean ?: false
            // Only a TextField is converted, so password, combo and checkbox fields ignore the
            // multi option.
            if (isMulti && entry.component is TextField) {
                val tf = entry.component as TextField
                val multiLabel = showLabel ?: tf.caption
                val ta = TextArea(multiLabel)
                ta.setNullRepresentation("")
                ta.value = tf.value ?: ""
                // Rows and columns come from the control's options and default to 4 and 40.
                ta.rows = (controlOptions["rows"] as? Number)?.toInt() ?: 4
                ta.columns = (controlOptions["columns"] as? Number)?.toInt() ?: 40
                ta.description = tf.description
                // The required flag and description are copied so the TextArea behaves like the
                // field it replaces.
                if (tf.isRequired) ta.isRequired = true
                ta.isImmediate = true
                // The TextArea replaces the TextField in the entry, so reads and writes go through
                // it from now on. Listeners attached to the TextField in createSchemaComponent do
                // not move with it, so the change listeners are attached to the TextArea here.
                ta.addValueChangeListener {
                    changeListener?.invoke(fieldName, getFieldValue(fieldName))
                    jsonChangeListener?.invoke(encode())
                }
                // Because rule and dynamic-enum listeners are wired after rendering finishes, they
                // attach to this TextArea and not to the discarded TextField.
                entry.component = ta
            }

            // Apply label override from uischema
            if (showLabel != null) {
                // A label from the UI schema overrides the schema label. For path fields, the
                // wrapper takes this caption next.
                entry.component.caption = showLabel
            }
            // The rule is bound to the field itself here. Path fields also bind it to their
            // wrapper below, so hiding affects the whole row including the browse button.
            registerRule(node, fieldName, entry.component)

            // Wrap with browse button if this field has filepath/directorypath/path format
            val pathInfo = pathFields[fieldName]
            // Only TextField components are wrapped. A path field turned into a TextArea by the
            // multi option gets no browse button.
            if (pathInfo != null && entry.component is TextField) {
                val wrapper = wrapWithBrowseButton(entry.component as TextField, pathInfo)
                registerRule(node, fieldName, wrapper)
                // The wrapper, not the field, is recorded, so visibility tags hide or show the
                // browse button along with the field.
                renderedComponents[fieldName] = wrapper
                return wrapper
            }

            renderedComponents[fieldName] = entry.component
            return entry.component
        }
        // A scope that names no property renders as a label rather than failing the form.
        return Label("Unknown field: $fieldName")
    }

    /**
     * Wrap a TextField with a browse button for file/directory selection.
     */
    private fun wrapWithBrowseButton(textField: TextField, pathInfo: PathFieldInfo): Component {
        // The caption is moved from the field to the wrapper so the label appears once, above the
        // field and the button together.
        val wrapper = HorizontalLayout()
        wrapper.setSpacing(true)
        wrapper.caption = textField.caption
        wrapper.addStyleName("file-path-wrapper")

        // Move caption from the TextField to the wrapper
        textField.caption = null

        val browseBtn = Button("...")
        browseBtn.addStyleName("file-browse-button")
        browseBtn.description = "Browse server files"
        // The chosen path is written into the field, which triggers the field's value-change
        // listeners, so change callbacks and rules react just as they do to typed input.
        browseBtn.addClickListener {
            FileBrowserWindow.open(pathInfo.mode, pathInfo.extensionFilter) { selectedPath ->
                textField.value = selectedPath
            }
        }

        wrapper.addComponents(textField, browseBtn)
        // Aligning the button to the bottom puts it on the same line as the input, below the
        // wrapper caption.
        wrapper.setComponentAlignment(browseBtn, Alignment.BOTTOM_LEFT)
        return wrapper
    }

    @Suppress("UNCHECKED_CAST")
    private fun registerRule(node: Map<String, Any?>, fieldName: String, target: Component) {
        // A rule is silently skipped when any of effect, condition, condition scope or condition
        // schema is missing or has the wrong type.
        val rule = node["rule"] as? Map<String, Any?> ?: return
        val effect = rule["effect"] as? String ?: return
        val condition = rule["condition"] as? Map<String, Any?> ?: return
        val condScope = (condition["scope"] as? String)?.removePrefix("#/properties/") ?: return
        val condSchema = condition["schema"] as? Map<String, Any?> ?: return
        // Only const and enum conditions are read. If both are absent, both values stay null and
        // applyRules treats the condition as never met.
        val condConst = condSchema["const"]
        val condEnum = condSchema["enum"] as? List<Any?>

        ruleBindings.add(RuleBinding(fieldName, target, effect, condScope, condConst, condEnum))
    }

    // ========== Description Visibility Tags ==========

    /**
     * Parse [showWhen:fieldName] and [hideWhen:fieldName] tags from field descriptions
     * and convert them into RuleBinding entries.
     *
     * Example: description "Database name [showWhen:nosqlType][hideWhen:useReplicaSet]"
     * shows the field when nosqlType is true and hides it when useReplicaSet is true.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseDescriptionVisibilityTags() {
        // Tag text is not removed from the description, and createSchemaComponent shows the
        // description on the component, so the tags appear in its tooltip.
        for ((name, propDef) in schemaProperties) {
            val desc = propDef["description"] as? String ?: continue

            val showMatch = showWhenTagPattern.find(desc)
            val hideMatch = hideWhenTagPattern.find(desc)

            if (showMatch != null) {
                val conditionField = showMatch.groupValues[1]
                // The continue here also skips the hideWhen check, but that check looks up the
                // same missing component, so no binding is lost.
                val component = findComponentForField(name) ?: continue
                // showWhen: show when conditionField is true
                ruleBindings.add(RuleBinding(name, component, "SHOW", conditionField, true, null))
            }

            if (hideMatch != null) {
                val conditionField = hideMatch.groupValues[1]
                val component = findComponentForField(name) ?: continue
                ruleBindings.add(RuleBinding(name, component, "HIDE", conditionField, true, null))
            }
        }
    }

    private fun findComponentForField(name: String): Component? {
        // Fields that no Control placed have no entry here, so their visibility tags are ignored.
        return renderedComponents[name]
    }

    // ========== Rules Engine ==========

    /**
     * Apply all DISABLE/HIDE/SHOW/ENABLE rules based on current field values.
     */
    private fun applyRules() {
        // Each binding reads the condition field's current value. That value is null for an
        // unknown name and the list of rows for an array table.
        for (rule in ruleBindings) {
            val currentValue = getFieldValue(rule.conditionFieldName)
            // An enum condition uses equals only, so the enum ["1"] does not match an INT field
            // holding 1. A const condition falls back to comparing string forms, so the const "1"
            // does match it.
            val conditionMet = when {
                // Rule condition with an enum list
                rule.enumValues != null ->
                    rule.enumValues.contains(currentValue)
                // Rule const or visibility tag: single-value comparison
                rule.conditionValue != null -> currentValue == rule.conditionValue ||
                    currentValue?.toString() == rule.conditionValue.toString()
                else -> false
            }
            // DISABLE and HIDE invert the condition, while ENABLE and SHOW apply it directly.
            // Effect names are case-sensitive, and any other value is ignored.
            when (rule.effect) {
                "DISABLE" -> {
                    val target = rule.targetComponent
                    if (target is AbstractField<*>) {
                        target.isEnabled = !conditionMet
                    } else {
                        target.isEnabled = !conditionMet
                    }
                }
                "HIDE" -> {
                    rule.targetComponent.isVisible = !conditionMet
                }
                "ENABLE" -> {
                    val target = rule.targetComponent
                    if (target is AbstractField<*>) {
                        target.isEnabled = conditionMet
                    } else {
                        target.isEnabled = conditionMet
                    }
                }
                "SHOW" -> {
                    rule.targetComponent.isVisible = conditionMet
                }
            }
        }
    }

    /**
     * Add value change listeners on condition fields to re-apply rules when they change.
     */
    private fun wireRuleListeners() {
        // Distinct condition fields each get one listener, and any change reruns every binding,
        // not just the ones that depend on that field.
        val conditionFields = ruleBindings.map { it.conditionFieldName }.toSet()
        for (condFieldName in conditionFields) {
            // A condition name that matches no field gets no listener, so its rules are evaluated
            // only when applyRules runs at load or in setData.
            val entry = fields[condFieldName] ?: continue
            entry.component.addValueChangeListener {
                applyRules()
            }
        }
    }

    // ========== Dynamic Enum (enumByField) ==========

    /**
     * Apply dynamic enum options to all combo fields with enumByField metadata.
     */
    private fun applyDynamicEnums() {
        // Runs every binding in the order the combos were created.
        for (binding in dynamicEnumBindings) {
            applyDynamicEnumForBinding(binding)
        }
    }

    private fun applyDynamicEnumForBinding(binding: DynamicEnumBinding) {
        // The parameter value is used as a map key through toString. A null value looks up the key
        // "". A Boolean looks up "true" or "false". A DOUBLE field holding 3 looks up "3.0", not
        // "3".
        val parameterValue = getFieldValue(binding.parameterFieldName)?.toString() ?: ""
        // The selection is captured before removeAllItems clears the combo. A selection that is
        // not a String is treated as no selection.
        val currentValue = binding.targetCombo.value as? String  // preserve current selection

        // A parameter value with no option list leaves the combo with no predefined items.
        val options = binding.optionsByParamValue[parameterValue] ?: emptyList()

        // Clear and repopulate
        binding.targetCombo.removeAllItems()
        for ((value, label) in options) {
            binding.targetCombo.addItem(value)
            binding.targetCombo.setItemCaption(value, label)
        }

        // Restore previous selection if it's still in the new options, or if it's a custom (new) value
        if (!currentValue.isNullOrBlank() && binding.targetCombo.containsId(currentValue)) {
            binding.targetCombo.select(currentValue)
        } else if (!currentValue.isNullOrBlank()) {
            // Custom value not in predefined options - add it back and select
            binding.targetCombo.addItem(currentValue)
            binding.targetCombo.select(currentValue)
        } else if (options.isNotEmpty()) {
            // Select first option as default
            binding.targetCombo.select(options.first().first)
        }
    }

    /**
     * Add value change listeners on parameter fields to re-apply dynamic enums when they change.
     */
    private fun wireDynamicEnumListeners() {
        // Each distinct parameter field gets one listener, which reruns every dynamic-enum
        // binding.
        val paramFields = dynamicEnumBindings.map { it.parameterFieldName }.toSet()
        for (paramFieldName in paramFields) {
            val entry = fields[paramFieldName] ?: continue
            entry.component.addValueChangeListener {
                applyDynamicEnums()
            }
        }
    }

    // ========== Schema-to-Component builders ==========

    @Suppress("UNCHECKED_CAST")
    private fun createSchemaComponent(name: String, propDef: Map<String, Any?>, type: FieldType): AbstractField<*> {
        // The label defaults to the property name turned into words by camelToLabel.
        val schemaLabel = propDef["label"] as? String ?: camelToLabel(name)
        val schemaDescription = propDef["description"] as? String
        val schemaDefault = propDef["default"]
        val schemaEnum = propDef["enum"] as? List<Any?>
        val schemaEnumByField = propDef["enumByField"] as? Map<String, Any?>
        // Infer path format from field name when not explicitly specified in schema
        val schemaFormat = (propDef["format"] as? String)?.takeIf { it.isNotBlank() } ?: run {
            val lower = name.lowercase()
            when {
                lower.endsWith("dir") || lower.endsWith("directory") -> "directorypath"
                lower.endsWith("path") || lower.endsWith("file") || lower.endsWith("filepath") -> "path"
                lower == "script" || lower == "source" || lower == "target" -> "path"
                else -> null
            }
        }
        val isRequired = requiredFields.contains(name)
        // A numeric "columns" value replaces the default width of any text-based component built
        // below.
        val columns = (propDef["columns"] as? Number)?.toInt()

        // enumByField: dynamic combo whose options depend on another field's value
        val component: AbstractField<*> = if (schemaEnumByField != null) {
            // The branches are tried in order: enumByField, enum, boolean, password, path formats,
            // integer, number, object or array, textarea, plain text. So an enum on a boolean
            // property produces a combo, not a checkbox.
            val combo = ComboBox(schemaLabel)
            // Null selection is allowed only for optional properties.
            combo.isNullSelectionAllowed = !isRequired
            combo.isTextInputAllowed = true
            combo.isNewItemsAllowed = true
            // Typed text becomes a new item and is selected at once, which lets the combo hold
            // values outside the option lists.
            combo.setNewItemHandler { newItemCaption ->
                combo.addItem(newItemCaption)
                combo.select(newItemCaption)
            }

            // Set current value if present
            if (schemaDefault != null) {
                // The default is added as an item so it can be selected before any options exist.
                // If it is a String, applyDynamicEnumForBinding later keeps it as a custom item.
                combo.addItem(schemaDefault)
                combo.value = schemaDefault
            }

            // Parse enumByField metadata
            val paramFieldName = schemaEnumByField["field"] as? String
            // Without both a parameter field name and an options map, no binding is made, and the
            // combo only offers its default and any typed values.
            val rawOptions = schemaEnumByField["options"] as? Map<String, Any?>
            if (paramFieldName != null && rawOptions != null) {
                // Each option list maps a parameter value to (value, label) pairs. Entries without
                // a string value are dropped, a missing label falls back to the value, and a
                // non-list entry becomes an empty list.
                val optionsByParamValue = rawOptions.mapValues { (_, optList) ->
                    (optList as? List<Map<String, Any?>> ?: emptyList()).mapNotNull { optMap ->
                        val value = optMap["value"] as? String ?: return@mapNotNull null
                        val label = optMap["label"] as? String ?: value
                        Pair(value, label)
                    }
                }
                dynamicEnumBindings.add(DynamicEnumBinding(
                    targetFieldName = name,
                    targetCombo = combo,
                    parameterFieldName = paramFieldName,
                    optionsByParamValue = optionsByParamValue
                ))
            }
            combo
        } else if (schemaEnum != null) {
            val combo = ComboBox(schemaLabel)
            combo.isNullSelectionAllowed = !isRequired
            // Typing is disabled, so only the listed values, or null for optional properties, can
            // be chosen.
            combo.isTextInputAllowed = false
            schemaEnum.forEach { option ->
                // Skip null and empty string options
                if (option != null && !(option is String && option.isEmpty())) {
                    combo.addItem(option)
                }
            }
            if (schemaDefault != null) combo.value = schemaDefault
            combo
        } else if (type == FieldType.BOOLEAN) {
            // A default that is not Boolean leaves the box unchecked.
            val cb = CheckBox(schemaLabel)
            cb.value = schemaDefault as? Boolean ?: false
            cb
        } else if (schemaFormat == "password") {
            // Masked input with a default width of 25 columns.
            val pf = PasswordField(schemaLabel)
            pf.setNullRepresentation("")
            pf.value = schemaDefault?.toString() ?: ""
            pf.columns = columns ?: 25
            pf
        } else if (schemaFormat == "filepath" || schemaFormat == "directorypath" || schemaFormat == "path") {
            val tf = TextField(schemaLabel)
            tf.setNullRepresentation("")
            tf.value = schemaDefault?.toString() ?: ""
            tf.columns = columns ?: 30
            // An explicit "path" format and every inferred "path" map to FILE_OR_DIRECTORY. Only
            // explicit "filepath" restricts the browser to files.
            val mode = when (schemaFormat) {
                "directorypath" -> FileBrowserWindow.Mode.DIRECTORY
                "filepath" -> FileBrowserWindow.Mode.FILE
                else -> FileBrowserWindow.Mode.FILE_OR_DIRECTORY
            }
            val extFilter = propDef["extensionFilter"] as? String
            // The browse button is added only if a Control later renders this field.
            pathFields[name] = PathFieldInfo(mode, extFilter)
            tf
        } else if (type == FieldType.INT || type == FieldType.LONG) {
            // Numbers are edited as text. readFieldValue converts the text back and gives 0 when
            // it does not parse.
            val tf = TextField(schemaLabel)
            tf.setNullRepresentation("")
            tf.value = schemaDefault?.toString() ?: ""
            tf.columns = columns ?: 12
            tf
        } else if (type == FieldType.DOUBLE) {
            val tf = TextField(schemaLabel)
            tf.setNullRepresentation("")
            tf.value = schemaDefault?.toString() ?: ""
            tf.columns = columns ?: 12
            tf
        } else if (type == FieldType.OBJECT || type == FieldType.ARRAY) {
            // Object properties and arrays without item properties are edited as raw JSON text.
            val ta = TextArea(schemaLabel)
            ta.setNullRepresentation("")
            // An absent default shows "[]" for array-typed properties without item properties
            // and "{}" for objects, so readFieldValue parses an empty list or an empty map.
            ta.value = if (schemaDefault != null) mapper.writerWithDefaultPrettyPrinter().writeValueAsString(schemaDefault) else if (type == FieldType.ARRAY) "[]" else "{}"
            // A numeric "rows" value in the schema overrides the default of 4 visible lines.
            ta.rows = (propDef["rows"] as? Number)?.toInt() ?: 4
            ta.columns = columns ?: 35
            ta
        } else if (schemaFormat == "textarea") {
            // Reached only by properties not caught earlier, in practice string-typed ones with
            // format textarea.
            val ta = TextArea(schemaLabel)
            ta.setNullRepresentation("")
            ta.value = schemaDefault?.toString() ?: ""
            ta.rows = (propDef["rows"] as? Number)?.toInt() ?: 3
            ta.columns = columns ?: 35
            ta
        } else {
            // The fallback for strings and unknown types.
            val tf = TextField(schemaLabel)
            tf.setNullRepresentation("")
            tf.value = schemaDefault?.toString() ?: ""
            tf.columns = columns ?: 25
            tf
        }

        // The description, including any visibility tags, becomes the component's tooltip.
        if (schemaDescription != null) component.description = schemaDescription
        if (isRequired) component.isRequired = true
        // Immediate mode sends each change to the server without waiting for a later request, so
        // the listeners fire promptly.
        component.isImmediate = true
        // Fire both change and json change events
        component.addValueChangeListener {
            // The listener is attached after the default value is set, so building the form does
            // not trigger the callbacks.
            changeListener?.invoke(name, getFieldValue(name))
            jsonChangeListener?.invoke(encode())
        }
        return component
    }

    // ========== ArrayTableComponent ==========

    /**
     * A sub-component that renders:
     *   - a table to display rows
     *   - input fields for one item
     *   - Add / Modify / Up / Down buttons
     * Up / Down are controlled by `options.showSortButtons` of the schema property (default: false).
     */
    inner class ArrayTableComponent(
        private val fieldName: String,
        private val itemProperties: Map<String, Map<String, Any?>>,
        label: String,
        options: Map<String, Any?> = emptyMap()
    ) : VerticalLayout() {

        /**
         * Holds one map per row, keyed by item property name. A row's index in this list is also
         * its item id in the table.
         */
        private val dataList = mutableListOf<MutableMap<String, Any?>>()
        private val table = Table(label)
        private val editFields = LinkedHashMap<String, AbstractField<*>>()
        /**
         * Sort buttons are off unless the property's options set showSortButtons to true.
         */
        private val showSortButtons: Boolean = options["showSortButtons"] as? Boolean ?: false

        /**
         * A value of -1 means no row is selected and the component is in Add mode.
         */
        private var selectedIndex = -1
        /**
         * Assigned in buildButtons. The table's selection listener uses them only after init has
         * finished.
         */
        private lateinit var addButton: Button
        private lateinit var modifyButton: Button

        /**
         * Components stack in call order: table, then edit fields, then buttons. buildButtons must
         * come last because it ends with setAddMode, which needs both buttons.
         */
        init {
            setSpacing(true)
            buildTable()
            buildInputRow()
            buildButtons()
        }

        /**
         * Column types are Double for "number", Integer for "int"/"integer", Boolean for "boolean"
         * and String otherwise. refreshTable converts values to match.
         */
        private fun buildTable() {
            for ((propName, propDef) in itemProperties) {
                val propType = propDef["type"] as? String
                val javaType: Class<*> = when (propType) {
                    "number" -> Double::class.javaObjectType
                    "int", "integer" -> Int::class.javaObjectType
                    "boolean" -> Boolean::class.javaObjectType
                    else -> String::class.java
                }
                table.addContainerProperty(propName, javaType, null)
                val propLabel = propDef["label"] as? String ?: camelToLabel(propName)
                table.setColumnHeader(propName, propLabel)
            }

            // Delete column
            table.addGeneratedColumn("delete") { _, itemId, _ ->
                val btn = Button()
                // Each row gets its own delete button, which closes over that row's item id.
                btn.setIcon(ThemeResource("button/img/blk_x16.png"))
                btn.addStyleName("link")
                btn.setWidth("12px")
                btn.description = "Delete"
                btn.addClickListener {
                    // Item ids are row indexes, because refreshTable adds items with their index
                    // as the id.
                    val idx = itemId as Int
                    // The bounds check keeps a click from a stale button from removing the wrong
                    // row or failing.
                    if (idx >= 0 && idx < dataList.size) {
                        // Deleting shifts row indexes, so the selection is cleared and the
                        // component returns to Add mode.
                        dataList.removeAt(idx)
                        refreshTable()
                        clearEditFields()
                        setAddMode()
                        fireChange()
                    }
                }
                btn
            }
            // A narrow delete column with an empty header.
            table.setColumnWidth("delete", 12)
            table.setColumnHeader("delete", "")
            table.isImmediate = true
            table.setSelectable(true)
            // Five rows are shown until the first refreshTable, which recalculates the page
            // length.
            table.pageLength = 5
            table.setSizeFull()
            // Selecting a row loads it into the edit fields and switches to Modify mode. A null
            // value, which clearEditFields produces, is ignored.
            table.addValueChangeListener {
                val sel = table.value
                if (sel != null) {
                    selectedIndex = sel as Int
                    populateEditFields(selectedIndex)
                    setModifyMode()
                }
            }
            addComponent(table)
        }

        private fun buildInputRow() {
            // One edit field per item property, in the same order as the table columns.
            val hl = HorizontalLayout()
            hl.setSpacing(true)

            for ((propName, propDef) in itemProperties) {
                val propType = propDef["type"] as? String
                val propLabel = propDef["label"] as? String ?: camelToLabel(propName)
                val propEnum = propDef["enum"] as? List<Any?>

                // An enum property becomes a combo without a null choice, and a boolean becomes a
                // checkbox. Every other type, including integers, becomes a 15-column text field
                // whose text readEditFields converts.
                val field: AbstractField<*> = if (propEnum != null) {
                    val combo = ComboBox(propLabel)
                    combo.isNullSelectionAllowed = false
                    combo.isTextInputAllowed = false
                    for (opt in propEnum) {
                        combo.addItem(opt)
                    }
                    combo
                } else when (propType) {
                    "boolean" -> CheckBox(propLabel)
                    "number" -> {
                        val tf = TextField(propLabel)
                        tf.setNullRepresentation("")
                        tf.columns = (propDef["columns"] as? Number)?.toInt() ?: 15
                        tf
                    }
                    else -> {
                        val tf = TextField(propLabel)
                        tf.setNullRepresentation("")
                        tf.columns = (propDef["columns"] as? Number)?.toInt() ?: 15
                        tf
                    }
                }
                field.isImmediate = true
                editFields[propName] = field
                hl.addComponent(field)
            }
            addComponent(hl)
        }

        private fun buildButtons() {
            val hl = HorizontalLayout()
            hl.setSpacing(true)

            // Add button - icon via ButtonFactory
            addButton = ButtonFactory.createNewButton()
            addButton.description = "Add"
            // After adding, the edit fields are cleared and listeners get the new list together
            // with the full form JSON.
            addButton.addClickListener {
                val row = readEditFields()
                dataList.add(row)
                refreshTable()
                clearEditFields()
                fireChange()
            }

            // Modify button - icon via ButtonFactory
            modifyButton = ButtonFactory.createEditIconButton()
            modifyButton.description = "Modify"
            modifyButton.addClickListener {
                // Modify replaces the selected row. If the selected index is out of range, nothing
                // happens.
                val idx = selectedIndex
                if (idx >= 0 && idx < dataList.size) {
                    dataList[idx] = readEditFields()
                    refreshTable()
                    clearEditFields()
                    setAddMode()
                    fireChange()
                }
            }

            hl.addComponents(addButton, modifyButton)

            // Up / Down buttons - only when showSortButtons is true
            if (showSortButtons) {
                // Up swaps the selected row with the one above it and moves the selection to
                // follow. For example, with row 2 selected, rows 2 and 1 swap and row 1 becomes
                // selected.
                val upBtn = ButtonFactory.createLinkButton("Up")
                upBtn.addClickListener {
                    val idx = selectedIndex
                    // The first row, or no selection (-1), leaves the list unchanged.
                    if (idx > 0) {
                        val temp = dataList[idx]
                        dataList[idx] = dataList[idx - 1]
                        dataList[idx - 1] = temp
                        selectedIndex--
                        refreshTable()
                        // Reselecting after the refresh triggers the table listener, so the edit
                        // fields show the moved row and Modify mode stays on.
                        table.value = selectedIndex
                        fireChange()
                    }
                }

                val downBtn = ButtonFactory.createLinkButton("Down")
                downBtn.addClickListener {
                    val idx = selectedIndex
                    // The last row, or no selection, leaves the list unchanged.
                    if (idx >= 0 && idx < dataList.size - 1) {
                        val temp = dataList[idx]
                        dataList[idx] = dataList[idx + 1]
                        dataList[idx + 1] = temp
                        selectedIndex++
                        refreshTable()
                        table.value = selectedIndex
                        fireChange()
                    }
                }

                hl.addComponents(upBtn, downBtn)
            }

            // The component starts in Add mode because nothing is selected yet.
            addComponent(hl)

            // Default mode
            setAddMode()
        }

        /**
         * The component type is checked before the property type, so combos and checkboxes return
         * their raw values. Text is converted by type: "abc" in a number column gives 0.0, and
         * "7x" in an integer column gives 0.
         */
        private fun readEditFields(): MutableMap<String, Any?> {
            val row = mutableMapOf<String, Any?>()
            for ((propName, propDef) in itemProperties) {
                val field = editFields[propName] ?: continue
                val propType = propDef["type"] as? String
                val value: Any? = when {
                    field is CheckBox -> field.value
                    field is ComboBox -> field.value
                    propType == "number" -> (field as TextField).value?.toDoubleOrNull() ?: 0.0
                    propType == "int" || propType == "integer" -> (field as TextField).value?.toIntOrNull() ?: 0
                    else -> (field as TextField).value ?: ""
                }
                row[propName] = value
            }
            return row
        }

        /**
         * A value that is not Boolean unchecks a checkbox. Text fields show toString, so a Double
         * 2.0 appears as "2.0".
         */
        private fun populateEditFields(index: Int) {
            if (index < 0 || index >= dataList.size) return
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
         * Clearing the table selection triggers its listener with null, which is ignored, so the
         * mode is set separately by the caller.
         */
        private fun clearEditFields() {
            selectedIndex = -1
            table.value = null
            for ((propName, _) in itemProperties) {
                val field = editFields[propName] ?: continue
                when (field) {
                    is CheckBox -> field.value = false
                    is ComboBox -> field.value = null
                    is TextField -> field.value = ""
                }
            }
        }

        /**
         * At any time exactly one of Add and Modify is visible.
         */
        private fun setAddMode() {
            addButton.isVisible = true
            modifyButton.isVisible = false
        }

        private fun setModifyMode() {
            addButton.isVisible = false
            modifyButton.isVisible = true
        }

        /**
         * Every item is rebuilt with its index as the id. Values are converted to the column type,
         * so the string "5" in an int column, for example from setData, shows as 0. The row map
         * still holds "5".
         */
        fun refreshTable() {
            table.removeAllItems()
            dataList.forEachIndexed { index, row ->
                val item = table.addItem(index) ?: return@forEachIndexed
                for ((propName, propDef) in itemProperties) {
                    val propType = propDef["type"] as? String
                    val value = row[propName]
                    val prop = item.getItemProperty(propName) ?: continue
                    when (propType) {
                        "number" -> prop.value = (value as? Number)?.toDouble() ?: 0.0
                        "int", "integer" -> prop.value = (value as? Number)?.toInt() ?: 0
                        "boolean" -> prop.value = value as? Boolean ?: false
                        else -> prop.value = value?.toString() ?: ""
                    }
                }
            }
            // An empty table shows 2 rows. Otherwise the row count is shown, capped at 10, so 3
            // rows give 3 and 15 rows give 10.
            table.pageLength = if (dataList.isEmpty()) 2 else dataList.size.coerceAtMost(10)
        }

        /**
         * Each row is copied, so callers cannot change dataList through the returned list.
         */
        fun encode(): List<Map<String, Any?>> {
            return dataList.map { it.toMap() }
        }

        /**
         * Incoming rows are stored as given, without type conversion, and no change is fired. Any
         * selection is reset.
         */
        fun decode(items: List<Map<String, Any?>>) {
            dataList.clear()
            for (item in items) {
                dataList.add(LinkedHashMap(item))
            }
            refreshTable()
            clearEditFields()
        }

        /**
         * The outer encode is named through this@JsonForm because this class has its own encode.
         */
        private fun fireChange() {
            changeListener?.invoke(fieldName, encode())
            jsonChangeListener?.invoke(this@JsonForm.encode())
        }
    }

    // ========== Simple flat form from values map ==========

    /**
     * Load form from a JSON string of plain key-value pairs (simple mode, no schema/uischema).
     */
    fun load(json: String) {
        // Flat mode clears the schema state, so required flags and description tags play no part.
        // A blank string leaves an empty form.
        removeAllComponents()
        fields.clear()
        arrayTables.clear()
        ruleBindings.clear()
        pathFields.clear()
        renderedComponents.clear()
        schemaProperties = emptyMap()
        requiredFields = emptySet()
        if (json.isBlank()) return

        try {
            // A top-level value that is not an object fails here and shows the error label.
            val map = mapper.readValue(json, LinkedHashMap::class.java) as LinkedHashMap<String, Any?>

            // Build fields map first (before layout)
            buildFieldsFromValues(map)

            // Lay out fields in columns
            layoutFieldsSimple()
        } catch (e: Exception) {
            log.error("Error parsing JSON for form", e)
            addComponent(Label("Invalid JSON: ${e.message}"))
        }
    }

    private fun buildFieldsFromValues(map: Map<String, Any?>) {
        for ((key, value) in map) {
            // Each value's type comes from inferType and decides both the component and how its
            // text is converted back.
            val type = inferType(value)
            val component = createSimpleComponent(key, value, type)
            fields[key] = FieldEntry(component, type)
        }
    }

    /**
     * Fields fill rows left to right. With columnsPerRow 3 and 7 fields, the rows hold 3, 3 and 1
     * fields.
     */
    private fun layoutFieldsSimple() {
        var currentRow = HorizontalLayout()
        currentRow.setSpacing(true)
        var colCount = 0

        for ((_, entry) in fields) {
            currentRow.addComponent(entry.component)
            colCount++

            if (colCount >= columnsPerRow) {
                addComponent(currentRow)
                currentRow = HorizontalLayout()
                currentRow.setSpacing(true)
                colCount = 0
            }
        }
        // Add remaining partial row
        if (colCount > 0) {
            addComponent(currentRow)
        }
    }

    /**
     * In flat mode, labels come from the key and widths are fixed, since there is no schema to
     * supply them.
     */
    private fun createSimpleComponent(name: String, value: Any?, type: FieldType): AbstractField<*> {
        val label = camelToLabel(name)
        val component = when (type) {
            FieldType.BOOLEAN -> {
                val cb = CheckBox(label)
                cb.value = value as? Boolean ?: false
                cb
            }
            FieldType.INT, FieldType.LONG, FieldType.DOUBLE -> {
                val tf = TextField(label)
                tf.setNullRepresentation("")
                tf.value = value?.toString() ?: ""
                tf.columns = 12
                tf
            }
            FieldType.OBJECT, FieldType.ARRAY -> {
                val ta = TextArea(label)
                ta.setNullRepresentation("")
                // Nested objects and lists are shown as pretty-printed JSON, and readFieldValue
                // parses them back.
                ta.value = if (value != null) mapper.writerWithDefaultPrettyPrinter().writeValueAsString(value) else "{}"
                ta.rows = 4
                ta.columns = 35
                ta
            }
            // A null value becomes an empty text field, which reads back as "". So {"a": null}
            // encodes as "a": "".
            FieldType.NULL -> {
                val tf = TextField(label)
                tf.setNullRepresentation("")
                tf.value = ""
                tf.columns = 25
                tf
            }
            // TEXT comes from strings longer than 80 characters or containing a newline.
            FieldType.TEXT -> {
                val ta = TextArea(label)
                ta.setNullRepresentation("")
                ta.value = value?.toString() ?: ""
                ta.rows = 3
                ta.columns = 35
                ta
            }
            FieldType.STRING -> {
                val tf = TextField(label)
                tf.setNullRepresentation("")
                tf.value = value?.toString() ?: ""
                tf.columns = 25
                tf
            }
        }
        component.isImmediate = true
        component.addValueChangeListener {
            changeListener?.invoke(name, getFieldValue(name))
            jsonChangeListener?.invoke(encode())
        }
        return component
    }

    // ========== JSON I/O ==========

    /**
     * Encode form fields + array tables back to JSON.
     */
    fun encode(): String {
        // Entries follow the order of `fields`. Array tables contribute lists of row maps, and
        // every other field contributes its converted value.
        val map = LinkedHashMap<String, Any?>()
        for ((name, entry) in fields) {
            val arrayTable = arrayTables[name]
            if (arrayTable != null) {
                map[name] = arrayTable.encode()
                continue
            }
            map[name] = readFieldValue(entry)
        }
        return try {
            mapper.writerWithDefaultPrettyPrinter().writeValueAsString(map)
        } catch (e: Exception) {
            // A serialization failure is logged and gives an empty JSON object.
            log.error("Error encoding form to JSON", e)
            "{}"
        }
    }

    /**
     * Set form data from a JSON string.
     * Dynamic-enum parameter fields are updated first so that dependent combos
     * repopulate before their values are set.
     */
    @Suppress("UNCHECKED_CAST")
    fun setData(json: String) {
        // Keys that match no field are ignored. Fields missing from the JSON keep their current
        // values.
        if (json.isBlank()) return
        try {
            val map = mapper.readValue(json, LinkedHashMap::class.java) as Map<String, Any?>

            // Update dynamic-enum parameter fields first so combos repopulate
            val paramFields = dynamicEnumBindings.map { it.parameterFieldName }.toSet()
            for (paramName in paramFields) {
                if (map.containsKey(paramName)) {
                    val entry = fields[paramName] ?: continue
                    // Writing a parameter value also triggers its dynamic-enum listener. The
                    // explicit call below repopulates the combos whether or not that listener
                    // fired.
                    writeFieldValue(entry, map[paramName])
                }
            }

            // Repopulate dynamic combos with the updated parameters
            applyDynamicEnums()

            // Now update all fields
            for ((key, value) in map) {
                // A value that is not a list clears the table.
                val arrayTable = arrayTables[key]
                if (arrayTable != null) {
                    @Suppress("UNCHECKED_CAST")
                    val items = value as? List<Map<String, Any?>> ?: emptyList()
                    arrayTable.decode(items)
                    continue
                }

                // Parameter fields are written again in this loop with the same value.
                val entry = fields[key] ?: continue
                writeFieldValue(entry, value)
            }

            // Re-apply rules after setting all values
            applyRules()
        } catch (e: Exception) {
            // An exception stops the remaining writes. Fields already written keep their new
            // values, and the rules are not reapplied.
            log.error("Error setting form data", e)
        }
    }

    /**
     * Get value of a specific field by name.
     */
    fun getFieldValue(name: String): Any? {
        // Array tables return their rows. An unknown name returns null.
        val arrayTable = arrayTables[name]
        if (arrayTable != null) return arrayTable.encode()

        val entry = fields[name] ?: return null
        return readFieldValue(entry)
    }

    /**
     * Get the component for a specific field (for external layout manipulation).
     */
    fun getFieldComponent(name: String): Component? {
        // Returns the field itself, not the browse wrapper around it. For array properties, the
        // table is returned.
        return arrayTables[name] as? Component ?: fields[name]?.component as? Component
    }

    /**
     * The component class is matched first, and TextArea comes before AbstractTextField because it
     * is one. FieldType then chooses the conversion.
     */
    private fun readFieldValue(entry: FieldEntry): Any? {
        val component = entry.component
        return when (component) {
            is CheckBox -> component.value
            is ComboBox -> component.value
            is TextArea -> {
                val text = component.value
                when (entry.type) {
                    FieldType.OBJECT, FieldType.ARRAY -> {
                        // Blank JSON text reads as an empty list for arrays and an empty map for
                        // objects.
                        if (text.isNullOrBlank()) {
                            if (entry.type == FieldType.ARRAY) emptyList<Any>() else emptyMap<String, Any>()
                        } else {
                            // Text that fails to parse is returned as a string, so invalid JSON is
                            // kept rather than lost.
                            try { mapper.readValue(text, Any::class.java) } catch (_: Exception) { text }
                        }
                    }
                    else -> text ?: ""
                }
            }
            is AbstractTextField -> {
                val text = component.value
                when (entry.type) {
                    // Text that does not parse gives zero, for example "12a" as INT gives 0.
                    FieldType.INT -> text?.toIntOrNull() ?: 0
                    FieldType.LONG -> text?.toLongOrNull() ?: 0L
                    FieldType.DOUBLE -> text?.toDoubleOrNull() ?: 0.0
                    else -> text ?: ""
                }
            }
            else -> null
        }
    }

    /**
     * This is the inverse of readFieldValue. Each value is written in the form the component
     * shows.
     */
    private fun writeFieldValue(entry: FieldEntry, value: Any?) {
        val component = entry.component
        when (component) {
            is CheckBox -> component.value = value as? Boolean ?: false
            is ComboBox -> {
                // Add value as custom item if not already present
                if (value != null && !component.containsId(value) && component.isNewItemsAllowed) {
                    // A value outside the items is added only when the combo accepts new items.
                    // Otherwise it is set as given.
                    component.addItem(value)
                }
                component.value = value
            }
            is TextArea -> {
                val text = when (entry.type) {
                    // Objects and lists are pretty-printed, and null writes "{}".
                    FieldType.OBJECT, FieldType.ARRAY ->
                        if (value != null) mapper.writerWithDefaultPrettyPrinter().writeValueAsString(value) else "{}"
                    else -> value?.toString() ?: ""
                }
                component.value = text
            }
            is AbstractTextField -> {
                // Numbers are written through toString, so 3.5 becomes "3.5".
                component.value = value?.toString() ?: ""
            }
        }
    }

    // ========== Helpers ==========

    @Suppress("UNCHECKED_CAST")
    private fun hasItemProperties(propDef: Map<String, Any?>): Boolean {
        // True only when "items" is a map with a non-null "properties" value. Only such arrays get
        // a table.
        val items = propDef["items"] as? Map<String, Any?> ?: return false
        return items["properties"] != null
    }

    @Suppress("UNCHECKED_CAST")
    private fun getItemProperties(propDef: Map<String, Any?>): Map<String, Map<String, Any?>> {
        val items = propDef["items"] as? Map<String, Any?> ?: return emptyMap()
        val props = items["properties"] as? Map<String, Any?> ?: return emptyMap()
        // Item definitions that are not maps become empty maps and produce String columns.
        return props.mapValues { it.value as? Map<String, Any?> ?: emptyMap() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getElements(node: Map<String, Any?>): List<Map<String, Any?>> {
        // A missing or wrong-typed "elements" value renders as an empty container.
        return node["elements"] as? List<Map<String, Any?>> ?: emptyList()
    }

    /**
     * A missing or unrecognised type becomes STRING, and "number" becomes DOUBLE.
     */
    private fun schemaTypeToFieldType(type: String?): FieldType = when (type) {
        "string" -> FieldType.STRING
        "integer", "int" -> FieldType.INT
        "number" -> FieldType.DOUBLE
        "boolean" -> FieldType.BOOLEAN
        "array" -> FieldType.ARRAY
        "object" -> FieldType.OBJECT
        else -> FieldType.STRING
    }

    private fun inferType(value: Any?): FieldType = when {
        value == null -> FieldType.NULL
        value is Boolean -> FieldType.BOOLEAN
        value is Int -> FieldType.INT
        value is Long -> FieldType.LONG
        value is Float || value is Double -> FieldType.DOUBLE
        // A string longer than 80 characters, or one containing a newline, gets a TextArea.
        // Shorter single-line strings get a TextField.
        value is String -> if (value.length > 80 || value.contains('\n')) FieldType.TEXT else FieldType.STRING
        value is Map<*, *> -> FieldType.OBJECT
        value is List<*> -> FieldType.ARRAY
        else -> FieldType.STRING
    }

    /**
     * "maxPoolSize" becomes "Max Pool Size", and "db_name" becomes "Db name". Only a lowercase
     * letter followed by an uppercase letter gets a space.
     */
    private fun camelToLabel(name: String): String {
        return name
            .replace(Regex("([a-z])([A-Z])"), "$1 $2")
            .replace('_', ' ')
            .replaceFirstChar { it.uppercase() }
    }
}
