/*
 * Turns the schedule operations of IScheduleRestClient into blocking HTTP calls. Each method puts
 * its arguments into a query-string URL under baseUrl and runs the request through
 * RestClientHelper with the shared OkHttp client. It then turns the status code into a result.
 * Read methods accept only 200 and decode the body with one Jackson mapper, while write methods
 * accept only 204 and return nothing. isoFmt is the one field that needs a lock, and the calls are
 * independent, so no call order is required.
 */
package com.evvabex.rest.clients.schedule

import com.evvabex.intouch.common.dto.CreateScheduleDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.UpdateScheduleDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IScheduleRestClient
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client for the schedule endpoints. Every call builds its URL from baseUrl and sends it
 * through HttpClientConfig.sharedClient. Each call then maps the response code itself and hands
 * any other code to ErrorHandler.
 */
class ScheduleApiClient(
    private val baseUrl: String,
    _sessionId: String
) : IScheduleRestClient {

    /**
     * Built once and reused by every call. KotlinModule lets Jackson build Kotlin classes through
     * their constructors. With FAIL_ON_UNKNOWN_PROPERTIES off, JSON fields that a DTO lacks are
     * dropped instead of failing the read. No date format is set on this mapper, so Date values in
     * responses use Jackson's defaults, not isoFmt.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * Media type attached to the JSON bodies that insertSchedule and updateSchedule send.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Form-style UTF-8 encoding, so a space becomes + and a colon becomes %3A. Only endDate and
     * typeName go through it, while the Int and Boolean arguments print as digits, true or false.
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    /**
     * Formats a Date as local wall-clock text in the JVM default time zone, to the second, so
     * milliseconds are dropped. SimpleDateFormat holds a mutable Calendar and is not thread-safe,
     * which is why testSchedule formats under a lock on this instance.
     */
    private val isoFmt: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    @Throws(ApiException::class)
    override fun getScheduleById(sessionId: String ,scheduleId: Int): ScheduleDTO {
        val request = Request.Builder()
            .url("$baseUrl/schedule/get-by-scheduleid?sessionId=$sessionId&scheduleId=$scheduleId")
            .get()
            .build()

        // All read methods handle responses this way. Only 200 counts as success, and the body is
        // read whole as text. A missing body throws IllegalStateException from inside the handler.
        // Every other code, other 2xx codes included, goes to ErrorHandler.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // The anonymous TypeReference keeps the full generic type past erasure, which
                    // the List reads below depend on.
                    objectMapper.readValue(body, object : TypeReference<ScheduleDTO>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getSchedules(sessionId: String): List<ScheduleDTO> {
        val request = Request.Builder()
            .url("$baseUrl/schedule/list?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // Decodes a JSON array, and an empty array yields an empty list, not an error.
                    objectMapper.readValue(body, object : TypeReference<List<ScheduleDTO>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getSchedulesByGroupId(sessionId: String,groupId: Int): List<ScheduleDTO> {
        val request = Request.Builder()
            .url("$baseUrl/schedule/list-by-groupid?sessionId=$sessionId&groupId=$groupId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // Same handling as getSchedules, filtered on the server side by groupId.
                    objectMapper.readValue(body, object : TypeReference<List<ScheduleDTO>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobsForSchedule(sessionId: String, scheduleId: Int): List<JobDTO> {
        val request = Request.Builder()
            .url("$baseUrl/schedule/list-jobs-by-scheduleid?sessionId=$sessionId&scheduleId=$scheduleId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // Elements are decoded as JobDTO, not ScheduleDTO, from the same kind of JSON
                    // array.
                    objectMapper.readValue(body, object : TypeReference<List<JobDTO>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun testSchedule(sessionId: String, scheduleId: Int,endDate: Date): List<Date> {
        // The date is formatted under the lock and then encoded, so the space becomes + and each
        // colon becomes %3A. The pattern therefore arrives as yyyy-MM-dd+HH%3Amm%3Ass and decodes
        // back to the original text on the server.
        val end = enc(synchronized(isoFmt) { isoFmt.format(endDate) })
        val request =  Request.Builder()
            .url("$baseUrl/schedule/test?sessionId=$sessionId&scheduleId=$scheduleId&endDate=$end")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // The returned dates are decoded by the mapper's default Date handling, not by
                    // isoFmt. The server's format must therefore be one that Jackson accepts
                    // without configuration.
                    objectMapper.readValue(body, object : TypeReference<List<Date>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertSchedule(sessionId: String, createScheduleDTO: CreateScheduleDTO) {
        // Serialized with the same mapper that reads responses, so field names follow the same
        // Kotlin and Jackson rules in both directions.
        val jsonBody = objectMapper.writeValueAsString(createScheduleDTO)
            .toRequestBody(jsonMediaType)

        // The Content-Type header repeats the media type that is already attached to the body.
        val request = Request.Builder()
            .url("$baseUrl/schedule/insert?sessionId=$sessionId")
            .post(jsonBody)
            .header("Content-Type", "application/json")
            .build()

        // A write succeeds only on 204, so a 200 or 201 goes to ErrorHandler like any failure. The
        // helper's result is discarded because the method returns Unit.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun updateSchedule(sessionId: String, updateScheduleDTO: UpdateScheduleDTO) {
        // Same flow as insertSchedule, but the body is an UpdateScheduleDTO and it is sent with
        // PUT.
        val jsonBody = objectMapper.writeValueAsString(updateScheduleDTO)
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/schedule/update?sessionId=$sessionId")
            .put(jsonBody)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun copySchedule(sessionId: String, scheduleId: Int, groupId: Int) {
        // OkHttp rejects POST and PUT requests without a body, so this method and the other
        // bodyless writes send an empty one. All of their data travels in the query string.
        val request = Request.Builder()
            .url("$baseUrl/schedule/copy?sessionId=$sessionId&scheduleId=$scheduleId&groupId=$groupId")
            .post("".toRequestBody())
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun moveSchedule(sessionId: String, scheduleId: Int, groupId: Int) {
        // Same shape as copySchedule, but sent as PUT.
        val request = Request.Builder()
            .url("$baseUrl/schedule/move?sessionId=$sessionId&scheduleId=$scheduleId&groupId=$groupId")
            .put("".toRequestBody())
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun setScheduleStatus(sessionId: String, scheduleId: Int, enabled: Boolean) {
        // enabled prints as true or false in the query, with no encoding needed.
        val request = Request.Builder()
            .url("$baseUrl/schedule/set-status?sessionId=$sessionId&scheduleId=$scheduleId&enabled=$enabled")
            .put("".toRequestBody())
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteSchedule(sessionId: String, scheduleId: Int) {
        // delete() with no argument sends no body, which OkHttp permits for DELETE.
        val request = Request.Builder()
            .url("$baseUrl/schedule/delete?sessionId=$sessionId&scheduleId=$scheduleId")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun addAlert(sessionId: String, scheduleId: Int, alertId: Int) {
        // Bodyless POST, like copySchedule, with both ids carried in the query.
        val request = Request.Builder()
            .url("$baseUrl/schedule/add-alert?sessionId=$sessionId&scheduleId=$scheduleId&alertId=$alertId")
            .post("".toRequestBody())
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun removeAlert(sessionId: String, scheduleId: Int, alertId: Int) {
        // Takes the same parameters as addAlert but is sent as DELETE.
        val request = Request.Builder()
            .url("$baseUrl/schedule/remove-alert?sessionId=$sessionId&scheduleId=$scheduleId&alertId=$alertId")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun listAlerts(sessionId: String, scheduleId: Int): List<Int> {
        val request = Request.Builder()
            .url("$baseUrl/schedule/list-alerts?sessionId=$sessionId&scheduleId=$scheduleId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // Decodes a JSON array of integers, and an empty array yields an empty list.
                    objectMapper.readValue(body, object : TypeReference<List<Int>>() {})
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }
    @Throws(ApiException::class)
    override fun getScheduleSchema(sessionId: String, typeName: String): String {
        // typeName is the only free-text argument in this URL, so it is encoded before it is
        // placed in the query.
        val request = Request.Builder()
            .url("$baseUrl/schedule/schema?sessionId=$sessionId&typeName=${enc(typeName)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Unlike the other reads, this one returns the body as raw text without passing it
                // through the mapper, so callers get the schema exactly as the server sent it.
                200 -> response.body?.string() ?: throw IllegalStateException("Empty response body")
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
