package com.evvabex.system

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.system.components.DependenciesPanel
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.evvabex.utils.styled
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.ui.AbstractField
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.VerticalSplitPanel
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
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

    private val log: Logger = LoggerFactory.getLogger(InTouchToolsView::class.java)
    private val mapper = ObjectMapper()

    // Left Section: [Tools Table] above [Run Output]
    private val leftSplit = VerticalSplitPanel()

    // Right panel
    private val rightPanel = VerticalLayout()

    // Left: Tools Table view
    private var pluginsContainer: BeanItemContainer<PluginItem>? = null
    private var pluginsTable: FilterTable? = null
    // Right: detail panel
    private var detailPanelLayout: PanelLayout? = null
    private var detailLabel: Label? = null
    private var dependenciesPanel: DependenciesPanel? = null

    // Right: Install Panel
    private var installPanelLayout: PanelLayout? = null

    // Right: Install panel - YAML editor
    internal var yamlInstallEditor: TextArea? = null
    private var hubSearchField: TextField? = null
    private var hubResultsLayout: VerticalLayout? = null

    // Right: YAML editor
    private var yamlEditor: TextArea? = null
    private var yamlEditorPanel: Component? = null
    private var btnEdit: Button? = null
    private var btnYamlDone: Button? = null
    private var btnYamlCancel: Button? = null
    /**
     * Holds the editor text from before editing began, so a cancelled edit can restore it.
     */
    private var yamlOriginalValue: String = ""
    private var btnYamlRun: Button? = null
    private var btnYamlInfo: Button? = null
    private var btnYamlHelp: Button? = null
    private var yamlCredentialCombo: ComboBox? = null
    private var yamlCredentialRow: Component? = null
    private var yamlJsonField: TextArea? = null

    // Right: Tool Properties panel
    private var toolPropsPanel: Component? = null
    private var toolPropsContent: VerticalLayout? = null
    private var btnToolPropsRun: Button? = null
    private var toolPropsCredentialCombo: ComboBox? = null
    private var toolPropsCredentialRow: Component? = null
    // Output panel (below the tools table, hidden initially)
    private var runOutputField: TextArea? = null
    private var runOutputPanel: Component? = null

    // Dynamic fields from credential schema
    private val dynamicFields: MutableMap<String, AbstractField<*>> = mutableMapOf()
    // Array-type fields rendered as table editors (name -> ArrayTableEditor)
    private val arrayTables: MutableMap<String, ArrayTableEditor> = mutableMapOf()
    // UI containers for show/hide rendering
    private val fieldRows: MutableMap<String, Component> = mutableMapOf()
    private val groupContainers: MutableMap<String, VerticalLayout> = mutableMapOf()

    private var schemaFields: List<CredentialSchemaFieldDTO> = emptyList()
    private var hasSchemaJson = false
    private val visibilityRules: MutableList<VisibilityRule> = mutableListOf()

    private var btnNew: Button? = null

    private var selectedItem: PluginItem? = null
    private var mainSplit: HorizontalSplitPanel? = null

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
        // Split at 100% gives the whole left side to the tools table; the output panel stays
        // hidden until something lowers the split and shows it.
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
        // All four right panels start hidden and share the same slot, so which one appears depends
        // only on which is made visible.
        rightPanel.addComponents(yamlEditorPanel, toolPropsPanel, detailPanelLayout, installPanelLayout)

        mainSplit!!.addComponent(leftSplit)
        mainSplit!!.addComponent(rightPanel)
        // Split at 100% hides the right side entirely, and locking stops the user dragging it
        // open; code that shows a right panel must move the split itself.
        mainSplit!!.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        mainSplit!!.isLocked = true

        addComponent(mainSplit)
        setExpandRatio(mainSplit, 1f)
    }

    // Visibility tags: [showWhen:...] and [hideWhen:...]
    private val showWhenTagPattern = Regex("\\[showWhen:([^\\]]+)]")
    private val hideWhenTagPattern = Regex("\\[hideWhen:([^\\]]+)]")

    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        // The plugin list is reloaded each time the view is entered, not only when it is first
        // built.
        refreshPlugins()
    }

    private fun createToolsTablePanel(): Component {
        pluginsContainer = BeanItemContainer(PluginItem::class.java)
        pluginsTable = TableFactory.createTable().apply {
            containerDataSource = pluginsContainer
            // Personal and team setups omit the Group column, so the headers must stay aligned
            // with the visible columns in each branch.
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
            // Allowing null selection lets deselecting a row reach the null branch below, which
            // clears the detail view.
            isNullSelectionAllowed = true
            addValueChangeListener {
                // The cast relies on the container holding only PluginItem beans.
                val selected = value as PluginItem?
                if (selected != null) {
                    showPluginDetail(selected)
                } else {
                    clearDetail()
                }
            }
        }
        btnNew = ButtonFactory.createNewButton().apply { addClickListener { onNewTool() } }
        val btnRefresh = ButtonFactory.createRefreshButton().apply { addClickListener { scanPlugins() } }
        val btnReloadAll = ButtonFactory.createReloadAllIconButton().apply { addClickListener { reloadPlugins() } }
        val btnDeleteChecked = TableFactory.getDeleteButton(pluginsTable)?.apply {
            addClickListener {
                val items = TableFactory.getCheckedItems(pluginsTable)
                // With nothing checked, no uninstall request is sent and the table is left as it
                // is.
                if (items.isEmpty()) return@addClickListener
                val names = items.map { (it as PluginItem).name }
                val (rc, data) = ApiConfig.restService.connectorPluginService.uninstallMany(names)
                val result = data
                // The checked items and the delete button are reset before the result is
                // inspected, so the selection is cleared even when some uninstalls fail.
                items.clear()
                this@apply.isVisible = false
                // The table is refreshed before any message is shown, so it reflects whatever the
                // server actually removed, including a partial removal.
                refreshPlugins()
                // A nonzero return code or a null payload shows nothing at all; only a successful
                // call with a result reports counts.
                if (rc == 0 && result != null) {
                    // Missing or mistyped result entries count as zero or empty, so an incomplete
                    // response gives a shorter message instead of an error.
                    val inUse = (result["inUse"] as? List<*>) ?: emptyList<Any>()
                    val okCount = (result["okCount"] as? Number)?.toInt() ?: 0
                    val notFoundCount = (result["notFoundCount"] as? Number)?.toInt() ?: 0
                    val failedCount = (result["failedCount"] as? Number)?.toInt() ?: 0
                    val parts = mutableListOf<String>()
                    if (okCount > 0) parts.add("$okCount uninstalled")
                    if (inUse.isNotEmpty()) parts.add("${inUse.size} in use")
                    if (notFoundCount > 0) parts.add("$notFoundCount not found")
                    if (failedCount > 0) parts.add("$failedCount failed")
                    // Warning style is used when anything failed or is in use. For example, 3 ok
                    // and 1 in use gives "3 uninstalled, 1 in use" as a warning. If every count is
                    // zero, the joined text is empty.
                    Notification.show(parts.joinToString(", "), if (failedCount + inUse.size == 0) Notification.Type.HUMANIZED_MESSAGE else Notification.Type.WARNING_MESSAGE)
                    if (inUse.isNotEmpty()) {
                        // Each in-use entry is shown by its "name", falling back to "toolName",
                        // and by its string form when it is not a map or has neither key.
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

    private fun createRunOutputPanel(): Component {
        runOutputField = TextArea().apply {
            setWidth("100%")
            // setSizeFull overrides the width set just above, and the expand ratio lets the output
            // fill its panel.
            setSizeFull()
            isReadOnly = true
            // With an empty null representation, a null value shows as a blank area instead of the
            // text "null".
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

}
