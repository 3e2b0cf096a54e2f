/*
 * Builds a Vaadin admin screen with one tab per server-setting area (general, email, SMS,
 * messaging platforms, LDAP, IAM, AI assistant). Each tab holds a JsonForm whose field model is
 * fetched from the configuration REST service while the view is being constructed. Data comes in
 * through the public setSetting overloads: each stores the DTO, serializes it with the shared
 * Jackson mapper, loads the JSON into the tab's form and, for most tabs, caches that JSON in the
 * settings map for Cancel. Apply and Test go the other way, encoding the form, parsing it back
 * into the matching DTO and handing it to the presenter.
 */
package com.evvabex.system

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.beans.IAMServerBean
import com.evvabex.intouch.common.dto.AiAssistantDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.IAMServerDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO
import com.evvabex.intouch.common.dto.ServerSettingsDTO
import com.evvabex.intouch.common.dto.SmsServerDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.JsonForm
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.data.util.converter.StringToIntegerConverter
import com.vaadin.server.Sizeable
import com.vaadin.server.ThemeResource
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.AbstractTextField
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.CssLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.ListSelect
import com.vaadin.ui.Notification
import com.vaadin.ui.PasswordField
import com.vaadin.ui.TabSheet
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout

import java.io.IOException
import java.util.HashMap

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import unnamed.isDepartment
import unnamed.isEnterprise
import unnamed.isPersonalOrTeam

/**
 * A horizontal layout that holds a single PanelLayout. Everything is built eagerly from init, so
 * constructing the view makes one model request per tab that its edition shows.
 */
class ServerSettingsView : HorizontalLayout() {

    /**
     * Declared before the init block, so it is already assigned when createLayout wires the button
     * listeners that call it.
     */
    private val presenter = ServerSettingsPresenter(this)

    /**
     * The last DTO received for each area, written by the matching setSetting overload or by
     * setSetting(name, json).
     */
    private var serverSettingsDTO: ServerSettingsDTO? = null
    private var eMailServerDTO: EMailServerDTO? = null
    private var smsServerDTO: SmsServerDTO? = null
    private var messagingPlatformsDTO: MessagingPlatformsDTO? = null
    private var ldapCredentialDTO: LdapCredentialDTO? = null
    private var iamServerDTO: IAMServerDTO? = null
    private var aiAssistantDTO: AiAssistantDTO? = null

    /**
     * The outer panel built by createMainPanel; it is the only child added to this layout.
     */
    private var pnlMain: PanelLayout? = null

    /**
     * Assigned inside createChangePasswordPanel; the !! dereferences there rely on every one of
     * these being set in that method before any of its listeners can fire.
     */
    private var ckChangePassword: CheckBox? = null
    private var pwNewAdminPassword: PasswordField? = null
    private var hlChangePassword: HorizontalLayout? = null
    private var hlPasswordFields: HorizontalLayout? = null

    /**
     * JSON last loaded into a form, keyed "serverBase", "serverEmail", "serverSms", "serverLdap"
     * and "serverIAM". Cancel reads these keys, and a missing key or an empty value makes Cancel
     * do nothing. Messaging platforms and the AI assistant are not cached here; their Cancel asks
     * the presenter instead.
     */
    private val settings = HashMap<String, String>()

    // ---- JsonForm-backed panels (field models loaded from the server) ----
    private var jsonFormServerBase: JsonForm? = null
    /**
     * Each form field stays null when its model could not be fetched or its tab is gated off by
     * edition. Every use goes through ?., so Save, Cancel, Test and setSetting then quietly do
     * nothing for that area.
     */
    private var jsonFormEmail: JsonForm? = null
    private var jsonFormLdap: JsonForm? = null
    private var ckLdapCyberArk: CheckBox? = null
    private var jsonFormSms: JsonForm? = null
    private var jsonFormMessagingPlatforms: JsonForm? = null
    private var jsonFormIam: JsonForm? = null
    private var jsonFormAi: JsonForm? = null

    private var ldapPasswordChanged = false

    init {
        // Runs after all property initializers, so the settings map and form fields exist before
        // the tab builders assign into them.
        createLayout()
    }

    /**
     * The order matters: building pnlMain creates every tab, fetches every model and assigns the
     * form fields, and only then is the panel attached and sized.
     */
    private fun createLayout() {
        addStyleName("admin-settings")

        pnlMain = createMainPanel()
        addComponent(pnlMain)

        setSizeFull()
        // bindFields is a no-op hook; the forms are populated later through setSetting.
        bindFields()
    }

    fun refresh() {
        // The view loads no data by itself; filling the forms depends on the presenter's reaction
        // to viewEntered.
        presenter.viewEntered()
    }

