/*
 * Wraps SkillApiClient so that UI code gets a pair of result code and data instead of exceptions,
 * with Vaadin notifications shown along the way. Most methods first check that the session id and
 * their main argument are non-blank; if not, they return -1 without calling the client. Otherwise
 * they delegate to the client and return 0 with its result. An IllegalStateException becomes a
 * code from ErrorHandler, and any other exception becomes -25. The session id reaches the client
 * twice: once at construction and again as an argument on most calls.
 */
package com.evvabex.rest.services.skill

import com.evvabex.intouch.common.beans.SkillBean
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.clients.skill.ConversionResult
import com.evvabex.rest.clients.skill.SkillApiClient
import com.evvabex.rest.dto.JobUsageDTO
import com.vaadin.ui.Notification
import org.slf4j.LoggerFactory

/**
 * Service for skill management via REST API
 */
class SkillApiService(
    baseUrl: String,
    private val sessionId: String
) {
    private val log = LoggerFactory.getLogger(SkillApiService::class.java)
    /**
     * Built once per service from the constructor values, so every method here talks to the same
     * base URL under the same session.
     */
    private val apiClient = SkillApiClient(baseUrl, sessionId)

    /**
     * On success the list is never null. The second element is null only on code -1, on a mapped
     * error code, or on -25.
     */
    fun listSkills(): Pair<Int, List<SkillBean>?> {
        // Checked before any network call, so a missing session never reaches the server and only
        // produces a warning notification.
        if (sessionId.isBlank()) {
            Notification.show("Invalid session", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val skills = apiClient.listSkills(sessionId)
            log.debug("Retrieved {} skills", skills.size)
            Pair(0, skills)
        } catch (e: IllegalStateException) {
            log.error("List skills failed: {}", e.message)
            // The code is taken from the exception itself, so distinct server failures can yield
            // distinct codes, while ErrorHandler shows the message to the user.
            val errorCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("List skills failed", e)
            Pair(errorCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error listing skills", e)
            ErrorHandler.showErrorNotification("List skills failed", "Unexpected error occurred")
            // -25 is the fixed code for any unexpected failure. The user sees only a generic text,
            // and the full stack trace goes to the log.
            Pair(-25, null)
        }
    }

    /**
     * Both the session and the name must be non-blank. The name is sent unchanged, with no
     * trimming.
     */
    fun getSkill(name: String): Pair<Int, SkillBean?> {
        if (sessionId.isBlank() || name.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val skill = apiClient.getSkill(sessionId, name)
            Pair(0, skill)
        } catch (e: IllegalStateException) {
            log.error("Get skill failed for {}: {}", name, e.message)
            val errorCode = ErrorHandler.mapExceptionToResultCode(e)
            ErrorHandler.showError("Get skill failed", e)
            Pair(errorCode, null)
        } catch (e: Exception) {
            log.error("Unexpected error getting skill", e)
            ErrorHandler.showErrorNotification("Get skill failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Follows the same code scheme as getSkill, but yields the skill's raw source text instead of
     * a parsed bean.
     */
    fun getSkillSource(name: String): Pair<Int, String?> {
        if (sessionId.isBlank() || name.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val source = apiClient.getSkillSource(sessionId, name)
            Pair(0, source)
        } catch (e: IllegalStateException) {
            log.error("Get skill source failed for {}: {}", name, e.message)
            ErrorHandler.showError("Get skill source failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error getting skill source", e)
            ErrorHandler.showErrorNotification("Get skill source failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * The ?. in the log line lets a null bean through. That case still shows the success
     * notification and returns code 0.
     */
    fun installSkill(content: String): Pair<Int, SkillBean?> {
        if (sessionId.isBlank() || content.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val skill = apiClient.installSkill(sessionId, content)
            log.info("Installed skill: {}", skill?.name)
            Notification.show("Skill installed successfully", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, skill)
        } catch (e: IllegalStateException) {
            log.error("Install skill failed: {}", e.message)
            ErrorHandler.showError("Install skill failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error installing skill", e)
            ErrorHandler.showErrorNotification("Install skill failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Mirrors installSkill step for step; only the client call and the messages differ.
     */
    fun updateSkill(content: String): Pair<Int, SkillBean?> {
        if (sessionId.isBlank() || content.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val skill = apiClient.updateSkill(sessionId, content)
            log.info("Updated skill: {}", skill?.name)
            Notification.show("Skill updated successfully", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, skill)
        } catch (e: IllegalStateException) {
            log.error("Update skill failed: {}", e.message)
            ErrorHandler.showError("Update skill failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error updating skill", e)
            ErrorHandler.showErrorNotification("Update skill failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Only the content is required. The input may be blank, and it is passed along with dryRun
     * exactly as given.
     */
    fun testSkill(content: String, input: String, dryRun: Boolean): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || content.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val result = apiClient.testSkill(sessionId, content, input, dryRun)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Test skill failed: {}", e.message)
            ErrorHandler.showError("Test skill failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error testing skill", e)
            ErrorHandler.showErrorNotification("Test skill failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Returns just a code, with no data: 0 when the client call returns without throwing, -1 for
     * blank arguments.
     */
    fun deleteSkill(name: String): Int {
        if (sessionId.isBlank() || name.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return -1
        }
        return try {
            apiClient.deleteSkill(sessionId, name)
            log.info("Deleted skill: {}", name)
            Notification.show("Skill deleted successfully", Notification.Type.HUMANIZED_MESSAGE)
            0
        } catch (e: IllegalStateException) {
            log.error("Delete skill failed for {}: {}", name, e.message)
            ErrorHandler.showError("Delete skill failed", e)
            ErrorHandler.mapExceptionToResultCode(e)
        } catch (e: Exception) {
            log.error("Unexpected error deleting skill", e)
            ErrorHandler.showErrorNotification("Delete skill failed", "Unexpected error occurred")
            -25
        }
    }

    fun deleteMany(names: List<String>): Pair<Int, Map<String, Any>?> {
        // An empty list counts as invalid input. Unlike most other methods, this return shows no
        // notification.
        if (sessionId.isBlank() || names.isEmpty()) return Pair(-1, null)
        return try {
            Pair(0, apiClient.deleteMany(sessionId, names))
        } catch (e: Exception) {
            log.error("Bulk delete skills failed", e)
            ErrorHandler.showError("Delete skills failed", e)
            Pair(-25, null)
        }
    }

    /**
     * The list is never null: failures return an empty list. Callers must check the code to tell
     * "no usages" apart from a failed lookup, because no notification is shown in either case.
     */
    fun getUsages(name: String): Pair<Int, List<JobUsageDTO>> {
        if (sessionId.isBlank() || name.isBlank()) {
            return Pair(-1, emptyList())
        }
        return try {
            val usages = apiClient.getUsages(sessionId, name)
            Pair(0, usages)
        } catch (e: Exception) {
            // SLF4J treats the trailing exception as a throwable rather than a placeholder value,
            // so the name fills the single {} and the stack trace is logged.
            log.error("Get skill usages failed: {}", name, e)
            Pair(-25, emptyList())
        }
    }

    /**
     * Only the name is validated. The input goes to the client as given, even when blank.
     */
    fun runSkill(name: String, input: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || name.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val result = apiClient.runSkill(sessionId, name, input)
            log.info("Ran skill: {}", name)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Run skill failed for {}: {}", name, e.message)
            ErrorHandler.showError("Run skill failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error running skill", e)
            ErrorHandler.showErrorNotification("Run skill failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    fun searchHub(query: String): Pair<Int, List<Map<String, String>>?> {
        if (sessionId.isBlank() || query.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val results = apiClient.searchHub(sessionId, query)
            // The client returns a non-null list here, so size is safe to log. Zero hits still
            // count as success with code 0.
            log.debug("ClawHub search for '{}' returned {} results", query, results.size)
            Pair(0, results)
        } catch (e: IllegalStateException) {
            log.error("ClawHub search failed: {}", e.message)
            ErrorHandler.showError("ClawHub search failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error searching ClawHub", e)
            ErrorHandler.showErrorNotification("ClawHub search failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Follows the same pattern as searchHub, but fetches one hub entry by slug as a generic map.
     */
    fun getHubSkill(slug: String): Pair<Int, Map<String, Any>?> {
        if (sessionId.isBlank() || slug.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val result = apiClient.getHubSkill(sessionId, slug)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("ClawHub get skill failed for {}: {}", slug, e.message)
            ErrorHandler.showError("ClawHub get skill failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error getting ClawHub skill", e)
            ErrorHandler.showErrorNotification("ClawHub get skill failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * The only method that skips the session check: the slug alone goes to the client. It shows no
     * error notification, so failures are silent apart from the log.
     */
    fun getHubSkillFile(slug: String): Pair<Int, String?> {
        if (slug.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val content = apiClient.getHubSkillFile(slug)
            // A null result from the client counts as failure. Example: a slug with no file gives
            // (-25, null), the same as a thrown exception.
            if (content != null) {
                Pair(0, content)
            } else {
                Pair(-25, null)
            }
        } catch (e: Exception) {
            // Only the exception message is logged, not the stack trace. This differs from the
            // catch-all blocks elsewhere.
            log.error("ClawHub get SKILL.md failed for {}: {}", slug, e.message)
            Pair(-25, null)
        }
    }

    /**
     * The version is not validated and is forwarded as given, even when blank.
     */
    fun installFromHub(slug: String, version: String): Pair<Int, SkillBean?> {
        if (sessionId.isBlank() || slug.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val skill = apiClient.installFromHub(sessionId, slug, version)
            log.info("Installed skill from ClawHub: {}", slug)
            // Falls back to the slug when the returned bean or its name is null. Example: for slug
            // "x", a null bean still shows "Skill 'x' installed from ClawHub".
            Notification.show("Skill '${skill?.name ?: slug}' installed from ClawHub", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, skill)
        } catch (e: IllegalStateException) {
            log.error("ClawHub install failed for {}: {}", slug, e.message)
            ErrorHandler.showError("ClawHub install failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error installing from ClawHub", e)
            ErrorHandler.showErrorNotification("ClawHub install failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Whatever the client returns is discarded. The second element of the pair is therefore null
     * on every path, and only the code carries meaning.
     */
    fun installYamlTool(content: String): Pair<Int, Any?> {
        if (sessionId.isBlank() || content.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            apiClient.installYamlTool(sessionId, content)
            log.info("Installed YAML tool")
            Notification.show("YAML tool installed successfully", Notification.Type.HUMANIZED_MESSAGE)
            Pair(0, null)
        } catch (e: IllegalStateException) {
            log.error("Install YAML tool failed: {}", e.message)
            ErrorHandler.showError("Install YAML tool failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error installing YAML tool", e)
            ErrorHandler.showErrorNotification("Install YAML tool failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Reports no success notification, unlike install and update. Callers get the conversion
     * result only through the returned pair.
     */
    fun convertSkill(name: String): Pair<Int, ConversionResult?> {
        if (sessionId.isBlank() || name.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val result = apiClient.convertSkill(sessionId, name)
            log.info("Converted skill: {}", name)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Convert skill failed for {}: {}", name, e.message)
            ErrorHandler.showError("Skill conversion failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error converting skill", e)
            ErrorHandler.showErrorNotification("Skill conversion failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }

    /**
     * Combines the validation of installFromHub with the result type of convertSkill. The version
     * is again forwarded unchecked.
     */
    fun convertFromHub(slug: String, version: String): Pair<Int, ConversionResult?> {
        if (sessionId.isBlank() || slug.isBlank()) {
            Notification.show("Invalid parameters", Notification.Type.WARNING_MESSAGE)
            return Pair(-1, null)
        }
        return try {
            val result = apiClient.convertFromHub(sessionId, slug, version)
            log.info("Converted ClawHub skill: {}", slug)
            Pair(0, result)
        } catch (e: IllegalStateException) {
            log.error("Convert ClawHub skill failed for {}: {}", slug, e.message)
            ErrorHandler.showError("ClawHub conversion failed", e)
            Pair(ErrorHandler.mapExceptionToResultCode(e), null)
        } catch (e: Exception) {
            log.error("Unexpected error converting ClawHub skill", e)
            ErrorHandler.showErrorNotification("ClawHub conversion failed", "Unexpected error occurred")
            Pair(-25, null)
        }
    }
}
