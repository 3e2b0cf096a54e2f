/*
 * Provides a Vaadin navigator view for listing, inspecting, installing, editing, validating,
 * running, converting and deleting skills, with each change sent to or fetched from the REST skill
 * and hub services through ApiConfig.restService. The constructor builds three nested split panels
 * once. The left split holds the skills table above a hidden run panel, the right split holds a
 * hidden detail panel above a hidden install panel, and an outer locked split starts fully on the
 * left. Selecting a row drives onSkillSelected, which opens edit mode, loads the skill source and
 * refreshes the Used By data; clearing the selection collapses the layout back to the table alone.
 * Entering the view, the refresh button, a delete, a successful install or update, and a hub
 * install all reload the table through loadSkills, and most handlers treat a return code of 0 as
 * success.
 */
package com.evvabex.system

import com.evvabex.InTouchUI
import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.beans.SkillBean
import com.evvabex.rest.ApiConfig
import com.evvabex.system.components.DependenciesPanel
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.FileBrowserWindow
import com.evvabex.utils.TableFactory
import com.evvabex.utils.styled
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.DragAndDropWrapper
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
import de.steinwedel.messagebox.MessageBoxListener

import kotlin.text.Charsets

import org.slf4j.LoggerFactory
import org.tepi.filtertable.FilterTable

import unnamed.isPersonalOrTeam

/**
 * Skills View - Lightweight markdown-driven instruction bundles.
 */
class SkillsView : HorizontalLayout(), View {

    /**
     * Used only to log a failed read of a SKILL.md path in loadSkillFromPath.
     */
    private val log = LoggerFactory.getLogger(SkillsView::class.java)

    // UI components
    private val dataPanel = HorizontalSplitPanel()
    /**
     * Skills table as first component and run panel as second; its split position is 100 to hide
     * the run panel and 60 to show it.
     */
    private val leftPanel = VerticalSplitPanel()
    /**
     * Detail panel first and install/edit panel second; onNewSkill sets the split to 0 so only the
     * install panel shows, and a selection sets it back to 40.
     */
    private val rightPanel = VerticalSplitPanel()

    // Left panel components
    // Hub search. Results render as a vertical list of install rows below the
    // search field — no modal window.
    private var hubSearchField: TextField? = null
    /**
     * Holds one row per hub search result; it is emptied at the start of every search and after a
     * successful hub install.
     */
    private var hubResultsLayout: VerticalLayout? = null
    /**
     * Backs skillsTable; loadSkills replaces its whole contents and sorts them by name, so the
     * table value is always one of these SkillBean instances or null.
     */
    private var skillsContainer: BeanItemContainer<SkillBean>? = null
    /**
     * Its value is the single selected SkillBean or null, and every handler that needs a current
     * skill reads it from here rather than keeping its own copy.
     */
    private var skillsTable: FilterTable? = null

    // Right panel components (top)
    private var detailLabel: Label? = null
    /**
     * Read-only for the user; onSkillSelected makes it writable just long enough to set the text,
     * since a read-only field rejects value writes.
     */
    private var detailInstructions: TextArea? = null
    /**
     * Wraps the HTML label, instructions and Used By panel; it stays hidden until a row is
     * selected.
     */
    private var detailComponent: Component? = null

    // Right panel components (middle) - Used By panel
    private var dependenciesPanel: DependenciesPanel? = null

    // Right panel components (bottom)
    private var installContent: TextArea? = null
    /**
     * Shared by install mode and edit mode; the caption and which of btnInstall or btnUpdate is
     * visible are what tell the two modes apart.
     */
    private var installPanelLayout: PanelLayout? = null
    /**
     * Shown by onNewSkill and hidden by onSkillSelected, so it is only offered when the source
     * area holds a new skill.
     */
    private var btnInstall: Button? = null
    /**
     * Shown only in edit mode, the reverse of btnInstall.
     */
    private var btnUpdate: Button? = null
    /**
     * Validate without running; visible in both modes.
     */
    private var btnTest: Button? = null
    /**
     * Validate, then run the selected skill if validation passes; visible in both modes.
     */
    private var btnTestRun: Button? = null
    /**
     * Hidden while install or edit mode is open; cancel, a successful install and clearing the
     * selection show it again.
     */
    private var btnNew: Button? = null
    /**
     * Visible only while a row is selected, since converting acts on the selected skill.
     */
    private var skillBtnConvert: Button? = null

    // Run/test panel (shown in left panel below the table)
    private var runInputField: TextArea? = null
    /**
     * Read-only sink for every result message; its value is written only through showOutput.
     */
    private var runOutputField: TextArea? = null
    /**
     * Hidden until a row is selected or some output is shown.
     */
    private var runComponent: Component? = null