    /**
     * Tabs are added in a fixed order. LDAP is added only when isDepartment() or isEnterprise() is
     * true, and IAM only when isEnterprise() is true. A tab that is not added never creates its
     * form, so its form field stays null.
     */
    private fun createTabsSection(): TabSheet {
        val tabSheet = TabSheet()
        // Full height lets the tab sheet fill the outer panel row instead of collapsing to its
        // content.
        tabSheet.setHeight(100.0f, Sizeable.Unit.PERCENTAGE)
        tabSheet.addStyleName("framed")
        tabSheet.addStyleName("padded-tabbar")

        tabSheet.addTab(createGeneralSettingsPanel(), "General")
        tabSheet.addTab(createEmailSettingsPanel(), "Email Server")
        tabSheet.addTab(createSmsSettingsPanel(), "SMS")
        tabSheet.addTab(createMessagingPlatformsPanel(), "Messaging Platforms")
        // LDAP authentication is shown only in the Department and Enterprise editions.
        if (isDepartment() || isEnterprise()) {
            tabSheet.addTab(createLDAPSettingsPanel(), "LDAP Authentication")
        }
        // CyberArk integration is an Enterprise feature only.
        if (isEnterprise()) {
            tabSheet.addTab(createIAMSettingsPanel(), "CyberArk")
        }
        tabSheet.addTab(createAiAssistantSettingsPanel(), "AI Assistant")

        return tabSheet
    }

    /**
     * The header offers help plus a button that asks the server to reload its configuration. That
     * reload is separate from the per-tab Apply buttons, which only save one area.
     */
    private fun createMainPanel(): PanelLayout {
        val hl =  HorizontalLayout()
        hl.setSpacing(true)

        val btnHelp = ButtonFactory.createHelpButton()
        // Uses the same help key as the General tab's own help button.
        btnHelp.addClickListener { presenter.showHelp("serverSettings_help") }

        val btnReloadConfigurationSettings = ButtonFactory.createIconButton(ThemeResource("icons/icons8-settings-3-96.png"), "Refresh Configuration")
        btnReloadConfigurationSettings.addStyleName("icon-24")
        btnReloadConfigurationSettings.setDescription("Requests the server to re-initialize using the latest configuration settings")
        btnReloadConfigurationSettings.addClickListener { presenter.reloadConfigurationSettings() }

        hl.addComponents(btnHelp, btnReloadConfigurationSettings)

        return PanelLayout.Builder().caption("Server Settings").headerComponent(hl)
                .row(createTabsSection()).build()
    }

    /**
     * Apply, Cancel and Help for the General tab. This is the pattern every tab header repeats,
     * with a different form, DTO type, cache key and help key.
     */
    private fun createGeneralSettingsHeader(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        row.setDefaultComponentAlignment(Alignment.MIDDLE_RIGHT)

        val btnSave = ButtonFactory.createApplyLinkButton()
        btnSave.addClickListener {
            // When the form is missing or encode() yields null, the click returns without saving
            // and without showing a message.
            val json = jsonFormServerBase?.encode() ?: return@addClickListener
            try {
                // The mapper is a default ObjectMapper, so a form field name that
                // ServerSettingsDTO lacks makes readValue throw. That failure is reported below
                // instead of being saved.
                val dto = mapper.readValue(json, ServerSettingsDTO::class.java)
                presenter.saveSetting(dto)
            } catch (e: Exception) {
                // The catch also covers any exception thrown by presenter.saveSetting, so a failed
                // save is reported with the same "Invalid server settings" text as a parse
                // failure.
                log.error("Invalid server settings on save", e)
                Notification.show("Invalid server settings: ${e.message}", Notification.Type.WARNING_MESSAGE)
            }
        }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener {
            // Cancel restores the JSON that setSetting last loaded or saved, cached in settings
            // under "serverBase".
            val original = settings.getOrDefault("serverBase", "")
            // Before setSetting(ServerSettingsDTO) has run while the form exists, the key is
            // absent, getOrDefault yields an empty string, and Cancel changes nothing and shows no
            // message.
            if (original.isNotEmpty()) {
                jsonFormServerBase?.setData(original)
                Notification.show("Original settings restored", Notification.Type.TRAY_NOTIFICATION)
            }
        }

        val btnHelp = ButtonFactory.createHelpButton()
        btnHelp.addClickListener { presenter.showHelp("serverSettings_help") }

        row.addComponents(btnSave, btnCancel, btnHelp)
        return row
    }

    /**
     * The same Apply, Cancel and Help pattern for email, plus a Test button that sends the DTO to
     * presenter.testSetting instead of saving it.
     */
    private fun createEMailSettingsHeader(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        row.setDefaultComponentAlignment(Alignment.MIDDLE_RIGHT)

        val btnSave = ButtonFactory.createApplyLinkButton()
        btnSave.addClickListener {
            val json = jsonFormEmail?.encode() ?: return@addClickListener
            try {
                val dto = mapper.readValue(json, EMailServerDTO::class.java)
                presenter.saveSetting(dto)
            } catch (e: Exception) {
                log.error("Invalid email settings", e)
                Notification.show("Invalid email settings: ${e.message}", Notification.Type.WARNING_MESSAGE)
            }
        }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener {
            // If getEMailServerBeanJson failed during setSetting, the cached value is empty and
            // this Cancel does nothing.
            val original = settings.getOrDefault("serverEmail", "")
            if (original.isNotEmpty()) {
                jsonFormEmail?.setData(original)
                Notification.show("Original settings restored", Notification.Type.TRAY_NOTIFICATION)
            }
        }

        val btnHelp = ButtonFactory.createHelpButton()
        btnHelp.addClickListener { presenter.showHelp("serverEmail_help") }

        val btnTest = ButtonFactory.createTestIconButton()
        btnTest.addClickListener {
            // Tests with the current, possibly unsaved, form values.
            val json = jsonFormEmail?.encode() ?: return@addClickListener
            try {
                val dto = mapper.readValue(json, EMailServerDTO::class.java)
                // Parsing happens before the presenter is reached, so a form that would fail Apply
                // fails Test in the same way and nothing is sent.
                presenter.testSetting(dto)
            } catch (e: Exception) {
                log.error("Invalid email settings", e)
                Notification.show("Invalid email settings: ${e.message}", Notification.Type.WARNING_MESSAGE)
            }
        }

        row.addComponents(btnSave, btnCancel, btnHelp, btnTest)
        return row
    }

