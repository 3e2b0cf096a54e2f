package com.evvabex.intouch.common.enums

/**
 * Kinds of role member; code and label match the server's member type mapping.
 */
enum class RoleMemberTypes(val code: Int, val label: String) {
    /**
     * Codes do not follow declaration order, so map by code, never by ordinal.
     */
    Publisher(50, "publisher"),
    PublisherGroup(40, "publisher group");
}
