package com.evvabex.intouch.engine.tasks.connector.yamljob

import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.exceptions.TaskException
import com.evvabex.intouch.engine.jobmanagement.OnTask
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.engine.utility.ResolverContext
import com.fasterxml.jackson.databind.ObjectMapper
import org.slf4j.LoggerFactory
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * YamlJobExecutor
 *
 * Executes a YamlJobDefinition task-by-task:
 *
 *   1. Obtains the job definition (from YamlJobLoader by name, or parsed from a YAML string)
 *   2. For each task in order:
 *      a. Look up the connector via TaskConnectorRegistry by tool name
 *      b. Get the stored credential via DMCredentialManager
 *      c. Call the connector's factory with the credential to get the task instance
 *      d. Resolve embedded interpolations in properties
 *         (e.g. {{find_vm.vm-name}} picks up a published property from a prior task)
 *      e. Map properties/operation JSON, set on task instance, execute
 *      f. Capture task.published properties for downstream interpolation
 *      g. Enforce a max-time safety timeout (default 3600s; override via task.maxTime)
 *   3. Aggregate results and return (statusCode, message, publishedPropertiesJson)
 *
 * Design notes:
 *   - Tasks are run sequentially (not parallel)
 *   - A failed task stops execution and returns FAILED status
 *   - Published properties accumulate so later tasks can reference earlier results
 *   - Interpolation syntax supported: {{task-name.property-name}} and {{job.property-name}}
 */
object YamlJobExecutor {

    private val log = LoggerFactory.getLogger(YamlJobExecutor::class.java)

    // Default max time (seconds) for a single task run when job doesn't specify one
    private const val DEFAULT_TASK_TIMEOUT_SECONDS = 3600L

    private val mapper = ObjectMapper()

    // Return codes
    const val SUCCESS = 0
    const val WARNING = 1
    const val FAILED  = 2

    /**
     * Execute a YAML job loaded by name, using the given ResolverContext.
     *
     * Looks the job up in the loader cache and passes the resolverContext
     * so {{job.property}} interpolations resolve correctly.
     *
     * @param yamlJobName   The name of the YAML job as known to YamlJobLoader
     * @param resolverContext  Expression resolution context used for {{job.property}} lookups
     * @param messageCallback  Optional callback for activity messages
     * @return Triple(statusCode, summaryMessage, publishedPropertiesJson)
     */
    fun executeWithContext(
        yamlJobName: String,
        resolverContext: ResolverContext,
        messageCallback: ((String) -> Unit)? = null
    ): Triple<Int, String, String> {
        // An unknown job name returns FAILED with an empty JSON object and runs no tasks.
        val definition = YamlJobLoader.getJob(yamlJobName)
            ?: return Triple(FAILED, "YAML job '$yamlJobName' not found", "{}")

        return execute(definition, messageCallback, resolverContext)
    }

    /**
     * Execute a YAML job from a raw YAML string.
     *
     * Parses the string on-the-fly using YamlJobParser.parse() and then executes it,
     * passing the resolverContext for {{job.property}} resolution.
     *
     * @param yamlContent   The raw YAML string
     * @param resolverContext  Expression resolution context (may be null)
     * @param messageCallback  Optional callback for activity messages
     * @return Triple(statusCode, summaryMessage, publishedPropertiesJson)
     */
    fun executeFromYamlString(
        yamlContent: String,
        resolverContext: ResolverContext? = null,
        messageCallback: ((String) -> Unit)? = null
    ): Triple<Int, String, String> {
        // Any parse exception is logged and turned into the same FAILED result as a null parse.
        // Callers never see the exception itself.
        val definition = try {
            YamlJobParser.parse(yamlContent)
        } catch (ex: Exception) {
            log.error("executeFromYamlString: parse error: ${ex.message}")
            null
        } ?: return Triple(FAILED, "YAML job parse failed — yaml_content is invalid", "{}")

        return execute(definition, messageCallback, resolverContext)
    }

