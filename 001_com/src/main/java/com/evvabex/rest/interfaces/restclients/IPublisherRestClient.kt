/*
 * Declares publisher calls for a REST client, each starting with the session id; the reads return
 * PublisherDTO values and the writes return Unit.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.CreatePublisherDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.UpdatePublisherDTO

interface IPublisherRestClient
{
	fun getPublishers(sessionId: String): List<PublisherDTO>

	// The lookups by Int id and by name both return a non-null PublisherDTO.
	fun getPublisherById(sessionId: String, publisherId: Int): PublisherDTO

	fun getPublisherByName(sessionId: String, name: String): PublisherDTO

	fun copyPublisher(sessionId: String, publisherId: Int)

	fun deletePublisher(sessionId: String, publisherId: Int)

	fun insertPublisher(sessionId: String, createPublisherDTO: CreatePublisherDTO)

	fun updatePublisher(sessionId: String, updatePublisherDTO: UpdatePublisherDTO)
}
