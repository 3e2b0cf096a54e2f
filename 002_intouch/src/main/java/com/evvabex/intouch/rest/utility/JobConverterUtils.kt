/*
 * Translates between the text names used by the REST layer and the integer codes or display labels
 * for exclusive options, content types, member types, object types and task statuses, and answers
 * questions about task type names. Each mapping is a fixed when table, and unrecognized input
 * falls back to a default such as 0, "Text", "n/a" or an empty string rather than throwing.
 * Task-type checks try a hard-coded list of built-in names first and only then ask
 * TaskConnectorRegistry by name, so connectors registered there extend the known types. The object
 * holds no mutable state.
 */
package com.evvabex.intouch.rest.utility

import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry

object JobConverterUtils {
    /**
     * Matching is case-sensitive, and any unknown name yields 0, the same code as "ignore", so
     * getExclusiveOptionName turns it back into "ignore".
     */
    fun getExclusiveOptionCode(optionName: String): Int {
        return when (optionName) {
            "ignore" -> 0
            "fail" -> 1
            "wait" -> 2
            "warn" -> 3
            "skip" -> 4
            else -> 0
        }
    }

    fun getExclusiveOptionName(code: Int): String {
        return when (code) {
            0 -> "ignore"
            1 -> "fail"
            2 -> "wait"
            3 -> "warn"
            4 -> "skip"
            else -> ""
        }
    }

    /**
     * Lowercases first, so "URL" gives 3; contentTypeCode2Name returns capitalized names, which
     * map back to the same code through this lowercasing.
     */
    fun contentTypeName2Code(name: String): Int {
        return when (name.lowercase()) {
            "attachment" -> 1
            "text" -> 2
            "url" -> 3
            else -> 2 // default to "text"
        }
    }

    fun contentTypeCode2Name(code: Int): String {
        return when (code) {
            1 -> "Attachment"
            2 -> "Text"
            3 -> "Url"
            else -> "Text"
        }
    }

    fun memberType2Code(typeName: String): Int {
        // Exact, case-sensitive match, so "Publisher" gives 0.
        return if (typeName == "publisher") 50 else if (typeName == "publisher group") 40 else 0
    }

    fun memberCode2Type(code: Int): String = if (code == 50) "publisher" else if (code == 40) "publisher group" else ""

    /**
     * objectCode2Type searches only these names, so a name added to objectType2Code but not here
     * cannot be recovered from its code.
     */
    private val objectTypeNames = listOf("job", "trigger file", "schedule", "connection", "jobset", "project",
        "trigger file group", "schedule group", "credential group")

    /** The inverse of objectType2Code; empty for an unlisted code. */
    fun objectCode2Type(code: Int): String = objectTypeNames.firstOrNull { objectType2Code(it) == code } ?: ""

    fun objectType2Code(objectTypeName: String): Int {
        return when (objectTypeName) {
            "job" -> 1
            "trigger file" -> 15
            "schedule" -> 14
            "connection" -> 22
            "jobset" -> 54
            "project" -> 53
            "trigger file group" -> 42
            "schedule group" -> 43
            "credential group" -> 44
            else -> 0
        }
    }

    fun isTaskCredentialBased(typeName: String): Boolean {
        val lowerCaseTypeName = typeName.lowercase()
        return when (lowerCaseTypeName) {
            "jdedwards" -> true
            "essbase" -> true
            "ftp" -> true
            "jde" -> true
            "sql" -> true
            "ssh" -> true
            "tm1" -> true
            else -> {
                // The registry lookup receives the name as given, not the lowercased form, and a
                // name it does not know counts as not credential-based.
                val descriptor = TaskConnectorRegistry.getByName(typeName)
                descriptor?.credentialBased ?: false
            }
        }
    }

    fun taskTypeName2DisplayName(typeName: String): String {
        val lowerCaseTypeName = typeName.lowercase()
        return when (lowerCaseTypeName) {
            "jdedwards" -> "JDEdwards"
            "essbase" -> "Essbase"
            "runtimeenv" -> "Runtime Environment"
            "dataframe" -> "Dataframe"
            "ftp" -> "FTP"
            "jde" -> "JDEdwards"
            "sql" -> "SQL"
            "ssh" -> "SSH"
            "tm1" -> "TM1"
            "zip" -> "Zip"
            "runprogram" -> "Executable"
            "filemanagement" -> "File management"
            else -> {
                val descriptor = TaskConnectorRegistry.getByName(typeName)
                // A name unknown to both the table and the registry is returned unchanged, so
                // "Foo" stays "Foo".
                descriptor?.displayName ?: typeName
            }
        }
    }

    fun isValidTaskTypeName(typeName: String): Boolean {
        // Blank names are rejected before any lookup, so "  " returns false without querying the
        // registry.
        if (typeName.isBlank()) {
            return false
        }
        val lowerCaseTypeName = typeName.lowercase()
        return when (lowerCaseTypeName) {
            "jdedwards" -> true
            "essbase" -> true
            "runtimeenv" -> true
            "dataframe" -> true
            "ftp" -> true
            "jde" -> true
            "sql" -> true
            "ssh" -> true
            "tm1" -> true
            "zip" -> true
            "workflow" -> true
            "runprogram" -> true
            "filemanagement" -> true
            else -> {
                val descriptor = TaskConnectorRegistry.getByName(typeName)
                descriptor != null
            }
        }
    }

    fun convertStatus(status: Int): String {
        return when (status) {
            0 -> "stopped"
            1 -> "stopping"
            2 -> "starting"
            3 -> "running"
            4 -> "suspending"
            5 -> "suspended"
            6 -> "resuming"
            else -> "n/a"
        }
    }
}
