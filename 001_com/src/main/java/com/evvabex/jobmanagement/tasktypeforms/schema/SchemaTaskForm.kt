/*
 * Builds a Vaadin editor for a task's body from server metadata, and moves the body in and out of
 * a bound FieldGroup as JSON text. configure must run first: it rebuilds the components for a type
 * and sets the credential and runtime-environment flags. bindFields reads those flags to decide
 * what to bind. The hidden jsonField carries the body both ways: a value arriving on it is decoded
 * into the widgets, and the commit handler writes the encoded widgets back into it before
 * FieldGroup commits. unbindFields undoes the bindings and resets the hidden values.
 */
package com.evvabex.jobmanagement.tasktypeforms.schema

import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.jobmanagement.JobTaskProperty
import com.evvabex.jobmanagement.tasktypeforms.TaskForm
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.FileBrowserWindow
import com.evvabex.utils.JsonForm
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.ui.AbstractField
import com.vaadin.ui.AbstractTextField
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.PasswordField
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout

import org.slf4j.LoggerFactory

/**
 * Metadata-driven task form. Dispatches between two rendering paths based on
 * what the task type exposes:
 *
 *  - If the server has a JSON-Forms model for this task type (loaded via
 *    getTaskModel), render it via [JsonForm]. Body saves via
 *    JsonForm.encode(); decode() restores it.
 *
 *  - Otherwise fall back to the flat field list (getTaskSchema), stored as a
 *    Map-typed JSON blob.
 *
 * In both paths, credential selection and the runtime-env picker remain owned
 * by this form — those are orthogonal to the body's rendering mechanism.
 */
class SchemaTaskForm : VerticalLayout(), TaskForm {

    /**
     * Hidden carrier for the body JSON, bound to the JSON property; its value-change listener and
     * the commit handler connect it to decode and encode.
     */
    private val jsonField: TextField = createJsonField()
    private val connectionField: ComboBox = createConnectionField()
    private val runtimeEnvField: ComboBox = createRuntimeEnvField()
    /**
     * Hidden field bound to RUNTIME_ENV_NAME in place of the visible combo; bindFields and
     * preCommit copy its value to and from runtimeEnvField.
     */
    private var runtimeEnvNameField: TextField = TextField().also { it.isVisible = false }
    /**
     * Set only by bindFields, so unbindFields does nothing unless a bind happened first.
     */
    private var bound = false

    private var credentialBased = false
    private var isRuntimeEnvTask = false
    private var currentTypeName = ""
    private var jsonForm: JsonForm? = null
    /**
     * Keyed by schema field name and holds the unwrapped input component, even when a
     * browse-button wrapper is what is displayed; a repeated name overwrites the earlier entry.
     */
    private val dynamicFields = mutableMapOf<String, AbstractField<*>>()
    private var schemaFields: List<CredentialSchemaFieldDTO> = emptyList()
    private var dynamicLayout: VerticalLayout? = null
    /**
     * True only after a JSON Forms model has mounted; encode and decode check both this flag and
     * jsonForm before delegating.
     */
    private var usingJsonForm = false

    init {
        isSpacing = true
    }

    fun configure(typeName: String, isCredentialBased: Boolean) {
        // A repeated type name keeps the existing widgets and any entered values; clear() resets
        // currentTypeName so the next call rebuilds.
        if (typeName == currentTypeName) return
        currentTypeName = typeName
        credentialBased = isCredentialBased
        // Case-insensitive, so "RuntimeEnv" also counts as a runtime-environment task.
        isRuntimeEnvTask = typeName.equals("runtimeenv", ignoreCase = true)

        // Tears down the previous type's components and body state before anything new is added.
        removeAllComponents()
        dynamicFields.clear()
        schemaFields = emptyList()
        jsonForm = null
        usingJsonForm = false

        // Rows are added in a fixed order: the credential row, then the runtime-environment row,
        // then the body.
        if (credentialBased) {
            populateConnections(typeName)
            val connRow = HorizontalLayout()
            connRow.isSpacing = true
            connRow.addComponent(connectionField)
            addComponent(connRow)
        }

        if (isRuntimeEnvTask) {
            populateRuntimeEnvs()
            val envRow = HorizontalLayout()
            envRow.isSpacing = true
            envRow.addComponent(runtimeEnvField)
            addComponent(envRow)
        }

        // The flat schema is fetched only when no usable JSON Forms model was mounted.
        if (tryLoadJsonFormsModel(typeName)) return

        loadFlatSchemaForm(typeName)
    }

