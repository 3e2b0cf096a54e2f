package com.evvabex.jobmanagement.components

import com.evvabex.components.PanelLayout
import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.ToolDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.jobmanagement.tasktypeforms.TaskForm
import com.evvabex.jobmanagement.tasktypeforms.schema.PropertyBagPanel
import com.evvabex.utils.ButtonFactory
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.combobox.FilteringMode
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable

class JobPropertiesPanel : HorizontalLayout(), SelectJobsInterface {

    private var presenter = JobPropertiesPresenter(this)

    private val tasksContainer = BeanItemContainer<TaskDTO?>(TaskDTO::class.java)
    private val tasksRetryContainer = BeanItemContainer<TaskDTO?>(TaskDTO::class.java)
    private val exclusionsContainer = BeanItemContainer<JobDTO?>(JobDTO::class.java)
    private val contentContainer = BeanItemContainer<ContentDTO?>(ContentDTO::class.java)
    private val fileContainer = BeanItemContainer<TriggerFileDTO?>(TriggerFileDTO::class.java)
    private val notificationsContainer = BeanItemContainer<NotificationDTO?>(NotificationDTO::class.java)
    private val scheduleContainer = BeanItemContainer<ScheduleDTO?>(ScheduleDTO::class.java)
    private val failureJobsContainer = BeanItemContainer<JobDTO?>(JobDTO::class.java)

    private var taskTypeField: ComboBox? = null
    private var schemaTaskForm: PropertyBagPanel? = null
    private var currentTaskForm: TaskForm? = null
    private var btnAddTask: Button? = null
    private var btnCloneTask: Button? = null
    private var btnCopyTask: Button? = null
    private var btnRunTask: Button? = null
    private var btnMoveTaskUp: Button? = null
    private var btnMoveTaskDown: Button? = null
    private var btnDeleteTask: Button? = null
    private var btnResetTrigger: Button? = null
    private var btnSetTrigger: Button? = null

    private var taskActionButtons: Component? = null
    private val editModeButtons = ArrayList<Button>()
    private var tasksTable: FilterTable? = null
    private var contentTable: FilterTable? = null
    private var triggersTable: FilterTable? = null
    private var plPropertiesPanel: PanelLayout? = null
    private var vlPropertiesSections: VerticalLayout? = null
    private var taskFields: Component? = null
    private var taskFieldGroup = FieldGroup()

    private val fgAttributes = FieldGroup()
    private val tables = ArrayList<FilterTable>()

    private var canEdit = false
    private var canExecute = false

    private enum class SubscriberProperty(val id: String) {
        Name("name")
    }

    private fun createRetryTaskSelect(): ComboBox {
        val cb = ComboBox("Retry Skill")
        cb.containerDataSource = tasksRetryContainer
        cb.itemCaptionPropertyId = "name"
        // Text input is off, so a retry skill can only be picked from the list, never typed.
        cb.isTextInputAllowed = false
        cb.isImmediate = true
        cb.isNullSelectionAllowed = false
        cb.isVisible = true
        return cb
    }

    private fun createTaskNameField(): TextField {
        val tb = TextField("Name")
        tb.isRequired = true
        tb.nullRepresentation = ""
        tb.width = "100%"
        return tb
    }

    private fun createTaskTypeSelect(): ComboBox {
        val cb = ComboBox("Type")
        cb.isNullSelectionAllowed = false
        cb.isTextInputAllowed = true
        cb.filteringMode = FilteringMode.CONTAINS
        cb.pageLength = 20
        cb.inputPrompt = "Search tools..."

        val seenDisplayNames = mutableSetOf<String>()
        // Item ids are type names while captions are display names, so the field's value is always
        // a type name, never the caption the user sees.
        presenter.taskTypes.forEach { tool ->
            val t = tool as ToolDTO
            // Keeps only the first tool seen for each display name, so two tools sharing a caption
            // never both show; a later duplicate's type name is left out of the list entirely.
            if (seenDisplayNames.add(t.getDisplayName())) {
                cb.addItem(t.getTypeName())
                cb.setItemCaption(t.getTypeName(), t.getDisplayName())
            }
        }

        cb.isRequired = true
        cb.setWidthUndefined()
        cb.addValueChangeListener(taskTypeChangeListener)

        return cb
    }

    private fun createSaveButton(): Component {
        val saveButton = ButtonFactory.createSaveIconButton()
        saveButton.addClickListener {
            // Clicking does nothing without edit rights; with them, fields are committed into the
            // bound JobDTO before it is handed to the presenter.
            if (canEdit) {
                commitFields()
                // Assumes setJobProperties has already bound a JobDTO; otherwise the data source
                // is null and this cast fails.
                val job = (fgAttributes.itemDataSource as BeanItem<*>).bean as JobDTO
                presenter.jobPropertiesClosed(job)
            }
        }
        return saveButton
    }

