package com.evvabex.rest.services.access

import com.evvabex.intouch.common.dto.CreateRoleDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.RoleDetailDTO
import com.evvabex.intouch.common.dto.RoleMemberDTO
import com.evvabex.intouch.common.dto.RoleObjectDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.role.RoleApiClient
import com.vaadin.ui.Notification
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * This service is responsible for handling role-related operations, including retrieving, adding, updating, and deleting roles,
 * as well as managing role members and objects. It interacts with the `RoleApiClient` to perform these operations and
 * manages session validation and error handling.
 *
 * @param baseUrl The base URL for the API to connect to.
 * @param sessionId The session ID used for authenticating API requests.
 */
class RoleApiService(baseUrl: String, private val sessionId: String) {

    /**
     * Uses the service's own class as the logger category, so every line logged here can be
     * filtered under RoleApiService.
     */
    private val log: Logger =
        LoggerFactory.getLogger(RoleApiService::class.java)

    /**
     * The client gets the session at construction, yet each call below also passes sessionId
     * explicitly. A blank session is rejected before any request is made.
     */
    private val apiClient: RoleApiClient = RoleApiClient(baseUrl, sessionId)

    /**
     * Retrieves a role by its ID.
     * @param roleId The ID of the role to retrieve.
     * @return A `Pair<Int, RoleDetailDTO?>`, where the `Int` represents the result code
     * (0 for success, negative for errors), and `RoleDetailDTO?` is the role details if successful.
     */
    fun getRoleById(roleId: Int): Pair<Int, RoleDetailDTO?> {
        // Rejects zero and negative ids locally and returns -1 without calling the API. A blank
        // session and a bad id both give -1, so the caller cannot tell them apart from the code
        // alone.
        if (sessionId.isBlank() || roleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        // IllegalStateException is caught before Exception because it is a subclass. If the two
        // clauses were swapped, the specific clause would never run, and every failure would
        // return -25 instead of a mapped code.
        return try {
            val role = apiClient.getRoleById(sessionId, roleId)
            log.debug("Retrieved role by id: {}", roleId)
            Pair(0, role)
        } catch (e: IllegalStateException) {
            log.error("Get role by id failed for {}: {}", roleId, e.message)
            // For expected API failures, the result code comes from ErrorHandler, so its value
            // depends on the exception rather than being fixed here. The caller then gets that
            // code together with a null body.
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get role failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting role by id", e)
            ErrorHandler.showErrorNotification("Get role failed", "Unexpected error occurred")
            // -25 is the fixed code for any exception other than IllegalStateException. The user
            // sees only a generic message, and the full stack trace goes to the log.
            Pair(-25, null)
        }
    }

    /**
     * Retrieves a role by its name.
     * @param name The name of the role.
     * @return A `Pair<Int, RoleDetailDTO?>`, where the `Int` represents the result code
     * (0 for success, negative for errors), and `RoleDetailDTO?` is the role details if successful.
     */
    fun getRoleByName(name: String): Pair<Int, RoleDetailDTO?> {
        // The session is checked before the name, so a call with both blank shows "Invalid
        // session". Either failure returns -1.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        // isBlank treats empty and whitespace-only names alike. For example, "   " is rejected
        // here and never reaches the API.
        if (name.isBlank()) {
            Notification.show("Role name is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val role = apiClient.getRoleByName(sessionId, name)
            log.debug("Retrieved role by name: {}", name)
            Pair(0, role)
        } catch (e: IllegalStateException) {
            log.error("Get role by name failed for {}: {}", name, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get role failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting role by name", e)
            ErrorHandler.showErrorNotification("Get role failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Retrieves the list of roles available for the current session.
     * @return A `Pair<Int, List<RoleDTO>?>`, where the `Int` represents the result code
     * (0 for success, negative for errors), and `List<RoleDTO>?` is the list of roles if successful.
     */
    fun getRoles(): Pair<Int, List<RoleDTO>?> {
        // Only the session needs checking because this call takes no arguments. The success code
        // is 0 even when the returned list is empty.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val roles = apiClient.getRoles(sessionId)
            // roles.size is read inside the try block, so any exception raised while reading it
            // falls to the catch clauses below.
            log.debug("Retrieved {} roles", roles.size)
            Pair(0, roles)
        } catch (e: IllegalStateException) {
            log.error("Get roles failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get roles failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting roles", e)
            ErrorHandler.showErrorNotification("Get roles failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Retrieves members associated with a specific role ID.
     * @param roleId The ID of the role.
     * @return A `Pair<Int, List<RoleMemberDTO>?>`, where the `Int` represents the result code
     * (0 for success, negative for errors), and `List<RoleMemberDTO>?` is the list of role members if successful.
     */
    fun getRoleMembers(roleId: Int): Pair<Int, List<RoleMemberDTO>?> {
        // Member lookups use the same guard as getRoleById: the id must be 1 or greater, and the
        // session must be non-blank.
        if (sessionId.isBlank() || roleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val members = apiClient.getRoleMembers(sessionId, roleId)
            // A role with no members still yields 0 and an empty list, not an error code.
            log.debug("Retrieved {} role members for role {}", members.size, roleId)
            Pair(0, members)
        } catch (e: IllegalStateException) {
            log.error("Get role members failed for role {}: {}", roleId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get role members failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting role members", e)
            ErrorHandler.showErrorNotification("Get role members failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Retrieves objects associated with a specific role ID.
     * @param roleId The ID of the role.
     * @return A `Pair<Int, List<RoleObjectDTO>?>`, where the `Int` represents the result code
     * (0 for success, negative for errors), and `List<RoleObjectDTO>?` is the list of role objects if successful.
     */
    fun getRoleObjects(roleId: Int): Pair<Int, List<RoleObjectDTO>?> {
        // Object lookups use the same id guard, so roleId 0 returns -1 and shows "Invalid
        // parameters".
        if (sessionId.isBlank() || roleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val objects = apiClient.getRoleObjects(sessionId, roleId)
            log.debug("Retrieved {} role objects for role {}", objects.size, roleId)
            Pair(0, objects)
        } catch (e: IllegalStateException) {
            log.error("Get role objects failed for role {}: {}", roleId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get role objects failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting role objects", e)
            ErrorHandler.showErrorNotification("Get role objects failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Retrieves roles associated with a specific project ID.
     * @param projectId The ID of the project.
     * @return A `Pair<Int, List<RoleDTO>?>`, where the `Int` represents the result code
     * (0 for success, negative for errors), and `List<RoleDTO>?` is the list of roles if successful.
     */
    fun getRolesByProjectId(projectId: Int): Pair<Int, List<RoleDTO>?> {
        // The project id must be 1 or greater. This guard applies to projects exactly as it
        // applies to roles.
        if (sessionId.isBlank() || projectId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val roles = apiClient.getRolesByProjectId(sessionId, projectId)
            log.debug("Retrieved {} roles for project {}", roles.size, projectId)
            Pair(0, roles)
        } catch (e: IllegalStateException) {
            log.error("Get roles by project id failed for project {}: {}", projectId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get roles by project failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting roles by project id", e)
            ErrorHandler.showErrorNotification("Get roles by project failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Retrieves roles associated with a specific project name.
     * @param name The name of the project.
     * @return A `Pair<Int, List<RoleDTO>?>`, where the `Int` represents the result code
     * (0 for success, negative for errors), and `List<RoleDTO>?` is the list of roles if successful.
     */
    fun getRolesByProjectName(name: String): Pair<Int, List<RoleDTO>?> {
        // The name-based project lookup checks the session and the name separately, so each case
        // shows its own warning.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        if (name.isBlank()) {
            Notification.show("Project name is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val roles = apiClient.getRolesByProjectName(sessionId, name)
            log.debug("Retrieved {} roles for project {}", roles.size, name)
            Pair(0, roles)
        } catch (e: IllegalStateException) {
            log.error("Get roles by project name failed for project {}: {}", name, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get roles by project failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting roles by project name", e)
            ErrorHandler.showErrorNotification("Get roles by project failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Retrieves roles associated with a specific publisher ID.
     * @param publisherId The ID of the publisher.
     * @return A `Pair<Int, List<RoleDTO>?>`, where the `Int` represents the result code
     * (0 for success, negative for errors), and `List<RoleDTO>?` is the list of roles if successful.
     */
    fun getPublisherRoles(publisherId: Int): Pair<Int, List<RoleDTO>?> {
        // This overload takes a numeric publisher id. The String overload below looks up the
        // publisher by name instead.
        if (sessionId.isBlank() || publisherId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val roles = apiClient.getPublisherRoles(sessionId, publisherId)
            log.debug("Retrieved {} roles for publisher {}", roles.size, publisherId)
            Pair(0, roles)
        } catch (e: IllegalStateException) {
            log.error("Get publisher roles failed for publisher {}: {}", publisherId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get publisher roles failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting publisher roles", e)
            ErrorHandler.showErrorNotification("Get publisher roles failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Retrieves roles associated with a specific publisher name.
     * @param publisherName The name of the publisher.
     * @return A `Pair<Int, List<RoleDTO>?>`, where the `Int` represents the result code
     * (0 for success, negative for errors), and `List<RoleDTO>?` is the list of roles if successful.
     */
    fun getPublisherRoles(publisherName: String): Pair<Int, List<RoleDTO>?> {
        // This is the name-based overload of getPublisherRoles. Kotlin picks between the two
        // overloads by argument type, so passing an Int never reaches this check.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        if (publisherName.isBlank()) {
            Notification.show("Publisher name is required", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val roles = apiClient.getPublisherRoles(sessionId, publisherName)
            log.debug("Retrieved {} roles for publisher {}", roles.size, publisherName)
            Pair(0, roles)
        } catch (e: IllegalStateException) {
            log.error("Get publisher roles failed for publisher {}: {}", publisherName, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get publisher roles failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting publisher roles", e)
            ErrorHandler.showErrorNotification("Get publisher roles failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Retrieves roles associated with a specific group ID.
     * @param groupId The ID of the group.
     * @return A `Pair<Int, List<RoleDTO>?>`, where the `Int` represents the result code
     * (0 for success, negative for errors), and `List<RoleDTO>?` is the list of roles if successful.
     */
    fun getGroupRoles(groupId: Int): Pair<Int, List<RoleDTO>?> {
        // Group ids below 1 are rejected before any request, in the same way as the other id-based
        // lookups.
        if (sessionId.isBlank() || groupId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val roles = apiClient.getGroupRoles(sessionId, groupId)
            log.debug("Retrieved {} roles for group {}", roles.size, groupId)
            Pair(0, roles)
        } catch (e: IllegalStateException) {
            log.error("Get group roles failed for group {}: {}", groupId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get group roles failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting group roles", e)
            ErrorHandler.showErrorNotification("Get group roles failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Creates a copy of an existing role.
     * @param roleId The ID of the role to copy.
     * @return An integer result code (0 for success, negative for errors).
     */
    fun copyRole(roleId: Int): Int {
        // Write operations return a bare Int instead of a Pair. The same conventions hold: 0 means
        // success, -1 means rejected before the request, and -25 means an unexpected exception.
        if (sessionId.isBlank() || roleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // The value returned by copyRole is discarded, so the caller learns only whether the
            // copy succeeded, not what it produced.
            apiClient.copyRole(sessionId, roleId)
            log.info("Copied role {}", roleId)
            // The success notification is shown inside the try block after the request has
            // completed. If showing it throws, the method returns -25 even though the copy already
            // took effect.
            Notification.show("Role copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy role failed for {}: {}", roleId, e.message)
            ErrorHandler.showError("Copy role failed", e)
            // In the write methods the error is shown first and the mapped code is the value of
            // the catch block. That value becomes the method's return value.
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying role", e)
            ErrorHandler.showErrorNotification("Copy role failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Deletes a role from the system.
     * @param roleId The ID of the role to delete.
     * @return An integer result code (0 for success, negative for errors).
     */
    fun deleteRole(roleId: Int): Int {
        // Deletion requires a positive id. An id of 0 or below never reaches the API.
        if (sessionId.isBlank() || roleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deleteRole(sessionId, roleId)
            log.info("Deleted role {}", roleId)
            Notification.show("Role deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete role failed for {}: {}", roleId, e.message)
            ErrorHandler.showError("Delete role failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting role", e)
            ErrorHandler.showErrorNotification("Delete role failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Deletes a role member from the system.
     * @param roleMemberDTO The role member to delete.
     * @return An integer result code (0 for success, negative for errors).
     */
    fun deleteRoleMember(roleMemberDTO: RoleMemberDTO): Int {
        // Only the session is checked, not the fields of the DTO. Whatever roleMemberDTO contains
        // is sent to the API as is.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deleteRoleMember(sessionId, roleMemberDTO)
            // The log records only the roleId of the member, so the other fields of the DTO are
            // not written to the log.
            log.info("Deleted role member from role {}", roleMemberDTO.roleId)
            Notification.show("Role member deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete role member failed: {}", e.message)
            ErrorHandler.showError("Delete role member failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting role member", e)
            ErrorHandler.showErrorNotification("Delete role member failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Deletes a role object from the system.
     * @param roleObjectDTO The role object to delete.
     * @return An integer result code (0 for success, negative for errors).
     */
    fun deleteRoleObject(roleObjectDTO: RoleObjectDTO): Int {
        // As with members, the object DTO is passed through without local validation of its
        // fields.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deleteRoleObject(sessionId, roleObjectDTO)
            log.info("Deleted role object from role {}", roleObjectDTO.roleId)
            Notification.show("Role object deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete role object failed: {}", e.message)
            ErrorHandler.showError("Delete role object failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting role object", e)
            ErrorHandler.showErrorNotification("Delete role object failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Inserts a new role into the system.
     * @param createRoleDTO The new role to insert.
     * @return An integer result code (0 for success, negative for errors).
     */
    fun insertRole(createRoleDTO: CreateRoleDTO): Int {
        // The session is checked before the role name, so with both blank the user sees "Invalid
        // session".
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        // A blank role name is rejected here, so the API never receives an empty or
        // whitespace-only name for a new role.
        if (createRoleDTO.name.isBlank()) {
            Notification.show("Role name is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.insertRole(sessionId, createRoleDTO)
            // The role name is logged on both success and failure, so any role name can appear in
            // the logs.
            log.info("Inserted role {}", createRoleDTO.name)
            Notification.show("Role created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert role failed for {}: {}", createRoleDTO.name, e.message)
            ErrorHandler.showError("Insert role failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting role", e)
            ErrorHandler.showErrorNotification("Insert role failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Inserts a role member into the system.
     * @param roleMemberDTO The role member to insert.
     * @return An integer result code (0 for success, negative for errors).
     */
    fun insertRoleMember(roleMemberDTO: RoleMemberDTO): Int {
        // Member insertion validates only the session. Any checks on the DTO contents happen
        // outside this service.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.insertRoleMember(sessionId, roleMemberDTO)
            log.info("Inserted role member into role {}", roleMemberDTO.roleId)
            Notification.show("Role member added successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert role member failed: {}", e.message)
            ErrorHandler.showError("Insert role member failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting role member", e)
            ErrorHandler.showErrorNotification("Insert role member failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Inserts a role object into the system.
     * @param roleObjectDTO The role object to insert.
     * @return An integer result code (0 for success, negative for errors).
     */
    fun insertRoleObject(roleObjectDTO: RoleObjectDTO): Int {
        // Object insertion has the same single session check as member insertion.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.insertRoleObject(sessionId, roleObjectDTO)
            log.info("Inserted role object into role {}", roleObjectDTO.roleId)
            Notification.show("Role object added successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert role object failed: {}", e.message)
            ErrorHandler.showError("Insert role object failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting role object", e)
            ErrorHandler.showErrorNotification("Insert role object failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Updates the name of an existing role.
     * @param roleId The ID of the role to update.
     * @param newName The new name for the role.
     * @return An integer result code (0 for success, negative for errors).
     */
    fun updateRoleName(roleId: Int, newName: String): Int {
        // The id and session are checked first and the name second. For example, roleId 0 with a
        // blank name shows "Invalid parameters", not "Role name is required".
        if (sessionId.isBlank() || roleId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        // The new name must contain a non-whitespace character. A blank name returns -1 and no
        // request is sent.
        if (newName.isBlank()) {
            Notification.show("Role name is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.updateRoleName(sessionId, roleId, newName)
            // Both the role id and the new name are logged at info level on success.
            log.info("Updated role {} name to {}", roleId, newName)
            Notification.show("Role name updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update role name failed for {}: {}", roleId, e.message)
            ErrorHandler.showError("Update role name failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating role name", e)
            ErrorHandler.showErrorNotification("Update role name failed", "Unexpected error occurred")
            -25
        }
    }

    /**
     * Updates an existing role object in the system.
     * @param roleObjectDTO The role object to update.
     * @return An integer result code (0 for success, negative for errors).
     */
    fun updateRoleObject(roleObjectDTO: RoleObjectDTO): Int {
        // Updating an object checks only the session. The roleId and other fields of the DTO are
        // sent without local checks.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.updateRoleObject(sessionId, roleObjectDTO)
            // A success notification follows the log line. As in the other write methods, a
            // failure after the request has completed still returns -25.
            log.info("Updated role object in role {}", roleObjectDTO.roleId)
            Notification.show("Role object updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update role object failed: {}", e.message)
            ErrorHandler.showError("Update role object failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating role object", e)
            ErrorHandler.showErrorNotification("Update role object failed", "Unexpected error occurred")
            -25
        }
    }
}
