/*
 * Reads an integer from the body of a response whose status equals okCode, so a body of 42 yields
 * 42; any other status calls the error handler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.rest.ErrorHandler
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Response

class JobIdResponseHandler(private val okCode: Int, private val client: JobApiClient) : Function1<Response, Any?> {
    override operator fun invoke(resp: Response): Any? {
        if (resp.code == okCode) {
            return client.objectMapper.readValue((resp.body?.string() ?: ""), object : TypeReference<Int>() {
            })
        } else {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
