/*
 * Mutable holder for a report entry: step, report name, version and fire-and-forget flag.
 */
package com.evvabex.jobmanagement.model.JDE

class JDEReportItem {
    var step: Long = 0
    var reportName: String = ""
    var reportVersion: String = ""
    var fireAndForget: Boolean = false
}