    /**
     * Builds every panel once. All panels except the skills table start hidden, and the split
     * positions give the table the whole area until a selection or New changes them.
     */
    init {
        setSizeFull()

        // Left panel: skills table on top, run panel below (hidden initially)
        leftPanel.setSizeFull()
        leftPanel.firstComponent = createSkillsTablePanel()

        runComponent = createRunPanel()
        runComponent!!.isVisible = false
        leftPanel.secondComponent = runComponent
        // At 100 percent the divider sits at the bottom edge, so the hidden run panel takes no
        // space.
        leftPanel.splitPosition = 100f // full table initially

        // Right panel: detail on top, install panel on bottom
        rightPanel.setSizeFull()
        detailComponent = createDetailPanel()
        detailComponent!!.isVisible = false
        rightPanel.firstComponent = detailComponent

        installPanelLayout = createInstallPanel()
        installPanelLayout!!.isVisible = false
        rightPanel.secondComponent = installPanelLayout
        // The top 40 percent goes to the details and the rest to the install/edit panel.
        rightPanel.splitPosition = 40f // detail top, install bottom

        // Data panel: left=tables, right=detail+install
        dataPanel.setSizeFull()
        dataPanel.firstComponent = leftPanel
        dataPanel.secondComponent = rightPanel
        // At 100 the right side is pushed off screen; locking stops the user from dragging the
        // hidden side into view until onNewSkill or a selection unlocks it at 50.
        dataPanel.splitPosition = 100f // left panel dominates initially
        dataPanel.isLocked = true

        addComponent(dataPanel)
        setExpandRatio(dataPanel, 1f)
    }

    /**
     * Reloads on every navigation to this view, so the table reflects skills changed elsewhere.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        // Load skills data
        loadSkills()
    }

    /**
     * Creates the container, table and header buttons, and wires the row-selection, delete and
     * refresh actions.
     */
    private fun createSkillsTablePanel(): Component {
        skillsContainer = BeanItemContainer(SkillBean::class.java)
        val table = TableFactory.createTable()
        skillsTable = table
        table.containerDataSource = skillsContainer

        // Personal or team mode leaves out the Group column; other modes show it as a fourth
        // column.
        if (isPersonalOrTeam()) {
            table.setVisibleColumns("selectColumn", "name", "version")
            table.setColumnHeaders("", "Name", "Version")
        } else {
            table.setVisibleColumns("selectColumn", "name", "version", "group")
            table.setColumnHeaders("", "Name", "Version", "Group")
        }

        table.setSizeFull()
        table.isSelectable = true
        // Immediate mode sends each selection change to the server straight away, so the value
        // change listener below fires on every click.
        table.isImmediate = true

        // Row selection → detail panel
        table.addValueChangeListener { onSkillSelected() }

        // Buttons
        btnNew = ButtonFactory.createNewButton()
        // Opens install mode with an empty source area.
        btnNew!!.addClickListener { onNewSkill() }

        // Starts hidden; onSkillSelected shows it only while a row is selected.
        skillBtnConvert = ButtonFactory.createConvertIconButton().apply {
            setDescription("Convert")
            addClickListener { onConvertSkill() }
            isVisible = false
        }

        val btnRefresh = ButtonFactory.createRefreshButton().apply {
            addClickListener { loadSkills() }
        }

        // Delete acts on the checked rows, not on the selected row; if getDeleteButton returns
        // null no delete handler is attached.
        val btnDelete = TableFactory.getDeleteButton(table)
        btnDelete?.addClickListener {
            val items = TableFactory.getCheckedItems(table)
            if (items.isNotEmpty()) {
                val names = items.map { (it as SkillBean).name }
                // All checked names go in one call; the reply map carries counts per outcome and
                // an inUse list of the skills the server refused.
                val (rc, result) = ApiConfig.restService.skillService.deleteMany(names)
                items.clear()
                btnDelete.isVisible = false
                // The table is reloaded before the reply is examined, so it matches the server
                // even when the call returned an error code.
                loadSkills()
                if (rc == 0 && result != null) {
                    @Suppress("UNCHECKED_CAST")
                    val inUse = result["inUse"] as? List<Map<String, Any?>> ?: emptyList()
                    // Counts arrive as generic Numbers and fall back to 0 when a key is missing or
                    // holds another type.
                    val okCount = (result["okCount"] as? Number)?.toInt() ?: 0
                    val notFoundCount = (result["notFoundCount"] as? Number)?.toInt() ?: 0
                    val failedCount = (result["failedCount"] as? Number)?.toInt() ?: 0

                    // Inline summary notification (small)
                    val parts = mutableListOf<String>()
                    // For okCount 2, one inUse entry and failedCount 0 the text is "2 deleted, 1
                    // in use", shown as a warning because failed plus in-use is not zero.
                    if (okCount > 0) parts.add("$okCount deleted")
                    if (inUse.isNotEmpty()) parts.add("${inUse.size} in use")
                    if (notFoundCount > 0) parts.add("$notFoundCount not found")
                    if (failedCount > 0) parts.add("$failedCount failed")
                    // The humanized type is used only when nothing failed and nothing was refused.
                    Notification.show(
                        parts.joinToString(", "),
                        if (failedCount + inUse.size == 0) Notification.Type.HUMANIZED_MESSAGE
                        else Notification.Type.WARNING_MESSAGE
                    )

                    // Modal alert listing each refused skill + count of referencing tasks
                    if (inUse.isNotEmpty()) {
                        // Each refused skill becomes a line such as "  • report (1 task)"; a
                        // missing name prints "?", and the noun switches from tasks to task only
                        // for a count of exactly 1.
                        val list = inUse.joinToString("\n") { row ->
                            val n0 = row["name"]?.toString() ?: "?"
                            val tc = (row["taskCount"] as? Number)?.toInt() ?: 0
                            val tlabel = if (tc == 1) "task" else "tasks"
                            "  • $n0 ($tc $tlabel)"
                        }
                        // Singular or plural noun for the dialog text, chosen on the size of the
                        // inUse list.
                        val noun = if (inUse.size == 1) "skill" else "skills"
                        MessageBox.showPlain(
                            Icon.WARN,
                            "Cannot delete",
                            "The following $noun cannot be deleted because they are " +
                            "referenced by existing tasks:\n\n$list\n\n" +
                            "Select a skill to see Used by, then remove or update " +
                            "those jobs first.",
                            ButtonId.OK
                        ).styled()
                    }
                }
            }
        }

        // Convert and refresh sit together in one header group.
        val btnGroup = HorizontalLayout().apply {
            setSpacing(true)
            addComponents(skillBtnConvert, btnRefresh)
        }

        val buttons = PanelLayout.Builder()
                .caption("InTouch Skills")
                .headerComponent(btnNew)
                .headerComponent(btnGroup)
                .headerComponent(btnDelete)
                .table(table)
                .build()

        return buttons
    }

