/*
 * Moves repository objects in and out of JSON files. Export gathers projects, jobsets and jobs by
 * id, adds their parents and children, and writes them with the beans linked to each job. Import
 * reads that layout back: it creates missing projects and jobsets by name, inserts new jobs with
 * their links, then runs a second pass for collision and failure jobs. Backup writes every bis_
 * table as a column list plus rows, and restore deletes and re-inserts those rows. The public
 * methods check the licence flag and the caller's flags, resolve the file name, then hand off to
 * the internal workers, which return int codes; import also returns a log.
 */
package com.evvabex.intouch.rest.services.etl

import com.evvabex.intouch.common.beans.ChannelBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.common.beans.ProjectBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.connections.beans.RepositoryConnection
import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobmanagement.DBSubscription
import com.evvabex.intouch.engine.database.jobmanagement.DBTask
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.schedule.ScheduleCoreRepository
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.engine.etl.beans.ETLImportFileResultsBean
import com.evvabex.intouch.engine.etl.beans.ETLJobBean
import com.evvabex.intouch.engine.etl.beans.ETLScheduleBean
import com.evvabex.intouch.engine.etl.beans.ETLTriggerFileBean
import com.evvabex.intouch.engine.rbac.access.RBRole
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.fasterxml.jackson.databind.JsonNode
import jakarta.inject.Singleton
import java.io.File
import java.sql.Timestamp
import java.sql.Types
import org.apache.commons.beanutils.PropertyUtils
import org.slf4j.LoggerFactory

/**
 * Import and export of projects, jobsets and jobs (with their tasks, content, notifications, schedules,
 * trigger files, collision and failure jobs) as a JSON file, and backup and restore of the whole repository.
 * A relative file name is taken in the server's export folder (INTOUCH_HOME/export). The licence's
 * importExportEnabled and backupRestoreEnabled flags gate them (-22 when off). Codes: -1 bad file name
 * or content, -5 file or object not found, -6 not allowed, -25 done with errors, -7 repository error.
 */
@Singleton
class ImportExportService {

    /** Backup and restore are for root administrators. */
    fun backup(pb: PublisherBean, file: String): Int {
        // The licence is checked before the role, so a root administrator also gets -22 when the
        // flag is off.
        if (!ServerLicense.serverLicenseBean.backupRestoreEnabled) return -22
        return if (pb.isRootAdmin) writeBackup(resolve(file)) else -6
    }

    /**
     * Restore is destructive: readBackup deletes each table's rows before it inserts the saved
     * ones.
     */
    fun restore(pb: PublisherBean, file: String): Int {
        if (!ServerLicense.serverLicenseBean.backupRestoreEnabled) return -22
        return if (pb.isRootAdmin) readBackup(resolve(file)) else -6
    }

    fun exportProjects(pb: PublisherBean, projectIds: List<Int>, file: String): Int = export(pb, file, projectIds, emptyList(), emptyList())

    fun exportJobsets(pb: PublisherBean, jobsetIds: List<Int>, file: String): Int = export(pb, file, emptyList(), jobsetIds, emptyList())

    fun exportJobs(pb: PublisherBean, jobIds: List<Int>, file: String): Int = export(pb, file, emptyList(), emptyList(), jobIds)

    fun exportProject(pb: PublisherBean, project: String, file: String): Int {
        if (!ServerLicense.serverLicenseBean.importExportEnabled) return -22
        // A non-zero code from the name lookup is returned as it is, before any right is checked.
        val (rc, id) = DMProjectManager.getId(project)
        return if (rc != 0) rc else export(pb, file, listOf(id), emptyList(), emptyList())
    }

    /** Imports are for root and library administrators; the result holds the import's log. */
    fun importFile(pb: PublisherBean, file: String): Pair<Int, Any?> {
        if (!ServerLicense.serverLicenseBean.importExportEnabled) return -22 to null
        // Only the two admin flags are accepted here, while export also accepts a role right on
        // each object.
        if (!pb.isRootAdmin && !pb.isLibraryAdmin) return -6 to null
        return readImport(pb, resolve(file))
    }

