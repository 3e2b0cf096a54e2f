/*
 * Declares AI trigger operations, each keyed by the caller's sessionId: lookups by group, id or
 * name, listing the jobs tied to a trigger, create and update through separate DTOs, copy or move
 * into a group, delete, enabling, and linking alerts. Lookups return DTOs, while alert links are
 * passed as plain integer ids.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.CreateAiTriggerDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO

interface IAiTriggerRestClient {
        fun getAiTriggers(sessionId: String): List<AiTriggerDTO>
        fun getAiTriggersByGroupId(sessionId: String, groupId: Int): List<AiTriggerDTO>
        fun getAiTriggerById(sessionId: String, triggerId: Int): AiTriggerDTO
        fun getAiTriggerByName(sessionId: String, name: String): AiTriggerDTO
        fun getJobsForAiTrigger(sessionId: String, triggerId: Int): List<JobDTO>

        /**
         * Writes return nothing, so a new trigger's id has to be found by a later lookup such as
         * getAiTriggerByName.
         */
        fun insertAiTrigger(sessionId: String, dto: CreateAiTriggerDTO)
        fun updateAiTrigger(sessionId: String, dto: UpdateAiTriggerDTO)
        fun copyAiTrigger(sessionId: String, triggerId: Int, groupId: Int)
        fun moveAiTrigger(sessionId: String, triggerId: Int, groupId: Int)
        fun deleteAiTrigger(sessionId: String, triggerId: Int)
        fun setEnabled(sessionId: String, triggerId: Int, enabled: Boolean)

        /**
         * Alerts are attached by integer id; listAlerts returns those ids rather than AlertDTOs,
         * and IAlertRestClient.getAlertById resolves them.
         */
        fun addAlert(sessionId: String, triggerId: Int, alertId: Int)
        fun removeAlert(sessionId: String, triggerId: Int, alertId: Int)
        fun listAlerts(sessionId: String, triggerId: Int): List<Int>
}
