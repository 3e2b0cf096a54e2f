/*
 * Reads and writes projects in bis_project through Dal's helpers. All reads pass through the
 * private query, which appends a clause to the shared SELECT and maps each row to a ProjectBean
 * with its owner's name. Single lookups hand that list to Dal.single, and the id, name and
 * existence checks are built on those lookups. Jobset lists come from DMJobsetManager.
 */
package com.evvabex.intouch.engine.database.project

import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.common.beans.ProjectBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import java.sql.PreparedStatement
import org.slf4j.LoggerFactory

/** Project data management (bis_project). Codes: 0 success, -5 not found, -7 repository error. */
object DMProjectManager {

    private val log = LoggerFactory.getLogger(DMProjectManager::class.java)

    /**
     * The owner is left-joined, so a project with no matching user still appears, with an empty
     * owner name. The trailing space lets a clause be appended directly.
     */
    private const val SELECT_PROJECT = "SELECT p.idx, p.name, p.description, p.ownerid, u.name uname " +
            "FROM bis_project p LEFT JOIN bis_sysuser u ON u.idx = p.ownerid "

    /** 0 with the id of the project named name, -5 when there is none, -7 on a database error. */
    fun getId(name: String): Pair<Int, Int> {
        val (rc, bean) = getByName(name)
        return rc to (bean?.id ?: 0)
    }

    /**
     * True only when the lookup code is 0, so a repository error reads the same as a project that
     * does not exist.
     */
    fun exists(id: Int): Boolean = getById(id).first == 0

    fun exists(name: String): Boolean = getByName(name).first == 0

    fun getName(id: Int): Pair<Int, String?> {
        val (rc, bean) = getById(id)
        return rc to bean?.name
    }

    /**
     * Dal.single turns the list from query into the code and the bean.
     */
    fun getById(id: Int): Pair<Int, ProjectBean?> = Dal.single(query(SELECT_PROJECT + "WHERE p.idx = ?") { it.setInt(1, id) })

    fun getByName(name: String): Pair<Int, ProjectBean?> = Dal.single(query(SELECT_PROJECT + "WHERE p.name = ?") { it.setString(1, name) })

    /** Every project, ordered by name; empty on a repository error. */
    fun getProjects(): List<ProjectBean> = query(SELECT_PROJECT + "ORDER BY p.name") {}.second ?: emptyList()

    fun getJobsets(projectId: Int): Pair<Int, List<JobsetBean>?> = DMJobsetManager.getJobsets(projectId)

    /** 0 with the new project's id. */
    fun insert(bean: ProjectBean): Pair<Int, Int> {
        // Binds name, description and ownerid in the column order of the INSERT.
        return Dal.insert("project", "INSERT INTO bis_project (name, description, ownerid) VALUES (?, ?, ?)") {
            it.setString(1, bean.name)
            it.setString(2, bean.description)
            it.setInt(3, bean.ownerId)
        }
    }

    /**
     * Changes name and description only; ownerid is left as it is.
     */
    fun update(bean: ProjectBean): Int =
        execute("UPDATE bis_project SET name = ?, description = ? WHERE idx = ?") {
            it.setString(1, bean.name); it.setString(2, bean.description); it.setInt(3, bean.id)
        }

    fun delete(id: Int): Int = execute("DELETE FROM bis_project WHERE idx = ?") { it.setInt(1, id) }

    private fun execute(sql: String, bind: (PreparedStatement) -> Unit): Int = Dal.update("project", sql, bind)

    private fun query(sql: String, bind: (PreparedStatement) -> Unit): Pair<Int, List<ProjectBean>?> =
        Dal.query("projects", sql, bind) { rs ->
            ProjectBean().apply {
                id = rs.getInt("idx")
                name = rs.getString("name")
                description = rs.getString("description") ?: ""
                ownerId = rs.getInt("ownerid")
                ownerName = rs.getString("uname") ?: ""
            }
        }
}
