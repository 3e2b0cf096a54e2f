/*
 * Lists installed tool plugins in a filterable table and, for the selected row, shows either a
 * YAML source editor or a property form built from a schema fetched from the backend; both can
 * submit a one-shot run. Selecting a row goes through showPluginDetail, which opens the split
 * panels and calls configureForYamlTool or configureForJarTool, while clearing the selection goes
 * through clearDetail, which hides the right side and locks the main split at 100%. The schema
 * form shares the maps dynamicFields, arrayTables, fieldRows and groupContainers, plus
 * visibilityRules. renderSchemaFields fills them, wireVisibilityRules connects them, encodeRunJson
 * reads them and clearToolPropsFields empties them before each rebuild. onRunSkill submits a run,
 * then a background thread polls its status and writes the result back through ui.access. A
 * separate install panel covers hub search, folder install and YAML paste, drop or browse, all
 * ending in onAfterInstall, which reloads the table.
 */
package com.evvabex.system

import com.evvabex.InTouchUI
import com.evvabex.MainView
import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.OneshotRunTaskDTO
import com.evvabex.intouch.common.dto.OneshotStatusDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.system.components.DependenciesPanel
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.FileBrowserWindow
import com.evvabex.utils.TableFactory
import com.evvabex.utils.styled
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.data.Property
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.event.dd.DragAndDropEvent
import com.vaadin.event.dd.DropHandler
import com.vaadin.event.dd.acceptcriteria.AcceptAll
import com.vaadin.event.dd.acceptcriteria.AcceptCriterion
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.server.StreamVariable
import com.vaadin.shared.ui.combobox.FilteringMode
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.AbstractField
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.DragAndDropWrapper
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.Panel
import com.vaadin.ui.PasswordField
import com.vaadin.ui.Table
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.VerticalSplitPanel
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.util.LinkedHashMap
import kotlin.text.Regex
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.tepi.filtertable.FilterTable
import unnamed.isPersonalOrTeam

/**
 * InTouch Tools View.
 */
