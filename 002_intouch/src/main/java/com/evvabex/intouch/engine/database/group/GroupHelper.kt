package com.evvabex.intouch.engine.database.group

import com.evvabex.intouch.common.enums.GroupType

/**
 * Group type mapping: a group type code (GroupType), the bis_link type a group of that type has
 * as a parent (40..45), and the link type of the objects it holds.
 */
object GroupHelper {

    /** group type code to the group's own bis_link type */
    private val linkTypes = mapOf(1 to 40, 2 to 41, 3 to 42, 4 to 43, 5 to 44, 6 to 46, 7 to 45)

    /** group type code to the bis_link type of its members */
    private val memberTypes = mapOf(1 to 50, 2 to 51, 3 to 15, 4 to 14, 5 to 22, 6 to 17, 7 to 16)

    /** Empty for a code no group type has. */
    fun getTypeName(typeCode: Int): String = GroupType.findByCode(typeCode)?.label ?: ""

    /** 0 for a name no group type has. */
    fun getTypeCode(typeName: String): Int = GroupType.findByLabel(typeName)?.code ?: 0

    fun isValidGroupType(typeCode: Int): Boolean = GroupType.findByCode(typeCode) != null

    fun isValidGroupTypeName(typeName: String): Boolean = GroupType.findByLabel(typeName) != null

    /**
     * 0 for an unknown code. The codes are not in order: type 6 maps to 46 and type 7 to 45.
     */
    fun getLinkType(typeCode: Int): Int = linkTypes[typeCode] ?: 0

    /**
     * The same mapping as getLinkType.
     */
    fun getParentType(groupType: Int): Int = getLinkType(groupType)

    /**
     * 0 for an unknown code. For example, type 5 holds link type 22 under parent 44, as
     * credentials use.
     */
    fun getGroupMemberType(groupType: Int): Int = memberTypes[groupType] ?: 0

    /** The group link type for a member link type, 0 when no group holds that type. */
    fun getMemberGroupType(linkType: Int): Int =
        memberTypes.entries.firstOrNull { it.value == linkType }?.let { linkTypes[it.key] } ?: 0

    /**
     * True for 50, 51, 15, 14, 22, 17 and 16 only.
     */
    fun isValidMemberLinkType(linkType: Int): Boolean = memberTypes.containsValue(linkType)
}
