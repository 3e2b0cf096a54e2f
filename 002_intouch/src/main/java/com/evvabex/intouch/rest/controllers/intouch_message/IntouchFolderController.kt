/*
 * Serves the REST endpoints for a caller's inbox folders: listing them, creating, renaming, moving
 * and deleting them, and filing messages into them. Every handler first resolves the sessionId
 * query value through SessionManager and passes the session's publisherBean to
 * IntouchFolderService, along with loosely typed body fields. The service reports each outcome as
 * an integer code. Each handler maps 0 to a success response and a few known negative codes to the
 * badRequest, notFound or conflict helpers, and leaves any other code to getErrorResponse. The
 * controller keeps no state of its own beyond the injected service.
 */
package com.evvabex.intouch.rest.controllers.intouch_message

import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.intouch_message.IntouchFolderService
import com.evvabex.intouch.rest.utility.badRequest
import com.evvabex.intouch.rest.utility.conflict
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
import io.micronaut.http.annotation.Produces
import io.micronaut.http.annotation.Put
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.Min
import jakarta.validation.constraints.NotBlank

@Validated
@Controller("\${rest.root:/api}/intouch-folder")
@Tag(name = "InTouch in-app inbox folders")
class IntouchFolderController @Inject constructor(
    private val service: IntouchFolderService
) {

    @Get("/list-mine")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "List the caller's inbox folders. Returns both a flat list (items) and a nested tree (tree), plus root counts.")
    fun listMine(
        @QueryValue @NotBlank sessionId: String
    ): HttpResponse<Any> {
        // An unknown session ends the request here, so the service is never called without a
        // publisher.
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()

        // The service returns a code and a body together, and the body is sent only when the code
        // is 0.
        val (rc, body) = service.listMine(session.publisherBean)
        return if (rc == 0) {
            HttpResponse.ok(body)
        } else {
            getErrorResponse(rc)
        }
    }

    @Post("/create")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Create a folder. Body: {name, parentId?}. parentId=0 or omitted = top-level under the caller's root.")
    fun create(
        @QueryValue @NotBlank sessionId: String,
        @Body body: Map<String, Any?>
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()

        // A missing or non-string name becomes an empty string instead of failing here, so judging
        // the name is left to the service.
        val name = (body["name"] as? String) ?: ""
        // JSON decoding may give any Number subtype, such as an Integer 7 or a Double 7.0, so the
        // value is normalized with toLong. A value of 7.9 would truncate to 7, and an absent
        // parentId means 0, the top level.
        val parentId = (body["parentId"] as? Number)?.toLong() ?: 0L

        val (rc, dto) = service.create(session.publisherBean, name, parentId)
        // Code -1 covers both a bad name and the depth limit, so the message names both causes.
        return when (rc) {
            0 -> HttpResponse.ok(dto)
            -1 -> badRequest("Invalid name or depth limit reached", -1)
            -5 -> notFound("Parent folder not found")
            -20 -> conflict("A folder with that name already exists at this level", -20)
            else -> getErrorResponse(rc)
        }
    }

    @Put("/rename")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Rename a folder. Body: {id, name}")
    fun rename(
        @QueryValue @NotBlank sessionId: String,
        @Body body: Map<String, Any?>
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()

        // An absent id reaches the service as 0; unlike delete, whose @Min(1) rejects it, nothing
        // in this controller stops it.
        val id = (body["id"] as? Number)?.toLong() ?: 0L
        val name = (body["name"] as? String) ?: ""

        val rc = service.rename(session.publisherBean, id, name)
        return when (rc) {
            // A successful rename returns no body, since the caller already knows the new name.
            0 -> HttpResponse.noContent()
            -1 -> badRequest("Invalid name", -1)
            -5 -> notFound("Folder not found")
            -20 -> conflict("A folder with that name already exists at this level", -20)
            else -> getErrorResponse(rc)
        }
    }

    @Put("/move")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Move a folder under a new parent. Body: {id, newParentId}. newParentId=0 = top-level. Refuses moves that would create a cycle or exceed the depth cap.")
    fun move(
        @QueryValue @NotBlank sessionId: String,
        @Body body: Map<String, Any?>
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()

        val id = (body["id"] as? Number)?.toLong() ?: 0L
        // Defaults the same way as create: an absent or non-numeric newParentId becomes 0, which
        // moves the folder to the top level.
        val newParentId = (body["newParentId"] as? Number)?.toLong() ?: 0L

        val rc = service.move(session.publisherBean, id, newParentId)
        return when (rc) {
            0 -> HttpResponse.noContent()
            -1 -> badRequest("Invalid move (cycle, self-parent, or depth exceeded)", -1)
            -5 -> notFound("Folder or parent not found")
            -20 -> conflict("A folder with that name already exists at the destination", -20)
            else -> getErrorResponse(rc)
        }
    }

    @Delete("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Delete a folder. Refuses if non-empty unless recursive=true. Recursive delete moves contained messages to the inbox root (unfiled), it does NOT delete them.")
    fun delete(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) id: Long,
        @QueryValue(defaultValue = "false") recursive: Boolean
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()

        // The recursive flag defaults to false, so a plain delete of a non-empty folder comes back
        // as -30 instead of re-filing its messages.
        val rc = service.delete(session.publisherBean, id, recursive)
        return when (rc) {
            0 -> HttpResponse.noContent()
            -5 -> notFound("Folder not found")
            -30 -> conflict("Folder is not empty — pass recursive=true to delete it and re-file its messages to the inbox root", -30)
            else -> getErrorResponse(rc)
        }
    }

    @Post("/move-messages")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Move messages into a folder. Body: {ids:[...], folderId}. folderId=0 sends them back to the inbox root (unfiled).")
    fun moveMessages(
        @QueryValue @NotBlank sessionId: String,
        @Body body: Map<String, Any?>
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()

        val folderId = (body["folderId"] as? Number)?.toLong() ?: 0L
        // The list is checked here, so the service is never handed an empty list; for example,
        // {"ids":["a","b"]} yields nothing and is rejected with -1.
        val ids = extractIds(body)
        if (ids.isEmpty()) return badRequest("ids must be a non-empty list", -1)

        // A folderId of 0, which is also what an absent folderId becomes, sends the messages back
        // to the inbox root.
        val rc = service.moveMessages(session.publisherBean, ids, folderId)
        return when (rc) {
            0 -> HttpResponse.noContent()
            -5 -> notFound("Folder or one of the messages not found")
            else -> getErrorResponse(rc)
        }
    }

    // Accepts either an "ids" list or a single "id"; entries that are not numeric are skipped.
    private fun extractIds(body: Map<String, Any?>): List<Long> {
        val many = body["ids"]
        // When "ids" is a list it takes precedence, and "id" is ignored even if the list produces
        // no usable numbers.
        if (many is List<*>) {
            // Numbers and numeric strings are both accepted; for example, ["3", 4, "x", null]
            // gives [3, 4].
            return many.mapNotNull { (it as? Number)?.toLong() ?: (it as? String)?.toLongOrNull() }
        }
        val one = body["id"]
        if (one is Number) return listOf(one.toLong())
        // The inner return exits the whole function, so a non-numeric single id gives an empty
        // list rather than a list holding null.
        if (one is String) return listOf(one.toLongOrNull() ?: return emptyList())
        return emptyList()
    }
}
