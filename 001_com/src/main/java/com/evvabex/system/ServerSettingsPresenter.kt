/*
 * Loads, saves and tests the server's configuration groups (base, email, SMS, messaging platforms,
 * IAM, LDAP, AI assistant) through the configuration and credential REST services, and passes each
 * result to the view. The service calls here use result code 0 to mean success. The getters return
 * a DTO only on 0, and the save methods update the view only on 0, so the view shows only what the
 * server accepted. viewEntered fills the view when it is entered, and later saves refresh one
 * group at a time. The presenter also handles password changes, a confirmed server reload and help
 * windows.
 */
package com.evvabex.system

import com.evvabex.InTouchUI
import com.evvabex.interfaces.ISettings
import com.evvabex.intouch.common.dto.AiAssistantDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.IAMServerDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO
import com.evvabex.intouch.common.dto.ServerSettingsDTO
import com.evvabex.intouch.common.dto.SmsServerDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.styled
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.ui.Notification
import com.vaadin.ui.UI
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import unnamed.isDepartment
import unnamed.isEnterprise

class ServerSettingsPresenter(private val view: ServerSettingsView) {

    /**
     * Each read makes a fresh REST call, so nothing is cached. A nonzero result code gives null,
     * not an exception.
     */
    val serverSettings: ServerSettingsDTO?
        get() {
            val listResult = ApiConfig.restService.configurationService.getServerBaseSettings()
            return if (listResult.first == 0) listResult.second else
                null
        }

    val emailServerSettings: EMailServerDTO?
        get() {
            val listResult = ApiConfig.restService.configurationService.getServerEmailSettings()
            return if (listResult.first == 0) listResult.second else
                null
        }

    val smsServerSettings: SmsServerDTO?
        get() {
            val listResult = ApiConfig.restService.configurationService.getServerSmsSettings()
            return if (listResult.first == 0) listResult.second else
                null
        }

    val messagingPlatformsSettings: MessagingPlatformsDTO?
        get() {
            val listResult = ApiConfig.restService.configurationService.getServerMessagingPlatformsSettings()
            return if (listResult.first == 0) listResult.second else null
        }

    val aiAssistantSettings: AiAssistantDTO?
        get() {
            val listResult = ApiConfig.restService.configurationService.getAiAssistantSettings()
            return if (listResult.first == 0) listResult.second else null
        }

    /**
     * The provider string is passed through as is. Unlike the getters, there is no result-code
     * check, so the list comes back exactly as the service returned it.
     */
    fun getAiModels(provider: String): List<Map<String, Any>> =
        ApiConfig.restService.configurationService.getAiModels(provider)

    val iAMServerSettings: IAMServerDTO?
        get() {
            val listResult = ApiConfig.restService.configurationService.getServerIAMSettings()
            return if (listResult.first == 0) listResult.second else
                null
        }

    val ldapServerSettings: LdapCredentialDTO?
        get() {
            val listResult = ApiConfig.restService.configurationService.getServerLdapSettings()
            return if (listResult.first == 0) listResult.second else
                null
        }

    /**
     * The base, email, LDAP and IAM loads are not wrapped in try. An exception from one of them
     * leaves viewEntered, and the groups after it are not loaded. The SMS, messaging-platform and
     * AI loads catch exceptions and show an empty DTO instead.
     */
    fun viewEntered() {
        // a failed lookup falls back to an empty settings object
        val (rc, serverSettingsDTO) = ApiConfig.restService.configurationService.getServerBaseSettings()
        // The !! expects a zero result code to always come with a non-null DTO. If the DTO is
        // null, a NullPointerException is thrown even though the code was 0.
        view.setSetting(if (rc == 0) serverSettingsDTO!! else ServerSettingsDTO())

        val (rc1, eMailServerDTO) = ApiConfig.restService.configurationService.getServerEmailSettings()
        view.setSetting(if (rc1 == 0) eMailServerDTO!! else EMailServerDTO())

        try {
            val (rc2, smsServerDTO) = ApiConfig.restService.configurationService.getServerSmsSettings()
            view.setSetting(if (rc2 == 0) smsServerDTO!! else SmsServerDTO())
        } catch (e: Exception) {
            view.setSetting(SmsServerDTO())
        }

        try {
            val (rc2, messagingPlatformsDTO) =
                ApiConfig.restService.configurationService.getServerMessagingPlatformsSettings()
            view.setSetting(if (rc2 == 0) messagingPlatformsDTO!! else MessagingPlatformsDTO())
        } catch (e: Exception) {
            view.setSetting(MessagingPlatformsDTO())
        }

        // LDAP and IAM settings are fetched only in department or enterprise mode. In any other
        // mode the view is never given those DTOs here.
        if (isDepartment() || isEnterprise()) {
            val (rc2, ldapCredentialDTO) = ApiConfig.restService.configurationService.getServerLdapSettings()
            view.setSetting(if (rc2 == 0) ldapCredentialDTO!! else LdapCredentialDTO())

            val (rc3, iamServerDTO) = ApiConfig.restService.configurationService.getServerIAMSettings()
            view.setSetting(if (rc3 == 0) iamServerDTO!! else IAMServerDTO())
        }

        try {
            val (rc2, aiAssistantDTO) = ApiConfig.restService.configurationService.getAiAssistantSettings()
            view.setSetting(if (rc2 == 0) aiAssistantDTO!! else AiAssistantDTO())
        } catch (e: Exception) {
            view.setSetting(AiAssistantDTO())
        }
    }

