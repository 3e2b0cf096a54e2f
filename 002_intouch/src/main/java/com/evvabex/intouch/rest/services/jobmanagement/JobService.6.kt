package com.evvabex.intouch.rest.services.jobmanagement

import com.evvabex.intouch.common.beans.TaskBeanBase
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.jobmanagement.OnTask
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolLoader
import com.evvabex.intouch.engine.tasks.http.beans.TaskHttpBean
import com.evvabex.intouch.engine.tasks.workflow.beans.TaskWorkflowBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.utility.BadParameterException
import io.swagger.v3.oas.annotations.media.Schema
import jakarta.inject.Singleton
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Job management service.
 */
@Singleton
class JobService {
    private val log: Logger = LoggerFactory.getLogger(JobService::class.java)

    /**
     * Returns task configuration schema fields for a specific task type (connector, built-in, YAML).
     * Dispatches through the TaskConnectorRegistry. Returns code 0 with the fields found;
     * throws BadParameterException for an unknown task type.
     */
    fun getTaskSchema(typeName: String, operation: String?): Pair<Int, List<CredentialSchemaFieldDTO>> {
        log.debug("getTaskSchema: typeName='{}' operation='{}'", typeName, operation)

        // Built-in types retain their hand-constructed config objects
        val simpleInstance: Any? = when (typeName.lowercase()) {
            "workflow" -> TaskWorkflowBean()
            "http" -> TaskHttpBean()
            else -> null
        }

        if (simpleInstance != null) {
            log.debug("getTaskSchema: matched built-in type '{}'", typeName.lowercase())
            return Pair(0, reflectFields(simpleInstance))
        }

        // Dispatch through connector registry
        val connector = TaskConnectorRegistry.getByName(typeName)
        if (connector != null) {
            log.debug("getTaskSchema: found connector for '{}'", typeName)

            // Priority 1: schema.json of the connector
            connector.schemaFields?.let { schemaFields ->
                log.debug("getTaskSchema: using schema.json for '{}' ({} fields)", typeName, schemaFields.size)
                // A connector's schema.json overrides every other schema source.
                return Pair(0, schemaFields)
            }

            // Priority 1.5: YAML tool definition
            val yamlTool = YamlToolLoader.getTool(typeName)
            if (yamlTool != null) {
                val fields = yamlTool.input.map { (name, prop) ->
                    CredentialSchemaFieldDTO().apply {
                        this.name = name
                        this.type = prop.type
                        this.description = prop.description
                        this.defaultValue = prop.default
                        this.format = prop.format
                    }
                }
                return Pair(0, fields)
            }

            // Priority 2: Explicit taskModel from connector metadata
            if (connector.taskModel.isNotBlank() && connector.taskModel != "{}") {
                try {
                    val mapper = permissiveMapper
                    val parsed = mapper.readTree(connector.taskModel)
                    // The taskModel may hold the schema under a "schema" key or be the schema
                    // object itself; both forms are accepted.
                    val schemaNode = parsed.get("schema") ?: parsed
                    val props = schemaNode.get("properties")
                    val required = schemaNode.get("required")?.map { it.asText() } ?: emptyList<String>()

                    // A missing or empty "properties" object is not treated as a result, so lookup
                    // falls through to reflection and then to defaultJson.
                    if (props != null && props.size() > 0) {
                        val fields = mutableListOf<CredentialSchemaFieldDTO>()
                        props.fieldNames().forEach { fieldName ->
                            val prop = props.get(fieldName)
                            fields.add(CredentialSchemaFieldDTO().apply {
                                this.name = fieldName
                                this.type = prop.get("type")?.asText() ?: "string"
                                this.description = prop.get("description")?.asText() ?: ""
                                this.defaultValue = prop.get("default")?.asText() ?: ""
                                this.format = prop.get("format")?.asText() ?: ""
                                // Infer format from field name if schema doesn't specify one
                                if (this.format.isBlank()) {
                                    this.format = inferFieldFormat(fieldName)
                                }
                            })
                        }
                        return Pair(0, fields)
                    }
                } catch (ex: Exception) {
                    // Parse failures only log at debug level and fall through to the next source
                    // rather than failing the request.
                    log.debug("getTaskSchema: failed to parse taskModel for '{}': {}", typeName, ex.message)
                }
            }

            // Priority 3: Create instance and reflect from its TaskBeanBase property
            try {
                // The instance is built without a credential, since only its config bean is needed
                // here. If the result is not an OnTask, the cast throws and the outer catch falls
                // through to defaultJson.
                val baseTool = connector.factory(null)
                val task = baseTool as OnTask
                // This takes the first declared property whose current value is a TaskBeanBase.
                // Properties whose getter throws are skipped instead of aborting the search.
                val beanProp = task::class.declaredMemberProperties
                    .firstOrNull { prop ->
                        try {
                            // Private backing properties must be made accessible before their
                            // getter can be called reflectively.
                            prop.isAccessible = true
                            prop.getter.call(task) is TaskBeanBase
                        } catch (e: Exception) { false }
                    }
                if (beanProp != null) {
                    beanProp.isAccessible = true
                    val bean = beanProp.getter.call(task) as TaskBeanBase
                    val fields = reflectFields(bean)
                    // A bean with no declared properties yields no fields, so defaultJson is tried
                    // instead of returning an empty schema.
                    if (fields.isNotEmpty()) {
                        return Pair(0, fields)
                    }
                }
            } catch (e: Exception) {
                // Connector creation or reflection failed — fall through to defaultJson
            }

            // Priority 4: Use defaultJson from connector metadata
            val defaultJsonStr = connector.defaultJson
            if (defaultJsonStr.isNotBlank() && defaultJsonStr != "{}") {
                val fields = mutableListOf<CredentialSchemaFieldDTO>()
                try {
                    val mapper = permissiveMapper
                    val parsed = mapper.readTree(defaultJsonStr)
                    parsed.fieldNames().forEach { fieldName ->
                        val valueNode = parsed.get(fieldName)
                        // Types are inferred from the JSON value kinds. For example,
                        // {"retries":3,"verbose":true,"ratio":0.5,"outputDir":"/tmp"} gives
                        // integer, boolean, number and string, and the last field gets the format
                        // "directorypath".
                        val fieldType = when {
                            valueNode.isBoolean -> "boolean"
                            valueNode.isInt || valueNode.isLong -> "integer"
                            valueNode.isDouble || valueNode.isFloat -> "number"
                            else -> "string"
                        }
                        fields.add(CredentialSchemaFieldDTO().apply {
                            this.name = fieldName
                            this.type = fieldType
                            // A JSON null becomes an empty default instead of the text "null".
                            this.defaultValue = if (valueNode.isNull) "" else valueNode.asText()
                            this.format = inferFieldFormat(fieldName)
                        })
                    }
                } catch (ex: Exception) {
                    log.warn("getTaskSchema: failed to parse defaultJson for '{}': {}", typeName, ex.message)
                }
                // This returns code 0 with whatever fields were collected before a parse failure,
                // which may be none.
                return Pair(0, fields)
            }
            // A registered connector with no usable schema source still succeeds, with an empty
            // field list.
            return Pair(0, emptyList())
        }

        log.debug("getTaskSchema: no match for typeName='{}'", typeName)
        throw BadParameterException(
            "Unknown task type '$typeName' — no matching connector or YAML tool is registered"
        )
    }

