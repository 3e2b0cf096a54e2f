package com.evvabex.rest.services.server

import com.evvabex.rest.clients.server.AiUsageApiClient
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service layer for AI usage and cost tracking REST API calls.
 */
class AiUsageApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log: Logger = LoggerFactory.getLogger(AiUsageApiService::class.java)
    /**
     * The client is built with the same sessionId, yet every call below passes sessionId again
     * explicitly.
     */
    private val apiClient = AiUsageApiClient(baseUrl, sessionId)

    /**
     * Retrieves AI usage aggregated by provider.
     *
     * @param fromDate Start date
     * @param toDate End date
     * @return Pair of result code and list of usage grouped by provider
     */
    fun usageByProvider(fromDate: String, toDate: String): Pair<Int, List<Map<String, Any>>?> {
        // All three inputs must be non-blank. This check runs before any network call, so a blank
        // value returns -1 without reaching the server.
        if (sessionId.isBlank() || fromDate.isBlank() || toDate.isBlank()) {
            return Pair(-1, null)
        }
        // Any exception from the client becomes -25 with a null list, so callers must check the
        // code before reading the second value.
        return try {
            // Code 0 carries the client's list exactly as returned; this layer does no filtering
            // or aggregation.
            Pair(0, apiClient.usageByProvider(sessionId, fromDate, toDate))
        } catch (e: Exception) {
            log.error("Get AI usage by provider failed: {}", e.message)
            Pair(-25, null)
        }
    }

    /**
     * Retrieves AI usage aggregated by model.
     *
     * @param fromDate Start date
     * @param toDate End date
     * @return Pair of result code and list of usage grouped by model
     */
    fun usageByModel(fromDate: String, toDate: String): Pair<Int, List<Map<String, Any>>?> {
        if (sessionId.isBlank() || fromDate.isBlank() || toDate.isBlank()) {
            return Pair(-1, null)
        }
        return try {
            Pair(0, apiClient.usageByModel(sessionId, fromDate, toDate))
        } catch (e: Exception) {
            log.error("Get AI usage by model failed: {}", e.message)
            Pair(-25, null)
        }
    }

    /**
     * Retrieves AI usage aggregated by project.
     *
     * @param fromDate Start date
     * @param toDate End date
     * @return Pair of result code and list of usage grouped by project
     */
    fun usageByProject(fromDate: String, toDate: String): Pair<Int, List<Map<String, Any>>?> {
        if (sessionId.isBlank() || fromDate.isBlank() || toDate.isBlank()) {
            return Pair(-1, null)
        }
        return try {
            Pair(0, apiClient.usageByProject(sessionId, fromDate, toDate))
        } catch (e: Exception) {
            log.error("Get AI usage by project failed: {}", e.message)
            Pair(-25, null)
        }
    }

    /**
     * Retrieves total AI usage for a date range.
     *
     * @param fromDate Start date
     * @param toDate End date
     * @return Pair of result code and total usage map
     */
    fun usageTotal(fromDate: String, toDate: String): Pair<Int, Map<String, Any>?> {
        // This path returns a single map rather than a list, but uses the same -1 and -25 codes as
        // the grouped queries.
        if (sessionId.isBlank() || fromDate.isBlank() || toDate.isBlank()) {
            return Pair(-1, null)
        }
        return try {
            Pair(0, apiClient.usageTotal(sessionId, fromDate, toDate))
        } catch (e: Exception) {
            log.error("Get AI usage total failed: {}", e.message)
            Pair(-25, null)
        }
    }

    /**
     * Deletes usage records older than the specified date.
     *
     * @param olderThan Cutoff date
     * @return Result code
     */
    fun purge(olderThan: String): Int {
        // The olderThan cutoff is passed through as an unchecked string, and only blankness is
        // rejected here.
        if (sessionId.isBlank() || olderThan.isBlank()) {
            return -1
        }
        return try {
            // The client's return value is discarded; reaching the next line without an exception
            // is what yields 0.
            apiClient.purge(sessionId, olderThan)
            0
        } catch (e: Exception) {
            log.error("Purge AI usage failed: {}", e.message)
            -25
        }
    }
}
