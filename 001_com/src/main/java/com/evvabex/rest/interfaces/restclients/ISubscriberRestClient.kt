/*
 * Declares subscriber and channel calls for a REST client, each taking the session id first.
 * Channels are created under a subscriber named by string and are updated or deleted through their
 * own DTO or id.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.CreateChannelDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.UpdateChannelDTO
import com.evvabex.intouch.common.dto.UpdateSubscriberDTO

interface ISubscriberRestClient
{
	fun getSubscribers(sessionId: String): List<SubscriberDTO>

	fun getSubscriberById(sessionId: String, subscriberId: Int): SubscriberDTO

	fun copySubscriber(sessionId: String, subscriberId: Int)

	fun deleteSubscriber(sessionId: String, subscriberId: Int)

	fun deleteChannel(sessionId: String, channelId: Int)

	fun insertSubscriber(sessionId: String, dto: CreateSubscriberDTO)

	// Links the new channel to its subscriber by name, while the other subscriber calls use an Int
	// id.
	fun insertSubscriberChannel(sessionId: String, subscriberName: String, createChannelDTO: CreateChannelDTO)

	fun updateSubscriber(sessionId: String, dto: UpdateSubscriberDTO)

	fun updateChannel(sessionId: String, updateChannelDTO: UpdateChannelDTO)
}
