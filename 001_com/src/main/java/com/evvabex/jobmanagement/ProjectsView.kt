/*
 * Shows projects and their jobsets as two filterable multi-select tables side by side, each with
 * an inline name/description form, and passes user actions to a ProjectsPresenter. The whole
 * component tree is built during construction: the two panel properties run createProjectsPanel
 * and createJobsetsPanel, which assign the nullable table, button, container and field references
 * that later methods dereference with !!. Row selections, clicks and combo box choices are
 * reported to the presenter, and the public setters below are the way data and visibility changes
 * are put back into the view. Form edits are written into the DTO bound to a FieldGroup through a
 * BeanItem, so Done hands the presenter the same object that was loaded into the form.
 */
package com.evvabex.jobmanagement

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.Export
import com.evvabex.utils.FormFactory
import com.evvabex.utils.Import
import com.evvabex.utils.MyComboBox
import com.evvabex.utils.TableFactory
import com.vaadin.data.Property
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.Field
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable
import unnamed.isDepartment
import unnamed.isEnterprise

class ProjectsView : HorizontalSplitPanel(), View {
    /**
     * Created with a reference to this view; its methods are called from the click, selection and
     * navigation handlers below.
     */
    private val presenter = ProjectsPresenter(this)

    /**
     * Assigned by createProjectsSection while projectsPanel is being initialised, so it is
     * non-null for the rest of the view's life; the same holds for the other nullable component
     * fields.
     */
    private var projectsTable: FilterTable? = null
    private var jobsetsTable: FilterTable? = null

    private var btnDoneProject: Button? = null
    private var btnCancelProject: Button? = null
    private var btnExportProject: Button? = null
    private var btnImportProject: Button? = null
    private var btnCopyProject: Button? = null

    private var btnAddJobset: Button? = null
    private var btnDoneJobset: Button? = null
    private var btnCancelJobset: Button? = null
    private var btnCopyJobset: Button? = null
    private var btnExportJobset: Button? = null
    private var btnNewProject: Button? = null

    /**
     * Copy To and Move To combo boxes; their item lists come from jobsetCopyContainer and
     * jobsetMoveContainer, not from the projects table.
     */
    private var cbMyCopyJobset: MyComboBox? = null
    private var cbMyMoveJobset: MyComboBox? = null

    private var projectActionBar: Component? = null
    private var newProjectComponent: Component? = null

    private var jobsetActionBar: Component? = null
    private var newJobsetComponent: Component? = null

    private val hlProjectDoneCancel = HorizontalLayout()
    private val hlJobsetDoneCancel = HorizontalLayout()

    private val dataPanel = HorizontalSplitPanel()

    /**
     * Backing containers for the two tables; they are created inside createProjectsTable and
     * createJobsetsTable, and setProjects and setJobsets replace their contents wholesale.
     */
    private var projectsContainer: BeanItemContainer<ProjectDTO>? = null
    private var jobsetsContainer: BeanItemContainer<JobsetDTO>? = null
    /**
     * Data sources for the Copy To and Move To combo boxes, refilled by setCopyJobsetsTo and
     * setMoveJobsetsTo whenever a project is made editable.
     */
    private val jobsetCopyContainer = BeanItemContainer<ProjectDTO>(ProjectDTO::class.java)
    private val jobsetMoveContainer = BeanItemContainer<ProjectDTO>(ProjectDTO::class.java)

    /**
     * Set by setEditableProject; it is excluded from the copy and move targets and must be
     * non-null when resetEditableJobset runs.
     */
    var selectedProject: ProjectDTO? = null
    var selectedJobset: JobsetDTO? = null

    /**
     * Each id is a bean property name of ProjectDTO; it is used both as a table column id and as
     * the FieldGroup binding id, and Owner maps to the ownerName property.
     */
    enum class ProjectProperty(val id: String) {
        Name("name"),
        Description("description"),
        Rights("rights"),
        Owner("ownerName")
    }

