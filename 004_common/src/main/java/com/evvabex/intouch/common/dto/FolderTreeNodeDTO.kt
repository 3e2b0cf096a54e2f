/*
 * A folder tree node; children nest the same type, and the default empty list makes the node a
 * leaf.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "FolderTreeNodeDTO")
open class FolderTreeNodeDTO {
    var id: Long = 0L
    var name: String = ""
    var unreadCount: Int = 0
    var children: List<FolderTreeNodeDTO> = emptyList()
}
