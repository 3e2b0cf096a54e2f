/*
 * Exposes the publisher access REST endpoints: login and logout, password change and confirmation,
 * ownership transfer and counting, and API key generation and revocation. Every endpoint except
 * login first resolves the sessionId query value through SessionManager.getSession. That lookup
 * accepts only an "ID-MagicNumber" token whose magic number matches the stored session, and the
 * endpoint returns the session-not-found response otherwise. The caller's PublisherBean from that
 * session then goes to AccessService, and the integer result code is mapped to an HTTP response.
 * Specific negative codes get their own denial or not-found messages, 0 means success, and any
 * other code goes to getErrorResponse.
 */
package com.evvabex.intouch.rest.controllers.access

import com.evvabex.intouch.common.dto.LoginDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.access.AccessService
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
import io.swagger.v3.oas.annotations.media.Content
import io.swagger.v3.oas.annotations.media.Schema
import io.swagger.v3.oas.annotations.parameters.RequestBody
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag
import jakarta.inject.Inject
import jakarta.validation.constraints.Min
import jakarta.validation.constraints.NotBlank

/**
 * - Access controller
 */
@Validated
@Controller("\${rest.root:/api}/access")
@Tag(name = "Access REST calls")
class AccessController @Inject constructor(
    private val service: AccessService
) {
    
    /**
     * Maps to PUT on the controller root plus /change-password. The newPassword value is read from
     * a JSON body field, while sessionId and publisherId come from the query string.
     */
    @Put("/change-password")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Change publisher password to supplied new password", responses = [
        ApiResponse(description = "Success", responseCode = "204"),
        ApiResponse(description = "Invalid publisher id", responseCode = "400"),
        ApiResponse(description = "Session not found", responseCode = "401"),
        ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
        ApiResponse(description = "Publisher not found", responseCode = "404"),
        ApiResponse(description = "Internal server error", responseCode = "500")
    ])
    /**
     * Micronaut checks the validation constraints before the body runs, so here publisherId is at
     * least 1 and neither string is blank.
     */
    fun changePassword(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) publisherId: Int,
        @Body("newPassword") @NotBlank newPassword: String
    ): HttpResponse<Any> {
        // The token must split on its first hyphen into an Int ID and a Long magic number. For
        // example, "42-9001" finds session 42 only if its magic number is 9001, while "42" or
        // "abc-1" gives null and an early return.
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()
        
        val publisherBean = session.publisherBean
        // Authority comes from the caller's bean, not from publisherId; the service decides
        // whether this caller may change that publisher's password.
        val resultCode = service.changePassword(publisherBean, publisherId, newPassword)
        
        // Code -27 also maps to access denied, so a rejected new password uses the same denial
        // helper as an authorization failure.
        return when (resultCode) {
            -6 -> accessDenied("Publisher is not authorized to change password")
            -27 -> accessDenied("New password is unacceptable")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(resultCode)
        }
    }
    
    /**
     * Takes no request body; all three inputs are query values.
     */
    @Put("/change-ownership")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Change ownership of all publisher objects",
        description = "Changes the ownership of all publisher objects from the source publisher to the target publisher ",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
            ApiResponse(description = "Publisher not found", responseCode = "404"),
            ApiResponse(description = "Internal server error", responseCode = "500")
        ])
    fun changeOwnership(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) fromPublisherId: Int,
        @QueryValue @Min(1) toPublisherId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()
        
        val publisherBean = session.publisherBean

        // Both IDs are passed through unchanged. The service checks the caller's role, and its -6
        // result is reported as needing root or library admin.
        val resultCode = service.changeOwnership(publisherBean, fromPublisherId, toPublisherId)
        
        return when (resultCode) {
            -6 -> accessDenied("Publisher must be root or library admin")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(resultCode)
        }
    }
    
    /**
     * The candidate password travels in the JSON body field testPassword rather than in the query
     * string.
     */
    @Post("/confirm-password")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Confirm publisher password", responses = [
        ApiResponse(description = "Success", responseCode = "204"),
        ApiResponse(description = "Invalid publisher id", responseCode = "400"),
        ApiResponse(description = "Session not found", responseCode = "401"),
        ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
        ApiResponse(description = "Publisher not found", responseCode = "404"),
        ApiResponse(description = "Internal server error", responseCode = "500")
    ])
    fun confirmPassword(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) publisherId: Int,
        @Body("testPassword") @NotBlank testPassword: String
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()
        
        val publisherBean = session.publisherBean
        
        // Only a result code comes back, so a matching password gives 204 with no body.
        val resultCode = service.confirmPassword(publisherBean, publisherId, testPassword)
        
        // Code -6 means the caller is neither a root admin nor the publisher named by publisherId.
        return when (resultCode) {
            -6 -> accessDenied("Publisher must be root admin or the same publisher who's password is to be confirmed")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(resultCode)
        }
    }
    
    @Get("/count-ownership")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Count objects owned by publisher id", responses = [
        ApiResponse(description = "Count of objects", responseCode = "200"),
        ApiResponse(description = "Invalid publisher id", responseCode = "400"),
        ApiResponse(description = "Session not found", responseCode = "401"),
        ApiResponse(description = "Publisher is not authorized to perform operation", responseCode = "403"),
        ApiResponse(description = "Publisher not found", responseCode = "404"),
        ApiResponse(description = "Internal server error", responseCode = "500")
    ])
    fun countOwnership(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) publisherId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()
        
        val publisherBean = session.publisherBean
        // The service returns a pair: first is the result code and second is the count, which is
        // read only when first is 0.
        val result = service.countOwnerships(publisherBean, publisherId)
        
        // Unlike the session-based endpoints above, -5 is mapped directly to a not-found message
        // instead of falling through to getErrorResponse.
        return when (result.first) {
            -6 -> accessDenied("Publisher must be root or library admin or the requesting publisher for publisher id")
            -5 -> notFound("Publisher not found")
            0 -> HttpResponse.ok(result.second)
            else -> getErrorResponse(result.first)
        }
    }
    
    @Post("/login")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Login", 
        description = "Provide credentials to log in and establish a session",
        requestBody = RequestBody(
            description = "Publisher login credentials",
            required = true,
            content = [Content(schema = Schema(implementation = LoginDTO::class))]
        ),
        responses = [
            ApiResponse(description = "Success", responseCode = "200"),
            ApiResponse(description = "LDAP feature disabled", responseCode = "400"),
            ApiResponse(description = "Invalid publisher name or password", responseCode = "400"),
            ApiResponse(description = "Invalid credentials", responseCode = "401")
        ])
    /**
     * This is the only endpoint that needs no session; the whole LoginDTO body goes to the
     * service.
     */
    fun login(@Body dto: LoginDTO): HttpResponse<Any> {
        val result = service.login(dto)
        
        // Codes -48, -11, -3 and -2 all become access-denied responses with distinct messages, so
        // a client can tell a disabled account from a wrong password or a server-name mismatch.
        return when (result.first) {
            -48 -> accessDenied("Publisher account is not enabled/active")
            -11 -> accessDenied("Logins are disabled")
            -5 -> notFound("Publisher not found")
            -3 -> accessDenied("Wrong password")
            -2 -> accessDenied("Supplied server name does not match InTouch server name")
            // On code 0 the service must supply a non-null second value. Otherwise the !! throws a
            // NullPointerException instead of producing a response.
            0 -> HttpResponse.ok(result.second!!)
            else -> getErrorResponse(result.first)
        }
    }
    
    @Post("/logout")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Logout",
        description = "Logs out of a session",
        responses = [
            ApiResponse(description = "Success", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "404")
        ])
    fun logout(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        // The full token, magic number included, must match before logout proceeds, so a bare
        // numeric ID cannot end a session.
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()
        
        // The service receives the numeric ID that SessionManager keys sessions by, not the token
        // string. Its return value is ignored, so a valid token always gets 204.
        service.logout(session.id)
        return HttpResponse.noContent()
    }
    
    /**
     * Unlike the other endpoints here, the authorization check happens in the controller before
     * the service is called.
     */
    @Post("/generate-api-key")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Generate an API key for a publisher",
        description = "Creates a new API key for the specified publisher. The key can be used in the X-API-Key header or Authorization: Bearer header to authenticate REST API calls without a session login. Only root admins can generate keys for other publishers.",
        responses = [
            ApiResponse(description = "API key generated", responseCode = "200"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Not authorized", responseCode = "403"),
            ApiResponse(description = "Publisher not found", responseCode = "404")
        ])
    fun generateApiKey(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) publisherId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()

        val caller = session.publisherBean
        // The check must live here because generateApiKey receives only publisherId. For example,
        // a non-root caller with id 7 may request a key for 7, but a request for 8 is denied.
        if (!caller.isRootAdmin && caller.id != publisherId) {
            return accessDenied("Only root admins can generate API keys for other publishers")
        }

        // result.first is the code and result.second the key string, which is wrapped as a
        // single-entry map under "apiKey".
        val result = service.generateApiKey(publisherId)
        return when (result.first) {
            -5 -> notFound("Publisher not found")
            0 -> HttpResponse.ok(mapOf("apiKey" to result.second))
            else -> getErrorResponse(result.first)
        }
    }

    @Delete("/revoke-api-key")
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(summary = "Revoke a publisher's API key",
        description = "Removes the API key for the specified publisher, invalidating any future requests using that key.",
        responses = [
            ApiResponse(description = "API key revoked", responseCode = "204"),
            ApiResponse(description = "Session not found", responseCode = "401"),
            ApiResponse(description = "Not authorized", responseCode = "403"),
            ApiResponse(description = "Publisher not found", responseCode = "404")
        ])
    fun revokeApiKey(
        @QueryValue @NotBlank sessionId: String,
        @QueryValue @Min(1) publisherId: Int
    ): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId)
            ?: return sessionNotFound()

        val caller = session.publisherBean
        // Same rule as key generation: root admins may revoke any publisher's key, and other
        // callers only their own.
        if (!caller.isRootAdmin && caller.id != publisherId) {
            return accessDenied("Only root admins can revoke API keys for other publishers")
        }

        // Only an integer code comes back. Code 0 gives 204 with an empty body, and -5 gives
        // not-found.
        val resultCode = service.revokeApiKey(publisherId)
        return when (resultCode) {
            -5 -> notFound("Publisher not found")
            0 -> HttpResponse.noContent()
            else -> getErrorResponse(resultCode)
        }
    }

}
