/*
 * Builds a full-screen login screen with a centred form holding publisher, password and server
 * inputs and a log-in button. The view creates its own LoginViewPresenter and passes itself to it.
 * The presenter supplies the server list while the form is being built, and it is called when the
 * button is clicked or Enter is pressed. It then reads the entered values back through the three
 * public getters. The inputs are nullable vars filled in by createLoginForm, which must run before
 * createFieldLayout and before any getter is used.
 */
package com.evvabex

import com.evvabex.utils.ButtonFactory
import com.vaadin.event.ShortcutAction
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.CustomComponent
import com.vaadin.ui.GridLayout
import com.vaadin.ui.Label
import com.vaadin.ui.PasswordField
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout

class LoginView : CustomComponent() {

    /**
     * Initialised above the init block so createUrlSelect can already ask the presenter for server
     * URLs while the form is being built.
     */
    private val presenter: LoginViewPresenter = LoginViewPresenter(this)

    /**
     * Kept above the init block on purpose: initializers and init blocks run in textual order, so
     * moving these null initializers below init would wipe the fields createLoginForm has just
     * assigned.
     */
    private var publisher: TextField? = null
    private var password: PasswordField? = null
    private var url: ComboBox? = null

    private val fieldWidth = "185px"

    init {
        val layout = VerticalLayout()

        val login = createLoginForm()

        layout.addComponent(login)
        layout.setComponentAlignment(login, Alignment.MIDDLE_CENTER)
        layout.setSizeFull()

        compositionRoot = layout
        styleName = "login-view"
        setSizeFull()
    }

    private fun createLoginForm(): Component {
        val loginForm = VerticalLayout()
        val header = createLabel()
        publisher = createPublisherField()
        password = createPasswordField()
        url = createUrlSelect()
        val loginButton = createLoginButton()

        // Must come after the three field assignments above, because the grid places those field
        // objects into its cells.
        val fieldsLayout = createFieldLayout()

        loginForm.addComponent(header)
        loginForm.addComponent(fieldsLayout)
        loginForm.addComponent(loginButton)
        loginForm.setSpacing(true)
        loginForm.setMargin(true)
        // A width of -1px is an undefined width, so the form shrinks to its content and
        // MIDDLE_CENTER can actually centre it.
        loginForm.setWidth("-1px")
        loginForm.styleName = InTouchTheme.LOGIN_FORM_LAYOUT

        return loginForm
    }

    private fun createFieldLayout(): GridLayout {
        // Two columns (caption, input) by three rows (publisher, password, server).
        val fieldsLayout = GridLayout(2, 3)
        fieldsLayout.addComponent(Label("Publisher"), 0, 0)
        fieldsLayout.addComponent(publisher, 1, 0)
        fieldsLayout.addComponent(Label("Password"), 0, 1)
        fieldsLayout.addComponent(password, 1, 1)
        fieldsLayout.addComponent(Label("Server"), 0, 2)
        fieldsLayout.addComponent(url, 1, 2)
        fieldsLayout.setSpacing(true)
        return fieldsLayout
    }

    private fun createUrlSelect(): ComboBox {
        val select = ComboBox()
        // Typing a server that is not in the list is allowed, and immediate mode sends selection
        // changes to the server without waiting for another event.
        select.isNewItemsAllowed = true
        select.setNullSelectionAllowed(false)
        select.isImmediate = true

        // Sorted alphabetically, so the list order and the preselected entry do not depend on the
        // order the presenter returns.
        val urls = presenter.getUrls().sorted()
        for(item in urls) {
            select.addItem(item)
        }

        select.setWidth(fieldWidth)
        select.setNullSelectionAllowed(false)
        // Preselects the alphabetically first URL; on an empty list get(0) throws
        // IndexOutOfBoundsException and the view cannot be built.
        select.select(urls.get(0))

        return select
    }

    private fun createPasswordField(): PasswordField {
        var field = PasswordField()
        field.setWidth(fieldWidth)
        field.setNullSettingAllowed(false)
        return field
    }

    private fun createPublisherField(): TextField {
        var field = TextField()
        field.setWidth(fieldWidth)
        field.setNullSettingAllowed(false)
        return field
    }

    private fun createLabel(): Label {
        var header = Label("InTouch server login")
        header.setStyleName("h2")
        return header
    }

    private fun createLoginButton(): Button {
        val loginButton = ButtonFactory.createLinkButton("Log in")
        // Enter fires this button's click, so the keyboard and the mouse both end in
        // presenter.logIn().
        loginButton.setClickShortcut(ShortcutAction.KeyCode.ENTER)
        loginButton.addClickListener { presenter.logIn() }

        return loginButton
    }

    /**
     * The !! assumes createLoginForm has already assigned the field, which the init block
     * guarantees once construction has finished.
     */
    fun getPublisher(): String {
        return publisher!!.value
    }

    fun getPassword(): String {
        return password!!.value
    }

    fun getUrl(): String {
        // The combo value is cast straight to String, matching the string items added in
        // createUrlSelect.
        return url!!.value as String
    }
}
