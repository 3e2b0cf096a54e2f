/*
 * Exposes the YAML Job File operations as calls that each return a result code, mostly paired with
 * a map payload. File work goes to YamlJobLoader, parsing and checking to YamlJobParser and
 * YamlJobValidator, and job records to the DM managers and DBTask. deleteManyJobs and
 * unlinkStubMany return 0 with names sorted into ok, notFound and failed lists, or -1 for an empty
 * list. convertToJob is the longest path: it resolves the project and jobset, moves a same-named
 * stub aside, inserts the job and its tasks, undoes the work on failure, then deletes the stub,
 * adds notifications and archives the file.
 */
package com.evvabex.intouch.rest.services.yamljob

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobmanagement.DBSubscription
import com.evvabex.intouch.engine.database.jobmanagement.DBTask
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.engine.tasks.connector.yamljob.YamlJobDefinition
import com.evvabex.intouch.engine.tasks.connector.yamljob.YamlJobExecutor
import com.evvabex.intouch.engine.tasks.connector.yamljob.YamlJobLoader
import com.evvabex.intouch.engine.tasks.connector.yamljob.YamlJobParser
import com.evvabex.intouch.engine.tasks.connector.yamljob.YamlJobValidator
import com.evvabex.intouch.common.beans.NotificationBean
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import jakarta.inject.Singleton
import java.io.File
import org.slf4j.LoggerFactory

/**
 * Job Files: YAML job definitions in jobs/files/ of the InTouch home ([YamlJobLoader]), run task by
 * task ([YamlJobExecutor]), linked to a bis_job stub for automation, or converted to a job.
 * Codes: 0 ok, -1 invalid input, -5 not found, -7 error, -20 already exists.
 */
@Singleton
open class YamlJobService {

    private val log = LoggerFactory.getLogger(YamlJobService::class.java)
    private val mapper = jacksonObjectMapper()

    /**
     * Always 0, with the loader's jobs sorted by name.
     */
    fun listJobs(): Pair<Int, List<YamlJobDefinition>> = 0 to YamlJobLoader.listJobs().sortedBy { it.name }

    fun getJob(name: String): Pair<Int, YamlJobDefinition?> = YamlJobLoader.getJob(name)?.let { 0 to it } ?: (-5 to null)

    fun getJobSource(name: String): Pair<Int, String?> {
        val file = YamlJobLoader.getJobFile(name) ?: return -5 to null
        return 0 to file.readText()
    }

    /** -1 when the content can't be read; else 0 and whether it is valid, with its errors. */
    fun validateJob(content: String): Pair<Int, Map<String, Any?>> {
        val (def, error) = YamlJobParser.parseWithError(content)
        if (def == null) return -1 to mapOf("valid" to false, "errors" to listOf(error))
        val result = YamlJobValidator.validate(def)
        // Content that parses returns 0 even when it is invalid; the payload then also carries the
        // job's name and task count.
        return 0 to mapOf("valid" to result.valid, "errors" to result.errors, "name" to def.name, "tasks" to def.tasks.size)
    }

    fun installJob(content: String): Pair<Int, Map<String, Any>?> {
        val (def, error) = YamlJobLoader.installWithError(content)
        // A failed install with no message still reports "Install failed".
        if (def == null) return -1 to mapOf("error" to (error ?: "Install failed"))
        return 0 to mapOf("name" to def.name, "version" to def.version, "tasks" to def.tasks.size)
    }

