/*
 * Builds the Vaadin screen for managing schedules: a filterable multi-select schedule table, a
 * properties form for creating or editing one schedule, panels for the jobs and alerts linked to
 * it, a group panel outside personal and team mode, and pop-up windows for simulating run dates
 * and editing custom schedules. Clicks and selections go to a SchedulesPresenter built with this
 * view, and the presenter answers through public methods such as setSchedules, editSchedule, the
 * show*Form methods and setFutureRunDates. Editing state is held in scheduleFieldGroup, which is
 * bound to a BeanItem of the ScheduleDTO being edited, and in currentForm, which decides where the
 * type-specific JSON comes from when Done is pressed. The init block must build the panels before
 * anything shows or hides their parts.
 */
package com.evvabex.automation

import com.evvabex.access.model.AccessObjectModel
import com.evvabex.automation.components.ActiveTimeframeComponent
import com.evvabex.automation.converter.ScheduleStatusColumnGenerator
import com.evvabex.automation.forms.CustomDateField
import com.evvabex.automation.forms.CustomForm
import com.evvabex.automation.forms.DaysForm
import com.evvabex.automation.forms.DaysOfWeekForm
import com.evvabex.automation.forms.MonthSpecificDaysForm
import com.evvabex.automation.forms.MonthsRelativeDaysForm
import com.evvabex.automation.forms.SchedulePropertyBag
import com.evvabex.automation.forms.WeekdaysForm
import com.evvabex.automation.forms.WeekendsForm
import com.evvabex.components.PanelLayout
import com.evvabex.components.group.GroupPanel
import com.evvabex.components.group.GroupPresenter
import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.jobmanagement.components.SelectJobsWindow
import com.evvabex.rest.dto.ScheduleCustomDTO
import com.evvabex.rest.dto.ScheduleDayDTO
import com.evvabex.rest.dto.ScheduleMonthRelativeDTO
import com.evvabex.rest.dto.ScheduleMonthSpecificDaysDTO
import com.evvabex.rest.dto.ScheduleWeekDTO
import com.evvabex.rest.dto.ScheduleWeekdayDTO
import com.evvabex.rest.dto.ScheduleWeekendDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.formatShortDateTime
import com.evvabex.utils.getPermissiveMapper
import com.evvabex.utils.MyComboBox
import com.evvabex.utils.TableFactory
import com.fasterxml.jackson.databind.json.JsonMapper
import com.vaadin.data.Property
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.server.ThemeResource
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.shared.ui.combobox.FilteringMode
import com.vaadin.shared.ui.datefield.Resolution
import com.vaadin.ui.AbstractSelect
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.CustomComponent
import com.vaadin.ui.CustomTable
import com.vaadin.ui.DateField
import com.vaadin.ui.FormLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.ListSelect
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.VerticalSplitPanel
import com.vaadin.ui.Window
import java.util.Date
import org.tepi.filtertable.FilterTable
import unnamed.isDepartment
import unnamed.isEnterprise
import unnamed.isPersonal
import unnamed.isPersonalOrTeam

/**
 * Acts both as a navigator View, whose enter hands control to the presenter, and as the
 * SelectJobsInterface callback target of the SelectJobsWindow it opens, so job, project and jobset
 * picks come back through this class.
 */
class SchedulesView : HorizontalLayout(), View, SelectJobsInterface {

    /**
     * Built during field initialisation with this view as its argument, before the init block has
     * created any component, and also cast in init to the group panel's GroupPresenter<GroupDTO>.
     */
    private val presenter = SchedulesPresenter(this)
    /**
     * Reads a selected schedule's stored JSON into the custom and month-specific-days DTOs, and
     * writes those forms' beans back to JSON in currentFormJson.
     */
    private val mapper: JsonMapper = getPermissiveMapper()

    /**
     * All four panels are assigned once in init by the create*Panel methods; the properties panel
     * is built second because it creates groupField, which showScheduleFields needs.
     */
    private val schedulesPanel: PanelLayout
    private val linkedJobsPanel: PanelLayout
    private val linkedAlertsPanel: PanelLayout
    private val propertiesPanel: PanelLayout

    /**
     * Left side holds the schedules and linked panels, right side the properties panel;
     * showScheduleFields moves the split between 55% and 100%.
     */
    private val tableAndProps = HorizontalSplitPanel()
    /**
     * Only created outside personal and team mode; while it stays null, tableAndProps itself is
     * the view's top-level child.
     */
    private var dataPanel: HorizontalSplitPanel? = null

    // the jobs and alerts are associated to selected schedule
    private val leftPanel = VerticalSplitPanel()

    /**
     * Holds, in this order, type, name, enabled and group fields, the active timeframe fields, the
     * property bag, the month-specific-days form and the Direct Execution fields.
     */
    private val scheduleFormLayout = FormLayout()

    /**
     * These fields are created inside createPropertiesPanel during init, so they are nullable and
     * read with !! afterwards.
     */
    private var scheduleNameField: TextField? = null
    private var groupField: ComboBox? = null
    private var toolTypeField: ComboBox? = null
    private var credentialField: ComboBox? = null
    private var skillNameField: ComboBox? = null
    private var skillInputField: TextArea? = null

    private var sectionLayout: VerticalLayout? = null

    // data transfer objects for each schedule type
    private var scheduleDayDTO = ScheduleDayDTO()
    private var scheduleWeekDTO = ScheduleWeekDTO()
    private var scheduleWeekdayDTO = ScheduleWeekdayDTO()
    private var scheduleWeekendDTO = ScheduleWeekendDTO()
    /**
     * Replaced in showDaysOfMonthsForm by the DTO read from the selected schedule's JSON and
     * handed to monthSpecificDaysForm.
     */
    private var scheduleMonthSpecificDaysDTO = ScheduleMonthSpecificDaysDTO()
    private var scheduleMonthRelativeDTO = ScheduleMonthRelativeDTO()
    /**
     * Replaced in showCustomForm by the DTO read from the selected schedule's JSON, or by a new
     * empty DTO, and set as customForm's bean.
     */
    private var scheduleCustomDTO = ScheduleCustomDTO()

    // forms for each schedule type DTO
    private var daysOfWeekForm = DaysOfWeekForm()
    private var daysForm = DaysForm()
    private var weekdaysForm = WeekdaysForm()
    private var weekendsForm = WeekendsForm()
    private var monthRelativeDaysForm = MonthsRelativeDaysForm()
    private var customForm = CustomForm()
    private var monthSpecificDaysForm = MonthSpecificDaysForm()
    /**
     * One shared editor for the day, week, weekday, weekend and month/relative days types: loadFor
     * picks the type by its name and getBeanJson produces the JSON saved into ScheduleDTO.json.
     */
    private val schedulePropertyBag = SchedulePropertyBag()
    /**
     * Tells currentFormJson which editor produced the JSON: the property bag, customForm or
     * monthSpecificDaysForm; hideAllScheduleForms sets it back to null, which makes that JSON an
     * empty string.
     */
    private var currentForm: Any? = null
    /**
     * Multi-select, so its value is read as a Set of ScheduleDTO by selectedSchedules.
     */
    private var schedulesTable: FilterTable? = null

    /**
     * Its value change listener (typeChangeListener) is removed whenever the code sets or binds
     * the value itself, so only user choices reach the presenter.
     */
    private var scheduleTypeField: AbstractSelect? = null
    private var scheduleEnabledField: CheckBox? = null
    private var btnEnable: Button? = null
    private var btnDisable: Button? = null
    private var btnAdd: Button? = null
    private var btnDone: Button? = null
    private var btnCancel: Button? = null
    private var btnSimulate: Button? = null
    private var btnCopy: Button? = null
    private var btnToggleStatus: Button? = null
    /**
     * Choosing a group here copies or moves all selected schedules into it, and the combo is then
     * put back to no selection.
     */
    private var copyToField: ComboBox? = null
    private var moveToField: ComboBox? = null
    /**
     * The row of schedule control buttons, shown in the Schedules panel header; hidden until a
     * schedule is edited or selected.
     */
    private var actionBar: Component? = null

