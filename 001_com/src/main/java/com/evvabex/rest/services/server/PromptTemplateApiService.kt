package com.evvabex.rest.services.server

import com.evvabex.rest.clients.server.PromptTemplateApiClient
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Service layer for Prompt Template REST API calls.
 */
class PromptTemplateApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log: Logger = LoggerFactory.getLogger(PromptTemplateApiService::class.java)
    private val apiClient = PromptTemplateApiClient(baseUrl, sessionId)

    /**
     * Lists all prompt templates.
     *
     * @return Pair of result code and list of templates
     */
    fun listTemplates(): Pair<Int, List<Map<String, Any>>?> {
        if (sessionId.isBlank()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.listTemplates(sessionId))
        } catch (e: Exception) {
            log.error("List prompt templates failed: {}", e.message)
            Pair(-25, null)
        }
    }

    /**
     * Gets a prompt template by ID.
     *
     * @param id Template ID
     * @return Pair of result code and template map
     */
    fun getTemplate(id: Int): Pair<Int, Map<String, Any>?> {
        // Template ids below 1 are rejected locally as -1, so 0 and negative ids never reach the
        // server.
        if (sessionId.isBlank() || id < 1) return Pair(-1, null)
        return try {
            Pair(0, apiClient.getTemplate(sessionId, id))
        } catch (e: Exception) {
            log.error("Get prompt template {} failed: {}", id, e.message)
            Pair(-25, null)
        }
    }

    /**
     * Gets a prompt template by name.
     *
     * @param name Template name
     * @return Pair of result code and template map
     */
    fun getTemplateByName(name: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.getTemplateByName(sessionId, name))
        } catch (e: Exception) {
            log.error("Get prompt template by name '{}' failed: {}", name, e.message)
            Pair(-25, null)
        }
    }

    /**
     * Inserts a new prompt template.
     *
     * @param template Template fields
     * @return Pair of result code and inserted template map
     */
    fun insertTemplate(template: Map<String, Any>): Pair<Int, Map<String, Any>?> {
        // An empty map is rejected, but the required fields are not checked here and are left to
        // the server.
        if (sessionId.isBlank() || template.isEmpty()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.insertTemplate(sessionId, template))
        } catch (e: Exception) {
            log.error("Insert prompt template failed: {}", e.message)
            Pair(-25, null)
        }
    }

    /**
     * Updates an existing prompt template.
     *
     * @param template Template fields
     * @return Pair of result code and updated template map
     */
    fun updateTemplate(template: Map<String, Any>): Pair<Int, Map<String, Any>?> {
        // The target template is identified only by whatever the map contains; no id is checked at
        // this layer.
        if (sessionId.isBlank() || template.isEmpty()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.updateTemplate(sessionId, template))
        } catch (e: Exception) {
            log.error("Update prompt template failed: {}", e.message)
            Pair(-25, null)
        }
    }

    /**
     * Deletes a prompt template.
     *
     * @param id Template ID to delete
     * @return Result code
     */
    fun deleteTemplate(id: Int): Int {
        // The same id rule as getTemplate applies: values below 1 give -1 without a call.
        if (sessionId.isBlank() || id < 1) return -1
        return try {
            apiClient.deleteTemplate(sessionId, id)
            0
        } catch (e: Exception) {
            log.error("Delete prompt template {} failed: {}", id, e.message)
            -25
        }
    }

    /**
     * Resolves a template with variables.
     *
     * @param name Template name
     * @param variables Map of variable names to values
     * @return Pair of result code and resolved template map
     */
    fun resolveTemplate(name: String, variables: Map<String, String>): Pair<Int, Map<String, Any>?> {
        // An empty variables map is allowed. Only the name is required to resolve a template.
        if (sessionId.isBlank() || name.isBlank()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.resolveTemplate(sessionId, name, variables))
        } catch (e: Exception) {
            log.error("Resolve prompt template '{}' failed: {}", name, e.message)
            Pair(-25, null)
        }
    }
}