    /**
     * LDAP header that mirrors the email one. Save and Test both round-trip the form through
     * LdapCredentialDTO.
     */
    private fun createLDAPSettingsHeader(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        row.setDefaultComponentAlignment(Alignment.MIDDLE_RIGHT)

        val btnSave = ButtonFactory.createApplyLinkButton()
        btnSave.addClickListener {
            val json = jsonFormLdap?.encode() ?: return@addClickListener
            try {
                val dto = mapper.readValue(json, LdapCredentialDTO::class.java)
                presenter.saveSetting(dto)
            } catch (e: Exception) {
                log.error("Invalid LDAP settings", e)
                Notification.show("Invalid LDAP settings: ${e.message}", Notification.Type.WARNING_MESSAGE)
            }
        }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener {
            // Filled from getLdapCredentialBeanJson, which returns an empty string on a
            // serialization error; Cancel is then a no-op.
            val original = settings.getOrDefault("serverLdap", "")
            if (original.isNotEmpty()) {
                jsonFormLdap?.setData(original)
                Notification.show("Original settings restored", Notification.Type.TRAY_NOTIFICATION)
            }
        }

        val btnHelp = ButtonFactory.createHelpButton()
        btnHelp.addClickListener { presenter.showHelp("serverLdap_help") }

        val btnTest = ButtonFactory.createTestIconButton()
        btnTest.addClickListener {
            val json = jsonFormLdap?.encode() ?: return@addClickListener
            try {
                val dto = mapper.readValue(json, LdapCredentialDTO::class.java)
                presenter.testSetting(dto)
            } catch (e: Exception) {
                log.error("Invalid LDAP settings", e)
                Notification.show("Invalid LDAP settings: ${e.message}", Notification.Type.WARNING_MESSAGE)
            }
        }

        row.addComponents(btnSave, btnCancel, btnHelp, btnTest)
        return row
    }

    /**
     * IAM header with Save, Cancel and Help but no Test button.
     */
    private fun createIAMSettingsHeader(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        row.setDefaultComponentAlignment(Alignment.MIDDLE_RIGHT)

        val btnSave = ButtonFactory.createApplyLinkButton()
        btnSave.addClickListener {
            val json = jsonFormIam?.encode() ?: return@addClickListener
            try {
                val dto = mapper.readValue(json, IAMServerDTO::class.java)
                presenter.saveSetting(dto)
            } catch (e: Exception) {
                log.error("Invalid IAM settings", e)
                Notification.show("Invalid IAM settings: ${e.message}", Notification.Type.WARNING_MESSAGE)
            }
        }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener {
            // Written only by setSetting(IAMServerDTO) while jsonFormIam exists.
            val original = settings.getOrDefault("serverIAM", "")
            if (original.isNotEmpty()) {
                jsonFormIam?.setData(original)
                Notification.show("Original settings restored", Notification.Type.TRAY_NOTIFICATION)
            }
        }

        val btnHelp = ButtonFactory.createHelpButton()
        btnHelp.addClickListener { presenter.showHelp("serverIam_help") }

        row.addComponents(btnSave, btnCancel, btnHelp)
        return row
    }

    /**
     * Fetches the "server-base" model synchronously while the view is being constructed. A
     * non-zero rc, or a null or blank model, shows a placeholder label instead, and
     * jsonFormServerBase stays null.
     */
    private fun createGeneralSettingsPanel(): PanelLayout {
        val vlAttributes = VerticalLayout()
        vlAttributes.setSpacing(true)
        // This is the only settings panel that turns its margin off.
        vlAttributes.setMargin(false)

        // The returned value is destructured into a status code and model text; only rc == 0
        // counts as success.
        val (rc, modelJson) = ApiConfig.restService
            .configurationService.getServerSettingModel("server-base")
        if (rc == 0 && !modelJson.isNullOrBlank()) {
            val form = JsonForm()
            form.loadModel(modelJson)
            jsonFormServerBase = form
            vlAttributes.addComponent(form)
        } else {
            vlAttributes.addComponent(Label("Server settings model unavailable"))
        }

        // The caption is empty because the tab title already names the section.
        return PanelLayout.Builder().caption("").headerComponent(createGeneralSettingsHeader()).row(vlAttributes).build()
    }

