package com.evvabex.intouch.engine.tasks.intouchskill.beans

import com.evvabex.intouch.common.beans.TaskBeanBase
import com.evvabex.intouch.common.jackson.StringOrListDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import io.micronaut.core.annotation.Introspected

/** Settings of an InTouch Skill task: the skill, its input and who gets the answer (a name or a list). */
@Introspected
class TaskIntouchSkillBean : TaskBeanBase() {
    var skillName = ""
    var input = ""
    @JsonDeserialize(using = StringOrListDeserializer::class)
    var subscriberNames: List<String> = emptyList()
    @JsonDeserialize(using = StringOrListDeserializer::class)
    var publisherNames: List<String> = emptyList()
}
