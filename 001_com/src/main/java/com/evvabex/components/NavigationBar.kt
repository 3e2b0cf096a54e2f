/*
 * Builds a two-level navigation bar: a top row of section buttons, each tied to its own second row
 * of buttons that navigate to views. Construction first builds every second row, which registers
 * each view with the navigator under its lowercased caption. It then builds the top row, whose
 * buttons hold references to those rows. As a view-change listener it vetoes navigation unless a
 * publisher is logged in; otherwise it highlights the top and second-row buttons whose row maps
 * the entered view's class and shows that row. License flags and session admin flags, as read
 * during construction, decide which buttons exist.
 */
package com.evvabex.components

import com.evvabex.InTouchUI
import com.evvabex.access.PublishersView
import com.evvabex.access.RolesView
import com.evvabex.access.SubscribersView
import com.evvabex.activity.ActiveJobsView
import com.evvabex.activity.CompleteJobsView
import com.evvabex.activity.MonitorJobsView
import com.evvabex.automation.AiTriggersView
import com.evvabex.automation.SchedulesView
import com.evvabex.automation.TriggerFilesView
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.jobmanagement.JobsView
import com.evvabex.jobmanagement.ProjectsView
import com.evvabex.jobmanagement.credential.CredentialsView
import com.evvabex.system.RuntimeEnvsView
import com.evvabex.system.ServerManagementView
import com.vaadin.navigator.Navigator
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.CustomComponent
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Layout
import com.vaadin.ui.VerticalLayout
import unnamed.isDepartment
import unnamed.isEnterprise
import unnamed.isPersonal
import java.util.Locale

class NavigationBar(private val navigator: Navigator) : CustomComponent(), ViewChangeListener {

    companion object {
        private const val BUTTON_STYLE = "navigation-bar-button"
        private const val SELECTED_BUTTON_STYLE = "selected"
        private const val FIRST_ROW_STYLE = "first-row"
        private const val SECOND_ROW_STYLE = "second-row"
    }

    private val layout: Layout = VerticalLayout()
    protected var visibleSecondRow: HorizontalLayout? = null
    /**
     * These flags and sessionDTO are initialized before the init block runs, which matters because
     * createAllSecondRows and createFirstRow read them; declared below the init block they would
     * still hold defaults at that point.
     */
    var enterpriseLicense: Boolean = isEnterprise()
    var departmentLicense: Boolean = isDepartment()
    var personalLicense: Boolean = isPersonal()
    var sessionDTO: SessionDTO = InTouchUI.getCurrent().sessionDTO

    private val firstRow: FirstNavigationRow = FirstNavigationRow()
    private val secondRows: SecondRows = SecondRows()

    init {
        navigator.addViewChangeListener(this)
        // Second rows must be built before the first row: each FirstRowButton captures its row
        // when created, so reversing these calls would store nulls and make the !! in
        // findFirstRowButtonFor throw.
        secondRows.createAllSecondRows()
        firstRow.createFirstRow(secondRows)
        layout.addComponent(firstRow)
        setCompositionRoot(layout)
        styleName = "navigation-bar"
    }

    /**
     * The second row is added under the first row inside the vertical layout, and is remembered so
     * clearVisibleRow can remove it later.
     */
    private fun setAsVisibleRow(row: HorizontalLayout?) {
        layout.addComponent(row)
        visibleSecondRow = row
    }

    /**
     * Removes the shown row from the layout so that at most one second row is displayed; the
     * stored reference itself is left as it is.
     */
    private fun clearVisibleRow() {
        visibleSecondRow?.let {
            layout.removeComponent(it)
        }
    }

    /**
     * Starts null but is set by the first FirstRowButton constructed (Activity) without the
     * selected style being added, so the first clear only removes a style that was never there.
     */
    private var selectedFirstRowButton: Button? = null
    private fun setAsSelectedFirstRowButton(button: Button) {
        button.addStyleName(SELECTED_BUTTON_STYLE)
        selectedFirstRowButton = button
    }

    private fun clearSelectedFirstRowButton() {
        selectedFirstRowButton?.removeStyleName(SELECTED_BUTTON_STYLE)
    }

    private var selectedSecondRowButton: Button? = null
    private fun setAsSelectedSecondRowButton(button: Button) {
        button.addStyleName(SELECTED_BUTTON_STYLE)
        selectedSecondRowButton = button
    }

    private fun clearSelectedSecondRowButton() {
        selectedSecondRowButton?.removeStyleName(SELECTED_BUTTON_STYLE)
    }

