/*
 * Serves server configuration to REST callers: the build version from a classpath properties file,
 * licence facts from ServerLicense, and the setting groups kept in DBSettings. Reads go through
 * read or readGroup, which turn any exception into code -7 with a null value. Writes go through
 * write or writeGroup, which check the caller's root-admin flag before any repository work. The
 * base, e-mail, SMS and messaging-platform groups are stored as JSON and then copied into
 * ServerBean, and their getters answer from ServerBean. The IAM, LDAP, AI assistant and message
 * proxy groups are read back from the repository on every call.
 */
package com.evvabex.intouch.rest.services.server

import com.evvabex.intouch.common.beans.MessageProxyBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.dto.AiAssistantDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.IAMServerDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.LicenseDTO
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO
import com.evvabex.intouch.common.dto.ServerSettingsDTO
import com.evvabex.intouch.common.dto.SmsServerDTO
import com.evvabex.intouch.common.dto.ToolDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.configuration.DBServerSettings
import com.evvabex.intouch.engine.configuration.DBSettings
import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.utility.toLicenseDTO
import jakarta.inject.Singleton
import java.util.Properties
import org.slf4j.LoggerFactory

/**
 * Server configuration: build and licence information, and the setting groups stored in the
 * repository. Changing a setting requires a root admin (-6 otherwise); -7 is a repository error.
 */
@Singleton
class ConfigurationService {

    /**
     * Loads the properties again on each call. A missing resource gives a null stream, so nothing
     * is loaded and the default "unknown" comes back; use closes the stream even when load throws.
     */
    fun getBuildVersion(): String {
        val props = Properties()
        ConfigurationService::class.java.getResourceAsStream("/intouch-build.properties")?.use { props.load(it) }
        return props.getProperty("build.version", "unknown")
    }

    /**
     * The licence getters read ServerLicense state on each call; nothing is cached in this class.
     */
    fun getEdition(): String = ServerLicense.serverLicenseBean.edition

    fun getLicense(): LicenseDTO = ServerLicense.serverLicenseBean.toLicenseDTO()

    fun getLicenseDaysLeft(): Int = ServerLicense.license.daysLeft

    fun isLicenseExpired(): Boolean = ServerLicense.license.isExpired

    fun getLicenseTag(): String = ServerLicense.licenseTag

    /**
     * A name the repository has no value for comes back as code 0 with null. Callers must tell
     * this apart from -7 with null, which means the read failed.
     */
    fun getSettingByName(name: String): Pair<Int, String?> = read { DBSettings.get(name) }

    fun getAllSettings(): Pair<Int, Map<String, String>?> = read { DBSettings.getAll() }

    /**
     * Names with no stored value are dropped rather than mapped to null, so the map may hold fewer
     * entries than names were asked for; a name given twice yields one key.
     */
    fun getSettingsByNames(names: List<String>): Pair<Int, Map<String, String>?> = read {
        names.mapNotNull { name -> DBSettings.get(name)?.let { name to it } }.toMap()
    }

    /**
     * Stores the raw string under the given name and leaves ServerBean alone, so only readers that
     * go to DBSettings see the change.
     */
    fun setSetting(caller: PublisherBean, name: String, setting: String): Int = write(caller) {
        DBSettings.set(name, setting)
    }

    /**
     * Built from the in-memory ServerBean, not from the repository, so it shows what ServerBean
     * currently holds.
     */
    fun getServerBaseSettings(): ServerSettingsDTO {
        val dto = ServerSettingsDTO()
        dto.adminEmailAddress = ServerBean.adminEmailAddress
        dto.authentication = ServerBean.authentication
        dto.autostart = ServerBean.autostart
        dto.inactivityLimit = ServerBean.inactivityLimit
        dto.logRetention = ServerBean.logRetention
        dto.schedulePolling = ServerBean.schedulePolling
        dto.timeoutAdmins = ServerBean.timeoutAdmins
        return dto
    }

    /**
     * The repository write comes first. If it throws, write returns -7 before any ServerBean field
     * is assigned, so a failed store leaves memory unchanged.
     */
    fun setServerBaseSettings(caller: PublisherBean, dto: ServerSettingsDTO): Int = write(caller) {
        DBSettings.set(Server.SERVER_BASE_SETTINGS, permissiveMapper.writeValueAsString(dto))
        ServerBean.adminEmailAddress = dto.adminEmailAddress
        ServerBean.authentication = dto.authentication
        ServerBean.autostart = dto.autostart
        ServerBean.inactivityLimit = dto.inactivityLimit
        ServerBean.logRetention = dto.logRetention
        ServerBean.schedulePolling = dto.schedulePolling
        ServerBean.timeoutAdmins = dto.timeoutAdmins
    }

