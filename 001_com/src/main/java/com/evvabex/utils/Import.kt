/*
 * Modal, non-resizable dialog that asks for a file path and passes it to the REST import service
 * when Done is clicked. The text field starts empty and is marked required, yet Done checks it
 * itself, warning when it is blank. Otherwise it calls importFile and shows a tray notification
 * only when the first element of the returned result converts to zero. Cancel closes the window.
 */
package com.evvabex.utils

import com.evvabex.rest.ApiConfig
import com.vaadin.server.ThemeResource
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Notification
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window

class Import() : Window("Import") {

    init {
        center()

        // Some basic content for the window
        val content = VerticalLayout()

        val importFileField = TextField("Import file ")
        importFileField.setRequired(true)
        importFileField.setColumns(30)
        content.addComponent(importFileField)

        content.setMargin(true)
        content.setSpacing(true)
        setContent(content)
        importFileField.value = ""

        // Allow closing the window
        isClosable = true

        // Make the window modal
        isModal = true

        // Disallow resizing
        isResizable = false

        icon = ThemeResource("icons/xml16.png")

        val done = ButtonFactory.createDoneLinkButton()
        done.addClickListener {
            val file = importFileField.value
            // Whitespace-only input counts as missing, but the untrimmed value is what gets sent.
            if (file != null && file.trim().length > 0) {
                val result = ApiConfig.restService.importExportService.importFile(file)
                val rc = result.first.toInt()
                // Any non-zero code produces no notification, and Done never closes the window.
                if (rc == 0) {
                    Notification.show("Import", "$file successfully imported",
                            Notification.Type.TRAY_NOTIFICATION)
                }
            } else {
                Notification.show("Import file was not supplied",
                        Notification.Type.WARNING_MESSAGE)
            }
        }

        val cancel = ButtonFactory.createCancelLinkButton()
        cancel.addClickListener { close() }

        // Row holding the done and cancel buttons
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)
        hlButtons.addComponents(done, cancel)
        content.addComponent(hlButtons)
    }
}
