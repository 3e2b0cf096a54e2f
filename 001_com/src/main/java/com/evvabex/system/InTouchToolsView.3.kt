package com.evvabex.system

import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.rest.ApiConfig
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.navigator.View
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.AbstractField
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.slf4j.LoggerFactory
import kotlin.text.Regex

class InTouchToolsView : HorizontalLayout(), View {

    private val log = LoggerFactory.getLogger(InTouchToolsView::class.java)
    private val mapper = ObjectMapper()

    // ── Bottom-Right split ────────────────────────────────────────────────────
    private var yamlEditorPanel: Component? = null
    private var btnEdit: Button? = null
    private var btnYamlDone: Button? = null
    private var btnYamlCancel: Button? = null
    private var yamlJsonField: TextArea? = null

    // ── Tool Properties Panel ─────────────────────────────────────────────────
    private var toolPropsPanel: Component? = null
    private var toolPropsContent: VerticalLayout? = null
    private var toolPropsCredentialCombo: ComboBox? = null
    private var toolPropsCredentialRow: Component? = null

    // Dynamic property bag fields
    private val dynamicFields = mutableMapOf<String, AbstractField<*>>()
    private val arrayTables = mutableMapOf<String, ArrayTableEditor>()
    private val fieldRows = mutableMapOf<String, Component>()
    private val groupContainers = mutableMapOf<String, VerticalLayout>()
    private var schemaFields: List<CredentialSchemaFieldDTO> = emptyList()

    private var hasSchemaJson: Boolean = false

    // Visibility rules parsed from showWhen / hideWhen conditions
    private val visibilityRules = mutableListOf<VisibilityRule>()

    private var selectedItem: PluginItem? = null

    private lateinit var showWhenTagPattern: Regex
    private lateinit var hideWhenTagPattern: Regex

    private fun configureForJarTool(item: PluginItem) {
        selectedItem = item
        clearToolPropsFields()
        val typeName = item.name.lowercase()

        // Populate and show credential dropdown
        toolPropsCredentialRow?.isVisible = item.credentialBased
        // Credentials are loaded only for credential-based items; the row is hidden otherwise.
        if (item.credentialBased) loadCredentialsForCombo(toolPropsCredentialCombo!!, item)

        // Load the schema from the backend
        val (rc, s) = ApiConfig.restService.jobService.getTaskSchema(typeName)
        // Any non-zero return code is treated as no schema, leaving the panel with no dynamic
        // fields.
        val schema = if (rc == 0) s else null
        if (!schema.isNullOrEmpty()) renderSchemaFields(schema, toolPropsContent!!)

        toolPropsPanel!!.isVisible = true
        yamlEditorPanel!!.isVisible = false
    }

    // ── Dynamic property bag for Tool Properties ──────────────────────────────

    private fun renderSchemaFields(schema: List<CredentialSchemaFieldDTO>, target: VerticalLayout) {
        // Any group, showWhen or label marks the schema as authored, so its declared order is
        // kept; otherwise fields are sorted by name. For example, fields "b" and "a" with no
        // metadata render as "a", "b".
        hasSchemaJson = schema.any { f -> f.group.isNotBlank() || f.showWhen.isNotBlank() || f.label.isNotBlank() }
        schemaFields = if (hasSchemaJson) schema
                       else schema.sortedWith(compareBy { f -> f.name })

        val createdGroups = mutableSetOf<String>()
        for (field in schemaFields) {
            val groupKey = field.group
            // A group container is created at the first field that names it, so groups appear in
            // the order their first member appears.
            if (groupKey.isNotBlank() && groupKey !in createdGroups) {
                createdGroups.add(groupKey)
                // Create group container
                val gc = createGroupContainer(groupKey)
                groupContainers[groupKey] = gc
                target.addComponent(gc)
                // Parse group-level visibility
                val groupWhen = field.groupShowWhen
                if (groupWhen.isNotBlank()) {
                    // The "group:" prefix keeps group rules apart from field rules in the same
                    // list; applyVisibilityForCondition strips it to find the container.
                    parseVisibilityRule("group:$groupKey", groupWhen)
                }
            }
            if (field.type == "array") {
                val table = createArrayTable(field)
                arrayTables[field.name] = table
                addFieldToTarget(field, table, target)
            } else {
                val component = createFieldComponent(field)
                dynamicFields[field.name] = component
                addFieldToTarget(field, component, target)
            }
        }
        wireVisibilityRules()
    }