    private fun export(pb: PublisherBean, file: String, projectIds: List<Int>, jobsetIds: List<Int>, jobIds: List<Int>): Int {
        if (!ServerLicense.serverLicenseBean.importExportEnabled) return -22
        // all() is true on an empty list, so the two unused lists never block an export; each
        // given id needs its own right.
        val allowed = projectIds.all { mayExport(pb, PROJECT, it) } && jobsetIds.all { mayExport(pb, JOBSET, it) } &&
                jobIds.all { mayExport(pb, JOB, it) }
        if (!allowed) return -6
        val target = resolve(file)
        // Non-admins may write only inside the export folder. The check compares canonical paths,
        // so a name such as ../x.json that leaves the folder gets -1. Admins may also write to an
        // absolute path elsewhere.
        if (!pb.isRootAdmin && !pb.isLibraryAdmin && !inExportFolder(target)) return -1
        return writeExport(target, projectIds, jobsetIds, jobIds)
    }

    /** Root and library administrators, or a role granting import/export on the object. */
    private fun mayExport(pb: PublisherBean, typeCode: Int, id: Int) = pb.isRootAdmin || pb.isLibraryAdmin ||
            RBRole.getCallerRoleObjects(pb).any { it.typeCode == typeCode && it.objectId == id && it.rightsCode and RoleObjectRightsBean.IMPORT_EXPORT != 0 }

    /** Writes the projects (with all their jobsets), jobsets (with all their jobs) and jobs to a .json file. */
    internal fun writeExport(file: File, projectIds: List<Int>, jobsetIds: List<Int>, jobIds: List<Int>): Int {
        // The extension is checked before any lookup, so "a.txt" gives -1 and nothing is read.
        if (!file.name.endsWith(".json")) return -1
        // The maps are keyed by id, so an object reached twice (a project given directly and again
        // through one of its jobs) is written once, in first-found order.
        val projects = LinkedHashMap<Int, ProjectBean>()
        val jobsets = LinkedHashMap<Int, JobsetBean>()
        val jobs = LinkedHashMap<Int, JobBean>()
        var missing = 0
        // A jobset brings in its project (kept if already present) and every job it holds.
        fun addJobset(jobset: JobsetBean) {
            jobsets[jobset.id] = jobset
            DMProjectManager.getById(jobset.projectId).second?.let { projects.putIfAbsent(it.id, it) }
            DMJobsetManager.getJobs(jobset.id).second?.forEach { job -> DMJobManager.getById(job.id).second?.let { jobs[it.id] = it } }
        }
        for (id in projectIds) {
            // An id that is not found is counted and skipped. The file is still written, but the
            // result becomes -25.
            val project = DMProjectManager.getById(id).second ?: run { missing++; null } ?: continue
            projects[id] = project
            DMJobsetManager.getJobsets(id).second?.forEach { addJobset(it) }
        }
        // addJobset returns Unit, so the elvis branch runs only when the jobset itself is not
        // found.
        for (id in jobsetIds) DMJobsetManager.getById(id).second?.let { addJobset(it) } ?: missing++
        for (id in jobIds) {
            // A single job brings in its jobset and project, but not the other jobs of that
            // jobset.
            val job = DMJobManager.getById(id).second ?: run { missing++; null } ?: continue
            jobs[id] = job
            DMJobsetManager.getById(job.jobsetId).second?.let { jobsets.putIfAbsent(it.id, it) }
            DMProjectManager.getById(job.projectId).second?.let { projects.putIfAbsent(it.id, it) }
        }
        // Projects and jobsets are written as stored; jobs are expanded into ETLJobBean with their
        // linked beans.
        val content = mapOf("projects" to projects.values, "jobsets" to jobsets.values, "jobs" to jobs.values.map { etlJob(it) })
        try {
            file.absoluteFile.parentFile.mkdirs()
            permissiveMapper.writerWithDefaultPrettyPrinter().writeValue(file, content)
        } catch (ex: Exception) {
            log.error("Exception writing export file $file - ${ex.message}")
            // Any failure while creating the folder or writing the file gives -5.
            return -5
        }
        return if (missing > 0) -25 else 0
    }

