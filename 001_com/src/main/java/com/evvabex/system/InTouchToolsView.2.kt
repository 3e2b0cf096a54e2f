package com.evvabex.system

import com.evvabex.components.PanelLayout
import com.evvabex.utils.ButtonFactory
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.navigator.View
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Panel
import com.vaadin.ui.TextArea
import com.vaadin.ui.VerticalLayout
import java.util.LinkedHashMap

/**
 * Tools view pairing a YAML source panel with a tool properties panel. Only one of the two is
 * shown, depending on the selected plugin.
 */
class InTouchToolsView : HorizontalLayout(), View {

    private val mapper = ObjectMapper()

    // ── State ─────────────────────────────────────────────────────────────────
    private var yamlEditor: TextArea? = null
    private var yamlEditorPanel: com.vaadin.ui.Component? = null
    private var btnEdit: Button? = null
    private var btnYamlDone: Button? = null
    private var btnYamlCancel: Button? = null
    private var btnYamlRun: Button? = null
    private var btnYamlInfo: Button? = null
    private var btnYamlHelp: Button? = null
    private var yamlCredentialCombo: ComboBox? = null
    private var yamlCredentialRow: com.vaadin.ui.Component? = null
    private var yamlJsonField: TextArea? = null
    private var toolPropsPanel: com.vaadin.ui.Component? = null
    private var toolPropsContent: VerticalLayout? = null
    private var btnToolPropsRun: Button? = null
    private var toolPropsCredentialCombo: ComboBox? = null
    private var toolPropsCredentialRow: com.vaadin.ui.Component? = null
    private var selectedItem: PluginItem? = null

    /**
     * Builds the YAML source panel and stores its controls in fields, so it must run before
     * configureForYamlTool uses them.
     */
    private fun createYamlEditorPanel(): com.vaadin.ui.Component {
        yamlEditor = TextArea().apply {
            setWidth("100%")
            setRows(20)
            nullRepresentation = ""
            inputPrompt = "Select a YAML tool to view its source"
        }

        yamlCredentialCombo = ComboBox().apply {
            setWidth("100%")
            isNullSelectionAllowed = true
            // "(none)" is both a real item and the null selection, so picking it clears the
            // credential instead of choosing an id.
            nullSelectionItemId = "(none)"
            addItem("(none)")
            inputPrompt = "Select credential (if required)"
        }
        yamlCredentialRow = VerticalLayout().apply {
            isSpacing = false
            setMargin(false)
            setWidth("100%")
            addStyleName("property-bag-row")
            addComponents(Label("<span style='font-weight:500;font-size:12px;color:#555'>Credential</span>").apply { contentMode = ContentMode.HTML }, yamlCredentialCombo!!)
        }.also { it.isVisible = false }

        yamlJsonField = TextArea().apply {
            setWidth("100%")
            setRows(4)
            inputPrompt = "{}"
            nullRepresentation = ""
        }
        val jsonRow = VerticalLayout().apply {
            isSpacing = false
            setMargin(false)
            setWidth("100%")
            addStyleName("property-bag-row")
            addComponents(Label("<span style='font-weight:500;font-size:12px;color:#555'>Input JSON</span>").apply { contentMode = ContentMode.HTML }, yamlJsonField!!)
        }

        btnEdit = ButtonFactory.createEditIconButton().apply { addClickListener { onEditYaml() } }
        btnYamlDone = ButtonFactory.createDoneLinkButton().apply { addClickListener { onDoneYaml() }; isVisible = false }
        btnYamlCancel = ButtonFactory.createCancelLinkButton().apply { addClickListener { onCancelYamlEdit() }; isVisible = false }
        btnYamlRun = ButtonFactory.createStartIconButton().apply { description = "Run"; addClickListener { onRunSkill() } }
        btnYamlInfo = ButtonFactory.createInfoIconButton().apply { description = "Tool information"; addClickListener { showToolInfo() } }
        btnYamlHelp = ButtonFactory.createHelpButton().apply { addClickListener { onShowHelp() } }

        val headerActions = HorizontalLayout().apply {
            isSpacing = true
            addComponents(btnEdit!!, btnYamlDone!!, btnYamlCancel!!, btnYamlRun!!, btnYamlInfo!!, btnYamlHelp!!)
        }

        val editorLayout = VerticalLayout().apply {
            setWidth("100%")
            setHeightUndefined()
            isSpacing = true
            setMargin(false)
            addComponents(yamlCredentialRow!!, jsonRow, yamlEditor!!)
        }
        val resultsPanel = Panel().apply { setSizeFull(); addStyleName("light"); setContent(editorLayout) }

        return PanelLayout.Builder()
            .caption("YAML Source")
            .headerComponent(headerActions)
            .row(resultsPanel)
            .build()
    }

