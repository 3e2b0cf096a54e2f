/*
 * Connects the AI trigger screen to the REST services for triggers, trigger groups, linked jobs
 * and linked alerts. Each user action arrives as a presenter call, which checks rights flags on
 * the DTOs and then calls a service that returns a return code and a payload. Only a zero code
 * lets the payload reach the view or starts a reload and a tray notice; other codes end silently.
 * The selected trigger is held in one field: it is set on selection and cleared on deselection and
 * on every successful trigger reload, and the linked job and alert actions read it. Group lists
 * are loaded only when isPersonalOrTeam() is false.
 */
package com.evvabex.automation

import com.evvabex.InTouchUI
import com.evvabex.access.model.AccessObjectModel
import com.evvabex.components.group.GroupPresenter
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.CreateAiTriggerDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.rest.ApiConfig.restService
import com.evvabex.rest.toCreateGroupDTO
import com.evvabex.rest.toUpdateGroupDTO
import com.evvabex.utils.styled
import com.vaadin.ui.Notification

import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener

import org.apache.commons.beanutils.BeanUtils

import unnamed.isPersonalOrTeam

/**
 * Implements GroupPresenter<GroupDTO>, so the group panel's callbacks (delete, select, assign,
 * save, add, help) are handled here next to the trigger actions.
 */
class AiTriggersPresenter(private val view: AiTriggersView) : GroupPresenter<GroupDTO> {
    /**
     * The trigger whose linked jobs and alerts are shown; null when nothing is selected, and reset
     * after each successful trigger reload.
     */
    private var selectedAiTrigger: AiTriggerDTO? = null

    /**
     * Groups load first, unless isPersonalOrTeam() is true, then the trigger list, then the lookup
     * lists for the form's dropdowns.
     */
    fun viewIsEntered() {
        if (!isPersonalOrTeam()) {
            updateGroups()
        }

        updateAiTriggers()

        loadCredentials()
        loadDirectExecLookups()
    }

    private fun loadCredentials() {
        val credentialService = restService.credentialService
        // Only credentials of these four type names are offered; on a nonzero code the view's
        // credential list is left as it was.
        val (rc, credentials) = credentialService.getCredentialsOfTypeNames(listOf("anthropic", "openai", "gemini", "ollama"))
        if (rc == 0) {
            view.setCredentials(credentials!!.map { it.name })
        }
    }

    /**
     * Loads the tool types, credentials and skills offered in the form's
     * direct-exec dropdowns.
     */
    private fun loadDirectExecLookups() {
        // The three lookups are independent: a failed call leaves only its own dropdown unchanged,
        // and the others still load.
        val (typesRc, types) = restService.configurationService.getTaskTypes()
        if (typesRc == 0) {
            view.setToolTypes(types!!.map { it.typeName })
        }
        // Unlike loadCredentials, this takes every credential with no type filter.
        val (credsRc, creds) = restService.credentialService.getCredentials()
        if (credsRc == 0) {
            view.setDirectExecCredentials(creds!!.map { it.name })
        }
        val (skillsRc, skills) = restService.skillService.listSkills()
        if (skillsRc == 0) {
            view.setSkills(skills!!.map { it.name })
        }
    }

    /**
     * Reloads the trigger list (and groups, when they apply) but not the dropdown lookups.
     */
    fun refresh() {
        updateAiTriggers()
    }

    /**
     * On success, replaces the trigger list, reloads groups when they apply, then clears the
     * selection in both presenter and view; on failure nothing changes, the selection included.
     */
    private fun updateAiTriggers() {
        val (rc, aiTriggers) = restService.aiTriggerService.getAiTriggers()
        if (rc == 0) {
            view.setAiTriggers(aiTriggers!!)
            if (!isPersonalOrTeam()) {
                // Same query as updateGroups, selecting groups by the label of
                // GroupType.fromCode(7).
                val (groupsRc, groups) = restService.groupService.getGroupsByTypeName(GroupType.fromCode(7).label)
                if (groupsRc == 0) {
                    view.setGroups(groups!!)
                    view.resetGroupFields()
                }
            }
            // The list was just replaced, so the old selection is dropped rather than left
            // pointing at a stale DTO.
            selectedAiTrigger = null
            view.resetSelection()
        }
    }

