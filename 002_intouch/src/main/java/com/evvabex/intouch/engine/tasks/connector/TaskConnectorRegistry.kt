package com.evvabex.intouch.engine.tasks.connector

import java.util.concurrent.ConcurrentHashMap

/** The task types registered by the connector loaders, by type name (case-insensitive). */
object TaskConnectorRegistry {
    private val connectors = ConcurrentHashMap<String, ConnectorDescriptor>()

    fun register(descriptor: ConnectorDescriptor) {
        connectors[descriptor.typeName.lowercase()] = descriptor
    }

    fun getByName(typeName: String): ConnectorDescriptor? = connectors[typeName.lowercase()]

    fun getAll(): List<ConnectorDescriptor> = connectors.values.sortedBy { it.typeName }
}
