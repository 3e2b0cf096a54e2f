/*
 * Answers queries on finished job runs and their log messages by building SQL over bis_processobj
 * and running it through Dal.query. Every public method comes down to work, for runs, or to
 * messages, for log lines. Both bind the day range as the first two statement parameters through
 * bindDays and a job or run id as the third. Read access is checked per job with mayRead: up front
 * when one job is asked for, or row by row when jobId is 0. Results pair a status code with a list
 * that is null on error.
 */
package com.evvabex.intouch.rest.services.audit

import com.evvabex.intouch.common.beans.JobLogMessageBean
import com.evvabex.intouch.common.beans.JobWorkBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.JobLogMessageDTO
import com.evvabex.intouch.common.dto.JobWorkDTO
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.rbac.jobmanagement.RBJob
import com.evvabex.intouch.rest.utility.toJobLogMessageDTO
import com.evvabex.intouch.rest.utility.toJobWorkDTO
import jakarta.inject.Singleton
import org.joda.time.DateTime
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.Timestamp

/**
 * Completed job runs (the work records OnJob writes to bis_processobj, objtype 1, by end time) and
 * their log messages (objtype 2 under the run id). A job's runs need its read right (-6), the lists
 * of all jobs hold the jobs the caller may read. Dates select whole days. Codes: -1 bad job id,
 * run id or dates, -5 no such job or run.
 */
@Singleton
class JobActivityService {

    /**
     * The From variants leave the end open, the On variants pass the same day as both ends, and
     * the Jobs variants pass jobId 0 to cover every job.
     */
    fun getJobCompletedFromDate(caller: PublisherBean, jobId: Int, from: DateTime) = work(caller, jobId, from, null)
    fun getJobsCompletedFromDate(caller: PublisherBean, from: DateTime) = work(caller, 0, from, null)
    /**
     * daysAgo(1) starts at midnight yesterday, so this covers yesterday and everything since.
     */
    fun getJobCompletedFromDaysAgo(caller: PublisherBean, jobId: Int, daysAgo: Int) = work(caller, jobId, daysAgo(daysAgo), null)
    fun getJobsCompletedFromDaysAgo(caller: PublisherBean, daysAgo: Int) = work(caller, 0, daysAgo(daysAgo), null)
    fun getJobCompletedOnDate(caller: PublisherBean, jobId: Int, date: DateTime) = work(caller, jobId, date, date)
    fun getJobsCompletedOnDate(caller: PublisherBean, date: DateTime) = work(caller, 0, date, date)
    fun getJobCompletedOnDateRange(caller: PublisherBean, jobId: Int, from: DateTime, to: DateTime) = work(caller, jobId, from, to)
    fun getJobsCompletedOnDateRange(caller: PublisherBean, from: DateTime, to: DateTime) = work(caller, 0, from, to)
    fun getJobCompletedOnDaysAgo(caller: PublisherBean, jobId: Int, daysAgo: Int) = daysAgo(daysAgo).let { work(caller, jobId, it, it) }
    fun getJobsCompletedOnDaysAgo(caller: PublisherBean, daysAgo: Int) = daysAgo(daysAgo).let { work(caller, 0, it, it) }

    fun getJobLogMessagesByJobIdAndRunId(caller: PublisherBean, jobId: Int, runId: Int): Pair<Int, List<JobLogMessageDTO>?> {
        if (runId <= 0) return -1 to null
        // The run is looked up with jobId 0 and no days, so it is found whatever job it belongs
        // to. Its id is bound as the fourth parameter.
        val run = runs(0, null, null, "AND P.idx = ?", runId).singleOrNull() ?: return -5 to null
        // A run id that exists under another job counts as a bad parameter, not as not found.
        if (run.jobId != jobId) return -1 to null
        return messages(caller, jobId, null, null, runId)
    }

    fun getJobLogMessagesByRunId(caller: PublisherBean, runId: Int): Pair<Int, List<JobLogMessageDTO>?> {
        if (runId <= 0) return -1 to null
        val run = runs(0, null, null, "AND P.idx = ?", runId).singleOrNull() ?: return -5 to null
        // The job comes from the run itself, and messages then checks the caller's read right on
        // that job.
        return messages(caller, run.jobId, null, null, runId)
    }

