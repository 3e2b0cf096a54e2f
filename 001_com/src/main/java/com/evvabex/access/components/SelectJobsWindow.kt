/*
 * Presents a modal window where a user drills down from projects to jobsets to jobs in three
 * linked lists and grants rights to the chosen jobs. Picking a project or jobset only reports it
 * to the RolesView panel, and list contents arrive through setProjects, setJobsets and setJobs.
 * Selecting jobs reveals Apply and Done, which pass the selected jobs plus the rights from the
 * embedded AbstractRightsForm to panel.jobsSelected. Apply keeps the window open and drops the
 * granted jobs from the list, while Done and Cancel close it via panel.closeSelector. The layout
 * is built in the constructor, so the setters can be used as soon as the window exists; they
 * dereference the lists and buttons created there.
 */
package com.evvabex.access.components

import com.evvabex.access.RolesView
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.utils.ButtonFactory
import com.vaadin.data.Property
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.ListSelect
import com.vaadin.ui.Notification
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window

/**
 * The window never fetches data itself: each list change is reported to panel, and content comes
 * back through the public setters.
 */
class SelectJobsWindow(
        var panel: RolesView
) : Window("Select Jobs") {

    /**
     * BeanItemContainer uses each DTO object itself as the item id, which is why removeItem(job)
     * and casting list values to the DTO types work.
     */
    var projectsContainer = BeanItemContainer(ProjectDTO::class.java)
    var jobsetsContainer = BeanItemContainer(JobsetDTO::class.java)
    var jobsContainer = BeanItemContainer(JobDTO::class.java)

    private var btnDone: Button? = null
    private var btnApply: Button? = null
    private val rights = AbstractRightsForm()

    private var jobsList: ListSelect? = null
    private var jobsetsList: ListSelect? = null
    private var projectsList: ListSelect? = null

    /**
     * Sort spec used by the setters: ascending by name, with the first ordering flag paired with
     * the single property.
     */
    var properties = arrayOf<Any>("name")
    var ordering = booleanArrayOf(true, false)

    /**
     * The form's options are configured before the layout places it, and then the window is built
     * and centred.
     */
    init {
        rights.showCascade(false)
        rights.showCreate(false)
        rights.showImportExport(true)

        showWindow()
    }

    private fun showWindow() {
        createLayout()
        center()
    }

    /**
     * Hides Apply and Done until jobs are selected again.
     */
    fun setProjects(Projects: List<ProjectDTO>) {
        projectsContainer.removeAllItems()
        projectsContainer.addAll(Projects)
        projectsContainer.sort(properties, ordering)

        showDoneButton(false)
    }

    /**
     * Clears the jobset selection and empties the jobs, so jobs from the previous jobset are not
     * shown. The jobsets listener ignores the null value, so panel.jobsetSelected is not called
     * here.
     */
    fun setJobsets(Jobsets: List<JobsetDTO>) {
        jobsetsContainer.removeAllItems()
        jobsetsContainer.addAll(Jobsets)
        jobsetsContainer.sort(properties, ordering)

        jobsetsList!!.setValue(null)
        //reset lists below

        jobsContainer.removeAllItems()

        showDoneButton(false)
    }

    fun setJobs(Jobs: List<JobDTO>) {
        jobsContainer.removeAllItems()
        jobsContainer.addAll(Jobs)
        jobsContainer.sort(properties, ordering)

        showDoneButton(false)
        // Clearing the selection fires the jobs listener, which recomputes button visibility from
        // the now empty selection.
        jobsList!!.setValue(null)
    }

    /**
     * Takes already granted jobs out of the list so they cannot be picked again, matching them by
     * item id.
     */
    fun remove(jobs: List<JobDTO>) {
        for (job in jobs) {
            jobsContainer.removeItem(job)
        }
        jobsList!!.setValue(null)
    }

    /**
     * Returns the whole set in multi-select mode (as createJobsList sets), otherwise the single
     * value, or an empty list if nothing is selected or the list is not built yet.
     */
    private fun getSelected(): List<JobDTO> {
        val jobs = mutableListOf<JobDTO>()

        if (jobsList != null) {
            if (jobsList!!.isMultiSelect) {
                @Suppress("UNCHECKED_CAST")
                jobs.addAll(jobsList!!.value as Set<JobDTO>)
            } else {
                if (jobsList!!.value != null) {
                    jobs.add(jobsList!!.value as JobDTO)
                }
            }
        }
        return jobs.toList()
    }

    /**
     * Unlike getSelected, this assumes jobsList already exists.
     */
    private fun removeSelectedJobs() {
        if (jobsList!!.isMultiSelect) {
            @Suppress("UNCHECKED_CAST")
            for (job in jobsList!!.value as Set<JobDTO>) {
                jobsContainer.removeItem(job)
            }
        } else {
            if (jobsList!!.value != null) {
                jobsContainer.removeItem(jobsList!!.value)
            }
        }

        jobsList!!.setValue(null)
    }

    private fun resetSelection() {

        removeSelectedJobs()
    }

    /**
     * apply/done - commit selections, cancel - discard them.
     *
     */
    private fun createButtons(): Component {

        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        btnApply = ButtonFactory.createApplyLinkButton()
        btnApply!!.description = "Apply selection and continue"
        btnApply!!.isVisible = false

        btnApply!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {

                // Rights must be chosen first; otherwise nothing is sent and a warning is shown.
                if (rights.optionsSet()) {
                    panel.jobsSelected(getSelected(), rights.rights)

                    // After the hand-off, the rights form is reset for the next batch and the
                    // granted jobs leave the list, so the same jobs cannot be granted twice.
                    rights.resetOptions()
                    remove(getSelected())

                    showDoneButton(false)
                } else {
                    Notification.show("You need to select rights",
                            Notification.Type.WARNING_MESSAGE)
                }
            }
        })

        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.description = "Apply selection and exit"
        btnDone!!.isVisible = false

        btnDone!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {

                // Same hand-off as Apply, but it ends the session instead of allowing another
                // batch.
                if (rights.optionsSet()) {
                    panel.jobsSelected(getSelected(), rights.rights)

                    panel.closeSelector(this@SelectJobsWindow)
                    this@SelectJobsWindow.close()
                } else {
                    Notification.show("You need to select rights",
                            Notification.Type.WARNING_MESSAGE)
                }

            }
        })

        // Cancel never calls jobsSelected, so an unapplied selection is discarded; batches already
        // sent by Apply stay sent.
        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        btnCancel.addClickListener {
            panel.closeSelector(this@SelectJobsWindow)
            this@SelectJobsWindow.close()
        }

        hlButtons.addComponents(btnApply, btnDone, btnCancel)

        return hlButtons
    }

    /**
     * Apply and Done always share visibility. This needs createButtons to have run, since both
     * buttons are dereferenced.
     */
    private fun showDoneButton(value: Boolean) {
        btnDone!!.isVisible = value
        btnApply!!.isVisible = value
    }

    fun createLayout() {
        val content = VerticalLayout()
        val lists = HorizontalLayout()
        lists.setSpacing(true)
        lists.setSizeFull()

        projectsList = createProjectsList()
        jobsetsList = createJobsetsList()
        jobsList = createJobsList()

        lists.addComponents(projectsList, jobsetsList, jobsList)
        // The ratios 0.25, 0.30 and 0.45 add up to 1, so the jobs column gets 45% of the row's
        // space, about 360px of 800px before margins.
        lists.setExpandRatio(projectsList, PROJECT_PCT)
        lists.setExpandRatio(jobsetsList, JOBSET_PCT)
        lists.setExpandRatio(jobsList, JOB_PCT)

        val buttons = createButtons()

        content.setSpacing(true)
        content.setSizeFull()
        content.setMargin(true)
        content.addComponents(rights, lists, buttons)
        content.setComponentAlignment(rights, Alignment.TOP_CENTER)
        content.setComponentAlignment(lists, Alignment.MIDDLE_LEFT)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)
        // Vertical split of 10%, 85% and 5%, which is about 50, 425 and 25px of the 500px height
        // before margins and spacing.
        content.setExpandRatio(rights, 0.10f)
        content.setExpandRatio(lists, 0.85f)
        content.setExpandRatio(buttons, 0.05f)

        isClosable = true
        isModal = true
        isResizable = true
        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)

        // Closing with the window's own close control also notifies the panel, so it hears about
        // every exit path.
        addCloseListener {
            panel.closeSelector(this@SelectJobsWindow)
        }
        setContent(content)
    }

    private fun createProjectsList(): ListSelect {
        val list = ListSelect("Projects")
        list.isNullSelectionAllowed = false
        list.containerDataSource = projectsContainer
        projectsContainer.sort(arrayOf<Any>("name"), booleanArrayOf(true))
        list.itemCaptionPropertyId = "name"
        list.setWidth(PROJECT_WIDTH)
        list.setSizeFull()
        // Null selection is disabled, so the value is cast as non-null. The jobset selection is
        // cleared before the panel hears of the new project.
        list.addValueChangeListener { event ->
            val project = event.property.value as ProjectDTO
            jobsetsList!!.setValue(null)
            panel.projectSelected(project)
        }
        return list
    }

    private fun createJobsList(): ListSelect {
        val list = ListSelect("Jobs")
        list.isNullSelectionAllowed = true
        list.containerDataSource = jobsContainer
        jobsContainer.sort(arrayOf<Any>("name"), booleanArrayOf(true))
        list.itemCaptionPropertyId = "name"
        list.setWidth(JOB_WIDTH)
        list.setSizeFull()
        // Multi-select makes the value a Set, which is the case getSelected and removeSelectedJobs
        // read.
        list.isMultiSelect = true
        list.addValueChangeListener(object : Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: Property.ValueChangeEvent) {
                // Apply and Done show only while at least one job is selected.
                showDoneButton(getSelected().size > 0)
            }
        })
        return list
    }

    private fun createJobsetsList(): ListSelect {
        val list = ListSelect("Jobsets")
        list.isNullSelectionAllowed = false
        list.containerDataSource = jobsetsContainer
        jobsetsContainer.sort(arrayOf<Any>("name"), booleanArrayOf(true))
        list.itemCaptionPropertyId = "name"
        list.setWidth(JOBSET_WIDTH)
        list.setSizeFull()
        list.addValueChangeListener { event ->
            val jobset = event.property.value as JobsetDTO?
            if (jobset != null) {
                jobsList!!.setValue(null)
                panel.jobsetSelected(jobset)
            }
        }
        return list
    }

    companion object {
        /**
         * The window is sized in pixels, while the column widths are percentages.
         */
        private val WINDOW_HEIGHT = "500px"
        private val WINDOW_WIDTH = "800px"
        private val PROJECT_WIDTH = "20%"
        private val JOBSET_WIDTH = "20%"
        private val JOB_WIDTH = "60%"
        private val PROJECT_PCT = 0.25f
        private val JOBSET_PCT = 0.30f
        private val JOB_PCT = 0.45f
    }
}
