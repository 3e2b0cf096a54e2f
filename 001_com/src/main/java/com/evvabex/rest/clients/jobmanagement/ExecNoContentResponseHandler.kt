/*
 * Accepts only status 204 and sends every other status, even 200, to the shared error handler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.rest.ErrorHandler
import okhttp3.Response

internal object ExecNoContentResponseHandler : Function1<Response, Unit> {
    override fun invoke(resp: Response) {
        if (resp.code != 204) {
            ErrorHandler.handleErrorResponse(resp)
        }
    }
}
