/*
 * Lets the user manage YAML job definitions in a Vaadin view: list them, inspect them, edit them
 * and install new ones, then run, convert, link or delete them through the REST services in
 * ApiConfig. The left panel's filterable table is filled by refreshJobs from listJobs. Selecting a
 * row drives showJobDetail, which opens the right split panel and loads the job's source into the
 * editor in edit mode. Clearing the selection drives clearDetail, which hides the panel again. The
 * editor area switches between add mode and edit mode through editingJobName and setEditMode. Most
 * actions end with refreshJobs, which rebuilds the table and collapses the detail panel.
 */
package com.evvabex.jobmanagement

import com.evvabex.InTouchUI
import com.evvabex.components.PanelLayout
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.FileBrowserWindow
import com.evvabex.utils.TableFactory
import com.evvabex.utils.styled
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.event.dd.DragAndDropEvent
import com.vaadin.event.dd.DropHandler
import com.vaadin.event.dd.acceptcriteria.AcceptAll
import com.vaadin.event.dd.acceptcriteria.AcceptCriterion
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.server.StreamVariable
import com.vaadin.shared.ui.label.ContentMode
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
import org.slf4j.LoggerFactory
import org.tepi.filtertable.FilterTable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream

/**
 * View for managing YAML job definitions.
 * Lists installed jobs, allows creating/editing/running/converting YAML jobs.
 */
class YamlJobsView : HorizontalLayout(), View {

    /**
     * SLF4J logger; here it is used only when reading a YAML file from a server path fails.
     */
    private val log = LoggerFactory.getLogger(YamlJobsView::class.java)

    /**
     * Splits the job list on the left from the detail and editor stack on the right; the right
     * side is hidden by moving the divider to 100%.
     */
    private val dataPanel = HorizontalSplitPanel()
    /**
     * Stacks the job-details panel above the YAML editor panel; the divider position decides how
     * much room each gets.
     */
    private val rightPanel = VerticalSplitPanel()

    /**
     * Assigned once by createLeftPanel during init; the non-null assertions elsewhere rely on init
     * having run first.
     */
    private var jobsTable: FilterTable? = null
    /**
     * Holds YamlJobItem beans for the table; refreshJobs empties and refills it on every refresh.
     */
    private var jobsContainer: BeanItemContainer<YamlJobItem>? = null

    /**
     * Kept so showRightPanel can show or hide the whole details panel in add mode.
     */
    private var detailPanelLayout: PanelLayout? = null
    /**
     * HTML-mode label; showJobDetail escapes every user-supplied value before putting it here.
     */
    private var detailLabel: Label? = null

    /**
     * Internal rather than private, so code elsewhere in the module can read or set the editor
     * text.
     */
    internal var yamlEditor: TextArea? = null
    /**
     * Shows the result of the last validation, or nothing; clearValidation resets it whenever the
     * editor content is replaced.
     */
    private var validationOutput: Label? = null
    private var editorPanelLayout: PanelLayout? = null

    /**
     * The query text for the hub search; it is trimmed before use and cleared after a successful
     * hub install or a cancel.
     */
    private var hubSearchField: TextField? = null
    /**
     * Holds one row per hub search result; it stays hidden until a search succeeds.
     */
    private var hubResultsLayout: VerticalLayout? = null

    /**
     * Each button is created in one of the create functions; visibility toggles elsewhere decide
     * which actions the current mode offers.
     */
    private var btnNew: Button? = null
    private var btnRun: Button? = null
    private var btnConvert: Button? = null
    private var btnValidate: Button? = null
    private var btnInstall: Button? = null
    private var btnSave: Button? = null
    private var btnCancelEdit: Button? = null
    private var btnEnableAutomation: Button? = null

    /** Static intro shown on Add Job File; hidden when editing an existing job's YAML. */
    private var introLabel: Label? = null
    /**
     * Hidden together with introLabel in edit mode, so the hub search appears only in add mode.
     */
    private var searchRow: HorizontalLayout? = null

    /** Name of the job currently loaded in the editor; null = adding a new job. */
    private var editingJobName: String? = null

    /**
     * Build order matters: the right-side panels are created and attached before the left panel,
     * and every nullable field used later is assigned inside these create calls.
     */
    init {
        setSizeFull()

        rightPanel.setSizeFull()
        rightPanel.addComponent(createDetailPanel())
        rightPanel.addComponent(createEditorPanel())
        // Gives the details panel 45% of the right-side height, and the editor the rest.
        rightPanel.setSplitPosition(45f, Sizeable.Unit.PERCENTAGE)

        dataPanel.setSizeFull()
        dataPanel.addComponent(createLeftPanel())
        dataPanel.addComponent(rightPanel)
        // A split position of 100% pushes the right side off screen, so the view starts with only
        // the job list showing.
        dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        // Locking stops the user from dragging the hidden right side open; showRightPanel unlocks
        // it.
        dataPanel.isLocked = true

        addComponent(dataPanel)
        setExpandRatio(dataPanel, 1f)
    }

