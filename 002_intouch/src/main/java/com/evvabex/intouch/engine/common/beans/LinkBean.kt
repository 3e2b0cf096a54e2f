package com.evvabex.intouch.engine.common.beans

/** A link between a parent object and a member object (a bis_link row), with the member's name. */
class LinkBean {
    var id: Int = 0
    var name: String = ""
    var parentType: Int = 0
    var parentId: Int = 0
    var memberType: Int = 0
    var memberId: Int = 0
    /**
     * mask is kept as a plain Int; this class gives its bits no meaning.
     */
    var mask: Int = 0
}
