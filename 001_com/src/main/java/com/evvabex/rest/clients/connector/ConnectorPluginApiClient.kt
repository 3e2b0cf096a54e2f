/*
 * Wraps the server's intouch-tool HTTP endpoints as Kotlin methods that return parsed JSON, plain
 * text or nothing. Every method takes the same path: build a URL from baseUrl with the session id
 * and any arguments (encoded by enc) in the query or, in one case, the path. It then sends the
 * request through RestClientHelper.executeRequestWithErrorHandling on
 * HttpClientConfig.sharedClient. In the response lambda, a success status becomes the result and
 * every other status goes to ErrorHandler.handleErrorResponse. Request and response JSON both go
 * through the one objectMapper, and no field changes after construction, so the methods can be
 * called in any order.
 */
package com.evvabex.rest.clients.connector

import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.dto.JobUsageDTO
import com.evvabex.rest.interfaces.restclients.IConnectorPluginRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

/**
 * Each call builds its URL from baseUrl, sends it on HttpClientConfig.sharedClient, and
 * parses 200 bodies with one shared mapper.
 */
class ConnectorPluginApiClient(private val baseUrl: String, _sessionId: String) :
    IConnectorPluginRestClient {

    /**
     * Built once and reused by every method, both for writing request bodies and for reading
     * responses. KotlinModule lets Jackson build Kotlin classes such as JobUsageDTO through their
     * constructors. Turning off FAIL_ON_UNKNOWN_PROPERTIES means a response field that the target
     * type does not declare is skipped instead of raising an error.
     */
    private val objectMapper =
        ObjectMapper()
            .registerModule(KotlinModule.Builder().build())
            .configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false,
            )

    /**
     * Applies form-style encoding: a space becomes '+' and reserved characters are
     * percent-escaped, with non-ASCII text first written as UTF-8 bytes. So "my tool/v2" turns
     * into "my+tool%2Fv2", and an '&' or '=' inside a value cannot start a new query parameter.
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    /**
     * The target type is a list, so the server must send a JSON array; each element comes back as
     * an untyped map, with nested objects and arrays as maps and lists inside it.
     */
    override fun listPlugins(sessionId: String): List<Map<String, Any>> {
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/list?sessionId=$sessionId")
                .get()
                .build()
        // The lambda receives the raw response and picks the result. Only 200 counts as success
        // here; any other code, including other 2xx codes, is handed to
        // ErrorHandler.handleErrorResponse.
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    // string() reads the whole body into memory and can be called only once per
                    // response. A null body is replaced by "[]", so the parse yields an empty list
                    // instead of failing.
                    val body = response.body?.string() ?: "[]"
                    // The anonymous TypeReference subclass keeps the full generic type at runtime,
                    // so Jackson builds a List of Map values rather than a raw list.
                    objectMapper.readValue(
                        body,
                        object : com.fasterxml.jackson.core.type.TypeReference<
                            List<Map<String, Any>>
                        >() {},
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun getPlugin(sessionId: String, name: String): Map<String, Any> {
        // Only the name goes through enc, so a name such as "a&b" reaches the server as the single
        // value a%26b.
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/get?sessionId=$sessionId&name=${enc(name)}")
                .get()
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    // A missing body falls back to "{}", which parses to an empty map; every
                    // single-object call in this class uses the same default.
                    val body = response.body?.string() ?: "{}"
                    objectMapper.readValue(
                        body,
                        object : com.fasterxml.jackson.core.type.TypeReference<
                            Map<String, Any>
                        >() {},
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun installPluginFromFolder(sessionId: String, folderPath: String): Map<String, Any> {
        // The folder path travels in the query, not the body: "/opt/p x" becomes
        // path=%2Fopt%2Fp+x.
        val request =
            Request.Builder()
                .url(
                    "$baseUrl/intouch-tool/install-folder?sessionId=$sessionId&path=${enc(folderPath)}",
                )
                .post("{}".toRequestBody("application/json".toMediaType()))
                .build()
        // post() takes a RequestBody, so an empty JSON object is sent and all input rides in the
        // query. hubInstall, reloadPlugins, reloadPlugin and scanPlugins follow the same pattern.
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: "{}"
                    objectMapper.readValue(
                        body,
                        object : com.fasterxml.jackson.core.type.TypeReference<
                            Map<String, Any>
                        >() {},
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun hubSearch(sessionId: String, query: String): Map<String, Any> {
        // A blank query leaves the parameter out entirely rather than sending an empty value. "  "
        // adds nothing, while "pdf tools" adds &query=pdf+tools; the result is read as one JSON
        // object, not a list.
        val q = if (query.isBlank()) "" else "&query=${enc(query)}"
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/hub/search?sessionId=$sessionId$q")
                .get()
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: "{}"
                    objectMapper.readValue(
                        body,
                        object : com.fasterxml.jackson.core.type.TypeReference<
                            Map<String, Any>
                        >() {},
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * A 200 with no body gives an empty map rather than an error, so from the result alone callers
     * cannot tell a missing body from an empty object.
     */
    override fun hubGet(sessionId: String, slug: String): Map<String, Any> {
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/hub/get?sessionId=$sessionId&slug=${enc(slug)}")
                .get()
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: "{}"
                    objectMapper.readValue(
                        body,
                        object : com.fasterxml.jackson.core.type.TypeReference<
                            Map<String, Any>
                        >() {},
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun hubInstall(sessionId: String, slug: String, version: String?): Map<String, Any> {
        // isNullOrBlank covers both null and whitespace, and its contract lets the compiler treat
        // version as non-null inside enc. With slug "x" and version "1.2" the query ends
        // &slug=x&version=1.2; with a null version it ends &slug=x.
        val v = if (version.isNullOrBlank()) "" else "&version=${enc(version)}"
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/hub/install?sessionId=$sessionId&slug=${enc(slug)}$v")
                .post("{}".toRequestBody("application/json".toMediaType()))
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: "{}"
                    objectMapper.readValue(
                        body,
                        object : com.fasterxml.jackson.core.type.TypeReference<
                            Map<String, Any>
                        >() {},
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun getSource(sessionId: String, name: String): Map<String, Any> {
        // Same query shape as getPlugin and getHelp: the session id, then the encoded name.
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/source?sessionId=$sessionId&name=${enc(name)}")
                .get()
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: "{}"
                    objectMapper.readValue(
                        body,
                        object : com.fasterxml.jackson.core.type.TypeReference<
                            Map<String, Any>
                        >() {},
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun updateSource(sessionId: String, name: String, content: String): Map<String, Any> {
        // Both fields are written through objectMapper, so quotes, backslashes and newlines in
        // content are escaped; a line break in content becomes \n inside the JSON string. mapOf
        // keeps insertion order, so name is written before content.
        val json: String = objectMapper.writeValueAsString(mapOf("name" to name, "content" to content))
        val body = json.toRequestBody("application/json".toMediaType())
        // Here the name travels in the body rather than the query, and the method is PUT, while
        // the other calls that carry a body use POST.
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/update?sessionId=$sessionId")
                .put(body)
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    // Named respBody because body already holds the request body in this method.
                    val respBody = response.body?.string() ?: "{}"
                    objectMapper.readValue(
                        respBody,
                        object : com.fasterxml.jackson.core.type.TypeReference<
                            Map<String, Any>
                        >() {},
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun installYaml(sessionId: String, content: String): Map<String, Any> {
        // The YAML text is wrapped as the single "content" string, for example {"content":"a:
        // 1\nb: 2"}, so the server receives JSON rather than raw YAML.
        val json = objectMapper.writeValueAsString(mapOf("content" to content))
        val body = json.toRequestBody("application/json".toMediaType())
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/install-yaml?sessionId=$sessionId")
                .post(body)
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    val respBody = response.body?.string() ?: "{}"
                    // Parsed the same way as the other single-object results, with an empty map
                    // when the body is missing.
                    objectMapper.readValue(respBody, object : com.fasterxml.jackson.core.type.TypeReference<Map<String, Any>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun getHelp(sessionId: String, name: String): String {
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/help?sessionId=$sessionId&name=${enc(name)}")
                .get()
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                // Help is returned as plain text, not parsed as JSON; a null body gives an empty
                // string.
                200 -> response.body?.string() ?: ""
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun uninstallPlugin(sessionId: String, name: String) {
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/uninstall?sessionId=$sessionId&name=${enc(name)}")
                .delete()
                .build()
        // The helper's result is dropped and the method returns Unit.
        RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                // Both 200 and 204 No Content count as success, and the body, if any, is never
                // read.
                200, 204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun validateYaml(sessionId: String, content: String): Map<String, Any> {
        // Wrapped exactly as in installYaml; only the endpoint differs, and the returned map is
        // whatever object that endpoint sends.
        val json = objectMapper.writeValueAsString(mapOf("content" to content))
        val body = json.toRequestBody("application/json".toMediaType())
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/validate-yaml?sessionId=$sessionId")
                .post(body)
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    val respBody = response.body?.string() ?: "{}"
                    objectMapper.readValue(respBody, object : com.fasterxml.jackson.core.type.TypeReference<Map<String, Any>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun reloadPlugins(sessionId: String) {
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/reload?sessionId=$sessionId")
                .post("{}".toRequestBody("application/json".toMediaType()))
                .build()
        RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                // Only 200 counts as success here; a 204, which uninstallPlugin accepts, goes to
                // ErrorHandler instead.
                200 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Example: the name "my tool" is first encoded to "my+tool" and then becomes "my%20tool", so
     * the request goes to /intouch-tool/reload/my%20tool. A literal '+' in the name is already %2B
     * after enc, so the replace cannot alter it.
     */
    override fun reloadPlugin(sessionId: String, name: String): Map<String, Any> {
        // The name is placed in the path rather than the query, and is encoded like query values
        // except that a space becomes %20.
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/reload/${enc(name).replace("+", "%20")}?sessionId=$sessionId")
                .post("{}".toRequestBody("application/json".toMediaType()))
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: "{}"
                    // The single-line readValue uses the same TypeReference as the multi-line
                    // forms above, so the result is again a Map of untyped values.
                    objectMapper.readValue(body, object : com.fasterxml.jackson.core.type.TypeReference<Map<String, Any>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun uninstallMany(sessionId: String, names: List<String>): Map<String, Any> {
        // The names are sent as a bare JSON array, such as ["a","b"]; an empty list still sends []
        // and still makes the request.
        val json = objectMapper.writeValueAsString(names)
        val body = json.toRequestBody("application/json".toMediaType())
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/uninstall-many?sessionId=$sessionId")
                .post(body)
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    val respBody = response.body?.string() ?: "{}"
                    // The reply is read as one JSON object even though the request was an array.
                    objectMapper.readValue(respBody, object : com.fasterxml.jackson.core.type.TypeReference<Map<String, Any>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun getUsages(sessionId: String, name: String): List<JobUsageDTO> {
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/usages?sessionId=$sessionId&name=${enc(name)}")
                .get()
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    // A null body yields an empty list. Through KotlinModule, each array element
                    // is bound to JobUsageDTO by its constructor, and fields the DTO does not
                    // declare are skipped.
                    val body = response.body?.string() ?: "[]"
                    objectMapper.readValue(
                        body,
                        object : com.fasterxml.jackson.core.type.TypeReference<
                            List<JobUsageDTO>
                        >() {},
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    override fun scanPlugins(sessionId: String): Map<String, Any> {
        // POSTs an empty JSON object; the only input is the session id in the query.
        val request =
            Request.Builder()
                .url("$baseUrl/intouch-tool/scan?sessionId=$sessionId")
                .post("{}".toRequestBody("application/json".toMediaType()))
                .build()
        return RestClientHelper.executeRequestWithErrorHandling(
            HttpClientConfig.sharedClient,
            request,
        ) { response ->
            when (response.code) {
                200 -> {
                    // The scan reply is read as one JSON object, and a missing body again gives an
                    // empty map.
                    val body = response.body?.string() ?: "{}"
                    objectMapper.readValue(
                        body,
                        object : com.fasterxml.jackson.core.type.TypeReference<
                            Map<String, Any>
                        >() {},
                    )
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