    /**
     * Returning false vetoes the navigation, so the bar's highlights and the current view stay as
     * they were.
     */
    override fun beforeViewChange(event: ViewChangeListener.ViewChangeEvent): Boolean {
        if (InTouchUI.getCurrent().publisherIsLoggedIn()) {
            val newView = event.newView
            setSelectedButtonsFor(newView)
            return true
        } else {
            // Navigation is refused while no publisher is logged in
            return false
        }
    }

    /**
     * Example: on entering a CompleteJobsView, the Activity row maps that class, so Activity and
     * Complete are highlighted and the Activity row replaces whatever row was shown. For a view
     * class that no row maps, the highlights and the shown row are simply cleared. The !! cannot
     * fail here, since a first-row button is only returned when its row holds the view's class as
     * a key.
     */
    private fun setSelectedButtonsFor(enteredView: View) {
        clearSelectedFirstRowButton()
        clearSelectedSecondRowButton()
        val firstRowButton = findFirstRowButtonFor(enteredView)
        if (firstRowButton != null) {
            val secondRowButton = findSecondRowButtonFor(enteredView, firstRowButton)
            setAsSelectedFirstRowButton(firstRowButton)
            setAsSelectedSecondRowButton(secondRowButton!!)
            // The previously shown row is removed before the row for this view is added.
            clearVisibleRow()
            setAsVisibleRow(firstRowButton.secondRow)
        } else {
            clearVisibleRow()
        }
    }

    /**
     * Scans the top buttons in the order they were added and returns the first whose row maps the
     * view's exact runtime class; a subclass of a registered view matches nothing.
     */
    private fun findFirstRowButtonFor(enteredView: View): FirstRowButton? {
        for (firstRowButton in firstRow.firstRowButtons) {
            val row = firstRowButton.secondRow
            if (row!!.containsComponentAttachedTo(enteredView)) {
                return firstRowButton
            }
        }
        return null
    }

    private fun findSecondRowButtonFor(enteredView: View, firstRowButton: FirstRowButton): Button? {
        val row = firstRowButton.secondRow
        return row!!.getComponentAttachedToView(enteredView)
    }

    override fun afterViewChange(event: ViewChangeListener.ViewChangeEvent) {
        // No-op
    }

    inner class FirstNavigationRow : HorizontalLayout() {
        val firstRowButtons: ArrayList<FirstRowButton> = ArrayList()

        init {
            addStyleName(FIRST_ROW_STYLE)
        }

        fun createFirstRow(secondRows: SecondRows) {
            firstRow.addComponent(createFirstRowButton("Activity", secondRows.activityRow))
            firstRow.addComponent(createFirstRowButton("Job Management", secondRows.jobManagementRow))
            firstRow.addComponent(createFirstRowButton("Project Management", secondRows.projectManagementRow))
            // Both captions lead to the same access row; only the label changes with the license,
            // reading "Users" when neither a department nor an enterprise license is set.
            if (!departmentLicense && !enterpriseLicense) firstRow.addComponent(
                createFirstRowButton(
                    "Users", secondRows.accessRow
                )
            ) else firstRow.addComponent(createFirstRowButton("Users & Privileges", secondRows.accessRow))
            firstRow.addComponent(
                createFirstRowButton(
                    "Automation Triggers", secondRows.automationTriggerRow
                )
            )
            firstRow.addComponent(createFirstRowButton("System", secondRows.systemRow))
            firstRow.addStyleName("first-row")
        }

        private fun createFirstRowButton(caption: String, secondRow: SecondNavigationRow?): Component {
            val button = FirstRowButton(caption, secondRow)
            firstRowButtons.add(button)
            return button
        }
    }

    /**
     * Clicking a top button only switches the highlight and the displayed row; it does not
     * navigate, and the second-row highlight keeps pointing at the current view's button.
     */
    inner class FirstRowButtonListener(secondRow: SecondNavigationRow?) : Button.ClickListener {
        private val secondRow: HorizontalLayout?

        init {
            this.secondRow = secondRow
        }

        override fun buttonClick(event: Button.ClickEvent) {
            clearSelectedFirstRowButton()
            setAsSelectedFirstRowButton(event.button)
            clearVisibleRow()
            setAsVisibleRow(secondRow)
        }
    }

    inner class FirstRowButton(caption: String?, secondRow: SecondNavigationRow?) :
        Button(caption, FirstRowButtonListener(secondRow)) {
        val secondRow: SecondNavigationRow?

        init {
            this.secondRow = secondRow
            this.styleName = BUTTON_STYLE
            if (selectedFirstRowButton == null) {
                selectedFirstRowButton = this
            }
        }
    }