    /**
     * Input sits above output; the output area takes the remaining height through its expand ratio
     * of 1.
     */
    private fun createRunPanel(): Component {
        runInputField = TextArea("Input").apply {
            setWidth("100%")
            rows = 3
            nullRepresentation = ""
        }

        runOutputField = TextArea("Output").apply {
            setSizeFull()
            rows = 6
            isReadOnly = true
            nullRepresentation = ""
        }

        // Runs the selected installed skill with the text in runInputField.
        val btnRun = ButtonFactory.createStartIconButton().apply {
            setDescription("Run")
            addClickListener { onRunSkill() }
        }

        val btnGroup = HorizontalLayout().apply {
            setSpacing(true)
            addComponents(btnRun)
        }

        val buttons = PanelLayout.Builder()
                .caption("Run / Test Output")
                .headerComponent(btnGroup)
                .row(VerticalLayout().apply {
                    setSizeFull()
                    isSpacing = true
                    addComponents(runInputField!!, runOutputField!!)
                    setExpandRatio(runOutputField!!, 1f)
                })
                .build()

        return buttons
    }

    /**
     * The label shows the skill fields as HTML, the text area shows the instructions, and the Used
     * By panel lists usages.
     */
    private fun createDetailPanel(): Component {
        detailLabel = Label("", ContentMode.HTML).apply {
            setWidth("100%")
            setHeightUndefined()
        }

        detailInstructions = TextArea("Instructions").apply {
            setSizeFull()
            isReadOnly = true
            nullRepresentation = ""
        }

        // Used By panel — dependencies of the selected skill; refreshed by
        // onSkillSelected().
        dependenciesPanel = DependenciesPanel().apply {
            // After a usage is deleted inside the panel, the list is fetched again for whichever
            // skill is selected at that moment.
            setOnAfterDelete { reloadDependencies() }
        }

        val detailForm = VerticalLayout().apply {
            setSizeFull()
            isSpacing = false
            addComponents(detailLabel!!, detailInstructions!!, dependenciesPanel!!)
            // Only the instructions area grows; the label and Used By panel keep their natural
            // height.
            setExpandRatio(detailLabel!!, 0f)
            setExpandRatio(detailInstructions!!, 1f)
            setExpandRatio(dependenciesPanel!!, 0f)
        }

        val detailLayout = PanelLayout.Builder()
                .caption("Skill Details")
                .row(detailForm)
                .build()

        return detailLayout
    }

    /** Re-fetch dependencies for the currently-selected skill and refresh the panel. */
    private fun reloadDependencies() {
        // With no selection the panel is emptied and no request is sent.
        val selected = skillsTable?.value as? SkillBean ?: run {
            dependenciesPanel?.clear()
            return
        }
        val (rc, usages) = ApiConfig.restService.skillService.getUsages(selected.name)
        // A non-zero return code also empties the panel, so usages from a previous skill are never
        // left on screen.
        if (rc == 0) {
            dependenciesPanel?.setUsages(usages)
        } else {
            dependenciesPanel?.clear()
        }
    }

