/*
 * Holds one content entry: its id, job id, type code and URI.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class ContentBean {
    var id: Int = 0
    var jobId: Int = 0
    var typeCode: Int = 0
    var uri: String = ""
}
