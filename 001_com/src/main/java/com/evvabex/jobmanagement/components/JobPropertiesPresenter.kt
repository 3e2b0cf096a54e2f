/*
 * Connects the job properties panel to the REST job services. The panel calls these handlers when
 * the user views, edits or changes a job's tasks, content, notifications, schedules, trigger
 * files, AI triggers and exclusion jobs. Each service call returns a pair of a return code and a
 * value, and the value is used only when the code is 0. Most mutating handlers read the job from
 * panel.editableJob, check its update rights, send the change, and on success reload the whole
 * list from the server and hand it back to the panel. The viewMode flag, set by startedToView or
 * startedToEdit, decides whether add, modify and action buttons are shown, so one of those two
 * must run before the task handlers.
 */
package com.evvabex.jobmanagement.components

import com.evvabex.InTouchUI
import com.evvabex.interfaces.JobPresenterInterface
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.ToolDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.toCreateContentDTO
import com.evvabex.rest.toCreateNotificationDTO
import com.evvabex.rest.toCreateTaskDTO
import com.evvabex.rest.toUpdateContentDTO
import com.evvabex.rest.toUpdateJobDTO
import com.evvabex.rest.toUpdateNotificationDTO
import com.evvabex.rest.toUpdateTaskDTO
import com.evvabex.utils.styled
import com.vaadin.ui.Notification
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import unnamed.isDepartment
import unnamed.isEnterprise
import unnamed.isPersonalOrTeam

/**
 * The presenter owns no job list of its own. Handlers that change the job take it from
 * panel.editableJob with !!, so a NullPointerException is thrown if the panel has no editable job
 * when they run.
 */
class JobPropertiesPresenter(private val panel: JobPropertiesPanel) : JobPresenterInterface {
    /**
     * Assigned the job passed to startedToView or startedToEdit.
     */
    private var currentJob: JobDTO? = null
    /**
     * True after startedToView and false after startedToEdit. While it is true, editSelectedTask,
     * noTaskIsSelected and nTasksSelected skip making buttons visible, and taskTypeChanged passes
     * it to the schema form through setCurrentTaskViewMode.
     */
    private var viewMode: Boolean = false

    /**
     * viewMode is set first because noTaskIsSelected, called last, reads it to keep the add button
     * hidden. The job's own fields are shown before setJobDetailProperties fetches its tasks,
     * content, notifications, schedules and triggers, and only then is the panel switched to view
     * mode.
     */
    fun startedToView(job: JobDTO) {
        this.viewMode = true
        this.currentJob = job
        panel.setJobProperties(job)
        setJobDetailProperties(job)
        panel.setViewMode()
        noTaskIsSelected()
    }

    /**
     * Runs the same steps as startedToView with viewMode false. The task add button is made
     * visible here and again by noTaskIsSelected, which also clears the task forms.
     */
    fun startedToEdit(job: JobDTO) {
        this.viewMode = false
        this.currentJob = job
        panel.setJobProperties(job)
        setJobDetailProperties(job)
        panel.setTaskAddButtonVisible()
        panel.setEditMode()
        noTaskIsSelected()
    }

    /**
     * Fills the panel's pickers with every subscriber, schedule, trigger file and AI trigger the
     * server returns. The four fetches are independent. A non-zero code skips only that picker and
     * leaves whatever it held before. With code 0 the value is forced with !!, so a null list
     * paired with 0 would throw.
     */
    override fun setAvailableObjects() {
        // get the available subscribers
        var result = ApiConfig.restService.subscriberService.getSubscribers()
        var rc = result.first
        var subscribers  = result.second
        if (rc == 0) {
            panel.setAvailableSubscribers(subscribers!!)
        }

        // get the available schedules
        var result2 = ApiConfig.restService.scheduleService.getSchedules()
        var rc2 = result2.first
        var schedules  = result2.second
        if (rc2 == 0) {
            panel.setAvailableSchedules(schedules!!)
        }

        // get the available trigger files
        var result3 = ApiConfig.restService.triggerFileService.getTriggerFiles()
        var rc3 = result3.first
        var triggers  = result3.second
        if (rc3 == 0) {
            panel.setAvailableTriggerFiles(triggers!!)
        }

        // get the available AI triggers
        var result4 = ApiConfig.restService.aiTriggerService.getAiTriggers()
        var rc4 = result4.first
        var aiTriggers  = result4.second
        if (rc4 == 0) {
            panel.setAiTriggers(aiTriggers!!)
        }
    }

    /**
     * A single selected task is opened for editing at once.
     */
    override fun jobTaskSelected(task: TaskDTO) {
        editSelectedTask(task)
    }

    /**
     * Dispatches on the size of the selection. An empty set resets the task forms, exactly one
     * task opens it for editing, and two or more show the bulk action buttons. For example,
     * selecting three tasks reaches nTasksSelected, which hides the single-task panel.
     */
    fun jobTasksSelected(tasks: Set<TaskDTO>) {
        if (tasks.size == 0) {
            noTaskIsSelected()
        } else if (tasks.size == 1) {
            // The set holds one element here, so its first element is the selected task.
            jobTaskSelected(tasks.iterator().next())
        } else {
            nTasksSelected()
        }
    }

    /**
     * Clears the current form and selection, then returns to the no-selection state, which shows
     * the add button in edit mode. Add, update, remove and cancel all end here, so all of them
     * leave the panel in the same state.
     */
    fun jobTaskClosed() {
        panel.clearCurrentForm()
        panel.resetSelectedTask()
        noTaskIsSelected()
    }

