/*
 * Fetches job work records and job log messages from a remote HTTP service and turns the JSON
 * array each endpoint returns into a Kotlin list of DTOs, one GET endpoint per query shape. Every
 * method follows the same path: it appends a fixed path and a query string to baseUrl, builds an
 * OkHttp GET request, and hands it with the shared client from HttpClientConfig to
 * RestClientHelper.executeRequestWithErrorHandling. The callback it passes decodes the body only
 * on status 200 and sends every other status to ErrorHandler.handleErrorResponse. The only
 * instance state shared across calls is one Jackson mapper and one date formatter, and the methods
 * need no particular call order.
 */
package com.evvabex.rest.clients.jobactivity

import com.evvabex.intouch.common.dto.JobLogMessageDTO
import com.evvabex.intouch.common.dto.JobWorkDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IJobActivityRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Request
import okhttp3.Response

/**
 * The _sessionId parameter is not stored or read. Every request takes its host from
 * baseUrl and its session from the per-call sessionId argument.
 */
class JobActivityApiClient(
    private val baseUrl: String,
    _sessionId: String
) : IJobActivityRestClient {

    /**
     * Built once per client and reused by every method; a Jackson mapper can be shared between
     * threads once it is configured. The Kotlin module lets Jackson build Kotlin classes through
     * their constructors. Turning off FAIL_ON_UNKNOWN_PROPERTIES means JSON fields with no
     * matching DTO property are skipped rather than failing the whole list.
     */
    private val objectMapper = ObjectMapper().registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    // Helper to URL-encode values (prevents spaces etc. from breaking the URL)
    private fun enc(value: String): String =
        URLEncoder.encode(value, "UTF-8")

    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so concurrent calls on one
     * client instance format under a lock on it. The pattern has no time part, so a Date
     * becomes a calendar day in the JVM default time zone, e.g. 2024-03-05 for any instant during
     * that local day.
     */
    private val dayFmt = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Kotlin picks this overload over the String one because the argument is a Date. Only the
     * format call is under the lock; encoding happens after the lock is released. The formatted
     * day holds only digits and hyphens, which form encoding leaves unchanged, so 2024-03-05
     * reaches the query string as 2024-03-05.
     */
    private fun enc(date: Date): String = enc(synchronized(dayFmt) { dayFmt.format(date) })

    /**
     * Kotlin has no checked exceptions; this annotation lets Java callers of the interface catch
     * ApiException as one, and the same holds for each method below.
     */
    @Throws(ApiException::class)
    override fun getJobWorkCompletedFromDate(
        sessionId: String,
        jobId: Int,
        from: Date
    ): List<JobWorkDTO> {
        // Only the Date passes through enc; sessionId and jobId are spliced into the query text
        // unchanged. With jobId 7 and a from date on 5 March 2024 local time, the query ends in
        // jobId=7&from=2024-03-05.
        val url =
            baseUrl + "/job-activity/get-jobid-work-completed-from-date" +
                    "?sessionId=$sessionId&jobId=$jobId&from=${enc(from)}"
        // OkHttp parses the URL here, so a baseUrl without an http or https scheme makes the
        // builder throw before any request is sent.
        val request = Request.Builder().url(url).get().build()

        // The when below is the lambda's value and so the method's return value; sending the
        // request and any handling around it are left to the helper.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Only exactly 200 is decoded in this callback; other success codes such as 201 or
                // 204 fall to the else branch like any error status.
                200 -> {
                    // The body is read fully into one String, and an OkHttp body can be read only
                    // once. A missing body throws IllegalStateException through error rather than
                    // returning an empty list, while a body holding [] parses to an empty list.
                    val body = response.body?.string() ?: error("Empty response body")
                    // The list is parsed as non-null JobWorkDTO and returned as List<JobWorkDTO>.
                    // The wider type is allowed because List is covariant.
                    objectMapper.readValue<List<JobWorkDTO>>(body)
                }
                else -> {
                    // Receives the whole response for any status other than 200; whatever it
                    // produces must fit this branch, since the when is the value handed back to
                    // the helper.
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    /**
     * Same as the per-job from-date query but without jobId; the path drops the jobid segment.
     */
    @Throws(ApiException::class)
    override fun getAllWorkCompletedFromDate(
        sessionId: String,
        from: Date
    ): List<JobWorkDTO> {
        val url =
            baseUrl + "/job-activity/get-job-work-completed-from-date" +
                    "?sessionId=$sessionId&from=${enc(from)}"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    // The reified readValue keeps the element type, so each item becomes a
                    // JobWorkDTO rather than a generic map.
                    objectMapper.readValue<List<JobWorkDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobWorkCompletedFromDaysAgo(
        sessionId: String,
        jobId: Int,
        daysAgo: Int
    ): List<JobWorkDTO> {
        // daysAgo is sent as given with no check, so 0, negative values and very large values
        // reach the server unchanged. The query key is lowercase daysago while jobId is camel
        // case, so the keys are not of one style and each must be copied exactly when editing.
        val url =
            baseUrl + "/job-activity/get-jobid-work-completed-from-days-ago" +
                    "?sessionId=$sessionId&jobId=$jobId&daysago=$daysAgo"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobWorkDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getAllWorkCompletedFromDaysAgo(
        sessionId: String,
        daysAgo: Int
    ): List<JobWorkDTO> {
        // Like the per-job days-ago query but with no jobId key at all.
        val url =
            baseUrl + "/job-activity/get-job-work-completed-from-days-ago" +
                    "?sessionId=$sessionId&daysago=$daysAgo"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobWorkDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobWorkCompletedOnDate(
        sessionId: String,
        jobId: Int,
        date: Date
    ): List<JobWorkDTO> {
        // Sends a single day under the date key. A Date at any time of that local day yields the
        // same query; for example, both 00:10 and 23:50 on 5 March 2024 give date=2024-03-05.
        val url =
            baseUrl + "/job-activity/get-jobid-work-completed-on-date" +
                    "?sessionId=$sessionId&jobId=$jobId&date=${enc(date)}"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobWorkDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getAllWorkCompletedOnDate(
        sessionId: String,
        date: Date
    ): List<JobWorkDTO> {
        // Sends no jobId, only the session and the formatted day.
        val url =
            baseUrl + "/job-activity/get-work-completed-on-date" +
                    "?sessionId=$sessionId&date=${enc(date)}"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobWorkDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobWorkCompletedOnDateRange(
        sessionId: String,
        jobId: Int,
        from: Date,
        to: Date
    ): List<JobWorkDTO> {
        // from and to are each formatted separately and sent as they are. Nothing here checks that
        // from is not after to, and both are reduced to whole local days.
        val url =
            baseUrl + "/job-activity/get-jobid-work-completed-on-date-range" +
                    "?sessionId=$sessionId&jobId=$jobId&from=${enc(from)}&to=${enc(to)}"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobWorkDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getAllWorkCompletedOnDateRange(
        sessionId: String,
        from: Date,
        to: Date
    ): List<JobWorkDTO> {
        // Both dates pass through the shared formatter one after the other, each call taking and
        // releasing the lock on its own.
        val url =
            baseUrl + "/job-activity/get-work-completed-on-date-range" +
                    "?sessionId=$sessionId&from=${enc(from)}&to=${enc(to)}"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobWorkDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobWorkCompletedOnDaysAgo(
        sessionId: String,
        jobId: Int,
        daysAgo: Int
    ): List<JobWorkDTO> {
        // Differs from the from-days-ago query only in the on-days-ago path segment; the query
        // keys are identical.
        val url =
            baseUrl + "/job-activity/get-jobid-work-completed-on-days-ago" +
                    "?sessionId=$sessionId&jobId=$jobId&daysago=$daysAgo"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobWorkDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getAllWorkCompletedOnDaysAgo(
        sessionId: String,
        daysAgo: Int
    ): List<JobWorkDTO> {
        // Sends only the session and daysago, again with no bounds check on daysAgo.
        val url =
            baseUrl + "/job-activity/get-work-completed-on-days-ago" +
                    "?sessionId=$sessionId&daysago=$daysAgo"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobWorkDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    /**
     * From here on the methods decode JobLogMessageDTO lists instead of JobWorkDTO lists; the
     * status handling is unchanged.
     */
    @Throws(ApiException::class)
    override fun getJobLogMessagesByJobIdAndRunId(
        sessionId: String,
        jobId: Int,
        runId: Int
    ): List<JobLogMessageDTO> {
        // Both ids are spliced in as plain integers; no Date is involved, so the formatter lock is
        // never taken.
        val url =
            baseUrl + "/job-activity/get-jobid-runid-job-log-messages" +
                    "?sessionId=$sessionId&jobId=$jobId&runId=$runId"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobLogMessageDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobLogMessagesByRunId(
        sessionId: String,
        runId: Int
    ): List<JobLogMessageDTO> {
        // Filters by runId alone, with no jobId key in the query.
        val url =
            baseUrl + "/job-activity/get-runid-job-log-messages" +
                    "?sessionId=$sessionId&runId=$runId"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobLogMessageDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobLogMessagesByJobIdOnDate(
        sessionId: String,
        jobId: Int,
        date: Date
    ): List<JobLogMessageDTO> {
        // The path has no jobid segment, even though jobId is sent as a query key.
        val url =
            baseUrl + "/job-activity/get-job-log-messages-on-date" +
                    "?sessionId=$sessionId&jobId=$jobId&date=${enc(date)}"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobLogMessageDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobLogMessagesByJobIdFromDate(
        sessionId: String,
        jobId: Int,
        from: Date
    ): List<JobLogMessageDTO> {
        // The from argument is sent under the key date, not from, so only the path separates this
        // query from the on-date and to-date ones that use the same key.
        val url =
            baseUrl + "/job-activity/get-job-log-messages-from-date" +
                    "?sessionId=$sessionId&jobId=$jobId&date=${enc(from)}"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobLogMessageDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobLogMessagesByJobIdToDate(
        sessionId: String,
        jobId: Int,
        to: Date
    ): List<JobLogMessageDTO> {
        // As with the from-date query, the bound goes out under the date key; renaming the key
        // here would change what the server receives.
        val url =
            baseUrl + "/job-activity/get-job-log-messages-to-date" +
                    "?sessionId=$sessionId&jobId=$jobId&date=${enc(to)}"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobLogMessageDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobLogMessagesByJobIdForDateRange(
        sessionId: String,
        jobId: Int,
        from: Date,
        to: Date
    ): List<JobLogMessageDTO> {
        // Unlike the single-bound log queries, this one uses separate from and to keys, matching
        // the work range queries above.
        val url =
            baseUrl + "/job-activity/get-job-log-messages-for-date-range" +
                    "?sessionId=$sessionId&jobId=$jobId&from=${enc(from)}&to=${enc(to)}"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    objectMapper.readValue<List<JobLogMessageDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }

    @Throws(ApiException::class)
    override fun getJobLogMessagesByJobIdForLastExecution(
        sessionId: String,
        jobId: Int
    ): List<JobLogMessageDTO> {
        // Takes no date at all; only the session and jobId are sent.
        val url =
            baseUrl + "/job-activity/get-job-log-messages-for-last-execution" +
                    "?sessionId=$sessionId&jobId=$jobId"
        val request = Request.Builder().url(url).get().build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: error("Empty response body")
                    // An empty JSON array decodes to an empty list, and unknown fields in each
                    // message object are ignored because of the mapper configuration.
                    objectMapper.readValue<List<JobLogMessageDTO>>(body)
                }
                else -> {
                    ErrorHandler.handleErrorResponse(response)
                }
            }
        }
    }
}
