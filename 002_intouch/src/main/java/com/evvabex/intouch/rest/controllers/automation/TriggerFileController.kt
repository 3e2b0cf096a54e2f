/*
 * Exposes trigger file operations over HTTP: copying, deleting, moving, inserting, updating and
 * listing trigger files, listing their jobs, and linking alerts to them. Each handler first
 * resolves the sessionId query value through SessionManager and returns early when no session
 * exists. Most handlers then pass the session's publisherBean to TriggerFileService. A when turns
 * each integer result code into a response built with the rest.utility helpers, and any code
 * without its own branch goes to getErrorResponse. The alert handlers check update rights through
 * the service first, then call AlertSubscriberManager and DMAlertManager directly.
 */
package com.evvabex.intouch.rest.controllers.automation

import com.evvabex.intouch.common.beans.AlertBean
import com.evvabex.intouch.common.dto.CreateTriggerFileDTO
import com.evvabex.intouch.common.dto.UpdateTriggerFileDTO
import com.evvabex.intouch.engine.database.alert.AlertSubscriberManager
import com.evvabex.intouch.engine.database.alert.DMAlertManager
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.automation.TriggerFileService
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

/**
 * Trigger file rest calls
 *
 * Service result codes: 0 is success, -6 is missing rights, -5 is not found.
 */
@Tag(name = "Trigger file REST calls")
@Controller(value = "\${rest.root:/api}/triggerfile")
@Validated
class TriggerFileController @Inject constructor(private val service: TriggerFileService) {