    /**
     * Same build pattern with the "email" model key; the email header's Test button only works if
     * this form was created.
     */
    private fun createEmailSettingsPanel(): PanelLayout {
        val vlAttributes = VerticalLayout()
        vlAttributes.setSpacing(false)

        val (rc, modelJson) = ApiConfig.restService
            .configurationService.getServerSettingModel("email")
        if (rc == 0 && !modelJson.isNullOrBlank()) {
            val form = JsonForm()
            form.loadModel(modelJson)
            jsonFormEmail = form
            vlAttributes.addComponent(form)
        } else {
            vlAttributes.addComponent(Label("Server settings model unavailable"))
        }

        return PanelLayout.Builder().caption("").headerComponent(createEMailSettingsHeader()).row(vlAttributes).build()
    }

    private fun createLDAPSettingsPanel(): PanelLayout {
        val vlAttributes = VerticalLayout()
        vlAttributes.setSpacing(false)

        // Uses the "ldap" model key; reached only when the LDAP tab passes the edition check.
        val (rc, modelJson) = ApiConfig.restService
            .configurationService.getServerSettingModel("ldap")
        if (rc == 0 && !modelJson.isNullOrBlank()) {
            val form = JsonForm()
            form.loadModel(modelJson)
            jsonFormLdap = form
            vlAttributes.addComponent(form)
        } else {
            vlAttributes.addComponent(Label("Server settings model unavailable"))
        }

        return PanelLayout.Builder().caption("").headerComponent(createLDAPSettingsHeader()).row(vlAttributes).build()
    }

    /**
     * SMS header: Save, Cancel and Help, with the cache key "serverSms".
     */
    private fun createSmsSettingsHeader(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        row.setDefaultComponentAlignment(Alignment.MIDDLE_RIGHT)

        val btnSave = ButtonFactory.createApplyLinkButton()
        btnSave.addClickListener {
            val json = jsonFormSms?.encode() ?: return@addClickListener
            try {
                val dto = mapper.readValue(json, SmsServerDTO::class.java)
                presenter.saveSetting(dto)
            } catch (e: Exception) {
                log.error("Invalid SMS settings", e)
                Notification.show("Invalid SMS settings: ${e.message}", Notification.Type.WARNING_MESSAGE)
            }
        }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener {
            val original = settings.getOrDefault("serverSms", "")
            if (original.isNotEmpty()) {
                jsonFormSms?.setData(original)
                Notification.show("Original settings restored", Notification.Type.TRAY_NOTIFICATION)
            }
        }

        val btnHelp = ButtonFactory.createHelpButton()
        btnHelp.addClickListener { presenter.showHelp("serverSms_help") }

        row.addComponents(btnSave, btnCancel, btnHelp)
        return row
    }

    /**
     * Same build pattern with the "sms" model key.
     */
    private fun createSmsSettingsPanel(): PanelLayout {
        val vlAttributes = VerticalLayout()
        vlAttributes.setSpacing(true)

        val (rc, modelJson) = ApiConfig.restService
            .configurationService.getServerSettingModel("sms")
        if (rc == 0 && !modelJson.isNullOrBlank()) {
            val form = JsonForm()
            form.loadModel(modelJson)
            jsonFormSms = form
            vlAttributes.addComponent(form)
        } else {
            vlAttributes.addComponent(Label("Server settings model unavailable"))
        }

        return PanelLayout.Builder().caption("").headerComponent(createSmsSettingsHeader()).row(vlAttributes).build()
    }

    /**
     * Messaging platforms header. Save follows the usual pattern, but Cancel rebuilds its JSON
     * from the presenter.
     */
    private fun createMessagingPlatformsSettingsHeader(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        row.setDefaultComponentAlignment(Alignment.MIDDLE_RIGHT)

        val btnSave = ButtonFactory.createApplyLinkButton()
        btnSave.addClickListener {
            val json = jsonFormMessagingPlatforms?.encode() ?: return@addClickListener
            try {
                val dto = mapper.readValue(json, MessagingPlatformsDTO::class.java)
                presenter.saveSetting(dto)
            } catch (e: Exception) {
                log.error("Invalid messaging platforms settings", e)
                Notification.show("Invalid messaging platforms settings: ${e.message}", Notification.Type.WARNING_MESSAGE)
            }
        }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener {
            // No settings-map entry exists for this tab, so Cancel serializes the presenter's
            // messagingPlatformsSettings at click time. A null value leaves the form unchanged and
            // shows no message.
            val mp = presenter.messagingPlatformsSettings
            if (mp != null) {
                jsonFormMessagingPlatforms?.setData(mapper.writeValueAsString(mp))
                Notification.show("Original settings restored", Notification.Type.TRAY_NOTIFICATION)
            }
        }

        val btnHelp = ButtonFactory.createHelpButton()
        btnHelp.addClickListener { presenter.showHelp("serverMessagingPlatforms_help") }

        row.addComponents(btnSave, btnCancel, btnHelp)
        return row
    }

