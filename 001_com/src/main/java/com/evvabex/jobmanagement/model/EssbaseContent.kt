package com.evvabex.jobmanagement.model

/**
 * contains all possible Essbase data sources / implementations
 */
enum class EssbaseContent {
    /**
     * Every Essbase source kind a task can name; adding one needs a matching implementation.
     */
    TEXT,
    EXCEL,
    LOTUS,
    ASCII_BACKUP,
    BINARY_BACKUP,
    XML
}
