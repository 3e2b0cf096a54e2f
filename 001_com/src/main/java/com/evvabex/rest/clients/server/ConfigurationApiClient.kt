/*
 * Wraps the server's configuration HTTP API in typed Kotlin calls. Each interface method becomes
 * one OkHttp request, and replies are decoded with a single Jackson mapper held by the instance.
 * Every method follows the same path: build a URL from baseUrl plus a fixed path and query, then
 * hand the request and a response lambda to RestClientHelper.executeRequestWithErrorHandling over
 * the shared client. The lambda either decodes a success status or passes the response to
 * ErrorHandler.handleErrorResponse. Reads return a whole DTO, a bare JSON value, one named field
 * of a JSON object, or raw text; writes send a PUT body and accept 200 or 204. The instance keeps
 * no per-call state, so calls need no set order.
 */
package com.evvabex.rest.clients.server

import com.evvabex.intouch.common.dto.AiAssistantDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.IAMServerDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.LicenseDTO
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO
import com.evvabex.intouch.common.dto.ServerSettingsDTO
import com.evvabex.intouch.common.dto.SmsServerDTO
import com.evvabex.intouch.common.dto.ToolDTO
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IConfigurationRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.net.HttpURLConnection
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client for the server's /configuration endpoints. Every request is built on the given baseUrl
 * and sent through HttpClientConfig.sharedClient. Reads pass sessionId as a query parameter;
 * writes send a JSON body with PUT.
 */
