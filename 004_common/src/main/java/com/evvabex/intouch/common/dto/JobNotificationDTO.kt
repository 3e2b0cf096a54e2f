package com.evvabex.intouch.common.dto

/**
 * The console's name for a job's notification.
 */
typealias JobNotificationDTO = NotificationDTO