    /**
     * Returns dynamic option values for a task field.
     * Creates a task instance via the connector factory and calls its getFieldOptions() method.
     */
    fun getTaskFieldOptions(typeName: String, fieldName: String, credentialId: Int): Pair<Int, List<String>?> {
        val connector = TaskConnectorRegistry.getByName(typeName)
            ?: throw BadParameterException(
                "Unknown task type '$typeName' — no matching connector is registered"
            )

        try {
            // Create a task instance — credentialId references a stored credential by ID
            val baseTool = if (credentialId > 0 && connector.credentialBased) {
                val pair = DMCredentialManager.getSecureCredentialById(credentialId)
                val rc = pair.first
                val secureBean = pair.second
                if (rc != 0 || secureBean == null) {
                    // Code -5 signals that the credential could not be loaded, with no options
                    // returned.
                    return Pair(-5, null)
                }
                connector.factory(secureBean)
            } else {
                connector.factory(null)
            }

            // Only ITool instances can supply field options
            val task = baseTool as? ITool
                ?: throw BadParameterException(
                    "Task type '$typeName' did not produce a usable ITool instance " +
                    "— connector factory returned a non-ITool object"
                )

            return Pair(0, task.getFieldOptions(fieldName))
        } catch (ex: BadParameterException) {
            // This is rethrown so the generic handler below does not turn a bad type into an empty
            // success.
            throw ex
        } catch (ex: Exception) {
            log.error("getTaskFieldOptions failed for {}.{}: {}", typeName, fieldName, ex.message)
            // Any other failure, including errors inside getFieldOptions, is logged and reported
            // as code 0 with no options.
            return Pair(0, emptyList())
        }
    }

