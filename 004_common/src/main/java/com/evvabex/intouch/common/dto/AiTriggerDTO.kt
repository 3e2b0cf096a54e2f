/*
 * A mutable bean that carries an AI trigger's settings: identity and ownership, schedule and usage
 * counters, prompt text or prompt file, provider connection settings, and the task type,
 * credential or skill to use. Every property has a non-null default, so a new instance is complete
 * and can be filled in field by field. @Introspected lets Micronaut build bean metadata at compile
 * time, and @Schema describes the type in the generated OpenAPI document.
 */
package com.evvabex.intouch.common.dto

import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema
import java.util.Date

@Introspected
@Schema(name = "AiTriggerDTO", description = "AI trigger properties")
open class AiTriggerDTO {

    var id = 0

    var name = ""

    var description = ""

    var enabled = true

    var ownerId = 1

    var ownerName = ""

    var groupId = 0

    var groupName = ""

    var scheduleType = "day"

    var increment = 1

    /**
     * All three dates default to Date(0), the epoch, rather than null.
     */
    var startDate: Date = Date(0)

    var lastRanDate: Date = Date(0)

    var nextExecutionDate: Date = Date(0)

    var usageCount = 0

    var maxUsageCount = 0

    var prompt = ""

    var promptFile = ""

    var systemPrompt = ""

    var systemPromptFile = ""

    var aiCredentialName = ""

    var provider = "anthropic"

    var model = ""

    var maxTokens = 2048

    var temperature = 0.3

    var apiKey = ""

    var apiServer = "api.anthropic.com"

    var apiVersion = "2023-06-01"

    var sessionToken = ""

    var baseUrl = "http://localhost:2200"

    var contextSources = ""

    var typeName = ""

    var credentialName = ""

    var skillName = ""

    var skillInput = ""

    var json  = ""

    /**
     * Each DTO gets its own RoleObjectRightsBean instance by default.
     */
    var rights = RoleObjectRightsBean()
}