    private fun updateGroups() {
        // Repeats the guard so that callers other than viewIsEntered (group save, add and delete)
        // skip group loading in the same case.
        if (isPersonalOrTeam()) return
        val (rc, groups) = restService.groupService.getGroupsByTypeName(GroupType.fromCode(7).label)
        if (rc == 0) {
            view.setGroups(groups!!)
            view.resetEditableGroup()
        }
    }

    /**
     * Returns a new AiTriggerDTO on every call; aiTriggerSaved treats a trigger whose id is 0 as
     * new.
     */
    fun getAiTrigger(): AiTriggerDTO = AiTriggerDTO()

    fun aiTriggerAddRequested() {
        view.showAiTriggerFields(true, false)
        view.showActionBar(false)
    }

    /**
     * The delete right is checked before the confirmation dialog opens; with no right, a warning
     * is shown and no dialog appears.
     */
    fun aiTriggerDeleted(aiTrigger: AiTriggerDTO) {
        if (aiTrigger.rights.hasDelete) {
            val mb = MessageBox.showPlain(
                Icon.QUESTION,
                "Confirm Delete",
                "Do you really want to remove " + aiTrigger.name + "?",
                MessageBoxListener { buttonId ->
                    if (buttonId === ButtonId.YES) {
                        if (restService.aiTriggerService.deleteAiTrigger(aiTrigger.id) == 0) {
                            updateAiTriggers()
                            // updateAiTriggers has already nulled the selection; this also calls
                            // view.resetEditableAiTrigger.
                            aiTriggerDeselected()
                            Notification.show(aiTrigger.name + " deleted", Notification.Type.TRAY_NOTIFICATION)
                        }
                    }
                },
                ButtonId.YES,
                ButtonId.NO
            )
            mb.styled()
        } else {
            Notification.show(String.format("You do not have permission to %s %s", "delete", aiTrigger.name), Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Ignores the return code and returns the payload as it came, so the result may be null.
     */
    fun getGroupById(id: Int): GroupDTO? = restService.groupService.getGroupById(id).second

    /**
     * Only create rights on the target group are checked; the source trigger's rights are not
     * consulted for a copy.
     */
    fun aiTriggerCopied(aiTrigger: AiTriggerDTO, group: GroupDTO) {
        if (group.rights.hasCreate) {
            if (restService.aiTriggerService.copyAiTrigger(aiTrigger.id, group.id) == 0) {
                updateAiTriggers()
                aiTriggerDeselected()
                Notification.show(aiTrigger.name + " copied", Notification.Type.TRAY_NOTIFICATION)
            }
        } else {
            Notification.show(String.format("You need create permission on %s group", group.name), Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * A move needs create rights on the target group and delete rights on the trigger, and each
     * missing right has its own warning.
     */
    fun aiTriggerMoved(aiTrigger: AiTriggerDTO, group: GroupDTO) {
        if (group.rights.hasCreate) {
            if (aiTrigger.rights.hasDelete) {
                aiTrigger.groupId = group.id
                if (restService.aiTriggerService.moveAiTrigger(aiTrigger.id, group.id) == 0) {
                    updateAiTriggers()
                    aiTriggerDeselected()
                    Notification.show(
                        aiTrigger.name + " moved to " + group.name,
                        Notification.Type.TRAY_NOTIFICATION
                    )
                }
            } else {
                Notification.show(
                    String.format("You do not have permission to %s %s", "delete (move)", aiTrigger.name),
                    Notification.Type.WARNING_MESSAGE
                )
            }
        } else {
            Notification.show(String.format("You need create permission on %s group", group.name), Notification.Type.WARNING_MESSAGE)
        }
    }

    fun aiTriggerSetEnabled(aiTrigger: AiTriggerDTO, enabled: Boolean) {
        // No rights check; on success, the full reload also clears the selection.
        if (restService.aiTriggerService.setEnabled(aiTrigger.id, enabled) == 0) updateAiTriggers()
    }

    fun linkedJobDeleted(linkedJob: JobDTO) {
        // Needs a selected trigger; on success only a notice is shown and the linked jobs list is
        // not reloaded here.
        if (restService.jobService.removeAiTriggers(linkedJob.id, listOf(selectedAiTrigger!!.id)) == 0) {
            Notification.show(linkedJob.name + " removed", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun linkedJobsAdded(jobs: List<JobDTO>) {
        // Links each job with its own call, without checking the individual return codes, then
        // reloads the linked panels once.
        for (j in jobs) {
            restService.jobService.addAiTriggers(j.id, listOf(selectedAiTrigger!!.id))
        }
        if (selectedAiTrigger != null) {
            updateLinkedJobs(selectedAiTrigger!!)
        }
    }

    /**
     * When isPersonalOrTeam() is true, the selector opens with no projects and all jobs. Otherwise
     * it opens with projects, and jobs arrive later through projectSelected and then
     * jobsetSelected.
     */
    fun linkedJobsAddRequested() {
        if (isPersonalOrTeam()) {
            val (jobsRc, jobs) = restService.jobService.listJobs()
            if (jobsRc != 0) return
            view.showJobsSelector(emptyList(), true)
            view.setJobs(jobs!!)
            val (linkedRc, linkedJobs) = restService.aiTriggerService.getJobsForAiTrigger(selectedAiTrigger!!.id)
            // Removing the already linked jobs leaves only jobs that can still be added to the
            // selected trigger.
            if (linkedRc == 0) view.removeJobsFromSelector(linkedJobs!!)
        } else {
            val (projectsRc, projects) = restService.projectService.getProjects()
            if (projectsRc == 0) {
                view.showJobsSelector(projects!!, true)
            }
        }
    }

    /**
     * Second step of the project, jobset, job drill-down: fills the jobsets of the chosen project.
     */
    fun projectSelected(project: ProjectDTO) {
        val (rc, jss) = restService.jobsetService.getJobsetsByProjectId(project.id)
        if (rc == 0) {
            view.setJobsets(jss!!)
        }
    }

    /**
     * Last drill-down step: lists the jobset's jobs minus those already linked to the selected
     * trigger, which must be set.
     */
    fun jobsetSelected(jobset: JobsetDTO) {
        val (jobsRc, jobs) = restService.jobService.listJobsetJobs(jobset.id)
        if (jobsRc == 0) {
            view.setJobs(jobs!!)
            val (linkedRc, linkedJobs) =
                restService.aiTriggerService.getJobsForAiTrigger(selectedAiTrigger!!.id)
            if (linkedRc == 0) view.removeJobsFromSelector(linkedJobs!!)
        }
    }

    /**
     * Stores the selection first, fills the form, then loads the linked jobs and alerts for it.
     */
    fun aiTriggerWasSelected(aiTrigger: AiTriggerDTO) {
        selectedAiTrigger = aiTrigger
        view.setEditableAiTrigger(aiTrigger)
        view.populateFormFields(aiTrigger)

        updateLinkedJobs(aiTrigger)
    }

    fun aiTriggerDeselected() {
        // Deselecting clears the stored trigger.
        selectedAiTrigger = null
        view.resetEditableAiTrigger()
    }

    private fun updateLinkedJobs(aiTrigger: AiTriggerDTO) {
        val (rc, jobs) = restService.aiTriggerService.getJobsForAiTrigger(aiTrigger.id)
        if (rc == 0) {
            view.showLinkedJobsPanel()
            view.setLinkedJobs(jobs!!)
            view.updateLinkedJobsCaption(aiTrigger.name)
        }
        // Runs even when the jobs call fails, so the alert panels still refresh.
        updateLinkedAlerts(aiTrigger)
    }

    /**
     * The trigger service gives only linked alert ids, so the full alert list is split on them.
     * Example: alerts 1, 2, 3 with linked ids [2] give linked [2] and available [1, 3]. Either
     * failure returns before the view is touched.
     */
    private fun updateLinkedAlerts(aiTrigger: AiTriggerDTO) {
        val (rc, linkedIds) = restService.aiTriggerService.listAlerts(aiTrigger.id)
        if (rc != 0 || linkedIds == null) return
        val (allRc, all) = restService.alertService.getAlerts()
        if (allRc != 0 || all == null) return
        val linked = all.filter { linkedIds.contains(it.getId()) }
        val available = all.filter { !linkedIds.contains(it.getId()) }
        view.setLinkedAlerts(linked)
        view.setAvailableAlerts(available)
        view.updateLinkedAlertsCaption(aiTrigger.name)
    }

    fun linkedAlertAdded(alert: AlertDTO) {
        // Does nothing when no trigger is selected; on success the alerts are split again, so the
        // added alert moves from available to linked.
        selectedAiTrigger?.let {
            if (restService.aiTriggerService.addAlert(it.id, alert.id) == 0) {
                Notification.show("Alert " + alert.name + " linked", Notification.Type.TRAY_NOTIFICATION)
                updateLinkedAlerts(it)
            }
        }
    }

    fun linkedAlertDeleted(alert: AlertDTO) {
        // Does nothing without a selection; on success only a notice is shown and the lists are
        // not split again here.
        selectedAiTrigger?.let {
            if (restService.aiTriggerService.removeAlert(it.id, alert.id) == 0) {
                Notification.show("Alert " + alert.name + " unlinked", Notification.Type.TRAY_NOTIFICATION)
            }
        }
    }

    /**
     * Three cases. A new trigger when isPersonalOrTeam() is true is inserted with no group check.
     * A new trigger otherwise needs create rights on the group fetched by its groupId; a failed
     * group fetch ends silently. An existing trigger needs update rights on itself. The list is
     * reloaded and the selection cleared only after a successful insert or update.
     */
    fun aiTriggerSaved(aiTrigger: AiTriggerDTO) {
        var updateAiTriggers = false
        if (aiTrigger.id == 0) { // new aiTrigger
            if (isPersonalOrTeam()) {
                val r = CreateAiTriggerDTO()
                // BeanUtils.copyProperties(dest, orig) copies the matching bean properties from
                // the trigger into the create DTO.
                BeanUtils.copyProperties(r, aiTrigger)
                r.groupName = ""
                val rc = restService.aiTriggerService.insertAiTrigger(r)
                if (rc == 0) updateAiTriggers = true
            } else {
                val (groupRc, group) = restService.groupService.getGroupById(aiTrigger.groupId)
                if (groupRc == 0) {
                    if (group!!.rights.hasCreate) {
                        val r = CreateAiTriggerDTO()
                        BeanUtils.copyProperties(r, aiTrigger)
                        val rc = restService.aiTriggerService.insertAiTrigger(r)
                        if (rc == 0) updateAiTriggers = true
                    } else {
                        Notification.show(
                            String.format("You do not have permission to %s %s", "create AI trigger in", group.name),
                            Notification.Type.WARNING_MESSAGE
                        )
                    }
                }
            }
        } else {
            if (aiTrigger.rights.hasUpdate) {
                val r = UpdateAiTriggerDTO()
                // Same copy into the update DTO; only properties that both classes share are
                // carried over.
                BeanUtils.copyProperties(r, aiTrigger)
                val rc = restService.aiTriggerService.updateAiTrigger(r)
                if (rc == 0) updateAiTriggers = true
            } else {
                Notification.show(
                    String.format("You do not have permission to %s %s", "update", aiTrigger.name),
                    Notification.Type.WARNING_MESSAGE
                )
            }
        }
        if (updateAiTriggers) {
            updateAiTriggers()
            aiTriggerDeselected()
        }
    }

    override fun groupDeleted(groupDTO: GroupDTO) {
        // Unlike trigger deletion, the dialog opens first and the delete right is checked only
        // after YES is pressed.
        val mb = MessageBox.showPlain(
            Icon.QUESTION,
            "Confirm Delete",
            "Deleting this AI trigger group will also delete the triggers; do you really want to delete " + groupDTO.name + "?",
            MessageBoxListener { buttonId ->
                if (buttonId === ButtonId.YES) {
                    if (groupDTO.rights.hasDelete) {
                        if (restService.groupService.deleteGroup(groupDTO.id) == 0) {
                            updateGroups()
                            // Triggers are reloaded too, since the dialog says that deleting the
                            // group also deletes its triggers.
                            updateAiTriggers()
                            Notification.show(groupDTO.name + " deleted", Notification.Type.TRAY_NOTIFICATION)
                        }
                    } else {
                        Notification.show(
                            String.format("You do not have permission to %s %s", "delete", groupDTO.name),
                            Notification.Type.WARNING_MESSAGE
                        )
                    }
                }
            },
            ButtonId.YES,
            ButtonId.NO
        )
        mb.styled()
    }

    override fun groupSelected(groupDTO: GroupDTO) {
        view.setEditableGroup(groupDTO)
    }

    override fun groupDeselected() {
        view.resetEditableGroup()
    }

    /**
     * Adds the selected trigger as a member of the group; without a selection, an info box is
     * shown instead. The reload on success clears the selection afterwards.
     */
    override fun groupAssigned(groupDTO: GroupDTO) {
        if (selectedAiTrigger != null) {
            if (groupDTO.rights.hasCreate) {
                if (restService.groupService
                        .insertGroupMember(groupDTO.id, selectedAiTrigger!!.id) == 0
                ) {
                    updateAiTriggers()
                    Notification.show(groupDTO.name + " added", Notification.Type.TRAY_NOTIFICATION)
                }
            } else {
                Notification.show(
                    String.format("You do not have permission to %s %s", "create AI trigger in", groupDTO.name),
                    Notification.Type.WARNING_MESSAGE
                )
            }
        } else {
            MessageBox.showPlain(
                Icon.INFO,
                "Assign to Group",
                "You need to select the AI trigger to assign to the group!",
                ButtonId.OK
            ).styled()
        }
    }

    override fun groupSaved(groupDTO: GroupDTO) {
        // Needs update rights on the group; a success reloads only the groups, not the triggers.
        if (groupDTO.rights.hasUpdate) {
            if (restService.groupService
                    .updateGroup(groupDTO.toUpdateGroupDTO()) == 0
            ) {
                updateGroups()
                Notification.show(groupDTO.name + " updated", Notification.Type.TRAY_NOTIFICATION)
            }
        } else {
            Notification.show(
                String.format("You do not have permission to %s %s", "update", groupDTO.name),
                Notification.Type.WARNING_MESSAGE
            )
        }
    }

    override fun groupAdded(groupDTO: GroupDTO) {
        // No rights check before inserting the group.
        if (restService.groupService
                .insertGroup(groupDTO.toCreateGroupDTO()) == 0
        ) {
            updateGroups()
            Notification.show(groupDTO.name + " added", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /**
     * Offers only triggers that are not yet members. Example: member ids [4, 9] and triggers 4, 5,
     * 9 give just 5. If either call fails, the view gets an empty list.
     */
    fun updateGroupMembers(group: GroupDTO) {
        val aomSelectableAiTriggers = ArrayList<AccessObjectModel>()
        val (rcGroupMembers, groupMembers) = restService.groupService.getGroupMembers(group.id)
        if (rcGroupMembers == 0) {
            val (rcAt, aiTriggers) = restService.aiTriggerService.getAiTriggers()
            if (rcAt == 0) {
                val groupMemberIds = groupMembers!!.map { it.memberId }

                val notMembers = aiTriggers!!.filter { !groupMemberIds.contains(it.id) }

                for (at in notMembers) {
                    val aom = AccessObjectModel()
                    aom.memberId = at.id
                    aom.name = at.name
                    aomSelectableAiTriggers.add(aom)
                }
            }
        }
        view.setGroupMembers(aomSelectableAiTriggers)
    }

    fun aiTriggerHelpSelected() {
        // Each help entry is looked up by its own property key; the group help uses a separate
        // key.
        InTouchUI.getCurrent().showHelpWindowForProperty("aitrigger_help")
    }

    override fun groupHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("aitriggergroup_help")
    }
}
