package com.evvabex.intouch.engine.common.beans

/** One member of a group: the group, its type code, and the member's id and name. */
class GroupMemberBean {
    /**
     * Until the fields are set from a row they hold 0 and an empty name.
     */
    var groupId: Int = 0
    var typeCode: Int = 0
    var memberId: Int = 0
    var name: String = ""
}
