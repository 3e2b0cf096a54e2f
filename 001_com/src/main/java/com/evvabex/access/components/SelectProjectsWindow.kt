/*
 * Builds a modal window where the user sets rights on an AbstractRightsForm and picks one or more
 * projects from a name-sorted multi-select list, then hands both to the owning RolesView. The list
 * shows projectsContainer, which the view fills with setProjects and trims with remove. Selecting
 * any project shows Apply and Done. Apply forwards the selection with the chosen rights, resets
 * the rights and drops the forwarded projects while the window stays open. Done forwards and
 * closes, and Cancel or any other close only calls closeSelector on the view.
 */
package com.evvabex.access.components

import com.evvabex.access.RolesView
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

class SelectProjectsWindow(panel: RolesView) : Window("Select Projects") {
    var panel: RolesView = panel
    var projectsContainer: BeanItemContainer<ProjectDTO> = BeanItemContainer(ProjectDTO::class.java)
    private var btnDone: Button? = null
    private var btnApply: Button? = null
    private val rights: AbstractRightsForm = AbstractRightsForm()
    private var projectsList: ListSelect? = null
    var properties: Array<Any> = arrayOf("name")
    var ordering: BooleanArray = booleanArrayOf(true, false)

    init {

        rights!!.showImportExport(true)
        // The layout is built during construction, so projectsList and both action buttons exist
        // before the view can call setProjects or remove.
        showWindow()
    }

    private fun showWindow() {
        createLayout()
        center()
    }

    /**
     * Replaces the whole list: it clears, adds, sorts ascending by name, then clears the selection
     * so picks from the old contents cannot be forwarded.
     */
    fun setProjects(Projects: List<ProjectDTO>) {
        projectsContainer!!.removeAllItems()
        projectsContainer!!.addAll(Projects)
        projectsContainer.sort(properties, ordering)
        projectsList!!.value = null
    }

    fun remove(projects: List<ProjectDTO>) {
        for (project in projects) {
            projectsContainer!!.removeItem(project)
        }

        projectsList!!.value = null
    }

    private fun getSelected(): List<ProjectDTO> {
        val projects = ArrayList<ProjectDTO>()
        val value = projectsList!!.value as Set<ProjectDTO>
        for (project in value) {
            projects.add(project)
        }

        return projects
    }

    private fun removeSelected() {
        val value = projectsList!!.value as Set<ProjectDTO>

        for (project in value) {
            projectsContainer!!.removeItem(project)
        }

        projectsList!!.value = null
    }

    private fun createButtons(): Component {
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        btnApply = ButtonFactory.createApplyLinkButton()
        btnApply!!.setDescription("Apply selection and continue")
        btnApply!!.isVisible = false
        btnApply!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                // Nothing is forwarded unless the rights form reports options chosen; otherwise a
                // warning is shown and the selection is kept.
                if (rights!!.optionsSet()) {
                    panel!!.projectsSelected(getSelected(), rights!!.rights)
                    rights!!.resetOptions()
                    // The selection is read again after resetOptions and is still unchanged, so
                    // exactly the projects just forwarded leave the list; with nothing selected
                    // any more the buttons are hidden.
                    remove(getSelected())
                    showDoneButton(false)
                } else {
                    Notification.show("You need to select rights", Notification.Type.WARNING_MESSAGE)
                }
            }
        })

        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.setDescription("Apply selection and exit")
        btnDone!!.isVisible = false
        btnDone!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                if (rights!!.optionsSet()) {
                    panel!!.projectsSelected(getSelected(), rights!!.rights)
                    // The view is told before close(), and close() also fires the close listener
                    // registered in createLayout.
                    panel!!.closeSelector(this@SelectProjectsWindow)
                    close()
                } else {
                    Notification.show("You need to select rights", Notification.Type.WARNING_MESSAGE)
                }
            }
        })

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.setDescription("Ignore selections and exit")
        btnCancel.addClickListener(Button.ClickListener {
            panel!!.closeSelector(this@SelectProjectsWindow)
            close()
        })

        hlButtons.addComponents(btnApply, btnDone, btnCancel)

        return hlButtons
    }

    private fun showDoneButton(value: Boolean) {
        btnDone!!.isVisible = value
        btnApply!!.isVisible = value
    }

    fun createLayout() {
        val content = VerticalLayout()
        projectsList = createProjectsList()
        val buttons = createButtons()

        content.setSpacing(true)
        content.setSizeFull()
        content.setMargin(true)
        content.addComponents(rights, projectsList, buttons)
        content.setComponentAlignment(rights, Alignment.TOP_CENTER)
        content.setComponentAlignment(projectsList, Alignment.MIDDLE_LEFT)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)
        // The list takes nearly all spare height and the button row the rest; the rights form,
        // with no ratio, keeps only its own size.
        content.setExpandRatio(projectsList, 0.95f)
        content.setExpandRatio(buttons, 0.05f)

        setClosable(true)
        isModal = true
        isResizable = true
        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)
        addCloseListener(Window.CloseListener {
            panel!!.closeSelector(this@SelectProjectsWindow)
        })

        setContent(content)
    }

    /**
     * Sorts the container ascending by name once and ties selection changes to button visibility;
     * the listener uses btnDone and btnApply, which createLayout creates right after this call
     * returns.
     */
    private fun createProjectsList(): ListSelect {
        val list = ListSelect()
        list.setNullSelectionAllowed(true)
        list.setContainerDataSource(projectsContainer)
        val ss = arrayOf("name")
        val zs = booleanArrayOf(true)
        projectsContainer.sort(ss, zs)
        list.setItemCaptionPropertyId("name")
        list.setWidth(PROJECT_WIDTH)
        list.setSizeFull()
        list.isMultiSelect = true
        list.addValueChangeListener(Property.ValueChangeListener {
            // A multi-select value may be null or an empty set, and both count as no selection;
            // for example, deselecting the last of two picked projects hides Apply and Done.
            if (list.value == null) {
                showDoneButton(false)
            } else {
                val selected = list.value as Set<ProjectDTO>
                showDoneButton(selected.size > 0)
            }
        })

        return list
    }

    companion object {
        private val WINDOW_HEIGHT = "400px"
        private val WINDOW_WIDTH = "700px"
        private val PROJECT_WIDTH = "100%"
    }


}
