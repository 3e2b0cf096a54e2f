/*
 * Acts as the presenter between a JobsView and the REST job, jobset, project, YAML-job and
 * job-activity services reached through ApiConfig.restService. It turns view events (project or
 * jobset picked, jobs selected, copied, moved, deleted, enabled, run, tasks pasted) into service
 * calls, then pushes the results and the visible controls back into the view. Project and jobset
 * choices are kept in selectedProject and selectedJobset, where an id of 0 stands for the "*All*"
 * entry. refreshJobs and jobsetSelected read these fields to decide which job list to load. Copied
 * tasks collect in a presenter-held clipboard until they are pasted into a job, Esc is pressed or
 * a paste runs. The session's admin flags are read once at construction and decide whether import
 * and export are offered.
 */
package com.evvabex.jobmanagement

import com.evvabex.InTouchUI
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.toCreateJobDTO
import com.evvabex.rest.toCreateTaskDTO
import com.evvabex.utils.styled
import com.vaadin.ui.Notification

import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener

import unnamed.isDepartment
import unnamed.isEnterprise
import unnamed.isPersonal

import java.util.Date

import org.joda.time.DateTime
import org.slf4j.LoggerFactory

internal class JobsPresenter(private val view: JobsView) {

    private val log = LoggerFactory.getLogger(JobsPresenter::class.java)
    /**
     * Filled only by refreshJobs; the other loaders write straight to the view and leave this
     * value as it was.
     */
    var jobs: List<JobDTO>? = null
        private set
    /**
     * The current jobset filter. id 0 means no single jobset, so refreshJobs and jobsetSelected
     * fall back to project-wide jobs.
     */
    private var selectedJobset = JobsetDTO()
    /**
     * The current project filter. id 0 means "*All*", which makes refreshJobs list every job,
     * whatever the jobset.
     */
    private var selectedProject = ProjectDTO()
    /**
     * Accumulates across copies until cleared, and as a HashSet it holds equal TaskDTOs only once.
     */
    private val jobTasksClipboard = HashSet<TaskDTO>()
    /**
     * Read once when the presenter is built, so the admin flags below keep their construction-time
     * values.
     */
    private val sessionDTO = InTouchUI.getCurrent().sessionDTO
    private var supportsImportExport = isDepartment() || isEnterprise()
    private var isRootAdmin = sessionDTO.rootAdmin
    private var isLibraryAdmin = sessionDTO.libraryAdmin
    /**
     * Stays false outside department and enterprise editions, even for root or library admins,
     * because init only sets it when supportsImportExport is true.
     */
    private var canAdminLibrary = false

    init {
        if (supportsImportExport) {
            canAdminLibrary = isRootAdmin || isLibraryAdmin
        }
    }

    /**
     * Personal edition has no projects, so the flat job list is shown at once. Other editions
     * start from the project picker instead. The following setOnlyJobsVisible resets any selection
     * in either case.
     */
    fun viewIsEntered() {
        if (isPersonal()) {
            val (_, second) = ApiConfig.restService.jobService.listJobs()
            view.setJobs(second ?: emptyList())
        } else {
            populateProjects()
        }
        setOnlyJobsVisible()
        view.showExport(canAdminLibrary)
        view.showImport(canAdminLibrary)
    }

    private fun populateJobs() {
        // A non-zero return code leaves the view's list as it was, rather than clearing it.
        val (rc, jobs) = ApiConfig.restService.jobService.listJobs()
        if (rc == 0) {
            val list = jobs ?: emptyList()
            view.setJobs(list)
        }
    }

    fun escPressed() {
        // Dropping the clipboard also clears the view's clipboard marker, so a pending paste is
        // abandoned.
        clearClipboard()
    }

    private fun clearClipboard() {
        jobTasksClipboard.clear()
        view.clearClipboardTasks()
    }

    private fun getClipboardJobTasks(): Set<TaskDTO> {
        return jobTasksClipboard
    }

