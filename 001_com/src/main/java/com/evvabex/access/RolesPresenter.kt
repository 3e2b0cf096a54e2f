/*
 * Connects a roles screen to REST role services, turning each view event into a backend call and
 * then pushing fresh data back into the view. Each public method is called by the view; it calls a
 * service on ApiConfig.restService, and only when the return code is 0 does it reload roles,
 * objects or members and show a tray notification. Selecting a role loads that role's objects and
 * members, and the add-request methods read view.selectedRole, so a role must be selected before
 * any of them runs. The field currentRoleObjectTypeName is set by the add-request methods and read
 * by jobsetSelected, so the most recent add request decides what a jobset choice does.
 */
package com.evvabex.access

import com.evvabex.InTouchUI
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.RoleMemberDTO
import com.evvabex.intouch.common.dto.RoleObjectDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.common.enums.RoleMemberTypes
import com.evvabex.intouch.common.enums.RoleObjectTypes
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.toCreateRoleDTO
import com.evvabex.rest.toRoleDetailDTO
import com.evvabex.utils.styled
import com.vaadin.ui.Notification
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener
import unnamed.isEnterprise

@Suppress("NestedLambdaShadowedImplicitParameter")
class RolesPresenter(private val view: RolesView) {

    private val credentials: MutableList<CredentialDTO>
            = mutableListOf()
    private val credentialGroups: MutableList<GroupDTO>
            = mutableListOf()
    private val projects: MutableList<ProjectDTO>
            = mutableListOf()
    private val triggerFiles: MutableList<TriggerFileDTO>
            = mutableListOf()
    private val triggerFileGroups: MutableList<GroupDTO>
            = mutableListOf()
    private val schedules: MutableList<ScheduleDTO>
            = mutableListOf()
    private val scheduleGroups: MutableList<GroupDTO>
            = mutableListOf()

    /**
     * Holds the object or member type label set by the most recent add-request method;
     * jobsetSelected compares it with the Job label to decide whether to load jobs.
     */
    private var currentRoleObjectTypeName = ""

    init {
        // Without the enterprise check passing, the add button is hidden, so roles can only be
        // selected, edited, copied or deleted.
        if (!isEnterprise()) {
            view.hideAddButton()
        }
    }

    fun viewEntered() {
        // Each time the view is entered the full role list is fetched again, so changes made
        // elsewhere show up.
        updateRoles()
    }

    fun roleWasSelected(newValue: RoleDTO) {
        setEditableRoleModel(newValue)
    }

    fun roleDeselected() {
        // Clears the edit form and hides the objects and members panels, which
        // setEditableRoleModel shows again on the next selection.
        view.resetEditableRole()
        view.hideDependentPanels()
    }

