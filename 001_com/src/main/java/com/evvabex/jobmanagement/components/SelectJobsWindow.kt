/*
 * A modal Vaadin window that lets the user pick jobs by drilling through three linked lists:
 * projects, then jobsets, then jobs. Each secondary constructor ties the window to one owning
 * view. Project and jobset clicks are forwarded to that owner, and setProjects, setJobsets and
 * setJobs are the only methods that refill the lists. Done hands the selected jobs to the owner
 * and closes the window. In personal or team mode only the jobs list is displayed.
 */
package com.evvabex.jobmanagement.components

import com.evvabex.automation.AiTriggersView
import com.evvabex.automation.SchedulesView
import com.evvabex.automation.TriggerFilesView
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.jobmanagement.ProjectsView
import com.evvabex.utils.ButtonFactory
import com.vaadin.data.Property
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.ListSelect
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window
import unnamed.isPersonalOrTeam

class SelectJobsWindow() : Window("Select Jobs") {
    companion object {
        private const val WINDOW_HEIGHT = "500px"
        private const val WINDOW_WIDTH = "800px"
        private const val PROJECT_WIDTH = "20%"
        private const val JOBSET_WIDTH = "20%"
        private const val JOB_WIDTH = "60%"
        private const val PROJECT_PCT = 0.25f
        private const val JOBSET_PCT = 0.3f
        private const val JOB_PCT = 0.45f
    }

    /**
     * At most one of these four owner fields is set, one per secondary constructor. Every listener
     * tests them in the order panel, schedulesPanel, triggerFilesPanel, aiTriggersPanel and
     * notifies the first non-null one. With the no-arg constructor all four stay null, so Done
     * only closes the window.
     */
    var panel: JobPropertiesPanel? = null
    var schedulesPanel: SchedulesView? = null
    var triggerFilesPanel: TriggerFilesView? = null
    var aiTriggersPanel: AiTriggersView? = null

    var projectsContainer: BeanItemContainer<ProjectDTO> = BeanItemContainer(ProjectDTO::class.java)
    var jobsetsContainer: BeanItemContainer<JobsetDTO> = BeanItemContainer(JobsetDTO::class.java)
    var jobsContainer: BeanItemContainer<JobDTO> = BeanItemContainer(JobDTO::class.java)

    private var jobsList: ListSelect? = null
    private var jobsetsList: ListSelect? = null
    private var projectsList: ListSelect? = null

    var selectorType: Int = 0

    var btnDone: Button? = null
    /**
     * Sort keys used by the three setters: sort by the "name" property, ascending.
     */
    var properties: Array<Any>
    var ordering: BooleanArray

    private var isMultiSelect: Boolean = false

    /**
     * Runs after the property initializers, so the containers already exist when createLayout
     * binds them to the lists. It also runs before any secondary constructor body, so the owner
     * fields are still null at this point. The listeners read those fields only when an event
     * fires, so they see the owner that was set later.
     */
    init {
        properties = arrayOf("name")
        ordering = booleanArrayOf(true, false)
        showWindow()
    }

    constructor(panel: JobPropertiesPanel?) : this() {
        this.panel = panel
    }

    constructor(panel: SchedulesView?) : this() {
        this.schedulesPanel = panel
    }

    constructor(panel: TriggerFilesView?) : this() {
        this.triggerFilesPanel = panel
    }

    constructor(panel: AiTriggersView?) : this() {
        this.aiTriggersPanel = panel
    }

    private fun showWindow() {
        createLayout()
        center()
    }

    /**
     * Replaces and re-sorts the projects only; the jobsets and jobs already shown are left as they
     * are.
     */
    fun setProjects(Projects: List<ProjectDTO>) {
        projectsContainer.removeAllItems()
        projectsContainer.addAll(Projects)
        projectsContainer.sort(properties, ordering)
    }

    /**
     * Also empties the jobs list, because jobs loaded for the previous jobset no longer match the
     * new jobset list.
     */
    fun setJobsets(Jobsets: List<JobsetDTO>) {
        jobsetsContainer.removeAllItems()
        jobsetsContainer.addAll(Jobsets)
        jobsetsContainer.sort(properties, ordering)
        jobsContainer.removeAllItems()
    }

    fun setJobs(Jobs: List<JobDTO>) {
        jobsContainer.removeAllItems()
        jobsContainer.addAll(Jobs)
        jobsContainer.sort(properties, ordering)
        // Clearing the value fires the jobs list listener, which works out again whether Done
        // should be visible.
        jobsList!!.value = null
    }

