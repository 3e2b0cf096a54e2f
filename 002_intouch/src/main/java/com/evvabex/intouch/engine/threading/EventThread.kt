package com.evvabex.intouch.engine.threading

import com.evvabex.intouch.engine.automation.triggerfile.TriggerFile
import com.evvabex.intouch.engine.database.Dal
import org.slf4j.LoggerFactory

/**
 * The event thread (EVENT_THREAD): while the engine runs it looks every [POLL_MS] ms at each
 * trigger file or folder that a job uses. A change waits until the trigger has been still for its
 * settle time, then fires the trigger's observers once.
 */
class EventThread : InTouchThread() {

    private val log = LoggerFactory.getLogger(EventThread::class.java)

    /** the watched triggers by bis_eventfile id */
    private val watched = HashMap<Int, TriggerFile>()

    /** changed triggers waiting for their settle time */
    private val pending = LinkedHashSet<TriggerFile>()

    init {
        type = EVENT_THREAD
        idle = POLL_MS
    }

    override fun doThreadWork() {
        // Outside RUNNING a pass neither reads the database nor fires anything; pending triggers
        // wait for the next running pass.
        if (state != RUNNING) return
        try {
            refresh()
            // pending is a set, so a trigger seen changed again while settling is held once and
            // keeps its place in the firing order.
            watched.values.filter { it.isChanged }.forEach { pending.add(it) }
            // filter works on a copy, so removing from pending inside forEach does not disturb the
            // iteration.
            pending.filter { it.secondsElapsed() >= it.delay }.forEach {
                pending.remove(it)
                log.info("Trigger file {} changed", it.name)
                it.changeNotification()
            }
        } catch (ex: Exception) {
            log.error("Event thread pass failed - ${ex.message}")
        }
    }

    /** Follows the trigger files linked to jobs: new ones and new jobs are taken in, a renamed or unlinked one is built again. */
    private fun refresh() {
        // One row per job link, so a trigger file linked to three jobs comes back three times. A
        // failed query returns before anything is dropped.
        val rows = Dal.query("trigger files", "SELECT ef.idx, ef.eventobj, ef.settletime, ef.lastchanged, l.memberid FROM bis_eventfile ef " +
                "INNER JOIN bis_link l ON l.parenttype = 15 AND l.parentid = ef.idx AND l.membertype = 1", {}) { rs ->
            Row(rs.getInt(1), rs.getString(2) ?: "", rs.getInt(3), rs.getTimestamp(4)?.time ?: 0L, rs.getInt(5))
        }.second ?: return
        val byId = rows.groupBy { it.id }
        watched.keys.retainAll(byId.keys)
        for ((id, links) in byId) {
            val row = links.first()
            val jobs = links.map { it.jobId }
            var tf = watched[id]
            // Observers are only ever attached here, so a renamed file or one that lost a job is
            // built again rather than edited.
            if (tf == null || tf.name != row.name || tf.jobs.any { it != 0 && it !in jobs }) {
                tf?.let { pending.remove(it) }
                tf = TriggerFile(row.name, row.settleTime, row.lastChange)
                watched[id] = tf
            }
            tf.delay = row.settleTime
            jobs.forEach { tf.attachJobObserver(it) }
        }
        // Drops pending entries whose trigger was just removed or replaced.
        pending.retainAll(watched.values.toSet())
    }

    private class Row(val id: Int, val name: String, val settleTime: Int, val lastChange: Long, val jobId: Int)

    companion object {
        const val POLL_MS = 1000L
    }
}
