/*
 * Base for group entities with id, name, description and owner. Two groups are equal only when
 * they share the same runtime class and id.
 */
package com.evvabex.components.group

abstract class AbstractGroup {
    var id: Int = 0
    var name: String? = null
    var description: String? = null
    var owner: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AbstractGroup

        // Name, description and owner are ignored, so two groups with id 0 compare equal.
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses the id directly as the hash, consistent with equals.
        return id
    }
}