    /**
     * Matches jobs by id rather than by object identity, so DTOs from a separate query still
     * remove the right rows. For example, if the container holds ids 1, 2 and 3 and jobs has ids 2
     * and 5, only item 2 is removed and id 5 is ignored.
     */
    fun removeJobs(jobs: List<JobDTO>) {
        // Convert jobs to be removed to list of IDs.
        val idsToRemove = jobs.map { it.id }

        // Find job items in the container whose IDs are in the list of IDs to remove.
        val itemIds: List<JobDTO> = jobsContainer.itemIds

        // The matching items are collected into their own list first, and only then removed from
        // the container.
        val itemsToRemove: List<JobDTO> = itemIds.filter {
            idsToRemove.contains(it.id)
        }.toMutableList()

        // Remove the selected items from the container.
        for (item in itemsToRemove) {
            jobsContainer.removeItem(item)
        }
        jobsList!!.value = null
    }

    /**
     * Turns the list value into a List: a Set of JobDTO in multi-select mode, or a single JobDTO
     * or null otherwise. The result is empty when nothing is selected or the list has not been
     * built.
     */
    private fun getSelectedJobs(): List<JobDTO> {
        val jobs: MutableList<JobDTO> = arrayListOf()

        if (jobsList != null) {
            if (jobsList!!.isMultiSelect) {
                for (job in jobsList!!.value as Set<JobDTO>) {
                    jobs.add(job)
                }
            } else {
                if (jobsList!!.value != null) {
                    jobs.add(jobsList!!.value as JobDTO)
                }
            }
        }

        return jobs
    }

    /**
     * Removes whatever is currently selected from the jobs container, then clears the selection.
     */
    private fun removeSelectedJobs() {
        if (jobsList!!.isMultiSelect) {
            for (job in jobsList!!.value as Set<JobDTO>) {
                jobsContainer.removeItem(job)
            }
        } else {
            if (jobsList!!.value != null) {
                jobsContainer.removeItem(jobsList!!.value)
            }
        }
        jobsList!!.value = null
    }

    private fun resetSelection() {
        removeSelectedJobs()
    }

    /**
     * Keeps isMultiSelect in step with the list's mode. The jobs listener checks this flag, not
     * the list, to decide whether the value is a Set. createLayout has already run from init, so
     * jobsList is non-null here.
     */
    fun setMultiSelect(multiselect: Boolean) {
        jobsList!!.setMultiSelect(multiselect)
        isMultiSelect = multiselect
    }

    private fun showDoneButton(value: Boolean) {
        btnDone!!.isVisible = value
    }

    private fun createButtons(): Component {
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        // Done starts hidden and becomes visible only through the jobs list listener.
        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.description = "Apply selection and exit"
        btnDone!!.isVisible = false
        btnDone!!.addClickListener(
                object : Button.ClickListener {
                    override fun buttonClick(clickEvent: Button.ClickEvent) {
                        // The owner is chosen by the same precedence used in the list listeners.
                        if (panel != null) {
                            panel!!.jobsSelected(getSelectedJobs())
                        } else if (schedulesPanel != null) {
                            schedulesPanel!!.jobsSelected(getSelectedJobs())
                        } else if (triggerFilesPanel != null) {
                            triggerFilesPanel!!.jobsSelected(getSelectedJobs())
                        } else if (aiTriggersPanel != null) {
                            aiTriggersPanel!!.jobsSelected(getSelectedJobs())
                        }
                        // The window closes whether or not any owner was notified.
                        close()
                    }
                })

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        // Cancel closes the window without passing anything back to the owner.
        btnCancel.addClickListener(
                Button.ClickListener { close() })

        hlButtons.addComponents(btnDone, btnCancel)

        return hlButtons
    }

    /**
     * Called once from init. It must run before any setter, since those dereference jobsList.
     */
    fun createLayout() {
        // component containers
        val content = VerticalLayout()
        val lists = HorizontalLayout()

        lists.setSpacing(true)
        lists.setSizeFull()

        projectsList = createProjectsList()
        jobsetsList = createJobsetsList()
        jobsList = createJobsList()

        // In personal or team mode the projects and jobsets lists are still created and bound to
        // their containers, but they are never added to the layout. The jobs list then takes all
        // the horizontal space.
        if (isPersonalOrTeam()) {
            lists.addComponent(jobsList)
            lists.setExpandRatio(jobsList, 1.0f)
        } else {
            // add to component containers
            lists.addComponents(projectsList, jobsetsList, jobsList)

            // resize lists
            lists.setExpandRatio(projectsList, PROJECT_PCT)
            // The three ratios 0.25, 0.3 and 0.45 add up to 1.0, so the jobs list gets the largest
            // share of the row.
            lists.setExpandRatio(jobsetsList, JOBSET_PCT)
            lists.setExpandRatio(jobsList, JOB_PCT)
        }


        // create buttons layout
        val buttons = createButtons()

        // define main layout settings
        content.setSpacing(true)
        content.setSizeFull()
        content.setMargin(true)

        // add components to layout
        content.addComponents(lists, buttons)

        // set layout alignments
        content.setComponentAlignment(lists, Alignment.TOP_LEFT)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)

