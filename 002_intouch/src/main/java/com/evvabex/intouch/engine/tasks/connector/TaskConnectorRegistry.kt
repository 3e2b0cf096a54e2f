/*
 * Maps task type names to ConnectorDescriptor entries. The built-in tools go into the map when the
 * object is first used; plugin loaders add and remove their own entries later. Names are
 * lowercased on every read and write, so "Workflow" and "workflow" are the same key.
 */
package com.evvabex.intouch.engine.tasks.connector

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.tasks.embeddings.TaskToolEmbeddings
import com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace
import com.evvabex.intouch.engine.tasks.image_generation.TaskToolImageGeneration
import com.evvabex.intouch.engine.tasks.intouchskill.TaskToolIntouchSkill
import com.evvabex.intouch.engine.tasks.intouchskill.beans.TaskIntouchSkillBean
import com.evvabex.intouch.engine.tasks.runtimeenv.TaskToolRuntimeEnv
import com.evvabex.intouch.engine.tasks.runtimeenv.beans.TaskRuntimeEnvBean
import com.evvabex.intouch.engine.tasks.text_to_speech.TaskToolTextToSpeech
import com.evvabex.intouch.engine.tasks.workflow.TaskToolWorkflow
import com.evvabex.intouch.engine.utility.permissiveMapper
import java.util.concurrent.ConcurrentHashMap

/** The task types registered by the connector loaders, by type name (case-insensitive), and the built-in tools. */
object TaskConnectorRegistry {
    /**
     * A concurrent map, so registration and lookups may run on different threads without extra
     * locking.
     */
    private val connectors = ConcurrentHashMap<String, ConnectorDescriptor>()

    init {
        // Workflow is not credential-based, and its factory ignores any credential passed in.
        register(ConnectorDescriptor("workflow", "Workflow") { TaskToolWorkflow() })
        // builtIn marks these tools credential-based and hands each new instance the credential
        // when one is given.
        builtIn(TaskToolEmbeddings.TASKNAME, TaskToolEmbeddings.TASKDISPLAY) { TaskToolEmbeddings() }
        builtIn(TaskToolHuggingFace.TASKNAME, TaskToolHuggingFace.TASKDISPLAY) { TaskToolHuggingFace() }
        builtIn(TaskToolImageGeneration.TASKNAME, TaskToolImageGeneration.TASKDISPLAY) { TaskToolImageGeneration() }
        builtIn(TaskToolTextToSpeech.TASKNAME, TaskToolTextToSpeech.TASKDISPLAY) { TaskToolTextToSpeech() }
        // defaultJson is serialized once, at init, from a freshly built default bean.
        register(ConnectorDescriptor(TaskToolIntouchSkill.TASKNAME, TaskToolIntouchSkill.TASKDISPLAY,
            defaultJson = permissiveMapper.writeValueAsString(TaskIntouchSkillBean())) { TaskToolIntouchSkill() })
        register(ConnectorDescriptor(TaskToolRuntimeEnv.TASKNAME, TaskToolRuntimeEnv.TASKDISPLAY,
            defaultJson = permissiveMapper.writeValueAsString(TaskRuntimeEnvBean())) { TaskToolRuntimeEnv() })
    }

    /** A credential-based tool, handed its credential when there is one. */
    private fun builtIn(typeName: String, displayName: String, tool: () -> ITool) =
        register(ConnectorDescriptor(typeName, displayName, credentialBased = true) { credential: SecureCredentialBean? ->
            tool().also { t -> credential?.let { t.setCredentialProperties(it) } }
        })

    fun register(descriptor: ConnectorDescriptor) {
        // A later registration under the same lowercased name replaces the earlier one, built-in
        // or not. For example, a plugin named "Workflow" replaces the workflow tool.
        connectors[descriptor.typeName.lowercase()] = descriptor
    }

    fun unregister(typeName: String) {
        // Removes whatever entry holds the lowercased key, including a built-in one.
        connectors.remove(typeName.lowercase())
    }

    fun getByName(typeName: String): ConnectorDescriptor? = connectors[typeName.lowercase()]

    /**
     * Returns a new list sorted by typeName in case-sensitive String order, so "Zeta" comes before
     * "alpha".
     */
    fun getAll(): List<ConnectorDescriptor> = connectors.values.sortedBy { it.typeName }
}