    /**
     * Try to render the body via JSON Forms. Returns true if a usable model
     * was found and mounted; false if we should fall through to the flat
     * schema path (task type has no model, or the model failed to load).
     */
    private fun tryLoadJsonFormsModel(typeName: String): Boolean {
        val (rc, modelJson) = ApiConfig.restService.jobService.getTaskModel(typeName)
        // A non-zero return code, a null or blank model, or the literal "{}" all mean there is no
        // model.
        if (rc.toInt() != 0 || modelJson.isNullOrBlank() || modelJson == "{}") return false

        return try {
            val form = JsonForm()
            // jsonForm is assigned before loadModel so the catch can null it; addComponent comes
            // after loadModel, so a model that throws never adds a component.
            jsonForm = form
            form.loadModel(modelJson)
            addComponent(form)
            usingJsonForm = true
            true
        } catch (e: Exception) {
            log.error("Failed to load JSON Forms model for {}, falling back to flat schema", typeName, e)
            jsonForm = null
            false
        }
    }

    private fun loadFlatSchemaForm(typeName: String) {
        val (rc, fields) = ApiConfig.restService.jobService.getTaskSchema(typeName)
        // On failure or an empty list, no body is shown and schemaFields stays empty, so encode
        // yields "{}".
        if (rc.toInt() != 0 || fields == null || fields.isEmpty()) return

        schemaFields = fields
        val layout = VerticalLayout()
        layout.isSpacing = true
        dynamicLayout = layout

        var row = HorizontalLayout()
        row.isSpacing = true
        var fieldsInRow = 0

        // Lays fields out three per row; for example, seven fields give rows of 3, 3 and 1, and
        // the final partial row is added after the loop.
        for (field in fields) {
            val component = createFieldComponent(field)
            dynamicFields[field.name] = component

            val displayComponent: Component = wrapIfPathField(component, field)
            row.addComponent(displayComponent)
            fieldsInRow++
            if (fieldsInRow >= 3) {
                layout.addComponent(row)
                row = HorizontalLayout()
                row.isSpacing = true
                fieldsInRow = 0
            }
        }
        if (fieldsInRow > 0) {
            layout.addComponent(row)
        }
        addComponent(layout)
    }

    /**
     * Type is checked before format, so a "boolean" field with format "password" still becomes a
     * CheckBox; the component classes chosen here are what encode and decode cast to.
     */
    private fun createFieldComponent(field: CredentialSchemaFieldDTO): AbstractField<*> {
        val caption = camelToLabel(field.name)
        return when {
            field.type == "boolean" -> {
                val cb = CheckBox(caption)
                // Only a real Boolean default is used; any other default, such as the string
                // "true", gives false.
                cb.value = (field.defaultValue as? Boolean) ?: false
                cb.description = field.description
                cb
            }
            field.type == "int" -> {
                val tf = TextField(caption)
                tf.nullRepresentation = ""
                tf.value = field.defaultValue?.toString() ?: ""
                tf.columns = 10
                tf.description = field.description
                tf
            }
            field.type == "map" || field.type == "list" -> {
                val ta = TextArea(caption)
                ta.nullRepresentation = ""
                val emptyDefault = if (field.type == "list") "[]" else "{}"
                // A map or list default is written as JSON text so encode can parse it back; with
                // no default, the text is "[]" for lists and "{}" for maps.
                ta.value = if (field.defaultValue != null) mapper.writeValueAsString(field.defaultValue) else emptyDefault
                ta.rows = 3
                ta.columns = 30
                ta.description = field.description
                ta
            }
            field.format == "password" -> {
                val pf = PasswordField(caption)
                pf.nullRepresentation = ""
                pf.value = field.defaultValue?.toString() ?: ""
                pf.columns = 25
                pf.description = field.description
                pf
            }
            field.format == "textarea" -> {
                val ta = TextArea(caption)
                ta.nullRepresentation = ""
                ta.value = field.defaultValue?.toString() ?: ""
                ta.rows = 3
                ta.columns = 30
                ta.description = field.description
                ta
            }
            else -> {
                val tf = TextField(caption)
                tf.nullRepresentation = ""
                tf.value = field.defaultValue?.toString() ?: ""
                tf.columns = 25
                // Name-list fields take either one bare name or a JSON array; encodeAsList and
                // decodeNameList handle both forms.
                tf.description = if (isNameListField(field.name))
                    "One name, or a JSON array for multiple (e.g. [\"alice\",\"bob\"])."
                else field.description
                tf
            }
        }
    }

