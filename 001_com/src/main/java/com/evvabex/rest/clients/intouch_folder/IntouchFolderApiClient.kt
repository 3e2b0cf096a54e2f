/*
 * Wraps the HTTP endpoints under /intouch-folder for listing, creating, renaming, moving and
 * deleting folders, and for moving messages into a folder. Each method builds an OkHttp request
 * with the session id in the query string and, where needed, a JSON body from a small map. It then
 * runs the request on HttpClientConfig.sharedClient through
 * RestClientHelper.executeRequestWithErrorHandling. A lambda maps success codes to a parsed DTO, a
 * locally built DTO or Unit, and sends every other status to ErrorHandler.handleErrorResponse. The
 * only state the methods share is the object mapper and the media type, and no call order is
 * required.
 */
package com.evvabex.rest.clients.intouch_folder

import com.evvabex.intouch.common.dto.FolderDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IIntouchFolderRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * REST клиент для менеджмента folder-tree.
 * SessionId передаётся как query-parameter.
 */
class IntouchFolderApiClient(
    private val baseUrl: String,
    _sessionId: String
) : IIntouchFolderRestClient {

    /**
     * One mapper serves every method, both to write request maps and to read responses. The Kotlin
     * module lets Jackson build Kotlin classes. Turning off FAIL_ON_UNKNOWN_PROPERTIES means extra
     * fields in a server reply are ignored instead of failing the parse.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Media type given to every JSON request body. The methods that send a body also set the
     * Content-Type header themselves.
     */
    private val jsonMediaType = "application/json".toMediaType()

    @Throws(ApiException::class)
    override fun listMine(sessionId: String): IIntouchFolderRestClient.ListMineResponse {
        val request = Request.Builder()
            .url("$baseUrl/intouch-folder/list-mine?sessionId=$sessionId")
            .get()
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                // Only 200 is parsed. A reply with no body raises IllegalStateException inside the
                // handler lambda rather than yielding an empty list.
                200 -> objectMapper.readValue<IIntouchFolderRestClient.ListMineResponse>(
                    resp.body?.string() ?: throw IllegalStateException("Empty response body")
                )
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun create(sessionId: String, name: String, parentId: Long): FolderDTO {
        // mapOf keeps insertion order, so name "Docs" with parentId 5 is sent as
        // {"name":"Docs","parentId":5}.
        val payload = mapOf("name" to name, "parentId" to parentId)
        val body = objectMapper.writeValueAsString(payload).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/intouch-folder/create?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                // Both 200 and 201 count as a successful create, and each must carry the new
                // folder as JSON.
                200, 201 -> objectMapper.readValue<FolderDTO>(
                    resp.body?.string() ?: throw IllegalStateException("Empty response body")
                )
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun rename(sessionId: String, id: Long, name: String): FolderDTO {
        val payload = mapOf("id" to id, "name" to name)
        val body = objectMapper.writeValueAsString(payload).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/intouch-folder/rename?sessionId=$sessionId")
            .put(body)
            .header("Content-Type", "application/json")
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                // With a 200, the returned DTO is the server's copy. In the 204 branch below, only
                // id and name come from the arguments, and other fields keep FolderDTO's defaults.
                200 -> objectMapper.readValue<FolderDTO>(
                    resp.body?.string() ?: throw IllegalStateException("Empty response body")
                )
                // The server answers a rename with 204 and no body.
                204 -> FolderDTO().also { it.id = id; it.name = name }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun move(sessionId: String, id: Long, newParentId: Long): FolderDTO {
        val payload = mapOf("id" to id, "newParentId" to newParentId)
        val body = objectMapper.writeValueAsString(payload).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/intouch-folder/move?sessionId=$sessionId")
            .put(body)
            .header("Content-Type", "application/json")
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                // The 204 branch below fills only id and parentId from the arguments, so callers
                // should not rely on name or other fields after a body-less move.
                200 -> objectMapper.readValue<FolderDTO>(
                    resp.body?.string() ?: throw IllegalStateException("Empty response body")
                )
                // The server answers a move with 204 and no body.
                204 -> FolderDTO().also { it.id = id; it.parentId = newParentId }
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun delete(sessionId: String, id: Long, recursive: Boolean) {
        // Everything travels in the query string and there is no body. For example, id 7 with
        // recursive true gives ...&id=7&recursive=true.
        val request = Request.Builder()
            .url("$baseUrl/intouch-folder/delete?sessionId=$sessionId&id=$id&recursive=$recursive")
            .delete()
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                // The body is never read for either success code, so the caller learns only that
                // no error status came back.
                200, 204 -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    @Throws(ApiException::class)
    override fun moveMessages(sessionId: String, ids: List<Long>, folderId: Long) {
        // The ids list becomes a JSON array. For example, ids [1, 2] and folderId 9 give
        // {"ids":[1,2],"folderId":9]. An empty list is still sent as [].
        val payload = mapOf("ids" to ids, "folderId" to folderId)
        val body = objectMapper.writeValueAsString(payload).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/intouch-folder/move-messages?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            when (resp.code) {
                200, 204 -> Unit
                else -> ErrorHandler.handleErrorResponse(resp)
            }
        }
    }
}