class ConfigurationApiClient(private val baseUrl: String, _sessionId: String) : IConfigurationRestClient {
    /**
     * Shared by every call, for both encoding and decoding. The Kotlin module lets Jackson fill
     * the constructor parameters of Kotlin DTOs. With FAIL_ON_UNKNOWN_PROPERTIES turned off,
     * fields the server adds to a reply are skipped instead of failing the whole decode.
     */
    private val objectMapper = ObjectMapper().registerModule(KotlinModule.Builder().build()).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * Attached to every request body built here, so OkHttp sends Content-Type application/json
     * even where no header is set by hand, as in setSetting.
     */
    private val jsonMediaType = "application/json".toMediaType()
    /**
     * Form-style URL encoding for caller-supplied names before they enter a URL: a space becomes
     * '+' and '&' becomes '%26'. For example, 'a b&c' turns into 'a+b%26c', so it cannot split
     * into extra query parameters.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /**
     * Reads the buildVersion field out of a JSON object reply. A missing field, or a non-string
     * value such as a number, ends in IllegalStateException from error().
     */
    override fun getBuildVersion(sessionId: String): String {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-build-version?sessionId=$sessionId").get().build()
        // The lambda's value becomes the method's result. Every method passes its non-success
        // responses to ErrorHandler.handleErrorResponse, whatever its result type, so that call
        // decides how failures surface.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                // A null body throws here, while a present but empty body reaches Jackson and
                // fails there instead. string() consumes the body, so it is read only once per
                // response.
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                // Decoding into a loose map lets the method pick one field without a dedicated
                // DTO; the reified readValue extension supplies the Map type.
                val map: Map<String, Any?> = objectMapper.readValue(body)
                (map["buildVersion"] as? String) ?: error("buildVersion missing")
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * The only read here without a sessionId. If the edition field is absent, null or not a
     * string, the result falls back to "Personal" rather than failing: {} yields "Personal", while
     * {"edition":"Team"} yields "Team".
     */
    override fun getEdition(): String {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-edition").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                val map: Map<String, Any?> = objectMapper.readValue(body)
                (map["edition"] as? String) ?: "Personal"
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Decodes the whole reply into LicenseDTO; unknown fields are ignored under the mapper
     * settings above.
     */
    override fun getLicense(sessionId: String): LicenseDTO {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-license?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(body, LicenseDTO::class.java)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * daysLeft is read as any Number, because Jackson may map a JSON integer to Integer or Long
     * and a decimal to Double. toInt then truncates: 12 gives 12, 3.9 gives 3, and a Long beyond
     * Int range wraps. A missing field throws.
     */
    override fun getLicenseDaysLeft(sessionId: String): Int {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-license-days-left?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                val map: Map<String, Any?> = objectMapper.readValue(body)
                ((map["daysLeft"] as? Number)?.toInt()) ?: error("daysLeft missing")
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Unlike its neighbours, this reply is a bare JSON boolean such as true, not an object, so it
     * is decoded straight to Boolean; an object reply makes Jackson throw.
     */
    override fun isLicenseExpired(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-license-expired?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<Boolean>(body)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Same single-field pattern as getBuildVersion: licenseTag must be present and a string,
     * otherwise error() throws.
     */
    override fun getLicenseTag(sessionId: String): String {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-license-tag?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                val map: Map<String, Any?> = objectMapper.readValue(body)
                (map["licenseTag"] as? String) ?: error("licenseTag missing")
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * The name goes through enc so spaces and '&' stay inside one parameter. The result is null
     * rather than an error when setting is missing, JSON null, or a non-string such as 5, because
     * of the as? cast.
     */
    override fun getSettingByName(sessionId: String, name: String): String? {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-setting-by-name?sessionId=$sessionId&name=${enc(name)}").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                val map: Map<String, Any?> = objectMapper.readValue(body)
                map["setting"] as? String
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Whole-DTO read like getLicense; the DTO reads below differ only in path and target class.
     */
    override fun getServerBaseSettings(sessionId: String): ServerSettingsDTO {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-serverbase-settings?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(body, ServerSettingsDTO::class.java)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    override fun getServerEmailSettings(sessionId: String): EMailServerDTO {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-serveremail-settings?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(body, EMailServerDTO::class.java)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * SMS settings decode into SmsServerDTO with the same mapper rules as the other DTO reads.
     */
    override fun getServerSmsSettings(sessionId: String): SmsServerDTO {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-serversms-settings?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(body, SmsServerDTO::class.java)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    override fun getServerMessagingPlatformsSettings(sessionId: String): MessagingPlatformsDTO {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-server-messaging-platforms-settings?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(body, MessagingPlatformsDTO::class.java)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * IAM settings decode into IAMServerDTO; a non-object reply makes Jackson throw.
     */
    override fun getServerIAMSettings(sessionId: String): IAMServerDTO {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-serveriam-settings?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(body, IAMServerDTO::class.java)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * LDAP settings come back as LdapCredentialDTO, the same type that setServerLdapSettings
     * sends.
     */
    override fun getServerLdapSettings(sessionId: String): LdapCredentialDTO {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-serverldap-settings?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(body, LdapCredentialDTO::class.java)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * The reply must be a flat JSON object of name to value. Whatever keys the server sends become
     * the map's keys, and an empty object gives an empty map.
     */
    override fun getAllSettings(sessionId: String): Map<String, String> {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-settings/list?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<Map<String, String>>(body)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Sends the names as a JSON array in a POST body, so a and b go as ["a","b"] and an empty list
     * goes as []. Names never enter the URL, so they need no enc.
     */
    override fun getSettingsByNames(sessionId: String, names: List<String>): Map<String, String> {
        val bodyJson = objectMapper.writeValueAsString(names).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-settings-by-names?sessionId=$sessionId")
            .post(bodyJson).header("Content-Type", "application/json").build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<Map<String, String>>(body)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * The reply must be a JSON array; each element is decoded into ToolDTO, and an empty array
     * gives an empty list.
     */
    override fun getTools(sessionId: String): List<ToolDTO> {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-tools?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<List<ToolDTO>>(body)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Task types come back in the same ToolDTO shape as getTools and are decoded the same way.
     */
    override fun getTaskTypes(sessionId: String): List<ToolDTO> {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-task-types?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<List<ToolDTO>>(body)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * The setting string becomes the body verbatim, without passing through objectMapper. A caller
     * passing abc sends abc, not the JSON string "abc", though the JSON media type is still
     * attached.
     */
    override fun setSetting(sessionId: String, name: String, setting: String) {
        val request = Request.Builder()
            .url("$baseUrl/configuration/set-setting?sessionId=$sessionId&name=${enc(name)}")
            .put(setting.toRequestBody(jsonMediaType)).build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                // Both 200 and 204 count as success, so a reply with or without content is
                // accepted; the body is not read.
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * Serializes the whole DTO with the shared mapper and PUTs it; the result follows the same 200
     * or 204 rule as setSetting.
     */
    override fun setServerBaseSettings(sessionId: String, serverSettings: ServerSettingsDTO) {
        val body = objectMapper.writeValueAsString(serverSettings).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/configuration/set-serverbase-settings?sessionId=$sessionId")
            .put(body).header("Content-Type", "application/json").build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * Email settings are written with the same serialize-and-PUT pattern; any status other than
     * 200 or 204 goes to the error handler.
     */
    override fun setServerEmailSettings(sessionId: String, emailSettings: EMailServerDTO) {
        val body = objectMapper.writeValueAsString(emailSettings).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/configuration/set-serveremail-settings?sessionId=$sessionId")
            .put(body).header("Content-Type", "application/json").build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    override fun setServerSmsSettings(sessionId: String, smsSettings: SmsServerDTO) {
        val body = objectMapper.writeValueAsString(smsSettings).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/configuration/set-serversms-settings?sessionId=$sessionId")
            .put(body).header("Content-Type", "application/json").build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * The parameter named slackSettings carries the whole MessagingPlatformsDTO, which is
     * serialized in full.
     */
    override fun setServerMessagingPlatformsSettings(sessionId: String, slackSettings: MessagingPlatformsDTO) {
        val body = objectMapper.writeValueAsString(slackSettings).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/configuration/set-server-messaging-platforms-settings?sessionId=$sessionId")
            .put(body).header("Content-Type", "application/json").build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    override fun setServerIAMSettings(sessionId: String, iamSettings: IAMServerDTO) {
        val body = objectMapper.writeValueAsString(iamSettings).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/configuration/set-serveriam-settings?sessionId=$sessionId")
            .put(body).header("Content-Type", "application/json").build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * The LdapCredentialDTO is serialized whole, so every field it holds goes into the request
     * body.
     */
    override fun setServerLdapSettings(sessionId: String, ldapConnectionDTO: LdapCredentialDTO) {
        val body = objectMapper.writeValueAsString(ldapConnectionDTO).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/configuration/set-serverldap-settings?sessionId=$sessionId")
            .put(body).header("Content-Type", "application/json").build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * Decodes the AI assistant settings into AiAssistantDTO, the same type setAiAssistantSettings
     * sends back.
     */
    override fun getAiAssistantSettings(sessionId: String): AiAssistantDTO {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-server-ai-assistant-settings?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(body, AiAssistantDTO::class.java)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    override fun setAiAssistantSettings(sessionId: String, dto: AiAssistantDTO) {
        val body = objectMapper.writeValueAsString(dto).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/configuration/set-server-ai-assistant-settings?sessionId=$sessionId")
            .put(body).header("Content-Type", "application/json").build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * A missing or non-boolean configured field yields false, so {"configured":"true"} with a
     * quoted string also counts as not configured.
     */
    override fun isAiAssistantConfigured(sessionId: String): Boolean {
        val request = Request.Builder()
            .url("$baseUrl/configuration/is-ai-assistant-configured?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                val map: Map<String, Any?> = objectMapper.readValue(body)
                (map["configured"] as? Boolean) ?: false
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * The provider is URL-encoded into the query. Each model comes back as an untyped map, which
     * leaves field access to the caller.
     */
    override fun getAiModels(sessionId: String, provider: String): List<Map<String, Any>> {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-ai-models?sessionId=$sessionId&provider=${enc(provider)}")
            .get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<List<Map<String, Any>>>(body)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Channels come back as a loose map of whatever the server reports, with no DTO in between.
     */
    override fun getConfiguredChannels(sessionId: String): Map<String, Any> {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-channels?sessionId=$sessionId").get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                val body = resp.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<Map<String, Any>>(body)
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * typeName sits in the path, where '+' is a literal plus rather than a space, so the '+' that
     * enc produces for a space is swapped for %20. 'Daily Report' becomes 'Daily%20Report'. A real
     * '+' in the name is already %2B after enc, so the swap leaves it alone.
     */
    override fun getTaskTypeReadme(sessionId: String, typeName: String): String? {
        val request = Request.Builder()
            .url("$baseUrl/configuration/get-task-type-readme/${enc(typeName).replace("+", "%20")}?sessionId=$sessionId")
            .get()
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                // The readme is returned as raw text, not parsed; a 200 with a null body also
                // yields null.
                HttpURLConnection.HTTP_OK -> resp.body?.string()
                // A 404 means that type has no readme and maps to null instead of an error.
                HttpURLConnection.HTTP_NOT_FOUND -> null
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * Returns the reply body as raw text. The name is encoded with enc but without the %20 swap
     * used for readmes, so a space reaches the path as '+'.
     */
    override fun getServerSettingModel(sessionId: String, name: String): String {
        val request = Request.Builder()
            .url("$baseUrl/configuration/server-setting/model/${enc(name)}?sessionId=$sessionId")
            .get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == HttpURLConnection.HTTP_OK) {
                resp.body?.string() ?: throw IllegalStateException("Empty response body")
            } else ErrorHandler.handleErrorResponse(resp)
        }
    }
}
