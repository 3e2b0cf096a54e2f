/*
 * Serves read-only HTTP GET queries for completed job runs and job execution log messages, always
 * scoped to the publisher behind a caller's session. Each handler follows the same path: Micronaut
 * binds and validates the query values, SessionManager resolves the sessionId, and the session's
 * publisherBean goes to JobActivityService with the job, run, date or day-count arguments. The
 * returned status and JSON pair becomes the response: 0 gives the JSON, -1 and -6 give
 * request-specific bad-request and access-denied messages, and any other status goes to
 * getErrorResponse. The only state is the injected service, so calls need no particular order.
 */
package com.evvabex.intouch.rest.controllers.audit

import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.audit.JobActivityService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.badRequest
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.sessionNotFound
import com.evvabex.intouch.rest.utility.toDateTime

import io.micronaut.http.HttpResponse
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Produces
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.Min
import jakarta.validation.constraints.NotBlank
import jakarta.validation.constraints.PastOrPresent

import java.time.LocalDate

@Validated
@Controller("\${rest.root:/api}/job-activity")
@Tag(name = "Job activity REST calls")
class JobActivityController @Inject constructor(private val service: JobActivityService) {

    /**
     * Job-specific form of the from-date query. The metadata lists 403 because a single job can
     * belong to a publisher other than the session's.
     */
    @Get(value = "/get-jobid-work-completed-from-date")
    @Produces("application/json")
    @Operation(summary = "Get job runs completed from date for job id",
        description = "Return job runs completed for supplied job id and date. Date must be in the past.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id or date", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    fun getWorkCompletedFromDate(@QueryValue @NotBlank sessionId: String,
                                 @QueryValue @Min(1) jobId: Int,
                                 @QueryValue @PastOrPresent from: LocalDate): HttpResponse<Any> {
        // When getSession returns null, the safe call skips the let block and the elvis yields
        // sessionNotFound(), listed as 401 in the metadata, so the service is never called for an
        // unresolved sessionId.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobCompletedFromDate(session.publisherBean, jobId, from.toDateTime())
            // The service result is destructured by position: the first component is an integer
            // status code and the second is the JSON payload. The when below turns that code into
            // a response.
            when (status) {
                // Only status 0 sends the payload. For every nonzero status the json component is
                // dropped and a helper builds the body.
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or date")
                -6 -> accessDenied("Publisher not authorized to access this job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * All-jobs counterpart: it has no jobId, so there is no -6 branch and no 403 entry, and the
     * rows are limited only by the session's publisherBean.
     */
    @Get(value = "/get-job-work-completed-from-date")
    @Produces("application/json")
    @Operation(summary = "Get all job runs completed from date",
        description = "Return all job runs completed for supplied date. Date must be in the past.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid date", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    /**
     * Shares its Kotlin name with the job-specific handler. The two overloads differ in their
     * parameter lists, and their routes differ by "jobid" versus "job" in the path.
     */
    fun getWorkCompletedFromDate(@QueryValue @NotBlank sessionId: String,
                                 @QueryValue @PastOrPresent from: LocalDate): HttpResponse<Any> {
        // Same session gate as every other handler here: the service sees only a publisherBean
        // taken from a resolved session, never a raw publisher id from the request.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobsCompletedFromDate(session.publisherBean, from.toDateTime())
            // Only -1 has its own message here. A -6 or any other nonzero code from the service
            // falls through to getErrorResponse.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid date")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * Days-ago form for one job. The service receives the raw day count rather than a date, so the
     * cutoff date is computed on the service side.
     */
    @Get(value = "/get-jobid-work-completed-from-days-ago")
    @Produces("application/json")
    @Operation(summary = "Get job runs completed from #of days ago for job id",
        description = "Return job runs completed for supplied job id from #of days ago",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id or date", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    fun getWorkCompletedFromDaysAgo(@QueryValue @NotBlank sessionId: String,
                                    @QueryValue @Min(1) jobId: Int,
                                    @QueryValue @Min(1) daysago: Int): HttpResponse<Any> {
        // For example, sessionId resolving to a session, jobId=7 and daysago=3 reaches
        // getJobCompletedFromDaysAgo(publisherBean, 7, 3), and the result then goes through the
        // shared status mapping.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobCompletedFromDaysAgo(session.publisherBean, jobId, daysago)
            // -6 is answered with accessDenied only on routes that take a jobId or runId, where
            // the publisher can lack rights to that particular job.
            when (status) {
                // The success body is whatever JSON the service produced; the controller does not
                // reshape or wrap it.
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or date")
                -6 -> accessDenied("Publisher not authorized to access this job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * All-jobs days-ago query: it covers every job visible to the session's publisher and needs no
     * per-job access check.
     */
    @Get(value = "/get-job-work-completed-from-days-ago")
    @Produces("application/json")
    @Operation(summary = "Get job runs completed from #of days ago for all jobs",
        description = "Return job runs completed from #of days ago",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid from days ago", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    /**
     * Only sessionId and daysago are bound, and both carry constraints, so a request that reaches
     * the body has a non-blank id and a count of at least 1.
     */
    fun getWorkCompletedFromDaysAgo(@QueryValue @NotBlank sessionId: String,
                                    @QueryValue @Min(1) daysago: Int): HttpResponse<Any> {
        // The service still may return -1 for a day count that passed @Min(1), for instance one it
        // considers out of its own range; that case yields the message below.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobsCompletedFromDaysAgo(session.publisherBean, daysago)
            // Again no -6 branch: a job-level denial from the service would reach getErrorResponse
            // instead.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid number of days ago")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * On-date queries take one calendar day, as opposed to the from-date queries, which take a
     * starting bound.
     */
    @Get(value = "/get-jobid-work-completed-on-date")
    @Produces("application/json")
    @Operation(summary = "Get job runs completed on date for job id",
        description = "Return job runs completed for supplied job id on date. Date is past or present.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id or date", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    fun getWorkCompletedOnDate(@QueryValue @NotBlank sessionId: String,
                               @QueryValue @Min(1) jobId: Int,
                               @QueryValue @PastOrPresent date: LocalDate): HttpResponse<Any> {
        // The LocalDate is converted with toDateTime before the call, so the service receives that
        // converted value, not a LocalDate.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobCompletedOnDate(session.publisherBean, jobId, date.toDateTime())
            // The messages for -1 and -6 match those of the other single-job routes, which keeps
            // client handling consistent.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or date")
                -6 -> accessDenied("Publisher not authorized to access this job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * This route path begins "get-work" rather than "get-job-work", unlike the from-date and
     * from-days-ago all-jobs routes.
     */
    @Get(value = "/get-work-completed-on-date")
    @Produces("application/json")
    @Operation(summary = "Get job runs completed on date",
        description = "Return job runs completed for supplied on date. Date is past or present.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid date", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    /**
     * Overloads the job-specific on-date handler by dropping jobId; only date is constrained
     * besides sessionId.
     */
    fun getWorkCompletedOnDate(@QueryValue @NotBlank sessionId: String,
                               @QueryValue @PastOrPresent date: LocalDate): HttpResponse<Any> {
        // All jobs for the session's publisher on the given day, requested through
        // getJobsCompletedOnDate.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobsCompletedOnDate(session.publisherBean, date.toDateTime())
            // With only a date as input, -1 is reported as an invalid date.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid date")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    @Get(value = "/get-jobid-work-completed-on-date-range")
    @Produces("application/json")
    @Operation(summary = "Get job runs completed on date range for job id",
        description = "Return job runs completed for supplied job id on date range. From date is past and to-date is past or present.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id, from date or to date", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    /**
     * This method does not compare from and to; a request with from later than to passes
     * validation and goes to the service unchanged.
     */
    fun getWorkCompletedOnDateRange(@QueryValue @NotBlank sessionId: String,
                                    @QueryValue @Min(1) jobId: Int,
                                    @QueryValue @PastOrPresent from: LocalDate,
                                    @QueryValue @PastOrPresent to: LocalDate): HttpResponse<Any> {
        // Both bounds are converted with toDateTime and passed in from, to order; swapping the
        // arguments would invert the range given to the service.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobCompletedOnDateRange(session.publisherBean, jobId, from.toDateTime(), to.toDateTime())
            // A -1 here can come from the job id or either date, so the message does not say which
            // input was wrong.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or date")
                -6 -> accessDenied("Publisher not authorized to access this job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * All-jobs range query; the two bounds are validated the same way as in the single-job form.
     */
    @Get(value = "/get-work-completed-on-date-range")
    @Produces("application/json")
    @Operation(summary = "Get job runs completed on date range ",
        description = "Return job runs completed on date range. From date is past and to-date is past or present.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid from date or to date", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    /**
     * Only sessionId, from and to are bound; there is no jobId and so no per-job permission
     * outcome.
     */
    fun getWorkCompletedOnDateRange(@QueryValue @NotBlank sessionId: String,
                                    @QueryValue @PastOrPresent from: LocalDate,
                                    @QueryValue @PastOrPresent to: LocalDate): HttpResponse<Any> {
        // Calls getJobsCompletedOnDateRange, the plural-named method, which is the pattern
        // separating all-jobs from single-job service calls throughout.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobsCompletedOnDateRange(session.publisherBean, from.toDateTime(), to.toDateTime())
            // A -6 from this service call would be answered through getErrorResponse, not
            // accessDenied.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid date")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * "On days ago" names one past day counted back from the present, as opposed to "from days
     * ago", which names a starting bound.
     */
    @Get(value = "/get-jobid-work-completed-on-days-ago")
    @Produces("application/json")
    @Operation(summary = "Get job runs completed for job id on #days ago",
        description = "Return job runs completed for job id on #days ago",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id or #days ago", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    /**
     * jobId and daysago both need to be at least 1. For example, daysago=1 with jobId=4 asks for
     * job 4's runs on the single day one day back.
     */
    fun getWorkCompletedOnDaysAgo(@QueryValue @NotBlank sessionId: String,
                                  @QueryValue @Min(1) jobId: Int,
                                  @QueryValue @Min(1) daysago: Int): HttpResponse<Any> {
        // The day count is passed raw to getJobCompletedOnDaysAgo; the controller does no date
        // arithmetic.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobCompletedOnDaysAgo(session.publisherBean, jobId, daysago)
            // Same three-way mapping as the other single-job routes, with a -1 message that covers
            // both inputs.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or number of days ago")
                -6 -> accessDenied("Publisher not authorized to access this job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * All-jobs form of the on-days-ago query.
     */
    @Get(value = "/get-work-completed-on-days-ago")
    @Produces("application/json")
    @Operation(summary = "Get job runs completed on #days ago",
        description = "Return job runs completed on #days ago",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid #days ago", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    /**
     * The only business input is daysago, so a -1 from the service can only concern that count.
     */
    fun getWorkCompletedOnDaysAgo(@QueryValue @NotBlank sessionId: String,
                                  @QueryValue @Min(1) daysago: Int): HttpResponse<Any> {
        // The runs returned are bounded by the session's publisherBean, since no job id narrows
        // the query.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobsCompletedOnDaysAgo(session.publisherBean, daysago)
            // No -6 branch, in line with the other routes that take no jobId.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid number of days ago")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * Returns the execution log of one completed run, addressed by both the job id and the run id.
     */
    @Get(value = "/get-jobid-runid-job-log-messages")
    @Produces("application/json")
    @Operation(summary = "Get completed job execution log for supplied job id and run id",
        description = "Return completed job execution log for supplied job id and run id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id or run id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    /**
     * Both ids need to be at least 1. A run id that does not belong to the given job is for the
     * service to report, and the controller maps -1 to the combined message.
     */
    fun getJobLogMessagesByJobIdAndRunId(@QueryValue @NotBlank sessionId: String,
                                         @QueryValue @Min(1) jobId: Int,
                                         @QueryValue @Min(1) runId: Int): HttpResponse<Any> {
        // Both ids go to the service unchanged together with the publisherBean, which the service
        // uses for the -6 permission outcome.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobLogMessagesByJobIdAndRunId(session.publisherBean, jobId, runId)
            // -6 means the publisher may not see this job, and the metadata documents it as 403.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or run id")
                -6 -> accessDenied("Publisher not authorized to access this job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * Log lookup by run id alone; the job is not supplied, so any permission check has to go from
     * the run to its job.
     */
    @Get(value = "/get-runid-job-log-messages")
    @Produces("application/json")
    @Operation(summary = "Get completed job execution log for supplied run id",
        description = "Return completed job execution log for supplied run id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid run id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    fun getJobLogMessagesByRunId(@QueryValue @NotBlank sessionId: String,
                                 @QueryValue @Min(1) runId: Int): HttpResponse<Any> {
        // getJobLogMessagesByRunId receives the publisherBean with the run id so that a -6 can be
        // returned for runs of jobs the publisher cannot access.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobLogMessagesByRunId(session.publisherBean, runId)
            // The -6 message says the job was identified through the run id, since the caller
            // never named a job.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid run id")
                -6 -> accessDenied("Publisher not authorized to access job with supplied run id")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * Log messages for one job on a single calendar day. The metadata's 400 text mentions a run
     * id, but this route takes a date.
     */
    @Get(value = "/get-job-log-messages-on-date")
    @Produces("application/json")
    @Operation(summary = "Get completed job execution log for supplied job id and date",
        description = "Return completed job execution log for supplied job id and date",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id or run id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    fun getJobLogMessagesByJobIdOnDate(@QueryValue @NotBlank sessionId: String,
                                       @QueryValue @Min(1) jobId: Int,
                                       @QueryValue @PastOrPresent date: LocalDate): HttpResponse<Any> {
        // The converted date is passed as the one day to match, using
        // getJobLogMessagesByJobIdOnDate.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobLogMessagesByJobIdOnDate(session.publisherBean, jobId, date.toDateTime())
            // The same -1 and -6 codes as the run-based log routes, with messages worded for the
            // date input.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or date - must be past or present date")
                -6 -> accessDenied("Publisher not authorized to access job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * Log messages for one job starting at a date; the query key is date, not from, even though it
     * acts as a start bound.
     */
    @Get(value = "/get-job-log-messages-from-date")
    @Produces("application/json")
    @Operation(summary = "Get completed job execution log for supplied job id and from-date",
        description = "Return completed job execution log for supplied job id and from-date",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id or date", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    fun getJobLogMessagesByJobIdFromDate(@QueryValue @NotBlank sessionId: String,
                                         @QueryValue @Min(1) jobId: Int,
                                         @QueryValue @PastOrPresent date: LocalDate): HttpResponse<Any> {
        // getJobLogMessagesByJobIdFromDate receives the converted date as a lower bound; no upper
        // bound is sent.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobLogMessagesByJobIdFromDate(session.publisherBean, jobId, date.toDateTime())
            // A -1 message mentions the past-date rule, as the only date-related hint the client
            // gets here.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or from date - must be in the past")
                -6 -> accessDenied("Publisher not authorized to access job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * Log messages for one job up to a date, the upper-bound counterpart of the from-date route.
     */
    @Get(value = "/get-job-log-messages-to-date")
    @Produces("application/json")
    @Operation(summary = "Get completed job execution log for supplied job id and to-date",
        description = "Return completed job execution log for supplied job id and to-date",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id or date", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    fun getJobLogMessagesByJobIdToDate(@QueryValue @NotBlank sessionId: String,
                                       @QueryValue @Min(1) jobId: Int,
                                       @QueryValue date: LocalDate): HttpResponse<Any> {
        // Only the upper bound is sent; how far back the results go is decided by
        // getJobLogMessagesByJobIdToDate.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobLogMessagesByJobIdToDate(session.publisherBean, jobId, date.toDateTime())
            // -1 covers a bad job id or a date that the service rejects, with one combined
            // message.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or date")
                -6 -> accessDenied("Publisher not authorized to access job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * Log messages for one job between two dates.
     */
    @Get(value = "/get-job-log-messages-for-date-range")
    @Produces("application/json")
    @Operation(summary = "Get completed job execution log for supplied job id from date to date",
        description = "Return completed job execution log for supplied job id from date to date",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id or date", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    fun getJobLogMessagesByJobIdForDateRange(@QueryValue @NotBlank sessionId: String,
                                             @QueryValue @Min(1) jobId: Int,
                                             @QueryValue @PastOrPresent from: LocalDate,
                                             @QueryValue to: LocalDate): HttpResponse<Any> {
        // Bounds are converted separately and passed as from, then to, to
        // getJobLogMessagesByJobIdForDateRange.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobLogMessagesByJobIdForDateRange(session.publisherBean, jobId, from.toDateTime(), to.toDateTime())
            // The -1 message names all three inputs because the status does not say which one
            // failed.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or from or to date")
                -6 -> accessDenied("Publisher not authorized to access job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }

    /**
     * Log messages from the most recent execution of one job; the metadata lists a job that never
     * ran as a 400 case.
     */
    @Get(value = "/get-job-log-messages-for-last-execution")
    @Produces("application/json")
    @Operation(summary = "Get completed job execution log for supplied job id for last execution",
        description = "Return completed job execution log for supplied job id for last execution",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid job id or job never executed", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to access job", responseCode = "403"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    /**
     * Only sessionId and jobId are bound, and the service picks which run counts as the last
     * execution.
     */
    fun getJobLogMessagesByJobIdForLastExecution(@QueryValue @NotBlank sessionId: String,
                                                 @QueryValue @Min(1) jobId: Int
                                                 ): HttpResponse<Any> {
        // The service receives no date or run id, only the publisherBean and jobId.
        return SessionManager.getSession(sessionId)?.let { session ->
            val (status, json) = service.getJobLogMessagesByJobIdForLastExecution(session.publisherBean, jobId)
            // -1 is shared by an invalid job id and a job with no execution, so clients cannot
            // tell those two cases apart from this response.
            when (status) {
                0 -> HttpResponse.ok(json)
                -1 -> badRequest("Invalid job id or job never executed")
                -6 -> accessDenied("Publisher not authorized to access job")
                else -> getErrorResponse(status)
            }
        } ?: sessionNotFound()
    }
}
