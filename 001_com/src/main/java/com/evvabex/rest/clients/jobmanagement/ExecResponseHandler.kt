/*
 * Decodes a response with the expected status into an untyped JSON value, such as a map, list,
 * string or number, chosen by Jackson from the body's shape.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.rest.ErrorHandler
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Response

class ExecResponseHandler(private val okCode: Int, private val client: JobApiClient) : Function1<Response, Any?> {
    override operator fun invoke(resp: Response): Any? {
        if (resp.code == okCode) {
            return client.objectMapper.readValue((resp.body?.string() ?: ""), object : TypeReference<Any>() {
            })
        } else {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
