/*
 * License details held as mutable properties: customer and edition, term with start and end dates,
 * validity and production flags, publisher and subscriber limits, feature switches and the allowed
 * tool names.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected
import java.util.Date
import org.joda.time.DateTime

@Introspected
open class ServerLicenseBean {
    var customerName: String = ""
    var edition: String = ""
    var editionCode: Int = 0
    var term: String = ""
    /**
     * Both dates start at epoch millisecond 0 in Joda time until real values are set.
     */
    var startDate: DateTime = DateTime(0)
    var endDate: DateTime = DateTime(0)
    /**
     * Kotlin keeps the is prefix here, so the getter is isValid() and the setter is setValid().
     */
    var isValid: Boolean = false
    var isProduction: Boolean = false
    var publisherLimit: Int = 0
    var adminPublisherLimit: Int = 0
    var subscriberLimit: Int = 0
    var rolesEnabled: Boolean = false
    var ldapEnabled: Boolean = false
    var importExportEnabled: Boolean = false
    var backupRestoreEnabled: Boolean = false
    var collisionJobsEnabled: Boolean = false
    var toolNames: List<String> = emptyList()
}
