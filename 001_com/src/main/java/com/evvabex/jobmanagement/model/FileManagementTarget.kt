/*
 * Distinguishes the two kinds of file management target: a file or a directory.
 */
package com.evvabex.jobmanagement.model

enum class FileManagementTarget {
    FILE,
    DIRECTORY
}