    fun changePasswordRequested(newPassword: String) {
        var newPassword = newPassword
        // The trim strips leading and trailing characters with code up to a space, which includes
        // control characters. For example, "  abc12 " becomes "abc12" of length 5, which the check
        // below rejects.
        newPassword = newPassword.trim { it <= ' ' }
        if (newPassword.length >= 6) {
            // find publisher id
            val (first, second) = ApiConfig.restService.publisherService
                .getPublisherByName(InTouchUI.getCurrent().sessionDTO.publisher)
            // If the publisher lookup fails, the password is left unchanged and no message is
            // shown. The result code of changePassword is also ignored.
            if (first == 0) {
                ApiConfig.restService.accessService.changePassword(second!!.id, newPassword)
            }
        } else {
            Notification.show("Password is too short", Notification.Type.ERROR_MESSAGE)
        }
    }

    /**
     * Only names listed in ISettings.SETTINGS reach the server. On success the view gets the raw
     * JSON string. A nonzero result code ends the method with no notification.
     */
    fun saveSetting(name: String, json: String) {
        if (ISettings.SETTINGS.contains(name)) {
            val rc = ApiConfig.restService.configurationService.setSetting(name, json)
            if (rc == 0) {
                view.setSetting(name, json)
                Notification.show("Setting updated", Notification.Type.TRAY_NOTIFICATION)
            }
        } else {
            Notification.show("Setting $name is not defined", Notification.Type.ERROR_MESSAGE)
        }
    }

    /**
     * This and the other typed overloads share one pattern. The view is refreshed only when the
     * server returns 0, otherwise nothing happens and nothing is shown.
     */
    fun saveSetting(serverSettingsDTO: ServerSettingsDTO) {
        val rc = ApiConfig.restService.configurationService.setServerBaseSettings(serverSettingsDTO)
        if (rc == 0) {
            view.setSetting(serverSettingsDTO)
        }
    }

    fun saveSetting(eMailServerDTO: EMailServerDTO) {
        val rc = ApiConfig.restService.configurationService.setServerEmailSettings(eMailServerDTO)
        if (rc == 0) {
            view.setSetting(eMailServerDTO)
        }
    }

    fun saveSetting(smsServerDTO: SmsServerDTO) {
        val rc = ApiConfig.restService.configurationService.setServerSmsSettings(smsServerDTO)
        if (rc == 0) {
            view.setSetting(smsServerDTO)
        }
    }

    fun saveSetting(messagingPlatformsDTO: MessagingPlatformsDTO) {
        val rc = ApiConfig.restService.configurationService.setServerMessagingPlatformsSettings(messagingPlatformsDTO)
        if (rc == 0) {
            view.setSetting(messagingPlatformsDTO)
        }
    }

    fun saveSetting(iamServerDTO: IAMServerDTO) {
        val rc = ApiConfig.restService.configurationService.setServerIAMSettings(iamServerDTO)
        if (rc == 0) {
            view.setSetting(iamServerDTO)
        }
    }

