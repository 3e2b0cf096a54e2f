/*
 * Starts unsaved task lists as OnJob threads and keeps each one in an in-memory map under a random
 * id, so that later calls can list, inspect or cancel it. runTask and runJob both go through
 * start. start checks the engine, builds a JobDetailBean with numbered TaskBeans, stores the run
 * and then starts the job thread. list, status and cancel see only the runs that visible lets
 * through, and they derive a status word from the job's liveness, status text and end time. Runs
 * are added to the map and nothing here removes them, so finished runs stay listed.
 */
package com.evvabex.intouch.rest.services.automation

import com.evvabex.intouch.common.beans.JobDetailBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.dto.OneshotJobDTO
import com.evvabex.intouch.common.dto.OneshotListItemDTO
import com.evvabex.intouch.common.dto.OneshotRunTaskDTO
import com.evvabex.intouch.common.dto.OneshotStatusDTO
import com.evvabex.intouch.common.dto.OneshotValidationDTO
import com.evvabex.intouch.engine.automation.AutomationManager
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.engine.threading.InTouchThread
import com.evvabex.intouch.engine.utility.permissiveMapper
import jakarta.inject.Singleton
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * One-shot runs: tasks run once on a job thread of their own (ONESHOT_THREAD) without being
 * stored. A publisher sees and cancels its own runs, a root administrator all. Codes: -1 bad
 * definition, -5 no such run (or it has ended, for cancel), -28 the automation engine is not
 * running. Status: running, success, failed, cancelled.
 */
@Singleton
class OneshotService {

    /**
     * The owner id is the caller's id at start and is what visible compares against. The job is
     * read live on every call, so nothing about the run is cached here.
     */
    private class Run(val runId: String, val type: String, val ownerId: Int, val job: OnJob)

    /**
     * Shared by every caller of the singleton. A ConcurrentHashMap lets request threads add and
     * read runs at the same time without extra locking.
     */
    private val runs = ConcurrentHashMap<String, Run>()

    /**
     * The single task is wrapped into a one-element list, so it runs as a one-task job through the
     * same path as runJob.
     */
    fun runTask(caller: PublisherBean, dto: OneshotRunTaskDTO): Pair<Int, String?> =
        start(caller, "task", dto.name, listOf(dto))

    fun runJob(caller: PublisherBean, dto: OneshotJobDTO): Pair<Int, String?> =
        start(caller, "job", dto.name, dto.tasks)

    /**
     * Runs are ordered oldest start first. Each entry is built from the job's state at the moment
     * of the call.
     */
    fun list(caller: PublisherBean): Pair<Int, List<OneshotListItemDTO>> =
        0 to visible(caller).sortedBy { it.job.startTime }.map { run ->
            OneshotListItemDTO().also {
                it.runId = run.runId
                it.type = run.type
                // start sets jobDetailBean before the run enters the map, so the !! holds for
                // every stored run.
                it.name = run.job.jobDetailBean!!.name
                it.status = statusOf(run.job)
                it.startTime = iso(run.job.startTime)
                it.endTime = iso(run.job.endTime)
            }
        }

    fun status(caller: PublisherBean, runId: String): Pair<Int, OneshotStatusDTO?> {
        // A run the caller may not see gives -5 just like an unknown id, so the ids of other
        // owners' runs are not confirmed.
        val run = visible(caller).firstOrNull { it.runId == runId } ?: return -5 to null
        val job = run.job
        val dto = OneshotStatusDTO()
        dto.runId = run.runId
        dto.type = run.type
        dto.name = job.jobDetailBean!!.name
        dto.status = statusOf(job)
        dto.startTime = iso(job.startTime)
        dto.endTime = iso(job.endTime)
        val tasks = job.jobDetailBean!!.taskBeans
        dto.totalTasks = tasks.size
        dto.currentTask = job.currentTask
        // Task ids are their 1-based positions (set in start), so matching currentTaskId 3 at
        // index 2 gives 3. When no task matches, indexOfFirst gives -1 and the number comes out as
        // 0.
        dto.currentTaskNumber = tasks.indexOfFirst { it.id == job.currentTaskId } + 1
        // toMap makes a copy, so the DTO keeps this snapshot even if the job adds outputs later.
        dto.outputs = job.outputs.toMap()
        // The list is copied while holding its monitor and then mapped outside it. Message type 0
        // becomes info, 1 becomes warn, and any other value becomes error.
        dto.messages = synchronized(job.logMessages) { job.logMessages.toList() }.map { m ->
            OneshotStatusDTO.Message().also {
                it.timestamp = m.logDate.toInstant().toString()
                it.severity = when (m.type) { 0 -> "info"; 1 -> "warn"; else -> "error" }
                it.text = m.message
            }
        }
        return 0 to dto
    }

