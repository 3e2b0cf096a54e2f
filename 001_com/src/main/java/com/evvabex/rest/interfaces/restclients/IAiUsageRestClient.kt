/*
 * Each report takes the period as fromDate and toDate strings and returns untyped maps, as a list
 * grouped by provider, model or project, or as one map for the total; purge takes a single cutoff
 * string.
 */
package com.evvabex.rest.interfaces.restclients

/** Usage statistics for a time period */
interface IAiUsageRestClient {
    fun usageByProvider(sessionId: String, fromDate: String, toDate: String): List<Map<String, Any>>
    fun usageByModel(sessionId: String, fromDate: String, toDate: String): List<Map<String, Any>>
    fun usageByProject(sessionId: String, fromDate: String, toDate: String): List<Map<String, Any>>
    fun usageTotal(sessionId: String, fromDate: String, toDate: String): Map<String, Any>
    fun purge(sessionId: String, olderThan: String)
}
