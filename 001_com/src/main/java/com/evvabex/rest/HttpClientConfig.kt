package com.evvabex.rest

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * One OkHttp client shared by the REST clients, so connection pooling and timeouts are set in one
 * place. It is built from ApiConfig on first use.
 */
object HttpClientConfig {

    /**
     * Timeouts and retries are read only once, on first use, so later changes to them in ApiConfig
     * do not apply. The headers below are read on every request.
     */
    val sharedClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(ApiConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(ApiConfig.readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(ApiConfig.writeTimeoutSeconds, TimeUnit.SECONDS)

        // header replaces any User-Agent the request already has, while addHeader appends, so a
        // default header already present on the request is sent twice.
        builder.addInterceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
                .header("User-Agent", ApiConfig.userAgent)
            ApiConfig.defaultHeaders.forEach { (name, value) ->
                requestBuilder.addHeader(name, value)
            }
            ApiConfig.authToken?.let { token ->
                requestBuilder.addHeader("Authorization", "Bearer $token")
            }
            chain.proceed(requestBuilder.build())
        }

        // Added after the header interceptor, so a retried request already carries the headers.
        if (ApiConfig.maxRetries > 0) {
            builder.addInterceptor(RetryInterceptor(ApiConfig.maxRetries, ApiConfig.retryDelayMs))
        }

        builder.build()
    }
}
