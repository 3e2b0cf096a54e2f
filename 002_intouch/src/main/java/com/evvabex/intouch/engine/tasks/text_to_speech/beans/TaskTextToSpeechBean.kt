package com.evvabex.intouch.engine.tasks.text_to_speech.beans

import com.evvabex.intouch.common.beans.TaskBeanBase

/** The json of a text to speech task: the text (or a file of it), the voice and the audio file. */
class TaskTextToSpeechBean : TaskBeanBase() {
    var input = ""
    var inputFile = ""
    var model = ""
    var voice = "alloy"
    var responseFormat = "mp3"
    var speed = 1.0
    var timeoutSeconds = 60
    var outputFile = ""
}
