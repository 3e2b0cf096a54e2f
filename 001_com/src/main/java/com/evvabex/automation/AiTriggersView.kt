/*
 * Builds the Vaadin screen for managing AI triggers: a sortable table of triggers, panels for the
 * jobs and alerts linked to the selected trigger, a properties form, and a group panel that
 * appears only outside personal or team mode. User actions are forwarded to AiTriggersPresenter,
 * which sends data back through the public setters such as setAiTriggers, setGroups, setLinkedJobs
 * and populateFormFields. The trigger being edited is held as a BeanItem inside fieldGroup, and
 * the Done, copy, move, enable and disable actions all read their bean from it. The init block
 * builds the panels in a fixed order, because later steps depend on fields that earlier builders
 * assign.
 */
package com.evvabex.automation

import com.evvabex.access.model.AccessObjectModel
import com.evvabex.components.PanelLayout
import com.evvabex.components.group.GroupPanel
import com.evvabex.components.group.GroupPresenter
import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.jobmanagement.components.SelectJobsWindow
import com.evvabex.jobmanagement.credential.CredentialProperty
import com.evvabex.utils.ButtonFactory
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
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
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

class AiTriggersView : HorizontalLayout(), View, SelectJobsInterface {

    /**
     * Bean property ids of AiTriggerDTO. They are used as table column ids, as the sort key and
     * for the FieldGroup binding of the name field.
     */
    enum class AiTriggerProperty(val id: String) {
        ID("id"),
        GroupId("groupId"),
        GroupName("groupName"),
        Name("name"),
        Rights("rights"),
        Enabled("enabled"),
        ScheduleType("scheduleType"),
        Increment("increment"),
        Prompt("prompt"),
        CredentialName("credentialName"),
        NextExecution("nextExecutionDate"),
        LastRan("lastRanDate"),
        Owner("ownerName"),
        DirectExecTypeName("typeName"),
        DirectExecCredentialName("credentialName"),
        DirectExecSkillName("skillName"),
        DirectExecSkillInput("skillInput")
    }

    private val presenter: AiTriggersPresenter
    private var dataPanel: HorizontalSplitPanel? = null
    private val leftPanel = VerticalSplitPanel()
    private val aiTriggersPanel: PanelLayout
    private val linkedJobsPanel: PanelLayout

    private var groupPanel: GroupPanel<GroupDTO>? = null

    private var fieldGroup: FieldGroup? = null

    private var aiTriggersContainer: BeanItemContainer<AiTriggerDTO>? = null
    private var linkedJobsContainer: BeanItemContainer<JobDTO>? = null
    /**
     * Sort settings shared by setGroupsContainer, setCopyGroupsContainer and
     * setMoveGroupsContainer. Groups are sorted by the "name" property, ascending.
     */
    var ordering = booleanArrayOf(true, false)
    var properties: Array<Any> = arrayOf("name")
    /**
     * Full group list. It feeds the Group chooser, getGroup and the filtering done in
     * setEditableAiTrigger, and is never narrowed itself.
     */
    private val groupsContainer = BeanItemContainer(GroupDTO::class.java)
    /**
     * Copy and move targets are held in separate containers because setEditableAiTrigger refills
     * them without the edited trigger's own group, while groupsContainer keeps every group.
     */
    private val groupsCopyContainer = BeanItemContainer(GroupDTO::class.java)
    private val groupsMoveContainer = BeanItemContainer(GroupDTO::class.java)

    private var nameField: TextField? = null
    private var descriptionField: TextArea? = null
    private var promptField: TextArea? = null
    private var systemPromptField: TextArea? = null
    private var aiCredentialField: ComboBox? = null
    private var execTypeField: ComboBox? = null
    private var toolTypeField: ComboBox? = null
    private var directCredentialField: ComboBox? = null
    private var skillNameField: ComboBox? = null
    private var skillInputField: TextArea? = null
    private var scheduleTypeField: ComboBox? = null
    private var incrementField: TextField? = null
    private var contextSourcesField: TextField? = null
    private var enabledField: CheckBox? = null

    private var btnAdd: Button? = null
    private var btnDone: Button? = null
    private var btnCancel: Button? = null
    private var btnCopy: Button? = null

    private var btnEnable: Button? = null
    private var btnDisable: Button? = null

    private var actionBar: Component? = null
    private var sectionLayout: VerticalLayout? = null

    private val aiTriggerFormLayout = FormLayout()
    private val hlDoneCancel = HorizontalLayout()

    private var propertiesPanel: PanelLayout? = null
    private val tableAndProps = HorizontalSplitPanel()

    private val linkedAlertsPanel: PanelLayout
    private val alertsCombo = ComboBox()
    private val alertsComboContainer = BeanItemContainer(AlertDTO::class.java)
    private var linkedAlertsContainer: BeanItemContainer<AlertDTO>? = null

    var jobsSelector: SelectJobsWindow? = null

    private var aiTriggersTable: FilterTable? = null

    private var myCopyToField: MyComboBox? = null
    private var myMoveToField: MyComboBox? = null
    private var myGroupField: MyComboBox? = null