    enum class JobsetProperty(val id: String) {
        Name("name"),
        Description("description"),
        Rights("rights"),
        Owner("ownerName")
    }

    private var projectNameField: Field<*>? = null
    private var projectDescriptionField: Field<*>? = null
    private var jobsetNameField: Field<*>? = null
    private var jobsetDescriptionField: Field<*>? = null

    /**
     * Edits are bound to the DTO that setEditableProject wraps in a BeanItem, so a successful
     * commit writes straight into that object.
     */
    private val projectFields = FieldGroup()
    private val jobsetFields = FieldGroup()

    /**
     * Sort settings shared by all four containers; the single property "name" pairs with the first
     * flag, so lists are sorted by name ascending.
     */
    var properties: Array<Any> = arrayOf("name")
    var ordering: BooleanArray = booleanArrayOf(true, false)

    /**
     * A single exporter and importer window is reused across every export and import request.
     */
    private val exporter = Export()
    private val importer = Import()

    // The panels are built last because their builders use the fields declared above
    private val projectsPanel = createProjectsPanel()
    private val jobsetsPanel = createJobsetsPanel()

    /**
     * Runs after both panel properties, so dataPanel receives fully built panels.
     */
    init {
        this.dataPanel.setSizeFull()
        this.dataPanel.addComponents(this.projectsPanel, this.jobsetsPanel)
        this.addComponent(this.dataPanel)

        // The jobset side starts collapsed; showJobsetPanel opens it once jobsets are supplied.
        this.hideJobsetPanel()

        // The outer split panel holds only dataPanel, so pinning it at 100% and locking it lets
        // dataPanel fill the whole view.
        this.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        this.isLocked = true
        this.styleName = "projects-view"
        this.setSizeFull()
        this.setWidth("100%")
        createViewLayout()

        // Closing the import window asks the presenter to refresh, so imported data can appear in
        // the tables.
        this.importer.addCloseListener{
            presenter.refresh()
        }
    }

    /**
     * Clears and refills the projects table, then sorts by name; the old selection objects are
     * gone afterwards, so setAsSelected matches by id.
     */
    fun setProjects(projects: List<ProjectDTO>) {
        this.projectsContainer!!.removeAllItems()
        this.projectsContainer!!.addAll(projects)
        this.projectsContainer!!.sort(properties, ordering)
    }

    /**
     * Supplying jobsets also reveals the jobset panel, even when the list is empty.
     */
    fun setJobsets(jobsets: List<JobsetDTO>) {
        this.showJobsetPanel()
        this.jobsetsContainer!!.removeAllItems()
        this.jobsetsContainer!!.addAll(jobsets)
        this.jobsetsContainer!!.sort(properties, ordering)
    }

    /**
     * Copy targets exclude the selected project by equality. Example: projects A, B, C with B
     * selected gives A and C; with nothing selected all three are offered.
     */
    fun setCopyJobsetsTo(projects: List<ProjectDTO>) {
        jobsetCopyContainer.removeAllItems()
        if (this.selectedProject != null) {
            jobsetCopyContainer.addAll(projects.filter { p -> p != this.selectedProject })
        } else {
            jobsetCopyContainer.addAll(projects)
        }
        jobsetCopyContainer.sort(properties, ordering)
    }

    /**
     * Unlike the copy list, the move list stays empty when no project is selected; with B selected
     * from A, B, C it holds A and C.
     */
    fun setMoveJobsetsTo(projects: List<ProjectDTO>) {
        jobsetMoveContainer.removeAllItems()
        if (this.selectedProject != null) {
            jobsetMoveContainer.addAll(projects.filter { p -> p != this.selectedProject })
        }
        jobsetMoveContainer.sort(properties, ordering)
    }