    /**
     * Uses the "messaging-platforms" model key. The edition note below is added even when the
     * model is unavailable, in which case it follows the placeholder label.
     */
    private fun createMessagingPlatformsPanel(): PanelLayout {
        val vlAttributes = VerticalLayout()
        vlAttributes.setSpacing(true)

        val (rc, modelJson) = ApiConfig.restService
            .configurationService.getServerSettingModel("messaging-platforms")
        if (rc == 0 && !modelJson.isNullOrBlank()) {
            val form = JsonForm()
            form.loadModel(modelJson)
            jsonFormMessagingPlatforms = form
            vlAttributes.addComponent(form)
        } else {
            vlAttributes.addComponent(Label("Server settings model unavailable"))
        }

        // Edition note for Personal/Team: WhatsApp, Microsoft Teams and LINE
        // need a business account and a registered webhook URL, while Email,
        // Slack, Discord and Telegram need no business account.
        if (isPersonalOrTeam()) {
            // Horizontal divider so the note reads as a separate callout
            // rather than trailing a form field.
            val separator = CssLayout()
            // 100% wide by 1 px tall, so the style class can render it as a thin rule.
            separator.setWidth("100%")
            separator.setHeight("1px")
            separator.addStyleName("edition-note-separator")
            val editionNote = Label(
                "<b>Business-account channels</b><br/>" +
                "WhatsApp, Microsoft Teams, and LINE require a business account " +
                "(Meta Business, Microsoft 365 tenant, or LINE Official Account) " +
                "plus a registered webhook URL. These are Department and Enterprise " +
                "features. On Personal and Team, use Email, Slack, Discord, or " +
                "Telegram — all 4 work behind a home network with no business account needed.",
                ContentMode.HTML
            )
            editionNote.setWidth("100%")
            editionNote.addStyleName("edition-note")
            // Added after the form in this order: a 16 px gap, the divider, then the note.
            vlAttributes.addComponents(verticalSpacer(16), separator, editionNote)
        }

        return PanelLayout.Builder().caption("").headerComponent(createMessagingPlatformsSettingsHeader()).row(vlAttributes).build()
    }

    // Full-width blank block of the given height, used as vertical spacing.
    private fun verticalSpacer(heightPx: Int): CssLayout {
        val spacer = CssLayout()
        // The Int is widened to a Float pixel height, so 16 becomes 16.0 px.
        spacer.setHeight(heightPx.toFloat(), Sizeable.Unit.PIXELS)
        spacer.setWidth("100%")
        return spacer
    }

    /**
     * Uses the "iam" model key; reached only when the IAM tab passes the Enterprise check.
     */
    private fun createIAMSettingsPanel(): PanelLayout {
        val vlAttributes = VerticalLayout()
        vlAttributes.setSpacing(false)

        val (rc, modelJson) = ApiConfig.restService
            .configurationService.getServerSettingModel("iam")
        if (rc == 0 && !modelJson.isNullOrBlank()) {
            val form = JsonForm()
            form.loadModel(modelJson)
            jsonFormIam = form
            vlAttributes.addComponent(form)
        } else {
            vlAttributes.addComponent(Label("Server settings model unavailable"))
        }

        return PanelLayout.Builder().caption("").headerComponent(createIAMSettingsHeader()).row(vlAttributes).build()
    }

    /**
     * With the safe call, when the form is null the argument is never evaluated, so no JSON is
     * produced and the "serverBase" cache is left unchanged. Otherwise the same string goes into
     * the cache through also and into the form.
     */
    fun setSetting(dto: ServerSettingsDTO) {
        serverSettingsDTO = dto
        jsonFormServerBase?.setData(mapper.writeValueAsString(dto).also { settings["serverBase"] = it })
    }

    fun setSetting(dto: EMailServerDTO) {
        eMailServerDTO = dto
        // A serialization failure yields an empty string, which is cached and also loaded into the
        // form, after the helper has already shown a warning.
        jsonFormEmail?.setData(getEMailServerBeanJson(dto).also { settings["serverEmail"] = it })
    }

    fun setSetting(dto: SmsServerDTO) {
        smsServerDTO = dto
        jsonFormSms?.setData(mapper.writeValueAsString(dto).also { settings["serverSms"] = it })
    }

    fun setSetting(dto: MessagingPlatformsDTO) {
        messagingPlatformsDTO = dto
        // Loads the form only; this tab's Cancel does not depend on a cache entry.
        jsonFormMessagingPlatforms?.setData(mapper.writeValueAsString(dto))
    }

    fun setSetting(dto: LdapCredentialDTO) {
        ldapCredentialDTO = dto
        // Same caching pattern as the other tabs, keyed "serverLdap", using the helper that
        // returns an empty string on failure.
        jsonFormLdap?.setData(getLdapCredentialBeanJson(dto).also { settings["serverLdap"] = it })
    }

    fun setSetting(dto: IAMServerDTO) {
        iamServerDTO = dto
        jsonFormIam?.setData(mapper.writeValueAsString(dto).also { settings["serverIAM"] = it })
    }

    fun setSetting(dto: AiAssistantDTO) {
        aiAssistantDTO = dto
        // Like messaging platforms, nothing is cached; the AI tab's Cancel reads
        // presenter.aiAssistantSettings instead.
        jsonFormAi?.setData(mapper.writeValueAsString(dto))
    }

