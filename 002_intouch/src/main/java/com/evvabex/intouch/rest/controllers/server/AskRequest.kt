package com.evvabex.intouch.rest.controllers.server

import io.micronaut.core.annotation.Introspected

/** The body of the assistant's ask calls; a body without a question asks an empty one. */
@Introspected
class AskRequest {
    /**
     * Defaults to empty, so a body with no question still binds.
     */
    var question: String = ""
}
