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

/** One task of a Job File: the tool (task type) it runs, its credential, operation and properties. */
data class YamlJobTaskDef(
    val name: String,
    val tool: String,
    val operation: String = "",
    val credential: String = "",
    val maxTime: Long = 0,
    val properties: Map<String, Any> = emptyMap()
)

/** Who is alerted about a Job File's run, and on which events. */
data class YamlJobNotification(
    val subscriberNames: List<String> = emptyList(),
    val publisherNames: List<String> = emptyList(),
    val alertOnStart: Boolean = false,
    val alertOnDone: Boolean = false,
    val alertOnError: Boolean = false,
    val alertOnOverrun: Boolean = false,
    val alertOnRetry: Boolean = false,
    val alertOnWarning: Boolean = false
)

/** A content entry (type and uri) of a Job File. */
data class YamlJobContent(val type: String = "", val uri: String = "")
