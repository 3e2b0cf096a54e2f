/*
 * Checks rights and name rules for jobsets and passes reads and writes to DMJobsetManager, mapping
 * beans to DTOs. Each change first loads the current jobset or target project. It then checks
 * mayChange against the owner of each object involved, then name uniqueness within the project,
 * and writes only after all checks pass. Reads ignore the caller.
 */
package com.evvabex.intouch.rest.services.jobmanagement

import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.CreateJobsetDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.UpdateJobsetDTO
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.rest.utility.toJobsetBean
import com.evvabex.intouch.rest.utility.toJobsetDTO

import jakarta.inject.Singleton

/**
 * Jobsets. Any publisher reads them; changes need a root or project administrator or the owner
 * of the jobset (creating: of its project). Codes: -1 bad parameter, -5 jobset or project not
 * found, -6 no right, -20 name taken in the project, -30 the jobset still holds jobs.
 */
@Singleton
class JobsetService {

    fun getJobsets(@Suppress("UNUSED_PARAMETER") caller: PublisherBean): List<JobsetDTO> =
        DMJobsetManager.getJobsets().second?.map { it.toJobsetDTO() } ?: emptyList()

    fun getJobsets(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, projectId: Int): Pair<Int, List<JobsetDTO>?> {
        // A missing project gives -5 before any jobsets are fetched.
        if (!DMProjectManager.exists(projectId)) return -5 to null
        val (rc, beans) = DMJobsetManager.getJobsets(projectId)
        return rc to beans?.map { it.toJobsetDTO() }
    }

    fun getById(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, id: Int): Pair<Int, JobsetDTO?> {
        val (rc, bean) = DMJobsetManager.getById(id)
        return rc to bean?.toJobsetDTO()
    }

    /** fqnJobset is "project:jobset". */
    fun getByName(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, fqnJobset: String): Pair<Int, JobsetDTO?> {
        val (rc, bean) = DMJobsetManager.getByFqn(fqnJobset)
        return rc to bean?.toJobsetDTO()
    }

    fun insert(caller: PublisherBean, dto: CreateJobsetDTO): Pair<Int, Int> {
        val bean = dto.toJobsetBean()
        if (bean.name.isEmpty()) return -1 to 0
        val (rc, project) = DMProjectManager.getById(bean.projectId)
        if (rc != 0) return rc to 0
        // Creating needs rights on the target project, judged by that project's owner; the new
        // jobset is then owned by the caller.
        if (!mayChange(caller, project!!.ownerId)) return -6 to 0
        // Passes 0 as the id to skip, so any jobset of that name in the project counts as a clash.
        if (nameTaken(bean.projectId, bean.name, 0)) return -20 to 0
        bean.ownerId = caller.id
        return DMJobsetManager.insert(bean)
    }

    fun update(caller: PublisherBean, dto: UpdateJobsetDTO): Int {
        val bean = dto.toJobsetBean()
        if (bean.name.isEmpty()) return -1
        val (rc, current) = DMJobsetManager.getById(bean.id)
        if (rc != 0) return rc
        // The target project must exist; this is checked before the right to change the jobset.
        if (!DMProjectManager.exists(bean.projectId)) return -5
        if (!mayChange(caller, current!!.ownerId)) return -6
        // Moving the jobset to another project also needs rights on that project.
        if (bean.projectId != current.projectId) {
            val (projectRc, project) = DMProjectManager.getById(bean.projectId)
            if (projectRc != 0) return projectRc
            if (!mayChange(caller, project!!.ownerId)) return -6
        }
        // The jobset's own id is skipped, so keeping its current name is allowed.
        if (nameTaken(bean.projectId, bean.name, bean.id)) return -20
        return DMJobsetManager.update(bean)
    }

    fun move(caller: PublisherBean, id: Int, projectId: Int): Int {
        val (rc, current) = DMJobsetManager.getById(id)
        if (rc != 0) return rc
        val (projectRc, project) = DMProjectManager.getById(projectId)
        if (projectRc != 0) return projectRc
        // Needs rights both on the jobset and on the target project.
        if (!mayChange(caller, current!!.ownerId) || !mayChange(caller, project!!.ownerId)) return -6
        if (nameTaken(projectId, current.name, id)) return -20
        return DMJobsetManager.move(id, projectId)
    }

    /** Adds a jobset of the same name (with " Copy" when the project has it) to the project, without jobs. */
    fun copy(caller: PublisherBean, id: Int, projectId: Int): Int {
        val (rc, current) = DMJobsetManager.getById(id)
        if (rc != 0) return rc
        val (projectRc, project) = DMProjectManager.getById(projectId)
        if (projectRc != 0) return projectRc
        if (!mayChange(caller, project!!.ownerId)) return -6
        val copy = JobsetBean().apply {
            // Adds " Copy" only when the target project already has the name. If "Build Copy"
            // exists as well, the check below gives -20.
            name = if (nameTaken(projectId, current!!.name, 0)) current.name + " Copy" else current.name
            description = current.description
            this.projectId = projectId
            ownerId = caller.id
        }
        if (nameTaken(projectId, copy.name, 0)) return -20
        // Only the status is returned; the new jobset's id is dropped.
        return DMJobsetManager.insert(copy).first
    }

    fun delete(caller: PublisherBean, id: Int): Int {
        val (rc, current) = DMJobsetManager.getById(id)
        if (rc != 0) return rc
        if (!mayChange(caller, current!!.ownerId)) return -6
        val (jobsRc, jobs) = DMJobsetManager.getJobs(id)
        if (jobsRc != 0) return jobsRc
        // A jobset that still holds jobs is kept (-30).
        if (jobs!!.isNotEmpty()) return -30
        return DMJobsetManager.delete(id)
    }

    /**
     * A failed lookup counts as no clash.
     */
    private fun nameTaken(projectId: Int, name: String, exceptId: Int): Boolean =
        DMJobsetManager.getJobsets(projectId).second?.any { it.name == name && it.id != exceptId } ?: false

    /**
     * Any root or project administrator may change any jobset or project; other publishers may
     * change only what they own.
     */
    private fun mayChange(publisher: PublisherBean, ownerId: Int): Boolean =
        publisher.isRootAdmin || publisher.isProjectAdmin || publisher.id == ownerId
}
