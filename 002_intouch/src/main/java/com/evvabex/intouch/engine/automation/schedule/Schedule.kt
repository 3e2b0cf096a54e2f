/*
 * Holds one schedule's settings, copied from a ScheduleBean, and runs or previews it. execute(_id)
 * first applies the expiration rule: type 1 always runs, type 2 runs until nextExecutionDate
 * passes endDate, and type 3 runs while usageCount is below maxUsageCount. execute() then runs one
 * of three targets: a tool named by typeName, a skill, or each job attached in DBSchedule. After a
 * run, reschedule() applies the same limits and stores the next date, enabled flag and usage
 * count. Subclasses preview future run dates through simulateRuns, which drives setDateRan and
 * then restores the schedule's properties. Every outcome is posted to the shared activity log.
 */
package com.evvabex.intouch.engine.automation.schedule

import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleIntraDayBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.engine.database.automation.schedule.DBSchedule
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.logging.Activity
import com.evvabex.intouch.engine.logging.ActivityMessage
import com.evvabex.intouch.engine.messaging.AlertSender
import com.evvabex.intouch.engine.threading.InTouchThread
import com.evvabex.intouch.engine.utility.getDateFromISOFormat
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.engine.utility.setTimeMinuteSecondPortion
import com.evvabex.intouch.engine.utility.setTimeSecondPortion
import com.evvabex.intouch.rest.services.skill.SkillService
import com.fasterxml.jackson.databind.json.JsonMapper
import java.util.ArrayList
import java.util.Date
import kotlin.math.absoluteValue
import org.apache.commons.beanutils.BeanUtils
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Equality, hashing and compareTo all look only at id, so two instances with the same id count as
 * the same schedule.
 */
open class Schedule : ScheduleBean, Comparable<Schedule?> {

    /**
     * The init block fills this with display names for schedule type codes 1 to 7.
     */
    private val mapScheduleNames = mutableMapOf<Int, String>()

    var activity: Activity = Activity()

    /**
     * Filled by setDateRan during a simulation; simulateRuns clears it at the start of each run.
     */
    val datesRan:  MutableList<DateTime> = ArrayList()

    init {
        mapScheduleNames[1] = "day"
        mapScheduleNames[2] = "week"
        mapScheduleNames[3] = "weekday"
        mapScheduleNames[4] = "weekend"
        mapScheduleNames[5] = "month/specific days"
        mapScheduleNames[6] = "month/relative days"
        mapScheduleNames[7] = "custom"
    }

    /**
     * Field initializers and the init block run before this body, so the copied bean values are
     * not overwritten by them.
     */
    constructor(scheduleBean: ScheduleBean) : super() {
        BeanUtils.copyProperties(this, scheduleBean)
    }

    /**
     * The date is recorded according to expirationType. Type 1 always records it. Type 2 records
     * it only if it is on or before endDate, and otherwise disables the schedule. Type 3 counts
     * the run first: with usageCount 4 and maxUsageCount 5 the count becomes 5 and the date is
     * recorded, but the next call makes it 6 and disables the schedule. Any other type records
     * nothing.
     */
    fun setDateRan(scheduledToRunDateTime: DateTime) {
        when (expirationType) {
            1 -> {
                datesRan.add(scheduledToRunDateTime)
                return
            }
            2 -> {
                if (scheduledToRunDateTime.compareTo(DateTime(endDate)) <= 0) {
                    datesRan.add(scheduledToRunDateTime)
                }
                else {
                    isEnabled = false
                }
                return
            }
            3 -> {
                usageCount = usageCount + 1
                if (usageCount <= maxUsageCount) {
                    datesRan.add(scheduledToRunDateTime)
                }
                else {
                    isEnabled = false
                }
                return
            }
            else -> {}
        }
    }

    /**
     * The ISO string is parsed with getDateFromISOFormat and stored as a java.util.Date; a string
     * that does not parse fails there.
     */
    fun setEndDate(isodate: String) {
        val date: Date = isodate.getDateFromISOFormat().toDate()
        endDate = date
    }

    fun setLastExecutionDate(isodate: String) {
        val date: Date = isodate.getDateFromISOFormat().toDate()
        lastRanDate = date
    }

    fun setNextExecutionDate(isodate: String) {
        val date: Date = isodate.getDateFromISOFormat().toDate()
        nextExecutionDate = date
    }

