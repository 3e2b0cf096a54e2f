/*
 * Holds credential, runtime environment and binary requirements as lists, each empty by default.
 */
package com.evvabex.rest.clients.skill

data class ConversionRequirements(
    val credentials: List<CredentialRequirement> = emptyList(),
    val runtimeEnvs: List<RuntimeEnvRequirement> = emptyList(),
    val binaries: List<String> = emptyList(),
)
