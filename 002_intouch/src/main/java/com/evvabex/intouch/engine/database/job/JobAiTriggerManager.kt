/*
 * Keeps the links between jobs and AI triggers, and whether each trigger has fired for its job.
 * Adding, removing and setting the state go through link objects keyed by trigger id and job id
 * with the fixed types 16 and 1. Listing, counting, resetting and the reverse lookup run the
 * jobmanagement SQL constants through Dal with the job or trigger id bound. Most methods first
 * check through DBJob and DMAiTriggerManager that the job and trigger exist, and they answer with
 * 0 or a negative code.
 */
package com.evvabex.intouch.engine.database.job

import com.evvabex.intouch.common.beans.AiTriggerBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.aitrigger.DMAiTriggerManager
import com.evvabex.intouch.engine.database.constants.jobmanagement.FETCH_AI_TRIGGERS
import com.evvabex.intouch.engine.database.constants.jobmanagement.FETCH_AI_TRIGGER_LIST
import com.evvabex.intouch.engine.database.constants.jobmanagement.FETCH_JOBS_WITH_AI_TRIGGERS
import com.evvabex.intouch.engine.database.constants.jobmanagement.RESET_AI_TRIGGERS
import com.evvabex.intouch.engine.database.jobmanagement.DBJob
import com.evvabex.intouch.engine.groups.Link
import com.evvabex.intouch.engine.tasks.workflow.DBLinkBean
import java.sql.Timestamp
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The AI triggers of a job: bis_link rows with the AI trigger as parent (type 16) and the job as
 * member (type 1); the link status is 1 once the trigger has fired for the job, 0 until then.
 */
class JobAiTriggerManager(private val coreRepo: DBJob) {
    private val log: Logger = LoggerFactory.getLogger(JobAiTriggerManager::class.java)

    /**
     * Returns -1 for a non-positive id, -5 when the job or trigger does not exist, -20 when the
     * link is already there and -7 when the insert yields no positive id.
     */
    fun addAiTrigger(jobId: Int, aiTriggerId: Int): Int {
        if (jobId <= 0 || aiTriggerId <= 0) return -1
        if (!coreRepo.exists(jobId) || !DMAiTriggerManager.exists(aiTriggerId)) return -5
        val link = DBLinkBean(16, aiTriggerId, 1, jobId)
        if (link.exists()) return -20
        return if (link.insert() > 0) 0 else -7
    }

    fun getAiTriggers(jobId: Int): Pair<Int, List<AiTriggerBean>?> {
        if (!coreRepo.exists(jobId)) return -5 to null
        return try {
            val list = ArrayList<AiTriggerBean>()
            // Each row gives a trigger idx that is loaded again through DMAiTriggerManager; a
            // trigger that does not load is left out instead of failing the whole list.
            Dal(FETCH_AI_TRIGGER_LIST).use { dal ->
                dal.prepared.setInt(1, jobId)
                dal.prepared.executeQuery().use { rs ->
                    while (rs.next()) DMAiTriggerManager.getById(rs.getInt("idx")).second?.let { list.add(it) }
                }
            }
            0 to list
        } catch (ex: Exception) {
            log.error("Exception fetching AI triggers of job $jobId - ${ex.message}")
            -7 to null
        }
    }

    /** The number of the job's AI triggers that have not fired yet. */
    fun countUntriggeredAiTriggers(jobId: Int): Int {
        // Does not check that the job exists, so a missing job gives 0. A query error also gives
        // 0, or the rows counted before it.
        var count = 0
        try {
            Dal(FETCH_AI_TRIGGERS).use { dal ->
                dal.prepared.setInt(1, jobId)
                dal.prepared.executeQuery().use { rs -> while (rs.next()) if (rs.getInt(1) == 0) ++count }
            }
        } catch (ex: Exception) {
            log.error("Exception counting untriggered AI triggers of job $jobId - ${ex.message}")
        }
        return count
    }

    fun resetAiTriggers(jobId: Int): Int {
        if (!coreRepo.exists(jobId)) return -5
        return try {
            Dal(RESET_AI_TRIGGERS).use { dal ->
                dal.prepared.setTimestamp(1, Timestamp(System.currentTimeMillis()))
                dal.prepared.setInt(2, jobId)
                dal.prepared.executeUpdate()
            }
            0
        } catch (ex: Exception) {
            log.error("Exception resetting AI triggers of job $jobId - ${ex.message}")
            -7
        }
    }

    fun setAiTriggerState(jobId: Int, aiTriggerId: Int, isTriggered: Boolean): Int {
        if (!coreRepo.exists(jobId) || !DMAiTriggerManager.exists(aiTriggerId)) return -5
        // setTriggered writes 1 or 0 on the link from trigger (type 16) to job (type 1); -25 when
        // it reports failure.
        return if (Link().setTriggered(if (isTriggered) 1 else 0, 16, aiTriggerId, 1, jobId)) 0 else -25
    }

    fun removeAiTrigger(jobId: Int, aiTriggerId: Int): Int {
        val link = DBLinkBean(16, aiTriggerId, 1, jobId)
        // Returns -5 when there is no such link. deleteLink reports 0 on success, and anything
        // else becomes -7.
        if (!link.exists()) return -5
        return if (DBLinkBean.deleteLink(link.id) == 0) 0 else -7
    }

    /**
     * Returns the ids of the jobs linked to the trigger, or an empty list when the query throws,
     * so an error looks the same as a trigger with no jobs.
     */
    fun getJobIdsForAiTrigger(aiTriggerId: Int): List<Int> {
        val ids = ArrayList<Int>()
        try {
            Dal(FETCH_JOBS_WITH_AI_TRIGGERS).use { dal ->
                dal.prepared.setInt(1, aiTriggerId)
                dal.prepared.executeQuery().use { rs -> while (rs.next()) ids.add(rs.getInt(1)) }
            }
        } catch (ex: Exception) {
            log.error("Exception fetching jobs of AI trigger $aiTriggerId - ${ex.message}")
        }
        return ids
    }
}