    private fun wrapIfPathField(field: AbstractField<*>, schema: CredentialSchemaFieldDTO): Component {
        // A blank format is inferred from the lowercased name: "outputDir" gives "directorypath"
        // and "configFile" gives "path". A name ending in "filepath" also gives "path", because
        // the "path" suffix matches first, so "filepath" comes only from an explicit schema
        // format.
        val fmt = schema.format.ifBlank {
            val lower = schema.name.lowercase()
            when {
                lower.endsWith("dir") || lower.endsWith("directory") -> "directorypath"
                lower.endsWith("path") || lower.endsWith("file") || lower.endsWith("filepath") -> "path"
                lower == "script" || lower == "source" || lower == "target" -> "path"
                else -> ""
            }
        }
        if (fmt != "filepath" && fmt != "directorypath" && fmt != "path") return field
        // Only a TextField gets the browse button; any other component is returned as is.
        if (field !is TextField) return field

        // For example, explicit "filepath" browses files only, "directorypath" browses directories
        // only, and "path" allows either.
        val mode = when (fmt) {
            "filepath" -> FileBrowserWindow.Mode.FILE
            "directorypath" -> FileBrowserWindow.Mode.DIRECTORY
            else -> FileBrowserWindow.Mode.FILE_OR_DIRECTORY
        }
        // A blank extension filter is passed as null.
        val extFilter = schema.extensionFilter.ifBlank { null }

        val wrapper = HorizontalLayout()
        wrapper.isSpacing = true
        // The caption moves to the wrapper so the label sits over both the field and the button.
        wrapper.caption = field.caption
        wrapper.addStyleName("file-path-wrapper")
        field.caption = null

        val browseBtn = Button("...")
        browseBtn.addStyleName("file-browse-button")
        browseBtn.description = "Browse server files"
        // The chosen path is written into the field itself, which is the component encode reads
        // from dynamicFields.
        browseBtn.addClickListener { _ ->
            FileBrowserWindow.open(mode, extFilter) { selectedPath ->
                field.value = selectedPath
            }
        }

        wrapper.addComponents(field, browseBtn)
        wrapper.setComponentAlignment(browseBtn, Alignment.BOTTOM_LEFT)
        return wrapper
    }

    private fun camelToLabel(name: String): String {
        // Splits only at a lowercase letter followed by an uppercase one: "publisherNames" gives
        // "Publisher Names", but "maxHTTPRetries" gives "Max HTTPRetries".
        val result = name.replace(Regex("([a-z])([A-Z])"), "$1 $2")
        return result.replaceFirstChar { it.uppercase() }
    }

    private fun populateConnections(typeName: String) {
        // Cleared first so connections from a previous task type do not linger; each item id is
        // the credential's name.
        connectionField.removeAllItems()
        val (rc, connections) = ApiConfig.restService.credentialService.getCredentialsOfTypeName(typeName)
        if (rc.toInt() == 0 && connections != null) {
            for (connection in connections) {
                connectionField.addItem(connection.name)
            }
        }
    }

    private fun populateRuntimeEnvs() {
        // Cleared first, like the credential list; each item id is the environment's name, which
        // preCommit copies into the hidden name field.
        runtimeEnvField.removeAllItems()
        val (rc, envs) = ApiConfig.restService.runtimeEnvService.getRuntimeEnvs()
        if (rc.toInt() == 0 && envs != null) {
            for (env in envs) {
                runtimeEnvField.addItem(env.name)
            }
        }
    }

