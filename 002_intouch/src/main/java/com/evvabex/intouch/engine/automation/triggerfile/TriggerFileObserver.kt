package com.evvabex.intouch.engine.automation.triggerfile

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.logging.Activity
import com.evvabex.intouch.engine.logging.ActivityMessage
import com.evvabex.intouch.engine.messaging.AlertSender
import com.evvabex.intouch.engine.threading.InTouchThread
import com.evvabex.intouch.rest.services.skill.SkillService

// ====================== Simple event observer ======================
class TriggerFileObserver : FileChangeObserver {
    var jobId: Int = 0
    var jobBean: JobBean? = null
    override val activity: Activity = Activity()
    private var lastTriggerFile: TriggerFile? = null

    constructor() {}

    constructor(id: Int) {
        this.jobId = id
        val (rc, bean) = DMJobManager.getById(id)
        // On a non-zero rc jobBean stays null; jobId is still kept, and fileChanged() looks the
        // job up again by id.
        if (rc == 0) jobBean = bean!!
    }

    fun fireEvent() {
        // Reload the trigger file config from the DB
        val tf = lastTriggerFile
        // A null lastTriggerFile or an id of 0 or less skips the DB reload and goes straight to
        // the OnJob fallback; so does a failed reload, with no message logged.
        if (tf != null && tf.id > 0) {
            val (tfRc, freshTfBean) = DBTriggerFile.getById(tf.id)
            if (tfRc == 0 && freshTfBean != null) {
                // ── DIRECT TOOL PATH ──────────────────────────────────
                // If the trigger file config names a tool type, run that tool directly
                if (!freshTfBean.typeName.isBlank()) {
                    // A configured tool type takes precedence over a skill; when both are set, the
                    // skill never runs.
                    executeDirectTool(freshTfBean.typeName, freshTfBean.credentialName, freshTfBean.name, tf)
                    // Reset the job's trigger files so the next event starts fresh
                    DMJobManager.resetTriggerFiles(jobId)
                    // Returning here means the job itself is not started.
                    return
                }

                // ── DIRECT SKILL PATH ─────────────────────────────────
                // If the trigger file config names a skill, run that skill directly
                if (!freshTfBean.skillName.isBlank()) {
                    executeDirectSkill(freshTfBean.skillName, freshTfBean.skillInput, freshTfBean.name, tf)
                    DMJobManager.resetTriggerFiles(jobId)
                    return
                }
            }
        }

        // ── FALLBACK: start the job via OnJob ─────────────────────────
        val ejob = OnJob(jobId)
        activity.put(ActivityMessage(0, "${ejob.jobDetailBean!!.name} trigger file event FIRED",
            TriggerFileObserver::class.java))

        // Set trigger file properties in resolver context
        tf?.let { setTriggerFileProperties(ejob, it) }

        // Trigger type 3: started by a trigger file event
        ejob.triggerType = 3
        ejob.start("${ejob.jobDetailBean!!.name} (OnTriggerFileEvent)")
        // Reset the job's trigger files so the next event starts fresh
        DMJobManager.resetTriggerFiles(ejob.jobDetailBean!!.id)
    }

    /**
     * Execute a specific tool directly as a single materialized task.
     */
    private fun executeDirectTool(typeName: String, credentialName: String, triggerFileName: String, tf: TriggerFile) {
        activity.put(ActivityMessage(0,
            "Trigger file '$triggerFileName' executing tool '$typeName' directly",
            TriggerFileObserver::class.java))
        try {
            // Create a helper OnJob for context/materialization only (never started)
            val materializer = OnJob()
            // Trigger type 3 marks the run as started by a trigger file event, matching the
            // fallback path.
            materializer.triggerType = 3

            // Build a TaskBean for the configured tool
            val taskBean = TaskBean().apply {
                this.name = "triggerfile-${typeName.lowercase()}"
                this.typeName = typeName.lowercase()
                this.credentialName = credentialName
                // A blank credential name means the task runs without a credential.
                this.isCredentialBased = !credentialName.isBlank()
                this.json = ""
                this.sequence = 1
                // The task is synthetic with fixed id and sequence 1; its name is derived from the
                // type, e.g. typeName "Copy" gives "triggerfile-copy" with typeName "copy".
                this.id = 1
            }

            // materializeOnTask returns (int rc, OnTask task)
            val (taskRc, onTask) = materializer.materializeOnTask(taskBean)
            if (taskRc != 0 || onTask == null) {
                activity.put(ActivityMessage(3,
                    "Trigger file '$triggerFileName' failed to materialize tool '$typeName' (rc=$taskRc)",
                    TriggerFileObserver::class.java))
                return
            }

            // Expose the trigger file details in the resolver context
            setTriggerFileProperties(materializer, tf)

            // Execute the tool directly
            onTask.execute()

            activity.put(ActivityMessage(0,
                "Trigger file '$triggerFileName' tool '$typeName' completed",
                TriggerFileObserver::class.java))

            // Send alerts for this trigger file
            try {
                // Alerts go out only after the tool or skill succeeds; an alert failure is caught
                // here so it is logged apart from an execution failure.
                AlertSender.sendAlertsForTriggerFile(tf.id, triggerFileName)
            } catch (ae: Exception) {
                activity.put(ActivityMessage(3,
                    "Trigger file '$triggerFileName' alert sending failed: ${ae.message}",
                    TriggerFileObserver::class.java))
            }
        } catch (e: Exception) {
            activity.put(ActivityMessage(3,
                "Trigger file '$triggerFileName' tool execution failed: ${e.message}",
                TriggerFileObserver::class.java))
        }
    }