    /**
     * Answered from ServerBean; within this class the stored JSON for this group is written but
     * never read back.
     */
    fun getServerEMailSettings(): EMailServerDTO = ServerBean.eMailServerBean

    /**
     * Same order as the base settings: the JSON is stored under Server.SERVER_EMAIL_SETTINGS, and
     * only then does ServerBean take the new object.
     */
    fun setServerEMailSettings(caller: PublisherBean, dto: EMailServerDTO): Int = write(caller) {
        DBSettings.set(Server.SERVER_EMAIL_SETTINGS, permissiveMapper.writeValueAsString(dto))
        ServerBean.eMailServerBean = dto
    }

    fun getServerSmsSettings(): SmsServerDTO = ServerBean.smsServerBean

    fun setServerSmsSettings(caller: PublisherBean, dto: SmsServerDTO): Int = write(caller) {
        DBSettings.set(Server.SERVER_SMS_SETTINGS, permissiveMapper.writeValueAsString(dto))
        ServerBean.smsServerBean = dto
    }

    fun getServerMessagingPlatformsSettings(): MessagingPlatformsDTO = ServerBean.messagingPlatformsBean

    fun setServerMessagingPlatformsSettings(caller: PublisherBean, dto: MessagingPlatformsDTO): Int = write(caller) {
        DBSettings.set(Server.SERVER_MESSAGING_PLATFORMS_SETTINGS, permissiveMapper.writeValueAsString(dto))
        ServerBean.messagingPlatformsBean = dto
    }

    /**
     * Reads the JSON stored under IAM_SETTINGS. When nothing is stored, a fresh IAMServerDTO comes
     * back with code 0; JSON that cannot be read gives -7 with null.
     */
    fun getServerIAMSettings(): Pair<Int, IAMServerDTO?> = readGroup(IAM_SETTINGS, IAMServerDTO::class.java) { IAMServerDTO() }

    /**
     * Only the repository is updated, with no ServerBean copy; the next getServerIAMSettings call
     * reads the new value back.
     */
    fun setServerIAMSettings(caller: PublisherBean, dto: IAMServerDTO): Int = writeGroup(caller, IAM_SETTINGS, dto)

    fun getServerLdapSettings(): Pair<Int, LdapCredentialDTO?> =
        readGroup(LDAP_SETTINGS, LdapCredentialDTO::class.java) { LdapCredentialDTO() }

    fun setServerLdapSettings(caller: PublisherBean, dto: LdapCredentialDTO): Int = writeGroup(caller, LDAP_SETTINGS, dto)

    fun getServerAiAssistantSettings(): Pair<Int, AiAssistantDTO?> =
        readGroup(AI_ASSISTANT_SETTINGS, AiAssistantDTO::class.java) { AiAssistantDTO() }

    fun setServerAiAssistantSettings(caller: PublisherBean, dto: AiAssistantDTO): Int =
        writeGroup(caller, AI_ASSISTANT_SETTINGS, dto)

    fun getServerMessageProxySettings(): Pair<Int, MessageProxyBean?> =
        readGroup(MESSAGE_PROXY_SETTINGS, MessageProxyBean::class.java) { MessageProxyBean() }

    fun setServerMessageProxySettings(caller: PublisherBean, bean: MessageProxyBean): Int =
        writeGroup(caller, MESSAGE_PROXY_SETTINGS, bean)

    /**
     * Delegates to DBServerSettings rather than to getServerEMailSettings, so the answer rests on
     * that class's own checks.
     */
    fun isSmtpConfigured(): Boolean = DBServerSettings.emailSettingsValid()

    /** True when the assistant is enabled with a provider and a model. */
    fun isAiAssistantConfigured(): Boolean {
        // A failed read (-7) gives null and so false. An unstored group gives a default
        // AiAssistantDTO, whose own field values then decide.
        val ai = getServerAiAssistantSettings().second ?: return false
        return ai.enabled && ai.provider.isNotBlank() && ai.model.isNotBlank()
    }

    /** The model of the AI assistant settings, as provider and model. */
    fun getAiModels(): List<Map<String, Any>> {
        // Gives at most one entry: the stored provider and model pair. The list is filled even
        // when the assistant is disabled or the provider is blank; only a blank model empties it.
        val ai = getServerAiAssistantSettings().second ?: return emptyList()
        return if (ai.model.isBlank()) emptyList() else listOf(mapOf("provider" to ai.provider, "model" to ai.model))
    }

