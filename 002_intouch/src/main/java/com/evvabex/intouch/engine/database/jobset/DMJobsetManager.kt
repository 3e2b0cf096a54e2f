/*
 * Reads and writes jobsets in bis_jobset through Dal's helpers. Every read goes through the
 * private query, which appends a WHERE or ORDER BY clause to the shared SELECT and maps each row
 * to a JobsetBean with its project and owner names. Single-row lookups hand that list to
 * Dal.single. Names, ids and fully qualified names are all built from getById or the list queries.
 * getJobs loads its jobset first, so every job it returns carries that jobset's and project's
 * names.
 */
package com.evvabex.intouch.engine.database.jobset

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.engine.database.Dal
import java.sql.PreparedStatement
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/**
 * Jobset data management (bis_jobset). A jobset's fully qualified name is "project:jobset".
 * Codes: 0 success, -5 not found, -7 repository error.
 */
object DMJobsetManager {

    private val log = LoggerFactory.getLogger(DMJobsetManager::class.java)

    /**
     * The project is joined with INNER JOIN, so a jobset whose projectid has no bis_project row is
     * never returned. The owner is a LEFT JOIN, so a missing owner only leaves ownerName empty.
     * The trailing space lets callers append a clause directly.
     */
    private const val SELECT_JOBSET = "SELECT js.idx, js.name, js.description, js.projectid, p.name pname, js.ownerid, u.name uname " +
            "FROM bis_jobset js INNER JOIN bis_project p ON p.idx = js.projectid LEFT JOIN bis_sysuser u ON u.idx = js.ownerid "

    fun exists(id: Int): Boolean = getById(id).first == 0

    /** Whether jobset id exists in the project named projectName. */
    fun exists(projectName: String, id: Int): Boolean = getById(id).second?.projectName == projectName

    fun getName(id: Int): Pair<Int, String?> {
        val (rc, bean) = getById(id)
        return rc to bean?.name
    }

    fun getById(id: Int): Pair<Int, JobsetBean?> = Dal.single(query(SELECT_JOBSET + "WHERE js.idx = ?") { it.setInt(1, id) })

    /** The jobset named "project:jobset"; -1 when fqn has no project part. */
    fun getByFqn(fqn: String): Pair<Int, JobsetBean?> {
        // Splitting "Sales:Nightly" gives project "Sales" and jobset "Nightly"; "Nightly" or
        // "a:b:c" give one or three tokens and so -1.
        val tokens = fqn.split(":")
        if (tokens.size != 2) return -1 to null
        return Dal.single(query(SELECT_JOBSET + "WHERE p.name = ? AND js.name = ?") {
            it.setString(1, tokens[0]); it.setString(2, tokens[1])
        })
    }

    /** The id of the jobset named name in project projectId; -5 when there is none. */
    fun getId(name: String, projectId: Int): Pair<Int, Int> {
        val (rc, bean) = Dal.single(query(SELECT_JOBSET + "WHERE js.name = ? AND js.projectid = ?") {
            it.setString(1, name); it.setInt(2, projectId)
        })
        // The id is 0 whenever no bean came back, so callers must check the code and not the id.
        return rc to (bean?.id ?: 0)
    }

    fun getFqn(id: Int): Pair<Int, String?> {
        val (rc, bean) = getById(id)
        // Builds "project:jobset" from the loaded bean; the name is null when no bean was found.
        return rc to bean?.let { "${it.projectName}:${it.name}" }
    }

    /** All jobsets, or those of one project when projectId > 0, ordered by project and name. */
    fun getJobsets(projectId: Int = 0): Pair<Int, List<JobsetBean>?> =
        if (projectId > 0) query(SELECT_JOBSET + "WHERE js.projectid = ? ORDER BY js.name") { it.setInt(1, projectId) }
        else query(SELECT_JOBSET + "ORDER BY p.name, js.name") {}

    /** The jobs of the jobset, with their jobset and project names. */
    fun getJobs(jobsetId: Int): Pair<Int, List<JobBean>?> {
        // The jobset is loaded first, both to return its code when it cannot be read and to supply
        // the project id and names that every job gets.
        val (rc, jobset) = getById(jobsetId)
        if (rc != 0) return rc to null
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal("SELECT idx, name, description, enabled, owner FROM bis_job WHERE jobsetid = ? ORDER BY name")
            dal.prepared.setInt(1, jobsetId)
            rs = dal.prepared.executeQuery()
            val jobs = mutableListOf<JobBean>()
            while (rs.next()) {
                // Each job's fully qualified name is "project:jobset:job"; for example job
                // "Export" in jobset "Nightly" of project "Sales" becomes "Sales:Nightly:Export".
                jobs.add(JobBean(rs.getInt("idx"), jobsetId, jobset!!.projectId).apply {
                    name = rs.getString("name")
                    description = rs.getString("description") ?: ""
                    // Only an enabled value of exactly 1 counts as enabled; any other value reads
                    // as disabled.
                    enabled = rs.getInt("enabled") == 1
                    ownerId = rs.getInt("owner")
                    jobsetName = jobset.name
                    projectName = jobset.projectName
                    fqnName = "$projectName:$jobsetName:$name"
                })
            }
            0 to jobs
        } catch (ex: Exception) {
            log.error("Exception reading jobs of jobset - ${ex.message}")
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /** 0 with the new jobset's id. */
    fun insert(bean: JobsetBean): Pair<Int, Int> {
        // Binds name, description, projectid and ownerid in the column order of the INSERT.
        return Dal.insert("jobset", "INSERT INTO bis_jobset (name, description, projectid, ownerid) VALUES (?, ?, ?, ?)") {
            it.setString(1, bean.name)
            it.setString(2, bean.description)
            it.setInt(3, bean.projectId)
            it.setInt(4, bean.ownerId)
        }
    }

    /**
     * Changes name, description and project, but leaves ownerid as it is.
     */
    fun update(bean: JobsetBean): Int =
        execute("UPDATE bis_jobset SET name = ?, description = ?, projectid = ? WHERE idx = ?") {
            it.setString(1, bean.name); it.setString(2, bean.description); it.setInt(3, bean.projectId); it.setInt(4, bean.id)
        }

    /**
     * Changes only projectid, so the jobset's fully qualified name then takes the new project's
     * name.
     */
    fun move(id: Int, projectId: Int): Int =
        execute("UPDATE bis_jobset SET projectid = ? WHERE idx = ?") { it.setInt(1, projectId); it.setInt(2, id) }

    fun delete(id: Int): Int = execute("DELETE FROM bis_jobset WHERE idx = ?") { it.setInt(1, id) }

    private fun execute(sql: String, bind: (PreparedStatement) -> Unit): Int = Dal.update("jobset", sql, bind)

    private fun query(sql: String, bind: (PreparedStatement) -> Unit): Pair<Int, List<JobsetBean>?> =
        Dal.query("jobsets", sql, bind) { rs ->
            JobsetBean().apply {
                id = rs.getInt("idx")
                name = rs.getString("name")
                // Description and owner name become empty strings instead of null; name and
                // project name are taken as read.
                description = rs.getString("description") ?: ""
                projectId = rs.getInt("projectid")
                projectName = rs.getString("pname")
                ownerId = rs.getInt("ownerid")
                ownerName = rs.getString("uname") ?: ""
            }
        }
}
