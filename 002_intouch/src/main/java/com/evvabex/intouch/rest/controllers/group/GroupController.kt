/*
 * Exposes group operations over HTTP under a base path taken from the rest.root property,
 * defaulting to /api, and every handler follows the same pipeline. A handler first resolves the
 * sessionId query value through SessionManager and returns the session-not-found response when no
 * session matches. Otherwise it passes the session's publisherBean and the request values to
 * GroupService. Most service calls answer with an integer code, alone or as the first element of a
 * pair, and the handler maps it to HTTP: 0 is success, -5 not found, -6 access denied, a few
 * endpoints add -30 or -45, and any other code goes to getErrorResponse. The controller keeps no
 * state of its own between requests, so calls need no particular order.
 */
package com.evvabex.intouch.rest.controllers.group

import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.UpdateGroupDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.group.GroupService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.badRequest
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.HttpStatus
import io.micronaut.http.MediaType
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Consumes
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Produces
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

@Validated
@Controller("\${rest.root:/api}/group")
@Tag(name="Group REST calls")
class GroupController
/**
 * The injected GroupService is the only collaborator held here; the controller itself makes no
 * permission or existence checks and only translates the codes the service returns.
 */
@Inject constructor(private val service: GroupService) {

    // Copies a group for the session's publisher; success becomes 204 with no body, so this
    // endpoint does not hand the caller an id for the copy.
    @Post("/copy-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Make a copy of group",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid group id"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Group not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ]
    )
    fun copyGroup(@QueryValue @NotBlank sessionId: String,
                  @QueryValue @Min(1) groupId: Int): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        // Each code is matched exactly: -5 becomes a 404 that carries the code, -6 a 403 about
        // read access, and any unlisted code, for example -1, falls through to getErrorResponse,
        // which builds the response from the code alone.
        return when (val result = service.copyGroup(session.publisherBean, groupId)) {
            -5 -> notFound("Group id not found", result)
            -6 -> accessDenied("Publisher does not have read access to group")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    // Deletes a group by id; unlike the other handlers it also maps -30 to 409, which by its
    // message the service uses when other objects still link to the group.
    @Delete("/delete-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Delete group",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid group id"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Group not found"),
                ApiResponse(responseCode = "409", description = "Conflict - group has dependencies")
            ]
    )
    fun deleteGroup(@QueryValue @NotBlank sessionId: String,
                    @QueryValue @Min(1) groupId: Int): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        // -30 uses the getErrorResponse overload that takes an explicit HttpStatus, so the
        // conflict status is fixed here rather than derived from the code.
        return when (val result = service.deleteGroup(session.publisherBean, groupId)) {
            -5 -> notFound("Group id not found", result)
            -30 -> getErrorResponse(HttpStatus.CONFLICT,
                    "Group cannot be deleted because it is linked to other objects", result)
            -6 -> accessDenied("Publisher does not have delete right to group")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    // The member query key is memberid in lower case, because @QueryValue without a name binds by
    // the Kotlin parameter name, while the other member endpoints expect memberId.
    @Delete("/delete-member-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Delete group member",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid group id or member id"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Group or member not found")
            ]
    )
    fun deleteGroupMember(@QueryValue @NotBlank sessionId: String,
                          @QueryValue @Min(1) groupId: Int,
                          @QueryValue @Min(1) memberid: Int): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()

        // A -5 here does not tell the caller whether the group or the member is missing, because
        // both cases share one 404 message.
        return when (val result = service.deleteGroupMember(session.publisherBean, groupId, memberid)) {
            -5 -> notFound("Group id or member not found", result)
            -6 -> accessDenied("Publisher does not have delete right to group")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    // Copies one member from groupId into toGroupId; the controller compares no group types, so
    // any such rule lives in the service and surfaces only as a returned code.
    @Post("/copy-member-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Copy group member to target group",
            description = "Copies group member from source to target group. The target group type must be the same as the source group type.",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid source or target group id or group types differ"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Source or target group not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ]
    )
    fun copyGroupMember(@QueryValue @NotBlank sessionId: String,
                        @QueryValue @Min(1) groupId: Int,
                        @QueryValue @Min(1) memberId: Int,
                        @QueryValue @Min(1) toGroupId: Int): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        // A single -6 covers two checks, read on the source group and create on the target, so the
        // 403 message names both.
        return when (val result = service.copyGroupMember(session.publisherBean, groupId, memberId, toGroupId)) {
            -5 -> notFound("Source or target group id or member id not found", result)
            -6 -> accessDenied("Publisher does not have read right on source group or create right on target group")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    // Takes the same inputs and uses the same code mapping as copy-member-by-id but is bound to
    // PUT; only the service method and the 403 wording differ.
    @Put("/move-member-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Move group member to target group",
            description = "Moves group member from source to target group. The target group type must be the same as the source group type.",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid source or target group id or group types differ"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Source or target group not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ]
    )
    fun moveGroupMember(@QueryValue @NotBlank sessionId: String,
                        @QueryValue @Min(1) groupId: Int,
                        @QueryValue @Min(1) memberId: Int,
                        @QueryValue @Min(1) toGroupId: Int): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()

        // By its message, -6 here requires create rights on both groups, not read rights on the
        // source as in the copy endpoint.
        return when (val result = service.moveGroupMember(session.publisherBean, groupId, memberId, toGroupId)) {
            -5 -> notFound("Source or target group id or member id not found", result)
            -6 -> accessDenied("Publisher does not have create right on both source and target group")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    // Reads one group and, unlike the mutating handlers, answers 200 with a body taken from the
    // service's pair.
    @Get("/get-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get group by id",
            description = "Return group for supplied group id",
            responses = [
                ApiResponse(responseCode = "200", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid group id"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Group not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ]
    )
    fun getGroup(@QueryValue @NotBlank sessionId: String,
                 @QueryValue @Min(1) groupId: Int): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        // The service returns a pair whose first element is the status code and whose second is
        // the payload.
        val tuple = service.getGroup(session.publisherBean, groupId)

        return when (val result = tuple.first) {
            -5 -> notFound("Group id not found", result)
            -6 -> accessDenied("Publisher does not have sufficient rights to group")
            // The payload is sent only when the code is 0; for any other code tuple.second is
            // ignored, so whatever the service puts there on failure never reaches the client.
            0 -> HttpResponse.ok(tuple.second)
            else -> getErrorResponse(result)
        }
    }

    // Looks up a group by its name together with its group type name, both of which must be
    // non-blank; a combination the service cannot find gives -5 and a 404.
    @Get("/get-by-name-and-typename")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get group by name and group type name",
            description = "Return group for supplied group name and type name",
            responses = [
                ApiResponse(responseCode = "200", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid group id"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Group not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ]
    )
    fun getGroupByNameAndTypeName(@QueryValue @NotBlank sessionId: String,
                 @QueryValue @NotBlank groupName: String,
                 @QueryValue @NotBlank typeName: String): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        // Both names are passed through unchanged, so matching rules such as case or trimming are
        // decided by the service.
        val tuple = service.getGroupByNameAndType(session.publisherBean, groupName, typeName)

        return when (val result = tuple.first) {
            -5 -> notFound("Group name and type not found", result)
            -6 -> accessDenied("Publisher does not have sufficient rights to group")
            0 -> HttpResponse.ok(tuple.second)
            else -> getErrorResponse(result)
        }
    }

    // Returns the members of one group, with the same pair handling and code mapping as get-by-id.
    @Get("/get-members-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get group by id",
            description = "Return group for supplied group id",
            responses = [
                ApiResponse(responseCode = "200", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid group id"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "404", description = "Group not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ]
    )
    fun getGroupMembers(@QueryValue @NotBlank sessionId: String,
                 @QueryValue @Min(1) groupId: Int): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        val tuple = service.getGroupMembers(session.publisherBean, groupId)

        return when (val result = tuple.first) {
            -5 -> notFound("Group id not found", result)
            -6 -> accessDenied("Publisher does not have sufficient rights to group")
            0 -> HttpResponse.ok(tuple.second)
            else -> getErrorResponse(result)
        }
    }

    // Lists the groups for the session's publisher; there is no code to map, so once the session
    // is found the answer is always 200 with whatever the service returned.
    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get all groups",
            responses = [
                ApiResponse(responseCode = "200", description = "Success"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ]
    )
    fun getGroups(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        val groups = service.getGroups(session.publisherBean)

        // HttpResponse.ok places the service result in the body, which is written as JSON as
        // declared by @Produces.
        return HttpResponse.ok(groups)
    }

    // Lists the groups of one type name; only 0 counts as success, and every other code, including
    // -5 or -6, goes straight to getErrorResponse without an endpoint-specific message.
    @Get("/list-by-typename")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get all groups of given type name",
            responses = [
                ApiResponse(responseCode = "200", description = "Success"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ]
    )
    fun getGroupsByTypeName(@QueryValue @NotBlank sessionId: String,
                 @QueryValue @NotBlank typeName: String): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        // This is the two-argument getGroups, which returns a code and payload pair, unlike the
        // one-argument call used by /list.
        val groups = service.getGroups(session.publisherBean, typeName)
        val rc = groups.first
        val groups1 = groups.second
        // The if branches yield responses with different body types, so the whole expression is
        // cast to the declared HttpResponse<Any> return type.
        val response = (if (rc == 0) {
            HttpResponse.ok(groups1)
        } else getErrorResponse(rc)) as HttpResponse<Any>
        return response
    }

    // Finds the groups that contain a given member, where memberTypeName selects publisher or
    // subscriber; by its message, -45 marks any other type name and becomes 400.
    @Get("/list-members-by-group-type-and-member-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Get publisher or subscriber groups to which the member belongs",
            responses = [
                ApiResponse(responseCode = "200", description = "Success"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ]
    )
    // These two parameters carry no validation annotations, so a blank type name or a memberId of
    // 0 or below reaches the service and is answered only through its codes.
    fun getMemberGroups(@QueryValue @NotBlank sessionId: String,
                 memberTypeName: String,
                 memberId: Int): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()

        val tuple = service.getMemberGroups(session.publisherBean, memberTypeName, memberId)

        // -45 is checked before -5, but because when compares each constant exactly, the order of
        // these branches does not change which one matches.
        return when (val result = tuple.first) {
            -45 -> badRequest("Invalid group type - must be publisher or subscriber")
            -5 -> notFound("Member object for group type not found", result)
            0 -> HttpResponse.ok(tuple.second)
            else -> getErrorResponse(result)
        }
    }

    // Creates a group from the JSON body and answers 204 with no body on success.
    @Post("/insert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Insert connection",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Group id not found")
            ]
    )
    fun insertGroup(@QueryValue @NotBlank sessionId: String,
                    @Schema(
                            implementation = CreateGroupDTO::class,
                            description = "Group properties")
                    @Body dto: CreateGroupDTO): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        // The status code that drives the response is the pair's first element.
        val pair = service.insertGroup(session.publisherBean, dto)

        val rc = pair.first
        val groupId = pair.second

        return when (rc) {
            -5 -> notFound("Group not found", rc)
            -6 -> accessDenied("Publisher does not have sufficient rights")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(rc)
        }
    }

    // Adds an existing object, given by memberId, to a group; no body is read, and all inputs come
    // from the query string.
    @Post("/insert-member-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Insert group member",
            description = "Insert member into group. Must have create right on group and read right on member object being added to group.",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid group id or member id"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Group or member not found"),
                ApiResponse(responseCode = "500", description = "Internal server error")
            ]
    )
    fun insertGroupMember(@QueryValue @NotBlank sessionId: String,
                          @QueryValue @Min(1) groupId: Int,
                          @QueryValue @Min(1) memberId: Int): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        // As in getMemberGroups, -45 becomes 400, so the service rejects a group whose type is
        // neither publisher nor subscriber with a bad request instead of a generic error.
        return when (val result = service.insertGroupMember(session.publisherBean, groupId, memberId)) {
            -45 -> badRequest("Invalid group type - must be publisher or subscriber")
            -5 -> notFound("Group not found or member not found", result)
            -6 -> accessDenied("Publisher does not have sufficient rights on group or member")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    // Updates a group from the JSON body; the query string supplies only sessionId, and the group
    // to change is identified by the UpdateGroupDTO.
    @Put("/update")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
            summary = "Update group",
            responses = [
                ApiResponse(responseCode = "204", description = "Success"),
                ApiResponse(responseCode = "400", description = "Invalid group id, type or name"),
                ApiResponse(responseCode = "401", description = "Session not found"),
                ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
                ApiResponse(responseCode = "404", description = "Group id not found")
            ]
    )
    fun updateGroup(
            @QueryValue @NotBlank sessionId: String,
            @Schema(
                    implementation = UpdateGroupDTO::class,
                    description = "Group properties")
            @Body dto: UpdateGroupDTO

    ): HttpResponse<Any> {
        // validate session
        val session = SessionManager.getSession(sessionId)
                ?: return sessionNotFound()


        // Uses the same -5, -6 and fallback mapping as the other mutating handlers, with 0
        // becoming 204 and no body.
        return when (val result = service.updateGroup(session.publisherBean, dto)) {
            -5 -> notFound("Group not found", result)
            -6 -> accessDenied("Publisher does not have sufficient rights to group")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }
}
