package com.evvabex.intouch.engine.tasks.image_generation.beans

import com.evvabex.intouch.common.beans.TaskBeanBase

/** The json of an image generation task: the prompt, the image's form and where it is saved. */
class TaskImageGenerationBean : TaskBeanBase() {
    var prompt = ""
    var model = ""
    var n = 1
    var size = "1024x1024"
    var quality = "standard"
    var style = "vivid"
    var responseFormat = "url"
    var timeoutSeconds = 120
    var outputFile = ""
}
