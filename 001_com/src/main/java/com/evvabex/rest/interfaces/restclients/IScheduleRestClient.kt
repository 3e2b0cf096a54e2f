/*
 * Declares schedule calls for a REST client, each taking the session id first. Besides create,
 * read, update and delete on ScheduleDTO, it covers copying or moving a schedule into a group,
 * setting it enabled or disabled, linking alerts by Int id, and fetching jobs and a schema string.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.CreateScheduleDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.UpdateScheduleDTO
import java.util.Date

interface IScheduleRestClient
{
	fun getScheduleById(sessionId: String, scheduleId: Int): ScheduleDTO

	fun getSchedules(sessionId: String): List<ScheduleDTO>

	fun getSchedulesByGroupId(sessionId: String, groupId: Int): List<ScheduleDTO>

	fun getJobsForSchedule(sessionId: String, scheduleId: Int): List<JobDTO>

	fun testSchedule(sessionId: String, scheduleId: Int, endDate: Date): List<Date>

	fun insertSchedule(sessionId: String, createScheduleDTO: CreateScheduleDTO)

	fun updateSchedule(sessionId: String, updateScheduleDTO: UpdateScheduleDTO)

	// Copy and move both take the target groupId after the schedule id, and since both are Int,
	// swapping them still compiles.
	fun copySchedule(sessionId: String, scheduleId: Int, groupId: Int)

	fun moveSchedule(sessionId: String, scheduleId: Int, groupId: Int)

	fun setScheduleStatus(sessionId: String, scheduleId: Int, enabled: Boolean)

	fun deleteSchedule(sessionId: String, scheduleId: Int)

	// Alerts are referenced only by Int id, and listAlerts returns those ids rather than alert
	// objects.
	fun addAlert(sessionId: String, scheduleId: Int, alertId: Int)

	fun removeAlert(sessionId: String, scheduleId: Int, alertId: Int)

	fun listAlerts(sessionId: String, scheduleId: Int): List<Int>

	fun getScheduleSchema(sessionId: String, typeName: String): String
}
