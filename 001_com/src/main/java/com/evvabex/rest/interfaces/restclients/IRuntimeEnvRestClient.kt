/*
 * Declares runtime environment calls, each taking the session id first, with separate Create and
 * Update DTOs for writes.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.CreateRuntimeEnvDTO
import com.evvabex.intouch.common.dto.RuntimeEnvDTO
import com.evvabex.intouch.common.dto.UpdateRuntimeEnvDTO

interface IRuntimeEnvRestClient
{
	fun getRuntimeEnvs(sessionId: String): List<RuntimeEnvDTO>

	fun getRuntimeEnvById(sessionId: String, id: Int): RuntimeEnvDTO

	fun getRuntimeEnvByName(sessionId: String, name: String): RuntimeEnvDTO

	fun insertRuntimeEnv(sessionId: String, dto: CreateRuntimeEnvDTO)

	fun updateRuntimeEnv(sessionId: String, dto: UpdateRuntimeEnvDTO)

	// Renames by id and new name without building an UpdateRuntimeEnvDTO.
	fun renameRuntimeEnv(sessionId: String, id: Int, newName: String)

	fun deleteRuntimeEnv(sessionId: String, id: Int)
}