    private fun createRuntimeEnvField(): ComboBox {
        val combo = ComboBox("Runtime Environment")
        combo.isTextInputAllowed = true
        combo.isNullSelectionAllowed = false
        combo.isRequired = true
        combo.setWidth("250px")
        return combo
    }

    /**
     * Serialize the current form state into a JSON string. Called from the
     * commit handler so the body is carried by jsonField.
     */
    private fun encode(): String {
        val form = jsonForm
        // The JSON Forms path delegates the whole body to JsonForm.encode().
        if (usingJsonForm && form != null) {
            return form.encode()
        }
        val values = mutableMapOf<String, Any?>()
        for (field in schemaFields) {
            // Schema fields without a component are skipped and left out of the JSON.
            val component = dynamicFields[field.name] ?: continue
            values[field.name] = when {
                field.type == "boolean" -> {
                    (component as CheckBox).value
                }
                field.type == "int" -> {
                    val text = (component as TextField).value
                    // Empty or non-numeric text encodes as 0; for example, "12a" gives 0.
                    text?.toIntOrNull() ?: 0
                }
                // Text that is not valid JSON becomes an empty map, but valid non-object JSON such
                // as "[1]" is kept as parsed, because it is read as Any.
                field.type == "map" -> {
                    val text = (component as TextArea).value
                    if (text.isNullOrBlank()) emptyMap<String, Any>()
                    else try { mapper.readValue(text, Any::class.java) } catch (_: Exception) { emptyMap<String, Any>() }
                }
                field.type == "list" -> {
                    encodeAsList((component as TextArea).value)
                }
                isNameListField(field.name) -> {
                    encodeAsList((component as TextField).value)
                }
                else -> {
                    (component as AbstractTextField).value ?: ""
                }
            }
        }
        return try {
            mapper.writeValueAsString(values)
        } catch (e: Exception) {
            log.error("Error encoding schema task form", e)
            "{}"
        }
    }

