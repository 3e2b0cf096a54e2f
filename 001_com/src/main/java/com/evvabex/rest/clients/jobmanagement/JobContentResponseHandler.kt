/*
 * Decodes a list of ContentDTO from a response whose status equals okCode; other statuses go to
 * the shared error handler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.rest.ErrorHandler
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Response

class JobContentResponseHandler(private val okCode: Int, private val client: JobApiClient) : Function1<Response, Any?> {
    override operator fun invoke(resp: Response): Any? {
        if (resp.code == okCode) {
            // string() reads the entire body into memory at once.
            return client.objectMapper.readValue((resp.body?.string() ?: ""), object : TypeReference<List<ContentDTO>>() {
            })
        } else {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
