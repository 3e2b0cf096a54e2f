/*
 * Describes one required credential; each string field defaults to empty.
 */
package com.evvabex.rest.clients.skill

data class CredentialRequirement(
    val name: String = "",
    val tool: String = "",
    val description: String = "",
    val envVar: String = "",
)