    /**
     * Executes all tasks in the job definition sequentially.
     *
     * @param definition  The parsed YAML job definition
     * @param messageCallback  Optional callback for activity messages
     * @param resolverContext  Expression resolution context for {{job.property}} interpolations
     *                         (may be null)
     * @return Triple(statusCode, summaryMessage, publishedPropertiesJson)
     */
    fun execute(
        definition: YamlJobDefinition,
        messageCallback: ((String) -> Unit)? = null,
        resolverContext: ResolverContext? = null
    ): Triple<Int, String, String> {
        // Published properties accumulated across all tasks, keyed as "taskName.propertyName"
        val allPublished = mutableMapOf<String, String>()

        // Track each task's result for interpolation and reporting
        val taskResults = mutableMapOf<String, TaskResult>()

        // An empty task list runs nothing and returns SUCCESS with "0 run, 0 failed".
        messageCallback?.invoke("Starting YAML job '${definition.name}' (${definition.tasks.size} tasks)")

        var overallStatus  = SUCCESS
        var tasksRun       = 0
        var tasksFailed    = 0

        for (taskDef in definition.tasks) {
            messageCallback?.invoke("Running task '${taskDef.name}' (tool: ${taskDef.tool})...")

            try {
                val result = executeTask(taskDef, taskResults, messageCallback, resolverContext)
                // The result is stored before its status is checked, so a WARNING task's published
                // values remain available to later tasks.
                taskResults[taskDef.name] = result
                tasksRun++

                // Merge published properties into job-level map using "task.property" namespacing
                result.published.forEach { (propName, propValue) ->
                    allPublished["${taskDef.name}.$propName"] = propValue
                }

                // Only SUCCESS, WARNING and FAILED are handled. executeTask only produces these
                // three, so no other branch is needed.
                when (result.status) {
                    SUCCESS -> {
                        messageCallback?.invoke("Task '${taskDef.name}' completed: ${result.message}")
                    }
                    WARNING -> {
                        messageCallback?.invoke("Task '${taskDef.name}' warning: ${result.message}")
                        // Warnings never lower a FAILED status. Since FAILED returns at once, this
                        // only moves SUCCESS to WARNING.
                        if (overallStatus == SUCCESS) overallStatus = WARNING
                    }
                    FAILED -> {
                        tasksFailed++
                        messageCallback?.invoke("Task '${taskDef.name}' FAILED: ${result.message}")
                        // Stop execution on first failure
                        allPublished["tasksRun"]    = tasksRun.toString()
                        allPublished["tasksFailed"] = tasksFailed.toString()
                        // The first FAILED result returns at once, so later tasks never run. The
                        // JSON still holds what the failed task and earlier tasks published, plus
                        // the counters.
                        return Triple(
                            FAILED,
                            "Job failed at task '${taskDef.name}': ${result.message}",
                            mapper.writeValueAsString(allPublished)
                        )
                    }
                }

            } catch (ex: Exception) {
                // This catches exceptions thrown before the tool runs: an unknown tool, a missing
                // credential, or an unresolved interpolation. tasksRun is not incremented, so it
                // counts only tasks that reached a result.
                tasksFailed++
                val errMsg = ex.message ?: "Unknown error"
                messageCallback?.invoke("Task '${taskDef.name}' exception: $errMsg")
                taskResults[taskDef.name] = TaskResult(taskDef.name, FAILED, errMsg, emptyMap())

                // The counters are written into the same map as the namespaced properties. Those
                // keys contain a dot, so they cannot clash with "tasksRun" or "tasksFailed".
                allPublished["tasksRun"]    = tasksRun.toString()
                allPublished["tasksFailed"] = tasksFailed.toString()

                return Triple(
                    FAILED,
                    "Job failed at task '${taskDef.name}': $errMsg",
                    mapper.writeValueAsString(allPublished)
                )
            }
        }

        allPublished["tasksRun"]    = tasksRun.toString()
        allPublished["tasksFailed"] = tasksFailed.toString()

        val summary = "Job '${definition.name}' completed: $tasksRun run, $tasksFailed failed"
        messageCallback?.invoke(summary)

        return Triple(overallStatus, summary, mapper.writeValueAsString(allPublished))
    }