    /**
     * Called by the navigator every time this view is shown; loading is left to the presenter.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewIsEntered()
    }

    /**
     * selectedProject is assigned first so that the copy and move lists built from the table's
     * current items leave this project out.
     */
    fun setEditableProject(project: ProjectDTO) {
        this.selectedProject = project
        val projectItem = BeanItem(project)
        projectFields.itemDataSource = projectItem
        // The form opens only when the project's rights report update permission; hasUpdate must
        // be non-null or !! throws.
        this.showProjectFields(project.rights.hasUpdate!!)
        this.setCopyJobsetsTo(this.projectsContainer!!.itemIds)
        this.setMoveJobsetsTo(this.projectsContainer!!.itemIds)
    }

    /**
     * setEditableProject reassigns selectedProject, so it ends as presenter.project rather than
     * null; the form is then hidden again by the showProjectFields(false) call below.
     */
    fun resetEditableProject() {
        this.selectedProject = null
        this.setEditableProject(presenter.project)
        // Clearing the table values fires their value-change listeners, which report the new
        // selection to the presenter.
        this.projectsTable!!.value = null
        this.jobsetsTable!!.value = null
        this.hideJobsetPanel()
        this.showProjectFields(false)
        this.showSelectedProjectButtons(false)
    }

    /**
     * Opens to 50% only when the panel is fully collapsed, so a split position the user has
     * dragged to is kept on later calls.
     */
    fun showJobsetPanel() {
        if(this.dataPanel.splitPosition == this.dataPanel.maxSplitPosition) {
            this.dataPanel.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
        }
        this.dataPanel.isLocked = false
    }

    /**
     * 100% gives the jobsets half no width, and locking stops the user from dragging it back open.
     */
    fun hideJobsetPanel() {
        this.dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        this.dataPanel.isLocked = true
    }

    /**
     * Unlike projects, the jobset form and action bar are shown with no rights check.
     */
    fun setEditableJobset(jobset: JobsetDTO) {
        this.selectedJobset = jobset
        val jobsetItem = BeanItem(jobset)
        jobsetFields.itemDataSource = jobsetItem
        this.showJobsetFields(true)
        this.showJobsetActionBar(true)
    }

    /**
     * Requires a selected project; only a project with a positive id gets presenter.jobset loaded
     * into the form, and the form is hidden in every case.
     */
    fun resetEditableJobset() {
        this.jobsetsTable!!.value = null
        if (selectedProject!!.id > 0) {
            this.setEditableJobset(presenter.jobset)
        }
        this.showJobsetFields(false)
    }

    /**
     * Matches by id rather than by equality and selects the container's own instance, since the
     * given DTO may be a different object; if no id matches, the selection is left unchanged.
     */
    fun setAsSelected(project: ProjectDTO) {
        for (p in this.projectsContainer!!.itemIds) {
            if (p.id == project.id) {
                this.projectsTable!!.value = p
                return
            }
        }
    }

    fun setAsSelected(jobset: JobsetDTO) {
        for (j in this.jobsetsContainer!!.itemIds) {
            if (j.id == jobset.id) {
                this.jobsetsTable!!.value = j
                return
            }
        }
    }

    private fun createViewLayout() {
        this.setSizeFull()
    }

    private fun createExportProjectsButton() : Button {
        val button = ButtonFactory.createExportIconButton()
        button.addClickListener {
           // The table is multi-select, so its value is a set; every selected project is exported.
           val projects = (this@ProjectsView.projectsTable!!.value as Set<ProjectDTO>).toList()
            presenter.exportProjectsRequested(projects)
        }
        return button
    }

    private fun createExportJobsetsButton() : Button {
        val button = ButtonFactory.createExportIconButton()
        button.addClickListener {
            val jobsets = (this@ProjectsView.jobsetsTable!!.value as Set<JobsetDTO>).toList()
            presenter.exportJobsetsRequested(jobsets)
        }
        return button
    }

    private fun createImportButton() : Button {
        val button = ButtonFactory.createImportIconButton()
        button.addClickListener {
            presenter.importRequested()
        }
        return button
    }

    private fun createCopyProject(): Button {
        val button = ButtonFactory.createCloneIconButton()
        // Every selected project is passed to the presenter as one set.
        button.addClickListener {
            presenter.projectsCopied(this@ProjectsView.projectsTable!!.value as Set<ProjectDTO>)
        }
        return button
    }

