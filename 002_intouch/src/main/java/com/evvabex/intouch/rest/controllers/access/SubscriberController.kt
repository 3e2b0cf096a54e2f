/*
 * Exposes the subscriber and subscriber-channel operations of a Micronaut REST API, where every
 * call is tied to a session id passed as a query value. Each handler first resolves the session
 * through SessionManager and answers with sessionNotFound() when none exists. Otherwise it passes
 * the session's publisherBean and the request data to SubscriberService. It then turns the integer
 * result code the service returns into an HTTP response: success, not found, access denied, or
 * anything else through getErrorResponse. The controller keeps no state of its own beyond the
 * injected service, so the session store and the service decide all outcomes.
 */
package com.evvabex.intouch.rest.controllers.access

import com.evvabex.intouch.common.dto.CreateChannelDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.UpdateChannelDTO
import com.evvabex.intouch.common.dto.UpdateSubscriberDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.access.SubscriberService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.HttpResponse.noContent
import io.micronaut.http.HttpResponse.ok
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

/**
 * Validated makes Micronaut check the NotBlank and Min constraints on handler parameters before
 * the body runs, so a blank sessionId or an id of 0 never reaches SessionManager or the service.
 * The route prefix comes from the rest.root property and falls back to /api, so the copy call
 * becomes /api/subscriber/copy when the property is unset.
 */
@Validated
@Controller("\${rest.root:/api}/subscriber")
@Tag(name = "Subscriber REST calls")
class SubscriberController
/**
 * The service arrives by constructor injection, and every handler below calls it only after a
 * session has been found.
 */
