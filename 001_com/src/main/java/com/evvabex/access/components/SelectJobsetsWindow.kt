/*
 * A modal Vaadin window offers a projects list, a multi-select jobsets list and a rights form, and
 * reports choices back to the RolesView it was given. Picking a project calls
 * panel.projectSelected and clears the jobset selection. Apply and Done are visible only while at
 * least one jobset is selected. Both require rights to be set and then pass the selected jobsets
 * and rights to panel.jobsetsSelected. Apply then removes those jobsets from the list so the user
 * can keep assigning, while Done closes the window. The constructor builds the layout, so the list
 * fields are set before any public method uses them.
 */
package com.evvabex.access.components

import com.evvabex.access.RolesView
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.utils.ButtonFactory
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
 * Modal window for choosing jobsets of a project and assigning the selected rights to them.
 */
class SelectJobsetsWindow(panel: RolesView) : Window("Select Jobsets") {
    /**
     * Receives every callback from this window: project selection, assigned jobsets and closing.
     */
    var panel: RolesView
    var projectsContainer = BeanItemContainer(ProjectDTO::class.java)
    var jobsetsContainer = BeanItemContainer(JobsetDTO::class.java)
    private var btnDone: Button? = null
    private var btnApply: Button? = null
    private val rights: AbstractRightsForm = AbstractRightsForm()
    private var jobsetsList: ListSelect? = null
    private var projectsList: ListSelect? = null
    /**
     * Sort keys used by setProjects and setJobsets, which sort ascending by name.
     */
    var properties = arrayOf<Any>("name")
    var ordering = booleanArrayOf(true, false)

    private fun showWindow() {
        createLayout()
        center()
    }

    /**
     * The rights form is set up before showWindow because createLayout places it at the top of the
     * content.
     */
    init {
        this.panel = panel
        rights.showImportExport(true)
        showWindow()
    }

    /**
     * Replaces the whole list and re-sorts it, because addAll keeps the order of the given list.
     */
    fun setProjects(Projects: List<ProjectDTO>) {
        projectsContainer.removeAllItems()
        projectsContainer.addAll(Projects)
        projectsContainer.sort(properties, ordering)
    }

    fun setJobsets(Jobsets: List<JobsetDTO>) {
        jobsetsContainer.removeAllItems()
        jobsetsContainer.addAll(Jobsets)
        jobsetsContainer.sort(properties, ordering)
        // Setting the value to null fires the jobsets value listener, which hides Apply and Done.
        jobsetsList!!.value = null
    }

    /**
     * Removes only the given jobsets and clears the selection, which hides the buttons.
     */
    fun remove(jobsets: List<JobsetDTO>) {
        for (jobset in jobsets) {
            jobsetsContainer.removeItem(jobset)
        }
        jobsetsList!!.value = null
    }

    private val selectedJobsets: List<JobsetDTO>
        get() {
            val jobsets = ArrayList<JobsetDTO>()
            // In multi-select mode the value is a Set, so the selection is copied into a list for
            // the panel.
            for (jobset in jobsetsList!!.value as Set<JobsetDTO>) {
                jobsets.add(jobset)
            }
            return jobsets
        }

    /**
     * Drops the selected jobsets from the container, then clears the selection.
     */
    private fun removeSelected() {
        for (jobset in jobsetsList!!.value as Set<JobsetDTO>) {
            jobsetsContainer.removeItem(jobset)
        }
        jobsetsList!!.value = null
    }

    /**
     * Removes the selected jobsets rather than just deselecting them.
     */
    private fun resetSelection() {
        removeSelected()
    }

