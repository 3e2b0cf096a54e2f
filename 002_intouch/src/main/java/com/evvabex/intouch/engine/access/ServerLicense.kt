/*
 * Builds the server's license state in one shared singleton: an edition, publisher and subscriber
 * limits, and feature flags in a ServerLicenseBean. loadLicense takes the file path from
 * ServerBean. With no path it fills in Personal defaults; with a path it gives the file text to
 * License, copies the decoded fields into the bean, applies per-edition flags in setLimits and
 * logs a summary. The is* checks read the bean's editionCode, so their answers only hold after
 * loadLicense has run. Both License and the bean are shared mutable state that every load writes
 * into.
 */
package com.evvabex.intouch.engine.access

import com.evvabex.License
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.beans.ServerLicenseBean
import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.utility.getISOFormattedDate

import io.micronaut.core.annotation.Introspected

import java.io.File
import java.util.Locale

import org.joda.time.format.DateTimeFormat
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Introspected
object ServerLicense {
    /**
     * Refers to the License object itself, so reading through this property and writing to License
     * touch the same state.
     */
    var license: License = License
    /**
     * One-line summary built by decode or loadPersonalDefaults; it stays empty when the file is
     * missing, is not a file, or fails the validity check in decode.
     */
    var licenseTag: String = ""
    /**
     * True whenever loadLicense returns 0, including the no-path Personal case, so it does not by
     * itself mean that a file was read.
     */
    var licenseSupplied: Boolean = false
    /**
     * The same instance is filled and returned by every loadLicense call.
     */
    val serverLicenseBean = ServerLicenseBean()
    val log: Logger = LoggerFactory.getLogger(this::class.java)

    /**
     * Values stored in editionCode and compared by the is* checks; edition2code maps edition names
     * onto them.
     */
    const val PERSONAL = 0
    const val TEAM = 4
    const val DEPARTMENT = 5
    const val ENTERPRISE = 6

    /**
     * Alternative edition names a license may carry, mapped onto current editions by edition2code
     * and editionDisplayName.
     */
    private const val LEGACY_EXPRESS = "Express"
    private const val LEGACY_PROFESSIONAL = "Professional"
    private const val LEGACY_BUSINESS = "Business"

    private const val PERSONAL_EDITION = "Personal"
    private const val TEAM_EDITION = "Team"
    private const val DEPARTMENT_EDITION = "Department"
    private const val ENTERPRISE_EDITION = "Enterprise"

    /**
     * Holds only the current names, so legacy names do not appear as keys or values.
     */
    val supportedEditions: HashMap<Int, String> = hashMapOf(
        PERSONAL to PERSONAL_EDITION,
        TEAM to TEAM_EDITION,
        DEPARTMENT to DEPARTMENT_EDITION,
        ENTERPRISE to ENTERPRISE_EDITION)

    // Result codes: 0 = loaded, -1 = license path is not a file, -5 = license file missing
    fun loadLicense(): Pair<Int, ServerLicenseBean> {
        var result = -5
        // A blank path is not an error: the Personal defaults are loaded and 0 is returned.
        if (ServerBean.licenseFile.isNotBlank()) {
            val file = File(ServerBean.licenseFile)
            if (file.exists()) {
                if (file.isFile) {
                    // Result 0 here only means the file was read; decode decides on its own
                    // whether the bean gets filled.
                    decode(file.readText())
                    displayLicenseTimeLeftMessage()
                    result = 0
                } else {
                    result = -1
                }
            } else {
                result = -5
            }
        } else
        {
            loadPersonalDefaults()
            result = 0
        }
        licenseSupplied = result == 0
        return Pair(result,serverLicenseBean)
    }