      /**
       * The controller path takes rest.root when that property is set and falls back to /api, so
       * with no property this handler answers POST /api/triggerfile/copy.
       */
      @Post("/copy")
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "Make a copy of trigger into supplied group id", responses = [
                  ApiResponse(description = "Success", responseCode = "204"), ApiResponse(
                        description = "Invalid trigger file or group id",
                        responseCode = "400"
                  ), ApiResponse(description = "Session not found", responseCode = "401"), ApiResponse(
                        description = "Publisher is not authorized to perform operation", responseCode = "403"
                  ), ApiResponse(description = "Trigger file or group not found", responseCode = "404"), ApiResponse(
                        description = "Internal server error",
                        responseCode = "500"
                  )
            ]
      )
      fun copyTriggerFile(
            @QueryValue @NotBlank sessionId: String,
            @QueryValue("triggerFileId") @Min(1) triggerId: Int,
            @QueryValue @Min(1) groupId: Int
      ): HttpResponse<Any> {
            // A missing session returns at once, so the service is never called without a
            // publisher.
            val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

            // The service returns a bare code; a -5 is also passed to notFound, so the helper
            // receives the code along with the message.
            return when (val result: Int = service.copy(session.publisherBean, triggerId, groupId)) {
                  -6 -> "Publisher does not have read access to trigger file or create access on group".accessDenied()
                  -5 -> "Trigger file id or group id not found".notFound(
                        result
                  )
                  // A successful copy sends no body, matching the documented 204.
                  0 -> HttpResponse.noContent()
                  else -> result.getErrorResponse()
            }
      }

      /**
       * The id is passed as a query value rather than as part of the path.
       */
      @Delete("/delete")
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "Delete trigger file", responses = [ApiResponse(description = "Success", responseCode = "204"), ApiResponse(
                  description = "Invalid trigger file id",
                  responseCode = "400"
            ), ApiResponse(description = "Session not found", responseCode = "401"), ApiResponse(
                  description = "Publisher is not authorized to perform operation", responseCode = "403"
            ), ApiResponse(description = "Trigger file not found", responseCode = "404")]
      )
      fun deleteTriggerFile(
            @QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) triggerId: Int
      ): HttpResponse<Any> {
            val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

            // Only -6, -5 and 0 have their own branches; any other code is handed unchanged to
            // getErrorResponse.
            return when (val result: Int = service.delete(session.publisherBean, triggerId)) {
                  -6 -> "Publisher does not have delete right to trigger file".accessDenied()
                  -5 -> "Trigger file id not found".notFound(result)
                  0 -> HttpResponse.noContent()
                  else -> result.getErrorResponse()
            }
      }

      /**
       * Lists the jobs tied to one trigger file, reading its id from the triggerId query
       * parameter.
       */
      @Get("/list-jobs-by-triggerfileid")
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "Get jobs for schedule id", responses = [ApiResponse(description = "Success", responseCode = "200"), ApiResponse(
                  description = "Session not found",
                  responseCode = "401"
            ), ApiResponse(
                  description = "Publisher is not authorized to perform operation",
                  responseCode = "403"
            ), ApiResponse(description = "Trigger file not found", responseCode = "404"), ApiResponse(
                  description = "Internal server error",
                  responseCode = "500"
            )]
      )
      fun getTriggerFileJobs(
            @QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) triggerId: Int
      ): HttpResponse<Any> {
            val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

            // The result is a pair whose first element is the result code and whose second is the
            // job data.
            val tuple = service.getTriggerFileJobs(session.publisherBean, triggerId)
            // Branching is on the code alone, so on -6 or -5 whatever the second element holds is
            // not sent.
            return when (tuple.first) {
                  -6 -> "Publisher access to schedule".accessDenied()
                  -5 -> "Trigger file id not found".notFound(
                        tuple.first
                  )
                  // The job data is sent with 200 and produced as JSON.
                  0 -> HttpResponse.ok(tuple.second)
                  else -> tuple.first.getErrorResponse()
            }
      }

      @Get("/list")
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "Get all trigger files", responses = [ApiResponse(description = "Success", responseCode = "200"), ApiResponse(
                  description = "Session not found",
                  responseCode = "401"
            ), ApiResponse(
                  description = "Internal server error",
                  responseCode = "500"
            )]
      )
      /**
       * There is no result code to branch on here, so the body itself yields either the session
       * error or a 200.
       */
      fun getTriggerFiles(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
            val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

            // Whatever the service returns for this publisher is wrapped directly in the 200
            // response.
            return HttpResponse.ok(service.getTriggerFiles(session.publisherBean))
      }

      @Get("/list-by-groupid")
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "Get trigger files for group id", responses = [ApiResponse(description = "Success", responseCode = "200"), ApiResponse(
                  description = "Session not found",
                  responseCode = "401"
            ), ApiResponse(
                  description = "Publisher does not have access to group",
                  responseCode = "403"
            ), ApiResponse(description = "Group not found", responseCode = "404"), ApiResponse(
                  description = "Internal server error",
                  responseCode = "500"
            )]
      )
      fun getTriggerFilesByGroupId(
            @QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) groupId: Int
      ): HttpResponse<Any> {
            val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

            // This call uses the same pair layout as the jobs lookup: code first, trigger files
            // second.
            val tuple = service.getTriggerFilesForGroupId(session.publisherBean, groupId)
            return when (tuple.first) {
                  -6 -> "Publisher does not have sufficient rights to trigger file and/or group".accessDenied()
                  -5 -> "Group id not found".notFound(tuple.first)
                  // The second element becomes the 200 body only when the code is 0.
                  0 -> HttpResponse.ok(tuple.second)
                  else -> tuple.first.getErrorResponse()
            }
      }

      /**
       * The trigger file properties arrive as a JSON body, while the session stays a query value.
       */
      @Post("/insert")
      @Consumes(MediaType.APPLICATION_JSON)
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "Insert trigger file", responses = [ApiResponse(description = "Success", responseCode = "204"), ApiResponse(
                  description = "Session not found",
                  responseCode = "401"
            ), ApiResponse(
                  description = "Publisher is not authorized to perform operation",
                  responseCode = "403"
            ), ApiResponse(description = "Group id not found", responseCode = "404")]
      )
      fun insertTriggerFile(
            @QueryValue @NotBlank sessionId: String,
            @Body @Schema(description = "Trigger file properties", implementation = CreateTriggerFileDTO::class) dto: CreateTriggerFileDTO
      ): HttpResponse<Any> {
            val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

            val pair = service.insert(session.publisherBean, dto)
            // Only the first element of the pair, the result code, decides the response here.
            return when (pair.first) {
                  -6 -> "Publisher does not have sufficient rights to trigger file group".accessDenied()
                  -5 -> "Group not found".notFound(pair.first)
                  0 -> HttpResponse.noContent()
                  else -> pair.first.getErrorResponse()
            }
      }

      /**
       * Both ids are query values, and the trigger id again comes from the triggerFileId
       * parameter.
       */
      @Put("/move")
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "Move trigger file to group", responses = [ApiResponse(description = "Success", responseCode = "204"), ApiResponse(
                  description = "Invalid trigger file id or group id",
                  responseCode = "400"
            ), ApiResponse(
                  description = "Session not found",
                  responseCode = "401"
            ), ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"), ApiResponse(
                  description = "Trigger file id or group id not found",
                  responseCode = "404"
            )]
      )
      fun moveTriggerFile(
            @QueryValue @NotBlank sessionId: String,
            @QueryValue("triggerFileId") @Min(1) triggerId: Int,
            @QueryValue @Min(1) groupId: Int
      ): HttpResponse<Any> {
            val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

            // A -5 can mean that either the trigger file or the target group is missing; the code
            // alone does not say which, so the message names both.
            return when (val result: Int = service.move(session.publisherBean, triggerId, groupId)) {
                  -6 -> "Publisher does not have sufficient rights to trigger file and/or group".accessDenied()
                  -5 -> "Trigger file id or group not found".notFound(
                        result
                  )
                  0 -> HttpResponse.noContent()
                  else -> result.getErrorResponse()
            }
      }

      /**
       * The trigger file to update is identified only through the DTO body; no trigger id query
       * value is read.
       */
      @Put("/update")
      @Consumes(MediaType.APPLICATION_JSON)
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "Update trigger file", responses = [ApiResponse(description = "Success", responseCode = "204"), ApiResponse(
                  description = "Invalid trigger file id, name or group id",
                  responseCode = "400"
            ), ApiResponse(
                  description = "Session not found",
                  responseCode = "401"
            ), ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"), ApiResponse(
                  description = "Trigger file id or group id not found",
                  responseCode = "404"
            )]
      )
      fun updateTriggerFile(
            @QueryValue @NotBlank sessionId: String,
            @Body @Schema(description = "Trigger file properties", implementation = UpdateTriggerFileDTO::class) dto: UpdateTriggerFileDTO
      ): HttpResponse<Any> {
            val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

            // getErrorResponse receives the raw integer for every code other than -6, -5 and 0.
            return when (val result: Int = service.update(session.publisherBean, dto)) {
                  -6 -> "Publisher does not have sufficient rights to trigger file and/or group".accessDenied()
                  -5 -> "Trigger file not found".notFound(result)
                  0 -> HttpResponse.noContent()
                  else -> result.getErrorResponse()
            }
      }

      /**
       * Links an alert to a trigger file in three steps: a rights check, an alert existence check,
       * and then the link itself.
       */
      @Post("/add-alert")
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "Link alert to trigger file", responses = [
                  ApiResponse(description = "Success", responseCode = "204"),
                  ApiResponse(description = "Session not found", responseCode = "401"),
                  ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
                  ApiResponse(description = "Trigger file or alert not found", responseCode = "404"),
                  ApiResponse(description = "Alert already linked", responseCode = "409")
            ]
      )
      fun addAlert(
            @QueryValue @NotBlank sessionId: String,
            @QueryValue @Min(1) triggerFileId: Int,
            @QueryValue @Min(1) alertId: Int
      ): HttpResponse<Any> {
            // The session lookup has to come first, because checkUpdateRight needs the
            // publisherBean from it.
            val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

            // Any non-zero code returns from the method, so the alert managers are reached only
            // after the check returns 0.
            when (val access: Int = service.checkUpdateRight(session.publisherBean, triggerFileId)) {
                  -6 -> return "Publisher does not have sufficient rights to trigger file".accessDenied()
                  -5 -> return "Trigger file not found".notFound(access)
                  // The empty branch lets control fall through to the alert checks below.
                  0 -> {}
                  else -> return access.getErrorResponse()
            }

            // The code -5 is passed explicitly, because no service code exists at this point.
            if (!DMAlertManager.exists(alertId)) return "Alert not found".notFound(-5)

            // 15 is the subscriber type used for trigger files
            return when (val result = AlertSubscriberManager.addAlertToTrigger(
                  15,
                  triggerFileId,
                  alertId
            )) {
                  -20 -> "Alert already linked".conflict(result)
                  -5 -> "Trigger file or alert not found".notFound(result)
                  // A -20 from addAlertToTrigger maps to conflict, which the annotations document
                  // as 409 for an alert that is already linked.
                  0 -> HttpResponse.noContent()
                  else -> result.getErrorResponse()
            }
      }

      /**
       * Works like add-alert, but uses DELETE and has no separate alert existence check.
       */
      @Delete("/remove-alert")
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "Remove alert from trigger file", responses = [
                  ApiResponse(description = "Success", responseCode = "204"),
                  ApiResponse(description = "Session not found", responseCode = "401"),
                  ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
                  ApiResponse(description = "Trigger file or alert link not found", responseCode = "404")
            ]
      )
      fun removeAlert(
            @QueryValue @NotBlank sessionId: String,
            @QueryValue @Min(1) triggerFileId: Int,
            @QueryValue @Min(1) alertId: Int
      ): HttpResponse<Any> {
            val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

            // Removing a link passes through the same update-right gate as adding one.
            when (val access: Int = service.checkUpdateRight(session.publisherBean, triggerFileId)) {
                  -6 -> return "Publisher does not have sufficient rights to trigger file".accessDenied()
                  -5 -> return "Trigger file not found".notFound(access)
                  0 -> {}
                  else -> return access.getErrorResponse()
            }

            // The same subscriber type 15 as in addAlert is passed here, so both handlers address
            // the same kind of link.
            return when (val result = AlertSubscriberManager.removeAlertFromTrigger(
                  15,
                  triggerFileId,
                  alertId
            )) {
                  -5 -> "Trigger file or alert link not found".notFound(result)
                  // Only -5 has its own message here; removal has no conflict case.
                  0 -> HttpResponse.noContent()
                  else -> result.getErrorResponse()
            }
      }

      @Get("/list-alerts")
      @Produces(MediaType.APPLICATION_JSON)
      @Operation(
            summary = "List alerts for trigger file", responses = [
                  ApiResponse(description = "Success", responseCode = "200"),
                  ApiResponse(description = "Session not found", responseCode = "401")
            ]
      )
      fun listAlerts(
            @QueryValue @NotBlank sessionId: String,
            @QueryValue @Min(1) triggerFileId: Int
      ): HttpResponse<Any> {
            // Only the presence of a session is checked, and no publisher is passed to the lookups
            // below.
            SessionManager.getSession(sessionId) ?: return sessionNotFound()

            // Fetches the ids of alerts linked under subscriber type 15 to this trigger file.
            val alertIds = AlertSubscriberManager.getAlertIdsForTrigger(
                  15,
                  triggerFileId
            )
            // getById returns a pair whose second element is the alert. A null second element
            // drops that id, so for ids [3, 8] with no alert found for 8, the list holds one
            // AlertBean.
            val alerts = alertIds.mapNotNull { id -> DMAlertManager.getById(id).second as AlertBean? }
            // The list is returned with 200, even when no alerts remain.
            return HttpResponse.ok(alerts)
      }
}
