package com.evvabex.intouch.common.enums

/**
 * Group types as stored in the repository (code) and as named over REST (label).
 */
enum class GroupType(val code: Int, val label: String) {
    Publisher(1, "publisher"),
    Subscriber(2, "subscriber"),
    TriggerFile(3, "trigger file"),
    Schedule(4, "schedule"),
    /**
     * Credential is labelled connection, so its label differs from the constant name.
     */
    Credential(5, "connection"),
    Alert(6, "alert"),
    AiTrigger(7, "ai trigger");

    companion object {
        /**
         * The find functions return null when nothing matches; fromCode and fromLabel throw
         * instead.
         */
        fun findByCode(code: Int): GroupType? = entries.firstOrNull { it.code == code }

        /**
         * Labels must match exactly, with case and spaces as written.
         */
        fun findByLabel(label: String): GroupType? = entries.firstOrNull { it.label == label }

        /** Throws IllegalArgumentException for a code no group type has. */
        fun fromCode(code: Int): GroupType =
            findByCode(code) ?: throw IllegalArgumentException("Unknown group type code $code")

        /** Throws IllegalArgumentException for a label no group type has. */
        fun fromLabel(label: String): GroupType =
            findByLabel(label) ?: throw IllegalArgumentException("Unknown group type '$label'")
    }
}
