/*
 * Serves subscriber and channel requests by checking them against DMSubscriberManager and passing
 * the changes on to it. Each outcome is a status code, 0 on success, sometimes paired with an id
 * or a DTO. Reads ignore the caller, while each change first loads the record it touches and asks
 * mayChange whether the caller owns it. A channel holds no owner of its own, so channel changes
 * load the channel, then its subscriber by the channel's subscriberName, and use that subscriber's
 * ownerId. Names are trimmed and checked for uniqueness before any write.
 */
package com.evvabex.intouch.rest.services.access

import com.evvabex.intouch.common.beans.ChannelBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.intouch.common.dto.CreateChannelDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.UpdateChannelDTO
import com.evvabex.intouch.common.dto.UpdateSubscriberDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.rest.utility.toSubscriberBean
import com.evvabex.intouch.rest.utility.toSubscriberDTO

import jakarta.inject.Singleton

/**
 * Subscribers: the people and addresses notifications go to, each with channels (a transport and
 * an address). Any publisher reads and adds them; changing or deleting one needs its owner or a
 * root administrator (-6). Codes: -1 bad parameter, -5 not found, -20 name taken, -21 licence
 * subscriber limit reached.
 */
@Singleton
class SubscriberService {

    /**
     * When the manager gives no list, the result is an empty list rather than a code.
     */
    fun getSubscribers(@Suppress("UNUSED_PARAMETER") caller: PublisherBean): List<SubscriberDTO> =
        DMSubscriberManager.getSubscribers().second?.map { it.toSubscriberDTO() } ?: emptyList()

    /**
     * The manager's code is passed through, and the DTO is null whenever the manager gives no
     * bean.
     */
    fun getSubscriber(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, id: Int): Pair<Int, SubscriberDTO?> {
        val (rc, bean) = DMSubscriberManager.getById(id)
        return rc to bean?.toSubscriberDTO()
    }

    /** Adds the subscriber with its channels; 0 with the new id. */
    fun insertSubscriber(caller: PublisherBean, dto: CreateSubscriberDTO): Pair<Int, Int> {
        val bean = dto.toSubscriberBean()
        bean.name = bean.name.trim()
        if (bean.name.isEmpty()) return -1 to 0
        // A first value of 0 means the name already belongs to a subscriber, so the new one is
        // refused with -20.
        if (DMSubscriberManager.getByName(bean.name).first == 0) return -20 to 0
        // With a licence limit of 50 and 50 subscribers stored, 50 >= 50 holds, so the 51st is
        // refused with -21.
        if (DMSubscriberManager.count() >= ServerLicense.license.subscriberLimit) return -21 to 0
        // The caller becomes the owner, and that owner decides through mayChange who may later
        // rename or delete the subscriber.
        val (rc, id) = DMSubscriberManager.insert(bean.name, caller.id)
        if (rc != 0) return rc to 0
        for (channel in bean.channels) {
            val (channelRc, _) = DMSubscriberManager.insertChannel(id, channel)
            // Stops at the first channel that fails. The subscriber and the channels inserted
            // before it stay, and the new id comes back with that channel's code.
            if (channelRc != 0) return channelRc to id
        }
        return 0 to id
    }

    /** Adds "<name> Copy" with the same channels. */
    fun copySubscriber(caller: PublisherBean, id: Int): Int {
        val (rc, bean) = DMSubscriberManager.getById(id)
        if (rc != 0) return rc
        // The copy goes through insertSubscriber, so it is owned by the caller and must pass the
        // same name and licence checks. Copying "Alpha" twice fails the second time with -20,
        // because "Alpha Copy" is already taken.
        val copy = CreateSubscriberDTO().apply {
            name = bean!!.name + " Copy"
            channels = bean.channels.map { toChannelDTO(it) }.toMutableList()
        }
        return insertSubscriber(caller, copy).first
    }