    /**
     * The presenter is created first because createPropertiesPanel calls clearEditAiTriggerForm,
     * which asks the presenter for a trigger. createAiTriggersPanel runs before
     * createPropertiesPanel, so actionBar and the table exist before anything toggles them.
     */
    init {
        presenter = AiTriggersPresenter(this)

        leftPanel.setSizeFull()
        aiTriggersPanel = createAiTriggersPanel()
        leftPanel.addComponent(aiTriggersPanel)

        linkedJobsPanel = createLinkedJobsPanel()
        linkedAlertsPanel = createLinkedAlertsPanel()
        val bottomPanels = VerticalLayout()
        bottomPanels.setSizeFull()
        bottomPanels.setSpacing(true)
        bottomPanels.addComponents(linkedJobsPanel, linkedAlertsPanel)
        leftPanel.addComponent(bottomPanels)

        propertiesPanel = createPropertiesPanel()

        tableAndProps.setSizeFull()
        tableAndProps.addComponent(leftPanel)
        tableAndProps.addComponent(propertiesPanel)
        tableAndProps.setSplitPosition(55f, Sizeable.Unit.PERCENTAGE)

        // The group panel and the outer split exist only outside personal or team mode. Otherwise
        // dataPanel stays null and tableAndProps becomes the root.
        if (!isPersonalOrTeam()) {
            groupPanel = GroupPanel(presenter as GroupPresenter<GroupDTO>, GroupDTO::class.java,
                GroupType.fromCode(7).label)
            groupPanel!!.caption = "AI Trigger"

            dataPanel = HorizontalSplitPanel()
            dataPanel!!.addComponent(tableAndProps)
            dataPanel!!.addComponent(groupPanel)
            dataPanel!!.setSplitPosition(75f, Sizeable.Unit.PERCENTAGE)
        }

        val root: Component = dataPanel ?: tableAndProps
        addComponent(root)
        setExpandRatio(root, 1.0f)
        setSizeFull()

        // Start state: the form is hidden, the action bar is hidden, and the linked panels are
        // collapsed with the left split locked at 100%.
        showAiTriggerFields(false, false)
        showActionBar(false)
        hideLinkedJobsPanel()
    }

    /**
     * Replaces the trigger list and sorts it by name, keeping the selection across the reload by
     * matching on id. The selection is read before the container is cleared, because clearing
     * drops the selected item.
     */
    fun setAiTriggers(aiTriggers: List<AiTriggerDTO>) {
        val selectedValue = aiTriggersTable!!.value as? AiTriggerDTO

        aiTriggersContainer!!.removeAllItems()
        aiTriggersContainer!!.addAll(aiTriggers)
        val ids = arrayOf<Any>(AiTriggerProperty.Name.id)
        val order = booleanArrayOf(true)
        aiTriggersContainer!!.sort(ids, order)

        // Example: if the trigger with id 5 was selected and the new list still contains id 5,
        // that new object is selected and the method returns. If id 5 is gone, the presenter is
        // told the trigger was deselected. If nothing was selected, no selection call is made.
        if (selectedValue != null) {
            for (t in aiTriggers) {
                if (t.id.equals(selectedValue.id)) {
                    aiTriggersTable!!.value = t
                    return
                }
            }

            presenter.aiTriggerDeselected()
        }
    }

    /**
     * Opens a new selector window on each call. It is stored in jobsSelector so that setProjects,
     * setJobsets, setJobs and removeJobsFromSelector can reach it, and those setters expect this
     * method to have run first.
     */
    fun showJobsSelector(projects: List<ProjectDTO>, multiselect: Boolean) {
        jobsSelector = SelectJobsWindow(this)
        jobsSelector!!.setMultiSelect(multiselect)
        jobsSelector!!.setProjects(projects)

        UI.getCurrent().addWindow(jobsSelector)
    }

    fun removeJobsFromSelector(jobs: List<JobDTO>) {
        if (jobsSelector != null) {
            jobsSelector!!.removeJobs(jobs)
        }
    }

    /**
     * An empty selection is ignored, so the presenter is only told about real additions.
     */
    override fun jobsSelected(jobs: List<JobDTO>) {
        if (!jobs.isEmpty()) {
            presenter.linkedJobsAdded(jobs)
        }
    }

    fun setProjects(projects: List<ProjectDTO>) {
        jobsSelector!!.setProjects(projects)
    }

    fun setJobsets(jobsets: List<JobsetDTO>) {
        jobsSelector!!.setJobsets(jobsets)
    }

    fun setJobs(jobs: List<JobDTO>) {
        jobsSelector!!.setJobs(jobs)
    }

    override fun projectSelected(project: ProjectDTO) {
        presenter.projectSelected(project)
    }

    override fun jobsetSelected(jobset: JobsetDTO) {
        presenter.jobsetSelected(jobset)
    }

    /**
     * Setting the table to its null selection item fires the table's value listener, which calls
     * presenter.aiTriggerDeselected. The New button then becomes visible again.
     */
    fun resetSelection() {
        aiTriggersTable!!.value = aiTriggersTable!!.nullSelectionItemId
        showAddButton(true)
    }

    /**
     * Rebinds the form to the trigger the presenter supplies, then hides the form and the action
     * bar.
     */
    fun resetAiTriggerFields() {
        clearEditAiTriggerForm()
        showAiTriggerFields(false, false)
        showActionBar(false)
    }

    fun resetGroupFields() {
        if (groupPanel != null)
            groupPanel!!.resetGroupFields()
    }

    fun setGroupMembers(members: List<AccessObjectModel>) {
        if (groupPanel != null)
            groupPanel!!.setMembers(members)
    }

    /**
     * Every list gets the full group set. The copy and move lists are narrowed again the next time
     * setEditableAiTrigger runs.
     */
    fun setGroups(groups: List<GroupDTO>) {
        if (groupPanel != null)
            groupPanel!!.setGroups(groups)

        setGroupsContainer(groups)
        setCopyGroupsContainer(groups)
        setMoveGroupsContainer(groups)
    }

