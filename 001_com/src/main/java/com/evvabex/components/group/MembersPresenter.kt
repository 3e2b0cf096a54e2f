/*
 * Keeps a MembersPanel in step with the group memberships of a schedule, trigger file or
 * credential. Each objectSelected overload calls an updateMembers overload. That overload passes
 * the object's RoleObjectTypes label and id to filterSelectableGroupsAndMembers, then hands both
 * resulting lists to refreshMembers. memberWasAdded inserts a schedule into its group through the
 * group service and reloads the lists on success. viewIsEntered, memberAdded and memberDeleted
 * have empty bodies.
 */
package com.evvabex.components.group

import com.evvabex.access.model.AccessObjectModel
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.enums.RoleObjectTypes
import com.evvabex.rest.ApiConfig
import com.vaadin.ui.Notification

/**
 * Every refresh writes into this single panel through refreshMembers.
 */
class MembersPresenter(private val membersView: MembersPanel) {

    fun viewIsEntered() {
    }

    fun objectSelected(dto: ScheduleDTO) {
        updateMembers(dto)
    }

    fun objectSelected(dto: TriggerFileDTO) {
        updateMembers(dto)
    }

    fun objectSelected(dto: CredentialDTO) {
        updateMembers(dto)
    }

    fun memberAdded(_member: AccessObjectModel) {

    }

    fun memberDeleted(_member: AccessObjectModel) {

    }

    /**
     * Only Schedule members are inserted. A member without a group returns silently, and any other
     * type shows an error notification.
     */
    fun memberWasAdded(member: AccessObjectModel, schedule: ScheduleDTO) {
        if (member.typeName == RoleObjectTypes.Schedule.label) {
            val group = member.group ?: return
            // A result of 0 counts as success and reloads the schedule's lists; any other value
            // shows the warning below.
            val result = ApiConfig.restService.groupService.insertGroupMember(group.id, member.memberId)
            if (result == 0) {
                updateMembers(schedule)
                Notification.show(schedule.name + " added", Notification.Type.TRAY_NOTIFICATION)
            } else {
                val message = String.format("There was a problem %s %s", "adding", schedule.name)
                Notification.show(message, Notification.Type.WARNING_MESSAGE)
            }
        }
        else {
            Notification.show("Member type is unknown - " + member.typeName, Notification.Type.ERROR_MESSAGE)
        }
    }

    private fun updateMembers(schedule: ScheduleDTO) {
        var (memberships, available) = filterSelectableGroupsAndMembers(
                RoleObjectTypes.Schedule.label,
                schedule.id)
        refreshMembers(memberships, available)
    }
    private fun updateMembers(triggerFile: TriggerFileDTO) {
        var (memberships, available) = filterSelectableGroupsAndMembers(
                RoleObjectTypes.TriggerFile.label,
                triggerFile.id)
        refreshMembers(memberships, available)
    }
    private fun updateMembers(credential: CredentialDTO) {
        var (memberships, available) = filterSelectableGroupsAndMembers(
                RoleObjectTypes.Credential.label,
                credential.id)
        refreshMembers(memberships, available)
    }

    /**
     * Replaces the shown members, clears the member being edited, then fills the selector with the
     * groups the object could still join.
     */
    private fun refreshMembers(members: List<AccessObjectModel>, available: List<AccessObjectModel>) {
        membersView.setMembers(members)
        membersView.resetEditableMember()
        membersView.setSelector(available)
    }

    /**
     * Makes two group-service calls, each returning a return code and a payload. If both codes are
     * 0, available holds every group of the type whose id is not among the object's groups. For
     * example, groups 1, 2 and 3 with membership in 2 give memberships [2] and available [1, 3].
     * If either code is nonzero, both lists come back empty.
     */
    private fun filterSelectableGroupsAndMembers(
            groupTypeName: String,
            memberId: Int): Pair<List<AccessObjectModel>, List<AccessObjectModel>> {

        var details = ApiConfig.restService.groupService.getMemberGroups(groupTypeName, memberId)
        val rc = (details.first as Number).toInt()
        // A null payload for the object's groups is treated as no memberships.
        val memberGroups = details.second as List<GroupDTO>? ?: emptyList()

        details = ApiConfig.restService.groupService.getGroupsByTypeName(groupTypeName)
        val rcg = (details.first as Number).toInt()
        val groups = details.second as List<GroupDTO>?

        val memberGroupIds : List<Int> = memberGroups.map { it.id }

        val available = mutableListOf<AccessObjectModel>()
        val memberships = mutableListOf<AccessObjectModel>()

        if (rc == 0 && rcg == 0) {
            // Membership is compared by group id, so separate DTO instances for the same group
            // count as one.
            var selectableGroups = groups!!.filterNot { memberGroupIds.contains(it.id) }
            selectableGroups.forEach {
                available.add(AccessObjectModel(it))
            }
            memberGroups.forEach {
                memberships.add(AccessObjectModel(it))
            }
        }
        return Pair(memberships , available)
    }
}