    fun getJobLogMessagesByJobIdOnDate(caller: PublisherBean, jobId: Int, date: DateTime) = messagesBetween(caller, jobId, date, date)
    fun getJobLogMessagesByJobIdFromDate(caller: PublisherBean, jobId: Int, from: DateTime) = messagesBetween(caller, jobId, from, null)
    fun getJobLogMessagesByJobIdToDate(caller: PublisherBean, jobId: Int, to: DateTime) = messagesBetween(caller, jobId, null, to)
    fun getJobLogMessagesByJobIdForDateRange(caller: PublisherBean, jobId: Int, from: DateTime, to: DateTime) = messagesBetween(caller, jobId, from, to)

    fun getJobLogMessagesByJobIdForLastExecution(caller: PublisherBean, jobId: Int): Pair<Int, List<JobLogMessageDTO>?> {
        // The run with the highest id counts as the last one. A job without runs gives -1, and so
        // does jobId 0, because messages refuses it.
        val last = runs(jobId, null, null, "", 0).maxByOrNull { it.workId } ?: return -1 to null
        return messages(caller, jobId, null, null, last.workId)
    }

    /** Runs of [jobId] (every readable job for 0) that ended between the days [from] and [to] (open when null). */
    private fun work(caller: PublisherBean, jobId: Int, from: DateTime?, to: DateTime?): Pair<Int, List<JobWorkDTO>?> {
        // Example: from 10 March with to 9 March gives -1. A null end skips this check.
        if (jobId < 0 || from != null && to != null && to.isBefore(from)) return -1 to null
        if (jobId > 0) {
            // For one job the right is checked up front, and its code, such as -5 for a missing
            // job, is returned.
            val rc = mayRead(caller, jobId)
            if (rc != 0) return rc to null
        }
        val list = runs(jobId, from, to, "", 0)
        // For all jobs each row is checked on its own. This drops runs of jobs the caller may not
        // read and runs of jobs that can no longer be found.
        return 0 to (if (jobId > 0) list else list.filter { mayRead(caller, it.jobId) == 0 }).map { it.toJobWorkDTO() }
    }

    /**
     * When jobId is 0 the clause becomes "AND 0 = ?" bound to 0, which is true. Parameter 3 is
     * therefore always present, and the job filter has no effect.
     */
    private fun runs(jobId: Int, from: DateTime?, to: DateTime?, where: String, id: Int): List<JobWorkBean> =
        Dal.query("job runs", SELECT_WORK + (if (jobId > 0) "AND P.destobjid = ? " else "AND 0 = ? ") + where + " ORDER BY P.completed DESC", { ps ->
            bindDays(ps, from, to)
            ps.setInt(3, jobId)
            // This is set only when the extra where clause adds a fourth placeholder; callers pass
            // id 0 together with an empty clause.
            if (id > 0) ps.setInt(4, id)
        }) { rs -> toWork(rs) }.second ?: emptyList()

    private fun messagesBetween(caller: PublisherBean, jobId: Int, from: DateTime?, to: DateTime?): Pair<Int, List<JobLogMessageDTO>?> =
        if (from != null && to != null && to.isBefore(from)) -1 to null else messages(caller, jobId, from, to, 0)

    /** The log messages of the job's runs that ended between the days, or of run [runId] when given. */
    private fun messages(caller: PublisherBean, jobId: Int, from: DateTime?, to: DateTime?, runId: Int): Pair<Int, List<JobLogMessageDTO>?> {
        // A jobId of 0 or less is refused, so these queries always belong to a single job.
        if (jobId <= 0) return -1 to null
        val rc = mayRead(caller, jobId)
        if (rc != 0) return rc to null
        // With a run id, only that run's messages are taken; otherwise those of every run of the
        // job in the days. Lines are ordered by their idx.
        val (qrc, list) = Dal.query("job log messages", SELECT_MESSAGES + (if (runId > 0) "AND M.parentid = ?" else "AND P.destobjid = ?") + " ORDER BY M.idx", { ps ->
            bindDays(ps, from, to)
            ps.setInt(3, if (runId > 0) runId else jobId)
        }) { rs -> toMessage(rs) }
        return qrc to list?.map { it.toJobLogMessageDTO() }
    }

