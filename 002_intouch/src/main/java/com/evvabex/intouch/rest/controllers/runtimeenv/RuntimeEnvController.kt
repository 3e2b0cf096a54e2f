/*
 * Exposes HTTP endpoints for listing, reading, creating, updating, renaming and deleting runtime
 * environments. The path is the `rest.root` property, or `/api` when unset, followed by
 * `/runtimeenv`. Each handler first resolves the `sessionId` query value through `SessionManager`
 * and returns early when no session exists. It then hands the session's `publisherBean` and the
 * request data to `RuntimeEnvService`. Integer status codes from the service become HTTP
 * responses: 0 is success, -5 not found, -6 access denied, -20 a duplicate name, -30 a delete
 * conflict, and any other code goes to `getErrorResponse`. The controller keeps no state besides
 * the injected service, so calls need no particular order.
 */
package com.evvabex.intouch.rest.controllers.runtimeenv

import com.evvabex.intouch.common.dto.CreateRuntimeEnvDTO
import com.evvabex.intouch.common.dto.UpdateRuntimeEnvDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.runtimeenv.RuntimeEnvService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.badRequest
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.HttpStatus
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
@Controller("\${rest.root:/api}/runtimeenv")
@Tag(name = """Runtime Environment REST calls""")
class RuntimeEnvController @Inject constructor(@param:NotNull private val service: RuntimeEnvService) {

    /**
     * Both the session and the target id arrive as query values, so this route reads no request
     * body.
     */
    @Delete("""/delete""")
    @Produces("""application/json""")
    @Operation(
        summary = """Delete runtime environment""",
        responses = [
            ApiResponse(description = """Success""",
                responseCode = """204"""),
            ApiResponse(description = """Invalid id""",
                responseCode = """400"""),
            ApiResponse(description = """Session not found""",
                responseCode = """401"""),
            ApiResponse(description = """Publisher is not authorized""",
                responseCode = """403"""),
            ApiResponse(description = """Runtime environment not found""",
                responseCode = """404""")
        ]
    )
    /**
     * The result is 204 with no body when the service returns 0. Other codes are mapped by the
     * `when` below.
     */
    fun delete(
        @QueryValue @NotNull @NotBlank sessionId : String ,
        @QueryValue @Min(1 )runtimeEnvId : Int
    ): HttpResponse<Any> {
        // `getSession` yields null for an unknown id, and the elvis return sends the
        // session-not-found response before anything is deleted.
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val result = service.delete(session.publisherBean, runtimeEnvId)
        // A return of -30 becomes 409 with a message saying tasks still reference the environment.
        // The raw service code is handed to the error helper alongside the message.
        return when (result) {
            0 -> HttpResponse.noContent()
            -30 -> getErrorResponse(HttpStatus.CONFLICT, """Runtime environment cannot be deleted because it is referenced by one or more tasks""", result)
            -6 -> accessDenied("""Publisher does not have delete right""")
            -5 -> notFound("""Runtime environment not found""", result)
            else -> getErrorResponse(result)
        }
    }

    /**
     * Unlike the other handlers, this route does no status-code mapping, so it either reports a
     * missing session or returns 200.
     */
    @Get("""/list""")
    @Produces("""application/json""")
    @Operation(
        summary = """Get all runtime environments""",
        responses = [
            ApiResponse(description = """Success""",
                responseCode = """200"""),
            ApiResponse(description = """Session not found""",
                responseCode = """401""")
        ]
    )
    /**
     * Whatever `getRuntimeEnvs` returns, including an empty collection, is wrapped unchanged in a
     * 200 response.
     */
    fun list(@QueryValue @NotNull @NotBlank sessionId : String): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()