class InTouchToolsView :
    HorizontalLayout(),
    View {

    /**
     * Used to log failures while encoding the run form, reading dropped or browsed YAML files, and
     * parsing an array field's itemSchema.
     */
    private val log: Logger = LoggerFactory.getLogger(InTouchToolsView::class.java)
    /**
     * One Jackson mapper reads the default run JSON, map/list field text and itemSchema, and
     * writes the run JSON and map/list defaults.
     */
    private val mapper = ObjectMapper()

    // Left Section: [Tools Table] above [Run Output]
    private val leftSplit = VerticalSplitPanel()

    // Right panel
    private val rightPanel = VerticalLayout()

    // Left: Tools Table view
    private var pluginsContainer: BeanItemContainer<PluginItem>? = null
    /**
     * Its value is the selected PluginItem or null; the value change listener set in
     * createToolsTablePanel drives every right-hand panel.
     */
    private var pluginsTable: FilterTable? = null
    // Right: detail panel
    private var detailPanelLayout: PanelLayout? = null
    /**
     * Holds the HTML built by showToolInfo; it is emptied by clearDetail.
     */
    private var detailLabel: Label? = null
    /**
     * Filled by reloadDependencies with the tasks that use the selected tool, and re-queried after
     * it reports a deletion.
     */
    private var dependenciesPanel: DependenciesPanel? = null

    // Right: Install Panel
    private var installPanelLayout: PanelLayout? = null

    // Right: Install panel - YAML editor
    internal var yamlInstallEditor: TextArea? = null
    /**
     * Its trimmed text is the query sent by onSearchHub; blank text is sent as an empty query.
     */
    private var hubSearchField: TextField? = null
    /**
     * Rebuilt on every search and hidden when the search call fails or the install panel is
     * closed.
     */
    private var hubResultsLayout: VerticalLayout? = null

    // Right: YAML editor
    private var yamlEditor: TextArea? = null
    /**
     * Shown only for tools whose type is "YAML"; configureForJarTool, clearBottomRightPanels and
     * showToolInfo hide it.
     */
    private var yamlEditorPanel: Component? = null
    private var btnEdit: Button? = null
    private var btnYamlDone: Button? = null
    private var btnYamlCancel: Button? = null
    /**
     * Snapshot of the editor text taken by onEditYaml so that onCancelYamlEdit can restore it.
     */
    private var yamlOriginalValue: String = ""
    private var btnYamlRun: Button? = null
    private var btnYamlInfo: Button? = null
    private var btnYamlHelp: Button? = null
    /**
     * Its "(none)" entry is also the null selection item, so choosing it leaves the value null,
     * and onRunSkill treats both null and "(none)" as no credential.
     */
    private var yamlCredentialCombo: ComboBox? = null
    private var yamlCredentialRow: Component? = null
    private var yamlJsonField: TextArea? = null

    // Right: Tool Properties panel
    private var toolPropsPanel: Component? = null
    /**
     * Child 0 is always the credential row added in createToolPropertiesPanel; schema rows follow
     * it, and clearToolPropsFields removes everything after child 0.
     */
    private var toolPropsContent: VerticalLayout? = null
    private var btnToolPropsRun: Button? = null
    private var toolPropsCredentialCombo: ComboBox? = null
    private var toolPropsCredentialRow: Component? = null
    // Output panel (below the tools table, hidden initially)
    private var runOutputField: TextArea? = null
    /**
     * Hidden until a tool is selected or output is written; setRunOutput makes it visible again.
     */
    private var runOutputPanel: Component? = null

    // Dynamic fields from credential schema
    private val dynamicFields: MutableMap<String, AbstractField<*>> = mutableMapOf()
    // Array-type fields rendered as table editors (name -> ArrayTableEditor)
    private val arrayTables: MutableMap<String, ArrayTableEditor> = mutableMapOf()
    // UI containers for show/hide rendering
    private val fieldRows: MutableMap<String, Component> = mutableMapOf()
    /**
     * Group containers by group name, created the first time a field names that group; both field
     * rules and group rules look up their targets in these maps.
     */
    private val groupContainers: MutableMap<String, VerticalLayout> = mutableMapOf()

    /**
     * Order of this list is the order in which encodeRunJson writes keys.
     */
    private var schemaFields: List<CredentialSchemaFieldDTO> = emptyList()
    /**
     * True when any field carries a group, showWhen or label, in which case the backend order is
     * kept instead of sorting by name.
     */
    private var hasSchemaJson = false
    /**
     * Rules are built while rows are added and only take effect once wireVisibilityRules runs
     * after all fields exist.
     */
    private val visibilityRules: MutableList<VisibilityRule> = mutableListOf()

    /**
     * Hidden while the install panel is open; clearDetail, onCancelInstall and onAfterInstall show
     * it again.
     */
    private var btnNew: Button? = null

    /**
     * Set when a row is shown and cleared by clearDetail, clearBottomRightPanels and onNewTool.
     * onRunSkill, showToolInfo, closeToolInfo and reloadDependencies read it, while onShowHelp,
     * onEditYaml and reloadSelectedPlugin read the table value instead.
     */
    private var selectedItem: PluginItem? = null
    /**
     * Splits the table side from the right panels; its position and lock state are what hide or
     * show the right side.
     */
    private var mainSplit: HorizontalSplitPanel? = null

    /**
     * Builds every panel once, up front; later code only toggles visibility, split positions and
     * field contents, so the lateinit-style fields below are non-null after this block.
     */
    init {
        setSizeFull()

        // Main horizontal split: Left (Tools Table + Output) | Right (panels)
        mainSplit = HorizontalSplitPanel().apply {
            setSizeFull()
        }

        // Left: Vertical split - [Tools Table] above [Run Output]
        leftSplit.apply {
            setSizeFull()
        }
        leftSplit.addComponent(createToolsTablePanel())
        runOutputPanel = createRunOutputPanel()
        runOutputPanel!!.isVisible = false
        leftSplit.addComponent(runOutputPanel)
        // At 100% the table takes the whole left side, which keeps the hidden output panel out of
        // view until a tool is selected.
        leftSplit.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)

        // Right: panels
        rightPanel.setSizeFull()
        rightPanel.setMargin(false)
        rightPanel.setSpacing(false)
        yamlEditorPanel = createYamlEditorPanel()
        yamlEditorPanel!!.isVisible = false
        (yamlEditorPanel as? PanelLayout)?.setSizeFull()
        toolPropsPanel = createToolPropertiesPanel()
        toolPropsPanel!!.isVisible = false
        (toolPropsPanel as? PanelLayout)?.setSizeFull()
        detailPanelLayout = createDetailPanel()
        detailPanelLayout!!.isVisible = false
        detailPanelLayout!!.setSizeFull()
        installPanelLayout = createInstallPanel()
        installPanelLayout!!.isVisible = false
        installPanelLayout!!.setSizeFull()
        // All four right panels live in rightPanel at once; which one the user sees depends only
        // on their visibility flags.
        rightPanel.addComponents(yamlEditorPanel, toolPropsPanel, detailPanelLayout, installPanelLayout)

        mainSplit!!.addComponent(leftSplit)
        mainSplit!!.addComponent(rightPanel)
        // At 100% and locked, the right side is collapsed and cannot be dragged open;
        // showPluginDetail and onNewTool unlock it and move it to 50%.
        mainSplit!!.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        mainSplit!!.isLocked = true

        addComponent(mainSplit)
        // Lets the split take all of this layout's space.
        setExpandRatio(mainSplit, 1f)
    }

    // Visibility tags: [showWhen:...] and [hideWhen:...]
    private val showWhenTagPattern = Regex("\\[showWhen:([^\\]]+)]")
    /**
     * These capture the text between "[showWhen:" or "[hideWhen:" and the closing bracket; for
     * example the description "Port [showWhen:mode=tcp]" yields "mode=tcp". They are initialized
     * after the init block, which is safe because only the schema form code, run after a
     * selection, reads them.
     */
    private val hideWhenTagPattern = Regex("\\[hideWhen:([^\\]]+)]")

    /**
     * Reloads the plugin list on every navigation to this view, which also resets the detail
     * panels through clearDetail.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        refreshPlugins()
    }

    /**
     * Builds the bean container and filter table, the header buttons, and the bulk uninstall
     * action for checked rows.
     */
    private fun createToolsTablePanel(): Component {
        pluginsContainer = BeanItemContainer(PluginItem::class.java)
        pluginsTable = TableFactory.createTable().apply {
            containerDataSource = pluginsContainer
            // When isPersonalOrTeam() is true the Group column is left out; otherwise it is shown.
            if (isPersonalOrTeam()) {
                setVisibleColumns("selectColumn", "displayName", "type", "vendor", "version")
                setColumnHeaders("", "Name", "Type", "Vendor", "Version")
            } else {
                setVisibleColumns("selectColumn", "displayName", "type", "vendor", "version", "group")
                setColumnHeaders("", "Name", "Type", "Vendor", "Version", "Group")
            }
            isFilterBarVisible = true
            setSizeFull()
            isSelectable = true
            // Allowing a null selection lets a deselect reach the listener below, which then calls
            // clearDetail.
            isNullSelectionAllowed = true
            addValueChangeListener {
                // A non-null value opens the tool; null resets every right-hand panel.
                val selected = value as PluginItem?
                if (selected != null) {
                    showPluginDetail(selected)
                } else {
                    clearDetail()
                }
            }
        }
        // New opens the install panel, Refresh asks the backend to scan before reloading, and
        // Reload All asks it to reload every plugin before reloading.
        btnNew = ButtonFactory.createNewButton().apply { addClickListener { onNewTool() } }
        val btnRefresh = ButtonFactory.createRefreshButton().apply { addClickListener { scanPlugins() } }
        val btnReloadAll = ButtonFactory.createReloadAllIconButton().apply { addClickListener { reloadPlugins() } }
        // The delete button comes from TableFactory for this table, so it is used through a safe
        // call.
        val btnDeleteChecked = TableFactory.getDeleteButton(pluginsTable)?.apply {
            addClickListener {
                val items = TableFactory.getCheckedItems(pluginsTable)
                if (items.isEmpty()) return@addClickListener
                val names = items.map { (it as PluginItem).name }
                // Uninstalls every checked tool in one call; the reply carries counts and an inUse
                // list.
                val (rc, data) = ApiConfig.restService.connectorPluginService.uninstallMany(names)
                val result = data
                // Whatever the result code, the checked list is emptied, the button hidden and the
                // table reloaded before the outcome is reported.
                items.clear()
                this@apply.isVisible = false
                refreshPlugins()
                if (rc == 0 && result != null) {
                    // Missing or wrongly typed entries in the reply count as zero or empty.
                    val inUse = (result["inUse"] as? List<*>) ?: emptyList<Any>()
                    val okCount = (result["okCount"] as? Number)?.toInt() ?: 0
                    val notFoundCount = (result["notFoundCount"] as? Number)?.toInt() ?: 0
                    val failedCount = (result["failedCount"] as? Number)?.toInt() ?: 0
                    val parts = mutableListOf<String>()
                    if (okCount > 0) parts.add("$okCount uninstalled")
                    if (inUse.isNotEmpty()) parts.add("${inUse.size} in use")
                    if (notFoundCount > 0) parts.add("$notFoundCount not found")
                    if (failedCount > 0) parts.add("$failedCount failed")
                    // For example okCount 2, one in-use tool and no failures gives "2 uninstalled,
                    // 1 in use" as a warning, because failedCount plus inUse.size is 1.
                    Notification.show(parts.joinToString(", "), if (failedCount + inUse.size == 0) Notification.Type.HUMANIZED_MESSAGE else Notification.Type.WARNING_MESSAGE)
                    if (inUse.isNotEmpty()) {
                        // Each in-use entry is named by its "name" key, else its "toolName" key,
                        // else its toString.
                        val list = inUse.joinToString("\n") { item ->
                            (item as? Map<*, *>)?.let { (it["name"] ?: it["toolName"]) as? String } ?: item.toString()
                        }
                        val noun = if (inUse.size == 1) "tool" else "tools"
                        MessageBox.showPlain(Icon.WARN, "Cannot uninstall",
                            "The following $noun cannot be uninstalled because they are referenced by existing tasks:\n\n$list\n\nSelect a tool to see Used by, then remove or update those jobs first.", ButtonId.OK).styled()
                    }
                }
            }
        }
        // The header holds New, the refresh pair and the delete button, with the table as the
        // body.
        return PanelLayout.Builder()
            .caption("InTouch Tools")
            .headerComponent(btnNew)
            .headerComponent(HorizontalLayout().apply {
                isSpacing = true
                addComponents(btnRefresh, btnReloadAll)
            })
            .headerComponent(btnDeleteChecked)
            .table(pluginsTable)
            .build()
    }

    /**
     * Builds the read-only run output area that fills the lower left pane.
     */
    private fun createRunOutputPanel(): Component {
        runOutputField = TextArea().apply {
            setWidth("100%")
            setSizeFull()
            // Writers clear read-only, set the text and set it again, because Vaadin rejects
            // setValue on a read-only field.
            isReadOnly = true
            // Shows a null value as empty text rather than the word null.
            nullRepresentation = ""
        }
        return PanelLayout.Builder()
            .caption("Run Tool Output")
            .row(VerticalLayout().apply {
                setSizeFull()
                addComponent(runOutputField)
                setExpandRatio(runOutputField, 1f)
            })
            .build()
    }

    /**
     * Builds the YAML mode panel: credential row, Input JSON area and source editor, with header
     * buttons for edit, done, cancel, run, info and help.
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
            // Choosing "(none)" sets the combo value to null.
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

        // Its text is sent as the run JSON without change in YAML mode, so malformed JSON goes to
        // the backend as typed.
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

        // Done and Cancel start hidden and swap with Edit while the source is being edited.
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
            // Order on screen: credential, Input JSON, then the YAML source.
            addComponents(yamlCredentialRow!!, jsonRow, yamlEditor!!)
        }
        // The Panel gives the editor layout, which has undefined height, a scroll area.
        val resultsPanel = Panel().apply { setSizeFull(); addStyleName("light"); setContent(editorLayout) }

        return PanelLayout.Builder()
            .caption("YAML Source")
            .headerComponent(headerActions)
            .row(resultsPanel)
            .build()
    }

    /**
     * Builds the JAR tool form panel; the schema rows are added later into toolPropsContent by
     * renderSchemaFields.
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
        // Must stay the first child, because clearToolPropsFields keeps child 0 and removes the
        // rest.
        toolPropsContent!!.addComponent(toolPropsCredentialRow!!)

        btnToolPropsRun = ButtonFactory.createStartIconButton().apply { description = "Run"; addClickListener { onRunSkill() } }
        // Reloads the tool selected in the table, then reloads the whole list, which clears the
        // current selection view.
        val btnJarReload = ButtonFactory.createRefreshButton().apply { description = "Reload tool"; addClickListener { reloadSelectedPlugin() } }
        val btnJarInfo = ButtonFactory.createInfoIconButton().apply { description = "Tool information"; addClickListener { showToolInfo() } }
        val btnJarHelp = ButtonFactory.createHelpButton().apply { addClickListener { onShowHelp() } }

        val headerActions = HorizontalLayout().apply {
            isSpacing = true
            addComponents(btnToolPropsRun!!, btnJarReload, btnJarInfo, btnJarHelp)
        }

        // Wraps the form so that long schemas scroll inside the panel.
        val scrollPanel = Panel().apply { setSizeFull(); setContent(toolPropsContent) }
        return PanelLayout.Builder()
            .caption("Tool Properties")
            .headerComponent(headerActions)
            .row(scrollPanel)
            .build()
    }

    /**
     * Prepares the YAML panel for a tool: builds the starting Input JSON, loads credentials when
     * needed, loads the source read-only and resets the edit buttons.
     */
    private fun configureForYamlTool(item: PluginItem) {
        selectedItem = item

        val jobService = com.evvabex.rest.ApiConfig.restService.jobService
        // Tool keys are the lowercased tool name, matching the typeName sent when running.
        val toolKey = item.name.lowercase()
        val (djRc, djDescription) = jobService.getTaskDefaultJson(toolKey)
        // The backend default is used only when the call succeeded and returned text that is
        // neither blank nor "{}"; otherwise the start value is "{}".
        val defaultJson = if (djRc == 0 && !djDescription.isNullOrBlank() && djDescription != "{}") {
            djDescription!!
        } else {
            "{}"
        }
        // Each declared input name missing from the default is added with an empty string; for
        // example default {"a":1} with inputs [a, b] becomes {"a":1,"b":""}, pretty-printed. If
        // the default is not a JSON object, parsing fails and the default is used unchanged.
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
            // Sizes the area to its line count, at least 2; the pretty-printed two-key object
            // above has 3 newlines, so 4 rows, while "{}" gets 2.
            it.rows = initialJson.count { c -> c == '\n' }.plus(1).coerceAtLeast(2)
        }

        yamlCredentialRow?.isVisible = item.credentialBased
        // Refills the combo each time, so choices follow the selected tool.
        if (item.credentialBased) loadCredentialsForCombo(yamlCredentialCombo!!, item)


        // Fetch YAML source
        val (rc2, source) = com.evvabex.rest.ApiConfig.restService.connectorPluginService
            .getSource(item.name)
        // The editor is writable only for the moment its value is set; a failed fetch leaves it
        // empty.
        yamlEditor?.isReadOnly = false
        yamlEditor?.value = if (rc2 == 0 && source != null) source else ""
        yamlEditor?.isReadOnly = true

        // Switches the right side to the YAML panel and hides the JAR form.
        yamlEditorPanel!!.isVisible = true
        toolPropsPanel!!.isVisible = false

        // Resets the buttons so that Done and Cancel from an earlier edit session do not stay
        // visible on a new tool.
        btnEdit?.isVisible = true
        btnYamlDone?.isVisible = false
        btnYamlCancel?.isVisible = false
        btnYamlRun?.isVisible = true
        btnYamlInfo?.isVisible = true
        btnYamlHelp?.isVisible = true
    }

    /**
     * Prepares the JAR form: removes the rows of the previous tool, shows credentials if needed
     * and renders the schema returned for the lowercased tool name.
     */
    private fun configureForJarTool(item: PluginItem) {
        selectedItem = item
        clearToolPropsFields()
        val typeName = item.name.lowercase()

        // Populate and show credential dropdown
        toolPropsCredentialRow?.isVisible = item.credentialBased
        if (item.credentialBased) loadCredentialsForCombo(toolPropsCredentialCombo!!, item)

        // Load the schema from the backend
        val (rc, s) = ApiConfig.restService.jobService.getTaskSchema(typeName)
        // A failed call is treated like an empty schema.
        val schema = if (rc == 0) s else null
        // With no schema, only the credential row (when visible) appears in the panel.
        if (!schema.isNullOrEmpty()) renderSchemaFields(schema, toolPropsContent!!)

        toolPropsPanel!!.isVisible = true
        yamlEditorPanel!!.isVisible = false
    }

    // ── Dynamic property bag for Tool Properties ──────────────────────────────

    private fun renderSchemaFields(schema: List<CredentialSchemaFieldDTO>, target: VerticalLayout) {
        // Without any of these markers the fields are sorted by name, for example [port, host]
        // becomes [host, port]; with them, the backend order is kept so that groups and conditions
        // appear as declared.
        hasSchemaJson = schema.any { f -> f.group.isNotBlank() || f.showWhen.isNotBlank() || f.label.isNotBlank() }
        schemaFields = if (hasSchemaJson) schema
                       else schema.sortedWith(compareBy { f -> f.name })

        // A group container is added at the position of the first field naming it, and only that
        // field's groupShowWhen becomes the group's rule.
        val createdGroups = mutableSetOf<String>()
        for (field in schemaFields) {
            val groupKey = field.group
            if (groupKey.isNotBlank() && groupKey !in createdGroups) {
                createdGroups.add(groupKey)
                // Create group container
                val gc = createGroupContainer(groupKey)
                groupContainers[groupKey] = gc
                target.addComponent(gc)
                // Parse group-level visibility
                val groupWhen = field.groupShowWhen
                if (groupWhen.isNotBlank()) {
                    // The "group:" prefix marks the rule's target as a group container rather than
                    // a field row.
                    parseVisibilityRule("group:$groupKey", groupWhen)
                }
            }
            // Array fields go into arrayTables, not dynamicFields, so they can be encoded but
            // cannot act as visibility conditions.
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
        // Wired only after all rows exist, so a condition field may come after the rows it
        // controls.
        wireVisibilityRules()
    }

    /**
     * Adds one field's labelled row to its group container or to the target, records the row for
     * show/hide, and turns its showWhen and hideWhen text into rules.
     */
    private fun addFieldToTarget(field: CredentialSchemaFieldDTO, component: Component, target: VerticalLayout) {
        val label = resolveLabel(field)
        val tooltip = resolveTooltip(field)
        val groupKey = field.group
        // Falls back to the target if the group has no container; renderSchemaFields creates the
        // container before any field of the group reaches here.
        val actualTarget = if (groupKey.isNotBlank()) groupContainers[groupKey] ?: target else target
        // Path-like text fields are wrapped with a browse button; fieldRows stores the outer row,
        // so hiding it hides the button too.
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
            parseVisibilityRule(field.name, hideWhen, inverted = true)
        }
    }

    /**
     * Resets all form state and removes every schema row while keeping the credential row at child
     * 0.
     */
    private fun clearToolPropsFields() {
        dynamicFields.clear()
        arrayTables.clear()
        fieldRows.clear()
        groupContainers.clear()
        visibilityRules.clear()
        schemaFields = emptyList()
        hasSchemaJson = false
        // Removing child 1 repeatedly until one child is left keeps the indexes valid as the list
        // shrinks.
        while (toolPropsContent!!.componentCount > 1) {
            toolPropsContent!!.removeComponent(toolPropsContent!!.getComponent(1))
        }
    }

    /**
     * Hides both editor panels and the edit buttons, empties the JAR form and forgets the
     * selection.
     */
    private fun clearBottomRightPanels() {
        yamlEditorPanel!!.isVisible = false
        toolPropsPanel!!.isVisible = false
        btnEdit?.isVisible = false
        btnYamlDone?.isVisible = false
        btnYamlCancel?.isVisible = false
        clearToolPropsFields()
        selectedItem = null
    }

    // ── JSON encoding from property bag ───────────────────────────────────────

    private fun encodeRunJson(): String {
        // YAML mode — return the editor text as is
        if (selectedItem?.type == "YAML") {
            // In YAML mode the Input JSON text is sent as typed; a null value becomes "{}".
            return yamlJsonField?.value ?: "{}"
        }
        // In JAR mode the run JSON is built in schemaFields order: array fields from their table
        // editor, other fields converted by component kind and declared type.
        val map = mutableMapOf<String, Any?>()
        for (field in schemaFields) {
            // The array value is the editor's list of row maps; continue then skips the scalar
            // handling below.
            arrayTables[field.name]?.let { map[field.name] = it.encode(); continue }
            // Fields without a component are left out of the JSON.
            val component = dynamicFields[field.name] ?: continue
            // CheckBox gives a Boolean and ComboBox its value as text, or "" when empty; component
            // kinds not listed give null.
            val value: Any? = when (component) {
                is CheckBox -> component.value
                is ComboBox -> component.value?.toString() ?: ""
                is TextArea -> {
                    // For map or list types, blank text gives an empty map or list and JSON text
                    // is parsed; text that does not parse is sent as the raw string.
                    val text = component.value
                    when (field.type) {
                        "map", "list" -> if (text.isNullOrBlank()) {
                            if (field.type == "list") emptyList<String>() else emptyMap<String, String>()
                        } else {
                            try { mapper.readValue(text, Any::class.java) } catch (_: Exception) { text }
                        }
                        else -> text ?: ""
                    }
                }
                is TextField, is PasswordField -> {
                    // Numbers are parsed leniently: "1.5" gives 1.5 and "abc" or blank gives 0.0;
                    // for int types "7" gives 7 while "7.5" or blank gives 0.
                    val text = component.value
                    when (field.type) {
                        "number" -> if (text.isNullOrBlank()) 0.0 else text.toDoubleOrNull() ?: 0.0
                        "int", "integer" -> if (text.isNullOrBlank()) 0 else text.toIntOrNull() ?: 0
                        else -> text ?: ""
                    }
                }
                else -> null
            }
            // A field name is written once, in schema order.
            map[field.name] = value
        }
        // If serialization throws, the error is logged and "{}" is returned, so the run still goes
        // out.
        return try {
            mapper.writeValueAsString(map)
        } catch (e: Exception) {
            log.error("Error encoding run form", e)
            "{}"
        }
    }

    // ── Dynamic form builder ──────────────────────────────────────────────────

    private fun createGroupContainer(groupName: String): VerticalLayout {
        // A group is a vertical layout whose first child is a header label; the group name is
        // escaped because the label renders HTML.
        val vl = VerticalLayout().apply {
            setSpacing(false)
            setMargin(false)
            setWidth("100%")
        }
        val label = Label("<span style='font-weight:600;font-size:13px;color:#444;border-bottom:1px solid #ddd;display:block;padding-bottom:3px;margin-top:8px'>${escapeHtml(groupName)}</span>").apply {
            contentMode = ContentMode.HTML
            setWidth("100%")
        }
        vl.addComponent(label)
        return vl
    }

    /**
     * Builds a labelled row; both the label and the tooltip are escaped before going into HTML.
     */
    private fun createPropertyRow(label: String, component: Component, tooltip: String? = null): VerticalLayout {
        val lb = Label("<span style='font-weight:500;font-size:12px;color:#555'>${escapeHtml(label)}</span>").apply {
            contentMode = ContentMode.HTML
            if (!tooltip.isNullOrBlank()) description = escapeHtml(tooltip)
        }

        with(VerticalLayout()) {
            setSpacing(false)
            setMargin(false)
            setWidth("100%")
            addStyleName("property-bag-row")
            addComponents(lb, component)
            // Returns the new layout from inside with, so the caller gets the row itself.
            return this
        }
    }

    /**
     * Splits at the first '='; "mode=tcp, udp" gives field "mode" and values ["tcp", "udp"]. A
     * condition without '=', or starting with it, becomes the field name with no values, which
     * later means "shown when the field reads true".
     */
    private fun parseVisibilityRule(targetKey: String, condition: String, inverted: Boolean = false) {
        val isGroup = targetKey.startsWith("group:")
        val eqIndex = condition.indexOf('=')
        if (eqIndex > 0) {
            val condField = condition.substring(0, eqIndex)
            val condValues = condition.substring(eqIndex + 1).split(",").map { it.trim() }
            visibilityRules.add(VisibilityRule(targetKey, condField, condValues, isGroup, inverted))
        } else {
            visibilityRules.add(VisibilityRule(targetKey, condition, emptyList(), isGroup, inverted))
        }
    }

    /**
     * Adds one listener per distinct condition field and applies its rules at once, so the initial
     * visibility matches the default values; conditions naming fields absent from dynamicFields
     * get no listener.
     */
    private fun wireVisibilityRules() {
        if (visibilityRules.isEmpty()) return

        // The set prevents a field that controls several targets from getting duplicate listeners.
        val conditionFields = visibilityRules.map { it.conditionField }.toSet()
        conditionFields.forEach { condFieldName ->
            val condField = dynamicFields[condFieldName] ?: return@forEach
            applyVisibilityForCondition(condFieldName)

            condField.addValueChangeListener {
                applyVisibilityForCondition(condFieldName)
            }
        }
    }

    /**
     * Re-evaluates every rule that depends on one field, using the field's value as text: CheckBox
     * gives "true" or "false", ComboBox its item or "", TextField its text, and any other kind "".
     */
    private fun applyVisibilityForCondition(condFieldName: String) {
        val condField = dynamicFields[condFieldName] ?: return
        val currentValue = when (condField) {
            is CheckBox -> condField.value.toString()
            is ComboBox -> condField.value?.toString() ?: ""
            is TextField -> condField.value ?: ""
            else -> ""
        }
        val isBoolTrue = currentValue == "true"

        for (rule in visibilityRules) {
            if (rule.conditionField != condFieldName) continue
            val match = when {
                // With no listed values, a match means the text is exactly "true"; otherwise the
                // comparison is exact and case-sensitive, so values ["tcp", "udp"] match "udp" but
                // not "UDP".
                rule.conditionValues.isEmpty() -> isBoolTrue
                else -> currentValue in rule.conditionValues
            }
            // For hideWhen rules a match hides the target instead of showing it.
            val visible = if (rule.inverted) !match else match

            // Group rules toggle the whole container, header label included; field rules toggle
            // the single row.
            if (rule.isGroup) {
                val groupName = rule.targetKey.removePrefix("group:")
                groupContainers[groupName]?.isVisible = visible
            } else {
                fieldRows[rule.targetKey]?.isVisible = visible
            }
        }
    }

    /**
     * A field counts as a path when its resolved format is one of the three path formats.
     */
    private fun isPathField(field: CredentialSchemaFieldDTO): Boolean {
        return resolveFormat(field) in setOf("filepath", "directorypath", "path")
    }

    /**
     * An explicit format wins; otherwise the lowercased name decides, e.g. "outputDir" gives
     * "directorypath" and "configFile" or "script" gives "path". A name ending in "filepath" also
     * gives "path", so FILE mode comes only from an explicit format.
     */
    private fun resolveFormat(f: CredentialSchemaFieldDTO): String {
        if (f.format.isNotBlank()) return f.format
        val n = f.name.lowercase()
        if (n.endsWith("dir") || n.endsWith("directory")) return "directorypath"
        if (n.endsWith("path") || n.endsWith("file") || n.endsWith("filepath")) return "path"
        if (n == "script" || n == "source" || n == "target") return "path"
        return ""
    }

    /**
     * The label is the explicit label, else the description text before " — " after removing the
     * visibility tags, else the name split by camelToLabel; "Host name — server to contact" gives
     * "Host name".
     */
    private fun resolveLabel(f: CredentialSchemaFieldDTO): String {
        if (f.label.isNotBlank()) return f.label
        var desc = f.description
        desc = desc.replace(showWhenTagPattern, "")
        desc = desc.replace(hideWhenTagPattern, "")
        desc = desc.trim()
        // The text before " — " is the label, the text after it the tooltip
        val dashIdx = desc.indexOf(" — ")
        if (dashIdx > 0) return desc.substring(0, dashIdx)
        return camelToLabel(f.name)
    }

    /**
     * Strips the tags and returns the text after " — ", skipping the three separator characters,
     * or the whole description when there is no separator; the example above gives "server to
     * contact". A description holding only tags gives null.
     */
    private fun resolveTooltip(f: CredentialSchemaFieldDTO): String? {
        val raw = f.description
        if (raw.isBlank()) return null
        var desc = raw.replace(showWhenTagPattern, "")
        desc = desc.replace(hideWhenTagPattern, "")
        desc = desc.trim()
        if (desc.isBlank()) return null
        val dashIdx = desc.indexOf(" — ")
        if (dashIdx > 0) return desc.substring(dashIdx + 3)
        return desc
    }

    /**
     * Explicit rows win; otherwise names pick a height, e.g. "requestBody" contains "body" and
     * gets 8, while an unmatched name gets 3.
     */
    private fun resolveRows(f: CredentialSchemaFieldDTO): Int {
        if (f.rows > 0) return f.rows
        val n = f.name.lowercase()
        return when {
            n == "code" || n == "script" || n == "source" -> 30
            n == "libraries" || n == "dependencies" -> 10
            n.contains("json") || n.contains("body") || n.contains("template") -> 8
            n.contains("prompt") -> 5
            n.contains("maxl") -> 15
            else -> 3
        }
    }

    /**
     * Chooses the editor by the first matching case: a non-empty enum wins over any type, then
     * boolean, integer, number, map, list, password format, textarea format, path, and finally a
     * plain text field.
     */
    private fun createFieldComponent(field: CredentialSchemaFieldDTO): AbstractField<*> {
        val component: AbstractField<*> = when {
            !field.enum_.isNullOrEmpty() -> {
                val combo = ComboBox()
                // Required enum fields cannot be set back to empty.
                combo.isNullSelectionAllowed = !field.required
                combo.isTextInputAllowed = true
                combo.filteringMode = FilteringMode.CONTAINS
                field.enum_!!.forEach { combo.addItem(it) }
                field.defaultValue?.let { combo.value = it.toString() }
                combo.setWidth("100%")
                combo
            }
            field.type == "boolean" -> {
                val cb = CheckBox()
                // Only a real Boolean default is used; a string such as "true" leaves the box
                // unchecked.
                cb.value = (field.defaultValue as? Boolean) ?: false
                cb
            }
            field.type == "integer" || field.type == "int" -> {
                val tf = TextField()
                tf.nullRepresentation = ""
                tf.value = field.defaultValue?.toString() ?: ""
                tf.setWidth("100%")
                tf
            }
            field.type == "number" -> {
                val tf = TextField()
                tf.nullRepresentation = ""
                tf.value = field.defaultValue?.toString() ?: ""
                tf.setWidth("100%")
                tf
            }
            field.type == "map" -> {
                val ta = TextArea()
                ta.nullRepresentation = ""
                // A map or list default is shown as JSON text, which encodeRunJson parses back
                // when running.
                ta.value = if (field.defaultValue != null) mapper.writeValueAsString(field.defaultValue) else "{}"
                ta.rows = resolveRows(field)
                ta.setWidth("100%")
                ta
            }
            field.type == "list" -> {
                val ta = TextArea()
                ta.nullRepresentation = ""
                ta.value = if (field.defaultValue != null) mapper.writeValueAsString(field.defaultValue) else "[]"
                ta.rows = resolveRows(field)
                ta.setWidth("100%")
                ta
            }
            field.format == "password" -> {
                val pf = PasswordField()
                pf.nullRepresentation = ""
                pf.value = field.defaultValue?.toString() ?: ""
                pf.setWidth("100%")
                pf
            }
            field.format == "textarea" -> {
                val ta = TextArea()
                ta.nullRepresentation = ""
                ta.value = field.defaultValue?.toString() ?: ""
                ta.rows = resolveRows(field)
                ta.setWidth("100%")
                ta
            }
            isPathField(field) -> {
                val tf = TextField()
                tf.nullRepresentation = ""
                tf.value = field.defaultValue?.toString() ?: ""
                tf.setWidth("100%")
                tf
            }
            else -> {
                val tf = TextField()
                tf.nullRepresentation = ""
                tf.value = field.defaultValue?.toString() ?: ""
                tf.setWidth("100%")
                tf
            }
        }
        // The tooltip may be null when the description holds only visibility tags.
        if (field.description.isNotBlank()) component.description = resolveTooltip(field)
        if (field.required) component.isRequired = true
        // Immediate mode sends each change to the server at once, which the visibility listeners
        // depend on.
        component.isImmediate = true
        return component
    }

    /**
     * Wraps a path field with a "..." button; "filepath" opens the browser in FILE mode,
     * "directorypath" in DIRECTORY mode and "path" in FILE_OR_DIRECTORY mode, with a blank
     * extension filter passed as null.
     */
    private fun wrapWithBrowseButton(textField: TextField, field: CredentialSchemaFieldDTO): HorizontalLayout {
        val format = resolveFormat(field)
        val mode = when (format) {
            "filepath" -> FileBrowserWindow.Mode.FILE
            "directorypath" -> FileBrowserWindow.Mode.DIRECTORY
            else -> FileBrowserWindow.Mode.FILE_OR_DIRECTORY
        }
        val extFilter = field.extensionFilter.takeIf { it.isNotBlank() }

        val wrapper = HorizontalLayout()
        wrapper.isSpacing = true
        wrapper.setWidth("100%")

        textField.setWidth("100%")

        val browseBtn = Button("...")
        browseBtn.addStyleName("file-browse-button")
        browseBtn.description = "Browse server files"
        browseBtn.addClickListener {
            // The chosen path overwrites the field's text.
            FileBrowserWindow.open(mode, extFilter) { path ->
                textField.value = path
            }
        }

        wrapper.addComponents(textField, browseBtn)
        // The text field takes all spare width and the button keeps its own size.
        wrapper.setExpandRatio(textField, 1f)
        wrapper.setComponentAlignment(browseBtn, Alignment.MIDDLE_LEFT)

        return wrapper
    }

    /**
     * Reads itemSchema as a JSON object of property definitions, such as
     * {"port":{"type":"integer","label":"Port"}}; if it is blank or fails to parse, a single
     * string column "value" is used instead.
     */
    private fun createArrayTable(field: CredentialSchemaFieldDTO): ArrayTableEditor {
        val itemProps: Map<String, Map<String, Any?>> = if (field.itemSchema.isNotBlank()) {
            try {
                val parsed = mapper.readValue(field.itemSchema, LinkedHashMap::class.java)
                // A definition that is not an object throws here and is caught below, giving the
                // same fallback.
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

    /**
     * The panel has a cancel link that returns to the editor, the HTML info label and the usages
     * panel, which re-queries after it deletes a usage.
     */
    private fun createDetailPanel(): PanelLayout {
        detailLabel = Label("", ContentMode.HTML)
        detailLabel!!.setWidth("100%")
        detailLabel!!.setHeightUndefined()
        dependenciesPanel = DependenciesPanel().apply {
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

    /**
     * Queries which tasks use the selected tool; a failed call clears the list rather than keeping
     * old entries.
     */
    private fun reloadDependencies() {
        val item = selectedItem ?: return
        val (rc, data) = ApiConfig.restService.connectorPluginService.getUsages(item.name)
        if (rc == 0) {
            dependenciesPanel?.setUsages(data)
        } else {
            dependenciesPanel?.clear()
        }
    }

    /**
     * Builds the install panel: hub search row and results, a folder browse button, and the YAML
     * source area with browse, validate, install and cancel.
     */
    private fun createInstallPanel(): PanelLayout {
        hubSearchField = TextField().apply {
            setWidth("100%")
            setInputPrompt("Search InTouchHub for tools...")
        }
        val btnSearchHub = ButtonFactory.createSearchIconButton().apply {
            setDescription("Search InTouchHub")
            addClickListener { onSearchHub() }
        }
        val searchRow = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            addComponents(hubSearchField, btnSearchHub)
            setExpandRatio(hubSearchField, 1f)
        }
        hubResultsLayout = VerticalLayout().apply {
            setSpacing(true)
            setMargin(false)
            setWidth("100%")
            isVisible = false
        }

        val btnBrowseFolder = ButtonFactory.createBrowseIconButton().apply {
            setDescription("Browse server for plugin folder (must contain connector.json + *.jar)")
            addClickListener {
                // A chosen folder is installed at once, with no confirmation step.
                FileBrowserWindow.open(FileBrowserWindow.Mode.DIRECTORY) { path ->
                    installPluginFromFolder(path)
                }
            }
        }
        val folderHeaderRow = HorizontalLayout().apply {
            setSpacing(true)
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            setWidthUndefined()
            addComponents(
                Label("<b>Plugin folder</b>", ContentMode.HTML).apply { setWidthUndefined() },
                btnBrowseFolder
            )
        }

        // Filled by a dropped file, by loadYamlFromPath or by typing; installFromYaml and
        // onValidateYaml read it.
        yamlInstallEditor = TextArea().apply {
            setSizeFull()
            setRows(18)
            setNullRepresentation("")
            setInputPrompt("Drag a .yaml file here, click Browse YAML, or paste YAML content...")
        }
        // The wrapper makes the text area a drop target for files.
        val yamlDropWrapper = DragAndDropWrapper(yamlInstallEditor).apply {
            setSizeFull()
            setDropHandler(createYamlDropHandler())
        }
        val btnBrowseYaml = ButtonFactory.createBrowseIconButton().apply {
            setDescription("Browse for YAML file")
            addClickListener {
                // Limits the browser to .yaml and .yml files.
                FileBrowserWindow.open(FileBrowserWindow.Mode.FILE, "yaml,yml") { path ->
                    loadYamlFromPath(path)
                }
            }
        }
        val btnValidate = ButtonFactory.createValidateIconButton().apply {
            setDescription("Validate YAML")
            addClickListener { onValidateYaml() }
        }
        val btnInstallYaml = ButtonFactory.createInstallYamlIconButton().apply {
            setDescription("Add from source text area")
            addClickListener { installFromYaml() }
        }
        val btnCancel = ButtonFactory.createCancelLinkButton().apply {
            addClickListener { onCancelInstall() }
        }
        val yamlHeaderRow = HorizontalLayout().apply {
            setSpacing(true)
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            setWidth("100%")
            addComponents(
                Label("<b>YAML source</b>", ContentMode.HTML).apply { setWidthUndefined() },
                Label("").apply { setWidth("100%") },
                btnBrowseYaml,
                btnValidate,
                btnInstallYaml,
                btnCancel
            )
            // the empty spacer label pushes the buttons to the right
            setExpandRatio(getComponent(1), 1f)
        }
        val yamlSection = VerticalLayout().apply {
            setSpacing(true)
            setMargin(false)
            setSizeFull()
            addComponents(yamlHeaderRow, yamlDropWrapper)
            setExpandRatio(yamlDropWrapper, 1f)
        }
        val intro = Label(
            "Install a tool by searching InTouchHub, browsing for a local plugin folder (JAR tools — folder must contain <code>connector.json</code> and one or more <code>*.jar</code> files), or browsing for a local YAML tool file.",
            ContentMode.HTML
        ).apply { addStyleName("install-tool-intro") }
        val mainContent = VerticalLayout().apply {
            setSpacing(true)
            setMargin(true)
            setSizeFull()
            addComponents(intro, searchRow, hubResultsLayout, folderHeaderRow, yamlSection)
            // The YAML section takes all height left over by the rows above it.
            setExpandRatio(yamlSection, 1f)
        }
        val btnHelp = ButtonFactory.createHelpButton().apply {
            setDescription("Help with installing tools")
            addClickListener {
                // Opens the help entry stored under this property key.
                InTouchUI.getCurrent().showHelpWindowForProperty("install_tool_help")
            }
        }
        return PanelLayout.Builder()
            .caption("Install Tool")
            .headerComponent(btnHelp)
            .row(mainContent)
            .build()
    }

    /**
     * Accepts any drop, but only the first dropped file is read; drops carrying no files are
     * ignored.
     */
    private fun createYamlDropHandler(): DropHandler {
        return object : DropHandler {
            override fun getAcceptCriterion(): AcceptCriterion = AcceptAll.get()
            override fun drop(event: DragAndDropEvent) {
                val transferable = event.transferable as? DragAndDropWrapper.WrapperTransferable ?: return
                val files = transferable.files ?: return
                if (files.isEmpty()) return
                val file = files[0]
                val baos = ByteArrayOutputStream()
                // Assigning the stream variable starts the upload into an in-memory buffer, so the
                // whole file is held in memory.
                file.streamVariable = object : StreamVariable {
                    override fun getOutputStream(): OutputStream = baos
                    // With progress listening off, onProgress is not called.
                    override fun listenProgress(): Boolean = false
                    override fun onProgress(event: StreamVariable.StreamingProgressEvent) {}
                    override fun streamingStarted(event: StreamVariable.StreamingStartEvent) {}
                    // Once the upload finishes, the bytes are decoded as UTF-8 and replace the
                    // editor text.
                    override fun streamingFinished(event: StreamVariable.StreamingEndEvent) {
                        yamlInstallEditor?.setValue(baos.toByteArray().toString(Charsets.UTF_8))
                        Notification.show("Loaded ${file.fileName}", Notification.Type.TRAY_NOTIFICATION)
                    }
                    override fun streamingFailed(event: StreamVariable.StreamingErrorEvent) {
                        log.error("YAML drop stream failed", event.exception)
                        Notification.show("Could not read file: ${event.exception.message}", Notification.Type.ERROR_MESSAGE)
                    }
                    // The upload is not cancelled from this side.
                    override fun isInterrupted(): Boolean = false
                }
            }
        }
    }

    /**
     * Reads the file from this process's own filesystem as UTF-8 into the install editor; for
     * "C:\tools\a.yaml" the notice names "a.yaml".
     */
    internal fun loadYamlFromPath(path: String) {
        try {
            val content = File(path).readText(Charsets.UTF_8)
            yamlInstallEditor?.setValue(content)
            val name = path.substringAfterLast('/').substringAfterLast('\\')
            Notification.show("Loaded $name", Notification.Type.TRAY_NOTIFICATION)
        } catch (e: Exception) {
            log.error("Failed to read YAML from {}", path, e)
            Notification.show("Could not read file: ${e.message}", Notification.Type.ERROR_MESSAGE)
        }
    }

    /**
     * Shows hub results for the query; a failed call hides the results area, and entries without a
     * type count as tools, compared case-insensitively.
     */
    private fun onSearchHub() {
        val query = hubSearchField?.value?.trim().orEmpty()
        val (rc, results) = ApiConfig.restService.connectorPluginService.hubSearch(query)
        hubResultsLayout?.removeAllComponents()
        if (rc != 0) {
            hubResultsLayout?.isVisible = false
            return
        }
        // entries without a type count as tools
        val tools = results.filter {
            (it["type"]?.toString()?.lowercase() ?: "tool") == "tool"
        }
        if (tools.isEmpty()) {
            // The empty message differs for a blank query and for a query that matched nothing.
            val empty = Label(if (query.isEmpty()) "InTouchHub returned no tools." else "No tools matched \"$query\".")
            empty.addStyleName("muted")
            hubResultsLayout?.addComponent(empty)
        } else {
            for (r in tools) {
                addHubResultRow(r)
            }
        }
        hubResultsLayout?.isVisible = true
    }

    // Adds one hub search result as a row with an install button.
    private fun addHubResultRow(r: Map<String, Any?>) {
        // Entries without a name are skipped. The tag reads e.g. "TOOL · HUB · v1.2" for source
        // "hub" and version "1.2".
        val slug = (r["name"] ?: return).toString()
        // A blank or missing display name falls back to the slug.
        val displayName = r["displayName"]?.toString().orEmpty().ifBlank { slug }
        val descText = r["description"]?.toString().orEmpty()
        val source = r["source"]?.toString()?.uppercase().orEmpty()
        val version = r["version"]?.toString().orEmpty()

        val tag = buildString {
            append("TOOL")
            if (source.isNotEmpty()) append(" · $source")
            if (version.isNotEmpty()) append(" · v$version")
        }

        // Left: title + tag, and a muted description line.
        val titleRow = HorizontalLayout().apply {
            isSpacing = true
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            setWidthUndefined()
            addComponent(Label(displayName).apply { addStyleName("hub-result-title") })
            addComponent(Label(tag).apply { addStyleName("muted") })
        }
        val info = VerticalLayout().apply {
            isSpacing = false
            setMargin(false)
            setWidth("100%")
            addComponents(titleRow, Label(descText).apply { addStyleName("muted") })
        }

        val btnInstall = ButtonFactory.createInstallYamlIconButton().apply {
            description = "Install $displayName from InTouchHub"
            // Each row's button installs by its own slug.
            addClickListener { onHubInstall(slug) }
        }

        val row = HorizontalLayout().apply {
            isSpacing = true
            setWidth("100%")
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            addComponents(info, btnInstall)
            setExpandRatio(info, 1f)
        }
        hubResultsLayout?.addComponent(row)
    }

    // Installs a hub tool by its slug; on success runs the after-install handling.
    private fun onHubInstall(slug: String) {
        // Only a zero result code closes the install panel and reloads the list.
        val rc = (ApiConfig.restService.connectorPluginService.hubInstall(slug, null).first as Number).toInt()
        if (rc == 0) onAfterInstall()
    }

    // Repopulates the tools table from listPlugins and resets the detail panel.
    private fun refreshPlugins() {
        // A failed list call leaves the table empty; clearDetail runs either way.
        pluginsContainer!!.removeAllItems()
        val (rc, plugins) = ApiConfig.restService.connectorPluginService.listPlugins()
        if (rc == 0) {
            for (p in plugins) {
                val item = PluginItem()
                item.name = p["name"]?.toString() ?: ""
                item.displayName = p["displayName"]?.toString() ?: item.name
                // Types are stored uppercase, default "JAR", because the YAML checks compare with
                // "YAML" exactly.
                item.type = (p["type"]?.toString() ?: "jar").uppercase()
                item.vendor = p["vendor"]?.toString() ?: ""
                item.version = p["version"]?.toString() ?: ""
                item.mainClass = p["mainClass"]?.toString() ?: ""
                // Only a real Boolean marks a tool as credential-based.
                item.credentialBased = p["credentialBased"] as? Boolean ?: false
                item.group = p["category"]?.toString() ?: ""
                item.description = p["description"]?.toString() ?: ""
                item.assistantDescription = p["assistantDescription"]?.toString() ?: ""
                item.steps = (p["steps"] as? Number)?.toInt() ?: 0
                @Suppress("UNCHECKED_CAST")
                item.input = (p["input"] as? List<String>) ?: emptyList()
                pluginsContainer!!.addBean(item)
            }
            // Sorted by the bean's name property, not by the displayed name.
            pluginsContainer!!.sort(arrayOf<Any>("name"), booleanArrayOf(true))
        }
        clearDetail()
    }

    /**
     * Opens the install panel. Clearing the table selection first lets the listener run
     * clearDetail, when a row was selected, before the install panel is shown; the other order
     * would hide it again.
     */
    private fun onNewTool() {
        pluginsTable?.setValue(null)
        selectedItem = null
        detailPanelLayout!!.isVisible = false
        installPanelLayout!!.isVisible = true
        yamlEditorPanel!!.isVisible = false
        yamlInstallEditor?.value = ""
        hubSearchField?.value = ""
        hubResultsLayout?.removeAllComponents()
        hubResultsLayout?.isVisible = false
        btnNew?.isVisible = false
        toolPropsPanel!!.isVisible = false
        runOutputPanel?.isVisible = false
        leftSplit.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        mainSplit?.setLocked(false)
        // Unlocks the main split and gives the install panel half the width.
        mainSplit?.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
    }

    /**
     * Closes the install panel, empties its inputs and collapses the right side as it was at
     * start.
     */
    private fun onCancelInstall() {
        installPanelLayout!!.isVisible = false
        yamlEditorPanel!!.isVisible = false
        yamlInstallEditor?.value = ""
        hubSearchField?.value = ""
        hubResultsLayout?.removeAllComponents()
        hubResultsLayout?.isVisible = false
        btnNew?.isVisible = true
        mainSplit?.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        mainSplit?.setLocked(true)
    }

    // ── Plugin selection handling ────────────────────────────────
    private fun showPluginDetail(item: PluginItem) {
        // Opens a tool: hides the info and install panels, splits the screen 50/50 and the left
        // side 60/40, clears the old output, then hands off by type.
        val isYaml = item.type == "YAML"
        selectedItem = item
        detailPanelLayout!!.isVisible = false
        installPanelLayout!!.isVisible = false
        mainSplit?.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
        mainSplit?.setLocked(false)
        runOutputPanel?.isVisible = true
        leftSplit.setSplitPosition(60f, Sizeable.Unit.PERCENTAGE)
        runOutputField?.isReadOnly = false
        runOutputField?.value = ""
        runOutputField?.isReadOnly = true

        // Only "YAML" selects the YAML editor; every other type gets the schema form.
        if (isYaml) configureForYamlTool(item) else configureForJarTool(item)
    }

    /**
     * Builds an HTML summary of the selected tool with each value escaped, adds the YAML-only
     * fields or the JAR main class, loads the usages and swaps the editor panels for the info
     * panel.
     */
    private fun showToolInfo() {
        val item = selectedItem ?: return
        val isYaml = item.type == "YAML"

        val sb = StringBuilder("<div style='font-size:13px;line-height:1.6;padding:4px 8px'>")
        sb.append("<span style='color:#666'>Name:</span> ${escapeHtml(item.name)}<br/>")
        sb.append("<span style='color:#666'>Display Name:</span> ${escapeHtml(item.displayName.ifEmpty { "N/A" })}<br/>")
        sb.append("<span style='color:#666'>Type:</span> ${escapeHtml(item.type)}<br/>")
        sb.append("<span style='color:#666'>Vendor:</span> ${escapeHtml(item.vendor.ifEmpty { "N/A" })}<br/>")
        sb.append("<span style='color:#666'>Version:</span> ${escapeHtml(item.version.ifEmpty { "N/A" })}<br/>")
        sb.append("<span style='color:#666'>Credential Based:</span> ${if (item.credentialBased) "Yes" else "No"}<br/>")

        if (!isYaml) {
            sb.append("<span style='color:#666'>Main Class:</span> ${escapeHtml(item.mainClass.ifEmpty { "N/A" })}<br/>")
        }

        if (isYaml) {
            sb.append("<span style='color:#666'>Description:</span> ${escapeHtml(item.description.ifEmpty { "N/A" })}<br/>")
            sb.append("<span style='color:#666'>Assistant Action:</span> ${escapeHtml(item.assistantDescription.ifEmpty { "Not available" })}<br/>")
            sb.append("<span style='color:#666'>Steps:</span> ${item.steps}<br/>")
            val input = item.input.joinToString(", ").ifEmpty { "None" }
            sb.append("<span style='color:#666'>Input:</span> ${escapeHtml(input)}")
        }

        sb.append("</div>")
        detailLabel!!.value = sb.toString()

        // Usages are fetched again each time the info panel opens.
        reloadDependencies()

        // Show the detail panel, hide the editor panels
        yamlEditorPanel!!.isVisible = false
        toolPropsPanel!!.isVisible = false
        detailPanelLayout!!.isVisible = true
    }

    /**
     * Escapes the five HTML-special characters, so "a<b" becomes "a&lt;b".
     */
    private fun escapeHtml(s: String): String = buildString {
        for (c in s) {
            when (c) {
                '&' -> append("&amp;")
                '<' -> append("&lt;")
                '>' -> append("&gt;")
                '"' -> append("&quot;")
                '\'' -> append("&#39;")
                else -> append(c)
            }
        }
    }

    /**
     * Returns from the info panel to the editor matching the tool type; it does nothing when no
     * tool is selected.
     */
    private fun closeToolInfo() {
        val item = selectedItem ?: return
        detailPanelLayout!!.isVisible = false
        if (item.type == "YAML") {
            yamlEditorPanel!!.isVisible = true
        } else {
            toolPropsPanel!!.isVisible = true
        }
    }

    /**
     * Clear the detail and action panels.
     */
    private fun clearDetail() {
        // Used when the selection is cleared and after every list reload: hides the info and
        // install panels, shows New, empties the forms and collapses both splits to 100%, locking
        // the main one.
        detailLabel!!.value = ""
        dependenciesPanel?.clear()
        detailPanelLayout!!.isVisible = false
        installPanelLayout!!.isVisible = false
        btnNew?.isVisible = true
        clearBottomRightPanels()
        runOutputPanel?.isVisible = false
        leftSplit.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        mainSplit?.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        mainSplit?.setLocked(true)
        runOutputField?.setReadOnly(false)
        runOutputField?.value = ""
        runOutputField?.setReadOnly(true)
        yamlEditor?.setReadOnly(false)
        yamlEditor?.value = ""
        selectedItem = null
    }

    /**
     * Opens the help page for the tool selected in the table, passing the session id and the tool
     * name as query parameters.
     */
    private fun onShowHelp() {
        val selected = pluginsTable?.value as? PluginItem ?: return
        val sc = ApiConfig.sessionId
        val url = ApiConfig.baseUrl + "/intouch-tool/help" +
                "?sessionId=" + sc +
                "&name=" + selected.name
        InTouchUI.getCurrent().showHelpWindowForUrl(url)
    }

    /**
     * Starts editing: saves the current text for Cancel, makes the editor writable and swaps Edit
     * for Done and Cancel; non-YAML selections only get a warning.
     */
    private fun onEditYaml() {
        val selected = pluginsTable?.value as? PluginItem ?: return
        if (selected.type != "YAML") {
            Notification.show(
                "Only YAML tools can be edited",
                Notification.Type.WARNING_MESSAGE
            )
            return
        }
        yamlOriginalValue = yamlEditor?.value ?: ""
        yamlEditor?.isReadOnly = false
        btnEdit?.isVisible = false
        btnYamlDone?.isVisible = true
        btnYamlCancel?.isVisible = true
    }

    /**
     * Saves the edited source; blank text is refused, and on a failed save the editor stays in
     * edit mode so the user can retry or cancel.
     */
    private fun onDoneYaml() {
        val selected = pluginsTable?.value as? PluginItem ?: return
        val content = yamlEditor?.value ?: ""
        if (content.isBlank()) {
            Notification.show("YAML content is empty", Notification.Type.WARNING_MESSAGE)
            return
        }
        val (rc, _) = ApiConfig.restService.connectorPluginService.updateSource(selected.name, content)
        if (rc == 0) {
            yamlEditor?.isReadOnly = true
            btnEdit?.isVisible = true
            btnYamlDone?.isVisible = false
            btnYamlCancel?.isVisible = false
            Notification.show("Saved", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /**
     * Puts back the text saved when editing began and returns to read-only view mode.
     */
    private fun onCancelYamlEdit() {
        yamlEditor?.isReadOnly = false
        // Restore original value
        yamlEditor?.value = yamlOriginalValue
        yamlEditor?.isReadOnly = true
        btnEdit?.isVisible = true
        btnYamlDone?.isVisible = false
        btnYamlCancel?.isVisible = false
    }

    // ------------------------------------------------------------------
    // Run skill — submits a oneshot task and displays results
    // ------------------------------------------------------------------

    private fun onRunSkill() {
        // Runs the selected tool: builds the JSON, resolves the credential from the combo of the
        // active panel, checks that one is chosen when required, submits, then polls.
        val item = selectedItem ?: return
        val json = encodeRunJson()

        // Determine credential to use: YAML or tool properties
        val activeCredCombo = if (item.type == "YAML") yamlCredentialCombo else toolPropsCredentialCombo
        // A null value, including the "(none)" null selection, becomes an empty name.
        val credentialName = activeCredCombo?.value?.toString() ?: ""
        // "(none)" also maps to empty, so both ways of choosing nothing send "".
        val effectiveCredential = if (credentialName == "(none)") "" else credentialName

        // Credential-based tools are blocked here before anything is sent.
        if (item.credentialBased && effectiveCredential.isBlank()) {
            Notification.show(
                "This tool requires a credential. Please select one.",
                Notification.Type.WARNING_MESSAGE
            )
            return
        }

        // Build the request
        val dto = OneshotRunTaskDTO()
        // The type name is the lowercased tool name, the same key used for its schema and default
        // JSON.
        dto.typeName = item.name.lowercase()
        dto.name = item.displayName
        dto.json = json
        dto.credentialName = effectiveCredential

        // Show progress text while running
        setRunOutput("Running...")

        // Submit the task
        val (rc, runId) = ApiConfig.restService.oneshotService.runTask(dto)
        // Without a run id there is nothing to poll, so the failure is shown and polling is
        // skipped.
        if (rc != 0 || runId == null) {
            setRunOutput("Tool execution failed to submit")
            return
        }

        // Poll for completion (simple approach: check status up to 30 times, 1s apart)
        pollForResults(runId)
    }

    private fun pollForResults(runId: String) {
        // Polls on a plain thread for up to 30 one-second sleeps, until a terminal status arrives
        // or about 30 seconds pass, so the UI request that started the run returns at once and
        // "Running..." is shown. The thread takes this UI as its current one, as ApiConfig reads the
        // service and the server's base URL from the current UI; results go through ui.access, and
        // polling once a second lets the browser pick them up, dropping back to the bell's interval
        // when done.
        val ui = InTouchUI.getCurrent()
        // Makes the browser poll every second so that changes pushed by ui.access show up while
        // waiting.
        ui.pollInterval = 1000
        Thread {
            // Binds this UI to the worker thread so that calls inside it that look up the current
            // UI find this one.
            UI.setCurrent(ui)
            for (i in 0 until 30) { // max 30 seconds
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    // An interrupt ends the loop early and falls through to the timeout message.
                    break
                }

                // Errors while polling are ignored and the next attempt is made
                try {
                    val (rc, status) = ApiConfig.restService.oneshotService.status(runId)
                    if (rc == 0 && status != null) {
                        // "success", "failed" and "cancelled" are final; any other status keeps
                        // polling.
                        val done = status.status == "success" || status.status == "failed" || status.status == "cancelled"
                        if (done) {
                            // The output is written inside ui.access because this thread does not
                            // hold the session lock.
                            ui.access { setRunOutput(formatStatus(status)); ui.pollInterval = MainView.BELL_POLL_MS }
                            return@Thread
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Reached after 30 attempts without a final status; the run id is shown so the run can
            // be looked up later.
            ui.access { setRunOutput("Timed out waiting for results. Run ID: $runId"); ui.pollInterval = MainView.BELL_POLL_MS }
        }.start()
    }

    /**
     * Formats a status as text, e.g. success with 2 of 2 tasks and output "fetch.count" = 5 gives
     * "Completed", "Tasks: 2/2", a blank line, "── Results ──" and "count: 5"; an unknown status
     * such as "queued" becomes "Queued".
     */
    private fun formatStatus(status: OneshotStatusDTO): String {
        val sb = StringBuilder()
        sb.appendLine(when (status.status) {
            "success" -> "Completed"
            "failed" -> "FAILED"
            "cancelled" -> "Cancelled"
            "running" -> "Running..."
            else -> status.status.replaceFirstChar { it.uppercase() }
        })

        if (status.startTime.isNotBlank()) {
            sb.appendLine("Started: ${status.startTime}")
        }
        if (status.endTime.isNotBlank()) {
            sb.appendLine("Ended: ${status.endTime}")
        }
        sb.appendLine("Tasks: ${status.currentTaskNumber}/${status.totalTasks}")

        // Messages
        if (status.messages.isNotEmpty()) {
            sb.appendLine()
            for (msg in status.messages) {
                val prefix = when (msg.severity) {
                    "error" -> "[ERROR] "
                    "warn" -> "[WARN] "
                    else -> ""
                }
                sb.appendLine("$prefix${msg.text}")
            }
        }

        // Outputs
        sb.appendLine()
        if (status.outputs.isNotEmpty()) {
            sb.appendLine("── Results ──")
            for ((rawKey, value) in status.outputs) {
                // Keys come as "taskName.key" — strip the task prefix for display
                val displayKey = if (rawKey.contains(".")) rawKey.substringAfter(".") else rawKey
                sb.appendLine("$displayKey: $value")
            }
        } else {
            sb.appendLine("(no published outputs)")
        }

        // trimEnd drops the last line break added by appendLine.
        return sb.toString().trimEnd()
    }

    /**
     * Shows the output pane at 40% of the left side and replaces its text, toggling read-only
     * around the write.
     */
    private fun setRunOutput(text: String) {
        runOutputPanel?.isVisible = true
        leftSplit.setSplitPosition(60f, Sizeable.Unit.PERCENTAGE)
        runOutputField?.setReadOnly(false)
        runOutputField?.value = text
        runOutputField?.setReadOnly(true)
    }

    // ------------------------------------------------------------------
    // YAML parse check
    // ------------------------------------------------------------------

    private fun onValidateYaml() {
        // Use whichever editor panel is currently visible
        val content = ((if (installPanelLayout?.isVisible == true) yamlInstallEditor?.value else yamlEditor?.value) ?: "")
            .trim()

        // The text comes from the install editor when the install panel is visible, else from the
        // YAML source editor; blank text after trimming is refused.
        if (content.isEmpty()) {
            Notification.show(
                "Drop a YAML file, browse, or paste YAML content first",
                Notification.Type.WARNING_MESSAGE
            )
            return
        }

        // The reply holds either "error" for a parse error, valid true with summary fields, or an
        // "errors" list; each outcome goes to the output pane on the left.
        val (rc, result) = ApiConfig.restService.connectorPluginService.validateYaml(content)
        if (rc == 0 && result != null) {
            if (result.containsKey("error")) {
                setRunOutput("Parse error: ${result["error"]}")
            } else if (result["valid"] == true) {
                val sb = StringBuilder("Valid YAML tool")
                sb.append("\nName: ${result["name"]}")
                sb.append("\nDisplay Name: ${result["displayName"]}")
                sb.append("\nVersion: ${result["version"]}")
                sb.append("\nSteps: ${result["steps"]}")
                sb.append("\nCredential Based: ${result["credentialBased"]}")
                // Tells the user that installing will update the existing tool rather than add a
                // new one.
                if (result["alreadyInstalled"] == true) {
                    sb.append("\n(Already installed — install will update)")
                }
                setRunOutput(sb.toString())
            } else {
                @Suppress("UNCHECKED_CAST")
                val errors = result["errors"] as? List<String> ?: emptyList()
                setRunOutput("Validation errors:\n${errors.joinToString("\n")}")
            }
        } else {
            setRunOutput("Validation failed")
        }
    }

    // ------------------------------------------------------------------
    // Credential combo population
    // ------------------------------------------------------------------

    private fun loadCredentialsForCombo(combo: ComboBox, item: PluginItem) {
        // Rebuilds the combo: "(none)" first, then credentials of the tool's lowercased type. If
        // none were added, a size of 1 leaves only "(none)", so every credential is added instead,
        // skipping names already present.
        combo.removeAllItems()
        combo.addItem("(none)")
        if (item.credentialBased) {
            combo.inputPrompt = "Select credential (required)"
            // First try credentials of this specific type
            val (rc, credentials) = ApiConfig.restService.credentialService
                .getCredentialsOfTypeName(item.name.lowercase())
            if (rc == 0 && credentials != null) {
                for (cred in credentials) {
                    combo.addItem(cred.name)
                }
            }
            // If no type-specific credentials found, show all credentials as fallback
            if (combo.size() <= 1) {
                val (rc2, allCreds) = ApiConfig.restService.credentialService.getCredentials()
                if (rc2 == 0 && allCreds != null) {
                    for (cred in allCreds) {
                        if (!combo.containsId(cred.name)) {
                            combo.addItem(cred.name)
                        }
                    }
                }
            }
        } else {
            combo.inputPrompt = "No credential needed"
        }
    }

    // ------------------------------------------------------------------
    // YAML tool installation (from YAML tab upload)
    // ------------------------------------------------------------------

    private fun installFromYaml() {
        // Installs the pasted or loaded YAML; a blank editor gets only a warning and a failed
        // install keeps the text for another try.
        val content = (yamlInstallEditor?.value ?: "").trim()

        if (content.isEmpty()) {
            Notification.show(
                "Drop a YAML file, browse, or paste YAML content first",
                Notification.Type.WARNING_MESSAGE
            )
            return
        }
        val (rc, _) = ApiConfig.restService.connectorPluginService.installYaml(content)
        if (rc == 0) {
            // Clear the editor so it is ready for the next install
            yamlInstallEditor?.value = ""
            // Get the list of plugins and redraw
            onAfterInstall()
        }
    }

    /**
     * Installs from a folder chosen in the file browser; a blank path does nothing.
     */
    internal fun installPluginFromFolder(path: String) {
        if (path.isBlank()) return
        val (rc, _) = ApiConfig.restService.connectorPluginService.installPluginFromFolder(path)
        if (rc == 0) {
            // Get the list of plugins and redraw
            onAfterInstall()
        }
    }

    /**
     * Closes the install panel and reloads the list, which through clearDetail also collapses and
     * locks the right side.
     */
    private fun onAfterInstall() {
        installPanelLayout!!.isVisible = false
        yamlEditorPanel!!.isVisible = false
        btnNew?.isVisible = true
        refreshPlugins()
    }

    /**
     * The reload result is not checked; the table is reloaded either way.
     */
    private fun reloadPlugins() {
        ApiConfig.restService.connectorPluginService.reloadPlugins()
        refreshPlugins()
    }

    /**
     * Reloads the tool selected in the table; the list reload that follows clears the current
     * detail view.
     */
    private fun reloadSelectedPlugin() {
        val item = pluginsTable?.value as? PluginItem ?: return
        ApiConfig.restService.connectorPluginService.reloadPlugin(item.name)
        refreshPlugins()
    }

    /**
     * Asks the backend to scan for plugins, then reloads the table.
     */
    private fun scanPlugins() {
        ApiConfig.restService.connectorPluginService.scanPlugins()
        refreshPlugins()
    }

    /** Convert CamelCase attribute names to human-readable labels. */

    private fun camelToLabel(name: String): String {
        // dataToSend -> "Data To Send", inputEncoding -> "Input Encoding"
        val spaced = name.replace(Regex("([a-z])([A-Z])"), "$1 $2").replace('_', ' ')
        // Underscores also become spaces, so "max_retry" becomes "Max retry".
        return spaced.replaceFirstChar { it.uppercase() }
    }

    /**
     * Inline editable table: the table, input fields below it, and Add/Modify buttons below those.
     */
    inner class ArrayTableEditor(
        private val fieldName: String,
        private val itemProperties: Map<String, Map<String, Any?>>
    ) : VerticalLayout() {
        /**
         * The rows themselves; the table is always rebuilt from this list, and encode reads it.
         */
        private val dataList = mutableListOf<MutableMap<String, Any?>>()
        /**
         * Table item ids are row indexes into dataList, assigned in refreshTable.
         */
        private val table = Table()
        private val editFields = LinkedHashMap<String, AbstractField<*>>()
        /**
         * -1 means no row is picked for Modify.
         */
        private var selectedIndex = -1

        /**
         * Builds the table, then one input per item property, then the Add and Modify buttons.
         */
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
                // Columns are typed by the property's type, so refreshTable coerces every value to
                // that type before storing it.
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
            // Starting height; refreshTable resizes it to the row count.
            table.pageLength = 5
            table.setSizeFull()
            table.addValueChangeListener {
                val sel = table.getValue()
                if (sel != null) {
                    // Works because item ids are the Int indexes set in refreshTable.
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
                // Enum properties get a combo with no empty choice and the first value
                // preselected, booleans a checkbox, and everything else a text field parsed on
                // read.
                val field: AbstractField<*> = when {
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
                    // Appends the current inputs as a new row, redraws and clears the inputs.
                    dataList.add(readEditFields())
                    refreshTable()
                    clearEditFields()
                    selectedIndex = -1
                }
            }
            val modifyBtn = Button("Modify").apply {
                addStyleName("link")
                addClickListener {
                    // Replaces the picked row only when the index still lies within the list, then
                    // deselects.
                    if (selectedIndex >= 0 && selectedIndex < dataList.size) {
                        dataList[selectedIndex] = readEditFields()
                        refreshTable()
                        clearEditFields()
                        selectedIndex = -1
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
                    // The kind checks come before the TextField casts, so enum and boolean
                    // properties never reach the casts; an integer "12" gives 12 and "x" gives 0.
                    field is CheckBox -> field.value
                    field is ComboBox -> field.value
                    propType == "integer" || propType == "int" ->
                        (field as TextField).value?.toIntOrNull() ?: 0
                    propType == "number" ->
                        (field as TextField).value?.toDoubleOrNull() ?: 0.0
                    else -> (field as TextField).value ?: ""
                }
            }
            return row
        }

        /**
         * Copies a stored row back into the inputs; indexes outside the list are ignored.
         */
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

        /**
         * Resets the inputs to unchecked, no selection and empty text.
         */
        private fun clearEditFields() {
            for (field in editFields.values) {
                when (field) {
                    is CheckBox -> field.setValue(false)
                    is ComboBox -> field.setValue(null)
                    is TextField -> field.setValue("")
                }
            }
        }

        /**
         * Redraws all rows with their list index as item id, converting values to the column
         * types; the table shows 2 lines when empty, else the row count capped at 8, so 12 rows
         * show 8.
         */
        fun refreshTable() {
            table.removeAllItems()
            dataList.forEachIndexed { idx, row ->
                @Suppress("UNCHECKED_CAST")
                val item = table.addItem(idx as Any) ?: return@forEachIndexed
                for ((propName, propDef) in itemProperties) {
                    val propType = propDef["type"] as? String
                    val value = row[propName]
                    // Rows missing a declared property are skipped for that column.
                    val prop = item.getItemProperty(propName) as? Property<Any?> ?: continue
                    when (propType) {
                        "number" -> prop.value = (value as? Number)?.toDouble() ?: 0.0
                        "integer", "int" -> prop.value = (value as? Number)?.toInt() ?: 0
                        "boolean" -> prop.value = value as? Boolean ?: false
                        else -> prop.value = value?.toString() ?: ""
                    }
                }
            }
            table.pageLength =
                if (dataList.isEmpty()) 2 else dataList.size.coerceAtMost(8)
        }

        /**
         * Returns each row as a read-only map for the run JSON.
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
        /**
         * Bean for the table's container; the column names and the "name" sort key given as
         * strings must match these property names.
         */
        var name: String = ""
        var displayName: String = ""
        /**
         * Uppercased by refreshPlugins; exactly "YAML" selects the YAML editor and the YAML info
         * fields.
         */
        var type: String = "JAR"
        var vendor: String = ""
        var version: String = ""
        var mainClass: String = ""
        var credentialBased: Boolean = false
        /**
         * Filled from the backend's "category" value and shown as the Group column.
         */
        var group: String = ""
        var description: String = ""
        var assistantDescription: String = ""
        /**
         * Shown in the info panel only for YAML tools.
         */
        var steps: Int = 0
        /**
         * Names merged as empty keys into the starting Input JSON for YAML tools.
         */
        var input: List<String> = emptyList()
    }

    companion object {
        /**
         * Opens the file browser in the given mode and writes the chosen path into textField; the
         * event argument is not read.
         */
        private fun browseButtonClicked(mode: FileBrowserWindow.Mode, extFilter: String?, textField: TextField, event: Button.ClickEvent?) {
            FileBrowserWindow.open(mode, extFilter) { path -> textField.value = path }
        }
    }
}
