/*
 * Exposes the AI trigger operations as a session-checked REST API. Each handler looks up the
 * session by its id, calls AiTriggerService with that session's publisher, and turns the service's
 * integer status into an HTTP response. In that status, 0 means success, -6 means no access and -5
 * means not found; any other code goes to getErrorResponse. The alert endpoints first run the same
 * getById access check. They then work on links in AlertSubscriberManager under trigger type 16
 * and look up the alerts themselves through DMAlertManager.
 */
package com.evvabex.intouch.rest.controllers.automation

import com.evvabex.intouch.common.dto.CreateAiTriggerDTO
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO
import com.evvabex.intouch.engine.database.alert.AlertSubscriberManager
import com.evvabex.intouch.engine.database.alert.DMAlertManager
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.automation.AiTriggerService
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

@Validated
@Controller("\${rest.root:/api}/aitrigger")
@Tag(name = "AI Trigger REST calls")
class AiTriggerController @Inject constructor(
    private val service: AiTriggerService
) {
    @Post("/copy")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Make a copy of AI trigger into supplied group id",
        responses = [
            ApiResponse(responseCode = "204", description = "Success"),
            ApiResponse(responseCode = "400", description = "Invalid AI trigger or group id"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger or group not found"),
            ApiResponse(responseCode = "500", description = "Internal server error")])
    /**
     * Copies the trigger into groupId and answers 204 with no body. For example, with
     * aiTriggerId=7 and groupId=3, a service result of -5 produces notFound carrying -5, and 0
     * produces an empty 204.
     */
    fun copyAiTrigger(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1L) aiTriggerId: Int,
        @QueryValue @Min(1L) groupId: Int
    ): HttpResponse<Any> {
        // An unknown or expired session id short-circuits here with the sessionNotFound response,
        // documented as 401, before the service is touched.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val result = service.copy(session.publisherBean, aiTriggerId, groupId)
        // The -6 message describes the check as read access on the trigger plus create access on
        // the target group, so either one missing lands in this branch.
        return when (result) {
            -6 -> accessDenied("Publisher does not have read access to AI trigger or create access on group")
            -5 -> notFound("AI trigger id or group id not found", result)
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    @Delete("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Delete AI trigger",
        responses = [
            ApiResponse(responseCode = "204", description = "Success"),
            ApiResponse(responseCode = "400", description = "Invalid AI trigger id"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger not found")])
    /**
     * Deletes the trigger for the session's publisher, answering 204 on status 0.
     */
    fun deleteAiTrigger(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1L) aiTriggerId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Only -6, -5 and 0 get dedicated handling; any other status the delete reports is passed
        // unchanged to getErrorResponse.
        val result = service.delete(session.publisherBean, aiTriggerId)
        return when (result) {
            -6 -> accessDenied("Publisher does not have delete right to AI trigger")
            -5 -> notFound("AI trigger id not found", result)
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    @Get("/get-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get AI trigger by id",
        responses = [
            ApiResponse(responseCode = "200", description = "Success"),
            ApiResponse(responseCode = "400", description = "Invalid AI trigger id"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger not found")])
    /**
     * Returns the trigger as JSON when the publisher may see it; the add-alert, remove-alert and
     * list-alerts handlers below reuse the same service call as their access check.
     */
    fun getAiTriggerById(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1L) aiTriggerId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // getById returns a pair of status and trigger; the trigger is only sent when the status
        // is 0.
        val (result, aiTrigger) = service.getById(session.publisherBean, aiTriggerId)
        return when (result) {
            -6 -> accessDenied("Publisher does not have access to AI trigger")
            -5 -> notFound("AI trigger id not found", result)
            0 -> HttpResponse.ok(aiTrigger)
            else -> getErrorResponse(result)
        }
    }

    @Get("/get-by-name")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get AI trigger by name",
        responses = [
            ApiResponse(responseCode = "200", description = "Success"),
            ApiResponse(responseCode = "400", description = "Invalid AI trigger name"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger not found")])
    /**
     * Looks up a single trigger by name instead of id, using the same status mapping as get-by-id.
     */
    fun getAiTriggerByName(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue name: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (result, aiTrigger) = service.getByName(session.publisherBean, name)
        return when (result) {
            -6 -> accessDenied("Publisher does not have access to AI trigger")
            -5 -> notFound("AI trigger name not found", result)
            0 -> HttpResponse.ok(aiTrigger)
            else -> getErrorResponse(result)
        }
    }

    @Get("/list-jobs-by-aitriggerid")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get jobs for AI trigger id",
        responses = [
            ApiResponse(responseCode = "200", description = "Success"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger not found"),
            ApiResponse(responseCode = "500", description = "Internal server error")])
    /**
     * Lists the jobs attached to one trigger, after the same access and existence checks as the
     * other single-trigger routes.
     */
    fun getAiTriggerJobs(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1L) aiTriggerId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The job list is used only on status 0; on -6 or -5 the caller gets the error response
        // without it.
        val (result, jobList) = service.getAiTriggerJobs(session.publisherBean, aiTriggerId)
        return when (result) {
            -6 -> accessDenied("Publisher does not have access to AI trigger")
            -5 -> notFound("AI trigger id not found", result)
            0 -> HttpResponse.ok(jobList)
            else -> getErrorResponse(result)
        }
    }

    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get all AI triggers",
        responses = [
            ApiResponse(responseCode = "200", description = "Success"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "500", description = "Internal server error")])
    /**
     * Returns every trigger visible to the session's publisher.
     */
    fun getAiTriggers(
        @QueryValue @NotBlank sessionId: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The service hands back no status code here, so once the session is found this route
        // always answers 200 with whatever list the service produced, which may be empty.
        return HttpResponse.ok(service.getAiTriggers(session.publisherBean))
    }

    @Get("/list-by-groupid")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Get AI triggers for group id",
        responses = [
            ApiResponse(responseCode = "200", description = "Success"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher does not have access to group"),
            ApiResponse(responseCode = "404", description = "Group not found"),
            ApiResponse(responseCode = "500", description = "Internal server error")])
    /**
     * Lists the triggers of one group; -5 refers to the group id, since no trigger id is supplied.
     */
    fun getAiTriggersByGroupId(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1L) groupId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // -6 covers missing rights on the group as well as on its triggers, as the message says.
        val (result, aiTriggerList) = service.getAiTriggersForGroupId(session.publisherBean, groupId)
        return when (result) {
            -6 -> accessDenied("Publisher does not have sufficient rights to AI trigger and/or group")
            -5 -> notFound("Group id not found", result)
            0 -> HttpResponse.ok(aiTriggerList)
            else -> getErrorResponse(result)
        }
    }

    @Post("/insert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Insert AI trigger",
        responses = [
            ApiResponse(responseCode = "204", description = "Success"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "Group id not found")])
    /**
     * Creates a trigger from the JSON body; the group named inside the DTO is what -6 and -5 refer
     * to.
     */
    fun insertAiTrigger(
        @QueryValue @NotBlank sessionId: String,
        @Body @Schema(implementation = CreateAiTriggerDTO::class, description = "AI trigger properties") dto: CreateAiTriggerDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The service returns a status together with an id; the response is decided by the status
        // alone and the body stays empty on success.
        val (result, id) = service.insert(session.publisherBean, dto)
        return when (result) {
            -6 -> accessDenied("Publisher does not have sufficient rights to AI trigger group")
            -5 -> notFound("Group not found", result)
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    @Put("/move")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Move AI trigger to group",
        responses = [
            ApiResponse(responseCode = "204", description = "Success"),
            ApiResponse(responseCode = "400", description = "Invalid AI trigger id or group id"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger id or group id not found")])
    /**
     * Moves the trigger into groupId, which needs sufficient rights on both the trigger and the
     * destination group.
     */
    fun moveAiTrigger(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1L) aiTriggerId: Int,
        @QueryValue @Min(1L) groupId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // -5 is reported as "trigger or group" because a single status cannot tell which of the
        // two ids was missing.
        val result = service.move(session.publisherBean, aiTriggerId, groupId)
        return when (result) {
            -6 -> accessDenied("Publisher does not have sufficient rights to AI trigger and/or group")
            -5 -> notFound("AI trigger id or group not found", result)
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    @Put("/update")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Update AI trigger",
        responses = [
            ApiResponse(responseCode = "204", description = "Success"),
            ApiResponse(responseCode = "400", description = "Invalid AI trigger id or name"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger not found")])
    /**
     * Updates a trigger from the JSON body; the DTO carries the trigger's identity, so no
     * aiTriggerId query parameter is taken.
     */
    fun updateAiTrigger(
        @QueryValue @NotBlank sessionId: String,
        @Body @Schema(implementation = UpdateAiTriggerDTO::class, description = "AI trigger properties") dto: UpdateAiTriggerDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Because both the trigger and the group are named in the -6 message, a change to the
        // trigger's group appears to be covered by this same check.
        val result = service.update(session.publisherBean, dto)
        return when (result) {
            -6 -> accessDenied("Publisher does not have sufficient rights to AI trigger and/or group")
            -5 -> notFound("AI trigger not found", result)
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    @Put("/set-enabled")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Enable or disable AI trigger",
        responses = [
            ApiResponse(responseCode = "204", description = "Success"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger not found")])
    /**
     * Turns the trigger on or off according to the enabled query flag, which takes true or false.
     */
    fun setEnabled(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1L) aiTriggerId: Int,
        @QueryValue enabled: Boolean
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // On status 0 the route answers 204 for either flag value.
        val result = service.setEnabled(session.publisherBean, aiTriggerId, enabled)
        return when (result) {
            -6 -> accessDenied("Publisher does not have sufficient rights to AI trigger")
            -5 -> notFound("AI trigger id not found", result)
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    @Post("/add-alert")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Link alert to AI trigger",
        responses = [
            ApiResponse(responseCode = "204", description = "Success"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger or alert not found"),
            ApiResponse(responseCode = "409", description = "Alert already linked")])
    /**
     * Links an existing alert to the trigger, in three ordered steps: the trigger access check,
     * then the alert existence check, then the link insert.
     */
    fun addAlert(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1L) aiTriggerId: Int,
        @QueryValue @Min(1L) alertId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // A plain getById success only shows that the publisher can view the trigger; the update
        // right is checked separately below.
        val (access, aiTrigger) = service.getById(session.publisherBean, aiTriggerId)
        when (access) {
            -6 -> return accessDenied("Publisher does not have access to AI trigger")
            -5 -> return notFound("AI trigger id not found", access)
            // The !! relies on the service returning a non-null trigger whenever the status is 0;
            // linking alerts then needs hasUpdate, so a read-only publisher gets access denied
            // here.
            0 -> if (!aiTrigger!!.rights.hasUpdate) return accessDenied("Publisher does not have sufficient rights to AI trigger")
            else -> return getErrorResponse(access)
        }
        // Since the trigger check runs first, a caller without rights gets access denied even when
        // alertId does not exist; an unknown alert is reported with a fixed -5.
        if (!DMAlertManager.exists(alertId)) return notFound("Alert not found", -5)
        // 16 is the trigger type code used for AI triggers
        val result = AlertSubscriberManager.addAlertToTrigger(16, aiTriggerId, alertId)
        // -20 from the subscriber manager means the pair is already linked and becomes a conflict,
        // documented as 409; -5 can still arrive here even after the existence check passed.
        return when (result) {
            -20 -> conflict("Alert already linked", result)
            -5 -> notFound("AI trigger or alert not found", result)
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    @Delete("/remove-alert")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Remove alert from AI trigger",
        responses = [
            ApiResponse(responseCode = "204", description = "Success"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger or alert link not found")])
    /**
     * Unlinks an alert from the trigger, with the same view-plus-hasUpdate gate as add-alert.
     */
    fun removeAlert(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1L) aiTriggerId: Int,
        @QueryValue @Min(1L) alertId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // This is the same access gate as in addAlert, and status 0 again requires a non-null
        // trigger for the !! below.
        val (access, aiTrigger) = service.getById(session.publisherBean, aiTriggerId)
        when (access) {
            -6 -> return accessDenied("Publisher does not have access to AI trigger")
            -5 -> return notFound("AI trigger id not found", access)
            // Removal needs the update right, just as adding does.
            0 -> if (!aiTrigger!!.rights.hasUpdate) return accessDenied("Publisher does not have sufficient rights to AI trigger")
            else -> return getErrorResponse(access)
        }
        // There is no DMAlertManager.exists check here, so the manager's status alone decides the
        // outcome, using the same type code 16 as the link insert.
        val result = AlertSubscriberManager.removeAlertFromTrigger(16, aiTriggerId, alertId)
        // There is no conflict branch on removal: -5 is reported as a missing link, and any other
        // non-zero status goes to getErrorResponse.
        return when (result) {
            -5 -> notFound("AI trigger or alert link not found", result)
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(result)
        }
    }

    @Get("/list-alerts")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "List alerts for AI trigger",
        responses = [
            ApiResponse(responseCode = "200", description = "Success"),
            ApiResponse(responseCode = "401", description = "Session not found"),
            ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
            ApiResponse(responseCode = "404", description = "AI trigger not found")])
    /**
     * Returns the full alert objects linked to the trigger, not just their ids.
     */
    fun listAlerts(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1L) aiTriggerId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Only the status is used, and unlike add-alert or remove-alert any level of access is
        // enough to list, with no hasUpdate check.
        val (access, _) = service.getById(session.publisherBean, aiTriggerId)
        when (access) {
            -6 -> return accessDenied("Publisher does not have access to AI trigger")
            -5 -> return notFound("AI trigger id not found", access)
            // Status 0 falls through to the listing, while every other status has already
            // returned.
            0 -> {}
            else -> return getErrorResponse(access)
        }
        // The ids are read with the same type code 16 used when linking, so only links made for AI
        // triggers are returned.
        val alertIds = AlertSubscriberManager.getAlertIdsForTrigger(16, aiTriggerId)
        // DMAlertManager.getById returns a pair whose second element is the alert. Ids whose
        // lookup yields null are dropped, so a link to a missing alert makes the list shorter
        // instead of failing. The order follows alertIds.
        val alerts = alertIds.mapNotNull { DMAlertManager.getById(it).second }
        // The result is always 200 once access passed, including an empty list when nothing is
        // linked.
        return HttpResponse.ok(alerts)
    }
}