    fun setStartDate(isodate: String) {
        val date: Date = isodate.getDateFromISOFormat().toDate()
        startDate = date
    }

    /**
     * Gives the latest allowed intraday time on the anchor's day from an "H:mm" or "H" string.
     * Hours are clamped to 0–23 and minutes to 0–59, so "25:70" gives 23:59. A blank or unparsable
     * value, such as "abc", gives midnight at the start of the next day, which allows the whole
     * day.
     */
    protected fun cutoffDateTime(anchor: DateTime, cutoff: String): DateTime {
        if (cutoff.isBlank()) {
            return anchor.withTimeAtStartOfDay().plusDays(1)
        }
        return try {
            val parts = cutoff.split(":")
            val hour = parts[0].toInt().coerceIn(0, 23)
            val minute = if (parts.size > 1) parts[1].toInt().coerceIn(0, 59) else 0
            anchor.withTimeAtStartOfDay().withHourOfDay(hour).withMinuteOfHour(minute)
        } catch (_: Exception) {
            anchor.withTimeAtStartOfDay().plusDays(1)
        }
    }

    /**
     * Steps forward from the anchor for schedules that repeat within a day. The time portion is
     * first adjusted from startDate, then every minutes or hours are added. Example: anchor 17:50,
     * every 15 minutes, cutoff "18:00" gives 18:05, which is after the cutoff, so null is
     * returned. Null is also returned when multiple is false or the interval is neither minute nor
     * hour.
     */
    protected fun applyIntradayStep(anchor: DateTime, bean: ScheduleIntraDayBean): DateTime? {
        if (!bean.multiple) return null
        val startDt = DateTime(startDate)
        val stepped = when (bean.interval.lowercase()) {
            "minute" -> anchor.setTimeSecondPortion(startDt).plusMinutes(bean.every)
            "hour"   -> anchor.setTimeMinuteSecondPortion(startDt).plusHours(bean.every)
            else     -> return null
        }
        val cutoffDt = cutoffDateTime(anchor, bean.cutoff)
        return if (stepped.isAfter(cutoffDt)) null else stepped
    }

    /**
     * The run dates up to endDateTime by a subclass's rule [next] (null: no later run), worked out
     * as ScheduleWeek.simulate does; the schedule is left as it was.
     */
    protected fun simulateRuns(endDateTime: DateTime, next: (DateTime) -> DateTime?): List<DateTime> {
        // A single clock reading is used as "now" for every comparison in this pass.
        val dtNow = DateTime()
        datesRan.clear()
        // The snapshot is needed because setDateRan changes usageCount and isEnabled during the
        // simulation.
        val original = ScheduleBean()
        BeanUtils.copyProperties(original, this)
        if (endDateTime.isAfter(dtNow)) {
            var nextRunDateTime = DateTime(nextExecutionDate.time)
            if (nextRunDateTime.isBefore(endDateTime)) {
                // A next run still in the future is counted as the first date.
                if (nextRunDateTime.isAfter(dtNow)) {
                    setDateRan(nextRunDateTime)
                } else if (onTimeOnly) {
                    if (isRuntimeOnlyCompliant(nextRunDateTime)) setDateRan(nextRunDateTime)
                } else {
                    nextRunDateTime = dtNow
                }
                // The loop also ends when setDateRan disables the schedule, when next returns
                // null, or when a step lands after endDateTime; such a step is not recorded.
                while (nextRunDateTime.isBefore(endDateTime) && enabled) {
                    nextRunDateTime = next(nextRunDateTime) ?: break
                    if (nextRunDateTime.isAfter(endDateTime)) break
                    setDateRan(nextRunDateTime)
                }
            }
        }
        BeanUtils.copyProperties(this, original)
        // The returned list is datesRan itself, so the next simulation clears it.
        return datesRan
    }

    /** The day of [dt] at startDate's time of day. */
    protected fun atStartTime(dt: DateTime): DateTime {
        val start = DateTime(startDate)
        return dt.withTime(start.hourOfDay, start.minuteOfHour, start.secondOfMinute, 0)
    }

    /**
     * Uses the current clock and the absolute difference, so a run 20 minutes early or late fails,
     * while 15 minutes either way passes. Schedules that are not on-time-only always pass.
     */
    fun isRuntimeOnlyCompliant(nextExecutionDateTime: DateTime): Boolean {
        var complies = true

        // On-time-only schedules must run within 15 minutes of their scheduled time
        if (onTimeOnly) {
            val minutesBetween = Minutes.minutesBetween(DateTime(), DateTime(nextExecutionDateTime)).minutes
            val withinCutoff = minutesBetween.absoluteValue <= 15
            if (!withinCutoff) {
                complies = false
            }
        }

        return complies
    }

