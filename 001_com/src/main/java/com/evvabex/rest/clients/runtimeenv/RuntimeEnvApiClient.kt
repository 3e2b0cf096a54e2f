/*
 * Wraps the runtime environment REST endpoints under baseUrl as typed calls. Each method builds an
 * OkHttp request carrying the caller's sessionId as a query parameter, runs it on the shared
 * HttpClientConfig client through RestClientHelper.executeRequestWithErrorHandling, and interprets
 * the response in a lambda. Reads expect status 200 and parse the JSON body with the class's
 * Jackson mapper, while writes accept only 204. Any other status goes to
 * ErrorHandler.handleErrorResponse. Apart from the mapper and the media type, no state is shared,
 * so the methods can be called in any order.
 */
package com.evvabex.rest.clients.runtimeenv

import com.evvabex.intouch.common.dto.CreateRuntimeEnvDTO
import com.evvabex.intouch.common.dto.RuntimeEnvDTO
import com.evvabex.intouch.common.dto.UpdateRuntimeEnvDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IRuntimeEnvRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor argument _sessionId is never read; every request uses baseUrl and the
 * sessionId passed to each method instead.
 */
class RuntimeEnvApiClient(
    private val baseUrl: String,
    _sessionId: String
) : IRuntimeEnvRestClient {

    /**
     * The Kotlin module lets Jackson build Kotlin DTOs through their constructors, and unknown
     * JSON fields are ignored so that extra server properties don't make parsing fail.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * This media type is attached to the serialized DTO bodies sent by insert and update.
     */
    private val jsonMediaType = "application/json".toMediaType()

    // URL-encodes a query parameter value
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    @Throws(ApiException::class)
    override fun getRuntimeEnvs(sessionId: String): List<RuntimeEnvDTO> {
        val req = Request.Builder()
            .url("$baseUrl/runtimeenv/list?sessionId=$sessionId")
            .get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, req) { resp ->
            when {
                // The body text is read once and parsed by readValue, whose target type comes from
                // the method's return type. A 200 response with no body throws
                // IllegalStateException rather than going through ErrorHandler.
                resp.code == 200 -> objectMapper.readValue(
                    resp.body?.string() ?: throw IllegalStateException("Empty response body")
                )
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getRuntimeEnvById(sessionId: String, id: Int): RuntimeEnvDTO {
        // The Int id is placed into the query as-is, since its digits need no encoding.
        val req = Request.Builder()
            .url("$baseUrl/runtimeenv/get-by-id?sessionId=$sessionId&runtimeEnvId=$id")
            .get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, req) { resp ->
            when {
                resp.code == 200 -> objectMapper.readValue(
                    resp.body?.string() ?: throw IllegalStateException("Empty response body")
                )
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getRuntimeEnvByName(sessionId: String, name: String): RuntimeEnvDTO {
        // The name is URL-encoded so that characters like & or = cannot split the query string.
        // For example, "a&b" is sent as "a%26b", and a space becomes "+".
        val req = Request.Builder()
            .url("$baseUrl/runtimeenv/get-by-name?sessionId=$sessionId&name=${enc(name)}")
            .get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, req) { resp ->
            when {
                resp.code == 200 -> objectMapper.readValue(
                    resp.body?.string() ?: throw IllegalStateException("Empty response body")
                )
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertRuntimeEnv(sessionId: String, dto: CreateRuntimeEnvDTO) {
        // The DTO is serialized with the same mapper used for reading, so both directions share
        // its settings.
        val body = objectMapper.writeValueAsString(dto).toRequestBody(jsonMediaType)
        val req = Request.Builder()
            .url("$baseUrl/runtimeenv/insert?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()
        // Only 204 counts as success here. The lambda's result is dropped, so the caller gets
        // nothing back on success.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, req) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun updateRuntimeEnv(sessionId: String, dto: UpdateRuntimeEnvDTO) {
        val body = objectMapper.writeValueAsString(dto).toRequestBody(jsonMediaType)
        val req = Request.Builder()
            .url("$baseUrl/runtimeenv/update?sessionId=$sessionId")
            .put(body)
            .header("Content-Type", "application/json")
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, req) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun renameRuntimeEnv(sessionId: String, id: Int, newName: String) {
        // The new name travels in the query rather than the body. OkHttp requires a body for PUT,
        // so an empty one is sent.
        val req = Request.Builder()
            .url("$baseUrl/runtimeenv/rename?sessionId=$sessionId&runtimeEnvId=$id&newName=${enc(newName)}")
            .put("".toRequestBody())
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, req) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun deleteRuntimeEnv(sessionId: String, id: Int) {
        val req = Request.Builder()
            .url("$baseUrl/runtimeenv/delete?sessionId=$sessionId&runtimeEnvId=$id")
            .delete()
            .build()
        // Deletion sends no body and, like the other writes, hands any status other than 204 to
        // the error handler.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, req) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }
}
