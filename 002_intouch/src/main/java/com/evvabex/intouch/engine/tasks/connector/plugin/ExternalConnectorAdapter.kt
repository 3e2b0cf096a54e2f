/*
 * Bridges a plugin object loaded by reflection to the engine's task interface. PluginLoader's
 * factory builds it around a fresh plugin instance and passes the credential first. execute then
 * looks up the plugin's methods by name at run time, calls them on connectorInstance and turns the
 * returned value into published properties.
 */
package com.evvabex.intouch.engine.tasks.connector.plugin

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.exceptions.TaskException
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.jobmanagement.OnTask
import com.evvabex.intouch.engine.utility.permissiveMapper
import java.lang.reflect.InvocationTargetException
import org.json.simple.JSONObject

/**
 * Runs a JAR plugin's connector as a task: its `execute(String json)` gets the task's JSON; a
 * returned map is published property by property, anything else as "output". The credential goes
 * to its `setCredential(String json)` when it has one.
 */
open class ExternalConnectorAdapter(
    val connectorInstance: Any,
    val connectorClass: Class<*>,
    pluginName: String,
    pluginDisplayName: String,
    pluginCredentialBased: Boolean
) : OnTask(), ITool {

    private var credentialJson = ""
    var overrides = JSONObject()

    /**
     * Copies the plugin descriptor's values into the inherited task fields.
     */
    init {
        typeName = pluginName
        displayName = pluginDisplayName
        isCredentialBased = pluginCredentialBased
    }

    /**
     * Always returns "" whatever credential is given.
     */
    override fun testCredential(jsonCredential: String): String = ""

    override fun testCredential(secureCredentialBean: SecureCredentialBean): String = ""

    override fun setCredentialProperties(jsonCredential: String) {
        credentialJson = jsonCredential
        // The method is matched on name and parameter count only. When the plugin has no such
        // method, the JSON is simply kept.
        connectorClass.methods.firstOrNull { it.name == "setCredential" && it.parameterCount == 1 }?.invoke(connectorInstance, jsonCredential)
    }

    override fun setCredentialProperties(secureCredentialBean: SecureCredentialBean) =
        setCredentialProperties(permissiveMapper.writeValueAsString(secureCredentialBean))

    override fun setOverrides(jo: JSONObject): Boolean {
        overrides = jo
        return true
    }

    override fun execute() {
        // An interrupted task returns before setStarted, so it is never marked started.
        if (state == INTERRUPTED) return
        setStarted()
        // The method must take exactly one String parameter; the lookup is repeated on each run.
        val method = connectorClass.methods.firstOrNull { it.name == "execute" && it.parameterCount == 1 && it.parameterTypes[0] == String::class.java }
            ?: throw TaskException("Plugin $typeName has no execute(String)")
        val result = try {
            method.invoke(connectorInstance, json)
        } catch (ex: InvocationTargetException) {
            // The plugin's own exception is unwrapped so its message reaches the task error. Other
            // reflection errors propagate unchanged.
            throw TaskException("Plugin $typeName failed: ${ex.targetException.message}")
        }
        // Example: a returned {"a":1,"b":null} publishes a = "1" and b = "". A null result
        // publishes nothing.
        if (result is Map<*, *>) result.forEach { (k, v) -> publishProperty(k.toString(), v?.toString() ?: "") }
        else if (result != null) publishProperty("output", result.toString())
        // Reached only when no exception was thrown.
        setCompleted()
    }
}
