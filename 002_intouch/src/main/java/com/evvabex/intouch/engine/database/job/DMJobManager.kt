/*
 * Exposes every job-table operation as one singleton facade, so callers never touch the store
 * directly. Most methods log their arguments at debug level, forward them to DBJob or, for AI
 * triggers, to a JobAiTriggerManager wrapping it, then log the outcome and return it unchanged.
 * Results follow the store's shape: a bare rc, a Boolean, a value, or a Pair of rc and a nullable
 * payload. Only a few methods add logic: insert, update and rename clean the name first and may
 * stop early, delete runs the dependency cleanup before the row delete, and the two link-deletion
 * helpers turn an rc into a Boolean.
 */
package com.evvabex.intouch.engine.database.job

import com.evvabex.intouch.common.beans.AiTriggerBean
import com.evvabex.intouch.common.beans.ContentBean
import com.evvabex.intouch.common.beans.CredentialBean
import com.evvabex.intouch.common.beans.ItemEntryBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.JobDetailBean
import com.evvabex.intouch.common.beans.NotificationBean
import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.SubscriberBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.beans.TaskItemBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.common.constants.Names
import com.evvabex.intouch.engine.database.jobmanagement.DBJob
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Date

object DMJobManager {

    /**
     * Every log call in this object uses debug level, so with debug disabled the facade writes
     * nothing.
     */
    private val log: Logger = LoggerFactory.getLogger(DMJobManager::class.java)

    /**
     * Every job table call goes to DBJob, which holds the SQL of all of them; the names below
     * group the calls by concern.
     */
    private val coreRepo = DBJob
    /**
     * These aliases all refer to the same DBJob object, so swapping one for another does not
     * change behaviour; the choice only marks which concern a call belongs to.
     */
    private val relationshipManager = DBJob
    private val contentManager = DBJob
    private val scheduleManager = DBJob
    private val subscriptionManager = DBJob
    private val triggerFileManager = DBJob
    /**
     * The only field that is not DBJob itself: a JobAiTriggerManager built once, when the object
     * is first used, with coreRepo (DBJob) as its constructor argument, and every AI trigger
     * method below goes through it.
     */
    private val aiTriggerManager = JobAiTriggerManager(coreRepo)
    private val statusManager = DBJob
    private val operationsManager = DBJob

    /**
     * Of the two overloads, this one names the collision job by its fqn string, the form
     * makeJobFqn builds from project, jobset and job names; the next one takes a numeric id. Both
     * pass the pair to DBJob and return its rc as is.
     */
    fun addCollisionJob(jobId: Int, fqnCollisionJob: String): Int {
        log.debug("addCollisionJob: jobId=$jobId fqnCollisionJob='$fqnCollisionJob'")
        val rc = relationshipManager.addCollisionJob(jobId, fqnCollisionJob)
        log.debug("addCollisionJob: returning rc=$rc")
        return rc
    }

    fun addCollisionJob(jobId: Int, collisionJobId: Int): Int {
        log.debug("addCollisionJob: jobId=$jobId collisionJobId=$collisionJobId")
        val rc = relationshipManager.addCollisionJob(jobId, collisionJobId)
        log.debug("addCollisionJob: returning rc=$rc")
        return rc
    }

    /**
     * Mirrors addCollisionJob: one overload by fqn string, one by id, each returning DBJob's rc
     * without change.
     */
    fun removeCollisionJob(jobId: Int, fqnCollisionJob: String): Int {
        log.debug("removeCollisionJob: jobId=$jobId fqnCollisionJob='$fqnCollisionJob'")
        val rc = relationshipManager.removeCollisionJob(jobId, fqnCollisionJob)
        log.debug("removeCollisionJob: returning rc=$rc")
        return rc
    }

    fun removeCollisionJob(jobId: Int, collisionJobId: Int): Int {
        log.debug("removeCollisionJob: jobId=$jobId collisionJobId=$collisionJobId")
        val rc = relationshipManager.removeCollisionJob(jobId, collisionJobId)
        log.debug("removeCollisionJob: returning rc=$rc")
        return rc
    }

    /**
     * typeCode is forwarded unchecked; this method does not call isValidContentType, so a caller
     * who wants the check must run it first.
     */
    fun addContent(jobId: Int, url: String, typeCode: Int): Int {
        log.debug("addContent: jobId=$jobId url='$url' typeCode=$typeCode")
        val rc = contentManager.addContent(jobId, url, typeCode)
        log.debug("addContent: returning rc=$rc")
        return rc
    }

