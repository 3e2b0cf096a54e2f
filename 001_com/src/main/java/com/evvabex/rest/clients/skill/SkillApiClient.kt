/*
 * Wraps the backend's skill HTTP endpoints behind ISkillRestClient. Almost every method builds an
 * OkHttp request against baseUrl, with the session id in the query string, and runs it on
 * HttpClientConfig.sharedClient through RestClientHelper.executeRequestWithErrorHandling. A
 * success code (200, or 200/204 for delete) is turned into beans, maps or raw text by one shared
 * Jackson mapper; any other code is handed to ErrorHandler.handleErrorResponse. The methods need
 * no call order, and the only fields are baseUrl, the mapper and the JSON media type.
 * getHubSkillFile differs: it calls a fixed external hub host directly, outside the helper, and
 * turns every failure into null.
 */
package com.evvabex.rest.clients.skill

import com.evvabex.intouch.common.beans.SkillBean
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.dto.JobUsageDTO
import com.evvabex.rest.interfaces.restclients.ISkillRestClient
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * REST client for Skill operations.
 * 技能 REST 客户端 — 与 Skill HTTP 端点通信。
 */
class SkillApiClient(
    private val baseUrl: String,
    _sessionId: String
) : ISkillRestClient {

    /**
     * KotlinModule lets Jackson build Kotlin classes through their constructors. Turning off
     * FAIL_ON_UNKNOWN_PROPERTIES makes extra fields in a server response be skipped instead of
     * failing the whole deserialization.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * Every request body below is built with this type. The requests that carry a body also set a
     * matching Content-Type header explicitly.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Form-encodes a value for use inside a query parameter, so a space becomes "+" and "&"
     * becomes "%26". For example, "my skill&x" becomes "my+skill%26x" and stays a single
     * parameter. It is applied to name, slug, query and path values.
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    // ========== List / Get ==========

    override fun listSkills(sessionId: String): List<SkillBean> {
        // Every backend call uses the constructor's baseUrl; the _sessionId argument is not
        // used for the session.
        val request = Request.Builder()
            .url("$baseUrl/skill/list?sessionId=$sessionId")
            .get()
            .build()

        // On 200 the body is read as a JSON array of SkillBean. A 200 with no body throws
        // IllegalStateException rather than giving an empty list.
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                // The anonymous TypeReference subclass keeps the generic element type at runtime,
                // so elements come back as SkillBean instead of LinkedHashMap.
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<List<SkillBean>>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Returns a nullable bean, so a 200 whose body is the JSON literal null yields null rather
     * than an exception.
     */
    override fun getSkill(sessionId: String, name: String): SkillBean? {
        val request = Request.Builder()
            .url("$baseUrl/skill/get?sessionId=$sessionId&name=${enc(name)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<SkillBean?>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Fetches a skill's source as plain text rather than as parsed JSON.
     */
    override fun getSkillSource(sessionId: String, name: String): String? {
        val request = Request.Builder()
            .url("$baseUrl/skill/source?sessionId=$sessionId&name=${enc(name)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                // The body is returned as-is, without Jackson. A 200 with no body gives null here,
                // while most other readers in this class throw on a missing body.
                200 -> response.body?.string()
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    // ========== Install / Update ==========

    override fun installSkill(sessionId: String, content: String): SkillBean? {
        // Wrapping the text as {"content": ...} through Jackson escapes any quotes and newlines in
        // the skill content, so the JSON stays valid.
        val body = objectMapper.writeValueAsString(mapOf("content" to content))
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/skill/install?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<SkillBean?>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Sends the same {"content": ...} payload as installSkill; only the PUT verb and the
     * /skill/update path differ.
     */
    override fun updateSkill(sessionId: String, content: String): SkillBean? {
        val body = objectMapper.writeValueAsString(mapOf("content" to content))
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/skill/update?sessionId=$sessionId")
            .put(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<SkillBean?>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    // ========== Test ==========

    override fun testSkill(sessionId: String, content: String, input: String, dryRun: Boolean): Map<String, Any>? {
        // mapOf keeps insertion order, so the body is written as
        // {"content":...,"input":...,"dryRun":true}, with dryRun as a JSON boolean rather than a
        // string.
        val body = objectMapper.writeValueAsString(mapOf(
            "content" to content,
            "input" to input,
            "dryRun" to dryRun
        )).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/skill/test?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                // Parsed into a generic map, so nested JSON objects become maps and arrays become
                // lists. Numbers take Jackson's default types, for example Integer or Double.
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<Map<String, Any>?>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    // ========== Delete ==========

    override fun deleteSkill(sessionId: String, name: String) {
        val request = Request.Builder()
            .url("$baseUrl/skill/delete?sessionId=$sessionId&name=${enc(name)}")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                // Both 200 and 204 count as success and the body is ignored. Only other codes
                // reach ErrorHandler.
                200, 204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun deleteMany(sessionId: String, names: List<String>): Map<String, Any> {
        // The names go out as a bare JSON array, for example ["a","b"], with no wrapping object.
        val body = objectMapper.writeValueAsString(names).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/skill/delete-many?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> {
                    // A missing body falls back to "{}", so the caller gets an empty map instead
                    // of an exception.
                    val respBody = response.body?.string() ?: "{}"
                    objectMapper.readValue<Map<String, Any>>(
                        respBody,
                        object : TypeReference<Map<String, Any>>() {}
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Lists the job usages the backend reports for the named skill.
     */
    override fun getUsages(sessionId: String, name: String): List<JobUsageDTO> {
        val request = Request.Builder()
            .url("$baseUrl/skill/usages?sessionId=$sessionId&name=${enc(name)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> {
                    // A missing body becomes "[]", so the result is an empty list rather than an
                    // error.
                    val body = response.body?.string() ?: "[]"
                    objectMapper.readValue<List<JobUsageDTO>>(
                        body,
                        object : TypeReference<List<JobUsageDTO>>() {}
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    // ========== Run ==========

    override fun runSkill(sessionId: String, name: String, input: String): Map<String, Any>? {
        // Name and input travel in the JSON body rather than the query string, so neither needs
        // enc.
        val body = objectMapper.writeValueAsString(mapOf("name" to name, "input" to input))
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/skill/run?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<Map<String, Any>?>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    // ========== Hub ==========

    override fun searchHub(sessionId: String, query: String): List<Map<String, String>> {
        // The search text is encoded, so a query such as "pdf tools" is sent as "pdf+tools". Each
        // result entry is read as a map from string to string.
        val request = Request.Builder()
            .url("$baseUrl/skill/hub/search?sessionId=$sessionId&query=${enc(query)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<List<Map<String, String>>>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Fetch hub skill detail through the backend.
     * 经 backend 获取 hub 技能详情。
     */
    override fun getHubSkill(sessionId: String, slug: String): Map<String, Any>? {
        // The slug is encoded into the query, and a 200 body is read as a JSON object map.
        val request = Request.Builder()
            .url("$baseUrl/skill/hub/get?sessionId=$sessionId&slug=${enc(slug)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<Map<String, Any>>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Fetch a single file's content from a ClawHub skill; null on any failure.
     * 从 ClawHub 获取技能的单个源文件内容。
     */
    override fun getHubSkillFile(slug: String, path: String): String? {
        // Goes straight to the public ClawHub host rather than baseUrl, so no sessionId
        // is sent and the backend is not involved; slug and path are both URL-encoded so a path
        // like "a/b c.md" stays inside the query value.
        val request = Request.Builder()
            .url("https://clawhub.ai/api/v1/skills/${enc(slug)}/file?path=${enc(path)}")
            .get()
            .build()

        // The try covers both execute() and reading the body, so any thrown exception, including
        // network or I/O errors, ends in null.
        return try {
            // use closes the response on every path. A non-2xx code returns null instead of going
            // to ErrorHandler, so a caller cannot tell a missing file from a network failure.
            HttpClientConfig.sharedClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (_: Exception) {
            null
        }
    }

    override fun installFromHub(sessionId: String, slug: String, version: String): SkillBean? {
        // Slug and version go in the JSON body exactly as given. The backend, not this client,
        // fetches the skill from the hub.
        val body = objectMapper.writeValueAsString(mapOf("slug" to slug, "version" to version))
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/skill/hub/install?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<SkillBean?>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    // ========== YAML Tool ==========

    override fun installYamlTool(sessionId: String, content: String) {
        // Posts to /intouch-tool/install-yaml rather than a /skill path. Only 200 counts as
        // success here, so a 204 goes to ErrorHandler, unlike in deleteSkill.
        val body = objectMapper.writeValueAsString(mapOf("content" to content))
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/intouch-tool/install-yaml?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    // ========== Convert ==========

    override fun convertSkill(sessionId: String, name: String): ConversionResult? {
        // Only the skill name is sent, as {"name": ...}. A 200 body is parsed into
        // ConversionResult, and the JSON literal null gives null.
        val body = objectMapper.writeValueAsString(mapOf("name" to name))
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/skill/convert?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<ConversionResult?>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Uses the same {"slug","version"} payload as installFromHub, but posts to /skill/hub/convert
     * and parses the reply as ConversionResult instead of SkillBean.
     */
    override fun convertFromHub(sessionId: String, slug: String, version: String): ConversionResult? {
        val body = objectMapper.writeValueAsString(mapOf("slug" to slug, "version" to version))
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/skill/hub/convert?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient, request
        ) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(
                    response.body?.string() ?: throw IllegalStateException("Empty response body"),
                    object : TypeReference<ConversionResult?>() {}
                )
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
