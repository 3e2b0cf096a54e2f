package com.evvabex.system

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.system.components.DependenciesPanel
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.FileBrowserWindow
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.navigator.View
import com.vaadin.shared.ui.combobox.FilteringMode
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.AbstractField
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.PasswordField
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class InTouchToolsView : HorizontalLayout(), View {

    private val log: Logger = LoggerFactory.getLogger(InTouchToolsView::class.java)
    private val mapper = ObjectMapper()

    private var detailLabel: Label? = null
    private var dependenciesPanel: DependenciesPanel? = null

    private var selectedItem: PluginItem? = null

    private val showWhenTagPattern: Regex
    private val hideWhenTagPattern: Regex

    private fun resolveFormat(f: CredentialSchemaFieldDTO): String {
        if (f.format.isNotBlank()) return f.format
        val n = f.name.lowercase()
        // A non-blank explicit format always wins; the name suffixes are only a fallback.
        // "directory" is tested before "path", so a name like "outputdir" never becomes a plain
        // path.
        if (n.endsWith("dir") || n.endsWith("directory")) return "directorypath"
        if (n.endsWith("path") || n.endsWith("file") || n.endsWith("filepath")) return "path"
        if (n == "script" || n == "source" || n == "target") return "path"
        return ""
    }

    private fun resolveLabel(f: CredentialSchemaFieldDTO): String {
        if (f.label.isNotBlank()) return f.label
        var desc = f.description
        // Tag markup is stripped before splitting, so a show-when or hide-when tag never leaks
        // into the label text.
        desc = desc.replace(showWhenTagPattern, "")
        desc = desc.replace(hideWhenTagPattern, "")
        desc = desc.trim()
        // The text before " — " is the label, the text after it the tooltip
        val dashIdx = desc.indexOf(" — ")
        // The check is > 0, not >= 0, so a description that starts with " — " has no label part
        // and falls back to the field name.
        if (dashIdx > 0) return desc.substring(0, dashIdx)
        return camelToLabel(f.name)
    }

    private fun resolveTooltip(f: CredentialSchemaFieldDTO): String? {
        val raw = f.description
        if (raw.isBlank()) return null
        var desc = raw.replace(showWhenTagPattern, "")
        desc = desc.replace(hideWhenTagPattern, "")
        desc = desc.trim()
        if (desc.isBlank()) return null
        val dashIdx = desc.indexOf(" — ")
        // The offset of 3 is the length of " — " (space, dash, space), so the tooltip starts just
        // after the separator.
        if (dashIdx > 0) return desc.substring(dashIdx + 3)
        return desc
    }

    private fun resolveRows(f: CredentialSchemaFieldDTO): Int {
        if (f.rows > 0) return f.rows
        val n = f.name.lowercase()
        return when {
            // Exact names are tested before substring matches, so "code" gets 30 rows even if it
            // also contained a later keyword; the first matching branch wins.
            n == "code" || n == "script" || n == "source" -> 30
            n == "libraries" || n == "dependencies" -> 10
            n.contains("json") || n.contains("body") || n.contains("template") -> 8
            n.contains("prompt") -> 5
            n.contains("maxl") -> 15
            else -> 3
        }
    }

    private fun createFieldComponent(field: CredentialSchemaFieldDTO): AbstractField<*> {
        val component: AbstractField<*> = when {
            // Branch order matters: an enum list takes precedence over type, and type takes
            // precedence over format, so a "password" field with enum values renders as a combo
            // box.
            !field.enum_.isNullOrEmpty() -> {
                val combo = ComboBox()
                // An optional field may be cleared back to no selection; a required one may not.
                combo.isNullSelectionAllowed = !field.required
                combo.isTextInputAllowed = true
                combo.filteringMode = FilteringMode.CONTAINS
                field.enum_!!.forEach { combo.addItem(it) }
                // Defaults are stringified because the combo items are the enum strings; a default
                // outside the list still gets set as the value.
                field.defaultValue?.let { combo.value = it.toString() }
                combo.width = "100%"
                combo
            }
            field.type == "boolean" -> {
                val cb = CheckBox()
                // Only a real Boolean default is honoured; a string such as "true" falls back to
                // unchecked.
                cb.value = (field.defaultValue as? Boolean) ?: false
                cb
            }
            field.type == "integer" || field.type == "int" -> {
                val tf = TextField()
                tf.nullRepresentation = ""
                tf.value = field.defaultValue?.toString() ?: ""
                tf.width = "100%"
                tf
            }
            field.type == "number" -> {
                val tf = TextField()
                tf.nullRepresentation = ""
                tf.value = field.defaultValue?.toString() ?: ""
                tf.width = "100%"
                tf
            }
            field.type == "map" -> {
                val ta = TextArea()
                ta.nullRepresentation = ""
                // An absent default shows an empty JSON object, so the text is always parseable
                // JSON. The list branch does the same with "[]".
                ta.value = if (field.defaultValue != null) mapper.writeValueAsString(field.defaultValue) else "{}"
                ta.rows = resolveRows(field)
                ta.width = "100%"
                ta
            }
            field.type == "list" -> {
                val ta = TextArea()
                ta.nullRepresentation = ""
                ta.value = if (field.defaultValue != null) mapper.writeValueAsString(field.defaultValue) else "[]"
                ta.rows = resolveRows(field)
                ta.width = "100%"
                ta
            }
            field.format == "password" -> {
                val pf = PasswordField()
                pf.nullRepresentation = ""
                pf.value = field.defaultValue?.toString() ?: ""
                pf.width = "100%"
                pf
            }
            field.format == "textarea" -> {
                val ta = TextArea()
                ta.nullRepresentation = ""
                ta.value = field.defaultValue?.toString() ?: ""
                ta.rows = resolveRows(field)
                ta.width = "100%"
                ta
            }
            isPathField(field) -> {
                val tf = TextField()
                tf.nullRepresentation = ""
                tf.value = field.defaultValue?.toString() ?: ""
                tf.width = "100%"
                tf
            }
            else -> {
                val tf = TextField()
                tf.nullRepresentation = ""
                tf.value = field.defaultValue?.toString() ?: ""
                tf.width = "100%"
                tf
            }
        }
        // The tooltip can still be null here when the description holds nothing but show/hide
        // tags.
        if (field.description.isNotBlank()) component.description = resolveTooltip(field)
        if (field.required) component.isRequired = true
        // Immediate mode sends value changes to the server right away instead of waiting for
        // another server round trip.
        component.isImmediate = true
        return component
    }

    private fun wrapWithBrowseButton(textField: TextField, field: CredentialSchemaFieldDTO): HorizontalLayout {
        val format = resolveFormat(field)
        // Only the exact format "filepath" gives file-only mode. resolveFormat itself never
        // returns "filepath", so name-derived paths get FILE_OR_DIRECTORY.
        val mode = when (format) {
            "filepath" -> FileBrowserWindow.Mode.FILE
            "directorypath" -> FileBrowserWindow.Mode.DIRECTORY
            else -> FileBrowserWindow.Mode.FILE_OR_DIRECTORY
        }
        // A blank filter becomes null, meaning no extension filtering.
        val extFilter = field.extensionFilter.takeIf { it.isNotBlank() }

        val wrapper = HorizontalLayout()
        wrapper.isSpacing = true
        wrapper.width = "100%"

        textField.width = "100%"

        val browseBtn = Button("...")
        browseBtn.addStyleName("file-browse-button")
        browseBtn.description = "Browse server files"
        browseBtn.addClickListener {
            val win = FileBrowserWindow()
            win.setMode(mode)
            win.setExtensionFilter(extFilter)
            win.addFileSelectedListener { path ->
                textField.value = path
            }
            // If no UI is attached, the window is not shown and the click does nothing.
            connectorsUI()?.addWindow(win)
        }

        wrapper.addComponents(textField, browseBtn)
        // The text field takes all leftover width and the browse button keeps its natural size.
        wrapper.setExpandRatio(textField, 1f)
        wrapper.setComponentAlignment(browseBtn, Alignment.MIDDLE_LEFT)

        return wrapper
    }

    private fun createArrayTable(field: CredentialSchemaFieldDTO): ArrayTableEditor {
        // Each item-schema key maps a column name to its property map. Invalid JSON is logged and
        // replaced by the same single "value" string column used when no schema is given.
        val itemProps: Map<String, Map<String, Any?>> = if (field.itemSchema.isNotBlank()) {
            try {
                @Suppress("UNCHECKED_CAST")
                mapper.readValue(field.itemSchema, LinkedHashMap::class.java) as Map<String, Map<String, Any?>>
            } catch (e: Exception) {
                log.warn("Failed to parse itemSchema for {}: {}", field.name, e.message)
                linkedMapOf("value" to mapOf("type" to "string", "label" to "Value"))
            }
        } else {
            linkedMapOf("value" to mapOf("type" to "string", "label" to "Value"))
        }
        return ArrayTableEditor(field.name, itemProps)
    }

    private fun createDetailPanel(): PanelLayout {
        detailLabel = Label("", ContentMode.HTML)
        detailLabel!!.setWidth("100%")
        detailLabel!!.setHeightUndefined()
        dependenciesPanel = DependenciesPanel().apply {
            // Usages are fetched again after each delete so the panel matches the server.
            setOnAfterDelete { reloadDependencies() }
        }
        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener { closeToolInfo() }
        return PanelLayout.Builder()
            .caption("Tool Information")
            .headerComponent(btnCancel)
            .row(detailLabel)
            .row(dependenciesPanel!!)
            .build()
    }

    private fun reloadDependencies() {
        // Nothing to load until a tool is selected.
        val item = selectedItem ?: return
        val (rc, data) = ApiConfig.getRestService().getConnectorPluginService().getUsages(item.name)
        // A non-zero return code is treated as failure, and the panel is emptied rather than left
        // with stale usages.
        if (rc == 0) {
            dependenciesPanel?.setUsages(data)
        } else {
            dependenciesPanel?.clear()
        }
    }

}
