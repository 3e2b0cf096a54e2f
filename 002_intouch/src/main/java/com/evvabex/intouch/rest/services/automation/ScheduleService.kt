package com.evvabex.intouch.rest.services.automation

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ScheduleCustomBean
import com.evvabex.intouch.common.beans.ScheduleDayBean
import com.evvabex.intouch.common.beans.ScheduleMonthRelativeDaysBean
import com.evvabex.intouch.common.beans.ScheduleMonthSpecificDaysBean
import com.evvabex.intouch.common.beans.ScheduleWeekBean
import com.evvabex.intouch.common.beans.ScheduleWeekdayBean
import com.evvabex.intouch.common.beans.ScheduleWeekendBean
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.CreateRuntimeEnvDTO
import com.evvabex.intouch.common.dto.CreateScheduleDTO
import com.evvabex.intouch.common.dto.CreateTaskDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.UpdateScheduleDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.database.constants.access.Right
import com.evvabex.intouch.engine.database.constants.automation.schedule.mapScheduleNames
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.schedule.DMScheduleManager
import com.evvabex.intouch.engine.rbac.automation.schedule.RBSchedule
import com.evvabex.intouch.engine.rbac.group.RBGroup
import com.evvabex.intouch.engine.tasks.runtimeenv.beans.TaskRuntimeEnvBean
import com.evvabex.intouch.engine.utility.CronImporter
import com.evvabex.intouch.engine.utility.TaskSchedulerImporter
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.services.jobmanagement.JobService
import com.evvabex.intouch.rest.services.runtimeenv.RuntimeEnvService
import com.evvabex.intouch.rest.utility.BadParameterException
import com.evvabex.intouch.rest.utility.toJobDTO
import com.evvabex.intouch.rest.utility.toScheduleBean
import com.evvabex.intouch.rest.utility.toScheduleDTO
import com.fasterxml.jackson.databind.json.JsonMapper
import io.swagger.v3.oas.annotations.media.Schema
import jakarta.inject.Inject
import jakarta.inject.Singleton
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Date
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField

/**
 * Schedule CRUD plus cron / Windows Task Scheduler import.
 *
 * Access to an existing schedule is checked per call via `RBSchedule.getById(caller, scheduleId)`.
 * Errors propagate as Int return codes.
 */