    /**
     * The content row is picked by both jobId and contentId, and url and typeCode replace its
     * values; the rc comes straight from DBJob.
     */
    fun updateContent(jobId: Int, contentId: Int, url: String, typeCode: Int): Int {
        log.debug("updateContent: jobId=$jobId contentId=$contentId url='$url' typeCode=$typeCode")
        val rc = contentManager.updateContent(jobId, contentId, url, typeCode)
        log.debug("updateContent: returning rc=$rc")
        return rc
    }

    /**
     * Takes an id rather than a named jobId. The log tells an absent list from an empty one: rc=0
     * with three beans logs items=3, with an empty list items=0, and with a null list items=null.
     */
    fun getContent(id: Int): Pair<Int, List<ContentBean>?> {
        log.debug("getContent: id=$id")
        val result = contentManager.getContent(id)
        // The list is null when the rc is not 0.
        log.debug("getContent: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun removeContent(jobId: Int, contentId: Int): Int {
        log.debug("removeContent: jobId=$jobId contentId=$contentId")
        val rc = contentManager.removeContent(jobId, contentId)
        log.debug("removeContent: returning rc=$rc")
        return rc
    }

    /**
     * Only wraps DBJob's check with logging; addContent and updateContent don't call it.
     */
    fun isValidContentType(type: Int): Boolean {
        log.debug("isValidContentType: type=$type")
        val result = contentManager.isValidContentType(type)
        log.debug("isValidContentType: returning $result")
        return result
    }

    /**
     * Links a subscriber to the job with an alert code; addPublisherNotification below does the
     * same for a publisher id, through a separate DBJob call.
     */
    fun addNotification(jobId: Int, subscriberId: Int, alertCode: Int): Int {
        log.debug("addNotification: jobId=$jobId subscriberId=$subscriberId alertCode=$alertCode")
        val rc = subscriptionManager.addNotification(jobId, subscriberId, alertCode)
        log.debug("addNotification: returning rc=$rc")
        return rc
    }

    fun addPublisherNotification(jobId: Int, publisherId: Int, alertCode: Int): Int {
        log.debug("addPublisherNotification: jobId=$jobId publisherId=$publisherId alertCode=$alertCode")
        val rc = subscriptionManager.addPublisherNotification(jobId, publisherId, alertCode)
        log.debug("addPublisherNotification: returning rc=$rc")
        return rc
    }

    /**
     * checkExistence defaults to false and is forwarded as given; what it changes is up to DBJob.
     * The pair is returned as received, with its rc first.
     */
    fun getNotifications(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<NotificationBean>?> {
        log.debug("getNotifications: jobId=$jobId checkExistence=$checkExistence")
        val result = subscriptionManager.getNotifications(jobId, checkExistence)
        log.debug("getNotifications: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    /**
     * Same pair shape and checkExistence forwarding as getNotifications, but yields SubscriberBean
     * entries.
     */
    fun getSubscribers(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<SubscriberBean>?> {
        log.debug("getSubscribers: jobId=$jobId checkExistence=$checkExistence")
        val result = subscriptionManager.getSubscribers(jobId, checkExistence)
        log.debug("getSubscribers: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    /**
     * Picks the subscriber by name, while removeNotification and subscriptionExists take a numeric
     * subscriptionId.
     */
    fun updateNotification(jobId: Int, subscriberName: String, alertCode: Int): Int {
        log.debug("updateNotification: jobId=$jobId subscriberName='$subscriberName' alertCode=$alertCode")
        val rc = subscriptionManager.updateNotification(jobId, subscriberName, alertCode)
        log.debug("updateNotification: returning rc=$rc")
        return rc
    }

    fun removeNotification(jobId: Int, subscriptionId: Int): Int {
        log.debug("removeNotification: jobId=$jobId subscriptionId=$subscriptionId")
        val rc = subscriptionManager.removeNotification(jobId, subscriptionId)
        log.debug("removeNotification: returning rc=$rc")
        return rc
    }

    /**
     * Returns a bare Boolean with no rc, so a false result carries no reason.
     */
    fun subscriptionExists(jobId: Int, subscriptionId: Int): Boolean {
        log.debug("subscriptionExists: jobId=$jobId subscriptionId=$subscriptionId")
        val result = subscriptionManager.subscriptionExists(jobId, subscriptionId)
        log.debug("subscriptionExists: returning $result")
        return result
    }

    /**
     * The file name goes to DBJob as given; unlike job names it is not run through Names.clean.
     */
    fun addTriggerFile(jobId: Int, triggerFileName: String): Int {
        log.debug("addTriggerFile: jobId=$jobId triggerFileName='$triggerFileName'")
        val rc = triggerFileManager.addTriggerFile(jobId, triggerFileName)
        log.debug("addTriggerFile: returning rc=$rc")
        return rc
    }

    /**
     * Lists all trigger files of the job; getUntriggeredFiles below narrows to those not yet
     * triggered.
     */
    fun getTriggerFiles(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<TriggerFileBean>?> {
        log.debug("getTriggerFiles: jobId=$jobId checkExistence=$checkExistence")
        val result = triggerFileManager.getTriggerFiles(jobId, checkExistence)
        log.debug("getTriggerFiles: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun getUntriggeredFiles(id: Int): Pair<Int, List<TriggerFileBean>?> {
        log.debug("getUntriggeredFiles: id=$id")
        val result = triggerFileManager.getUntriggeredFiles(id)
        log.debug("getUntriggeredFiles: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    /**
     * Returns a pair of rc and count, so the count is paired with a status;
     * countUntriggeredAiTriggers returns only a bare count.
     */
    fun countUntriggeredFiles(id: Int): Pair<Int, Int> {
        log.debug("countUntriggeredFiles: id=$id")
        val result = triggerFileManager.countUntriggeredFiles(id)
        log.debug("countUntriggeredFiles: returning rc=${result.first} count=${result.second}")
        return result
    }

    /**
     * Resets the state of the job's trigger files in one call; setTriggerFileState below sets one
     * file, given by triggerFileId, to the isTriggered value.
     */
    fun resetTriggerFiles(jobId: Int): Int {
        log.debug("resetTriggerFiles: jobId=$jobId")
        val rc = triggerFileManager.resetTriggerFiles(jobId)
        log.debug("resetTriggerFiles: returning rc=$rc")
        return rc
    }

    fun setTriggerFileState(jobId: Int, triggerFileId: Int, isTriggered: Boolean): Int {
        log.debug("setTriggerFileState: jobId=$jobId triggerFileId=$triggerFileId isTriggered=$isTriggered")
        val rc = triggerFileManager.setTriggerFileState(jobId, triggerFileId, isTriggered)
        log.debug("setTriggerFileState: returning rc=$rc")
        return rc
    }

    /**
     * Returns DBJob's rc unchanged; deleteTriggerFileLink near the end makes the same call but
     * reduces the rc to a Boolean.
     */
    fun removeTriggerFile(jobId: Int, triggerFileId: Int): Int {
        log.debug("removeTriggerFile: jobId=$jobId triggerFileId=$triggerFileId")
        val rc = triggerFileManager.removeTriggerFile(jobId, triggerFileId)
        log.debug("removeTriggerFile: returning rc=$rc")
        return rc
    }

    /**
     * All AI trigger methods from here to getJobIdsForAiTrigger go through aiTriggerManager rather
     * than straight to DBJob.
     */
    fun addAiTrigger(jobId: Int, aiTriggerId: Int): Int {
        log.debug("addAiTrigger: jobId=$jobId aiTriggerId=$aiTriggerId")
        val rc = aiTriggerManager.addAiTrigger(jobId, aiTriggerId)
        log.debug("addAiTrigger: returning rc=$rc")
        return rc
    }

    fun getAiTriggers(jobId: Int): Pair<Int, List<AiTriggerBean>?> {
        log.debug("getAiTriggers: jobId=$jobId")
        val result = aiTriggerManager.getAiTriggers(jobId)
        log.debug("getAiTriggers: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    /**
     * Unlike the other counts here, the result is a bare Int with no separate rc.
     */
    fun countUntriggeredAiTriggers(jobId: Int): Int {
        log.debug("countUntriggeredAiTriggers: jobId=$jobId")
        val result = aiTriggerManager.countUntriggeredAiTriggers(jobId)
        log.debug("countUntriggeredAiTriggers: returning count=$result")
        return result
    }

    fun resetAiTriggers(jobId: Int): Int {
        log.debug("resetAiTriggers: jobId=$jobId")
        val rc = aiTriggerManager.resetAiTriggers(jobId)
        log.debug("resetAiTriggers: returning rc=$rc")
        return rc
    }

    fun setAiTriggerState(jobId: Int, aiTriggerId: Int, isTriggered: Boolean): Int {
        log.debug("setAiTriggerState: jobId=$jobId aiTriggerId=$aiTriggerId isTriggered=$isTriggered")
        val rc = aiTriggerManager.setAiTriggerState(jobId, aiTriggerId, isTriggered)
        log.debug("setAiTriggerState: returning rc=$rc")
        return rc
    }

    fun removeAiTrigger(jobId: Int, aiTriggerId: Int): Int {
        log.debug("removeAiTrigger: jobId=$jobId aiTriggerId=$aiTriggerId")
        val rc = aiTriggerManager.removeAiTrigger(jobId, aiTriggerId)
        log.debug("removeAiTrigger: returning rc=$rc")
        return rc
    }

    /**
     * Reverse lookup from an AI trigger to the jobs that use it; the list is non-null, and its
     * size is what the log records.
     */
    fun getJobIdsForAiTrigger(aiTriggerId: Int): List<Int> {
        log.debug("getJobIdsForAiTrigger: aiTriggerId=$aiTriggerId")
        val result = aiTriggerManager.getJobIdsForAiTrigger(aiTriggerId)
        log.debug("getJobIdsForAiTrigger: returning ${result.size} jobIds")
        return result
    }

    /**
     * Links an existing schedule id to the job; deleteCalLink below removes schedules by target id
     * instead.
     */
    fun addSchedule(jobId: Int, scheduleId: Int): Int {
        log.debug("addSchedule: jobId=$jobId scheduleId=$scheduleId")
        val rc = scheduleManager.addSchedule(jobId, scheduleId)
        log.debug("addSchedule: returning rc=$rc")
        return rc
    }

    fun getSchedules(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<ScheduleBean>?> {
        log.debug("getSchedules: jobId=$jobId checkExistence=$checkExistence")
        val result = scheduleManager.getSchedules(jobId, checkExistence)
        log.debug("getSchedules: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun removeSchedule(jobId: Int, scheduleId: Int): Int {
        log.debug("removeSchedule: jobId=$jobId scheduleId=$scheduleId")
        val rc = scheduleManager.removeSchedule(jobId, scheduleId)
        log.debug("removeSchedule: returning rc=$rc")
        return rc
    }

    /**
     * The log's found flag is false exactly when the JobBean in the pair is null, whatever the rc.
     */
    fun getById(id: Int): Pair<Int, JobBean?> {
        log.debug("getById: id=$id")
        val result = coreRepo.getById(id)
        log.debug("getById: returning rc=${result.first} found=${result.second != null}")
        return result
    }

    /**
     * Finds the job through a run id; the pair is returned as received.
     */
    fun getByRunId(runId: Int): Pair<Int, JobBean?> {
        log.debug("getByRunId: runId=$runId")
        val result = coreRepo.getByRunId(runId)
        log.debug("getByRunId: returning rc=${result.first} found=${result.second != null}")
        return result
    }

    fun getByName(fqnName: String): Pair<Int, JobBean?> {
        log.debug("getByName: fqnName='$fqnName'")
        val result = coreRepo.getByName(fqnName)
        log.debug("getByName: returning rc=${result.first} found=${result.second != null}")
        return result
    }

    /**
     * Looks the job up by its plain name inside a jobset rather than by fqn string.
     */
    fun getByNameAndJobsetId(name: String, jobsetId: Int): Pair<Int, JobBean?> {
        log.debug("getByNameAndJobsetId: name='$name' jobsetId=$jobsetId")
        val result = coreRepo.getByNameAndJobsetId(name, jobsetId)
        log.debug("getByNameAndJobsetId: returning rc=${result.first} found=${result.second != null}")
        return result
    }

    /**
     * When no fqn comes back the string template logs fqn='null', since a null interpolates as
     * that text.
     */
    fun getFqn(id: Int): Pair<Int, String?> {
        log.debug("getFqn: id=$id")
        val result = coreRepo.getFqn(id)
        log.debug("getFqn: returning rc=${result.first} fqn='${result.second}'")
        return result
    }

    /**
     * Returns a non-null list with no rc; the log records only its size.
     */
    fun getJobs(): List<JobBean> {
        log.debug("getJobs: fetching all jobs")
        val result = coreRepo.getJobs()
        log.debug("getJobs: returning ${result.size} jobs")
        return result
    }

    /**
     * One of three getId overloads: by fqn string here, then by project, jobset and name, then by
     * jobset and name. Each returns a bare id from DBJob.
     */
    fun getId(fqnName: String): Int {
        log.debug("getId: fqnName='$fqnName'")
        val result = coreRepo.getId(fqnName)
        log.debug("getId: returning id=$result")
        return result
    }

    fun getId(projectId: Int, jobsetId: Int, name: String): Int {
        log.debug("getId: projectId=$projectId jobsetId=$jobsetId name='$name'")
        val result = coreRepo.getId(projectId, jobsetId, name)
        log.debug("getId: returning id=$result")
        return result
    }

    fun getId(jobsetId: Int, name: String): Int {
        log.debug("getId: jobsetId=$jobsetId name='$name'")
        val result = coreRepo.getId(jobsetId, name)
        log.debug("getId: returning id=$result")
        return result
    }

    fun getJobsetId(fqnName: String): Int {
        log.debug("getJobsetId: fqnName='$fqnName'")
        val result = coreRepo.getJobsetId(fqnName)
        log.debug("getJobsetId: returning jobsetId=$result")
        return result
    }

    /**
     * Two overloads, by numeric id and by fqn string; existsInJobset below checks a plain name
     * within a jobset.
     */
    fun exists(id: Int): Boolean {
        log.debug("exists: id=$id")
        val result = coreRepo.exists(id)
        log.debug("exists: returning $result")
        return result
    }

    fun exists(fqnName: String): Boolean {
        log.debug("exists: fqnName='$fqnName'")
        val result = coreRepo.exists(fqnName)
        log.debug("exists: returning $result")
        return result
    }

    fun existsInJobset(name: String, jobsetId: Int): Boolean {
        log.debug("existsInJobset: name='$name' jobsetId=$jobsetId")
        val result = coreRepo.existsInJobset(name, jobsetId)
        log.debug("existsInJobset: returning $result")
        return result
    }

    /**
     * Names.clean runs first; if it yields null, the elvis return leaves with -1 before the
     * assignment, any log or any DB call, so the bean keeps its old name. Otherwise the cleaned
     * name overwrites jobBean.name in place, and the caller's bean holds it after the call.
     */
    fun insert(jobBean: JobBean): Int {
        jobBean.name = Names.clean(jobBean.name) ?: return -1
        log.debug("insert: name='${jobBean.name}' jobsetId=${jobBean.jobsetId} ownerId=${jobBean.ownerId}")
        val rc = coreRepo.insert(jobBean)
        log.debug("insert: returning rc=$rc")
        return rc
    }

    /**
     * Same cleaning rule as insert: a null from Names.clean returns -1 with the bean and the store
     * unchanged, and a cleaned name is written back into the caller's bean before DBJob.update
     * runs.
     */
    fun update(jobBean: JobBean): Int {
        jobBean.name = Names.clean(jobBean.name) ?: return -1
        log.debug("update: id=${jobBean.id} name='${jobBean.name}'")
        val rc = coreRepo.update(jobBean)
        log.debug("update: returning rc=$rc")
        return rc
    }

    /**
     * Dependencies are deleted before the job row. The Boolean from deleteDependencies is not
     * checked, so the row delete runs even when it is false, and the returned rc is that of
     * coreRepo.delete alone.
     */
    fun delete(jobId: Int): Int {
        log.debug("delete: jobId=$jobId")
        log.debug("delete: deleting dependencies for jobId=$jobId")
        operationsManager.deleteDependencies(jobId)
        val rc = coreRepo.delete(jobId)
        log.debug("delete: returning rc=$rc")
        return rc
    }

    /**
     * Cleans newName the same way as insert, but keeps it in a local; there is no bean to mutate,
     * and a null from Names.clean returns -1 before any log or DB call.
     */
    fun rename(jobId: Int, newName: String, modifierId: Int): Int {
        val clean = Names.clean(newName) ?: return -1
        log.debug("rename: jobId=$jobId newName='$clean' modifierId=$modifierId")
        val rc = coreRepo.rename(jobId, clean, modifierId)
        log.debug("rename: returning rc=$rc")
        return rc
    }

    /**
     * Moves the job to another jobset; the name is not rechecked here, and the rc comes from
     * DBJob.
     */
    fun move(id: Int, jobsetId: Int): Int {
        log.debug("move: id=$id jobsetId=$jobsetId")
        val rc = coreRepo.move(id, jobsetId)
        log.debug("move: returning rc=$rc")
        return rc
    }

    /**
     * Like getByName it takes an fqn string, but it calls a different DBJob method, getJob.
     */
    fun getJob(fqnJobName: String): Pair<Int, JobBean?> {
        log.debug("getJob: fqnJobName='$fqnJobName'")
        val result = coreRepo.getJob(fqnJobName)
        log.debug("getJob: returning rc=${result.first} found=${result.second != null}")
        return result
    }

    fun isValidFqnJobName(fqnName: String): Boolean {
        log.debug("isValidFqnJobName: fqnName='$fqnName'")
        val result = coreRepo.isValidFqnJobName(fqnName)
        log.debug("isValidFqnJobName: returning $result")
        return result
    }

    /**
     * Checks an exclusive option code through DBJob; no other method in this object calls it.
     */
    fun isValidExclusiveOption(exclusiveOption: Int): Boolean {
        log.debug("isValidExclusiveOption: exclusiveOption=$exclusiveOption")
        val result = coreRepo.isValidExclusiveOption(exclusiveOption)
        log.debug("isValidExclusiveOption: returning $result")
        return result
    }

    /**
     * Builds the fqn string from its three parts through DBJob; the parts are not cleaned here.
     */
    fun makeJobFqn(projectName: String, jobsetName: String, jobName: String): String {
        log.debug("makeJobFqn: projectName='$projectName' jobsetName='$jobsetName' jobName='$jobName'")
        val result = coreRepo.makeJobFqn(projectName, jobsetName, jobName)
        log.debug("makeJobFqn: returning '$result'")
        return result
    }

    /**
     * The relationship getters from here to getConnections share one shape: an rc paired with a
     * nullable list, and a checkExistence flag (default false) where the signature has one.
     */
    fun getTasks(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<TaskBean>?> {
        log.debug("getTasks: jobId=$jobId checkExistence=$checkExistence")
        val result = relationshipManager.getTasks(jobId, checkExistence)
        log.debug("getTasks: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun getTaskItems(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<TaskItemBean>?> {
        log.debug("getTaskItems: jobId=$jobId checkExistence=$checkExistence")
        val result = relationshipManager.getTaskItems(jobId, checkExistence)
        log.debug("getTaskItems: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun getExclusiveJobs(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<JobBean>?> {
        log.debug("getExclusiveJobs: jobId=$jobId checkExistence=$checkExistence")
        val result = relationshipManager.getExclusiveJobs(jobId, checkExistence)
        log.debug("getExclusiveJobs: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    /**
     * Takes no checkExistence flag, unlike the other relationship getters.
     */
    fun getExternalJobReferences(jobId: Int): Pair<Int, List<JobBean>?> {
        log.debug("getExternalJobReferences: jobId=$jobId")
        val result = relationshipManager.getExternalJobReferences(jobId)
        log.debug("getExternalJobReferences: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun getFailureJobs(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<JobBean>?> {
        log.debug("getFailureJobs: jobId=$jobId checkExistence=$checkExistence")
        val result = relationshipManager.getFailureJobs(jobId, checkExistence)
        log.debug("getFailureJobs: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun getConnections(jobId: Int, checkExistence: Boolean = false): Pair<Int, List<CredentialBean>?> {
        log.debug("getConnections: jobId=$jobId checkExistence=$checkExistence")
        val result = relationshipManager.getConnections(jobId, checkExistence)
        log.debug("getConnections: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    /**
     * Deletes the job's tasks through DBJob and returns its rc.
     */
    fun deleteTasks(jobId: Int): Int {
        log.debug("deleteTasks: jobId=$jobId")
        val rc = relationshipManager.deleteTasks(jobId)
        log.debug("deleteTasks: returning rc=$rc")
        return rc
    }

    /**
     * Moves ownership from one owner id to another in one DBJob call and returns its rc.
     */
    fun changeOwnership(from: Int, to: Int): Int {
        log.debug("changeOwnership: from=$from to=$to")
        val rc = statusManager.changeOwnership(from, to)
        log.debug("changeOwnership: returning rc=$rc")
        return rc
    }

    /**
     * Returns Unit, so no result from the store reaches the caller; the log only records that the
     * call finished.
     */
    fun resetModifier(publisherId: Int) {
        log.debug("resetModifier: publisherId=$publisherId")
        statusManager.resetModifier(publisherId)
        log.debug("resetModifier: done")
    }

    /**
     * Takes a java.util.Date, while insertCompletionRecord and markCompleted take Joda DateTime
     * values.
     */
    fun updateLastRan(jobId: Int, lastran: Date): Boolean {
        log.debug("updateLastRan: jobId=$jobId lastran=$lastran")
        val result = statusManager.updateLastRan(jobId, lastran)
        log.debug("updateLastRan: returning $result")
        return result
    }

    fun updateFailureId(jobId: Int, failureJobId: Int): Boolean {
        log.debug("updateFailureId: jobId=$jobId failureJobId=$failureJobId")
        val result = statusManager.updateFailureId(jobId, failureJobId)
        log.debug("updateFailureId: returning $result")
        return result
    }

    /**
     * Three ways to flip a job's state: setActive returns a Boolean, setEnabledStatus an Int rc,
     * and enable and disable return nothing.
     */
    fun setActive(id: Int, active: Boolean): Boolean {
        log.debug("setActive: id=$id active=$active")
        val result = statusManager.setActive(id, active)
        log.debug("setActive: returning $result")
        return result
    }

    fun setEnabledStatus(jobId: Int, enabled: Boolean): Int {
        log.debug("setEnabledStatus: jobId=$jobId enabled=$enabled")
        val rc = statusManager.setEnabledStatus(jobId, enabled)
        log.debug("setEnabledStatus: returning rc=$rc")
        return rc
    }

    fun disable(id: Int) {
        log.debug("disable: id=$id")
        statusManager.disable(id)
        log.debug("disable: done")
    }

    fun enable(id: Int) {
        log.debug("enable: id=$id")
        statusManager.enable(id)
        log.debug("enable: done")
    }

    fun updateModifiedDate(id: Int) {
        log.debug("updateModifiedDate: id=$id")
        statusManager.updateModifiedDate(id)
        log.debug("updateModifiedDate: done")
    }

    /**
     * Records a modifier id on the job and reports the outcome as a Boolean.
     */
    fun updateModifiedBy(jobId: Int, modifiedById: Int): Boolean {
        log.debug("updateModifiedBy: jobId=$jobId modifiedById=$modifiedById")
        val result = statusManager.updateModifiedBy(jobId, modifiedById)
        log.debug("updateModifiedBy: returning $result")
        return result
    }

    /**
     * Returns Unit: the retry count is handed to DBJob and no result reaches the caller.
     */
    fun updateRetryCount(id: Int, count: Int) {
        log.debug("updateRetryCount: id=$id count=$count")
        statusManager.updateRetryCount(id, count)
        log.debug("updateRetryCount: done")
    }

    fun updateLastReferenceId(jobId: Int, refId: Int) {
        log.debug("updateLastReferenceId: jobId=$jobId refId=$refId")
        statusManager.updateLastReferenceId(jobId, refId)
        log.debug("updateLastReferenceId: done")
    }

    /**
     * The whole task list is passed along with the task to move; the log records only the task's
     * id and the list's size.
     */
    fun moveUp(taskBean: TaskBean, taskBeans: List<TaskBean>): Boolean {
        log.debug("moveUp: taskId=${taskBean.id} taskCount=${taskBeans.size}")
        val result = statusManager.moveUp(taskBean, taskBeans)
        log.debug("moveUp: returning $result")
        return result
    }

    /**
     * Mirror of moveUp: the same arguments and Boolean result, calling DBJob's moveDown.
     */
    fun moveDown(taskBean: TaskBean, taskBeans: List<TaskBean>): Boolean {
        log.debug("moveDown: taskId=${taskBean.id} taskCount=${taskBeans.size}")
        val result = statusManager.moveDown(taskBean, taskBeans)
        log.debug("moveDown: returning $result")
        return result
    }

    /**
     * Returns the detail bean paired with an rc; the log reports only whether a bean was found.
     */
    fun getDetail(jobId: Int): Pair<Int, JobDetailBean?> {
        log.debug("getDetail: jobId=$jobId")
        val result = operationsManager.getDetail(jobId)
        log.debug("getDetail: returning rc=${result.first} found=${result.second != null}")
        return result
    }

    /**
     * Both include flags default to true, so a bare call asks DBJob to insert tasks and collision
     * jobs along with the detail.
     */
    fun insertDetail(
        jobDetailBean: JobDetailBean,
        includeTasks: Boolean = true,
        includeCollisionJobs: Boolean = true
    ): Int {
        log.debug("insertDetail: jobName='${jobDetailBean.name}' includeTasks=$includeTasks includeCollisionJobs=$includeCollisionJobs")
        val rc = operationsManager.insertDetail(jobDetailBean, includeTasks, includeCollisionJobs)
        log.debug("insertDetail: returning rc=$rc")
        return rc
    }

    /**
     * Takes the run's result code and its start and end times as Joda DateTime values and returns
     * DBJob's rc.
     */
    fun insertCompletionRecord(jobDetailBean: JobDetailBean, resultCode: Int, dtStart: DateTime, dtEnd: DateTime): Int {
        log.debug("insertCompletionRecord: jobId=${jobDetailBean.id} resultCode=$resultCode start=$dtStart end=$dtEnd")
        val rc = operationsManager.insertCompletionRecord(jobDetailBean, resultCode, dtStart, dtEnd)
        log.debug("insertCompletionRecord: returning rc=$rc")
        return rc
    }

    /**
     * Takes a JobBean, where insertCompletionRecord takes a JobDetailBean, and returns nothing to
     * the caller.
     */
    fun markCompleted(jobBean: JobBean, resultCode: Int, dtStart: DateTime, dtEnd: DateTime) {
        log.debug("markCompleted: jobId=${jobBean.id} resultCode=$resultCode start=$dtStart end=$dtEnd")
        operationsManager.markCompleted(jobBean, resultCode, dtStart, dtEnd)
        log.debug("markCompleted: done")
    }

    /**
     * Copies the job into the destination jobset under a new owner id and returns DBJob's rc.
     */
    fun copyAs(jobId: Int, dstJobsetId: Int, newOwnerId: Int): Int {
        log.debug("copyAs: jobId=$jobId dstJobsetId=$dstJobsetId newOwnerId=$newOwnerId")
        val rc = operationsManager.copyAs(jobId, dstJobsetId, newOwnerId)
        log.debug("copyAs: returning rc=$rc")
        return rc
    }

    /**
     * Public on its own and also the first step of delete, which ignores this Boolean.
     */
    fun deleteDependencies(jobId: Int): Boolean {
        log.debug("deleteDependencies: jobId=$jobId")
        val result = operationsManager.deleteDependencies(jobId)
        log.debug("deleteDependencies: returning $result")
        return result
    }

    /**
     * Returns job name strings, while getOwnedJobIds below returns ids for the same publisher.
     */
    fun getOwnedByPublisher(publisherId: Int): Pair<Int, List<String>?> {
        log.debug("getOwnedByPublisher: publisherId=$publisherId")
        val result = operationsManager.getOwnedByPublisher(publisherId)
        log.debug("getOwnedByPublisher: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun getOwnedJobIds(publisherId: Int): Pair<Int, List<Int>?> {
        log.debug("getOwnedJobIds: publisherId=$publisherId")
        val result = operationsManager.getOwnedJobIds(publisherId)
        log.debug("getOwnedJobIds: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun getModifiedByPublisher(publisherId: Int): Pair<Int, List<String>?> {
        log.debug("getModifiedByPublisher: publisherId=$publisherId")
        val result = operationsManager.getModifiedByPublisher(publisherId)
        log.debug("getModifiedByPublisher: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun getProjectJobs(projectId: Int): Pair<Int, List<JobBean>?> {
        log.debug("getProjectJobs: projectId=$projectId")
        val result = operationsManager.getProjectJobs(projectId)
        log.debug("getProjectJobs: returning rc=${result.first} items=${result.second?.size ?: "null"}")
        return result
    }

    fun getItems(id: Int): List<ItemEntryBean> {
        log.debug("getItems: id=$id")
        val result = operationsManager.getItems(id)
        log.debug("getItems: returning ${result.size} items")
        return result
    }

    /**
     * Returns an rc paired with the count of jobs the publisher owns.
     */
    fun countOwnership(publisherId: Int): Pair<Int, Int> {
        log.debug("countOwnership: publisherId=$publisherId")
        val result = operationsManager.countOwnership(publisherId)
        log.debug("countOwnership: returning rc=${result.first} count=${result.second}")
        return result
    }

    // Removes every schedule linked to the target; target type and calendar id are only logged.
    fun deleteCalLink(_targettype: Int, targetid: Int, _calId: Int): Boolean {
        log.debug("deleteCalLink: targettype=$_targettype targetid=$targetid calId=$_calId")
        val result = scheduleManager.deleteSchedules(targetid)
        log.debug("deleteCalLink: returning $result")
        return result
    }

    /**
     * Makes the same call as removeNotification but returns true only for an rc of 0: an rc of 0
     * gives true, and -1 or any other value gives false.
     */
    fun deleteSubscriptionLink(jobId: Int, subscriptionId: Int): Boolean {
        log.debug("deleteSubscriptionLink: jobId=$jobId subscriptionId=$subscriptionId")
        val result = subscriptionManager.removeNotification(jobId, subscriptionId) == 0
        log.debug("deleteSubscriptionLink: returning $result")
        return result
    }

    /**
     * Same rc-to-Boolean rule as deleteSubscriptionLink, built on removeTriggerFile: an rc of 0
     * gives true, anything else false.
     */
    fun deleteTriggerFileLink(jobId: Int, triggerFileId: Int): Boolean {
        log.debug("deleteTriggerFileLink: jobId=$jobId triggerFileId=$triggerFileId")
        val result = triggerFileManager.removeTriggerFile(jobId, triggerFileId) == 0
        log.debug("deleteTriggerFileLink: returning $result")
        return result
    }
}