    /**
     * AI assistant header: Save, Cancel and Help. Cancel restores from the presenter's object
     * rather than from the settings map.
     */
    private fun createAiAssistantSettingsHeader(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        row.setDefaultComponentAlignment(Alignment.MIDDLE_RIGHT)

        val btnSave = ButtonFactory.createApplyLinkButton()
        btnSave.addClickListener {
            val json = jsonFormAi?.encode() ?: return@addClickListener
            try {
                val dto = mapper.readValue(json, AiAssistantDTO::class.java)
                presenter.saveSetting(dto)
            } catch (e: Exception) {
                log.error("Invalid AI Assistant settings", e)
                Notification.show("Invalid AI Assistant settings: ${e.message}", Notification.Type.WARNING_MESSAGE)
            }
        }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener {
            // A null value leaves the form unchanged and shows no message.
            val ai = presenter.aiAssistantSettings
            if (ai != null) {
                jsonFormAi?.setData(mapper.writeValueAsString(ai))
                Notification.show("Original settings restored", Notification.Type.TRAY_NOTIFICATION)
            }
        }

        val btnHelp = ButtonFactory.createHelpButton()
        btnHelp.addClickListener { presenter.showHelp("serverAiAssistant_help") }

        row.addComponents(btnSave, btnCancel, btnHelp)
        return row
    }

    /**
     * Uses the "ai-assistant" model key. The provider-to-URL wiring and the API-key help block are
     * added only when the form was created.
     */
    private fun createAiAssistantSettingsPanel(): PanelLayout {
        val vlAttributes = VerticalLayout()
        vlAttributes.setSpacing(true)

        val (rc, modelJson) = ApiConfig.restService
            .configurationService.getServerSettingModel("ai-assistant")
        if (rc == 0 && !modelJson.isNullOrBlank()) {
            val form = JsonForm()
            form.loadModel(modelJson)
            jsonFormAi = form
            // When the admin picks a known provider, fill its default apiUrl
            // into the Server URL field, but only if the field is empty or
            // holds one of the known defaults (a custom endpoint is kept).
            wireAiAssistantApiUrlAutoUpdate(form)
            vlAttributes.addComponent(form)
            // Help block below the form with links for obtaining an API key.
            vlAttributes.addComponent(createAiAssistantApiKeyHelpBlock())
        } else {
            vlAttributes.addComponent(Label("Server settings model unavailable"))
        }

        return PanelLayout.Builder().caption("").headerComponent(createAiAssistantSettingsHeader()).row(vlAttributes).build()
    }

    private fun createAiAssistantApiKeyHelpBlock(): Label {
        // Groq is recommended first; links to the other providers follow.
        val html = """<div style="margin-top:12px;padding:12px 14px;background:#f8fafc;border-left:3px solid #06b6d4;font-size:13px;line-height:1.5;color:#334155"><b>Need an API key?</b> We recommend <b>Groq</b> &mdash; free, no credit card. Sign up at <a href="https://console.groq.com/" target="_blank" rel="noopener">console.groq.com</a>, create a key, paste it in the <b>API Key</b> field above.<br/>Prefer something else? Pick any provider from the dropdown and use that provider's key: <a href="https://console.anthropic.com/settings/keys" target="_blank" rel="noopener">Anthropic</a> &middot; <a href="https://platform.openai.com/api-keys" target="_blank" rel="noopener">OpenAI</a> &middot; <a href="https://aistudio.google.com/app/apikey" target="_blank" rel="noopener">Google Gemini</a> &middot; <a href="https://console.mistral.ai/api-keys/" target="_blank" rel="noopener">Mistral</a> &middot; <a href="https://platform.deepseek.com/api_keys" target="_blank" rel="noopener">DeepSeek</a> &middot; <a href="https://console.x.ai/" target="_blank" rel="noopener">xAI</a> &middot; <a href="https://huggingface.co/settings/tokens" target="_blank" rel="noopener">Hugging Face</a> &middot; <a href="https://ollama.com/" target="_blank" rel="noopener">Ollama (local, no key needed)</a></div>"""
        // HTML mode renders the constant markup, including its links, as written.
        return Label(html, ContentMode.HTML).apply { setWidth("100%") }
    }

