package com.evvabex.intouch.rest.services.jobmanagement

import com.evvabex.intouch.common.dto.CreateContentDTO
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.evvabex.intouch.engine.rbac.jobmanagement.RBJob
import com.evvabex.intouch.rest.utility.toContentBean
import com.evvabex.intouch.rest.utility.toCreateContentDTO
import com.evvabex.intouch.rest.utility.toCreateNotificationDTO
import com.evvabex.intouch.rest.utility.toNotificationBean

import jakarta.inject.Singleton

import org.slf4j.LoggerFactory

/**
 * One shared instance serves every call, and it holds only the logger, so no request state is kept
 * between calls.
 */
@Singleton
class JobService {

    private val log = LoggerFactory.getLogger(JobService::class.java)

    fun addContents(
        caller: PublisherBean,
        jobId: Int,
        createContentDTOs: List<CreateContentDTO>
    ): Pair<Int, List<CreateContentDTO>?> {
        // Only the count is logged, not the DTO contents, to keep the debug log short for large
        // batches.
        log.debug("addContents: jobId=$jobId count=${createContentDTOs.size} caller=${caller.name}")
        // Requests are turned into beans before RBJob sees them, and RBJob's results are turned
        // back into DTOs. The response therefore shows what RBJob returned, which need not match
        // the request as sent.
        return withJob(jobId) { job ->
            RBJob.addContents(caller, job, createContentDTOs.map { it.toContentBean() }).let { (rc, result) ->
                log.debug("addContents: rc=$rc")
                // A null result stays null rather than becoming an empty list, so callers must
                // check both rc and the list.
                rc to result?.map { it.toCreateContentDTO() }
            }
        }
    }

    fun removeContents(
        caller: PublisherBean,
        jobId: Int,
        contentIds: List<Int>
    ): Int {
        log.debug("removeContents: jobId=$jobId contentIds=$contentIds caller=${caller.name}")
        // Removals report only the return code; no list of removed ids comes back.
        return withJobInt(jobId) { job ->
            RBJob.removeContents(caller, job, contentIds)
        }.also { rc -> log.debug("removeContents: returning rc=$rc") }
    }

    fun addSchedules(
        caller: PublisherBean,
        jobId: Int,
        scheduleIds: List<Int>
    ): Pair<Int, List<Int>?> {
        log.debug("addSchedules: jobId=$jobId scheduleIds=$scheduleIds caller=${caller.name}")
        // Ids go to RBJob unchanged, and its id list, possibly null, is returned as is, with no
        // conversion in either direction.
        return withJob(jobId) { job -> RBJob.addSchedules(caller, job, scheduleIds) }
            .also { (rc, _) -> log.debug("addSchedules: returning rc=$rc") }
    }

    fun removeSchedules(
        caller: PublisherBean,
        jobId: Int,
        scheduleIds: List<Int>
    ): Int {
        log.debug("removeSchedules: jobId=$jobId scheduleIds=$scheduleIds caller=${caller.name}")
        return withJobInt(jobId) { job ->
            RBJob.removeSchedules(caller, job, scheduleIds)
        }.also { rc -> log.debug("removeSchedules: returning rc=$rc") }
    }

    fun addNotifications(
        caller: PublisherBean,
        jobId: Int,
        subs: List<CreateNotificationDTO>
    ): Pair<Int, List<CreateNotificationDTO>?> {
        log.debug("addNotifications: jobId=$jobId count=${subs.size} caller=${caller.name}")
        return withJob(jobId) { job ->
            RBJob.addNotifications(caller, job, subs.map { it.toNotificationBean() }).let { (rc, result) ->
                log.debug("addNotifications: rc=$rc")
                rc to result?.map { it.toCreateNotificationDTO() }
            }
        }
    }

    fun removeNotifications(
        caller: PublisherBean,
        jobId: Int,
        subscriptionIds: List<Int>
    ): Int {
        log.debug("removeNotifications: jobId=$jobId subscriptionIds=$subscriptionIds caller=${caller.name}")
        return withJobInt(jobId) { job ->
            RBJob.removeNotifications(caller, job, subscriptionIds)
        }.also { rc -> log.debug("removeNotifications: returning rc=$rc") }
    }

    fun updateNotifications(
        caller: PublisherBean,
        jobId: Int,
        subs: List<CreateNotificationDTO>
    ): Pair<Int, List<CreateNotificationDTO>?> {
        log.debug("updateNotifications: jobId=$jobId count=${subs.size} caller=${caller.name}")
        // This uses the same bean conversion as addNotifications, so both directions must stay in
        // step with it.
        return withJob(jobId) { job ->
            RBJob.updateNotifications(caller, job, subs.map { it.toNotificationBean() }).let { (rc, result) ->
                log.debug("updateNotifications: rc=$rc")
                rc to result?.map { it.toCreateNotificationDTO() }
            }
        }
    }

    fun addTriggerFiles(
        caller: PublisherBean,
        jobId: Int,
        triggerFileIds: List<Int>
    ): Pair<Int, List<Int>?> {
        log.debug("addTriggerFiles: jobId=$jobId triggerFileIds=$triggerFileIds caller=${caller.name}")
        // Trigger file ids follow the same pass-through rules as schedule ids.
        return withJob(jobId) { job -> RBJob.addTriggerFiles(caller, job, triggerFileIds) }
            .also { (rc, _) -> log.debug("addTriggerFiles: returning rc=$rc") }
    }

}
