/*
 * Declares prompt template calls that pass untyped Map<String, Any> records instead of DTOs, each
 * taking the session id first.
 */
package com.evvabex.rest.interfaces.restclients

interface IPromptTemplateRestClient
{
	fun listTemplates(sessionId: String): List<Map<String, Any>>

	fun getTemplate(sessionId: String, id: Int): Map<String, Any>

	fun getTemplateByName(sessionId: String, name: String): Map<String, Any>

	fun insertTemplate(sessionId: String, template: Map<String, Any>): Map<String, Any>

	fun updateTemplate(sessionId: String, template: Map<String, Any>): Map<String, Any>

	fun deleteTemplate(sessionId: String, id: Int)

	// Takes the template name and its variables as string pairs, and returns an untyped map.
	fun resolveTemplate(sessionId: String, name: String, variables: Map<String, String>): Map<String, Any>
}
