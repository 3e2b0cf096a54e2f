package com.evvabex.intouch.engine.tasks.embeddings.beans

import com.evvabex.intouch.common.beans.TaskBeanBase

/** The json of an embeddings task: the text (or a file of it), the model and where the vector goes. */
class TaskEmbeddingsBean : TaskBeanBase() {
    var input = ""
    var inputFile = ""
    var model = ""
    var encodingFormat = "float"
    var dimensions = 0
    var timeoutSeconds = 60
    var outputFile = ""
}
