/*
 * Declares trigger file calls for a REST client, following the same shape as the schedule client:
 * create, read, update and delete on TriggerFileDTO, copy or move into a group, alert links by id,
 * and the jobs tied to a trigger.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.CreateTriggerFileDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.dto.UpdateTriggerFileDTO

interface ITriggerFileRestClient
{
	fun getTriggerFiles(sessionId: String): List<TriggerFileDTO>

	fun getTriggerFilesByGroupId(sessionId: String, groupId: Int): List<TriggerFileDTO>

	fun getJobsForTriggerFile(sessionId: String, triggerId: Int): List<JobDTO>

	fun insertTriggerFile(sessionId: String, createTriggerFileDTO: CreateTriggerFileDTO)

	fun updateTriggerFile(sessionId: String, updateTriggerFileDTO: UpdateTriggerFileDTO)

	// Copy and move take the target groupId after the trigger id; both are Int, so the argument
	// order must be kept by hand.
	fun copyTriggerFile(sessionId: String, triggerId: Int, groupId: Int)

	fun moveTriggerFile(sessionId: String, triggerId: Int, groupId: Int)

	fun deleteTriggerFile(sessionId: String, triggerId: Int)

	fun addAlert(sessionId: String, triggerId: Int, alertId: Int)

	fun removeAlert(sessionId: String, triggerId: Int, alertId: Int)

	// Returns only the linked alert ids.
	fun listAlerts(sessionId: String, triggerId: Int): List<Int>
}