    /**
     * Done and Cancel are shown and hidden together with the form by showScheduleFields.
     */
    private val hlDoneCancel = HorizontalLayout()

    /**
     * Created together with their tables in createSchedulesTable, createLinkedJobsTable and
     * createLinkedAlertsPanel.
     */
    private var schedulesContainer: BeanItemContainer<ScheduleDTO>? = null

    private var linkedJobsContainer: BeanItemContainer<JobDTO>? = null

    private var linkedAlertsContainer: BeanItemContainer<AlertDTO>? = null

    // The alerts combo and its container, from which an alert is chosen to be linked
    private val alertsCombo = ComboBox()
    /**
     * Filled by setAvailableAlerts; these are the alerts the user can choose to link.
     */
    private val alertsComboContainer = BeanItemContainer(AlertDTO::class.java)

    private val jobsContainer = BeanItemContainer(JobDTO::class.java)

    /**
     * Feeds the Group combo of the form and the id lookup in getGroup; kept sorted by name.
     */
    private val groupsContainer = BeanItemContainer(GroupDTO::class.java)

    /**
     * Copy and move targets; editSchedule refills both without the edited schedule's own group.
     */
    private val groupsCopyContainer = BeanItemContainer(GroupDTO::class.java)

    private val groupsMoveContainer = BeanItemContainer(GroupDTO::class.java)

    /**
     * Adds its fields to scheduleFormLayout once and binds them again to every new field group in
     * initScheduleFieldGroup.
     */
    private val activeTimeframe = ActiveTimeframeComponent()

    /**
     * Null in personal and team mode, so every use checks for null first or uses ?.
     */
    private var groupPanel: GroupPanel<GroupDTO>? = null

    /**
     * At most one is kept open: showCustomForm closes the previous window before it builds a new
     * one.
     */
    private var customScheduleWindow: CustomScheduleWindow? = null

    /**
     * A new window is made on each showJobsSelector call; setProjects, setJobsets and setJobs need
     * it to exist.
     */
    var jobsSelector: SelectJobsWindow? = null

    /**
     * Sort spec for the group containers: only the first entry of ordering pairs with the single
     * property, so groups are sorted by name ascending.
     */
    var properties: Array<Any> = arrayOf("name")
    var ordering = booleanArrayOf(true, false)

    /**
     * Set by showSimulateSchedule; setFutureRunDates needs it to exist.
     */
    private var ts: SimulateSchedule? = null
    private var tsCustomForm: CustomForm? = null
    /**
     * Replaced by a new FieldGroup each time initScheduleFieldGroup runs; its BeanItem's bean is
     * the schedule that Done, the status toggle, the type change and the simulation all read.
     */
    private var scheduleFieldGroup: FieldGroup? = null
    /**
     * Created in createScheduleTypeSelect; initScheduleFieldGroup and resetEditableSchedule detach
     * and reattach it around setting the type field themselves.
     */
    private var typeChangeListener: Property.ValueChangeListener? = null

    /**
     * Order matters: createSchedulesPanel creates the table, the action bar and btnSimulate, and
     * createPropertiesPanel creates groupField; the calls at the end of this block use all of
     * them.
     */
    init {
        leftPanel.setSizeFull()
        schedulesPanel = createSchedulesPanel()
        propertiesPanel = createPropertiesPanel()
        linkedJobsPanel = createLinkedJobsPanel()
        linkedAlertsPanel = createLinkedAlertsPanel()

        val bottomPanels = VerticalLayout()
        bottomPanels.setSizeFull()
        bottomPanels.setSpacing(true)
        bottomPanels.addComponents(linkedJobsPanel, linkedAlertsPanel)

        leftPanel.addComponents(schedulesPanel, bottomPanels)

        tableAndProps.setSizeFull()
        tableAndProps.addComponent(leftPanel)
        tableAndProps.addComponent(propertiesPanel)
        // Starting position for when the form is shown; showScheduleFields(false, false) below
        // moves it to 100% straight away.
        tableAndProps.setSplitPosition(55f, Sizeable.Unit.PERCENTAGE)

        // Outside personal and team mode a group panel sits to the right of table and properties,
        // using a quarter of the width.
        if (!isPersonalOrTeam()) {
            groupPanel = GroupPanel(presenter as GroupPresenter<GroupDTO>, GroupDTO::class.java, GroupType.fromCode(4).label)
            groupPanel!!.caption = "Schedule"

            dataPanel = HorizontalSplitPanel()
            dataPanel!!.addComponent(tableAndProps)
            dataPanel!!.addComponent(groupPanel)
            dataPanel!!.setSplitPosition(75f, Sizeable.Unit.PERCENTAGE)
        }

        // Whichever of dataPanel and tableAndProps is top-level is added and takes all the space.
        addComponent(dataPanel ?: tableAndProps)
        setExpandRatio(dataPanel ?: tableAndProps, 1.0f)

        // Starting state: linked panels collapsed, simulate button hidden, and the properties form
        // hidden with the split locked at 100%.
        hideLinkedJobsPanel()
        showSimulate(false)

        showScheduleFields(false, false)

        styleName = "schedules-view"
        setSizeFull()
    }

    /**
     * Replaces every row with the given list and sorts again by the table's current sort column
     * (Name ascending unless the user changed it), since addAll keeps the list's order.
     */
    fun setSchedules(schedules: List<ScheduleDTO>) {
        schedulesContainer!!.removeAllItems()
        schedulesContainer!!.addAll(schedules)
        schedulesTable!!.sort()
        schedulesTable!!.refreshRowCache()
        schedulesTable!!.refreshingEnabled = true
    }

    /**
     * Linear search of the group combo's items by id; returns null when the container is empty or
     * no id matches, and the first match when ids repeat.
     */
    fun getGroup(groupId: Int): GroupDTO? {
        var group: GroupDTO? = null
        if (groupsContainer.size() > 0) {
            for (g in groupsContainer.itemIds) {
                if (g.id == groupId) {
                    group = g
                    break
                }
            }
        }
        return group
    }

    /**
     * Counts the rows in the current selection; three selected rows give 3, no selection gives 0.
     */
    val selectedSchedulesCount: Int
        get() {
            var count = 0
            val selectedSchedules = selectedSchedules
            count = selectedSchedules.size
            return count
        }

    fun resetSelected() {
        schedulesTable!!.value = null
    }

    /**
     * Sets the action bar for several selected schedules: simulate is hidden and the single toggle
     * is replaced by Enable and Disable as needed. For one enabled and one disabled schedule both
     * buttons show; for two enabled ones only Disable shows.
     */
    fun setScheduleControlButtonsMultiSelect() {

        showSimulateButton(false)
        showCopyVisible(true)

        val schedules = selectedSchedules

        val anyEnabled = schedules.any { it.enabled }
        val anyDisabled = schedules.any { !it.enabled }

        showEnableScheduleButton(anyDisabled)
        showDisableScheduleButton(anyEnabled)
        showToggleScheduleStatusButton(false)
    }

    /**
     * Replaces the linked jobs table's rows with the given list.
     */
    fun setLinkedJobs(linkedJobs: List<JobDTO>) {

        linkedJobsContainer!!.removeAllItems()
        linkedJobsContainer!!.addAll(linkedJobs)
    }

    /**
     * These methods pass the same type strings the Type combo offers, so the property bag loads
     * the editor for that schedule type.
     */
    fun showDaysOfWeekForm() {
        showPropertyBagFor("week")
    }

    fun showDaysForm() {
        showPropertyBagFor("day")
    }

