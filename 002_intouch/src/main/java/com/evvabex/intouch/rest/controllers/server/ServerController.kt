/*
 * Exposes server administration and monitoring as HTTP endpoints, each guarded by a
 * caller-supplied session id. Every handler first resolves sessionId through SessionManager and
 * returns sessionNotFound() at once when no session exists, so the service is never reached
 * without one. Most handlers then pass the session's publisherBean to ServerService and turn the
 * integer code it returns into a response. In that mapping 0 means success, a few negative codes
 * get their own denial, not-found or boolean answers, and every other code goes to
 * getErrorResponse. The controller keeps no state between requests beyond the injected service.
 */
package com.evvabex.intouch.rest.controllers.server

import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.server.ServerService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.annotation.Controller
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

/**
 * Groups all endpoints of this controller under one OpenAPI tag, so generated API docs list them
 * together; it has no effect at runtime.
 */
@Tag(
    name = "Server REST calls"
)
@Validated
@Controller(value = "\${rest.root:/api}/server")
class ServerController @Inject constructor (private val service: ServerService) {

    /**
     * The ApiResponse entries only document status codes for generated docs; the status actually
     * sent is decided by the when mapping in the handler body.
     */
    @Operation(
        summary = "Disable logins",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * Only code -6 gets the root-admin denial message; any other nonzero code from the service is
     * passed unchanged to getErrorResponse.
     */
    @Post(value="/disable-logins")
    @Produces("application/json")
    fun disableLogins(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // disable logins.
        val error = service.disableLogins(session.publisherBean)

        // return result.
        return when (error) {
            -6   -> accessDenied("Publisher must be a root admin")
            // Zero is the service's success code. A successful state change with nothing to report
            // is answered with 204 and no body, not an empty JSON object.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * Mirrors disableLogins step for step. It uses the same session check and the same -6 and 0
     * mapping, and differs only in the service call.
     */
    @Operation(
        summary = "Enable logins",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * Routed as POST because it changes server state. Reading the current setting is done
     * separately through get-logins-enabled.
     */
    @Post(value="/enable-logins")
    @Produces("application/json")
    fun enableLogins(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // enable logins.
        val error = service.enableLogins(session.publisherBean)

        // return result.
        return when (error) {
            -6   -> accessDenied("Publisher must be a root admin")
            // A 204 only says the service returned 0. It carries no payload confirming the new
            // state, so a client wanting confirmation must query get-logins-enabled.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * Only 200 and 401 are documented because the handler has no error-code branch; the service's
     * return value is used directly.
     */
    @Operation(
        summary = "Encrypt supplied text",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * The session is looked up only to prove it exists. Its publisher is not passed to the
     * service, so any valid session can call this. The result is wrapped in a single-key map,
     * giving a body shaped like {"value": <service result>}.
     */
    @Get(value="/encrypt")
    @Produces("application/json")
    fun encrypt( @QueryValue @NotBlank sessionId: String, @QueryValue @NotBlank value: String): HttpResponse<Any> {

        // validate session id.
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // return result.
        return HttpResponse.ok(mapOf("value" to service.encrypt(value)))
    }

    /**
     * Documents no 403 because the handler has no denial branch. What the publisher may see is
     * left to the service, which receives the publisher.
     */
    @Operation(
        summary = "List active jobs",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * The service returns the job list directly rather than an error code. Whatever it yields for
     * this publisher, an empty list included, becomes a 200 body.
     */
    @Get(value="/list-active-jobs")
    @Produces("application/json")
    fun getActiveJobs(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val sessionBean = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // return result.
        return HttpResponse.ok(service.getActiveJobs(sessionBean.publisherBean))
    }

    /**
     * Unlike the list route, this one has a not-found case, so the service reports its outcome
     * through a code as well as a value.
     */
    @Operation(
        summary = "Get active job for supplied pid",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Process id not found", responseCode = "404")
        ]
    )
    /**
     * pid is constrained to at least 1, so pid=0 or a negative id is rejected before the service
     * is consulted.
     */
    @Get(value="/get-active-job-by-pid")
    @Produces("application/json")
    fun getActiveJobBean(@QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) pid: Int): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // return result.
        val (error, result) = service.getActiveJobBean(session.publisherBean, pid)
        // The service result is destructured into an error code and a payload, and the payload is
        // used only in the 0 branch. Code -5 becomes a 404 saying the pid is not an active
        // process; other nonzero codes fall through to getErrorResponse.
        return when(error) {
            -5   -> notFound("Process id is not an active process")
            // For example, a call for pid 42 for which the service returns code 0 with a job
            // object sends that object as the JSON body with status 200.
            0    -> HttpResponse.ok(result)
            else -> getErrorResponse(error)
        }
    }

    /**
     * Documents the same three outcomes as get-active-job-by-pid, which matches the identical code
     * mapping below.
     */
    @Operation(
        summary = "Get active job log for supplied pid",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Process id not found", responseCode = "404")
        ]
    )
    /**
     * The flow matches getActiveJobBean, but the query parameter is named processId rather than
     * pid, so clients must use a different parameter name on this route.
     */
    @Get(value="/get-active-job-log-by-pid")
    @Produces("application/json")
    fun getActiveProcessLog(@QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) processId: Int): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // return result.
        val (error, result) = service.getActiveJobProcessLog(session.publisherBean, processId)
        // Codes are mapped exactly as in getActiveJobBean: -5 gives a 404, 0 gives the payload,
        // and anything else goes to getErrorResponse. Only the payload differs, being the process
        // log the service produces.
        return when(error) {
            -5   -> notFound("Process id is not an active process")
            // The log payload is returned as the service built it, with no wrapping key, unlike
            // the time and status routes.
            0    -> HttpResponse.ok(result)
            else -> getErrorResponse(error)
        }
    }

    /**
     * Only 200 and 401 are documented because no service code is inspected.
     */
    @Operation(
        summary = "List server items for supplied type code",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * typeCode must be at least 1. The service result is returned directly, so an unknown type
     * code yields whatever the service returns with status 200, never a 404 from this handler.
     */
    @Get(value="/list-items-by-type-code")
    @Produces("application/json")
    fun getItems( @QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) typeCode: Int): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // return result.
        return HttpResponse.ok(service.getItemEntryBeans(session.publisherBean, typeCode))
    }

    /**
     * Like encrypt, this route only needs a live session and no publisher rights.
     */
    @Operation(
        summary = "Get current server time in milliseconds",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * The session lookup's result is discarded; it serves only as the 401 gate.
     */
    @Get(value="/get-current-time-millis")
    @Produces("application/json")
    fun getCurrentTimeMillis( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // The service value is placed under the key currentTimeMilliseconds, so the body is a
        // one-entry JSON object rather than a bare number.
        return HttpResponse.ok(mapOf("currentTimeMilliseconds" to service.getCurrentTimeMillis()))
    }

    /**
     * This is the string counterpart of get-current-time-millis and is guarded the same way.
     */
    @Operation(
        summary = "Get current server time in ISO format",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Only existence of the session is checked here, as in getCurrentTimeMillis.
     */
    @Get(value="/get-current-time-iso")
    @Produces("application/json")
    fun getCurrentTimeISO( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // The ISO value uses the key currentTimeISO. The two time routes use different keys, so a
        // client reading both must handle each key separately.
        return HttpResponse.ok(mapOf("currentTimeISO" to service.getCurrentTimeISO()))
    }

    /**
     * Halt, resume, restart, shutdown, start, stop and suspend share one pattern. Each is a POST
     * with only the publisher passed to the service, -6 denied, 0 answered with 204 and other
     * codes sent to getErrorResponse.
     */
    @Operation(
        summary = "Halt the server",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * Whether the publisher may halt the server is decided by the service, which signals refusal
     * with -6. The controller performs no rights check of its own.
     */
    @Post(value="/halt")
    @Produces("application/json")
    fun halt( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // halt server.
        val error =  service.halt(session.publisherBean)

        // return result.
        return when(error) {
            -6   -> accessDenied("Publisher must be root administrator")
            // A 204 is sent as soon as the service returns 0; nothing here waits for or confirms
            // the halted state.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * Uses the same denial and success mapping as halt.
     */
    @Operation(
        summary = "Resume server operations",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * Resume needs the same root-administrator rights as halt, reported through code -6 from the
     * service.
     */
    @Post(value="/resume")
    @Produces("application/json")
    fun resume( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // resume server.
        val error =  service.resume(session.publisherBean)

        // return result.
        return when(error) {
            -6   -> accessDenied("Publisher must be root administrator")
            // Success again carries no body.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * Both 200 and 403 are documented because the answer is a boolean for authorised callers and a
     * denial otherwise.
     */
    @Operation(
        summary = "Return if server configured",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * Two service codes lead to 200 here instead of one. For example, code -46 yields
     * {"configured": false} and code 0 yields {"configured": true}, so an unconfigured server is
     * not reported as an error.
     */
    @Get(value="/get-configured")
    @Produces("application/json")
    fun isConfigured( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // is server configured.
        val error =  service.isConfigured(session.publisherBean)

        // return result.
        return when(error) {
            -46  -> HttpResponse.ok(mapOf("configured" to false))
            -6   -> accessDenied("Publisher must be root administrator")
            // -6 still takes the denial branch before any boolean is produced, so a non-root
            // publisher gets 403 rather than the configured flag.
            0    -> HttpResponse.ok(mapOf("configured" to true))
            else -> getErrorResponse(error)
        }
    }

    /**
     * Shares the POST, -6 and 204 pattern of the server-control routes.
     */
    @Operation(
        summary = "Reload server configuration",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * The reload is performed by the service on behalf of the publisher. Only the resulting code
     * is inspected here.
     */
    @Post(value="/reload-configuration")
    @Produces("application/json")
    fun reloadConfigurationSettings( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // reload configuration.
        val error =  service.reloadConfiguration(session.publisherBean)

        // return result.
        return when(error) {
            -6   -> accessDenied("Publisher must be root administrator")
            // No reloaded values are returned; a 204 only reflects code 0.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * No 403 is documented because the handler has no -6 branch; a -6 would go to getErrorResponse
     * like any other unmapped code.
     */
    @Operation(
        summary = "Return if server license is active (not expired)",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Code -24 becomes a normal 200 answer. For example, service code -24 gives {"active": false}
     * and code 0 gives {"active": true}.
     */
    @Get(value="/get-is-license-active")
    @Produces("application/json")
    fun isLicenseActive( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // is server license active.
        val error =  service.isLicenseActive(session.publisherBean)

        // return result.
        return when(error) {
            -24  -> HttpResponse.ok(mapOf("active" to false))
            // 0 is read as "license active". Every code other than 0 and -24 is treated as an
            // error, not as false.
            0    -> HttpResponse.ok(mapOf("active" to true))
            else -> getErrorResponse(error)
        }
    }

    /**
     * Uses the same boolean-answer pattern as the license route.
     */
    @Operation(
        summary = "Return if server logins are enabled",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Code -11 is taken to mean logins are disabled and becomes {"enabled": false} with status
     * 200, not an error.
     */
    @Get(value="/get-logins-enabled")
    @Produces("application/json")
    fun loginsEnabled( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // are logins enabled.
        val error =  service.isLoginsEnabled(session.publisherBean)

        // return result.
        return when(error) {
            -11  -> HttpResponse.ok(mapOf("enabled" to false))
            // With code 0 the body is {"enabled": true}, the state that enableLogins produces when
            // it succeeds.
            0    -> HttpResponse.ok(mapOf("enabled" to true))
            else -> getErrorResponse(error)
        }
    }

    /**
     * Same contract as the other server-control routes.
     */
    @Operation(
        summary = "Restart server",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * The service receives only the publisher. Any restart sequencing happens behind that call and
     * is not visible here.
     */
    @Post(value="/restart")
    @Produces("application/json")
    fun restart( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // restart server.
        val error =  service.restart(session.publisherBean)

        // return result.
        return when(error) {
            -6   -> accessDenied("Publisher must be root administrator")
            // The 204 is returned once the service call comes back with 0.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * Same contract as restart.
     */
    @Operation(
        summary = "Shutdown server",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * Whether a response can still be delivered after the service acts is outside this handler; it
     * only maps the returned code.
     */
    @Post(value="/shutdown")
    @Produces("application/json")
    fun shutdown( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // shutdown server.
        val error =  service.shutdown(session.publisherBean)

        // return result.
        return when(error) {
            -6   -> accessDenied("Publisher must be root administrator")
            // Success carries no body.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * Same contract as stop and suspend.
     */
    @Operation(
        summary = "Start server operations",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * Only -6 is given a specific meaning here; other failures reach getErrorResponse.
     */
    @Post(value="/start")
    @Produces("application/json")
    fun start( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // start server.
        val error =  service.start(session.publisherBean)

        // return result.
        return when(error) {
            -6   -> accessDenied("Publisher must be root administrator")
            // A 204 reflects service code 0 only.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * Same contract as start.
     */
    @Operation(
        summary = "Stop server operations",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * Publisher rights are judged by the service and reported as -6.
     */
    @Post(value="/stop")
    @Produces("application/json")
    fun stop( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // stop server.
        val error =  service.stop(session.publisherBean)

        // return result.
        return when(error) {
            -6   -> accessDenied("Publisher must be root administrator")
            // A 204 reflects service code 0 only.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * Same contract as start and stop.
     */
    @Operation(
        summary = "Suspend server operations",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * As with the other control routes, the session must resolve before the service is touched.
     */
    @Post(value="/suspend")
    @Produces("application/json")
    fun suspend( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // suspend server.
        val error =  service.suspend(session.publisherBean)

        // return result.
        return when(error) {
            -6   -> accessDenied("Publisher must be root administrator")
            // A 204 reflects service code 0 only.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * The rule in the description is enforced by the service. The controller only maps its -6
     * refusal to 403.
     */
    @Operation(
        summary = "Terminate running job by supplied process id",
        description = "Terminate the running job. Must be root admin or have execute right on the job.",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Process id not found", responseCode = "404")
        ]
    )
    /**
     * processId must be at least 1. Two codes get specific answers: -6 when the publisher lacks
     * the right to terminate the job, and -5 when the id is unknown.
     */
    @Post(value="/terminate-job-process-by-process-id")
    @Produces("application/json")
    fun terminateJobProcess( @QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) processId: Int): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // terminate job process.
        val error =  service.terminateJobProcess(session.publisherBean, processId)

        // return result.
        return when(error) {
            -6   -> accessDenied("Publisher does not have right to terminate the running job")
            -5   -> notFound("Process id not found")
            // 204 on code 0. No information about the terminated job is returned.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * Four outcomes besides success are documented. The handler maps three of them directly and
     * sends the rest to getErrorResponse.
     */
    @Operation(
        summary = "Enable logins",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Feature disabled", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Terminate session id not found", responseCode = "404")
        ]
    )
    /**
     * terminateSessionId is a numeric id, while the caller's sessionId is a string token. The
     * caller's own session.id is passed alongside the target, and code -10 is answered with a
     * denial saying a publisher cannot terminate their own session. Codes -6 and -5 mean no right
     * and unknown target, respectively.
     */
    @Post(value="/terminate-session-by-session-id")
    @Produces("application/json")
    fun terminatePublisherSession(@QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) terminateSessionId: Int): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // terminate publisher session.
        val error = service.terminatePublisherSession(session.publisherBean, session.id, terminateSessionId)

        // return result.
        return when (error) {
            -10   -> accessDenied("Publisher cannot terminate their own session - just logout")
            -6   -> accessDenied("Publisher does not have right to terminate the session")
            -5   -> notFound("Publisher session id not found")
            // 204 on code 0. Codes -10 and -6 both produce accessDenied but with different
            // messages, so clients can tell them apart only by the message text.
            0    -> HttpResponse.noContent()
            else -> getErrorResponse(error)
        }
    }

    /**
     * Only authorised publishers get the list; others receive 403 through code -6.
     */
    @Operation(
        summary = "Get server sessions",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * The service returns a code and a list, and the list is sent only when the code is 0.
     */
    @Get(value="/list-sessions")
    @Produces("application/json")
    fun getSessions( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // get list of publisher sessions.
        val (error, result) =  service.getSessions(session.publisherBean)

        // return result.
        return when(error) {
            -6  -> accessDenied("Publisher does not have right to session list")
            // The session list is returned as the service built it, with no wrapping key.
            0    -> HttpResponse.ok(result)
            else -> getErrorResponse(error)
        }
    }

    /**
     * Answers with a status code value rather than a text status.
     */
    @Operation(
        summary = "Return server status code",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Code -5 here produces a 404 with the message "Session not found". That is separate from the
     * 401 returned earlier when the caller's own sessionId does not resolve.
     */
    @Get(value="/get-status-code")
    @Produces("application/json")
    fun getStatusCode( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // get server status code.
        val (error, result) =  service.getServerStatusCode(session.publisherBean)

        // return result.
        return when(error) {
            -5  -> notFound("Session not found")
            // The value is wrapped under statusCode, for example {"statusCode": <result>}.
            0    -> HttpResponse.ok(mapOf("statusCode" to result))
            else -> getErrorResponse(error)
        }
    }

    /**
     * Companion to get-status-code, returning the status value instead of its code.
     */
    @Operation(
        summary = "Return server status",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Unlike the status-code route, no code other than 0 is given a specific meaning.
     */
    @Get(value="/get-status")
    @Produces("application/json")
    fun getStatus( @QueryValue @NotBlank sessionId: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // get server status.
        val (error, result) =  service.getServerStatus(session.publisherBean)

        // return result.
        return when(error) {
            // Every nonzero code, -5 and -6 included, goes to getErrorResponse. The status value
            // is wrapped under the key status.
            0    -> HttpResponse.ok(mapOf("status" to result))
            else -> getErrorResponse(error)
        }
    }

    // =========================================================================
    // Server-side log viewer (root admin only)
    // =========================================================================

    @Operation(
        summary = "List server log files (current + rolled archives). Root admin only.",
        responses = [
            ApiResponse(description = "Success",      responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403")
        ]
    )
    /**
     * Lists the log files the service reports, with rights judged by the service and refused with
     * -6.
     */
    @Get(value = "/list-server-log-files")
    @Produces("application/json")
    fun listServerLogFiles(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        // The session gate must run first because the service needs the caller's publisher to
        // decide rights.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The result is destructured into a code and a file list; the list is used only when the
        // code is 0.
        val (error, result) = service.listServerLogFiles(session.publisherBean)
        // Log routes place the success branch first. Since each branch matches a distinct
        // constant, the order does not change the outcome.
        return when (error) {
            // The file list is returned as the JSON body with no wrapping key.
            0    -> HttpResponse.ok(result)
            -6   -> accessDenied("Publisher must be a root admin")
            else -> getErrorResponse(error)
        }
    }

    /**
     * The description lists allowed names, but the controller passes fileName to the service
     * without checking it against that list.
     */
    @Operation(
        summary = "Tail the server log (last N lines). Root admin only.",
        description = "fileName defaults to intouch_server.log. Allowed names: intouch_server.log, intouch_server-N.log.",
        responses = [
            ApiResponse(description = "Success",                  responseCode = "200"),
            ApiResponse(description = "Session not found",        responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Log file not found",       responseCode = "404")
        ]
    )
    /**
     * lines defaults to 100 and must be at least 1, so lines=0 is rejected while an absent
     * parameter becomes 100. fileName defaults to an empty string.
     */
    @Get(value = "/get-server-log-tail")
    @Produces("application/json")
    fun getServerLogTail(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue(defaultValue = "100") @Min(1) lines: Int,
        @QueryValue(defaultValue = "") fileName: String,
    ): HttpResponse<Any> {
        // Same session gate as every other route.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // ifBlank turns an empty or whitespace-only fileName into null, so the service receives
        // null when no name was given. For example, fileName="  " reaches the service as null, and
        // fileName="intouch_server-2.log" is passed as is.
        val (error, result) = service.tailServerLog(session.publisherBean, fileName.ifBlank { null }, lines)
        // Tail, head, range and grep share this three-way mapping: 0 is success, -6 is a
        // root-admin denial and -5 is a missing log file.
        return when (error) {
            // The service's tail result is returned unwrapped.
            0     -> HttpResponse.ok(result)
            -6    -> accessDenied("Publisher must be a root admin")
            -5    -> notFound("Log file not found")
            else  -> getErrorResponse(error)
        }
    }

    /**
     * Same parameters and code mapping as the tail route, reading from the start of the file
     * instead.
     */
    @Operation(
        summary = "Head the server log (first N lines). Root admin only.",
        responses = [
            ApiResponse(description = "Success",                  responseCode = "200"),
            ApiResponse(description = "Session not found",        responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Log file not found",       responseCode = "404")
        ]
    )
    /**
     * lines defaults to 100 and must be at least 1, as for the tail.
     */
    @Get(value = "/get-server-log-head")
    @Produces("application/json")
    fun getServerLogHead(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue(defaultValue = "100") @Min(1) lines: Int,
        @QueryValue(defaultValue = "") fileName: String,
    ): HttpResponse<Any> {
        // The session is resolved before any file access is requested.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The blank-to-null conversion of fileName matches the tail route, so both treat a missing
        // name the same way.
        val (error, result) = service.headServerLog(session.publisherBean, fileName.ifBlank { null }, lines)
        // Same mapping as the tail: -6 denies, -5 means the log file was not found.
        return when (error) {
            // The head result is returned unwrapped.
            0     -> HttpResponse.ok(result)
            -6    -> accessDenied("Publisher must be a root admin")
            -5    -> notFound("Log file not found")
            else  -> getErrorResponse(error)
        }
    }

    @Operation(
        summary = "Read a 1-indexed line range from the server log. Root admin only.",
        responses = [
            ApiResponse(description = "Success",                  responseCode = "200"),
            ApiResponse(description = "Bad parameters (fromLine<1 or toLine<fromLine)", responseCode = "400"),
            ApiResponse(description = "Session not found",        responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Log file not found",       responseCode = "404")
        ]
    )
    /**
     * fromLine and toLine are Long values, each required to be at least 1. The controller does not
     * compare them, so for example fromLine=20 with toLine=10 passes validation and reaches the
     * service.
     */
    @Get(value = "/get-server-log-range")
    @Produces("application/json")
    fun getServerLogRange(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) fromLine: Long,
        @QueryValue @Min(1) toLine: Long,
        @QueryValue(defaultValue = "") fileName: String,
    ): HttpResponse<Any> {
        // Same session gate as the other log routes.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Both bounds are passed as given, after the blank-to-null conversion of fileName. The
        // 1-indexed meaning of the range is applied by the service.
        val (error, result) = service.rangeServerLog(session.publisherBean, fileName.ifBlank { null }, fromLine, toLine)
        // Only codes 0, -6 and -5 are mapped here, so a bad-range code from the service would go
        // to getErrorResponse.
        return when (error) {
            // The range result is returned unwrapped.
            0     -> HttpResponse.ok(result)
            -6    -> accessDenied("Publisher must be a root admin")
            -5    -> notFound("Log file not found")
            else  -> getErrorResponse(error)
        }
    }

    /**
     * The limit of matches and the line-number prefixes come from the service; the controller
     * passes its output through unchanged.
     */
    @Operation(
        summary = "Grep the server log with a regex (case-insensitive by default). Root admin only.",
        description = "Returns up to 1000 matches; each output line is prefixed with its 1-indexed line number.",
        responses = [
            ApiResponse(description = "Success",                  responseCode = "200"),
            ApiResponse(description = "Bad parameters (empty or invalid regex)", responseCode = "400"),
            ApiResponse(description = "Session not found",        responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Log file not found",       responseCode = "404")
        ]
    )
    /**
     * pattern must not be blank, so an empty pattern never reaches the service. Whether it
     * compiles as a regex is not checked here. ignoreCase defaults to true, so matching is
     * case-insensitive unless the client sends ignoreCase=false.
     */
    @Get(value = "/grep-server-log")
    @Produces("application/json")
    fun grepServerLog(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @NotBlank pattern: String,
        @QueryValue(defaultValue = "true") ignoreCase: Boolean,
        @QueryValue(defaultValue = "") fileName: String,
    ): HttpResponse<Any> {
        // Same session gate as the other log routes.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // The argument order is publisher, optional file name, pattern and case flag. The pattern
        // is passed exactly as received.
        val (error, result) = service.grepServerLog(
            session.publisherBean, fileName.ifBlank { null }, pattern, ignoreCase
        )
        // An invalid regex has no dedicated branch here, so whatever code the service returns for
        // it goes to getErrorResponse.
        return when (error) {
            // The match result is returned unwrapped.
            0     -> HttpResponse.ok(result)
            -6    -> accessDenied("Publisher must be a root admin")
            -5    -> notFound("Log file not found")
            else  -> getErrorResponse(error)
        }
    }

    /**
     * Only 200 and 401 are documented because an inactive session is reported as false, not as an
     * error.
     */
    @Operation(
        summary = "Return if session is active",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * checkSessionId must be at least 1 and publisherName must not be blank, and both are passed
     * with the caller's publisher to the service. Code -5 becomes {"active": false} with status
     * 200, so an unknown or inactive session is a normal answer.
     */
    @Get(value="/get-session-active")
    @Produces("application/json")
    fun isSessionActive( @QueryValue @NotBlank sessionId: String, @QueryValue @Min(1) checkSessionId: Int, @QueryValue @NotBlank publisherName: String): HttpResponse<Any> {

        // validate session id.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // is session active.
        val error =  service.isSessionActive(session.publisherBean, checkSessionId, publisherName)

        // return result.
        return when(error) {
            -5  -> HttpResponse.ok(mapOf("active" to false))
            // Code 0 gives {"active": true}. Any other code, such as a rights refusal, goes to
            // getErrorResponse instead of being reported as false.
            0    -> HttpResponse.ok(mapOf("active" to true))
            else -> getErrorResponse(error)
        }
    }

}
