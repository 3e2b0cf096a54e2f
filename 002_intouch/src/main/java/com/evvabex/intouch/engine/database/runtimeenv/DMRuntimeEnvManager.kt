/*
 * Reads and writes runtime environment rows, each read mapped by the private query helper into a
 * RuntimeEnvDTO with the owner's name taken from a left join, so an environment whose owner row is
 * missing still reads, with an empty owner name. Writes go through execute, which hands the SQL
 * and binding lambda to Dal.update and returns its code. insert and update share bindFields for
 * parameters 1 to 5 and bind their sixth parameter themselves. rename also rewrites the task
 * references to the old name, and countTasks reads a count through its own Dal instance.
 */
package com.evvabex.intouch.engine.database.runtimeenv

import com.evvabex.intouch.common.dto.RuntimeEnvDTO
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.constants.jobmanagement.COUNT_TASKS_BY_RUNTIME_ENV
import com.evvabex.intouch.engine.database.constants.jobmanagement.RENAME_TASK_RUNTIME_ENV
import java.sql.PreparedStatement
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/**
 * Runtime environments (bis_runtimeenv): the command, working directory and environment
 * variables tasks run under; tasks name theirs (bis_task.runtimeenvname). Codes: 0 success,
 * -5 not found, -7 repository error.
 */
object DMRuntimeEnvManager {

    private val log = LoggerFactory.getLogger(DMRuntimeEnvManager::class.java)

    /**
     * The trailing space lets a WHERE or ORDER BY clause be appended directly.
     */
    private const val SELECT_ENV = "SELECT r.idx, r.name, r.description, r.command, r.workingdir, r.envvars, r.ownerid, u.name uname " +
            "FROM bis_runtimeenv r LEFT JOIN bis_sysuser u ON u.idx = r.ownerid "

    fun getRuntimeEnvs(): List<RuntimeEnvDTO> = query(SELECT_ENV + "ORDER BY r.name") {}.second ?: emptyList()

    fun getById(id: Int): Pair<Int, RuntimeEnvDTO?> = Dal.single(query(SELECT_ENV + "WHERE r.idx = ?") { it.setInt(1, id) })

    fun getByName(name: String): Pair<Int, RuntimeEnvDTO?> = Dal.single(query(SELECT_ENV + "WHERE r.name = ?") { it.setString(1, name) })

    /** 0 with the new id. */
    fun insert(env: RuntimeEnvDTO): Pair<Int, Int> {
        return Dal.insert("runtime environment", "INSERT INTO bis_runtimeenv (name, description, command, workingdir, envvars, ownerid) VALUES (?, ?, ?, ?, ?, ?)") {
            // bindFields fills parameters 1 to 5 in the column order of this INSERT, so ownerid
            // must stay the sixth column.
            bindFields(it, env)
            it.setInt(6, env.ownerId)
        }
    }

    fun update(env: RuntimeEnvDTO): Int =
        execute("UPDATE bis_runtimeenv SET name = ?, description = ?, command = ?, workingdir = ?, envvars = ? WHERE idx = ?") {
            bindFields(it, env)
            // The id fills parameter 6, the WHERE clause, after the five fields; update never
            // changes the owner.
            it.setInt(6, env.id)
        }

    /** Renames the environment and the references of the tasks to it. */
    fun rename(id: Int, from: String, to: String): Int {
        // The environment row is renamed first; on any nonzero code the tasks are left untouched.
        val rc = execute("UPDATE bis_runtimeenv SET name = ? WHERE idx = ?") { it.setString(1, to); it.setInt(2, id) }
        if (rc != 0) return rc
        // The new name is bound first and the old name second, so the RENAME_TASK_RUNTIME_ENV
        // statement must take its parameters in that order.
        val taskRc = execute(RENAME_TASK_RUNTIME_ENV) { it.setString(1, to); it.setString(2, from) }
        // -5 (not found) is mapped to 0, so renaming an environment that no task names still
        // succeeds.
        return if (taskRc == -5) 0 else taskRc
    }

    fun delete(id: Int): Int = execute("DELETE FROM bis_runtimeenv WHERE idx = ?") { it.setInt(1, id) }

    /** The number of tasks that run under the environment named name; -1 on a repository error. */
    fun countTasks(name: String): Int {
        // Declared outside the try so the finally block can close whatever was opened, even when
        // the constructor or the query throws.
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal(COUNT_TASKS_BY_RUNTIME_ENV)
            dal.prepared.setString(1, name)
            rs = dal.prepared.executeQuery()
            // The 0 covers a query that returns no row.
            if (rs.next()) rs.getInt(1) else 0
        } catch (ex: Exception) {
            // Any failure, binding included, is logged and gives -1, which callers must tell apart
            // from a real count of 0.
            log.error("Exception counting tasks of runtime environment - ${ex.message}")
            -1
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    private fun bindFields(ps: PreparedStatement, env: RuntimeEnvDTO) {
        ps.setString(1, env.name)
        ps.setString(2, env.description)
        ps.setString(3, env.command)
        ps.setString(4, env.workingDirectory)
        ps.setString(5, env.environmentVariables)
    }

    /**
     * Every write of this object logs under the label "runtime environment" and returns
     * Dal.update's code unchanged.
     */
    private fun execute(sql: String, bind: (PreparedStatement) -> Unit): Int = Dal.update("runtime environment", sql, bind)

    private fun query(sql: String, bind: (PreparedStatement) -> Unit): Pair<Int, List<RuntimeEnvDTO>?> =
        Dal.query("runtime environments", sql, bind) { rs ->
            RuntimeEnvDTO().apply {
                id = rs.getInt("idx")
                name = rs.getString("name")
                // The nullable text columns become empty strings; name is taken as read.
                description = rs.getString("description") ?: ""
                command = rs.getString("command") ?: ""
                workingDirectory = rs.getString("workingdir") ?: ""
                environmentVariables = rs.getString("envvars") ?: ""
                ownerId = rs.getInt("ownerid")
                ownerName = rs.getString("uname") ?: ""
            }
        }
}
