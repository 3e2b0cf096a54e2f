/*
 * Declares server administration calls for a REST client, each taking the caller's session id
 * first. Most control calls (the login toggles, halt, resume, restart, shutdown, start, stop,
 * suspend and reload) return a Boolean. The status queries return an Int code, a string, or active
 * job and session DTOs.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.ActiveJobDTO
import com.evvabex.intouch.common.dto.SessionDTO

interface IServerRestClient
{
	fun disableLogins(sessionId: String): Boolean

	fun enableLogins(sessionId: String): Boolean

	fun isLoginsEnabled(sessionId: String): Boolean

	fun encrypt(sessionId: String, value: String): String

	fun getCurrentTimeMillis(sessionId: String): Long

	fun getCurrentTimeISO(sessionId: String): String

	fun getActiveJobs(sessionId: String): List<ActiveJobDTO>

	// Jobs are addressed by an Int process id, and the job log comes back as one String.
	fun getActiveJobByPid(sessionId: String, pid: Int): ActiveJobDTO

	fun getActiveJobLogByPid(sessionId: String, processId: Int): String

	fun terminateJobProcess(sessionId: String, processId: Int): Boolean

	fun halt(sessionId: String): Boolean

	fun resume(sessionId: String): Boolean

	fun restart(sessionId: String): Boolean

	fun shutdown(sessionId: String): Boolean

	fun start(sessionId: String): Boolean

	fun stop(sessionId: String): Boolean

	fun suspend(sessionId: String): Boolean

	fun isConfigured(sessionId: String): Boolean

	fun isLicenseActive(sessionId: String): Boolean

	fun getStatusCode(sessionId: String): Int

	fun getStatus(sessionId: String): String

	// Returns untyped maps for the given type code rather than DTOs.
	fun getItemsByTypeCode(sessionId: String, typeCode: Int): List<Map<String, Any>>

	fun reloadConfiguration(sessionId: String): Boolean

	// The session to end is an Int, separate from the caller's String sessionId.
	fun terminatePublisherSession(sessionId: String, terminateSessionId: Int): Boolean

	fun getSessions(sessionId: String): List<SessionDTO>

	// Checks another session by Int id together with a publisher name.
	fun isSessionActive(sessionId: String, checkSessionId: Int, publisherName: String): Boolean
}
