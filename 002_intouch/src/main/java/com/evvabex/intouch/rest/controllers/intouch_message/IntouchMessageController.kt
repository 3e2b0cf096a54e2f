/*
 * Exposes a publisher's in-app inbox as HTTP endpoints, each a thin adapter over
 * IntouchMessageService. Every handler first resolves sessionId through SessionManager and returns
 * sessionNotFound, without calling the service, when the session is unknown. Otherwise the
 * session's publisherBean is the identity handed to the service. The service reports outcomes as
 * integer codes, usually paired with a payload. Handlers map 0 to a success response, map -5 and
 * -6 to not-found and access-denied where they handle those codes, and send any other code to
 * getErrorResponse. Blank query filters become null, and JSON bodies holding ids are reduced to a
 * List<Long> by extractIds.
 */
package com.evvabex.intouch.rest.controllers.intouch_message

import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.intouch_message.IntouchMessageService
import com.evvabex.intouch.rest.utility.accessDenied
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
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag
import jakarta.inject.Inject
import jakarta.validation.constraints.Min
import jakarta.validation.constraints.NotBlank

@Validated
@Controller("\${rest.root:/api}/intouch-message")
@Tag(name = "InTouch in-app inbox messages")
class IntouchMessageController @Inject constructor(private val service: IntouchMessageService) {