    private fun decode(json: String) {
        // Empty JSON means there is nothing to restore, so the widgets keep their defaults.
        if (json.isEmpty()) return
        val form = jsonForm
        if (usingJsonForm && form != null) {
            form.setData(json)
            return
        }
        try {
            @Suppress("UNCHECKED_CAST")
            val values = mapper.readValue(json, Map::class.java) as Map<String, Any?>
            for ((name, value) in values) {
                // JSON keys with no component or schema entry are ignored, and fields missing from
                // the JSON keep their current values.
                val component = dynamicFields[name] ?: continue
                val schema = schemaFields.find { it.name == name } ?: continue
                when {
                    schema.type == "boolean" -> {
                        (component as CheckBox).value = (value as? Boolean) ?: false
                    }
                    schema.type == "int" -> {
                        (component as TextField).value = value?.toString() ?: ""
                    }
                    schema.type == "map" -> {
                        (component as TextArea).value = if (value != null)
                            mapper.writeValueAsString(value) else "{}"
                    }
                    schema.type == "list" -> {
                        (component as TextArea).value = if (value != null)
                            mapper.writeValueAsString(value) else "[]"
                    }
                    // Inverse of encodeAsList: one-element lists are shown as a bare name, longer
                    // lists as a JSON array.
                    isNameListField(name) -> {
                        (component as TextField).value = decodeNameList(value)
                    }
                    else -> {
                        (component as AbstractTextField).value = value?.toString() ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            log.error("Error decoding schema task form JSON", e)
        }
    }

    private fun isNameListField(name: String): Boolean =
        name == "publisherNames" || name == "subscriberNames"

    private fun encodeAsList(text: String?): List<String> {
        // For example, "alice" gives ["alice"], "[\"alice\",\"bob\"]" gives both names, and
        // unparseable "[oops" gives ["[oops"]; null array elements become "".
        val trimmed = text?.trim() ?: ""
        if (trimmed.isEmpty()) return emptyList()
        if (trimmed.startsWith("[")) {
            return try {
                @Suppress("UNCHECKED_CAST")
                val parsed = mapper.readValue(trimmed, List::class.java) as List<Any?>
                parsed.map { it?.toString() ?: "" }
            } catch (_: Exception) {
                listOf(trimmed)
            }
        }
        return listOf(trimmed)
    }

    private fun decodeNameList(value: Any?): String {
        return when (value) {
            is List<*> -> {
                // For example, ["alice"] gives "alice", ["a","b"] gives the JSON array text, and
                // an empty list gives "[]".
                if (value.size == 1) value[0]?.toString() ?: ""
                else mapper.writeValueAsString(value)
            }
            else -> value?.toString() ?: ""
        }
    }

    private fun createJsonField(): TextField {
        val tf = TextField()
        tf.isVisible = false
        // Runs whenever the value changes, both when FieldGroup loads the stored JSON and when
        // preCommit writes freshly encoded JSON, which is then decoded back into the widgets.
        // Resetting to "" on unbind decodes nothing.
        tf.addValueChangeListener { event ->
            val json = event.property.value as String
            if (json.isNotEmpty()) decode(json)
        }
        return tf
    }

    private fun createConnectionField(): ComboBox {
        val combo = ComboBox("Credential")
        combo.isTextInputAllowed = false
        combo.isNullSelectionAllowed = false
        combo.isRequired = true
        combo.isReadOnly = true
        return combo
    }

    /**
     * Depends on configure having set credentialBased and isRuntimeEnvTask, since those flags
     * choose which properties are bound.
     */
    override fun bindFields(fieldGroup: FieldGroup) {
        if (credentialBased) {
            fieldGroup.bind(connectionField, JobTaskProperty.CONNECTION.id)
        }
        if (isRuntimeEnvTask) {
            fieldGroup.bind(runtimeEnvNameField, JobTaskProperty.RUNTIME_ENV_NAME.id)
            // Right after binding, the hidden field holds the stored environment name, which is
            // then copied into the visible combo when it is not blank.
            val envName = runtimeEnvNameField.value as String?
            if (!envName.isNullOrBlank()) {
                runtimeEnvField.value = envName
            }
        }
        fieldGroup.bind(jsonField, JobTaskProperty.JSON.id)

        fieldGroup.addCommitHandler(object : FieldGroup.CommitHandler {
            override fun preCommit(commitEvent: FieldGroup.CommitEvent) {
                // Encoding happens before the commit so FieldGroup writes the current widget
                // values to the JSON property.
                jsonField.value = encode()
                if (isRuntimeEnvTask) {
                    // A null combo selection is stored as "".
                    runtimeEnvNameField.value = (runtimeEnvField.value as String?) ?: ""
                }
            }
            override fun postCommit(commitEvent: FieldGroup.CommitEvent) {}
        })

        bound = true
    }

    override fun unbindFields(fieldGroup: FieldGroup) {
        if (bound) {
            if (credentialBased) {
                fieldGroup.unbind(connectionField)
            }
            if (isRuntimeEnvTask) {
                fieldGroup.unbind(runtimeEnvNameField)
                // Resets the values so the next bind starts empty; blank values are also skipped
                // by the jsonField listener and the envName check.
                runtimeEnvNameField.value = ""
                runtimeEnvField.value = runtimeEnvField.nullSelectionItemId
            }
            fieldGroup.unbind(jsonField)
            jsonField.value = ""
            bound = false
        }
    }

    override fun setViewMode() {
        // no-op
    }

    override fun setVisible() {
        setVisible(true)
    }

    override fun setInvisible() {
        setVisible(false)
    }

    override fun getHelpFile(): String {
        return "task_schema_help"
    }

    /**
     * Resets only the body state and components; the bound flag, the bindings and the combo items
     * are left as they are, and the empty currentTypeName makes the next configure rebuild.
     */
    override fun clear() {
        currentTypeName = ""
        dynamicFields.clear()
        schemaFields = emptyList()
        jsonForm = null
        usingJsonForm = false
        removeAllComponents()
    }

    companion object {
        private val log = LoggerFactory.getLogger(SchemaTaskForm::class.java)
        /**
         * One ObjectMapper shared by all instances for every encode, decode and default-value
         * conversion.
         */
        private val mapper = ObjectMapper()
    }
}
