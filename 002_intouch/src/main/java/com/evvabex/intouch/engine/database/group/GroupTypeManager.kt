package com.evvabex.intouch.engine.database.group

/** Type checks for GroupQueryManager. */
class GroupTypeManager {
    /**
     * Delegates to GroupHelper, so both accept the same member link types.
     */
    fun isValidMemberLinkType(linkType: Int): Boolean = GroupHelper.isValidMemberLinkType(linkType)
}
