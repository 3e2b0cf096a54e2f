/*
 * Holds one alert's name, subject, body and body type, with its group's and owner's ids and names.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class AlertBean {
    var id: Int = 0
    var name: String = ""
    var subject: String = ""
    var body: String = ""
    var bodyType: String = ""
    var groupId: Int = 0
    var groupName: String = ""
    var ownerId: Int = 0
    var ownerName: String = ""
}