    /**
     * Navigator callback; the table is reloaded from the server each time the view is entered.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        refreshJobs()
    }

    // ==================== Left Panel ====================

    private fun createLeftPanel(): Component {
        jobsContainer = BeanItemContainer(YamlJobItem::class.java)

        jobsTable = TableFactory.createTable()
        jobsTable!!.containerDataSource = jobsContainer
        jobsTable!!.setVisibleColumns("selectColumn", "name", "version", "category", "description", "taskCount")
        jobsTable!!.setColumnHeaders("", "Name", "Version", "Category", "Description", "Tasks")
        jobsTable!!.isFilterBarVisible = true
        jobsTable!!.setSizeFull()
        jobsTable!!.isSelectable = true
        jobsTable!!.setNullSelectionAllowed(true)
        // A non-null selection opens the detail and edit view. A null selection, including one set
        // by code through setValue(null), collapses it through clearDetail.
        jobsTable!!.addValueChangeListener {
            val selected = jobsTable!!.getValue() as YamlJobItem?
            if (selected != null) showJobDetail(selected) else clearDetail()
        }

        btnNew = ButtonFactory.createNewButton().apply {
            description = "Add Job File"
            addClickListener { newYaml() }
        }
        // Hidden until a row is selected; showJobDetail reveals it and clearDetail hides it again.
        btnRun = ButtonFactory.createStartIconButton().apply {
            description = "Run"
            addClickListener { runSelected() }
            isVisible = false
        }
        btnConvert = ButtonFactory.createConvertIconButton().apply {
            description = "Convert to Job"
            addClickListener { convertSelected() }
            isVisible = false
        }
        val btnRefresh = ButtonFactory.createRefreshButton().apply {
            addClickListener { refreshJobs() }
        }
        val btnReload = ButtonFactory.createReloadAllIconButton().apply {
            addClickListener { reloadJobs() }
        }

        // Multi-select delete - appears in the table's built-in delete slot
        val btnDeleteChecked = TableFactory.getDeleteButton(jobsTable)?.apply {
            // Inside apply, this listener belongs to the table's own delete button, so the bare
            // isVisible further down refers to that button.
            addClickListener {
                val checked = TableFactory.getCheckedItems(jobsTable)
                // Does nothing when no checkbox is ticked, so no dialog is shown for an empty
                // selection.
                if (checked.isEmpty()) return@addClickListener

                // Asks the server for dependency counts per name while the confirmation text is
                // built, before the dialog opens.
                val names = checked.map { (it as YamlJobItem).name }
                // For example, one name gives "Delete Job File?" and three give "Delete 3 Job
                // Files?".
                val title = if (names.size == 1) "Delete Job File?" else "Delete ${names.size} Job Files?"
                val message = buildCascadeMessage(names)

                styled(
                    MessageBox.showPlain(Icon.QUESTION, title, message,
                        MessageBoxListener { buttonId ->
                            if (buttonId == ButtonId.YES) {
                                // deleteMany returns a status code and an optional result map;
                                // only a zero code produces a summary notification.
                                val (rc, result) = ApiConfig.restService.yamlJobService.deleteMany(names)
                                if (rc == 0) {
                                    // A name counts as failed when the result does not list it
                                    // under "ok" (notFound or failed). For example, 5 names with
                                    // one not deleted report "Deleted 4, failed 1". A null result
                                    // counts as no failures.
                                    val failed = result?.let { names.size - ((it["ok"] as? List<*>)?.size ?: 0) } ?: 0
                                    val deleted = names.size - failed
                                    val msg = if (failed == 0) "Deleted $deleted job file(s)"
                                              else "Deleted $deleted, failed $failed"
                                    Notification.show(msg,
                                        if (failed == 0) Notification.Type.HUMANIZED_MESSAGE
                                        else Notification.Type.WARNING_MESSAGE)
                                }
                                // Runs whether or not the delete call succeeded: the checked set
                                // is emptied, both bulk buttons are hidden, and the table is
                                // reloaded.
                                checked.clear()
                                isVisible = false
                                btnEnableAutomation!!.isVisible = false
                                refreshJobs()
                            }
                        },
                        ButtonId.YES, ButtonId.NO)
                )
            }
        }

        // Multi-select enable-automation - same pattern as delete
        btnEnableAutomation = ButtonFactory.createEnableIconButton().apply {
            // Besides the checkbox toolbar, this same button instance is also passed to
            // TableFactory.attachRowActionButton just below.
            description = "Enable automation (creates a job link stub in the Jobs view)"
            addClickListener { enableAutomationForChecked() }
        }

        // Attach enable-automation as a per-row action button.
        TableFactory.attachRowActionButton(jobsTable, btnEnableAutomation)

        // Row-level actions; Run and Convert start hidden and only appear while a row is selected.
        val rowsToolbar = HorizontalLayout().apply {
            setSpacing(true)
            addComponents(btnRun, btnConvert, btnRefresh, btnReload)
        }

        // Checkbox bulk actions.
        val checkedActionsToolbar = HorizontalLayout().apply {
            setSpacing(true)
            addComponents(btnEnableAutomation, btnDeleteChecked)
        }


        // The Add button and both toolbars go into the panel header, above the jobs table.
        return PanelLayout.Builder()
            .caption("Job Files")
            .headerComponent(btnNew)
            .headerComponent(rowsToolbar)
            .headerComponent(checkedActionsToolbar)
            .table(jobsTable)
            .build()
    }

    // ==================== Right Panel: Detail ====================

    private fun createDetailPanel(): Component {
        // An empty HTML label; showJobDetail fills it and clearDetail empties it.
        detailLabel = Label("", ContentMode.HTML).apply {
            setSizeFull()
        }

        // Collapsing shrinks the top pane to 45 pixels so only its header stays visible; expanding
        // restores the 45% share set in init.
        detailPanelLayout = PanelLayout.Builder()
            .caption("Job Details")
            .row(detailLabel)
            .collapsible(object : PanelLayout.CollapseListener {
                override fun componentCollapsed() {
                    rightPanel.setSplitPosition(45f, Sizeable.Unit.PIXELS)
                }
                override fun componentExpanded() {
                    rightPanel.setSplitPosition(45f, Sizeable.Unit.PERCENTAGE)
                }
            })
            .build()

        return detailPanelLayout!!
    }

    // ==================== Right Panel: Editor ====================

    private fun createEditorPanel(): Component {
        // InTouchHub search (top bar) — lets the user install YAML jobs from the hub
        introLabel = Label(
            "Install a YAML job by searching InTouchHub, browsing for a local YAML file, " +
            "dragging one onto the source area, or pasting YAML content. " +
            "Selecting a job from the list loads its source for editing.")

        // The search only runs when the search button is clicked.
        hubSearchField = TextField().apply {
            setWidth("100%")
            inputPrompt = "Search InTouchHub for YAML jobs..."
        }
        val btnSearchHub = ButtonFactory.createSearchIconButton().apply {
            description = "Search InTouchHub"
            addClickListener { onSearchHub() }
        }
        searchRow = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
            defaultComponentAlignment = com.vaadin.ui.Alignment.MIDDLE_LEFT
            addComponents(hubSearchField, btnSearchHub)
            setExpandRatio(hubSearchField, 1f)
        }
        // Starts hidden; onSearchHub shows it after a successful search, and onHubInstall hides it
        // after an install.
        hubResultsLayout = VerticalLayout().apply {
            setSpacing(true)
            setMargin(false)
            setWidth("100%")
            isVisible = false
        }

        // The editor is wrapped in a DragAndDropWrapper below, so dropped files end up in the same
        // text area.
        yamlEditor = TextArea().apply {
            setSizeFull()
            rows = 20
            inputPrompt = "Drag a .yaml file here, click Browse, or paste YAML content..."
        }

        // Drag-and-drop: accept a YAML file dropped onto the source text area
        val dropWrapper = DragAndDropWrapper(yamlEditor).apply {
            setSizeFull()
            setDropHandler(createYamlDropHandler())
        }

        // An undefined width lets the label grow with its text inside the header row.
        validationOutput = Label().apply {
            addStyleName("validation-output")
            setWidthUndefined()
        }

        val btnBrowse = ButtonFactory.createBrowseIconButton().apply {
            description = "Browse for YAML file"
            addClickListener {
                // The file browser is limited to yaml and yml extensions; the chosen server-side
                // path is then read by loadYamlFromPath.
                FileBrowserWindow.open(FileBrowserWindow.Mode.FILE, "yaml,yml") { selectedPath ->
                    loadYamlFromPath(selectedPath)
                }
            }
        }
        btnValidate = ButtonFactory.createValidateIconButton().apply {
            description = "Validate YAML"
            addClickListener { validateYaml() }
        }
        // Shown only in add mode; setEditMode swaps it for btnSave when an existing job is loaded.
        btnInstall = ButtonFactory.createInstallYamlIconButton().apply {
            description = "Add from source text area"
            addClickListener { installYaml() }
        }
        // Starts hidden, because the view opens in add mode.
        btnSave = ButtonFactory.createSaveIconButton().apply {
            description = "Save changes to selected job"
            addClickListener { saveYaml() }
            isVisible = false
        }
        btnCancelEdit = ButtonFactory.createCancelLinkButton().apply {
            addClickListener { onCancelEdit() }
        }

        // The spacer label takes the spare width, which pushes the validation text and the buttons
        // to the right edge.
        val yamlHeaderRow = HorizontalLayout().apply {
            setSpacing(true)
            defaultComponentAlignment = com.vaadin.ui.Alignment.MIDDLE_LEFT
            setWidth("100%")
            val yamlLabel = Label("<b>YAML source</b>", ContentMode.HTML).apply { setWidthUndefined() }
            val spacer = Label("").apply { setWidth("100%") }
            addComponents(yamlLabel, spacer, validationOutput, btnBrowse, btnValidate, btnInstall, btnSave, btnCancelEdit)
            setExpandRatio(spacer, 1f)
        }

        // The drop wrapper gets every bit of leftover height, so the editor fills the panel below
        // the intro, search and results.
        val mainContent = VerticalLayout().apply {
            setSpacing(true)
            setMargin(true)
            setSizeFull()
            addComponents(introLabel, searchRow, hubResultsLayout!!, yamlHeaderRow, dropWrapper)
            setExpandRatio(dropWrapper, 1f)
        }

        val btnHelp = ButtonFactory.createHelpButton().apply {
            description = "Help with YAML jobs"
            addClickListener {
                // Opens the help window for the "yaml_job_help" property key.
                InTouchUI.getCurrent().showHelpWindowForProperty("yaml_job_help")
            }
        }

        editorPanelLayout = PanelLayout.Builder()
            .caption("YAML Editor")
            .headerComponent(btnHelp)
            .row(mainContent)
            .build()

        return editorPanelLayout!!
    }

    // ==================== YAML Drag-and-Drop & InTouchHub ====================

    /**
     * Accepts a single YAML file dropped onto the source text area and loads its
     * contents into the editor.
     */
    private fun createYamlDropHandler(): DropHandler {
        // Accepts any drag source. drop() then ignores anything that is not a wrapper transferable
        // with at least one file.
        return object : DropHandler {
            override fun getAcceptCriterion(): AcceptCriterion = AcceptAll.get()

            override fun drop(event: DragAndDropEvent) {
                val transferable = event.transferable as? DragAndDropWrapper.WrapperTransferable ?: return
                val files = transferable.files ?: return
                if (files.isEmpty()) return

                // Only the first file is read when several are dropped.
                val file = files[0]
                val baos = ByteArrayOutputStream()
                // The browser streams the upload into this StreamVariable, and the bytes build up
                // in baos until streaming finishes.
                file.setStreamVariable(object : StreamVariable {
                    override fun getOutputStream(): OutputStream = baos
                    // Returning false means onProgress is never called.
                    override fun listenProgress(): Boolean = false
                    override fun onProgress(e: StreamVariable.StreamingProgressEvent) {}
                    override fun streamingStarted(e: StreamVariable.StreamingStartEvent) {}
                    override fun streamingFinished(e: StreamVariable.StreamingEndEvent) {
                        // The whole upload is decoded as UTF-8 and replaces the editor text,
                        // without checking the file extension.
                        yamlEditor?.setValue(baos.toByteArray().toString(Charsets.UTF_8))
                        Notification.show("Loaded ${e.fileName}", Notification.Type.TRAY_NOTIFICATION)
                    }
                    override fun streamingFailed(e: StreamVariable.StreamingErrorEvent) {
                        Notification.show("Failed to read dropped file", Notification.Type.WARNING_MESSAGE)
                    }
                    // Never asks for the upload to be cancelled.
                    override fun isInterrupted(): Boolean = false
                })
            }
        }
    }

