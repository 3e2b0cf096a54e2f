/*
 * Offers one shared entry point for reading and changing groups, their members and their
 * ownership, with type-code helpers alongside. Simple lookups go straight to the core repository;
 * writes, membership and ownership calls go through the query manager, which is built from the
 * same repository instances this object holds, so both paths share one set of repositories for the
 * life of the process. Most calls return an Int code or a Pair of code and value, and log their
 * inputs and result at debug level. The codes -1 (BAD_PARMS) and -5 (NOT_FOUND) are produced here
 * before any repository is reached.
 */
package com.evvabex.intouch.engine.database.group

import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.common.constants.Names
import com.evvabex.intouch.engine.common.beans.LinkBean
import org.slf4j.LoggerFactory

/** Group Data Management Manager (facade). */
object DMGroupManager {

    private val log = LoggerFactory.getLogger(DMGroupManager::class.java)

    /**
     * Created once, when the object is first used, and shared by every caller; queryManager
     * receives these same instances rather than its own copies.
     */
    private val coreRepo = GroupCoreRepository()
    private val ownershipRepo = GroupOwnershipRepository()
    private val memberRepo = GroupMemberRepository()
    private val typeManager = GroupTypeManager()
    /**
     * Must be built after the four fields above, since Kotlin initialises object properties in
     * order and an earlier position would pass nulls.
     */
    private val queryManager = GroupQueryManager(coreRepo, ownershipRepo, memberRepo, typeManager)

    // ==================== Delegated Methods ====================

    fun exists(id: Int): Boolean {
        log.debug("exists: id={}", id)
        // Ids of zero or below are rejected without a database lookup, so exists(0) is false.
        if (id <= 0) { log.debug("exists: id <= 0, returning false"); return false }
        val result = coreRepo.existsById(id)
        log.debug("exists: id={} returning {}", id, result)
        return result
    }

    /**
     * The type code goes to the repository unchecked, unlike getByNameAndType, which checks the
     * range 1..10.
     */
    fun exists(name: String, typeCode: Int): Boolean {
        log.debug("exists: name='{}' typeCode={}", name, typeCode)
        val result = coreRepo.existsByNameAndType(name, typeCode)
        log.debug("exists: name='{}' typeCode={} returning {}", name, typeCode, result)
        return result
    }

    fun exists(name: String, typeName: String): Boolean {
        log.debug("exists: name='{}' typeName='{}'", name, typeName)
        // The type name is turned into a code by GroupHelper without the isValidGroupTypeName
        // check that getByNameAndTypeName applies.
        val result = coreRepo.existsByNameAndType(name, GroupHelper.getTypeCode(typeName))
        log.debug("exists: name='{}' typeName='{}' returning {}", name, typeName, result)
        return result
    }

    fun getId(name: String, typeCode: Int): Int {
        log.debug("getId: name='{}' typeCode={}", name, typeCode)
        val result = coreRepo.getIdByNameAndType(name, typeCode)
        // The repository answers with (rc, id), and one Int carries both: on rc 0 the id is
        // returned, otherwise the rc itself. For example, (0, 42) gives 42 and (-5, 0) gives -5,
        // so callers must check the sign before using the value as an id.
        val returnValue = if (result.first == 0) result.second else result.first
        log.debug("getId: name='{}' typeCode={} returning {}", name, typeCode, returnValue)
        return returnValue
    }

    fun getById(id: Int): Pair<Int, GroupBean?> {
        log.debug("getById: id={}", id)
        // -1 marks bad parameters, as the log says; the id check runs before exists(), which would
        // also reject it.
        if (id <= 0) { log.debug("getById: id <= 0, returning BAD_PARMS"); return -1 to null }
        // Existence is checked with a separate query first, so a missing group yields -5 here,
        // without depending on what coreRepo.getById returns for an absent row.
        if (!exists(id)) { log.debug("getById: id={} not found, returning NOT_FOUND", id); return -5 to null }
        val result = coreRepo.getById(id)
        log.debug("getById: id={} rc={}", id, result.first)
        return result
    }

    fun getByNameAndType(name: String, typeCode: Int): Pair<Int, GroupBean?> {
        log.debug("getByNameAndType: name='{}' typeCode={}", name, typeCode)
        // Accepted type codes are 1 through 10 inclusive; 0 or 11 returns (-1, null) without a
        // query.
        if (typeCode < 1 || typeCode > 10) {
            log.debug("getByNameAndType: typeCode={} out of range, returning BAD_PARMS", typeCode)
            return -1 to null
        }
        val result = coreRepo.getByNameAndType(name, typeCode)
        log.debug("getByNameAndType: name='{}' typeCode={} rc={}", name, typeCode, result.first)
        return result
    }