    private fun createCancelProject(): Button {
        val button = ButtonFactory.createCancelLinkButton()
        button.addClickListener {
            presenter.projectWasDeselected()
        }
        return button
    }

    /**
     * An empty list opens nothing; otherwise the shared exporter window is loaded and added to the
     * current UI.
     */
    fun showExportProjectsForm(projects: List<ProjectDTO>) {
        if (projects.isNotEmpty()) {
            exporter.setProjects(projects)
            UI.getCurrent().addWindow(this.exporter)
        }
    }

    fun showExportJobsetsForm(jobsets: List<JobsetDTO>) {
        if (jobsets.isNotEmpty()) {
            exporter.setJobsets(jobsets)
            UI.getCurrent().addWindow(exporter)
        }
    }

    fun showImportForm() {
        UI.getCurrent().addWindow(importer)
    }

    /**
     * The import button is shown only when isDepartment() or isEnterprise() returns true;
     * setImportProjectVisible applies the same condition.
     */
    private fun createProjectsPanel(): PanelLayout {
        this.btnNewProject = createAddProject()
        this.btnImportProject = createImportButton()
        this.btnImportProject!!.isVisible = isDepartment() || isEnterprise()

        // The section must be built before the header below, because it assigns projectsTable and
        // projectActionBar, which the header and the delete button use.
        val section = this.createProjectsSection()

        // The delete button comes from TableFactory for this table and may be null, in which case
        // no handler is attached.
        val btnDeleteChecked = TableFactory.getDeleteButton(this.projectsTable)
        if (btnDeleteChecked != null) {
            btnDeleteChecked.addClickListener {
                // Nothing happens when no rows are checked; otherwise the checked rows become a
                // set of ProjectDTO, the list is cleared and the delete button is hidden again.
                val items = TableFactory.getCheckedItems(this.projectsTable)
                if (items.isNotEmpty()) {
                    val projectsToDelete = items.map { (it as ProjectDTO) }.toSet()
                    presenter.projectsDeleted(projectsToDelete)
                    items.clear()
                    btnDeleteChecked.isVisible = false
                }
            }
        }

        val layout = PanelLayout.Builder()
                .caption("Projects")
                .headerComponent(btnNewProject)
                .headerComponent(projectActionBar)
                .headerComponent(btnImportProject)
                .headerComponent(btnDeleteChecked)
                .headerComponent(createProjectHelpButton())
                .row(section)
                .build()
        return layout
    }

    private fun createProjectsSection(): VerticalLayout {
        val layout = VerticalLayout()
        layout.setSpacing(true)
        layout.setSizeFull()

        this.projectsTable = createProjectsTable()
        // The action bar is created here but placed in the panel header by createProjectsPanel,
        // not in this section.
        this.projectActionBar = this.createProjectButtonFields()
        this.newProjectComponent = this.createProjectCommonFields()
        this.hlProjectDoneCancel.setSpacing(true)
        this.btnDoneProject = createDoneProject()
        this.btnCancelProject = createCancelProject()
        this.hlProjectDoneCancel.addComponents(btnDoneProject, btnCancelProject)

        // Called only after newProjectComponent and hlProjectDoneCancel are set, because it
        // dereferences them.
        showProjectFields(false)
        val layout1 = FormFactory.createSectionForm(null, this.projectsTable, this.newProjectComponent, this.hlProjectDoneCancel)
        return layout1
    }

    private fun createProjectHelpButton(): Component {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener {
            this@ProjectsView.presenter.projectHelpSelected()
        }
        return button
    }

    private fun createJobsetHelpButton(): Component {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener {
            this@ProjectsView.presenter.jobsetHelpSelected()
        }
        return button
    }

    /**
     * Name is marked required, which makes an empty name fail the FieldGroup validity check in the
     * Done handler.
     */
    private fun createProjectCommonFields(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        projectNameField = createNameField()
        projectNameField!!.setRequired(true)
        projectDescriptionField = createTextField("Description", 28)
        projectFields.bind(projectNameField, ProjectProperty.Name.id)
        projectFields.bind(projectDescriptionField, ProjectProperty.Description.id)

        row.addComponents(projectNameField, projectDescriptionField)
        return row
    }

