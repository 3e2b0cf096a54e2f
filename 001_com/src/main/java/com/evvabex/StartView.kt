/*
 * Builds the start page as a grid of captioned panels. Each panel is assembled with
 * PanelLayout.Builder from rows made by createRow. Which rows and captions appear depends on the
 * edition checks (isPersonal, isTeam, isDepartment, isEnterprise) and on the session's admin
 * flags. All of these are read once, in init. Every row's link button navigates to its own caption
 * lower-cased, so captions double as route names. They match the strings in ViewNames.
 */
package com.evvabex

import com.evvabex.components.PanelLayout
import com.evvabex.utils.ImageFactory
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.CustomComponent
import com.vaadin.ui.GridLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import unnamed.isDepartment
import unnamed.isEnterprise
import unnamed.isPersonal
import unnamed.isTeam

class StartView : CustomComponent(), View {
  init {
    // GridLayout takes columns, then rows. The left column holds four panels and the right column
    // three, so cell (1, 3) stays empty.
    val layout = GridLayout(2, 4)
    layout.addComponent(createActivity(), 0, 0)
    layout.addComponent(createAccess(), 0, 1)
    layout.addComponent(createSkills(), 0, 2)
    layout.addComponent(createSystem(), 0, 3)
    layout.addComponent(createJobManagement(), 1, 0)
    layout.addComponent(createProjectManagement(), 1, 1)
    layout.addComponent(createAutomationTrigger(), 1, 2)
    layout.setSizeFull()
    layout.setMargin(true)
    layout.setSpacing(true)
    compositionRoot = layout
    setSizeFull()
  }

  /**
   * Nothing is refreshed on entry. Panels reflect the edition and admin flags as they were when
   * this instance was constructed.
   */
  override fun enter(event: ViewChangeListener.ViewChangeEvent) {}

  @Suppress("UNUSED")
  private val myClassName: String = javaClass.simpleName

  private fun createActivity(): Component {
    val activeRow = createRow("Active",
        "View currently running jobs and terminate jobs", "circular2.png")
    val completeRow = createRow("Complete", "View completed jobs", "checklist.png")
    val activityRow = createRow("Live",
        "Live view of active and completed jobs", "side_arrow24.png")
    val builder = PanelLayout.Builder()
    builder.caption("Activity")
    builder.row(activeRow)
    builder.row(completeRow)
    // The Live row is always created, but only enterprise adds it to the panel.
    if (isEnterprise()) {
      builder.row(activityRow)
    }
    // if
    val layout = builder.build()
    return layout
  }

  private fun createAccess(): Component {
    val publishersRow = createRow("Publishers",
        "Create, view and edit publishers", "settings.png")
    val subscribersRow = createRow("Subscribers",
        "Create, view and edit subscribers", "subscribers32.png")
    val alertsRow = createRow("Alerts",
        "Create, view and edit notification alerts", "grn_alert16.png")
    val rolesRow = createRow("Roles",
        "Create, view and edit roles, and role memberships", "access_control.png")
    val builder = PanelLayout.Builder()
    // Department and enterprise get "Users & Privileges" with publishers. Team gets "Users" with
    // publishers. Any other edition, personal included, gets "Users" with only subscribers and
    // alerts.
    if (isDepartment() || isEnterprise()) {
      builder.caption("Users & Privileges")
      builder.row(publishersRow)
      builder.row(subscribersRow)
      builder.row(alertsRow)
    } else if (isTeam()) {
      builder.caption("Users")
      builder.row(publishersRow)
      builder.row(subscribersRow)
      builder.row(alertsRow)
    } else {
      builder.caption("Users")
      builder.row(subscribersRow)
      builder.row(alertsRow)
    } // if
    // Roles needs both a department or enterprise edition and at least one of the root, library or
    // project admin flags. It always lands after Alerts.
    if ((isEnterprise() || isDepartment()) &&
        (InTouchUI.getCurrent().sessionDTO.rootAdmin ||
            InTouchUI.getCurrent().sessionDTO.libraryAdmin ||
            InTouchUI.getCurrent().sessionDTO.projectAdmin)) {
      builder.row(rolesRow)
    }
    // if
    val layout = builder.build()
    return layout
  }