    fun getByNameAndTypeName(name: String, typeName: String): Pair<Int, GroupBean?> {
        log.debug("getByNameAndTypeName: name='{}' typeName='{}'", name, typeName)
        // Unknown type names are turned away before getTypeCode is called, so the lookup below
        // only ever sees a code for a valid name.
        if (!isValidGroupTypeName(typeName)) {
            log.debug("getByNameAndTypeName: invalid typeName='{}', returning BAD_PARMS", typeName)
            return -1 to null
        }
        val result = coreRepo.getByNameAndType(name, getTypeCode(typeName))
        log.debug("getByNameAndTypeName: name='{}' typeName='{}' rc={}", name, typeName, result.first)
        return result
    }

    fun getByType(typeCode: Int): Pair<Int, List<GroupBean>?> {
        log.debug("getByType: typeCode={}", typeCode)
        if (typeCode < 1 || typeCode > 10) {
            log.debug("getByType: typeCode={} out of range, returning BAD_PARMS", typeCode)
            return -1 to null
        }
        // The list in the pair may be null, which is why the log uses a safe call for its size.
        val result = coreRepo.getByType(typeCode)
        log.debug("getByType: typeCode={} rc={} count={}", typeCode, result.first, result.second?.size)
        return result
    }

    fun getGroups(): Pair<Int, List<GroupBean>?> {
        log.debug("getGroups: entry")
        val result = coreRepo.getGroups()
        log.debug("getGroups: rc={} count={}", result.first, result.second?.size)
        return result
    }

    fun insert(groupBean: GroupBean): Int {
        // The bean's name is overwritten in place with the cleaned form, so the caller's object
        // changes even if validation later fails. A name that Names.clean rejects returns -1
        // before anything is logged.
        groupBean.name = Names.clean(groupBean.name) ?: return -1
        log.debug("insert: name='{}' typeCode={} ownerId={}", groupBean.name, groupBean.typeCode, groupBean.ownerId)
        val result = queryManager.insertWithValidation(groupBean)
        log.debug("insert: name='{}' returning rc={}", groupBean.name, result)
        return result
    }

    fun update(groupBean: GroupBean): Int {
        // The same in-place cleaning as insert; the id and other fields go on to queryManager
        // unchanged.
        groupBean.name = Names.clean(groupBean.name) ?: return -1
        log.debug("update: id={} name='{}' typeCode={}", groupBean.id, groupBean.name, groupBean.typeCode)
        val result = queryManager.updateWithValidation(groupBean)
        log.debug("update: id={} returning rc={}", groupBean.id, result)
        return result
    }

    fun rename(groupId: Int, newName: String): Int {
        log.debug("rename: groupId={} newName='{}'", groupId, newName)
        // A non-positive id returns -1 silently, before the name is cleaned.
        if (groupId <= 0) return -1
        var validName: String? = Names.clean(newName)
        if (validName == null) { log.debug("rename: bad name, returning BAD_PARMS"); return -1 }
        // Only the cleaned name is passed on, never the raw newName.
        val result = queryManager.renameWithValidation(groupId, validName)
        log.debug("rename: groupId={} returning rc={}", groupId, result)
        return result
    }

    fun delete(groupId: Int): Int {
        log.debug("delete: groupId={}", groupId)
        if (groupId <= 0) { log.debug("delete: groupId <= 0, returning BAD_PARMS"); return -1 }
        val result = queryManager.deleteWithValidation(groupId)
        log.debug("delete: groupId={} returning rc={}", groupId, result)
        return result
    }

    fun copy(groupId: Int, newOwnerId: Int): Int {
        log.debug("copy: groupId={} newOwnerId={}", groupId, newOwnerId)
        // Both the source group and the new owner must be positive ids; either one at zero or
        // below gives -1 without reaching queryManager.
        if (groupId <= 0 || newOwnerId <= 0) { log.debug("copy: bad parameters, returning BAD_PARMS"); return -1 }
        val result = queryManager.copyGroup(groupId, newOwnerId)
        log.debug("copy: groupId={} returning rc={}", groupId, result)
        return result
    }

    fun addMember(groupId: Int, memberType: Int, memberId: Int): Pair<Int, Int?> {
        log.debug("addMember: groupId={} memberType={} memberId={}", groupId, memberType, memberId)
        // No checks are made here; any rejection of the group, member type or member id comes back
        // in the first element of the pair, and the second holds the id returned with it.
        val result = queryManager.addMemberWithValidation(groupId, memberType, memberId)
        log.debug("addMember: groupId={} rc={} newId={}", groupId, result.first, result.second)
        return result
    }

    fun removeMember(groupId: Int, memberType: Int, memberId: Int): Int {
        log.debug("removeMember: groupId={} memberType={} memberId={}", groupId, memberType, memberId)
        val result = queryManager.removeMemberWithValidation(groupId, memberType, memberId)
        log.debug("removeMember: groupId={} returning rc={}", groupId, result)
        return result
    }

