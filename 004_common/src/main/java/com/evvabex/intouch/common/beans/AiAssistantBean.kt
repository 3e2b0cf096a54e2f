package com.evvabex.intouch.common.beans

import com.evvabex.intouch.common.annotations.Sensitive
import io.micronaut.core.annotation.Introspected

/**
 * Plain settings holder; empty strings mean unset, and the AI features stay off until enabled is
 * set.
 */
@Introspected
open class AiAssistantBean {
  var enabled = false
  var provider = ""
  @field:Sensitive
  var apiKey = ""
  var model = ""
  var apiUrl = ""
  var maxTokens = 1024
  var temperature = 0.7
  var systemPrompt = ""

  // Optional organization scope for the API key; empty when not needed.
  var organizationId = ""

  // AWS fields
  var awsRegion = ""
  var awsAccessKeyId = ""
  /**
   * The secret is annotated as paired with awsAccessKeyId, so the two belong together as one
   * credential.
   */
  @field:Sensitive(pairedWith = "awsAccessKeyId")
  var awsSecretAccessKey = ""

  var selfMonitorEnabled = false

  // Optional second-model reviewer; off by default.
  var reviewerEnabled = false
  var reviewerProvider = ""
  var reviewerModel = ""
  var reviewerCredentialName = ""
}
