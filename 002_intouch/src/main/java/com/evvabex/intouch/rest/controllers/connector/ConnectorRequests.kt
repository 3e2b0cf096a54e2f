package com.evvabex.intouch.rest.controllers.connector

import io.micronaut.core.annotation.Introspected

/** Bodies of the InTouch Tool calls, as the console sends them. */
@Introspected
class UpdateToolRequest {
    /**
     * Fields missing from the body stay empty strings rather than null.
     */
    var name = ""
    var content = ""
}

@Introspected
class ApplyLicenseRequest {
    var name = ""
    var license = ""
}
