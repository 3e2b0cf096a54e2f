/*
 * Exposes role management over HTTP: reading one role, its members or its objects, listing roles
 * by group, publisher or project, and copying, deleting, inserting and updating roles and their
 * entries. Every handler first resolves the caller's session from the sessionId query value and
 * returns early if none exists. It then passes the session's publisherBean to RoleService with the
 * request data and turns the integer status the service returns into an HTTP response. Some
 * service calls return a pair of status and payload, where the payload becomes the JSON body on
 * success. Others return a bare status, and every write answers 204 with no body on success. The
 * controller holds no state beyond the injected service and makes no permission decision itself;
 * it only picks the helper and message for each status.
 */
package com.evvabex.intouch.rest.controllers.access

import com.evvabex.intouch.common.dto.CreateRoleDTO
import com.evvabex.intouch.common.dto.RoleMemberDTO
import com.evvabex.intouch.common.dto.RoleObjectDTO
import com.evvabex.intouch.engine.database.access.DBPublisher
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.access.RoleService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.badRequest
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.MediaType
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Put
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.media.Schema
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.Min
import jakarta.validation.constraints.NotBlank

// Service calls return 0 on success, -5 when not found and -6 when not authorized;
// any other code is mapped through getErrorResponse.
@Controller("\${rest.root:/api}/role")
@Validated
@Tag(name = "Role REST calls")
class RoleController @Inject constructor(private val service: RoleService) {
    /**
     * Looks up one role by numeric id for the session's publisher and, on status 0, serializes the
     * second element of the pair as the JSON body. For example, for roleId=7, a service result of
     * (0, role) gives 200 with that role, (-5, null) gives notFound and (-6, null) gives
     * accessDenied with the role message.
     */
    @Operation(
        summary = "Get role by id",
        description = "Return role for supplied role id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid role id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Role not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    @Get(value = "/get-by-id", produces = [MediaType.APPLICATION_JSON])
    fun getRoleById(
        @NotBlank @QueryValue sessionId: String,
        @Min(1) @QueryValue roleId: Int
    ): HttpResponse<Any> {
        // If SessionManager has no session for the id, the elvis return ends the call before the
        // service is touched; the Operation text lists this outcome as 401.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The acting publisher comes from the session, not from any request parameter, so the
        // service judges rights against the logged-in publisher.
        val res = this.service.getById(session.publisherBean, roleId)
        // Any status other than 0, -5 or -6 falls through to getErrorResponse, which chooses both
        // the HTTP status and the body.
        return when (res.first) {
            0 -> HttpResponse.ok(res.second)
            -5 -> notFound("Role not found")
            -6 -> accessDenied("Publisher does not have right to role")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Follows the same flow as the lookup by id, but is keyed by role name; the payload is sent
     * only when the status is 0.
     */
    @Operation(
        summary = "Get role by name",
        description = "Return role for supplied role name",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid role name", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Role not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    @Get(value = "/get-by-name", produces = [MediaType.APPLICATION_JSON])
    fun getRoleByName(
        @NotBlank @QueryValue sessionId: String,
        @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val res = this.service.getByName(session.publisherBean, name)
        return when (res.first) {
            0 -> HttpResponse.ok(res.second)
            -5 -> notFound("Role not found")
            -6 -> accessDenied("Publisher does not have right to role")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Lists the roles for the session's publisher. Unlike the single-role lookups there is no -5
     * branch, so a -5 from the service would reach getErrorResponse rather than produce the
     * notFound response.
     */
    @Operation(
        summary = "Get all roles",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    @Get(value = "/list", produces = [MediaType.APPLICATION_JSON])
    fun getRoles(
        @NotBlank @QueryValue sessionId: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val res = this.service.getRoles(session.publisherBean)
        return when (res.first) {
            // Whatever the service placed in res.second is serialized unchanged; the controller
            // does not test it for null or emptiness.
            0 -> HttpResponse.ok(res.second)
            -6 -> accessDenied("Publisher does not have right to roles")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Returns the members of one role, which the insert description names as publishers or
     * publisher groups. -5 means the role id did not resolve, and -6 means the session's publisher
     * lacks rights to that role.
     */
    @Operation(
        summary = "Get role members by role id",
        description = "Return role members for supplied role id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid role id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Role not found", responseCode = "404")
        ]
    )
    @Get(value = "/get-members", produces = [MediaType.APPLICATION_JSON])
    fun getRoleMembers(
        @NotBlank @QueryValue sessionId: String,
        @Min(1) @QueryValue roleId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The role id is the target, and publisherBean is the actor whose rights the service
        // checks.
        val res = this.service.getRoleMembers(session.publisherBean, roleId)
        return when (res.first) {
            0 -> HttpResponse.ok(res.second)
            -5 -> notFound("Role not found")
            -6 -> accessDenied("Publisher does not have right to role")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Returns the objects attached to one role, with the same status mapping as the member lookup.
     * The payload in res.second is sent as the body only for status 0.
     */
    @Operation(
        summary = "Get role objects by role id",
        description = "Return role objects for supplied role id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid role id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Role not found", responseCode = "404")
        ]
    )
    @Get(value = "/get-objects", produces = [MediaType.APPLICATION_JSON])
    fun getRoleObjects(
        @NotBlank @QueryValue sessionId: String,
        @Min(1) @QueryValue roleId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val res = this.service.getRoleObjects(session.publisherBean, roleId)
        return when (res.first) {
            0 -> HttpResponse.ok(res.second)
            -5 -> notFound("Role not found")
            -6 -> accessDenied("Publisher does not have right to role")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Lists the roles linked to a group. Here -5 means the group was not found rather than a role,
     * and -6 covers missing rights to either the roles or the group, as the message says.
     */
    @Operation(
        summary = "Get roles for group id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid group id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Group id not found", responseCode = "404")
        ]
    )
    @Get(value = "/list-by-group-id", produces = [MediaType.APPLICATION_JSON])
    fun getGroupRoles(
        @NotBlank @QueryValue sessionId: String,
        groupId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val res = this.service.getGroupRoles(session.publisherBean, groupId)
        return when (res.first) {
            0 -> HttpResponse.ok(res.second)
            -5 -> notFound("Group not found")
            -6 -> accessDenied("Publisher does not have right to roles or to group")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Lists the roles held by the publisher with the given id. The acting publisher from the
     * session and the target publisherId can differ, and -6 reports that the actor may not see the
     * target's roles.
     */
    @Operation(
        summary = "Get roles for publisher id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid publisher id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Publisher id not found", responseCode = "404")
        ]
    )
    /**
     * Two Kotlin overloads share the name getPublisherRoles. They differ by parameter type (Int id
     * versus String name) and are served under separate routes, so renaming one does not affect
     * routing of the other.
     */
    @Get(value = "/list-by-publisher-id", produces = [MediaType.APPLICATION_JSON])
    fun getPublisherRoles(
        @NotBlank @QueryValue sessionId: String,
        @Min(1) @QueryValue publisherId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val res = this.service.getPublisherRoles(session.publisherBean, publisherId)
        return when (res.first) {
            0 -> HttpResponse.ok(res.second)
            -5 -> notFound("Publisher not found")
            -6 -> accessDenied("Publisher does not have right to roles")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Resolves the publisher name to an id first and then uses the same service call and status
     * mapping as the id variant. A name that does not resolve gives 404 before the service runs.
     */
    @Operation(
        summary = "Get roles for publisher name",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid publisher name", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Publisher name not found", responseCode = "404")
        ]
    )
    @Get(value = "/list-by-publisher-name", produces = [MediaType.APPLICATION_JSON])
    fun getPublisherRoles(
        @NotBlank @QueryValue sessionId: String,
        @NotBlank @QueryValue publisherName: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The name lookup goes straight to DBPublisher and receives no session data. The only
        // check on the caller's rights is the service call below.
        val pres = DBPublisher.getByName(publisherName)
        // Any nonzero lookup status, whatever its cause, becomes notFound and skips the service
        // call. The !! on the next line relies on a status of 0 always coming with a publisher.
        if (pres.first != 0) return notFound("Publisher not found")
        // Only the resolved id is passed on, so the service may still answer -5 if the publisher
        // is not found by id at this point.
        val res = this.service.getPublisherRoles(session.publisherBean, pres.second!!.id)
        return when (res.first) {
            0 -> HttpResponse.ok(res.second)
            -5 -> notFound("Publisher not found")
            -6 -> accessDenied("Publisher does not have right to roles")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Lists the project roles for a project id; -5 means the project, not a role, was not found.
     */
    @Operation(
        summary = "Get project roles for project id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid project id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Project id not found", responseCode = "404")
        ]
    )
    @Get(value = "/list-by-project-id", produces = [MediaType.APPLICATION_JSON])
    fun getRolesByProjectId(
        @NotBlank @QueryValue sessionId: String,
        @Min(1) @QueryValue projectId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The project id is the target, and the session's publisherBean is checked for rights on
        // that project's roles.
        val res = this.service.getProjectRoles(session.publisherBean, projectId)
        return when (res.first) {
            0 -> HttpResponse.ok(res.second)
            -5 -> notFound("Project not found")
            -6 -> accessDenied("Publisher does not have right to roles")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Resolves the project name through the service, which receives the session's publisherBean,
     * unlike the publisher-name lookup that bypasses the service. It then reuses getProjectRoles
     * with the resolved id.
     */
    @Operation(
        summary = "Get project roles for project name",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid project name", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Project name not found", responseCode = "404")
        ]
    )
    @Get(value = "/list-by-project-name", produces = [MediaType.APPLICATION_JSON])
    fun getRolesByProjectName(
        @NotBlank @QueryValue sessionId: String,
        @NotBlank @QueryValue name: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val pres = this.service.getProjectByName(session.publisherBean, name)
        // This 404 is built by Micronaut's HttpResponse.notFound with the raw string as body, not
        // by the notFound helper used elsewhere. Any nonzero status from the name lookup,
        // including -6, ends up here.
        if (pres.first != 0) return HttpResponse.notFound("Project not found")
        // The project is checked a second time here, so -5 and -6 can still come back even though
        // the name lookup succeeded.
        val res = this.service.getProjectRoles(session.publisherBean, pres.second!!.id)
        return when (res.first) {
            0 -> HttpResponse.ok(res.second)
            -5 -> notFound("Project not found")
            -6 -> accessDenied("Publisher does not have right to roles")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Asks the service to duplicate a role. The call returns a bare status and success is 204 with
     * no body, so the response carries no id of the new copy.
     */
    @Operation(
        summary = "Make a copy of a role",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid role id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Role not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    @Post("/copy", produces = [MediaType.APPLICATION_JSON])
    fun copyRole(
        @NotBlank @QueryValue sessionId: String,
        @Min(1) @QueryValue roleId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The when binds the status to result so that getErrorResponse receives it. Branch order
        // does not matter because every branch is a distinct constant.
        return when (val result = this.service.copy(session.publisherBean, roleId)) {
            -5 -> notFound("Role not found")
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Publisher does not have right to copy role or role is a system role")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Deletes a role by id. -6 is reported both for missing rights and for system roles, as the
     * accessDenied message states, so a client cannot tell the two cases apart from the code
     * alone.
     */
    @Operation(
        summary = "Delete role",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid role id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Role not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    @Delete("/delete", produces = [MediaType.APPLICATION_JSON])
    fun deleteRole(
        @NotBlank @QueryValue sessionId: String,
        @Min(1) @QueryValue roleId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // A successful delete returns 204 with no body; -5 means no role has this id.
        return when (val result = this.service.delete(session.publisherBean, roleId)) {
            -5 -> notFound("Role not found")
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Publisher does not have right to delete role or role is a system role")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Removes a member from a role. The member is identified by a RoleMemberDTO sent as a JSON
     * body with the DELETE request, which this handler requires through consumes.
     */
    @Operation(
        summary = "Delete role member",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid role or role member id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Role or role member not found - or role member is not in role", responseCode = "404")
        ]
    )
    @Delete("/delete-member", consumes = [MediaType.APPLICATION_JSON], produces = [MediaType.APPLICATION_JSON])
    fun deleteRoleMember(
        @NotBlank @QueryValue sessionId: String,
        @Body dto: RoleMemberDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // -5 covers a missing role, a missing member and a member that is not in the role, all
        // with a single message.
        return when (val result = this.service.deleteRoleMember(session.publisherBean, dto)) {
            -5 -> notFound("Role or role member not found")
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Publisher does not have right to delete role member")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Removes an object from a role. The object is identified by a RoleObjectDTO in the JSON body,
     * with the same status mapping as the member removal.
     */
    @Operation(
        summary = "Delete role object",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid role or role object id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Role or role object not found - or role object is not in role", responseCode = "404")
        ]
    )
    @Delete("/delete-object", consumes = [MediaType.APPLICATION_JSON], produces = [MediaType.APPLICATION_JSON])
    fun deleteRoleObject(
        @NotBlank @QueryValue sessionId: String,
        @Body dto: RoleObjectDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // -5 covers a missing role, a missing object and an object not attached to the role,
        // matching the single 404 in the Operation text.
        return when (val result = this.service.deleteRoleObject(session.publisherBean, dto)) {
            -5 -> notFound("Role or role object not found")
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Publisher does not have right to delete role object")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Creates a role from CreateRoleDTO. The service returns a pair, but only its status is used,
     * so on success the response is an empty 204 and any second element is dropped.
     */
    @Operation(
        summary = "Insert role",
        description = "Insert role with supplied properties",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Role name not supplied", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    @Post("/insert", consumes = [MediaType.APPLICATION_JSON], produces = [MediaType.APPLICATION_JSON])
    fun insertRole(
        @NotBlank @QueryValue sessionId: String,
        @Body @Schema(description = "Create role properties", implementation = CreateRoleDTO::class) dto: CreateRoleDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // A blank role name is not caught by annotations here, because the DTO carries no @Valid;
        // it is left to the service and reaches the client through getErrorResponse.
        val res = this.service.insert(session.publisherBean, dto)
        return when (res.first) {
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Publisher must be root, library or project admin")
            else -> getErrorResponse(res.first)
        }
    }

    /**
     * Adds a publisher or publisher group to a role. -20 signals a member already in the role and
     * becomes badRequest, while -5 becomes notFound even though the Operation list names no 404.
     */
    @Operation(
        summary = "Insert role member",
        description = "Insert role member (publisher or publisher group)",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Role name not supplied", responseCode = "400"),
            ApiResponse(description = "Role member already exists in role", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    @Post("/insert-member", consumes = [MediaType.APPLICATION_JSON], produces = [MediaType.APPLICATION_JSON])
    fun insertRoleMember(
        @NotBlank @QueryValue sessionId: String,
        @Body @Schema(description = "Role member properties", implementation = RoleMemberDTO::class) dto: RoleMemberDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The branches start with 0 and then map -20, -6 and -5; every other code goes to
        // getErrorResponse.
        return when (val result = this.service.insertRoleMember(session.publisherBean, dto)) {
            0 -> HttpResponse.noContent()
            -20 -> badRequest("Role member already exists")
            -6 -> accessDenied("Publisher must be root, library or project admin")
            -5 -> notFound("Role or role member does not exist")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Attaches an object, such as a project or job, to a role. -20 means the object is already
     * attached, and -41 means the role does not permit this object, which becomes badRequest
     * rather than accessDenied.
     */
    @Operation(
        summary = "Insert role object",
        description = "Insert role object (eg, project/jobset/job/connection etc..)",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Roles feature disabled", responseCode = "400"),
            ApiResponse(description = "Role name not supplied", responseCode = "400"),
            ApiResponse(description = "Role object already exists in role", responseCode = "400"),
            ApiResponse(description = "Invalid operation on supplied role", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    @Post("/insert-object", consumes = [MediaType.APPLICATION_JSON], produces = [MediaType.APPLICATION_JSON])
    fun insertRoleObject(
        @NotBlank @QueryValue sessionId: String,
        @Body @Schema(description = "Role object properties", implementation = RoleObjectDTO::class) dto: RoleObjectDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Of the add operations, only this one maps -41; in insertRoleMember that code would fall
        // through to getErrorResponse.
        return when (val result = this.service.insertRoleObject(session.publisherBean, dto)) {
            0 -> HttpResponse.noContent()
            -20 -> badRequest("Role object already exists")
            -41 -> badRequest("Role object is not permitted for supplied role")
            -6 -> accessDenied("Publisher must be root, library or project admin")
            -5 -> notFound("Role does not exist")
            else -> getErrorResponse(result)
        }
    }

    /**
     * Renames a role by id. For example, a newName that another role already uses returns -20 and
     * gives badRequest. Renaming a system role returns -41, also badRequest, and only custom roles
     * can be renamed.
     */
    @Operation(
        summary = "Update role name",
        description = "Update role using supplied role id and new role name",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Role id or name not valid", responseCode = "400"),
            ApiResponse(description = "Role name already exists", responseCode = "400"),
            ApiResponse(description = "Invalid operation on supplied role", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Role not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    @Put(value = "/update-name", produces = [MediaType.APPLICATION_JSON])
    fun updateRoleName(
        @NotBlank @QueryValue sessionId: String,
        @Min(1) @QueryValue roleId: Int,
        @NotBlank @QueryValue newName: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Both the role id and the new name arrive as query values, so no request body is read. A
        // blank newName is rejected by @NotBlank before this call.
        return when (val result = this.service.updateRoleName(session.publisherBean, roleId, newName)) {
            -20 -> badRequest("Role name already exists")
            -41 -> badRequest("System role cannot be renamed, only custom roles can be renamed")
            -6 -> accessDenied("Publisher must be root, library or project admin")
            -5 -> notFound("Role does not exist")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    @Operation(
        summary = "Update role object",
        description = "Update role object in supplied role",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Role id, object id or object type not valid", responseCode = "400"),
            ApiResponse(description = "Invalid operation on supplied role", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Role or role object not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    /**
     * Replaces a role object in a role using RoleObjectDTO. Unlike the other handlers, the
     * badRequest and notFound branches also pass the raw status to the helper. -41 here means the
     * target role is not a custom role.
     */
    @Put(value = "/update-role-object", consumes = [MediaType.APPLICATION_JSON], produces = [MediaType.APPLICATION_JSON])
    fun updateRoleObject(@NotBlank @QueryValue sessionId: String,
                         @Body @Schema(description = "Role object properties", implementation = RoleObjectDTO::class) dto: RoleObjectDTO): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // -6 applies when the session's publisher is not root, library or project admin, or lacks
        // equal or greater rights on the role object, as the message states.
        return when (val result = this.service.updateRoleObject(session.publisherBean, dto)) {
            -20 -> badRequest("Role object already exists", result)
            -5 -> notFound("Role or object not found", result)
            -6 -> accessDenied("Publisher must be root, library or project admin with equal or greater rights on the role object")
            -41 -> badRequest("Role object can only be applied to a custom role", result)
            0 -> HttpResponse.noContent<Any>()
            else -> getErrorResponse(result)
        }
    }

}
