/*
 * Holds one job run: work and job ids, the job's names as recorded, result text and code,
 * duration, and start and end times, which start at Date(0) rather than null.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected
import java.util.Date

@Introspected
open class JobWorkBean {
    var workId: Int = 0
    var jobId: Int = 0
    var jobName: String = ""
    var fqnJobAsWas: String = ""
    var projectName: String = ""
    var jobsetName: String = ""
    var result: String = ""
    var resultCode: Int = 0
    var duration: Int = 0
    var startDate: Date = Date(0)
    var endDate: Date = Date(0)
}
