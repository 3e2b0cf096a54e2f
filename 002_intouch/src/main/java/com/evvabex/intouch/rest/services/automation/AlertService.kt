/*
 * Handles alert requests by validating them and passing storage to DMAlertManager, group
 * membership to DMGroupManager and subscriber links to AlertSubscriberManager. New alerts and
 * copies both go through add. It trims and checks the name, makes the caller the owner, inserts
 * the alert and then links it into a group as a member of ALERT_TYPE. Every change to an existing
 * alert loads it first and returns -6 unless mayChange allows the caller.
 */
package com.evvabex.intouch.rest.services.automation

import com.evvabex.intouch.common.beans.AlertBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.CreateAlertDTO
import com.evvabex.intouch.common.dto.UpdateAlertDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.engine.database.alert.AlertSubscriberManager
import com.evvabex.intouch.engine.database.alert.DMAlertManager
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.rest.utility.toAlertBean
import com.evvabex.intouch.rest.utility.toAlertDTO

import jakarta.inject.Singleton

/**
 * Alerts: a subject and body sent to their subscribers when a schedule, trigger file or AI trigger
 * raises them. Each alert is in one alert group ("Default Alerts" when made). Any publisher reads
 * them; changing, moving or deleting one needs its owner or a root administrator (-6).
 * Codes: -1 bad parameter, -5 not found, -20 name taken or already linked.
 */
@Singleton
class AlertService {

    fun getAlerts(@Suppress("UNUSED_PARAMETER") caller: PublisherBean): List<AlertDTO> =
        DMAlertManager.getAlerts().second?.map { it.toAlertDTO() } ?: emptyList()

    fun getById(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, id: Int): Pair<Int, AlertDTO?> {
        val (rc, bean) = DMAlertManager.getById(id)
        return rc to bean?.toAlertDTO()
    }

    fun getByName(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, name: String): Pair<Int, AlertDTO?> {
        // A blank name gives -1 without asking the store.
        if (name.isBlank()) return -1 to null
        val (rc, bean) = DMAlertManager.getByName(name)
        return rc to bean?.toAlertDTO()
    }

    /** 0 with the new id. */
    fun insert(caller: PublisherBean, dto: CreateAlertDTO): Pair<Int, Int> {
        // New alerts always go into the group found by the name "Default Alerts" and the alert
        // group type. If no such group is found, the insert stops with -5.
        val groupId = DMGroupManager.getId(DEFAULT_ALERT_GROUP, GroupType.Alert.code)
        if (groupId <= 0) return -5 to 0
        return add(caller, dto.toAlertBean(), groupId)
    }

    fun update(caller: PublisherBean, dto: UpdateAlertDTO): Int {
        val bean = dto.toAlertBean()
        bean.name = bean.name.trim()
        if (bean.name.isEmpty()) return -1
        val (rc, current) = DMAlertManager.getById(dto.id)
        if (rc != 0) return rc
        // current is not null here because getById returned 0.
        if (!mayChange(caller, current!!)) return -6
        val (nameRc, other) = DMAlertManager.getByName(bean.name)
        // Keeping the alert's own name is allowed; only another alert holding the name gives -20.
        if (nameRc == 0 && other!!.id != dto.id) return -20
        return DMAlertManager.update(bean)
    }

    fun delete(caller: PublisherBean, id: Int): Int {
        val (rc, current) = DMAlertManager.getById(id)
        if (rc != 0) return rc
        if (!mayChange(caller, current!!)) return -6
        return DMAlertManager.delete(id)
    }

    /** Adds "<name> Copy" to the alert group groupId, owned by the caller. */
    fun copy(caller: PublisherBean, id: Int, groupId: Int): Int {
        // A missing group and a group of another type both give -5, before the alert is read.
        if (!isAlertGroup(groupId)) return -5
        val (rc, bean) = DMAlertManager.getById(id)
        if (rc != 0) return rc
        // The loaded alert is renamed and inserted again by add, which makes the caller its owner.
        // The source alert's owner is not checked.
        bean!!.name += " Copy"
        return add(caller, bean, groupId).first
    }

    fun move(caller: PublisherBean, id: Int, groupId: Int): Int {
        if (!isAlertGroup(groupId)) return -5
        val (rc, bean) = DMAlertManager.getById(id)
        if (rc != 0) return rc
        if (!mayChange(caller, bean!!)) return -6
        // An alert whose groupId is 0 or less has no group membership to remove.
        if (bean.groupId > 0) DMGroupManager.removeMember(bean.groupId, ALERT_TYPE, id)
        // Only the code from adding the new membership is returned; the code from the removal is
        // not looked at.
        return DMGroupManager.addMember(groupId, ALERT_TYPE, id).first
    }

    fun addSubscriber(caller: PublisherBean, id: Int, subscriberId: Int): Int {
        val (rc, bean) = DMAlertManager.getById(id)
        if (rc != 0) return rc
        if (!mayChange(caller, bean!!)) return -6
        // The subscriber id must exist, otherwise the result is -5.
        if (!DMSubscriberManager.exists(subscriberId)) return -5
        return AlertSubscriberManager.addSubscriber(id, subscriberId)
    }

    fun removeSubscriber(caller: PublisherBean, id: Int, subscriberId: Int): Int {
        val (rc, bean) = DMAlertManager.getById(id)
        if (rc != 0) return rc
        if (!mayChange(caller, bean!!)) return -6
        return AlertSubscriberManager.removeSubscriber(id, subscriberId)
    }

    /** The ids of the alert's subscribers. */
    fun listSubscribers(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, id: Int): Pair<Int, List<Int>?> {
        // A missing alert gives -5. Otherwise the list comes straight from the link manager.
        if (!DMAlertManager.exists(id)) return -5 to null
        return 0 to AlertSubscriberManager.getSubscriberIds(id)
    }

    private fun add(caller: PublisherBean, bean: AlertBean, groupId: Int): Pair<Int, Int> {
        bean.name = bean.name.trim()
        if (bean.name.isEmpty()) return -1 to 0
        // A first value of 0 means some alert already has the name.
        if (DMAlertManager.getByName(bean.name).first == 0) return -20 to 0
        bean.ownerId = caller.id
        val (rc, id) = DMAlertManager.insert(bean)
        if (rc != 0) return rc to 0
        // If the group link fails, its code comes back with the new id, and the alert stays
        // inserted.
        return DMGroupManager.addMember(groupId, ALERT_TYPE, id).first to id
    }

    /**
     * Returns false when the group is not found, because a null type code never equals the alert
     * code.
     */
    private fun isAlertGroup(groupId: Int): Boolean = DMGroupManager.getById(groupId).second?.typeCode == GroupType.Alert.code

    private fun mayChange(caller: PublisherBean, bean: AlertBean): Boolean = caller.isRootAdmin || caller.id == bean.ownerId

    companion object {
        private const val DEFAULT_ALERT_GROUP = "Default Alerts"

        /** bis_link type of an alert */
        private const val ALERT_TYPE = 17
    }
}
