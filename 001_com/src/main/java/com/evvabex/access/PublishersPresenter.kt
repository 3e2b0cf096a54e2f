/*
 * Drives an access-management screen for publishers and publisher groups, sitting between a
 * PublishersView and the REST services reached through ApiConfig.restService. The view reports
 * user actions by calling the public methods. Most writes first check the admin flag or the role
 * licence, then call a service, and treat a return code of 0 as success: on success they reload
 * the affected list and show a tray notification. The detail panel of the selected publisher or
 * group is rebuilt by the two updateMemberships overloads. Selectors are first filled with every
 * candidate, and then the items already linked are removed from them.
 */
package com.evvabex.access

import com.evvabex.InTouchUI
import com.evvabex.access.model.AccessObjectModel
import com.evvabex.intouch.common.dto.CreatePublisherDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.RoleMemberDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.common.enums.RoleMemberTypes
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.toCreateGroupDTO
import com.evvabex.rest.toUpdateGroupDTO
import com.evvabex.rest.toUpdatePublisherDTO
import com.evvabex.utils.styled
import com.vaadin.ui.Notification

import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener

import java.io.Serializable

import unnamed.isPersonal
import unnamed.isTeam

/**
 * Holds the view it drives and two flags that are read once, when the presenter is built; it
 * implements Serializable.
 */
class PublishersPresenter(private val publishersView: PublishersView) : Serializable {

    /**
     * Taken from the current UI session at construction. A root admin or a security admin gets
     * full rights, and a change to the session later is not seen by this presenter.
     */
    private var isAdmin: Boolean = InTouchUI.getCurrent().sessionDTO.rootAdmin || InTouchUI.getCurrent().sessionDTO.securityAdmin
    /**
     * Licence switch that gates every role query and every role write in this class.
     */
    private var rolesSupported = InTouchUI.getCurrent().licenseDTO.rolesEnabled

    /**
     * Loads the publishers first. Groups are loaded only when neither isPersonal() nor isTeam()
     * holds, and roles only when the licence enables them. The view is then made read-only for
     * non-admins, and the add button is shown only to admins.
     */
    fun viewIsEntered() {
        updatePublishers()
        if (!isPersonal() && !isTeam()) {
            updateGroups()
        }
        if (rolesSupported) {
            updateRoles()
        }
        publishersView.setReadOnly(!isAdmin)
        publishersView.showPublisherAddButton(isAdmin)
    }

    fun publisherWasSelected(newValue: PublisherDTO) {
        setEditablePublisher(newValue)
    }

    fun publisherDeselected() {
        resetEditablePublisher()
    }

    /**
     * Converts the publisher to an update DTO and sends it. On rc 0 the list is reloaded, which
     * also clears the editable publisher. On any other rc nothing changes and no message is shown.
     */
    fun publisherWasModified(publisher: PublisherDTO) {

        if (isAdmin) {
            val dto = publisher.toUpdatePublisherDTO()
            if (ApiConfig.restService.publisherService.updatePublisher(dto) == 0) {
                updatePublishers()
                Notification.show("${publisher.name} updated", Notification.Type.TRAY_NOTIFICATION)
            }
        }

    }

    /**
     * Inserts the new publisher and reloads the list only on rc 0. No notification is shown either
     * way.
     */
    fun publisherWasAdded(publisher: CreatePublisherDTO) {

        if (isAdmin) {
            val rc = ApiConfig.restService.publisherService.insertPublisher(publisher)
            if (rc == 0) {
                updatePublishers()
            }
        }

    }

    fun publisherAddRequested(group: GroupDTO) {
        // The selector is opened with every publisher. Afterwards the group's members, matched by
        // memberId, are removed from that selector.
        val (rc, publishers) = ApiConfig.restService.publisherService.getPublishers()
        if (rc == 0 && publishers != null) {
            val nonMemberPublishers = publishers
            publishersView.showPublishersSelector(nonMemberPublishers)
            val (_, groupMembers) = ApiConfig.restService.groupService.getGroupMembers(group.id)
            val memberIds = groupMembers.orEmpty().map { it.memberId }
            publishersView.removePublishersFromSelector(publishers.filter { it.id in memberIds })
        }
    }