    /**
     * PropertyUtils.copyProperties copies each same-named property that is readable on the job and
     * writable on the ETL bean. Each link list is then fetched by job id, and a failed fetch gives
     * an empty list. Schedules and trigger files are wrapped in their ETL bean types.
     */
    private fun etlJob(job: JobBean) = ETLJobBean().also { etl ->
        PropertyUtils.copyProperties(etl, job)
        etl.taskBeans = DMJobManager.getTasks(job.id).second.orEmpty()
        etl.contentBeans = DMJobManager.getContent(job.id).second.orEmpty()
        etl.notificationBeans = DMJobManager.getNotifications(job.id).second.orEmpty()
        etl.scheduleBeans = DMJobManager.getSchedules(job.id).second.orEmpty().map { ETLScheduleBean(it) }
        etl.triggerFileBeans = DMJobManager.getTriggerFiles(job.id).second.orEmpty().map { ETLTriggerFileBean(it) }
        etl.collisionJobBeans = DMJobManager.getExclusiveJobs(job.id).second.orEmpty()
    }

    /**
     * Adds what an export file holds, owned by the caller: projects and jobsets missing by name, and the
     * jobs a jobset does not hold yet, with their tasks and links (schedules, trigger files and
     * subscribers missing by name are added too); a job the jobset already holds is left as it is.
     */
    internal fun readImport(pb: PublisherBean, file: File): Pair<Int, Any?> {
        if (!file.isFile) return -5 to null
        // A file that is not valid JSON gives -1. A missing file was already answered with -5.
        val tree = try { permissiveMapper.readTree(file) } catch (ex: Exception) { return -1 to null }
        val out = StringBuilder()
        var errors = 0
        // Every step adds one log line. A failure is prefixed with "Error: " and counted, and any
        // count above zero makes the final code -25.
        fun note(ok: Boolean, line: String) { out.append(if (ok) "" else "Error: ").append(line).append('\n'); if (!ok) errors++ }
        // path() gives an empty node for a missing key, so a file without, say, "jobsets" simply
        // adds none.
        fun <T> beans(name: String, type: Class<T>): List<T> = tree.path(name).map { permissiveMapper.treeToValue(it, type) }
        // Projects come first and jobsets second, so later lookups by name find them. A project or
        // jobset that already exists is reused and adds no log line.
        for (project in beans("projects", ProjectBean::class.java)) projectId(pb, project.name, project.description, ::note)
        for (jobset in beans("jobsets", JobsetBean::class.java)) jobsetId(pb, jobset.projectName, jobset.name, jobset.description, ::note)
        val imported = mutableListOf<Pair<Int, ETLJobBean>>()
        for (job in beans("jobs", ETLJobBean::class.java)) {
            val fqn = DMJobManager.makeJobFqn(job.projectName, job.jobsetName, job.name)
            // A job whose jobset is missing creates that jobset, and its project if needed, with
            // an empty description.
            val jobsetId = jobsetId(pb, job.projectName, job.jobsetName, "", ::note)
            // A job name already in the jobset is logged as an error and skipped; the stored job
            // is not touched.
            if (jobsetId <= 0 || DMJobManager.existsInJobset(job.name, jobsetId)) {
                note(false, "job $fqn not imported: ${if (jobsetId <= 0) "no jobset" else "it exists"}"); continue
            }
            val bean = JobBean().also { PropertyUtils.copyProperties(it, job) }
            // The caller becomes owner and modifier. The failure job id from the file is cleared
            // and restored by name in the second pass.
            bean.jobsetId = jobsetId; bean.ownerId = pb.id; bean.modifierId = pb.id; bean.failureJobId = 0
            val rc = DMJobManager.insert(bean)
            // The new id is read back by jobset and name. A failed insert leaves 0, and the job
            // then gets no links.
            val id = if (rc == 0) DMJobManager.getId(jobsetId, job.name) else 0
            note(id > 0, "job $fqn ${if (id > 0) "imported" else "not imported ($rc)"}")
            // Tasks, content, schedules, trigger files and notifications are linked right away.
            // The job is kept for the second pass.
            if (id > 0) imported += id to job.also { links(pb, id, it, ::note) }
        }
        // The second pass runs after every job of the file is inserted, so job A can name job B as
        // its failure job even when B comes later in the file.
        for ((id, job) in imported) {
            for (other in job.collisionJobBeans) {
                val fqn = DMJobManager.makeJobFqn(other.projectName, other.jobsetName, other.name)
                note(DMJobManager.addCollisionJob(id, fqn) == 0, "collision job $fqn")
            }
            if (job.failureJobName.isNotBlank()) {
                // The failure job is found by name. An unknown name, or a failed update, is logged
                // as an error.
                val failureId = DMJobManager.getId(job.failureJobName)
                note(failureId > 0 && DMJobManager.updateFailureId(id, failureId), "failure job ${job.failureJobName}")
            }
        }
        return (if (errors > 0) -25 else 0) to ETLImportFileResultsBean().apply { log = out.toString() }
    }