    fun setLinkedJobs(linkedJobs: List<JobDTO>) {
        linkedJobsContainer!!.removeAllItems()
        linkedJobsContainer!!.addAll(linkedJobs)
    }

    fun updateLinkedJobsCaption(caption: String) {
        linkedJobsPanel.updateCaption("Jobs linked to $caption")
    }

    /**
     * Group members are refreshed through the presenter before the group panel opens the group for
     * editing.
     */
    fun setEditableGroup(group: GroupDTO) {
        presenter.updateGroupMembers(group)
        if (groupPanel != null)
            groupPanel!!.editGroup(group)
    }

    fun resetEditableGroup() {
        if (groupPanel != null)
            groupPanel!!.resetEditableGroup()
    }

    /**
     * Collapsing the split to 100% and locking it lets the trigger table fill the left side while
     * no trigger is selected.
     */
    fun hideLinkedJobsPanel() {
        linkedJobsPanel.isVisible = false
        linkedAlertsPanel.isVisible = false
        leftPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        leftPanel.isLocked = true
    }

    /**
     * The split moves to 60% only when it is fully collapsed, so a position the user dragged to
     * earlier is kept. Example: at 100% (the maximum) it becomes 60%; at 70% it stays at 70%.
     */
    fun showLinkedJobsPanel() {
        linkedJobsPanel.isVisible = true
        linkedAlertsPanel.isVisible = true
        if (leftPanel.splitPosition == leftPanel.maxSplitPosition) {
            leftPanel.setSplitPosition(60f, Sizeable.Unit.PERCENTAGE)
        }
        leftPanel.isLocked = false
    }

    /**
     * The trailing space in the caption is filled later by updateLinkedJobsCaption.
     */
    private fun createLinkedJobsPanel(): PanelLayout {
        val linkedJobsTable = createLinkedJobsTable()

        val layout = PanelLayout.Builder()
            .caption("Jobs linked to ")
            .headerComponent(createAddLinkedJobs())
            .headerComponent(TableFactory.getDeleteButton(linkedJobsTable))
            .table(linkedJobsTable)
            .build()

        return layout
    }

    private fun createAddLinkedJobs(): Button {
        val button = ButtonFactory.createAddButton()
        button.addClickListener {
            presenter.linkedJobsAddRequested()
        }
        return button
    }

    /**
     * Group chooser for new triggers. It starts on the null selection item, which createDone
     * treats as "no group chosen" and rejects.
     */
    private fun createMyGroupField(): MyComboBox {
        val combo = MyComboBox()
        combo.caption = "Group"
        combo.isNullSelectionAllowed = false
        combo.isImmediate = true
        combo.isRequired = true
        combo.setWidth("250px")

        combo.containerDataSource = groupsContainer
        combo.setItemCaptionPropertyId("name")

        combo.value = combo.nullSelectionItemId

        combo.isTextInputAllowed = true
        combo.setFilteringMode(FilteringMode.CONTAINS)

        return combo
    }

    /**
     * Each of the three setters replaces its container's contents and re-sorts using properties
     * and ordering.
     */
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

    /**
     * The Add button and the table must exist before the section and the builder use them.
     * createAiTriggersSection assigns actionBar, so it must run before the builder adds actionBar
     * as a header component.
     */
    private fun createAiTriggersPanel(): PanelLayout {
        btnAdd = createAdd()
        aiTriggersTable = createAiTriggersTable()
        val btnDelete = TableFactory.getDeleteButton(aiTriggersTable)
        if (btnDelete != null) {
            // Bulk delete: each checked trigger is passed to the presenter one at a time, then the
            // checked set is cleared and the button hidden. Nothing happens when no row is
            // checked.
            btnDelete.addClickListener {
                val items = TableFactory.getCheckedItems(aiTriggersTable)
                if (!items!!.isEmpty()) {
                    for (item in items) {
                        presenter.aiTriggerDeleted(item as AiTriggerDTO)
                    }
                    items.clear()
                    btnDelete.isVisible = false
                }
            }
        }

        val section = createAiTriggersSection()

        val btnRefresh = ButtonFactory.createRefreshButton()
        btnRefresh.description = "Refresh"
        btnRefresh.addClickListener {
            presenter.refresh()
        }

        val layout = PanelLayout.Builder()
            .caption("AI Triggers")
            .headerComponent(btnAdd)
            .headerComponent(actionBar)
            .headerComponent(btnRefresh)
            .headerComponent(createAiTriggerHelpButton())
            .headerComponent(btnDelete)
            .row(section)
            .build()

        return layout
    }

    /**
     * An expand ratio of 1 makes the table take all the height left in the section.
     */
    private fun createAiTriggersSection(): VerticalLayout {
        actionBar = createAiTriggerButtons()

        sectionLayout = VerticalLayout()
        sectionLayout!!.setSpacing(true)
        sectionLayout!!.setSizeFull()
        sectionLayout!!.addComponent(aiTriggersTable)
        sectionLayout!!.setExpandRatio(aiTriggersTable!!, 1f)

        showActionBar(false)

        return sectionLayout as VerticalLayout
    }

