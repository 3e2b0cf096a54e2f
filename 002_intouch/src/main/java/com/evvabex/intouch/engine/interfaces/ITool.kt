package com.evvabex.intouch.engine.interfaces

import com.evvabex.intouch.common.beans.SecureCredentialBean

/**
 * A task tool: it tests and takes its credential (an empty string means the test passed), runs
 * its task and can be killed while it runs.
 */
interface ITool {
    /**
     * An empty string means the credential passed; any other text is the failure to report.
     */
    fun testCredential(jsonCredential: String): String
    fun testCredential(secureCredentialBean: SecureCredentialBean): String
    fun setCredentialProperties(jsonCredential: String)
    fun setCredentialProperties(secureCredentialBean: SecureCredentialBean)
    /**
     * OnJob calls kill() only when isKillable() returns true.
     */
    fun execute()
    fun kill()
    fun isKillable(): Boolean

    /** The values a field of the task's form may take; none unless the tool lists them. */
    fun getFieldOptions(fieldName: String): List<String> = emptyList()
}
