package com.evvabex.intouch.engine.tasks.workflow.beans

/** A bis_link row: parent and member (type code, id), handling mask, status and the member's name. */
open class LinkBeanBase {
    var id: Int = 0
    var name: String = ""
    var parentTypeCode: Int = 0
    var parentId: Int = 0
    var memberTypeCode: Int = 0
    var memberId: Int = 0
    var mask: Int = 0
    var statusCode: Int = 0
    var statusDateTime: Long = 0
    var statusDateTimeISO: String = ""
    var isNew: Boolean = false
}