    fun showWeekdaysForm() {
        showPropertyBagFor("weekday")
    }

    fun showWeekendsForm() {
        showPropertyBagFor("weekend")
    }

    fun showMonthRelativeDaysForm() {
        showPropertyBagFor("month/relative days")
    }

    /**
     * Initialize the SchedulePropertyBag for the given schedule type and show it.
     * @see com.evvabex.automation.forms.SchedulePropertyBag
     */
    private fun showPropertyBagFor(typeName: String) {
        schedulePropertyBag.loadFor(typeName)
        schedulePropertyBag.setVisible(true)
        // selectedSchedule is the first element of the selection set; with one, the bag is filled
        // from its stored JSON, without one it is reset.
        val selected = selectedSchedule
        if (selected != null) {
            schedulePropertyBag.setBeanJson(selected.json)
        } else {
            schedulePropertyBag.reset()
        }
        // Recorded so that on Done currentFormJson takes the JSON from the bag.
        currentForm = schedulePropertyBag
    }

    /***
     * custom scheduleTypeName form is displayed in a window
     */
    fun showCustomForm() {
        currentForm = customForm
        customForm.setVisible()
        // close a previously opened custom schedule window
        if (customScheduleWindow != null)
            customScheduleWindow!!.close()
        // The selected schedule's JSON is read into a ScheduleCustomDTO; with no selection a new
        // empty DTO is used, so no earlier custom values linger.
        val selected = selectedSchedule
        if (selected != null) {
            scheduleCustomDTO = mapper.readValue(selected.json, ScheduleCustomDTO::class.java)
            customForm.bean = scheduleCustomDTO
        } else {
            scheduleCustomDTO = ScheduleCustomDTO()
            customForm.bean = scheduleCustomDTO
        }
        // A new non-modal window each time, so the main form stays usable while the custom form is
        // open; customForm becomes its content.
        customScheduleWindow = CustomScheduleWindow()
        customScheduleWindow!!.isModal = false
        customScheduleWindow!!.isClosable = true
        customScheduleWindow!!.isResizable = false
        UI.getCurrent().addWindow(customScheduleWindow)
    }

    fun showDaysOfMonthsForm() {
        currentForm = monthSpecificDaysForm
        monthSpecificDaysForm.setVisible()
        // Only with a selected schedule is the form's bean replaced; with none the form keeps
        // whatever bean it already holds.
        val selected = selectedSchedule
        if (selected != null) {
            scheduleMonthSpecificDaysDTO = mapper.readValue(selected.json, ScheduleMonthSpecificDaysDTO::class.java)
            monthSpecificDaysForm.setBean(scheduleMonthSpecificDaysDTO)
        }
    }

    /**
     * visible shows or hides the form, Done/Cancel and the properties panel together; the Group
     * combo is shown only for a new schedule outside personal and team mode. For example, (true,
     * true) for an edit shows the form without Group and sets the split to 55%.
     */
    fun showScheduleFields(visible: Boolean, isUpdate: Boolean) {
        scheduleFormLayout.isVisible = visible
        hlDoneCancel.isVisible = visible
        groupField!!.isVisible = !isUpdate && !isPersonalOrTeam()
        propertiesPanel.isVisible = visible

        tableAndProps.setSplitPosition(((if (visible) 55 else 100).toFloat()), Sizeable.Unit.PERCENTAGE)
        // Locked while hidden, so the user cannot drag open the empty properties side.
        tableAndProps.isLocked = !visible
    }

    fun showNewScheduleForm() {
        showScheduleFields(true, false)
        showActionBar(false)
    }

    fun showActionBar(visible: Boolean) {
        actionBar!!.isVisible = visible
    }

    fun showSimulate(show: Boolean) {
        btnSimulate!!.isVisible = show
    }

    fun resetGroupFields() {
        if (this.groupPanel != null) {
            this.groupPanel!!.resetGroupFields()
        }
    }

    /**
     * Binds a new field group to the given schedule and shows the form in update mode, with the
     * action bar holding Simulate and one toggle whose icon follows the schedule's enabled flag.
     * The Add button is hidden while editing.
     */
    fun editSchedule(value: ScheduleDTO) {
        scheduleFieldGroup = initScheduleFieldGroup(value)
        showScheduleFields(true, true)
        showActionBar(true)
        showSimulate(true)
        showEnableScheduleButton(false)
        showDisableScheduleButton(false)
        showToggleScheduleStatusButton(true)
        setCurrentStatusAs(value.enabled)
        showScheduleAddButton(false)

        // set copyTo groups container to exclude parent group
        val filteredGroups = groupsContainer.itemIds.filter { it.id != value.groupId }
        setCopyGroupsContainer(filteredGroups)

        // set MoveTo groups container to exclude parent group
        setMoveGroupsContainer(filteredGroups)
        // Brings the selected row to the top of the visible rows.
        TableFactory.scrollSelectedToTop(schedulesTable)
    }

    fun hideAllScheduleForms() {
        daysOfWeekForm.setInvisible()
        daysForm.setInvisible()
        weekendsForm.setInvisible()
        weekdaysForm.setInvisible()
        monthRelativeDaysForm.setInvisible()
        // customForm is hidden only in department and enterprise mode, the modes in which the Type
        // combo offers "custom".
        if (isDepartment() || isEnterprise()) {
            customForm.setInvisible()
        }
        monthSpecificDaysForm.setInvisible()
        schedulePropertyBag.setVisible(false)

        // close the custom schedule window, if open
        if (customScheduleWindow != null)
            customScheduleWindow!!.close()

        // clear the current form indicator
        currentForm = null
    }

    /**
     * Hides both linked panels and gives the whole left side to the schedules table.
     */
    fun hideLinkedJobsPanel() {
        linkedJobsPanel.isVisible = false
        linkedAlertsPanel.isVisible = false

        leftPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        // prohibits adjusting the split position
        leftPanel.isLocked = true
    }

    /**
     * Called again while already shown, it keeps a split the user has dragged; after
     * hideLinkedJobsPanel the split sits at 100%, which is the maximum, so it reopens at 60%.
     */
    fun showLinkedJobsPanel() {
        linkedJobsPanel.isVisible = true
        linkedAlertsPanel.isVisible = true
        // position only needs to be set if its at max
        if (leftPanel.splitPosition == leftPanel.maxSplitPosition) {
            leftPanel.setSplitPosition(60f, Sizeable.Unit.PERCENTAGE)
        }
        // allow the split to be adjusted by dragging
        leftPanel.isLocked = false
    }

    /**
     * For a caption "S1" the panel title becomes "Jobs linked to S1".
     */
    fun updateLinkedJobsCaption(caption: String) {
        linkedJobsPanel.updateCaption("Jobs linked to $caption")
    }

    /**
     * The presenter updates the group's members before the group panel, when present, opens the
     * group for editing.
     */
    fun setEditableGroup(group: GroupDTO) {
        presenter.updateMembers(group)
        if (groupPanel != null)
            groupPanel!!.editGroup(group)
    }

    fun resetEditableGroup() {
        if (groupPanel != null)
            groupPanel!!.resetEditableGroup()
    }

