/*
 * Fallback view for the navigator: each time it is entered it pops an "Error!" notification and
 * writes the unmatched view name into its single label.
 */
package com.evvabex

import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.VerticalLayout

class ErrorView : VerticalLayout(), View {
    var errorLabel: Label = Label()

    init {
        addComponent(errorLabel)
    }

    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        Notification.show("Error!")
        // The label text is overwritten on every entry, so only the most recent unmatched name is
        // shown.
        errorLabel.setValue("View '" + event.viewName + "' was not found.")
    }
}