    private fun createButtons(): Component {
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)
        btnApply = ButtonFactory.createApplyLinkButton()
        btnApply!!.description = "Apply selection and continue"
        // Hidden at start and shown by the jobsets value listener once the selection is non-empty.
        btnApply!!.isVisible = false
        btnApply!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                if (rights.optionsSet()) {
                    panel.jobsetsSelected(selectedJobsets, rights.rights)
                    rights.resetOptions()
                    // The panel is called before removeSelected so that selectedJobsets still
                    // reads the current selection.
                    removeSelected()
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
                if (rights.optionsSet()) {
                    panel.jobsetsSelected(selectedJobsets, rights.rights)
                    // Done does not reset the rights or the list, because the window is closed
                    // right afterwards.
                    panel.closeSelector(this@SelectJobsetsWindow)
                    close()
                } else {
                    Notification.show("You need to select rights",
                            Notification.Type.WARNING_MESSAGE)
                }
            }
        })
        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        // Cancel notifies the panel without calling jobsetsSelected, so nothing is assigned.
        btnCancel.addClickListener {
            panel.closeSelector(this)
            close()
        }
        hlButtons.addComponents(btnApply, btnDone, btnCancel)
        return hlButtons
    }

    /**
     * Apply and Done always share one visibility.
     */
    private fun showDoneButton(value: Boolean) {
        btnDone!!.isVisible = value
        btnApply!!.isVisible = value
    }

    fun createLayout() {
        val content = VerticalLayout()

        //---- Project and jobset lists
        val lists = HorizontalLayout()
        lists.setSpacing(true)
        lists.setSizeFull()
        projectsList = createProjectsList()
        jobsetsList = createJobsetsList()
        lists.addComponents(projectsList, jobsetsList)
        // Ratios 0.25 and 0.30 split the free width between the two lists.
        lists.setExpandRatio(projectsList, PROJECT_PCT)
        lists.setExpandRatio(jobsetsList, JOBSET_PCT)

        //--- button strip
        val buttons = createButtons()
        content.setSpacing(true)
        content.setSizeFull()
        content.setMargin(true)
        content.addComponents(rights, lists, buttons)
        content.setComponentAlignment(rights, Alignment.TOP_CENTER)
        content.setComponentAlignment(lists, Alignment.MIDDLE_LEFT)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)
        // The lists take most of the height (0.85), while the rights form and the button strip
        // share the rest.
        content.setExpandRatio(rights, 0.1f)
        content.setExpandRatio(lists, 0.85f)
        content.setExpandRatio(buttons, 0.05f)
        isClosable = true
        isModal = true
        isResizable = true
        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)
        // Runs on every close, including the title-bar close button, so the panel hears about it.
        addCloseListener {
            this@SelectJobsetsWindow.panel.closeSelector(
                this@SelectJobsetsWindow
            )
        }
        setContent(content)
    }

    private fun createProjectsList(): ListSelect {
        val list = ListSelect("Projects")
        // The value listener casts the value to ProjectDTO without a null check.
        list.isNullSelectionAllowed = false
        list.containerDataSource = projectsContainer
        projectsContainer.sort(arrayOf("name"), booleanArrayOf(true))
        list.setItemCaptionPropertyId("name")
        list.setWidth(PROJECT_WIDTH)
        list.setSizeFull()
        list.addValueChangeListener { event ->
            val project = event.property.value as ProjectDTO
            panel.projectSelected(project)
            // A new project hides the buttons and clears the old jobset selection.
            showDoneButton(false)
            jobsetsList!!.value = null
        }
        return list
    }

    private fun createJobsetsList(): ListSelect {
        val list = ListSelect("Jobsets")
        // Null must be allowed so that code can set the value to null to clear the selection.
        list.isNullSelectionAllowed = true
        list.containerDataSource = jobsetsContainer
        jobsetsContainer.sort(arrayOf("name"), booleanArrayOf(true))
        list.setItemCaptionPropertyId("name")
        list.setWidth(JOBSET_WIDTH)
        list.setSizeFull()
        list.isMultiSelect = true
        // Immediate mode sends each selection change to the server at once, so the buttons update
        // as the user clicks.
        list.setImmediate(true)
        list.addValueChangeListener {
            // Two selected jobsets give a size of 2 and show the buttons. An empty set or null
            // hides them.
            if (list.value == null) {
                showDoneButton(false)
            } else {
                val selected = list.value as Set<JobsetDTO>
                showDoneButton(selected.size > 0)
            }
        }
        return list
    }

    /**
     * Window size plus list widths and expand ratios.
     */
    companion object {
        private const val WINDOW_HEIGHT = "500px"
        private const val WINDOW_WIDTH = "700px"
        private const val PROJECT_WIDTH = "20%"
        private const val JOBSET_WIDTH = "20%"
        private const val JOB_WIDTH = "60%"
        private const val PROJECT_PCT = 0.25f
        private const val JOBSET_PCT = 0.30f
        private const val JOB_PCT = 0.45f
    }
}
