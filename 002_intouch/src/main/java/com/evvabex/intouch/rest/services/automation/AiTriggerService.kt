/*
 * Validates AI trigger requests, hands reads and writes to RBAiTrigger for access-checked work,
 * and reports the outcome as integer codes where 0 is success. Existence and raw lookups go
 * through DMAiTriggerManager, and group membership goes through DMGroupManager. Beans that leave
 * the service are turned into DTOs that carry the caller's rights. The negative codes in use are
 * -1 for bad input, -5 for a missing trigger or group, -6 for a caller who is neither admin nor
 * owner, and -20 for a duplicate name. RBAiTrigger's own codes are passed through unchanged.
 */
package com.evvabex.intouch.rest.services.automation

import com.evvabex.intouch.common.beans.AiTriggerBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.CreateAiTriggerDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.database.aitrigger.DMAiTriggerManager
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.rbac.automation.aitrigger.RBAiTrigger
import com.evvabex.intouch.engine.rbac.group.RBGroup
import com.evvabex.intouch.rest.utility.BadParameterException
import com.evvabex.intouch.rest.utility.toAiTriggerBean
import com.evvabex.intouch.rest.utility.toAiTriggerDTO
import com.evvabex.intouch.rest.utility.toJobDTO

import jakarta.inject.Singleton

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service layer for AI Trigger operations.
 */
@Singleton
class AiTriggerService {

    companion object {
        /**
         * Group name that insert falls back to under a Personal or Team license, or when the
         * request gives a blank group name.
         */
        private const val DEFAULT_AI_TRIGGER_GROUP = "Default AI Triggers"
    }

    private val log: Logger = LoggerFactory.getLogger(AiTriggerService::class.java)

    // ------------------------------------------------------------------------
    // Public operations
    // ------------------------------------------------------------------------

    fun copy(caller: PublisherBean, aiTriggerId: Int, groupId: Int): Int {
        log.debug("copy: callerId={}, aiTriggerId={}, groupId={}", caller.id, aiTriggerId, groupId)
        // Checks the target group before the trigger, so a bad groupId returns -1 or -5 even when
        // the trigger is also missing.
        ensureGroup(groupId)?.let { rc ->
            log.debug("copy: ensureGroup failed, groupId={}, rc={}", groupId, rc)
            return rc
        }
        if (!DMAiTriggerManager.exists(aiTriggerId)) {
            log.debug("copy: ai trigger not found, aiTriggerId={}", aiTriggerId)
            return -5
        }

        // This lookup skips RBAC, so access to the source is decided only by the ownership test
        // below.
        val (rc, src) = DMAiTriggerManager.getById(aiTriggerId)
        if (rc != 0 || src == null) {
            log.debug("copy: getById failed, rc={}", rc)
            return rc
        }

        // Root admins and library admins may copy any trigger, while other callers may copy only
        // triggers they own; anyone else gets -6.
        if (!caller.isRootAdmin && !caller.isLibraryAdmin && src.ownerId != caller.id) {
            log.debug("copy: permission denied for callerId={}", caller.id)
            return -6
        }

        // Name, description and enabled come from the DTO mapping and every other field is copied
        // straight from the bean. A trigger named "Summarize" is copied as "Summarize Copy",
        // placed in the requested group and owned by the caller.
        val srcDto = src.toAiTriggerDTO()
        val copy = AiTriggerBean().apply {
            name                  = "${srcDto.name} Copy"
            description           = srcDto.description
            enabled               = srcDto.enabled
            prompt               = src.prompt
            promptFile           = src.promptFile
            systemPrompt          = src.systemPrompt
            systemPromptFile      = src.systemPromptFile
            provider              = src.provider
            model                 = src.model
            maxTokens             = src.maxTokens
            temperature           = src.temperature
            apiKey                = src.apiKey
            apiServer             = src.apiServer
            apiVersion            = src.apiVersion
            sessionToken          = src.sessionToken
            baseUrl               = src.baseUrl
            contextSources        = src.contextSources
            typeName              = src.typeName
            credentialName        = src.credentialName
            skillName             = src.skillName
            skillInput            = src.skillInput
            json                  = src.json
            scheduleType          = src.scheduleType
            increment             = src.increment
            startDate             = src.startDate
            maxUsageCount         = src.maxUsageCount
            this.groupId          = groupId
            ownerId               = caller.id
        }
        // The code from RBAiTrigger.insert is returned as is, so any RBAC refusal on creation
        // surfaces here.
        val result = RBAiTrigger.insert(caller, copy)
        log.debug("copy: result={}, newName={}", result, copy.name)
        return result
    }