    private fun addFieldToTarget(field: CredentialSchemaFieldDTO, component: Component, target: VerticalLayout) {
        val label = resolveLabel(field)
        val tooltip = resolveTooltip(field)
        val groupKey = field.group
        // A field whose group has no container falls back to the top-level target rather than
        // being dropped.
        val actualTarget = if (groupKey.isNotBlank()) groupContainers[groupKey] ?: target else target
        val row: Component = if (isPathField(field) && component is TextField) {
            createPropertyRow(label, wrapWithBrowseButton(component, field), tooltip)
        } else {
            createPropertyRow(label, component, tooltip)
        }
        actualTarget.addComponent(row)
        fieldRows[field.name] = row

        // Parse field-level visibility
        val when_ = field.showWhen.ifBlank {
            showWhenTagPattern.find(field.description)?.groupValues?.get(1).orEmpty()
        }
        if (when_.isNotBlank()) {
            parseVisibilityRule(field.name, when_)
        }

        // Parse hideWhen
        val hideWhen = hideWhenTagPattern.find(field.description)?.groupValues?.get(1).orEmpty()
        if (hideWhen.isNotBlank()) {
            // A hideWhen rule is the same rule with its match negated, so a field carrying both
            // showWhen and hideWhen gets two rules on the same row.
            parseVisibilityRule(field.name, hideWhen, inverted = true)
        }
    }

    private fun clearToolPropsFields() {
        dynamicFields.clear()
        arrayTables.clear()
        fieldRows.clear()
        groupContainers.clear()
        visibilityRules.clear()
        schemaFields = emptyList()
        hasSchemaJson = false
        // Index 0 is kept on every clear and only later components are removed, so each schema
        // render starts from that one fixed first child.
        while (toolPropsContent!!.componentCount > 1) {
            toolPropsContent!!.removeComponent(toolPropsContent!!.getComponent(1))
        }
    }

    private fun clearBottomRightPanels() {
        yamlEditorPanel!!.isVisible = false
        toolPropsPanel!!.isVisible = false
        btnEdit?.isVisible = false
        btnYamlDone?.isVisible = false
        btnYamlCancel?.isVisible = false
        clearToolPropsFields()
        // Clearing selectedItem makes encodeRunJson fall back to the schema path with an empty
        // map, yielding "{}".
        selectedItem = null
    }

    // ── JSON encoding from property bag ───────────────────────────────────────

    private fun encodeRunJson(): String {
        // YAML mode — return the editor text as is
        if (selectedItem?.type == "YAML") {
            // YAML items bypass the property bag; a null editor value is sent as an empty JSON
            // object.
            return yamlJsonField?.value ?: "{}"
        }
        val map = mutableMapOf<String, Any?>()
        for (field in schemaFields) {
            // Array fields are encoded from their table and skip the component lookup, since they
            // never enter dynamicFields.
            arrayTables[field.name]?.let { map[field.name] = it.encode(); continue }
            val component = dynamicFields[field.name] ?: continue
            val value: Any? = when (component) {
                is CheckBox -> component.value
                is ComboBox -> component.value?.toString() ?: ""
                is TextArea -> {
                    val text = component.value
                    when (field.type) {
                        "map", "list" -> if (text.isNullOrBlank()) {
                            if (field.type == "list") emptyList<String>() else emptyMap<String, String>()
                        } else {
                            // Text that fails to parse as JSON is sent as the raw string instead
                            // of failing the whole encode.
                            try { mapper.readValue(text, Any::class.java) } catch (_: Exception) { text }
                        }
                        else -> text ?: ""
                    }
                }
                is TextField -> {
                    val text = component.value
                    when (field.type) {
                        "number" -> if (text.isNullOrBlank()) 0.0 else text.toDoubleOrNull() ?: 0.0
                        "int", "integer" -> if (text.isNullOrBlank()) 0 else text.toIntOrNull() ?: 0
                        else -> text ?: ""
                    }
                }
                else -> null
            }
            map[field.name] = value
        }
        return try {
            mapper.writeValueAsString(map)
        } catch (e: Exception) {
            // An encoding failure is logged and turned into an empty JSON object instead of being
            // thrown.
            log.error("Error encoding run form", e)
            "{}"
        }
    }

