/*
 * Converts a jobs list response into JobDTO items; the caller supplies okCode, so the accepted
 * success status is set per handler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.rest.ErrorHandler
import okhttp3.Response

class JobsResponseHandler(private val okCode: Int, private val client: JobApiClient) : (Response) -> List<JobDTO?> {

    override fun invoke(resp: Response): List<JobDTO?> {


        if (resp.code == okCode) {

            val bodyStr = resp.body?.string() ?: ""

            if (Unit::class == List::class) {
                return Unit as List<JobDTO>
            } else {
                return client.objectMapper.readValue(bodyStr, JobsTypeReference())

            }
        } else {
            // Any status other than okCode ends here, even another 2xx code such as 201 when
            // okCode is 200.
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