    /**
     * After a successful save, the AI assistant flag is queried. If it is set, the app navigates
     * to the "ai assistant" view.
     */
    fun saveSetting(aiAssistantDTO: AiAssistantDTO) {
        val rc = ApiConfig.restService.configurationService.setAiAssistantSettings(aiAssistantDTO)
        if (rc == 0) {
            view.setSetting(aiAssistantDTO)
            // Any exception from the check or the navigation is swallowed, so the save above still
            // counts as done. The safe calls skip navigation when there is no current UI or
            // navigator.
            try {
                if (ApiConfig.restService.configurationService.isAiAssistantConfigured()) {
                    UI.getCurrent()?.navigator?.navigateTo("ai assistant")
                }
            } catch (_: Exception) {
            }
        }
    }

    fun saveSetting(ldapCredentialDTO: LdapCredentialDTO) {
        val rc = ApiConfig.restService.configurationService.setServerLdapSettings(ldapCredentialDTO)
        if (rc == 0) {
            view.setSetting(ldapCredentialDTO)
        }
    }

    /**
     * Only a non-empty server and a positive port are checked before the SMTP test is called. When
     * either check fails, -1 is returned without contacting the service. For example, port 0 gives
     * -1.
     */
    fun testSetting(eMailServerDTO: EMailServerDTO): Int {
        var rc = -1
        if (eMailServerDTO.smtpServer.isNotEmpty() && eMailServerDTO.smtpPort > 0) {
            rc = ApiConfig.restService.credentialService.testSmtpCredential(eMailServerDTO)
        } else {
            Notification.show(
                "Smtp properties must include server, port, login and password properties",
                Notification.Type.ERROR_MESSAGE
            )
        }
        return rc
    }

    /**
     * No local validation is done here. The service's result code is returned unchanged for the
     * caller to interpret.
     */
    fun testSetting(ldapCredentialDTO: LdapCredentialDTO): Int {
        val rc = ApiConfig.restService.credentialService.testLdapCredential(ldapCredentialDTO)
        return rc
    }

    /**
     * The JSON is parsed into a DTO chosen by setting name, compared ignoring case. Names in
     * SETTINGS other than serverEmail and serverLdap do nothing. The test results are not used.
     * Parse or service exceptions are caught and shown as an error notification that includes the
     * setting name.
     */
    fun testSetting(name: String, json: String) {
        try {
            if (ISettings.SETTINGS.contains(name)) {
                // The SMTP precondition matches the typed testSetting: a non-empty server and a
                // positive port.
                if (name.equals("serverEmail", ignoreCase = true)) {
                    val dto = mapper.readValue(json, EMailServerDTO::class.java)
                    if (dto.smtpServer.isNotEmpty() && dto.smtpPort > 0) {
                        ApiConfig.restService.credentialService.testSmtpCredential(dto)
                    } else {
                        Notification.show(
                            "Smtp properties must include server, port, login and password properties",
                            Notification.Type.ERROR_MESSAGE
                        )
                    }
                } else if (name.equals("serverLdap", ignoreCase = true)) {
                    val dto = mapper.readValue(json, LdapCredentialDTO::class.java)
                    ApiConfig.restService.credentialService.testLdapCredential(dto)
                }
            } else {
                Notification.show("Setting $name is not defined", Notification.Type.ERROR_MESSAGE)
            }
        } catch (e: Exception) {
            Notification.show("Error testing setting $name - " + e.message, Notification.Type.ERROR_MESSAGE)
        }
    }

    fun reloadConfigurationSettings() {
        // The lambda runs when a button is chosen. Only YES triggers the reload. A reload result
        // other than 0 gives no feedback.
        val messageBox = MessageBox.showPlain(
            Icon.QUESTION,
            "Confirm Reload Configuration Settings",
            "Do you really want to have the server re-initialize with the latest configuration settings?",
            { buttonId: ButtonId ->
                if (buttonId == ButtonId.YES) {
                    val result = ApiConfig.restService.serverService.reloadConfiguration()
                    if (result == 0) {
                        Notification.show("Re-initializaton successful")
                    }
                }
            },
            ButtonId.YES,
            ButtonId.NO
        )
        // The styling is applied to the box returned by showPlain, after it has been created.
        messageBox.styled()
    }

    fun showHelp(name: String?) {
        InTouchUI.getCurrent().showHelpWindowForProperty(name)
    }

    companion object {
        /**
         * One mapper is shared by every presenter instance and is used only to turn JSON strings
         * into DTOs in testSetting.
         */
        private val mapper = ObjectMapper()
    }
}
