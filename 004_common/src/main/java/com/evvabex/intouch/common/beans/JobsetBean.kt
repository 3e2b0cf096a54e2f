/*
 * Holds a jobset with its project and owner; fullName joins the project and jobset names with a
 * colon, and Jackson leaves it out of JSON.
 */
package com.evvabex.intouch.common.beans

import com.fasterxml.jackson.annotation.JsonIgnore
import io.micronaut.core.annotation.Introspected

@Introspected
open class JobsetBean {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var ownerId: Int = 0
    var ownerName: String = ""
    var projectId: Int = 0
    var projectName: String = ""
    var rights: RoleObjectRightsBean = RoleObjectRightsBean()

    /** "project:jobset" */
    @get:JsonIgnore
    val fullName: String get() = "$projectName:$name"

    constructor()
    /**
     * Builds a jobset that carries only an id; every other field keeps its default.
     */
    constructor(id: Int) : this() {
            this.id = id
        }
}
