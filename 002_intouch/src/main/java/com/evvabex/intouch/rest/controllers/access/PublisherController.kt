/*
 * Exposes publisher lookup, listing, copy, delete, insert and update as JSON HTTP endpoints that
 * sit in front of PublisherService. Every handler first resolves the sessionId query value through
 * SessionManager and returns sessionNotFound when no session exists. Otherwise it passes the
 * session's publisherBean, as the acting publisher, to the service. The integer return code that
 * comes back is then turned into an HTTP response. Code 0 means success, and a few negative codes
 * map to not found or access denied per endpoint. Any other code goes to getErrorResponse, so the
 * handlers share no state beyond the session store.
 */
package com.evvabex.intouch.rest.controllers.access

import com.evvabex.intouch.common.dto.CreatePublisherDTO
import com.evvabex.intouch.common.dto.UpdatePublisherDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.access.PublisherService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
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
@Controller("\${rest.root:/api}/publisher")
@Tag(name = "Publisher REST calls")
class PublisherController @Inject constructor(private val service: PublisherService) {

    @Get("/get-by-name")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get publisher by name",
        description = "Return publisher for supplied publisher name",
        responses = [
            ApiResponse(
                description = "Publisher found",
                responseCode = "200"
            ),
            ApiResponse(
                description = "Invalid or blank name",
                responseCode = "400"
            ),
            ApiResponse(
                description = "Session not found",
                responseCode = "401"
            ),
            ApiResponse(
                description = "Publisher not found",
                responseCode = "404"
            ),
            ApiResponse(
                description = "Internal server error",
                responseCode = "500"
            )
        ]
    )

    /**
     * Looks a publisher up by name on behalf of the session's publisher. The service returns a
     * pair whose first element is the return code and whose second element is the payload. Only on
     * code 0 is the payload sent as the 200 body. For example, a pair of (-5, anything) becomes a
     * 404 with the message "Publisher not found".
     */
    fun getPublisherByName(@QueryValue @NotBlank sessionId: String,
                    @QueryValue @NotBlank name: String): HttpResponse<Any> {

        // The elvis return ends the request before any service call, so no publisher lookup runs
        // without a live session.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val pair = service.getByName(session.publisherBean, name)

        // The first element of the pair is cast with as Int, so a non-Int code would throw a
        // ClassCastException instead of producing an error response. The same cast is repeated in
        // the else branch so that getErrorResponse receives an Int.
        return when (pair.first as Int) {
            0 ->  HttpResponse.ok(pair.second)
            -5 -> notFound("Publisher not found")
            else -> getErrorResponse(pair.first as Int)
        }
    }

    @Get("/get-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get publisher by id",
        description = "Return publisher for supplied publisher id",
        responses = [
            ApiResponse(
                description = "Publisher returned",
                responseCode = "200"
            ),
            ApiResponse(
                description = "Invalid publisher id",
                responseCode = "400"
            ),
            ApiResponse(
                description = "Session not found",
                responseCode = "401"
            ),
            ApiResponse(
                description = "Publisher not found",
                responseCode = "404"
            ),
            ApiResponse(
                description = "Internal server error",
                responseCode = "500"
            )
        ]
    )

    /**
     * Same flow as the name lookup, but keyed by a numeric id that validation has already forced
     * to be at least 1. Code -5 becomes 404, and every other non-zero code goes to
     * getErrorResponse.
     */
    fun getPublisherById(@QueryValue @NotBlank sessionId: String,
                              @QueryValue @Min(1) publisherId: Int): HttpResponse<Any> {

        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // The session's publisherBean is passed along so the service can decide what the requester
        // may see.
        val pair = service.getById(session.publisherBean, publisherId)

        return when (pair.first as Int) {
            0 ->  HttpResponse.ok(pair.second)
            -5 -> notFound("Publisher not found")
            else -> getErrorResponse(pair.first as Int)
        }
    }

    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List all publishers",
        description = "Returns all publishers. If requester is basic publisher then groups and roles are not returned.",
        responses = [
            ApiResponse(
                description = "Publishers returned",
                responseCode = "200"
            ),
            ApiResponse(
                description = "Session not found",
                responseCode = "401"
            ),
            ApiResponse(
                description = "Internal server error",
                responseCode = "500"
            )
        ]
    )
    /**
     * Lists publishers for the session's publisher. Unlike the lookups there is no not-found
     * branch, so any non-zero code, including -5, is mapped by getErrorResponse. The payload in
     * the second element is returned as is, and any trimming of what the requester sees is left to
     * the service.
     */
    fun getPublishers(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val pair = service.getPublishers(session.publisherBean)

        return when (pair.first as Int) {
            0 -> HttpResponse.ok(pair.second)
            else -> getErrorResponse(pair.first as Int)
        }
    }

    @Post("/copy")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Make a copy of publisher",
        responses = [
            ApiResponse(
                description = "Success",
                responseCode = "204"
            ),
            ApiResponse(
                description = "Invalid publisher id",
                responseCode = "400"
            ),
            ApiResponse(
                description = "Session not found",
                responseCode = "401"
            ),
            ApiResponse(
                description = "Publisher is not authorized to perform operation",
                responseCode = "403"
            ),
            ApiResponse(
                description = "Publisher not found",
                responseCode = "404"
            ),
            ApiResponse(
                description = "Internal server error",
                responseCode = "500"
            )
        ]
    )
    /**
     * Copies the publisher with the given id. Here the service returns a bare Int code instead of
     * a pair, so nothing but a status comes back: 204 with no body on success. Code -21 is
     * reported as access denied with a publisher-limit message rather than as a generic error. For
     * example, -21 gives 403 and -5 gives 404.
     */
    fun copyPublisher(@QueryValue @NotBlank sessionId: String,
                           @QueryValue @Min(1) publisherId: Int): HttpResponse<Any> {

        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // Binding rc inside the when subject lets the else branch reuse the same code without a
        // second service call.
        return when (val rc = service.copy(session.publisherBean, publisherId)) {
            0 -> HttpResponse.noContent()
            -5 -> notFound("Publisher not found")
            -21 -> accessDenied("Publisher limit has been reached - publisher not added")
            else -> getErrorResponse(rc)
        }
    }

    @Delete("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Delete publisher",
        responses = [
            ApiResponse(
                description = "Success",
                responseCode = "204"
            ),
            ApiResponse(
                description = "Invalid publisher id",
                responseCode = "400"
            ),
            ApiResponse(
                description = "Session not found",
                responseCode = "401"
            ),
            ApiResponse(
                description = "Publisher is not authorized to perform operation",
                responseCode = "403"
            ),
            ApiResponse(
                description = "Publisher not found",
                responseCode = "404"
            ),
            ApiResponse(
                description = "Internal server error",
                responseCode = "500"
            )
        ]
    )
    /**
     * Deletes the publisher with the given id and answers 204 with no body on success. Code -6
     * covers both a missing permission and a rejected delete and is returned as access denied.
     * Code -5 becomes 404, and all other codes go to getErrorResponse.
     */
    fun deletePublisher(@QueryValue @NotBlank sessionId: String,
                             @QueryValue @Min(1) publisherId: Int): HttpResponse<Any> {

        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // The branches test distinct constants, so the order of -6 and -5 does not change which
        // branch is chosen.
        return when (val rc = service.delete(session.publisherBean, publisherId)) {
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Publisher not authorized or rejected (eg, attempt to delete sole root admin)")
            -5 -> notFound("Publisher not found")
            else -> getErrorResponse(rc)
        }
    }

    @Post("/insert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Insert publisher",
        description = "Insert publisher with supplied properties",
        responses = [
            ApiResponse(
                description = "Success",
                responseCode = "204"
            ),
            ApiResponse(
                description = "Feature disabled for this server license",
                responseCode = "400"
            ),
            ApiResponse(
                description = "Session not found",
                responseCode = "401"
            ),
            ApiResponse(
                description = "Publisher is not authorized to perform operation",
                responseCode = "403"
            ),
            ApiResponse(
                description = "Internal server error",
                responseCode = "500"
            )
        ]
    )
    /**
     * Creates a publisher from the JSON body on behalf of the session's publisher. The service
     * returns a pair, and only its return code decides the reply. Code 0 gives 204 with no body,
     * -6 gives access denied stating that the requester must be a root or security admin, and
     * anything else is mapped by getErrorResponse.
     */
    fun insertPublisher(
        @QueryValue @NotBlank sessionId: String,
        @Body @Schema(
            implementation = CreatePublisherDTO::class,
            description = "Create publisher properties"
        ) createPublisherDTO: CreatePublisherDTO
    ): HttpResponse<Any> {

        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // The let block unpacks the pair and evaluates to the response built by the when, and that
        // response is what the handler returns.
        return (service.insert(session.publisherBean, createPublisherDTO).let {
            // The first element of the pair is the return code, and it is cast with as Int just as
            // in the other handlers.
            val rc = it.first as Int
            // The second element of the pair is also cast with as Int, so a non-Int value here
            // throws before the when is reached, even when the code is 0.
            val newId = it.second as Int
            when (rc) {
                0 -> HttpResponse.noContent()
                -6 -> accessDenied("Publisher must be root or security admin")
                else -> getErrorResponse(rc)
            }
        })
    }

    @Put("/update")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Update publisher",
        description = "Update publisher using supplied publisher id",
        responses = [
            ApiResponse(
                description = "Success",
                responseCode = "204"
            ),
            ApiResponse(
                description = "Publisher id or name not valid",
                responseCode = "400"
            ),
            ApiResponse(
                description = "Session not found",
                responseCode = "401"
            ),
            ApiResponse(
                description = "Publisher is not authorized to perform operation",
                responseCode = "403"
            ),
            ApiResponse(
                description = "Publisher not found",
                responseCode = "404"
            ),
            ApiResponse(
                description = "Internal server error",
                responseCode = "500"
            )
        ]
    )
    /**
     * Updates a publisher from the JSON body and takes no publisher id query value, so the service
     * finds the target from the DTO. There is no -5 branch, so not-found codes are mapped by
     * getErrorResponse. Code -6 becomes access denied, and code 0 becomes 204 with no body.
     */
    fun updatePublisher(@QueryValue @NotBlank sessionId: String,
                             @Body @Schema(
                                 implementation = UpdatePublisherDTO::class,
                                 description = "Update publisher properties"
                             ) updatePublisherDTO: UpdatePublisherDTO): HttpResponse<Any> {

        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // The service returns a bare Int code here, the same as for copy and delete, so there is
        // no pair to unpack.
        return when (val rc = service.update(session.publisherBean, updatePublisherDTO)) {
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Publisher does not have update permission on publisher")
            else -> getErrorResponse(rc)
        }
    }
}
