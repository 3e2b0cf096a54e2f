/*
 * Drives the schedules screen: each public method answers a view event by calling a REST service
 * through ApiConfig.restService and then pushing the fresh data back into SchedulesView. Every
 * service call returns a result code, with or without a payload, and the view is only updated when
 * that code is 0, so a failed call leaves the screen as it was. The one piece of shared state is
 * selectedSchedule. It is set by a single-row selection and cleared by updateSchedules and
 * scheduleWasClosed, and the linked-job, linked-alert and group-assignment methods act on it.
 * Group handling is skipped for personal or team licenses, where schedules are created with a
 * blank group name. Destructive or past-dated actions go through a YES/NO MessageBox, and the
 * actual work runs inside its listener.
 */
package com.evvabex.automation

import com.evvabex.InTouchUI
import com.evvabex.access.model.AccessObjectModel
import com.evvabex.components.group.GroupPresenter
import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.toCreateGroupDTO
import com.evvabex.rest.toCreateScheduleDTO
import com.evvabex.rest.toUpdateGroupDTO
import com.evvabex.rest.toUpdateScheduleDTO
import com.evvabex.utils.styled
import com.vaadin.ui.Notification
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener
import org.joda.time.DateTime
import unnamed.isDepartment
import unnamed.isEnterprise
import unnamed.isPersonalOrTeam
import java.util.Date

class SchedulesPresenter(private val view: SchedulesView) : GroupPresenter<GroupDTO> {

    /**
     * The schedule currently open for editing. It is non-null only between a single-row selection
     * and the next refresh or close, and the methods that read it with !! must only be called
     * within that window.
     */
    private var selectedSchedule: ScheduleDTO? = null

    /**
     * Loads everything the screen needs on entry. Groups come first (only for non personal/team
     * licenses), then schedules, then the direct-execution lookups, and the schedule forms are
     * reset last.
     */
    fun viewIsEntered() {
        if (!isPersonalOrTeam()) {
            updateGroups()
        }
        updateSchedules()
        loadDirectExecLookups()
        view.resetScheduleForms()
    }

    /**
     * Loads the tool type, credential and skill names offered by the
     * direct-execution fields of the view.
     */
    private fun loadDirectExecLookups() {
        // Each of the three lookups is independent, so a failing call leaves only its own field's
        // options unchanged while the others still load.
        val (rcTypes, taskTypes) = ApiConfig.restService.configurationService.getTaskTypes()
        if (rcTypes == 0) {
            view.setToolTypes(taskTypes!!.map { it.typeName })
        }

        val (rcCreds, creds) = ApiConfig.restService.credentialService.getCredentials()
        if (rcCreds == 0) {
            view.setDirectExecCredentials(creds!!.map { it.name })
        }

        val (rcSkills, skills) = ApiConfig.restService.skillService.listSkills()
        if (rcSkills == 0) {
            view.setSkills(skills!!.map { it.name })
        }
    }

    fun refresh() {
        updateSchedules()
    }

    /**
     * Reloads the schedule grid and, outside personal/team licenses, the group list. A successful
     * reload drops the current selection and selectedSchedule, so callers that need the selection
     * afterwards must keep their own reference or reselect.
     */
    private fun updateSchedules() {
        val (rc, schedules) = ApiConfig.restService.scheduleService.getSchedules()
        if (rc == 0) {
            view.setSchedules(schedules!!)
            if (!isPersonalOrTeam()) {
                // Groups are fetched by the label of GroupType code 4, the same type used for
                // every other group lookup in this presenter.
                val (rcGroups, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.fromCode(4).label)
                if (rcGroups == 0) {
                    view.setGroups(groups!!)
                    view.resetGroupFields()
                }
            }
            selectedSchedule = null
            view.resetSelection()
        }
    }

    /**
     * Enables each selected schedule the user may update and warns about the rest. The result
     * codes of setScheduleStatus are not checked, and the grid is reloaded in every case.
     */
    fun schedulesEnabled() {
        view.selectedSchedules.forEach {
            if (it.rights.hasUpdate)
                ApiConfig.restService.scheduleService.setScheduleStatus(it.id!!, true)
            else
                Notification.show(String.format("You do not have permission to %s %s", "update", it.name),
                        Notification.Type.WARNING_MESSAGE)
        }

        updateSchedules()
    }

