/*
 * Wraps each folder call of the REST client with input checks, logging and error popups, and
 * reduces the outcome to an integer result code. A call returns 0 on success, -1 when the session
 * id or an argument fails the local checks before any request is made, and -25 for any unexpected
 * exception; other failures take a code from the ApiException. Calls that fetch data pair the code
 * with the result, which is null on every non-zero code, while delete and moveMessages return only
 * the code. The session id is given to the client at construction and passed again on each call.
 */
package com.evvabex.rest.services.intouch_folder

import com.evvabex.intouch.common.dto.FolderDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.intouch_folder.IntouchFolderApiClient
import com.evvabex.rest.interfaces.restclients.IIntouchFolderRestClient
import org.slf4j.LoggerFactory

class IntouchFolderApiService(
    baseUrl: String,
    private val sessionId: String,
) {
  private val log = LoggerFactory.getLogger(this::class.java)
  private val apiClient: IntouchFolderApiClient = IntouchFolderApiClient(baseUrl, sessionId)

  fun listMine(): Pair<Int, IIntouchFolderRestClient.ListMineResponse?> {
    // A blank session returns -1 without contacting the server, so callers must check the code
    // before using the null second element.
    if (sessionId.isBlank()) return -1 to null
    return try {
      0 to apiClient.listMine(sessionId)
    } catch (e: ApiException) {
      log.error("listMine folders failed: {}", e.message)
      ErrorHandler.showError("Folders load failed", e)
      mapApiExceptionToCode(e) to null
    } catch (e: Exception) {
      log.error("Unexpected error in listMine folders", e)
      ErrorHandler.showErrorNotification("Folders load failed", "Unexpected error occurred")
      -25 to null
    }
  }

  fun create(name: String, parentId: Long): Pair<Int, FolderDTO?> {
    if (sessionId.isBlank() || name.isBlank()) return -1 to null
    return try {
      0 to apiClient.create(sessionId, name, parentId)
    } catch (e: ApiException) {
      log.error("create folder failed: {}", e.message)
      val rc = mapApiExceptionToCode(e)
      // A -20 code is returned without a popup, which leaves any message to the caller; every
      // other ApiException code is shown to the user.
      if (rc != -20) ErrorHandler.showError("Create folder failed", e)
      rc to null
    } catch (e: Exception) {
      log.error("Unexpected error creating folder", e)
      ErrorHandler.showErrorNotification("Create folder failed", "Unexpected error occurred")
      -25 to null
    }
  }

  fun rename(id: Long, name: String): Pair<Int, FolderDTO?> {
    // Ids of zero or below are rejected locally as -1, but parentId in create and newParentId in
    // move get no such check and reach the client as given.
    if (sessionId.isBlank() || id <= 0 || name.isBlank()) return -1 to null
    return try {
      0 to apiClient.rename(sessionId, id, name)
    } catch (e: ApiException) {
      log.error("rename folder failed: {}", e.message)
      val rc = mapApiExceptionToCode(e)
      if (rc != -20) ErrorHandler.showError("Rename folder failed", e)
      rc to null
    } catch (e: Exception) {
      log.error("Unexpected error renaming folder", e)
      ErrorHandler.showErrorNotification("Rename folder failed", "Unexpected error occurred")
      -25 to null
    }
  }

  fun move(id: Long, newParentId: Long): Pair<Int, FolderDTO?> {
    if (sessionId.isBlank() || id <= 0) return -1 to null
    return try {
      0 to apiClient.move(sessionId, id, newParentId)
    } catch (e: ApiException) {
      log.error("move folder failed: {}", e.message)
      ErrorHandler.showError("Move folder failed", e)
      mapApiExceptionToCode(e) to null
    } catch (e: Exception) {
      log.error("Unexpected error moving folder", e)
      ErrorHandler.showErrorNotification("Move folder failed", "Unexpected error occurred")
      -25 to null
    }
  }

  fun delete(id: Long, recursive: Boolean = false): Int {
    if (sessionId.isBlank() || id <= 0) return -1
    return try {
      apiClient.delete(sessionId, id, recursive)
      0
    } catch (e: ApiException) {
      log.error("delete folder failed: {}", e.message)
      val rc = mapApiExceptionToCode(e)
      // Delete suppresses the popup for -30 rather than -20, so a delete whose exception maps to
      // -30 shows nothing at this level.
      if (rc != -30) ErrorHandler.showError("Delete folder failed", e)
      rc
    } catch (e: Exception) {
      log.error("Unexpected error deleting folder", e)
      ErrorHandler.showErrorNotification("Delete folder failed", "Unexpected error occurred")
      -25
    }
  }

  fun moveMessages(ids: List<Long>, folderId: Long): Int {
    if (sessionId.isBlank()) return -1
    // An empty id list returns -1 without a request and without a warning popup.
    if (ids.isEmpty()) return -1
    return try {
      apiClient.moveMessages(sessionId, ids, folderId)
      0
    } catch (e: ApiException) {
      log.error("move messages failed: {}", e.message)
      ErrorHandler.showError("Move failed", e)
      mapApiExceptionToCode(e)
    } catch (e: Exception) {
      log.error("Unexpected error moving messages", e)
      ErrorHandler.showErrorNotification("Move failed", "Unexpected error occurred")
      -25
    }
  }

  /**
   * Prefers the code the server attached to the exception and falls back to ErrorHandler's generic
   * mapping only when serverCode is null. For example, a serverCode of -20 passes through
   * unchanged and then triggers the popup suppression in create and rename.
   */
  private fun mapApiExceptionToCode(e: ApiException): Int {
    val serverCode = e.serverCode
    return serverCode ?: ErrorHandler.mapExceptionToResultCode(e)
  }
}