    /**
     * Maps each registered view class to its button, so the bar can find which row and which
     * button belong to an entered view.
     */
    inner class SecondNavigationRow(private val navigator: Navigator) : HorizontalLayout() {
        private val viewClassesAttachedToComponent: MutableMap<Class<out View>, Button> = HashMap()

        init {
            addStyleName(SECOND_ROW_STYLE)
        }

        fun containsComponentAttachedTo(enteredView: View): Boolean {
            return viewClassesAttachedToComponent.containsKey(enteredView.javaClass)
        }

        /**
         * Registering the same class twice replaces its map entry, so only the later button would
         * be highlighted, while both buttons remain in the row.
         */
        fun addComponentWithView(caption: String, viewClass: Class<out View>) {
            val button = createSecondRowButton(caption, viewClass)
            viewClassesAttachedToComponent[viewClass] = button
            addComponent(button)
        }

        fun getComponentAttachedToView(enteredView: View): Button? {
            return viewClassesAttachedToComponent[enteredView.javaClass]
        }

        private fun createSecondRowButton(caption: String, viewClass: Class<out View>): Button {
            // The view name doubles as the navigation state: for example, "Runtime Environments"
            // registers as "runtime environments". Two captions that lowercase alike would
            // register under the same name.
            val viewName = caption.lowercase(Locale.getDefault())
            navigator.addView(viewName, viewClass)
            val button = Button(caption, SecondRowButtonListener(viewName))
            button.styleName = BUTTON_STYLE
            return button
        }

        /**
         * Navigation started here passes through beforeViewChange, which may refuse it and which
         * also updates the highlights.
         */
        inner class SecondRowButtonListener(private val viewName: String) : Button.ClickListener {
            override fun buttonClick(event: Button.ClickEvent) {
                navigator.navigateTo(viewName)
            }
        }
    }

    /**
     * Rows stay null until createAllSecondRows runs; the buttons each row gets are fixed at that
     * point by the license and session flags.
     */
    inner class SecondRows {
        var jobManagementRow: SecondNavigationRow? = null
        var projectManagementRow: SecondNavigationRow? = null
        var activityRow: SecondNavigationRow? = null
        var accessRow: SecondNavigationRow? = null
        var automationTriggerRow: SecondNavigationRow? = null
        var systemRow: SecondNavigationRow? = null

        fun createAllSecondRows() {
            jobManagementRow = SecondNavigationRow(navigator).apply {
                addComponentWithView("Jobs", JobsView::class.java)
            }
            projectManagementRow = SecondNavigationRow(navigator).apply {
                addComponentWithView("Projects", ProjectsView::class.java)
            }
            activityRow = SecondNavigationRow(navigator).apply {
                addComponentWithView("Active", ActiveJobsView::class.java)
                addComponentWithView("Complete", CompleteJobsView::class.java)
                if (enterpriseLicense) addComponentWithView(
                    "Live",
                    MonitorJobsView::class.java
                )
            }
            // Publishers is hidden under a personal license; Roles needs a department or
            // enterprise license and at least one of the root, library or project admin flags.
            accessRow = SecondNavigationRow(navigator).apply {
                if (!personalLicense) addComponentWithView(
                    "Publishers",
                    PublishersView::class.java
                )
                addComponentWithView("Subscribers", SubscribersView::class.java)
                if (departmentLicense || enterpriseLicense) {
                    if (sessionDTO.rootAdmin || sessionDTO.libraryAdmin || sessionDTO.projectAdmin) {
                        addComponentWithView("Roles", RolesView::class.java)
                    }
                }
            }
            automationTriggerRow = SecondNavigationRow(navigator).apply {
                addComponentWithView("Files/Folders", TriggerFilesView::class.java)
                addComponentWithView("Schedules", SchedulesView::class.java)
                // AI Triggers, and below it Credentials and Runtime Environments, appear only when
                // at least one license flag is set.
                if (personalLicense || departmentLicense || enterpriseLicense) addComponentWithView(
                    "AI Triggers",
                    AiTriggersView::class.java
                )
            }
            systemRow = SecondNavigationRow(navigator).apply {
                if (personalLicense || departmentLicense || enterpriseLicense) addComponentWithView(
                    "Credentials",
                    CredentialsView::class.java
                )
                if (personalLicense || departmentLicense || enterpriseLicense) addComponentWithView(
                    "Runtime Environments",
                    RuntimeEnvsView::class.java
                )
                // With no license flag set and no root admin, the System row ends up with no
                // buttons but still has its top button.
                if (sessionDTO.rootAdmin) addComponentWithView("Management", ServerManagementView::class.java)
            }
        }

        val allRows: Array<SecondNavigationRow?>
            get() = arrayOf(
                jobManagementRow, activityRow, accessRow, automationTriggerRow, systemRow
            )
    }
}
