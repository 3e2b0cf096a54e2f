/*
 * Presents and edits projects and their jobsets by passing view events to the REST project and
 * jobset services and setting what the ProjectsView shows in response. Role flags are read from
 * the session once at construction, so canAdminLibrary and supportsImportExport stay fixed for the
 * presenter's lifetime. Project selection leads into jobset selection: picking one project stores
 * it in selectedProject, loads its jobsets and resets the jobset buttons, and later jobset actions
 * read that stored project's rights. Every service call counts a result of 0 as success, and only
 * then are lists reloaded or success notices shown.
 */
package com.evvabex.jobmanagement

import com.evvabex.InTouchUI
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.toCreateJobsetDTO
import com.evvabex.rest.toCreateProjectDTO
import com.evvabex.rest.toUpdateJobsetDTO
import com.evvabex.rest.toUpdateProjectDTO
import com.evvabex.utils.styled
import com.vaadin.ui.Notification

import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener

import java.io.Serializable

import unnamed.isDepartment
import unnamed.isEnterprise

class ProjectsPresenter(private val projectsView: ProjectsView) : Serializable {

    /**
     * Taken from the current UI's session at construction; only the root and library admin flags
     * are read from it.
     */
    private var sessionDTO: SessionDTO
    private var supportsImportExport = false
    /**
     * Starts as a blank ProjectDTO and is replaced only by setEditableProject, so after a deselect
     * it still holds the last project that was picked.
     */
    private var selectedProject: ProjectDTO

    /**
     * Builds a new, empty jobset for the add form, already linked to the last selected project;
     * before any selection it carries the blank project's id.
     */
    val jobset: JobsetDTO
        get() {
            val newJobset = JobsetDTO()
            newJobset.projectId = selectedProject.id
            return newJobset
        }

    val project: ProjectDTO
        get() {
            return ProjectDTO()
        }

    private var isRootAdmin: Boolean = false
    private var isLibraryAdmin: Boolean = false
    /**
     * True for root admins and library admins alike; it gates adding, copying, deleting and
     * import/export of projects and the export of jobsets.
     */
    private var canAdminLibrary: Boolean = false

    init {
        sessionDTO = InTouchUI.getCurrent().sessionDTO
        supportsImportExport = isDepartment() || isEnterprise()
        selectedProject = ProjectDTO()
        isRootAdmin = sessionDTO.rootAdmin
        isLibraryAdmin = sessionDTO.libraryAdmin
        canAdminLibrary = isRootAdmin || isLibraryAdmin
    }

    fun viewIsEntered() {
        this.refresh()
    }

    fun refresh() {
        this.updateProjects()
        this.noProjectSelected()
    }

    fun projectWasSelected(newValue: ProjectDTO) {
        oneProjectSelected(newValue)
    }

    fun projectWasDeselected() {
        noProjectSelected()
    }

    /**
     * Puts the screen back into list-only mode: both edit forms cleared, project fields and
     * per-project buttons hidden, jobsets panel closed, and add/import offered again as far as the
     * role flags allow.
     */
    private fun noProjectSelected() {
        projectsView.resetEditableProject()
        projectsView.resetEditableJobset()
        projectsView.showProjectFields(false)
        projectsView.hideSelectedProjectButtons()
        showAddImportButtons(true)
        showJobsetsPanel(false)
    }

    /**
     * setEditableProject must run before setJobsetsFor, because the jobset reset inside it reads
     * selectedProject.rights.hasCreate to decide whether "add jobset" is shown.
     */
    private fun oneProjectSelected(project: ProjectDTO) {
        setEditableProject(project)
        projectsView.showProjectFields(true)
        // Department or enterprise setups get the full set of selected-project buttons; other
        // setups only get a clone button, and only when canAdminLibrary is true.
        if (isDepartment() || isEnterprise()) {
            projectsView.showSelectedProjectButtons(true)
        } else {
            projectsView.setCloneProjectVisible(canAdminLibrary)
        }
        showAddImportButtons(false)
        setJobsetsFor(project)
        showJobsetsPanel(true)
        noJobsetSelected()
        projectsView.setAddJobsetVisible(project.rights.hasCreate)
        jobsetWasDeselected()
    }

    private fun multipleProjectsSelected(projects: Set<ProjectDTO>) {
        projectsView.showProjectFields(false)
        showAddImportButtons(false)
        projectsView.showSelectedProjectButtons(true)
        showJobsetsPanel(false)
    }

    /**
     * Each button needs both the request and its own flag; for example show=true with
     * canAdminLibrary=false hides "add" but can still show "import" when import/export is
     * supported.
     */
    private fun showAddImportButtons(show: Boolean) {
        projectsView.setAddProjectVisible(show && canAdminLibrary)
        projectsView.setImportProjectVisible(show && supportsImportExport)
    }

