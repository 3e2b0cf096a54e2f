/*
 * Holds shared user-facing message texts and three message-level codes as compile-time constants
 * in an interface's companion, so callers read them as Messages.MSG_UPDATED without any instance.
 */
package com.evvabex.rest

interface Messages {
    companion object {
        /**
         * Each %s slot takes one String.format argument in order, so this template needs two.
         */
        const val MSG_OPERATION_ERROR = "There was a problem %s %s"
        const val MSG_UPDATED = "%s updated"
        const val MSG_PERMISSION_DENIED = "You do not have permission to %s %s"
        const val MSG_MUST_BE_ROOT = "Requires root administrator privilege"
        const val MSG_INCOMPLETE = "Specify all required properties"
        const val MSG_NEED_CREATE = "You need create permission on %s group"
        const val MSG_PASSWORDS_DO_NOT_MATCH = "Password and confirmation do not match"
        const val MSG_JSON_DECODE_ERROR = "Error decoding Json"
        const val MSG_JSON_ENCODE_ERROR = "Error encoding Json"
        const val MSG_FILE_ERROR = "Error opening %s"
        const val MSG_OPERATION_ERRORS = "There were errors during the process"

        /**
         * The level codes rise from 0 for info to 2 for error.
         */
        const val INFO_MSG = 0
        const val WARN_MSG = 1
        const val ERROR_MSG = 2
    }
}
