/*
 * Builds a fixed-width vertical sidebar of section headers and link buttons, and highlights the
 * button that belongs to the current view. The init block adds sections in display order. Some
 * sections depend on the isPersonal, isDepartment and isEnterprise checks, and some on admin flags
 * in the session DTO. Each addNavButton call registers a view name with the navigator, makes a
 * click navigate to it, and records the button in viewButtons by view class. The component also
 * listens to its own navigator, so beforeViewChange can move the "selected" style or refuse
 * navigation when no publisher is logged in.
 */
package com.evvabex.components

import com.evvabex.InTouchUI
import com.evvabex.ViewNames
import com.evvabex.access.PublishersView
import com.evvabex.access.RolesView
import com.evvabex.access.SubscribersView
import com.evvabex.activity.ActiveJobsView
import com.evvabex.activity.CompleteJobsView
import com.evvabex.activity.MonitorJobsView
import com.evvabex.assistant.AiAssistantView
import com.evvabex.automation.AiTriggersView
import com.evvabex.automation.AlertsView
import com.evvabex.automation.SchedulesView
import com.evvabex.automation.TriggerFilesView
import com.evvabex.jobmanagement.JobsView
import com.evvabex.jobmanagement.OneshotView
import com.evvabex.jobmanagement.ProjectsView
import com.evvabex.jobmanagement.YamlJobsView
import com.evvabex.jobmanagement.credential.CredentialsView
import com.evvabex.messaging.inbox.InboxView
import com.evvabex.rest.ApiConfig
import com.evvabex.system.AiUsageView
import com.evvabex.system.ClawHubView
import com.evvabex.system.InTouchToolsView
import com.evvabex.system.PromptTemplatesView
import com.evvabex.system.RuntimeEnvsView
import com.evvabex.system.ServerManagementView
import com.evvabex.system.SkillsView
import com.evvabex.utils.ButtonFactory
import com.vaadin.navigator.Navigator
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.ui.Button
import com.vaadin.ui.CssLayout
import com.vaadin.ui.CustomComponent
import com.vaadin.ui.Label
import com.vaadin.ui.VerticalLayout
import java.util.Locale
import unnamed.isDepartment
import unnamed.isEnterprise
import unnamed.isPersonal

/**
 * The current InTouchUI must already hold a session DTO, because init reads its admin flags.
 * Constructing the sidebar also registers every sidebar view with the navigator as a side effect.
 */
class SidebarNavigation(private val navigator: Navigator) : CustomComponent(), ViewChangeListener {

    /**
     * Maps each registered view class to its button so beforeViewChange can find the button for
     * the incoming view. If a class were added twice, only the last button would be kept.
     */
    private val viewButtons = HashMap<Class<out View>, Button>()
    /**
     * The button that currently carries the "selected" style, or null when the current view has no
     * sidebar button.
     */
    private var selectedButton: Button? = null