    private fun createCancelJobButton(): Component {
        val ret = ButtonFactory.createCancelLinkButton()
        ret.addClickListener {
            presenter.cancelJobEdit()
        }
        return ret
    }

    fun setTasks(tasks: List<TaskDTO>) {
        tasksContainer.removeAllItems()
        tasksContainer.addAll(tasks)

        // The retry list is rebuilt from the same tasks on every call, so both containers always
        // describe the same task set.
        setRetryTasks(tasks)
    }

    private fun setRetryTasks(tasks: List<TaskDTO>) {
        tasksRetryContainer.removeAllItems()

        // Placeholder entry with id 0 lets a job choose no retry skill; the combo box disallows
        // null, so this bean stands in for "none".
        val t = TaskDTO().apply {
            id = 0
            name = "<No Retry>"
        }
        tasksRetryContainer.addBean(t)

        tasksRetryContainer.addAll(tasks)
        // Sorting by name after adding places the placeholder among the real tasks by its caption
        // rather than pinning it first.
        tasksRetryContainer.sort(arrayOf("name"), booleanArrayOf(true))
    }

    fun showTaskTypeSelector() {
        setDefaultTaskTypeSelection()
        taskFields!!.isVisible = true
        schemaTaskForm?.setVisible()
        showTaskDoneButtons()
    }

    private fun setDefaultTaskTypeSelection() {
        // Prefer "runtimeenv" if available, otherwise select the first item in the list
        val items = taskTypeField!!.itemIds
        val defaultType = when {
            items.contains("runtimeenv") -> "runtimeenv"
            else -> items.firstOrNull()
        }
        // An empty type list selects nothing and leaves the field's value unchanged.
        defaultType?.let { taskTypeField!!.value = it }
    }

    fun hideTaskTypeSelector() {
        taskFields!!.isVisible = false
        hideTaskDoneButtons()
    }

    fun setPanelHeight() {
        plPropertiesPanel!!.setHeight(vlPropertiesSections!!.height, vlPropertiesSections!!.heightUnits)
    }

    fun setEditMode() {
        setPanelHeight()
    }

    fun setViewMode() {
        setPanelHeight()
        // Hide buttons that allow the user to modify the contents of the tables
        editModeButtons.forEach { button -> button.isVisible = false }
        // Every registered table becomes read-only except the tasks table, which stays selectable
        // so a task can still be opened in view mode. The tasks table is reset on each pass, so it
        // must be set before this is called.
        tables.forEach { table ->
            table.isReadOnly = true
            tasksTable!!.isReadOnly = false
        }
    }

    private fun getSelectedTriggerFile(): TriggerFileDTO? {
        val tfms = triggersTable!!.value as Set<*>

        // Only an exact single selection yields a trigger file; zero or several selected gives
        // null, which leaves both trigger buttons hidden.
        return if(tfms.size == 1) tfms.iterator().next() as TriggerFileDTO else null
    }

    fun setTriggerFilesViewMode() {
        showSetTriggerButton(false)
        showResetTriggerButton(false)
    }

    fun setTriggerFileToggle() {
        // Hides both buttons first so a previous selection's button never stays visible.
        setTriggerFilesViewMode()
        getSelectedTriggerFile()?.let { tfm ->
            when(!tfm.triggered) {
                true -> showSetTriggerButton(true)
                else -> showResetTriggerButton(true)
            }
        }
    }

    fun setTriggerFileStatusButtons() {
        showSetTriggerButton(true)
        showResetTriggerButton(true)
    }

    fun setCurrentTaskViewMode(viewMode: Boolean) {
        // Only switches into view mode; passing false leaves the current form unchanged.
        if (currentTaskForm != null && viewMode) {
            currentTaskForm!!.setViewMode()
        }
    }

    fun setJobProperties(job: JobDTO) {
        // The bean must be bound before the failure job is chosen, since that selection relies on
        // fields bound here.
        fgAttributes.itemDataSource = BeanItem(job)
        bindFields()
        // Set which failure job should be selected
        setFailureJob(job.getFqnFailureJobName(), job.getFailureJobId())
    }

    private fun showSetTriggerButton(value: Boolean) {
        btnSetTrigger!!.isVisible = value
    }

    private fun showResetTriggerButton(value: Boolean) {
        btnResetTrigger!!.isVisible = value
    }