    /**
     * Lists inbox messages addressed to the caller. `folderId` default 0 = all
     * folders. Use -1 for "unfiled only" (root inbox), any positive id drills
     * into that folder (and descendants when [includeSubfolders] is true).
     */
    @Get("/list-mine")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List inbox messages addressed to the caller. " +
                  "folderId: 0 (default) = all folders, -1 = unfiled (inbox root) only, " +
                  ">0 = that folder (+ descendants when includeSubfolders=true)."
    )
    /**
     * The string filters default to an empty string rather than null so the parameters stay
     * non-nullable; the body turns them back into null before the service call. sortDir is
     * forwarded exactly as written, so how values other than desc are read is up to the service.
     */
    fun listMine(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue(defaultValue = "false") unreadOnly: Boolean,
        @QueryValue(defaultValue = "") severities: String,
        @QueryValue(defaultValue = "") since: String,
        @QueryValue(defaultValue = "") before: String,
        @QueryValue(defaultValue = "desc") sortDir: String,
        @QueryValue(defaultValue = "50") @Min(1) limit: Int,
        @QueryValue(defaultValue = "0") offset: Int,
        @QueryValue(defaultValue = "0") folderId: Long,
        @QueryValue(defaultValue = "false") includeSubfolders: Boolean
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Each blank filter is turned into null with takeIf, so severities="" or since="   "
        // reaches the service as no filter at all, not as an empty value to match.
        val (rc, body) = service.listMine(
            pb = session.publisherBean,
            unreadOnly = unreadOnly,
            severities = severities.takeIf { it.isNotBlank() },
            since = since.takeIf { it.isNotBlank() },
            before = before.takeIf { it.isNotBlank() },
            sortDir = sortDir,
            limit = limit,
            offset = offset,
            folderId = folderId,
            includeSubfolders = includeSubfolders
        )
        // Only code 0 is a success here, and this endpoint does not translate -5 or -6 itself, so
        // every nonzero code goes through getErrorResponse.
        return if (rc == 0) HttpResponse.ok(body) else getErrorResponse(rc)
    }

    /**
     * Lists unread messages addressed to the caller. Same folderId semantics
     * as [listMine] — this is a convenience around the unreadOnly=true case.
     */
    @Get("/list-mine-unread")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List unread inbox messages addressed to the caller " +
                  "(convenience: equivalent to list-mine with unreadOnly=true). " +
                  "Same folderId convention as list-mine."
    )
    fun listMineUnread(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue(defaultValue = "") severities: String,
        @QueryValue(defaultValue = "") since: String,
        @QueryValue(defaultValue = "") before: String,
        @QueryValue(defaultValue = "desc") sortDir: String,
        @QueryValue(defaultValue = "50") @Min(1) limit: Int,
        @QueryValue(defaultValue = "0") offset: Int,
        @QueryValue(defaultValue = "0") folderId: Long,
        @QueryValue(defaultValue = "false") includeSubfolders: Boolean
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The call is the same as in listMine except that unreadOnly is fixed to true, so no query
        // parameter can make this endpoint return read messages.
        val (rc, body) = service.listMine(
            pb = session.publisherBean,
            unreadOnly = true,
            severities = severities.takeIf { it.isNotBlank() },
            since = since.takeIf { it.isNotBlank() },
            before = before.takeIf { it.isNotBlank() },
            sortDir = sortDir,
            limit = limit,
            offset = offset,
            folderId = folderId,
            includeSubfolders = includeSubfolders
        )
        return if (rc == 0) HttpResponse.ok(body) else getErrorResponse(rc)
    }

    /**
     * Lists inbox messages for a specific publisher: the caller itself, or
     * another publisher when the caller is root admin.
     * Same folderId convention as [listMine].
     */
    @Get("/list-by-publisher-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List inbox messages for a specific publisher (self or root admin). " +
                  "Same folderId convention as list-mine."
    )
    /**
     * publisherId must be at least 1. The service decides whether the caller may read that
     * publisher's inbox and reports a refusal with -6.
     */
    fun listByPublisherId(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) publisherId: Int,
        @QueryValue(defaultValue = "false") unreadOnly: Boolean,
        @QueryValue(defaultValue = "") severities: String,
        @QueryValue(defaultValue = "") since: String,
        @QueryValue(defaultValue = "") before: String,
        @QueryValue(defaultValue = "desc") sortDir: String,
        @QueryValue(defaultValue = "50") @Min(1) limit: Int,
        @QueryValue(defaultValue = "0") offset: Int,
        @QueryValue(defaultValue = "0") folderId: Long,
        @QueryValue(defaultValue = "false") includeSubfolders: Boolean
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, body) = service.listByPublisherId(
            caller = session.publisherBean,
            targetPublisherId = publisherId,
            unreadOnly = unreadOnly,
            severities = severities.takeIf { it.isNotBlank() },
            since = since.takeIf { it.isNotBlank() },
            before = before.takeIf { it.isNotBlank() },
            sortDir = sortDir,
            limit = limit,
            offset = offset,
            folderId = folderId,
            includeSubfolders = includeSubfolders
        )
        // -5 is reported as a missing publisher and -6 as a refused read of another publisher's
        // inbox; every other nonzero code falls back to getErrorResponse.
        return when (rc) {
            0 -> HttpResponse.ok(body)
            -5 -> notFound("Publisher not found")
            -6 -> accessDenied("Caller cannot read another publisher's inbox")
            else -> getErrorResponse(rc)
        }
    }

    /**
     * peek is passed straight to the service. According to the operation summary, leaving it false
     * marks the message read as a side effect of this GET, so a client that only previews a
     * message should send peek=true.
     */
    @Get("/get-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Fetch a full message; auto-marks-read unless peek=true")
    fun getById(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) id: Long,
        @QueryValue(defaultValue = "false") peek: Boolean
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, dto) = service.getById(session.publisherBean, id, peek)
        return when (rc) {
            0 -> HttpResponse.ok(dto)
            -5 -> notFound("Message not found")
            -6 -> accessDenied("Message is addressed to a different publisher")
            else -> getErrorResponse(rc)
        }
    }

    @Get("/get-unread-count")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Cheap count of unread messages for the caller (drives the bell badge). " +
                  "Optional folderId filter (same convention as list-mine)."
    )
    /**
     * folderId follows the listMine convention: 0 counts all folders and -1 counts only unfiled
     * messages.
     */
    fun getUnreadCount(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue(defaultValue = "0") folderId: Long,
        @QueryValue(defaultValue = "false") includeSubfolders: Boolean
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The service result is wrapped as {"count": n} and always answered with 200, because no
        // return code is checked here.
        return HttpResponse.ok(
            mapOf(
                "count" to service.getUnreadCount(
                    session.publisherBean,
                    folderId = folderId,
                    includeSubfolders = includeSubfolders
                )
            )
        )
    }

    @Get("/get-attachment")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Download a message attachment by attachmentId; scoped to the caller's inbox")
    fun getAttachment(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) messageId: Long,
        @QueryValue @Min(1) attachmentId: Long
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // On success the service supplies the stored file, the name to present and its MIME type
        // as a triple; the controller, not the service, reads the bytes.
        val (rc, triple) = service.getAttachmentFile(session.publisherBean, messageId, attachmentId)
        return when (rc) {
            0 -> {
                // Destructuring with !! relies on the service returning a non-null triple whenever
                // rc is 0.
                val (file, filename, mimeType) = triple!!
                // The whole file is read into memory so its exact size can go into Content-Length;
                // use closes the stream even if reading throws.
                val bytes = file.inputStream().use { it.readBytes() }
                // Double quotes are stripped from the filename so it cannot end the quoted
                // filename parameter early; for example a"b.pdf becomes ab.pdf. The cast is needed
                // because the builder is typed on ByteArray while the method declares
                // HttpResponse<Any>.
                HttpResponse.ok(bytes)
                    .contentType(mimeType)
                    .header("Content-Disposition", "attachment; filename=\"${filename.replace("\"", "")}\"")
                    .header("Content-Length", bytes.size.toString()) as HttpResponse<Any>
            }

            -5 -> notFound("Attachment not found")
            -6 -> accessDenied("Message is addressed to a different publisher")
            else -> getErrorResponse(rc)
        }
    }

    @Post("/mark-read")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Mark one or more messages read. Body: {id:X} or {ids:[...]} (only the caller's own messages are affected).")
    fun markRead(
        @QueryValue @NotBlank sessionId: String,
        @Body body: Map<String, Any?>
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // ids comes out empty when the body has neither a usable ids list nor a usable id. That
        // empty list is still passed to the service, which decides the resulting code.
        val ids = extractIds(body)
        val rc = service.markRead(session.publisherBean, ids)
        return if (rc == 0) HttpResponse.noContent() else getErrorResponse(rc)
    }

    @Post("/mark-unread")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Mark one or more messages unread. Body: {id:X} or {ids:[...]}")
    fun markUnread(
        @QueryValue @NotBlank sessionId: String,
        @Body body: Map<String, Any?>
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val ids = extractIds(body)
        val rc = service.markUnread(session.publisherBean, ids)
        return if (rc == 0) HttpResponse.noContent() else getErrorResponse(rc)
    }

    /**
     * No ids are taken; the scope is the whole inbox of the session's publisher.
     */
    @Post("/mark-all-read")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Mark every message in the caller's inbox as read")
    fun markAllRead(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val rc = service.markAllRead(session.publisherBean)
        return if (rc == 0) HttpResponse.noContent() else getErrorResponse(rc)
    }

    /**
     * Only -5 gets a dedicated response here, so the code the service returns for a message owned
     * by someone else goes through getErrorResponse rather than accessDenied.
     */
    @Delete("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Delete one message by id (hard delete; attachment files are removed)")
    fun deleteOne(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) id: Long
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val rc = service.deleteOne(session.publisherBean, id)
        return when (rc) {
            0 -> HttpResponse.noContent()
            -5 -> notFound("Message not found")
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Uses the same extractIds parsing as mark-read, so a body of {id:5} is accepted as a batch of
     * one even though the summary mentions only ids.
     */
    @Post("/delete-batch")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Delete a batch of messages by id. Body: {ids:[...]}")
    fun deleteBatch(
        @QueryValue @NotBlank sessionId: String,
        @Body body: Map<String, Any?>
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val ids = extractIds(body)
        val rc = service.deleteBatch(session.publisherBean, ids)
        return if (rc == 0) HttpResponse.noContent() else getErrorResponse(rc)
    }

    /**
     * days must be at least 1; the service computes the cut-off instant from it.
     */
    @Post("/delete-older-than-days")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Delete every message in the caller's inbox older than N days")
    fun deleteOlderThanDays(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) days: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val rc = service.deleteOlderThanDays(session.publisherBean, days)
        return if (rc == 0) HttpResponse.noContent() else getErrorResponse(rc)
    }

    /**
     * before is passed as the raw string. Parsing it as a timestamp and rejecting a malformed
     * value are left to the service, and its nonzero code goes through getErrorResponse.
     */
    @Post("/delete-before")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Delete every message older than the supplied ISO timestamp")
    fun deleteBefore(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank before: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val rc = service.deleteBefore(session.publisherBean, before)
        return if (rc == 0) HttpResponse.noContent() else getErrorResponse(rc)
    }

    /**
     * Exports the supplied message ids as a CSV file (text/csv) sent as an
     * attachment. Any id not in the caller's inbox makes the whole request
     * return 404.
     *
     * Body: `{ "ids": [1,2,3] }`.
     */
    @Post("/export-csv")
    @Operation(
        summary = "Export the supplied message ids as CSV. " +
                  "Body: {ids:[1,2,3]}. Caps at 1000 ids; fail-fast on any inaccessible id.",
        responses = [
            ApiResponse(responseCode = "200", description = "Success"),
            ApiResponse(responseCode = "400", description = "Bad request (empty/oversize ids list)"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "404", description = "One or more messages not in caller's inbox")
        ]
    )
    fun exportCsv(
        @QueryValue @NotBlank sessionId: String,
        @Body body: Map<String, Any?>
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val ids = extractIds(body)
        val (rc, csv) = service.exportCsv(session.publisherBean, ids)
        return when (rc) {
            // The controller sets the media type and a fixed download name, intouch-messages.csv,
            // so every export uses that filename whatever ids were chosen.
            0 -> HttpResponse.ok(csv)
                .contentType("text/csv")
                .header("Content-Disposition", "attachment; filename=\"intouch-messages.csv\"") as HttpResponse<Any>
            -5 -> notFound("One or more message ids not in caller's inbox")
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Pull a list of long IDs out of `{id:X}` or `{ids:[...]}` body shapes.
     * Accepts both JSON-numeric and string values.
     */
    private fun extractIds(body: Map<String, Any?>): List<Long> {
        // A list under ids takes precedence: when one is present, id is never read, even if the
        // list turns out empty after filtering.
        val many = body["ids"]
        if (many is List<*>) {
            // Elements that are neither numbers nor numeric strings are dropped silently instead
            // of failing the request. For example, [3, "7", "x", null, 4.9] yields [3, 7, 4],
            // because Number.toLong truncates 4.9.
            return many.mapNotNull {
                when (it) {
                    is Number -> it.toLong()
                    is String -> it.toLongOrNull()
                    else -> null
                }
            }
        }
        // Reached only when ids is missing or is not a JSON array; for example,
        // {"ids":"1,2","id":9} yields [9].
        val one = body["id"]
        // A single id yields a one-element list. A non-numeric string such as "abc", or no id at
        // all, yields an empty list instead of an error.
        return when (one) {
            is Number -> listOf(one.toLong())
            is String -> one.toLongOrNull()?.let { listOf(it) } ?: emptyList()
            else -> emptyList()
        }
    }
}