@Singleton
class ScheduleService @Inject constructor(
    private val jobService: JobService,
    private val runtimeEnvService: RuntimeEnvService,
) {
    private val log: Logger = LoggerFactory.getLogger(ScheduleService::class.java)
    private val jsonMapper: JsonMapper = permissiveMapper

    /** Copy a schedule into another group. Returns an rc; `-5` = not found. */
    fun copy(caller: PublisherBean, scheduleId: Int, groupId: Int): Int {
        log.debug("copy: scheduleId={} groupId={} caller={}", scheduleId, groupId, caller.name)
        ensureGroup(groupId)?.let { log.debug("copy: ensureGroup failed rc={}", it); return it }
        // The block does no work and only reports 0; the copy itself runs after the access check
        // passes, so an unauthorized caller gets getById's rc and nothing is copied.
        return withSchedAuth(caller, scheduleId) { _ ->
            0 to null
        }.let { (rc, _) ->
            if (rc != 0) { log.debug("copy: withSchedAuth failed rc={}", rc); return rc }
            RBSchedule.copy(caller, scheduleId, groupId)
        }
    }

    /** Delete a schedule. Returns an rc; `-5` = not found. */
    fun delete(caller: PublisherBean, scheduleId: Int): Int {
        log.debug("delete: scheduleId={} caller={}", scheduleId, caller.name)
        // Same pattern as copy: the access check must succeed before RBSchedule.delete is called.
        return withSchedAuth(caller, scheduleId) { _ ->
            0 to null
        }.let { (rc, _) ->
            if (rc != 0) { log.debug("delete: withSchedAuth failed rc={}", rc); return rc }
            RBSchedule.delete(caller, scheduleId)
        }
    }

    /** Jobs attached to a schedule, as DTOs. `(rc, List)`; `-5` = not found. */
    fun getScheduleJobs(caller: PublisherBean, scheduleId: Int): Pair<Int, List<JobDTO>?> {
        log.debug("getScheduleJobs: scheduleId={} caller={}", scheduleId, caller.name)
        return withSchedAuth(caller, scheduleId) { sched ->
            val (rc, jobs) = RBSchedule.getScheduleJobs(caller, sched)
            log.debug("getScheduleJobs: rc={} count={}", rc, jobs?.size)
            // If the rc is non-zero and jobs comes back null, the rc is returned with a null
            // list.
            rc to jobs?.map { it.toJobDTO() }
        }
    }

    /** All schedules visible to [caller] across all groups (DTOs). */
    fun getSchedules(caller: PublisherBean): List<ScheduleDTO> {
        log.debug("getSchedules: caller={}", caller.name)
        return RBSchedule.getSchedules(caller).map { it.toScheduleDTO() }
    }

    /** Schedules in [groupId] as DTOs via RBSchedule.getSchedulesForGroup; non-zero rc on group lookup failure. */
    fun getSchedulesForGroupId(caller: PublisherBean, groupId: Int): Pair<Int, List<ScheduleDTO>?> {
        log.debug("getSchedulesForGroupId: groupId={} caller={}", groupId, caller.name)
        // The id is validated first (-1 for non-positive, -5 for absent), so RBGroup.getGroup only
        // sees ids that exist.
        ensureGroup(groupId)?.let { log.debug("getSchedulesForGroupId: ensureGroup failed rc={}", it); return it to null }
        val (rc, group) = RBGroup.getGroup(caller, groupId)
        if (rc != 0) { log.debug("getSchedulesForGroupId: RBGroup.getGroup failed rc={}", rc); return rc to null }
        val (schedRc, beans) = RBSchedule.getSchedulesForGroup(caller, group!!)
        log.debug("getSchedulesForGroupId: rc={} count={}", schedRc, beans?.size)
        // Same as above: a null bean list is returned as null alongside schedRc.
        return schedRc to beans?.map { it.toScheduleDTO() }
    }

    /** Fetch a schedule by id. `(rc, ScheduleDTO)`; `-5` = not found. */
    fun getById(caller: PublisherBean, scheduleId: Int): Pair<Int, ScheduleDTO?> {
        log.debug("getById: scheduleId={} caller={}", scheduleId, caller.name)
        return withSchedAuth(caller, scheduleId) { sched ->
            0 to sched.toScheduleDTO()
        }
    }

    /** Move a schedule to another group. Returns an rc; `-5` = not found. */
    fun move(caller: PublisherBean, scheduleId: Int, groupId: Int): Int {
        log.debug("move: scheduleId={} groupId={} caller={}", scheduleId, groupId, caller.name)
        // The target group is checked before the schedule, so a bad group id wins over a missing
        // schedule when both are wrong.
        ensureGroup(groupId)?.let { log.debug("move: ensureGroup failed rc={}", it); return it }
        val (rc, sched) = withSchedAuth(caller, scheduleId) { sched -> 0 to sched }
        if (rc != 0) { log.debug("move: withSchedAuth failed rc={}", rc); return rc }
        return RBSchedule.move(caller, sched!!, groupId)
    }

    /** Toggle enabled state. Returns an rc; `-5` = not found. */
    fun setStatus(caller: PublisherBean, scheduleId: Int, enabled: Boolean): Int {
        log.debug("setStatus: scheduleId={} enabled={} caller={}", scheduleId, enabled, caller.name)
        val (rc, sched) = withSchedAuth(caller, scheduleId) { sched -> 0 to sched }
        if (rc != 0) { log.debug("setStatus: withSchedAuth failed rc={}", rc); return rc }
        return RBSchedule.setEnabledState(caller, sched!!, enabled)
    }

    /** Check the right to change a schedule, as setStatus does. Returns an rc; `-5` = not found, `-6` = no update right. */
    fun checkUpdateRight(caller: PublisherBean, scheduleId: Int): Int =
        withSchedAuth(caller, scheduleId) { sched -> RBSchedule.hasRight(caller, sched, Right.UPDATE) to null }.first

    /** Preview upcoming run dates. `(rc, List<Date>)`; `-5` = not found. */
    fun test(caller: PublisherBean, scheduleId: Int, endDate: Date): Pair<Int, List<java.util.Date>?> {
        log.debug("test: scheduleId={} endDate={} caller={}", scheduleId, endDate, caller.name)

        // Rejects an end date earlier than the current instant before the schedule is looked up,
        // so a past date fails with an exception even when the id is unknown, rather than
        // returning -5.
        if (DateTime(endDate).isBefore(DateTime()))
            throw BadParameterException("endDate ($endDate) is in the past — must be a future date")

        return withSchedAuth(caller, scheduleId) { sched ->
            RBSchedule.test(caller, sched, endDate)
        }
    }

    /*
     * ===== CRUD =====
     */

    /** Update by id. -1 on bad id or bad expirationTypeName; -5 if absent; -42 if bad scheduleTypeName. */
    fun update(caller: PublisherBean, dto: UpdateScheduleDTO): Int {
        log.debug("update: id={} name='{}' caller={}", dto.id, dto.name, caller.name)
        // Checked in order: bad id gives -1, unknown id gives -5, then the type name, then the
        // expiration name. Nothing is written unless all of them pass.
        if (dto.id <= 0) { log.debug("update: FAIL bad id"); return -1 }
        if (!DMScheduleManager.exists(dto.id)) { log.debug("update: FAIL not found"); return -5 }
        val bean = dto.toScheduleBean()
        // mapScheduleNames is searched by value to find its key, so the DTO carries the display
        // name and the bean stores the key. A duplicated value would resolve to the first matching
        // entry.
        val scheduleTypeStr = mapScheduleNames.entries.firstOrNull { it.value == dto.scheduleTypeName }?.key
            ?: run { log.debug("update: FAIL invalid scheduleTypeName='{}'", dto.scheduleTypeName); return -42 }
        bean.scheduleType = scheduleTypeStr
        // Expiration names map to stored codes: never is 1, date is 2, count is 3. Any other
        // spelling, including a different case, fails with -1.
        bean.expirationType = when (dto.expirationTypeName) {
            "date" -> 2; "count" -> 3; "never" -> 1
            else -> { log.debug("update: FAIL invalid expirationTypeName='{}'", dto.expirationTypeName); return -1 }
        }
        val rc = RBSchedule.update(caller, bean)
        log.debug("update: rc={}", rc)
        return rc
    }

    /** Insert schedule. Returns (rc, newId). */
    fun insert(caller: PublisherBean, dto: CreateScheduleDTO): Pair<Int, Int> {
        log.debug("insert: name='{}' groupName='{}' scheduleTypeName='{}' expirationTypeName='{}' json='{}' caller={}", dto.name, dto.groupName, dto.scheduleTypeName, dto.expirationTypeName, dto.json, caller.name)
        if (dto.name.isBlank()) { log.debug("insert: FAIL blank name"); return -1 to 0 }
        // Personal and Team licenses always use "Default Schedules" and ignore the requested
        // group; other licenses fall back to it only when groupName is blank.
        val effectiveGroupName = if (!ServerLicense.isPersonal() && !ServerLicense.isTeam() && dto.groupName.isNotBlank()) dto.groupName else "Default Schedules"
        // Names must be unique across all schedules, not just within the target group, so a
        // duplicate returns -20 before any group check.
        if (DMScheduleManager.exists(dto.name)) { log.debug("insert: FAIL name='{}' already exists", dto.name); return -20 to 0 }
        // The group must already exist; it is not created here. A missing group returns -5.
        ensureGroup(effectiveGroupName, GroupType.Schedule.code)?.let { log.debug("insert: ensureGroup('{}', {}) failed rc={}", effectiveGroupName, GroupType.Schedule.code, it); return it to 0 }
        val bean = dto.toScheduleBean()
        bean.ownerId = caller.id
        bean.groupId = DMGroupManager.getId(effectiveGroupName, GroupType.Schedule.code)
        log.debug("insert: resolved groupId={}", bean.groupId)
        val scheduleTypeStr = mapScheduleNames.entries.firstOrNull { it.value == dto.scheduleTypeName }?.key
            ?: run { log.debug("insert: FAIL invalid scheduleTypeName='{}' mapScheduleNames={}", dto.scheduleTypeName, mapScheduleNames); return -42 to 0 }
        bean.scheduleType = scheduleTypeStr
        log.debug("insert: resolved scheduleType={}", bean.scheduleType)
        bean.expirationType = when (dto.expirationTypeName) {
            "date" -> 2; "count" -> 3; "never" -> 1
            else -> { log.debug("insert: FAIL invalid expirationTypeName='{}'", dto.expirationTypeName); return -1 to 0 }
        }
        log.debug("insert: resolved expirationType={}", bean.expirationType)
        log.debug(
            "insert: bean groupId={} ownerId={} scheduleType={} expirationType={} name='{}' json='{}'",
            bean.groupId,
            bean.ownerId,
            bean.scheduleType,
            bean.expirationType,
            bean.name,
            bean.json
        )
        val rc = RBSchedule.insert(caller, bean)
        log.debug("insert: RBSchedule.insert returned rc={} newId={}", rc, bean.id)
        // bean.id is read after the insert, so it depends on RBSchedule.insert filling it in; on
        // failure the id returned next to the rc is whatever the bean held.
        return rc to bean.id
    }

    /*
     * ===== INTEROP — cron / Task Scheduler import =====
     */

    /** Create a schedule from a cron expression. Returns (rc, error message). */
    fun importCron(caller: PublisherBean, name: String, groupName: String, cron: String): Pair<Int, String?> {
        log.debug("importCron: name='{}' groupName='{}' cron='{}' caller={}", name, groupName, cron, caller.name)
        if (name.isBlank())  return -1 to "Schedule name is required"
        if (cron.isBlank())  return -1 to "Cron expression is required"
        // A duplicate name returns -20 with no message, unlike the blank-input errors, which carry
        // text.
        if (DMScheduleManager.exists(name)) return -20 to null

        when (val res = CronImporter.fromCron(cron)) {
            is CronImporter.Result.Err -> return -1 to res.message
            is CronImporter.Result.Ok  -> {
                res.bean.name = name
                res.bean.ownerId = caller.id
                val eg = if (!ServerLicense.isPersonal() && !ServerLicense.isTeam() && groupName.isNotBlank())
                             groupName else "Default Schedules"
                ensureGroup(eg, GroupType.Schedule.code)?.let { return it to null }
                res.bean.groupId = DMGroupManager.getId(eg, GroupType.Schedule.code)

                // The schedule is inserted before any job exists. If a later step in
                // attachCommandJob fails, only the job is rolled back and the schedule stays.
                val rc = RBSchedule.insert(caller, res.bean)
                log.debug("importCron: RBSchedule.insert returned rc={} bean.id={}", rc, res.bean.id)
                if (rc != 0) return rc to null
                // A parse result with no command leaves a schedule with no job attached, and this
                // counts as success.
                if (res.command.isBlank()) return 0 to null

                // Cron commands run under the "shell" env, which wraps them in /bin/sh -c.
                return attachCommandJob(caller, name, res.command, res.bean.id,
                    "shell", SHELL_RUNTIME_ENV_COMMAND, "cron")
            }
        }
    }

    /** Create a schedule from a Windows Task Scheduler XML. Returns (rc, error message). */
    fun importTaskSchedulerXml(caller: PublisherBean, name: String, groupName: String, xml: String): Pair<Int, String?> {
        log.debug("importTaskSchedulerXml: name='{}' groupName='{}' caller={} xmlLen={}",
                   name, groupName, caller.name, xml.length)
        if (name.isBlank())  return -1 to "Schedule name is required"
        if (xml.isBlank())   return -1 to "Task Scheduler XML is required"
        if (DMScheduleManager.exists(name)) return -20 to null

        when (val res = TaskSchedulerImporter.fromXml(xml)) {
            is TaskSchedulerImporter.Result.Err -> return -1 to res.message
            is TaskSchedulerImporter.Result.Ok  -> {
                res.bean.name = name
                res.bean.ownerId = caller.id
                val eg = if (!ServerLicense.isPersonal() && !ServerLicense.isTeam() && groupName.isNotBlank())
                             groupName else "Default Schedules"
                ensureGroup(eg, GroupType.Schedule.code)?.let { return it to null }
                res.bean.groupId = DMGroupManager.getId(eg, GroupType.Schedule.code)

                val rc = RBSchedule.insert(caller, res.bean)
                log.debug("importTaskSchedulerXml: RBSchedule.insert rc={} bean.id={}", rc, res.bean.id)
                if (rc != 0) return rc to null
                if (res.command.isBlank()) return 0 to null

                // Task Scheduler commands run under the "cmd" env, which wraps them in cmd.exe /c.
                return attachCommandJob(caller, name, res.command, res.bean.id,
                    "cmd", CMD_RUNTIME_ENV_COMMAND, "tasksched")
            }
        }
    }

    /**
     * Look up [envName]; create it with [envCommand] if it doesn't exist.
     * Returns null on success (env is ready) or a (rc, msg) pair on failure.
     */
    private fun ensureRuntimeEnv(
        caller: PublisherBean,
        envName: String,
        envCommand: String,
        purpose: String
    ): Pair<Int, String>? {
        val existing = runtimeEnvService.getByName(caller, envName)
        // An existing env is reused as it stands; its command is not compared against envCommand,
        // so one that was changed by hand is kept.
        if (existing.first == 0 && existing.second != null) return null

        val dto = CreateRuntimeEnvDTO().also {
            it.name = envName
            it.description = "Shared runtime environment for $purpose imports. Runs commands via $envCommand."
            it.command = envCommand
        }
        val rc = runtimeEnvService.insert(caller, dto).first
        return if (rc == 0) null
               else rc to "Failed to create '$envName' runtime environment (rc=$rc)"
    }

    /**
     * Attach a single-task job to a freshly-inserted schedule. Used by all
     * importer paths. Ensures the named runtime env exists (creates it if
     * missing), inserts a job in `Default:Default` with the same name as
     * the schedule, and adds a single task that runs [command] under
     * [runtimeEnvName]. On any later failure, rollbackJob(jobId)
     * removes the orphaned job.
     */
    private fun attachCommandJob(
        caller: PublisherBean,
        scheduleName: String,
        command: String,
        scheduleId: Int,
        runtimeEnvName: String,
        runtimeEnvCommand: String,
        sourceLabel: String
    ): Pair<Int, String?> {
        // 1 — runtime env (idempotent)
        ensureRuntimeEnv(caller, runtimeEnvName, runtimeEnvCommand, sourceLabel)?.let { return it }

        // 2 — job in Default:Default with the schedule's name
        val (jobRc, newJobId) = jobService.insertJobInDefault(caller, CreateJobBaseDTO().also {
            it.name = scheduleName
            it.description = "Auto-created from $sourceLabel import for schedule '$scheduleName'"
            it.enabled = true
        })
        if (jobRc != 0) return jobRc to "Schedule created but job insert failed (rc=$jobRc)"
        // Falls back to a lookup by fully qualified name, "Default Project:Default Jobset:<scheduleName>",
        // when the insert reports no id. For example, a schedule "nightly" gives
        // "Default Project:Default Jobset:nightly".
        val jobId = if (newJobId > 0) newJobId
                    else DMJobManager.getId("Default Project:Default Jobset:$scheduleName")
        // The job could not be found even by name, so there is nothing to roll back.
        if (jobId <= 0) return -7 to "Job inserted but could not be looked up by name"

        // 3 — single task that invokes the command
        val taskDto = CreateTaskDTO().also {
            it.jobId          = jobId
            it.name           = "Execute"
            it.typeName       = "runtimeenv"
            it.runtimeEnvName = runtimeEnvName
            it.json           = jsonMapper.writeValueAsString(TaskRuntimeEnvBean().apply {
                script = command
            })
            // This is the job's only task, so it has sequence 1.
            it.sequence       = 1
        }
        // Both a thrown exception and a non-zero rc roll back the job, so a job is never left
        // without its task.
        val taskRc = try {
            jobService.insertJobTask(caller, taskDto).first
        } catch (ex: Exception) {
            log.warn("attachCommandJob($sourceLabel): task insert threw: ${ex.message} — rolling back job $jobId")
            rollbackJob(jobId)
            return -7 to "Schedule+job created but task insert failed: ${ex.message} (job rolled back)"
        }
        if (taskRc != 0) {
            log.warn("attachCommandJob($sourceLabel): task insert rc=$taskRc — rolling back job $jobId")
            rollbackJob(jobId)
            return taskRc to "Schedule+job created but task insert failed (rc=$taskRc); job rolled back"
        }

        // 4 — link schedule to job
        val linkRc = jobService.addSchedules(caller, jobId, listOf(scheduleId)).first
        if (linkRc != 0) {
            log.warn("attachCommandJob($sourceLabel): schedule-link rc=$linkRc — rolling back job $jobId")
            rollbackJob(jobId)
            return linkRc to "Schedule+job+task created but linking them failed (rc=$linkRc); job rolled back"
        }

        return 0 to null
    }

    /**
     * Failures are logged and swallowed, so the caller still returns its original rc and message.
     */
    private fun rollbackJob(jobId: Int) {
        try { DMJobManager.delete(jobId) }
        catch (ex: Exception) { log.error("rollbackJob: failed to delete job $jobId: ${ex.message}") }
    }

    // input: schedule type name (case-insensitive). output: (0, fields) — field defaults come from a freshly-instantiated type bean; throws on unrecognized type.
    fun getScheduleSchema(typeName: String): Pair<Int, List<CredentialSchemaFieldDTO>> {
        log.debug("getScheduleSchema: typeName='{}'", typeName)
        // Matching ignores case, so "Week" and "WEEK" both pick ScheduleWeekBean. The month types
        // need their exact slash-and-space spelling.
        val instance: Any = when (typeName.lowercase()) {
            "day"                   -> ScheduleDayBean()
            "week"                  -> ScheduleWeekBean()
            "weekday"               -> ScheduleWeekdayBean()
            "weekend"               -> ScheduleWeekendBean()
            "month/specific days"   -> ScheduleMonthSpecificDaysBean()
            "month/relative days"   -> ScheduleMonthRelativeDaysBean()
            "custom"                -> ScheduleCustomBean()
            else -> throw BadParameterException(
                "Unknown schedule type '$typeName' — expected one of: day, week, weekday, weekend, " +
                "month/specific days, month/relative days, custom"
            )
        }
        // Lists every Kotlin member property of the bean. The default value comes from calling the
        // getter on the new instance, and the description comes from the backing field's @Schema
        // annotation, or "" when there is none.
        val fields = instance::class.memberProperties.map { prop ->
            val schemaAnnot = prop.javaField?.getAnnotation(Schema::class.java)
            CredentialSchemaFieldDTO().also {
                it.name         = prop.name
                // The type is the last segment of the Kotlin type name, lowercased. For example,
                // kotlin.Int becomes "int", while kotlin.String? becomes "string?", keeping the
                // nullable marker.
                it.type         = prop.returnType.toString().substringAfterLast(".").lowercase()
                it.defaultValue = prop.getter.call(instance)
                it.description  = schemaAnnot?.description ?: ""
            }
        }
        return 0 to fields
    }

    /*
     * ===== Internals =====
     */

    /**
     * Look up the schedule by ID, then run [block] with it. Returns
     * `(-5, null)` if missing or bubbles up `RBSchedule.getById`'s rc.
     */
    private fun <T> withSchedAuth(
        p: PublisherBean,
        scheduleId: Int,
        block: (ScheduleBean) -> Pair<Int, T?>
    ): Pair<Int, T?> {
        // A non-positive id throws instead of returning an rc, so callers see an exception for id
        // 0 while an unknown positive id yields -5.
        if (scheduleId <= 0) throw BadParameterException("scheduleId must be a positive integer (got $scheduleId)")
        // The existence check runs before the access check, so a missing id reports -5 and never
        // reaches RBSchedule.getById; any rc from getById is passed through unchanged and block is
        // not run.
        if (!DMScheduleManager.exists(scheduleId)) {
            log.debug("withSchedAuth: FAIL scheduleId={} not found", scheduleId)
            return -5 to null
        }
        val (rc, sched) = RBSchedule.getById(p, scheduleId)
        if (rc != 0) { log.debug("withSchedAuth: FAIL RBSchedule.getById rc={}", rc); return rc to null }
        // Reached only when getById returned rc 0, which is taken to mean the bean is present.
        return block(sched!!)
    }

    /** Validate a group_id is positive and exists. Returns an error rc, or null if OK. */
    private fun ensureGroup(groupId: Int): Int? {
        if (groupId <= 0) { log.debug("ensureGroup(id): FAIL groupId={} <= 0", groupId); return -1 }
        if (!DMGroupManager.exists(groupId)) { log.debug("ensureGroup(id): FAIL groupId={} not found", groupId); return -5 }
        return null
    }

    /** Validate a group name + objType pair resolves to an existing group. Returns error rc or null. */
    private fun ensureGroup(name: String, typeCode: Int): Int? {
        // Type codes are accepted only in the range 1..10; anything else, or a blank name, returns
        // -1 before the database is checked.
        if (name.isBlank() || typeCode !in 1..10) { log.debug("ensureGroup(name): FAIL name='{}' typeCode={} min=1 max=10", name, typeCode); return -1 }
        if (!DMGroupManager.exists(name, typeCode)) { log.debug("ensureGroup(name): FAIL group name='{}' typeCode={} not found in DB", name, typeCode); return -5 }
        return null
    }

    companion object {
        /**
         * Unused here: the import and insert paths spell out the "Default Schedules" literal
         * instead of using this constant.
         */
        private const val DEFAULT_SCHEDULE_GROUP = "Default Schedules"

        private const val SHELL_RUNTIME_ENV_NAME    = "shell"
        private const val SHELL_RUNTIME_ENV_COMMAND = "/bin/sh -c"

        // Windows Task Scheduler imports go through the same `runtimeenv` jobtask
        // path as cron imports — just a different runtime env (cmd.exe).
        private const val CMD_RUNTIME_ENV_NAME    = "cmd"
        private const val CMD_RUNTIME_ENV_COMMAND = "cmd.exe /c"

        private const val JOB_FQN_SEPARATOR = ":"
    }
}
