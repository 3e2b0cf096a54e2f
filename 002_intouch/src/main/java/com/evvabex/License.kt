package com.evvabex

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Licence decoder. This build carries no licence key, so no licence text validates: assigning
 * [license] keeps the text but leaves [isValid] false, and the server runs as it does without a
 * licence (the Personal edition defaults that ServerLicense sets).
 */
object License {
    var customerName: String = ""
    var edition: String = ""
    var term: String = ""
    var isProduction: Boolean = false
    var adminPublisherLimit: Int = 0
    var publisherLimit: Int = 0
    var subscriberLimit: Int = 0
    var tools: List<String> = arrayListOf()
    var startDate: DateTime? = null
    var endDate: DateTime? = null

    /** The licence text last supplied; none is accepted. */
    var license: String = ""
        set(value) {
            // Every assignment leaves isValid false; nothing in this object ever sets it to true.
            field = value
            isValid = false
        }

    /**
     * Only the license setter writes this, and it writes false.
     */
    var isValid: Boolean = false
        private set

    val isSubscription: Boolean
        get() = endDate != null

    /** Days until the end date; 0 without one. */
    val daysLeft: Int
        get() = endDate?.let { Days.daysBetween(DateTime.now(), it).days } ?: 0

    /**
     * Never expired without an end date. daysLeft counts whole days and goes negative once the end
     * date has passed.
     */
    val isExpired: Boolean
        get() = endDate?.isBeforeNow ?: false
}
