/*
 * Builds and drives the screen for managing trigger files and folders. It holds a filterable table
 * of trigger files, a properties form for the selected or new file, linked-job and linked-alert
 * tables under the main table and, outside personal/team mode, a group panel on the right. User
 * actions go to TriggerFilesPresenter, which answers through the public setters such as
 * setTriggerFiles, setEditableTriggerFile, setLinkedJobs and setGroups. The form is a FieldGroup
 * bound to one TriggerFileDTO at a time, and Done, Copy, Copy To and Move To all act on that bean.
 * Kotlin runs property initializers and init in textual order, so presenter and the shared
 * containers and layouts exist before init builds the panels.
 */
package com.evvabex.automation

import com.evvabex.access.model.AccessObjectModel
import com.evvabex.components.PanelLayout
import com.evvabex.components.group.GroupPanel
import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.jobmanagement.components.SelectJobsWindow
import com.evvabex.jobmanagement.credential.CredentialProperty
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.FileBrowserWindow
import com.evvabex.utils.MyComboBox
import com.evvabex.utils.TableFactory
import com.evvabex.utils.formatShortDateTime
import com.vaadin.data.Property
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.shared.ui.combobox.FilteringMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.CustomTable
import com.vaadin.ui.FormLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.VerticalSplitPanel
import org.tepi.filtertable.FilterTable
import unnamed.isPersonal
import unnamed.isPersonalOrTeam

/**
 * Acts as a navigator View and as the callback target for SelectJobsWindow.
 */
