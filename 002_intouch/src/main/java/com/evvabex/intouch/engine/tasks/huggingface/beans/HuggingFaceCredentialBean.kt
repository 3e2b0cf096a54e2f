package com.evvabex.intouch.engine.tasks.huggingface.beans

/** The json of a Hugging Face credential: the model a task without one uses. */
class HuggingFaceCredentialBean {
    var defaultModel = ""
}
