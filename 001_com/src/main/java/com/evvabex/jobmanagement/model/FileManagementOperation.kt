/*
 * Lists the three file management operations: copy, delete and rename.
 */
package com.evvabex.jobmanagement.model

enum class FileManagementOperation {
    COPY,
    DELETE,
    RENAME
}
