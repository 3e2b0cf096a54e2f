package com.evvabex.intouch.engine.tasks.connector.yamljob

/**
 * YAML Job 定义
 */
data class YamlJobDefinition(
    val name: String,
    val version: String = "1.0.0",
    val description: String = "",
    val category: String = "",
    val tasks: List<YamlJobTaskDef> = emptyList(),
    val notifications: List<YamlJobNotification> = emptyList(),
    val content: List<YamlJobContent> = emptyList()
)
