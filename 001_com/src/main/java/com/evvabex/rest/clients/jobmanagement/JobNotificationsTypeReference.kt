/*
 * Reusable type token for decoding a JSON array into List<NotificationDTO>.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.NotificationDTO
import com.fasterxml.jackson.core.type.TypeReference

class JobNotificationsTypeReference : TypeReference<List<NotificationDTO>>() {
}