    /**
     * buildAiTriggerFields must run before clearEditAiTriggerForm, because binding needs nameField
     * to exist.
     */
    private fun createPropertiesPanel(): PanelLayout {
        buildAiTriggerFields()
        btnDone = createDone()
        btnCancel = createCancel()
        hlDoneCancel.setSpacing(true)
        hlDoneCancel.addComponents(btnDone, btnCancel)

        clearEditAiTriggerForm()
        val content = VerticalLayout()
        content.setSpacing(true)
        content.setMargin(true)
        content.setWidth("100%")

        content.addComponents(aiTriggerFormLayout, hlDoneCancel)
        content.setComponentAlignment(hlDoneCancel, Alignment.BOTTOM_LEFT)

        val layout = PanelLayout.Builder()
            .caption("AI Trigger Properties")
            .row(content)
            .build()

        return layout
    }

    /**
     * Opens an existing trigger for editing. isUpdate is true, so the Group chooser stays hidden.
     * The copy and move targets exclude the trigger's own group. Example: with groups 1, 2 and 3
     * and a trigger in group 2, both lists offer groups 1 and 3.
     */
    fun setEditableAiTrigger(value: AiTriggerDTO) {
        initAiTriggerFieldGroup(value)

        showAiTriggerFields(true, true)
        showActionBar(true)
        showAddButton(false)

        val filteredGroups = (groupsContainer.itemIds as List<GroupDTO>).filter { it.id != value.groupId }
        setCopyGroupsContainer(filteredGroups)
        setMoveGroupsContainer(filteredGroups)

        TableFactory.scrollSelectedToTop(aiTriggersTable!!)
    }

    fun resetEditableAiTrigger() {
        hideLinkedJobsPanel()
        resetAiTriggerFields()
        resetSelection()
    }

    /**
     * Only nameField goes through the FieldGroup. The direct-execution fields are set here, the
     * other fields in populateFormFields, and createDone reads all unbound values back by hand.
     * ifBlank turns an empty string into null so the combo shows no selection.
     */
    private fun initAiTriggerFieldGroup(value: AiTriggerDTO) {
        fieldGroup = FieldGroup(BeanItem(value))
        fieldGroup!!.bind(nameField, AiTriggerProperty.Name.id)
        toolTypeField?.value = value.typeName.ifBlank { null }
        directCredentialField?.value = value.credentialName.ifBlank { null }
        skillNameField?.value = value.skillName.ifBlank { null }
        skillInputField?.value = value.skillInput
    }

    /**
     * The presenter decides which trigger the empty form is bound to. createDone relies on this
     * rebinding after a new trigger is saved.
     */
    private fun clearEditAiTriggerForm() {
        initAiTriggerFieldGroup(presenter.getAiTrigger())
    }

    private fun buildAiTriggerFields() {
        nameField = TextField("Name")
        nameField!!.nullRepresentation = ""
        nameField!!.isRequired = true
        nameField!!.setWidth("320px")

        // Defaults for a fresh form: enabled, evaluated daily, every 1 unit.
        enabledField = CheckBox("Enabled")
        enabledField!!.value = true

        scheduleTypeField = ComboBox("Evaluation Schedule")
        scheduleTypeField!!.isNullSelectionAllowed = false
        scheduleTypeField!!.isTextInputAllowed = false
        scheduleTypeField!!.setWidth("180px")
        scheduleTypeField!!.addItem("minute")
        scheduleTypeField!!.addItem("hour")
        scheduleTypeField!!.addItem("day")
        scheduleTypeField!!.addItem("week")
        scheduleTypeField!!.addItem("month")
        scheduleTypeField!!.value = "day"

        incrementField = TextField("Every N")
        // A null increment is shown as "1", which matches the fallback of 1 that createDone uses
        // when parsing.
        incrementField!!.nullRepresentation = "1"
        incrementField!!.setWidth("90px")

        // Items come from setCredentials. The field is required but not bound, so createDone only
        // writes its value and does not check it.
        aiCredentialField = ComboBox("Credential")
        aiCredentialField!!.isNullSelectionAllowed = false
        aiCredentialField!!.isTextInputAllowed = true
        aiCredentialField!!.isRequired = true
        aiCredentialField!!.setWidth("280px")

        this.myGroupField = this.createMyGroupField()

        contextSourcesField = TextField("Context Sources")
        contextSourcesField!!.nullRepresentation = ""
        contextSourcesField!!.setWidth("100%")
        // Placeholder text only. The value is stored as a plain string in contextSources.
        contextSourcesField!!.inputPrompt = "server_status, active_jobs, work_history_24h"

        descriptionField = TextArea("Description")
        descriptionField!!.nullRepresentation = ""
        descriptionField!!.rows = 5
        descriptionField!!.setWidth("100%")

        promptField = TextArea("Condition Prompt")
        promptField!!.nullRepresentation = ""
        promptField!!.rows = 5
        promptField!!.setWidth("100%")

        systemPromptField = TextArea("System Prompt")
        systemPromptField!!.nullRepresentation = ""
        systemPromptField!!.rows = 5
        systemPromptField!!.setWidth("100%")

        // Not bound to the bean. Its value is worked out in populateFormFields, and it only
        // controls which execution fields are visible and cleared. createDone never reads it.
        execTypeField = ComboBox("Action on True")
        execTypeField!!.isNullSelectionAllowed = true
        execTypeField!!.isTextInputAllowed = false
        execTypeField!!.setWidth("180px")
        execTypeField!!.addItem("Tool")
        execTypeField!!.addItem("Skill")

        toolTypeField = ComboBox("Tool Type")
        toolTypeField!!.isNullSelectionAllowed = true
        toolTypeField!!.setWidth("220px")
        toolTypeField!!.isTextInputAllowed = true
        toolTypeField!!.setFilteringMode(FilteringMode.CONTAINS)
        toolTypeField!!.isVisible = false

        directCredentialField = ComboBox("Tool Credential")
        directCredentialField!!.isNullSelectionAllowed = true
        directCredentialField!!.setWidth("220px")
        directCredentialField!!.isTextInputAllowed = true
        directCredentialField!!.setFilteringMode(FilteringMode.CONTAINS)
        directCredentialField!!.isVisible = false

        skillNameField = ComboBox("Skill")
        skillNameField!!.isNullSelectionAllowed = true
        skillNameField!!.setWidth("220px")
        skillNameField!!.isTextInputAllowed = true
        skillNameField!!.setFilteringMode(FilteringMode.CONTAINS)
        skillNameField!!.isVisible = false

        skillInputField = TextArea("Skill Input")
        skillInputField!!.nullRepresentation = ""
        skillInputField!!.rows = 4
        skillInputField!!.setWidth("100%")
        skillInputField!!.isVisible = false

        // Choosing one action type clears the other type's values, so a saved trigger never
        // carries both a tool and a skill. Clearing the type to null hides the fields and clears
        // their values.
        execTypeField!!.addValueChangeListener {
            val selected = execTypeField!!.value
            if (selected == "Tool") {
                toolTypeField!!.isVisible = true
                directCredentialField!!.isVisible = true
                skillNameField!!.isVisible = false
                skillInputField!!.isVisible = false
                skillNameField!!.value = null
                skillInputField!!.value = ""
            } else if (selected == "Skill") {
                toolTypeField!!.isVisible = false
                directCredentialField!!.isVisible = false
                skillNameField!!.isVisible = true
                skillInputField!!.isVisible = true
                toolTypeField!!.value = null
                directCredentialField!!.value = null
            } else {
                toolTypeField!!.isVisible = false
                directCredentialField!!.isVisible = false
                skillNameField!!.isVisible = false
                skillInputField!!.isVisible = false
                toolTypeField!!.value = null
                directCredentialField!!.value = null
                skillNameField!!.value = null
                skillInputField!!.value = ""
            }
        }

        aiTriggerFormLayout.setMargin(false)
        aiTriggerFormLayout.setWidth("100%")

        // The execution fields follow a separate section label, after the general fields.
        aiTriggerFormLayout.addComponents(
            nameField,
            enabledField,
            scheduleTypeField,
            incrementField,
            aiCredentialField,
            myGroupField,
            contextSourcesField,
            descriptionField,
            promptField,
            systemPromptField
        )

        val execLabel = Label("Execute on True (optional)")
        execLabel.addStyleName("section-header")
        aiTriggerFormLayout.addComponents(execLabel, execTypeField, toolTypeField, directCredentialField, skillNameField, skillInputField)
    }