    private fun showJobsetsPanel(show: Boolean) {
        if (show) {
            projectsView.showJobsetPanel()
        } else {
            projectsView.hideJobsetPanel()
        }
    }

    /**
     * Sends the selection by size: exactly one goes to the single-project path, more than one to
     * the multi-select path, and an empty set clears the selection.
     */
    fun projectsSelected(projects: Set<ProjectDTO>) {
        if (projects.size == 1) {
            oneProjectSelected(projects.iterator().next())
        } else if (projects.size > 1) {
            multipleProjectsSelected(projects)
        } else {
            noProjectSelected()
        }
    }

    fun projectAddRequested() {
        projectsView.showProjectFields(true)
    }

    fun jobsetsSelected(jobsets: Set<JobsetDTO>) {
        if (jobsets.size == 1) {
            oneJobsetSelected(jobsets.iterator().next())
        } else if (jobsets.size > 1) {
            multipleJobsetsSelected(jobsets)
        } else {
            noJobsetSelected()
        }
    }

    /**
     * The add button follows the create right of the stored selectedProject, not of any project
     * passed in, so it is correct only after setEditableProject has run.
     */
    private fun noJobsetSelected() {
        resetEditableJobset()
        projectsView.setAddJobsetVisible(selectedProject.rights.hasCreate)
        projectsView.setExportJobsetVisible(false)
        projectsView.setCopyJobsetVisible(false)
        projectsView.setCopyJobsetsToVisible(false)
        projectsView.setMoveJobsetsToVisible(false)
        projectsView.showJobsetFields(false)
    }

    /**
     * The edit fields open only when the jobset has the update right, and "copy" only when the
     * owning project has the create right; "copy to" and "move to" are always offered.
     */
    private fun oneJobsetSelected(jobset: JobsetDTO) {
        setEditableJobset(jobset)
        projectsView.setAddJobsetVisible(false)
        projectsView.showJobsetFields(jobset.rights.hasUpdate)
        projectsView.setCopyJobsetVisible(selectedProject.rights.hasCreate)
        projectsView.setCopyJobsetsToVisible(true)
        projectsView.setMoveJobsetsToVisible(true)
        projectsView.setExportJobsetVisible(supportsImportExport && canAdminLibrary)
    }

    private fun multipleJobsetsSelected(jobsets: Set<JobsetDTO>) {
        projectsView.setAddJobsetVisible(false)
        projectsView.setExportJobsetVisible(supportsImportExport && canAdminLibrary)
        projectsView.setCopyJobsetVisible(true)
        projectsView.setCopyJobsetsToVisible(true)
        projectsView.setMoveJobsetsToVisible(true)
        projectsView.showJobsetFields(false)
    }

    private fun resetEditableJobset() {
        projectsView.resetEditableJobset()
    }

    /**
     * Does less than oneJobsetSelected: only the form, the field visibility and the copy button
     * change, and the other jobset buttons keep their state.
     */
    fun jobsetWasSelected(newValue: JobsetDTO) {
        setEditableJobset(newValue)
        projectsView.showJobsetFields(newValue.rights.hasUpdate)
        projectsView.setCopyJobsetVisible(selectedProject.rights.hasCreate)
    }

    fun jobsetWasDeselected() {
        projectsView.resetEditableJobset()
        noJobsetSelected()
    }

