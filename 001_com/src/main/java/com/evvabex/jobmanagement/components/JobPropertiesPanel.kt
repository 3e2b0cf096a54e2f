/*
 * Builds and drives the Vaadin side panel that shows and edits one job: its name and description,
 * ordered steps, notifications, schedules, trigger files, AI triggers, content and, in department
 * or enterprise editions, recovery settings and exclusions. The panel is a passive view for
 * JobPropertiesPresenter: click and selection listeners forward to the presenter, and the
 * presenter calls public setters such as setTasks, setSchedules and setJobProperties to refill the
 * BeanItemContainers behind each table. Jobs that jobsView reports as YAML stubs switch to a
 * read-only layout whose steps and source come from the REST yaml job service, while schedules and
 * triggers stay editable. The canEdit and canExecute flags gate editing and running, and
 * setViewMode hides every button registered as edit-only. After construction a caller picks a job
 * with setViewable or setEditable; the field groups fgAttributes, fgContent and taskFieldGroup
 * write field values into the DTOs that go back to the presenter.
 */
package com.evvabex.jobmanagement.components

import com.evvabex.InTouchUI
import com.evvabex.automation.SchedulesView
import com.evvabex.automation.TriggerFilesView
import com.evvabex.automation.converter.ScheduleStatusColumnGenerator
import com.evvabex.components.PanelLayout
import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.ToolDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.jobmanagement.JobsView
import com.evvabex.jobmanagement.tasktypeforms.TaskForm
import com.evvabex.jobmanagement.tasktypeforms.schema.PropertyBagPanel
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.CheckBoxColumnGenerator
import com.evvabex.utils.SelectFactory
import com.evvabex.utils.TableFactory
import com.evvabex.utils.formatShortDateTime
import com.evvabex.utils.styled
import com.vaadin.data.Property
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.data.util.converter.Converter
import com.vaadin.data.validator.IntegerRangeValidator
import com.vaadin.server.Sizeable
import com.vaadin.server.ThemeResource
import com.vaadin.shared.ui.MarginInfo
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.shared.ui.combobox.FilteringMode
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.Field
import com.vaadin.ui.FormLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener
import java.util.Locale
import org.tepi.filtertable.FilterTable
import unnamed.isDepartment
import unnamed.isEnterprise

/**
 * The panel is passed as "this" to each selector window it opens; jobsSelected, projectSelected
 * and jobsetSelected are the SelectJobsInterface callbacks, and all three forward to the presenter
 * without changing panel state themselves.
 */
class JobPropertiesPanel(jobsView: JobsView) : HorizontalLayout(), SelectJobsInterface {

    /**
     * Property initializers run in declaration order before the init block, so the presenter is
     * built while jobsView is still null.
     * The presenter gets this panel at construction, so it can call back into the panel before any
     * other field here is set.
     */
    private var presenter = JobPropertiesPresenter(this)

    /**
     * Nullable because it is only assigned in the init block, after the presenter and every other
     * property initializer. Members that dereference it with !! (refreshJobs, closePanel and the
     * copy-to-clipboard button) assume construction has finished.
     */
    private var jobsView: JobsView? = null
    /**
     * The job currently shown. setViewable and setEditable assign it, setFailureJob writes the
     * failure job name and id into it, and saveJob, jobUpdated and the task buttons read it. The
     * setter mirrors fqnFailureJobName into the failure-job text field and lifts read-only around
     * that write, because a read-only Vaadin field rejects setValue.
     */
    var editableJob: JobDTO? = null
    set(value) {
        field = value
        // A null job or a null fqnFailureJobName leaves the text field holding null rather than an
        // empty string.
        setFailureJobEditable(true)
        txFqnFailureJob.value = field?.fqnFailureJobName
        setFailureJobEditable(false)
    }
    /**
     * Baseline that jobUpdated compares editableJob against. In regular edit mode it comes from
     * presenter.getJob(job.id); in YAML mode it is the same object as editableJob, and setViewable
     * on a regular job leaves it unchanged.
     */
    var originalJob: JobDTO? = null

    private var taskNameField: Field<String>? = null

    /**
     * BeanItemContainer uses each TaskDTO as its own item id, so table selections, removeItem and
     * itemIds all work with the DTO objects directly. moveUpTask and moveDownTask expect a task's
     * index here to equal its sequence minus one.
     */
    private val tasksContainer = BeanItemContainer(TaskDTO::class.java)
    /**
     * Feeds the Retry Skill combo box. It holds the same tasks as tasksContainer plus a "<No
     * Retry>" placeholder with id 0; setRetryTasks rebuilds it, and addJobTask and deleteTask keep
     * it in step with single additions and removals.
     */
    private val tasksRetryContainer = BeanItemContainer(TaskDTO::class.java)

    /**
     * Filled by setCollisionJobs and changed by addCollisionJob and removeCollisionJob;
     * exclusionsTable displays it.
     */
    private val exclusionsContainer = BeanItemContainer(JobDTO::class.java)
    private val contentContainer = BeanItemContainer(ContentDTO::class.java)
    private val fileContainer = BeanItemContainer(TriggerFileDTO::class.java)
    private val aiTriggerContainer = BeanItemContainer(AiTriggerDTO::class.java)
    private val notificationsContainer = BeanItemContainer(NotificationDTO::class.java)
    private val scheduleContainer = BeanItemContainer(ScheduleDTO::class.java)

    private val failureJobsContainer = BeanItemContainer(JobDTO::class.java)

    /**
     * Its item ids are tool typeName strings and its captions the display names; the value is
     * bound to the task's typeName through taskFieldGroup.
     */
    private var taskTypeField: ComboBox? = null
    /**
     * The only PropertyBagPanel; createTaskTypeForms builds it and createLayout places it beside
     * the properties panel.
     */
    private var schemaTaskForm: PropertyBagPanel? = null
    /**
     * Non-null only between showSchemaForm and detachCurrentForm; clearCurrentForm,
     * setCurrentTaskViewMode and the task help button act on it.
     */
    private var currentTaskForm: TaskForm? = null

    /**
     * Each show…Selector method creates a new window and stores it in the matching field,
     * replacing any earlier one; the remove…FromSelector methods act on the latest window and do
     * nothing while the field is still null.
     */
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

    /**
     * The row of selected-task buttons built by createTaskSelectedButtons; showTaskActionButtons
     * and showSchemaForm toggle it as a whole.
     */
    private var taskActionButtons: Component? = null
    private var taskDoneButtons: Component? = null
    private val listButtons = mutableListOf<HorizontalLayout>()             // buttons to show in List mode
    private val editModeButtons = mutableListOf<Button>()             // buttons to show in Edit mode

    /**
     * The content entry row (type, content, done, cancel) shown by showContentEntryForm and hidden
     * by hideContentEntryForm.
     */
    private var hlContent: Component? = null

    // List of TaskType forms
    private val forms = mutableListOf<TaskForm>()

    private var taDescriptionField: TextArea? = null
    private var retryTaskIdField: TextField? = null
    private var maxRetriesField: TextField? = null
    private var retryDelayField: TextField? = null
    private var txName: TextField? = null
    /**
     * createHLFailureJob replaces this instance with the field that is actually placed in the
     * layout; the non-null initial value lets editableJob's setter and setFailureJob reach it
     * without null checks.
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

    /**
     * Always created and given a value listener, but only placed in the layout for department or
     * enterprise editions.
     */
    private var taskRetryTaskField: ComboBox? = null
    private var taskFields: Component? = null
    /**
     * One shared form for all notifications: showNotificationOptionsSelector loads a
     * notification's six flags into it, and the options row's Done button copies them back.
     */
    private val notificationOptions = AbstractNotificationsForm()
    private var hlNotificationOptions: HorizontalLayout? = null

    private var cbContentTypeField: ComboBox? = null
    private var txContentField: TextField? = null

    /**
     * Replaced during construction by initTaskFieldGroup, which binds the name, type and retry-id
     * fields; later calls swap its item data source rather than the group.
     */
    private var taskFieldGroup: FieldGroup = FieldGroup()

    /**
     * Receives a fresh BeanItem per job in setJobProperties; commit writes the bound field values
     * into that job bean.
     */
    private val fgAttributes: FieldGroup = FieldGroup()
    /**
     * Null until the first bindFields call from setJobProperties; the content save button,
     * setEditableContent and unbindFields dereference it with !!, so they need setJobProperties to
     * have run.
     */
    private var fgContent: FieldGroup? = null

    /**
     * Every FilterTable built here registers itself in this list so setViewMode can switch them
     * all to read-only in one pass.
     */
    private val tables = mutableListOf<FilterTable>()

    /**
     * canEdit gates the delete-column listeners, content and task saves, clone, delete, move and
     * the job save button; canExecute gates Run. Both start false and change through setCanEdit
     * and setCanExecute, while setViewable, setEditable and setYamlMode also assign canEdit.
     */
    private var canEdit = false
    private var canExecute = false

    /**
     * Set by createAttributesPanel once every section exists; until then hideTaskPanel returns
     * early, since vlTaskProperties and btnTaskInfo may still be null.
     */
    private var panelInitializationComplete = false

    /**
     * For a YAML stub, canEdit is first forced to false and then turned back on inside setYamlMode
     * so schedules and triggers can still be changed, and originalJob becomes the same object. For
     * a regular job, setRegularMode runs before the presenter is told, so all sections are visible
     * again when it fills them.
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
     * For a regular job, originalJob is fetched by id before editableJob is assigned, so
     * jobUpdated compares against what presenter.getJob returned; assigning editableJob also
     * refreshes the failure-job field through its setter.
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
        originalJob = presenter.getJob(job.id)
        editableJob = job
        presenter.startedToEdit(job)
    }

    /**
     * createAttributesPanel must run first because it creates taskNameField, taskTypeField,
     * btnTaskDone and btnTaskCancel, which the schema form is wired to below. The properties panel
     * takes expand ratio 1, so it fills all width left over by the schema form's fixed 500px.
     * hideTaskPanel at the end does its full work because panelInitializationComplete is already
     * true.
     */
    private fun createLayout() {
        setSizeFull()
        setSpacing(true)

        plPropertiesPanel = createAttributesPanel()
        addComponent(plPropertiesPanel)
        setExpandRatio(plPropertiesPanel, 1f)

        createTaskTypeForms()
        schemaTaskForm!!.setTaskNameField(taskNameField as TextField)
        schemaTaskForm!!.setToolTypeField(taskTypeField!!)
        schemaTaskForm!!.setActionButtons(btnTaskDone!!, btnTaskCancel!!)
        schemaTaskForm!!.setInvisible()
        schemaTaskForm!!.setWidth("500px")
        addComponent(schemaTaskForm)
        hideTaskPanel()
    }

    /**
     * Reveals the step fields, the property area and the info button; the done buttons are only
     * shown when canEdit is true.
     */
    fun showTaskPanel() {
        taskFields!!.setVisible(true)
        vlTaskProperties!!.setVisible(true)
        btnTaskInfo!!.setVisible(true)
        showTaskDoneButtons()
        showTaskDoneButton()
    }

    /**
     * Hides the task property area, info button, schema form and type selector together; a no-op
     * before the layout has been built.
     */
    fun hideTaskPanel() {
        if (!panelInitializationComplete) return
        vlTaskProperties!!.setVisible(false)
        btnTaskInfo!!.setVisible(false)
        schemaTaskForm?.setInvisible()
        hideTaskTypeSelector()
        hideTaskDoneButtons()
    }

    /**
     * Clears the active task form's inputs; nothing happens when no form is current.
     */
    fun clearCurrentForm() {
        if (currentTaskForm != null) {
            currentTaskForm!!.clear()
        }
    }

