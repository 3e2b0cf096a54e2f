/*
 * Gives the inbox UI a return-code API over the message REST client. Each call checks the session
 * id and its arguments, calls the client, and turns failures into integer codes while showing
 * error notifications. Client errors caught as IllegalStateException are mapped by
 * ErrorHandler.mapExceptionToResultCode; any other exception is logged with its stack trace and
 * yields -25. The two Quiet methods catch every exception and log it only at debug level, for use
 * from polling. The bulk mark and delete calls share the mutate helper.
 */
package com.evvabex.rest.services.intouch_message

import com.evvabex.intouch.common.dto.MessageDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.intouch_message.IntouchMessageApiClient
import com.evvabex.rest.interfaces.restclients.IIntouchMessageRestClient
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * UI-facing service that wraps [IntouchMessageApiClient] with return codes + Vaadin notifications.
 * Background calls (e.g. unread-count polling) do NOT show error notifications — they fail
 * quietly so the user isn't spammed.
 */
class IntouchMessageApiService(
    baseUrl: String,
    private val sessionId: String,
) {
  private val log = LoggerFactory.getLogger(this::class.java)
  private val apiClient: IntouchMessageApiClient = IntouchMessageApiClient(baseUrl, sessionId)

  fun listMine(
      unreadOnly: Boolean = false,
      severities: List<String> = emptyList(),
      since: String? = null,
      before: String? = null,
      sortDir: String = "desc",
      limit: Int = 50,
      offset: Int = 0,
      folderId: Long = 0L,
      includeSubfolders: Boolean = false,
  ): Pair<Int, IIntouchMessageRestClient.MessageListResponse?> {
    // Every filter is passed positionally in the client's parameter order, so adding or reordering
    // a parameter must be matched on both sides; the defaults ask for the first 50 rows in
    // descending order from offset 0.
    if (sessionId.isBlank()) return -1 to null
    return try {
      0 to
          apiClient.listMine(
              sessionId,
              unreadOnly,
              severities,
              since,
              before,
              sortDir,
              limit,
              offset,
              folderId,
              includeSubfolders,
          )
    } catch (e: IllegalStateException) {
      log.error("listMine failed: {}", e.message)
      ErrorHandler.showError("Inbox load failed", e)
      ErrorHandler.mapExceptionToResultCode(e) to null
    } catch (e: Exception) {
      log.error("Unexpected error in listMine", e)
      ErrorHandler.showErrorNotification("Inbox load failed", "Unexpected error occurred")
      -25 to null
    }
  }

  fun getById(id: Long, peek: Boolean = false): Pair<Int, MessageDTO?> {
    // peek is handed unchanged to the client; ids of zero or below return -1 with no request.
    if (sessionId.isBlank() || id <= 0) return -1 to null
    return try {
      0 to apiClient.getById(sessionId, id, peek)
    } catch (e: IllegalStateException) {
      log.error("getById({}) failed: {}", id, e.message)
      ErrorHandler.showError("Open message failed", e)
      ErrorHandler.mapExceptionToResultCode(e) to null
    } catch (e: Exception) {
      log.error("Unexpected error in getById", e)
      ErrorHandler.showErrorNotification("Open message failed", "Unexpected error occurred")
      -25 to null
    }
  }

  /** Quiet variant for polling — returns -1 on any error, no Notification popups. */
  fun getUnreadCountQuiet(): Int {
    if (sessionId.isBlank()) return -1
    return try {
      // The client's count is returned as is, so -1 is the only value that stands for a blank
      // session or a failure.
      apiClient.getUnreadCount(sessionId)
    } catch (e: Exception) {
      log.debug("getUnreadCount poll failed: {}", e.message)
      -1
    }
  }

  /** Quiet unread breakdown; returns [UnreadSummary.UNAVAILABLE] on any error. */
  fun getUnreadSummaryQuiet(): UnreadSummary {
    if (sessionId.isBlank()) return UnreadSummary.UNAVAILABLE
    return try {
      // One summary takes three separate requests; if any of them throws, the counts already
      // fetched are discarded and UNAVAILABLE is returned.
      val total = apiClient.getUnreadCount(sessionId)
      val critical =
          apiClient.listMineUnread(sessionId, listOf("critical"), limit = 1).total.toInt()
      val high =
          apiClient.listMineUnread(
              sessionId,
              listOf("error"),
              limit = 1,
          )
              .total
              .toInt()
      UnreadSummary(total = total, critical = critical, high = high)
    } catch (e: Exception) {
      log.debug("getUnreadSummary poll failed: {}", e.message)
      UnreadSummary.UNAVAILABLE
    }
  }

  data class UnreadSummary(val total: Int, val critical: Int, val high: Int) {
    /**
     * Failure is judged from total alone, so UNAVAILABLE (total -1) reads as an error, while a
     * real summary with total 0 does not.
     */
    val isError: Boolean
      get() = total < 0

    companion object {
      val UNAVAILABLE = UnreadSummary(total = -1, critical = 0, high = 0)
    }
  }

  fun getAttachment(
      messageId: Long,
      attachmentId: Long,
  ): Pair<Int, IIntouchMessageRestClient.AttachmentDownload?> {
    // Only the session is checked here; message and attachment ids go to the client without range
    // checks.
    if (sessionId.isBlank()) return -1 to null
    return try {
      0 to apiClient.getAttachment(sessionId, messageId, attachmentId)
    } catch (e: IllegalStateException) {
      log.error("getAttachment failed: {}", e.message)
      ErrorHandler.showError("Download failed", e)
      ErrorHandler.mapExceptionToResultCode(e) to null
    } catch (e: Exception) {
      log.error("Unexpected error fetching attachment", e)
      ErrorHandler.showErrorNotification("Download failed", "Unexpected error occurred")
      -25 to null
    }
  }

  /**
   * markRead, markUnread and deleteBatch all go through mutate, so an empty selection shows a
   * warning and returns -1 instead of sending a request.
   */
  fun markRead(ids: List<Long>): Int = mutate("Mark read failed", ids) { apiClient.markRead(sessionId, it) }

  fun markUnread(ids: List<Long>): Int =
      mutate("Mark unread failed", ids) { apiClient.markUnread(sessionId, it) }

  fun markAllRead(): Int {
    if (sessionId.isBlank()) return -1
    return try {
      apiClient.markAllRead(sessionId)
      0
    } catch (e: IllegalStateException) {
      ErrorHandler.showError("Mark all read failed", e)
      ErrorHandler.mapExceptionToResultCode(e)
    } catch (e: Exception) {
      log.error("markAllRead unexpected error", e)
      ErrorHandler.showErrorNotification("Mark all read failed", "Unexpected error occurred")
      -25
    }
  }

  fun deleteOne(id: Long): Int {
    if (sessionId.isBlank() || id <= 0) return -1
    return try {
      apiClient.delete(sessionId, id)
      0
    } catch (e: IllegalStateException) {
      ErrorHandler.showError("Delete failed", e)
      ErrorHandler.mapExceptionToResultCode(e)
    } catch (e: Exception) {
      log.error("delete unexpected error", e)
      ErrorHandler.showErrorNotification("Delete failed", "Unexpected error occurred")
      -25
    }
  }

  fun deleteBatch(ids: List<Long>): Int =
      mutate("Delete failed", ids) { apiClient.deleteBatch(sessionId, it) }

  fun exportCsv(ids: List<Long>): Pair<Int, ByteArray?> {
    // An empty id list returns -1 without the warning that mutate would show; on success the
    // second element is the byte array returned by the client.
    if (sessionId.isBlank() || ids.isEmpty()) return -1 to null
    return try {
      0 to apiClient.exportCsv(sessionId, ids)
    } catch (e: IllegalStateException) {
      ErrorHandler.showError("Export failed", e)
      ErrorHandler.mapExceptionToResultCode(e) to null
    } catch (e: Exception) {
      log.error("exportCsv unexpected error", e)
      ErrorHandler.showErrorNotification("Export failed", "Unexpected error occurred")
      -25 to null
    }
  }

  /** Common wrapper for the bulk mutations that return only a status code. */
  private inline fun mutate(failLabel: String, ids: List<Long>, op: (List<Long>) -> Unit): Int {
    if (sessionId.isBlank()) return -1
    // A blank session returns -1 silently, but an empty selection also warns the user, since that
    // case comes from nothing being selected.
    if (ids.isEmpty()) {
      Notification.show("Select messages first", Notification.Type.WARNING_MESSAGE)
      return -1
    }
    return try {
      // Because the function is inline, op runs in the caller's body and anything it throws lands
      // in the catch blocks below, which use failLabel both as the popup title and as the log
      // prefix.
      op(ids)
      0
    } catch (e: IllegalStateException) {
      ErrorHandler.showError(failLabel, e)
      ErrorHandler.mapExceptionToResultCode(e)
    } catch (e: Exception) {
      log.error("{} unexpected error", failLabel, e)
      ErrorHandler.showErrorNotification(failLabel, "Unexpected error occurred")
      -25
    }
  }
}
