/*
 * Presenter that turns SubscribersView events into calls on ApiConfig.restService's subscriber and
 * group services and pushes the results back into the view. Most mutating handlers follow the same
 * path: call the service, and only when the returned status is 0 reload the affected list, reset
 * the edit state and show a tray notification. Deletions are deferred into a YES/NO message box,
 * so the service call runs later, inside the box's listener. The view's editableSubscriber is
 * shared state: setEditableSubscriber must assign it before the no-argument updateChannels reads
 * it. Every group list is queried with the label of GroupType.fromCode(2).
 */
package com.evvabex.access

import com.evvabex.InTouchUI
import com.evvabex.access.model.AccessObjectModel
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.toCreateChannelDTO
import com.evvabex.rest.toCreateGroupDTO
import com.evvabex.rest.toCreateSubscriberDTO
import com.evvabex.rest.toUpdateChannelDTO
import com.evvabex.rest.toUpdateGroupDTO
import com.evvabex.rest.toUpdateSubscriberDTO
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
 * Holds no data of its own besides the view reference, so everything shown comes from fresh
 * service calls.
 */
class SubscribersPresenter (private val subscribersView: SubscribersView) : Serializable {

    /*****************************************************************
     *                      LISTENERS
     *****************************************************************/

    fun viewIsEntered() {

        // Subscribers are always reloaded, but the group list is fetched only when both
        // isPersonal() and isTeam() return false.
        updateSubscribers()

        if (!isPersonal() && !isTeam())
            updateGroups()
    }

    /*****************************************************************
     *                     SUBSCRIBER LISTENERS
     *****************************************************************/

    fun subscriberWasSelected(
            newValue: SubscriberDTO
    ) {
        // Selecting a subscriber loads its group memberships, makes it the edit target and shows
        // its channels.
        setEditableSubscriber(newValue)
    }

    fun subscriberDeselected() {
        subscribersView.resetEditableSubscriber()
    }

