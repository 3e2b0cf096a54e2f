/*
 * Builds a Vaadin screen for listing, filtering, selecting and acting on jobs, with a job
 * properties panel beside the jobs table and a completed-runs table plus message log beneath it.
 * The view only builds widgets and exposes setters and show/hide methods. User actions from
 * buttons, combo boxes, tables and date fields are forwarded to a JobsPresenter built with this
 * view, which calls back setters such as setJobs, setJobExecutionHistory and the visibility
 * methods. Rows live in BeanItemContainers bound to the tables and combo boxes, so replacing a
 * container's items refreshes the bound widget. Which columns, header combos and import controls
 * appear depends on isPersonal, isTeam, isDepartment and isEnterprise.
 */
package com.evvabex.jobmanagement

import com.evvabex.activity.CompleteJobsView
import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobLogMessageDTO
import com.evvabex.intouch.common.dto.JobWorkDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.jobmanagement.components.JobPropertiesPanel
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.Export
import com.evvabex.utils.ImageFactory
import com.evvabex.utils.Import
import com.evvabex.utils.MyComboBox
import com.evvabex.utils.TableFactory
import com.evvabex.utils.formatSeconds
import com.evvabex.utils.formatShortDateTime
import com.vaadin.data.Property
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.data.util.filter.SimpleStringFilter
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.server.ThemeResource
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.shared.ui.combobox.FilteringMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.CssLayout
import com.vaadin.ui.CustomTable
import com.vaadin.ui.DateField
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.Layout
import com.vaadin.ui.Notification
import com.vaadin.ui.PopupDateField
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.VerticalSplitPanel
import unnamed.isDepartment
import unnamed.isEnterprise
import unnamed.isPersonal
import unnamed.isTeam
import java.util.Date
import org.joda.time.DateTime
import org.tepi.filtertable.FilterTable

/**
 * The view is itself the outer horizontal split. Its first component is a vertical split holding
 * the jobs list above the history/log split, and its second is the JobPropertiesPanel. Hiding the
 * properties panel means moving this split to 100%, not removing the panel.
 */
class JobsView : HorizontalSplitPanel(), View {
    /**
     * Property initializers run in declaration order, so the presenter is constructed before the
     * init block builds any widget; every nullable widget field is still null while its
     * constructor runs.
     */
    private val presenter: JobsPresenter = JobsPresenter(this)

    private var jobPanel: JobPropertiesPanel? = null
    private var jobsListPanel: PanelLayout? = null
    private var jobExecutionHistoryPanel: PanelLayout? = null
    private var jobExecutionMessagesPanel: PanelLayout? = null
    private var jobsTable: FilterTable? = null
    private var jobExecutionHistoryTable: FilterTable? = null
    private var jobExecutionMessagesTable: FilterTable? = null
    private var cbProjects: ComboBox? = null
    private var cbJobsets: ComboBox? = null
    private var myJobCopyToField: MyComboBox? = null
    private var myJobMoveToField: MyComboBox? = null
    private var txJobNameField: TextField? = null
    /**
     * Accumulates tasks across setClipboardTasks calls and is emptied only by clearClipboardTasks.
     * Being a set, a task equal to one already held is kept once.
     */
    private val jobTasksClipboard = HashSet<TaskDTO>()

    private var btnRunJob: Button? = null
    private var btnCopyJob: Button? = null
    private var btnDeleteJob: Button? = null
    private var btnToggleJobStatus: Button? = null
    private var btnExport: Button? = null
    private var btnImport: Button? = null
    private var btnEnable: Button? = null
    private var btnDisable: Button? = null

    private var btnRefreshJobs: Button? = null
    private var btnRefreshJobHistory: Button? = null
    private var btnPasteJobTasks: Button? = null
    private var btnCancel: Button? = null
    private var btnDone: Button? = null
    private var btnEsc: Button? = null
    private var btnAddJobCaption: Button? = null

    /**
     * Backs jobsTable; filterJobsBy filters it and setJobs replaces its items.
     */
    private val jobsContainer = BeanItemContainer(JobDTO::class.java)
    private val jobHistoryContainer = BeanItemContainer(JobWorkDTO::class.java)
    private val jobMessageContainer = BeanItemContainer(JobLogMessageDTO::class.java)
    private val projectsContainer = BeanItemContainer(ProjectDTO::class.java)
    /**
     * Feeds the Jobsets combo, while the copy and move containers below feed the Copy To and Move
     * To combos.
     */
    private val jobsetsContainer = BeanItemContainer(JobsetDTO::class.java)
    private val jobsetsCopyContainer = BeanItemContainer(JobsetDTO::class.java)
    private val jobsetsMoveContainer = BeanItemContainer(JobsetDTO::class.java)
    /**
     * Wraps the from/to date fields and the history refresh button so the date range can be shown
     * or hidden as one unit.
     */
    private var jobHistorySpecificDatesFilter: CssLayout? = null
    private var jobHistorySpecificFromDate: DateField? = null
    private var jobHistorySpecificToDate: DateField? = null
    /**
     * Horizontal row holding the run, status, export, copy, paste and copy-to/move-to controls;
     * hidden and shown as one unit.
     */
    private var jobControlButtons: Component? = null
    private var newJobComponent: Component? = null
    private var vsLogPanel: VerticalSplitPanel? = null
    private var vsJobsPanel: VerticalSplitPanel? = null
    private var hlNewJob: HorizontalLayout? = null
    /**
     * Unfiltered jobset list from which filterCopyToMoveToJobsets derives both the copy and move
     * choices.
     */
    private val allJobsets = mutableListOf<JobsetDTO>()

    private val exporter = Export()
    private val importer = Import()

    /**
     * Notifies the presenter first, then treats a non-blank navigation parameter as a job id.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewIsEntered()
        val params = event.parameters
        if (!params.isNullOrBlank()) {
            // theres a specific job selected
            val jobId = params.toIntOrNull()
            if (jobId != null) {
                selectJobById(jobId)
            }
        }
    }

    /**
     * Looks the job up by id among the loaded rows and falls back to a full reload when it is
     * absent.
     */
    fun selectJobById(jobId: Int) {
        // if the job is not loaded yet, reload all jobs
        val job: JobDTO? = jobsContainer.itemIds.firstOrNull { it.id == jobId }
        if (job == null) {
            // Calls the REST job service directly and uses the second element of the returned
            // pair; a null list becomes empty, so the table is cleared.
            val jobs = ApiConfig.restService.jobService.listJobs().second
            setJobs(jobs ?: listOf())
        }
        // select the selected job
        val selectedJob = jobsContainer.itemIds.firstOrNull { it.id == jobId }
        if (selectedJob != null) {
            jobsTable!!.setValue(selectedJob)
            jobsTable!!.select(selectedJob)
        }
    }

    /**
     * Runs after all property initializers above, so every container already exists when
     * createViewLayout binds tables and combo boxes to them.
     */
    init {
        createViewLayout()
        styleName = "projects-view"
        setSizeFull()
    }

