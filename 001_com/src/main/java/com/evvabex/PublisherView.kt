/*
 * Builds the publisher header strip, a horizontal layout that becomes this component's root and
 * holds at most one child. The sign-out icon button is added only when isPersonal() returns false.
 * Clicking it calls logoutPublisher on the current InTouchUI.
 */
package com.evvabex

import com.evvabex.utils.ButtonFactory
import com.vaadin.server.ThemeResource
import com.vaadin.shared.ui.MarginInfo
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CustomComponent
import com.vaadin.ui.HorizontalLayout
import unnamed.isPersonal

class PublisherView : CustomComponent() {
  init {
    val layout = HorizontalLayout()
    // In personal mode the strip stays empty. Otherwise the button is pinned middle-right so it
    // sits at the trailing edge.
    if (!isPersonal()) {
      val logoutButton = createLogoutButton()
      layout.addComponent(logoutButton)
      layout.setComponentAlignment(logoutButton, Alignment.MIDDLE_RIGHT)
    } // if
    layout.setSpacing(true)
    // MarginInfo takes top, right, bottom, left, so only the right margin is on.
    layout.setMargin(MarginInfo(false, true, false, false))
    layout.styleName = "publisher"
    compositionRoot = layout
  }

  private fun createLogoutButton(): Button {
    val logoutButton = ButtonFactory.createIconButton(ThemeResource("icons/red_exit32.png"))
    logoutButton.description = "Sign Out"
    // The current UI is looked up when the button is clicked, not when the button is built.
    logoutButton.addClickListener { InTouchUI.getCurrent().logoutPublisher() }
    return logoutButton
  }

  @Suppress("UNUSED")
  private val nameOfCurrentServer: String
    get() = InTouchUI.getCurrent().sessionDTO.server

  @Suppress("UNUSED")
  private val nameOfCurrentPublisher: String
    get() = InTouchUI.getCurrent().sessionDTO.publisher

  companion object {
    private const val PRODUCTION_BUILD = "Production"
    private const val DEVELOPMENT_BUILD = "Development"

    const val version = 8
    const val release = 0
    const val mod = 0
    const val build = ""
    const val buildDate = 20260511
    private const val buildDateTag = "2026-05-11"
    private const val buildTag = "UI Version $version.$release.$mod Built $buildDateTag"
  }
}