    fun delete(caller: PublisherBean, aiTriggerId: Int): Int {
        log.debug("delete: callerId={}, aiTriggerId={}", caller.id, aiTriggerId)
        // A non-positive id is rejected with -1 before any database call.
        if (aiTriggerId <= 0) {
            log.debug("delete: bad params, aiTriggerId={}", aiTriggerId)
            return -1
        }
        // Returning -5 here separates a missing trigger from whatever code RBAiTrigger.delete
        // gives for an existing one.
        if (!DMAiTriggerManager.exists(aiTriggerId)) {
            log.debug("delete: not found, aiTriggerId={}", aiTriggerId)
            return -5
        }
        val result = RBAiTrigger.delete(caller, aiTriggerId)
        log.debug("delete: result={}", result)
        return result
    }

    fun getAiTriggers(caller: PublisherBean): List<AiTriggerDTO> {
        log.debug("getAiTriggers: callerId={}", caller.id)
        // Each trigger RBAiTrigger returns for the caller is mapped with that caller's rights
        // attached.
        val result = RBAiTrigger.getAll(caller).map { it.toDTO(caller) }
        log.debug("getAiTriggers: returning {} triggers", result.size)
        return result
    }

    /**
     * Get all AI triggers in a specific group.
     *
     * @param caller the caller's principal
     * @param groupId the group ID
     * @return Pair of return code and list of AI triggers (null if error)
     */
    fun getAiTriggersForGroupId(caller: PublisherBean, groupId: Int): Pair<Int, List<AiTriggerDTO>?> {
        log.debug("getAiTriggersForGroupId: callerId={}, groupId={}", caller.id, groupId)

        ensureGroup(groupId)?.let { rc ->
            log.debug("getAiTriggersForGroupId: ensureGroup failed, groupId={}, rc={}", groupId, rc)
            return Pair(rc, null)
        }

        // Beyond its return code, the group is fetched so that its name can be stamped on every
        // returned trigger.
        val (groupRc, group) = RBGroup.getGroup(caller, groupId)
        if (groupRc != 0) {
            log.debug("getAiTriggersForGroupId: getGroup failed, rc={}", groupRc)
            return Pair(groupRc, null)
        }

        val (membersRc, members) = DMGroupManager.getMembers(groupId, 7)
        if (membersRc != 0 || members == null) {
            log.debug("getAiTriggersForGroupId: getMembers failed, rc={}", membersRc)
            return Pair(membersRc, null)
        }

        // A member the caller cannot read, or one whose lookup fails, is skipped rather than
        // failing the whole call. For example, three members with one refused yields a list of
        // two.
        val result = members.mapNotNull { link ->
            val (aiTriggerRc, aiTrigger) = RBAiTrigger.getById(caller, link.memberId)
            if (aiTriggerRc == 0 && aiTrigger != null) {
                // The requested group's id and name are written onto each bean before conversion,
                // so the DTOs report this group.
                aiTrigger.groupId = groupId
                // The non-null assertion relies on getGroup returning a group whenever its code is
                // 0.
                aiTrigger.groupName = group!!.name
                aiTrigger.toDTO(caller)
            } else {
                log.debug("getAiTriggersForGroupId: skipping memberId={}, rc={}", link.memberId, aiTriggerRc)
                null
            }
        }

        log.debug("getAiTriggersForGroupId: returning {} triggers for groupId={}", result.size, groupId)
        return Pair(0, result)
    }

    fun getAiTriggerJobs(caller: PublisherBean, aiTriggerId: Int): Pair<Int, List<JobDTO>?> {
        log.debug("getAiTriggerJobs: callerId={}, aiTriggerId={}", caller.id, aiTriggerId)
        // Unlike delete, a non-positive id here throws BadParameterException from the helper
        // instead of returning -1. A missing trigger gives (-5, null).
        return withAiTriggerExists(aiTriggerId) { existing ->
            val (rc, jobs) = RBAiTrigger.getAiTriggerJobs(caller, existing)
            log.debug("getAiTriggerJobs: rc={}, jobCount={}", rc, jobs?.size ?: 0)
            // jobs is only mapped when present; a failing rc comes back with a null list.
            Pair(rc, jobs?.map { it.toJobDTO() })
        }.also { result ->
            log.debug("getAiTriggerJobs: result code={}", result.first)
        }
    }

