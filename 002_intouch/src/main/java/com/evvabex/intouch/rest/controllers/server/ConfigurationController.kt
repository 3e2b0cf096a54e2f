/*
 * Maps the configuration URLs onto ConfigurationService. Most handlers first look the sessionId
 * query value up in SessionManager and answer with sessionNotFound when no session exists. Readers
 * then need the session only to exist. Writers pass its publisherBean to the service as the caller
 * whose rights the service checks. Service results come back in one of two forms: a plain value,
 * sent either wrapped in a one-key map or as it is, or an (rc, value) pair where 0 means success
 * and any other code goes through getErrorResponse. Every setter sends its integer code through
 * setResult, which turns the service's -6 into an access-denied reply.
 */
package com.evvabex.intouch.rest.controllers.server

import com.evvabex.intouch.common.beans.MessageProxyBean
import com.evvabex.intouch.common.dto.AiAssistantDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.IAMServerDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO
import com.evvabex.intouch.common.dto.ServerSettingsDTO
import com.evvabex.intouch.common.dto.SmsServerDTO
import com.evvabex.intouch.http.SessionManager
import com.evvabex.intouch.rest.services.server.ConfigurationService
import com.evvabex.intouch.rest.utility.accessDenied
import com.evvabex.intouch.rest.utility.getErrorResponse
import com.evvabex.intouch.rest.utility.notFound
import com.evvabex.intouch.rest.utility.sessionNotFound

import io.micronaut.http.HttpResponse
import io.micronaut.http.MediaType
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.PathVariable
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Produces
import io.micronaut.http.annotation.Put
import io.micronaut.http.annotation.QueryValue
import io.micronaut.validation.Validated
import io.swagger.v3.oas.annotations.Operation
import io.swagger.v3.oas.annotations.tags.Tag

import jakarta.inject.Inject
import jakarta.validation.constraints.NotBlank

/**
 * Server configuration: build, edition and licence, and the server setting groups. Reads need a
 * session (the edition and the AI models excepted); changes need a root admin.
 */
@Tag(name = "Configuration REST calls")
@Validated
@Controller(value = "\${rest.root:/api}/configuration")
class ConfigurationController @Inject constructor(private val service: ConfigurationService) {

    /**
     * Answers {"buildVersion": value}. The session found here only proves a login and is not used
     * further; a blank or absent sessionId is stopped by validation before the body runs.
     */
    @Operation(summary = "Get server build version")
    @Get(value = "/get-build-version")
    @Produces("application/json")
    fun getBuildVersion(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(mapOf("buildVersion" to service.getBuildVersion()))
    }

    /** Needs no session: the console asks for the edition before it logs in. */
    @Operation(summary = "Get license edition")
    @Get(value = "/get-edition")
    @Produces("application/json")
    fun getEdition(): HttpResponse<Any> = HttpResponse.ok(mapOf("edition" to service.getEdition()))

