/*
 * Presenter for the trigger-file screen. It loads trigger files, groups, jobs, alerts and lookup
 * lists from ApiConfig.restService, pushes them into TriggerFilesView, and turns view events into
 * service calls followed by reloads. Each service call returns either a code alone or a pair of
 * code and value, and only a code of 0 lets the flow go on. Any other code stops the flow without
 * notice, except where a permission message is shown. The one shared state is selectedTriggerFile:
 * triggerFileWasSelected sets it and reloads or deselects clear it. Linked-job, linked-alert and
 * group-assignment actions act on it, so a file must be selected first.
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
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.toCreateGroupDTO
import com.evvabex.rest.toCreateTriggerFileDTO
import com.evvabex.rest.toUpdateGroupDTO
import com.evvabex.rest.toUpdateTriggerFileDTO
import com.evvabex.utils.styled
import com.vaadin.ui.Notification
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener
import org.joda.time.DateTime

class TriggerFilesPresenter(private val view: TriggerFilesView) : GroupPresenter<GroupDTO> {
    /**
     * Only triggerFileWasSelected sets this; updateTriggerFiles and triggerFileDeselected clear
     * it. Callers that read it with !! need a selection made after the latest reload.
     */
    private var selectedTriggerFile: TriggerFileDTO? = null

    /**
     * Entry point of the view. Groups are fetched here only when isPersonalOrTeam() is false. The
     * trigger-file reload then fetches the same group list again and finishes by clearing the
     * selection.
     */
    fun viewIsEntered() {
        // request current trigger files
        if (unnamed.isPersonalOrTeam() == false) updateGroups()
        updateTriggerFiles()
        loadDirectExecLookups()
    }

    /**
     * The three lookups do not depend on each other. A nonzero code skips only that one setter,
     * and the view receives only the names, not the DTOs.
     */
    private fun loadDirectExecLookups() {
        // Preload tool types, credentials and skills for direct-exec support.
        val (rcTypes, types) = ApiConfig.restService.configurationService.getTaskTypes()
        if (rcTypes == 0) {
            view.setToolTypes(types!!.map { it.typeName })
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
        updateTriggerFiles()
    }

    /**
     * When the list call succeeds, the list is pushed first, then the groups of type
     * GroupType.fromCode(3) for non personal/team users. The selection is cleared in both
     * presenter and view. When the list call fails, nothing changes, and the current selection
     * survives.
     */
    private fun updateTriggerFiles() {
        val (rc, triggerFilesResult) = ApiConfig.restService.triggerFileService.getTriggerFiles()
        if (rc == 0) {
            view.setTriggerFiles(triggerFilesResult!!)
            // Set groups from the backend rather than from the loaded trigger files.
            if (unnamed.isPersonalOrTeam() == false) {
                val (rcgroups, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.fromCode(3).label)
                if (rcgroups == 0) {
                    view.setGroups(groups!!)
                    view.resetGroupFields()
                }
            }
            selectedTriggerFile = null
            view.resetSelection()   // resets everything (empty details, empty linked jobs)
        }
    }

    /**
     * Same group query as in updateTriggerFiles, but this resets the editable group instead of the
     * group fields. The guard is repeated here because the group callbacks call this directly.
     */
    private fun updateGroups() {
        if (unnamed.isPersonalOrTeam()) return
        val (rc, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.fromCode(3).label)
        if (rc == 0) {
            view.setGroups(groups!!)
            view.resetEditableGroup()
        }
    }

    fun getTriggerFile(): TriggerFileDTO {
        // get empty default trigger file to start trigger file info panel for a create mode.
        return TriggerFileDTO()
    }

    /**
     * Switches the panel to create mode. A later save of a DTO with id 0 goes down the create
     * branch of triggerFileSaved.
     */
    fun triggerAddRequested() {
        view.showTriggerFileFields(true, false)
        view.showActionBar(false)  // deselects any selected trigger file, too.
    }

    /**
     * The delete right is checked before the dialog opens. The delete request runs only inside the
     * listener when YES is clicked, so this method returns before any deletion happens.
     */
    fun triggerFileDeleted(triggerFile: TriggerFileDTO) {
        if (triggerFile.rights.hasDelete) {
            MessageBox.showPlain(Icon.QUESTION, "Confirm Delete", "Do you really want to remove ${triggerFile.name}?", MessageBoxListener {
                if (it == ButtonId.YES) {
                    val rcDelete = ApiConfig.restService.triggerFileService.deleteTriggerFile(triggerFile.id)
                    if (rcDelete == 0) {
                        updateTriggerFiles()
                        triggerFileDeselected()
                        Notification.show("${triggerFile.name} deleted", Notification.Type.TRAY_NOTIFICATION)
                    }
                }
            }, ButtonId.YES, ButtonId.NO).styled()
        } else {
            Notification.show("You do not have permission to %s %s".format("delete", triggerFile.name), Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Returns only the second element of the pair, so the return code is dropped here.
     */
    fun getGroupById(id: Int): GroupDTO? = ApiConfig.restService.groupService.getGroupById(id).second

    /**
     * Only the target group's create right is checked. The source file's rights play no part in a
     * copy.
     */
    fun triggerFileCopied(triggerFile: TriggerFileDTO, group: GroupDTO) {
        if (group.rights.hasCreate) {
            val rcCopy = ApiConfig.restService.triggerFileService.copyTriggerFile(triggerFile.id, group.id)
            if (rcCopy == 0) {
                updateTriggerFiles()
                triggerFileDeselected()
                Notification.show("${triggerFile.name} copied", Notification.Type.TRAY_NOTIFICATION)
            }
        } else {
            Notification.show("You need create permission on %s group".format(group.name), Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * A move needs create on the target group and delete on the file. The group is checked first,
     * so a user lacking both rights sees only the group message.
     */
    fun triggerFileMoved(triggerFile: TriggerFileDTO, group: GroupDTO) {
        if (group.rights.hasCreate) {
            if (triggerFile.rights.hasDelete) {
                triggerFile.groupId = group.id
                val rcMove = ApiConfig.restService.triggerFileService.moveTriggerFile(triggerFile.id, group.id)
                if (rcMove == 0) {
                    updateTriggerFiles()
                    triggerFileDeselected()
                    Notification.show("${triggerFile.name} moved to ${group.name}", Notification.Type.TRAY_NOTIFICATION)
                }
            } else {
                Notification.show("You do not have permission to %s %s".format("delete (move)", triggerFile.name), Notification.Type.WARNING_MESSAGE)
            }
        } else {
            Notification.show("You need create permission on %s group".format(group.name), Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Needs a selected trigger file and sends just that file's id. A nonzero code ends the call
     * without notice.
     */
    fun linkedJobDeleted(linkedJob: JobDTO) {
        val touchedLinkedJob = ApiConfig.restService.jobService.removeTriggerFiles(linkedJob.id, listOf(selectedTriggerFile!!.id))
        if (touchedLinkedJob == 0) {
            Notification.show("${linkedJob.name} removed", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /**
     * Sends one addTriggerFiles request per job and ignores each code. Linked jobs and alerts are
     * reloaded afterwards even if some adds failed.
     */
    fun linkedJobsAdded(jobs: List<JobDTO>) {
        jobs.forEach { ApiConfig.restService.jobService.addTriggerFiles(it.id, listOf(selectedTriggerFile!!.id)) }
        // Reload linked job data
        selectedTriggerFile?.let{ updateLinkedJobs(it) }
    }

    /**
     * Personal/team users get every job at once, with an empty project list. Jobs already linked
     * are then removed from the selector. Other users get projects and reach jobs through
     * projectSelected and then jobsetSelected.
     */
    fun linkedJobsAddRequested() {
        if (unnamed.isPersonalOrTeam()) {
            val (rc, jobs) = ApiConfig.restService.jobService.listJobs()
            if (rc == 0) {
                view.showJobsSelector(listOf(), true)
                view.setJobs(jobs!!)
                // Load the linked jobs for this trigger file and remove those from the selector.
                val (rcLinked, linkedJobs) = ApiConfig.restService.triggerFileService.getJobsForTriggerFile(selectedTriggerFile!!.id)
                if (rcLinked == 0) {
                    view.removeJobsFromSelector(linkedJobs!!)
                }
            }
        } else {
            // not personal account
            val (rc, projects) = ApiConfig.restService.projectService.getProjects()
            if (rc == 0) {
                view.showJobsSelector(projects!!, true)
            }
        }
    }

    /**
     * Second step of the project → jobset → job selector chain. It only fills the jobset choices.
     */
    fun projectSelected(project: ProjectDTO) {
        val (rc, jobsets) = ApiConfig.restService.jobsetService.getJobsetsByProjectId(project.id)
        if (rc == 0) {
            view.setJobsets(jobsets!!)
        }
    }

    /**
     * Last step of the chain. It shows the jobset's jobs and then drops those already linked to
     * the selected file, which must still be set.
     */
    fun jobsetSelected(jobset: JobsetDTO) {
        val (rc, jobs) = ApiConfig.restService.jobService.listJobsetJobs(jobset.id)
        if (rc == 0) {
            view.setJobs(jobs!!)
            // Load the linked jobs for this trigger file and remove those from the selector.
            val (rcLinked, linkedJobs) = ApiConfig.restService.triggerFileService.getJobsForTriggerFile(selectedTriggerFile!!.id)
            if (rcLinked == 0) {
                view.removeJobsFromSelector(linkedJobs!!)
            }
        }
    }

    /**
     * Makes one getGroupMembers request per trigger file group. Any group whose member lookup fails
     * is skipped without notice, so the list can be partial. An empty list is returned when the group list
     * call fails.
     */
    fun getSelectedTriggerFileGroups(): List<GroupDTO> {
        // groups where selected trigger file is included
        val groups = mutableListOf<GroupDTO>()

        // get trigger file groups and keep those that have the selected trigger file as a member
        val (rcGroups, allGroups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.fromCode(3).label)
        if (rcGroups == 0) {
            allGroups!!.forEach { candidate ->
                val (rcMembers, groupmembers) = ApiConfig.restService.groupService.getGroupMembers(candidate.id)
                // Thanks to &&, the member list is read only when rcMembers is 0. With an empty
                // member list, any() returns false without ever reading selectedTriggerFile.
                if (rcMembers == 0 && groupmembers!!.any { it.memberId == selectedTriggerFile!!.id }) {
                    groups.add(candidate)
                }
            }
        }
        return groups
    }

    /**
     * Stores the selection before loading its details. Later linked-job and alert actions depend
     * on this field.
     */
    fun triggerFileWasSelected(triggerFile: TriggerFileDTO) {
        selectedTriggerFile = triggerFile
        view.setEditableTriggerFile(triggerFile)
        updateLinkedJobs(triggerFile)
    }

    /**
     * Only the details panel is cleared. Linked jobs and alerts stay as they are until the next
     * updateTriggerFiles resets the view.
     */
    fun triggerFileDeselected() {
        selectedTriggerFile = null
        view.resetEditableTriggerFile()  // empty details
    }


    /**
     * The alerts are reloaded after the job block whether or not the job lookup succeeded.
     */
    private fun updateLinkedJobs(triggerFile: TriggerFileDTO) {
        val (rcLinked, linkedJobs) = ApiConfig.restService.triggerFileService.getJobsForTriggerFile(triggerFile.id)
        if (rcLinked == 0) {
            view.showLinkedJobsPanel()
            view.setLinkedJobs(linkedJobs!!)
            view.updateLinkedJobsCaption(triggerFile.name)
        }
        // Also load linked alerts
        updateLinkedAlerts(triggerFile)
    }

    /**
     * Both lists are built from one full alert fetch, using the ids linked to this file. Example:
     * ids [2, 5] with alerts 1, 2 and 3 gives linked [2] and available [1, 3]. Id 5 is not among
     * the fetched alerts, so it appears in neither list.
     */
    private fun updateLinkedAlerts(triggerFile: TriggerFileDTO) {
        val (rcAlerts, alertIds) = ApiConfig.restService.triggerFileService.listAlerts(triggerFile.id)
        if (rcAlerts == 0 && alertIds != null) {
            val (rcAll, allAlerts) = ApiConfig.restService.alertService.getAlerts()
            if (rcAll == 0 && allAlerts != null) {
                val linked = allAlerts.filter { alertIds.contains(it.id) }
                val available = allAlerts.filter { !alertIds.contains(it.id) }
                view.setLinkedAlerts(linked)
                view.setAvailableAlerts(available)
                view.updateLinkedAlertsCaption(triggerFile.name)
            }
        }
    }

    /**
     * Does nothing when no trigger file is selected. After success it rebuilds the linked and
     * available alert lists from the server.
     */
    fun linkedAlertAdded(alert: AlertDTO) {
        selectedTriggerFile?.let {
            val rc = ApiConfig.restService.triggerFileService.addAlert(it.id, alert.id)
            if (rc == 0) {
                Notification.show("Alert ${alert.name} linked", Notification.Type.TRAY_NOTIFICATION)
                updateLinkedAlerts(selectedTriggerFile!!)
            }
        }
    }

    /**
     * Does nothing without a selection. On a code of 0 it only shows a notification, and the alert
     * lists are not reloaded here.
     */
    fun linkedAlertDeleted(alert: AlertDTO) {
        selectedTriggerFile?.let {
            val rc = ApiConfig.restService.triggerFileService.removeAlert(it.id, alert.id)
            if (rc == 0) {
                Notification.show("Alert ${alert.name} unlinked", Notification.Type.TRAY_NOTIFICATION)
            }
        }
    }

    /**
     * The change date is set on the DTO before it is converted, for create and update alike. An id
     * of 0 means create. Personal/team creates blank groupName and skip any group rights check.
     * Other creates fetch the target group and need its create right, and if that fetch fails
     * nothing is shown. An update needs the file's own update right. The flag makes the reload and
     * deselect happen once, and only after a successful request.
     */
    fun triggerFileSaved(triggerFile: TriggerFileDTO) {
        triggerFile.lastChangeDate = DateTime().toDate()

        var updateTriggerFiles = false
        if (triggerFile.id == 0) {   // Create
            if (unnamed.isPersonalOrTeam()) {
                val dto = triggerFile.toCreateTriggerFileDTO()
                dto.groupName = ""
                val rcInsert = ApiConfig.restService.triggerFileService.insertTriggerFile(dto)
                if (rcInsert == 0) {
                    updateTriggerFiles = true
                }
            } else {
                val (rcGroup, group) = ApiConfig.restService.groupService.getGroupById(triggerFile.groupId)
                if (rcGroup == 0) {
                    if (group!!.rights.hasCreate) {
                        val rcInsert = ApiConfig.restService.triggerFileService.insertTriggerFile(triggerFile.toCreateTriggerFileDTO())
                        if (rcInsert == 0) {
                            updateTriggerFiles = true
                        }
                    } else {
                        Notification.show("You do not have permission to %s %s".format("create trigger file in", group.name), Notification.Type.WARNING_MESSAGE)
                    }
                }
            }
        } else {  // Update
            if (triggerFile.rights.hasUpdate) {
                val rcUpdate = ApiConfig.restService.triggerFileService.updateTriggerFile(triggerFile.toUpdateTriggerFileDTO())
                if (rcUpdate == 0) {
                    updateTriggerFiles = true
                }
            } else {
                Notification.show("You do not have permission to %s %s".format("update", triggerFile.name), Notification.Type.WARNING_MESSAGE)
            }
        }

        if (updateTriggerFiles) {
            updateTriggerFiles()
            triggerFileDeselected()
        }
    }

    // Implement protocol GroupPresenter
    override fun groupDeleted(groupDTO: GroupDTO) {
        // Here the confirmation comes first and the delete right is checked only after YES. On
        // success groups and trigger files are both reloaded, because the group's files are
        // deleted with it.
        MessageBox.showPlain(Icon.QUESTION, "Confirm Delete", "Deleting this trigger file group will also delete the files; do you really want to delete ${groupDTO.name}?", MessageBoxListener {
            if (it == ButtonId.YES) {
                if (groupDTO.rights.hasDelete) {
                    val rcDelete = ApiConfig.restService.groupService.deleteGroup(groupDTO.id)
                    if (rcDelete == 0) {
                        updateGroups()
                        updateTriggerFiles() // update trigger file list as the trigger files in this group are deleted as well.
                        Notification.show("${groupDTO.name} deleted", Notification.Type.TRAY_NOTIFICATION)
                    }
                } else {
                    Notification.show("You do not have permission to %s %s".format("delete", groupDTO.name), Notification.Type.WARNING_MESSAGE)
                }
            }
        }, ButtonId.YES, ButtonId.NO).styled()
    }

    // Implement protocol GroupPresenter
    override fun groupSelected(groupDTO: GroupDTO) {
        // Only loads the group into the edit form; no service call is made.
        view.setEditableGroup(groupDTO)
    }

    // Implement protocol GroupPresenter
    override fun groupDeselected() {
        view.resetEditableGroup()
    }

    // implement protocol GroupPresenter
    override fun groupAssigned(groupDTO: GroupDTO) {
        // With no selection this falls to the info box. With a selection it needs create on the
        // group. A successful add reloads the file list, which also clears the selection.
        selectedTriggerFile?.let {
            if (groupDTO.rights.hasCreate) {
                val rc = ApiConfig.restService.groupService.insertGroupMember(groupDTO.id, it.id)
                if (rc == 0) {
                    updateTriggerFiles()
                    Notification.show("${groupDTO.name} added", Notification.Type.TRAY_NOTIFICATION)
                }
            } else {
                Notification.show("You do not have permission to %s %s".format("create trigger file in", groupDTO.name), Notification.Type.WARNING_MESSAGE)
            }
        } ?: run {
                MessageBox.showPlain(Icon.INFO, "Assign to Group", "You need to select the trigger file to assign to the group!", ButtonId.OK).styled()
            }
    }

    // implement protocol GroupPresenter
    override fun groupSaved(groupDTO: GroupDTO) {
        // Needs the group's update right. After success only the groups are reloaded, not the
        // trigger files.
        if (groupDTO.rights.hasUpdate) {
            val rcUpdate = ApiConfig.restService.groupService.updateGroup(groupDTO.toUpdateGroupDTO())
            if (rcUpdate == 0) {
                updateGroups()
                Notification.show("${groupDTO.name} updated", Notification.Type.TRAY_NOTIFICATION)
            }
        } else {
            Notification.show("You do not have permission to %s %s".format("update", groupDTO.name), Notification.Type.WARNING_MESSAGE)
        }
    }

    // Implement protocol GroupPresenter
    override fun groupAdded(groupDTO: GroupDTO) {
        // Inserts with no client-side rights check, leaving any refusal to the service's return
        // code.
        val rc = ApiConfig.restService.groupService.insertGroup(groupDTO.toCreateGroupDTO())
        if (rc == 0) {
            updateGroups()
            Notification.show("${groupDTO.name} added", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /**
     * Collects the trigger files not yet in the group. Example: member ids [4] and files 3, 4 and
     * 7 give selectables for 3 and 7. If either call fails, the view still receives the list,
     * which is then empty.
     */
    fun updateGroupMembers(group: GroupDTO) {
        // Create list of all aomSelectables, then remove the ones that are already group members.
        val aomSelectibles = mutableListOf<AccessObjectModel>()
        val (rcGroupMembers, groupmembers) = ApiConfig.restService.groupService.getGroupMembers(group.id)
        if (rcGroupMembers == 0) {
            val (rctf, triggerfiles) = ApiConfig.restService.triggerFileService.getTriggerFiles()
            if (rctf == 0) {
                val memberIds = groupmembers!!.map { it.memberId }
                triggerfiles!!.filter{ !memberIds.contains(it.id) }.forEach { aomSelectibles.add(AccessObjectModel(it)) }
            }
        }
        view.setGroupMembers(aomSelectibles)
    }

    fun triggerHelpSelected() {
        // Opens the help window for the "trigger_help" key.
        InTouchUI.getCurrent().showHelpWindowForProperty("trigger_help")
    }

    override fun groupHelpSelected() {
        // Same help mechanism, for the group panel's key.
        InTouchUI.getCurrent().showHelpWindowForProperty("triggergroup_help")
    }
}