    /** Replaces an installed Job File of the same name. */
    fun updateJob(content: String): Pair<Int, Map<String, Any?>?> {
        val (def, error) = YamlJobParser.parseWithError(content)
        if (def == null) return -1 to mapOf("error" to error)
        // The file to replace is chosen by the name inside the content, so that name must already
        // be installed. Checks run in order: parse, existence, validation, write. A failed write
        // gives -7.
        if (YamlJobLoader.getJob(def.name) == null) return -5 to mapOf("error" to "Job File '${def.name}' not found — install it first")
        val validation = YamlJobValidator.validate(def)
        if (!validation.valid) return -1 to mapOf("error" to validation.errors.joinToString("; "), "errors" to validation.errors)
        val updated = YamlJobLoader.updateContent(def, content) ?: return -7 to mapOf("error" to "Could not write Job File '${def.name}'")
        return 0 to mapOf("name" to updated.name, "version" to updated.version, "tasks" to updated.tasks.size)
    }

    fun removeJob(name: String): Int = if (YamlJobLoader.remove(name)) 0 else -5

    fun deleteManyJobs(names: List<String>): Pair<Int, Map<String, List<String>>> {
        if (names.isEmpty()) return -1 to emptyMap()
        // removeJob returns only 0 or -5, so every name not removed lands in notFound and failed
        // stays empty. For example, ["a", "b"] with only a installed gives ok [a] and notFound
        // [b].
        val (ok, notFound) = names.partition { removeJob(it) == 0 }
        return 0 to mapOf("ok" to ok, "notFound" to notFound, "failed" to emptyList())
    }

    /** Runs the Job File now: its status (0 success, 1 warning, 2 failed), message, published properties and activity. */
    fun runJob(name: String): Pair<Int, Map<String, Any?>> {
        if (YamlJobLoader.getJob(name) == null) return -5 to mapOf("error" to "YAML job '$name' not found")
        val messages = mutableListOf<String>()
        // Each progress message from the loader's callback is kept in arrival order. published
        // comes back as JSON text and is parsed into a map.
        val (status, message, published) = YamlJobLoader.executeJob(name) { messages.add(it) }
        val result = mapOf("name" to name, "status" to status, "message" to message,
            "published" to mapper.readValue(published, Map::class.java), "messages" to messages)
        // A FAILED status maps to -7 and any other status to 0; the full result map is returned
        // either way.
        return (if (status == YamlJobExecutor.FAILED) -7 else 0) to result
    }

    fun linkStub(name: String): Pair<Int, Map<String, Any?>?> {
        val rc = YamlJobLoader.linkToStub(name)
        // A non-zero code from linking is passed through as is. On success, jobId is the found
        // stub's id, or null if none is found.
        if (rc != 0) return rc to null
        val stub = YamlJobLoader.findLinkedStub(name)
        return 0 to mapOf("name" to name, "jobId" to stub?.id)
    }

    fun unlinkStub(name: String): Pair<Int, Map<String, Any?>?> {
        val rc = YamlJobLoader.unlinkStub(name)
        return rc to (if (rc == 0) mapOf("name" to name, "message" to "Stub unlinked") else null)
    }

    fun unlinkStubMany(names: List<String>): Pair<Int, Map<String, List<String>>> {
        if (names.isEmpty()) return -1 to emptyMap()
        // Names are grouped by their unlink code. For example, codes 0 for a, -5 for b and -7 for
        // c give ok [a], notFound [b] and failed [c].
        val result = names.groupBy { YamlJobLoader.unlinkStub(it) }
        return 0 to mapOf("ok" to result[0].orEmpty(), "notFound" to result[-5].orEmpty(),
            "failed" to result.filterKeys { it != 0 && it != -5 }.values.flatten())
    }

    fun enableAutomation(names: List<String>): Pair<Int, Map<String, List<String>>> =
        if (names.isEmpty()) -1 to emptyMap() else 0 to YamlJobLoader.enableAutomation(names)

    fun disableAutomation(names: List<String>): Pair<Int, Map<String, List<String>>> =
        if (names.isEmpty()) -1 to emptyMap() else 0 to YamlJobLoader.disableAutomation(names)

    fun renameJob(oldName: String, newName: String): Pair<Int, Map<String, Any?>?> {
        val rc = YamlJobLoader.rename(oldName, newName)
        // The rename code is returned as is, with both names in the payload whatever the code is.
        return rc to mapOf("oldName" to oldName, "newName" to newName)
    }