    /**
     * The modify button appears only in edit mode. The task panel is shown before startTaskEdit
     * loads the task into it.
     */
    private fun editSelectedTask(task: TaskDTO) {
        if (!viewMode) {
            panel.setTaskModifyButtonVisible()
        }
        panel.showTaskPanel()
        panel.startTaskEdit(task)
    }

    /**
     * Shared reset for the empty-selection case. In edit mode it offers the add button, and in
     * both modes it clears the task forms.
     */
    private fun noTaskIsSelected() {
        if (!viewMode) {
            panel.setTaskAddButtonVisible()
        }
        panel.resetTaskForms()
    }

    /**
     * Several tasks cannot be edited at once, so the single-task panel is hidden and its field
     * group cleared, leaving no task's values on screen. The bulk action buttons appear only in
     * edit mode.
     */
    private fun nTasksSelected() {
        if (!viewMode) {
            panel.setTaskActionButtons()
            panel.showTaskActionButtons(true)
        }
        panel.hideTaskPanel()
        panel.clearTaskFieldGroup()
    }

    /**
     * Returns null for any non-zero code, so callers cannot tell a missing job from any other
     * failure.
     */
    fun getJob(id: Int): JobDTO? {
        var result = ApiConfig.restService.jobService.getJobById(id)
        var rc= result.first
        var job = result.second
        return if (rc==0) job else null
    }

    /**
     * All property forms are hidden first so that only the form for the new type stays visible. A
     * blank name, such as "  ", hides the task panel and goes no further.
     */
    fun taskTypeChanged(typeName: String) {
        panel.hideAllTaskPropertyForms()

        if (typeName.isNotBlank()) {
            panel.detachCurrentForm()

            // Calls the server for the type list each time. If no entry matches, or the fetch
            // failed and returned an empty list, tool is null and config falls back to false. For
            // example, a type "x" absent from the list is shown as a form that is not credential
            // based.
            var tool = getTaskTypes().firstOrNull{ it.typeName  == typeName }
            var config = tool?.credentialBased ?: false
            panel.showSchemaForm(typeName, config)
            panel.showTaskPanel()
            // Applied after the form is shown, so a form opened while viewing a job stays
            // read-only.
            panel.setCurrentTaskViewMode(viewMode)
        } else {
            panel.hideTaskPanel()
        }
    }

    /**
     * Cancelling an add is treated the same as closing the task form.
     */
    fun jobTaskAddCancelled() {
        jobTaskClosed()
    }

