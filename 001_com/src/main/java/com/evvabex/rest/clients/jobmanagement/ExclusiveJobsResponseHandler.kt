/*
 * Decodes a response body into a list of JobDTO when the status equals okCode; any other status
 * goes to the shared error handler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.rest.ErrorHandler
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Response

class ExclusiveJobsResponseHandler(private val okCode: Int, private val client: JobApiClient) : Function1<Response, Any?> {
    override operator fun invoke(resp: Response): Any? {
        if (resp.code == okCode) {
            // A null body reaches the mapper as empty text, not null.
            return client.objectMapper.readValue((resp.body?.string() ?: ""), object : TypeReference<List<JobDTO>>() {
            })
        } else {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
