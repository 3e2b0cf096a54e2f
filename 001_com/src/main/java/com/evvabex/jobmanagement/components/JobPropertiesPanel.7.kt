package com.evvabex.jobmanagement.components

import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.jobmanagement.tasktypeforms.TaskForm
import com.evvabex.jobmanagement.tasktypeforms.schema.PropertyBagPanel
import com.evvabex.utils.ButtonFactory
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.data.util.converter.Converter
import com.vaadin.server.ThemeResource
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Field
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Notification
import com.vaadin.ui.TextField
import org.tepi.filtertable.FilterTable

// Excerpt of JobPropertiesPanel: this part holds the handling of notifications,
// content, schedules, trigger files, collision jobs, the failure job, and the
// task list with its editing, ordering and button creation.
// Members used here but declared in other parts of the class:
//   private val taskTypeChangeListener: Property.ValueChangeListener
//   private val resumeTaskIdToNameConverter: Converter<String, Int>
//   private fun showNotificationOptionsSelector(notification: NotificationDTO)
//   private fun hideNotificationOptionsSelector()
//   fun showContentEntryForm()
//   fun hideContentEntryForm()
//   private fun setRetryTasks(tasks: List<TaskDTO>)
//   fun commitFields()
//   fun hideAllTaskPropertyForms()
//   fun detachCurrentForm()
//   fun setTaskAddButtonVisible()
//   private fun showTaskReadmeWindow(typeName: String, markdown: String)
class JobPropertiesPanel : HorizontalLayout(), SelectJobsInterface {

    enum class TaskProperty(val id: String) {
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

    private var presenter = JobPropertiesPresenter(this)

    private enum class SubscriberProperty constructor(val id: String) {
        Name("name")
    }

    private var editableJob: JobDTO? = null
    private var originalJob: JobDTO? = null

    private var taskNameField: Field<String>? = null
    private val tasksContainer = BeanItemContainer(TaskDTO::class.java)
    private val tasksRetryContainer = BeanItemContainer(TaskDTO::class.java)
    private val exclusionsContainer = BeanItemContainer(JobDTO::class.java)
    private val contentContainer = BeanItemContainer(ContentDTO::class.java)
    private val fileContainer = BeanItemContainer(TriggerFileDTO::class.java)
    private val notificationsContainer = BeanItemContainer(NotificationDTO::class.java)
    private val scheduleContainer = BeanItemContainer(ScheduleDTO::class.java)

    private var taskTypeField: ComboBox? = null
    private var schemaTaskForm: PropertyBagPanel? = null

    private var currentTaskForm: TaskForm? = null
    private var retryTaskIdField: TextField? = null

    private var txFqnFailureJob: TextField = TextField()
    private var tasksTable: FilterTable? = null
    private var notificationsTable: FilterTable? = null
    private var taskRetryTaskField: ComboBox? = null
    private var txContentField: TextField? = null
    private var taskFieldGroup =  FieldGroup()
    private var fgContent: FieldGroup? = null
    private var canEdit: Boolean = false

    fun addNotification(notification: NotificationDTO) {
        this.notificationsContainer.addItem(notification)
        // Notifications stay sorted by subscriber name ascending after each add.
        notificationsContainer.sort(arrayOf<Any>(SubscriberProperty.Name.id),
                booleanArrayOf(true))
    }

    fun updateNotification(notification: NotificationDTO) {
        // Removing and re-adding makes the container pick up the changed bean; the list is then
        // kept sorted by name ascending.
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
        // Clearing the selection stops the previous notification from looking chosen after its
        // editor closes.
        notificationsTable!!.setValue(null)
    }

    fun setEditableContent(content: ContentDTO) {
        // The form edits the given ContentDTO directly through its BeanItem.
        fgContent!!.setItemDataSource(BeanItem(content))
        showContentEntryForm()
    }

    fun resetEditableContent() {
        txContentField!!.setValue("")
        hideContentEntryForm()
    }

