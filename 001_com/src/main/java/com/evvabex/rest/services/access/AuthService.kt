/*
 * Posts a publisher's login as JSON to the configured base URL and returns a result code paired
 * with the session, throwing IllegalStateException on any failure. login builds the request,
 * executeRequest runs it on a client that getHttpClient caches and rebuilds from ApiConfig, and
 * handleErrorResponse turns non-2xx replies into messages. The cached client and the config hash
 * it was built for are shared state of this singleton object.
 */
package com.evvabex.rest.services.access

import com.evvabex.intouch.common.dto.LoginDTO
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.ApiException
import com.evvabex.rest.RetryInterceptor
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object AuthService {

    /**
     * The Kotlin module lets Jackson build Kotlin DTOs, and unknown fields in a reply are skipped
     * instead of failing the parse, so extra server fields don't break login.
     */
    internal val objectMapper: ObjectMapper = ObjectMapper().apply {
        registerModule(KotlinModule.Builder().build())
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    private val jsonMediaType = "application/json".toMediaType()



    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()


    private val gson: Gson = Gson()
    private val JSON = "application/json; charset=utf-8".toMediaType()


    /**
     * Timeouts, headers, token and retry settings are read only when a client is built, so a
     * config change reaches requests only when ApiConfig's hash differs from the one stored at the
     * last build.
     */
    private fun getHttpClient(): OkHttpClient {
        // Recreate client if config changed
        val currentHash = ApiConfig.hashCode()
        if (_httpClient == null || lastConfigHash != currentHash) {
            _httpClient = createHttpClient()
            lastConfigHash = currentHash
        }
        return _httpClient!!
    }

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(ApiConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(ApiConfig.readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(ApiConfig.writeTimeoutSeconds, TimeUnit.SECONDS)

        // Add headers interceptor
        if (ApiConfig.defaultHeaders.isNotEmpty()) {
            // Each default header is added, not set, so a header already on the request is sent
            // again with both values.
            builder.addInterceptor { chain ->
                val request = chain.request().newBuilder()
                ApiConfig.defaultHeaders.forEach { (name, value) ->
                    request.addHeader(name, value)
                }
                chain.proceed(request.build())
            }
        }

        // Add auth interceptor
        ApiConfig.authToken?.let { token ->
            builder.addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
                // The token was captured when this client was built, so a new token takes effect
                // only after a rebuild; with a null token this interceptor is not installed at
                // all.
                chain.proceed(request)
            }
        }

        // Add retry interceptor
        if (ApiConfig.maxRetries > 0) {
            // Added last, so in OkHttp's order it sits inside the header and auth interceptors and
            // every retried call already carries their headers.
            builder.addInterceptor(RetryInterceptor(ApiConfig.maxRetries, ApiConfig.retryDelayMs))
        }

        return builder.build()
    }

    /**
     * Lazily built client and the config hash it matches; getHttpClient always updates the two
     * together.
     */
    private var _httpClient: OkHttpClient? = null
    private var lastConfigHash: Int = 0

    /**
     * On a 2xx reply returns 0 with the parsed session; every other outcome throws, so a caller
     * never gets a non-zero code from here.
     */
    @Throws(ApiException::class)
    fun login(publisher: String, password: String, _server: String): Pair<Int, SessionDTO> {
        val loginDTO = LoginDTO().apply {
            this.publisher = publisher
            this.password = password
        }

        val requestBody = objectMapper.writeValueAsString(loginDTO)
            .toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("${ApiConfig.baseUrl}/access/login")
            .post(requestBody)
            .header("Accept", "application/json")
            .build()

        return executeRequest(request) { response ->
            when {
                response.isSuccessful -> {
                    // A 2xx reply without a body is an error too, and executeRequest wraps it
                    // again.
                    val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    0 to objectMapper.readValue(responseBody, object : TypeReference<SessionDTO>() {})
                }
                else -> handleErrorResponse(response)
            }
        }
    }


    /**
     * Runs the call synchronously and closes the response when the handler returns, so the handler
     * must read the body inside it. IOExceptions become IllegalStateException naming
     * ApiConfig.host; any other exception, including the handler's own, is wrapped again, e.g. a
     * 401 surfaces as "Request failed: Unauthorized: Session not found or invalid credentials".
     */
    private fun <T> executeRequest(
        request: Request,
        responseHandler: (Response) -> T
    ): T {
        return try {
                getHttpClient().newCall(request).execute().use { response ->
                    responseHandler(response)
                }
        } catch (e: IOException) {
            throw IllegalStateException("Network error connecting to ${ApiConfig.host}: ${e.message}", e)
        } catch (e: Exception) {
            throw IllegalStateException("Request failed: ${e.message}", e)
        }
    }

    /**
     * Always throws, which is why its generic return type fits any branch. 400, 500 and unlisted
     * codes include the body ("Unknown error" if there is none), e.g. 502 with body "down" gives
     * "HTTP 502: down"; 401, 403 and 404 use fixed texts and drop the body.
     */
    internal fun <T> handleErrorResponse(response: Response): T {
        val errorBody = response.body?.string() ?: "Unknown error"
        val errorMessage = when (response.code) {
            400 -> "Bad request: $errorBody"
            401 -> "Unauthorized: Session not found or invalid credentials"
            403 -> "Forbidden: Publisher not authorized for this operation"
            404 -> "Not found: Publisher or resource not found"
            500 -> "Internal server error: $errorBody"
            else -> "HTTP ${response.code}: $errorBody"
        }
        throw IllegalStateException(errorMessage)
    }
}