    /**
     * Creates the panel that will contain all UI Schedule controls
     * @return A PanelLayout that contains the schedules table and its header controls
     */
    private fun createSchedulesPanel(): PanelLayout {

        btnAdd = createAdd()
        schedulesTable = createSchedulesTable()

        val btnDelete = TableFactory.getDeleteButton(schedulesTable)
        if (btnDelete != null) {
            // Deletes the checked rows: they are passed to the presenter as ScheduleDTOs, the
            // checked list is cleared and the delete button is hidden; with nothing checked the
            // click does nothing.
            btnDelete.addClickListener {
                val selected = TableFactory.getCheckedItems(schedulesTable)
                if (selected!!.isNotEmpty()) {
                    val schedules = selected.map { it as ScheduleDTO }
                    presenter.schedulesDeleted(schedules)
                    selected.clear()
                    btnDelete.isVisible = false
                }
            }
        }

        val section = createSchedulesSection()
        val btnRefresh = ButtonFactory.createRefreshButton()
        btnRefresh.description = "Refresh"

        btnRefresh.addClickListener { presenter.refresh() }

        return PanelLayout.Builder()
            .caption("Schedules")
            .headerComponent(btnAdd)
            .headerComponent(actionBar)
            .headerComponent(btnRefresh)
            .headerComponent(createScheduleHelpButton())
            .headerComponent(btnDelete)
            .row(section)
            .build()
    }

    /**
     * Creates the action bar here, but it is placed in the panel header rather than in this
     * layout, which holds only the table and starts with the bar hidden.
     */
    private fun createSchedulesSection(): VerticalLayout {
        val layout = VerticalLayout()
        layout.setSpacing(true)
        layout.setSizeFull()

        actionBar = createScheduleControlButtons()
        layout.addComponent(schedulesTable)
        layout.setExpandRatio(schedulesTable, 1.0f)
        showActionBar(false)

        sectionLayout = layout
        return layout
    }

    /**
     * The type select and the Group combo must exist before clearScheduleFieldGroup, which binds
     * the type field and writes the Group combo's value.
     */
    private fun createPropertiesPanel(): PanelLayout {

        scheduleNameField = createScheduleNameField()

        // create the scheduleTypeName select
        scheduleTypeField = createScheduleTypeSelect()

        scheduleEnabledField = createScheduleEnabledField()

        groupField = createGroupField()

        createDirectExecutionFields()

        btnDone = createDone()
        btnCancel = createCancel()

        hlDoneCancel.setSpacing(true)
        hlDoneCancel.addComponents(btnDone, btnCancel)

        clearScheduleFieldGroup()

        scheduleFormLayout.setMargin(false)
        scheduleFormLayout.setWidth("100%")

        scheduleFormLayout.addComponents(scheduleTypeField, scheduleNameField, scheduleEnabledField, groupField)

        // active timeframe fields
        activeTimeframe.addFieldsTo(scheduleFormLayout)

        // schedulePropertyBag is inserted between activeTimeframe and DirectExecution
        val bagAnchor = scheduleFormLayout.getComponent(scheduleFormLayout.componentCount - 1)
        schedulePropertyBag.host(scheduleFormLayout, bagAnchor)

        scheduleFormLayout.addComponent(monthSpecificDaysForm)
        monthSpecificDaysForm.setInvisible()

        // Direct Execution (optional) section
        val directExecHeader = Label("Direct Execution (optional)")
        directExecHeader.addStyleName("section-header")
        scheduleFormLayout.addComponents(directExecHeader, toolTypeField, credentialField, skillNameField, skillInputField)

        val content = VerticalLayout()
        content.setSpacing(true)
        content.setMargin(true)
        content.setWidth("100%")
        content.addComponents(scheduleFormLayout, hlDoneCancel)
        content.setComponentAlignment(hlDoneCancel, Alignment.BOTTOM_LEFT)

        return PanelLayout.Builder()
            .caption("Schedule Properties")
            .row(content)
            .build()
    }

    /**
     * The Group combo is not bound to the field group, so commit does not enforce its required
     * flag; the Done handler checks for the null selection itself.
     */
    private fun createGroupField(): ComboBox {
        val comboBox = ComboBox("Group")
        comboBox.isNullSelectionAllowed = false
        comboBox.isImmediate = true
        comboBox.isRequired = true
        comboBox.setWidth("250px")
        comboBox.isTextInputAllowed = false
        comboBox.containerDataSource = groupsContainer
        comboBox.itemCaptionPropertyId = "name"
        comboBox.value = comboBox.nullSelectionItemId

        comboBox.isTextInputAllowed = false
        return comboBox
    }

    /**
     * Replaces the group combo's items and sorts them by name ascending; the next two methods do
     * the same for the copy and move targets.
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

    /** Creates the optional "Direct Execution" fields (tool type / credential / skill). */
    private fun createDirectExecutionFields() {
        toolTypeField = ComboBox("Tool Type").apply {
            isNullSelectionAllowed = true
            setWidth("220px")
            isTextInputAllowed = true
            filteringMode = FilteringMode.CONTAINS
        }
        credentialField = ComboBox("Credential").apply {
            isNullSelectionAllowed = true
            setWidth("220px")
            isTextInputAllowed = true
            filteringMode = FilteringMode.CONTAINS
        }
        skillNameField = ComboBox("Skill").apply {
            isNullSelectionAllowed = true
            setWidth("220px")
            isTextInputAllowed = true
            filteringMode = FilteringMode.CONTAINS
        }
        skillInputField = TextArea("Skill Input").apply {
            nullRepresentation = ""
            rows = 4
            setWidth("320px")
        }
    }

    /** Populates the tool type combo with the given tool names. */
    fun setToolTypes(typeNames: List<String>) {
        toolTypeField?.removeAllItems()
        typeNames.forEach { toolTypeField?.addItem(it) }
    }

    /** Populates the credential combo with the given credential names. */
    fun setDirectExecCredentials(credentialNames: List<String>) {
        credentialField?.removeAllItems()
        credentialNames.forEach { credentialField?.addItem(it) }
    }

    /** Populates the skill combo with the given skill names. */
    fun setSkills(skillNames: List<String>) {
        skillNameField?.removeAllItems()
        skillNames.forEach { skillNameField?.addItem(it) }
    }

    /**
     * Creates the buttons that will control how the schedules are handled
     * @return A Component that contains the buttons that will manipulate the schedules
     */
    private fun createScheduleControlButtons(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        btnToggleStatus = createToggleStatusButton()
        btnSimulate = createSimulateButton()
        btnCopy = createCopyButton()
        copyToField = createCopyButtonToField()
        moveToField = createMoveToField()
        btnEnable = createEnableButton()
        btnDisable = createDisableButton()
        row.addComponents(btnToggleStatus, btnEnable, btnDisable, btnCopy, btnSimulate, copyToField, moveToField)

        if (isPersonalOrTeam()) {
            copyToField!!.isVisible = false
            moveToField!!.isVisible = false
        }

        return row
    }

    private fun showEnableScheduleButton(value: Boolean) {
        btnEnable!!.isVisible = value
    }

    private fun showDisableScheduleButton(value: Boolean) {
        btnDisable!!.isVisible = value
    }

    private fun showToggleScheduleStatusButton(value: Boolean) {
        btnToggleStatus!!.isVisible = value
    }

    private fun setScheduleControlButtonsCommon() {
        showSimulateButton(true)
        showCopyVisible(true)
    }

    private fun showCopyVisible(value: Boolean) {
        btnCopy!!.isVisible = value
    }

    private fun showSimulateButton(value: Boolean) {
        btnSimulate!!.isVisible = value
    }

    fun setScheduleControlButtonsInvisible() {
        actionBar!!.isVisible = false
    }

    fun setScheduleControlButtonsVisible() {
        actionBar!!.isVisible = true
    }

    /**
     * A new window each time: showWindow builds a small layout with the calendar row hidden, and
     * setFutureRunDates later enlarges it once the presenter has the run dates.
     */
    fun showSimulateSchedule() {
        ts = SimulateSchedule()
        ts?.showWindow()
        UI.getCurrent().addWindow(ts)
    }

    fun hideSimulateSchedule() {
        ts?.close()
    }

