package com.evvabex.intouch.common.enums

/**
 * Kinds of object a role grants rights on; code and label match the server's object type mapping.
 */
enum class RoleObjectTypes(val code: Int, val label: String) {
    /**
     * Codes are sparse, so map by code, never by ordinal.
     */
    Job(1, "job"),
    Schedule(14, "schedule"),
    TriggerFile(15, "trigger file"),
    Credential(22, "connection"),
    Project(53, "project"),
    Jobset(54, "jobset");
}
