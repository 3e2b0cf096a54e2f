/*
 * Turns a trigger-files response into TriggerFileDTO items: a status equal to okCode leads to
 * parsing with the client's object mapper, and any other status is handled by ErrorHandler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.rest.ErrorHandler
import okhttp3.Response

class JobTriggerFilesResponseHandler(private val okCode: Int, private val client: JobApiClient) : (Response) -> List<TriggerFileDTO?> {

    override fun invoke(resp: Response): List<TriggerFileDTO?> {


        if (resp.code == okCode) {

            val bodyStr = resp.body?.string() ?: ""

            if (Unit::class == List::class) {
                return Unit as List<TriggerFileDTO>
            } else {
                return client.objectMapper.readValue(bodyStr, JobTriggerFilesTypeReference())

            }
        } else {
            // No value is returned on this path, so the call must end by throwing.
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
