/*
 * Wraps the subscriber and channel endpoints of a REST service behind ISubscriberRestClient. Each
 * method builds one OkHttp request from baseUrl, an endpoint path and query parameters, turns any
 * DTO into a JSON body with Jackson, and runs it through
 * RestClientHelper.executeRequestWithErrorHandling on HttpClientConfig.sharedClient. The two read
 * methods accept only status 200 and parse the body into DTOs. The seven write methods accept only
 * 204. Any other status is passed to ErrorHandler.handleErrorResponse. Calls share nothing
 * mutable, so they can be made in any order.
 */
package com.evvabex.rest.clients.subscriber

import com.evvabex.intouch.common.dto.CreateChannelDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.UpdateChannelDTO
import com.evvabex.intouch.common.dto.UpdateSubscriberDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.ISubscriberRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each call builds one request against baseUrl and sends it through
 * HttpClientConfig.sharedClient. No connection state is held per instance.
 */
class SubscriberApiClient(
    private val baseUrl: String,
    _sessionId: String
) : ISubscriberRestClient{
    /**
     * Shared by every method except updateSubscriber. KotlinModule lets Jackson build Kotlin DTOs
     * through their constructors. Turning off FAIL_ON_UNKNOWN_PROPERTIES means extra fields in a
     * server response are ignored and do not make parsing fail.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Uses form-style encoding, so a name like "Ann & Bo" becomes "Ann+%26+Bo" and cannot split
     * the query string at the ampersand.
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    @Throws(ApiException::class)
    override fun getSubscriberById(sessionId: String, subscriberId: Int): SubscriberDTO {
        val request = Request.Builder()
            .url("$baseUrl/subscriber/get-by-id?sessionId=$sessionId&subscriberId=${subscriberId}")
            .get()
            .build()
        // The lambda's value becomes the method's result, so the else branch has to produce
        // nothing that conflicts with SubscriberDTO.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    // A 200 response with no body makes error() throw an IllegalStateException
                    // instead of returning null.
                    val responseBody = response.body?.string() ?: error("Empty response body")
                    // The reified readValue takes its target type from the type argument, so no
                    // class literal is needed.
                    objectMapper.readValue<SubscriberDTO>(responseBody)
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
    }
    }

    @Throws(ApiException::class)
    override fun getSubscribers(sessionId: String): List<SubscriberDTO> {
        val request = Request.Builder()
            .url("$baseUrl/subscriber/list?sessionId=$sessionId")
            .get()
            .build()
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val responseBody = response.body?.string() ?: error("Empty response body")
                    // The full generic type is kept here, so each element is parsed as a
                    // SubscriberDTO and not as a plain map.
                    objectMapper.readValue<List<SubscriberDTO>>(responseBody)
                }

                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun copySubscriber(sessionId: String, subscriberId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/subscriber/copy?sessionId=$sessionId&subscriberId=${subscriberId}")
            .post("".toRequestBody(null)) // empty body
            .build()
        // The lambda's result is discarded. Success is status 204 only, so a 200 reply is still
        // handed to the error handler.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if(response.code!=204){
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }
    @Throws(ApiException::class)
    override fun deleteSubscriber(sessionId: String, subscriberId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/subscriber/delete?sessionId=$sessionId&subscriberId=${subscriberId}")
            .delete()
            .build()
        // Same check as copySubscriber: anything other than 204 goes to the error handler.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if(response.code!=204){
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }
    @Throws(ApiException::class)
    override fun deleteChannel(sessionId: String, channelId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/subscriber/delete-channel?sessionId=$sessionId&channelId=${channelId}")
            .delete()
            .build()
        // Deletes by channelId alone. No subscriber id is part of the URL.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if(response.code!=204){
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }
    @Throws(ApiException::class)
    override fun insertSubscriber(sessionId: String, dto: CreateSubscriberDTO) {
        // The DTO is serialized with the shared mapper and sent as a JSON POST body.
        val jsonBody = objectMapper.writeValueAsString(dto)
        val request = Request.Builder()
            .url("$baseUrl/subscriber/insert?sessionId=$sessionId")
            .post(jsonBody.toRequestBody(jsonMediaType))
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if(response.code!=204){
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertSubscriberChannel(
        sessionId: String,
        subscriberName: String,
        createChannelDTO: CreateChannelDTO
    ) {
        val json = objectMapper.writeValueAsString(createChannelDTO)
        val body = json.toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/subscriber/insert-channel?sessionId=$sessionId&subscriberName=${enc(subscriberName)}")
            .post(body)
            .header("Content-Type", "application/json")
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if(response.code!=204){
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }
    @Throws(ApiException::class)
    override fun updateSubscriber(sessionId: String, dto: UpdateSubscriberDTO) {
        // A new ObjectMapper is built on each call, without the Kotlin module or the
        // unknown-property setting. It is used here only to write JSON.
        val json = ObjectMapper().writeValueAsString(dto)
        val body = json.toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url("$baseUrl/subscriber/update?sessionId=$sessionId")
            .put(body)
            .header("Content-Type", "application/json")
            .build()
        // The update is sent as PUT, and only 204 counts as success.
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if(response.code!=204){
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }
    @Throws(ApiException::class)
    override fun updateChannel(sessionId: String, updateChannelDTO: UpdateChannelDTO) {
        // Uses the shared mapper and media type, unlike updateSubscriber, and sends the result as
        // a PUT body.
        val json = objectMapper.writeValueAsString(updateChannelDTO)
        val body = json.toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url("$baseUrl/subscriber/update-channel?sessionId=$sessionId")
            .put(body)
            .header("Content-Type", "application/json")
            .build()
        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if(response.code!=204){
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