    /**
     * Both group beans are passed whole, so their ids and any other fields queryManager reads come
     * from the caller's objects, not from a fresh lookup.
     */
    fun copyMember(groupBean: GroupBean, toGroupBean: GroupBean, memberType: Int, memberId: Int): Int {
        log.debug("copyMember: fromGroupId={} toGroupId={} memberType={} memberId={}",
            groupBean.id, toGroupBean.id, memberType, memberId)
        val result = queryManager.copyMemberWithValidation(groupBean, toGroupBean, memberType, memberId)
        log.debug("copyMember: fromGroupId={} toGroupId={} returning rc={}", groupBean.id, toGroupBean.id, result)
        return result
    }

    fun deleteMember(groupBean: GroupBean, memberId: Int): Int {
        log.debug("deleteMember: groupId={} memberId={}", groupBean.id, memberId)
        val result = queryManager.deleteMemberWithValidation(groupBean, memberId)
        log.debug("deleteMember: groupId={} returning rc={}", groupBean.id, result)
        return result
    }

    /**
     * typeCode is not range-checked here, unlike getByType; the pair from queryManager is returned
     * as is.
     */
    fun getMembers(groupId: Int, typeCode: Int): Pair<Int, List<LinkBean>?> {
        log.debug("getMembers: groupId={} typeCode={}", groupId, typeCode)
        val result = queryManager.getMembersWithValidation(groupId, typeCode)
        log.debug("getMembers: groupId={} rc={} count={}", groupId, result.first, result.second?.size)
        return result
    }

    /**
     * Argument order is member id and then member type, the reverse of getMemberGroups, which
     * takes the group type first.
     */
    fun getMemberGroup(memberId: Int, memberType: Int): Pair<Int, GroupBean?> {
        log.debug("getMemberGroup: memberId={} memberType={}", memberId, memberType)
        val result = queryManager.getMemberGroupWithValidation(memberId, memberType)
        log.debug("getMemberGroup: memberId={} rc={}", memberId, result.first)
        return result
    }

    fun getMemberGroups(groupType: Int, memberId: Int): Pair<Int, List<GroupBean>?> {
        log.debug("getMemberGroups: groupType={} memberId={}", groupType, memberId)
        val result = queryManager.getMemberGroupsWithValidation(groupType, memberId)
        log.debug("getMemberGroups: groupType={} memberId={} rc={} count={}",
            groupType, memberId, result.first, result.second?.size)
        return result
    }

    /**
     * Answers with a plain Boolean, so a lookup error cannot be told apart from "no links".
     */
    fun groupHasLinks(groupBean: GroupBean): Boolean {
        log.debug("groupHasLinks: groupId={} typeCode={}", groupBean.id, groupBean.typeCode)
        val result = queryManager.groupHasLinksCheck(groupBean)
        log.debug("groupHasLinks: groupId={} returning {}", groupBean.id, result)
        return result
    }

    /**
     * Limited to the named group, while the two-argument form below passes only the two owner ids,
     * with no group name to narrow it.
     */
    fun changeOwnership(name: String, from: Int, to: Int): Int {
        log.debug("changeOwnership: name='{}' from={} to={}", name, from, to)
        val result = queryManager.changeOwnershipWithValidation(name, from, to)
        log.debug("changeOwnership: name='{}' returning rc={}", name, result)
        return result
    }

    fun changeOwnership(from: Int, to: Int): Int {
        log.debug("changeOwnership: from={} to={}", from, to)
        val result = queryManager.changeOwnershipWithValidation(from, to)
        log.debug("changeOwnership: from={} to={} returning rc={}", from, to, result)
        return result
    }

    /**
     * The first element is the return code and the second the count, so a count is meaningful only
     * when read together with that code.
     */
    fun countOwnership(publisherId: Int): Pair<Int, Int> {
        log.debug("countOwnership: publisherId={}", publisherId)
        val result = queryManager.countOwnershipWithValidation(publisherId)
        log.debug("countOwnership: publisherId={} rc={} count={}",
            publisherId, result.first, result.second)
        return result
    }

    // ==================== Static Delegations ====================

    fun getLinkType(typeCode: Int): Int = GroupHelper.getLinkType(typeCode)
    /**
     * The helpers from here down pass straight through to GroupHelper, so callers can reach the
     * type mappings through this object alone; getByNameAndTypeName above uses two of them.
     */
    fun isValidMemberLinkType(linkType: Int): Boolean = GroupHelper.isValidMemberLinkType(linkType)
    fun isValidGroupType(typeCode: Int): Boolean = GroupHelper.isValidGroupType(typeCode)
    fun isValidGroupTypeName(typeName: String): Boolean = GroupHelper.isValidGroupTypeName(typeName)
    fun getTypeName(typeCode: Int): String = GroupHelper.getTypeName(typeCode)
    fun getTypeCode(typeName: String): Int = GroupHelper.getTypeCode(typeName)
    fun getGroupMemberType(groupType: Int): Int = GroupHelper.getGroupMemberType(groupType)
    fun getParentType(groupType: Int): Int = GroupHelper.getParentType(groupType)
    fun getMemberGroupType(linkType: Int): Int = GroupHelper.getMemberGroupType(linkType)
}