    private fun createProjectButtonFields(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        btnCopyProject = createCopyProject()
        btnExportProject = createExportProjectsButton()
        // Copy and export start hidden; showSelectedProjectButtons and the set...Visible methods
        // reveal them.
        btnCopyProject!!.isVisible = false
        btnExportProject!!.isVisible = false

        row.addComponents(btnCopyProject, btnExportProject)
        return row
    }

    private fun createProjectsTable(): FilterTable {
        val table = TableFactory.createTable()
        table.isFilterBarVisible = true
        this.projectsContainer = BeanItemContainer(ProjectDTO::class.java)
        table.containerDataSource = this.projectsContainer
        // Rights is not shown as a raw bean value; each row gets a Label built from the project's
        // rights text.
        table.addGeneratedColumn(ProjectProperty.Rights.id) { source, itemId, _ ->
            val item = source.getItem(itemId) as BeanItem<*>
            val p = item.bean as ProjectDTO
            Label(p.rights.getRights())
        }
        val cols = arrayOf("selectColumn", ProjectProperty.Name.id, ProjectProperty.Description.id, ProjectProperty.Owner.id, ProjectProperty.Rights.id)
        val hdrs = arrayOf("", "Name", "Description", "Owner", "Rights")

        // filterColumns returns two arrays, visible column ids first and headers second, which are
        // applied in that order.
        val filtered = TableFactory.filterColumns(cols, hdrs)
        table.setVisibleColumns(*filtered[0])
        table.setColumnHeaders(*(filtered[1] as Array<String>))
        table.setColumnExpandRatio(ProjectProperty.Name.id, 1.0f)

        // The container is still empty here, so the page length is 0, which Vaadin tables treat as
        // no paging, rendering all rows.
        table.pageLength = table.size()
        table.setSizeFull()
        table.isMultiSelect = true
        table.multiSelectMode = MultiSelectMode.DEFAULT
        // The lambda reads the projectsTable field instead of the local table; it runs only after
        // the field has been assigned.
        table.addValueChangeListener { presenter.projectsSelected(this@ProjectsView.projectsTable!!.value as Set<ProjectDTO>) }
        return table
    }

    private fun createAddProject(): Button {
        val button = ButtonFactory.createNewButton()
        button.addClickListener { presenter.projectAddRequested() }
        return button
    }

    private fun createDoneProject(): Button {
        val button = ButtonFactory.createDoneLinkButton()
        button.addClickListener {
            // Reading the bean commits the form first; commit errors are caught and printed, so
            // the validity check is what stops an invalid save.
            val projectDTO = this@ProjectsView.readBeanFromProjectFields()
            if (!this@ProjectsView.projectFields.isValid) return@addClickListener
            // An id of 0 marks a project that has not been saved yet and is sent as an addition;
            // any other id is a modification.
            if (projectDTO.id != 0) {
                presenter.projectWasModified(projectDTO)
            } else {
                presenter.projectWasAdded(projectDTO)
            }
        }
        return button
    }


    private fun createCancelJobset(): Button {
        val button = ButtonFactory.createCancelLinkButton()
        button.addClickListener {
            presenter.jobsetWasDeselected()
        }
        return button
    }


    private fun createCloneJobset(): Button {
        val buttonCloneJobset = ButtonFactory.createCloneIconButton()
        buttonCloneJobset.addClickListener {
            // Jobsets are cloned into the first project of the projects table selection, so at
            // least one project must be selected or next() throws.
            val pm = this.projectsTable!!.value as Set<ProjectDTO>
            presenter.jobsetsCopied(this.jobsetsTable!!.value as Set<JobsetDTO>, pm.iterator().next())
        }
        return buttonCloneJobset
    }

    fun setAddProjectVisible(visible: Boolean) {
        this.btnNewProject!!.isVisible = visible
    }