    /**
     * Keeps the current selection if it is still offered after the refresh. Example: with "A"
     * selected and the new list ["A","B"], "A" stays selected; with the list ["B"], nothing is
     * selected.
     */
    fun setCredentials(credentialNames: List<String>) {
        val selected = aiCredentialField?.value
        aiCredentialField?.removeAllItems()
        credentialNames.forEach { aiCredentialField?.addItem(it) }
        if (selected != null && credentialNames.contains(selected)) {
            aiCredentialField?.value = selected
        }
    }

    /**
     * Unlike setCredentials, these three setters do not restore a previous selection after
     * replacing the items.
     */
    fun setToolTypes(typeNames: List<String>) {
        toolTypeField?.removeAllItems()
        typeNames.forEach { toolTypeField?.addItem(it) }
    }

    fun setDirectExecCredentials(credentialNames: List<String>) {
        directCredentialField?.removeAllItems()
        credentialNames.forEach { directCredentialField?.addItem(it) }
    }

    fun setSkills(skillNames: List<String>) {
        skillNameField?.removeAllItems()
        skillNames.forEach { skillNameField?.addItem(it) }
    }

    /**
     * Enable and disable act on whichever bean fieldGroup currently holds, so they must only be
     * reachable while a trigger is bound. In personal or team mode only the copy target and move
     * target choosers are hidden.
     */
    private fun createAiTriggerButtons(): Component {
        val hlActions = HorizontalLayout()
        hlActions.setSpacing(true)

        btnCopy = createCopyButton()

        btnEnable = ButtonFactory.createEnableIconButton()
        btnEnable!!.addClickListener {
            val trigger = (fieldGroup!!.itemDataSource as BeanItem<AiTriggerDTO>).bean
            presenter.aiTriggerSetEnabled(trigger, true)
        }

        btnDisable = ButtonFactory.createDisableIconButton()
        btnDisable!!.addClickListener {
            val trigger = (fieldGroup!!.itemDataSource as BeanItem<AiTriggerDTO>).bean
            presenter.aiTriggerSetEnabled(trigger, false)
        }

        myCopyToField = createMyCopyToField()
        myMoveToField = createMyMoveToField()
        hlActions.addComponents(btnCopy, btnEnable, btnDisable, myCopyToField, myMoveToField)

        if (isPersonalOrTeam()) {
            myCopyToField!!.isVisible = false
            myMoveToField!!.isVisible = false
        }

        return hlActions
    }

    /**
     * Cancel only signals deselection. Hiding the form is left to the presenter's reply.
     */
    private fun createCancel(): Button {
        val button = ButtonFactory.createCancelLinkButton()
        button.addClickListener {
            presenter.aiTriggerDeselected()
        }
        return button
    }