    /** The linked stub and what hangs on it: schedules, trigger files, AI triggers, subscriptions, content count. */
    fun getDependencies(name: String): Pair<Int, Map<String, Any?>?> {
        if (YamlJobLoader.getJob(name) == null) return -5 to null
        // A job without a linked stub reports stub as null and omits the dependency lists.
        val stub = YamlJobLoader.findLinkedStub(name) ?: return 0 to mapOf("name" to name, "stub" to null)
        // A null list from any manager call counts as empty.
        return 0 to mapOf("name" to name, "stub" to mapOf("id" to stub.id, "name" to stub.name, "enabled" to stub.enabled),
            "schedules" to DMJobManager.getSchedules(stub.id).second.orEmpty().map { it.name },
            "triggerFiles" to DMJobManager.getTriggerFiles(stub.id).second.orEmpty().map { it.name },
            "aiTriggers" to DMJobManager.getAiTriggers(stub.id).second.orEmpty().map { it.name },
            "subscriptions" to DMJobManager.getNotifications(stub.id).second.orEmpty().map { it.name },
            "contentCount" to DMJobManager.getContent(stub.id).second.orEmpty().size)
    }

    fun reloadJobs(): Int = try {
        YamlJobLoader.reload()
        0
    } catch (ex: Exception) {
        // Only the exception message is logged, and the caller sees -7.
        log.error("Reloading Job Files failed: {}", ex.message)
        -7
    }

