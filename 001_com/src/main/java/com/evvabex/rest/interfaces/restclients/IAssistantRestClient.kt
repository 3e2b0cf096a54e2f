/*
 * Declares assistant chat calls, where chatSessionId names a conversation apart from the login
 * sessionId; ask returns an untyped map and history can be listed, read or deleted.
 */
package com.evvabex.rest.interfaces.restclients

interface IAssistantRestClient {
    fun ask(sessionId: String, question: String, chatSessionId: String = ""): Map<String, Any?>
    fun listHistory(sessionId: String): List<Map<String, Any?>>
    fun getHistory(sessionId: String, chatSessionId: String): List<Map<String, Any?>>
    fun deleteHistory(sessionId: String, chatSessionId: String)
    fun deleteSessions(sessionId: String, chatSessionIds: List<String>)
}
