/*
 * Builds a vertical credential form whose server, port, login and secret fields sit in one
 * FormLayout, with subclasses supplying the constructor flags and adding extra rows below it. The
 * constructor creates each field, overrides its caption and width, then lets applyAuthType hide or
 * relax fields for the chosen authentication type. Callers toggle visibility through the show and
 * hide methods and read values through the getters. They attach the server, login and, on creation
 * only, password fields to a FieldGroup through bindFields and unbindFields, which are meant to be
 * used as a pair.
 */
package com.evvabex.jobmanagement.tasktypeforms

import com.evvabex.jobmanagement.credential.CredentialProperty
import com.evvabex.jobmanagement.credential.CredentialStyle
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.ui.FormLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.PasswordField
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout

abstract class AbstractCredentialForm protected constructor(val isUpdate: Boolean = true, val authType: String = "credentials", val secretLabel: String = "Password", val loginLabel: String = "Login") : VerticalLayout() {

    /**
     * Nullable only so they can be assigned in init; every member dereferences them with !!, which
     * holds because init sets all four before anything else can call in.
     */
    private var serverField: TextField? = null
    private var portField: TextField? = null
    private var loginField: TextField? = null
    private var passwordField: PasswordField? = null

    init {
        addStyleName(CredentialStyle.CREDENTIAL_FORM.name)
        isSpacing = true

        // Captions and widths set here replace the ones the create methods give; server, login and
        // secret fields share FIELD_WIDTH (400px), while the port is fixed at 100px.
        serverField = this.createServerField()
        this.serverField!!.setCaption("Server/URL")
        this.serverField!!.setWidth(FIELD_WIDTH)
        portField = this.createPortField()
        portField!!.caption = "Port"
        portField!!.setWidth("100px")
        loginField = this.createLoginField()
        this.loginField!!.setCaption(loginLabel)
        this.loginField!!.setWidth(FIELD_WIDTH)
        passwordField = this.createPasswordField()
        this.passwordField!!.setCaption(secretLabel)
        this.passwordField!!.setWidth(FIELD_WIDTH)

        val form = FormLayout()
        form.setMargin(false)
        form.addStyleName("credential-form-row")
        form.addComponents(serverField, portField, loginField, passwordField)

        this.addComponent(form)

        // Runs last, after every field exists and the form is assembled, since it dereferences all
        // four fields.
        applyAuthType()
    }

    // Adjusts field visibility and required flags to the authentication type
    private fun applyAuthType() {
        // The port stays hidden for every type, and only showPortField reveals it. authType is
        // lowercased, so "Token" matches "token": the server becomes optional and the login
        // hidden, while the secret field stays visible under secretLabel. Unknown types, including
        // the default "credentials", fall to else and require both server and login.
        portField!!.isVisible = false
        when (authType.lowercase()) {
            "token" -> run {
                serverField!!.isRequired = false
                loginField!!.isVisible = false
                loginField!!.isRequired = false
            }

            "api_key" -> run {
                serverField!!.isRequired = false
                loginField!!.isVisible = false
                loginField!!.isRequired = false
            }

            "none" -> {
                serverField!!.isVisible = false
                loginField!!.isVisible = false
                passwordField!!.isVisible = false
                serverField!!.isRequired = false
                loginField!!.isRequired = false
            }
            "key_pair" -> {
                serverField!!.isVisible = false
                serverField!!.isRequired = false
                loginField!!.isRequired = true
            }
            else -> {
                serverField!!.isRequired = true
                loginField!!.isRequired = true
            }
        }
    }

    /**
     * Rows are appended below the credential FormLayout, which init added first.
     */
    fun addRow(row: HorizontalLayout?) {
        addComponent(row)
    }

    fun addRow(row: VerticalLayout?) {
        addComponent(row)
    }

    private fun createPasswordField(): PasswordField {
        val field = PasswordField(secretLabel)
        field.nullRepresentation = ""
        field.columns = 25
        return field
    }

    fun showPasswordField() {
        passwordField!!.isVisible = true
    }

    fun hidePasswordField() {
        passwordField!!.isVisible = false
    }

    fun clearPasswordField() {
        passwordField!!.clear()
    }

    fun hideLoginField() {
        loginField!!.isVisible = false
    }

    fun hideCommonFields() {
        serverField!!.isVisible = false
        portField!!.isVisible = false
        loginField!!.isVisible = false
        passwordField!!.isVisible = false
    }

    /**
     * Password is bound only when isUpdate is false, so in update mode whatever is typed into it
     * is not written through the FieldGroup.
     */
    open fun bindFields(fieldGroup: FieldGroup) {
        fieldGroup.bind(serverField, CredentialProperty.Server.id)
        fieldGroup.bind(loginField, CredentialProperty.Login.id)
        if (!isUpdate) {
            fieldGroup.bind(passwordField, CredentialProperty.Password.id)
        }
    }

    /**
     * Mirrors the isUpdate check in bindFields so only fields that were bound get unbound; keep
     * the two conditions identical.
     */
    open fun unbindFields(fieldGroup: FieldGroup) {
        fieldGroup.unbind(serverField)
        fieldGroup.unbind(loginField)
        if (!isUpdate) {
            fieldGroup.unbind(passwordField)
        }
    }

    fun setLoginRequired(required: Boolean) {
        loginField!!.isRequired = required
    }

    private fun createLoginField(): TextField {
        val loginField = TextField(this.loginLabel)
        loginField.nullRepresentation = ""
        loginField.columns = 25
        loginField.addStyleName(CredentialStyle.LOGIN_FIELD.name)
        loginField.isRequired = true
        return loginField
    }

    protected fun createServerField(): TextField {
        val serverField = TextField("Server/URL")
        serverField.columns = 30
        serverField.nullRepresentation = ""
        serverField.addStyleName(CredentialStyle.SERVER_FIELD.name)
        serverField.isRequired = true
        return serverField
    }

    private fun createPortField(): TextField {
        val portField = TextField("Port")
        portField.columns = 6
        portField.nullRepresentation = ""
        portField.isVisible = false
        return portField
    }

    fun showPortField() {
        portField!!.isVisible = true
    }

    fun hidePortField() {
        portField!!.isVisible = false
    }

    /**
     * Casts the field's current value to String; the port getters read the same field, which is
     * hidden by default.
     */
    fun getServer(): String {
        return serverField!!.value as String
    }

    fun getPort(): String {
        return portField!!.value as String
    }

    fun getLogin(): String {
        return loginField!!.value as String
    }

    fun getPassword(): String {
        return passwordField!!.value as String
    }

    fun setPortValue(value: String) {
        portField!!.value = value
    }

    fun getPortValue(): String {
        return portField!!.value as String
    }

    companion object {
        const val JSON_CREDENTIAL_TYPE: String = "credentialType"
        private const val LABEL_WIDTH = "130px"
        private const val FIELD_WIDTH = "400px"
    }
}
