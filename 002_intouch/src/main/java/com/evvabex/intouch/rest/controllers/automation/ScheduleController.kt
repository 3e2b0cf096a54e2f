/*
 * Serves schedule operations over HTTP. Each handler first turns the sessionId query value into a
 * session through SessionManager, and returns the session-not-found response at once when there is
 * none. With a session, the handler passes the session's publisher bean and the request values to
 * ScheduleService. It then turns the integer return code into a response: 0 gives 204 or 200 with
 * the payload, and fixed negative codes give bad request, access denied, not found or conflict
 * responses. The alert handlers are the exception: they first pass a ScheduleService rights check
 * and only then call DBSchedule directly. The injected service is the only state the controller
 * holds between calls.
 */
package com.evvabex.intouch.rest.controllers.automation

import com.evvabex.intouch.common.dto.CreateScheduleDTO
import com.evvabex.intouch.common.dto.UpdateScheduleDTO
import com.evvabex.intouch.engine.database.automation.schedule.DBSchedule
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.automation.ScheduleService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.badRequest
import com.evvabex.intouch.rest.utility.conflict
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound
import io.micronaut.core.convert.format.Format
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
import java.util.Date

/**
 * Controller that provides InTouch Schedule REST endpoints
 *
 * Service return codes: 0 success, -5 not found, -6 access denied,
 * -20 already exists, anything else is mapped by getErrorResponse.
 *
 * @see ScheduleService
 */
@Validated
@Controller("\${rest.root:/api}/schedule")
@Tag(name = "Schedule REST calls")
class ScheduleController @Inject constructor(private val service: ScheduleService) {