    /**
     * Each delete-column button carries its row's TriggerFileDTO in data, and removal only reaches
     * the presenter when canEdit is true. SIMPLE multi-select lets plain clicks toggle rows, so
     * the value is always a Set; every selection change calls presenter.jobTriggerFileSelected.
     */
    private fun createTriggerFilesTable(): FilterTable {
        val fileDeleteListener = Button.ClickListener { event ->
            if (canEdit) {
                presenter.jobTriggerFileRemoved(event.button.data as TriggerFileDTO)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(fileDeleteListener)
        table.containerDataSource = fileContainer
        table.addGeneratedColumn(TriggerFilesView.TriggerFileProperty.LastModified.id) { source, itemId, _ ->
            val tf = (source.getItem(itemId) as BeanItem<*>).bean as TriggerFileDTO
            formatShortDateTime(tf.lastChangeDate)
        }
        table.setVisibleColumns("selectColumn",
                TriggerFilesView.TriggerFileProperty.Name.id,
                TriggerFilesView.TriggerFileProperty.LastModified.id,
                TriggerFilesView.TriggerFileProperty.Triggered.id)
        table.setColumnHeaders("", "Name", "Modified @", "Triggered")
        table.setColumnExpandRatio(TriggerFilesView.TriggerFileProperty.Name.id, 1.0f)
        table.setColumnWidth(TriggerFilesView.TriggerFileProperty.LastModified.id, 150)
        table.setColumnWidth(TriggerFilesView.TriggerFileProperty.Triggered.id, 70)
        table.isSelectable = true
        table.setColumnCollapsingAllowed(true)
        table.isMultiSelect = true
        table.multiSelectMode = MultiSelectMode.SIMPLE
        // The container is still empty while the panel is being constructed, so this sets a page
        // length of 0, which in a Vaadin table means every row is rendered without an inner
        // scrollbar. The other tables built here follow the same pattern, except the steps table.
        table.pageLength = table.size()
        table.setSizeFull()
        table.addValueChangeListener { presenter.jobTriggerFileSelected() }
        tables += table
        return table
    }

    /**
     * FAILURE_JOB_SELECTOR and EXCLUSION_JOB_SELECTOR are the selectorType values stored on
     * SelectJobsWindow; jobsSelected compares against the literal 2, which equals
     * EXCLUSION_JOB_SELECTOR. setDefaultTaskTypeSelection repeats the DEFAULT_TASKTYPE literal
     * rather than using the constant, so the two must change together.
     */
    companion object {
        private const val DEFAULT_TASKTYPE = "runtimeenv"
        const val FAILURE_JOB_SELECTOR = 1
        const val EXCLUSION_JOB_SELECTOR = 2
    }

    /**
     * Fires on every taskTypeField change, including programmatic ones from
     * setDefaultTaskTypeSelection and resetTaskForms, which is why updateTaskFields detaches it
     * while loading a task. It is declared above the init block so it already exists when
     * createTaskTypeSelect attaches it during createLayout.
     */
    private val taskTypeChangeListener = Property.ValueChangeListener { event ->
        val className = event.property.value as String
        presenter.taskTypeChanged(className)
    }
    /**
     * Translates between resume task ids and task names by searching tasksContainer. With tasks
     * {id 7 "Load", id 9 "Send"}: "Send" becomes 9 and an unknown name becomes 0, while 9 becomes
     * "Send" and any id that matches no task, including 0, becomes "". When two tasks share a
     * name, the first in container order wins.
     */
    private val resumeTaskIdToNameConverter: Converter<String, Int> = object : Converter<String, Int> {
        override fun convertToModel(value: String, targetType: Class<out Int>, locale: Locale?): Int {
            val task = tasksContainer.itemIds.firstOrNull { it.name == value }
            return task?.id ?: 0
        }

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

        // The model type is the primitive int class, matching the Int resumeTaskId property the
        // converter is set on.
        override fun getModelType(): Class<Int> {
            return Int::class.javaPrimitiveType!!
        }

        override fun getPresentationType(): Class<String> {
            return String::class.java
        }
    }

    /**
     * Runs after every property initializer above it, so taskTypeChangeListener and
     * resumeTaskIdToNameConverter already exist when createLayout uses them; moving this block
     * above those declarations would leave them null during layout construction.
     */
    init {
        this.jobsView = jobsView
        createLayout()
    }

    /**
     * Each id names a NotificationDTO bean property used for generated columns. Some entries share
     * an id (JobId and Subscriber use "jobId", JobName and FqnJobName use "jobName"), so they
     * address the same property.
     */
    enum class NotificationProperty constructor(val id: String) {
        Id("id"),
        Name("name"),
        JobId("jobId"),
        JobName("jobName"),
        Subscriber("jobId"),
        Address("address"),
        FqnJobName("jobName"),
        AlertOnDone("alertOnDone"),
        AlertOnError("alertOnError"),
        AlertOnOverrun("alertOnOverrun"),
        AlertOnRetry("alertOnRetry"),
        AlertOnStart("alertOnStart"),
        AlertOnWarning("alertOnWarning"),
        SendContent("sendContent"),
        SendDetail("sendDetail")
    }

    /**
     * Property ids are the bean property names bound through Vaadin field groups; renaming one
     * breaks binding unless the DTO property changes too.
     * This id is used as the sort property for the notifications table.
     */
    private enum class SubscriberProperty(val id: String) {
        Name("name")
    }

    /**
     * Single-select table: its value is the selected NotificationDTO or null, and each change
     * tells the presenter which one is being edited. Each of the six flag columns is produced by a
     * CheckBoxColumnGenerator bound to the matching property id.
     */
    private fun createNotificationsTable(): FilterTable {
        val notificationDeleteListener: Button.ClickListener = Button.ClickListener { event ->
            if (canEdit) {
                val notification = event.button.data as NotificationDTO
                presenter.jobNotificationRemoved(notification)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(notificationDeleteListener)
        table.containerDataSource = notificationsContainer

        table.addGeneratedColumn(NotificationProperty.AlertOnStart.id, CheckBoxColumnGenerator(NotificationProperty.AlertOnStart.id))
        table.addGeneratedColumn(NotificationProperty.AlertOnDone.id, CheckBoxColumnGenerator(NotificationProperty.AlertOnDone.id))
        table.addGeneratedColumn(NotificationProperty.AlertOnError.id, CheckBoxColumnGenerator(NotificationProperty.AlertOnError.id))
        table.addGeneratedColumn(NotificationProperty.AlertOnRetry.id, CheckBoxColumnGenerator(NotificationProperty.AlertOnRetry.id))
        table.addGeneratedColumn(NotificationProperty.SendContent.id, CheckBoxColumnGenerator(NotificationProperty.SendContent.id))
        table.addGeneratedColumn(NotificationProperty.SendDetail.id, CheckBoxColumnGenerator(NotificationProperty.SendDetail.id))
        // Publisher recipients are marked with an inbox symbol, others show the notification name
        table.addGeneratedColumn("recipient") { source, itemId, columnId ->
            val n = itemId as NotificationDTO
            // A notification with recipientPublisherId 12 and publisher name "Ops" shows as "📥
            // Ops"; an id of 0 or less falls back to the notification's own name.
            if (n.recipientPublisherId > 0) "📥 ${n.recipientPublisherName}" else n.name
        }

        table.setVisibleColumns("selectColumn", "recipient",
            NotificationProperty.AlertOnStart.id,
            NotificationProperty.AlertOnDone.id,
            NotificationProperty.AlertOnError.id,
            NotificationProperty.AlertOnRetry.id,
            NotificationProperty.SendContent.id,
            NotificationProperty.SendDetail.id)

        table.setColumnHeaders("", "Recipient",
            "Start", "Success", "Failure", "Retry", "Content", "Log")
        table.setColumnExpandRatio("recipient", 1F)
        table.setColumnWidth(NotificationProperty.AlertOnStart.id, 50)
        table.setColumnWidth(NotificationProperty.AlertOnDone.id, 65)
        table.setColumnWidth(NotificationProperty.AlertOnError.id, 60)
        table.setColumnWidth(NotificationProperty.AlertOnRetry.id, 55)
        table.setColumnWidth(NotificationProperty.SendContent.id, 70)
        table.setColumnWidth(NotificationProperty.SendDetail.id, 40)
        table.isSelectable = true
        table.isColumnCollapsingAllowed = true
        table.setSortContainerPropertyId(SubscriberProperty.Name.id)
        table.pageLength = table.size()
        table.setSizeFull()
        // The listener reads notificationsTable instead of the local table; this works because
        // createNotificationsSection assigns that field right after this method returns, before
        // any user selection can happen.
        table.addValueChangeListener({
            val notification = notificationsTable!!.value as NotificationDTO?
            if (notification != null) {
                presenter.jobNotificationWasSelected(notification)
            } else {
                presenter.jobNotificationDeselected()
            }
        })
        tables.add(table)
        return table
    }

    /**
     * Schedules are not selectable; rows can only be removed through the delete column, which
     * reaches the presenter only when canEdit is true. The status column comes from
     * ScheduleStatusColumnGenerator and the two date columns are formatted with
     * formatShortDateTime.
     */
    private fun createSchedulesTable(): FilterTable {
        val scheduleDeleteListener: Button.ClickListener = Button.ClickListener { event ->
            if (canEdit) {
                val schedule = event.button.data as ScheduleDTO
                presenter.jobScheduleRemoved(schedule)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(scheduleDeleteListener)
        table.containerDataSource = scheduleContainer

        table.addGeneratedColumn("status", ScheduleStatusColumnGenerator())
        table.addGeneratedColumn(SchedulesView.ScheduleProperty.LastRanDate.id) { source, itemId, columnId ->
            val item = source.getItem(itemId)
            val s = (item as BeanItem<*>).bean as ScheduleDTO
            formatShortDateTime(s.lastRanDate)
        }
        table.addGeneratedColumn(SchedulesView.ScheduleProperty.NextExecutionDate.id) { source, itemId, columnId ->
            val item = source.getItem(itemId)
            val s = (item as BeanItem<*>).bean as ScheduleDTO
            formatShortDateTime(s.nextExecutionDate)
        }

        table.setVisibleColumns("selectColumn",
                SchedulesView.ScheduleProperty.Name.id,
                "status",
                SchedulesView.ScheduleProperty.LastRanDate.id,
                SchedulesView.ScheduleProperty.NextExecutionDate.id)

        table.setColumnHeaders("", "Name", "Status", "Ran @", "Next @")
        table.setColumnExpandRatio(SchedulesView.ScheduleProperty.Name.id, 1F)
        table.setColumnWidth("status", 60)
        table.setColumnWidth(SchedulesView.ScheduleProperty.LastRanDate.id, 150)
        table.setColumnWidth(SchedulesView.ScheduleProperty.NextExecutionDate.id, 150)
        table.isSelectable = false
        table.isColumnCollapsingAllowed = true
        table.pageLength = table.size()
        table.setSizeFull()
        tables.add(table)
        return table
    }

    /**
     * The add button goes into editModeButtons so setViewMode hides it, and is also kept in
     * btnAddSchedule so setYamlMode can show it again. The delete button placed in the header
     * comes from TableFactory and is tied to schedulesTable.
     */
    private fun createSchedulesSection(): VerticalLayout {
        val vl = VerticalLayout()
        val hlHeader = HorizontalLayout()
        hlHeader.setSpacing(true)

        val lb = Label("<span style='font-weight:300;font-size:14px'>Schedules</span>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        btnAddSchedule = btnAdd
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener {
            presenter.jobSchedulesAddRequested()
        }
        hlButtons.addComponents(btnAdd, createHelpSchedulesButton())

        hlHeader.addComponents(lb, hlButtons)
        listButtons.add(hlButtons)
        schedulesTable = createSchedulesTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(schedulesTable))
        vl.addComponents(hlHeader, schedulesTable)
        return vl
    }

    /**
     * The Set and Reset trigger buttons are created hidden and setTriggerFilesViewMode keeps them
     * so; they appear only through setTriggerFileToggle or setTriggerFileStatusButtons.
     */
    private fun createTriggerFilesSection(): VerticalLayout {
        val vl = VerticalLayout()
        val hlHeader = HorizontalLayout()
        hlHeader.setSpacing(true)

        val lb = Label("<span style='font-weight:300;font-size:14px'>Trigger Files/Folders</span>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        btnAddTriggerFile = btnAdd
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener {
            presenter.jobTriggerFilesAddRequested()
        }

        btnSetTrigger = createSetTriggerButton()
        btnResetTrigger = createResetTriggerButton()

        val hl = HorizontalLayout()
        hl.addComponents(btnSetTrigger, btnResetTrigger)
        hl.setSpacing(true)

        hlButtons.setSpacing(false)
        hlButtons.addComponents(btnAdd, createHelpTriggersButton(), hl)

        hlHeader.addComponents(lb, hlButtons)
        listButtons.add(hlButtons)
        triggersTable = createTriggerFilesTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(triggersTable))
        vl.addComponents(hlHeader, triggersTable)
        setTriggerFilesViewMode()
        return vl
    }

    /**
     * Built like the schedules section; btnAddAiTrigger is kept so setYamlMode can re-show it
     * after view mode has hidden it.
     */
    private fun createAiTriggersSection(): VerticalLayout {
        val vl = VerticalLayout()
        val hlHeader = HorizontalLayout()
        hlHeader.setSpacing(true)

        val lb = Label("<span style='font-weight:300;font-size:14px'>AI Triggers</span>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        btnAddAiTrigger = btnAdd
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener {
            presenter.jobAiTriggersAddRequested()
        }
        hlButtons.addComponents(btnAdd, createHelpAiTriggersButton())

        hlHeader.addComponents(lb, hlButtons)
        listButtons.add(hlButtons)
        aiTriggersTable = createAiTriggersTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(aiTriggersTable))
        vl.addComponents(hlHeader, aiTriggersTable)
        return vl
    }

    /**
     * Not selectable; the status column is a plain Enabled/Disabled label taken from the DTO's
     * enabled flag, and the next execution date is formatted like the schedule dates.
     */
    private fun createAiTriggersTable(): FilterTable {
        val aiTriggerDeleteListener: Button.ClickListener = Button.ClickListener { event ->
            if (canEdit) {
                val aiTrigger = event.button.data as AiTriggerDTO
                presenter.jobAiTriggerRemoved(aiTrigger)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(aiTriggerDeleteListener)
        table.containerDataSource = aiTriggerContainer

        table.addGeneratedColumn("status") { source, itemId, columnId ->
            val item = source.getItem(itemId)
            val aiTrigger = (item as BeanItem<*>).bean as AiTriggerDTO
            Label(if (aiTrigger.enabled) "Enabled" else "Disabled")
        }
        table.addGeneratedColumn("nextExecutionDate") { source, itemId, columnId ->
            val item = source.getItem(itemId)
            val aiTrigger = (item as BeanItem<*>).bean as AiTriggerDTO
            formatShortDateTime(aiTrigger.nextExecutionDate)
        }

        table.setVisibleColumns("selectColumn", "name", "status", "model", "nextExecutionDate")
        table.setColumnHeaders("", "Name", "Status", "Model", "Next @")
        table.setColumnExpandRatio("name", 1F)
        table.setColumnWidth("status", 60)
        table.setColumnWidth("model", 120)
        table.setColumnWidth("nextExecutionDate", 150)
        table.isSelectable = false
        table.isColumnCollapsingAllowed = true
        table.pageLength = table.size()
        table.setSizeFull()
        tables.add(table)
        return table
    }

    /**
     * Replaces the whole table content; the container holds the given DTOs themselves as item ids.
     */
    fun setAiTriggers(aiTriggers: List<AiTriggerDTO>) {
        aiTriggerContainer.removeAllItems()
        aiTriggerContainer.addAll(aiTriggers)
    }

    /**
     * Removes by object identity as item id, so the argument must be an instance already held in
     * the container.
     */
    fun removeAiTrigger(aiTrigger: AiTriggerDTO) {
      aiTriggerContainer.removeItem(aiTrigger)
    }

    /**
     * Only built for department or enterprise editions; bindFields and unbindFields bind its
     * fields under the same check, so maxRetriesField, retryDelayField and ckDisableJobOnFailure
     * stay null in other editions.
     */
    private fun createRecoverySection(): VerticalLayout {
        val vl = VerticalLayout()
        vl.setSpacing(true)
        val hlHeader = HorizontalLayout()
        hlHeader.setSpacing(true)

        val lb = Label("<b>Recovery Plan</b>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        btnAdd.description = "Select failure job"
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener {
            presenter.jobFailureJobRequested()
        }
        hlButtons.addComponents(btnAdd, createHelpFailureJobButton())

        hlHeader.addComponents(lb, hlButtons)
        listButtons.add(hlButtons)

        val hl = HorizontalLayout()
        hl.setSpacing(true)

        maxRetriesField = createMaxRetriesField()
        retryDelayField = createRetryDelayField()
        ckDisableJobOnFailure = createDisableOnFailureCheckBox()
        hlFailureJob = createHLFailureJob()

        hl.addComponents(maxRetriesField, retryDelayField, ckDisableJobOnFailure)
        vl.addComponents(hlHeader, hl, hlFailureJob)
        return vl
    }

    /**
     * Builds the read-only failure-job display with its remove button; the order of the steps
     * inside matters because the value listener dereferences the remove button.
     */
    private fun createHLFailureJob(): HorizontalLayout {
        val root = HorizontalLayout()
        root.defaultComponentAlignment = Alignment.MIDDLE_LEFT

        txFqnFailureJob = TextField()
        txFqnFailureJob.isReadOnly = true
        with(txFqnFailureJob) {
            // Runs before the value listener is attached, since that listener dereferences
            // btnRemoveFailureJob, which is only created further down; during construction
            // editableJob is still null, so only the text changes.
            clearFailureJob()
            setWidth("250px")
            // After every change the remove button is shown only for a non-empty name, and the
            // field is made read-only again because setFailureJob lifts read-only to write.
            addValueChangeListener { event ->
                btnRemoveFailureJob!!.isVisible = (event.property.value as String).isNotEmpty()
                isReadOnly = true
            }
        }

        btnRemoveFailureJob = createRemoveFailureJobButton()
        btnRemoveFailureJob!!.isVisible = false
        btnRemoveFailureJob!!.addClickListener { clearFailureJob() }

        root.addComponents(Label("Failure Job (optional): "), txFqnFailureJob, btnRemoveFailureJob)
        return root
    }

    /**
     * The options row is hidden at first and appears only when the presenter calls
     * setEditableNotification for a selected row.
     */
    private fun createNotificationsSection(): VerticalLayout {
        val root = VerticalLayout()

        // Header
        val hlHeader = HorizontalLayout()
        hlHeader.isSpacing = true

        val lb = Label("<span style='font-weight:300;font-size:14px'>Notifications</span>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener { presenter.jobNotificationsAddRequested() }

        hlButtons.addComponents(btnAdd, createHelpNotificationsButton())
        hlHeader.addComponents(lb, hlButtons)

        listButtons.add(hlButtons)

        notificationsTable = createNotificationsTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(notificationsTable))

        hlNotificationOptions = createNotificationOptionsSelector()
        hideNotificationOptionsSelector()

        root.addComponents(hlHeader, notificationsTable, hlNotificationOptions)

        return root
    }

    /**
     * Done copies the form's flags into the selected notification: content to sendContent, success
     * to alertOnDone, log to sendDetail, start to alertOnStart, retry to alertOnRetry and failure
     * to alertOnError. It reads the table selection, which is set whenever this row is visible.
     */
    private fun createNotificationOptionsSelector(): HorizontalLayout {
        val hl = HorizontalLayout()
        hl.isSpacing = true

        val btnDone = ButtonFactory.createDoneLinkButton()
        btnDone.addClickListener {
            val notification: NotificationDTO = notificationsTable!!.value as NotificationDTO
            notification.sendContent = notificationOptions.isSetContent
            notification.alertOnDone = notificationOptions.isSetSuccess
            notification.sendDetail = notificationOptions.isSetLog
            notification.alertOnStart = notificationOptions.isSetStart
            notification.alertOnRetry = notificationOptions.isSetRetry
            notification.alertOnError = notificationOptions.isSetFailure

            presenter.jobNotificationUpdated(notification)
        }
        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener { presenter.jobNotificationDeselected() }

        hl.addComponents(notificationOptions, btnDone, btnCancel)
        return hl
    }

    /**
     * Makes the options row visible and loads the notification's six flags into the shared form so
     * Done starts from the stored values.
     */
    private fun showNotificationOptionsSelector(notification: NotificationDTO) {
        hlNotificationOptions!!.isVisible = true
        notificationOptions.setSendContent(notification.sendContent)
        notificationOptions.setAlertOnError(notification.alertOnError)
        notificationOptions.setSendDetail(notification.sendDetail)
        notificationOptions.setAlertOnRetry(notification.alertOnRetry)
        notificationOptions.setAlertOnStart(notification.alertOnStart)
        notificationOptions.setAlertOnDone(notification.alertOnDone)
    }

    private fun hideNotificationOptionsSelector() {
        hlNotificationOptions!!.isVisible = false
    }

    /**
     * Trigger Files Table
     */

    private fun resetTriggerFilesSelection() {
        // Clearing the value fires the table's value listener, so presenter.jobTriggerFileSelected
        // runs again with an empty selection.
        triggersTable!!.value = null
    }

    private fun createSetTriggerButton(): Button {
        val button = ButtonFactory.createLinkButton("Set to Triggered")
        button.isVisible = false
        button.addClickListener {
            // The selection is read before it is cleared; for two selected files both DTOs are
            // passed to the presenter after the table selection has been reset.
            val tfs = (triggersTable!!.value as Set<TriggerFileDTO>)
            resetTriggerFilesSelection()
            presenter.jobTriggerFileSetTriggered(tfs)
        }

        return button
    }

    private fun createResetTriggerButton(): Button {
        val button = ButtonFactory.createLinkButton("Set to Untriggered")
        button.isVisible = false
        button.addClickListener {
            val tfs = (triggersTable!!.value as Set<TriggerFileDTO>)
            resetTriggerFilesSelection()
            presenter.jobTriggerFileResetTriggered(tfs)
        }

        return button
    }

    /*
     * Contents
     */

    private fun createContentSection(): VerticalLayout {
        // The entry row under the table is hidden until the presenter calls setEditableContent;
        // Save adds or modifies depending on whether a table row is selected.
        val root = VerticalLayout()
        root.setSizeFull()
        root.isSpacing = true

        // Header
        val hlHeader = HorizontalLayout()
        hlHeader.isSpacing = true
        val lb = Label("<span style='font-weight:300;font-size:14px'>Contents</span>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener { presenter.jobContentAddRequested() }
        hlButtons.addComponents(btnAdd, createHelpContentButton())
        listButtons.add(hlButtons)

        hlHeader.addComponents(lb, hlButtons)

        contentTable = createContentTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(contentTable))

        hlContent = createContentFields()
        root.addComponents(hlHeader, contentTable, hlContent)

        hideContentEntryForm()

        return root
    }

    /**
     * The combo box item ids ("Attachment", "Text", "Url") are the values written into
     * ContentDTO.typeName; only the caption of "Attachment" differs, showing "File". Typing and
     * empty selection are disabled, so one of the three ids must be picked.
     */
    private fun createContentFields(): Component {
        val layout = HorizontalLayout()
        layout.isSpacing = true

        // Fields
        txContentField = TextField("Content")
        txContentField!!.nullRepresentation = ""
        txContentField!!.columns = 30

        cbContentTypeField = ComboBox("Type")
        cbContentTypeField!!.isNullSelectionAllowed = false
        cbContentTypeField!!.isTextInputAllowed = false
        cbContentTypeField!!.isImmediate = true
        cbContentTypeField!!.inputPrompt = "Select..."
        cbContentTypeField!!.setWidth(75f, Sizeable.Unit.PIXELS)
        cbContentTypeField!!.addItem("Attachment")
        cbContentTypeField!!.setItemCaption("Attachment", "File")
        cbContentTypeField!!.addItem("Text")
        cbContentTypeField!!.setItemCaption("Text", "Text")
        cbContentTypeField!!.addItem("Url")
        cbContentTypeField!!.setItemCaption("Url", "Url")

        val btnSave = ButtonFactory.createDoneLinkButton()
        editModeButtons.add(btnSave)
        btnSave.addClickListener(object : Button.ClickListener {
            override fun buttonClick(event: Button.ClickEvent) {
                // With canEdit false the click does nothing at all. Otherwise a failed commit, for
                // example an empty required type, ends in a warning without calling the presenter;
                // with no content row selected the bean is added, with one selected it is
                // modified.
                try {

                    if (canEdit) {
                        fgContent!!.commit()
                        val item = fgContent!!.itemDataSource as BeanItem<*>
                        val jobContent = item.bean as ContentDTO

                        if (getSelectedContentCount() == 0)
                            presenter.jobContentAdded(jobContent)
                        else
                            presenter.jobContentModified(jobContent)
                    }
                } catch (e: FieldGroup.CommitException) {
                    Notification.show("Specify all required properties", Notification.Type.WARNING_MESSAGE)
                }

            }
        })

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener { presenter.jobContentDeselected() }

        layout.addComponents(cbContentTypeField, txContentField, btnSave, btnCancel)
        return layout
    }

    fun showContentEntryForm() {
        hlContent!!.isVisible = true
    }

    fun hideContentEntryForm() {
        hlContent!!.isVisible = false
    }

    /**
     * Builds the attribute form and all sections in display order, with the YAML section hidden
     * until setYamlMode; recovery and exclusions are appended only for department or enterprise
     * editions. panelInitializationComplete is set once every section exists, before the
     * PanelLayout with its help, save and cancel header is assembled.
     */
    private fun createAttributesPanel(): PanelLayout {
        taDescriptionField = createDescriptionField()

        val vlAttributes = VerticalLayout()
        vlAttributes.isSpacing = false

        txName = createNameField()

        taDescriptionField = createDescriptionField()

        val frmProperties = FormLayout()
        frmProperties.isSpacing = true
        frmProperties.addComponents(txName, taDescriptionField!!)
        frmProperties.setWidth("100%")
        frmProperties.setMargin(false)

        vlPropertiesSections = VerticalLayout()
        vlPropertiesSections!!.isSpacing = false

        // Create all sections
        vlTasksSection = createTasksSection()
        vlYamlTasksSection = createYamlTasksSection()
        vlYamlTasksSection!!.isVisible = false
        vlNotificationsSection = createNotificationsSection()
        vlSchedulesSection = createSchedulesSection()
        vlTriggerFilesSection = createTriggerFilesSection()
        vlAiTriggersSection = createAiTriggersSection()
        vlContentSection = createContentSection()

        vlPropertiesSections!!.addComponents(
                frmProperties,
                vlTasksSection,
                vlYamlTasksSection,
                vlNotificationsSection,
                vlSchedulesSection,
                vlTriggerFilesSection,
                vlAiTriggersSection,
                vlContentSection
        )
        if (isDepartment() || isEnterprise()) vlPropertiesSections!!.addComponents(createRecoverySection(), createExclusionsSection())

        panelInitializationComplete = true

        val pl = PanelLayout.Builder()
                .caption("Job Properties")
                .headerComponent(createHeader())
                .row(vlPropertiesSections!!)
                .build()

        return pl
    }

    /**
     * The exclusion combo box from SelectFactory is bound to the job's exclusive option name in
     * bindFields; the table lists the jobs this one excludes, and its delete column only acts when
     * canEdit is true.
     */
    private fun createExclusionsSection(): VerticalLayout {
        val root = VerticalLayout()
        root.setSizeFull()
        root.isSpacing = true
        val hlHeader = HorizontalLayout()
        hlHeader.isSpacing = true
        val lb = Label("<b>Exclusions</b>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener { presenter.jobExclusionsAddRequested() }
        hlButtons.addComponents(btnAdd, createHelpExclusionsButton())
        listButtons.add(hlButtons)

        cbExclusionField = SelectFactory.createExclusionSelect()
        hlHeader.addComponents(lb, hlButtons, cbExclusionField)
        exclusionsTable = createExclusionsTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(exclusionsTable))
        root.addComponents(hlHeader, exclusionsTable)
        return root
    }

    private fun createHeader(): Component {
        val hl = HorizontalLayout()
        hl.isSpacing = true

        hl.addComponents(createHelpPropertiesButton(), createSaveButton(), createCancelJobButton())

        return hl
    }

    /**
     * Public save path that hands editableJob to presenter.saveJob without committing the field
     * groups; with no job loaded it only shows a notification.
     */
    fun saveJob() {
        if (this.editableJob != null) {
            presenter.saveJob(this.editableJob!!)
        } else {
            Notification.show("Job cannot be save because editable job is null")
        }
    }

    /**
     * A null description displays as an empty string, so a job without a description shows a blank
     * field.
     */
    private fun createDescriptionField(): TextArea {
        val ta = TextArea("Description")
        ta.nullRepresentation = ""
        ta.rows = 2
        ta.setWidth("100%")
        return ta
    }

    /**
     * Required, so committing fgAttributes with an empty name fails validation and commitFields
     * shows the warning.
     */
    private fun createNameField(): TextField {
        val tx = TextField("Name")
        tx.nullRepresentation = ""
        tx.isRequired = true
        tx.setWidth("100%")

        return tx
    }

    private fun createDisableOnFailureCheckBox(): CheckBox {
        return CheckBox("Disable on failure")
    }

    /**
     * Carries the selected retry task's id as text between the Retry Skill combo and the bean: it
     * is bound to resumeTaskId in initTaskFieldGroup and written by the combo's listener, but
     * createTasksFields does not add it to a layout. Null displays as "0" and the validator
     * accepts 0 up to Integer.MAX_VALUE.
     */
    private fun createRetryTaskIdField(): TextField {
        val pfRetryTaskId = TextField()
        pfRetryTaskId.setNullRepresentation("0")
        pfRetryTaskId.setNullSettingAllowed(false)
        pfRetryTaskId.setColumns(10)
        pfRetryTaskId.setRequired(true)
        pfRetryTaskId.setImmediate(true)
        pfRetryTaskId.addValidator(IntegerRangeValidator("Skill id out of range",
                0, Integer.MAX_VALUE))
        return pfRetryTaskId

    }

    /**
     * Accepts 0 to 99 retries; a null limit displays as "0". Bound to the job's retryLimit for
     * department or enterprise editions.
     */
    private fun createMaxRetriesField(): TextField {
        var pfRetryLimit = TextField("Retry: Limit")
        pfRetryLimit.setNullRepresentation("0")
        pfRetryLimit.setNullSettingAllowed(false)
        pfRetryLimit.setColumns(2)
        pfRetryLimit.setRequired(true)
        pfRetryLimit.setImmediate(true)
        pfRetryLimit.addValidator(IntegerRangeValidator("Must be between 0 and 99", 0, 99))
        return pfRetryLimit
    }

    /**
     * Delay between retries in minutes, from 0 up to 1440, which is one day; a null value displays
     * as "0".
     */
    private fun createRetryDelayField(): TextField {
        val pfRetryDelay = TextField(" Delay (minutes)")
        pfRetryDelay.setNullRepresentation("0")
        pfRetryDelay.setColumns(2)
        pfRetryDelay.setRequired(true)
        pfRetryDelay.addValidator(IntegerRangeValidator("Must be between 0 and 1440", 0, 1440))
        return pfRetryDelay
    }

    /**
     * The header holds the add button, help and the selected-task button row; below it come the
     * steps table, the field row and the property area, in that order. createTasksFields must run
     * before createTaskProperties because the field group built there binds the fields it creates.
     */
    private fun createTasksSection(): VerticalLayout {
        val vl = VerticalLayout()
        vl.setSpacing(true)

        val hlHeader = HorizontalLayout()
        hlHeader.setSpacing(true)
        hlHeader.setMargin(MarginInfo(true, false, false, false))
        val lb = Label("<span style='font-weight:300;font-size:14px'>Steps</span>")
        lb.contentMode = ContentMode.HTML

        val hlTaskSelectedButtons = HorizontalLayout()
        btnAddTask = createTaskAddButton()
        editModeButtons.add(btnAddTask!!)
        taskActionButtons = createTaskSelectedButtons()
        hlTaskSelectedButtons.addComponents(taskActionButtons)
        listButtons.add(hlTaskSelectedButtons)

        val hlButtons = HorizontalLayout()
        hlButtons.addComponents(btnAddTask, createHelpTasksButton(), hlTaskSelectedButtons)
        hlHeader.addComponents(lb, hlButtons)

        tasksTable = createTasksTable()
        taskFields = createTasksFields()
        vlTaskProperties = createTaskProperties()
        taskDoneButtons = createTaskDoneButtons()
        hideTaskDoneButtons()

        vl.addComponents(hlHeader, tasksTable, taskFields, vlTaskProperties)
        return vl
    }

    // Read-only view of a YAML-backed job.

    private fun createYamlTasksSection(): VerticalLayout {
        // Builds the read-only YAML view: an explanatory banner, a header with convert and
        // expand/collapse buttons, the HTML step table label and the read-only source editor with
        // 25 rows.
        val vl = VerticalLayout()
        vl.setSpacing(true)
        vl.setMargin(MarginInfo(true, false, false, false))

        // Callout banner explaining where the tasks of a YAML job are defined.
        val banner = Label(
                "<div style='background:#eef5ff;border-left:3px solid #5a9ad8;" +
                    "padding:8px 12px;font-size:12px;color:#334'>" +
                    "<b>YAML job</b> — tasks are defined in " +
                    "<code>jobs/yaml/&lt;name&gt;.yaml</code> on the server. " +
                    "Edit the YAML file and reload, or convert to a first-class " +
                    "job to edit tasks here." +
                    "</div>",
                ContentMode.HTML)
        banner.setWidth("100%")
        vl.addComponent(banner)

        val header = HorizontalLayout()
        header.setSpacing(true)
        header.setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
        val lb = Label(
            "<span style='font-weight:300;font-size:14px'>Steps (read-only)</span>",
            ContentMode.HTML
        )
        btnConvertYamlJob = ButtonFactory.createConvertIconButton()
        btnConvertYamlJob!!.description = "Convert to first-class job"
        btnConvertYamlJob!!.addClickListener { onConvertYamlJob() }

        // Icon-only expand/collapse toggles for the YAML source section;
        // see setYamlSourceExpanded.
        btnExpandYamlSource = ButtonFactory.createIconButton(
                ThemeResource("icons/icons8-expand-50.png"), "Show YAML source")
        btnExpandYamlSource!!.addStyleName("icon-24")
        btnExpandYamlSource!!.addClickListener { setYamlSourceExpanded(true) }

        btnCollapseYamlSource = ButtonFactory.createIconButton(
                ThemeResource("icons/icons8-collapse-arrow-50.png"), "Hide YAML source")
        btnCollapseYamlSource!!.addStyleName("icon-24")
        btnCollapseYamlSource!!.addClickListener { setYamlSourceExpanded(false) }

        header.addComponents(lb, btnConvertYamlJob!!, btnExpandYamlSource!!, btnCollapseYamlSource!!)
        vl.addComponent(header)

        yamlTasksLabel = Label("", ContentMode.HTML)
        yamlTasksLabel!!.setWidth("100%")
        vl.addComponent(yamlTasksLabel!!)

        yamlSourceLabel = Label(
                "<span style='font-weight:500;font-size:12px;color:#555;margin-top:8px'>" +
                "YAML Source (read-only)</span>",
                ContentMode.HTML)
        vl.addComponent(yamlSourceLabel!!)

        yamlSourceEditor = TextArea()
        yamlSourceEditor!!.setWidth("100%")
        yamlSourceEditor!!.setRows(25)
        yamlSourceEditor!!.setReadOnly(true)
        yamlSourceEditor!!.setNullRepresentation("")
        vl.addComponent(yamlSourceEditor!!)

        return vl
    }

    /**
     * Toggle the YAML source section between the collapsed (just Expand
     * button visible) and the expanded (Collapse button + source label +
     * read-only TextArea visible) states. Both toggle targets live in
     * [createYamlTasksSection].
     */
    private fun setYamlSourceExpanded(expanded: Boolean) {
        yamlSourceLabel?.setVisible(expanded)
        yamlSourceEditor?.setVisible(expanded)
        btnExpandYamlSource?.setVisible(!expanded)
        btnCollapseYamlSource?.setVisible(expanded)
    }

    /**
     * Switch the panel to the read-only view of the YAML-backed job
     * [yamlJobName] and load its task list and source from the server.
     */
    fun setYamlMode(yamlJobName: String) {
        // Hides the step editor, notifications and content, shows schedules and triggers, then
        // loads the steps and source through two REST calls; a return code of 0 means success.
        vlTasksSection?.setVisible(false)
        vlYamlTasksSection?.setVisible(true)
        // Hide the step editor; a YAML job has no authoring surface here.
        taskFields?.isVisible = false
        vlTaskProperties?.isVisible = false
        schemaTaskForm?.setInvisible()

        vlNotificationsSection?.setVisible(false)
        vlContentSection?.setVisible(false)

        // Schedules and triggers stay available for YAML-backed jobs.
        vlSchedulesSection?.setVisible(true)
        vlTriggerFilesSection?.setVisible(true)
        vlAiTriggersSection?.setVisible(true)
        setYamlSourceExpanded(true)

        // canEdit is a single flag, so this also enables the canEdit checks of the task,
        // notification and content controls, whose sections are hidden above; the add buttons are
        // shown again in case view mode hid them.
        canEdit = true
        btnAddSchedule?.isVisible=true
        btnAddTriggerFile?.isVisible=true
        btnAddAiTrigger?.isVisible=true

        val (rc, yaml) = ApiConfig.restService.yamlJobService.getJob(yamlJobName)

        if (rc == 0 && yaml != null) {
            @Suppress("UNCHECKED_CAST")
            val tasks = (yaml["tasks"] as? List<Map<String, Any?>>) ?: emptyList()
            yamlTasksLabel?.value = buildYamlTasksHtml(tasks)
        } else {
            yamlTasksLabel?.value =
                    "<div style='padding:8px;color:#a00'>Could not load YAML definition for " +
                            "<code>${escapeHtml(yamlJobName)}</code>.</div>"
        }

        // A non-zero return code from getSource leaves the editor empty instead of showing stale
        // source from an earlier job.
        val (srcRc, source) = ApiConfig.restService.yamlJobService.getSource(yamlJobName)
        // The editor is read-only; lift that while its value is set.
        yamlSourceEditor?.isReadOnly = false
        yamlSourceEditor?.value = if (srcRc == 0) source else ""
        yamlSourceEditor?.isReadOnly = true
    }

    /**
     * Hide the YAML view and show the regular job sections again.
     */
    fun setRegularMode() {
        // Only section visibility changes here; canEdit, the add buttons and the step editor keep
        // whatever setYamlMode or earlier calls left, until the following setViewable or
        // setEditable steps adjust them.
        vlYamlTasksSection?.setVisible(false)
        vlTasksSection?.setVisible(true)
        vlNotificationsSection?.setVisible(true)
        vlSchedulesSection?.setVisible(true)
        vlTriggerFilesSection?.setVisible(true)
        vlAiTriggersSection?.setVisible(true)
        vlContentSection?.setVisible(true)
    }

    /**
     * Build a compact HTML table of the job's tasks — name | tool | maxTime.
     * Empty-state shows a one-line italic message.
     */
    private fun buildYamlTasksHtml(tasks: List<Map<String, Any?>>): String {
        // Each task becomes one row: name, tool (falling back to "operation" and then to an empty
        // string) and maxTime, each HTML-escaped. For example {"name":"a<b","operation":"copy"}
        // yields a row "a&lt;b | copy |" with an empty max time cell.
        if (tasks.isEmpty()) {
            return "<div style='padding:8px;color:#888;font-style:italic'>No tasks defined.</div>"
        }
        val sb = StringBuilder()
        sb.append("<table style='border-collapse:collapse;font-size:12px;width:100%'>")
        sb.append("<tr style='background:#f5f5f5'>")
        sb.append("<th style='text-align:left;padding:4px 8px;border-bottom:1px solid #ddd'>Name</th>")
        sb.append("<th style='text-align:left;padding:4px 8px;border-bottom:1px solid #ddd'>Tool</th>")
        sb.append("<th style='text-align:right;padding:4px 8px;border-bottom:1px solid #ddd'>Max time</th>")
        sb.append("</tr>")
        for (t in tasks) {
            val name = t["name"]?.toString() ?: ""
            val tool = t["tool"]?.toString() ?: t["operation"]?.toString() ?: ""
            val maxTime = t["maxTime"]?.toString() ?: ""
            sb.append("<tr>")
            sb.append("<td style='padding:4px 8px;border-bottom:1px solid #eee'>").append(escapeHtml(name)).append("</td>")
            sb.append("<td style='padding:4px 8px;border-bottom:1px solid #eee'><code>")
                    .append(escapeHtml(tool)).append("</code></td>")
            sb.append("<td style='padding:4px 8px;border-bottom:1px solid #eee;text-align:right;color:#666'>")
                    .append(escapeHtml(maxTime)).append("</td>")
            sb.append("</tr>")
        }
        sb.append("</table>")
        return sb.toString()
    }

    /**
     * Ampersand must be replaced first; doing it later would turn the "&lt;" and "&gt;" just
     * produced into "&amp;lt;" and "&amp;gt;". Quotes are left as they are, so the result is only
     * fit for element text, not attribute values.
     */
    private fun escapeHtml(s: String): String =
            s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /**
     * Nothing happens without a loaded job or unless the user answers YES. After a successful
     * conversion (return code 0) the edit view is closed and the job list refreshed; any other
     * code leaves the panel unchanged without a message.
     */
    private fun onConvertYamlJob() {
        val name = editableJob?.name ?: return
        MessageBox.showPlain(Icon.QUESTION,
                "Convert YAML job",
                "Convert '$name' to a first-class InTouch job?\n\n" +
                "The YAML source file will be deleted.",
                MessageBoxListener { btn ->
                    if (btn == ButtonId.YES) {
                        val (rc) = ApiConfig.restService.yamlJobService.convertJob(name)
                        if (rc == 0) {
                            jobsView?.closeEditView()
                            jobsView?.refreshJobs()
                        }
                    }
                },
                *arrayOf(ButtonId.YES, ButtonId.NO)).styled()
    }

    /**
     * Delegates to jobsView, which must have been set by the init block.
     */
    fun refreshJobs() {
        jobsView!!.refreshJobs()
    }

    private fun showTaskDoneButtons() {
    }

    private fun hideTaskDoneButtons() {
    }

    /**
     * The returned layout stays empty; the real work is assigning taskFieldGroup, which binds
     * fields that createTasksFields has already built.
     */
    private fun createTaskProperties(): VerticalLayout {
        val layout = VerticalLayout()
        layout.setSpacing(true)
        this.taskFieldGroup = initTaskFieldGroup()
        return layout
    }

    /**
     * Registers the schema form in forms so clearForms reaches it.
     */
    private fun createTaskTypeForms() {
        this.schemaTaskForm = PropertyBagPanel()
        forms.add(this.schemaTaskForm!!)
    }

    private enum class ContentProperty(val id: String) {
        /**
         * CONTENT maps the "URL/Path" column and the content text field to ContentDTO's "uri"
         * property.
         */
        TYPENAME("typeName"),
        CONTENT("uri")
    }

    /**
     * The possible properties of Task object
     * @see .tasksContainer
     */
    enum class TaskProperty private constructor(val id: String) {

        /**
         * Each id is a TaskDTO bean property name used for table columns and field binding;
         * ConnectionBased maps to "credentialBased" and ConnectionName to "credentialName".
         */
        Id("id"),
        Name("name"),
        JobId("jobId"),
        Sequence("sequence"),
        ConnectionBased("credentialBased"),
        ConnectionName("credentialName"),
        Json("json"),
        TimeLimit("timeLimit"),
        ResumeTaskId("resumeTaskId"),
        ResumeTaskName("resumeTaskName"),
        TypeName("typeName")
    }

    /**
     * Columns reuse JobsView.JobProperty ids, so a JobDTO rename there affects this table as well;
     * deletion goes to presenter.jobCollisionJobRemoved only when canEdit is true.
     */
    private fun createExclusionsTable(): FilterTable {
        val exclusionDeleteListener = Button.ClickListener { event ->
            if (canEdit) {
                val job = event.button.data as JobDTO
                presenter.jobCollisionJobRemoved(job)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(exclusionDeleteListener)
        table.containerDataSource = exclusionsContainer
        table.setVisibleColumns("selectColumn", JobsView.JobProperty.Name.id, JobsView.JobProperty.JobsetName.id, JobsView.JobProperty.ProjectName.id)
        table.setColumnHeaders("", "Job", "Jobset", "Project")
        table.isSelectable = true
        table.pageLength = table.size()
        table.setSizeFull()
        tables.add(table)
        return table
    }

    /**
     * Single-select: the value is a ContentDTO or null. Selecting tells the presenter to edit that
     * content and clearing tells it to deselect; getSelectedContentCount reads the same value to
     * choose between add and modify.
     */
    private fun createContentTable(): FilterTable {
        val contentDeleteListener = Button.ClickListener { event ->
            if (canEdit) {
                val jobContent = event.button.data as ContentDTO
                presenter.jobContentRemoved(jobContent)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(contentDeleteListener)
        table.containerDataSource = contentContainer
        table.setVisibleColumns("selectColumn", ContentProperty.TYPENAME.id, ContentProperty.CONTENT.id)
        table.setColumnHeaders("", "Type", "URL/Path")
        table.setColumnWidth(ContentProperty.TYPENAME.id, 50)
        table.setColumnExpandRatio(ContentProperty.CONTENT.id, 1f)
        table.isSelectable = true
        table.pageLength = table.size()
        table.setSizeFull()
        table.addValueChangeListener {
            val content = contentTable!!.value as ContentDTO?
            if (content != null) {
                presenter.jobContentWasSelected(content)
            } else {
                presenter.jobContentDeselected()
            }
        }
        tables.add(table)
        return table
    }

    private fun createTasksTable(): FilterTable {
        // Department and enterprise editions add a "Retry Step" column. DEFAULT multi-select mode
        // needs Ctrl or Shift for several rows, and the value is always a Set of TaskDTO, possibly
        // empty, that goes to presenter.jobTasksSelected on every change. The table shows three
        // rows per page.
        val table = TableFactory.createTable()
        table.containerDataSource = tasksContainer
        table.setConverter("resumeTaskId", resumeTaskIdToNameConverter)
        if (!isDepartment() && !isEnterprise()) {
            table.setVisibleColumns("selectColumn", TaskProperty.Sequence.id, TaskProperty.TypeName.id, TaskProperty.Name.id)
            table.setColumnHeaders("", "#", "Type", "Name")
        } else {
            table.setVisibleColumns("selectColumn", TaskProperty.Sequence.id, TaskProperty.TypeName.id, TaskProperty.Name.id, TaskProperty.ResumeTaskName.id)
            table.setColumnHeaders("", "#", "Type", "Name", "Retry Step")
        }
        table.isFilterBarVisible = false
        table.isSelectable = true
        table.isNullSelectionAllowed = true
        table.pageLength = 3
        table.setWidth("100%")
        table.addStyleName("steps-table")
        table.setColumnWidth(TaskProperty.Sequence.id, 30)
        table.setColumnWidth(TaskProperty.TypeName.id, 120)
        table.setColumnExpandRatio(TaskProperty.Name.id, 1f)
        table.isMultiSelect = true
        table.multiSelectMode = MultiSelectMode.DEFAULT
        table.addValueChangeListener {
            val value = tasksTable!!.value as Set<TaskDTO>
            presenter.jobTasksSelected(value)
        }
        tables.add(table)
        return table
    }

    private fun createTasksFields(): Component {
        // Choosing a task in the retry combo writes its id into retryTaskIdField; the "<No Retry>"
        // placeholder (id 0) and an empty selection both write "0", and committing taskFieldGroup
        // then copies that id into resumeTaskId.
        val layout = HorizontalLayout()
        taskNameField = createTaskNameField()
        taskTypeField = createTaskTypeSelect()
        btnTaskHelp = createTaskHelpButton()
        btnTaskInfo = createTaskInfoButton()

        retryTaskIdField = createRetryTaskIdField()
        taskRetryTaskField = createRetryTaskSelect()
        if (!isDepartment() && !isEnterprise()) {
            layout.addComponents(btnTaskHelp, btnTaskInfo)
        } else {
            layout.addComponents(btnTaskHelp, btnTaskInfo, taskRetryTaskField)
        }
        layout.setSpacing(true)
        taskRetryTaskField?.addValueChangeListener {
            val task = it.property.value as TaskDTO?
            if (task == null) {
                retryTaskIdField?.value = 0.toString()
            } else {
                retryTaskIdField?.value = task.id.toString()
            }
        }
        return layout
    }

    private fun createTaskDoneButtons(): Component {
        // Done commits the task fields, stamps the current job id onto the bean and chooses by id:
        // 0 means a new task and goes to jobTaskAdded, any other id to jobTaskUpdated. A failed
        // commit shows a warning, and with canEdit false nothing happens.
        val row = HorizontalLayout()
        row.setSpacing(true)

        btnTaskDone = createDoneButton()
        editModeButtons.add(btnTaskDone!!)
        btnTaskDone!!.addClickListener {
            try {
                if (canEdit) {
                    taskFieldGroup.commit()
                    val bean = taskFieldGroup.itemDataSource as BeanItem<TaskDTO>
                    val jobTask = bean.bean
                    jobTask.jobId = editableJob!!.id
                    var okToUpsert = true
                    if (jobTask.credentialBased) {
                        if (jobTask.credentialName.length > 0) {
                            okToUpsert = true
                        } else {
                            Notification.show(jobTask.name + " is connection-based but connection was not supplied", Notification.Type.ERROR_MESSAGE)
                        }
                    }
                    if (jobTask.id != 0) {
                        presenter.jobTaskUpdated(jobTask)
                    } else {
                        presenter.jobTaskAdded(jobTask)
                    }
                }
            } catch (e: FieldGroup.CommitException) {
                Notification.show("Specify all required properties", Notification.Type.WARNING_MESSAGE)
            }
        }
        btnTaskCancel = createCancelButton()
        btnTaskCancel!!.addClickListener { presenter.jobTaskAddCancelled() }

        row.addComponents(btnTaskDone, btnTaskCancel)
        return row
    }

    /**
     * Shows Done only when editing is allowed; otherwise its visibility is left as it was.
     */
    fun showTaskDoneButton() {
        if (canEdit)
            btnTaskDone!!.isVisible = true
    }

    /**
     * Besides the add-button flow, createTaskAddButton registers the button in editModeButtons so
     * view mode hides it.
     */
    private fun createTaskAddButton(): Button {
        val btn = ButtonFactory.createAddButton()
        editModeButtons.add(btn)
        btn.addClickListener {
            showTaskTypeSelector()
        }
        return btn
    }

    private fun createTaskSelectedButtons(): Component {
        // Clone, copy, delete and run act on the table selection, while move up and down act on
        // the task loaded into taskFieldGroup by startTaskEdit. Each of the first four stamps
        // editableJob's id onto the selected DTO objects themselves before passing them on.
        val row = HorizontalLayout()
        btnCloneTask = createCloneButton()
        editModeButtons.add(btnCloneTask!!)

        btnCloneTask!!.addClickListener {
            if (canEdit) {
                val newTasks = HashSet<TaskDTO>()
                val tasks = tasksTable!!.value as Set<TaskDTO>
                for (task in tasks) {
                    task.jobId = editableJob!!.id
                    newTasks.add(task)
                }
                presenter.jobTasksCloned(newTasks)
            }
        }
        btnCopyTask = createCopyButton()
        editModeButtons.add(btnCopyTask!!)

        // Copy is not gated by canEdit: it places the selected tasks on jobsView's clipboard, so
        // it also works in view mode while the button is visible.
        btnCopyTask!!.addClickListener {
            val newTasks = HashSet<TaskDTO>()
            val tasks = tasksTable!!.value as Set<TaskDTO>
            for (task in tasks!!) {
                task.jobId = editableJob!!.id
                newTasks.add(task)
            }
            jobsView!!.setClipboardTasks(newTasks)
        }
        btnDeleteTask = createDeleteButton()
        editModeButtons.add(btnDeleteTask!!)

        btnDeleteTask!!.addClickListener {
            if (canEdit) {
                val tasks = HashSet<TaskDTO>()
                val jobTasks = tasksTable!!.value as Set<TaskDTO>
                for (jobTask in jobTasks) {
                    jobTask.jobId = editableJob!!.id
                    tasks.add(jobTask)
                }
                presenter.jobTasksRemoved(tasks)
            }
        }
        btnRunTask = createRunButton()
        btnRunTask!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(event: Button.ClickEvent) {
                // Gated by canExecute rather than canEdit; setCanExecute also toggles the button's
                // visibility.
                if (canExecute) {
                    val tasks = HashSet<TaskDTO>()
                    val jobTasks = tasksTable!!.value as Set<TaskDTO>
                    for (jobTask in jobTasks) {
                        jobTask.jobId = editableJob!!.id
                        tasks.add(jobTask)
                    }
                    if (editableJob != null) {
                        presenter.runTasks(editableJob!!, tasks)
                    } else {
                        Notification.show("Cannot run job tasks because editable job is null")
                    }
                }
            }
        })
        btnMoveTaskUp = createMoveUpButton()
        editModeButtons.add(btnMoveTaskUp!!)
        btnMoveTaskUp!!.addClickListener {
            if (canEdit) {
                // Moves the task currently loaded in the field group, which can differ from the
                // table selection if none was loaded via startTaskEdit.
                val bean = taskFieldGroup.itemDataSource as BeanItem<TaskDTO>
                val task = bean.bean
                presenter.jobTaskMovedUp(task)
            }
        }
        btnMoveTaskDown = createMoveDownButton()
        editModeButtons.add(btnMoveTaskDown!!)
        btnMoveTaskDown!!.addClickListener {
            if (canEdit) {
                val bean = taskFieldGroup.itemDataSource as BeanItem<TaskDTO>
                val task = bean.bean
                presenter.jobTaskMovedDown(task)
            }
        }
        createHelpTasksButton()
        // createTasksSection later adds btnAddTask to its own header row, and Vaadin removes a
        // component from its old parent when it is added to a new one, so the button ends up
        // beside the help button rather than in this row.
        row.addComponent(btnAddTask)
        row.addComponent(btnCloneTask)
        row.addComponent(btnCopyTask)
        row.addComponent(btnDeleteTask)
        row.addComponent(btnRunTask)
        row.addComponent(btnMoveTaskUp)
        row.addComponent(btnMoveTaskDown)
        return row
    }

    private fun createRetryTaskSelect(): ComboBox {
        // Captions come from each task's name, and typing and empty selection are disabled, so a
        // choice is always one of the container's tasks or the placeholder.
        val cb = ComboBox("Retry Skill")
        cb.containerDataSource = tasksRetryContainer
        cb.itemCaptionPropertyId = "name"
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
        tb.setWidth("100%")
        return tb
    }

    private fun createTaskTypeSelect(): ComboBox {
        // Tools are deduplicated by display name: if two tools with type names "a" and "b" share
        // the display name "Copy", only "a", the first returned by presenter.getTaskTypes, is
        // offered. Contains filtering lets the user search by any part of the caption.
        val cb = ComboBox("Type")
        cb.isNullSelectionAllowed = false
        cb.isTextInputAllowed = true
        cb.filteringMode = FilteringMode.CONTAINS
        cb.pageLength = 20
        cb.inputPrompt = "Search tools..."

        val seenDisplayNames = mutableSetOf<String>()
        presenter.getTaskTypes().forEach { tool ->
            val t = tool as ToolDTO
            if (seenDisplayNames.add(t.displayName)) {
                cb.addItem(t.typeName)
                cb.setItemCaption(t.typeName, t.displayName)
            }
        }

        cb.isRequired = true
        cb.setWidthUndefined()
        cb.addValueChangeListener(taskTypeChangeListener)

        return cb
    }

    private fun createSaveButton(): Component {
        // Commits first and stops if fgAttributes is still invalid, after commitFields has shown
        // its warning; only a valid bean is passed to jobPropertiesClosed.
        val saveButton = ButtonFactory.createSaveIconButton()
        saveButton.addClickListener {
            if (canEdit) {
                commitFields()
                if (!fgAttributes.isValid) return@addClickListener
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
        // Replaces both task containers, so the retry combo always offers the same tasks as the
        // table plus its placeholder.
        tasksContainer.removeAllItems()
        tasksContainer.addAll(tasks)

        setRetryTasks(tasks)
    }

    private fun setRetryTasks(tasks: List<TaskDTO>) {
        // The placeholder (id 0, "<No Retry>") is sorted by name together with the real tasks
        // instead of being pinned to a fixed position.
        tasksRetryContainer.removeAllItems()

        val t = TaskDTO().apply {
            id = 0
            name = "<No Retry>"
        }
        tasksRetryContainer.addBean(t)

        tasksRetryContainer.addAll(tasks)
        tasksRetryContainer.sort(arrayOf("name"), booleanArrayOf(true))
    }

    fun showTaskTypeSelector() {
        // The default type is selected first, and that value change runs presenter.taskTypeChanged
        // before the fields become visible.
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
        defaultType?.let { taskTypeField!!.value = it }
    }

    fun hideTaskTypeSelector() {
        taskFields!!.isVisible = false
        hideTaskDoneButtons()
    }

    fun setPanelHeight() {
        // Copies the sections layout's height and unit onto the outer panel.
        plPropertiesPanel!!.setHeight(vlPropertiesSections!!.height, vlPropertiesSections!!.heightUnits)
    }

    fun setEditMode() {
        setPanelHeight()
    }

    fun setViewMode() {
        // Hides every registered edit-only button and marks each table read-only; the inner
        // assignment resets tasksTable to not read-only on every pass, so the steps table stays
        // selectable in view mode.
        setPanelHeight()
        // Hide buttons that allow the user to modify the contents of the tables
        editModeButtons.forEach { button -> button.isVisible = false }
        tables.forEach { table ->
            table.isReadOnly = true
            tasksTable!!.isReadOnly = false
        }
    }

    private fun getSelectedTriggerFile(): TriggerFileDTO? {
        // Returns a file only when exactly one row is selected; zero or several selections give
        // null.
        val tfms = triggersTable!!.value as Set<*>

        return if(tfms.size == 1) tfms.iterator().next() as TriggerFileDTO else null
    }

    fun setTriggerFilesViewMode() {
        showSetTriggerButton(false)
        showResetTriggerButton(false)
    }

    fun setTriggerFileToggle() {
        // One untriggered file selected shows "Set to Triggered", one triggered file shows "Set to
        // Untriggered", and any other selection count leaves both hidden.
        setTriggerFilesViewMode()
        getSelectedTriggerFile()?.let { tfm ->
            when(!tfm.triggered) {
                true -> showSetTriggerButton(true)
                else -> showResetTriggerButton(true)
            }
        }
    }

    fun setTriggerFileStatusButtons() {
        // Shows both status buttons regardless of the selection.
        showSetTriggerButton(true)
        showResetTriggerButton(true)
    }

    fun setCurrentTaskViewMode(viewMode: Boolean) {
        // Only switches the current form when viewMode is true; passing false does not return it
        // to edit mode.
        if (currentTaskForm != null && viewMode) {
            currentTaskForm!!.setViewMode()
        }
    }

    fun setJobProperties(job: JobDTO) {
        // Each call wraps the job in a new BeanItem, rebinds the fields (which also creates a
        // fresh content field group), and then syncs the failure-job display and editableJob's
        // failure job fields from the job's own values.
        fgAttributes.itemDataSource = BeanItem(job)
        bindFields()
        // Set which failure job should be selected
        setFailureJob(job.fqnFailureJobName, job.failureJobId)
    }

    private fun showSetTriggerButton(value: Boolean) {
        btnSetTrigger!!.isVisible = value
    }

    private fun showResetTriggerButton(value: Boolean) {
        btnResetTrigger!!.isVisible = value
    }

    fun setJobContent(jobContent: List<ContentDTO>) {
        // The container replacement pattern used by the set… methods: remove everything, then add
        // the given DTOs as item ids.
        contentContainer.removeAllItems()
        contentContainer.addAll(jobContent)
    }

    fun setJobNotifications(notifications: List<NotificationDTO>) {
        notificationsContainer.removeAllItems()
        notificationsContainer.addAll(notifications)
        // Sorted by name ascending so the list matches the table's sort property.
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
        // The trigger table is multi-select, so its value is a Set and this is the number of
        // selected files.
        return (triggersTable!!.value as Set<*>).size
    }

    fun getSelectedContentCount(): Int {
        // The content table is single-select, so the count is only ever 0 or 1.
        val selected = contentTable!!.value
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
        // A failed commit is shown to the user as a warning; the bean keeps whatever values it
        // already held.
        try {
            fgAttributes.commit()
        } catch (e: FieldGroup.CommitException) {
            Notification.show("Specify all required properties", Notification.Type.WARNING_MESSAGE)
        }
    }

    fun showTaskActionButtons(value: Boolean) {
        taskActionButtons!!.setVisible(value)
    }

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

    fun detachCurrentForm() {
        if (currentTaskForm != null) {
            currentTaskForm!!.unbindFields(taskFieldGroup)
            currentTaskForm = null
        }
    }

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
        btnRunTask!!.setVisible(canExecute)
    }

    fun resetSelectedTask() {
        tasksTable!!.value = null
    }

    fun setAvailableSubscribers(_subscribers: List<SubscriberDTO>) {
    }

    fun addNotification(notification: NotificationDTO) {
        // Re-sorts after each addition, because addItem appends to the end of the container.
        this.notificationsContainer.addItem(notification)
        notificationsContainer.sort(arrayOf<Any>(SubscriberProperty.Name.id),
                booleanArrayOf(true))
    }

    fun updateNotification(notification: NotificationDTO) {
        // Removing first and re-adding makes the container register the changed bean again at the
        // end; the sort then restores name order.
        notificationsContainer.removeItem(notification)
        notificationsContainer.addItem(notification)
        notificationsContainer.sort(arrayOf<Any>(SubscriberProperty.Name.id),
                booleanArrayOf(true))
    }

    fun getContent(): List<ContentDTO> {
        return contentContainer.itemIds
    }

    fun setAvailableSchedules(_scheduleModels: List<ScheduleDTO>) {
    }

    fun removeSchedule(schedule: ScheduleDTO) {
        this.scheduleContainer.removeItem(schedule)
    }

    fun addSchedule(value: ScheduleDTO) {
        scheduleContainer.addItem(value)
    }

    fun setAvailableTriggerFiles(_triggerFiles: List<TriggerFileDTO>) {
    }

    fun removeTriggerFile(file: TriggerFileDTO) {
        fileContainer.removeItem(file)
    }

    fun addTriggerFile(triggerFile: TriggerFileDTO) {
        fileContainer.addItem(triggerFile)
    }

    fun setEditableNotification(notification: NotificationDTO) {
        showNotificationOptionsSelector(notification)
    }

    fun resetEditableNotification() {
        hideNotificationOptionsSelector()
        notificationsTable!!.setValue(null)
    }

    fun setEditableContent(content: ContentDTO) {
        fgContent!!.setItemDataSource(BeanItem(content))
        showContentEntryForm()
    }

    fun resetEditableContent() {
        // Clears only the content text, not the type or the field group's item, before hiding the
        // entry row.
        txContentField!!.setValue("")
        hideContentEntryForm()
    }

    fun jobUpdated(): Boolean {
        // Only reports changes when editing is allowed and both jobs exist; otherwise false. It
        // commits the attribute fields first so the bean holds the typed values, then compares
        // seven properties: with only the description changed it returns true. fqnFailureJobName
        // is not compared, but failureJobId, which setFailureJob changes together with it, is.
        return if (canEdit && this.editableJob != null && this.originalJob != null) {

            // Commit initially
            commitFields()

            !(editableJob!!.name == originalJob!!.name
                    && editableJob!!.description == originalJob!!.description
                    && editableJob!!.retryRate == originalJob!!.retryRate
                    && editableJob!!.disableOnFailure == originalJob!!.disableOnFailure
                    && editableJob!!.retryLimit == originalJob!!.retryLimit
                    && editableJob!!.exclusiveOptionCode == originalJob!!.exclusiveOptionCode
                    && editableJob!!.failureJobId == originalJob!!.failureJobId)
        } else {
            false
        }
    }

    fun removeCollisionJob(job: JobDTO) {
        this.exclusionsContainer.removeItem(job)
    }

    fun addCollisionJob(job: JobDTO) {
        exclusionsContainer.addItem(job)
    }

    fun clearFailureJob() {
        // Writes an empty name and id 0; the field's value listener then hides the remove button.
        setFailureJob("", 0)
    }

    fun setFailureJob(fqnJobName: String, id: Int) {
        // Read-only is lifted only for the write, since a read-only field rejects setValue. With a
        // job loaded, its failure job name and id are updated as well.
        setFailureJobEditable(true)
        txFqnFailureJob.value = fqnJobName
        if (this.editableJob != null) {
            editableJob!!.fqnFailureJobName = fqnJobName
            editableJob!!.failureJobId = id
        }
        setFailureJobEditable(false)
    }

    private fun setFailureJobEditable(editable: Boolean) {
        txFqnFailureJob.isReadOnly = !editable
    }

    fun startTaskEdit(task: TaskDTO) {
        // Loads the task into the shared field group and lets the presenter react to its type.
        updateTaskFields(task)
    }

    private fun setTaskViewMode() {
        taskNameField!!.isVisible = false
        taskTypeField!!.isVisible = false

        if (schemaTaskForm != null) {
            schemaTaskForm!!.setInvisible()
        }
        tasksTable!!.removeGeneratedColumn("deleteColumn")
    }

    private fun setTaskEditMode() {
        taskNameField!!.isVisible = true
        taskTypeField!!.isVisible = true
    }

    private fun updateTaskFields(task: TaskDTO) {
        // The previous form is unbound first so its fields are not left attached to the new task's
        // item.
        detachCurrentForm()
        // The type listener stays detached while the task is loaded into the fields
        taskTypeField!!.removeValueChangeListener(taskTypeChangeListener)

        taskFieldGroup.itemDataSource = BeanItem(task)

        // resumeTaskId 0 selects the "<No Retry>" placeholder; an id matching no task sets the
        // combo to null.
        if(task.resumeTaskId >= 0 && taskRetryTaskField != null){
            val itemIds = this.tasksRetryContainer.itemIds
            val rId = itemIds.firstOrNull { it.id == task.resumeTaskId }
            taskRetryTaskField!!.value = rId
        }

        taskTypeField!!.addValueChangeListener(taskTypeChangeListener)

        // Called explicitly once with the task's type, since the listener was detached while the
        // fields were loaded.
        presenter.taskTypeChanged(task.typeName)
    }

    private fun initTaskFieldGroup(): FieldGroup {

        // Starts on an empty TaskDTO so the three bound fields have an item before any task is
        // loaded.
        val fieldGroup = FieldGroup(BeanItem(TaskDTO()))
        fieldGroup.apply {
            bind(taskNameField, TaskProperty.Name.id)
            bind(taskTypeField, TaskProperty.TypeName.id)
            bind(retryTaskIdField, TaskProperty.ResumeTaskId.id)
        }
        return fieldGroup
    }

    fun clearTaskFieldGroup() {
        // Swaps in an empty TaskDTO, so a following Done treats the committed bean as new whenever
        // its id is 0.
        taskFieldGroup.setItemDataSource(BeanItem(TaskDTO()))
    }

    fun updateTasks() {
        // Forces full row cache reload
        tasksTable!!.refreshRowCache()
    }

    fun addJobTask(task: TaskDTO) {
        // With three tasks in the container the new task gets sequence 4, matching its index 3 at
        // the end of the container.
        task.sequence = tasksContainer.size() + 1
        tasksContainer.addItem(task)
        tasksRetryContainer.addItem(task)
    }

    fun deleteTask(task: TaskDTO) {
        // Removes the task from both containers; the sequence values of the remaining tasks are
        // left as they are.
        tasksContainer.removeItem(task)
        tasksRetryContainer.removeItem(task)
        }

    fun moveUpTask(task: TaskDTO) {
        // First task can't be moved up.
        if (task.sequence > 1) {

            // Retrieve task to replace one that's moving up
            val replaceTask = tasksContainer.getIdByIndex(task.sequence - 1 - 1) as TaskDTO
            // Swaps sequence numbers with the task just above, then relies on the ascending sort
            // by sequence to reorder the container. With tasks at sequences 1, 2, 3, moving the
            // third one fetches index 1 (sequence 2), gives the moved task 2 and the other task 3;
            // the first task is never moved.
            task.sequence = task.sequence - 1
            tasksContainer.addItemAt(replaceTask.sequence - 1, task)

            // Update task sequence
            replaceTask.sequence = replaceTask.sequence + 1
            // Task that's replaced gets down one position in the order of things
            tasksContainer.addItemAt(replaceTask.sequence - 1, replaceTask)

            tasksTable!!.refreshRowCache()
            tasksTable!!.sort(arrayOf<Any>(TaskProperty.Sequence.id), booleanArrayOf(true))

            // Update retry tasks
            setRetryTasks(tasksContainer.itemIds)
        }
    }

    fun moveDownTask(task: TaskDTO) {
        // Last task can't be moved down.
        if (task.sequence < tasksContainer.size()) {
            // Retrieve task to replace one that's moving down
            val replaceTask = tasksContainer.getIdByIndex(task.sequence) as TaskDTO
            // Mirror of moveUpTask: the task at index sequence (the next one) trades numbers. With
            // tasks at sequences 1, 2, 3, moving the first gives it 2 and the former second task
            // 1; a task whose sequence equals the container size is not moved.
            task.sequence = task.sequence + 1
            tasksContainer.addItemAt(replaceTask.sequence - 1, task)

            // Update task sequence
            replaceTask.sequence = replaceTask.sequence - 1

            // Task that's replaced gets up one position in the order of things
            tasksContainer.addItemAt(replaceTask.sequence - 1, replaceTask)

            tasksTable!!.refreshRowCache()
            tasksTable!!.sort(arrayOf<Any>(TaskProperty.Sequence.id), booleanArrayOf(true))

            // Update retry tasks
            val taskItems = tasksContainer.itemIds
            setRetryTasks(taskItems)
        }
    }

    fun resetTaskForms() {
        // Resets the task editor: empty bean, hidden and detached form, cleared name and type.
        // Setting the type value fires taskTypeChangeListener again.
        clearTaskFieldGroup()

        hideAllTaskPropertyForms()

        detachCurrentForm()

        taskNameField!!.value = ""
        taskTypeField!!.value = ""

        if (canEdit)
            setTaskAddButtonVisible()
    }

    fun getResumeTaskIdToNameConverter(): Converter<String, Int> {
        return resumeTaskIdToNameConverter
    }

    /**
     *
     * Panel Factory methods
     */

    private fun createDoneButton(): Button {
        // The factory methods below only create styled buttons; listeners are attached by their
        // callers.
        return ButtonFactory.createDoneLinkButton()
    }

    private fun createCancelButton(): Button {
        return ButtonFactory.createCancelLinkButton()
    }

    private fun createMoveUpButton(): Button
    {
        return ButtonFactory.createIconButton(ThemeResource("icons/black_arrow_up16.png"), "Move up")
                .apply { description = "Move selected skill up one position in skill set" }
    }

    private fun createMoveDownButton(): Button {
        return ButtonFactory.createIconButton(ThemeResource("icons/black_arrow_down16.png"), "Move down")
            .apply { description = "Move selected skill down one position in skill set" }
    }

    private fun createCloneButton(): Button {
        return ButtonFactory.createIconButton(ThemeResource("icons/two_color_copy16.png"), "Copy here")
            .apply { description = "Create copy of selected skill(s) within this job" }
    }

    private fun createCopyButton(): Button {
        return ButtonFactory.createIconButton(ThemeResource("icons/clipboard_add16.png"), "Copy to clipboard")
            .apply { description = "Copy selected skill(s) to clipboard" }
    }

    private fun createDeleteButton(): Button
    {
        return ButtonFactory.createIconButton(ThemeResource("icons/delete.png"), "Delete")
            .apply { description = "Delete selected skill(s)" }
    }

    private fun createRemoveFailureJobButton(): Button {
        return ButtonFactory.createRemoveIconButton()
            .apply { description = "Remove failure job" }
    }

    private fun createRunButton(): Button {
        return ButtonFactory.createIconButton(ThemeResource("icons/blue_play16.png"), "Run!")
            .apply { description = "Run selected skill(s)" }
    }

    private fun createHelpButton(): Button {
        return ButtonFactory.createHelpButton()
    }

    private fun createTaskHelpButton(): Button {
        // Asks the presenter for the current form's help file, so it needs showSchemaForm to have
        // set currentTaskForm.
        return createHelpButton().apply {
            addClickListener {
                presenter.helpTaskSelected(this@JobPropertiesPanel.currentTaskForm!!.getHelpFile())
            }
        }
    }

    private fun createTaskInfoButton(): Button {
        // A blank or missing type does nothing; a type without a readme shows a notification, and
        // otherwise the readme opens in a window.
        return ButtonFactory.createIconButton(ThemeResource("icons/i_circle_16.png"), "Info")
            .apply {
                description = "Skill type documentation"
                isVisible = false
                addClickListener {
                    val typeName = taskTypeField?.value as? String
                    typeName?.takeIf { it.isNotBlank() }?.let{ typeName ->
                        val readme = presenter.getTaskTypeReadme(typeName)
                        if (readme != null) {
                            showTaskReadmeWindow(typeName, readme)
                        } else {
                            Notification.show("No documentation available for $typeName",
                                Notification.Type.HUMANIZED_MESSAGE)
                        }
                    }
                }
            }
    }

    private fun showTaskReadmeWindow(typeName: String, markdown: String) {
        // PREFORMATTED content shows the markdown as plain monospaced text, not rendered; the
        // modal window covers 50% of the width and 70% of the height.
        val window = Window("$typeName - Documentation")
        val content = VerticalLayout()
        content.setSpacing(true)
        content.setMargin(true)

        val label = Label(markdown, ContentMode.PREFORMATTED)
        label.setSizeFull()
        content.addComponent(label)
        content.setSizeFull()

        window.setContent(content)
        window.setHeight("70%")
        window.setWidth("50%")
        window.center()
        window.setModal(true)
        window.setResizable(true)

        InTouchUI.getCurrent().getUI().addWindow(window)
    }

    private fun createHelpPropertiesButton(): Button {
        // The help buttons below each forward a click to one presenter help method and hold no
        // state of their own.
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobPropertiesSelected()
        })
        return button
    }

    private fun createHelpContentButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobContentSelected()
        })
        return button
    }

    private fun createHelpNotificationsButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobNotificationsSelected()
        })
        return button
    }

    private fun createHelpSchedulesButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobSchedulesSelected()
        })
        return button
    }

    private fun createHelpTriggersButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobTriggersSelected()
        })
        return button

    }

    private fun createHelpAiTriggersButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobAiTriggersSelected()
        })
        return button

    }

    private fun createHelpTasksButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobTasksSelected()
        })
        return button
    }

    private fun createHelpExclusionsButton(): Component {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobExclusionsSelected()
        })
        return button

    }

    private fun createHelpFailureJobButton(): Component {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobFailureJobsSelected()
        })
        return button

    }

    fun closePanel() {
        // Closes the edit view through jobsView, which must already be set.
        jobsView!!.closeEditView()
    }

    fun clearForms() {
        // Clears every registered task form; createTaskTypeForms registers only the schema form.
        for (form in forms) {
            form.clear()
        }
    }

    fun setCanEdit(value: Boolean) {
        canEdit = value
    }

    fun setCanExecute(value: Boolean) {
        // Also shows or hides Run at once, while its click handler checks the same flag again.
        canExecute = value
        btnRunTask!!.setVisible(value)
    }

    fun showTriggerFilesSelector(triggerFiles: List<TriggerFileDTO>) {
        // Each call opens a fresh window; the old reference is replaced, not closed.
        triggerFilesSelector = SelectTriggerFilesWindow(this)
        triggerFilesSelector!!.setTriggerFiles(triggerFiles)
        UI.getCurrent().addWindow(triggerFilesSelector)
    }

    fun removeTriggerFilesFromSelector(triggerFiles: List<TriggerFileDTO>) {
        if (triggerFilesSelector != null) {
            triggerFilesSelector!!.removeTriggerFiles(triggerFiles)
        }
    }

    fun triggerFilesSelected(triggerFiles: List<TriggerFileDTO>) {
        presenter.jobTriggerFilesAdded(triggerFiles)
    }

    fun showSchedulesSelector(schedules: List<ScheduleDTO>) {
        schedulesSelector = SelectSchedulesWindow(this)
        schedulesSelector!!.setSchedules(schedules)
        UI.getCurrent().addWindow(schedulesSelector)
    }

    fun removeSchedulesFromSelector(schedules: List<ScheduleDTO>) {
        if (schedulesSelector != null) {
            schedulesSelector!!.removeSchedules(schedules)
        }
    }

    fun schedulesSelected(scheduleModels: List<ScheduleDTO>) {
        presenter.jobSchedulesAdded(scheduleModels)
    }

    fun showAiTriggersSelector(aiTriggers: List<AiTriggerDTO>) {
        aiTriggersSelector = SelectAiTriggersWindow(this)
        aiTriggersSelector!!.setAiTriggers(aiTriggers)
        UI.getCurrent().addWindow(aiTriggersSelector)
    }

    fun removeAiTriggersFromSelector(aiTriggers: List<AiTriggerDTO>) {
        if (aiTriggersSelector != null) {
            aiTriggersSelector!!.removeAiTriggers(aiTriggers)
        }
    }

    fun aiTriggersSelected(aiTriggers: List<AiTriggerDTO>) {
        presenter.jobAiTriggersAdded(aiTriggers)
    }

    fun showRecipientsSelector(subscribers: List<SubscriberDTO>, publishers: List<PublisherDTO>) {
        recipientsSelector = SelectRecipientsWindow(this)
        recipientsSelector!!.setSubscribers(subscribers)
        recipientsSelector!!.setPublishers(publishers)
        UI.getCurrent().addWindow(recipientsSelector)
    }

    fun hideRecipientsSelector() {
        if (recipientsSelector != null) {
            recipientsSelector!!.isVisible = false
        }
    }

    fun removeRecipientsFromSelector(notifications: List<NotificationDTO>) {
        if (recipientsSelector != null) {
            recipientsSelector!!.removeAlreadyLinked(notifications)
        }
    }

    fun notificationsSelected(createDTOs: List<CreateNotificationDTO>) {
        presenter.jobNotificationsAdded(createDTOs)
    }

    fun showJobsSelector(projects: List<ProjectDTO>, multiselect: Boolean, selectorType: Int) {
        // The selector type is stored on the window so jobsSelected can later tell a failure-job
        // pick from an exclusion pick; it is set before the projects are loaded.
        jobsSelector = SelectJobsWindow(this)
        jobsSelector!!.selectorType = selectorType
        jobsSelector!!.setMultiSelect(multiselect)
        jobsSelector!!.setProjects(projects)
        UI.getCurrent().addWindow(jobsSelector)
    }

    fun removeJobsFromSelector(jobs: List<JobDTO>) {
        if (jobsSelector != null) {
            jobsSelector!!.removeJobs(jobs)
        }
    }

    /* SelectJobsInterface */

    override fun jobsSelected(jobs: List<JobDTO>) {
        // An empty selection is ignored. For a failure-job pick only the first job is used, even
        // when several were chosen.
        if (jobs.size > 0) {
            // selector type 2 picks exclusion jobs; any other type picks the failure job
            if (jobsSelector!!.selectorType == 2)
                presenter.jobExclusionsAdded(jobs)
            else
                presenter.jobFailureJobAdded(jobs[0])
        }
    }

    fun setProjects(projects: List<ProjectDTO>) {
        // These three forward data to the latest jobs window, so showJobsSelector must have run
        // first.
        jobsSelector!!.setProjects(projects)
    }

    fun setJobsets(jobsets: List<JobsetDTO>) {
        jobsSelector!!.setJobsets(jobsets)
    }

    fun setJobs(jobs: List<JobDTO>) {
        jobsSelector!!.setJobs(jobs)

    }

    /**
     * Drill-down events from the jobs window go to the presenter, which supplies the next level
     * through setJobsets or setJobs.
     */
    override fun projectSelected(project: ProjectDTO) {
        presenter.projectSelected(project)
    }

    override fun jobsetSelected(jobset: JobsetDTO) {
        presenter.jobsetSelected(jobset)
    }

    /* ***************************************************************************
     * FORM
     * fields
     * ************************************************************************* */

    private fun bindFields() {
        // Binds by bean property name, so a property rename in JobDTO or ContentDTO breaks binding
        // here.
        fgAttributes.bind(txName, JobsView.JobProperty.Name.id)
        fgAttributes.bind(taDescriptionField, JobsView.JobProperty.Description.id)

        // A new content field group is created on every call, so any content item set earlier is
        // replaced by an empty ContentDTO.
        fgContent = FieldGroup(BeanItem(ContentDTO()))
        fgContent!!.bind(cbContentTypeField, JobPropertiesPanel.ContentProperty.TYPENAME.id)
        fgContent!!.bind(txContentField, JobPropertiesPanel.ContentProperty.CONTENT.id)

        // Same edition check as in createAttributesPanel, so these fields exist whenever they are
        // bound here.
        if (isDepartment() || isEnterprise()) {
            fgAttributes.bind(ckDisableJobOnFailure, JobsView.JobProperty.DisableOnFailure.id)
            fgAttributes.bind(maxRetriesField, JobsView.JobProperty.RetryLimit.id)
            fgAttributes.bind(retryDelayField, JobsView.JobProperty.RetryRate.id)
            fgAttributes.bind(cbExclusionField, JobsView.JobProperty.ExclusiveOptionName.id)
        }
    }

    private fun unbindFields() {
        // Mirrors bindFields and needs fgContent to exist, so it only works after setJobProperties
        // has run once.
        fgAttributes.unbind(txName)
        fgAttributes.unbind(taDescriptionField)

        fgContent!!.unbind(cbContentTypeField)
        fgContent!!.unbind(txContentField)

        if (isDepartment() || isEnterprise()) {
            fgAttributes.unbind(ckDisableJobOnFailure)
            fgAttributes.unbind(maxRetriesField)
            fgAttributes.unbind(retryDelayField)
            fgAttributes.unbind(cbExclusionField)
        }
    }
}
