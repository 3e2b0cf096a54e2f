/*
 * Wraps a REST client for group operations and turns each outcome into an integer result code,
 * with Vaadin notifications and logging along the way. Each public method first checks the session
 * id and its own arguments. On bad input it shows a warning and returns -1 without making a
 * network call. Otherwise it delegates to the GroupApiClient built from the same baseUrl and
 * sessionId. A caught IllegalStateException gets its code from
 * ErrorHandler.mapExceptionToResultCode, and any other exception becomes -25. Read methods return
 * a Pair of code and data, with null data on every failure path. Write methods return only the
 * code and show a success message when the call completes.
 */
package com.evvabex.rest.services.group

import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.GroupMemberDTO
import com.evvabex.intouch.common.dto.UpdateGroupDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.group.GroupApiClient
import com.vaadin.ui.Notification
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service for Group management REST API operations.
 * Result codes: 0 on success, -1 for invalid parameters, -25 for unexpected errors,
 * otherwise the code mapped by [ErrorHandler].
 */
class GroupApiService(
    baseUrl: String,
    private val sessionId: String
) {

    /**
     * Read calls log at debug level and write calls at info level. Every failure is logged at
     * error level before the user sees a notification.
     */
    private val log: Logger = LoggerFactory.getLogger(GroupApiService::class.java)
    /**
     * The session id goes both into the client's constructor and into every client call. Changing
     * it means building a new service, because the field is immutable.
     */
    private val apiClient = GroupApiClient(baseUrl, sessionId)


    
    /**
     * Ids below 1 are rejected locally. For example, getGroupById(0) returns (-1, null) and shows
     * "Invalid parameters" without reaching the client. A blank session id takes the same path.
     */
    fun getGroupById(groupId: Int): Pair<Int, GroupDTO?> {
        if (sessionId.isBlank() || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        
        // The catch order matters here. IllegalStateException must come before the general
        // Exception branch, or that branch would catch it first and the mapped result code would
        // be replaced by -25.
        return try {
            val group = apiClient.getGroupById(sessionId, groupId)
            log.debug("Retrieved group by id: {}", groupId)
            0 to group
        } catch (e: IllegalStateException) {
            log.error("Get group by id failed for {}: {}", groupId, e.message)
            // The result code is computed before the error is shown, and only rc travels back to
            // the caller. The exception itself is not rethrown.
            val rc = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get group failed", e)
            rc to null
        } catch (e: Exception) {
            log.error("Unexpected error getting group by id", e)
            // This branch covers everything except IllegalStateException, such as network or
            // parsing failures. The user gets only a generic message; the full stack trace goes
            // only to the log.
            ErrorHandler.showErrorNotification("Get group failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * isBlank rejects both empty and whitespace-only strings, so ("  ", "team") returns (-1,
     * null). All three checks share one generic warning, which does not say which argument was
     * missing.
     */
    fun getGroupByNameAndTypeName(groupName: String, typeName: String): Pair<Int, GroupDTO?> {
        if (sessionId.isBlank() || groupName.isBlank() || typeName.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        
        return try {
            val group = apiClient.getGroupByNameAndTypeName(sessionId, groupName, typeName)
            log.debug("Retrieved group by name: {} and type: {}", groupName, typeName)
            0 to group
        } catch (e: IllegalStateException) {
            log.error("Get group by name and type name failed for name: {} type: {} : {}", groupName, typeName, e.message)
            val rc = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get group failed", e)
            rc to null
        } catch (e: Exception) {
            log.error("Unexpected error getting group by name and type", e)
            ErrorHandler.showErrorNotification("Get group failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * On success, members.size is logged before the list is returned. The list is passed to the
     * caller exactly as the client returned it.
     */
    fun getGroupMembers(groupId: Int): Pair<Int, List<GroupMemberDTO>?> {
        if (sessionId.isBlank() || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        
        return try {
            val members = apiClient.getGroupMembers(sessionId, groupId)
            log.debug("Retrieved {} members for group {}", members.size, groupId)
            0 to members
        } catch (e: IllegalStateException) {
            log.error("Get group members failed for group {}: {}", groupId, e.message)
            val rc = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get group members failed", e)
            rc to null
        } catch (e: Exception) {
            log.error("Unexpected error getting group members", e)
            ErrorHandler.showErrorNotification("Get group members failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * Only the session is checked, so the warning reads "Invalid session" rather than "Invalid
     * parameters".
     */
    fun getGroups(): Pair<Int, List<GroupDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        
        return try {
            val groups = apiClient.getGroups(sessionId)
            log.debug("Retrieved {} groups", groups.size)
            0 to groups
        } catch (e: IllegalStateException) {
            log.error("Get groups failed: {}", e.message)
            val rc = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get groups failed", e)
            rc to null
        } catch (e: Exception) {
            log.error("Unexpected error getting groups", e)
            ErrorHandler.showErrorNotification("Get groups failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * The two checks are separate so the user is told which input is wrong. Both still return the
     * same -1, so a caller cannot tell them apart from the code alone.
     */
    fun getGroupsByTypeName(typeName: String): Pair<Int, List<GroupDTO>?> {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        
        if (typeName.isBlank()) {
            Notification.show("Type name is required", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        
        return try {
            val groups = apiClient.getGroupsByTypeName(sessionId, typeName)
            log.debug("Retrieved {} groups of type {}", groups.size, typeName)
            0 to groups
        } catch (e: IllegalStateException) {
            log.error("Get groups by type name failed for type {}: {}", typeName, e.message)
            val rc = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get groups failed", e)
            rc to null
        } catch (e: Exception) {
            log.error("Unexpected error getting groups by type name", e)
            ErrorHandler.showErrorNotification("Get groups failed", "Unexpected error occurred")
            -25 to null
        }
    }

    /**
     * The session and memberId are checked before memberTypeName. For example, (" ", 0) shows
     * "Invalid parameters", not the type-name message. Either failure returns (-1, null).
     */
    fun getMemberGroups(memberTypeName: String, memberId: Int): Pair<Int, List<GroupDTO>?> {
        if (sessionId.isBlank() || memberId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        
        if (memberTypeName.isBlank()) {
            Notification.show("Member type name is required", Notification.Type.WARNING_MESSAGE)
            return -1 to null
        }
        
        return try {
            // The client's result is returned unchanged as the List<GroupDTO> of the pair. Its
            // size is what the debug line reports.
            val groupIds = apiClient.getMemberGroups(sessionId, memberTypeName, memberId)
            log.debug("Retrieved {} groups for member {} of type {}", groupIds.size, memberId, memberTypeName)
            0 to groupIds
        } catch (e: IllegalStateException) {
            log.error("Get member groups failed for member {}: {}", memberId, e.message)
            val rc = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get member groups failed", e)
            rc to null
        } catch (e: Exception) {
            log.error("Unexpected error getting member groups", e)
            ErrorHandler.showErrorNotification("Get member groups failed", "Unexpected error occurred")
            -25 to null
        }
    }

    // ===== Delete, Copy/Move =====

    fun copyGroup(groupId: Int): Int {
        // Write methods follow the same validation as the reads but return a bare Int. Callers
        // must check for 0 rather than for non-null data.
        if (sessionId.isBlank() || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        
        return try {
            // The success notification and the 0 are reached only if the client call returns
            // without throwing. Any exception skips both.
            apiClient.copyGroup(sessionId, groupId)
            log.info("Copied group {}", groupId)
            Notification.show("Group copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy group failed for group {}: {}", groupId, e.message)
            // Here the error is shown before the code is mapped, the reverse of the read methods.
            // The returned value is the same either way, since both calls take the same exception.
            ErrorHandler.showError("Copy group failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying group", e)
            ErrorHandler.showErrorNotification("Copy group failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same contract as copyGroup: -1 for a blank session or an id below 1, 0 after the client
     * returns, and otherwise the mapped code or -25.
     */
    fun deleteGroup(groupId: Int): Int {
        if (sessionId.isBlank() || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        
        return try {
            apiClient.deleteGroup(sessionId, groupId)
            log.info("Deleted group {}", groupId)
            Notification.show("Group deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete group failed for group {}: {}", groupId, e.message)
            ErrorHandler.showError("Delete group failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting group", e)
            ErrorHandler.showErrorNotification("Delete group failed", "Unexpected error occurred")
            -25
        }
    }


    /**
     * Both ids must be at least 1. For example, (5, 0) returns -1 before any client call is made.
     */
    fun deleteGroupMember(groupId: Int, memberId: Int): Int {
        if (sessionId.isBlank() || groupId < 1 || memberId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        
        return try {
            apiClient.deleteGroupMember(sessionId, groupId, memberId)
            log.info("Deleted member {} from group {}", memberId, groupId)
            Notification.show("Group member deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete group member failed: {}", e.message)
            ErrorHandler.showError("Delete group member failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting group member", e)
            ErrorHandler.showErrorNotification("Delete group member failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * All three ids must be at least 1. Nothing here compares toGroupId with groupId, so (3, 7, 3)
     * passes validation and goes to the client.
     */
    fun copyGroupMember(groupId: Int, memberId: Int, toGroupId: Int): Int {
        if (sessionId.isBlank() || groupId < 1 || memberId < 1 || toGroupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        
        return try {
            apiClient.copyGroupMember(sessionId, groupId, memberId, toGroupId)
            log.info("Copied member {} from group {} to group {}", memberId, groupId, toGroupId)
            Notification.show("Group member copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy group member failed: {}", e.message)
            ErrorHandler.showError("Copy group member failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying group member", e)
            ErrorHandler.showErrorNotification("Copy group member failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Same checks and result codes as copyGroupMember. Only the client call and the messages
     * differ.
     */
    fun moveGroupMember(groupId: Int, memberId: Int, toGroupId: Int): Int {
        if (sessionId.isBlank() || groupId < 1 || memberId < 1 || toGroupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        
        return try {
            apiClient.moveGroupMember(sessionId, groupId, memberId, toGroupId)
            log.info("Moved member {} from group {} to group {}", memberId, groupId, toGroupId)
            Notification.show("Group member moved successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Move group member failed: {}", e.message)
            ErrorHandler.showError("Move group member failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error moving group member", e)
            ErrorHandler.showErrorNotification("Move group member failed", "Unexpected error occurred")
            -25
        }
    }

    // ===== Create, Update =====

    fun insertGroup(dto: CreateGroupDTO): Int {
        // Only the session is validated here. The dto's contents go to the client unchecked, so
        // any field-level rejection comes back through the IllegalStateException or general
        // Exception branches.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        
        return try {
            // The client's return value is ignored, so the caller learns only success or failure,
            // not anything about the created group.
            apiClient.insertGroup(sessionId, dto)
            log.info("Inserted group")
            Notification.show("Group created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert group failed: {}", e.message)
            ErrorHandler.showError("Insert group failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting group", e)
            ErrorHandler.showErrorNotification("Insert group failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Both ids must be at least 1. A failed insert, for example one the client signals with
     * IllegalStateException, comes back as the code from ErrorHandler.mapExceptionToResultCode
     * rather than -1.
     */
    fun insertGroupMember(groupId: Int, memberId: Int): Int {
        if (sessionId.isBlank() || groupId < 1 || memberId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        
        return try {
            apiClient.insertGroupMember(sessionId, groupId, memberId)
            log.info("Inserted member {} into group {}", memberId, groupId)
            Notification.show("Group member added successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert group member failed: {}", e.message)
            ErrorHandler.showError("Insert group member failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting group member", e)
            ErrorHandler.showErrorNotification("Insert group member failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * The dto is not validated locally, not even its id. That id appears only in the success log
     * line, after the client call has returned.
     */
    fun updateGroup(dto: UpdateGroupDTO): Int {
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        
        return try {
            apiClient.updateGroup(sessionId, dto)
            log.info("Updated group {}", dto.id)
            Notification.show("Group updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update group failed: {}", e.message)
            ErrorHandler.showError("Update group failed", e)
            // The mapped code is the method's return value, so it must stay the last expression of
            // this branch.
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating group", e)
            ErrorHandler.showErrorNotification("Update group failed", "Unexpected error occurred")
            -25
        }
    }

}