        return HttpResponse.ok(service.getRuntimeEnvs(session.publisherBean))
    }

    @Get("""/get-by-id""")
    @Produces("""application/json""")
    @Operation(
        summary = """Get runtime environment by id""",
        responses = [
            ApiResponse(description = """Success""",
                responseCode = """200"""),
            ApiResponse(description = """Invalid id""",
                responseCode = """400"""),
            ApiResponse(description = """Session not found""",
                responseCode = """401"""),
            ApiResponse(description = """Runtime environment not found""",
                responseCode = """404""")
        ]
    )
    /**
     * The service returns a pair of a status code and a payload. The payload is sent only when the
     * code is 0.
     */
    fun getById(
        @QueryValue @NotNull @NotBlank sessionId : String,
        @QueryValue @Min(1 )runtimeEnvId : Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // `tuple.first` is matched against Int constants and then cast with `as Int` before it
        // reaches the error helpers. A value that is not an Int would make that cast throw.
        val tuple = service.getById(session.publisherBean, runtimeEnvId)
        return when (tuple.first) {
            0 -> HttpResponse.ok(tuple.second)
            -6 -> accessDenied("""Publisher does not have sufficient rights""")
            -5 -> notFound("""Runtime environment not found""", tuple.first as Int)
            else -> getErrorResponse(tuple.first as Int)
        }
    }

    /**
     * Same code mapping as get-by-id, but the lookup key is a non-blank `name` instead of a
     * numeric id.
     */
    @Get("""/get-by-name""")
    @Produces("""application/json""")
    @Operation(
        summary = """Get runtime environment by name""",
        responses = [
            ApiResponse(description = """Success""",
                responseCode = """200"""),
            ApiResponse(description = """Invalid name""",
                responseCode = """400"""),
            ApiResponse(description = """Session not found""",
                responseCode = """401"""),
            ApiResponse(description = """Runtime environment not found""",
                responseCode = """404""")
        ]
    )
    fun getByName(
      @QueryValue @NotNull @NotBlank sessionId : String,
      @QueryValue @NotNull @NotBlank name : String): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Rights and existence checks happen inside `getByName`. This handler only translates -6
        // to access denied and -5 to not found.
        val tuple = service.getByName(session.publisherBean, name)
        return when (tuple.first) {
            0 -> HttpResponse.ok(tuple.second)
            -6 -> accessDenied("""Publisher does not have sufficient rights""")
            -5 -> notFound("""Runtime environment not found""", tuple.first as Int)
            else -> getErrorResponse(tuple.first as Int)
        }
    }

    /**
     * The body is JSON bound to `CreateRuntimeEnvDTO`, and the session id still travels as a query
     * value.
     */
    @Post("""/insert""")
    @Consumes("""application/json""")
    @Produces("""application/json""")
    @Operation(
        summary = """Create runtime environment""",
        responses = [
            ApiResponse(description = """Success""",
                responseCode = """204"""),
            ApiResponse(description = """Session not found""",
                responseCode = """401"""),
            ApiResponse(description = """Publisher is not authorized""",
                responseCode = """403""")
        ]
    )
    fun insert(
        @QueryValue @NotNull @NotBlank sessionId : String,
        @Body @NotNull @Schema(
            description = """Runtime environment properties""",
            implementation = CreateRuntimeEnvDTO::class
        ) dto : CreateRuntimeEnvDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        // Only `pair.first` is used, so `pair.second` is discarded and a successful insert answers
        // 204 without returning the new record.
        val pair = service.insert(session.publisherBean, dto)
        val result = pair.first
        return when (result) {
            // A duplicate name (-20) is reported as 400 Bad Request, the same way `rename` reports
            // it.
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("""Publisher does not have sufficient rights""")
            -20 -> badRequest("""Runtime environment name already exists""", result)
            else -> getErrorResponse(result)
        }
    }

    @Put("""/update""")
    @Consumes("""application/json""")
    @Produces("""application/json""")
    @Operation(
        summary = """Update runtime environment""",
        responses = [
            ApiResponse(description = """Success""",
                responseCode = """204"""),
            ApiResponse(description = """Invalid properties""",
                responseCode = """400"""),
            ApiResponse(description = """Session not found""",
                responseCode = """401"""),
            ApiResponse(description = """Publisher is not authorized""",
                responseCode = """403"""),
            ApiResponse(description = """Runtime environment not found""",
                responseCode = """404""")
        ]
    )
    /**
     * No id query value is taken here. The service receives only the session's publisher and the
     * DTO, so any identification of the target comes from the DTO.
     */
    fun update(
        @QueryValue @NotNull @NotBlank sessionId : String,
        @Body @NotNull @Schema(
            description = """Runtime environment properties""",
            implementation = UpdateRuntimeEnvDTO::class
        ) dto: UpdateRuntimeEnvDTO
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val result = service.update(session.publisherBean, dto)
        // Code -20 has no branch in this mapping, so a duplicate-name result from `update` would
        // go through `getErrorResponse` rather than `badRequest`.
        return when (result) {
            0 -> HttpResponse.noContent()
            -6 -> accessDenied("""Publisher does not have sufficient rights""")
            -5 -> notFound("""Runtime environment not found""", result)
            else -> getErrorResponse(result)
        }
    }

    @Put("""/rename""")
    @Produces("""application/json""")
    @Operation(
        summary = """Rename runtime environment""",
        responses = [
            ApiResponse(description = """Success""",
                responseCode = """204"""),
            ApiResponse(description = """Invalid id or name""",
                responseCode = """400"""),
            ApiResponse(description = """Session not found""",
                responseCode = """401"""),
            ApiResponse(description = """Publisher is not authorized""",
                responseCode = """403"""),
            ApiResponse(description = """Runtime environment not found""",
                responseCode = """404""")
        ]
    )
    /**
     * `runtimeEnvId` must be at least 1 and `newName` non-blank before the body runs. Otherwise
     * validation rejects the call and the service is not reached.
     */
    fun rename(
        @QueryValue @NotNull @NotBlank sessionId : String,
        @QueryValue @Min(1) runtimeEnvId : Int,
        @QueryValue @NotNull @NotBlank newName : String
    ) : HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val result = service.rename(session.publisherBean, runtimeEnvId, newName)
        // The order of the branches does not matter, since each code is distinct. -20 means
        // another environment already uses `newName`, and -5 means the id matched nothing.
        return when (result) {
            0 -> HttpResponse.noContent()
            -20 -> badRequest("""Name already exists""", result)
            -6 -> accessDenied("""Publisher does not have sufficient rights""")
            -5 -> notFound("""Runtime environment not found""", result)
            else -> getErrorResponse(result)
        }
    }
}