    /**
     * Offers four sources for SKILL.md text: hub search, a file browser, drag and drop, and typing
     * or pasting. The header buttons then act on whatever the source area holds.
     */
    private fun createInstallPanel(): PanelLayout {
        val intro = Label(
                "Install a skill by searching InTouchHub, browsing for a local SKILL.md file, dragging one onto the source area, or pasting markdown content."
        )

        // Search InTouchHub
        hubSearchField = TextField().apply {
            setWidth("100%")
            inputPrompt = "Search InTouchHub for skills..."
        }
        // Runs onSearchHub with the field's trimmed text.
        val btnSearchHub = ButtonFactory.createSearchIconButton().apply {
            setDescription("Search InTouchHub")
            addClickListener { onSearchHub() }
        }
        val searchRow = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            addComponents(hubSearchField!!, btnSearchHub)
            // The search field takes all the width the button does not need.
            setExpandRatio(hubSearchField!!, 1f)
        }

        // Inline results list (hidden until a search is run).
        hubResultsLayout = VerticalLayout().apply {
            isSpacing = true
            setMargin(false)
            setWidth("100%")
            isVisible = false
        }

        // SKILL.md source area, DnD-capable
        installContent = TextArea().apply {
            setSizeFull()
            rows = 16
            nullRepresentation = ""
            inputPrompt = "Drag a SKILL.md file here, click Browse, or paste markdown content..."
        }

        // Files dropped on the area are read by createSkillDropHandler; the area still accepts
        // typed or pasted text.
        val dropWrapper = DragAndDropWrapper(installContent).apply {
            setSizeFull()
            dropHandler = createSkillDropHandler()
        }

        // Opens a picker limited to .md files and passes the chosen path to loadSkillFromPath.
        val btnBrowseSkill = ButtonFactory.createBrowseIconButton().apply {
            setDescription("Browse for SKILL.md file")
            addClickListener {
                FileBrowserWindow.open(
                    mode = FileBrowserWindow.Mode.FILE,
                    extensionFilter = "md"
                ) { selectedPath ->
                    loadSkillFromPath(selectedPath)
                }
            }
        }

        // Sends the source text as a new skill through onInstallSkill.
        btnInstall = ButtonFactory.createInstallYamlIconButton().apply {
            setDescription("Add from source text area")
            addClickListener { onInstallSkill() }
        }

        // Sends the edited source text as an update through onAdvancedUpdate.
        btnUpdate = ButtonFactory.createSaveIconButton().apply {
            setDescription("Update existing skill")
            addClickListener { onAdvancedUpdate() }
        }

        // Both test buttons validate the source text; the second also runs the selected skill when
        // validation reports valid.
        btnTest = ButtonFactory.createTestIconButton().apply {
            setDescription("Validate (dry-run)")
            addClickListener { onAdvancedTest(dryRun = true) }
        }

        btnTestRun = ButtonFactory.createTestRunIconButton().apply {
            setDescription("Validate and run")
            addClickListener { onAdvancedTest(dryRun = false) }
        }

        // Closes the panel and clears its inputs.
        val btnCancel = ButtonFactory.createCancelLinkButton().apply {
            addClickListener { onCancelInstall() }
        }

        // Header row for the SKILL.md source area: label + Browse / Validate / Run /
        // Update / Install / Cancel buttons.
        val skillHeaderRow = HorizontalLayout().apply {
            setSpacing(true)
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            setWidth("100%")
            val lblSkill = Label("<b>SKILL.md source</b>", ContentMode.HTML).apply { setWidthUndefined() }
            // The full-width spacer with expand ratio 1 pushes the buttons to the right end of the
            // row.
            val spacer = Label("").apply { setWidth("100%") }
            addComponents(lblSkill, spacer, btnBrowseSkill, btnTest!!, btnTestRun!!, btnUpdate!!, btnInstall!!, btnCancel)
            setExpandRatio(spacer, 1f)
        }

        val skillSection = VerticalLayout().apply {
            setSpacing(true)
            setMargin(false)
            setSizeFull()
            addComponents(skillHeaderRow, dropWrapper)
            // The drop area fills all the height below the header row.
            setExpandRatio(dropWrapper, 1f)
        }

        val mainContent = VerticalLayout().apply {
            setSpacing(true)
            setMargin(true)
            setSizeFull()
            addComponents(intro, searchRow, hubResultsLayout!!, skillSection)
            // Only the source section expands; the intro, search row and results list keep their
            // natural height.
            setExpandRatio(skillSection, 1f)
        }

        val btnHelp = ButtonFactory.createHelpButton().apply {
            setDescription("Help with installing skills")
            addClickListener {
                // Opens the shared help window keyed by this property name.
                InTouchUI.getCurrent().showHelpWindowForProperty("install_skill_help")
            }
        }

