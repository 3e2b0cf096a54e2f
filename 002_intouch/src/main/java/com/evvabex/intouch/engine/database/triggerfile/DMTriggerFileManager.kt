/*
 * Exposes trigger file reads through a TriggerFileBean subclass whose property and companion
 * functions each forward to DBTriggerFile, adding nothing but an empty list in place of a null
 * one.
 */
package com.evvabex.intouch.engine.database.triggerfile

import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile
import io.micronaut.core.annotation.Introspected

/** Trigger file data access (bis_eventfile), through DBTriggerFile. */
@Introspected
class DMTriggerFileManager : TriggerFileBean() {

    /** All trigger files. */
    val triggerFiles: Pair<Int, List<TriggerFileBean>>
        get() = DBTriggerFile.getTriggerFiles().let { it.first to (it.second ?: emptyList()) }

    /**
     * Lets callers check for and read trigger files without creating an instance.
     */
    companion object {
        fun exists(id: Int): Boolean = DBTriggerFile.exists(id)

        fun exists(name: String): Boolean = DBTriggerFile.exists(name)

        fun getById(id: Int): Pair<Int, TriggerFileBean?> = DBTriggerFile.getById(id)
    }
}
