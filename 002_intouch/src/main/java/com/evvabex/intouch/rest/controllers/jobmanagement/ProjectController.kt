/*
 * Exposes project management over REST: each handler resolves the caller's session from the
 * sessionId query value, passes the work to ProjectService, and turns the service's integer result
 * code into an HTTP response. The copy, delete, insert and update handlers also refuse the request
 * under a personal server license, and they check this only after the session lookup succeeds. The
 * shared mapping is: 0 means success, -6 becomes access denied, -5 becomes not found where a
 * handler checks for it, and any other code goes to getErrorResponse. The session holds no state
 * in this controller beyond supplying the publisher bean.
 */
package com.evvabex.intouch.rest.controllers.jobmanagement

import com.evvabex.intouch.common.dto.CreateProjectDTO
import com.evvabex.intouch.common.dto.UpdateProjectDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.jobmanagement.ProjectService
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
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.media.Schema
import io.swagger.v3.oas.annotations.responses.ApiResponse
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.Min
import jakarta.validation.constraints.NotBlank

@Validated
@Controller("\${rest.root:/api}/project")
@Tag(name = "Project REST calls")
class ProjectController @Inject constructor(private val service: ProjectService) {
	// Personal licenses may not modify projects
	private fun personalBlock(): HttpResponse<Any>? {
		// Returns the error response for code -22 when the license is personal, and null
		// otherwise; callers return early on a non-null result, so a null value means "continue".
		return if (ServerLicense.isPersonal()) getErrorResponse(-22) else null
	}

