/*
 * Declares server configuration calls: build, edition and license queries, generic name-based
 * settings, typed settings groups read and written as whole DTOs, tool and task-type listings, and
 * AI assistant settings and models. Reads and writes of each typed group come in matching pairs,
 * such as getServerEmailSettings and setServerEmailSettings, that share one DTO type.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.AiAssistantDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.IAMServerDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.LicenseDTO
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO
import com.evvabex.intouch.common.dto.ServerSettingsDTO
import com.evvabex.intouch.common.dto.SmsServerDTO
import com.evvabex.intouch.common.dto.ToolDTO

interface IConfigurationRestClient {
    fun getBuildVersion(sessionId: String): String
    /**
     * The only call here that takes no sessionId.
     */
    fun getEdition(): String
    fun getLicense(sessionId: String): LicenseDTO
    fun getLicenseDaysLeft(sessionId: String): Int
    fun isLicenseExpired(sessionId: String): Boolean
    fun getLicenseTag(sessionId: String): String
    fun getAllSettings(sessionId: String): Map<String, String>
    /**
     * The nullable return lets a missing setting come back as null, unlike getAllSettings and
     * getSettingsByNames, whose maps hold non-null strings.
     */
    fun getSettingByName(sessionId: String, name: String): String?
    fun getServerBaseSettings(sessionId: String): ServerSettingsDTO
    fun getServerEmailSettings(sessionId: String): EMailServerDTO
    fun getServerSmsSettings(sessionId: String): SmsServerDTO
    fun getServerMessagingPlatformsSettings(sessionId: String): MessagingPlatformsDTO
    fun getServerIAMSettings(sessionId: String): IAMServerDTO
    fun getServerLdapSettings(sessionId: String): LdapCredentialDTO
    fun getSettingsByNames(sessionId: String, names: List<String>): Map<String, String>
    fun getTools(sessionId: String): List<ToolDTO>
    /**
     * getTools and getTaskTypes return the same ToolDTO element type.
     */
    fun getTaskTypes(sessionId: String): List<ToolDTO>
    /**
     * Writes one setting as a plain string; it is the counterpart of getSettingByName.
     */
    fun setSetting(sessionId: String, name: String, setting: String)
    fun setServerBaseSettings(sessionId: String, serverSettings: ServerSettingsDTO)
    fun setServerEmailSettings(sessionId: String, emailSettings: EMailServerDTO)
    fun setServerSmsSettings(sessionId: String, smsSettings: SmsServerDTO)
    fun setServerMessagingPlatformsSettings(sessionId: String, slackSettings: MessagingPlatformsDTO)
    fun setServerIAMSettings(sessionId: String, iamSettings: IAMServerDTO)
    fun setServerLdapSettings(sessionId: String, ldapConnectionDTO: LdapCredentialDTO)
    /**
     * Nullable, so a task type with no readme can yield null.
     */
    fun getTaskTypeReadme(sessionId: String, typeName: String): String?
    fun getAiAssistantSettings(sessionId: String): AiAssistantDTO
    fun setAiAssistantSettings(sessionId: String, dto: AiAssistantDTO)
    fun isAiAssistantConfigured(sessionId: String): Boolean
    /**
     * Models come back as untyped maps for the provider string passed in.
     */
    fun getAiModels(sessionId: String, provider: String): List<Map<String, Any>>
    fun getConfiguredChannels(sessionId: String): Map<String, Any>
    fun getServerSettingModel(sessionId: String, name: String): String
}
