package com.evvabex.intouch.engine.tasks.huggingface.beans

import com.evvabex.intouch.common.beans.TaskBeanBase

/** The json of a Hugging Face inference task: the pipeline task, the model and its input. */
class TaskHuggingFaceBean : TaskBeanBase() {
    var task = "text-generation"
    var model = ""
    var input = ""
    var inputFile = ""
    var context = ""
    var candidateLabels = ""
    var parameters = ""
    var waitForModel = true
    var timeoutSeconds = 60
    var outputFile = ""
}
