/*
 * Decodes a response body into a list of AiTriggerDTO when the status equals okCode; with okCode
 * 200, for example, a 201 reply still takes the error path.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.rest.ErrorHandler
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Response

class JobAiTriggersResponseHandler(private val okCode: Int, private val client: JobApiClient) : Function1<Response, Any?> {
    override operator fun invoke(resp: Response): Any? {
        if (resp.code == okCode) {
            return client.objectMapper.readValue((resp.body?.string() ?: ""), object : TypeReference<List<AiTriggerDTO>>() {
            })
        } else {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
