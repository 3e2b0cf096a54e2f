package com.evvabex.jobmanagement.components

import com.evvabex.automation.TriggerFilesView
import com.evvabex.components.PanelLayout
import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.jobmanagement.JobsView
import com.evvabex.jobmanagement.tasktypeforms.TaskForm
import com.evvabex.jobmanagement.tasktypeforms.schema.PropertyBagPanel
import com.evvabex.utils.TableFactory
import com.evvabex.utils.formatShortDateTime
import com.vaadin.data.Property
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.data.util.converter.Converter
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.Field
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import java.util.Locale
import org.tepi.filtertable.FilterTable

class JobPropertiesPanel(jobsView: JobsView) : HorizontalLayout(), SelectJobsInterface {

    /**
     * Property initializers run in declaration order before the init block, so the presenter is
     * built while jobsView is still null.
     */
    private var presenter = JobPropertiesPresenter(this)

    private var jobsView: JobsView? = null
    var editableJob: JobDTO? = null
    var originalJob: JobDTO? = null

    private var taskNameField: Field<String>? = null

    private val tasksContainer = BeanItemContainer(TaskDTO::class.java)
    private val tasksRetryContainer = BeanItemContainer(TaskDTO::class.java)

    private val exclusionsContainer = BeanItemContainer(JobDTO::class.java)
    private val contentContainer = BeanItemContainer(ContentDTO::class.java)
    private val fileContainer = BeanItemContainer(TriggerFileDTO::class.java)
    private val aiTriggerContainer = BeanItemContainer(AiTriggerDTO::class.java)
    private val notificationsContainer = BeanItemContainer(NotificationDTO::class.java)
    private val scheduleContainer = BeanItemContainer(ScheduleDTO::class.java)

    private val failureJobsContainer = BeanItemContainer(JobDTO::class.java)

    private var taskTypeField: ComboBox? = null
    private var schemaTaskForm: PropertyBagPanel? = null
    private var currentTaskForm: TaskForm? = null

    var triggerFilesSelector: SelectTriggerFilesWindow? = null
    var schedulesSelector: SelectSchedulesWindow? = null
    var recipientsSelector: SelectRecipientsWindow? = null
    var jobsSelector: SelectJobsWindow? = null
    var aiTriggersSelector: SelectAiTriggersWindow? = null

    private var btnHelp: Button? = null
    private var btnAddTask: Button? = null
    private var btnCloneTask: Button? = null
    private var btnCopyTask: Button? = null
    private var btnRunTask: Button? = null
    private var btnMoveTaskUp: Button? = null
    private var btnMoveTaskDown: Button? = null
    private var btnDeleteTask: Button? = null

    private var btnResetTrigger: Button? = null
    private var btnSetTrigger: Button? = null
    private var btnTaskDone: Button? = null
    private var btnTaskCancel: Button? = null
    private var btnTaskHelp: Button? = null
    private var btnTaskInfo: Button? = null
    private var btnRemoveFailureJob: Button? = null

    private var taskActionButtons: Component? = null
    private var taskDoneButtons: Component? = null
    private val listButtons = mutableListOf<HorizontalLayout>()             // buttons to show in List mode
    private val editModeButtons = mutableListOf<Button>()             // buttons to show in Edit mode

    private var hlContent: Component? = null

    // List of TaskType forms
    private val forms = mutableListOf<TaskForm>()

