/*
 * Declares folder operations for the session's own folders and for filing messages into them.
 * Folder ids here are Long, unlike the Int ids of the other clients.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.FolderDTO
import com.evvabex.intouch.common.dto.FolderTreeNodeDTO

interface IIntouchFolderRestClient {

    fun listMine(sessionId: String): ListMineResponse

    /**
     * parentId defaults to 0L when the caller omits it.
     */
    fun create(sessionId: String, name: String, parentId: Long = 0L): FolderDTO

    fun rename(sessionId: String, id: Long, name: String): FolderDTO

    fun move(sessionId: String, id: Long, newParentId: Long): FolderDTO

    /**
     * recursive defaults to false.
     */
    fun delete(sessionId: String, id: Long, recursive: Boolean = false)

    fun moveMessages(sessionId: String, ids: List<Long>, folderId: Long)

    /**
     * Every field has a default, so an empty response still builds, with empty lists and zero root
     * counts.
     */
    data class ListMineResponse(
        val items: List<FolderDTO> = emptyList(),
        val tree: List<FolderTreeNodeDTO> = emptyList(),
        val root: RootCounts = RootCounts()
    )

    data class RootCounts(
        val messageCount: Int = 0,
        val unreadCount: Int = 0
    )
}