	@Post("/copy-by-id")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Make a copy of project", description = "Copies a project and is named the original project name with Copy appended", responses = [
		ApiResponse(responseCode = "204", description = "Success"),
		ApiResponse(responseCode = "400", description = "Invalid project id or name"),
		ApiResponse(responseCode = "401", description = "Session not found"),
		ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
		ApiResponse(responseCode = "500", description = "Internal server error")])
	/**
	 * The service creates the copy; a result of 0 yields 204 with no body, -6 yields access
	 * denied, and any other code is passed to getErrorResponse.
	 */
	fun copyProject(@QueryValue @NotBlank sessionId: @NotBlank() String,
			@QueryValue @Min(1) projectId: @Min(1) Int): HttpResponse<Any> {
		// The session is resolved before the license check, so an unknown session gets the
		// session-not-found response even under a personal license.
		val session = SessionManager.getSession(sessionId)
			?: return sessionNotFound()
		personalBlock()?.let {
			return it
		}
		// The operation runs as the publisher bound to the session, not as any id sent by the
		// client.
		val publisherBean = session.publisherBean
		val rc = service.copy(publisherBean, projectId)
		// Code -5 is not handled separately here, so a missing project id on copy falls through to
		// getErrorResponse(-5), unlike delete and update.
		when (rc) {
			-6 -> {
				return accessDenied("Publisher does not have right to create projects")
			}
			else -> {
				if (rc == 0) {
					return HttpResponse.noContent<Any>()
				} else {
					return getErrorResponse(rc)
				}
			}
		}
	}

	@Delete("/delete-by-id")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Delete project", description = "Deletes the project and all jobsets and jobs within the project. \n            |" + "Also deletes all role objects to the deleted project, jobsets and jobs.", responses = [
		ApiResponse(responseCode = "204", description = "Success"),
		ApiResponse(responseCode = "400", description = "Invalid project id"),
		ApiResponse(responseCode = "401", description = "Session not found"),
		ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
		ApiResponse(responseCode = "404", description = "Project not found")])
	fun deleteProject(@QueryValue @NotBlank sessionId: String,
			@QueryValue @Min(1) projectId: @Min(1) Int): HttpResponse<Any> {
		val session = SessionManager.getSession(sessionId)
			?: return sessionNotFound()

		personalBlock()?.let {
			return it
		}

		val publisherBean = session.publisherBean
		// For example, a result of -5 yields the not-found response carrying -5, and -6 yields
		// access denied with the delete-right message.
		val rc = service.delete(publisherBean, projectId)
		when (rc) {
			-6 -> {
				return accessDenied("Publisher does not have delete right on project")
			}
			-5 -> {
				return notFound("Project id not found", rc)
			}
			else -> {
				if (rc == 0) {
					return HttpResponse.noContent<Any>()
				} else {
					return getErrorResponse(rc)
				}
			}
		}
	}

	@Get("/get-by-id")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Get project by id", description = "Return project for supplied project id", responses = [
		ApiResponse(responseCode = "200", description = "Success"),
		ApiResponse(responseCode = "400", description = "Invalid project id"),
		ApiResponse(responseCode = "401", description = "Session not found"),
		ApiResponse(responseCode = "404", description = "Project not found"),
		ApiResponse(responseCode = "500", description = "Internal server error")])
	fun getProjectById(@QueryValue @NotBlank sessionId: @NotBlank() String,
			@QueryValue @Min(1) projectId: @Min(1) Int): HttpResponse<Any> {
		val session = SessionManager.getSession(sessionId)
			?: return sessionNotFound()
		// getById returns a pair of result code and project; the project in second is sent only
		// when first is 0.
		val rc = service.getById(session.publisherBean, projectId)
		when (rc.first) {
			-6 -> {
				return accessDenied("Publisher does not have sufficient rights to project")
			}
			-5 -> {
				return notFound("Project id not found", rc.first)
			}
			else -> if (rc.first == 0) {
				// HttpResponse.ok serializes rc.second as the JSON body, with status 200.
				return HttpResponse.ok(rc.second)
			} else {
				return getErrorResponse(rc.first)
			}
		}
	}

	@Get("/get-by-name")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Get project by name", description = "Return project for supplied name", responses = [
		ApiResponse(responseCode = "200", description = "Success"),
		ApiResponse(responseCode = "400", description = "Invalid project name"),
		ApiResponse(responseCode = "401", description = "Session not found"),
		ApiResponse(responseCode = "404", description = "Project not found"),
		ApiResponse(responseCode = "500", description = "Internal server error")])
	fun getProjectByName(@QueryValue @NotBlank sessionId: @NotBlank() String,
			@QueryValue @NotBlank() name: @NotBlank() String): HttpResponse<Any> {
		val session = SessionManager.getSession(sessionId)
			?: return sessionNotFound()
		// Same code mapping as getProjectById, but the lookup is by name, so -5 reports the name
		// as not found.
		val rc = service.getByName(session.publisherBean, name)
		when (rc.first) {
			-6 -> {
				return accessDenied("Publisher does not have sufficient rights to project")
			}
			-5 -> {
				return notFound("Project name not found", rc.first)
			}
			else -> if (rc.first == 0) {
				return HttpResponse.ok(rc.second)
			} else {
				return getErrorResponse(rc.first)
			}
		}
	}

	@Get("/list")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Get all projects", description = "Return all projects to which user has at least read access", responses = [
		ApiResponse(responseCode = "200", description = "Success"),
		ApiResponse(responseCode = "401", description = "Session not found"),
		ApiResponse(responseCode = "500", description = "Internal server error")])
	/**
	 * This read-only listing is not subject to the personal-license block.
	 */
	fun getProjects(@QueryValue @NotBlank sessionId: @NotBlank() String): HttpResponse<Any> {
		val session = SessionManager.getSession(sessionId)
			?: return sessionNotFound()
		// The service result is returned directly with 200; no result code is inspected, so any
		// filtering by access happens inside getProjects.
		return HttpResponse.ok(service.getProjects(session.publisherBean))
	}

	@Post("/insert")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Insert project", responses = [
		ApiResponse(responseCode = "204", description = "Success"),
		ApiResponse(responseCode = "401", description = "Session not found"),
		ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation")])
	fun insertProject(@QueryValue @NotBlank sessionId: @NotBlank() String,
			@Body @Schema(implementation = CreateProjectDTO::class, description = "Project properties") dto: CreateProjectDTO): HttpResponse<Any> {
		val session = SessionManager.getSession(sessionId)
			?: return sessionNotFound()
		personalBlock()?.let {
			return it
		}
		// insert returns a pair, but only its code is used; on success the response is 204 with no
		// body, so the created project is not sent back.
		val rc = service.insert(session.publisherBean, dto)
		return when (rc.first) {
			-6 -> accessDenied("Publisher does not have right to create projects")
			else -> if (rc.first == 0) {
				HttpResponse.noContent<Any>()
			} else {
				getErrorResponse(rc.first)
			}
		}
	}

	@Get("/get-is-project-admin")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Does publisher have right to create projects", description = "Return project for supplied name", responses = [
		ApiResponse(responseCode = "200", description = "Success"),
		ApiResponse(responseCode = "401", description = "Session not found"),
		ApiResponse(responseCode = "500", description = "Internal server error")])
	/**
	 * The session is only checked to exist, and its publisher is not used; the publisher checked
	 * is the one named by the publisherId query value.
	 */
	fun isProjectAdmin(@QueryValue @NotBlank sessionId: @NotBlank() String,
			@QueryValue @Min(1) publisherId: @Min(1) Int): HttpResponse<Any> {
		SessionManager.getSession(sessionId)
			?: return sessionNotFound()
		// A result of 0 gives 204, -6 gives access denied, and any other code goes to
		// getErrorResponse.
		val rc = service.isProjectAdmin(publisherId)
		when (rc) {
			-6 -> {
				return accessDenied("Publisher does not have right to create projects")
			}
			else -> return if (rc == 0) {
				HttpResponse.noContent<Any>()
			} else {
				getErrorResponse(rc)
			}
		}
	}

	@Get("/get-is-project-admin-for-project-id")
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Does publisher have project admin right", description = "Does the publisher have admin right on the supplied project id", responses = [
		ApiResponse(responseCode = "200", description = "Success"),
		ApiResponse(responseCode = "401", description = "Session not found"),
		ApiResponse(responseCode = "500", description = "Internal server error")])
	fun isProjectAdminForProjectId(@QueryValue @NotBlank sessionId: @NotBlank() String,
			@QueryValue @Min(1) publisherId: @Min(1) Int, @QueryValue @Min(1) projectId: @Min(1) Int): HttpResponse<Any> {
		SessionManager.getSession(sessionId)
			?: return sessionNotFound()
		// This two-argument overload checks admin rights on one project, so it adds a -5 case for
		// an unknown publisher or project id.
		val rc = service.isProjectAdmin(publisherId, projectId)
		when (rc) {
			-6 -> {
				return accessDenied("Publisher does not have right to administer project")
			}
			-5 -> {
				// Unlike the other not-found responses in this controller, no result code is
				// passed here.
				return notFound("Publisher id or project id not found")
			}
			else -> return if (rc == 0) {
				HttpResponse.noContent<Any>()
			} else {
				getErrorResponse(rc)
			}
		}
	}

	@Post("/update")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(summary = "Update project", description = "Update project", responses = [
		ApiResponse(responseCode = "204", description = "Success"),
		ApiResponse(responseCode = "401", description = "Session not found"),
		ApiResponse(responseCode = "403", description = "Publisher is not authorized to perform operation"),
		ApiResponse(responseCode = "404", description = "Project not found")])
	/**
	 * The project to change is identified by the DTO contents, not by a query value, and the
	 * change runs as the session's publisher.
	 */
	fun updateProject(@QueryValue @NotBlank sessionId: @NotBlank() String,
			@Body @Schema(implementation = UpdateProjectDTO::class, description = "Project properties") dto: UpdateProjectDTO): HttpResponse<Any> {
		val session = SessionManager.getSession(sessionId)
			?: return sessionNotFound()
		personalBlock()?.let {
			return it
		}
		val rc = service.update(session.publisherBean, dto)
		// The service returns a bare code here: -6 gives access denied, -5 gives not found
		// carrying -5, 0 gives 204, and any other code goes to getErrorResponse.
		return when (rc) {
			-6 -> {
				accessDenied("Publisher does not have update right on project")
			}
			-5 -> {
				notFound("Project not found", rc)
			}
			else -> if (rc == 0) {
				HttpResponse.noContent<Any>()
			} else {
				getErrorResponse(rc)
			}
		}
	}
}
