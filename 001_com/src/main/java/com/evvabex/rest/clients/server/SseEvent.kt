package com.evvabex.rest.clients.server

/**
 * Represents an SSE event.
 */
data class SseEvent(
    val type: String,
    val text: String = "",
    val name: String = "",
    val data: Map<String, Any?> = emptyMap()
)
