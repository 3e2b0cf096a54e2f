/*
 * Each subscriber and channel operation is checked locally, sent to a SubscriberApiClient bound to
 * the same session id, and reported to the user as a notification plus an integer code. Read
 * methods return a Pair of code and data, with the data null on any failure. Write methods return
 * only the code. Exceptions raised inside each try block are caught. An IllegalStateException is
 * logged, shown through ErrorHandler.showError and turned into a code by
 * ErrorHandler.mapExceptionToResultCode, while any other Exception gives a generic message and
 * -25. The session id is fixed at construction, so a blank one makes every method return -1 before
 * any client call.
 */
package com.evvabex.rest.services.access

import com.evvabex.intouch.common.dto.CreateChannelDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.UpdateChannelDTO
import com.evvabex.intouch.common.dto.UpdateSubscriberDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.subscriber.SubscriberApiClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * Wraps [SubscriberApiClient] calls: shows notifications to the user and
 * returns result codes (0 on success, -1 on invalid input, -25 on unexpected errors).
 */
class SubscriberApiService(baseUrl: String, private val sessionId: String) {

    private val log = LoggerFactory.getLogger(SubscriberApiService::class.java)
    /**
     * Built once with the same sessionId that every method also passes explicitly, so the client's
     * stored session and the per-call argument always agree.
     */
    private val apiClient = SubscriberApiClient(baseUrl, sessionId)