    /**
     * Order matters: jobPanel must exist before the job control buttons can touch it, and
     * hideJobPanel and hideLog need the add button and log split that createJobsPanel and
     * createLogPanel build.
     */
    private fun createViewLayout() {
        // left side
        jobPanel = JobPropertiesPanel(this)
        vsJobsPanel = VerticalSplitPanel()
        jobsListPanel = createJobsPanel()
        vsLogPanel = createLogPanel()
        vsJobsPanel!!.addComponents(jobsListPanel, vsLogPanel)
        // At 100% the jobs list fills the left column and the history/log split is pushed out of
        // view until showCompletedRunsPanel or resizeSplitPanel moves the divider.
        vsJobsPanel!!.setSplitPosition(FULL_SPLIT_POSITION.toFloat(), Sizeable.Unit.PERCENTAGE)
        vsJobsPanel!!.isLocked = true

        // composite the whole view
        addComponents(vsJobsPanel)
        // The second component of the outer split, shown on the right once showJobPanel moves the
        // divider.
        addComponent(jobPanel)
        hideJobPanel()
        hideLog()
    }

    /**
     * Completed runs go in the upper half and messages in the lower half; hideLog later collapses
     * the split so only the history shows.
     */
    private fun createLogPanel(): VerticalSplitPanel {
        val vs = VerticalSplitPanel()
        jobExecutionHistoryPanel = createJobHistoryPanel()
        vs.addComponent(jobExecutionHistoryPanel)
        jobExecutionMessagesPanel = createJobExecutionMessagesPanel()
        vs.addComponent(jobExecutionMessagesPanel)
        return vs
    }

    /**
     * Sets both ends of the range to the same day. Each assignment fires that field's value-change
     * listener, so presenter.endedFilterChanged may run once per field when both dates end up
     * non-null.
     */
    fun setLogDate(dt: DateTime) {
        jobHistorySpecificFromDate!!.value = dt.toDate()
        jobHistorySpecificToDate!!.value = dt.toDate()
    }

    /**
     * Only empties the set; the presenter is not told here.
     */
    fun clearClipboardTasks() {
        jobTasksClipboard.clear()
    }

    fun setClipboardTasks(tasks: Set<TaskDTO>) {
        // Adds to what is already held rather than replacing it, then passes the whole accumulated
        // set to the presenter, not only the new tasks.
        jobTasksClipboard.addAll(tasks)
        presenter.setJobTasksClipboard(jobTasksClipboard)
    }

    /**
     * Converting through DateTime keeps the current instant; the day-resolution fields display
     * only its date.
     */
    fun setTodaysDate() {
        val dt = DateTime(Date())
        jobHistorySpecificFromDate!!.value = dt.toDate()
        jobHistorySpecificToDate!!.value = dt.toDate()
    }

    /**
     * Changes only the end of the range; the presenter is notified through the field listener only
     * if the start date is also set.
     */
    fun setEndDate(_date: Date) {
        val dt = DateTime(_date)
        jobHistorySpecificToDate!!.value = dt.toDate()
    }

    /**
     * Earlier filters are removed first, so each call replaces the filtering rather than adding to
     * it. A null project or jobset means no filter on that property; when both are given, a job
     * must match both.
     */
    fun filterJobsBy(projectDTO: ProjectDTO?, jobsetDTO: JobsetDTO?) {
        jobsContainer.removeAllContainerFilters()
        if (projectDTO != null) {
            // With ignoreCase false and onlyMatchPrefix false this is a case-sensitive substring
            // match, so a project named "Ops" also matches rows whose project is "DevOps".
            jobsContainer.addContainerFilter(SimpleStringFilter("project", projectDTO.name, false, false))
        }

        if (jobsetDTO != null) {
            jobsContainer.addContainerFilter(SimpleStringFilter("jobset", jobsetDTO.name, false, false))
        }
    }

    /**
     * sort() reapplies the table's sort on work id descending, set in
     * createJobExecutionHistoryTable, so the newest run is listed first.
     */
    fun setJobExecutionHistory(jobHistories: List<JobWorkDTO>) {
        jobHistoryContainer.removeAllItems()
        jobHistoryContainer.addAll(jobHistories)
        jobExecutionHistoryTable!!.sort()
    }

    /**
     * Messages keep the order of the given list; no sort is applied.
     */
    fun setJobExecutionMessages(jobLogMessageBeans: List<JobLogMessageDTO>) {
        jobMessageContainer.removeAllItems()
        jobMessageContainer.addAll(jobLogMessageBeans)
    }

    /**
     * Choices come from projectsContainer and are captioned by the bean's name; typed text narrows
     * the list by substring.
     */
    private fun createCbProjects(): ComboBox {
        val comboBox = ComboBox("Projects")
        comboBox.isNullSelectionAllowed = false
        comboBox.isImmediate = true
        comboBox.setRequired(true)
        comboBox.setWidth("200px")
        comboBox.containerDataSource = projectsContainer
        comboBox.itemCaptionPropertyId = "name"
        comboBox.isTextInputAllowed = true
        comboBox.filteringMode = FilteringMode.CONTAINS
        // Also fires when setSelectedProject assigns a value, so a programmatic selection reaches
        // presenter.projectSelected as well.
        comboBox.addValueChangeListener { event ->
            val project = event.property.value as ProjectDTO
            presenter.projectSelected(project)
        }
        return comboBox
    }

    private fun createCbJobsets(): ComboBox {
        val comboBox = ComboBox("Jobsets")
        comboBox.isNullSelectionAllowed = false
        comboBox.isImmediate = true
        comboBox.setRequired(true)
        comboBox.setWidth("200px")
        comboBox.containerDataSource = jobsetsContainer
        comboBox.itemCaptionPropertyId = "name"
        comboBox.isTextInputAllowed = true
        comboBox.filteringMode = FilteringMode.CONTAINS
        // As with projects, setSelectedJobset also triggers presenter.jobsetSelected through this
        // listener.
        comboBox.addValueChangeListener { event ->
            val jobset = event.property.value as JobsetDTO
            presenter.jobsetSelected(jobset)
        }
        return comboBox
    }

    /**
     * Items are replaced, then sorted ascending by name, so the combo lists projects
     * alphabetically whatever order the caller supplied.
     */
    fun setProjects(projects: List<ProjectDTO>) {
        projectsContainer.removeAllItems()
        projectsContainer.addAll(projects)
        projectsContainer.sort(arrayOf("name"), booleanArrayOf(true))
    }

    fun setJobsets(jobsets: List<JobsetDTO>) {
        jobsetsContainer.removeAllItems()
        jobsetsContainer.addAll(jobsets)
        jobsetsContainer.sort(arrayOf("name"), booleanArrayOf(true))
    }

    /**
     * Only stores the list; the copy and move combos are not updated until
     * filterCopyToMoveToJobsets runs.
     */
    fun setAllJobsets(jobsets: List<JobsetDTO>) {
        allJobsets.clear()
        allJobsets.addAll(jobsets)
    }

    /**
     * Sorted ascending by fullName, the property the Copy To combo uses as its caption.
     */
    fun setCopyJobsets(jobsets: List<JobsetDTO>) {
        jobsetsCopyContainer.removeAllItems()
        jobsetsCopyContainer.addAll(jobsets)
        jobsetsCopyContainer.sort(arrayOf("fullName"), booleanArrayOf(true))
    }

    fun setMoveJobsets(jobsets: List<JobsetDTO>) {
        jobsetsMoveContainer.removeAllItems()
        jobsetsMoveContainer.addAll(jobsets)
        jobsetsMoveContainer.sort(arrayOf("fullName"), booleanArrayOf(true))
    }