    fun roleWasModified(role: RoleDTO) {
        // Only the id and the new name are sent; a non-zero return code leaves the list and form
        // as they are, and no message is shown.
        val result = ApiConfig.restService.roleService.updateRoleName(role.id, role.name)
        if (result == 0) {
            updateRoles()
            Notification.show("${role.name} updated", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun roleWasAdded(role: RoleDTO) {
        // The role is converted in two steps, first to a detail DTO and then to a create DTO,
        // before it is sent.
        val result = ApiConfig.restService.roleService.insertRole(role.toRoleDetailDTO().toCreateRoleDTO())
        if (result == 0) {
            updateRoles()
            Notification.show("${role.name} added", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun getRole(): RoleDTO {
        // Returns a new, empty RoleDTO on each call; it is not the selected role.
        return RoleDTO()
    }

    fun roleAddRequested() {
        view.showRoleFields(true)
    }

    fun roleDeleted(role: RoleDTO) {
        val message = "Do you really want to delete ${role.name}?"
        // The dialog does not block, so this method returns before the user answers; deletion
        // happens only inside the listener, after YES.
        val box = MessageBox.showPlain(
                Icon.QUESTION,
                "Confirm Delete",
                message,
                MessageBoxListener {
                    if (it == ButtonId.YES) {
                        val result = ApiConfig.restService.roleService.deleteRole(role.id)
                        if (result == 0) {
                            updateRoles()
                            Notification.show("${role.name} deleted", Notification.Type.TRAY_NOTIFICATION)
                        }
                    }
                },
                ButtonId.YES,
                ButtonId.NO)
        // The styling is applied to the box after it has been created and shown.
        box.styled()
    }

    fun roleCopied(role: RoleDTO) {
        // The copy is made on the server from the role id alone; the new role appears once
        // updateRoles reloads the list.
        val result = ApiConfig.restService.roleService.copyRole(role.id)
        if (result == 0) {
            updateRoles()
            Notification.show("${role.name} copied", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun projectSelected(project: ProjectDTO) {
        // Fills the jobset selector for the chosen project; on a non-zero code it returns early,
        // so the role-object filter below is skipped. With a code of 0 the list is asserted
        // non-null, and a null throws NullPointerException.
        var (rc, jobsets) = ApiConfig.restService.jobsetService.getJobsetsByProjectId(project.id)
        if (rc == 0) {
            view.setJobsets(jobsets!!)
        } else {
            return
        }

        // remove any roleobjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        // The role's objects are fetched again at this point so the selector drops jobsets that
        // the role already holds.
        if (rcROs == 0) {
            view.removeJobsetsFromSelector(roleObjectList!!)
        }
    }

    fun jobsetSelected(jobset: JobsetDTO) {
        // Jobs are loaded only when the current add request is for jobs; for a jobset add request,
        // picking a jobset does nothing here.
        if (currentRoleObjectTypeName == RoleObjectTypes.Job.label) {
            var (rc, jobs) = ApiConfig.restService.jobService.listJobsetJobs(jobset.id)
            if (rc == 0) {
                view.setJobs(jobs!!)
            } else {
                return
            }

            // remove any roleobjects that are already in the role
            val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
            if (rcROs == 0) {
                view.removeJobsetsFromSelector(roleObjectList!!)
            }
        }
    }

    private fun updateRoles() {
        // On failure the view keeps its old list and its current edit form.
        var (rc, roles) = ApiConfig.restService.roleService.getRoles()
        if (rc == 0) {
            view.setRoles(roles)
            view.resetEditableRole()
        }
    }

    /**
     * The order matters: the role is put in the form, its objects are loaded into the view, the
     * panels and role fields are shown, and only then are its members loaded.
     */
    private fun setEditableRoleModel(role: RoleDTO) {
        view.setEditableRole(role)
        updateObjects(role)
        view.showDependentPanels()
        view.showRoleFields(true)
        updateMembers(role)
    }

    //region RoleObjects

    fun objectWasSelected(newValue: RoleObjectDTO) {
        setEditableObjectModel(newValue)
    }

    fun objectWasDeselected() {
        // Only the object form is cleared; the object list stays as it is.
        view.resetEditableObject()
    }

    fun objectWasModified(roleObject: RoleObjectDTO, role: RoleDTO) {
        // Schedules and trigger files with the Create flag set are rejected with a warning and are
        // not sent; every other object is saved and the object list reloaded.
        if (roleObject.hasCreate &&
                (roleObject.typeName == RoleObjectTypes.Schedule.label || roleObject.typeName == RoleObjectTypes.TriggerFile.label)) {
            Notification.show("Object is already created so the Create permission does not apply",
                Notification.Type.WARNING_MESSAGE)
        } else {
            val result = ApiConfig.restService.roleService.updateRoleObject(roleObject)
            if (result == 0) {
                updateObjects(role)
                Notification.show("${role.name} updated", Notification.Type.TRAY_NOTIFICATION)
            }
        }
    }

    fun objectWasAdded(roleObject: RoleObjectDTO, role: RoleDTO) {
        // The passed object is changed in place: read permission is turned on and the role id is
        // set before the insert.
        roleObject.hasRead = true  // default read permission
        roleObject.roleId = role.id

        val result = ApiConfig.restService.roleService.insertRoleObject(roleObject)
        if (result == 0) {
            updateObjects(role)
        }
        // The object is marked as selected whatever the insert returned.
        view.setAsSelected(roleObject)
    }

    fun objectDeleted(roleObject: RoleObjectDTO, role: RoleDTO) {
        // On success the object list is reloaded, which also clears the object form.
        val result = ApiConfig.restService.roleService.deleteRoleObject(roleObject)
        if (result == 0) {
            updateObjects(role)
            Notification.show("${roleObject.name} deleted", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /**
     * Each add-request method follows the same steps: record the type label, fetch the candidates
     * and open the matching selector, then fetch the role's objects so the view can remove entries
     * already in the role. A non-zero code from the first fetch ends the method before the second
     * fetch.
     */
    fun projectAddRequested() {
        currentRoleObjectTypeName = RoleObjectTypes.Project.label
        var (rc, projectList) = ApiConfig.restService.projectService.getProjects()
        if (rc == 0) {
            view.showProjectsSelector(projectList!!)
        } else {
            return
        }

        // remove any roleobjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeProjectsFromSelector(roleObjectList!!)
        }
    }

    /**
     * For jobsets the selector opens on projects; choosing a project goes through projectSelected,
     * which loads that project's jobsets.
     */
    fun jobsetAddRequested() {
        currentRoleObjectTypeName = RoleObjectTypes.Jobset.label
        var (rc, projectList) = ApiConfig.restService.projectService.getProjects()
        if (rc == 0) {
            view.showJobsetsSelector(projectList!!)
        } else {
            return
        }

        // remove any roleobjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeJobsetsFromSelector(roleObjectList!!)
        }
    }

    /**
     * For jobs the chain is longer: project, then projectSelected loads jobsets, then
     * jobsetSelected, which loads jobs because the label is now Job.
     */
    fun jobAddRequested() {
        currentRoleObjectTypeName = RoleObjectTypes.Job.label
        var (rc, projectList)= ApiConfig.restService.projectService.getProjects()
        if (rc == 0) {
            view.showJobsSelector(projectList!!)
        } else {
            return
        }

        // remove any roleobjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeJobsFromSelector(roleObjectList!!)
        }
    }

    /**
     * Credentials are listed directly, with no project step.
     */
    fun credentialAddRequested() {
        currentRoleObjectTypeName = RoleObjectTypes.Credential.label
        var (rc, credentialList) = ApiConfig.restService.credentialService.getCredentials()
        if (rc == 0) {
            view.showCredentialsSelector(credentialList!!)
        } else {
            return
        }

        // remove any roleobjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeCredentialsFromSelector(roleObjectList!!)
        }
    }

    /**
     * Schedules are fetched as a complete list and then filtered against the role's objects.
     */
    fun scheduleAddRequested() {
        currentRoleObjectTypeName = RoleObjectTypes.Schedule.label
        var (rc, scheduleList) = ApiConfig.restService.scheduleService.getSchedules()
        if (rc == 0) {
            view.showSchedulesSelector(scheduleList!!)
        } else {
            return
        }

        // remove any roleobjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeSchedulesFromSelector(roleObjectList!!)
        }
    }

    /**
     * Trigger files are likewise fetched in full before filtering.
     */
    fun triggerFileAddRequested() {
        currentRoleObjectTypeName = RoleObjectTypes.TriggerFile.label
        var (rc, triggerFileList) = ApiConfig.restService.triggerFileService.getTriggerFiles()
        if (rc == 0) {
            view.showTriggerFilesSelector(triggerFileList!!)
        } else {
            return
        }

        // remove any roleobjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeTriggerFilesFromSelector(roleObjectList!!)
        }
    }

    /**
     * This sets a member type label rather than an object type label, so a later jobsetSelected
     * call will not load jobs.
     */
    fun publisherAddRequested() {
        currentRoleObjectTypeName = RoleMemberTypes.Publisher.label
        var (rc, publisherList) = ApiConfig.restService.publisherService.getPublishers()
        if (rc == 0) {
            view.showPublishersSelector(publisherList!!)
        } else {
            return
        }

        // remove any roleobjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeTriggerFilesFromSelector(roleObjectList!!)
        }
    }

    /**
     * Loads the groups whose type is Publisher and shows them in the publisher-group selector.
     */
    fun groupAddRequested(_group: GroupDTO) {
        currentRoleObjectTypeName = RoleMemberTypes.Publisher.label
        var (rc, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.Publisher.label)
        if (rc == 0) {
            view.showPublishersGroupsSelector(groups!!)
        } else {
            return
        }

        // remove any RoleObjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeTriggerFilesFromSelector(roleObjectList!!)
        }
    }

    /**
     * Loads credential groups into the shared group selector and sets the Credential object label.
     */
    fun credentialGroupAddRequested() {
        currentRoleObjectTypeName = RoleObjectTypes.Credential.label
        var (rc, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.Credential.label)
        if (rc == 0) {
            view.showGroupsSelector(groups!!)
        } else {
            return
        }

        // remove any RoleObjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeTriggerFilesFromSelector(roleObjectList!!)
        }
    }

    /**
     * Loads schedule groups into the same shared group selector.
     */
    fun scheduleGroupAddRequested() {
        currentRoleObjectTypeName = RoleObjectTypes.Schedule.label
        var (rc, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.Schedule.label)
        if (rc == 0) {
            view.showGroupsSelector(groups!!)
        } else {
            return
        }

        // remove any RoleObjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeTriggerFilesFromSelector(roleObjectList!!)
        }
    }

    fun triggerFileGroupAddRequested() {
        currentRoleObjectTypeName = RoleObjectTypes.TriggerFile.label
        // The group type name passed here comes from RoleObjectTypes rather than GroupType.
        var (rc, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(RoleObjectTypes.TriggerFile.label)
        if (rc == 0) {
            view.showGroupsSelector(groups!!)
        } else {
            return
        }

        // remove any RoleObjects that are already in the role
        val (rcROs, roleObjectList) = ApiConfig.restService.roleService.getRoleObjects(view.selectedRole.id)
        if (rcROs == 0) {
            view.removeTriggerFilesFromSelector(roleObjectList!!)
        }
    }

    private fun updateObjects(role: RoleDTO) {
        // On success the object list is replaced and the object form cleared; on failure both stay
        // as they are.
        var (rc, objects) = ApiConfig.restService.roleService.getRoleObjects(role.id)
        if (rc == 0) {
            view.setObjects(objects)
            view.resetEditableObject()
        }
    }

    private fun setEditableObjectModel(roleObject: RoleObjectDTO) {
        view.setEditableObject(roleObject)
    }

    //endregion RoleObjects

    //region RoleMembers

    fun memberWasAdded(member: RoleMemberDTO, role: RoleDTO) {
        // The member is changed in place to point at the role before the insert.
        member.roleId = role.id
        val result = ApiConfig.restService.roleService.insertRoleMember(member)
        if (result == 0) {
            Notification.show("${member.name} added to role ${role.name}", Notification.Type.TRAY_NOTIFICATION)
            updateMembers(role)
        }
    }

    fun memberDeleted(member: RoleMemberDTO, role: RoleDTO) {
        // After a delete the member list is reloaded, followed by the notification.
        val result = ApiConfig.restService.roleService.deleteRoleMember(member)
        if (result == 0) {
            updateMembers(role)
            Notification.show("${member.name} deleted", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    private fun updateMembers(role: RoleDTO) {
        // Members are fetched first; only with a code of 0 are the publisher and group lists
        // fetched and trimmed.
        var (rc, memberships) =  ApiConfig.restService.roleService.getRoleMembers((role.id))
        if (rc == 0) {
            // trim available publishers and groups based on already added members
            var (rcPub, publishers) =  ApiConfig.restService.publisherService.getPublishers()
            var allPublishers = publishers!!.toMutableList()

            var (rcGrp, groups) =  ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.Publisher.label)
            var allGroups = groups!!.toMutableList()

            // Each member of Publisher type removes the publisher with the same id, and every
            // other member removes the group with that id. For example, a Publisher member with id
            // 5 and a group member with id 9 take 5 out of allPublishers and 9 out of allGroups.
            memberships!!.forEach({
                if (it.typeName == RoleMemberTypes.Publisher.label) {
                    allPublishers.removeIf { pub -> pub.id == it.id }
                } else {
                    allGroups.removeIf { grp -> grp.id == it.id }
                }
            })
        }
        // This call is outside the if block, so it runs whatever return code the member fetch
        // gave.
        view.setMembers(memberships)
    }

    //endregion RoleMembers

    //region Help

    fun rolesHelpSelected() {
        // Each help method opens the help window for its own property key: general roles help,
        // custom roles help, or members help.
        InTouchUI.getCurrent().showHelpWindowForProperty("roles_help")
    }

    fun rolesCustomHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("roles_custom_help")
    }

    fun rolesMembersHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("roles_members_help")
    }

    //endregion Help
}