    /**
     * Needs an open simulation window. setRunDates fills the list, sets the size to 800x650 px and
     * shows the calendar row; the size is then overridden to 725x550 px, so three dates end up
     * captioned "Run Dates - 3 run(s)" in a 725x550 px window.
     */
    fun setFutureRunDates(_testSchedule: ScheduleDTO, runDates: List<Date>) {
        ts!!.setRunDates(runDates)
        ts!!.calendarField.setDates(runDates)
        ts!!.center()
        ts!!.setWidth("725px")
        ts!!.setHeight("550px")
    }

    private fun createSimulateButton(): Button {
        val button = ButtonFactory.createStartIconButton()
        button.description = "Simulate"
        button.addClickListener { presenter.scheduleSimulateWasSelected() }
        return button
    }

    private fun createCancel(): Button {
        val button = ButtonFactory.createCancelLinkButton()
        button.addClickListener { presenter.scheduleWasClosed() }
        return button
    }

    private fun createAdd(): Button {
        val button = ButtonFactory.createNewButton()
        button.addClickListener { presenter.scheduleAddRequested() }
        return button
    }

    private fun createEnableButton(): Button {
        val button = ButtonFactory.createEnableIconButton()
        button.addClickListener { presenter.schedulesEnabled() }
        button.isVisible = false
        return button
    }

    private fun createDisableButton(): Button {
        val button = ButtonFactory.createDisableIconButton()
        button.addClickListener { presenter.schedulesDisabled() }
        button.isVisible = false
        return button
    }

    fun refreshRowCache() {
        schedulesTable!!.refreshRowCache()
    }

    /**
     * Acts on the bean behind the current field group, i.e. the schedule last passed to
     * editSchedule or rebound since, so a field group must already exist.
     */
    private fun createToggleStatusButton(): Button {
        val button = ButtonFactory.createDisableIconButton()
        button.addClickListener {
            val item = scheduleFieldGroup!!.itemDataSource as BeanItem<*>
            val schedule = item.bean as ScheduleDTO
            presenter.toggleStatus(schedule)
        }
        return button
    }

    /**
     * The button offers the opposite of the current state: an enabled schedule shows the disable
     * icon and the "Disable" tooltip, a disabled one shows "Enable".
     */
    fun setCurrentStatusAs(enabled: Boolean) {
        if (enabled) {
            btnToggleStatus!!.icon = ThemeResource("icons/icons8-disable-toggle-50.png")
            btnToggleStatus!!.description = "Disable"
        } else {
            btnToggleStatus!!.icon = ThemeResource("icons/icons8-enable-toggle-72.png")
            btnToggleStatus!!.description = "Enable"
        }
    }

    /**
     * On click, commit first validates the bound required fields (name, type) and writes them into
     * the bean. The unbound direct-execution values and the type-specific JSON are then added, and
     * the schedule is saved when it has an id and added when its id is 0. Any CommitException,
     * including the one thrown for a missing group, ends in the same warning.
     */
    private fun createDone(): Button {
        val button = ButtonFactory.createDoneLinkButton()
        button.addClickListener {
            try {
                // validate and commit the schedule field group
                scheduleFieldGroup!!.commit()

                // get the modified bean
                val item = scheduleFieldGroup!!.itemDataSource as BeanItem<*>
                val schedule = item.bean as ScheduleDTO
                // optional direct-execution fields (combos hold the selected name text)
                schedule.typeName = (toolTypeField!!.value as? String).orEmpty()
                schedule.credentialName = (credentialField!!.value as? String).orEmpty()
                schedule.skillName = (skillNameField!!.value as? String).orEmpty()
                schedule.skillInput = skillInputField!!.value ?: ""
                // get the json from the form
                schedule.json = currentFormJson

                // save or add schedule
                if (schedule.id != 0) {
                    presenter.scheduleWasSaved(schedule)

                } else {

                    if (isPersonalOrTeam()) {
                        presenter.scheduleWasAdded(schedule)
                    } else {
                        // validate group selection: when a new schedule is added other than for Team or Personal mode,
                        // Group must be selected
                        val groupValue = groupField!!.value
                        // A new schedule with no group chosen shows the warning and reaches no
                        // presenter; the bean has already been written by commit at that point.
                        if (groupValue === groupField!!.nullSelectionItemId) {
                            throw FieldGroup.CommitException("")
                        }
                        // get the group
                        val model = groupField!!.value as GroupDTO

                        schedule.groupId = model.id
                        presenter.scheduleWasAdded(schedule)
                    }
                }
            } catch ( e: FieldGroup.CommitException) { // show the message and don't fail
                Notification.show("Specify all required properties", Notification.Type.WARNING_MESSAGE)
            }
        }
        return button
    }

    private fun createCopyButton(): Button {
        val button = ButtonFactory.createCloneIconButton()
        button.addClickListener {
            // performed on the set of selected schedules
            presenter.schedulesCloned(selectedSchedules)
        }
        return button
    }

    private fun createCopyButtonToField(): MyComboBox {
        val comboBox = MyComboBox()
        comboBox.caption = "Copy To"
        comboBox.isNullSelectionAllowed = false
        comboBox.isImmediate = true
        comboBox.containerDataSource = groupsCopyContainer
        comboBox.itemCaptionPropertyId = "name"
        comboBox.isRequired = false
        comboBox.setWidth("200px")
        comboBox.isTextInputAllowed = true
        comboBox.filteringMode = FilteringMode.CONTAINS

        // The handler casts the new value to a non-null GroupDTO and copies the selection into
        // that group. The reset back to the null selection is done between
        // disableValueChangeListener and enableValueChangeListener, and MyComboBox is given the
        // same handler through listener. With no schedule selected the chosen group stays shown.
        val changeHandler = Property.ValueChangeListener {
            val group = it.property.value as GroupDTO
            val schedules = selectedSchedules
            if (schedules.size > 0) {
                presenter.schedulesCopied(schedules, group)

                comboBox.disableValueChangeListener()
                copyToField!!.setValue(copyToField!!.nullSelectionItemId)
                comboBox.enableValueChangeListener()
            }
        }

        comboBox.listener = changeHandler
        comboBox.addValueChangeListener(changeHandler)

        return comboBox
    }

    private fun createMoveToField(): MyComboBox {
        val comboBox = MyComboBox()
        comboBox.caption = "Move To"
        comboBox.isNullSelectionAllowed = false
        comboBox.isImmediate = true
        comboBox.containerDataSource = groupsMoveContainer
        comboBox.itemCaptionPropertyId = "name"
        comboBox.isRequired = false
        comboBox.setWidth("200px")
        comboBox.isTextInputAllowed = true
        comboBox.filteringMode = FilteringMode.CONTAINS

        // Same flow as Copy To, but the selected schedules are moved into the chosen group.
        val changeHandler = Property.ValueChangeListener {
            val group = it.property.value as GroupDTO
            val schedules = selectedSchedules
            if (schedules.size > 0) {
                presenter.schedulesMoved(schedules, group)

                comboBox.disableValueChangeListener()
                moveToField!!.setValue(moveToField!!.nullSelectionItemId)
                comboBox.enableValueChangeListener()
            }
        }

        comboBox.listener = changeHandler
        comboBox.addValueChangeListener(changeHandler)

        return comboBox
    }

    fun resetScheduleForm() {
        clearScheduleFieldGroup()
    }

    /**
     * Picks the JSON source from currentForm: the property bag's JSON after any showPropertyBagFor
     * call, customForm's bean written by the mapper after showCustomForm, the month-specific
     * form's bean after showDaysOfMonthsForm, and an empty string when no form is current.
     */
    val currentFormJson: String
        get() {
            val beanJson: String
            if (currentForm is SchedulePropertyBag) {
                beanJson = schedulePropertyBag.getBeanJson()
            } else if (currentForm is CustomForm) {
                beanJson = mapper.writeValueAsString(customForm.bean)

            } else if (currentForm is MonthSpecificDaysForm) {
                beanJson = mapper.writeValueAsString(monthSpecificDaysForm.getBean())
            } else {
                beanJson = ""
            }
            return beanJson
        }

