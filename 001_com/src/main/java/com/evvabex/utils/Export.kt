/*
 * A modal window that takes a file name ending in .json and asks the REST import/export service to
 * export the ids of projects, jobsets or jobs handed in beforehand. Callers fill the selection
 * through the setters before the user clicks Done, which runs export(). export() checks the
 * trimmed name and keeps the window open if the check fails. Once the name passes, the window
 * closes whether or not anything was exported.
 */
package com.evvabex.utils

import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.rest.ApiConfig
import com.vaadin.server.ThemeResource
import com.vaadin.ui.Button
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Notification
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window

class Export : Window() {

    private val done: Button
    private val cancel: Button
    private val exportFileField = TextField("Export file")
    private val content: VerticalLayout = VerticalLayout()

    private var projects: MutableSet<ProjectDTO> = LinkedHashSet()
    private var jobsets: MutableSet<JobsetDTO> = LinkedHashSet()
    private var jobs: MutableSet<JobDTO> = LinkedHashSet()

    init {

        center()
        exportFileField.setRequired(true)
        exportFileField.columns = 30
        val hl = HorizontalLayout()
        hl.isSpacing = true
        hl.addComponents(exportFileField)

        content.addComponent(hl)
        content.setMargin(true)
        content.isSpacing = true
        setContent(content)

        exportFileField.value = ""
        caption = "Export"
        isClosable = true
        isModal = true
        isResizable = false
        icon = ThemeResource("icons/xml16.png")

        val hlButtons = HorizontalLayout()
        hlButtons.isSpacing = true
        done = ButtonFactory.createDoneLinkButton()
        done.addClickListener { export() }
        cancel = ButtonFactory.createCancelLinkButton()
        cancel.addClickListener { close() }
        hlButtons.addComponents(done, cancel)
        content.addComponent(hlButtons)
    }

    fun setProjects(value: List<ProjectDTO>) {
        // Copying into a new set drops entries that are equal to one another and keeps the list
        // order, so the export sends ids in the order given.
        projects = value.toSet().toMutableSet()
    }

    fun setJobsets(value: List<JobsetDTO>) {
        jobsets = value.toSet().toMutableSet()
    }

    fun setJobs(value: List<JobDTO>) {
        this.jobs = value.toSet().toMutableSet()
    }

    fun export() {
        val file = exportFileField.value

        // The trim predicate strips every character up to and including space, control characters
        // as well. For example, " a.json\t" becomes "a.json"; a name made only of such characters
        // counts as not supplied.
        if (file == null || file.trim { it <= ' ' }.isEmpty()) {
            Notification.show("Export", "Export file was not supplied", Notification.Type.WARNING_MESSAGE)
        } else if (!file.trim { it <= ' ' }.contains(".")) {
            Notification.show("Export", "Export file " + file.trim { it <= ' ' } + " is invalid. It must end in .json",
                    Notification.Type.ERROR_MESSAGE)
        } else if (!file.trim { it <= ' ' }.endsWith(".json")) {
            Notification.show("Export", "Export file " + file.trim { it <= ' ' } + " is invalid. It must end in .json",
                    Notification.Type.ERROR_MESSAGE)
        } else {

            var bFilesToExport = false
            if (projects.size + jobsets.size + jobs.size > 0) {
                bFilesToExport = true
            }

            if (!bFilesToExport) {
                Notification.show("Export", "Nothing to export", Notification.Type.WARNING_MESSAGE)
            } else {

                // The service result is kept only to test for 0, which alone shows the success
                // tray message. Any other value closes the window with no message.
                var success = -1

                // Only the first non-empty group is exported, checked in the order projects,
                // jobsets, jobs. If projects are set, any jobsets and jobs are ignored.
                if (projects.size > 0) {
                    success = ApiConfig.restService.importExportService
                        .exportProjectsById(projects.map { it.id }, file.trim { it <= ' ' })
                } else if (jobsets.size > 0) {
                    success = ApiConfig.restService.importExportService
                        .exportJobsetsById(jobsets.map { it.id }, file.trim { it <= ' ' })
                } else if (jobs.size > 0) {
                    success = ApiConfig.restService.importExportService
                        .exportJobsById(jobs.map { it.id }, file.trim { it <= ' ' })
                }

                if (success == 0) {
                    Notification.show("Export successful",
                        Notification.Type.TRAY_NOTIFICATION
                    )
                }
            }

            // This also runs after "Nothing to export".
            close()
        }
    }
}