    /**
     * Writes matching values into both License and the bean, so the two agree without any
     * decoding, and leaves every feature flag false.
     */
    private fun loadPersonalDefaults() {
        License.customerName = "Personal Use"
        License.edition = PERSONAL_EDITION
        License.term = "Perpetual"
        License.isProduction= false
        License.adminPublisherLimit = 1
        License.publisherLimit = 1
        License.subscriberLimit = 25
        License.tools = arrayListOf()
        this.license = License
        serverLicenseBean.editionCode = PERSONAL
        serverLicenseBean.edition = PERSONAL_EDITION
        serverLicenseBean.customerName = "Personal Use"
        serverLicenseBean.term = "Perpetual"
        serverLicenseBean.publisherLimit = 1
        serverLicenseBean.adminPublisherLimit = 1
        serverLicenseBean.subscriberLimit = 25
        serverLicenseBean.isProduction = false
        serverLicenseBean.isValid = true
        serverLicenseBean.rolesEnabled = false
        serverLicenseBean.ldapEnabled = false
        serverLicenseBean.importExportEnabled = false
        serverLicenseBean.backupRestoreEnabled = false
        serverLicenseBean.collisionJobsEnabled = false
        serverLicenseBean.toolNames = emptyList()
        licenseTag = "$PERSONAL_EDITION Edition (No License)"
        log.info("No license provided. Starting in $PERSONAL_EDITION edition mode.")
        log.info("Status of services for the $PERSONAL_EDITION Edition server...")
        log.info("Ability to create multiple publishers is disabled")
        log.info("Ability to terminate publisher sessions is disabled")
        log.info("Ability to enable/disable publisher logins is disabled")
        log.info("Role-based access controls are disabled")
        log.info("LDAP/Active Directory integration is disabled")
        log.info("Import/Export is disabled")
        log.info("Backup/Restore is disabled")
        log.info("Collision/exclusive jobs are disabled")
    }

    /**
     * Maps a name to its code, for example "Professional" gives TEAM (4); any unknown or
     * misspelled name falls to PERSONAL (0), which gets the tightest limits in setLimits.
     */
    fun edition2code(edition: String): Int {
        return when (edition) {
            PERSONAL_EDITION, LEGACY_EXPRESS -> PERSONAL
            TEAM_EDITION, LEGACY_PROFESSIONAL -> TEAM
            DEPARTMENT_EDITION, LEGACY_BUSINESS -> DEPARTMENT
            ENTERPRISE_EDITION -> ENTERPRISE
            else -> PERSONAL
        }
    }

    /**
     * Renames only the legacy names; "Enterprise" or an unknown name passes through unchanged, so
     * a log can show a name that edition2code treated as Personal.
     */
    fun editionDisplayName(licenseEdition: String): String {
        return when (licenseEdition) {
            LEGACY_EXPRESS -> PERSONAL_EDITION
            LEGACY_PROFESSIONAL -> TEAM_EDITION
            LEGACY_BUSINESS -> DEPARTMENT_EDITION
            else -> licenseEdition
        }
    }

    /**
     * Sets the license text on License, then reads the decoded fields back from it; nothing in the
     * bean or licenseTag changes unless isValid is true.
     */
    private fun decode(lic: String) {
        License.license = lic
        license = License
        if (license.isValid) {
            // Set first because setLimits and the is* checks read editionCode.
            serverLicenseBean.editionCode = edition2code(license.edition)
            serverLicenseBean.customerName = license.customerName
            serverLicenseBean.term = license.term
            serverLicenseBean.subscriberLimit = license.subscriberLimit
            serverLicenseBean.publisherLimit = license.publisherLimit
            serverLicenseBean.adminPublisherLimit = license.adminPublisherLimit
            serverLicenseBean.edition = editionDisplayName(license.edition)
            serverLicenseBean.isProduction = license.isProduction
            serverLicenseBean.isValid = license.isValid
            serverLicenseBean.toolNames = license.tools
            setLimits()
            val sb = StringBuffer()
            val displayEdition = editionDisplayName(license.edition)
            sb.append(if (license.isProduction) "Production " else "Non-Production ")
            sb.append(displayEdition+ " Edition ")
            if (license.isSubscription) {
                // A subscription license must carry both dates, or these non-null assertions throw
                // before licenseTag is built.
                serverLicenseBean.startDate = license.startDate!!
                serverLicenseBean.endDate = license.endDate!!
                sb.append(" Expires: ${getISOFormattedDate(serverLicenseBean.endDate)}")
            }
            sb.append(" Licensed to: ${license.customerName}")
            // Uses < 31, while displayLicenseTimeLeftMessage uses <= 31: at 30 days both warnings
            // appear, at 31 only the logged one. This check does not require a subscription
            // license.
            if (license.daysLeft<31) {
                sb.append(" *** WARNING *** License expires in ${license.daysLeft} days!")
            }
            // For example "Non-Production Team Edition  Licensed to: X"; the double space comes
            // from the trailing space after Edition, and with a subscription the Expires part goes
            // between them.
            licenseTag = sb.toString()
            displayLicenseInformation()
        }
    }