    /**
     * Form fields and the Done/Cancel pair are always shown or hidden together.
     */
    fun showProjectFields(visible: Boolean) {
        this.newProjectComponent!!.isVisible = visible
        this.hlProjectDoneCancel.isVisible = visible
    }

    fun showSelectedProjectButtons(visible: Boolean) {
        this.btnCopyProject!!.isVisible = visible
        this.btnExportProject!!.isVisible = visible
    }

    fun hideSelectedProjectButtons() {
        this.btnCopyProject!!.isVisible = false
        this.btnExportProject!!.isVisible = false
    }

    fun setImportProjectVisible(visible: Boolean) {
        // Passing true still shows the button only when isDepartment() or isEnterprise() returns
        // true.
        this.btnImportProject!!.isVisible = visible && (isDepartment() || isEnterprise())
    }

    fun setCloneProjectVisible(visible: Boolean) {
        this.btnCopyProject!!.isVisible = visible
    }

    fun setExportProjectVisible(visible: Boolean) {
        this.btnExportProject!!.isVisible = visible
    }

    fun setExportJobsetVisible(visible: Boolean) {
        this.btnExportJobset!!.isVisible = visible
    }

    private fun createJobsetsPanel(): PanelLayout {
        this.btnAddJobset = createAddJobset()
        val section = this.createJobsetsSection()

        val btnDeleteChecked = TableFactory.getDeleteButton(this.jobsetsTable)
        if (btnDeleteChecked != null) {
            btnDeleteChecked.addClickListener {
                // Nothing happens when no rows are checked; otherwise the jobsets go to the
                // presenter with the first selected project, which must exist for next() to
                // succeed.
                val items = TableFactory.getCheckedItems(this.jobsetsTable)
                if (items.isNotEmpty()) {
                    val jobsetsToDelete = items.map { (it as JobsetDTO) }.toSet()
                    val pm = this@ProjectsView.projectsTable!!.value as Set<ProjectDTO>
                    presenter.jobsetsDeleted(jobsetsToDelete, pm.iterator().next())
                    items.clear()
                    btnDeleteChecked.isVisible = false
                }
            }
        }
        val layout = PanelLayout.Builder()
                .caption("Jobsets")
                .headerComponent(this.btnAddJobset)
                .headerComponent(this.jobsetActionBar)
                .headerComponent(btnDeleteChecked)
                .headerComponent(createJobsetHelpButton())
                .row(section)
                .build()
        return layout
    }

    private fun createJobsetsSection(): VerticalLayout {
        val layout = VerticalLayout()
        layout.setSpacing(true)
        layout.setSizeFull()

        this.jobsetsTable = createJobsetsTable()
        this.jobsetActionBar = this.createJobsetButtonFields()
        this.newJobsetComponent = this.createJobsetCommonFields()
        this.hlJobsetDoneCancel.setSpacing(true)
        this.btnDoneJobset = createDoneJobset()
        this.btnCancelJobset = createCancelJobset()
        this.hlJobsetDoneCancel.addComponents(btnDoneJobset, btnCancelJobset)


        // Called after the components are assigned; the action bar stays hidden until
        // setEditableJobset shows it.
        this.showJobsetFields(false)
        this.showJobsetActionBar(false)

        val layout1 = FormFactory.createSectionForm(null, this.jobsetsTable, this.newJobsetComponent, this.hlJobsetDoneCancel)
        return layout1
    }

    private fun createJobsetCommonFields(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        jobsetNameField = createNameField()
        jobsetNameField!!.setRequired(true)
        jobsetDescriptionField = createTextField("Description", 28)
        jobsetFields.bind(jobsetNameField, JobsetProperty.Name.id)
        jobsetFields.bind(jobsetDescriptionField, JobsetProperty.Description.id)

        row.addComponents(jobsetNameField, jobsetDescriptionField)
        return row
    }