    fun move(caller: PublisherBean, aiTriggerId: Int, groupId: Int): Int {
        log.debug("move: callerId={}, aiTriggerId={}, groupId={}", caller.id, aiTriggerId, groupId)
        ensureGroup(groupId)?.let { rc ->
            log.debug("move: ensureGroup failed, groupId={}, rc={}", groupId, rc)
            return rc
        }
        // The block only hands back the loaded bean, which reuses the helper's id, existence and
        // load checks.
        val (rc, trigger) = withAiTriggerExists(aiTriggerId) { existing -> Pair(0, existing) }
        if (rc != 0 || trigger == null) {
            log.debug("move: ai trigger lookup failed, rc={}", rc)
            return rc
        }

        // This is the same owner-or-admin rule as copy, and it is checked before any membership is
        // changed.
        if (!caller.isRootAdmin && !caller.isLibraryAdmin && trigger.ownerId != caller.id) {
            log.debug("move: permission denied for callerId={}", caller.id)
            return -6
        }

        // A groupId above zero means the trigger is currently in a group. That membership is
        // removed before the new one is added, so the trigger is not left in both groups.
        if (trigger.groupId > 0) {
            log.debug("move: removing from old groupId={}", trigger.groupId)
            DMGroupManager.removeMember(trigger.groupId, 16, trigger.id)
        }
        DMGroupManager.addMember(groupId, 16, trigger.id)
        log.debug("move: success, aiTriggerId={} moved to groupId={}", aiTriggerId, groupId)
        return 0
    }

    // Personal and Team licenses, or a blank group name, place the trigger in Default AI Triggers.
    fun insert(caller: PublisherBean, dto: CreateAiTriggerDTO): Pair<Int, Int> {
        log.debug("insert: callerId={}, name={}, groupName={}", caller.id, dto.name, dto.groupName)
        // A blank name stops creation with -1, and the id part of the pair is 0.
        if (dto.name.isBlank()) {
            log.debug("insert: bad params, name is blank")
            return Pair(-1, 0)
        }
        // Trigger names must be unique, so an existing name gives -20.
        if (DMAiTriggerManager.exists(dto.name)) {
            log.debug("insert: already exists, name={}", dto.name)
            return Pair(-20, 0)
        }

        // For example, a Team license with groupName "Sales" still resolves to the default group.
        // Any other license with "Sales" keeps "Sales".
        val effectiveGroupName = if (ServerLicense.isPersonal() || ServerLicense.isTeam() || dto.groupName.isBlank())
            DEFAULT_AI_TRIGGER_GROUP else dto.groupName

        // The group is resolved by name within the AI trigger group type, and a result of 0 or
        // below is treated as not found.
        val groupId = DMGroupManager.getId(effectiveGroupName, GroupType.AiTrigger.code)
        if (groupId <= 0) {
            log.debug("insert: group not found, groupName={}", dto.groupName)
            return Pair(-5, 0)
        }

        val trigger = dto.toAiTriggerBean().apply {
            ownerId = caller.id
            this.groupId = groupId
        }
        // The new id is read back from the bean after the insert, so the pair carries whatever id
        // the insert left on it.
        val result = RBAiTrigger.insert(caller, trigger)
        log.debug("insert: result={} newId={}", result, trigger.id)
        return Pair(result, trigger.id)
    }

    fun update(caller: PublisherBean, dto: UpdateAiTriggerDTO): Int {
        log.debug("update: callerId={}, aiTriggerId={}", caller.id, dto.id)
        // The id is checked for a positive value and then for existence, so the caller can tell
        // bad input (-1) from a missing trigger (-5).
        if (dto.id <= 0) {
            log.debug("update: bad params, id={}", dto.id)
            return -1
        }
        if (!DMAiTriggerManager.exists(dto.id)) {
            log.debug("update: not found, id={}", dto.id)
            return -5
        }
        // The bean is built wholly from the DTO, and permission to change it is left to
        // RBAiTrigger.update.
        val result = RBAiTrigger.update(caller, dto.toAiTriggerBean())
        log.debug("update: result={}", result)
        return result
    }

