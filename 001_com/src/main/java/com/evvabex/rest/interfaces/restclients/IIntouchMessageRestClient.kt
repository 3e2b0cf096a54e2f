package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.MessageDTO
import com.evvabex.intouch.common.dto.MessageSummaryDTO

/**
 * Every call takes the caller's sessionId first; list calls return one page plus the total, so
 * callers page by offset and limit against total.
 */
interface IIntouchMessageRestClient {

    /** Wire shape for the paged-list endpoints. */
    data class MessageListResponse(
        val items: List<MessageSummaryDTO> = emptyList(),
        val total: Long = 0
    )

    /** Wire shape for the attachment GET: the bytes, the filename and the MIME type. */
    data class AttachmentDownload(
        val bytes: ByteArray,
        val filename: String,
        val mimeType: String
    )

    // ===== Per-user list / fetch =====

    fun listMine(
        sessionId: String,
        unreadOnly: Boolean = false,
        severities: List<String> = emptyList(),
        since: String? = null,
        before: String? = null,
        sortDir: String = "desc",
        limit: Int = 50,
        offset: Int = 0,
        folderId: Long = 0,
        includeSubfolders: Boolean = false
    ): MessageListResponse

    /**
     * Same paging and filters as listMine, without the unreadOnly switch.
     */
    fun listMineUnread(
        sessionId: String,
        severities: List<String> = emptyList(),
        since: String? = null,
        before: String? = null,
        sortDir: String = "desc",
        limit: Int = 50,
        offset: Int = 0,
        folderId: Long = 0,
        includeSubfolders: Boolean = false
    ): MessageListResponse

    /**
     * Same filters and paging as listMine, limited to messages from one publisher.
     */
    fun listByPublisherId(
        sessionId: String,
        publisherId: Int,
        unreadOnly: Boolean = false,
        severities: List<String> = emptyList(),
        since: String? = null,
        before: String? = null,
        sortDir: String = "desc",
        limit: Int = 50,
        offset: Int = 0,
        folderId: Long = 0,
        includeSubfolders: Boolean = false
    ): MessageListResponse

    /**
     * peek defaults to false; the name suggests a true value fetches without marking read, which
     * only the implementation can confirm.
     */
    fun getById(sessionId: String, id: Long, peek: Boolean = false): MessageDTO

    /**
     * Takes the same folderId and includeSubfolders defaults as the list calls, so a count can be
     * matched to a listing.
     */
    fun getUnreadCount(sessionId: String, folderId: Long = 0, includeSubfolders: Boolean = false): Int

    /** Fetches the binary content of a message attachment. */
    fun getAttachment(sessionId: String, messageId: Long, attachmentId: Long): AttachmentDownload

    // ===== User-action mutations =====

    fun markRead(sessionId: String, ids: List<Long>)
    /**
     * Takes an id list like markRead; an empty list is passed through as given.
     */
    fun markUnread(sessionId: String, ids: List<Long>)
    /**
     * Takes no ids, so it is not limited by folder or publisher here.
     */
    fun markAllRead(sessionId: String)

    /** Deletes one message. */
    fun delete(sessionId: String, id: Long)

    /** Deletes a batch of messages by id. */
    fun deleteBatch(sessionId: String, ids: List<Long>)

    // ===== Bulk deletion and export =====

    fun deleteOlderThanDays(sessionId: String, days: Int)
    /**
     * beforeIso is a plain String here; its format is not checked at this boundary.
     */
    fun deleteBefore(sessionId: String, beforeIso: String)

    /** Returns the raw CSV bytes for the requested message ids. */
    fun exportCsv(sessionId: String, ids: List<Long>): ByteArray
}