    private fun mayRead(caller: PublisherBean, jobId: Int): Int {
        val (rc, job) = DMJobManager.getById(jobId)
        // Any non-zero lookup code or a missing job is reported as -5. Otherwise RBJob's answer is
        // returned, with 0 meaning the right is held.
        return if (rc != 0 || job == null) -5 else RBJob.hasRight(caller, job, Right.READ)
    }

    private fun bindDays(ps: PreparedStatement, from: DateTime?, to: DateTime?) {
        // Without a start, the range begins at the epoch.
        ps.setTimestamp(1, Timestamp((from?.withTimeAtStartOfDay() ?: DateTime(0)).millis))
        // The end is exclusive. A "to" of 5 March at 14:00 binds 6 March 00:00, so all of 5 March
        // counts. Without an end, the bound lies a hundred years ahead.
        ps.setTimestamp(2, Timestamp((to?.withTimeAtStartOfDay()?.plusDays(1) ?: DateTime.now().plusYears(100)).millis))
    }

    /**
     * daysAgo(0) is midnight today.
     */
    private fun daysAgo(days: Int): DateTime = DateTime.now().withTimeAtStartOfDay().minusDays(days)

    private fun toWork(rs: ResultSet) = JobWorkBean().also {
        it.workId = rs.getInt("idx")
        it.jobId = rs.getInt("destobjid")
        it.fqnJobAsWas = rs.getString("destobjname") ?: ""
        // When the job no longer joins, the name falls back to the one stored on the run.
        it.jobName = rs.getString("job_name") ?: it.fqnJobAsWas
        it.jobsetName = rs.getString("jobset_name") ?: ""
        it.projectName = rs.getString("project_name") ?: ""
        it.resultCode = rs.getInt("result")
        // Result codes missing from RESULTS give empty text.
        it.result = RESULTS[it.resultCode] ?: ""
        it.startDate = rs.getTimestamp("started")
        it.endDate = rs.getTimestamp("completed")
        // Whole minutes, rounded down: a run of 150 seconds gives 2.
        it.duration = ((it.endDate.time - it.startDate.time) / 60_000).toInt()
    }

    private fun toMessage(rs: ResultSet) = JobLogMessageBean().also {
        it.id = rs.getInt("idx")
        it.workId = rs.getInt("parentid")
        it.taskId = rs.getInt("destobjid")
        it.type = rs.getInt("statuscode")
        it.message = rs.getString("msg") ?: ""
        it.logDate = rs.getTimestamp("started")
    }

    companion object {
        private val RESULTS = mapOf(OnJob.DONE to "Completed", OnJob.WARNING to "Completed with warnings",
            OnJob.FAILED to "Failed", OnJob.TERMINATED to "Terminated")

        /**
         * The left join keeps runs whose job is gone. Because of the inner joins inside it, a job
         * only brings names when its jobset and project also exist. The trailing space lets the
         * appended clauses follow directly.
         */
        private const val SELECT_WORK = "SELECT P.*, J.name job_name, JS.name jobset_name, PR.name project_name FROM bis_processobj P " +
            "LEFT JOIN (bis_job J INNER JOIN (bis_jobset JS INNER JOIN bis_project PR ON JS.projectid = PR.idx) ON J.jobsetid = JS.idx) " +
            "ON P.destobjid = J.idx WHERE P.objtype = 1 AND P.completed >= ? AND P.completed < ? "

        /**
         * Messages are matched to a run through parentid, and the day range applies to the run's
         * completion time, not to the message's own date.
         */
        private const val SELECT_MESSAGES = "SELECT M.* FROM bis_processobj M INNER JOIN bis_processobj P ON M.parentid = P.idx " +
            "AND P.objtype = 1 WHERE M.objtype = ${OnJob.LOG_OBJTYPE} AND P.completed >= ? AND P.completed < ? "
    }
}