    private fun links(pb: PublisherBean, jobId: Int, job: ETLJobBean, note: (Boolean, String) -> Unit) {
        val newTaskIds = mutableMapOf<Int, Int>()
        // Tasks are inserted in sequence order, and newTaskIds maps each old id to its new one, so
        // a resume target inserted earlier resolves. Example: task 11 (sequence 1) gets new id 40;
        // task 12 (sequence 2, resume 11) is then stored with resume 40. A resume id not yet
        // mapped becomes 0.
        for (task in job.taskBeans.sortedBy { it.sequence }) {
            val oldId = task.id
            task.jobId = jobId; task.ownerId = pb.id; task.resumeTaskId = newTaskIds[task.resumeTaskId] ?: 0
            val rc = DBTask.insert(task)
            note(rc == 0, "task ${task.name}${if (rc == 0) "" else " ($rc)"}")
            // The new id is found by reading the job's tasks back and matching the name. With two
            // tasks of the same name, the first match wins.
            DMJobManager.getTasks(jobId).second?.firstOrNull { it.name == task.name }?.let { newTaskIds[oldId] = it.id }
        }
        for (content in job.contentBeans) note(DMJobManager.addContent(jobId, content.uri, content.typeCode) == 0, "content ${content.uri}")
        val schedules = ScheduleCoreRepository()
        for (schedule in job.scheduleBeans) {
            // Schedules are shared by name: an existing schedule of that name is linked, otherwise
            // the file's schedule is inserted with the caller as owner and then linked.
            val (rc, id) = if (schedules.existsByName(schedule.name)) schedules.getIdByName(schedule.name)
                else schedules.insert(schedule.apply { ownerId = pb.id })
            note(rc == 0 && DMJobManager.addSchedule(jobId, id) == 0, "schedule ${schedule.name}")
        }
        for (file in job.triggerFileBeans) {
            // A trigger file is inserted only when no file of that name exists. Only the link
            // result is logged.
            if (!DBTriggerFile.exists(file.name)) DBTriggerFile.insert(file.apply { ownerId = pb.id })
            note(DMJobManager.addTriggerFile(jobId, file.name) == 0, "trigger file ${file.name}")
        }
        // A recipientPublisherId above zero marks a publisher recipient. The publisher is looked
        // up by name, so a name unknown here logs an error.
        for (n in job.notificationBeans.filter { it.recipientPublisherId > 0 }) {
            val publisher = DMPublisherManager.getByName(n.recipientPublisherName).second
            note(publisher != null && DMJobManager.addPublisherNotification(jobId, publisher.id, DBSubscription.alerts2mask(n)) == 0,
                "notification of publisher ${n.recipientPublisherName}")
        }
        // A subscriber's notification comes once for each channel of the subscriber.
        for ((name, channels) in job.notificationBeans.filter { it.recipientPublisherId == 0 }.groupBy { it.name }) {
            // A subscriber found by name keeps its channels. Only a newly created subscriber gets
            // one channel for each row of the group.
            var (rc, id) = DMSubscriberManager.getId(name)
            if (rc != 0) {
                id = DMSubscriberManager.insert(name, pb.id).second
                for (n in channels) DMSubscriberManager.insertChannel(id, ChannelBean().apply { transportName = n.transportName; address = n.address })
            }
            // The alert mask is taken from the group's first row only.
            note(id > 0 && DMJobManager.addNotification(jobId, id, DBSubscription.alerts2mask(channels[0])) == 0, "notification of $name")
        }
    }