    /**
     * Executes a single task definition.
     *
     *   - embedded interpolations resolved from prior task published properties and
     *     job properties (resolverContext) before the tool runs
     *   - timeout enforcement via a single-thread executor (maxTime in seconds, default 3600)
     */
    private fun executeTask(
        taskDef:       YamlJobTaskDef,
        priorResults:  Map<String, TaskResult>,
        messageCallback: ((String) -> Unit)?,
        resolverContext: ResolverContext? = null
    ): TaskResult {

        // 1. Look up the connector
        val connector = TaskConnectorRegistry.getByName(taskDef.tool)
            ?: throw Exception("Tool '${taskDef.tool}' not found")

        // 2. Get the stored credential
        val credential = if (taskDef.credential.isNotBlank()) {
            // A credential name that is given but not found is an error. A blank name means the
            // connector factory receives null.
            val (_, conn) = DMCredentialManager.getSecureCredentialByName(taskDef.credential)
            conn ?: throw Exception("Credential '${taskDef.credential}' not found")
        } else null

        // 3. Get a task instance from the connector
        val ontask: OnTask = connector.factory(credential) as OnTask

        // 4. Resolve embedded interpolations in properties.
        //    Resolution chain: {{job.prop}} → resolverContext.getJobProperty(prop)
        //                      {{task.prop}} → prior task published map
        val resolvedProps = resolveProperties(taskDef.properties, priorResults, resolverContext)

        // 5. When task has an operation field, inject it as "operation" property so tools
        //    dispatching on properties["operation"] receive it alongside the other
        //    properties. The operation field overrides any existing "operation" property.
        val effectiveProps = if (taskDef.operation.isNotBlank()) {
            // put runs after putAll, so taskDef.operation replaces any "operation" already in the
            // properties, including one produced by interpolation.
            buildMap {
                putAll(resolvedProps)
                put("operation", taskDef.operation)
            }
        } else {
            resolvedProps
        }

        // 6. Set the task properties directly as JSON
        ontask.json = mapper.writeValueAsString(effectiveProps)
        ontask.name = taskDef.name

        // 7. Execute with timeout enforcement (default 3600s, override via task.maxTime)
        val timeoutSeconds = if (taskDef.maxTime > 0) taskDef.maxTime else DEFAULT_TASK_TIMEOUT_SECONDS

        return try {
            // A new executor per task, so a worker left hanging after a timeout is never reused
            // for the next task.
            val executor = Executors.newSingleThreadExecutor()
            val future = executor.submit(Callable { ontask.execute() })
            try {
                // Blocks the caller for at most timeoutSeconds. TimeoutException becomes a
                // TaskException, so the timeout is reported as a FAILED TaskResult, not as an
                // exception out of execute().
                future.get(timeoutSeconds, TimeUnit.SECONDS)
            } catch (e: TimeoutException) {
                // cancel(true) only interrupts the worker thread. kill() is also called so the
                // task can stop work that ignores interrupts.
                future.cancel(true)
                ontask.kill()
                throw TaskException("Task timed out after ${timeoutSeconds}s")
            } finally {
                executor.shutdown()
                // Waits up to 5 seconds for the worker to finish. After that shutdownNow()
                // interrupts it again, so a hung task cannot keep this call waiting past timeout
                // plus 5 seconds.
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow()
                }
            }

            // If the task emitted an activity message whose text contains "warn"
            // (case-insensitive), treat the result as WARNING.
            val published = HashMap<String, String>(ontask.getPublishedProperties())
            // Any activity message containing "warn" in any case (for example "Warning",
            // "forewarned") downgrades the task to WARNING. There is no way to report a warning
            // without such text.
            val warnings = ontask.getActivityMessages().any {
                val msg = it.toString()
                msg.contains("warn", ignoreCase = true)
            }
            TaskResult(
                taskName  = taskDef.name,
                status    = if (warnings) WARNING else SUCCESS,
                message   = "Completed (${published.size} properties published)",
                published = published
            )

        } catch (ex: TaskException) {
            // Even on failure or timeout, whatever the task published before stopping is kept. It
            // ends up in the job's published JSON.
            TaskResult(
                taskName  = taskDef.name,
                status    = FAILED,
                message   = ex.message ?: "Task failed",
                published = HashMap<String, String>(ontask.getPublishedProperties())
            )

        } catch (ex: Exception) {
            TaskResult(
                taskName  = taskDef.name,
                status    = FAILED,
                message   = "${ex.javaClass.simpleName}: ${ex.message ?: "Task failed"}",
                published = HashMap<String, String>(ontask.getPublishedProperties())
            )
        }
    }

    /**
     * Resolve interpolation references in task properties.
     *
     * Syntax: {{source.property-name}}
     * Sources:
     *   - "job" namespace (with a resolverContext) → resolverContext.getJobProperty(...)
     *   - any other namespace → resolved from published properties of a prior task
     *
     * Examples:
     *   {{job.mac-address}}         → resolverContext.getJobProperty("mac-address")
     *   {{find_vm.vm-name}}         → published["vm-name"] from task "find_vm"
     *   {{create_ticket.ticket-id}} → published["ticket-id"] from task "create_ticket"
     */
    private fun resolveProperties(
        properties:      Map<String, Any>,
        priorResults:    Map<String, TaskResult>,
        resolverContext: ResolverContext? = null
    ): Map<String, Any> {
        // LinkedHashMap keeps the properties' original order in the JSON handed to the tool.
        val resolved = LinkedHashMap<String, Any>()

        for ((key, value) in properties) {
            resolved[key] = when (value) {
                is String -> resolveString(value, priorResults, resolverContext)
                is Map<*, *> -> resolveProperties(value as Map<String, Any>, priorResults, resolverContext)
                is List<*> -> value.map { item ->
                    if (item is String) resolveString(item, priorResults, resolverContext)
                    else if (item is Map<*, *>) resolveProperties(item as Map<String, Any>, priorResults, resolverContext)
                    else item
                }
                else -> value
            }
        }

        return resolved
    }

    /**
     * Resolve {{source.propname}} interpolations within a string value.
     *
     * Resolution rules (strict, never lenient):
     *   - {{job.prop}}   → resolverContext.getJobProperty(prop) — throws if missing
     *   - {{task.prop}}  → priorResults[task].published[prop] — throws if task unknown
     *     or prop not published.
     */
    private fun resolveString(
        value:           String,
        priorResults:    Map<String, TaskResult>,
        resolverContext: ResolverContext? = null
    ): String {
        // Regex matches {{namespace.property-name}}
        val pattern = Regex("\\{\\{([\\w\\-]+)\\.([\\w\\-]+)}}")
        var result = value

        // Matches are taken from the original value, not the partly replaced result. With
        // "{{a.x}}-{{b.y}}" and a=1, b=2, this gives "1-2".
        for (match in pattern.findAll(value)) {
            val namespace  = match.groupValues[1]
            val propName   = match.groupValues[2]
            // "job" is only treated as the job namespace when a resolverContext is given. Without
            // one, {{job.x}} is looked up as a prior task named "job" and fails unless such a task
            // exists.
            val resolved: String = if (namespace == "job" && resolverContext != null) {
                resolverContext.getJobProperty(propName)
                    ?: throw RuntimeException(
                        "Interpolation {{job.$propName}} cannot resolve: " +
                        "job property '$propName' not set by resolver context"
                    )
            } else {
                // priorResults holds only tasks that already ran in this job, so a reference to a
                // later task, or to the current task, fails here.
                val prior = priorResults[namespace]
                    ?: throw RuntimeException(
                        "Interpolation ${match.value} cannot resolve: " +
                        "no prior task named '$namespace' " +
                        "(check spelling and task ordering)"
                    )
                prior.published[propName]
                    ?: throw RuntimeException(
                        "Interpolation ${match.value} cannot resolve: " +
                        "task '$namespace' did not publish property '$propName'"
                    )
            }

            // Replaces every copy of the matched token, so a token that appears twice is done on
            // the first pass. The later identical match then finds nothing left to replace.
            // Substituted text is not scanned again, so a published value containing "{{a.b}}"
            // stays literal.
            result = result.replace(match.value, resolved)
        }

        return result
    }

    /** Internal result record for a single task execution. */
    data class TaskResult(
        val taskName:   String,
        val status:     Int,
        val message:    String,
        val published:  Map<String, String>
    )
}
