/*
 * Defines one notification on a job: its recipient, address and transport, six flags that choose
 * which job events raise an alert, and whether content and detail are sent.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "NotificationDTO")
open class NotificationDTO {
    var id: Int = 0
    var name: String = ""
    var jobId: Int = 0
    var jobName: String = ""
    var subscriberId: Int = 0
    var recipientPublisherId: Int = 0
    var recipientPublisherName: String = ""
    var address: String = ""
    var transportName: String = ""
    /**
     * Each alertOn flag is set on its own and starts false, so a new notification alerts on
     * nothing.
     */
    var alertOnStart: Boolean = false
    var alertOnDone: Boolean = false
    var alertOnError: Boolean = false
    var alertOnRetry: Boolean = false
    var alertOnWarning: Boolean = false
    var alertOnOverrun: Boolean = false
    var sendContent: Boolean = false
    var sendDetail: Boolean = false
}