    /**
     * Builds the properties panel. The credential row is added first, so it stays at the top of
     * the content.
     */
    private fun createToolPropertiesPanel(): com.vaadin.ui.Component {
        toolPropsContent = VerticalLayout().apply { isSpacing = false; setMargin(true); setWidth("100%") }

        toolPropsCredentialCombo = ComboBox().apply {
            setWidth("100%")
            isNullSelectionAllowed = true
            nullSelectionItemId = "(none)"
            addItem("(none)")
            inputPrompt = "Select credential (if required)"
        }
        toolPropsCredentialRow = VerticalLayout().apply {
            isSpacing = false; setMargin(false); setWidth("100%")
            addStyleName("property-bag-row")
            addComponents(
                Label("<span style='font-weight:500;font-size:12px;color:#555'>Credential</span>").apply { contentMode = ContentMode.HTML },
                toolPropsCredentialCombo!!
            )
        }.also { it.isVisible = false }
        toolPropsContent!!.addComponent(toolPropsCredentialRow!!)

        btnToolPropsRun = ButtonFactory.createStartIconButton().apply { description = "Run"; addClickListener { onRunSkill() } }
        val btnJarReload = ButtonFactory.createRefreshButton().apply { description = "Reload tool"; addClickListener { reloadSelectedPlugin() } }
        val btnJarInfo = ButtonFactory.createInfoIconButton().apply { description = "Tool information"; addClickListener { showToolInfo() } }
        val btnJarHelp = ButtonFactory.createHelpButton().apply { addClickListener { onShowHelp() } }

        val headerActions = HorizontalLayout().apply {
            isSpacing = true
            addComponents(btnToolPropsRun!!, btnJarReload, btnJarInfo, btnJarHelp)
        }

        val scrollPanel = Panel().apply { setSizeFull(); setContent(toolPropsContent) }
        return PanelLayout.Builder()
            .caption("Tool Properties")
            .headerComponent(headerActions)
            .row(scrollPanel)
            .build()
    }

    private fun configureForYamlTool(item: PluginItem) {
        selectedItem = item

        val jobService = com.evvabex.rest.ApiConfig.restService.jobService
        val toolKey = item.name.lowercase()
        val (djRc, djDescription) = jobService.getTaskDefaultJson(toolKey)
        // The default JSON is used only when the call succeeded (rc 0) and returned a non-blank
        // body other than "{}"; anything else falls back to the literal "{}", so the field never
        // starts empty.
        val defaultJson = if (djRc == 0 && !djDescription.isNullOrBlank() && djDescription != "{}") {
            djDescription!!
        } else {
            "{}"
        }
        // Declared inputs missing from the default JSON are added with an empty-string value, and
        // existing keys keep their defaults. For example, with default {"a":1} and inputs [a, b]
        // the field shows {"a":1,"b":""} pretty-printed. If the default does not parse as a JSON
        // object, the unmerged default is shown as is.
        val initialJson = if (item.input.isNotEmpty()) {
            try {
                @Suppress("UNCHECKED_CAST")
                val map = mapper.readValue(defaultJson, LinkedHashMap::class.java) as LinkedHashMap<String, Any?>
                item.input.forEach { pin -> if (!map.containsKey(pin)) map[pin] = "" }
                mapper.writerWithDefaultPrettyPrinter().writeValueAsString(map)
            } catch (_: Exception) { defaultJson }
        } else defaultJson

        yamlJsonField?.let {
            it.value = initialJson
            // The row count follows the text's line count, with a minimum of two. A three-line
            // pretty-printed object has two newlines and gets three rows; the one-line "{}" gets
            // two.
            it.rows = initialJson.count { c -> c == '\n' }.plus(1).coerceAtLeast(2)
        }

        // The credential row is hidden for tools that are not credential based, and the combo is
        // only filled for those that are.
        yamlCredentialRow?.isVisible = item.credentialBased
        if (item.credentialBased) loadCredentialsForCombo(yamlCredentialCombo!!, item)


        // Fetch YAML source
        val (rc2, source) = com.evvabex.rest.ApiConfig.restService.connectorPluginService
            .getSource(item.name)
        // The editor is read-only outside edit mode, so it is unlocked just long enough to set the
        // value and then locked again.
        yamlEditor?.isReadOnly = false
        // A failed or empty source fetch clears the editor rather than leaving the previous tool's
        // YAML on screen.
        yamlEditor?.value = if (rc2 == 0 && source != null) source else ""
        yamlEditor?.isReadOnly = true

        // Only one of the YAML panel and the tool properties panel is shown at a time. Both must
        // already be created, or this throws.
        yamlEditorPanel!!.isVisible = true
        toolPropsPanel!!.isVisible = false

        // Selecting a tool always resets to view mode: edit is offered, and done/cancel stay
        // hidden until editing starts.
        btnEdit?.isVisible = true
        btnYamlDone?.isVisible = false
        btnYamlCancel?.isVisible = false
        btnYamlRun?.isVisible = true
        btnYamlInfo?.isVisible = true
        btnYamlHelp?.isVisible = true
    }

}
