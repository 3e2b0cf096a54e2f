/*
 * Declares the project calls a REST client offers, each taking the session id string first; the
 * three reads return ProjectDTO data and the four writes return Unit.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.CreateProjectDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.UpdateProjectDTO

interface IProjectRestClient
{
	fun getProjects(sessionId: String): List<ProjectDTO>

	// The return type is non-null, so a missing name cannot come back as null from this call.
	fun getProjectByName(sessionId: String, name: String): ProjectDTO

	fun getProjectById(sessionId: String, projectId: Int): ProjectDTO

	fun insertProject(sessionId: String, createProjectDTO: CreateProjectDTO)

	fun updateProject(sessionId: String, updateProjectDTO: UpdateProjectDTO)

	fun copyProject(sessionId: String, projectId: Int)

	fun deleteProject(sessionId: String, projectId: Int)
}
