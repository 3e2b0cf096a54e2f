/*
 * Declares YAML job calls for a REST client. Jobs are addressed by name and submitted as raw YAML
 * strings, and most results come back as untyped Map<String, Any> values.
 */
package com.evvabex.rest.interfaces.restclients

interface IYamlJobRestClient
{
	fun listJobs(sessionId: String): List<Map<String, Any>>

	fun getJob(sessionId: String, name: String): Map<String, Any>

	fun getDependencies(sessionId: String, name: String): Map<String, Any>

	fun validateJob(sessionId: String, yaml: String): Map<String, Any>

	fun installJob(sessionId: String, yaml: String): Map<String, Any>

	fun deleteJob(sessionId: String, name: String)

	fun runJob(sessionId: String, name: String): Map<String, Any>

	fun reloadJobs(sessionId: String)

	// Needs a target project name and jobset name as well as the job name.
	fun convertJob(sessionId: String, name: String, projectName: String, jobsetName: String): Map<String, Any>

	// Returns the source as a plain String rather than a map.
	fun getSource(sessionId: String, name: String): String

	fun updateJob(sessionId: String, yaml: String): Map<String, Any>

	fun linkStub(sessionId: String, name: String): Map<String, Any>

	fun unlinkStub(sessionId: String, name: String)

	fun deleteMany(sessionId: String, names: List<String>): Map<String, Any>
}
