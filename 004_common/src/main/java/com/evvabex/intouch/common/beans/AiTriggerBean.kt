/*
 * Holds one scheduled AI trigger as a plain mutable bean in which every field has a non-null
 * default, so a freshly built instance can be used before any value is set; it carries no logic of
 * its own.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected
import java.util.Date

@Introspected
class AiTriggerBean {
  var id = 0
  var name = ""
  var description = ""
  var enabled = true
  var ownerId = 1
  var ownerName = ""
  var groupId = 0
  var groupName = ""

  // Schedule fields
  var scheduleType = "day"
  var increment = 1
  /**
   * All three dates start at the epoch rather than null.
   */
  var startDate = Date(0)
  var lastRanDate = Date(0)
  var nextExecutionDate = Date(0)

  var usageCount = 0
  var maxUsageCount = 0

  // AI-specific fields
  var prompt = ""
  var promptFile = ""
  var systemPrompt = ""
  var systemPromptFile = ""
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

  // Skill fields
  var skillName = ""
  var skillInput = ""

  var json = ""
}
