/*
 * Manages named prompt templates: listing, fetching by id or by name, creating, updating and
 * deleting them, and resolving a template by name with variable values into its final content.
 * Each handler checks the session first and answers 401 when it is missing. Service calls return a
 * numeric status, either alone or paired with a result. A status of 0 is success, -5 from the two
 * lookups becomes 404, -20 from create reports a duplicate name, and every other value goes
 * through getErrorResponse. Only insert uses the session beyond that check, stamping the caller's
 * publisher id as the template's owner.
 */
package com.evvabex.intouch.rest.controllers.ai

import com.evvabex.intouch.common.beans.PromptTemplateBean
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.ai.PromptTemplateService
import com.evvabex.intouch.rest.utility.getErrorResponse

import io.micronaut.http.HttpResponse
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Put
import io.micronaut.http.annotation.QueryValue
import io.swagger.v3.oas.annotations.tags.Tag

/**
 * REST controller for prompt template management.
 */
@Tag(name = "AI")
@Controller("\${rest.root:/api}/ai/prompts")
class PromptTemplateController {

    @Get("/list")
    fun list(@QueryValue sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        val (status, list) = PromptTemplateService.list()
        return if (status == 0) HttpResponse.ok(list) else getErrorResponse(status)
    }

    @Get("/get")
    fun get(
        @QueryValue sessionId: String,
        @QueryValue id: Int
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        val (status, bean) = PromptTemplateService.get(id)
        // For example, get(42) returning (-5, null) gives a 404 with no body, while (0, bean)
        // gives a 200 carrying the bean.
        return when (status) {
            0 -> HttpResponse.ok(bean)
            -5 -> HttpResponse.notFound<Any>()
            else -> getErrorResponse(status)
        }
    }

    @Get("/get-by-name")
    fun getByName(
        @QueryValue sessionId: String,
        @QueryValue name: String
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        val (status, bean) = PromptTemplateService.getByName(name)
        return when (status) {
            0 -> HttpResponse.ok(bean)
            -5 -> HttpResponse.notFound<Any>()
            else -> getErrorResponse(status)
        }
    }

    @Post("/insert")
    fun insert(
        @QueryValue sessionId: String,
        @Body bean: PromptTemplateBean
    ): HttpResponse<Any> {
        // The session is kept in a variable here because its publisher bean supplies the owner id.
        val session = SessionManager.getSession(sessionId)
            ?: return HttpResponse.unauthorized()
        // Any ownerId sent in the body is overwritten, so the stored owner is always the calling
        // session's publisher.
        bean.ownerId = session.publisherBean.id
        val (status, newId) = PromptTemplateService.create(bean)
        return when (status) {
            // A duplicate name is answered with 200 and an error message rather than an error
            // status, so clients must look for the error key as well as the id key.
            0 -> HttpResponse.ok(mapOf("id" to newId))
            -20 -> HttpResponse.ok(mapOf("error" to "Template with this name already exists"))
            else -> getErrorResponse(status)
        }
    }

    @Put("/update")
    fun update(
        @QueryValue sessionId: String,
        @Body bean: PromptTemplateBean
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        // update returns only a status, and -5 is not special-cased here, so a missing template
        // goes through getErrorResponse like any other failure.
        val status = PromptTemplateService.update(bean)
        return if (status == 0) HttpResponse.noContent() else getErrorResponse(status)
    }

    @Delete("/delete")
    fun delete(
        @QueryValue sessionId: String,
        @QueryValue id: Int
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        val status = PromptTemplateService.delete(id)
        return if (status == 0) HttpResponse.noContent() else getErrorResponse(status)
    }

    @Post("/resolve")
    fun resolve(
        @QueryValue sessionId: String,
        @Body request: ResolveRequest
    ): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return HttpResponse.unauthorized()
        // The template is chosen by name, not by id. The variables map is handed over unchanged,
        // and the resolved text comes back under the content key.
        val (status, resolved) = PromptTemplateService.resolve(request.name, request.variables)
        return if (status == 0) HttpResponse.ok(mapOf("content" to resolved)) else getErrorResponse(status)
    }

    /**
     * The request body for resolve. The defaults give an empty name and an empty variable map when
     * the body omits those fields.
     */
    data class ResolveRequest(
        val name: String = "",
        val variables: Map<String, String> = emptyMap()
    )
}
