/*
 * Drives the active-jobs screen by loading running jobs and a selected job's live log from the
 * server service and pushing the results into the view. Each server call returns a code where 0
 * means success; on any other code the view is left as it was. The last selected job is kept so
 * its log can be reloaded, and a job is terminated only after a yes/no dialog.
 */
package com.evvabex.activity

import com.evvabex.InTouchUI
import com.evvabex.intouch.common.dto.ActiveJobDTO
import com.evvabex.intouch.common.dto.JobLogMessageDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.getPermissiveMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.evvabex.utils.styled
import com.vaadin.ui.Notification
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener

class ActiveJobsPresenter(private val view: ActiveJobsView) {

    /**
     * Set by jobSelected so that refreshJobLogMessages can reload the same job's log; null until a
     * job is first selected.
     */
    private var activeJob: ActiveJobDTO? = null

    fun jobSelected(activeJob: ActiveJobDTO) {
        this.activeJob = activeJob

        val (rc, jobLogMessages) = liveLog(activeJob.pid)

        if (rc == 0) {
            // With rc 0 the list is assumed to be present; a null body would throw here.
            view.setJobLogMessages(jobLogMessages!!)
            view.showJobLog()
        }
    }

    fun resetJobSelected() {
        view.resetJobLogMessages()
        view.hideJobLog()
    }

    fun refreshJobLogMessages() {
        activeJob?.let {
            val (rc, jobLogMessages) = liveLog(it.pid)

            if (rc == 0) {
                view.setJobLogMessages(jobLogMessages!!)
            }
        }
    }

    /** The log a running job has written so far, read by its process id. */
    private fun liveLog(pid: Int): Pair<Int, List<JobLogMessageDTO>?> {
        val (rc, json) = ApiConfig.restService.serverService.getActiveJobLogByPid(pid)
        // The code is passed through unchanged, and a null body yields a null list rather than an
        // error.
        return rc to json?.let { getPermissiveMapper().readValue<List<JobLogMessageDTO>>(it) }
    }

    fun viewEntered() {
        refreshJobs()
    }

    fun refreshJobs() {
        val (rc, activeJobs) = ApiConfig.restService.serverService.getActiveJobs()

        if (rc == 0) {
            if (activeJobs!!.isEmpty()) {
                Notification.show("No jobs are active", Notification.Type.HUMANIZED_MESSAGE)
            }
            view.setActiveJobs(activeJobs)
        }

        // Runs even when the fetch fails, so the log panel is cleared and hidden after every
        // refresh.
        resetJobSelected()
    }

    fun terminateJob(activeJob: ActiveJobDTO) {
        val dialog = MessageBox.showPlain(
                Icon.QUESTION,
                "Confirm Job Termination (PID = ${activeJob.pid})",
                "Do you really want to terminate ${activeJob.jobName}?",
                MessageBoxListener {
                    // Only a YES click reaches the server; NO does nothing.
                    if (it == ButtonId.YES) {
                        val rc = ApiConfig.restService.serverService.terminateJobProcess(activeJob.pid)
                        if (rc == 0) {
                            view.terminateJob(activeJob)
                            resetJobSelected()
                            Notification.show(
                                    "${activeJob.jobName} terminated",
                                    Notification.Type.TRAY_NOTIFICATION)
                        }
                    }
                }, ButtonId.YES, ButtonId.NO)
        dialog.styled()
    }

    fun activeHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("activity_active_help")
    }

    fun activeJobsHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("activity_active_log_help")
    }
}
