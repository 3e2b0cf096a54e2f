package com.evvabex.intouch.engine.rbac.automation.aitrigger

import com.evvabex.intouch.common.beans.AiTriggerBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.engine.database.aitrigger.DMAiTriggerManager
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.rbac.group.RBGroup

/**
 * Access to AI triggers. No role names an AI trigger: root and library administrators and the
 * owner hold every right, everyone else read. A new trigger needs the create right on its group.
 * Codes: 0, -5 not found, -6 no right; others from the data layer.
 */
object RBAiTrigger {

    /** bis_link type of an AI trigger */
    private const val AI_TRIGGER = 16

    /** -1 (all) for admins and the owner, else read. */
    fun getRightsCode(caller: PublisherBean, trigger: AiTriggerBean): Int =
        if (caller.isRootAdmin || caller.isLibraryAdmin || caller.id == trigger.ownerId) -1 else Right.READ.code

    /**
     * -1 has every bit set, so admins and the owner pass for any non-zero right code. Everyone
     * else passes only when the right's code shares a bit with the read code.
     */
    fun hasRight(caller: PublisherBean, trigger: AiTriggerBean, right: Right): Int =
        if (getRightsCode(caller, trigger) and right.code != 0) 0 else -6

    /** Every AI trigger with its group. */
    fun getAll(@Suppress("UNUSED_PARAMETER") caller: PublisherBean): List<AiTriggerBean> = DMAiTriggerManager.getAll().second

    fun getById(caller: PublisherBean, id: Int): Pair<Int, AiTriggerBean?> {
        val (rc, trigger) = DMAiTriggerManager.getById(id)
        // A lookup that returns 0 with no trigger becomes -5, so a caller never gets 0 together
        // with null.
        if (rc != 0 || trigger == null) return (if (rc == 0) -5 else rc) to null
        if (hasRight(caller, trigger, Right.READ) != 0) return -6 to null
        return 0 to trigger
    }

    /** Adds the trigger to the group trigger.groupId; the new id is left on the bean. */
    fun insert(caller: PublisherBean, trigger: AiTriggerBean): Int {
        val (groupRc, group) = RBGroup.getGroup(caller, trigger.groupId)
        if (groupRc != 0) return groupRc
        // getGroup returned 0, so group is non-null and the caller already holds read on it.
        if (RBGroup.hasRight(caller, group!!, Right.CREATE) != 0) return -6
        // The trigger row is written before it joins the group. The code returned is the one from
        // addMember.
        val (rc, id) = DMAiTriggerManager.insert(trigger)
        if (rc != 0) return rc
        trigger.id = id
        return DMGroupManager.addMember(group.id, AI_TRIGGER, id).first
    }

    fun update(caller: PublisherBean, trigger: AiTriggerBean): Int {
        val (rc, current) = DMAiTriggerManager.getById(trigger.id)
        if (rc != 0) return rc
        // The check uses the stored trigger, so an ownerId changed on the passed bean does not
        // grant the update.
        if (hasRight(caller, current!!, Right.UPDATE) != 0) return -6
        return DMAiTriggerManager.update(trigger)
    }

    fun setEnabled(caller: PublisherBean, id: Int, enabled: Boolean): Int {
        val (rc, current) = DMAiTriggerManager.getById(id)
        if (rc != 0) return rc
        if (hasRight(caller, current!!, Right.UPDATE) != 0) return -6
        return DMAiTriggerManager.setEnabled(id, enabled)
    }

    fun delete(caller: PublisherBean, id: Int): Int {
        val (rc, current) = DMAiTriggerManager.getById(id)
        if (rc != 0) return rc
        if (hasRight(caller, current!!, Right.DELETE) != 0) return -6
        return DMAiTriggerManager.delete(id)
    }

    /** The jobs the trigger starts. */
    fun getAiTriggerJobs(caller: PublisherBean, trigger: AiTriggerBean): Pair<Int, List<JobBean>?> {
        // Rights are read from the bean as passed. Jobs whose lookup yields no bean are dropped.
        if (hasRight(caller, trigger, Right.READ) != 0) return -6 to null
        return 0 to DMJobManager.getJobIdsForAiTrigger(trigger.id).mapNotNull { DMJobManager.getById(it).second }
    }
}
