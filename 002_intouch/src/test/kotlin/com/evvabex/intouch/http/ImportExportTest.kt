/*
 * Tests import/export in two ways: the HTTP routes must refuse every operation, while the injected
 * ImportExportService is called directly for export, import, backup and restore. Content is built
 * through the DM and DB managers, written to a temp directory, and read back either into a
 * repository wiped by newRepository or over the existing one. The repository is shared by the
 * tests of the class, and the tests rely on a fresh repository holding publisher 1 and "Default
 * Project:Default Jobset".
 */
package com.evvabex.intouch.http

import com.evvabex.intouch.common.beans.ChannelBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.common.beans.ProjectBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobmanagement.DBTask
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.engine.etl.beans.ETLImportFileResultsBean
import com.evvabex.intouch.engine.messaging.IntouchMessenger
import com.evvabex.intouch.engine.tasks.connector.ConnectorDescriptor
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.services.etl.ImportExportService
import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import jakarta.inject.Inject
import java.io.File
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Import/export and backup/restore: refused through the routes under the Personal edition; the work
 * below the edition check through the service's own export, import, backup and restore.
 */
@MicronautTest
class ImportExportTest : LoggedInServerTest() {

    /**
     * Injected by Micronaut, so it is only usable inside test methods, not in field initialisers.
     */
    @Inject
    lateinit var service: ImportExportService

    /**
     * Created once per test instance; with the per-class lifecycle inherited from the base, every
     * test here writes into the same directory under its own file name.
     */
    private val dir = Files.createTempDirectory("intouch-export").toFile()

    /**
     * Imports run as publisher 1; the !! fails the test if that publisher is missing.
     */
    private val intouch get() = DMPublisherManager.getById(1).second!!

    /**
     * insert reports 0 on success, and the new id is then looked up by jobset and name.
     */
    private fun job(jobsetId: Int, name: String): Int {
        assertEquals(0, DMJobManager.insert(JobBean().apply { this.name = name; this.jobsetId = jobsetId; ownerId = 1 }))
        return DMJobManager.getId(jobsetId, name)
    }

    /**
     * A jobset's fully qualified name is project and jobset joined by a colon.
     */
    private fun defaultJobset() = DMJobsetManager.getByFqn("Default Project:Default Jobset").second!!.id

    @Test
    fun `refuses import, export, backup and restore under Personal`() {
        val base = "/intouch/import-export"
        for (request in listOf(HttpRequest.POST("$base/backup?file=b.json", ""), HttpRequest.POST("$base/restore?file=b.json", ""),
            HttpRequest.POST("$base/export-projects-by-id?file=x.json", listOf(1)), HttpRequest.POST("$base/export-jobsets-by-id?file=x.json", listOf(1)),
            HttpRequest.POST("$base/export-jobs-by-id?file=x.json", listOf(1)), HttpRequest.POST("$base/import-file?file=x.json", ""),
            HttpRequest.POST("$base/export-project-by-name?project=Default%20Project&file=x.json&noop=false", ""))) {
            // call keeps error statuses instead of throwing, so the refusal can be checked route
            // by route, with the request path as the assertion message.
            val (status, body) = call(request)
            assertEquals(HttpStatus.FORBIDDEN, status, request.path)
            assertTrue(body!!.contains("Feature is not available in this edition"))
        }
    }