    /**
     * Without the update right a warning such as "You do not have permission to update Alpha"
     * appears and nothing is sent; on success the list reloads and the form is cleared.
     */
    fun projectWasModified(project: ProjectDTO) {
        if (!project.rights.hasUpdate) {
            Notification.show(String.format("You do not have permission to %s %s", "update", project.name), Notification.Type.WARNING_MESSAGE)
            return
        }
        val result = ApiConfig.restService.projectService.updateProject(project.toUpdateProjectDTO())
        if (result == 0) {
            this.updateProjects()
            projectsView.resetEditableProject()
            Notification.show(project.name + " updated", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun jobsetWasModified(jobset: JobsetDTO, project: ProjectDTO) {

        if (!jobset.rights.hasUpdate) {
            Notification.show(String.format("You do not have permission to %s %s", "update", jobset.name), Notification.Type.WARNING_MESSAGE)
            return
        }

        // Writes the owning project's id and name into the caller's jobset object before it is
        // turned into the update request.
        jobset.projectId = project.id
        jobset.projectName = project.name
        val result = ApiConfig.restService.jobsetService.updateJobset(jobset.toUpdateJobsetDTO())
        if (result == 0) {
            setJobsetsFor(project)
            projectsView.resetEditableJobset()
            Notification.show(jobset.name + " updated", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    /**
     * The create right is checked on the target project, not on the jobset, because the new jobset
     * does not exist yet.
     */
    fun jobsetWasAdded(jobset: JobsetDTO, project: ProjectDTO) {

        if (!project.rights.hasCreate) {
            Notification.show(String.format("You do not have permission to %s %s", "create jobset in", project.name), Notification.Type.WARNING_MESSAGE)
            return
        }

        jobset.projectId = project.id
        jobset.projectName = project.name
        val result = ApiConfig.restService.jobsetService.insertJobset(jobset.toCreateJobsetDTO())
        if (result == 0) {
            setJobsetsFor(project)
            Notification.show(jobset.name + " added", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun jobsetAddRequested() {
        // Reads the view's own current project, and the !! makes this throw if the view has none
        // selected.
        val selectedProject = projectsView.selectedProject!!
        if (selectedProject.rights.hasCreate) {
            projectsView.showJobsetFields(true)
        }
    }

    fun jobsetsCopied(jobsets: Set<JobsetDTO>, project: ProjectDTO) {
        if (jobsets.isEmpty()) {
            return
        }
        if (!project.rights.hasCreate) {
            Notification.show(String.format("You do not have permission to %s %s", "create jobset in", project.name), Notification.Type.WARNING_MESSAGE)
            return
        }

        // Each jobset is copied on its own, so one failure does not stop the rest; only jobsets
        // whose call returned 0 are named in the notice.
        var count = 0
        var refresh = false
        val copiedJobsetNames = ArrayList<String>()
        for (jobset in jobsets) {
            val result = ApiConfig.restService.jobsetService.copyJobset(jobset.id, project.id)
            if (result == 0) {
                ++count
                copiedJobsetNames.add(jobset.name)
                // The jobset list is reloaded only if a source jobset was already in the target
                // project, since only then does the copy appear in that list.
                refresh = refresh or (jobset.projectId == project.id)
            }
        }

        if (refresh) {
            setJobsetsFor(project)
        }

        if (copiedJobsetNames.size > 0) {
            Notification.show("Jobset(s) " + copiedJobsetNames.joinToString(", ") + " copied to " + project.name + " project", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun jobsetsMoved(jobsets: Set<JobsetDTO>, project: ProjectDTO) {
        if (jobsets.isEmpty()) {
            return
        }
        if (!project.rights.hasCreate) {
            Notification.show(String.format("You do not have permission to %s %s", "create jobset in", project.name), Notification.Type.WARNING_MESSAGE)
            return
        }

        var count = 0
        val movedJobsetNames = ArrayList<String>()
        for (jobset in jobsets) {
            // Moving needs the delete right on each jobset. For example, with three jobsets where
            // one lacks the right, one is already in the target and one moves, you get one
            // warning, one conflict box and count=1.
            if (jobset.rights.hasDelete) {
                if (jobset.projectId != project.id) {
                    val result = ApiConfig.restService.jobsetService.moveJobset(jobset.id, project.id)
                    if (result == 0) {
                        ++count
                        movedJobsetNames.add(jobset.name)
                    }
                } else {
                    MessageBox.showPlain(Icon.WARN, "Move Conflict", jobset.name + " is already in " + project.name, ButtonId.OK).styled()
                }
            } else {
                Notification.show(String.format("You do not have permission to %s %s", "delete (move)", jobset.name), Notification.Type.WARNING_MESSAGE)
            }
        }

        if (count > 0) {
            // refresh current project
            setJobsetsFor(selectedProject)
            Notification.show("Jobset(s) " + movedJobsetNames.joinToString(", ") + " moved to " + project.name, Notification.Type.TRAY_NOTIFICATION)
        }
    }

    fun exportProjectsRequested(projects: List<ProjectDTO>) {
        if (canAdminLibrary) {
            projectsView.showExportProjectsForm(projects)
        } else {
            Notification.show("Requires root administrator privilege", Notification.Type.WARNING_MESSAGE)
        }

        // The selection is cleared in both branches, whether the export form opened or the warning
        // was shown.
        noProjectSelected()
    }

    fun exportJobsetsRequested(jobsets: List<JobsetDTO>) {
        if (canAdminLibrary) {
            projectsView.showExportJobsetsForm(jobsets)
        } else {
            Notification.show("Requires root administrator privilege", Notification.Type.WARNING_MESSAGE)
        }
    }

    fun importRequested() {
        if (canAdminLibrary) {
            projectsView.showImportForm()
        } else {
            Notification.show("Requires root administrator privilege", Notification.Type.WARNING_MESSAGE)
        }
    }

    fun projectWasAdded(project: ProjectDTO) {

        if (canAdminLibrary) {

            val result = ApiConfig.restService.projectService.insertProject(project.toCreateProjectDTO())
            if (result == 0) {
                this.updateProjects()
                Notification.show(project.name + " added", Notification.Type.TRAY_NOTIFICATION)
            }

        } else {
            Notification.show("Requires root administrator privilege", Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * An empty set returns at once; otherwise nothing is deleted until the user answers the
     * confirmation box, whose listener runs later.
     */
    fun projectsDeleted(projects: Set<ProjectDTO>) {
        if (projects.isEmpty()) {
            return
        }

        if (canAdminLibrary) {
            // Joins the project objects themselves, so the dialog lists each ProjectDTO in its
            // string form.
            val projectNames = projects.joinToString(", ")
            MessageBox.showPlain(Icon.QUESTION,
                    "Confirm delete of " + projects.count() + " project(s)",
                    "Deleting \n" + projectNames + "\n will delete all their jobsets and jobs; do you really want to proceed?",
                    MessageBoxListener { clickedButton ->
                        if (clickedButton == ButtonId.YES) {
                            var count = 0
                            for (project in projects) {
                                val result = ApiConfig.restService.projectService.deleteProject(project.id)
                                if (result == 0) {
                                    ++count
                                }
                            }
                            // The count notice shows even when it is 0, but the list is reloaded
                            // only if at least one delete returned 0.
                            Notification.show("", "" + count + " projects deleted", Notification.Type.TRAY_NOTIFICATION)
                            if (count > 0) {
                                this.updateProjects()
                            }
                        }
                    },
                    ButtonId.YES,
                    ButtonId.NO).styled()
        } else {
            Notification.show("Requires root administrator privilege", Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Shows no success notice; the only visible effect is the list reloading when at least one
     * copy returned 0.
     */
    fun projectsCopied(projects: Set<ProjectDTO>) {
        if (projects.isEmpty()) {
            return
        }
        if (canAdminLibrary) {
            var copied = 0
            for (project in projects) {
                val result = ApiConfig.restService.projectService.copyProject(project.id)
                if (result == 0) {
                    ++copied
                }
            }

            if (copied > 0) {
                this.updateProjects()
            }
        } else {
            Notification.show("Requires root administrator privilege", Notification.Type.WARNING_MESSAGE)
        }
    }

    fun jobsetsDeleted(jobsets: Set<JobsetDTO>, project: ProjectDTO) {
        if (jobsets.isEmpty()) {
            return
        }
        val jobsetNames = ArrayList<String>()
        for (jobset in jobsets) {
            jobsetNames.add(jobset.name)
        }
        MessageBox.showPlain(Icon.QUESTION,
                "Confirm delete of " + jobsets.count() + " jobsets",
                "Deleting \n" + jobsetNames.joinToString(", ") + "\n will delete their jobs; do you really want to proceed?",
                MessageBoxListener { clickedButton ->
                    var count = 0
                    // Runs only on YES. Jobsets without the delete right are skipped silently and
                    // are left out of count, so the list reloads only if some delete actually
                    // returned 0.
                    if (clickedButton === ButtonId.YES) {
                        for (jobset in jobsets) {
                            if (jobset.rights.hasDelete) {
                                val result = ApiConfig.restService.jobsetService.deleteJobset(jobset.id)
                                if (result == 0) {
                                    ++count
                                }
                            }
                        }

                        if (count > 0) {
                            setJobsetsFor(project)
                        }
                    }
                },
                ButtonId.YES,
                ButtonId.NO).styled()
    }

    /**
     * The same fetched list fills the project table and the "copy to" and "move to" target
     * choices, so all three always match after a refresh.
     */
    private fun updateProjects() {
        val projects = ApiConfig.restService.projectService.getProjects()
        projectsView.setProjects(projects.second as List<ProjectDTO>)
        projectsView.setCopyJobsetsTo(projects.second as List<ProjectDTO>)
        projectsView.setMoveJobsetsTo(projects.second as List<ProjectDTO>)
        projectsView.resetEditableProject()
        projectsView.setAddProjectVisible(canAdminLibrary)
    }

    /**
     * Reloading the jobsets also clears the jobset form and resets the jobset buttons through
     * noJobsetSelected, so any jobset selection is dropped.
     */
    private fun setJobsetsFor(project: ProjectDTO) {
        val result = ApiConfig.restService.jobsetService.getJobsetsByProjectId(project.id)
        projectsView.setJobsets(result.second as List<JobsetDTO>)
        projectsView.resetEditableJobset()
        noJobsetSelected()
    }

    /**
     * The view is updated first, and then the project is stored for later rights checks and for
     * the jobset getter.
     */
    private fun setEditableProject(project: ProjectDTO) {
        projectsView.setEditableProject(project)
        selectedProject = project
    }

    private fun setEditableJobset(jobset: JobsetDTO) {
        projectsView.setEditableJobset(jobset)
    }

    fun projectHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("project_help")
    }

    fun jobsetHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("jobset_help")
    }
}
