/*
 * Declares skill calls for a REST client: listing, reading, installing, updating, testing, running
 * and deleting SkillBean entries, plus searching and installing from a hub and converting skills.
 * Several reads and installs return nullable values, so callers must handle null. Every method
 * except getHubSkillFile takes the session id first, and getHubSkillFile defaults its path
 * argument.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.beans.SkillBean
import com.evvabex.rest.clients.skill.ConversionResult
import com.evvabex.rest.dto.JobUsageDTO

interface ISkillRestClient
{
	fun listSkills(sessionId: String): List<SkillBean>

	fun getSkill(sessionId: String, name: String): SkillBean?

	fun getSkillSource(sessionId: String, name: String): String?

	fun installSkill(sessionId: String, content: String): SkillBean?

	fun updateSkill(sessionId: String, content: String): SkillBean?

	fun testSkill(sessionId: String, content: String, input: String, dryRun: Boolean): Map<String, Any>?

	fun deleteSkill(sessionId: String, name: String)

	fun runSkill(sessionId: String, name: String, input: String): Map<String, Any>?

	fun getUsages(sessionId: String, name: String): List<JobUsageDTO>

	// Takes a list of names and returns an untyped map, whereas deleteSkill returns Unit.
	fun deleteMany(sessionId: String, names: List<String>): Map<String, Any>

	fun searchHub(sessionId: String, query: String): List<Map<String, String>>

	fun getHubSkill(sessionId: String, slug: String): Map<String, Any>?

	fun getHubSkillFile(slug: String, path: String = "SKILL.md"): String?

	fun installFromHub(sessionId: String, slug: String, version: String): SkillBean?

	fun installYamlTool(sessionId: String, content: String)

	// Converting by installed name and converting by hub slug and version both return a nullable
	// ConversionResult.
	fun convertSkill(sessionId: String, name: String): ConversionResult?

	fun convertFromHub(sessionId: String, slug: String, version: String): ConversionResult?
}