    /**
     * Commit validates the bound name field, which is required, and throws CommitException if it
     * is empty. Unbound fields are then copied onto the bean with fallbacks. Example: an increment
     * of "3" gives 3, while "" or "abc" gives 1. A null schedule gives "day".
     */
    private fun createDone(): Button {
        val button = ButtonFactory.createDoneLinkButton()
        button.addClickListener {
            try {
                fieldGroup!!.commit()
                val value = (fieldGroup!!.itemDataSource as BeanItem<AiTriggerDTO>).bean

                value.description = (descriptionField!!.value as String?) ?: ""

                value.prompt = (promptField!!.value as String?) ?: ""

                value.systemPrompt = (systemPromptField!!.value as String?) ?: ""

                value.credentialName = (aiCredentialField!!.value as String?) ?: ""

                value.scheduleType = (scheduleTypeField!!.value as String?) ?: "day"

                value.increment = (incrementField!!.value as String?)?.toIntOrNull() ?: 1

                value.enabled = enabledField!!.value as Boolean

                value.contextSources = (contextSourcesField!!.value as String?) ?: ""

                // The safe casts turn any non-String combo value into an empty string, so at most
                // the one action type left by the execType listener is stored.
                value.typeName = (toolTypeField!!.value as? String) ?: ""
                value.skillName = (skillNameField!!.value as? String) ?: ""
                value.skillInput = (skillInputField!!.value as String?) ?: ""

                // A non-zero id means an existing trigger, which is saved as it is. An id of 0
                // means a new trigger, which needs a group outside personal or team mode.
                if (value.id != 0) {
                    presenter.aiTriggerSaved(value)
                } else {
                    if (!isPersonalOrTeam()) {
                        val selectedGroup = myGroupField!!.value
                        // Throwing CommitException when no group is chosen reuses the same warning
                        // path as a failed validation.
                        if (selectedGroup === myGroupField!!.nullSelectionItemId) {
                            throw FieldGroup.CommitException("")
                        }

                        val group = myGroupField!!.value as GroupDTO
                        value.groupId = group.id
                        value.groupName = group.name
                    }

                    presenter.aiTriggerSaved(value)
                    // After a new trigger is saved, the form is rebound so the next entry starts
                    // from the presenter's trigger. An update keeps the current binding.
                    clearEditAiTriggerForm()
                }

                // Refreshes the visible rows so edited values show without reloading the
                // container.
                aiTriggersTable!!.refreshRowCache()
            } catch (e: FieldGroup.CommitException) {
                Notification.show("Specify all required properties", Notification.Type.WARNING_MESSAGE)
            }
        }
        return button
    }

    private fun createAdd(): Button {
        val button = ButtonFactory.createNewButton()
        button.addClickListener {
            presenter.aiTriggerAddRequested()
        }

        return button
    }

    private fun createCopyButton(): Button {
        val btnCopy = ButtonFactory.createCloneIconButton()
        btnCopy.addClickListener {
            // A copy without an explicit target goes to the trigger's own group, read from the
            // server where groupsContainer does not hold it (personal and team mode load none).
            val aiTrigger = (fieldGroup!!.itemDataSource as BeanItem<AiTriggerDTO>).bean
            val group = getGroup(aiTrigger.groupId) ?: presenter.getGroupById(aiTrigger.groupId)
            // If neither the local container nor the presenter finds the group, the click does
            // nothing.
            if (group != null)
                presenter.aiTriggerCopied(aiTrigger, group)
        }

        return btnCopy
    }

    /**
     * Linear search of the full group list. Returns null when the id is not present, for example
     * when no groups were loaded.
     */
    fun getGroup(id: Int): GroupDTO? {
        for (g in groupsContainer.itemIds!! as List<GroupDTO>) {
            if (g.id == id) return g
        }
        return null
    }

    /**
     * Choosing a group copies the bound trigger at once. The combo is then reset to its null item
     * with its listener disabled, so the reset does not run the handler again.
     */
    private fun createMyCopyToField(): MyComboBox {
        val combo = MyComboBox()
        combo.caption = "Copy To"
        combo.isNullSelectionAllowed = false
        combo.isImmediate = true

        combo.containerDataSource = groupsCopyContainer
        combo.setItemCaptionPropertyId("name")

        combo.isRequired = false
        combo.setWidth("200px")

        combo.isTextInputAllowed = true
        combo.setFilteringMode(FilteringMode.CONTAINS)

        val changeHandler = Property.ValueChangeListener {
            val group = it.property.value as GroupDTO?
            if (group != null) {
                val aiTrigger = (fieldGroup!!.itemDataSource as BeanItem<AiTriggerDTO>).bean
                if (aiTrigger != null) {
                    presenter.aiTriggerCopied(aiTrigger, group)
                    combo.disableValueChangeListener()
                    myCopyToField!!.value = myCopyToField!!.nullSelectionItemId
                    combo.enableValueChangeListener()
                }
            }
        }
        // The handler is stored on the combo as well as registered, so that
        // disableValueChangeListener and enableValueChangeListener have it available.
        combo.listener = changeHandler
        combo.addValueChangeListener(changeHandler)

        return combo
    }

    /**
     * Same pattern as the copy combo: a selection moves the trigger immediately, then the combo is
     * reset with its listener disabled.
     */
    private fun createMyMoveToField(): MyComboBox {
        val combo = MyComboBox()
        combo.caption = "Move To"
        combo.isNullSelectionAllowed = false
        combo.isImmediate = true

        combo.containerDataSource = groupsMoveContainer
        combo.setItemCaptionPropertyId("name")

        combo.isRequired = false
        combo.setWidth("200px")

        combo.isTextInputAllowed = true
        combo.setFilteringMode(FilteringMode.CONTAINS)

        val changeHandler = Property.ValueChangeListener {
            val group = it.property.value as GroupDTO?
            if (group != null) {
                val aiTrigger = (fieldGroup!!.itemDataSource as BeanItem<AiTriggerDTO>).bean
                if (aiTrigger != null) {
                    presenter.aiTriggerMoved(aiTrigger, group)
                    combo.disableValueChangeListener()
                    myMoveToField!!.value = myMoveToField!!.nullSelectionItemId
                    combo.enableValueChangeListener()
                }
            }
        }
        combo.listener = changeHandler
        combo.addValueChangeListener(changeHandler)

        return combo
    }