    fun setJobTasksClipboard(clipped: Set<TaskDTO>) {
        // Adds to what is already clipped rather than replacing it. With 2 tasks held and 3 new
        // distinct ones copied, the notice reads "5 task(s)".
        jobTasksClipboard.addAll(clipped)
        view.showPasteJobTasksVisible(true)
        Notification.show(jobTasksClipboard.size.toString() + " task(s) copied to clipboard", Notification.Type.TRAY_NOTIFICATION)
    }

    fun endedFilterChanged(fromDate: Date, toDate: Date) {
        specificJobHistoryFiltersSetAs(fromDate, toDate)
    }

    fun refreshJobs() {
        // The filter is picked most-general first. With project id 0 every job is listed. With
        // project 7 and jobset 0, project 7's jobs are listed. Otherwise the jobset's jobs are
        // listed. The return code is ignored, and a null list becomes empty.
        val (_, fetched) = when {
            selectedProject.id == 0 -> {
                ApiConfig.restService.jobService.listJobs()
            }
            selectedJobset.id == 0 -> {
                ApiConfig.restService.jobService.listProjectJobs(selectedProject.id)
            }
            else -> {
                ApiConfig.restService.jobService.listJobsetJobs(selectedJobset.id)
            }
        }
        jobs = fetched ?: emptyList()
        view.setJobs(jobs)
        if (view.selectedJobCount == 1) {
            // The view's selected job is looked up (by id) in the freshly fetched list so the
            // completed-runs panel uses current data. A job no longer in the list is skipped.
            val j = jobs!!.getOrNull(jobs!!.indexOf(view.selectedJob))
            if (j != null) refreshLastCompletedRuns(j)
        }
    }

    private fun populateProjects() {
        // An artificial "*All*" entry with id 0 is put first, and projectSelected and refreshJobs
        // treat that id as "no project filter".
        val projects = ArrayList<ProjectDTO>()
        val all = ProjectDTO()
        all.id = 0
        all.name = "*All*"
        projects.add(all)
        val (_, second) = ApiConfig.restService.projectService.getProjects()
        projects.addAll(second ?: emptyList())
        view.setProjects(projects)
        // Jobsets stay hidden until a real project is chosen, yet the full jobset list still feeds
        // the filter, copy-to and move-to pickers.
        view.hideJobsets()
        val (_, second1) = ApiConfig.restService.jobsetService.getJobsets()
        val jobsets = second1 ?: emptyList()
        view.setAllJobsets(jobsets)
        view.setCopyJobsets(jobsets)
        view.setMoveJobsets(jobsets)
    }

    private fun populateJobsets(project: ProjectDTO) {
        // The list starts with an "*All*" jobset (id 0, project 0), which jobsetSelected maps to
        // every job of the selected project.
        val jobsets = ArrayList<JobsetDTO>()
        val all = JobsetDTO()
        all.id = 0
        all.name = "*All*"
        all.projectId = 0
        all.projectName = "*All*"
        jobsets.add(all)
        val (_, second) = ApiConfig.restService.jobsetService.getJobsetsByProjectId(project.id)
        jobsets.addAll(second ?: emptyList())
        view.setJobsets(jobsets)
        // The first real jobset is preselected when one exists. If the service returns 2 jobsets,
        // the list holds 3 and index 1 is chosen. With none, only "*All*" is left.
        if (jobsets.size > 1) {
            view.setSelectedJobset(jobsets[1])
        } else {
            view.setSelectedJobset(jobsets[0])
        }
    }

    fun projectSelected(project: ProjectDTO) {
        // Stored before anything else, so that the later jobsetSelected calls resolve "*All*"
        // against this project.
        selectedProject = project
        if (project.id != 0) {
            populateJobsets(project)
            view.showJobsets()
        } else {
            // Choosing the "*All*" project hides the jobset picker and loads every jobset and
            // every job, without touching the jobs property.
            view.hideJobsets()
            val (_, second) = ApiConfig.restService.jobsetService.getJobsets()
            view.setJobsets(second ?: emptyList())
            val (_, second1) = ApiConfig.restService.jobService.listJobs()
            view.setJobs(second1 ?: emptyList())
        }
        // Any previous job selection and open job panel belong to the old filter, so they are
        // cleared.
        jobDeselected()
    }

