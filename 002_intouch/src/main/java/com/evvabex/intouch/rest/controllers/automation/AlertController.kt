/*
 * Exposes alert management as JSON HTTP endpoints under the configured REST root, which defaults
 * to /api, followed by /alert. Every handler first looks up the sessionId query value through
 * SessionManager and returns the session-not-found response when the lookup gives null. Otherwise
 * it passes the session's publisherBean to AlertService. All handlers except the list one then
 * turn the service's integer return code into a response: 0 is success, -6 access denied, -5 not
 * found, -20 conflict where that branch exists, and any other code goes to getErrorResponse. The
 * controller holds no state beyond the injected service, so calls may come in any order.
 */
package com.evvabex.intouch.rest.controllers.automation

import com.evvabex.intouch.common.dto.CreateAlertDTO
import com.evvabex.intouch.common.dto.UpdateAlertDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.automation.AlertService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.conflict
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
import org.jetbrains.annotations.NotNull

@Validated
@Controller("\${rest.root:/api}/alert")
@Tag(name = "Alert REST calls")
class AlertController @Inject constructor(@NotNull private val service: AlertService) {

	/**
	 * Creates an alert from the JSON body. On success it answers 204 with no body, so the caller
	 * does not get the new alert back.
	 */
	@Post("/insert")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Insert alert",
			responses = [ApiResponse(description = "Success", responseCode = "204"),
				ApiResponse(description = "Session not found", responseCode = "401"),
				ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
				ApiResponse(description = "Group not found", responseCode = "404")])
	fun insertAlert(@QueryValue @NotBlank sessionId: String,
                    @Body @Schema(implementation = CreateAlertDTO::class,
                            description = "Alert properties") dto: CreateAlertDTO): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		// insert returns a destructurable pair. Only the return code is kept, and the second
		// component is dropped.
		val (rc, _) = service.insert(session.publisherBean, dto)
		// -20 is the only code read as a duplicate alert name. It maps to 409, while unlisted
		// codes fall through to getErrorResponse.
		return when (rc) {
			0 -> HttpResponse.noContent()
			-6 -> accessDenied("Publisher does not have sufficient rights")
			-5 -> notFound("Group not found", rc)
			-20 -> conflict("Alert name already exists", rc)
			else -> getErrorResponse(rc)
		}
	}

	@Put("/update")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Update alert",
			responses = [ApiResponse(description = "Success", responseCode = "204"),
				ApiResponse(description = "Invalid alert id or name", responseCode = "400"),
				ApiResponse(description = "Session not found", responseCode = "401"),
				ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
				ApiResponse(description = "Alert not found", responseCode = "404")])
	/**
	 * Updates an existing alert from the JSON body. The alert to change is identified from inside
	 * UpdateAlertDTO, not from a query value.
	 */
	fun updateAlert(@QueryValue @NotBlank sessionId: String,
                    @Body @Schema(implementation = UpdateAlertDTO::class,
                            description = "Alert properties") dto: UpdateAlertDTO): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		// update returns a bare Int rather than a pair, so the code is bound directly in the when
		// subject.
		return when (val rc = service.update(session.publisherBean, dto)) {
			0 -> HttpResponse.noContent()
			-6 -> accessDenied("Publisher does not have sufficient rights")
			-5 -> notFound("Alert not found", rc)
			else -> getErrorResponse(rc)
		}
	}

	@Delete("/delete")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Delete alert",
			responses = [ApiResponse(description = "Success", responseCode = "204"),
				ApiResponse(description = "Invalid alert id", responseCode = "400"),
				ApiResponse(description = "Session not found", responseCode = "401"),
				ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
				ApiResponse(description = "Alert not found", responseCode = "404")])
	fun deleteAlert(@QueryValue @NotBlank sessionId: String,
                    @QueryValue @Min(1) alertId: Int): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		// The -6 message names the delete right specifically, while other handlers use a general
		// rights message. The code-to-status mapping is the same.
		return when (val rc = service.delete(session.publisherBean, alertId)) {
			0 -> HttpResponse.noContent()
			-6 -> accessDenied("Publisher does not have delete right to alert")
			-5 -> notFound("Alert id not found", rc)
			else -> getErrorResponse(rc)
		}
	}

	@Get("/get-by-id")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Get alert by id",
			responses = [ApiResponse(description = "Success", responseCode = "200"),
				ApiResponse(description = "Invalid alert id", responseCode = "400"),
				ApiResponse(description = "Session not found", responseCode = "401"),
				ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
				ApiResponse(description = "Alert not found", responseCode = "404")])
	/**
	 * Returns the alert as the 200 body. The body is sent only when the service reports 0.
	 */
	fun getAlertById(@QueryValue @NotBlank sessionId: String,
                     @QueryValue @Min(1) alertId: Int): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		// For any code other than 0, the second component of the pair is ignored. The caller gets
		// only the error response.
		val (rc, alert) = service.getById(session.publisherBean, alertId)
		return when (rc) {
			0 -> HttpResponse.ok(alert)
			-6 -> accessDenied("Publisher does not have access to alert")
			-5 -> notFound("Alert id not found", rc)
			else -> getErrorResponse(rc)
		}
	}

	@Get("/get-by-name")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Get alert by name",
			responses = [ApiResponse(description = "Success", responseCode = "200"),
				ApiResponse(description = "Invalid alert name", responseCode = "400"),
				ApiResponse(description = "Session not found", responseCode = "401"),
				ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
				ApiResponse(description = "Alert not found", responseCode = "404")])
	fun getAlertByName(@QueryValue @NotBlank sessionId: String,
                       @QueryValue @NotNull name: String): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		val (rc, alert) = service.getByName(session.publisherBean, name)
		return when (rc) {
			0 -> HttpResponse.ok(alert)
			-6 -> accessDenied("Publisher does not have access to alert")
			-5 -> notFound("Alert name not found", rc)
			else -> getErrorResponse(rc)
		}
	}

	@Get("/list")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Get all alerts",
			responses = [ApiResponse(description = "Success", responseCode = "200"),
				ApiResponse(description = "Session not found", responseCode = "401")])
	/**
	 * Lists the alerts visible to the session's publisher.
	 */
	fun getAlerts(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		// getAlerts returns no code, so this endpoint has no not-found or access-denied branch.
		// Whatever the service returns, including an empty collection, is sent as 200.
		val alerts = service.getAlerts(session.publisherBean)
		return HttpResponse.ok(alerts)
	}

	@Post("/copy")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Make a copy of alert into supplied group id",
			responses = [ApiResponse(description = "Success", responseCode = "204"),
				ApiResponse(description = "Invalid alert or group id", responseCode = "400"),
				ApiResponse(description = "Session not found", responseCode = "401"),
				ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
				ApiResponse(description = "Alert or group not found", responseCode = "404")])
	/**
	 * All three inputs arrive as query values and the POST has no body. Both alertId and groupId
	 * must be at least 1 to pass validation.
	 */
	fun copyAlert(@QueryValue @NotBlank sessionId: String,
                  @QueryValue @Min(1) alertId: Int,
                  @QueryValue @Min(1) groupId: Int): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		// A -5 code does not say which of the two ids was missing, so the message covers both. A
		// -20 code has no branch here and goes to getErrorResponse.
		return when (val rc = service.copy(session.publisherBean, alertId, groupId)) {
			0 -> HttpResponse.noContent()
			-6 -> accessDenied("Publisher does not have sufficient rights")
			-5 -> notFound("Alert id or group id not found", rc)
			else -> getErrorResponse(rc)
		}
	}

	@Put("/move")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Move alert to group",
			responses = [ApiResponse(description = "Success", responseCode = "204"),
				ApiResponse(description = "Invalid alert id or group id", responseCode = "400"),
				ApiResponse(description = "Session not found", responseCode = "401"),
				ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
				ApiResponse(description = "Alert id or group id not found", responseCode = "404")])
	/**
	 * Uses the same inputs and code mapping as copyAlert, but through PUT and service.move. The
	 * alert changes group instead of being duplicated.
	 */
	fun moveAlert(@QueryValue @NotBlank sessionId: String,
                  @QueryValue @Min(1) alertId: Int,
                  @QueryValue @Min(1) groupId: Int): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		return when (val rc = service.move(session.publisherBean, alertId, groupId)) {
			0 -> HttpResponse.noContent()
			-6 -> accessDenied("Publisher does not have sufficient rights")
			-5 -> notFound("Alert id or group not found", rc)
			else -> getErrorResponse(rc)
		}
	}

	@Post("/add-subscriber")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Add subscriber to alert",
			responses = [ApiResponse(description = "Success", responseCode = "204"),
				ApiResponse(description = "Invalid alert or subscriber id", responseCode = "400"),
				ApiResponse(description = "Session not found", responseCode = "401"),
				ApiResponse(description = "Alert or subscriber not found", responseCode = "404"),
				ApiResponse(description = "Subscriber already linked to alert", responseCode = "409")])
	/**
	 * Links a subscriber to an alert. The second link of the same pair is reported by the service
	 * as -20 and answered with 409.
	 */
	fun addSubscriber(@QueryValue @NotBlank sessionId: String,
                      @QueryValue @Min(1) alertId: Int,
                      @QueryValue @Min(1) subscriberId: Int): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		// This when has no -6 branch. If the service returns -6, it goes to getErrorResponse
		// instead of accessDenied.
		return when (val rc = service.addSubscriber(session.publisherBean, alertId, subscriberId)) {
			0 -> HttpResponse.noContent()
			-5 -> notFound("Alert or subscriber not found", rc)
			-20 -> conflict("Subscriber already linked to alert", rc)
			else -> getErrorResponse(rc)
		}
	}

	@Delete("/remove-subscriber")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Remove subscriber from alert",
			responses = [ApiResponse(description = "Success", responseCode = "204"),
				ApiResponse(description = "Invalid alert or subscriber id", responseCode = "400"),
				ApiResponse(description = "Session not found", responseCode = "401"),
				ApiResponse(description = "Alert or subscriber link not found", responseCode = "404")])
	/**
	 * Unlinks a subscriber from an alert. -5 stands for a missing alert or a missing link, and the
	 * same message covers both.
	 */
	fun removeSubscriber(@QueryValue @NotBlank sessionId: String,
                         @QueryValue @Min(1) alertId: Int,
                         @QueryValue @Min(1) subscriberId: Int): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		// As with addSubscriber, only 0 and -5 have their own branches. Every other code, -6
		// included, goes through getErrorResponse.
		return when (val rc = service.removeSubscriber(session.publisherBean, alertId, subscriberId)) {
			0 -> HttpResponse.noContent()
			-5 -> notFound("Alert or subscriber link not found", rc)
			else -> getErrorResponse(rc)
		}
	}

	@Get("/list-subscribers")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "List subscriber ids for alert",
			responses = [ApiResponse(description = "Success", responseCode = "200"),
				ApiResponse(description = "Invalid alert id", responseCode = "400"),
				ApiResponse(description = "Session not found", responseCode = "401"),
				ApiResponse(description = "Alert not found", responseCode = "404")])
	/**
	 * Returns the ids of the subscribers linked to the alert as the 200 body.
	 */
	fun listSubscribers(@QueryValue @NotBlank sessionId: String,
                        @QueryValue @Min(1) alertId: Int): HttpResponse<Any> {

		val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
		// listSubscribers returns a pair. ids is sent only when the code is 0, and an alert with
		// no links can still answer 200 with whatever ids holds.
		val (rc, ids) = service.listSubscribers(session.publisherBean, alertId)
		return when (rc) {
			0 -> HttpResponse.ok(ids)
			-5 -> notFound("Alert not found", rc)
			else -> getErrorResponse(rc)
		}
	}
}