    private fun createJobsetButtonFields(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        btnCopyJobset = createCloneJobset()
        this.cbMyCopyJobset = createMyCopyJobsetTo()
        this.cbMyMoveJobset = createMyMoveJobsetTo()
        btnExportJobset = createExportJobsetsButton()
        btnCopyJobset!!.isVisible = false
        btnExportJobset!!.isVisible = false
        // The combo boxes are added without being hidden; setCopyJobsetsToVisible and
        // setMoveJobsetsToVisible control them.
        row.addComponents(btnCopyJobset, btnExportJobset, cbMyCopyJobset, cbMyMoveJobset)
        return row
    }

    private fun createAddJobset(): Button {
        val button = ButtonFactory.createNewButton()
        button.addClickListener { presenter.jobsetAddRequested() }
        return button
    }

    private fun createDoneJobset(): Button {
        val button = ButtonFactory.createDoneLinkButton()
        button.addClickListener {
            // Validity is checked after the commit attempt, so a failed commit stops here before
            // anything reaches the presenter.
            val jobsetDTO = this@ProjectsView.readBeanFromJobsetFields()
            if (!this@ProjectsView.jobsetFields.isValid) return@addClickListener
            // Reading the project bean also commits any pending edits in the project form, and the
            // jobset is saved against the project currently bound there.
            val pm = this@ProjectsView.readBeanFromProjectFields()
            // As with projects, id 0 means a new jobset to add; any other id is a modification.
            if (jobsetDTO.id != 0) {
                presenter.jobsetWasModified(jobsetDTO, pm)
            } else {
                presenter.jobsetWasAdded(jobsetDTO, pm)
            }
        }
        return button
    }

    private fun createJobsetsTable(): FilterTable {
        val table = TableFactory.createTable()
        table.isFilterBarVisible = true
        this.jobsetsContainer = BeanItemContainer(JobsetDTO::class.java)
        table.containerDataSource = this.jobsetsContainer
        table.addGeneratedColumn(JobsetProperty.Rights.id) { source, itemId, _ ->
            val item = source.getItem(itemId) as BeanItem<*>
            val j = item.bean as JobsetDTO
            Label(j.rights.getRights())
        }
        val cols = arrayOf("selectColumn", JobsetProperty.Name.id, JobsetProperty.Description.id, JobsetProperty.Owner.id, JobsetProperty.Rights.id)
        val hdrs = arrayOf("", "Name", "Description", "Owner", "Rights")

        val filtered = TableFactory.filterColumns(cols, hdrs)
        table.setVisibleColumns(*filtered[0])
        table.setColumnHeaders(*(filtered[1] as Array<String>))
        table.setColumnExpandRatio(JobsetProperty.Name.id, 1.0f)

        table.pageLength = table.size()
        table.setSizeFull()
        table.isMultiSelect = true
        table.multiSelectMode = MultiSelectMode.DEFAULT
        // Reads the jobsetsTable field, which is assigned before any selection can occur.
        table.addValueChangeListener { presenter.jobsetsSelected(this@ProjectsView.jobsetsTable!!.value as Set<JobsetDTO>) }
        return table
    }

    fun setCopyJobsetVisible(visible: Boolean) {
        this.btnCopyJobset!!.isVisible = visible
    }

    fun setCopyJobsetsToVisible(visible: Boolean) {
        this.cbMyCopyJobset!!.isVisible = visible
    }

    fun setMoveJobsetsToVisible(visible: Boolean) {
        this.cbMyMoveJobset!!.isVisible = visible
    }

    private fun showJobsetActionBar(show: Boolean) {
        this.jobsetActionBar!!.isVisible = show
    }

    fun setAddJobsetVisible(visible: Boolean) {
        this.btnAddJobset!!.isVisible = visible
    }

    fun showJobsetFields(visible: Boolean) {
        this.newJobsetComponent!!.isVisible = visible
        this.hlJobsetDoneCancel.isVisible = visible
    }

    private var copyJobsetsValueChangeListener: Property.ValueChangeListener? = null