    /**
     * Provider values are looked up in providerToUrl, and the URL field is overwritten only when
     * its trimmed value is blank or in recognizedCanonicalUrls. For example, if the field holds
     * the older OpenAI /v1 form and the admin picks "groq", the field becomes the Groq base. If it
     * holds any other custom value, it is kept. Picking "aws_bedrock" maps to an empty value,
     * which clears a recognized default. A provider value that is not in the map changes nothing.
     */
    private fun wireAiAssistantApiUrlAutoUpdate(form: JsonForm) {
        val providerToUrl = mapOf(
            "anthropic" to "https://api.anthropic.com",
            "openai" to "https://api.openai.com",
            "mistral" to "https://api.mistral.ai",
            "groq" to "https://api.groq.com",
            "deepseek" to "https://api.deepseek.com",
            "xai" to "https://api.x.ai",
            // Google Gemini
            "google" to "https://generativelanguage.googleapis.com",
            // AWS Bedrock has no default URL
            "aws_bedrock" to "",
            // Ollama — local default port
            "ollama" to "http://localhost:11434"
        )
        // Default URLs that may be replaced, including the older /v1 forms.
        val recognizedCanonicalUrls = setOf(
            "https://api.anthropic.com",
            "https://api.openai.com",
            "https://api.mistral.ai",
            "https://api.groq.com",
            "https://api.deepseek.com",
            "https://api.x.ai",
            "https://generativelanguage.googleapis.com",
            "http://localhost:11434",
            // Older /v1 forms:
            "https://api.openai.com/v1",
            "https://api.mistral.ai/v1",
            "https://api.groq.com/openai/v1",
            "https://api.deepseek.com/v1",
            "https://api.x.ai/v1"
        )
        // If the model has no "provider" or "apiUrl" field, or either one is a different component
        // type, no listener is attached and the behaviour is silently absent.
        val providerCombo = form.getFieldComponent("provider") as? ComboBox ?: return
        val apiUrlField = form.getFieldComponent("apiUrl") as? AbstractTextField ?: return
        providerCombo.addValueChangeListener {
            // A non-String value, such as null after the combo is cleared, ends the handler
            // without touching the URL.
            val newProvider = providerCombo.value as? String ?: return@addValueChangeListener
            val targetUrl = providerToUrl[newProvider] ?: return@addValueChangeListener
            // Trimming lets a default with stray spaces still match the set; a null field value
            // counts as blank.
            val currentUrl = (apiUrlField.value as? String)?.trim() ?: ""
            // Only overwrite when blank OR currently set to a recognized default —
            // never stomp a custom endpoint (self-hosted, on-prem gateway, etc).
            if (currentUrl.isEmpty() || currentUrl in recognizedCanonicalUrls) {
                apiUrlField.value = targetUrl
            }
        }
    }

    /**
     * A checkbox toggles a hidden row holding the new-password field and a confirm button. Confirm
     * sends the typed value to the presenter, unticks the box and clears the field.
     */
    private fun createChangePasswordPanel(): HorizontalLayout {
        val hl = HorizontalLayout()
        hl.setSpacing(true)

        ckChangePassword = createCheckBox("Change admin password")
        // The lambda reads hlPasswordFields only when it runs, and the field is assigned on the
        // next lines, well before any user can tick the box.
        ckChangePassword!!.addValueChangeListener { event -> hlPasswordFields!!.setVisible(event.property.value as Boolean) }

        hlPasswordFields = HorizontalLayout()
        hlPasswordFields!!.setSpacing(true)
        hlPasswordFields!!.setVisible(false)

        // Not required and 16 columns wide; any value, including an empty one, is passed to the
        // presenter on confirm.
        pwNewAdminPassword = createPasswordField("New password", false, 16)
        pwNewAdminPassword!!.setVisible(true)
        pwNewAdminPassword!!.setImmediate(true)

        val btnChangePassword = ButtonFactory.createDoneLinkButton()
        btnChangePassword.setDescription("Confirm")
        btnChangePassword.setVisible(true)
        btnChangePassword.addClickListener {
            presenter.changePasswordRequested(pwNewAdminPassword!!.value)
            // Unticking fires the checkbox listener above, which hides the password row again.
            ckChangePassword!!.setValue(false)
            pwNewAdminPassword!!.value = ""
        }
        hlPasswordFields!!.addComponents(pwNewAdminPassword!!, btnChangePassword)

        hl.addComponents(ckChangePassword!!, hlPasswordFields!!)
        return hl
    }

    private fun createTextField(caption: String, required: Boolean, numColumns: Int): TextField {
        val tx = TextField(caption)
        // Vaadin 7 text fields show the text "null" for a null value by default; an empty
        // representation shows a blank field instead.
        tx.nullRepresentation = ""
        tx.isRequired = required
        tx.columns = numColumns

        return tx
    }

    private fun createPasswordField(caption: String, required: Boolean, numColumns: Int): PasswordField {
        val tx = PasswordField(caption)
        tx.nullRepresentation = ""
        tx.isRequired = required
        tx.columns = numColumns

        return tx
    }

    /**
     * Multi-select with the given number of visible rows and a fixed width of 400 px.
     */
    private fun createListSelect(caption: String, size: Int): ListSelect {
        val ls = ListSelect(caption)
        ls.rows = size
        ls.isReadOnly = false
        ls.isMultiSelect = true
        ls.setWidth("400px")

        return ls
    }

    private fun createTextAreaField(caption: String, required: Boolean, rows: Int, columns: Int): TextArea {
        val ta = TextArea(caption)
        ta.nullRepresentation = ""
        ta.isRequired = required
        ta.rows = rows
        ta.columns = columns

        return ta
    }

    /**
     * Null is displayed as "0", and the converter turns typed text into an Integer, so non-numeric
     * input fails conversion rather than being stored as text.
     */
    private fun createNumberField(caption: String, required: Boolean, numColumns: Int): TextField {
        val tx = TextField(caption)
        tx.isRequired = required
        tx.nullRepresentation = "0"
        tx.columns = numColumns
        tx.setConverter(StringToIntegerConverter())

        return tx
    }

    /**
     * Creates a plain CheckBox with the caption and no listeners.
     */
    fun createCheckBox(caption: String): CheckBox {
        return CheckBox(caption)
    }