    private fun createScheduleNameField(): TextField {
        val scheduleNameField = TextField("Name")
        scheduleNameField.setWidth("200px")
        scheduleNameField.isRequired = true
        // Shows a null name as an empty box instead of the text "null".
        scheduleNameField.nullRepresentation = ""
        return scheduleNameField
    }

    private fun createScheduleEnabledField(): CheckBox {
        return CheckBox("Enabled")
    }

    /**
     * Offers "custom" only in department and enterprise mode. On a user's choice the listener
     * writes the type into the current bean, binds a new field group to that same bean and tells
     * the presenter the new type name.
     */
    private fun createScheduleTypeSelect(): ComboBox {
        val select = createScheduleTypeSelect(isDepartment() || isEnterprise())
        // rebinds the field group to the schedule with the newly chosen type
        typeChangeListener = Property.ValueChangeListener { event ->
            val type = event.property.value as String
            val item = scheduleFieldGroup!!.itemDataSource as BeanItem<*>
            val schedule = item.bean as ScheduleDTO
            schedule.scheduleTypeName = type
            scheduleFieldGroup = initScheduleFieldGroup(schedule)
            presenter.scheduleTypeChanged(schedule.scheduleTypeName)
        }
        select.addValueChangeListener(typeChangeListener)
        return select
    }

    /**
     * The item strings are the type names themselves, later passed to the presenter and to
     * showPropertyBagFor; false gives six items, true adds "custom" as the seventh.
     */
    fun createScheduleTypeSelect(_includeCustom: Boolean): ComboBox {
        val comboBox = ComboBox("Type")
        comboBox.isNullSelectionAllowed = false
        comboBox.isImmediate = true
        comboBox.isRequired = true
        comboBox.isTextInputAllowed = false
        comboBox.inputPrompt = "Select"

        comboBox.addItems(
            "day",
            "week",
            "weekday",
            "weekend",
            "month/specific days",
            "month/relative days")
        if (_includeCustom) comboBox.addItem("custom")

        return comboBox
    }

    /**
     * Binds the form to the presenter's schedule object with its name blanked, and puts the Group
     * combo back to no selection.
     */
    private fun clearScheduleFieldGroup() {
        val schedule = presenter.schedule
        schedule.name = ""
        scheduleFieldGroup = initScheduleFieldGroup(schedule)
        groupField!!.value = groupField!!.nullSelectionItemId
    }

    /**
     * Wraps the schedule in a new BeanItem and binds name, type, enabled and the timeframe fields
     * to it. The type listener is detached for the bind because binding may set the combo's value,
     * and the listener itself calls this method.
     */
    private fun initScheduleFieldGroup(schedule: ScheduleDTO): FieldGroup {
        val scheduleFieldGroup = FieldGroup(BeanItem(schedule))
        scheduleFieldGroup.bind(scheduleNameField, ScheduleProperty.Name.id)

        // scheduleTypeName is bound with the type change listener detached so binding doesn't trigger it
        if (typeChangeListener != null)
            scheduleTypeField!!.removeValueChangeListener(typeChangeListener)
        scheduleFieldGroup.bind(scheduleTypeField, ScheduleProperty.TypeName.id)
        if (typeChangeListener != null)
            scheduleTypeField!!.addValueChangeListener(typeChangeListener)

        scheduleFieldGroup.bind(scheduleEnabledField, ScheduleProperty.Enabled.id)

        // bind the active timeframe fields
        activeTimeframe.bindFields(scheduleFieldGroup)

        // direct-execution fields are not bound; they are copied to the ScheduleDTO in the Done handler.
        // Combos: typeName (tool), credentialName, skillName. TextArea: skillInput.
        val currentToolType = toolTypeField
        if (currentToolType != null) {
            val typeName = schedule.typeName
            currentToolType.value = if (typeName.isBlank()) null else typeName
        }
        val currentCredentialName = credentialField
        if (currentCredentialName != null) {
            val credentialName = schedule.credentialName
            currentCredentialName.value = if (credentialName.isBlank()) null else credentialName
        }
        val currentSkillName = skillNameField
        if (currentSkillName != null) {
            val skillName = schedule.skillName
            currentSkillName.value = if (skillName.isBlank()) null else skillName
        }
        skillInputField?.value = schedule.skillInput

        return scheduleFieldGroup
    }

    /**
     * The "Jobs linked to " caption is completed later by updateLinkedJobsCaption.
     */
    private fun createLinkedJobsPanel(): PanelLayout {
        val linkedJobsTable = createLinkedJobsTable()
        val panel = PanelLayout.Builder()
            .caption("Jobs linked to ")
            .headerComponent(createAddLinkedJobs())
            .headerComponent(TableFactory.getDeleteButton(linkedJobsTable))
            .table(linkedJobsTable)
            .build()

        return panel
    }

    private fun createAddLinkedJobs(): Button {
        val btnAdd = ButtonFactory.createAddButton()
        btnAdd.addClickListener { presenter.linkedJobsAddRequested() }
        return btnAdd
    }

    /**
     * Displays a select jobs view
     */
    fun showJobsSelector(projects: List<ProjectDTO>, multiselect: Boolean, selectorType: Int) {
        showJobsSelector(projects, multiselect)
        jobsSelector!!.selectorType = selectorType
    }

    /**
     * Each call opens a new window with this view as its callback target, so the picks arrive in
     * jobsSelected, projectSelected and jobsetSelected.
     */
    fun showJobsSelector(projects: List<ProjectDTO>, multiselect: Boolean) {
        jobsSelector = SelectJobsWindow(this)
        jobsSelector!!.setMultiSelect(multiselect)
        jobsSelector!!.setProjects(projects)
        UI.getCurrent().addWindow(jobsSelector)
    }

    fun removeJobsFromSelector(jobs: List<JobDTO>) {
        if (jobsSelector != null)
            jobsSelector!!.removeJobs(jobs)
    }

    /**
     * An empty pick is ignored, so the presenter is only told about actual jobs.
     */
    override fun jobsSelected(jobs: List<JobDTO>) {
        if (jobs.size > 0)
            presenter.linkedJobsAdded(jobs)
    }

    /**
     * These three pass presenter data into the open selector and need showJobsSelector to have run
     * first.
     */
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

    private fun createLinkedJobsTable(): FilterTable {
        // Each row's delete button carries its JobDTO as data; the presenter is told first, and
        // the row is then removed locally without waiting for a reload.
        val linkedJobDeleteListener = Button.ClickListener { event ->
            val linkedJob = event.button.getData() as JobDTO
            presenter.linkedJobDeleted(linkedJob)
            linkedJobsContainer!!.removeItem(linkedJob)
        }

        val table = TableFactory.createTableWithDeleteColumn(linkedJobDeleteListener)
        linkedJobsContainer = BeanItemContainer(JobDTO::class.java)
        table.containerDataSource = linkedJobsContainer
        table.pageLength = 6
        setLinkedJobsVisibleColumnsTo(table)
        table.isReadOnly = true
        return table
    }

    /**
     * Remove Project and Jobset columns for the personal license
     */
    private fun setLinkedJobsVisibleColumnsTo(table: FilterTable) {
        val cols: Array<Any>

        if (isPersonal()) {
            cols = arrayOf("selectColumn", JobProperty.Name.id)
        } else {
            cols = arrayOf("selectColumn", JobProperty.Name.id, JobProperty.Project.id, JobProperty.Jobset.id)
        }

        // Headers line up with the columns by position, with a blank header over "selectColumn":
        // two columns for personal, four otherwise.
        table.setVisibleColumns(*cols)

        if (isPersonal()) {
            table.setColumnHeaders("", "Job")
        } else {
            table.setColumnHeaders("", "Job", "Project", "Jobset")
        }
    }