    /**
     * Offers every jobset except the selected job's own. Example: jobsets with ids 1, 2 and 3 and
     * a job in jobset 2 give both combos the choices 1 and 3.
     */
    fun filterCopyToMoveToJobsets(selectedJob: JobDTO) {
        val filteredJobsets = allJobsets.filterNot { selectedJob.jobsetId == it.id }
        setCopyJobsets(filteredJobsets)
        setMoveJobsets(filteredJobsets)
    }

    /**
     * Reads the Projects combo's current value.
     */
    val selectedProject: ProjectDTO?
        get() = cbProjects!!.value as ProjectDTO

    fun setSelectedProject(project: ProjectDTO?) {
        cbProjects!!.value = project
    }

    val selectedJobset: JobsetDTO?
        get() = cbJobsets!!.value as JobsetDTO

    fun setSelectedJobset(jobset: JobsetDTO?) {
        cbJobsets!!.value = jobset
    }

    /**
     * Shows or hides only the Jobsets combo; its contents are untouched.
     */
    fun showJobsets() {
        cbJobsets!!.isVisible = true
    }

    fun hideJobsets() {
        cbJobsets!!.isVisible = false
    }

    /**
     * Both selection modes show run and copy.
     */
    fun setJobControlButtonsCommon() {
        showRunVisible(true)
        showCopyVisible(true)
    }

    /**
     * Single selection adds nothing beyond the common buttons; the toggle button is shown by
     * setToggleJobStatusCaption instead.
     */
    fun setJobControlButtonsSingleSelect() {
        setJobControlButtonsCommon()
    }

    /**
     * With several jobs selected, separate Enable and Disable buttons replace the single toggle,
     * since selected jobs may differ in status.
     */
    fun setJobControlButtonsMultiSelect() {
        setJobControlButtonsCommon()
        showEnableTheJobButton(true)
        showDisableTheJobButton(true)
        showToggleJobStatusButton(false)
    }

    /**
     * This, setJobControlButtonsVisible(false) and hideJobControlButtons have the same effect.
     */
    fun setJobControlButtonsInvisible() {
        jobControlButtons!!.isVisible = false
    }

    fun setJobControlButtonsVisible() {
        jobControlButtons!!.isVisible = true
    }

    fun setJobControlButtonsVisible(visible: Boolean) {
        jobControlButtons!!.isVisible = visible
    }

    fun hideJobControlButtons() {
        jobControlButtons!!.isVisible = false
    }

    /**
     * Reports whether the properties panel holds unsaved changes; false when no panel exists.
     */
    fun jobPropertiesChanged(): Boolean {
        return if (jobPanel != null) jobPanel!!.jobUpdated() else false
    }

    fun refreshJobs() {
        presenter.refreshJobs()
    }

