/*
 * Mutable usage record for one name, holding token counts, request count and estimated cost, all
 * defaulting to zero.
 */
package com.evvabex.system

data class UsageItem(
    var name: String = "",
    var inputTokens: Long = 0,
    var outputTokens: Long = 0,
    var totalTokens: Long = 0,
    var requestCount: Int = 0,
    var estimatedCost: Double = 0.0,
)
