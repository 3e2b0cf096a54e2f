/*
 * Carries a conversion's outcome; all fields default to empty strings or lists, except
 * requirements, which defaults to null.
 */
package com.evvabex.rest.clients.skill

data class ConversionResult(
    val name: String = "",
    val description: String = "",
    val convertedTo: String = "",
    val yamlContent: String = "",
    val requirements: ConversionRequirements? = null,
    val warnings: List<String> = emptyList(),
    val bundleFiles: List<String> = emptyList(),
    val bundlePath: String = "",
    val sourceBundle: String = "",
)
