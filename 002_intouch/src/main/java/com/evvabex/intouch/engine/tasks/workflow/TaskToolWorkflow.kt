/*
 * Runs a workflow task that, depending on an operation code read from the task's JSON, enables or
 * disables the listed jobs or submits them, and can wait for them to finish. execute parses the
 * JSON into taskWorkflowBean and dispatches to SetJobStatus or SubmitJobs by that code.
 * setOverride and setOverrides never apply a value; they only record the attempt, which makes a
 * later execute throw. kill raises isKilled, which the submit-and-wait loop checks about once a
 * second.
 */
package com.evvabex.intouch.engine.tasks.workflow

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.exceptions.TaskException
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.interfaces.Overrideable
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.jobmanagement.OnTask
import com.evvabex.intouch.engine.logging.JobActivityMessage
import com.evvabex.intouch.engine.tasks.workflow.beans.TaskWorkflowBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.fasterxml.jackson.databind.json.JsonMapper
import org.json.simple.JSONObject

class TaskToolWorkflow : OnTask(), Overrideable, ITool {
    var taskWorkflowBean = TaskWorkflowBean()
    var jobBeans: List<JobBean> = ArrayList()
    /**
     * Set by setOverride or setOverrides and read by execute; nothing here resets it, so once true
     * every later execute throws.
     */
    private var overrideAttempted = false

    //-----------------------------------------------------------------------------------------//
    init {
        typeName = "workflow"
        displayName = "Workflow"
        isCredentialBased = false
    }

    //-----------------------------------------------------------------------------------------//
    override fun testCredential(jsonCredential: String): String {
        return ""
    }

    override fun testCredential(secureConnectionBean: SecureCredentialBean): String {
        return ""
    }

    override fun setCredentialProperties(jsonCredential: String) {}
    override fun setCredentialProperties(secureConnectionBean: SecureCredentialBean) {}

    //------------------------------------------------------------------------------------------//
    @Throws(TaskException::class)
    override fun execute() {
        // A task whose state is 1 returns before parsing anything; SubmitJobs treats the same
        // value as an interruption.
        if (state == 1) return
        // The bean is parsed again on each call, so any value assigned to taskWorkflowBean from
        // outside is replaced here.
        taskWorkflowBean = mapper.readValue(json, TaskWorkflowBean::class.java)
        setStarted()
        // This check comes after setStarted, so a rejected override leaves the task started but
        // never reaches setCompleted.
        if (!overrideAttempted) {
            // For example, an operation of "4" becomes 4 and selects submit-and-wait; 0 or 5 falls
            // to the else branch and throws.
            when (taskWorkflowBean.operation.toInt()) {
                ENABLE_JOB -> SetJobStatus(JOB_ENABLED)
                DISABLE_JOB -> SetJobStatus(JOB_DISABLED)
                SUBMIT_JOB -> SubmitJobs(false)
                SUBMIT_JOB_AND_WAIT -> SubmitJobs(true)
                else -> throw TaskException("Workflow task " + taskWorkflowBean.name + " - unknown workflow operation type: " + taskWorkflowBean.operation)
            }
            setCompleted()
        } else throw TaskException("For security reasons, the Workflow task does not allow properties to be overridden")
    }