    /**
     * Type 3 disables the schedule once usageCount reaches maxUsageCount and resets the count to
     * 0. Type 2 disables it once nextExecutionDate is after endDate. Returns true only when the
     * save reports 0.
     */
    open fun reschedule() : Boolean {
        if (expirationType == 3) {
            if (usageCount < maxUsageCount) {
                this.postActivityInfoMessage("Schedule $name run $usageCount times. The maximum " +
                        "is set to $maxUsageCount")
            }
            else {
                this.isEnabled = false
                this.usageCount = 0
                this.postActivityWarningMessage("Schedule $name has reached the maximum use count " +
                    "of $maxUsageCount - run count has been reset to 0")
            }
        }
        else if (expirationType == 2) {
            if (DateTime(nextExecutionDate).isAfter(DateTime(endDate))) {
                this.isEnabled = false
                this.postActivityWarningMessage("Schedule $name has reached it's end date and has been disabled")
            }
        }

        return if (DBSchedule.saveNextExecutionDate(this.id, nextExecutionDate, lastRanDate, enabled, usageCount) == 0) true else false
    }

    /**
     * Returns -5 when the expiration rule blocks the run, including for any expirationType other
     * than 1, 2 or 3; otherwise returns the result of execute(). Type 2 compares nextExecutionDate
     * with endDate, not the current time.
     */
    fun execute(_id: Int): Int {

        var run = false

        when (expirationType) {
            1 -> {
                run = true
            }
            2 -> {
                if (DateTime(nextExecutionDate).isAfter(DateTime(endDate))) {
                    this.isEnabled = false
                    this.postActivityWarningMessage("Schedule $name has reached it's end date and is being disabled")
                }
                else {
                    run = true
                }
            }
            3 -> {
                run = usageCount < maxUsageCount
                if (!run) {
                    this.isEnabled = false
                    this.postActivityWarningMessage("Schedule $name has reached it's maximum usage count")
                }
            }
        }

        if (run) {
            return execute()
        }
        else {
            return -5
        }
    }

    /**
     * Only one target runs: a non-blank typeName wins over skillName, and jobs run only when both
     * are blank. lastRanDate is set before any of them starts.
     */
    fun execute() : Int {
        var count = 0
        this.lastRanDate = Date()

        this.postActivityInfoMessage("Processing schedule $name...")

        if (this.typeName.isNotBlank()) {
            return executeDirectTool()
        }

        if (this.skillName.isNotBlank()) {
            return executeDirectSkill()
        }

        val tuple = DBSchedule.getJobs(id)
        // A non-zero first value from DBSchedule.getJobs is passed back as the result, and no jobs
        // are started.
        if (tuple.first != 0) {
            return tuple.first
        }

        val jobsToRun = tuple.second!!

        for (job in jobsToRun) {
            if (job.name.isNotEmpty()) {

                // When InTouchThread.state is 1, the loop stops and returns 0 even if jobs were
                // already started. In that case usageCount is not incremented and no alerts are
                // sent.
                if (InTouchThread.state == 1) {
                    return 0
                }

                val jobThread = OnJob(job.id)
                jobThread.triggerType = 2
                jobThread.start("${job.name} (OnSchedule - $name)")
                count++
                this.postActivityInfoMessage("Job ${job.fqnName} started by schedule $name")
                try {
                    // Job starts are spaced 250 ms apart.
                    Thread.sleep(250)
                }
                catch(ex: InterruptedException) {
                    this.postActivityErrorMessage(if (ex.message != null) "Sleep exception executing schedule $name - ${ex.message}" else " <No detail available>")
                }
            } else {
                this.postActivityErrorMessage("Schedule $name cannot run job id: ${job.id} because the job does not have a name")
            }
        }

        if (count > 0) {
            this.postActivityInfoMessage("Schedule $name started $count jobs")
        }
        else {
            this.postActivityWarningMessage("Schedule $name does not have any jobs attached to it!")
        }

        // Counted even when no job was started.
        this.usageCount = usageCount + 1

        // A failure to send alerts is logged to the activity and does not change the returned
        // count.
        try {
            AlertSender.sendAlertsForSchedule(this.id, this.name)
        } catch (e:Exception) {
            postActivityErrorMessage("Schedule $name alert sending failed: ${e.message}")
        }

        return count
    }