    private fun createSchedulesTable(): FilterTable {

        val table = TableFactory.createTable()

        schedulesContainer = BeanItemContainer(ScheduleDTO::class.java)
        table.containerDataSource = schedulesContainer

        // Shows the text of schedule.rights.rights in a Label; the three date columns below show
        // their dates through formatShortDateTime.
        table.addGeneratedColumn(ScheduleProperty.Rights.id, CustomTable.ColumnGenerator { source, itemId, columnId ->
            @Suppress("UNCHECKED_CAST")
            val schedule = (source.getItem(itemId) as BeanItem<ScheduleDTO>).bean
            Label(schedule.rights.rights)
        })

        table.addGeneratedColumn(ScheduleProperty.StartDate.id, CustomTable.ColumnGenerator { source, itemId, columnId ->
            @Suppress("UNCHECKED_CAST")
            val schedule = (source.getItem(itemId) as BeanItem<ScheduleDTO>).bean
            formatShortDateTime(schedule.startDate)
        })
        table.addGeneratedColumn(ScheduleProperty.LastRanDate.id, CustomTable.ColumnGenerator { source, itemId, columnId ->
            @Suppress("UNCHECKED_CAST")
            val schedule = (source.getItem(itemId) as BeanItem<ScheduleDTO>).bean
            formatShortDateTime(schedule.lastRanDate)
        })
        table.addGeneratedColumn(ScheduleProperty.NextExecutionDate.id, CustomTable.ColumnGenerator { source, itemId, columnId ->
            @Suppress("UNCHECKED_CAST")
            val schedule = (source.getItem(itemId) as BeanItem<ScheduleDTO>).bean
            formatShortDateTime(schedule.nextExecutionDate)
        })

        // setting visible columns must be done after generated columns have been added
        setScheduleVisibleColumnsTo(table)

        table.setSizeFull()
        table.setSelectable(true)
        table.isMultiSelect = true
        table.multiSelectMode = MultiSelectMode.DEFAULT

        table.isFilterBarVisible = true
        table.isColumnCollapsingAllowed = true

        // Initial order is by name ascending; setSchedules sorts again after every reload.
        table.setSortContainerPropertyId(ScheduleProperty.Name.id)
        table.setSortAscending(true)
        table.sort()

        // Fires on every selection change, including a selection cleared in code, and tells the
        // presenter whether at least one row is selected.
        table.addValueChangeListener {

            val selected = selectedSchedules
            if (selected.size > 0) {
                presenter.scheduleWasSelected()
            } else {
                presenter.scheduleIsNotSelected()
            }
        }

        return table
    }

    fun setScheduleFieldGroup(schedule: ScheduleDTO) {
        scheduleFieldGroup = initScheduleFieldGroup(schedule)
    }

    /**
     * Minute resolution, used for the simulation end date.
     */
    private fun createDateField(caption: String): DateField {
        val dateField = DateField(caption)
        dateField.resolution = Resolution.MINUTE
        return dateField
    }

    private fun createCalendarField(): CustomDateField {
        val dateField = CustomDateField()
        dateField.setSizeFull()
        return dateField
    }

    /**
     * @return The first selected schedule, or null if one is not selected
     */
    val selectedSchedule: ScheduleDTO?
        get() {
        // With several rows selected, the set's iteration order decides which schedule is first.
        val schedules = selectedSchedules
        return if (schedules.size > 0) schedules.iterator().next() else null
    }

    /**
     * In multi-select mode Vaadin's select returns its value as a Set, and an empty one when
     * nothing is selected, which is what this cast relies on.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedSchedules: Set<ScheduleDTO>
        get() = schedulesTable!!.value as Set<ScheduleDTO>

    fun setGroupMembers(members: List<AccessObjectModel>) {
        groupPanel?.setMembers(members)
    }

    /**
     * The same list goes to the group panel and all three containers; Copy To and Move To get the
     * full list until editSchedule filters out the schedule's own group.
     */
    fun setGroups(groups: List<GroupDTO>) {
        groupPanel?.setGroups(groups)
        setGroupsContainer(groups)
        setCopyGroupsContainer(groups)
        setMoveGroupsContainer(groups)
    }

    /**
     * Hides every type editor, binds a blank schedule and collapses the linked panels.
     */
    fun resetScheduleForms() {
        hideAllScheduleForms()
        clearScheduleFieldGroup()
        hideLinkedJobsPanel()
    }

    fun showScheduleAddButton(value: Boolean) {
        btnAdd!!.isVisible = value
    }

    fun setSelected(schedule: ScheduleDTO) {
        schedulesTable!!.value = schedule
    }

    fun resetSelection() {
        schedulesTable!!.value = schedulesTable!!.nullSelectionItemId
    }

    /**
     * Points the existing field group at a fresh BeanItem of the presenter's schedule and clears
     * the type. The listener is detached meanwhile because its non-null String cast would receive
     * the cleared value, and it would also notify the presenter. The form then returns to its
     * hidden, add-ready state.
     */
    fun resetEditableSchedule() {
        val scheduleItem = BeanItem(presenter.schedule)

        // the type change listener is detached so that changing the item data source and clearing the type
        // don't trigger it
        scheduleTypeField!!.removeValueChangeListener(typeChangeListener)
        scheduleFieldGroup!!.itemDataSource = scheduleItem
        scheduleTypeField!!.value = scheduleTypeField!!.nullSelectionItemId
        scheduleTypeField!!.addValueChangeListener(typeChangeListener)

        resetScheduleForms()
        showScheduleFields(false, false)
        showActionBar(false)
        showScheduleAddButton(true)
    }

    private fun setScheduleVisibleColumnsTo(table: FilterTable) {
        val cols: Array<Any>
        val hdrs: Array<String>
        // Personal and team mode gets nine columns; the other modes add Group, Owner and Rights
        // for twelve. Each header array matches its column array by position.
        if (isPersonalOrTeam()) {
            cols = arrayOf("selectColumn", ScheduleProperty.ID.id, ScheduleProperty.Name.id, ScheduleProperty.TypeName.id, ScheduleProperty.Enabled.id, ScheduleProperty.StartDate.id, ScheduleProperty.LastRanDate.id, ScheduleProperty.NextExecutionDate.id, ScheduleProperty.Runs.id)
            hdrs = arrayOf("", "ID", "Name", "Type", "Enabled", "Start", "Ran", "Next", "Runs")
        } else {
            cols = arrayOf("selectColumn", ScheduleProperty.ID.id, ScheduleProperty.Name.id, ScheduleProperty.TypeName.id, ScheduleProperty.Enabled.id, ScheduleProperty.StartDate.id, ScheduleProperty.LastRanDate.id, ScheduleProperty.NextExecutionDate.id, ScheduleProperty.Runs.id, ScheduleProperty.GroupName.id, ScheduleProperty.Owner.id, ScheduleProperty.Rights.id)
            hdrs = arrayOf("", "ID", "Name", "Type", "Enabled", "Start", "Ran", "Next", "Runs", "Group", "Owner", "Rights")
        }
        // get the list of visible columns
        val filtered = TableFactory.filterColumns(cols, hdrs)
        val visible = filtered[0] as Array<*>
        table.setVisibleColumns(*visible)

        // Enabled is rendered by the schedule status column generator
        table.addGeneratedColumn(ScheduleProperty.Enabled.id, ScheduleStatusColumnGenerator())

        @Suppress("UNCHECKED_CAST")
        val headers = filtered[1] as Array<String>
        table.setColumnHeaders(*headers)
        table.setColumnWidth(ScheduleProperty.ID.id, 40)

        // Name absorbs the remaining width; the other widths are fixed in pixels.
        table.setColumnExpandRatio(ScheduleProperty.Name.id, 1.0f)

        table.setColumnWidth(ScheduleProperty.TypeName.id, 80)

        table.setColumnWidth(ScheduleProperty.Enabled.id, 60)

        table.setColumnWidth(ScheduleProperty.StartDate.id, 150)

        table.setColumnWidth(ScheduleProperty.LastRanDate.id, 150)

        table.setColumnWidth(ScheduleProperty.NextExecutionDate.id, 150)

        table.setColumnWidth(ScheduleProperty.Runs.id, 45)
    }