    /** Searches InTouchHub and renders the JOB-type results below the editor controls. */
    private fun onSearchHub() {
        // A missing field or blank text becomes an empty query, and the search is still sent.
        val query = hubSearchField?.value?.trim() ?: ""
        val (rc, results) = ApiConfig.restService.connectorPluginService.hubSearch(query)
        // Old results are removed before the status check, so a failed search leaves no stale
        // rows.
        hubResultsLayout?.removeAllComponents()
        if (rc != 0) {
            hubResultsLayout?.isVisible = false
            return
        }

        // An entry without a type counts as "tool" and is dropped. Only entries whose type,
        // lowercased, equals "job" are kept; for example "Job" passes and "plugin" does not.
        val jobs = results.filter { (it["type"]?.toString()?.lowercase() ?: "tool") == "job" }
        if (jobs.isEmpty()) {
            hubResultsLayout?.addComponent(Label(
                if (query.isEmpty()) "InTouchHub returned no jobs." else "No jobs matched \"$query\".").apply {
                addStyleName("muted")
            })
        } else {
            jobs.forEach { addHubResultRow(it) }
        }
        hubResultsLayout?.isVisible = true
    }

    private fun addHubResultRow(r: Map<String, Any?>) {
        // Results without a name are skipped, because the name is the slug passed to hubInstall.
        val slug = r["name"]?.toString() ?: return
        // A missing or blank display name falls back to the slug.
        val displayName = r["displayName"]?.toString()?.ifBlank { null } ?: slug
        val descText = r["description"]?.toString() ?: ""
        val version = r["version"]?.toString() ?: ""
        // For example, version "1.2" gives "JOB · v1.2"; an empty version gives just "JOB".
        val tag = "JOB" + (if (version.isNotEmpty()) " · v$version" else "")

        val info = VerticalLayout().apply {
            setSpacing(false)
            setMargin(false)
            setWidth("100%")
            addComponents(
                HorizontalLayout().apply {
                    setSpacing(true)
                    defaultComponentAlignment = com.vaadin.ui.Alignment.MIDDLE_LEFT
                    setWidthUndefined()
                    addComponents(
                        Label(displayName).apply { addStyleName("hub-result-title") },
                        Label(tag).apply { addStyleName("muted") }
                    )
                },
                Label(descText).apply { addStyleName("muted") }
            )
        }

        val btnInstall = ButtonFactory.createInstallYamlIconButton().apply {
            description = "Install $displayName from InTouchHub"
            addClickListener { onHubInstall(slug) }
        }

        // The info column takes the spare width, which keeps the install button at the right edge
        // of the row.
        val row = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
            defaultComponentAlignment = com.vaadin.ui.Alignment.MIDDLE_LEFT
            addComponents(info, btnInstall)
            setExpandRatio(info, 1f)
        }
        hubResultsLayout?.addComponent(row)
    }

    private fun onHubInstall(slug: String) {
        // The second argument is passed as null. On a non-zero code nothing in this view changes
        // and no message is shown here.
        val (rc, _) = ApiConfig.restService.connectorPluginService.hubInstall(slug, null)
        if (rc == 0) {
            // A successful install clears the search state and reloads the table so the new job
            // appears.
            hubResultsLayout?.removeAllComponents()
            hubResultsLayout?.isVisible = false
            hubSearchField?.value = ""
            refreshJobs()
            Notification.show("Installed $slug", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /** Loads a YAML file from the server-accessible [path] into the editor. */
    internal fun loadYamlFromPath(path: String) {
        try {
            // Reads the whole file as UTF-8 from the server's file system. Any exception is logged
            // and shown as an error, and the editor keeps its previous text.
            val content = File(path).readText(Charsets.UTF_8)
            yamlEditor?.setValue(content)
            // Keeps only the part after the last / and then after the last backslash, so both
            // "/opt/jobs/a.yaml" and "C:\jobs\a.yaml" show as "a.yaml".
            Notification.show("Loaded ${path.substringAfterLast('/').substringAfterLast('\\')}",
                Notification.Type.TRAY_NOTIFICATION)
        } catch (e: Exception) {
            log.error("Failed to read YAML from {}", path, e)
            Notification.show("Could not read file: ${e.message}", Notification.Type.ERROR_MESSAGE)
        }
    }

    // ==================== Actions ====================

    /**
     * Slides the right panel open (used when entering Add-Job-File or edit mode
     * so the editor is visible). [showDetail] controls whether the job-details
     * header is shown.
     */
    private fun showRightPanel(showDetail: Boolean) {
        // The divider is unlocked so the user can resize the two sides while the editor is open.
        dataPanel.isLocked = false
        dataPanel.setSplitPosition(45f, Sizeable.Unit.PERCENTAGE)
        // With showDetail false the details pane gets 0%, so the editor fills the whole right
        // side.
        rightPanel.setSplitPosition(if (showDetail) 45f else 0f, Sizeable.Unit.PERCENTAGE)
        detailPanelLayout?.setVisible(showDetail)
    }

    private fun hideRightPanel() {
        // Puts back the hidden, locked layout that init sets up.
        dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        dataPanel.isLocked = true
    }

    /** Cancels add/edit mode and returns to the job list with no selection. */
    private fun onCancelEdit() {
        // Clearing the selection fires the table listener and so runs clearDetail. The resets
        // below also cover add mode, where no row was selected.
        jobsTable?.setValue(null)
        yamlEditor?.setValue("")
        editingJobName = null
        hubSearchField?.value = ""
        clearValidation()
        hideRightPanel()
    }

    /**
     * Builds the delete confirmation text: the names first, then a summary of what else would be
     * removed, totalled over every name.
     */
    private fun buildCascadeMessage(names: List<String>): String {
        val sb = StringBuilder()
        if (names.size == 1) {
            // One name is quoted on its own line; several names are listed as bullets under a
            // count.
            sb.append("'${names[0]}'\n\n")
        } else {
            sb.append("${names.size} job files:\n")
            names.forEach { sb.append("  • $it\n") }
            sb.append("\n")
        }

        var totalStubs = 0
        var totalSchedules = 0
        var totalTriggers = 0
        var totalAiTriggers = 0
        var totalNotifications = 0
        var totalContent = 0
        // Best-effort sum across the selection. Names that fail to fetch are
        // silently ignored — partial summary is better than no summary.
        for (n in names) {
            // One dependency request per name, made one after another. A non-zero code or a null
            // map skips that name.
            val (rc, deps) = ApiConfig.restService.yamlJobService.getDependencies(n)
            if (rc != 0 || deps == null) continue
            // A stub counts once per job when present, whatever its content.
            if (deps["stub"] != null) totalStubs++
            totalSchedules += (deps["schedules"] as? List<*>)?.size ?: 0
            totalTriggers += (deps["triggerFiles"] as? List<*>)?.size ?: 0
            totalAiTriggers += (deps["aiTriggers"] as? List<*>)?.size ?: 0
            // Count "notifications", falling back to "subscriptions" when absent.
            totalNotifications += (deps["notifications"] as? List<*>)?.size
                ?: (deps["subscriptions"] as? List<*>)?.size
                ?: 0
            // contentCount is a single number rather than a list, so it is added as an integer.
            totalContent += (deps["contentCount"] as? Number)?.toInt() ?: 0
        }

        val parts = mutableListOf<String>()
        // Singular or plural by count; for example, two jobs with 3 and 1 schedules give "4
        // schedules", and one stub gives "1 linked stub job".
        if (totalStubs > 0) parts.add("$totalStubs linked stub job${if (totalStubs == 1) "" else "s"}")
        if (totalSchedules > 0) parts.add("$totalSchedules schedule${if (totalSchedules == 1) "" else "s"}")
        if (totalTriggers > 0) parts.add("$totalTriggers trigger file${if (totalTriggers == 1) "" else "s"}")
        if (totalAiTriggers > 0) parts.add("$totalAiTriggers AI trigger${if (totalAiTriggers == 1) "" else "s"}")
        if (totalNotifications > 0) parts.add("$totalNotifications notification${if (totalNotifications == 1) "" else "s"}")
        if (totalContent > 0) parts.add("$totalContent content row${if (totalContent == 1) "" else "s"}")

        // When every total is zero, including when every dependency request failed, the message
        // says no automation is attached.
        if (parts.isEmpty()) {
            sb.append("This will delete the YAML file. No automation is attached.")
        } else {
            sb.append("Deleting will also remove:\n")
            parts.forEach { sb.append("  • $it\n") }
        }
        return sb.toString()
    }

    private fun refreshJobs() {
        // The table is emptied before the request, so a non-zero code leaves it empty.
        jobsContainer!!.removeAllItems()
        val (rc, jobs) = ApiConfig.restService.yamlJobService.listJobs()
        if (rc == 0) {
            jobs.forEach { job ->
                val tasks = job["tasks"] as? List<Map<String, Any?>> ?: emptyList()
                jobsContainer!!.addBean(YamlJobItem().apply {
                    name = job["name"]?.toString() ?: ""
                    version = job["version"]?.toString() ?: ""
                    description = job["description"]?.toString() ?: ""
                    category = job["category"]?.toString() ?: ""
                    taskCount = tasks.size
                    // taskNames and taskTools are built separately, so a task missing one field
                    // drops out of only that list.
                    taskNames = tasks.mapNotNull { it["name"]?.toString() }
                    taskTools = tasks.mapNotNull { it["tool"]?.toString() }
                })
            }
            // Sorts the table ascending by name after each reload.
            jobsContainer!!.sort(arrayOf("name"), booleanArrayOf(true))
        }
        // Every refresh ends with the detail cleared and the right panel hidden, whatever row was
        // selected before.
        clearDetail()
    }

    /** Escapes text for insertion into the HTML detail label. */
    private fun escapeHtml(s: String): String =
        s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&#39;")

    private fun showJobDetail(item: YamlJobItem) {
        // Pairs names and tools by position and stops at the shorter list; for example, 3 names
        // and 2 tools give 2 lines.
        val taskSummary = item.taskNames.zip(item.taskTools).joinToString("<br/>") { (name, tool) ->
            "&nbsp;&nbsp;${escapeHtml(name)} <i>(${escapeHtml(tool)})</i>"
        }
        // Empty version and description show "N/A" and an empty category shows "Uncategorized".
        // Every text value is escaped before going into the HTML.
        detailLabel!!.value = """
            <div style='font-size:13px;line-height:1.6;padding:4px 8px'>
            <span style='color:#666'>Name:</span> ${escapeHtml(item.name)}<br/>
            <span style='color:#666'>Version:</span> ${escapeHtml(item.version.ifEmpty { "N/A" })}<br/>
            <span style='color:#666'>Description:</span> ${escapeHtml(item.description.ifEmpty { "N/A" })}<br/>
            <span style='color:#666'>Category:</span> ${escapeHtml(item.category.ifEmpty { "Uncategorized" })}<br/>
            <span style='color:#666'>Tasks:</span> ${item.taskCount}<br/>
            <span style='color:#666'>Task List:</span><br/>${taskSummary}
            </div>
        """.trimIndent()
        btnRun?.isVisible = true
        btnConvert?.isVisible = true
        btnValidate?.isVisible = true

        // Open the right panel so the editor is visible, then load the source.
        showRightPanel(true)
        // The panel is opened first and then the source is fetched, which also sets add mode or
        // edit mode.
        loadJobSource(item.name)
    }

    /** Loads the selected job's YAML source into the editor and switches to edit mode. */
    private fun loadJobSource(name: String) {
        // A zero code with non-blank source enters edit mode for that name. Anything else empties
        // the editor and falls back to add mode.
        val (rc, source) = ApiConfig.restService.yamlJobService.getSource(name)
        if (rc == 0 && source.isNotBlank()) {
            yamlEditor!!.setValue(source)
            editingJobName = name
            setEditMode(true)
        } else {
            // Source unavailable — fall back to the add-form.
            yamlEditor!!.setValue("")
            editingJobName = null
            setEditMode(false)
        }
        clearValidation()
    }

    /** Toggles add-mode vs edit-mode chrome in the editor area. */
    private fun setEditMode(editing: Boolean) {
        // Edit mode hides the intro, the hub search and Install, and shows Save; add mode does the
        // reverse.
        introLabel?.isVisible = !editing
        searchRow?.isVisible = !editing
        btnInstall?.isVisible = !editing
        btnSave?.isVisible = editing
    }

    /**
     * Resets the details and the row buttons. The editor is cleared only when an existing job was
     * loaded, so text typed in add mode is kept; the right panel is always hidden.
     */
    private fun clearDetail() {
        detailLabel?.value = ""
        btnRun?.isVisible = false
        btnConvert?.isVisible = false
        btnValidate?.isVisible = false
        if (editingJobName != null) {
            yamlEditor?.setValue("")
            editingJobName = null
            setEditMode(false)
            clearValidation()
        }
        hideRightPanel()
    }

    private fun clearValidation() {
        // Relies on createEditorPanel having run in init.
        validationOutput!!.value = ""
    }

    /** Opens the add-job-file form (empty source editor + InTouchHub search). */
    private fun newYaml() {
        // Clearing the selection runs clearDetail, which hides the panel, so showRightPanel must
        // come after it to reopen the editor.
        jobsTable?.setValue(null)
        yamlEditor?.setValue("")
        editingJobName = null
        setEditMode(false)
        // Validate is shown in add mode as well, because clearDetail hides it when nothing is
        // selected.
        btnValidate?.isVisible = true
        clearValidation()
        showRightPanel(false)
        yamlEditor?.focus()
    }

    private fun validateYaml() {
        val yaml = yamlEditor?.value ?: ""
        if (yaml.isBlank()) {
            Notification.show("Enter a YAML definition", Notification.Type.WARNING_MESSAGE)
            return
        }
        // Sends the raw editor text to the server. A failed call and a null result both show the
        // same generic failure text.
        val (rc, result) = ApiConfig.restService.yamlJobService.validateJob(yaml)
        if (rc == 0 && result != null) {
            val valid = result["valid"] as? Boolean ?: false
            val errors = result["errors"] as? List<*> ?: emptyList<Any>()
            // For example, errors ["missing name", "bad task"] show as "✗ missing name; bad task".
            // A missing "valid" flag counts as invalid.
            validationOutput!!.value = if (valid) "✓ Valid" else "✗ ${errors.joinToString("; ")}"
        } else {
            validationOutput!!.value = "✗ Validation failed"
        }
    }

    private fun installYaml() {
        val yaml = yamlEditor?.value ?: ""
        if (yaml.isBlank()) {
            Notification.show("Enter a YAML definition", Notification.Type.WARNING_MESSAGE)
            return
        }
        // On a non-zero code the editor keeps its text and nothing else changes here.
        val (rc, _) = ApiConfig.restService.yamlJobService.installJob(yaml)
        if (rc == 0) {
            yamlEditor!!.setValue("")
            editingJobName = null
            clearValidation()
            refreshJobs()
            hideRightPanel()
        }
    }

    /** Saves edits to the selected job. */
    private fun saveYaml() {
        val yaml = yamlEditor?.value ?: ""
        if (yaml.isBlank()) {
            Notification.show("Enter a YAML definition", Notification.Type.WARNING_MESSAGE)
            return
        }
        // Only the YAML text is sent, so the server decides which job is updated; editingJobName
        // is used only to reselect afterwards.
        val (rc, _) = ApiConfig.restService.yamlJobService.updateJob(yaml)
        if (rc == 0) {
            clearValidation()
            // Captured before refreshJobs, because its clearDetail call resets editingJobName to
            // null.
            val savedName = editingJobName
            refreshJobs()
            // Re-select the saved job so the detail panel updates.
            savedName?.let { name ->
                jobsContainer?.itemIds?.find { it.name == name }?.let { jobsTable?.setValue(it) }
            }
        }
    }

    private fun runSelected() {
        // Does nothing when no row is selected or the selection is not a YamlJobItem.
        val item = jobsTable!!.getValue() as? YamlJobItem ?: return
        val (rc, result) = ApiConfig.restService.yamlJobService.runJob(item.name)
        // A success message appears only with a zero code and a non-null result; failures show
        // nothing here.
        if (rc == 0 && result != null) {
            Notification.show("Job '${item.name}' submitted",
                Notification.Type.HUMANIZED_MESSAGE)
        }
    }

    private fun convertSelected() {
        // The selected item is captured now and used when the dialog's Yes is clicked.
        val item = jobsTable!!.getValue() as? YamlJobItem ?: return
        styled(
            MessageBox.showPlain(Icon.QUESTION, "Convert to Job",
                "Convert YAML job '${item.name}' to a first-class InTouch job?\n\nThe YAML job will be removed after conversion.",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        // Converting removes the YAML job, so on success the table is reloaded and
                        // the row disappears.
                        val (rc, result) = ApiConfig.restService.yamlJobService.convertJob(item.name)
                        if (rc == 0 && result != null) {
                            val jobId = result["jobId"]
                            // A missing project or jobset is shown with a default label instead.
                            val project = result["project"] ?: "Default Project"
                            val jobset = result["jobset"] ?: "Default Jobset"
                            Notification.show("Converted to job #$jobId in $project / $jobset",
                                Notification.Type.HUMANIZED_MESSAGE)

                            // Surface any publisher/subscriber references that didn't resolve so
                            // the user knows which ones to add by hand.
                            val pubsSkipped = result["publishersSkipped"] as? List<*> ?: emptyList<Any>()
                            val subsSkipped = result["subscribersSkipped"] as? List<*> ?: emptyList<Any>()
                            if (pubsSkipped.isNotEmpty() || subsSkipped.isNotEmpty()) {
                                val warnParts = mutableListOf<String>()
                                if (pubsSkipped.isNotEmpty())
                                    warnParts.add("Publishers not linked: ${pubsSkipped.joinToString(", ")}")
                                if (subsSkipped.isNotEmpty())
                                    warnParts.add("Subscribers not linked: ${subsSkipped.joinToString(", ")}")
                                val warn = Notification(
                                    "Converted with warnings",
                                    warnParts.joinToString("\n") +
                                            "\n\nThe job was created without those alert routes. " +
                                            "Add them manually from the Jobs view if needed.",
                                    Notification.Type.WARNING_MESSAGE)
                                // An 8000 ms delay keeps the longer warning on screen for eight
                                // seconds.
                                warn.setDelayMsec(8000)
                                warn.show(com.vaadin.server.Page.getCurrent())
                            }
                            refreshJobs()
                        }
                    }
                },
                ButtonId.YES, ButtonId.NO)
        )
    }

    private fun reloadJobs() {
        // The reload result is not checked; the table is refreshed either way.
        ApiConfig.restService.yamlJobService.reloadJobs()
        refreshJobs()
    }

    /**
     * Multi-select "Enable automation": for each checked YAML job, requests a
     * linked stub job. Clears the selection and shows a single summary notification.
     */
    private fun enableAutomationForChecked() {
        // Returns early with no message when nothing is checked.
        val checked = TableFactory.getCheckedItems(jobsTable)
        if (checked.isEmpty()) return

        var ok = 0
        var fail = 0
        for (item in checked) {
            // One linkStub request per checked job, made one after another; each zero code counts
            // as a success.
            val (rc, _) = ApiConfig.restService.yamlJobService.linkStub((item as YamlJobItem).name)
            if (rc == 0) ok++ else fail++
        }

        // After the loop the checks are cleared and both bulk buttons are hidden, whatever the
        // outcome.
        checked.clear()
        btnEnableAutomation!!.isVisible = false
        TableFactory.getDeleteButton(jobsTable)?.apply { isVisible = false }

        // For example, 3 checked with 1 failure give "Automation enabled for 2, failed for 1"; any
        // failure uses a warning notification.
        val msg = when {
            fail == 0 -> "Automation enabled for $ok job file(s). See the Jobs view."
            ok == 0 -> "Enable automation failed for $fail job file(s)"
            else -> "Automation enabled for $ok, failed for $fail"
        }
        Notification.show(msg,
            if (fail == 0) Notification.Type.HUMANIZED_MESSAGE else Notification.Type.WARNING_MESSAGE)
    }

    // ==================== Bean ====================

    class YamlJobItem {
        /**
         * BeanItemContainer reads these properties by name, so they must keep matching the table's
         * visible column ids; taskNames and taskTools are filled by position from the same task
         * list.
         */
        var name: String = ""
        var version: String = ""
        var description: String = ""
        var category: String = ""
        var taskCount: Int = 0
        var taskNames: List<String> = emptyList()
        var taskTools: List<String> = emptyList()
    }
}
