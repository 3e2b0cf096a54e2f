/*
 * Exposes the AI gateway's route table over HTTP: listing, adding and removing named routes, and
 * asking the service which provider a request context maps to. Each handler resolves the session
 * first, answering 401 when none is found, then turns any non-null status from
 * AiGatewayService.checkEdition into an error response before it touches the routes. The
 * controller holds no fields; all route state sits behind AiGatewayService.
 */
package com.evvabex.intouch.rest.controllers.ai

import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.ai.AiGatewayService
import com.evvabex.intouch.rest.utility.getErrorResponse

import io.micronaut.http.HttpResponse
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.QueryValue
import io.swagger.v3.oas.annotations.tags.Tag

/**
 * REST controller for AI gateway operations.
 * Every endpoint requires a valid session and passes the edition check.
 */
@Tag(name = "AI")
@Controller("\${rest.root:/api}/ai/gateway")
class AiGatewayController {

    @Get("/routes")
    fun listRoutes(@QueryValue sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        // This runs only after the session check, so a caller without a valid session gets 401
        // even when the edition would also be refused.
        AiGatewayService.checkEdition()?.let { return getErrorResponse(it) }
        return HttpResponse.ok(AiGatewayService.listRoutes())
    }

    @Post("/routes/add")
    fun addRoute(
        @QueryValue sessionId: String,
        @Body config: AiGatewayService.RouteConfig
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        AiGatewayService.checkEdition()?.let { return getErrorResponse(it) }
        // addRoute returns nothing to inspect, so any call that does not throw is answered with
        // 204 and no body.
        AiGatewayService.addRoute(config)
        return HttpResponse.noContent()
    }

    @Delete("/routes/remove")
    fun removeRoute(
        @QueryValue sessionId: String,
        @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        AiGatewayService.checkEdition()?.let { return getErrorResponse(it) }
        AiGatewayService.removeRoute(name)
        return HttpResponse.noContent()
    }

    @Post("/route")
    fun route(
        @QueryValue sessionId: String,
        @Body ctx: AiGatewayService.RequestContext
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        AiGatewayService.checkEdition()?.let { return getErrorResponse(it) }
        val result = AiGatewayService.route(ctx)
        // A failed routing still answers 200, for example with a body of the form {"error": ...},
        // so clients must check whether the body holds a provider or an error key.
        return if (result.success) HttpResponse.ok(mapOf("provider" to result.provider))
        else HttpResponse.ok(mapOf("error" to result.error))
    }
}
