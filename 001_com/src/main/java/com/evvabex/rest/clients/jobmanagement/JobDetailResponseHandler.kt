/*
 * Decodes one JobDetailDTO when the status equals okCode; other responses go to the error handler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.JobDetailDTO
import com.evvabex.rest.ErrorHandler
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Response

class JobDetailResponseHandler(private val okCode: Int, private val client: JobApiClient) : Function1<Response, Any?> {
    override operator fun invoke(resp: Response): Any? {
        // This is an exact match: with okCode 200, a 204 reply takes the error path.
        if (resp.code == okCode) {
            return client.objectMapper.readValue((resp.body?.string() ?: ""), object : TypeReference<JobDetailDTO>() {
            })
        } else {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
