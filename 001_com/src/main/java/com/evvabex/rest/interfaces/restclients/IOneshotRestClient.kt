/*
 * Declares the oneshot run calls. runTask and runJob each return a String, while status and cancel
 * take a String runId. validate takes the same OneshotJobDTO as runJob but returns an
 * OneshotValidationDTO.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.OneshotJobDTO
import com.evvabex.intouch.common.dto.OneshotListItemDTO
import com.evvabex.intouch.common.dto.OneshotRunTaskDTO
import com.evvabex.intouch.common.dto.OneshotStatusDTO
import com.evvabex.intouch.common.dto.OneshotValidationDTO

interface IOneshotRestClient {
    fun runTask(sessionId: String, dto: OneshotRunTaskDTO): String
    fun runJob(sessionId: String, dto: OneshotJobDTO): String
    fun list(sessionId: String): List<OneshotListItemDTO>
    fun status(sessionId: String, runId: String): OneshotStatusDTO
    fun cancel(sessionId: String, runId: String)
    fun validate(sessionId: String, dto: OneshotJobDTO): OneshotValidationDTO
}
