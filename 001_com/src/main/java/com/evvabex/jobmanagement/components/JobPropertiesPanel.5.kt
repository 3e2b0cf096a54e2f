package com.evvabex.jobmanagement.components

import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.jobmanagement.JobsView
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.Field
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Notification
import com.vaadin.ui.TextField
import org.tepi.filtertable.FilterTable
import unnamed.isDepartment
import unnamed.isEnterprise

class JobPropertiesPanel
: HorizontalLayout(), SelectJobsInterface {

    private var presenter = JobPropertiesPresenter(this)
    private var jobsView: JobsView? = null
    private var editableJob: JobDTO? = null
    private var taskNameField: Field<String>? = null
    private val tasksContainer = BeanItemContainer(TaskDTO::class.java)
    private val exclusionsContainer = BeanItemContainer(JobDTO::class.java)
    private val contentContainer = BeanItemContainer(ContentDTO::class.java)
    private var taskTypeField: ComboBox? = null
    private var btnAddTask: Button? = null
    private var btnCloneTask: Button? = null
    private var btnCopyTask: Button? = null
    private var btnRunTask: Button? = null
    private var btnMoveTaskUp: Button? = null
    private var btnMoveTaskDown: Button? = null
    private var btnDeleteTask: Button? = null
    private var btnTaskDone: Button? = null
    private var btnTaskCancel: Button? = null
    private var btnTaskHelp: Button? = null
    private var btnTaskInfo: Button? = null
    private val editModeButtons = ArrayList<Button?>()
    private var retryTaskIdField: TextField? = null

    private var tasksTable: FilterTable? = null
    private var contentTable: FilterTable? = null

    // The ids must match ContentDTO bean property names, because the container exposes columns by
    // those names.
    private enum class ContentProperty private constructor(val id: String) {

        TYPENAME("typeName"),
        CONTENT("uri")
    }

    /**
     * The possible properties of Task object
     * @see .tasksContainer
     */
    enum class TaskProperty private constructor(val id: String) {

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
    private var taskRetryTaskField: ComboBox? = null
    private var taskFieldGroup = FieldGroup()

    private val tables = ArrayList<FilterTable>()
    private var canEdit = false
    private var canExecute = false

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
        // pageLength is taken from the container size when the table is built, so it reflects the
        // rows present at that moment and is not recalculated here when rows are added later.
        table.pageLength = table.size()
        table.setSizeFull()
        tables.add(table)
        return table
    }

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
            // A null value means the selection was cleared, which is reported as a deselection
            // rather than a selection.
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
        val table = TableFactory.createTable()
        table.containerDataSource = tasksContainer
        // resumeTaskId values are shown through resumeTaskIdToNameConverter, so the column
        // displays a task name rather than the raw numeric id.
        table.setConverter("resumeTaskId", resumeTaskIdToNameConverter)
        // Department and enterprise builds add the "Retry Step" column; the column ids and headers
        // must stay in the same order and count in both branches.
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
        // A fixed page length of 3 keeps the steps table short no matter how many tasks the job
        // has; the other tables size to their row count instead.
        table.pageLength = 3
        table.setWidth("100%")
        table.addStyleName("steps-table")
        table.setColumnWidth(TaskProperty.Sequence.id, 30)
        table.setColumnWidth(TaskProperty.TypeName.id, 120)
        table.setColumnExpandRatio(TaskProperty.Name.id, 1f)
        table.isMultiSelect = true
        table.multiSelectMode = MultiSelectMode.DEFAULT
        table.addValueChangeListener {
            // The table is multi-select, so its value is a Set of TaskDTO; with nothing selected
            // it is an empty set, which the presenter receives unchanged.
            val value = tasksTable!!.value as Set<TaskDTO>
            presenter.jobTasksSelected(value)
        }
        tables.add(table)
        return table
    }

    private fun createTasksFields(): Component {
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
        // This runs even when taskRetryTaskField is not added to the layout (non-department,
        // non-enterprise builds), so retryTaskIdField stays in sync either way.
        taskRetryTaskField?.addValueChangeListener {
            val task = it.property.value as TaskDTO?
            if (task == null) {
                // Clearing the retry selector stores "0" in the hidden id field, the same value an
                // unsaved task id carries, meaning no retry step is set.
                retryTaskIdField?.value = 0.toString()
            } else {
                retryTaskIdField?.value = task.id.toString()
            }
        }
        return layout
    }

    private fun createTaskDoneButtons(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)

        btnTaskDone = createDoneButton()
        editModeButtons.add(btnTaskDone)
        btnTaskDone!!.addClickListener {
            try {
                if (canEdit) {
                    // commit() throws CommitException when a bound field fails validation, which
                    // skips the upsert and shows the "required properties" warning instead.
                    taskFieldGroup.commit()
                    val bean = taskFieldGroup.itemDataSource as BeanItem<TaskDTO>
                    val jobTask = bean.bean
                    // The edited bean is stamped with the current job's id before it goes to the
                    // presenter, so editableJob must be set whenever the Done button can be
                    // clicked.
                    jobTask.jobId = editableJob!!.id
                    // okToUpsert is set but never read below, so the credential check only shows a
                    // notification; the task is still sent to the presenter whether or not a
                    // connection name was supplied.
                    var okToUpsert = true
                    if (jobTask.credentialBased) {
                        if (jobTask.credentialName.length > 0) {
                            okToUpsert = true
                        } else {
                            Notification.show(jobTask.name + " is connection-based but connection was not supplied", Notification.Type.ERROR_MESSAGE)
                        }
                    }
                    // An id of 0 marks a task that was never saved, so it goes to jobTaskAdded;
                    // any other id is treated as an existing task and goes to jobTaskUpdated.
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

    fun showTaskDoneButton() {
        if (canEdit)
            btnTaskDone!!.isVisible = true
    }

    private fun createTaskAddButton(): Button {
        val btn = ButtonFactory.createAddButton()
        editModeButtons.add(btn)
        btn.addClickListener {
            showTaskTypeSelector()
        }
        return btn
    }

    private fun createTaskSelectedButtons(): Component {
        val row = HorizontalLayout()
        btnCloneTask = createCloneButton()
        editModeButtons.add(btnCloneTask)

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
        editModeButtons.add(btnCopyTask)

        btnCopyTask!!.addClickListener {
            // Copy is not gated by canEdit: it only fills the view's clipboard and does not change
            // the job itself.
            val newTasks = HashSet<TaskDTO>()
            val tasks = tasksTable!!.value as Set<TaskDTO>
            for (task in tasks) {
                // Each selected task is stamped with the current job's id before it is copied to
                // the clipboard, so the clipboard carries that job id.
                task.jobId = editableJob!!.id
                newTasks.add(task)
            }
            jobsView!!.setClipboardTasks(newTasks)
        }
        btnDeleteTask = createDeleteButton()
        editModeButtons.add(btnDeleteTask)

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
                // Running is gated by canExecute rather than canEdit, and btnRunTask is not added
                // to editModeButtons, so it is not handled together with the edit-mode buttons.
                if (canExecute) {
                    val tasks = HashSet<TaskDTO>()
                    val jobTasks = tasksTable!!.value as Set<TaskDTO>
                    for (jobTask in jobTasks) {
                        // getEditableJob() is dereferenced here before the null check below, so
                        // with no editable job and a non-empty selection this line throws before
                        // the notification can show.
                        jobTask.jobId = getEditableJob()!!.id
                        tasks.add(jobTask)
                    }
                    if (getEditableJob() != null) {
                        presenter.runTasks(getEditableJob()!!, tasks)
                    } else {
                        Notification.show("Cannot run job tasks because editable job is null")
                    }
                }
            }
        })
        btnMoveTaskUp = createMoveUpButton()
        editModeButtons.add(btnMoveTaskUp)
        btnMoveTaskUp!!.addClickListener {
            if (canEdit) {
                // Moving acts on the bean bound to the field group, not on the table selection, so
                // it needs a task to have been loaded into taskFieldGroup first.
                val bean = taskFieldGroup.itemDataSource as BeanItem<TaskDTO>
                val task = bean.bean
                presenter.jobTaskMovedUp(task)
            }
        }
        btnMoveTaskDown = createMoveDownButton()
        editModeButtons.add(btnMoveTaskDown)
        btnMoveTaskDown!!.addClickListener {
            if (canEdit) {
                val bean = taskFieldGroup.itemDataSource as BeanItem<TaskDTO>
                val task = bean.bean
                presenter.jobTaskMovedDown(task)
            }
        }
        createHelpTasksButton()
        // btnAddTask is not created in this method; it must be assigned before this row is built,
        // or the layout gets a null entry.
        row.addComponent(btnAddTask)
        row.addComponent(btnCloneTask)
        row.addComponent(btnCopyTask)
        row.addComponent(btnDeleteTask)
        row.addComponent(btnRunTask)
        row.addComponent(btnMoveTaskUp)
        row.addComponent(btnMoveTaskDown)
        return row
    }

}
