package com.evvabex.components

import com.evvabex.InTouchUI
import com.evvabex.ViewNames
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.vaadin.server.ThemeResource
import com.vaadin.ui.CustomComponent
import java.util.Locale

/**
 * Top-bar bell for the system inbox: shows the unread count, marks critical or error messages
 * with a style, and opens the Inbox view when clicked. MainView calls refresh on each poll.
 */
class InboxBell : CustomComponent() {

    private val button = ButtonFactory.createIconButton(ThemeResource("icons/letter.png"), "Inbox")

    init {
        button.addStyleName("inbox-bell")
        button.addClickListener {
            InTouchUI.getCurrent().navigateTo(ViewNames.INBOX.lowercase(Locale.getDefault()))
        }
        compositionRoot = button
        setSizeUndefined()
    }

    fun refresh() {
        // Without a logged-in publisher the bell keeps whatever it last showed.
        if (!InTouchUI.getCurrent().publisherIsLoggedIn()) return
        val summary = ApiConfig.restService.intouchMessageService.getUnreadSummaryQuiet()
        // Both alert styles are cleared on every poll that gets this far, so a style from an
        // earlier poll never lingers after the counts drop.
        button.removeStyleName("inbox-bell-critical")
        button.removeStyleName("inbox-bell-high")
        // A failed poll leaves the bell without a count rather than showing a stale one.
        if (summary.isError || summary.total == 0) {
            button.caption = null
            button.description = "Inbox"
            return
        }
        button.caption = summary.total.toString()
        // E.g. 5 unread with 2 critical and 1 high gives "Inbox: 5 unread, 2 critical, 1 error".
        button.description = "Inbox: ${summary.total} unread" +
            (if (summary.critical > 0) ", ${summary.critical} critical" else "") +
            (if (summary.high > 0) ", ${summary.high} error" else "")
        // Only one style applies; critical wins when both counts are positive.
        when {
            summary.critical > 0 -> button.addStyleName("inbox-bell-critical")
            summary.high > 0 -> button.addStyleName("inbox-bell-high")
        }
    }
}