    fun getSubscriberById(subscriberId: Int): Pair<Int, SubscriberDTO?> {

        // isBlank rejects both empty and whitespace-only session ids, and the id check rejects
        // zero and negatives. For example, subscriberId 0 shows a warning and returns Pair(-1,
        // null) without contacting the client.
        if (sessionId.isBlank() || subscriberId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }



        // The try is an expression, so the Pair built in whichever branch runs is the method's
        // result.
        return try {
            val subscriber = apiClient.getSubscriberById(sessionId, subscriberId)
            log.debug("Retrieved subscriber by id: {}", subscriberId)
            Pair(0, subscriber)
        } catch (e: IllegalStateException) {
            log.error("Get subscriber by id failed for {}: {}", subscriberId, e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get subscriber failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting subscriber by id", e)
            ErrorHandler.showErrorNotification(
                "Get subscriber failed",
                "Unexpected error occurred"
            )
            Pair(-25, null)
        }
    }

    fun getSubscribers(): Pair<Int, List<SubscriberDTO>?> {

        // There is no id to validate, so only the session is checked, and a blank one gives
        // Pair(-1, null).
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }

        return try {
            val subscribers = apiClient.getSubscribers(sessionId)
            // Only the count is logged, not the contents. Calling size relies on the client
            // returning a non-null list.
            log.debug("Retrieved {} subscribers", subscribers.size)
            Pair(0, subscribers)
        } catch (e: IllegalStateException) {
            log.error("Get subscribers failed: {}", e.message)
            val resultCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get subscribers failed", e)
            Pair(resultCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting subscribers", e)
            ErrorHandler.showErrorNotification(
                "Get subscribers failed",
                "Unexpected error occurred"
            )
            Pair(-25, null)
        }
    }

    fun copySubscriber(subscriberId: Int): Int {

        if (sessionId.isBlank() || subscriberId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // Any value the client returns is ignored. Success is assumed once the call returns
            // without throwing, and only then is the success notification shown.
            apiClient.copySubscriber(sessionId, subscriberId)
            log.info("Copied subscriber {}", subscriberId)
            Notification.show("Subscriber copied successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Copy subscriber failed for {}: {}", subscriberId, e.message)
            ErrorHandler.showError("Copy subscriber failed", e)
            // As the last expression of the catch block, the mapped code becomes the method's
            // return value.
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error copying subscriber", e)
            ErrorHandler.showErrorNotification(
                "Copy subscriber failed",
                "Unexpected error occurred"
            )
            -25
        }
    }

    fun deleteSubscriber(subscriberId: Int): Int {

        // Uses the same rule as copySubscriber: a blank session or an id below 1 returns -1 with
        // an "Invalid parameters" warning.
        if (sessionId.isBlank() || subscriberId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // The success message and 0 follow only if this call returns normally. A throw skips
            // both and lands in one of the catch branches.
            apiClient.deleteSubscriber(sessionId, subscriberId)
            log.info("Deleted subscriber {}", subscriberId)
            Notification.show("Subscriber deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete subscriber failed for {}: {}", subscriberId, e.message)
            ErrorHandler.showError("Delete subscriber failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting subscriber", e)
            ErrorHandler.showErrorNotification(
                "Delete subscriber failed",
                "Unexpected error occurred"
            )
            -25
        }
    }

    fun deleteChannel(channelId: Int): Int {

        // channelId follows the same lower bound as subscriber ids, so 0 or a negative id never
        // reaches the client.
        if (sessionId.isBlank() || channelId < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.deleteChannel(sessionId, channelId)
            log.info("Deleted channel {}", channelId)
            Notification.show("Channel deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete channel failed for {}: {}", channelId, e.message)
            ErrorHandler.showError("Delete channel failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting channel", e)
            ErrorHandler.showErrorNotification(
                "Delete channel failed",
                "Unexpected error occurred"
            )
            -25
        }
    }

    fun insertSubscriber(dto: CreateSubscriberDTO): Int {

        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        // Checked after the session, so the order sets which warning wins. A blank session with a
        // blank name shows "Invalid session", not the name warning, and both return -1.
        if (dto.name.isBlank()) {
            Notification.show("Subscriber name is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.insertSubscriber(sessionId, dto)
            log.info("Inserted subscriber {}", dto.name)
            Notification.show("Subscriber created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            // The subscriber name is logged because a new subscriber has no id yet.
            log.error("Insert subscriber failed for {}: {}", dto.name, e.message)
            ErrorHandler.showError("Insert subscriber failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting subscriber", e)
            ErrorHandler.showErrorNotification(
                "Insert subscriber failed",
                "Unexpected error occurred"
            )
            -25
        }
    }

    /**
     * Only the session is checked here. subscriberName and createChannelDTO are passed to the
     * client as given, so any validation of them happens beyond this method.
     */
    fun insertSubscriberChannel(
        subscriberName: String,
        createChannelDTO: CreateChannelDTO
    ): Int {

        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            // The channel is attached by subscriber name, not by id, as the client signature
            // shows.
            apiClient.insertSubscriberChannel(sessionId, subscriberName, createChannelDTO)
            log.info("Inserted subscriber channel")
            Notification.show("Channel created successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Insert subscriber channel failed: {}", e.message)
            ErrorHandler.showError("Insert channel failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error inserting subscriber channel", e)
            ErrorHandler.showErrorNotification(
                "Insert channel failed",
                "Unexpected error occurred"
            )
            -25
        }
    }

    fun updateSubscriber(dto: UpdateSubscriberDTO): Int {

        // The id and session failures share one "Invalid parameters" warning. Because the name
        // check comes after, dto.id 0 with a blank name reports "Invalid parameters".
        if (sessionId.isBlank() || dto.id < 1) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        if (dto.name.isBlank()) {
            Notification.show("Subscriber name is required", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.updateSubscriber(sessionId, dto)
            log.info("Updated subscriber")
            Notification.show("Subscriber updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            // The DTO id is logged on failure, which lets a failed update be traced to its
            // subscriber.
            log.error("Update subscriber failed for {}: {}", dto.id, e.message)
            ErrorHandler.showError("Update subscriber failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error updating subscriber", e)
            ErrorHandler.showErrorNotification(
                "Update subscriber failed",
                "Unexpected error occurred"
            )
            -25
        }
    }

    fun updateChannel(updateChannelDTO: UpdateChannelDTO): Int {

        // Only the session is validated. The channel id and other fields of updateChannelDTO go to
        // the client unchecked.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return -1
        }

        return try {
            apiClient.updateChannel(sessionId, updateChannelDTO)
            // Logged only after the client returns, so this line marks an update that completed
            // without an exception.
            log.info("Updated channel {}", updateChannelDTO.id)
            Notification.show("Channel updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Update channel failed: {}", e.message)
            ErrorHandler.showError("Update channel failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            // Any non-IllegalStateException failure, including one from the success notification
            // inside the try, ends here and returns -25.
            log.error("Unexpected error updating channel", e)
            ErrorHandler.showErrorNotification(
                "Update channel failed",
                "Unexpected error occurred"
            )
            -25
        }
    }
}