    private fun projectId(pb: PublisherBean, name: String, description: String, note: (Boolean, String) -> Unit): Int {
        // An existing project returns its id without a log line. Otherwise it is inserted, owned
        // by the caller, and the insert's id is returned; callers treat a value of 0 or less as
        // failure.
        DMProjectManager.getId(name).let { if (it.first == 0) return it.second }
        val (rc, id) = DMProjectManager.insert(ProjectBean().apply { this.name = name; this.description = description; ownerId = pb.id })
        note(rc == 0, "project $name ${if (rc == 0) "imported" else "not imported ($rc)"}")
        return id
    }

    private fun jobsetId(pb: PublisherBean, project: String, name: String, description: String, note: (Boolean, String) -> Unit): Int {
        // The jobset is looked up by the fully qualified name "project:name", for example
        // "Sales:Daily".
        DMJobsetManager.getByFqn("$project:$name").second?.let { return it.id }
        val projectId = projectId(pb, project, "", note)
        // When the project can be neither found nor created, 0 tells readImport that there is no
        // jobset.
        if (projectId <= 0) return 0
        val (rc, id) = DMJobsetManager.insert(JobsetBean().apply { this.name = name; this.description = description; this.projectId = projectId; ownerId = pb.id })
        note(rc == 0, "jobset $project:$name ${if (rc == 0) "imported" else "not imported ($rc)"}")
        return id
    }

    /** Writes every row of every repository table (bis_*) to the file. */
    internal fun writeBackup(file: File): Int {
        // LinkedHashMap keeps the table order of tables() in the file.
        val content = LinkedHashMap<String, Any>()
        try {
            for ((table, columns) in tables()) {
                // Only the non-generated columns from tables() are selected, and each row becomes
                // a list in that column order. Timestamps are stored as epoch milliseconds, CLOBs
                // as text, and everything else as the driver's object.
                val (rc, rows) = Dal.query(table, "SELECT ${columns.keys.joinToString()} FROM $table", {}) { rs ->
                    columns.entries.mapIndexed { i, (_, type) ->
                        when (type) {
                            Types.TIMESTAMP -> rs.getTimestamp(i + 1)?.time
                            Types.CLOB -> rs.getString(i + 1)
                            else -> rs.getObject(i + 1)
                        }
                    }
                }
                // A failing table query stops the backup with its code before any file is written.
                if (rc != 0) return rc
                // Each table is stored as {"columns": [...], "rows": [[...], ...]}, which
                // readBackup relies on.
                content[table] = mapOf("columns" to columns.keys, "rows" to rows)
            }
            file.absoluteFile.parentFile.mkdirs()
            permissiveMapper.writeValue(file, content)
        } catch (ex: Exception) {
            log.error("Exception writing backup file $file - ${ex.message}")
            return -5
        }
        return 0
    }