  private fun createJobManagement(): Component {
    val builder = PanelLayout.Builder()
    // Section header
    builder.caption("Job Management")
    // Row: Jobs (list, run and manage jobs)
    val jobsRow = createRow("Jobs", "List, run and manage jobs", "jobs.png")
    builder.row(jobsRow)
    // Row: Job Files (Jobs-as-Code YAML)
    val yamlJobsRow = createRow("Job Files",
        "Define and manage jobs as YAML (Jobs-as-Code)", "flow5.png")
    builder.row(yamlJobsRow)
    // Build layout
    val layout = builder.build()
    return layout
  }

  private fun createProjectManagement(): Component {
    // Project management section
    val proj = createRow("Projects", "Create, view and edit projects and jobsets", "projects.png")
    val layout = PanelLayout.Builder()
        .caption("Project Management")
        .row(proj)
        .build()
    return layout
  }

  private fun createAutomationTrigger(): Component {
    val filesRow = createRow("Files/Folders", "Create, view and edit file triggers", "triggerfiles.png")
    val schedulesRow = createRow("Schedules", "Create, view and edit schedules", "schedules.png")
    val builder = PanelLayout.Builder()
        .caption("Automation Triggers")
        .row(filesRow)
        .row(schedulesRow)
    // Team gets only the Files/Folders and Schedules rows here. Every other checked edition also
    // gets AI Triggers.
    if (isPersonal() || isDepartment() || isEnterprise()) {
      val aiTriggersRow = createRow("AI Triggers", "Create, view and edit AI triggers", "ai_assistant32.png")
      builder.row(aiTriggersRow)
    }
    // if
    val layout = builder.build()
    return layout
  }

  private fun createSkills(): Component {
    val builder = PanelLayout.Builder()
    // Skills section (rows only for Personal, Department, Enterprise)
    builder.caption("Skills")
    // For team, the Skills panel is still built and captioned, but it has no rows.
    if (isPersonal() || isDepartment() || isEnterprise()) {
      val clawHubRow = createRow("ClawHub Skills", "Search and install skills from the ClawHub registry", "earth.png")
      builder.row(clawHubRow)
      val skillsRow = createRow("InTouch Skills", "Build, install, manage and run InTouch skills", "gear.png")
      builder.row(skillsRow)
      val toolsRow = createRow("InTouch Tools", "Install, manage and run InTouch tools", "tools24.png")
      builder.row(toolsRow)
    }
    // if
    val layout = builder.build()
    return layout
  }

  private fun createSystem(): Component {
    val builder = PanelLayout.Builder()
    // System section
    builder.caption("System")
    // Credentials and runtime environments follow the edition. The Management row below depends
    // only on rootAdmin. So a team root admin sees just Management, and a team non-admin sees an
    // empty System panel.
    if (isPersonal() || isDepartment() || isEnterprise()) {
      val credsRow = createRow("Credentials", "Manage credentials for tasks and integrations", "computer_interface.png")
      builder.row(credsRow)
      val runtimeEnvsRow = createRow("Runtime Environments", "Create and manage runtime environments", "tools24.png")
      builder.row(runtimeEnvsRow)
    }
    if (InTouchUI.getCurrent().sessionDTO.rootAdmin) {
      val serverRow = createRow("Management", "Server control and configuration", "server_control.png")
      builder.row(serverRow)
    }
    // if
    val layout = builder.build()
    return layout
  }

  /**
   * Each row is a horizontal strip of icon, link button and description label, in that order. Only
   * the button and label are set to middle-left, and the image keeps the default alignment.
   */
  private fun createRow(caption: String, description: String,
    picture: String): Component {
    // Create row layout
    val row = HorizontalLayout()
    val image = ImageFactory.createImage(picture)
    val active = createLinkButton(caption)
    val descriptionLabel = Label(description)
    // Build row layout
    row.addComponent(image)
    row.addComponent(active)
    row.addComponent(descriptionLabel)
    row.setComponentAlignment(active, Alignment.MIDDLE_LEFT)
    row.setComponentAlignment(descriptionLabel, Alignment.MIDDLE_LEFT)
    row.setSpacing(true)
    return row
  }

  private fun createLinkButton(caption: String): Button {
    val button = Button(caption)
    button.addStyleName("link")
    // The route is the caption lower-cased. For example, "Files/Folders" navigates to
    // "files/folders" and "Job Files" to "job files". Renaming a caption therefore changes where
    // its button leads.
    button.addClickListener { InTouchUI.getCurrent().navigateTo(caption.lowercase()) }
    return button
  }
}
