/*
 * Serves aggregated AI usage figures for a date range, either grouped by provider, model or
 * project or as a single total, and deletes usage records older than a cutoff. Each handler
 * resolves the session first and returns 401 when none is found; unlike the gateway endpoints,
 * there is no edition check. Each service call returns a numeric status, in most cases paired with
 * the data. A status of 0 means success, and any other value is mapped to an HTTP error by
 * getErrorResponse. Dates arrive as raw strings and are forwarded unparsed.
 */
package com.evvabex.intouch.rest.controllers.ai

import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.ai.AiUsageService
import com.evvabex.intouch.rest.utility.getErrorResponse

import io.micronaut.http.HttpResponse
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.QueryValue
import io.swagger.v3.oas.annotations.tags.Tag

/**
 * REST controller for AI usage analytics.
 */
@Tag(name = "AI")
@Controller("\${rest.root:/api}/ai/usage")
class AiUsageController {

    @Get("/summary/provider")
    fun summaryByProvider(
        @QueryValue sessionId: String,
        @QueryValue fromDate: String,
        @QueryValue toDate: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        // fromDate and toDate pass through exactly as received, so a badly formed date can only
        // surface as a non-zero status from the service.
        val (status, data) = AiUsageService.summaryByProvider(fromDate, toDate)
        // Only status 0 sends the data as 200; a value such as -5 goes to getErrorResponse rather
        // than becoming a 404 as it does in PromptTemplateController.
        return if (status == 0) HttpResponse.ok(data) else getErrorResponse(status)
    }

    @Get("/summary/model")
    fun summaryByModel(
        @QueryValue sessionId: String,
        @QueryValue fromDate: String,
        @QueryValue toDate: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        val (status, data) = AiUsageService.summaryByModel(fromDate, toDate)
        return if (status == 0) HttpResponse.ok(data) else getErrorResponse(status)
    }

    @Get("/summary/project")
    fun summaryByProject(
        @QueryValue sessionId: String,
        @QueryValue fromDate: String,
        @QueryValue toDate: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        val (status, data) = AiUsageService.summaryByProject(fromDate, toDate)
        return if (status == 0) HttpResponse.ok(data) else getErrorResponse(status)
    }

    @Get("/summary/total")
    fun summaryTotal(
        @QueryValue sessionId: String,
        @QueryValue fromDate: String,
        @QueryValue toDate: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        // The total follows the same status contract as the grouped summaries, so a client can
        // treat all four endpoints alike.
        val (status, data) = AiUsageService.summaryTotal(fromDate, toDate)
        return if (status == 0) HttpResponse.ok(data) else getErrorResponse(status)
    }

    @Delete("/purge")
    fun purge(
        @QueryValue sessionId: String,
        @QueryValue olderThan: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        // purge yields only a status, with olderThan passed through as a raw string, so success is
        // 204 with no body and every other status becomes an error response.
        val status = AiUsageService.purge(olderThan)
        return if (status == 0) HttpResponse.noContent() else getErrorResponse(status)
    }
}
