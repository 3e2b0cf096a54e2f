/*
 * Shows a heading, a password field, a confirmation field and done/cancel buttons, used to set a
 * new password for a PublisherDTO or a new secret for a CredentialDTO. The caller picks the target
 * with setActiveObject before the user confirms. When the two entries match, the done handler
 * passes the value to ChangePasswordPresenter, which calls the REST service and then calls back
 * closeWindow. The caller's close listener gets a null event on cancel and an event sourced from
 * the password field after a change, so it can tell the two apart.
 */
package com.evvabex.access.components

import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.utils.ButtonFactory
import com.vaadin.ui.Button
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.PasswordField
import com.vaadin.ui.VerticalLayout

class ChangePasswordComponent(
    private val closeListener: Button.ClickListener
) : VerticalLayout() {

    private val presenter = ChangePasswordPresenter(this)

    private val headerLabel: Label
    private val password: PasswordField
    private val confirmPassword: PasswordField
    private var activePublisher: PublisherDTO? = null
    /**
     * Set just before the presenter is called, so closeWindow can report a completed change to the
     * close listener.
     */
    private var passwordChanged = false
    /**
     * Declared above the init block because property initialisers and init run in source order,
     * and createPasswordField reads this value during init.
     */
    private val fieldWidth = "185px"
    /**
     * Decides which presenter call the done button makes.
     */
    private var activeObject: Any? = null
    fun setActivePublisher(value: PublisherDTO?) {
        activePublisher = value
    }

    fun setActiveObject(o: Any?) {
        this.activeObject = o
        // Any non-credential object, including null, gets the password heading.
        headerLabel.value = if (o is CredentialDTO) "Change Secret" else "Change Password"
    }

    init {
        isSpacing = true
        setMargin(true)
        headerLabel = createLabel()
        addComponent(headerLabel)

        password = createPasswordField("Password")
        addComponent(password)

        confirmPassword = createPasswordField("Confirm Password")
        addComponent(confirmPassword)

        val hlButtons = HorizontalLayout()
        hlButtons.isSpacing = true

        val btnDone = createConfirmButton()
        val btnCancel = createCancelButton()

        hlButtons.addComponents(btnDone, btnCancel)
        addComponents(hlButtons)
    }

    private fun createPasswordField(tag: String): PasswordField {
        val field = PasswordField(tag)
        field.setWidth(this.fieldWidth)
        return field
    }

    /**
     * Reached from the presenter once its REST call has returned.
     */
    fun closeWindow() {
        if (!passwordChanged) {
            closeListener.buttonClick(null)
        } else {
            closeListener.buttonClick(Button.ClickEvent(password))
        }
    }

    private fun createConfirmButton(): Button {
        val button = ButtonFactory.createDoneLinkButton()
        button.addClickListener(Button.ClickListener {
            // Trimming drops every leading and trailing char at or below space, so " abc\t"
            // becomes "abc" and whitespace-only input becomes empty.
            val pw = password.value.trim { it <= ' ' }
            val cpw = confirmPassword.value.trim { it <= ' ' }
            // A length mismatch short-circuits with the same warning before the full comparison.
            if (pw.length != cpw.length) {
                Notification.show("Password and confirmation do not match",
                    Notification.Type.WARNING_MESSAGE)
                return@ClickListener
            }

            val compare = pw.compareTo(cpw)
            if (compare == 0) {
                passwordChanged = true
                val obj = activeObject
                // If obj is neither type, the flag is still set, but nothing is sent and the
                // window stays open.
                if (obj is PublisherDTO) {
                    presenter.changePassword(obj, pw)
                } else if (obj is CredentialDTO) {
                    presenter.changeSecret(obj, pw)
                }
            } else {
                Notification.show("Password and confirmation do not match",
                    Notification.Type.WARNING_MESSAGE)
            }
        })
        return button
    }

    private fun createCancelButton(): Button {
        val button = ButtonFactory.createCancelLinkButton()
        button.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                // Cancel always reports a null event, which the close listener reads as no change.
                closeListener.buttonClick(null)
            }
        })

        return button
    }

    private fun createLabel(): Label {
        val header = Label("Change Password")
        header.setStyleName("h2")
        return header
    }
}