    /**
     * Returns 0 for the same id, 1 for any other schedule and -1 for null.
     */
    override fun compareTo(other: Schedule?): Int {
        return if (other != null) {
            if (this.id == other.id) 0 else 1
        } else
            -1
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + this.id
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (!(other is Schedule)) return false
        return this.id == other.id
    }

    /**
     * The severity codes used are 0 for info, 1 for warning and 3 for error.
     */
    fun postActivityInfoMessage(msg: String) {
        this.activity.put(ActivityMessage(0, msg, thisClass))
    }

    fun postActivityWarningMessage(msg: String) {
        this.activity.put(ActivityMessage(1, msg, thisClass))
    }

    fun postActivityErrorMessage(msg: String) {
        this.activity.put(ActivityMessage(3, msg, thisClass))
    }

    /**
     * Builds a one-task TaskBean from typeName, credentialName and json. An OnJob created without
     * a job id is used only to materialize it, and the task runs on the calling thread. Returns 1
     * on success and 0 on any failure. usageCount and alerts change only on success.
     */
    private fun executeDirectTool(): Int {
        this.postActivityInfoMessage("Schedule $name executing tool '$typeName' directly")
        try {
            val materializer = OnJob()
            materializer.triggerType = 2
            val taskBean = TaskBean()
            taskBean.setName("scheduled-${typeName}")
            taskBean.setTypeName(typeName.lowercase())
            taskBean.setCredentialName(credentialName)
            taskBean.setCredentialBased(credentialName.isNotBlank())
            taskBean.setJson(json)
            taskBean.setSequence(1)
            taskBean.setId(1)
            val (rc, onTask) = materializer.materializeOnTask(taskBean)
            if (rc == 0 && onTask != null) {
                onTask.execute()
                this.postActivityInfoMessage("Schedule $name tool '$typeName' completed")
                usageCount += 1
                try {
                    AlertSender.sendAlertsForSchedule(this.id, this.name)
                } catch (e: Exception) {
                    postActivityErrorMessage("Schedule $name alert sending failed: ${e.message}")
                }
                return 1
            }
            this.postActivityErrorMessage("Schedule $name failed to materialize tool '$typeName' (rc=$rc)")
            return 0
        } catch (e: Exception) {
            this.postActivityErrorMessage("Schedule $name tool execution failed: ${e.message}")
            return 0
        }
    }

    private fun executeDirectSkill(): Int {
        this.postActivityInfoMessage("Schedule $name executing skill '$skillName' directly")
        try {
            val skillService = SkillService()
            // A non-zero rc is reported using the result's "error" entry when present. On success,
            // only the first 200 characters of the "answer" entry are logged.
            val (rc, result) = skillService.runSkill(skillName, skillInput)
            if (rc != 0) {
                val error = result?.get("error")?.toString() ?: "Skill execution failed (rc=$rc)"
                this.postActivityErrorMessage("Schedule $name skill '$skillName' failed: $error")
                return 0
            }
            val answer = result?.get("answer")?.toString() ?: "(no output)"
            this.postActivityInfoMessage("Schedule $name skill '$skillName' completed: ${answer.take(200)}")
            usageCount += 1
            try {
                AlertSender.sendAlertsForSchedule(this.id, this.name)
            } catch (e: Exception) {
                postActivityErrorMessage("Schedule $name alert sending failed: ${e.message}")
            }
            return 1
        } catch (e: Exception) {
            this.postActivityErrorMessage("Schedule $name skill execution failed: ${e.message}")
            return 0
        }
    }

    enum class INTERVAL {
        MINUTES,
        HOURS,
        DAYS,
        WEEKS,
        MONTHS,
        YEARS
    }

    enum class DATETIME_PROPERTY {
        MINUTE,
        SECOND,
        HOUR,
        DAY_OF_MONTH,
        DAY_OF_YEAR,
        WEEK_OF_YEAR,
        MONTH,
        YEAR
    }

    companion object {

        /**
         * Passed as the source class on every ActivityMessage this schedule posts.
         */
        var thisClass: Class<*> = Schedule::class.java

        private val log: Logger = LoggerFactory.getLogger(Schedule::class.java)
        val mapper: JsonMapper = permissiveMapper
    }
}
