/*
 * Checks arguments before handing work to a single shared AiTriggerCoreRepository. It returns -1
 * for a non-positive id or a blank or uncleanable name, and -5 when the trigger does not exist.
 * Reads by id, by name and of all triggers also fill in each bean's group, and a successful delete
 * also removes the trigger's links.
 */
package com.evvabex.intouch.engine.database.aitrigger

import com.evvabex.intouch.common.beans.AiTriggerBean
import com.evvabex.intouch.common.constants.Names
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.groups.Link
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Date

object DMAiTriggerManager {

    private val log: Logger          = LoggerFactory.getLogger(DMAiTriggerManager::class.java)
    private val coreRepo             = AiTriggerCoreRepository()

    /**
     * A non-positive id returns false without running a query.
     */
    fun exists(id: Int): Boolean {
        if (id <= 0) return false
        return coreRepo.existsById(id)
    }

    fun exists(name: String): Boolean {
        if (name.isBlank()) return false
        return coreRepo.existsByName(name)
    }

    fun getById(id: Int): Pair<Int, AiTriggerBean?> {
        if (id <= 0) return Pair(-1, null)
        if (!exists(id)) return Pair(-5, null)
        // exists runs a separate query first, so a row removed between the two calls still yields
        // -5 from fetchById.
        return coreRepo.fetchById(id).also { it.second?.let(::withGroup) }
    }

    fun getByName(name: String): Pair<Int, AiTriggerBean?> {
        if (name.isBlank()) return Pair(-1, null)
        val idResult = coreRepo.getIdByName(name)
        // A -5 or -7 from the name lookup is passed on unchanged.
        if (idResult.first != 0) return Pair(idResult.first, null)
        return coreRepo.fetchById(idResult.second).also { it.second?.let(::withGroup) }
    }

    fun getAll(): Pair<Int, List<AiTriggerBean>> {
        return coreRepo.fetchAll().also { it.second.forEach(::withGroup) }
    }

    /** Fills in the trigger's AI trigger group (bis_link member type 16). */
    private fun withGroup(bean: AiTriggerBean) {
        // Group fields are set only when a group is found; otherwise they keep whatever the bean
        // already held.
        DMGroupManager.getMemberGroup(bean.id, 16).second?.let { bean.groupId = it.id; bean.groupName = it.name }
    }

    /**
     * The returned beans do not have their group filled in, unlike getAll.
     */
    fun getTriggersToExecute(byWhen: DateTime): List<AiTriggerBean> {
        return coreRepo.fetchTriggersToExecute(byWhen)
    }

    fun insert(bean: AiTriggerBean): Pair<Int, Int> {
        // The cleaned name replaces bean.name before the duplicate check, so both the check and
        // the stored row use it. An existing name gives -20.
        val cleanName = Names.clean(bean.name) ?: return Pair(-1, 0)
        bean.name = cleanName
        if (exists(bean.name)) return Pair(-20, 0)
        return coreRepo.insert(bean)
    }

    fun update(bean: AiTriggerBean): Int {
        // Only the id must exist here; no duplicate-name check is made, unlike insert.
        if (bean.id <= 0) return -1
        val cleanName = Names.clean(bean.name) ?: return -1
        bean.name = cleanName
        if (!exists(bean.id)) return -5
        return coreRepo.update(bean)
    }

    fun delete(id: Int): Int {
        if (id <= 0) return -1
        if (!exists(id)) return -5
        val rc = coreRepo.deleteById(id)
        // Links are removed only after the row delete returned 0. A failing link cleanup is logged
        // and does not change the returned code.
        if (rc == 0) {
            // Group → trigger links
            try { Link(0, 0, 16, id).delete() }
            catch (ex: Exception) {
                log.warn("delete: failed to clean group→trigger link for aitrigger id=$id: ${ex.message}")
            }
            // Trigger → job links (outgoing)
            try { Link(16, id, 0, 0).delete() }
            catch (ex: Exception) {
                log.warn("delete: failed to clean trigger→job links for aitrigger id=$id: ${ex.message}")
            }
        }
        return rc
    }

    fun setEnabled(id: Int, enabled: Boolean): Int {
        if (id <= 0) return -1
        if (!exists(id)) return -5
        return coreRepo.setEnabled(id, enabled)
    }

    fun reschedule(
        id:                 Int,
        enabled:            Boolean,
        usageCount:         Int,
        lastRanDate:        Date,
        nextExecutionDate:  Date
    ): Int {
        if (id <= 0) return -1
        if (!exists(id)) return -5
        return coreRepo.reschedule(id, enabled, usageCount, lastRanDate, nextExecutionDate)
    }
}
