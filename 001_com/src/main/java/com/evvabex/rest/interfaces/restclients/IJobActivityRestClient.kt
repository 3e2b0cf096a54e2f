/*
 * Declares the remote queries for job activity: completed-work records (JobWorkDTO) and job log
 * messages (JobLogMessageDTO). Every method takes the session id first and returns a list. The
 * work queries come in pairs: one is scoped by a jobId, and the "All" form has no jobId.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.JobLogMessageDTO
import com.evvabex.intouch.common.dto.JobWorkDTO
import java.util.Date

/**
 * Work windows are given either as Date values (a from, an on, or a from-to range) or as an Int
 * daysAgo. The From and On forms are separate queries that take the same parameters.
 */
interface IJobActivityRestClient {
    fun getJobWorkCompletedFromDate(sessionId: String, jobId: Int, from: Date): List<JobWorkDTO>
    fun getAllWorkCompletedFromDate(sessionId: String, from: Date): List<JobWorkDTO>
    fun getJobWorkCompletedFromDaysAgo(sessionId: String, jobId: Int, daysAgo: Int): List<JobWorkDTO>
    fun getAllWorkCompletedFromDaysAgo(sessionId: String, daysAgo: Int): List<JobWorkDTO>
    fun getJobWorkCompletedOnDate(sessionId: String, jobId: Int, date: Date): List<JobWorkDTO>
    fun getAllWorkCompletedOnDate(sessionId: String, date: Date): List<JobWorkDTO>
    fun getJobWorkCompletedOnDateRange(sessionId: String, jobId: Int, from: Date, to: Date): List<JobWorkDTO>
    fun getAllWorkCompletedOnDateRange(sessionId: String, from: Date, to: Date): List<JobWorkDTO>
    fun getJobWorkCompletedOnDaysAgo(sessionId: String, jobId: Int, daysAgo: Int): List<JobWorkDTO>
    fun getAllWorkCompletedOnDaysAgo(sessionId: String, daysAgo: Int): List<JobWorkDTO>
    /**
     * Log lookups key on a run id, on a job id plus a Date bound or range, or on the job id alone
     * for its last execution.
     */
    fun getJobLogMessagesByJobIdAndRunId(sessionId: String, jobId: Int, runId: Int): List<JobLogMessageDTO>
    fun getJobLogMessagesByRunId(sessionId: String, runId: Int): List<JobLogMessageDTO>
    fun getJobLogMessagesByJobIdOnDate(sessionId: String, jobId: Int, date: Date): List<JobLogMessageDTO>
    fun getJobLogMessagesByJobIdFromDate(sessionId: String, jobId: Int, from: Date): List<JobLogMessageDTO>
    fun getJobLogMessagesByJobIdToDate(sessionId: String, jobId: Int, to: Date): List<JobLogMessageDTO>
    fun getJobLogMessagesByJobIdForDateRange(sessionId: String, jobId: Int, from: Date, to: Date): List<JobLogMessageDTO>
    fun getJobLogMessagesByJobIdForLastExecution(sessionId: String, jobId: Int): List<JobLogMessageDTO>
}
