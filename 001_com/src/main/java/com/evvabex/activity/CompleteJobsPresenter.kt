/*
 * Drives CompleteJobsView from the job activity REST service, handing data to the view only when a
 * call returns code 0, so a failed call leaves the view as it was.
 */
package com.evvabex.activity

import com.evvabex.InTouchUI
import com.evvabex.intouch.common.dto.JobWorkDTO
import com.evvabex.rest.ApiConfig
import java.util.Date

class CompleteJobsPresenter(private val view: CompleteJobsView) {

    fun viewEntered() {
        fetchJobsCompletedToday()
    }

    fun jobSelected(jobWorkDTO: JobWorkDTO) {
        // Looks the messages up by the run's workId and opens the log pane only on success.
        var (rc, data) = ApiConfig.restService.jobActivityService.getJobLogMessagesByRunId(jobWorkDTO.workId);
        if (rc == 0) {
            view.setJobLogMessages(data!!)
            view.showJobLog()
        }
    }

    fun resetJobSelected() {
        view.resetJobLogMessages()
        view.hideJobLog()
    }

    fun fetchJobsCompletedToday() {
        // The date is set before the request, so it shows today even when the fetch fails.
        view.setTodaysDate()

        val(rc, data) = ApiConfig.restService.jobActivityService.getAllWorkCompletedOnDate(Date())
        if (rc == 0) {
            view.setCompleteJobs(data!!)
        }
    }

    fun endedFilterChanged(fromDate: Date, toDate: Date) {
        // Both bounds go to the service unchanged.
        val(rc, data) = ApiConfig.restService.jobActivityService.getAllWorkCompletedOnDateRange(fromDate, toDate)
        if (rc == 0) {
            view.setCompleteJobs(data!!)
        }
    }

    fun completeHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("activity_completed_help")
    }

    fun completeJobsHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("activity_completed_log_help")
    }
}
