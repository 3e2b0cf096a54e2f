/*
 * Parses a single task from a response whose status equals okCode, using the JobApiClient's object
 * mapper with TaskTypeReference; other statuses are passed to ErrorHandler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.rest.ErrorHandler
import okhttp3.Response

class TaskResponseHandler(private val okCode: Int, private val client: JobApiClient) : (Response) -> TaskDTO? {

    override fun invoke(resp: Response): TaskDTO? {


        if (resp.code == okCode) {

            // A null body is treated as empty text.
            val bodyStr = resp.body?.string() ?: ""

            if (Unit::class == TaskDTO::class) {
                return (Unit as TaskDTO)
            } else {
                // TaskTypeReference targets one TaskDTO object, not a list.
                return client.objectMapper.readValue(bodyStr, TaskTypeReference())

            }
        } else {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