    /**
     * JobDTO property ids shown in the linked jobs table.
     */
    private enum class JobProperty(val id: String) {
        Name("name"),
        Project("projectName"),
        Jobset("fqnJobsetName"),
        Owner("ownerName")
    }

    /**
     * A per-row delete tells the presenter first, then removes the job from the local container so
     * the row disappears without a reload.
     */
    private fun createLinkedJobsTable(): FilterTable {
        val linkedJobDeleteListener = Button.ClickListener { linkedJob ->
            val job = linkedJob.button.data as JobDTO
            presenter.linkedJobDeleted(job)
            linkedJobsContainer!!.removeItem(job)
        }

        val table = TableFactory.createTableWithDeleteColumn(linkedJobDeleteListener)

        linkedJobsContainer = BeanItemContainer(JobDTO::class.java)
        table.setContainerDataSource(linkedJobsContainer)

        table.pageLength = 6
        setLinkedJobsVisibleColumnsTo(table)

        table.isReadOnly = true
        return table
    }

    /**
     * Personal mode shows only the job name. Other modes add the project and jobset columns.
     * "selectColumn" is the checkbox column the delete-column table provides.
     */
    private fun setLinkedJobsVisibleColumnsTo(table: FilterTable) {
        if (isPersonal()) {
            val cols = arrayOf<Any>("selectColumn", JobProperty.Name.id)
            table.setVisibleColumns(*cols)

            val hdrs = arrayOf("", "Job")
            table.setColumnHeaders(*hdrs)
        } else {
            val cols = arrayOf<Any>("selectColumn", JobProperty.Name.id,
                JobProperty.Project.id, JobProperty.Jobset.id)
            table.setVisibleColumns(*cols)

            val hdrs = arrayOf("", "Job", "Project", "Jobset")
            table.setColumnHeaders(*hdrs)
        }
    }

    /**
     * Generated columns show readable text for rights, status and the two dates instead of the raw
     * bean values.
     */
    private fun createAiTriggersTable(): FilterTable {
        val aiTriggerDeleteListener = Button.ClickListener { aiTrigger ->
            presenter.aiTriggerDeleted(aiTrigger.button.data as AiTriggerDTO)
        }

        val table = TableFactory.createTableWithDeleteColumn(aiTriggerDeleteListener)

        aiTriggersContainer = BeanItemContainer(AiTriggerDTO::class.java)
        table.setContainerDataSource(aiTriggersContainer)

        table.addGeneratedColumn(CredentialProperty.Rights.id) { source, itemId, _ ->
            val aiTrigger = (source.getItem(itemId) as BeanItem<AiTriggerDTO>).bean
            Label(aiTrigger.rights.rights)
        }

        table.addGeneratedColumn(AiTriggerProperty.Enabled.id) { source, itemId, _ ->
            val aiTrigger = (source.getItem(itemId) as BeanItem<AiTriggerDTO>).bean
            if (aiTrigger.enabled) "Enabled" else "Disabled"
        }

        table.addGeneratedColumn(AiTriggerProperty.LastRan.id) { source, itemId, _ ->
            val aiTrigger = (source.getItem(itemId) as BeanItem<AiTriggerDTO>).bean
            formatShortDateTime(aiTrigger.lastRanDate)
        }

        table.addGeneratedColumn(AiTriggerProperty.NextExecution.id) { source, itemId, _ ->
            val aiTrigger = (source.getItem(itemId) as BeanItem<AiTriggerDTO>).bean
            formatShortDateTime(aiTrigger.nextExecutionDate)
        }

        // Any change of table selection drives the presenter: a trigger means selected, null means
        // deselected. Programmatic changes, such as resetSelection, take the same path.
        table.addValueChangeListener {
            val aiTrigger = aiTriggersTable!!.value as AiTriggerDTO?
            if (aiTrigger != null) {
                presenter.aiTriggerWasSelected(aiTrigger)
            } else {
                presenter.aiTriggerDeselected()
            }
        }

        setVisibleColumnsTo(table)

        table.isFilterBarVisible = true
        table.setSizeFull()
        // Default sort by name ascending, which matches the sort applied in setAiTriggers.
        table.sortContainerPropertyId = AiTriggerProperty.Name.id
        table.isSortAscending = true
        return table
    }

