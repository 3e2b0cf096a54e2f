/*
 * Shows one link button whose click asks the view to open the custom-dates form. The view is read
 * at click time.
 */
package com.evvabex.automation.forms

import com.evvabex.automation.SchedulesView
import com.evvabex.utils.ButtonFactory
import com.vaadin.ui.Button

class CustomFormButton(var view: SchedulesView) : AbstractScheduleForm() {

    init {
        val button:Button = ButtonFactory.createLinkButton("Show Dates...")
        button.addClickListener { _ -> this.view.showCustomForm() }
        addComponent(button)
    }
}
