/*
 * One folder with Long ids, a parent id, an unread count and a materialized path; parentId
 * defaults to 0.
 */
package com.evvabex.intouch.common.dto

import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "FolderDTO")
open class FolderDTO {
    var id: Long = 0L
    var name: String = ""
    var parentId: Long = 0L
    var unreadCount: Int = 0
    var materializedPath: String = ""
}