    private var taDescriptionField: TextArea? = null
    private var retryTaskIdField: TextField? = null
    private var maxRetriesField: TextField? = null
    private var retryDelayField: TextField? = null
    private var txName: TextField? = null
    /**
     * This field is created at once, unlike the nullable fields that are built during layout.
     */
    private var txFqnFailureJob: TextField = TextField()
    private var hlFailureJob: HorizontalLayout? = null
    private var ckDisableJobOnFailure: CheckBox? = null
    private var cbExclusionField: ComboBox? = null
    private var tasksTable: FilterTable? = null
    private var contentTable: FilterTable? = null
    private var triggersTable: FilterTable? = null
    private var aiTriggersTable: FilterTable? = null
    private var notificationsTable: FilterTable? = null
    private var schedulesTable: FilterTable? = null
    private var exclusionsTable: FilterTable? = null
    private var plPropertiesPanel: PanelLayout? = null
    private var vlTaskProperties: VerticalLayout? = null
    private var vlPropertiesSections: VerticalLayout? = null
    private var vlTasksSection: VerticalLayout? = null
    private var vlYamlTasksSection: VerticalLayout? = null
    private var yamlTasksLabel: Label? = null
    private var yamlSourceEditor: TextArea? = null
    private var yamlSourceLabel: Label? = null
    private var btnConvertYamlJob: Button? = null
    private var btnExpandYamlSource: Button? = null
    private var btnCollapseYamlSource: Button? = null
    private var vlNotificationsSection: VerticalLayout? = null
    private var vlSchedulesSection: VerticalLayout? = null
    private var vlTriggerFilesSection: VerticalLayout? = null
    private var vlAiTriggersSection: VerticalLayout? = null
    private var vlContentSection: VerticalLayout? = null
    private var btnAddSchedule: Button? = null
    private var btnAddTriggerFile: Button? = null
    private var btnAddAiTrigger: Button? = null

    private var taskRetryTaskField: ComboBox? = null
    private var taskFields: Component? = null
    private val notificationOptions = AbstractNotificationsForm()
    private var hlNotificationOptions: HorizontalLayout? = null

    private var cbContentTypeField: ComboBox? = null
    private var txContentField: TextField? = null

    private var taskFieldGroup: FieldGroup = FieldGroup()

    private val fgAttributes: FieldGroup = FieldGroup()
    private var fgContent: FieldGroup? = null

    private val tables = mutableListOf<FilterTable>()

    private var canEdit = false
    private var canExecute = false

    private var panelInitializationComplete = false

    /**
     * A YAML stub is always shown read-only. originalJob is set here only for stubs, and a regular
     * job keeps whatever originalJob held before.
     */
    fun setViewable(job: JobDTO) {
        editableJob = job
        if (jobsView?.isYamlStub(job) == true) {
            canEdit = false
            originalJob = job
            presenter.startedToView(job)
            setYamlMode(job.name)
            return
        }
        setRegularMode()
        presenter.startedToView(job)
    }

    /**
     * A YAML stub falls back to the same read-only view as setViewable, even when opened for
     * editing.
     */
    fun setEditable(job: JobDTO) {
        if (jobsView?.isYamlStub(job) == true) {
            editableJob = job
            originalJob = job
            canEdit = false
            presenter.startedToView(job)
            setYamlMode(job.name)
            return
        }
        setRegularMode()
        // originalJob is fetched again by id rather than taken from the argument, so it stays
        // separate from editableJob, which the form edits.
        originalJob = presenter.getJob(job.id)
        editableJob = job
        presenter.startedToEdit(job)
    }

    private fun createLayout() {
        setSizeFull()
        setSpacing(true)

        plPropertiesPanel = createAttributesPanel()
        addComponent(plPropertiesPanel)
        setExpandRatio(plPropertiesPanel, 1f)

        createTaskTypeForms()
        // createTaskTypeForms must set schemaTaskForm, taskNameField, taskTypeField and the
        // done/cancel buttons first, or these !! calls throw. The cast also requires taskNameField
        // to be a TextField.
        schemaTaskForm!!.setTaskNameField(taskNameField as TextField)
        schemaTaskForm!!.setToolTypeField(taskTypeField!!)
        schemaTaskForm!!.setActionButtons(btnTaskDone!!, btnTaskCancel!!)
        schemaTaskForm!!.setInvisible()
        schemaTaskForm!!.setWidth("500px")
        addComponent(schemaTaskForm)
        hideTaskPanel()
    }

    fun showTaskPanel() {
        taskFields!!.setVisible(true)
        vlTaskProperties!!.setVisible(true)
        btnTaskInfo!!.setVisible(true)
        showTaskDoneButtons()
        showTaskDoneButton()
    }

    fun hideTaskPanel() {
        // Does nothing until panelInitializationComplete is true, so a call during construction
        // leaves visibility untouched.
        if (!panelInitializationComplete) return
        vlTaskProperties!!.setVisible(false)
        btnTaskInfo!!.setVisible(false)
        schemaTaskForm?.setInvisible()
        hideTaskTypeSelector()
        hideTaskDoneButtons()
    }