    /**
     * Shows the publisher fields for a new entry by passing false to showPublisherFields.
     */
    fun publisherAddRequested() {
        publishersView.showPublisherFields(false)
    }

    /**
     * Opens the role selector with every role, then removes the roles already held by the
     * publisher. If getRoles fails, no selector is opened.
     */
    fun roleAddRequested(publisher: PublisherDTO) {
        if (rolesSupported) {
            val (rc, roles) = ApiConfig.restService.roleService.getRoles()
            if (rc == 0 && roles != null) {
                publishersView.showRolesSelector(publisher, roles)
                val (_, publisherRoles) = ApiConfig.restService.roleService.getPublisherRoles(publisher.id)
                publishersView.removeRolesFromSelector(publisherRoles!!)
            }
        }
    }

    /**
     * Same as the publisher overload, but the roles already held by the group are removed.
     */
    fun roleAddRequested(group: GroupDTO) {
        if (rolesSupported) {
            val (rc, roles) = ApiConfig.restService.roleService.getRoles()
            if (rc == 0 && roles != null) {
                publishersView.showRolesSelector(group, roles)
                val (_, groupRoles) = ApiConfig.restService.roleService.getGroupRoles(group.id)
                publishersView.removeRolesFromSelector(groupRoles!!)
            }
        }
    }

