package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.rest.ErrorHandler
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Response

// Reads the job list from the body on the expected status code, otherwise hands the response to the error handler.
class ListProjectJobsResponseHandler(private val okCode: Int, val client: JobApiClient) : (Response) -> Any? {
    override fun invoke(resp: Response): Any? {
        if (resp.code == okCode) {
            // A missing body becomes an empty string, which Jackson rejects as no content, so a
            // success code with no body fails here.
            val s = resp.body?.string() ?: ""
            return client.objectMapper.readValue(s, object : TypeReference<List<JobDTO>>() {})
        } else {
            // The function compiles without a return here only because this call never returns
            // normally.
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