    companion object {
        /**
         * Validates an exclusive option name.
         *
         * @param optionName to validate
         * @return true if the option is valid, false otherwise
         */
        fun isValidExclusiveOption(optionName: String): Boolean {
            // Matching is exact and case-sensitive, so "Fail" is rejected.
            return when (optionName) {
                "ignore", "fail", "skip", "wait", "warn" -> true
                else -> false
            }
        }

        /**
         * Infer a default format from a field name when the schema doesn't specify one.
         * Used to hint to the UI which picker dialog (file, directory, path) to show.
         */
        private fun inferFieldFormat(fieldName: String): String {
            val lower = fieldName.lowercase()
            return when {
                // The directory suffixes are checked before the path suffixes. For example,
                // "outputDir" gives "directorypath", and "configFile" or "inputPath" gives "path".
                lower.endsWith("dir") || lower.endsWith("directory") -> "directorypath"
                lower.endsWith("path") || lower.endsWith("file") || lower.endsWith("filepath") -> "path"
                // These exact names get a path picker even though they carry no path-like suffix.
                lower == "script" || lower == "source" || lower == "target" -> "path"
                else -> ""
            }
        }

        /**
         * Reflects over the properties of an instance
         * and builds a list of CredentialSchemaFieldDTO for UI rendering.
         */
        private fun reflectFields(instance: Any): List<CredentialSchemaFieldDTO> {
            // Task beans use only their declared properties; other instances use all member properties
            val props = if (instance is TaskBeanBase) {
                // For task beans, only their own declared properties are listed, so properties
                // inherited from TaskBeanBase are left out of the schema.
                instance::class.declaredMemberProperties
            } else {
                instance::class.memberProperties
            }
            return props
                .map { prop ->
                    val javaField = prop.javaField
                    val schema = javaField?.getAnnotation(Schema::class.java)
                    CredentialSchemaFieldDTO().apply {
                        this.name = prop.name
                        // The type is the last segment of the Kotlin type text, lowercased. For
                        // example, "kotlin.String?" becomes "string?".
                        this.type = prop.returnType.toString()
                            .substringAfterLast(".")
                            .lowercase()
                        // The current property value on the fresh instance serves as the field's
                        // default.
                        this.defaultValue = prop.getter.call(instance)
                        this.description = schema?.description() ?: ""
                        this.format = schema?.format() ?: ""
                        // Infer format from field name if schema doesn't specify one
                        if (this.format.isBlank()) {
                            this.format = inferFieldFormat(prop.name)
                        }
                        // When the property has no @Schema annotation, the safe call yields null,
                        // so no enum is set.
                        if (!schema?.allowableValues().isNullOrEmpty()) {
                            this.enum_ = schema!!.allowableValues().toList()
                        }
                    }
                }
        }
    }
}