    /**
     * Personal overrides the licensed limits with 1 publisher and 25 subscribers. Team turns off
     * import/export and collision jobs. Department and Enterprise turn all five flags on. Any flag
     * a branch does not name keeps the value it already had.
     */
    private fun setLimits() {
        when {
            isPersonal() -> {
                license.publisherLimit = 1
                license.subscriberLimit= 25
                serverLicenseBean.collisionJobsEnabled = false
            }
            isTeam() -> {
                serverLicenseBean.importExportEnabled = false
                serverLicenseBean.collisionJobsEnabled = false
            }
            isDepartment() || isEnterprise() -> {
                serverLicenseBean.rolesEnabled = true
                serverLicenseBean.ldapEnabled = true
                serverLicenseBean.importExportEnabled = true
                serverLicenseBean.backupRestoreEnabled = true
                serverLicenseBean.collisionJobsEnabled = true
            }
        }
        log.info("Status of services for the ${editionDisplayName(license.edition)} Edition server...")
        // Reads the limit after any Personal override; any limit other than 1 is reported as
        // enabled.
        log.info("Ability to create multiple publishers is ${if (license.publisherLimit==1) "disabled" else "enabled"}")
        // Team gets the admin-rights line in place of the two session and login lines.
        if (isTeam()) {
            log.info("All publishers have Admin rights")
        } else {
            log.info("Ability to terminate publisher sessions is ${if (isPersonal()) "disabled" else "enabled"}")
            log.info("Ability to enable/disable publisher logins is ${if (isPersonal()) "disabled" else "enabled"}")
        }
        log.info("Role-based access controls are ${if (serverLicenseBean.rolesEnabled) "enabled" else "disabled"}")
        log.info("LDAP/Active Directory integration is ${if (serverLicenseBean.ldapEnabled) "enabled" else "disabled"}")
        log.info("Import/Export is ${if (serverLicenseBean.importExportEnabled) "enabled" else "disabled"}")
        log.info("Backup/Restore is ${if (serverLicenseBean.backupRestoreEnabled) "enabled" else "disabled"}")
        log.info("Collision/exclusive jobs are ${if (serverLicenseBean.collisionJobsEnabled) "enabled" else "disabled"}")
    }

    /**
     * All four checks compare the bean's editionCode, so before any load they reflect the bean's
     * initial value.
     */
    fun isEnterprise(): Boolean {
        return serverLicenseBean.editionCode == ENTERPRISE
    }

    fun isDepartment(): Boolean {
        return serverLicenseBean.editionCode == DEPARTMENT
    }

    fun isTeam(): Boolean {
        return serverLicenseBean.editionCode == TEAM
    }

    fun isPersonal(): Boolean {
        return serverLicenseBean.editionCode == PERSONAL
    }

    private fun displayLicenseInformation() {
        // This local logger uses the Server class name and shadows the object's own logger for the
        // lines below.
        val log = LoggerFactory.getLogger(Server::class.java)
        log.info("InTouch ${editionDisplayName(license.edition)} edition licensed to (${license.customerName}) Term: ${license.term}")
        if (license.isSubscription) {
            val fmt = DateTimeFormat.forPattern("yyyy-MM-dd")
            // Formats both dates as yyyy-MM-dd; like decode, it assumes a subscription license has
            // both dates.
            log.info("License valid from: ${license.startDate!!.toString(fmt)} to: ${license.endDate!!.toString(fmt)}")
        }
        log.info("Admin Publishers: ${license.adminPublisherLimit}" +
                " Publishers: ${license.publisherLimit}" +
                " Subscribers: ${license.subscriberLimit}")
        // Tool names are joined with commas on one line, for example "a, b".
        if (license.tools.size>0) {
            val snaps = license.tools.joinToString(", ")
            log.info("License includes the following tools: $snaps")
        } else {
            log.info("No tools have been licensed.")
        }
    }

    /**
     * Called only on the file path, after decode, whether or not the license was valid; it warns
     * only for subscription licenses.
     */
    private fun displayLicenseTimeLeftMessage() {
        if (license.isSubscription) {
            if (license.daysLeft <= 31) {
                // Upper-cases the text using the default locale.
                log.warn("Subscription license will expire in ${license.daysLeft} days.".uppercase(Locale.getDefault()))
                log.warn("InTouch will not run with an expired license.")
            }
        }
    }


}
