/*
 * Client for a remote message service that turns each interface call into one HTTP request against
 * baseUrl and maps the reply back to Kotlin values. Every request goes through
 * RestClientHelper.executeRequestWithErrorHandling on the shared OkHttp client, with a lambda that
 * checks the status code. Reads accept only 200 and parse the body with one Jackson mapper, while
 * writes accept only 204 and ignore the body. Any other status is passed to
 * ErrorHandler.handleErrorResponse. The three list endpoints share buildListQuery for the query
 * string and fetchList for the request and parsing, and the session id is passed in on every call.
 */
package com.evvabex.rest.clients.intouch_message

import com.evvabex.intouch.common.dto.MessageDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IIntouchMessageRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class IntouchMessageApiClient(
    private val baseUrl: String,
    _sessionId: String
) : IIntouchMessageRestClient {

    /**
     * One mapper serves every call. Ignoring unknown properties lets the server add fields without
     * breaking parsing, and KotlinModule lets Jackson build Kotlin classes through their
     * constructors.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Uses form URL encoding, so a space becomes '+' and a comma becomes %2C. It is applied only
     * to free-text values (severities, since, before, sortDir), never to sessionId or numeric
     * parameters.
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    /**
     * Builds the parameters in a fixed order and leaves out optional ones at their defaults. For
     * example, sessionId "abc", unreadOnly true, severities [HIGH, LOW], since null, before "",
     * sortDir "desc", limit 50 and offset 0 give
     * "sessionId=abc&unreadOnly=true&severities=HIGH%2CLOW&sortDir=desc&limit=50&offset=0".
     */
    private fun buildListQuery(
        sessionId: String,
        unreadOnly: Boolean,
        severities: List<String>,
        since: String?,
        before: String?,
        sortDir: String,
        limit: Int,
        offset: Int,
        publisherId: Int? = null,
        folderId: Long = 0L,
        includeSubfolders: Boolean = false,
    ): String {
        val sb = StringBuilder("sessionId=$sessionId")
        if (publisherId != null) sb.append("&publisherId=$publisherId")
        // A false value is left out rather than sent as unreadOnly=false.
        if (unreadOnly) sb.append("&unreadOnly=true")
        if (severities.isNotEmpty()) sb.append("&severities=").append(enc(severities.joinToString(",")))
        // Both null and blank strings leave the parameter out, so "" and "  " behave like null.
        if (!since.isNullOrBlank()) sb.append("&since=").append(enc(since))
        if (!before.isNullOrBlank()) sb.append("&before=").append(enc(before))
        sb.append("&sortDir=").append(enc(sortDir))
        sb.append("&limit=$limit")
        sb.append("&offset=$offset")
        // A folderId of 0 is the value that leaves the parameter out, so folder 0 can never be
        // requested explicitly.
        if (folderId != 0L) sb.append("&folderId=$folderId")
        if (includeSubfolders) sb.append("&includeSubfolders=true")
        return sb.toString()
    }

    /**
     * Any status other than 200, including other 2xx codes, goes to
     * ErrorHandler.handleErrorResponse.
     */
    private fun fetchList(url: String): IIntouchMessageRestClient.MessageListResponse {
        val request = Request.Builder().url(url).get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                // A missing body raises IllegalStateException. A present but empty body still
                // reaches Jackson as an empty string.
                val body = resp.body?.string()
                    ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<IIntouchMessageRestClient.MessageListResponse>(body)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * folderId and includeSubfolders are passed by name because publisherId sits between offset
     * and folderId in buildListQuery. Passing them by position would send folderId as publisherId.
     */
    @Throws(ApiException::class)
    override fun listMine(
        sessionId: String,
        unreadOnly: Boolean,
        severities: List<String>,
        since: String?,
        before: String?,
        sortDir: String,
        limit: Int,
        offset: Int,
        folderId: Long,
        includeSubfolders: Boolean,
    ): IIntouchMessageRestClient.MessageListResponse =
        fetchList("$baseUrl/intouch-message/list-mine?${buildListQuery(sessionId, unreadOnly, severities, since, before, sortDir, limit, offset, folderId = folderId, includeSubfolders = includeSubfolders)}")

    /**
     * unreadOnly is fixed to false, so the query carries no unreadOnly flag, and this call differs
     * from listMine only in its path.
     */
    @Throws(ApiException::class)
    override fun listMineUnread(
        sessionId: String,
        severities: List<String>,
        since: String?,
        before: String?,
        sortDir: String,
        limit: Int,
        offset: Int,
        folderId: Long,
        includeSubfolders: Boolean,
    ): IIntouchMessageRestClient.MessageListResponse =
        fetchList("$baseUrl/intouch-message/list-mine-unread?${buildListQuery(sessionId, false, severities, since, before, sortDir, limit, offset, folderId = folderId, includeSubfolders = includeSubfolders)}")

    /**
     * All arguments are passed by position. publisherId is non-null here, so it is always sent.
     */
    @Throws(ApiException::class)
    override fun listByPublisherId(
        sessionId: String,
        publisherId: Int,
        unreadOnly: Boolean,
        severities: List<String>,
        since: String?,
        before: String?,
        sortDir: String,
        limit: Int,
        offset: Int,
        folderId: Long,
        includeSubfolders: Boolean,
    ): IIntouchMessageRestClient.MessageListResponse =
        fetchList("$baseUrl/intouch-message/list-by-publisher-id?${buildListQuery(sessionId, unreadOnly, severities, since, before, sortDir, limit, offset, publisherId, folderId, includeSubfolders)}")

    @Throws(ApiException::class)
    override fun getById(sessionId: String, id: Long, peek: Boolean): MessageDTO {
        // peek is appended only when true, so a false value sends no peek parameter.
        val url = "$baseUrl/intouch-message/get-by-id?sessionId=$sessionId&id=$id${if (peek) "&peek=true" else ""}"
        val request = Request.Builder().url(url).get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string()
                    ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue<MessageDTO>(body)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * Builds its own query with the same folder rules as buildListQuery: folderId 0 and
     * includeSubfolders false are left out.
     */
    @Throws(ApiException::class)
    override fun getUnreadCount(sessionId: String, folderId: Long, includeSubfolders: Boolean): Int {
        val sb = StringBuilder("$baseUrl/intouch-message/get-unread-count?sessionId=$sessionId")
        if (folderId != 0L) sb.append("&folderId=$folderId")
        if (includeSubfolders) sb.append("&includeSubfolders=true")
        val request = Request.Builder().url(sb.toString()).get().build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body?.string()
                    ?: throw IllegalStateException("Empty response body")
                // The reply is read as a generic map, and only its "count" entry is used.
                // {"count": 7} gives 7. A missing count, or a string such as "7", gives 0 because
                // only a Number is accepted. A value beyond Int range is narrowed by toInt.
                val map = objectMapper.readValue<Map<String, Any>>(body)
                (map["count"] as? Number)?.toInt() ?: 0
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * Loads the whole attachment into memory as a byte array.
     */
    @Throws(ApiException::class)
    override fun getAttachment(sessionId: String, messageId: Long, attachmentId: Long): IIntouchMessageRestClient.AttachmentDownload {
        val request = Request.Builder()
            .url("$baseUrl/intouch-message/get-attachment?sessionId=$sessionId&messageId=$messageId&attachmentId=$attachmentId")
            .get()
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body
                    ?: throw IllegalStateException("Empty attachment body")
                val bytes = body.bytes()
                // The MIME type comes from the response's Content-Type and falls back to
                // application/octet-stream when that header is absent.
                val mime = body.contentType()?.toString() ?: "application/octet-stream"
                val disposition = resp.header("Content-Disposition") ?: ""
                // Without a usable Content-Disposition filename, the name is built from the id, so
                // attachmentId 42 gives "attachment-42".
                val filename = parseFilename(disposition) ?: "attachment-$attachmentId"
                IIntouchMessageRestClient.AttachmentDownload(bytes, filename, mime)
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    /**
     * Goes through postIdBody, so a single id is sent as {"id": n} and any other count as {"ids":
     * [...]}.
     */
    @Throws(ApiException::class)
    override fun markRead(sessionId: String, ids: List<Long>) {
        postIdBody("/intouch-message/mark-read", sessionId, ids)
    }

    @Throws(ApiException::class)
    override fun markUnread(sessionId: String, ids: List<Long>) {
        postIdBody("/intouch-message/mark-unread", sessionId, ids)
    }

    @Throws(ApiException::class)
    override fun markAllRead(sessionId: String) {
        // OkHttp needs a body for POST, so a zero-length body with no media type is sent.
        val request = Request.Builder()
            .url("$baseUrl/intouch-message/mark-all-read?sessionId=$sessionId")
            .post("".toRequestBody(null))
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Sends an HTTP DELETE with the id in the query string rather than in a body.
     */
    @Throws(ApiException::class)
    override fun delete(sessionId: String, id: Long) {
        val request = Request.Builder()
            .url("$baseUrl/intouch-message/delete?sessionId=$sessionId&id=$id")
            .delete()
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun deleteBatch(sessionId: String, ids: List<Long>) {
        // Always sends the {"ids": [...]} shape, even for one id, unlike postIdBody.
        val payload = objectMapper.writeValueAsString(mapOf("ids" to ids))
        val body = payload.toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/intouch-message/delete-batch?sessionId=$sessionId")
            .post(body).header("Content-Type", "application/json").build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * days is sent exactly as given, with no range check on this side.
     */
    @Throws(ApiException::class)
    override fun deleteOlderThanDays(sessionId: String, days: Int) {
        val request = Request.Builder()
            .url("$baseUrl/intouch-message/delete-older-than-days?sessionId=$sessionId&days=$days")
            .post("".toRequestBody(null))
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    @Throws(ApiException::class)
    override fun deleteBefore(sessionId: String, beforeIso: String) {
        val request = Request.Builder()
            .url("$baseUrl/intouch-message/delete-before?sessionId=$sessionId&before=${enc(beforeIso)}")
            .post("".toRequestBody(null))
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Sends the ids in the same {"ids": [...]} shape as deleteBatch and returns the reply body as
     * raw bytes without interpreting it.
     */
    @Throws(ApiException::class)
    override fun exportCsv(sessionId: String, ids: List<Long>): ByteArray {
        val payload = objectMapper.writeValueAsString(mapOf("ids" to ids))
        val body = payload.toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/intouch-message/export-csv?sessionId=$sessionId")
            .post(body).header("Content-Type", "application/json").build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code == 200) {
                val body = resp.body
                    ?: throw IllegalStateException("Empty export body")
                body.bytes()
            } else {
                ErrorHandler.handleErrorResponse(resp)
            }
        }
    }

    private fun postIdBody(path: String, sessionId: String, ids: List<Long>) {
        // A list of one id gives {"id": 5}. An empty list or a longer list gives {"ids": [...]},
        // so an empty list is still posted.
        val payload = if (ids.size == 1) mapOf<String, Any>("id" to ids[0]) else mapOf<String, Any>("ids" to ids)
        val body = objectMapper.writeValueAsString(payload).toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl$path?sessionId=$sessionId")
            .post(body).header("Content-Type", "application/json").build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { resp ->
            if (resp.code != 204) ErrorHandler.handleErrorResponse(resp)
        }
    }

    /**
     * Returns null when no filename parameter is found, which makes getAttachment fall back to its
     * id-based name.
     */
    private fun parseFilename(contentDisposition: String): String? {
        // Matches both filename="..." and filename*=UTF-8''... forms; the first one present wins.
        val regex = Regex("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", RegexOption.IGNORE_CASE)
        val match = regex.find(contentDisposition) ?: return null
        // Group 1 holds the text after the '=' and an optional UTF-8'' prefix, up to the first
        // quote or semicolon. For 'attachment; filename="q3 report.pdf"' it is "q3 report.pdf".
        val raw = match.groupValues[1]
        URLEncoder.encode(raw, "UTF-8")
        return raw.trim('"')
    }
}