    /**
     * The service's licence object is the whole JSON body, with no wrapping key, unlike the build
     * version and days-left replies.
     */
    @Operation(summary = "Get license")
    @Get(value = "/get-license")
    @Produces("application/json")
    fun getLicense(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.getLicense())
    }

    /**
     * Wraps the count under one key, so 12 days left answers {"daysLeft": 12}.
     */
    @Operation(summary = "Get days left on the license")
    @Get(value = "/get-license-days-left")
    @Produces("application/json")
    fun getLicenseDaysLeft(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(mapOf("daysLeft" to service.getLicenseDaysLeft()))
    }

    /**
     * Sends the bare result of isLicenseExpired as the body rather than a keyed map, so clients
     * read the top-level JSON value.
     */
    @Operation(summary = "Get whether the license has expired")
    @Get(value = "/get-license-expired")
    @Produces("application/json")
    fun getLicenseExpired(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.isLicenseExpired())
    }

    /**
     * Answers {"licenseTag": value} after the same session test as the other readers.
     */
    @Operation(summary = "Get license tag")
    @Get(value = "/get-license-tag")
    @Produces("application/json")
    fun getLicenseTag(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(mapOf("licenseTag" to service.getLicenseTag()))
    }

    /**
     * The service returns (rc, setting): rc 0 answers {"setting": value}, and any other rc is
     * handed to getErrorResponse with the setting dropped. Both query values must be non-blank, so
     * an empty name never reaches the service.
     */
    @Operation(summary = "Get setting by name")
    @Get(value = "/get-setting-by-name")
    @Produces("application/json")
    fun getSettingByName(@QueryValue @NotBlank sessionId: String, @QueryValue @NotBlank name: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, setting) = service.getSettingByName(name)
        return if (rc == 0) HttpResponse.ok(mapOf("setting" to setting)) else getErrorResponse(rc)
    }

    /**
     * The base, email, SMS and messaging platform readers return the service's object directly and
     * have no result code to check; the IAM, LDAP and AI assistant readers use the (rc, dto) form
     * instead.
     */
    @Operation(summary = "Get server base settings")
    @Get(value = "/get-serverbase-settings")
    @Produces("application/json")
    fun getServerBaseSettings(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.getServerBaseSettings())
    }

    @Operation(summary = "Get server email settings")
    @Get(value = "/get-serveremail-settings")
    @Produces("application/json")
    fun getServerEMailSettings(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.getServerEMailSettings())
    }

    @Operation(summary = "Get server SMS settings")
    @Get(value = "/get-serversms-settings")
    @Produces("application/json")
    fun getServerSmsSettings(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.getServerSmsSettings())
    }

    @Operation(summary = "Get server messaging platforms settings")
    @Get(value = "/get-server-messaging-platforms-settings")
    @Produces("application/json")
    fun getServerMessagingPlatformsSettings(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.getServerMessagingPlatformsSettings())
    }

    /**
     * An rc other than 0 skips the DTO and lets getErrorResponse build the reply.
     */
    @Operation(summary = "Get server IAM settings")
    @Get(value = "/get-serveriam-settings")
    @Produces("application/json")
    fun getServerIAMSettings(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, dto) = service.getServerIAMSettings()
        return if (rc == 0) HttpResponse.ok(dto) else getErrorResponse(rc)
    }

    /**
     * As with IAM, the LDAP settings come back only for rc 0.
     */
    @Operation(summary = "Get server LDAP settings")
    @Get(value = "/get-serverldap-settings")
    @Produces("application/json")
    fun getServerLdapSettings(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, dto) = service.getServerLdapSettings()
        return if (rc == 0) HttpResponse.ok(dto) else getErrorResponse(rc)
    }

    /**
     * Answers {"configured": flag}, the same key the AI assistant check uses, so a client can read
     * both replies the same way.
     */
    @Operation(summary = "Get whether SMTP is configured")
    @Get(value = "/is-smtp-configured")
    @Produces("application/json")
    fun isSmtpConfigured(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(mapOf("configured" to service.isSmtpConfigured()))
    }

    /**
     * Only the configured flag is exposed here; the full AI assistant settings need the separate
     * reader below.
     */
    @Operation(summary = "Get whether the AI assistant is configured")
    @Get(value = "/is-ai-assistant-configured")
    @Produces("application/json")
    fun isAiAssistantConfigured(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(mapOf("configured" to service.isAiAssistantConfigured()))
    }

    /**
     * The service's model list is sent back unchanged as the body, and nothing is looked up in
     * SessionManager.
     */
    @Operation(summary = "List AI models")
    @Get(value = "/get-ai-models")
    @Produces("application/json")
    fun getAiModels(): HttpResponse<Any> = HttpResponse.ok(service.getAiModels())

    /**
     * Same (rc, dto) pattern as the IAM and LDAP readers.
     */
    @Operation(summary = "Get server AI assistant settings")
    @Get(value = "/get-server-ai-assistant-settings")
    @Produces("application/json")
    fun getServerAiAssistantSettings(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, dto) = service.getServerAiAssistantSettings()
        return if (rc == 0) HttpResponse.ok(dto) else getErrorResponse(rc)
    }

    /**
     * Every stored setting comes back as the body when rc is 0; otherwise getErrorResponse answers
     * and no list is sent.
     */
    @Operation(summary = "List all settings")
    @Get(value = "/get-settings/list")
    @Produces("application/json")
    fun getAllSettings(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, settings) = service.getAllSettings()
        return if (rc == 0) HttpResponse.ok(settings) else getErrorResponse(rc)
    }

    /**
     * A POST, not a GET, because the names travel as a JSON array in the body, such as ["a", "b"];
     * a non-zero rc from the service goes to getErrorResponse instead of the settings.
     */
    @Operation(summary = "Get settings by names")
    @Post(value = "/get-settings-by-names")
    @Produces("application/json")
    fun getSettingsByNames(@QueryValue @NotBlank sessionId: String, @Body names: List<String>): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, settings) = service.getSettingsByNames(names)
        return if (rc == 0) HttpResponse.ok(settings) else getErrorResponse(rc)
    }

    /**
     * Tools and task types come back as the service returns them, with no result code.
     */
    @Operation(summary = "List tools")
    @Get(value = "/get-tools")
    @Produces("application/json")
    fun getTools(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.getTools())
    }

    @Operation(summary = "List task types")
    @Get(value = "/get-task-types")
    @Produces("application/json")
    fun getTaskTypes(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.getTaskTypes())
    }

    /**
     * Replies as text/plain with the readme as the body. A null readme becomes notFound naming the
     * type: typeName report gives the message "No readme for task type report".
     */
    @Operation(summary = "Get the readme of a task type")
    @Get(value = "/get-task-type-readme/{typeName}")
    @Produces(MediaType.TEXT_PLAIN)
    fun getTaskTypeReadme(@QueryValue @NotBlank sessionId: String, @PathVariable typeName: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return service.getTaskTypeReadme(typeName)?.let { HttpResponse.ok<Any>(it) }
            ?: notFound("No readme for task type $typeName")
    }

    /**
     * Returns the proxy bean only when the service reports rc 0.
     */
    @Operation(summary = "Get server message proxy settings")
    @Get(value = "/get-server-message-proxy-settings")
    @Produces("application/json")
    fun getServerMessageProxySettings(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        val (rc, bean) = service.getServerMessageProxySettings()
        return if (rc == 0) HttpResponse.ok(bean) else getErrorResponse(rc)
    }

    /**
     * Writers keep the session, because its publisherBean is the caller the service checks; the
     * returned code then goes through setResult.
     */
    @Operation(summary = "Set server message proxy settings")
    @Put(value = "/set-server-message-proxy-settings")
    @Produces("application/json")
    fun setServerMessageProxySettings(@QueryValue @NotBlank sessionId: String, @Body messageProxyBean: MessageProxyBean): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return setResult(service.setServerMessageProxySettings(session.publisherBean, messageProxyBean))
    }

    /**
     * Lists the configured message channels as the service returns them; only the session's
     * existence is checked.
     */
    @Operation(summary = "Get configured message channels")
    @Get(value = "/get-channels")
    @Produces("application/json")
    fun getConfiguredChannels(@QueryValue @NotBlank sessionId: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return HttpResponse.ok(service.getConfiguredChannels())
    }

    /**
     * The raw body string is stored as the value of setting name. Whether the caller may change it
     * is the service's decision, reported back as a code.
     */
    @Operation(summary = "Set a setting")
    @Put(value = "/set-setting")
    @Produces("application/json")
    fun setSetting(@QueryValue @NotBlank sessionId: String, @QueryValue @NotBlank name: String, @Body setting: String): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return setResult(service.setSetting(session.publisherBean, name, setting))
    }

    /**
     * Each group setter below takes the same three steps: resolve the session, hand the DTO with
     * the session's publisher bean to the service, and map the returned code through setResult, so
     * success answers 204 with no body.
     */
    @Operation(summary = "Set server base settings")
    @Put(value = "/set-serverbase-settings")
    @Produces("application/json")
    fun setServerBaseSettings(@QueryValue @NotBlank sessionId: String, @Body serverSettingsDTO: ServerSettingsDTO): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return setResult(service.setServerBaseSettings(session.publisherBean, serverSettingsDTO))
    }

    @Operation(summary = "Set server email settings")
    @Put(value = "/set-serveremail-settings")
    @Produces("application/json")
    fun setServerEMailSettings(@QueryValue @NotBlank sessionId: String, @Body eMailServerDTO: EMailServerDTO): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return setResult(service.setServerEMailSettings(session.publisherBean, eMailServerDTO))
    }

    @Operation(summary = "Set server SMS settings")
    @Put(value = "/set-serversms-settings")
    @Produces("application/json")
    fun setServerSmsSettings(@QueryValue @NotBlank sessionId: String, @Body smsServerDTO: SmsServerDTO): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return setResult(service.setServerSmsSettings(session.publisherBean, smsServerDTO))
    }

    /**
     * The body binds to MessagingPlatformsDTO and is passed on unchanged with the caller's
     * publisher bean.
     */
    @Operation(summary = "Set server messaging platforms settings")
    @Put(value = "/set-server-messaging-platforms-settings")
    @Produces("application/json")
    fun setServerMessagingPlatformsSettings(@QueryValue @NotBlank sessionId: String, @Body slackServerDTO: MessagingPlatformsDTO): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return setResult(service.setServerMessagingPlatformsSettings(session.publisherBean, slackServerDTO))
    }

    @Operation(summary = "Set server IAM settings")
    @Put(value = "/set-serveriam-settings")
    @Produces("application/json")
    fun setServerIAMSettings(@QueryValue @NotBlank sessionId: String, @Body iamServerDTO: IAMServerDTO): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return setResult(service.setServerIAMSettings(session.publisherBean, iamServerDTO))
    }

    @Operation(summary = "Set server AI assistant settings")
    @Put(value = "/set-server-ai-assistant-settings")
    @Produces("application/json")
    fun setServerAiAssistantSettings(@QueryValue @NotBlank sessionId: String, @Body aiAssistantDTO: AiAssistantDTO): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return setResult(service.setServerAiAssistantSettings(session.publisherBean, aiAssistantDTO))
    }

    @Operation(summary = "Set server LDAP settings")
    @Put(value = "/set-serverldap-settings")
    @Produces("application/json")
    fun setServerLdapSettings(@QueryValue @NotBlank sessionId: String, @Body ldapCredentialDTO: LdapCredentialDTO): HttpResponse<Any> {
        val session = SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return setResult(service.setServerLdapSettings(session.publisherBean, ldapCredentialDTO))
    }

    /**
     * The path segment picks the setting group; a null model becomes notFound with the name in the
     * message, otherwise the model is the body.
     */
    @Operation(summary = "Get the form model of a server setting group")
    @Get(value = "/server-setting/model/{name}")
    @Produces("application/json")
    fun getServerSettingModel(@QueryValue @NotBlank sessionId: String, @PathVariable name: String): HttpResponse<Any> {
        SessionManager.getSession(sessionId) ?: return sessionNotFound()
        return service.getServerSettingModel(name)?.let { HttpResponse.ok<Any>(it) }
            ?: notFound("No model for server setting $name")
    }

    /**
     * Maps a setter's code to a reply: -6 becomes accessDenied with a fixed root-admin message, 0
     * becomes 204 No Content, and any other code, for example -5, goes to getErrorResponse. Every
     * setter shares this mapping, so changing a case changes all of them.
     */
    private fun setResult(rc: Int): HttpResponse<Any> = when (rc) {
        -6 -> accessDenied("Publisher must be a root admin")
        0 -> HttpResponse.noContent()
        else -> getErrorResponse(rc)
    }
}
