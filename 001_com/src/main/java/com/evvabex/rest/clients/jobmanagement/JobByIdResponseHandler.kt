/*
 * Decodes one JobDTO when the response status equals okCode, and hands any other response to the
 * error handler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.rest.ErrorHandler
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Response

class JobByIdResponseHandler(private val okCode: Int, private val client: JobApiClient) : Function1<Response, Any?> {
    override operator fun invoke(resp: Response): Any? {
        if (resp.code == okCode) {
            return client.objectMapper.readValue((resp.body?.string() ?: ""), object : TypeReference<JobDTO>() {
            })
        } else {
            // No return follows this call, so it must not return normally.
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