    private fun createMyCopyJobsetTo(): MyComboBox {
        val projectField = MyComboBox()
        projectField.setCaption("Copy To")
        // Null selection is allowed so that the value can be reset to null after each choice,
        // leaving the box ready for the next copy.
        projectField.isNullSelectionAllowed = true
        projectField.isTextInputAllowed = false
        projectField.isImmediate = true
        projectField.containerDataSource = this.jobsetCopyContainer
        projectField.setItemCaptionPropertyId("name")
        projectField.isRequired = false
        projectField.setWidth("200px")

        // A chosen project receives all currently selected jobsets; the value is then set back to
        // null between the disable and enable calls on the combo box.
        val changeHandler = Property.ValueChangeListener {
            val project = it.property.value as ProjectDTO
            val jobsets = this@ProjectsView.jobsetsTable!!.value as Set<JobsetDTO>

            this@ProjectsView.presenter.jobsetsCopied(jobsets, project)
            projectField.disableValueChangeListener()
            projectField.value = null
            projectField.enableValueChangeListener()
        }

        // The same handler is stored on the combo box and registered as its value-change listener.
        projectField.listener = changeHandler
        projectField.addValueChangeListener(changeHandler)

        return projectField
    }

    private var moveJobsetsValueChangeListener: Property.ValueChangeListener? = null

    private fun createMyMoveJobsetTo(): MyComboBox {
        val projectField = MyComboBox()
        projectField.setCaption("Move To")
        projectField.isNullSelectionAllowed = true
        projectField.isTextInputAllowed = false
        projectField.isImmediate = true
        projectField.containerDataSource = this.jobsetMoveContainer
        projectField.setItemCaptionPropertyId("name")
        projectField.isRequired = false
        projectField.setWidth("200px")

        // Same flow as Copy To, but the selected jobsets are passed to jobsetsMoved; targets come
        // from jobsetMoveContainer.
        val changeHandler = Property.ValueChangeListener {
            val project = it.property.value as ProjectDTO
            val jobsets = this@ProjectsView.jobsetsTable!!.value as Set<JobsetDTO>

            this@ProjectsView.presenter.jobsetsMoved(jobsets, project)
            projectField.disableValueChangeListener()
            projectField.value = null
            projectField.enableValueChangeListener()
        }

        projectField.listener = changeHandler
        projectField.addValueChangeListener(changeHandler)

        return projectField
    }

    private fun createNameField(): Field<*> {
        return createTextField("Name")
    }

    private fun createTextField(caption: String): TextField {
        val field = TextField(caption)
        // A null bean property is shown as an empty field rather than the text "null".
        field.setNullRepresentation("")
        return field
    }

    private fun createTextField(caption: String, length: Int): TextField {
        val field = createTextField(caption)
        // Width is given in character columns; both description fields use 28.
        field.columns = length
        return field
    }

    /**
     * setEditableJobset must have run first, because the cast needs a BeanItem as the field
     * group's data source; the returned DTO is the instance that was bound, now holding the
     * committed edits.
     */
    private fun readBeanFromJobsetFields(): JobsetDTO {
        commitJobsetFields()
        return (this.jobsetFields.itemDataSource as BeanItem<*>).bean as JobsetDTO
    }

    /**
     * Needs setEditableProject to have run first; it returns the bound DTO itself, not a copy.
     */
    private fun readBeanFromProjectFields(): ProjectDTO {
        this.commitProjectFields()
        return (this.projectFields.itemDataSource as BeanItem<*>).bean as ProjectDTO
    }

    private fun commitJobsetFields() {
        try {
            // Commit errors are printed and not rethrown, so callers must check
            // jobsetFields.isValid themselves, as createDoneJobset does.
            jobsetFields.commit()
        } catch (e: FieldGroup.CommitException) {
            e.printStackTrace()
        }

    }

    private fun commitProjectFields() {
        try {
            // As with jobsets, the Done handler checks the field group's validity before passing
            // the bean on to the presenter.
            projectFields.commit()
        } catch (e: FieldGroup.CommitException) {
            e.printStackTrace()
        }

    }
}
