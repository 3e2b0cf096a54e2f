/*
 * Returns a response body as raw text without parsing, and accepts only status 200; ErrorHandler
 * handles any other status.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.rest.ErrorHandler
import okhttp3.Response

internal object TaskDefaultJsonResponseHandler : (Response) -> String {
    override fun invoke(resp: Response): String {
        if (resp.code == 200) {
            // A null body throws IllegalStateException instead of becoming empty text.
            return (resp.body?.string() ?: throw IllegalStateException("Empty response body"))
        } else {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
