/*
 * Checks administrator and owner rights for projects and passes the work to DMProjectManager.
 * DMJobsetManager is used for copying and for the jobset check before a delete. A 0 from getByName
 * is read as the name being taken. isProjectAdmin exposes the same rules as status codes for other
 * callers.
 */
package com.evvabex.intouch.rest.services.jobmanagement

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.CreateProjectDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.UpdateProjectDTO
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.rest.utility.toProjectBean
import com.evvabex.intouch.rest.utility.toProjectDTO
import com.evvabex.intouch.rest.utility.toProjectean

import jakarta.inject.Singleton

/**
 * Projects. Any publisher reads them; creating needs a root or project administrator, changing
 * or deleting one also its owner (-6 otherwise). Codes: -1 bad parameter, -5 not found, -20 name
 * taken, -30 the project still holds jobsets.
 */
@Singleton
class ProjectService {

    fun getProjects(@Suppress("UNUSED_PARAMETER") caller: PublisherBean): List<ProjectDTO> =
        DMProjectManager.getProjects().map { it.toProjectDTO() }

    fun getById(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, id: Int): Pair<Int, ProjectDTO?> {
        val (rc, bean) = DMProjectManager.getById(id)
        return rc to bean?.toProjectDTO()
    }

    fun getByName(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, name: String): Pair<Int, ProjectDTO?> {
        val (rc, bean) = DMProjectManager.getByName(name)
        return rc to bean?.toProjectDTO()
    }

    fun insert(caller: PublisherBean, dto: CreateProjectDTO): Pair<Int, Int> {
        if (!isAdmin(caller)) return -6 to 0
        val bean = dto.toProjectBean()
        if (bean.name.isEmpty()) return -1 to 0
        // A 0 from getByName means a project already has this name.
        if (DMProjectManager.getByName(bean.name).first == 0) return -20 to 0
        bean.ownerId = caller.id
        return DMProjectManager.insert(bean)
    }

    /** Adds "<name> Copy" with the jobsets of the project (not their jobs), owned by the caller. */
    fun copy(caller: PublisherBean, id: Int): Int {
        // Copying needs an administrator, even when the caller owns the project.
        if (!isAdmin(caller)) return -6
        val (rc, bean) = DMProjectManager.getById(id)
        if (rc != 0) return rc
        // The loaded bean is renamed and inserted again as the new project; a project "Reports" is
        // copied as "Reports Copy", and the copy fails with -20 if that name exists.
        bean!!.name = bean.name + " Copy"
        if (DMProjectManager.getByName(bean.name).first == 0) return -20
        bean.ownerId = caller.id
        val (insertRc, newId) = DMProjectManager.insert(bean)
        if (insertRc != 0) return insertRc
        val (jsRc, jobsets) = DMJobsetManager.getJobsets(id)
        if (jsRc != 0) return jsRc
        // Each fetched jobset bean is inserted again under the new project id. A failure returns
        // at once, leaving the new project with only the jobsets inserted so far.
        for (jobset in jobsets!!) {
            jobset.projectId = newId
            jobset.ownerId = caller.id
            val (copyRc, _) = DMJobsetManager.insert(jobset)
            if (copyRc != 0) return copyRc
        }
        return 0
    }

    fun update(caller: PublisherBean, dto: UpdateProjectDTO): Int {
        val bean = dto.toProjectean()
        if (bean.name.isEmpty()) return -1
        val (rc, current) = DMProjectManager.getById(bean.id)
        if (rc != 0) return rc
        if (!mayChange(caller, current!!.ownerId)) return -6
        val (nameRc, other) = DMProjectManager.getByName(bean.name)
        // Keeping its own name is allowed; only another project with the same name gives -20.
        if (nameRc == 0 && other!!.id != bean.id) return -20
        return DMProjectManager.update(bean)
    }

    fun delete(caller: PublisherBean, id: Int): Int {
        val (rc, current) = DMProjectManager.getById(id)
        if (rc != 0) return rc
        if (!mayChange(caller, current!!.ownerId)) return -6
        val (jsRc, jobsets) = DMJobsetManager.getJobsets(id)
        if (jsRc != 0) return jsRc
        // A project that still has jobsets is kept (-30), so they must be deleted or moved first.
        if (jobsets!!.isNotEmpty()) return -30
        return DMProjectManager.delete(id)
    }

    /** 0 when the publisher is a root or project administrator, -6 when not, -5 when unknown. */
    fun isProjectAdmin(publisherId: Int): Int {
        val (rc, publisher) = DMPublisherManager.getById(publisherId)
        if (rc != 0) return rc
        return if (isAdmin(publisher!!)) 0 else -6
    }

    /** As isProjectAdmin, where owning the project counts too. */
    fun isProjectAdmin(publisherId: Int, projectId: Int): Int {
        val (rc, publisher) = DMPublisherManager.getById(publisherId)
        if (rc != 0) return rc
        val (projectRc, project) = DMProjectManager.getById(projectId)
        if (projectRc != 0) return projectRc
        // Returns 0 when the publisher owns the project or is any kind of administrator.
        return if (mayChange(publisher!!, project!!.ownerId)) 0 else -6
    }

    private fun isAdmin(publisher: PublisherBean): Boolean = publisher.isRootAdmin || publisher.isProjectAdmin

    private fun mayChange(publisher: PublisherBean, ownerId: Int): Boolean = isAdmin(publisher) || publisher.id == ownerId
}
