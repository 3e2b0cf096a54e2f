/*
 * Exercises DMJobManager and the task and trigger-file tables against a Derby database built once
 * from CreateInTouchDB.sql in a temporary directory. The per-class lifecycle lets repository() run
 * once as a non-static method and keep the default jobset's id in jobsetId. All tests then share
 * that database, so each one inserts jobs under names of its own. Results are checked as numeric
 * codes: 0 for success, and -20 where a duplicate name is refused.
 */
package com.evvabex.intouch.engine.database.job

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.common.beans.RepositoryBean
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile
import com.evvabex.intouch.engine.database.jobmanagement.DBTask
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.security.Encryption
import com.evvabex.intouch.engine.tasks.connector.ConnectorDescriptor
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import java.nio.file.Files
import java.sql.DriverManager
import org.apache.derby.tools.ij
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance

/** Jobs stored and read on a fresh repository made from CreateInTouchDB.sql. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class DMJobManagerTest {

    private var jobsetId = 0

    @BeforeAll
    fun repository() {
        val database = Files.createTempDirectory("intouch").resolve("intouch_db").toString()
        // ij.runScript returns the number of statements that failed, so 0 means the whole schema
        // script ran.
        DriverManager.getConnection("jdbc:derby:$database;create=true").use { conn ->
            assertEquals(0, ij.runScript(conn, Server::class.java.getResourceAsStream("/CreateInTouchDB.sql")!!, "UTF-8", System.out, "UTF-8"))
        }
        ServerBean.repositoryBean = RepositoryBean().apply { vendor = "native"; this.database = database }
        Encryption.initMasterKey("test-master-key")
        Server().init()
        jobsetId = DMJobsetManager.getByFqn("Default Project:Default Jobset").second!!.id
    }

    private fun insertJob(name: String): Int {
        // Inside apply, a plain jobsetId would be the bean's own property, so the test's field is
        // read through this@DMJobManagerTest.
        assertEquals(0, DMJobManager.insert(JobBean().apply { this.name = name; jobsetId = this@DMJobManagerTest.jobsetId; ownerId = 1 }))
        // insert returns only a result code, so the id is read back by the fully qualified name
        // "project:jobset:job".
        return DMJobManager.getId("Default Project:Default Jobset:$name")
    }

    @Test
    fun `copies a job into another jobset and clones it beside itself once`() {
        val id = insertJob("nightly")
        val target = DMJobsetManager.insert(JobsetBean().apply { name = "copies"; projectId = 1; ownerId = 1 }).second
        // Copying into the job's own jobset names the copy "nightly Copy". A second copy finds
        // that name taken and returns -20.
        assertEquals(0, DMJobManager.copyAs(id, jobsetId, 1))
        assertEquals(-20, DMJobManager.copyAs(id, jobsetId, 1))
        assertEquals(true, DMJobManager.exists("Default Project:Default Jobset:nightly Copy"))
        // Copied into another jobset, the job keeps the name nightly, and the source job keeps its
        // owner.
        assertEquals(0, DMJobManager.copyAs(id, target, 1))
        assertEquals(1, DMJobManager.getById(id).second!!.ownerId)
        assertEquals("Default Project:copies:nightly", DMJobManager.getFqn(DMJobManager.getId(target, "nightly")).second)
    }

    @Test
    fun `adds a task with no resume task to a job`() {
        // Registers a "shell" connector so that the task's type name is known when the task is
        // inserted.
        TaskConnectorRegistry.register(ConnectorDescriptor("shell") { Any() })
        val id = insertJob("with-task")
        val task = TaskBean().apply { jobId = id; name = "step"; typeName = "shell"; sequence = 1; json = "{}"; ownerId = 1 }
        assertEquals(0, DBTask.insert(task))
        assertEquals(listOf("step"), DMJobManager.getTasks(id).second!!.map { it.name })
    }

    @Test
    fun `deleting a job clears it as failure job of other jobs and leaves their own failure jobs`() {
        val onFailure = insertJob("on-failure")
        val (deleted, kept, user) = listOf("deleted", "kept", "user").map { insertJob(it) }
        // deleted and kept both name on-failure as their failure job, while user names deleted.
        listOf(deleted, kept).forEach { assertEquals(true, DMJobManager.updateFailureId(it, onFailure)) }
        assertEquals(true, DMJobManager.updateFailureId(user, deleted))
        assertEquals(0, DMJobManager.delete(deleted))
        // After the delete, kept still points at on-failure, and user's reference to the deleted
        // job is reset to 0.
        assertEquals(listOf(onFailure, 0), listOf(kept, user).map { DMJobManager.getById(it).second!!.failureJobId })
    }

    @Test
    fun `a task read back keeps its run condition`() {
        TaskConnectorRegistry.register(ConnectorDescriptor("shell") { Any() })
        val task = TaskBean().apply { jobId = insertJob("conditional"); name = "step"; typeName = "shell"; sequence = 1; json = "{}"; ownerId = 1; runif = "rc == 0" }
        assertEquals(0, DBTask.insert(task))
        // task.id is read after insert, so the test relies on insert filling in the new id.
        assertEquals("rc == 0", DBTask.getById(task.id).second!!.runif)
    }

    @Test
    fun `adds and removes a trigger file of a job`() {
        val id = insertJob("on-file")
        val file = TriggerFileBean().apply { name = "/tmp/intouch-trigger.txt"; ownerId = 1; settleTime = 5 }
        assertEquals(0, DBTriggerFile.insert(file))
        assertEquals(0, DMJobManager.addTriggerFile(id, file.name))
        // The pair is read as result code 0 and a count of 1 for the single file attached above.
        assertEquals(0 to 1, DMJobManager.countUntriggeredFiles(id))
        assertEquals(0, DMJobManager.removeTriggerFile(id, file.id))
        assertEquals(0, DMJobManager.getTriggerFiles(id).second!!.size)
    }
}
