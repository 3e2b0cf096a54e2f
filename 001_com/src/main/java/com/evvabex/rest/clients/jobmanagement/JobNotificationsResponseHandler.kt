/*
 * Turns a job API response into job notifications: when the status equals okCode, the body is
 * parsed with the JobApiClient's object mapper; otherwise ErrorHandler takes over.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.JobNotificationDTO
import com.evvabex.rest.ErrorHandler
import okhttp3.Response

class JobNotificationsResponseHandler(private val okCode: Int, private val client: JobApiClient) : (Response) -> List<JobNotificationDTO?> {

    override fun invoke(resp: Response): List<JobNotificationDTO?> {


        if (resp.code == okCode) {

            val bodyStr = resp.body?.string() ?: ""

            if (Unit::class == List::class) {
                return Unit as List<JobNotificationDTO>
            } else {
                return client.objectMapper.readValue(bodyStr, JobNotificationsTypeReference())

            }
        } else {
            // This path yields no list, so the handler call must not return normally.
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
