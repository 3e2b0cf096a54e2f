/*
 * Maps HTTP requests about credentials onto CredentialService calls and turns the service's
 * integer result codes into HTTP responses. Every endpoint first looks up the sessionId query
 * value through SessionManager; when no session is found it answers with sessionNotFound() and
 * never calls the service. With a session, the session's publisherBean is passed to the service as
 * the acting publisher. The returned code, either alone or as the first element of a pair, picks
 * the response: 0 gives 200 or 204, and where handled, -6 gives access denied and -5 gives not
 * found. Any other code goes to getErrorResponse. The @Min and @NotBlank constraints are checked
 * through @Validated before a method body runs.
 */
package com.evvabex.intouch.rest.controllers.credential

import com.evvabex.intouch.common.dto.CreateCredentialDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.TestCredentialDTO
import com.evvabex.intouch.common.dto.UpdateCredentialDTO
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.credential.CredentialService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.badRequest
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.HttpStatus
import io.micronaut.http.MediaType
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Consumes
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.PathVariable
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Produces
import io.micronaut.http.annotation.Put
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Hidden
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.media.Schema
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.Min
import jakarta.validation.constraints.NotBlank

/**
 * Credential controller
 */
@Validated
@Controller("\${rest.root:/api}/credential")
@Tag( name = "Credential REST calls" )
class CredentialController @Inject constructor(
    private val service: CredentialService
) {

    @Post("/copy")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Make a copy of credential into supplied group id",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid credential id or group id", responseCode = "400"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Credential or group not found",
                responseCode = "404"
            ),
            ApiResponse(description = "Internal server error",
                responseCode = "500"
            )
        ]
    )
    fun copyCredential(@QueryValue @NotBlank sessionId: String,
                       @QueryValue @Min(1L) credentialId: Int,
                       @QueryValue @Min(1L) groupId: Int): HttpResponse<Any> {

        // When getSession returns null, the let block is skipped and the elvis operator answers
        // with sessionNotFound(). The when inside the block always yields a non-null response, so
        // the elvis branch is reached only when the session is missing, never after the service
        // has run.
        return SessionManager.getSession(sessionId)?.let {session ->
            val result = service.copy(session.publisherBean, credentialId, groupId)

            // A plain Int code from the service. -6 becomes an access-denied response and -5 a
            // not-found response that carries the code. 0 becomes 204 with no body. Every other
            // value, positive or negative, is left to getErrorResponse to map.
            when (result) {
                -6 -> accessDenied("Publisher does not have read access to credential or create access on group")
                -5 -> notFound("Credential id or group id not found", result)
                0 -> HttpResponse.noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    @Put("/change-secret")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Change credential secret",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid credential id or secret", responseCode = "400"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Credential not found",
                responseCode = "404"
            )
        ]
    )
    fun changeSecret(@QueryValue @NotBlank sessionId: String,
                     @QueryValue @Min(1L) credentialId: Int,
                     @Body("newSecret") @NotBlank newSecret: String)
            : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            val result = service.changeSecret(session.publisherBean, credentialId, newSecret)

            // Uses the same code mapping as copy, except that the not-found text names only the
            // credential id.
            when (result) {
                -6 -> accessDenied("Publisher does not have read access to credential or create access on group")
                -5 -> notFound("Credential id not found", result)
                0 -> HttpResponse.noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    /**
     * Deletes one credential by id. Besides the shared codes, it also handles -30, which the
     * service returns when tasks still reference the credential.
     */
    @Delete("/delete")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Delete credential",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid credential id", responseCode = "400"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Credential not found",
                responseCode = "404"
            )
        ]
    )
    fun delete(@QueryValue @NotBlank sessionId: String,
               @QueryValue @Min(1L) credentialId: Int)
            : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            val result = service.delete(session.publisherBean, credentialId)

            // -30 is mapped only here, to 409 Conflict. In any endpoint without this branch, a -30
            // would fall through to getErrorResponse instead. The when branches are distinct
            // constants, so reordering them does not change which branch matches.
            when (result) {
                -30 -> getErrorResponse(HttpStatus.CONFLICT,
                        "Credential cannot be deleted because it is referenced by one or more tasks",
                        result)
                -6 -> accessDenied("Publisher does not have delete right to credential")
                -5 -> notFound("Credential id not found", result)
                0 -> HttpResponse.noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    /**
     * Lists the names of the credential types. The session is used only as a gate: no publisher is
     * passed to the service, so the result does not depend on which publisher calls.
     */
    @Get("/list-type-names")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get all credential type names",
        description = "Returns a list of all valid credential type names, including built-in and dynamically registered types.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            )
        ]
    )
    fun getTypeNames(@QueryValue @NotBlank sessionId: String)
            : HttpResponse<Any> {

        // An early return on a missing session stands in for the let/elvis form used elsewhere,
        // because the session object itself is not needed afterwards.
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        return HttpResponse.ok(service.getCredentialTypeNames())
    }

    /**
     * Lists credential types with their display metadata for building forms. Like list-type-names,
     * the session only gates access, and the service result is returned with 200 without any code
     * check.
     */
    @Get("/list-types")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get all credential types with display metadata",
        description = "Returns each credential type's typeName, displayName, category, authType, " +
                "secretLabel, loginLabel, defaultServer, and minEdition — for friendly dropdowns " +
                "and dynamic forms.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            )
        ]
    )
    fun getTypes(@QueryValue @NotBlank sessionId: String)
            : HttpResponse<Any> {

        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        return HttpResponse.ok(service.getCredentialTypes())
    }

    /**
     * Lists the credentials of one type name that the calling publisher can see, because
     * publisherBean is passed to the service.
     */
    @Get("/list-by-typename")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get credentials of supplied type name",
        description = "Returns all credentials matching the supplied type name",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(
                description = "Internal server error", responseCode = "500"
            )
        ]
    )
    fun getByTypeName(@QueryValue @NotBlank sessionId: String,
                      @QueryValue @NotBlank typeName: String)
            : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.getCredentialsOfTypeName(session.publisherBean, typeName)

            // The service returns a pair of code and payload. This endpoint only tells success (0,
            // giving 200 with the payload) apart from everything else; -6 and -5 get no special
            // messages here and go to getErrorResponse like any other failure.
            if (tuple.first == 0)
                HttpResponse.ok(tuple.second)
            else
                getErrorResponse(tuple.first)

        } ?: sessionNotFound()
    }

    /**
     * Lists the credentials for several type names at once, taken from one comma-separated query
     * value.
     */
    @Get("/list-by-typenames")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get credentials of multiple type names",
        description = "Accepts comma-separated type names, e.g. anthropic,openai,gemini",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(
                description = "Internal server error", responseCode = "500"
            )
        ]
    )
    fun getByTypeNames(@QueryValue @NotBlank sessionId: String,
                       @QueryValue @NotBlank typeNames: String)
            : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            val typeNameList = typeNames.split(",").map { it.trim() }.filter { it.isNotBlank() }
            val tuple = service.getCredentialsOfTypeNames(session.publisherBean, typeNameList)

            if (tuple.first == 0)
                HttpResponse.ok(tuple.second)
            else
                getErrorResponse(tuple.first)

        } ?: sessionNotFound()
    }

    @Get("/get-tm1-encrypted-secret")
    @Produces(MediaType.APPLICATION_JSON)
    @Hidden
    @Operation(
        summary = "Get tm1 encrypted secret",
        description = "Return encrypted credential secret for tm1 credential. Requester must have read access to credential.",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(
                description = "Internal server error", responseCode = "500"
            )
        ]
    )
    fun getEncryptedSecret(@QueryValue @NotBlank sessionId: String,
                           @QueryValue @NotBlank credentialName: String
            ) : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.getTM1EncryptedSecret(session.publisherBean, credentialName)

            // -6 builds its message from the calling publisher's name, and -5 from the requested
            // credential name. Unlike most not-found branches in this file, -5 passes no code to
            // notFound. 0 returns the secret in the pair's second element with 200.
            when (tuple.first) {
                -6 -> accessDenied("${session.publisherBean.name} does not have read access to credential")
                -5 -> notFound("$credentialName not found")
                0 -> HttpResponse.ok(tuple.second)
                else -> getErrorResponse(tuple.first)
            }

        } ?: sessionNotFound()
    }

    /**
     * Lists all credentials visible to the calling publisher. There is no result code to inspect,
     * so whatever the service returns is sent with 200.
     */
    @Get("/list")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get all credentials",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(
                description = "Internal server error", responseCode = "500"
            )
        ]
    )
    fun getCredentials(@QueryValue @NotBlank sessionId: String) : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            HttpResponse.ok(service.getCredentials(session.publisherBean))

        } ?: sessionNotFound()
    }

    /**
     * Lists the credentials of one group, subject to the publisher's rights on the credentials and
     * the group.
     */
    @Get("/list-by-groupid")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get credentials for supplied group id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(
                description = "Internal server error", responseCode = "500"
            )
        ]
    )
    fun getByGroupId(@QueryValue @NotBlank sessionId: String,
                     @QueryValue @Min(1L) groupId: Int
            ) : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.getCredentialsForGroupId(session.publisherBean, groupId)

            // Pair-returning variant of the shared mapping: -6 becomes access denied and -5
            // becomes "Group id not found" with the code. 0 sends the pair's second element with
            // 200, and any other code goes to getErrorResponse.
            when (tuple.first) {
                -6 -> accessDenied("Publisher does not have sufficient rights to credential and/or group")
                -5 -> notFound("Group id not found", tuple.first as Int)
                0 -> HttpResponse.ok(tuple.second)
                else -> getErrorResponse(tuple.first)
            }

        } ?: sessionNotFound()
    }

    /**
     * Fetches one credential by numeric id. Ids below 1 are rejected by validation before the
     * service is called.
     */
    @Get("/get-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get credential by id",
        description = "Return credential for supplied credential id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid credential id", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Credential not found", responseCode = "404"),
            ApiResponse(
                description = "Internal server error", responseCode = "500"
            )
        ]
    )
    fun getById(@QueryValue @NotBlank sessionId: String,
                @QueryValue @Min(1L) credentialId: Int)
            : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.getById(session.publisherBean, credentialId)
            // 0 returns the credential from the pair's second element. -6 and -5 get messages
            // about rights and an unknown id, and any other code falls to getErrorResponse.
            when (tuple.first) {
                -6 -> accessDenied("Publisher does not have sufficient rights to credential")
                -5 -> notFound("Credential id not found", tuple.first as Int)
                0 -> HttpResponse.ok(tuple.second)
                else -> getErrorResponse(tuple.first)
            }

        } ?: sessionNotFound()
    }

    /**
     * Fetches one credential by its name instead of its id. It uses the same code handling as
     * get-by-id.
     */
    @Get("/get-by-name")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get credential by name",
        description = "Return credential for supplied credential name",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid credential name", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Credential not found", responseCode = "404"),
            ApiResponse(
                description = "Internal server error", responseCode = "500"
            )
        ]
    )
    fun getByName(@QueryValue @NotBlank sessionId: String,
                @QueryValue @NotBlank name: String)
            : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.getByName(session.publisherBean, name)
            when (tuple.first) {
                -6 -> accessDenied("Publisher does not have sufficient rights to credential")
                -5 -> notFound("Credential name not found", tuple.first as Int)
                0 -> HttpResponse.ok(tuple.second)
                else -> getErrorResponse(tuple.first)
            }

        } ?: sessionNotFound()
    }

    /**
     * Returns the jobs linked to a credential id, as a pair whose second element is sent on
     * success.
     */
    @Get("/get-jobs-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get jobs for supplied credential id",
        description = "Return jobs for supplied credential id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid credential id", responseCode = "400"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(
                description = "Credential not found", responseCode = "404"
            ),
            ApiResponse(
                description = "Internal server error", responseCode = "500"
            )
        ]
    )
    fun getJobsById(@QueryValue @NotBlank sessionId: String,
                    @QueryValue @Min(1L) credentialId: Int)
            : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.getCredentialJobs(session.publisherBean, credentialId)
            // The mapping matches get-by-id: -6 gives access denied, -5 gives not found with the
            // code, 0 gives 200 with the job data, and any other code goes to getErrorResponse.
            when (tuple.first) {
                -6 -> accessDenied("Publisher does not have sufficient rights to credential")
                -5 -> notFound("Credential name not found", tuple.first as Int)
                0 -> HttpResponse.ok(tuple.second)
                else -> getErrorResponse(tuple.first)
            }

        } ?: sessionNotFound()
    }

    /**
     * Creates a credential from a CreateCredentialDTO body. On success it answers with 204, so the
     * caller gets no id or body back.
     */
    @Post("/insert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Insert credential",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Group id not found",
                responseCode = "404"
            )
        ]
    )
    fun insert(@QueryValue @NotBlank sessionId: String,
              @Body @Schema(implementation = CreateCredentialDTO::class, description = "Credential properties") dto: CreateCredentialDTO)
            : HttpResponse<Any> {

        // Destructuring keeps only the code and discards the pair's second element, which is why
        // nothing from the insert is returned to the client.
        return SessionManager.getSession(sessionId)?.let {session ->
            val (rc, _) = service.insert(session.publisherBean, dto)

            when (rc) {
                -6 ->
                    if (dto.typeName.equals("intouch_publisher", ignoreCase = true))
                        accessDenied("intouch_publisher credentials require login to match the caller's publisher name")
                    else
                        accessDenied("Publisher does not have sufficient rights to credential group")
                -5 -> notFound("Group not found", rc)
                0 -> HttpResponse.noContent()
                else -> getErrorResponse(rc)
            }
        } ?: sessionNotFound()
    }

    @Put("/move")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Move credential to group",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid credential id or group id", responseCode = "400"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(description = "Publisher is not authorized to perform operation",
                responseCode = "403"
            ),
            ApiResponse(description = "Credential id or group id not found",
                responseCode = "404"
            )
        ]
    )
    fun move(@QueryValue @NotBlank sessionId: String,
             @QueryValue @Min(1L) credentialId: Int,
             @QueryValue @Min(1L) groupId: Int
    ): HttpResponse<Any> {
        // Check session
        SessionManager.getSession(sessionId)?.let {session ->
            val result = service.move(session.publisherBean, credentialId, groupId)
            // Uses the shared mapping: -6 gives access denied, -5 gives not found with the code, 0
            // gives 204, and any other code goes to getErrorResponse.
            return when (result) {
                -6 -> accessDenied("Publisher does not have sufficient rights to credential and/or group")
                -5 -> notFound("Credential id or group not found", result as Int)
                0 -> HttpResponse.noContent()
                else -> getErrorResponse(result)
            }
        } ?: return sessionNotFound()
    }

    /**
     * Runs a connection test against a stored credential chosen by id. A passing test gives 200
     * with no body.
     */
    @Post("/test-credential-by-id")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Test credential by credential id",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            )
        ]
    )
    fun testById(@QueryValue @NotBlank sessionId: String,
              @QueryValue @Min(1L) credentialId: Int): HttpResponse<Any> {
        // Check session
        SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.testById(session.publisherBean, credentialId)

            // -32 means the test failed. The pair's second element is read as the failure text and
            // sent with a 400 badRequest. If that text is blank, "Credential test failed" is used
            // instead, so the client always gets a message.
            return when (tuple.first) {
                -32 -> badRequest((tuple.second as CharSequence).ifBlank { "Credential test failed" }.toString(),
                        tuple.first as Int)
                0 -> HttpResponse.ok()
                else -> getErrorResponse(tuple.first)
            }

        } ?: return sessionNotFound()
    }

    /**
     * Runs a connection test against a stored credential chosen by name. It adds a not-found case
     * to the handling used by test-credential-by-id.
     */
    @Post("/test-credential-by-name")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Test credential by credential name",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(
                description = "Credential not found",
                responseCode = "404"
            )
        ]
    )
    fun testByName(@QueryValue @NotBlank sessionId: String,
                 @QueryValue @NotBlank name: String): HttpResponse<Any> {
        // Check session
        SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.testByName(session.publisherBean, name)

            // For both -32 and -5, the service's text in the pair's second element is preferred.
            // Only when that text is blank does the code fall back to a fixed message; for -5 the
            // fallback includes the requested name, for example "Credential 'x' not found".
            return when (tuple.first) {
                -32 -> badRequest((tuple.second as CharSequence).ifBlank { "Credential test failed" }.toString(),
                        tuple.first as Int)
                -5 -> notFound((tuple.second as CharSequence).ifBlank { "Credential '$name' not found" }.toString(),
                        tuple.first as Int)
                0 -> HttpResponse.ok()
                else -> getErrorResponse(tuple.first)
            }

        } ?: return sessionNotFound()
    }

    /**
     * Tests credential properties sent in the body without a stored credential.
     */
    @Post("/test-credential")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Test credential by properties",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            )
        ]
    )
    fun testByProperties(@QueryValue @NotBlank sessionId: String,
                         @Body @Schema(implementation = TestCredentialDTO::class, description = "Credential properties to test") dto: TestCredentialDTO
    ): HttpResponse<Any> {
        // Check session
        SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.test(session.publisherBean, dto)

            // Only 0 counts as success and gives 200 with no body. Every other code, including
            // -32, goes to getErrorResponse, with no failure text taken from the pair.
            return if (tuple.first == 0)
                HttpResponse.ok()
            else
                getErrorResponse(tuple.first)

        } ?: return sessionNotFound()
    }

    /**
     * Tests LDAP connection settings from the body. The -6 message says only the root admin may
     * use it.
     */
    @Post("/test-ldap-credential")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Test LDAP credential",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(
                description = "Connection timed-out", responseCode = "504"
            )
        ]
    )
    fun testLdapCredential(@QueryValue @NotBlank sessionId: String,
                     @Body @Schema(implementation = LdapCredentialDTO::class, description = "LDAP credential properties to test") dto: LdapCredentialDTO
    ): HttpResponse<Any> {
        // Check session
        SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.testLdapCredential(session.publisherBean, dto)

            // -32 is treated as a connection failure and answered with 504 Gateway Timeout, with
            // the service's detail appended after "Connection failed - ". 0 gives 204.
            return when (tuple.first) {
                -32 -> getErrorResponse(HttpStatus.GATEWAY_TIMEOUT,
                                 "Connection failed - ${tuple.second}")
                -6 -> accessDenied("Must be root admin")
                0 -> HttpResponse.noContent()
                else -> getErrorResponse(tuple.first)
            }

        } ?: return sessionNotFound()
    }

    /**
     * Tests SMTP server settings from the body. It uses the same root-admin rule and code mapping
     * as the LDAP test, with -32 giving 504 and 0 giving 204.
     */
    @Post("/test-smtp-credential")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Test SMTP credential",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(
                description = "Connection timed-out", responseCode = "504"
            )
        ]
    )
    fun testSmtpCredential(@QueryValue @NotBlank sessionId: String,
                           @Body @Schema(implementation = EMailServerDTO::class, description = "SMTP email server credential properties to test") dto: EMailServerDTO
    ): HttpResponse<Any> {
        // Check session
        SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.testSmtpCredential(session.publisherBean, dto)

            return when (tuple.first) {
                -32 -> getErrorResponse(HttpStatus.GATEWAY_TIMEOUT,
                    "Connection failed - ${tuple.second}")
                -6 -> accessDenied("Must be root admin")
                0 -> HttpResponse.noContent()
                else -> getErrorResponse(tuple.first)
            }

        } ?: return sessionNotFound()
    }

    /**
     * Updates a credential from an UpdateCredentialDTO body; the credential and any group are
     * identified inside the DTO, not in the query.
     */
    @Put("/update")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Update credential",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Invalid credential id, name or group id", responseCode = "400"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(description = "Publisher is not authorized to perform operation",
                responseCode = "403"
            ),
            ApiResponse(description = "Credential id or group id not found",
                responseCode = "404"
            )
        ]
    )
    fun update(@QueryValue @NotBlank sessionId: String,
               @Body @Schema(implementation = UpdateCredentialDTO::class, description = "Credential properties") dto: UpdateCredentialDTO)
            : HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->
            val result = service.update(session.publisherBean, dto)

            // Uses the shared mapping for a plain Int result: -6 gives access denied, -5 gives not
            // found with the code, 0 gives 204, and any other code goes to getErrorResponse.
            when (result) {
                -6 -> accessDenied("Publisher does not have sufficient rights to credential and/or group")
                -5 -> notFound("Credential not found", result)
                0 -> HttpResponse.noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }

    /**
     * Returns the field definitions for a credential type named in the path. The session is
     * checked, but only typeName is passed to the service, so the answer is the same for every
     * publisher.
     */
    @Get("/schema/{typeName}")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get JSON schema for credential type",
        description = "Returns the field definitions for the JSON configuration of a credential type",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid type name", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    fun getSchema(@QueryValue @NotBlank sessionId: String,
                  @PathVariable @NotBlank typeName: String): HttpResponse<Any> {
        // Check session
        SessionManager.getSession(sessionId)?.let {session ->
            val tuple = service.getSchema(typeName)

            // 0 sends the schema from the pair's second element. Any other code, such as for an
            // unknown type, goes to getErrorResponse.
            return if (tuple.first == 0)
                HttpResponse.ok(tuple.second)
            else
                getErrorResponse(tuple.first)

        } ?: return sessionNotFound()
    }

    /**
     * Get the default JSON for a credential type.
     *
     * @param sessionId Session ID
     * @param typeName Credential type name
     * @return Default JSON for the credential type
     */
    @Get("/default-json/{typeName}")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get default JSON for a credential type",
        description = "Returns the default JSON template for a credential type's custom properties",
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "Invalid type name or not credential-based", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    fun getDefaultJson(@QueryValue @NotBlank sessionId: String,
                       @PathVariable @NotBlank typeName: String): HttpResponse<Any> {
        // Check session
        SessionManager.getSession(sessionId)?.let {session ->
            val json = service.getDefaultCredentialJson(typeName)

            // The service signals failure by returning null rather than a code. That case is
            // turned into getErrorResponse(-1), which the API docs list as 400 for an invalid or
            // non-credential-based type.
            return if (json != null)
                HttpResponse.ok(json)
            else
                getErrorResponse(-1)

        } ?: return sessionNotFound()
    }

    /**
     * Get the credential model definition for a connector type.
     *
     * Returns a JSON Forms model containing:
     *   "schema"   — JSON Schema describing the configurable fields
     *   "uischema" — UI Schema describing layout and conditional visibility rules
     *
     * Returns an error if typeName is unknown, the connector is not credential-based
     * or it has no model.
     */
    @Get("/model/{typeName}")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Get credential model (JSON Forms schema + UI schema)",
        description = "Returns the full JSON Forms model for a credential type, " +
                "containing 'schema' (field definitions) and 'uischema' (layout and conditional " +
                "visibility rules).",
        responses = [
            ApiResponse(description = "Success — returns {schema, uischema}", responseCode = "200"),
            ApiResponse(description = "Invalid type name or not credential-based", responseCode = "400"),
            ApiResponse(description = "Session not found", responseCode = "401")
        ]
    )
    /**
     * Unlike the other endpoints, this one works directly on the connector registry and does not
     * use the service.
     */
    fun getModel(@QueryValue @NotBlank sessionId: String,
                 @PathVariable @NotBlank typeName: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()

        // The first failure case: a typeName that no registered connector has gives
        // getErrorResponse(-1).
        val connector = TaskConnectorRegistry.getByName(typeName)
            ?: return getErrorResponse(-1)

        // The second failure case: a connector exists but is not credential-based, and it gets the
        // same -1 error.
        if (!connector.credentialBased) return getErrorResponse(-1)

        val model = connector.getCredentialModel()
        // The third failure case: the connector's model is exactly the text {}, which is taken to
        // mean it has no model, and it also gets -1. So all three failure cases look the same to
        // the client.
        if (model == "{}") return getErrorResponse(-1)

        // The model string is sent as-is with 200; per the operation description it holds a schema
        // part and a uischema part.
        return HttpResponse.ok(model)
    }

    /**
     * Renames a credential. Per the operation description, the service also points any tasks that
     * use the credential at the new name.
     */
    @Put("/rename")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(
        summary = "Rename credential",
        description = "Rename credential and update all tasks to point to the new credential name",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(
                description = "Invalid credential id, new name or the name already exists",
                responseCode = "400"),
            ApiResponse(
                description = "Session not found", responseCode = "401"
            ),
            ApiResponse(description = "Publisher is not authorized to perform operation",
                responseCode = "403"
            ),
            ApiResponse(description = "Credential id not found",
                responseCode = "404"
            )
        ]
    )
    fun rename(@QueryValue @NotBlank sessionId: String,
                     @QueryValue @Min(1L) credentialId: Int,
                     @QueryValue @NotBlank newName: String): HttpResponse<Any> {

        return SessionManager.getSession(sessionId)?.let {session ->

            val result = service.rename(session.publisherBean, credentialId, newName)

            // -6 gives access denied and -5 gives not found with the code. Other failures, such as
            // a name that is already taken (documented as 400), go to getErrorResponse. 0 gives
            // 204.
            when (result) {
                -6 -> accessDenied("Publisher does not have sufficient rights to credential")
                -5 -> notFound("Credential not found", result)
                0 -> HttpResponse.noContent()
                else -> getErrorResponse(result)
            }
        } ?: sessionNotFound()
    }
}