    // ── Dynamic form builder ──────────────────────────────────────────────────

    private fun createGroupContainer(groupName: String): VerticalLayout {
        val vl = VerticalLayout().apply {
            setSpacing(false)
            setMargin(false)
            width = "100%"
        }
        val label = Label("<span style='font-weight:600;font-size:13px;color:#444;border-bottom:1px solid #ddd;display:block;padding-bottom:3px;margin-top:8px'>$groupName</span>").apply {
            contentMode = ContentMode.HTML
            width = "100%"
        }
        vl.addComponent(label)
        return vl
    }

    private fun createPropertyRow(label: String, component: Component, tooltip: String? = null): VerticalLayout {
        val lb = Label("<span style='font-weight:500;font-size:12px;color:#555'>$label</span>").apply {
            contentMode = ContentMode.HTML
            if (!tooltip.isNullOrBlank()) description = tooltip
        }

        with(VerticalLayout()) {
            setSpacing(false)
            setMargin(false)
            width = "100%"
            addStyleName("property-bag-row")
            addComponents(lb, component)
            return this
        }
    }

    private fun parseVisibilityRule(targetKey: String, condition: String, inverted: Boolean = false) {
        val isGroup = targetKey.startsWith("group:")
        val eqIndex = condition.indexOf('=')
        // Only an '=' after at least one character splits field and values; "mode=a, b" gives
        // field "mode" and values ["a","b"]. A condition with no '=' or a leading '=' is kept
        // whole as the field name with no values and is later matched as a boolean.
        if (eqIndex > 0) {
            val condField = condition.substring(0, eqIndex)
            // Values are trimmed but the field part is not, so "mode =a" looks up a field named
            // "mode ".
            val condValues = condition.substring(eqIndex + 1).split(",").map { it.trim() }
            visibilityRules.add(VisibilityRule(targetKey, condField, condValues, isGroup, inverted))
        } else {
            visibilityRules.add(VisibilityRule(targetKey, condition, emptyList(), isGroup, inverted))
        }
    }

    private fun wireVisibilityRules() {
        if (visibilityRules.isEmpty()) return

        // Using a set adds one listener per condition field even when many rules depend on it;
        // each listener re-evaluates all its rules.
        val conditionFields = visibilityRules.map { it.conditionField }.toSet()
        conditionFields.forEach { condFieldName ->
            val condField = dynamicFields[condFieldName] ?: return@forEach
            // Visibility is applied once before the listener is added so the form opens in a state
            // matching the current values.
            applyVisibilityForCondition(condFieldName)

            condField.addValueChangeListener {
                applyVisibilityForCondition(condFieldName)
            }
        }
    }

    private fun applyVisibilityForCondition(condFieldName: String) {
        val condField = dynamicFields[condFieldName] ?: return
        val currentValue = when (condField) {
            is CheckBox -> condField.value.toString()
            is ComboBox -> condField.value?.toString() ?: ""
            is TextField -> condField.value ?: ""
            else -> ""
        }
        // Fields of other component types read as empty, so they can match only a listed empty
        // value.
        val isBoolTrue = currentValue == "true"

        for (rule in visibilityRules) {
            if (rule.conditionField != condFieldName) continue
            val match = when {
                // A rule with no values matches only when the field's string value is exactly
                // "true", as from a checked CheckBox.
                rule.conditionValues.isEmpty() -> isBoolTrue
                else -> currentValue in rule.conditionValues
            }
            val visible = if (rule.inverted) !match else match

            if (rule.isGroup) {
                val groupName = rule.targetKey.removePrefix("group:")
                groupContainers[groupName]?.isVisible = visible
            } else {
                fieldRows[rule.targetKey]?.isVisible = visible
            }
        }
    }

    private fun isPathField(field: CredentialSchemaFieldDTO): Boolean {
        return resolveFormat(field) in setOf("filepath", "directorypath", "path")
    }
}
