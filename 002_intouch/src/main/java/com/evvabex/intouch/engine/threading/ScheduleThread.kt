package com.evvabex.intouch.engine.threading

import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.engine.database.automation.schedule.DBSchedule
import com.evvabex.intouch.engine.database.schedule.DMScheduleManager
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * The schedule thread (SCHEDULE_THREAD): while the engine runs it executes, every polling interval
 * (the server setting "Schedule polling" in seconds, 60 when unset), the enabled schedules that are
 * due, then reschedules them. An on-time-only schedule more than 15 minutes late skips its run.
 */
class ScheduleThread : InTouchThread() {

    private val log = LoggerFactory.getLogger(ScheduleThread::class.java)

    init {
        type = SCHEDULE_THREAD
        idle = pollMs()
    }

    override fun doThreadWork() {
        // Read on every pass, so a new polling setting takes effect after the current wait.
        idle = pollMs()
        if (state != RUNNING) return
        for (bean in DMScheduleManager.getSchedulesToExecute(DateTime())) {
            try {
                val schedule = DBSchedule.toSchedule(bean)
                try {
                    // reschedule is in finally, so it runs even when execute throws or a late
                    // on-time-only run is skipped.
                    if (schedule.isRuntimeOnlyCompliant(DateTime(schedule.nextExecutionDate))) schedule.execute(schedule.id)
                } finally {
                    schedule.reschedule()
                }
            } catch (ex: Exception) {
                // A failing schedule is logged, and the other due schedules still run.
                log.error("Schedule ${bean.name} failed - ${ex.message}")
            }
        }
    }

    /**
     * Zero or a negative setting falls back to 60 s; a setting of 30 gives 30000 ms.
     */
    private fun pollMs(): Long = (if (ServerBean.schedulePolling > 0) ServerBean.schedulePolling else 60) * 1000L
}