    fun cancel(caller: PublisherBean, runId: String): Int {
        // Only a run whose thread is still alive can be cancelled; a finished or unknown run gives
        // -5.
        val run = visible(caller).firstOrNull { it.runId == runId && it.job.isAlive() } ?: return -5
        // 0 is returned once the stop has been requested. statusOf reports cancelled only after
        // the thread has ended with status Terminated.
        run.job.isKilled = true
        run.job.stopRequest()
        return 0
    }

    /** Checks each task's type, credential and json without running anything. */
    fun validate(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, dto: OneshotJobDTO): Pair<Int, OneshotValidationDTO> {
        val errors = mutableListOf<String>()
        val warnings = mutableListOf<String>()
        // An empty list is recorded as an error, and the loop below then has nothing to check.
        // Every task is checked, and all problems are collected instead of stopping at the first.
        if (dto.tasks.isEmpty()) errors.add("No tasks given")
        // The label falls back to the type name, so an unnamed second task of type sql reads "Task
        // 2 (sql)".
        dto.tasks.forEachIndexed { i, task ->
            val label = "Task ${i + 1} (${task.name.ifBlank { task.typeName }})"
            val connector = TaskConnectorRegistry.getByName(task.typeName)
            if (connector == null) errors.add("$label: unknown task type '${task.typeName}'")
            // A named credential that does not exist is an error. A blank credential is only a
            // warning, and only for a known credential-based type; an unknown type with a blank
            // credential adds no warning here.
            if (task.credentialName.isNotBlank() && !DMCredentialManager.exists(task.credentialName))
                errors.add("$label: credential '${task.credentialName}' not found")
            else if (task.credentialName.isBlank() && connector?.credentialBased == true)
                warnings.add("$label: no credential given for a credential-based task type")
            // Blank json is accepted as it is; only non-blank text has to parse.
            if (task.json.isNotBlank() && runCatching { permissiveMapper.readTree(task.json) }.isFailure)
                errors.add("$label: json is not valid")
        }
        // The call always returns 0, and the verdict is carried in valid.
        return 0 to OneshotValidationDTO().also {
            it.valid = errors.isEmpty()
            it.errors = errors
            it.warnings = warnings
        }
    }

    private fun start(caller: PublisherBean, type: String, name: String, tasks: List<OneshotRunTaskDTO>): Pair<Int, String?> {
        // The engine check comes first, so -28 wins over a bad definition.
        if (!AutomationManager.isRunning) return -28 to null
        // Only task types are checked before running. Credentials and json are not checked here,
        // unlike in validate.
        if (tasks.isEmpty() || tasks.any { TaskConnectorRegistry.getByName(it.typeName) == null }) return -1 to null
        // With a blank run name and a first task named "" of type ftp, the run is called "ftp".
        val runName = name.ifBlank { tasks.first().name.ifBlank { tasks.first().typeName } }
        val detail = JobDetailBean()
        detail.name = runName
        detail.fqnName = runName
        detail.ownerId = caller.id
        detail.ownerName = caller.name
        // Ids and sequences follow list order starting at 1; status relies on this to turn
        // currentTaskId into a task number.
        detail.taskBeans = tasks.mapIndexed { i, t ->
            TaskBean().apply {
                id = i + 1
                sequence = i + 1
                this.name = t.name.ifBlank { t.typeName }
                typeName = t.typeName
                json = t.json
                credentialName = t.credentialName
                // Whether a task is credential-based is taken from whether a credential name was
                // given, not from the connector.
                isCredentialBased = t.credentialName.isNotBlank()
                runtimeEnvName = t.runtimeEnvName
                maxTime = t.maxTime
            }
        }.toMutableList()
        val job = OnJob()
        job.jobDetailBean = detail
        job.type = InTouchThread.ONESHOT_THREAD
        val run = Run(UUID.randomUUID().toString(), type, caller.id, job)
        // The run is stored before the thread starts, so a status call made right after start
        // already finds it.
        runs[run.runId] = run
        // The thread is named after the run with " (Oneshot)" appended.
        job.start("$runName (Oneshot)")
        return 0 to run.runId
    }

    /**
     * A root administrator sees every run; anyone else sees only runs whose owner id equals their
     * own id.
     */
    private fun visible(caller: PublisherBean): List<Run> =
        runs.values.filter { caller.isRootAdmin || it.ownerId == caller.id }

    /**
     * The order of the checks matters: a live job is running whatever its status says. A job that
     * ended without an end time and is not Terminated counts as failed; only an ended job with an
     * end time and no Failed or Terminated status counts as success.
     */
    private fun statusOf(job: OnJob): String = when {
        job.isAlive() -> "running"
        job.status == "Terminated" -> "cancelled"
        job.status == "Failed" || job.endTime == null -> "failed"
        else -> "success"
    }

    /**
     * A null date gives an empty string. Any other date gives ISO-8601 text in UTC.
     */
    private fun iso(date: Date?): String = date?.toInstant()?.toString() ?: ""
}