    fun bindFields() {
        // No field bindings; the settings panels use JsonForm models.
    }
    /**
     * Each of these helpers returns the serialized JSON, or logs the error, shows a warning and
     * returns an empty string. Callers therefore receive either valid JSON or an empty value.
     */
    private fun getServerBeanBaseJson(x: ServerSettingsDTO): String {
        var json = ""
        try {
            json = mapper.writeValueAsString(x)
        }
        catch (ex: JsonProcessingException)
        {
            log.error("Server settings → JSON failed", ex)
            Notification.show("There was a problem converting the server settings to json - ${ex.message}", Notification.Type.WARNING_MESSAGE)
        }

        return json
    }
    /**
     * Used by setSetting(EMailServerDTO); its empty result on failure ends up both in the form and
     * in the "serverEmail" cache.
     */
    private fun getEMailServerBeanJson(x: EMailServerDTO): String {
        var json = ""
        try {
            json = mapper.writeValueAsString(x)
        }
        catch (ex: JsonProcessingException)
        {
            log.error("Email settings → JSON failed", ex)
            Notification.show("There was a problem converting the email credential settings to json -" + ex.message, Notification.Type.WARNING_MESSAGE)
        }

        return json
    }
    /**
     * Used by setSetting(LdapCredentialDTO); its empty result on failure makes the LDAP Cancel a
     * no-op.
     */
    private fun getLdapCredentialBeanJson(x: LdapCredentialDTO): String {
        var json = ""
        try {
            json = mapper.writeValueAsString(x)
        }
        catch (ex: JsonProcessingException)
        {
            log.error("LDAP settings → JSON failed", ex)
            Notification.show("There was a problem converting the LDAP credential settings to json - " + ex.message, Notification.Type.WARNING_MESSAGE)
        }

        return json
    }
    /**
     * Takes an IAMServerBean rather than the IAMServerDTO that setSetting(IAMServerDTO) receives.
     */
    private fun getIAMBeanJson(x: IAMServerBean): String {
        var json = ""
        try {
            json = mapper.writeValueAsString(x)
        }
        catch (ex: JsonProcessingException)
        {
            log.error("IAM settings → JSON failed", ex)
            Notification.show("There was a problem converting the CyberArc settings to json - " + ex.message, Notification.Type.WARNING_MESSAGE)
        }

        return json
    }

    // --- Applies a named setting from its JSON
    fun setSetting(name: String, json: String?) {
        // Values of length 2 or less, such as "{}", are rejected with a warning. An accepted value
        // only replaces the stored DTO field and does not touch the forms or the settings map.
        if (json!!.length > 2) {
            try {
                when (name) {
                    "serverBase" -> {serverSettingsDTO = mapper.readValue(json, ServerSettingsDTO::class.java); return;}
                    "serverLdap" -> {ldapCredentialDTO = mapper.readValue(json, LdapCredentialDTO::class.java); return;}
                    "serverMessagingPlatforms" -> {messagingPlatformsDTO = mapper.readValue(json, MessagingPlatformsDTO::class.java); return;}
                    "serverEmail" -> {eMailServerDTO = mapper.readValue(json, EMailServerDTO::class.java); return;}
                    "serverIAM" -> {iamServerDTO = mapper.readValue(json, IAMServerDTO::class.java); return;}
                    "serverSms" -> {smsServerDTO = mapper.readValue(json, SmsServerDTO::class.java); return;}
                }
                // Each matched branch returns, so this warning is reached only for a name outside
                // the six listed, such as one for the AI assistant area.
                Notification.show("Cannot apply setting $name because it is unknown", Notification.Type.WARNING_MESSAGE)

            } catch (ex: IOException) {
                // Jackson's JsonProcessingException extends IOException, so malformed JSON and
                // type mismatches land here with the setting name in the log.
                log.error("setSetting({}) JSON parse failed", name, ex)
                Notification.show("There was a problem applying $name json to an object - ${ex.message}", Notification.Type.WARNING_MESSAGE)
            }
        } else
            Notification.show("$name setting cannot be applied because the json value: $json is not valid", Notification.Type.WARNING_MESSAGE)

    }

    /**
     * Shared by every instance of the view. Jackson's ObjectMapper can be used from many threads
     * once it is configured, and this one is never reconfigured after creation.
     */
    companion object {
        private val log: Logger = LoggerFactory.getLogger(ServerSettingsView::class.java)

        private val mapper = ObjectMapper()
        private const val COMMIT_FAILED_MSG = "Confirm required fields are populated"
        private const val DEFAULT_SYSTEM_PROMPT =
            "You are the InTouch automation server assistant. Help users understand and manage " +
            "their automation environment including jobs, tasks, schedules, triggers, credentials, " +
            "and server configuration. Be concise and practical. When explaining task types, " +
            "reference the specific InTouch task types: SQL, FTP, SSH, HTTP, S3, Docker, " +
            "Anthropic, OpenAI, Gemini, Ollama, Google Workspace, Essbase, TM1, Dataframe, " +
            "and Workflow. When users ask about errors, suggest checking the job activity log " +
            "and task configuration. Keep responses focused on InTouch operations and " +
            "automation best practices."
    }
}