    fun clearCurrentForm() {
        if (currentTaskForm != null) {
            currentTaskForm!!.clear()
        }
    }

    private fun createTriggerFilesTable(): FilterTable {
        val fileDeleteListener = Button.ClickListener { event ->
            if (canEdit) {
                presenter.jobTriggerFileRemoved(event.button.data as TriggerFileDTO)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(fileDeleteListener)
        table.containerDataSource = fileContainer
        // LastModified is a generated column, so the date is formatted for display and the bean
        // keeps its raw value.
        table.addGeneratedColumn(TriggerFilesView.TriggerFileProperty.LastModified.id) { source, itemId, _ ->
            val tf = (source.getItem(itemId) as BeanItem<*>).bean as TriggerFileDTO
            formatShortDateTime(tf.lastChangeDate)
        }
        // "selectColumn" is the delete-button column added by TableFactory. It has to be listed
        // here or it would be hidden.
        table.setVisibleColumns("selectColumn",
                TriggerFilesView.TriggerFileProperty.Name.id,
                TriggerFilesView.TriggerFileProperty.LastModified.id,
                TriggerFilesView.TriggerFileProperty.Triggered.id)
        // Headers pair with setVisibleColumns by position, so both lists must keep the same order
        // and length.
        table.setColumnHeaders("", "Name", "Modified @", "Triggered")
        table.setColumnExpandRatio(TriggerFilesView.TriggerFileProperty.Name.id, 1.0f)
        table.setColumnWidth(TriggerFilesView.TriggerFileProperty.LastModified.id, 150)
        table.setColumnWidth(TriggerFilesView.TriggerFileProperty.Triggered.id, 70)
        table.isSelectable = true
        table.setColumnCollapsingAllowed(true)
        table.isMultiSelect = true
        table.multiSelectMode = MultiSelectMode.SIMPLE
        // The page length is the row count at creation time. Rows added to fileContainer later do
        // not change it.
        table.pageLength = table.size()
        table.setSizeFull()
        // Any change to the selection, including clearing it, notifies the presenter.
        table.addValueChangeListener { presenter.jobTriggerFileSelected() }
        // Every table created is kept in tables so it can be handled with the others as a group.
        tables += table
        return table
    }

    companion object {
        private const val DEFAULT_TASKTYPE = "runtimeenv"
        /**
         * Tells the jobs selector which field the chosen job goes to: the failure job or the
         * exclusion list.
         */
        const val FAILURE_JOB_SELECTOR = 1
        const val EXCLUSION_JOB_SELECTOR = 2
    }

    /**
     * The selected value is cast to String, so the task type combo box must hold class-name
     * strings as item ids.
     */
    private val taskTypeChangeListener = Property.ValueChangeListener { event ->
        val className = event.property.value as String
        presenter.taskTypeChanged(className)
    }
    /**
     * Maps between a task id in the model and a task name in the field, using only tasks currently
     * in tasksContainer.
     */
    private val resumeTaskIdToNameConverter: Converter<String, Int> = object : Converter<String, Int> {
        // Takes the first task with a matching name, so tasks with the same name all resolve to
        // the first one. An unknown name gives 0.
        override fun convertToModel(value: String, targetType: Class<out Int>, locale: Locale?): Int {
            val task = tasksContainer.itemIds.firstOrNull { it.name == value }
            return task?.id ?: 0
        }

        // An id that is 0 or negative, or that matches no task in the container, gives an empty
        // string.
        override fun convertToPresentation(value: Int, targetType: Class<out String>, locale: Locale?): String {
            var result = ""
            if (value > 0) {
                val task = tasksContainer.itemIds.firstOrNull { it.id == value }
                if (task != null) {
                    result = task.name
                }
            } else if (value == -1) {
                taskNameField!!.value
            }
            return result
        }

        override fun getModelType(): Class<Int> {
            // The model type is the primitive int class, which matches the non-null Int used by
            // this converter.
            return Int::class.javaPrimitiveType!!
        }

        override fun getPresentationType(): Class<String> {
            return String::class.java
        }
    }

    /**
     * This runs after every property initializer, so the containers, listeners and converter
     * already exist when createLayout builds the widgets that use them.
     */
    init {
        this.jobsView = jobsView
        createLayout()
    }
}