    /**
     * Requires a non-empty type name and a uri that is not blank after trimming. For example, a
     * uri of "   " gets the warning and no server call. After a successful add, the full content
     * list is reloaded rather than the new item appended, so ids set by the server appear in the
     * table.
     */
    override fun jobContentAdded(content: ContentDTO) {
        if (content.typeName.length > 0 && content.uri.trim().length > 0) {
            // Fails with an exception if the panel holds no editable job.
            var job = panel.editableJob!!
            if (job.rights.hasUpdate) {
                var rc = ApiConfig.restService.jobService.addContents(job.id, listOf(content.toCreateContentDTO()))
                if (rc == 0) {
                    var result = ApiConfig.restService.jobService.getJobContent(job.id)
                    // These local values shadow the outer code and the content parameter, so from
                    // here on content means the server's list.
                    var rc = result.first
                    var content = result.second
                    if (rc == 0) {
                        panel.setJobContent(content!!)
                    }
                    // The editor is cleared once the add succeeds, even if the reload failed. When
                    // the add itself fails, the editor keeps the user's input.
                    panel.resetEditableContent()
                }
            } else {
                Notification.show(
                        String.format("You do not have permission to %s %s", "update", job.name),
                        Notification.Type.WARNING_MESSAGE)
            }
        } else {
            Notification.show(
                    "Job Content",
                    "Content not added; you need to provide the content type and content location (for file/url) or content itself (for text)",
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Content whose id is 0 is ignored with no server call and no message. Unlike notifications
     * and schedules, there is no confirmation dialog before removal.
     */
    override fun jobContentRemoved(content: ContentDTO) {
        if (content.id != 0) {
            var job = panel.editableJob!!
            if (job.rights.hasUpdate) {
                // Sends a one-element id list, then reloads the content table on success in the
                // same way as jobContentAdded.
                var rc = ApiConfig.restService.jobService.removeContents(job.id, listOf(content.id))
                if (rc == 0) {
                    var result = ApiConfig.restService.jobService.getJobContent(job.id)
                    var rc = result.first
                    var content = result.second
                    if (rc == 0) {
                        panel.setJobContent(content!!)
                    }
                    panel.resetEditableContent()
                }
            } else {
                Notification.show(
                        String.format("You do not have permission to %s %s", "update", job.name),
                        Notification.Type.WARNING_MESSAGE)
            }
        }
    }

    /**
     * Only content with a positive id is sent, so 0 and negative ids are ignored silently. Of the
     * three content handlers, only this one confirms success with a tray message.
     */
    fun jobContentModified(jobContent: ContentDTO) {
        if (jobContent.id > 0) {
            var job = panel.editableJob!!
            if (job.rights.hasUpdate) {
                var rc = ApiConfig.restService.jobService.updateContents(job.id, listOf(jobContent.toUpdateContentDTO()))
                if (rc == 0) {
                    var result = ApiConfig.restService.jobService.getJobContent(job.id)
                    var rc = result.first
                    var content = result.second
                    if (rc == 0) {
                        panel.setJobContent(content!!)
                    }
                    panel.resetEditableContent()
                    Notification.show("Content updated", Notification.Type.TRAY_NOTIFICATION)
                }
            } else {
                Notification.show(
                        String.format("You do not have permission to %s %s", "update", job.name),
                        Notification.Type.WARNING_MESSAGE)
            }
        }
    }

    /**
     * Loads the chosen content into the panel's editor so that jobContentModified or
     * jobContentRemoved can act on it.
     */
    fun jobContentWasSelected(jobContent: ContentDTO) {
        panel.setEditableContent(jobContent)
    }

    fun jobContentDeselected() {
        panel.resetEditableContent()
    }

    /**
     * Removal happens only inside the dialog callback, and only when YES is chosen. Choosing NO
     * does nothing. The editable job and its rights are read when the user answers, not when the
     * dialog opens.
     */
    override fun jobNotificationRemoved(notification: NotificationDTO) {
        MessageBox
                .showPlain(Icon.QUESTION,
                        "Confirm Remove",
                        "Do you really want to remove " + notification.name + "?",
                        { buttonId ->
                            if (buttonId == ButtonId.YES) {
                                var job = panel.editableJob!!
                                if (job.rights.hasUpdate) {
                                    var rc = ApiConfig.restService.jobService.removeNotifications(job.id, listOf(notification.id))
                                    if (rc == 0) {
                                        // Reloads all of the job's notifications so the table
                                        // matches the server after the removal.
                                        var result = ApiConfig.restService.jobService.getJobNotifications(job.id)
                                        var rc = result.first
                                        var notifications = result.second
                                        if (rc == 0) {
                                            panel.setJobNotifications(notifications!!)
                                        }
                                        panel.resetEditableNotification()
                                    }
                                } else {
                                    Notification.show(
                                            String.format("You do not have permission to %s %s", "update", job.name),
                                            Notification.Type.WARNING_MESSAGE)
                                }
                            }
                        },
                        ButtonId.YES, ButtonId.NO
                ).styled()
    }


    /**
     * Loads the chosen notification into the panel's editor.
     */
    fun jobNotificationWasSelected(notification: NotificationDTO) {
        panel.setEditableNotification(notification)
    }

    fun jobNotificationDeselected() {
        panel.resetEditableNotification()
    }

    /**
     * Without update rights this returns with no message, unlike most handlers here. On success
     * the panel's row is replaced from the local DTO instead of being reloaded from the server.
     */
    override fun jobNotificationUpdated(notification: NotificationDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.updateNotifications(job.id, listOf(notification.toUpdateNotificationDTO()))
            if (rc == 0) {
                panel.updateNotification(notification)
                panel.resetEditableNotification()
            }
        }
    }

    /**
     * Both the rights check and the removal run after the user answers YES. Without rights nothing
     * happens and no message is shown. On success the row is removed from the panel locally,
     * without a reload.
     */
    override fun jobScheduleRemoved(schedule: ScheduleDTO) {
        MessageBox
                .showPlain(Icon.QUESTION,
                        "Confirm Remove",
                        "Do you really want to remove " + schedule.name + "?",
                        { buttonId ->
                            if (buttonId == ButtonId.YES) {
                                var job = panel.editableJob!!
                                if (job.rights.hasUpdate) {
                                    var rc = ApiConfig.restService.jobService.removeSchedules(job.id, listOf(schedule.id))
                                    if (rc == 0) {
                                        panel.removeSchedule(schedule)
                                        Notification.show(schedule.name + " removed", Notification.Type.TRAY_NOTIFICATION)
                                    }
                                }
                            }
                        },
                        ButtonId.YES, ButtonId.NO
                ).styled()
    }

    /**
     * Rights are checked before the dialog opens, so a user without update rights sees neither the
     * dialog nor a message. The job is captured once and then used inside the callback.
     */
    override fun jobTriggerFileRemoved(triggerFile: TriggerFileDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            MessageBox
                    .showPlain(Icon.QUESTION,
                            "Confirm Remove",
                            "Do you really want to remove " + triggerFile.name + "?",
                            { buttonId ->
                                if (buttonId == ButtonId.YES) {
                                    // Removes a single trigger file by id, then updates the panel
                                    // locally.
                                    var rc = ApiConfig.restService.jobService.removeTriggerFiles(job.id, listOf(triggerFile.id))
                                    if (rc == 0) {
                                        panel.removeTriggerFile(triggerFile)
                                        Notification.show(triggerFile.name + " removed", Notification.Type.TRAY_NOTIFICATION)
                                    }
                                }
                            },
                            ButtonId.YES, ButtonId.NO
                    ).styled()
        }
    }

    /**
     * Saves the job and closes the panel only when saveJob returns 0 or -2. Any other code keeps
     * the panel open so the user can correct the input. For example, retry limit 3 with retry rate
     * 0 gives -25 from the sanity check, and the panel stays. Without update rights nothing
     * happens at all, because saveJob is not called.
     */
    fun jobPropertiesClosed(job: JobDTO) {
        if (job.rights.hasUpdate) {
            var rc = saveJob(job)
            when (rc) {
                0, -2 -> {
                    panel.refreshJobs()
                    panel.closePanel()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Without execute rights a warning is shown instead of running the tasks. In both cases the
     * selection is reset afterwards.
     */
    fun runTasks(job: JobDTO, jobTasks: Set<TaskDTO>) {
        if (job.rights.hasExecute) {
            // Sends the selected tasks' sequence numbers in ascending order. For example,
            // sequences {5, 2, 9} are sent as [2, 5, 9].
            var rc = ApiConfig.restService.jobService.runJobTaskNumbers(job.id, jobTasks.map { it.sequence }.sorted())
            if (rc == 0) {
                // The count shown is the number of selected tasks, e.g. "3 task(s) submitted for
                // execution".
                Notification.show(jobTasks.size.toString() + " task(s) submitted for execution")
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "execute", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
        // Runs whether or not the user had execute rights or the call succeeded.
        panel.resetSelectedTask()
    }

    /**
     * Returns -6 without update rights, -25 when the sanity check fails, and otherwise the code
     * from updateBaseJob. Validation runs before the update call, so a job that fails the check is
     * never sent to the server.
     */
    fun saveJob(job: JobDTO): Int {
        var rc = 0
        if (job.rights.hasUpdate) {
            var sanityFlag = sanityCheckJobProperties(job)
            if (sanityFlag.length == 0) {
                rc = ApiConfig.restService.jobService.updateBaseJob(job.toUpdateJobDTO())
                if (rc == 0) {
                    Notification.show(String.format("%s updated",job.name), Notification.Type.TRAY_NOTIFICATION)
                }
            } else {
                Notification.show(sanityFlag, Notification.Type.WARNING_MESSAGE)
                // Marks a local validation failure, so callers such as jobPropertiesClosed keep
                // the panel open.
                rc = -25
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
            rc = -6
        }
        return rc
    }

    fun cancelJobEdit() {
        panel.closePanel()
    }

    /**
     * Loads the selected project's jobsets into the panel. On failure the jobset list is left
     * unchanged.
     */
    fun projectSelected(project: ProjectDTO) {
        var result = ApiConfig.restService.jobsetService.getJobsetsByProjectId(project.id)
        var rc = result.first
        var jobsets = result.second
        if (rc == 0) {
            panel.setJobsets(jobsets!!)
        }
    }

    /**
     * Does nothing when the panel has no editable job. The jobset's jobs are loaded only on
     * success.
     */
    fun jobsetSelected(jobset: JobsetDTO) {
        if (panel.editableJob != null) {
            var result = ApiConfig.restService.jobService.listJobsetJobs(jobset.id)
            var rc = result.first
            var jobs = result.second
            if (rc == 0) {
                panel.setJobs(jobs!!)
            }
            // remove the current job from this list
            var list = mutableListOf<JobDTO>()
            list.add(panel.editableJob!!)
            panel.removeJobsFromSelector(list)
        }
    }

    /**
     * Personal and team editions get one flat list of all jobs with no projects. Other editions
     * get the project list, and jobs arrive later through projectSelected and jobsetSelected.
     */
    fun jobFailureJobRequested() {
        if (isPersonalOrTeam()) {
            var result = ApiConfig.restService.jobService.listJobs()
            var rc = result.first
            var jobs = result.second
            if (rc == 0) {
                // The selector opens with no projects and is then filled with the job list.
                panel.showJobsSelector(listOf<ProjectDTO>(), false, 1)
                panel.setJobs(jobs!!)
            }
        } else {
            var result = ApiConfig.restService.projectService.getProjects()
            var rc = result.first
            var projects = result.second
            if (rc == 0) {
                panel.showJobsSelector(projects!!, false, 1)
            }
            panel.removeJobsFromSelector(mutableListOf<JobDTO>())
        }
    }

    /**
     * Opens the job selector for exclusions and then removes the jobs that are already exclusive
     * with the editable job. In the personal or team branch this filtering runs only after the job
     * list loaded. In the project branch it runs even if the project fetch failed.
     */
    fun jobExclusionsAddRequested() {
        if (isPersonalOrTeam()) {
            var result = ApiConfig.restService.jobService.listJobs()
            var rc = result.first
            var jobs = result.second
            if (rc == 0) {
                panel.showJobsSelector(listOf<ProjectDTO>(), true, 2)
                panel.setJobs(jobs!!)

                // get the list of existing collisions and remove from selector
                var result2 = ApiConfig.restService.jobService.getExclusiveJobs(panel.editableJob!!.id)
                var rc2 = result2.first
                var jobs2 = result2.second
                if (rc2 == 0) {
                    panel.removeJobsFromSelector(jobs2!!)
                }
            }
        } else {
            var result = ApiConfig.restService.projectService.getProjects()
            var rc = result.first
            var projects = result.second
            if (rc == 0) {
                panel.showJobsSelector(projects!!, true, 2)
            }

            // get the list of existing collisions and remove from selector
            var result2 = ApiConfig.restService.jobService.getExclusiveJobs(panel.editableJob!!.id)
            var rc2 = result2.first
            var jobs2 = result2.second
            if (rc2 == 0) {
                panel.removeJobsFromSelector(jobs2!!)
            }
        }
    }

    /**
     * Adds all chosen jobs by id in one call, then reloads the whole exclusion list so the table
     * matches the server.
     */
    fun jobExclusionsAdded(jobs: List<JobDTO>) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.addCollisionJobs(job.id, jobs.map { it.id })
            if (rc == 0) {
                var result = ApiConfig.restService.jobService.getExclusiveJobs(job.id)
                var rc = result.first
                var exclusions = result.second
                if (rc == 0) {
                    panel.setCollisionJobs(exclusions!!)
                }
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)

        }
    }

    /**
     * Fills the trigger file picker and then removes the files already attached to the job. The
     * second fetch runs even when the first one failed.
     */
    fun jobTriggerFilesAddRequested() {
        // fill file trigger selector
        var result2 = ApiConfig.restService.triggerFileService.getTriggerFiles()
        var rc2 = result2.first
        var triggers = result2.second
        if (rc2 == 0) {
            panel.showTriggerFilesSelector(triggers!!)
        }
        // remove already added trigger files
        // remove the existing from list
        var result3 = ApiConfig.restService.jobService.getJobTriggerFiles(panel.editableJob!!.id)
        var rc3 = result3.first
        var existing = result3.second
        if (rc3 == 0) {
            panel.removeTriggerFilesFromSelector(existing!!)
        }
    }

    /**
     * Attaches all chosen trigger files in one call, then replaces the job's trigger table with
     * the server's list.
     */
    fun jobTriggerFilesAdded(triggerFiles: List<TriggerFileDTO>) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.addTriggerFiles(job.id, triggerFiles.map{ it.id })
            if (rc == 0) {
                // set table data
                var result = ApiConfig.restService.jobService.getJobTriggerFiles(job.id)
                var rc = result.first
                // Shadows the parameter, so from here triggerFiles is the reloaded list.
                var triggerFiles = result.second
                if (rc == 0) {
                    panel.setTriggerFiles(triggerFiles!!)
                }
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Same two-step picker setup as for trigger files: the full schedule list, then removal of the
     * schedules already on the job.
     */
    fun jobSchedulesAddRequested() {
        // get the available schedules
        var result = ApiConfig.restService.scheduleService.getSchedules()
        var rc = result.first
        var schedules = result.second
        if (rc == 0) {
            panel.showSchedulesSelector(schedules!!)
        }
        // remove the existing from list
        var result2 = ApiConfig.restService.jobService.getJobSchedules(panel.editableJob!!.id)
        var rc2 = result2.first
        var existing = result2.second
        if (rc2 == 0) {
            panel.removeSchedulesFromSelector(existing!!)
        }
    }

    /**
     * Adds the chosen schedules by id, then reloads the job's schedule table from the server.
     */
    fun jobSchedulesAdded(schedules: List<ScheduleDTO>) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            // add the schedules to the job
            var rc = ApiConfig.restService.jobService.addSchedules(job.id, schedules.map{ it.id })
            if (rc == 0) {
                // set table data
                var result = ApiConfig.restService.jobService.getJobSchedules(job.id)
                var rc = result.first
                var jobSchedules = result.second
                if (rc == 0) {
                    panel.setSchedules(jobSchedules!!)
                }
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Unlike the other pickers, a failed fetch falls back to an empty list, so the recipient
     * selector is always shown. For example, if subscribers fail and publishers load, only
     * publishers are offered.
     */
    fun jobNotificationsAddRequested() {
        // get the available subscribers and publishers
        var result = ApiConfig.restService.subscriberService.getSubscribers()
        var rc = result.first
        // Also covers a null value paired with code 0.
        var subscribers = result.second ?: listOf()
        if (rc != 0) {
            subscribers = listOf()
        }

        var result2 = ApiConfig.restService.publisherService.getPublishers()
        var rc2 = result2.first
        var publishers = result2.second ?: listOf()
        if (rc2 != 0) {
            publishers = listOf()
        }

        // add to recipient selector
        panel.showRecipientsSelector(subscribers, publishers)

        // remove the existing from list
        var result3 = ApiConfig.restService.jobService.getJobNotifications(panel.editableJob!!.id)
        var rc3 = result3.first
        var existing = result3.second
        if (rc3 == 0) {
            // Recipients already notified for this job are taken out of the selector.
            panel.removeRecipientsFromSelector(existing!!)
        }
    }

    /**
     * Takes already built create DTOs from the recipient selector. It reloads the notification
     * table but does not reset the notification editor, unlike jobNotificationAdded.
     */
    fun jobNotificationsAdded(createDTOs: List<CreateNotificationDTO>) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.addNotifications(job.id, createDTOs)
            if  (rc == 0) {
                var result = ApiConfig.restService.jobService.getJobNotifications(job.id)
                var rc = result.first
                var notifications = result.second
                if (rc == 0) {
                    panel.setJobNotifications(notifications!!)
                }
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Wraps a single notification from the editor as a one-item create list. After a successful
     * add it reloads the table and clears the editor.
     */
    override fun jobNotificationAdded(notification: NotificationDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.addNotifications(job.id, listOf<CreateNotificationDTO>(notification.toCreateNotificationDTO()))
            if  (rc == 0) {
                var result = ApiConfig.restService.jobService.getJobNotifications(job.id)
                var rc = result.first
                var notifications = result.second
                if (rc == 0) {
                    panel.setJobNotifications(notifications!!)
                }
                panel.resetEditableNotification()
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Adds one schedule by id and reloads the schedule table. There is no editor to reset here.
     */
    override fun jobScheduleAdded(schedule: ScheduleDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.addSchedules(job.id, listOf<Int>(schedule.id))
            if  (rc == 0) {
                var result = ApiConfig.restService.jobService.getJobSchedules(job.id)
                var rc = result.first
                var schedules = result.second
                if (rc == 0) {
                    panel.setSchedules(schedules!!)
                }
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Adds one trigger file by id and reloads the trigger table from the server.
     */
    override fun jobTriggerFileAdded(triggerFile: TriggerFileDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.addTriggerFiles(job.id, listOf<Int>(triggerFile.id))
            if  (rc == 0) {
                var result = ApiConfig.restService.jobService.getJobTriggerFiles(job.id)
                var rc = result.first
                var triggers = result.second
                if (rc == 0) {
                    panel.setTriggerFiles(triggers!!)
                }
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Chooses the trigger file buttons from the selection count: 0 shows only the default view, 1
     * shows the toggle, and anything else, such as 2 or more, shows the status buttons.
     */
    fun jobTriggerFileSelected() {
        var n = panel.getSelectedJobTriggerFilesCount()
        when (n) {
            0 -> {
                // no selection - default view only
                panel.setTriggerFilesViewMode()
            }
            1 -> {
                // single selection - show toggle triggered and reset buttons
                panel.setTriggerFileToggle()

            }
            else -> {
                // multiple selection - show triggered and reset buttons
                panel.setTriggerFileStatusButtons()
            }
        }
    }

    /**
     * Marks the selected trigger files as triggered through the same addTriggerFiles call used to
     * attach them, then reloads the table. With update rights the panel returns to view mode even
     * if the call failed.
     */
    fun jobTriggerFileSetTriggered(triggers: Set<TriggerFileDTO>) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.addTriggerFiles(job.id, triggers.map{ it.id })
            if (rc == 0) {
                var result = ApiConfig.restService.jobService.getJobTriggerFiles(job.id)
                var rc = result.first
                var triggers = result.second
                if (rc == 0) {
                    panel.setTriggerFiles(triggers!!)
                }
            }
            panel.setTriggerFilesViewMode()
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Resets the selected trigger files, reloads the table and returns to the default view. As
     * with setting, the view is restored whatever the result.
     */
    fun jobTriggerFileResetTriggered(triggers: Set<TriggerFileDTO>) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.resetTriggerFiles(job.id, triggers.map{ it.id })
            if (rc == 0) {
                var result = ApiConfig.restService.jobService.getJobTriggerFiles(job.id)
                var rc = result.first
                var triggers = result.second
                if (rc == 0) {
                    panel.setTriggerFiles(triggers!!)
                }
            }
            panel.setTriggerFilesViewMode()
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Only opens the entry form. Saving happens later in jobContentAdded.
     */
    fun jobContentAddRequested() {
        panel.showContentEntryForm()
    }

    /**
     * Adds one exclusion job and updates the panel locally without a reload, unlike
     * jobExclusionsAdded, which reloads the whole list.
     */
    override fun jobCollisionJobAdded(job: JobDTO) {
        var editableJob = panel.editableJob!!
        if (editableJob.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.addCollisionJobs(editableJob.id, listOf<Int>(job.id))
            if (rc == 0) {
                panel.addCollisionJob(job)
                Notification.show(job.name + " added", Notification.Type.TRAY_NOTIFICATION)
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", editableJob.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Removes one exclusion job by id and drops it from the panel only when the server call
     * succeeds.
     */
    override fun jobCollisionJobRemoved(job: JobDTO) {
        var editableJob = panel.editableJob!!
        if (editableJob.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.removeCollisionJobs(editableJob.id, listOf<Int>(job.id))
            if (rc == 0) {
                panel.removeCollisionJob(job)
                Notification.show(job.name + " removed", Notification.Type.TRAY_NOTIFICATION)
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", editableJob.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * No server call is made here. The chosen job's fqnFailureJobName and id are only placed into
     * the panel's failure job field.
     */
    override fun jobFailureJobAdded(job: JobDTO) {
        var editableJob = panel.editableJob!!
        if (editableJob.rights.hasUpdate) {
            panel.setFailureJob(job.fqnFailureJobName, job.id)
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", editableJob.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * On success the task is first added locally and then the list is replaced by the server's
     * tasks, which carry server-set values such as sequence. With update rights the task form is
     * closed whatever the insert result. Without them the form stays open.
     */
    override fun jobTaskAdded(task: TaskDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.insertTask(task.toCreateTaskDTO(job.id))
            if (rc == 0) {
                panel.addJobTask(task)

                var result = ApiConfig.restService.jobService.getJobTasks(job.id)
                var rc = result.first
                var tasks = result.second
                if (rc == 0) {
                    panel.setTasks(tasks!!)
                }
            }
            jobTaskClosed()
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Changes the passed DTOs in place, so anything else holding the same objects sees the new
     * values. For example, a task named "Load" with sequence 4 is sent as "Load Copy" with
     * sequence 0. Each insert is independent, and a failed one is skipped with no message.
     */
    fun jobTasksCloned(tasks: Set<TaskDTO>) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            for (task in tasks) {
                // clear the sequence number
                task.sequence = 0
                // change the name from `My Task` to `My Task Copy`
                task.name = task.name + " Copy"
                var rc = ApiConfig.restService.jobService.insertTask(task.toCreateTaskDTO(job.id))
                if (rc == 0) {
                    panel.addJobTask(task)
                }
            }

            // Reloaded once after all inserts so the table shows the copies as the server stored
            // them.
            var result = ApiConfig.restService.jobService.getJobTasks(job.id)
            var rc = result.first
            var tasks = result.second
            if (rc == 0) {
                panel.setTasks(tasks!!)
            }
            noTaskIsSelected()
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * The delete runs in the YES callback, so jobTaskClosed at the end runs as soon as the dialog
     * opens, not after the user answers.
     */
    override fun jobTaskRemoved(task: TaskDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            MessageBox
                    .showPlain(Icon.QUESTION,
                            "Confirm Remove",
                            "Do you really want to remove task " + task.name + "?",
                            { buttonId ->
                                if (buttonId == ButtonId.YES) {
                                    // Deletes by job id and task id, removes the row locally, then
                                    // reloads the task list from the server.
                                    var rc = ApiConfig.restService.jobService.deleteTask(job.id, task.id)
                                    if (rc == 0) {
                                        panel.deleteTask(task)

                                        // reload the task list
                                        var result = ApiConfig.restService.jobService.getJobTasks(job.id)
                                        var rc = result.first
                                        var tasks = result.second
                                        if (rc == 0) {
                                            panel.setTasks(tasks!!)
                                        }
                                    }
                                }
                            },
                            ButtonId.YES, ButtonId.NO
                    ).styled()
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
        jobTaskClosed()
    }

    /**
     * The task names are joined with newlines for the prompt. For example, tasks A and B produce
     * "A\nB\n". After YES each delete is independent, so a failed one leaves its task in the panel
     * until the reload.
     */
    fun jobTasksRemoved(tasks: Set<TaskDTO>) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var taskNames = ""
            tasks.forEach {
                taskNames = taskNames + it.name + "\n"
            }
            MessageBox
                    .showPlain(Icon.QUESTION,
                            "Confirm Delete",
                            "Do you really want to delete tasks \n" + taskNames + "?",
                            { buttonId ->
                                if (buttonId == ButtonId.YES) {
                                    for (task in tasks) {
                                        var rc = ApiConfig.restService.jobService.deleteTask(job.id, task.id)
                                        if (rc == 0) {
                                            panel.deleteTask(task)
                                        }
                                    }
                                    // reload the task list
                                    var result = ApiConfig.restService.jobService.getJobTasks(job.id)
                                    var rc = result.first
                                    var tasks = result.second
                                    if (rc == 0) {
                                        panel.setTasks(tasks!!)
                                    }
                                }
                            },
                            ButtonId.YES, ButtonId.NO
                    ).styled()
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
        // As in jobTaskRemoved, this runs right after the dialog is shown.
        jobTaskClosed()
    }

    /**
     * The row moves in the panel only after the server confirms the move, which keeps the order on
     * screen and on the server the same.
     */
    fun jobTaskMovedUp(task: TaskDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.moveTaskUp(job.id, task.id)
            if (rc == 0) {
                panel.moveUpTask(task)
            }
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Mirrors jobTaskMovedUp for the downward move.
     */
    fun jobTaskMovedDown(task: TaskDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.moveTaskDown(job.id, task.id)
            if (rc == 0) {
                panel.moveDownTask(task)
            }
        } else {
            Notification.show(
                String.format("You do not have permission to %s %s", "update", job.name),
                Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Reloads all tasks after a successful update so that values changed by the server are shown.
     * With update rights the task form is then closed whether or not the update succeeded.
     */
    override fun jobTaskUpdated(task: TaskDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.updateTask(task.toUpdateTaskDTO(job.id))
            if (rc == 0) {
                // reload the tasks to pick up any changes
                var result = ApiConfig.restService.jobService.getJobTasks(job.id)
                var rc = result.first
                var tasks = result.second
                if (rc == 0) {
                    panel.setTasks(tasks!!)
                }
            }
            jobTaskClosed()
        } else {
            Notification.show(
                    String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Returns an empty string when the job passes. There is one rule: a positive retry limit needs
     * a retry rate other than exactly zero. For example, limit 2 with rate 0 fails, while limit 0
     * with rate 0 passes.
     */
    private fun sanityCheckJobProperties(job: JobDTO): String {
        var problems = ""

        if (job.retryLimit > 0 && job.retryRate == 0) {
            problems = "Retry delay must be > 0 if retry limit is > 0"
        }

        return problems
    }

    /**
     * Returns the tool list, or an empty list on any non-zero code. With code 0 the value is
     * forced with !!.
     */
    fun getTools(): List<ToolDTO> {
        // return tools
        var result = ApiConfig.restService.configurationService.getTools()
        var rc = result.first
        var tools = result.second
        return if (rc==0) tools!! else listOf<ToolDTO>()
    }

    /**
     * Returns the task type list, or an empty list on failure. taskTypeChanged searches this list
     * on every call.
     */
    fun getTaskTypes(): List<ToolDTO> {
        // return types
        var result = ApiConfig.restService.configurationService.getTaskTypes()
        var rc = result.first
        var types = result.second
        return if (rc==0) types!! else listOf<ToolDTO>()
    }

    /**
     * Fetches the job's tasks, content, notifications, schedules, trigger files and AI triggers
     * one after another. A failure skips only that table, and the table keeps its earlier
     * contents.
     */
    private fun setJobDetailProperties(job: JobDTO) {
        // get task data
        var result = ApiConfig.restService.jobService.getJobTasks(job.id)
        var rc = result.first
        var tasks = result.second
        if (rc == 0) {
            panel.setTasks(tasks!!)
        }

        // get content
        var result2 = ApiConfig.restService.jobService.getJobContent(job.id)
        var rc2 = result2.first
        var content = result2.second
        if (rc2 == 0) {
            panel.setJobContent(content!!)
        }

        // get notifications
        var result3 = ApiConfig.restService.jobService.getJobNotifications(job.id)
        var rc3 = result3.first
        var notifications = result3.second
        if (rc3 == 0) {
            panel.setJobNotifications(notifications!!)
        }

        // get schedules
        var result4 = ApiConfig.restService.jobService.getJobSchedules(job.id)
        var rc4 = result4.first
        var schedules = result4.second
        if (rc4 == 0) {
            panel.setSchedules(schedules!!)
        }

        // get file triggers
        var result5 = ApiConfig.restService.jobService.getJobTriggerFiles(job.id)
        var rc5 = result5.first
        var triggers = result5.second
        if (rc5 == 0) {
            panel.setTriggerFiles(triggers!!)
        }

        // get AI triggers
        var result6 = ApiConfig.restService.jobService.getJobAiTriggers(job.id)
        var rc6 = result6.first
        var aiTriggers = result6.second
        if (rc6 == 0) {
            panel.setAiTriggers(aiTriggers!!)
        }

        // get collision jobs if the license is enterprise or department
        if (isEnterprise() || isDepartment()) {
            var result5 = ApiConfig.restService.jobService.getExclusiveJobs(job.id)
            var rc5 = result5.first
            var collisions = result5.second
            if (rc5 == 0) {
                panel.setCollisionJobs(collisions!!)
            }
        }
    }

    /**
     * Each help action opens the help window with a fixed key. Recovery help and failure job help
     * both use the same key.
     */
    fun helpJobPropertiesSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("job_props_help")
    }

    fun helpJobContentSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("job_content_help")
    }

    fun helpJobTasksSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("job_task_help")
    }

    fun helpJobRecoverySelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("job_recover_help")
    }

    fun helpJobNotificationsSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("job_sub_help")
    }

    fun helpJobSchedulesSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("job_sched_help")
    }

    fun helpJobTriggersSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("job_trig_help")
    }

    fun helpJobAiTriggersSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("aitrigger_help")
    }

    fun helpJobExclusionsSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("job_collision_help")
    }

    /**
     * Fills the AI trigger picker and then removes the triggers already on the job. The second
     * fetch runs even if the first failed.
     */
    fun jobAiTriggersAddRequested() {
        // get the available AI triggers
        var result = ApiConfig.restService.aiTriggerService.getAiTriggers()
        var rc = result.first
        var triggers = result.second
        if (rc == 0) {
            panel.showAiTriggersSelector(triggers!!)
        }

        // remove the existing from list
        var result2 = ApiConfig.restService.jobService.getJobAiTriggers(panel.editableJob!!.id)
        var rc2 = result2.first
        var existing = result2.second
        if (rc2 == 0) {
            panel.removeAiTriggersFromSelector(existing!!)
        }
    }

    /**
     * As with trigger files, rights are checked before the dialog opens, and a user without them
     * gets no dialog and no message. On YES one trigger is removed by id and dropped from the
     * panel locally.
     */
    fun jobAiTriggerRemoved(aiTrigger: AiTriggerDTO) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            MessageBox
                    .showPlain(Icon.QUESTION,
                            "Confirm Remove",
                            "Do you really want to remove " + aiTrigger.name + "?",
                            { buttonId ->
                                if (buttonId == ButtonId.YES) {
                                    var rc = ApiConfig.restService.jobService.removeAiTriggers(job.id, listOf(aiTrigger.id))
                                    if (rc == 0) {
                                        panel.removeAiTrigger(aiTrigger)
                                        Notification.show(aiTrigger.name + " removed", Notification.Type.TRAY_NOTIFICATION)
                                    }
                                }
                            },
                            ButtonId.YES, ButtonId.NO
                    ).styled()
        }
    }

    /**
     * Adds the chosen AI triggers by id, then replaces the table with the server's list for this
     * job.
     */
    fun jobAiTriggersAdded(aiTriggers: List<AiTriggerDTO>) {
        var job = panel.editableJob!!
        if (job.rights.hasUpdate) {
            var rc = ApiConfig.restService.jobService.addAiTriggers(job.id, aiTriggers.map{ it.id })
            if (rc == 0) {
                // set table data
                var result = ApiConfig.restService.jobService.getJobAiTriggers(job.id)
                var rc = result.first
                var aiTriggers = result.second
                if (rc == 0) {
                    panel.setAiTriggers(aiTriggers!!)
                }
            }
        } else {
            Notification.show(
                String.format("You do not have permission to %s %s", "update", job.name),
                Notification.Type.WARNING_MESSAGE)
        }
    }

    fun helpJobFailureJobsSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("job_recover_help")
    }

    /**
     * Passes a key chosen by the caller straight to the help window.
     */
    fun helpTaskSelected(property: String) {
        InTouchUI.getCurrent().showHelpWindowForProperty(property)
    }

    /**
     * Returns null when the code is non-zero, and otherwise whatever readme the server returned,
     * which may itself be null.
     */
    fun getTaskTypeReadme(typeName: String): String? {
        var result = ApiConfig.restService.configurationService.getTaskTypeReadme(typeName)
        var rc = result.first
        var readme = result.second
        return if (rc==0) readme else null
    }
}