    /** Renames the subscriber; its channels are changed through the channel calls. */
    fun updateSubscriber(caller: PublisherBean, dto: UpdateSubscriberDTO): Int {
        val name = dto.name.trim()
        if (name.isEmpty()) return -1
        val (rc, bean) = DMSubscriberManager.getById(dto.id)
        if (rc != 0) return rc
        // bean is not null here because getById returned 0.
        if (!mayChange(caller, bean!!.ownerId)) return -6
        val (nameRc, other) = DMSubscriberManager.getByName(name)
        // A match on the subscriber's own id is allowed, so saving an unchanged name does not give
        // -20.
        if (nameRc == 0 && other!!.id != dto.id) return -20
        return DMSubscriberManager.rename(dto.id, name)
    }

    fun deleteSubscriber(caller: PublisherBean, id: Int): Int {
        val (rc, bean) = DMSubscriberManager.getById(id)
        if (rc != 0) return rc
        if (!mayChange(caller, bean!!.ownerId)) return -6
        return DMSubscriberManager.delete(id)
    }

    /** 0 with the new channel's id; -5 when no subscriber has the name. */
    fun insertChannel(caller: PublisherBean, subscriberName: String, dto: CreateChannelDTO): Pair<Int, Int> {
        // The subscriber is found by name, not id, and a failing lookup code is returned as it is.
        val (rc, bean) = DMSubscriberManager.getByName(subscriberName)
        if (rc != 0) return rc to 0
        if (!mayChange(caller, bean!!.ownerId)) return -6 to 0
        val channel = ChannelBean().apply {
            // The channel is tied to the name passed in, not to anything in the DTO.
            this.subscriberName = subscriberName
            transportName = dto.transportName
            address = dto.address
            inboundEnabled = dto.inboundEnabled
        }
        return DMSubscriberManager.insertChannel(bean.id, channel)
    }

    fun updateChannel(caller: PublisherBean, dto: UpdateChannelDTO): Int {
        val (rc, current) = DMSubscriberManager.getChannel(dto.id)
        if (rc != 0) return rc
        // Ownership comes from the subscriber named in the stored channel, since a channel holds
        // no owner id.
        val (subRc, subscriber) = DMSubscriberManager.getByName(current!!.subscriberName)
        if (subRc != 0) return subRc
        if (!mayChange(caller, subscriber!!.ownerId)) return -6
        // Only the id, transport, address and inbound flag are set on the bean handed to the
        // manager.
        val channel = ChannelBean().apply {
            id = dto.id
            transportName = dto.transportName
            address = dto.address
            inboundEnabled = dto.inboundEnabled
        }
        return DMSubscriberManager.updateChannel(channel)
    }

    fun deleteChannel(caller: PublisherBean, id: Int): Int {
        val (rc, current) = DMSubscriberManager.getChannel(id)
        if (rc != 0) return rc
        val (subRc, subscriber) = DMSubscriberManager.getByName(current!!.subscriberName)
        if (subRc != 0) return subRc
        if (!mayChange(caller, subscriber!!.ownerId)) return -6
        return DMSubscriberManager.deleteChannel(id)
    }

    /**
     * Root administrators may change any subscriber; everyone else only those whose ownerId equals
     * their own id.
     */
    private fun mayChange(caller: PublisherBean, ownerId: Int): Boolean = caller.isRootAdmin || caller.id == ownerId

    companion object {
        /**
         * Copies the five channel fields one to one. copySubscriber uses it to carry the channels
         * into the new subscriber's DTO.
         */
        fun toChannelDTO(bean: ChannelBean): ChannelDTO {
            val dto = ChannelDTO()
            dto.id = bean.id
            dto.subscriberName = bean.subscriberName
            dto.transportName = bean.transportName
            dto.address = bean.address
            dto.inboundEnabled = bean.inboundEnabled
            return dto
        }

        /** The channel belongs to the subscriber named subscriberName. */
        fun toChannelBean(dto: ChannelDTO, subscriberName: String): ChannelBean {
            val bean = ChannelBean()
            bean.id = dto.id
            // The name comes from the argument, so a subscriberName set in the DTO is ignored.
            bean.subscriberName = subscriberName
            bean.transportName = dto.transportName
            bean.address = dto.address
            bean.inboundEnabled = dto.inboundEnabled
            return bean
        }
    }
}