    /**
     * Execute a specific skill directly via SkillService and log its answer.
     */
    private fun executeDirectSkill(skillName: String, skillInput: String?, triggerFileName: String, tf: TriggerFile) {
        activity.put(ActivityMessage(0,
            "Trigger file '$triggerFileName' executing skill '$skillName' directly",
            TriggerFileObserver::class.java))
        try {
            val skillService = SkillService()
            val (rc, result) = skillService.runSkill(skillName, skillInput)
            if (rc != 0) {
                // The error text comes from the result's "error" entry, or a generic message
                // carrying rc when the result or entry is null.
                val error = result?.get("error")?.toString() ?: "Skill execution failed (rc=$rc)"
                activity.put(ActivityMessage(3,
                    "Trigger file '$triggerFileName' skill '$skillName' failed: $error",
                    TriggerFileObserver::class.java))
                return
            }
            val answer = result?.get("answer")?.toString() ?: "(no output)"
            activity.put(ActivityMessage(0,
                "Trigger file '$triggerFileName' skill '$skillName' completed: ${answer.take(200)}",
                TriggerFileObserver::class.java))

            // Send alerts for this trigger file
            try {
                AlertSender.sendAlertsForTriggerFile(tf.id, triggerFileName)
            } catch (ae: Exception) {
                activity.put(ActivityMessage(3,
                    "Trigger file '$triggerFileName' alert sending failed: ${ae.message}",
                    TriggerFileObserver::class.java))
            }
        } catch (e: Exception) {
            activity.put(ActivityMessage(3,
                "Trigger file '$triggerFileName' skill execution failed: ${e.message}",
                TriggerFileObserver::class.java))
        }
    }

    /** Set trigger file properties in the resolver context. */
    private fun setTriggerFileProperties(ejob: OnJob, tf: TriggerFile) {
        ejob.resolverContext.setJobProperty("triggerFile", tf.name)
        // Folder properties need both a directory and a non-null folderChange; a directory without
        // change details is reported as FILE_CHANGED.
        if (tf.isDirectory && tf.folderChange != null) {
            val fc = tf.folderChange!!
            ejob.resolverContext.setJobProperty("triggerEvent", "FOLDER_CHANGED")
            ejob.resolverContext.setJobProperty("newFiles", fc.newFiles.joinToString(","))
            ejob.resolverContext.setJobProperty("deletedFiles", fc.deletedFiles.joinToString(","))
            ejob.resolverContext.setJobProperty("modifiedFiles", fc.modifiedFiles.joinToString(","))
            // changedFiles lists new files then modified ones, leaving deletions out; e.g. new
            // [a], modified [b] gives "a,b". Empty lists give "".
            ejob.resolverContext.setJobProperty("changedFiles",
                (fc.newFiles + fc.modifiedFiles).joinToString(","))
            ejob.resolverContext.setJobProperty("newFileCount",
                fc.newFiles.size.toString())
            ejob.resolverContext.setJobProperty("deletedFileCount",
                fc.deletedFiles.size.toString())
            ejob.resolverContext.setJobProperty("modifiedFileCount",
                fc.modifiedFiles.size.toString())
        } else {
            ejob.resolverContext.setJobProperty("triggerEvent", "FILE_CHANGED")
        }
    }

    override fun fileChanged(triggerFile: TriggerFile) {
        // Track the last file that triggered — fireEvent() creates a new OnJob internally
        lastTriggerFile = triggerFile

        val (rc, job) = DMJobManager.getById(jobId)
        // If the job lookup fails, the event is dropped silently, though lastTriggerFile has
        // already been updated.
        if (0 != rc) return
        val jobName = job!!.name

        // Fire when no files are left waiting, otherwise report which ones are pending
        val (rc1, untriggeredFileList) = DMJobManager.getUntriggeredFiles(jobId)
        if (0 != rc1) return
        val untriggeredCount = untriggeredFileList!!.size
        // Fires only when every trigger file of the job has updated and InTouchThread.state
        // is not 1; otherwise each event just logs what is still pending, so the job waits for its
        // full set of files.
        if (untriggeredCount == 0 && InTouchThread.state != 1) {
            fireEvent()
        } else {
            activity.put(ActivityMessage(0,
                jobName + " is waiting for " + untriggeredCount + " file(s) to update", TriggerFileObserver::class.java))
            for(file in untriggeredFileList) {
                activity.put(ActivityMessage(0,
                jobName + " is waiting for " + file.name + " to update", TriggerFileObserver::class.java))
            }
        }
    }
}