    fun subscriberWasModified(
            subscriber: SubscriberDTO
    ) {
        // A nonzero status skips the refresh, the reset and the notification, so the edited values
        // stay in the form.
        val status = ApiConfig.restService.subscriberService.updateSubscriber(subscriber.toUpdateSubscriberDTO())
        if (status == 0) {
            updateSubscribers()
            subscribersView.resetEditableSubscriber()
            Notification.show("${subscriber.name} updated", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun subscriberWasAdded(
            subscriber: SubscriberDTO
    ) {

        // On success the form is reset before the list reload, and updateSubscribers resets it
        // once more.
        val status = ApiConfig.restService.subscriberService.insertSubscriber(subscriber.toCreateSubscriberDTO())
        if (status == 0) {
            subscribersView.resetEditableSubscriber()
            updateSubscribers()
            Notification.show("${subscriber.name} added", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun getSubscriber(): SubscriberDTO {
        // Returns a new empty SubscriberDTO on each call, unrelated to whatever subscriber is
        // being edited.
        return SubscriberDTO()
    }

    fun subscriberAddRequested() {
        subscribersView.showSubscriberFields(false)
    }

    fun subscriberDeleted(subscriber: SubscriberDTO) {
        // showPlain returns at once; the delete call below runs only when the user presses YES,
        // and NO closes the box with no effect.
        MessageBox.showPlain(
                Icon.QUESTION,
                "Confirm Delete",
                "Do you really want to delete ${subscriber.name}?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        val status = ApiConfig.restService.subscriberService.deleteSubscriber(subscriber.id)
                        if (status == 0) {
                            updateSubscribers()
                            Notification.show("${subscriber.name} deleted", Notification.Type.TRAY_NOTIFICATION)
                        }
                    }
                },
                ButtonId.YES, ButtonId.NO
        ).styled()
    }

    fun subscriberCopied(subscriber: SubscriberDTO) {
        // The copy is made server-side from the id alone, and the list reload makes it appear.
        val status = ApiConfig.restService.subscriberService.copySubscriber(subscriber.id)
        if (status == 0) {
            updateSubscribers()
            Notification.show("${subscriber.name} cloned", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun subscriberGroupDeleted(group: GroupDTO, subscriber: SubscriberDTO) {
        // After the group is deleted, the subscriber list is reloaded rather than the group list.
        MessageBox.showPlain(
                Icon.QUESTION,
                "Confirm Delete",
                "Do you really want to delete ${group.name}?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        val status = ApiConfig.restService.groupService.deleteGroup(group.id)
                        if (status == 0) {
                            updateSubscribers()
                            Notification.show(
                                    "${subscriber.name} deleted",
                                    Notification.Type.TRAY_NOTIFICATION
                            )
                        }
                    }
                },
                ButtonId.YES, ButtonId.NO
        ).styled()
    }

    fun refresh() {
        updateSubscribers()
    }

    private fun updateSubscribers() {
        // The pair is a status code and a nullable list; the list is non-null asserted only after
        // a zero status, so a failing call leaves the view unchanged.
        val (rcs, subscribers) = ApiConfig.restService.subscriberService.getSubscribers()
        if (rcs == 0) {
            subscribersView.setSubscribers(subscribers!!)
            subscribersView.resetEditableSubscriber()
        }
    }

    /**
     * Order matters: memberships are loaded first, and editableSubscriber must be set before
     * updateChannels(), which reads channels from it.
     */
    private fun setEditableSubscriber(subscriber: SubscriberDTO) {
        updateMembers(subscriber)
        subscribersView.editableSubscriber = subscriber
        updateChannels()
        subscribersView.showChannelsPanel()
    }

    /*****************************************************************
     *                   SUBSCRIBER GROUP LISTENERS
     *****************************************************************/

    fun subscriberGroupWasSelected(newValue: GroupDTO) {
        setEditableGroupModel(newValue)
    }

    fun subscriberGroupWasDeselected() {
        subscribersView.resetEditableGroup()
    }

    fun subscriberGroupWasModified(group: GroupDTO) {
        // On failure the group list is not reloaded and no notification is shown.
        val status = ApiConfig.restService.groupService.updateGroup(group.toUpdateGroupDTO())
        if (status == 0) {
            updateGroups()
            Notification.show("${group.name} updated", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun subscriberGroupWasAdded(group: GroupDTO) {
        // The type name is overwritten with the code-2 label before insertion, which is the same
        // label updateGroups queries, so the new group shows up in the reloaded list.
        group.typeName = GroupType.fromCode(2).label
        val status = ApiConfig.restService.groupService.insertGroup(group.toCreateGroupDTO())
        if (status == 0) {
            updateGroups()
            Notification.show("${group.name} added", Notification.Type.TRAY_NOTIFICATION)
        }

    }

    fun subscriberGroupAddRequested() {
        // Shows both the group fields and the group buttons.
        subscribersView.showGroupFieldsVisible(true)
        subscribersView.showGroupButtons(true)
    }

    fun subscriberGroupGroupWasChanged(subscriber: SubscriberDTO, currentGroup: GroupDTO, newGroup: GroupDTO) {
        // Arguments are the source group id, the member id and the target group id, in that order.
        val status = ApiConfig.restService.groupService.moveGroupMember(
                currentGroup.id, subscriber.id,
                newGroup.id
        )
        if (status == 0) {
            updateSubscribers()
            Notification.show(
                    "${subscriber.name} moved to ${newGroup.name}",
                    Notification.Type.TRAY_NOTIFICATION
            )
        }
    }

    fun subscriberGroupDeleted(group: GroupDTO) {
        MessageBox.showPlain(
                Icon.QUESTION,
                "Confirm Delete",
                "Do you really want to delete ${group.name}?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        val status = ApiConfig.restService.groupService.deleteGroup(group.id)
                        if (status == 0) {
                            updateGroups()
                            Notification.show(
                                    "${group.name} deleted",
                                    Notification.Type.TRAY_NOTIFICATION
                            )
                        }
                    }
                },
                ButtonId.YES, ButtonId.NO
        ).styled()
    }

    private fun updateGroups() {
        // On success the same group list feeds both the groups table and the subscriber selector.
        val (rc, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.fromCode(2).label)
        if (rc == 0) {
            subscribersView.setGroups(groups!!)
            subscribersView.setSubscriberSelector(groups)
            subscribersView.resetEditableGroup()
        }
    }

    private fun setEditableGroupModel(group: GroupDTO) {
        // Members are loaded before the group becomes the edit target.
        updateMembers(group)
        subscribersView.setEditableGroup(group)
    }

    /*****************************************************************
     *                 SUBSCRIBER CHANNEL LISTENERS
     *****************************************************************/

    fun channelWasSelected(newValue: ChannelDTO) {
        setEditableChannelModel(newValue)
    }

    fun channelWasDeselected() {
        subscribersView.resetEditableChannel()
    }

    private fun updateChannels() {
        // This overload makes no service call; it shows the channels cached on the view's
        // editableSubscriber.
        subscribersView.setChannels(subscribersView.editableSubscriber.channels)
        subscribersView.resetEditableChannel()
    }

    private fun updateChannels(subscriber: SubscriberDTO) {
        // This overload re-fetches the subscriber and replaces the channels inside the passed DTO
        // in place; if the fetch fails, the existing list is still pushed to the view and the
        // channel edit is reset.
        val (rc, subscriberDto) = ApiConfig.restService.subscriberService.getSubscriberById(subscriber.id)
        if (rc == 0 && subscriberDto != null) {
            subscriber.channels.clear()
            subscriber.channels.addAll(subscriberDto.channels)
        }

        subscribersView.setChannels(subscriber.channels)
        subscribersView.resetEditableChannel()
    }

    fun channelWasModified(subscriber: SubscriberDTO, channel: ChannelDTO) {
        // The update DTO is built with the subscriber's name passed in.
        val status = ApiConfig.restService.subscriberService.updateChannel(channel.toUpdateChannelDTO(subscriber.name))
        if (status == 0) {
            updateChannels(subscriber)
            Notification.show("Address updated to ${channel.address}", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun channelWasAdded(subscriber: SubscriberDTO, channel: ChannelDTO) {
        // The channel is attached by subscriber name, not by id.
        val status = ApiConfig.restService.subscriberService.insertSubscriberChannel(
                subscriber.name,
                channel.toCreateChannelDTO()
            )
        if (status == 0) {
            Notification.show("Address ${channel.address} added to subscriber ${subscriber.name}",
                    Notification.Type.TRAY_NOTIFICATION
            )
            updateChannels(subscriber)
        }
    }

    fun channelsAdded(subscriber: SubscriberDTO, channels: List<ChannelDTO>) {
        // Each channel is inserted separately and a failure only warns: with three channels and
        // the second failing, one warning appears, two are inserted and the list is refreshed once
        // at the end.
        channels.forEach {
            val status = ApiConfig.restService.subscriberService.insertSubscriberChannel(
                    subscriber.name,
                    it.toCreateChannelDTO()
            )

            if (status != 0) {
                Notification.show("Unknown error adding address ${it.address}", Notification.Type.WARNING_MESSAGE)
            }
        }

        // The refresh runs even if every insert failed.
        updateChannels(subscriber)
    }

    fun channelAddRequested() {
        // Opens the channel selector; channelsAdded or channelWasAdded handle what is picked.
        subscribersView.showChannelSelector()
    }

    private fun setEditableChannelModel(channel: ChannelDTO) {
        subscribersView.setEditableChannel(channel)
    }

    fun channelDeleted(subscriber: SubscriberDTO, channel: ChannelDTO) {
        MessageBox.showPlain(
                Icon.QUESTION,
                "Confirm Delete",
                "Do you really want to delete ${channel.address}?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        // Unlike the other deletes, a failure here shows a warning instead of
                        // staying silent.
                        val status = ApiConfig.restService.subscriberService.deleteChannel(channel.id)
                        if (status == 0) {
                            updateChannels(subscriber)
                            Notification.show("${channel.address} deleted")
                        } else {
                            Notification.show(
                                    "There was a problem deleting ${channel.address}",
                                    Notification.Type.WARNING_MESSAGE
                            )
                        }
                    }
                },
                ButtonId.YES, ButtonId.NO
        ).styled()
    }

    /*****************************************************************
     *                    GROUP MEMBER LISTENERS
     *****************************************************************/

    fun groupSubscribersAddRequested(group: GroupDTO) {
        // Groups are fetched only so their status can gate the selector; the list itself is
        // discarded.
        val (rcs, subscribers) = ApiConfig.restService.subscriberService.getSubscribers()
        val (rcg, _) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.fromCode(2).label)
        if (rcs == 0 && rcg == 0) {
            // The selector first gets every subscriber, and current members are removed from it
            // afterwards.
            subscribersView.showSubscribersSelector(subscribers!!)

            // Remove the current group members from the list of choices
            val (rcgm, groupMembers) = ApiConfig.restService.groupService.getGroupMembers(group.id)
            if (rcgm == 0) {
                val removeSubscribers = ArrayList<SubscriberDTO>()
                // Each member id costs one getSubscriberById call; members whose lookup fails stay
                // selectable.
                groupMembers!!.map { it.memberId }.forEach { memberId ->
                    val (r, member) = ApiConfig.restService.subscriberService.getSubscriberById(memberId)
                    if (r == 0) {
                        removeSubscribers.add(member!!)
                    }
                }

                subscribersView.removeSubscribersFromSelector(removeSubscribers)
            }
        }
    }

    fun subscriberGroupsAddRequested(subscriber: SubscriberDTO) {
        // The same flow as for group members, but here the selector lists groups for one
        // subscriber.
        val (rc, groups) = ApiConfig.restService.groupService.getGroupsByTypeName(GroupType.fromCode(2).label)
        if (rc == 0) {
            subscribersView.showGroupsSelector(groups!!)

            // Remove the current subscriber groups from the list of choices
            val (rcg, memberGroups) = ApiConfig.restService.groupService.getMemberGroups(
                    GroupType.fromCode(2).label,
                    subscriber.id)
            if (rcg == 0) {
                val removeGroups = ArrayList<GroupDTO>()
                // Each membership group is re-fetched by id, and the fetched objects are what get
                // removed from the selector.
                memberGroups!!.forEach { group ->
                    val (r, member) = ApiConfig.restService.groupService.getGroupById(group.id)
                    if (r == 0) {
                        removeGroups.add(member!!)
                    }
                }

                subscribersView.removeGroupsFromSelector(removeGroups)
            }
        }
    }

    fun groupSubscribersAdded(subscribers: List<SubscriberDTO>, group: GroupDTO) {
        // Insert statuses are ignored; the following refresh shows whichever inserts actually took
        // effect.
        subscribers.forEach {
            ApiConfig.restService.groupService.insertGroupMember(group.id, it.id)
        }

        updateMembers(group)
    }

    fun subscribersGroupsAdded(groups: List<GroupDTO>, subscriber: SubscriberDTO) {
        groups.forEach {
            // Each selected group gains the subscriber as a member, then that subscriber's
            // memberships are refreshed.
            ApiConfig.restService.groupService.insertGroupMember(it.id, subscriber.id)
        }

        updateMembers(subscriber)
    }

    fun memberWasDeleted(member: AccessObjectModel, subscriber: SubscriberDTO) {
        // A model with no group attached is ignored without a service call.
        val group = member.group
        if (group != null) {
            val status = ApiConfig.restService.groupService.deleteGroupMember(group.id, subscriber.id)
            if (status == 0) {
                updateMembers(subscriber)
            }
        }
    }

    fun memberWasDeleted(member: AccessObjectModel, group: GroupDTO) {
        // The member to remove is identified by the model's memberId.
        val status = ApiConfig.restService.groupService.deleteGroupMember(group.id, member.memberId)
        if (status == 0) {
            updateMembers(group)
        }
    }

    fun subscriberMemberWasSelected(newValue: AccessObjectModel) {
        setEditableSubscriberMemberModel(newValue)
    }

    fun subscriberGroupMemberWasSelected(newValue: AccessObjectModel) {
        setEditableGroupMemberModel(newValue)
    }

    private fun setEditableSubscriberMemberModel(member: AccessObjectModel) {
        subscribersView.setEditableSubscriberMember(member)
    }

    private fun setEditableGroupMemberModel(member: AccessObjectModel) {
        subscribersView.setEditableGroupMember(member)
    }

    /*********************************************************************
     *                             PRIVATE METHODS
     *********************************************************************/

    private fun updateMembers(subscriber: SubscriberDTO) {
        // Builds the subscriber's membership list from all groups, narrowed to the ids returned
        // for code-2 groups.
        val memberships = ArrayList<AccessObjectModel>()
        val (rcg, groups) = ApiConfig.restService.groupService.getGroups()
        val (rcm, memberGroupList) = ApiConfig.restService.groupService.getMemberGroups(
                GroupType.fromCode(2).label,
                subscriber.id
        )
        // A failed call returns no list; the ids are then empty and rcm keeps the panels unchanged.
        val memberGroupIds = memberGroupList.orEmpty().map { it.id }
        // Both calls must succeed; groups is asserted non-null only here.
        if (rcg == 0 && rcm == 0) {
            // With groups A, B and C and membership ids [B], the member table gets [B] and the
            // selector gets [A, C].
            val memberGroups = groups!!.filter { memberGroupIds.contains(it.id) }
            memberGroups.forEach {
                memberships.add(AccessObjectModel(it))
            }

            subscribersView.setSubscriberMembers(memberships)

            // Get a list of groups for subscriber selector which also excludes current members
            val selectableGroups = groups.filterNot { memberGroupIds.contains(it.id) }
            subscribersView.setSubscriberSelector(selectableGroups)
            subscribersView.resetEditableSubscriberMember()
        }
    }

    private fun updateMembers(group: GroupDTO) {
        val memberships = ArrayList<AccessObjectModel>()
        // Mirrors the subscriber overload: all subscribers are split into members and selectable
        // ones by memberId.
        val (rcs, subscribers) = ApiConfig.restService.subscriberService.getSubscribers()
        val (rcm, groupMembers) = ApiConfig.restService.groupService.getGroupMembers(group.id)
        if (rcs == 0 && rcm == 0) {
            val memberIds = groupMembers!!.map { it.memberId }
            // With subscribers 1, 2 and 3 and member ids [3], the member table gets [3] and the
            // selector gets [1, 2].
            val groupSubscribers = subscribers!!.filter { memberIds.contains(it.id) }
            groupSubscribers.forEach { memberships.add(AccessObjectModel(it)) }
            subscribersView.setGroupMembers(memberships)
            val selectableSubscribers = subscribers.filterNot { memberIds.contains(it.id) }
            subscribersView.setGroupSelector(selectableSubscribers)
            subscribersView.resetEditableGroupMember()
        }
    }

    fun subscriberHelpSelected() {
        // Help content is chosen by the property key passed to the current UI.
        InTouchUI.getCurrent().showHelpWindowForProperty("subscriber_help")
    }

    fun subscriberGroupHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("subscribergroup_help")
    }
}
