/*
 * Decodes a schedules response. With the expected okCode, the body text becomes a list of
 * ScheduleDTO through the client's shared mapper; any other status goes to ErrorHandler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.rest.ErrorHandler
import okhttp3.Response

class JobSchedulesResponseHandler(private val okCode: Int, private val client: JobApiClient) : (Response) -> List<ScheduleDTO?> {

    override fun invoke(resp: Response): List<ScheduleDTO?> {


        if (resp.code == okCode) {

            // A null body is read as empty text before parsing.
            val bodyStr = resp.body?.string() ?: ""

            if (Unit::class == List::class) {
                return Unit as List<ScheduleDTO>
            } else {
                return client.objectMapper.readValue(bodyStr, JobSchedulesTypeReference())

            }
        } else {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
