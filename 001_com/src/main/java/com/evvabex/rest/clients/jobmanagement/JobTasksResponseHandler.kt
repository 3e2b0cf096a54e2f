/*
 * Maps a job's tasks response to a list of TaskDTO using the JobApiClient's mapper, or hands a
 * response with any other status than okCode to ErrorHandler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.rest.ErrorHandler
import okhttp3.Response

class JobTasksResponseHandler(private val okCode: Int, private val client: JobApiClient) : (Response) -> List<TaskDTO?> {

    override fun invoke(resp: Response): List<TaskDTO?> {


        if (resp.code == okCode) {

            val bodyStr = resp.body?.string() ?: ""

            if (Unit::class == List::class) {
                return Unit as List<TaskDTO>
            } else {
                // JobTasksTypeReference keeps the List<TaskDTO> element type for Jackson.
                return client.objectMapper.readValue(bodyStr, JobTasksTypeReference())

            }
        } else {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
