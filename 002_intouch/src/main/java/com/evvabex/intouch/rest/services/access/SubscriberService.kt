package com.evvabex.intouch.rest.services.access

import com.evvabex.intouch.common.beans.ChannelBean
import com.evvabex.intouch.common.dto.ChannelDTO

import jakarta.inject.Singleton

/**
 * Subscriber service. Holds the channel conversions the subscriber DTO conversions use.
 */
@Singleton
class SubscriberService {

    companion object {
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
            bean.subscriberName = subscriberName
            bean.transportName = dto.transportName
            bean.address = dto.address
            bean.inboundEnabled = dto.inboundEnabled
            return bean
        }
    }
}
