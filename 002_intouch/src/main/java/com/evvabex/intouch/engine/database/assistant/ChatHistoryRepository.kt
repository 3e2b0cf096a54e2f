package com.evvabex.intouch.engine.database.assistant

import com.evvabex.intouch.engine.database.Dal

/**
 * The AI assistant's conversations (bis_chat_history): one row per message, kept per publisher
 * and chat session. Codes: 0 success, -5 nothing matched, -7 repository error.
 */
object ChatHistoryRepository {

    /**
     * Gives 0 when the row was inserted and -7 on an error.
     */
    fun append(chatSessionId: String, publisherId: Int, role: String, content: String): Int =
        Dal.update("chat message", "INSERT INTO bis_chat_history (chatsessionid, publisherid, role, content) VALUES (?, ?, ?, ?)") {
            it.setString(1, chatSessionId); it.setInt(2, publisherId); it.setString(3, role); it.setString(4, content)
        }

    /** The messages of one conversation of the publisher, oldest first: role, content, created. */
    fun fetchBySession(chatSessionId: String, publisherId: Int): List<Map<String, Any?>> =
        Dal.query("chat messages", "SELECT role, content, created FROM bis_chat_history WHERE chatsessionid = ? AND publisherid = ? ORDER BY idx",
            { it.setString(1, chatSessionId); it.setInt(2, publisherId) }) { rs ->
            mapOf("role" to rs.getString("role"), "content" to rs.getString("content"), "created" to rs.getTimestamp("created").toString())
        }.second ?: emptyList()

    /**
     * The publisher's conversations, latest first: chatSessionId, title (the first question),
     * messageCount and lastActivity.
     */
    fun fetchSessionsByPublisher(publisherId: Int): List<Map<String, Any?>> {
        // All of the publisher's messages are read and grouped here rather than in SQL. A
        // repository error gives an empty list.
        val rows = Dal.query("chat sessions", "SELECT chatsessionid, role, content, created FROM bis_chat_history WHERE publisherid = ? ORDER BY idx",
            { it.setInt(1, publisherId) }) { rs -> listOf(rs.getString("chatsessionid"), rs.getString("role"), rs.getString("content") ?: "", rs.getTimestamp("created").toString()) }
            .second ?: return emptyList()
        // groupBy keeps first-seen order and keeps row order inside each group, so last() is the
        // message with the highest idx. The title is the first user message cut to 80 characters,
        // or empty when there is none. The sort compares the text from Timestamp.toString, whose
        // year-first layout sorts in time order.
        return rows.groupBy { it[0] }.map { (id, messages) ->
            mapOf("chatSessionId" to id,
                "title" to (messages.firstOrNull { it[1] == "user" }?.get(2) ?: "").take(80),
                "messageCount" to messages.size,
                "lastActivity" to messages.last()[3])
        }.sortedByDescending { it["lastActivity"] as String }
    }

    /**
     * Gives -5 when nothing matched, including when the session belongs to another publisher.
     */
    fun deleteSession(chatSessionId: String, publisherId: Int): Int =
        Dal.update("chat session", "DELETE FROM bis_chat_history WHERE chatsessionid = ? AND publisherid = ?") {
            it.setString(1, chatSessionId); it.setInt(2, publisherId)
        }
}