    /**
     * Checks run in this order: admin rights, not the root publisher, no owned objects, and then a
     * YES/NO confirmation. The delete call happens only inside the confirmation callback, after
     * the user answers.
     */
    fun publisherWasDeleted(publisher: PublisherDTO) {

        if (isAdmin) {
            // An id of 1 or less gets the root-publisher warning. For example, id 1 is refused
            // here, while id 2 goes on to the ownership count.
            if (publisher.id > 1) {
                val (_, countOwnership) = ApiConfig.restService.accessService.countOwnerships(publisher.id)
                // Deletion is offered only when the count is exactly 0. For example, a count of 3
                // leads to the warning below, which names the 3 objects.
                if (countOwnership == 0) {
                    MessageBox.showPlain(Icon.QUESTION, "Confirm Delete",
                            "Do you really want to delete ${publisher.name}?",
                            MessageBoxListener { buttonId ->
                                if (buttonId == ButtonId.YES) {
                                    if (ApiConfig.restService.publisherService.deletePublisher(publisher.id) == 0) {
                                        updatePublishers()
                                        Notification.show("${publisher.name} deleted", Notification.Type.TRAY_NOTIFICATION)
                                    }
                                }
                            }, ButtonId.YES, ButtonId.NO).styled()
                } else {
                    Notification.show("${publisher.name} is the owner of $countOwnership objects. They cannot be deleted with active ownerships", Notification.Type.WARNING_MESSAGE)
                }
            } else {
                Notification.show("You cannot delete root publisher ${publisher.name}", Notification.Type.WARNING_MESSAGE)
            }
        } else {
            Notification.show("Requires root administrator privilege", Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Asks the service to copy the publisher by id. On rc 0 the list is reloaded and a "cloned"
     * notice is shown.
     */
    fun publisherWasCopied(publisher: PublisherDTO) {

        if (isAdmin) {
            if (ApiConfig.restService.publisherService.copyPublisher(publisher.id) == 0) {
                updatePublishers()
                Notification.show("${publisher.name} cloned", Notification.Type.TRAY_NOTIFICATION)
            }
        }

    }

    /**
     * Transfers ownership only between two different publishers, and only when the current owner's
     * count query returns rc 0 and a count above 0.
     */
    fun ownershipChanged(currentOwner: PublisherDTO, newOwner: PublisherDTO) {
        if (isAdmin) {
            if (currentOwner.id != newOwner.id) {
                val (rc, countOwnership) = ApiConfig.restService.accessService.countOwnerships(currentOwner.id)
                if (rc == 0) {
                    if (countOwnership > 0) {
                        MessageBox.showPlain(Icon.QUESTION, "Confirm Change Ownership",
                                "Do you really want to change ownership of $countOwnership objects owned by ${currentOwner.name} and associated role object permissions to ${newOwner.name}?",
                                MessageBoxListener { buttonId ->
                                    if (buttonId == ButtonId.YES) {
                                        // Runs only after the user confirms. Its return code is
                                        // not read, and no list is reloaded afterwards.
                                        ApiConfig.restService.accessService.changeOwnership(currentOwner.id, newOwner.id)
                                    }
                                }, ButtonId.YES, ButtonId.NO).styled()
                    } else {
                        Notification.show("${currentOwner.name} does not own any objects", Notification.Type.HUMANIZED_MESSAGE)
                    }
                }
            } else {
                Notification.show("Current and new owner cannot be the same", Notification.Type.WARNING_MESSAGE)
            }
        } else {
            Notification.show("Requires root administrator privilege", Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Reloads all publishers into the view and clears the editable publisher. A non-zero rc leaves
     * the view as it was.
     */
    private fun updatePublishers() {
        val (rc, publishers) = ApiConfig.restService.publisherService.getPublishers()
        if (rc == 0) {
            publishersView.setPublishers(publishers!!)
            resetEditablePublisher()
        }
    }

    /**
     * Puts the role list into the view only on rc 0.
     */
    private fun updateRoles() {
        val (rc, roles) = ApiConfig.restService.roleService.getRoles()
        if (rc == 0) {
            publishersView.setRoles(roles)
        }
    }

    /**
     * The publisher is placed in the editor first, and then its membership panel is rebuilt.
     */
    private fun setEditablePublisher(publisher: PublisherDTO) {
        publishersView.setEditablePublisher(publisher)

        updateMemberships(publisher)

    }

    /**
     * Clears the editor and shows the add button again for admins.
     */
    private fun resetEditablePublisher() {
        publishersView.resetEditablePublisher()
        publishersView.showPublisherAddButton(isAdmin)
    }


    fun groupWasSelected(newValue: GroupDTO) {
        setEditableGroup(newValue)
    }

    fun groupWasDeselected() {
        resetEditableGroup()
    }

    /**
     * Sends the group update, and on rc 0 reloads the groups and shows a notification.
     */
    fun groupWasModified(group: GroupDTO) {

        if (isAdmin) {
            val dto = group.toUpdateGroupDTO()
            val rc = ApiConfig.restService.groupService.updateGroup(dto)
            if (rc == 0) {
                updateGroups()
                Notification.show("${group.name} updated", Notification.Type.TRAY_NOTIFICATION)
            }
        }

    }

    /**
     * Inserts the group built by toCreateGroupDTO. On rc 0 the group list is reloaded and an
     * "added" notice is shown.
     */
    fun groupWasAdded(group: GroupDTO) {

        if (isAdmin) {
            val dto = group.toCreateGroupDTO()
            val rc = ApiConfig.restService.groupService.insertGroup(dto)
            if (rc == 0) {
                updateGroups()
                Notification.show("${group.name} added", Notification.Type.TRAY_NOTIFICATION)
            }
        }
    }

    /**
     * Makes the group fields and buttons visible for entering a new group.
     */
    fun groupAddRequested() {
        publishersView.showGroupFieldsVisible(true)
        publishersView.showGroupButtons(true)
    }

    /**
     * The delete request is sent only after YES in the dialog, and the list is reloaded only on rc
     * 0. Non-admins get a warning instead of the dialog.
     */
    fun groupWasDeleted(group: GroupDTO) {

        if (isAdmin) {
            MessageBox.showPlain(Icon.QUESTION, "Confirm Delete",
                    "Do you really want to delete ${group.name}?",
                    MessageBoxListener { buttonId ->
                        if (buttonId == ButtonId.YES) {
                            if (ApiConfig.restService.groupService.deleteGroup(group.id) == 0) {
                                updateGroups()
                                Notification.show("${group.name} deleted", Notification.Type.TRAY_NOTIFICATION)
                            }
                        }
                    }, ButtonId.YES, ButtonId.NO).styled()

        } else {
            Notification.show("Requires root administrator privilege", Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Loads only the groups of the publisher group type, then clears the group editor.
     */
    private fun updateGroups() {
        val (rc, group) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.Publisher.label)
        if (rc == 0) {
            publishersView.setGroups(group)
            publishersView.resetEditableGroup()
        }
    }

    /**
     * This runs in the reverse order of setEditablePublisher: the membership panel is filled
     * before the group goes into the editor.
     */
    private fun setEditableGroup(group: GroupDTO) {
        updateMemberships(group)

        publishersView.setEditableGroup(group)

    }

    private fun resetEditableGroup() {
        publishersView.resetEditableGroup()
    }

    /**
     * Opens the selector with every publisher-type group, then removes the groups the publisher
     * already belongs to, matched by group id. For example, with groups 1, 2 and 5 where the
     * publisher is in 2, the selector ends with 1 and 5.
     */
    fun publisherGroupsAddRequested(publisher: PublisherDTO) {
        val (rc, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.Publisher.label)
        if (rc == 0 && groups != null) {
            val nonMemberGroups = groups
            publishersView.showGroupsSelector(nonMemberGroups)
            // The return code is ignored here. A null result counts as no memberships, so nothing
            // is removed from the selector.
            val (_, publisherGroups) = ApiConfig.restService.groupService.getMemberGroups(GroupType.Publisher.label, publisher.id)
            val groupIds = publisherGroups.orEmpty().map { it.id }
            val removeGroups = groups.filter { it.id in groupIds }
            publishersView.removeGroupsFromSelector(removeGroups)
        }
    }

    /**
     * Sends one insert per selected role, each linking the publisher's id under the publisher
     * member type. The membership panel is refreshed once after the loop, and only when roles are
     * enabled.
     */
    fun rolesAdded(items: List<RoleDTO>, publisher: PublisherDTO) {
        if (rolesSupported) {
            for (item in items) {
                val roleMemberDTO = RoleMemberDTO()
                roleMemberDTO.roleId = item.id
                roleMemberDTO.id = publisher.id
                roleMemberDTO.name = publisher.name
                roleMemberDTO.typeName = RoleMemberTypes.Publisher.label
                ApiConfig.restService.roleService.insertRoleMember(roleMemberDTO)
            }

            updateMemberships(publisher)
        }
    }

    /**
     * Same as the publisher overload, but the group's id is used under the publisher-group member
     * type. Here the membership refresh runs even when roles are disabled.
     */
    fun rolesAdded(items: List<RoleDTO>, group: GroupDTO) {

        if (rolesSupported) {
            for (item in items) {
                val roleMemberDTO = RoleMemberDTO()
                roleMemberDTO.roleId = item.id
                roleMemberDTO.id = group.id
                roleMemberDTO.name = group.name
                roleMemberDTO.typeName = RoleMemberTypes.PublisherGroup.label
                ApiConfig.restService.roleService.insertRoleMember(roleMemberDTO)
            }
        }

        updateMemberships(group)
    }

    fun publisherMemberWasSelected(newValue: AccessObjectModel) {
        val member = newValue
        setEditablePublisherMemberModel(member)
    }

    fun groupMemberWasSelected(newValue: AccessObjectModel) {
        val member = newValue
        setEditableGroupMemberModel(member)
    }

    /**
     * Sends one insert per publisher. The group id comes first and the publisher id second, the
     * same argument order as in publisherGroupsAdded, so both methods create the same kind of
     * link.
     */
    fun groupPublishersAdded(publishers: List<PublisherDTO>, group: GroupDTO) {
        for (publisher in publishers) {
            ApiConfig.restService.groupService.insertGroupMember(group.id, publisher.id)
        }
        updateMemberships(group)
    }

    /**
     * Sends one insert per group, linking the publisher into it, and then refreshes the
     * publisher's panel once.
     */
    fun publisherGroupsAdded(groups: List<GroupDTO>, publisher: PublisherDTO) {
        for (group in groups) {
            ApiConfig.restService.groupService.insertGroupMember(group.id, publisher.id)
        }
        updateMemberships(publisher)
    }

    /**
     * The member type picks the call. An entry whose typeName equals the publisher role-member
     * label is treated as a group membership and removed with deleteGroupMember. The type "role"
     * is removed from the role's member list. Any other type changes nothing, and no message is
     * shown.
     */
    fun memberWasDeleted(member: AccessObjectModel, publisher: PublisherDTO) {

        var refresh = false
        if (member.typeName.equals(RoleMemberTypes.Publisher.label, ignoreCase = false)) {
            val group = member.group
            if (group != null) {
                if (ApiConfig.restService.groupService.deleteGroupMember(member.group!!.id, publisher.id) == 0) {
                    refresh = true
                    Notification.show("Publisher group ${member.name} removed from publisher ${publisher.name}",
                            Notification.Type.TRAY_NOTIFICATION)
                }
            }
        } else if (member.typeName == "role" && rolesSupported) {
            val role = member.role
            if (role != null) {
                val (rc, members) = ApiConfig.restService.roleService.getRoleMembers(role.id)
                if (rc == 0) {
                    // The role member is matched on id and type, so a group member with the same
                    // id as the publisher is not the one removed.
                    val roleMemberDTO = members!!.firstOrNull { it.id == publisher.id && it.typeName == RoleMemberTypes.Publisher.label }
                    if (roleMemberDTO != null) {
                        if (ApiConfig.restService.roleService.deleteRoleMember(roleMemberDTO) == 0) {
                            refresh = true
                            Notification.show("Publisher ${publisher.name} removed from role ${role.name}",
                                    Notification.Type.TRAY_NOTIFICATION)
                        }
                    }

                }
            }
        }

        // The panel is rebuilt only after a successful delete.
        if (refresh) {
            updateMemberships(publisher)
        }
    }

    /**
     * The publisher-type label removes that member from this group. The type "role" removes this
     * group from the role. Any other type shows an error notification.
     */
    fun memberWasDeleted(member: AccessObjectModel, group: GroupDTO) {

        var refresh = false
        if (member.typeName == GroupType.Publisher.label) {
            val groupMember = member.group
            if (groupMember != null) {
                // The group being edited comes first and the member's id second, which matches the
                // argument order used by insertGroupMember.
                val rc = ApiConfig.restService.groupService.deleteGroupMember(group.id, groupMember.id)
                if (rc == 0) {
                    refresh = true
                    Notification.show("Publisher ${member.name} removed from group ${group.name}",
                            Notification.Type.TRAY_NOTIFICATION)
                }
            }
        } else
            if (member.typeName == "role" && rolesSupported) {
                val role = member.role
                if (role != null) {
                    val (rc, members) = ApiConfig.restService.roleService.getRoleMembers(role.id)
                    if (rc == 0) {

                        // The group id and type are matched against role members in the same
                        // way as publishers are matched above.
                        val roleMemberDTO = members!!.firstOrNull { it.id == group.id && it.typeName == RoleMemberTypes.PublisherGroup.label }
                        if (roleMemberDTO != null) {
                            if (ApiConfig.restService.roleService.deleteRoleMember(roleMemberDTO) == 0) {
                                refresh = true
                                Notification.show("Group ${group.name} removed from role ${member.name}",
                                        Notification.Type.TRAY_NOTIFICATION)
                            }
                        }

                    }
                }
            } else {
                Notification.show("member type name: ${member.typeName} is unknown",
                        Notification.Type.ERROR_MESSAGE)
            }

        if (refresh) {
            updateMemberships(group)
        }
    }


    /**
     * Makes four service calls before building anything. Groups are listed only when both group
     * calls returned 0, and roles only when both role calls returned 0. Entries are taken from the
     * full lists, filtered by member id, so they keep the order of those lists. For example,
     * member group ids [7, 3] and all groups [1, 3, 5, 7] give models for 3 and then 7. Groups
     * always come before roles in the result.
     */
    private fun updateMemberships(publisher: PublisherDTO) {
        val memberships = ArrayList<AccessObjectModel>()

        val (rcRoles, allRoles) = ApiConfig.restService.roleService.getRoles()
        val (rcGroups, allGroups) = ApiConfig.restService.groupService.getGroups()

        val (rcMemberGroups, memberGroups) = ApiConfig.restService.groupService.getMemberGroups(GroupType.Publisher.label, publisher.id)
        val memberGroupIds = memberGroups.orEmpty().map { it.id }

        val (rcMemberRoles, memberRoles) = ApiConfig.restService.roleService.getPublisherRoles(publisher.id)

        if (rcGroups == 0 && rcMemberGroups == 0) {
            val memberGroups = allGroups!!.filter { it.id in memberGroupIds }
            for (element in memberGroups) {
                memberships.add(AccessObjectModel(element))
            }
        }

        if (rcRoles == 0 && rcMemberRoles == 0) {
            val memberRoleIds = memberRoles!!.map { it.id }
            val memberRoleList = allRoles!!.filter { it.id in memberRoleIds }
            for (element in memberRoleList) {
                memberships.add(AccessObjectModel(element))
            }

        }

        // The list is replaced even when both halves failed, which shows an empty panel, and the
        // selected member is then cleared.
        publishersView.setPublisherMembers(memberships)
        publishersView.resetEditablePublisherMember()
    }

    /**
     * Works like the publisher overload. The group's publishers are found by matching each group
     * member's memberId against the ids of all publishers, and role entries are appended after the
     * publishers.
     */
    private fun updateMemberships(group: GroupDTO) {
        val memberships = ArrayList<AccessObjectModel>()

        val (rcRoles, allRoles) = ApiConfig.restService.roleService.getRoles()

        val (rcPublishers, allPublishers) = ApiConfig.restService.publisherService.getPublishers()

        val (rcGroupMembers, groupMembers) = ApiConfig.restService.groupService.getGroupMembers(group.id)

        val (rcMemberRoles, memberRoles) = ApiConfig.restService.roleService.getGroupRoles(group.id)

        if (rcPublishers == 0 && rcGroupMembers == 0) {
            // For example, group members with memberIds [4, 9] and publishers [2, 4, 9] give
            // models for publishers 4 and 9.
            val memberIds = groupMembers!!.map { it.memberId }
            val groupPublishers = allPublishers!!.filter { it.id in memberIds }
            for (element in groupPublishers) {
                memberships.add(AccessObjectModel(element))
            }
        }

        if (rcRoles == 0 && rcMemberRoles == 0) {
            val memberRoleIds = memberRoles!!.map { it.id }
            val memberRoleList = allRoles!!.filter { it.id in memberRoleIds }
            for (element in memberRoleList) {
                memberships.add(AccessObjectModel(element))
            }

        }

        // The group panel is replaced with the combined list, and the selected group member is
        // cleared.
        publishersView.setGroupMembers(memberships)
        publishersView.resetEditableGroupMember()
    }

    private fun setEditablePublisherMemberModel(member: AccessObjectModel) {
        publishersView.setEditablePublisherMember(member)
    }

    private fun resetEditablePublisherMemberModel() {
        publishersView.resetEditablePublisherMember()
    }

    private fun setEditableGroupMemberModel(member: AccessObjectModel) {
        publishersView.setEditableGroupMember(member)
    }

    private fun resetEditableGroupMemberModel() {
        publishersView.resetEditableGroupMember()
    }

    /**
     * Opens the help window for the publisher_help property key; the publisher group help below
     * works the same way with its own key.
     */
    fun publisherHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("publisher_help")
    }

    fun publisherGroupHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("publishergroup_help")
    }

}
