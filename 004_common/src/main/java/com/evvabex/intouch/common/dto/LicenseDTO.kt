/*
 * Describes the installed license: customer, edition and term, validity and days left, the
 * publisher, admin publisher and subscriber limits, feature switches and tool names.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "LicenseDTO")
open class LicenseDTO {
    var customerName: String = ""
    var edition: String = ""
    var editionCode: Int = 0
    var term: String = ""
    /**
     * Kotlin compiles isValid to isValid() and setValid(); isProduction compiles the same way.
     */
    var isValid: Boolean = false
    var isProduction: Boolean = false
    var daysLeft: Int = 0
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