    init {
        val layout = VerticalLayout()
        layout.setWidth("220px")
        layout.setHeight("100%")

        // AI Assistant view, registered without a sidebar button
        navigator.addView("ai assistant", AiAssistantView::class.java)

        // Activity Section
        addHeader(layout, "Activity")
        // The view name is the lowercased caption, so this button navigates to "active".
        addNavButton(layout, "Active", ActiveJobsView::class.java, "circular2.png")
        addNavButton(layout, "Complete", CompleteJobsView::class.java, "checklist.png")
        if (isEnterprise()) {
            addNavButton(layout, "Live", MonitorJobsView::class.java, "side_arrow24.png")
        }

        // Jobs Section
        addHeader(layout, "Job Management")
        addNavButton(layout, "Jobs", JobsView::class.java, "jobs.png")
        if (!isPersonal()) {
            addNavButton(layout, "Projects", ProjectsView::class.java, "projects.png")
        }
        addNavButton(layout, "Job Files", YamlJobsView::class.java, "flow5.png")

        // Access Section
        if (!isPersonal()) {
            addHeader(layout, "Access")
            addNavButton(layout, "Publishers", PublishersView::class.java, "publishers16.png")
        }

        // Messaging Section
        addHeader(layout, "Messaging")
        addNavButton(layout, "Alerts", AlertsView::class.java, "grn_alert16.png")
        addNavButton(layout, "Inbox", InboxView::class.java, "letter.png")
        addNavButton(layout, "Subscribers", SubscribersView::class.java, "subscribers32.png")

        // Roles (department/enterprise)
        val sessionDTO = InTouchUI.getCurrent().sessionDTO
        // The Roles button needs both a department or enterprise check and at least one of the
        // three admin flags.
        if ((isDepartment() || isEnterprise())
            && (sessionDTO.rootAdmin || sessionDTO.libraryAdmin || sessionDTO.projectAdmin)) {
            addNavButton(layout, "Roles", RolesView::class.java, "access_control.png")
        }

        // Triggers Section
        addHeader(layout, "Triggers")
        if (isPersonal() || isDepartment() || isEnterprise()) {
            addNavButton(layout, "AI Triggers", AiTriggersView::class.java, "wireless16.png")
        }
        addNavButton(layout, "Files/Folders", TriggerFilesView::class.java, "triggerfiles.png")
        addNavButton(layout, "Schedules", SchedulesView::class.java, "schedules.png")

        // Skills & Tools
        if (isPersonal() || isDepartment() || isEnterprise()) {
            addHeader(layout, "Skills & Tools")
            addNavButton(layout, "ClawHub Skills", ClawHubView::class.java, "earth.png")
            addNavButton(layout, "InTouch Skills", SkillsView::class.java, "gear.png")
            addNavButton(layout, "InTouch Tools", InTouchToolsView::class.java, "tools24.png")
            // ViewNames.ONESHOT is passed as the caption, so the registered view name is its
            // lowercased value.
            addNavButton(layout, ViewNames.ONESHOT, OneshotView::class.java, "side_arrow24.png")
        }

        // AI Section
        if (isDepartment() || isEnterprise()) {
            addHeader(layout, "AI")
            addNavButton(layout, "Prompt Templates", PromptTemplatesView::class.java, "gear.png")
            addNavButton(layout, "AI Usage", AiUsageView::class.java, "checklist.png")
        }

        // System Tools
        addHeader(layout, "System")
        if (isPersonal() || isDepartment() || isEnterprise()) {
            addNavButton(layout, "Credentials", CredentialsView::class.java, "computer_interface.png")
            // Captions with spaces give view names with spaces, here "runtime environments".
            addNavButton(layout, "Runtime Environments", RuntimeEnvsView::class.java, "tools24.png")
        }

        // Only root admins get Management. It still appears under the System header when the
        // Credentials block above is skipped.
        if (sessionDTO.rootAdmin) {
            addNavButton(layout, "Management", ServerManagementView::class.java, "server_control.png")
        }

        setCompositionRoot(layout)
        styleName = "sidebar-nav"
        setWidth("220px")
        setHeight("100%")

        // The listener is registered last, after viewButtons is fully populated, so the first view
        // change can already find its button.
        navigator.addViewChangeListener(this)
    }

    private fun addHeader(layout: VerticalLayout, caption: String) {
        val label = Label(caption)
        label.styleName = "sidebar-nav-header"
        layout.addComponent(label)
    }

    private fun addSeparator(layout: VerticalLayout) {
        val sep = CssLayout()
        sep.styleName = "sidebar-separator"
        sep.setWidth("100%")
        layout.addComponent(sep)
    }

    /**
     * Derives the view name from the caption in the default locale, for example "Job Files"
     * becomes "job files", then delegates to the full overload.
     */
    private fun addNavButton(
            layout: VerticalLayout,
            caption: String,
            viewClass: Class<out View>,
            icon: String? = null) {
        val viewName = caption.lowercase(Locale.getDefault())
        addNavButton(layout, caption, viewName, viewClass, icon)
    }

    /**
     * Registers viewName with the navigator before building the button, so the click listener's
     * navigateTo target exists. It also stores the button under viewClass for highlighting.
     */
    private fun addNavButton(
            layout: VerticalLayout,
            caption: String,
            viewName: String,
            viewClass: Class<out View>,
            icon: String? = null) {
        navigator.addView(viewName, viewClass)
        val button = ButtonFactory.createLinkButton(caption)
        button.addClickListener {
            navigator.navigateTo(viewName)
        }
        button.addStyleName("sidebar-nav-button")
        button.setWidth("100%")
        viewButtons[viewClass] = button
        layout.addComponent(button)
    }

    /**
     * Asks the configuration service, through ApiConfig.restService, whether the AI assistant is
     * configured. Any exception is reported as false instead of being propagated.
     */
    val isAiAssistantConfigured: Boolean
        get() {
            try {
                return ApiConfig.restService.configurationService.isAiAssistantConfigured()
            } catch (e : Exception) {
                return false
            }
        }

    /**
     * Runs before each navigation. When a publisher is logged in, it clears the old highlight,
     * looks up the new view's class in viewButtons, highlights that button and returns true.
     * Otherwise it returns false, which cancels the change and leaves the highlight as it was.
     */
    override fun beforeViewChange(event: ViewChangeListener.ViewChangeEvent): Boolean {
        if (InTouchUI.getCurrent().publisherIsLoggedIn()) {
            if (selectedButton != null) {
                selectedButton!!.removeStyleName("selected")
            }
            // A view without a sidebar button, such as the one registered as "ai assistant",
            // yields null here, so no button stays highlighted.
            selectedButton = viewButtons[event.newView.javaClass]
            selectedButton?.addStyleName("selected")
            return true
        }
        return false
    }

    /**
     * All highlighting happens in beforeViewChange, so nothing is left to do after the change.
     */
    override fun afterViewChange(event: ViewChangeListener.ViewChangeEvent) {
        // do nothing
    }
}