    //-----------------------------------------------------------------------------------------------------//
    private fun SubmitJobs(wait: Boolean) {
        val activity = JobActivityMessage(thisClass)
        val activeJobs: MutableList<OnJob> = ArrayList()
        val completedJobs: MutableList<OnJob> = ArrayList()
        for (jobId in taskWorkflowBean.ids) {
            val onJob = OnJob(jobId)
            // Jobs started in earlier passes of this loop are not stopped when this throws.
            if (state == 1) throw TaskException("Task interrupted while executing " + onJob.jobDetailBean?.name)
            onJob.triggerType = 5
            onJob.start(onJob.jobDetailBean?.name + " (Workflow - " + name + ")")
            activeJobs.add(onJob)
        }
        // An empty ids list posts a warning and then fails the task.
        if (activeJobs.size > 0) {
            if (wait) {
                for (job in activeJobs) {
                    postActivityInfoMessage(name + " waiting for job: " + job.jobDetailBean!!.name + " with pid: " + job.handle + " to complete", thisClass)
                }
                // Polls until every submitted job reports not alive; there is no timeout, so a job
                // that never ends keeps this task waiting until the task is killed or interrupted.
                while (true) {
                    // Leaves the loop only once every job has been moved to completedJobs.
                    if (activeJobs.isEmpty()) break
                    if (isKilled || state == 1) throw TaskException("Task interrupted while waiting for submitted jobs")
                    // Removal goes through the iterator, because removing from the list during a
                    // for-each would make the iteration fail.
                    val iter = activeJobs.iterator()
                    while (iter.hasNext()) {
                        val job = iter.next()
                        if (!job.isAlive()) {
                            completedJobs.add(job)
                            iter.remove()
                            postActivityInfoMessage("Job: " + job.jobDetailBean!!.name + " with pid: " + job.handle + " has completed", thisClass)
                        }
                    }
                    // not accomplished all tasks, wait 1000ms and try again
                    try {
                        Thread.sleep(1000L)
                    } catch (ie: InterruptedException) {
                        // The interruption is only printed and the polling continues; the loop
                        // stops only on isKilled or state 1.
                        ie.printStackTrace()
                    }
                }
                postActivityInfoMessage("$name: Submit and Wait ALL jobs have completed", thisClass)
            }
        } else {
            postActivityWarningMessage("No jobs are specified in worflow task $name", thisClass)
            throw TaskException(activity.text)
        }
    }//-------------------------------------------------------------------------------------------------//

    private fun SetJobStatus(status: Int) {
        try {
            for (jobId in taskWorkflowBean.ids) {
                val fqn = DMJobManager.getFqn(jobId)
                // When the first value of the pair is 0, the second is taken as the job's name;
                // otherwise "n/a" is logged.
                val fqdName = if (fqn.first == 0) fqn.second as String else "n/a"
                // Only JOB_ENABLED (-1) maps to true; JOB_DISABLED and any other value deactivate
                // the job.
                DMJobManager.setActive(jobId, status == JOB_ENABLED)
                postActivityInfoMessage(fqdName + " " + (if (status == JOB_ENABLED) " enabled " else " disabled ") + " job id: " + jobId + " name: " + fqdName, thisClass)
            }
        } catch (ex: Exception) {
            postActvityErrorMessage("$name exception fetching workflow items - id: = $id", thisClass)
            ex.printStackTrace()
            throw TaskException(ex.message ?: "")
        }
    }

    //----------------------------------------------------------------------------//
    // Property overrides are disabled for this task.
    override fun setOverride(property: String, value: String): Boolean {
        // Only a non-empty property with a non-empty value counts as an attempt, so
        // setOverride("name", "") leaves the flag unchanged; the result is false either way.
        if (property.length > 0 && value.length > 0) {
            overrideAttempted = true
        }
        return false
    }

    override fun setOverrides(jo: JSONObject): Boolean {
        // Any non-empty JSON object marks an attempt, whatever its keys.
        if (jo.size > 0) {
            overrideAttempted = true
        }
        return false
    }

    //--------------------------------------------------------------------------------------------------------------------//
    @Throws(TaskException::class)
    override fun kill() {
        // Only sets the flag, which the wait loop in SubmitJobs reads; SetJobStatus and the
        // job-starting loop do not check it.
        isKilled = true
    }

    //--------------------------------------------------------------------------------------------------------------------//
    override fun isKillable(): Boolean {
        return true
    }

    companion object {
        const val JOB_OBJECT = 1
        /**
         * These codes are the values execute matches on; JOB_OBJECT has the same value as
         * ENABLE_JOB.
         */
        const val ENABLE_JOB = 1
        const val DISABLE_JOB = 2
        const val SUBMIT_JOB = 3
        const val SUBMIT_JOB_AND_WAIT = 4

        const val ENABLE_NAME = "Enable"
        const val DISABLE_NAME = "Disable"
        const val SUBMIT_NAME = "Submit"
        const val SUBMITWAIT_NAME = "SubmitAndWait"

        private val operationNames = arrayOf(ENABLE_NAME, DISABLE_NAME, SUBMIT_NAME, SUBMITWAIT_NAME)

        /**
         * Passed to SetJobStatus, which compares against JOB_ENABLED to get the boolean given to
         * DMJobManager.setActive.
         */
        const val JOB_ENABLED = -1
        const val JOB_DISABLED = 0

        const val OP_MIN = 1
        const val OP_MAX = 4
        /**
         * A single mapper held in the companion and used by every instance to parse the task JSON.
         */
        private val mapper: JsonMapper = permissiveMapper
        private val thisClass: Class<*> = TaskToolWorkflow::class.java
    }
}
