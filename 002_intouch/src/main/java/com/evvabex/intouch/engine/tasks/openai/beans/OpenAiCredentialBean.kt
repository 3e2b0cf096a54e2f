package com.evvabex.intouch.engine.tasks.openai.beans

/** The json of an OpenAI-style credential: the API path under the credential's server. */
class OpenAiCredentialBean {
    var apiPath = "/v1"
}