class TriggerFilesView
    : HorizontalLayout(), View, SelectJobsInterface {
    // Shown or hidden together with linkedAlertsPanel by hideLinkedJobsPanel and
    // showLinkedJobsPanel.
    private val linkedJobsPanel: PanelLayout
    private val linkedAlertsPanel: PanelLayout

    // Created before init runs, because init calls clearEditTriggerFileForm, which asks the
    // presenter for a bean.
    private val presenter = TriggerFilesPresenter(this)

    // Stays null in personal/team mode; init then adds tableAndProps directly.
    private var dataPanel: HorizontalSplitPanel? = null
    private val leftPanel: VerticalSplitPanel
    private val triggerFilesPanel: PanelLayout
    // Only created outside personal/team mode, so every use goes through a safe call.
    private var groupPanel: GroupPanel<GroupDTO>? = null

    private var triggerFilesContainer: BeanItemContainer<TriggerFileDTO>? = null
    private var linkedJobsContainer: BeanItemContainer<JobDTO>? = null
    private var linkedAlertsContainer: BeanItemContainer<AlertDTO>? = null
    // Picking an alert here links it and then resets the combo; its items come from
    // setAvailableAlerts.
    private val alertsCombo = ComboBox()
    private val alertsComboContainer: BeanItemContainer<AlertDTO> =
        BeanItemContainer(AlertDTO::class.java)

    // Backs the required Group combo for new trigger files and the lookup in getGroup. It always
    // holds the full group list.
    private val groupsContainer: BeanItemContainer<GroupDTO> = BeanItemContainer(GroupDTO::class.java)
    // The Copy To and Move To containers hold the same groups, but setEditableTriggerFile drops
    // the edited file's own group from both.
    private val groupsCopyContainer: BeanItemContainer<GroupDTO> = BeanItemContainer(GroupDTO::class.java)
    private val groupsMoveContainer: BeanItemContainer<GroupDTO> = BeanItemContainer(GroupDTO::class.java)

    // Other code in the module can read it, but only this class can assign it.
    internal var triggerFilenameField: TextField? = null
        private set
    private var triggerDelayField: TextField? = null
    private var btnAdd: Button? = null
    private var btnDone: Button? = null
    private var btnCancel: Button? = null
    private var btnCopy: Button? = null
    private var btnAddLinkedJob: Button? = null
    private var toolTypeField: ComboBox? = null
    private var credentialField: ComboBox? = null
    private var skillNameField: ComboBox? = null
    private var skillInputField: TextArea? = null
    private var sectionLayout: VerticalLayout? = null
    private val triggerFileFormLayout = FormLayout()
    private var buttonFields: Component? = null
    private var actionBar: Component? = null
    private val hlDoneCancel = HorizontalLayout()
    private var propertiesPanel: PanelLayout? = null
    private val tableAndProps: HorizontalSplitPanel
    private var fieldGroup: FieldGroup? = null
    private var triggerFilesTable: FilterTable? = null
    private var myCopyToField: MyComboBox? = null
    private var myMoveToField: MyComboBox? = null
    private var myGroupField: MyComboBox? = null

    // Sort spec shared by the three group containers: ascending by the name property.
    var properties = arrayOf<Any>("name")
    var ordering = booleanArrayOf(true, false)

    // Each id is a TriggerFileDTO bean property name, used for form binding, visible columns and
    // sorting. LastModified is also the id of a generated column.
    enum class TriggerFileProperty(val id: String) {
        ID("id"),
        GroupId("groupId"),
        GroupName("groupName"),
        Name("name"),
        Rights("rights"),
        LastModified("lastChangeDate"),
        Triggered("triggered"),
        Delay("settleTime"),
        Owner("ownerName"),
        DirectExecTypeName("typeName"),
        DirectExecCredentialName("credentialName"),
        DirectExecSkillName("skillName"),
        DirectExecSkillInput("skillInput")
    }

    // Bean property ids of JobDTO that are shown as columns of the linked-jobs table.
    private enum class JobProperty(val id: String) {
        Name("name"),
        Project("projectName"),
        Jobset("fqnJobsetName"),
        Owner("ownerName")
    }

    // Assigned by showJobsSelector. It is null until then, and setProjects, setJobsets and setJobs
    // depend on it.
    var jobsSelector: SelectJobsWindow? = null

    // The order matters: createTriggerFilesPanel assigns actionBar and triggerFilesTable, and
    // createPropertiesPanel assigns myGroupField. showTriggerFileFields and showActionBar at the
    // end dereference those fields.
    init {
        leftPanel = VerticalSplitPanel()
        leftPanel.setSizeFull()

        triggerFilesPanel = createTriggerFilesPanel()
        leftPanel.addComponent(triggerFilesPanel)

        linkedJobsPanel = createLinkedJobsPanel()
        linkedAlertsPanel = createLinkedAlertsPanel()
        // Stack Jobs on top of Alerts
        val bottomPanels = VerticalLayout()
        bottomPanels.setSizeFull()
        bottomPanels.setSpacing(true)
        bottomPanels.addComponents(linkedJobsPanel, linkedAlertsPanel)
        leftPanel.addComponent(bottomPanels)

        propertiesPanel = createPropertiesPanel()

        tableAndProps = HorizontalSplitPanel()
        tableAndProps.setSizeFull()
        tableAndProps.addComponent(leftPanel)
        tableAndProps.addComponent(propertiesPanel)
        tableAndProps.setSplitPosition(55f, Sizeable.Unit.PERCENTAGE)

        // Outside personal/team mode, the table and properties pair takes 75% of the width and the
        // group panel takes the rest.
        if (!isPersonalOrTeam()) {
            groupPanel = GroupPanel(presenter, GroupDTO::class.java, GroupType.fromCode(3).label)
            groupPanel!!.caption = "Trigger File"

            this.dataPanel = HorizontalSplitPanel()
            dataPanel!!.addComponent(tableAndProps)
            dataPanel!!.addComponent(groupPanel!!)
            dataPanel!!.setSplitPosition(75f, Sizeable.Unit.PERCENTAGE)
        }

        // Whichever outer panel exists fills the view, so the view's expand ratio goes to that
        // panel.
        addComponent(dataPanel ?: tableAndProps)
        setExpandRatio(dataPanel ?: tableAndProps, 1.0f)

        setSizeFull()
        // The view starts with the form hidden and the table taking the full width and height.
        showTriggerFileFields(false, false)
        showActionBar(false)

        hideLinkedJobsPanel()
    }

    // Replaces the table content and keeps the selection by id, because the new list holds fresh
    // objects. Example: the selected file has id 7 and the new list contains id 7, so that new
    // object is selected and the method returns. If id 7 is gone, the presenter is told of a
    // deselection. With no prior selection, nothing further happens.
    fun setTriggerFiles(triggerFiles: List<TriggerFileDTO>) {
        val selectedValue = triggerFilesTable!!.value as? TriggerFileDTO
        triggerFilesContainer!!.removeAllItems()
        triggerFilesContainer!!.addAll(triggerFiles)
        triggerFilesContainer!!.sort(arrayOf<Any>(TriggerFileProperty.Name.id), booleanArrayOf(true))
        if (selectedValue != null) {
            for (f in triggerFiles) {
                if (f.id == selectedValue.id) {
                    // Setting the table value fires the table's value listener, which reports the
                    // selection to the presenter again.
                    triggerFilesTable!!.value = f
                    return
                }
            }
            presenter.triggerFileDeselected()
        }
    }

    // Each call opens a new window and replaces the previous reference.
    fun showJobsSelector(projects: List<ProjectDTO>, multiselect: Boolean) {
        jobsSelector = SelectJobsWindow(this)
        jobsSelector!!.setMultiSelect(multiselect)
        jobsSelector!!.setProjects(projects)
        UI.getCurrent().addWindow(jobsSelector)
    }

    // Does nothing if no selector has been opened yet.
    fun removeJobsFromSelector(jobs: List<JobDTO>) {
        if (jobsSelector != null) {
            jobsSelector!!.removeJobs(jobs)
        }
    }

    // An empty selection is ignored, so the presenter only hears about real additions.
    override fun jobsSelected(jobs: List<JobDTO>) {
        if (jobs.size > 0) {
            presenter.linkedJobsAdded(jobs)
        }
    }

    // Assumes showJobsSelector has already run, since jobsSelector is dereferenced without a
    // check.
    fun setProjects(projects: List<ProjectDTO>) {
        jobsSelector!!.setProjects(projects)
    }

    fun setJobsets(jobsets: List<JobsetDTO>) {
        jobsSelector!!.setJobsets(jobsets)
    }

    fun setJobs(jobs: List<JobDTO>) {
        jobsSelector!!.setJobs(jobs)
    }

    // Forwards the choice made in SelectJobsWindow to the presenter.
    override fun projectSelected(project: ProjectDTO) {
        presenter.projectSelected(project)
    }

    override fun jobsetSelected(jobset: JobsetDTO) {
        presenter.jobsetSelected(jobset)
    }

    // Sets the table to its null selection id, which fires the table's value listener. When that
    // id is null, the presenter receives triggerFileDeselected. The Add button comes back, as
    // setEditableTriggerFile had hidden it.
    fun resetSelection() {
        triggerFilesTable!!.value = triggerFilesTable!!.nullSelectionItemId
        showAddButton(true)
    }

    // Rebinds the form to a bean supplied by the presenter before hiding it, so stale values do
    // not show when the form opens next.
    fun resetTriggerFileFields() {
        clearEditTriggerFileForm()
        showTriggerFileFields(false, false)
        showActionBar(false)
    }

    fun resetGroupFields() {
        groupPanel?.resetGroupFields()
    }

    fun setGroupMembers(members: List<AccessObjectModel>) {
        groupPanel?.setMembers(members)
    }

    // One group list feeds the group panel and all three combo containers.
    fun setGroups(groups: List<GroupDTO>) {
        groupPanel?.setGroups(groups)
        setGroupsContainer(groups)
        setCopyGroupsContainer(groups)
        setMoveGroupsContainer(groups)
    }

    fun setLinkedJobs(linkedJobs: List<JobDTO>) {
        linkedJobsContainer!!.removeAllItems()
        linkedJobsContainer!!.addAll(linkedJobs)
    }

    // Keeps the same prefix as the caption set in createLinkedJobsPanel.
    fun updateLinkedJobsCaption(caption: String) {
        linkedJobsPanel.updateCaption("Jobs linked to " + caption)
    }

    // Requests the members from the presenter before the group panel switches to edit mode.
    fun setEditableGroup(group: GroupDTO) {
        presenter.updateGroupMembers(group)
        groupPanel?.editGroup(group)
    }

    fun resetEditableGroup() {
        groupPanel?.resetEditableGroup()
    }

    // A 100% split gives the whole left pane to the trigger files table. Locking it stops the user
    // dragging the empty lower part back into view.
    fun hideLinkedJobsPanel() {
        linkedJobsPanel.isVisible = false
        linkedAlertsPanel.isVisible = false
        leftPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        leftPanel.isLocked = true
    }

    // The divider moves only when it sits at the maximum, as hideLinkedJobsPanel leaves it. A
    // position the user dragged to earlier is kept.
    fun showLinkedJobsPanel() {
        linkedJobsPanel.isVisible = true
        linkedAlertsPanel.isVisible = true
        if (leftPanel.splitPosition == leftPanel.maxSplitPosition) {
            leftPanel.setSplitPosition(60f, Sizeable.Unit.PERCENTAGE)
        }
        leftPanel.isLocked = false
    }

    // The header holds an Add button, which asks the presenter to start job selection, and the
    // table's delete button.
    private fun createLinkedJobsPanel(): PanelLayout {
        val linkedJobsTable = createLinkedJobsTable()
        return PanelLayout.Builder()
            .caption("Jobs linked to ")
            .headerComponent(createAddLinkedJobs())
            .headerComponent(TableFactory.getDeleteButton(linkedJobsTable))
            .table(linkedJobsTable)
            .build()
    }

    private fun createAddLinkedJobs(): Button {
        val button = ButtonFactory.createAddButton()
        button.addClickListener { presenter.linkedJobsAddRequested() }
        return button
    }

    // A required group choice that only matters when a new file is created outside personal/team
    // mode. Done rejects the null selection this combo starts with.
    private fun createMyGroupField(): MyComboBox {
        return MyComboBox().apply {
            caption = "Group"
            isNullSelectionAllowed = false
            isImmediate = true
            isRequired = true
            setWidth("250px")
            containerDataSource = groupsContainer
            itemCaptionPropertyId = "name"
            setValue(nullSelectionItemId)
            setTextInputAllowed(true)
            setFilteringMode(FilteringMode.CONTAINS)
        }
    }

    // Replaces the content and sorts with the shared properties and ordering. The copy and move
    // variants below do the same for their own containers.
    fun setGroupsContainer(groups: List<GroupDTO>) {
        groupsContainer.removeAllItems()
        groupsContainer.addAll(groups)
        groupsContainer.sort(properties, ordering)
    }

    fun setCopyGroupsContainer(groups: List<GroupDTO>) {
        groupsCopyContainer.removeAllItems()
        groupsCopyContainer.addAll(groups)
        groupsCopyContainer.sort(properties, ordering)
    }

    fun setMoveGroupsContainer(groups: List<GroupDTO>) {
        groupsMoveContainer.removeAllItems()
        groupsMoveContainer.addAll(groups)
        groupsMoveContainer.sort(properties, ordering)
    }

    // triggerFilesTable must exist before TableFactory.getDeleteButton is asked for its button.
    // createTriggerFilesSection must run before the builder, because it assigns actionBar.
    private fun createTriggerFilesPanel(): PanelLayout {
        btnAdd = createAdd()
        triggerFilesTable = createTriggerFilesTable()
        val btnDelete = TableFactory.getDeleteButton(triggerFilesTable)
        // Reports each checked file to the presenter as deleted, then clears the checked
        // collection and hides the button. Nothing happens when no file is checked.
        btnDelete?.addClickListener {
            val items = TableFactory.getCheckedItems(triggerFilesTable)!!
            if (!items.isEmpty()) {
                for (item in items) {
                    presenter.triggerFileDeleted(item as TriggerFileDTO)
                }
                items.clear()
                btnDelete.isVisible = false
            }
        }

        val section = createTriggerFilesSection()

        // The refresh click only calls presenter.refresh; the table changes when the presenter
        // calls setTriggerFiles.
        val refreshButton = ButtonFactory.createRefreshButton()
        refreshButton.description = "Refresh"
        refreshButton.addClickListener { presenter.refresh() }

        return PanelLayout.Builder()
            .caption("Trigger Files/Folders")
            .headerComponent(btnAdd)
            .headerComponent(actionBar)
            .headerComponent(refreshButton)
            .headerComponent(createTriggerHelpButton())
            .headerComponent(btnDelete)
            .row(section)
            .build()
    }

    // The action bar is created here but placed in the panel header by createTriggerFilesPanel,
    // not in this section.
    private fun createTriggerFilesSection(): VerticalLayout {
        actionBar = createTriggerFileButtons()
        sectionLayout = VerticalLayout()
        sectionLayout!!.setSpacing(true)
        sectionLayout!!.setSizeFull()
        sectionLayout!!.addComponent(triggerFilesTable)
        sectionLayout!!.setExpandRatio(triggerFilesTable, 1.0f)

        // Hidden from the start; setEditableTriggerFile shows it once a file is being edited.
        showActionBar(false)

        return sectionLayout!!
    }

    // Properties fields
    private fun createPropertiesPanel(): PanelLayout {
        triggerFilenameField = createTriggerFilenameField()
        // Binding the FieldGroup in clearEditTriggerFileForm below replaces this starting value
        // with the bean's settleTime.
        triggerDelayField = createTriggerDelayField().apply { value = "0" }
        myGroupField = createMyGroupField()
        createDirectExecutionFields()
        btnDone = createDone()
        btnCancel = createCancel()

        hlDoneCancel.setSpacing(true)
        hlDoneCancel.addComponents(btnDone, btnCancel)

        clearEditTriggerFileForm()

        // Wrap filename field with browse button
        val filenameWrapper = HorizontalLayout().apply {
            setSpacing(true)
            caption = triggerFilenameField!!.caption
            addStyleName("file-path-wrapper")
        }
        triggerFilenameField!!.caption = null
        val browseBtn = Button("...").apply {
            addStyleName("file-browse-button")
            description = "Browse server files"
            addClickListener {
                // The chosen path only goes into the text field. Like typed input, it reaches the
                // bean when Done commits the FieldGroup.
                FileBrowserWindow.open(FileBrowserWindow.Mode.FILE_OR_DIRECTORY) { path ->
                    triggerFilenameField!!.value = path
                }
            }
        }
        filenameWrapper.addComponents(triggerFilenameField, browseBtn)
        filenameWrapper.setComponentAlignment(browseBtn, Alignment.BOTTOM_LEFT)

        triggerFileFormLayout.setMargin(false)
        triggerFileFormLayout.setWidth("100%")
        // Filename, delay and group come first. The group field is visible only as
        // showTriggerFileFields decides.
        triggerFileFormLayout.addComponents(filenameWrapper, triggerDelayField, myGroupField)

        // Direct execution section
        val directExecHeader = Label("Direct Execution (optional)")
        directExecHeader.addStyleName("section-header")
        triggerFileFormLayout.addComponents(
            directExecHeader,
            toolTypeField,
            credentialField,
            skillNameField,
            skillInputField
        )

        val fieldsAndButtons = VerticalLayout()
        fieldsAndButtons.setSpacing(true)
        fieldsAndButtons.setMargin(true)
        fieldsAndButtons.setWidth("100%")
        fieldsAndButtons.addComponents(triggerFileFormLayout, hlDoneCancel)
        fieldsAndButtons.setComponentAlignment(hlDoneCancel, Alignment.BOTTOM_LEFT)

        return PanelLayout.Builder()
            .caption("Trigger File Properties")
            .row(fieldsAndButtons)
            .build()
    }

    // Opens the form in update mode, which hides the group field, shows the copy/move bar and
    // hides Add. Copy and move targets leave out the file's own group. Example: groups 1, 2 and 3
    // with groupId 2 offer only 1 and 3. groupsContainer stays whole, so getGroup can still find
    // group 2.
    fun setEditableTriggerFile(value: TriggerFileDTO) {
        initTriggerFileFieldGroup(value)
        showTriggerFileFields(true, true)
        showActionBar(true)
        showAddButton(false)

        // Set copy/move candidate destinations
        val filteredGroups = groupsContainer.itemIds
            .filterNot { it.id == value.groupId }
        setCopyGroupsContainer(filteredGroups)
        setMoveGroupsContainer(filteredGroups)

        // Brings the selected row into view after the split shrinks the table.
        TableFactory.scrollSelectedToTop(triggerFilesTable)
    }

    // resetSelection runs last. Its value listener then sees a form that is already hidden and
    // reset.
    fun resetEditableTriggerFile() {
        hideLinkedJobsPanel()
        resetTriggerFileFields()
        resetSelection()
    }

    // A new FieldGroup is bound on each call, so Done and the copy/move handlers always act on the
    // bean given here. Values typed into the bound fields reach the bean only on commit.
    private fun initTriggerFileFieldGroup(value: TriggerFileDTO) {
        fieldGroup = FieldGroup(BeanItem(value)).also {
            it.bind(triggerFilenameField, TriggerFileProperty.Name.id)
            it.bind(triggerDelayField, TriggerFileProperty.Delay.id)
        }
        // Direct execution fields, blank values clear the selection
        toolTypeField?.value = value.typeName.takeIf { it.isNotBlank() }
        credentialField?.value = value.credentialName.takeIf { it.isNotBlank() }
        skillNameField?.value = value.skillName.takeIf { it.isNotBlank() }
        skillInputField?.value = value.skillInput
    }

    // The form is bound to whatever the presenter's getTriggerFile returns. init and Done both
    // rely on this to reset the form.
    private fun clearEditTriggerFileForm() {
        val triggerFile = presenter.getTriggerFile()
        initTriggerFileFieldGroup(triggerFile)
    }

    // The combos start without items; setToolTypes, setDirectExecCredentials and setSkills fill
    // them later.
    private fun createDirectExecutionFields() {
        toolTypeField = ComboBox("Tool Type").apply {
            isNullSelectionAllowed = true
            setWidth("220px")
            setTextInputAllowed(true)
            setFilteringMode(FilteringMode.CONTAINS)
        }
        credentialField = ComboBox("Credential").apply {
            isNullSelectionAllowed = true
            setWidth("220px")
            setTextInputAllowed(true)
            setFilteringMode(FilteringMode.CONTAINS)
        }
        skillNameField = ComboBox("Skill").apply {
            isNullSelectionAllowed = true
            setWidth("220px")
            setTextInputAllowed(true)
            setFilteringMode(FilteringMode.CONTAINS)
        }
        skillInputField = TextArea("Skill Input").apply {
            // A null value shows as an empty box, and Done turns a null value back into an empty
            // string.
            setNullRepresentation("")
            rows = 4
            setWidth("320px")
        }
    }

    // Replaces all choices with the given names, each name being its own item id and value.
    fun setToolTypes(typeNames: List<String>) {
        toolTypeField?.removeAllItems()
        typeNames.forEach { toolTypeField?.addItem(it) }
    }

    fun setDirectExecCredentials(credentialNames: List<String>) {
        credentialField?.removeAllItems()
        credentialNames.forEach { credentialField?.addItem(it) }
    }

    fun setSkills(skillNames: List<String>) {
        skillNameField?.removeAllItems()
        skillNames.forEach { skillNameField?.addItem(it) }
    }

    // Copy, Copy To and Move To act on the file currently bound in the form. In personal/team mode
    // only the plain copy button is shown.
    private fun createTriggerFileButtons(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        btnCopy = createCopyButton()
        myCopyToField = createMyCopyToField()
        myMoveToField = createMyMoveToField()

        row.addComponents(btnCopy, myCopyToField, myMoveToField)

        if (isPersonalOrTeam()) {
            myCopyToField!!.isVisible = false
            myMoveToField!!.isVisible = false
        }

        return row
    }

    // Cancel discards any uncommitted input by leaving the rest to the presenter's deselect
    // handling.
    private fun createCancel(): Button {
        val cancelButton = ButtonFactory.createCancelLinkButton()
        cancelButton.addClickListener { presenter.triggerFileDeselected() }
        return cancelButton
    }

    // The commit writes filename and delay into the bound bean. A required field left empty throws
    // CommitException, which ends in the warning below.
    private fun createDone(): Button {
        val doneButton = ButtonFactory.createDoneLinkButton()
        doneButton.addClickListener {
            try {
                fieldGroup!!.commit()

                // The bean is the same object passed to initTriggerFileFieldGroup, so the changes
                // below also update that object.
                val triggerFile = (fieldGroup!!.itemDataSource as BeanItem<TriggerFileDTO>).bean

                // Save direct execution fields
                triggerFile.typeName = toolTypeField!!.value as? String ?: ""
                triggerFile.credentialName = credentialField!!.value as? String ?: ""
                triggerFile.skillName = skillNameField!!.value as? String ?: ""
                triggerFile.skillInput = skillInputField!!.value ?: ""

                // Id 0 marks a file not yet saved. Only that case needs a group choice and clears
                // the form afterwards.
                if (triggerFile.id != 0) {
                    presenter.triggerFileSaved(triggerFile)
                } else {
                    if (!isPersonalOrTeam()) {
                        // A missing group reuses CommitException, so the user sees the same
                        // required-properties warning.
                        if (myGroupField!!.value === myGroupField!!.nullSelectionItemId) throw FieldGroup.CommitException("")
                        val group = myGroupField!!.value as GroupDTO
                        triggerFile.groupId = group.id
                        triggerFile.groupName = group.name
                    }
                    presenter.triggerFileSaved(triggerFile)

                    // After a new file is saved, the form is rebound so the next entry starts from
                    // a fresh bean.
                    clearEditTriggerFileForm()
                }
                // Repaints rows so edits made to the bean in place show in the table.
                triggerFilesTable!!.refreshRowCache()
            } catch (e: FieldGroup.CommitException) {
                Notification.show("Specify all required properties", Notification.Type.WARNING_MESSAGE)
            }
        }
        return doneButton
    }

    private fun createAdd(): Button {
        val addButton = ButtonFactory.createNewButton()
        addButton.addClickListener { presenter.triggerAddRequested() }
        return addButton
    }

    // Copies the file into the group it already belongs to.
    private fun createCopyButton(): Button {
        val copyButton = ButtonFactory.createCloneIconButton()
        copyButton.addClickListener {
            val triggerFile = (fieldGroup!!.itemDataSource as BeanItem<TriggerFileDTO>).bean
            // Copy goes into the file's own group, read from the server where groupsContainer
            // does not hold it (personal and team mode load none).
            val group = getGroup(triggerFile.groupId) ?: presenter.getGroupById(triggerFile.groupId)
            if (group != null) {
                presenter.triggerFileCopied(triggerFile, group)
            }
        }
        return copyButton
    }

    // Linear search of groupsContainer by id. It returns the first match, or null when there is
    // none.
    fun getGroup(id: Int): GroupDTO? {
        var group: GroupDTO? = null
        for (g in groupsContainer.itemIds) {
            if (g.id == id) {
                group = g
                break
            }
        }
        return group
    }

    // Choosing a group copies the bound file into it. The combo then goes back to its null
    // selection so the same group can be chosen again.
    private fun createMyCopyToField(): MyComboBox {
        val myCopyToField = MyComboBox().apply {
            caption = "Copy To"
            isNullSelectionAllowed = false
            isImmediate = true
            containerDataSource = groupsCopyContainer
            itemCaptionPropertyId = "name"
            isRequired = false
            setWidth("200px")
            setTextInputAllowed(true)
            setFilteringMode(FilteringMode.CONTAINS)
        }

        // The handler is stored in the combo's listener property and also registered as its value
        // listener.
        val changeHandler = Property.ValueChangeListener {
            val group = it.property.value as GroupDTO?
            if (group != null) {
                val triggerFile = (fieldGroup!!.itemDataSource as BeanItem<TriggerFileDTO>).bean
                if (triggerFile != null) {

                    presenter.triggerFileCopied(triggerFile, group)

                    // The listener is disabled around the reset, so the programmatic null value
                    // does not run this handler again.
                    myCopyToField.disableValueChangeListener()
                    // Uses the view property, not the local, but both refer to the same combo once
                    // createTriggerFileButtons has assigned it.
                    this.myCopyToField!!.value = this.myCopyToField!!.nullSelectionItemId
                    myCopyToField.enableValueChangeListener()
                }
            }

        }

        myCopyToField.listener = changeHandler
        myCopyToField.addValueChangeListener(changeHandler)
        return myCopyToField
    }

    // Same pattern as Copy To, except the presenter receives a move into the chosen group.
    private fun createMyMoveToField(): MyComboBox {
        val myField = MyComboBox().apply {
            caption = "Move To"
            isNullSelectionAllowed = false
            isImmediate = true
            containerDataSource = groupsMoveContainer
            itemCaptionPropertyId = "name"
            isRequired = false
            setWidth("200px")
            setTextInputAllowed(true)
            setFilteringMode(FilteringMode.CONTAINS)
        }

        val changeHandler = Property.ValueChangeListener {
            val group = it.property.value as GroupDTO?
            if (group != null) {
                val triggerFile = (fieldGroup!!.itemDataSource as BeanItem<TriggerFileDTO>).bean
                if (triggerFile != null) {
                    presenter.triggerFileMoved(triggerFile, group)

                    // Disabled around the reset so clearing the selection does not fire a second
                    // move.
                    myField.disableValueChangeListener()
                    myMoveToField!!.value = myMoveToField!!.nullSelectionItemId
                    myField.enableValueChangeListener()
                }
            }
        }
        myField.listener = changeHandler
        myField.addValueChangeListener(changeHandler)
        return myField
    }

    private fun createTriggerDelayField(): TextField {
        val triggerDelayField = TextField("Delay (seconds)")
        // A null bean value is displayed as 5. The field is also required, so an empty entry fails
        // the commit in Done.
        triggerDelayField.nullRepresentation = "5"
        triggerDelayField.isRequired = true
        triggerDelayField.columns = 2
        return triggerDelayField
    }

    private fun createTriggerFilenameField(): TextField {
        val triggerFilenameField = TextField("Filename")
        triggerFilenameField.nullRepresentation = ""
        triggerFilenameField.isRequired = true
        triggerFilenameField.columns = 20
        return triggerFilenameField
    }

    // The row delete tells the presenter and removes the row locally straight away, without
    // waiting for a reload.
    private fun createLinkedJobsTable(): FilterTable {
        val linkedJobDeleteListener = Button.ClickListener { event ->
            val linkedJob = event.button.getData() as JobDTO
            presenter.linkedJobDeleted(linkedJob)
            linkedJobsContainer!!.removeItem(linkedJob)
        }
        val linkedJobsTable = TableFactory.createTableWithDeleteColumn(linkedJobDeleteListener)
        linkedJobsContainer = BeanItemContainer<JobDTO>(JobDTO::class.java)
        linkedJobsTable.containerDataSource = linkedJobsContainer
        // Shows six rows before scrolling, to keep the stacked jobs and alerts panels short.
        linkedJobsTable.pageLength = 6
        setLinkedJobsVisibleColumnsTo(linkedJobsTable)
        linkedJobsTable.isReadOnly = true

        return linkedJobsTable
    }

    // Personal mode shows only the job name. Other modes add project and jobset. The headers must
    // match the column count, with an empty header for the select column.
    private fun setLinkedJobsVisibleColumnsTo(table: FilterTable) {
        val cols = arrayOf(JobProperty.Name.id) +
                (if (isPersonal()) emptyArray() else arrayOf(JobProperty.Project.id, JobProperty.Jobset.id))
        table.setVisibleColumns("selectColumn", *cols)

        if (isPersonal()) {
            table.setColumnHeaders("", "Job")
        } else {
            table.setColumnHeaders("", "Job", "Project", "Jobset")
        }
    }

    // The table's value listener is the single entry point for selection. A non-null value goes to
    // triggerFileWasSelected and null goes to triggerFileDeselected.
    private fun createTriggerFilesTable(): FilterTable {
        val triggerFileDeleteListener = Button.ClickListener { event ->
            val triggerFile = event.button.getData() as TriggerFileDTO
            presenter.triggerFileDeleted(triggerFile)
        }

        val table = TableFactory.createTableWithDeleteColumn(triggerFileDeleteListener)
        triggerFilesContainer = BeanItemContainer(TriggerFileDTO::class.java)
        table.containerDataSource = triggerFilesContainer
        // Rights and the modification date are generated columns, showing the rights text and a
        // short formatted date instead of the raw bean values.
        table.addGeneratedColumn(
            CredentialProperty.Rights.id,
            CustomTable.ColumnGenerator { source, itemId, columnId ->
                val triggerFile = (source.getItem(itemId) as BeanItem<*>).bean as TriggerFileDTO
                Label(triggerFile.rights.rights)
            }
        )
        table.addGeneratedColumn(
            TriggerFileProperty.LastModified.id,
            CustomTable.ColumnGenerator { source, itemId, columnId ->
                val triggerFile = (source.getItem(itemId) as BeanItem<*>).bean as TriggerFileDTO
                formatShortDateTime(triggerFile.lastChangeDate)
            }
        )

        table.addValueChangeListener {
            // Reads triggerFilesTable rather than the local table. That property is assigned from
            // this method's return value before any user can select a row.
            val triggerFile = triggerFilesTable!!.value as TriggerFileDTO?
            if (triggerFile != null) {
                presenter.triggerFileWasSelected(triggerFile)
            } else {
                presenter.triggerFileDeselected()
            }
        }

        setVisibleColumnsTo(table)
        table.setFilterBarVisible(true)
        table.setSizeFull()
        // Sorts by name ascending, the same order setTriggerFiles applies to the container.
        table.setSortContainerPropertyId(TriggerFileProperty.Name.id)
        table.isSortAscending = true

        return table
    }

    // Personal/team mode shows four columns, without group, owner or rights; other modes show
    // seven.
    private fun setVisibleColumnsTo(table: FilterTable) {
        val cols: Array<Any>
        val hdrs: Array<String>

        if (isPersonalOrTeam()) {
            cols = arrayOf<Any>(
                "selectColumn",
                TriggerFileProperty.Name.id,
                TriggerFileProperty.LastModified.id,
                TriggerFileProperty.Delay.id
            )
            hdrs = arrayOf("", "Name", "Modified", "Delay")
        } else {
            cols = arrayOf<Any>(
                "selectColumn",
                TriggerFileProperty.Name.id,
                TriggerFileProperty.LastModified.id,
                TriggerFileProperty.Delay.id,
                TriggerFileProperty.GroupName.id,
                TriggerFileProperty.Owner.id,
                TriggerFileProperty.Rights.id
            )
            hdrs = arrayOf("", "Name", "Modified", "Delay", "Group", "Owner", "Rights")
        }

        // filter columns
        val filteredColumnsAndHeaders = TableFactory.filterColumns(cols, hdrs)

        // Assigns them to the table
        table.setVisibleColumns(*filteredColumnsAndHeaders[0])
        table.setColumnHeaders(*(filteredColumnsAndHeaders[1] as Array<String>))

        // Name takes the spare width, while the date and delay columns have fixed pixel widths.
        table.setColumnExpandRatio(TriggerFileProperty.Name.id, 1.0f)
        table.setColumnWidth(TriggerFileProperty.LastModified.id, 180)
        table.setColumnWidth(TriggerFileProperty.Delay.id, 40)
    }

    // Requires actionBar to have been built, which createTriggerFilesSection does.
    fun showActionBar(visible: Boolean) {
        actionBar!!.isVisible = visible
    }

    private fun showAddButton(value: Boolean) {
        btnAdd!!.isVisible = value
    }

    // Linear search of the linked-jobs container by id.
    private fun isLinkedJob(job: JobDTO): Boolean {
        var linked = false
        for (linkedJob in linkedJobsContainer!!.itemIds) {
            if (job.id == linkedJob.id) {
                linked = true
                break
            }
        }
        return linked
    }

    // Each navigation to this view asks the presenter to load its data.
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewIsEntered()
    }

    private fun createTriggerHelpButton(): Component {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { presenter.triggerHelpSelected() }
        return button
    }

    // The group field appears only for a new file outside personal/team mode. Example: (true,
    // true) while editing hides it, and (true, false) from Add shows it. A visible form takes 45%
    // of the width; a hidden one leaves the table at 100% with the divider locked.
    fun showTriggerFileFields(visible: Boolean, isUpdate: Boolean) {
        triggerFileFormLayout.isVisible = visible
        hlDoneCancel.isVisible = visible
        myGroupField!!.isVisible = !isUpdate && !isPersonalOrTeam()
        propertiesPanel?.isVisible = visible
        tableAndProps.setSplitPosition(if (visible) 55f else 100f, Sizeable.Unit.PERCENTAGE)
        tableAndProps.isLocked = !visible
    }

    private fun showDoneCancel(visible: Boolean) {
        hlDoneCancel.isVisible = visible
    }

    // Built like the linked-jobs panel: a row delete tells the presenter and removes the row
    // locally.
    private fun createLinkedAlertsPanel(): PanelLayout {
        val alertDeleteListener = Button.ClickListener { event ->
            val alert = event.button.getData() as AlertDTO
            presenter.linkedAlertDeleted(alert)
            linkedAlertsContainer!!.removeItem(alert)
        }
        val table = TableFactory.createTableWithDeleteColumn(alertDeleteListener)
        linkedAlertsContainer = BeanItemContainer(AlertDTO::class.java)
        table.containerDataSource = linkedAlertsContainer
        table.setVisibleColumns("selectColumn", "name", "subject")
        table.setColumnHeaders("", "Alert", "Subject")
        // Shows four rows, fewer than the jobs table's six, as it sits under it.
        table.pageLength = 4
        table.isReadOnly = true

        alertsCombo.caption = "Add Alert"
        alertsCombo.isNullSelectionAllowed = true
        alertsCombo.containerDataSource = alertsComboContainer
        alertsCombo.itemCaptionPropertyId = "name"
        alertsCombo.setTextInputAllowed(true)
        alertsCombo.setFilteringMode(FilteringMode.CONTAINS)
        alertsCombo.setWidth("200px")
        alertsCombo.isImmediate = true
        // Resetting the combo to null fires this listener again, and the null check ignores that
        // second event.
        alertsCombo.addValueChangeListener {
            val alert = it.property.value as AlertDTO?
            if (alert != null) {
                presenter.linkedAlertAdded(alert)
                alertsCombo.value = alertsCombo.nullSelectionItemId
            }
        }

        return PanelLayout.Builder()
            .caption("Alerts linked to ")
            .headerComponent(alertsCombo)
            .headerComponent(TableFactory.getDeleteButton(table))
            .table(table)
            .build()
    }

    // Replaces the rows wholesale with the list from the presenter.
    fun setLinkedAlerts(alerts: List<AlertDTO>) {
        linkedAlertsContainer!!.removeAllItems()
        linkedAlertsContainer!!.addAll(alerts)
    }

    // Only changes the choices in the Add Alert combo; the linked-alerts table is untouched.
    fun setAvailableAlerts(alerts: List<AlertDTO>) {
        alertsComboContainer.removeAllItems()
        alertsComboContainer.addAll(alerts)
    }

    // Keeps the same prefix as the caption set in createLinkedAlertsPanel.
    fun updateLinkedAlertsCaption(caption: String) {
        linkedAlertsPanel.updateCaption("Alerts linked to $caption")
    }
}