    @Test
    fun `exports a project and imports it into an empty repository`() {
        // Registers a connector under "shell", the typeName used by the tasks below.
        TaskConnectorRegistry.register(ConnectorDescriptor("shell") { Any() })
        val project = DMProjectManager.insert(ProjectBean().apply { name = "Sales"; ownerId = 1 }).second
        val jobset = DMJobsetManager.insert(JobsetBean().apply { name = "Nightly"; projectId = project; ownerId = 1 }).second
        val load = job(jobset, "load"); val cleanup = job(jobset, "cleanup")
        // withIndex starts at 0, so the sequences are 1 and 2, and the import must keep the order
        // fetch, store.
        for ((seq, name) in listOf("fetch", "store").withIndex())
            assertEquals(0, DBTask.insert(TaskBean().apply { jobId = load; this.name = name; typeName = "shell"; sequence = seq + 1; json = "{}"; ownerId = 1 }))
        // The trigger file is stored as its own record first and then linked to load by name.
        assertEquals(0, DBTriggerFile.insert(TriggerFileBean().apply { name = "/tmp/sales.csv"; ownerId = 1; settleTime = 5 }))
        assertEquals(0, DMJobManager.addTriggerFile(load, "/tmp/sales.csv"))
        assertEquals(0, DMJobManager.addContent(load, "/tmp/report.pdf", 1))
        // cleanup is both a collision job and the failure job of load, so the import has to
        // resolve references between jobs in the same file.
        assertEquals(0, DMJobManager.addCollisionJob(load, cleanup))
        assertTrue(DMJobManager.updateFailureId(load, cleanup))
        assertEquals(0, DMJobManager.addPublisherNotification(load, 1, 4))
        val ops = DMSubscriberManager.insert("ops", 1).second
        // The subscriber gets a single email channel, which the import is expected to restore as a
        // name:address recipient.
        DMSubscriberManager.insertChannel(ops, ChannelBean().apply { transportName = "email"; address = "ops@example.com" })
        assertEquals(0, DMJobManager.addNotification(load, ops, 2))
        val file = File(dir, "sales.json")
        // Only the project is named; its jobset and jobs are expected in the file as well.
        assertEquals(0, service.writeExport(file, listOf(project), emptyList(), emptyList()))

        // Wipes the repository, so ids after the import differ and every lookup goes by fully
        // qualified name.
        newRepository()
        val (rc, result) = service.readImport(intouch, file)
        assertEquals(0, rc, (result as ETLImportFileResultsBean).log)
        val id = DMJobManager.getId("Sales:Nightly:load")
        assertEquals(listOf("fetch", "store"), DMJobManager.getTasks(id).second!!.map { it.name })
        assertEquals(listOf("/tmp/sales.csv"), DMJobManager.getTriggerFiles(id).second!!.map { it.name })
        assertEquals(listOf("/tmp/report.pdf"), DMJobManager.getContent(id).second!!.map { it.uri })
        assertEquals(listOf("cleanup"), DMJobManager.getExclusiveJobs(id).second!!.map { it.name })
        assertEquals(DMJobManager.getId("Sales:Nightly:cleanup"), DMJobManager.getById(id).second!!.failureJobId)
        // Publisher recipients are identified by publisher name and subscriber recipients by
        // name:address; the expected order lists the subscriber first.
        assertEquals(listOf("ops:ops@example.com", "intouch"), DMJobManager.getNotifications(id).second!!
            .map { if (it.recipientPublisherId > 0) it.recipientPublisherName else it.name + ":" + it.address })
        // A second import of the same file meets the job it created and must return -25 with an
        // error line naming that job.
        val again = service.readImport(intouch, file)
        assertEquals(-25, again.first)
        assertTrue((again.second as ETLImportFileResultsBean).log.contains("Error: job Sales:Nightly:load not imported: it exists"))
    }

    @Test
    fun `exports jobs with their jobset and reports what it cannot do`() {
        val file = File(dir, "solo.json")
        // The list holds the new job and an id no job is expected to have; solo is still written,
        // and the call returns -25.
        assertEquals(-25, service.writeExport(file, emptyList(), emptyList(), listOf(job(defaultJobset(), "solo"), 9999)))
        val content = permissiveMapper.readTree(file)
        assertEquals(listOf("solo"), content["jobs"].map { it["name"].asText() })
        // The job's jobset is written too, although only jobs were requested.
        assertEquals("Default Jobset", content["jobsets"][0]["name"].asText())
        // A .txt target with nothing to export returns -1.
        assertEquals(-1, service.writeExport(File(dir, "solo.txt"), emptyList(), emptyList(), emptyList()))
        assertEquals(-5, service.readImport(intouch, File(dir, "missing.json")).first)
        val bad = File(dir, "bad.json").apply { writeText("{not json") }
        // Malformed JSON gives -1 on both import and restore.
        assertEquals(-1, service.readImport(intouch, bad).first)
        assertEquals(-1, service.readBackup(bad))
    }

    @Test
    fun `backs up and restores the whole repository`() {
        val kept = job(defaultJobset(), "kept")
        val file = File(dir, "backup.json")
        assertEquals(0, service.writeBackup(file))
        // Changes made after the backup: the job is deleted and a message is delivered.
        assertEquals(0, DMJobManager.delete(kept))
        IntouchMessenger.deliverMessage(1, "intouch", "after the backup", "x")
        assertEquals(0, service.readBackup(file))
        // Restore brings the job back under its old id, not under a new one.
        assertEquals(kept, DMJobManager.getId("Default Project:Default Jobset:kept"))
        // The message sent after the backup must be gone, so a restore replaces messages too;
        // orEmpty covers a missing items list.
        assertEquals(0, (get("/intouch/intouch-message/list-mine?x=1")["items"] as List<*>?).orEmpty().count { (it as Map<*, *>)["subject"] == "after the backup" })
        // Ids issued after a restore continue past the restored rows, so a new job cannot reuse
        // the id of kept.
        assertTrue(job(defaultJobset(), "next") > kept)
    }
}
