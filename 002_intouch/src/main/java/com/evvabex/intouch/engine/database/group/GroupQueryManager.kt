package com.evvabex.intouch.engine.database.group

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.engine.common.beans.LinkBean
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.groups.Link
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Facade coordinator for all group database operations.
 *
 * Coordinates:
 * - GroupCoreRepository: Basic CRUD operations
 * - GroupOwnershipRepository: Ownership operations
 * - GroupMemberRepository: Membership/linking operations
 * - GroupTypeManager: Type utilities
 *
 * Provides unified validation and business logic for all group operations.
 */
class GroupQueryManager(
    private val coreRepo: GroupCoreRepository,
    private val ownershipRepo: GroupOwnershipRepository,
    private val memberRepo: GroupMemberRepository,
    private val typeManager: GroupTypeManager
) {
    private val log: Logger = LoggerFactory.getLogger(GroupQueryManager::class.java)

    // =========================================================================
    // Core CRUD operations (with validation)
    // =========================================================================

    /**
     * Inserts a new group with validation.
     *
     * Validates that:
     * - No duplicate group exists with same name and type
     *
     * @param groupBean The group to insert
     * @return Error code (0 = success)
     */
    fun insertWithValidation(groupBean: GroupBean): Int {
        // Check for duplicate
        if (coreRepo.existsByNameAndType(groupBean.name, groupBean.typeCode)) {
            // -20 means a group with the same name and type already exists. The check and the
            // insert are two separate statements.
            return -20
        }

        return coreRepo.insert(groupBean)
    }

    /**
     * Updates an existing group with validation.
     *
     * Validates that:
     * - Group exists
     *
     * @param groupBean The group to update
     * @return Error code (0 = success)
     */
    fun updateWithValidation(groupBean: GroupBean): Int {
        // Verify group exists
        if (!coreRepo.existsById(groupBean.id)) {
            // getById also fails with -5 when the owner row is missing, so both checks are needed
            // to pass.
            return -5
        }

        // Get existing group
        val (error, _) = coreRepo.getById(groupBean.id)
        // The fetched bean is dropped; this call only confirms the row can be read with its owner
        // join.
        if (error != 0) return error

        return coreRepo.update(groupBean)
    }

    /**
     * Renames a group with validation.
     *
     * Validates that:
     * - Group exists
     * - New name does not duplicate existing group
     *
     * @param groupId The group ID
     * @param newName The new name
     * @return Error code (0 = success)
     */
    fun renameWithValidation(groupId: Int, newName: String): Int {
        // Verify group exists
        if (!coreRepo.existsById(groupId)) {
            return -5
        }

        // Get group type
        val (error, groupBean) = coreRepo.getById(groupId)
        // On success getById always returns a non-null bean, which makes the !! below hold.
        if (error != 0) return error

        // Check for duplicate name
        if (coreRepo.existsByNameAndType(newName, groupBean!!.typeCode)) {
            return -20
        }

        return coreRepo.rename(groupId, newName)
    }

    /**
     * Deletes a group with validation.
     *
     * Validates that:
     * - Group exists
     * - Group is not in use (has no members)
     *
     * @param groupId The group ID
     * @return Error code (0 = success)
     */
    fun deleteWithValidation(groupId: Int): Int {
        // Verify group exists
        if (!coreRepo.existsById(groupId)) {
            return -5
        }

        // Get group to check type
        val (error, groupBean) = coreRepo.getById(groupId)
        // Any getById failure, database errors included, is reported here as -5.
        if (error != 0) return -5

        // Check if group has members
        val (linkError, links) = memberRepo.getMembers(groupId, groupBean!!.typeCode)
        // Stops at this point so that a failed member lookup never leads to deleting the group.
        if (linkError != 0) return linkError
        // -30 means the group still has members, and then nothing is deleted.
        if (links!!.isNotEmpty()) return -30

        // Delete roles links
        val rolesLink = Link(0, 0, GroupHelper.getLinkType(groupBean.typeCode), groupId)
        rolesLink.delete()

        // Delete child links
        val childLink = Link(GroupHelper.getLinkType(groupBean.typeCode), groupId, 0, 0)
        childLink.delete()

        // If the row delete fails after the links are gone, -7 is returned and the links are not
        // restored.
        return coreRepo.deleteById(groupId)
    }

    /**
     * Copies a group to a new owner.
     *
     * This is a convenience operation that combines get, modify, and insert.
     *
     * @param groupId The ID of the group to copy
     * @param newOwnerId The ID of the publisher who will own the copy
     * @return Error code (0 = success)
     */
    fun copyGroup(groupId: Int, newOwnerId: Int): Int {
        // Verify new owner exists
        if (!DMPublisherManager.exists(newOwnerId)) {
            return -5
        }

        // Get the original group
        val (error, groupBean) = coreRepo.getById(groupId)
        if (error != 0) return error

        // Create copy
        groupBean!!.ownerId = newOwnerId
        // For example, "Sales" becomes "Sales Copy"; copying again turns "Sales" into "Sales Copy"
        // again, which hits the duplicate check.
        groupBean.name = groupBean.name + " Copy"

        // Check for duplicate name
        if (coreRepo.existsByNameAndType(groupBean.name, groupBean.typeCode)) {
            return -20
        }

        // insert puts the new id into groupBean and validates the type code and the new owner
        // again.
        return coreRepo.insert(groupBean)
    }

    // =========================================================================
    // Member/Link operations
    // =========================================================================

    /**
     * Adds a member to a group.
     *
     * Validates that:
     * - The group exists
     *
     * @param groupId The parent group ID
     * @param memberType The member link type
     * @param memberId The member ID
     * @return Pair of error code and result of the member repository
     */
    fun addMemberWithValidation(groupId: Int, memberType: Int, memberId: Int): Pair<Int, Int?> {
        // Validate parameters
        if (groupId <= 0 || memberType <= 0 || memberId <= 0) {
            // All three ids must be positive; a value of 0 or below gives -1 before any lookup.
            return -1 to null
        }

        // Verify parent group exists
        if (!coreRepo.existsById(groupId)) {
            return -5 to null
        }

        // Get parent group to check type
        val (error, groupBean) = coreRepo.getById(groupId)
        if (error != 0) return -5 to null

        // The group's own type code is passed on so the member repository can pick the link kind
        // for that type.
        return memberRepo.addMember(groupId, memberType, memberId, groupBean!!.typeCode)
    }

    /**
     * Removes a member from a group.
     *
     * @param groupId The parent group ID
     * @param memberType The member link type
     * @param memberId The member ID
     * @return Error code (0 = success)
     */
    fun removeMemberWithValidation(groupId: Int, memberType: Int, memberId: Int): Int {
        // Validate parameters
        if (groupId <= 0 || memberType <= 0 || memberId <= 0) {
            return -1
        }

        // Verify parent group exists
        if (!coreRepo.existsById(groupId)) {
            return -5
        }

        // Get parent group to check type
        val (error, groupBean) = coreRepo.getById(groupId)
        if (error != 0) return -5

        return memberRepo.removeMember(groupId, memberType, memberId, groupBean!!.typeCode)
    }

    /**
     * Copies a member from one group to another.
     *
     * Validates member type before copying.
     *
     * @param groupBean The source group
     * @param toGroupBean The target group
     * @param memberType The member link type
     * @param memberId The member ID
     * @return Error code (0 = success)
     */
    fun copyMemberWithValidation(
        groupBean: GroupBean,
        toGroupBean: GroupBean,
        memberType: Int,
        memberId: Int
    ): Int {
        // Validate parameters
        if (memberId == 0 || memberType == 0) return -1

        // Validate member link type
        if (!typeManager.isValidMemberLinkType(memberType)) return -1

        return memberRepo.copyMember(groupBean, toGroupBean, memberType, memberId)
    }

    /**
     * Deletes a member from a group.
     *
     * Validates group type before deletion.
     *
     * @param groupBean The group to delete from
     * @param memberId The member ID to delete
     * @return Error code (0 = success)
     */
    fun deleteMemberWithValidation(groupBean: GroupBean, memberId: Int): Int {
        // Validate parameters
        if (memberId == 0) return -1

        // Validate group type
        if (!GroupHelper.isValidGroupType(groupBean.typeCode)) {
            return -1
        }

        return memberRepo.deleteMember(groupBean, memberId)
    }

    /**
     * Gets all groups that contain a given member.
     *
     * Validates group type before querying.
     *
     * @param groupType The group type (1 or 2)
     * @param memberId The member ID to search for
     * @return Pair of error code and list of groups
     */
    fun getMemberGroupsWithValidation(groupType: Int, memberId: Int): Pair<Int, List<GroupBean>?> {
        // Validate group type
        if (groupType != 1 && groupType != 2) {
            return -45 to null
        }

        return memberRepo.getMemberGroups(groupType, memberId)
    }

    /**
     * Gets the group of a member.
     *
     * Validates member type before querying.
     *
     * @param memberId The member ID
     * @param memberType The member link type
     * @return Pair of error code and group
     */
    fun getMemberGroupWithValidation(memberId: Int, memberType: Int): Pair<Int, GroupBean?> {
        // Validate parameters
        if (memberId <= 0 || memberType <= 0) {
            return -1 to null
        }

        // Validate member type
        if (!typeManager.isValidMemberLinkType(memberType)) {
            return -1 to null
        }

        return memberRepo.getMemberGroup(memberId, memberType)
    }

    /**
     * Gets all group members with validation.
     *
     * @param groupId The group ID
     * @param typeCode The group type code
     * @return Pair of error code and list of LinkBeans
     */
    fun getMembersWithValidation(groupId: Int, typeCode: Int): Pair<Int, List<LinkBean>?> {
        // Validate parameters
        if (groupId <= 0 || typeCode <= 0 || typeCode > 10) {
            return -1 to null
        }

        // Verify group exists
        if (!coreRepo.existsById(groupId)) {
            return -5 to null
        }

        return memberRepo.getMembers(groupId, typeCode)
    }

    /**
     * Checks if a group has any members/links.
     *
     * @param groupBean The group to check
     * @return true if group has links or the lookup failed, false otherwise
     */
    fun groupHasLinksCheck(groupBean: GroupBean): Boolean {
        val (error, links) = memberRepo.getMembers(groupBean.id, groupBean.typeCode)
        // Any lookup error counts as "has links", so callers treat an unknown state as in use.
        return if (error == 0) {
            links!!.isNotEmpty()
        } else {
            true  // Assume has links if error occurs
        }
    }

    // =========================================================================
    // Ownership operations (with validation)
    // =========================================================================

    /**
     * Changes ownership of the named groups from one publisher to another.
     *
     * Validates that:
     * - Both publishers exist
     *
     * @param name The group name
     * @param from The current owner ID
     * @param to The new owner ID
     * @return Error code (0 = success)
     */
    fun changeOwnershipWithValidation(name: String, from: Int, to: Int): Int {
        // Validate parameters
        if (name.isBlank() || from <= 0 || to <= 0) {
            return -1
        }

        // Verify both publishers exist
        if (!DMPublisherManager.exists(from) || !DMPublisherManager.exists(to)) {
            return -5
        }

        return ownershipRepo.changeOwnershipByName(name, from, to)
    }

    /**
     * Changes ownership of all groups from one publisher to another.
     *
     * Validates that:
     * - Both publishers exist
     *
     * @param from The current owner ID
     * @param to The new owner ID
     * @return Error code (0 = success)
     */
    fun changeOwnershipWithValidation(from: Int, to: Int): Int {
        // Validate parameters
        if (from <= 0 || to <= 0) {
            return -1
        }

        // Verify both publishers exist
        if (!DMPublisherManager.exists(from) || !DMPublisherManager.exists(to)) {
            return -5
        }

        // Moves every group owned by from to to, with no name filter.
        return ownershipRepo.changeAllOwnership(from, to)
    }

    /**
     * Counts groups owned by a publisher with validation.
     *
     * Validates that publisher exists.
     *
     * @param publisherId The owner ID
     * @return Pair of error code and count
     */
    fun countOwnershipWithValidation(publisherId: Int): Pair<Int, Int> {
        // Validate parameter
        if (publisherId <= 0) {
            return -1 to 0
        }

        // Verify publisher exists
        if (!DMPublisherManager.exists(publisherId)) {
            return -5 to 0
        }

        // If the publisher exists but owns nothing, the count comes from the repository and is not
        // treated as an error.
        return ownershipRepo.countOwnerships(publisherId)
    }
}
