package com.evvabex.intouch.rest.controllers.server

import io.micronaut.core.annotation.Introspected

/** The body of the assistant's ask calls. */
@Introspected
data class AskRequest(val question: String = "")