    /**
     * Insert schedule
     */
    @Post("/insert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Insert schedule",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Group id not found", responseCode = "404")
        ]
    )
    /**
     * Creates a schedule from the JSON body for the session's publisher. The dto is not examined
     * here. Rejections of its content come back from the service as -44 for an invalid schedule
     * and -42 for an invalid schedule type.
     */
    fun insertSchedule(
        @QueryValue @NotBlank sessionId: String,
        @Body @Schema(
            implementation = CreateScheduleDTO::class,
            description = "Schedule properties"
        ) dto: CreateScheduleDTO
    ): HttpResponse<Any> {
        // The session lookup must come first, because every later step needs the publisher bean
        // taken from it. The run block only returns early. It behaves the same as the plain elvis
        // return that other handlers use.
        val session =
            SessionManager.getSession(sessionId) ?: run {
                return sessionNotFound()
            }

        // The service gives back a pair. Only the first element, the return code, decides the
        // response. Because success is a 204 with no body, the second element is never sent to the
        // caller.
        val (rc, scheduleId) = service.insert(
            session.getPublisherBean(),
            dto
        )

        // Each branch matches one fixed code, so the order of the branches does not matter. Any
        // code not listed, including other negatives, goes to getErrorResponse. For example, rc
        // -42 gives a bad request whose message names the schedule type, and the code is passed
        // along. The accessDenied branch is the only one that is not given rc.
        return when (rc) {
            0 -> HttpResponse.noContent()
            -44 -> badRequest("The schedule is invalid", rc)
            -42 -> badRequest("The schedule type is invalid", rc)
            -6 -> accessDenied("Publisher does not have sufficient rights to schedule group")
            -5 -> notFound("Group not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Update schedule
     */
    @Put("/update")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Update schedule",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid schedule id, name or group id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Schedule id or group id not found", responseCode = "404")
        ]
    )
    /**
     * Updates an existing schedule from the body. The schedule to change is identified inside the
     * dto rather than by a query value, so a -5 here is reported as a missing schedule, while
     * insert reports a missing group.
     */
    fun updateSchedule(
        @QueryValue @NotBlank sessionId: String,
        @Body @Schema(
            implementation = UpdateScheduleDTO::class,
            description = "Schedule properties"
        ) dto: UpdateScheduleDTO
    ): HttpResponse<Any> {
        val session =
            SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // Unlike insert, update returns a bare code with no second element.
        val rc = service.update(
            session.getPublisherBean(),
            dto
        )

        // Uses the same mapping as insert except for the -5 message. The access message names both
        // the schedule and the group.
        return when (rc) {
            0 -> {
                HttpResponse.noContent()
            }
            -44 -> badRequest("The schedule is invalid", rc)
            -42 -> badRequest("The schedule type is invalid", rc)
            -6 -> accessDenied("Publisher does not have sufficient rights to schedule and/or group")
            -5 -> notFound("Schedule not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Move schedule
     */
    @Put("/move")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Move schedule to group",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid schedule id or group id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Schedule id or group id not found", responseCode = "404")
        ]
    )
    fun moveSchedule(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) scheduleId: Int,
        @QueryValue @Min(1) groupId: Int
    ): HttpResponse<Any> {
        val session =
            SessionManager.getSession(sessionId) ?: run {
                return sessionNotFound()
            }

        // Returns a code only. A -5 may refer to either the schedule or the target group, which is
        // why the message names both.
        val rc = service.move(
            session.getPublisherBean(),
            scheduleId,
            groupId
        )

        // There are no -42 or -44 branches here, because a move sends no schedule content. Any
        // such code would fall through to getErrorResponse.
        return when (rc) {
            0 -> {
                HttpResponse.noContent()
            }
            -6 -> accessDenied("Publisher does not have sufficient rights to schedule and/or group")
            -5 -> notFound("Schedule id or group not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Set schedule status
     */
    @Put("/set-status")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Set schedule status to enabled/disabled",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid schedule id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Schedule id not found", responseCode = "404")
        ]
    )
    /**
     * Switches one schedule on or off. enabled is a required Boolean query value with no default,
     * so a request without it, or with a value that cannot be read as a Boolean, does not reach
     * this body.
     */
    fun setScheduleStatus(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) scheduleId: Int,
        @QueryValue enabled: Boolean
    ): HttpResponse<Any> {
        val session =
            SessionManager.getSession(sessionId) ?: run {
                return sessionNotFound()
            }

        val rc = service.setStatus(
            session.getPublisherBean(),
            scheduleId,
            enabled
        )

        // Same mapping as move, with the -5 message naming only the schedule, since only a
        // schedule id is sent.
        return when (rc) {
            0 -> {
                HttpResponse.noContent()
            }
            -6 -> accessDenied("Publisher does not have sufficient rights to schedule and/or group")
            -5 -> notFound("Schedule not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Delete schedule
     */
    @Delete("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Delete schedule",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid schedule id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Schedule not found", responseCode = "404")
        ]
    )
    /**
     * Deletes a schedule by id. The access message refers to the delete right specifically, where
     * the other handlers speak of rights in general.
     */
    fun deleteSchedule(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) scheduleId: Int
    ): HttpResponse<Any> {
        val session =
            SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val rc = service.delete(
            session.getPublisherBean(),
            scheduleId
        )

        // Success returns an empty 204. Deleting an id that no longer exists comes back as -5 and
        // is reported as not found, not as success.
        return when (rc) {
            0 -> {
                HttpResponse.noContent()
            }
            -6 -> accessDenied("Publisher does not have delete right to schedule")
            -5 -> notFound("Schedule id not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Copy schedule
     */
    @Post("/copy")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Make a copy of schedule into supplied group id",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid schedule or group id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Schedule or group not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    /**
     * Copies a schedule into the given group. Per the access message, the publisher needs read
     * access to the source and create access on the target group. Success is a 204, so nothing
     * about the new copy is returned.
     */
    fun copySchedule(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) scheduleId: Int,
        @QueryValue @Min(1) groupId: Int
    ): HttpResponse<Any> {
        val session =
            SessionManager.getSession(sessionId) ?: run {
                return sessionNotFound()
            }

        // Unlike insert, copy returns only a code, so the handler has no id of the copy to send
        // back.
        val rc = service.copy(
            session.getPublisherBean(),
            scheduleId,
            groupId
        )

        // A -5 may mean either the source schedule or the target group is missing. The message
        // names both.
        return when (rc) {
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("Publisher does not have read access to schedule or create access on group")
            -5 -> notFound("Schedule or group id not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Get jobs for schedule id
     */
    @Get("/list-jobs-by-scheduleid")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get jobs for schedule id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Schedule not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    /**
     * Returns the jobs of one schedule as a 200 body. The list from the pair is sent only when rc
     * is 0. For any other code it is dropped and only the error response goes out.
     */
    fun getScheduleJobs(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) scheduleId: Int
    ): HttpResponse<Any> {
        val session =
            SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val (rc, list) = service.getScheduleJobs(
            session.getPublisherBean(),
            scheduleId
        )
        // The access message here reads differently from the other handlers but maps the same -6
        // code.
        return when (rc) {
            0 -> {
                HttpResponse.ok(list)
            }
            -6 -> accessDenied("Publisher access to schedule")
            -5 -> notFound("Schedule id not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Get all schedules
     */
    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get all schedules",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    /**
     * Lists the schedules for the session's publisher. Unlike the other handlers, this one gets no
     * return code from the service: whatever the service gives back is sent with status 200.
     */
    fun getSchedules(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        val session =
            SessionManager.getSession(sessionId) ?: return sessionNotFound()

        return HttpResponse.ok(service.getSchedules(session.getPublisherBean()))
    }

    /**
     * Get schedules for group id
     */
    @Get("/list-by-groupid")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get schedules for group id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher does not have access to group", responseCode = "403"),
            ApiResponse(description = "Group not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    /**
     * Lists the schedules in one group. Validation rejects a groupId below 1 before the body runs,
     * so -5 here means a positive id that the service could not find.
     */
    fun getSchedulesForGroupId(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) groupId: Int
    ): HttpResponse<Any> {
        val session =
            SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val (rc, list) = service.getSchedulesForGroupId(
            session.getPublisherBean(),
            groupId
        )
        // The list from the pair reaches the caller only on rc 0. Access and not-found codes carry
        // their own messages, and everything else goes to getErrorResponse.
        return when (rc) {
            0 -> {
                HttpResponse.ok(list)
            }
            -6 -> accessDenied("Publisher does not have sufficient rights to schedule and/or group")
            -5 -> notFound("Group id not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Get schedule for schedule id
     */
    @Get("/get-by-scheduleid")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get schedule by id",
        description = "Return Schedule for supplied id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid schedule id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher does not have access to schedule", responseCode = "403"),
            ApiResponse(description = "Schedule not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    /**
     * Fetches one schedule by id. listAlerts reuses this same getById call as its read gate, so a
     * change to the codes getById returns affects both handlers.
     */
    fun getSchedule(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) scheduleId: Int
    ): HttpResponse<Any> {
        val session =
            SessionManager.getSession(sessionId) ?: return sessionNotFound()

        val (rc, schedule) = service.getById(
            session.getPublisherBean(),
            scheduleId
        )

        // On rc 0 the schedule from the pair is the 200 body. On other codes it is not used.
        return when (rc) {
            0 -> {
                HttpResponse.ok(schedule)
            }
            -6 -> accessDenied("Publisher does not have sufficient rights to schedule")
            -5 -> notFound("Schedule id not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Test schedule
     */
    @Get("/test")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Test schedule to get run dates and times",
        description = "Return run dates and times for schedule",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid schedule id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Schedule not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ]
    )
    /**
     * Asks the service for the run times of a schedule up to endDate. endDate is converted from
     * the query text with the pattern year-month-day then hour:minute:second in 24-hour form. Text
     * in any other shape fails conversion, and this body does not run.
     */
    fun testSchedule(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) scheduleId: Int,
        @QueryValue @Format("yyyy-MM-dd HH:mm:ss") endDate: Date
    ): HttpResponse<Any> {
        val session =
            SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // Only the end bound of the range is passed from here, together with the publisher and the
        // schedule id. How the start is chosen is left to the service.
        val (rc, list) = service.test(
            session.getPublisherBean(),
            scheduleId,
            endDate
        )

        // The run times from the pair are sent only on rc 0. This handler has no bad-request
        // branch, so any code other than -6 and -5 goes to getErrorResponse.
        return when (rc) {
            0 -> {
                HttpResponse.ok(list)
            }
            -6 -> accessDenied("Publisher does not have sufficient rights to schedule")
            -5 -> notFound("Schedule id not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Link an alert to a schedule.
     */
    @Post("/add-alert")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Link alert to schedule",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid schedule or alert id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Schedule or alert not found", responseCode = "404"),
            ApiResponse(description = "Alert already linked", responseCode = "409")
        ]
    )
    /**
     * Links an alert id to a schedule in two steps: a rights gate through the service, then the
     * link written by DBSchedule.
     */
    fun addAlert(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) scheduleId: Int,
        @QueryValue @Min(1) alertId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Linking an alert changes the schedule, so the update right is checked. This check must
        // come first because DBSchedule.addAlert is called with no publisher and performs no
        // rights check of its own.
        val accessRc = service.checkUpdateRight(session.getPublisherBean(), scheduleId)
        // This when is used as a statement. A 0 falls through to the write, and every other code
        // returns at once. As a result, DBSchedule.addAlert only runs for a publisher that passed
        // the update-right check.
        when (accessRc) {
            0 -> {}
            -6 -> return accessDenied("Publisher does not have sufficient rights to schedule")
            -5 -> return notFound("Schedule not found", accessRc)
            else -> return getErrorResponse(accessRc)
        }
        // The codes from here come from DBSchedule, not the service. -20 means this schedule and
        // alert pair is already linked and is reported as a conflict. -5 means the schedule or the
        // alert was not found.
        val rc = DBSchedule.addAlert(scheduleId, alertId)
        return when (rc) {
            0 -> HttpResponse.noContent()
            -20 -> conflict("Alert already linked to schedule", rc)
            -5 -> notFound("Schedule or alert not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Unlinks an alert from a schedule. It uses the same update-right gate as addAlert, so adding
     * and removing a link need the same right.
     */
    @Delete("/remove-alert")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Remove alert from schedule",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid schedule or alert id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Schedule or alert link not found", responseCode = "404")
        ]
    )
    fun removeAlert(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) scheduleId: Int,
        @QueryValue @Min(1) alertId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // This gate must stay before DBSchedule.removeAlert, because that call takes only the two
        // ids and no publisher.
        val accessRc = service.checkUpdateRight(session.getPublisherBean(), scheduleId)
        when (accessRc) {
            0 -> {}
            -6 -> return accessDenied("Publisher does not have sufficient rights to schedule")
            -5 -> return notFound("Schedule not found", accessRc)
            else -> return getErrorResponse(accessRc)
        }
        // -5 here means the schedule/alert pair is not linked. The schedule itself was already
        // found by checkUpdateRight.
        val rc = DBSchedule.removeAlert(scheduleId, alertId)
        // Removing a pair that is not linked yields -5 and a not-found response, so repeating a
        // remove is reported as not found rather than as success.
        return when (rc) {
            0 -> HttpResponse.noContent()
            -5 -> notFound("Schedule or alert link not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Returns the ids of the alerts linked to one schedule, sent as a JSON array.
     */
    @Get("/list-alerts")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "List alerts for schedule",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid schedule id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Schedule not found", responseCode = "404")
        ]
    )
    /**
     * Gating on read access instead of update means a publisher who can view a schedule can list
     * its alerts but may still be refused by addAlert and removeAlert.
     */
    fun listAlerts(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) scheduleId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // This is the read-level form of the gate in addAlert. DBSchedule.getAlerts is called only
        // after the publisher is shown to have rights to the schedule.
        val (accessRc, _) = service.getById(session.getPublisherBean(), scheduleId)
        // Only the code from getById is kept, and the fetched schedule is dropped. A 0 falls
        // through to the read, and every other code returns at once.
        when (accessRc) {
            0 -> {}
            -6 -> return accessDenied("Publisher does not have sufficient rights to schedule")
            -5 -> return notFound("Schedule not found", accessRc)
            else -> return getErrorResponse(accessRc)
        }
        // The alert ids, as the console reads them. An empty alert list is still rc 0 and is
        // returned as 200 with an empty array.
        val (rc, list) = DBSchedule.getAlerts(scheduleId)
        // DBSchedule's own -5 is also mapped, for the case where the data layer does not find the
        // schedule even though the gate passed.
        return when (rc) {
            // With rc 0 the list is taken as non-null, and each alert is reduced to its id. A
            // schedule with three linked alerts gives a three-element array, and one with none
            // gives an empty array.
            0 -> HttpResponse.ok(list!!.map { it.id })
            -5 -> notFound("Schedule not found", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Import a classic 5-field Unix cron expression as a new InTouch schedule.
     */
    @Post("/import-cron")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Import a classic 5-field Unix cron expression as an InTouch schedule",
        description = """Parses a cron expression (e.g. '0 9 * * 1-5', '@daily', '*/15 * * * *')
            and creates the equivalent InTouch schedule. On Personal/Team editions the schedule
            is always placed in the default group; groupName is ignored.""",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Cron expression could not be mapped — see body for detail", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized", responseCode = "403"),
            ApiResponse(description = "Group not found", responseCode = "404"),
            ApiResponse(description = "Schedule name already exists", responseCode = "409")
        ]
    )
    fun importCron(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank name: String,
        @QueryValue cron: String,
        @QueryValue(defaultValue = "") groupName: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The argument order is publisher, name, groupName, cron, which differs from the order of
        // the query parameters. It must match the service signature, not the handler's parameter
        // order. The second element is a message that is read only in the -1 branch.
        val (rc, errorMsg) = service.importCron(
            session.getPublisherBean(),
            name,
            groupName,
            cron
        )
        // -1 is the mapping failure documented as a 400. The service's message is sent when it is
        // present, and a fixed text otherwise. -20 turns an existing schedule name into a
        // conflict.
        return when (rc) {
            0 -> HttpResponse.noContent()
            -20 -> conflict("Schedule name already exists", rc)
            -6 -> accessDenied("Publisher does not have sufficient rights to schedule group")
            -5 -> notFound("Group not found", rc)
            -1 -> badRequest(errorMsg ?: "Invalid cron expression", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Import a Windows Task Scheduler task XML as a new InTouch schedule.
     * The XML is sent as the raw request body.
     */
    @Post("/import-tasksched")
    @Consumes(MediaType.APPLICATION_XML, MediaType.TEXT_XML, MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Import a Windows Task Scheduler XML as an InTouch schedule",
        description = """Parses a Task Scheduler XML export (from `schtasks /query /xml <name>`
            or the Task Scheduler GUI's Export) and creates the equivalent InTouch schedule.
            When the task has an <Exec> action, also creates a "cmd" RuntimeEnv (cmd.exe /c),
            a Job in the Default jobset, a runtimeenv Task running the command, and links
            the Schedule to the Job. Supports CalendarTrigger (ByDay/ByWeek/ByMonth/
            ByMonthDayOfWeek), TimeTrigger, and Repetition (intraday). Boot/Logon/Event/Idle
            triggers are rejected — they have no InTouch equivalent.""",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "XML could not be mapped — see body for detail", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized", responseCode = "403"),
            ApiResponse(description = "Group not found", responseCode = "404"),
            ApiResponse(description = "Schedule name already exists", responseCode = "409")
        ]
    )
    /**
     * Follows the same flow as importCron, but the task definition is the raw request body, bound
     * as a String under any of the three accepted content types. The text is passed to the service
     * as is, with no parsing here.
     */
    fun importTaskSchedulerXml(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank name: String,
        @QueryValue(defaultValue = "") groupName: String,
        @Body xml: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The argument order is publisher, name, groupName, xml, the same shape as the cron
        // import, with the body in place of the expression.
        val (rc, errorMsg) = service.importTaskSchedulerXml(
            session.getPublisherBean(),
            name,
            groupName,
            xml
        )
        // Same mapping as importCron. Only the fallback text for -1 differs, and it is used when
        // the service gives no message.
        return when (rc) {
            0 -> HttpResponse.noContent()
            -20 -> conflict("Schedule name already exists", rc)
            -6 -> accessDenied("Publisher does not have sufficient rights to schedule group")
            -5 -> notFound("Group not found", rc)
            -1 -> badRequest(errorMsg ?: "Invalid task XML", rc)
            else -> getErrorResponse(rc)
        }
    }

    /**
     * Return the JSON schema (field definitions) for a given schedule type name.
     */
    @Get("/schema")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get JSON schema for schedule type",
        description = """Returns the field definitions for the JSON configuration of a schedule type.
            Valid type names: day, week, weekday, weekend, month/specific days, month/relative days, custom.""",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid type name", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Returns the field definitions for one schedule type name. The session is looked up only to
     * require a live one and its result is discarded. The service receives only typeName and no
     * publisher.
     */
    fun getScheduleSchema(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank typeName: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, content) = service.getScheduleSchema(typeName)
        // Only rc 0 has its own branch, and it sends the content as the 200 body. An unknown type
        // name, documented as a 400, relies on getErrorResponse for its mapping.
        return when (rc) {
            0 -> HttpResponse.ok(content)
            else -> getErrorResponse(rc)
        }
    }

}
