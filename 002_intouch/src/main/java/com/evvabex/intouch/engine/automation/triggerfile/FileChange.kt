package com.evvabex.intouch.engine.automation.triggerfile

import com.evvabex.intouch.engine.logging.Activity

/** A watched file or folder that tells its observers of a change. */
interface FileChangeSubject {
    /**
     * Only observers attached here are reached by changeNotification; detach stops one from being
     * told.
     */
    fun attach(observer: TriggerFileObserver)
    fun detach(observer: TriggerFileObserver)
    fun changeNotification()
}

/** Told of a trigger file's change; what it did is left in its activity. */
interface FileChangeObserver {
    val activity: Activity
    /**
     * Called once per change with the trigger file that changed.
     */
    fun fileChanged(triggerFile: TriggerFile)
}

/** The plain files of a watched folder that came, went or changed since the last look. */
data class FolderChange(val newFiles: List<String>, val deletedFiles: List<String>, val modifiedFiles: List<String>)