        val buttons = PanelLayout.Builder()
                .caption("Install Skill")
                .headerComponent(btnHelp)
                .row(mainContent)
                .build()

        return buttons
    }

    /**
     * Accepts any drop, reads only the first dropped file, and puts its text, decoded as UTF-8,
     * into the source area.
     */
    private fun createSkillDropHandler(): com.vaadin.event.dd.DropHandler {
        return object : com.vaadin.event.dd.DropHandler {
            override fun getAcceptCriterion(): com.vaadin.event.dd.acceptcriteria.AcceptCriterion {
                return com.vaadin.event.dd.acceptcriteria.AcceptAll.get()
            }

            override fun drop(event: com.vaadin.event.dd.DragAndDropEvent) {
                val transferable = event.transferable
                // Only drops made on the wrapper carry files; any other transferable is ignored.
                if (transferable !is com.vaadin.ui.DragAndDropWrapper.WrapperTransferable) return

                val files = transferable.files
                // A drop with no files, such as dragged text, does nothing.
                if (files.isNullOrEmpty()) return

                // Any further dropped files are ignored.
                val file = files[0]
                // The whole upload is buffered here and decoded only once streaming has finished.
                val baos = java.io.ByteArrayOutputStream()
                file.setStreamVariable(object : com.vaadin.server.StreamVariable {
                    override fun getOutputStream(): java.io.OutputStream = baos
                    // Progress events are not requested, so the two progress callbacks below are
                    // left empty.
                    override fun listenProgress(): Boolean = false
                    override fun onProgress(event: com.vaadin.server.StreamVariable.StreamingProgressEvent) {}
                    override fun streamingStarted(event: com.vaadin.server.StreamVariable.StreamingStartEvent) {}
                    // Runs once the upload completes; it replaces the source area text and names
                    // the file in a tray notice.
                    override fun streamingFinished(event: com.vaadin.server.StreamVariable.StreamingEndEvent) {
                        val content = String(baos.toByteArray(), Charsets.UTF_8)
                        installContent?.value = content
                        Notification.show(
                                "Loaded ${event.fileName}",
                                Notification.Type.TRAY_NOTIFICATION
                        )
                    }
                    // The source area keeps its previous text when the upload fails.
                    override fun streamingFailed(event: com.vaadin.server.StreamVariable.StreamingErrorEvent) {
                        Notification.show("Failed to read dropped file", Notification.Type.WARNING_MESSAGE)
                    }
                    // Never interrupts, so each upload runs until it finishes or fails.
                    override fun isInterrupted(): Boolean = false
                })
            }
        }
    }

    /**
     * Search InTouchHub for skills matching the query and render each result as an
     * inline row below the search field with its own Install button.
     */
    private fun onSearchHub() {
        // A blank field sends an empty query; the empty-result message below then says the hub
        // returned no skills rather than that nothing matched.
        val query = hubSearchField?.value?.trim() ?: ""
        val pair = ApiConfig.restService.connectorPluginService.hubSearch(query)
        val resultsLayout = hubResultsLayout ?: return
        // Old rows are removed before the return code is checked, so a failed search leaves the
        // list empty and hidden.
        resultsLayout.removeAllComponents()

        @Suppress("UNCHECKED_CAST")
        val results = pair.second as List<Map<String, Any>>?
        if (pair.first != 0) {
            resultsLayout.isVisible = false
            return
        }

        // The hub can return several entry types. An entry with no type counts as a tool, and only
        // entries whose type is "skill" in any letter case are listed.
        val skills = results!!.filter {
            val type = (it["type"]?.toString() ?: "tool").lowercase()
            type == "skill"
        }

        if (skills.isEmpty()) {
            resultsLayout.addComponent(Label(
                if (query.isEmpty()) "InTouchHub returned no skills."
                else "No skills matched \"$query\"."
            ).apply { addStyleName("muted") })
        } else {
            // Each remaining entry becomes one row with its own install button.
            for (r in skills) addHubResultRow(r)
        }
        // Shown for both outcomes, whether that is a "no skills" message or one or more result
        // rows.
        resultsLayout.isVisible = true
    }

    private fun addHubResultRow(r: Map<String, Any>) {
        // An entry without a name is skipped, because the name is what onHubInstall sends.
        val name = r["name"]?.toString() ?: return
        // A missing or blank displayName falls back to the name.
        val displayName = r["displayName"]?.toString()?.takeIf { it.isNotBlank() } ?: name
        val desc = r["description"]?.toString() ?: ""
        val ver = r["version"]?.toString() ?: ""
        // Version 1.2 gives "SKILL · v1.2"; without a version the text is just "SKILL".
        val meta = buildString {
            append("SKILL")
            if (ver.isNotEmpty()) append(" · v").append(ver)
        }

        val info = VerticalLayout().apply {
            isSpacing = false
            setMargin(false)
            setWidth("100%")
            val titleRow = HorizontalLayout().apply {
                setSpacing(true)
                setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
                setWidthUndefined()
                addComponents(
                    Label(displayName).apply { addStyleName("hub-result-title") },
                    Label(meta).apply { addStyleName("muted") }
                )
            }
            addComponents(titleRow, Label(desc).apply { addStyleName("muted") })
        }

        // Installs this entry by name; it is separate from the panel's own btnInstall.
        val btnInstall = ButtonFactory.createInstallYamlIconButton().apply {
            setDescription("Install $displayName from InTouchHub")
            addClickListener { onHubInstall(name) }
        }

        val row = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            addComponents(info, btnInstall)
            setExpandRatio(info, 1f)
        }

        // Appends this entry below the rows already added for the current search.
        hubResultsLayout?.addComponent(row)
    }

    private fun onHubInstall(name: String) {
        // On success the search field and results are reset and the table reloaded so the new
        // skill appears; on failure nothing in the view changes.
        val (rc, _) = ApiConfig.restService.connectorPluginService.hubInstall(name, null)
        if (rc == 0) {
            hubResultsLayout?.removeAllComponents()
            hubResultsLayout?.isVisible = false
            hubSearchField?.value = ""
            loadSkills()
            Notification.show("Installed $name", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /** Read the given SKILL.md path from disk and drop its content into the editor. */
    internal fun loadSkillFromPath(path: String) {
        // FileBrowserWindow hands back a path string, so the file is read through java.io.File on
        // the machine running this code.
        try {
            val content = java.io.File(path).readText(Charsets.UTF_8)
            installContent?.value = content
            // Both separator kinds are stripped, so "/opt/a/SKILL.md" and "C:\\a\\SKILL.md" both
            // display as "SKILL.md".
            val name = path.substringAfterLast('/').substringAfterLast('\\')
            Notification.show("Loaded $name", Notification.Type.TRAY_NOTIFICATION)
        } catch (e: Exception) {
            log.error("Failed to read SKILL.md from {}", path, e)
            Notification.show("Could not read file: ${e.message}", Notification.Type.ERROR_MESSAGE)
        }
    }

    /**
     * Clearing the selection can fire onSkillSelected with null, which hides the install panel and
     * relocks the split, so the steps after it must follow it to reopen install mode.
     */
    private fun onNewSkill() {
        skillsTable?.value = null
        detailComponent!!.isVisible = false
        installPanelLayout!!.isVisible = true
        installPanelLayout!!.updateCaption("Install Skill")
        btnInstall!!.isVisible = true
        btnUpdate!!.isVisible = false
        btnTest!!.isVisible = true
        btnTestRun!!.isVisible = true
        btnNew?.isVisible = false
        installContent?.value = ""
        runComponent!!.isVisible = false
        leftPanel.splitPosition = 100f
        // At 0 the install panel gets the full right-hand height while the detail panel stays
        // hidden.
        rightPanel.splitPosition = 0f
        dataPanel.splitPosition = 50f
        dataPanel.isLocked = false
    }

    /**
     * Leaves the table selection and split positions as they are.
     */
    private fun onCancelInstall() {
        installPanelLayout!!.isVisible = false
        installContent?.value = ""
        hubSearchField?.value = ""
        btnNew?.isVisible = true
    }

    /** Escapes text for use inside the HTML detail label. */
    private fun escapeHtml(value: Any?): String =
        value.toString()
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")

    /**
     * Runs on every table value change, including the one set by onNewSkill. With no selection it
     * restores the starting layout; otherwise it opens edit mode, loads the source, fills the
     * details and refreshes the usages.
     */
    private fun onSkillSelected() {
        val selected = skillsTable?.value as? SkillBean
        if (selected == null) {
            skillBtnConvert!!.isVisible = false
            runComponent!!.isVisible = false
            leftPanel.splitPosition = 100f
            detailComponent!!.isVisible = false
            installPanelLayout!!.isVisible = false
            dataPanel.splitPosition = 100f
            dataPanel.isLocked = true
            btnNew?.isVisible = true
            dependenciesPanel?.clear()
            return
        }

        // Edit mode: run panel at 60, details over the edit panel at 40, and the outer split
        // unlocked at 50.
        btnNew?.isVisible = false
        skillBtnConvert!!.isVisible = true
        runComponent!!.isVisible = true
        leftPanel.splitPosition = 60f
        detailComponent!!.isVisible = true
        installPanelLayout!!.isVisible = true
        rightPanel.splitPosition = 40f
        dataPanel.splitPosition = 50f
        dataPanel.isLocked = false
        installPanelLayout!!.updateCaption("Edit Skill")
        btnInstall!!.isVisible = false
        btnUpdate!!.isVisible = true
        btnTest!!.isVisible = true
        btnTestRun!!.isVisible = true
        // Loads the skill's source into the edit area; a failed fetch leaves the previous text
        // there.
        onEditSkill(selected)

        // Every value is escaped before insertion, because the label renders its content as HTML.
        val name = escapeHtml(selected.name)
        val description = escapeHtml(selected.description)
        val version = escapeHtml(selected.version)
        // Lists are joined with commas and an empty list shows "None"; env vars [A, B] render as
        // "A, B".
        val envVars = escapeHtml(selected.requiredEnvVars.joinToString(", ").ifEmpty { "None" })
        val bins = escapeHtml(selected.requiredBins.joinToString(", ").ifEmpty { "None" })
        val subs = escapeHtml(selected.subscriberNames.joinToString(", ").ifEmpty { "None" })
        val pubs = escapeHtml(selected.publisherNames.joinToString(", ").ifEmpty { "None" })

        detailLabel!!.value = """
            <div style='font-size:13px;line-height:1.6;padding:4px 8px'>
            <span style='color:#666'>Name:</span> $name<br/>
            <span style='color:#666'>Description:</span> $description<br/>
            <span style='color:#666'>Version:</span> $version<br/>
            <span style='color:#666'>Required Env Vars:</span> $envVars<br/>
            <span style='color:#666'>Required Binaries:</span> $bins<br/>
            <span style='color:#666'>Default Subscribers:</span> $subs<br/>
            <span style='color:#666'>Default Publisher Inboxes:</span> $pubs
            </div>
        """.trimIndent()
        // Writable only long enough to set the instructions text.
        detailInstructions!!.isReadOnly = false
        detailInstructions!!.value = selected.instructions
        detailInstructions!!.isReadOnly = true

        // Refresh the Used By panel for the newly-selected skill.
        reloadDependencies()
    }

    private fun onEditSkill(selected: SkillBean) {
        // The source is fetched by skill name; the editor is only overwritten when the call
        // succeeds with content.
        val (rc, result) = ApiConfig.restService.skillService.getSkillSource(selected.name)
        if (rc == 0 && result != null) {
            installContent?.value = result
        }
    }

    private fun onConvertSkill() {
        // The notice below guards a direct call; the button itself is shown only while a row is
        // selected.
        val selected = skillsTable?.value as? SkillBean ?: run {
            Notification.show("Select a skill first", Notification.Type.WARNING_MESSAGE)
            return
        }
        val (rc, result) = ApiConfig.restService.skillService.convertSkill(selected.name)
        if (rc == 0 && result != null) {
            // A "yaml_tool" result is labelled YAML Tool and any other value is labelled YAML Job.
            val typeLabel = if (result.convertedTo == "yaml_tool") "YAML Tool" else "YAML Job"
            val sb = StringBuilder()
            sb.append("Converted skill '${selected.name}' to $typeLabel.\n\n")
            // Each requirement section appears only when non-empty; a credential line reads "  -
            // name (tool) [ENV_VAR]".
            val creds = result.requirements?.credentials ?: emptyList()
            if (creds.isNotEmpty()) {
                sb.append("Required credentials:\n")
                creds.forEach {
                    sb.append("  - ${it.name} (${it.tool}) [${it.envVar}]\n")
                }
                sb.append("\n")
            }
            val rtes = result.requirements?.runtimeEnvs ?: emptyList()
            if (rtes.isNotEmpty()) {
                sb.append("Required runtime environments:\n")
                rtes.forEach {
                    sb.append("  - ${it.name}: ${it.description}\n")
                }
                sb.append("\n")
            }
            if (result.warnings.isNotEmpty()) {
                sb.append("Warnings:\n")
                result.warnings.forEach { sb.append("  - $it\n") }
                sb.append("\n")
            }
            sb.append("--- $typeLabel ---\n")
            sb.append(result.yamlContent)
            // The report, including the full YAML, goes to the run output, which showOutput makes
            // visible.
            showOutput(sb.toString())

            // Prompt to install the converted YAML
            if (result.yamlContent.isNotBlank()) {
                // The install target is chosen separately from the label: only "yaml_job" goes to
                // the job service, and any other result goes to the skill service's YAML tool
                // install.
                val isJob = result.convertedTo == "yaml_job"
                MessageBox.showPlain(
                    Icon.QUESTION,
                    "Install $typeLabel",
                    "Install the converted $typeLabel '${result.name}'?",
                    MessageBoxListener { button ->
                        if (button == ButtonId.YES) {
                            val (installRc, _) = if (isJob) {
                                ApiConfig.restService.yamlJobService.installJob(result.yamlContent)
                            } else {
                                ApiConfig.restService.skillService.installYamlTool(result.yamlContent)
                            }
                            if (installRc == 0) {
                                Notification.show(
                                    "$typeLabel '${result.name}' installed",
                                    Notification.Type.HUMANIZED_MESSAGE
                                )
                            }
                        }
                    },
                    ButtonId.YES, ButtonId.NO
                ).styled()
            }
        } else {
            showOutput("Skill conversion failed")
        }
    }

    /**
     * Runs the installed skill by name rather than the editor text, printing each result entry as
     * "key: value" on its own line.
     */
    private fun onRunSkill() {
        val selected = skillsTable?.value as? SkillBean ?: run {
            Notification.show("Select a skill first", Notification.Type.WARNING_MESSAGE)
            return
        }
        val input = runInputField?.value ?: ""
        val (rc, result) = ApiConfig.restService.skillService.runSkill(selected.name, input)
        showOutput(if (rc == 0 && result != null) {
            result.entries.joinToString("\n") { "${it.key}: ${it.value}" }
        } else {
            "Skill execution failed"
        })
    }

    private fun onInstallSkill() {
        val content = installContent?.value
        // Null or blank content is refused before any request is sent.
        if (content.isNullOrBlank()) {
            Notification.show("Provide SKILL.md content", Notification.Type.WARNING_MESSAGE)
            return
        }

        val (rc, _) = ApiConfig.restService.skillService.installSkill(content)
        // On success the panel closes and the table reloads; on failure the text stays so it can
        // be corrected.
        if (rc == 0) {
            installContent!!.value = ""
            installPanelLayout!!.isVisible = false
            btnNew?.isVisible = true
            loadSkills()
        }
    }

    private fun onAdvancedUpdate() {
        val content = installContent?.value
        if (content.isNullOrBlank()) {
            Notification.show("Provide SKILL.md content", Notification.Type.WARNING_MESSAGE)
            return
        }

        // Only the source text is sent; the table selection is not passed to the service.
        val (rc, _) = ApiConfig.restService.skillService.updateSkill(content)
        if (rc == 0) {
            // The edit panel stays open after a successful update.
            loadSkills()
        }
    }

    private fun onAdvancedTest(dryRun: Boolean) {
        // Needs non-blank source text, the same precondition as install and update.
        val content = installContent?.value
        if (content.isNullOrBlank()) {
            Notification.show("Provide SKILL.md content", Notification.Type.WARNING_MESSAGE)
            return
        }

        val input = runInputField?.value ?: ""
        val (rc, result) = ApiConfig.restService.skillService.testSkill(content, input, dryRun = true)
        if (rc == 0 && result != null) {
            val sb = StringBuilder()
            // A missing or non-Boolean "valid" entry counts as invalid.
            val valid = (result["valid"] as? Boolean) ?: false
            sb.append(if (valid) "VALID" else "INVALID").append('\n')
            sb.append("Name: ${result["name"]}").append('\n')
            // A failed check prints the matching missing list in its own string form after
            // "MISSING".
            sb.append("Env vars: ${if (result["envVarsOk"] == true) "OK" else "MISSING ${result["missingEnvVars"]}"}").append('\n')
            sb.append("Binaries: ${if (result["binsOk"] == true) "OK" else "MISSING ${result["missingBins"]}"}").append('\n')
            sb.append("Has instructions: ${result["hasInstructions"]}").append('\n')
            if (result.containsKey("error")) {
                sb.append("Error: ${result["error"]}").append('\n')
            }

            // Execute if not dry-run
            if (!dryRun && valid) {
                val selected = skillsTable?.value as? SkillBean
                // With no selection, as in install mode, nothing runs and the user is told to save
                // first.
                if (selected == null) {
                    sb.append("\nSave the skill first, then click Run in the Run / Test Output panel.").append('\n')
                    showOutput(sb.toString())
                    return
                }
                val (runRc, runResult) = ApiConfig.restService.skillService.runSkill(selected.name, input)
                sb.append("\n--- Run Result ---").append('\n')
                if (runRc == 0 && runResult != null) {
                    runResult.forEach { (k, v) -> sb.append("$k: $v").append('\n') }
                } else {
                    sb.append("Skill execution failed").append('\n')
                }
            }
            showOutput(sb.toString())
        } else {
            showOutput("Validation failed")
        }
    }

    /**
     * Opens the run panel at a 60 percent split, so output is visible even with no row selected,
     * as after a validation in install mode.
     */
    private fun showOutput(text: String) {
        runComponent!!.isVisible = true
        leftPanel.splitPosition = 60f
        // The output field is unlocked only for this write and then made read-only again.
        runOutputField!!.isReadOnly = false
        runOutputField!!.value = text
        runOutputField!!.isReadOnly = true
    }

    /**
     * On a failed call the current rows are kept. On success the container is emptied, refilled
     * and sorted by name in ascending order.
     */
    private fun loadSkills() {
        val (rc, skills) = ApiConfig.restService.skillService.listSkills()
        if (rc == 0 && skills != null) {
            skillsContainer!!.removeAllItems()
            skillsContainer!!.addAll(skills)
            skillsContainer!!.sort(arrayOf("name"), booleanArrayOf(true))
        }
    }
}
