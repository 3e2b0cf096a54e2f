package com.evvabex.system

import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.ui.VerticalLayout

class ServerManagementView : VerticalLayout(), View {

    private val statusSection: ServerView = ServerView()
    private val configSection: ServerSettingsView = ServerSettingsView()

    /**
     * The status section sizes to its content and the configuration section fills the remaining
     * height.
     */
    init {
        setSizeFull()
        setMargin(true)
        setSpacing(true)
        addComponents(statusSection, configSection)

        // Server Status section
        statusSection.setHeight("-1px")

        // Server Configuration section
        configSection.setSizeFull()

        // Make status small, configuration takes rest
        setExpandRatio(statusSection, 0.0f)
        // Only the configuration section expands, so extra height never goes to the status
        // section.
        setExpandRatio(configSection, 1.0f)
    }

    /**
     * Both sections are reloaded on every navigation so the view never shows stale server state.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        // Reload both sections every time the view is entered
        statusSection.refresh()
        configSection.refresh()
    }

}