    /**
     * Mirror of schedulesEnabled with status false: the same rights check and per-schedule
     * warning, followed by an unconditional reload.
     */
    fun schedulesDisabled() {
        val schedules = view.selectedSchedules

        schedules.forEach {
            if (it.rights.hasUpdate)
                ApiConfig.restService.scheduleService.setScheduleStatus(it.id!!, false)
            else
                Notification.show(String.format("You do not have permission to %s %s", "update", it.name),
                        Notification.Type.WARNING_MESSAGE)
        }

        updateSchedules()
    }

    fun schedulesDeleted(schedules: List<ScheduleDTO>) {

        // The confirmation names the schedules only when there are at most five of them, otherwise
        // it shows the count. For example, [a, b, c] gives "a, b, c", seven schedules give "7",
        // and an empty list joins to "" and so falls back to "0".
        var listOfSchedules = ""

        listOfSchedules = if (schedules.size <= 5)
            schedules.joinToString(", ") { it.name }
        else
            listOfSchedules

        val what = if (listOfSchedules.isNotEmpty()) listOfSchedules else schedules.size.toString()

        styled(MessageBox.showPlain(Icon.QUESTION, "Confirm Delete",
                "Do you really want to delete $what schedule(s)?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        // Schedules without delete rights are skipped silently, and count only
                        // includes deletes whose result code was 0.
                        var count = 0
                        schedules.forEach { schedule ->
                            if (schedule.rights.hasDelete) {
                                val rc = ApiConfig.restService.scheduleService.deleteSchedule(schedule.id!!)
                                if (rc == 0) count++
                            }
                        }
                        // The grid is refreshed and the editor closed only if at least one delete
                        // succeeded, so a dialog where every delete failed or was skipped changes
                        // nothing on screen.
                        if (count > 0) {
                            updateSchedules()
                            scheduleWasClosed()
                        }
                    }
                }, ButtonId.YES, ButtonId.NO))

    }

    /**
     * Copies the schedules into the chosen group, checking create rights once on the target group
     * rather than per schedule. The editor is closed whenever the user has the right, even if no
     * copy succeeded.
     */
    fun schedulesCopied(schedules: Set<ScheduleDTO>, group: GroupDTO) {
        if (group.rights.hasCreate) {
            var count = 0
            schedules.forEach { schedule ->
                val rc = ApiConfig.restService.scheduleService.copySchedule(schedule.id!!, group.id!!)
                if (rc == 0) count++
            }

            if (count > 0) {
                Notification.show("$count schedules copied to ${group.name}", Notification.Type.TRAY_NOTIFICATION)
                updateSchedules()
            }
            scheduleWasClosed()
        } else
            Notification.show(String.format("You need create permission on %s group", group.name),
                    Notification.Type.WARNING_MESSAGE)
    }

    /**
     * Same flow as schedulesCopied but through moveSchedule, with create rights on the target
     * group checked once before any schedule is moved.
     */
    fun schedulesMoved(schedules: Set<ScheduleDTO>, group: GroupDTO) {
        if (group.rights.hasCreate) {

            var count = 0
            schedules.forEach { schedule ->
                val rc = ApiConfig.restService.scheduleService.moveSchedule(schedule.id!!, group.id!!)
                if (rc == 0) count++
            }

            if (count > 0) {
                Notification.show("$count schedules moved to ${group.name}", Notification.Type.TRAY_NOTIFICATION)
                updateSchedules()
            }
            scheduleWasClosed()
        } else
            Notification.show(String.format("You need create permission on %s group", group.name),
                    Notification.Type.WARNING_MESSAGE)
    }

    /**
     * Duplicates each schedule inside its own group, which is looked up by the schedule's
     * groupName. A schedule whose group lookup fails, or whose group lacks create rights, is
     * skipped without a message.
     */
    fun schedulesCloned(schedules: Set<ScheduleDTO>) {
        var count = 0
        schedules.forEach { schedule ->
            val (rcGroup, group) = ApiConfig.restService.groupService.getGroupByNameAndTypeName(schedule.groupName, GroupType.fromCode(4).label)
            if (rcGroup == 0) {
                if (group!!.rights.hasCreate) {
                    val rc = ApiConfig.restService.scheduleService.copySchedule(schedule.id!!, group.id!!)
                    if (rc == 0) count++
                }
            }
        }

        if (count > 0) {
            Notification.show("$count schedules copied", Notification.Type.TRAY_NOTIFICATION)
            updateSchedules()
        }
        scheduleWasClosed()
    }

    /**
     * Requires a selected schedule. Only the link between this job and selectedSchedule is
     * removed, and on success a tray notification is shown.
     */
    fun linkedJobDeleted(linkedJob: JobDTO) {
        val rc = ApiConfig.restService.jobService.removeSchedules(linkedJob.id!!, listOf(selectedSchedule!!.id!!))
        if (rc == 0) {
            Notification.show("${linkedJob.name} removed from ${selectedSchedule!!.name}", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /**
     * Opens the job picker for the selected schedule, which must be set, and then removes jobs
     * that are already linked so they cannot be added twice.
     */
    fun linkedJobsAddRequested() {

        // personal and team licenses pick from all jobs, others go through projects
        if (isPersonalOrTeam()) {
            val (rcJobs, jobs) = ApiConfig.restService.jobService.listJobs()
            if (rcJobs == 0) {
                // With no projects passed, the selector is filled directly from the full job list
                // on the next line.
                view.showJobsSelector(listOf(), true)
                view.setJobs(jobs!!)
                val (rc, schedJobs) = ApiConfig.restService.scheduleService.getJobsForSchedule(selectedSchedule!!.id!!)
                if (rc == 0) {
                    view.removeJobsFromSelector(schedJobs!!)
                }
            }
        } else {
            // Outside personal/team licenses the selector starts with projects only. Jobs then
            // arrive through projectSelected followed by jobsetSelected.
            val (rcProjects, projects) = ApiConfig.restService.projectService.getProjects()
            if (rcProjects == 0) {
                view.showJobsSelector(projects!!, true)
                val (rc, schedJobs) = ApiConfig.restService.scheduleService.getJobsForSchedule(selectedSchedule!!.id!!)
                if (rc == 0) {
                    view.removeJobsFromSelector(schedJobs!!)
                }
            }
        }
    }

    /**
     * First step of the project-based job picker: it lists the jobsets of the chosen project, and
     * picking one of those leads to jobsetSelected.
     */
    fun projectSelected(project: ProjectDTO) {
        val (rc, jobsets) = ApiConfig.restService.jobsetService.getJobsetsByProjectId(project.id!!)
        if (rc == 0) {
            view.setJobsets(jobsets!!)
        }
    }

    /**
     * Second step of the picker: it fills the selector with the jobs of the chosen jobset.
     */
    fun jobsetSelected(jobset: JobsetDTO) {
        val (rc, jobs) = ApiConfig.restService.jobService.listJobsetJobs(jobset.id!!)
        if (rc == 0) {
            view.setJobs(jobs!!)
        }
    }

    /**
     * Links every chosen job to selectedSchedule, ignoring per-job result codes, then reloads both
     * the linked jobs and the linked alerts of that schedule.
     */
    fun linkedJobsAdded(jobs: List<JobDTO>) {
        jobs.forEach { ApiConfig.restService.jobService.addSchedules(it.id!!, listOf(selectedSchedule!!.id!!)) }
        updateLinkedJobs(selectedSchedule!!)
    }

    /**
     * Puts the screen back into its empty state: no row selected, only the add button shown, and
     * the linked-jobs panel and schedule fields hidden.
     */
    private fun setOnlySchedulesVisible() {
        view.setScheduleControlButtonsInvisible() //hide button (row-level)
        view.showNewScheduleForm()
        view.resetSelected() //reset selected row
        view.showScheduleAddButton(true) //show add button
        view.hideLinkedJobsPanel() //hide linked jobs
        view.showScheduleFields(false, false) //hide schedule fields
    }

    fun scheduleIsNotSelected() {
        setOnlySchedulesVisible()
        scheduleWasClosed()
    }

    /**
     * Branches on how many rows are selected. One row opens it for editing and makes it
     * selectedSchedule, several rows switch to multi-select controls, and none resets the screen.
     */
    fun scheduleWasSelected() {
        val count = view.selectedSchedulesCount

        if (count == 1) { //single select

            val schedule = view.selectedSchedule
            if (schedule != null) {
                view.setScheduleFieldGroup(schedule)
                selectedSchedule = schedule
                view.editSchedule(schedule)
                updateLinkedJobs(schedule)
                // The form shown depends on the schedule's type name, which must be non-null here.
                showScheduleForm(schedule.scheduleTypeName!!)
            }
        } else if (count > 1) { //multi-select
            setSchedulesRelatedViewsVisible()
        } else { //unselect
            scheduleIsNotSelected()
        }
    }

    /**
     * Multi-select shows only the bulk control buttons, since linked jobs, type forms and fields
     * apply to one schedule at a time.
     */
    private fun setSchedulesRelatedViewsVisible() {
        view.setScheduleControlButtonsMultiSelect() //show button (multi-select)
        view.hideLinkedJobsPanel() //hide linked jobs
        view.hideAllScheduleForms()
        view.showScheduleFields(false, false) //hide schedule fields
    }

    /**
     * Linked alerts are refreshed even when the job lookup fails, because updateLinkedAlerts is
     * called outside the result-code check.
     */
    private fun updateLinkedJobs(schedule: ScheduleDTO) {
        val (rc, schedJobs) = ApiConfig.restService.scheduleService.getJobsForSchedule(schedule.id!!)
        if (rc == 0) {
            view.setLinkedJobs(schedJobs!!)
            view.showLinkedJobsPanel() //show linked jobs
            view.updateLinkedJobsCaption(schedule.name)
        }

        updateLinkedAlerts(schedule)
    }

    /**
     * Splits all alerts into linked and available by membership in the schedule's alert id list.
     * For example, all alerts with ids 1, 2 and 3 and linked ids [2] give linked [2] and available
     * [1, 3]. Nothing is updated unless both calls succeed and return data.
     */
    private fun updateLinkedAlerts(schedule: ScheduleDTO) {
        val (rcAlerts, linkedAlertIds) = ApiConfig.restService.scheduleService.listAlerts(schedule.id!!)
        if (rcAlerts == 0 && linkedAlertIds != null) {
            val (rcAllAlerts, allAlerts) = ApiConfig.restService.alertService.getAlerts()
            if (rcAllAlerts == 0 && allAlerts != null) {
                val linkedAlerts   = allAlerts.filter { linkedAlertIds.contains(it.id) }
                val availableAlerts = allAlerts.filter { !linkedAlertIds.contains(it.id) }
                view.setLinkedAlerts(linkedAlerts)
                view.setAvailableAlerts(availableAlerts)
                view.updateLinkedAlertsCaption(schedule.name)
            }
        }
    }

    /**
     * Does nothing without a selected schedule. On success it re-partitions the alerts so the new
     * one moves from available to linked.
     */
    fun linkedAlertAdded(alert: AlertDTO) {
        if (selectedSchedule != null) {
            val rc = ApiConfig.restService.scheduleService.addAlert(selectedSchedule!!.id!!, alert.id!!)
            if (rc == 0) {
                Notification.show("Alert ${alert.name} linked", Notification.Type.TRAY_NOTIFICATION)
                updateLinkedAlerts(selectedSchedule!!)
            }
        }
    }

    /**
     * Does nothing without a selected schedule, and on success only shows a notification.
     */
    fun linkedAlertDeleted(alert: AlertDTO) {
        if (selectedSchedule != null) {
            val rc = ApiConfig.restService.scheduleService.removeAlert(selectedSchedule!!.id!!, alert.id!!)
            if (rc == 0) {
                Notification.show("Alert ${alert.name} unlinked", Notification.Type.TRAY_NOTIFICATION)
            }
        }
    }

    /**
     * Shows/hides schedule type form based on combo box selection value.
     *
     * @param value String value of selected option
     */
    fun scheduleTypeChanged(value: String) {
        showScheduleForm(value)
    }

    /**
     * Hides every type form and then shows the one matching the type name. Any value not listed
     * produces a warning.
     */
    private fun showScheduleForm(value: String) {
        view.hideAllScheduleForms()
        when (value) {
            "month/specific days" -> view.showDaysOfMonthsForm()
            "day" -> view.showDaysForm()
            "week" -> view.showDaysOfWeekForm()
            "month/relative days" -> view.showMonthRelativeDaysForm()
            "weekday" -> view.showWeekdaysForm()
            "weekend" -> view.showWeekendsForm()
            "custom" -> {
                // The custom form is limited to department and enterprise licenses. For other
                // licenses this returns with all forms hidden and shows no warning.
                if (!isDepartment()&& !isEnterprise()) return
                view.showCustomForm()
            }
            else -> Notification.show("unmapped schedule type: $value", Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * A next execution date in the future is saved straight away. Any other date first asks for
     * confirmation, because linked jobs would run at once. Update rights are checked in both
     * paths.
     */
    fun scheduleWasSaved(schedule: ScheduleDTO) {
        if (schedule.nextExecutionDate!!.after(Date())) {
            if (schedule.rights.hasUpdate) {
                val rc = ApiConfig.restService.scheduleService.updateSchedule(schedule.toUpdateScheduleDTO())
                if (rc == 0) {
                    updateSchedules()
                    scheduleWasClosed()
                    Notification.show("${schedule.name} updated", Notification.Type.TRAY_NOTIFICATION)
                }
            } else
                Notification.show(String.format("You do not have permission to %s %s", "update", schedule.name),
                        Notification.Type.WARNING_MESSAGE)
        } else {
            // The update below runs only after the user answers YES.
            styled(MessageBox.showPlain(Icon.QUESTION, "Confirm Next Execution Date",
                    "The next execution date is in the past so any jobs linked to it will run immediately\nDo you really want to use this date?",
                    MessageBoxListener { buttonId ->
                        if (buttonId == ButtonId.YES) {
                            if (schedule.rights.hasUpdate) {
                                val rc = ApiConfig.restService.scheduleService.updateSchedule(schedule.toUpdateScheduleDTO())
                                if (rc == 0) {
                                    updateSchedules()
                                    scheduleWasClosed()
                                    Notification.show("${schedule.name} updated", Notification.Type.TRAY_NOTIFICATION)
                                }
                            } else
                                Notification.show(String.format("You do not have permission to %s %s", "update", schedule.name),
                                        Notification.Type.WARNING_MESSAGE)
                        }
                    }, ButtonId.YES, ButtonId.NO))
        }
    }

    /**
     * Asks for confirmation first. Delete rights are only checked after YES, and on success both
     * groups and schedules are reloaded because the group's schedules go with it.
     */
    override fun groupDeleted(groupDTO: GroupDTO) {
        styled(MessageBox.showPlain(Icon.QUESTION, "Confirm Delete",
                "Deleting this group will delete its schedules; do you really want to delete ${groupDTO.name}?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        if (groupDTO.rights.hasDelete) {
                            val rc = ApiConfig.restService.groupService.deleteGroup(groupDTO.id!!)
                            if (rc == 0) {
                                updateGroups()
                                updateSchedules()
                                Notification.show("${groupDTO.name} deleted", Notification.Type.TRAY_NOTIFICATION)
                            }
                        } else
                            Notification.show(String.format("You do not have permission to %s %s", "delete", groupDTO.name),
                                    Notification.Type.WARNING_MESSAGE)
                    }
                }, ButtonId.YES, ButtonId.NO))
    }

    override fun groupSelected(groupDTO: GroupDTO) = view.setEditableGroup(groupDTO)

    override fun groupDeselected() = view.resetEditableGroup()

    /**
     * Requires a selected schedule. Its group is looked up by name and returned as a
     * single-element list, or as an empty list when the lookup fails.
     */
    fun getSelectedScheduleGroups(): List<GroupDTO> {
        val (rcGroups, group) = ApiConfig.restService.groupService.getGroupByNameAndTypeName(selectedSchedule!!.groupName, GroupType.fromCode(4).label)
        return if (rcGroups == 0) listOf(group!!) else listOf()
    }

    /**
     * Saves group edits only with update rights, and reloads the group list on success.
     */
    override fun groupSaved(groupDTO: GroupDTO) {
        if (groupDTO.rights.hasUpdate) {
            val rc = ApiConfig.restService.groupService.updateGroup(groupDTO.toUpdateGroupDTO())
            if (rc == 0) {
                updateGroups()
                Notification.show("${groupDTO.name} updated", Notification.Type.TRAY_NOTIFICATION)
            }
        } else
            Notification.show(String.format("You do not have permission to %s %s", "update", groupDTO.name),
                    Notification.Type.WARNING_MESSAGE)
    }

    /**
     * No rights check is made before inserting the new group, and the list is reloaded only when
     * the insert succeeds.
     */
    override fun groupAdded(groupDTO: GroupDTO) {
        val rc = ApiConfig.restService.groupService.insertGroup(groupDTO.toCreateGroupDTO())
        if (rc == 0) {
            updateGroups()
            Notification.show("${groupDTO.name} added", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /**
     * Adds the selected schedule as a member of the given group, or tells the user to select one
     * first.
     */
    override fun groupAssigned(groupDTO: GroupDTO) {
        if (selectedSchedule != null) {
            val schedule = selectedSchedule!!
            val rc = ApiConfig.restService.groupService.insertGroupMember(groupDTO.id!!, schedule.id!!)
            if (rc == 0) {
                updateSchedules()
                // updateSchedules has cleared selectedSchedule here, so the name is read from the
                // schedule kept before the insert.
                Notification.show("${schedule.name} added", Notification.Type.TRAY_NOTIFICATION)
            }
        } else
            styled(MessageBox.showPlain(Icon.INFO, "Group Assignment", "You need to select a schedule \nto assign to group", ButtonId.OK))
    }

    /**
     * Creates a schedule. A future next execution date inserts immediately, and a past one asks
     * for confirmation first. Personal/team licenses insert with a blank group name, while other
     * licenses need create rights on the group chosen in the view.
     */
    fun scheduleWasAdded(schedule: ScheduleDTO) {
        if (schedule.nextExecutionDate!!.after(Date())) {
            if (isPersonalOrTeam()) {
                val scheduleDTO = schedule.toCreateScheduleDTO()
                scheduleDTO.groupName = ""
                if (ApiConfig.restService.scheduleService.insertSchedule(scheduleDTO) == 0) {
                    updateSchedules()
                    scheduleWasClosed()
                }
            } else {
                // The group is resolved from the view by id and must exist there.
                val group = view.getGroup(schedule.groupId)
                if (group!!.rights.hasCreate) {
                    val rc = ApiConfig.restService.scheduleService.insertSchedule(schedule.toCreateScheduleDTO())
                    if (rc == 0) {
                        updateSchedules()
                        scheduleWasClosed()
                    }
                } else
                    Notification.show(String.format("You do not have permission to %s %s", "create schedule in", group.name),
                            Notification.Type.WARNING_MESSAGE)
            }
        } else if (schedule.nextExecutionDate!!.before(Date())) {

            // Same insert logic as the future-date branch, run only after the user confirms the
            // past date.
            styled(MessageBox.showPlain(Icon.QUESTION, "Confirm Next Execution Date",
                    "The next execution date is in the past so any jobs linked to it will run immediately.\nDo you really want to use this date?",
                    MessageBoxListener { buttonId ->
                        if (buttonId == ButtonId.YES) {
                            if (isPersonalOrTeam()) {
                                val scheduleDTO = schedule.toCreateScheduleDTO()
                                scheduleDTO.groupName = ""
                                if (ApiConfig.restService.scheduleService.insertSchedule(scheduleDTO) == 0) {
                                    updateSchedules()
                                    scheduleWasClosed()
                                }
                            } else {
                                val group = view.getGroup(schedule.groupId)
                                if (group!!.rights.hasCreate) {
                                    val rc = ApiConfig.restService.scheduleService.insertSchedule(schedule.toCreateScheduleDTO())
                                    if (rc == 0) {
                                        updateSchedules()
                                        scheduleWasClosed()
                                    }
                                } else
                                    Notification.show(String.format("You do not have permission to %s %s", "create schedule in", group.name),
                                            Notification.Type.WARNING_MESSAGE)
                            }
                        }
                    }, ButtonId.YES, ButtonId.NO))
        }
    }

    /**
     * Each read returns a new, empty ScheduleDTO.
     */
    val schedule: ScheduleDTO
        get() = ScheduleDTO()

    /**
     * Prepares the editor for a new schedule: it clears the editable schedule, shows the fields
     * and hides the action bar.
     */
    fun scheduleAddRequested() {
        view.resetEditableSchedule()
        view.showScheduleFields(true, false)
        view.showActionBar(false)
    }

    /**
     * Ends editing: it clears selectedSchedule together with the view's editable schedule and
     * selection.
     */
    fun scheduleWasClosed() {
        selectedSchedule = null
        view.resetEditableSchedule()
        view.resetSelection()
    }


    /**
     * Flips the schedule's current enabled flag. After the reload, which clears the selection, the
     * same schedule is selected again in the view.
     */
    fun toggleStatus(schedule: ScheduleDTO) {

        val status = !schedule.enabled

        if (schedule.rights.hasUpdate) {
            val rc = ApiConfig.restService.scheduleService.setScheduleStatus(schedule.id!!, status)
            if (rc == 0) {
                updateSchedules()
                view.setSelected(schedule)
            }
        } else
            Notification.show(String.format("You do not have permission to %s %s", "update", schedule.name),
                    Notification.Type.WARNING_MESSAGE)
    }


    fun scheduleSimulateWasSelected() = view.showSimulateSchedule()

    fun scheduleSimulateWasClosed() = view.hideSimulateSchedule()

    /**
     * Simulation runs only for an enabled schedule and an end date after now. testSchedule's
     * result is shown as the future run dates.
     */
    fun scheduleWasSimulated(schedule: ScheduleDTO, endDate: Date) {
        if (schedule.enabled) {
            // Joda DateTime is used only for its isAfterNow check against the current time.
            val jDate = DateTime(endDate)
            if (jDate.isAfterNow) {
                val (rc, data) = ApiConfig.restService.scheduleService.testSchedule(schedule.id!!, endDate)
                if (rc == 0 && data != null) {
                    view.setFutureRunDates(schedule, data)
                }
            } else {
                styled(MessageBox.showPlain(Icon.WARN, "Simulate ${schedule.name} Execution",
                        "$endDate is in the past. You must select an end date that is in the future.",
                        ButtonId.OK))
            }
        } else {
            styled(MessageBox.showPlain(Icon.WARN, "Simulate ${schedule.name} Execution",
                    "Schedule must be enabled to run simulation", ButtonId.OK))
        }
    }

    /**
     * Outside personal/team licenses, reloads the group list and clears any group being edited.
     */
    private fun updateGroups() {
        if (isPersonalOrTeam())
            return

        val (rc, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.fromCode(4).label)
        if (rc == 0) {
            view.setGroups(groups!!)
            view.resetEditableGroup()
        }
    }

    /**
     * Fills the group member grid with the schedules that are not yet
     * members of the given group.
     */
    fun updateMembers(group: GroupDTO) {
        // Get all schedule members of the selected group
        val aomSchedules = ArrayList<AccessObjectModel>()
        // The view is always updated at the end. If either call fails it receives an empty list,
        // which clears the grid.
        var (rc, groupMembers) = ApiConfig.restService.groupService.getGroupMembers(group.id!!)
        if (rc == 0) {
            // Get all schedules
            var (rc,scheds) = ApiConfig.restService.scheduleService.getSchedules()
            if (rc == 0) {
                // A schedule is a candidate when its id is not among the group members' memberId
                // values. For example, schedules 1, 2 and 3 with members [3] give candidates 1 and
                // 2.
                val groupMemberIds = groupMembers!!.map { it.memberId }
                for (sched in scheds!!.filter { !groupMemberIds.contains(it.id) }) {
                    aomSchedules.add(AccessObjectModel(sched))
                }
            }
        }

        view.setGroupMembers(aomSchedules)
    }

    /**
     * Opens help by property key through the current InTouchUI instance.
     */
    fun scheduleHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("schedule_help")
    }

    override fun groupHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("schedulegroup_help")
    }
}