    /** The message channels whose settings are complete; the in-app inbox is always there. */
    fun getConfiguredChannels(): Map<String, Any> {
        // The inbox entry is added unconditionally and first. The others follow in the fixed order
        // email, SMS, Slack, each only when its DBServerSettings check passes.
        val channels = mutableListOf(mapOf("code" to "intouch", "name" to "InTouch inbox"))
        if (DBServerSettings.emailSettingsValid()) channels.add(mapOf("code" to "email", "name" to "Email"))
        if (DBServerSettings.smsSettingsValid()) channels.add(mapOf("code" to "sms", "name" to "SMS"))
        if (DBServerSettings.slackSettingsValid()) channels.add(mapOf("code" to "slack", "name" to "Slack"))
        return mapOf("channels" to channels)
    }

    /** The tools the licence names. */
    fun getTools(): List<ToolDTO> = ServerLicense.serverLicenseBean.toolNames.map { name ->
        ToolDTO().apply {
            // The licence supplies only names, so the name also serves as the display name, and
            // isCredentialBased keeps its ToolDTO default.
            typeName = name
            displayName = name
        }
    }

    /** The task types the connector registry holds. */
    fun getTaskTypes(): List<ToolDTO> = TaskConnectorRegistry.getAll().map { connector ->
        ToolDTO().apply {
            // One ToolDTO per registered connector, in the order TaskConnectorRegistry.getAll
            // returns them.
            typeName = connector.typeName
            displayName = connector.displayName
            isCredentialBased = connector.credentialBased
        }
    }

    /** The readme of a task type, as shipped under the server's resources. */
    fun getTaskTypeReadme(typeName: String): String? = resourceText("/readme/${typeName.lowercase()}.md")

    /** The form model (JSON) of a setting group, as shipped under the server's resources. */
    fun getServerSettingModel(name: String): String? = resourceText("/models/server-setting/$name.json")

    /**
     * Paths start with a slash, so they resolve from the classpath root; a missing resource gives
     * null. The readme name is lowercased first, e.g. typeName "Shell" reads /readme/shell.md.
     * Bytes are decoded as UTF-8.
     */
    private fun resourceText(path: String): String? =
        ConfigurationService::class.java.getResourceAsStream(path)?.use { it.readBytes().toString(Charsets.UTF_8) }

    /**
     * Success gives code 0 with the block's value. Any Exception is logged by its message only and
     * becomes -7 with null.
     */
    private fun <T> read(block: () -> T): Pair<Int, T?> = try {
        0 to block()
    } catch (ex: Exception) {
        log.error("Exception reading settings - " + ex.message)
        -7 to null
    }

    /**
     * The root-admin check runs before the block, so a refused caller causes no repository write
     * and no ServerBean change. A block that throws part-way returns -7 but keeps whatever it had
     * already done.
     */
    private fun write(caller: PublisherBean, block: () -> Unit): Int {
        if (!caller.isRootAdmin) return -6
        return try {
            block()
            0
        } catch (ex: Exception) {
            log.error("Exception storing settings - " + ex.message)
            -7
        }
    }

    /**
     * A stored value is deserialized into type, and default supplies the value only when the elvis
     * sees null. That happens when DBSettings.get returns nothing or when readValue yields null. A
     * readValue exception is caught by read and becomes -7.
     */
    private fun <T> readGroup(name: String, type: Class<T>, default: () -> T): Pair<Int, T?> =
        read { DBSettings.get(name)?.let { permissiveMapper.readValue(it, type) } ?: default() }

    /**
     * Serializes the value with permissiveMapper under the group name; no ServerBean field
     * changes.
     */
    private fun writeGroup(caller: PublisherBean, name: String, value: Any): Int = write(caller) {
        DBSettings.set(name, permissiveMapper.writeValueAsString(value))
    }

    companion object {
        private val log = LoggerFactory.getLogger(ConfigurationService::class.java)

        /**
         * Repository keys of the groups kept only in DBSettings. readGroup and writeGroup must use
         * the same key for a group, or reads fall back to defaults.
         */
        const val IAM_SETTINGS = "serveriam"
        const val LDAP_SETTINGS = "serverldap"
        const val AI_ASSISTANT_SETTINGS = "serveraiassistant"
        const val MESSAGE_PROXY_SETTINGS = "servermessageproxy"
    }
}