@Inject
constructor(
    private val service: SubscriberService
) {

    @Post("/copy")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Make a copy of subscriber",
        responses = [ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid subscriber id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Subscriber not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")])
    // Asks the service to copy the subscriber for the session's publisher and answers 204 with no
    // body on success.
    fun copySubscriber(@QueryValue @NotBlank sessionId: String,
                       @QueryValue @Min(1) subscriberId: Int): HttpResponse<Any> {
        // The let block always yields a non-null response, so the elvis branch runs only when
        // getSession returns null for this sessionId.
        return SessionManager.getSession(sessionId)?.let {
            // Result 0 maps to 204, -5 maps to 404 with a message, and every other code, including
            // unexpected positive values, goes to getErrorResponse unchanged.
            when (val result = service.copySubscriber(it.publisherBean, subscriberId)) {
                RESULT_NOT_FOUND -> notFound("Subscriber not found")
                RESULT_SUCCESS -> noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    @Delete("/delete-channel")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Delete subscriber channel",
        responses = [ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid channel id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Channel not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")])
    // Removes one channel by its id for the session's publisher, using the same result-code
    // mapping as copySubscriber.
    fun deleteChannel(@QueryValue @NotBlank sessionId: String,
                      @QueryValue @Min(1) channelId: Int): HttpResponse<Any> {
        return SessionManager.getSession(sessionId)?.let {
            // Only -5 gets the channel-specific message, and any code other than 0 or -5 is handed
            // to getErrorResponse.
            when (val result = service.deleteChannel(it.publisherBean, channelId)) {
                RESULT_NOT_FOUND -> notFound("Channel not found")
                RESULT_SUCCESS -> noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    @Delete("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Delete subscriber",
        responses = [ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid subscriber id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Subscriber not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")])
    // Deletes a subscriber by id, with the same 204, 404 and fallback mapping as the copy and
    // channel-delete handlers.
    fun deleteSubscriber(@QueryValue @NotBlank sessionId: String,
                         @QueryValue @Min(1) subscriberId: Int): HttpResponse<Any> {
        return SessionManager.getSession(sessionId)?.let {
            when (val result = service.deleteSubscriber(it.publisherBean, subscriberId)) {
                RESULT_NOT_FOUND -> notFound("Subscriber not found")
                RESULT_SUCCESS -> noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    @Get("/get-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get subscriber by id",
        description = "Return subscriber for supplied subscriber id",
        responses = [ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid subscriber id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Subscriber not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")])
    // Unlike the write handlers, it returns the fetched object in a 200 body instead of answering
    // 204.
    fun getSubscriberById(@QueryValue @NotBlank sessionId: String,
                          @QueryValue @Min(1) subscriberId: Int): HttpResponse<Any> {
        return SessionManager.getSession(sessionId)?.let {
            // The service returns a pair of result code and object, and the object is sent only
            // when the code is 0, so any object that comes back with a failure code is dropped.
            val (result, obj) = service.getSubscriber(it.publisherBean, subscriberId)
            when (result) {
                RESULT_NOT_FOUND -> notFound("Subscriber not found")
                RESULT_SUCCESS -> ok(obj)
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get subscribers", description = "Return all subscribers",
        responses = [ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Internal server error", responseCode = "500")])
    // Has no result-code branch: whatever getSubscribers returns for the publisher is wrapped in a
    // 200 body, so the only other outcome handled here is a missing session.
    fun getSubscribers(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        return SessionManager.getSession(sessionId)?.let {
            ok(service.getSubscribers(it.publisherBean))
        } ?: sessionNotFound()
    }

    @Post("/insert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Insert subscriber",
        description = "Insert subscriber with supplied properties",
        responses = [ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Subscriber is invalid", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Internal server error", responseCode = "500")])
    // The new subscriber's properties come from the JSON body, and success answers 204 with no
    // body.
    fun insertSubscriber(@QueryValue @NotBlank sessionId: String,
                         @Body dto: CreateSubscriberDTO): HttpResponse<Any> {
        return SessionManager.getSession(sessionId)?.let {
            // The service returns a result code and an id, and only the code decides the response.
            val (result, subscriberId) = service.insertSubscriber(it.publisherBean, dto)
            // There is no not-found branch, so a -5 here would be passed to getErrorResponse like
            // any other failure code.
            when (result) {
                RESULT_SUCCESS -> noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    @Post("/insert-channel")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Insert subscriber channel",
        description = "Insert subscriber channel with supplied properties",
        responses = [ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Channel is invalid", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Internal server error", responseCode = "500")])
    // The target subscriber is named by subscriberName instead of a numeric id, so only NotBlank
    // guards it.
    fun insertSubscriberChannel(@QueryValue @NotBlank sessionId: String,
                         @QueryValue @NotBlank subscriberName: String,
                         @Body @Schema(description = "Subscriber channel properties",
                             implementation = CreateChannelDTO::class) dto: CreateChannelDTO) : HttpResponse<Any> {
        return SessionManager.getSession(sessionId)?.let {
            // A -5 result here means the named subscriber was not found, which becomes 404, and
            // any code other than 0 or -5 falls through to getErrorResponse.
            val (result, channelId) = service.insertChannel(it.publisherBean, subscriberName, dto)
            when (result) {
                RESULT_NOT_FOUND -> notFound("Subscriber not found")
                RESULT_SUCCESS -> noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    @Put("/update")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Update subscriber",
        description = "Update subscriber using supplied subscriber id",
        responses = [ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Subscriber id or name not valid", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Subscriber not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")])
    // The subscriber to change is identified inside the body rather than by a query value, and
    // this handler maps -6 as well as -5.
    fun updateSubscriber(@QueryValue @NotBlank sessionId: String,
                         @Body dto: UpdateSubscriberDTO): HttpResponse<Any> {
        return SessionManager.getSession(sessionId)?.let {
            // Result -6 becomes accessDenied, documented above as 403, -5 becomes 404, 0 becomes
            // 204, and every other code goes to getErrorResponse.
            when (val result = service.updateSubscriber(it.publisherBean, dto)) {
                RESULT_ACCESS_DENIED -> accessDenied("Publisher does not have right to update subscriber")
                RESULT_NOT_FOUND -> notFound("Subscriber not found")
                RESULT_SUCCESS -> noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    @Put("/update-channel")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Update subscriber channel",
        description = "Update subscriber channel using supplied channel id",
        responses = [ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Channel id or address not valid", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Channel not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")])
    // Changes a channel from the body's properties and uses the same four-way mapping as
    // updateSubscriber, with its own not-found message.
    fun updateChannel(@QueryValue @NotBlank sessionId: String,
                      @Body @Schema(description = "Subscriber channel properties",
                          implementation = UpdateChannelDTO::class) dto: UpdateChannelDTO) : HttpResponse<Any> {
        return SessionManager.getSession(sessionId)?.let {
            // The order of the when branches does not matter because each constant is distinct, so
            // a given code matches at most one branch.
            when (val result = service.updateChannel(it.publisherBean, dto)) {
                RESULT_ACCESS_DENIED -> accessDenied("Publisher does not have right to update subscriber")
                RESULT_NOT_FOUND -> notFound("Subscriber or channel not found")
                RESULT_SUCCESS -> noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()

    }

    // These constants are what the handlers compare service results against, so they must agree
    // with the codes SubscriberService returns, or a real success or not-found would fall through
    // to getErrorResponse.
    companion object {
        // Result codes returned by the subscriber service
        private const val RESULT_SUCCESS = 0
        /**
         * Not-found code, which each handler maps to notFound with its own message.
         */
        private const val RESULT_NOT_FOUND = -5
        /**
         * Access-denied code, which only the two update handlers check for; elsewhere a -6 reaches
         * getErrorResponse.
         */
        private const val RESULT_ACCESS_DENIED = -6
    }
}
