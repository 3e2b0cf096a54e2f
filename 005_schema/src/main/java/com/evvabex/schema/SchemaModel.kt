/*
 * Keeps the ordered field list and the path of the file it was loaded from or last saved to, and
 * converts the list to and from an indented JSON array with one shared Jackson mapper. The fields
 * list object is never replaced, only emptied and refilled, so any holder of model.fields sees
 * current contents. Index operations quietly ignore out-of-range indices.
 */
package com.evvabex.schema

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.io.File

/**
 * Holds the schema fields and provides JSON serialization helpers.
 */
class SchemaModel {

    var currentFilePath: String? = null

    val fields = mutableListOf<SchemaField>()

    /**
     * Unknown JSON keys are skipped rather than failing the load; output is pretty-printed.
     */
    private val mapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .configure(SerializationFeature.INDENT_OUTPUT, true)

    // ── File ops ─────────────────────────────────────────────────────────

    fun loadFromFile(path: String) {
        val file = File(path)
        require(file.exists() && file.isFile) { "File not found: $path" }
        val json = file.readText()
        // The unchecked cast relies on the collection type built just before it.
        val loaded = mapper.readValue(json, mapper.typeFactory.constructCollectionType(List::class.java, SchemaField::class.java))
                as List<SchemaField>
        // Replacement happens only after parsing succeeds, so a missing or malformed file leaves
        // fields and path unchanged.
        fields.clear()
        fields.addAll(loaded)
        currentFilePath = path
    }

    fun saveToFile(path: String? = null) {
        // An explicit path wins, then the current one; with neither, nothing is written.
        val target = path ?: currentFilePath ?: throw IllegalStateException("No file path set")
        val json = mapper.writeValueAsString(fields)
        File(target).writeText(json)
        currentFilePath = target
    }

    fun toJson(): String = mapper.writeValueAsString(fields)

    fun clear() {
        fields.clear()
        currentFilePath = null
    }

    // ── Ops ──────────────────────────────────────────────────────────────

    fun addField(): SchemaField {
        // The default name uses size + 1, so with two fields the new one is newField3.
        val f = SchemaField().apply { name = "newField${fields.size + 1}"; type = "string" }
        fields.add(f)
        return f
    }

    fun removeField(index: Int) {
        if (index in fields.indices) fields.removeAt(index)
    }

    fun moveUp(index: Int) {
        // Swaps with the previous entry, e.g. index 2 with 1; index 0 has no predecessor and is
        // left alone.
        if (index > 0 && index < fields.size) {
            val tmp = fields[index]; fields[index] = fields[index - 1]; fields[index - 1] = tmp
        }
    }

    fun moveDown(index: Int) {
        // The last index has no successor, so it is left alone.
        if (index >= 0 && index < fields.size - 1) {
            val tmp = fields[index]; fields[index] = fields[index + 1]; fields[index + 1] = tmp
        }
    }
}