    /** Replaces the rows of every table the backup file holds with its rows. */
    internal fun readBackup(file: File): Int {
        // A missing file gives -5 and unparseable JSON gives -1.
        if (!file.isFile) return -5
        val backup: JsonNode = try { permissiveMapper.readTree(file) } catch (ex: Exception) { return -1 }
        val tables = tables()
        // The loop runs over the live repository's tables. A table missing from the file keeps its
        // rows, and a table in the file that is not in the repository is ignored.
        for ((table, columns) in tables) {
            val saved = backup[table] ?: continue
            // Only -7 from the delete stops the restore; any other code carries on with the
            // inserts.
            if (Dal.update(table, "DELETE FROM $table") {} == -7) return -7
            // Column names come from the file, so the placeholders line up with the saved row
            // arrays.
            val names = saved["columns"].map { it.asText() }
            val sql = "INSERT INTO $table (${names.joinToString()}) VALUES (${names.joinToString { "?" }})"
            for (row in saved["rows"]) {
                val rc = Dal.update(table, sql) { ps ->
                    names.forEachIndexed { i, name ->
                        val type = columns[name] ?: Types.VARCHAR
                        val value = row[i]
                        // Nulls are bound with the column's type. Timestamp columns turn
                        // milliseconds back into Timestamp, numbers keep their numeric value, and
                        // anything else is bound as text.
                        when {
                            value.isNull -> ps.setNull(i + 1, type)
                            type == Types.TIMESTAMP -> ps.setTimestamp(i + 1, Timestamp(value.asLong()))
                            value.isNumber -> ps.setObject(i + 1, value.numberValue())
                            else -> ps.setString(i + 1, value.asText())
                        }
                    }
                }
                // The first failing insert returns its code at once. Tables handled before it stay
                // restored, and this one holds the rows inserted so far.
                if (rc != 0) return rc
            }
            // Derby hands out identities from its own counter: it starts after the restored rows.
            if ("IDX" in columns.keys.map { it.uppercase() } && RepositoryConnection.connection!!.metaData.databaseProductName == "Apache Derby") {
                val next = Dal.query(table, "SELECT MAX(idx) FROM $table", {}) { it.getLong(1) }.second?.first() ?: 0
                Dal.update(table, "ALTER TABLE $table ALTER COLUMN idx RESTART WITH ${next + 1}") {}
            }
        }
        return 0
    }

    /** The repository tables (bis_*) with their columns and SQL types, generated columns left out. */
    private fun tables(): Map<String, Map<String, Int>> {
        // Needs an open repository connection; the !! throws when there is none.
        val meta = RepositoryConnection.connection!!.metaData
        val tables = meta.getTables(null, null, "%", arrayOf("TABLE")).use { rs ->
            generateSequence { if (rs.next()) rs.getString("TABLE_NAME") else null }.filter { it.lowercase().startsWith("bis_") }.toList()
        }
        // Columns whose IS_GENERATEDCOLUMN is "YES" are dropped, so backups never read them and
        // restores never insert them.
        return tables.associateWith { table ->
            meta.getColumns(null, null, table, "%").use { rs ->
                generateSequence { if (rs.next()) Triple(rs.getString("COLUMN_NAME"), rs.getInt("DATA_TYPE"), rs.getString("IS_GENERATEDCOLUMN")) else null }
                    .filter { it.third != "YES" }.associate { it.first to it.second }
            }
        }
    }

    /**
     * Without a server home, the export folder is taken relative to the working directory.
     */
    private fun exportFolder(): File = File(Server.getHome() ?: ".", "export")

    /**
     * "a.json" becomes <home>/export/a.json; an absolute name such as /data/a.json is kept as it
     * is.
     */
    private fun resolve(file: String): File = File(file).let { if (it.isAbsolute) it else File(exportFolder(), file) }

    /**
     * A path that cannot be made canonical counts as outside, which leads to -1.
     */
    private fun inExportFolder(file: File): Boolean = runCatching {
        file.canonicalFile.toPath().startsWith(exportFolder().canonicalFile.toPath())
    }.getOrDefault(false)

    companion object {
        private val log = LoggerFactory.getLogger(ImportExportService::class.java)
        // These are the typeCode values mayExport compares with the caller's role objects.
        private const val JOB = 1
        private const val PROJECT = 53
        private const val JOBSET = 54
    }
}