    fun setEnabled(caller: PublisherBean, aiTriggerId: Int, enabled: Boolean): Int {
        log.debug("setEnabled: callerId={}, aiTriggerId={}, enabled={}", caller.id, aiTriggerId, enabled)
        // Only existence is checked here, so a zero or negative id also comes back as -5.
        if (!DMAiTriggerManager.exists(aiTriggerId)) return -5
        return RBAiTrigger.setEnabled(caller, aiTriggerId, enabled)
    }

    /**
     * Get a single AI trigger by its numeric ID (RBAC-checked).
     */
    fun getById(caller: PublisherBean, aiTriggerId: Int): Pair<Int, AiTriggerDTO?> {
        log.debug("getById: callerId={}, aiTriggerId={}", caller.id, aiTriggerId)
        // There is no existence pre-check, so not found and no access both come back as
        // RBAiTrigger's own code.
        val (rc, trigger) = RBAiTrigger.getById(caller, aiTriggerId)
        if (rc != 0 || trigger == null) {
            log.debug("getById: not found or no access, rc={}", rc)
            return Pair(rc, null)
        }
        log.debug("getById: found, name={}", trigger.name)
        return Pair(0, trigger.toDTO(caller))
    }

    /**
     * Get a single AI trigger by name (RBAC-checked).
     */
    fun getByName(caller: PublisherBean, name: String): Pair<Int, AiTriggerDTO?> {
        log.debug("getByName: callerId={}, name={}", caller.id, name)
        // A blank name throws rather than returning a code, unlike most operations in this
        // service.
        if (name.isBlank()) throw BadParameterException("AI trigger name is required")
        // The raw lookup by name only yields the id, and visibility is decided by the RBAC call
        // that follows.
        val (rc, trigger) = DMAiTriggerManager.getByName(name)
        if (rc != 0 || trigger == null) {
            log.debug("getByName: not found, name={}, rc={}", name, rc)
            return Pair(rc, null)
        }
        // Apply RBAC check via getById
        val (accessRc, checked) = RBAiTrigger.getById(caller, trigger.id)
        if (accessRc != 0 || checked == null) {
            log.debug("getByName: RBAC check failed, name={}, rc={}", name, accessRc)
            return Pair(accessRc, null)
        }
        // The DTO is built from the RBAC-checked bean rather than the raw one.
        log.debug("getByName: found, name={}, id={}", checked.name, checked.id)
        return Pair(0, checked.toDTO(caller))
    }

    // ------------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------------

    /** The DTO with the caller's rights on the trigger, which the console checks. */
    private fun AiTriggerBean.toDTO(caller: PublisherBean): AiTriggerDTO =
        toAiTriggerDTO().also { it.rights = RoleObjectRightsBean(RBAiTrigger.getRightsCode(caller, this)) }

    /**
     * This returns null when the group is usable, so callers write ensureGroup(id)?.let { return
     * it }. Id 0 gives -1, and a positive id with no group gives -5.
     */
    private fun ensureGroup(groupId: Int): Int? = when {
        groupId <= 0 -> -1
        !DMGroupManager.exists(groupId) -> -5
        else -> null
    }

    /**
     * The block runs only after the id is positive, the trigger exists and its load returns 0.
     * Otherwise the load's code or -5 is returned with a null value.
     */
    private fun <T> withAiTriggerExists(aiTriggerId: Int, block: (AiTriggerBean) -> Pair<Int, T?>): Pair<Int, T?> {
        if (aiTriggerId <= 0) {
            throw BadParameterException("aiTriggerId must be a positive integer (got $aiTriggerId)")
        }
        if (!DMAiTriggerManager.exists(aiTriggerId)) {
            return Pair(-5, null)
        }
        val (rc, trigger) = DMAiTriggerManager.getById(aiTriggerId)
        if (rc != 0) {
            return Pair(rc, null)
        }
        // The non-null assertion relies on getById returning a bean whenever its code is 0.
        return block(trigger!!)
    }
}