    private fun setVisibleColumnsTo(table: FilterTable) {
        val cols: Array<Any>
        val hdrs: Array<String>

        // Personal and team mode drop the Group, Owner and Rights columns. The resulting list is
        // then passed through TableFactory.filterColumns before it is applied.
        if (isPersonalOrTeam()) {
            cols = arrayOf<Any>(
                "selectColumn",
                AiTriggerProperty.Name.id,
                AiTriggerProperty.Enabled.id,
                AiTriggerProperty.CredentialName.id,
                AiTriggerProperty.LastRan.id,
                AiTriggerProperty.NextExecution.id
            )
            hdrs = arrayOf("", "Name", "Status", "Credential", "Ran", "Next")
        } else {
            cols = arrayOf<Any>(
                "selectColumn",
                AiTriggerProperty.Name.id,
                AiTriggerProperty.Enabled.id,
                AiTriggerProperty.CredentialName.id,
                AiTriggerProperty.LastRan.id,
                AiTriggerProperty.NextExecution.id,
                AiTriggerProperty.GroupName.id,
                AiTriggerProperty.Owner.id,
                AiTriggerProperty.Rights.id
            )
            hdrs = arrayOf("", "Name", "Status", "Credential", "Ran", "Next", "Group", "Owner", "Rights")
        }

        val (filteredCols, filteredHdrs) = TableFactory.filterColumns(cols, hdrs)
        table.setVisibleColumns(*filteredCols as Array<Any>)
        table.setColumnHeaders(*filteredHdrs as Array<String>)
        // The name column takes the remaining width, and the other listed columns have fixed pixel
        // widths.
        table.setColumnExpandRatio(AiTriggerProperty.Name.id, 1f)
        table.setColumnWidth(AiTriggerProperty.Enabled.id, 60)
        table.setColumnWidth(AiTriggerProperty.CredentialName.id, 120)
        table.setColumnWidth(AiTriggerProperty.LastRan.id, 150)
        table.setColumnWidth(AiTriggerProperty.NextExecution.id, 150)
    }

    fun showActionBar(visible: Boolean) {
        actionBar!!.isVisible = visible
    }

    private fun showAddButton(visible: Boolean) {
        btnAdd!!.isVisible = visible
    }

    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewIsEntered()
    }

    private fun createAiTriggerHelpButton(): Component {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener {
            presenter.aiTriggerHelpSelected()
        }
        return button
    }

    /**
     * The Group chooser appears only when adding a trigger outside personal or team mode. Example:
     * (true, false) shows the form with the chooser; (true, true) shows it without; (false, any)
     * hides the panel and locks the split at 100%.
     */
    fun showAiTriggerFields(visible: Boolean, isUpdate: Boolean) {
        aiTriggerFormLayout.isVisible = visible
        hlDoneCancel.isVisible = visible
        myGroupField!!.isVisible = (!isUpdate && !isPersonalOrTeam())
        if (propertiesPanel != null) {
            propertiesPanel!!.isVisible = visible
        }
        tableAndProps.setSplitPosition(if (visible) 55f else 100f, Sizeable.Unit.PERCENTAGE)
        tableAndProps.isLocked = !visible
    }

    /**
     * Fills the unbound fields from the trigger. An empty credential name becomes null so no combo
     * item is selected.
     */
    fun populateFormFields(aiTrigger: AiTriggerDTO) {
        descriptionField!!.value = aiTrigger.description
        promptField!!.value = aiTrigger.prompt
        systemPromptField!!.value = aiTrigger.systemPrompt
        aiCredentialField!!.value = if (aiTrigger.credentialName.isNotEmpty()) aiTrigger.credentialName else null
        scheduleTypeField!!.value = aiTrigger.scheduleType
        incrementField!!.value = aiTrigger.increment.toString()
        enabledField!!.value = aiTrigger.enabled
        contextSourcesField!!.value = aiTrigger.contextSources

        // A trigger with typeName set is shown as Tool even if skillName is also set. When this
        // changes the selection, the execType listener clears the other type's fields.
        if (aiTrigger.typeName.isNotBlank()) {
            execTypeField!!.value = "Tool"
        } else if (aiTrigger.skillName.isNotBlank()) {
            execTypeField!!.value = "Skill"
        } else {
            execTypeField!!.value = null
        }
    }

    /**
     * Choosing an alert links it right away and resets the combo. The listener runs again for the
     * reset, but a null value is ignored. A per-row delete removes the alert locally after telling
     * the presenter.
     */
    private fun createLinkedAlertsPanel(): PanelLayout {
        val alertDeleteListener = Button.ClickListener { event ->
            val alert = event.button.data as AlertDTO
            presenter.linkedAlertDeleted(alert)
            linkedAlertsContainer!!.removeItem(alert)
        }
        val table = TableFactory.createTableWithDeleteColumn(alertDeleteListener)
        linkedAlertsContainer = BeanItemContainer(AlertDTO::class.java)
        table.containerDataSource = linkedAlertsContainer
        table.setVisibleColumns("selectColumn", "name", "subject")
        table.setColumnHeaders("", "Alert", "Subject")
        table.pageLength = 4
        table.isReadOnly = true

        alertsCombo.caption = "Add Alert"
        alertsCombo.isNullSelectionAllowed = true
        alertsCombo.containerDataSource = alertsComboContainer
        alertsCombo.setItemCaptionPropertyId("name")
        alertsCombo.isTextInputAllowed = true
        alertsCombo.setFilteringMode(FilteringMode.CONTAINS)
        alertsCombo.setWidth("200px")
        alertsCombo.isImmediate = true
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

    /**
     * Replaces the linked alerts shown for the current trigger.
     */
    fun setLinkedAlerts(alerts: List<AlertDTO>) {
        linkedAlertsContainer!!.removeAllItems()
        linkedAlertsContainer!!.addAll(alerts)
    }

    /**
     * Replaces the alerts offered in the Add Alert combo.
     */
    fun setAvailableAlerts(alerts: List<AlertDTO>) {
        alertsComboContainer.removeAllItems()
        alertsComboContainer.addAll(alerts)
    }

    fun updateLinkedAlertsCaption(caption: String) {
        linkedAlertsPanel.updateCaption("Alerts linked to $caption")
    }

}