    /**
     * Saves through the properties panel, then shows a tray notice naming the edited job, or "n/a"
     * when the panel has no editable job.
     */
    fun saveJob() {
        if (jobPanel != null) {
            jobPanel!!.saveJob()
            val editableJob = jobPanel!!.editableJob
            val name = editableJob?.name ?: "n/a"
            Notification.show(name + " saved", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /**
     * The jobs table is multi-select, so its value is a set of the selected rows.
     */
    val selectedJobCount: Int
        get() {
            val selectedJobs = jobsTable!!.value as Set<*>
            return selectedJobs.size
        }

    /**
     * With several rows selected, which job comes first depends on the set's iteration order.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedJob: JobDTO?
        get() {
            val jobs = jobsTable!!.value as Set<JobDTO>
            return jobs.firstOrNull()
        }

    val selectedJobs: Set<JobDTO>
        get() = jobsTable!!.value as Set<JobDTO>

    /**
     * Returns the container's item ids, which are the JobDTO beans themselves.
     */
    fun getJobs(): List<JobDTO>? = jobsContainer.itemIds

    /**
     * A null list just clears the table; sort() then reapplies the name sort set in
     * setDefaultJobsTableColumns.
     */
    fun setJobs(jobs: List<JobDTO>?) {
        jobsContainer.removeAllItems()
        if (jobs != null) jobsContainer.addAll(jobs)
        jobsTable!!.sort()
    }

    fun isYamlStub(job: JobDTO): Boolean {
        // job type code 1 marks a YAML stub
        return job.jobTypeCode == 1
    }

    /**
     * The history table is single-select, so its value is one JobWorkDTO row.
     */
    val selectedJobHistory: JobWorkDTO
        get() = jobExecutionHistoryTable!!.value as JobWorkDTO

    /**
     * Shows the panel first so the loaded job is visible, then loads it for editing; viewJob below
     * loads it read-only instead.
     */
    fun openJob(job: JobDTO) {
        showJobPanel()
        jobPanel!!.setEditable(job)
    }

    fun viewJob(job: JobDTO) {
        showJobPanel()
        jobPanel!!.setViewable(job)
    }

    /**
     * Reveals the properties panel without loading a job into it.
     */
    fun open(_editJob: JobPropertiesPanel?) {
        showJobPanel()
    }

    /**
     * Clearing the selection fires the jobs table listener, so presenter.jobDeselected runs before
     * presenter.closeEditView when something was selected; the panel forms are cleared last.
     */
    fun closeEditView() {
        jobsTable!!.value = jobsTable!!.nullSelectionItemId
        presenter.closeEditView()
        jobPanel!!.clearForms()
    }

    /**
     * At 100% the jobs side takes the full width; locking keeps the user from dragging the hidden
     * panel back. The add button is offered only while no job panel is open.
     */
    fun hideJobPanel() {
        setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        isLocked = true
        showJobAddButton(true)
    }

    /**
     * Gives the jobs side 40% and the properties panel 60%, unlocks the divider and hides the add
     * button.
     */
    fun showJobPanel() {
        setSplitPosition(JOB_PANEL_SPLIT_POSITION.toFloat(), Sizeable.Unit.PERCENTAGE)
        isLocked = false
        showJobAddButton(false)
    }

    fun showJobPanel(value: Boolean) {
        if (value) {
            showJobPanel()
        } else {
            hideJobPanel()
        }
    }

    fun currentlyRunning(job: JobDTO) {
        Notification.show("Run job: " + job.name)
    }

    /**
     * Only updates the toggle button; the job itself is not changed here.
     */
    fun setCurrentJobEnabledStatusAs(enabled: Boolean) {
        setToggleJobStatusCaption(enabled)
    }

    /**
     * Replaces the whole selection with this one job, which fires the table's selection listener.
     */
    fun setSelected(job: JobDTO) {
        jobsTable!!.value = setOf(job)
    }

    /**
     * Matches by id, not equality, and re-adds the container's own instance, not the passed job.
     * Removing and re-adding rebuilds the row; refreshRowCache redraws its generated columns, and
     * sort() moves it from the end of the container back into name order before it is selected.
     */
    fun setAsSelected(job: JobDTO) {
        for (item in jobsContainer.itemIds) {
            if (item.id == job.id) {
                jobsContainer.removeItem(item)
                jobsContainer.addItem(item)
                jobsTable!!.refreshRowCache()
                jobsTable!!.sort()
                jobsTable!!.value = item
                jobsTable!!.select(item)
                break
            }
        }
    }

    /**
     * Toggles the wrapper holding both date fields and the history refresh button.
     */
    fun showJobHistoryDateRange() {
        jobHistorySpecificDatesFilter!!.isVisible = true

    }

    fun hideJobHistoryDateRange() {
        jobHistorySpecificDatesFilter!!.isVisible = false
    }

    /**
     * Only hides the range; the dates themselves are kept, unlike resetDateFilters.
     */
    fun resetJobHistoryDateFilters() {
        hideJobHistoryDateRange()
    }

    /**
     * createJobsSection must run before the delete button is made and before the builder is used,
     * because it creates jobsTable and jobControlButtons.
     */
    private fun createJobsPanel(): PanelLayout {
        cbProjects = createCbProjects()
        cbJobsets = createCbJobsets()
        btnRefreshJobs = createRefreshJobsButton()
        btnAddJobCaption = createAddButton()
        btnImport = createImportButton()
        // The initial import visibility follows the same license rule as showImport.
        btnImport!!.isVisible = (isDepartment()
                || isEnterprise())
        val section = createJobsSection()
        btnDeleteJob = TableFactory.getDeleteButton(jobsTable)
        // Deletes the checked rows, not the selected ones, by handing them to the presenter as a
        // set of jobs.
        btnDeleteJob?.addClickListener {
            val items = TableFactory.getCheckedItems(jobsTable)
            if (items!!.isNotEmpty()) {
                val jobs = items.map { it as JobDTO }.toSet()
                presenter.jobsDeleted(jobs)
                // Empties the collection returned by TableFactory, then hides the delete button;
                // nothing happens when no row is checked.
                items.clear()
                // turn off the delete button
                btnDeleteJob!!.isVisible = false
            }
        }
        val builder = PanelLayout.Builder().caption("Jobs")
                .headerComponent(btnAddJobCaption)
                .headerComponent(btnImport)
                .headerComponent(jobControlButtons)
                .headerComponent(btnDeleteJob)
                .headerComponent(btnRefreshJobs)
                .headerComponent(createHelpButton())
                .row(section)
        // Project and jobset combos go in the right-hand header only outside personal mode.
        if (!isPersonal()) {
            builder.rightHeaderComponent(cbProjects)
            builder.rightHeaderComponent(cbJobsets)

        }
        return builder.build()
    }

    /**
     * Registered once, since this runs only during construction; closing the import window always
     * reloads jobs.
     */
    private fun createJobsSection(): VerticalLayout {
        importer.addCloseListener { presenter.refreshJobs() }
        val layout = VerticalLayout()
        layout.setSpacing(true)
        layout.setSizeFull()

        jobsTable = createJobsTable()
        jobControlButtons = createJobControlButtons()

        newJobComponent = createJobFields()
        hlNewJob = HorizontalLayout()
        hlNewJob!!.setSpacing(true)
        btnDone = createDoneButton()
        btnCancel = createCancelButton()
        hlNewJob!!.addComponents(newJobComponent, btnDone, btnCancel)
        // Starts hidden; this also clears the name field created by createJobFields just above.
        showNewJobForm(false)

        layout.addComponents(jobsTable, hlNewJob)
        // Spare height is split 80:10, so the table gets eight ninths and the new-job row one
        // ninth.
        layout.setExpandRatio(jobsTable, 80.0f)
        layout.setExpandRatio(hlNewJob, 10.0f)
        layout.setComponentAlignment(jobsTable, Alignment.TOP_LEFT)
        layout.setComponentAlignment(hlNewJob, Alignment.BOTTOM_LEFT)
        return layout
    }

    /**
     * Creates every job control and adds them left to right in this order: run, toggle, enable,
     * disable, export, copy, paste, copy-to, move-to.
     */
    private fun createJobControlButtons(): Component? {
        val controlButtons = HorizontalLayout()
        btnRunJob = createRunJobButton()
        btnCopyJob = createCopyButton()
        btnToggleJobStatus = createJobEnabledStatusButton()
        btnEnable = createEnableButton()
        btnDisable = createDisableButton()
        btnPasteJobTasks = createPasteJobTasksButton()
        myJobCopyToField = createMyJobCopyToField()
        myJobMoveToField = createMyJobMoveToField()
        btnExport = createExportButton()
        btnEsc = createEscButton()
        addComponentTo(controlButtons, btnRunJob)
        addComponentTo(controlButtons, btnToggleJobStatus)
        addComponentTo(controlButtons, btnEnable)
        addComponentTo(controlButtons, btnDisable)
        addComponentTo(controlButtons, btnExport)
        addComponentTo(controlButtons, btnCopyJob)
        addComponentTo(controlButtons, btnPasteJobTasks)
        addComponentTo(controlButtons, myJobCopyToField)
        addComponentTo(controlButtons, myJobMoveToField)

        controlButtons.setHeight("28px")
        controlButtons.setSpacing(true)
        return controlButtons
    }

    /**
     * Adds the component and centers it vertically in the row.
     */
    private fun addComponentTo(controlButtons: HorizontalLayout, component: Component?) {
        controlButtons.addComponent(component)
        controlButtons.setComponentAlignment(component, Alignment.MIDDLE_LEFT)
    }

    /**
     * The name field is cleared on every call, whether the form is being shown or hidden.
     */
    fun showNewJobForm(visible: Boolean) {
        clearJobProperties()
        hlNewJob!!.isVisible = visible
    }

    /**
     * An empty list opens nothing.
     */
    fun showExportForm(jobs: List<JobDTO>) {
        if (jobs.size > 0) {
            exporter.setJobs(jobs)
            UI.getCurrent().addWindow(exporter)
        }
    }

    /**
     * Opens the shared importer window; its close listener reloads jobs.
     */
    fun showImportForm() {
        UI.getCurrent().addWindow(importer)
    }

    private fun createExportButton(): Button {
        val button = ButtonFactory.createExportIconButton()
        // Exports all selected jobs in the order of the selection set.
        button.addClickListener { presenter.exportRequested((jobsTable!!.value as Set<JobDTO>).toList()) }
        return button
    }

    private fun createRunJobButton(): Button {
        val button = ButtonFactory.createStartIconButton()
        button.description = "Run"
        button.addClickListener { presenter.runJobs() }
        return button
    }

    /**
     * Shows or hides the toggle and both separate status buttons together.
     */
    fun showStatusButtons(value: Boolean) {
        btnDisable!!.isVisible = value
        btnEnable!!.isVisible = value
        btnToggleJobStatus!!.isVisible = value
    }

    /**
     * Also tells the properties panel whether running is allowed, so the table button and the
     * panel stay in step.
     */
    fun showRunVisible(visible: Boolean) {
        btnRunJob!!.isVisible = visible
        jobPanel!!.setCanExecute(visible)
    }

    fun showPasteJobTasksVisible(visible: Boolean) {
        btnPasteJobTasks!!.isVisible = visible
    }

    fun showExport(visible: Boolean) {
        btnExport!!.isVisible = visible
    }

    /**
     * Even when asked to show it, import stays hidden outside department and enterprise licenses.
     */
    fun showImport(visible: Boolean) {
        // import only visible for dept or enterprise licenses
        btnImport!!.isVisible = visible && (isDepartment()
                || isEnterprise())
    }

    fun showJobAddButton(value: Boolean) {
        btnAddJobCaption!!.isVisible = value
    }

    private fun createCopyButton(): Button {
        val button = ButtonFactory.createCloneIconButton()
        // A null target and a false move flag request a plain copy; the Copy To and Move To combos
        // call the same method with a jobset and false or true.
        button.addClickListener { presenter.jobsCopied(jobsTable!!.value as Set<JobDTO>, null, false) }
        return button
    }

    /**
     * Starts hidden and appears only when setToggleJobStatusCaption runs.
     */
    private fun createJobEnabledStatusButton(): Button {
        val button = ButtonFactory.createDisableIconButton()
        button.addClickListener { presenter.toggleJobStatus() }
        button.isVisible = false
        return button
    }

    private fun createEnableButton(): Button {
        val button = ButtonFactory.createEnableIconButton()
        button.addClickListener { presenter.jobsEnabled() }
        button.isVisible = false
        return button
    }

    private fun createDisableButton(): Button {
        val button = ButtonFactory.createDisableIconButton()
        button.addClickListener { presenter.jobsDisabled() }
        button.isVisible = false
        return button
    }

    fun showToggleJobStatusButton(visible: Boolean) {
        btnToggleJobStatus!!.isVisible = visible
    }

    /**
     * The button offers the opposite of the current state: enabled = true gives the disable icon
     * and "Disable", false gives "Enable". The toggle is shown and the separate Enable and Disable
     * buttons hidden, so exactly one kind of status control is visible.
     */
    fun setToggleJobStatusCaption(enabled: Boolean) {
        if (enabled) {
            btnToggleJobStatus!!.icon = ThemeResource("icons/icons8-disable-toggle-50.png")
            btnToggleJobStatus!!.description = "Disable"
        } else {
            btnToggleJobStatus!!.icon = ThemeResource("icons/icons8-enable-toggle-72.png")
            btnToggleJobStatus!!.description = "Enable"
        }
        btnToggleJobStatus!!.isVisible = true
        btnEnable!!.isVisible = false
        btnDisable!!.isVisible = false
    }

    private fun showEnableTheJobButton(visible: Boolean) {
        btnEnable!!.isVisible = visible
    }

    private fun showDisableTheJobButton(visible: Boolean) {
        btnDisable!!.isVisible = visible
    }

    /**
     * Reloads completed runs for the first selected job over the current date range; with no job
     * selected the click does nothing.
     */
    private fun createRefreshButton(): Button {
        val button = ButtonFactory.createRefreshButton()
        button.addClickListener {
            selectedJob?.let { presenter.refreshCompletedRuns(it, fromDate, toDate) }
        }
        button.description = "Refresh"
        button.isVisible = true
        return button
    }

    /**
     * Refreshes the jobs list, unlike the history refresh button, which reloads completed runs.
     */
    private fun createRefreshJobsButton(): Button {
        val button = ButtonFactory.createRefreshButton()
        button.addClickListener { presenter.refreshJobs() }
        button.description = "Refresh"
        button.isVisible = true
        return button
    }

    fun showCopyVisible(visible: Boolean) {
        btnCopyJob!!.isVisible = visible
    }

    /**
     * In personal mode both combos stay hidden whatever is requested.
     */
    fun showCopyToMoveTo(visible: Boolean) {
        val actuallyVisible = visible && !isPersonal()
        myJobCopyToField!!.isVisible = actuallyVisible
        myJobMoveToField!!.isVisible = actuallyVisible
    }

    private fun createAddButton(): Button {
        val button = ButtonFactory.createNewButton()
        button.addClickListener { presenter.addJob() }
        return button
    }

    fun showEnableButton(visible: Boolean) {
        btnEnable!!.isVisible = visible
    }

    fun showDisableButton(visible: Boolean) {
        btnDisable!!.isVisible = visible
    }

    /**
     * Each generated column below reuses a JobProperty id, so it is displayed in place of the bean
     * property of the same name.
     */
    private fun createJobsTable(): FilterTable? {
        val table = TableFactory.createTable()

        // The rights column is generated only where setDefaultJobsTableColumns keeps it visible.
        if (!isPersonal() && !isTeam()) {
            table.addGeneratedColumn(JobProperty.Rights.id
            ) generator@{ source: CustomTable, itemId: Any, _: Any? ->
                val item = source.getItem(itemId)
                @Suppress("UNCHECKED_CAST")
                val job = (item as BeanItem<JobDTO>).bean
                return@generator Label(job.rights.rights)
            }
        }
        // LastResult's id is "lastResultCode", so this column shows a name instead of the raw
        // code: code 2 shows "failed", an unknown code "n/a".
        table.addGeneratedColumn(JobProperty.LastResult.id
        ) generator@{ source: CustomTable, itemId: Any, _: Any? ->
            val item = source.getItem(itemId)
            @Suppress("UNCHECKED_CAST")
            val job = (item as BeanItem<JobDTO>).bean
            return@generator Label(resultCode2Name(job.lastResultCode))
        }
        // Shows lastDuration through formatSeconds instead of the raw seconds value.
        table.addGeneratedColumn(JobProperty.LastDuration.id
        ) generator@{ source: CustomTable, itemId: Any, _: Any? ->
            val item = source.getItem(itemId)
            @Suppress("UNCHECKED_CAST")
            val job = (item as BeanItem<JobDTO>).bean
            return@generator formatSeconds(job.lastDuration)
        }
        // Dates are shown through formatShortDateTime instead of the raw Date values.
        table.addGeneratedColumn(JobProperty.LastRanDate.id
        ) generator@{ source: CustomTable, itemId: Any, _: Any? ->
            val item = source.getItem(itemId)
            @Suppress("UNCHECKED_CAST")
            val job = (item as BeanItem<JobDTO>).bean
            return@generator formatShortDateTime(job.lastRanDate)
        }
        table.addGeneratedColumn(JobProperty.ModifiedDate.id) generator@{ source: CustomTable, itemId: Any, _: Any? ->
            val item = source.getItem(itemId)
            @Suppress("UNCHECKED_CAST")
            val job = (item as BeanItem<JobDTO>).bean
            return@generator formatShortDateTime(job.modifiedDate)
        }
        table.addGeneratedColumn(JobProperty.CreatedDate.id
        ) generator@{ source: CustomTable, itemId: Any, _: Any? ->
            val item = source.getItem(itemId)
            @Suppress("UNCHECKED_CAST")
            val job = (item as BeanItem<JobDTO>).bean
            return@generator formatShortDateTime(job.createdDate)
        }

        // These define what columns are shown in what order with what headers.
        setJobsTableColumns(table)
        table.isSelectable = true
        table.isMultiSelect = true
        table.isSortAscending = true
        table.isColumnCollapsingAllowed = true
        table.setMultiSelectMode(MultiSelectMode.DEFAULT)
        // Evaluated once while the table is built; later setJobs calls do not change the page
        // length.
        table.pageLength = table.size()
        table.setSizeFull()
        // Any change to the selection reaches the presenter: a non-empty set as jobSelected, an
        // empty one as jobDeselected. The presenter reads the selected jobs itself.
        table.addValueChangeListener {
            val jobs = jobsTable!!.value as Set<JobDTO>
            if (jobs.size > 0) {
                // deal with multiselect
                presenter.jobSelected()
            } else {
                presenter.jobDeselected()
            }
        }
        table.isFilterBarVisible = true
        return table
    }

    private fun setJobsTableColumns(jobsTable: FilterTable) {
        setDefaultJobsTableColumns(jobsTable)
    }

    /**
     * Binds jobsContainer and picks visible columns by license. Personal and team drop modified
     * date, modifier, owner and rights; personal also drops project and jobset. That leaves 11 of
     * the 15 columns for team and 9 for personal.
     */
    private fun setDefaultJobsTableColumns(jobsTable: FilterTable) {
        // Replaces the enabled flag with an icon centered in a full-width wrapper.
        jobsTable.addGeneratedColumn("enabledAsIcon"
        ) { _, itemId, _ ->
            val job = itemId as JobDTO
            // show an icon instead of true/false
            val icon = ImageFactory.createIconFor(job.enabled)
            val wrapper = HorizontalLayout(icon)
            wrapper.setWidth("100%")
            wrapper.setComponentAlignment(icon, Alignment.MIDDLE_CENTER)
            wrapper
        }
        jobsTable.containerDataSource = jobsContainer
        val colNames: Array<out Any>
        val colHeaders: Array<String>
        if (isPersonal() || isTeam()) {
            val excludedColumns: MutableSet<String> = HashSet()
            excludedColumns.add(JobProperty.ModifiedDate.id)
            excludedColumns.add(JobProperty.ModifierName.id)
            excludedColumns.add(JobProperty.OwnerName.id)
            excludedColumns.add(JobProperty.Rights.id)
            if (isPersonal()) {
                excludedColumns.add(JobProperty.ProjectName.id)
                excludedColumns.add(JobProperty.FqnJobsetName.id)
            }
            val filteredNames = jobsTableColumnNames.filterNot { excludedColumns.contains(it) }.toTypedArray()
            // Pairing names with headers by position before filtering keeps each header matched to
            // its column after removal.
            val filteredHeaders = jobsTableColumnNames.zip(jobsTableColumnHeaders.toList())
                    .filterNot { excludedColumns.contains(it.first) }
                    .map { it.second }.toTypedArray()
            val columnData = TableFactory.filterColumns(filteredNames, filteredHeaders)
            colNames = columnData[0]
            colHeaders = columnData[1] as Array<String>
        } else {
            val columnData = TableFactory.filterColumns(jobsTableColumnNames, jobsTableColumnHeaders)
            colNames = columnData[0]
            colHeaders = columnData[1] as Array<String>
        }
        // "selectColumn" is put first with an empty header so the name and header lists stay the
        // same length.
        jobsTable.setVisibleColumns("selectColumn", *colNames)
        jobsTable.setColumnHeaders("", *colHeaders)
        jobsTable.setColumnAlignment("enabledAsIcon", CustomTable.Align.CENTER)
        // Widths are in pixels and are also set for columns excluded in personal or team mode.
        jobsTable.setColumnWidth(JobProperty.Id.id, 50)
        jobsTable.setColumnWidth("enabledAsIcon", 50)
        jobsTable.setColumnWidth(JobProperty.JobTypeName.id, 110)
        jobsTable.setColumnWidth(JobProperty.ProjectName.id, 120)
        jobsTable.setColumnWidth(JobProperty.FqnJobsetName.id, 150)
        jobsTable.setColumnWidth(JobProperty.LastRanDate.id, 150)
        jobsTable.setColumnWidth(JobProperty.LastDuration.id, 90)
        jobsTable.setColumnWidth(JobProperty.LastResult.id, 90)
        jobsTable.setColumnWidth(JobProperty.ModifiedDate.id, 150)
        jobsTable.setColumnWidth(JobProperty.CreatedDate.id, 150)
        jobsTable.setColumnWidth(JobProperty.CurrentRetry.id, 70)
        jobsTable.setColumnWidth(JobProperty.OwnerName.id, 120)
        jobsTable.setColumnWidth(JobProperty.ModifierName.id, 120)
        jobsTable.setColumnWidth(JobProperty.Rights.id, 80)

        // the name column takes up the extra space while the others remain fixed;
        // if no column stretches the extra space is divided among all of them
        // and makes scrollbars
        jobsTable.setColumnExpandRatio(JobProperty.Name.id, 1.0f)
        jobsTable.setColumnCollapsed(JobProperty.CreatedDate.id, true)
        jobsTable.setColumnCollapsed(JobProperty.CurrentRetry.id, true)
        // These columns are collapsed only where they were not already excluded.
        if (!isPersonal() && !isTeam()) {
            jobsTable.setColumnCollapsed(JobProperty.ModifiedDate.id, true)
            jobsTable.setColumnCollapsed(JobProperty.OwnerName.id, true)
            jobsTable.setColumnCollapsed(JobProperty.ModifierName.id, true)
            jobsTable.setColumnCollapsed(JobProperty.Rights.id, true)
        }
        // initially don't show the last result status column
        jobsTable.setColumnCollapsed(JobProperty.LastResult.id, true)
        jobsTable.setColumnCollapsed(JobProperty.LastDuration.id, true)
        // Name ascending is the order that setJobs and setAsSelected restore with sort().
        jobsTable.sortContainerPropertyId = JobProperty.Name.id
    }

    /**
     * Paste is handled entirely by the presenter.
     */
    private fun createPasteJobTasksButton(): Button {
        val button = ButtonFactory.createLinkButton("Paste Skills")
        button.addClickListener {
            presenter.pasteJobTasks()
        }
        return button
    }

    private fun createEscButton(): Button {
        val button = ButtonFactory.createCancelLinkButton()
        button.isVisible = false
        // 27 is the Escape key code
        button.setClickShortcut(27)
        button.addClickListener { presenter.escPressed() }
        return button
    }

    /**
     * Opens help through the presenter.
     */
    private fun createHelpButton(): Component {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { presenter.helpSelected() }
        return button
    }

    /**
     * The date filters go in the panel header above the completed-runs table.
     */
    private fun createJobHistoryPanel(): PanelLayout {
        jobExecutionHistoryTable = createJobExecutionHistoryTable()
        val dateFilters = createDateFilters()
        return PanelLayout.Builder().caption("Completed Runs").captionIcon("calendar.png")
                .headerComponent(dateFilters)
                .table(jobExecutionHistoryTable).build()
    }

    /**
     * A single name field; its null value shows as blank so clearing it leaves an empty box.
     */
    private fun createJobFields(): Component? {
        val layout = HorizontalLayout()
        layout.setSpacing(true)
        txJobNameField = TextField("Name")
        txJobNameField!!.nullRepresentation = ""
        txJobNameField!!.columns = 40
        layout.addComponents(txJobNameField)
        return layout
    }

    /**
     * Fills the presenter's job with the typed name and hands it back as a new job.
     */
    private fun createDoneButton(): Button {
        val button = ButtonFactory.createDoneLinkButton()
        button.addClickListener {
            val job = presenter.job
            // Strips spaces and control characters at both ends, so "  Backup  " becomes "Backup";
            // an empty name is not rejected here.
            val text = txJobNameField!!.value.trim { it <= ' ' }
            job.name = text
            presenter.jobAdded(job)
        }
        return button
    }

    fun clearJobProperties() {
        txJobNameField!!.value = ""
    }

    /**
     * Revoking edit rights also switches the panel to view mode; granting them leaves the mode as
     * it is.
     */
    fun setCanEdit(value: Boolean) {
        jobPanel!!.setCanEdit(value)
        if (!value) {
            jobPanel!!.setViewMode()
        }
    }

    fun setCanExecute(value: Boolean) {
        jobPanel!!.setCanExecute(value)
    }

    private fun createCancelButton(): Button {
        val button = ButtonFactory.createCancelLinkButton()
        // Cancelling the new-job form is handled as a deselection by the presenter.
        button.addClickListener { presenter.jobDeselected() }
        return button
    }

    /**
     * Choosing a jobset copies all selected jobs into it, after which the combo is reset so it can
     * be used again.
     */
    private fun createMyJobCopyToField(): MyComboBox {
        val combo = MyComboBox()
        combo.caption = "Copy To"
        combo.isNullSelectionAllowed = false
        combo.isImmediate = true
        combo.containerDataSource = jobsetsCopyContainer
        // TODO should we use fully-qualified jobset name?
        combo.itemCaptionPropertyId = "fullName"
        combo.setRequired(false)
        combo.setWidth("200px")
        combo.isTextInputAllowed = true
        combo.filteringMode = FilteringMode.CONTAINS
        val changeHandler: Property.ValueChangeListener = Property.ValueChangeListener { event ->
            val jobset = event.property.value as JobsetDTO
            presenter.jobsCopied(jobsTable!!.value as Set<JobDTO>, jobset, false)
            // The listener is switched off while resetting, so the reset itself does not start a
            // second copy.
            combo.disableValueChangeListener()
            combo.value = combo.nullSelectionItemId
            combo.enableValueChangeListener()
        }
        // The same handler is handed to MyComboBox and registered as a listener.
        combo.listener = changeHandler
        combo.addValueChangeListener(changeHandler)
        return combo
    }

    /**
     * Same flow as Copy To, but the move flag is true, so the jobs are moved.
     */
    private fun createMyJobMoveToField(): MyComboBox {
        val combo = MyComboBox()
        combo.caption = "Move To"
        combo.isNullSelectionAllowed = false
        combo.isImmediate = true
        combo.containerDataSource = jobsetsMoveContainer
        // TODO should we use fully-qualified jobset name?
        combo.itemCaptionPropertyId = "fullName"
        combo.setWidth("200px")
        combo.setRequired(false)
        combo.isTextInputAllowed = true
        combo.filteringMode = FilteringMode.CONTAINS
        val changeHandler: Property.ValueChangeListener = Property.ValueChangeListener { event ->
            val jobset = event.property.value as JobsetDTO
            presenter.jobsCopied(jobsTable!!.value as Set<JobDTO>, jobset, true)
            combo.disableValueChangeListener()
            combo.value = combo.nullSelectionItemId
            combo.enableValueChangeListener()
        }
        combo.listener = changeHandler
        combo.addValueChangeListener(changeHandler)
        return combo
    }

    /**
     * Import is handled by the presenter, which decides whether to open the importer.
     */
    private fun createImportButton(): Button {
        val button = ButtonFactory.createImportIconButton()
        button.addClickListener { presenter.importRequested() }
        return button
    }

    /**
     * Guarded because the fields may not exist yet. Setting null does not reach the presenter,
     * since the field listeners need both dates.
     */
    fun resetDateFilters() {
        if (jobHistorySpecificFromDate != null && jobHistorySpecificToDate != null) {
            jobHistorySpecificFromDate!!.value = null
            jobHistorySpecificToDate!!.value = null
        }
    }

    /**
     * The from field, to field and refresh button share one CssLayout so showJobHistoryDateRange
     * can toggle them together.
     */
    private fun createDateFilters(): Layout? {
        val dateFilters: Layout = VerticalLayout()

        jobHistorySpecificDatesFilter = CssLayout()
        jobHistorySpecificFromDate = createFromDateFilterField()
        jobHistorySpecificToDate = createToDateFilterField()
        jobHistorySpecificDatesFilter!!.addComponent(jobHistorySpecificFromDate)
        jobHistorySpecificDatesFilter!!.addComponent(jobHistorySpecificToDate)
        btnRefreshJobHistory = createRefreshButton()
        jobHistorySpecificDatesFilter!!.addComponent(btnRefreshJobHistory)
        dateFilters.addComponent(jobHistorySpecificDatesFilter)
        return dateFilters
    }

    val fromDate: Date
        get() = jobHistorySpecificFromDate!!.value as Date

    val toDate: Date
        get() = jobHistorySpecificToDate!!.value as Date

    /**
     * Day resolution and month-day-year format; the listener reads both fields directly and calls
     * the presenter only when both dates are set.
     */
    private fun createFromDateFilterField(): PopupDateField? {
        val dateField = PopupDateField()
        dateField.resolution = PopupDateField.RESOLUTION_DAY
        dateField.dateFormat = "MM-dd-yyyy"
        dateField.caption = "Show jobs runs from: "
        dateField.addValueChangeListener {
            if (jobHistorySpecificFromDate!!.value != null) {
                if (jobHistorySpecificToDate!!.value != null) {
                    val date = jobHistorySpecificFromDate!!.value as Date
                    val toDate = jobHistorySpecificToDate!!.value as Date
                    presenter.endedFilterChanged(date, toDate)
                }
            }
        }
        dateField.isImmediate = true
        return dateField
    }

    private fun createToDateFilterField(): PopupDateField? {
        val dateField = PopupDateField()
        dateField.resolution = PopupDateField.RESOLUTION_DAY
        // The end date cannot be later than the moment this field was built.
        dateField.rangeEnd = Date()
        dateField.dateFormat = "MM-dd-yyyy"
        dateField.caption = "to: "
        dateField.addValueChangeListener {
            if (jobHistorySpecificFromDate!!.value != null) {
                if (jobHistorySpecificToDate!!.value != null) {
                    val date = jobHistorySpecificFromDate!!.value as Date
                    val toDate = jobHistorySpecificToDate!!.value as Date
                    presenter.endedFilterChanged(date, toDate)
                }
            }
        }
        dateField.isImmediate = true
        return dateField
    }

    /**
     * Single-select table bound to jobHistoryContainer and sorted by work id descending.
     */
    private fun createJobExecutionHistoryTable(): FilterTable? {
        val table = TableFactory.createTable()
        table.containerDataSource = jobHistoryContainer
        // Shows an icon for each run's result code instead of the number.
        table.addGeneratedColumn("resultAsIcon") { _, itemId, _ ->
            val jobHistory = itemId as JobWorkDTO
            ImageFactory.createIconForJobResult(jobHistory.resultCode)
        }
        table.setVisibleColumns("selectColumn",
                CompleteJobsView.CompletedJobProperty.WorkId.id,
                CompleteJobsView.CompletedJobProperty.Started.id,
                CompleteJobsView.CompletedJobProperty.Completed.id,
                CompleteJobsView.CompletedJobProperty.Duration.id,
                "resultAsIcon")
        table.setColumnHeaders("", "Work ID", "Started", "Ended", "Duration", "Result")
        table.setColumnAlignment("resultAsIcon", CustomTable.Align.CENTER)
        table.isSelectable = true
        table.sortContainerPropertyId = CompleteJobsView.CompletedJobProperty.WorkId.id
        table.isSortAscending = false
        // A selected row calls jobHistoryIsSelected; clearing the selection calls
        // jobHistoryIsNotSelected.
        table.addValueChangeListener { valueChangeEvent ->
            if (valueChangeEvent.property.value != null) {
                presenter.jobHistoryIsSelected()
            } else {
                presenter.jobHistoryIsNotSelected()
            }
        }
        return table
    }

    private fun createJobExecutionMessagesPanel(): PanelLayout {
        jobExecutionMessagesTable = createJobExecutionMessageTable()
        return PanelLayout.Builder().caption("Message Log").captionIcon("disklog.png")
                .table(jobExecutionMessagesTable).build()
    }

    /**
     * The message column absorbs the spare width while the timestamp and type icon keep their own
     * widths.
     */
    private fun createJobExecutionMessageTable(): FilterTable? {
        val table = TableFactory.createTable()
        table.containerDataSource = jobMessageContainer
        table.addGeneratedColumn("typeAsIcon"
        ) { _: CustomTable?, itemId: Any, _: Any? ->
            val jobLogMessageBean = itemId as JobLogMessageDTO
            ImageFactory.createIconForJobMessage(jobLogMessageBean.type)
        }
        table.setVisibleColumns("selectColumn",
                CompleteJobsView.LogMessageProperty.Time.id,
                "typeAsIcon",
                CompleteJobsView.LogMessageProperty.Message.id)
        table.setColumnHeaders("", "Timestamp", "Type", "Message")
        table.setColumnExpandRatio(CompleteJobsView.LogMessageProperty.Message.id, 1.0f)
        table.setColumnAlignment("typeAsIcon", CustomTable.Align.CENTER)
        return table
    }

    /**
     * Opens the log at an even 50/50 split only when fully collapsed, so a divider the user
     * already moved is left alone.
     */
    fun showLog() {
        if (vsLogPanel!!.splitPosition == 100f) {
            vsLogPanel!!.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
            vsLogPanel!!.isLocked = false
        }
    }

    /**
     * At 100% the message log is pushed out of view and the divider is locked.
     */
    fun hideLog() {
        vsLogPanel!!.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        vsLogPanel!!.isLocked = true
    }

    /**
     * Moves the divider to the middle only when it sits at its maximum; the divider is unlocked
     * either way.
     */
    fun resizeSplitPanel() {
        val splitPosition = vsJobsPanel!!.splitPosition
        if (splitPosition == vsJobsPanel!!.maxSplitPosition) {
            vsJobsPanel!!.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
        }
        vsJobsPanel!!.isLocked = false
    }

    fun resetSelected() {
        jobsTable!!.value = null
    }

    /**
     * Collapses the history and the message log together, leaving only the jobs list.
     */
    fun hideCompletedRunsPanel() {
        vsJobsPanel!!.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        vsJobsPanel!!.isLocked = true
        hideLog()
    }

    /**
     * Opens only from the fully collapsed state: 67% to the jobs list and 33% to the history, with
     * the log hidden again.
     */
    fun showCompletedRunsPanel() {
        if (vsJobsPanel!!.splitPosition == 100f) {
            vsJobsPanel!!.setSplitPosition(67f, Sizeable.Unit.PERCENTAGE)
            vsJobsPanel!!.isLocked = false
            hideLog()
        }
    }

    /**
     * Linear search of the parallel arrays; returns the header at the matching index, for example
     * "lastResultCode" gives "Status", or an empty string when absent.
     */
    private fun getJobsTableColumnHeader(name: String): String {
        var hdr = ""
        var i = 0
        val j = jobsTableColumnNames.size
        while (i < j) {
            if (jobsTableColumnNames[i] == name) {
                hdr = jobsTableColumnHeaders[i]
                break
            }
            i++
        }
        return hdr
    }

    /**
     * Ids are the bean property names used by the containers; LastResult and LastResultCode share
     * "lastResultCode" and so address the same property.
     */
    enum class JobProperty(val id: String) {
        Id("id"), Name("name"),
        CreatedDate("createdDate"), CurrentRetry("currentRetry"),
        Description("description"), DisableOnFailure("disableOnFailure"),
        Enabled("enabled"),
        ExclusiveOptionCode("exclusiveOptionCode"),
        ExclusiveOptionName("exclusiveOptionName"),
        FailureJobId("failureJobId"), FqnName("fqnName"), FqnFailureJobName(
                "fqnFailureJobName"),
        JobsetId("jobsetId"), JobsetName("jobsetName"), FqnJobsetName(
                "fqnJobsetName"), JobTypeName(
                "jobTypeName"),
        LastDuration(
                "lastDuration"), LastDurationFormatted(
                "lastDurationFormatted"), LastRanDate(
                "lastRanDate"), LastResultCode(
                "lastResultCode"), LastResult("lastResultCode"),
        OwnerName(
                "ownerName"), OwnerId("ownerId"), ProjectId(
                "projectId"), ProjectName("projectName"), ModifiedDate(
                "modifiedDate"), ModifierName("modifierName"), ModifierId(
                "modifierId"),
        RetryLimit("retryLimit"), ReferenceId("referenceId"), RetryInterval(
                "retryInterval"), RetryRate(
                "retryRate"),
        Rights("rights");
    }
    companion object {
        /**
         * Parallel to jobsTableColumnHeaders: both hold 15 entries, and the header at index i
         * labels the column named at index i.
         */
        private val jobsTableColumnNames = arrayOf(
                JobProperty.Id.id,
                "enabledAsIcon",
                JobProperty.Name.id,
                JobProperty.JobTypeName.id,
                JobProperty.ProjectName.id,
                JobProperty.FqnJobsetName.id,
                JobProperty.LastRanDate.id,
                JobProperty.LastDuration.id,
                JobProperty.LastResult.id,
                JobProperty.ModifiedDate.id,
                JobProperty.CreatedDate.id,
                JobProperty.CurrentRetry.id,
                JobProperty.OwnerName.id,
                JobProperty.ModifierName.id,
                JobProperty.Rights.id)
        private val jobsTableColumnHeaders = arrayOf(
                "ID", "Enabled", "Name", "Type", "Project", "Jobset", "Ran", "Duration", "Status", "Modified", "Created", "Retries", "Owner", "Modified By", "Rights")
        /**
         * Split positions in percent; 100 gives the first component the whole area.
         */
        const val FULL_SPLIT_POSITION = 100
        private const val JOB_PANEL_SPLIT_POSITION = 40

        fun jobsTableColumnNames(): Array<String> = jobsTableColumnNames

        fun jobsTableColumnHeaders(): Array<String> = jobsTableColumnHeaders

        /**
         * Maps result codes to labels: -2 never run, -1 rejected, 0 success, 1 warnings, 2 failed;
         * any other code gives "n/a".
         */
        fun resultCode2Name(code: Int): String {
            return when (code) {
                -2 -> "never run"
                -1 -> "rejected"
                0 -> "success"
                1 -> "warnings"
                2 -> "failed"
                else -> "n/a"
            }
        }

        /**
         * Exact, case-sensitive comparison against the jobs table column names.
         */
        fun isJobsTableColumn(name: String): Boolean {
            var found = false
            var i = 0
            val j = jobsTableColumnNames.size
            while (i < j) {
                if (jobsTableColumnNames[i] == name) {
                    found = true
                    break
                }
                i++
            }
            return found
        }

        /**
         * Returns the names that are not jobs table columns, in input order and with duplicates
         * kept; an empty result means all names are valid.
         */
        @JvmStatic
        fun validateColumnNames(names: List<String>): List<String> {
            val invalidNames: MutableList<String> = ArrayList()
            for (name in names) {
                if (!isJobsTableColumn(name)) {
                    invalidNames.add(name)
                }
            }
            return invalidNames
        }
    }
}
