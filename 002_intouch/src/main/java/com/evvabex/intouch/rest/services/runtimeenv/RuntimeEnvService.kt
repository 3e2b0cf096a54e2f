/*
 * Checks ownership and names for runtime environments and passes the work to DMRuntimeEnvManager,
 * whose DTOs are returned directly. Every read attaches a rights object for the caller through
 * withRights. When the name changes, update runs rename first, so the name and the tasks change
 * before the other fields are saved.
 */
package com.evvabex.intouch.rest.services.runtimeenv

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import com.evvabex.intouch.common.dto.CreateRuntimeEnvDTO
import com.evvabex.intouch.common.dto.RuntimeEnvDTO
import com.evvabex.intouch.common.dto.UpdateRuntimeEnvDTO
import com.evvabex.intouch.engine.database.runtimeenv.DMRuntimeEnvManager

import jakarta.inject.Singleton

/**
 * Runtime environments. Any publisher reads and adds them; changing or deleting one needs its
 * owner or a root administrator (-6). Codes: -1 bad parameter, -5 not found, -20 name taken,
 * -30 still named by tasks.
 */
@Singleton
class RuntimeEnvService {

    /**
     * onEach sets the rights on each DTO and returns the same list.
     */
    fun getRuntimeEnvs(caller: PublisherBean): List<RuntimeEnvDTO> = DMRuntimeEnvManager.getRuntimeEnvs().onEach { withRights(caller, it) }

    fun getById(caller: PublisherBean, id: Int): Pair<Int, RuntimeEnvDTO?> = DMRuntimeEnvManager.getById(id).also { it.second?.let { e -> withRights(caller, e) } }

    fun getByName(caller: PublisherBean, name: String): Pair<Int, RuntimeEnvDTO?> = DMRuntimeEnvManager.getByName(name).also { it.second?.let { e -> withRights(caller, e) } }

    fun insert(caller: PublisherBean, dto: CreateRuntimeEnvDTO): Pair<Int, Int> {
        // The name is trimmed before the emptiness and uniqueness checks, so "  build " is stored
        // as "build".
        val name = dto.name.trim()
        if (name.isEmpty()) return -1 to 0
        // A 0 from getByName means the name is already in use.
        if (DMRuntimeEnvManager.getByName(name).first == 0) return -20 to 0
        return DMRuntimeEnvManager.insert(RuntimeEnvDTO().apply {
            this.name = name
            description = dto.description
            command = dto.command
            workingDirectory = dto.workingDirectory
            environmentVariables = dto.environmentVariables
            ownerId = caller.id
        })
    }

    /** Updates the fields; a new name is carried into the tasks as rename does. */
    fun update(caller: PublisherBean, dto: UpdateRuntimeEnvDTO): Int {
        val (rc, current) = DMRuntimeEnvManager.getById(dto.id)
        if (rc != 0) return rc
        if (!mayChange(caller, current!!)) return -6
        val name = dto.name.trim()
        if (name.isEmpty()) return -1
        if (name != current.name) {
            // rename checks rights and uniqueness again and writes at once, so a later update
            // failure leaves the new name in place.
            val renameRc = rename(caller, dto.id, name)
            if (renameRc != 0) return renameRc
        }
        // current is reused, so fields the DTO does not carry, such as the owner, keep their
        // stored values.
        return DMRuntimeEnvManager.update(current.apply {
            this.name = name
            description = dto.description
            command = dto.command
            workingDirectory = dto.workingDirectory
            environmentVariables = dto.environmentVariables
        })
    }

    fun rename(caller: PublisherBean, id: Int, newName: String): Int {
        val (rc, current) = DMRuntimeEnvManager.getById(id)
        if (rc != 0) return rc
        if (!mayChange(caller, current!!)) return -6
        val name = newName.trim()
        if (name.isEmpty()) return -1
        // Only another environment with the name counts as a clash; renaming to its own name
        // passes.
        if (DMRuntimeEnvManager.getByName(name).second?.let { it.id != id } == true) return -20
        // The old name goes along so that the tasks naming it can be changed.
        return DMRuntimeEnvManager.rename(id, current.name, name)
    }

    fun delete(caller: PublisherBean, id: Int): Int {
        val (rc, current) = DMRuntimeEnvManager.getById(id)
        if (rc != 0) return rc
        if (!mayChange(caller, current!!)) return -6
        // Tasks refer to environments by name; a negative count means the query failed.
        val tasks = DMRuntimeEnvManager.countTasks(current.name)
        if (tasks < 0) return -7
        if (tasks > 0) return -30
        return DMRuntimeEnvManager.delete(id)
    }

    /**
     * Project administrators get no extra rights here, unlike for jobsets and projects.
     */
    private fun mayChange(caller: PublisherBean, env: RuntimeEnvDTO): Boolean = caller.isRootAdmin || caller.id == env.ownerId

    /** The console checks these: full for who may change the environment, else read. */
    private fun withRights(caller: PublisherBean, env: RuntimeEnvDTO) {
        // The rights follow mayChange, so the console shows the same answer that the change
        // methods enforce.
        env.rights = RoleObjectRightsBean(if (mayChange(caller, env)) -1 else RoleObjectRightsBean.READ)
    }
}
