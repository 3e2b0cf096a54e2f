/*
 * Minimal navigator view that labels itself with its runtime class name and shows a notification
 * naming itself each time it is entered.
 */
package com.evvabex.system

import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.VerticalLayout

class SettingsView : VerticalLayout(), View {

    /**
     * The name comes from the runtime class, so a subclass would show its own name.
     */
    private val myClassName: String = this.javaClass.getSimpleName();

    init {
        addComponent(Label(myClassName));
    }

    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        Notification.show("View '${myClassName}' was entered");
    }


}