        // resize components of layout
        content.setExpandRatio(lists, 0.95f)
        content.setExpandRatio(buttons, 0.05f)

        setClosable(true)
        // Modal, so the rest of the UI is blocked until the user picks Done, Cancel or closes the
        // window.
        setModal(true)
        setResizable(true)
        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)
        setContent(content)
    }

    private fun createProjectsList(): ListSelect {
        val list = ListSelect("Projects")

        // Null selection is not allowed, so clicking does not clear an existing choice, and the
        // listener's cast expects a ProjectDTO value.
        list.setNullSelectionAllowed(false)
        list.setContainerDataSource(projectsContainer)
        // Sorts ascending by the projects view's name property id; setProjects re-sorts later
        // using properties.
        projectsContainer.sort(arrayOf(ProjectsView.ProjectProperty.Name.id), booleanArrayOf(true))
        list.setItemCaptionPropertyId(ProjectsView.ProjectProperty.Name.id)
        list.setWidth(PROJECT_WIDTH)
        // setSizeFull sets width to 100%, replacing the width set just above, so the layout's
        // expand ratio decides the actual width.
        list.setSizeFull()
        list.addValueChangeListener(
                Property.ValueChangeListener { event ->
                    showDoneButton(false)
                    val project: ProjectDTO = event.property.value as ProjectDTO

                    if (panel != null) {
                        panel!!.projectSelected(project)
                    } else if (schedulesPanel != null) {
                        schedulesPanel!!.projectSelected(project)
                    } else if (triggerFilesPanel != null) {
                        triggerFilesPanel!!.projectSelected(project)
                    } else if (aiTriggersPanel != null) {
                        aiTriggersPanel!!.projectSelected(project)
                    }
                })

        return list
    }

    private fun createJobsList(): ListSelect {
        val list = ListSelect("Jobs")

        list.setNullSelectionAllowed(false)
        // The list starts in multi-select mode, while isMultiSelect stays false until
        // setMultiSelect is called.
        list.setContainerDataSource(jobsContainer)
        jobsContainer.sort(arrayOf(ProjectsView.JobsetProperty.Name.id), booleanArrayOf(true))
        list.setItemCaptionPropertyId("name")
        list.setWidth(JOB_WIDTH)
        list.setSizeFull()
        list.setMultiSelect(true)
        list.addValueChangeListener(
                Property.ValueChangeListener {
                    // Done is shown only when something is selected. In multi-select, a set of two
                    // jobs gives size 2 and shows Done, while an empty set hides it. In
                    // single-select, any non-null value shows Done.
                    if (list.value == null) {
                        btnDone!!.isVisible = false
                    } else {
                        if (isMultiSelect) {
                            val selected = list.value as Set<JobDTO>
                            showDoneButton(selected.size > 0)
                        } else {
                            showDoneButton(true)
                        }
                    }
                })

        return list
    }

    private fun createJobsetsList(): ListSelect {
        val list = ListSelect("Jobsets")

        // Same setup as the projects list: no null selection, bound to its own container, sorted
        // by name.
        list.setNullSelectionAllowed(false)
        list.setContainerDataSource(jobsetsContainer)
        jobsetsContainer.sort(arrayOf(ProjectsView.JobsetProperty.Name.id), booleanArrayOf(true))
        list.setItemCaptionPropertyId(ProjectsView.JobsetProperty.Name.id)
        list.setWidth(JOBSET_WIDTH)
        list.setSizeFull()
        list.addValueChangeListener(
                Property.ValueChangeListener { event ->
                    showDoneButton(false)
                    val jobset: JobsetDTO = event.property.value as JobsetDTO

                    if (panel != null) {
                        panel!!.jobsetSelected(jobset)
                    } else if (schedulesPanel != null) {
                        schedulesPanel!!.jobsetSelected(jobset)
                    } else if (triggerFilesPanel != null) {
                        triggerFilesPanel!!.jobsetSelected(jobset)
                    } else if (aiTriggersPanel != null) {
                        aiTriggersPanel!!.jobsetSelected(jobset)
                    }

                })

        return list
    }
}