    fun setJobContent(jobContent: List<ContentDTO>) {
        contentContainer.removeAllItems()
        contentContainer.addAll(jobContent)
    }

    fun setJobNotifications(notifications: List<NotificationDTO>) {
        notificationsContainer.removeAllItems()
        notificationsContainer.addAll(notifications)
        // Notifications are kept in ascending order of the "name" property after every reload.
        notificationsContainer.sort(arrayOf<Any>(SubscriberProperty.Name.id), booleanArrayOf(true))
    }

    fun setSchedules(scheduleModels: List<ScheduleDTO>) {
        scheduleContainer.removeAllItems()
        scheduleContainer.addAll(scheduleModels)
    }

    fun setTriggerFiles(triggerFiles: List<TriggerFileDTO>) {
        fileContainer.removeAllItems()
        fileContainer.addAll(triggerFiles)
    }

    fun getSelectedJobTriggerFilesCount(): Int {
        // The trigger table's value is read as a set, so it must be in multi-select mode or this
        // cast fails.
        return (triggersTable!!.value as Set<*>).size
    }

    fun getSelectedContentCount(): Int {
        val selected = contentTable!!.value
        // Counts 0 or 1 only, so the content table is treated as single-select here, unlike the
        // trigger table.
        return if (selected == null) 0 else 1
    }

    fun setCollisionJobs(jobs: List<JobDTO>) {
        exclusionsContainer.removeAllItems()
        exclusionsContainer.addAll(jobs)
    }

    fun setFailureJobs(jobs: List<JobDTO>) {
        failureJobsContainer.removeAllItems()
        failureJobsContainer.addAll(jobs)
    }

    fun commitFields() {
        // A failed commit is only printed, so callers such as the save button carry on with
        // whatever values the bean already held.
        try {
            fgAttributes.commit()
        } catch (e: FieldGroup.CommitException) {
            e.printStackTrace()
        }
    }

    fun showTaskActionButtons(value: Boolean) {
        taskActionButtons!!.setVisible(value)
    }

    /**
     * Configuring comes before binding so the form builds fields for this type before they join
     * the task field group.
     */
    fun showSchemaForm(typeName: String, credentialBased: Boolean) {
        schemaTaskForm!!.configure(typeName, credentialBased)
        schemaTaskForm!!.bindFields(taskFieldGroup)
        schemaTaskForm!!.setVisible()
        currentTaskForm = schemaTaskForm
        taskActionButtons!!.setVisible(true)
    }

    fun hideAllTaskPropertyForms() {
        schemaTaskForm?.setInvisible()
    }

    /**
     * Unbinding before clearing the reference keeps the shared task field group from holding
     * fields of a form no longer shown.
     */
    fun detachCurrentForm() {
        if (currentTaskForm != null) {
            currentTaskForm!!.unbindFields(taskFieldGroup)
            currentTaskForm = null
        }
    }

    /**
     * Unlike detachCurrentForm, the current form reference is kept so it can be bound again later.
     */
    fun unbindTaskFields() {
        if (currentTaskForm != null) currentTaskForm!!.unbindFields(taskFieldGroup)
    }

    fun setTaskActionButtons() {
        btnAddTask!!.isVisible = false
        btnCloneTask!!.isVisible = true
        btnCopyTask!!.isVisible = true
        btnDeleteTask!!.isVisible = true
        btnRunTask!!.isVisible = true
        btnMoveTaskUp!!.isVisible = false
        btnMoveTaskDown!!.isVisible = false
    }

    fun setTaskAddButtonVisible() {
        btnAddTask!!.isVisible = true
        btnCloneTask!!.isVisible = false
        btnCopyTask!!.isVisible = false
        btnDeleteTask!!.isVisible = false
        btnMoveTaskUp!!.isVisible = false
        btnMoveTaskDown!!.isVisible = false
        btnRunTask!!.isVisible = false
    }

    fun setTaskModifyButtonVisible() {
        btnAddTask!!.isVisible = false
        btnCloneTask!!.isVisible = true
        btnCopyTask!!.isVisible = true
        btnDeleteTask!!.isVisible = true
        btnMoveTaskUp!!.isVisible = true
        btnMoveTaskDown!!.isVisible = true
        // Run is shown only to users allowed to execute, while the other modify buttons show
        // regardless.
        btnRunTask!!.setVisible(canExecute)
    }

    fun resetSelectedTask() {
        tasksTable!!.value = null
    }

    override fun setAvailableSubscribers(_subscribers: List<SubscriberDTO>) {
    }
}