    /**
     * Makes a job of the Job File in the named project and jobset (the defaults when blank): its
     * tasks in order and its notifications for the subscribers and publishers found; the Job
     * File is archived to .converted/.
     */
    fun convertToJob(caller: PublisherBean, name: String, projectName: String, jobsetName: String): Pair<Int, Map<String, Any?>?> {
        val def = YamlJobLoader.getJob(name) ?: return -5 to null
        val project = projectName.ifBlank { "Default Project" }
        val jobset = jobsetName.ifBlank { "Default Jobset" }
        val (prc, projectId) = DMProjectManager.getId(project)
        // A failed project lookup carries its code into jrc, so a missing project is also reported
        // as the jobset not being found.
        val (jrc, jobsetId) = if (prc == 0) DMJobsetManager.getId(jobset, projectId) else prc to 0
        if (jrc != 0) return -5 to mapOf("error" to "Jobset '$project:$jobset' not found")
        val stub = DMJobManager.getByNameAndJobsetId(def.name, jobsetId).second
        // A job of the same name with jobTypeCode 0 blocks the conversion with -20. A job with any
        // other code is taken as the stub.
        if (stub != null && stub.jobTypeCode == 0) return -20 to mapOf("error" to "A job '${def.name}' already exists in $project:$jobset")
        // The stub steps out of the name's slot until the job and its tasks stand; a failure gives
        // it its name back with its schedules, triggers and subscriptions, a success deletes it.
        if (stub != null) DMJobManager.rename(stub.id, "${stub.name}#${stub.id}", caller.id)
        val rc = DMJobManager.insert(JobBean().apply {
            this.name = def.name
            this.jobsetId = jobsetId
            description = def.description
            enabled = true
            ownerId = caller.id
            modifierId = caller.id
        })
        // The new job's id is read back by jobset and name, and the stub has already been renamed
        // away from that name. An id of 0 or less counts as a failure.
        val jobId = DMJobManager.getId(jobsetId, def.name)
        if (rc != 0 || jobId <= 0) {
            if (stub != null) DMJobManager.rename(stub.id, stub.name, caller.id)
            return -7 to mapOf("error" to "Could not create job '${def.name}' (rc=$rc)")
        }
        def.tasks.forEachIndexed { i, t ->
            val trc = DBTask.insert(TaskBean().apply {
                this.jobId = jobId
                this.name = t.name
                typeName = t.tool
                // Tasks keep the Job File's order, numbered from sequence 1.
                sequence = i + 1
                maxTime = t.maxTime.toInt()
                credentialName = t.credential
                ownerId = caller.id
                // A non-blank operation is stored as an extra "operation" key next to the task's
                // properties.
                json = mapper.writeValueAsString(if (t.operation.isBlank()) t.properties else t.properties + ("operation" to t.operation))
            })
            if (trc != 0) {
                // A task failure deletes the new job, gives the stub its name back and returns -1.
                DMJobManager.delete(jobId)
                if (stub != null) DMJobManager.rename(stub.id, stub.name, caller.id)
                return -1 to mapOf("error" to "Task '${t.name}' could not be created (rc=$trc)")
            }
        }
        // The stub is deleted only after the job and all its tasks exist. From here on, failures
        // do not undo the job; they are reported as skipped names instead.
        if (stub != null) DMJobManager.delete(stub.id)
        val pubsSkipped = mutableListOf<String>()
        val subsSkipped = mutableListOf<String>()
        for (n in def.notifications) {
            // One mask built from the six alert flags applies to every subscriber and publisher
            // named by this notification.
            val mask = DBSubscription.alerts2mask(NotificationBean().apply {
                alertOnStart = n.alertOnStart; alertOnDone = n.alertOnDone; alertOnError = n.alertOnError
                alertOnOverrun = n.alertOnOverrun; alertOnRetry = n.alertOnRetry; alertOnWarning = n.alertOnWarning
            })
            n.subscriberNames.map { it.trim() }.filter { it.isNotEmpty() }.forEach { s ->
                val sub = DMSubscriberManager.getByName(s).second
                // Names are trimmed and blanks dropped. A name that is not found, or whose
                // notification cannot be added, is reported as skipped.
                if (sub == null || DMJobManager.addNotification(jobId, sub.id, mask) != 0) subsSkipped.add(s)
            }
            n.publisherNames.map { it.trim() }.filter { it.isNotEmpty() }.forEach { p ->
                val pub = DMPublisherManager.getByName(p).second
                if (pub == null || DMJobManager.addPublisherNotification(jobId, pub.id, mask) != 0) pubsSkipped.add(p)
            }
        }
        val archived: File? = YamlJobLoader.archiveAfterConversion(def.name)
        // archivedTo is null when the loader returns no archive file.
        return 0 to mapOf("jobId" to jobId, "name" to def.name, "project" to project, "jobset" to jobset,
            "archivedTo" to archived?.absolutePath, "publishersSkipped" to pubsSkipped, "subscribersSkipped" to subsSkipped)
    }

    fun exportJobs(names: List<String>, outputPath: String, overwrite: Boolean): Pair<Int, Map<String, Any>> {
        if (outputPath.isBlank()) return -1 to mapOf("error" to "outputPath is required")
        val out = File(outputPath).apply { mkdirs() }
        val written = mutableListOf<String>()
        val skipped = mutableListOf<String>()
        val errors = mutableListOf<String>()
        // An empty name list exports every installed Job File.
        for (name in names.ifEmpty { YamlJobLoader.listJobs().map { it.name } }) {
            val file = YamlJobLoader.getJobFile(name)
            val target = File(out, "$name.yaml")
            // Each name ends in exactly one list. A missing file is an error, and an existing
            // target without overwrite is skipped. Otherwise the file is copied over any existing
            // one, and a copy failure is an error. The result code is 0 whatever the lists hold.
            when {
                file == null -> errors.add("$name: not found")
                target.exists() && !overwrite -> skipped.add(name)
                else -> runCatching { file.copyTo(target, true) }.onSuccess { written.add(name) }.onFailure { errors.add("$name: ${it.message}") }
            }
        }
        return 0 to mapOf("written" to written, "skipped" to skipped, "errors" to errors, "outputPath" to out.absolutePath)
    }
}
