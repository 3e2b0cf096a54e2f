/*
 * Connects a credentials screen to the REST credential and group services. Each view event goes to
 * a service call, and the view is refreshed only when the call returns a result code of zero. Two
 * kinds of state are shared across methods. The first is the currently selected credential:
 * credentialWasSelected sets it, and updateCredentials and credentialWasClosed clear it. The
 * second is a set of lookup maps keyed by credential type name, which viewEntered fills and the
 * type getters read. Group handling is skipped when isPersonalOrTeam() is true, and the group
 * callbacks from GroupPresenter arrive here alongside the credential callbacks.
 */
package com.evvabex.jobmanagement.credential

import com.evvabex.InTouchUI
import com.evvabex.access.model.AccessObjectModel
import com.evvabex.components.group.GroupPresenter
import com.evvabex.intouch.common.dto.CreateCredentialDTO
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.TestCredentialDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.rest.ApiConfig.restService
import com.evvabex.rest.toCreateGroupDTO
import com.evvabex.rest.toUpdateCredentialDTO
import com.evvabex.rest.toUpdateGroupDTO
import com.evvabex.utils.styled
import com.vaadin.ui.Notification
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener
import unnamed.isPersonalOrTeam

/**
 * Implements GroupPresenter so the shared group panel reports select, save, add, assign, delete
 * and help actions to this presenter.
 */
class CredentialsPresenter(private val view: CredentialsView) : GroupPresenter<GroupDTO> {
    /**
     * Puts the group in the editor first, then loads its credentials as member rows. If the fetch
     * returns a nonzero code, the member list shown in the view is left unchanged.
     */
    override fun groupSelected(groupDTO: GroupDTO) {

        view.setEditableGroup(groupDTO)

        val (resultCode, credentials) = restService.credentialService.getCredentialsByGroupId(groupDTO.id)
        if (resultCode.toInt() == 0) {
            val aoms = ArrayList<AccessObjectModel>()
            for (credential in credentials!!)
                aoms.add(AccessObjectModel(credential))
            view.setGroupMembers(aoms)
        }
    }

    override fun groupDeselected() {
        view.resetEditableGroup()
    }

    /**
     * Requires update rights on the group. On success it reloads the group list, which also resets
     * the group editor through updateCredentialGroups.
     */
    override fun groupSaved(groupDTO: GroupDTO) {
        if (groupDTO.rights.hasUpdate) {
            if (restService.groupService.updateGroup(groupDTO.toUpdateGroupDTO()) == 0) {
                updateCredentialGroups()
                Notification.show("${groupDTO.name} updated", Notification.Type.TRAY_NOTIFICATION)
            }
        } else
            Notification.show(String.format("You do not have permission to %s %s", "update", groupDTO.name), Notification.Type.WARNING_MESSAGE)
    }

    /**
     * Uses the credential remembered by credentialWasSelected. That value is null when nothing is
     * selected or after any credential list reload, so the user is then asked to select one.
     */
    override fun groupAssigned(groupDTO: GroupDTO) {
        if (selectedCredential != null) {
            if (groupDTO.rights.hasCreate) {

                val credential = selectedCredential!!
                if (restService.groupService.insertGroupMember(groupDTO.id, credential.id) == 0) {
                    updateCredentials()
                    // updateCredentials has cleared the selection here, so the name is read from
                    // the credential kept before the insert.
                    Notification.show("${credential.name} added to ${groupDTO.name}", Notification.Type.TRAY_NOTIFICATION)
                }
            } else
                Notification.show(String.format("You do not have permission to %s %s", "create credential in", groupDTO.name), Notification.Type.WARNING_MESSAGE)
        } else
            MessageBox.showPlain(Icon.INFO, "Assign to Group", "You need to select the credential to assign to the group!", ButtonId.OK).styled()
    }

