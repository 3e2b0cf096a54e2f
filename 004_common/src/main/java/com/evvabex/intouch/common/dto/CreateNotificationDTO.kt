/*
 * Create request that links a subscriber and a publisher by id, with six alert-on flags and two
 * flags for sending content and detail, all false by default.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "CreateNotificationDTO")
open class CreateNotificationDTO {
    var subscriberId: Int = 0
    var publisherId: Int = 0
    var alertOnStart: Boolean = false
    var alertOnDone: Boolean = false
    var alertOnError: Boolean = false
    var alertOnRetry: Boolean = false
    var alertOnWarning: Boolean = false
    var alertOnOverrun: Boolean = false
    var sendContent: Boolean = false
    var sendDetail: Boolean = false
}