    /**
     * Runs on each navigation to this view and leaves loading to the presenter.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewIsEntered()
    }

    private fun createScheduleHelpButton(): Component {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { presenter.scheduleHelpSelected() }
        return button
    }

    private fun createLinkedAlertsPanel(): PanelLayout {
        // Each row's delete button carries its AlertDTO; the presenter is told, then the row is
        // removed locally.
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
        table.pageLength = 4
        table.isReadOnly = true

        alertsCombo.caption = "Add Alert"
        alertsCombo.isNullSelectionAllowed = true
        alertsCombo.containerDataSource = alertsComboContainer
        alertsCombo.itemCaptionPropertyId = "name"
        alertsCombo.isTextInputAllowed = true
        alertsCombo.filteringMode = FilteringMode.CONTAINS
        alertsCombo.setWidth("200px")
        alertsCombo.isImmediate = true
        // After an alert is linked the combo is reset to the null selection, which fires this
        // listener again with null, so the null check skips that second call.
        alertsCombo.addValueChangeListener {
            val alert = it.property.value as AlertDTO?
            if (alert != null) {
                presenter.linkedAlertAdded(alert)
                alertsCombo.setValue(alertsCombo.nullSelectionItemId)
            }
        }

        return PanelLayout.Builder()
            .caption("Alerts linked to ")
            .headerComponent(alertsCombo)
            .headerComponent(TableFactory.getDeleteButton(table))
            .table(table)
            .build()
    }

    fun setLinkedAlerts(alerts: List<AlertDTO>) {
        linkedAlertsContainer!!.removeAllItems()
        linkedAlertsContainer!!.addAll(alerts)
    }

    fun setAvailableAlerts(alerts: List<AlertDTO>) {
        alertsComboContainer.removeAllItems()
        alertsComboContainer.addAll(alerts)
    }

    /**
     * For a caption "S1" the title becomes "Alerts linked to S1".
     */
    fun updateLinkedAlertsCaption(caption: String) {
        linkedAlertsPanel.updateCaption("Alerts linked to $caption")
    }

    /**
     * The simulation window: showWindow builds it small with the calendar row hidden. Choosing an
     * end date sends the edited schedule and that date to the presenter, whose answer arrives
     * through setFutureRunDates and setRunDates, which enlarge the window and show the row.
     * Closing the window notifies the presenter.
     */
    inner class SimulateSchedule : Window("Schedule Run Dates") {
        var endDate = createDateField("Simulation End Date")
        var runDates = ListSelect("Run Dates")
        var runCount = TextField()
        var calendarField = createCalendarField()
        var hlCalendar = HorizontalLayout()
        private val WINDOW_HEIGHT = 650 // in px
        private val WINDOW_WIDTH = 800 // in px
        private val WINDOW_UNIT = "px"

        fun showWindow() {
            createLayout()
            center()
        }

        /**
         * Two dates give the caption "Run Dates - 2 run(s)" and an 800x650 px window, with the
         * calendar row shown.
         */
        fun setRunDates(dates: List<Date>) {

            runDates.removeAllItems()
            runDates.addItems(dates)
            runDates.setCaption("Run Dates - " + dates.size + " run(s)")

            setHeight((WINDOW_HEIGHT).toString() + WINDOW_UNIT)
            setWidth((WINDOW_WIDTH).toString() + WINDOW_UNIT)

            showSchedule(true)
        }

        fun showSchedule(value: Boolean) {
            hlCalendar.isVisible = value
        }

        fun createLayout() {
            hlCalendar.setSpacing(true)
            hlCalendar.setMargin(true)
            runDates.setSizeFull()
            runDates.isNullSelectionAllowed = false
            runDates.isImmediate = true
            runDates.rows = 25

            val content = VerticalLayout()
            content.setMargin(true)
            content.setSizeFull()
            val vlRunDates = VerticalLayout()
            vlRunDates.setSpacing(true)

            val spacer = CustomComponent()
            spacer.setHeight("38px")

            // The 38 px spacer sits above the run-date list inside the calendar row.
            vlRunDates.addComponents(spacer, runDates)

            hlCalendar.addComponents(calendarField, vlRunDates)
            content.addComponents(endDate, hlCalendar)
            content.setComponentAlignment(endDate, Alignment.TOP_CENTER)
            content.setComponentAlignment(hlCalendar, Alignment.TOP_CENTER)

            content.setExpandRatio(endDate, 0.05f)
            content.setExpandRatio(hlCalendar, 0.9f)

            // Integer division makes the first size 162 px high and 200 px wide, which is enough
            // for the end-date field alone while the calendar row is hidden.
            setHeight((WINDOW_HEIGHT / 4).toString() + WINDOW_UNIT)
            setWidth((WINDOW_WIDTH / 4).toString() + WINDOW_UNIT)

            setContent(content)

            isClosable = true
            isModal = true
            isResizable = false

            addCloseListener { presenter.scheduleSimulateWasClosed() }

            // simulate the edited schedule up to the chosen end date
            endDate.addValueChangeListener {
                // A cleared end date triggers no simulation; the schedule is the bean behind the
                // current field group.
                if (endDate.value != null) {
                    val group = scheduleFieldGroup!!
                    val item = group.itemDataSource as BeanItem<*>
                    val schedule = item.bean as ScheduleDTO?
                    if (schedule != null) {
                        presenter.scheduleWasSimulated(schedule, endDate.value)
                    }
                }
            }
            showSchedule(false)
        }

        private fun createCancelButton(): Button {
            val btnCancel = ButtonFactory.createCancelLinkButton()
            btnCancel.addClickListener { presenter.scheduleSimulateWasClosed() }
            return btnCancel
        }
    }

    /**
     * Wraps customForm in a window; showCustomForm creates a new one each time and adds it to the
     * UI.
     */
    inner class CustomScheduleWindow : Window("Custom Schedule") {

        init {

            val content = VerticalLayout()
            content.setSpacing(true)
            center()

            content.addComponents(customForm)
            content.setExpandRatio(customForm, 0.9f)
            content.setMargin(true)
            setContent(content)
        }
    }

    /**
     * The ids are JobDTO property names used as column ids in the linked jobs table.
     */
    private enum class JobProperty(val id: String) {
        Name("name"), Project("projectName"), Jobset("fqnJobsetName"), Owner("ownerName");
    }

    /**
     * The ids are ScheduleDTO property names used both for field binding and as table column ids;
     * some differ from the constant's name, e.g. Runs is "usageCount" and Owner is "ownerName".
     */
    enum class ScheduleProperty(val id: String) {
        ID("id"),
        Name("name"),
        GroupName("groupName"),
        GroupId("groupId"),
        Enabled("enabled"),
        StartDate("startDate"),
        LastRanDate("lastRanDate"),
        NextExecutionDate("nextExecutionDate"),
        Owner("ownerName"),
        TypeName("scheduleTypeName"),
        EndDate("endDate"),
        ExpirationType("expirationTypeName"),
        Runs("usageCount"),
        Rights("rights"),
        OnTimeOnly("onTimeOnly"),
        // direct-execution optional fields
        DirectExecTypeName("typeName"),
        DirectExecCredentialName("credentialName"),
        DirectExecSkillName("skillName"),
        DirectExecSkillInput("skillInput");
    }

    companion object
}