    /**
     * Opens the help text for the group panel under its property key.
     */
    override fun groupHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("connectiongroup_help")
    }


    /**
     * Set only by credentialWasSelected and cleared by updateCredentials and credentialWasClosed.
     * getSelectedCredentialGroups dereferences it with !!, so calling that method with no
     * selection throws.
     */
    private var selectedCredential: CredentialDTO? = null

    /**
     * An empty type value is ignored, leaving the view's current type in place.
     */
    fun credentialTypeChanged(value: String) {
        if (value.isNotEmpty())
            view.setCredentialType(value)
    }

    /**
     * Sends the new group, and on a zero result reloads the group list and shows a tray notice.
     */
    override fun groupAdded(groupDTO: GroupDTO) {
        if (restService.groupService.insertGroup(groupDTO.toCreateGroupDTO()) == 0) {
            updateCredentialGroups()
            Notification.show("${groupDTO.name} added", Notification.Type.TRAY_NOTIFICATION)
        }

    }

    /**
     * These maps are keyed by credential type name and are built from one type list in
     * viewEntered. Until that succeeds they stay empty, so every getter below returns its
     * fallback.
     */
    private var authTypeMap: Map<String, String> = emptyMap()
    private var secretLabelMap: Map<String, String> = emptyMap()
    private var loginLabelMap: Map<String, String> = emptyMap()
    private var defaultServerMap: Map<String, String> = emptyMap()
    private var defaultPortMap: Map<String, Int> = emptyMap()
    private var serverLockedMap: Map<String, Boolean> = emptyMap()

    /**
     * Runs in this order: type maps, credential list (which also clears the selection), groups
     * (unless personal or team), then an empty credential editor. If the type fetch fails, the
     * maps keep their earlier contents and the rest still runs.
     */
    fun viewEntered() {
        val (resultCode, credentialTypes) = restService.credentialService.getCredentialTypes()
        if (resultCode.toInt() == 0 && credentialTypes != null) {
            // associate keeps the last entry when two types share a type name.
            authTypeMap = credentialTypes.associate { it.typeName to it.authType }
            secretLabelMap = credentialTypes.associate { it.typeName to it.secretLabel }
            loginLabelMap = credentialTypes.associate { it.typeName to it.loginLabel }
            defaultServerMap = credentialTypes.associate { it.typeName to it.defaultServer }
            defaultPortMap = credentialTypes.associate { it.typeName to it.defaultPort }
            serverLockedMap = credentialTypes.associate { it.typeName to it.serverLocked }
            view.setCredentialTypes(credentialTypes)
        }
        updateCredentials()
        if (!isPersonalOrTeam())
            updateCredentialGroups()
        view.resetEditableCredential()
    }

    /**
     * Falls back when the type is unknown. For a name missing from the list, the six getters give
     * "credentials", "Password", "Login", an empty server, port 0 and not locked.
     */
    fun getAuthType(typeName: String): String = authTypeMap[typeName] ?: "credentials"

    fun getSecretLabel(typeName: String): String = secretLabelMap[typeName] ?: "Password"

    fun getLoginLabel(typeName: String): String = loginLabelMap[typeName] ?: "Login"

    fun getDefaultServer(typeName: String): String = defaultServerMap[typeName] ?: ""

    fun getDefaultPort(typeName: String): Int = defaultPortMap[typeName] ?: 0

    fun isServerLocked(typeName: String): Boolean = serverLockedMap[typeName] ?: false

    fun refresh() {
        updateCredentials()
    }

    private fun updateCredentials() {
        // Replaces the list only on a zero code, but the selection is cleared either way, so
        // callers may rely on it being null afterwards.
        val (rc, credentials) = restService.credentialService.getCredentials()
        if (rc.toInt() == 0)
            view.setCredentials(credentials!!)
        selectedCredential = null
    }

    /**
     * Returns a new empty credential on each call.
     */
    fun getCredential(): CredentialDTO = CredentialDTO()

    /**
     * Makes one member-groups call for the selected credential, then one getGroupById call per
     * returned id. Ids whose lookup fails are dropped, and a failed first call yields an empty
     * list.
     */
    fun getSelectedCredentialGroups(): List<GroupDTO> {
        val selectableGroups = ArrayList<GroupDTO>()
        // Uses the same group type label as updateCredentialGroups.
        val (groupIdCodes, GroupIds) = restService.groupService.getMemberGroups(GroupType.fromCode(5).label, selectedCredential!!.id)
        if (groupIdCodes.toInt() == 0) {
            for (groupId in GroupIds!!) {
                val (groupByIdRC, group) = restService.groupService.getGroupById(groupId.id)
                if (groupByIdRC.toInt() == 0)
                    selectableGroups.add(group!!)
            }
        }

        return selectableGroups
    }

    /**
     * In personal or team mode the group name is blanked and the insert goes ahead without a
     * rights check. Otherwise the group is looked up by name in the view, and group!! throws if no
     * group of that name is present.
     */
    fun credentialWasAdded(credential: CreateCredentialDTO) {
        if (isPersonalOrTeam()) {
            credential.groupName = ""
            val result = restService.credentialService.insertCredential(credential)
            if (result == 0) {
                updateCredentials()
                view.resetEditableCredential()
                Notification.show("${credential.name} added", Notification.Type.TRAY_NOTIFICATION)
            }
        } else {
            val group = view.getGroup(credential.groupName)
            if (group!!.rights.hasCreate) {
                val result = restService.credentialService.insertCredential(credential)
                if (result == 0) {
                    updateCredentials()
                    view.resetEditableCredential()
                    Notification.show("${credential.name} added", Notification.Type.TRAY_NOTIFICATION)
                }
            } else
                Notification.show(String.format("You do not have permission to %s %s", "create credential in", group.name), Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Shows the fields for a new credential and reloads the type list into the view. The lookup
     * maps are not rebuilt here, so labels and defaults still come from viewEntered.
     */
    fun credentialAddRequested() {
        view.showCredentialFields(true, false)

        val (resultCode, credentialTypes) = restService.credentialService.getCredentialTypes()
        if (resultCode.toInt() == 0 && credentialTypes != null)
            view.setCredentialTypes(credentialTypes)
    }

    /**
     * The delete right is checked before the dialog opens. After YES, the linked jobs are fetched
     * and the credential is deleted only if there are none. For example, three linked jobs give
     * "There are 3 jobs with tasks linked to …" and no delete. A failed job lookup does nothing.
     */
    fun credentialWasDeleted(credential: CredentialDTO) {
        if (credential.rights.hasDelete) {
            MessageBox.showPlain(Icon.QUESTION, "Confirm Delete", "Do you really want to delete ${credential.name}?", MessageBoxListener { button ->
                if (button === ButtonId.YES) {
                    val (linkedJobRC, jobs) = restService.credentialService.getCredentialJobs(credential.id)
                    if (linkedJobRC.toInt() == 0) {

                        if (jobs!!.isEmpty()) {
                            val result = restService.credentialService.deleteCredential(credential.id)
                            if (result == 0) {
                                updateCredentials()
                                // Clears the selection and hides the editor and linked-jobs panels
                                // after the list reload.
                                credentialWasClosed()
                                Notification.show("${credential.name} deleted", Notification.Type.TRAY_NOTIFICATION)
                            }
                        } else {
                            val msg = "There are ${jobs.size} jobs with tasks linked to ${credential.name}. Credential cannot be deleted because this would break tasks linked to it."
                            MessageBox.showPlain(Icon.WARN, "Delete ${credential.name}", msg, ButtonId.OK).styled()
                        }
                    }
                }
            }, ButtonId.YES, ButtonId.NO).styled()
        } else {
            Notification.show(String.format("You do not have permission to %s %s", "delete", credential.name), Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Updates the single row in the view instead of reloading the whole list, then closes the
     * editor.
     */
    fun credentialWasModified(credential: CredentialDTO) {
        if (credential.rights.hasUpdate) {
            val result = restService.credentialService.updateCredential(credential.toUpdateCredentialDTO())
            if (result == 0) {
                view.updateCredential(credential)
                credentialWasClosed()
                Notification.show("${credential.name} updated", Notification.Type.TRAY_NOTIFICATION)
            }
        } else
            Notification.show(String.format("You do not have permission to %s %s", "update", credential.name), Notification.Type.WARNING_MESSAGE)
    }

    /**
     * Only create rights on the target group are checked. Success reloads the list and closes the
     * editor without a notification.
     */
    fun credentialWasCopied(credential: CredentialDTO, group: GroupDTO) {
        if (group.rights.hasCreate) {
            val result = restService.credentialService.copyCredential(credential.id, group.id)
            if (result == 0) {
                updateCredentials()
                credentialWasClosed()
            }
        } else
            Notification.show(String.format("You need create permission on %s group", group.name), Notification.Type.WARNING_MESSAGE)
    }

    /**
     * A move needs create rights on the target group and delete rights on the credential. A null
     * credential is ignored silently. A null group gives a message naming the credential's current
     * group name.
     */
    fun credentialWasMoved(credential: CredentialDTO?, group: GroupDTO?) {
        if (credential != null) {
            if (group != null) {
                if (group.rights.hasCreate) {
                    if (credential.rights.hasDelete) {
                        // The passed credential object gets the target group id before the server
                        // call.
                        credential.groupId = group.id
                        val result = restService.credentialService.moveCredential(credential.id, group.id)
                        if (result == 0) {
                            updateCredentials()
                            view.resetSelection()
                            Notification.show("${credential.name} moved to ${group.name}")
                        }
                    } else
                        Notification.show(String.format("You do not have permission to %s %s", "delete (move)", credential.name), Notification.Type.WARNING_MESSAGE)
                } else
                    Notification.show(String.format("You need create permission on %s group", group.name), Notification.Type.WARNING_MESSAGE)
            } else
                Notification.show(String.format("You need create permission on %s group", credential.groupName), Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Remembers the credential for later group assignment, fills the editor and loads its linked
     * jobs.
     */
    fun credentialWasSelected(newValue: CredentialDTO) {
        selectedCredential = newValue

        view.setEditableCredential(newValue)
        updateLinkedJobs(newValue)
    }

    fun credentialWasDeselected() {
        credentialWasClosed()
    }

    /**
     * Tests a stored credential by its id. Only success produces a notification.
     */
    fun credentialWasTested(credential: CredentialDTO) {
        val result = restService.credentialService.testCredentialById(credential.id)
        if (result == 0)
            Notification.show("Test ${credential.name}", "Credential test successful", Notification.Type.TRAY_NOTIFICATION)
    }

    /**
     * Tests credential properties that may not be stored yet. As with the id version, only a zero
     * result is reported.
     */
    fun credentialWasTested(credential: TestCredentialDTO) {
        val result = restService.credentialService.testCredentialByProperties(credential)
        if (result == 0)
            Notification.show("Test ${credential.name}", "Credential test successful", Notification.Type.TRAY_NOTIFICATION)
    }

    /**
     * Resets all credential-related view state in one place. Delete, modify, copy and deselect all
     * end here.
     */
    fun credentialWasClosed() {
        selectedCredential = null
        view.resetSelection()
        view.resetEditableCredential()
        view.hideLinkedJobsPanel()
        view.showCredentialFields(false, false)
    }

    /**
     * Returns early in personal or team mode, so the group editor reset below does not happen
     * there.
     */
    fun updateCredentialGroups() {
        if (isPersonalOrTeam())
            return
        val (rc, groups) = restService.groupService.getGroupsByTypeName(GroupType.fromCode(5).label)
        if (rc.toInt() == 0)
            view.setGroups(groups!!)

        view.resetEditableGroup()
    }

    /**
     * The panel is filled and shown only when the call succeeds with a non-null list. Otherwise it
     * keeps its previous state.
     */
    private fun updateLinkedJobs(value: CredentialDTO) {
        val (rc, jobs) = restService.credentialService.getCredentialJobs(value.id)
        if (rc.toInt() == 0 && jobs != null) {
            view.setLinkedJobs(jobs)
            view.showLinkedJobsPanel()
            view.updateLinkedJobsCaption(value.name)
        }
    }

    /**
     * An empty group goes straight to deleteGroup, which still checks rights. A non-empty group
     * first needs confirmation, then delete rights, then a job count summed over all members. For
     * example, members with 1 and 2 linked jobs give "There are 3 jobs…" and block the delete.
     * Members whose job lookup fails add nothing to the count.
     */
    override fun groupDeleted(groupDTO: GroupDTO) {
        try {
            val(rc, members) = restService.groupService.getGroupMembers(groupDTO.id)
            if (rc.toInt() == 0) {
                if (members!!.isNotEmpty()) {
                    MessageBox.showPlain(
                            Icon.QUESTION,
                            "Confirm Delete",
                            "Deleting this group will delete its credentials; do you really want to delete ${groupDTO.name}?",
                            MessageBoxListener { button ->
                                if (button === ButtonId.YES) {
                                    if (groupDTO.rights.hasDelete) {
                                        val jobs = ArrayList<JobDTO>()
                                        for (member in members) {
                                            val (linkedJobRC, memberJobs) = restService.credentialService.getCredentialJobs(member.memberId)
                                            if (linkedJobRC.toInt() == 0) {
                                                jobs.addAll(memberJobs!!)
                                            }
                                        }

                                        if (jobs.isEmpty())
                                            deleteGroup(groupDTO)
                                        else {
                                            val msg = "There are ${jobs.size} jobs with tasks linked to credentials in the group. Group cannot be deleted because this would break tasks linked to the credentials."
                                            MessageBox.showPlain(Icon.WARN, "Delete ${groupDTO.name}", msg, ButtonId.OK).styled()
                                        }
                                    } else
                                        Notification.show(String.format("You do not have permission to %s %s", "delete", groupDTO.name), Notification.Type.WARNING_MESSAGE)
                                }
                            },
                            ButtonId.YES, ButtonId.NO).styled()
                } else
                    deleteGroup(groupDTO)
            }
        } catch (e: Exception) {
            // Exceptions without a message are swallowed with no notification.
            if(e.message != null)
                Notification.show(e.message, Notification.Type.ERROR_MESSAGE)
        }
    }

    /**
     * After deleting, both the group list and the credential list are reloaded, because the
     * confirmation text states that the group's credentials go with it.
     */
    private fun deleteGroup(group: GroupDTO) {
        if (group.rights.hasDelete) {
            val result = restService.groupService.deleteGroup(group.id)
            if (result == 0) {
                updateCredentialGroups()
                updateCredentials()
                Notification.show("${group.name} deleted", Notification.Type.TRAY_NOTIFICATION)
            }
        } else
            Notification.show(String.format("You do not have permission to %s %s", "delete", group.name), Notification.Type.WARNING_MESSAGE)
    }

    /**
     * Fills the member view with the credentials that are not yet in the group. For example,
     * credentials 1, 2 and 3 with member id 2 offer 1 and 3. If either service call fails, an
     * empty list is shown.
     */
    fun updateMembers(group: GroupDTO) {
        val aomSelectableConnections = ArrayList<AccessObjectModel>()
        val (rcGroupMembers, groupMembers) = restService.groupService.getGroupMembers(group.id)
        if (rcGroupMembers.toInt() == 0) {
            val (rcc, connections) = restService.credentialService.getCredentials()
            if (rcc.toInt() == 0) {
                // offer only the credentials that are not yet members of the group
                val groupMemberIds = groupMembers!!.map { it.memberId }
                connections!!.filterNot { groupMemberIds.contains(it.id) }
                        .forEach { aomSelectableConnections.add(AccessObjectModel(it)) }
            }
        }
        view.setGroupMembers(aomSelectableConnections)
    }

    /**
     * Opens the help text for the credential panel under its property key.
     */
    fun credentialHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("connection_help")
    }


    /**
     * Returns a new empty group on each call.
     */
    fun getCredentialGroup(): GroupDTO {
        return GroupDTO()
    }
}