    fun jobsetSelected(jobset: JobsetDTO) {
        selectedJobset = jobset
        try {
            // A real jobset loads its own jobs. The "*All*" entry (id 0) loads all jobs of
            // selectedProject, so it depends on projectSelected having run first.
            val (_, jobs) = if (jobset.id != 0) {
                ApiConfig.restService.jobService.listJobsetJobs(jobset.id)
            } else {
                ApiConfig.restService.jobService.listProjectJobs(selectedProject.id)
            }
            view.setJobs(jobs ?: emptyList())
        } catch (e: Exception) {
            log.error("jobsetSelected failed", e)
            Notification.show("Error loading jobs: " + e.message, Notification.Type.ERROR_MESSAGE)
        }
        // Runs even after a failure, so the screen always returns to the list-only state.
        jobDeselected()
    }

    // Jobs backed by a YAML definition are unlinked instead of deleted
    private fun deleteOneJob(job: JobDTO): Int {
        // The result is the service return code, and callers treat 0 as success.
        return if (!job.yamlJobName.isBlank()) {
            ApiConfig.restService.yamlJobService.unlinkStub(job.yamlJobName)
        } else {
            ApiConfig.restService.jobService.deleteJob(job.id)
        }
    }

    fun jobsDeleted(jobs: Set<JobDTO>) {
        val msg: String
        // Up to five jobs are named one per line by their fully qualified name. Larger sets are
        // summarized as a count, such as "12 job(s)".
        if (jobs.size <= 5) {
            val listOfJobs = StringBuilder()
            for (j in jobs) {
                listOfJobs.append(j.fqnName).append("\r\n")
            }
            // trimIndent drops the empty line left after the final line break, so the question
            // does not end with a blank line.
            msg = listOfJobs.toString().trimIndent()
        } else {
            msg = jobs.size.toString() + " job(s)"
        }
        MessageBox.showPlain(Icon.QUESTION,
                "Confirm Delete",
                "Do you really want to delete $msg?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        // Delete rights are checked per job only after the user confirms. Jobs
                        // without rights, or whose delete fails, are reported one by one and
                        // skipped.
                        var count = 0
                        for (job in jobs) {
                            if (job.rights.hasDelete) {
                                if (deleteOneJob(job) == 0) {
                                    count++
                                } else {
                                    Notification.show(String.format("There was a problem %s %s", "delete", job.name), Notification.Type.WARNING_MESSAGE)
                                }
                            } else {
                                Notification.show(String.format("You do not have permission to %s %s", "delete", job.name), Notification.Type.WARNING_MESSAGE)
                            }
                        }
                        // The list is reloaded only if at least one delete succeeded, and the
                        // selection is reset first so it points at no removed job.
                        if (count > 0) {
                            view.resetSelected()
                            refreshJobs()
                        }
                    }
                },
                ButtonId.YES,
                ButtonId.NO).styled()
    }

    fun jobDeleted(job: JobDTO) {
        MessageBox.showPlain(Icon.QUESTION,
                "Confirm Delete",
                "Do you really want to delete " + job.name + "?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        // The right is checked only after the YES answer, so a job without delete
                        // rights still gets the confirmation dialog before the refusal.
                        if (job.rights.hasDelete) {
                            if (deleteOneJob(job) == 0) {
                                // Reloads the current jobset's jobs, and through jobsetSelected
                                // also clears the job selection.
                                jobsetSelected(selectedJobset)
                                view.hideJobPanel()
                                Notification.show(job.name + " deleted", Notification.Type.TRAY_NOTIFICATION)
                            } else {
                                Notification.show(String.format("There was a problem %s %s", "deleting", job.name), Notification.Type.WARNING_MESSAGE)
                            }
                        } else {
                            Notification.show(String.format("You do not have permission to %s %s", "delete", job.name), Notification.Type.WARNING_MESSAGE)
                        }
                    }
                },
                ButtonId.YES,
                ButtonId.NO).styled()
    }

    fun jobsCopied(jobs: Set<JobDTO>, jobset: JobsetDTO?, isMove: Boolean) {
        // An empty set does nothing at all, including leaving the current selection and view state
        // unchanged.
        if (jobs.size > 0) {
            // Kept as a list so that, after the loop, a single copied job can be reselected by
            // index.
            val jobslist: List<JobDTO> = ArrayList(jobs)
            var targetJobset: JobsetDTO? = null
            var doRefresh = false
            for (job in jobs) {
                // In personal edition each copy goes into the job's own jobset, and a move request
                // is passed over with no service call and no notice.
                if (isPersonal()) {
                    if (!isMove) {
                        if (ApiConfig.restService.jobService.copyJob(job.id, job.jobsetId) == 0) {
                            doRefresh = true
                            Notification.show(job.name + " cloned", Notification.Type.TRAY_NOTIFICATION)
                        } else {
                            Notification.show(String.format("There was a problem %s %s", "copying", job.name),
                                    Notification.Type.WARNING_MESSAGE)
                        }
                    }
                    continue
                } else {
                    // With no target given, the job's own jobset is fetched and used, so a plain
                    // copy lands beside the original.
                    targetJobset = jobset ?: ApiConfig.restService.jobsetService.getJobsetById(job.jobsetId).second!!
                }
                // Create rights on the target are required for both copy and move.
                if (targetJobset.rights.hasCreate) {
                    if (isMove) {
                        // A move also needs delete rights on the job, because it leaves the source
                        // jobset.
                        if (job.rights.hasDelete) {
                            // Moving to the "*All*" entry (id 0) or to the jobset the job is
                            // already in is skipped without any notice.
                            if (targetJobset.id != 0 && targetJobset.id != job.jobsetId) {
                                if (ApiConfig.restService.jobService.moveJob(job.id, targetJobset.id) == 0) {
                                    doRefresh = true
                                    Notification.show(job.name + " moved to " + targetJobset.name, Notification.Type.TRAY_NOTIFICATION)
                                } else {
                                    Notification.show(String.format("There was a problem %s %s", "copying", job.name), Notification.Type.WARNING_MESSAGE)
                                }
                            }
                        } else {
                            Notification.show(String.format("You do not have permission to %s %s", "delete (move)", job.name))
                        }
                        continue
                    }
                    if (ApiConfig.restService.jobService.copyJob(job.id, targetJobset.id) == 0) {
                        doRefresh = true
                        Notification.show(job.name + " copied to " + targetJobset.name, Notification.Type.TRAY_NOTIFICATION)
                    } else {
                        Notification.show(String.format("There was a problem %s %s", "copying", job.name), Notification.Type.WARNING_MESSAGE)
                    }
                } else {
                    Notification.show(String.format("You do not have permission to %s %s", "create job(s) in", targetJobset.name))
                }
            }
            // The list is reloaded once after the loop, and only if some copy or move succeeded.
            // Moves also clear the selection, because moved jobs may drop out of the current
            // filter.
            if (doRefresh) {
                if (isMove) {
                    view.resetSelected()
                }
                refreshJobs()
            }
            // A single job is selected again after the operation. With several, the view goes back
            // to the list-only state.
            if (jobslist.size == 1) {
                view.setAsSelected(jobslist[0])
            } else {
                setOnlyJobsVisible()
            }
        }
    }

    fun exportRequested(jobs: List<JobDTO>) {
        // Export and import forms open only for library administrators in editions that support
        // them, and other callers are ignored without a notice.
        if (canAdminLibrary) {
            view.showExportForm(jobs)
        }
    }

    fun importRequested() {
        if (canAdminLibrary) {
            view.showImportForm()
        }
    }

    fun jobAdded(job: JobDTO) {
        // The run block lets return@run act as an early exit from the personal-edition branch.
        run {
            if (isPersonal()) {
                // Personal edition places every new job in the default jobset via
                // insertBaseJobInDefault.
                job.jobsetId = 0
                if (ApiConfig.restService.jobService.insertBaseJobInDefault(job.toCreateJobDTO()) == 0) {
                    this.view.clearJobProperties()
                    this.view.showNewJobForm(false)
                    val (_, second) = ApiConfig.restService.jobService.listJobs()
                    view.setJobs(second ?: emptyList())
                    // The new job is found by name in the freshly loaded list, taking the first
                    // match, then read again by its fully qualified name before it is opened for
                    // editing.
                    val added = view.getJobs()?.firstOrNull { it.name == job.name }
                    added?.run {
                        val (_, fetched) = ApiConfig.restService.jobService.getJobByFqn(fqnName)
                        fetched?.run { editNewlyAddedJob(fetched) }
                    }
                } else {
                    MessageBox
                            .showPlain(Icon.ERROR, "Create Job", "There was a problem creating the Job", ButtonId.OK)
                            .styled()
                }
                return@run
            }
            // Jobs can only be created in a real jobset. A null or "*All*" (id 0) selection gets
            // the "You must select a Jobset" error.
            if (view.selectedJobset != null && view.selectedJobset!!.id != 0) {
                job.jobsetId = view.selectedJobset!!.id
                job.projectId = view.selectedJobset!!.projectId
                // Builds the project:jobset:job name. For example, project "Ops", jobset "Nightly"
                // and job "Backup" give "Ops:Nightly:Backup", which is then used to read the job
                // back.
                job.fqnName = view.selectedJobset!!.projectName + ":" + view.selectedJobset!!.name + ":" + job.name

                if (selectedJobset.rights.hasCreate) {
                    if (ApiConfig.restService.jobService.insertBaseJob(job.toCreateJobDTO()) == 0) {
                        // The inserted job is read back by its fully qualified name so the editor
                        // gets the server's copy, including rights. If that read returns null, the
                        // form stays open.
                        val (_, jobWithRights) = ApiConfig.restService.jobService.getJobByFqn(job.fqnName)
                        if (jobWithRights != null) {
                            this.view.clearJobProperties()
                            this.view.showNewJobForm(false)
                            this.view.setJobs(ApiConfig.restService.jobService.listJobsetJobs(view.selectedJobset!!.id).second)
                            editNewlyAddedJob(jobWithRights)
                        }
                    } else {
                        MessageBox
                                .showPlain(Icon.ERROR, "Create Job", "There was a problem creating the Job", ButtonId.OK)
                                .styled()
                    }
                } else {
                    Notification.show(String.format("You do not have permission to %s %s", "create job in", selectedJobset.name), Notification.Type.WARNING_MESSAGE)
                }
            } else {
                MessageBox
                        .showPlain(Icon.ERROR, "Create Job", "You must select a Jobset", ButtonId.OK)
                        .styled()
            }
        }
    }

    fun jobAddCanceled() {
        view.showNewJobForm(false)
    }

    fun refreshCompletedRuns(job: JobDTO, fromDate: Date, toDate: Date) {
        // The end-date field is set to the current time, while the query itself still uses the
        // given toDate.
        view.setEndDate(Date())
        val (rc, work) = ApiConfig.restService.jobActivityService.getJobWorkCompletedOnDateRange(job.id, fromDate, toDate)
        if (rc == 0) {
            // Nothing changes in the view when the return code is non-zero.
            view.setJobExecutionHistory(work!!)
        }
    }

    fun refreshLastCompletedRuns(job: JobDTO) {
        // A last-run time at or before the epoch (time <= 0) counts as never run, and the
        // completed-runs panel is hidden.
        if (job.lastRanDate.time > 0) {
            view.setLogDate(DateTime(job.lastRanDate))
            view.showCompletedRunsPanel()
        } else {
            view.hideCompletedRunsPanel()
        }
    }

    fun jobSelected() {
        try {
            if (view.selectedJobCount == 1) {
                // Unsaved changes in the open editor are saved before the panel is reloaded for
                // the newly selected job.
                if (view.jobPropertiesChanged()) {
                    view.saveJob()
                }
                setJobRelatedViewsVisible()
                updateJobRelatedData()
                view.hideLog()
                view.selectedJob?.run {
                    // The job is read again by id so the last-run info and the copy/move target
                    // lists come from current server data rather than the list entry.
                    val job = ApiConfig.restService.jobService.getJobById(this.id).second
                    job?.let {
                        refreshLastCompletedRuns(job)
                        view.filterCopyToMoveToJobsets(job)
                    }
                }
                // The editor opens when the user has update rights. Read or import/export rights
                // give a read-only view, and anything else hides the job panel.
                if (view.selectedJob!!.rights.hasUpdate) {
                    modifyJob()
                } else if (view.selectedJob!!.rights.hasRead || view.selectedJob!!.rights.hasImportExport) {
                    viewJob()
                } else {
                    view.showJobPanel(false)
                }
            } else if (view.selectedJobCount > 1) {
                setJobsRelatedViewsVisible()
            } else {
                jobDeselected()
            }
        } catch (e: Exception) {
            log.error("jobSelected failed", e)
            Notification.show("Error selecting job: " + e.message, Notification.Type.WARNING_MESSAGE)
        }
    }

    /**
     * Follows the same path as a single selection in jobSelected, but skips the save of the
     * previous job and the rights check, and always opens the editor.
     */
    fun editNewlyAddedJob(job: JobDTO) {
        view.setSelected(job)
        setJobRelatedViewsVisible()
        updateJobRelatedData()
        view.hideLog()
        refreshLastCompletedRuns(job)
        view.filterCopyToMoveToJobsets(job)
        modifyJob(job)
    }

    val todaysDate: Date
        get() {
            // The round trip through DateTime keeps the full current time, not midnight of today.
            val dt = DateTime(Date())
            return dt.toDate()
        }

    fun jobDeselected() {
        setOnlyJobsVisible()
        view.hideJobPanel()
    }

    fun jobHistoryIsSelected() {
        view.showLog()
        val job = view.selectedJobHistory
        // Loads the log messages of the chosen run, looked up by its workId.
        val (_, second) = ApiConfig.restService.jobActivityService.getJobLogMessagesByRunId(job.workId)
        view.setJobExecutionMessages(second!!)
    }

    fun jobHistoryIsNotSelected() {
        view.hideLog()
        // The log is emptied as well as hidden, so no old run's messages stay behind.
        view.setJobExecutionMessages(ArrayList())
    }

    fun specificJobHistoryFiltersSetAs(from: Date, to: Date) {
        val job = view.selectedJob
        // Nothing happens when no job is selected. When the return code is non-zero, the history
        // shown stays as it was.
        job?.run {
            val (rc, history) = ApiConfig.restService.jobActivityService.getJobWorkCompletedOnDateRange(this.id, from, to)
            if (rc == 0) {
                view.setJobExecutionHistory(history!!)
            }
        }
    }

    fun runJobs() {
        val jobs = view.selectedJobs
        val jobService = ApiConfig.restService.jobService
        // All selected ids go to the service in one call, and its result is ignored.
        jobService.runJobIds(jobs.map { it.id })
    }

    fun modifyJob() {
        val job = view.selectedJob!!
        // This overload checks update rights. The one below opens the editor without any rights
        // check.
        if (job.rights.hasUpdate) {
            edit(job)
        } else {
            Notification.show(String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    fun modifyJob(job: JobDTO) {
        edit(job)
    }

    fun viewJob() {
        val job = view.selectedJob!!
        if (job.rights.hasRead || job.rights.hasImportExport) {
            view(job)
        }
    }

    val job: JobDTO
        get() = JobDTO()

    /**
     * Personal edition may always add jobs. Elsewhere a real project and a real jobset (id > 0)
     * must be chosen, and the view's selected jobset must grant create rights.
     */
    fun addJob() {
        if (isPersonal()) {
            view.showNewJobForm(true)
        } else if (isProjectSelected) {
            if (isJobsetSelected) {
                if (view.selectedJobset!!.rights.hasCreate) {
                    view.showNewJobForm(true)
                } else {
                    Notification.show(String.format("You do not have permission to %s %s", "create jobs in", view.selectedJobset!!.name),
                            Notification.Type.WARNING_MESSAGE)
                }
            } else {
                Notification.show("You need to select a jobset", Notification.Type.WARNING_MESSAGE)
            }
        } else {
            Notification.show("You need to select a project", Notification.Type.WARNING_MESSAGE)
        }
    }

    private val isProjectSelected: Boolean
        get() = selectedProject.id > 0

    private val isJobsetSelected: Boolean
        get() = selectedJobset.id > 0

    fun pasteJobTasks() {
        val job = view.selectedJob
        // With no selected job or an empty clipboard, the pasting is skipped, but the clipboard is
        // still cleared below.
        if (job != null && jobTasksInClipboard()) {
            if (job.rights.hasUpdate) {
                // The clipboard's own TaskDTO objects are changed in place before each insert.
                for (clippedTask in getClipboardJobTasks()) {
                    // A task pasted back into its own job is renamed, so "Backup" becomes "Backup
                    // - Copy".
                    if (clippedTask.jobId == job.id) {
                        clippedTask.name = clippedTask.name + " - Copy"
                    }
                    clippedTask.jobId = job.id
                    // Sequence and resume link are reset, since the values from the source job do
                    // not apply in the target.
                    clippedTask.sequence = 0
                    clippedTask.resumeTaskId = 0
                    // The target's tasks are fetched again for every clipped task, so tasks
                    // inserted earlier in this loop count as duplicates too.
                    val (rc, jobTasks) = ApiConfig.restService.jobService.getJobTasks(job.id)
                    if (rc == 0) {
                        // The target job's tasks are fetched, and the paste is refused when a
                        // task of the same name is already present.
                        val sameTaskInTargetJob = jobTasks!!.firstOrNull { it.name == clippedTask.name }
                        if (sameTaskInTargetJob == null) {
                            ApiConfig.restService.jobService.insertTask(clippedTask.toCreateTaskDTO(job.id))
                        } else {
                            Notification.show(String.format("There was a problem %s %s", "adding", clippedTask.name) + " - task already exists in job", Notification.Type.WARNING_MESSAGE)
                        }
                    }
                }
            } else {
                Notification.show(String.format("You do not have permission to %s %s", "update", job.name), Notification.Type.WARNING_MESSAGE)
            }
        }
        // The clipboard is cleared whether or not the paste succeeded or was permitted.
        clearClipboard()
        this.view.showPasteJobTasksVisible(false)
        // With no job selected there is no job to read back and reselect.
        if (job == null) return
        // The job is read again and selected, and jobSelected then refreshes the panels with the
        // new tasks.
        val (rc, job1) = ApiConfig.restService.jobService.getJobById(job.id)
        if (rc == 0) {
            view.setAsSelected(job1!!)
            jobSelected()
        }
    }

    fun toggleJobStatus() {
        val job = view.selectedJob!!
        if (job.rights.hasUpdate) {
            // Asks the service for the opposite of the job's current enabled flag.
            val result = ApiConfig.restService.jobService.setEnabledStatus(job.id, !job.enabled)
            if (result == 0) {
                // The view's status changes only on success, while the list is reloaded either
                // way.
                view.setCurrentJobEnabledStatusAs(!job.enabled)
            }
            refreshJobs()
        } else {
            Notification.show(String.format("You do not have permission to %s %s", "update", job.name),
                    Notification.Type.WARNING_MESSAGE)
        }
    }

    fun jobsEnabled() {
        val jobs = view.selectedJobs
        // Jobs without update rights are reported and skipped. The service results are ignored,
        // and the list is reloaded once at the end.
        for (job in jobs) {
            if (job.rights.hasUpdate) {
                ApiConfig.restService.jobService.setEnabledStatus(job.id, true)
            } else {
                Notification.show(String.format("You do not have permission to %s %s", "update", job.name), Notification.Type.WARNING_MESSAGE)
            }
        }
        refreshJobs()
    }

    fun jobsDisabled() {
        val jobs = view.selectedJobs
        for (job in jobs) {
            if (job.rights.hasUpdate) {
                ApiConfig.restService.jobService.setEnabledStatus(job.id, false)
            } else {
                Notification.show(String.format("You do not have permission to %s %s", "update", job.name), Notification.Type.WARNING_MESSAGE)
            }
        }
        refreshJobs()
    }

    /**
     * Returns the screen to the list-only state, with no selection, no detail panels and the add
     * button shown.
     */
    private fun setOnlyJobsVisible() {
        view.setJobControlButtonsInvisible()
        view.hideCompletedRunsPanel()
        view.showNewJobForm(false)
        view.resetSelected()
        view.showJobAddButton(true)
    }

    private fun setJobRelatedViewsVisible() {
        view.setJobControlButtonsVisible()
        view.resizeSplitPanel()
    }

    /**
     * Shown when several jobs are selected. Only the bulk controls remain, and every single-job
     * panel is hidden.
     */
    private fun setJobsRelatedViewsVisible() {
        view.setJobControlButtonsMultiSelect()
        view.hideJobPanel()
        view.hideCompletedRunsPanel()
        view.hideLog()
    }

    private fun updateJobRelatedData() {
        val job = view.selectedJob!!
        run {
            // The job panel is shown when the user holds any of update, read, execute or
            // import/export rights on the job.
            val showPanel = (job.rights.hasUpdate
                    || job.rights.hasRead
                    || job.rights.hasExecute
                    || job.rights.hasImportExport)

            view.showJobPanel(showPanel)

            view.setCanEdit(job.rights.hasUpdate)
            view.setCanExecute(job.rights.hasExecute)

            // The enable/disable controls are set up only for users with update rights, and hidden
            // for everyone else.
            if (job.rights.hasUpdate) {
                view.setCurrentJobEnabledStatusAs(job.enabled)
                view.setToggleJobStatusCaption(job.enabled)
            } else {
                view.showStatusButtons(false)
            }

            view.showRunVisible(job.rights.hasExecute)
            view.showCopyVisible(job.rights.hasCreate)
            view.showCopyToMoveTo(job.rights.hasRead)
            // The paste button appears only when tasks are clipped and the job can be updated.
            view.showPasteJobTasksVisible(jobTasksInClipboard() &&
                    job.rights.hasUpdate)
        }
    }

    private fun updateJobLogData() {
        // Resets the date filters and empties both the run history and the log messages.
        view.resetDateFilters()
        view.setJobExecutionHistory(ArrayList(0))
        view.setJobExecutionMessages(ArrayList(0))
    }

    private fun edit(newJob: JobDTO) {
        view.openJob(newJob)
    }

    private fun view(job: JobDTO) {
        view.viewJob(job)
    }

    /**
     * True exactly when at least one task is held in the clipboard.
     */
    private fun jobTasksInClipboard(): Boolean {
        var ret = false
        ret = jobTasksClipboard.size > 0
        return ret
    }

    fun closeEditView() {
        view.hideJobPanel()
    }

    private fun setSelectedProjectAndJobset() {
        // The jobset is captured before the project is set on the view, so the value passed on is
        // the one held on entry even if setting the project changes selectedJobset.
        val savedJobset = selectedJobset
        view.setSelectedProject(selectedProject)
        view.setSelectedJobset(savedJobset)
    }

    private fun hideJobControlButtons() {
        // Hides six single-job controls: copy, paste, run, toggle status, disable and enable.
        view.showCopyVisible(false)
        view.showPasteJobTasksVisible(false)
        view.showRunVisible(false)
        view.showToggleJobStatusButton(false)
        view.showDisableButton(false)
        view.showEnableButton(false)
    }

    fun helpSelected() {
        // Opens the help window for the "job_help" property key.
        InTouchUI.getCurrent().showHelpWindowForProperty("job_help")
    }
}
