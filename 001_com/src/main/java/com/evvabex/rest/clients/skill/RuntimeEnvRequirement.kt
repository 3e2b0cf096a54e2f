/*
 * Names a runtime environment and its environment variables, all empty by default.
 */
package com.evvabex.rest.clients.skill

data class RuntimeEnvRequirement(
    val name: String = "",
    val description: String = "",
    val envVars: List<String> = emptyList(),
)