    fun jobUpdated(): Boolean {
        // Without edit rights or with either job missing, nothing counts as changed and no commit
        // happens.
        return if (canEdit && this.editableJob != null && this.originalJob != null) {

            // Commit initially
            commitFields()

            // Reports a change only when one of these seven fields differs; tasks, schedules,
            // content and other lists are not compared.
            !(editableJob!!.name == originalJob!!.name
                    && editableJob!!.description == originalJob!!.description
                    && editableJob!!.retryRate == originalJob!!.retryRate
                    && editableJob!!.disableOnFailure == originalJob!!.disableOnFailure
                    && editableJob!!.retryLimit == originalJob!!.retryLimit
                    && editableJob!!.exclusiveOptionCode == originalJob!!.exclusiveOptionCode
                    && editableJob!!.failureJobId == originalJob!!.failureJobId)
        } else {
            // Read-only or unloaded state never reports a change.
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
        // An empty name with id 0 marks the job as having no failure job.
        setFailureJob("", 0)
    }

    fun setFailureJob(fqnJobName: String, id: Int) {
        // The field is read-only for the user, so it is unlocked only while the value is written
        // and locked again after.
        setFailureJobEditable(true)
        txFqnFailureJob.value = fqnJobName
        // With no job loaded only the displayed name changes.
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
        updateTaskFields(task)
    }

    private fun setTaskViewMode() {
        taskNameField!!.isVisible = false
        taskTypeField!!.isVisible = false

        if (schemaTaskForm != null) {
            schemaTaskForm!!.setInvisible()
        }
        // Removing the delete column leaves rows without a delete action while viewing.
        tasksTable!!.removeGeneratedColumn("deleteColumn")
    }

    private fun setTaskEditMode() {
        taskNameField!!.isVisible = true
        taskTypeField!!.isVisible = true
    }

    private fun updateTaskFields(task: TaskDTO) {
        detachCurrentForm()
        // The type listener stays detached while the task is loaded into the fields
        taskTypeField!!.removeValueChangeListener(taskTypeChangeListener)

        // Binding the task while the type listener is detached keeps the type change from firing
        // as if the user picked a new type.
        taskFieldGroup.itemDataSource = BeanItem(task)

        // A negative resumeTaskId means no resume task; if no task has that id the field is set to
        // null.
        if(task.resumeTaskId >= 0 && taskRetryTaskField != null){
            val itemIds = this.tasksRetryContainer.itemIds
            val rId = itemIds.firstOrNull { it.id == task.resumeTaskId }
            taskRetryTaskField!!.value = rId
        }

        // The listener is restored before the presenter call so later user edits of the type are
        // seen again.
        taskTypeField!!.addValueChangeListener(taskTypeChangeListener)

        // The form for the task's type is chosen here explicitly, since the listener did not fire
        // during binding.
        presenter.taskTypeChanged(task.typeName)
    }

    private fun initTaskFieldGroup(): FieldGroup {

        // The group starts on an empty TaskDTO so the fields are bound before any task is chosen.
        val fieldGroup = FieldGroup(BeanItem(TaskDTO()))
        fieldGroup.apply {
            bind(taskNameField, TaskProperty.Name.id)
            bind(taskTypeField, TaskProperty.TypeName.id)
            bind(retryTaskIdField, TaskProperty.ResumeTaskId.id)
        }
        return fieldGroup
    }

    fun clearTaskFieldGroup() {
        // Rebinding to a fresh TaskDTO detaches the fields from the last edited task so clearing
        // them cannot change it.
        taskFieldGroup.setItemDataSource(BeanItem(TaskDTO()))
    }

    fun updateTasks() {
        // Forces full row cache reload
        tasksTable!!.refreshRowCache()
    }

    fun addJobTask(task: TaskDTO) {
        // New tasks go to the end with a 1-based sequence; this holds only while existing
        // sequences are contiguous from 1.
        task.sequence = tasksContainer.size() + 1
        tasksContainer.addItem(task)
        // Every task is kept in both containers so it can also be chosen as a resume task.
        tasksRetryContainer.addItem(task)
    }

    fun deleteTask(task: TaskDTO) {
        // Sequences of the tasks after the removed one are not renumbered here.
        tasksContainer.removeItem(task)
        tasksRetryContainer.removeItem(task)
        }

    fun moveUpTask(task: TaskDTO) {
        // First task can't be moved up.
        if (task.sequence > 1) {

            // Retrieve task to replace one that's moving up
            val replaceTask = tasksContainer.getIdByIndex(task.sequence - 1 - 1) as TaskDTO
            task.sequence = task.sequence - 1
            // The task's new 0-based slot is the replaced task's old sequence minus one; re-adding
            // an existing id with addItemAt moves it. Example: task at 3 moves up, replaceTask is
            // the item at index 1 (sequence 2), task becomes 2 and goes to index 1.
            tasksContainer.addItemAt(replaceTask.sequence - 1, task)

            // Update task sequence
            replaceTask.sequence = replaceTask.sequence + 1
            // Task that's replaced gets down one position in the order of things
            tasksContainer.addItemAt(replaceTask.sequence - 1, replaceTask)

            tasksTable!!.refreshRowCache()
            // Sorting on sequence makes the table order follow the swapped numbers even if the
            // container order drifts.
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
        clearTaskFieldGroup()

        hideAllTaskPropertyForms()

        detachCurrentForm()

        // Fields are cleared after the group is rebound to an empty task, so this does not write
        // blanks into a real task.
        taskNameField!!.value = ""
        taskTypeField!!.value = ""

        // The add button returns only for users allowed to edit.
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
        return createHelpButton().apply {
            addClickListener {
                // Assumes a task form is attached when help is clicked; with none the click fails
                // on the null form.
                presenter.helpTaskSelected(this@JobPropertiesPanel.currentTaskForm!!.helpFile)
            }
        }
    }

    private fun createTaskInfoButton(): Button {
        return ButtonFactory.createIconButton(ThemeResource("icons/i_circle_16.png"), "Info")
            .apply {
                description = "Skill type documentation"
                // Starts hidden; shown only once a task type applies.
                isVisible = false
                addClickListener {
                    val typeName = taskTypeField?.value as? String
                    // Blank or non-text type values do nothing, so no lookup runs without a chosen
                    // type.
                    typeName?.takeIf { it.isNotBlank() }?.let{ typeName ->
                        val readme = presenter.getTaskTypeReadme(typeName)
                        if (readme != null) {
                            showTaskReadmeWindow(typeName, readme)
                        } else {
                            // A missing readme is reported to the user instead of opening an empty
                            // window.
                            Notification.show("No documentation available for $typeName",
                                Notification.Type.HUMANIZED_MESSAGE)
                        }
                    }
                }
            }
    }
}
